/*
 * Bridges the MCQ web pages to the native screen. getMcqList turns AppEngine's scenario beans into
 * a JSON list of id and name pairs. The page later sends one of those items back to
 * startMcqPractice, where Gson turns it into a McqDashBoardArray again. Both page-to-screen calls
 * hop onto the UI thread of the BaseUI held here, because JavaScript interface methods are called
 * off that thread.
 */
package com.selrivia.practiceapp.jsinterface;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.ScenarioBean;
import com.selrivia.practiceapp.ui.BaseUI;

import java.util.ArrayList;

/**
 * The object the MCQ pages call as "Android": it gives them the scenarios and hands their
 * choice back to the screen.
 */
public class McqJSInterface {

	private BaseUI mBaseUI = null;
	private Gson mGson = new Gson();

	public McqJSInterface(BaseUI mBaseUI) {
		this.mBaseUI = mBaseUI;
	}

	/**
	 * @return the course's scenarios as a JSON array of McqDashBoardArray
	 */
	@JavascriptInterface
	public String getMcqList() {
		ArrayList<McqDashBoardArray> mMcqList = new ArrayList<McqDashBoardArray>();
		// When the engine returns null, the list stays empty, so the page gets "[]" rather than
		// null. Every bean is cast to ScenarioBean, so any other type would throw.
		ArrayList<BaseBean> mScnList = AppEngine.getInstance().getInfoList(7, null);
		if (mScnList != null) {
			for (BaseBean mBean : mScnList) {
				ScenarioBean mScnBean = (ScenarioBean) mBean;
				mMcqList.add(new McqDashBoardArray(mScnBean.getScnEdgeID(), mScnBean.getName()));
			}
		}
		return mGson.toJson(mMcqList);
	}

	/**
	 * @param mcqItem one item of getMcqList as JSON
	 */
	@JavascriptInterface
	public void startMcqPractice(String mcqItem) {
		final McqDashBoardArray mMCQDAObj = mGson.fromJson(mcqItem, McqDashBoardArray.class);
		mBaseUI.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mBaseUI.startMcqPractice(mMCQDAObj);
			}
		});
	}

	@JavascriptInterface
	public void showMcqCatalog() {
		mBaseUI.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mBaseUI.showMcqCatalog();
			}
		});
	}
}
