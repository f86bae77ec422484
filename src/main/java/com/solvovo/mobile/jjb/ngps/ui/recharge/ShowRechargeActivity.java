/*
 * Shows one payment screen for a recharge, built from a serialized Format read from the launching
 * intent. The bean's type picks one of three layouts: a QR image the user can save to storage, a
 * WebView that POSTs form parameters to a payment URL and hands wallet links to other apps, or a
 * bank-transfer sheet whose rows appear only when their field has a value. Each display method
 * makes its own root layout visible and hides the other two. The fields bean and title are set in
 * initData and read by initWidget and the display methods, so initData must have run first.
 */
package com.solvovo.mobile.jjb.ngps.ui.recharge;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.view.ProgressWebView;
import com.solvovo.mobile.jjb.ngps.model.Format;
import com.solvovo.mobile.jjb.ngps.widget.AlertDialog;
import com.solvovo.mobile.yplaf.DensityUtils;
import com.solvovo.mobile.yplaf.ui.BindView;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.activity.BaseActivity;
import com.solvovo.mobile.yplaf.util.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import org.apache.http.util.EncodingUtils;

/**
 * @description 充值等待界面
 */
public class ShowRechargeActivity extends BaseActivity {

    /**
     * Bound with click = true, as are tvRight and tvAccountTxt; those three ids are the ones
     * handled in widgetClick.
     */
    @BindView(id = R.id.btn_left_show, click = true)
    private ImageView btLeft;
    // 标题
    @BindView(id = R.id.tv_title_show)
    private TextView tvTitle;
    // 右上角导航
    @BindView(id = R.id.tv_right_show, click = true)
    private TextView tvRight;
    // 消息提示
    @BindView(id = R.id.tv_msg_recharge)
    private TextView tvMsg;
    /**
     * Intent that started this screen; extras "bean" and "title" are read from it in initData.
     */
    private Intent postIntent;
    /**
     * Payment data driving every display method; may stay null if the extras hold no "bean" entry,
     * in which case initWidget draws no content.
     */
    private Format bean;
    // 开户银行
    @BindView(id = R.id.ll_info1)
    private LinearLayout llInfo1;
    @BindView(id = R.id.tv_receipt_bank)
    private TextView tvBank;
    @BindView(id = R.id.tv_receipt_bank_txt)
    private TextView tvBankTxt;
    //银行卡号
    @BindView(id = R.id.ll_info2)
    private LinearLayout llInfo2;
    @BindView(id = R.id.tv_receipt_account)
    private TextView tvAccount;
    /**
     * The account number text is clickable so widgetClick can copy it to the clipboard.
     */
    @BindView(click = true, id = R.id.tv_receipt_account_txt)
    private TextView tvAccountTxt;
    // 账户名称
    @BindView(id = R.id.ll_info3)
    private LinearLayout llInfo3;
    @BindView(id = R.id.tv_receipt_name)
    private TextView tvName;
    @BindView(id = R.id.tv_receipt_name_txt)
    private TextView tvNameTxt;
    // 账户信息
    @BindView(id = R.id.ll_info4)
    private LinearLayout llInfo4;
    @BindView(id = R.id.tv_account_info)
    private TextView tvInfo;
    @BindView(id = R.id.tv_account_info_txt)
    private TextView tvInfoTxt;
    // 充值金额
    @BindView(id = R.id.ll_info5)
    private LinearLayout llInfo5;
    @BindView(id = R.id.tv_recharge_money)
    private TextView tvMoney;
    @BindView(id = R.id.tv_recharge_money_txt)
    private TextView tvMoneyTxt;
    // 附言
    @BindView(id = R.id.ll_info6)
    private LinearLayout llInfo6;
    @BindView(id = R.id.tv_postscript)
    private TextView tvPost;
    @BindView(id = R.id.tv_postscript_txt)
    private TextView tvPostTxt;
    // 二维码图片
    @BindView(id = R.id.iv_qrimg)
    private ImageView ivImg;
    // 账户实名差异
    @BindView(id = R.id.tv_account_diff)
    private TextView tvAccountDiff;
    // 温馨提示
    @BindView(id = R.id.tv_tips_recharge)
    private TextView tvTips;

