// Stand-in for the Pontiflex SDK (not served by any registry): only what the app calls.
package com.pontiflex.mobile.webview.sdk;

public interface IAdManager {
	IAdConfig getAdConfig();

	boolean hasValidRegistrationData();

	void showAd(IAdConfig config);
}
