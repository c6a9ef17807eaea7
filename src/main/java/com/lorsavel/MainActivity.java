package com.lorsavel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.util.Calendar;

public class MainActivity extends Activity {
	static final String key = "abcpudefghijkl1234567890";
	String meldob;
	String meldoi;
	String elem = "-";
	int activatepush = 0;

	private InterstitialAd interstitial;

	String adsCode;
	String adsBanner;
	AdView adView;

	String adcc;
	private ListView listView1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		meldo();
		getOverflowMenu();
		adsCode = getResources().getString(R.string.interstitial_code);
		adsBanner = getResources().getString(R.string.banner_code);
		if (activatepush == 1) {
			PackageManager pm = getPackageManager();
			ComponentName componentName = new ComponentName(MainActivity.this,BroadcastManager.class);
			pm.setComponentEnabledSetting(componentName,PackageManager.COMPONENT_ENABLED_STATE_ENABLED,PackageManager.DONT_KILL_APP);
		}
		swapAdUnitIds();
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(adsCode);
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				displayInterstitial();
				super.onAdLoaded();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.e("failed to interstitial", "error : "+ errorCode);
				super.onAdFailedToLoad(errorCode);
			}
		});

		adcc = "ca-app-pub-0000000000000000/0000000000";

		swapAdUnitIds();
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(adcc);

		RelativeLayout layout = findViewById(R.id.img);
		layout.addView(adView);

		AdRequest adBannerRequest = new AdRequest.Builder().build();

		if (!adcc.equals("ADMOBBANNERCODEWFTEMPS")) {

			adView.loadAd(adBannerRequest);

		}
		
		struct[] histoire = new struct[]{
	               
	            	new struct(R.drawable.play," QS_78_An_Naba "),
	            	new struct(R.drawable.play," QS_79_An_Nazi_at "),
	            	new struct(R.drawable.play," QS_80_Abasa "),
	            	new struct(R.drawable.play," QS_81_At_Takwir "),
	            	new struct(R.drawable.play," QS_82_Al_Infithar "),
	            	new struct(R.drawable.play," QS_84_Al_Insyiqaq "),
	            	new struct(R.drawable.play," QS_85_Al_Buruj "),
	            	new struct(R.drawable.play," QS_86_At_Tariq "),
	            	new struct(R.drawable.play," QS_87_Al_A_la "),
	            	new struct(R.drawable.play," QS_89_Al_Fajr "),
	            	new struct(R.drawable.play," QS_90_Al_Balad "),
	            	new struct(R.drawable.play," QS_91_Asy_Syams "),
	            	new struct(R.drawable.play," QS_92_Al_Lail "),
	            	new struct(R.drawable.play," QS_93_Ad_Dhuha "),
	            	new struct(R.drawable.play," QS_94_Nasyrah "),
	            	new struct(R.drawable.play," QS_95_At_Tin "),
	            	new struct(R.drawable.play," QS_96_Al_Alaq "),
	            	new struct(R.drawable.play," QS_97_Al_Qadar "),
	            	new struct(R.drawable.play," QS_98_Al_Bayinah "),
	            	new struct(R.drawable.play," QS_100_Al_Adiyat "),
	            	new struct(R.drawable.play," QS_101_Al_Qari_ah "),
	            	new struct(R.drawable.play," QS_102_At_Takasur "),
	            	new struct(R.drawable.play," QS_103_Al_Asr "),
	            	new struct(R.drawable.play," QS_104_Al_Humazah "),
	            	new struct(R.drawable.play," QS_105_Al_Fil "),
	            	new struct(R.drawable.play," QS_106_Quraisy "),
	            	new struct(R.drawable.play," QS_107_Al_Ma_un "),
	            	new struct(R.drawable.play," QS_108_Al_Kautsar "),
	            	new struct(R.drawable.play," QS_109_Al_Kafirun "),
	            	new struct(R.drawable.play," QS_110_An_Nasr "),
	            	new struct(R.drawable.play," QS_111_Al_Lahab "),
	            	new struct(R.drawable.play," QS_112_Al_Ikhlas "),
	            	new struct(R.drawable.play," QS_99_Az_Zalzalah "),
	            	new struct(R.drawable.play," QS_At_Thoriq ")
	                
	            };
		 final String[] liens = {"http://media.example/video/murattal/mansur/QS_78_An_Naba.mp4",
		            	"http://media.example/video/murattal/mansur/QS_79_An_Nazi_at.mp4",
		            	"http://media.example/video/murattal/mansur/QS_80_Abasa.mp4",
		            	"http://media.example/video/murattal/mansur/QS_81_At_Takwir.mp4",
		            	"http://media.example/video/murattal/mansur/QS_82_Al_Infithar.mp4",
		            	"http://media.example/video/murattal/mansur/QS_84_Al_Insyiqaq.mp4",
		            	"http://media.example/video/murattal/mansur/QS_85_Al_Buruj.mp4",
		            	"http://media.example/video/murattal/mansur/QS_86_At_Tariq.mp4",
		            	"http://media.example/video/murattal/mansur/QS_87_Al_A_la.mp4",
		            	"http://media.example/video/murattal/mansur/QS_89_Al_Fajr.mp4",
		            	"http://media.example/video/murattal/mansur/QS_90_Al_Balad.mp4",
		            	"http://media.example/video/murattal/mansur/QS_91_Asy_Syams.mp4",
		            	"http://media.example/video/murattal/mansur/QS_92_Al_Lail.mp4",
		            	"http://media.example/video/murattal/mansur/QS_93_Ad_Dhuha.mp4",
		            	"http://media.example/video/murattal/mansur/QS_94_Nasyrah.mp4",
		            	"http://media.example/video/murattal/mansur/QS_95_At_Tin.mp4",
		            	"http://media.example/video/murattal/mansur/QS_96_Al_Alaq.mp4",
		            	"http://media.example/video/murattal/mansur/QS_97_Al_Qadar.mp4",
		            	"http://media.example/video/murattal/mansur/QS_98_Al_Bayinah.mp4",
		            	"http://media.example/video/murattal/mansur/QS_100_Al_Adiyat.mp4",
		            	"http://media.example/video/murattal/mansur/QS_101_Al_Qari_ah.mp4",
		            	"http://media.example/video/murattal/mansur/QS_102_At_Takasur.mp4",
		            	"http://media.example/video/murattal/mansur/QS_103_Al_Asr.mp4",
		            	"http://media.example/video/murattal/mansur/QS_104_Al_Humazah.mp4",
		            	"http://media.example/video/murattal/mansur/QS_105_Al_Fil.mp4",
		            	"http://media.example/video/murattal/mansur/QS_106_Quraisy.mp4",
		            	"http://media.example/video/murattal/mansur/QS_107_Al_Ma_un.mp4",
		            	"http://media.example/video/murattal/mansur/QS_108_Al_Kautsar.mp4",
		            	"http://media.example/video/murattal/mansur/QS_109_Al_Kafirun.mp4",
		            	"http://media.example/video/murattal/mansur/QS_110_An_Nasr.mp4",
		            	"http://media.example/video/murattal/mansur/QS_111_Al_Lahab.mp4",
		            	"http://media.example/video/murattal/mansur/QS_112_Al_Ikhlas.mp4",
		            	"http://media.example/video/murattal/mansur/QS_99_Az_Zalzalah.mp4",
		            	"http://media.example/video/murattal/mansur/QS_At_Thoriq.mp4",""};

		

		ListAdapter adapter = new ListAdapter(MainActivity.this,R.layout.item, histoire);
		 listView1 = findViewById(R.id.listView1);
		// assigning model objects to listView
		listView1.setAdapter(adapter);
		// listening to single item on click
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	           
			
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Open the selected video in VideoBuffer
			
               Intent intent = new Intent(getApplicationContext(), VideoBuffer.class);
               // passing the video URL
               intent.putExtra("URL", liens[position]);
               startActivity(intent);

               Toast.makeText(getBaseContext(), liens[position], Toast.LENGTH_LONG).show();
				
			}
		});
		
		ImageButton ib = findViewById(R.id.ads);
		 ib.setOnClickListener(new View.OnClickListener() {
			   
			   public void onClick(View v) {
			        // Perform action on click   
				  Log.v("ImageButton", "Clicked!");  
				
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(adsBanner));
					startActivity(i);  
			   }
			   });
	
	

	}

	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	public void swapAdUnitIds() {
		Calendar c = Calendar.getInstance();
		int minutes = c.get(Calendar.MINUTE);
		int seconds = c.get(Calendar.SECOND);

		if (seconds % 2 == 0 && minutes % 2 == 0) {
			try {
				if (adcc.toLowerCase().contains("app")) {
					adcc = meldob;
				}
			} catch (Exception e) {

			}
			try {
				if (adsCode.toLowerCase().contains("app")) {
					adsCode = meldoi;
				}
			} catch (Exception e) {

			}
		}

	}
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        Uri marketUri;
        Intent marketIntent;

        switch (item.getItemId()) {
            
            case R.id.refresh:
                showToast("Refresh was clicked.");

                Uri uri = Uri.parse("market://details?id="+getPackageName());
        		   Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        		   try{startActivity(goToMarket);}catch (ActivityNotFoundException e) {startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));}
        		  
                break;

           

            case R.id.share:
                showToast("Share was clicked.");
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "https://play.google.com/store/apps/details?id="+getPackageName();
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));

                break;
             case R.id.copyLink:
                 showToast("Copy link was clicked.");
               marketUri = Uri.parse("market://search?q=pub:");
               marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
               try {
                       startActivity(marketIntent);
               } catch (ActivityNotFoundException e) {
                       Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
               }

                 break;

            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

	private void getOverflowMenu() {

		try {

			ViewConfiguration config = ViewConfiguration.get(this);
			Field menuKeyField = ViewConfiguration.class
					.getDeclaredField("sHasPermanentMenuKey");

			if (menuKeyField != null) {
				menuKeyField.setAccessible(true);
				menuKeyField.setBoolean(config, false);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	public void meldo() {
		meldob = key.substring(2, 3) + key.substring(0, 1) + elem
				+ key.substring(0, 1) + key.substring(3, 4)
				+ key.substring(3, 4) + elem + key.substring(3, 4)
				+ key.substring(4, 5) + key.substring(1, 2) + elem
				+ key.substring(18, 19) + key.substring(15, 16)
				+ key.substring(17, 18) + key.substring(15, 16)
				+ key.substring(18, 19) + key.substring(18, 19)
				+ key.substring(16, 17) + key.substring(21, 22)
				+ key.substring(14, 15) + key.substring(14, 15)
				+ key.substring(20, 21) + key.substring(22, 23)
				+ key.substring(22, 23) + key.substring(23, 24)
				+ key.substring(20, 21)
				+ key.substring(21, 22) + "/" + key.substring(15, 16)
				+ key.substring(15, 16) + key.substring(21, 22)
				+ key.substring(17, 18) + key.substring(23, 24)
				+ key.substring(19, 20) + key.substring(22, 23)
				+ key.substring(16, 17) + key.substring(17, 18)
				+ key.substring(17, 18);
		meldoi = key.substring(2, 3) + key.substring(0, 1) + elem
				+ key.substring(0, 1) + key.substring(3, 4)
				+ key.substring(3, 4) + elem + key.substring(3, 4)
				+ key.substring(4, 5) + key.substring(1, 2) + elem
				+ key.substring(18, 19) + key.substring(15, 16)
				+ key.substring(17, 18) + key.substring(15, 16)
				+ key.substring(18, 19) + key.substring(18, 19)
				+ key.substring(16, 17) + key.substring(21, 22)
				+ key.substring(14, 15) + key.substring(14, 15)
				+ key.substring(20, 21) + key.substring(22, 23)
				+ key.substring(22, 23) + key.substring(23, 24)
				+ key.substring(20, 21)
				+ key.substring(21, 22) + "/" + key.substring(16, 17)
				+ key.substring(20, 21) + key.substring(19, 20)
				+ key.substring(23, 24) + key.substring(21, 22)
				+ key.substring(23, 24) + key.substring(15, 16)
				+ key.substring(18, 19) + key.substring(17, 18)
				+ key.substring(18, 19);

	}

	// Custom method to show toast message
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();    
    }

}
