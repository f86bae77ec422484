/*
 * Lets the user choose a birth date in a date popup and posts it to the server. initData builds
 * the starting Calendar and the allowed range. Tapping the label opens DatePopupwindow, whose
 * confirm button writes the date into the label as yyyy-MM-dd. Save posts the label text through
 * AnalyzeUtils, and postHandler reacts to the result: what 1 shows success and closes the screen,
 * what 0 shows msg.obj.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvovo.mobile.jjb.LanguageSwitchManager;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.nges.ui.view.DatePopupwindow;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.BindView;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.activity.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/*设置出生日期*/
public class SettingBirthdayActivity extends BaseActivity {
    @BindView(id = R.id.ll_set_main)
    private LinearLayout llMain;
    @BindView(click = true, id = R.id.tv_set_birthday)
    private TextView tvSet;
    @BindView(click = true, id = R.id.tv_birthday_back)
    private TextView tvBack;
    @BindView(click = true, id = R.id.tv_birthday_save)
    private TextView tvSave;
    @BindView(id = R.id.tv_title_birthday)
    private TextView tvTitle;
    private DatePopupwindow popupwindow;
    private String token;
    /**
     * maxDay and minDay bound the picker range as yyyy-MM-dd strings; showWindow converts them to
     * numbers.
     */
    private String maxDay;

    private String minDay;

    private Calendar cl;

    private SimpleDateFormat sdf;

    /**
     * mYear, mMonth and mDay give the picker's starting date. mMonth is 1-based here.
     */
    private int mYear = 1960;

    private int mMonth = 1;

    private int mDay = 1;
    private String time;


    @Override
    public void setRootView() {
        LanguageSwitchManager.instanceManager(this).initDefaultLanguage();
        setContentView(R.layout.activity_set_birthday);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void initData() {
        super.initData();
        token = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token");
        minDay = "1960-01-01";
        maxDay = "2010-12-31";

        // Same yyyy-MM-dd pattern as the range strings; used to write the picked date into the
        // label.
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        cl = Calendar.getInstance();
        // Calendar months are 0-based, so mMonth 1 becomes 0, January. The picker receives this
        // same Calendar object.
        cl.set(mYear, mMonth - 1, mDay);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tvTitle.setText(getResources().getString(R.string.setting_birthday_txt));
        tvSave.setText(getResources().getString(R.string.person_save));
        tvBack.setText(getResources().getString(R.string.cancel));
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.tv_set_birthday:
                showWindow();
                break;
            case R.id.tv_birthday_back:
                finish();
                break;
            case R.id.tv_birthday_save:
                // Sends whatever text the label shows, including its layout text if no date was
                // ever picked.
                String str = tvSet.getText().toString();
                postData(str);
                break;
        }
    }

    private void showWindow() {
        try {
            // Each bound string goes through Utils.dateParseStr, is parsed as a long and
            // multiplied by 1000. The max bound is passed before the min.
            popupwindow = new DatePopupwindow(aty, cl,
                    Long.parseLong(Utils.dateParseStr(maxDay)) * 1000,
                    Long.parseLong(Utils.dateParseStr(minDay)) * 1000);
            popupwindow.showPopupwindow(llMain);
            popupwindow.setCommit(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm copies the picker's calendar into the label and closes the popup.
                    // The server is only contacted when Save is pressed.
                    tvSet.setText(sdf.format(popupwindow.getCalender().getTime()));
                    popupwindow.dismiss();
                }
            });
        } catch (ParseException e) {

            // On a ParseException the popup is not rebuilt, but dateShadow still runs on the
            // popupwindow field.
            e.printStackTrace();
        }
        dateShadow(popupwindow);

    }

    private void dateShadow(DatePopupwindow popupwindow) {
        // Dims the activity window to 0.7 while the popup is open; onDismiss restores full opacity
        // however the popup closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    public void postData(String str) {
        String url = SystemConfig.getApiUrl(ApiUrl.PERSON_SET_BIRTHDAY);
        StringParams params = new StringParams();
        params.put("date", str);
        // Only the date is put in the parameters; the reply is delivered to postHandler.
        AnalyzeUtils.postNoDataForm(aty, url, params, postHandler, true);
    }

    private Handler postHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    ViewInject.toast(aty, getResources().getString(R.string
                            .setting_success_txt));
                    // Success closes the screen; on what 0 the user stays and can pick again.
                    finish();
                    break;
                case 0:
                    ViewInject.toast(aty, (String) msg.obj);
                    break;
            }
        }
    };
}
