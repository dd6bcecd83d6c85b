/*
 * Stand-in for the analytics SDK's activity tracker, which no registry serves: one per process,
 * it logs the activity starts and stops and keeps them in activityEvents.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class EasyTracker extends Tracker {
	private static EasyTracker instance;
	public final List<String> activityEvents = new ArrayList<String>();

	public static synchronized EasyTracker getInstance(Context context) {
		if (instance == null) {
			instance = new EasyTracker();
		}
		return instance;
	}

	public synchronized void activityStart(Activity activity) {
		record("start " + activity.getClass().getSimpleName());
	}

	public synchronized void activityStop(Activity activity) {
		record("stop " + activity.getClass().getSimpleName());
	}

	private void record(String event) {
		Log.d(TAG, event);
		activityEvents.add(event);
	}
}
