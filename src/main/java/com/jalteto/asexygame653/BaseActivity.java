/*
 * Shared base for the app's screens, tying three concerns to static and instance state. On first
 * creation it loads settings and page contents from raw text resources on a timer thread into
 * static fields every screen reads. For shake navigation, shakeIt stores the next intent and a new
 * ShakeListener, and a shake starts that intent and finishes the current screen. It also drives a
 * banner chain: MobFox first, Mobclix when that fails, AdMob when Mobclix fails, with a looper
 * thread that reloads MobFox on delayed messages.
 */
package com.jalteto.asexygame653;

import Controls.ShakeListener;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.admob.android.ads.AdView;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;
import com.mobfox.sdk.BannerListener;
import com.mobfox.sdk.MobFoxView;
import com.mobfox.sdk.Mode;
import com.mobfox.sdk.RequestException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseActivity extends Activity implements BannerListener, AdListener, MobclixAdViewListener {
	private static ShakeListener mShaker;
	public static ArrayList<Page> pages;

	public static String appName = "";
	public static Boolean showAdds = false;
	public static Boolean random = false;
	
	public static String createdBy = "";
	public static String description = "";
	public static String url = "";

	public static String title1 = "";
	public static String title2 = "";
	public static String title3 = "";
	public static String title4 = "";

	public static int page1 = 1;
	public static int page2 = 2;
	public static int page3 = 3;
	public static int page4 = 4;
    private RelativeLayout adMobLayout;
    private RelativeLayout mobfoxLayout;
	private static final int REFRESH_AD = 101;
	private static final long REFRESH_INTERVAL = 30 * 1000; //in milliseconds
	/**
	 * Both are set on the refresh thread only after its looper is prepared, so they can still be
	 * null just after loadBanner returns, which is why callers check the handler for null.
	 */
	private Looper refreshLooper;
	private Handler refreshHandler;
	private ViewFlipper viewFlipper;
	private MobFoxView mobfoxView;
    private MobclixAdView mobclixBanner;
    private SensorManager mSensorManager;
    //Admob
    private static final String MY_AD_UNIT_ID = "YOUR_ADMOB_PUBLISHER_ID"; 
    private AdView adMobView;
    private static final String ADMOB_PUBLISHER_ID = "YOUR_ADMOB_PUBLISHER_ID";
    private AdRequest adMobRequest;
    
	private static final String MOBFOX_PUBLISHER_ID = "YOUR_MOBFOX_PUBLISHER_ID";
	/**
	 * One entry of the contents resource: the text before the attribute separator and the text
	 * after it.
	 */
	public class Page{
		public String Title;
		public String Description;
		
		Page(String title, String description){
			this.Title = title;
			this.Description = description;
		}
	}
	/**
	 * Read through currentActivity rather than this, so the flag that counts belongs to the screen
	 * most recently created.
	 */
	protected boolean shouldAllowShake = false;
	public void setAllowShake(boolean allow){
		this.shouldAllowShake = allow;
	}

	protected boolean isSleeping = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each screen records itself here first, so shake callbacks and the pause and resume logic
		// act on the newest screen.
		currentActivity = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Empty appName means settings are not loaded yet; the task is scheduled for the current
		// time, so it runs at once on a daemon thread named loading rather than on the UI thread.
		if (appName.compareTo("") == 0){
			Timer timer = new Timer("loading",true);
			InitializeTimer task = new InitializeTimer();
			timer.schedule(task,Calendar.getInstance().getTime());
		}
	}

	/**
	 * Blocks the calling thread for the given seconds, e.g. 1.5 becomes 1500 ms; an interrupt ends
	 * the wait early without error.
	 */
	protected void waitBeforeAllowShaking(double seconds){
		try {
			Thread.sleep((long)(1000.0* seconds));
		} catch (InterruptedException e1) {
		}
	}

	protected void pauseShaker(){
		if (mShaker != null){
			mShaker.pause();
		}
	}

	protected void shakeIt(Intent intent, int... optionalRequestCode){
		final int requestCode = (optionalRequestCode.length > 0) ? optionalRequestCode[0] : 0;
		nextIntent = intent;
		this.setAllowShake(true);
		mShaker = new ShakeListener(this);
		mShaker.setOnShakeListener(new ShakeListener.OnShakeListener() {
			public void onShake() {					
				if (shouldAllowShake()){
					long now = System.currentTimeMillis();
					// The subtraction and division are on longs, so this holds whole seconds: 950
					// ms gives 0 and 1500 ms gives 1, so a repeat fires only once 1000 ms have
					// passed.
					float secondsSinceLastShake = ((now - lastShakeFired)/1000);

					// lastShakeFired is -1 before the first shake, which lets the first one
					// through regardless of time.
					if (secondsSinceLastShake > 0.9 || lastShakeFired == -1){
						lastShakeFired = now;
						startActivityForResult(nextIntent,requestCode);
						nextIntent = null;
						currentActivity.finish();
					}
				}
			}
		});
	}
	protected boolean shouldAllowShake(){
		return currentActivity.shouldAllowShake;
	}

	private static long lastShakeFired = -1;
	private static Intent nextIntent;
	private static BaseActivity currentActivity = null;

	protected void setBackgroundPosition(){
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.mainContainer);
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
			layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.homesc_rotated));
		}
		else {
			layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.homesc));
		}
	}

	private class InitializeTimer extends TimerTask{
		@Override
		public void run() {
			if (appName.compareTo("") == 0){
				initializeSettings();
			}
			if (pages == null){
				initializePages();
			}
		}
	}

	private void initializePages(){
		// A regex for the literal separator |*|; the pipes and asterisk are escaped because split
		// takes a pattern.
		String kPAGE_TOKEN = "\\|\\*\\|";

		String contentsText = "";
		if (Locale.getDefault().getLanguage().equals("ko")){
			contentsText = readTxt(R.raw.appkocontents);
		}
		else if (Locale.getDefault().getLanguage().equals("ja")){
			contentsText = readTxt(R.raw.appjpcontents);
		}
		else{
			contentsText = readTxt(R.raw.appcontents);
		}

		String[] pages = contentsText.split(kPAGE_TOKEN);

		BaseActivity.pages = new ArrayList<Page>();

		for (String page : pages){
			String kPAGE_ATTRIBUTE_TOKEN = "\\|\\*\\*\\|";
			// Each chunk needs both parts: "A|**|a|*|B|**|b" gives pages (A, a) and (B, b), while
			// a chunk without |**| has no attributes[1] and throws ArrayIndexOutOfBoundsException.
			String[] attributes = page.split(kPAGE_ATTRIBUTE_TOKEN);
			BaseActivity.pages.add(new Page(attributes[0],attributes[1]));
		}
	}

	/**
	 * The settings resource is one |*|-separated list read by position: 0 name, 1 ads flag, 2
	 * author, 3 description, 4 url, 5 to 8 the four titles, 9 to 12 their page numbers, 13 random
	 * flag, then Korean name and first title at 14 and 15 and Japanese at 16 and 17.
	 */
	private void initializeSettings(){
		String propertyText = readTxt(R.raw.appsettings);

		String kSETTING_TOKEN = "\\|\\*\\|";

		String[] settings = propertyText.split(kSETTING_TOKEN);

		if(settings[1].compareTo("1") == 0){
			BaseActivity.showAdds = true;
		}
		else {
			BaseActivity.showAdds = false;
		}

		// Only the app name and first title are localised; the other titles come from fields 6 to
		// 8 for every language.
		if (Locale.getDefault().getLanguage().equals("ko")){
			BaseActivity.appName = settings[14];
			BaseActivity.title1 = settings[15];
		}
		else if (Locale.getDefault().getLanguage().equals("ja")){
			BaseActivity.appName = settings[16];
			BaseActivity.title1 = settings[17];
		}
		else{
			BaseActivity.appName = settings[0];
			BaseActivity.title1 = settings[5];
		}

		BaseActivity.createdBy = settings[2];
		BaseActivity.description = settings[3];
		BaseActivity.url = settings[4];

		BaseActivity.title2 = settings[6];
		BaseActivity.title3 = settings[7];
		BaseActivity.title4 = settings[8];
		BaseActivity.page1 = Integer.parseInt(settings[9]);
		BaseActivity.page2 = Integer.parseInt(settings[10]);
		BaseActivity.page3 = Integer.parseInt(settings[11]);
		BaseActivity.page4 = Integer.parseInt(settings[12]);
		if(settings[13].compareTo("1") == 0){
			BaseActivity.random = true;
		}
		else {
			BaseActivity.random = false;
		}
	}

	/**
	 * Copies the raw resource one byte at a time into memory and decodes it with the platform
	 * default charset; on an IOException it prints the trace and returns whatever was read before
	 * the failure.
	 */
	public String readTxt(int file){ 
		InputStream inputStream = getResources().openRawResource(file);
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		int i;
		try {
			i = inputStream.read();
			while (i != -1)
			{ 
				byteArrayOutputStream.write(i);
				i = inputStream.read(); 
			} 
			inputStream.close(); 
		} catch (IOException e) {
			e.printStackTrace();
		} 
		return byteArrayOutputStream.toString(); 
	} 

	public boolean allowBanner(){
		return BaseActivity.showAdds;
	}

	/**
	 * Besides hiding all three banner containers, this assigns mobclixBanner and both layouts, so
	 * it must run before the fallback methods that use them.
	 */
	public void hideAllads(int MOBFOX_BANNER_ID, int MOBCLIX_BANNER_ID, int ADMOB_BANNER_ID) {
		mobclixBanner = (MobclixAdView)findViewById(MOBCLIX_BANNER_ID);
		mobclixBanner.setVisibility(View.GONE);

		adMobLayout = (RelativeLayout)findViewById(ADMOB_BANNER_ID);
		adMobLayout.setVisibility(View.GONE);
		
		mobfoxLayout = (RelativeLayout)findViewById(MOBFOX_BANNER_ID);
		mobfoxLayout.setVisibility(View.GONE);
	}
	
	protected void showMobclixOrAdmob(){
        mobclixBanner.addMobclixAdViewListener(this);
        mobclixBanner.getAd();
        mobclixBanner.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Last step of the chain: a new AdMob banner is added to the AdMob container and asked to load
	 * with a default request.
	 */
	private void showAdmob(){
		//  Create the adView
		com.google.ads.AdView adView = new com.google.ads.AdView(this, AdSize.BANNER,  ADMOB_PUBLISHER_ID);
		
		adMobLayout.setVisibility(View.VISIBLE);
		
		adMobLayout.addView(adView);
		
		// making request to show ads
		adView.loadAd(new AdRequest());
	}
	
	public AdRequest buildAdMobRequest() {
	    // Create the ad request.
	    return new AdRequest();
	}
	
	private void bindMobFox(){		
		// Built in live mode with this activity as its banner listener, so MobFox results arrive
		// in bannerLoadSucceeded, noAdFound and bannerLoadFailed.
		mobfoxView = new MobFoxView(this,MOBFOX_PUBLISHER_ID,Mode.LIVE,false,false);
		mobfoxView.setBannerListener(BaseActivity.this);
		mobfoxView.setInternalBrowser(true);
	}

	public void loadBanner(int MOBFOX_BANNER_ID, int MOBCLIX_BANNER_ID, int ADMOB_BANNER_ID){
		hideAllads(MOBFOX_BANNER_ID, MOBCLIX_BANNER_ID, ADMOB_BANNER_ID);
		
		bindMobFox();
		//This hack will prevent the Viewflipper from crashing when detaching from the windows manager
		this.viewFlipper = new ViewFlipper(this){
			@Override
		    protected void onDetachedFromWindow() {
		        try {
					super.onDetachedFromWindow();
		        }
		        catch (IllegalArgumentException e) {
		        	stopFlipping();
		        }
		    }
		};
		
		this.viewFlipper.addView(mobfoxView);
		
			mobfoxLayout = (RelativeLayout)findViewById(MOBFOX_BANNER_ID);
			mobfoxLayout.setVisibility(View.VISIBLE);
			mobfoxLayout.addView(viewFlipper);
			// A dedicated thread owns a Looper so REFRESH_AD messages can wait 30 seconds without
			// blocking the UI; each such message asks the MobFox view for its next ad.
			Thread refreshThread = new Thread() {
				public void run() {
					Looper.prepare();
					refreshLooper = Looper.myLooper();
                    refreshHandler = new Handler(refreshLooper){
                        @Override
                        public void handleMessage(Message msg) {
                            switch (msg.what) {
                            case REFRESH_AD:
                            	mobfoxView.loadNextAd();
                                break;
                            }
                        }
                    };
                    Looper.loop();
				}
			};
			refreshThread.start();
	}

	@Override
	public void bannerLoadSucceeded() {
		BaseActivity.this.runOnUiThread(new Runnable() {public void run(){
			// Posted to the UI thread since view changes must happen there; it brings the first
			// child, the MobFox view, to the front if it is not already showing.
			if (viewFlipper.getCurrentView() != mobfoxView){
				viewFlipper.setDisplayedChild(0);
			}
		}});
	}

	@Override
	public void noAdFound() {
		this.bindMobclixOrAdMob();
	}
	
	public void onFailedToReceiveAd(Ad ad, Error err) {
		this.bindMobclixOrAdMob();
	}

	@Override
	public void onPresentScreen(Ad ad) {
	}

	@Override
	public void onDismissScreen(Ad ad) {
	}

	@Override
	public void onLeaveApplication(Ad ad) {
	}

	@Override
	public void bannerLoadFailed(RequestException e) {
		this.bindMobclixOrAdMob();
	}
	
	/**
	 * Shared fallback for MobFox and AdMob failures: on the UI thread it hides the MobFox
	 * container and requests a Mobclix ad, and if that throws, schedules a MobFox refresh 30
	 * seconds later when the refresh handler exists.
	 */
	private void bindMobclixOrAdMob(){
		BaseActivity.this.runOnUiThread(new Runnable() {public void run(){
			try {
				mobfoxLayout.setVisibility(View.GONE);
				showMobclixOrAdmob();
			} catch (Exception ex) {
				if (refreshHandler != null){
					refreshHandler.sendEmptyMessageDelayed(REFRESH_AD, REFRESH_INTERVAL);
				}
			}
		}});
	}

	@Override
    public void onReceiveAd(Ad ad) {
    	BaseActivity.this.runOnUiThread(new Runnable() {public void run(){
    		// Moves the flipper to its second child when needed, then schedules the next MobFox
    		// refresh 30 seconds later if the refresh thread is running.
    		if (viewFlipper.getCurrentView() != adMobView){
    			viewFlipper.setDisplayedChild(1);
    		}
    	}});
    	if (refreshHandler != null){
    		refreshHandler.sendEmptyMessageDelayed(REFRESH_AD, REFRESH_INTERVAL);
    	}
    }

	@Override
    public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
		this.bindMobclixOrAdMob();
    }

	@Override
	public String keywords() {
		return null;
	}

	@Override
	public void onSuccessfulLoad(MobclixAdView view) {
		view.setVisibility(MobclixAdView.VISIBLE);		
	}

	@Override
	public String query() {
		return null;
	}
	
	@Override
	public void onFailedLoad(MobclixAdView view, int errorCode) {
        // The listener is removed before AdMob takes over, so later Mobclix results on this view
        // no longer reach this activity.
        mobclixBanner.removeMobclixAdViewListener(this);
		mobclixBanner.setVisibility(View.GONE);
		showAdmob();
	}

	@Override
	public void onAdClick(MobclixAdView view) {
	}

	@Override
	public boolean onOpenAllocationLoad(MobclixAdView view,
			int openAllocationCode) {
		// Only -750 returns false; -10100 hides the view yet still returns true, as does every
		// other code.
		boolean doLoadAd = true;
		// -750 and -10100 are Mobclix open allocation codes
		if (openAllocationCode == -750){
			doLoadAd = false;
		}
		else if (openAllocationCode == -10100){
			view.setVisibility(View.GONE);
		}
		return doLoadAd;
	}

	@Override
	public void onCustomAdTouchThrough(MobclixAdView view, String str) {
	}

    protected void onPause() {
    	super.onPause();
    	// Only a screen being hidden, not finished, with shaking on, is put to sleep; both flags
    	// are changed on currentActivity, not necessarily on this screen.
    	if (!this.isFinishing() && BaseActivity.currentActivity.shouldAllowShake){
    		BaseActivity.currentActivity.isSleeping = true;
    		BaseActivity.currentActivity.shouldAllowShake = false;
    	}
    }

    protected void onResume() {
        super.onResume();
        if (BaseActivity.currentActivity != null && BaseActivity.currentActivity.isSleeping){
        	BaseActivity.currentActivity.shouldAllowShake = true;
        	BaseActivity.currentActivity.isSleeping = false;
        }
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Quitting the looper ends the refresh thread; nulling the handler makes later ad
    	// callbacks skip scheduling refreshes.
    	if (refreshLooper != null){
            refreshLooper.quit();
            refreshLooper = null;
            refreshHandler = null;
    	}
    }
	
}
