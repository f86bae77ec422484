/*
 * Binds the fragment's annotated view fields to views found in the inflated layout, and routes
 * clicks on the back/create button to target.onClick through a debouncing listener. The fragment
 * receives this object from ButterKnife.bind and calls unbind in onDestroy.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevex.SwipeRecyclerViewNew;
import com.solvovo.mobile.jjb.R;

public class MeLaunchFragement_ViewBinding implements Unbinder {
    private MeLaunchFragement target;

    private View backBntView;

    @UiThread
    public MeLaunchFragement_ViewBinding(final MeLaunchFragement target, View source) {
        this.target = target;

        target.mRoomNoDataShowLayout = Utils.findRequiredViewAsType(source, R.id.ll_room_nodata_linearlayout, "field 'mRoomNoDataShowLayout'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mina_room_recycleview, "field 'mRecyclerView'", SwipeRecyclerViewNew.class);
        // A single lookup serves both the field and the click binding. The view is kept in
        // backBntView so unbind can detach its listener.
        View view = Utils.findRequiredView(source, R.id.rl_back_bnt, "field 'mBackRelativeLayout' and method 'onClick'");
        target.mBackRelativeLayout = Utils.castView(view, R.id.rl_back_bnt, "field 'mBackRelativeLayout'", RelativeLayout.class);
        backBntView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bntDescripe = Utils.findRequiredViewAsType(source, R.id.tv_create_room, "field 'bntDescripe'", TextView.class);
        target.mNodataDescripe = Utils.findRequiredViewAsType(source, R.id.tv_create_room_dscripe, "field 'mNodataDescripe'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeLaunchFragement target = this.target;
        // A second call to unbind throws IllegalStateException, because target is nulled on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRoomNoDataShowLayout = null;
        target.mRecyclerView = null;
        target.mBackRelativeLayout = null;
        target.bntDescripe = null;
        target.mNodataDescripe = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        backBntView.setOnClickListener(null);
        backBntView = null;
    }
}
