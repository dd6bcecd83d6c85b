/*
 * Shows the terms-of-service text on a screen whose action bar has up navigation. On resume it
 * records page navigation. While the activity is started it reports a screen view to analytics.
 */
package com.brarevex.android.tuninginforo;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.MapBuilder;

public class TosActivity extends BaseActivity {
	private static final String SCREEN_LABEL = "ToS Screen";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tos);
		
		TextView ToSView = (TextView)findViewById(R.id.tos);
		ToSView.setText(R.string.tos);
		
		// The title and up-navigation settings assume the base activity provides an action bar,
		// because getActionBar() is used without a null check.
		getActionBar().setTitle(R.string.app_menu_tos);
		getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeButtonEnabled(true);
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); // hide input keyboard
	}
	
	@Override
    protected void onResume() {
		super.onResume();
		// The old current page must be saved as the referrer before it is overwritten with "tos",
		// or the previous screen would be lost.
		mogooApp.setReferrerPage(mogooApp.getCurrentPage());
		mogooApp.setCurrentPage("tos");
    }
	
	@Override
	public void onStart() {
		super.onStart();
		// EasyTracker's start here is paired with the stop in onStop. The screen view is then sent
		// under the fixed SCREEN_LABEL.
		EasyTracker.getInstance(this).activityStart(this);
		MogooApp.getGaTracker().send(MapBuilder
			    .createAppView()
			    .set(Fields.SCREEN_NAME, SCREEN_LABEL)
			    .build());
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
