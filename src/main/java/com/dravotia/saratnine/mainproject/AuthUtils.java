/*
 * concat returns a followed by b; a null argument appears as "null".
 */
package com.dravotia.saratnine.mainproject;

public class AuthUtils {
    public static String concat(String a, String b) {
        return a + b;
    }

    public static void checkKey(Object key) {
    }
}
