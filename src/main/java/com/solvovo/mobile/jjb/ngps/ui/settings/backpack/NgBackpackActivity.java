/*
 * Hosts three fixed pages behind tabs, plus a collapsible panel that lists pending trade orders.
 * The activity puts itself in the static listner so that other code can hand it trade orders.
 * needDealOder posts them on EventBus and starts a five-minute timer that posts HintMessage.
 * checkTradeStatus sends the orders' trade ids to the server. Tapping the pending count copies
 * nodealList into the adapter's list, then animates the panel's height between its closed size of
 * 55dp and its open size of 200dp. On page index 2 the panel is hidden.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.backpack;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvovo.mobile.jjb.NiuBaseActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnMessageEventListner;
import com.solvovo.mobile.jjb.ngps.adapter.pack.TreadAdapter;
import com.solvovo.mobile.jjb.ngps.model.pack.PackOderBean;
import com.solvovo.mobile.jjb.ngps.model.pack.TradeOrderBean;
import com.solvovo.mobile.jjb.ngps.ui.fragment.HintMessage;
import com.solvovo.mobile.jjb.ngps.ui.fragment.packfragment.MePackFragment;
import com.solvovo.mobile.jjb.ngps.ui.fragment.packfragment.SteamFragment;
import com.solvovo.mobile.jjb.ngps.ui.fragment.packfragment.TradingUrlFragment;
import com.solvovo.mobile.jjb.ngps.utils.DensityUtils;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.SlidingTabLayout;
import com.solvovo.mobile.yplaf.ui.widget.viewpager.NoScrollViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class NgBackpackActivity extends NiuBaseActivity implements OnMessageEventListner {
  @BindView(R.id.sliding_tab)
  public SlidingTabLayout tabLayout;
  @BindView(R.id.vp)
  public NoScrollViewPager viewpager;
  @BindView(R.id.titlebar)
  public TitleBar titleBar;
  @BindView(R.id.iv_right)
  public ImageView right;
  @BindView(R.id.btn_left)
  public ImageView btnLeft;
  @BindView(R.id.tv_nodeal_number)
  TextView mTextviewPullContent;
  @BindView(R.id.ll_message_container)
  RecyclerView mMessageRecyclerviwe;
  @BindView(R.id.ll_nodeal_content)
  LinearLayout mNoDealContent;
  /**
   * Static, so its value outlives the activity. It is set to true when the pending count is
   * tapped.
   */
  public static boolean showMore = false;
  private TreadAdapter adapter;
  /**
   * Pixel heights, worked out once in initWidget, that the panel animates between.
   */
  private int mOpenViewMeasureHeight;
  private int mCloseViewMeasureHeight;
  private MePackFragment mePackFragment;
  private SteamFragment steamFragment;
  private TradingUrlFragment tradingUrlFragment;
  private ArrayList<Fragment> mFragments = new ArrayList<>();
  private ArrayList<TradeOrderBean> nodealList = new ArrayList<>();
  /**
   * This is the list instance TreadAdapter was built with. It is refilled in place and then
   * notified, because replacing the field would leave the adapter on the old list.
   */
  private ArrayList<TradeOrderBean> nodealAdapterList = new ArrayList<>();
  private String[] mTitles;
  MyPagerAdapter mAdapter;//viewPager的适配器
  boolean isAnimating = false;
  private CountDownTimer timer;
  /**
   * Flipped by showIbtn as soon as an animation is created, so it shows the state the panel is
   * moving towards.
   */
  private boolean isOpen = false;
  /**
   * Set in init and cleared in onDestroy only if it still points at this instance, so a newer
   * instance's registration is kept.
   */
  public static OnMessageEventListner listner;
  /**
   * Remembers whether the count label was showing when page 2 hid it, so leaving page 2 can show
   * it again.
   */
  private boolean haveMessage = false;

  @Override
  public void init(Bundle variable) {
    setContentView(R.layout.activity_ng_backpack);
    listner = this;
    ButterKnife.bind(this);
    initWidget();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  protected void initWidget() {
    mTitles = getResources().getStringArray(R.array.ng_back_pack);
    mOpenViewMeasureHeight = DensityUtils.dip2px(this, 200);
    mCloseViewMeasureHeight = DensityUtils.dip2px(this, 55);
    // The adapter is created with nodealAdapterList, the list that later refills of the panel
    // change.
    adapter = new TreadAdapter(this, nodealAdapterList);
    mMessageRecyclerviwe.setLayoutManager(new LinearLayoutManager(this));
    mMessageRecyclerviwe.setAdapter(adapter);
    titleBar.setTitleText(getResources().getString(R.string.my_packge));
    titleBar.showButton(R.id.btn_left);
    titleBar.setText(R.id.tv_right, getString(R.string.inventory_record));
    titleBar.setTextColor(R.id.tv_right, Color.parseColor("#FFFFFF"));
    mePackFragment = new MePackFragment();
    steamFragment = new SteamFragment();
    tradingUrlFragment = new TradingUrlFragment();
    mFragments.add(mePackFragment);
    mFragments.add(steamFragment);
    mFragments.add(tradingUrlFragment);
    mAdapter = new MyPagerAdapter(getSupportFragmentManager());
    viewpager.setAdapter(mAdapter);
    viewpager.setNoScroll(true);
    tabLayout.setViewPager(viewpager);
    viewpager.setCurrentItem(0);
    // With three pages, a limit of 2 keeps all of them alive: from page 0, pages 1 and 2 are both
    // within two positions.
    viewpager.setOffscreenPageLimit(2);
    viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Utils.closeKeyboard(NgBackpackActivity.this);
      }

      @Override
      public void onPageSelected(int position) {
        // the trading-url page hides the pending-trade panel
        if (position == 2) {
          // Because of the offscreen limit the page stays attached, so its onResume is called
          // directly each time it is selected.
          mFragments.get(position).onResume();
          mNoDealContent.setVisibility(View.GONE);
          // The label's visibility is read before it is hidden; reading it afterwards would always
          // give false.
          haveMessage = mTextviewPullContent.getVisibility() == View.VISIBLE;
          mTextviewPullContent.setVisibility(View.GONE);
        } else {
          mNoDealContent.setVisibility(View.VISIBLE);
          if (haveMessage)
            mTextviewPullContent.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

  }

  @OnClick({R.id.btn_left, R.id.tv_nodeal_number, R.id.tv_right})
  public void widgetClick(View v) {
    switch (v.getId()) {
      case R.id.btn_left:
        finish();
        break;
      case R.id.tv_nodeal_number:
        // The source list is copied into the adapter's list before the panel moves, so both
        // directions show the current orders.
        showMore = true;
        if (adapter != null) {
          nodealAdapterList.clear();
          nodealAdapterList.addAll(nodealList);
          adapter.notifyDataSetChanged();
          // An open panel closes, and a closed one opens.
          if (isOpen) {
            animateClose(mNoDealContent);
          } else {
            animateOpen(mNoDealContent);
          }
        }
        break;
      case R.id.tv_right:
        startActivity(new Intent(this, InventoryRecordActivity.class));
        break;
    }
  }


  @Override
  public void needDealOder(ArrayList<TradeOrderBean> tradeOrders) {
    PackOderBean packOderBean = new PackOderBean();
    packOderBean.setData(tradeOrders);
    EventBus.getDefault().post(packOderBean);
    // 5 * 60 * 1000 = 300000 ms, which is five minutes, with a tick every 1000 ms. Only onFinish
    // acts. The field holds the most recent timer, and onDestroy cancels that one.
    timer = new CountDownTimer(5 * 60 * 1000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {

      }

      @Override
      public void onFinish() {
        EventBus.getDefault().post(new HintMessage());
      }
    };
    timer.start();
  }

  /**
   * Static, so other code can hide the panel's header the same way the timer does, without holding
   * an instance.
   */
  public static void hiddenRecycleviewHead() {
    EventBus.getDefault().post(new HintMessage());
  }

  @Override
  public void checkTradeStatus(ArrayList<TradeOrderBean> tradeOrders) {
    sendTradeId(tradeOrders);
  }

  /**
   * Always starts from the closed height, whatever the panel's current height is.
   */
  private void animateOpen(LinearLayout view) {
    view.setVisibility(View.VISIBLE);
    ValueAnimator animator = createDropAnimator(view, mCloseViewMeasureHeight, mOpenViewMeasureHeight);
    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        isAnimating = false;
      }
    });
    animator.start();
  }

  private void animateClose(LinearLayout view) {
    // Starts from the panel's measured height, and scrolls the list back to its first row as the
    // panel shrinks.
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
   * Calling showIbtn here means the label text and isOpen change when the animation is built, not
   * when it ends. Each frame writes the animated value into the view's layout height, for example
   * stepping from the 55dp height up to the 200dp height.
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

  // Updates the toggle label and flips the open state
  private void showIbtn() {
    // isOpen is true here only when the panel is about to close, so the label goes back to showing
    // the pending count.
    if (isOpen)
      mTextviewPullContent.setText(nodealList.size() + getString(R.string.no_deal));
    else
      mTextviewPullContent.setText(getText(R.string.click_fold));

    isOpen = !isOpen;
  }

  /**
   * Joins the trade offer ids with commas and no trailing comma. For example, ids 11 and 22 become
   * "11,22", and an empty list sends "".
   */
  public void sendTradeId(ArrayList<TradeOrderBean> data) {
    String url = SystemConfig.getApiUrl(ApiUrl.GET_STEAM_TRADE_STATUS);
    StringParams params = new StringParams();
    StringBuilder strids = new StringBuilder();
    for (int i = 0; i < data.size(); i++) {
      strids.append(data.get(i).getTradeofferid());
      if (i != data.size() - 1) {
        strids.append(",");
      }
    }
    params.put("trade_id", strids.toString());
    // The server's reply is delivered to mSendIdToServer.
    AnalyzeUtils.postBean(this, url, params, mSendIdToServer, null, false);
  }

  private Handler mSendIdToServer = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
      }
    }
  };

  @Override
  protected void onDestroy() {
    // Cancels the pending timer, gives up the static listener slot, and posts HintMessage so that
    // subscribers can hide the pending-trade header.
    super.onDestroy();
    if (timer != null) {
      timer.cancel();
    }
    if (listner == this) {
      listner = null;
    }
    EventBus.getDefault().post(new HintMessage());
  }

  /**
   * Serves pages from mFragments and tab titles from mTitles, so the title array needs at least as
   * many entries as there are fragments, three here.
   */
  private class MyPagerAdapter extends FragmentPagerAdapter {        //viewPager的适配器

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
      // The pager may hand back a restored page, so mFragments follows the attached instance.
      Fragment fragment = (Fragment) super.instantiateItem(container, position);
      mFragments.set(position, fragment);
      return fragment;
    }
  }

}
