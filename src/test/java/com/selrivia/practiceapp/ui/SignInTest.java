package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.selrivia.mcq_malayalam.ui.R;
import com.selrivia.practiceapp.AppTestSupport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SignInTest extends AppTestSupport {

	@Test
	public void launcherOpensSignInThroughTheApplication() {
		LoginActivity login = launch();
		assertTrue(RuntimeEnvironment.getApplication() instanceof PracticeApp);
		assertEquals("Learn English ", ((TextView) login.findViewById(R.id.header_tv)).getText().toString());
	}

	@Test
	public void signInDownloadsParsesSyncsAndOpensHome() throws Exception {
		serveCourse(1);
		registerOnServer("anu@example.com", "secret1");
		LoginActivity login = launch();
		type(login, R.id.emailID_et, "anu@example.com");
		type(login, R.id.pass_et, "secret1");
		click(login, R.id.signin_btn);

		McqDashBoardActivity home = next(login);
		assertEquals("Home", ((TextView) home.findViewById(R.id.header_tv)).getText().toString());
		assertEquals("file:///android_asset/Interviewprep/src/home/DashboardMCQ.html",
				shadowOf(home.web_view).getLastLoadedUrl());
		assertTrue(courseDir().exists());
	}
}
