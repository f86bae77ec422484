/*
 * Hosts the backpack's Steam tabs: a ViewPager with Dota2, CSGO and other-item fragments under a
 * sliding tab strip, plus a pending-trade-order panel. init creates the tab fragments, and
 * MyPagerAdapter serves them from mFragments in the same order as mTitles. Tapping the
 * pending-count label fills the message list from nodealList and animates the panel's height
 * between a closed 55dp and an open 200dp. create calls showIbtn as each animation is built, which
 * flips isOpen and updates the label. ButterKnife binds the views in onCreateView and unbinds them
 * in onDestroy.
 */
package com.solvovo.mobile.jjb.ngps.ui.fragment.steamfragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.ngps.adapter.pack.TreadAdapter;
import com.solvovo.mobile.jjb.ngps.model.pack.TradeOrderBean;
import com.solvovo.mobile.jjb.ngps.ui.fragment.packfragment.OtherFragment;
import com.solvovo.mobile.jjb.ngps.utils.DensityUtils;
import com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.SlidingTabLayout;

import java.util.ArrayList;

public class MePackSteamFragment extends Fragment implements View.OnClickListener {
    private View view;
    private Unbinder unbinder;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Indexed by page position, so the order must match the order in which init adds fragments to
     * mFragments.
     */
    private final String[] mTitles = {"DOTA2", "CSGO", "其他"};
    private MyPagerAdapter mAdapter;
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.sliding_tab)
    SlidingTabLayout tabLayout;
    /**
     * Read from the "STEEAM_UUID" argument, defaulting to false.
     */
    private boolean isBindingSteam;
    //消息
    @BindView(R.id.tv_nodeal_number)
    TextView mTextviewPullContent;
    @BindView(R.id.ll_nodeal_content)
    LinearLayout mNoDealContent;
    @BindView(R.id.ll_message_container)
    RecyclerView mMessageRecyclerviwe;
    private TreadAdapter adapter;
    private boolean showMore = false;
    private ArrayList<TradeOrderBean> nodealList = new ArrayList<>();
    private ArrayList<TradeOrderBean> nodealAdapterList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pack_layout, container, false);
        Bundle mBundle = getArguments();
        // getBoolean is called directly on getArguments(), so this fragment must be created with
        // an arguments bundle.
        isBindingSteam = mBundle.getBoolean("STEEAM_UUID", false);
        // Binding has to come before init, which uses the bound views.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // Clearing first keeps a recreated view from adding a second set of tab fragments.
        mFragments.clear();
        mFragments.add(new Dota2SteamFragement());
        mFragments.add(new CsgoSteamFragment());
        mFragments.add(new OtherFragment());
        // The child fragment manager is used because the tab fragments are nested inside this
        // fragment.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());

        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(0);
        // A limit of 2 keeps all three tab fragments alive, so swiping between tabs does not
        // destroy their views and lists.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager);
        mTextviewPullContent.setOnClickListener(this);
        adapter = new TreadAdapter(getActivity(), nodealAdapterList);
        mMessageRecyclerviwe.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMessageRecyclerviwe.setAdapter(adapter);
        // Both panel heights are converted from dp to pixels once; each animation interpolates
        // between these pixel values.
        mOpenViewMeasureHeight = DensityUtils.dip2px(getContext(), 200);
        mCloseViewMeasureHeight = DensityUtils.dip2px(getContext(), 55);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_nodeal_number://展开
                showMore = true;
                if (adapter != null) {
                    nodealAdapterList.clear();
                    nodealAdapterList.addAll(nodealList);
                    adapter.notifyDataSetChanged();
                    // isOpen picks the direction; it still holds the state from before this tap,
                    // because showIbtn flips it only when create runs.
                    if (isOpen) {
                        animateClose(mNoDealContent);
                    } else {
                        animateOpen(mNoDealContent);
                    }
                }
                break;
        }
    }

    private int mOpenViewMeasureHeight;
    private int mCloseViewMeasureHeight;
    boolean isAnimating = false;
    private boolean isOpen = false;

    /**
     * Opening always starts from the closed height rather than the panel's current height.
     */
    private void animateOpen(LinearLayout view) {
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = create(view, mCloseViewMeasureHeight, mOpenViewMeasureHeight);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                isAnimating = false;
            }
        });
        animator.start();
    }

    private void animateClose(LinearLayout view) {
        //展开的高
        int origHeight = view.getHeight();
        mMessageRecyclerviwe.smoothScrollToPosition(0);
        ValueAnimator animator = create(view, origHeight, mCloseViewMeasureHeight);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
            }
        });
        animator.start();
    }

    /**
     * Flips the open state and label through showIbtn before returning, and each animation frame
     * writes the current int value into the view's layout height.
     */
    private ValueAnimator create(final View view, int start, int end) {
        showIbtn();
        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();

                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    private void showIbtn() {
        // The label reflects the new state: opening shows "点击收起", and closing shows the pending
        // count, such as "4条未处理" for four orders.
        if (isOpen) {
            mTextviewPullContent.setText(nodealList.size() + "条未处理");
        } else {
            mTextviewPullContent.setText("点击收起");
        }
        isOpen = !isOpen;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    /**
     * Returns the prebuilt fragments from mFragments and their titles from mTitles by page
     * position; the page count is the size of mFragments.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

}
