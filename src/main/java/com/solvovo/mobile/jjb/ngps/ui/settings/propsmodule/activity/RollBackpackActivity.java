/*
 * Shows the backpack as three fragment pages (RollDoTAFragement, RollCSGOFragment,
 * RollOtherFragment) in a NoScrollViewPager with setNoScroll(true), tied to a SlidingTabLayout,
 * plus a save button. init inflates the layout, binds the views and builds the pager, and the
 * adapter keeps the three fragment fields pointing at the instances the pager really attaches. The
 * save button's visibility follows each page's IS_NO_DATA flag on page changes, and a
 * HideCreateRollEvent from EventBus, received between onStart and onStop, hides it. Saving stores
 * each fragment's selection map as Gson JSON in preferences and finishes with result 1000, while
 * the back button finishes with the same code without saving.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solvovo.mobile.jjb.NiuBaseActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnMessageEventListner;
import com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.evnt.HideCreateRollEvent;
import com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.fragement.RollCSGOFragment;
import com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.fragement.RollDoTAFragement;
import com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.fragement.RollOtherFragment;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.SlidingTabLayout;
import com.solvovo.mobile.yplaf.ui.widget.viewpager.NoScrollViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RollBackpackActivity extends NiuBaseActivity {

    @BindView(R.id.titlebar)
    public TitleBar titleBar;

    /**
     * The page listener and saveChioceToPreference read these three fields; instantiateItem swaps
     * in the instances the pager attaches.
     */
    RollDoTAFragement rolldota;
    RollCSGOFragment rollcsgo;
    RollOtherFragment rollother;

    @BindView(R.id.vp)
    public NoScrollViewPager viewpager;

    @BindView(R.id.iv_right)
    public ImageView right;

    @BindView(R.id.btn_left)
    public ImageView btnLeft;

    @BindView(R.id.bnt_save_all)
    public Button bntSave;

    @BindView(R.id.sliding_tab)
    public SlidingTabLayout tabLayout;

    /**
     * Page order follows the add order in initWidget: index 0 is the DotA fragment, 1 CSGO, 2
     * other; mTitles is indexed by the same position in getPageTitle, so it needs at least three
     * entries.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private String[] mTitles;


    MyPagerAdapter mAdapter;

    @Override
    public void init(Bundle savedInstanceState) {

        setContentView(R.layout.activity_roll_backpack);
        // bind has to follow setContentView so the views exist, and precede initWidget, which uses
        // the bound fields right away.
        ButterKnife.bind(this);
        initWidget();

    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    protected void initWidget() {

        titleBar.setTitleText(getResources().getString(R.string.my_packge));
        titleBar.showButton(R.id.btn_left);
        titleBar.setBtBackground(R.id.btn_left, R.mipmap.ic_back_light);
        right.setVisibility(View.VISIBLE);
        mTitles = getResources().getStringArray(R.array.props_mine);


        rolldota = new RollDoTAFragement();
        rollcsgo = new RollCSGOFragment();
        rollother = new RollOtherFragment();

        mFragments.add(rolldota);
        mFragments.add(rollcsgo);
        mFragments.add(rollother);

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        viewpager.setNoScroll(true);
        tabLayout.setViewPager(viewpager);


        viewpager.setCurrentItem(0);
        // With three pages, a limit of 2 keeps both other pages attached from any position, so all
        // three fragments and their selection maps stay live for saving.
        viewpager.setOffscreenPageLimit(2);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

                // This runs on every scroll callback, which can fire many times during one page
                // change.
                Utils.closeKeyboard(RollBackpackActivity.this);
            }

            @Override
            public void onPageSelected(int index) {

                // getItem returns the mFragments entry, which instantiateItem has synced with the
                // attached fragment, so the instanceof test and the field read below refer to one
                // instance.
                Fragment fragment = mAdapter.getItem(index);

                // For example, moving to an empty CSGO page hides the save button, and moving back
                // to a DotA page with data shows it again; the final else covers index 2.
                if (fragment instanceof RollDoTAFragement) {

                    if (rolldota.IS_NO_DATA) {
                        bntSave.setVisibility(View.GONE);
                    } else {
                        bntSave.setVisibility(View.VISIBLE);

                    }
                } else if (fragment instanceof RollCSGOFragment) {

                    if (rollcsgo.IS_NO_DATA) {
                        bntSave.setVisibility(View.GONE);
                    } else {
                        bntSave.setVisibility(View.VISIBLE);

                    }
                } else {

                    if (rollother.IS_NO_DATA) {
                        bntSave.setVisibility(View.GONE);
                    } else {
                        bntSave.setVisibility(View.VISIBLE);

                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Runs on the main thread and hides the button whatever page is shown; the next page change
     * may show it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HideCreateRollEvent hideCreateRollLayout) {

        bntSave.setVisibility(View.GONE);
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

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The pager may hand back a restored page, so the fields follow the attached instance.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Writing the attached instance back keeps getItem, and so the page listener, on the
            // fragment the user actually sees.
            mFragments.set(position, fragment);
            if (fragment instanceof RollDoTAFragement) {
                rolldota = (RollDoTAFragement) fragment;
            } else if (fragment instanceof RollCSGOFragment) {
                rollcsgo = (RollCSGOFragment) fragment;
            } else if (fragment instanceof RollOtherFragment) {
                rollother = (RollOtherFragment) fragment;
            }
            return fragment;
        }
    }

    @OnClick({R.id.bnt_save_all, R.id.btn_left})
    public void widgetClick(View v) {

        switch (v.getId()) {

            // Preferences are written before finish, so they are in place when the caller receives
            // result 1000.
            case R.id.bnt_save_all:

                saveChioceToPreference();
                setResult(1000);
                finish();

                break;

            // Back also returns 1000, so the result code alone does not tell the caller whether
            // anything was saved.
            case R.id.btn_left:
                setResult(1000);
                finish();
                break;

        }
    }


    private void saveChioceToPreference() {

        // Each selection map becomes a JSON string; all three are stored under the name
        // "ROLL_CREATE_CHOICE" with the keys "DOTA", "CSGO" and "OTHER".
        String dota = new Gson().toJson(rolldota.selectHashMapDota2);

        String csgo = new Gson().toJson(rollcsgo.selectHashMapCSGO);

        String other = new Gson().toJson(rollother.selectHashMapOther);

        PreferenceHelper.write(this, "ROLL_CREATE_CHOICE", "DOTA", dota);
        PreferenceHelper.write(this, "ROLL_CREATE_CHOICE", "CSGO", csgo);
        PreferenceHelper.write(this, "ROLL_CREATE_CHOICE", "OTHER", other);

    }

    public static OnMessageEventListner listner;

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    @Override
    public void onStart() {

        super.onStart();
        // Registration lasts from onStart to onStop, so a HideCreateRollEvent posted while the
        // activity is stopped is not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {

        super.onStop();
        EventBus.getDefault().unregister(this);

    }

}
