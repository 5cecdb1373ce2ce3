/*
 * Checks the rules the wallet jobs depend on, reaching each screen through WalletJobsTest's static
 * helpers. It then feeds edge inputs: empty server replies, amounts outside the limits, short bank
 * fields, UPI app results injected directly, a success page reached without payment, a refused
 * withdrawal, paging past the data, and a rooted-device build tag. Paths that must not credit the
 * wallet finish by checking that the balance is still the starting 1000.
 */
package com.dravotia.saratnine;

import static com.dravotia.saratnine.WalletJobsTest.addPoints;
import static com.dravotia.saratnine.WalletJobsTest.card;
import static com.dravotia.saratnine.WalletJobsTest.list;
import static com.dravotia.saratnine.WalletJobsTest.main;
import static com.dravotia.saratnine.WalletJobsTest.opened;
import static com.dravotia.saratnine.WalletJobsTest.pay;
import static com.dravotia.saratnine.WalletJobsTest.requestWithdraw;
import static com.dravotia.saratnine.WalletJobsTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.dravotia.saratnine.dashbord.MainActivity;
import com.dravotia.saratnine.point.PassbookActivity;
import com.dravotia.saratnine.point.UpiGatewayActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.payment.AddPointsFragment;
import app.payment.BankDetailsFragment;
import app.payment.HistoryFragment;
import app.payment.WalletResponseCallback;
import points.PointsRequestFragment;
import retrofit2.Response;

/** The rules the wallet jobs rest on: limits, the bank form, UPI replies, "false" replies, paging, device checks. */
public class WalletRulesTest extends AppTest {

