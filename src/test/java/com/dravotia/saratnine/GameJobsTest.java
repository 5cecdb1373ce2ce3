/*
 * Drives the game screens end to end under Robolectric. Helpers log in, open MainActivity, follow
 * each click to the activity it started, and wait for loading dialogs to close. Each test then
 * checks the shown text against the backend replacement's data. Tests whose screens show an open
 * or close session fix the backend clock with at() before opening anything, so the session text is
 * predictable.
 */
package com.dravotia.saratnine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravotia.saratnine.dashbord.MainActivity;
import com.dravotia.saratnine.kingjackpot.JackpotDataScreen;
import com.dravotia.saratnine.kingjackpot.KingJackporResultActivity;
import com.dravotia.saratnine.kingjackpot.KingJackpotActivity;
import com.dravotia.saratnine.kingjackpot.KingJackpotBidHistory;
import com.dravotia.saratnine.mainproject.BitHistoeyActivity;
import com.dravotia.saratnine.mainproject.GameBidActivity;
import com.dravotia.saratnine.mainproject.GameResultActivity;
import com.dravotia.saratnine.mainproject.GmesActivity;
import com.dravotia.saratnine.starline.StarBitHistoryActivity;
import com.dravotia.saratnine.starline.StarLineActivity;
import com.dravotia.saratnine.starline.StarlineDataScreen;
import com.dravotia.saratnine.starline.StarlineResultActivity;

import app.async.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;

public class GameJobsTest extends AppTest {

