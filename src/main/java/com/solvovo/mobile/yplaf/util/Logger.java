/*
 * A static logger that drops messages below a minimum priority, can append the caller's file and
 * line, and prints to logcat. When saving is on, it also appends a timestamped line to rotating
 * files under the app's files directory, and it mirrors each line to external storage when that is
 * enabled. Settings live in static fields that the setters change and dispose resets. log filters
 * and formats, save picks the file through currentFile and writes it through append, and the
 * directory helpers return null so a missing application or unmounted storage skips the write
 * without error.
 */
package com.solvovo.mobile.yplaf.util;

import android.app.Application;
import android.os.Environment;
import android.util.Log;

import com.solvovo.mobile.yplaf.RefMain;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * 日志工具。输出到logcat；开启保存时同时写入应用目录下的logs文件夹（按大小分文件，超出个数删最旧的），
 * 开启外存时再写一份到外部存储的指定目录。
 */
public class Logger {

    private static final String DEFAULT_TAG = "yplaf";
    private static final String LOG_DIR = "logs";

    /** 最低输出级别，取android.util.Log的级别，0为全部输出 */
    private static int level = 0;
    /** 是否在日志后带上调用位置 */
    private static boolean callLog = false;
    /** 是否保存日志到文件 */
    private static boolean saveLog = false;
    /**
     * Upper count of saved files: when a new file is needed, currentFile deletes the oldest ones
     * so that the total, new file included, stays at this number.
     */
    private static int maxFiles = 10;
    /**
     * Rotation threshold in bytes, 1 MB by default. A file is reused while it is still below this
     * size, so the last line written can push it a little over.
     */
    private static long maxFileBytes = 1024 * 1024;
    /** 是否同时写到外部存储 */
    private static boolean copyExternal = false;
    /**
     * Folder name under the external storage root that save mirrors into. When it is null,
     * externalDir returns null and mirroring is skipped.
     */
    private static String externalDir;

    /**
     * 设置日志保存参数
     *
     * @param save     是否保存
     * @param maxCount 最多保存文件个数
     * @param fileMB   单个文件大小(MB)
     */
    public static void setSaveLog(boolean save, int maxCount, float fileMB) {
        saveLog = save;
        // The floor of one file keeps the deletion loop in currentFile inside the array, and the
        // floor of 1024 bytes stops rotation on every line; for example, fileMB 0.5 gives 524288
        // bytes.
        maxFiles = Math.max(1, maxCount);
        maxFileBytes = Math.max(1024L, (long) (fileMB * 1024 * 1024));
    }

    /** 设置最低输出级别 */
    public static void setLevel(int lv) {
        level = lv;
    }

    /** 设置是否带上调用位置 */
    public static void setCallLog(boolean call) {
        callLog = call;
    }

    /** 设置是否写到外部存储，dir为外部存储下的目录名 */
    public static void setCopyExternalStorage(boolean copy, String dir) {
        copyExternal = copy;
        externalDir = dir;
    }

