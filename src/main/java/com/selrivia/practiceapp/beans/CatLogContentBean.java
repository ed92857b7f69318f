/*
 * Holds one CatLogContentTable row. parseCourse writes it from ParserXmlHandler output, and
 * getInfoList type 4 rebuilds it from a cursor.
 */
package com.selrivia.practiceapp.beans;

/**
 * Fields mirror the columns of CatLogContentTable by name.
 */
public class CatLogContentBean extends BaseBean {

	/**
	 * ScenarioBean and GameBean store this same id in their own catContEdgeID.
	 */
	private String catContEdgeID;
	private String catEdgeID;
	private String name;
	private String data;
	private String desc;
	private String packageCode;
	/**
	 * An integer code copied unchanged between the parser, the table and this bean.
	 */
	private int catType;
	/**
	 * Defaults to false until set. It is written to the table as 1 or 0, and only 1 reads back as
	 * true.
	 */
	private boolean isLock;

	public String getCatContEdgeID() {
		return catContEdgeID;
	}

	public void setCatContEdgeID(String catContEdgeID) {
		this.catContEdgeID = catContEdgeID;
	}

	public String getCatEdgeID() {
		return catEdgeID;
	}

	public void setCatEdgeID(String catEdgeID) {
		this.catEdgeID = catEdgeID;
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

	public String getPackageCode() {
		return packageCode;
	}

	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}

	public int getCatType() {
		return catType;
	}

	public void setCatType(int catType) {
		this.catType = catType;
	}

	public boolean isLock() {
		return isLock;
	}

	public void setLock(boolean isLock) {
		this.isLock = isLock;
	}
}
