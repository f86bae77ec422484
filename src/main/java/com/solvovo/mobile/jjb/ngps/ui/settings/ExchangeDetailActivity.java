/*
 * Shows the detail of one order. initData takes the order id from the intent, and initWidget
 * builds the contact-tip link and calls getData. getData posts the token and id to the
 * order-detail endpoint and hands the parsed OrderDetail to dataHandler. On success the handler
 * reads the order type and picks one of four layouts: withdraw, recharge, transfer or exchange.
 * The withdraw and recharge layouts also draw a three-step progress row from the order status and
 * process list. The type chosen there also decides where the more button leads, while the wallet
 * link returns to the home screen's wallet tab.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.LanguageSwitchManager;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.CustomerServiceManager;
import com.solvovo.mobile.jjb.common.utils.FastJsonUtils;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.view.NGHud;
import com.solvovo.mobile.jjb.eventbus.AccountViewpagerIndex;
import com.solvovo.mobile.jjb.eventbus.ChangeViewpagerIndex;
import com.solvovo.mobile.jjb.ngps.model.OrderDetail;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.HttpConfig;
import com.solvovo.mobile.yplaf.http.NGHttp;
import com.solvovo.mobile.yplaf.http.StringCallback;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.BindView;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.activity.BaseActivity;
import com.solvovo.mobile.yplaf.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ExchangeDetailActivity extends BaseActivity {
    @BindView(id = R.id.tv_trans_status)
    private TextView tvStatus;
    @BindView(id = R.id.tv_trans_done)
    private TextView tvTrans;
    @BindView(id = R.id.iv_status_trans)
    private ImageView ivTrans;
    @BindView(id = R.id.bt_back, click = true)
    private Button btBack;
    @BindView(id = R.id.tv_withdraw_to)
    private TextView tvTo;
    @BindView(id = R.id.ll_withdraw_status)
    private LinearLayout llWithdraw;
    @BindView(id = R.id.tv_amount)
    private TextView tvAmount;
    @BindView(id = R.id.tv_time_txt)
    private TextView tvTimeTxt;
    @BindView(id = R.id.tv_order_number)
    private TextView tvOrderNumer;
    @BindView(id = R.id.tv_time)
    private TextView tvTime;
    @BindView(id = R.id.tv_number)
    private TextView tvNumber;
    @BindView(id = R.id.bt_more, click = true)
    private Button btMore;
    @BindView(id = R.id.tv_orderdetail_title)
    private TextView tvTitle;
    @BindView(id = R.id.tv_exchange_status)
    private TextView tvExchange;
    @BindView(id = R.id.iv_exchange_status)
    private ImageView ivExchange;
    @BindView(id = R.id.ll_trans)
    private LinearLayout llTrans;
    @BindView(id = R.id.ll_exchange)
    private LinearLayout llExchange;
    @BindView(id = R.id.tv_contact_tip)
    private TextView tvTip;
    @BindView(id = R.id.tv_wallet, click = true)
    private TextView tvWallet;
    @BindView(id = R.id.ll_trans_inner)
    private LinearLayout llInner;
    @BindView(id = R.id.bt_step1)
    private TextView btStep1;
    @BindView(id = R.id.bt_step2)
    private TextView btStep2;
    @BindView(id = R.id.bt_step3)
    private TextView btStep3;
    @BindView(id = R.id.tv_step1_txt)
    private TextView tvStep1;
    @BindView(id = R.id.tv_step2_txt)
    private TextView tvStep2;
    @BindView(id = R.id.tv_step3_txt)
    private TextView tvStep3;
    @BindView(id = R.id.tv_step1_time)
    private TextView tvTime1;
    @BindView(id = R.id.tv_step3_time)
    private TextView tvTime3;
    /**
     * Numeric order status parsed from the reply; 0, 1 and 2 select how dealStatus draws the
     * progress row.
     */
    private int orderStatus;
    /**
     * Set only by the handler's success branch, and every show method reads it, so none of them
     * may run before a reply arrives.
     */
    private OrderDetail orderBean;
    /**
     * Read from preferences in getData; the token in the reply then replaces the stored one.
     */
    private String token;
    /**
     * Order id from the launching intent's "id" extra, sent unchanged with the request.
     */
    private String id;
    /*withdraw(5,6,7):提现；reCharge(8):充值；(15，16)：转入转出；其他：兑换*/
    private String type;
    /**
     * Order title from the reply, or an empty string when the reply has none, so setText never
     * receives null.
     */
    private String title;
    /**
     * Self reference used as the context for callbacks, toasts and navigation; onRestart restores
     * it if it is null.
     */
    ExchangeDetailActivity aty = this;
    private Handler dataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // A reply with a status other than 1 shows only the generic failure toast.
                case 0:
                    ViewInject.toast(aty, getResources().getString(R.string.apply_failed_tips));
                    break;
                case 1:
                    orderBean = (OrderDetail) msg.obj;
                    tvWallet.setText(getResources().getString(R.string.wallet));
                    // The order type is a string code. The outer switch catches the withdraw and
                    // recharge codes, the inner one catches transfers, and every other code,
                    // unknown ones included, falls through to exchange. For example, "16" misses 5
                    // through 8, then matches the inner switch and shows the transfer layout.
                    type = orderBean.getOrder_type_id();
                    title = !StringUtils.isEmpty(orderBean.getTitle()) ? orderBean.getTitle() : "";
                    switch (type) {
                        case "5":
                        case "6":
                        case "7":
                            showWithdraw();
                            break;
                        case "8":
                            showRecharge();
                            break;

                        default:
                            switch (type) {
                                case "15":
                                case "16":
                                    showTrans();
                                    break;
                                default:
                                    showExchange();
                                    break;
                            }
                            break;
                    }
                    break;

            }
        }
    };

    @Override
    public void setRootView() {
        LanguageSwitchManager.instanceManager(this).initDefaultLanguage();
        setContentView(R.layout.activity_exchange_detail);
    }


    @Override
    protected void initData() {
        super.initData();
        // The caller must put this extra before launch; getData sends it as is.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context with Calligraphy so inflated text views get its fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (aty == null)
            aty = this;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Makes the last four characters of the localized tip a black, underlined link that opens
        // customer service. For a 20-character string the span covers offsets 16 to 20, so the
        // string must end with that four-character phrase.
        SpannableString span = new SpannableString(getResources().getString(R.string.order_tip));
        span.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.black_text));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                if (aty != null) {
                    CustomerServiceManager.initService(aty);
                }
            }
        }, span.length() - 4, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The transparent highlight hides the tap flash on the link, and LinkMovementMethod is
        // needed for the ClickableSpan to receive taps.
        tvTip.setHighlightColor(Color.TRANSPARENT);
        tvTip.setText(span);
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        // The fetch starts only once the views are bound, because the reply fills them in.
        getData();
    }

    private void getData() {
        String url = SystemConfig.getApiUrl(ApiUrl.ORDER_DETAIL_POST);
        token = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token");
        HttpConfig config = new HttpConfig();
        NGHttp np = new NGHttp(config);
        StringParams params = new StringParams();
        params.put("token", token);
        params.put("id", id);
        // The loading overlay stays up until onSuccess or onFailure dismisses it.
        NGHud.showLoadingMessage(aty, getResources().getString(R.string.load_txt), true);
        np.urlPost(url, params, new StringCallback() {
            @Override
            public void onSuccess(String json) {
                // Dismissed before parsing, so the overlay closes whatever the parse outcome.
                NGHud.dismiss();
                try {
                    JSONObject jobj = JSON.parseObject(json);
                    JSONObject obj = jobj.getJSONObject("data");
                    int status = jobj.getInteger("status");
                    String token = jobj.getString("token");
                    // The reply's token is saved before the status branch, so a failed request
                    // still replaces the stored token.
                    SystemConfig.setToken(aty, token);
                    // Passing the result through dataHandler keeps all view updates in the
                    // handler, which runs on the main looper.
                    Message msg = Message.obtain();
                    if (status == 1) {
                        // A non-empty data object is mapped to OrderDetail; otherwise a null bean
                        // is sent as the result.
                        Object data = !StringUtils.isEmpty(obj.toString()) ? FastJsonUtils.getSingleBean(obj.toString(), OrderDetail.class) : null;
                        msg.what = 1;
                        msg.obj = data;
                        dataHandler.sendMessage(msg);
                    } else {
                        msg.what = 0;
                        dataHandler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    // Any parse error is only printed. For example, a missing status field fails
                    // on unboxing, no message is sent, and the screen keeps its unfilled layout.
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                NGHud.dismiss();
                // A network failure shows the same toast as a rejected reply.
                ViewInject.toast(aty, getResources().getString(R.string.apply_failed_tips));
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // One intent is shared by every branch that returns to the home screen.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.bt_back:
                finish();
                break;

            case R.id.bt_more:
                // More leads back to the home screen at an account tab: recharge selects account
                // page 2 and withdraw selects page 3, both on outer page 1. Any other type does
                // nothing here.
                switch (type) {
                    case "8":
                        // Events are posted before HomeActivity starts. CLEAR_TOP brings an
                        // existing home instance forward and closes the screens above it, and
                        // finish also ends this one.
                        EventBus.getDefault().post(new ChangeViewpagerIndex(1));
                        EventBus.getDefault().post(new AccountViewpagerIndex(2));
                        intent.setClass(aty, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        break;
                    case "5":
                    case "6":
                    case "7":
                        EventBus.getDefault().post(new AccountViewpagerIndex(3));
                        EventBus.getDefault().post(new ChangeViewpagerIndex(1));
                        intent.setClass(aty, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        break;
                }
                break;

            case R.id.tv_wallet:
                // The wallet link opens account page 0 on outer page 1, whatever the order type.
                EventBus.getDefault().post(new ChangeViewpagerIndex(1));
                EventBus.getDefault().post(new AccountViewpagerIndex(0));
                intent.setClass(aty, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }


    /**
     * Recharge layout. Status 1 shows the more button and hides the contact tip; any other status
     * hides the button and shows the tip. The withdraw target row is hidden. The status must be a
     * numeric string, or parseInt throws.
     */
    private void showRecharge() {
        orderStatus = Integer.parseInt(orderBean.getStatus());
        tvTitle.setText(title);
        tvAmount.setText(orderBean.getAmount());
        dealStatus(orderStatus);
        if (orderStatus == 1) {
            btMore.setVisibility(View.VISIBLE);
            tvTip.setVisibility(View.GONE);
        } else {
            btMore.setVisibility(View.GONE);
            tvTip.setVisibility(View.VISIBLE);
        }
        llWithdraw.setVisibility(View.GONE);
        tvTimeTxt.setText(getResources().getString(R.string.recharge_time));
        tvOrderNumer.setText(getResources().getString(R.string.order_no));
        tvTime.setText(orderBean.getTime());
        tvNumber.setText(orderBean.getOrder_no());


    }

    /**
     * The exchange and transfer layouts draw no progress row and never offer the more button; each
     * only reveals its own section and keeps the tip visible.
     */
    private void showExchange() {
        tvTitle.setText(title);
        tvAmount.setText(orderBean.getAmount());
        llExchange.setVisibility(View.VISIBLE);
        tvTimeTxt.setText(getResources().getString(R.string.exchange_time));
        tvOrderNumer.setText(getResources().getString(R.string.order_no));
        tvTime.setText(orderBean.getTime());
        tvNumber.setText(orderBean.getOrder_no());
        btMore.setVisibility(View.GONE);
        tvTip.setVisibility(View.VISIBLE);

    }

    private void showWithdraw() {
        // Withdraw layout. It adds a status label, where 1 means success, 0 means ongoing and any
        // other value means failure, and the bank destination line.
        orderStatus = Integer.parseInt(orderBean.getStatus());
        tvTitle.setText(title);
        tvAmount.setText(orderBean.getAmount());
        dealStatus(orderStatus);
        if (orderStatus == 1) {
            tvStatus.setText(getResources().getString(R.string.success_withdraw_txt));
            btMore.setVisibility(View.VISIBLE);
            tvTip.setVisibility(View.GONE);
        } else {
            // 0 is still processing, as the record list and the progress row show it
            tvStatus.setText(getResources().getString(orderStatus == 0 ? R.string.trans_ongoing : R.string.fail_withdraw_txt));
            btMore.setVisibility(View.GONE);
            tvTip.setVisibility(View.VISIBLE);
        }
        llWithdraw.setVisibility(View.VISIBLE);
        // Joins bank name, card fragment in brackets and holder name, giving for example "X (1234)
        // Y".
        String str = orderBean.getBankname() + " (" + orderBean.getBankcardPart() + ") " + orderBean.getRealname();
        tvTo.setText(str);
        tvTimeTxt.setText(getResources().getString(R.string.transaction_time));
        tvOrderNumer.setText(getResources().getString(R.string.order_no));
        tvTime.setText(orderBean.getTime());
        tvNumber.setText(orderBean.getOrder_no());

    }

    private void showTrans() {
        tvTitle.setText(title);
        tvAmount.setText(orderBean.getAmount());
        llTrans.setVisibility(View.VISIBLE);
        // Same fields as exchange, but labelled with the transfer time.
        tvTimeTxt.setText(getResources().getString(R.string.transfer_time));
        tvOrderNumer.setText(getResources().getString(R.string.order_no));
        tvTime.setText(orderBean.getTime());
        tvNumber.setText(orderBean.getOrder_no());
        btMore.setVisibility(View.GONE);
        tvTip.setVisibility(View.VISIBLE);

    }

    /**
     * Draws the three-step progress row. Each process entry is read as a String array holding a
     * label, then a time. Status 0 turns the first two dots green and leaves the third gray and
     * unlabelled. Status 1 makes all three green with a check mark, and status 2 turns the third
     * red with a cross. Any other status shows the row with its layout defaults.
     */
    private void dealStatus(int status) {
        llInner.setVisibility(View.VISIBLE);

        switch (status) {
            case 0:
                // Status 0 reads two process entries, while statuses 1 and 2 read three, so the
                // list must be at least that long.
                String[] strs1 = (String[]) orderBean.getProcess().get(0);
                String[] strs2 = (String[]) orderBean.getProcess().get(1);
                btStep1.setBackgroundResource(R.drawable.dot_green);
                btStep2.setBackgroundResource(R.drawable.dot_green);
                btStep3.setBackgroundResource(R.drawable.dot_gray);
                btStep1.setText("¥");
                btStep2.setText("···");
                btStep1.setTextColor(getResources().getColor(R.color.textcolor_white));
                btStep2.setTextColor(getResources().getColor(R.color.textcolor_white));
                tvStep1.setTextColor(getResources().getColor(R.color.green_point));
                tvStep2.setTextColor(getResources().getColor(R.color.green_point));
                tvStep1.setText(strs1[0]);
                tvStep2.setText(strs2[0]);
                tvStep3.setText("");
                // Only the first step's time is set here; the second step has no time view.
                tvTime1.setText(strs1[1]);
                break;
            case 1:
                String[] strs3 = (String[]) orderBean.getProcess().get(0);
                String[] strs4 = (String[]) orderBean.getProcess().get(1);
                String[] strs5 = (String[]) orderBean.getProcess().get(2);
                btStep1.setBackgroundResource(R.drawable.dot_green);
                btStep2.setBackgroundResource(R.drawable.dot_green);
                btStep3.setBackgroundResource(R.drawable.dot_green);
                btStep1.setText("¥");
                btStep2.setText("···");
                btStep3.setText("√");
                btStep1.setTextColor(getResources().getColor(R.color.textcolor_white));
                btStep2.setTextColor(getResources().getColor(R.color.textcolor_white));
                btStep3.setTextColor(getResources().getColor(R.color.textcolor_white));
                tvStep1.setTextColor(getResources().getColor(R.color.green_point));
                tvStep2.setTextColor(getResources().getColor(R.color.green_point));
                tvStep3.setTextColor(getResources().getColor(R.color.green_point));
                tvStep1.setText(strs3[0]);
                tvStep2.setText(strs4[0]);
                tvStep3.setText(strs5[0]);
                tvTime1.setText(strs3[1]);
                // The third step's time comes from the third entry's second element.
                tvTime3.setText(strs5[1]);
                break;
            case 2:
                String[] strs6 = (String[]) orderBean.getProcess().get(0);
                String[] strs7 = (String[]) orderBean.getProcess().get(1);
                String[] strs8 = (String[]) orderBean.getProcess().get(2);
                btStep1.setBackgroundResource(R.drawable.dot_green);
                btStep2.setBackgroundResource(R.drawable.dot_green);
                // Only the last step changes between success and failure: a red dot, a cross and
                // red label text mark the failed final step.
                btStep3.setBackgroundResource(R.drawable.red_dot);
                btStep1.setText("¥");
                btStep2.setText("···");
                btStep3.setText("×");
                btStep1.setTextColor(getResources().getColor(R.color.textcolor_white));
                btStep2.setTextColor(getResources().getColor(R.color.textcolor_white));
                btStep3.setTextColor(getResources().getColor(R.color.textcolor_white));
                tvStep1.setTextColor(getResources().getColor(R.color.green_point));
                tvStep2.setTextColor(getResources().getColor(R.color.green_point));
                tvStep3.setTextColor(getResources().getColor(R.color.red_point));
                tvStep1.setText(strs6[0]);
                tvStep2.setText(strs7[0]);
                tvStep3.setText(strs8[0]);
                tvTime1.setText(strs6[1]);
                tvTime3.setText(strs8[1]);
                break;
        }
    }
}
