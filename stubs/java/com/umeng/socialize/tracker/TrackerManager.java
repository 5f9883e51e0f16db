// Stand-in for Umeng's TrackerManager: no analytics here, so there is no UMID.
package com.umeng.socialize.tracker;

import android.content.Context;

public class TrackerManager {
    private TrackerManager() {
    }

    public static String getUMID(Context context) {
        return null;
    }
}
