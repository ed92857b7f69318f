/*
 * Holds a conversation's ideal time and its units. The getter returns the list itself, not a copy,
 * so callers fill it in place.
 */
package com.selrivia.practiceapp.xmlhandler;

import java.util.ArrayList;

/**
 * A conversation of a scenario practice XML: its ideal time and its units.
 */
public class Conversation {

	private int idealTime;
	private ArrayList<ConversationUnit> mConvUnitList = new ArrayList<ConversationUnit>();

	public void setIdealTime(int idealTime) {
		this.idealTime = idealTime;
	}

	public ArrayList<ConversationUnit> getmConvUnitList() {
		return mConvUnitList;
	}
}
