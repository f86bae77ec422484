/*
 * Binds a list of RoomBean entries into rows of the mine_room_list_item layout, showing avatar,
 * name, level, time, counts, price, tag chips, up to four item icons and a status label. The
 * constructor caches the localized strings once. onBindViewHolder then fills a recycled
 * ViewHolder, whose constructor looked up every view once. Because holders are reused, every
 * branch resets the visibility, text and drawables it touches. A click listener must be set before
 * rows are bound; each bind reads it. mTagImageviews is a scratch list shared by all binds and
 * cleared at the start of each.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnItemClickLitener;
import com.solvovo.mobile.jjb.ngps.model.RoomBean;

import java.util.ArrayList;

public class MinaParticipateinAdapter extends RecyclerView.Adapter<MinaParticipateinAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied; getItemCount and binding read the caller's list directly, so
     * changes to it need a RecyclerView notify call to show.
     */
    private ArrayList<RoomBean> datas;
    private Context context;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Scratch list reused by every bind: cleared first, then it holds only the chips created for
     * the row being bound, so the margin pass can reach them.
     */
    private ArrayList<TextView> mTagImageviews = new ArrayList<>();
    /**
     * Labels are read once here so binding does not look up resources for every row.
     */
    private String isCancle;
    private String isEnd;
    private String isLock;
    private String person_num;
    private String piece;
    private String rollTime;
    private String strTotal;

    /**
     * Reads seven string resources at once, so context must be non-null and outlive the adapter.
     */
    public MinaParticipateinAdapter(ArrayList<RoomBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
        isCancle = context.getString(R.string.room_is_cancle);
        isEnd = context.getString(R.string.room_is_end);
        isLock = context.getString(R.string.room_is_lock);
        person_num = context.getString(R.string.joiner_txt);
        piece = context.getString(R.string.piece);
        rollTime = context.getString(R.string.create_roll_time);
        strTotal = context.getString(R.string.total_txt);
    }

    /**
     * Rows are only wired when this is non-null at bind time; rows bound before this call get no
     * listener until they are rebound.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent's layout params are applied, while RecyclerView
        // itself adds the view to the list.
        View view = LayoutInflater.from(context).inflate(R.layout.mine_room_list_item, parent, false);
        return new ViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        RoomBean bean = datas.get(position);
        // getAdapterPosition is read at click time rather than capturing position, so the click
        // reports the row's current index after inserts or removals.
        if (mOnItemClickLitener != null) {
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
        ApplicationHelper.showImage(bean.getHead_image(), holder.ivPhoto, ApplicationHelper.getInstance().loadOptions);
        holder.tvName.setText(bean.getUsername());
        // The level color string goes to Color.parseColor as given, with no '#' added, and that
        // call throws IllegalArgumentException for an unrecognized format; empty or null falls
        // back to the level_bg color.
        if (!TextUtils.isEmpty(bean.getColor())) {
            holder.tvLvl.setTextColor(Color.parseColor(bean.getColor()));
        }else {
            holder.tvLvl.setTextColor(context.getResources().getColor(R.color.level_bg));
        }
        holder.tvLvl.setText("LV." + bean.getUser_lever());
        // The end time is formatted by Utils.strParseDate1 and prefixed with the roll-time label.
        holder.tvTime.setText(rollTime + Utils.strParseDate1(bean.getEnd_time()));
        holder.tvNumber.setText(bean.getCount() + piece);
        holder.tvPrice.setText(bean.getPrice() + " \u00a5");
        holder.tvPerson.setText(bean.getApply_total() + person_num);
        // When the row has no tags, llTag is only hidden, not emptied, so chips from a previous
        // bind stay inside it but are not visible.
        mTagImageviews.clear();
        if (bean.getTags().size() > 0) {
            holder.llTag.removeAllViews();
            holder.llTag.setVisibility(View.VISIBLE);
        } else {
            holder.llTag.setVisibility(View.GONE);
        }
        for (int i = 0; i < bean.getTags().size(); i++) {
            // Each tag becomes a TextView chip, 17dp tall, wrap-content wide, with 2dp side
            // padding and 11sp text.
            TextView img = new TextView(context);
            img.setBackgroundResource(R.drawable.tag_shape_bg);
            img.setGravity(Gravity.CENTER);
            img.setPadding(Utils.dp2px(2), 0, Utils.dp2px(2), 0);
            img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dp2px(17)));
            img.setTextSize(11);
            img.setText(bean.getTags().get(i).getTag_name());
            // mutate() gives this chip its own copy of the shape, so setting its color does not
            // recolor every other chip sharing the tag_shape_bg resource; the cast requires that
            // background to be a GradientDrawable.
            GradientDrawable mGrad = (GradientDrawable) img.getBackground().mutate();
            // Tag colors arrive without '#', so one is prepended, e.g. "FF0000" becomes "#FF0000";
            // a missing color keeps the resource default.
            if (!TextUtils.isEmpty(bean.getTags().get(i).getBackground_app()))
                mGrad.setColor(Color.parseColor("#" + bean.getTags().get(i).getBackground_app()));
            if (!TextUtils.isEmpty(bean.getTags().get(i).getColor_app()))
                img.setTextColor(Color.parseColor("#" + bean.getTags().get(i).getColor_app()));
            // LinearLayout converts the plain ViewGroup.LayoutParams into
            // LinearLayout.LayoutParams when the child is added, which is why the margin pass
            // below runs only after every chip is added.
            holder.llTag.addView(img);
            mTagImageviews.add(img);
        }
        // Margin pass: the first chip gets no left margin and each later one a 5dp gap, with 1 raw
        // pixel on the other sides; three tags give left margins of 0, 5dp and 5dp.
        if (mTagImageviews.size() > 0) {
            for (int i = 0; i < mTagImageviews.size(); i++) {
                if (i == 0) {
                    //需要在设置前强制转换 否则无效
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTagImageviews.get(i).getLayoutParams();
                    lp.setMargins(0, 1, 1, 1);
                    TextView img = mTagImageviews.get(i);
                    img.setLayoutParams(lp);
                } else {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTagImageviews.get(i).getLayoutParams();
                    lp.setMargins(Utils.dp2px(5), 1, 1, 1);
                    TextView img = mTagImageviews.get(i);
                    img.setLayoutParams(lp);
                }
            }
        }
        // Full view when there are at least four items and the count exceeds 4: four icons plus
        // the total text, e.g. 6 items with count "6" shows "total 6 piece" in the localized
        // labels. Integer.parseInt throws NumberFormatException if the count is not a plain
        // integer.
        if (bean.getItems().size() >= 4 && Integer.parseInt(bean.getCount()) > 4) {
            holder.ivProps1.setVisibility(View.VISIBLE);
            holder.rlEnd2.setVisibility(View.VISIBLE);
            holder.rlEnd3.setVisibility(View.VISIBLE);
            holder.rlEnd.setVisibility(View.VISIBLE);
            ApplicationHelper.showImage(bean.getItems().get(0).getIcon_url(), holder.ivProps1, ApplicationHelper.getInstance().picOptions);
            ApplicationHelper.showImage(bean.getItems().get(1).getIcon_url(), holder.ivProps2, ApplicationHelper.getInstance().picOptions);
            ApplicationHelper.showImage(bean.getItems().get(2).getIcon_url(), holder.ivProps3, ApplicationHelper.getInstance().picOptions);
            ApplicationHelper.showImage(bean.getItems().get(3).getIcon_url(), holder.ivProps4, ApplicationHelper.getInstance().picOptions);
            holder.tvCount.setText(strTotal + bean.getCount() + piece);
        } else {
            // Fewer icons: the containers rlEnd2, rlEnd3 and rlEnd are toggled together with the
            // second, third and fourth icons, and unused ones are INVISIBLE rather than GONE, so
            // the row keeps its width. A size of 0, or above 4 with count at most 4, matches no
            // case and leaves the slots as the recycled holder had them.
            switch (bean.getItems().size()) {
                case 1:
                    holder.ivProps1.setVisibility(View.VISIBLE);
                    holder.rlEnd2.setVisibility(View.INVISIBLE);
                    holder.rlEnd3.setVisibility(View.INVISIBLE);
                    holder.rlEnd.setVisibility(View.INVISIBLE);

                    ApplicationHelper.showImage(bean.getItems().get(0).getIcon_url(), holder.ivProps1, ApplicationHelper.getInstance().picOptions);
                    break;
                case 2:
                    holder.ivProps1.setVisibility(View.VISIBLE);
                    holder.rlEnd2.setVisibility(View.VISIBLE);
                    holder.rlEnd3.setVisibility(View.INVISIBLE);
                    holder.rlEnd.setVisibility(View.INVISIBLE);


                    ApplicationHelper.showImage(bean.getItems().get(0).getIcon_url(), holder.ivProps1, ApplicationHelper.getInstance().picOptions);
                    ApplicationHelper.showImage(bean.getItems().get(1).getIcon_url(), holder.ivProps2, ApplicationHelper.getInstance().picOptions);
                    break;
                case 3:
                    holder.ivProps1.setVisibility(View.VISIBLE);
                    holder.rlEnd2.setVisibility(View.VISIBLE);
                    holder.rlEnd3.setVisibility(View.VISIBLE);
                    holder.rlEnd.setVisibility(View.INVISIBLE);

                    ApplicationHelper.showImage(bean.getItems().get(0).getIcon_url(), holder.ivProps1, ApplicationHelper.getInstance().picOptions);
                    ApplicationHelper.showImage(bean.getItems().get(1).getIcon_url(), holder.ivProps2, ApplicationHelper.getInstance().picOptions);
                    ApplicationHelper.showImage(bean.getItems().get(2).getIcon_url(), holder.ivProps3, ApplicationHelper.getInstance().picOptions);
                    break;
                // Exactly four items with a count of 4 or less lands here: the same four icons as
                // the full view, with tvCount also made visible explicitly.
                case 4:
                    holder.ivProps1.setVisibility(View.VISIBLE);
                    holder.rlEnd2.setVisibility(View.VISIBLE);
                    holder.rlEnd3.setVisibility(View.VISIBLE);
                    holder.rlEnd.setVisibility(View.VISIBLE);
                    holder.tvCount.setVisibility(View.VISIBLE);
                    holder.tvCount.setText(strTotal + bean.getCount() + piece);

                    ApplicationHelper.showImage(bean.getItems().get(0).getIcon_url(), holder.ivProps1, ApplicationHelper.getInstance().picOptions);
                    ApplicationHelper.showImage(bean.getItems().get(1).getIcon_url(), holder.ivProps2, ApplicationHelper.getInstance().picOptions);
                    ApplicationHelper.showImage(bean.getItems().get(2).getIcon_url(), holder.ivProps3, ApplicationHelper.getInstance().picOptions);
                    ApplicationHelper.showImage(bean.getItems().get(3).getIcon_url(), holder.ivProps4, ApplicationHelper.getInstance().picOptions);
                    break;
            }
        }


        // Status precedence: ended beats every other flag. Flags are compared with "1".equals, so
        // null or any other value counts as not set.
        if ("1".equals(bean.getIs_end())) {
            holder.isCancelDelte.setVisibility(View.VISIBLE);
            // Ended and deleted shows the cancel label in red with its icon; ended only shows the
            // end label in dark text with no icon.
            if ("1".equals(bean.getIs_del())) {
                holder.ivStatus.setTextColor(context.getResources().getColor(R.color.red_point));
                holder.ivStatus.setText(isCancle);
                Drawable leftDrawable;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    leftDrawable = context.getResources().getDrawable(R.mipmap.ic_room_cancel, context.getTheme());
                } else {
                    leftDrawable = context.getResources().getDrawable(R.mipmap.ic_room_cancel);
                }
                // setCompoundDrawables uses the drawable's bounds as they are, so without setting
                // them the icon would have zero size and not appear.
                leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                holder.ivStatus.setCompoundDrawables(leftDrawable, null, null, null);
            } else {
                holder.ivStatus.setText(isEnd);
                holder.ivStatus.setTextColor(context.getResources().getColor(R.color.textcolor_dark));
                // Clearing the drawable matters because the holder may carry the icon from a
                // previously bound row.
                holder.ivStatus.setCompoundDrawables(null, null, null, null);
            }
        } else {
            // Red applies to every not-ended case, including the ones that show no text.
            holder.ivStatus.setTextColor(context.getResources().getColor(R.color.red_point));
            //判断房间是否已取消
            if ("1".equals(bean.getIs_del())) {
                holder.isCancelDelte.setVisibility(View.VISIBLE);
                holder.ivStatus.setText(isCancle);
                Drawable leftDrawable;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    leftDrawable = context.getResources().getDrawable(R.mipmap.ic_room_cancel, context.getTheme());
                } else {
                    leftDrawable = context.getResources().getDrawable(R.mipmap.ic_room_cancel);
                }
                leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                holder.ivStatus.setCompoundDrawables(leftDrawable, null, null, null);
            } else if ("1".equals(bean.getIs_hide())) {
                holder.isCancelDelte.setVisibility(View.VISIBLE);
                holder.ivStatus.setText(isLock);
                Drawable leftDrawable;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    leftDrawable = context.getResources().getDrawable(R.mipmap.ic_room_lock, context.getTheme());
                } else {
                    leftDrawable = context.getResources().getDrawable(R.mipmap.ic_room_lock);
                }
                leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                holder.ivStatus.setCompoundDrawables(leftDrawable, null, null, null);
            } else {
                // The overlay is hidden only for rooms that are not ended, deleted or hidden.
                holder.isCancelDelte.setVisibility(View.GONE);
                //判断房间是否加密
                if ("1".equals(bean.getHas_pass())) {
                    holder.ivStatus.setText("");
                    Drawable leftDrawable;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        leftDrawable = context.getResources().getDrawable(R.mipmap.ic_lock, context.getTheme());
                    } else {
                        leftDrawable = context.getResources().getDrawable(R.mipmap.ic_lock);
                    }
                    leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                    holder.ivStatus.setCompoundDrawables(leftDrawable, null, null, null);
                } else {
                    holder.ivStatus.setText("");
                    holder.ivStatus.setCompoundDrawables(null, null, null, null);
                }
            }
        }
        // Stores the position as of this bind; unlike the click handler, it is not updated when
        // rows shift without rebinding.
        holder.item.setTag(position);
    }

    @Override
    public int getItemCount() {
        // One row per RoomBean; an empty list shows no rows.
        return datas.size();
    }

    /**
     * Caches each child view once per inflated row so binding does not repeat findViewById; item
     * is the same view as itemView.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public View item;
        public LinearLayout llContent;
        public LinearLayout llTag;
        public RelativeLayout rlEnd;
        public RelativeLayout rlEnd2;
        public RelativeLayout rlEnd3;
        public RelativeLayout rlStatus;
        public ImageView ivPhoto;
        public TextView ivStatus;
        public ImageView ivProps1;
        public ImageView ivProps2;
        public ImageView ivProps3;
        public ImageView ivProps4;
        public ImageView ivRoom;
        public TextView tvName;
        public TextView tvLvl;
        public TextView tvTime;
        public TextView tvCount;
        public TextView tvPrice;
        public TextView tvNumber;
        public TextView tvPerson;
        /**
         * Shown over the row when the room is ended, cancelled or hidden, and GONE otherwise.
         */
        public View isCancelDelte;

        public ViewHolder(View view) {
            super(view);
            item = view;
            llContent = (LinearLayout) itemView.findViewById(R.id.ll_room_content);
            llTag = (LinearLayout) itemView.findViewById(R.id.ll_tag);
            rlEnd = (RelativeLayout) itemView.findViewById(R.id.rl_end);
            rlEnd = (RelativeLayout) itemView.findViewById(R.id.rl_end);
            rlEnd2 = (RelativeLayout) itemView.findViewById(R.id.rl_2);
            rlEnd3 = (RelativeLayout) itemView.findViewById(R.id.rl_3);
            rlStatus = (RelativeLayout) itemView.findViewById(R.id.rl_status);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_account_photo);
            ivStatus = (TextView) itemView.findViewById(R.id.iv_room_status);
            ivProps1 = (ImageView) itemView.findViewById(R.id.iv_props1);
            ivProps2 = (ImageView) itemView.findViewById(R.id.iv_props2);
            ivProps3 = (ImageView) itemView.findViewById(R.id.iv_props3);
            ivProps4 = (ImageView) itemView.findViewById(R.id.iv_props4);
            ivRoom = (ImageView) itemView.findViewById(R.id.iv_status_room);
            tvName = (TextView) itemView.findViewById(R.id.tv_room_account_name);
            tvLvl = (TextView) itemView.findViewById(R.id.tv_account_level);
            tvTime = (TextView) itemView.findViewById(R.id.tv_roll_time);
            tvCount = (TextView) itemView.findViewById(R.id.tv_props_count);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_props_price);
            tvNumber = (TextView) itemView.findViewById(R.id.tv_props_number);
            tvPerson = (TextView) itemView.findViewById(R.id.tv_person_number);
            isCancelDelte = (View) itemView.findViewById(R.id.view_cancel_or_delete);
        }
    }

}
