/*
 * Read-side view of a UserInfoTable row. getInfoList type 0 fills loginid and userName, while
 * courseCode, loginType and writeTime, which saveUser writes, are not carried here.
 */
package com.selrivia.practiceapp.beans;

/**
 * Fields mirror the columns of UserInfoTable by name.
 */
public class UserInfoBean extends BaseBean {

	private String loginid;
	private String userName;

	public String getLoginid() {
		return loginid;
	}

	public void setLoginid(String loginid) {
		this.loginid = loginid;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
