/*
 * Carries the attributes of one word unit, each written by its own setter with no checks or
 * conversion, so the object holds exactly what its caller passes in.
 */
package com.selrivia.practiceapp.xmlhandler;

/**
 * The attributes of one unit of a vocab word XML.
 */
public class VocabWordUnit {

	private String vocabId;
	/**
	 * The only int field, so a caller must convert the attribute text to a number before calling
	 * setEdgeID; if it is never set it reads as 0, while unset string fields stay null.
	 */
	private int edgeID;
	private String word;
	private String meaning;
	private String wordType;
	private String pronunciation;
	private String partOfSpeech;
	private String etymologies;
	private String usage;
	private String vocabAudioPath;

	public void setVocabId(String vocabId) {
		this.vocabId = vocabId;
	}

	public void setEdgeID(int edgeID) {
		this.edgeID = edgeID;
	}

	public void setWord(String word) {
		this.word = word;
	}

	public void setMeaning(String meaning) {
		this.meaning = meaning;
	}

	public void setWordType(String wordType) {
		this.wordType = wordType;
	}

	public void setPronunciation(String pronunciation) {
		this.pronunciation = pronunciation;
	}

	public void setPartOfSpeech(String partOfSpeech) {
		this.partOfSpeech = partOfSpeech;
	}

	public void setEtymologies(String etymologies) {
		this.etymologies = etymologies;
	}

	public void setUsage(String usage) {
		this.usage = usage;
	}

	public void setVocabAudioPath(String vocabAudioPath) {
		this.vocabAudioPath = vocabAudioPath;
	}
}
