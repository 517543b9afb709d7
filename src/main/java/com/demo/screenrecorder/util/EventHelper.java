package com.demo.screenrecorder.util;

import android.util.Log;

/**
 * Analytics events; no analytics SDK is set up, so each event goes to the log.
 */
public class EventHelper {
    private static final EventHelper INSTANCE = new EventHelper();

    public static EventHelper getInstance() {
        return INSTANCE;
    }

    public void onEvent(String event) {
        Log.i("EventHelper", event);
    }
}