    /**
     * Logs in first so MainActivity starts with a session, then waits until the wallet reads 1000,
     * which shows the home reply has been applied; idle then waits out any loader still open.
     */
    static MainActivity main() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> text(main, R.id.walletAmountText).equals("1000"));
        idle();
        return main;
    }

    /**
     * Robolectric records started intents without creating the activity. The helper checks the
     * recorded intent's target class and builds that screen from the same intent, so its extras
     * reach it.
     */
    static <T extends Activity> T open(Activity from, View view, Class<T> screen) {
        view.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return next;
    }

    /**
     * Opens a screen reached by one button on a freshly logged-in MainActivity.
     */
    static <T extends Activity> T fromMain(int button, Class<T> screen) {
        MainActivity main = main();
        return open(main, main.findViewById(button), screen);
    }

    /**
     * A loading dialog is recognised by its loaderImage view; once none is showing, the requests
     * that showed a loader have been answered.
     */
    static void idle() {
        waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d.isShowing() && d.findViewById(R.id.loaderImage) != null));
    }

    static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The list is measured and laid out at 480 by 4000 so a holder exists for the position;
     * findViewHolderForAdapterPosition only finds rows that have been laid out.
     */
    static View row(Activity activity, int list, int position) {
        RecyclerView recycler = activity.findViewById(list);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 4000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts adapter items, not laid-out rows, so it needs no layout first.
     */
    static int rows(Activity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    /**
     * Month 11 is December because DatePicker months start at 0, so the label becomes 01/12/2025.
     * Setting the label makes the screen reload, and idle waits for that load.
     */
    static void pickDate(Activity activity, int label) {
        activity.findViewById(label).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2025, 11, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * The refresh listener is read from SwipeRefreshLayout's private mListener field and called
     * directly, which runs the same refresh a swipe would without simulating a gesture.
     */
    static void pull(Activity activity) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipe_refresh))).onRefresh();
    }

    /**
     * Fixes the backend clock at that hour on the same day the date picker chooses, in the system
     * zone, so session titles can be asserted.
     */
    void at(int hour, int minute) {
        server.clock = Clock.fixed(LocalDateTime.of(2025, 12, 1, hour, minute).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
    }

    @Test // G1: the rates tab shows market, starline and jackpot rates
    public void g1GameRates() {
        MainActivity main = main();
        main.findViewById(R.id.ratesButton).performClick();
        // The rates view exists only after the tap, so the test waits for it before reading any
        // value.
        waitFor(() -> main.findViewById(R.id.footerRateTextView) != null);
        idle();
        waitFor(() -> text(main, R.id.singleDigValueBid).equals("100"));
        assertEquals("95", text(main, R.id.singleDigValue));
        assertEquals("100000", text(main, R.id.fullSangamValue));
        assertEquals("10000", text(main, R.id.triplePannaValueBid));
        assertEquals("10-900", text(main, R.id.footerRateTextView));
    }

    @Test // G2: a home market opens its game menu with the session, wallet and back
    public void g2GameMenu() {
        at(10, 0);
        MainActivity main = main();
        // Zeroing the saved wallet first means reading 1000 proves the screen fetched the balance
        // rather than showing the stored value.
        AppConfig.saveString(main, "wallet_amt", "0");
        GmesActivity games = open(main, row(main, R.id.gamesList, 0), GmesActivity.class);
        assertEquals("Kalyan Morning Open", text(games, R.id.titleText));
        waitFor(() -> text(games, R.id.walletText).equals("1000"));
        assertEquals(View.VISIBLE, games.findViewById(R.id.leftscroll).getVisibility());
        assertEquals(View.GONE, games.findViewById(R.id.leftscrollI0).getVisibility());
        games.findViewById(R.id.backButton).performClick();
        assertTrue(games.isFinishing());
    }

    @Test // G3: market results for a picked date
    public void g3MarketResults() {
        MainActivity main = main();
        // Same zeroing as in G2, so the 1000 must come from this screen's own request.
        AppConfig.saveString(main, "wallet_amt", "0");
        GameResultActivity results = open(main, main.findViewById(R.id.resultsButton), GameResultActivity.class);
        waitFor(() -> text(results, R.id.walletText).equals("1000"));
        pickDate(results, R.id.date_layout);
        assertEquals("01/12/2025", text(results, R.id.dateText));
        // Two rows are expected for the picked day, and the first row shows its market name with
        // both results.
        assertEquals(2, rows(results, R.id.history_list));
        String row = texts(row(results, R.id.history_list, 0));
        assertTrue(row, row.contains("Kalyan Morning") && row.contains("128-1") && row.contains("4-356"));
    }

    @Test // G4: market bid history, next and previous page
    public void g4BidHistory() {
        BitHistoeyActivity history = fromMain(R.id.bidHistoryButton, BitHistoeyActivity.class);
        assertEquals(3, rows(history, R.id.history_list));
        String row = texts(row(history, R.id.history_list, 0));
        assertTrue(row, row.contains("Sridevi") && row.contains("455"));
        // On this screen refresh_layout advances the offset by 50 and prev_page_layout goes back
        // to 0, as the assertions show; next_page_layout opens the filter dialog.
        history.findViewById(R.id.refresh_layout).performClick();
        idle();
        assertEquals(50, history.offset);
        history.findViewById(R.id.prev_page_layout).performClick();
        idle();
        assertEquals(0, history.offset);
        assertEquals(3, rows(history, R.id.history_list));
        history.findViewById(R.id.refresh_layout).performClick();
        idle();
        history.findViewById(R.id.next_page_layout).performClick();
        assertTrue(dialogText(), dialogText().contains("Filter"));
        Dialog filter = ShadowDialog.getLatestDialog();
        ((TextView) filter.findViewById(R.id.filterFirstInput)).setText("01/12/2025");
        ((TextView) filter.findViewById(R.id.filterSecondInput)).setText("01/12/2025");
        // Applying the filter resets the offset to 0 even though the page had moved to 50, and
        // lists the two bids of that day.
        filter.findViewById(R.id.filterApplyButton).performClick();
        idle();
        assertEquals(0, history.offset);
        assertEquals(2, rows(history, R.id.history_list));
        // Going back from offset 0 stays at 0 and keeps the filter, so the same two filtered rows
        // remain.
        history.findViewById(R.id.prev_page_layout).performClick();
        idle();
        assertEquals(2, rows(history, R.id.history_list));
        assertTrue(texts(row(history, R.id.history_list, 0)).contains("01-12-2025"));
    }

    @Test // G5: King Jackpot grid, rate, refresh, notification switch, a tile opens its game
    public void g5KingJackpot() throws Exception {
        KingJackpotActivity jackpot = fromMain(R.id.jackpotButton, KingJackpotActivity.class);
        assertEquals("10-900", text(jackpot, R.id.headerTextView));
        assertEquals(4, rows(jackpot, R.id.jackpotRecyclerView));
        // Counting shown dialogs before and after the pull proves the refresh started a request
        // with its own loader.
        int shown = ShadowDialog.getShownDialogs().size();
        pull(jackpot);
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        idle();
        // Still four rows after the refresh, so the reload replaces the list rather than appending
        // to it.
        assertEquals(4, rows(jackpot, R.id.jackpotRecyclerView));
        Switch toggle = jackpot.findViewById(R.id.notificationSwitch);
        assertFalse(toggle.isChecked());
        // The click saves the pref before the request is enqueued, so it can be asserted at once
        // without waiting.
        toggle.performClick();
        // The default 0 given to getInt means the assertion passes only if 1 was written.
        assertEquals(1, AppConfig.getPreferences(app()).getInt("jackpot_notification", 0));
        KingJackpotActivity again = Robolectric.buildActivity(KingJackpotActivity.class).setup().get();
        assertTrue(((Switch) again.findViewById(R.id.notificationSwitch)).isChecked());
        // Row 1 is the second tile, which opens the 02:00 PM game.
        JackpotDataScreen game = open(jackpot, row(jackpot, R.id.jackpotRecyclerView, 1), JackpotDataScreen.class);
        assertTrue(text(game, R.id.gameTypeTitle).startsWith("Jackpot 02:00 PM"));
    }

    @Test // G6: King Jackpot game screen: title with session, wallet, back
    public void g6JackpotGame() {
        // At 10:00 the first game's title ends in Open.
        at(10, 0);
        KingJackpotActivity jackpot = fromMain(R.id.jackpotButton, KingJackpotActivity.class);
        JackpotDataScreen game = open(jackpot, row(jackpot, R.id.jackpotRecyclerView, 0), JackpotDataScreen.class);
        waitFor(() -> text(game, R.id.walletBalanceTextView).equals("1000"));
        waitFor(() -> text(game, R.id.gameTypeTitle).equals("Jackpot 11:00 AM Open"));
        // The second option card opens the bid screen titled with the game name and its option.
        assertEquals("Jackpot 11:00 AM Option 2", text(open(game, game.findViewById(R.id.optionTwoCard), GameBidActivity.class), R.id.titleText));
        game.findViewById(R.id.BackAarroIcon).performClick();
        assertTrue(game.isFinishing());
    }

    @Test // G7: King Jackpot bid history with paging
    public void g7JackpotBidHistory() {
        KingJackpotActivity jackpot = fromMain(R.id.jackpotButton, KingJackpotActivity.class);
        KingJackpotBidHistory history = open(jackpot, jackpot.findViewById(R.id.bidHistoryLayout), KingJackpotBidHistory.class);
        assertEquals(2, rows(history, R.id.resultRecyclerView));
        String row = texts(row(history, R.id.resultRecyclerView, 0));
        assertTrue(row, row.contains("Jackpot 06:00 PM") && row.contains("12"));
        // Here monthlyLayout is next page and downloadLayout previous page: the offset goes 0 to
        // 50 and back to 0, following BidHistoryClickListener's pageSize steps.
        history.findViewById(R.id.monthlyLayout).performClick();
        idle();
        assertEquals(50, history.startOffset);
        history.findViewById(R.id.downloadLayout).performClick();
        idle();
        assertEquals(0, history.startOffset);
        assertEquals(2, rows(history, R.id.resultRecyclerView));
    }

    @Test // G8: King Jackpot results for a picked date
    public void g8JackpotResults() {
        KingJackporResultActivity results = fromMain(R.id.jackpotResultsButton, KingJackporResultActivity.class);
        // This screen's date label is resultDateLinearLayout; picking the date reloads it with one
        // result.
        pickDate(results, R.id.resultDateLinearLayout);
        assertEquals(1, rows(results, R.id.resultRecyclerView));
        String row = texts(row(results, R.id.resultRecyclerView, 0));
        assertTrue(row, row.contains("Jackpot 11:00 AM") && row.contains("47"));
    }

    @Test // G9: Starline list, rates, refresh, notification switch, an item opens its game
    public void g9Starline() throws Exception {
        StarLineActivity starline = fromMain(R.id.starlineButton, StarLineActivity.class);
        assertEquals("10-100", text(starline, R.id.starlineTitle));
        assertEquals("10-10000", text(starline, R.id.amountText));
        assertEquals(4, rows(starline, R.id.starlineList));
        // After the refresh the list still has four rows, as in G5.
        pull(starline);
        idle();
        assertEquals(4, rows(starline, R.id.starlineList));
        Switch toggle = starline.findViewById(R.id.switchNotification);
        // Unlike the jackpot switch, this one starts on, so the tap turns it off.
        assertTrue(toggle.isChecked());
        toggle.performClick();
        // The default 1 means the assertion passes only if 0 was written.
        assertEquals(0, AppConfig.getPreferences(app()).getInt("starline_notification", 1));
        StarlineDataScreen game = open(starline, row(starline, R.id.starlineList, 2), StarlineDataScreen.class);
        assertTrue(text(game, R.id.titleText).startsWith("Starline 05:00 PM"));
    }

    @Test // G10: Starline game screen: title, wallet, cards open results, history, passbook, rules
    public void g10StarlineGame() {
        // At 9:00 the 10:00 AM game is still open, so its title ends in Open.
        at(9, 0);
        StarLineActivity starline = fromMain(R.id.starlineButton, StarLineActivity.class);
        StarlineDataScreen game = open(starline, row(starline, R.id.starlineList, 0), StarlineDataScreen.class);
        waitFor(() -> text(game, R.id.walletText).equals("1000"));
        waitFor(() -> text(game, R.id.titleText).endsWith(" Open"));
        assertTrue(text(game, R.id.titleText).startsWith("Starline 10:00 AM " + game.getString(R.string.starline_big_market)));
        // The cards and targets arrays run in parallel; each click's intent is taken off the
        // queue, so every card is checked against its own target alone.
        int[] cards = {R.id.resultCardId, R.id.historyCardId, R.id.passbookCardId, R.id.rulesCardId};
        String[] targets = {"StarlineResultActivity", "StarBitHistoryActivity", "PassbookActivity", "HowtoPlyActivity"};
        for (int i = 0; i < cards.length; i++) {
            game.findViewById(cards[i]).performClick();
            assertTrue(shadowOf(game).getNextStartedActivity().getComponent().getClassName().endsWith("." + targets[i]));
        }
        // The support card dials the saved adminmobile number, so the test waits until a reply has
        // stored it before tapping.
        waitFor(() -> AppConfig.getPrefs(app()).getString("adminmobile", null) != null);
        game.findViewById(R.id.supportCardId).performClick();
        Intent dial = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:9000000001", dial.getAction() + " " + dial.getData());
        assertEquals("Starline 10:00 AM Single Digit", text(open(game, game.findViewById(R.id.singleCardId), GameBidActivity.class), R.id.titleText));
        game.findViewById(R.id.back_image).performClick();
        assertTrue(game.isFinishing());
    }

    /**
     * Opens the game screen of the first Starline item.
     */
    static StarlineDataScreen starlineGame() {
        StarLineActivity starline = fromMain(R.id.starlineButton, StarLineActivity.class);
        return open(starline, row(starline, R.id.starlineList, 0), StarlineDataScreen.class);
    }

    @Test // G11: Starline bid history with paging
    public void g11StarlineBidHistory() {
        StarlineDataScreen game = starlineGame();
        StarBitHistoryActivity history = open(game, game.findViewById(R.id.historyCardId), StarBitHistoryActivity.class);
        assertEquals(2, rows(history, R.id.resultsList));
        String row = texts(row(history, R.id.resultsList, 0));
        assertTrue(row, row.contains("Starline 05:00 PM") && row.contains("390"));
        // On this screen typeVisibilityLayout advances the offset by 50 and statusVisibilityLayout
        // goes back to 0.
        history.findViewById(R.id.typeVisibilityLayout).performClick();
        idle();
        assertEquals(50, history.offset);
        history.findViewById(R.id.statusVisibilityLayout).performClick();
        idle();
        assertEquals(0, history.offset);
        assertEquals(2, rows(history, R.id.resultsList));
    }

    @Test // G12: Starline results for a picked date
    public void g12StarlineResults() {
        StarlineDataScreen game = starlineGame();
        StarlineResultActivity results = open(game, game.findViewById(R.id.resultCardId), StarlineResultActivity.class);
        pickDate(results, R.id.datePickerButton);
        assertEquals(2, rows(results, R.id.resultsList));
        String row = texts(row(results, R.id.resultsList, 0));
        assertTrue(row, row.contains("Starline 10:00 AM") && row.contains("160-7"));
    }

    /**
     * Fills both inputs and adds the bid to the screen's pending list; nothing is sent until
     * submit.
     */
    static void addBid(GameBidActivity screen, String digits, String points) {
        ((TextView) screen.findViewById(R.id.bidDigitInput)).setText(digits);
        ((TextView) screen.findViewById(R.id.bidPointInput)).setText(points);
        screen.findViewById(R.id.bidAddButton).performClick();
    }

    /**
     * Opens the first home market, then its N game card, and returns the bid screen.
     */
    static GameBidActivity marketBids(MainActivity main) {
        GmesActivity games = open(main, row(main, R.id.gamesList, 0), GmesActivity.class);
        return open(games, games.findViewById(R.id.gameCardN), GameBidActivity.class);
    }

    @Test // G13: a market card's bid screen takes two bids in one submit; the wallet drops, the bid history lists both
    public void g13PlaceBids() {
        // At 10:00 the first market is open, so the bid title ends in Open.
        at(10, 0);
        MainActivity main = main();
        GameBidActivity bids = marketBids(main);
        assertEquals("Kalyan Morning Game N Open", text(bids, R.id.titleText));
        addBid(bids, "5", "100");
        addBid(bids, "123", "50");
        bids.findViewById(R.id.bidSubmitButton).performClick();
        idle();
        assertEquals("Bids placed\nOK\n", dialogText());
        // Two bids of 100 and 50 take 150 from 1000, leaving 850.
        assertEquals("850", text(bids, R.id.walletText));
        BitHistoeyActivity history = open(main, main.findViewById(R.id.bidHistoryButton), BitHistoeyActivity.class);
        // Five rows: the three bids shown in G4 plus the two just placed, newest first, so row 0
        // is the second bid, 123 for 50.
        assertEquals(5, rows(history, R.id.history_list));
        String last = texts(row(history, R.id.history_list, 0));
        String first = texts(row(history, R.id.history_list, 1));
        // Wrapping values in newlines matches whole text views, so a 5 inside 50 or 123 cannot
        // satisfy the check.
        assertTrue(last, last.contains("Open\n") && last.contains("\n123\n") && last.contains("\nGame N\n") && last.contains("\n50\n"));
        assertTrue(first, first.contains("\n5\n") && first.contains("\n100\n"));
    }
}
