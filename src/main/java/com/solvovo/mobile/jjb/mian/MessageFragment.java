/*
 * Hosts a three-page message screen in which a segment tab bar drives a view pager holding station
 * message, notice and news fragments. onCreateView inflates the layout, binds the views and reads
 * the tab titles, but the pages and adapter are built only when fetchData runs. The fragment
 * registers on the default EventBus in onStart and unregisters in onDestroyView. While registered,
 * a JumpMsgPublish event moves the tab bar and the pager to the second page. When the fragment is
 * hidden after its first load, it posts AppMessageNotice(false).
 */
package com.solvovo.mobile.jjb.mian;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.eventbus.AppMessageNotice;
import com.solvovo.mobile.jjb.eventbus.JumpMsgPublish;
import com.solvovo.mobile.jjb.mian.message.NewsFragment;
import com.solvovo.mobile.jjb.mian.message.NoticeFragment;
import com.solvovo.mobile.jjb.mian.message.StationMessageFragment;
import com.solvovo.mobile.yplaf.ui.fragment.LazyFragment;
import com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.SegmentTabLayout;
import com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.listener.OnTabSelectListener;
import com.solvovo.mobile.yplaf.ui.widget.viewpager.NoScrollViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends LazyFragment {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Read from the message_titles array in onCreateView; getPageTitle indexes it by pager
     * position, so it needs at least one entry per page.
     */
    private String[] mTitles;
    /**
     * Backs the pager adapter, and its order is the tab order: 0 station messages, 1 notices, 2
     * news.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private FragmentActivity activity;
    /**
     * Stays true until fetchData runs, so visibility changes before the first load post nothing.
     */
    private boolean isFristInit = true;

    @BindView(R.id.tl_4)
    SegmentTabLayout mTabLayout;

    @BindView(R.id.iv_right)
    public ImageView right;//右边的按钮

    @BindView(R.id.btn_left)
    public ImageView btnLeft;//左边的按钮

    @BindView(R.id.vp_message_pager)
    NoScrollViewPager mViewPager;
    private StationMessageFragment stationMessageFragment;
    private NoticeFragment noticeFragment;
    private NewsFragment newsFragment;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        mTitles = getResources().getStringArray(R.array.message_titles);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When context is null, the host activity is taken from getActivity() instead.
        if (context != null) {
            // The cast assumes the host is a FragmentActivity.
            activity = (FragmentActivity) context;
        } else {

            activity = getActivity();
        }
    }

    @Override
    public void fetchData() {
        // Cleared before the pages are built, so later hides post the notice event.
        isFristInit = false;
        initView();
    }

    private void initView() {
        titlebar.setTitleText(getResources().getString(R.string.main_table_message));
        stationMessageFragment = new StationMessageFragment();
        noticeFragment = new NoticeFragment();
        newsFragment = new NewsFragment();
        mFragments.add(stationMessageFragment);
        mFragments.add(noticeFragment);
        mFragments.add(newsFragment);

        // Uses mTitles, so onCreateView must have run before fetchData.
        mTabLayout.setTabData(mTitles);

        // A limit of 2 keeps both neighbours of any page alive, so all three pages stay created
        // while the user switches tabs.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setNoScroll(true);
        // The child fragment manager is used because the pages are nested inside this fragment.
        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        // Only tab selection moves the pager, so any code that changes the page must also set the
        // tab, as JumpPublish does.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Posts only when the fragment becomes hidden and fetchData has already run.
        if (!isVisibleToUser && !isFristInit) {
            EventBus.getDefault().post(new AppMessageNotice(false));
        }
    }

    /**
     * MAIN thread mode makes the tab and pager calls run on the UI thread, whichever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void JumpPublish(JumpMsgPublish jump) {

        // Index 1 is the NoticeFragment page; the tab bar and the pager are both set because
        // neither updates the other here.
        mTabLayout.setCurrentTab(1);
        mViewPager.setCurrentItem(1);

    }

    /**
     * Reads mFragments and mTitles live, so the pages must be added before setAdapter.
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

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run again while the fragment is still registered, and EventBus throws on a
        // duplicate register, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }
}
