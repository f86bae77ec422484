/*
 * Settings that NGHttp reads: the charset for bodies and replies, whether GET replies are cached,
 * and for how long.
 */
package com.solvovo.mobile.yplaf.http;

/**
 * 请求配置：编码、是否缓存GET结果及缓存有效时间
 */
public class HttpConfig {

    /** 请求与响应的编码 */
    private String charSet = "utf-8";
    /** 是否缓存GET结果 */
    private boolean useCache = false;
    /** 缓存有效时间，单位毫秒 */
    private long effectiveTime = 5 * 60 * 1000L;

    public String getCharSet() {
        return charSet;
    }

    public void setCharSet(String charSet) {
        this.charSet = charSet;
    }

    public boolean isUseCache() {
        return useCache;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    /**
     * Defaults to 5 * 60 * 1000 = 300000 ms, which is five minutes; a cache entry counts as fresh
     * while its age is below this.
     */
    public long getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(long effectiveTime) {
        this.effectiveTime = effectiveTime;
    }
}
