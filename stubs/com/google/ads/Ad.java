// Stand-in for the Google AdMob SDK (not served by any registry): only what the app calls.
package com.google.ads;

public interface Ad {
}
