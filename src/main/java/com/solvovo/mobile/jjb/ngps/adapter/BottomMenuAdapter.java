/*
 * Shows the bet-cart entries in a RecyclerView, one row per bet, and each row has its own digit
 * keypad that is opened and closed through keepOne. initData turns an order map into one list,
 * grouped into three buckets by category, and marks the first entry of each bucket to show a group
 * header. onBindViewHolder fills a row, sets its currency (RMB or VB) and stores a TextWatcher in
 * the EditText's tag. That watcher limits each typed amount by the bet's own range and by the
 * shared balances ApplicationHelper.allRmb or allVb, less what the entries in
 * ApplicationHelper.orderMap already hold. It writes the amount and profit back to the BetCart and
 * calls the calculation and shortcut-clear listeners; the static openPosition and
 * BetCarWindow.isOpen flags carry the open-row state between binds.
 */
package com.solvovo.mobile.jjb.ngps.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.anim.ExpandableViewHoldersUtil;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.nges.model.handicap.MoneyRange;
import com.solvovo.mobile.jjb.ngps.adapter.listner.CalculationMoneyLitener;
import com.solvovo.mobile.jjb.ngps.adapter.listner.ClearShortInputLitener;
import com.solvovo.mobile.jjb.ngps.model.BetCart;
import com.solvovo.mobile.jjb.ngps.widget.BetCarWindow;
import com.solvovo.mobile.yplaf.DensityUtils;
import com.solvovo.mobile.yplaf.util.StringUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each bind wires every listener again for its own position, so each closure captures that bind's
 * bean and holder; a recycled holder is re-wired, and it keeps nothing from the row it showed
 * before except the watcher in its tag.
 */
public class BottomMenuAdapter extends RecyclerView.Adapter<BottomMenuAdapter.MyViewHolder> {


    /**
     * Called with true when the user switches currency, and after an edit whose amount no longer
     * matches ApplicationHelper.shortcutinputNum. It is called without a null check, so it must be
     * set before a row can be edited.
     */
    ClearShortInputLitener clearShortInputLitener;


    public void setClearShortInputLitener(ClearShortInputLitener clearShortInputLitener) {
        this.clearShortInputLitener = clearShortInputLitener;
    }

    /**
     * Notified after every currency switch and every amount change in the watcher. It is also
     * notified during binding when a row's field already holds digits, so it must be set before
     * the first bind of a row with a saved amount.
     */
    private CalculationMoneyLitener cml;


    public void setCml(CalculationMoneyLitener cml) {
        this.cml = cml;
    }


    /**
     * Flattened display list in bucket order; adapter positions index straight into it, and
     * initData rebuilds it in place.
     */
    private List<BetCart> mData = new ArrayList<>();
    private Context mContext;
    /**
     * Static, so its value is shared by every instance of this adapter. It holds the last value
     * returned by keepOne.toggle, and a bind compares it with the row position to decide whether
     * that row gets a visible cursor.
     */
    public static int openPosition = -1;
    /**
     * One colour span, created once in the constructor and reused to colour the profit digits on
     * bind and after a currency switch.
     */
    ForegroundColorSpan span;

    /**
     * Rebuilds mData from the given map, then refreshes every row.
     */
    public void setData(LinkedHashMap<String, BetCart> orderMap) {

        initData(orderMap);
        notifyDataSetChanged();
    }


    //适配器数据
    public List<BetCart> getAdapterData() {

        // Returns mData itself, not a copy, so changes made through it reach the displayed rows
        // directly.
        return mData;
    }

    /**
     * Unlike setData, this rebuilds from the shared ApplicationHelper.orderMap and not from a map
     * passed in. It refreshes only the rows from pos onward, which is enough when the entries
     * before pos keep their place.
     */
    public void notifyAdapter(int pos) {


        initData(ApplicationHelper.orderMap);
        notifyItemRangeChanged(pos, getItemCount());


    }

    /**
     * Puts each map entry into one of three buckets and sets the header flag on the first entry of
     * each bucket. For example, entries with categories "2","1","4","2","3" in map order give
     * zp=[1,3], live=[2,2], gp=[4]. The flags come out true, true, true, false, false in map
     * order, and mData becomes [1,3,2,2,4] with flags [T,F,T,F,T].
     */
    private void initData(LinkedHashMap<String, BetCart> orderMap) {
        // Clearing first matters because this runs on every setData and notifyAdapter, not only
        // once.
        mData.clear();

        List<BetCart> gp = new ArrayList<>();
        List<BetCart> live = new ArrayList<>();
        List<BetCart> zp = new ArrayList<>();
        Set<Map.Entry<String, BetCart>> entrySet = orderMap.entrySet();


        for (Map.Entry<String, BetCart> wrap : entrySet) {
            final BetCart cart = wrap.getValue();

            // A switch on a String needs a non-null value; a null category id throws
            // NullPointerException here. Any id other than "2" or "4" joins the same bucket as
            // "1".
            switch (cart.getCategory_id()) {
                case "1":
                    if (zp.size() == 0) {
                        cart.setShowCartGroup(true);
                    } else {
                        cart.setShowCartGroup(false);
                    }
                    zp.add(cart);
                    break;
                case "2":
                    if (live.size() == 0) {
                        cart.setShowCartGroup(true);
                    } else {
                        cart.setShowCartGroup(false);
                    }
                    live.add(cart);
                    break;
                case "4":
                    if (gp.size() == 0) {
                        cart.setShowCartGroup(true);
                    } else {
                        cart.setShowCartGroup(false);
                    }
                    gp.add(cart);
                    break;
                default:
                    if (zp.size() == 0) {
                        cart.setShowCartGroup(true);
                    } else {
                        cart.setShowCartGroup(false);
                    }
                    zp.add(cart);
                    break;
            }

        }

        // The order of these appends sets the order on screen: the "1" bucket with the default ids
        // first, then "2", then "4".
        mData.addAll(zp);
        mData.addAll(live);
        mData.addAll(gp);
    }

