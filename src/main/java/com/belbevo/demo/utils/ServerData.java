package com.belbevo.demo.utils;

/**
 * The school server chosen at login.
 */
public class ServerData {

    /** The id of the school's server, as the login stored it under "ServerId"; 0 when none. */
    public static int getServerId() {
        return PreferenceService.getInstance().getInt("ServerId");
    }
}
