/*
 * Shows the app name, description and author held in BaseActivity's static settings, with an
 * optional banner. One button offers a plain-text share through a chooser. The other opens the
 * configured url in a browser and is hidden when the url is null or empty.
 */
package com.jalteto.asexygame653;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class About extends BaseActivity {
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);

		initialize();
	}

	private void initialize(){
		setBackgroundPosition();

		if (this.allowBanner()) {
			loadBanner(R.id.mobfoxContent_banner, R.id.mobclix_banner, R.id.admob_id_banner);
		}

		TextView title = (TextView)findViewById(R.id.title);
		title.setText(appName);

		TextView description = (TextView)findViewById(R.id.description);
		description.setText(BaseActivity.description);

		TextView createdBy = (TextView)findViewById(R.id.createdBy);
		createdBy.setText(BaseActivity.createdBy);

		ImageView tellAFriend = (ImageView)findViewById(R.id.about_tell_a_friend);
		tellAFriend.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				share();
			}
		});

		ImageView url = (ImageView)findViewById(R.id.about_url);
		// compareTo("") == 0 is true only for the empty string, so a missing or a blank url both
		// remove the button from the layout.
		if (BaseActivity.url == null || BaseActivity.url.compareTo("") == 0){
			url.setVisibility(View.GONE);
		}
		else{
			url.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) {
					openInBrowser(BaseActivity.url);
				}});
		}
	}

	private void openInBrowser(String url){
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
	}

	private void share(){
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The title and subject both carry the app name, while the message body comes from the
        // recommend string resource.
        shareIntent.putExtra(android.content.Intent.EXTRA_TITLE, appName);
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, appName);
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, this.getString(R.string.recommend));
        startActivity(Intent.createChooser(shareIntent, "Share options"));  
	}
}
