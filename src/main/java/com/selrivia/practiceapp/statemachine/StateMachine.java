/*
 * Maps a state number to a screen class and starts that screen from the calling activity,
 * optionally finishing the caller so it leaves the back stack. The single shared instance holds no
 * state of its own. current is used only in the log line for an unknown state.
 */
package com.selrivia.practiceapp.statemachine;

import android.app.Activity;
import android.content.Intent;

import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.ui.LoginActivity;
import com.selrivia.practiceapp.ui.McqCatalogActivity;
import com.selrivia.practiceapp.ui.McqDashBoardActivity;
import com.selrivia.practiceapp.ui.McqPracticeActivity;
import com.selrivia.practiceapp.ui.RegistrationActiviy;

/**
 * Moves between screens by state number (singleton).
 * 0 sign-in, 25 registration, 26 MCQ home, 27 MCQ catalog, 28 MCQ practice.
 */
public class StateMachine {

	private static StateMachine mInstance = null;

	/**
	 * Returns the single instance of the state machine.
	 */
	public static synchronized StateMachine getInstance() {
		if (mInstance == null) {
			mInstance = new StateMachine();
		}
		return mInstance;
	}

	/**
	 * Function:		nextState
	 * Parameters:		from, next, finishFrom, current
	 * Description:
	 *
	 * Starts the activity of state next from the activity from, and finishes from when
	 * finishFrom is true. An unknown state is logged and nothing happens.
	 */
	public void nextState(Activity from, int next, boolean finishFrom, int current) {
		Class<?> cls;
		// Adding a screen means adding its number here. Any unmatched number returns before
		// startActivity, so the caller stays open even when finishFrom is true.
		switch (next) {
		case 0:
			cls = LoginActivity.class;
			break;
		case 25:
			cls = RegistrationActiviy.class;
			break;
		case 26:
			cls = McqDashBoardActivity.class;
			break;
		case 27:
			cls = McqCatalogActivity.class;
			break;
		case 28:
			cls = McqPracticeActivity.class;
			break;
		default:
			LLogger.getInstance().error("StateMachine nextState() : unknown state " + next + " from " + current);
			return;
		}
		from.startActivity(new Intent(from, cls));
		if (finishFrom) {
			from.finish();
		}
	}
}
