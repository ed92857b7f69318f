/*
 * Carries the fields read from one course XML section, as plain getters and setters with no
 * checks. Unset strings stay null and unset ints stay 0, so a reader cannot tell a missing version
 * from version 0.
 */
package com.selrivia.practiceapp.xmlhandler;

/**
 * Values of one section of the course XML, collected by ParserXmlHandler.
 */
public class CourseContent {

	private String name;
	private String edgeID;
	private String data;
	private String description;
	private int courseVersion;
	private String packageCode;
	private String zipurl;
	/**
	 * zipsize is kept as text, exactly as it was set, not as a number.
	 */
	private String zipsize;
	private int catType;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEdgeID() {
		return edgeID;
	}

	public void setEdgeID(String edgeID) {
		this.edgeID = edgeID;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getCourseVersion() {
		return courseVersion;
	}

	public void setCourseVersion(int courseVersion) {
		this.courseVersion = courseVersion;
	}

	public String getPackageCode() {
		return packageCode;
	}

	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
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

	public void setCatType(int catType) {
		this.catType = catType;
	}
}
