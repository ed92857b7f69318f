/*
 * One ExerciseTable row from the course parser, which parseCourse writes field for field.
 * scnEdgeID holds the id of the scenario row it belongs to.
 */
package com.selrivia.practiceapp.beans;

/**
 * Fields mirror the columns of ExerciseTable by name.
 */
public class ExerciseBean extends BaseBean {

	private String exEdgeID;
	private String scnEdgeID;
	/**
	 * An integer code copied unchanged into the catType column; its values are not interpreted
	 * here.
	 */
	private int catType;
	private String name;
	private String data;
	private String desc;

	public String getExEdgeID() {
		return exEdgeID;
	}

	public void setExEdgeID(String exEdgeID) {
		this.exEdgeID = exEdgeID;
	}

	public String getScnEdgeID() {
		return scnEdgeID;
	}

	public void setScnEdgeID(String scnEdgeID) {
		this.scnEdgeID = scnEdgeID;
	}

	public int getCatType() {
		return catType;
	}

	public void setCatType(int catType) {
		this.catType = catType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
