/*
 * Drives a full-screen bottom popup over the shared bet cart in ApplicationHelper.orderMap, with a
 * custom numeric keypad for one stake that is applied to every cart entry. The constructor
 * inflates the layout, derives the stake range that all entries accept, wires the listeners and
 * the adapter, computes the totals, fetches fresh odds and starts a timer that refetches them.
 * Typing flows through one TextWatcher into cartSetMoney and onCalculationMoney; the watcher is
 * kept in the EditText's tag so that programmatic edits can detach it. Odds replies arrive on
 * oddsHandler, which flags changed entries and switches the confirm button into an accept-changes
 * mode; otherwise the confirm button opens LoginActivity. showPopupwindow must run before dismiss
 * or setOnDismissListener, and shutDown stops the timer.
 */
package com.solvovo.mobile.jjb.ngps.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.NoDoubleClickListener;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.eventbus.BetCheckEvent;
import com.solvovo.mobile.jjb.eventbus.DeleteOrder;
import com.solvovo.mobile.jjb.eventbus.OrderClear;
import com.solvovo.mobile.jjb.nges.model.OddsBean;
import com.solvovo.mobile.jjb.nges.model.handicap.MoneyRange;
import com.solvovo.mobile.jjb.nges.model.handicap.TeamPointsBean;
import com.solvovo.mobile.jjb.ngps.adapter.NoLoginMenuAdapter;
import com.solvovo.mobile.jjb.ngps.adapter.listner.CalculationMoneyLitener;
import com.solvovo.mobile.jjb.ngps.adapter.listner.ClearShortInputLitener;
import com.solvovo.mobile.jjb.ngps.model.BetCart;
import com.solvovo.mobile.jjb.ngps.model.BetItemBean;
import com.solvovo.mobile.jjb.ngps.ui.account.LoginActivity;
import com.solvovo.mobile.jjb.ngps.utils.DensityUtils;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class BetCarWindowNoLogin implements View.OnClickListener, CalculationMoneyLitener, ClearShortInputLitener {
    /**
     * Static, so it is shared by all instances. It is set true whenever the stake or currency is
     * edited or the keypad is opened, and false when a tap on the field closes the keypad.
     */
    public static boolean isOpen;
    /**
     * Static currency selector shared by all instances. 1 means RMB, with the ¥ icon and
     * money_min/money_max; 2 means virtual coin, with the B icon and virtual_min/virtual_max.
     * cartSetMoney writes it into every cart entry.
     */
    public static int MoneyType = 1;
    public EditText editText;
    public TextView inpuCount;
    public ImageButton textDel;
    public TextView textConfirm;
    public TextView betTotal;
    public TextView proTotal;
    public TextView menuNum;
    /**
     * Keypad keys handled in onClick. numMax and numMin also show the selected currency's allowed
     * range as their labels.
     */
    public TextView num1, num2, num3, num4, num5, num6, num7, num8, num9, num0, numMax, numMin;
    public TextView moneyTypeIcon;
    public RadioGroup rgGroup;
    /**
     * Container of the custom keypad. Its visibility is what the field's touch and focus listeners
     * toggle.
     */
    public LinearLayout inputLinearLayout;
    public LinearLayout menuTop;
    public LinearLayout menuConfirm;

    NoLoginMenuAdapter oderAdapter;
    public RadioButton rbRmb;
    public RadioButton rbVb;
    private View shadow;
    public TextView tvCommitTxt;
    /**
     * Set in beforeTextChanged to the numeric value the field held just before each edit, or 0
     * when it was empty.
     */
    public int crrentInputNum;//当前输入框的值
    /**
     * Reset to false each time afterTextChanged applies a typed stake to the cart.
     */
    public boolean isClear = false;
    /**
     * Number formatter limited to at most two fraction digits.
     */
    private NumberFormat nf;

    //购物车定时获取赔率
    private ScheduledExecutorService scheduleCart;

    /**
     * Keys of cart entries whose odds-change flag is above zero. The list is rebuilt after each
     * swipe deletion to decide whether the accept-changes mode stays on.
     */
    private List<String> cartChangeSize = new ArrayList<>();

    private View view;
    private WindowManager wm;
    private PopupWindow popupWindow;
    private int height;
    private Context context;

    /**
     * Created without an explicit Looper, so it binds to the Looper of the constructing thread.
     * The timer thread only posts empty messages here, and the odds refresh itself runs on that
     * Looper's thread. shutDown sets this field to null.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //刷新购物车
            RefreshCartOdds();

        }
    };

    private TextView tvDel;
    private ImageView ivDown, ivDelete;
    private SwipeMenuRecyclerView menuItem;
    /**
     * These four hold the intersection of all cart entries' stake ranges, built by initMoneyView;
     * 0 means not yet set.
     */
    private int money_min;
    private int money_max;
    private int virtual_max;
    private int virtual_min;

    /**
     * The call order matters. initMoneyView must fill the ranges before initLister and inpuMumShow
     * write the max/min labels. initLister must store the TextWatcher in the tag before anything
     * detaches it. init must create the adapter before any cartSetMoney call runs. BetCheckEvent
     * is posted first, before any view exists.
     */
    public BetCarWindowNoLogin(Context context) {
        this.context = context;
        //弹起时发送投注检查事件
        EventBus.getDefault().post(new BetCheckEvent());
        this.view = LayoutInflater.from(context).inflate(R.layout.bottom_menu_layout, null);
        shadow = view.findViewById(R.id.view_shadow);
        inputLinearLayout = (LinearLayout) view.findViewById(R.id.input_ll);
        editText = (EditText) view.findViewById(R.id.et_text);
        inpuCount = (TextView) view.findViewById(R.id.tv_input_count);
        rgGroup = (RadioGroup) view.findViewById(R.id.rg_roup);
        moneyTypeIcon = (TextView) view.findViewById(R.id.tv_type);
        nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        // This check happens before the change listener is attached. Even later, the listener
        // ignores programmatic checks because no button is pressed, so this line only sets the
        // initial RMB selection.
        rgGroup.check(R.id.rb_rmb);
        rbRmb = (RadioButton) view.findViewById(R.id.rb_rmb);
        rbVb = (RadioButton) view.findViewById(R.id.rb_xn);
        num1 = (TextView) view.findViewById(R.id.tv_1);
        num2 = (TextView) view.findViewById(R.id.tv_2);
        num3 = (TextView) view.findViewById(R.id.tv_3);
        num4 = (TextView) view.findViewById(R.id.tv_4);
        num5 = (TextView) view.findViewById(R.id.tv_5);
        num6 = (TextView) view.findViewById(R.id.tv_6);
        num7 = (TextView) view.findViewById(R.id.tv_7);
        num8 = (TextView) view.findViewById(R.id.tv_8);
        num9 = (TextView) view.findViewById(R.id.tv_9);
        num0 = (TextView) view.findViewById(R.id.tv_0);
        numMax = (TextView) view.findViewById(R.id.max_input);
        numMin = (TextView) view.findViewById(R.id.min_input);
        textDel = (ImageButton) view.findViewById(R.id.ib_del);
        textConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        ivDown = (ImageView) view.findViewById(R.id.iv_menu_down);
        menuItem = (SwipeMenuRecyclerView) view.findViewById(R.id.rv);
        betTotal = (TextView) view.findViewById(R.id.total_bet);
        proTotal = (TextView) view.findViewById(R.id.total_profit);
        menuNum = (TextView) view.findViewById(R.id.tv_menu_num);
        menuTop = (LinearLayout) view.findViewById(R.id.ll_menu_top);
        menuConfirm = (LinearLayout) view.findViewById(R.id.ll_confirm);
        tvDel = (TextView) view.findViewById(R.id.tv_del);
        ivDelete = (ImageView) view.findViewById(R.id.iv_menu_del);
        tvCommitTxt = (TextView) view.findViewById(R.id.tv_commit);
        // Enables swipe-to-delete: each row gets a right-hand delete item, and
        // mMenuItemClickListener handles taps on it.
        menuItem.setSwipeMenuCreator(mSwipeMenuCreator);
        menuItem.setSwipeMenuItemClickListener(mMenuItemClickListener);
        initMoneyView();
        initLister();
        init();
        onCalculationMoney();
        // Fetches odds once right away; CartautoRefresh only repeats the fetch after its first
        // delay.
        RefreshCartOdds();
        CartautoRefresh();
        // Runs last, once the watcher sits in the tag and the adapter is bound, so that detaching
        // and re-adding the watcher works.
        inpuMumShow();
    }

    /**
     * Restores the field and currency from the last shortcut stake. cartSetMoney gives every entry
     * the same amount and type, so the first entry in orderMap stands for the whole cart. With no
     * shortcut stake, the method resets to an empty RMB field. The watcher is detached around each
     * setText so that restoring the display does not write amounts back into the cart.
     */
    private void inpuMumShow() {
        //输入值的展示
        if (ApplicationHelper.shortcutinputNum > 0) {

            //取第一个元素的值
            BetCart value = ApplicationHelper.orderMap.entrySet().iterator().next().getValue();
            // Only reached when a positive shortcut stake exists. The watcher stays detached from
            // the next line until the matching add below.
            if (value != null) {
                editText.removeTextChangedListener((TextWatcher) editText.getTag());
                // A stored money type of 1 selects the RMB labels and amount; any other value is
                // treated as virtual coin.
                if (value.getMoneyType() == 1) {
                    MoneyType = 1;
                    rgGroup.check(R.id.rb_rmb);
                    if (value.getBetRMBAmount() > 0) {
                        // The size is 15sp when the field holds an amount and 10sp when it is
                        // empty.
                        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        editText.setText(value.getBetRMBAmount() + "");
                    } else {
                        editText.setText("");
                        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    }
                    moneyTypeIcon.setText("¥");
                    numMax.setText("最大投注\n" + money_max);
                    numMin.setText("最小投注\n" + money_min);
                } else {
                    MoneyType = 2;
                    rgGroup.check(R.id.rb_xn);
                    if (value.getBetVBAmount() > 0) {
                        editText.setText(value.getBetVBAmount() + "");
                        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    } else {
                        editText.setText("");
                        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    }

                    moneyTypeIcon.setText("B");
                    numMax.setText("最大投注\n" + virtual_max);
                    numMin.setText("最小投注\n" + virtual_min);
                }

                // Moves the cursor after the last digit, for example to position 3 for "200".
                editText.setSelection(editText.getText().toString().length());
                moneyTypeIcon.setVisibility(View.VISIBLE);
                editText.addTextChangedListener((TextWatcher) editText.getTag());

            }

        } else {
            // Nothing was entered before, so the static MoneyType, which an earlier instance may
            // have set to 2, is reset to RMB.
            MoneyType = 1;
            //先清空输入框
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
            editText.setText("");
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            editText.addTextChangedListener((TextWatcher) editText.getTag());
            rgGroup.check(R.id.rb_rmb);
            numMax.setText("最大投注\n" + money_max);
            numMin.setText("最小投注\n" + money_min);
        }
    }

    //处理投注的盘口
    private void initMoneyView() {
        //默认有虚拟币的盘口
        boolean xnbStatus = false;
        // Computes the stake range that every entry accepts. Each minimum becomes the largest of
        // the entries' minimums, and each maximum the smallest of their maximums, with 0 treated
        // as not yet set. Example: ranges 10–5000 and 50–2000 give money_min 50 and money_max
        // 2000.
        Set<Map.Entry<String, BetCart>> entrySet = ApplicationHelper.orderMap.entrySet();
        for (Map.Entry<String, BetCart> value : entrySet) {
            BetCart handicap = value.getValue();
            MoneyRange moneyRange = handicap.getMoneyRange();
            String showMoneyType = handicap.getShowMoneyType();
            // A non-empty show-type string without "2" marks an entry that does not offer virtual
            // coin. One such entry is enough to hide the virtual-coin button for the whole cart.
            if (!TextUtils.isEmpty(showMoneyType) && !showMoneyType.contains("2")) {
                xnbStatus = true;
            }
            //虚拟币最小值需取所有盘口最小值最大的
            if (virtual_min != 0) {
                if (virtual_min < moneyRange.getVirtual_min()) {
                    virtual_min = moneyRange.getVirtual_min();
                }
            } else {
                virtual_min = moneyRange.getVirtual_min();
            }
            //虚拟币最大值取所有盘口最大值最小的
            if (virtual_max != 0) {
                if (virtual_max > moneyRange.getVirtual_max()) {
                    virtual_max = moneyRange.getVirtual_max();
                }
            } else {
                virtual_max = moneyRange.getVirtual_max();
            }
            //人民币最小值取所有盘口最小值最大的
            if (money_min != 0) {
                if (money_min < moneyRange.getMoney_min()) {
                    money_min = moneyRange.getMoney_min();
                }
            } else {
                money_min = moneyRange.getMoney_min();
            }
            //人民币最大值取所有盘口最大值最小的
            if (money_max != 0) {
                if (money_max > moneyRange.getMoney_max()) {
                    money_max = moneyRange.getMoney_max();
                }
            } else {
                money_max = moneyRange.getMoney_max();
            }

        }
        // INVISIBLE rather than GONE keeps the button's space in the RadioGroup layout.
        if (xnbStatus) {
            rbVb.setVisibility(View.INVISIBLE);
        } else {
            rbVb.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Wires the keypad, delete and close controls to onClick. It then installs the currency
     * listener, the focus and touch handling that drive the in-layout keypad, the confirm action,
     * and the stake TextWatcher.
     */
    private void initLister() {
        tvDel.setOnClickListener(this);
        ivDown.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        num1.setOnClickListener(this);
        num2.setOnClickListener(this);
        num3.setOnClickListener(this);
        num4.setOnClickListener(this);
        num5.setOnClickListener(this);
        num6.setOnClickListener(this);
        num7.setOnClickListener(this);
        num8.setOnClickListener(this);
        num9.setOnClickListener(this);
        num0.setOnClickListener(this);
        numMax.setOnClickListener(this);
        numMin.setOnClickListener(this);
        tvDel.setOnClickListener(this);
        textDel.setOnClickListener(this);
        textConfirm.setOnClickListener(this);
        // These labels use the ranges initMoneyView has already computed; inpuMumShow later
        // rewrites them for the selected currency.
        numMax.setText("最大投注\n" + money_max);
        numMin.setText("最小投注\n" + money_min);

        // 切换货币类型
        RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Each branch switches the currency and zeroes the stake in every cart entry
                // through cartSetMoney(0). It then clears the shortcut stake and the field with
                // the watcher detached, and shows that currency's range in the max/min labels.
                View rb = rgGroup.findViewById(checkedId);
                //只处理用户点击触发的切换
                if (rb.isPressed()) {
                    switch (checkedId) {
                        case R.id.rb_rmb://人民币
                            MoneyType = 1;
                            isOpen = true;
                            // Called after MoneyType has changed, so each entry is marked with the
                            // new type and both of its amounts become 0.
                            cartSetMoney(0);

                            ApplicationHelper.shortcutinputNum = 0;
                            numMax.setText("最大投注\n" + money_max);
                            numMin.setText("最小投注\n" + money_min);

                            editText.removeTextChangedListener((TextWatcher) editText.getTag());
                            editText.setText("");
                            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                            moneyTypeIcon.setVisibility(View.VISIBLE);
                            moneyTypeIcon.setText("¥");
                            editText.addTextChangedListener((TextWatcher) editText.getTag());
                            break;
                        case R.id.rb_xn://虚拟币

                            MoneyType = 2;
                            isOpen = true;
                            cartSetMoney(0);
                            ApplicationHelper.shortcutinputNum = 0;

                            numMax.setText("最大投注\n" + virtual_max);
                            numMin.setText("最小投注\n" + virtual_min);


                            editText.removeTextChangedListener((TextWatcher) editText.getTag());
                            editText.setText("");
                            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                            moneyTypeIcon.setVisibility(View.VISIBLE);
                            moneyTypeIcon.setText("B");
                            editText.addTextChangedListener((TextWatcher) editText.getTag());
                            break;

                    }

                }

            }
        };
        rgGroup.setOnCheckedChangeListener(onCheckedChangeListener);

        // Losing focus hides the keypad and the cursor; gaining focus only sets isOpen.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isOpen = true;
                } else {
                    editText.setCursorVisible(false);
                    inputLinearLayout.setVisibility(View.GONE);
                }
            }
        });
        // Returning true for every touch keeps the EditText's own onTouchEvent from running. A
        // finger lift instead toggles the custom keypad: a hidden keypad is shown and the field
        // gets focus and a cursor, while a shown keypad is hidden.
        editText.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        switch (inputLinearLayout.getVisibility()) {
                            case View.GONE:

                                editText.setFocusableInTouchMode(true);
                                editText.setFocusable(true);
                                editText.requestFocus();
                                editText.setCursorVisible(true);
                                inputLinearLayout.setVisibility(View.VISIBLE);
                                isOpen = true;
                                //重新刷新
                                oderAdapter.notifyAdapter(0);
                                break;
                            case View.VISIBLE:
                                editText.setCursorVisible(false);
                                inputLinearLayout.setVisibility(View.GONE);
                                isOpen = false;
                                break;
                        }
                        break;
                }
                return true;
            }
        });
        // 登陆
        menuConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // 接受赔率变更
                if (ApplicationHelper.CartoddsChange) {
                    List<BetCart> adapterData = oderAdapter.getAdapterData();
                    for (BetCart betCart : adapterData) {
                        betCart.getBetItemBean().setOddsChange(0);
                    }
                    menuConfirm.setBackground(context.getResources().getDrawable(R.drawable.confirm_cart_shape));
                    tvCommitTxt.setText("立即投注");
                    ApplicationHelper.CartoddsChange = false;
                    oderAdapter.notifyDataSetChanged();
                    //接受完更改之前盘口状态
                    Set<Map.Entry<String, BetCart>> entrySet = ApplicationHelper.orderMap.entrySet();
                    for (Map.Entry<String, BetCart> entry : entrySet) {
                        entry.getValue().getBetItemBean().setOddsChange(0);
                    }
                } else {
                    dismiss();
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });

        // This watcher is stored in the tag at the end of initLister so that every method editing
        // the field programmatically can remove and re-add it. Without that, each such setText
        // would re-enter afterTextChanged and rewrite the cart amounts.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                String currentText = charSequence.toString();
                if (TextUtils.isEmpty(currentText)) {
                    crrentInputNum = 0;
                } else {
                    // Records the value before the edit, for example 12 when the user is about to
                    // type a third digit.
                    crrentInputNum = Integer.parseInt(charSequence.toString());
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputTxt = s.toString();
                int length = s.toString().length();
                // Strips one leading zero, so "05" becomes "5". Editing the Editable fires the
                // watcher again, and that nested pass processes "5", so this pass does nothing
                // else. A lone "0" has length 1 and takes the normal path.
                if (length > 1 && inputTxt.startsWith("0")) {
                    s.replace(0, 1, "");
                } else {
                    int totalMoney = 0;
                    if (!TextUtils.isEmpty(inputTxt)) {
                        try {
                            editText.setSelection(inputTxt.length());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        totalMoney = Integer.parseInt(inputTxt);
                        // An RMB stake at or above money_max is clamped to it: with money_max
                        // 5000, typing "60000" leaves "5000". Virtual coin is clamped to
                        // virtual_max only when the stake is positive.
                        switch (MoneyType) {
                            case 1://人民币
                                if (totalMoney >= money_max) {
                                    totalMoney = money_max;
                                }

                                // The clamped value is written back with the watcher detached so
                                // that this setText does not recurse; the cursor then moves to the
                                // end.
                                editText.removeTextChangedListener((TextWatcher) editText.getTag());

                                editText.setText(String.valueOf(totalMoney));
                                editText.setSelection(String.valueOf(totalMoney).length());

                                editText.addTextChangedListener((TextWatcher) editText.getTag());

                                moneyTypeIcon.setText("¥");
                                moneyTypeIcon.setVisibility(View.VISIBLE);
                                // Applies the stake to every cart entry under the RMB type and
                                // zeroes their virtual-coin amounts.
                                cartSetMoney(totalMoney);
                                isClear = false;


                                moneyTypeIcon.setText("¥");
                                moneyTypeIcon.setVisibility(View.VISIBLE);
                                break;
                            case 2: //虚拟币
                                if (totalMoney > 0)
                                    if (totalMoney >= virtual_max) {
                                        totalMoney = virtual_max;
                                    }

                                editText.removeTextChangedListener((TextWatcher) editText.getTag());

                                editText.setText(String.valueOf(totalMoney));
                                editText.setSelection(String.valueOf(totalMoney).length());

                                editText.addTextChangedListener((TextWatcher) editText.getTag());

                                moneyTypeIcon.setText("B");
                                moneyTypeIcon.setVisibility(View.VISIBLE);
                                // Applies the stake to every cart entry under the virtual-coin
                                // type and zeroes their RMB amounts.
                                cartSetMoney(totalMoney);
                                isClear = false;
                                moneyTypeIcon.setText("B");
                                moneyTypeIcon.setVisibility(View.VISIBLE);
                                break;
                        }
                    } else {
                        // An empty field means no stake: every entry's amounts go to 0 and the
                        // smaller text size returns.
                        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

                        cartSetMoney(0);

                    }

                    // Totals are recomputed from the cart. The field's final text, after any
                    // clamping, then becomes the shortcut stake that inpuMumShow restores next
                    // time.
                    onCalculationMoney();
                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        ApplicationHelper.shortcutinputNum = Integer.parseInt(editText.getText().toString());
                    } else {
                        ApplicationHelper.shortcutinputNum = 0;
                    }

                }
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);

    }

    //给所有购物车元素设置金额
    private void cartSetMoney(int money) {
        // Sets the same stake on every cart entry for the current MoneyType and zeroes the other
        // currency's amount, so an entry never carries both. It then rebinds the adapter to
        // orderMap, which requires init to have created the adapter.
        isOpen = true;
        Set<Map.Entry<String, BetCart>> entrySet = ApplicationHelper.orderMap.entrySet();
        for (Map.Entry<String, BetCart> value : entrySet) {
            BetCart handicap = value.getValue();
            if (MoneyType == 1) {
                handicap.setBetRMBAmount(money);
                handicap.setBetVBAmount(0);
            } else {
                handicap.setBetVBAmount(money);
                handicap.setBetRMBAmount(0);
            }
            handicap.setMoneyType(MoneyType);
        }
        oderAdapter.setData(ApplicationHelper.orderMap);
    }

    @Override
    public void onClick(View v) {
        // Digit keys append through inputText, and the max/min keys replace the field. Both paths
        // go through the TextWatcher, which clamps the value and applies it to the cart. Both
        // delete controls ask for confirmation before clearing the whole cart.
        switch (v.getId()) {
            case R.id.iv_menu_down:
                dismiss();
                break;
            case R.id.tv_1:
                inputText("1", editText);
                break;
            case R.id.tv_2:
                inputText("2", editText);
                break;
            case R.id.tv_3:
                inputText("3", editText);
                break;
            case R.id.tv_4:
                inputText("4", editText);
                break;
            case R.id.tv_5:
                inputText("5", editText);
                break;
            case R.id.tv_6:
                inputText("6", editText);
                break;
            case R.id.tv_7:
                inputText("7", editText);
                break;
            case R.id.tv_8:
                inputText("8", editText);
                break;
            case R.id.tv_9:
                inputText("9", editText);
                break;
            case R.id.tv_0:
                inputText("0", editText);
                break;
            // Uses the range of the current currency, and the watcher then applies it; with
            // money_max 2000, this writes 2000 to every RMB entry.
            case R.id.max_input:
                if (MoneyType == 1) {
                    editText.setText(String.valueOf(money_max));
                } else if (MoneyType == 2) {
                    editText.setText(String.valueOf(virtual_max));
                }
                break;
            case R.id.min_input:
                if (MoneyType == 1) {
                    editText.setText(String.valueOf(money_min));
                } else if (MoneyType == 2) {
                    editText.setText(String.valueOf(virtual_min));
                }
                break;
            case R.id.tv_confirm:
                editText.setCursorVisible(false);
                inputLinearLayout.setVisibility(View.GONE);
                break;

            // Removes the last digit, so "125" becomes "12". Removing the only digit leaves an
            // empty field, which the watcher treats as a 0 stake.
            case R.id.ib_del:
                String oldText = editText.getText().toString();
                if (!TextUtils.isEmpty(oldText)) {
                    String newText = oldText.substring(0, oldText.length() - 1);
                    editText.setText(newText);
                    editText.setSelection(newText.length());
                }
                break;
            //删除全部
            case R.id.tv_del:
                showCommonDialog();
                break;
            case R.id.iv_menu_del:
                showCommonDialog();
            default:
                break;
        }
    }

    /**
     * Appends one digit to the field, so "12" plus "3" gives "123". setText fires the watcher,
     * which may clamp the value or strip a leading zero before the cursor moves to the end.
     */
    public void inputText(String text, EditText editText) {
        String oldText = editText.getText().toString();
        if (TextUtils.isEmpty(oldText)) {
            editText.setText(text);
        } else {
            String newText = oldText + text;
            editText.setText(newText);
        }
        if (!TextUtils.isEmpty(editText.getText().toString()))
            editText.setSelection(editText.getText().toString().length());
    }


    private void init() {
        // The adapter is built directly over the shared orderMap and gets this popup as both its
        // amount-calculation callback and its shortcut-clearing callback. The button starts in
        // accept-changes mode if a change was flagged before the popup opened.
        oderAdapter = new NoLoginMenuAdapter(ApplicationHelper.orderMap, context);
        menuItem.setLayoutManager(new LinearLayoutManager(context));// 布局管理器。
        menuItem.addItemDecoration(new SpaceItemDecoration(DensityUtils.dip2px(context, 10)));
        // Keeps no off-screen rows in the view cache, so a row is bound again when it scrolls back
        // into view.
        menuItem.setItemViewCacheSize(0);
        menuItem.setAdapter(oderAdapter);
        oderAdapter.setCml(this);
        oderAdapter.setClearShortInputLitener(this);
        if (ApplicationHelper.CartoddsChange) {
            tvCommitTxt.setText("接受赔率变更");
            menuConfirm.setBackground(context.getResources().getDrawable(R.drawable.confirm_cart_red_shape));
        } else {
            tvCommitTxt.setText("立即投注");
            menuConfirm.setBackground(context.getResources().getDrawable(R.drawable.confirm_cart_shape));
        }

    }

    /**
     * Confirming clears the shared cart, closes the popup and posts OrderClear; the cancel handler
     * does nothing.
     */
    private void showCommonDialog() {
        final AlertDialog dialog = new AlertDialog(context);
        dialog.builder()
                .setTitle(context.getResources().getString(R.string.prompt_txt))
                .setMsg("确认删除所有?")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApplicationHelper.orderMap.clear();
                        dismiss();
                        EventBus.getDefault().post(new OrderClear());
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onClick(View v) {


                    }
                }).show();
    }


    /**
     * Every row type gets the same right-side menu: one delete item whose width comes from the
     * dp_80 dimension and whose height matches the row.
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // 注意：哪边不想要菜单，那么不要添加即可。
            // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 指定具体的高，比如80;
            // 3. WRAP_CONTENT，自身高度，不推荐;
            int width = context.getResources().getDimensionPixelSize(R.dimen.dp_80);

            SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                    .setText("删除")
                    .setTextColor(Color.parseColor("#e31212"))
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // 添加菜单到右侧。
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 关闭菜单
            menuBridge.closeMenu();

            int adapterPosition = menuBridge.getAdapterPosition();

            // The adapter's static openPosition is reset when it points at the row being deleted,
            // because that position will no longer refer to the same row after removal.
            if (adapterPosition == NoLoginMenuAdapter.openPosition)
                NoLoginMenuAdapter.openPosition = -1;

            // The row is read from the adapter list and then removed from orderMap by its
            // choice-point id, so that id must be the key the entry was stored under.
            // initMoneyView then re-runs over the remaining entries.
            BetCart betCart = oderAdapter.getAdapterData().get(adapterPosition); // 获取要删除的Item
            if (!TextUtils.isEmpty(betCart.getChoisePointId())) {
                ApplicationHelper.orderMap.remove(betCart.getChoisePointId());
                initMoneyView();
            }
            oderAdapter.setData(ApplicationHelper.orderMap);

            // After the totals are refreshed, an empty cart closes the popup; DeleteOrder is
            // posted in both cases.
            onCalculationMoney();
            if (ApplicationHelper.orderMap.size() == 0) {
                dismiss();
            }

            EventBus.getDefault().post(new DeleteOrder());
            //清除购物车变更数据
            cartChangeSize.clear();
            // The change list was just cleared. The accept-changes state is now recomputed from
            // the remaining entries and stays on only if some entry still has an odds-change flag
            // above zero.
            Set<Map.Entry<String, BetCart>> entrySet = ApplicationHelper.orderMap.entrySet();
            for (Map.Entry<String, BetCart> value : entrySet) {
                if (value.getValue().getBetItemBean().getOddsChange() > 0) {
                    cartChangeSize.add(value.getKey());
                }
            }
            ApplicationHelper.CartoddsChange = (cartChangeSize.size() > 0) ? true : false;
            if (ApplicationHelper.CartoddsChange) {
                tvCommitTxt.setText("接受赔率变更");
                menuConfirm.setBackground(context.getResources().getDrawable(R.drawable.confirm_cart_red_shape));
            } else {
                tvCommitTxt.setText("立即投注");
                menuConfirm.setBackground(context.getResources().getDrawable(R.drawable.confirm_cart_shape));
            }

        }
    };

    /**
     * Must run before dismiss or setOnDismissListener, which both use popupWindow. It shows the
     * view full screen at the bottom of parent's window. The soft-input, focus and outside-touch
     * settings are applied after showing, so update() is called to push them to the window already
     * on screen.
     */
    public void showPopupwindow(View parent) {
        initWidget();
        wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        //避免输入框被遮挡
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置PopupWindow是否能响应外部点击事件
        popupWindow.setFocusable(true);
        // 设置PopupWindow是否能响应点击事件
        popupWindow.setOutsideTouchable(true);
        // 刷新状态
        popupWindow.update();

    }

    /**
     * Requires showPopupwindow to have created the window first.
     */
    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.popupWindow.setOnDismissListener(listener);
    }

    /**
     * Stops the periodic odds refresh and drops the handler; call this once the popup is no longer
     * used.
     */
    public void shutDown() {
        if (scheduleCart != null)
            scheduleCart.shutdown();
        mHandler = null;
    }

    /// 接口实现区

    @Override
    public void ClearShortInput(boolean isClear) {
        // Called back from the adapter. It empties the field with the watcher detached, so the
        // cart amounts stay as they are, and it clears the shortcut stake.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        editText.removeTextChangedListener((TextWatcher) editText.getTag());
        editText.setText("");
        editText.addTextChangedListener((TextWatcher) editText.getTag());
        moneyTypeIcon.setVisibility(View.VISIBLE);
        ApplicationHelper.shortcutinputNum = 0;
    }

    //// 初始化
    public void initWidget() {
        // A tap on the shadow view closes the popup.
        shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /// 数据获取

    @Override
    public void onCalculationMoney() {
        // Sums the stakes per currency and the expected net win of each, computed as stake × (odds
        // − 1) and rounded: a stake of 100 at odds 1.85 adds 85. An entry without a bet item or
        // odds counts toward the stake but not the win.
        int betRMBAmount = 0;
        int betVBAmount = 0;
        int betRMBProfit = 0;
        int betVBProfit = 0;
        Set<Map.Entry<String, BetCart>> entrySet = ApplicationHelper.orderMap.entrySet();
        for (Map.Entry<String, BetCart> value : entrySet) {
            BetCart handicap = value.getValue();
            if (handicap.getBetRMBAmount() > 0) {
                betRMBAmount = betRMBAmount + handicap.getBetRMBAmount();
                if (handicap.getBetItemBean() != null && !TextUtils.isEmpty(handicap.getBetItemBean().getPoint())) {
                    betRMBProfit = betRMBProfit + Math.round(handicap.getBetRMBAmount() * (Float.parseFloat(handicap.getBetItemBean().getPoint()) - 1));
                }
            }
            if (handicap.getBetVBAmount() > 0) {
                betVBAmount = betVBAmount + handicap.getBetVBAmount();
                if (handicap.getBetItemBean() != null && !TextUtils.isEmpty(handicap.getBetItemBean().getPoint())) {
                    betVBProfit = betVBProfit + Math.round(handicap.getBetVBAmount() * (Float.parseFloat(handicap.getBetItemBean().getPoint()) - 1));
                }
            }

        }

        StringBuilder betIcon = new StringBuilder();
        StringBuilder profit = new StringBuilder();
        // Display rules: RMB only gives "¥300", virtual only gives "200" with no symbol, both give
        // "¥300 ; 200", and nothing staked gives "¥0". The win line follows the same pattern.
        if (betRMBAmount > 0) {
            betIcon.append("¥");
            betIcon.append(betRMBAmount);
            profit.append("¥");
            profit.append(betRMBProfit);
        }
        if (betRMBAmount == 0) {
            if (betVBAmount > 0) {
                betIcon.append(betVBAmount);
                profit.append(betVBProfit);
            }
        }
        if (betRMBAmount > 0 && betVBAmount > 0) {
            betIcon.append(" ; " + betVBAmount);
            profit.append(" ; " + betVBProfit);
        }
        if (TextUtils.isEmpty(betIcon.toString())) {
            betIcon.append("¥0");
        }
        if (TextUtils.isEmpty(profit.toString())) {
            profit.append("¥0");
        }
        betTotal.setText(betIcon.toString());
        proTotal.setText(profit.toString());
        // Builds a label such as "共3注，合计:". For a single-digit count, range 1–2 is exactly the
        // digit, which gets the 16sp size and the colour span; everything from index 3 on gets
        // 12sp.
        int size = ApplicationHelper.orderMap.size();
        inpuCount.setText(size + "x");
        String order = "共" + size + "注，合计:";
        SpannableStringBuilder resultStr = new SpannableStringBuilder(order);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(com.solvovo.mobile.yplaf.DensityUtils.sp2px(ApplicationHelper.instance, 16));
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(com.solvovo.mobile.yplaf.DensityUtils.sp2px(ApplicationHelper.instance, 12));
        resultStr.setSpan(sizeSpan, 1, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        resultStr.setSpan(sizeSpan1, 3, resultStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#e31212"));
        resultStr.setSpan(redSpan, 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        menuNum.setText(resultStr);

    }

    // 刷新购物车数据

    private Handler oddsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 carries a text to toast, and message 1 carries the refreshed odds list
            // requested by RefreshCartOdds.
            switch (msg.what) {
                case 0:
                    String msgStr = (String) msg.obj;
                    if (!TextUtils.isEmpty(msgStr))
                        ViewInject.toast(context, msgStr);
                    break;
                case 1:
                    List<OddsBean> oddsBeans = (List<OddsBean>) msg.obj;
                    if (oddsBeans != null) {
                        // Indexes the reply by id so each cart entry finds its match by handicap
                        // id in a single lookup.
                        HashMap<String, OddsBean> map = new HashMap<>();
                        for (OddsBean oddsBean : oddsBeans) {
                            map.put(oddsBean.getId(), oddsBean);
                        }
                        List<BetCart> adapterData = oderAdapter.getAdapterData();

                        boolean dataSetChange = false;
                        for (BetCart betCart : adapterData) {
                            String capId = betCart.getHandicapId();
                            OddsBean oddsBean = map.get(capId);
                            if (oddsBean != null) {
                                BetItemBean betItemBean = betCart.getBetItemBean();
                                String cartId = betCart.getBetItemBean().getId();
                                List<TeamPointsBean> team_points = oddsBean.getTeam_points();
                                //记录老赔率
                                String oldDatePoint = betItemBean.getPoint();
                                // Within the matching handicap, the team point whose id equals the
                                // entry's bet-item id is compared with the stored odds. A drop,
                                // for example from 1.90 to 1.85, sets oddsChange to 1; a rise sets
                                // 2; equal odds change nothing. Either change stores the new odds
                                // and switches the confirm button to accept-changes mode.
                                for (TeamPointsBean teamPointsBean : team_points) {
                                    String point = teamPointsBean.getPoint();
                                    if (teamPointsBean.getId().equals(cartId)) {
                                        if (Float.parseFloat(oldDatePoint) > Float.parseFloat(point)) {
                                            tvCommitTxt.setText("接受赔率变更");
                                            menuConfirm.setBackground(context.getResources().getDrawable(R.drawable.confirm_cart_red_shape));
                                            ApplicationHelper.CartoddsChange = true;
                                            dataSetChange = true;
                                            betCart.getBetItemBean().setOddsChange(1);
                                            //给盘口变更刷新数据
                                            betCart.getBetItemBean().setPoint(point);
                                        } else if (Float.parseFloat(oldDatePoint) < Float.parseFloat(point)) {
                                            tvCommitTxt.setText("接受赔率变更");
                                            dataSetChange = true;
                                            menuConfirm.setBackground(context.getResources().getDrawable(R.drawable.confirm_cart_red_shape));
                                            ApplicationHelper.CartoddsChange = true;
                                            betCart.getBetItemBean().setOddsChange(2);
                                            //给盘口变更刷新数据
                                            betCart.getBetItemBean().setPoint(point);
                                        }

                                    }
                                }
                            }
                        }

                        // Rows are redrawn only when at least one odds value changed.
                        if (dataSetChange)
                            oderAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    /**
     * 刷新购物车内的盘口赔率（所有）
     */
    private void RefreshCartOdds() {
        // Builds the comma-joined handicap ids of all entries, for example "11,12,15". The request
        // is marked live when any entry has category id "2", and an empty cart sends nothing. The
        // reply goes to oddsHandler.
        StringBuilder pointIds = new StringBuilder();
        Set<Map.Entry<String, BetCart>> entrySet = ApplicationHelper.orderMap.entrySet();
        boolean isfirst = true;
        boolean isLive = false;

        for (Map.Entry<String, BetCart> entry : entrySet) {
            BetCart value = entry.getValue();
            //获取id
            if (isfirst) {
                pointIds.append(value.getHandicapId());
                isfirst = false;
            } else {
                pointIds.append(",");
                pointIds.append(value.getHandicapId());
            }
            if ("2".equals(value.getCategory_id()))
                isLive = true;

        }
        if (!TextUtils.isEmpty(pointIds.toString())) {
            String postUrl = SystemConfig.getApiUrl(ApiUrl.RELOAD_ODD_POST);
            StringParams stringParams = new StringParams();
            stringParams.put("point_ids", pointIds.toString());
            if (isLive) {
                stringParams.put("live", "1");
            } else {
                stringParams.put("live", "0");
            }
            AnalyzeUtils.postGetListData(context, postUrl, stringParams, oddsHandler, OddsBean.class, false);
        }
    }

    /**
     * 购物车定时刷新
     */
    private void CartautoRefresh() {
        // The first run comes 20 seconds after the schedule starts, and runs repeat every
        // delayTime seconds, which is 20 whether or not the cart holds a category "2" entry. Each
        // run only posts an empty message to mHandler, so the refresh happens on the handler's
        // thread rather than the executor's.
        int delayTime = 20;
        Set<Map.Entry<String, BetCart>> entrySet = ApplicationHelper.orderMap.entrySet();
        for (Map.Entry<String, BetCart> entry : entrySet) {
            BetCart value = entry.getValue();
            if ("2".equals(value.getCategory_id())) {
                delayTime = 20;
                break;
            }
        }
        scheduleCart = Executors.newSingleThreadScheduledExecutor();
        // 第二个参数为首次执行的延时时间，第三个参数为定时执行的间隔时间
        scheduleCart.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                mHandler.sendMessage(new Message());
            }
        }, 20, delayTime, TimeUnit.SECONDS);
    }

    /**
     * Gives every row a top gap of space pixels; init passes 10dp converted to pixels.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        //自己添加个常量，用于设置item之间的间距
        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = space;
        }
    }
}
