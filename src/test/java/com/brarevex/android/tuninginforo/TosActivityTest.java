package com.brarevex.android.tuninginforo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TosActivityTest {

	@Test
	public void showsTermsTracksTheScreenAndLeavesOnUp() {
		MogooApp app = (MogooApp) RuntimeEnvironment.getApplication();
		app.setCurrentPage("news");
		EasyTracker tracker = EasyTracker.getInstance(app);
		int sentBefore = tracker.sent.size();

		ActivityController<TosActivity> controller = Robolectric.buildActivity(TosActivity.class).setup();
		TosActivity activity = controller.get();

		assertEquals(app.getString(R.string.tos), ((TextView) activity.findViewById(R.id.tos)).getText().toString());
		ActionBar actionBar = activity.getActionBar();
		assertEquals(app.getString(R.string.app_menu_tos), actionBar.getTitle().toString());
		assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		assertEquals("tos", app.getCurrentPage());
		assertEquals("news", app.referrerPage);
		assertEquals(sentBefore + 1, tracker.sent.size());
		assertEquals("ToS Screen", tracker.sent.get(sentBefore).get(Fields.SCREEN_NAME));
		assertEquals("start TosActivity", tracker.activityEvents.get(tracker.activityEvents.size() - 1));

		assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
		assertTrue(activity.isFinishing());
		controller.pause().stop();
		assertEquals("stop TosActivity", tracker.activityEvents.get(tracker.activityEvents.size() - 1));
	}
}
