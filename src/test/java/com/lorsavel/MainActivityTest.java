/*
 * Robolectric tests that build MainActivity through its full startup and check what the user sees
 * and what each tap starts: the 34-row list of titles with the play icon, a row tap that opens
 * VideoBuffer with the video link and plays it once prepared, the banner and interstitial ads, and
 * the rate, share and more-apps menu items with their store links and fallbacks. Started
 * activities are read back from the shadow activity instead of being launched.
 */
package com.lorsavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	MainActivity activity;
	ShadowActivity shadow;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadow = shadowOf(activity);
	}

	@Test
	public void launchListsTheTitlesWithThePlayIcon() {
		ListView list = activity.findViewById(R.id.listView1);
		assertEquals(34, list.getCount());
		for (int i = 0; i < 34; i++) {
			// Passing null as convertView makes the adapter inflate a fresh row each time, so
			// every row's icon and title are checked from scratch.
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(R.drawable.play, shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
			assertEquals(((struct) list.getItemAtPosition(i)).title, ((TextView) row.findViewById(R.id.title)).getText().toString());
		}
		assertEquals(" QS_78_An_Naba ", ((struct) list.getItemAtPosition(0)).title);
		assertEquals(" QS_99_Az_Zalzalah ", ((struct) list.getItemAtPosition(32)).title);
		assertEquals(" QS_At_Thoriq ", ((struct) list.getItemAtPosition(33)).title);
	}

	@Test
	public void tappedRowPlaysItsVideo() {
		String link = "http://media.example/video/murattal/mansur/QS_80_Abasa.mp4";
		ListView list = activity.findViewById(R.id.listView1);
		// Position 2 is the third entry, whose link ends in QS_80_Abasa.mp4; the tap both starts
		// VideoBuffer with that link and shows it in a toast.
		list.performItemClick(null, 2, 2);
		Intent intent = shadow.getNextStartedActivity();
		assertEquals(VideoBuffer.class.getName(), intent.getComponent().getClassName());
		assertEquals(link, intent.getStringExtra("URL"));
		assertEquals(link, ShadowToast.getTextOfLatestToast());

		VideoBuffer player = Robolectric.buildActivity(VideoBuffer.class, intent).setup().get();
		assertEquals(link, shadowOf(player.videoview).getVideoURIString());
		// The player starts only inside its prepared listener, so it stays idle until the test
		// calls that listener by hand.
		assertFalse(player.videoview.isPlaying());
		shadowOf(player.videoview).getOnPreparedListener().onPrepared(null);
		assertTrue(player.videoview.isPlaying());
	}

	@Test
	public void bannerIsLoadedAndInterstitialShown() {
		// Idling the main looper runs the load callback that InterstitialAd's loadAd posted; only
		// after that does the test expect one interstitial log line.
		shadowOf(Looper.getMainLooper()).idle();
		RelativeLayout img = activity.findViewById(R.id.img);
		assertTrue(img.getChildAt(0) instanceof AdView);
		assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	@Test
	public void adsButtonOpensBannerLink() {
		activity.findViewById(R.id.ads).performClick();
		Intent intent = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(activity.getString(R.string.banner_code), intent.getDataString());
	}

	@Test
	public void rateOpensTheStoreOrItsWebPage() {
		// The item with id refresh is the rate action; with activity checking off, the market
		// intent starts as is.
		shadow.clickMenuItem(R.id.refresh);
		assertEquals("market://details?id=com.lorsavel", shadow.getNextStartedActivity().getDataString());

		String web = "http://play.google.com/store/apps/details?id=com.lorsavel";
		// With checking on and only the web link resolvable, the market intent cannot start and
		// the activity falls back to the web page.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
		shadow.clickMenuItem(R.id.refresh);
		assertEquals(web, shadow.getNextStartedActivity().getDataString());
	}

	@Test
	public void shareOffersTheStoreLink() {
		shadow.clickMenuItem(R.id.share);
		Intent chooser = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("https://play.google.com/store/apps/details?id=com.lorsavel", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void moreAppsOpensThePublisherOrSaysThereIsNoStore() {
		// The item with id copyLink opens a publisher search in the store; once checking is on and
		// nothing resolves that link, no activity starts and a toast says so.
		shadow.clickMenuItem(R.id.copyLink);
		assertEquals("market://search?q=pub:", shadow.getNextStartedActivity().getDataString());

		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadow.clickMenuItem(R.id.copyLink);
		assertEquals(null, shadow.getNextStartedActivity());
		assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
	}
}
