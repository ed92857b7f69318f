/*
 * Keeps a unit's question and answer render data in two lists that start empty. The getters return
 * those lists themselves, so callers add to them directly.
 */
package com.selrivia.practiceapp.xmlhandler;

import java.util.ArrayList;

/**
 * One unit of a conversation: its questions and answers.
 */
public class ConversationUnit {

	private ArrayList<RenderUnitData> mQuestion = new ArrayList<RenderUnitData>();
	private ArrayList<RenderUnitData> mAnswer = new ArrayList<RenderUnitData>();

	public ArrayList<RenderUnitData> getmQuestion() {
		return mQuestion;
	}

	public ArrayList<RenderUnitData> getmAnswer() {
		return mAnswer;
	}
}
