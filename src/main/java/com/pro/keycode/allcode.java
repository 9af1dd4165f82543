/*
 * Supplies fixed ad unit identifier strings for banner and interstitial ads through static
 * getters.
 */
package com.pro.keycode;

public class allcode {
	 public static String getadmobkey(){
		 return "YOUR_ADMOB_BANNER_AD_UNIT_ID";
	 }
	   public  static  String getadmobinterstitialkey(){
		 return "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID"; 
	   }
}
