// Stand-in for the ad service: it loads and shows no ad.
package com.renvato.best4all;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class AdsManager {

    private final Set<String> loaded = new HashSet<>();

    public void loadAd(String placement) {
        loaded.add(placement);
    }

    /** Shows nothing, and only for a placement that was loaded and not yet shown. */
    public void showAd(String placement) {
        if (loaded.remove(placement)) {
            Log.d("AdsManager", "no ad to show for " + placement);
        }
    }
}
