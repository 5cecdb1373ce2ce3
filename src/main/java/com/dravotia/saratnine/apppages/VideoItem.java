package com.dravotia.saratnine.apppages;

/**
 * One video of the videos screen.
 */
public class VideoItem {
    public String video_content;
    public String link;
}
