/*
 * Stand-in for Google Analytics v4's Tracker: hits are dropped, nothing is sent.
 */
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    public void send(Map<String, String> hit) {
    }
}
