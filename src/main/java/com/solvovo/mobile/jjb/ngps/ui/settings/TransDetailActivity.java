/*
 * Shows the account's transaction records as a paged list that can be filtered by order type and
 * by date range. getDataList posts the token, page, type and dates, parses the response into an
 * OrderBean carrying its TransDetail rows and OrderType choices, and passes it to dataHandler in a
 * Message. The handler replaces the rows for page 1 or appends them for later pages, switches the
 * empty view, and keeps the types for the filter popup and the page count for isNext. The filter
 * popup, the date window and pull-down all reset paging to 1 and reload, while pull-up asks for
 * the next page. The fields currentPage, order_type, start_time and end_time hold the current
 * query and are shared by all of these paths.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solvovo.mobile.jjb.LanguageSwitchManager;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.FastJsonUtils;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.view.NGHud;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.ngps.model.OrderBean;
import com.solvovo.mobile.jjb.ngps.model.OrderType;
import com.solvovo.mobile.jjb.ngps.model.TransDetail;
import com.solvovo.mobile.jjb.ngps.ui.settings.adapter.TransDetailAdapter;
import com.solvovo.mobile.jjb.ngps.widget.DaysPickWindow;
import com.solvovo.mobile.jjb.ngps.widget.FilterWindow;
import com.solvovo.mobile.jjb.ngps.widget.SingleAdapter;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.HttpConfig;
import com.solvovo.mobile.yplaf.http.NGHttp;
import com.solvovo.mobile.yplaf.http.StringCallback;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.BindView;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.activity.BaseActivity;
import com.solvovo.mobile.yplaf.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import pulltorefresh.library.ILoadingLayout;
import pulltorefresh.library.PullToRefreshBase;
import pulltorefresh.library.PullToRefreshListView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class TransDetailActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {
    @BindView(id = R.id.lv_details, click = false)
    private PullToRefreshListView listView;
    @BindView(id = R.id.titlebar, click = false)
    private TitleBar titleBar;
    @BindView(id = R.id.tv_time_sel, click = true)
    private TextView tvTime;
    @BindView(id = R.id.tv_filter, click = true)
    private TextView tvFilter;
    @BindView(id = R.id.btn_left, click = true)
    private ImageView btBack;
    @BindView(id = R.id.rl_no_data, click = false)
    private RelativeLayout noContentView;
    @BindView(id = R.id.tv_no_data)
    private ImageView tvNodata;
    @BindView(id = R.id.ll_sel_time, click = false)
    private LinearLayout llSel;
    @BindView(id = R.id.ll_details, click = false)
    private LinearLayout llMain;
    private PullToRefreshBase<ListView> refreshView;
    private OrderBean orderBean;
    private ArrayList<TransDetail> tList;
    private ArrayList<OrderType> oList;
    private OrderType oBean;
    private TransDetailAdapter adapter;
    private TransDetail tBean;
    private FilterWindow popupwindow;
    private DaysPickWindow pickWindow;
    /**
     * Context handed to the adapter, the popups, the hud and the callbacks; it is set in initData
     * and set again in onRestart if it has become null.
     */
    TransDetailActivity aty;
    private String token;
    /**
     * currentPage is the last page requested or received, starting at 1; totalPage comes from the
     * last successful response and stays 0 until then, so isNext is false before the first load.
     */
    private int currentPage = 1, totalPage;
    /**
     * All three start empty, so the first request sends an empty type and empty dates; the filter
     * popup and the date window fill them for later requests.
     */
    private String order_type = "", start_time = "", end_time = "";
    /**
     * Formats the picked dates as yyyy-MM-dd for start_time and end_time, with a fixed locale so
     * the text does not follow the device language.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @Override
    public void setRootView() {
        // Runs before setContentView, so the layout is inflated after the chosen language is
        // initialised.
        LanguageSwitchManager.instanceManager(this).initDefaultLanguage();
        setContentView(R.layout.activity_transcation_details);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so that views inflated in this activity get its
        // fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void initData() {
        super.initData();
        aty = this;
        tList = new ArrayList<>();
        oList = new ArrayList<>();
        adapter = new TransDetailAdapter(aty, tList);
        // initWidget's first request reads this token, so it has to be set before initWidget runs.
        token = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token");
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The first page is requested before the adapter is attached; its result reaches the list
        // later, through dataHandler.
        getDataList(token, currentPage, order_type, start_time, end_time);
        titleBar.setTitleText(getResources().getString(R.string.transaction_record));
        titleBar.showButton(R.id.btn_left);
        tvFilter.setText(getResources().getString(R.string.kind));
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        // BOTH enables pull-down, which reloads page 1, and pull-up, which loads the next page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh list puts a header row at position 0, so adapter row i sits
                // at position i + 1; tapping the first record gives position 1 and tList index 0.
                String _id = tList.get(position - 1).getId();
                Intent intent = new Intent();
                intent.putExtra("id", _id);
                intent.setClass(aty, ExchangeDetailActivity.class);
                startActivity(intent);
            }
        });
        tvTime.setText(getResources().getString(R.string.select_date_txt));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (aty == null) {
            aty = this;
        }
    }

    /**
     * The parameters shadow the fields of the same names; the page passed in is echoed back in
     * msg.arg2, so the handler adopts the page that the response belongs to.
     */
    private void getDataList(String token, int currentPage, String order_type, String start, String end) {
        String url = SystemConfig.getApiUrl(ApiUrl.ORDER_LIST_POST);
        HttpConfig config = new HttpConfig();
        NGHttp np = new NGHttp(config);
        StringParams params = new StringParams();
        params.put("token", token);
        params.put("page", String.valueOf(currentPage));
        params.put("order_type", order_type);
        params.put("start_time", start);
        params.put("end_time", end);
        NGHud.showLoadingMessage(aty, getResources().getString(R.string.load_txt), true);
        np.urlPost(url, params, new StringCallback() {
            @Override
            public void onSuccess(String json) {
                NGHud.dismiss();
                try {
                    JSONObject jobj = JSON.parseObject(json);
                    JSONObject obj = jobj.getJSONObject("data");
                    // Unboxing a missing status throws, and the catch below swallows it, so no
                    // message is sent and the list keeps its current rows.
                    int status = jobj.getInteger("status");
                    String message = jobj.getString("message");
                    String token = jobj.getString("token");
                    // The token returned in every response replaces the stored one before the
                    // status is checked.
                    SystemConfig.setToken(aty, token);
                    if (status == 1) {
                        Message msg;
                        if (!StringUtils.isEmpty(obj.toString())) {
                            //转换OrderBean
                            Object object = FastJsonUtils.getSingleBean(obj.toString(), OrderBean.class);
                            OrderBean mBean = (OrderBean) object;
                            //解析TransDetail数组
                            String list = obj.getString("list");
                            JSONArray lArr = JSON.parseArray(list);
                            ArrayList<TransDetail> tList = new ArrayList<>();
                            // Both branches set a list, so the handler's getList() returns an
                            // empty list rather than null when the array is absent.
                            if (lArr != null && !StringUtils.isEmpty(lArr.toString())) {
                                for (int i = 0; i < lArr.size(); i++) {
                                    JSONObject dobj = lArr.getJSONObject(i);
                                    Object object1 = FastJsonUtils.getSingleBean(dobj.toString(), TransDetail.class);
                                    tList.add((TransDetail) object1);
                                }
                                mBean.setList(tList);
                            } else {
                                mBean.setList(tList);
                            }
                            //解析OrderType数组
                            String orderTypes = obj.getString("orderTypes");
                            JSONArray oArr = JSON.parseArray(orderTypes);
                            ArrayList<OrderType> oList = new ArrayList<>();
                            // An empty type list reaches oList in the handler, and with it the
                            // filter button does not open its popup.
                            if (oArr != null && !StringUtils.isEmpty(oArr.toString())) {
                                for (int i = 0; i < oArr.size(); i++) {
                                    JSONObject tobj = oArr.getJSONObject(i);
                                    Object object2 = FastJsonUtils.getSingleBean(tobj.toString(), OrderType.class);
                                    OrderType type = (OrderType) object2;
                                    oList.add(type);
                                }
                                mBean.setOrderTypes(oList);
                            } else {
                                mBean.setOrderTypes(oList);
                            }
                            msg = Message.obtain();
                            msg.what = status;
                            msg.obj = mBean;
                            msg.arg1 = obj.getInteger("pageCount");
                            // The requested page travels with the result, so currentPage follows
                            // the response and not any later change to the field.
                            msg.arg2 = currentPage;
                            dataHandler.sendMessage(msg);
                        } else {
                            // A status of 1 with empty data sends no bean, and the handler then
                            // clears the rows.
                            msg = Message.obtain();
                            msg.what = status;
                            dataHandler.sendMessage(msg);
                        }
                    } else {
                        // A status other than 1 is passed to the handler, whose default branch
                        // empties the loaded rows.
                        Message msg = Message.obtain();
                        msg.what = status;
                        dataHandler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                NGHud.dismiss();
                // A failed page is asked for again by the next load-more.
                TransDetailActivity.this.currentPage = currentPage > 1 ? currentPage - 1 : 1;
                super.onFailure(t, errorNo, strMsg);
            }
        });
    }

    /**
     * Created with no Looper argument during construction of the activity, so it uses the main
     * thread's looper, and the list and views are changed on the UI thread.
     */
    private Handler dataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    currentPage = msg.arg2;
                    if (msg.obj == null) {
                        tList.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        orderBean = (OrderBean) msg.obj;
                        // Page 1 replaces the rows and later pages append to them: 10 rows from
                        // page 1 and then 10 from page 2 give 20.
                        if (currentPage == 1) {
                            tList.clear();
                            tList.addAll(orderBean.getList());
                        } else {
                            tList.addAll(orderBean.getList());
                        }
                        // The empty view depends on the merged list, so a page 2 with no rows
                        // still shows the earlier rows.
                        if (tList.size() == 0) {
                            noContentView.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        } else {
                            noContentView.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        }
                        adapter.refresh();
                        oList = orderBean.getOrderTypes();
                        // oList feeds the filter popup and totalPage feeds isNext; both are
                        // replaced by every successful response.
                        totalPage = orderBean.getPageCount();
                    }
                    break;
                default:
                    // Any status other than 1 clears the rows, without switching to the empty
                    // view.
                    tList.clear();
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Dims the activity window to 70% opacity while the filter popup is open and restores full
     * opacity when the popup is dismissed.
     */
    private void OutShadow(FilterWindow pop) {
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_left:
                this.finish();
                break;
            case R.id.tv_filter:
                // The filter opens only after a response has supplied order types.
                if (oList != null && oList.size() > 0) {
                    popupwindow = new FilterWindow(aty);
                    popupwindow.addItem(oList, new SingleAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            order_type = "";
                            // A new type restarts paging at 1, so its rows replace the old ones;
                            // the chosen dates are kept.
                            currentPage = 1;
                            order_type = oList.get(position).getId();
                            getDataList(token, currentPage, order_type, start_time, end_time);
                            popupwindow.dismiss();
                        }

                        @Override
                        public void onLongClick(int position) {

                        }
                    });
                    popupwindow.showPopupwindow(llMain);
                    OutShadow(popupwindow);
                }
                break;
            case R.id.tv_time_sel:
                pickWindow = new DaysPickWindow(aty);
                pickWindow.setStatus(0, Calendar.getInstance(), Calendar.getInstance(), Calendar.getInstance());
                pickWindow.showPopupwindow(llMain);
                pickWindow.setCommit(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A start later than the end is rejected with a toast; equal times, such
                        // as the same day picked twice, are accepted.
                        if (pickWindow.getFromCl().getTimeInMillis() > pickWindow.getToCl().getTimeInMillis()) {
                            ViewInject.toast(aty, getResources().getString(R.string.reselect_time_txt));
                        } else {
                            start_time = sdf.format(pickWindow.getFromCl().getTime());
                            end_time = sdf.format(pickWindow.getToCl().getTime());
                            // A new range restarts paging at 1, as a new type does, so the rows
                            // are replaced rather than a later page appended to the old ones.
                            currentPage = 1;
                            // Only this request passes the stored type through
                            // StringUtils.formatSplite with ","; the other requests send
                            // order_type unchanged.
                            getDataList(token, currentPage, StringUtils.formatSplite(order_type, ","), start_time, end_time);
                            pickWindow.dismiss();
                            // The label shows the window's own text when isSelect() is true, and
                            // otherwise shows the two formatted dates joined by the to_txt string.
                            if (pickWindow.isSelect()) {
                                tvTime.setText(pickWindow.getText());
                            } else {
                                tvTime.setText(start_time + getResources().getString(R.string.to_txt) + end_time);
                            }
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.refreshView = refreshView;
        ILoadingLayout startLabels = refreshView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel(getResources().getString(R.string.pulldown));
        startLabels.setRefreshingLabel(getResources().getString(R.string.loading));
        startLabels.setReleaseLabel(getResources().getString(R.string.pull_refresh));
        ILoadingLayout endLabels = refreshView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel(getResources().getString(R.string.pullup));
        endLabels.setRefreshingLabel(getResources().getString(R.string.loading));
        endLabels.setReleaseLabel(getResources().getString(R.string.pull_refresh));
        // Pull-down always restarts at page 1 and keeps the current type and dates.
        currentPage = 1;
        getDataList(token, currentPage, order_type, start_time, end_time);
        // The pull indicator is closed as soon as the request is sent; the loading hud shows
        // progress until the response arrives.
        refreshView.onRefreshComplete();
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.refreshView = refreshView;
        refreshView.getLoadingLayoutProxy(false, true).setPullLabel(getResources().getString(R.string.pullup));// 刚下拉时，显示的提示
        refreshView.getLoadingLayoutProxy(false, true).setReleaseLabel(getResources().getString(R.string.pull_refresh));// 下来达到一定距离时，显示的提示
        refreshView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getResources().getString(R.string.loading));// 刷新时
        refreshView.getLoadingLayoutProxy(true, false).setPullLabel(getResources().getString(R.string.pulldown));// 刚下拉时，显示的提示
        refreshView.getLoadingLayoutProxy(true, false).setReleaseLabel(getResources().getString(R.string.pull_refresh));// 下来达到一定距离时，显示的提示
        refreshView.getLoadingLayoutProxy(true, false).setRefreshingLabel(getResources().getString(R.string.loading));// 刷新时
        // With totalPage 3, a currentPage of 2 requests page 3, while a currentPage of 3 shows the
        // no_data toast.
        if (isNext()) {
            // The page is advanced before the request is sent; onFailure steps it back if the
            // request fails.
            currentPage++;
            getDataList(token, currentPage, order_type, start_time, end_time);
        } else {
            ViewInject.toast(getString(R.string.no_data));
        }
        refreshView.onRefreshComplete();
    }

    /**
     * True only while the server's page count is above the current page, so it stays false until a
     * response has set totalPage.
     */
    private boolean isNext() {
        return totalPage > currentPage;
    }
}
