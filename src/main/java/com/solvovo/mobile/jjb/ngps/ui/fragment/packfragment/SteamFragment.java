/*
 * Hosts three Steam inventory tabs in a ViewPager driven by a sliding tab strip. onCreateView
 * inflates the shared pack layout, binds its views and calls init. init builds the page list,
 * attaches an adapter that serves pages and titles from the two parallel collections, and links
 * the tab strip to the pager. The binding is released in onDestroyView.
 */
package com.solvovo.mobile.jjb.ngps.ui.fragment.packfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.ngps.ui.fragment.steamfragment.CsgoSteamFragment;
import com.solvovo.mobile.jjb.ngps.ui.fragment.steamfragment.Dota2SteamFragement;
import com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 背包页第 1 页“Steam库存”：DOTA2 / CSGO / 其他 三个标签页，不需要参数。
 * 未完成交易的面板由宿主 NgBackpackActivity 显示，这里把布局里的面板收起。
 */
public class SteamFragment extends Fragment {
    @BindView(R.id.sliding_tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.ll_nodeal_content)
    LinearLayout mNoDealContent;

    private View view;
    private Unbinder unbinder;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {"DOTA2", "CSGO", "其他"};
    private MyPagerAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pack_layout, container, false);
        // The Unbinder is kept so onDestroyView can release these view references.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        mNoDealContent.setVisibility(View.GONE);
        // Clearing first means a recreated view does not append a second set of pages to the list
        // this fragment instance already holds.
        mFragments.clear();
        // 加入顺序即页码，须与 mTitles 一致
        mFragments.add(new Dota2SteamFragement());
        mFragments.add(new CsgoSteamFragment());
        mFragments.add(new OtherFragment());
        // Uses the child fragment manager, so the pages belong to this fragment rather than to the
        // host activity.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(0);
        // 三页都保留，切换标签时不重新加载
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are cleared and must not be used.
        unbinder.unbind();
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
            // position stays below getCount, which is the page list size, so mTitles needs at
            // least as many entries as mFragments.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances created in init; FragmentPagerAdapter asks for an item only
            // when it has no fragment stored for that position.
            return mFragments.get(position);
        }
    }
}
