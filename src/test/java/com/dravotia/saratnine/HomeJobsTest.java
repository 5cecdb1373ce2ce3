/*
 * Robolectric tests walk through the login and dashboard jobs against a local BackendServer:
 * mobile login, MPIN login and recovery, wallet and deposit, markets, support, account,
 * how-to-play, videos and notices. Each step moves screens by reading the intent the previous
 * activity started through its shadow and building the expected activity with that intent, so
 * screens are set up one after another rather than launched by the system. The static helpers
 * (next, awaitNext, mpinScreen, dashboard, rows, prefs, type, click) are also used by
 * HomeRulesTest. Tests that start with login() expect LoginActivity to go straight to the
 * dashboard.
 */
package com.dravotia.saratnine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dravotia.saratnine.apppages.ChatActivity;
import com.dravotia.saratnine.apppages.HowtoPlayvideoActivity;
import com.dravotia.saratnine.apppages.VideosActivity;
import com.dravotia.saratnine.dashbord.MainActivity;
import com.dravotia.saratnine.loginactivity.LoginActivity;
import com.dravotia.saratnine.loginactivity.LoginWithMpinActivity;
import com.dravotia.saratnine.loginactivity.RecoverMpinLogin;
import com.dravotia.saratnine.mainproject.GmesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.payment.AddPointsFragment;

import models.GameData;

public class HomeJobsTest extends AppTest {

