/*
 * Shows the screen that follows the last page, with two image buttons. One opens Content and
 * finishes this screen, so the reader starts over; the other opens About on top of it and leaves
 * it in place. initialize must run after setContentView, because it looks up its views in that
 * layout. It asks for banners only when allowBanner allows them.
 */
package com.jalteto.asexygame653;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * Shown after the last page: start again from the menu, or read About.
 */
public class RestartAgain extends BaseActivity {
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.restart_again);

		initialize();
	}

	private void initialize(){
		setBackgroundPosition();

		if (this.allowBanner()) {
			loadBanner(R.id.mobfoxad, R.id.mobclixad, R.id.admobad);
		}

		ImageView startAgain = (ImageView)findViewById(R.id.start_again);
		startAgain.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(RestartAgain.this, Content.class));
				// Finishing here means Back from Content does not return to this screen. About
				// does not finish it, so Back from About comes back here.
				finish();
			}});

		ImageView about = (ImageView)findViewById(R.id.about);
		about.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(RestartAgain.this, About.class));
			}});
	}
}
