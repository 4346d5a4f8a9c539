/*
 * Stand-in for the ad network that AdLoader asks: it is not rebuilt here and serves no ad.
 */
package adnetwork;

import android.app.Activity;

public class AdNetwork {

	/** Returns the ad for the activity, or null when none is served (always, here). */
	public static String requestAd(Activity activity) {
		return null;
	}
}
