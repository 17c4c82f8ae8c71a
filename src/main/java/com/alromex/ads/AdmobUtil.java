/*
 * Wraps Google Mobile Ads for one Activity through a lazily created singleton. It builds a banner
 * AdView laid over the activity content and an InterstitialAd that shows itself as soon as a load
 * completes. Banner visibility changes and interstitial reloads are posted as Bundle messages to
 * an inner Handler, so callers on other threads, such as the Timer behind timed interstitials,
 * hand the ad calls to the handler's thread. setTestDevice must run before the add methods to
 * affect their requests.
 */
package com.alromex.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class AdmobUtil {
	/**
	 * Messages carry a "type" string: "banner" applies the "visible" flag to adView, and any other
	 * type reloads the interstitial with a request that has no test device. adView or interstitial
	 * must already exist through the matching add method.
	 */
	class AdmobHandler extends Handler {
		/**
		 * The no-argument Handler constructor binds to the Looper of the constructing thread,
		 * which for the adsHandler field is the thread that first calls getInstance.
		 */
		public AdmobHandler() {
		}
		@SuppressLint({ "HandlerLeak", "HandlerLeak" })
		public AdmobHandler(Looper L) {
			super(L);
		}
		public void handleMessage(Message mes) {
			super.handleMessage(mes);
			
			Bundle bundle=mes.getData();
			String type=bundle.getString("type");
			boolean visible=bundle.getBoolean("visible");
			if(type.equals("banner")){
				if(visible){
					adView.setVisibility(View.VISIBLE);
				}else{
					adView.setVisibility(View.GONE);
				}
			}
			
			else{
				AdRequest adRequest = new AdRequest.Builder().build();    
				interstitial.loadAd(adRequest);   
			}
		}
	}
	
	public void showFullScreen(){
		Message msg=new Message();
		Bundle bundle=new Bundle();
		bundle.putString("type", "interstitial");
		msg.setData(bundle);
		adsHandler.sendMessage(msg);
	}
	
	private static AdmobUtil admobUtil=null;
	public AdView adView;
	public InterstitialAd interstitial;
	private Activity activity;
	/**
	 * Read only when addBannerAds creates the banner; setBannerVisible changes the view directly
	 * and leaves this flag as it was.
	 */
	public boolean bannerVisible=true;
	private AdmobHandler adsHandler = new AdmobHandler();	
	private String testDevice;
	
	private AdmobUtil(Activity activity){
		this.activity=activity;
	}

	/**
	 * The activity argument is used only on the first call; later calls return the existing
	 * instance whatever they pass, until dispose clears the static reference.
	 */
	public static synchronized AdmobUtil getInstance(Activity game){
		if(admobUtil==null){
			admobUtil=new AdmobUtil(game);
		}
		return admobUtil;
	}
	
	public void addBannerAds(String yourKey,int gravity) {
		adView = new AdView(activity);
	    adView.setAdUnitId(yourKey);
	    adView.setAdSize(AdSize.BANNER);
		
		final FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

		AdRequest.Builder builder=new AdRequest.Builder();
		// The test device is added only when it is set and not empty.
		if (testDevice != null && !"".equals(testDevice)) {
			builder.addTestDevice(testDevice);
		}
		AdRequest adRequest = builder.build();
	    adView.loadAd(adRequest);
	    
	    if(!bannerVisible){
	    	adView.setVisibility(View.GONE);
	    }

		adParams.gravity=gravity;
		activity.addContentView(adView, adParams);
	}
	 
	
	public void addFullScreenAds(String youKey){
		interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId(youKey);
		interstitial.setAdListener(new AdListener() {
			// Showing from onAdLoaded means each successful load, including the reload posted by
			// showFullScreen, puts the interstitial on screen.
			public void onAdLoaded() {
				if(interstitial.isLoaded()){
					interstitial.show(); 
				}
				super.onAdLoaded();
			}
		});
		
		AdRequest.Builder builder=new AdRequest.Builder();
		if (testDevice != null && !"".equals(testDevice)) {
			builder.addTestDevice(testDevice);
		}
		AdRequest adRequest = builder.build();
		interstitial.loadAd(adRequest);
	}
	public void showFullScreenByTimer(long delay, long period){
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// nextInt(2) yields 0 or 1, so about half of the ticks, which run on the Timer's
				// own thread every period ms after delay, request an interstitial.
				int random = new Random().nextInt(2);
				System.out.println("-----random="+random);
				if(random==1){
					showFullScreen();
				}
			}
		}, delay, period);
	}
	
	public void setBannerVisible(boolean visibility){
		Message msg = new Message();
		Bundle bundle=new Bundle();
		bundle.putString("type", "banner");
		bundle.putBoolean("visible", visibility);
		msg.setData(bundle);
		adsHandler.sendMessage(msg);
	}
	
	public AdmobUtil setTestDevice(String deviceId){
		testDevice=deviceId;
		return this;
	}
	
	public void dispose(){
		admobUtil=null;
	}

	
}
