/*
 * Runs app-wide startup and holds state shared across the whole app. onCreate restores the saved
 * token and user, opens the local database, configures the image loader and its display option
 * sets, parses bundled area data on a background thread and records device details. Much of this
 * state sits in public static fields, such as the session user, the bet order map, stake totals
 * and the area and bank lists, which other screens read and write directly. Static helpers display
 * images with an optional progress overlay, track screens in Firebase Analytics, wipe login data,
 * post work to the main thread and turn certain server error codes into a redirect to login. Most
 * helpers need onCreate to have run first, because helper, mHandler and the image loader
 * configuration are only set there.
 */
package com.solvovo.mobile.jjb.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.ClipDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.event.NgEvent;
import com.solvovo.mobile.jjb.common.model.AreaCode;
import com.solvovo.mobile.jjb.common.model.Constant;
import com.solvovo.mobile.jjb.ngps.model.Area;
import com.solvovo.mobile.jjb.ngps.model.Banks;
import com.solvovo.mobile.jjb.ngps.model.BetCart;
import com.solvovo.mobile.jjb.ngps.model.User;
import com.solvovo.mobile.jjb.ngps.ui.account.LoginActivity;
import com.solvovo.mobile.yplaf.BaseApplication;
import com.solvovo.mobile.yplaf.FileUtils;
import com.solvovo.mobile.yplaf.SystemTool;
import com.solvovo.mobile.yplaf.db.DB;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.ui.ViewInject;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The static fields below are shared without locking; districtList and readAreaState are written
 * from a background thread, while the rest are written from UI code.
 */
public class ApplicationHelper extends BaseApplication {

    public static final String PACKAGE_NAME = "com.solvovo.mobile.jjb.";

    public static final String CARD_COLOR_1 = "#FB3041";
    public static final String CARD_COLOR_2 = "#E40009";

    public static final long refreshTime = 400;
    public static final String PHONE_TAG = "1";

    public static String constkey;
    /**
     * Loaded from preferences in onCreate and set to null by mRemoveLoginData.
     */
    public static User user;
    public static String token;
    public static String matchSelectId = "0";
    public static int matchSelect = 0;
    public static int matchStatus = 0;
    public static String areaCode = "+86";
    public static List<AreaCode> areaList;

    /**
     * Milliseconds per second; the three countdowns below are computed once at class load as 60 *
     * 1000 = 60000 ms, so reassigning DEFAULT_SECOND later does not change them.
     */
    public static int DEFAULT_SECOND = 1000; /* ms */
    public static int VERIFY_LEFT = 60 * DEFAULT_SECOND;
    public static int REG_LEFT = 60 * DEFAULT_SECOND;
    public static int PWD_LEFT = 60 * DEFAULT_SECOND;

    public static boolean isConnected;
    /**
     * Tracks the area file parse started in onCreate: 0 before it starts, 1 while reading, 2 after
     * parsing and posting the event, 3 if reading threw; the worker thread writes it.
     */
    public static int readAreaState = 0;
    public static String LANGUAGE_RUN = "LANGUAGE_RUN";
    private ImageLoaderConfiguration config;
    //省市区数据
    public static ArrayList<Area> provinceList;
    public static ArrayList<Area> cityList;
    /**
     * Starts as an empty list in onCreate and is then replaced by the background parse, which can
     * set it to null when the JSON has no usable data array.
     */
    public static ArrayList<Area> districtList;
    public static ArrayList<Banks> banksList;
    public static ArrayList<Integer> dateShow;

    public static int maxCardLenght;

    public static String deviceUUid;

    public DisplayImageOptions defaultOptions;


    public static String phoneBrand;
    public static String phoneModel;
    public static String phoneSystem;
    public static String versionName;

    public static ApplicationHelper helper;

    public DisplayImageOptions options; //图片加载配置项
    //主图
    public DisplayImageOptions optionsmain;

    public DisplayImageOptions loadOptions; //用户头像更换加载配置文件

    public DisplayImageOptions picOptions; //主页顶部轮播图配置项

    public DisplayImageOptions miniOptions; //体育和电竞betcart的图片缓存方式

    private DB db;

    public static final String SP_NAME = "MUTI_LAN";

    public static final String APP_PACKAGE = "jingjibao.apk";

    public static final String CACHE_NAME = "web_cache_data";


    /**
     * Created in onCreate on the main thread, so it posts to the main looper; it is null until
     * then.
     */
    private static Handler mHandler;

