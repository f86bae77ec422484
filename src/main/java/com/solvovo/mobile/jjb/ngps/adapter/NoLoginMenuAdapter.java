/*
 * Shows the not-logged-in bet cart as a RecyclerView list with one row per BetCart, each with its
 * own bet-amount editor and digit keypad. initData flattens the incoming LinkedHashMap into mData
 * grouped by category, and flags the first cart of each group so its row draws a group header.
 * onBindViewHolder fills a recycled row from its cart and wires fresh listeners that write the
 * typed amount and computed profit back into the same BetCart, then call cml so totals are
 * recomputed. Which row's keypad is open is tracked through keepOne, the static openPosition and
 * the static BetCarWindowNoLogin.isOpen flag.
 */
package com.solvovo.mobile.jjb.ngps.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnItemDeleteLitener;
import com.solvovo.mobile.jjb.ngps.model.BetCart;
import com.solvovo.mobile.jjb.ngps.widget.BetCarWindowNoLogin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each row edits the BetCart it is bound to in place, so mData and the caller's map share the same
 * cart objects and the typed amounts are visible outside the adapter.
 */
public class NoLoginMenuAdapter extends RecyclerView.Adapter<NoLoginMenuAdapter.MyViewHolder> {

    /**
     * Flattened, grouped copy of the cart map; rebuilt by initData and read by position in
     * onBindViewHolder.
     */
    private List<BetCart> mData = new ArrayList<>();
    private CalculationMoneyLitener cml;
    private OnItemDeleteLitener deleteLitener;
    private Context mContext;
    /**
     * Same values as BetCart's moneyType: 1 selects the rb_rmb branch and the money limits, 2
     * selects the rb_xn branch and the virtual limits.
     */
    private final int RMB = 1;
    private final int VB = 2;

    /**
     * Static, so it is shared by every adapter instance; it holds the value keepOne.toggle
     * returned on the last confirm or editor tap, and a row bound at that position keeps its
     * cursor visible.
     */
    public static int openPosition;

    /**
     * Called with true whenever a row's amount is reset or no longer equals
     * ApplicationHelper.shortcutinputNum; it must be set before any user edit, because those calls
     * have no null check.
     */
    ClearShortInputLitener clearShortInputLitener;

    public void setClearShortInputLitener(ClearShortInputLitener clearShortInputLitener) {
        this.clearShortInputLitener = clearShortInputLitener;
    }

    public void setCml(CalculationMoneyLitener cml) {
        this.cml = cml;
    }

    public void setDeleteLitener(OnItemDeleteLitener deleteLitener) {
        this.deleteLitener = deleteLitener;
    }

    /**
     * Replaces the whole list and redraws every row; use this when carts were added or removed.
     */
    public void setData(LinkedHashMap<String, BetCart> data) {
        mData.clear();
        initData(data);
        notifyDataSetChanged();
    }

    public List<BetCart> getAdapterData() {
        return mData;
    }

    /**
     * Rebuilds from the shared ApplicationHelper.orderMap rather than a passed map, then redraws
     * only from position onward, so rows above position keep their current views.
     */
    public void notifyAdapter(int position) {
        initData(ApplicationHelper.orderMap);
        notifyItemRangeChanged(position, getItemCount());
    }

