/*
 * Stores an ID and a word through plain setters; both stay null until set.
 */
package com.selrivia.practiceapp.xmlhandler;

/**
 * One unit of a vocabulary: its vocabulary ID and word.
 */
public class VocabUnit {

	private String vocabId;
	private String word;

	public void setVocabId(String vocabId) {
		this.vocabId = vocabId;
	}

	public void setWord(String word) {
		this.word = word;
	}
}
