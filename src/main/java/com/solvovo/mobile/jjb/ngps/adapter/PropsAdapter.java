/*
 * Binds each room entry to one list row: a status banner when the room has ended, an owner photo,
 * name and coloured level, draw time, joiner count, price, piece count, a row of coloured tag
 * labels and up to four item icons. The base adapter calls onBind for every row; the click
 * listener must be registered before rows are bound, since it is read at bind time. The tag views
 * are rebuilt on every bind, and a shared scratch list holds only the ones made in the current
 * call. Which icon slots show depends on the number of items and on the count value.
 */
package com.solvovo.mobile.jjb.ngps.adapter;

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

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnItemClickLitener;
import com.solvovo.mobile.jjb.ngps.model.RoomBean;
import com.solvovo.mobile.yplaf.adapter.BaseAdp;
import com.solvovo.mobile.yplaf.adapter.BaseHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Row views are recycled, so every branch below sets visibility explicitly; any view a branch
 * leaves alone keeps the state from the row it was last bound to.
 */
public class PropsAdapter extends BaseAdp<RoomBean> {

    private Context context;
    /**
     * Read in onBind, not at click time; a listener set after a row is bound only reaches that row
     * when it is bound again.
     */
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * The same list given to the base class; onBind reads most row data from here by position.
     */
    private List<RoomBean> data;
    /**
     * Scratch list shared across all rows; it is cleared at the start of each tag pass, so it only
     * ever holds the tag views built for the row being bound.
     */
    private ArrayList<TextView> mTagImageviews = new ArrayList<>();
    private String isEnd;
    public PropsAdapter(Context context,List<RoomBean> data, int layoutId) {
        super(context, data, layoutId);
        this.data=data;
        this.context=context;
        // The ended-room label is loaded from resources once here and reused for every row instead
        // of being looked up on each bind.
        isEnd = context.getString(R.string.room_is_end);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener){
        this.mOnItemClickLitener=mOnItemClickLitener;
    }

