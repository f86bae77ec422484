/*
 * Shows a three-page tabbed pager of child fragments above a collapsible panel that lists trade
 * orders. onCreateView inflates the layout, reads an optional boolean argument and binds the views
 * before init builds the pages, the tabs and the order list, because init uses the bound views.
 * Tapping the count label copies nodealList into the adapter's list and then grows or shrinks the
 * panel's height with a ValueAnimator. isOpen records which way the next tap goes and is flipped
 * by showIbtn as each animator is built. The view bindings are released in onDestroy.
 */
package com.solvovo.mobile.jjb.ngps.ui.fragment.packfragment;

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
import com.solvovo.mobile.jjb.ngps.utils.DensityUtils;
import com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.SlidingTabLayout;

import java.util.ArrayList;

public class MePackFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.sliding_tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.tv_nodeal_number)
    TextView mTextviewPullContent;
    @BindView(R.id.ll_message_container)
    RecyclerView mMessageRecyclerviwe;
    @BindView(R.id.ll_nodeal_content)
    LinearLayout mNoDealContent;

    private Unbinder unbinder;
    /**
     * Pages in tab order; MyPagerAdapter reads this list directly, so it must be filled before the
     * adapter is set on the pager.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Indexed by page position in getPageTitle, so it needs at least as many entries as
     * mFragments.
     */
    private final String[] mTitles = {"DOTA2", "CSGO", "其他"};
    private MyPagerAdapter mAdapter;
    private boolean showMore = false;
    private TreadAdapter adapter;
    private ArrayList<TradeOrderBean> nodealList = new ArrayList<>();
    /**
     * The list instance owned by TreadAdapter; it is refilled in place and followed by
     * notifyDataSetChanged rather than being replaced.
     */
    private ArrayList<TradeOrderBean> nodealAdapterList = new ArrayList<>();
    boolean isAnimating = false;
    /**
     * True while the panel is expanded.
     */
    private boolean isOpen = false;
    private int mOpenViewMeasureHeight;
    private int mCloseViewMeasureHeight;
    private View view;
    /**
     * Kept as true when there is no arguments bundle; with a bundle, a missing key yields false.
     */
    private boolean isBindingSteam = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_pack_layout, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            isBindingSteam = bundle.getBoolean("STEEAM_UUID", false);
        }
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        Dota2Fragement dota2 = new Dota2Fragement();
        CsgoFragment csgo = new CsgoFragment();
        OtherFragment other = new OtherFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("STEEAM_UUID", false);
        // Page arguments are set only in this case, and they carry the flag as false under the
        // same key.
        if (isBindingSteam) {
            dota2.setArguments(bundle);
            other.setArguments(bundle);
            other.setArguments(bundle);
        }
        // Cleared first so that a repeated onCreateView on the same instance does not add a second
        // set of pages.
        mFragments.clear();
        mFragments.add(dota2);
        mFragments.add(csgo);
        mFragments.add(other);
        // The child manager ties the pages' lifecycle to this fragment.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(0);
        // A limit of 2 around any of the three pages covers the other two, so no page is torn down
        // when swiping.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager);

        mTextviewPullContent.setOnClickListener(this);
        adapter = new TreadAdapter(getActivity(), nodealAdapterList);
        mMessageRecyclerviwe.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMessageRecyclerviwe.setAdapter(adapter);
        mOpenViewMeasureHeight = DensityUtils.dip2px(getContext(), 200.0F);
        mCloseViewMeasureHeight = DensityUtils.dip2px(getContext(), 55.0F);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_nodeal_number:
                showMore = true;
                // The visible list is refilled from nodealList before the panel moves.
                if (adapter != null) {
                    nodealAdapterList.clear();
                    nodealAdapterList.addAll(nodealList);
                    adapter.notifyDataSetChanged();
                    // The direction is chosen from the state before this tap; showIbtn flips it
                    // when the animator is created.
                    if (isOpen) {
                        animateClose(mNoDealContent);
                    } else {
                        animateOpen(mNoDealContent);
                    }
                }
                break;
        }
    }

    private void animateOpen(final LinearLayout view) {
        view.setVisibility(View.VISIBLE);
        // Opening always starts from the collapsed height, whatever the panel's current height is.
        ValueAnimator animator = createDropAnimator(view, mCloseViewMeasureHeight, mOpenViewMeasureHeight);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
            }
        });
        animator.start();
    }

    private void animateClose(final LinearLayout view) {
        // Closing starts from the measured height, so the panel shrinks from wherever it currently
        // is.
        int origHeight = view.getHeight();
        // Brings the list back to its first item before the panel collapses.
        mMessageRecyclerviwe.smoothScrollToPosition(0);
        ValueAnimator animator = createDropAnimator(view, origHeight, mCloseViewMeasureHeight);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
            }
        });
        animator.start();
    }


    private ValueAnimator createDropAnimator(final View view, int start, int end) {
        // Flips isOpen and the label as soon as each animator is built, before it runs, so each
        // open or close call toggles the state exactly once.
        showIbtn();
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt delivers Integer values; each frame writes one value between start and end
                // as the view's height.
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                // Setting the params again requests a layout pass, so the new height is applied on
                // this frame.
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    // Switches the toggle label and flips the open state
    private void showIbtn() {
        if (isOpen) {
            // Reached when the panel is about to close; the label is rebuilt from the count, so
            // with three orders it begins with "3".
            mTextviewPullContent.setText(nodealList.size() + "条未处理");
        } else {
            mTextviewPullContent.setText("点击收起");
        }
        isOpen = !isOpen;
    }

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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view fields that ButterKnife set in onCreateView.
        unbinder.unbind();
    }
}
