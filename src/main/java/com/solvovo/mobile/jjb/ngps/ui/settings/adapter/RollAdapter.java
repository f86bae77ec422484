/*
 * Shows a list of RoomBean rooms as rows inflated from mine_room_list_item. Each row has the
 * owner's avatar, name and coloured level, an end time, item count, price and applicant count, a
 * strip of tag chips built at bind time, up to four item icons, and a status badge. Localised
 * labels are read once in the constructor and joined with bean values during binding. The field
 * mTagImageviews is scratch state shared across binds: it is cleared at the start of each bind and
 * refilled with that row's chips, so their margins can be set after they are added. Clicks go to
 * an optional listener with the holder's current adapter position.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class RollAdapter extends RecyclerView.Adapter<RollAdapter.ViewHolder> {
    /**
     * Held as passed in; getItemCount returns its size directly.
     */
    private ArrayList<RoomBean> datas ;
    private Context context;
    public RollAdapter(ArrayList<RoomBean> datas, Context context){
        this.context = context;
        this.datas = datas;
        // Labels are resolved once here so each bind only concatenates them, e.g. rollTime
        // followed by the formatted end time.
        isCancle = context.getString(R.string.room_is_cancle);
        isEnd = context.getString(R.string.room_is_end);
        isLock = context.getString(R.string.room_is_lock);
        person_num = context.getString(R.string.joiner_txt);
        piece = context.getString(R.string.piece);
        rollTime = context.getString(R.string.create_roll_time);
        strTotal = context.getString(R.string.total_txt);
    }
    /**
     * Holds only the chips created in the current bind; it is cleared before each row is built, so
     * the margin changes below never touch another row's chips.
     */
    private ArrayList<TextView> mTagImageviews =new ArrayList<>();
    private String isCancle, isEnd, isLock, person_num, piece, rollTime, strTotal;

    /**
     * Optional; checked at bind time, so rows bound before it is set get no click handler.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public RollAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mine_room_list_item,parent,false);
        return new ViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RoomBean bean = datas.get(position);
        // The listener is attached to the whole row, since item is the same view as itemView.
        if(mOnItemClickLitener != null) {
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the adapter position at click time rather than the bound one, so the
                    // index stays correct after inserts or removals. RecyclerView reports
                    // NO_POSITION (-1) for a holder no longer bound to data.
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
        ApplicationHelper.showImage(bean.getHead_image(), holder.ivPhoto, ApplicationHelper.getInstance().loadOptions);
        holder.tvName.setText(bean.getUsername());
        // The server colour is parsed as given, with no '#' added, unlike the tag colours below;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. An empty
        // value falls back to the level_bg resource colour.
        if (!TextUtils.isEmpty(bean.getColor())){
            holder.tvLvl.setTextColor(Color.parseColor(bean.getColor()));
        }else{
            holder.tvLvl.setTextColor(context.getResources().getColor(R.color.level_bg));
        }
        // A user_lever of 12 shows as "LV.12".
        holder.tvLvl.setText("LV."+bean.getUser_lever());
        holder.tvTime.setText(rollTime+ Utils.strParseDate1(bean.getEnd_time()));
        // The count is followed by the piece label, and the price by " ¥"; a count of "3" gives
        // "3" plus that label.
        holder.tvNumber.setText(bean.getCount()+piece);
        holder.tvPrice.setText(bean.getPrice()+" ¥");
        holder.tvPerson.setText(bean.getApply_total()+person_num);
        mTagImageviews.clear();
        // When tags are present, the container is emptied and shown before new chips are added;
        // when there are none, it is only hidden, leaving its children in place.
        if (bean.getTags().size()>0){
            holder.llTag.removeAllViews();
            holder.llTag.setVisibility(View.VISIBLE);
        }else{
            holder.llTag.setVisibility(View.GONE);
        }
        // One chip per tag: tag_shape_bg background, centred 11sp text, 2dp side padding and a
        // fixed 17dp height, with width wrapping the text.
        for(int i=0;i<bean.getTags().size();i++){
            TextView img=new TextView(context);
            img.setBackgroundResource(R.drawable.tag_shape_bg);
            img.setGravity(Gravity.CENTER);
            img.setPadding(Utils.dp2px(2),0,Utils.dp2px(2),0);
            img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    , Utils.dp2px(17)));
            img.setTextSize(11);
            img.setText(bean.getTags().get(i).getTag_name());
            // mutate() gives this chip its own drawable state, so setColor changes only this chip
            // and not every view sharing tag_shape_bg. The cast requires that resource to inflate
            // as a GradientDrawable.
            GradientDrawable mGrad = (GradientDrawable) img.getBackground().mutate();
            if (!TextUtils.isEmpty(bean.getTags().get(i).getBackground_app())){
                // Tag colours arrive without '#', so one is prepended: "FF5500" becomes "#FF5500".
                // An empty colour keeps the shape's own fill.
                mGrad.setColor(Color.parseColor("#"+bean.getTags().get(i).getBackground_app()));
            }
            // Text colour follows the same rule; when it is empty, the TextView keeps its default
            // text colour.
            if (!TextUtils.isEmpty(bean.getTags().get(i).getColor_app())){
                img.setTextColor(Color.parseColor("#"+bean.getTags().get(i).getColor_app()));
            }
            // Adding the chip to the LinearLayout converts its plain ViewGroup.LayoutParams into
            // LinearLayout.LayoutParams, which is why the margin cast below comes only after
            // addView.
            holder.llTag.addView(img);
            mTagImageviews.add(img);
        }
        // The first chip gets no left margin and each later one 5dp, all with 1px top, right and
        // bottom; three tags give left margins of 0, 5dp and 5dp.
        if (mTagImageviews.size()>0){
            for (int i=0;i<mTagImageviews.size();i++) {
                if (i == 0) {
                    TextView img = null;
                    LinearLayout.LayoutParams lp =
                            (LinearLayout.LayoutParams) mTagImageviews.get(i).getLayoutParams();
                    lp.setMargins(0, 1, 1, 1);
                    img = mTagImageviews.get(i);
                    img.setLayoutParams(lp);
                } else {
                    TextView img = null;
                    LinearLayout.LayoutParams lp =
                            (LinearLayout.LayoutParams) mTagImageviews.get(i).getLayoutParams();
                    lp.setMargins(Utils.dp2px(5), 1, 1, 1);
                    img = mTagImageviews.get(i);
                    img.setLayoutParams(lp);
                }
            }
        }

        // The full four-icon layout needs at least four items and a count above 4. The count
        // string is parsed as an int, so a non-numeric value throws NumberFormatException. Six
        // items with count "6" take this branch and show the first four icons plus the total
        // label.
        if(bean.getItems().size()>= 4 && Integer.parseInt(bean.getCount())>4){
            holder.ivProps1.setVisibility(View.VISIBLE);
            holder.rlEnd2.setVisibility(View.VISIBLE);
            holder.rlEnd3.setVisibility(View.VISIBLE);
            holder.rlEnd.setVisibility(View.VISIBLE);
            ApplicationHelper.showImage(bean.getItems().get(0).getIcon_url(), holder.ivProps1, ApplicationHelper.getInstance().picOptions);
            ApplicationHelper.showImage(bean.getItems().get(1).getIcon_url(), holder.ivProps2, ApplicationHelper.getInstance().picOptions);
            ApplicationHelper.showImage(bean.getItems().get(2).getIcon_url(), holder.ivProps3, ApplicationHelper.getInstance().picOptions);
            ApplicationHelper.showImage(bean.getItems().get(3).getIcon_url(), holder.ivProps4, ApplicationHelper.getInstance().picOptions);
            holder.tvCount.setText(strTotal+bean.getCount()+piece);
        }else{
            // Otherwise slots appear by item count: ivProps1 for one, rlEnd2 for two, rlEnd3 for
            // three and rlEnd for four, with unused slots INVISIBLE so the row keeps its width.
            // Four items with count "4" land in case 4. Zero items, or five or more with a count
            // of 4 or less, hit default and leave the slots as last bound.
            switch(bean.getItems().size()){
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
                case 4:
                    holder.ivProps1.setVisibility(View.VISIBLE);
                    holder.rlEnd2.setVisibility(View.VISIBLE);
                    holder.rlEnd3.setVisibility(View.VISIBLE);
                    holder.rlEnd.setVisibility(View.VISIBLE);
                    // Only this branch makes tvCount visible; its text is the total label, the
                    // count (e.g. "4") and the piece label.
                    holder.tvCount.setVisibility(View.VISIBLE);
                    holder.tvCount.setText(strTotal+bean.getCount()+piece);
                    ApplicationHelper.showImage(bean.getItems().get(0).getIcon_url(), holder.ivProps1, ApplicationHelper.getInstance().picOptions);
                    ApplicationHelper.showImage(bean.getItems().get(1).getIcon_url(), holder.ivProps2, ApplicationHelper.getInstance().picOptions);
                    ApplicationHelper.showImage(bean.getItems().get(2).getIcon_url(), holder.ivProps3, ApplicationHelper.getInstance().picOptions);
                    ApplicationHelper.showImage(bean.getItems().get(3).getIcon_url(), holder.ivProps4, ApplicationHelper.getInstance().picOptions);

                    break;
                default:
            break;
            }

        }
        // Ended rooms (is_end "1") always show the badge. A deleted room shows the cancelled label
        // and icon, and any other ended room shows the ended ones.
        if ("1".equals(bean.getIs_end())) {  //房间是否结束(0=否，1=是)
            holder.rlRoomStatus.setVisibility(View.VISIBLE);
            if ("1".equals(bean.getIs_del())){  //是否删除（0=否 1=是）
                holder.ivStatus.setText(isCancle);
                holder.ivRoomStatus.setImageResource(R.mipmap.ic_room_cancle);
            }else{
                holder.ivStatus.setText(isEnd);
                holder.ivRoomStatus.setImageResource(R.mipmap.ic_room_end);
            }
        } else {
            // For open rooms, deletion is checked before hiding, so a room both deleted and hidden
            // shows as cancelled; a hidden one shows the lock label and icon.
            holder.rlRoomStatus.setVisibility(View.VISIBLE);
            if ("1".equals(bean.getIs_del())){  //是否删除（0=否 1=是）
                holder.ivStatus.setText(isCancle);
                holder.ivRoomStatus.setImageResource(R.mipmap.ic_room_cancle);
            }else if ("1".equals(bean.getIs_hide())){  //是否隐藏（0=否 1=是）
                holder.ivStatus.setText(isLock);
                holder.ivRoomStatus.setImageResource(R.mipmap.ic_room_lock);
            }else{
                // With no badge, the password icon follows has_pass. This is the only branch that
                // sets ivNeedPsw, so in the other branches it keeps the visibility from the
                // holder's previous bind.
                holder.rlRoomStatus.setVisibility(View.GONE);
                if ("1".equals(bean.getHas_pass())){
                    holder.ivNeedPsw.setVisibility(View.VISIBLE);
                }else{
                    holder.ivNeedPsw.setVisibility(View.GONE);
                }
            }

        }
        // Stores the bound position on the row view.
        holder.item.setTag(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Caches the row's subviews once per inflated layout; rlRoomStatus is looked up as a
     * LinearLayout, and ivStatus as a TextView that carries the status label.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        public View item;
        public LinearLayout llContent, llTag;
        public RelativeLayout rlEnd, rlEnd2, rlEnd3, rlStatus;
        public ImageView ivPhoto,  ivProps1, ivProps2, ivProps3, ivProps4, ivRoom;
        public TextView ivStatus;
        public TextView tvName, tvLvl, tvTime, tvCount, tvPrice, tvNumber, tvPerson;
        public ImageView ivNeedPsw,ivRoomStatus;
        public LinearLayout rlRoomStatus;
        public ViewHolder(View view){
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
            ivNeedPsw = (ImageView) itemView.findViewById(R.id.iv_need_psw);
            ivRoomStatus = (ImageView) itemView.findViewById(R.id.iv_status);
            rlRoomStatus = (LinearLayout) itemView.findViewById(R.id.rl_room_status);

        }

    }

}
