/*
 * Sets up process-wide state before any activity starts. The AppConfig object is made only for
 * what its constructor sets, then the paths are set and AppEngine is initialised.
 */
package com.selrivia.practiceapp.ui;

import android.app.Application;

import com.selrivia.practiceapp.appconstant.AppConfig;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.appengine.AppEngine;

/**
 * The app's start: Malayalam vernacular configuration, its paths and the engine's database.
 */
public class PracticeApp extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		new AppConfig(this, AppConfig.LanguageType.Malayalam, AppConfig.ApplicationType.VernacularApp, false, false, false);
		AppConstant.setPaths();
		AppEngine.getInstance().init(this);
	}
}
