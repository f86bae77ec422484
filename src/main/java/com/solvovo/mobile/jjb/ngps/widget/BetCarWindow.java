/*
 * Runs the bet-cart bottom sheet: it lists the carts held in the shared ApplicationHelper.orderMap
 * and gives them one stake, typed on an in-view keypad and applied to every cart. The constructor
 * inflates the layout, narrows the money limits across all carts, wires the listeners and a
 * TextWatcher, and starts a timer. The timer posts to mHandler, which requests fresh odds that
 * oddsHandler merges into the carts. Each edit flows through the watcher, which clamps the stake
 * by the remaining balance share and the limits, then calls cartSetMoney and onCalculationMoney.
 * Call showPopupwindow before dismiss or setOnDismissListener, and shutDown to stop the timer.
 */
package com.solvovo.mobile.jjb.ngps.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.NoDoubleClickListener;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.FastJsonUtils;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.view.NGHud;
import com.solvovo.mobile.jjb.eventbus.DeleteOrder;
import com.solvovo.mobile.jjb.eventbus.OrderClear;
import com.solvovo.mobile.jjb.nges.model.OddsBean;
import com.solvovo.mobile.jjb.nges.model.handicap.MoneyRange;
import com.solvovo.mobile.jjb.nges.model.handicap.TeamPointsBean;
import com.solvovo.mobile.jjb.ngps.adapter.BottomMenuAdapter;
import com.solvovo.mobile.jjb.ngps.adapter.listner.CalculationMoneyLitener;
import com.solvovo.mobile.jjb.ngps.adapter.listner.ClearShortInputLitener;
import com.solvovo.mobile.jjb.ngps.model.BetCart;
import com.solvovo.mobile.jjb.ngps.model.BetItemBean;
import com.solvovo.mobile.jjb.ngps.model.PayExt;
import com.solvovo.mobile.jjb.ngps.model.PayExtInfo;
import com.solvovo.mobile.jjb.ngps.model.PayOrder;
import com.solvovo.mobile.jjb.ngps.utils.DensityUtils;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.HttpConfig;
import com.solvovo.mobile.yplaf.http.NGHttp;
import com.solvovo.mobile.yplaf.http.StringCallback;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.util.StringUtils;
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

/**
 * Implements the adapter's two callback interfaces, so BottomMenuAdapter can call
 * onCalculationMoney and ClearShortInput on this window after init passes itself in through setCml
 * and setClearShortInputLitener.
 */
public class BetCarWindow implements View.OnClickListener, CalculationMoneyLitener, ClearShortInputLitener {

    private View view;     // 主View
    private View shadow;     // 阴影

    public LinearLayout inputLinearLayout; //输入筐
    public EditText editText;

    public TextView inpuCount; //投注订单数量

    public RadioGroup rgGroup; // 单选组
    public TextView moneyTypeIcon; // 投注币种标记

    /**
     * Formats the RMB balance in setRMB using the default locale's number style, with at most two
     * fraction digits.
     */
    private NumberFormat nf;

    public RadioButton rbRmb, rbVb;
    public TextView num1, num2, num3, num4, num5, num6, num7, num8, num9, num0;
    public TextView numMax, numMin; //最大值，最小值

    public ImageButton textDel; //删除
    public TextView textConfirm;

    private ImageView ivDown; //向下图标
    private SwipeMenuRecyclerView menuItem; //下拉recyclerView
    public TextView betTotal; //投注总额度
    public TextView proTotal; //盈利总额度

    public TextView menuNum; //投注订单数量

    public LinearLayout menuTop; //顶部布局
    public LinearLayout menuConfirm; //立即投注布局
    private TextView tvDel; //删除
    public TextView tvCommitTxt; //投注按钮文字
    private ImageView ivDelete; //删除图标

    private PopupWindow popupWindow;
    private WindowManager wm;
    private Context context;

    BottomMenuAdapter oderAdapter;

    /**
     * The four limits start at 0, and initMoneyView treats 0 as "not yet set". After it runs they
     * hold the tightest range shared by every cart: the largest minimum and the smallest maximum.
     */
    private int height, virtual_min, virtual_max, money_min, money_max;

    /**
     * Single-thread timer made by CartautoRefresh. shutDown stops it.
     */
    private ScheduledExecutorService scheduleCart;

    /**
     * Static, so one value is shared by every window instance. Keypad, focus, currency and stake
     * changes set it to true.
     */
    public static boolean isOpen = false;

    /**
     * Static currency selector: 1 picks the RMB branches and 2 picks the virtual-coin branches in
     * the watcher, cartSetMoney, getCurrentInputRmb and the limit labels.
     */
    public static int MoneyType = 1; // 币种
    /**
     * Value of the text before the current edit, parsed in beforeTextChanged. afterTextChanged
     * compares it with the new text to tell a deletion from an addition.
     */
    public int crrentInputNum; // 当前输入的金额数
    /**
     * When true, the next watcher pass caps the stake by the whole balance share rather than the
     * unused share, and skips the increment adjustment. Every RMB or virtual-coin pass resets it
     * to false.
     */
    public boolean isClear = false;

    /**
     * Order matters here. initMoneyView must fill the limits before initLister writes them into
     * the labels. init creates oderAdapter, which the listeners use later. inpuMumShow must come
     * after initLister, because it reads the watcher back from the EditText tag that initLister
     * sets.
     */
    public BetCarWindow(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(
                R.layout.bottom_menu_layout, null);

        shadow = view.findViewById(R.id.view_shadow);

        inputLinearLayout = (LinearLayout) view.findViewById(R.id.input_ll);

        editText = (EditText) view.findViewById(R.id.et_text);
        inpuCount = (TextView) view.findViewById(R.id.tv_input_count);

        rgGroup = (RadioGroup) view.findViewById(R.id.rg_roup);
        moneyTypeIcon = (TextView) view.findViewById(R.id.tv_type);

        nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);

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

        // mSwipeMenuCreator and mMenuItemClickListener are field initializers. Java runs those
        // before the constructor body, so they are already non-null here even though they are
        // declared further down.
        menuItem.setSwipeMenuCreator(mSwipeMenuCreator);
        menuItem.setSwipeMenuItemClickListener(mMenuItemClickListener); // 菜单点击监听。

        //初始化上下限
        initMoneyView();

        setRMB(rbRmb);
        setVb(rbVb);

