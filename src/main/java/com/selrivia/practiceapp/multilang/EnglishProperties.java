/*
 * Holds the built-in English wording for each text key. BaseUI.getLangText returns one of these
 * when no language properties are loaded, or when the loaded value for the key is missing or
 * empty. Each constant has the same name as a key constant in Propertykey, and callers pass the
 * two as a pair, so adding a text means adding both.
 */
package com.selrivia.practiceapp.multilang;

/**
 * English text of each key, used when no language property is loaded.
 */
public class EnglishProperties {

	public static final String APPNAME = "Interview Prep";
	public static final String LOCK_MODULE_EMSG = "This module is locked.";
	public static final String DLOAD_MODULE_MSG = "Downloading module...";
	public static final String EXIT = "Do you want to exit?";
	public static final String LP_SIGNUP = "Sign Up";
	public static final String PLEASE_WAIT = "Please wait...";
	public static final String REG_FNAME_EMPTY = "Please enter your first name.";
	public static final String REG_LNAME_EMPTY = "Please enter your last name.";
	public static final String REG_EMAILID_EMPTY = "Please enter your e-mail ID.";
	public static final String REG_EMAILID_EMSG = "Please enter a valid e-mail ID.";
	public static final String REG_PASS_EMPTY = "Please enter a password.";
	/**
	 * The 6 and 15 here, and the 9 in REG_MNO_EMSG, are only wording; any check that uses those
	 * bounds must keep the same numbers for the messages to stay true.
	 */
	public static final String REG_PASS_EMSG_6 = "Password should be at least 6 characters.";
	public static final String REG_PASS_EMSG_15 = "Password should be at most 15 characters.";
	public static final String REG_MNO_EMPTY = "Please enter your mobile number.";
	public static final String REG_MNO_EMSG = "Mobile number should be at least 9 digits.";
	public static final String REG_AGREE_EMSG = "Please agree to the terms of service.";
	/**
	 * TRY_AGAIN is what BaseUI.checkResponse shows for a request type that has no message of its
	 * own.
	 */
	public static final String TRY_AGAIN = "Something went wrong. Please try again.";
	public static final String COURSE_DLOAD_EMSG = "Unable to download the course. Please check your network connection and try again.";
	public static final String MODULE_DLOAD_EMSG = "Unable to download the module. Please check your network connection and try again.";
	public static final String LOGIN_EMSG = "Invalid e-mail ID or password.";
	public static final String REG_EMSG = "Registration failed. This e-mail ID may already be registered.";
	public static final String FB_REG_EMSG = "Unable to sign in with Facebook. Please try again.";
	public static final String COURSE_UPDATE_MSG = "A new version of the course is available. Tap OK to download it.";
}
