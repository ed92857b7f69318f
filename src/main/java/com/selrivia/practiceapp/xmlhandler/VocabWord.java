/*
 * Wraps a single unit stored by its setter; null until set.
 */
package com.selrivia.practiceapp.xmlhandler;

/**
 * A word of a vocab word XML, holding one unit.
 */
public class VocabWord {

	private VocabWordUnit mVWUnit;

	public void setmVWUnit(VocabWordUnit mVWUnit) {
		this.mVWUnit = mVWUnit;
	}
}
