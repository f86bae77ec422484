/*
 * Shows the signed-in user's promotion details (registration and recharge counts, share link, tip
 * text, QR image and invitation code) and lets the user copy the link or code and edit the code.
 * init binds the views, sets up the widgets and posts a token-authenticated request. The result
 * arrives on handler, which fills the views and keeps the link and code in strLink and seoCode for
 * the copy actions. Editing the code is a two-tap toggle driven by the label of tvBntCode:
 * saveCode posts the new code, and mHandler restores the read-only state and refetches on success.
 */
package com.solvovo.mobile.jjb.ngps.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvovo.mobile.jjb.NiuBaseActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.ngps.model.Promotion;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;

public class PromotionActivity extends NiuBaseActivity {
    @BindView(R.id.titlebar_share)
    public TitleBar titleBar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.btn_left)
    public ImageView btnBack;
    /**
     * 注册人数
     */
    @BindView(R.id.tv_count_register)
    public TextView tvRegister;
    /**
     * 注册人数标题
     */
    @BindView(R.id.tv_count_register_txt)
    public TextView tvRegisterTxt;
    /**
     * 充值人数
     */
    @BindView(R.id.tv_count_recharge)
    public TextView tvRecharge;
    /**
     * 充值人数标题
     */
    @BindView(R.id.tv_count_recharge_txt)
    public TextView tvRechargeTxt;
    /**
     * 推广链接标题
     */
    @BindView(R.id.tv_link_txt)
    public TextView tvLinkTxt;
    /**
     * 推广链接
     */
    @BindView(R.id.tv_link)
    public TextView tvLink;
    /**
     * 分享提示
     */
    @BindView(R.id.tv_share_tip)
    public TextView tvTip;
    /**
     * 分享
     */
    @BindView(R.id.tv_share_txt)
    public TextView tvShare;
    /**
     * 二维码
     */
    @BindView(R.id.iv_qcode)
    public ImageView ivQcode;
    /**
     * 复制链接
     */
    @BindView(R.id.bt_copy_link)
    public Button btCopy;
    @BindView(R.id.iv_fb)
    public ImageView ivFb;//facebook
    @BindView(R.id.iv_ins)
    public ImageView ivIns;//ins
    @BindView(R.id.iv_gplus)
    public ImageView ivPlus;//谷歌加
    @BindView(R.id.iv_twitter)
    public ImageView ivTwitter;//推特
    @BindView(R.id.iv_weibo)
    public ImageView ivWeibo;//微博
    @BindView(R.id.iv_wechat)
    public ImageView ivWechat;//微信
    @BindView(R.id.iv_py)
    public ImageView ivPy;//微信朋友圈
    @BindView(R.id.et_code)
    public EditText editeCode;//邀请码输入框
    @BindView(R.id.tv_bnt_code)
    public TextView tvBntCode;//修改按钮

    /**
     * 推广链接地址
     */
    public String strLink = "";
    /**
     * Context passed to the request and toast helpers; it must be set before initWidget, because
     * initWidget already issues the first request.
     */
    public PromotionActivity aty;
    public Promotion bean;
    /**
     * 邀请码
     */
    public String seoCode = "";

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_promotion_share);
        // bind must run before initWidget: attaching click listeners makes a view clickable, so
        // the setClickable(false) calls there only take effect because they come afterwards.
        ButterKnife.bind(this);
        aty = this;
        initWidget();
        // initWidget has already requested the data once, so this sends the same request a second
        // time.
        getData();
    }

    private void getData() {
        final String url = SystemConfig.getApiUrl(ApiUrl.PROMOTION_SHARE_TEST);
        final String token = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token");
        // The parsed Promotion reaches handler as a message with what 1.
        AnalyzeUtils.postSingleBean(aty, url, token, handler, Promotion.class, true);

    }

    protected void initWidget() {
        // The code field stays read-only until the edit label is tapped. The link and copy button
        // stay non-clickable until handler has a response, so an early tap cannot copy the
        // still-empty strLink.
        editeCode.setEnabled(false);
        titleBar.setTitleText(getResources().getString(R.string.promotion_share));
        titleBar.showButton(R.id.btn_left);
        tvShare.setText(getResources().getString(R.string.application_share));
        tvLink.setClickable(false);
        btCopy.setClickable(false);
        getData();
    }

    /**
     * Back closes the screen, the copy button copies strLink, tvBntCode toggles edit and save of
     * the invitation code, and invitation_code copies seoCode.
     */
    @OnClick({R.id.btn_left, R.id.bt_copy_link, R.id.tv_bnt_code, R.id.invitation_code})
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.bt_copy_link:
                // 将推广链接存储到系统剪贴板里
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", strLink);
                // 将ClipData内容放到系统剪贴板里。
                if (cm != null)
                    cm.setPrimaryClip(mClipData);
                ViewInject.toast(aty, getResources().getString(R.string.copy_paste_txt));
                break;

            case R.id.tv_bnt_code:
                // The label text is the only edit-mode state: "修改邀请码" means read-only and "保存"
                // means editing. Any other label makes the tap do nothing.
                final String str = tvBntCode.getText().toString();
                if (!TextUtils.isEmpty(str) && str.equals("修改邀请码")) {
                    tvBntCode.setText("保存");
                    editeCode.setEnabled(true);
                    editeCode.setSelection(editeCode.getText().length());
                } else if (!TextUtils.isEmpty(str) && str.equals("保存")) {
                    // Trimmed input must be non-empty and at least six characters. For example, "
                    // abc12 " trims to "abc12" (5 characters) and is rejected without a request.
                    final String content = editeCode.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        ViewInject.toast(this, "内容不能为空");
                    } else if (content.length() < 6) {
                        ViewInject.toast(this, "不能少于6位");
                    } else {
                        saveCode(content);
                    }

                }

                break;

            case R.id.invitation_code:
                // invitation_code has no field of its own. seoCode stays "" until a response
                // carries a non-empty seo_key.
                ClipboardManager cm1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData1 = ClipData.newPlainText("Label", seoCode);
                // 将ClipData内容放到系统剪贴板里。
                if (cm1 != null)
                    cm1.setPrimaryClip(mClipData1);
                ViewInject.toast(aty, getResources().getString(R.string.copy_paste_txt));
                break;
            default:
                break;

        }

    }

    /**
     * The outcome goes to mHandler rather than handler, so save results are handled apart from
     * data loads.
     */
    private void saveCode(final String code) {
        final String url = SystemConfig.getApiUrl(ApiUrl.PROMOTION_SAVE);
        StringParams params = new StringParams();
        params.put("seo_key", code);
        AnalyzeUtils.postNoData(this, url, params, mHandler, true);
    }

    /**
     * Handles the result of saveCode: what 0 is failure with an optional message in obj, and what
     * 1 is success. Both put the label back to "修改邀请码" and lock the field, so another edit needs
     * another tap.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    final String msgstr = (String) msg.obj;
                    if (!TextUtils.isEmpty(msgstr)) {
                        ViewInject.toast(PromotionActivity.this, msgstr);
                    }
                    tvBntCode.setText("修改邀请码");
                    // On failure the typed text stays in the field; it is not reset to seoCode.
                    editeCode.setEnabled(false);
                    break;
                case 1:
                    ViewInject.toast(PromotionActivity.this, "保存成功");
                    tvBntCode.setText("修改邀请码");
                    editeCode.setEnabled(false);
                    // Refetches so the counts, link, QR image and seoCode reflect the saved code.
                    getData();
                    break;
            }

        }
    };
    /**
     * Receives the Promotion from getData; only what 1 is handled, so any other code leaves the
     * screen unchanged.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    bean = (Promotion) msg.obj;
                    // The labels and copy button are set even when obj is null, in which case the
                    // data views keep their earlier content.
                    tvLinkTxt.setText(getResources().getString(R.string.promotion_link));
                    tvRechargeTxt.setText(getResources().getString(R.string.recharge_count));
                    tvRegisterTxt.setText(getResources().getString(R.string.register_count));
                    btCopy.setClickable(true);
                    if (bean != null) {
                        // An empty seo_key leaves both the field and seoCode at their previous
                        // values.
                        if (!TextUtils.isEmpty(bean.getSeo_key())) {
                            editeCode.setText(bean.getSeo_key());
                            seoCode = bean.getSeo_key();
                        }
                        tvRegister.setText(bean.getRegisterCount());
                        tvRecharge.setText(bean.getDepositCount());
                        tvLink.setText(bean.getSeoUrl());
                        strLink = bean.getSeoUrl();
                        tvTip.setText(bean.getSeo_top_tips());
                        ImageLoader.getInstance().displayImage(bean.getShowQrcode(), ivQcode, ApplicationHelper.getInstance().picOptions);
                    }
                    break;
            }

        }
    };
}
