/*
 * Loads the image for one URL on a background thread through a shared BitmapLruCache, downloading
 * and caching the bitmap only on a miss. It then shows the cached drawable in the given ImageView
 * on the UI thread. The cache is the state shared between the two steps. doInBackground fills it
 * and always answers from it, so a failed download is only printed and the result still comes from
 * the cache lookup.
 */
package com.brarevex.android.tuninginforo.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import com.brarevex.android.tuninginforo.MogooApp;

import java.io.InputStream;

import uk.co.senab.bitmapcache.BitmapLruCache;
import uk.co.senab.bitmapcache.CacheableBitmapDrawable;

public class DownloadImageTask extends AsyncTask<String, Void, CacheableBitmapDrawable> {
	public static final String TAG = "MogooApp";
	public static Boolean		DEBUG = false;
	ImageView bmImage;
	MogooApp mogooApp;
	private BitmapLruCache toCache;
	boolean withCorners;
	boolean fillView;

	public DownloadImageTask(Context context, ImageView bmImage, boolean withCorners, boolean fillView, BitmapLruCache cache) {
		this.bmImage = bmImage;
		this.toCache = cache;
		// The application object must be a MogooApp, or this cast throws ClassCastException.
		this.mogooApp = (MogooApp)(context.getApplicationContext());
		this.withCorners = withCorners;
		this.fillView = fillView;
	}

	@Override
	protected CacheableBitmapDrawable doInBackground(String... urls) {
		// Only the first URL passed to execute is used.
		String urldisplay = urls[0];
		try {
			
			// Check if picture is cached
			if( !this.toCache.contains(urldisplay) ) {				
				InputStream in = HttpHelper.loadImage(urldisplay);
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				in.close();
				toCache.put(urldisplay, bitmap);
				if(DEBUG) Log.d(TAG, "added_to_cache: "+urldisplay+" / "+bitmap.toString());
			}else{
				if(DEBUG) Log.d(TAG, "is_in_cache: "+urldisplay);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return toCache.get(urldisplay);
	}

	@Override
	protected void onPostExecute(CacheableBitmapDrawable result) {
		if(bmImage != null) {
			if(DEBUG) Log.d(TAG,  "onPostExecute result: "+result.getUrl()+" | bmImage: "+bmImage.getId()
					);
		}else{
			if(DEBUG) Log.d(TAG,  "onPostExecute result: "+result.getUrl()+" | bmImage: null "
					);
		}
		// The drawable is applied only when fillView is set and a view exists. With withCorners
		// set, it goes through MogooApp.scaleImage with a null first argument instead of being set
		// directly.
		if(this.fillView && bmImage != null){
			if( this.withCorners ) {
				MogooApp.scaleImage(null, result, bmImage);
			}else{
				bmImage.setImageDrawable(result);
			}
		}

	}
}
