/*
 * Produces a blurred bitmap from an image URL. GetUrlBitmap downloads the image and decodes it at
 * reduced size. doBlur copies its pixels into an int array and runs PASSES rounds of boxBlur, each
 * a horizontal pass into tmp followed by a vertical pass back. Each pass keeps a running sum per
 * line, so its cost per pixel does not grow with the radius.
 */
package com.solvovo.mobile.jjb.ngps.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 高斯模糊工具：下载网络图片，缩小后做模糊，用作背景。
 */
public class FastBlurUtil {
    /** 模糊半径（缩小后的像素） */
    private static final int RADIUS = 8;
    /** 三次均值模糊接近高斯模糊 */
    private static final int PASSES = 3;

    /**
     * Downloads the image at url, shrinks it by scaleRatio (2 keeps every second pixel) and blurs
     * it. Does network work, so call it off the main thread. Returns null when the url is empty or
     * the image cannot be loaded.
     */
    public static Bitmap GetUrlBitmap(String url, int scaleRatio) {
        if (url == null || url.trim().length() == 0) {
            return null;
        }
        HttpURLConnection conn = null;
        InputStream in = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Both timeouts are 10 seconds, after which the call throws and the method returns
            // null instead of blocking its caller.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoInput(true);
            in = conn.getInputStream();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The decoder shrinks while decoding, so the full-size image is never held in memory;
            // a ratio of zero or below is treated as 1, and BitmapFactory rounds other ratios down
            // to a power of two (3 decodes like 2).
            options.inSampleSize = scaleRatio > 0 ? scaleRatio : 1;
            Bitmap source = BitmapFactory.decodeStream(in, null, options);
            // decodeStream returns null for data it cannot decode, such as a response that is not
            // an image.
            if (source == null) {
                return null;
            }
            return doBlur(source, RADIUS);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Returns a blurred copy of source: PASSES box blurs of the given radius, each horizontal then
     * vertical.
     */
    private static Bitmap doBlur(Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        if (w == 0 || h == 0) {
            return source;
        }
        // Needs w * h ints per array: a 500 x 400 bitmap takes 200000 entries, and two such arrays
        // are held at once.
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        for (int i = 0; i < PASSES; i++) {
            // tmp receives the horizontal result and pixels the vertical one, so after the loop
            // the blurred data sits in pixels.
            boxBlur(pixels, tmp, w, h, radius, true);
            boxBlur(tmp, pixels, w, h, radius, false);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * One box blur along rows (horizontal) or columns: each output pixel is the mean of the
     * 2 * radius + 1 pixels around it, edges repeated.
     */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        // With RADIUS 8 the window covers 17 pixels.
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, r = 0, g = 0, b = 0;
            // Primes the sum with the window centred on index 0; negative indices clamp to 0, so
            // for radius 8 it counts pixel 0 nine times plus pixels 1 to 8.
            for (int k = -radius; k <= radius; k++) {
                int p = src[index(line, clampIndex(k, len), w, horizontal)];
                a += p >>> 24;
                r += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
            }
            for (int i = 0; i < len; i++) {
                // Each channel sum is at most 255 * window, so after integer division every
                // channel fits in 8 bits and cannot spill into its neighbour.
                dst[index(line, i, w, horizontal)] = ((a / window) << 24) | ((r / window) << 16)
                        | ((g / window) << 8) | (b / window);
                // Slides the window one step: the pixel leaving at i - radius is subtracted and
                // the one entering at i + radius + 1 is added; near the end that index clamps to
                // the last pixel.
                int out = src[index(line, clampIndex(i - radius, len), w, horizontal)];
                int in = src[index(line, clampIndex(i + radius + 1, len), w, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
                g += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
                b += (in & 0xFF) - (out & 0xFF);
            }
        }
    }

    private static int clampIndex(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        // Row-major layout: a horizontal pass walks along a row of width w, and a vertical pass
        // steps by w down a column.
        return horizontal ? line * w + i : i * w + line;
    }
}
