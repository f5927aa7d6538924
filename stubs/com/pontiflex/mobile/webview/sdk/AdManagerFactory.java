// Stand-in for the Pontiflex SDK (not served by any registry). Nothing is registered, and showAd
// opens a plain full-screen ad screen, AdScreen, that closes on a tap.
package com.pontiflex.mobile.webview.sdk;

import android.app.Application;
import android.content.Intent;

public class AdManagerFactory {
	public static IAdManager createInstance(final Application application) {
		return new IAdManager() {
			public IAdConfig getAdConfig() {
				return new IAdConfig() {
					public void setWithSingleOffer(boolean withSingleOffer) {
					}
				};
			}

			public boolean hasValidRegistrationData() {
				return false;
			}

			public void showAd(IAdConfig config) {
				Intent intent = new Intent(application, AdScreen.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				application.startActivity(intent);
			}
		};
	}
}
