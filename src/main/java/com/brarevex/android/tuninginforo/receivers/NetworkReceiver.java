/*
 * Starts or stops SyncService to follow connectivity. On each broadcast it asks
 * ConnectivityManager for the active network, stops the service when there is none and starts it
 * otherwise.
 */
package com.brarevex.android.tuninginforo.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.brarevex.android.tuninginforo.services.SyncService;

//Check network connection

public class NetworkReceiver extends BroadcastReceiver {
	
	public static final String TAG = "MogooApp";
	public static Boolean DEBUG = false;

	@Override
	public void onReceive(Context context, Intent intent) {
		
		ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only a null result counts as offline, so any non-null info starts the service whatever
		// its state.
		NetworkInfo networkInfo = conn.getActiveNetworkInfo();

		// Turn on Service
		if(networkInfo == null) {
			if(DEBUG) Log.d(TAG, "onReceive: NOT connected, stopping SyncService");
			// Stopping leads to SyncService.onDestroy, which clears runFlag and interrupts the
			// updater thread.
			context.stopService(new Intent(context, SyncService.class));
			
		} else {
			if(DEBUG) Log.d(TAG, "onReceive: connected, starting SyncService");
    		context.startService(new Intent(context, SyncService.class));
		}

	}

}
