/*
 * Lets the user view, check and save a Steam trade URL. Each onResume reloads the saved URL and a
 * profile id from the ACCOUNT preferences, fills the input and builds the page link. A click on
 * the top text opens that link through a browser chooser. The save button trims the input, rejects
 * empty, unchanged or non-matching text, then posts it behind a loading hud. mSteamURLHandler
 * takes the reply and, on success, writes the new value both to preferences and to oldSteamUrl,
 * which later saves compare against.
 */
package com.solvovo.mobile.jjb.ngps.ui.fragment.packfragment;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.common.view.NGHud;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TradingUrlFragment extends Fragment {

    @BindView(R.id.et_steam_url)
    public EditText mEditText;

    @BindView(R.id.tv_jump)
    public TextView mShowTopTextView;

    @BindView(R.id.tv_bottom)
    public TextView mShowBottomTextview;

    @BindView(R.id.bt_save_steamurl)
    public Button mButtonSave;

    private String oldSteamUrl;
    private String newSteamUrl;
    private String mJumpUrl;
    private String mUserUUid;
    private Unbinder unbinder;

    /**
     * The font tag colours only the trailing phrase, but the whole TextView is bound to tv_jump,
     * so tapping anywhere on it opens the link.
     */
    private final String topShowTextURL = "请将Steam官网的个人交易URL填写下方输入框，并点击保存" + "<font color='#FE754A' size='20'>" + "点击查看Steam交易URL"+"</font>";
    private final String bottomShowText = "我的背包中，可以查看您在示例网站获得的物品奖励，" + "您还可以将物品转至已绑定的" + "<font color='#FE754A' size='20'>" + "Steam" + "</font>" + "账户中";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trading_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // setFlags replaces every paint flag with the underline flag alone, so anti-aliasing has
        // to be turned back on after it.
        Paint paint =mEditText.getPaint();
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        paint.setAntiAlias(true);
        // Html.fromHtml turns the font tags into coloured spans instead of showing them as literal
        // text.
        mShowTopTextView.setText(Html.fromHtml(topShowTextURL));
        mShowBottomTextview.setText(Html.fromHtml(bottomShowText));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, not once in init, so a value saved elsewhere shows up when the
        // page returns to the foreground.
        oldSteamUrl = PreferenceHelper.readString(getActivity(), SystemConfig.ACCOUNT, "steam_url", "");
        // steam_uuid 与 steam_url 一样由背包列表的回复写入，晚于本页创建，所以也在这里读。
        mUserUUid = PreferenceHelper.readString(getActivity(), SystemConfig.ACCOUNT, "steam_uuid", "");
        // With an empty id this still builds a link, but the tv_jump branch ignores clicks until
        // an id exists.
        mJumpUrl = "http://steamcommunity.com/profiles/" + mUserUUid + "/tradeoffers/privacy";
        if (!TextUtils.isEmpty(oldSteamUrl)) {
            mEditText.setText(oldSteamUrl);
            // Puts the cursor after the loaded text so typing continues at the end.
            mEditText.setSelection(oldSteamUrl.length());
        }
    }

    @OnClick({R.id.tv_jump, R.id.bt_save_steamurl})
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_jump:
                if (!TextUtils.isEmpty(mUserUUid)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(mJumpUrl);
                    intent.setData(content_url);
                    // Checking for a handler first lets the fragment show a toast when no app can
                    // open the link, instead of startActivity throwing.
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        startActivity(Intent.createChooser(intent, "请选择浏览器"));
                    } else {
                        ViewInject.toast(getActivity(), "手机无浏览器，无法打开网页");
                    }
                }
                break;
            case R.id.bt_save_steamurl:
                Utils.closeKeyboard(getActivity());
                Editable editable = mEditText.getText();
                // Kept in a field because the success handler saves this exact value once the
                // reply arrives.
                edtitStr = editable.toString().trim();
                if (TextUtils.isEmpty(edtitStr)) {
                    ViewInject.toast(getActivity(), "输入的交易URL为空");
                } else if (oldSteamUrl.equals(edtitStr)) {
                    ViewInject.toast(getActivity(), "交易的URL未发生改变，不需要保存");
                } else {
                    Pattern pattern = Pattern.compile(reg);
                    Matcher matchResult = pattern.matcher(edtitStr);
                    // matches() needs the whole trimmed text to fit reg, so any whitespace after
                    // :// makes it fail.
                    if (matchResult.matches()) {
                        setSteamUrl(edtitStr);
                    } else {
                        ViewInject.toast(getActivity(), "输入的交易Url格式不正确");
                    }
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings, setting the view fields to null and removing the
        // click listeners.
        unbinder.unbind();
    }

    private String reg = "[a-zA-z]+://[^\\s]*";
    private String edtitStr = "";


    /**
     * 设置Steam交易Url
     *
     * @param steamurl
     */
    private void setSteamUrl(String steamurl) {
        // Shown here and dismissed in both handler branches, so each finished request closes it.
        NGHud.showLoadingMessage(getActivity(), ApplicationHelper.getInstance().getResources().getString(R.string.load_txt), true);
        String url = SystemConfig.getApiUrl(ApiUrl.SAVE_TRADEURL);
        StringParams params = new StringParams();

        params.put("url", steamurl);
        // The reply comes back as a Message to mSteamURLHandler, not as a return value.
        AnalyzeUtils.postNoData(getActivity(), url, params, mSteamURLHandler, true);
    }

    public String string2Unicode(String string) {
        String s = "";
        try {
            // Percent-encodes the text as UTF-8, for example a space becomes "+"; if the charset
            // is refused, the empty string from the start is returned.
            s = URLEncoder.encode(string, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return s;
    }


    /**
     * 绑定回调
     */
    private Handler mSteamURLHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 0 carries a message string in obj to show; what 1 means the server accepted the
            // URL.
            switch (msg.what) {
                case 0:
                    ViewInject.toast(getActivity(), (String) msg.obj);
                    NGHud.dismiss();
                    break;
                case 1:
                    ViewInject.toast(getActivity(), "设置成功");
                    PreferenceHelper.write(getActivity(), SystemConfig.ACCOUNT, "steam_url", edtitStr);
                    // Updating the in-memory copy too means saving the same text again is refused
                    // without re-reading preferences.
                    oldSteamUrl = edtitStr;
                    NGHud.dismiss();
                    break;
            }

        }
    };

}
