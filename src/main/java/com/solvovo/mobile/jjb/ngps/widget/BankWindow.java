/*
 * Presents a bottom popup listing the user's bank cards, each with logo, bank name, shown account
 * and a default marker, plus an add row that opens VerificationCardActivity. The constructor only
 * builds views. addItem swaps in the card list and creates the PopupWindow, so it must run before
 * showPopwindow, dismiss or setOnDismissListener. Choosing a card is left to the caller through
 * setOnItemClickListener. hideBottom and showBottom toggle the add row.
 */
package com.solvovo.mobile.jjb.ngps.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.ngps.model.Bank;
import com.solvovo.mobile.jjb.ngps.ui.settings.VerificationCardActivity;

import java.util.ArrayList;

/** 
 * 
 * Description 银行卡选择弹出框
 */
public class BankWindow {
	private Context context;
	private View view;
	private PopupWindow popupWindow;
	private View shadow;
	private ListView listView;
	private WindowManager wm;
	private int height;
	private LinearLayout llAdd;
	private TextView tvAdd;
	private BankAdapter adapter;
	/**
	 * Replaced wholesale by addItem rather than copied. The adapter reads this field on each call,
	 * so later changes to the caller's list appear after the next refresh.
	 */
	private ArrayList<Bank> data;
	private String bankId;

	public BankWindow(Context context){
		this.context = context;
		view = LayoutInflater.from(context).inflate(R.layout.bank_popupwindow, null);
		shadow = view.findViewById(R.id.v_shadow);
		listView = (ListView) view.findViewById(R.id.lv_bank_list); 
		llAdd = (LinearLayout) view.findViewById(R.id.ll_add);
		tvAdd = (TextView) view.findViewById(R.id.tv_business);
		data = new ArrayList<>();
		adapter = new BankAdapter();
		listView.setAdapter(adapter);
		adapter.refresh();
		
	}
	
	/**
	 * Runs from showPopwindow on every show and replaces both listeners each time. ctx is the
	 * context that starts the verification screen.
	 */
	public void initWidget(final Context ctx){
		tvAdd.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(ctx, VerificationCardActivity.class);
				ctx.startActivity(intent);
				
			}
		});
		
		shadow.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
	}
	
	/**
	 * GONE removes the add row from layout, not just from sight, so the list can use its space.
	 */
	public void hideBottom(){
		llAdd.setVisibility(View.GONE);
	}
	
	public void showBottom(){
		llAdd.setVisibility(View.VISIBLE);
	}
	
	/**
	 * popupWindow exists only after addItem, so calling this earlier throws NullPointerException.
	 */
	public void dismiss() {
		popupWindow.dismiss(); 
	}
	
	/**
	 * Binds to the current window only. Each addItem builds a new window, so set this again after
	 * every addItem.
	 */
	public void setOnDismissListener(OnDismissListener onDismissListener) {
		popupWindow.setOnDismissListener(onDismissListener);
	}
	
	public void setOnItemClickListener(OnItemClickListener itemClickListener) {
		listView.setOnItemClickListener(itemClickListener);
	}
	
	public String getBankId() {
		return bankId;
	}
	
	public void addItem(ArrayList<Bank> datas){
		// The list's existing params object is changed in place to wrap content, so its height
		// follows the number of cards on the next layout pass.
		ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) listView.getLayoutParams();
		this.data = datas;
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		adapter.refresh();
		// A new PopupWindow is built on every addItem, dropping any dismiss listener or settings
		// applied to the previous one.
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		popupWindow.getContentView().measure(0, 0);
		
		
		// ARGB value: alpha 0x70 (112 of 255, about 44% opacity) over black, which dims the screen
		// behind the card list.
		ColorDrawable dw = new ColorDrawable(0x70000000);
        popupWindow.setBackgroundDrawable(dw);
	}
	
	public void showPopwindow(View parent,Context ctx){
		
		initWidget(ctx);
		wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// Height from the UNSPECIFIED measure taken in addItem, i.e. the content's natural height.
		height = popupWindow.getContentView().getMeasuredHeight();
		popupWindow.setAnimationStyle(R.style.ropopwindow_anim_style);
        // 设置popWindow的显示和消失动画
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置popWindow弹出窗体可点击
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // 刷新状态
        popupWindow.update();
	}
	
	class BankAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		public void refresh() {
			notifyDataSetChanged();
			notifyDataSetInvalidated();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			BankViewHolder holder = new BankViewHolder();
			if(convertView == null){
				convertView = LayoutInflater.from(context).inflate(R.layout.bankdata_item, null);
				holder.ivBank = (ImageView) convertView.findViewById(R.id.iv_bank_icon);
				holder.tvBank = (TextView) convertView.findViewById(R.id.tv_bank);
				holder.cbCheck = (CheckBox) convertView.findViewById(R.id.cb_item_check);
				holder.tvDefault = (TextView) convertView.findViewById(R.id.tv_default);
				convertView.setTag(holder);
			} else {
				holder = (BankViewHolder) convertView.getTag();
			}
			
			// Logo loading is asynchronous through the shared ImageLoader, using the display
			// options held by ApplicationHelper.
			ImageLoader.getInstance().displayImage(data.get(position).getLogo(),
				    holder.ivBank, ApplicationHelper.getInstance().options);
			// Bank name followed by the shown account in parentheses, e.g. name "A" and account
			// "1234" render as "A(1234)".
			holder.tvBank.setText(data.get(position).getBank_name() + "("+ data.get(position).getShow_acount() +")");
			// "1" marks the default card. equals is called on the returned value, so a card with a
			// null flag throws here.
			if(data.get(position).getSetdefault().equals("1")){
				holder.tvDefault.setVisibility(View.VISIBLE);
			} else {
				holder.tvDefault.setVisibility(View.GONE);
			}
			
			return convertView;
		}
	}
	
	class BankViewHolder{
		private ImageView ivBank;  //银行Logo
		private TextView tvBank;  //银行名称，尾号
		private TextView tvDefault;  //默认
		private CheckBox cbCheck;  //选择点
	}

}
