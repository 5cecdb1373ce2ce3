/*
 * Plain data holder for one bid, with a getter and setter for each string field. @Keep tells the
 * Android build's code shrinker not to remove or rename the class.
 */
package com.dravotia.saratnine.mainproject;

import androidx.annotation.Keep;

@Keep
public class GameBid {
    /**
     * Fields are package-private, so code outside this package reads and writes them only through
     * the accessors.
     */
    String _id;
    String digit;
    /**
     * Starts as an empty string, so getDigitpana returns "" until it is set, while every other
     * field stays null until set.
     */
    String digitpana = "";
    String gameId;
    String gamename;
    String gmetype;
    String pana;
    String point;
    String session;

    public String getDigit() {
        return this.digit;
    }

    public String getDigitpana() {
        return this.digitpana;
    }

    public String getGameId() {
        return this.gameId;
    }

    public String getGamename() {
        return this.gamename;
    }

    public String getGmetype() {
        return this.gmetype;
    }

    public String getPana() {
        return this.pana;
    }

    public String getPoint() {
        return this.point;
    }

    public String getSession() {
        return this.session;
    }

    public String get_id() {
        return this._id;
    }

    public void setDigit(String digit) {
        this.digit = digit;
    }

    public void setDigitpana(String digitpana) {
        this.digitpana = digitpana;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public void setGmetype(String gmetype) {
        this.gmetype = gmetype;
    }

    public void setPana(String pana) {
        this.pana = pana;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
