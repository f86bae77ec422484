/*
 * Binds one room entry per list row: BaseAdp supplies the holder and position, and onBind reads
 * that row's RoomInfo from the same list handed to the superclass, then fills in the owner's
 * photo, name, level, end time, item count, price and participant count. On every bind the user
 * tags are rebuilt as TextViews inside the tag row and collected in a shared list, so their
 * margins can be set once they are attached. Up to four item icons are shown, and the slots past
 * the last item are set to INVISIBLE, which keeps their space in the layout. All images load
 * through the ImageLoader singleton with option sets held by ApplicationHelper.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.nges.model.RInfo;
import com.solvovo.mobile.jjb.nges.model.RoomInfo;
import com.solvovo.mobile.yplaf.adapter.BaseAdp;
import com.solvovo.mobile.yplaf.adapter.BaseHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchRoomAdapter extends BaseAdp<RoomInfo> {

    /**
     * The same list given to BaseAdp; onBind reads rows from it by position, so whatever this list
     * holds is what the rows show.
     */
    private List<RoomInfo> data;
    private Context context;
    private View.OnClickListener listener;
    /**
     * Scratch list reused by every onBind call; it is cleared first, so it holds only the tag
     * views created for the row being bound.
     */
    private ArrayList<TextView> mTagImageviews = new ArrayList<>();

    /**
     * The listener may be null, in which case onBind sets no click listener on the row content.
     */
    public SearchRoomAdapter(Context context, List<RoomInfo> data, int layoutId, View.OnClickListener listener) {
        super(context, data, layoutId);
        this.data = data;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBind(BaseHolder holder, RoomInfo contact, int position) {
        LinearLayout llContent = (LinearLayout) holder.getView(R.id.ll_room_content);
        LinearLayout llTag = (LinearLayout) holder.getView(R.id.ll_tag);
        RelativeLayout rlEnd = (RelativeLayout) holder.getView(R.id.rl_end);
        RelativeLayout rlEnd2 = (RelativeLayout) holder.getView(R.id.rl_2);
        RelativeLayout rlEnd3 = (RelativeLayout) holder.getView(R.id.rl_3);
        RelativeLayout rlStatus = (RelativeLayout) holder.getView(R.id.rl_status);
        ImageView ivPhoto = (ImageView) holder.getView(R.id.iv_account_photo);
        ImageView ivRoomStatus = (ImageView) holder.getView(R.id.iv_room_status);
        ImageView ivProps1 = (ImageView) holder.getView(R.id.iv_props1);
        ImageView ivProps2 = (ImageView) holder.getView(R.id.iv_props2);
        ImageView ivProps3 = (ImageView) holder.getView(R.id.iv_props3);
        ImageView ivProps4 = (ImageView) holder.getView(R.id.iv_props4);
        ImageView ivStatusRoom = (ImageView) holder.getView(R.id.iv_status_room);
        TextView tvName = (TextView) holder.getView(R.id.tv_room_account_name);
        TextView tvLvl = (TextView) holder.getView(R.id.tv_account_level);
        TextView tvTime = (TextView) holder.getView(R.id.tv_roll_time);
        TextView tvCount = (TextView) holder.getView(R.id.tv_props_count);
        TextView tvPrice = (TextView) holder.getView(R.id.tv_props_price);
        TextView tvNumber = (TextView) holder.getView(R.id.tv_props_number);
        TextView tvPerson = (TextView) holder.getView(R.id.tv_person_number);
        if (listener != null) {
            llContent.setOnClickListener(listener);
        }

        RoomInfo bean = data.get(position);
        RInfo info = bean.getInfo();

        ImageLoader.getInstance().displayImage(info.getHead_image(), ivPhoto, ApplicationHelper.getInstance().loadOptions);
        tvName.setText(info.getUsername());
        // The server color goes to Color.parseColor as it is, so it must carry its own '#' (for
        // example "#ff8800"); a value it cannot parse throws IllegalArgumentException. An empty
        // value falls back to the level_bg resource.
        if (!TextUtils.isEmpty(bean.getColor())) {
            tvLvl.setTextColor(Color.parseColor(bean.getColor()));
        } else {
            tvLvl.setTextColor(context.getResources().getColor(R.color.level_bg));
        }
        tvLvl.setText("LV." + bean.getUser_lever());
        // The end time is formatted by Utils.strParseDate1 and prefixed with a fixed Chinese
        // label.
        tvTime.setText("ROLL时间：" + Utils.strParseDate1(info.getEnd_time()));
        tvNumber.setText(bean.getItems().size() + "件");
        tvPrice.setText(info.getPrice() + "¥");
        tvPerson.setText(info.getApply_total() + "人参与");

        // Old tag views are removed only when the new row has tags; with no tags the container is
        // hidden instead, so any leftover children are not visible.
        if (info.getUser_tags().size() > 0) {
            llTag.removeAllViews();
            llTag.setVisibility(View.VISIBLE);
        } else {
            llTag.setVisibility(View.GONE);
        }

        // Only this row's tags get their margins laid out below
        mTagImageviews.clear();
        for (int i = 0; i < info.getUser_tags().size(); i++) {
            TextView img = new TextView(context);
            img.setBackgroundResource(R.drawable.tag_shape_bg);
            img.setGravity(Gravity.CENTER);
            img.setPadding(Utils.dp2px(2), 0, Utils.dp2px(2), 0);
            img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dp2px(17)));
            img.setTextSize(11f);
            img.setText(info.getUser_tags().get(i).getTag_name());
            // mutate() gives this view its own copy of the tag_shape_bg drawable state, so calling
            // setColor on one tag does not recolor the other views that use the same resource. Tag
            // colors arrive as hex without '#', which is added here; for example "ff0000" becomes
            // "#ff0000".
            GradientDrawable mGrad = (GradientDrawable) img.getBackground().mutate();
            if (!TextUtils.isEmpty(info.getUser_tags().get(i).getBackground_app())) {
                mGrad.setColor(Color.parseColor("#" + info.getUser_tags().get(i).getBackground_app()));
            }
            if (!TextUtils.isEmpty(info.getUser_tags().get(i).getColor_app())) {
                img.setTextColor(Color.parseColor("#" + info.getUser_tags().get(i).getColor_app()));
            }
            // The cast to LinearLayout.LayoutParams further down depends on this step: when a
            // child is attached, LinearLayout replaces the plain ViewGroup.LayoutParams set above
            // with its own type, so the margin loop must run after every tag is added.
            llTag.addView(img);
            mTagImageviews.add(img);
        }

        if (mTagImageviews.size() > 0) {
            // Tag 0 gets a left margin of 0 and every later tag gets 5dp, which puts a 5dp gap
            // between neighbours; for example, three tags get left margins of 0, 5dp and 5dp, each
            // with 1px on top, right and bottom.
            for (int i = 0; i < mTagImageviews.size(); i++) {
                if (i == 0) {     // 第一个不需要设置左边距
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTagImageviews.get(i).getLayoutParams();
                    lp.setMargins(0, 1, 1, 1);             //4个参数按顺序分别是左上右下
                    TextView img = mTagImageviews.get(i);
                    img.setLayoutParams(lp);
                } else {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTagImageviews.get(i).getLayoutParams();
                    lp.setMargins(Utils.dp2px(5), 1, 1, 1);             //4个参数按顺序分别是左上右下
                    TextView img = mTagImageviews.get(i);
                    img.setLayoutParams(lp);
                }
            }
        }

        // With four or more items only the first four icons are shown, and tvCount shows the full
        // total; for example, 7 items show four icons and "共7件".
        if (bean.getItems().size() >= 4) {
            ivProps1.setVisibility(View.VISIBLE);
            rlEnd2.setVisibility(View.VISIBLE);
            rlEnd3.setVisibility(View.VISIBLE);
            rlEnd.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(bean.getItems().get(0).getIcon_url(), ivProps1, ApplicationHelper.getInstance().options);
            ImageLoader.getInstance().displayImage(bean.getItems().get(1).getIcon_url(), ivProps2, ApplicationHelper.getInstance().options);
            ImageLoader.getInstance().displayImage(bean.getItems().get(2).getIcon_url(), ivProps3, ApplicationHelper.getInstance().options);
            ImageLoader.getInstance().displayImage(bean.getItems().get(3).getIcon_url(), ivProps4, ApplicationHelper.getInstance().options);
            tvCount.setText("共" + bean.getItems().size() + "件");
        } else {
            // With fewer than four items, the slots past the last item become INVISIBLE and
            // tvCount's text is left as it was. With zero items the default branch changes no
            // visibility and loads no image.
            switch (bean.getItems().size()) {
                case 1:
                    ivProps1.setVisibility(View.VISIBLE);
                    rlEnd2.setVisibility(View.INVISIBLE);
                    rlEnd3.setVisibility(View.INVISIBLE);
                    rlEnd.setVisibility(View.INVISIBLE);
                    ImageLoader.getInstance().displayImage(bean.getItems().get(0).getIcon_url(), ivProps1, ApplicationHelper.getInstance().options);
                    break;
                case 2:
                    ivProps1.setVisibility(View.VISIBLE);
                    rlEnd2.setVisibility(View.VISIBLE);
                    rlEnd3.setVisibility(View.INVISIBLE);
                    rlEnd.setVisibility(View.INVISIBLE);
                    ImageLoader.getInstance().displayImage(bean.getItems().get(0).getIcon_url(), ivProps1, ApplicationHelper.getInstance().options);
                    ImageLoader.getInstance().displayImage(bean.getItems().get(1).getIcon_url(), ivProps2, ApplicationHelper.getInstance().options);
                    break;
                case 3:
                    ivProps1.setVisibility(View.VISIBLE);
                    rlEnd2.setVisibility(View.VISIBLE);
                    rlEnd3.setVisibility(View.VISIBLE);
                    rlEnd.setVisibility(View.INVISIBLE);
                    ImageLoader.getInstance().displayImage(bean.getItems().get(0).getIcon_url(), ivProps1, ApplicationHelper.getInstance().options);
                    ImageLoader.getInstance().displayImage(bean.getItems().get(1).getIcon_url(), ivProps2, ApplicationHelper.getInstance().options);
                    ImageLoader.getInstance().displayImage(bean.getItems().get(2).getIcon_url(), ivProps3, ApplicationHelper.getInstance().options);
                    break;
                case 4:
                    ivProps1.setVisibility(View.VISIBLE);
                    rlEnd2.setVisibility(View.VISIBLE);
                    rlEnd3.setVisibility(View.VISIBLE);
                    rlEnd.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(bean.getItems().get(0).getIcon_url(), ivProps1, ApplicationHelper.getInstance().options);
                    ImageLoader.getInstance().displayImage(bean.getItems().get(1).getIcon_url(), ivProps2, ApplicationHelper.getInstance().options);
                    ImageLoader.getInstance().displayImage(bean.getItems().get(2).getIcon_url(), ivProps3, ApplicationHelper.getInstance().options);
                    ImageLoader.getInstance().displayImage(bean.getItems().get(3).getIcon_url(), ivProps4, ApplicationHelper.getInstance().options);
                    tvCount.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }
}
