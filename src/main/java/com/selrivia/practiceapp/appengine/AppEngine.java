/*
 * Central singleton that screens call to read the device database and to queue background work.
 * Each addEvFr method and downloadFileReq only queues a Runnable on one single-thread executor, so
 * parses, syncs, server requests and downloads run strictly in the order they were queued and
 * never overlap. Each task finishes by posting its result through sendMsg. init must run before
 * any of these, because it opens mDB and creates the main-thread handler that sendMsg uses. Course
 * data flows from the XML file through ParserXmlHandler's static lists into SQLite tables, while
 * server replies flow from JSON through Gson beans to a UI message.
 */
package com.selrivia.practiceapp.appengine;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.selrivia.practiceapp.adurobeans.Audro;
import com.selrivia.practiceapp.adurobeans.AudroResp;
import com.selrivia.practiceapp.adurobeans.CourseParam;
import com.selrivia.practiceapp.adurobeans.CourseVersionReq;
import com.selrivia.practiceapp.adurobeans.CourseVersionResp;
import com.selrivia.practiceapp.adurobeans.Registration;
import com.selrivia.practiceapp.adurobeans.RegistrationReq;
import com.selrivia.practiceapp.adurobeans.RlblReg;
import com.selrivia.practiceapp.adurobeans.RlblRegReq;
import com.selrivia.practiceapp.appconstant.AppConfig;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.CatLogContentBean;
import com.selrivia.practiceapp.beans.CourseBean;
import com.selrivia.practiceapp.beans.ExerciseBean;
import com.selrivia.practiceapp.beans.GameBean;
import com.selrivia.practiceapp.beans.PracticeBean;
import com.selrivia.practiceapp.beans.ScenarioBean;
import com.selrivia.practiceapp.beans.UserInfoBean;
import com.selrivia.practiceapp.database.DataBaseHelper;
import com.selrivia.practiceapp.database.DeviceTableType;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.xmlhandler.ParserXmlHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.SAXParserFactory;

/**
 * AppEngine does the app's work: it reads and writes the device database, and runs parsing,
 * downloads and server requests one after another on its own thread. Each event is answered to
 * the screen that registered last, with msg.what the EventType code and msg.arg1 100 on success.
 */
public class AppEngine {

	/**
	 * Created lazily by getInstance, which is synchronized so that two threads cannot create two
	 * engines.
	 */
	private static AppEngine mAppEngine = null;

	/**
	 * Public so screens can compare msg.arg1 against it; any other value means failure.
	 */
	public static final int RESP_SUCCESS = 100;
	private static final int RESP_FAIL = 101;

	private String TAG = "AppEngine";
	private LLogger mELogger = LLogger.getInstance();
	private SQLiteDatabase mDB = null;
	/**
	 * One worker thread runs queued tasks one at a time in the order they were added. A sync
	 * queued after a parse therefore sees the tables that parse wrote.
	 */
	private ExecutorService mEventThread = Executors.newSingleThreadExecutor();
	private Gson mGson = new Gson();

	/** Screen that answers the events; set by each screen when it is created or resumed. */
	private Handler mUIHandler = null;

	/** Hands each answer, on the main thread, to the screen registered at that moment. */
	private Handler mMainHandler = null;

	public static synchronized AppEngine getInstance() {
		if (mAppEngine == null) {
			mAppEngine = new AppEngine();
		}
		return mAppEngine;
	}

