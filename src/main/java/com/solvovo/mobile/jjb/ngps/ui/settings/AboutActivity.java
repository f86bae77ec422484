/*
 * Runs the About screen: a version label, five links that open web pages, and a check for a newer
 * app version. A tapped link stores its label in title and asks AnalyzeUtils for a URL, which
 * comes back through urlHandler and opens ServiceWebActivity. The update check posts the saved
 * token to the version endpoint and hands the parsed Version to vHandler, which compares it with
 * the installed version name. Accepting an update goes through a storage permission step to a
 * DownloadManager request; the completion broadcast calls checkStatus, which installs the file
 * only if its package name and signatures match this app. The fields title, path, downloadId and
 * downloadManager carry values between these asynchronous steps.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.LanguageSwitchManager;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.model.Version;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.FastJsonUtils;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.common.view.NGHud;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.ngps.ui.account.ServiceWebActivity;
import com.solvovo.mobile.jjb.ngps.widget.AlertDialog;
import com.solvovo.mobile.yplaf.SystemTool;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.HttpConfig;
import com.solvovo.mobile.yplaf.http.NGHttp;
import com.solvovo.mobile.yplaf.http.StringCallback;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.BindView;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.activity.BaseActivity;
import com.solvovo.mobile.yplaf.util.StringUtils;

import java.io.File;
import java.util.Arrays;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * 关于界面
 */
