package model;

/**
 * One market of the home games list.
 */
public class GameItem {
    public String id;
    public String name;
    public String openTime;
    public String closeTime;
    public String msgStatus;
    public String openResult;
    public String closeResult;
    public String chartUrl;
}
