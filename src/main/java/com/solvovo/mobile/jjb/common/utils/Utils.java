/*
 * Static helpers shared across screens. The logged-in user is the main shared state.
 * saveObjectToPreferences serialises any Serializable object, Base64-encodes it and stores it
 * under one preference key, and getObjectFromPreferences reverses that. isLogin and checkIsLoginIn
 * treat a non-null result as logged in, and combineSydwCore merges fresh fields into that object
 * before it is saved again. The time helpers all take server timestamps in seconds as strings and
 * mostly go through dateFormat, which multiplies by 1000 and returns the input unchanged when
 * parsing fails.
 */
package com.solvovo.mobile.jjb.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.ngps.ui.account.LoginActivity;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.ui.ViewInject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 常用工具：尺寸换算、登录用户存取、键盘、字符校验、时间格式化
 * 服务器返回的时间都是秒级时间戳字符串
 */
public class Utils {

    /** 登录用户保存的配置文件名和键名 */
    private static final String USER_FILE = "userinfo";
    private static final String USER_KEY = "userinfo";

    /** 分页时每页的条数 */
    private static final int PAGE_SIZE = 10;

    /**
     * dp 转 px
     */
    public static int dp2px(int dp) {
        // Uses the system display metrics, so no Context is needed. Adding 0.5 rounds to the
        // nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which is 28 px.
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * 读取已登录的用户（序列化后 Base64 存放），没有或为空时返回 null
     */
    public static Object getObjectFromPreferences() {
        String str = PreferenceHelper.readString(ApplicationHelper.getInstance(), USER_FILE, USER_KEY);
        // An empty string is what saveObjectToPreferences(null) stores, so a cleared user reads as
        // null here.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            byte[] bytes = Base64.decode(str, Base64.DEFAULT);
            in = new ObjectInputStream(new ByteArrayInputStream(bytes));
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 保存登录用户（对象需实现 Serializable），null 时清空
     */
    public static void saveObjectToPreferences(Object obj) {
        if (obj == null) {
            // An empty value rather than a removed key is what marks the user as logged out for
            // getObjectFromPreferences.
            PreferenceHelper.write(ApplicationHelper.getInstance(), USER_FILE, USER_KEY, "");
            return;
        }
        ObjectOutputStream out = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            out = new ObjectOutputStream(bos);
            out.writeObject(obj);
            // flush pushes the object stream's buffered bytes into bos before toByteArray reads
            // them; without it the stored string could be cut short.
            out.flush();
            String str = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
            PreferenceHelper.write(ApplicationHelper.getInstance(), USER_FILE, USER_KEY, str);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 是否已登录（保存有登录用户）
     */
    public static boolean isLogin(Context context) {
        // Checks for a stored user without prompting or navigating, and deserialises the stored
        // object on every call.
        return getObjectFromPreferences() != null;
    }

    /**
     * 检查是否登录，未登录时提示并打开登录页
     */
    public static boolean checkIsLoginIn(Context context) {
        if (getObjectFromPreferences() == null) {
            ViewInject.toast(context, context.getString(R.string.not_login_prompt));
            Intent intent = new Intent(context, LoginActivity.class);
            // Starting an activity from a non-Activity context, such as the application context,
            // requires FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return false;
        }
        return true;
    }

    /**
     * 当前网络是否为 wifi
     */
    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Only a connected network of type TYPE_WIFI counts; having no active network returns
        // false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 关闭软键盘
     */
    public static void closeKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // When no view has focus, the decor view's window token still identifies the window
            // whose keyboard should close.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 是否含有中文（汉字或中文标点）
     */
    public static boolean isChinese(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            Character.UnicodeBlock block = Character.UnicodeBlock.of(str.charAt(i));
            // Returns true as soon as one character falls in these blocks, so "abc中" is true.
            // Full-width Latin letters and digits also count, because they lie in
            // HALFWIDTH_AND_FULLWIDTH_FORMS.
            if (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                    || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                    || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                    || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                    || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
                return true;
            }
        }
        return false;
    }

    /**
     * 姓名是否含有特殊字符：只允许汉字、字母和姓名中间的点（·）
     */
    public static boolean checkSpecialChar2(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Returns true when any character falls outside the common Han range, ASCII letters, the
        // dots ·, • and ., and whitespace; "Ab·c" gives false and "Ab1" gives true. An empty
        // string also gives false.
        return !str.matches("[\\u4e00-\\u9fa5a-zA-Z·•.\\s]+");
    }

    /**
     * 合并两个同类对象：source 中不为 null 的字段写入 target，返回 target
     * （用服务器返回的用户信息更新本地保存的用户）
     */
    public static Object combineSydwCore(Object source, Object target) {
        if (source == null) {
            return target;
        }
        // A null target or a target of another class cannot be merged field by field, so source is
        // returned whole.
        if (target == null || source.getClass() != target.getClass()) {
            return source;
        }
        Class<?> cls = source.getClass();
        // Walks up the class hierarchy so inherited private fields are copied too, and stops
        // before Object.
        while (cls != null && cls != Object.class) {
            for (Field field : cls.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Static fields belong to the class and final ones are not meant to be set this
                // way, so both are skipped.
                if (Modifier.isStatic(mod) || Modifier.isFinal(mod)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(source);
                    // Null values in source never overwrite target, so missing fields keep their
                    // stored values. Primitive fields come back boxed and never null, so an int
                    // that is 0 in source always overwrites target.
                    if (value != null) {
                        field.set(target, value);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            cls = cls.getSuperclass();
        }
        return target;
    }

    /**
     * 由总条数计算总页数（每页 PAGE_SIZE 条）
     */
    public static int countPage(String count) {
        int total;
        try {
            // A null or non-numeric count gives 0 pages.
            total = Integer.parseInt(count.trim());
        } catch (Exception e) {
            return 0;
        }
        if (total <= 0) {
            return 0;
        }
        // Ceiling division: 25 items gives (25 + 9) / 10, which is 3 pages, and 20 items gives 2.
        return (total + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    /**
     * 秒级时间戳转 yyyy-MM-dd
     */
    public static String dateFormat(String seconds) {
        return dateFormat(seconds, "yyyy-MM-dd");
    }

    /**
     * 秒级时间戳按 pattern 格式化，无法解析时原样返回
     */
    public static String dateFormat(String seconds, String pattern) {
        try {
            // A new SimpleDateFormat is made on each call, so no formatter is shared between
            // threads; the device's default time zone applies.
            long time = Long.parseLong(seconds.trim()) * 1000L;
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
        } catch (Exception e) {
            // Null or non-numeric input is returned as it came, so callers may get the raw text or
            // null back for display.
            return seconds;
        }
    }

    /**
     * yyyy-MM-dd 日期转秒级时间戳字符串
     */
    public static String dateParseStr(String date) throws ParseException {
        // Parses to midnight in the default time zone, then divides the milliseconds by 1000. Text
        // that cannot be parsed throws ParseException to the caller.
        Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
        return String.valueOf(d.getTime() / 1000L);
    }

    /**
     * 金额保留两位小数，无法解析时原样返回
     */
    public static String formatDouble(String str) {
        try {
            // Rounds HALF_UP, so "2.345" gives "2.35" and "3" gives "3.00"; toPlainString avoids
            // exponent notation for very large or very small amounts.
            return new BigDecimal(str.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            return str;
        }
    }

    /**
     * 毫秒数转倒计时 HH:mm:ss
     */
    public static String formatLongToTimeStr(long ms) {
        // Fractional seconds are dropped and negative input becomes 00:00:00. Hours are not
        // wrapped, so 90061000 ms gives 25:01:01.
        long total = ms / 1000L;
        if (total < 0) {
            total = 0;
        }
        long hour = total / 3600;
        long minute = total % 3600 / 60;
        long second = total % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * 秒级时间戳转 yyyy-MM-dd HH:mm:ss
     */
    public static String strParseDate(String seconds) {
        return dateFormat(seconds, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 秒级时间戳转 yyyy-MM-dd HH:mm（ROLL 房间结束时间）
     */
    public static String strParseDate1(String seconds) {
        return dateFormat(seconds, "yyyy-MM-dd HH:mm");
    }

    /**
     * 秒级时间戳转 MM-dd HH:mm（比赛开始时间）
     */
    public static String strParseDate3(String seconds) {
        return dateFormat(seconds, "MM-dd HH:mm");
    }

    /**
     * 秒级时间戳按 pattern 格式化
     */
    public static String transferLongToDate(String pattern, Long seconds) {
        // Unlike dateFormat, nothing is caught here: a null seconds throws on unboxing, and an
        // invalid pattern throws.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000L));
    }
}
