/*
 * Robolectric tests check the login and dashboard failure paths: a wrong MPIN, status "false"
 * replies, no connection with retry, empty lists, a missing ticket, a wrong signature and the home
 * message action. restart replaces the running BackendServer with one built from an edited copy of
 * the seed data and a chosen key, and must run before the dashboard opens so every call sees the
 * changed data. Screens are reached through the HomeJobsTest helpers.
 */
package com.dravotia.saratnine;

import static com.dravotia.saratnine.HomeJobsTest.awaitNext;
import static com.dravotia.saratnine.HomeJobsTest.click;
import static com.dravotia.saratnine.HomeJobsTest.dashboard;
import static com.dravotia.saratnine.HomeJobsTest.mpinScreen;
import static com.dravotia.saratnine.HomeJobsTest.next;
import static com.dravotia.saratnine.HomeJobsTest.prefs;
import static com.dravotia.saratnine.HomeJobsTest.rows;
import static com.dravotia.saratnine.HomeJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.dravotia.saratnine.apppages.VideosActivity;
import com.dravotia.saratnine.dashbord.MainActivity;
import com.dravotia.saratnine.loginactivity.LoginActivity;
import com.dravotia.saratnine.loginactivity.LoginWithMpinActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Consumer;

import backend.BackendServer;

public class HomeRulesTest extends AppTest {

    /**
     * Stops the server, parses the seed file, lets the caller edit the JSON, then starts a new
     * server on the settings port with the edited seed as a stream. Most tests pass
     * BackendServer.settingsKey(); passing another key makes the server reject the app's
     * signatures.
     */
    private void restart(String key, Consumer<JsonObject> edit) throws Exception {
        server.stop();
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(BackendServer.SEED)), StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(seed);
        server = new BackendServer(BackendServer.settingsPort(), key, new ByteArrayInputStream(seed.toString().getBytes(StandardCharsets.UTF_8))).start();
    }

    private static void okOnDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.okButton).performClick();
    }

    // A2: a wrong MPIN says so; no session, no dashboard
    @Test
    public void a2_wrongMpinSaysSoAndStays() {
        LoginWithMpinActivity mpin = mpinScreen("9876543210");
        type(mpin, R.id.mpinInput, "0000");
        click(mpin, R.id.loginButton);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The wrong MPIN shows a toast only: no screen is started, no jwt_token is saved and the
        // MPIN screen stays open.
        assertEquals("Login failed: wrong MPIN", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mpin).getNextStartedActivity());
        assertNull(prefs("jwt_token"));
        assertFalse(mpin.isFinishing());
    }

    // A1: a status "false" reply shows the server's msg in the retry dialog
    @Test
    public void a1_statusFalseShowsTheServerMessageInTheRetryDialog() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.mobileInput, "9000000000");
        click(login, R.id.loginButton);
        // The unregistered number's "false" reply puts the server's message in the dialog and
        // starts no screen.
        waitFor(() -> dialogText() != null && dialogText().contains("Mobile number is not registered"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    // A1: a failed call dismisses the loader and shows the retry dialog; Retry logs in
    @Test
    public void a1_retryAfterNoConnectionLogsIn() throws Exception {
        server.stop();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.mobileInput, "9876543210");
        click(login, R.id.loginButton);
        waitFor(() -> dialogText() != null && dialogText().contains("Retry"));
        Dialog retry = ShadowDialog.getLatestDialog();
        // Exactly one dialog is showing, which proves the loader was dismissed before the retry
        // dialog appeared.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        // The server is started again before Retry is clicked, so the repeated call succeeds.
        server = new BackendServer().start();
        retry.findViewById(R.id.retryButton).performClick();
        // Retry closes the dialog at once, before the reply arrives and the MPIN screen opens.
        assertFalse(retry.isShowing());
        awaitNext(login, LoginWithMpinActivity.class);
    }

    // A10: an empty list shows the server's msg; OK leaves the screen open
    @Test
    public void a10_emptyNoticesShowTheServerMessage() throws Exception {
        // The notices array is replaced by an empty one so the server's empty-list message is
        // returned.
        restart(BackendServer.settingsKey(), seed -> seed.add("notices", new JsonArray()));
        MainActivity main = dashboard();
        click(main, R.id.noticesButton);
        NotificationActivity notices = next(main, NotificationActivity.class);
        waitFor(() -> "No notices\nOK\n".equals(dialogText()));
        assertEquals(0, notices.noticeList.getAdapter().getItemCount());
        okOnDialog();
        // After OK no dialog is left and the notices screen is still open.
        assertNull(dialogText());
        assertFalse(notices.isFinishing());
    }

    // A6: without a ticket, Support shows the questions prompt instead of the chat
    @Test
    public void a6_withoutATicketSupportShowsTheQuestions() {
        login();
        // The stored uniqueToken is replaced with another mobile's token before the dashboard
        // opens; commit writes it at once, so the support call made by the dashboard uses it and
        // finds no ticket.
        app().getSharedPreferences("SARA3NINE999IN", Context.MODE_PRIVATE).edit().putString("uniqueToken", "UT-9123456780").commit();
        MainActivity main = next(Robolectric.buildActivity(LoginActivity.class).setup().get(), MainActivity.class);
        waitFor(() -> main.supportItems.size() == 2);
        click(main, R.id.supportButton);
        // The questions appear in a popup window on the application, not in a new activity.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = rows(popup.getContentView().findViewById(R.id.supportList), 2);
        assertTrue(popup.isShowing());
        assertTrue(texts(list), texts(list).contains("How do I add points?\nOpen Funds, choose Add Points and pay with a UPI app."));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // A9: a wrong signature gets the server's error answer
    @Test
    public void a9_wrongSignatureGetsTheServerError() throws Exception {
        restart("another-key", seed -> { });
        MainActivity main = dashboard();
        click(main, R.id.videosButton);
        VideosActivity videos = next(main, VideosActivity.class);
        // The wrong key makes the server answer with its error, which the videos screen shows
        // while its list stays empty.
        waitFor(() -> "Invalid signature\nOK\n".equals(dialogText()));
        assertEquals(0, videos.videoList.getAdapter().getItemCount());
    }

    // A5: action_type "1" shows the server message; OK opens the saved link
    @Test
    public void a5_homeMessageOkOpensTheLink() throws Exception {
        // With action_type "1" in the settings, the dashboard shows the welcome message, and OK
        // opens the saved link in a view intent.
        restart(BackendServer.settingsKey(), seed -> seed.getAsJsonObject("settings").addProperty("action_type", "1"));
        MainActivity main = dashboard();
        waitFor(() -> "Welcome to Sara 3 Nine\nOK\n".equals(dialogText()));
        okOnDialog();
        assertNull(dialogText());
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/app", view.getDataString());
    }
}
