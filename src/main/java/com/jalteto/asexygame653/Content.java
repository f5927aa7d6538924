/*
 * Home screen listing either a single Random link or up to four titled page links, each opening
 * Pages with a page number. A background thread waits 1.5 seconds, then messages a handler on the
 * UI thread, which shows the start image and arms shake navigation to page 1. Whenever Pages
 * returns with request code 1, shake navigation is armed again.
 */
package com.jalteto.asexygame653;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Random;

public class Content extends BaseActivity {
	private final int REQUEST_CODE_GO_TO_PAGE = 1;
	/**
	 * Created without a looper argument while the screen is built, so it is bound to the UI thread
	 * and can touch views when the background wait ends.
	 */
	private Handler waitToLoadAddsHandler = new Handler(){
    	@Override
        public void handleMessage(Message message) {
    		showShakeOptions();
    	}
    };
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content);
		initialize();
		waitBeforeAllowShaking();
	}
	
	private void showShakeOptions(){
		ImageView start = (ImageView) findViewById(R.id.start);
		start.setVisibility(View.VISIBLE);
		subscribeToShake();
	}
	
	private void waitBeforeAllowShaking(){
		// The sleep runs on this thread rather than the UI thread, which would otherwise freeze
		// for 1.5 seconds.
		Thread waitBeforeShakingThread = new Thread(new Runnable() { public void run() { 
			waitBeforeAllowShaking(1.5);
			waitToLoadAddsHandler.sendEmptyMessage(0);
		}});
		waitBeforeShakingThread.start();
	}
	
	private void subscribeToShake(){
		Intent intent = new Intent(Content.this, Pages.class);
		intent.putExtra("pageNumber", 1);
		// Shaking passes request code 1 as well, so returning from a shake-opened page reaches
		// onActivityResult just like a tapped link.
		shakeIt(intent, REQUEST_CODE_GO_TO_PAGE);
	}
	
	private void setPage(TextView page, String pageTitle, int pageNumber){
		// A null or empty title removes the link from the layout instead of showing a blank row.
		if (pageTitle != null && pageTitle.length() > 0){
			page.setText(pageTitle);
			page.setOnClickListener(new PageListener(pageNumber));
			page.setVisibility(View.VISIBLE);
		}
		else{
			page.setVisibility(View.GONE);
		}
	}
	private class PageListener implements View.OnClickListener{
		private int pageNumber;
		
		PageListener(int page){
			this.pageNumber = page;
		}
		@Override
		public void onClick(View arg0) {
        	Intent intent = new Intent(Content.this, Pages.class);
        	intent.putExtra("pageNumber", pageNumber);
            startActivityForResult(intent, REQUEST_CODE_GO_TO_PAGE);
		}
		
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// Any other request code is ignored.
		switch(requestCode){
			case REQUEST_CODE_GO_TO_PAGE: {
				subscribeToShake();
    			break;
			}
		}
	}
	
	private void initialize(){
		setBackgroundPosition();
		if (allowBanner()) {
			loadBanner(R.id.mobfoxContent_banner, R.id.mobclix_banner, R.id.admob_id_banner);
		}

		TextView title = (TextView) findViewById(R.id.title);
		title.setText(appName);

		TextView random = (TextView) findViewById(R.id.random);
		LinearLayout layoutPages = (LinearLayout) findViewById(R.id.layout_pages);
		TextView page1 = (TextView) findViewById(R.id.page1);
		TextView page2 = (TextView) findViewById(R.id.page2);
		TextView page3 = (TextView) findViewById(R.id.page3);
		TextView page4 = (TextView) findViewById(R.id.page4);

		// The random flag from settings chooses between the lone random link and the list of
		// titled links; only one of the two becomes visible.
		if (BaseActivity.random){
			random.setText("Random");
			random.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(Content.this, Pages.class);
					Random rand = new Random();
					// Yields 1 to size-1, the pages below the restart check in Pages. Pages must
					// already be loaded with at least two entries, as nextInt(0) throws
					// IllegalArgumentException.
					intent.putExtra("pageNumber", rand.nextInt(pages.size() - 1) + 1);
					startActivityForResult(intent, REQUEST_CODE_GO_TO_PAGE);
				}
			});
			random.setVisibility(View.VISIBLE);
		}
		else{
			layoutPages.setVisibility(View.VISIBLE);
			
			// Each title is paired with the page number at the same position in the settings, e.g.
			// title1 opens page1, which defaults to 1.
			setPage(page1, BaseActivity.title1, BaseActivity.page1);
			setPage(page2, BaseActivity.title2, BaseActivity.page2);
			setPage(page3, BaseActivity.title3, BaseActivity.page3);
			setPage(page4, BaseActivity.title4, BaseActivity.page4);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
}
