/*
 * Pairs a scenario id with its name. Both fields are fixed at construction, and only the id has a
 * getter.
 */
package com.selrivia.practiceapp.jsinterface;

/**
 * One scenario as the MCQ pages list it and hand it back.
 */
public class McqDashBoardArray {

	private String scnEdgeID;
	private String name;

	public McqDashBoardArray(String scnEdgeID, String name) {
		this.scnEdgeID = scnEdgeID;
		this.name = name;
	}

	public String getScnEdgeID() {
		return scnEdgeID;
	}
}
