/*
 * Holds one text, one video string and one tag, each stored unchanged by its own setter; any field
 * never set stays null.
 */
package com.selrivia.practiceapp.xmlhandler;

/**
 * A question or an answer: its text, the video it plays and its tag.
 */
public class RenderUnitData {

	private RenderText mRenderText;
	private String video;
	private String tag;

	public void setmRenderText(RenderText mRenderText) {
		this.mRenderText = mRenderText;
	}

	public void setVideo(String video) {
		this.video = video;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
