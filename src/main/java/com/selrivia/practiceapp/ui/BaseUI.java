/*
 * Serves as the shared base of the screens. onCreate wires the singletons and creates a
 * main-looper Handler that forwards every AppEngine message to handleMessage, which each subclass
 * overrides with its own switch on msg.what. onResume passes the handler to AppEngine again, so a
 * screen coming back to the front is the last one registered. Failures go through checkResponse,
 * and texts come from getLangText, which prefers the loaded language properties. Subclasses
 * override the empty hooks and the alert handlers.
 */
package com.selrivia.practiceapp.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selrivia.mcq_malayalam.ui.R;
import com.selrivia.practiceapp.appconstant.AppConfig;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.appengine.EventType;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.CourseBean;
import com.selrivia.practiceapp.jsinterface.McqDashBoardArray;
import com.selrivia.practiceapp.jsinterface.McqJSInterface;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.multilang.EnglishProperties;
import com.selrivia.practiceapp.multilang.Propertykey;
import com.selrivia.practiceapp.statemachine.StateMachine;

import java.io.File;
import java.util.ArrayList;

/**
 * <p>
 * <b>Overview:</b>
 * <p>
 * BaseUI is the parent of every screen. It registers the screen as the one AppEngine answers,
 * and gives the screens their dialogs, alerts, toasts, texts and file helpers.
 */
public class BaseUI extends Activity {

	protected View mView = null;
	protected LayoutInflater mInflater = null;
	protected LinearLayout base_ll = null;
	protected LLogger mElogger = null;
	protected AppEngine mAppEngine = null;
	protected StateMachine mStateMachine = null;

	protected Button home_btn = null;
	protected Button share_btn = null;
	protected TextView header_tv = null;
	protected WebView web_view = null;

	protected long startTime = 0;

	/** Horizontal bar of a module download. */
	protected ProgressDialog mPdialog = null;

	/** Spinner shown while the engine works. */
	private ProgressDialog mProgDialog = null;

	protected Context mContext = null;
	protected Resources mResources = null;

	/** Scenario chosen on the MCQ home or catalog; the practice screen opens it. */
	protected static String scnID = null;

	/** Set while an updated course is offered or downloaded. */
	protected boolean IS_AUTO_UPDATE = false;

	/** Where the course folder waits while its update downloads. */
	protected String tempCoursePath = null;

	/** Hands AppEngine's answers to handleMessage. */
	private Handler mHandler = null;

