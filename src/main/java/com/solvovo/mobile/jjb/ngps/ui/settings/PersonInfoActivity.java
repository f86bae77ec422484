/*
 * Shows the signed-in user's profile and routes taps to the screens that edit it. getUserInfo
 * posts the stored token and the reply lands on handler. On success, handler fills the ID,
 * registration time and avatar, and decides per field whether it shows a value, a set/unset label
 * or an arrow, and whether a tap may open an editor. On failure, every state label is cleared and
 * made tappable. initWidget sends the first request, and onRestart sends it again so that changes
 * made on the editor screens show up on return. The token and the arrow drawable come from
 * initData; both must be ready before either request or reply handling runs.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvovo.mobile.jjb.LanguageSwitchManager;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.ngps.model.User;
import com.solvovo.mobile.jjb.ngps.utils.FastBlurUtil;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.ui.BindView;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.activity.BaseActivity;
import com.solvovo.mobile.yplaf.util.StringUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * 个人资料 Activity
 */
public class PersonInfoActivity extends BaseActivity {
    private String token;
    private User user;
    private Drawable drawable;
    @BindView(id = R.id.titlebar_profile)
    private TitleBar titleBar;
    @BindView(id = R.id.btn_left, click = true)
    private ImageView btnLeft;
    @BindView(id = R.id.iv_info_top)
    private ImageView ivTop;
    @BindView(id = R.id.ll_info_top)
    private LinearLayout llTop;
    @BindView(id = R.id.iv_personinfo_avatar, click = true)
    private ImageView ivAvatar;
    @BindView(id = R.id.tv_personinfo_id)
    private TextView tvId;
    @BindView(id = R.id.tv_personinfo_time)
    private TextView tvTime;
    @BindView(id = R.id.tv_info_nickname, click = true)
    private TextView tvNickname;
    @BindView(id = R.id.tv_info_account, click = true)
    private TextView tvAccount;
    @BindView(id = R.id.tv_info_nickname_state, click = true)
    private TextView tvNicknameState;
    @BindView(id = R.id.tv_info_account_state, click = true)
    private TextView tvAccountState;
    @BindView(id = R.id.tv_info_sign, click = true)
    private TextView tvSign;
    @BindView(id = R.id.tv_info_name)
    private TextView tvName;
    @BindView(id = R.id.tv_info_area)
    private TextView tvArea;
    @BindView(id = R.id.tv_info_sex)
    private TextView tvSex;
    @BindView(id = R.id.tv_birthday, click = true)
    private TextView tvBirthday;
    @BindView(id = R.id.tv_birthday_state, click = true)
    private TextView tvBirthdayState;
    @BindView(id = R.id.tv_info_name_state, click = true)
    private TextView tvNameState;
    @BindView(id = R.id.tv_info_area_state, click = true)
    private TextView tvAreaState;
    @BindView(id = R.id.tv_info_sex_state, click = true)
    private TextView tvSexState;
    @BindView(id = R.id.tv_info_sign_state, click = true)
    private TextView tvSignState;
    /**
     * Avatar URL from the last reply, or "" when none or when it is the server's default image.
     */
    private String img_path;
    /**
     * Already carries the "ID: " prefix, or is "" if the reply has no user name.
     */
    private String userId;
    private String time = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void setRootView() {
        LanguageSwitchManager.instanceManager(this).initDefaultLanguage();
        setContentView(R.layout.activity_person_profile);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        titleBar.setTextColor(R.id.tv_title, getResources().getColor(R.color.textcolor_white));
        titleBar.setTitleText(getResources().getString(R.string.person_info));
        titleBar.showButton(R.id.btn_left);
        tvNickname.setText(getResources().getString(R.string.person_info_nickname));
        tvAccount.setText(getResources().getString(R.string.person_info_account));
        tvBirthday.setText(getResources().getString(R.string.setting_birthday_txt));
        tvSign.setText(getResources().getString(R.string.person_info_sign));
        tvName.setText(getResources().getString(R.string.person_info_name));
        tvArea.setText(getResources().getString(R.string.person_info_area));
        tvSex.setText(getResources().getString(R.string.person_info_sex));

        // These labels stay untappable until a reply arrives. Name, area and sex are re-enabled
        // only by the failure branch; on success they stay untappable.
        tvNicknameState.setClickable(false);
        tvAccountState.setClickable(false);
        tvSignState.setClickable(false);
        tvNameState.setClickable(false);
        tvAreaState.setClickable(false);
        tvSexState.setClickable(false);
        // This sends the first load. token must already have been read by initData, or an empty or
        // null token is posted.
        getUserInfo();
    }

