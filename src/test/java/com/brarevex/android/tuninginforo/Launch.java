package com.brarevex.android.tuninginforo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.brarevex.android.tuninginforo.helpers.DataHelper;
import com.brarevex.android.tuninginforo.services.SyncService;

import newsserver.NewsServer;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start, not a test (README): runs the app in its host, Robolectric, against the news
 * server stand-in, and prints what it shows and logs.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		NewsServer server = new NewsServer(0, NewsServer.DATA);
		MogooApp.API_URL = server.url();
		MogooApp app = (MogooApp) RuntimeEnvironment.getApplication();

		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		ServiceController<SyncService> sync = Robolectric.buildService(SyncService.class,
				shadowOf(app).getNextStartedService()).create();
		// Runs until the first sync has passed
		for (int i = 0; i < 200 && ShadowLog.getLogsForTag(MogooApp.TAG).stream()
				.noneMatch(log -> log.msg.startsWith("SyncService ran")); i++) {
			Thread.sleep(50);
		}
		sync.destroy();
		server.stop();

		for (ShadowLog.LogItem log : ShadowLog.getLogsForTag(MogooApp.TAG)) {
			System.out.println("log: " + log.msg);
		}
		JSONArray items = app.dataHelper.getCachedItems("", "", "");
		for (int i = 0; items != null && i < items.length(); i++) {
			System.out.println("cached: " + items.getJSONObject(i).getString(DataHelper.CI_ITEM_TITLE));
		}
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		for (Notification notification : shadowOf(notifications).getAllNotifications()) {
			System.out.println("notification: " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
		}

		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		TosActivity tos = (TosActivity) Robolectric.buildActivity(TosActivity.class, launcher).setup().get();
		System.out.println("screen: " + tos.getActionBar().getTitle());
		System.out.println(((TextView) tos.findViewById(R.id.tos)).getText());
	}
}
