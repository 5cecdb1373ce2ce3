package com.dravotia.saratnine.starline;

import java.io.Serializable;

/**
 * One Starline game from fetchStarlineData, handed to StarlineDataScreen under the
 * "stralineobject" extra.
 */
public class StarlineItem implements Serializable {
    public String game_id;
    public String game_name;
    public String open_time;
    public String msg_status;
    public String open_result;
}