    /**
     * Title text taken from the "title" extra and shown in the top bar.
     */
    private String title;
    /**
     * Copy of bean.getType(), matched against "qrcode", "form" and "html" in initWidget.
     */
    private String type;
    // 二维码根布局
    @BindView(id = R.id.ll_qrcode)
    private LinearLayout llQr;
    // 二维码图片
    @BindView(id = R.id.iv_qrcode)
    private ImageView ivQr;
    @BindView(id = R.id.tv_qrcode_amount)
    private TextView tvQrAmount;
    //文字提示
    @BindView(id = R.id.tv_qrcode)
    private TextView tvQr;
    /**
     * URL of the QR image loaded into ivQr; saveImage later reads the drawable, not this URL.
     */
    private String imgUrl;
    // 网络请求地址
    private String apiUrl;

    // 根布局
    @BindView(id = R.id.ll_redetail)
    private LinearLayout llRe;

    // Web页面
    @BindView(id = R.id.rl_wv)
    private RelativeLayout rlWv;
    /**
     * Web view used only in "form" mode, where showWebView sets it up and posts the form.
     */
    @BindView(id = R.id.wv_recharge)
    private ProgressWebView wvRe;
    /**
     * Last bitmap taken from ivQr when the user confirms a save.
     */
    private Bitmap bm;

    /**
     * Inflates the layout that holds all three modes; the display methods switch them by
     * visibility.
     */
    @Override
    public void setRootView() {
        setContentView(R.layout.activity_middle_recharge);
    }

    /**
     * Reads the launch extras into fields; requireNonNull throws NullPointerException when the
     * intent carries no extras at all.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void initData() {
        // 首先初始化Data
        super.initData();

        postIntent = getIntent();
        bean = (Format) Objects.requireNonNull(postIntent.getExtras()).getSerializable("bean");
        title = postIntent.getStringExtra("title");
    }

    /**
     * Sets the title, shows the back button, then routes to a display method by bean type; a type
     * matching none of the three cases leaves the views as the layout defines them.
     */
    @Override
    protected void initWidget() {
        // 首先初始化Widget
        super.initWidget();

        tvTitle.setText(title);
        // 返回键
        btLeft.setVisibility(View.VISIBLE);


        // 根据类型进行不同的处理
        if (bean != null) {
            type = bean.getType();
            switch (type) {
                // 二维码
                case "qrcode":
                    showQrcode();
                    break;
                // 表单提交
                case "form":
                    showWebView();
                    break;
                // 银行转账
                case "html":
                    showRecharge();
                    break;
            }
        }
    }

    /**
     * 显示二维码内容
     */
    private void showQrcode() {
        // QR mode: only the QR block is visible; the WebView and bank-transfer blocks are hidden.
        llQr.setVisibility(View.VISIBLE);
        rlWv.setVisibility(View.GONE);
        llRe.setVisibility(View.GONE);

        // The message line is shown only for a non-empty message, otherwise hidden.
        if (!StringUtils.isEmpty(bean.getMsg())) {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(bean.getMsg());
        } else {
            tvMsg.setVisibility(View.GONE);
        }

        // 保存图片功能
        tvRight.setVisibility(View.VISIBLE);
        // The top-right text becomes a save action; tapping it reaches saveImage through
        // widgetClick.
        tvRight.setText(getResources().getString(R.string.person_save));
        // 金额
        tvQrAmount.setText("¥" + bean.getMoney());
        // 图片
        imgUrl = bean.getUrl();
        // Loads the image asynchronously with the app's shared picture options; the save action
        // works only once a drawable has been set on ivQr.
        ImageLoader.getInstance().displayImage(imgUrl, ivQr, ApplicationHelper.getInstance().picOptions);
        ivQr.setClickable(true);

        // 提示
        tvQr.setText(getResources().getString(R.string.qrcode_tip));
    }

