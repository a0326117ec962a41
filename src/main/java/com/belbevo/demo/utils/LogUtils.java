package com.belbevo.demo.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * Debug logging for the whole app.
 */
public class LogUtils {

    public static void log(String tag, String text) {
        Log.d(TextUtils.isEmpty(tag) ? "belbevo" : tag, String.valueOf(text));
    }
}
