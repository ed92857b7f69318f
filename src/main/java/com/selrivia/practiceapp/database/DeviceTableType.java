/*
 * Enumerates the device SQLite tables, tying each one to a fixed index, its table name and a key
 * column name. In every constant the table name equals the constant's own name(), and the index
 * equals its ordinal, 0 through 24 in declaration order. Reordering or inserting constants shifts
 * ordinals and breaks that match unless the indexes are renumbered too.
 */
package com.selrivia.practiceapp.database;

public enum DeviceTableType {
	UserInfoTable(0,"UserInfoTable","loginid"), 
	HonorTable(1,"HonorTable","honorID"),
	CourseTable_UPdate(2,"CourseTable_UPdate","cEdgeID"),	
	AssesmentTable(3,"AssesmentTable","assesEdgeID"),
	CatLogContentTable(4,"CatLogContentTable","catEdgeID"), 
	ScenarioTable_UPdate(5,"ScenarioTable_UPdate","scnEdgeID"),
	ExerciseTable(6,"ExerciseTable","exEdgeID"),
	ActiviyTable(7,"ActiviyTable","actEdgeID"),
	PracticeTable(8,"PracticeTable","pracEdgeID"), 
	ConversationTable(9,"ConversationTable","convUnitID"),
	QuestionTable(10,"QuestionTable","textID"), 
	AnswerTable(11,"AnswerTable","textID"),
	TextSegmentTable(12,"TextSegmentTable","textSegID"),
	VocabWordTable(13,"VocabWordTable","vocabWordID"),
	VocabularyTable(14,"VocabularyTable","vocabID"),
	AudroApiTable(15,"AudroApiTable","audroApiID"),
	GameTable(16,"GameTable","gameEdgeID"),	
	PullIrTable(17,"PullIrTable","edgeID"),
	TrackingTable(18,"TrackingTable","edgeID"), 
	TrackSyncTime(19,"TrackSyncTime","writeTime"),
	TestTable(20,"TestTable","edgeId"),
	PurchaseTable(21,"PurchaseTable","prodID"), 
	ScreenInstTable(22,"ScreenInstTable","scnID"),
	CourseTable(23,"CourseTable","cEdgeID"),
	/**
	 * dropOldVersionTable drops tables by these two names, and createTables creates neither of
	 * them.
	 */
	ScenarioTable(24,"ScenarioTable","scnEdgeID");// Old Version
	private int index;
	private String tableName;
	private String myPKName;
	
	private DeviceTableType(int index, String tableName, String myPKName){
		this.index     = index;
		this.tableName = tableName;
		this.myPKName  = myPKName;
	}

	public int getIndex() {
		return index;
	}
	
	public String getTableName() {
		return tableName;
	}

	public String getMyPKName() {
		return myPKName;
	}

}
