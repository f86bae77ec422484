/*
 * Binds one row per wallet entry in a RecyclerView list, showing the wallet's name, icon, balance
 * and out/in buttons, and hands every action back to the owning TransferFragment. A refresh tap
 * asks the fragment to reload that wallet's balance into the row's own views. An out or in tap
 * builds a title and an amount and asks the fragment to open its transfer popup, with source and
 * target swapped between the two. The entry's status then decides which buttons react and how the
 * amount and the out label are coloured. The adapter holds the caller's list itself, so changes to
 * it show up on the next bind.
 */
package com.solvovo.mobile.jjb.ngps.ui.account.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.ngps.model.account.WalletType;
import com.solvovo.mobile.jjb.ngps.ui.account.fragment.TransferFragment;
import com.solvovo.mobile.yplaf.util.StringUtils;

import java.util.ArrayList;

public class TransferAdapter extends RecyclerView.Adapter<TransferAdapter.TransferHolder> {
    private Context context;
    private ArrayList<WalletType> data;
    private TransferFragment fragment;
    /**
     * Balance string passed as the popup's last argument; every out or in tap overwrites it, from
     * the entry for out and from the fragment's amount for in.
     */
    private String allMoney;

    public TransferAdapter(Context context, ArrayList<WalletType> data, TransferFragment fragment) {
        this.context = context;
        this.data = data;
        this.fragment = fragment;
    }

    @Override
    public TransferHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached (false), so RecyclerView can attach the row
        // itself while the layout's size params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_transfer_list, parent, false);

        return new TransferHolder(view);
    }

    @Override
    public void onBindViewHolder(final TransferHolder holder, final int position) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        holder.itemView.setLayoutParams(layoutParams);
        // Null entries still get a row, but nothing is bound, so a recycled holder keeps whatever
        // the previous entry put in it.
        if (data.get(position) != null) {
            // Listeners are set on each bind and capture this position; they read
            // data.get(position) when tapped, so they use whatever sits at that index at tap time.
            holder.ivRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the row's own views so the fragment can update this row directly;
                    // true is forwarded unchanged.
                    fragment.getMoney(data.get(position).getGameCode(), data.get(position), holder.tvAmount, holder.tvOut, holder.tvIn, true, holder.ivRefresh);
                }
            });

            holder.tvOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    label = holder.tvOut.getText().toString();
                    // The amount comes from the shown balance text, and empty text gives 0: ""
                    // gives 0.0 and "12.50" gives 12.5. The source is the wallet name and the
                    // target is the main account string, with the game code before "NM".
                    value = holder.tvAmount.getText().toString();
                    title = data.get(position).getName() + label;
                    allMoney = data.get(position).getAllmoney();
                    fragment.showPopupwindow(StringUtils.isEmpty(value) ? 0 : Double.parseDouble(value), title, data.get(position).getName(), ApplicationHelper.getInstance().getResources().getString(R.string.main_account_txt), data.get(position).getGameCode(), "NM", allMoney);
                }
            });
            holder.tvIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    label = holder.tvIn.getText().toString();
                    // For transfer in, the amount is the fragment's own getAmount(), and the
                    // argument order is mirrored: main account to wallet name, with "NM" before
                    // the game code.
                    value = fragment.getAmount();
                    title = data.get(position).getName() + label;
                    allMoney = fragment.getAmount();
                    fragment.showPopupwindow(StringUtils.isEmpty(value) ? 0 : Double.parseDouble(value), title, ApplicationHelper.getInstance().getResources().getString(R.string.main_account_txt), data.get(position).getName(), "NM", data.get(position).getGameCode(), allMoney);
                }
            });


            holder.tvWallet.setText(data.get(position).getName()+"(\u00A5)");
            holder.tvOut.setText(ApplicationHelper.getInstance().getResources().getString(R.string.transfer_out_txt));
            holder.tvIn.setText(ApplicationHelper.getInstance().getResources().getString(R.string.transfer_in_txt));
            holder.tvAmount.setText(data.get(position).getAllmoney());
            holder.tvIn.setBackgroundResource(R.drawable.trans_in_sel);
            holder.tvOut.setBackgroundResource(R.drawable.trans_out_sel);
            ImageLoader.getInstance().displayImage(data.get(position).getIcon(), holder.ivType, ApplicationHelper.getInstance().loadOptions);

            // The switch runs after the listeners are set because setOnClickListener makes a view
            // clickable, which would undo these setClickable(false) calls. Status 0 disables both
            // buttons, 1 enables both, and 2 and 3 enable only in. Any other value leaves both
            // clickable. tvIn's text colour is never set here.
            switch (data.get(position).getStatus()) {
                case 0:
                    holder.tvAmount.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.gray_light));
                    holder.tvOut.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.gray_light));
                    holder.tvOut.setClickable(false);
                    holder.tvIn.setClickable(false);
                    break;
                case 1:
                    holder.tvAmount.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.textcolor_orange));
                    holder.tvOut.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.text_black));
                    holder.tvOut.setClickable(true);
                    holder.tvIn.setClickable(true);
                    break;
                case 2:
                    holder.tvAmount.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.text_black));
                    holder.tvOut.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.gray_light));
                    holder.tvOut.setClickable(false);
                    holder.tvIn.setClickable(true);
                    break;
                case 3:
                    holder.tvAmount.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.gray_light));
                    holder.tvOut.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.gray_light));
                    holder.tvOut.setClickable(false);
                    holder.tvIn.setClickable(true);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a crash.
        return data != null ? data.size() : 0;
    }


    /**
     * Scratch values for the latest out or in tap; each tap overwrites them before use, so they
     * carry nothing between taps.
     */
    private String value;
    private String label;
    private String title;

    /**
     * Looks up the row's views once, when a row is inflated, so each bind reuses them without
     * further findViewById calls.
     */
    class TransferHolder extends RecyclerView.ViewHolder {
        private ImageView ivType, ivRefresh;
        private TextView tvAmount, tvWallet, tvOut, tvIn;

        private TransferHolder(View itemView) {
            super(itemView);
            ivType = (ImageView) itemView.findViewById(R.id.iv_account_type);
            ivRefresh = (ImageView) itemView.findViewById(R.id.iv_refresh);
            tvWallet = (TextView) itemView.findViewById(R.id.tv_transfer_wallet);
            tvAmount = (TextView) itemView.findViewById(R.id.tv_wallet_amount);
            tvOut = (TextView) itemView.findViewById(R.id.tv_out);
            tvIn = (TextView) itemView.findViewById(R.id.tv_in);
        }
    }
}