        initLister();
        init();
        onCalculationMoney();
        CartautoRefresh();
        inpuMumShow();

    }

    /**
     * 展示金额
     */
    private void inpuMumShow() {
        // shortcutinputNum above 0 means an earlier window left a stake, so it is restored from
        // the first cart. Reading the first cart is enough because cartSetMoney gives every cart
        // the same amount and currency.
        if (ApplicationHelper.shortcutinputNum > 0) {
            BetCart betCart = ApplicationHelper.orderMap.entrySet().iterator().next().getValue();
            if (betCart != null) {
                // The watcher is detached while the text is set, so restoring the saved amount
                // does not clamp it again or rewrite the carts. It is reattached at the end of
                // this branch.
                editText.removeTextChangedListener((TextWatcher) editText.getTag());
                if (betCart.getMoneyType() == 1) {
                    MoneyType = 1;
                    rgGroup.check(R.id.rb_rmb);
                    if (betCart.getBetRMBAmount() > 0) {
                        // Non-empty text uses 15sp and empty text uses 10sp. The watcher follows
                        // the same rule.
                        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        editText.setText("" + betCart.getBetRMBAmount());
                    } else {
                        editText.setText("");
                        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    }
                    moneyTypeIcon.setText("¥");
                    numMax.setText("最大投注\n" + money_max);
                    numMin.setText("最小投注\n" + money_min);
                } else {
                    MoneyType = 2;
                    // rgGroup.check here does not trigger the currency-switch reset, because
                    // onCheckedChanged acts only when the radio button is pressed.
                    rgGroup.check(R.id.rb_xn);
                    if (betCart.getBetVBAmount() > 0) {
                        editText.setText("" + betCart.getBetVBAmount());
                        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    } else {
                        editText.setText("");
                        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    }
                    moneyTypeIcon.setText("B");
                    numMax.setText("最大投注\n" + virtual_max);
                    numMin.setText("最小投注\n" + virtual_min);
                }
                editText.setSelection(editText.getText().toString().length());
                moneyTypeIcon.setVisibility(View.VISIBLE);
                editText.addTextChangedListener((TextWatcher) editText.getTag());
            }
        } else {
            // With no stored stake the window always opens on currency 1 with an empty field and
            // the RMB limits.
            MoneyType = 1;
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
            editText.setText("");
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            editText.addTextChangedListener((TextWatcher) editText.getTag());

            rgGroup.check(R.id.rb_rmb);
            numMax.setText("最大投注\n" + money_max);
            numMin.setText("最小投注\n" + money_min);
        }
    }

    /**
     * Walks every cart and intersects their money ranges for both currencies. For example, RMB
     * ranges [10, 500] and [20, 300] give money_min 20 and money_max 300. It also decides whether
     * the virtual-coin option is offered.
     */
    private void initMoneyView() {
        Set<Map.Entry<String, BetCart>> entrySet = ApplicationHelper.orderMap.entrySet();
        boolean checkvb = false;
        String showMoney = "";
        for (Map.Entry<String, BetCart> entry : entrySet) {
            BetCart betCart = entry.getValue();
            MoneyRange moneyRange = betCart.getMoneyRange();
            showMoney = betCart.getShowMoneyType();
            if (!TextUtils.isEmpty(showMoney)) {
                // A non-empty showMoneyType that lacks "2" on any single cart is enough to hide
                // the virtual-coin radio button. INVISIBLE keeps its space in the layout.
                if (!showMoney.contains("2")) {
                    checkvb = true;
                }
            }
            // A value of 0 means unset, so the first cart's range is copied as is. Later carts
            // only raise the minimum or lower the maximum.
            if (virtual_min != 0) {
                if (virtual_min < moneyRange.getVirtual_min()) {
                    virtual_min = moneyRange.getVirtual_min();
                }
            } else {
                virtual_min = moneyRange.getVirtual_min();
            }
            if (virtual_max != 0) {
                if (virtual_max > moneyRange.getVirtual_max()) {
                    virtual_max = moneyRange.getVirtual_max();
                }
            } else {
                virtual_max = moneyRange.getVirtual_max();
            }
            if (money_min != 0) {
                if (money_min < moneyRange.getMoney_min()) {
                    money_min = moneyRange.getMoney_min();
                }
            } else {
                money_min = moneyRange.getMoney_min();
            }
            if (money_max != 0) {
                if (money_max > moneyRange.getMoney_max()) {
                    money_max = moneyRange.getMoney_max();
                }
            } else {
                money_max = moneyRange.getMoney_max();
            }
        }
        if (checkvb) {
            rbVb.setVisibility(View.INVISIBLE);
        } else {
            rbVb.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Digit keys, the min/max keys, the keypad delete and the cart delete all go to onClick. The
     * labels are written here because initMoneyView has already filled the limits.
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

        numMax.setText("最大投注\n" + money_max);
        numMin.setText("最小投注\n" + money_min);

        RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(final RadioGroup group, @IdRes int checkedId) {
                // isPressed is true only for a touch by the user. Programmatic check calls, as in
                // inpuMumShow, therefore leave the carts and the text alone.
                final View radioButton = rgGroup.findViewById(checkedId);
                boolean isChecked = radioButton.isPressed();
                if (isChecked) {
                    switch (checkedId) {
                        case R.id.rb_rmb:
                            MoneyType = 1;

                            // Switching currency zeroes every cart under the new MoneyType and
                            // forgets the stored stake, so amounts in the old currency are never
                            // carried over.
                            cartSetMoney(0);
                            ApplicationHelper.shortcutinputNum = 0;
                            isOpen = true;
                            numMax.setText("最大投注\n" + money_max);
                            numMin.setText("最小投注\n" + money_min);
                            // The watcher is detached so that clearing the text does not run the
                            // clamp logic. The balance labels are refreshed afterwards because
                            // every cart is now 0.
                            editText.removeTextChangedListener((TextWatcher) editText.getTag());
                            editText.setText("");
                            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                            moneyTypeIcon.setVisibility(View.VISIBLE);
                            moneyTypeIcon.setText("¥");
                            editText.addTextChangedListener((TextWatcher) editText.getTag());

                            setVb(rbVb);
                            setRMB(rbRmb);
                            break;
                        case R.id.rb_xn:
                            MoneyType = 2;

                            isOpen = true;
                            ApplicationHelper.shortcutinputNum = 0;
                            cartSetMoney(0);
                            numMax.setText("最大投注\n" + virtual_max);
                            numMin.setText("最小投注\n" + virtual_min);
                            editText.removeTextChangedListener((TextWatcher) editText.getTag());
                            editText.setText("");
                            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                            moneyTypeIcon.setVisibility(View.VISIBLE);
                            moneyTypeIcon.setText("B");
                            editText.addTextChangedListener((TextWatcher) editText.getTag());

                            setVb(rbVb);
                            setRMB(rbRmb);
                            break;
                        default:
                            break;
                    }
                }
            }
        };

        rgGroup.setOnCheckedChangeListener(onCheckedChangeListener);

        // Losing focus hides the keypad panel and the cursor, the same as tapping the confirm key.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isOpen = true;
                } else {
                    editText.setCursorVisible(false);
                    inputLinearLayout.setVisibility(View.GONE);
                }
            }
        });

        // Returning true consumes every touch, so the EditText's own touch handling never runs.
        // ACTION_UP only toggles the in-view keypad panel, and showing the panel also moves focus
        // to the field.
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        switch (inputLinearLayout.getVisibility()) {
                            case View.VISIBLE:
                                editText.setCursorVisible(false);
                                inputLinearLayout.setVisibility(View.GONE);
                                break;
                            case View.GONE:
                                editText.setFocusableInTouchMode(true);
                                editText.setFocusable(true);
                                editText.requestFocus();

                                editText.setCursorVisible(true);
                                inputLinearLayout.setVisibility(View.VISIBLE);
                                isOpen = true;
                                oderAdapter.notifyAdapter(0);
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // The button works in two steps. While CartoddsChange is set, a click only accepts the new
        // odds: it clears every oddsChange flag in the adapter list and in orderMap and restores
        // the normal label. The next click submits through comitOrder.
        menuConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (ApplicationHelper.CartoddsChange) {
                    List<BetCart> betCarts = oderAdapter.getAdapterData();
                    for (BetCart betCart : betCarts) {
                        betCart.getBetItemBean().setOddsChange(0);
                    }
                    menuConfirm.setBackground(context.getResources().getDrawable(R.drawable.confirm_cart_shape));
                    tvCommitTxt.setText("立即投注");
                    ApplicationHelper.CartoddsChange = false;
                    oderAdapter.notifyDataSetChanged();
                    for (Map.Entry<String, BetCart> entry : ApplicationHelper.orderMap.entrySet()) {
                        BetCart betCart = entry.getValue();
                        betCart.getBetItemBean().setOddsChange(0);
                    }
                } else {
                    comitOrder();
                }
            }
        });


        // The watcher is the single place where stakes are validated. Code that sets the text and
        // needs no validation removes it and adds it back by reading it from the EditText tag.
        final TextWatcher watcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                // The text only ever holds keypad digits, so parseInt reads the previous amount.
                // An empty field counts as 0.
                String str = charSequence.toString();
                if (TextUtils.isEmpty(str)) {
                    crrentInputNum = 0;
                } else {
                    crrentInputNum = Integer.parseInt(charSequence.toString());
                }

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                int length = s.toString().length();
                // Removing the leading zero changes the Editable while the watcher is still
                // attached, so afterTextChanged runs again on the shorter text and does the
                // clamping then. For example, "05" becomes "5".
                if (length > 1 && str.startsWith("0")) { // 去掉开头的0
                    s.replace(0, 1, "");
                } else {
                    int inputNum = 0;
                    int rmbMax, vbMax;
                    if (!TextUtils.isEmpty(str)) {
                        try {
                            // Keeps the cursor at the end after keypad input. A failure here is
                            // only logged, so the stake is still processed.
                            editText.setSelection(str.length());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        inputNum = Integer.parseInt(str);
                        switch (MoneyType) {
                            case 1: // 人民币
                                if (isClear) {
                                    // The cap is the per-cart share of a balance, rounded down by
                                    // integer division. With isClear the whole balance is shared
                                    // out. Otherwise the amounts already placed on carts in this
                                    // currency are subtracted first.
                                    rmbMax = (int) ApplicationHelper.allRmb / ApplicationHelper.orderMap.size();
                                } else {
                                    // Example: allRmb 1000, two carts at 200 each gives used 400,
                                    // so rmbMax = (1000 - 400) / 2 = 300.
                                    rmbMax = (int) (ApplicationHelper.allRmb - alreadyUsedRmb()) / ApplicationHelper.orderMap.size();
                                }
                                // The typed value is at or above the unused share, so it first
                                // drops to that share. The branches below then apply money_max,
                                // the increment rule, or handle a share of 0 or less.
                                if (inputNum >= rmbMax) {// 大于等于可投注的最大值
                                    inputNum = rmbMax;

                                    if (inputNum > 0 && inputNum >= money_max) {// 大于0且大于等于最大限额
                                        inputNum = money_max;
                                        editText.removeTextChangedListener((TextWatcher) editText.getTag());
                                        editText.setText(String.valueOf(inputNum));
                                        editText.setSelection(String.valueOf(inputNum).length());//将光标移至文字末尾
                                        editText.addTextChangedListener((TextWatcher) editText.getTag());
                                        cartSetMoney(inputNum);
                                        setRMB(rbRmb);
                                        setVb(rbVb);
                                    } else if (inputNum > 0 && inputNum < money_max) {// 大于0且小于最大限额
                                        // Outside the isClear case, the previous value decides the
                                        // result. If the text shrank, it was a deletion and the
                                        // shorter text is kept. If the text equals the minimum, it
                                        // is kept. Otherwise the capped share is added to the
                                        // first cart's current amount, up to the typed value.
                                        if (!isClear) {
                                            if (crrentInputNum > Integer.parseInt(editText.getText().toString())) {
                                                inputNum = Integer.parseInt(editText.getText().toString());
                                            } else if (Integer.parseInt(editText.getText().toString()) == money_min) {
                                                inputNum = money_min;
                                            } else {
                                                // Example: carts at 200, text "200" becomes "2003",
                                                // rmbMax 300 and money_max 600. The result is
                                                // min(300 + 200, 2003) = 500. The current amount is
                                                // added back because it already counted as used when
                                                // rmbMax was computed.
                                                inputNum = Math.min(inputNum + ApplicationHelper.orderMap.entrySet().iterator().next().getValue().getBetRMBAmount(), Integer.parseInt(editText.getText().toString()));
                                            }
                                        }

                                        if (inputNum >= money_max) {
                                            inputNum = money_max;
                                        }
                                        editText.removeTextChangedListener((TextWatcher) editText.getTag());
                                        editText.setText(String.valueOf(inputNum));
                                        editText.setSelection(String.valueOf(inputNum).length());//将光标移至文字末尾
                                        editText.addTextChangedListener((TextWatcher) editText.getTag());
                                        cartSetMoney(inputNum);
                                        setRMB(rbRmb);
                                        setVb(rbVb);
                                    } else if (inputNum <= 0) {// 小于等于0
                                        if (!TextUtils.isEmpty(editText.getText().toString())) {
                                            if (crrentInputNum > Integer.parseInt(editText.getText().toString())) {
                                                inputNum = Integer.parseInt(editText.getText().toString());
                                                cartSetMoney(inputNum);
                                                setRMB(rbRmb);
                                                setVb(rbVb);
                                            } else {
                                                editText.removeTextChangedListener((TextWatcher) editText.getTag());
                                                editText.setText(String.valueOf(getCurrentInputRmb()));
                                                editText.setSelection(String.valueOf(getCurrentInputRmb()).length());//将光标移至文字末尾
                                                editText.addTextChangedListener((TextWatcher) editText.getTag());
                                            }
                                        } else {
                                            editText.removeTextChangedListener((TextWatcher) editText.getTag());
                                            editText.setText(String.valueOf(getCurrentInputRmb()));
                                            editText.setSelection(String.valueOf(getCurrentInputRmb()).length());//将光标移至文字末尾
                                            editText.addTextChangedListener((TextWatcher) editText.getTag());
                                        }
                                        moneyTypeIcon.setText("¥");
                                        moneyTypeIcon.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // Below the unused share only money_max limits the value. For
                                    // example, typing "300" with money_max 200 shows and applies
                                    // 200.
                                    if (inputNum >= money_max) {
                                        inputNum = money_max;
                                    }
                                    editText.removeTextChangedListener((TextWatcher) editText.getTag());
                                    editText.setText(String.valueOf(inputNum));
                                    editText.setSelection(String.valueOf(inputNum).length());//将光标移至文字末尾
                                    editText.addTextChangedListener((TextWatcher) editText.getTag());
                                    cartSetMoney(inputNum);
                                    setRMB(rbRmb);
                                    setVb(rbVb);
                                }
                                // The max/min keys affect only one pass, so the next edit uses the
                                // unused-share rule again.
                                isClear = false;
                                moneyTypeIcon.setText("¥");
                                moneyTypeIcon.setVisibility(View.VISIBLE);
                                break;
                            case 2: // 虚拟币
                                if (isClear) {
                                    // Same rules as the RMB branch but with allVb, alreadyUsedVb
                                    // and the virtual limits. allVb is divided without a cast.
                                    vbMax = ApplicationHelper.allVb / ApplicationHelper.orderMap.size();
                                } else {
                                    vbMax = (ApplicationHelper.allVb - alreadyUsedVb()) / ApplicationHelper.orderMap.size();
                                }
                                if (inputNum >= vbMax) { // 大于等于可投注的最大值
                                    inputNum = vbMax;

                                    if (inputNum > 0 && inputNum >= virtual_max) {// 大于0且大于等于最大限额
                                        inputNum = virtual_max;

                                        editText.removeTextChangedListener((TextWatcher) editText.getTag());
                                        editText.setText(String.valueOf(inputNum));
                                        editText.setSelection(String.valueOf(inputNum).length());//将光标移至文字末尾
                                        editText.addTextChangedListener((TextWatcher) editText.getTag());
                                        cartSetMoney(inputNum);
                                        setRMB(rbRmb);
                                        setVb(rbVb);
                                    } else if (inputNum > 0 && inputNum < virtual_max) {// 大于0且小于最大限额
                                        if (!isClear) {
                                            if (crrentInputNum > Integer.parseInt(editText.getText().toString())) {
                                                inputNum = Integer.parseInt(editText.getText().toString());
                                            } else if (Integer.parseInt(editText.getText().toString()) == virtual_min) {
                                                inputNum = virtual_min;
                                            } else {
                                                inputNum = Math.min(inputNum + ApplicationHelper.orderMap.entrySet().iterator().next().getValue().getBetVBAmount(), Integer.parseInt(editText.getText().toString()));
                                            }
                                        }

                                        if (inputNum >= virtual_max) {
                                            inputNum = virtual_max;
                                        }
                                        editText.removeTextChangedListener((TextWatcher) editText.getTag());
                                        editText.setText(String.valueOf(inputNum));
                                        editText.setSelection(String.valueOf(inputNum).length());//将光标移至文字末尾
                                        editText.addTextChangedListener((TextWatcher) editText.getTag());
                                        cartSetMoney(inputNum);
                                        setRMB(rbRmb);
                                        setVb(rbVb);
                                    } else if (inputNum <= 0) {// 小于等于0
                                        if (!TextUtils.isEmpty(editText.getText().toString())) {
                                            if (crrentInputNum > Integer.parseInt(editText.getText().toString())) {
                                                inputNum = Integer.parseInt(editText.getText().toString());
                                                cartSetMoney(inputNum);
                                                setRMB(rbRmb);
                                                setVb(rbVb);
                                            } else {
                                                editText.removeTextChangedListener((TextWatcher) editText.getTag());
                                                // getCurrentInputRmb follows MoneyType, so in this
                                                // branch it returns the virtual-coin share despite
                                                // its name.
                                                editText.setText(String.valueOf(getCurrentInputRmb()));
                                                editText.setSelection(String.valueOf(getCurrentInputRmb()).length());//将光标移至文字末尾
                                                editText.addTextChangedListener((TextWatcher) editText.getTag());
                                            }
                                        } else {
                                            editText.removeTextChangedListener((TextWatcher) editText.getTag());
                                            editText.setText(String.valueOf(getCurrentInputRmb()));
                                            editText.setSelection(String.valueOf(getCurrentInputRmb()).length());//将光标移至文字末尾
                                            editText.addTextChangedListener((TextWatcher) editText.getTag());
                                        }
                                    }
                                } else {
                                    if (inputNum >= virtual_max) {
                                        inputNum = virtual_max;
                                    }
                                    editText.removeTextChangedListener((TextWatcher) editText.getTag());
                                    editText.setText(String.valueOf(inputNum));
                                    editText.setSelection(String.valueOf(inputNum).length());//将光标移至文字末尾
                                    editText.addTextChangedListener((TextWatcher) editText.getTag());
                                    cartSetMoney(inputNum);
                                    setRMB(rbRmb);
                                    setVb(rbVb);
                                }
                                isClear = false;
                                moneyTypeIcon.setText("B");
                                moneyTypeIcon.setVisibility(View.VISIBLE);
                                break;
                            default:
                                break;
                        }
                    } else {
                        // An empty field sets every cart to 0 in the current currency and shows
                        // the smaller hint size.
                        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                        inputNum = 0;
                        cartSetMoney(inputNum);
                        setRMB(rbRmb);
                        setVb(rbVb);
                    }

                    // The totals are recomputed after every pass. The final text is stored in
                    // shortcutinputNum so that inpuMumShow can restore it in the next window.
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
        // Stored as the tag so every other method can detach and reattach the same instance around
        // programmatic setText calls.
        editText.setTag(watcher);
    }

    /**
     * @param money 当前输入的最近一次金额
     */
    private void cartSetMoney(int money) {
        // Gives every cart the same amount in the selected currency, zeroes the other currency and
        // records the type, then hands the whole map to the adapter. Because only one currency is
        // ever non-zero per cart, the balance deduction in comitOrder touches just that currency.
        isOpen = true;
        Set<Map.Entry<String, BetCart>> entrySet = ApplicationHelper.orderMap.entrySet();
        for (Map.Entry<String, BetCart> entry : entrySet) {
            BetCart betCart = entry.getValue();
            if (MoneyType == 1) {
                betCart.setBetRMBAmount(money);
                betCart.setBetVBAmount(0);
            } else {
                betCart.setBetVBAmount(money);
                betCart.setBetRMBAmount(0);
            }
            betCart.setMoneyType(MoneyType);
        }
        oderAdapter.setData(ApplicationHelper.orderMap);
    }

    /**
     * 当前币种全部余额平均到每注的金额
     */
    private int getCurrentInputRmb() {
        // Divides the whole balance of the current currency by the number of carts, ignoring
        // amounts already placed. For example, allRmb 1000 with 3 carts gives 333.
        int limitMoney = 0;
        if (MoneyType == 1) {// 人民币
            limitMoney = (int) ApplicationHelper.allRmb / ApplicationHelper.orderMap.size();
        } else {// 虚拟币
            limitMoney = ApplicationHelper.allVb / ApplicationHelper.orderMap.size();
        }

        return limitMoney;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Drops the last digit. The watcher stays attached, so it sees a shorter value than
            // crrentInputNum and keeps it as a deletion.
            case R.id.ib_del: //键盘删除
                String num = editText.getText().toString();
                if (!TextUtils.isEmpty(num)) {
                    String s = num.substring(0, num.length() - 1);
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
                break;
            case R.id.iv_menu_del:
            case R.id.tv_del:  //购物车删除
                showCommonDialog();
                break;
            case R.id.iv_menu_down: //下移图标
                dismiss();
                break;
            case R.id.max_input: // 最大投注
                // isClear makes the watcher cap by the full balance share. For example, money_max
                // 500 with allRmb 1000 over two carts gives a share of 500, so 500 is kept.
                isClear = true;
                if (MoneyType == 1) {
                    editText.setText(String.valueOf(money_max));
                } else if (MoneyType == 2) {
                    editText.setText(String.valueOf(virtual_max));
                }
                break;
            case R.id.min_input:    // 最小投注
                isClear = true;
                if (MoneyType == 1) {// 人民币
                    editText.setText(String.valueOf(money_min));
                } else if (MoneyType == 2) {
                    editText.setText(String.valueOf(virtual_min));
                }
                break;
            case R.id.tv_0:
                // Each digit key appends its digit through inputText, and the attached watcher
                // then clamps the result.
                inputText("0", editText);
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
            // Closes the keypad panel without changing the stake, which was already applied by the
            // watcher.
            case R.id.tv_confirm:
                editText.setCursorVisible(false);
                inputLinearLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * The positive button empties the shared orderMap, closes the window and posts OrderClear. The
     * negative button does nothing, which leaves the dialog's own behaviour in control.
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
                }).setNegativeButton("取消", new View.OnClickListener() {
            @RequiresApi(api = 17)
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * 键盘输入
     *
     * @param input
     * @param editText
     */
    public void inputText(String input, EditText editText) {
        // Appends to the existing text and moves the cursor to the end. The watcher stays
        // attached, so each key press goes through the full clamp logic.
        String old = editText.getText().toString();
        if (TextUtils.isEmpty(old)) {
            editText.setText(input);
        } else {
            old += input;
            editText.setText(old);
        }
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            editText.setSelection(editText.getText().toString().length());
        }
    }

    /**
     * The adapter reads the shared orderMap directly. Registering this window as its two listeners
     * lets row edits update the totals and clear the shortcut field.
     */
    private void init() {
        oderAdapter = new BottomMenuAdapter(ApplicationHelper.orderMap, context);
        menuItem.setLayoutManager(new LinearLayoutManager(context));
        menuItem.addItemDecoration(new SpaceItemDecoration(DensityUtils.dip2px(context, 10)));
        menuItem.setItemViewCacheSize(0);
        menuItem.setAdapter(oderAdapter);
        oderAdapter.setCml(this);
        oderAdapter.setClearShortInputLitener(this);

        // The button state is rebuilt from the shared CartoddsChange flag, so odds changes
        // detected while an earlier window was open still require acceptance here.
        if (ApplicationHelper.CartoddsChange) {
            tvCommitTxt.setText("接受赔率变更");
            menuConfirm.setBackground(context.getResources().getDrawable(R.drawable.confirm_cart_red_shape));
        } else {
            tvCommitTxt.setText("立即投注");
            menuConfirm.setBackground(context.getResources().getDrawable(R.drawable.confirm_cart_shape));
        }
    }

    /**
     * Disables the button and shows the loading dialog first, so a second tap cannot send the same
     * orders twice. Both are restored on the failure paths and after a response.
     */
    private void comitOrder() {
        menuConfirm.setClickable(false);
        NGHud.betCommitDialog(context, ApplicationHelper.getInstance().getResources().getString(R.string.load_txt), true);
        List<PayOrder> list = new ArrayList<PayOrder>();
        boolean haveBoll = false;
        if (ApplicationHelper.orderMap.size() == 0) {
            ViewInject.toast(context, "请添加投注项");
            menuConfirm.setClickable(true);
        } else {
            for (Map.Entry<String, BetCart> entry : ApplicationHelper.orderMap.entrySet()) {
                BetCart betCart = entry.getValue();
                // Carts with no stake in either currency are left out of the request. If every
                // cart is at 0 the request is not sent.
                if (betCart.getBetRMBAmount() > 0 || betCart.getBetVBAmount() > 0) {
                    PayOrder pay = new PayOrder();

                    if (betCart.getMoneyType() == 1) {
                        pay.setMoney_type("1");
                        pay.setMoney(betCart.getBetRMBAmount());
                        pay.setOdd(betCart.getBetItemBean().getPoint());
                        pay.setOption(betCart.getChoisePointId());
                        pay.setPoint_id(betCart.getHandicapId());
                    } else if (betCart.getMoneyType() == 2) {
                        pay.setMoney_type("2");
                        pay.setMoney(betCart.getBetVBAmount());
                        pay.setOdd(betCart.getBetItemBean().getPoint());
                        pay.setOption(betCart.getChoisePointId());
                        pay.setPoint_id(betCart.getHandicapId());
                    }
                    // is_bowls is sent as "1" when any included cart has category "2", otherwise
                    // "0".
                    if ("2".equals(betCart.getCategory_id())) {
                        haveBoll = true;
                    }
                    list.add(pay);
                }
            }
            if (list.size() == 0) {
                ViewInject.toast(context, "请填入投注金额");

                NGHud.dismiss();
                menuConfirm.setClickable(true);
            } else {
                String itemstr = JSON.toJSONString(list);
                String url = SystemConfig.getApiUrl(ApiUrl.USERGAME_PLAY_MORE);
                String token = PreferenceHelper.readString(context, SystemConfig.ACCOUNT, "token");
                HttpConfig config = new HttpConfig();
                NGHttp np = new NGHttp(config);
                StringParams params = new StringParams();
                params.put("items", itemstr);
                if (haveBoll) {
                    params.put("is_bowls", "1");
                } else {
                    params.put("is_bowls", "0");
                }
                params.put("token", token);
                np.urlPost(url, params, new StringCallback() {
                    @Override
                    public void onSuccess(String json) {
                        NGHud.dismiss();
                        try {
                            JSONObject jobj = JSON.parseObject(json);
                            String data = jobj.getString("data");
                            // The response carries a token that replaces the stored one, whatever
                            // the status is.
                            int status = jobj.getInteger("status");
                            String token = jobj.getString("token");
                            jobj.getString("hide_error");
                            String errorMsg = jobj.getString("message");
                            SystemConfig.setToken(context, token);
                            switch (status) {
                                // Status 0 shows the server message and tags each cart named in
                                // ext with its message and an animation flag. The carts stay in
                                // the map.
                                case 0:
                                    if (!TextUtils.isEmpty(errorMsg)) {
                                        ViewInject.toast(context, errorMsg);
                                    }

                                    PayExtInfo info = FastJsonUtils.getSingleBean(data, PayExtInfo.class);
                                    if (info != null) {
                                        if (info.getExt() != null) {
                                            for (PayExt payExt : info.getExt()) {
                                                // ext ids are used directly as orderMap keys.
                                                BetCart order = ApplicationHelper.orderMap.get(payExt.getId());
                                                order.setExtMsg(payExt.getMessage());
                                                order.setShowAnimator(true);
                                            }
                                            oderAdapter.setData(ApplicationHelper.orderMap);
                                        }
                                    }
                                    break;
                                case 1:
                                    PayExtInfo info1 = FastJsonUtils.getSingleBean(data, PayExtInfo.class);
                                    if (info1 != null) {
                                        try {
                                            // fail is computed before the successful ids are
                                            // removed. For example, 3 carts with 2 ids returned
                                            // gives "投注成功2注，失败1注 ".
                                            int fail = ApplicationHelper.orderMap.size() - info1.getInfo().getIds().size();
                                            int Success = info1.getInfo().getIds().size();
                                            String noti = "";
                                            if (fail > 0) {
                                                noti = "投注成功" + Success + "注，失败" + fail + "注 ";
                                                ViewInject.toast(context, noti);
                                            } else {
                                                noti = "投注成功";
                                                ViewInject.toast(context, noti);
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Each accepted cart is subtracted from the balance in
                                        // both currencies. cartSetMoney keeps the unused currency
                                        // at 0, so only one balance actually drops. The cart is
                                        // then removed from the shared map.
                                        for (int id : info1.getInfo().getIds()) {
                                            BetCart betCart = ApplicationHelper.orderMap.get(String.valueOf(id));
                                            if (betCart != null) {
                                                ApplicationHelper.allVb -= betCart.getBetVBAmount();
                                                ApplicationHelper.allRmb -= betCart.getBetRMBAmount();
                                            }
                                            ApplicationHelper.orderMap.remove(String.valueOf(id));
                                        }

                                        oderAdapter.setData(ApplicationHelper.orderMap);
                                        onCalculationMoney();

                                        // ext messages are applied after the accepted carts are
                                        // removed, so they mark only the carts still in the cart.
                                        if (info1.getExt() != null) {
                                            for (PayExt payExt : info1.getExt()) {
                                                BetCart order = ApplicationHelper.orderMap.get(payExt.getId());
                                                order.setExtMsg(payExt.getMessage());
                                                order.setShowAnimator(true);
                                            }
                                            oderAdapter.setData(ApplicationHelper.orderMap);
                                        }
                                        // Other screens learn of the removal through DeleteOrder.
                                        // When every cart was accepted the window closes.
                                        EventBus.getDefault().post(new DeleteOrder());
                                        if (ApplicationHelper.orderMap.size() == 0) {
                                            dismiss();
                                        }
                                        break;
                                    }
                                    return;
                                default:
                                    break;
                            }
                            NGHud.dismiss();
                            menuConfirm.setClickable(true);
                        } catch (Exception e) {
                            menuConfirm.setClickable(true);
                            NGHud.dismiss();
                            e.printStackTrace();
                        }
                        menuConfirm.setClickable(true);
                    }

                    @Override
                    public void onFailure(Throwable t, int errorNo, String strMsg) {
                        // A network failure keeps all carts and stakes, so the user can retry with
                        // the button enabled again.
                        super.onFailure(t, errorNo, strMsg);
                        NGHud.dismiss();
                        menuConfirm.setClickable(true);
                        ViewInject.toast(context, "请求失败，请稍后重试");
                    }
                });

            }
        }
    }

    /**
     * Adds the given space above every row. init passes 10dp converted to pixels.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.top = space;//条目顶部间距
        }
    }

    /**
     * 设置弹框
     *
     * @param parent
     */
    public void showPopupwindow(View parent) {

        //点击阴影关闭
        initWidget();

        // initWidget runs first so that a tap on the shadow view closes the window. The popup
        // fills the parent and is anchored at the bottom.
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.getContentView().measure(0, 0); //测量后popupWindow才可以获取getContentView的高度
        ColorDrawable dw = new ColorDrawable(0x30000000);
        popupWindow.setBackgroundDrawable(dw);

        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        // These flags are changed after showAtLocation. PopupWindow applies such changes to a
        // popup that is already showing only after update(), which is why the call at the end is
        // needed.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true); //将PopupWindow的焦点设置为true，那么就可以将其他控件的焦点屏蔽
        popupWindow.setOutsideTouchable(true); //点击popupWindow以外可以消失
        popupWindow.update();
    }

    /**
     * Stops the refresh timer and drops the handler reference. Call it when the window is no
     * longer needed, or the timer keeps posting refreshes.
     */
    public void shutDown() {
        if (scheduleCart != null) {
            scheduleCart.shutdown();
        }
        mHandler = null;
    }

    /**
     * popupWindow exists only after showPopupwindow, so dismiss and setOnDismissListener must not
     * be called before it.
     */
    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setOnDismissListener(
            PopupWindow.OnDismissListener onDismissListener) {
        popupWindow.setOnDismissListener(onDismissListener);

    }

    /**
     * Called by the adapter. It clears the shortcut field without running the watcher and forgets
     * the stored stake, but leaves the cart amounts alone. The new isClear value decides which cap
     * the next keypad entry uses.
     */
    @Override
    public void ClearShortInput(boolean ClearInput) {
        isClear = ClearInput;
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

        editText.removeTextChangedListener((TextWatcher) editText.getTag());
        editText.setText("");
        editText.addTextChangedListener((TextWatcher) editText.getTag());

        moneyTypeIcon.setVisibility(View.VISIBLE);

        ApplicationHelper.shortcutinputNum = 0;
        setVb(rbVb);
        setRMB(rbRmb);
    }

    /**
     * The shadow view is the area outside the sheet, so tapping it closes the popup.
     */
    public void initWidget() {
        shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Sums stakes and expected profit for each currency across every cart, then writes the totals,
     * the count badge and the summary line. It also refreshes both balance labels, because those
     * depend on the amounts already placed.
     */
    @Override
    public void onCalculationMoney() {// 计算所有游戏下单金额
        int rmbMoney = 0, vbMoney = 0, rmbProfit = 0, vbProfit = 0;

        Set<Map.Entry<String, BetCart>> entrySet = ApplicationHelper.orderMap.entrySet();
        for (Map.Entry<String, BetCart> entry : entrySet) {
            BetCart handicap = entry.getValue();
            if (handicap.getBetRMBAmount() > 0) {
                rmbMoney += handicap.getBetRMBAmount();
                if (handicap.getBetItemBean() != null && !TextUtils.isEmpty(handicap.getBetItemBean().getPoint())) {
                    // Profit is the stake times (odds - 1), rounded per cart. For example, 100 at
                    // odds "1.85" adds round(85.0) = 85. Carts without odds add to the stake total
                    // only.
                    rmbProfit += Math.round(handicap.getBetRMBAmount() * (Float.parseFloat(handicap.getBetItemBean().getPoint()) - 1));
                }
            }
            if (handicap.getBetVBAmount() > 0) {
                vbMoney += handicap.getBetVBAmount();

                if (handicap.getBetItemBean() != null && !TextUtils.isEmpty(handicap.getBetItemBean().getPoint())) {
                    vbProfit += Math.round(handicap.getBetVBAmount() * (Float.parseFloat(handicap.getBetItemBean().getPoint()) - 1));
                }
            }
        }
        StringBuilder betTotalbuilder = new StringBuilder();
        StringBuilder profitTotalbuilder = new StringBuilder();
        // Format: RMB only gives "¥300", virtual only gives "300", both give "¥300 ; 50", and none
        // gives "¥0" for both totals.
        if (rmbMoney > 0) {
            betTotalbuilder.append("¥").append(rmbMoney);
            profitTotalbuilder.append("¥").append(rmbProfit);
        }

        if (rmbMoney == 0 && vbMoney > 0) {
            betTotalbuilder.append(vbMoney);
            profitTotalbuilder.append(vbProfit);
        }

        if (rmbMoney > 0 && vbMoney > 0) {
            betTotalbuilder.append(" ; ").append(vbMoney);
            profitTotalbuilder.append(" ; ").append(vbProfit);
        }

        if (TextUtils.isEmpty(betTotalbuilder.toString())) {
            betTotalbuilder.append("¥").append("0");
        }

        if (TextUtils.isEmpty(profitTotalbuilder.toString())) {
            profitTotalbuilder.append("¥").append("0");
        }


        betTotal.setText(betTotalbuilder.toString());
        proTotal.setText(profitTotalbuilder.toString());
        inpuCount.setText(ApplicationHelper.orderMap.size() + "x");

        String content = "共" + ApplicationHelper.orderMap.size() + "注，合计:";
        SpannableStringBuilder spanString = new SpannableStringBuilder(content);
        // Index 1 to 2 is the character after "共", that is, the first digit of the count. It gets
        // the larger size and the colour. Index 3 to the end gets the smaller size.
        spanString.setSpan(new AbsoluteSizeSpan(com.solvovo.mobile.yplaf.DensityUtils.sp2px(ApplicationHelper.instance, 16)), 1, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(new AbsoluteSizeSpan(com.solvovo.mobile.yplaf.DensityUtils.sp2px(ApplicationHelper.instance, 12)), 3, spanString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ForegroundColorSpan fSpan = new ForegroundColorSpan(Color.parseColor("#e31212"));
        spanString.setSpan(fSpan, 1, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        setRMB(rbRmb);
        setVb(rbVb);
        menuNum.setText(spanString);
    }

    /**
     * Sends every cart's handicap id in one comma-joined request. live is "1" when any cart has
     * category "2". The response arrives through oddsHandler. An empty map sends nothing.
     */
    private void RefreshCartOdds() {

        StringBuilder cartId = new StringBuilder();
        boolean isFirst = true;
        boolean isLive = false;
        for (Map.Entry<String, BetCart> entry : ApplicationHelper.orderMap.entrySet()) {
            BetCart betCart = entry.getValue();
            if (isFirst) {
                cartId.append(betCart.getHandicapId());
                isFirst = false;
            } else {
                cartId.append(",");
                cartId.append(betCart.getHandicapId());
            }
            if ("2".equals(betCart.getCategory_id())) {
                isLive = true;
            }
        }
        if (!TextUtils.isEmpty(cartId.toString())) {
            String url = SystemConfig.getApiUrl(ApiUrl.RELOAD_ODD_POST);
            StringParams params = new StringParams();
            params.put("point_ids", cartId.toString());
            if (isLive)
                params.put("live", "1");
            else
                params.put("live", "0");
            AnalyzeUtils.postGetListData(context, url, params, oddsHandler, OddsBean.class, false);
        }

    }


    /**
     * The refresh period is 40 seconds, shortened to 20 when any cart has category "2", with a
     * first run after 5 seconds. The period is fixed when the window is built and does not follow
     * later cart changes.
     */
    private void CartautoRefresh() {
        int delay = 40;
        for (Map.Entry<String, BetCart> entry : ApplicationHelper.orderMap.entrySet()) {
            if ("2".equals(entry.getValue().getCategory_id())) {
                delay = 20;
                break;
            }
        }

        scheduleCart = Executors.newSingleThreadScheduledExecutor();
        // The timer thread does not touch views or the map. It only posts an empty Message, so
        // RefreshCartOdds runs on the thread that created mHandler.
        scheduleCart.scheduleAtFixedRate(new Runnable() { //定时刷新赔率
            @Override
            public void run() {
                Message message = new Message();
                mHandler.sendMessage(message);
            }
        }, 5, delay, TimeUnit.SECONDS);
    }

    /**
     * Sums virtual-coin stakes of carts marked MoneyType 2. Since all carts share one stake, this
     * is usually the stake times the cart count.
     */
    private int alreadyUsedVb() {
        int needUsedVb = 0;
        Set<Map.Entry<String, BetCart>> entrySet = ApplicationHelper.orderMap.entrySet();
        for (Map.Entry<String, BetCart> entry : entrySet) {
            BetCart betCart = entry.getValue();
            if (betCart.getMoneyType() == 2) {
                needUsedVb += betCart.getBetVBAmount();
            }
        }

        return needUsedVb;
    }

    /**
     * Same as alreadyUsedVb for carts marked MoneyType 1. The watcher cap and setRMB both subtract
     * this from allRmb.
     */
    private int alreadyUsedRmb() {
        int needUsedRmb = 0;
        Set<Map.Entry<String, BetCart>> entrySet = ApplicationHelper.orderMap.entrySet();
        for (Map.Entry<String, BetCart> entry : entrySet) {
            BetCart betCart = entry.getValue();
            if (betCart.getMoneyType() == 1) {
                needUsedRmb += betCart.getBetRMBAmount();
            }
        }

        return needUsedRmb;
    }

    /**
     * Created with the no-argument Handler constructor, so it uses the Looper of the thread that
     * builds this window. Every message, whatever its content, triggers one odds refresh.
     */
    private Handler mHandler = new Handler() { //刷新
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            RefreshCartOdds();
        }
    };


    /**
     * Deletes a single cart from a swipe action. It recomputes the shared limits, totals and
     * balances, closes the window when the cart is empty, and rebuilds the odds-change state from
     * the carts that remain.
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();

            int position = menuBridge.getAdapterPosition();

            // Resets the adapter's static open row when that row is the one being deleted.
            if (position == BottomMenuAdapter.openPosition) {
                BottomMenuAdapter.openPosition = -1;
            }
            BetCart betCart = oderAdapter.getAdapterData().get(position);
            if (!TextUtils.isEmpty(betCart.getChoisePointId())) {
                // Carts are removed from orderMap by their choice-point id, and the money ranges
                // are then intersected again over what is left.
                ApplicationHelper.orderMap.remove(betCart.getChoisePointId());
                initMoneyView();
            }

            oderAdapter.setData(ApplicationHelper.orderMap);
            onCalculationMoney();
            if (ApplicationHelper.orderMap.size() == 0) {
                dismiss();
            }
            setRMB(rbRmb);
            setVb(rbVb);
            EventBus.getDefault().post(new DeleteOrder());
            cartChangeSize.clear();

            // CartoddsChange is true only while some remaining cart still has an unaccepted odds
            // change, so deleting the last changed cart restores the normal submit label.
            Set<Map.Entry<String, BetCart>> entrySet = ApplicationHelper.orderMap.entrySet();
            for (Map.Entry<String, BetCart> entry : entrySet) {

                if (entry.getValue().getBetItemBean().getOddsChange() > 0) {
                    cartChangeSize.add(entry.getKey());
                }
            }

            if (cartChangeSize.size() > 0) {
                ApplicationHelper.CartoddsChange = true;
            } else {
                ApplicationHelper.CartoddsChange = false;
            }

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
     * 创建菜单：
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

        // Each row gets one right-side delete item, 80dp wide and filling the row height.
        // mMenuItemClickListener handles the tap.
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = context.getResources().getDimensionPixelSize(R.dimen.dp_80);

            SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                    .setText("删除")
                    .setTextColor(Color.parseColor("#e31212"))
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。
        }
    };

    /**
     * Handles the odds response. what 0 carries an error text to show. what 1 carries the fresh
     * odds list, which is merged into the carts. Other values are ignored.
     */
    private Handler oddsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: // 错误信息
                    String data = (String) msg.obj;
                    if (!TextUtils.isEmpty(data)) {
                        ViewInject.toast(context, data);
                    }
                    break;
                case 1: // 最新赔率列表
                    boolean isDataChanged = false;
                    List<OddsBean> betOddsBeans = (List<OddsBean>) msg.obj;
                    if (null != betOddsBeans) {
                        // Indexing the fresh odds by id lets each cart be matched to its record in
                        // one lookup by handicap id.
                        HashMap<String, OddsBean> oddsMap = new HashMap<>();
                        for (OddsBean item : betOddsBeans) {
                            oddsMap.put(item.getId(), item);
                        }

                        List<BetCart> betCarts = oderAdapter.getAdapterData();
                        for (BetCart betCart : betCarts) {
                            String cap_id = betCart.getHandicapId();
                            OddsBean item = oddsMap.get(cap_id);
                            if (null != item) {
                                BetItemBean itemBean = betCart.getBetItemBean();
                                String oddsid = betCart.getBetItemBean().getId();
                                List<TeamPointsBean> teamPointsBean = item.getTeam_points();
                                String dbPoint = itemBean.getPoint();
                                for (TeamPointsBean pointsBean : teamPointsBean) {
                                    String interPoint = pointsBean.getPoint();
                                    // Only the team point with the same id as the cart's bet item
                                    // is compared.
                                    if (pointsBean.getId().equals(oddsid)) {
                                        // Example: stored "1.90" and fresh "1.85" gives a drop, so
                                        // the flag is 1 and the point becomes "1.85". A rise sets
                                        // flag 2. Equal odds change nothing. Either change
                                        // switches the button into accept mode.
                                        if (Float.parseFloat(dbPoint) > Float.parseFloat(interPoint)) {
                                            tvCommitTxt.setText("接受赔率变更");
                                            menuConfirm.setBackground(context.getResources().getDrawable(R.drawable.confirm_cart_red_shape));
                                            ApplicationHelper.CartoddsChange = true;
                                            isDataChanged = true;
                                            betCart.getBetItemBean().setOddsChange(1);
                                            betCart.getBetItemBean().setPoint(interPoint);
                                        } else if (Float.parseFloat(dbPoint) < Float.parseFloat(interPoint)) {
                                            tvCommitTxt.setText("接受赔率变更");
                                            isDataChanged = true;
                                            menuConfirm.setBackground(context.getResources().getDrawable(R.drawable.confirm_cart_red_shape));
                                            ApplicationHelper.CartoddsChange = true;
                                            betCart.getBetItemBean().setOddsChange(2);
                                            betCart.getBetItemBean().setPoint(interPoint);
                                        }
                                    }
                                }
                            }
                        }
                        // The list is redrawn only when at least one cart's odds moved.
                        if (isDataChanged) {
                            oderAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Keys of the carts with pending odds changes, rebuilt after each swipe delete to decide
     * CartoddsChange.
     */
    private List<String> cartChangeSize = new ArrayList<>();

    /**
     * Shows allVb minus alreadyUsedVb as the virtual-coin balance still free. Any exception is
     * logged and the label keeps its previous text.
     */
    private void setVb(TextView rbVb) {
        try {
            String vb = "";
            String status = "可用";

            String content = "虚拟币 " + (!StringUtils.isEmpty(vb) ? vb : ApplicationHelper.allVb - alreadyUsedVb()) + status;

            SpannableStringBuilder spanString = new SpannableStringBuilder(content);

            // Characters 0 to 3 get 16sp, 4 to the end get 10sp, and 3 to the end take the grey
            // colour. The offsets assume the fixed three-character prefix before the space.
            spanString.setSpan(new AbsoluteSizeSpan(com.solvovo.mobile.yplaf.DensityUtils.sp2px(ApplicationHelper.instance, 16)), 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spanString.setSpan(new AbsoluteSizeSpan(com.solvovo.mobile.yplaf.DensityUtils.sp2px(ApplicationHelper.instance, 10)), 4, spanString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ForegroundColorSpan fthSpan = new ForegroundColorSpan(Color.parseColor("#7c839f"));
            spanString.setSpan(fthSpan, 3, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            rbVb.setText(spanString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows allRmb minus alreadyUsedRmb through nf, so at most two decimals appear. Styling and
     * error handling match setVb.
     */
    private void setRMB(TextView rbRmb) {
        try {
            String rmb = "";
            String status = "可用";
            String content = "RMB ¥" + (!StringUtils.isEmpty(rmb) ? rmb : nf.format(ApplicationHelper.allRmb - alreadyUsedRmb())) + status;

            SpannableStringBuilder spanString = new SpannableStringBuilder(content);

            spanString.setSpan(new AbsoluteSizeSpan(com.solvovo.mobile.yplaf.DensityUtils.sp2px(ApplicationHelper.instance, 16)), 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spanString.setSpan(new AbsoluteSizeSpan(com.solvovo.mobile.yplaf.DensityUtils.sp2px(ApplicationHelper.instance, 10)), 4, spanString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ForegroundColorSpan fthSpan = new ForegroundColorSpan(Color.parseColor("#7c839f"));
            spanString.setSpan(fthSpan, 3, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            rbRmb.setText(spanString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
