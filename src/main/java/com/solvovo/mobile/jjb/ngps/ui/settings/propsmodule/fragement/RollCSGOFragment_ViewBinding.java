/*
 * Connects RollCSGOFragment to its layout. Each required view is found by id, cast to its field
 * type and stored in the fragment, and clicks on four containers are routed to OnClickView through
 * debouncing listeners. The four clickable views are kept in fields so unbind can detach their
 * listeners. ButterKnife.bind in the fragment's onCreateView creates this binding, and the
 * fragment's onDestroy calls unbind, which nulls every field it set. A second call to unbind
 * throws IllegalStateException.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevex.SwipeRecyclerViewNew;
import com.solvovo.mobile.jjb.R;

public class RollCSGOFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null here means the bindings were already
     * released.
     */
    private RollCSGOFragment target;

    private View llAllChoiceView;
    private View llAllTimeView;
    private View llAllPriceView;
    private View rlBackBntView;

    @UiThread
    public RollCSGOFragment_ViewBinding(final RollCSGOFragment target, View source) {

        this.target = target;

        View view;

        //绑定控件
        view = Utils.findRequiredView(source, R.id.ll_all_choice, "field 'mLinerLayoutAllChioce' and method 'OnClickView'");
        target.mLinerLayoutAllChioce = Utils.castView(view, R.id.ll_all_choice, "field 'mLinerLayoutAllChioce'", LinearLayout.class);
        llAllChoiceView = view;
        // The debouncing listener drops a click that follows another too closely, so a rapid
        // double tap does not run OnClickView twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickView(p0);
            }
        });
        //绑定控件
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_match, "field 'recyclerView'", SwipeRecyclerViewNew.class);
        target.checkBoxAllChoice = Utils.findRequiredViewAsType(source, R.id.checkbox_all, "field 'checkBoxAllChoice'", CheckBox.class);
        target.checkBoxTime = Utils.findRequiredViewAsType(source, R.id.checkbox_time, "field 'checkBoxTime'", CheckBox.class);
        target.checkBoxPrice = Utils.findRequiredViewAsType(source, R.id.checkbox_price, "field 'checkBoxPrice'", CheckBox.class);
        target.bntDescripe = Utils.findRequiredViewAsType(source, R.id.tv_create_room, "field 'bntDescripe'", TextView.class);
        target.mNodataDescripe = Utils.findRequiredViewAsType(source, R.id.tv_create_room_dscripe, "field 'mNodataDescripe'", TextView.class);
        target.mRoomNoDataShowLayout = Utils.findRequiredViewAsType(source, R.id.ll_room_nodata_linearlayout, "field 'mRoomNoDataShowLayout'", LinearLayout.class);
        target.mTextviewPrice = Utils.findRequiredViewAsType(source, R.id.tv_textprice, "field 'mTextviewPrice'", TextView.class);
        target.mTextViewTime = Utils.findRequiredViewAsType(source, R.id.tv_texttime, "field 'mTextViewTime'", TextView.class);
        target.mTextViewAll = Utils.findRequiredViewAsType(source, R.id.tv_textall, "field 'mTextViewAll'", TextView.class);
        //绑定控件
        view = Utils.findRequiredView(source, R.id.ll_all_time, "method 'OnClickView'");
        llAllTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickView(p0);
            }
        });
        //绑定控件
        view = Utils.findRequiredView(source, R.id.ll_all_price, "method 'OnClickView'");
        llAllPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickView(p0);
            }
        });
        //绑定控件
        view = Utils.findRequiredView(source, R.id.rl_back_bnt, "method 'OnClickView'");
        rlBackBntView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickView(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        RollCSGOFragment target = this.target;
        // Guards against double release. The binding cannot be reused after unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first means any later unbind fails at the guard above.
        this.target = null;


        target.mLinerLayoutAllChioce = null;
        target.recyclerView = null;
        target.checkBoxAllChoice = null;
        target.checkBoxTime = null;
        target.checkBoxPrice = null;
        target.bntDescripe = null;
        target.mNodataDescripe = null;
        target.mRoomNoDataShowLayout = null;
        target.mTextviewPrice = null;
        target.mTextViewTime = null;
        target.mTextViewAll = null;

        // Detaching the listeners stops the retained views from calling OnClickView on the
        // fragment after release.
        llAllChoiceView.setOnClickListener(null);
        llAllChoiceView = null;
        llAllTimeView.setOnClickListener(null);
        llAllTimeView = null;
        llAllPriceView.setOnClickListener(null);
        llAllPriceView = null;
        rlBackBntView.setOnClickListener(null);
        rlBackBntView = null;
    }
}