    /**
     * The ended flag comes from the roomBean argument, while every other field is read from
     * data.get(position).
     */
    @Override
    public void onBind(BaseHolder holder, RoomBean roomBean, final int position) {
        final LinearLayout llContent = (LinearLayout) holder.getView(R.id.ll_room_content);
        final LinearLayout llTag = (LinearLayout) holder.getView(R.id.ll_tag);
        final RelativeLayout rlEnd=(RelativeLayout)holder.getView(R.id.rl_end);
        final RelativeLayout rlEnd2=(RelativeLayout)holder.getView(R.id.rl_2);
        final RelativeLayout rlEnd3=(RelativeLayout)holder.getView(R.id.rl_3);
        final RelativeLayout rlStatus=(RelativeLayout)holder.getView(R.id.rl_status);
        final TextView roomStatus = (TextView) holder.getView(R.id.tv_room_status);
        ImageView ivPhoto=(ImageView)holder.getView(R.id.iv_account_photo);
        ImageView view=(ImageView)holder.getView(R.id.iv_room_status);
        ImageView ivProps1=(ImageView)holder.getView(R.id.iv_props1);
        ImageView ivProps2=(ImageView)holder.getView(R.id.iv_props2);
        ImageView ivProps3=(ImageView)holder.getView(R.id.iv_props3);
        ImageView ivProps4=(ImageView)holder.getView(R.id.iv_props4);
        ImageView ivStatus=(ImageView)holder.getView(R.id.iv_status_room);
        TextView tvName=(TextView)holder.getView(R.id.tv_room_account_name);
        TextView tvLvl=(TextView)holder.getView(R.id.tv_account_level);
        TextView tvTime=(TextView)holder.getView(R.id.tv_roll_time);
        TextView tvCount=(TextView)holder.getView(R.id.tv_props_count);
        TextView tvPrice=(TextView)holder.getView(R.id.tv_props_price);
        TextView tvNumber=(TextView)holder.getView(R.id.tv_props_number);
        TextView tvPerson=(TextView)holder.getView(R.id.tv_person_number);

        // Only the exact string "1" counts as ended; null or any other value hides the banner, and
        // because equals is called on the literal a null flag does not throw.
        if ("1".equals(roomBean.getIs_end())) {
            rlStatus.setVisibility(View.VISIBLE);
            roomStatus.setTextColor(context.getResources().getColor(R.color.textcolor_dark));
            roomStatus.setText(isEnd);

        }else {
            rlStatus.setVisibility(View.GONE);
        }

        // The click handler captures position at bind time and passes llContent as the clicked
        // view, so the reported index is the row's position when it was bound.
        if(mOnItemClickLitener!=null){
            llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(llContent,position);
                }
            });
        }

        RoomBean bean=data.get(position);
        ApplicationHelper.showImage(bean.getHead_image(), ivPhoto, ApplicationHelper.getInstance().loadOptions);
        //开奖时间
        tvTime.setText(ApplicationHelper.getInstance().getResources().getString(R.string.roll_time_txt)+Utils.strParseDate1(bean.getEnd_time()));
        //参与人数
        tvPerson.setText(bean.getApply_total()+ApplicationHelper.getInstance().getResources().getString(R.string.joiner_txt));
        //设置等级文字颜色
        if(!TextUtils.isEmpty(bean.getColor())){
            // This value goes to parseColor as is, so it must already include the leading # (for
            // example "#FF8800"); the tag colours below get the # added instead.
            tvLvl.setTextColor(Color.parseColor(bean.getColor()));
        }else {
            tvLvl.setTextColor(context.getResources().getColor(R.color.level_bg));
        }
        //等级
        tvLvl.setText("LV."+bean.getUser_lever());
        //总件数
        tvNumber.setText(bean.getCount()+ApplicationHelper.getInstance().getResources().getString(R.string.piece_txt));
        //总金额
        tvPrice.setText(bean.getPrice()+" ¥");
        //用户名
        tvName.setText(bean.getUsername());
        // Emptying the shared list here keeps the margin pass below from touching tag views built
        // for an earlier row.
        mTagImageviews.clear();

        // Old tag views are removed only when new tags exist; with no tags the container is hidden
        // and its previous children are left in place.
        if(bean.getTags().size()>0){
            llTag.removeAllViews();
            llTag.setVisibility(View.VISIBLE);
        }else {
            llTag.setVisibility(View.GONE);
        }
        for(int i=0;i<bean.getTags().size();i++){
            // Each tag is a TextView built in code: 17dp tall, width fitting its text, 2dp
            // horizontal padding and 11sp text on the tag background shape.
            TextView img=new TextView(context);
            img.setBackgroundResource(R.drawable.tag_shape_bg);
            img.setGravity(Gravity.CENTER);
            img.setPadding(Utils.dp2px(2),0,Utils.dp2px(2),0);
            img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dp2px(17)));
            img.setTextSize(11);
            img.setText(bean.getTags().get(i).getTag_name());
            // mutate() gives this view its own copy of the shared background, so changing its
            // colour does not recolour other tags using the same drawable.
            GradientDrawable mGrad = (GradientDrawable) img.getBackground().mutate(); //获取drawable
            // Tag colours arrive without the hash, so "#" is prefixed, e.g. "33AAFF" becomes
            // "#33AAFF"; an empty value keeps the shape's default colour.
            if(!TextUtils.isEmpty(bean.getTags().get(i).getBackground_app()))
                mGrad.setColor(Color.parseColor("#"+bean.getTags().get(i).getBackground_app()));
            if(!TextUtils.isEmpty(bean.getTags().get(i).getColor_app()))
                img.setTextColor(Color.parseColor("#"+bean.getTags().get(i).getColor_app()));

            // addView swaps the plain ViewGroup.LayoutParams for LinearLayout.LayoutParams, which
            // is why the cast in the margin pass below only works after this call.
            llTag.addView(img);
            mTagImageviews.add(img);
        }
        // The first tag gets no left margin and each later tag 5dp, so tags sit 5dp apart and line
        // up with the container's left edge; all tags get 1px on the other sides.
        if(mTagImageviews.size()>0){
            for(int i=0;i<mTagImageviews.size();i++){
                if(i==0){
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTagImageviews.get(i).getLayoutParams();
                    lp.setMargins(0,1,1,1);
                    TextView img = mTagImageviews.get(i);
                    img.setLayoutParams(lp);
                }else {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTagImageviews.get(i).getLayoutParams();
                    lp.setMargins(Utils.dp2px(5),1,1,1);
                    TextView img = mTagImageviews.get(i);
                    img.setLayoutParams(lp);
                }
            }
        }

        // parseInt is reached only when there are at least four items, and there count must be a
        // decimal integer string or it throws. Four or more items with count above 4 show four
        // icons plus a total such as "total 9 piece".
        if(bean.getItems().size()>=4 && Integer.parseInt(bean.getCount())>4) {
            ivProps1.setVisibility(View.VISIBLE);
            rlEnd2.setVisibility(View.VISIBLE);
            rlEnd3.setVisibility(View.VISIBLE);
            rlEnd.setVisibility(View.VISIBLE);
            ApplicationHelper.showImage(bean.getItems().get(0).getIcon_url(), ivProps1, ApplicationHelper.getInstance().picOptions);
            ApplicationHelper.showImage(bean.getItems().get(1).getIcon_url(), ivProps2, ApplicationHelper.getInstance().picOptions);
            ApplicationHelper.showImage(bean.getItems().get(2).getIcon_url(), ivProps3, ApplicationHelper.getInstance().picOptions);
            ApplicationHelper.showImage(bean.getItems().get(3).getIcon_url(), ivProps4, ApplicationHelper.getInstance().picOptions);
            tvCount.setText(ApplicationHelper.getInstance().getResources().getString(R.string.total_txt)+bean.getCount()+ApplicationHelper.getInstance().getResources().getString(R.string.piece_txt));
        }else {
            // Reached when there are fewer than four items or count is 4 or less. rlEnd2, rlEnd3
            // and rlEnd hold the second, third and fourth icons. Hidden slots use INVISIBLE, so
            // they keep their space and the row width stays the same.
            switch (bean.getItems().size()){
                // One item shows only the first icon; the cases for one to three items never touch
                // tvCount.
                case 1:
                    ivProps1.setVisibility(View.VISIBLE);
                    rlEnd.setVisibility(View.INVISIBLE);
                    rlEnd2.setVisibility(View.INVISIBLE);
                    rlEnd3.setVisibility(View.INVISIBLE);
                    ApplicationHelper.showImage(bean.getItems().get(0).getIcon_url(), ivProps1, ApplicationHelper.getInstance().picOptions);
                    break;
                case 2:
                    ivProps1.setVisibility(View.VISIBLE);
                    rlEnd2.setVisibility(View.VISIBLE);
                    rlEnd3.setVisibility(View.INVISIBLE);
                    rlEnd.setVisibility(View.INVISIBLE);
                    ApplicationHelper.showImage(bean.getItems().get(0).getIcon_url(), ivProps1, ApplicationHelper.getInstance().picOptions);
                    ApplicationHelper.showImage(bean.getItems().get(1).getIcon_url(), ivProps2, ApplicationHelper.getInstance().picOptions);
                    break;
                case 3:
                    ivProps1.setVisibility(View.VISIBLE);
                    rlEnd2.setVisibility(View.VISIBLE);
                    rlEnd3.setVisibility(View.VISIBLE);
                    rlEnd.setVisibility(View.INVISIBLE);
                    ApplicationHelper.showImage(bean.getItems().get(0).getIcon_url(), ivProps1, ApplicationHelper.getInstance().picOptions);
                    ApplicationHelper.showImage(bean.getItems().get(1).getIcon_url(), ivProps2, ApplicationHelper.getInstance().picOptions);
                    ApplicationHelper.showImage(bean.getItems().get(2).getIcon_url(), ivProps3, ApplicationHelper.getInstance().picOptions);
                    break;
                // Exactly four items with a count of 4 or less, e.g. count "4", still show all
                // four icons and the total text, and also make tvCount visible.
                case 4:
                    ivProps1.setVisibility(View.VISIBLE);
                    rlEnd2.setVisibility(View.VISIBLE);
                    rlEnd3.setVisibility(View.VISIBLE);
                    rlEnd.setVisibility(View.VISIBLE);
                    tvCount.setVisibility(View.VISIBLE);
                    tvCount.setText(ApplicationHelper.getInstance().getResources().getString(R.string.total_txt)+bean.getCount()+ApplicationHelper.getInstance().getResources().getString(R.string.piece_txt));
                    ApplicationHelper.showImage(bean.getItems().get(0).getIcon_url(), ivProps1, ApplicationHelper.getInstance().picOptions);
                    ApplicationHelper.showImage(bean.getItems().get(1).getIcon_url(), ivProps2, ApplicationHelper.getInstance().picOptions);
                    ApplicationHelper.showImage(bean.getItems().get(2).getIcon_url(), ivProps3, ApplicationHelper.getInstance().picOptions);
                    ApplicationHelper.showImage(bean.getItems().get(3).getIcon_url(), ivProps4, ApplicationHelper.getInstance().picOptions);
                    // Zero items, or five or more items with count at most 4, match no case, so
                    // the icons keep whatever visibility and images the recycled row already had.
                    break;
            }
        }

    }



}
