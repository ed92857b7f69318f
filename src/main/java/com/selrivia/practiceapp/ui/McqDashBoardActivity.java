/*
 * Shows the MCQ home screen and starts a selected practice scenario. It inflates its layout into
 * the base container, hides the header buttons, sets the title, and loads a bundled dashboard HTML
 * page into the web view on every resume. When startMcqPractice gets a selection, chkPurchase
 * looks up the scenario row and records its data path, zip URL and size. chkScnData then checks
 * whether the content is already on storage: if so, the state machine moves on at once; if not, an
 * incremental progress bar is shown. handleMessage handles the download, progress, parse and sync
 * events, extracting either the scenario zip or, in auto-update mode, the course zip. The scenario
 * fields and mZipDownloadFlag carry state between these steps, so chkPurchase must run before
 * downloadNowScnZip.
 */
package com.selrivia.practiceapp.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.selrivia.mcq_malayalam.ui.R;
import com.selrivia.practiceapp.appconstant.AppConfig;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.appengine.EventType;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.ScenarioBean;
import com.selrivia.practiceapp.jsinterface.McqDashBoardArray;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.multilang.EnglishProperties;
import com.selrivia.practiceapp.multilang.Propertykey;
import com.selrivia.practiceapp.statemachine.StateMachine;
import com.selrivia.practiceapp.utility.ZipUitilty;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class McqDashBoardActivity extends BaseUI {
	/**
	 * Handed to the shared logger in onCreate, so debug and error lines carry this screen's name.
	 */
	private String TAG = "McqDashBoardActivity";

	private String pkgCode = "";

	private Button back_btn = null;

	/**
	 * Local destination of the scenario zip, built in downloadNowScnZip and read again by
	 * handleMessage for extraction and by deleteScnZip.
	 */
	private String scnZipPath = null;

	/**
	 * Relative zip location from the scenario row; it is appended to a fixed base for the download
	 * URLs, and its file name names the local zip.
	 */
	private String scnZipPathUrl = null;

	/**
	 * Reset from the scenario row on each chkPurchase, then prefixed with the storage root in
	 * chkScnData, so the prefix is applied once per selection.
	 */
	private String scnPath = null;

	/**
	 * True only when chkScnData finds the content already on disk; every failure path sets it
	 * false, and startMcqPractice advances only when it is true.
	 */
	private boolean mZipDownloadFlag = false;
	/**
	 * Maximum for the incremental progress bar; it keeps its previous value when the row's size
	 * does not parse.
	 */
	private int mScnZipSize = 0;

	/**
	 * Only share_btn has a case; back_btn also gets this listener but falls to default and does
	 * nothing.
	 */
	View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.share_btn:
				shareUrlSocialSide();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// If inflation fails, the method returns before the logger, engine and widgets are
			// set, so the rest of the screen depends on this step.
			mView = mInflater.inflate(R.layout.mcq_dashboard_activity, null);
			base_ll.addView(mView);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		mElogger = LLogger.getInstance();
		mElogger.setTag(TAG);
		logDebug("Inside onCreate()");

		mAppEngine = AppEngine.getInstance();
		mStateMachine = StateMachine.getInstance();

		// Widgets must be found first, because the listeners and setMDashBoardData use the buttons
		// and header found here.
		getWidgetId();
		setListner();
		setMDashBoardData();
		startTime = new Date().getTime();

	}

	private void setMDashBoardData() {

		// All three header buttons are hidden on this screen.
		home_btn.setVisibility(View.GONE);
		back_btn.setVisibility(View.GONE);
		share_btn.setVisibility(View.GONE);
		setMcqDashBoardText();

	}

	private void setListner() {
		logDebug("Inside setListner()");
		back_btn.setOnClickListener(mClickListener);
		share_btn.setOnClickListener(mClickListener);
		logDebug("Exit setListner()");
	}

	private void getWidgetId() {
		logDebug("Inside getWidgetId()");
		back_btn = (Button) findViewById(R.id.back_btn);
		share_btn = (Button) findViewById(R.id.share_btn);
		home_btn = (Button) findViewById(R.id.home_btn);
		header_tv = (TextView) findViewById(R.id.header_tv);
		web_view = (WebView) findViewById(R.id.web_view);

		logDebug("Exit getWidgetId()");
	}

	@Override
	public void onBackPressed() {
		// Localized exit text is used only when properties are loaded and EXIT is non-empty;
		// otherwise the English fallback strings are shown.
		if (null != AppConfig.mProperties
				&& null != AppConfig.mProperties.getProperty(Propertykey.EXIT)
				&& AppConfig.mProperties.getProperty(Propertykey.EXIT).length() > 0) {
			createCustomDialog(
					AppConfig.mProperties.getProperty("MCQ_LP_APPNAME"),
					AppConfig.mProperties.getProperty(Propertykey.EXIT));
		} else {
			createCustomDialog("Learn English ", EnglishProperties.EXIT);
		}
	}

	/**
	 * Confirming the exit dialog finishes the activity and then ends the whole process with
	 * System.exit(0).
	 */
	@Override
	protected void handleCustomDialog(final AlertDialog dialog) {
		if (null != dialog) {
			dialog.dismiss();
		}
		finish();
		System.exit(0);

	}

	@Override
	public void onResume() {
		super.onResume();
		// Placed in onResume, so the page loads again each time the activity returns to the
		// foreground, not only after onCreate.
		setJSInterface("file:///android_asset/Interviewprep/src/home/DashboardMCQ.html");
	}

	private void setMcqDashBoardText() {
		// The title falls back to "Home" when MCQ_HOME is missing or empty.
		if (AppConfig.mProperties != null
				&& AppConfig.mProperties.getProperty("MCQ_HOME") != null
				&& AppConfig.mProperties.getProperty("MCQ_HOME").length() > 0) {
			header_tv.setText(AppConfig.mProperties.getProperty("MCQ_HOME"));
		} else {
			header_tv.setText("Home");
		}
	}

	@Override
	public void showMcqCatalog() {
		mStateMachine.nextState(this, 27, false, 26);
	}

	@Override
	public void startMcqPractice(final McqDashBoardArray mMCQDAObj) {
		logDebug("Inside startMcqPractice()");
		if (null == mMCQDAObj) {
			logError("Inside startMcqPractice() : mMCQDAObj is null.");
			return;
		}

		// startScn fills the scenario fields and sets the flag. When the content must first be
		// downloaded, the flag stays false and handleMessage advances after extraction.
		scnID = mMCQDAObj.getScnEdgeID();
		startScn(scnID);
		if (mZipDownloadFlag) {
			mStateMachine.nextState(this, 28, false, 26);
		}
		logDebug("Exit startMcqPractice()");
	}

	private void startScn(final String selScnID) {
		logDebug("Inside startScn()");

		if (null == selScnID) {
			logError("Inside startScn() : selScnID is null.");
			return;
		}

		// check for the purchase
		if (!chkPurchase(selScnID)) {
			// A failed lookup only dismisses the spinner here; chkPurchase has already raised the
			// locked-module alert when no row was found.
			progDialogDismiss();
			return;
		}

		// When a download is needed, chkScnData has shown the progress bar and left the flag
		// false, so this returns early.
		if (!mZipDownloadFlag) {
			logDebug("Inside startScn() : scn zip is downloading");
			return;
		}

		mZipDownloadFlag = true;
		logDebug("Exit startScn()");

	}

	/**
	 * Returns true whenever a scenario row is found, even if the content still has to be
	 * downloaded; that decision comes back through mZipDownloadFlag.
	 */
	private boolean chkPurchase(final String selScnID) {
		logDebug("Inside chkPurchase()");
		boolean mRet = false;
		if (null == selScnID) {
			logError("Inside chkPurchase() : selModuleID is null.");
			mZipDownloadFlag = false;
			return mRet;
		}

		// double embedded quotes so the id cannot break out of the literal
		String whereClause = "scnEdgeID = \""
				+ selScnID.replace("\"", "\"\"") + "\"";
		// Example: an id of a"b yields scnEdgeID = "a""b", so the value stays inside one quoted
		// literal.
		ArrayList<BaseBean> mScnList = mAppEngine.getInfoList(7, whereClause);
		// A null or empty result is treated as a locked module, with an alert using the localized
		// LOCK_MODULE_EMSG when set, else the English text.
		if (null == mScnList || mScnList.size() <= 0) {
			logError("Inside chkPurchase() : mScnList is null.");
			if (null != AppConfig.mProperties
					&& null != AppConfig.mProperties
							.getProperty(Propertykey.LOCK_MODULE_EMSG)
					&& AppConfig.mProperties.getProperty(
							Propertykey.LOCK_MODULE_EMSG).length() > 0) {
				createCustomAlert(AppConfig.APPNAME,
						AppConfig.mProperties
								.getProperty(Propertykey.LOCK_MODULE_EMSG));
			} else {
				createCustomAlert(AppConfig.APPNAME,
						EnglishProperties.LOCK_MODULE_EMSG);
			}
			mZipDownloadFlag = false;
			return mRet;

		}

		// Only the first matching row is used, and it is cast to ScenarioBean.
		ScenarioBean mScnBean = (ScenarioBean) mScnList.get(0);
		if (null == mScnBean) {
			logError("Inside chkPurchase() : mScnBean is null.");
			mZipDownloadFlag = false;
			return mRet;
		}
		pkgCode = "";

		scnPath = mScnBean.getData();
		scnZipPathUrl = mScnBean.getZipurl();
		String zipsize = mScnBean.getZipsize();
		// A null or non-numeric size throws here and is only logged, so mScnZipSize keeps its old
		// value.
		try {
			mScnZipSize = Integer.parseInt(zipsize);
		} catch (Exception e) {
			logError("Inside chkPurchase() : zipsize  is null." + e);
		}
		// The normal and 2G URL globals both get the same value: scnZipPathUrl appended to one
		// fixed base.
		AppConfig.AUDRO_SCN_ZIP_URL = "http://dev.content.example/live/"
				+ scnZipPathUrl;

		AppConfig.AUDRO_SCN_ZIP_URL_2G = "http://dev.content.example/live/"
				+ scnZipPathUrl;

		chkScnData(selScnID);
		logDebug("Exit chkPurchase()");
		mRet = true;
		return mRet;
	}

	private void chkScnData(final String selModuleID) {
		logDebug("Inside chkScnData()");

		if (null == scnPath || null == scnZipPathUrl) {
			logError("Inside chkScnData() : scnPath or scnZipPathUrl is null.");
			mZipDownloadFlag = false;
			return;
		}

		// Joined as-is with no separator added; for example, data "course/scn1" becomes
		// SDCARD_ROOTPATH followed directly by "course/scn1".
		scnPath = AppConstant.SDCARD_ROOTPATH + scnPath;
		logDebug("Inside chkScnData() : scnPath : " + scnPath);

		File mFile = new File(scnPath);
		if (!mFile.exists()) {
			logDebug("Inside chkScnData() : " + scnPath + " not exit.");

			// The progress bar is shown through runOnUiThread, with mScnZipSize as its maximum.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (null != AppConfig.mProperties
							&& null != AppConfig.mProperties
									.getProperty(Propertykey.DLOAD_MODULE_MSG)
							&& AppConfig.mProperties.getProperty(
									Propertykey.DLOAD_MODULE_MSG).length() > 0) {

						showIncrProgressBar(
								AppConfig.mProperties
										.getProperty(Propertykey.DLOAD_MODULE_MSG),
								mScnZipSize);
					} else {
						showIncrProgressBar(
								EnglishProperties.DLOAD_MODULE_MSG,
								mScnZipSize);
					}
				}
			});

			mZipDownloadFlag = false;
			return;
		}

		mZipDownloadFlag = true;
		logDebug("Exit chkScnData()");

	}

	@Override
	protected void downloadNowScnZip() {
		// Only the last path segment is kept, so "pack/scn1.zip" is saved as
		// PRAC_APP_COURSE_DIR_PATH/scn1.zip. scnZipPathUrl must already be set by chkPurchase.
		File mFile1 = new File(scnZipPathUrl);
		scnZipPath = AppConstant.PRAC_APP_COURSE_DIR_PATH + File.separator
				+ mFile1.getName();

		mAppEngine.downloadFileReq(scnZipPath, 2);
	}

	/**
	 * Returns true only when both paths are non-null, the source exists and File.renameTo
	 * succeeds; it is used to swap the course directory with its temp_ copy.
	 */
	private boolean changeDirName(final String currentName,
			final String changeName) {
		boolean mRet = false;

		if (null == currentName || null == changeName) {
			logError("Inside changeDirName() : path is null.");
			return mRet;
		}

		File mFile = new File(currentName);
		if (!mFile.exists()) {
			logError("Inside changeDirName() " + currentName + " not exists");
			return mRet;
		}

		boolean rename = mFile.renameTo(new File(changeName));
		if (!rename) {
			logError("Inside changeDirName() : " + changeName + " not rename.");
			return mRet;
		}

		mRet = true;
		return mRet;
	}

	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		ZipUitilty mZUitilty = new ZipUitilty();
		switch (msg.what) {
		case EventType.PROGRESS_INCREMENT:
			try {

				// Progress messages carry the total in arg2 and the step in arg1; any exception is
				// only logged.
				mPdialog.setMax(msg.arg2);
				mPdialog.incrementProgressBy(msg.arg1);

			} catch (Exception e) {
				logError("Inside handleMessage() PROGRESS_INCREMENT : Exception : "
						+ e);
			}
			break;
		case EventType.FILE_DOWNLOAD_REQ:

			try {

				// The auto-update branch handles course.zip, which handleCustomAlert requests. The
				// flag is cleared first, so later messages take the scenario path.
				if (IS_AUTO_UPDATE) {
					logDebug("Inside handleMessage() : FILE_DOWNLOAD_REQ : Module : Scn ");

					IS_AUTO_UPDATE = false;

					String courseZipPath = AppConstant.APP_ROOT_DIR
							+ File.separator + "course.zip";

					// On a failed course download, the partial zip is removed and the temp_
					// directory is renamed back to the course code name, restoring the previous
					// content.
					if (!checkResponse(EventType.FILE_DOWNLOAD_REQ, EventType.COURSE_REQ, msg.arg1)) {
						logError("Inside handleMessage() : File not download. ");

						deleteCourseZip();

						String mCPath = AppConstant.APP_ROOT_DIR
								+ File.separator + AppConfig.COURSE_CODE;

						if (!changeDirName(tempCoursePath, mCPath)) {
							logError("Inside handleMessage() : can not change the dir name.");

						}

						break;
					}

					boolean isExtract = mZUitilty.getZipExtract(
							AppConstant.APP_ROOT_DIR, courseZipPath);

					// The same rollback as a failed download, plus a retry alert.
					if (!isExtract) {
						logError("Inside handleMessage() : FILE_DOWNLOAD_REQ : Course.zip not extract");

						String mCPath = AppConstant.APP_ROOT_DIR
								+ File.separator + AppConfig.COURSE_CODE;

						if (!changeDirName(tempCoursePath, mCPath)) {
							logError("Inside handleMessage() : can not change the dir name.");

						}
						progDialogDismiss();
						createCustomAlert(AppConfig.APPNAME, getTryAgainMsg());
						break;
					}

					// start parsing
					int isSyncStart = 0;
					mAppEngine.addEvFrCoursePrasing(isSyncStart);

					logDebug("Exit handleMessage() : FILE_DOWNLOAD_REQ");
					break;
				}

				logDebug("Inside handleMessage() : FILE_DOWNLOAD_REQ : Module : Scn ");
				// Scenario branch: checkResponse with MODULE_REQ checks the download result in
				// arg1.
				if (!checkResponse(EventType.FILE_DOWNLOAD_REQ, EventType.MODULE_REQ, msg.arg1)) {
					logDebug("Inside handleMessage() : File not download. ");
					deleteScnZip();
					mZipDownloadFlag = false;
					break;
				}

				boolean isExtract = mZUitilty.getZipExtract(
						AppConstant.PRAC_APP_COURSE_DIR_PATH, scnZipPath);

				if (!isExtract) {
					mZipDownloadFlag = false;
					logDebug("Inside handleMessage() : FILE_DOWNLOAD_REQ : scenario.zip not extract");
					showToastMsg("Unable to download module catalog from the server. Please check your network connection and try later.\n\n");
					// The dialogs are dismissed through runOnUiThread, the same way chkScnData
					// shows the progress bar.
					runOnUiThread(new Runnable() {
						public void run() {
							progDialogDismiss();
							dismissIncrProgressBar();
						}
					});

					break;
				}

				runOnUiThread(new Runnable() {
					public void run() {
						progDialogDismiss();
						dismissIncrProgressBar();
					}
				});

				// On success, the zip is deleted after extraction and the state machine advances
				// as startMcqPractice does when content is already present.
				deleteScnZip();
				mStateMachine.nextState(this, 28, false, 26);

			} catch (Exception e) {
				logError("Inside handleMessage() FILE_DOWNLOAD_REQ : Exception : "
						+ e);
			}
			logDebug("Exit handleMessage() : FILE_DOWNLOAD_REQ");
			break;

		// The course zip is always deleted and the spinner dismissed; on failure the temp_
		// directory is restored and a retry alert is shown.
		case EventType.COURSE_PARSE_REQ:
			logDebug("Inside handleMessage() : COURSE_PARSE_REQ");

			deleteCourseZip();
			progDialogDismiss();
			if (msg.arg1 != AppEngine.RESP_SUCCESS) {
				logError("Inside handleMessage() : error in course parsing.");

				String mCPath = AppConstant.APP_ROOT_DIR + File.separator
						+ AppConfig.COURSE_CODE;

				if (!changeDirName(tempCoursePath, mCPath)) {
					logError("Inside handleMessage() : can not change the dir name.");

				}
				createCustomAlert(AppConfig.APPNAME, getTryAgainMsg());
				break;
			}

			break;

		// Ignored while an auto-update is in progress; otherwise downloadUpdatedConent is called.
		case EventType.SYNC_COMP:
			logDebug("Inside handleMessage() : SYNC_COMP ");

			if (IS_AUTO_UPDATE) {
				logDebug("Inside handleMessage() : SYNC_COMP : Auto Content Dialog is showing.");
				break;
			}
			downloadUpdatedConent();
			break;

		// Abandons the auto-update: deletes the zip and the temp_ directory, then reloads the
		// dashboard page.
		case EventType.SYNC_NOT_START:
			IS_AUTO_UPDATE = false;
			logDebug("Inside handleMessage() : SYNC_NOT_START ");

			deleteCourseZip();

			if (!deleteDirectory(new File(tempCoursePath))) {
				logError("Inside handleMessage() : error in delete dir");
			}

			setJSInterface("file:///android_asset/Interviewprep/src/home/DashboardMCQ.html");
			progDialogDismiss();
			break;

		default:
			logDebug("Exit handleMessage() : default");
			break;
		}
	}

	@Override
	protected void handleCustomAlert(final AlertDialog dialog) {

		if (null != dialog) {
			dialog.dismiss();
		}

		// In auto-update mode, the course directory is renamed as a backup before course.zip is
		// requested, for example APP_ROOT_DIR/c1 to APP_ROOT_DIR/temp_c1. If the rename fails,
		// nothing is downloaded.
		if (IS_AUTO_UPDATE) {

			String mCPath = AppConstant.APP_ROOT_DIR + File.separator
					+ AppConfig.COURSE_CODE;

			tempCoursePath = AppConstant.APP_ROOT_DIR + File.separator + "temp_"
					+ AppConfig.COURSE_CODE;

			if (!changeDirName(mCPath, tempCoursePath)) {

				logError("Inside handleCustomAlert() : " + tempCoursePath
						+ " not change.");
				return;
			}

			progDialogShow(getPleaseWaitMsg());
			mAppEngine.downloadFileReq(AppConstant.APP_ROOT_DIR
					+ File.separator + "course.zip", 0);

		}
	}

	/**
	 * Removes the downloaded scenario zip if it exists; a file that is already gone is not treated
	 * as an error.
	 */
	private void deleteScnZip() {
		if (null == scnZipPath) {
			logError("Inside  deleteScnZip() : scnZipPath is null.");
			return;
		}

		File mFile = new File(scnZipPath);
		if (mFile.exists()) {
			boolean isDel = mFile.delete();
			if (!isDel) {
				logError("Inside deleteScnZip() : zip not deleted"
						+ scnZipPath);
				return;
			}
		}

	}

}