    /**
     * Used by holder.bind on each bind and by the toggle calls in the bind, confirm and touch
     * paths; the value each toggle returns becomes openPosition.
     */
    ExpandableViewHoldersUtil.KeepOneH<MyViewHolder> keepOne = new ExpandableViewHoldersUtil.KeepOneH<>();

    /**
     * The fields must be set up before any bind: span and nf are used during binding (setRMB
     * formats with nf), so both must exist first.
     */
    public BottomMenuAdapter(LinkedHashMap<String, BetCart> orderMap, Context context) {
        mData.clear();
        mContext = context;
        span = new ForegroundColorSpan(Color.parseColor("#00b846"));

        initData(orderMap);

        // Limits the available-RMB figure to two decimals, so 3.14159 shows as 3.14 in a locale
        // that uses a dot; the grouping and the separator follow the default locale.
        nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);

    }


    /**
     * Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_menu_layout, parent, false));
    }


    /**
     * These values are compared with BetCart.getMoneyType(); alreadyUsedRmb/Vb and
     * getCurrentInputRmb/Vb use the literals 1 and 2 for the same two types.
     */
    private final int RMB = 1;
    private final int VB = 2;

    /**
     * Runs in order: register with keepOne, set radio visibility and the expanded state, copy the
     * ranges, show the header and texts, set the currency, restore the saved amount and profit,
     * then install a new watcher and the keypad listeners. The new watcher must be added after the
     * saved text is restored, so the restore does not pass through the clamping logic.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // This runs first so keepOne knows this holder's position before the toggle call below.
        holder.bind(position);
        final BetCart bean = mData.get(position);

        MoneyRange moneyRange = bean.getMoneyRange();
        String showMoneyType = bean.getShowMoneyType();

        // A value such as "12" shows both buttons and "2" hides RMB. An empty value leaves the
        // visibility the recycled view had before.
        if (!TextUtils.isEmpty(showMoneyType)) {

            if (showMoneyType.contains("1")) {
                holder.rbRmb.setVisibility(View.VISIBLE);
            } else {
                holder.rbRmb.setVisibility(View.GONE);

            }
            if (showMoneyType.contains("2")) {
                holder.rbVb.setVisibility(View.VISIBLE);
            } else {
                holder.rbVb.setVisibility(View.GONE);

            }

        }


        // While BetCarWindow.isOpen is set, each row hides its keypad panel and cursor. The row
        // goes to keepOne.toggle only when its itemView already has a parent, that is, when it is
        // attached to the list.
        if (BetCarWindow.isOpen) {
            holder.editText.setCursorVisible(false);
            holder.infos.setVisibility(View.GONE);
            View parent = (View) holder.itemView.getParent();
            if (parent != null) {
                keepOne.toggle(holder, holder.editText, mData.size());
            }

        } else {

            // Otherwise only the row at openPosition keeps a cursor, and every other row hides its
            // keypad panel.
            if (openPosition == position) {
                holder.editText.setCursorVisible(true);

            } else {
                holder.editText.setCursorVisible(false);
                holder.infos.setVisibility(View.GONE);


            }

        }


        // The ranges are copied onto the holder because the watcher and the max/min buttons read
        // them from the holder, not from the bean.
        holder.virtual_max = moneyRange.getVirtual_max();
        holder.virtual_min = moneyRange.getVirtual_min();
        holder.money_max = moneyRange.getMoney_max();
        holder.money_min = moneyRange.getMoney_min();

        // Setting a listener, even an empty one, makes the content area clickable, so taps on it
        // are handled there.
        holder.contentBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // The error text shows whenever extMsg is set. The blink runs only once per message,
        // because the bean's animator flag is cleared right after it starts.
        if (!TextUtils.isEmpty(bean.getExtMsg())) {
            holder.commitError.setVisibility(View.VISIBLE);
            holder.commitError.setText(bean.getExtMsg());
            if (bean.isShowAnimator()) {
                setAnimator(holder.commitError);
                bean.setShowAnimator(false);
            }

        } else {
            holder.commitError.setVisibility(View.GONE);
            holder.commitError.setText("");

        }

        // Uses the same category ids as initData: "2" and "4" get their own header and background,
        // and any other id gets the zp ones. The header shows only on the entry that initData
        // marked first in its bucket.
        switch (bean.getCategory_id()) {
            case "2":
                if (bean.isShowCartGroup()) {
                    holder.cartType.setImageResource(R.mipmap.cart_live);
                    holder.cartDesc.setText(mContext.getString(R.string.cart_desc_live));
                    holder.cartGroup.setVisibility(View.VISIBLE);
                } else {
                    holder.cartGroup.setVisibility(View.GONE);
                }

                holder.contentBg.setBackground(mContext.getResources().getDrawable(R.drawable.match_bg_layer_live));

                break;
            case "4":
                if (bean.isShowCartGroup()) {
                    holder.cartType.setImageResource(R.mipmap.cart_gp);
                    holder.cartDesc.setText(mContext.getString(R.string.cart_desc_gp));
                    holder.cartGroup.setVisibility(View.VISIBLE);
                } else {
                    holder.cartGroup.setVisibility(View.GONE);
                }
                holder.contentBg.setBackground(mContext.getResources().getDrawable(R.drawable.match_bg_layer_gp));

                break;
            default:
                if (bean.isShowCartGroup()) {
                    holder.cartType.setImageResource(R.mipmap.cart_zp);
                    holder.cartDesc.setText(mContext.getString(R.string.cart_desc_zp));
                    holder.cartGroup.setVisibility(View.VISIBLE);

                } else {
                    holder.cartGroup.setVisibility(View.GONE);
                }
                holder.contentBg.setBackground(mContext.getResources().getDrawable(R.drawable.match_bg_layer_zp));

                break;
        }

        holder.gameRule.setText(bean.getPlay_name());
        holder.matchName.setText(bean.getMatch_name());
        holder.hostTeam.setText(bean.getBetItemBean().getDesc());


        // A positive odds change gets one text colour; zero or a negative change gets the other.
        if (bean.getBetItemBean().getOddsChange() > 0) {
            holder.pointMatch.setTextColor(Color.parseColor("#e31212"));

        } else {

            holder.pointMatch.setTextColor(Color.parseColor("#00b846"));

        }

        // Shows the odds value with an "@" in front, as stored, for example "@1.85".
        holder.pointMatch.setText("@" + bean.getBetItemBean().getPoint());
        holder.teamAllName.setText(bean.getTeam_name_1() + " VS " + bean.getTeam_name_2());
        ImageLoader.getInstance().displayImage(bean.getGame_logo(), holder.gameLogo,
                ApplicationHelper.getInstance().picOptions);



        //设置RMB和VB的相关显示信息
        setRMB(holder.rbRmb);
        // Both radio labels show the available balance, so both are refreshed on every bind.
        setVb(holder.rbVb);
        //设置当前项展现的内容钱的类型是RMB还是虚拟币，默认是RMB

        switch (bean.getMoneyType()) {
            // The default case turns any unknown type into RMB, so every later check on the type
            // matches exactly one of RMB or VB.
            case RMB:
                bean.setMoneyType(RMB);
                holder.rg.check(R.id.rb_rmb);

                //修改里面的数字
                holder.numMax.setText("最大投注\n" + holder.money_max);
                holder.numMin.setText("最小投注\n" + holder.money_min);

                break;

            case VB:
                bean.setMoneyType(VB);
                holder.rg.check(R.id.rb_xn);
                //修改里面的数字
                holder.numMax.setText("最大投注\n" + holder.virtual_max);
                holder.numMin.setText("最小投注\n" + holder.virtual_min);


                break;
            default:
                bean.setMoneyType(RMB);
                holder.rg.check(R.id.rb_rmb);
                //修改里面的数字
                holder.numMax.setText("最大投注\n" + holder.money_max);
                holder.numMin.setText("最小投注\n" + holder.money_min);

                break;
        }

        // check() above can run while the listener from this holder's previous bind is still
        // attached. That old listener's isPressed guard is what stops the programmatic check from
        // clearing amounts. The listener is then cleared and a new one bound to this bean is
        // installed.
        holder.rg.setOnCheckedChangeListener(null);
        RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                View viewById = holder.rg.findViewById(checkedId);
                // Only a user tap leaves the button pressed; a programmatic check returns here and
                // changes nothing.
                if (!viewById.isPressed()) {
                    return;
                }
                //监听选择了哪个
                switch (checkedId) {
                    case R.id.rb_rmb:

                        //修改类型
                        bean.setMoneyType(RMB);
                        //修改里面的数字
                        holder.numMax.setText("最大投注\n" + holder.money_max);
                        holder.numMin.setText("最小投注\n" + holder.money_min);

                        // Switching to RMB zeroes the VB amount, so that amount no longer counts
                        // in alreadyUsedVb.
                        bean.setBetVBAmount(0);
                        // The watcher is detached so that clearing the field does not run
                        // afterTextChanged, which would clamp and write amounts again; it is
                        // attached again once the field is cleared.
                        holder.editText.removeTextChangedListener((TextWatcher) holder.editText.getTag());
                        holder.editText.setText("");
                        holder.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

                        holder.tvType.setText("¥");
                        holder.tvType.setVisibility(View.VISIBLE);

                        holder.editText.addTextChangedListener((TextWatcher) holder.editText.getTag());

                        // Both listeners are told that the totals changed, and any shortcut amount
                        // is cleared because the row's amount has been reset.
                        cml.onCalculationMoney();
                        clearShortInputLitener.ClearShortInput(true);
                        //清空底部的
                        SpannableString spanString = new SpannableString("可盈额：" + 0);
                        // "可盈额：" is 4 chars long, so the span covers index 4 to 5, which is just
                        // the "0".
                        spanString.setSpan(span, 4, 4 + String.valueOf(0).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.tvProfit.setText(spanString);

                        // Both labels are refreshed because the zeroed amount returns balance to
                        // the other currency.
                        setRMB(holder.rbRmb);
                        setVb(holder.rbVb);
                        break;
                    case R.id.rb_xn:
                        //修改类型
                        bean.setMoneyType(VB);
                        //修改里面的数字
                        holder.numMax.setText("最大投注\n" + holder.virtual_max);
                        holder.numMin.setText("最小投注\n" + holder.virtual_min);

                        // The mirror of the RMB branch: the RMB amount is zeroed so that it frees
                        // up the RMB balance.
                        bean.setBetRMBAmount(0);

                        holder.editText.removeTextChangedListener((TextWatcher) holder.editText.getTag());
                        holder.editText.setText("");
                        holder.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                        holder.tvType.setText("B");
                        holder.tvType.setVisibility(View.VISIBLE);
                        holder.editText.addTextChangedListener((TextWatcher) holder.editText.getTag());

                        cml.onCalculationMoney();
                        clearShortInputLitener.ClearShortInput(true);
                        //清空底部的
                        SpannableString spanString2 = new SpannableString("可盈额：" + 0);
                        spanString2.setSpan(span, 4, 4 + String.valueOf(0).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.tvProfit.setText(spanString2);

                        setRMB(holder.rbRmb);
                        setVb(holder.rbVb);

                        break;
                    default:
                        break;
                }
            }
        };
        holder.rg.setOnCheckedChangeListener(onCheckedChangeListener);

        // A recycled holder still carries the watcher from its earlier bind. It is removed before
        // setText, so restoring this bean's text cannot trigger clamping against the wrong bean.
        if (holder.editText.getTag() instanceof TextWatcher) {
            holder.editText.removeTextChangedListener(((TextWatcher) holder.editText.getTag()));

        }

        // The four checks below restore the saved amount for the current type. For example, RMB
        // with 50 shows "50"; VB with 0 shows an empty field with the "B" sign.
        if (bean.getMoneyType() == RMB && bean.getBetRMBAmount() > 0) {
            holder.editText.setText(bean.getBetRMBAmount() + "");
            holder.tvType.setText("¥");
            holder.tvType.setVisibility(View.VISIBLE);
        }

        if (bean.getMoneyType() == RMB && bean.getBetRMBAmount() == 0) {
            holder.editText.setText("");
            holder.tvType.setText("¥");
            holder.tvType.setVisibility(View.VISIBLE);
        }
        if (bean.getMoneyType() == VB && bean.getBetVBAmount() > 0) {
            holder.editText.setText(bean.getBetVBAmount() + "");
            holder.tvType.setText("B");
            holder.tvType.setVisibility(View.VISIBLE);
        }
        if (bean.getMoneyType() == VB && bean.getBetVBAmount() == 0) {
            holder.editText.setText("");
            holder.tvType.setText("B");
            holder.tvType.setVisibility(View.VISIBLE);
        }

        //默认可盈额
        String str = holder.editText.getText().toString();

        // An empty field shows a profit of 0.
        if (TextUtils.isEmpty(str)) {
            // 10sp for an empty field, 15sp once it holds digits.
            holder.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

            holder.tvType.setVisibility(View.VISIBLE);
            SpannableString spanStr = new SpannableString("可盈额：" + 0);
            spanStr.setSpan(span, 4, 4 + String.valueOf(0).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvProfit.setText(spanStr);
        } else {
            // The cursor goes to the end, so keypad digits are appended after the restored value.
            holder.editText.setSelection(str.length());
            holder.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            int pro = 0;
            // The text here came from a saved int amount, so it parses back to that int.
            int i = Integer.parseInt(str);
            if (bean.getBetItemBean() != null) {
                if (!TextUtils.isEmpty(bean.getBetItemBean().getPoint())) {

                    // Profit is amount × (odds − 1), rounded. For example, 100 at "1.85" gives 100
                    // × 0.85 ≈ 84.99999 as a float, which rounds to 85. Without odds the profit
                    // stays 0.
                    pro = Math.round(i * (Float.parseFloat(bean.getBetItemBean().getPoint()) - 1));
                }
            }

            holder.tvProfit.setText("可盈额：" + pro);

            cml.onCalculationMoney();

            // Colours from index 4, just after the label, to the end, so the whole number gets the
            // span.
            SpannableString builder = new SpannableString(holder.tvProfit.getText());

            builder.setSpan(span, 4, holder.tvProfit.getText().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            holder.tvProfit.setText(builder);

        }

        // Each edit is clamped against the per-bet range and the shared balance. The result is
        // written back to the field with this watcher detached, then stored on the bean.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // Stores the value before the edit. afterTextChanged compares it with the new text
                // to tell a deletion, where the value went down, from an increase.
                String str = s.toString();
                if (TextUtils.isEmpty(str)) {
                    holder.crrentInputNum = 0;
                } else {
                    holder.crrentInputNum = Integer.parseInt(s.toString());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable mEdit) {
                String str = mEdit.toString();

                // A single "0" is kept; "07" loses its leading zero and becomes "7".
                if (mEdit.toString().length() > 1 && str.startsWith("0")) {
                    // drop the leading zero; the replace triggers this watcher again
                    mEdit.replace(0, 1, "");
                    return;
                } else if (!TextUtils.isEmpty(str)) {
                    try {
                        // The cursor goes to the end; any exception from setSelection is logged
                        // and skipped, so the edit still goes on.
                        holder.editText.setSelection(str.length());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    holder.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    int pro = 0;
                    // The keypad enters only digits, so the text parses as a plain int.
                    int i = Integer.parseInt(str);

                    switch (bean.getMoneyType()) {
                        case RMB:

                            // Remaining RMB is allRmb less the RMB of every entry in orderMap,
                            // this bean's previous amount included, cut to an int.
                            int currentRmb = (int) (ApplicationHelper.allRmb - alreadyUsedRmb());
                            // Below the remaining balance, only money_max applies; money_min is
                            // not enforced here. For example, with remaining 800, typing 500 with
                            // money_max 300 gives 300.
                            if (i < currentRmb) {
                                if (i >= holder.money_max) {
                                    i = holder.money_max;
                                }
                                // The watcher is detached around the rewrite, so setting the
                                // clamped text does not call this method again.
                                holder.editText.removeTextChangedListener((TextWatcher) holder.editText.getTag());
                                holder.editText.setText(String.valueOf(i));

                                holder.editText.setSelection(String.valueOf(i).length());

                                holder.editText.addTextChangedListener((TextWatcher) holder.editText.getTag());

                                if (bean.getBetItemBean() != null) {
                                    if (!TextUtils.isEmpty(bean.getBetItemBean().getPoint())) {

                                        pro = Math.round(i * (Float.parseFloat(bean.getBetItemBean().getPoint()) - 1));
                                    }
                                }
                                holder.tvProfit.setText("可盈额：" + pro);
                                holder.tvType.setText("¥");
                                holder.tvType.setVisibility(View.VISIBLE);
                                bean.setBetRMBAmount(i);
                                bean.setProfitRMB(pro);
                                setRMB(holder.rbRmb);


                            } else {
                                // The typed value is at or above the remaining balance, so the
                                // balance becomes the starting limit.
                                i = currentRmb;
                                // With some balance left, the value is capped at money_max.
                                // Otherwise a deletion keeps the typed text and an exact money_min
                                // is kept. Anything else becomes min(remaining + own amount,
                                // typed). For example, allRmb 1000, other entries 600 and own
                                // amount 100 give remaining 300; typing 1000 gives min(400, 1000)
                                // = 400.
                                if (i > 0) {
                                    if (i >= holder.money_max) {
                                        i = holder.money_max;
                                    } else {
                                        if (holder.crrentInputNum > Integer.parseInt(holder.editText.getText().toString())) {
                                            i = Integer.parseInt(holder.editText.getText().toString());
                                        } else if (Integer.parseInt(holder.editText.getText().toString()) == holder.money_min) {
                                            i = holder.money_min;
                                        } else {
                                            i = Math.min(i + bean.getBetRMBAmount(), Integer.parseInt(holder.editText.getText().toString()));
                                        }
                                        if (i >= holder.money_max) {
                                            i = holder.money_max;
                                        }
                                    }
                                } else if (i <= 0) {
                                    // No balance is left. A deletion is accepted as typed, and the
                                    // amount and profit are stored. Otherwise the text is reset to
                                    // allRmb less the RMB of the other entries. Each break leaves
                                    // the currency switch, so the listener call and recolouring
                                    // below still run.
                                    if (!TextUtils.isEmpty(holder.editText.getText().toString())) {
                                        if (holder.crrentInputNum > Integer.parseInt(holder.editText.getText().toString())) {
                                            i = Integer.parseInt(holder.editText.getText().toString());

                                            if (bean.getBetItemBean() != null) {
                                                if (!TextUtils.isEmpty(bean.getBetItemBean().getPoint())) {

                                                    pro = Math.round(i * (Float.parseFloat(bean.getBetItemBean().getPoint()) - 1));
                                                }
                                            }
                                            holder.tvProfit.setText("可盈额：" + pro);
                                            holder.tvType.setText("¥");
                                            holder.tvType.setVisibility(View.VISIBLE);
                                            bean.setBetRMBAmount(i);
                                            bean.setProfitRMB(pro);
                                            setRMB(holder.rbRmb);
                                            break;
                                        } else {

                                            holder.editText.removeTextChangedListener((TextWatcher) holder.editText.getTag());
                                            // This reset rewrites only the text, with the watcher
                                            // detached; the bean's stored RMB amount and profit
                                            // stay as they were.
                                            holder.editText.setText(String.valueOf(getCurrentInputRmb(bean)));

                                            holder.editText.setSelection(String.valueOf(getCurrentInputRmb(bean)).length());
                                            holder.editText.addTextChangedListener((TextWatcher) holder.editText.getTag());

                                            break;

                                        }

                                    } else {

                                        holder.editText.removeTextChangedListener((TextWatcher) holder.editText.getTag());
                                        holder.editText.setText(String.valueOf(getCurrentInputRmb(bean)));

                                        holder.editText.setSelection(String.valueOf(getCurrentInputRmb(bean)).length());
                                        holder.editText.addTextChangedListener((TextWatcher) holder.editText.getTag());
                                        break;


                                    }

                                }

                                // Writes the clamped value back into the field. With the example
                                // above, the field shows 400, and then bean and profit are updated
                                // from it.
                                holder.editText.removeTextChangedListener((TextWatcher) holder.editText.getTag());
                                holder.editText.setText(String.valueOf(i));

                                holder.editText.setSelection(String.valueOf(i).length());

                                holder.editText.addTextChangedListener((TextWatcher) holder.editText.getTag());

                                if (bean.getBetItemBean() != null) {
                                    if (!TextUtils.isEmpty(bean.getBetItemBean().getPoint())) {

                                        pro = Math.round(i * (Float.parseFloat(bean.getBetItemBean().getPoint()) - 1));
                                    }
                                }
                                holder.tvProfit.setText("可盈额：" + pro);
                                holder.tvType.setText("¥");
                                holder.tvType.setVisibility(View.VISIBLE);
                                bean.setBetRMBAmount(i);
                                bean.setProfitRMB(pro);

                                setRMB(holder.rbRmb);
                            }


                            break;

                        // The VB branch follows the RMB branch step for step, using
                        // virtual_max/virtual_min, allVb and the VB amounts; allVb is used without
                        // an int cast.
                        case VB:
                            int currentVb = ApplicationHelper.allVb - alreadyUsedVb();
                            if (i < currentVb) {
                                if (i >= holder.virtual_max) {
                                    i = holder.virtual_max;
                                }
                                holder.editText.removeTextChangedListener((TextWatcher) holder.editText.getTag());
                                holder.editText.setText(String.valueOf(i));

                                holder.editText.setSelection(String.valueOf(i).length());
                                holder.editText.addTextChangedListener((TextWatcher) holder.editText.getTag());
                                if (bean.getBetItemBean() != null) {
                                    if (!TextUtils.isEmpty(bean.getBetItemBean().getPoint())) {

                                        pro = Math.round(i * (Float.parseFloat(bean.getBetItemBean().getPoint()) - 1));
                                    }
                                }
                                holder.tvProfit.setText("可盈额：" + pro);
                                holder.tvType.setText("B");
                                holder.tvType.setVisibility(View.VISIBLE);
                                bean.setBetVBAmount(i);
                                bean.setProfitVB(pro);

                                setVb(holder.rbVb);
                            } else {
                                // As in the RMB branch, the remaining VB balance already leaves
                                // out this bean's own amount, so that amount is added back in the
                                // min() below.
                                i = currentVb;
                                if (i > 0) {

                                    if (i >= holder.virtual_max) {
                                        i = holder.virtual_max;
                                    } else {
                                        if (holder.crrentInputNum > Integer.parseInt(holder.editText.getText().toString())) {
                                            i = Integer.parseInt(holder.editText.getText().toString());
                                        } else if (Integer.parseInt(holder.editText.getText().toString()) == holder.virtual_min) {
                                            i = holder.virtual_min;
                                        } else {
                                            i = Math.min(i + bean.getBetVBAmount(), Integer.parseInt(holder.editText.getText().toString()));
                                        }
                                        if (i >= holder.virtual_max) {
                                            i = holder.virtual_max;
                                        }
                                    }
                                } else if (i <= 0) {
                                    // With no VB left, a deletion is kept. Otherwise the text is
                                    // reset to allVb less the VB held by the other entries, and
                                    // the bean's stored amount is not changed.
                                    if (!TextUtils.isEmpty(holder.editText.getText().toString())) {
                                        if (holder.crrentInputNum > Integer.parseInt(holder.editText.getText().toString())) {
                                            i = Integer.parseInt(holder.editText.getText().toString());

                                            //setUP数据
                                            if (bean.getBetItemBean() != null) {
                                                if (!TextUtils.isEmpty(bean.getBetItemBean().getPoint())) {

                                                    pro = Math.round(i * (Float.parseFloat(bean.getBetItemBean().getPoint()) - 1));
                                                }
                                            }
                                            holder.tvProfit.setText("可盈额：" + pro);
                                            holder.tvType.setText("B");
                                            holder.tvType.setVisibility(View.VISIBLE);
                                            bean.setBetVBAmount(i);
                                            bean.setProfitVB(pro);
                                            setVb(holder.rbVb);
                                            break;

                                        } else {

                                            holder.editText.removeTextChangedListener((TextWatcher) holder.editText.getTag());
                                            holder.editText.setText(String.valueOf(getCurrentInputVb(bean)));
                                            holder.editText.setSelection((String.valueOf(getCurrentInputVb(bean))).length());

                                            holder.editText.addTextChangedListener((TextWatcher) holder.editText.getTag());

                                            break;

                                        }

                                    } else {

                                        holder.editText.removeTextChangedListener((TextWatcher) holder.editText.getTag());
                                        holder.editText.setText(String.valueOf(getCurrentInputVb(bean)));
                                        holder.editText.setSelection((String.valueOf(getCurrentInputVb(bean))).length());

                                        holder.editText.addTextChangedListener((TextWatcher) holder.editText.getTag());

                                        break;


                                    }

                                }

                                // Writes the clamped VB value back into the field with the watcher
                                // detached, then stores the amount and profit.
                                holder.editText.removeTextChangedListener((TextWatcher) holder.editText.getTag());
                                holder.editText.setText(String.valueOf(i));

                                holder.editText.setSelection(String.valueOf(i).length());
                                holder.editText.addTextChangedListener((TextWatcher) holder.editText.getTag());

                                if (bean.getBetItemBean() != null) {
                                    if (!TextUtils.isEmpty(bean.getBetItemBean().getPoint())) {

                                        pro = Math.round(i * (Float.parseFloat(bean.getBetItemBean().getPoint()) - 1));
                                    }
                                }
                                holder.tvProfit.setText("可盈额：" + pro);
                                holder.tvType.setText("B");
                                holder.tvType.setVisibility(View.VISIBLE);
                                bean.setBetVBAmount(i);
                                bean.setProfitVB(pro);

                                setVb(holder.rbVb);
                            }

                            break;

                        default:
                            break;

                    }

                } else {

                    // An empty field means zero of the current type: the amount is cleared on the
                    // bean, so its share of the balance is freed, and the label shows a profit of
                    // 0.
                    holder.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

                    holder.tvType.setVisibility(View.VISIBLE);
                    holder.tvProfit.setText("可盈额：" + 0);
                    if (bean.getMoneyType() == RMB) {
                        bean.setBetRMBAmount(0);
                        setRMB(holder.rbRmb);
                    } else if (bean.getMoneyType() == VB) {
                        bean.setBetVBAmount(0);
                        setVb(holder.rbVb);

                    }

                }

                // Runs after every edit, empty or not, so totals elsewhere follow each keystroke.
                cml.onCalculationMoney();

                // This local span shadows the field span and uses its own colour. It covers from
                // index 4, just after the label, to the end of the profit number.
                SpannableString builder = new SpannableString(holder.tvProfit.getText());
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#00cd4e"));
                builder.setSpan(span, 4, holder.tvProfit.getText().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                holder.tvProfit.setText(builder);

                // Any edit clears the window-wide flag, so later binds fall back to the
                // openPosition check.
                BetCarWindow.isOpen =false;


                // When a shortcut amount is active, it is cleared as soon as this bean's amount
                // differs from it. MoneyType 1 compares the RMB amount and anything else compares
                // VB. For example, shortcut 100 and an edited value of 150 clear the shortcut.
                if (ApplicationHelper.shortcutinputNum >0){
                    if(BetCarWindow.MoneyType==1){
                        if (bean.getBetRMBAmount()!=ApplicationHelper.shortcutinputNum){
                            clearShortInputLitener.ClearShortInput(true);
                        }


                    }else {
                        if (bean.getBetVBAmount()!=ApplicationHelper.shortcutinputNum){
                            clearShortInputLitener.ClearShortInput(true);
                        }
                    }

                }

            }
        };
        // The tag is how every detach/attach call above finds the current watcher, so it must hold
        // the watcher that was just added.
        holder.editText.addTextChangedListener(textWatcher);
        holder.editText.setTag(textWatcher);

        //设置确认按钮点击事件
        holder.textConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The returned position is stored, so the next bind knows which row keeps its
                // cursor.
                openPosition = keepOne.toggle(holder, holder.editText, mData.size());

            }
        });

        //设置退格按钮点击事件
        holder.textDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Drops the last character: "123" becomes "12", and "5" becomes an empty field,
                // which the watcher treats as an amount of zero.
                String num = holder.editText.getText().toString();
                if (!TextUtils.isEmpty(num)) {
                    String delStr = num.substring(0, num.length() - 1);


                    holder.editText.setText(delStr);

                }
            }
        });


        //设置数字点击事件
        holder.num1.setOnClickListener(new View.OnClickListener() {
            // Each digit key appends its digit with inputText. The setText call fires the watcher,
            // which may clamp the result, so the field can end up showing less than what was
            // typed.
            @Override
            public void onClick(View v) {
                String num = holder.editText.getText().toString();
                inputText(num, "1", holder.editText);

            }
        });
        holder.num2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String num = holder.editText.getText().toString();


                inputText(num, "2", holder.editText);

            }
        });
        holder.num3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = holder.editText.getText().toString();
                inputText(num, "3", holder.editText);

            }
        });
        holder.num4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = holder.editText.getText().toString();
                inputText(num, "4", holder.editText);

            }
        });
        holder.num5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = holder.editText.getText().toString();
                inputText(num, "5", holder.editText);

            }
        });
        holder.num6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = holder.editText.getText().toString();
                inputText(num, "6", holder.editText);

            }
        });
        holder.num7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = holder.editText.getText().toString();
                inputText(num, "7", holder.editText);

            }
        });
        holder.num8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = holder.editText.getText().toString();
                inputText(num, "8", holder.editText);

            }
        });
        holder.num9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = holder.editText.getText().toString();
                inputText(num, "9", holder.editText);

            }
        });
        holder.num0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = holder.editText.getText().toString();
                inputText(num, "0", holder.editText);

            }
        });

        //监听最大值
        holder.numMax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Fills the field with the row's maximum for the current type; the watcher then
                // still applies the remaining-balance limit.
                if (bean.getMoneyType() == RMB) {
                    holder.editText.setText(String.valueOf(holder.money_max));
                } else if (bean.getMoneyType() == VB) {
                    holder.editText.setText(String.valueOf(holder.virtual_max));
                }
            }
        });
        //监听最小值
        holder.numMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Fills the field with the row's minimum for the current type; the watcher keeps
                // an exact money_min or virtual_min even when the balance is below it.
                if (bean.getMoneyType() == RMB) {
                    holder.editText.setText(String.valueOf(holder.money_min));

                } else if (bean.getMoneyType() == VB) {
                    holder.editText.setText(String.valueOf(holder.virtual_min));
                }
            }
        });

        //点击十个号的输入框弹出号码键盘
        holder.editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP toggles the keypad. Returning true for every event consumes the
                // touch, so the EditText's own touch handling does not run.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        BetCarWindow.isOpen =false;
                        openPosition = keepOne.toggle(holder, holder.editText, mData.size());

                        break;
                }
                return true;
            }
        });

        // The cursor follows the panel's visibility, so only an expanded row shows it.
        if (holder.getExpandView().getVisibility() == View.VISIBLE) {
            holder.editText.setCursorVisible(true);
        } else {
            holder.editText.setCursorVisible(false);

        }

        //监听焦点
        holder.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // A focus change refreshes both balance labels, since amounts may have changed in
            // other rows.
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setRMB(holder.rbRmb);
                setVb(holder.rbVb);
            }
        });

    }

    /**
     * Appends the digit to the current text, for example "12" and "3" give "123". Each call to
     * setText fires the watcher once.
     */
    public void inputText(String oldNum, String newNum, EditText editText) {

        if (TextUtils.isEmpty(oldNum)) {
            editText.setText(newNum);

        } else {
            editText.setText(oldNum + newNum);
        }
    }


    /**
     * An empty field counts as 0; otherwise the text is parsed as an int.
     */
    private int getTextNum(EditText editText) {

        return TextUtils.isEmpty(editText.getText().toString()) ? 0 : Integer.parseInt(editText.getText().toString());
    }

    /**
     * Fades the view in from alpha 0 to 1 over 750 ms. With a repeat count of 5, it runs six times
     * in all, about 4.5 seconds.
     */
    private void setAnimator(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        animator.setDuration(750);
        animator.setRepeatCount(5);
        animator.start();


    }

    @Override
    public int getItemCount() {

        // The row count is the size of the flattened list, all three buckets together.
        return mData.size();
    }

    /**
     * Holds the row's views and the per-row numbers that the watcher reads. The ranges and
     * crrentInputNum are overwritten on each bind, so nothing from a recycled row's bean remains.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements ExpandableViewHoldersUtil.Expandable {
        public final LinearLayout infos;
        public final EditText editText;
        public RadioGroup rg;
        public RadioButton rbRmb, rbVb;
        public TextView hostTeam, gameRule, teamAllName, matchName, pointMatch;
        public ImageView gameLogo;
        public final TextView num1;
        public final TextView num2;
        public final TextView num3;
        public final TextView num4;
        public final TextView num5;
        public final TextView num6;
        public final TextView num7;
        public final TextView num8;
        public final TextView num9;
        public final TextView num0;
        public final TextView numMax;
        public final TextView numMin;
        public TextView tvType, tvProfit;
        public ImageButton textDel;
        public final TextView textConfirm;
        final public LinearLayout contactNameTV;
        /**
         * Copied from the bean's MoneyRange on each bind and read by the watcher and the max/min
         * buttons.
         */
        public int money_max, money_min, virtual_max, virtual_min;
        /**
         * The field's value before the latest edit, set in beforeTextChanged; an empty field gives
         * 0.
         */
        public int crrentInputNum;
        boolean isChange = false;
        public LinearLayout contentBg;

        public LinearLayout cartGroup;
        public ImageView cartType;
        public TextView cartDesc;
        public TextView commitError;

        MyViewHolder(View itemView) {
            super(itemView);
            this.contactNameTV = itemView.findViewById(R.id.contactName);
            this.infos = itemView.findViewById(R.id.infos);

            this.editText = itemView.findViewById(R.id.et_text);
            this.rg = itemView.findViewById(R.id.rg_roup);
            this.rbRmb = itemView.findViewById(R.id.rb_rmb);
            this.rbVb = itemView.findViewById(R.id.rb_xn);
            this.hostTeam = itemView.findViewById(R.id.tv_host_team);
            this.gameRule = itemView.findViewById(R.id.tv_match_rule);
            this.teamAllName = itemView.findViewById(R.id.team_all_name);
            this.matchName = itemView.findViewById(R.id.match_name);
            this.pointMatch = itemView.findViewById(R.id.tv_point);
            this.gameLogo = itemView.findViewById(R.id.iv_game_log);
            this.num1 = itemView.findViewById(R.id.tv_1);
            this.num2 = itemView.findViewById(R.id.tv_2);
            this.num3 = itemView.findViewById(R.id.tv_3);
            this.num4 = itemView.findViewById(R.id.tv_4);
            this.num5 = itemView.findViewById(R.id.tv_5);
            this.num6 = itemView.findViewById(R.id.tv_6);
            this.num7 = itemView.findViewById(R.id.tv_7);
            this.num8 = itemView.findViewById(R.id.tv_8);
            this.num9 = itemView.findViewById(R.id.tv_9);
            this.num0 = itemView.findViewById(R.id.tv_0);
            this.numMax = itemView.findViewById(R.id.max_input);
            this.numMin = itemView.findViewById(R.id.min_input);

            this.tvType = itemView.findViewById(R.id.tv_type);
            this.tvProfit = itemView.findViewById(R.id.tv_p);
            this.textDel = itemView.findViewById(R.id.tv_del);
            this.textConfirm = itemView.findViewById(R.id.tv_confirm);
            this.contentBg = itemView.findViewById(R.id.content);

            this.cartGroup = itemView.findViewById(R.id.ll_match_title);
            this.cartType = itemView.findViewById(R.id.iv_cart_type);
            this.cartDesc = itemView.findViewById(R.id.tv_cart_desc);
            this.commitError = itemView.findViewById(R.id.commit_cart_error);

        }


        /**
         * Tells keepOne this holder now shows the given position.
         */
        public void bind(int postion) {
            keepOne.bind(this, postion);
        }


        /**
         * The keypad panel is the view that keepOne expands and collapses, and the bind reads its
         * visibility to set the cursor.
         */
        @Override
        public View getExpandView() {
            return infos;
        }


    }


    /**
     * The first 3 chars, "虚拟币", get 16sp. Index 3 is the space, and from index 4 onward the text
     * gets 10sp. The grey span covers from index 3 to the end.
     */
    private void setVb(TextView tvVb) {

        try {

            String msg = "虚拟币 " + (!StringUtils.isEmpty("") ? "" : (ApplicationHelper.allVb - alreadyUsedVb())) + "可用";

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(msg);

            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(DensityUtils.sp2px(ApplicationHelper.instance, 16));
            AbsoluteSizeSpan spanRmb = new AbsoluteSizeSpan(DensityUtils.sp2px(ApplicationHelper.instance, 10));

            spannableStringBuilder.setSpan(span1, 0, "虚拟币".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(spanRmb, 4, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);


            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#7c839f"));

            spannableStringBuilder.setSpan(span, 3, msg.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            tvVb.setText(spannableStringBuilder);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sums the VB amounts of all entries marked VB, the current bean included. For example,
     * entries of VB 50, RMB 100 and VB 30 give 80.
     */
    private int alreadyUsedVb() {
        int temp = 0;

        Set<Map.Entry<String, BetCart>> entrySet = ApplicationHelper.orderMap.entrySet();

        for (Map.Entry<String, BetCart> wrap : entrySet) {
            final BetCart cart = wrap.getValue();

            if (cart.getMoneyType() == 2) {// VB
                temp += cart.getBetVBAmount();
            }

        }

        return temp;
    }

    /**
     * Returns allVb less the VB held by other entries, leaving out any entry whose choisePointId
     * equals the bet's. For example, allVb 500 with the bet's own 50 and another 30 gives 470.
     * Each VB entry needs a non-null choisePointId, because equals is called on it.
     */
    private int getCurrentInputVb(BetCart bet) {
        int temp = 0;

        Set<Map.Entry<String, BetCart>> entrySet = ApplicationHelper.orderMap.entrySet();

        for (Map.Entry<String, BetCart> wrap : entrySet) {
            final BetCart cart = wrap.getValue();

            if (cart.getMoneyType() == 2 && !cart.getChoisePointId().equals(bet.getChoisePointId())) {// VB
                temp += cart.getBetVBAmount();
            }
        }
        return ApplicationHelper.allVb - temp;
    }

    /**
     * Works like getCurrentInputVb but for RMB entries, and allRmb is cut to an int before the
     * subtraction.
     */
    private int getCurrentInputRmb(BetCart bet) {
        int temp = 0;

        Set<Map.Entry<String, BetCart>> entrySet = ApplicationHelper.orderMap.entrySet();

        for (Map.Entry<String, BetCart> wrap : entrySet) {
            final BetCart cart = wrap.getValue();

            if (cart.getMoneyType() == 1 && !cart.getChoisePointId().equals(bet.getChoisePointId())) {// RMB
                temp += cart.getBetRMBAmount();
            }
        }
        return (int) ApplicationHelper.allRmb - temp;
    }


    /**
     * Sums the RMB amounts of all RMB-marked entries, the current bean included; the watcher
     * subtracts this from allRmb.
     */
    private int alreadyUsedRmb() {
        int temp = 0;

        Set<Map.Entry<String, BetCart>> entrySet = ApplicationHelper.orderMap.entrySet();

        for (Map.Entry<String, BetCart> wrap : entrySet) {
            final BetCart cart = wrap.getValue();

            if (cart.getMoneyType() == 1) {// RMB
                temp += cart.getBetRMBAmount();
            }

        }

        return temp;
    }

    /**
     * Created in the constructor and used only by setRMB to format the available RMB figure.
     */
    private NumberFormat nf;


    /**
     * "RMB" gets 16sp. Index 3 is the space, and everything from the "¥" at index 4 gets 10sp. The
     * grey span starts at index 3, the same layout as setVb.
     */
    private void setRMB(TextView tvRmb) {

        try {
            String msg = "RMB ¥" + (!StringUtils.isEmpty("") ? "" : (nf.format((ApplicationHelper.allRmb - alreadyUsedRmb())))) + "可用";

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(msg);

            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(DensityUtils.sp2px(ApplicationHelper.instance, 16));
            AbsoluteSizeSpan spanRmb = new AbsoluteSizeSpan(DensityUtils.sp2px(ApplicationHelper.instance, 10));

            spannableStringBuilder.setSpan(span1, 0, "RMB".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(spanRmb, 4, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);


            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#7c839f"));

            spannableStringBuilder.setSpan(span, 3, msg.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            tvRmb.setText(spannableStringBuilder);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


}
