/*
 * Drives registration, Facebook sign-in and a failed course download through Robolectric screens.
 * Each test checks both the dialog the user sees and what reached the test server and AppEngine. A
 * test starts at the sign-in screen and moves on by taking the activity the previous screen
 * started. The Facebook stub keeps its profile in a static field shared by all tests. The server
 * keeps users across calls within a test, which the duplicate-email check relies on.
 */
package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.CheckBox;

import com.facebook.android.Facebook;
import com.selrivia.mcq_malayalam.ui.R;
import com.selrivia.practiceapp.AppTestSupport;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.UserInfoBean;
import com.selrivia.practiceapp.multilang.EnglishProperties;

import java.io.File;

import org.junit.After;
import org.junit.Test;

public class ServerTrafficTest extends AppTestSupport {

	/**
	 * Facebook keeps the profile in a static field, so without this reset a profile set by one
	 * test would let authorize succeed in the next, breaking
	 * facebookWithoutAProfileAsksToTryAgain.
	 */
	@After
	public void signNobodyIn() {
		Facebook.setProfile(null);
	}

	/**
	 * Each call launches a fresh sign-in screen and taps its new-user link, so every registration
	 * attempt gets its own RegistrationActiviy.
	 */
	private RegistrationActiviy openRegistration() {
		LoginActivity login = launch();
		click(login, R.id.new_user_tv);
		return next(login);
	}

	/**
	 * Names, password and mobile are fixed, so the server tells two registrations apart by e-mail
	 * alone; the dialog shown after tapping register is returned for the caller to read.
	 */
	private AlertDialog register(RegistrationActiviy reg, String email) {
		type(reg, R.id.fname_et, "Anu");
		type(reg, R.id.lname_et, "Nair");
		type(reg, R.id.emailID_et, email);
		type(reg, R.id.pass_et, "secret1");
		type(reg, R.id.mobNo_et, "9876543210");
		((CheckBox) reg.findViewById(R.id.iagree_cb)).setChecked(true);
		click(reg, R.id.reg_btn);
		return waitForAlert();
	}

	@Test
	public void registersTwoUsersAndRefusesAKnownEmail() {
		for (String email : new String[] {"anu@example.com", "binu@example.com"}) {
			RegistrationActiviy reg = openRegistration();
			AlertDialog alert = register(reg, email);
			// "Registered" is the msg the server's register decree returns on success, so the
			// dialog is expected to show the server's own text.
			assertEquals("Registered", message(alert));
			clickOk(alert);
			assertEquals(LoginActivity.class.getName(),
					shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
			assertTrue(server.hasUser(email));
		}

		// This e-mail was stored in the first round of the loop, so the server refuses it. The app
		// then shows its own REG_EMSG, starts no activity and keeps the form open.
		RegistrationActiviy again = openRegistration();
		AlertDialog alert = register(again, "anu@example.com");
		assertEquals(EnglishProperties.REG_EMSG, message(alert));
		clickOk(alert);
		assertNull(shadowOf(again).getNextStartedActivity());
		assertFalse(again.isFinishing());
	}

	@Test
	public void facebookSignInStoresTheUserThenTheCourseOpensHome() throws Exception {
		serveCourse(1);
		Facebook.setProfile("{\"id\":\"fb42\",\"first_name\":\"Anu\",\"last_name\":\"Nair\",\"email\":\"anu@fb.example\"}");
		RegistrationActiviy reg = openRegistration();
		// The stub answers request("me") on a new thread, so the user is stored later; waitFor
		// polls until exactly one user appears.
		click(reg, R.id.fb_ll);
		waitFor(() -> AppEngine.getInstance().getInfoList(0, null).size() == 1);
		UserInfoBean user = (UserInfoBean) AppEngine.getInstance().getInfoList(0, null).get(0);
		assertEquals("anu@fb.example", user.getLoginid());
		assertEquals("Anu Nair", user.getUserName());
		assertTrue(server.hasUser("anu@fb.example"));

		// Tapping again once the user is stored is expected to open home, with no course.zip left
		// under APP_ROOT_DIR.
		click(reg, R.id.fb_ll);
		McqDashBoardActivity home = next(reg);
		assertEquals(2, AppEngine.getInstance().getInfoList(7, null).size());
		assertFalse(new File(AppConstant.APP_ROOT_DIR, "course.zip").exists());
	}

	@Test
	public void facebookWithoutAProfileAsksToTryAgain() {
		// No profile is set, so the stub's authorize answers onCancel and the app is expected to
		// show TRY_AGAIN and store no user.
		RegistrationActiviy reg = openRegistration();
		click(reg, R.id.fb_ll);
		assertEquals(EnglishProperties.TRY_AGAIN, message(waitForAlert()));
		assertTrue(AppEngine.getInstance().getInfoList(0, null).isEmpty());
	}

	@Test
	public void courseDownloadFailureShowsTheErrorAndRemovesTheZip() throws Exception {
		// A stale course.zip is written first to prove that the failure path deletes it. No
		// serveCourse is called, so the download is expected to fail.
		registerOnServer("anu@example.com", "secret1");
		File zip = new File(AppConstant.APP_ROOT_DIR, "course.zip");
		writeFile(zip, "partial");
		LoginActivity login = launch();
		type(login, R.id.emailID_et, "anu@example.com");
		type(login, R.id.pass_et, "secret1");
		click(login, R.id.signin_btn);
		assertEquals(EnglishProperties.COURSE_DLOAD_EMSG, message(waitForAlert()));
		assertFalse(zip.exists());
		assertFalse(courseDir().exists());
		assertNull(shadowOf(login).getNextStartedActivity());
	}
}