    /**
     * Keeps the map's iteration order inside each group, and the group order is fixed: category
     * "1" and unknown ids, then "2", then "4". Example: map values with categories 2, 1, 4, 1 give
     * mData 1, 1, 2, 4, with showCartGroup true on the first "1", the "2" and the "4" and false on
     * the second "1".
     */
    private void initData(LinkedHashMap<String, BetCart> data) {
        mData.clear();
        List<BetCart> gpCarts = new ArrayList<>();
        List<BetCart> liveCarts = new ArrayList<>();
        List<BetCart> zpCarts = new ArrayList<>();
        Set<Map.Entry<String, BetCart>> entrySet = data.entrySet();
        for (Map.Entry<String, BetCart> entry : entrySet) {
            BetCart cart = entry.getValue();
            // The first cart added to each group gets showCartGroup true; onBindViewHolder uses
            // that flag to show the header only once per group.
            switch (cart.getCategory_id()) {
                case "1": {
                    if (zpCarts.size() == 0) {
                        cart.setShowCartGroup(true);
                    } else {
                        cart.setShowCartGroup(false);
                    }
                    zpCarts.add(cart);
                }
                break;
                case "2": {
                    if (liveCarts.size() == 0) {
                        cart.setShowCartGroup(true);
                    } else {
                        cart.setShowCartGroup(false);
                    }
                    liveCarts.add(cart);
                }
                break;
                case "4": {
                    if (gpCarts.size() == 0) {
                        cart.setShowCartGroup(true);
                    } else {
                        cart.setShowCartGroup(false);
                    }
                    gpCarts.add(cart);
                }
                break;
                // Any id other than "1", "2" or "4" joins the "1" group and takes its header flag.
                default: {
                    if (zpCarts.size() == 0) {
                        cart.setShowCartGroup(true);
                    } else {
                        cart.setShowCartGroup(false);
                    }
                    zpCarts.add(cart);
                }

            }
        }
        mData.addAll(zpCarts);
        mData.addAll(liveCarts);
        mData.addAll(gpCarts);
    }


