/*
 * Wraps one long that AppEngine writes into the writeTime columns; it defaults to 0.
 */
package com.selrivia.practiceapp.beans;

/**
 * A time as milliseconds since the epoch, as the INTEGER writeTime columns store it.
 */
public class DateBean {

	private long longDate;

	public long getLongDate() {
		return longDate;
	}

	public void setLongDate(long longDate) {
		this.longDate = longDate;
	}
}
