/*
 * Sends HTTP requests on a shared pool of background threads and reports each result to a
 * StringCallback on the main thread. urlPost, urlGet and picPost build the URL or body, request
 * performs the exchange and returns the status with the text, and deliver sends codes of 400 and
 * above to fail and all others to onSuccess. Any exception along the way, such as a bad URL, an
 * unknown encoding or an I/O error, reaches onFailure with errorNo -1. The pool and the GET cache
 * are static and shared by all instances, while the charset and cache lifetime come from each
 * instance's HttpConfig.
 */
package com.solvovo.mobile.yplaf.http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 简单的HTTP请求：在后台线程用HttpURLConnection发送，回调在主线程执行。
 * 状态码 >= 400 或网络异常时回调onFailure（errorNo为状态码，网络异常为-1）。
 * 开启缓存时，GET的结果按URL保存在内存中，有效时间内再次请求直接返回。
 */
public class NGHttp {

    /**
     * Timeouts in milliseconds: 15 s to connect and 30 s waiting for data while reading.
     */
    private static final int CONNECT_TIMEOUT = 15 * 1000;
    private static final int READ_TIMEOUT = 30 * 1000;

    /**
     * At most four requests run at once, and any further ones wait in the pool's queue. Threads
     * are named NGHttp-1, NGHttp-2 and so on, and are daemons so they do not keep the JVM alive;
     * newThread is synchronized because count is incremented there.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, new ThreadFactory() {
        private int count;

        @Override
        public synchronized Thread newThread(Runnable r) {
            Thread t = new Thread(r, "NGHttp-" + (++count));
            t.setDaemon(true);
            return t;
        }
    });

    /** GET结果缓存：url → 内容与保存时间 */
    private static final Map<String, CacheEntry> CACHE = new ConcurrentHashMap<String, CacheEntry>();

    private final HttpConfig config;

    public NGHttp() {
        this(new HttpConfig());
    }

    public NGHttp(HttpConfig config) {
        // A null config is replaced with defaults, so config is never null later.
        this.config = config != null ? config : new HttpConfig();
    }

