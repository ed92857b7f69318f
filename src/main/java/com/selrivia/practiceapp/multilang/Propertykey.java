/*
 * Names the keys looked up in the loaded language properties. Each value equals its constant's
 * name, so a language file must use exactly these keys. A missing or empty entry falls back to the
 * EnglishProperties constant of the same name in BaseUI.getLangText.
 */
package com.selrivia.practiceapp.multilang;

/**
 * Keys of the language property files.
 */
public class Propertykey {

	public static final String APPNAME = "APPNAME";
	public static final String LOCK_MODULE_EMSG = "LOCK_MODULE_EMSG";
	public static final String DLOAD_MODULE_MSG = "DLOAD_MODULE_MSG";
	public static final String EXIT = "EXIT";
	public static final String LP_SIGNUP = "LP_SIGNUP";
	public static final String PLEASE_WAIT = "PLEASE_WAIT";
	public static final String REG_FNAME_EMPTY = "REG_FNAME_EMPTY";
	public static final String REG_LNAME_EMPTY = "REG_LNAME_EMPTY";
	public static final String REG_EMAILID_EMPTY = "REG_EMAILID_EMPTY";
	public static final String REG_EMAILID_EMSG = "REG_EMAILID_EMSG";
	public static final String REG_PASS_EMPTY = "REG_PASS_EMPTY";
	public static final String REG_PASS_EMSG_6 = "REG_PASS_EMSG_6";
	public static final String REG_PASS_EMSG_15 = "REG_PASS_EMSG_15";
	public static final String REG_MNO_EMPTY = "REG_MNO_EMPTY";
	public static final String REG_MNO_EMSG = "REG_MNO_EMSG";
	public static final String REG_AGREE_EMSG = "REG_AGREE_EMSG";
	public static final String TRY_AGAIN = "TRY_AGAIN";
	public static final String COURSE_DLOAD_EMSG = "COURSE_DLOAD_EMSG";
	public static final String MODULE_DLOAD_EMSG = "MODULE_DLOAD_EMSG";
	public static final String LOGIN_EMSG = "LOGIN_EMSG";
	public static final String REG_EMSG = "REG_EMSG";
	public static final String FB_REG_EMSG = "FB_REG_EMSG";
	/**
	 * A key added here needs a matching EnglishProperties constant, since getLangText always takes
	 * both and the English text is what shows without a language file.
	 */
	public static final String COURSE_UPDATE_MSG = "COURSE_UPDATE_MSG";
}
