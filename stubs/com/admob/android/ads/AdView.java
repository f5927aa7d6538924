// Stand-in for the old AdMob SDK (not served by any registry): the app only names the type.
package com.admob.android.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}
}