    /**
     * Sets mContext before initData; onCreateViewHolder and onBindViewHolder need it for inflating
     * and for resources.
     */
    public NoLoginMenuAdapter(LinkedHashMap<String, BetCart> data, Context context) {
        mData.clear();
        mContext = context;
        initData(data);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_menu_layout, parent, false));
    }

    /**
     * Rebinds every view state and every listener on each call, because rows are recycled and
     * would otherwise keep values or listeners tied to the previous cart.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.bind(position);
        final BetCart bean = mData.get(position);

        // showMoneyType lists the money types the cart allows: "1" shows the rb_rmb button and "2"
        // shows the rb_xn button. When it is empty, both buttons keep whatever visibility the
        // recycled row had.
        String showMoneyType = bean.getShowMoneyType();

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


        // While the window flag is set, each row hides its cursor and keypad and is passed to
        // keepOne.toggle, but only once the row's view is attached to a parent.
        if (BetCarWindowNoLogin.isOpen) {
            holder.editText.setCursorVisible(false);
            holder.infos.setVisibility(View.GONE);
            View parent = (View) holder.itemView.getParent();
            if (null != parent) {
                keepOne.toggle(holder, holder.editText, mData.size());
            }
        } else {
            // Outside that state, only the row at the static openPosition shows a cursor; any
            // other row also hides its keypad.
            if (openPosition == position) {
                holder.editText.setCursorVisible(true);
            } else {
                holder.editText.setCursorVisible(false);
                holder.infos.setVisibility(View.GONE);
            }
        }

        // The limits are copied into the holder because the watcher and the max/min buttons read
        // them later through the holder; they must be reassigned on every bind.
        MoneyRange range = bean.getMoneyRange();
        holder.virtual_max = range.getVirtual_max();
        holder.virtual_min = range.getVirtual_min();
        holder.money_max = range.getMoney_max();
        holder.money_min = range.getMoney_min();

        // The listener does nothing, but setting it makes the content area clickable, so taps on
        // it are consumed there.
        holder.contentBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Shows the cart's extMsg as a per-row error; the text is cleared as well as hidden so a
        // recycled row shows no stale message.
        if (!TextUtils.isEmpty(bean.getExtMsg())) {
            holder.commitError.setVisibility(View.VISIBLE);
            holder.commitError.setText(bean.getExtMsg());
        } else {
            holder.commitError.setText("");
            holder.commitError.setVisibility(View.GONE);
        }

        // Sets the header image and text only when this cart is first in its group. The background
        // depends only on the category, and unknown ids use the same resources as "1".
        switch (bean.getCategory_id()) {
            case "1": {
                if (bean.isShowCartGroup()) {
                    holder.cartType.setImageResource(R.mipmap.cart_zp);
                    holder.cartDesc.setText(mContext.getString(R.string.cart_desc_zp));
                    holder.cartGroup.setVisibility(View.VISIBLE);
                } else {
                    holder.cartGroup.setVisibility(View.GONE);
                }
                holder.contentBg.setBackground(mContext.getResources().getDrawable(R.drawable.match_bg_layer_zp));
            }
            break;
            case "2": {
                if (bean.isShowCartGroup()) {
                    holder.cartType.setImageResource(R.mipmap.cart_live);
                    holder.cartDesc.setText(mContext.getString(R.string.cart_desc_live));
                    holder.cartGroup.setVisibility(View.VISIBLE);
                } else {
                    holder.cartGroup.setVisibility(View.GONE);
                }
                holder.contentBg.setBackground(mContext.getResources().getDrawable(R.drawable.match_bg_layer_live));
            }
            break;
            case "4": {
                if (bean.isShowCartGroup()) {
                    holder.cartType.setImageResource(R.mipmap.cart_gp);
                    holder.cartDesc.setText(mContext.getString(R.string.cart_desc_gp));
                    holder.cartGroup.setVisibility(View.VISIBLE);
                } else {
                    holder.cartGroup.setVisibility(View.GONE);
                }
                holder.contentBg.setBackground(mContext.getResources().getDrawable(R.drawable.match_bg_layer_gp));
            }
            break;
            default: {
                if (bean.isShowCartGroup()) {
                    holder.cartType.setImageResource(R.mipmap.cart_zp);
                    holder.cartDesc.setText(mContext.getString(R.string.cart_desc_zp));
                    holder.cartGroup.setVisibility(View.VISIBLE);
                } else {
                    holder.cartGroup.setVisibility(View.GONE);
                }
                holder.contentBg.setBackground(mContext.getResources().getDrawable(R.drawable.match_bg_layer_zp));
            }
        }

        holder.gameRule.setText(bean.getPlay_name());
        holder.matchName.setText(bean.getMatch_name());
        holder.hostTeam.setText(bean.getBetItemBean().getDesc());
        // The odds are shown after "@" and colored by the sign of getOddsChange: one color when it
        // is above 0, the other for 0 or below.
        holder.pointMatch.setText("@" + bean.getBetItemBean().getPoint());
        if (bean.getBetItemBean().getOddsChange() > 0) {
            holder.pointMatch.setTextColor(Color.parseColor("#e31212"));
        } else {
            holder.pointMatch.setTextColor(Color.parseColor("#00cd4e"));
        }
        holder.teamAllName.setText(bean.getTeam_name_1() + " VS " + bean.getTeam_name_2());
        ImageLoader.getInstance().displayImage(bean.getGame_logo(), holder.gameLogo, ApplicationHelper.getInstance().picOptions);

        // Any moneyType other than 1 or 2 is written back to the cart as 1, so the rest of bind
        // and the watcher only see 1 or 2. The rg.check calls here can reach a listener left from
        // an earlier bind, but that listener only acts when the button is pressed.
        switch (bean.getMoneyType()) {
            case 1:
                bean.setMoneyType(1);
                holder.rg.check(R.id.rb_rmb);
                holder.numMax.setText("最大投注\n" + holder.money_max);
                holder.numMin.setText("最小投注\n" + holder.money_min);
                break;
            case 2:
                bean.setMoneyType(2);
                holder.rg.check(R.id.rb_xn);
                holder.numMax.setText("最大投注\n" + holder.virtual_max);
                holder.numMin.setText("最小投注\n" + holder.virtual_min);
                break;
            default:
                bean.setMoneyType(1);
                holder.rg.check(R.id.rb_rmb);
                holder.numMax.setText("最大投注\n" + holder.money_max);
                holder.numMin.setText("最小投注\n" + holder.money_min);
                break;
        }
        // Clears the old listener before adding a new one tied to this holder's bean.
        holder.rg.setOnCheckedChangeListener(null);
        RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                View checkedView = holder.rg.findViewById(checkedId);
                // only react to changes made by the user
                if (checkedView.isPressed()) {
                    switch (checkedId) {
                        case R.id.rb_rmb:
                            bean.setMoneyType(1);
                            holder.numMax.setText("最大投注\n" + holder.money_max);
                            holder.numMin.setText("最小投注\n" + holder.money_min);
                            bean.setBetVBAmount(0);
                            // The watcher stored in the tag is removed around setText("") so that
                            // clearing the field for the new money type does not run
                            // afterTextChanged. The amount for the other type was already zeroed
                            // just above.
                            holder.editText.removeTextChangedListener((TextWatcher) holder.editText.getTag());
                            holder.editText.setText("");
                            holder.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                            holder.tvType.setVisibility(View.VISIBLE);
                            holder.tvType.setText("¥");
                            holder.editText.addTextChangedListener((TextWatcher) holder.editText.getTag());
                            // After a manual switch, totals are recomputed and the shortcut input
                            // is cleared, since the old amount no longer applies.
                            cml.onCalculationMoney();
                            clearShortInputLitener.ClearShortInput(true);
                            holder.tvProfit.setText("可盈额:0");
                            break;
                        case R.id.rb_xn:
                            bean.setMoneyType(2);
                            holder.numMax.setText("最大投注\n" + holder.virtual_max);
                            holder.numMin.setText("最小投注\n" + holder.virtual_min);
                            bean.setBetRMBAmount(0);
                            holder.editText.removeTextChangedListener((TextWatcher) holder.editText.getTag());
                            holder.editText.setText("");
                            holder.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                            holder.tvType.setVisibility(View.VISIBLE);
                            holder.tvType.setText("B");
                            holder.editText.addTextChangedListener((TextWatcher) holder.editText.getTag());
                            cml.onCalculationMoney();
                            clearShortInputLitener.ClearShortInput(true);
                            holder.tvProfit.setText("可盈额:0");
                            break;
                    }

                }
            }
        };
        holder.rg.setOnCheckedChangeListener(onCheckedChangeListener);


        // The recycled EditText may still carry the watcher from an earlier bind, tied to another
        // cart. It is removed before the text is restored below, so that restoring text cannot
        // write into the wrong cart.
        if (holder.editText.getTag() instanceof TextWatcher) {
            holder.editText.removeTextChangedListener((TextWatcher) holder.editText.getTag());
        }

        // Restores the stored amount for the active money type. An amount of 0 shows an empty
        // field, not "0", so the hint-sized text is used.
        if (bean.getMoneyType() == 1 && bean.getBetRMBAmount() > 0) {
            holder.editText.setText(bean.getBetRMBAmount() + "");
            holder.tvType.setText("¥");
            holder.tvType.setVisibility(View.VISIBLE);
        }

        if (bean.getMoneyType() == 1 && bean.getBetRMBAmount() == 0) {
            holder.editText.setText("");
            holder.tvType.setText("¥");
            holder.tvType.setVisibility(View.VISIBLE);
        }


        if (bean.getMoneyType() == 2 && bean.getBetVBAmount() > 0) {
            holder.editText.setText(bean.getBetVBAmount() + "");
            holder.tvType.setText("B");
            holder.tvType.setVisibility(View.VISIBLE);
        }
        if (bean.getMoneyType() == 2 && bean.getBetVBAmount() == 0) {
            holder.editText.setText("");
            holder.tvType.setText("B");
            holder.tvType.setVisibility(View.VISIBLE);
        }
        // The restored text decides the font size (10sp when empty, 15sp otherwise) and the profit
        // label, as the watcher does for typed text.
        String typed = holder.editText.getText().toString();
        if (TextUtils.isEmpty(typed)) {
            holder.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvProfit.setText("可盈额：0");

        } else {
            holder.editText.setSelection(typed.length());
            holder.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            int betAmount = Integer.parseInt(typed);
            int profit = 0;
            if (bean.getBetItemBean() != null&&!TextUtils.isEmpty(bean.getBetItemBean().getPoint())) {
                // Profit is the net win, round(amount × (point − 1)). Example: amount 100 and
                // point "1.85" give round(100 × 0.85) = 85. It stays 0 when there is no bet item
                // or no point.
                profit = Math.round(betAmount * (Float.parseFloat(bean.getBetItemBean().getPoint()) - 1));
            }
            holder.tvProfit.setText("可盈额：" + profit);
            cml.onCalculationMoney();
            // The span starts at index 4 because the label prefix "可盈额：" is four characters, so
            // only the number is colored. Example: "可盈额：85" has length 6, and the span covers
            // "85".
            SpannableString spanString = new SpannableString(holder.tvProfit.getText());
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#00cd4e"));
            spanString.setSpan(span, 4, holder.tvProfit.getText().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvProfit.setText(spanString);
        }

        // One watcher per bind, stored in the EditText's tag so other code can remove and re-add
        // it around text it sets itself.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the numeric value as it was before each change, with an empty field
                // counted as 0.
                String typed = s.toString();
                if (TextUtils.isEmpty(typed)) {
                    holder.crrentInputNum = 0;
                } else {
                    holder.crrentInputNum = Integer.parseInt(s.toString());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: "05" becomes "5" through s.replace. The watcher then runs again with
                // "5" and does the remaining work, so this pass returns early. A lone "0" has
                // length 1 and is kept.
                String afterText = s.toString();
                int length = s.toString().length();
                // drop a leading zero; the replace triggers this watcher again
                if (length > 1) {
                    if (afterText.startsWith("0")) {
                        s.replace(0, 1, "");
                        return;
                    }
                }
                // Non-empty text caps the amount, writes it and its profit into the cart for the
                // active money type, and enlarges the font. Empty text zeroes that type's amount.
                if (!TextUtils.isEmpty(afterText)) {
                    try {
                        holder.editText.setSelection(afterText.length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    holder.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    // The field only receives text from the keypad, the max/min buttons and the
                    // restored amounts, so it holds digits only.
                    int betAmount = Integer.parseInt(afterText);
                    int profit = 0;
                    switch (bean.getMoneyType()) {
                        case 1:
                            // Caps the RMB amount at money_max. Example: money_max 500 and typed
                            // 600 give 500. No lower bound is applied here.
                            if (betAmount >= holder.money_max) {
                                betAmount = (holder.money_max);
                            }

                            // The capped value is written back with the watcher detached, because
                            // setText from inside afterTextChanged would otherwise call this
                            // watcher again.
                            holder.editText.removeTextChangedListener((TextWatcher) holder.editText.getTag());
                            holder.editText.setText(String.valueOf(betAmount));
                            holder.editText.setSelection(String.valueOf(betAmount).length());
                            holder.editText.addTextChangedListener((TextWatcher) holder.editText.getTag());

                            if (bean.getBetItemBean() != null&&!TextUtils.isEmpty(bean.getBetItemBean().getPoint())) {
                                profit = Math.round(betAmount * (Float.parseFloat(bean.getBetItemBean().getPoint()) - 1));
                            }
                            holder.tvProfit.setText("可盈额：" + profit);
                            holder.tvType.setText("¥");
                            holder.tvType.setVisibility(View.VISIBLE);
                            bean.setBetRMBAmount(betAmount);
                            bean.setProfitRMB(profit);
                            break;
                        case 2:
                            // Same as the RMB branch but against virtual_max, with the result
                            // stored in the VB amount and VB profit.
                            if (betAmount > 0 && betAmount >= holder.virtual_max) {

                                betAmount = (holder.virtual_max);
                            }
                            holder.editText.removeTextChangedListener((TextWatcher) holder.editText.getTag());
                            holder.editText.setText(String.valueOf(betAmount));
                            holder.editText.setSelection(String.valueOf(betAmount).length());
                            holder.editText.addTextChangedListener((TextWatcher) holder.editText.getTag());
                            if (bean.getBetItemBean() != null&&!TextUtils.isEmpty(bean.getBetItemBean().getPoint())) {
                                profit = Math.round(betAmount * (Float.parseFloat(bean.getBetItemBean().getPoint()) - 1));
                            }
                            holder.tvProfit.setText("可盈额：" + profit);
                            holder.tvType.setText("B");
                            holder.tvType.setVisibility(View.VISIBLE);
                            bean.setBetVBAmount(betAmount);
                            bean.setProfitVB(profit);
                            break;
                    }
                } else {
                    // With an empty field, only the amount for the active money type is reset; the
                    // other type's stored amount is left unchanged.
                    holder.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    holder.tvProfit.setText("可盈额：0");
                    if (bean.getMoneyType() == RMB) {
                        bean.setBetRMBAmount(0);
                    } else if (bean.getMoneyType() == VB) {
                        bean.setBetVBAmount(0);
                    }
                }
                // Runs after every change, including the empty case, so cml always sees the latest
                // amounts written into the cart.
                cml.onCalculationMoney();
                SpannableString spanString = new SpannableString(holder.tvProfit.getText());
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#00cd4e"));
                spanString.setSpan(span, 4, holder.tvProfit.getText().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvProfit.setText(spanString);
                // Any edit clears the shared window flag, so later binds return to
                // openPosition-based cursor handling.
                BetCarWindowNoLogin.isOpen = false;
                // When a shortcut amount is active, it is checked against this cart's amount for
                // the window's money type. Example: shortcutinputNum 100 and an RMB amount of 150
                // cause ClearShortInput(true).
                if (ApplicationHelper.shortcutinputNum > 0) {
                    if (BetCarWindowNoLogin.MoneyType == 1) {
                        if (bean.getBetRMBAmount() != ApplicationHelper.shortcutinputNum) {
                            clearShortInputLitener.ClearShortInput(true);
                        }
                    } else {
                        if (bean.getBetVBAmount() != ApplicationHelper.shortcutinputNum) {
                            clearShortInputLitener.ClearShortInput(true);
                        }
                    }
                }
            }
        };
        // Attached only after the restore above, so the restored text did not go through the
        // watcher.
        holder.editText.addTextChangedListener(watcher);
        holder.editText.setTag(watcher);
        // keepOne.toggle's return value becomes the static openPosition, which later binds use to
        // decide which row shows a cursor.
        holder.textConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPosition = keepOne.toggle(holder, holder.editText, mData.size());
            }
        });

        // Removes the last character; an empty field is left as is. The resulting text change goes
        // through the watcher, so a cleared field zeroes the cart amount.
        holder.textDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = holder.editText.getText().toString();
                if (!TextUtils.isEmpty(num)) {
                    num = num.substring(0, num.length() - 1);
                    holder.editText.setText(num);
                }
            }
        });
        // Each digit key appends its digit through inputText. The watcher then strips a leading
        // zero and caps the amount at the maximum.
        holder.num1.setOnClickListener(new View.OnClickListener() {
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
        // Fills in the upper limit for the active money type; the watcher then stores it and
        // computes profit.
        holder.numMax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getMoneyType() == 1) {
                    holder.editText.setText(String.valueOf(holder.money_max));
                } else if (bean.getMoneyType() == 2) {
                    holder.editText.setText(String.valueOf(holder.virtual_max));
                }
            }
        });
        // Fills in the lower limit in the same way. This is the only place the minimum is used for
        // input, since typed amounts are not raised to it.
        holder.numMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getMoneyType() == 1) {
                    holder.editText.setText(String.valueOf(holder.money_min));
                } else if (bean.getMoneyType() == 2) {
                    holder.editText.setText(String.valueOf(holder.virtual_min));
                }
            }
        });


        // Returning true consumes every touch, so the EditText's own touch handling does not run.
        // On release, the flag is cleared and keepOne.toggle decides the open row, whose result
        // becomes openPosition.
        holder.editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        BetCarWindowNoLogin.isOpen = false;
                        openPosition = keepOne.toggle(holder, holder.editText, mData.size());
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        break;

                }
                return true;
            }
        });
        // Final cursor visibility follows the keypad panel's visibility, overriding the cursor
        // settings made earlier in this bind.
        if (holder.getExpandView().getVisibility() == View.VISIBLE) {
            holder.editText.setCursorVisible(true);
        } else {
            holder.editText.setCursorVisible(false);
        }
    }

    /**
     * Appends input to old and sets the result, so each key press is one text change for the
     * watcher. An empty old value gives just the digit.
     */
    public void inputText(String old, String input, EditText editText) {
        if (TextUtils.isEmpty(old)) {
            editText.setText(input);
        } else {
            editText.setText(old + input);
        }
    }

    /**
     * Shared by all rows: each bind passes the holder and its position to it, and toggle calls
     * return the position value stored in openPosition.
     */
    ExpandableViewHoldersUtil.KeepOneH<MyViewHolder> keepOne = new ExpandableViewHoldersUtil.KeepOneH<>();

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Implements Expandable by exposing the infos panel, the keypad area that keepOne shows or
     * hides.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements ExpandableViewHoldersUtil.Expandable {

        boolean isChange = false;

        public final LinearLayout contactNameTV;
        public final LinearLayout infos;
        public final EditText editText;
        public RadioGroup rg;
        public RadioButton rbRmb;
        public RadioButton rbVb;
        public TextView hostTeam;
        public TextView gameRule;
        public TextView teamAllName;
        public TextView matchName;
        public TextView pointMatch;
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
        public TextView tvType;
        public TextView tvProfit;
        public ImageButton textDel;
        public final TextView textConfirm;

        /**
         * Written by beforeTextChanged with the field's value before each change; 0 means empty.
         */
        public int crrentInputNum;
        public LinearLayout contentBg;

        /**
         * Per-bind copies of the cart's MoneyRange, read by the watcher's caps and the max/min
         * buttons.
         */
        public int virtual_max;
        public int virtual_min;
        public int money_max;
        public int money_min;

        public LinearLayout cartGroup;
        public ImageView cartType;
        public TextView cartDesc;

        public TextView commitError;

        /**
         * Looks up every view once per holder; the ids must exist in item_menu_layout, the layout
         * inflated in onCreateViewHolder.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            contactNameTV = itemView.findViewById(R.id.contactName);
            infos = itemView.findViewById(R.id.infos);
            editText = (EditText) itemView.findViewById(R.id.et_text);
            rg = itemView.findViewById(R.id.rg_roup);
            rbRmb = itemView.findViewById(R.id.rb_rmb);
            rbVb = itemView.findViewById(R.id.rb_xn);
            hostTeam = (TextView) itemView.findViewById(R.id.tv_host_team);
            gameRule = (TextView) itemView.findViewById(R.id.tv_match_rule);
            teamAllName = (TextView) itemView.findViewById(R.id.team_all_name);
            matchName = (TextView) itemView.findViewById(R.id.match_name);
            pointMatch = itemView.findViewById(R.id.tv_point);
            gameLogo = itemView.findViewById(R.id.iv_game_log);
            num1 = (TextView) itemView.findViewById(R.id.tv_1);
            num2 = (TextView) itemView.findViewById(R.id.tv_2);
            num3 = (TextView) itemView.findViewById(R.id.tv_3);
            num4 = (TextView) itemView.findViewById(R.id.tv_4);
            num5 = (TextView) itemView.findViewById(R.id.tv_5);
            num6 = (TextView) itemView.findViewById(R.id.tv_6);
            num7 = (TextView) itemView.findViewById(R.id.tv_7);
            num8 = (TextView) itemView.findViewById(R.id.tv_8);
            num9 = (TextView) itemView.findViewById(R.id.tv_9);
            num0 = (TextView) itemView.findViewById(R.id.tv_0);
            numMax = (TextView) itemView.findViewById(R.id.max_input);
            numMin = (TextView) itemView.findViewById(R.id.min_input);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            tvProfit = (TextView) itemView.findViewById(R.id.tv_p);
            textDel = (ImageButton) itemView.findViewById(R.id.tv_del);
            textConfirm = (TextView) itemView.findViewById(R.id.tv_confirm);
            contentBg = itemView.findViewById(R.id.content);

            cartGroup = itemView.findViewById(R.id.ll_match_title);
            cartType = itemView.findViewById(R.id.iv_cart_type);
            cartDesc = itemView.findViewById(R.id.tv_cart_desc);

            commitError = itemView.findViewById(R.id.commit_cart_error);
        }

        /**
         * Must run at the start of each bind so keepOne links this holder to its current position
         * before any toggle.
         */
        public void bind(int pos) {
            keepOne.bind(this, pos);
        }

        @Override
        public View getExpandView() {
            return infos;
        }

    }
}
