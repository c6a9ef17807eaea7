/*
 * Full-screen player for the stream whose address arrives in the intent's "URL" extra: it shows an
 * indeterminate Buffering dialog, attaches playback controls anchored to the video, and starts
 * playing only when the player reports it is prepared.
 */
package com.lorsavel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

public class VideoBuffer extends Activity {
	VideoView videoview;
	ProgressDialog pDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		videoview = new VideoView(this);
		setContentView(videoview);
		// Buffer the video before it starts
		pDialog = ProgressDialog.show(this, null, "Buffering...", true);
		MediaController mediacontroller = new MediaController(this);
		mediacontroller.setAnchorView(videoview);
		videoview.setMediaController(mediacontroller);
		videoview.setVideoURI(Uri.parse(getIntent().getStringExtra("URL")));
		videoview.requestFocus();
		// Dismissing the dialog and starting playback both wait for this callback, so neither
		// happens before preparation completes.
		videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer mp) {
				pDialog.dismiss();
				videoview.start();
			}
		});
	}
}
