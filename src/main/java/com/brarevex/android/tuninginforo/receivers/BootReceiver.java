/*
 * Starts SyncService on every broadcast this receiver gets; the action is not checked, and logging
 * happens only when DEBUG is set.
 */
package com.brarevex.android.tuninginforo.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.brarevex.android.tuninginforo.services.SyncService;

//Start the MogooApp after BOOT
public class BootReceiver extends BroadcastReceiver {
	
	public static final String TAG = "MogooApp";
	public static Boolean DEBUG = false;

	@Override
	public void onReceive(Context context, Intent intent) {
		
		// If the service is already running, startService reaches that instance without calling
		// onCreate again, so no second updater thread starts.
		context.startService(new Intent(context, SyncService.class));
		if(DEBUG) Log.d(TAG, "BootReceiver onReceived ");
	}

}
