/*
 * Runs the main screen: a five-page ViewPager that cannot be swiped and is driven by a tab bar,
 * plus background work started at launch. init binds the views, adds the tabs and fragments in the
 * same order, then initData sends requests for the latest app version, the unread-message count
 * and the bank list; each reply reaches a main-thread Handler that updates the message badge, the
 * shared bank list in ApplicationHelper, or starts the update flow. The update flow runs version
 * compare, an optional mobile-data prompt, the storage permission, a DownloadManager enqueue, the
 * completion broadcast, a signature check and finally the installer; the "download"/"isDownload"
 * preference carries a finished download across launches. EventBus events, registered in onStart
 * and unregistered in onDestroy, switch pages, refresh balances and bet limits, and bring this
 * activity back with an exit flag.
 */
package com.solvovo.mobile.jjb;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.solvovo.mobile.jjb.common.model.Version;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.DeleteFileUtil;
import com.solvovo.mobile.jjb.common.utils.FastJsonUtils;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.common.view.NGHud;
import com.solvovo.mobile.jjb.eventbus.AppMessageNotice;
import com.solvovo.mobile.jjb.eventbus.BetCheckEvent;
import com.solvovo.mobile.jjb.eventbus.ChangeIndex;
import com.solvovo.mobile.jjb.eventbus.ChangeViewpagerIndex;
import com.solvovo.mobile.jjb.eventbus.FinishEvent;
import com.solvovo.mobile.jjb.eventbus.GetAccountEGVb;
import com.solvovo.mobile.jjb.eventbus.LoadPersonData;
import com.solvovo.mobile.jjb.eventbus.LoginoutOrin;
import com.solvovo.mobile.jjb.mian.DiscoveryFragment;
import com.solvovo.mobile.jjb.mian.HomeMainFragment;
import com.solvovo.mobile.jjb.mian.MessageFragment;
import com.solvovo.mobile.jjb.nges.model.AccountMoney;
import com.solvovo.mobile.jjb.nges.model.BetCheckNew;
import com.solvovo.mobile.jjb.nges.model.handicap.MoneyRange;
import com.solvovo.mobile.jjb.ngps.model.Banks;
import com.solvovo.mobile.jjb.ngps.model.BetCart;
import com.solvovo.mobile.jjb.ngps.model.User;
import com.solvovo.mobile.jjb.ngps.model.Wallet;
import com.solvovo.mobile.jjb.ngps.ui.account.AccountFragment;
import com.solvovo.mobile.jjb.ngps.ui.account.LoginActivity;
import com.solvovo.mobile.jjb.ngps.ui.fragment.PersonFragment;
import com.solvovo.mobile.jjb.ngps.widget.AlertDialog;
import com.solvovo.mobile.yplaf.FileUtils;
import com.solvovo.mobile.yplaf.SystemTool;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.HttpConfig;
import com.solvovo.mobile.yplaf.http.NGHttp;
import com.solvovo.mobile.yplaf.http.StringCallback;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.widget.navigationbar.NavigateTabBar;
import com.solvovo.mobile.yplaf.ui.widget.viewpager.NoScrollViewPager;
import com.solvovo.mobile.yplaf.util.NetworkUtils;
import com.solvovo.mobile.yplaf.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe：主界面
 */
public class HomeActivity extends NiuBaseActivity {
    /**
     * Filled in by ButterKnife.bind in init; they are null until then.
     */
    @BindView(R.id.vp_main_viewpager)
    public NoScrollViewPager mNoScrollViewPager;
    @BindView(R.id.main_tabbar)
    public NavigateTabBar mNavigateTabBar;
    @BindView(R.id.tab_more_iv)
    public ImageView mTabMoreIv;
    /**
     * Tab titles read from string resources on each init; being static, they hold the values set
     * by the most recent init.
     */
    private static String TAG_PAGE_HOME;
    private static String TAG_PAGE_MESSAGE;
    private static String TAG_PAGE_PERSON;
    private static String TAG_PAGE_MORE;
    private static String TAG_PAGE_CITY;

