/*
 * Tests the update check on a second start: a user signs in with version 1 served, the server then
 * gets another version, and the app is launched again and followed to the home screen. A newer
 * version must bring up an update alert, and confirming it must download and parse the course,
 * raise the stored version to 2, remove the temp folder and leave no course.zip behind. An equal
 * version must bring no alert, and a failed download must keep the old course and all of its
 * scenarios.
 */
package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.selrivia.practiceapp.AppTestSupport;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.CourseBean;
import com.selrivia.practiceapp.multilang.EnglishProperties;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CourseUpdateTest extends AppTestSupport {

	private static CourseBean course() {
		// The first course row; throws when the table is empty.
		return (CourseBean) AppEngine.getInstance().getInfoList(2, null).get(0);
	}

	private static File tempDir() {
		return new File(AppConstant.APP_ROOT_DIR, "temp_" + COURSE_CODE);
	}

	/** Signs in (course version 1), then the server gets the given version and the app starts again. */
	private McqDashBoardActivity restartWithServerVersion(int version) throws Exception {
		signIn();
		serveCourse(version);
		return next(launch());
	}

	@Test
	public void aNewerServerCourseIsOfferedDownloadedAndParsed() throws Exception {
		restartWithServerVersion(2);
		AlertDialog alert = waitForAlert();
		assertEquals(EnglishProperties.COURSE_UPDATE_MSG, message(alert));
		clickOk(alert);
		// Both conditions are awaited so the file checks run only after the version has changed
		// and the temp folder is gone.
		waitFor(() -> course().getCurrentVersion() == 2 && !tempDir().exists());
		assertTrue(new File(courseDir(), "course.xml").exists());
		assertFalse(new File(AppConstant.APP_ROOT_DIR, "course.zip").exists());
	}

	@Test
	public void theSameVersionOffersNoUpdate() throws Exception {
		signIn();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(
				RuntimeEnvironment.getApplication().getDatabasePath("PracticeApp.db").getPath(), null, 0);
		// Resetting updateVersion to 0 lets the test see the check run: waiting for it to become 1
		// shows the server's version was recorded. The sleep and the idle after that give a late
		// alert time to appear before asserting there is none.
		db.execSQL("UPDATE CourseTable_UPdate SET updateVersion = 0");
		db.close();
		next(launch());
		waitFor(() -> course().getUpdateVersion() == 1);
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(alert());
	}

	@Test
	public void aFailedUpdateDownloadKeepsTheOldCourse() throws Exception {
		restartWithServerVersion(2);
		AlertDialog alert = waitForAlert();
		// The zip is removed after the alert shows but before OK is clicked, so the download that
		// OK starts gets nothing from the server.
		new File(serverDir, COURSE_CODE).delete();
		clickOk(alert);
		assertEquals(EnglishProperties.COURSE_DLOAD_EMSG, message(waitForAlert()));
		assertTrue(new File(courseDir(), "course.xml").exists());
		assertFalse(tempDir().exists());
		assertEquals(1, course().getCurrentVersion());
		assertEquals(2, AppEngine.getInstance().getInfoList(7, null).size());
	}
}
