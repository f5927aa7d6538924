// Stand-in for the Pontiflex SDK (not served by any registry): only what the app calls.
package com.pontiflex.mobile.webview.sdk;

public interface IAdConfig {
	void setWithSingleOffer(boolean withSingleOffer);
}
