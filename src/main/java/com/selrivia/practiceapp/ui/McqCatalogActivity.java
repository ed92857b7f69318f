/*
 * Shows the MCQ catalog page in a WebView and, when a practice is started, looks the chosen
 * scenario up in local data. If its folder is already on storage it moves straight to the practice
 * screen; otherwise it shows a progress bar scaled to the zip size so the archive can be
 * downloaded. mZipDownloadFlag carries the lookup outcome: chkPurchase and chkScnData set it, and
 * startMcqPractice reads it right after. Download progress and completion arrive later in
 * handleMessage, which extracts the archive into the course directory, deletes it, and moves to
 * the same next state.
 */
package com.selrivia.practiceapp.ui;

import android.database.DatabaseUtils;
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

/**
 * <p>
 * <b>Overview:</b>
 * <p>
 * McqCatalogActivity class is use to display the mcq catalog. It extracts the downloaded
 * scenario zip and starts the mcq practice.  
 * 
 */
public class McqCatalogActivity extends BaseUI {

	/** TAG user for debug log */
	private String TAG = "McqCatalogActivity";
	private Button back_btn =  null;
	
	/**
	 * Local path of the downloaded archive, built in downloadNowScnZip from the course directory
	 * and the file name of scnZipPathUrl; extraction and deleteScnZip read it.
	 */
	private   String scnZipPath = null;
	
	/**
	 * Relative zip location from the scenario record, also appended to both download URLs in
	 * AppConfig.
	 */
	private   String scnZipPathUrl = null;
	
	/**
	 * Relative data folder from the scenario record; chkScnData prefixes the storage root in
	 * place, so after a lookup it holds the full path.
	 */
	private   String scnPath = null;
	
	/**
	 * Set true only when the scenario folder exists on storage, and cleared on any failed lookup,
	 * download or extraction.
	 */
	private boolean mZipDownloadFlag = false;
	
	/**
	 * Zip size from the record, used as the progress bar maximum; it starts at 0 and keeps its
	 * previous value if parsing fails.
	 */
	private int mScnZipSize =0;
	/**********************************************************************************************
	 * 							BASIC STRUCTURE OF ACTIVITY
	 *********************************************************************************************/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// An inflation failure returns before the logger, engine and widgets are set up, so
		// nothing below runs.
		try {
			mView = mInflater.inflate(R.layout.mcq_catalog_activity, null);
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

		// getWidgetId must run first, since setListner and setMDashBoardData use the buttons and
		// header it finds.
		getWidgetId();
		setListner();

		setMDashBoardData();

		// Creation time in milliseconds since the epoch.
		startTime = new Date().getTime();

		logDebug("Exit onCreate()");
	}


	/**********************************************************************************************
	 * 						METHODS PERFORMING DIFFERENT FUNCTIONALITY
	 *********************************************************************************************/
	private void setMDashBoardData() {
		// Home and share are hidden here, although share still receives a click listener.
		home_btn.setVisibility(View.GONE);
		share_btn.setVisibility(View.GONE);

		setMcqCataLogText();

		setJSInterface("file:///android_asset/Interviewprep/src/catlog/MCQCatelog.html");
	}

	/**********************************************************************************************
	 *						METHODS FOR PROCESSING UI
	 *********************************************************************************************/
	/**
	 * This method is use to set the listener on there widgets. 
	 */
	private void setListner() {
		logDebug("Inside setListner()");		
		back_btn.setOnClickListener(mClickListener);
		share_btn.setOnClickListener(mClickListener);
		logDebug("Exit setListner()");
	}
	/**
	 * This method is use to get the widgets ID from layout file. 
	 */
	private void getWidgetId() {
		logDebug("Inside getWidgetId()");
		back_btn = (Button) findViewById(R.id.back_btn);
		share_btn= (Button) findViewById(R.id.share_btn);
		home_btn= (Button) findViewById(R.id.home_btn);
		header_tv =(TextView) findViewById(R.id.header_tv);
		web_view = (WebView) findViewById(R.id.web_view);
		logDebug("Exit getWidgetId()");
	}

