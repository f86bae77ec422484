/*
 * Shows a full-screen, three-page swipeable introduction and leaves it for HomeActivity when the
 * button on the last page is tapped. onCreate sets up the window and content, binds the pager and
 * the three indicator dots, then initView builds the pages. The pages are inflated once and kept
 * in a list. The inner adapter adds those pages to the pager and removes them again, while a
 * page-change listener swaps which dot shows the selected drawable.
 */
package com.solvovo.mobile.jjb;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * @description  牛游戏app引导界面
 */

public class NiuGuideActivity extends FragmentActivity {
    @BindView(R.id.vp_guide)
    ViewPager mGuideViewPager;
    @BindView(R.id.iv_points1)
    ImageView imagePoints1;
    @BindView(R.id.iv_points2)
    ImageView imagePoints2;
    @BindView(R.id.iv_points3)
    ImageView imagePoints3;

    //适配引导页资源数据
    private List<View> views = new ArrayList<>();
    //引导界面索引
    private List<ImageView> pionts = new ArrayList<>();

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_niu_guide_layout);
        // Binding must follow setContentView, since the pager and dot fields are looked up in the
        // inflated layout; before this they are null.
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        // All three pages inflate the same layout; the first keeps the layout's own image and the
        // other two replace it.
        View view1 = View.inflate(this, R.layout.item_guide_layout, null);
        View view2 = View.inflate(this, R.layout.item_guide_layout, null);
        ImageView ivGuide2 = (ImageView) view2.findViewById(R.id.iv_guide);
        ivGuide2.setImageResource(R.mipmap.niugame_guide2);
        View view3 = View.inflate(this, R.layout.item_guide_layout, null);
        ImageView ivGuide3 = (ImageView) view3.findViewById(R.id.iv_guide);
        ivGuide3.setImageResource(R.mipmap.niugame_guide3);
        TextView bnt = (TextView) view3.findViewById(R.id.iv_jump_icon);
        // The jump control is made visible only on the third page; tapping it opens HomeActivity
        // and finishes the guide so back does not return to it.
        bnt.setVisibility(View.VISIBLE);
        bnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NiuGuideActivity.this, HomeActivity.class));
                finish();
            }
        });
        views.add(view1);
        views.add(view2);
        views.add(view3);
        pionts.add(imagePoints1);
        pionts.add(imagePoints2);
        pionts.add(imagePoints3);
        // The adapter keeps this same list, not a copy, so the page count is whatever the list
        // holds when the pager asks.
        GuideAdapter adapter = new GuideAdapter(views);
        mGuideViewPager.setAdapter(adapter);
        mGuideViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //根据位置改变指示器的显示
                switch (position) {
                    case 0:
                        imagePoints1.setImageResource(R.drawable.guide_point_selecte);
                        imagePoints2.setImageResource(R.drawable.guide_point);
                        imagePoints3.setImageResource(R.drawable.guide_point);
                        break;
                    case 1:
                        imagePoints1.setImageResource(R.drawable.guide_point);
                        imagePoints2.setImageResource(R.drawable.guide_point_selecte);
                        imagePoints3.setImageResource(R.drawable.guide_point);
                        break;
                    case 2:
                        imagePoints1.setImageResource(R.drawable.guide_point);
                        imagePoints2.setImageResource(R.drawable.guide_point);
                        imagePoints3.setImageResource(R.drawable.guide_point_selecte);
                        break;
                    default:
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Serves the prebuilt page views: each view is attached to the container when its page is
     * needed and detached when the pager drops it, and the view itself is the key object the pager
     * matches on.
     */
    public class GuideAdapter extends PagerAdapter {
        private List<View> views;

        public GuideAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the very view it added.
            return view == object;
        }
    }
}