    /**
     * getNextStartedActivity removes the intent it returns, so each started activity can be taken
     * once; with no start recorded the intent is null and getComponent throws. The activity is
     * built from that intent so it sees the extras the caller passed.
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return (T) Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * peekNextStartedActivity leaves the intent in place, so this waits for a start that only
     * happens after a server reply and then lets next take it.
     */
    static <T extends Activity> T awaitNext(Activity from, Class<T> expected) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, expected);
    }

    /**
     * Reads the app's preferences file by the name the app writes to; returns null when the key
     * was never saved, which HomeRulesTest checks for.
     */
    static String prefs(String key) {
        return app().getSharedPreferences("SARA3NINE999IN", Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * Collects every text shown under the window's decor view, used to look for labels anywhere on
     * a screen.
     */
    static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Waits for the adapter to hold the expected count and for more than one row to be laid out,
     * since callers click getChildAt(1).
     */
    static RecyclerView rows(View list, int count) {
        RecyclerView recycler = (RecyclerView) list;
        waitFor(() -> recycler.getAdapter().getItemCount() == count && recycler.getChildCount() > 1);
        return recycler;
    }

    /**
     * The MPIN screen opens only after the server answers the mobile number, so awaitNext waits
     * for it.
     */
    static LoginWithMpinActivity mpinScreen(String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.mobileInput, mobile);
        click(login, R.id.loginButton);
        return awaitNext(login, LoginWithMpinActivity.class);
    }

    /**
     * login() runs first, so LoginActivity starts the dashboard while it is set up; next is enough
     * here because the start is already recorded.
     */
    static MainActivity dashboard() {
        login();
        LoginActivity launcher = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return next(launcher, MainActivity.class);
    }

    // A1: a known mobile number opens the MPIN login
    @Test
    public void a1_mobileLoginOpensTheMpinScreen() {
        LoginWithMpinActivity mpin = mpinScreen("9876543210");
        assertTrue(screen(mpin), screen(mpin).contains("Forgot MPIN"));
        // The mobile login also saves a uniqueToken made of "UT-" and the mobile number.
        assertEquals("UT-9876543210", prefs("uniqueToken"));
    }

    // A2: the MPIN logs in and opens the dashboard
    @Test
    public void a2_mpinLoginOpensTheDashboard() {
        LoginWithMpinActivity mpin = mpinScreen("9876543210");
        type(mpin, R.id.mpinInput, "1234");
        click(mpin, R.id.loginButton);
        MainActivity main = awaitNext(mpin, MainActivity.class);
        // A successful MPIN login stores the token, again built from the mobile number.
        assertEquals("JWT-9876543210", prefs("jwt_token"));
        waitFor(() -> main.walletAmountText.getText().toString().equals("1000"));
    }

    // A3: the OTP sets a new MPIN, which then logs in
    @Test
    public void a3_recoveredMpinLogsIn() {
        LoginWithMpinActivity mpin = mpinScreen("9876543210");
        click(mpin, R.id.forgotButton);
        RecoverMpinLogin recover = next(mpin, RecoverMpinLogin.class);
        click(recover, R.id.sendOtpButton);
        // The OTP is read from the recovery screen's field once the send reply sets it, and typed
        // back as the user would.
        waitFor(() -> recover.otp != null);
        type(recover, R.id.otpInput, recover.otp);
        type(recover, R.id.mpinInput, "5678");
        click(recover, R.id.resetButton);
        // After a reset the app returns to the MPIN screen, where the new MPIN 5678 must be
        // accepted.
        LoginWithMpinActivity again = awaitNext(recover, LoginWithMpinActivity.class);
        type(again, R.id.mpinInput, "5678");
        click(again, R.id.loginButton);
        awaitNext(again, MainActivity.class);
    }

    // A4: the dashboard shows the wallet, saves the contacts, loads the support questions; a return shows the wallet after a deposit
    @Test
    public void a4_dashboardShowsTheWalletAndLoadsContactsAndQuestions() {
        login();
        // The controller is kept so the dashboard can be paused and resumed after the payment.
        ActivityController<MainActivity> dashboard = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = dashboard.get();
        waitFor(() -> main.walletAmountText.getText().toString().equals("1000") && main.supportItems.size() == 2);
        // The admin mobile saved from the contacts reply is checked separately from the wallet and
        // questions.
        waitFor(() -> "9000000001".equals(prefs("adminmobile")));
        assertEquals("How do I add points?", main.supportItems.get(0).title);
        AddPointsFragment add = WalletJobsTest.addPoints(main);
        // Paying 300 through the third amount button starts a payment activity whose intent
        // carries the transaction id.
        WalletJobsTest.pay(add, "300", add.thirdButton);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The payment is marked paid on the server while the dashboard is paused, so the resume
        // must fetch the wallet again: 1000 plus 300 gives 1300.
        dashboard.pause();
        server.markPaid(shadowOf(main).getNextStartedActivity().getStringExtra("txn_id"));
        dashboard.resume();
        waitFor(() -> main.walletAmountText.getText().toString().equals("1300"));
    }

    // A5: the home tab lists the markets; a market opens its game menu, its Chart button its chart
    @Test
    public void a5_homeListsTheMarketsAndOpensOne() {
        MainActivity main = dashboard();
        // Four markets are expected, each row showing its name and hours on two lines.
        RecyclerView list = rows(main.findViewById(R.id.gamesList), 4);
        assertTrue(texts(list), texts(list).contains("Kalyan Morning\n11:00 AM - 12:00 PM"));
        // The second row is market "2"; its row opens the game menu with that GameData, and its
        // chart button opens a view intent ending in /chart/2.
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GmesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", ((GameData) intent.getSerializableExtra("mDatagm")).gameId);
        list.getChildAt(1).findViewById(R.id.chartButton).performClick();
        Intent chart = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chart.getAction());
        assertTrue(chart.getDataString(), chart.getDataString().endsWith("/chart/2"));
    }

    // A6: Support opens the open ticket in the chat screen
    @Test
    public void a6_supportOpensTheOpenTicket() {
        MainActivity main = dashboard();
        click(main, R.id.supportButton);
        ChatActivity chat = awaitNext(main, ChatActivity.class);
        // The chat screen shows the open ticket's number 8001.
        assertTrue(screen(chat).contains("8001"));
    }

    // A7: the account tab saves the new name
    @Test
    public void a7_accountSavesTheName() {
        MainActivity main = dashboard();
        click(main, R.id.accountButton);
        // The account tab is loaded after the click, so the test waits for its name field to
        // exist.
        waitFor(() -> main.findViewById(R.id.nameInput) != null);
        assertEquals("Test User", ((EditText) main.findViewById(R.id.nameInput)).getText().toString());
        type(main, R.id.nameInput, "Ravi Kumar");
        click(main, R.id.saveButton);
        waitFor(() -> "Ravi Kumar".equals(prefs("userName")));
        GameJobsTest.idle(); // the loader closes
        // Going home and back rebuilds the account tab, so the name it shows must come from the
        // saved value, not the old field.
        click(main, R.id.homeButton);
        click(main, R.id.accountButton);
        waitFor(() -> main.findViewById(R.id.nameInput) != null);
        assertEquals("Ravi Kumar", ((EditText) main.findViewById(R.id.nameInput)).getText().toString());
    }

    // A8: how to play lists the languages; a language opens its videos
    @Test
    public void a8_howToPlayListsLanguages() {
        MainActivity main = dashboard();
        click(main, R.id.howToPlayButton);
        HowtoPlyActivity howto = next(main, HowtoPlyActivity.class);
        RecyclerView list = rows(howto.languageList, 2);
        assertTrue(texts(list), texts(list).contains("English") && texts(list).contains("हिन्दी"));
        // The second language row opens a videos screen holding only that language's one video.
        list.getChildAt(1).performClick();
        VideosActivity videos = next(howto, VideosActivity.class);
        waitFor(() -> videos.videoslist.size() == 1);
        assertEquals("How to place a bid", videos.videoslist.get(0).video_content);
    }

    // A9: the videos list (all languages); a video plays its link
    @Test
    public void a9_videosListAndOpenALink() {
        MainActivity main = dashboard();
        click(main, R.id.videosButton);
        VideosActivity videos = next(main, VideosActivity.class);
        RecyclerView list = rows(videos.videoList, 2);
        assertTrue(texts(list), texts(list).contains("How to place a bid"));
        // The second video row opens the player, whose WebView must have loaded that video's link.
        list.getChildAt(1).performClick();
        HowtoPlayvideoActivity video = next(videos, HowtoPlayvideoActivity.class);
        assertEquals("https://example.com/videos/place-bid", shadowOf((WebView) video.findViewById(R.id.videoWebView)).getLastLoadedUrl());
    }

    // A10: the notices list
    @Test
    public void a10_noticesList() {
        MainActivity main = dashboard();
        click(main, R.id.noticesButton);
        NotificationActivity notices = next(main, NotificationActivity.class);
        // Each notice row shows its title and text on two lines.
        RecyclerView list = rows(notices.noticeList, 2);
        assertTrue(texts(list), texts(list).contains("Holiday\nMarkets are closed on Sunday."));
    }
}
