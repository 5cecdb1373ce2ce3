package models;

/**
 * One payment of an order (amount in paise), read by Gson.
 */
public class UpiTransaction {
    public int amount;
    public String txnId, txnRef, status, method;
    public Boolean captured;
}
