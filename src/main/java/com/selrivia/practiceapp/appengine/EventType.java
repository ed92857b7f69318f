/*
 * Defines event codes as plain int constants rather than an enum. Real codes run without gaps from
 * LOGIN_REQ = 0 to SYNC_NOT_START = 36. MINEVENT and MAXEVENT sit one step outside that range on
 * either side, so a value x is a defined code exactly when MINEVENT < x < MAXEVENT.
 */
package com.selrivia.practiceapp.appengine;

public class EventType {
	/**
	 * Sentinel one below the first code, so the lowest real code stays 0.
	 */
	public static final int MINEVENT	= -1;
	public static final int LOGIN_REQ = 0;
	public static final int LOGIN_RESP = 1;
	public static final int FB_LOGIN_RESP = 2; 
	public static final int FRESH_TOKEN_REQ = 3;
	public static final int SOAP_INIT_REQ = 4;
	public static final int COURSE_PARSE_REQ = 5;
	public static final int PRAC_PARSE_REQ = 6;
	public static final int PARSE_VWORD_INSRT_REQ = 7;
	public static final int FILE_DOWNLOAD_REQ = 8;
	public static final int VOCAB_FILE_DOWNLOAD_REQ = 9;
	public static final int COURSE_REQ = 10;
	public static final int MODULE_REQ = 11;
	public static final int VOCABULARY_REQ = 12;
	public static final int IRPULL_REQ = 13;
	public static final int IRPUSH_REQ = 14;
	public static final int GET_MODULE_IR_REQ = 15;
	public static final int GET_TRACK_REQ = 16;
	public static final int SYNC_START = 17;
	public static final int SYNC_COMP = 18;
	public static final int FORGOT_PASS = 19;
	public static final int REGISTRATION = 20;
	public static final int RLBL_REG_REQ = 21;
	public static final int PKG_STAT = 22;
	public static final int START_TIMER_REQ = 23;
	public static final int START_VIDEO_REC_REQ = 24;
	public static final int STOP_AUDIO_REC_REQ = 25;
	public static final int STOP_TIMER_REQ = 26;
	public static final int PROGRESS_AUDIO_REQ = 27;
	public static final int PROGRESS_BAR_REQ = 28;
	public static final int SPLASH_LOGO_IMG = 29;
	public static final int PROGRESS_SERVER_REQ = 30;
	public static final int START_MCQ_REQ = 31;
	public static final int STOP_MCQ_REQ = 32;
	public static final int TRACK_REQ = 33;
	public static final int SAVE_VWORD = 34;
	public static final int PROGRESS_INCREMENT = 35;
	public static final int SYNC_NOT_START = 36;
	/**
	 * Must stay one above the highest code. A new code would take 37 and this bound would move to
	 * 38; otherwise the new code falls outside the MINEVENT..MAXEVENT range.
	 */
	public static final int MAXEVENT	= 37;
}
