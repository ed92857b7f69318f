/*
 * Write-only holder: each setter stores its argument unchanged, and the class gives no way to read
 * either string back.
 */
package com.selrivia.practiceapp.xmlhandler;

/**
 * A clickable item of a text segment: the vocabulary it opens and the text shown.
 */
public class RenderClick {

	private String vocabId;
	private String value;

	public void setVocabId(String vocabId) {
		this.vocabId = vocabId;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
