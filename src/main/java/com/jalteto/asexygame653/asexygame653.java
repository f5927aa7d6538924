package com.jalteto.asexygame653;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class asexygame653 extends BaseActivity {
	// Cancelled at destroy, so a screen recreated within the first second does not start twice.
	private Timer timer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// This must come before setContentView, which fixes the window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		
		// Set the view from main.xml
		setContentView(R.layout.main);
		
		// Set the background
		setBackgroundPosition();
		
		// Load the app to do a first run check
		timer = new Timer("loading", true);
		LoadingTimer task = new LoadingTimer();
		
		// Fires one second from now. The timer thread is a daemon, so it does not keep the process
		// alive.
		timer.schedule(task, new Date(Calendar.getInstance().getTime().getTime() + 1000));
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		timer.cancel();
	}
	
	
	private String readAcceptEula()
	{
		String result = "";
		try
		{
			// A missing file throws and, like any read error, yields "", so the EULA is shown.
			InputStream instream = openFileInput(Eula.acceptFileName);
			// if the file is available for reading
			if (instream != null) {
				// prepare the file for reading
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);

				result = buffreader.readLine();
				// an empty file counts as not accepted
				if (result == null)
					result = "";
			}
			
			instream.close();
		}
		catch (Exception e)
		{
			result = "";
		}
		
		 return result;
	}
	
	private void initialize() {
    	// go to the front page if the eula was accepted, otherwise show it
    	Intent intent;
    	
    	// Only a first line exactly equal to "true" counts as accepted.
    	if (readAcceptEula().compareTo("true") == 0)
    		intent = new Intent(this, Front.class);
    	else
    		intent = new Intent(this, Eula.class);
    	
    	startActivity(intent);
    	// finish removes this loading screen so that back does not return to it.
    	finish(); 
    }
	
	private class LoadingTimer extends TimerTask{
        @Override
        public void run() {
             // This runs on the timer thread, not the UI thread.
             initialize();
        }
}
	
}
