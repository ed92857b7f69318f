/*
 * Base for Robolectric tests that run the real screens against a local CourseServer. Before each
 * test it creates a fresh temp directory, starts the server on it and points the JVM's http proxy
 * at the server's port, so the app's plain http requests to any host reach it; after each test the
 * server is stopped. Helpers build the course XML and zips, place them under serverDir, register
 * users with a direct POST, launch the login screen, and type and click on views. Work the engine
 * posts from its own thread is handled only when the main looper is idled, which waitFor, click
 * and clickOk do.
 */
package com.selrivia.practiceapp;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.selrivia.mcq_malayalam.ui.R;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.ui.LoginActivity;
import com.selrivia.practiceapp.ui.McqDashBoardActivity;

import courseserver.CourseServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the app under Robolectric against the course server replacement (stubs/server), reached
 * through the JVM proxy settings, and drives it the way a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

	/**
	 * Used as the server path of the course zip, as its folder inside that zip and inside every
	 * scenario's data path; ScreenTest expects AppConfig.COURSE_CODE to hold the same value, and
	 * the two must agree or the app asks for a path that is never served.
	 */
	protected static final String COURSE_CODE = "uploadmalyalam";

	protected CourseServer server;
	protected File serverDir;

	@Before
	public void startServer() throws IOException {
		// A new directory each time keeps files served by one test from being found by the next.
		serverDir = Files.createTempDirectory("course-server").toFile();
		server = new CourseServer(serverDir);
		int port = server.start();
		// Only http.* properties are set, so only plain http traffic goes through the server;
		// https is not redirected.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** A course with two modules (scenarios S1, S2), as the course server's zip. */
	protected static String courseXml(int version) {
		// The version is the only variable part, so serveCourse(2) serves the same course with
		// only course_version changed. A1 and M1 carry a package element while A2 and M2 do not,
		// and the game's edgeID is the number 7.
		return "<course><edgeID>C1</edgeID><name>Spoken English</name><description>Course</description>"
				+ "<course_version>" + version + "</course_version>"
				+ "<assessment><edgeID>A1</edgeID><name>Pre test</name><data>a1</data><package>p</package></assessment>"
				+ "<assessment><edgeID>A2</edgeID><name>Post test</name><data>a2</data></assessment>"
				+ "<module><edgeID>M1</edgeID><name>Greetings</name><data>m1</data><package>pkg1</package>"
				+ scenario("S1", "Hello") + "<concept><edgeID>CO1</edgeID><name>Concept</name><data>co1</data></concept>"
				+ "<activity><edgeID>AC1</edgeID><name>Activity</name></activity>"
				+ "<practice><edgeID>P1</edgeID><mcq_practice><edgeID>MQ1</edgeID><name>Quiz</name><data>mq1</data>"
				+ "</mcq_practice></practice></scenario>"
				+ "<game><edgeID>7</edgeID><name>Word game</name></game></module>"
				+ "<module><edgeID>M2</edgeID><name>Travel</name><data>m2</data>"
				+ scenario("S2", "At the station") + "</scenario></module></course>";
	}

	/**
	 * Leaves the scenario element open so the caller can add children, which is why courseXml
	 * writes "</scenario>" after it. The lowercased ID gives the folder: "S1" becomes data
	 * "PracticeApp/uploadmalyalam/s1/index.html" and zipurl "zips/s1.zip", the path serveCourse
	 * serves.
	 */
	private static String scenario(String id, String name) {
		String dir = id.toLowerCase();
		return "<scenario><edgeID>" + id + "</edgeID><name>" + name + "</name>"
				+ "<data>PracticeApp/" + COURSE_CODE + "/" + dir + "/index.html</data>"
				+ "<zipurl>zips/" + dir + ".zip</zipurl><zipsize>64</zipsize><description>d</description>";
	}

	/**
	 * Arguments alternate entry name and entry text, so they must come in pairs; an odd count
	 * fails at i + 1. The stream is closed before toByteArray because closing writes the zip's
	 * central directory, and bytes read earlier would be an incomplete archive.
	 */
	protected static byte[] zip(String... namesAndTexts) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream out = new ZipOutputStream(bytes)) {
			for (int i = 0; i < namesAndTexts.length; i += 2) {
				out.putNextEntry(new ZipEntry(namesAndTexts[i]));
				out.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
				out.closeEntry();
			}
		}
		return bytes.toByteArray();
	}

	/**
	 * The path is relative to serverDir; parent folders are created, and an existing file is
	 * overwritten, so serving a course again replaces the old one.
	 */
	protected void serve(String path, byte[] content) throws IOException {
		File file = new File(serverDir, path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), content);
	}

	/** The course (the given version) and the zips of its two modules on the server. */
	protected void serveCourse(int version) throws IOException {
		// The course zip sits at the bare path COURSE_CODE, with no extension, and holds one
		// entry, uploadmalyalam/course.xml; the two module zips hold s1/index.html and
		// s2/index.html.
		serve(COURSE_CODE, zip(COURSE_CODE + "/course.xml", courseXml(version)));
		serve("zips/s1.zip", zip("s1/index.html", "<html>S1</html>"));
		serve("zips/s2.zip", zip("s2/index.html", "<html>S2</html>"));
	}

	/** Registers a user on the server as another device would. */
	protected void registerOnServer(String email, String password) throws IOException {
		// Email and password are pasted into the JSON without escaping, so they must not contain
		// quotes or backslashes. The response must contain SUCCESS; an error status makes
		// getInputStream throw an IOException instead.
		HttpURLConnection con = (HttpURLConnection) new URL("http://dev.coursehost.example/live/").openConnection();
		con.setRequestMethod("POST");
		con.setDoOutput(true);
		try (OutputStream out = con.getOutputStream()) {
			out.write(("{\"decree\":\"register\",\"param\":{\"email_id\":\"" + email + "\",\"password\":\""
					+ password + "\"}}").getBytes(StandardCharsets.UTF_8));
		}
		assertTrue(new String(con.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("SUCCESS"));
	}

	/** Signs a registered user in from the launcher, up to the MCQ home (course version 1). */
	protected McqDashBoardActivity signIn() throws IOException {
		// The course and the account are put on the server before the login screen starts, so
		// sign-in finds both there. next() infers McqDashBoardActivity from the return type, so a
		// ClassCastException follows if login starts some other screen.
		serveCourse(1);
		registerOnServer("anu@example.com", "secret1");
		LoginActivity login = launch();
		type(login, R.id.emailID_et, "anu@example.com");
		type(login, R.id.pass_et, "secret1");
		click(login, R.id.signin_btn);
		return next(login);
	}

	/** Starts the app as the launcher does; like Android, a screen finished in onCreate is not resumed. */
	protected LoginActivity launch() {
		// The launcher intent is used so the screen gets the same intent as a real start. Only
		// create() runs first; the rest of the lifecycle is skipped when onCreate already finished
		// the screen, and the screen is returned either way so next() can follow whatever it
		// started.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, launcher).create();
		if (!controller.get().isFinishing()) {
			controller.start().postCreate(null).resume().visible();
		}
		return controller.get();
	}

	/** Runs the main looper until cond holds (the engine works on its own thread). */
	protected static void waitFor(BooleanSupplier cond) {
		// Up to 1000 rounds with a 10 ms sleep, so about ten seconds plus looper time before it
		// fails. The condition is checked before idling, so a condition that already holds returns
		// without running the looper; each round then idles the main looper so messages posted
		// from the engine's thread are handled.
		for (int i = 0; i < 1000; i++) {
			if (cond.getAsBoolean()) {
				return;
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		fail("timed out");
	}

	/** Waits for from to start a screen, and creates that screen. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T next(Activity from) {
		// peekNextStartedActivity leaves the intent in place while waiting, and
		// getNextStartedActivity then removes it, so a later next() on the same screen waits for a
		// new start. setup() takes the new screen through create, start, resume and visible.
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(cls, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** The alert showing now, not a progress dialog; null when none. */
	protected static AlertDialog alert() {
		// Dismissed dialogs stay in the shown-dialog list, hence the isShowing check.
		// ProgressDialog is excluded because it is a subclass of AlertDialog and would otherwise
		// be returned while work is running.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing() && dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog)) {
				return (AlertDialog) dialog;
			}
		}
		return null;
	}

	protected static AlertDialog waitForAlert() {
		// alert() is called again after the wait, so the dialog returned is the one showing at
		// that moment.
		waitFor(() -> alert() != null);
		return alert();
	}

	protected static String message(AlertDialog dialog) {
		// Throws a NullPointerException when passed null, such as a missing alert.
		return shadowOf(dialog).getMessage().toString();
	}

	protected static void clickOk(AlertDialog dialog) {
		// Idling afterwards runs whatever the button's handler posted to the main looper before
		// the test goes on.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Sets the text directly with no key events; the id must name an EditText or the cast fails.
	 */
	protected static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	protected static void click(Activity activity, int id) {
		// Idling after the click runs the work the click handler posted, so the test sees its
		// effects right away.
		View view = activity.findViewById(id);
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static File courseDir() {
		return new File(AppConstant.PRAC_APP_COURSE_DIR_PATH);
	}

	/**
	 * Creates parent folders and overwrites any existing file.
	 */
	protected static void writeFile(File file, String text) throws IOException {
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(text.getBytes(StandardCharsets.UTF_8));
		}
	}
}
