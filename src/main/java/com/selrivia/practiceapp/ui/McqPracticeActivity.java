/*
 * Opens the scenario chosen earlier. showScenario looks among AppEngine's scenarios for the bean
 * whose id equals the static scnID. It sets the header to that bean's name and loads its data
 * path, prefixed with the storage root, as a file URL.
 */
package com.selrivia.practiceapp.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.selrivia.mcq_malayalam.ui.R;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.ScenarioBean;

import java.util.ArrayList;
import java.util.Date;

/**
 * <p>
 * <b>Overview:</b>
 * <p>
 * McqPracticeActivity (state 28) shows the page of the unpacked module of the scenario chosen
 * on the MCQ home or catalog (scnID).
 */
public class McqPracticeActivity extends BaseUI {

	private String TAG = "McqPracticeActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mView = mInflater.inflate(R.layout.mcq_practice_activity, null);
		base_ll.addView(mView);

		mElogger.setTag(TAG);
		logDebug("Inside onCreate()");

		header_tv = (TextView) findViewById(R.id.header_tv);
		web_view = (WebView) findViewById(R.id.web_view);
		showScenario();
		// startTime is taken after the page load has only been started, so it marks when the
		// screen opened rather than when the page finished loading.
		startTime = new Date().getTime();
	}

	private void showScenario() {
		ArrayList<BaseBean> mScnList = mAppEngine.getInfoList(7, null);
		// With no choice, no list, or (below) no matching id, the page stays blank and only a log
		// line is written.
		if (scnID == null || mScnList == null) {
			logError("Inside showScenario() : no scenario.");
			return;
		}
		for (BaseBean mBean : mScnList) {
			ScenarioBean mScnBean = (ScenarioBean) mBean;
			if (scnID.equals(mScnBean.getScnEdgeID())) {
				header_tv.setText(mScnBean.getName());
				web_view.getSettings().setJavaScriptEnabled(true);
				web_view.getSettings().setAllowFileAccess(true);
				web_view.loadUrl("file://" + AppConstant.SDCARD_ROOTPATH + mScnBean.getData());
				return;
			}
		}
		logError("Inside showScenario() : " + scnID + " not found.");
	}
}
