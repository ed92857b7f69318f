/*
 * Keeps one logger for the whole process, so a tag set by one screen applies to every later
 * message until the next setTag. Each method passes msg through String.valueOf, so a null message
 * logs as "null" instead of throwing.
 */
package com.selrivia.practiceapp.llooger;

import android.util.Log;

/**
 * Application logger (singleton). Writes to android.util.Log under the tag last set.
 */
public class LLogger {

	private static LLogger mInstance = null;

	private String mTag = "PracticeApp";

	/**
	 * Returns the single instance of the logger.
	 */
	public static synchronized LLogger getInstance() {
		if (mInstance == null) {
			mInstance = new LLogger();
		}
		return mInstance;
	}

	public void setTag(String tag) {
		mTag = tag;
	}

	public void info(String msg) {
		Log.i(mTag, String.valueOf(msg));
	}

	public void debug(String msg) {
		Log.d(mTag, String.valueOf(msg));
	}

	public void error(String msg) {
		Log.e(mTag, String.valueOf(msg));
	}
}
