/*
 * Stand-in for the analytics SDK's tracker, which no registry serves: it sends nothing anywhere,
 * it logs each hit and keeps it in sent.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {
	static final String TAG = "Analytics";
	public final List<Map<String, String>> sent = new ArrayList<Map<String, String>>();

	public synchronized void send(Map<String, String> hit) {
		Log.d(TAG, "send " + hit);
		sent.add(hit);
	}
}
