package com.dravotia.saratnine.kingjackpot;

import java.io.Serializable;

/**
 * One King Jackpot game from getJackpotGames, handed to JackpotDataScreen under the
 * "kingjackpotobject" extra.
 */
public class JackpotObject implements Serializable {
    public String gameId;
    public String gameName;
    public String openTime;
    public String msgStatus;
    public String openResult;
}
