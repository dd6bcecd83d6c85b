package com.brarevex.android.tuninginforo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.brarevex.android.tuninginforo.helpers.DownloadImageTask;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.senab.bitmapcache.BitmapLruCache;
import uk.co.senab.bitmapcache.CacheableBitmapDrawable;

@RunWith(RobolectricTestRunner.class)
public class DownloadImageTaskTest {
	private final MogooApp app = (MogooApp) RuntimeEnvironment.getApplication();
	private final BitmapLruCache cache = new BitmapLruCache.Builder(app).setMemoryCacheEnabled(true).build();
	private final AtomicInteger requests = new AtomicInteger();
	private HttpServer server;
	private String base;

	@Before
	public void serveImage() throws Exception {
		byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/ic_launcher.png"));
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/ic.png", exchange -> {
			requests.incrementAndGet();
			exchange.sendResponseHeaders(200, png.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(png);
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private void load(ImageView view, boolean withCorners, String url) throws Exception {
		new DownloadImageTask(app, view, withCorners, true, cache).execute(url).get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void downloadsOnceThenScalesFromTheCache() throws Exception {
		String url = base + "/ic.png";
		ImageView plain = new ImageView(app);
		load(plain, false, url);
		assertEquals(url, ((CacheableBitmapDrawable) plain.getDrawable()).getUrl());
		assertTrue(cache.contains(url));

		ImageView rounded = new ImageView(app);
		rounded.layout(0, 0, 96, 20);
		load(rounded, true, url);
		assertEquals(1, requests.get());
		BitmapDrawable shown = (BitmapDrawable) rounded.getDrawable();
		assertEquals(96, shown.getBitmap().getWidth());
		assertEquals(96, shown.getBitmap().getHeight());
	}

	@Test
	public void failedDownloadLeavesTheViewEmpty() throws Exception {
		ImageView view = new ImageView(app);
		load(view, true, base + "/missing.png");
		load(view, false, base + "/missing.png");
		assertNull(view.getDrawable());
	}
}
