/*
 * One PracticeTable row from the course parser. parseCourse copies each field into a column and
 * adds writeTime; getInfoList has no case that reads practices back.
 */
package com.selrivia.practiceapp.beans;

/**
 * Fields mirror the columns of PracticeTable by name, except scnEdgeID, which is stored in
 * the column exEdgeID.
 */
public class PracticeBean extends BaseBean {

	/**
	 * The row's own id. Under CONFLICT_REPLACE, a later bean clashing on a unique key replaces the
	 * earlier row.
	 */
	private String pracEdgeID;
	private String scnEdgeID;
	/**
	 * watchEdgeID, enactEdgeID and reviewEdgeID are copied as they are into columns of the same
	 * names.
	 */
	private String watchEdgeID;
	private String enactEdgeID;
	private String reviewEdgeID;
	/**
	 * An integer code copied unchanged into the catType column.
	 */
	private int catType;
	private String name;
	private String data;
	private String desc;

	public String getPracEdgeID() {
		return pracEdgeID;
	}

	public void setPracEdgeID(String pracEdgeID) {
		this.pracEdgeID = pracEdgeID;
	}

	public String getScnEdgeID() {
		return scnEdgeID;
	}

	public void setScnEdgeID(String scnEdgeID) {
		this.scnEdgeID = scnEdgeID;
	}

	public String getWatchEdgeID() {
		return watchEdgeID;
	}

	public void setWatchEdgeID(String watchEdgeID) {
		this.watchEdgeID = watchEdgeID;
	}

	public String getEnactEdgeID() {
		return enactEdgeID;
	}

	public void setEnactEdgeID(String enactEdgeID) {
		this.enactEdgeID = enactEdgeID;
	}

	public String getReviewEdgeID() {
		return reviewEdgeID;
	}

	public void setReviewEdgeID(String reviewEdgeID) {
		this.reviewEdgeID = reviewEdgeID;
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
