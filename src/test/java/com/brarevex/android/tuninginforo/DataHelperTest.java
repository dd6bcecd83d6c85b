package com.brarevex.android.tuninginforo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import com.brarevex.android.tuninginforo.helpers.DataHelper;

import java.util.HashMap;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataHelperTest {
	private final DataHelper data = ((MogooApp) RuntimeEnvironment.getApplication()).dataHelper;

	static HashMap<String, String> item(String itemId, String source) {
		HashMap<String, String> values = new HashMap<String, String>();
		values.put(DataHelper.CI_ITEM_ID, itemId);
		values.put(DataHelper.CI_ITEM_TITLE, "Title " + itemId);
		values.put(DataHelper.CI_ITEM_DATE, "2026-12-01 10:00");
		values.put(DataHelper.CI_ITEM_URL, "https://example.com/news/" + itemId);
		values.put(DataHelper.CI_ITEM_SOURCE, source);
		values.put(DataHelper.CI_ITEM_IMAGE, "https://example.com/img/" + itemId + ".png");
		return values;
	}

	@Test
	public void settingsStoreReadsAndWritesKeys() {
		assertEquals("0", data.getCurrentSettings("lastViewedItem"));
		assertEquals("", data.getCurrentSettings("sourceItems"));
		data.setCurrentSettings("widgetLastPos", "3");
		assertEquals("3", data.getCurrentSettings("widgetLastPos"));
		assertEquals("0", data.getCurrentSettings("updateIntervalPos"));

		assertNull(data.getCurrentSettings("syncServiceState"));
		data.setCurrentSettings("syncServiceState", "0");
		assertEquals("0", data.getCurrentSettings("syncServiceState"));
	}

	@Test
	public void cachedItemsAreStoredQueriedAndCounted() throws Exception {
		assertNull(data.getCachedItems("", "", ""));
		data.setCachedItems(null, item("101", "tuning-weekly"));
		data.setCachedItems(null, item("102", "track-days"));
		data.setCachedItems(null, item("103", "tuning-weekly"));

		assertEquals(3, data.getCachedItemsCount());
		JSONArray all = data.getCachedItems("", "", "");
		assertEquals("101", all.getJSONObject(0).getString(DataHelper.CI_ITEM_ID));
		assertEquals("Title 103", all.getJSONObject(2).getString(DataHelper.CI_ITEM_TITLE));
		JSONArray newest = data.getCachedItems(" AND " + DataHelper.CI_ITEM_SOURCE + " = 'tuning-weekly'",
				DataHelper.CI_ID + " DESC", "1");
		assertEquals(1, newest.length());
		assertEquals("103", newest.getJSONObject(0).getString(DataHelper.CI_ITEM_ID));
	}

	@Test
	public void tenthItemTrimsTheOldestTen() {
		for (int i = 1; i <= 9; i++) {
			data.setCachedItems(null, item(Integer.toString(i), "s"));
		}
		assertEquals(9, data.getCachedItemsCount());
		data.setCachedItems(null, item("10", "s"));
		assertEquals(0, data.getCachedItemsCount());
		data.setCachedItems(null, item("11", "s"));
		assertEquals(1, data.getCachedItemsCount());
	}

	@Test
	public void existingIdIsUpdatedInsteadOfInserted() throws Exception {
		HashMap<String, String> first = item("101", "s");
		first.put(DataHelper.CI_ID, "1");
		data.setCachedItems(null, first);
		HashMap<String, String> again = item("101", "s");
		again.put(DataHelper.CI_ID, "1");
		again.put(DataHelper.CI_ITEM_TITLE, "Corrected title");
		data.setCachedItems(DataHelper.CI_ID + " = 1", again);

		assertEquals(1, data.getCachedItemsCount());
		assertEquals("Corrected title", data.getCachedItems("", "", "").getJSONObject(0).getString(DataHelper.CI_ITEM_TITLE));
	}

	@Test
	public void databaseIsSeededUpgradedAndDropped() {
		data.setCurrentSettings("lastViewedItem", "105");
		data.setCachedItems(null, item("105", "s"));

		data.dbHelper.onUpgrade(data.dbHelper.getWritableDatabase(), 7, 8);
		assertEquals("0", data.getCurrentSettings("lastViewedItem"));
		assertEquals(0, data.getCachedItemsCount());

		Cursor cursor = data.getData(DataHelper.TABLE_SETTINGS, new String[] { DataHelper.S_VALUE },
				DataHelper.S_KEY + " = ?", new String[] { "updateIntervalPos" }, null, null, null);
		cursor.moveToFirst();
		assertEquals("0", cursor.getString(0));
		cursor.close();

		data.delete(DataHelper.TABLE_CACHED_ITEMS);
		assertNull(data.getData(DataHelper.TABLE_CACHED_ITEMS, null, null, null, null, null, null));
	}
}
