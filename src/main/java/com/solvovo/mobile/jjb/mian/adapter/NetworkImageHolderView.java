/*
 * Banner page holder: createView inflates the banner layout and keeps its ImageView in a field,
 * and UpdateUI loads the ad's image path into that view. createView must run before UpdateUI,
 * which uses the stored field.
 */
package com.solvovo.mobile.jjb.mian.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.mian.model.AdvsBean;
import com.solvovo.mobile.yplaf.ui.banner.holder.Holder;

public class NetworkImageHolderView implements Holder<AdvsBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        View view = View.inflate(context, R.layout.item_mian_banner_layout, null);
        imageView = (ImageView) view.findViewById(R.id.iv_banner);
        // Returns the ImageView itself, not the inflated root, as the page view.
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, AdvsBean data) {

        // The path goes to showImage unchanged, with the shared main display options.
        String url = data.getImage_path();
        ApplicationHelper.showImage(url, imageView, ApplicationHelper.getInstance().optionsmain);
    }
}
