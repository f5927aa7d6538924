// Stand-in for the LeadBolt SDK (not served by any registry). No ad network can be reached, so each
// request is only logged with its section id.
package com.Leadbolt;

import android.content.Context;
import android.util.Log;

public class AdController {
	private static final String TAG = "AdController";
	private final String sectionId;

	public AdController(Context context, String sectionId) {
		this.sectionId = sectionId;
	}

	public void loadNotification() {
		Log.i(TAG, "notification ad requested for section " + sectionId);
	}

	public void loadIcon() {
		Log.i(TAG, "icon ad requested for section " + sectionId);
	}
}
