/*
 * Runs an updater thread that checks the app's network and sync switch every two seconds and asks
 * the app for a sync once the configured interval has passed. onCreate reads the interval, sets
 * runFlag and starts the thread. onDestroy clears runFlag and interrupts the thread. The thread
 * stops the service itself when the network is gone, when sync is off, or when an exception ends
 * the loop. runFlag is volatile because the main thread and the updater both read and write it.
 */
package com.brarevex.android.tuninginforo.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.brarevex.android.tuninginforo.MogooApp;

public class SyncService extends Service {
	private static final String TAG = "MogooApp";
	public static Boolean DEBUG = false;
	private Updater updater;
	private volatile boolean runFlag = false;
	private int delay;
	/**
	 * Time in seconds of the last requested sync; 0 means none yet, which forces a sync on the
	 * first pass.
	 */
	private long updaterLastTime = 0L;
	MogooApp mogooApp;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
	    super.onCreate();
		mogooApp = (MogooApp)this.getApplication();
	    delay =  mogooApp.getSyncIntervalMs();
	    updater = new Updater();
	    updater.setPriority(Thread.MAX_PRIORITY);
	    runFlag = true;
	    updater.start();
	    if(DEBUG) Log.d(TAG, "SyncService onCreated");
    	mogooApp.updateLogger("SyncService onCreated");
	}

	@Override
	public void onDestroy() {
	    super.onDestroy();
	    runFlag = false;
	    updater.interrupt();
	    updater = null;
	    if(DEBUG) Log.d(TAG, "SyncService onDestroyed");
    	mogooApp.updateLogger("SyncService onDestroyed");
	}

	private class Updater extends Thread {
	    public Updater() {
	        super("SyncService-Updater");
	    }

	    @Override
	    public void run() {
	        while (runFlag) {
	        			        	
	            long time = System.currentTimeMillis();
	            time = time / 1000;
	            // Re-read on every pass, so a changed interval takes effect within about two
	            // seconds without restarting the service.
	            delay = mogooApp.getSyncIntervalMs();
	        	
	            try {
	            	// Network loss or sync switched off stops the service and ends the loop.
	            	if(!mogooApp.isNetworkAvailable() || !mogooApp.getSyncServiceState()) {
	            		stopSelf();
	            		runFlag = false;
	                	mogooApp.updateLogger("syncService.stopSelf");
	                	
					}else {	
	                    long diffTime = (time - updaterLastTime);
	            	    String elapsed = Long.toString(diffTime) + "s";

		                // With delay 60000 ms the threshold is 60 s: a pass 61 s after the last
		                // sync syncs, while one at exactly 60 s waits for the next pass.
		                if(updaterLastTime == 0 || diffTime > (delay / 1000)) {
		                	
		                	mogooApp.requestSync("get_update", true, elapsed);
		                    
		                    if(DEBUG) Log.d(TAG, "SyncService ran. Delay: " + Long.toString(delay / 1000));
		                	mogooApp.updateLogger("SyncService ran. Delay: " + Long.toString(delay / 1000));	    	    
		                    
	        			    updaterLastTime = time;
		               
		                } 
	                	
	                    // An interrupt from onDestroy during this sleep throws
	                    // InterruptedException, which the catch turns into the end of the loop.
	                    sleep(2000);
	                }	    			    	            
	            } catch (Exception e) {
	                // Any exception, including the interrupt from onDestroy, ends the loop until
	                // the service is created again. Any other exception (runFlag is still set)
	                // also stops the service, so that the next start creates it again.
	                if(runFlag) stopSelf();
	                runFlag = false;
	                if(DEBUG) Log.d(TAG, "SyncService error: " + e.getMessage());
	            	mogooApp.updateLogger("runFlag: " + e.getMessage());
	            }
	        }	        
	    }
	}
	
}
