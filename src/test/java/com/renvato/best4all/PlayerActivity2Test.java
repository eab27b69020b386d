/*
 * Robolectric tests that drive PlayerActivity2 against a local HTTP server serving a three-channel
 * playlist and small stream bodies. Each test points ConfigManager at a server path, builds the
 * activity and idles the main looper until the loading dialog closes. It then taps rows, links and
 * controls. Checks read the request headers the server recorded per path, the intents started, the
 * dialogs shown, the saved instance state and the j0 player's state. Statics that tests change,
 * the ad manager and the external player flags, are reset in @Before and @After so no test leaks
 * into the next.
 */
package com.renvato.best4all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.tous.football.foranrfs.t2021.R;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import d.a.b.b.j0;
import d.a.b.b.v0.c_2;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivity2Test {

    /**
     * HOST is swapped for the server's address when /list is served. News has $$$ in its link and
     * User-Agent, which the tests expect to arrive as commas, and real values in Origin, extra1
     * and extra5; Sport has a real Referer. Values like toto, titi and noN are expected to be sent
     * empty or not at all. Broken's path is the one the server answers with 404.
     */
    private static final String PLAYLIST =
            "News,http://HOST/news$$$hd.ts,Agent$$$1,http://origin.test,titi,X-A:1,no2,no3,no4,X-E:5\n"
            + "Sport,http://HOST/sport.ts,UA,toto,http://ref.test/,no1,no2,no3,no4,no5\n"
            + "Broken,http://HOST/missing,UA,toto,titi,no1,no2,no3,no4,no5\n";
    private static final String PKG = "com.example.player";

    private HttpServer server;
    private String host;
    /**
     * A new map per test, since JUnit builds a new instance for each test method. It is concurrent
     * because the server thread writes while the test thread reads, and a repeat request to a path
     * overwrites its entry.
     */
    private final Map<String, Headers> requests = new ConcurrentHashMap<>();
    private ActivityController<PlayerActivity2> controller;
    private PlayerActivity2 activity;
    private Dialog loading;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port and backlog 0 means the system default, so tests
        // never clash on a fixed port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host = "127.0.0.1:" + server.getAddress().getPort();
        // Headers are recorded before replying. /list gets the playlist with HOST filled in,
        // /missing gets 404, and any other path gets 200; all but /list get the body "stream".
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.put(path, exchange.getRequestHeaders());
            byte[] body = (path.equals("/list") ? PLAYLIST.replace("HOST", host) : "stream")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Fresh before each test, because the restart test replaces it with a recording subclass.
        MainActivity.adsManager = new AdsManager();
    }

    @After
    public void stopServer() {
        server.stop(0);
        // These statics outlive the activity, so a test that sets them would otherwise change
        // every later test.
        PlayerSettings.externalPlayerFlag = "";
        PlayerSettings.externalPlayerPackage = "";
    }

    /**
     * Polls every 10 ms for up to 5 s and runs queued main-looper tasks before each check. Results
     * reach the main thread only as posted tasks, as j0 posts its load result, so without idle()
     * the condition could never turn true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    private PlayerActivity2 start(Intent intent, String path) throws InterruptedException {
        // Set before setup(), which runs the activity through create, start and resume, so the
        // activity sees this test's address.
        ConfigManager.getInstance().setConfig(new AppConfig("http://" + host + path));
        controller = Robolectric.buildActivity(PlayerActivity2.class, intent).setup();
        activity = controller.get();
        // Relies on the loading dialog being the latest dialog shown during setup; the wait ends
        // once it stops showing.
        loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
        return activity;
    }

    private PlayerActivity2 start() throws InterruptedException {
        return start(null, "/list");
    }

    private View row(int position) {
        // Idle first so pending layout runs. findViewHolderForAdapterPosition gives null for a row
        // that is not laid out, and the next access would then throw.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.show_tvs.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tapLink(int position) {
        row(position).findViewById(R.id.Link1).performClick();
    }

    private j0 play(int position) throws InterruptedException {
        tapLink(position);
        // j0 reaches READY only after fetching the link on its own thread and posting the result
        // to the main looper.
        await(() -> activity.player != null && activity.player.E() == j0.STATE_READY);
        return activity.player;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void startListsPlaylistChannelsAndSurvivesFailedLoad() throws Exception {
        // MainActivity must finish itself, create the ad manager, store the playlist_url config
        // and start PlayerActivity2; that intent is reused below.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(main.get().isFinishing());
        assertNotNull(MainActivity.adsManager);
        assertEquals(main.get().getString(R.string.playlist_url),
                ConfigManager.getInstance().getConfig().getPlaylistUrl());
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(PlayerActivity2.class.getName(), next.getComponent().getClassName());

        start(next, "/list");
        // Broken is listed too: the parser keeps any ten-field line, whatever its link.
        assertEquals(3, activity.channelAdapter.getItemCount());
        assertEquals("Sport", ((TextView) row(1).findViewById(R.id.txt_name)).getText().toString());

        // A 404 playlist must leave an empty list. The loading dialog must still close, or start
        // would time out.
        start(null, "/missing");
        assertEquals(0, activity.channelAdapter.getItemCount());
    }

    @Test
    public void tapOnRowShowsAndHidesItsSubItem() throws Exception {
        start();
        View subItem = row(0).findViewById(R.id.sub_item);
        assertEquals(View.GONE, subItem.getVisibility());
        // The row is looked up again after each click, so the check holds even if the click
        // rebinds it to another view.
        row(0).performClick();
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.sub_item).getVisibility());
        row(0).performClick();
        assertEquals(View.GONE, row(0).findViewById(R.id.sub_item).getVisibility());
    }

    @Test
    public void filterNarrowsTheActivityListAndLinkKeepsTheChannelsOwnLink() throws Exception {
        start();
        // Padding and capitals differ from "Sport", so a match needs the filter to trim and ignore
        // case.
        activity.channelAdapter.getFilter().filter(" SPORT ");
        // Android's Filter works on a worker thread and publishes on the main thread, so the test
        // waits for the new size.
        await(() -> activity.channelGroups.getChannels().size() == 1);
        // The adapter's static channelGroups and the activity's must be one object, or the
        // activity would not see the filtered list.
        assertSame(ChannelAdapter.channelGroups, activity.channelGroups);
        assertEquals("Sport", activity.channelGroups.getChannels().get(0).getName());

        // Filtered row 0 is Sport, whose link is entry 1 of the shared table. A request to
        // /sport.ts with Sport's User-Agent shows the link is picked by the channel's own
        // position, not the filtered row.
        play(0);
        assertEquals("UA", requests.get("/sport.ts").getFirst("User-Agent"));

        activity.channelAdapter.getFilter().filter("");
        await(() -> activity.channelGroups.getChannels().size() == 3);
    }

    @Test
    public void link1PlaysInBuiltInPlayerWithTheChannelsHeaders() throws Exception {
        start();
        play(0);
        // The $$$ marks in News's link and User-Agent arrive as commas.
        Headers headers = requests.get("/news,hd.ts");
        assertEquals("Agent,1", headers.getFirst("User-Agent"));
        assertEquals("http://origin.test", headers.getFirst("Origin"));
        // extra1 "X-A:1" and extra5 "X-E:5" become headers, split at the colon into name and
        // value.
        assertEquals("1", headers.getFirst("X-A"));
        assertEquals("5", headers.getFirst("X-E"));
        // Headers stores names with only the first letter capital, so a header built from the no2
        // placeholder would show up as No2.
        assertFalse(headers.containsKey("No2"));
    }

    @Test
    public void streamErrorLeavesPlayerIdleWithoutResolutionDialog() throws Exception {
        start();
        tapLink(2);
        await(() -> requests.containsKey("/missing"));
        // Wait for the request first, then for j0 to fall back to idle after the failed load.
        await(() -> activity.player.E() == j0.STATE_IDLE);
        click(R.id.img_setting);
        // j0 reports its track group only on a successful load, so the settings button is expected
        // to open no resolution dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void externalPlayerGetsTheStreamAndHeaders() throws Exception {
        // A non-empty flag sends playback to this package instead of the built-in player; the
        // package is installed next.
        PlayerSettings.externalPlayerFlag = "1";
        PlayerSettings.externalPlayerPackage = PKG;
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        start();
        tapLink(0);
        // The hand-off happens within the tap, so no wait precedes this read.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PKG + ".PlayerActivity2", sent.getComponent().getClassName());
        assertEquals(PKG, sent.getComponent().getPackageName());
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // A missing extra would read as the default 0 and fail.
        assertEquals(4, sent.getIntExtra("typestreaming", 0));
        // The external player gets the same comma-decoded URL and User-Agent as the built-in one.
        // Placeholders like titi and no2 arrive as empty strings.
        assertEquals("http://" + host + "/news,hd.ts", sent.getStringExtra("url"));
        assertEquals("Agent,1", sent.getStringExtra("useragent"));
        assertEquals("http://origin.test", sent.getStringExtra("origin"));
        assertEquals("", sent.getStringExtra("referer"));
        assertEquals("X-A:1", sent.getStringExtra("e1"));
        assertEquals("", sent.getStringExtra("e2"));
        assertEquals("X-E:5", sent.getStringExtra("e5"));
    }

    @Test
    public void missingExternalPlayerOffersItsStorePage() throws Exception {
        PlayerSettings.externalPlayerFlag = "1";
        PlayerSettings.externalPlayerPackage = PKG;
        // Same flags, but PKG is not installed, so the tap must show an AlertDialog whose positive
        // button opens PKG's market page.
        start();
        tapLink(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + PKG, store.getDataString());

        // A second tap shows a new dialog, and its negative button must only close it.
        tapLink(0);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateOpensStoreAndShareSendsMessage() throws Exception {
        start();
        String pkg = activity.getPackageName();
        row(0).findViewById(R.id.btn_rate).performClick();
        assertEquals("market://details?id=" + pkg,
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Share is a plain-text ACTION_SEND whose text is shareMessage followed directly by the
        // package name.
        row(0).findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(activity.getString(R.string.shareMessage) + pkg,
                share.getStringExtra(Intent.EXTRA_TEXT));

        // Without a store app, rate opens the web store page.
        String web = "http://play.google.com/store/apps/details?id=" + pkg;
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // checkActivities(true) makes startActivity throw ActivityNotFoundException for an intent
        // nothing resolves. Only the web URL has a resolver, so the market intent fails and rate
        // must fall back to the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row(0).findViewById(R.id.btn_rate).performClick();
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void settingOpensResolutionDialogWhosePickIsSaved() throws Exception {
        start();
        // The player must be ready so the track selector has been told of its one track group.
        play(0);
        click(R.id.img_setting);
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Select Video Resolution", shadowOf(dialog).getTitle().toString());
        // Radio buttons take the group index as their id, so id 0 is the first track group.
        dialog.findViewById(0).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bundle state = new Bundle();
        // The pick is expected in saved state under track_selector_parameters, with a equal to 0,
        // the picked button's id.
        controller.saveInstanceState(state);
        c_2.d_2 params = state.getParcelable("track_selector_parameters");
        assertEquals(0, params.a);
    }

    @Test
    public void fullScreenMovesThePlayerOutAndBack() throws Exception {
        start();
        play(0);
        View playerView = activity.findViewById(R.id.player_view);
        View frame = activity.findViewById(R.id.frame_layout_main);
        // Entering full screen must move player_view out of frame_layout_main and switch to
        // landscape.
        click(R.id.img_full_screen_enter_exit);
        assertNotSame(frame, playerView.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // The exit button is reached through playerView, which no longer sits in the activity's
        // frame. Leaving must put it back and return to portrait.
        playerView.findViewById(R.id.img_full_screen_enter_exit).performClick();
        assertSame(frame, playerView.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        // Enter again; back on the full-screen dialog must restore the view just as the button
        // does.
        playerView.findViewById(R.id.img_full_screen_enter_exit).performClick();
        ShadowDialog.getLatestDialog().onBackPressed();
        assertSame(frame, playerView.getParent());
    }

    @Test
    public void timeLabelsFollowThePlayingPosition() throws Exception {
        start();
        play(0);
        // idleFor advances Robolectric's clock, which SystemClock.elapsedRealtime follows, and
        // j0's position grows with it while ready and playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TextView current = activity.findViewById(R.id.tv_player_current_time);
        // The labels update each second from the activity's start, a little before play began.
        assertTrue(current.getText().toString().matches("00:0[23]"));
        // j0's duration is always TIME_UNSET, and the end label is expected to read 00:00 for it.
        assertEquals("00:00", ((TextView) activity.findViewById(R.id.tv_player_end_time)).getText().toString());
    }

    @Test
    public void lifecycleReleasesSavesRestoresAndResets() throws Exception {
        start();
        // Pausing first means the saved auto_play flag should be false.
        play(0).c(false);
        // The player must survive onPause and be released on onStop.
        controller.pause();
        assertNotNull(activity.player);
        controller.stop();
        assertNull(activity.player);
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        assertFalse(state.getBoolean("auto_play"));
        // Coming back through restart, start and resume must rebuild and load the player, still
        // paused.
        controller.restart().start().resume();
        await(() -> activity.player != null && activity.player.E() == j0.STATE_READY);
        assertFalse(activity.player.F());

        // A new activity set up from the saved bundle keeps auto_play false. A new intent resets
        // it to true and window to -1.
        ActivityController<PlayerActivity2> restored =
                Robolectric.buildActivity(PlayerActivity2.class).setup(state);
        Bundle again = new Bundle();
        restored.saveInstanceState(again);
        assertFalse(again.getBoolean("auto_play"));
        restored.newIntent(new Intent());
        restored.saveInstanceState(again);
        assertTrue(again.getBoolean("auto_play"));
        assertEquals(-1, again.getInt("window"));

        controller = restored;
        activity = restored.get();
        // No loading-dialog wait was done for this activity, so wait for its adapter before
        // tapping a row.
        await(() -> activity.channelAdapter != null);
        j0 player = play(0);
        activity.onBackPressed();
        assertEquals(j0.STATE_IDLE, player.E());
    }

    @Test
    public void playControlRebuildsAReleasedPlayer() throws Exception {
        start();
        j0 first = play(0);
        // Cleared so the check below proves the stream is fetched again.
        requests.clear();
        // Stop releases the player; the play control must then build a new one and request News's
        // stream.
        controller.pause().stop();
        click(R.id.exo_play);
        assertNotSame(first, activity.player);
        await(() -> activity.player.E() == j0.STATE_READY);
        assertTrue(requests.containsKey("/news,hd.ts"));
    }

    @Test
    public void restartLoadsInterstitialThatTheNextResumeShowsOnce() throws Exception {
        List<String> calls = new ArrayList<>();
        // Unlike the plain AdsManager, this keeps no loaded set, so a second show call would be
        // recorded and fail the list check.
        MainActivity.adsManager = new AdsManager() {
            @Override
            public void loadAd(String placement) {
                calls.add("load " + placement);
            }

            @Override
            public void showAd(String placement) {
                calls.add("show " + placement);
            }
        };
        start();
        // Restart must load interstitial_1, and the resume right after must show it.
        controller.pause().stop().restart().resume();
        // A later pause and resume without a restart must not show it again.
        controller.pause().resume();
        assertEquals(List.of("load interstitial_1", "show interstitial_1"), calls);
    }

    @Test
    public void playerViewGetsKeysFirst() throws Exception {
        start();
        j0 player = play(0);
        // The key goes to the activity and must reach PlayerView, which toggles play. Ending
        // paused shows the player was playing after play(0).
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        assertFalse(player.F());
    }
}
