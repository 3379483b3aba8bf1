/*
 * Shows a screen of eight tappable entries whose texts and links all come from the "fgets"
 * preferences, and may show one ad on opening. Each image tap passes a stored string to kraft,
 * which appends it to the "russians" prefix and opens it in the app whose package matches
 * "impression", or else through the "legacy" prefix. onCreate also writes desks under
 * "anangaanang", the marker sampat.onResume checks, and runs the patterns41 string from the "cops"
 * JSON through prove to gate lunch.loadAndShow. lunch.init runs before the counter and show calls,
 * and results go back through onActivityResult to lunch.handleResult.
 */
package com.evlevo.wallpaper.scooterbestwallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class quinn extends Activity {
	
	String depths; 
	String harmful; 
	String steel; 
	String cease; 
	String inspection; 
	String taco ; 
	String mapped; 
	String sensual;
	String desks; 
	String sheikh;
	/**
	 * Opened on "fgets", the file sampat also reads and writes, so counters and markers set on one
	 * screen are seen on the other.
	 */
	SharedPreferences manages;
	SharedPreferences.Editor disciples; 
	
	public void exits(View v) {
		finish();
	}

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tamila);
		
		Button back = (Button) findViewById(R.id.forgot);
		back.setOnClickListener(new View.OnClickListener() {
							
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		 
		   manages = getSharedPreferences("fgets", Context.MODE_PRIVATE);
		   // Empty string used as the default for every lookup below, so a missing key gives an
		   // empty label or a bare prefix link.
		   inspection = "";
    	   desks = manages.getString("righteous",inspection);
    	   mapped = manages.getString("abused", inspection );
    	   harmful = manages.getString("russians", inspection );
    	   cease = manages.getString("legacy", inspection );  
    	   sheikh = manages.getString("afro", inspection );
    	   steel = manages.getString("italicized", inspection );
    	   depths = manages.getString("impression", inspection );
     					
		   sensual = manages.getString("walnut", inspection );
		   taco = manages.getString("ogden", inspection );
    	   
    	   
    	   // Same file as manages. When sampat resumes, it compares "anangaanang" with endangered,
    	   // vids and housed, so the value written here decides whether sampat stays open after
    	   // this screen.
    	   SharedPreferences  am = getSharedPreferences("fgets", Context.MODE_PRIVATE);
	       am.edit().putString("anangaanang", desks).apply();

    	
			TextView nature = (TextView) findViewById(R.id.pranit);
			nature.setText(manages.getString("romantic",inspection));

			TextView notebooks = (TextView) findViewById(R.id.rubbish);
			notebooks.setText(manages.getString("webpage",inspection));

			ImageView applications = (ImageView) findViewById(R.id.cozy);

			// Every entry's second label shows the same "aclu" string; only the title keys and the
			// link key differ from entry to entry.
			TextView expat = (TextView) findViewById(R.id.negro);
			expat.setText(manages.getString("aclu",inspection));
			
			applications.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The link key is read at tap time, so a value stored after onCreate is still
					// used; an empty value makes kraft open the bare prefix.
					kraft(quinn.this, manages.getString("filming",inspection));
				}
			});
			
			
			TextView flyer = (TextView) findViewById(R.id.kits);
			flyer.setText(manages.getString("shrenik",inspection));

			ImageView ball = (ImageView) findViewById(R.id.lifestyle);

			TextView mountains = (TextView) findViewById(R.id.isabel);
			mountains.setText(manages.getString("aclu",inspection));

			
			ball.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					kraft(quinn.this, manages.getString("timeless",inspection));
							

				}
			});
			
			TextView wows = (TextView) findViewById(R.id.glasses);
			wows.setText(manages.getString("himnish",inspection));

			ImageView freetatto = (ImageView) findViewById(R.id.hush);

			TextView proper = (TextView) findViewById(R.id.prepared);
			proper.setText(manages.getString("aclu",inspection));

			
			freetatto.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					kraft(quinn.this, manages.getString("ketan",inspection));
				}
			});
			
			TextView tiling = (TextView) findViewById(R.id.discussing);
			tiling.setText(manages.getString("draper",inspection));

			ImageView freeMusicApps = (ImageView) findViewById(R.id.firearm);

			TextView quest = (TextView) findViewById(R.id.torso);
			quest.setText(manages.getString("aclu",inspection));

			freeMusicApps.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					kraft(quinn.this, manages.getString("apology",inspection));
				}
			});
			
			TextView casino = (TextView) findViewById(R.id.tanner);
			casino.setText(manages.getString("supra",inspection));

			ImageView eTicket = (ImageView) findViewById(R.id.dhanesh);

			TextView leaningtower = (TextView) findViewById(R.id.capturing);
			leaningtower.setText(manages.getString("aclu",inspection));
			
			eTicket.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					kraft(quinn.this, manages.getString("otto",inspection));
				}
			});
			
			TextView coupons = (TextView) findViewById(R.id.sapphire);
			coupons.setText(manages.getString("judgments",inspection));

			ImageView zFreeGifts = (ImageView) findViewById(R.id.chic);

			TextView experiences = (TextView) findViewById(R.id.blanket);
			experiences.setText(manages.getString("aclu",inspection));
			
			zFreeGifts.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					kraft(quinn.this, manages.getString("congo",inspection));
				}
			});
			
			
			TextView freeMusic = (TextView) findViewById(R.id.hate);
			freeMusic.setText(manages.getString("assign",inspection));

			ImageView musicMaza = (ImageView) findViewById(R.id.signatures);

			TextView danceandmusic = (TextView) findViewById(R.id.fleming);
			danceandmusic.setText(manages.getString("aclu",inspection));
			
			musicMaza.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					kraft(quinn.this, manages.getString("lexicon",inspection));
				}
			});
			
			TextView iphotoship = (TextView) findViewById(R.id.ekanath);
			iphotoship.setText(manages.getString("plenary",inspection));

			ImageView zPhotoShip = (ImageView) findViewById(R.id.refusing);

			TextView vacants = (TextView) findViewById(R.id.monogram);
			vacants.setText(manages.getString("aclu",inspection));
			
			zPhotoShip.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					kraft(quinn.this, manages.getString("avkash",inspection));
				}
			});
			
	    	
			// Set in code after the layout loads, so it overrides any background the layout gives
			// mainLL.
			RelativeLayout ll = (RelativeLayout) findViewById(R.id.mainLL);
			ll.setBackgroundColor(Color.BLACK);
			
			
			Gson gson = new Gson();
			potential config = gson.fromJson(manages.getString("cops",inspection), potential.class);
			
			// Gson returns null for a missing "cops", which stands for an object with no patterns.
			if(config == null){
				config = new potential();
			}
			
			// prove calls split on its argument, so a null pattern would throw; an empty one
			// parses to all zeros instead.
			if(config.patterns41 == null){
				config.patterns41 = "";
			}
			
			
			lunch.init(this);

			// Fields 0 to 7 become maxShows, interval, maxClicks, start, mod, chance, network and
			// adId; e.g. "3,60,2,1,2,50,Net,X" gives maxShows 3, maxClicks 2, mod 2 and network
			// "net".
			prove s1 = new prove(config.patterns41);
			// Today's shows and clicks for the mapped placement must be under the pattern's
			// limits, "mannan" below 1 and "perimeter" true. A malformed pattern sets both limits
			// to 0, so counts of 0 or more fail. sampat's play button raises "mannan" after its
			// first link, which closes this gate from then on.
			if (lunch.todayShows(this, mapped) < s1.maxShows && lunch.todayClicks(this, mapped) < s1.maxClicks && manages.getLong("mannan",0) < 1 && manages.getBoolean("perimeter",false)) {

				// Only after the gate, start, mod (at least 1 once parsed) and chance from the
				// pattern go to lunch.shouldShow.
				if(lunch.shouldShow(this, mapped, s1.start ,  s1.mod  , s1.chance)){
					lunch.setNetwork(s1.network);
					// setNetwork precedes loadAndShow, which gets adId, the interval field and
					// mapped as its placement.
					lunch.loadAndShow(s1.adId,  this, s1.interval,mapped);
			}
			}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
		 

	@Override
	protected void onResume() {
		super.onResume();
	}

	// Opens the link in the preferred app when it is installed, otherwise through the fallback prefix.
	public void kraft(Context myContext, String name) {

		// harmful comes from "russians" and name from the tapped entry's key, so the link is the
		// two joined; if harmful is empty, the name alone is parsed.
		Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(harmful + name));
		PackageManager packManager = myContext.getPackageManager();
		List<ResolveInfo> smsResolves = packManager.queryIntentActivities(
				smsIntent, 0);
		boolean isIntentSafe = false;
		for (ResolveInfo resolveInfo : smsResolves) {
			// Only an activity from the package stored under "impression" is accepted; all others
			// are skipped.
			if (resolveInfo.activityInfo.applicationInfo.packageName
					.equals(depths)) {

				ActivityInfo smsInfo = resolveInfo.activityInfo;

				ComponentName componentName = new ComponentName(
						smsInfo.applicationInfo.packageName, smsInfo.name);
				// The three flags start the target in its own task, reset that task if needed and
				// clear activities above it.
				smsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				smsIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				smsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				// Setting the component sends the link straight to that activity, so no app
				// chooser appears.
				smsIntent.setComponent(componentName);

				isIntentSafe = true;
				myContext.startActivity(smsIntent);
				// Stops at the first matching activity; later ones from the same package are
				// ignored.
				break;
			}

		}
		// Reached when nothing in the "impression" package can view the link, including when the
		// query returns no activities.
		if (!isIntentSafe) {
			// When no installed app handles the fallback link either, the tap opens nothing.
			Intent global = new Intent(Intent.ACTION_VIEW, Uri.parse(cease
					+ name));
			try {
				myContext.startActivity(global);
			} catch (android.content.ActivityNotFoundException anfe) {
			}
		}

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		lunch.handleResult(requestCode,resultCode,data);
	}
	
}
