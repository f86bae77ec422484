/*
 * Loads the available recharge methods from the server, lists them, and opens a matching payment
 * screen when one is tapped. initData starts the request through AnalyzeUtils.postGetListData and
 * hands it the handler. The handler treats message 0 as an error text to toast, and message 1 as
 * the list of AccountRecharge items. On message 1 it stores the list in mBean, binds it to the
 * ListView and fills in the title bar. The item click listener reads the tapped item's type_id and
 * starts the target activity, with the item and a type code in the extras.
 */
package com.solvovo.mobile.jjb.ngps.ui.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.ngps.model.account.AccountRecharge;
import com.solvovo.mobile.jjb.ngps.ui.settings.adapter.MethodAdapter;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.BindView;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.activity.BaseActivity;

import java.util.ArrayList;

public class RechargeMethodActivity extends BaseActivity {

    /**
     * Holds this activity so the anonymous handler and listener can pass it as the Context for
     * toasts, the adapter and intents.
     */
    RechargeMethodActivity aty = this;

    @BindView(id = R.id.lv_method)
    private ListView listView;

    /**
     * Bundle key for the tapped AccountRecharge. It is public static so the target screens can
     * read the same key.
     */
    public static String METHOD_BEAN = "METHOD_BEAN";
    /**
     * Item clicks index into this list by position. It stays in step with the rows because the
     * adapter is built from this same reference.
     */
    private ArrayList<AccountRecharge> mBean;
    private MethodAdapter mAdapter;

    @BindView(id = R.id.titlebar_recharge)
    private TitleBar titleBar;
    @BindView(id = R.id.btn_left,click = true)
    private Button btBack;
    @BindView(id = R.id.tv_title)
    private TextView tvTitle;
    @BindView(id = R.id.tv_online_pay)
    private TextView tvPay;

    //网银充值
    public static final int NET = 1000;
    //大额充值
    public static final int LARGE = 1001;
    //支付宝
    public static final int ALI = 1002;
    //支付宝转卡
    public static final int ALITOBANK = 1003;
    //QQ
    public static final int QQ = 1004;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_recharge_type);
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts as an empty list, so mBean is never null before the server reply arrives. On an
        // error reply it stays empty.
        mBean = new ArrayList<>();
        getMethod();
    }

    // 取得充值方式相关信息
    private void getMethod() {
        String url = SystemConfig.getApiUrl(ApiUrl.RECHARGE_METHOD_POST);
        StringParams params = new StringParams();
        // The reply comes back as a Message on handler rather than as a return value, so all UI
        // updates happen in handleMessage.
        AnalyzeUtils.postGetListData(aty,url,params,handler,AccountRecharge.class, true);
    }

    /**
     * A Handler built with no Looper argument binds to the creating thread's looper. Field
     * initializers run while the activity is constructed on the main thread, so messages are
     * handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // An error only shows the toast. The list and title bar keep their previous
                    // state.
                    ViewInject.toast(aty,  (String) msg.obj);
                    break;
                case 1:
                    mBean = (ArrayList<AccountRecharge>) msg.obj;
                    mAdapter = new MethodAdapter(aty, mBean);
                    listView.setAdapter(mAdapter);
                    mAdapter.refresh();
                    // The title, back button and online-pay label are set only after a successful
                    // load, not in initWidget.
                    titleBar.setTitleText(getResources().getString(R.string.recharge_method));
                    titleBar.showButton(R.id.btn_left);
                    titleBar.setBtBackground(R.id.btn_left,R.mipmap.ic_back_light);
                    tvPay.setText(getResources().getString(R.string.pay_online));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onRestart() {
        super.onRestart();
        if(aty==null){
            aty=this;
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // type_id is a string, parsed to choose the screen. For example, "4" opens
                // NetBankActivity with type NET (1000), and "2" opens the same activity with LARGE
                // (1001). A value outside 1–7 does nothing, and a non-numeric value throws
                // NumberFormatException.
                switch (Integer.parseInt(mBean.get(position).getType_id())) {
                    // Unlike the other cases, no "type" extra is put here.
                    case 1:// 微信充值
                        bundle.putSerializable(METHOD_BEAN, mBean.get(position));
                        intent.putExtras(bundle);
                        intent.setClass(aty, WechatActivity.class);
                        startActivity(intent);
                        break;
                    case 2:// 大额充值
                        bundle.putSerializable(METHOD_BEAN, mBean.get(position));
                        bundle.putInt("type", LARGE);
                        intent.putExtras(bundle);
                        intent.setClass(aty, NetBankActivity.class);
                        startActivity(intent);
                        break;
                    // AlipayActivity serves both case 3 and case 5, which differ only by ALI
                    // (1002) versus ALITOBANK (1003).
                    case 3:// 支付宝充值
                        bundle.putSerializable(METHOD_BEAN, mBean.get(position));
                        bundle.putInt("type", ALI);
                        intent.putExtras(bundle);
                        intent.setClass(aty, AlipayActivity.class);
                        startActivity(intent);
                        break;
                    case 4:// 网银充值
                        bundle.putSerializable(METHOD_BEAN, mBean.get(position));
                        bundle.putInt("type", NET);
                        intent.putExtras(bundle);
                        intent.setClass(aty, NetBankActivity.class);
                        startActivity(intent);
                        break;
                    case 5://支付宝转账充值
                        bundle.putSerializable(METHOD_BEAN, mBean.get(position));
                        bundle.putInt("type", ALITOBANK);
                        intent.putExtras(bundle);
                        intent.setClass(aty, AlipayActivity.class);
                        startActivity(intent);
                        break;
                    case 6:// Q点充值
                        bundle.putSerializable(METHOD_BEAN, mBean.get(position));
                        bundle.putInt("type", QQ);
                        intent.putExtras(bundle);
                        intent.setClass(aty, WechatActivity.class);
                        startActivity(intent);
                        break;
                    // Same extras and target as case 6: type QQ (1004) opening WechatActivity.
                    case 7:
                        bundle.putSerializable(METHOD_BEAN, mBean.get(position));
                        bundle.putInt("type", QQ);
                        intent.putExtras(bundle);
                        intent.setClass(aty, WechatActivity.class);
                        startActivity(intent);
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
        // Only the title bar's back button is handled here. It closes this screen.
        switch (v.getId()){
            case R.id.btn_left:
                finish();
                break;
            default:
                break;
        }
    }
}
