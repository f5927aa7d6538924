// Stand-in for the Google AdMob SDK (not served by any registry). No ad server can be reached:
// loadAd shows a plain placeholder banner that says "Ad".
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
	private final AdSize size;

	/**
	 * The adUnitId is ignored here, while the Google AdMob view uses it to request its ads.
	 */
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		this.size = size;
	}

	public void loadAd(AdRequest request) {
		TextView banner = new TextView(getContext());
		banner.setText("Ad");
		banner.setGravity(Gravity.CENTER);
		banner.setTextColor(Color.BLACK);
		banner.setBackgroundColor(Color.LTGRAY);
		float density = getResources().getDisplayMetrics().density;
		addView(banner, new LayoutParams((int) (size.width * density), (int) (size.height * density)));
	}
}
