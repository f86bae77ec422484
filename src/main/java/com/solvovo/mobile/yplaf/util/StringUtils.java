/*
 * String helpers: an emptiness test that treats whitespace as empty, and a normaliser that rejoins
 * items split by several kinds of delimiter using one separator.
 */
package com.solvovo.mobile.yplaf.util;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 为null、长度为0或只含空白时返回true
     */
    public static boolean isEmpty(CharSequence str) {
        if (str == null) {
            return true;
        }
        // Every char is checked, so a string of only spaces or tabs counts as empty; "" skips the
        // loop and returns true.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 把以空白、逗号（中英文）、分号、顿号或竖线分隔的各项用separator重新连接，去掉空项；
     * 例如 formatSplite("5， 6;7", ",") 得 "5,6,7"。str为null时返回空串。
     */
    public static String formatSplite(String str, String separator) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // A run of delimiters splits only once. A leading delimiter still gives an empty first
        // part, which is skipped below: " 1,2" splits into "", "1" and "2".
        for (String part : str.split("[\\s,，;；、|]+")) {
            if (part.length() == 0) {
                continue;
            }
            // The separator goes only between kept items, never at the start or end.
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(part);
        }
        return sb.toString();
    }
}
