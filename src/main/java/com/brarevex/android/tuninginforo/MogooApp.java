package com.brarevex.android.tuninginforo;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.ImageView;

import com.brarevex.android.tuninginforo.helpers.DataHelper;
import com.brarevex.android.tuninginforo.helpers.HttpHelper;
import com.brarevex.android.tuninginforo.receivers.NotificationReceiver;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class MogooApp extends Application {
	public static final String TAG = "MogooApp";
	/** The news server's address; the start and the tests point it at the stand-in. */
	public static String API_URL = "http://localhost/api.php";
	private static final int NOTIFICATION_ID = 1;
	private static final float CORNER_RADIUS_DP = 6f;
	private static Tracker gaTracker;

	public DataHelper dataHelper;
	String currentPage = "";
	String referrerPage = "";

	@Override
	public void onCreate() {
		super.onCreate();
		gaTracker = EasyTracker.getInstance(this);
		dataHelper = new DataHelper(this);
		try {
			dataHelper.createDataBase();
		} catch (IOException e) {
			updateLogger("createDataBase: " + e.getMessage());
		}
	}

	public static Tracker getGaTracker() {
		return gaTracker;
	}

	public int getSyncIntervalMs() {
		int pos = Integer.parseInt(dataHelper.getCurrentSettings("updateIntervalPos"));
		return getResources().getIntArray(R.array.update_arrays)[pos] * 60000;
	}

	/** Sync is off only when the setting syncServiceState is "0". */
	public boolean getSyncServiceState() {
		return !"0".equals(dataHelper.getCurrentSettings("syncServiceState"));
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager conn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conn.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

	/**
	 * Fetches the items after lastViewedItem from the news server, caches them and, when notify is
	 * set and any came, posts a notification whose dismissal stores the newest item_id.
	 */
	public void requestSync(String action, boolean notify, String time) {
		try {
			String url = API_URL + "?action=" + URLEncoder.encode(action, "UTF-8")
					+ "&last_id=" + settingParam("lastViewedItem")
					+ "&sources=" + settingParam("sourceItems");
			JSONArray items = new JSONArray(HttpHelper.loadText(url));
			String newest = null;
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				HashMap<String, String> values = new HashMap<String, String>();
				for (Iterator<String> keys = item.keys(); keys.hasNext();) {
					String key = keys.next();
					values.put(key, item.getString(key));
				}
				dataHelper.setCachedItems(null, values);
				newest = item.getString(DataHelper.CI_ITEM_ID);
			}
			updateLogger("requestSync " + action + " [" + time + "]: " + items.length() + " new items");
			if (notify && newest != null) {
				notifyNewItems(newest);
			}
		} catch (Exception e) {
			updateLogger("requestSync " + action + " failed: " + e);
		}
	}

	private String settingParam(String key) throws IOException {
		String value = dataHelper.getCurrentSettings(key);
		return value == null ? "" : URLEncoder.encode(value, "UTF-8");
	}

	private void notifyNewItems(String lastId) {
		Intent cancelled = new Intent(this, NotificationReceiver.class);
		cancelled.setAction("notification_cancelled");
		cancelled.putExtra("last_id", lastId);
		Notification notification = new Notification.Builder(this)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(getString(R.string.app_name))
				.setContentText(getString(R.string.msg_new_automotive_news))
				.setAutoCancel(true)
				.setDeleteIntent(PendingIntent.getBroadcast(this, 0, cancelled, PendingIntent.FLAG_UPDATE_CURRENT))
				.build();
		((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notification);
	}

	public void updateLogger(String line) {
		Log.d(TAG, line);
	}

	public void updateLastViewedItem(String lastId) {
		dataHelper.setCurrentSettings("lastViewedItem", lastId);
	}

	public void updateCheckedTime(String time) {
		dataHelper.setCurrentSettings("lastCheckedTime", time);
	}

	public String getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(String page) {
		currentPage = page;
	}

	public void setReferrerPage(String page) {
		referrerPage = page;
	}

	/**
	 * Scales the bitmap (the drawable's when bitmap is null) to the view's width keeping its aspect
	 * ratio, rounds its corners and sets it on the view.
	 */
	public static void scaleImage(Bitmap bitmap, BitmapDrawable drawable, ImageView view) {
		if (bitmap == null && drawable != null) {
			bitmap = drawable.getBitmap();
		}
		if (bitmap == null) {
			return;
		}
		// A view not laid out yet has no width: keep the bitmap's own
		int width = view.getWidth() > 0 ? view.getWidth() : bitmap.getWidth();
		int height = Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()));
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
		Bitmap rounded = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		float radius = CORNER_RADIUS_DP * view.getResources().getDisplayMetrics().density;
		new Canvas(rounded).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
		view.setImageBitmap(rounded);
	}
}