    /**
     * 表单方式POST
     */
    public void urlPost(final String url, final StringParams params, final StringCallback callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The parameters are form-encoded, and the bytes are taken in the configured
                    // charset, which the Content-Type also names.
                    byte[] body = encode(params).getBytes(charset());
                    String contentType = "application/x-www-form-urlencoded; charset=" + charset();
                    deliver(callback, request(url, "POST", contentType, body));
                } catch (Exception e) {
                    fail(callback, e, -1, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    /**
     * GET请求
     */
    public void urlGet(String url, StringCallback callback) {
        urlGet(url, null, callback);
    }

    /**
     * GET请求，参数拼接在URL后
     */
    public void urlGet(String url, StringParams params, final StringCallback callback) {
        final String fullUrl;
        try {
            String query = encode(params);
            fullUrl = query.length() == 0 ? url : url + (url != null && url.contains("?") ? "&" : "?") + query;
        } catch (UnsupportedEncodingException e) {
            fail(callback, e, -1, String.valueOf(e.getMessage()));
            return;
        }
        // The cache check runs on the calling thread; a hit skips the network and is delivered as
        // a 200 reply, still posted to the main thread.
        if (config.isUseCache() && fullUrl != null) {
            CacheEntry entry = CACHE.get(fullUrl);
            // An entry saved at 1000 ms and requested at 250000 ms has age 249000, which is under
            // the default 300000, so it is a hit.
            if (entry != null && System.currentTimeMillis() - entry.time < config.getEffectiveTime()) {
                deliver(callback, new Response(200, entry.body));
                return;
            }
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Response response = request(fullUrl, "GET", null, null);
                    // Only replies below 400 are stored, keyed by the full URL including the
                    // query, so error replies are never served from the cache.
                    if (config.isUseCache() && response.code < 400) {
                        CACHE.put(fullUrl, new CacheEntry(response.body, System.currentTimeMillis()));
                    }
                    deliver(callback, response);
                } catch (Exception e) {
                    fail(callback, e, -1, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    /**
     * multipart方式上传一个文件（字段名file）及若干文本字段
     */
    public void picPost(final String url, final File file, final Map<String, String> fields,
                        final StringCallback callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String boundary = "----NGHttp" + System.currentTimeMillis();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // Text fields are written first, each as its own part with a name and charset
                    // header, and a null value is sent as an empty string.
                    if (fields != null) {
                        for (Map.Entry<String, String> e : fields.entrySet()) {
                            writeText(out, "--" + boundary + "\r\n"
                                    + "Content-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n"
                                    + "Content-Type: text/plain; charset=" + charset() + "\r\n\r\n");
                            writeText(out, (e.getValue() == null ? "" : e.getValue()) + "\r\n");
                        }
                    }
                    // This check comes after the fields but before any network use, so a missing
                    // file ends in onFailure with -1 and no request is sent.
                    if (file == null) {
                        throw new IOException("no file to upload");
                    }
                    // The part's content type is guessed from the file name and falls back to
                    // application/octet-stream.
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    writeText(out, "--" + boundary + "\r\n"
                            + "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n"
                            + "Content-Type: " + (type != null ? type : "application/octet-stream") + "\r\n\r\n");
                    InputStream in = new FileInputStream(file);
                    try {
                        // The whole file is read into memory, so request knows the body length
                        // before sending.
                        copy(in, out);
                    } finally {
                        in.close();
                    }
                    writeText(out, "\r\n--" + boundary + "--\r\n");
                    deliver(callback, request(url, "POST", "multipart/form-data; boundary=" + boundary,
                            out.toByteArray()));
                } catch (Exception e) {
                    fail(callback, e, -1, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    private String charset() {
        String cs = config.getCharSet();
        return cs == null || cs.length() == 0 ? "utf-8" : cs;
    }

    /** 参数编码为 a=1&b=2 */
    private String encode(StringParams params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.getParams().entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // Keys and values are URL-encoded in the configured charset, in StringParams
                // insertion order, so {q: "a b", n: "1"} becomes "q=a+b&n=1".
                sb.append(URLEncoder.encode(e.getKey(), charset())).append('=')
                        .append(URLEncoder.encode(e.getValue(), charset()));
            }
        }
        return sb.toString();
    }

    private void writeText(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(charset()));
    }

    /** 发送请求，返回状态码和响应内容 */
    private Response request(String url, String method, String contentType, byte[] body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            conn.setRequestMethod(method);
            conn.setUseCaches(false);
            conn.setRequestProperty("Accept-Charset", charset());
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", contentType);
                // The body length is known in advance, so fixed-length streaming sends it without
                // the connection buffering a copy.
                conn.setFixedLengthStreamingMode(body.length);
                OutputStream out = conn.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    out.close();
                }
            }
            int code = conn.getResponseCode();
            // For codes of 400 and above the body is read from the error stream, because
            // getInputStream throws for those codes; the error stream may be null, which leaves
            // the text empty.
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String text = "";
            if (in != null) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                try {
                    copy(in, buf);
                } finally {
                    in.close();
                }
                text = buf.toString(charset());
            }
            // When the error body is empty, the status line's reason phrase is used as the failure
            // message instead.
            if (code >= 400 && text.length() == 0) {
                text = conn.getResponseMessage();
            }
            return new Response(code, text);
        } finally {
            // disconnect runs whether or not the exchange succeeded.
            conn.disconnect();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[4096];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
    }

    /** 在主线程回调结果 */
    private static void deliver(final StringCallback callback, final Response response) {
        // Status 400 and above becomes a failure with the code as errorNo and the body as the
        // message, so 404 gives onFailure(IOException "HTTP 404", 404, body).
        if (response.code >= 400) {
            fail(callback, new IOException("HTTP " + response.code), response.code, response.body);
            return;
        }
        // A new Handler on the main looper posts the callback, so it runs on the main thread
        // whichever thread delivered the result; a null callback is skipped.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(response.body);
                }
            }
        });
    }

    private static void fail(final StringCallback callback, final Throwable t, final int errorNo, final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailure(t, errorNo, msg);
                }
            }
        });
    }

    private static class Response {
        final int code;
        final String body;

        Response(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }

    private static class CacheEntry {
        final String body;
        final long time;

        CacheEntry(String body, long time) {
            this.body = body;
            this.time = time;
        }
    }
}