    /**
     * Kept as fields as well as in mFragments, where they sit at positions 4 and 1.
     */
    private PersonFragment personFragment;//个人中心
    private AccountFragment accountFragment;

    private static final int REQUEST_CODE = 1001;

    private boolean isForceUpdate = true;
    /**
     * Page list served by MyPagerAdapter by index; its order has to match the order the tabs are
     * added in init, or a tab would open the wrong page.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Public and static so other code can read it; this class only ever sets it to true, in
     * onRestart.
     */
    public static boolean isRestart = false;
    /**
     * versionName is the installed version, usedVersion the server's latest ("0.0.0" when the
     * server sends none), and path the download URL of that latest build.
     */
    private String versionName;
    private String usedVersion;
    private String path;
    private String title;
    private int newIndex;

    /**
     * downloadManager is set in showDownloadDialog, so checkStatus can only work after an enqueue;
     * downloadId is the latest enqueued download and receiverRegistered stops mReceiver being
     * registered twice.
     */
    private DownloadManager downloadManager;
    private long downloadId;
    private boolean receiverRegistered;

    /**
     * Read from preferences in initData; checkStatus writes true when a download finishes, and the
     * delete paths write false.
     */
    private boolean isDownload;
    private Version version;

    /**
     * Request code that onRequestPermissionsResult matches to resume the download.
     */
    private static final int REQUEST_PERMISSIONS = 0x0044;
    private static final int REQUEST_PERMISSIONS_PHONE_UUID = 0x0045;
    /**
     * change defers a request for page 2 until onResume; changeAcount is set when checkIsLoginIn
     * opens the login screen and makes onResume return to oldIndex.
     */
    private boolean change = false;
    private boolean changeAcount = false;

