/*
 * One CourseTable_UPdate row. parseCourse writes every field except updateVersion, syncCourse
 * writes only updateVersion, and getInfoList type 2 reads both versions back.
 */
package com.selrivia.practiceapp.beans;

/**
 * Fields mirror the columns of CourseTable_UPdate by name.
 */
public class CourseBean extends BaseBean {

	private String cEdgeID;
	private String name;
	private String data;
	private String desc;
	/**
	 * Comes from the parsed course XML.
	 */
	private int currentVersion;
	/**
	 * Comes from the server's coursever reply, and stays 0 in the bean if the column holds 0.
	 */
	private int updateVersion;

	public String getcEdgeID() {
		return cEdgeID;
	}

	public void setcEdgeID(String cEdgeID) {
		this.cEdgeID = cEdgeID;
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

	public int getCurrentVersion() {
		return currentVersion;
	}

	public void setCurrentVersion(int currentVersion) {
		this.currentVersion = currentVersion;
	}

	public int getUpdateVersion() {
		return updateVersion;
	}

	public void setUpdateVersion(int updateVersion) {
		this.updateVersion = updateVersion;
	}
}
