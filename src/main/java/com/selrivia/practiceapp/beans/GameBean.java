/*
 * One GameTable row from the course parser. parseCourse writes its id, catContEdgeID, name and
 * writeTime, and getInfoList has no case that reads games back.
 */
package com.selrivia.practiceapp.beans;

/**
 * Fields mirror the columns of GameTable by name.
 */
public class GameBean extends BaseBean {

	private String gameEdgeID;
	private String catContEdgeID;
	private String name;

	public String getGameEdgeID() {
		return gameEdgeID;
	}

	public void setGameEdgeID(String gameEdgeID) {
		this.gameEdgeID = gameEdgeID;
	}

	public String getCatContEdgeID() {
		return catContEdgeID;
	}

	public void setCatContEdgeID(String catContEdgeID) {
		this.catContEdgeID = catContEdgeID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