	private void setMcqCataLogText() {
		// The localized header is used only when a non-empty MCQ_CATALOG property exists;
		// otherwise the fixed English title is shown.
		if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty("MCQ_CATALOG") != null && AppConfig.mProperties.getProperty("MCQ_CATALOG").length()> 0){
			header_tv.setText(AppConfig.mProperties.getProperty("MCQ_CATALOG"));
		}else{
			header_tv.setText("Mcq CataLog");
		}
	}

	/**
	 * This Listener use to handle the button click event.
	 */
	View.OnClickListener mClickListener = new  View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.back_btn :
				// Back hands this activity to the state machine, which picks the next screen.
				mStateMachine.nextState(McqCatalogActivity.this, 26, true, 27);
				break;
			case R.id.share_btn :
				shareUrlSocialSide();
				break;
			}
		}

	};
	
	
	/**********************************************************************************************
	 * 							METHODS FOR PERFORMING CORE PROCESSING
	 *********************************************************************************************/

	

	@Override
	public void startMcqPractice(McqDashBoardArray mMCQDAObj) {
		logDebug("Inside startMcqPractice()");
		// A null entry is logged and nothing else happens.
		if(mMCQDAObj==null){
			logError("Inside startMcqPractice() : mMCQDAObj is null.");
			return;
		}
		scnID = mMCQDAObj.getScnEdgeID();
		// startScn runs the whole lookup synchronously, so mZipDownloadFlag is already decided
		// here; when it is false the download path with the progress bar takes over instead.
		startScn(scnID);
		if(mZipDownloadFlag){
			mStateMachine.nextState(McqCatalogActivity.this, 28, true, 27);	
		}
		logDebug("Exit startMcqPractice()");
	}

	private void startScn(String selScnID) {
		logDebug("Inside startScn()");

		// A null id is only logged; no dialog is dismissed in this case.
		if(selScnID==null){
			logError("Inside startScn() : selScnID is null.");
		}else{

			//--------------------------- check module purchase and set data form download course ---------------//
			if(!chkPurchase(selScnID)){
				// A failed lookup closes any progress dialog; for a missing record chkPurchase has
				// already shown the lock alert.
				progDialogDismiss();
			}else{

				//-----------check whether the selected scenario data exists -----------//	
				if(!mZipDownloadFlag){
					//if scenario data does not exist yet.
					logDebug("Inside startScn() : scn zip is downloading");
				}else{
					//if course is already downloaded 
					mZipDownloadFlag = true;
					logDebug("Exit startScn()");


				}

			}
		}
	}

	/**
	 * This method looks up the given scenario ID and checks whether it is available.
	 * @param selScnID is the scenario id 
	 * @return false if selected scenario is not available othwise true. 
	 */
	private boolean chkPurchase(String selScnID) {
		logDebug("Inside chkPurchase()");

		if(selScnID==null){
			logError("Inside chkPurchase() : selModuleID is null.");
			mZipDownloadFlag  = false;
			return false;
		}else{
			// sqlEscapeString wraps the id in quotes and doubles inner single quotes, so ab'c
			// becomes 'ab''c' in the where clause.
			String whereClause = "scnEdgeID = "+DatabaseUtils.sqlEscapeString(selScnID);	


			ArrayList<BaseBean> mScnList  = mAppEngine.getInfoList(7, whereClause);


			// No matching record means the module is treated as locked: the localized lock
			// message, or the English one if absent, is shown and false is returned.
			if(mScnList==null || mScnList.size()<=0){
				logError("Inside chkPurchase() : mScnList is null.");

				if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.LOCK_MODULE_EMSG) != null && AppConfig.mProperties.getProperty(Propertykey.LOCK_MODULE_EMSG).length()> 0){
					createCustomAlert(AppConfig.APPNAME, AppConfig.mProperties.getProperty(Propertykey.LOCK_MODULE_EMSG));
				}else{
					createCustomAlert(AppConfig.APPNAME, EnglishProperties.LOCK_MODULE_EMSG);
				}
				mZipDownloadFlag  = false;
			}else{

				// Only the first matching record is used.
				ScenarioBean mScnBean  = (ScenarioBean)mScnList.get(0);
				if(mScnBean== null){
					logError("Inside chkPurchase() : mScnBean is null.");
					mZipDownloadFlag  = false;
				}else{


					scnPath = mScnBean.getData();
					scnZipPathUrl = mScnBean.getZipurl();
					String zipsize = mScnBean.getZipsize();
					// A missing or non-numeric size keeps the previous mScnZipSize rather than
					// failing the lookup.
					try{
						mScnZipSize = Integer.parseInt(zipsize);
					}catch (Exception e) {
						logError("Inside chkPurchase() : zipsize  is null." + e);
					}


					// Both download URLs get the same value, built from the base address and the
					// relative zip path.
					AppConfig.AUDRO_SCN_ZIP_URL = "http://app-server.example/live/"+scnZipPathUrl;
					AppConfig.AUDRO_SCN_ZIP_URL_2G = "http://app-server.example/live/"+scnZipPathUrl;


					// chkScnData sets the flag; chkPurchase returns true whether the data is
					// present or still has to be downloaded.
					chkScnData(selScnID);
					logDebug("Exit chkPurchase()");
					return true;	

				}

			}
		}
		// Reached from the no-record and null-bean branches.
		return false;
	}



	private void chkScnData(String  selModuleID) {
		logDebug("Inside chkScnData()");
		// Missing paths clear the flag without showing any dialog.
		if(scnPath==null || scnZipPathUrl== null){
			logError("Inside chkScnData() : scnPath or scnZipPathUrl is null.");
			mZipDownloadFlag  = false;
		}else{
			// The field itself is rewritten; for example, a record value of scn12 becomes the
			// storage root followed by scn12.
			scnPath = AppConstant.SDCARD_ROOTPATH + scnPath;
			logDebug("Inside chkScnData() : scnPath : "+ scnPath);
			File mFile = new File(scnPath);
			if(!mFile.exists()){
				logDebug("Inside chkScnData() : "+ scnPath +" not exit.");
				// The progress bar is shown on the UI thread with mScnZipSize as its maximum; the
				// flag stays false so startMcqPractice does not leave the screen.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.DLOAD_MODULE_MSG) != null && AppConfig.mProperties.getProperty(Propertykey.DLOAD_MODULE_MSG).length()> 0){
							showIncrProgressBar(AppConfig.mProperties.getProperty(Propertykey.DLOAD_MODULE_MSG),mScnZipSize);
						}else{
							showIncrProgressBar(EnglishProperties.DLOAD_MODULE_MSG,mScnZipSize);
						}
					}
				});
				mZipDownloadFlag  = false;
			}else{
				// go the web view.
				mZipDownloadFlag  = true;
				logDebug("Exit chkScnData()");
			}

		}
	}

	@Override
	protected void downloadNowScnZip() {
		// Only the last path segment of scnZipPathUrl is kept, so a value ending in
		// courses/scn1.zip is saved as the course directory plus /scn1.zip.
		File mFile1 = new File(scnZipPathUrl);
		scnZipPath = AppConstant.PRAC_APP_COURSE_DIR_PATH + File.separator + mFile1.getName();
		mAppEngine.downloadFileReq(scnZipPath, 2);	
	}

	/*************************************************************************************************
	 * 							METHODS FOR PROCESSING HANDLER RESPONSE
	 *************************************************************************************************/
	@Override
	public void handleMessage(Message msg) {
		// The base class handles the message first; a new ZipUitilty is created on every message.
		super.handleMessage(msg);

		ZipUitilty mZUitilty = new ZipUitilty();
		
		
		switch(msg.what){
		
		case EventType.FILE_DOWNLOAD_REQ:

			try{
				logDebug("Inside handleMessage() : FILE_DOWNLOAD_REQ");
				// checkResponse judges success from arg1; on failure any partial archive is
				// removed and the flag cleared.
				if(!checkResponse(EventType.FILE_DOWNLOAD_REQ, EventType.MODULE_REQ, msg.arg1)){
					logDebug("Inside handleMessage() : File not download. ");
					deleteScnZip();
					mZipDownloadFlag = false;
				}else{

					// The archive is extracted into the same course directory it was saved in.
					boolean isExtract = mZUitilty.getZipExtract(AppConstant.PRAC_APP_COURSE_DIR_PATH, scnZipPath);
					// extract scenario inside scnario dir
					if(!isExtract){
						mZipDownloadFlag = false;
						logDebug("Inside handleMessage() : FILE_DOWNLOAD_REQ : scenario.zip not extract");
						showToastMsg("Unable to download module catalog from the server. Please check your network connection and try later.\n\n");
						// Dialogs are closed through runOnUiThread so the view calls happen on the
						// UI thread.
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								progDialogDismiss();
								dismissIncrProgressBar();
							}
						});

					}else{
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								progDialogDismiss();
								dismissIncrProgressBar();
							}
						});
						

						// delete scenario zip  
						deleteScnZip();  
						// go to the web view. 
						mStateMachine.nextState(this, 28, true, 27);


					}
				}


			}catch (Exception e) {
				// Any exception in this branch is only logged, and the dialogs stay open.
				logError("Inside handleMessage() FILE_DOWNLOAD_REQ : Exception : "+ e);
			}

			logDebug("Exit handleMessage() : FILE_DOWNLOAD_REQ");
			break;
		
	case EventType.PROGRESS_INCREMENT:

		try{

			// arg2 is the total and arg1 the step; with setMax(500) and steps of 50, ten messages
			// fill the bar.
			mPdialog.setMax(msg.arg2);
			mPdialog.incrementProgressBy(msg.arg1);	


		}catch (Exception e) {
			logError("Inside handleMessage() PROGRESS_INCREMENT : Exception : "+ e);
		}

		break;
			
		default:
			logDebug("Exit handleMessage() : default");
			break;
		}

	}
	/**
	 * Delete the scenario zip from sdcard
	 */
	private void deleteScnZip() {
		
		// scnZipPath is null until downloadNowScnZip has built it, so this covers a failure
		// reported before any download was requested.
		if(scnZipPath==null){
			logError("Inside  deleteScnZip() : scnZipPath is null.");
		}else{
			File mFile = new File(scnZipPath);
			if(mFile.exists()){
				boolean isDel= mFile.delete();
				if(!isDel){
					logError("Inside deleteScnZip() : zip not deleted" + scnZipPath);
				}
			}
		}
	}


}
