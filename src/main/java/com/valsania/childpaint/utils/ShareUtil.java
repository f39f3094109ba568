/*
 * Maps integer action codes to readable names for logging; codes 3 and 4, and any code outside the
 * listed cases, give "UNKNOWN".
 */
package com.valsania.childpaint.utils;

public class ShareUtil {

    public static String actionToString(int action) {
        switch (action) {
            case 1:
                return "ACTION_AUTHORIZING";
            case 2:
                return "ACTION_GETTING_FRIEND_LIST";
            case 5:
                return "ACTION_SENDING_DIRECT_MESSAGE";
            case 6:
                return "ACTION_FOLLOWING_USER";
            case 7:
                return "ACTION_TIMELINE";
            case 8:
                return "ACTION_USER_INFOR";
            case 9:
                return "ACTION_SHARE";
            // Falling back to a string instead of throwing keeps logging code working for
            // unexpected codes.
            default:
                return "UNKNOWN";
        }
    }
}
