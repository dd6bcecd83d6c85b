package com.brarevex.android.tuninginforo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.brarevex.android.tuninginforo.helpers.DataHelper;
import com.brarevex.android.tuninginforo.services.SyncService;

import java.util.function.BooleanSupplier;

import newsserver.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
	private final MogooApp app = (MogooApp) RuntimeEnvironment.getApplication();
	private final DataHelper data = app.dataHelper;
	private final NotificationManager notificationManager =
			(NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	private final ShadowNotificationManager notifications = shadowOf(notificationManager);
	private NewsServer server;

	@Before
	public void startNewsServer() throws Exception {
		server = new NewsServer(0, NewsServer.DATA);
		MogooApp.API_URL = server.url();
	}

	@After
	public void stopNewsServer() {
		server.stop();
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		assertTrue(condition.getAsBoolean());
	}

	private void noNetwork() {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	@Test
	public void bootStartsSyncService() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(SyncService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void connectivityChangeStartsOrStopsSyncService() {
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(SyncService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		noNetwork();
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(SyncService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void syncCachesNotifiesAndDismissalMovesLastViewedItem() throws Exception {
		ServiceController<SyncService> service = Robolectric.buildService(SyncService.class).create();
		try {
			waitFor(() -> notifications.size() == 1);
		} finally {
			service.destroy();
		}
		assertEquals(5, data.getCachedItemsCount());
		assertEquals("Stage 2 remap: what changes under the bonnet",
				data.getCachedItems("", "", "").getJSONObject(0).getString(DataHelper.CI_ITEM_TITLE));
		Notification notification = notifications.getAllNotifications().get(0);
		assertEquals(app.getString(R.string.msg_new_automotive_news),
				notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

		long before = System.currentTimeMillis() / 1000;
		notification.deleteIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("105", data.getCurrentSettings("lastViewedItem"));
		assertTrue(Long.parseLong(data.getCurrentSettings("lastCheckedTime")) >= before);

		// Nothing after 105: an empty answer caches and notifies nothing
		notificationManager.cancelAll();
		app.requestSync("get_update", true, "0s");
		assertEquals(5, data.getCachedItemsCount());
		assertEquals(0, notifications.size());
	}

	@Test
	public void syncAsksOnlyForTheListedSources() throws Exception {
		data.setCurrentSettings("sourceItems", "track-days");
		app.requestSync("get_update", false, "0s");
		assertEquals(2, data.getCachedItemsCount());
		assertEquals(0, notifications.size());
	}

	@Test
	public void intervalFollowsUpdateIntervalPos() {
		data.setCurrentSettings("updateIntervalPos", "2");
		assertEquals(app.getResources().getIntArray(R.array.update_arrays)[2] * 60000, app.getSyncIntervalMs());
	}

	@Test
	public void serviceStopsItselfWithoutNetwork() throws Exception {
		noNetwork();
		assertServiceStopsItselfWithoutSyncing();
	}

	@Test
	public void serviceStopsItselfWhenSyncIsOff() throws Exception {
		data.setCurrentSettings("syncServiceState", "0");
		assertServiceStopsItselfWithoutSyncing();
	}

	private void assertServiceStopsItselfWithoutSyncing() throws Exception {
		ServiceController<SyncService> service = Robolectric.buildService(SyncService.class).create();
		try {
			// The updater ends at once rather than spinning until the service is destroyed
			waitFor(() -> shadowOf(service.get()).isStoppedBySelf() && !updaterRunning());
		} finally {
			service.destroy();
		}
		assertEquals(0, data.getCachedItemsCount());
	}

	private static boolean updaterRunning() {
		return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("SyncService-Updater"));
	}

	/** Its first sync request throws. */
	public static class FailingOnceApp extends MogooApp {
		private boolean failed;

		@Override
		public void requestSync(String action, boolean notify, String time) {
			if (!failed) {
				failed = true;
				throw new IllegalStateException("sync failed");
			}
			super.requestSync(action, notify, time);
		}
	}

	@Test
	@Config(application = FailingOnceApp.class)
	public void failingSyncStopsTheServiceSoTheNextStartSyncsAgain() throws Exception {
		ServiceController<SyncService> service = Robolectric.buildService(SyncService.class).create();
		try {
			waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
		} finally {
			service.destroy();
		}
		ServiceController<SyncService> restarted = Robolectric.buildService(SyncService.class).create();
		try {
			waitFor(() -> data.getCachedItemsCount() == 5);
		} finally {
			restarted.destroy();
		}
	}

	@Test
	public void failingServerLeavesTheCacheAsItWas() {
		server.stop();
		app.requestSync("get_update", true, "0s");
		assertEquals(0, data.getCachedItemsCount());
		assertEquals(0, notifications.size());
		assertTrue(ShadowLog.getLogsForTag(MogooApp.TAG).stream().anyMatch(log -> log.msg.contains("failed")));
	}
}
