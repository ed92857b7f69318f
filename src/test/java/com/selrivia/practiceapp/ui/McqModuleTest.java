/*
 * Drives the MCQ pages through the JavaScript bridge object each screen registers under "Android"
 * on its web view, making the calls the page's own script would make. The home screen must list
 * both scenarios, download a module once with a progress dialog and open it on a later request
 * without downloading again, and refuse an unknown scenario with the lock message. A module opened
 * from the catalog must be the one chosen there, and the catalog must finish itself.
 */
package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.TextView;

import com.selrivia.mcq_malayalam.ui.R;
import com.selrivia.practiceapp.AppTestSupport;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.jsinterface.McqJSInterface;
import com.selrivia.practiceapp.multilang.EnglishProperties;

import org.junit.Test;

public class McqModuleTest extends AppTestSupport {

	private static McqJSInterface bridge(BaseUI screen) {
		// The cast fails if the object registered under "Android" is not an McqJSInterface.
		return (McqJSInterface) shadowOf(screen.web_view).getJavascriptInterface("Android");
	}

	private static String item(String scnEdgeID) {
		// item("S1") gives {"scnEdgeID":"S1","name":"x"}; the header is still expected to read
		// "Hello", so the shown name comes from the stored scenario, not from this JSON.
		return "{\"scnEdgeID\":\"" + scnEdgeID + "\",\"name\":\"x\"}";
	}

	private static void assertShows(McqPracticeActivity practice, String dir, String name) {
		assertEquals("file://" + AppConstant.SDCARD_ROOTPATH + "PracticeApp/uploadmalyalam/" + dir + "/index.html",
				shadowOf(practice.web_view).getLastLoadedUrl());
		assertEquals(name, ((TextView) practice.findViewById(R.id.header_tv)).getText().toString());
	}

	@Test
	public void homeDownloadsAModuleOnceAndOpensItsPractice() throws Exception {
		McqDashBoardActivity home = signIn();
		String list = bridge(home).getMcqList();
		assertTrue(list, list.contains("\"scnEdgeID\":\"S1\"") && list.contains("\"scnEdgeID\":\"S2\""));

		bridge(home).startMcqPractice(item("S1"));
		// The dialog is taken before next() so it can be checked after the download: it must be
		// closed, with its progress above 0 and equal to its max.
		ProgressDialog bar = home.mPdialog;
		assertTrue(bar.isShowing());
		assertShows(next(home), "s1", "Hello");
		assertFalse(bar.isShowing());
		assertTrue(bar.getProgress() > 0 && bar.getProgress() == bar.getMax());

		bridge(home).startMcqPractice(item("S1"));
		// Checked at once, with no wait, so the second open must start the screen without another
		// download.
		assertNotNull(shadowOf(home).peekNextStartedActivity());
		assertShows(next(home), "s1", "Hello");

		// S9 is not in the course, so it must be refused with the lock message.
		bridge(home).startMcqPractice(item("S9"));
		assertEquals(EnglishProperties.LOCK_MODULE_EMSG, message(waitForAlert()));
	}

	@Test
	public void catalogOpensTheModuleChosenThereNotTheLastOneFromHome() throws Exception {
		McqDashBoardActivity home = signIn();
		bridge(home).startMcqPractice(item("S1"));
		assertShows(next(home), "s1", "Hello");

		// Home has just opened S1, and the catalog must still open S2 when S2 is chosen there.
		bridge(home).showMcqCatalog();
		McqCatalogActivity catalog = next(home);
		assertTrue(list(catalog).contains("S2"));
		bridge(catalog).startMcqPractice(item("S2"));
		assertShows(next(catalog), "s2", "At the station");
		assertTrue(catalog.isFinishing());
	}

	private static String list(Activity catalog) {
		return bridge((BaseUI) catalog).getMcqList();
	}
}
