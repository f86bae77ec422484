/*
 * Shows a three-column grid of game types and a date-range picker, and hands the user's choice
 * back to the caller as an activity result. The type list arrives in the launching intent as a
 * parcelable list "type" inside a bundle "tList". It is read in initData before initWidget builds
 * the adapter over it. Tapping a type returns type "1" with that type's id and name, and
 * confirming a valid range returns type "0" with formatted start and end times. Two other buttons
 * post EventBus page-index events, bring HomeActivity forward and close this screen.
 */
package com.solvovo.mobile.jjb.nges.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.LanguageSwitchManager;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.eventbus.AccountViewpagerIndex;
import com.solvovo.mobile.jjb.eventbus.ChangeViewpagerIndex;
import com.solvovo.mobile.jjb.nges.model.GameTypes;
import com.solvovo.mobile.jjb.nges.ui.view.FromToPopupwindow;
import com.solvovo.mobile.jjb.nges.util.GridDividerItemDecoration;
import com.solvovo.mobile.yplaf.ui.BindView;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.activity.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ConditionFilterActivity extends BaseActivity {
    @BindView(id = R.id.titlebar_type)
    private TitleBar titleBar;
    @BindView(id = R.id.rv_type)
    private RecyclerView recyclerView;

    private TypeAdapter adapter;
    private ArrayList<GameTypes> types;
    private Calendar calendar;
    private SimpleDateFormat sdf;
    private SimpleDateFormat sdf1;
    private String timeStr;
    private int index;
    /**
     * Reference to this activity, set in initData and used as the Context for the grid, adapter
     * and popup, so it must be set before initWidget runs.
     */
    ConditionFilterActivity aty;
    @BindView(id = R.id.tv_title)
    private TextView tvTitle;
    @BindView(click = true, id = R.id.btn_left)
    private Button btBack;
    @BindView(click = true, id = R.id.tv_inner_trans)
    private TextView tvTrans;
    @BindView(click = true, id = R.id.tv_inner_recharge)
    private TextView tvRecharge;
    @BindView(click = true, id = R.id.tv_search_time)
    private TextView tvSearch;
    /**
     * Anchor view that the date popup is shown against.
     */
    @BindView(id = R.id.ll_filter)
    private LinearLayout llMain;
    private FromToPopupwindow datePopupwindow;


    @Override
    public void setRootView() {
        // Language setup runs before the layout is inflated so the inflated views pick up
        // resources for the chosen locale.
        LanguageSwitchManager.instanceManager(this).initDefaultLanguage();
        setContentView(R.layout.activity_filter_type);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply custom fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void initData() {
        super.initData();
        aty=this;
        // Throws NullPointerException if the intent has no extras or no "tList" bundle, so callers
        // must always supply that bundle. If the "type" list is absent, types stays null and the
        // grid is empty.
        types = Objects.requireNonNull(Objects.requireNonNull(getIntent().getExtras()).getBundle("tList")).getParcelableArrayList("type");
        calendar = Calendar.getInstance();
        // sdf produces date-only text for start and end_show. sdf1 adds hours, minutes and seconds
        // and is used only for the end value.
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        timeStr = sdf.format(calendar.getTime());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        titleBar.showButton(R.id.btn_left);
        titleBar.setBtBackground(R.id.btn_left, R.mipmap.ic_back_light);
        titleBar.setTitleText(getResources().getString(R.string.filter_txt));
        adapter = new TypeAdapter();
        // Lays out three type cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(aty,3));
        recyclerView.addItemDecoration(new GridDividerItemDecoration(18, -1));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // One Intent is built up front and reused by the two navigation branches; the back and
        // date branches do not use it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.tv_inner_trans:
                // Both index events are posted before HomeActivity is started.
                // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing HomeActivity in
                // the task instead of stacking a new one.
                EventBus.getDefault().post(new ChangeViewpagerIndex(1));
                EventBus.getDefault().post(new AccountViewpagerIndex(0));
                intent.setClass(aty, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_inner_recharge:
                EventBus.getDefault().post(new ChangeViewpagerIndex(1));
                // Differs from the transfer branch only in the second index, which is 2 instead of
                // 0.
                EventBus.getDefault().post(new AccountViewpagerIndex(2));
                intent.setClass(aty, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_search_time:
                // A new popup is created on each tap, with both ends preset to the current time.
                datePopupwindow = new FromToPopupwindow(aty);
                //初始化数据
                datePopupwindow.setStatus(0, Calendar.getInstance(), Calendar.getInstance());
                datePopupwindow.showPopupwindow(llMain);
                datePopupwindow.setCommit(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A start later than the end is rejected with a toast and the popup stays
                        // open. Equal times are accepted.
                        if (datePopupwindow.getFromCl().getTimeInMillis() > datePopupwindow.getToCl().getTimeInMillis()) {
                            ViewInject.toast(aty, getResources().getString(R.string.set_time_txt));
                        } else {
                            // The result is attached to the launching intent itself, so its
                            // original extras, such as "tList", travel back along with the new
                            // ones.
                            Intent intent=getIntent();
                            intent.putExtra("type","0");
                            intent.putExtra("start", sdf.format(datePopupwindow.getFromCl().getTime()));
                            // The end is formatted with the time of day for the caller's query,
                            // while end_show carries the same instant as a date only.
                            intent.putExtra("end", sdf1.format(datePopupwindow.getToCl().getTime()));
                            intent.putExtra("end_show", sdf.format(datePopupwindow.getToCl().getTime()));
                            // The result is set before finish so that the caller receives it when
                            // this activity closes.
                            setResult(RESULT_OK,intent);
                            datePopupwindow.dismiss();
                            finish();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.ItemViewHolder> {
        /**
         * Position of the tapped item; -1 means nothing has been tapped yet.
         */
        private int mSelectedItem = -1;

        public int getmSelectedItem() {
            return mSelectedItem;
        }

        public void setmSelectedItem(int mSelectedItem) {
            this.mSelectedItem = mSelectedItem;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The item is inflated with a null parent, so the parent does not apply the layout
            // params declared on the item's root.
            View view = LayoutInflater.from(aty).inflate(R.layout.item_type, null);
            ItemViewHolder holder = new ItemViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(TypeAdapter.ItemViewHolder holder, final int position) {
            // Each cell shows the game name of the type at its position.
            holder.rb.setText(types.get(position).getGame_name());
            setmSelectedItem(mSelectedItem);
        }

        @Override
        public int getItemCount() {
            // A null list yields an empty grid instead of a crash.
            return types != null ? types.size() : 0;
        }


        class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private TextView rb;

            private ItemViewHolder(View itemView) {
                super(itemView);
                rb = (TextView) itemView.findViewById(R.id.rb_item);
                // Only this text view listens for clicks, so taps on the rest of the item do
                // nothing.
                rb.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the item's current position, which is used below as the
                // index into types.
                mSelectedItem = getAdapterPosition();
                notifyItemRangeChanged(0, types.size());
                // Uses the same result path as the date branch, but with type "1" and the chosen
                // type's id and name.
                Intent intent=getIntent();
                intent.putExtra("type","1");
                intent.putExtra("selectId",types.get(mSelectedItem).getId());
                intent.putExtra("selectType",types.get(mSelectedItem).getGame_name());
                setResult(RESULT_OK,intent);
                finish();
            }

        }
    }
}
