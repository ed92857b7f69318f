/*
 * Runs the first screen. onCreate checks AppEngine for a stored user and, if one exists, goes
 * straight to startCourse; otherwise the form validates input and sends a login request. Each
 * async step returns through handleMessage: a good login or a finished, unpacked course download
 * re-enters startCourse. Each call of startCourse advances to the first stage not yet done:
 * download, then parse, then sync. SYNC_COMP dismisses the spinner and opens the home.
 */
package com.selrivia.practiceapp.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selrivia.mcq_malayalam.ui.R;
import com.selrivia.practiceapp.adurobeans.Audro;
import com.selrivia.practiceapp.adurobeans.Registration;
import com.selrivia.practiceapp.adurobeans.RegistrationReq;
import com.selrivia.practiceapp.appconstant.AppConfig;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.appengine.EventType;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.multilang.EnglishProperties;
import com.selrivia.practiceapp.multilang.Propertykey;
import com.selrivia.practiceapp.utility.ZipUitilty;

import java.io.File;
import java.util.ArrayList;

/**
 * <p>
 * <b>Overview:</b>
 * <p>
 * LoginActivity is the sign-in screen and the launcher (state 0). A stored user goes on at once;
 * otherwise the user signs in by e-mail, or opens the registration (state 25). Going on means
 * downloading, unpacking and parsing the course when it is not on the device, a sync, and the
 * MCQ home.
 */
public class LoginActivity extends BaseUI {

	private String TAG = "LoginActivity";

	private EditText emailID_et = null;
	private EditText pass_et = null;
	private Button signin_btn = null;
	private TextView new_user_tv = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_activity);

		mElogger.setTag(TAG);
		logDebug("Inside onCreate()");

		header_tv = (TextView) findViewById(R.id.header_tv);
		emailID_et = (EditText) findViewById(R.id.emailID_et);
		pass_et = (EditText) findViewById(R.id.pass_et);
		signin_btn = (Button) findViewById(R.id.signin_btn);
		new_user_tv = (TextView) findViewById(R.id.new_user_tv);

		header_tv.setText(AppConfig.APPNAME);
		signin_btn.setOnClickListener(mClickListener);
		new_user_tv.setOnClickListener(mClickListener);

		ArrayList<BaseBean> mUIList = mAppEngine.getInfoList(0, null);
		if (mUIList != null && mUIList.size() > 0) {
			startCourse();
		}
		logDebug("Exit onCreate()");
	}

	View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.signin_btn:
				login();
				break;
			case R.id.new_user_tv:
				mStateMachine.nextState(LoginActivity.this, 25, true, 0);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Checks the e-mail and password with the registration's messages and signs in.
	 */
	private void login() {
		String emailID = emailID_et.getText().toString();
		String pass = pass_et.getText().toString();

		// Checks run in order and only the first failure is shown. For example, an empty e-mail
		// shows REG_EMAILID_EMPTY even when the password is also empty. The password is checked
		// only for being non-empty, not for its length.
		if (emailID.length() <= 0) {
			showToastMsg(getLangText(Propertykey.REG_EMAILID_EMPTY, EnglishProperties.REG_EMAILID_EMPTY));
		} else if (!isEmailValid(emailID)) {
			showToastMsg(getLangText(Propertykey.REG_EMAILID_EMSG, EnglishProperties.REG_EMAILID_EMSG));
		} else if (pass.length() <= 0) {
			showToastMsg(getLangText(Propertykey.REG_PASS_EMPTY, EnglishProperties.REG_PASS_EMPTY));
		} else {
			Registration mReg = new Registration();
			mReg.setEmail_id(emailID);
			mReg.setPassword(pass);

			RegistrationReq mLoginReq = new RegistrationReq();
			mLoginReq.setDecree(Audro.AudroDecree.login.name());
			mLoginReq.setParam(mReg);

			progDialogShow(getPleaseWaitMsg());
			mAppEngine.addEvFrLogin(mLoginReq);
		}
	}

	/**
	 * As the stored-user branch of RegistrationActiviy.checkCredentialFromFB: downloads the course
	 * when its folder is missing, parses it when its tables are empty, else syncs and opens the
	 * home.
	 */
	private void startCourse() {
		File mFile = new File(AppConstant.PRAC_APP_COURSE_DIR_PATH);
		// With no course folder, the zip is fetched to APP_ROOT_DIR/course.zip; the
		// FILE_DOWNLOAD_REQ answer unpacks it and calls back here.
		if (!mFile.exists()) {
			progDialogShow(getPleaseWaitMsg());
			mAppEngine.downloadFileReq(AppConstant.APP_ROOT_DIR + File.separator + "course.zip", 0);
			return;
		}

		ArrayList<BaseBean> mCList = mAppEngine.getInfoList(4, null);
		// When the parsed tables are present, the sync is started and the home is opened at once,
		// without waiting for SYNC_COMP.
		if (mCList != null && mCList.size() > 0) {
			mAppEngine.addEvFrSyncStart();
			startAppTypeActivity();
			return;
		}

		progDialogShow(getPleaseWaitMsg());
		// When the tables are empty, parsing is requested. Only a failed COURSE_PARSE_REQ is
		// handled below, so after a successful parse the spinner stays up until SYNC_COMP, if the
		// engine sends one.
		mAppEngine.addEvFrCoursePrasing(1);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case EventType.LOGIN_RESP:
			if (checkResponse(EventType.LOGIN_RESP, EventType.LOGIN_RESP, msg.arg1)) {
				startCourse();
			}
			break;

		case EventType.FILE_DOWNLOAD_REQ:
			// The event is FILE_DOWNLOAD_REQ, but COURSE_REQ picks the message, so a failed
			// download shows the course download error. Any zip left on disk is deleted.
			if (!checkResponse(EventType.FILE_DOWNLOAD_REQ, EventType.COURSE_REQ, msg.arg1)) {
				deleteCourseZip();
				break;
			}
			boolean isExtract = new ZipUitilty().getZipExtract(AppConstant.APP_ROOT_DIR,
					AppConstant.APP_ROOT_DIR + File.separator + "course.zip");
			// The zip is deleted whether or not extraction worked, so no stale copy stays in
			// APP_ROOT_DIR.
			deleteCourseZip();
			if (!isExtract) {
				progDialogDismiss();
				createCustomAlert(AppConfig.APPNAME, getTryAgainMsg());
				break;
			}
			// After a good extract the course folder exists, so this call of startCourse moves on
			// to the parse or sync stage.
			startCourse();
			break;

		case EventType.COURSE_PARSE_REQ:
			if (msg.arg1 != AppEngine.RESP_SUCCESS) {
				progDialogDismiss();
				createCustomAlert(AppConfig.APPNAME, getTryAgainMsg());
			}
			break;

		case EventType.SYNC_COMP:
			progDialogDismiss();
			startAppTypeActivity();
			break;

		default:
			break;
		}
	}
}
