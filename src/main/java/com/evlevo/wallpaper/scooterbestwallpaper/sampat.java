/*
 * Runs a start screen whose play, guest and close buttons, texts and rating bar are driven by
 * strings and counters in the "fgets" preferences and by the "cops" JSON config. onCreate reads
 * them, uses the patterns31 string to decide whether lunch.loadAndShow runs, picks one of two
 * messages, and preloads through lunch with the patterns32 string for the guest button. A marker
 * under "anangaanang" is written on create and destroy, before the play button's external link,
 * and by quinn; from the second resume on, onResume reads it to keep the screen and refill the
 * preload, or to finish.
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
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class sampat extends Activity {
	 private InterstitialAd ipswich;
	 Button freelists ; 
	 Button guest ; 
	 /**
	  * Counts resumes since onCreate set it to 0; onResume acts only from the second resume on,
	  * skipping the one that follows creation.
	  */
	 long garment;
	 long charters;
	 long embraced;
	 long inakanta;
	 long ribosomal;
	 long distant;
	 long devel;
	 long microwave;
	 String housed;
	 String diminished;
	 String repeating;
	 String depths;
	 String harmful;
	 String steel;
	 String cease;
	 String inspection; 
	 String kushik;
	 String isle;
	 String postfix;
	 String msgid;
	 String comprises;
	 String saturdays;
	 String leagues;
	 String endangered;
	 String exchange;
	 String vids;
	 String statements; 
	 String interiors;
	 String initiated;
	 /**
	  * Intent flags, parsed from "adware" or, when that key is absent, from "patagonia", and added
	  * to the play button's external link.
	  */
	 int conducting;
	 String dwell;
	 
	 String sheikh;
	 potential emptyConfig;
	 SharedPreferences manages;
	 SharedPreferences.Editor disciples; 
	 
	 String tasks;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		garment = 0;
		emptyConfig = new potential();	
		manages = getSharedPreferences("fgets", Context.MODE_PRIVATE);
		housed = manages.getString("react","");
		diminished = manages.getString("talin","");
		repeating = manages.getString("brick","");
		endangered = manages.getString("homosexual","");
		vids = manages.getString("polymers","");
		tasks = manages.getString("plunge","");
		statements = manages.getString("kanhaiyalal","");
		leagues = manages.getString("anbumadi","");
		dwell = manages.getString("pavement","");
		depths = manages.getString("impression","");
		inspection = "";
		isle = manages.getString("anuttam","");
		postfix = manages.getString("bitches","");
		kushik = manages.getString("ishrat","");
		exchange = manages.getString("prevailing","");
		msgid = manages.getString("jagadishwara","");		
		saturdays = manages.getString("hides","");
		interiors = manages.getString("elementary","");
		
		harmful = manages.getString("russians","");
		cease = manages.getString("legacy","");
		sheikh = manages.getString("afro","");
		steel = manages.getString("italicized","");
		initiated = manages.getString("patagonia","");
		comprises = manages.getString("nadu","");
		// Both keys are read as strings, so the stored value must be a whole number in int range
		// or parseInt throws and creation fails.
		conducting = Integer.parseInt(manages.getString("adware",initiated));
		
	      SharedPreferences  am = getSharedPreferences("fgets", Context.MODE_PRIVATE);
	      // Sets housed as the marker, a value onResume treats as staying here.
	      am.edit().putString("anangaanang", housed).apply();
 

	      Gson gson = new Gson();
			String povjson =  manages.getString("cops","");
			
			potential config = gson.fromJson(povjson, potential.class);
			
	       // devel mirrors "mannan" and microwave mirrors "liberia"; both are raised later in this
	       // class together with their keys.
	       charters = manages.getLong("radhak",0);
	       embraced = manages.getLong("toxicity",0);
	       inakanta = manages.getLong("akon",0);
	       ribosomal = manages.getLong("verify",0);
	       distant = manages.getLong("clit",0);
	       devel = manages.getLong("mannan",0);
	       microwave = manages.getLong("liberia",0);
	      
	     	
		setContentView(R.layout.highly);

 		freelists = (Button) findViewById(R.id.maari);
        freelists.setText(manages.getString("unfinished",inspection));
        guest = (Button) findViewById(R.id.vivid);
        guest.setText(manages.getString("carol",inspection));

     
		// PlayClickListener reads "cops" in its constructor, so its copy reflects the config at
		// this moment.
		freelists.setOnClickListener(new PlayClickListener(this));
		guest.setOnClickListener(new GuestClickListener(this));
		
    	
  	   
    	Button close = (Button) findViewById(R.id.regimes);
       
		RatingBar ratingBar = (RatingBar) findViewById(R.id.curly);
		// Hidden by default; only the second message branch below shows it.
		ratingBar.setVisibility(View.GONE); 
		
		close.setOnClickListener(new CloseClickListener(this));
		
		if(config.patterns31 == null){
			config.patterns31 = "";
		}
		
		lunch.init(this);

		prove s1 = new prove(config.patterns31);
		// Records the patterns31 result now; the ad itself runs after the texts are set, at the
		// chalno check further down.
		boolean chalno = false;
		// Same gate as quinn uses, with diminished as placement: today's shows and clicks below
		// the pattern's limits, "mannan" below 1, "perimeter" true.
		if (lunch.todayShows(this, diminished) < s1.maxShows && lunch.todayClicks(this, diminished) < s1.maxClicks && manages.getLong("mannan",0) < 1 && manages.getBoolean("perimeter",false)) {

			if(lunch.shouldShow(this, diminished, s1.start ,  s1.mod  , s1.chance)){
				chalno = true;
	      }
		}

	       // The first message shows when statements showed today, the patterns31 ad is due, the
	       // play link was already opened (devel 1 or more) or "liberia" has reached 5. E.g. devel
	       // 0, microwave 4, no shows and chalno false take the second branch.
	       if(lunch.todayShows(this, statements) != 0 || chalno || devel >= 1 || microwave >= 5){
		       TextView appRating = (TextView) findViewById(R.id.roaming); 
		       appRating.setText(manages.getString("massive",inspection)); 
	       }else{
		       TextView appRating = (TextView) findViewById(R.id.roaming); 
		       appRating.setText(manages.getString("rutland",inspection));
		       ratingBar.setVisibility(View.VISIBLE); 
		       gson = new Gson();
		       povjson =  manages.getString("cops",inspection);
				
				config = gson.fromJson(povjson, potential.class);
				
				
				if(config.patterns32 == null){
					config.patterns32 = "";
				}
				
				
				// s1 now holds patterns32, but chalno is false in this branch, so the ad step at
				// the end never uses this value.
				s1 = new prove(config.patterns32);
				
		       // Passes when the config's "array" equals comprises, charters+embraced exceeds
		       // "tiava" and either "perimeter" is off or statements showed nothing today; or when
		       // inakanta+ribosomal exceeds 15 while charters+embraced exceeds 1, e.g. 10+6=16 and
		       // 1+1=2.
		       if (((!manages.getBoolean("perimeter",false) || lunch.todayShows(this, statements) == 0) && (charters+embraced) > config.tiava && config.array.equals(comprises)) || ((inakanta+ribosomal) > 15 && (charters+embraced) > 1) ){
		    	   Button guestLoginButton = (Button) findViewById(R.id.vivid);
		    	   guestLoginButton.setVisibility(View.GONE);
		    	   Button rateButton = (Button) findViewById(R.id.maari);
		    	   RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rateButton.getLayoutParams();
		    	    // Passing 0 removes the right alignment.
		    	    // Together they centre the play button once guest is gone.
		    	    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
		    	    
		    	    lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		    	    
		    	    rateButton.setLayoutParams(lp);
		    	    
					disciples = manages.edit();
					// Raises "liberia" and microwave together; after five passes through here
					// microwave reaches 5, and from then on the first message shows instead.
					disciples.putLong("liberia",manages.getLong("liberia",0) + 1);
					disciples.apply();
					manages = getSharedPreferences("fgets",Context.MODE_PRIVATE);
					microwave++; 
			       }

	       }
	       
	
		
		       
	       TextView please = (TextView) findViewById(R.id.gandesha); 
	       please.setText(manages.getString("portrait",inspection)); 
		      

		         TextView curly = (TextView) findViewById(R.id.sesame); 
		         curly.setText(manages.getString("para",inspection)); 
		         
				// s1 here is still the patterns31 pattern, because chalno being true means the
				// branch that replaced it did not run.
				if(chalno){
					lunch.setNetwork(s1.network);
					lunch.loadAndShow(s1.adId,  this, s1.interval,diminished);
				}
				
			
				if(config.patterns32 == null){
					config.patterns32 = "";
				}
				
				// patterns32 goes to lunch.preload for the repeating placement, the ad the guest
				// button and onResume look for later.
				prove s = new prove(config.patterns32);
				if (lunch.todayShows(this, repeating) < s.maxShows && lunch.todayClicks(this, repeating) < s.maxClicks && manages.getLong("mannan",0) < 1 && manages.getBoolean("perimeter",false)) {
				lunch.setNetwork(s.network);
				lunch.preload(s.adId,  this, repeating);
				}

 
 
		}

	@Override
	protected void onDestroy() {
	      SharedPreferences  am = getSharedPreferences("fgets", Context.MODE_PRIVATE);
	      am.edit().putString("anangaanang", housed).apply();		     

		super.onDestroy();
	}

	
	
	@Override
	protected void onResume() {
		super.onResume(); 
		
		   // Marker endangered or housed keeps the screen. Marker vids keeps it only when
		   // lunch.shownPlacement equals diminished. Any other marker finishes the screen, and the
		   // marker is reset to housed in every case.
		   garment ++ ;
		   
		  if (garment > 1){
			   if(garment > 1 ){
				   
		     boolean chakra = false;
		    	   if(getSharedPreferences("fgets", Context.MODE_PRIVATE).getString("anangaanang", inspection).equals(endangered)){
		    		   chakra = true;
		    	   }else if(getSharedPreferences("fgets", Context.MODE_PRIVATE).getString("anangaanang", inspection).equals(vids)){
		    		   
		    		   if(lunch.shownPlacement.equals(diminished)){
		    			   chakra = true;
		    		   }else if(lunch.shownPlacement.equals(repeating)){
		    			   chakra = false;
		    		   }
		    		   
		    	   }else if(getSharedPreferences("fgets", Context.MODE_PRIVATE).getString("anangaanang", inspection).equals(housed)){
		    		   chakra = true;
		    	   }
		    	   
		    	   // When the screen stays, the repeating ad is kept preloaded: one preloaded for
		    	   // another placement is released and replaced, one for repeating is left alone,
		    	   // and none leads to a new preload, all behind the same patterns32 gate.
		    	   if(chakra){

		    			Gson gson = new Gson();
		    			String povjson =  manages.getString("cops","");
		    			
		    			potential config = gson.fromJson(povjson, potential.class);
		    			
		    			
		    			if(config.patterns32 == null){
		    				config.patterns32 = "";
		    			}
		    			
		    			
		    			prove s = new prove(config.patterns32);
		    			if (lunch.todayShows(this, repeating) < s.maxShows && lunch.todayClicks(this, repeating) < s.maxClicks && manages.getLong("mannan",0) < 1 && manages.getBoolean("perimeter",false)) {

		    				if(lunch.isPreloaded(this)){
		    					if(!lunch.preloadPlacement.equals(repeating)){
		    						
		    						lunch.release(this);
		    					
		    						lunch.setNetwork(s.network);
		    						lunch.preload(s.adId,  this, repeating);
		    					}
		    	      }else{
		    	    	  lunch.setNetwork(s.network);
		    			lunch.preload(s.adId,  this, repeating);
		    			}
		    			}
		    			
		    	   }
		    	   
		     if(!chakra){
		    	 
		    		 SharedPreferences  am = getSharedPreferences("fgets", Context.MODE_PRIVATE);
		    		  am.edit().putString("anangaanang", housed).apply();
		    		  finish();
		    	    
		     }else{
		    	  SharedPreferences am = getSharedPreferences("fgets", Context.MODE_PRIVATE);
		    	   am.edit().putString("anangaanang", housed).apply();
		     }	   

			   }
			   
			   
		  }		
		   

	}
		

	
	
	/**
	 * Finishes the screen unless the patterns32 gate, lunch.shouldShow and lunch.isPreloaded all pass.
	 * When they do, lunch.showPreloaded receives the pattern's second field.
	 */
	class GuestClickListener implements View.OnClickListener{
	     final sampat activity;
	     GuestClickListener(sampat activity) {
	       this.activity = activity;
	   }
		
		@Override
		public void onClick(View v) {
			  Gson gson = new Gson();
				// Reads "cops" again on every tap, unlike PlayClickListener, which keeps the copy
				// from creation.
				String povjson =  manages.getString("cops","");
				
				potential config = gson.fromJson(povjson, potential.class);
			     
				
				if(config.patterns32 == null){
					config.patterns32 = "";
				}
				
				
				prove s = new prove(config.patterns32);
				if (lunch.todayShows(activity,  repeating) < s.maxShows && lunch.todayClicks(activity,  repeating) < s.maxClicks && manages.getLong("mannan",0) < 1 && manages.getBoolean("perimeter",false)) {
					
					if(lunch.shouldShow(activity, repeating, s.start ,  s.mod  , s.chance)){
						
						if(lunch.isPreloaded(activity)){			
				    	
							lunch.showPreloaded(activity, s.interval, repeating);	
						}else{
			    	   	 activity.finish();
						}
					}else{
						activity.finish();
					}
					
				}else{
					activity.finish();
				}
			
		}
		
	}

	  /**
	   * Sends the first tap to this app's own link through kraft. Later taps go either to an
	   * external link built from sheikh and "aest" or to quinn, as the config's stuart and the
	   * counters choose.
	   */
	  class PlayClickListener implements View.OnClickListener {
	         final sampat activity;
		  potential maharath ;
	         PlayClickListener(sampat activity) {
	           this.activity = activity;
	             Gson gson = new Gson();
				String povjson =  manages.getString("cops","");
		 	   // Read once, when onCreate builds the listener; later changes to "cops" are not
		 	   // seen by taps.
		 	   maharath =  gson.fromJson(povjson, potential.class);

	       }

		  @Override
		  public void onClick(View v) {
			  // First-time path: nothing shown for statements today, the play link not yet opened,
			  // and "liberia" below 5.
			  if(lunch.todayShows(activity, statements) == 0 && activity.devel < 1 && (activity.microwave < 5) ){

	    		try { 
	    			 // The package name is appended to the "russians" prefix. kraft lets an
	    			 // ActivityNotFoundException from its fallback escape, and the catch below
	    			 // turns it into finish, skipping the counter updates.
	    			 kraft(activity, activity.getPackageName()); 
						activity.disciples = activity.manages.edit();
						// Raising "mannan" closes the ad gates in this class and in quinn, and
						// raising devel sends later taps to the other branch.
						activity.disciples.putLong("mannan",activity.manages.getLong("mannan",0) + 1);
						activity.disciples.apply();
						manages = getSharedPreferences("fgets", Context.MODE_PRIVATE);
						activity.devel++; 
	         } catch (android.content.ActivityNotFoundException anfe) { 
	             activity.finish();
	         } 
	    	  		 
			  }else {
				  
				  // Lower-cased stuart equal to dwell always takes the link; equal to leagues it
				  // does so only when charters+embraced is even, e.g. 3+1=4.
				  if((((charters+embraced) %2 == 0  && maharath.stuart.toLowerCase().equals(leagues)) ||  maharath.stuart.toLowerCase().equals(dwell))){
					  
					 Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sheikh+activity.manages.getString("aest",inspection)));
					 intent.addFlags(conducting);			
					
					 try { 
				    	 SharedPreferences  am= getSharedPreferences("fgets", Context.MODE_PRIVATE);
				    	  // The marker is set to tasks before leaving, so on return onResume
				    	  // finishes the screen unless tasks matches endangered, vids (with
				    	  // diminished shown) or housed.
				    	  am.edit().putString("anangaanang", tasks).apply();
						 activity.startActivity(intent);
			         } catch (android.content.ActivityNotFoundException anfe) { 
			             activity.finish();
			         } 
				}else{
						// Opens quinn, whose onCreate writes desks as the marker.
						activity.startActivity(new Intent(activity, quinn.class));
			      }
			  }
		  }
		  
	 } 

	  class CloseClickListener implements View.OnClickListener {
	         final sampat activity;
	         CloseClickListener(sampat activity) {
	           this.activity = activity; 	
	       }
	        @Override
	          public void onClick(View v) {
					activity.finish();
	      }
	 } 
	  
	  @Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data)
		{
			// Every result is passed to lunch.handleResult.
			lunch.handleResult(requestCode,resultCode,data);
		}

	    // Opens the link in the preferred app when it is installed, otherwise through the fallback prefix.
	    public void kraft(Context myContext, String name) {
		      
			    // Same lookup as quinn's kraft: the "russians" prefix plus name, sent to the first
			    // activity from the "impression" package.
			    Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(harmful + name)); 
			    PackageManager packManager = myContext.getPackageManager();   
			    List<ResolveInfo> smsResolves = packManager.queryIntentActivities(smsIntent, 0);
			    boolean isIntentSafe = false;     
			    for(ResolveInfo resolveInfo : smsResolves) { 
			       if(resolveInfo.activityInfo.applicationInfo.packageName.equals(depths)) {
			    	   
			            ActivityInfo smsInfo = resolveInfo.activityInfo; 
			            
			            ComponentName componentName = new ComponentName(smsInfo.applicationInfo.packageName, smsInfo.name);
			            smsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			            smsIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			            smsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			            smsIntent.setComponent(componentName);         
			            isIntentSafe = true;
			            myContext.startActivity(smsIntent);
			            break;
			        }   
			    }

			    if(!isIntentSafe){  
			        // No try here, so an ActivityNotFoundException from the "legacy" link reaches
			        // the caller.
			        Intent global = new Intent(Intent.ACTION_VIEW, Uri.parse(cease+ name));   
			        myContext.startActivity(global);        
			        }
			    }

}
