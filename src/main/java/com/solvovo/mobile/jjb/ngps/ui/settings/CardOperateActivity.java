/*
 * Shows the user's bound bank cards and lets them add a card or pick one as the default.
 * getBanklist posts the token, turns the JSON reply into a BankCount with its Bank list, and hands
 * it to listHandler on the main thread. listHandler rebuilds the adapter and sets the add-card row
 * and manage button from the card limit, card count and lock flag. The manage button flips between
 * view and edit mode through saveOrEdit. In edit mode the adapter's check icons record bank_id,
 * and saving with the default box ticked calls setDefaultCard, whose reply reaches optionHandler
 * to leave edit mode and reload.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.FastJsonUtils;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.common.view.NGHud;
import com.solvovo.mobile.jjb.ngps.model.Bank;
import com.solvovo.mobile.jjb.ngps.model.BankCount;
import com.solvovo.mobile.jjb.service.impl.ServiceCallback;
import com.solvovo.mobile.jjb.service.impl.UserService;
import com.solvovo.mobile.yplaf.SystemTool;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.HttpConfig;
import com.solvovo.mobile.yplaf.http.NGHttp;
import com.solvovo.mobile.yplaf.http.StringCallback;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.BindView;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.activity.BaseActivity;
import com.solvovo.mobile.yplaf.util.Logger;
import com.solvovo.mobile.yplaf.util.StringUtils;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * 类描述 银行卡 操作卡
 */
public class CardOperateActivity extends BaseActivity {


    @BindView(id = R.id.rv_card_list)
    private RecyclerView rvList;
    private CardAdapter adapter;
    @BindView(click = true, id = R.id.ll_add_card)
    private LinearLayout llAdd;

    @BindView(id = R.id.ll_operate)
    private LinearLayout llOp;
    @BindView(id = R.id.tv_remove_card)
    private TextView tvRemove;
    private Drawable drawableLeft;

    /**
     * Set only by the default checkbox listener that saveOrEdit attaches; it decides whether the
     * second tap on the manage button posts setDefaultCard or just leaves edit mode.
     */
    private boolean isDefault = false;
    /**
     * True while the list is in edit mode; saveOrEdit sets it, hideEdit clears it, and its current
     * value is passed into each new CardAdapter.
     */
    private boolean isEdit = false;

    @BindView(click = true, id = R.id.tv_save)
    private TextView tvSave;
    @BindView(id = R.id.tv_Check)
    private TextView tvCheck;
    @BindView(click = true, id = R.id.cb_default)
    private CheckBox cbDefult;
    @BindView(click = true, id = R.id.btn_back_card)
    private ImageView btBack;               //返回键
    private BankCount mBean;
    private ArrayList<Bank> bankList;
    /**
     * Read once in initData and sent as the auth parameter by both getBanklist and setDefaultCard.
     */
    private String token;
    private boolean isFlag = true;
    @BindView(id = R.id.tv_add_card)
    private TextView tvAdd;
    private SpannableString mSpan;
    @BindView(id = R.id.tv_card_title)
    private TextView tvTitle;
    /**
     * Card limit and current count from the last list reply; showAddCard compares them again when
     * edit mode ends.
     */
    private int limit;
    private int count;
    /**
     * Id of the card last tapped in edit mode, set by CardAdapter's check icon and sent by
     * setDefaultCard; it stays null until a card is tapped.
     */
    private String bank_id;

