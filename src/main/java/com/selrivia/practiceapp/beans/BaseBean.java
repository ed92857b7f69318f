/*
 * Gives every row bean a writeTime. parseCourse stores its millisecond value, and getInfoList
 * never fills it.
 */
package com.selrivia.practiceapp.beans;

/**
 * Parent of the row beans. writeTime mirrors the writeTime column the tables share.
 */
public class BaseBean {

	private DateBean writeTime;

	public DateBean getWriteTime() {
		return writeTime;
	}

	public void setWriteTime(DateBean writeTime) {
		this.writeTime = writeTime;
	}
}
