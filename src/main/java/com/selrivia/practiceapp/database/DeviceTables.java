/*
 * Builds and removes the app's SQLite schema by passing raw DDL strings to execSQL on the database
 * handed in; no state is kept between calls. createTables issues one CREATE per table.
 * dropAllTable removes tables by DeviceTableType name. dropOldVersionTable removes CourseTable and
 * ScenarioTable. createScenarioUpdateTables and createCourseUpdateTables each create one table and
 * report success as a boolean instead of throwing. Their DDL is written out a second time rather
 * than shared with createTables, so a column change to either table must be made in both places to
 * keep the definitions identical.
 */
package com.selrivia.practiceapp.database;

import android.database.sqlite.SQLiteDatabase;

public class DeviceTables {
	/**
	 * Every CREATE shares one try block. The first failure, such as a table that already exists,
	 * is printed and thrown on, so the caller's transaction keeps no partly created schema.
	 */
	public void createTables(SQLiteDatabase db){
		System.out.println("Creating tables ");
        // The CREATEs run in order, and a failure stops the sequence. Every table listed after the
        // failing statement is left uncreated by this call.
        try {
        	// SQLite script for table creation.
    		db.execSQL("CREATE TABLE UserInfoTable (loginid VARCHAR(100) NOT NULL PRIMARY KEY, "
    				+"userName  VARCHAR(100), "
    				+"password  VARCHAR(50), "
    				+"courseCode  VARCHAR(50), "
    				+"loginType INTEGER, "
    				+"isImgCapture  boolean, "
    				+"isScreenInst  boolean, "
    				+"writeTime INTEGER "
    				+"); ");
    		
    		// SQLite has no boolean type. A declared type of boolean gets NUMERIC affinity, so
    		// true and false end up stored as the integers 1 and 0.
    		db.execSQL("CREATE TABLE HonorTable (honorID VARCHAR(100) NOT NULL PRIMARY KEY, "    				
    				+"isDone  boolean "
    				+"); ");
    		
    		db.execSQL("CREATE TABLE PurchaseTable (prodID VARCHAR(100) NOT NULL PRIMARY KEY, "    				
    				+"isSendServer  boolean, "
    				+"isProdPurchase  boolean "
    				+"); ");    		
    		
    		// VARCHAR(n) gets TEXT affinity in SQLite, and the length is not enforced, so a
    		// 600-character data value is stored whole. These columns must match the DDL in
    		// createCourseUpdateTables.
    		db.execSQL("CREATE TABLE CourseTable_UPdate (cEdgeID VARCHAR(100) NOT NULL PRIMARY KEY, "
    				+"name  VARCHAR(100), "
    				+"data VARCHAR(512), "
    				+"desc VARCHAR(512), "
    				+"currentVersion  INTEGER, "
    				+"updateVersion  INTEGER, "
    				+"writeTime INTEGER "
    				+"); ");    		
    				
    		// FLOAT contains "FLOA", so SQLite gives ir REAL affinity; the leading space in the
    		// string is harmless.
    		db.execSQL("CREATE TABLE CatLogContentTable (catContEdgeID VARCHAR(100) NOT NULL PRIMARY KEY, "
    				+"catEdgeID VARCHAR(100), "
    				+"name  VARCHAR(100), "
    				+"data VARCHAR(512), "
    				+"desc VARCHAR(512), "
    				+"packageCode VARCHAR(512), "
    				+"catType INTEGER, "
    				+" ir float, "
    				+"isLock boolean, "
    				+"isComp boolean, "
    				+"writeTime INTEGER "
    				+"); ");   	    		
    		
    		db.execSQL("CREATE TABLE AssesmentTable (assesEdgeID VARCHAR(100) NOT NULL PRIMARY KEY, "
    				+"catEdgeID VARCHAR(100), "
    				+"score float, "    				
    				+"name  VARCHAR(100), "
    				+"data VARCHAR(512), "
    				+"desc VARCHAR(512), "
    				+"isComp boolean, "	
    				+"writeTime INTEGER "				
    				+"); ");
    		
    		// These columns must stay identical to the DDL in createScenarioUpdateTables. They
    		// also mirror ScenarioBean's fields, plus writeTime.
    		db.execSQL("CREATE TABLE ScenarioTable_UPdate (scnEdgeID VARCHAR(100) NOT NULL PRIMARY KEY, "
    				+"catContEdgeID VARCHAR(100), "
    				+"name  VARCHAR(100), "
    				+"data VARCHAR(512), "
    				+"zipurl VARCHAR(512), "	
    				+"zipsize VARCHAR(512), "
    				+"desc VARCHAR(512), "
    				+"isComp boolean, "
    				+"writeTime INTEGER "
    				+"); ");  
    		
    		db.execSQL("CREATE TABLE ExerciseTable (exEdgeID VARCHAR(100) NOT NULL PRIMARY KEY, "
    				+"scnEdgeID VARCHAR(100), "
    				+"catType INTEGER, "
    				+"name  VARCHAR(100), "	
    				+"data VARCHAR(512), "
    				+"desc VARCHAR(512), "
    				+"isComp boolean, "
    				+"writeTime INTEGER "
    				+"); ");    		
  
    		// This is the one key declared INTEGER PRIMARY KEY, which SQLite makes an alias for
    		// the rowid. Its values must be integers, unlike the VARCHAR keys of the other tables.
    		db.execSQL("CREATE TABLE GameTable (gameEdgeID INTEGER NOT NULL PRIMARY KEY, "
    				+"catContEdgeID VARCHAR(100), "
    				+"name  VARCHAR(100), "	
    				+"data VARCHAR(512), "
    				+"desc VARCHAR(512), "
    				+"loss INTEGER, "
    				+"win INTEGER, "
    				+"isComp boolean, "
    				+"writeTime INTEGER "
    				+"); ");

    		db.execSQL("CREATE TABLE ConversationTable (convUnitID VARCHAR(100) NOT NULL PRIMARY KEY, "
    				+"pracEdgeID VARCHAR(100), "
    				+"idealTime INTEGER, "    				
    				+"catType INTEGER, "
    				+"writeTime INTEGER "
    				+"); "); 

    		db.execSQL("CREATE TABLE QuestionTable (textID VARCHAR(100) NOT NULL PRIMARY KEY, "
    				+"convUnitID VARCHAR(100), "
    				+"tag VARCHAR(512), "
    				+"videoPath VARCHAR(100), "
    				+"recVideoPath VARCHAR(100), "
    				+"recAudioPath VARCHAR(100), "
    				+"isComplete	boolean "
    				+"); ");
    		
    		db.execSQL("CREATE TABLE AnswerTable (textID VARCHAR(100) NOT NULL PRIMARY KEY, "
    				+"convUnitID VARCHAR(100), "
    				+"tag VARCHAR(512), "    				
    				+"playPath VARCHAR(100), "    				
    				+"recVideoPath VARCHAR(100), "
    				+"recAudioPath VARCHAR(100), "
    				+"isComplete	boolean "
    				+"); ");
    		
    		db.execSQL("CREATE TABLE TextSegmentTable (textSegID VARCHAR(100) NOT NULL PRIMARY KEY, "
    				+"textID VARCHAR(100), "
    				+"clickItemId VARCHAR(100), "
    				+"simpleText VARCHAR(1024), "
    				+"clickText VARCHAR(512) "	
    				+"); ");    	
    		
    		db.execSQL("CREATE TABLE ActiviyTable (actEdgeID VARCHAR(100) NOT NULL PRIMARY KEY, "
    				+"scnEdgeID VARCHAR(100), "
    				+"name  VARCHAR(100), "
    				+"data VARCHAR(512), "
    				+"desc VARCHAR(512), "
    				+"isComp boolean, "	
    				+"writeTime INTEGER "				
    				+"); ");
       		
    		db.execSQL("CREATE TABLE PracticeTable (pracEdgeID VARCHAR(100) NOT NULL PRIMARY KEY, "
    				+"exEdgeID VARCHAR(100), "
    				+"watchEdgeID VARCHAR(100), "
    				+"enactEdgeID VARCHAR(100), "
    				+"reviewEdgeID VARCHAR(100), "
    				+"catType INTEGER, "
    				+"name  VARCHAR(100), "
    				+"data VARCHAR(512), "
    				+"desc VARCHAR(512), "
    				+"isComp boolean, "	
    				+"writeTime INTEGER "				
    				+"); ");  

    		db.execSQL("CREATE TABLE VocabWordTable (vocabWordID VARCHAR(100) NOT NULL PRIMARY KEY, "
    				+"edgeID INTEGER, "
    				+"word  VARCHAR(256), "
    				+"meaning VARCHAR(512), "
    				+"pronunciation  VARCHAR(200), "
    				+"partOfSpeech VARCHAR(512), "
    				+"etymologies VARCHAR(512), "
    				+"usage VARCHAR(512), "
    				+"wordAudioPath  VARCHAR(300), "
    				+"recWordAudioPath  VARCHAR(300), "
    				+"pscore   INTEGER, "
    				+"writeTime INTEGER "				
    				+"); ");
    		
    		db.execSQL("CREATE TABLE VocabularyTable (vocabID VARCHAR(100) NOT NULL PRIMARY KEY, "
    				+"vocabWordID VARCHAR(100), "
    				+"word  VARCHAR(256), "
    				+"pracEdgeID VARCHAR(100), "
    				+"isComp	boolean "
    				+"); ");

    		// No primary key is declared, so repeated rows with the same edgeID are all kept and
    		// are told apart only by SQLite's rowid.
    		db.execSQL("CREATE TABLE TrackingTable (moduleID VARCHAR(100), "
    				+"scenarioID VARCHAR(100), "
    				+"edgeID  VARCHAR(100), "
    				+"trackType INTEGER, "
    				+"usageScore float, "
    				+"isComplete	boolean, "
    				+"startTime INTEGER, "
    				+"endTime INTEGER "
    				+"); ");
    		
    		db.execSQL("CREATE TABLE AudroApiTable (audroApiID VARCHAR(100) NOT NULL PRIMARY KEY, "
    				+"apiType VARCHAR(300), "
    				+"pullTime INTEGER, "    				
    				+"pushTime INTEGER "    				
    				+"); "); 
    		
    		db.execSQL("CREATE TABLE PullIrTable (edgeID VARCHAR(100) NOT NULL PRIMARY KEY, "
    				+"avgIR float, "
    				+"maxIR float, "
    				+"writeTime INTEGER "    				
    				+"); ");
    		
    		// This single-column table has no key, so nothing limits it to one row; every insert
    		// adds another writeTime row.
    		db.execSQL("CREATE TABLE TrackSyncTime (writeTime INTEGER "    				
    				+"); ");
    		
    		// TestTable also declares no key, so duplicate edgeId rows are allowed.
    		db.execSQL("CREATE TABLE TestTable (edgeId VARCHAR(100), "
    				+"testUid  VARCHAR(1024), "
    				+"queUid VARCHAR(300), "
    				+"ansUid  VARCHAR(300), "
    				+"score    INTEGER, "
    				+"dateMS    INTEGER "    				
    				+"); ");

    		db.execSQL("CREATE TABLE ScreenInstTable (screenID VARCHAR(100) NOT NULL PRIMARY KEY, "
    				+"title VARCHAR(256), "
    				+"titleType VARCHAR(100), "
    				+"msg VARCHAR(512), "
    				+"enable boolean "    				
    				+"); ");		
    		
        } catch (Exception e) {
        	// Any exception from the block lands here, not only a table that already exists. The
        	// rethrow compiles without a throws clause because execSQL throws only the unchecked
        	// SQLException, which Java's precise rethrow allows.
        	System.out.println("Tables already created"+e);
        	throw e;
        }
        // Reached only when every CREATE succeeded.
        System.out.println("Creating tables Complete ");
	}	

