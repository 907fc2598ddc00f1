/*
 * Stores a chosen language code in private preferences and returns contexts whose configuration
 * uses it. setNewLocale saves the code and then applies it, and setLocale applies whatever was
 * saved. Applying also changes the JVM default Locale.
 */
package com.ixrenor.instagram.saver.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Keeps the language the user picked and applies it to a context. With no saved language the
 * context is left as it is (the system language).
 */
public class LocaleManager {

    private static final String PREFS_NAME = "locale";
    private static final String KEY_LANGUAGE = "language";

    public static Context setLocale(Context context) {
        // A missing key yields "", which means the system language is kept and the context is
        // returned untouched.
        String language = prefs(context).getString(KEY_LANGUAGE, "");
        if (language == null || language.isEmpty()) {
            return context;
        }
        return updateResources(context, language);
    }

    public static Context setNewLocale(Context context, String language) {
        // commit() writes synchronously, so a setLocale call right afterwards already reads the
        // new code.
        prefs(context).edit().putString(KEY_LANGUAGE, language).commit();
        return updateResources(context, language);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        // Changes the process-wide default, which affects Locale-dependent formatting everywhere,
        // not only this context.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        // Only the returned context carries the language; the passed context keeps its old
        // configuration.
        return context.createConfigurationContext(configuration);
    }
}
