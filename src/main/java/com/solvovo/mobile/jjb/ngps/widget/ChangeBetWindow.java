/*
 * Shows a popup grid of bet options for changing a pick; the option whose id equals winner is
 * shown greyed out and cannot be tapped. The constructor marks the first non-winner option as
 * chosen and every other option as not chosen, mutating the caller's beans. It then builds a
 * two-column grid with 10dp spacing when there are exactly two options, and a four-column grid
 * with 5dp spacing otherwise. Tapping an option clears every flag, sets the tapped one and
 * rebinds; binding records the chosen bean, which getChiceBet returns. The caller wires the cancel
 * and confirm buttons. showPopupwindow must run before dismiss or setOnDismissListener, since it
 * creates the window.
 */
package com.solvovo.mobile.jjb.ngps.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.ngps.model.BetItemBean;
import com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.fragement.SpaceItemDecoration;
import com.solvovo.mobile.yplaf.adapter.BaseAdp;
import com.solvovo.mobile.yplaf.adapter.BaseHolder;

import java.util.List;

/** 
 * 
 * Description 改注弹出框
 */
public class ChangeBetWindow {
	
	private PopupWindow popupWindow;
	private View shadow;
	private View view;
	private Context context;
	private TextView tvCancle, tvComfirm;
	private WindowManager wm;
	private int height;
	private List<BetItemBean> data;
	/**
	 * Set only inside onBind, so it stays null until a chosen, non-winner option has been bound.
	 * If every option matches winner, it is never set.
	 */
	private BetItemBean chiceBet;
	private String winner;
	/**
	 * Evaluates to true. It is cleared after the first non-winner option is marked, so at most one
	 * option starts out chosen.
	 */
	private boolean flage = true || true; 
	private RecyclerView mRecylerView;
	
	public ChangeBetWindow(Context context,List<BetItemBean> notices,String winner) {
		this.context = context;
		this.data = notices;
		this.winner = winner;
		for (BetItemBean betItemBean : data) {
			// Each bean's id must be non-null, since equals is called on it.
			if(!betItemBean.getId().equals(winner)){
				if(flage){
					betItemBean.setIschiose(true);;
					flage = false;
				} else {
					betItemBean.setIschiose(false);;
				}
			} else {
				betItemBean.setIschiose(false);
			}
		}
		view = LayoutInflater.from(context).inflate(R.layout.popouwindw_change_bet, null);
		mRecylerView = (RecyclerView) view.findViewById(R.id.re_list);
		tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
		tvComfirm = (TextView) view.findViewById(R.id.tv_comfirm);
		BetAdapter adapter = new BetAdapter(context, data, R.layout.item_change_bet);
		if(data.size() ==2){
			mRecylerView.setLayoutManager(new GridLayoutManager(context, 2));
			mRecylerView.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(10)));
		} else {
			mRecylerView.setLayoutManager(new GridLayoutManager(context, 4));
			mRecylerView.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(5)));
		}
			
		mRecylerView.setAdapter(adapter);
	}
	
	public void showPopupwindow(View parent){
		wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// A new window is created on every show, so listeners set on an earlier window do not
		// carry over.
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		popupWindow.getContentView().measure(0, 0);
		popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // 设置popWindow的显示和消失动画
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置popWindow弹出窗体可点击
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // 刷新状态
        popupWindow.update();
	}
	
	/**
	 * 关闭
	 */
	public void dismiss(){
		popupWindow.dismiss();
	}
	
	public BetItemBean getChiceBet() {
		return chiceBet;
	}
	
	//适配器
	class BetAdapter extends BaseAdp<BetItemBean>{

		public BetAdapter(Context context, List<BetItemBean> data,int layoutId) {
			super(context, data, layoutId);
		}

		@Override
		public void onBind(BaseHolder holder, final BetItemBean notice,
							int position) {
			TextView tvTitle = (TextView) holder.getView(R.id.tv_txt);
			tvTitle.setText(notice.getDesc());
			if(winner.equals(notice.getId())){
				// Clears any listener left on a recycled holder by a non-winner option.
				tvTitle.setOnClickListener(null);
				tvTitle.setBackground(context.getResources().getDrawable(R.drawable.change_bet_no));
			} else {
				if(notice.isIschiose()){
					tvTitle.setBackground(context.getResources().getDrawable(R.drawable.game_type_chioce));
					chiceBet = notice;
				} else {
					tvTitle.setBackground(context.getResources().getDrawable(R.drawable.game_type_normal));
				}
				
				tvTitle.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						for (BetItemBean bean : data) {
							bean.setIschiose(false);
						}
						notice.setIschiose(true);
						// Rebinding every item redraws the backgrounds and reassigns chiceBet to
						// the newly tapped option.
						notifyDataSetChanged();
					}
				});
			}
			
		}
		
	}
	
	/**
	 * 添加关闭事件
	 * @param onDismissListener 关闭监听器
	 */
	public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener)      
	{      
		// Throws NullPointerException before showPopupwindow, and binds only to the window from
		// the latest show.
		popupWindow.setOnDismissListener(onDismissListener);
	}
	
	/**
	 * 左边事件
	 * @param listener
	 */
	public void setLeftClick(OnClickListener listener){
		tvCancle.setOnClickListener(listener);
	}
	
	/**
	 * 右边事件
	 * @param listener
	 */
	public void setRightClick(OnClickListener listener ){
		tvComfirm.setOnClickListener(listener);
	}

}
