/*
 * Carries one scenario record as a mutable bean with a getter and setter for each field. Its
 * fields match by name the columns of the ScenarioTable_UPdate table created in DeviceTables,
 * except writeTime, which has no field here.
 */
package com.selrivia.practiceapp.beans;

public class ScenarioBean extends BaseBean {

	private String scnEdgeID;
	private String catContEdgeID;
	private String name;
	private String data;
	private String desc;
	/**
	 * Boolean accessors follow bean naming: read with isComp() and written with setComp(), not
	 * getIsComp().
	 */
	private boolean isComp;
	private String zipurl;
	/**
	 * Kept as a String because the zipsize column is VARCHAR, so any numeric use must parse it
	 * first.
	 */
	private String zipsize;

	public boolean isComp() {
		return isComp;
	}

	public void setComp(boolean isComp) {
		this.isComp = isComp;
	}

	public String getScnEdgeID() {
		return scnEdgeID;
	}

	public void setScnEdgeID(String scnEdgeID) {
		this.scnEdgeID = scnEdgeID;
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

	public String getZipurl() {
		return zipurl;
	}

	public void setZipurl(String zipurl) {
		this.zipurl = zipurl;
	}

	public String getZipsize() {
		return zipsize;
	}

	public void setZipsize(String zipsize) {
		this.zipsize = zipsize;
	}
}
