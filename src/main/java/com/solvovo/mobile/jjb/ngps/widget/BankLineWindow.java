/*
 * Shows a full-screen popup anchored to the bottom of a parent view that lists bank names from a
 * shared list of BanksBean objects. The constructor inflates the layout, binds DataAdapter to the
 * data list and creates the PopupWindow once. addItem appends entries and refreshes the list.
 * showPopwindow wires the close icon, the shadow area and the row clicks, then shows the window. A
 * tapped row stores its position, writes its name into the caller's TextView and dismisses the
 * popup.
 */
package com.solvovo.mobile.jjb.ngps.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.ngps.model.account.BanksBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Description 所属银行下拉框
 */
public class BankLineWindow {
	private Context context;
	private View view;
	private PopupWindow popupWindow;
	private TextView tv_title;
	private ListView listView;
	private DataAdapter dataAdapter; 
	/**
	 * Owned by this window and read directly by DataAdapter. addAll only appends, so calling
	 * addItem twice with the same list shows every entry twice.
	 */
	private ArrayList<BanksBean> data = new ArrayList<BanksBean>();
	private ImageView iv_cancel;
	private WindowManager wm;
	private int height;
	private View shadow;
	

	public BankLineWindow(Context context, String title){
		this.context = context;
		view = LayoutInflater.from(context).inflate(R.layout.data_popupwindow, null);
		shadow = view.findViewById(R.id.view_bankline);
		listView = (ListView) view.findViewById(R.id.lv_data);
		tv_title = (TextView) view.findViewById(R.id.tv_data_title);
		iv_cancel = (ImageView) view.findViewById(R.id.iv_cancel);
		dataAdapter = new DataAdapter();
		listView.setAdapter(dataAdapter);
		dataAdapter.refresh();
		tv_title.setText(title);
		// Created once and reused across shows. Both dimensions match the parent, so the shadow
		// view fills the space around the list and a tap on it dismisses the window.
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural size.
		popupWindow.getContentView().measure(0, 0);
		
	}
	
	/**
	 * Position of the last tapped row. It starts at 0, so a caller cannot tell "first row picked"
	 * from "nothing picked yet".
	 */
	private int itemIndex = 0;
    public int getItemIndex() {
		return itemIndex;
	}
    
    public void setItemIndex(int itemIndex) {
		this.itemIndex = itemIndex;
	}
	
	public void showPopwindow(View parent,final TextView textview,final Context ctx){
		// Listeners are reattached on every show. A listener set earlier through
		// setOnItemClickListener is replaced here.
		initWidget(textview,ctx);
		wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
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
     * textview is the field that receives the chosen bank name. ctx is accepted but not read in
     * this method.
     */
    private void initWidget(final TextView textview,final Context ctx) {
    	
        iv_cancel.setOnClickListener(new OnClickListener() {
    		
    		@Override
    		public void onClick(View v) {
    			popupWindow.dismiss();
    		}
    	});
        
    	listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// Adapter positions map one-to-one onto data, since getItemId returns the
				// position, so the position indexes the list directly.
				setItemIndex(position);
				textview.setText(data.get(position).getName());
				popupWindow.dismiss();
			}
		});
    	
    	shadow.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
 
    
	public void dismiss() {
		popupWindow.dismiss(); 
	}


	/**
	 * Called after showPopwindow, this replaces the built-in row handler. itemIndex and the
	 * caller's TextView then stay unchanged, and the window no longer dismisses itself on a row
	 * tap.
	 */
	public void setOnItemClickListener(OnItemClickListener itemClickListener) {
		listView.setOnItemClickListener(itemClickListener);
	}
	
	public void setOnDismissListener(OnDismissListener onDismissListener) {
		popupWindow.setOnDismissListener(onDismissListener);
	}
	
	public void addItem(List<BanksBean> datas) {
		data.addAll(datas);
		dataAdapter.refresh();
	}
	
    
    class DataAdapter extends BaseAdapter{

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
		
		public void refresh(){
			notifyDataSetChanged();
			notifyDataSetInvalidated();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh holder is allocated on each call but discarded when a recycled view supplies
			// its tagged holder.
			ViewHolder holder = new ViewHolder();
			if(convertView == null){
				// Each row is inflated without a parent, so the row layout's root layout params
				// are not applied.
				convertView = LayoutInflater.from(context).inflate(R.layout.simpledata_item, null);
				holder.tvItem = (TextView) convertView.findViewById(R.id.cb_data);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			holder.tvItem.setText(data.get(position).getName());
			return convertView;
		}
    	
    }
    
    class ViewHolder{
    	TextView tvItem;
    }

}
