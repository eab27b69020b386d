/*
 * Plays a channel chosen from a downloaded playlist, either in the in-app playerView or by handing
 * the stream to an external player package. onCreate shows a loading dialog and starts
 * ChannelLoadTask, which fetches and parses the playlist off the main thread into channelGroups;
 * when it finishes, setupChannelList builds the ChannelAdapter and dismisses the dialog. Tapping a
 * link sets selectedGroup, selectedChannel, streamUrl and userAgent, and initializePlayer then
 * builds a new player whose source sends the channel's Origin, Referer and extra headers.
 * Lifecycle callbacks release the player, save and restore its resume state and track parameters,
 * and rebuild it in onResume, while a fullscreen dialog can host playerView.
 */
package com.renvato.best4all;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.tous.football.foranrfs.t2021.R;

import d.a.b.b.j0;
import d.a.b.b.o0.q;
import d.a.b.b.t0.v;
import d.a.b.b.w0.o;
import d.a.b.b.w0.r;
import d.a.b.b.w0.t;
import d.a.b.b.w0.x;
import d.a.b.b.x0.i0;
import d.a.b.b.x0.m;
import d.a.b.b.z;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Formatter;
import java.util.Locale;

public class PlayerActivity2 extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener, z,
        com.google.android.exoplayer2.ui.f_2.c_2 {

    /**
     * Static, so the last picked indices outlive this activity instance;
     * buildMediaSourceWithHeaders and the external branch of initializePlayer read the channel at
     * selectedGroup.
     */
    public static int selectedGroup, selectedChannel;
    RecyclerView show_tvs;
    /**
     * 0 until onRestart sets 2; the next onResume shows the interstitial and sets 1, so each
     * restart shows it at most once.
     */
    private int interstitialState;
    View mViewNeedOffset;
    j0 player;
    String streamUrl, playlistUrl;
    AppConfig config;
    String userAgent;
    public PackageManager packageManager;
    InputStream inputStream;
    /**
     * Starts empty, so the adapter and initializePlayer see an empty list when loading fails.
     */
    ChannelGroups channelGroups = new ChannelGroups();
    private String origin;
    private String referer;
    ChannelAdapter channelAdapter;
    private LoadingDialog loadingDialog;
    private boolean isFullscreen = false;
    private PlayerView playerView;
    private Dialog mFullScreenDialog;
    private q adLoader;
    private int streamType;
    private v mediaSource;
    private d.a.b.b.v0.c_2 trackSelector;
    private d.a.b.b.v0.c_2.d_2 trackParams;
    private boolean autoPlay;
    private int resumeWindow;
    private long resumePosition;
    private ImageView fullScreenButton;
    private TextView currentTimeView;
    private TextView endTimeView;
    private ImageView settingButton;
    private Handler handler;
    private StringBuilder formatBuilder;
    private Formatter formatter;
    private String extraHeader1, extraHeader2, extraHeader3, extraHeader4, extraHeader5;
    private RelativeLayout categoryLayout;

    /**
     * Runs on the main thread from onPostExecute, when channelGroups holds the parsed playlist or,
     * after a failure, still the empty initial object.
     */
    private void setupChannelList(){
        channelAdapter = new ChannelAdapter(channelGroups, this);
        show_tvs.setAdapter(channelAdapter);
        show_tvs.setLayoutManager(new LinearLayoutManager(PlayerActivity2.this));
        // This vertical manager replaces the one set two lines above.
        LinearLayoutManager layoutManager = new LinearLayoutManager(PlayerActivity2.this,
                LinearLayoutManager.VERTICAL, false);
        show_tvs.setLayoutManager(layoutManager);
        // Closes the dialog shown in onCreate whether or not loading succeeded.
        loadingDialog.dismiss();

        channelAdapter.setItemListener(new ChannelAdapter.OnChannelClickListener() {
            @Override
            public void onLinkSelected(int serie, int chaine) {
                selectedGroup = serie;
                selectedChannel = chaine;
                // serie is the shown row and chaine the unfiltered index from ChannelAdapter; the
                // first entry of that link list is the stream URL, and each "$$$" becomes a comma,
                // so "a$$$b" turns into "a,b".
                streamUrl = channelGroups.getChannels().get(selectedGroup).getLinks().get(selectedChannel).get(0);
                streamUrl = streamUrl.replace("$$$", ",");
                userAgent = channelGroups.getChannels().get(selectedGroup).getUserAgent();
                userAgent = userAgent.replace("$$$", ",");
                // An existing player gets b() and c() before initializePlayer puts a new one in
                // its place.
                if (player != null) {
                    player.b();
                    player.c();
                }
                initializePlayer();

            }

            @Override
            public void onItemSelected(int chaine) {
            }
        });
    }

    // Fullscreen mode
    private void enterFullscreen() {
        ((ViewGroup) playerView.getParent()).removeView(playerView);
        // playerView is detached first because a View that still has a parent cannot be added
        // elsewhere; the dialog then fills the screen and the activity is forced to landscape.
        mFullScreenDialog.addContentView(playerView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        isFullscreen = true;
        mFullScreenDialog.show();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // playerView sees each key first, and the activity handles the key only when playerView
        // does not.
        return playerView.dispatchKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    private void releaseAdLoader() {
        if (adLoader != null) {
            adLoader.c();
        }
    }

    /**
     * Track params and resume state are saved before c() and the references are cleared, so
     * onSaveInstanceState and the next initializePlayer can reuse them; releaseAdLoader runs even
     * when no player exists.
     */
    private void releasePlayer() {
        if (player != null) {
            saveTrackSelectorParams();
            updatePlayerState();
            player.c();
            player = null;
            mediaSource = null;
            trackSelector = null;
        }
        releaseAdLoader();
    }

    private void startPositionUpdates() {
        // A Handler made with no looper uses the calling thread's, here the main thread from
        // onCreate; onDestroy removes everything posted to it.
        handler = new Handler();
        // The runnable reposts itself every 1000 ms until onDestroy, and shows the times of
        // whichever player exists then.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (player != null) {
                    currentTimeView.setText(formatTime((int) player.p()));
                    endTimeView.setText(formatTime((int) player.o()));
                }
                handler.postDelayed(this, 1000); // Each second
            }
        });
    }

    /**
     * Not cancelable, so only the two buttons close it; the positive one opens the store page of
     * PlayerSettings.externalPlayerPackage.
     */
    private void showDownloadDialog() {

        //inflate a custom alertDialog view
        final View customLayout = LayoutInflater.from(this).inflate(R.layout.dialog_addpl, null);
        //building the alertDialog
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setView(customLayout);
        builder.setCancelable(false);
        //Open PlaortStore to download the player
        builder.setPositiveButton(getString(R.string.DownS), (dialog, which) -> openStore(PlayerSettings.externalPlayerPackage));
        //Cancel
        builder.setNegativeButton(getString(R.string.Cancel),
                (dialog, which) -> dialog.cancel());
        builder.create().show();
    }

    /**
     * player and trackSelector are set and cleared together, so the player check also keeps
     * trackSelector non-null for the call below.
     */
    private void disableEmptyRenderers() {
        if (player == null) {
            return;
        }
        d.a.b.b.v0.e_2.a_2 mappedTrackInfo = trackSelector.c();
        if (mappedTrackInfo == null) {
            return;
        }
        for (int i = 0; i < mappedTrackInfo.a(); i++) {
            if (mappedTrackInfo.b(i).b != 0) {
                player.b(i);
            }
        }
    }

    /**
     * Copies F(), I() and K() from the live player into the resume fields, clamping the position
     * so a negative value is stored as 0; with no player the old values stay.
     */
    private void updatePlayerState() {
        if (player != null) {
            autoPlay = player.F();
            resumeWindow = player.I();
            resumePosition = Math.max(0, player.K());
        }
    }

    /**
     * trackParams then seeds the new trackSelector in initializePlayer and is written by
     * onSaveInstanceState.
     */
    private void saveTrackSelectorParams() {
        if (trackSelector != null) {
            trackParams = trackSelector.e();
        }
    }

    private v buildMediaSource(Uri uri, int type) {

        return buildMediaSourceWithHeaders(uri, null, type);

    }

    /**
     * Reads origin, referer and extras from the channel at selectedGroup, so that index and
     * userAgent must be set before this runs.
     */
    private v buildMediaSourceWithHeaders(Uri uri,
                                          String overrideExtension, int type) {
        x.a_2 dataSourceFactory =
                new t(userAgent, null,
                        8000, 8000, true);
        //ici mettre les extra
        String origin = channelGroups.getChannels().get(selectedGroup).getOrigin();
        // Removes every "toto" substring; the Origin header is sent even when the result is empty.
        origin = origin.replace("toto", "");
        this.origin = origin;
        String referer = channelGroups.getChannels().get(selectedGroup).getReferer();
        // Same rule with "titi" for the Referer header.
        referer = referer.replace("titi", "");
        this.referer = referer;
        dataSourceFactory.b().a("Origin", origin);
        dataSourceFactory.b().a("Referer", referer);
        // Each extra header is stored as "name:value"
        extraHeader1 = channelGroups.getChannels().get(selectedGroup).getExtra1();
        extraHeader1 = extraHeader1.replace("no1", "");
        if (extraHeader1.length() != 0) {
            // Splits on the first ':', so "X-A:1" sends header X-A with value 1, "A:b:c" sends
            // value b:c, and a string with no ':' makes coupeAuto[1] throw.
            String[] coupeAuto = extraHeader1.split(":", 2);
            String champ = coupeAuto[0];
            String valeur = coupeAuto[1];
            dataSourceFactory.b().a(champ, valeur);
        }
        // Extras 2 to 5 follow the rule of extra 1, each first stripping its own marker "no2" to
        // "no5"; an empty result adds no header.
        extraHeader2 = channelGroups.getChannels().get(selectedGroup).getExtra2();
        extraHeader2 = extraHeader2.replace("no2", "");
        if (extraHeader2.length() != 0) {
            String[] coupeAuto = extraHeader2.split(":", 2);
            String champ = coupeAuto[0];
            String valeur = coupeAuto[1];
            dataSourceFactory.b().a(champ, valeur);
        }
        extraHeader3 = channelGroups.getChannels().get(selectedGroup).getExtra3();
        extraHeader3 = extraHeader3.replace("no3", "");
        if (extraHeader3.length() != 0) {
            String[] coupeAuto = extraHeader3.split(":", 2);
            String champ = coupeAuto[0];
            String valeur = coupeAuto[1];
            dataSourceFactory.b().a(champ, valeur);
        }
        extraHeader4 = channelGroups.getChannels().get(selectedGroup).getExtra4();
        extraHeader4 = extraHeader4.replace("no4", "");
        if (extraHeader4.length() != 0) {
            String[] coupeAuto = extraHeader4.split(":", 2);
            String champ = coupeAuto[0];
            String valeur = coupeAuto[1];
            dataSourceFactory.b().a(champ, valeur);
        }
        extraHeader5 = channelGroups.getChannels().get(selectedGroup).getExtra5();
        extraHeader5 = extraHeader5.replace("no5", "");
        if (extraHeader5.length() != 0) {
            String[] coupeAuto = extraHeader5.split(":", 2);
            String champ = coupeAuto[0];
            String valeur = coupeAuto[1];
            dataSourceFactory.b().a(champ, valeur);
        }

        r dataSource =
                new r(this, null, dataSourceFactory);

        // streamType is set to 4 in onCreate and never changed, so initializePlayer always takes
        // case 4; any value outside 1 to 4 throws.
        switch (type) {
            case 1:
                return new d.a.b.b.t0.h0.f_2.d_2(dataSource)
                        .a(uri);

            case 2:
                return new d.a.b.b.t0.j0.e_2.b_2(dataSource)
                        .a(uri);

            case 3:
                d.a.b.b.t0.i0.l.b_2 factory = new d.a.b.b.t0.i0.l.b_2(dataSource);
                factory.a(true);
                return  factory.a(uri);

            case 4:
                return new d.a.b.b.t0.t.b_2(dataSource)
                        .a(uri);

            default: {
                throw new IllegalStateException("Unsupported type:");
            }
        }

    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which
     * becomes false.
     */
    private boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the intent starts from the application context, not
     * this activity; if no app handles the market scheme, the web page opens instead.
     */
    private void openStore(String url) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + url));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(i);
        } catch (ActivityNotFoundException anfe) {
            Intent i = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + url));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(i);
        }
    }

    /**
     * Returns at once; the list appears later, when onPostExecute calls setupChannelList.
     */
    private void loadChannels(String playlistUrl) throws IOException {
        new ChannelLoadTask().execute(playlistUrl);

    }

    /**
     * Example: 3725000 ms gives 3725 s, so seconds 5, minutes 62 % 60 = 2, hours 1 and "1:02:05";
     * 65000 ms has no hours and gives "01:05".
     */
    private String formatTime(int timeMs) {
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;
        formatBuilder.setLength(0);
        return (hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds)
                : formatter.format("%02d:%02d", minutes, seconds)).toString();
    }

    @Override
    public void a(int visibility) {
    }

    @Override
    public void m() {
        initializePlayer();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stop PlayerActivity Status
        if (player != null) {
            player.b();
            player.c();
        }
    }

    @Override
    public void onClick(View v) {
        // The dialog opens only once trackSelector.c() is non-null; it is built for index 0 with
        // the disable option and adaptive choices turned off.
        if (v.getId() == R.id.img_setting) {
            if (trackSelector.c() != null) {
                Pair<AlertDialog, TrackSelectionView> dialogPair =
                        TrackSelectionView.a(this,
                                "Select Video Resolution", trackSelector, 0);
                TrackSelectionView t = dialogPair.second;
                t.setShowDisableOption(false);
                t.setAllowAdaptiveSelections(false);
                dialogPair.first.show();
            }
        } else if (v.getId() == R.id.img_full_screen_enter_exit) {
            // The same button enters and leaves fullscreen, using isFullscreen to pick.
            if (!isFullscreen) {
                enterFullscreen();
            } else {
                exitFullscreen();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player2);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        FrameLayout mainLayout = findViewById(R.id.frame_layout_main);
        categoryLayout = findViewById(R.id.allcat);
        categoryLayout.setVisibility(View.VISIBLE);
        playerView = findViewById(R.id.player_view);
        playerView.setControllerVisibilityListener(this);
        playerView.requestFocus();
        ImageView exo_play = findViewById(R.id.exo_play);
        ImageView exo_pause = findViewById(R.id.exo_pause);
        currentTimeView = findViewById(R.id.tv_player_current_time);
        DefaultTimeBar mDefaultProgressBar = findViewById(R.id.exo_progress);
        endTimeView = findViewById(R.id.tv_player_end_time);
        settingButton = findViewById(R.id.img_setting);
        // Looked up in playerView's hierarchy rather than the activity's content.
        fullScreenButton = playerView.findViewById(R.id.img_full_screen_enter_exit);
        fullScreenButton.setOnClickListener(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        settingButton.setOnClickListener(this);
        packageManager = getApplicationContext().getPackageManager();
        streamType = 4;
        // Reads back what onSaveInstanceState wrote under the same keys; a fresh start builds
        // default track params and resets the resume state.
        if (savedInstanceState != null) {
            trackParams = savedInstanceState.getParcelable("track_selector_parameters");
            autoPlay = savedInstanceState.getBoolean("auto_play");
            resumeWindow = savedInstanceState.getInt("window");
            resumePosition = savedInstanceState.getLong("position");

        } else {
            d.a.b.b.v0.c_2.e_2 builder = new d.a.b.b.v0.c_2.e_2();
            trackParams = builder.a();
            resetPlaybackState();
        }

        // The time updates start before any player exists; the runnable skips its work while
        // player is null.
        startPositionUpdates();
        ButterKnife.bind(this);

        // permitAll lifts every thread-policy check, so disk or network work on the main thread is
        // not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);

        config = ConfigManager.getInstance().getConfig();
        playlistUrl = config.getPlaylistUrl();
        if (savedInstanceState != null)
            isFullscreen = savedInstanceState.getBoolean("playerFullscreen");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // The dialog must exist before the fullscreen button is tapped.
        createFullscreenDialog();
        try {
            loadChannels(playlistUrl);

        } catch (IOException e) {

            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the self-reposting runnable, which would otherwise keep posting after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Drops the current player and resume state; setIntent makes getIntent return the new
        // intent.
        releasePlayer();
        resetPlaybackState();
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The same release runs in onStop when i0.a is above Build.VERSION_CODES.M, so for any value
        // exactly one of the two callbacks releases the player.
        if (i0.a <= Build.VERSION_CODES.M) {
            if (playerView != null) {
                playerView.b();
            }
            releasePlayer();
        }
    }

    @Override protected void onRestart() {
        super.onRestart();
        // Queues interstitial_1 through MainActivity.adsManager; onResume shows it.
        MainActivity.adsManager.loadAd("interstitial_1");
        interstitialState = 2;
    }
    @Override
    public void onResume() {
        super.onResume();

        if (interstitialState == 2) {
            MainActivity.adsManager.showAd("interstitial_1");
            interstitialState = 1;
        }
        // Rebuilds the built-in player that onPause or onStop released once a channel was picked.
        if (player == null && streamUrl != null && PlayerSettings.externalPlayerFlag.isEmpty()) {
            initializePlayer();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Refreshes trackParams and the resume fields from the live player before writing them
        // under the keys onCreate reads.
        saveTrackSelectorParams();
        updatePlayerState();
        outState.putParcelable("track_selector_parameters", trackParams);
        outState.putBoolean("auto_play", autoPlay);
        outState.putInt("window", resumeWindow);
        outState.putLong("position", resumePosition);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (i0.a > Build.VERSION_CODES.M) {
            if (playerView != null) {
                playerView.b();
            }
            releasePlayer();
        }
    }

    /**
     * Fresh-start defaults: autoplay on and resumeWindow -1.
     */
    private void resetPlaybackState() {
        autoPlay = true;
        resumeWindow = -1;
        resumePosition = -9223372036854775807L;
    }


    // Fullscreen mode
    private void exitFullscreen() {
        ((ViewGroup) playerView.getParent()).removeView(playerView);
        ((FrameLayout) findViewById(R.id.frame_layout_main)).addView(playerView);
        // playerView has just been reattached as the last child of frame_layout_main; then the
        // dialog closes and portrait is forced.
        isFullscreen = false;
        mFullScreenDialog.dismiss();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void createFullscreenDialog() {
            // Back inside the dialog first returns playerView to the activity layout, then
            // super.onBackPressed dismisses the dialog.
            mFullScreenDialog =
                    new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
                        @Override
                        public void onBackPressed() {
                            if (isFullscreen) exitFullscreen();
                            super.onBackPressed();
                        }
                    };
    }

    /**
     * doInBackground runs on a worker thread and onPostExecute on the main thread, so
     * channelGroups is replaced off the main thread and only read by setupChannelList afterwards.
     */
    private class ChannelLoadTask extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                // params[0] is the playlist URL passed by loadChannels.
                URL url = new URL(params[0]);

                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setDoInput(true);
                connection.connect();
                // If any step throws, channelGroups keeps its previous value (at first an empty
                // list), and setupChannelList still runs with it.
                inputStream = connection.getInputStream();
                ChannelParser parser = new ChannelParser();
                 channelGroups = parser.parse(inputStream);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            setupChannelList();
        }
    }
    private void initializePlayer() {

        // Play in the built-in player unless an external player is configured
        if (PlayerSettings.externalPlayerFlag.isEmpty()){
            // A new track selector is made each time and given trackParams, so selections saved at
            // the last release carry over.
            d.a.b.b.v0.a_2.a_3 videoTrackSelectionFactory =
                    new d.a.b.b.v0.a_2.a_3();
            d.a.b.b.i_2 renderersFactory = new d.a.b.b.i_2(
                    this, null,
                    2);
            trackSelector = new d.a.b.b.v0.c_2(videoTrackSelectionFactory);
            trackSelector.a(trackParams);
            o loadControl = new o(true, 13107200);
            d.a.b.b.g_2 loadControl1 = new d.a.b.b.g_2(
                    loadControl, 15000, 50000, 2500,5000,-1, true);
            player = d.a.b.b.l.a(this, renderersFactory,
                    trackSelector, loadControl1);
            // autoPlay comes from the saved or reset state.
            player.c(autoPlay);
            player.a(new m(trackSelector));
            playerView.setPlayer(player);
            playerView.setPlaybackPreparer(this);
            // With an empty channel list no source is set; otherwise repeating the "$$$"
            // replacement changes nothing once onLinkSelected has done it.
            if ((channelGroups.getChannels().size() != 0)) {
                streamUrl = streamUrl.replace("$$$",",");
                userAgent = userAgent.replace("$$$",",");
                mediaSource = buildMediaSource(Uri.parse(streamUrl), streamType);
                player.a(mediaSource);
                disableEmptyRenderers();
            }
        } else {

            // The external package gets the stream only when installed; otherwise the download
            // dialog opens.
            if (isPackageInstalled(PlayerSettings.externalPlayerPackage, packageManager)) {
                streamUrl = streamUrl.replace("$$$",",");
                userAgent = userAgent.replace("$$$",",");
                String origin = channelGroups.getChannels().get(selectedGroup).getOrigin();
                origin = origin.replace("toto", "");
                this.origin = origin;
                String referer = channelGroups.getChannels().get(selectedGroup).getReferer();
                referer = referer.replace("titi", "");
                this.referer = referer;
                extraHeader1 = channelGroups.getChannels().get(selectedGroup).getExtra1();
                extraHeader1 = extraHeader1.replace("no1", "");
                extraHeader2 = channelGroups.getChannels().get(selectedGroup).getExtra2();
                extraHeader2 = extraHeader2.replace("no2", "");
                extraHeader3 = channelGroups.getChannels().get(selectedGroup).getExtra3();
                extraHeader3 = extraHeader3.replace("no3", "");
                extraHeader4 = channelGroups.getChannels().get(selectedGroup).getExtra4();
                extraHeader4 = extraHeader4.replace("no4", "");
                extraHeader5 = channelGroups.getChannels().get(selectedGroup).getExtra5();
                extraHeader5 = extraHeader5.replace("no5", "");
                Intent sendIntent = new Intent();
                // Targets that package's PlayerActivity2 class explicitly; the extras carry the
                // same stripped values the built-in path turns into headers, with typestreaming
                // fixed at 4.
                sendIntent.setComponent(new ComponentName(PlayerSettings.externalPlayerPackage,
                        PlayerSettings.externalPlayerPackage +".PlayerActivity2"));
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra("typestreaming",4);
                sendIntent.putExtra("url",streamUrl);
                sendIntent.putExtra("useragent",userAgent);
                sendIntent.putExtra("origin",origin);
                sendIntent.putExtra("referer",referer);
                sendIntent.putExtra("e1",extraHeader1);
                sendIntent.putExtra("e2",extraHeader2);
                sendIntent.putExtra("e3",extraHeader3);
                sendIntent.putExtra("e4",extraHeader4);
                sendIntent.putExtra("e5",extraHeader5);

                startActivity(sendIntent);

            } else
                showDownloadDialog();
        }

    }



}