    CardOperateActivity aty = this;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_card_list);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its configured fonts to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void initData() {
        super.initData();
        bankList = new ArrayList<>();
        token = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token");
        drawableLeft = getResources().getDrawable(R.mipmap.ic_add_left);//在xml里面配置好的图片文件

        /// 这一步必须要做,否则不会显示.
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // Starts the first load; the manage button and add-card row stay unclickable until
        // listHandler enables them from the reply.
        getBanklist();
        tvTitle.setText(getResources().getString(R.string.choice_bank_card));
        tvSave.setText(getResources().getString(R.string.mange));
        tvSave.setClickable(false);
        llAdd.setClickable(false);
    }

    /**
     * Receives setDefaultCard's outcome. Only what 1 is acted on, by leaving edit mode and
     * fetching the list again so the new default badge shows; any other status leaves edit mode
     * on.
     */
    private Handler optionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    hideEdit();
                    getBanklist();
                    break;
            }
        }
    };

    /**
     * Runs on the main thread with getBanklist's results. what 1 carries a BankCount: it replaces
     * bankList, limit and count, and builds a fresh adapter with the current isEdit. what 0
     * carries a text message that is toasted.
     */
    private Handler listHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mBean = (BankCount) msg.obj;
                    bankList = mBean.getBanks();
                    limit = mBean.getBankLimit();
                    count = mBean.getCount();
                    showAddCard(limit, count);

                    // A new adapter is made on every reload, so any selection state held by the
                    // old adapter is dropped.
                    adapter = new CardAdapter(aty, bankList, isEdit);
                    rvList.setLayoutManager(new LinearLayoutManager(aty));
                    rvList.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                    tvSave.setClickable(true);

                    String status = mBean.getBank_lock();
                    // A null or empty lock flag becomes an empty string so the equals check below
                    // never runs on null.
                    status = (StringUtils.isEmpty(status) ? "" : mBean.getBank_lock());

                    // Lock flag "1" turns the add-card row into a plain tip with a lock icon and
                    // no left drawable, and makes both it and the manage button unclickable; any
                    // other value restores the dashed add-card style.
                    if (status.equals("1")) {
                        ImageSpan iSpan = new ImageSpan(aty, R.mipmap.ic_card_lock);
                        mSpan = new SpannableString(getString(R.string.card_lock_tip));
                        mSpan.setSpan(iSpan, 0, 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        llAdd.setBackgroundResource(R.drawable.simple_tip_bg);
                        tvAdd.setTextSize(14);
                        tvAdd.setTextColor(getResources().getColor(R.color.txt_black));
                        tvAdd.setHighlightColor(Color.TRANSPARENT);
                        tvAdd.setText(mSpan);
                        tvAdd.setCompoundDrawables(null, null, null, null);

                        llAdd.setClickable(false);
                        tvSave.setClickable(false);
                    } else {
                        llAdd.setClickable(true);
                        tvSave.setClickable(true);

                        llAdd.setBackgroundResource(R.drawable.add_dash_shape);
                        tvAdd.setText(getResources().getString(R.string.add_card));
                        tvAdd.setTextColor(getResources().getColor(R.color.version_bg));
                        tvAdd.setTextSize(16);
                        tvAdd.setCompoundDrawables(drawableLeft, null, null, null);
                    }
                    break;
                case 0:
                    String msgStr = (String) msg.obj;
                    ViewInject.toast(msgStr);
                    break;
            }
        }
    };

    private void getBanklist() {
        String url = SystemConfig.getApiUrl(ApiUrl.USER_BANK_LIST_POST);

        // Without a network only a toast is shown; no request is sent and the loading hud is not
        // opened.
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(aty, ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
        } else {
            UserService userService = new UserService();
            NGHud.showLoadingMessage(aty, ApplicationHelper.getInstance().getResources().getString(R.string.load_txt), true);
            Logger.i("getCacheBean url", "----->" + aty);
            userService.postSingleBean(url, token, new ServiceCallback() {
                @Override
                public void onSuccessJson(String json) {
                    super.onSuccessJson(json);
                    NGHud.dismiss();
                    try {
                        JSONObject jobj = JSON.parseObject(json);
                        JSONObject obj = jobj.getJSONObject("data");

                        int status = jobj.getInteger("status");
                        String message = jobj.getString("message");
                        // This local shadows the field, so the refreshed token is saved through
                        // SystemConfig while the field keeps the value read in initData.
                        String token = jobj.getString("token");
                        SystemConfig.setToken(aty,token);

                        if(status ==1){
                            // Status 1 with empty data sends no message, so the screen keeps its
                            // previous state.
                            if (!StringUtils.isEmpty(obj.toString())) {
                                Object bean = FastJsonUtils.getSingleBean(obj.toString(), BankCount.class);

                                BankCount wBean = (BankCount) bean;
                                // The banks array is parsed separately into Bank objects and set
                                // on the bean; a missing array yields an empty list rather than
                                // null.
                                String banks = obj.getString("banks");
                                JSONArray bArr = JSON.parseArray(banks);

                                ArrayList<Bank> bList = new ArrayList<>();
                                if (bArr != null && !StringUtils.isEmpty(bArr.toString())) {
                                    for (int i = 0; i < bArr.size(); i++) {
                                        JSONObject bobj = bArr.getJSONObject(i);

                                        Object bank = FastJsonUtils.getSingleBean(bobj.toString(), Bank.class);
                                        bList.add((Bank) bank);
                                    }
                                    wBean.setBanks(bList);
                                } else {
                                    wBean.setBanks(bList);
                                }
                                Message msg = Message.obtain();
                                // Here what is always 1, which is listHandler's success case.
                                msg.what = status;
                                msg.obj = wBean;
                                listHandler.sendMessage(msg);
                            }
                        }else {
                            android.os.Message msg = android.os.Message.obtain();
                            // Non-1 statuses are forwarded with the server message; listHandler only
                            // acts on 0 and 1.
                            msg.what = status;
                            msg.obj = message;
                            listHandler.sendMessage(msg);
                        }


                    } catch (Exception e) {
                        // A parse failure is only logged; the hud is closed and nothing reaches
                        // listHandler.
                        e.printStackTrace();
                        NGHud.dismiss();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    super.onFailure(msg);
                    NGHud.dismiss();
                    // Transport failures reuse listHandler's what 0 path, so the failure text is
                    // toasted.
                    android.os.Message msg0 = android.os.Message.obtain();
                    msg0.what = 0;
                    msg0.obj = msg;
                    listHandler.sendMessage(msg0);
                }
            });
        }
    }


    /**
     * 方法名： showAddCard
     * 描述：  隐藏添加银行卡
     * 参数： @param limit
     * 参数： @param count
     */
    private void showAddCard(int limit, int count) {
        // Hides the row once the count reaches the limit: with limit 3, count 3 hides it and count
        // 2 shows it.
        if (count >= limit) {
            llAdd.setVisibility(View.GONE);
        } else {
            llAdd.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 方法名： hideEdit
     * 描述：  取消编辑
     * 参数：
     * 返回类型：
     */
    private void hideEdit() {
        // Needs adapter to exist; it is created in listHandler, and the paths that lead here run
        // only after a list has loaded.
        isEdit = false;
        tvRemove.setVisibility(View.GONE);
        llOp.setVisibility(View.GONE);
        tvTitle.setText(getResources().getString(R.string.choice_bank_card));
        tvSave.setText(getResources().getString(R.string.mange));
        adapter.setEdit(isEdit);
        adapter.notifyDataSetChanged();

        // Brings back the add-card row that saveOrEdit hid when edit mode began, unless the limit
        // is reached.
        showAddCard(limit, count);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            //返回键
            case R.id.btn_back_card:
                finish();
                break;
            case R.id.ll_add_card:
                Intent intent = new Intent();
                // With no cards yet the user goes straight to entering a card; otherwise
                // VerificationCardActivity opens first.
                if (bankList.size() == 0) {
                    intent.setClass(aty, InsertBankCardActivity.class);
                } else {
                    intent.setClass(aty, VerificationCardActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.tv_save:
                // Managing needs at least one card; with an empty list a toast is shown and edit
                // mode is not entered.
                if (bankList.size() == 0) {
                    ViewInject.toast(aty, getResources().getString(R.string.bind_card_txt1));
                    return;
                }

                saveOrEdit();
                break;
        }
    }


    //==========================================回调
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (aty == null) aty = this;
        // Reloading here makes cards added on the screens opened from the add-card row appear when
        // the user comes back.
        getBanklist();
    }


    /**
     * 方法名： saveOrEdit
     * 描述：  进行修改或者保存操作
     * 参数：
     * 返回类型：
     */
    private void saveOrEdit() {
        // The first tap enters edit mode; the second either posts the chosen default card, when
        // the box is ticked, or just returns to view mode.
        if (!isEdit) {
            tvSave.setText(getResources().getString(R.string.person_save));
            llOp.setVisibility(View.VISIBLE);
            cbDefult.setChecked(false);
            // The listener mirrors the box into isDefault and darkens or greys the label text to
            // match.
            cbDefult.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        isDefault = true;
                        tvCheck.setTextColor(getResources().getColor(R.color.txt_black));
                    } else {
                        isDefault = false;
                        tvCheck.setTextColor(getResources().getColor(R.color.hint_font_color));
                    }
                }
            });

            // The add-card row stays hidden for the whole edit session; hideEdit brings it back.
            llAdd.setVisibility(View.GONE);
            isEdit = true;
            adapter.setEdit(true);
            adapter.notifyDataSetChanged();
        } else {
            if (isDefault) {
                setDefaultCard();
            } else {
                hideEdit();
            }
        }
    }

    /**
     * 方法名： setDefaultCard
     * 描述：  设置默认卡
     * 参数：
     * 返回类型：
     */
    private void setDefaultCard() {
        // Posts the token and bank_id, so the card sent is whichever one was last tapped in edit
        // mode.
        String url = SystemConfig.getApiUrl(ApiUrl.SET_DEFAULT_CARD_POST);
        HttpConfig config = new HttpConfig();
        NGHttp np = new NGHttp(config);
        StringParams params = new StringParams();
        params.put("token", token);
        params.put("bank_id",bank_id);

        NGHud.showLoadingMessage(aty,"",true);

        np.urlPost(url, params, new StringCallback() {
            @Override
            public void onSuccess(String json) {
                NGHud.dismiss();
                try {
                    JSONObject jobj = JSON.parseObject(json);
                    int status = jobj.getInteger("status");
                    String message = jobj.getString("message");
                    String token = jobj.getString("token");
                    SystemConfig.setToken(aty, token);
                    android.os.Message msg = android.os.Message.obtain();
                    // Both branches send the status unchanged; optionHandler alone decides which
                    // status triggers a reload.
                    if (status == 1) {
                        msg.what = status;
                        optionHandler.sendMessage(msg);
                    } else {
                        msg.what = status;
                        optionHandler.sendMessage(msg);
                    }
                    // The server's message is toasted whenever it is non-empty, on success and on
                    // failure alike.
                    if (!StringUtils.isEmpty(message)) {
                        ViewInject.toast(aty, message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                NGHud.dismiss();
                // On a transport failure edit mode stays on, so the user can tap save again.
                ViewInject.toast(aty, getResources().getString(R.string.check_network_txt1));
            }
        });
    }

    /**
     * Holds the looked-up views of one item_bank_card row so binding does not search the layout
     * again.
     */
    class CardViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llCard;
        private ImageView cbCheck;
        private ImageView ivLogo;
        private TextView tvName;
        private TextView tvTime;
        private TextView tvNum;
        private ImageView tvDefault;

        CardViewHolder(View itemView) {
            super(itemView);
            llCard = (LinearLayout) itemView.findViewById(R.id.ll_card_bg);
            cbCheck = (ImageView) itemView.findViewById(R.id.cb_card_check);
            ivLogo = (ImageView) itemView.findViewById(R.id.iv_bank_logo);
            tvName = (TextView) itemView.findViewById(R.id.tv_bank_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_bank_time);
            tvNum = (TextView) itemView.findViewById(R.id.tv_card_num);
            tvDefault = (ImageView) itemView.findViewById(R.id.iv_default_card);
        }
    }

    /**
     * Binds Bank rows and holds the same list object as bankList, so the selection flags it sets
     * live on the activity's Bank objects. Its isEdit flag controls whether check icons appear,
     * and selectBean is set to any bound row whose flag is selected.
     */
    class CardAdapter extends RecyclerView.Adapter<CardViewHolder> {

        private ArrayList<Bank> data;
        private Context context;

        private boolean isEdit;
        private Bank selectBean;
        private ArrayList<GradientDrawable> bgList;

        CardAdapter(Context context, ArrayList<Bank> data, boolean isEdit) {
            this.isEdit = isEdit;
            this.context = context;
            this.data = data;
        }

        public boolean isEdit() {
            return isEdit;
        }

        void setEdit(boolean edit) {
            isEdit = edit;
        }

        public Bank getSelectBean() {
            return selectBean;
        }

        void setSelectBean(Bank selectBean) {
            this.selectBean = selectBean;
        }

        @Override
        public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflated with no parent, so the layout params declared on the item's root in XML are
            // not applied.
            View view = LayoutInflater.from(context).inflate(R.layout.item_bank_card, null);
            return new CardViewHolder(view);
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onBindViewHolder(final CardViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            ImageLoader.getInstance().displayImage(data.get(position).getLogo(), holder.ivLogo, ApplicationHelper.getInstance().miniOptions);
            holder.tvName.setText(data.get(position).getBank_name());
            holder.tvTime.setText(Utils.dateFormat(data.get(position).getUpdate_time()));

            String str = data.get(position).getShow_acount();

            // A setdefault value of "1" shows the default badge; equals is called on the value, so
            // it must be non-null.
            if(data.get(position).getSetdefault().equals("1")){
                holder.tvDefault.setVisibility(View.VISIBLE);
            }else{
                holder.tvDefault.setVisibility(View.GONE);
            }

            // A 13-character number is split 3-3-3-rest, so "1234567890123" shows as "123 456 789
            // 0123"; any other length is split 4-4-4-rest, so "1234567812345678" shows as "1234
            // 5678 1234 5678", which needs at least 12 characters.
            if (str.length() == 13) {
                String s1 = str.substring(0, 3);
                String s2 = str.substring(3, 6);
                String s3 = str.substring(6, 9);
                String s4 = str.substring(9, str.length());
                str = s1 + " " + s2 + " " + s3 + " " + s4;
                holder.tvNum.setText(str);
            } else {
                String s1 = str.substring(0, 4);
                String s2 = str.substring(4, 8);
                String s3 = str.substring(8, 12);
                String s4 = str.substring(12, str.length());
                str = s1 + " " + s2 + " " + s3 + " " + s4;
                holder.tvNum.setText(str);
            }

            //背景颜色
            int[] colors = new int[2];
            String[] color = data.get(position).getBank_color();

            // An empty first colour falls back to a fixed pair; otherwise both entries are parsed,
            // so a non-empty first entry needs a valid second one.
            if(!StringUtils.isEmpty(color[0])){
                colors[0] = Color.parseColor(color[0]);
                colors[1] = Color.parseColor(color[1]);
            }else{
                colors[0] = Color.parseColor("#FB3041");
                colors[1] = Color.parseColor("#E40009");
            }

            // A fresh rounded left-to-right gradient is built on each bind, so every card keeps
            // its own colours.
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(Utils.dp2px(8));
            bg.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            bg.setShape(GradientDrawable.RECTANGLE);
            bg.setColors(colors);
            holder.llCard.setBackground(bg);

            if (isEdit) {
                holder.cbCheck.setVisibility(View.VISIBLE);

                // Drawing a selected row also records it as selectBean, so after a redraw
                // selectBean follows the flags.
                if (data.get(position).isSelected()) {
                    holder.cbCheck.setImageResource(R.mipmap.bnt_checked);
                    setSelectBean(data.get(position));

                } else {
                    holder.cbCheck.setImageResource(R.mipmap.bnt_not_checked);
                }

                holder.cbCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the flag on every bank, then only the tapped bank is flagged and
                        // the list redraws, so the icons follow the flags. Each pass also ticks
                        // the default box, which sets isDefault through the listener from
                        // saveOrEdit.
                        for (Bank bean : data) {
                            bean.setSelected(false);
                            if (bean.isSelected()) {
                                holder.cbCheck.setImageResource(R.mipmap.bnt_checked);
                                setSelectBean(data.get(position));
                                cbDefult.setChecked(true);
                            } else {
                                holder.cbCheck.setImageResource(R.mipmap.bnt_not_checked);
                                cbDefult.setChecked(true);
                            }
                        }

                        // Records the tapped card's id for setDefaultCard to send.
                        bank_id = data.get(position).getId();

                        data.get(position).setSelected(true);

                        notifyDataSetChanged();
                    }
                });
            } else {
                holder.cbCheck.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // Guards a null list so an adapter without data shows no rows.
            return data != null ? data.size() : 0;
        }
    }

}