    /**
     * Plays the UPI app returning to the fragment. It sets the balance and reference the reply is
     * compared with, then launches the fragment's resultLauncher. It must launch first, because
     * receiveResult delivers RESULT_OK with the "response" extra for that launched intent. Idling
     * the looper then runs the result callback.
     */
    static void upiReply(MainActivity main, AddPointsFragment add, String response) {
        add.currentBalance = "200";
        add.unique_id = "REF1";
        Intent launched = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay?tr=REF1&am=200"));
        add.resultLauncher.launch(launched);
        shadowOf(main).receiveResult(launched, Activity.RESULT_OK, new Intent().putExtra("response", response));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reopens the deposit card, so the balance comes from a fresh fetch and not from an older
     * fragment.
     */
    static String wallet(MainActivity main) {
        AddPointsFragment add = addPoints(main);
        return add.walletAmountText.getText().toString();
    }

    /** W2: replies without a status or limits leave the add-points screen as it was. */
    @Test
    public void replyWithoutAStatusChangesNothing() {
        AddPointsFragment add = addPoints(main());
        for (int call = 0; call < 4; call++) {
            // Each callback index from 0 to 3 receives an empty JSON body and a null Call. The
            // balance staying at 1000 shows no handler acted on the missing status or limits.
            new WalletResponseCallback(add, call).onResponse(null, Response.success(new JsonObject()));
        }
        assertEquals("1000", add.walletAmountText.getText().toString());
    }

    /** Deposit amount: below the server's minimum, not a whole number, or empty is refused before any payment. */
    @Test
    public void amountOutsideTheServerLimitsIsRefused() {
        MainActivity main = main();
        AddPointsFragment add = addPoints(main);
        // 99 is one below the served minimum of 100, 150.5 is not whole, and the last amount is
        // empty. Each case uses a different button, so all three gateways run the same checks.
        pay(add, "99", add.secondButton);
        assertTrue(dialogText(), dialogText().contains("Min point Add - 100"));
        pay(add, "150.5", add.thirdButton);
        assertTrue(dialogText(), dialogText().contains("Number points value only"));
        pay(add, "", add.firstButton);
        assertTrue(dialogText(), dialogText().contains("PLEASE ADD VALID POINT"));
        // None of the three refusals started an activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Bank form: holder name, account number, IFSC, bank and branch are each checked before saving. */
    @Test
    public void bankFormChecksEachFieldBeforeSaving() {
        MainActivity main = main();
        BankDetailsFragment bank = (BankDetailsFragment) card(main, R.id.cd_bank);
        waitFor(() -> bank.labelText.getText().toString().equals("Test User"));
        bank.copyButton.performClick();
        EditText[] fields = {bank.accountHolderInput, bank.accountNumberInput, bank.ifscInput, bank.bankNameInput, bank.branchAddressInput};
        String[] short_ = {"Ravi", "1234", "SBIN00012", "", ""};
        String[] good = {"Ravi Kumar", "12345", "SBIN0001234", "SBI", "Camp"};
        int[] errors = {R.string.err_holder_name, R.string.err_account_number, R.string.err_ifsc, R.string.err_bank_name, R.string.err_branch_address};
        // Each field in turn gets its short value, then a submit must flag that field, then it
        // gets its good value. Earlier fields are already fixed, so each submit isolates the check
        // on field i. For example, "SBIN00012" has 9 characters where the good IFSC has 11.
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(short_[i]);
            bank.submitButton.performClick();
            assertEquals(app().getString(errors[i]), String.valueOf(fields[i].getError()));
            fields[i].setText(good[i]);
        }
        bank.submitButton.performClick();
        waitFor(() -> bank.labelText.getText().toString().equals("Ravi Kumar"));
        // A newly saved account is shown as "Verification pending".
        assertTrue(texts(bank.getView()), texts(bank.getView()).contains("Verification pending"));
    }

    /** UPI reply "success": credited only when the server has the payment (else its status "false" message). */
    @Test
    public void upiSuccessIsCreditedOnlyOnceTheServerSeesThePayment() {
        MainActivity main = main();
        AddPointsFragment add = addPoints(main);
        // The same SUCCESS reply is sent twice. The first time the server has not seen REF1 and
        // answers "Payment not received". After markPaid, the second reply credits the wallet:
        // 1000 plus 200 gives 1200.
        upiReply(main, add, "txnId=T1&txnRef=REF1&Status=SUCCESS");
        waitFor(() -> dialogText() != null && dialogText().contains("Payment not received"));
        server.markPaid("REF1");
        upiReply(main, add, "txnId=T1&txnRef=REF1&Status=SUCCESS");
        waitFor(() -> dialogText() != null && dialogText().contains("Points added successfully"));
        waitFor(() -> add.walletAmountText.getText().toString().equals("1200"));
    }

    /** UPI replies pending, failed or with another reference send nothing. */
    @Test
    public void upiPendingFailedOrForeignRepliesAreNotSent() {
        MainActivity main = main();
        AddPointsFragment add = addPoints(main);
        // Both references are marked paid, so any refusal below comes from the app's own checks of
        // the reply, not from the server.
        server.markPaid("REF1");
        server.markPaid("OTHER");
        upiReply(main, add, "txnId=T1&txnRef=REF1&Status=SUBMITTED");
        waitFor(() -> screen(main).contains("Transaction pending"));
        upiReply(main, add, "txnId=T2&txnRef=REF1&Status=FAILURE");
        waitFor(() -> screen(main).contains("Transaction failed"));
        // txnRef OTHER differs from unique_id REF1, so the reply is treated as a mismatch even
        // though its status is SUCCESS.
        upiReply(main, add, "txnId=T3&txnRef=OTHER&Status=SUCCESS");
        waitFor(() -> screen(main).contains("Transaction mismatch"));
        assertEquals("1000", wallet(main));
    }

    /** Card gateway: reaching the success page without paying credits nothing. */
    @Test
    public void gatewaySuccessPageWithoutPaymentCreditsNothing() {
        MainActivity main = main();
        AddPointsFragment add = addPoints(main);
        pay(add, "200", add.secondButton);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        UpiGatewayActivity page = opened(main, UpiGatewayActivity.class);
        WebView web = page.findViewById(R.id.paymentWebView);
        // The success URL is reported directly with no markPaid. The page finishes, but the
        // balance stays at 1000.
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://127.0.0.1:18080/gateway/success.html");
        waitFor(page::isFinishing);
        assertEquals("1000", wallet(main));
    }

    /** Withdraw request refused by the server (status "false"): its message shows, the form resets. */
    @Test
    public void refusedWithdrawRequestShowsTheServerMessage() {
        MainActivity main = main();
        // 100 is below the 500 minimum. The server refuses it, its message shows, and the amount
        // input is cleared.
        PointsRequestFragment form = requestWithdraw(main, "100");
        assertTrue(dialogText(), dialogText().contains("Withdraw points must be between 500 and 20000"));
        assertEquals("", form.amountInput.getText().toString());
        assertEquals("1000", wallet(main));
    }

    /** Passbook paging: previous never goes below the first page; an empty next page keeps the screen. */
    @Test
    public void passbookPagingStopsAtTheFirstPage() {
        MainActivity main = main();
        ((HistoryFragment) card(main, R.id.cd_passbook)).getView().findViewById(R.id.openPassbookButton).performClick();
        PassbookActivity passbook = opened(main, PassbookActivity.class);
        list(passbook, R.id.transactionList, 1);
        // On the first page, Previous leaves offset at 0.
        passbook.findViewById(R.id.prevButton).performClick();
        assertEquals(0, passbook.offset);
        passbook.findViewById(R.id.nextButton).performClick();
        // The next page is empty, so a "No transactions" dialog appears. After it is dismissed and
        // Previous is tapped, offset is still 0 and the first page's row is shown again in the
        // same open activity.
        waitFor(() -> dialogText() != null && dialogText().contains("No transactions"));
        ShadowDialog.getLatestDialog().findViewById(R.id.okButton).performClick();
        passbook.findViewById(R.id.prevButton).performClick();
        assertEquals(0, passbook.offset);
        assertTrue(list(passbook, R.id.transactionList, 1).contains("Points added"));
        assertFalse(passbook.isFinishing());
    }

    /** Device check: a rooted device cannot pay. */
    @Test
    public void rootedDeviceCannotPay() {
        // "test-keys" in Build.TAGS is set before main(), so the device check already sees it when
        // the deposit screen loads. It must show the unsupported-device toast and leave all three
        // pay buttons disabled.
        ShadowBuild.setTags("test-keys");
        MainActivity main = main();
        AddPointsFragment add = addPoints(main);
        assertEquals("Unsupported device (root/emulator/detected hook)", ShadowToast.getTextOfLatestToast());
        assertFalse(add.firstButton.isEnabled() || add.secondButton.isEnabled() || add.thirdButton.isEnabled());
    }
}