    /**
     * 保存图片
     *
     * @param context 当前环境
     * @param bmp     待保存图片
     */
    private void saveToDisk(Context context, Bitmap bmp) {
        //调用方法保存到文件
        File appDir = new File(Environment.getExternalStorageDirectory(), "jingjibao");
        // mkdir creates only this one folder, and its result is ignored. If the folder cannot be
        // made, the write below fails, prints a stack trace and ends the save.
        if (!appDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            appDir.mkdir();
        }

        // A millisecond timestamp names the file, for example 1700000000000.jpg, so later saves
        // get a new name and keep earlier ones.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG at quality 100, the highest setting; the stream is flushed and closed before
            // the media store is told about the file.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            // On a failed open or write the method returns early, so no media insert, scan or
            // success toast happens.
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        //通知图库更新
        try {
            // This also registers the file in the system image store so it shows up in gallery
            // apps. If the file cannot be read, the FileNotFoundException is caught here.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Asks the media scanner to scan the external storage root so the new file is picked up;
        // the success toast follows even if the media insert failed.
        context.sendBroadcast(
                new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + Environment.getExternalStorageDirectory())));

        ViewInject.toast(context, getResources().getString(R.string.save_pic_success_txt));

    }

    /**
     * Web请求
     */
    private void showWebView() {
        // Form mode: only the WebView container is visible.
        tvMsg.setVisibility(View.GONE);
        llQr.setVisibility(View.GONE);
        rlWv.setVisibility(View.VISIBLE);
        llRe.setVisibility(View.GONE);

        // The bank info's api_url is sent along with the other form fields as parameter "api_url".
        apiUrl = bean.getBankInfo().getApi_url();
        // 封装请求参数
        Map pBean;
        if (bean.getParams() != null) {
            // When params exist, api_url is put into the map returned by getParams itself; no copy
            // is made here.
            pBean = bean.getParams();
        } else {
            pBean = new HashMap();
        }
        // After this put the map holds at least one entry, so the size check below always passes.
        pBean.put("api_url", apiUrl);

        // POST提交
        if (pBean.size() > 0) {
            // Builds an application/x-www-form-urlencoded body: keys are used as is, values are
            // UTF-8 URL-encoded, and each pair ends with "&". For {amount=10, api_url=a b} the
            // body is "amount=10&api_url=a+b".
            Iterator it = pBean.entrySet().iterator();
            String str = "";
            Map.Entry entry;
            while (it.hasNext()) {
                entry = (Map.Entry) it.next();
                try {
                    str += entry.getKey().toString() + "=" + URLEncoder.encode(entry.getValue().toString(), "UTF-8") + "&";
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // Drops the trailing "&" left by the loop.
            String s = str.substring(0, str.length() - 1);
            Log.d("params", "-----------" + s + "----------");

            // Settings are applied before postUrl so the first page already loads with JavaScript,
            // zoom and the wide viewport.
            final WebSettings webSettings = wvRe.getSettings();
            // 允许JS自动打开窗口
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            // 自动加载图片
            webSettings.setLoadsImagesAutomatically(true);
            // 5.0以上不允许加载http和https混合的页面
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On Lollipop and later, HTTP content inside an HTTPS page is blocked.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            webSettings.setLoadWithOverviewMode(true);
            //设置wedview 支持js
            webSettings.setJavaScriptEnabled(true);
            //设置支持缩放
            webSettings.setBuiltInZoomControls(true);
            //是否支持缩放
            webSettings.setSupportZoom(true);
            //支持viewport
            webSettings.setUseWideViewPort(true);
            //保存表单数据
            webSettings.setSaveFormData(true);

            wvRe.requestFocus();
            // Files the page tries to download are handed to whatever app handles ACTION_VIEW for
            // that URL instead of being saved by the WebView.
            wvRe.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent,
                                            String contentDisposition, String mimetype,
                                            long contentLength) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });
            // POST提交
            wvRe.postUrl(!StringUtils.isEmpty(bean.getUrl()) ? bean.getUrl() : "",
                    EncodingUtils.getBytes(s, "UTF-8"));
            // 重写WebView点击事件
            wvRe.setWebViewClient(new WebViewClient() {
                // Always returns true, so the WebView never follows a link on its own. Links for
                // the payment apps go to startAlipayActivity; every other URL is loaded with
                // loadUrl, a plain GET that does not resend the form body.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // 判断是否是scheme地址 --（微信 / 支付宝）
                    if (url.contains("platformapi/startapp")) {
                        startAlipayActivity(url);
                    }
                    // 7.0及以上，url同时包含platformapi与startapp时也跳转
                    else if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M &&
                            url.contains("platformapi") && url.contains("startapp")) {
                        startAlipayActivity(url);
                    }
                    else if (url.startsWith("weixin://")) {
                        startAlipayActivity(url);
                    } else {
                        // 调用loadUrl方法为WebView加入链接
                        wvRe.loadUrl(url);
                    }
                    return true;
                }

                // The callbacks from here through onPageStarted only delegate to WebViewClient and
                // add no behavior.
                @Override
                public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                    super.onFormResubmission(view, dontResend, resend);
                }

                @Override
                public void onPageCommitVisible(WebView view, String url) {
                    super.onPageCommitVisible(view, url);
                }

                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                }

                // 网页加载完成调用的方法
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                // 开始加载网页调用的方法
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                // 证书错误时取消加载
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any certificate error cancels the load, so pages with invalid certificates
                    // are never shown.
                    handler.cancel();// Android默认的处理方式
                }
            });
        }
    }

    /**
     * 跳转第三方支付App
     *
     * @param url 跳转路径
     */
    private void startAlipayActivity(String url) {
        // Turns a payment URL into an intent and starts it; on success this screen closes.
        Intent intent;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            // Adding BROWSABLE and clearing component and selector means only activities that
            // accept browsable links can receive the intent; the URI cannot name a specific class.
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            ViewInject.toast(this, getString(R.string.apk_no_install));
        }
    }

    /**
     * 充值内容显示
     */
    private void showRecharge() {
        // Bank-transfer mode: only the transfer details block is visible.
        llQr.setVisibility(View.GONE);
        rlWv.setVisibility(View.GONE);
        llRe.setVisibility(View.VISIBLE);

        // Each of the four account rows follows the same pattern: label from resources, value or
        // "", and the whole row hidden when the value is empty.
        tvBank.setText(getResources().getString(R.string.receipt_bank));
        tvBankTxt.setText(
                !StringUtils.isEmpty(bean.getAccount().getAcount_bank()) ? bean.getAccount().getAcount_bank() : "");
        llInfo1.setVisibility(
                !StringUtils.isEmpty(bean.getAccount().getAcount_bank()) ? View.VISIBLE : View.GONE);

        tvAccount.setText(getResources().getString(R.string.receipt_account));
        tvAccountTxt
                .setText(!StringUtils.isEmpty(bean.getAccount().getAcount()) ? bean.getAccount().getAcount() : "");
        llInfo2.setVisibility(
                !StringUtils.isEmpty(bean.getAccount().getAcount()) ? View.VISIBLE : View.GONE);

        tvName.setText(getResources().getString(R.string.receipt_name));
        tvNameTxt.setText(
                !StringUtils.isEmpty(bean.getAccount().getName()) ? bean.getAccount().getName() : "");
        llInfo3.setVisibility(!StringUtils.isEmpty(bean.getAccount().getName()) ? View.VISIBLE : View.GONE);

        tvInfo.setText(getResources().getString(R.string.account_info));
        tvInfoTxt.setText(!StringUtils.isEmpty(bean.getAccount().getAcount_bank_info())
                ? bean.getAccount().getAcount_bank_info() : "");
        llInfo4.setVisibility(
                !StringUtils.isEmpty(bean.getAccount().getAcount_bank_info()) ? View.VISIBLE : View.GONE);

        tvMoney.setText(getResources().getString(R.string.recharge_money));
        // The amount row is hidden when the amount is empty.
        if (!StringUtils.isEmpty(bean.getMoney())) {
            String str = bean.getMoney();
            // With a decimal point the amount is styled in two parts; without one it is shown as
            // plain text.
            if (str.contains(".")) {
                // Span bounds come from the length of the text after the point. For "100.50": s[1]
                // is "50", so 14sp covers "100." (0 to 4) and orange 17sp covers "50" (4 to 6).
                String[] s = str.split("\\.");
                Spannable span = new SpannableStringBuilder(str);
                // 字体大小
                span.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(aty, 14)), 0,
                        str.length() - s[1].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // 字体颜色
                span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textcolor_orange)),
                        str.length() - s[1].length(), str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // 字体大小
                span.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(aty, 17)),
                        str.length() - s[1].length(), str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvMoneyTxt.setText(span);
            } else {
                tvMoneyTxt.setText(str);
            }
        } else {
            tvMoneyTxt.setText("");
        }
        llInfo5.setVisibility(!StringUtils.isEmpty(bean.getMoney()) ? View.VISIBLE : View.GONE);

        // Same show-or-hide rule for the message line as in QR mode.
        if (!StringUtils.isEmpty(bean.getMsg())) {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(bean.getMsg());
        } else {
            tvMsg.setVisibility(View.GONE);
        }

        // deposit_type为3时使用备注文字，否则使用附言
        if ("3".equals(bean.getBankInfo().getDeposit_type())) {
            tvPost.setText(getResources().getString(R.string.note_txt));
        } else {
            tvPost.setText(getResources().getString(R.string.postscript));
        }
        // The order id is what the user is to enter with the transfer; its row hides when the id
        // is empty.
        tvPostTxt.setText(!StringUtils.isEmpty(bean.getOrderId()) ? bean.getOrderId() : "");
        llInfo6.setVisibility(!StringUtils.isEmpty(bean.getOrderId()) ? View.VISIBLE : View.GONE);

        // Loads the account's QR image, or hides the image view when no URL is given.
        if (!StringUtils.isEmpty(bean.getAccount().getAcount_qrcode_img())) {
            ImageLoader.getInstance().displayImage(bean.getAccount().getAcount_qrcode_img(), ivImg,
                    ApplicationHelper.getInstance().options);
        } else {
            ivImg.setVisibility(View.GONE);
        }

        // 账户实名差异
        tvAccountDiff.setText(StringUtils.isEmpty(bean.getAccount_diff()) ? "" : bean.getAccount_diff());
        // The diff line is visible when the field is non-empty; the value "1" swaps the raw text
        // for a resource message.
        tvAccountDiff.setVisibility(StringUtils.isEmpty(bean.getAccount_diff()) ? View.GONE : View.VISIBLE);
        if (bean.getAccount_diff() != null && "1".equals(bean.getAccount_diff())) {
            tvAccountDiff.setText(getResources().getString(R.string.receipt_tip_txt));
        }

        // Tips are numbered from 1, each followed by a blank line. ["a","b"] gives
        // "1.a\r\n\r\n2.b\r\n\r\n". With no tips, the layout's own text stays.
        if (bean.getTips() != null) {
            String[] strs = bean.getTips();
            StringBuilder str = new StringBuilder();
            for (int index = 0; index < strs.length; index++) {
                str.append(index + 1).append(".").append(strs[index]).append("\r\n").append("\r\n");
            }
            tvTips.setText(str.toString());
        }
    }

    /**
     * 保存图片至本地
     */
    private void saveImage() {
        // 创建对象
        AlertDialog alertDialog = new AlertDialog(aty);
        // 设置属性
        alertDialog.builder()
                .setTitle(getResources().getString(R.string.save_album_txt))
                .setPositiveButton(getResources().getString(R.string.ensure), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 获取当前ImageView图片
                        Drawable drawable = ivQr.getDrawable();
                        if (drawable == null) {
                            ViewInject.toast(aty, getResources().getString(R.string.invalid_photo_txt));
                        } else {
                            // The drawable is cast to BitmapDrawable so its bitmap can be written
                            // out by saveToDisk.
                            BitmapDrawable bd = (BitmapDrawable) drawable;
                            bm = bd.getBitmap();
                            // 图片保存
                            saveToDisk(aty, bm);
                        }
                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
                    // Cancel only closes the dialog.
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }

    // 控件点击事件
    @Override
    public void widgetClick(View v) {
        // Dispatches clicks for the three views bound with click = true; other ids fall through
        // without action.
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_left_show:
                this.finish();
                break;
            case R.id.tv_right_show:
                // 保存图片
                saveImage();
                break;
            case R.id.tv_receipt_account_txt:
                // 复制号码
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", tvAccountTxt.getText().toString());
                if (cm != null) {
                    cm.setPrimaryClip(mClipData);
                }
                break;
        }
    }

    /**
     * Only delegates to the base activity.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
