/*
 * Robolectric tests drive the results, bid history, rates, game menu and bid screens against a
 * local BackendServer and check the failure and limit paths: "false" replies, failed calls, error
 * statuses, paging at the first page, the close session and bids past the wallet. Screens are
 * reached through helpers imported from GameJobsTest (main, fromMain, open, starlineGame), while
 * server, dialogText, waitFor and answerWithStatus come from AppTest. The tests that stop the
 * server start a new BackendServer and assign it back to server before the app retries.
 */
package com.dravotia.saratnine;

import static com.dravotia.saratnine.GameJobsTest.fromMain;
import static com.dravotia.saratnine.GameJobsTest.idle;
import static com.dravotia.saratnine.GameJobsTest.main;
import static com.dravotia.saratnine.GameJobsTest.open;
import static com.dravotia.saratnine.GameJobsTest.rows;
import static com.dravotia.saratnine.GameJobsTest.starlineGame;
import static com.dravotia.saratnine.GameJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dravotia.saratnine.dashbord.GameRatesCallback;
import com.dravotia.saratnine.dashbord.GameRatesFragment;
import com.dravotia.saratnine.dashbord.MainActivity;
import com.dravotia.saratnine.kingjackpot.KingJackporResultActivity;
import com.dravotia.saratnine.kingjackpot.KingJackpotActivity;
import com.dravotia.saratnine.kingjackpot.KingJackpotBidHistory;
import com.dravotia.saratnine.mainproject.BitHistoeyActivity;
import com.dravotia.saratnine.mainproject.GameBidActivity;
import com.dravotia.saratnine.mainproject.GameResultActivity;
import com.dravotia.saratnine.mainproject.GmesActivity;
import com.dravotia.saratnine.starline.StarBitHistoryActivity;
import com.dravotia.saratnine.starline.StarlineDataScreen;
import com.dravotia.saratnine.starline.StarlineResultActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;

import backend.BackendServer;
import okhttp3.ResponseBody;
import retrofit2.Response;

public class GameRulesTest extends AppTest {

    /**
     * Setting the text alone is what starts a new lookup on these screens; idle() then runs the
     * call and its reply so the caller can check rows or dialogs straight away.
     */
    static void typeDate(Activity screen, int label, String date) {
        ((TextView) screen.findViewById(label)).setText(date);
        idle();
    }

    /**
     * The expected text is the message, a line break and the OK label, as dialogText joins the
     * dialog's texts line by line. OK is clicked so the dialog is gone before the next step.
     */
    static void okIsShown(String message) {
        assertEquals(message + "\nOK\n", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.okButton).performClick();
    }

    /**
     * The first date must fill the list, so the later zero count proves the list was emptied
     * rather than never filled. The second date must show the server's message with the date
     * written with dashes, e.g. 05/12/2025 appears as 05-12-2025.
     */
    static void falseReplyEmpties(Activity screen, int label, int list) {
        typeDate(screen, label, "01/12/2025");
        assertTrue(rows(screen, list) > 0);
        typeDate(screen, label, "05/12/2025");
        okIsShown("No result found for 05-12-2025");
        assertEquals(0, rows(screen, list));
    }

    @Test // G3, G8, G12: a "false" reply empties the results and shows its msg
    public void falseReplyShowsItsMessage() {
        // The same helper runs on three result screens, each with its own date field and list ids;
        // the starline results are reached from the starline game screen's result card, not from
        // the dashboard.
        falseReplyEmpties(fromMain(R.id.resultsButton, GameResultActivity.class), R.id.dateText, R.id.history_list);
        falseReplyEmpties(fromMain(R.id.jackpotResultsButton, KingJackporResultActivity.class), R.id.dateTextView, R.id.resultRecyclerView);
        StarlineDataScreen game = starlineGame();
        StarlineResultActivity starline = open(game, game.findViewById(R.id.resultCardId), StarlineResultActivity.class);
        falseReplyEmpties(starline, R.id.ch_date, R.id.resultsList);
    }

    @Test // G3, G4, G7, G8: a failed call closes the loader and shows the error; OK tries again
    public void failedCallClosesTheLoaderAndShowsTheError() throws Exception {
        MainActivity main = main();
        // The server is stopped before any screen opens, so every call made by the screens below
        // fails.
        server.stop();
        BitHistoeyActivity bids = open(main, main.findViewById(R.id.bidHistoryButton), BitHistoeyActivity.class);
        assertEquals(0, rows(bids, R.id.history_list));
        KingJackpotActivity jackpot = open(main, main.findViewById(R.id.jackpotButton), KingJackpotActivity.class);
        // The jackpot bid history is only opened here; the check is that opening it after a failed
        // call completes.
        open(jackpot, jackpot.findViewById(R.id.bidHistoryLayout), KingJackpotBidHistory.class);
        open(main, main.findViewById(R.id.resultsButton), GameResultActivity.class);
        // The market results screen shows its own error string, while the jackpot results screen
        // below shows the internet-connection string.
        assertEquals(main.getString(R.string.error_fetching_results) + "\nOK\n", dialogText());
        open(main, main.findViewById(R.id.jackpotResultsButton), KingJackporResultActivity.class);
        // The new server must be running before OK is clicked, because OK tries the call again;
        // the "No result found for " dialog that follows shows the retry reached the server.
        server = new BackendServer().start();
        okIsShown(main.getString(R.string.do_internet_connect_to_use_app));
        idle();
        assertTrue(dialogText(), dialogText().startsWith("No result found for "));
    }

