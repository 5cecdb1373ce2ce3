package models;

import java.io.Serializable;

/**
 * One market handed to GmesActivity under the "mDatagm" extra.
 */
public class GameData implements Serializable {
    public String gameId;
    public String gameName;
}
