package com.jalteto.asexygame653;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

/**
 * Shows one entry per shake. Pages alternate between an image and the title and description of the
 * current entry.
 */
public class Pages extends BaseActivity {


	// state information variable - by static we won't loose the current page number between pages
	private static int currentPage = 1;
	/**
	 * True when this page should advance currentPage on subscribing. It is false when the page is
	 * restored from saved state.
	 */
	private boolean incrementPage;
	
	/**
	 * These are static, so the image/text alternation and the next image carry over to the next
	 * Pages instance and to later rounds.
	 */
	private static int evenorOdd = 1;
	private static int imageNumber = 1;
	// Their values before this page took its turn, saved so that a recreated page shows the same.
	private int pageEvenorOdd = evenorOdd;
	private int pageImageNumber = imageNumber;
	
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
		// Set the view from pages.xml
		setContentView(R.layout.pages);

		// initialized the content
		initialize(savedInstanceState);

		
		// If the ads should display the banner then load it
		if (allowBanner()) {
			loadBanner(R.id.mobfoxContent_banner, R.id.mobclix_banner, R.id.admob_id_banner);
		}
		
		//wait before allowing shaking, this gives time for the ads to load
		waitBeforeAllowShaking();
    }

	
	private void waitBeforeAllowShaking()
	{
		//need to wait for ads to load
		Thread waitBeforeShakingThread = new Thread(new Runnable() {
			public void run() {
				waitBeforeAllowShaking(1.5);
				
				//show shake options
				waitToLoadAddsHandler.sendEmptyMessage(0);
			}
		});
		waitBeforeShakingThread.start();
	}
	
	
	private void showShakeOptions()
	{
		ImageView shakeInstructions = (ImageView) findViewById(R.id.start);
		shakeInstructions.setVisibility(View.VISIBLE);
        
        subscribeToShake();
	}
	
	// subscribe to the shake options
	private void subscribeToShake()
    {
		// Go to another page
        Intent intent = new Intent(this, Pages.class);
        
        // Pass a random page number to the next page
    	Random rand = new Random();
    	// nextInt(size - 2) + 1 gives 1..size-2. For example, 10 entries yield pages 1 to 8, all
    	// below the restart check in setContent. This needs at least 3 entries, or nextInt throws
    	// on a non-positive bound.
    	intent.putExtra("pageNumber", rand.nextInt(pages.size() - 2) + 1);
        
        // set what to do when shaken
        shakeIt(intent);
        
        // Skip incrementing when restored from a saved state
        if (incrementPage) {
        	// This changes only the shared static counter. The next instance replaces it with its
        	// pageNumber extra.
        	Pages.currentPage++;
        }                     
    }
	

	@Override
	protected void onSaveInstanceState(Bundle outState) {		
		super.onSaveInstanceState(outState);
		// Store the current page number in the bundle
		outState.putInt("pageNumber", currentPage);
		// A restored page reads false here, so it does not advance the counter a second time.
		outState.putBoolean("incrementPage", false);
		outState.putInt("evenorOdd", pageEvenorOdd);
		outState.putInt("imageNumber", pageImageNumber);
	}

	/**
	 * Used to initialize the content
	 */
	private void initialize(Bundle savedInstanceState)
	{
		// set background
		setBackgroundPosition();

		// This is the default for a fresh launch with no extras.
		incrementPage = true;
		
		// Saved state takes precedence over intent extras, so a recreated page keeps its own
		// number.
		if (savedInstanceState != null) {			
			// Get the current page number out of the bundle
			currentPage = savedInstanceState.getInt("pageNumber");

			// Whether the page number should be incremented
			incrementPage = savedInstanceState.getBoolean("incrementPage");
			evenorOdd = pageEvenorOdd = savedInstanceState.getInt("evenorOdd");
			imageNumber = pageImageNumber = savedInstanceState.getInt("imageNumber");
		}
		else {
			// Get the passed parameters from the previous intent
			Bundle extras = getIntent().getExtras();
			
			// Extras without incrementPage read as false, so pages opened by a shake do not
			// advance the counter.
			if (extras != null) {
				// Get the page number out of the bundle
				currentPage = extras.getInt("pageNumber");
	
				// Whether the page number should be incremented
				incrementPage = extras.getBoolean("incrementPage");
			}
		}		

		setContent();
		
		
	}
	

	/**
	 * Sets the contents of the page
	 */
	private void setContent() {
		//check if the last page has been reached
		if (currentPage < pages.size()) {
			
			// The page number view is hidden on every page.
			TextView pageNumber = (TextView) findViewById(R.id.page_number);
			pageNumber.setText("-");
			pageNumber.setVisibility(View.GONE);
	
			// Set values from xml
			TextView title = (TextView) findViewById(R.id.title);
			TextView description = (TextView) findViewById(R.id.description);
			
			//every other page show the next image instead of text
			if (evenorOdd == 1)
			{
				// Image pages hide the text views and show the image in the start view.
				title.setVisibility(View.GONE);
				description.setVisibility(View.GONE);
				
				ImageView pageImage = (ImageView) findViewById(R.id.start);
				// Each image page shows image N and sets imageNumber to N+1. After 30 it wraps to
				// 1, so images cycle in order regardless of the page number.
				if (imageNumber==1)
				{
					imageNumber=2;
					pageImage.setImageResource(R.drawable.testimage1);
				}
				else if (imageNumber==2)
				{
					imageNumber=3;
					pageImage.setImageResource(R.drawable.testimage2);
				}
				else if (imageNumber==3)
				{
					imageNumber=4;
					pageImage.setImageResource(R.drawable.testimage3);
				}
				else if (imageNumber==4)
				{
					imageNumber=5;
					pageImage.setImageResource(R.drawable.testimage4);
				}
				else if (imageNumber==5)
				{
					imageNumber=6;
					pageImage.setImageResource(R.drawable.testimage5);
				}
				else if (imageNumber==6)
				{
					imageNumber=7;
					pageImage.setImageResource(R.drawable.testimage6);
				}
				else if (imageNumber==7)
				{
					imageNumber=8;
					pageImage.setImageResource(R.drawable.testimage7);
				}
				else if (imageNumber==8)
				{
					imageNumber=9;
					pageImage.setImageResource(R.drawable.testimage8);
				}
				else if (imageNumber==9)
				{
					imageNumber=10;
					pageImage.setImageResource(R.drawable.testimage9);
				}
				else if (imageNumber==10)
				{
					imageNumber=11;
					pageImage.setImageResource(R.drawable.testimage10);
				}
				else if (imageNumber==11)
				{
					imageNumber=12;
					pageImage.setImageResource(R.drawable.testimage11);
				}
				else if (imageNumber==12)
				{
					imageNumber=13;
					pageImage.setImageResource(R.drawable.testimage12);
				}
				else if (imageNumber==13)
				{
					imageNumber=14;
					pageImage.setImageResource(R.drawable.testimage13);
				}
				else if (imageNumber==14)
				{
					imageNumber=15;
					pageImage.setImageResource(R.drawable.testimage14);
				}
				else if (imageNumber==15)
				{
					imageNumber=16;
					pageImage.setImageResource(R.drawable.testimage15);
				}
				else if (imageNumber==16)
				{
					imageNumber=17;
					pageImage.setImageResource(R.drawable.testimage16);
				}
				else if (imageNumber==17)
				{
					imageNumber=18;
					pageImage.setImageResource(R.drawable.testimage17);
				}
				else if (imageNumber==18)
				{
					imageNumber=19;
					pageImage.setImageResource(R.drawable.testimage18);
				}
				else if (imageNumber==19)
				{
					imageNumber=20;
					pageImage.setImageResource(R.drawable.testimage19);
				}
				else if (imageNumber==20)
				{
					imageNumber=21;
					pageImage.setImageResource(R.drawable.testimage20);
				}
				else if (imageNumber==21)
				{
					imageNumber=22;
					pageImage.setImageResource(R.drawable.testimage21);
				}
				else if (imageNumber==22)
				{
					imageNumber=23;
					pageImage.setImageResource(R.drawable.testimage22);
				}
				else if (imageNumber==23)
				{
					imageNumber=24;
					pageImage.setImageResource(R.drawable.testimage23);
				}
				else if (imageNumber==24)
				{
					imageNumber=25;
					pageImage.setImageResource(R.drawable.testimage24);
				}
				else if (imageNumber==25)
				{
					imageNumber=26;
					pageImage.setImageResource(R.drawable.testimage25);
				}
				else if (imageNumber==26)
				{
					imageNumber=27;
					pageImage.setImageResource(R.drawable.testimage26);
				}
				else if (imageNumber==27)
				{
					imageNumber=28;
					pageImage.setImageResource(R.drawable.testimage27);
				}
				else if (imageNumber==28)
				{
					imageNumber=29;
					pageImage.setImageResource(R.drawable.testimage28);
				}
				else if (imageNumber==29)
				{
					imageNumber=30;
					pageImage.setImageResource(R.drawable.testimage29);
				}
				else if (imageNumber==30)
				{
					imageNumber=1;
					pageImage.setImageResource(R.drawable.testimage30);
				}
				pageImage.setVisibility(View.VISIBLE);
								
				
				// The next page shows text.
				evenorOdd = 0;
			}
			else
			{
				evenorOdd = 1;
				
				title.setVisibility(View.VISIBLE);
				description.setVisibility(View.VISIBLE);
				
				// currentPage is 1-based, so page 1 shows entry 0.
				title.setText(pages.get(currentPage - 1).Title);
				description.setText(pages.get(currentPage - 1).Description);
			}
		}
		//after the last page restart
		else
		{
			//reset page count
			currentPage = 1;
					
			//pause shaker
			pauseShaker();
			
			//go to the restart page
			Intent intent = new Intent(this, RestartAgain.class);
			// The static counter was reset above, so the next round starts at page 1. finish
			// removes this page from the back stack.
			startActivity(intent);
			finish(); 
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