	/**
	 * Opens the device database.
	 * @param context application context
	 */
	public void init(Context context) {
		// Must run before any event or query, since mDB and mMainHandler stay null until this
		// point.
		mDB = new DataBaseHelper(context).getWritableDatabase();
		// Bound to the main looper, so answers from the worker thread reach the screen on the UI
		// thread. mUIHandler is read when the message is delivered, not when it is posted, so the
		// screen registered at that moment gets it; if none is registered, the message is dropped.
		mMainHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (mUIHandler != null) {
					mUIHandler.handleMessage(msg);
				}
			}
		};
	}

	/**
	 * Replaces the previous screen's handler, so only one screen receives answers at a time.
	 */
	public void setUIHandler(Handler mUIHandler) {
		this.mUIHandler = mUIHandler;
	}

	private void sendMsg(int what, int arg1, int arg2, Object obj) {
		// sendToTarget queues the message on the main thread and returns at once, so the worker
		// never waits for the screen.
		mMainHandler.obtainMessage(what, arg1, arg2, obj).sendToTarget();
	}

	private void logError(String msg) {
		// The tag is set on every call rather than once, so each error is logged under this tag
		// whatever the shared logger held before.
		mELogger.setTag(TAG);
		mELogger.error(msg);
	}

	/**********************************************************************************************
	 * 							DEVICE DATA
	 *********************************************************************************************/

	/**
	 * Rows of one table as beans.
	 * @param type 0 UserInfoTable, 2 CourseTable_UPdate, 4 CatLogContentTable,
	 * 7 ScenarioTable_UPdate
	 * @param whereClause selection, or null for all rows
	 * @return the beans, or null when the type is unknown or the query fails
	 */
	public ArrayList<BaseBean> getInfoList(int type, String whereClause) {
		// Runs on the caller's thread, not on the event thread.
		ArrayList<BaseBean> mList = new ArrayList<BaseBean>();
		Cursor c = null;
		try {
			switch (type) {
			case 0:
				// whereClause is passed without selection args, so any values must already be
				// written into it as text.
				c = mDB.query(DeviceTableType.UserInfoTable.getTableName(), null, whereClause, null, null, null, null);
				// A query with no rows leaves an empty list rather than null, so callers can tell
				// "no rows" apart from an error.
				while (c.moveToNext()) {
					UserInfoBean mUBean = new UserInfoBean();
					mUBean.setLoginid(getStr(c, "loginid"));
					mUBean.setUserName(getStr(c, "userName"));
					mList.add(mUBean);
				}
				break;
			case 2:
				c = mDB.query(DeviceTableType.CourseTable_UPdate.getTableName(), null, whereClause, null, null, null, null);
				while (c.moveToNext()) {
					CourseBean mCBean = new CourseBean();
					mCBean.setcEdgeID(getStr(c, "cEdgeID"));
					mCBean.setName(getStr(c, "name"));
					mCBean.setData(getStr(c, "data"));
					mCBean.setDesc(getStr(c, "desc"));
					mCBean.setCurrentVersion(getInt(c, "currentVersion"));
					mCBean.setUpdateVersion(getInt(c, "updateVersion"));
					mList.add(mCBean);
				}
				break;
			case 4:
				c = mDB.query(DeviceTableType.CatLogContentTable.getTableName(), null, whereClause, null, null, null, null);
				while (c.moveToNext()) {
					CatLogContentBean mCatLogBean = new CatLogContentBean();
					mCatLogBean.setCatContEdgeID(getStr(c, "catContEdgeID"));
					mCatLogBean.setCatEdgeID(getStr(c, "catEdgeID"));
					mCatLogBean.setName(getStr(c, "name"));
					mCatLogBean.setData(getStr(c, "data"));
					mCatLogBean.setDesc(getStr(c, "desc"));
					mCatLogBean.setPackageCode(getStr(c, "packageCode"));
					mCatLogBean.setCatType(getInt(c, "catType"));
					// Only a stored 1 reads as true; 0 or any other value gives false.
					mCatLogBean.setLock(getInt(c, "isLock") == 1);
					mList.add(mCatLogBean);
				}
				break;
			case 7:
				c = mDB.query(DeviceTableType.ScenarioTable_UPdate.getTableName(), null, whereClause, null, null, null, null);
				while (c.moveToNext()) {
					ScenarioBean mScnBean = new ScenarioBean();
					mScnBean.setScnEdgeID(getStr(c, "scnEdgeID"));
					mScnBean.setCatContEdgeID(getStr(c, "catContEdgeID"));
					mScnBean.setName(getStr(c, "name"));
					mScnBean.setData(getStr(c, "data"));
					mScnBean.setZipurl(getStr(c, "zipurl"));
					mScnBean.setZipsize(getStr(c, "zipsize"));
					mScnBean.setDesc(getStr(c, "desc"));
					// Same mapping as isLock: only 1 gives true.
					mScnBean.setComp(getInt(c, "isComp") == 1);
					mList.add(mScnBean);
				}
				break;
			default:
				logError("Inside getInfoList() : type not match : " + type);
				// Returns before mList is used. The finally block still runs, but c is null at
				// this point.
				return null;
			}
		} catch (Exception e) {
			// getColumnIndexOrThrow throws for a missing column, and that lands here. Any rows
			// already read are discarded and null is returned.
			logError("Inside getInfoList() : Exception : " + e);
			return null;
		} finally {
			// Runs on every path, including the early returns, so an opened cursor is always
			// closed.
			if (c != null) {
				c.close();
			}
		}
		return mList;
	}

	private String getStr(Cursor c, String column) {
		return c.getString(c.getColumnIndexOrThrow(column));
	}

	private int getInt(Cursor c, String column) {
		return c.getInt(c.getColumnIndexOrThrow(column));
	}

	public void deleteRow(DeviceTableType mType, String whereClause, String[] whereArgs) {
		try {
			// Failures are only logged, so callers cannot tell whether any rows were deleted.
			mDB.delete(mType.getTableName(), whereClause, whereArgs);
		} catch (Exception e) {
			logError("Inside deleteRow() : " + mType + " : Exception : " + e);
		}
	}

	private void insertRow(DeviceTableType mType, ContentValues mValues) {
		// With CONFLICT_REPLACE, a row that clashes with an existing one on a unique key replaces
		// it, so parsing the same course again overwrites rows instead of failing. Unlike
		// deleteRow, exceptions here reach the caller.
		mDB.insertWithOnConflict(mType.getTableName(), null, mValues, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/**
	 * loginType is 0 from addEvFrLogin and 1 from addEvFrRlblRegReq. writeTime is the current time
	 * in epoch milliseconds.
	 */
	private void saveUser(String loginid, String userName, int loginType) {
		ContentValues mValues = new ContentValues();
		mValues.put("loginid", loginid);
		mValues.put("userName", userName);
		mValues.put("courseCode", AppConfig.COURSE_CODE);
		mValues.put("loginType", loginType);
		mValues.put("writeTime", new Date().getTime());
		insertRow(DeviceTableType.UserInfoTable, mValues);
	}

	/**********************************************************************************************
	 * 							COURSE PARSING AND SYNC
	 *********************************************************************************************/

	/**
	 * Parses the unpacked course XML into the tables and answers COURSE_PARSE_REQ. After a good
	 * parse, 1 starts the sync and 0 answers SYNC_NOT_START.
	 */
	public void addEvFrCoursePrasing(final int isSyncStart) {
		mEventThread.execute(new Runnable() {
			@Override
			public void run() {
				// A parse failure stops here: no sync starts and SYNC_NOT_START is not sent.
				if (!parseCourse()) {
					sendMsg(EventType.COURSE_PARSE_REQ, RESP_FAIL, 0, null);
					return;
				}
				// Success is posted before the sync starts, so the screen gets COURSE_PARSE_REQ
				// first and SYNC_COMP later.
				sendMsg(EventType.COURSE_PARSE_REQ, RESP_SUCCESS, 0, null);
				// Any value other than 1 is treated as "no sync".
				if (isSyncStart == 1) {
					syncCourse();
				} else {
					sendMsg(EventType.SYNC_NOT_START, RESP_SUCCESS, 0, null);
				}
			}
		});
	}

	private boolean parseCourse() {
		try {
			SAXParserFactory mFactory = SAXParserFactory.newInstance();
			mFactory.setNamespaceAware(true);
			// ParserXmlHandler(1) fills the static lists that the loops below read. The file path
			// is the course directory joined directly to AppConfig.CORSE_XML.
			mFactory.newSAXParser().parse(new File(AppConstant.PRAC_APP_COURSE_DIR_PATH + AppConfig.CORSE_XML),
					new ParserXmlHandler(1));
		} catch (Exception e) {
			// Parse errors, including a missing file, return false before any table is touched.
			logError("Inside parseCourse() : Exception : " + e);
			return false;
		}

		// One transaction covers all six tables. If an insert throws, setTransactionSuccessful is
		// skipped, endTransaction rolls back every row, and the exception leaves this method.
		mDB.beginTransaction();
		try {
			// Each cast assumes the list holds only that bean type. updateVersion is not written,
			// so replacing a course row drops any version set by an earlier sync until the next
			// sync runs.
			for (BaseBean mBean : ParserXmlHandler.mCourseList) {
				CourseBean mCBean = (CourseBean) mBean;
				ContentValues mValues = new ContentValues();
				mValues.put("cEdgeID", mCBean.getcEdgeID());
				mValues.put("name", mCBean.getName());
				mValues.put("data", mCBean.getData());
				mValues.put("desc", mCBean.getDesc());
				mValues.put("currentVersion", mCBean.getCurrentVersion());
				// getWriteTime must be non-null for every parsed bean, or this throws and the
				// whole transaction rolls back.
				mValues.put("writeTime", mCBean.getWriteTime().getLongDate());
				insertRow(DeviceTableType.CourseTable_UPdate, mValues);
			}
			for (BaseBean mBean : ParserXmlHandler.mCatLogList) {
				CatLogContentBean mCatLogBean = (CatLogContentBean) mBean;
				ContentValues mValues = new ContentValues();
				mValues.put("catContEdgeID", mCatLogBean.getCatContEdgeID());
				mValues.put("catEdgeID", mCatLogBean.getCatEdgeID());
				mValues.put("name", mCatLogBean.getName());
				mValues.put("data", mCatLogBean.getData());
				mValues.put("desc", mCatLogBean.getDesc());
				mValues.put("packageCode", mCatLogBean.getPackageCode());
				mValues.put("catType", mCatLogBean.getCatType());
				// ContentValues stores the boolean as 1 or 0, which is the form getInfoList reads
				// back.
				mValues.put("isLock", mCatLogBean.isLock());
				mValues.put("writeTime", mCatLogBean.getWriteTime().getLongDate());
				insertRow(DeviceTableType.CatLogContentTable, mValues);
			}
			for (BaseBean mBean : ParserXmlHandler.mScnList) {
				ScenarioBean mScnBean = (ScenarioBean) mBean;
				ContentValues mValues = new ContentValues();
				mValues.put("scnEdgeID", mScnBean.getScnEdgeID());
				mValues.put("catContEdgeID", mScnBean.getCatContEdgeID());
				mValues.put("name", mScnBean.getName());
				mValues.put("data", mScnBean.getData());
				mValues.put("zipurl", mScnBean.getZipurl());
				mValues.put("zipsize", mScnBean.getZipsize());
				mValues.put("desc", mScnBean.getDesc());
				// isComp is not written, so new or replaced scenario rows take the column's
				// default.
				mValues.put("writeTime", mScnBean.getWriteTime().getLongDate());
				insertRow(DeviceTableType.ScenarioTable_UPdate, mValues);
			}
			for (BaseBean mBean : ParserXmlHandler.mExList) {
				ExerciseBean mExBean = (ExerciseBean) mBean;
				ContentValues mValues = new ContentValues();
				mValues.put("exEdgeID", mExBean.getExEdgeID());
				mValues.put("scnEdgeID", mExBean.getScnEdgeID());
				mValues.put("catType", mExBean.getCatType());
				mValues.put("name", mExBean.getName());
				mValues.put("data", mExBean.getData());
				mValues.put("desc", mExBean.getDesc());
				mValues.put("writeTime", mExBean.getWriteTime().getLongDate());
				insertRow(DeviceTableType.ExerciseTable, mValues);
			}
			for (BaseBean mBean : ParserXmlHandler.mPracList) {
				PracticeBean mPBean = (PracticeBean) mBean;
				ContentValues mValues = new ContentValues();
				mValues.put("pracEdgeID", mPBean.getPracEdgeID());
				mValues.put("exEdgeID", mPBean.getScnEdgeID());
				mValues.put("watchEdgeID", mPBean.getWatchEdgeID());
				mValues.put("enactEdgeID", mPBean.getEnactEdgeID());
				mValues.put("reviewEdgeID", mPBean.getReviewEdgeID());
				mValues.put("catType", mPBean.getCatType());
				mValues.put("name", mPBean.getName());
				mValues.put("data", mPBean.getData());
				mValues.put("desc", mPBean.getDesc());
				mValues.put("writeTime", mPBean.getWriteTime().getLongDate());
				insertRow(DeviceTableType.PracticeTable, mValues);
			}
			for (BaseBean mBean : ParserXmlHandler.mGameList) {
				GameBean mGBean = (GameBean) mBean;
				ContentValues mValues = new ContentValues();
				mValues.put("gameEdgeID", mGBean.getGameEdgeID());
				mValues.put("catContEdgeID", mGBean.getCatContEdgeID());
				mValues.put("name", mGBean.getName());
				mValues.put("writeTime", mGBean.getWriteTime().getLongDate());
				insertRow(DeviceTableType.GameTable, mValues);
			}
			// Reached only when every insert has succeeded.
			mDB.setTransactionSuccessful();
		} finally {
			mDB.endTransaction();
		}
		return true;
	}

	/**
	 * Asks the server for the course version, keeps it as updateVersion and answers SYNC_COMP.
	 */
	public void addEvFrSyncStart() {
		// Queued behind any parse already waiting, so it never runs at the same time as one.
		mEventThread.execute(new Runnable() {
			@Override
			public void run() {
				syncCourse();
			}
		});
	}

	private void syncCourse() {
		CourseVersionReq mCVReq = new CourseVersionReq();
		CourseParam mCParam = new CourseParam();
		mCParam.setCourse_code(AppConfig.COURSE_CODE);
		mCVReq.setParam(mCParam);
		mCVReq.setDecree(Audro.AudroDecree.coursever.name());

		// Stays RESP_FAIL unless the reply parses, reports SUCCESS and has a retVal. Network,
		// parse and database errors all end as failure.
		int result = RESP_FAIL;
		try {
			// Gson returns null for an empty body; the next line then throws a
			// NullPointerException, which the catch below handles.
			CourseVersionResp mCVResp = mGson.fromJson(postReq(mCVReq), CourseVersionResp.class);
			if (isSuccess(mCVResp.getRetStat()) && mCVResp.getRetVal() != null) {
				ContentValues mValues = new ContentValues();
				mValues.put("updateVersion", mCVResp.getRetVal().getVersion());
				// With no where clause, every row of CourseTable_UPdate gets the same
				// updateVersion. For example, a reply version of 5 sets 5 on all course rows.
				mDB.update(DeviceTableType.CourseTable_UPdate.getTableName(), mValues, null, null);
				result = RESP_SUCCESS;
			}
		} catch (Exception e) {
			logError("Inside syncCourse() : Exception : " + e);
		}
		// Sent on every path, so the screen always hears how the sync ended.
		sendMsg(EventType.SYNC_COMP, result, 0, null);
	}

	/**********************************************************************************************
	 * 							SERVER REQUESTS
	 *********************************************************************************************/

	public void addEvFrRegistration(final RegistrationReq mRegReq) {
		mEventThread.execute(new Runnable() {
			@Override
			public void run() {
				// A null reply becomes RESP_FAIL and is still passed as msg.obj, so screens must
				// accept a null object.
				AudroResp mAResp = sendAudroReq(mRegReq);
				sendMsg(EventType.REGISTRATION, getResult(mAResp), 0, mAResp);
			}
		});
	}

	/**
	 * Sign-in by e-mail: the login decree with the e-mail and password; the user is stored on
	 * success.
	 */
	public void addEvFrLogin(final RegistrationReq mLoginReq) {
		mEventThread.execute(new Runnable() {
			@Override
			public void run() {
				AudroResp mAResp = sendAudroReq(mLoginReq);
				int result = getResult(mAResp);
				if (result == RESP_SUCCESS) {
					Registration mReg = mLoginReq.getParam();
					// Stores only the e-mail as the login id; userName stays null.
					saveUser(mReg.getEmail_id(), null, 0);
				}
				sendMsg(EventType.LOGIN_RESP, result, 0, mAResp);
			}
		});
	}

	/**
	 * Registration with the Facebook profile; the user is stored on success.
	 */
	public void addEvFrRlblRegReq(final RlblRegReq mRReq) {
		mEventThread.execute(new Runnable() {
			@Override
			public void run() {
				AudroResp mAResp = sendAudroReq(mRReq);
				int result = getResult(mAResp);
				if (result == RESP_SUCCESS) {
					RlblReg mRlblReg = mRReq.getParam();
					// The name is first and last joined with one space; first "X" and last "Y"
					// give "X Y".
					saveUser(mRlblReg.getEmail_id(), mRlblReg.getFirst_name() + " " + mRlblReg.getLast_name(), 1);
				}
				sendMsg(EventType.RLBL_REG_REQ, result, 0, mAResp);
			}
		});
	}

	private boolean isSuccess(String retStat) {
		// The constant comes first so that a null retStat gives false instead of throwing.
		return "SUCCESS".equals(retStat);
	}

	private int getResult(AudroResp mAResp) {
		// A null response, from a network or parse failure, also maps to RESP_FAIL.
		return (mAResp != null && isSuccess(mAResp.getRetStat())) ? RESP_SUCCESS : RESP_FAIL;
	}

	private AudroResp sendAudroReq(Audro mReq) {
		try {
			// An IOException or a JSON syntax error is logged and yields null.
			return mGson.fromJson(postReq(mReq), AudroResp.class);
		} catch (Exception e) {
			logError("Inside sendAudroReq() : " + mReq.getDecree() + " : Exception : " + e);
			return null;
		}
	}

	/**
	 * POSTs the request as JSON to AppConfig.AUDRO_URL.
	 * @return the reply's body
	 */
	private String postReq(Audro mReq) throws IOException {
		// Opens a new connection for each request and disconnects it in the finally block, even on
		// failure.
		HttpURLConnection mCon = (HttpURLConnection) new URL(AppConfig.AUDRO_URL).openConnection();
		try {
			mCon.setRequestMethod("POST");
			mCon.setDoOutput(true);
			mCon.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream mOut = mCon.getOutputStream();
			mOut.write(mGson.toJson(mReq).getBytes("UTF-8"));
			// Closing the output stream completes the request body before the response is read.
			mOut.close();

			// For a status of 400 or above, getInputStream throws IOException, so only bodies of
			// non-error replies are returned.
			InputStream mIn = mCon.getInputStream();
			ByteArrayOutputStream mBody = new ByteArrayOutputStream();
			// Reads in 4096-byte chunks until read returns -1. The bytes are decoded only at the
			// end, so a multibyte character split across two chunks stays intact.
			byte[] buf = new byte[4096];
			int len;
			while ((len = mIn.read(buf)) != -1) {
				mBody.write(buf, 0, len);
			}
			mIn.close();
			return mBody.toString("UTF-8");
		} finally {
			mCon.disconnect();
		}
	}

	/**
	 * Downloads a zip to path, answering PROGRESS_INCREMENT for each piece read (arg1 its size,
	 * arg2 the whole length) and then FILE_DOWNLOAD_REQ.
	 * @param type 0 the course zip (AppConfig.AUDRO_ZIP_URL), 2 a module zip
	 * (AppConfig.AUDRO_SCN_ZIP_URL)
	 */
	public void downloadFileReq(final String path, final int type) {
		mEventThread.execute(new Runnable() {
			@Override
			public void run() {
				// Any type other than 0 uses the module URL, not only type 2.
				String url = (type == 0) ? AppConfig.AUDRO_ZIP_URL : AppConfig.AUDRO_SCN_ZIP_URL;
				int result = RESP_FAIL;
				HttpURLConnection mCon = null;
				try {
					mCon = (HttpURLConnection) new URL(url).openConnection();
					// Only HTTP 200 is accepted; any other status is logged and reported as
					// failure.
					if (mCon.getResponseCode() == HttpURLConnection.HTTP_OK) {
						// This is -1 when the server sends no length, and it is passed on as arg2
						// unchanged.
						int total = mCon.getContentLength();
						File mFile = new File(path);
						// Creates any missing directories of path before writing.
						mFile.getParentFile().mkdirs();
						InputStream mIn = mCon.getInputStream();
						OutputStream mOut = new FileOutputStream(mFile);
						byte[] buf = new byte[8192];
						int len;
						while ((len = mIn.read(buf)) != -1) {
							mOut.write(buf, 0, len);
							// One message per chunk of at most 8192 bytes. A 20000-byte file read
							// in full buffers sends 8192, 8192 and 3616, but read may return fewer
							// bytes, so screens should add up arg1 rather than count messages.
							sendMsg(EventType.PROGRESS_INCREMENT, len, total, null);
						}
						mOut.close();
						mIn.close();
						// Set only after the whole stream has been copied and both streams closed.
						result = RESP_SUCCESS;
					} else {
						logError("Inside downloadFileReq() : " + url + " : " + mCon.getResponseCode());
					}
				} catch (Exception e) {
					logError("Inside downloadFileReq() : " + url + " : Exception : " + e);
				} finally {
					if (mCon != null) {
						mCon.disconnect();
					}
				}
				// arg2 repeats type and obj carries the path, so a screen can tell which download
				// finished.
				sendMsg(EventType.FILE_DOWNLOAD_REQ, result, type, path);
			}
		});
	}
}
