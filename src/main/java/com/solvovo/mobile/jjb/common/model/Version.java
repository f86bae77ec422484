/*
 * Serializable pair of strings, the latest version text and the Android package path. Nothing here
 * compares versions, so callers decide whether an update is needed.
 */
package com.solvovo.mobile.jjb.common.model;

import java.io.Serializable;

/**
 * 文 件 名: Version
 * 版本信息：最新版本号与安卓安装包下载地址。
 */
public class Version implements Serializable {
    private String version;
    private String android_path;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAndroid_path() {
        return android_path;
    }

    public void setAndroid_path(String android_path) {
        this.android_path = android_path;
    }
}