	/**********************************************************************************************
	 * 							BASIC STRUCTURE OF ACTIVITY
	 *********************************************************************************************/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_activity);
		base_ll = (LinearLayout) findViewById(R.id.base_ll);

		mInflater = getLayoutInflater();
		mContext = this;
		mResources = getResources();
		mElogger = LLogger.getInstance();
		mAppEngine = AppEngine.getInstance();
		mStateMachine = StateMachine.getInstance();

		// Binding to the main looper means messages AppEngine posts from any thread reach
		// handleMessage on the UI thread, where dialogs may be touched.
		mHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				BaseUI.this.handleMessage(msg);
			}
		};
		mAppEngine.setUIHandler(mHandler);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Passing the handler again on each resume makes this screen the last one given to
		// AppEngine, after a screen opened on top may have passed its own in its onCreate.
		mAppEngine.setUIHandler(mHandler);
	}

	/**
	 * Answer of AppEngine: msg.what is the EventType code, msg.arg1 100 on success.
	 */
	public void handleMessage(Message msg) {
		// Only logs. Subclasses call super first and then switch on msg.what, so an event that no
		// screen handles is just logged.
		logDebug("Inside handleMessage() : " + msg.what);
	}

	/**********************************************************************************************
	 * 							METHODS THE SCREENS OVERRIDE
	 *********************************************************************************************/
	public void startMcqPractice(McqDashBoardArray mMCQDAObj) {
	}

	/**
	 * Empty by default. McqJSInterface calls this and startMcqPractice on the UI thread, so a
	 * screen whose page uses the bridge must override them, or the page's request does nothing.
	 */
	public void showMcqCatalog() {
	}

	/**
	 * Called by showIncrProgressBar right after the bar is shown; a screen that shows the bar
	 * overrides this to start the actual download.
	 */
	protected void downloadNowScnZip() {
	}

	/**
	 * Default action of the OK button of createCustomAlert is only to close the alert. Screens
	 * override it to act on the alert, such as downloading an offered course update.
	 */
	protected void handleCustomAlert(AlertDialog dialog) {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	protected void handleCustomDialog(AlertDialog dialog) {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**********************************************************************************************
	 * 							RESPONSES, DIALOGS AND TEXTS
	 *********************************************************************************************/
	/**
	 * @return true when result is 100; otherwise the dialogs are dismissed, the error of reqType
	 * is shown and false is returned.
	 */
	protected boolean checkResponse(int event, int reqType, int result) {
		if (result == AppEngine.RESP_SUCCESS) {
			return true;
		}
		logError("Inside checkResponse() : event " + event + " failed : " + result);
		// Both the spinner and the download bar are dismissed before the alert is shown, so the
		// alert is not left behind an uncancelable progress dialog.
		progDialogDismiss();
		dismissIncrProgressBar();

		String msg;
		// event feeds only the log line; reqType picks the message. For example, LoginActivity
		// passes FILE_DOWNLOAD_REQ as event and COURSE_REQ as reqType, so a failed course download
		// shows COURSE_DLOAD_EMSG.
		switch (reqType) {
		case EventType.COURSE_REQ:
			msg = getLangText(Propertykey.COURSE_DLOAD_EMSG, EnglishProperties.COURSE_DLOAD_EMSG);
			break;
		case EventType.MODULE_REQ:
			msg = getLangText(Propertykey.MODULE_DLOAD_EMSG, EnglishProperties.MODULE_DLOAD_EMSG);
			break;
		case EventType.LOGIN_REQ:
		case EventType.LOGIN_RESP:
			msg = getLangText(Propertykey.LOGIN_EMSG, EnglishProperties.LOGIN_EMSG);
			break;
		case EventType.REGISTRATION:
			msg = getLangText(Propertykey.REG_EMSG, EnglishProperties.REG_EMSG);
			break;
		case EventType.RLBL_REG_REQ:
			msg = getLangText(Propertykey.FB_REG_EMSG, EnglishProperties.FB_REG_EMSG);
			break;
		default:
			msg = getTryAgainMsg();
			break;
		}
		createCustomAlert(AppConfig.APPNAME, msg);
		return false;
	}

	protected void progDialogShow(String msg) {
		// The spinner is created once and reused, so repeated calls only change its message and
		// never stack a second dialog. Because it is not cancelable, the Back key cannot close it
		// and progDialogDismiss must.
		if (mProgDialog == null) {
			mProgDialog = new ProgressDialog(this);
			mProgDialog.setCancelable(false);
		}
		mProgDialog.setMessage(msg);
		if (!mProgDialog.isShowing()) {
			mProgDialog.show();
		}
	}

	protected void progDialogDismiss() {
		if (mProgDialog != null && mProgDialog.isShowing()) {
			mProgDialog.dismiss();
		}
	}

	/**
	 * Shows the download bar of a module and starts its download.
	 */
	protected void showIncrProgressBar(String msg, int max) {
		mPdialog = new ProgressDialog(this);
		mPdialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		mPdialog.setMessage(msg);
		mPdialog.setMax(max);
		mPdialog.setCancelable(false);
		mPdialog.show();
		downloadNowScnZip();
	}

	protected void dismissIncrProgressBar() {
		if (mPdialog != null && mPdialog.isShowing()) {
			mPdialog.dismiss();
		}
	}

	/**
	 * Alert with one button, which calls handleCustomAlert.
	 */
	protected void createCustomAlert(String title, String msg) {
		// Back cannot close the alert, so every alert ends with a press of OK and a call to
		// handleCustomAlert, which is how screens act on it.
		final AlertDialog dialog = new AlertDialog.Builder(this).setTitle(title).setMessage(msg)
				.setCancelable(false).create();
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface d, int which) {
				handleCustomAlert(dialog);
			}
		});
		dialog.show();
	}

	/**
	 * Yes/no dialog; yes calls handleCustomDialog.
	 */
	protected void createCustomDialog(String title, String msg) {
		final AlertDialog dialog = new AlertDialog.Builder(this).setTitle(title).setMessage(msg)
				.setCancelable(false).create();
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface d, int which) {
				handleCustomDialog(dialog);
			}
		});
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface d, int which) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	protected void showToastMsg(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	protected void logDebug(String msg) {
		mElogger.debug(msg);
	}

	protected void logError(String msg) {
		mElogger.error(msg);
	}

	/**
	 * @return the text of key in the language file, else the English one
	 */
	protected String getLangText(String key, String english) {
		// A key that is absent, or present with a blank value, falls back to english. When no
		// language file is loaded (mProperties is null), every key falls back.
		if (AppConfig.mProperties != null && AppConfig.mProperties.getProperty(key) != null
				&& AppConfig.mProperties.getProperty(key).length() > 0) {
			return AppConfig.mProperties.getProperty(key);
		}
		return english;
	}

	protected String getTryAgainMsg() {
		return getLangText(Propertykey.TRY_AGAIN, EnglishProperties.TRY_AGAIN);
	}

	protected String getPleaseWaitMsg() {
		return getLangText(Propertykey.PLEASE_WAIT, EnglishProperties.PLEASE_WAIT);
	}

	protected boolean isEmailValid(String email) {
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	protected boolean isTablet(Context context) {
		return (context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * Plain background of the application type.
	 */
	protected void setAppTypeBg(View mBgView) {
		if (AppConfig.mApplicationType == AppConfig.ApplicationType.VernacularApp) {
			mBgView.setBackgroundColor(Color.WHITE);
		} else {
			mBgView.setBackgroundColor(Color.LTGRAY);
		}
	}

	/**********************************************************************************************
	 * 							FILES, PAGES AND NAVIGATION
	 *********************************************************************************************/
	protected void deleteCourseZip() {
		File mFile = new File(AppConstant.APP_ROOT_DIR + File.separator + "course.zip");
		if (mFile.exists() && !mFile.delete()) {
			logError("Inside deleteCourseZip() : zip not deleted.");
		}
	}

	/**
	 * Deletes dir with everything in it.
	 * @return false when it did not exist or was not deleted
	 */
	protected boolean deleteDirectory(File dir) {
		// A missing directory returns false even though nothing is left, so callers cannot read
		// false as meaning a failed delete.
		if (!dir.exists()) {
			return false;
		}
		File[] mFiles = dir.listFiles();
		// listFiles gives null for a plain file or on an I/O error. Then only dir.delete runs, so
		// a plain file passed in is simply deleted.
		if (mFiles != null) {
			for (File mFile : mFiles) {
				if (mFile.isDirectory()) {
					deleteDirectory(mFile);
				} else {
					mFile.delete();
				}
			}
		}
		return dir.delete();
	}

	/**
	 * Loads url in web_view with the bridge its page calls.
	 */
	protected void setJSInterface(String url) {
		// JavaScript must be on for the page to reach the bridge. The interface is added before
		// loadUrl so that it is present when the page's scripts first run.
		web_view.getSettings().setJavaScriptEnabled(true);
		web_view.addJavascriptInterface(new McqJSInterface(this), "Android");
		web_view.loadUrl(url);
	}

	protected void shareUrlSocialSide() {
		Intent mIntent = new Intent(Intent.ACTION_SEND);
		mIntent.setType("text/plain");
		mIntent.putExtra(Intent.EXTRA_TEXT, AppConfig.SHARE_APP_URL);
		startActivity(Intent.createChooser(mIntent, AppConfig.APPNAME));
	}

	/**
	 * Opens the home screen of the application type.
	 */
	protected void startAppTypeActivity() {
		if (AppConfig.mApplicationType == AppConfig.ApplicationType.VernacularApp) {
			// Passing true finishes the caller, so Back from the MCQ home does not return to this
			// screen. The -1 as current only feeds StateMachine's log line.
			mStateMachine.nextState(this, 26, true, -1);
		} else {
			logError("Inside startAppTypeActivity() : no home for " + AppConfig.mApplicationType);
		}
	}

	/**
	 * After a sync: when the server's course version is above the device's, offers the update
	 * in an alert; the home's handleCustomAlert downloads it.
	 */
	protected void downloadUpdatedConent() {
		ArrayList<BaseBean> mCList = mAppEngine.getInfoList(2, null);
		if (mCList == null || mCList.size() <= 0) {
			logError("Inside downloadUpdatedConent() : no course.");
			return;
		}
		CourseBean mCBean = (CourseBean) mCList.get(0);
		// Equal versions count as up to date: update 3 against current 3 stops here, while 4
		// against 3 goes on to the offer.
		if (mCBean.getUpdateVersion() <= mCBean.getCurrentVersion()) {
			logDebug("Inside downloadUpdatedConent() : course is up to date.");
			return;
		}
		// The flag is set before the alert, so handleCustomAlert, run when OK is pressed, sees it
		// set for this offer.
		IS_AUTO_UPDATE = true;
		createCustomAlert(AppConfig.APPNAME,
				getLangText(Propertykey.COURSE_UPDATE_MSG, EnglishProperties.COURSE_UPDATE_MSG));
	}
}
