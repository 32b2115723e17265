/*
 * Writes debug-level messages to the Android log under the given tag.
 */
package com.galvenor.utils;

import android.util.Log;

public class Logger {
    public static void log(String message, String tag) {
        Log.d(tag, message);
    }
}
