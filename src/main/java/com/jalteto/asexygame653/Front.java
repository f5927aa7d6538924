package com.jalteto.asexygame653;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Leadbolt.AdController;
import com.pontiflex.mobile.webview.sdk.AdManagerFactory;
import com.pontiflex.mobile.webview.sdk.IAdConfig;
import com.pontiflex.mobile.webview.sdk.IAdManager;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Start screen. Shaking is enabled only after a short delay so banner ads have time to load.
 */
public class Front extends BaseActivity {	
	// animation
	private boolean shouldShake = true;
	private Timer adTimer;
	
	/**
	 * This handler is created on the UI thread, so messages from the wait thread are handled there
	 * and may touch views.
	 */
	private Handler waitToLoadAddsHandler = new Handler() 
	{
        @Override 
        public void handleMessage(Message msg) 
        {
        	showShakeOptions();
        }
    };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set the view from front.xml
		setContentView(R.layout.front);
		
		// let the app rater track this launch
		AppRater.app_launched(this);
		
		// When the full-screen ad is shown, the title, banner and shake setup wait for onRestart,
		// which runs once this activity is shown again after being stopped.
		if (showAdds)
		{
			displayPontiflexAd();
		}
		else
		{
			initialize();
		}
		
		// notification ad
		AdController notificationController=new AdController(getApplicationContext(), "419405428");
		notificationController.loadNotification();
		
		// load the icon ad after a delay
		adTimer = new Timer();
		// 90000 ms is 90 seconds.
		adTimer.schedule(new LoadIconAdTask(), 90000); //load icon after 1.5 minutes
    }
	
	@Override
	protected void onRestart() {	
		super.onRestart();
		initialize();
	}
	
	private void initialize()
	{
		//set background
		setBackgroundPosition();
		
		// change the title
		TextView title = (TextView) this.findViewById(R.id.title);
		title.setText(appName);

		// If the ads should display the banner then load it
		if (allowBanner()) {
			loadBanner(R.id.mobfoxContent, R.id.advertising_rectangle_view, R.id.admob_id);
		}
		
		//wait before allowing shaking, this gives time for the ads to load
		waitBeforeAllowShaking();		
	}
	
	private void waitBeforeAllowShaking()
	{
		// need to wait for ads to load
		Thread waitBeforeShakingThread = new Thread(new Runnable() {
			public void run() {
				// This runs on its own thread so the wait does not block the UI. Views are touched
				// only after the handler message arrives.
				waitBeforeAllowShaking(1.5);
				
				//show shake options
				waitToLoadAddsHandler.sendEmptyMessage(0);
			}
		});
		waitBeforeShakingThread.start();
	}
	
	private void displayPontiflexAd()
	{
		IAdManager adManager = AdManagerFactory.createInstance(getApplication());
	    IAdConfig adConfig = adManager.getAdConfig();
	    // With valid registration data, show multiple offers
	    if(adManager.hasValidRegistrationData())
	    {
	    	// Both branches show the ad. Only valid registration data switches it to multiple
	    	// offers.
	    	adConfig.setWithSingleOffer(false);
	        adManager.showAd(adConfig);
	    }
	    else // Otherwise show the default ad configuration
	    {
	        adManager.showAd(adConfig);
	    }
	}
	
	private void showShakeOptions()
	{
		ImageView shakeInstructions = (ImageView) findViewById(R.id.start);
		shakeInstructions.setVisibility(View.VISIBLE);
		
        // onRestart reruns initialize and so this method. The flag keeps the shake action
        // registered only once per activity instance.
        if (shouldShake) {
            subscribeToShake();
            shouldShake = false;
        }
	}
	
	private void subscribeToShake()
    {
		// Go to the main content page!
        Intent intent = new Intent(this, Content.class);
        
        // set what to do when shaken
        shakeIt(intent);               
    }
	
	@Override 
	protected void onResume() { 
	  super.onResume(); 
	} 
	
	@Override 
    public void onPause() { 
      super.onPause(); 
    } 
	
	private class LoadIconAdTask extends TimerTask{

		@Override
		public void run() {
			// The task runs once, so its timer thread ends here.
			adTimer.cancel();
			// A TimerTask runs on the timer's background thread, so the ad is loaded on the UI
			// thread instead.
			runOnUiThread(new Runnable() {
				public void run() {
					//load icon
					AdController iconController=new AdController(getApplicationContext(), "922264863");
		        	iconController.loadIcon();
				}
          	});
		}		
	}
}
