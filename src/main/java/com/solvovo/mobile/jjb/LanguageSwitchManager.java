/*
 * Switches the resource locale by language code: setLanguage maps a code such as "_EN" to a Locale
 * and writes it into the resources' configuration. The Context is held in a static field, so every
 * new instance, whether from the constructor or from instanceManager, replaces it for all
 * instances. initDefaultLanguage has an empty body, so calling it changes nothing.
 */
package com.solvovo.mobile.jjb;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Locale;

public class LanguageSwitchManager {
    /**
     * Static, so setLanguage always uses the context passed most recently to any instance.
     */
    private static Context context;

    public LanguageSwitchManager(Context con) {
        context = con;
    }

    public static LanguageSwitchManager instanceManager(Context context) {
        return new LanguageSwitchManager(context);
    }


    /**
     * 初始化默认语言
     */
    public void initDefaultLanguage() {
    }


    private void setLanguage(String language) {
        Resources resources = context.getResources();
        //获取语言设置对象
        Configuration configuration = resources.getConfiguration();
        //获取用户手机屏幕信息
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // A code not listed leaves the current locale unchanged, and updateConfiguration still
        // runs with it; a null code throws NullPointerException in the string switch.
        switch (language) {
            case "_ZH":
                configuration.locale = Locale.CHINA;
                break;
            case "_EN":
                configuration.locale = Locale.ENGLISH;
                break;
            case "_JA":
                configuration.locale = Locale.JAPAN;
                break;
            case "_FR":
                configuration.locale = Locale.FRANCE;
                break;
            case "_ES":
                // Language-only locales with no country; Locale lower-cases the language, so "ES"
                // becomes "es".
                configuration.locale = new Locale("ES");
                break;
            case "_KO":
                configuration.locale = new Locale("KO");
                break;
            case "_IT":
                configuration.locale = new Locale("IT");
                break;
            case "_PT":
                configuration.locale = new Locale("PT");
                break;
            case "_DE":
                configuration.locale = Locale.GERMAN;
                break;
            case "_AR":
                configuration.locale = new Locale("AR");
                break;
            case "_RU":
                configuration.locale = new Locale("RU");
                break;
            case "_VI":
                configuration.locale = new Locale("VI");
                break;
        }
        //更新配置
        resources.updateConfiguration(configuration, displayMetrics);
    }


}
