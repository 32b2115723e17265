/*
 * Declares a broadcast receiver whose onReceive body is empty, so any delivered broadcast has no
 * effect.
 */
package com.galvenor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BxBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
    }
}
