/*
 * Sets the static flag Launcher.Globals.refreshAppList to true on every broadcast, without reading
 * the intent.
 */
package com.no.bs.launcher.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UpdateAppList extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Launcher.Globals.refreshAppList = true;
    }
}
