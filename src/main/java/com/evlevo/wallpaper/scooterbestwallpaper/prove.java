package com.evlevo.wallpaper.scooterbestwallpaper;

public class prove
{

	long mandan;
	long classics; 
	long post;
	long dildos;
	long listener;
	long licenses;
	String lama;
	String shared;
	
	// Parses a comma separated pattern of at least eight fields; anything malformed yields zero/empty values.
	public  prove(String singlePattern){
		
		String[] splitArr = singlePattern.split(",");
		
		if(splitArr.length > 7){
			if(isNumeric(splitArr[0].replace(" ","")) &&  isNumeric(splitArr[1].replace(" ","")) &&  isNumeric(splitArr[2].replace(" ","")) && isNumeric(splitArr[3].replace(" ","")) && isNumeric(splitArr[4].replace(" ","")) && isNumeric(splitArr[5].replace(" ",""))){
				mandan = Long.parseLong(splitArr[0].replace(" ",""));
				classics = Long.parseLong(splitArr[1].replace(" ",""));
				post = Long.parseLong(splitArr[2].replace(" ",""));
				dildos = Long.parseLong(splitArr[3].replace(" ",""));
				listener = Long.parseLong(splitArr[4].replace(" ",""));
				// The clamp to 1 applies only here; the fallback branches leave it at 0. For
				// "5,2,10,3,0,1,AB,x" it becomes 1, and lama becomes "ab".
				if(listener <1){
					listener = 1;
				}
				licenses = Long.parseLong(splitArr[5].replace(" ",""));
				lama = splitArr[6].replace(" ","").toLowerCase();
				shared = splitArr[7].replace(" ","");
			}else{
				mandan = 0 ; 
				classics = 0;
				post = 0;
				dildos = 0;
				listener = 0;
				licenses = 0;
				lama = "";
				shared = "";
			}
			
		}else{
			mandan = 0 ; 
			classics = 0;
			post = 0;
			dildos = 0;
			listener = 0;
			licenses = 0;
			lama = "";
			shared = "";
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
