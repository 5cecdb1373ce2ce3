package com.dravotia.saratnine.mainproject;

/**
 * One game's result for a date. Starline results carry no close result.
 */
public class GameResultItem {
    public String gameName;
    public String openResult;
    public String closeResult;
}
