/*
 * Sets up a props page with a title bar, a two-option ranking selector and a three-segment tab
 * selector. Views are injected through BindView id annotations once setRootView supplies the
 * layout. initWidget then configures the title bar, sets the default selections and attaches
 * listeners that restyle the buttons whenever the checked option changes. Pressing btn_left closes
 * the page through widgetClick.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.yplaf.ui.BindView;
import com.solvovo.mobile.yplaf.ui.activity.BaseActivity;

/**
 * @Description:道具页面
 */
public class PropsMainActivity extends BaseActivity {
	@BindView(id = R.id.rg_props_items)
	private RadioGroup rg;
	@BindView(id = R.id.rg_title)
	private RadioGroup rgTitle;
	@BindView(id = R.id.rb_room)
	private RadioButton rbRoom;
	@BindView(id = R.id.rb_search)
	private RadioButton rbSearch;
	@BindView(id = R.id.rb_myactivity)
	private RadioButton rbAct;
	@BindView(id = R.id.tv_mostpop)
	private RadioButton rbPop;// 最热
	@BindView(id = R.id.tv_newest)
	private RadioButton rbNew;// 最新
	@BindView(id = R.id.titlebar_props)
	private TitleBar titleBar;
	/**
	 * click = true is set only on btn_left and iv_right; widgetClick below acts on btn_left alone.
	 */
	@BindView(click = true,id = R.id.btn_left)
	private Button btLeft;
	@BindView(click = true,id = R.id.iv_right)
	private ImageView ivRight;
	@BindView(id = R.id.lv_room)
	private ListView mListView;
	@Override
	public void setRootView() {
		setContentView(R.layout.activity_propsmain);
	}

	@Override
	protected void initData() {
		super.initData();

	}

	@Override
	protected void initWidget() {
		super.initWidget();
		titleBar.showButton(R.id.btn_left);
		titleBar.setBtBackground(R.id.btn_left, R.mipmap.ic_back_light);

		titleBar.setTitleText(getResources().getString(R.string.get_props));
		titleBar.setBackground(R.id.iv_right, R.mipmap.ic_more);
		// The default is checked before the listener is attached, so the listener does not run for
		// it and the starting text colors come from the layout.
		rgTitle.check(R.id.tv_mostpop);
		rgTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.tv_mostpop:
					// The checked option gets white text and the other gets border_line1, so only
					// one ever looks selected.
					rbPop.setTextColor(getResources().getColor(R.color.textcolor_white));
					rbNew.setTextColor(getResources().getColor(R.color.border_line1));
					break;
				case R.id.tv_newest:
					rbNew.setTextColor(getResources().getColor(R.color.textcolor_white));
					rbPop.setTextColor(getResources().getColor(R.color.border_line1));
					break;

				default:
					break;
				}
			}
		});
		// The default is checked before the listener is attached, so the starting backgrounds come
		// from the layout rather than from the cases below.
		rg.check(R.id.rb_search);//默认选中搜索
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb_myactivity:
					// Re-checks the id the group already holds. RadioGroup ignores a check of its
					// current id, so this does not fire the listener again.
					rg.check(R.id.rb_myactivity);
					// Segments are styled by position: search uses the left border, activity the
					// middle and room the right. The two unselected buttons get a transparent
					// background.
					rbAct.setBackgroundResource(R.drawable.bord_middle_dark);
					rbSearch.setBackgroundResource(R.color.transparent);//透明
					rbRoom.setBackgroundResource(R.color.transparent);
					break;

				case R.id.rb_room:
					rg.check(R.id.rb_room);
					rbRoom.setBackgroundResource(R.drawable.bord_right_dark);
					rbAct.setBackgroundResource(R.color.transparent);
					rbSearch.setBackgroundResource(R.color.transparent);
					break;
				case R.id.rb_search:
					rg.check(R.id.rb_search);
					rbSearch.setBackgroundResource(R.drawable.bord_left_dark);
					rbAct.setBackgroundResource(R.color.transparent);
					rbRoom.setBackgroundResource(R.color.transparent);

					break;
				default:
					break;
				}
			}
		});
	}
	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		// Only btn_left is handled here; any other id passes through the switch with no effect.
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		}
	}

}
