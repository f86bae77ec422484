/*
 * Shows the account's saved backpack records, read from preferences as JSON, in a list with a
 * count line under it. If no records can be read, the no-data layout is shown and the count reads
 * zero. Otherwise InventoryAdapter renders each record's name, formatted time and type name. The
 * count line always ends in a tappable underlined link that opens customer service. The back
 * button closes the screen.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.backpack;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvovo.mobile.jjb.NiuBaseActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.CustomerServiceManager;
import com.solvovo.mobile.jjb.common.utils.FastJsonUtils;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.ngps.model.pack.RecordsBean;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The activity is also passed to the adapter as the row click listener, which is why it implements
 * View.OnClickListener.
 */
public class InventoryRecordActivity extends NiuBaseActivity implements View.OnClickListener {
  @BindView(R.id.titlebar_msg_detail)
  public TitleBar titleBar;
  @BindView(R.id.iv_right)
  public ImageView right;
  @BindView(R.id.btn_left)
  public ImageView btnLeft;
  @BindView(R.id.rv_match)
  public RecyclerView recyclerView;
  @BindView(R.id.tv_bottom_remind)
  public TextView mBottomRemind;
  @BindView(R.id.rl_no_data)
  public RelativeLayout mRelativeNoData;
  /**
   * Starts as an empty list so that the size check still works if parsing throws before assigning.
   */
  public ArrayList<RecordsBean> list = new ArrayList<>();
  public InventoryAdapter mInventoryAdapter;

  @Override
  public void init(Bundle variable) {
    setContentView(R.layout.activity_inventory_record);
    ButterKnife.bind(this);
    initWidget();
  }

  protected void initWidget() {
    titleBar.setTitleText(getResources().getString(R.string.inventory_record));
    titleBar.showButton(R.id.btn_left);
    // The default of "" is returned when nothing has been stored for this key under the account's
    // preferences.
    String recondes = PreferenceHelper.readString(this, SystemConfig.ACCOUNT, "user_backpage_records", "");
    try {
      // If getBeanList throws, list keeps its initial empty value; a null result is caught by the
      // check below.
      list = (ArrayList<RecordsBean>) FastJsonUtils.getBeanList(recondes, RecordsBean.class);
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (list == null || list.size() == 0) {
      SpannableString span = new SpannableString(getText(R.string.near_future) +
              "0" + getString(R.string.near_future_daily));
      // The count line must be at least four characters long, or the span start computed in
      // addTextviewUnderLine goes negative and setSpan throws.
      addTextviewUnderLine(span);
      mRelativeNoData.setVisibility(View.VISIBLE);
    } else {
      SpannableString span = new SpannableString("" + getText(R.string.near_future) +
              list.size() + getString(R.string.near_future_daily));
      addTextviewUnderLine(span);
      // The adapter keeps a reference to this same list rather than a copy, so its addItem and
      // removeItem change the activity's list too.
      mInventoryAdapter = new InventoryAdapter(list, this);
      recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
      recyclerView.setLayoutManager(linearLayoutManager);
      recyclerView.setAdapter(mInventoryAdapter);
    }
  }

  public void getData() {

  }

  @OnClick({R.id.btn_left})
  public void widgetClick(View v) {
    switch (v.getId()) {
      case R.id.btn_left:
        finish();
        break;

    }
  }

  @Override
  public void onClick(View v) {

  }

  /**
   * Static, so it keeps no reference to the activity; anything it needs is passed in through the
   * constructor.
   */
  static class InventoryAdapter extends RecyclerView.Adapter<InventoryAdapter.ViewHolder> {


    private View.OnClickListener listener;

    /**
     * There is no year in the pattern, and it uses the device's default time zone.
     */
    private java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat("MM-dd HH:mm:ss");

    public interface OnRecyclerViewItemClickListener {
      void onItemClick(View view);
    }

    private ArrayList<RecordsBean> datas;

    public InventoryAdapter(ArrayList<RecordsBean> datas, View.OnClickListener listener) {
      this.datas = datas;
      this.listener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

      View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_inventory_record_item, parent, false);

      // Every row sends its clicks to the one listener given to the constructor.
      v.setOnClickListener(listener);

      return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
      RecordsBean bean = datas.get(position);
      if (bean != null) {
        Date date = new Date();
        // the stored time is in seconds; append "000" to get milliseconds
        String time = bean.getTime() + "000";
        date.setTime(Long.parseLong(time));
        // The row keeps its adapter position as its tag, so the shared click listener can tell
        // which row was tapped.
        holder.item.setTag(position);
        holder.name.setText(bean.getMarket_name());
        holder.time.setText(simpleDateFormat.format(date));
        holder.type.setText(bean.getRecord_type_name());
      }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
      public View item;
      public TextView type;
      public TextView time;
      public TextView name;

      public ViewHolder(View view) {
        super(view);
        item = view;
        name = (TextView) view.findViewById(R.id.tv_name);
        time = (TextView) view.findViewById(R.id.tv_time);
        type = (TextView) view.findViewById(R.id.tv_type);
      }
    }

    @Override
    public int getItemCount() {
      return datas.size();
    }

    /**
     * position must be between 0 and the list size. notifyItemInserted makes the RecyclerView
     * animate only the new row.
     */
    public void addItem(RecordsBean s, int position) {
      datas.add(position, s);
      notifyItemInserted(position);
    }

    /**
     * An out-of-range position throws before any notification is sent.
     */
    public void removeItem(int position) {

      datas.remove(position);
      notifyItemRemoved(position);

    }
  }

  // Makes the last four characters an underlined link that opens customer service
  private void addTextviewUnderLine(SpannableString span) {

    span.setSpan(new ClickableSpan() {
      @Override
      public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(getResources().getColor(R.color.copy_color));
        ds.setUnderlineText(true);
      }

      @Override
      public void onClick(View widget) {
        CustomerServiceManager.initService(InventoryRecordActivity.this);
      }
    }, span.length() - 4, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    // A highlight colour of 0 is transparent, so tapping the link leaves no coloured background
    // behind.
    mBottomRemind.setHighlightColor(0);
    mBottomRemind.setText(span);
    // ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
    mBottomRemind.setMovementMethod(LinkMovementMethod.getInstance());
  }
}
