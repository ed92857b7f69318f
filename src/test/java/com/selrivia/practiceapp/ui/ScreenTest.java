/*
 * Checks single screens through their views: registration field checks and their order, the terms
 * panel, the cross button, moving between screens, the exit alert on home, the share chooser,
 * fixed configuration values and login errors. Field check failures are expected as toasts with no
 * progress dialog, while a request to the server is expected to show one.
 */
package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selrivia.mcq_malayalam.ui.R;
import com.selrivia.practiceapp.AppTestSupport;
import com.selrivia.practiceapp.appconstant.AppConfig;
import com.selrivia.practiceapp.appconstant.TermsAndCondText;
import com.selrivia.practiceapp.jsinterface.McqJSInterface;
import com.selrivia.practiceapp.multilang.EnglishProperties;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ScreenTest extends AppTestSupport {

	/**
	 * Launches the login screen, taps the new-user link and returns the registration screen that
	 * link starts.
	 */
	private RegistrationActiviy reg() {
		LoginActivity login = launch();
		click(login, R.id.new_user_tv);
		return next(login);
	}

	/**
	 * True while any ProgressDialog is showing, which the tests take as a request in progress.
	 */
	private static boolean busy() {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d instanceof ProgressDialog && d.isShowing()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A field of 0 clicks without typing; typing replaces the field's whole text. Each click must
	 * add exactly one toast with the given text and show no progress dialog, so validation stops
	 * before any request.
	 */
	private static void step(Activity a, int field, String text, String toast) {
		if (field != 0) {
			type(a, field, text);
		}
		int n = ShadowToast.shownToastCount();
		click(a, R.id.reg_btn);
		assertEquals(n + 1, ShadowToast.shownToastCount());
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		assertFalse(busy());
	}

	private static String started(Activity a) {
		Intent i = shadowOf(a).getNextStartedActivity();
		return i == null ? null : i.getComponent().getClassName();
	}

	private static View view(Activity a, int id) {
		return a.findViewById(id);
	}

	/**
	 * Each step adds or changes one field and expects the message for the next check. Passwords of
	 * 5 and 16 characters are rejected while 15 and 6 pass, so 6 to 15 is allowed; a mobile number
	 * of 8 digits is rejected and 9 passes on to the agreement check.
	 */
	@Test
	public void registrationChecksFieldsInOrder() {
		RegistrationActiviy r = reg();
		String mail = "anu@example.com";
		step(r, 0, null, EnglishProperties.REG_FNAME_EMPTY);
		step(r, R.id.fname_et, "Anu", EnglishProperties.REG_LNAME_EMPTY);
		step(r, R.id.lname_et, "Nair", EnglishProperties.REG_EMAILID_EMPTY);
		step(r, R.id.emailID_et, "anu@", EnglishProperties.REG_EMAILID_EMSG);
		step(r, R.id.emailID_et, mail, EnglishProperties.REG_PASS_EMPTY);
		step(r, R.id.pass_et, "abcde", EnglishProperties.REG_PASS_EMSG_6);
		step(r, R.id.pass_et, "abcdefghijklmnop", EnglishProperties.REG_PASS_EMSG_15);
		step(r, R.id.pass_et, "abcdefghijklmno", EnglishProperties.REG_MNO_EMPTY);
		step(r, R.id.pass_et, "abcdef", EnglishProperties.REG_MNO_EMPTY);
		step(r, R.id.mobNo_et, "12345678", EnglishProperties.REG_MNO_EMSG);
		step(r, R.id.mobNo_et, "123456789", EnglishProperties.REG_AGREE_EMSG);
		assertFalse(server.hasUser(mail));

		((CheckBox) view(r, R.id.iagree_cb)).setChecked(true);
		// The checkbox is checked through the view itself, and the button is clicked without
		// idling, so the progress dialog must already be showing before the server answers.
		view(r, R.id.reg_btn).performClick();
		assertTrue(busy());
		waitFor(() -> server.hasUser(mail));
	}

	/**
	 * The agree link swaps the form for the terms panel; Agree checks the box and Decline clears
	 * it, and both bring the form back.
	 */
	@Test
	public void termsOfUse() {
		RegistrationActiviy r = reg();
		CheckBox cb = (CheckBox) view(r, R.id.iagree_cb);
		click(r, R.id.agree_tv);
		assertEquals(View.VISIBLE, view(r, R.id.terms_cond_ll).getVisibility());
		assertEquals(View.GONE, view(r, R.id.parent_reg_ll).getVisibility());
		assertEquals(TermsAndCondText.TERM_COND_TEXT, ((TextView) view(r, R.id.tems_cond_tv)).getText().toString());
		click(r, R.id.agree_btn);
		assertTrue(cb.isChecked());
		assertEquals(View.GONE, view(r, R.id.terms_cond_ll).getVisibility());
		assertEquals(View.VISIBLE, view(r, R.id.parent_reg_ll).getVisibility());
		click(r, R.id.agree_tv);
		click(r, R.id.deciline_btn);
		assertFalse(cb.isChecked());
		assertEquals(View.GONE, view(r, R.id.terms_cond_ll).getVisibility());
		assertEquals(View.VISIBLE, view(r, R.id.parent_reg_ll).getVisibility());
	}

	@Test
	public void crossButtonClearsField() {
		RegistrationActiviy r = reg();
		// Hidden while the field is empty, shown once it has text; a click clears the field and
		// hides the button again.
		View x = view(r, R.id.fname_cross_btn);
		assertEquals(View.GONE, x.getVisibility());
		type(r, R.id.fname_et, "Anu");
		assertEquals(View.VISIBLE, x.getVisibility());
		click(r, R.id.fname_cross_btn);
		assertEquals("", ((TextView) view(r, R.id.fname_et)).getText().toString());
		assertEquals(View.GONE, x.getVisibility());
	}

	@Test
	public void registrationLeavesToSignIn() {
		RegistrationActiviy r = reg();
		click(r, R.id.already_sign_tv);
		assertEquals(LoginActivity.class.getName(), started(r));
		assertTrue(r.isFinishing());
		r = reg();
		r.onBackPressed();
		assertEquals(LoginActivity.class.getName(), started(r));
		assertTrue(r.isFinishing());
	}

	@Test
	public void homeAndCatalogNavigate() throws Exception {
		// Opening the catalog leaves home running, and the catalog's back button starts home again
		// and finishes the catalog.
		McqDashBoardActivity home = signIn();
		((McqJSInterface) shadowOf(home.web_view).getJavascriptInterface("Android")).showMcqCatalog();
		McqCatalogActivity cat = next(home);
		assertFalse(home.isFinishing());
		click(cat, R.id.back_btn);
		assertEquals(McqDashBoardActivity.class.getName(), started(cat));
		assertTrue(cat.isFinishing());
	}

	@Test
	public void backOnHomeAsksToExit() throws Exception {
		// alert() is used without waiting, so the exit alert must show at once; the negative
		// button closes it and leaves home open.
		McqDashBoardActivity home = signIn();
		home.onBackPressed();
		AlertDialog a = alert();
		assertEquals(EnglishProperties.EXIT, message(a));
		a.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(a.isShowing());
		assertFalse(home.isFinishing());
	}

	/**
	 * Share must start a chooser that wraps a SEND intent whose text is SHARE_APP_URL.
	 */
	@Test
	public void shareOffersAppUrl() throws Exception {
		McqDashBoardActivity home = signIn();
		click(home, R.id.share_btn);
		Intent i = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, i.getAction());
		Intent send = i.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(AppConfig.SHARE_APP_URL, send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("http://goo.gl/Lqqe3P", AppConfig.SHARE_APP_URL);
	}

	/**
	 * Reads fixed AppConfig values after a launch; AUDRO_ZIP_URL must equal AUDRO_URL with the
	 * course code appended, and mProperties must be null.
	 */
	@Test
	public void appConfigIsMalayalamVernacular() {
		launch();
		assertEquals("uploadmalyalam", AppConfig.COURSE_CODE);
		assertEquals(AppConfig.AUDRO_URL + "uploadmalyalam", AppConfig.AUDRO_ZIP_URL);
		assertEquals("Learn English ", AppConfig.APPNAME);
		assertEquals("com.selrivia.mcq_malayalam.ui", AppConfig.PACKAGEID);
		assertEquals(AppConfig.ApplicationType.VernacularApp, AppConfig.mApplicationType);
		assertNull(AppConfig.mProperties);
	}

	@Test
	public void wrongPasswordShowsLoginError() throws Exception {
		registerOnServer("anu@example.com", "secret1");
		LoginActivity login = launch();
		type(login, R.id.emailID_et, "anu@example.com");
		type(login, R.id.pass_et, "wrong12");
		// Clicked without idling, so the progress dialog must show while the request runs; after
		// the LOGIN_EMSG alert it must be gone, and no screen may have started.
		view(login, R.id.signin_btn).performClick();
		assertTrue(busy());
		assertEquals(EnglishProperties.LOGIN_EMSG, message(waitForAlert()));
		assertFalse(busy());
		assertNull(started(login));
	}

	@Test
	public void emptyEmailOnSignInToasts() {
		// With no email typed, sign-in must toast REG_EMAILID_EMPTY and show no progress dialog.
		LoginActivity login = launch();
		click(login, R.id.signin_btn);
		assertEquals(EnglishProperties.REG_EMAILID_EMPTY, ShadowToast.getTextOfLatestToast());
		assertFalse(busy());
	}
}
