/*
 * Tests the engine's course data handling without going through the screens. Course XML is written
 * into the course folder, parse events are queued on the AppEngine from getInstance(), and every
 * message the engine sends to its UI handler is logged as "what:arg1"; waitFor idles the main
 * looper so those messages arrive. Results are read back through engine.getInfoList and through
 * raw read-only SQL on PracticeApp.db. Other tests feed XML straight to ParserXmlHandler with a
 * SAX parser, and check how engine.init treats an existing database.
 */
package com.selrivia.practiceapp.appengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.selrivia.practiceapp.AppTestSupport;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.CatLogContentBean;
import com.selrivia.practiceapp.beans.CourseBean;
import com.selrivia.practiceapp.beans.ScenarioBean;
import com.selrivia.practiceapp.multilang.EnglishProperties;
import com.selrivia.practiceapp.ui.RegistrationActiviy;
import com.selrivia.practiceapp.xmlhandler.ConversationUnit;
import com.selrivia.practiceapp.xmlhandler.ParserXmlHandler;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CourseDataTest extends AppTestSupport {

	/**
	 * Filled by the handler in the order messages arrive; several tests assert that exact order.
	 */
	private final List<String> answers = new ArrayList<>();
	private final AppEngine engine = AppEngine.getInstance();

	private void listen() {
		// Each test calls this before queueing events, so the engine's messages land in this
		// test's list.
		engine.setUIHandler(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// A message with what 5 and arg1 100 is logged as "5:100".
				answers.add(msg.what + ":" + msg.arg1);
			}
		});
	}

	private static File xml() {
		return new File(AppConstant.PRAC_APP_COURSE_DIR_PATH + "/course.xml");
	}

	private static File db() {
		return RuntimeEnvironment.getApplication().getDatabasePath("PracticeApp.db");
	}

	/** Each row of the query as its columns joined by ','. */
	private static List<String> rows(String sql) {
		// A separate read-only connection; every column is read as a string, so a catType of 7
		// comes back as "7", and a null column is joined as the text "null".
		List<String> out = new ArrayList<>();
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(db().getPath(), null, SQLiteDatabase.OPEN_READONLY);
				Cursor c = db.rawQuery(sql, null)) {
			while (c.moveToNext()) {
				String[] row = new String[c.getColumnCount()];
				for (int i = 0; i < row.length; i++) {
					row[i] = c.getString(i);
				}
				out.add(String.join(",", row));
			}
		}
		return out;
	}

	private static void parse(String text, ParserXmlHandler handler) throws Exception {
		SAXParserFactory f = SAXParserFactory.newInstance();
		// With namespace awareness on, the parser fills localName for each element it passes to
		// the handler.
		f.setNamespaceAware(true);
		f.newSAXParser().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), handler);
	}

	/**
	 * Writes course version 1 and expects exactly two answers, in order, then checks the stored
	 * scenario, course, exercise, practice and game rows. Of the assessments and modules, only the
	 * first of each, A1 and M1, should come out unlocked.
	 */
	@Test
	public void courseParseFillsTablesAndUnlocksOnlyFirstAssessmentAndModule() throws Exception {
		writeFile(xml(), courseXml(1));
		listen();
		engine.addEvFrCoursePrasing(0);
		waitFor(() -> answers.size() == 2);
		assertEquals(Arrays.asList("5:100", "36:100"), answers);

		// The second argument of getInfoList is an SQL condition; here it picks out S1 alone.
		ArrayList<BaseBean> scn = engine.getInfoList(7, "scnEdgeID = 'S1'");
		ScenarioBean s1 = (ScenarioBean) scn.get(0);
		assertEquals(1, scn.size());
		assertEquals("zips/s1.zip", s1.getZipurl());
		assertEquals("64", s1.getZipsize());
		assertEquals("PracticeApp/" + COURSE_CODE + "/s1/index.html", s1.getData());
		CourseBean course = (CourseBean) engine.getInfoList(2, null).get(0);
		assertEquals("C1", course.getcEdgeID());
		assertEquals(1, course.getCurrentVersion());
		// Concept, activity and practice each get their own catType in ExerciseTable;
		// PracticeTable links MQ1 to its practice P1, and the game's numeric edgeID 7 is stored
		// with its module M1.
		assertEquals(Arrays.asList("AC1,7", "CO1,6", "P1,8"),
				rows("SELECT exEdgeID, catType FROM ExerciseTable ORDER BY exEdgeID"));
		assertEquals(Arrays.asList("MQ1,P1,21"), rows("SELECT pracEdgeID, exEdgeID, catType FROM PracticeTable"));
		assertEquals(Arrays.asList("7,M1,Word game"), rows("SELECT gameEdgeID, catContEdgeID, name FROM GameTable"));

		List<String> locks = new ArrayList<>();
		for (BaseBean b : engine.getInfoList(4, null)) {
			CatLogContentBean c = (CatLogContentBean) b;
			locks.add(c.getCatContEdgeID() + "," + c.getCatType() + "," + c.isLock());
		}
		// Sorted in natural order so the check does not depend on the order the rows come back in.
		locks.sort(null);
		assertEquals(Arrays.asList("A1,3,false", "A2,3,true", "M1,4,false", "M2,4,true"), locks);
	}

	/**
	 * The first parse runs before this test writes any file, and the wait makes its answer arrive
	 * before the truncated XML is written, so the second parse reads that XML. Both failures must
	 * give the same answer, and the answer to the sync start event queued after them must be the
	 * only other entry.
	 */
	@Test
	public void failedParseAnswersErrorAndNoSyncNotStart() throws Exception {
		listen();
		engine.addEvFrCoursePrasing(0);
		waitFor(() -> !answers.isEmpty());
		writeFile(xml(), "<course><edgeID>C1</edgeID>");
		engine.addEvFrCoursePrasing(0);
		engine.addEvFrSyncStart(); // its answer (18) marks the end of the parse answers
		waitFor(() -> answers.stream().anyMatch(a -> a.startsWith("18:")));
		assertEquals(Arrays.asList("5:101", "5:101"), answers.subList(0, answers.size() - 1));
	}

	/**
	 * A user row is inserted directly so there is data to clear. The registration screen is set up
	 * before the event because the failure is expected to show as an alert with TRY_AGAIN, after
	 * which the user rows read by getInfoList(0, null) must be gone.
	 */
	@Test
	public void failedParseOnRegistrationClearsTablesAndAsksToTryAgain() throws Exception {
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(db().getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
			db.execSQL("INSERT INTO UserInfoTable (loginid, loginType) VALUES ('anu@example.com', 0)");
		}
		assertEquals(1, engine.getInfoList(0, null).size());
		Robolectric.buildActivity(RegistrationActiviy.class).setup();
		writeFile(xml(), "<course><edgeID>C1</edgeID>");
		engine.addEvFrCoursePrasing(1);
		assertEquals(EnglishProperties.TRY_AGAIN, message(waitForAlert()));
		assertTrue(engine.getInfoList(0, null).isEmpty());
	}

	@Test
	public void conversationVocabularyAndVocabWordXmlFillTheirLists() throws Exception {
		// The lists are static on AppConstant and keep entries across tests, so they are cleared
		// first or the sizes below would include earlier entries.
		AppConstant.mConversationList.clear();
		AppConstant.mVocabularyList.clear();
		AppConstant.mVocabWordList.clear();
		// Sizes count conversations, units, questions and answers, not text segments: the question
		// has two segments yet still counts as one question.
		parse("<conversations><conversation idealTime=\"30\"><unit><question><text>"
				+ "<segment><simple>Hi </simple><click><vocabId>v1</vocabId><value>there</value></click></segment>"
				+ "<segment><simple>!</simple></segment></text><play>q.mp4</play><tag>greet</tag></question>"
				+ "<answer><text><segment><simple>Hello</simple></segment></text><play>a.mp4</play><tag>reply</tag>"
				+ "</answer></unit></conversation></conversations>", new ParserXmlHandler(6));
		parse("<vocabularies><vocabulary><unit vocabId=\"v1\" word=\"there\"/><unit vocabId=\"v2\" word=\"hi\"/>"
				+ "</vocabulary></vocabularies>", new ParserXmlHandler(10));
		// The second word has no edgeID or meaning attribute yet still counts, so the expected
		// size 2 shows that missing attributes do not drop a word.
		parse("<words><word><unit vocabId=\"v1\" edgeID=\"5\" word=\"there\" meaning=\"that place\"/></word>"
				+ "<word><unit vocabId=\"v2\" word=\"hi\"/></word></words>", new ParserXmlHandler(12));

		assertEquals(1, AppConstant.mConversationList.size());
		List<ConversationUnit> units = AppConstant.mConversationList.get(0).getmConvUnitList();
		assertEquals(1, units.size());
		assertEquals(1, units.get(0).getmQuestion().size());
		assertEquals(1, units.get(0).getmAnswer().size());
		assertEquals(1, AppConstant.mVocabularyList.size());
		assertEquals(2, AppConstant.mVocabularyList.get(0).getmVocabUnitList().size());
		assertEquals(2, AppConstant.mVocabWordList.size());
	}

	/**
	 * Starts from a version 1 database with only CourseTable and ScenarioTable. After init, the
	 * only tables whose names contain "Table" must be the two _UPdate ones; the plain originals
	 * must be gone and no other such table may exist.
	 */
	@Test
	public void startWithOldVersionDatabaseMovesToUpdateTables() {
		RuntimeEnvironment.getApplication().deleteDatabase("PracticeApp.db");
		try (SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(db(), null)) {
			old.execSQL("CREATE TABLE CourseTable (cEdgeID VARCHAR(100) PRIMARY KEY, name VARCHAR(100))");
			old.execSQL("CREATE TABLE ScenarioTable (scnEdgeID VARCHAR(100) PRIMARY KEY, name VARCHAR(100))");
			old.setVersion(1);
		}
		engine.init(RuntimeEnvironment.getApplication());
		assertEquals(Arrays.asList("CourseTable_UPdate", "ScenarioTable_UPdate"),
				rows("SELECT name FROM sqlite_master WHERE type = 'table' AND name LIKE '%Table%' ORDER BY name"));
	}

	/**
	 * HonorTable already exists with no version set, so init runs into it while creating its
	 * schema; the SQLiteException must reach the caller, and HonorTable must be the only table
	 * left, so none of the other tables may survive.
	 */
	@Test
	public void failedTableCreationIsRaisedAndLeavesNoPartSchema() {
		RuntimeEnvironment.getApplication().deleteDatabase("PracticeApp.db");
		try (SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(db(), null)) {
			old.execSQL("CREATE TABLE HonorTable (honorID VARCHAR(100))");
		}
		try {
			engine.init(RuntimeEnvironment.getApplication());
			fail("a failed CREATE must reach the caller");
		} catch (SQLiteException expected) {
		}
		assertEquals(Arrays.asList("HonorTable"),
				rows("SELECT name FROM sqlite_master WHERE type = 'table' AND name LIKE '%Table%'"));
	}

	@Test
	public void courseWithoutEdgeIdGivesNoCourseBean() throws Exception {
		// Without an edgeID no course bean is made, even though the name and version are present;
		// the static mCourseList is read directly.
		parse("<course><name>x</name><course_version>2</course_version></course>", new ParserXmlHandler(1));
		assertTrue(ParserXmlHandler.mCourseList.isEmpty());
	}
}
