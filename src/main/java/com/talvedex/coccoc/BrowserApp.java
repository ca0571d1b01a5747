/*
 * Application subclass that keeps analytics trackers in a map keyed by tracker name, creating each
 * one lazily on first request.
 */
package com.talvedex.coccoc;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class BrowserApp extends Application {

	/**
	 * APP_TRACKER is the only name, so the map holds at most one tracker.
	 */
	public enum TrackerName {
		APP_TRACKER
	}

	HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

	/**
	 * Keeps one tracker per name, made on first use.
	 */
	public synchronized Tracker getTracker(TrackerName trackerId) {
		if (!mTrackers.containsKey(trackerId)) {
			mTrackers.put(trackerId, new Tracker());
		}
		return mTrackers.get(trackerId);
	}
}
