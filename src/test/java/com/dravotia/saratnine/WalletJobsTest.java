/*
 * Drives the wallet screens the way a user would. main() logs in, sets up LoginActivity and
 * follows the activity it starts into MainActivity. card() then taps the Funds tab and one of its
 * cards, which either swaps the fragment in the container or starts a history activity. Helpers
 * read back the shown fragment, screen text, recycler rows and dialog text. The tests compare
 * these with values from the shared test server, whose markPaid decides which orders or references
 * count as paid. Gateway pages are not rendered; the tests feed URLs straight to their WebView
 * client.
 */
package com.dravotia.saratnine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravotia.saratnine.apppages.HowtoPlayvideoActivity;
import com.dravotia.saratnine.dashbord.MainActivity;
import com.dravotia.saratnine.loginactivity.LoginActivity;
import com.dravotia.saratnine.point.BankChangesHistoryActiviy;
import com.dravotia.saratnine.point.FundDepositHistory;
import com.dravotia.saratnine.point.FundWithdrawHistory;
import com.dravotia.saratnine.point.ImbPaymentActivity;
import com.dravotia.saratnine.point.PassbookActivity;
import com.dravotia.saratnine.point.UpiGatewayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;

import app.payment.AddPointsFragment;
import app.payment.BankDetailsFragment;
import app.payment.HistoryFragment;
import points.PointsRequestFragment;

/** W1-W12: the wallet and payment jobs, run as a user runs them from the dashboard's Funds and Withdraw tabs. */
public class WalletJobsTest extends AppTest {

    /**
     * login() is called before LoginActivity is set up, and opened() then asserts that setup
     * started MainActivity. The dashboard is built from that captured intent.
     */
    static MainActivity main() {
        login();
        LoginActivity launcher = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return opened(launcher, MainActivity.class);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the recorded start, so each started activity can be
        // opened only once. If nothing was started, the null intent fails on getComponent rather
        // than on the assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the captured intent keeps its extras, which later tests read back
        // (order_id, txn_id, videolink).
        return (T) Robolectric.buildActivity(type, intent).setup().get();
    }

    static Fragment shown(MainActivity main) {
        // A click only queues its fragment transaction, which is committed when the main looper
        // runs. Without idling first, findFragmentById would still return the previous fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * The Funds tab is tapped on every call, so the helper works from any tab and re-shows the
     * funds dashboard. The card id must belong to that dashboard's view. Cards that start an
     * activity leave the dashboard shown, and callers check the started intent instead of the
     * returned fragment.
     */
    static Fragment card(MainActivity main, int card) {
        main.findViewById(R.id.fundsButton).performClick();
        shown(main).getView().findViewById(card).performClick();
        return shown(main);
    }

    static AddPointsFragment addPoints(MainActivity main) {
        // The cast assumes the deposit card shows AddPointsFragment. The wait covers four loads
        // before any button is used: a positive max_pt, a non-empty selected order id, a non-empty
        // last amount, and the third button made visible.
        AddPointsFragment add = (AddPointsFragment) card(main, R.id.cd_deposit);
        waitFor(() -> add.max_pt > 0 && !add.selectedOrderId.isEmpty() && !add.lastAmount.isEmpty()
                && add.thirdButton.getVisibility() == View.VISIBLE);
        return add;
    }

    /**
     * Sets the amount, then clicks whichever gateway button is passed in, so the same amount
     * checks can be exercised on all three buttons.
     */
    static void pay(AddPointsFragment add, String points, View button) {
        add.pointsInput.setText(points);
        button.performClick();
    }

    static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Waits until the RecyclerView holds exactly the given number of child views, then flattens
     * their text. In W5, for example, 2 rows means the seeded deposit plus the new 300 one.
     */
    static String list(Activity activity, int id, int rows) {
        RecyclerView list = activity.findViewById(id);
        waitFor(() -> list.getChildCount() == rows);
        return texts(list);
    }

    /**
     * Adds a fake installed package carrying a signature built from the given bytes, plus a Pay
     * activity. Its filter matches VIEW upi: links with the DEFAULT and BROWSABLE categories. The
     * DEFAULT category is what lets the activity resolve under MATCH_DEFAULT_ONLY, as W3's count
     * check shows.
     */
    static void installUpiApp(String pkg, byte[] certificate) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.signingInfo = new SigningInfo();
        shadowOf(info.signingInfo).setSignatures(new Signature[]{new Signature(certificate)});
        shadowOf(app().getPackageManager()).installPackage(info);
        ComponentName pay = new ComponentName(pkg, pkg + ".Pay");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("upi");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(pay);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(pay, filter);
    }