    /** 立即把已保存的日志文件复制到外部存储的dir目录 */
    public static synchronized void copyToExternalStorage(String dir) {
        // Copies every entry of the local logs folder and overwrites files of the same name in
        // dest. It returns quietly if either folder is unavailable or the listing fails.
        File src = localDir();
        File dest = externalDir(dir);
        if (src == null || dest == null) {
            return;
        }
        File[] files = src.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            copyFile(f, new File(dest, f.getName()));
        }
    }

    /** 还原默认设置 */
    public static synchronized void dispose() {
        // These values match the field initializers, so a disposed logger behaves like a fresh
        // one.
        level = 0;
        callLog = false;
        saveLog = false;
        maxFiles = 10;
        maxFileBytes = 1024 * 1024;
        copyExternal = false;
        externalDir = null;
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    private static void log(int priority, String tag, String msg) {
        // level is compared as a number with the Log priorities, so 0 lets everything through; a
        // level of Log.WARN (5) drops i() calls, which log at INFO (4).
        if (priority < level) {
            return;
        }
        if (tag == null || tag.length() == 0) {
            tag = DEFAULT_TAG;
        }
        // String.valueOf turns a null message into the text "null" instead of failing.
        String text = String.valueOf(msg);
        if (callLog) {
            // Index 0 is log and index 1 is the public wrapper such as i, so index 2 is the
            // wrapper's caller. Any new wrapper must call log directly to keep that depth.
            StackTraceElement[] trace = new Throwable().getStackTrace();
            if (trace.length > 2) {
                text = text + " (" + trace[2].getFileName() + ":" + trace[2].getLineNumber() + ")";
            }
        }
        Log.println(priority, tag, text);
        if (saveLog) {
            // The saved line gets the same text as logcat, call site included, with the tag in
            // front.
            save(tag + ": " + text);
        }
    }

    private static synchronized void save(String line) {
        // The timestamp is formatted on each call with a fixed US locale, so the digits stay ASCII
        // whatever the device language.
        String stamped = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                + " " + line + "\n";
        File dir = localDir();
        if (dir == null) {
            return;
        }
        File file = currentFile(dir);
        append(file, stamped);
        if (copyExternal) {
            File ext = externalDir(externalDir);
            if (ext != null) {
                // The mirror reuses the local file's name, so both places get the same lines under
                // the same file names.
                append(new File(ext, file.getName()), stamped);
            }
        }
    }

    /** 取正在写的文件，写满则新建，并删去超出个数的旧文件 */
    private static File currentFile(File dir) {
        File[] files = dir.listFiles();
        if (files != null && files.length > 0) {
            // Sorting by name orders the files by the millisecond timestamp in log_<millis>.txt as
            // long as the timestamps have the same number of digits, so the last file is the
            // newest.
            Arrays.sort(files);
            File last = files[files.length - 1];
            // A newest file that is not full is reused; a full one leads to pruning and a new
            // name.
            if (last.length() < maxFileBytes) {
                return last;
            }
            // Deletes files.length - maxFiles + 1 of the oldest files to make room for the new
            // one. With 10 files and maxFiles 10 only index 0 goes; with 3 files the loop never
            // runs.
            for (int i = 0; i <= files.length - maxFiles; i++) {
                files[i].delete();
            }
        }
        // The file is not created here; append creates it on its first write.
        return new File(dir, "log_" + System.currentTimeMillis() + ".txt");
    }

    private static File localDir() {
        Application app = RefMain.getApplication();
        if (app == null) {
            return null;
        }
        // The folder is under the app's internal files directory, so writing there needs no
        // storage permission.
        File dir = new File(app.getFilesDir(), LOG_DIR);
        // exists is checked first so that mkdirs returning false for a folder that is already
        // there is not taken as a failure. A null return makes callers skip the write.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    private static File externalDir(String name) {
        // Needs a non-null name and mounted external storage; otherwise it returns null and the
        // caller skips the external write.
        if (name == null || !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), name);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    private static void append(File file, String text) {
        OutputStream out = null;
        try {
            // Opens in append mode and writes UTF-8 bytes, so Chinese text is stored as it is.
            // Failures go straight to Log.w and not through log, which would recurse into save.
            out = new FileOutputStream(file, true);
            out.write(text.getBytes("UTF-8"));
        } catch (IOException e) {
            Log.w(DEFAULT_TAG, "log write failed: " + e.getMessage());
        } finally {
            close(out);
        }
    }

    private static void copyFile(File from, File to) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(from);
            // Overwrites the destination instead of appending, so a repeated copy replaces the
            // earlier one.
            out = new FileOutputStream(to);
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } catch (IOException e) {
            Log.w(DEFAULT_TAG, "log copy failed: " + e.getMessage());
        } finally {
            // Each stream is closed on its own and null-safely, so a failure to open out still
            // closes in.
            close(in);
            close(out);
        }
    }

    /**
     * Close failures are swallowed, because nothing useful can be done with them at these call
     * sites.
     */
    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