public class AboutActivity extends BaseActivity {
    /**
     * Fields marked click = true have exactly the ids that widgetClick switches on.
     */
    @BindView(click = true, id = R.id.btn_left)
    private Button btnLeft;
    @BindView(id = R.id.titlebar_about)
    private TitleBar titleBar;
    @BindView(id = R.id.tv_title)
    private TextView tvTitle;
    @BindView(id = R.id.tv_version)
    private TextView tvVersion;
    @BindView(click = true, id = R.id.tv_about_txt)
    private TextView tvAbout;
    @BindView(click = true, id = R.id.tv_service_item)
    private TextView tvService;
    @BindView(click = true, id = R.id.tv_private_txt)
    private TextView tvPrivate;
    @BindView(click = true, id = R.id.tv_contact_txt)
    private TextView tvContact;
    @BindView(click = true, id = R.id.tv_check_txt)
    private TextView tvCheck;
    @BindView(click = true, id = R.id.tv_update_log)
    private TextView tvLog;
    /**
     * Installed version name, read in initData; shown on the version label and used as the left
     * side of the version comparison.
     */
    private String versionName;
    /**
     * Last URL delivered to urlHandler.
     */
    private String serviceUrl;
    private boolean isForceUpdate = true;
    /**
     * Download URL taken from the server's Version in vHandler; read later by the permission
     * result and the download request.
     */
    private String path;
    /**
     * Assigned only in showDownloadDialog, before the receiver that makes checkStatus query it is
     * registered.
     */
    private DownloadManager downloadManager;
    /**
     * Id of the most recently enqueued download; checkStatus only reports on this id.
     */
    private long downloadId;
    private boolean isUpdate = false;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSIONS = 0x44;
    /**
     * Label of the last tapped link, read when urlHandler receives the URL; a second tap before
     * the reply replaces it.
     */
    private String title;
    /**
     * Makes sure the receiver is registered at most once and unregistered only if it was
     * registered.
     */
    private boolean receiverRegistered;
    /**
     * Server version string, or "0.0.0" when the server sends none.
     */
    private String usedVersion;
    private Version version;
    @Override
    public void setRootView() {
        // Language setup runs before setContentView, ahead of the label texts that initWidget
        // reads from resources.
        LanguageSwitchManager.instanceManager(this).initDefaultLanguage();
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its font handling to views
        // inflated by this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void initData() {
        super.initData();
        // initWidget appends this to the version label, so it has to be read before the widgets
        // are set up.
        versionName = SystemTool.getAppVersionName(aty);
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        titleBar.showButton(R.id.btn_left);
        titleBar.setTitleText(getResources().getString(R.string.person_about));
        // The label is the version prefix string followed directly by versionName.
        tvVersion.setText(getResources().getString(R.string.version) + versionName);
        tvAbout.setText(getResources().getString(R.string.person_about_us));
        tvService.setText(getResources().getString(R.string.person_service_txt));
        tvPrivate.setText(getResources().getString(R.string.person_private));
        tvContact.setText(getResources().getString(R.string.person_contact));
        tvCheck.setText(getResources().getString(R.string.check_update));
        tvLog.setText(getResources().getString(R.string.update_log));
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // Each link first copies its own label into title and then calls getUrl. Service, privacy,
        // contact and about use type 1 with index 1, 2, 3 and 0. The update log uses type 3 with
        // index -1.
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.tv_service_item:
                title = tvService.getText().toString();
                getUrl(1, 1);
                break;
            case R.id.tv_private_txt:
                title = tvPrivate.getText().toString();
                getUrl(1, 2);
                break;
            case R.id.tv_contact_txt:
                title = tvContact.getText().toString();
                getUrl(1, 3);
                break;
            case R.id.tv_check_txt:
                checkVersion();
                break;
            case R.id.tv_update_log:
                title = tvLog.getText().toString();
                getUrl(3, -1);
                break;
            case R.id.tv_about_txt:
                title = tvAbout.getText().toString();
                getUrl(1, 0);
                break;
            default:
                break;
        }
    }
    public void getUrl(int type ,int index){
        // Every link uses the same agreement endpoint with the token attached; only type and index
        // differ, and both are passed on to AnalyzeUtils.
        String url = SystemConfig.getSimpleUrl(SystemConfig.getApiUrl(ApiUrl.ACCOUNT_AGREEMENT_TEST), ApplicationHelper.token);
        // The result arrives asynchronously on urlHandler: what 1 carries the URL and what 0
        // carries a message.
        AnalyzeUtils.getUrl(aty,url,urlHandler,type,index);
    }

    private void checkVersion(){
        getCode();
    }


    private void showTips() {
        // Skipped while the activity is finishing, so no dialog is shown on a window that is going
        // away.
        if (!AboutActivity.this.isFinishing()) {
            final AlertDialog dialog = new AlertDialog(this);
            dialog.builder().setTitle(getResources().getString(R.string.prompt_txt))
                    .setMsg(getResources().getString(R.string.version_tip_txt))
                    .setPositiveButton(getResources().getString(R.string.ensure), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .show();
        }
    }

    /**
     * Posts the stored token with client "1" and shows a loading HUD, which both callbacks dismiss
     * first.
     */
    private void getCode(){
        String url = SystemConfig.getApiUrl(ApiUrl.VERSION_DOWNLOAD_POST);
        final String token = PreferenceHelper.readString(aty,SystemConfig.ACCOUNT,"token");
        HttpConfig config = new HttpConfig();
        NGHttp np = new NGHttp(config);
        StringParams params = new StringParams();
        params.put("token",token);
        params.put("client","1");
        NGHud.showLoadingMessage(aty,getResources().getString(R.string.txt_check),true);
        np.urlPost(url, params, new StringCallback() {
            @Override
            public void onSuccess(String json) {
                NGHud.dismiss();
                try {
                    JSONObject jobj = JSON.parseObject(json);
                    JSONObject obj = jobj.getJSONObject("data");
                    int status = jobj.getInteger("status");
                    // The token in the reply replaces the stored one before the status is checked.
                    String token = jobj.getString("token");
                    SystemConfig.setToken(aty,token);
                    Message msg = Message.obtain();
                    // Status 1 with a non-empty data object sends a Version with what 1. Status 1
                    // with empty or missing data sends nothing, so the user only sees the HUD
                    // close. Any other status is forwarded as what with no obj.
                    if (status==1){
                        if (obj!=null&&obj.toString()!=null&&!StringUtils.isEmpty(obj.toString())){
                            Object bean = FastJsonUtils.getSingleBean(obj.toString(), Version.class);
                            msg.obj=bean;
                            msg.what=1;
                            vHandler.sendMessage(msg);
                        }
                    } else {
                        msg.what=status;
                        vHandler.sendMessage(msg);
                    }
                }catch (Exception e){
                    // A malformed reply is only printed; the HUD is already gone and no message is
                    // sent.
                    e.printStackTrace();
                }}
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                NGHud.dismiss();
                ViewInject.toast(aty,strMsg);
            }
        });
    }
    /**
     * Built during field initialization on the main thread, so handleMessage runs on the UI thread
     * and may start activities.
     */
    private Handler urlHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    serviceUrl = (String) msg.obj;
                    Intent intent = new Intent(aty, ServiceWebActivity.class);
                    // ServiceWebActivity gets the URL and the link label stored in title when the
                    // tap happened.
                    intent.putExtra("url", serviceUrl);
                    System.out.print("========"+serviceUrl+"=========");
                    intent.putExtra("title",title);
                    startActivity(intent);
                    break;
                case 0:
                    ViewInject.toast(aty,(String) msg.obj);
                    break;

            }}
    };
    /**
     * Receives the version check result from getCode on the UI thread and chooses between the
     * update dialog and the up-to-date tip.
     */
    private Handler vHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    version = (Version) msg.obj;
                    // If the installed version name is empty, nothing is compared and no dialog
                    // appears.
                    if (!StringUtils.isEmpty(versionName)) {
                        // A missing server version is read as "0.0.0", which is never newer and so
                        // never brings up the update dialog.
                        usedVersion = StringUtils.isEmpty(version.getVersion()) ? "0.0.0" : version.getVersion();
                        // Stored in the field because the permission callback later needs it and
                        // gets no parameters from here.
                        path = version.getAndroid_path();
                        // Versions are compared part by part, as Home compares them: "1.1" is
                        // newer than "1.0.9", and "1.0.10" newer than "1.0.9".
                        if (HomeActivity.compareVersion(versionName, usedVersion) < 0) {
                            showNoticeDialog(path);
                        } else {
                            showTips();
                        }
                    }
                    break;
                case 0:
                    ViewInject.toast(aty,(String) msg.obj);
                    break;

            }}
    };

    /**
     * Fires for each download completion broadcast; checkStatus narrows the check to downloadId.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            checkStatus();
        }
    };

    /**
     * Looks up the latest download by id. Success installs the file and failure shows a toast.
     * Pending, running and paused states, and an empty cursor, do nothing. The cursor is closed in
     * every case.
     */
    private void checkStatus() {

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_SUCCESSFUL:
                    //完成
                    installAPK();

                    break;
                case DownloadManager.STATUS_FAILED:
                    ViewInject.toast(aty,getResources().getString(R.string.download_fail_txt));
                    break;
            }
        }
        c.close();
    }


    private void installAPK() {
           // Same fixed public Downloads path that showDownloadDialog writes to.
           File apkfile=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "jingjibao.apk");
        // The file is opened in the installer only after it passes the package name and signature
        // check.
        if (!isSignedLikeInstalledApp(apkfile)) {
            ViewInject.toast(aty,getResources().getString(R.string.download_fail_txt));
            return;
        }
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
          //Android 安装添加 app tag 为 provider 声明的内容提供者路径中的 name
            Uri contentUri = FileProvider.getUriForFile(aty, "com.solvovo.mobile.jjb.fileprovider", apkfile);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");

      } else {// 7.0以下
          installIntent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");

      }
        startActivity(installIntent);
    }

    /**
     * Returns false when the archive can't be parsed, has no signatures, or names another package.
     * Otherwise it compares the signature arrays element by element, in order. For example, an APK
     * signed with one key matches an installed app signed with the same single key, but a
     * different key or a different number of signatures gives false.
     */
    private boolean isSignedLikeInstalledApp(File apkfile) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkfile.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }




    /**
     * "Not now" only closes the dialog; "update" starts the permission step, which reads the path
     * field rather than this parameter.
     */
    private void showNoticeDialog(final String path) {
        final AlertDialog dialog = new AlertDialog(aty);
        if (!AboutActivity.this.isFinishing()) {
            dialog.builder().setMsg(getResources().getString(R.string.find_new_tip_txt))
                    .setNegativeButton(getResources().getString(R.string.not_updated_txt), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .setPositiveButton(getResources().getString(R.string.updated_txt), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initPermission();
                        }
                    })
                    .show();
        }
    }

    /**
     * Warning shown when the connection is not Wi-Fi; continuing starts the download.
     */
    private void showDownload(final String path) {
        final AlertDialog dialog = new AlertDialog(aty);
        if (!AboutActivity.this.isFinishing()) {
            dialog.builder().setMsg(getResources().getString(R.string.in_mobile_network_txt))
                    .setNegativeButton(getResources().getString(R.string.not_updated_txt), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .setPositiveButton(getResources().getString(R.string.still_continue_txt), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDownloadDialog(path);
                        }
                    }).show();
        }
    }
    /**
     * Asks for both storage permissions but checks only write. When a rationale is due, a toast
     * explains first. If write is already granted, the download starts at once, without the
     * network check in onRequestPermissionsResult.
     */
    private void initPermission() {
        String permissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(this, getResources().getString(R.string.not_permissions_txt), Toast.LENGTH_SHORT).show();
                ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
            } else {
                ActivityCompat.requestPermissions(AboutActivity.this, permissions, REQUEST_PERMISSIONS);
            }
        } else {
            showDownloadDialog(path);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSIONS: {
                // Only the first result is checked, which is the write permission because it comes
                // first in the request array.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Connected but not on Wi-Fi shows the mobile data warning, connected on Wi-Fi
                    // downloads directly, and no connection shows a toast.
                    if (SystemTool.checkNet(ApplicationHelper.getInstance()) && !Utils.isWifi(aty)) {
                        showDownload(path);
                    } else if (SystemTool.checkNet(ApplicationHelper.getInstance()) && Utils.isWifi(aty)) {
                        showDownloadDialog(path);
                    } else {
                        ViewInject.toast(aty, getResources().getString(R.string.check_network_txt));
                    }
                } else {
                    Toast.makeText(this, getResources().getString(R.string.permissions_tip_txt), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    /**
     * Queues the download of path into public Downloads under a fixed name, over mobile or Wi-Fi
     * but not while roaming. A notification stays visible until the download completes.
     */
    private void showDownloadDialog(String path) {
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // Uri.parse accepts any string, so a bad path only fails when the Request is built or
        // enqueued.
        Uri download = Uri.parse(path);
        DownloadManager.Request request = new DownloadManager.Request(download);
        request.setAllowedOverRoaming(false);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,"jingjibao.apk");
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE|DownloadManager.Request.NETWORK_WIFI);
        // sets the mime type to one that is handled by the installer
        request.setMimeType("application/vnd.android.package-archive");

        // sets visiblity to be visible and completely notification
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // sets description and title for notification. Both are optional. Title
        // default as application label, description default as empty string.
        request.setTitle("jingjibao");
        request.setDescription(getResources().getString(R.string.downloading_txt));
        request.setVisibleInDownloadsUi(true);
        // An older file of that name would make DownloadManager save under another name, while
        // installAPK opens this one, so it is removed first.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "jingjibao.apk").delete();
        // the request must be fully configured before it is enqueued
        downloadId = downloadManager.enqueue(request);
        // The id is also saved in the "download" preferences under "downloadId".
        PreferenceHelper.write(aty,"download","downloadId",downloadId);
        // Registered after enqueue so downloadId is already set when the first completion
        // broadcast is handled; once is enough, as checkStatus looks at the latest downloadId.
        if (!receiverRegistered) {
            registerReceiver(mReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            receiverRegistered = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // the flag is checked first.
        if (receiverRegistered) {
            unregisterReceiver(mReceiver);
        }
    }
}
