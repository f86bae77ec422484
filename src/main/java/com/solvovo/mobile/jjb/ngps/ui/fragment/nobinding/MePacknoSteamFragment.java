/*
 * Hosts three child pages in a tabbed ViewPager, a bottom select-all checkbox that acts on
 * whichever page is showing, a collapsible panel listing unprocessed trade orders, and a button
 * that opens the Steam login page in a browser. onCreateView binds the views and then calls init,
 * which wires the adapters and listeners, so every view field must be bound before init runs. The
 * page listener and the checkbox listener share currentFragmentPosition and isSyncingCheckbox. The
 * panel's open state lives in isOpen, which flips as each animation is built. An EventBus event,
 * received only between onStart and onStop, clears the checkbox.
 */
package com.solvovo.mobile.jjb.ngps.ui.fragment.nobinding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.ngps.adapter.pack.TreadAdapter;
import com.solvovo.mobile.jjb.ngps.model.pack.TradeOrderBean;
import com.solvovo.mobile.jjb.ngps.ui.fragment.MessageEvent;
import com.solvovo.mobile.jjb.ngps.utils.DensityUtils;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.SlidingTabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MePacknoSteamFragment extends Fragment implements View.OnClickListener{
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
    @BindView(R.id.tv_biding_steam)
    TextView bindingSteam;
    @BindView(R.id.ll_checkbox_out)
    LinearLayout llcheckbox;
    @BindView(R.id.bottom_checkbox)
    CheckBox bottom_checkbox;
    @BindView(R.id.tv_select_checkbox)
    TextView tv_select_checkbox;

    private Unbinder unbinder;
    private View view;
    /**
     * Fields for the three child pages; MyPagerAdapter.instantiateItem repoints them at the
     * instances the fragment manager actually shows, so calls through them reach the visible
     * pages.
     */
    Dota2BindingFragement dota2Fragement;
    CsgoNoBindingFragment csgoFragment;
    OtherBindingFragment otherFragment;

    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles indexed by page position; getPageTitle indexes it directly, so its length must
     * match the number of entries in mFragments.
     */
    private final  String[] mTitles = {
            "DOTA2", "CSGO","其他"
    };

    /**
     * Index of the page last reported by onPageSelected; it starts at 0, matching the initial
     * setCurrentItem(0).
     */
    private int currentFragmentPosition;
    /**
     * True only while onPageSelected copies a page's selection state onto the bottom checkbox.
     */
    private boolean isSyncingCheckbox = false;
    private boolean showMore = false;
    /**
     * nodealList holds the unprocessed orders; nodealAdapterList is the list TreadAdapter
     * displays, and it is refilled from nodealList on each tap of the panel header.
     */
    private ArrayList<TradeOrderBean> nodealList = new ArrayList<>();
    private ArrayList<TradeOrderBean> nodealAdapterList = new ArrayList<>();
    private TreadAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pack_nobinding_layout, container, false);
        getArguments();
        unbinder = ButterKnife.bind(this,view);
        init();
        return view;
    }

    private void init() {
        dota2Fragement = new Dota2BindingFragement();
        csgoFragment = new CsgoNoBindingFragment();
        otherFragment = new OtherBindingFragment();
        // Clearing first keeps the list at three entries if the view is created again for the same
        // fragment instance.
        mFragments.clear();
        mFragments.add(dota2Fragement);
        mFragments.add(csgoFragment);
        mFragments.add(otherFragment);
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(0);
        // A limit of 2 with three pages keeps every page alive, so each child keeps its checkbox
        // selection while the user swipes.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager);

        mTextviewPullContent.setOnClickListener(this);
        adapter = new TreadAdapter(getActivity(), nodealAdapterList);
        mMessageRecyclerviwe.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMessageRecyclerviwe.setAdapter(adapter);
        bindingSteam.setOnClickListener(this);
        llcheckbox.setOnClickListener(this);
        // Collapsed and expanded panel heights in pixels, converted from 200dp and 55dp; the open
        // and close animations move between them.
        mOpenViewMeasureHeight = DensityUtils.dip2px(getContext(),200);
        mCloseViewMeasureHeight = DensityUtils.dip2px(getContext(),55);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This must be assigned before setChecked below. While isSyncingCheckbox is set,
                // the checked-change listener only updates the label and leaves the page's
                // selection alone.
                currentFragmentPosition = position;
                // The instanceof test picks the page type, but the call goes through the matching
                // field, which instantiateItem keeps pointing at that same instance.
                Fragment fragment = mFragments.get(currentFragmentPosition);
                Boolean isAllchose;
                if(fragment instanceof Dota2BindingFragement){
                    isAllchose= dota2Fragement.getfragmentCheckboxStatus();
                }else if(fragment instanceof CsgoNoBindingFragment){
                    isAllchose = csgoFragment.getfragmentCheckboxStatus();
                }else{
                    isAllchose = otherFragment.getfragmentCheckboxStatus();
                }
                isSyncingCheckbox = true;
                if(isAllchose){
                    bottom_checkbox.setChecked(true);
                }else{
                    bottom_checkbox.setChecked(false);
                }
                isSyncingCheckbox = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // When the user changes the checkbox, the new state is pushed to the current page: checked
        // calls all(), unchecked calls cancel(), and the label beside the box switches between its
        // two texts.
        bottom_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isSyncingCheckbox){
                    tv_select_checkbox.setText(isChecked ? "取消" : "全选");
                    return;
                }
                Fragment fragment = mFragments.get(currentFragmentPosition);
                if(isChecked){
                   tv_select_checkbox.setText("取消");
                    if(fragment instanceof Dota2BindingFragement){
                        dota2Fragement.all();
                    }else if(fragment instanceof CsgoNoBindingFragment){
                        csgoFragment.all();
                    }else{
                        otherFragment.all();
                    }
                }else{
                    tv_select_checkbox.setText("全选");
                    if(fragment instanceof Dota2BindingFragement){
                        dota2Fragement.cancel();
                    }else if(fragment instanceof CsgoNoBindingFragment){
                        csgoFragment.cancel();
                    }else{
                        otherFragment.cancel();
                    }
                }
            }
        });
}
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_checkbox_out:
                // performClick toggles the checkbox, which fires the listener set in init, so
                // tapping the surrounding row acts the same as tapping the box.
                bottom_checkbox.performClick();
                break;
            case R.id.tv_biding_steam:
                //并入Steam
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://steamcommunity.com/openid/login"));
                // Checking for a handler first keeps startActivity from throwing when no app can
                // view the URL; a chooser then lets the user pick the browser.
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {//查看是否有浏览器
                    startActivity(Intent.createChooser(intent, "请选择浏览器"));
                } else {
                    ViewInject.toast(getActivity(), "手机无浏览器，无法打开网页");
                }
                break;
            case R.id.tv_nodeal_number://展开或收起未处理列表
                showMore = true;
                // The list is refilled from nodealList before the panel moves.
                if (adapter != null) {
                    nodealAdapterList.clear();
                    nodealAdapterList.addAll(nodealList);
                    adapter.notifyDataSetChanged();
                    // isOpen is read before the animation is built, because createDropAnimator
                    // flips it through showIbtn.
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
    private boolean isBindingSteam = true;

    /**
     * Expands the panel from the collapsed height to the open height, always starting from the
     * collapsed height rather than from the panel's current height.
     */
    private void animateOpen(final LinearLayout view) {
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = createDropAnimator(view,  mCloseViewMeasureHeight,mOpenViewMeasureHeight);//设置动画开始高度和结束高度
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
            }
        });
        animator.start();
    }


    private void animateClose(final LinearLayout view) {
        // Collapse starts from the panel's current measured height, so a collapse begun during an
        // expansion continues from where the panel is; the list also scrolls back to its first
        // item.
        int origHeight = view.getHeight();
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

    /**
     * Builds, but does not start, an animator that writes each interpolated integer into the
     * view's layout height, stepping through the pixel values between start and end. Because
     * showIbtn runs here, the label and isOpen change when the animation is created, not when it
     * ends.
     */
    private ValueAnimator createDropAnimator(final View view, int start, int end) {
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
    /**
     * Sets the header text for the state the panel is moving to, then flips isOpen. When closing,
     * it shows the count, so three orders give "3条未处理"; when opening, it shows the collapse
     * prompt.
     */
    private void showIbtn() {
        if (isOpen) {
            mTextviewPullContent.setText(nodealList.size() + "条未处理");
        } else {
            mTextviewPullContent.setText("点击收起");
        }
        isOpen = !isOpen;
    }

    /**
     * 接收 MessageEvent 事件
     */
    @Subscribe( threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // isSyncingCheckbox is false here, so unchecking goes through the listener and calls
        // cancel() on the current page; if the box is already unchecked, no change fires.
        bottom_checkbox.setChecked(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every bound view field, so any code that touches those views after this point
        // sees null.
        unbinder.unbind();
    }
    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so events posted while the
        // fragment is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Serves the pages from mFragments, with their titles taken from mTitles.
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

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The fragment manager may return a fragment it already holds, such as one restored
            // after recreation, instead of the one getItem would create. Storing it in both
            // mFragments and the matching field keeps later calls on the page the user actually
            // sees.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            if (fragment instanceof Dota2BindingFragement) {
                dota2Fragement = (Dota2BindingFragement) fragment;
            } else if (fragment instanceof CsgoNoBindingFragment) {
                csgoFragment = (CsgoNoBindingFragment) fragment;
            } else if (fragment instanceof OtherBindingFragment) {
                otherFragment = (OtherBindingFragment) fragment;
            }
            return fragment;
        }
    }
}
