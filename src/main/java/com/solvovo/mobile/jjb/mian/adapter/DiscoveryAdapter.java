/*
 * Binds JumpBean entries into image tiles on the discovery page, loading each image by URL and
 * darkening it while a finger is on it. One touch listener is shared by every tile and only
 * changes the tint; it returns false so the tile's click listener still fires. The view's tag
 * holds the last loaded URL, which lets a rebind with the same URL skip a reload.
 */
package com.solvovo.mobile.jjb.mian.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.mian.model.JumpBean;
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnItemClickLitener;
import com.solvovo.mobile.yplaf.adapter.BaseAdp;
import com.solvovo.mobile.yplaf.adapter.BaseHolder;
import com.solvovo.mobile.yplaf.ui.widget.image.SWImageView;

import java.util.List;

/**
 * 发现页面
 */
public class DiscoveryAdapter extends BaseAdp<JumpBean> {
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * ARGB color with alpha 0x33 (51 of 255, about 20%) over black; with SRC_ATOP it tints only
     * the image's drawn pixels.
     */
    final int MASK_HINT_COLOR = 0x33000000;
    /**
     * Fully transparent color, which removes the press tint.
     */
    final int MASK_NOT_COLOR = 0x00000000;

    public View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                //手按下

                case MotionEvent.ACTION_DOWN:
                    ((ImageView) v).setColorFilter(MASK_HINT_COLOR, PorterDuff.Mode.SRC_ATOP);
                    break;
                //手离开屏幕
                case MotionEvent.ACTION_UP:
                    ((ImageView) v).setColorFilter(MASK_NOT_COLOR, PorterDuff.Mode.SRC_ATOP);
                    break;
                //手在屏幕上移动
                case MotionEvent.ACTION_MOVE:
                    ((ImageView) v).setColorFilter(MASK_HINT_COLOR, PorterDuff.Mode.SRC_ATOP);
                    break;
                //当控件的区域无法接收触摸事件时,触发,父控件抢了触摸事件时触发
                case MotionEvent.ACTION_CANCEL:
                    ((ImageView) v).setColorFilter(MASK_NOT_COLOR, PorterDuff.Mode.SRC_ATOP);
                    break;

            }
            // Returning false leaves the event unconsumed, so the view's own click handling still
            // runs after the tint changes.
            return false;
        }
    };

    private Context context;

    public DiscoveryAdapter(Context context, List<JumpBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public void onBind(final BaseHolder holder, final JumpBean advsBean, final int position) {
        // A null bean leaves the recycled tile exactly as it was.
        if (advsBean != null) {
            final String url = advsBean.getImg();
            SWImageView imageView = holder.getView(R.id.m_iv_jump);
            imageView.setOnTouchListener(onTouchListener);
            // The click listener is attached only if one was set before this bind; tiles bound
            // earlier stay without it until they are bound again.
            if (mOnItemClickLitener != null) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is captured at bind time and is the index reported to the
                        // listener.
                        mOnItemClickLitener.onItemClick(holder.getView(R.id.m_iv_jump), position);
                    }
                });
            }
            // With tag "a" and URL "a", the load is skipped. An empty URL also skips loading, but
            // the tag is still overwritten below.
            if (!TextUtils.isEmpty(advsBean.getImg()) && !url.equals(imageView.getTag())) {
                ApplicationHelper.showImage(advsBean.getImg(), imageView, ApplicationHelper.getInstance().optionsmain);
            }
            // Records the URL so the next bind can compare against it; this happens even when no
            // load ran.
            imageView.setTag(url);
        }
    }
}
