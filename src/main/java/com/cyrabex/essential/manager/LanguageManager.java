/*
 * Keeps the in-app language as a tag stored through SpManager. The getters read that tag back,
 * falling back to zh-CN. setRecordedLanguage applies a saved tag to the default Locale and to the
 * application's Resources, so resource lookups that follow use it.
 */
package com.cyrabex.essential.manager;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 应用内语言：用户选的语言标签保存在 "string_lang_tag"，默认简体中文 zh-CN
 */
public class LanguageManager {

    private static final String KEY_LANG_TAG = "string_lang_tag";
    private static final String DEFAULT_TAG = "zh-CN";

    private static volatile LanguageManager instance;

    /**
     * Holds the application context taken from the first getInstance call; context arguments
     * passed to later calls are ignored.
     */
    private Context context;

    private LanguageManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static LanguageManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LanguageManager.class) {
                if (instance == null) {
                    instance = new LanguageManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 当前语言标签，如 zh-CN、zh-HK、ja-JP
     */
    public String getCurLanguage() {
        String tag = SpManager.getInstance(context).getString(KEY_LANG_TAG, DEFAULT_TAG);
        // A stored empty string also falls back to zh-CN.
        return TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag;
    }

    public boolean isCurrentChinese() {
        // Lower-cased with Locale.US, so "ZH-hk" matches too; with nothing saved this returns true
        // because of the zh-CN fallback.
        return getCurLanguage().toLowerCase(Locale.US).startsWith("zh");
    }

    public boolean isCurrentJapanese() {
        return getCurLanguage().toLowerCase(Locale.US).startsWith("ja");
    }

    /**
     * 把用户选过的语言应用到默认 Locale 和应用的资源配置上；没选过时跟随系统
     *
     * @return 是否应用了保存的语言
     */
    @SuppressWarnings("deprecation")
    public boolean setRecordedLanguage() {
        // Uses "" as the fallback here, unlike getCurLanguage, so "never chosen" can be told apart
        // from a saved zh-CN.
        String tag = SpManager.getInstance(context).getString(KEY_LANG_TAG, "");
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        Locale locale = Locale.forLanguageTag(tag);
        // An ill-formed tag parses to a Locale with an empty language, and then nothing is
        // changed.
        if (TextUtils.isEmpty(locale.getLanguage())) {
            return false;
        }
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Works on a copy of the current configuration and hands it to updateConfiguration, so the
        // live object is never half-edited.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return true;
    }
}
