/*
 * Groups the constants used around Firebase messaging: the global topic name, two notification
 * IDs, the SHARED_PREF name, two event names, and the title, body, icon and time keys of a
 * message.
 */
package com.beldero.app;

public class Config {
    public static final String TOPIC_GLOBAL = "global";

    // id to handle the notification in the notification tray
    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    public static final String SHARED_PREF = "ah_firebase";

    public static final String REGISTRATION_COMPLETE = "registrationComplete";

    public static final String PUSH_NOTIFICATION = "pushNotification";

    public static final String TITLE = "title";
    public static final String BODY = "body";
    public static final String ICON = "icon";
    public static final String TIME = "time";
}
