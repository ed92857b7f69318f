/*
 * Global static state: the storage paths that setPaths derives, and three lists shared across the
 * app. The paths stay null until setPaths runs, so code that builds a file path from them, such as
 * AppEngine's course parse, depends on it having been called first.
 */
package com.selrivia.practiceapp.appconstant;

import android.os.Environment;

import com.selrivia.practiceapp.xmlhandler.Conversation;
import com.selrivia.practiceapp.xmlhandler.VocabWord;
import com.selrivia.practiceapp.xmlhandler.Vocabulary;

import java.io.File;
import java.util.ArrayList;

/**
 * Paths on the device and the lists the course parser fills.
 */
public class AppConstant {

	/** External storage root, ending in a separator. */
	public static String SDCARD_ROOTPATH;

	/** SDCARD_ROOTPATH + AppConfig.ROOT_DIR */
	public static String APP_ROOT_DIR;

	/** APP_ROOT_DIR/AppConfig.COURSE_CODE */
	public static String PRAC_APP_COURSE_DIR_PATH;

	public static ArrayList<Conversation> mConversationList = new ArrayList<Conversation>();
	public static ArrayList<Vocabulary> mVocabularyList = new ArrayList<Vocabulary>();
	public static ArrayList<VocabWord> mVocabWordList = new ArrayList<VocabWord>();

	/**
	 * Computes the paths. Call after AppConfig has set COURSE_CODE.
	 */
	public static void setPaths() {
		// Example: a storage root of /storage/emulated/0 gives /storage/emulated/0/ here. With
		// ROOT_DIR "App" and COURSE_CODE "C1", the course directory becomes
		// /storage/emulated/0/App/C1. APP_ROOT_DIR has no trailing separator, which is why the
		// next path adds one.
		SDCARD_ROOTPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
		APP_ROOT_DIR = SDCARD_ROOTPATH + AppConfig.ROOT_DIR;
		PRAC_APP_COURSE_DIR_PATH = APP_ROOT_DIR + File.separator + AppConfig.COURSE_CODE;
	}
}
