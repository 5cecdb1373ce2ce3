package com.dravotia.saratnine.mainproject;

/**
 * One bid from a bid_data list (market, King Jackpot and Starline bid histories).
 */
public class BidHistoryItem {
    public String resultDate;
    public String gameName;
    public String pana;
    public String session;
    public String digits;
    public String closeDigits;
    public String points;
    public String payStatus;
    public String bidDate;
    public String insertDate;
    public String bidId;
    public String openDeclareStatus;
    public String closeDeclareStatus;
}