    //投注确认界面数据添加
    public static LinkedHashMap<String, BetCart> orderMap = new LinkedHashMap<String, BetCart>();

    //投注功能 用于确认交易功能，改变标识使得串关自动刷新 并进行金额判断
    public static boolean CartoddsChange = false;

    //投注金额
    public static double allRmb = 0.00;
    public static int allVb = 0;

    public static int shortcutinputNum;

    public static FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Fetches the shared analytics instance on first use, then reports pageName as the current
     * screen with no class override; overload resolution picks this version for FragmentActivity
     * callers.
     */
    public static void setScreenAnalytics(FragmentActivity activity, String pageName) {
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        }
        mFirebaseAnalytics.setCurrentScreen(activity, pageName, null);

    }
    public static void setScreenAnalytics(Activity activity, String pageName) {
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        }
        mFirebaseAnalytics.setCurrentScreen(activity, pageName, null);

    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because the preference read on the next line passes helper as its context.
        helper = this;
        token = PreferenceHelper.readString(helper,
                SystemConfig.ACCOUNT, "token");
        creatDB();
        // 初始化asList
        areaList = new ArrayList<AreaCode>();
        banksList = new ArrayList<Banks>();
        districtList = new ArrayList<>();
        dateShow = new ArrayList<>();
        // 获取登陆成功用户对象
        user = (User) Utils.getObjectFromPreferences();
        if (user != null) {
            user.getUser_id();
        }
        isConnected = true;

        //银行卡号最大长度
        maxCardLenght = 23;

        //初始化图片展示配置器
        initLoadconfig();

        //读取地区数据
        praseAssertFile();

        //初始化图片展示配置器
        initImageLoadOption();

        //初始化头像修改配置器
        imageLoadOption();

        //初始化小图配置器
        initMiniLoadOption();

        //初始化主图配置器
        initImageLoadOptionMain();

        mHandler = new Handler();


        //初始化顶部轮播图配置器
        initPicLoadOption();


        //获取手机基本信息
        initPhoneMsg();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources here runs its font scale reset whenever the new configuration
        // carries a non-default scale.
        if (newConfig.fontScale != 1) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Any font scale other than 1 is undone by replacing the whole configuration with
        // defaults, so text ignores the system font size; setToDefaults resets every field, not
        // only fontScale, before updateConfiguration applies it.
        if (resources.getConfiguration().fontScale != 1) {//非默认值
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Builds the single loader configuration: a 12 * 1024 * 1024 = 12582912 byte LRU memory cache,
     * MD5-named files in an unlimited disk cache, loader threads at NORM_PRIORITY - 2 = 3, and
     * LIFO order so the most recently requested images load first.
     */
    private void initLoadconfig() {
        File cacheDir = StorageUtils.getOwnCacheDirectory(getApplicationContext(), Constant.CASH);
        // This local shadows the defaultOptions field, which is left untouched here; it only
        // becomes the loader's default display options.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();

        //初始化图片加载策略
        config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(defaultOptions)
                .memoryCache(new LruMemoryCache(12 * 1024 * 1024))
                .memoryCacheSize(12 * 1024 * 1024)
                .discCacheSize(32 * 1024 * 1024)
                .discCacheFileCount(100)
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs()
                .build();
        // Initializes the global ImageLoader; each later init*Option method calls init again with
        // this same config object.
        ImageLoader.getInstance().init(config);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }


    /**
     * Returns the instance set by onCreate; before that it builds a bare instance that the system
     * never attached a base context to, so Context calls on it have nothing to delegate to.
     */
    public static ApplicationHelper getInstance() {
        if (helper == null) {
            helper = new ApplicationHelper();
        }
        return helper;
    }


    private void creatDB() {
        db = DB.create(getApplicationContext(), true);
    }

    /**
     * 存放的activity的栈
     *
     * @return 返回当前最上层页面
     */

    @Override
    public Activity getTopActivity() {
        // This override and the two after it only delegate to BaseApplication and add no behavior.
        return super.getTopActivity();
    }

    @Override
    public void addActivity(Activity activity) {
        super.addActivity(activity);
    }

    /**
     * 销毁所有Activity
     */
    @Override
    public void exit() {
        super.exit();
    }

    /**
     * Parses assets/area.txt off the main thread and reports through readAreaState and an
     * NgReadCityStateChange event; the event is only posted on success, so a failure shows up
     * solely as readAreaState 3.
     */
    private void praseAssertFile() {
        Thread mThread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    readAreaState = 1;
                    String json = FileUtils.readFileFromAssets(
                            getApplicationContext(),
                            "area.txt");
                    // getBean swallows its own parse errors and returns null, so this can set
                    // districtList to null and still reach state 2.
                    districtList = (ArrayList<Area>) getBean(json);
                    //读区数据完成 通知解析闪屏界面
                    readAreaState = 2;
                    EventBus.getDefault().post(new NgEvent.NgReadCityStateChange(readAreaState));
                } catch (Exception e) {
                    readAreaState = 3;
                    e.printStackTrace();
                }
            }

        });
        mThread.start();
    }

    /**
     * Expects a JSON object whose data field is an array of Area objects; the array is
     * re-serialized with toString and parsed again by FastJsonUtils. Any failure, including a
     * missing data field, which makes the toString call throw on null, is printed and yields null
     * instead of an exception.
     */
    private Object getBean(final String json) throws JSONException {
        List<Area> reslutList = null;
        try {
            JSONObject dataJson = JSON.parseObject(json);
            JSONArray dataJsonArray = dataJson.getJSONArray("data");
            reslutList = FastJsonUtils.getBeanList(dataJsonArray.toString(), Area.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reslutList;
    }

    /**
     * Uses ic_default as the placeholder for loading, an empty URI and failure, caching in memory
     * and on disk; the trailing init repeats the call from initLoadconfig with the same config.
     */
    private void initImageLoadOption() {
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_default) //设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.ic_default)//设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.ic_default)  //设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)   //设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)   //设置下载的图片是否缓存在SD图片中
                .displayer(new SimpleBitmapDisplayer()) //是否设置为圆角，弧度为多少
                .build(); //构建完成
        ImageLoader.getInstance().init(config);
    }


    /**
     * Same setup as options, but with the main banner placeholder; the next two methods differ
     * only in their placeholder images.
     */
    private void initImageLoadOptionMain() {
        optionsmain = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.main_banner_bg) //设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.main_banner_bg)//设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.main_banner_bg)  //设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)   //设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)   //设置下载的图片是否缓存在SD图片中
                .displayer(new SimpleBitmapDisplayer()) //是否设置为圆角，弧度为多少
                .build(); //构建完成
        ImageLoader.getInstance().init(config);
    }

    private void initMiniLoadOption() {
        miniOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_mini) //设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.ic_mini)//设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.ic_mini)  //设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)   //设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)   //设置下载的图片是否缓存在SD图片中
                .displayer(new SimpleBitmapDisplayer()) //是否设置为圆角，弧度为多少
                .build(); //构建完成
        ImageLoader.getInstance().init(config);
    }

    private void initPicLoadOption() {
        picOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.pic_default) //设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.pic_default)//设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.pic_default)  //设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)   //设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)   //设置下载的图片是否缓存在SD图片中
                .displayer(new SimpleBitmapDisplayer()) //是否设置为圆角，弧度为多少
                .build(); //构建完成
        ImageLoader.getInstance().init(config);
    }


    /**
     * Avatar options cache in memory only, never writing images to disk, and draw through
     * RoundedBitmapDisplayer with corner radius 360.
     */
    private void imageLoadOption() {
        loadOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_default) //设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.ic_default)//设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.ic_default)  //设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)   //设置下载的图片是否缓存在内存中
                .cacheOnDisk(false)   //设置下载的图片是否缓存在SD图片中
                .displayer(new RoundedBitmapDisplayer(360)) //是否设置为圆角，弧度为多少
                .build(); //构建完成
        ImageLoader.getInstance().init(config);
    }


    private void setDefaultPictrue(int defaultImageId) {
        defaultOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultImageId) //设置图片在下载期间显示的图片
                .showImageForEmptyUri(defaultImageId)//设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(defaultImageId)  //设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)   //设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)   //设置下载的图片是否缓存在SD图片中
                .displayer(new SimpleBitmapDisplayer()) //是否设置为圆角，弧度为多少
                .build(); //构建完成
        ImageLoader.getInstance().init(config);
    }


    /**
     * Loads url into image asynchronously with the given options; every callback here is empty, so
     * this behaves like a plain display call.
     */
    public static void showImage(String url, ImageView image, DisplayImageOptions option) {
        ImageAware imageAware = new ImageViewAware(image, false);
        ImageLoader.getInstance().displayImage(url, imageAware, option, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String uri, View view) {

            }

            @Override
            public void onLoadingFailed(String uri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String uri, View view, Bitmap bitmap) {

            }
        }, new ImageLoadingProgressListener() {

            @Override
            public void onProgressUpdate(String imageUri, View view, int current, int total) {

            }
        });
    }

    /**
     * Same load, but drives a progress overlay: clipview is shown when loading starts and hidden
     * on failure or completion; cancellation is not overridden, so a cancelled load leaves it as
     * it was.
     */
    public static void showImage(String url, ImageView image, ImageView clipview, DisplayImageOptions option) {
        ImageAware imageAware = new ImageViewAware(image, false);
        ImageLoader.getInstance().displayImage(url, imageAware, option, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String uri, View view) {
                clipview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String uri, View view, FailReason failReason) {
                clipview.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
                clipview.setVisibility(View.GONE);
            }
        }, new ImageLoadingProgressListener() {

            @Override
            public void onProgressUpdate(String imageUri, View view, int current, int total) {
                // The overlay view's drawable must be a ClipDrawable, otherwise this cast throws.
                ClipDrawable progressDrawable = (ClipDrawable) clipview.getDrawable();
                // The level is the loaded percentage: 512 of 2048 gives Math.round(100.0 * 512 /
                // 2048) = 25. Because the division is done in float, a total of 0 gives NaN or
                // Infinity, which Math.round turns into 0 or Integer.MAX_VALUE.
                progressDrawable.setLevel(Math.round(100.0F * current / total));

            }
        });
    }


    /**
     * Logs out locally: drops the in-memory user, overwrites the saved userinfo entry with an
     * empty string and clears the whole ACCOUNT preference file, which is where onCreate reads the
     * token from.
     */
    public static void mRemoveLoginData(Context aty) {
        user = null;
        PreferenceHelper.write(aty, "userinfo", "userinfo", "");
        PreferenceHelper.clean(aty, SystemConfig.ACCOUNT);
    }

    /**
     * Empties both the disk and memory caches; any exception is printed and swallowed.
     */
    public static void clearImageCache() {
        try {
            ImageLoader.getInstance().clearDiskCache();
            ImageLoader.getInstance().clearMemoryCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取主线程的handler
     */
    public static Handler getMainHandler() {
        // Null until onCreate has run, so a runOnUIThread call before then throws a
        // NullPointerException.
        return mHandler;
    }


    /**
     * 在主线程中执行任务
     */
    public static void runOnUIThread(Runnable r) {
        // Queues r on the main looper and returns at once, even when already on the main thread.
        getMainHandler().post(r);
    }


    //获取手机基本信息
    public void initPhoneMsg() {
        versionName = SystemTool.getAppVersionName(this);
        phoneBrand = SystemUtil.getDeviceBrand();
        phoneModel = SystemUtil.getSystemModel();
        phoneSystem = "android " + SystemUtil.getSystemVersion();
        // Because Build.SERIAL is a String, every + here is string concatenation: the id is the
        // serial followed by 13 single digits, each the length of one Build field modulo 10. A
        // BOARD value of 12 characters, for example, contributes the digit 2.
        deviceUUid = Build.SERIAL +
                Build.BOARD.length() % 10 +
                Build.BRAND.length() % 10 +
                Build.CPU_ABI.length() % 10 +
                Build.DEVICE.length() % 10 +
                Build.DISPLAY.length() % 10 +
                Build.HOST.length() % 10 +
                Build.ID.length() % 10 +
                Build.MANUFACTURER.length() % 10 +
                Build.MODEL.length() % 10 +
                Build.PRODUCT.length() % 10 +
                Build.TAGS.length() % 10 +
                Build.TYPE.length() % 10 +
                Build.USER.length() % 10;
        // Also copied into the base class's static field, so code in BaseApplication sees the same
        // id.
        BaseApplication.deviceUUid = deviceUUid;
    }

    /**
     * Treats error codes 1002, 1999 and 1006 as needing a fresh login: it wipes stored login data,
     * shows a need_login toast and starts LoginActivity from mContext. Any other code only toasts
     * msg, and a null or empty msg shows nothing.
     */
    public static void errorMsg(Activity mContext, String msg, int errorCode) {
        if (errorCode == 1002 ||
                errorCode == 1999 ||
                errorCode == 1006) {
            mRemoveLoginData(ApplicationHelper.getInstance());
            ViewInject.toast(mContext, mContext.getString(R.string.need_login));
            Intent intent = new Intent();
            intent.setClass(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        } else {
            if (!TextUtils.isEmpty(msg)) {
                ViewInject.toast(mContext, msg);
            }
        }
    }

}