	/**
	 * DROP TABLE IF EXISTS makes a missing table a no-op rather than an error. Any other exception
	 * ends the remaining drops and is only printed, so the caller cannot tell that some tables may
	 * still exist.
	 */
	public void dropAllTable(SQLiteDatabase db){
		try {
			db.execSQL("DROP TABLE IF EXISTS "+DeviceTableType.UserInfoTable.name()); 
			db.execSQL("DROP TABLE IF EXISTS "+DeviceTableType.HonorTable.name()); 
			db.execSQL("DROP TABLE IF EXISTS "+DeviceTableType.PurchaseTable.name()); 
			db.execSQL("DROP TABLE IF EXISTS "+DeviceTableType.CourseTable_UPdate.name()); 
			db.execSQL("DROP TABLE IF EXISTS "+DeviceTableType.AssesmentTable.name());  
			db.execSQL("DROP TABLE IF EXISTS "+DeviceTableType.CatLogContentTable.name());  
			db.execSQL("DROP TABLE IF EXISTS "+DeviceTableType.ScenarioTable_UPdate.name());  
			// Concatenating the constant uses toString(), which DeviceTableType does not override,
			// so it yields the same text as name().
			db.execSQL("DROP TABLE IF EXISTS "+DeviceTableType.ExerciseTable);  
			db.execSQL("DROP TABLE IF EXISTS "+DeviceTableType.ActiviyTable.name());  
			db.execSQL("DROP TABLE IF EXISTS "+DeviceTableType.PracticeTable.name());  
			db.execSQL("DROP TABLE IF EXISTS "+DeviceTableType.ConversationTable.name());  
			db.execSQL("DROP TABLE IF EXISTS "+DeviceTableType.QuestionTable.name());  
			db.execSQL("DROP TABLE IF EXISTS "+DeviceTableType.AnswerTable.name());   
			db.execSQL("DROP TABLE IF EXISTS "+DeviceTableType.TextSegmentTable.name());
			db.execSQL("DROP TABLE IF EXISTS "+DeviceTableType.VocabularyTable.name());  
			db.execSQL("DROP TABLE IF EXISTS "+DeviceTableType.VocabWordTable.name());
			db.execSQL("DROP TABLE IF EXISTS "+DeviceTableType.TrackingTable.name());
			db.execSQL("DROP TABLE IF EXISTS "+DeviceTableType.PullIrTable.name());
			db.execSQL("DROP TABLE IF EXISTS "+DeviceTableType.TestTable.name());
		} catch (Exception e) {
			System.out.println("dropAllTable() : Exception is :"+e);
		}	
	}