    @Test // G1, G3, G4, G8: a reply with an error status is handled as a failed call
    public void errorStatusIsHandledAsAFailedCall() throws Exception {
        MainActivity main = main();
        // The error status is set before any screen opens, so the calls below get an error reply
        // instead of data.
        answerWithStatus(500);
        main.findViewById(R.id.ratesButton).performClick();
        // The rates fragment is shown only after the click is processed, so the test waits for its
        // footer view before looking up the fragment in the container.
        waitFor(() -> main.findViewById(R.id.footerRateTextView) != null);
        idle();
        GameRatesFragment rates = (GameRatesFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The callback is also fed a 500 response directly for modes 0 and 1, with a null call and
        // an empty body, so each mode's error branch runs; the test passes if neither throws.
        for (int mode = 0; mode < 2; mode++) {
            new GameRatesCallback(rates, mode).onResponse(null, Response.error(500, ResponseBody.create(null, "")));
        }
        BitHistoeyActivity bids = open(main, main.findViewById(R.id.bidHistoryButton), BitHistoeyActivity.class);
        assertEquals(0, rows(bids, R.id.history_list));
        open(main, main.findViewById(R.id.resultsButton), GameResultActivity.class);
        assertEquals(main.getString(R.string.error_fetching_results) + "\nOK\n", dialogText());
        open(main, main.findViewById(R.id.jackpotResultsButton), KingJackporResultActivity.class);
        assertEquals(main.getString(R.string.do_internet_connect_to_use_app) + "\nOK\n", dialogText());
    }

    @Test // G4, G7, G11: previous on the first page stays on the first page
    public void pagingNeverGoesBelowZero() {
        BitHistoeyActivity market = fromMain(R.id.bidHistoryButton, BitHistoeyActivity.class);
        // Previous on page one must leave the offset at 0 and still show the first page's three
        // rows.
        market.findViewById(R.id.prev_page_layout).performClick();
        idle();
        assertEquals(0, market.offset);
        assertEquals(3, rows(market, R.id.history_list));
        KingJackpotActivity jackpot = fromMain(R.id.jackpotButton, KingJackpotActivity.class);
        KingJackpotBidHistory jackpotBids = open(jackpot, jackpot.findViewById(R.id.bidHistoryLayout), KingJackpotBidHistory.class);
        // On the jackpot history the control clicked is downloadLayout and the page position is
        // kept in startOffset.
        jackpotBids.findViewById(R.id.downloadLayout).performClick();
        idle();
        assertEquals(0, jackpotBids.startOffset);
        StarlineDataScreen game = starlineGame();
        StarBitHistoryActivity starBids = open(game, game.findViewById(R.id.historyCardId), StarBitHistoryActivity.class);
        // The starline history uses statusVisibilityLayout and offset, and its first page holds
        // two rows.
        starBids.findViewById(R.id.statusVisibilityLayout).performClick();
        idle();
        assertEquals(0, starBids.offset);
        assertEquals(2, rows(starBids, R.id.resultsList));
    }

    @Test // G2: between a market's open and close times only the close session's cards show
    public void closeSessionShowsTheClosePanel() {
        // The server clock is fixed at 11:30 in the system zone; the first market runs 11:00 AM to
        // 12:00 PM, so the time falls between its open and close.
        server.clock = Clock.fixed(LocalDateTime.of(2025, 12, 1, 11, 30).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
        MainActivity main = main();
        GmesActivity games = open(main, GameJobsTest.row(main, R.id.gamesList, 0), GmesActivity.class);
        assertEquals("Kalyan Morning Close", text(games, R.id.titleText));
        // The open-session panel leftscroll must be hidden and the close panel leftscrollI0 shown,
        // with its "Game I0" card on screen.
        assertEquals(View.GONE, games.findViewById(R.id.leftscroll).getVisibility());
        assertEquals(View.VISIBLE, games.findViewById(R.id.leftscrollI0).getVisibility());
        assertTrue(GameJobsTest.screen(games).contains("Game I0"));
    }

    @Test // G13: an empty points field adds no bid; a total past the wallet is refused and the wallet stays
    public void bidsPastTheWalletAreRefused() {
        MainActivity main = main();
        GameBidActivity bids = GameJobsTest.marketBids(main);
        // An empty points field shows the enter-points dialog and leaves the bid list empty.
        GameJobsTest.addBid(bids, "5", "");
        okIsShown(bids.getString(R.string.game_bid_enter));
        assertEquals(0, bids.bids.size());
        // Two bids of 600 make 1200, past the wallet of 1000; each is still added to the list, and
        // the refusal comes only at submit.
        GameJobsTest.addBid(bids, "5", "600");
        GameJobsTest.addBid(bids, "6", "600");
        bids.findViewById(R.id.bidSubmitButton).performClick();
        idle();
        okIsShown("Insufficient balance");
        // After the refusal the wallet still reads 1000 and both bids remain in the list.
        assertEquals("1000", text(bids, R.id.walletText));
        assertEquals(2, bids.bids.size());
        main(); // waits for the dashboard to show the server's wallet of 1000
    }
}
