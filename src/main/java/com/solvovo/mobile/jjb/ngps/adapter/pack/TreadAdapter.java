/*
 * Lists TradeOrderBean records as rows from item_fragment_nodeal_order, each showing the account,
 * a robot image and a security code rendered through Html.fromHtml in a fixed colour. Each row's
 * button reads a base URL from preferences when clicked, appends the bean's trade offer id and
 * opens the result with an ACTION_VIEW intent. The Context passed in is used both for inflation
 * and for starting that activity, and the list is the caller's own reference.
 */
package com.solvovo.mobile.jjb.ngps.adapter.pack;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.ngps.model.pack.TradeOrderBean;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.widget.image.SWImageView;

import java.util.ArrayList;

/**
 * 代补订单交易信息
 */
public class TreadAdapter extends RecyclerView.Adapter<TreadAdapter.mWiewHolder> {

    private Context context;
    private ArrayList<TradeOrderBean> list;

    public TreadAdapter(Context context, ArrayList<TradeOrderBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public mWiewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context and attachToRoot false, so the parent
        // supplies layout params without the view being added here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_fragment_nodeal_order, parent, false);
        return new mWiewHolder(view);
    }

    @Override
    public void onBindViewHolder(mWiewHolder holder,  int position) {
        final TradeOrderBean bean = list.get(position);
        // A null bean leaves the recycled row and its button listener as they were set by an
        // earlier bind.
        if (bean != null) {
            holder.acount.setText(bean.getAccount());
            // findViewById can return null when the layout has no such view, so the image load is
            // guarded.
            if (holder.userImage != null) {
                ImageLoader.getInstance().displayImage(bean.getRobot_img(), holder.userImage, ApplicationHelper.getInstance().options);
            }
            // The resource label is followed by the safe code inside a font tag, so only the code
            // is coloured when fromHtml renders it.
            String str = ApplicationHelper.getInstance().getResources().getString(R.string.securitycode_txt) + "<font color='#FE754A' size='15'>" + bean.getSafe_code() + "</font>";
            holder.safeCode.setText(Html.fromHtml(str));

            // The listener is replaced on every bind so it captures this row's bean rather than
            // one from a recycled binding.
            holder.jumpSteam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The base URL is read on each click from the SystemConfig.ACCOUNT preferences
                    // under steam_Tread_dealurl; when it is empty nothing happens, and otherwise
                    // the id is appended directly, so base "B" with id "42" gives "B42".
                    String str = PreferenceHelper.readString(ApplicationHelper.getInstance(), SystemConfig.ACCOUNT, "steam_Tread_dealurl", "");
                    if (!TextUtils.isEmpty(str)) {
                        Uri uri = Uri.parse(str + bean.getTradeofferid());
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        // ActivityNotFoundException is raised when no installed app handles
                        // ACTION_VIEW for the URI; a toast is shown instead of crashing.
                        try {
                            context.startActivity(it);
                        } catch (ActivityNotFoundException e) {
                            ViewInject.toast(context, context.getString(R.string.no_browser));
                        }
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the four row views once per holder so binding does not search the layout again.
     */
    class mWiewHolder extends RecyclerView.ViewHolder {
        SWImageView userImage;
        TextView acount;
        TextView safeCode;
        TextView jumpSteam;

        public mWiewHolder(View itemView) {
            super(itemView);
            userImage = (SWImageView) itemView.findViewById(R.id.iv_rebot_img);
            safeCode = (TextView) itemView.findViewById(R.id.tv_safe_code);
            acount = (TextView) itemView.findViewById(R.id.tv_acount);
            jumpSteam = (TextView) itemView.findViewById(R.id.bt_save_steamurl);
        }
    }
}
