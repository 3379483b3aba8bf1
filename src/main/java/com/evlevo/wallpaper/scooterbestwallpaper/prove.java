package com.evlevo.wallpaper.scooterbestwallpaper;

public class prove
{

	long maxShows;
	long interval; 
	long maxClicks;
	long start;
	long mod;
	long chance;
	String network;
	String adId;
	
	// Parses a comma separated pattern of at least eight fields; anything malformed yields zero/empty values.
	public  prove(String singlePattern){
		
		String[] splitArr = singlePattern.split(",");
		
		if(splitArr.length > 7){
			if(isNumeric(splitArr[0].replace(" ","")) &&  isNumeric(splitArr[1].replace(" ","")) &&  isNumeric(splitArr[2].replace(" ","")) && isNumeric(splitArr[3].replace(" ","")) && isNumeric(splitArr[4].replace(" ","")) && isNumeric(splitArr[5].replace(" ",""))){
				maxShows = Long.parseLong(splitArr[0].replace(" ",""));
				interval = Long.parseLong(splitArr[1].replace(" ",""));
				maxClicks = Long.parseLong(splitArr[2].replace(" ",""));
				start = Long.parseLong(splitArr[3].replace(" ",""));
				mod = Long.parseLong(splitArr[4].replace(" ",""));
				// The clamp to 1 applies only here; the fallback branches leave it at 0. For
				// "5,2,10,3,0,1,AB,x" it becomes 1, and network becomes "ab".
				if(mod <1){
					mod = 1;
				}
				chance = Long.parseLong(splitArr[5].replace(" ",""));
				network = splitArr[6].replace(" ","").toLowerCase();
				adId = splitArr[7].replace(" ","");
			}else{
				maxShows = 0 ; 
				interval = 0;
				maxClicks = 0;
				start = 0;
				mod = 0;
				chance = 0;
				network = "";
				adId = "";
			}
			
		}else{
			maxShows = 0 ; 
			interval = 0;
			maxClicks = 0;
			start = 0;
			mod = 0;
			chance = 0;
			network = "";
			adId = "";
		}
		
	}
	
	
	
	/**
	 * True only when the whole string parses as a long. An empty string or a value outside the
	 * long range gives false.
	 */
	public boolean isNumeric(String str)  
	{  
	  try  
	  {  
	    Long.parseLong(str);  
	  }  
	  catch(NumberFormatException nfe)  
	  {  
	    return false;  
	  }  
	  return true;  
	}
	
}
