package com.dravotia.saratnine;

/**
 * One notice of the notices screen.
 */
public class NoticeItem {
    public String notice_msg;
    public String notice_title;
}
