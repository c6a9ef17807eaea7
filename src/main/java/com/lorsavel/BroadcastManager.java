package com.lorsavel;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class BroadcastManager extends BroadcastReceiver {
	static String Appcode= "";
	static String Feedurl= "http://localhost:8000/feed.txt";
Context contextx;
	
	ArrayList<String> Notificated = new ArrayList<String>();
	@Override
	public void onReceive(Context context, Intent intent) {
		contextx=context;
		if (isNetworkAvailable(context)) {
			getprefs();
			new LongOperation().execute("");
		}
	
	}

	

	
public void getprefs(){
		SharedPreferences sPrefs = PreferenceManager.getDefaultSharedPreferences(contextx);
		int size = sPrefs.getInt("size", 0);
		  for(int j = 0; j < size; j++){
		    Log.e("gettingsprefs", sPrefs.getString("val" + j, "0"));
		    Notificated.add(sPrefs.getString("val"+j, "0"));
		  }
	}
public void saveprefs(){
			SharedPreferences sPrefs = PreferenceManager.getDefaultSharedPreferences(contextx);
			SharedPreferences.Editor sEdit = sPrefs.edit();
			for(int i=0;i<Notificated.size();i++) {
			      sEdit.putString("val"+i,Notificated.get(i));
			}
			  sEdit.putInt("size",Notificated.size());
			  sEdit.commit();
	}
	
	public void Notification(Context context, String titlex,String messagex,String urlx,String allmessage) {
		// Open the link on Notification Click
		Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(urlx));
		intent.putExtra("title",titlex);
		intent.putExtra("text",messagex);
		PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		// Create Notification using NotificationCompat.Builder
		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				context)
				// Set Icon
				.setSmallIcon(R.drawable.ic_launcher)
				// Set Ticker Message
				.setTicker(titlex)
				// Set Title
				.setContentTitle(titlex)
				// Set Text
				.setContentText(messagex)
				// Set PendingIntent into Notification
				.setContentIntent(pIntent)
				// Dismiss Notification
				.setAutoCancel(true);

		// Create Notification Manager
		NotificationManager notificationmanager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Build Notification with Notification Manager
		notificationmanager.notify(Notificated.size(), builder.build());
		Notificated.add(allmessage);
		saveprefs();
	}
	


	private static String convertStreamToString(InputStream is) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}
	private boolean isNetworkAvailable(Context context) {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null;
	}
	
	private class LongOperation extends AsyncTask<String, Void, String> {


		@Override
		protected String doInBackground(String... params) {
		
			try {
				// HttpRequest-HttpResponse 
				HttpClient httpclient = new DefaultHttpClient();
				HttpGet request = new HttpGet();
				URI website = new URI(Feedurl);
				request.setURI(website);
				HttpResponse response = httpclient.execute(request);
				String finalresponse = convertStreamToString(response.getEntity().getContent());
				httpclient.getConnectionManager().shutdown();
				List<String> entries = new ArrayList<String>();
				String open = "{";
				String close="}";
				Pattern pattern = Pattern.compile(Pattern.quote(open) + "(.*?)" + Pattern.quote(close));
				Matcher matcher = pattern.matcher(finalresponse);
				while (matcher.find()) {
					entries.add(matcher.group(1));

				}
				for (String x : entries) {
					String donealready="no";
					if (x.toLowerCase().contains(Appcode.toLowerCase())) {
					
					String[] separated = x.split(",");

					String title=separated[1];
					String message=separated[2];
					String link=separated[3];
					
					for (String y : Notificated) {
						Log.e("settingitup", "y="+y+" //   x="+x);
						if(y.equalsIgnoreCase(x)){
							donealready="yes";
							break;
						}
					}
					
					if(donealready=="no"){
						Notification(contextx,title,message,link,x);

					}
					}
				}
			} catch (Exception e) {
				Log.e("log_tag","Error in http connection "+e.toString());
			}

			return "Executed";
		}

		@Override
		protected void onPostExecute(String result) {

		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected void onProgressUpdate(Void... values) {

		}

	}
	}
