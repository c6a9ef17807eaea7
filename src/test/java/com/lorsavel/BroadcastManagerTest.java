/*
 * Robolectric tests for BroadcastManager's connectivity receiver: each test serves a feed string
 * from a local HTTP server, sends a connectivity broadcast and checks the notifications posted and
 * the entries kept in default shared preferences. Feed lines look like {code,title,text,link}. The
 * tests show that each new line becomes one notification that opens its link, that lines already
 * stored are not posted again, that lines whose first field differs from a set Appcode are
 * skipped, and that nothing is fetched without an active network.
 */
package com.lorsavel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class BroadcastManagerTest {
	Application app = RuntimeEnvironment.getApplication();
	NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
	HttpServer server;
	String feed;
	int fetches;

	@Before
	public void serveFeed() throws Exception {
		// Port 0 lets the system pick a free port, and the feed URL is built from the port
		// actually bound; each request bumps fetches and answers with the current feed string.
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			fetches++;
			byte[] body = feed.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		BroadcastManager.Feedurl = "http://localhost:" + server.getAddress().getPort() + "/feed.txt";
		// Running async tasks inline makes the receiver's background fetch finish before
		// broadcast() returns, so assertions can follow at once.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void stopFeed() {
		server.stop(0);
		// Appcode is static, so it is reset to keep one test's value out of the next.
		BroadcastManager.Appcode = "";
	}

	void broadcast() {
		new BroadcastManager().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	@Test
	public void mainActivityEnablesTheReceiverWhenPushIsOn() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
		// Set before setup() runs the lifecycle, so the activity already sees push turned on when
		// it starts.
		controller.get().activatepush = 1;
		controller.setup();
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
				app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, BroadcastManager.class)));
	}

	@Test
	public void eachNewEntryIsPostedOnce() {
		feed = "{1,First,Hello,http://a.example/1}\n{2,Second,World,http://a.example/2}\n";
		broadcast();
		List<Notification> shown = shadowOf(manager).getAllNotifications();
		assertEquals(2, shown.size());
		assertEquals("Second", shadowOf(shown.get(1)).getContentTitle());
		assertEquals("World", shadowOf(shown.get(1)).getContentText());
		Intent open = shadowOf(shown.get(1).contentIntent).getSavedIntent();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("http://a.example/2", open.getDataString());
		assertEquals(2, prefs.getInt("size", 0));
		assertEquals("1,First,Hello,http://a.example/1", prefs.getString("val0", null));
		assertEquals("2,Second,World,http://a.example/2", prefs.getString("val1", null));

		// The same feed is fetched a second time (fetches becomes 2), but both entries are already
		// stored, so nothing is posted and size stays 2.
		manager.cancelAll();
		broadcast();
		assertEquals(2, fetches);
		assertEquals(0, shadowOf(manager).getAllNotifications().size());
		assertEquals(2, prefs.getInt("size", 0));
	}

	@Test
	public void entriesWithoutTheAppcodeAreSkipped() {
		// Only the entry whose first field equals Appcode is posted and stored, so one of the two
		// remains.
		BroadcastManager.Appcode = "mine";
		feed = "{mine,Ours,Yes,http://a.example/1}\n{other,Theirs,No,http://a.example/2}\n";
		broadcast();
		assertEquals("Ours", shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentTitle());
		assertEquals(1, prefs.getInt("size", 0));
	}

	@Test
	public void nothingIsFetchedWithoutNetwork() {
		feed = "{1,First,Hello,http://a.example/1}\n";
		// With no active network the receiver must not contact the server at all, so fetches stays
		// 0.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		broadcast();
		assertEquals(0, fetches);
		assertEquals(0, shadowOf(manager).getAllNotifications().size());
	}
}
