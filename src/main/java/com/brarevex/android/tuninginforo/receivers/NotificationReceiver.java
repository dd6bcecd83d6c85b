/*
 * Records that the user has dealt with a notification. For each broadcast that carries extras, it
 * passes the last_id extra to the app as the last viewed item and stores the current time, in
 * whole seconds, as the checked time. The notification_cancelled action is only logged, and extras
 * are handled the same way whatever the action.
 */
package com.brarevex.android.tuninginforo.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.brarevex.android.tuninginforo.MogooApp;

public class NotificationReceiver extends BroadcastReceiver {

    public static final String TAG = "MogooApp";
    public static Boolean DEBUG = false;
    public Boolean notif = true;
    MogooApp mogooApp;

    @Override
    public void onReceive(Context context, Intent intent) {
        mogooApp = (MogooApp) context.getApplicationContext();
        String action = intent.getAction();
        Bundle data = intent.getExtras();
        String stLast = null;

        if (action.equals("notification_cancelled")) {
            Log.d(TAG, "action notification_cancelled");
        }

        if (data != null) {

            // Stays null when the bundle has no last_id, and that null is passed on as is.
            stLast = data.getString("last_id");

            mogooApp.updateLastViewedItem(stLast);

            long time = System.currentTimeMillis();
            // The division truncates, so 1700000000999 ms becomes 1700000000 s.
            time = time / 1000;//seconds
            mogooApp.updateCheckedTime(Long.toString(time));

        }
        Log.d(TAG, "onReceive notification");

    }

}
