/*
 * Deletes one regular file by path. It returns false for a null path, a missing path or a
 * directory instead of throwing.
 */
package com.solvovo.mobile.jjb.common.utils;

import java.io.File;

/**
 * 删除文件
 */
public class DeleteFileUtil {

    /**
     * 删除单个文件
     * @param path 文件路径
     * @return 删除成功返回 true，文件不存在或删除失败返回 false
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        if (file.exists() && file.isFile()) {
            return file.delete();
        }
        return false;
    }
}
