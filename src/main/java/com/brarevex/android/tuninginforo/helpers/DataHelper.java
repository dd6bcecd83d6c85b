/*
 * Wraps a SQLite file holding two tables: a key/value settings table and a table of cached items.
 * The nested DbHelper opens the file at schema version 7. On first creation it builds both tables
 * and seeds default settings through createReadOnlyTable; on a version change it drops and
 * rebuilds them. Settings are read and upserted by key. Cached items are inserted or updated from
 * a map, returned as a JSON array, and trimmed after every write. Every query gets its database
 * from the single dbHelper, and close() releases it.
 */
package com.brarevex.android.tuninginforo.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataHelper {
	private static final String TAG = "MogooDataHelper";
	/**
	 * When false, every log call in this class and in DbHelper is skipped.
	 */
	private static Boolean DEBUG = false;
	public static final String TABLE_SETTINGS = "app_settings";
	public static final String S_ID = "_id";
	public static final String S_KEY = "s_key";
	public static final String S_VALUE = "s_value";
	
	public static final String TABLE_CACHED_ITEMS = "app_cached_items";
	public static final String CI_ID = "_id";
	public static final String CI_ITEM_ID = "item_id";
	public static final String CI_ITEM_TITLE = "item_title";
	public static final String CI_ITEM_DATE = "item_date";
	public static final String CI_ITEM_URL = "item_url";
	public static final String CI_ITEM_SOURCE = "item_source";
	public static final String CI_ITEM_IMAGE = "item_image";

	private Context myContext;
	public final DbHelper dbHelper;
	SQLiteDatabase db;

	public DataHelper(Context context) {
		dbHelper = new DbHelper(context);
		myContext = context;
		if (DEBUG) {
			Log.i(TAG, "Initialized data");
		}
	}

	public void close() {
		dbHelper.close();
	}

	/**
	 * Passes the arguments straight to SQLiteDatabase.query. Any exception is printed and the
	 * method returns null, so callers must check for null.
	 */
	public Cursor getData(String table, String[] columns, String selection,
			String[] selectionArgs, String groupBy, String having, String orderBy) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor c = null;
		try {
			c = db.query(table, columns, selection, selectionArgs, groupBy,
					having, orderBy);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return c;
	}

	/**
	 * Drops the whole table, not just its rows, then closes the handle. Nothing here recreates the
	 * table.
	 */
	public void delete(String tableName) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String query = "DROP TABLE " + tableName;
		db.execSQL(query);
		db.close();
	}

	/**
	 * If the file cannot be opened, calling getReadableDatabase makes the helper create it and run
	 * onCreate, which builds and seeds the tables. The returned path is always the empty string.
	 */
	public String createDataBase() throws IOException {
		boolean dbExist = checkDataBase();

		String myPath = "";

		if (DEBUG) {
			Log.i(TAG, "createDataBase");
		}

		if (dbExist) {
			if (DEBUG) {
				Log.i(TAG, "createDataBase: dbExists");
			}
		} else {
			// this will create a blank db in the proper place
			dbHelper.getReadableDatabase();
		}

		return myPath;
	}

	/**
	 * Check if the database file already exists.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	public boolean checkDataBase() {
		SQLiteDatabase checkDB = null;

		try {
			// This path must match the file name given to DbHelper and the app's package. If
			// either differs, the check reports false.
			String myPath = "/data/data/com.brarevex.android.tuninginforo/databases/brarevex_tuninginforo.db";
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
			// database doesn't exist yet.
		}

		if (DEBUG) {
			Log.i(TAG, "checkDataBase checkDB: " + checkDB);
		}

		if (checkDB != null) {
			checkDB.close();
		}

		return checkDB != null;
	}

	/**
	 * The two boolean parameters are not read. CREATE TABLE IF NOT EXISTS keeps existing tables,
	 * but the INSERTs always run. Calling this on a populated database therefore adds duplicate
	 * setting rows, and getCurrentSettings reads only the first of them.
	 */
	public void createReadOnlyTable(SQLiteDatabase db, boolean isOldDbVersion,
			boolean isFirstRunning) {
		ArrayList<String> sqlDump = new ArrayList<String>();
		sqlDump.add("CREATE TABLE IF NOT EXISTS " + TABLE_SETTINGS + " ("
				+ S_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + S_KEY
				+ " TEXT NOT NULL," + S_VALUE + " TEXT NOT NULL );");

		sqlDump.add("CREATE TABLE IF NOT EXISTS " + TABLE_CACHED_ITEMS + " ("
				+ CI_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + CI_ITEM_ID
				+ " VARCHAR(50) NOT NULL, " + CI_ITEM_TITLE
				+ " TEXT NOT NULL, " + CI_ITEM_DATE
				+ " VARCHAR(255) NOT NULL, " + CI_ITEM_URL
				+ " TEXT NOT NULL, " + CI_ITEM_SOURCE + " VARCHAR(255) NOT NULL, " + CI_ITEM_IMAGE
				+ " TEXT NOT NULL"
				+ "  );");

		// insert rows
		long unixTime = System.currentTimeMillis() / 1000L;
		sqlDump.add("INSERT INTO " + TABLE_SETTINGS + " (" + S_KEY + ","
				+ S_VALUE + ") VALUES ('lastViewedItem','0')");
		sqlDump.add("INSERT INTO " + TABLE_SETTINGS + " (" + S_KEY + ","
				+ S_VALUE + ") VALUES ('updateIntervalPos','0')");
		sqlDump.add("INSERT INTO " + TABLE_SETTINGS + " (" + S_KEY + ","
				+ S_VALUE + ") VALUES ('widgetLastPos','0')");
		sqlDump.add("INSERT INTO " + TABLE_SETTINGS + " (" + S_KEY + ","
				+ S_VALUE + ") VALUES ('lastCheckedTime','" + unixTime
				+ "')");
		// sourceItems is seeded with an empty string rather than left out, because s_value is NOT
		// NULL.
		sqlDump.add("INSERT INTO " + TABLE_SETTINGS + " (" + S_KEY + ","
				+ S_VALUE + ") VALUES ('sourceItems','')");

		String sql;
		// Statements run in list order, so both tables exist before any INSERT runs.
		for (int i = 0; i < sqlDump.size(); i++) {
			sql = sqlDump.get(i);
			if (DEBUG) {
				Log.i(TAG, "Execute query: " + sql);
			}
			db.execSQL(sql);
		}
	}

	/**
	 * Returns null when no row has the key. setCurrentSettings relies on that to choose between
	 * insert and update.
	 */
	public String getCurrentSettings(String whereKey) {
		String ret = null;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// String.valueOf turns a null key into the text "null", so a null key looks up a row
		// literally named "null".
		Cursor cur = db.rawQuery("SELECT " + S_VALUE + " FROM "
				+ TABLE_SETTINGS + " WHERE " + S_KEY + " = ?",
				new String[] { String.valueOf(whereKey) });

		try {
			// Only the first matching row is used
			if (cur.moveToNext()) {
				if (DEBUG) {
					Log.i(TAG, whereKey + " :: " + cur.getString(0));
				}
				ret = cur.getString(0);
			}
		} finally {
			// this gets called even if there is an exception somewhere above
			cur.close();
		}

		return ret;
	}

	/**
	 * Upserts by key. For example, with the seeded row widgetLastPos = '0', a call with "3" finds
	 * the key and runs the UPDATE. The UPDATE rewrites every row with that key. A null value is
	 * stored as the text "null".
	 */
	public void setCurrentSettings(String whereKey, String value) {
		String keyExists = getCurrentSettings(whereKey);
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		if (keyExists == null) {
			db.execSQL("INSERT INTO " + TABLE_SETTINGS + " (" + S_KEY + ","
					+ S_VALUE + ") VALUES (?,?)",
					new Object[] { String.valueOf(whereKey), String.valueOf(value) });
		} else {
			db.execSQL("UPDATE " + TABLE_SETTINGS + " SET  " + S_VALUE + "=?"
					+ " WHERE " + S_KEY + " = ?",
					new Object[] { String.valueOf(value), String.valueOf(whereKey) });
		}
	}

	/**
	 * The where text is appended raw after "WHERE 1=1", so it must be empty or start with AND. An
	 * empty sortBy sorts by _id ascending. An empty limit adds no LIMIT. Neither sortBy nor limit
	 * may be null, since isEmpty is called on them. For example, (" AND item_source='x'", "", "5")
	 * gives "... WHERE 1=1 AND item_source='x' ORDER BY _id ASC LIMIT 5". The method returns null
	 * rather than an empty array when nothing matches.
	 */
	public JSONArray getCachedItems(String where, String sortBy, String limit) {
		JSONArray jArray = new JSONArray();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cur = db.rawQuery("SELECT " +
				CI_ID + ", " +
				CI_ITEM_ID + ", " +
				CI_ITEM_TITLE + ", " +
				CI_ITEM_URL + ", " +
				CI_ITEM_SOURCE + ", " +
				CI_ITEM_IMAGE + ", " +
				CI_ITEM_DATE + " " +
				" FROM " + TABLE_CACHED_ITEMS + " WHERE 1=1 " + where + " " +
					( sortBy.isEmpty() ? "ORDER BY "+CI_ID+" ASC" : "ORDER BY "+sortBy) + " " +
					( (!limit.isEmpty()) ? " LIMIT " + limit : limit ), null);

		try {
			if (cur.moveToFirst()) {
				do {
					JSONObject jObject = new JSONObject();
					// If a put fails, the partly filled object is still added to the array.
					try {
						jObject.put(CI_ID, cur.getString(0));
						jObject.put(CI_ITEM_ID, cur.getString(1));
						jObject.put(CI_ITEM_TITLE, cur.getString(2));
						jObject.put(CI_ITEM_URL, cur.getString(3));
						jObject.put(CI_ITEM_SOURCE, cur.getString(4));
						jObject.put(CI_ITEM_IMAGE, cur.getString(5));
						jObject.put(CI_ITEM_DATE, cur.getString(6));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					jArray.put(jObject);
				} while (cur.moveToNext());
			} else {
				return null;
			}
		} finally {
			// this gets called even if there is an exception somewhere above
			cur.close();
		}

		return jArray;
	}
	
	public int getCachedItemsCount() {
		int count = 0;
		
		// The count is taken by fetching every row and reading the cursor's size.
		String countQuery = "SELECT * FROM " + TABLE_CACHED_ITEMS;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        try {
        	count = cursor.getCount();
        } finally {
            // this gets called even if there is an exception somewhere above
        	cursor.close();
        }

		return count;
	}
	
	/**
	 * Fetches the ten lowest _id rows and deletes every row whose _id is at or below the tenth
	 * one's. For example, with ids 1 to 12 the tenth id is 10, so ids 1 to 10 go and 11 and 12
	 * remain.
	 */
	public void trimCachedItems(){
		int count = getCachedItemsCount();
		if( count >= 10) { // once 10 items are cached, the oldest 10 are deleted
			JSONArray oldestItems = getCachedItems("", CI_ID+" ASC", Integer.toString(10) );
			JSONObject tenthItem = null;
			if(oldestItems != null) {
				try {
					// Index 9 is the tenth row of the at most ten returned.
					tenthItem = (JSONObject) oldestItems.get(9);
					if(tenthItem!=null) {
						String tenthId = tenthItem.getString(CI_ID);
						SQLiteDatabase db = dbHelper.getReadableDatabase();
						db.execSQL("DELETE FROM "+TABLE_CACHED_ITEMS+" WHERE " + CI_ID + " <= '"+tenthId+"'");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Copies only the recognised keys that have non-null values, each through toString. _id is
	 * parsed as an int, and non-numeric text throws NumberFormatException. With CONFLICT_IGNORE,
	 * an insert that breaks a constraint returns -1 instead of throwing. That happens when the _id
	 * already exists or a NOT NULL column is missing from the map. Such a partial map therefore
	 * falls through to the update, which uses the raw where text. Trimming runs after both the
	 * insert path and the update path.
	 */
	public void setCachedItems(String where, HashMap values) {
		if (values != null) {
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			ContentValues initialValues = new ContentValues();
			if (values.get(CI_ID) != null) {
				initialValues.put(CI_ID, Integer.parseInt(values.get(CI_ID)
						.toString()));
			}
			if (values.get(CI_ITEM_ID) != null) {
				initialValues.put(CI_ITEM_ID, values.get(CI_ITEM_ID)
						.toString());
			}
			if (values.get(CI_ITEM_TITLE) != null) {
				initialValues.put(CI_ITEM_TITLE, values.get(CI_ITEM_TITLE)
						.toString());
			}
			if (values.get(CI_ITEM_URL) != null) {
				initialValues.put(CI_ITEM_URL, values.get(CI_ITEM_URL)
						.toString());
			}
			if (values.get(CI_ITEM_SOURCE) != null) {
				initialValues.put(CI_ITEM_SOURCE, values.get(CI_ITEM_SOURCE)
						.toString());
			}
			if (values.get(CI_ITEM_IMAGE) != null) {
				initialValues.put(CI_ITEM_IMAGE, values.get(CI_ITEM_IMAGE)
						.toString());
			}
			if (values.get(CI_ITEM_DATE) != null) {
				initialValues.put(CI_ITEM_DATE, values.get(CI_ITEM_DATE)
						.toString());
			}
			int status = (int) db.insertWithOnConflict(TABLE_CACHED_ITEMS, null,
					initialValues, SQLiteDatabase.CONFLICT_IGNORE);
			if (status == -1) {
				db.update(TABLE_CACHED_ITEMS, initialValues, where, null);
			}
			trimCachedItems();
		}
	}

	public class DbHelper extends SQLiteOpenHelper {

		Context context;

		// CREATING DATABASE
		public DbHelper(Context context) {
			// Raising the version number from 7 makes the framework call onUpgrade on the next
			// open, and that wipes both tables.
			super(context, "brarevex_tuninginforo.db", null, 7);
			this.context = context;
			if (DEBUG) {
				Log.i(TAG, "DbHelper init");
			}
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			if (DEBUG) {
				Log.i(TAG, "Creating database: brarevex_tuninginforo.db");
			}
			createReadOnlyTable(db, true, true);
		}

		// Upgrading Database
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldV, int newV) {
			if (DEBUG) {
				Log.i(TAG, "DbHelper onUpgrade");
			}
			// DROP TABLE without IF EXISTS throws if either table is missing, which aborts the
			// upgrade.
			db.execSQL("DROP TABLE " + TABLE_SETTINGS);
			db.execSQL("DROP TABLE " + TABLE_CACHED_ITEMS);

			// The tables were just dropped, so they are recreated empty and the default settings
			// are inserted exactly once.
			createReadOnlyTable(db, true, false);
		}
	}
}
