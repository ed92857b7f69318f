/*
 * Creates its segment list empty along with the object; the getter returns that same list, so
 * callers add segments to it directly.
 */
package com.selrivia.practiceapp.xmlhandler;

import java.util.ArrayList;

/**
 * The text of a question or an answer, as a list of segments.
 */
public class RenderText {

	private ArrayList<TextSegment> mSegList = new ArrayList<TextSegment>();

	public ArrayList<TextSegment> getmSegList() {
		return mSegList;
	}
}