    /**
     * Makes a real HTTP request for the URL last loaded into the payment WebView, then reports the
     * connection's final URL to the page's WebViewClient as finished. getResponseCode is what
     * sends the request; HttpURLConnection follows same-protocol redirects by default, so getURL
     * can differ from the loaded URL.
     */
    static void browse(Activity page) throws Exception {
        WebView web = page.findViewById(R.id.paymentWebView);
        HttpURLConnection connection = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        connection.getResponseCode();
        shadowOf(web).getWebViewClient().onPageFinished(web, connection.getURL().toString());
    }

    /** Whether the payment page's web view would hand this link on instead of loading it itself. */
    static boolean handsOn(Activity page, String url) {
        WebView web = page.findViewById(R.id.paymentWebView);
        // WebResourceRequest is an interface, so a dynamic proxy answers every call with the
        // parsed Uri. This suits getUrl; a method with another return type would throw
        // ClassCastException.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
        // True means the client intercepts the link instead of loading it; false means the WebView
        // loads it itself.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request);
    }

    /** W1: the funds dashboard's six cards open their screens. */
    @Test
    public void w1_fundsCardsOpenTheirScreens() {
        MainActivity main = main();
        // addPoints has already waited for the deposit data, so isVisible here confirms the
        // fragment is attached and shown.
        assertTrue(addPoints(main).isVisible());
        assertTrue(card(main, R.id.cd_passbook) instanceof HistoryFragment);
        BankDetailsFragment bank = (BankDetailsFragment) card(main, R.id.cd_bank);
        // A non-empty label shows the bank card's account fetch has come back.
        waitFor(() -> bank.labelText.getText().length() > 0);
        card(main, R.id.cd_dephistory);
        // The three history cards start activities instead of swapping fragments, so each is
        // checked through the next started intent, which each check consumes.
        assertEquals(FundDepositHistory.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        card(main, R.id.cd_wthistory);
        assertEquals(FundWithdrawHistory.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        card(main, R.id.cd_chnghistory);
        assertEquals(BankChangesHistoryActiviy.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** W2: Add Points loads wallet, gateways, limits and the how-to link, and checks the amount. */
    @Test
    public void w2_addPointsLoadsTheWalletGatewaysAndLimits() {
        MainActivity main = main();
        AddPointsFragment add = addPoints(main);
        // "1000" is the balance the test server reports at the start of each test.
        assertEquals("1000", add.walletAmountText.getText().toString());
        assertTrue(add.firstButton.isEnabled() && add.secondButton.getVisibility() == View.VISIBLE);
        // 60000 is above the served maximum of 50000, so the click shows a refusal dialog instead
        // of starting a payment.
        pay(add, "60000", add.secondButton);
        assertTrue(dialogText(), dialogText().contains("Max point Add - 50000"));
        add.fourthButton.performClick();
        // The served how-to link must reach the video activity as its "videolink" extra.
        assertEquals("https://example.com/videos/how-to-deposit", opened(main, HowtoPlayvideoActivity.class).getIntent().getStringExtra("videolink"));
    }

    /** W3: the UPI button offers only UPI apps whose signing certificate is pinned (no real one can be installed here). */
    @Test
    public void w3_upiPaymentOffersOnlyPinnedUpiApps() {
        MainActivity main = main();
        AddPointsFragment add = addPoints(main);
        // The certificate bytes {1, 2, 3} are not accepted by the app's pinned list, as the
        // message checked below shows.
        installUpiApp("com.google.android.apps.nbu.paisa.user", new byte[]{1, 2, 3});
        Intent upi = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay?pa=merchant@upi&am=200")).addCategory(Intent.CATEGORY_BROWSABLE);
        // Exactly one activity resolves the UPI intent, so the refusal below comes from the
        // certificate check and not from a missing handler.
        assertEquals(1, app().getPackageManager().queryIntentActivities(upi, PackageManager.MATCH_DEFAULT_ONLY).size());
        pay(add, "200", add.firstButton);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen(main), screen(main).contains("No trusted UPI apps found"));
        // No started activity means no payment app was launched. The enabled button lets the user
        // try again.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(add.firstButton.isEnabled());
    }

    /** W4: a card gateway order paid at the gateway credits the wallet. */
    @Test
    public void w4_cardGatewayPaymentCreditsTheWallet() throws Exception {
        MainActivity main = main();
        AddPointsFragment add = addPoints(main);
        pay(add, "200", add.secondButton);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        UpiGatewayActivity page = opened(main, UpiGatewayActivity.class);
        // The gateway's success page must load inside the WebView rather than be handed on, or the
        // client would never see it finish.
        assertFalse(handsOn(page, "http://127.0.0.1:18080/gateway/success.html"));
        // The order is marked paid before browse reports the final page, so the server confirms
        // the payment and the activity finishes.
        server.markPaid(page.getIntent().getStringExtra("order_id"));
        browse(page);
        waitFor(page::isFinishing);
        // The deposit card is reopened to fetch the wallet again: the 1000 start plus 200 paid
        // gives 1200.
        AddPointsFragment again = (AddPointsFragment) card(main, R.id.cd_deposit);
        waitFor(() -> again.walletAmountText.getText().toString().equals("1200"));
    }

    /** W5: the Imbpay button opens the gateway's payment page for this payment; once paid, it is credited. */
    @Test
    public void w5_imbpayOpensItsPaymentPage() {
        MainActivity main = main();
        AddPointsFragment add = addPoints(main);
        pay(add, "300", add.thirdButton);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        ImbPaymentActivity page = opened(main, ImbPaymentActivity.class);
        WebView web = page.findViewById(R.id.paymentWebView);
        String txn = page.getIntent().getStringExtra("txn_id");
        // The WebView must load the gateway's imbpay/pay page for the same txn_id the activity
        // received.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("imbpay/pay?txn_id=" + txn));
        assertFalse(handsOn(page, "https://127.0.0.1:18080/gateway/success.html"));
        // No page is browsed after marking the payment as paid. Both the history and the wallet
        // depend only on what the server records.
        server.markPaid(txn);
        card(main, R.id.cd_dephistory);
        String rows = list(opened(main, FundDepositHistory.class), R.id.historyList, 2);
        assertTrue(rows, rows.contains(txn) && rows.contains("300"));
        AddPointsFragment again = (AddPointsFragment) card(main, R.id.cd_deposit);
        // 1000 plus the 300 paid gives 1300.
        waitFor(() -> again.walletAmountText.getText().toString().equals("1300"));
    }

    /** W6: bank details show the saved account; edit and save replace it. */
    @Test
    public void w6_bankDetailsShowAndSaveTheAccount() {
        MainActivity main = main();
        BankDetailsFragment bank = (BankDetailsFragment) card(main, R.id.cd_bank);
        // The bank card must first show the saved holder, "Test User", whose row includes IFSC
        // SBIN0001234.
        waitFor(() -> bank.labelText.getText().toString().equals("Test User"));
        assertTrue(texts(bank.getView()), texts(bank.getView()).contains("SBIN0001234"));
        bank.copyButton.performClick();
        bank.accountHolderInput.setText("New Holder");
        bank.accountNumberInput.setText("987654321");
        bank.ifscInput.setText("HDFC0004321");
        bank.bankNameInput.setText("HDFC Bank");
        bank.branchAddressInput.setText("FC Road, Pune");
        // Submitting replaces the saved account. The wait needs both the new holder in the label
        // and loadingLayout visible.
        bank.submitButton.performClick();
        waitFor(() -> bank.labelText.getText().toString().equals("New Holder") && bank.loadingLayout.getVisibility() == View.VISIBLE);
        // The saved bank name and branch address appear joined by one space.
        assertTrue(texts(bank.getView()), texts(bank.getView()).contains("HDFC Bank FC Road, Pune"));
    }

    /** W7: deposit history lists the deposits. */
    @Test
    public void w7_depositHistoryListsDeposits() {
        MainActivity main = main();
        card(main, R.id.cd_dephistory);
        FundDepositHistory history = opened(main, FundDepositHistory.class);
        // The server seeds one deposit, UPI5001 for 1000 with status Success.
        String rows = list(history, R.id.historyList, 1);
        assertTrue(rows, rows.contains("UPI5001") && rows.contains("1000") && rows.contains("Success"));
    }

    /** W8: withdraw history lists a new request. */
    @Test
    public void w8_withdrawHistoryListsRequests() {
        MainActivity main = main();
        // 700 lies within the 500 to 20000 rules, so the request is stored and shows as the only
        // row, still Pending.
        requestWithdraw(main, "700");
        card(main, R.id.cd_wthistory);
        FundWithdrawHistory history = opened(main, FundWithdrawHistory.class);
        String rows = list(history, R.id.historyList, 1);
        assertTrue(rows, rows.contains("700") && rows.contains("State Bank") && rows.contains("Pending"));
    }

    /** W9: bank change history lists the accounts. */
    @Test
    public void w9_bankChangeHistoryListsAccounts() {
        MainActivity main = main();
        card(main, R.id.cd_chnghistory);
        BankChangesHistoryActiviy history = opened(main, BankChangesHistoryActiviy.class);
        String rows = list(history, R.id.historyList, 1);
        assertTrue(rows, rows.contains("State Bank") && rows.contains("Active"));
    }

    /** W10: the passbook lists transactions and rotates. */
    @Test
    public void w10_passbookListsTransactions() {
        MainActivity main = main();
        HistoryFragment passbookCard = (HistoryFragment) card(main, R.id.cd_passbook);
        passbookCard.getView().findViewById(R.id.openPassbookButton).performClick();
        PassbookActivity passbook = opened(main, PassbookActivity.class);
        String rows = list(passbook, R.id.transactionList, 1);
        assertTrue(rows, rows.contains("Points added") && rows.contains("+1000"));
        passbook.findViewById(R.id.rotateButton).performClick();
        // The rotate button must request landscape orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, passbook.getRequestedOrientation());
    }

    /** W11: the Withdraw tab shows wallet, hours and the min/max rules. */
    @Test
    public void w11_withdrawTabShowsTheRules() {
        MainActivity main = main();
        main.findViewById(R.id.withdrawButton).performClick();
        // Opening the Withdraw tab shows a rules dialog; "Maximum" in its text means the limits
        // have arrived.
        waitFor(() -> dialogText() != null && dialogText().contains("Maximum"));
        assertTrue(dialogText(), dialogText().contains("Minimum withdrawal: 500 points") && dialogText().contains("Maximum withdrawal points: 20000")
                && dialogText().contains("10:00 AM To 11:00 PM"));
        // Behind the dialog, the tab shows the 1000 balance and the hours written with "~".
        assertTrue(screen(main), screen(main).contains("1000") && screen(main).contains("10:00 AM ~ 11:00 PM"));
    }

    /**
     * Gets past the rules dialog with btn_okreceipt, then finds the request form as a child
     * fragment of the shown tab. It enters the points and submits, returning once submitButton
     * reports enabled. Callers then read the dialog the server reply left behind.
     */
    static PointsRequestFragment requestWithdraw(MainActivity main, String points) {
        main.findViewById(R.id.withdrawButton).performClick();
        waitFor(() -> dialogText() != null && dialogText().contains("Maximum"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_okreceipt).performClick();
        PointsRequestFragment form = (PointsRequestFragment) shown(main).getChildFragmentManager().findFragmentById(R.id.withdrawRequestContainer);
        ((EditText) form.getView().findViewById(R.id.requestAmountInput)).setText(points);
        form.submitButton.performClick();
        waitFor(form.submitButton::isEnabled);
        return form;
    }

    /** W12: a withdraw request within the rules is accepted. */
    @Test
    public void w12_withdrawRequestIsAccepted() {
        MainActivity main = main();
        PointsRequestFragment form = requestWithdraw(main, "700");
        assertTrue(dialogText(), dialogText().contains("Withdraw request submitted"));
        // After the reply is handled, the button stays enabled, so another request can be made.
        assertTrue(form.submitButton.isEnabled());
    }
}
