/*
 * Creates its unit list empty along with the object; the getter returns that same list, so callers
 * append units to it directly.
 */
package com.selrivia.practiceapp.xmlhandler;

import java.util.ArrayList;

/**
 * A vocabulary of a vocab practice XML, as a list of units.
 */
public class Vocabulary {

	private ArrayList<VocabUnit> mVocabUnitList = new ArrayList<VocabUnit>();

	public ArrayList<VocabUnit> getmVocabUnitList() {
		return mVocabUnitList;
	}
}