    @Override
    protected void initData() {
        super.initData();
        token = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token");
        // setCompoundDrawables draws a drawable only within its own bounds. Without setBounds the
        // arrow would have zero size and not appear.
        drawable = getResources().getDrawable(R.mipmap.right_arrow);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Failure branch. It drops all shown values and makes every state label
                    // tappable, including birthday, so the user can still open the editors.
                    String errorMsg = (String) msg.obj;
                    ViewInject.toast(errorMsg);
                    tvNicknameState.setText("");
                    tvSignState.setText("");
                    tvNameState.setText("");
                    tvAccountState.setText("");
                    tvBirthdayState.setText("");
                    tvAreaState.setText("");
                    tvSexState.setText("");
                    tvBirthdayState.setClickable(true);
                    tvNicknameState.setClickable(true);
                    tvSignState.setClickable(true);
                    tvNameState.setClickable(true);
                    tvAreaState.setClickable(true);
                    tvSexState.setClickable(true);
                    break;
                case 1:
                    user = (User) msg.obj;
                    // A null or empty head image becomes "" rather than null, so the endsWith
                    // check below cannot throw.
                    img_path = StringUtils.isEmpty(user.getHeadimage()) ? "" : user.getHeadimage();
                    userId = StringUtils.isEmpty(user.getUserName()) ? "" : "ID: " + user.getUserName();
                    time = user.getRegistertime();
                    tvId.setText(userId);
                    tvTime.setText(time);
                    // The avatar is loaded before img_path is cleared below. The default image is
                    // still displayed; only the stored path is blanked.
                    ImageLoader.getInstance().displayImage(img_path, ivAvatar, ApplicationHelper.getInstance().loadOptions);
                    if (img_path.endsWith("default_headimg.png")){//默认图片不覆盖value属性
                        img_path = "";
                    }
                    if (!StringUtils.isEmpty(user.getNickName())) {//判断昵称是否为空
                        tvNicknameState.setText(user.getNickName());
                    } else {
                        tvNicknameState.setText(getResources().getString(R.string.nickname_tip));
                    }
                    if (!StringUtils.isEmpty(user.getSpecific_sign())) {//判断签名是否为空
                        tvSignState.setText(getResources().getString(R.string.setted));
                    } else {
                        tvSignState.setText(getResources().getString(R.string.unset));
                    }
                    // An unchangeflag of 0 hides the account row entirely. Any other value shows
                    // it with a can-modify label, a tap handler and the arrow.
                    if (user.getUnchangeflag() == 0) {//判断字段是否为0
                        tvAccount.setVisibility(View.GONE);
                        tvAccountState.setVisibility(View.GONE);
                    } else {
                        tvAccount.setVisibility(View.VISIBLE);
                        tvAccountState.setVisibility(View.VISIBLE);
                        tvAccountState.setText(getResources().getString(R.string.can_modify_txt));
                        tvAccountState.setClickable(true);
                        tvAccountState.setCompoundDrawables(null, null, drawable, null);
                    }
                    // A birthday that is already set is shown read-only without the arrow. An
                    // empty one leaves the row tappable with the arrow, which opens
                    // SettingBirthdayActivity.
                    if (!StringUtils.isEmpty(user.getBirth())) {
                        tvBirthdayState.setClickable(false);
                        tvBirthdayState.setText(user.getBirth());
                        tvBirthdayState.setCompoundDrawables(null, null, null, null);
                    } else {
                        tvBirthdayState.setClickable(true);
                        tvBirthdayState.setCompoundDrawables(null, null, drawable, null);
                    }

                    // Nickname and signature always become editable after a successful load,
                    // whatever their values.
                    tvNicknameState.setClickable(true);
                    tvSignState.setClickable(true);
                    break;
            }
        }
    };

    //获取当前登录用户的信息
    private void getUserInfo() {
        String url = SystemConfig.getApiUrl(ApiUrl.PERSON_ACCOUNT_INFO_TEST);
        // Only the token is posted, with no other parameters. The result or error arrives on
        // handler.
        AnalyzeUtils.postSingleBean(aty, url, token, handler, User.class, false);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // One Intent is built per click but used only by the account and nickname cases; the
        // others go through showActivity.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.iv_personinfo_avatar:
                showActivity(aty, SettingAvatarActivity.class);
                break;
            case R.id.tv_birthday_state:
                showActivity(aty, SettingBirthdayActivity.class);
                break;
            case R.id.tv_info_account_state:
                // Both the account and the nickname rows open SettingNicknameActivity. They differ
                // only by the "type" extra (5 for account, 0 for nickname) and the title string
                // passed with it.
                intent.putExtra("type", 5);
                intent.putExtra("title", getResources().getString(R.string.update_name_txt));
                intent.setClass(aty, SettingNicknameActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_info_nickname_state:
                intent.putExtra("type", 0);
                intent.putExtra("title", getResources().getString(R.string.update_nickname_txt));
                intent.setClass(aty, SettingNicknameActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_info_sign_state:
                showActivity(aty, EditSignActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-fetches when the activity comes back to the front, so edits saved on the editor
        // screens reach the labels.
        getUserInfo();
    }

    private void imageToBlur(int fuzzy_degree, String img_path, final ImageView blur_image, int defimage) {

        // The degree goes to a String and is parsed back on the worker thread. Since it starts as
        // an int, the empty-string case never happens and scaleRatio is always fuzzy_degree.
        final String pattern = fuzzy_degree + "";
        final String url = img_path;
        new Thread(new Runnable() {
            @Override
            public void run() {
                int scaleRatio;
                if (TextUtils.isEmpty(pattern)) {
                    scaleRatio = 0;
                } else {
                    scaleRatio = Integer.parseInt(pattern);
                }
                // Fetching and blurring the bitmap happens off the main thread, because it reads
                // from a URL.
                final Bitmap blurBitmap2 = FastBlurUtil.GetUrlBitmap(url, scaleRatio);
                // View updates must run on the UI thread, so the result is posted back. A null
                // bitmap (failed fetch or blur) falls back to ic_default_bg.
                ApplicationHelper.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        blur_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        if (blurBitmap2 == null) {
                            blur_image.setImageResource(R.mipmap.ic_default_bg);
                        } else {
                            blur_image.setImageBitmap(blurBitmap2);
                        }

                    }
                });
            }
        }).start();
    }
}