    /**
     * Last selected tab other than the account tab; starts at 0, the home page.
     */
    private int oldIndex = 0;
    /**
     * Absolute path of the download target; DownOrInstall reads the archive version from it.
     */
    private String apkFileName;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_niugame_layout);
        ButterKnife.bind(this);
        // Marks the first run as done.
        PreferenceHelper.write(this, "app_info", "is_first_run", false);
        // The same Downloads-folder name is used by showDownloadDialog, installAPK and
        // DownOrInstall, so all of them point at one file.
        File apkf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "jingjibao.apk");
        apkFileName = apkf.getAbsolutePath();

        // Starts the version, message-count and bank-list requests; their replies are handled
        // later through the Handlers.
        initData();

        mNavigateTabBar.setContext(this);
        TAG_PAGE_HOME = getString(R.string.main_table_home);
        TAG_PAGE_CITY = getString(R.string.main_table_account);
        TAG_PAGE_MORE = getString(R.string.main_table_discover);
        TAG_PAGE_MESSAGE = getString(R.string.main_table_message);
        TAG_PAGE_PERSON = getString(R.string.main_table_center);

        // Restores the tab bar state before any tab is added.
        mNavigateTabBar.onRestoreInstanceState(savedInstanceState);

        // Tab indexes come from this order: 0 home, 1 account, 2 discover, 3 message, 4 person.
        // The listener cases, badge position 3 and the page-change events all rely on it. The
        // discover tab passes 1 for both icons; its picture is shown through mTabMoreIv, which the
        // listener swaps.
        mNavigateTabBar.addTab(null, new NavigateTabBar.TabParam(R.mipmap.mian_tab_niu_unselect, R.mipmap.mian_tab_niu_select, TAG_PAGE_HOME));
        mNavigateTabBar.addTab(null, new NavigateTabBar.TabParam(R.mipmap.mian_tab_account_unselect, R.mipmap.mian_tab_account_select, TAG_PAGE_CITY));
        mNavigateTabBar.addTab(null, new NavigateTabBar.TabParam(1, 1, TAG_PAGE_MORE));
        mNavigateTabBar.addTab(null, new NavigateTabBar.TabParam(R.mipmap.mian_tab_message_unselect, R.mipmap.mian_tab_message_select, TAG_PAGE_MESSAGE));
        mNavigateTabBar.addTab(null, new NavigateTabBar.TabParam(R.mipmap.mian_tab_center_unselect, R.mipmap.mian_tab_center_select, TAG_PAGE_PERSON));


        personFragment = new PersonFragment();
        accountFragment = new AccountFragment();
        // Added in the same order as the tabs so that tab index and page index line up.
        mFragments.add(new HomeMainFragment());
        mFragments.add(accountFragment);
        mFragments.add(new DiscoveryFragment());
        mFragments.add(new MessageFragment());
        mFragments.add(personFragment);

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        mNoScrollViewPager.setAdapter(adapter);

        // One visible page plus four offscreen keeps all five fragments alive, so switching tabs
        // never rebuilds one.
        mNoScrollViewPager.setOffscreenPageLimit(4);
        // Swiping is disabled; pages change only through the tab bar or the page-change events.
        mNoScrollViewPager.setNoScroll(true);
        mNavigateTabBar.setFragmentViewpager(mNoScrollViewPager);

        ApplicationHelper.setScreenAnalytics(this, "HomeActivity");

        mNavigateTabBar.setTabSelectListener(new NavigateTabBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(NavigateTabBar.ViewHolder holder) {
                // Resets the discover icon on every selection; case 2 sets it back to the selected
                // image.
                mTabMoreIv.setImageResource(R.mipmap.mian_tab_discover_unselect);
                // The tab to come back to when the login screen asked by the account tab closes.
                if (holder.tabIndex != 1) {
                    oldIndex = holder.tabIndex;
                }
                // Case 1 checks the login; when logged out, checkIsLoginIn opens the login screen
                // and onResume later returns to oldIndex. Case 4 posts LoadPersonData so the
                // person page reloads its data.
                switch (holder.tabIndex) {
                    case 1:
                        if (!checkIsLoginIn(HomeActivity.this)) {
                        }
                        break;
                    case 2:
                        holder.tabTitle.setTextColor(Color.parseColor("#FFB005"));
                        mTabMoreIv.setImageResource(R.mipmap.mian_tab_discover_select);
                        break;
                    case 4:
                        EventBus.getDefault().post(new LoadPersonData());
                        break;
                }
            }
        });

        // Clears the image cache at most once a week. A stored value of 1000 or less, such as a
        // missing key, is treated as never stamped and just gets the current time. Example: a
        // stamp from 8 days ago gives 691,200,000 ms, which is over 604,800,000 (7 days), so the
        // cache is cleared and restamped.
        long time = PreferenceHelper.readLong(this, SystemConfig.ACCOUNT, "ImageCache");
        if (time > 1000) {
            double dHours = (System.currentTimeMillis() - time);
            if (dHours > (1000 * 60 * 60 * 24 * 7)) {
                ApplicationHelper.clearImageCache();
                PreferenceHelper.write(this, SystemConfig.ACCOUNT, "ImageCache", System.currentTimeMillis());
            }
        } else {
            PreferenceHelper.write(this, SystemConfig.ACCOUNT, "ImageCache", System.currentTimeMillis());
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //不在 super.onSaveInstanceState(outState);方法保存Fragment的状态
    }

    protected void initData() {
        // Both values are read before getCode so that vHandler has them when the version reply
        // arrives.
        versionName = SystemTool.getAppVersionName(this);
        isDownload = PreferenceHelper.readBoolean(this, "download", "isDownload");
        getCode();
        getAppMessageNumber();
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getData();
    }

    /**
     * Fills ApplicationHelper.banksList. What 0 is the fallback: the cached "bank" preference, or
     * the bundled bank.txt asset when that is empty. What 1 carries fresh JSON, which is cached
     * first and then parsed. Both paths parse through getBean2.
     */
    private Handler bankHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    String jsonBank = PreferenceHelper.readString(HomeActivity.this, SystemConfig.ACCOUNT, "bank");
                    if (StringUtils.isEmpty(jsonBank)) {
                        jsonBank = FileUtils.readFileFromAssets(getApplicationContext(),
                                "bank.txt");
                        ApplicationHelper.banksList = (ArrayList<Banks>) getBean2(jsonBank);
                    } else {
                        ApplicationHelper.banksList = (ArrayList<Banks>) getBean2(jsonBank);
                    }
                    break;
                }
                case 1: {
                    PreferenceHelper.write(HomeActivity.this, SystemConfig.ACCOUNT, "bank", msg.obj.toString());
                    String jsonBank = msg.obj.toString();
                    ApplicationHelper.banksList = (ArrayList<Banks>) getBean2(jsonBank);
                    break;
                }

            }
        }
    };

    /**
     * Expects an object holding a "bankInfo" array and maps it to Banks. Any parse error is
     * printed and null is returned, so banksList can end up null.
     */
    private Object getBean2(String json) throws JSONException {

        List beanList = null;
        try {
            json = JSON.parseObject(json).getJSONArray("bankInfo").toString();
            beanList = FastJsonUtils.getBeanList(json, Banks.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return beanList;
    }

    /**
     * Sends the unread-count request; the reply arrives in mssageHandler.
     */
    private void getAppMessageNumber() {
        String url = SystemConfig.getApiUrl(ApiUrl.MESSAGE_NUMBER);
        StringParams params = new StringParams();
        AnalyzeUtils.postNoData(this, url, params, mssageHandler, false);
    }

    /**
     * Posts the stored token for the bank list. Status 1 sends the "data" object as what 1; any
     * other status, or a failed request, sends what 0 so the cached or bundled list is used.
     */
    private void getData() {

        String url = SystemConfig.getApiUrl(ApiUrl.BANK_AREA_GET);
        String token = PreferenceHelper.readString(getApplicationContext(),
                SystemConfig.ACCOUNT, "token");
        final HttpConfig config = new HttpConfig();
        NGHttp np = new NGHttp(config);
        StringParams params = new StringParams();
        params.put("token", token);
        np.urlPost(url, params, new StringCallback() {
            @Override
            public void onSuccess(String o) {

                String json = o;
                JSONObject jobj = JSON.parseObject(json);
                JSONObject obj = jobj.getJSONObject("data");
                int status = jobj.getInteger("status");
                Message message = Message.obtain();
                if (status == 1) {
                    message.what = 1;
                    message.obj = obj.toString();
                    bankHandler.sendMessage(message);

                } else {
                    message.what = 0;
                    bankHandler.sendMessage(message);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                Message message = Message.obtain();
                message.what = 0;
                bankHandler.sendMessage(message);
            }
        });
    }

    /**
     * Controls the badge on tab 3, the message tab. What 0 hides it; what 1 carries the count as a
     * string, where "5" shows it and "0" hides it. An empty string leaves the badge unchanged, and
     * a non-numeric one throws NumberFormatException.
     */
    private Handler mssageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    mNavigateTabBar.dismissTabpromptPosition(3);
                    break;
                case 1:
                    String msgNumber = (String) msg.obj;
                    if (!TextUtils.isEmpty(msgNumber)) {
                        if (Integer.parseInt(msgNumber) > 0) {
                            mNavigateTabBar.showTabpromptPosition(3);
                        } else {
                            mNavigateTabBar.dismissTabpromptPosition(3);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * 判断是否登入
     */
    public boolean checkIsLoginIn(Context ctx) {
        // A user object stored in preferences means logged in. Null means logged out: changeAcount
        // is set so onResume goes back to the previous tab, and the login screen is opened.
        User user = (User) Utils.getObjectFromPreferences();
        if (user == null) {
            changeAcount = true;
            ViewInject.toast(ctx, getString(R.string.not_login_prompt));
            ctx.startActivity(new Intent(ctx, LoginActivity.class));
            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // change is handled before changeAcount; if both are set, the jump back to oldIndex runs
        // last and wins.
        if (change) {
            mNavigateTabBar.changePage(2);
        }
        change = false;
        if (changeAcount) {
            mNavigateTabBar.changePage(oldIndex);
            changeAcount = false;

        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        isRestart = true;
    }

    /**
     * Only what 1, a Version object, is acted on. Nothing happens when the installed version name
     * is empty or the server version is not newer. Otherwise a recorded earlier download goes to
     * DownOrInstall, while a fresh update asks first on mobile data and goes straight to the
     * permission step on other networks.
     */
    private Handler vHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    version = (Version) msg.obj;
                    if (!StringUtils.isEmpty(versionName)) {
                        usedVersion = StringUtils.isEmpty(version.getVersion()) ? "0.0.0" : version.getVersion();
                        path = version.getAndroid_path();
                        // Compared part by part ("1.1" is newer than "1.0.0"); only the digits a
                        // part starts with count ("3-beta" is 3).
                        if (compareVersion(versionName, usedVersion) < 0) {
                            if (isDownload) {
                                DownOrInstall(usedVersion);
                            } else {
                                if (NetworkUtils.isMobileData(HomeActivity.this)) {
                                    showNetWorkStatus(HomeActivity.this);
                                } else {
                                    initPermission();
                                }
                            }
                        }
                    }

                    break;
            }
        }
    };


    /**
     * 比较两个版本号（按点分段逐段比较每段开头的数字，缺的段或没有数字的段算 0）：a 旧于 b 时小于 0
     */
    public static int compareVersion(String a, String b) {
        String[] as = a.split("\\.");
        String[] bs = b.split("\\.");
        for (int i = 0; i < Math.max(as.length, bs.length); i++) {
            int x = i < as.length ? leadingNumber(as[i]) : 0;
            int y = i < bs.length ? leadingNumber(bs[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static int leadingNumber(String part) {
        // Drops everything from the first non-digit onward: "12rc3" becomes "12"; "rc" becomes "",
        // which gives 0.
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /**
     * Posts the stored token and saves the token returned in the reply. Status 1 with a non-empty
     * "data" sends a Version as what 1. Status 1 with empty data sends nothing, and any other
     * status is sent as its own what value, which vHandler ignores. Parse errors are printed and
     * dropped; a failed request shows a toast.
     */
    private void getCode() {
        String url = SystemConfig.getApiUrl(ApiUrl.VERSION_DOWNLOAD_POST);
        String token = PreferenceHelper.readString(HomeActivity.this,
                SystemConfig.ACCOUNT, "token");
        final HttpConfig config = new HttpConfig();
        NGHttp np = new NGHttp(config);
        StringParams params = new StringParams();
        params.put("token", token);

        np.urlPost(url, params, new StringCallback() {
            @Override
            public void onSuccess(String o) {
                NGHud.dismiss();
                try {

                    String json = o;
                    JSONObject jobj = JSON.parseObject(json);
                    JSONObject obj = jobj.getJSONObject("data");
                    int status = jobj.getInteger("status");

                    String token = jobj.getString("token");
                    SystemConfig.setToken(HomeActivity.this, token);
                    Object bean;
                    Message msg = Message.obtain();
                    if (status == 1) {

                        if (obj != null && obj.toString() != null && !StringUtils.isEmpty(obj.toString())) {
                            bean = FastJsonUtils.getSingleBean(obj.toString(), Version.class);
                            msg.obj = bean;
                            msg.what = 1;
                            vHandler.sendMessage(msg);

                        }

                    } else {
                        msg.what = status;
                        vHandler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                NGHud.dismiss();
                ViewInject.toast(HomeActivity.this, HomeActivity.this.getResources().getString(R.string.apply_failed_tips));
            }
        });
    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE but requests both storage permissions. When the
     * permission is already granted, the download starts straight away; otherwise the result comes
     * back in onRequestPermissionsResult. The rationale branch only adds a toast before the same
     * request.
     */
    private void initPermission() {
        String permissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(this, getText(R.string.permission_write_storage), Toast.LENGTH_SHORT).show();
                ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
            } else {
                ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
            }
        } else {
            showDownloadDialog(path);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSIONS: {
                // Only the result for WRITE_EXTERNAL_STORAGE, the first entry, decides. After a
                // grant the download starts whenever a connection is available. The path where
                // permission is already held starts it with no network check.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (SystemTool.checkNet(ApplicationHelper.getInstance())) {
                        showDownloadDialog(path);
                    }
                } else {
                    Toast.makeText(this, getText(R.string.permission_write_storage), Toast.LENGTH_SHORT).show();
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Enqueues the download of path right away without showing a dialog. Mobile and Wi-Fi are
     * allowed and roaming is not. The file always goes to the fixed Downloads name that installAPK
     * opens.
     */
    private void showDownloadDialog(String path) {//download
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(path);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedOverRoaming(false);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "jingjibao.apk");
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        // 下载中和下载完后都显示通知栏
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); // 设置通知显示页面
        // 设置一些基本显示信息
        request.setTitle("JJB");
        request.setDescription(getResources().getString(R.string.new_version));       //"新版本"
        request.setVisibleInDownloadsUi(true);
        // An older file of that name would make DownloadManager save under another name, while
        // installAPK opens this one, so it is removed first.
        new File(apkFileName).delete();
        downloadId = downloadManager.enqueue(request);// 开始异步下载请求

        // The receiver is registered once and hears every completed download. checkStatus
        // filters by the latest downloadId, so only that download is looked at.
        if (!receiverRegistered) {
            registerReceiver(mReceiver, new IntentFilter(
                    DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            receiverRegistered = true;
        }
    }

    /**
     * Called for each completed download system-wide; checkStatus narrows it to downloadId.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkStatus();
        }
    };

    /**
     * Reads the status of the latest download. Success records isDownload as true and hands over
     * to installAPK; failure shows a toast; paused, pending and running do nothing. If the id no
     * longer exists the cursor is empty and nothing happens.
     */
    private void checkStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        //通过下载的id查找
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor
                    .getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    //正在下载，不做任何事情
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    //完成
                    PreferenceHelper.write(this, "download", "isDownload", true);
                    installAPK();

                    break;
                case DownloadManager.STATUS_FAILED:
                    //下载失败，提示用户
                    ViewInject.toast(this, getString(R.string.load_app_fail));
                    break;
            }
        }
        cursor.close();
    }

    private void installAPK() {
        File apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "jingjibao.apk");
        if (!isSignedAsThisApp(apkFile)) {
            DeleteFileUtil.deleteFile(apkFile.getAbsolutePath());
            PreferenceHelper.write(this, "download", "isDownload", false);
            ViewInject.toast(this, getString(R.string.load_app_fail));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            Uri apkUri = FileProvider.getUriForFile(this, "com.solvovo.mobile.jjb.fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * True only when the archive parses, has this app's package name and carries a signature array
     * equal, element by element and in order, to the installed app's. A missing installed package
     * gives false.
     */
    private boolean isSignedAsThisApp(File apkFile) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && installed.signatures.length > 0
                    && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * FragmentPagerAdapter keeps the fragments it has created in the FragmentManager by position
     * and calls getItem only for positions it has not created yet.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Empty, so the default back handling does not finish the activity; leaving goes through
     * exitByDoubleClick.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Extra key for the exit flag; FinishAcTion writes the same literal "exit".
     */
    private static final String TAG_EXIT = "exit";


    /**
     * When an intent reaches this existing instance, the exit extra picks the event: true posts
     * LoginoutOrin(false), while false or a missing extra posts LoginoutOrin(true).
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            boolean isExit = intent.getBooleanExtra(TAG_EXIT, false);
            if (isExit) {
                EventBus.getDefault().post(new LoginoutOrin(false));
            } else {
                EventBus.getDefault().post(new LoginoutOrin(true));
            }
        }
    }

    /**
     * True during the 2-second window after the first back press.
     */
    private boolean isExit = false;

    /**
     * Returns false for every key without calling super; back presses only feed the double-press
     * exit.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitByDoubleClick();
        }
        return false;
    }

    /**
     * 双击退出函数
     */
    private void exitByDoubleClick() {
        if (isExit == false) {
            isExit = true;
            ViewInject.toast(this, getString(R.string.exit_app));
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering a receiver that was never registered throws IllegalArgumentException,
        // hence the flag check.
        if (receiverRegistered) {
            unregisterReceiver(mReceiver);
        }
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
        ApplicationHelper.getInstance().exit();
    }


    /**
     * Index 2 is not switched at once; it is stored in change and applied in onResume. Every other
     * index switches immediately.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePageIndex(ChangeViewpagerIndex changeViewpagerIndex) {
        int index = changeViewpagerIndex.getPageIndex();
        if (index != 2) {
            mNavigateTabBar.changePage(index);
        } else {
            change = true;
        }
    }

    /**
     * Switches to any index straight away, with none of the deferral changePageIndex does for page
     * 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PageIndex(ChangeIndex Index) {
        int index = Index.getPageIndex();
        mNavigateTabBar.changePage(index);


    }


    /**
     * On logout the message badge is hidden without a request; otherwise the count is fetched
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAppMessage(AppMessageNotice msg) {
        if (msg.isExitLogin()) {
            mNavigateTabBar.dismissTabpromptPosition(3);
        } else {
            getAppMessageNumber();
        }
    }

    /**
     * CLEAR_TOP with the exit extra brings this activity to the front and clears the activities
     * above it; onNewIntent then sees exit set to true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FinishAcTion(FinishEvent event) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("exit", true);
        startActivity(intent);

    }

    /**
     * Two independent requests; each reply writes its own ApplicationHelper field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetAccountEGVb(GetAccountEGVb accountEGVb) {
        getEGAmount();
        getVbAmount();
    }

    private void getAccountAmount() {
        String url = SystemConfig.getApiUrl(ApiUrl.PERSON_DEPOSIT_BALANCE_TEST);
        AnalyzeUtils.postBean(this, url, new StringParams(), esportHandler, Wallet.class, false);
    }

    /**
     * Stores the wallet's virtual balance in allVb as an int; a decimal or non-numeric string
     * throws NumberFormatException.
     */
    private Handler esportHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Wallet wallet = (Wallet) msg.obj;
                    if (wallet != null && !TextUtils.isEmpty(wallet.getVirtual_balance())) {
                        ApplicationHelper.allVb = Integer.parseInt(wallet.getVirtual_balance());
                    }

                    break;
            }
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doChckPlay(BetCheckEvent event) {
        chckPlay();
    }

    /**
     * Joins the handicap ids of every cart entry with commas, in the map's iteration order. For
     * example, ids 11, 12 and 13 give "11,12,13". The first id has no leading comma, and an empty
     * cart sends no request.
     */
    private void chckPlay() {
        String url = SystemConfig.getApiUrl(ApiUrl.GAME_CHECK_PLAY);
        StringParams params = new StringParams();
        StringBuilder id = new StringBuilder();
        boolean flag = true;
        for (Map.Entry<String, BetCart> entry : ApplicationHelper.orderMap.entrySet()) {
            BetCart betCart = entry.getValue();
            if (flag) {
                id.append(betCart.getHandicapId());
                flag = false;
                continue;
            }
            id.append(",");
            id.append(betCart.getHandicapId());
        }
        if (!TextUtils.isEmpty(id.toString())) {
            params.put("point_ids", id.toString());
            AnalyzeUtils.postGetListData(this, url, params, playGHandler, BetCheckNew.class, false);
        }
    }

    /**
     * For each cart entry, copies the money and virtual limits from every returned check whose
     * point id equals the entry's handicap id. Entries with no match keep their old limits. A
     * check with a null point id throws NullPointerException.
     */
    private Handler playGHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    List<BetCheckNew> list = (List<BetCheckNew>) msg.obj;
                    if (list != null) {
                        for (Map.Entry<String, BetCart> entry : ApplicationHelper.orderMap.entrySet()) {
                            BetCart bet = entry.getValue();
                            for (BetCheckNew check : list) {
                                if (check.getPoint_id().equals(bet.getHandicapId())) {
                                    MoneyRange range = bet.getMoneyRange();
                                    range.setMoney_max(check.getMoney_max());
                                    range.setMoney_min(check.getMoney_min());
                                    range.setVirtual_max(check.getVirtual_max());
                                    range.setVirtual_min(check.getVirtual_min());

                                }
                            }
                        }

                    }

                    break;
            }
        }
    };
    /**
     * Same parsing as esportHandler, reading AccountMoney; the int conversion throws on a decimal
     * or non-numeric balance.
     */
    private Handler vBHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    AccountMoney bean = (AccountMoney) msg.obj;
                    if (bean != null && !TextUtils.isEmpty(bean.getVirtual_balance())) {
                        ApplicationHelper.allVb = Integer.parseInt(bean.getVirtual_balance());
                    }
            }
        }
    };

    private void getVbAmount() {
        String url = SystemConfig.getApiUrl(ApiUrl.GET_VB);
        StringParams params = new StringParams();
        AnalyzeUtils.postBean(this, url, params, vBHandler, AccountMoney.class, false);
    }

    /**
     * Parses the returned string as a double into allRmb; an empty reply leaves the old value.
     */
    private Handler eGHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String egStr = (String) msg.obj;
                    if (!TextUtils.isEmpty(egStr)) {
                        ApplicationHelper.allRmb = Double.parseDouble(egStr);
                    }
            }
        }
    };


    /**
     * Requests the balance for gameCode "EG"; the reply arrives in eGHandler.
     */
    private void getEGAmount() {
        String url = SystemConfig.getApiUrl(ApiUrl.GET_ALL_MONEY);
        StringParams params = new StringParams();
        params.put("gameCode", "EG");
        AnalyzeUtils.postNoData(this, url, params, eGHandler, false);
    }


    @Override
    public void onStart() {
        super.onStart();

        // onStart runs on every return to the foreground, but unregistering happens only in
        // onDestroy; EventBus throws if the same subscriber registers twice, so the check is
        // required.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Decides between reinstalling and downloading again. With no file, the flag is cleared and
     * the download flow restarts. A file with the flag false is deleted first. With the flag true,
     * the archive's version name is compared with sVersionName: equal installs, different deletes
     * and restarts. An unreadable archive leads to nothing. Exceptions are printed and dropped.
     */
    private void DownOrInstall(String sVersionName) {
        File apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "jingjibao.apk");
        try {
            if (apkFile.exists()) {
                if (!isDownload) {
                    if (apkFile.exists()) {
                        apkFile.delete();
                    }
                    PreferenceHelper.write(this, "download", "isDownload", false);
                    if (NetworkUtils.isMobileData(this)) {
                        showNetWorkStatus(this);
                    } else {
                        initPermission();
                    }
                } else {
                    PackageManager pm = getPackageManager();
                    // Reads the same file as apkFile through the path stored in init.
                    PackageInfo info = pm.getPackageArchiveInfo("" + apkFileName, PackageManager.GET_ACTIVITIES);
                    if (info != null) {
                        String version = info.versionName;
                        if (sVersionName.equals(version)) {
                            installAPK();
                        } else {
                            DeleteFileUtil.deleteFile(apkFile.getAbsolutePath());
                            PreferenceHelper.write(this, "download", "isDownload", false);
                            if (NetworkUtils.isMobileData(this)) {
                                showNetWorkStatus(this);
                            } else {
                                initPermission();
                            }

                        }
                    }
                }
            } else {
                PreferenceHelper.write(this, "download", "isDownload", false);
                if (NetworkUtils.isMobileData(this)) {
                    showNetWorkStatus(this);
                } else {
                    initPermission();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shown before downloading on mobile data. Confirm continues to the permission step; cancel
     * does nothing, so the prompt returns on the next version check.
     */
    private void showNetWorkStatus(Context ctx) {
        AlertDialog dialog = new AlertDialog(ctx);
        dialog.builder()
                .setTitle(getString(R.string.version_update_title))//版本更新
                .setMsg(getString(R.string.version_update_content))//"发现新版本是否要更新"
                .setPositiveButton(getResources().getString(R.string.ensure), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initPermission();
                    }
                }).setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }
}
