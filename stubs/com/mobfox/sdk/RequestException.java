// Stand-in for the MobFox SDK (not served by any registry): only what the app calls.
package com.mobfox.sdk;

public class RequestException extends Exception {
}
