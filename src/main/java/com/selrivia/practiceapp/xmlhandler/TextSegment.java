/*
 * Pairs a plain string with a click item; either setter may be skipped, which leaves that field
 * null.
 */
package com.selrivia.practiceapp.xmlhandler;

/**
 * One segment of a text: plain text and a clickable item.
 */
public class TextSegment {

	private String simpleStr;
	private RenderClick mRClick;

	public void setSimpleStr(String simpleStr) {
		this.simpleStr = simpleStr;
	}

	public void setmRClick(RenderClick mRClick) {
		this.mRClick = mRClick;
	}
}