	/**
	 * Returns true only when the CREATE succeeds. If the table already exists, SQLite raises an
	 * exception, which is caught and printed, and the method returns false without throwing.
	 */
	public boolean createScenarioUpdateTables(SQLiteDatabase db){
		System.out.println("Inside createScenarioUpdateTables()");
		boolean retVal = false;
		try {
      		
    		db.execSQL("CREATE TABLE ScenarioTable_UPdate (scnEdgeID VARCHAR(100) NOT NULL PRIMARY KEY, "
    				+"catContEdgeID VARCHAR(100), "
    				+"name  VARCHAR(100), "
    				+"data VARCHAR(512), "
    				+"zipurl VARCHAR(512), "	
    				+"zipsize VARCHAR(512), "
    				+"desc VARCHAR(512), "
    				+"isComp boolean, "
    				+"writeTime INTEGER "
    				+"); ");  
    		
    		// Set only after execSQL returns normally, so a failure leaves it false.
    		retVal = true;
    		
        } catch (Exception e) {
        	System.out.println("Inside createScenarioUpdateTables() Tables already created : Exception : "+e );
        	return retVal;
        }
        System.out.println("Exit createScenarioUpdateTables()");
           
        return retVal;
		
	}
	
	
	/**
	 * Same contract as createScenarioUpdateTables: true on creation, false on any exception,
	 * including when CourseTable_UPdate already exists.
	 */
	public boolean createCourseUpdateTables(SQLiteDatabase db){
		System.out.println("Inside createCourseUpdateTables()");
		boolean retVal = false;
		try {
      		
    		db.execSQL("CREATE TABLE CourseTable_UPdate (cEdgeID VARCHAR(100) NOT NULL PRIMARY KEY, "
    				+"name  VARCHAR(100), "
    				+"data VARCHAR(512), "
    				+"desc VARCHAR(512), "
    				+"currentVersion  INTEGER, "
    				+"updateVersion  INTEGER, "
    				+"writeTime INTEGER "
    				+"); " ); 
    		
    		retVal = true;
    		
        } catch (Exception e) {
        	System.out.println("Inside createCourseUpdateTables() Tables already created : Exception : "+e );
        	return retVal;
        }
        System.out.println("Exit createCourseUpdateTables()");
           
        return retVal;
		
	}
	
	
	/**
	 * Both drops use IF EXISTS, so calling this again after the tables are gone does nothing. If
	 * the first drop throws, the second is skipped and the error is only printed.
	 */
	public void dropOldVersionTable(SQLiteDatabase db){
		try {
			db.execSQL("DROP TABLE IF EXISTS CourseTable"); 
			db.execSQL("DROP TABLE IF EXISTS ScenarioTable"); 
			
		} catch (Exception e) {
			System.out.println("dropOldVersionTable() : Exception is :"+e);
		}	
	}	
}
