/*
 * A RelativeLayout holding a full-size ViewPager and a bottom-centred row of indicator dots, with
 * optional timed page turning. setPages supplies the holder factory and the list and attaches the
 * adapter, which builds each page with a new Holder, and setPageIndicator supplies the two dot
 * images. Page changes and every rebuild keep the dots in step with the current page. startTurning
 * and stopTurning drive a Runnable on a main-thread Handler that moves one page forward per
 * interval.
 */
package com.solvovo.mobile.yplaf.ui.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solvovo.mobile.yplaf.ui.banner.holder.CBViewHolderCreator;
import com.solvovo.mobile.yplaf.ui.banner.holder.Holder;
import com.solvovo.mobile.yplaf.ui.banner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：一个 ViewPager 加底部居中的圆点指示器，可定时自动翻页。
 * 数据列表按引用持有，调用方改动列表后调用 notifyDataSetChanged 刷新。
 */
public class ConvenientBanner<T> extends RelativeLayout {

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorLayout;
    private final BannerAdapter mAdapter = new BannerAdapter();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private CBViewHolderCreator mHolderCreator;
    /**
     * Starts as an empty list, so the adapter counts zero pages before setPages is called.
     */
    private List<T> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /** {选中, 未选中} 两张指示点图片 */
    private int[] mIndicatorRes;

    /**
     * Checked at the start of each mTurnTask run, so the task does nothing and stops reposting
     * once turning is off.
     */
    private boolean mTurning;
    private long mTurningTime;

    /**
     * 自动翻页：到最后一页后回到第一页
     */
    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            if (!mTurning) {
                return;
            }
            int count = mAdapter.getCount();
            // With one page or none there is nothing to turn to, but the task still reschedules
            // itself.
            if (count > 1) {
                // Modulo wraps from the last page to the first: with 3 pages, page 2 goes to (2 +
                // 1) % 3 = 0.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
            }
            mHandler.postDelayed(this, mTurningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // Giving the ViewPager an id lets its state be saved and restored with the view hierarchy.
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicatorLayout = new LinearLayout(context);
        mIndicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorLayout.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(mIndicatorLayout, lp);

        // Every page change repaints the dots, both from swiping and from mTurnTask.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    /**
     * 设置页面持有者工厂与数据（按引用持有 data）
     */
    public void setPages(CBViewHolderCreator holderCreator, List<T> data) {
        mHolderCreator = holderCreator;
        // A null list becomes an empty one, which gives zero pages and no dots.
        mData = data != null ? data : new ArrayList<T>();
        // The dots are rebuilt after the adapter is set, because their count comes from the
        // adapter.
        mViewPager.setAdapter(mAdapter);
        buildIndicator();
    }

    /**
     * 设置指示点图片：res[0] 选中，res[1] 未选中
     */
    public void setPageIndicator(int[] res) {
        mIndicatorRes = res;
        // The dots are rebuilt at once, so this may be called before or after setPages.
        buildIndicator();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * 开始自动翻页，每 autoTurningTime 毫秒翻一页
     */
    public void startTurning(long autoTurningTime) {
        // Removing any pending run first keeps only one task queued, so calling startTurning twice
        // does not double the speed.
        stopTurning();
        mTurningTime = autoTurningTime;
        mTurning = true;
        mHandler.postDelayed(mTurnTask, autoTurningTime);
    }

    /**
     * 停止自动翻页
     */
    public void stopTurning() {
        mTurning = false;
        mHandler.removeCallbacks(mTurnTask);
    }

    /**
     * 数据列表改动后刷新页面和指示点
     */
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
        // Pages are recreated because getItemPosition returns POSITION_NONE, and the dots are
        // rebuilt for the new count.
        buildIndicator();
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    /**
     * 按当前页数重建指示点
     */
    private void buildIndicator() {
        mIndicatorLayout.removeAllViews();
        // Without both images no dots are made, and the row stays empty.
        if (mIndicatorRes == null || mIndicatorRes.length < 2) {
            return;
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            mIndicatorLayout.addView(dot, lp);
        }
        // Marks the dot of the page already shown, because no page-change event fires for it.
        updateIndicator(mViewPager.getCurrentItem());
    }

    private void updateIndicator(int selected) {
        if (mIndicatorRes == null || mIndicatorRes.length < 2) {
            return;
        }
        for (int i = 0; i < mIndicatorLayout.getChildCount(); i++) {
            ImageView dot = (ImageView) mIndicatorLayout.getChildAt(i);
            // Dot i shows image 0 when it is selected and image 1 otherwise, and its selected
            // state is set to match.
            dot.setImageResource(i == selected ? mIndicatorRes[0] : mIndicatorRes[1]);
            dot.setSelected(i == selected);
        }
    }

    private int dp(float value) {
        // The cast truncates the converted float: 8dp at density 1.5 gives 12 and 3dp gives 4.5,
        // so 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * 每页由 holderCreator 新建一个 Holder 生成视图并填数据
     */
    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mData == null ? 0 : mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Holder<T> holder = (Holder<T>) mHolderCreator.createHolder();
            View view = holder.createView(getContext());
            // 持有者可能返回布局里的子视图，先从原父布局取下
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // The page is filled before it is added to the container; position indexes straight
            // into mData.
            holder.UpdateUI(getContext(), position, mData.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view that instantiateItem returned, which is also the object
            // isViewFromObject compares against.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // 数据整体替换后全部重建页面
            return POSITION_NONE;
        }
    }
}
