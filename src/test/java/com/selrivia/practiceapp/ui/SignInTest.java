/*
 * Checks that the launcher screen comes up under PracticeApp. It also checks that a full sign-in
 * ends on the home dashboard with the web page loaded and data in AppEngine.
 */
package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.selrivia.mcq_malayalam.ui.R;
import com.selrivia.practiceapp.AppTestSupport;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.CourseBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SignInTest extends AppTestSupport {

	@Test
	public void launcherOpensSignInThroughTheApplication() {
		LoginActivity login = launch();
		assertTrue(RuntimeEnvironment.getApplication() instanceof PracticeApp);
		// The expected header keeps its trailing space, so the comparison is exact.
		assertEquals("Learn English ", ((TextView) login.findViewById(R.id.header_tv)).getText().toString());
	}

	@Test
	public void signInDownloadsParsesSyncsAndOpensHome() throws Exception {
		McqDashBoardActivity home = signIn();
		assertEquals("Home", ((TextView) home.findViewById(R.id.header_tv)).getText().toString());
		assertEquals("file:///android_asset/Interviewprep/src/home/DashboardMCQ.html",
				shadowOf(home.web_view).getLastLoadedUrl());
		// After the sync AppEngine is expected to hold two lists of type 7, one user, and a course
		// at update version 1.
		assertEquals(2, AppEngine.getInstance().getInfoList(7, null).size());
		assertEquals(1, AppEngine.getInstance().getInfoList(0, null).size());
		assertEquals(1, ((CourseBean) AppEngine.getInstance().getInfoList(2, null).get(0)).getUpdateVersion());
	}
}
