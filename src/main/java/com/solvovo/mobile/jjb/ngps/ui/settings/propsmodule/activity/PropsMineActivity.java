/*
 * Hosts two fragment pages in a ViewPager with a SlidingTabLayout strip above it. init inflates
 * the layout, binds the views through ButterKnife, then builds the pages in initWidget.
 * MyPagerAdapter serves pages from mFragments and titles from mTitles, so the two must stay the
 * same length and in the same order. The left title bar button closes the activity.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvovo.mobile.jjb.NiuBaseActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.fragement.MeLaunchFragement;
import com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.fragement.MianParticipateInFragement;
import com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 我的活动：“我参与的”“我发起的”两个标签页的 Roll 房列表
 */
public class PropsMineActivity extends NiuBaseActivity {

    @BindView(R.id.titlebar)
    public TitleBar titleBar;
    @BindView(R.id.btn_left)
    public ImageView btnLeft;
    @BindView(R.id.sliding_tab)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    public ViewPager viewpager;

    /**
     * Filled once in initWidget and kept for the activity's life; the adapter hands out these
     * instances instead of creating new ones.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles;
    private MyPagerAdapter mAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_props_mine);
        // Binding must come before initWidget, which dereferences the bound titleBar, viewpager
        // and tabLayout.
        ButterKnife.bind(this);
        initWidget();
    }

    protected void initWidget() {
        titleBar.setTitleText(getResources().getString(R.string.resc_my_activity));
        titleBar.showButton(R.id.btn_left);
        // Entry i of mTitles labels page i of mFragments, so a new page needs a title at the same
        // index.
        mTitles = new String[]{getResources().getString(R.string.props_mine_join_txt),
                getResources().getString(R.string.props_mine_launch_txt)};
        // 加入顺序即页码：0 我参与的，1 我发起的
        mFragments.add(new MianParticipateInFragement());
        mFragments.add(new MeLaunchFragement());
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        // With two pages, a limit of 1 keeps both pages alive whichever one is showing.
        viewpager.setOffscreenPageLimit(1);
        // The tab strip takes its page count and titles from the adapter, so the adapter has to be
        // set before this call.
        tabLayout.setViewPager(viewpager);
        viewpager.setCurrentItem(0);
    }

    @OnClick(R.id.btn_left)
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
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
            // position indexes mTitles directly, so it must never exceed the two entries built in
            // initWidget.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
