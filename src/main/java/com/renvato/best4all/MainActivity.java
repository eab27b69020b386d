/*
 * On create, replaces the static ad manager and stores an AppConfig built from the playlist_url
 * string resource. It then starts PlayerActivity2 and finishes itself, so it never stays on the
 * back stack.
 */
package com.renvato.best4all;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tous.football.foranrfs.t2021.R;

/** The launcher: sets up the ad manager and the config, then opens PlayerActivity2. */
public class MainActivity extends Activity {

    /**
     * Static and replaced on every onCreate; the tests swap it for a recording subclass.
     */
    public static AdsManager adsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adsManager = new AdsManager();
        ConfigManager.getInstance().setConfig(new AppConfig(getString(R.string.playlist_url)));
        startActivity(new Intent(this, PlayerActivity2.class));
        finish();
    }
}
