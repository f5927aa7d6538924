// Stand-in for the MobFox SDK (not served by any registry). No ad server can be reached, so every
// request, on attaching to a window and on loadNextAd, ends in noAdFound.
package com.mobfox.sdk;

import android.content.Context;
import android.view.View;

public class MobFoxView extends View {
	private BannerListener listener;

	public MobFoxView(Context context, String publisherId, Mode mode, boolean animation, boolean location) {
		super(context);
	}

	public void setBannerListener(BannerListener listener) {
		this.listener = listener;
	}

	public void setInternalBrowser(boolean internalBrowser) {
	}

	public void loadNextAd() {
		if (listener != null) {
			listener.noAdFound();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		loadNextAd();
	}
}
