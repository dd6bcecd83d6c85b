package com.brarevex.android.tuninginforo;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

public class BaseActivity extends Activity {
	protected MogooApp mogooApp;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mogooApp = (MogooApp) getApplication();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The action bar's up button leaves the screen
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
