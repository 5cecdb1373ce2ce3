package history;

/**
 * One deposit of the deposit history (CallbackDispatcher 16).
 */
public class DepositRecord {
    public String amount, txnId, insertDate, paymentMethod, fundStatus;
}
