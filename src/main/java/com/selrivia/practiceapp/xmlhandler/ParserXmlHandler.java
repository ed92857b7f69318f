/*
 * Turns SAX parsing events into app data, and the constructor's xmlType chooses which set of
 * elements is recognised. For type 1, a course catalog, startElement raises flags and empties text
 * buffers, characters appends text into the content holder those flags pick, and endElement turns
 * finished holders into beans added to the static result lists that the constructor recreated. For
 * types 6 and 8 it builds a conversation tree of units, question and answer render data, text
 * segments and clicks. Types 10 and 12 build vocabulary and word entries, and these types add each
 * finished root to a list held in AppConstant. All parse state lives in instance fields carried
 * from one callback to the next, and the static lists are shared by every instance.
 */
package com.selrivia.practiceapp.xmlhandler;

import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.CatLogContentBean;
import com.selrivia.practiceapp.beans.CourseBean;
import com.selrivia.practiceapp.beans.DateBean;
import com.selrivia.practiceapp.beans.ExerciseBean;
import com.selrivia.practiceapp.beans.GameBean;
import com.selrivia.practiceapp.beans.PracticeBean;
import com.selrivia.practiceapp.beans.ScenarioBean;
import com.selrivia.practiceapp.llooger.LLogger;

import java.util.ArrayList;
import java.util.Date;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ParserXmlHandler extends DefaultHandler{

	private String TAG = "PARSER_XML_HANDLER";
	private LLogger mELogger = null;
	/**
	 * Selects the branch in startElement, endElement and characters. Values other than 1, 6, 8, 10
	 * and 12 only log an error at each element start and end.
	 */
	private int xmlType = -1;
	
	/**
	 * Result lists for catalog parsing, filled in endElement. They are static, so every handler
	 * instance shares them. Only a type 1 constructor replaces them with empty lists; a handler of
	 * any other type leaves them as they were.
	 */
	public static ArrayList<BaseBean> mCourseList = null;
	public static ArrayList<BaseBean> mCatLogList = null;
	public static ArrayList<BaseBean> mScnList = null;
	public static ArrayList<BaseBean> mExList = null;
	public static ArrayList<BaseBean> mActList = null;
	public static ArrayList<BaseBean> mPracList = null;
	public static ArrayList<BaseBean> mGameList = null;
	
	/**
	 * Holders for catalog sections, each created when its element starts. Concept, activity,
	 * watch, enact, review, vocab_practice and mcq_practice copy the shared text buffers into
	 * their holder at the end tag. Holders are not cleared after use, so a later end tag reads
	 * whichever holder of each kind was created last.
	 */
	private CourseContent mAssismentContent = null;
	private CourseContent mConceptContent = null;
	private CourseContent mActivityContent = null;
	private CourseContent mWatchContent = null; 
	private CourseContent mEnactContent = null;
	private CourseContent mReviewContent = null; 
	private CourseContent mVocabPracContent = null; 
	private CourseContent mMcqPracContent = null;
	private CourseContent mGameContent = null;
	
	/**
	 * Current node at each level of the conversation tree for types 6 and 8. startElement creates
	 * the node and endElement attaches it to its parent, so the parent's start tag must come
	 * before the child closes.
	 */
	private Conversation  mConversation = null;
	private ConversationUnit mConversationUnit = null;
	private RenderUnitData mRenderQues = null;
	private RenderUnitData mRenderAns = null;
	private RenderText mRenderText = null;
	private TextSegment mTSegment = null;
	private RenderClick mRenderClick = null;
	
	/**
	 * Current vocabulary and unit for type 10; the unit's data come only from the attributes of
	 * its start tag.
	 */
	private Vocabulary mVocabulary = null;
	private VocabUnit mVocabUnit = null;
	
	/**
	 * Current word and unit for type 12, again filled only from attributes.
	 */
	private VocabWord mVocabWord = null;
	private VocabWordUnit mVocabWordUnit = null;

	private Mcq mMcq = null;
	private McqUnit mMcqUnit = null;	
	
	/**
	 * Text buffer for every type except 1. characters appends each chunk to it, and startElement
	 * empties it at each leaf whose text is read, which drops whitespace and any text seen
	 * earlier.
	 */
	private String tempVal = null;
	
	/**
	 * Text buffers for catalog fields, shared by every section. Each is reset to an empty string
	 * when its tag starts, so appending yields the text itself rather than a "null" prefix. A
	 * buffer keeps its value after its tag ends, until the same tag starts again, and section end
	 * tags read these last values.
	 */
	private String name = null;
	private String edgeID = null;
	private String data = null;
	private String packageCode = null;
	private String desc = null;
	private String cVersion = null;
	private String zipUrl = null;
	private String zipSize = null;
		
	/**
	 * Section flags route text in characters, checked in this order: course, module, scenario,
	 * practice, scenario practice. When none is set, text only fills the shared buffers.
	 */
	private boolean isCourse = false;
	private CourseContent mCContent = null;
	
	private boolean isCatLog = false;
	private boolean isModule = false; 
	private CourseContent mModuleContent = null;

	private boolean isScn = false; 
	private CourseContent mScnContent = null;
	
	private boolean isPrac = false; 
	private CourseContent mPracContent = null;
	private boolean isScnPrac = false; 
	private CourseContent mScnPracContent = null;
			
	/**
	 * Field flags mark which text element is open. endElement clears each one at its end tag so
	 * that text between tags is not appended.
	 */
	private boolean isName = false;
	private boolean isCVersion = false;
	private boolean isEdgeID= false;
	private boolean isDesc = false;
	private boolean isPackageCode = false;
	private boolean isData = false;
	private boolean isZipUrl = false;
	private boolean isZipSize = false;
	/**
	 * Set when a question starts and cleared when an answer starts. The text, play and tag end
	 * tags use it to choose between the question and the answer render data.
	 */
	private boolean isQuestion = false;
	
	/**
	 * Lock state for catalog entries: the first assessment and the first module this handler emits
	 * are unlocked, and later ones are locked. These flags are never reset, so they count across
	 * the handler's whole life.
	 */
	private boolean preAssesment = true; 
	private boolean firstModule = true;
	/**
	 * One timestamp, taken in the type 1 constructor and stamped on every bean this handler emits,
	 * so all entries from one catalog carry the same write time.
	 */
	private DateBean writeTime = null;
	
	/**
	 * Only type 1 replaces the static result lists and sets writeTime. Other types leave writeTime
	 * null and add their results to lists in AppConstant, which must already exist, or each
	 * finished root is logged and dropped.
	 */
	public ParserXmlHandler(int xmlType) {
		this.xmlType = xmlType;
		// course catalog xml
		if(xmlType == 1)	{
			mCourseList = new ArrayList<BaseBean>();
			mCatLogList = new ArrayList<BaseBean>();
			mScnList = new ArrayList<BaseBean>();
			mExList = new ArrayList<BaseBean>();
			mActList = new ArrayList<BaseBean>();
			mPracList = new ArrayList<BaseBean>();
			mGameList = new ArrayList<BaseBean>();
			
			writeTime = new DateBean();
			Date dateObj = new Date();
			writeTime.setLongDate(dateObj.getTime());
		}
		
		mELogger = LLogger.getInstance();
		
		if(mELogger != null)
			mELogger.setTag(TAG);
	}
	
	/**
	 * When no logger instance is available, this prints a fixed notice rather than msg, with no
	 * line break; the other two log methods do the same.
	 */
	public void logInfo(String msg) {
		
		if(mELogger == null)
			System.out.print("Inside logInfo() : mELogger is null.");
		else
			mELogger.info(msg);
	}
	
	public void logDebug(String msg) {
		
		if(mELogger == null)
			System.out.print("Inside logDebug() : mELogger is null.");
		else
			mELogger.debug(msg);
	}
	public void logError(String msg) {
		
		if(mELogger == null)
			System.out.print("Inside logError() : mELogger is null.");
		else
			mELogger.error(msg);
	}
	
	/**
	 * Matching uses localName, which a namespace-aware SAX parser fills in, and ignores case.
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		switch(xmlType)
		{
			case 1 :
				
				if(localName.equalsIgnoreCase("course")) {
					isCourse = true;
					mCContent = new CourseContent();
				}
				
				// Each field tag sets its flag and empties its buffer. These are independent ifs,
				// so they fire inside any section.
				if(localName.equalsIgnoreCase("edgeID")) {
					isEdgeID = true;
					edgeID = "";
				}
				if(localName.equalsIgnoreCase("name")) {
					isName = true;
					name = "";
				}
				if(localName.equalsIgnoreCase("data")) {
					isData = true;
					data = "";
				}
				if(localName.equalsIgnoreCase("zipurl")) {
					isZipUrl = true;
					zipUrl = "";
				}
				if(localName.equalsIgnoreCase("zipsize")) {
					isZipSize = true;
					zipSize = "";
				}
				if(localName.equalsIgnoreCase("package")) {
					isPackageCode = true;
					packageCode = "";
				}
				if(localName.equalsIgnoreCase("description")) {
					isDesc = true;
					desc = "";
				}
				// The section tests below chain on from this course_version test with else-if.
				// They are skipped only for course_version itself, which matches none of them
				// anyway.
				if(localName.equalsIgnoreCase("course_version")) {
					isCVersion = true;
					cVersion = "";
				}
				/*********** Assesment *****************/
				else if(localName.equalsIgnoreCase("assessment")) {
					logDebug("Inside characters() assessment start");
					// Clearing the course flag stops assessment text from overwriting the course
					// holder. The course holder is kept because later end tags read its edgeID.
					isCourse = false;
					mAssismentContent = new CourseContent();
					
				}
				/*********** Module *****************/
				else if(localName.equalsIgnoreCase("module")) {
					isCourse = false;
					// With the course flag cleared and the module flag set, name, edgeID, data and
					// package text go into mModuleContent.
					isModule = true; 
					mModuleContent = new CourseContent();
				}
				/************ Scenario ****************/
				else if(localName.equalsIgnoreCase("scenario")) {
					isCourse = false;
					isModule = false; 
					// Each deeper section clears the flags that come before it in the routing
					// order, so its text goes to the newest holder. Flags later in the order keep
					// their state.
					isScn = true;
					mScnContent = new CourseContent();
				}
				else if(localName.equalsIgnoreCase("concept")) {
					// Concept and activity clear only the first three flags. With practice and
					// scenario practice also unset, their text stays in the shared buffers, which
					// the end tag copies into the holder.
					isCourse = false;
					isModule = false; 
					isScn = false;
					mConceptContent = new CourseContent();
				}
				else if(localName.equalsIgnoreCase("activity")) {
					isCourse = false;
					isModule = false; 
					isScn = false;
					mActivityContent = new CourseContent();
				}
				else if(localName.equalsIgnoreCase("practice")) {
					isCourse = false;
					isModule = false; 
					isScn = false;
					// While the practice flag is set, only edgeID text is routed to mPracContent.
					isPrac = true;
					mPracContent = new CourseContent();
				}
				else if(localName.equalsIgnoreCase("scenario_practice")) {
					isCourse = false;
					isModule = false; 
					isScn = false;
					isPrac = false;
					isScnPrac = true;
					logDebug("Inside startElement() : CORSE_SCN_PRACTICE");
					mScnPracContent = new CourseContent();
				}
				else if(localName.equalsIgnoreCase("watch")) {
					// Watch, enact, review, vocab_practice, mcq_practice and game clear every
					// section flag, so their text only fills the shared buffers that their end
					// tags read.
					isCourse = false;
					isModule = false; 
					isScn = false;
					isPrac = false;
					isScnPrac = false;
					mWatchContent = new CourseContent();
				}
				else if(localName.equalsIgnoreCase("enact")) {
					isCourse = false;
					isModule = false; 
					isScn = false;
					isPrac = false;
					isScnPrac = false;
					mEnactContent = new CourseContent();
				}
				else if(localName.equalsIgnoreCase("review")) {
					isCourse = false;
					isModule = false; 
					isScn = false;
					isPrac = false;
					isScnPrac = false;
					mReviewContent = new CourseContent();
				}
				else if(localName.equalsIgnoreCase("vocab_practice")) {
					isCourse = false;
					isModule = false; 
					isScn = false;
					isPrac = false;
					isScnPrac = false;
					mVocabPracContent = new CourseContent();
				}
				else if(localName.equalsIgnoreCase("mcq_practice")) {
					isCourse = false;
					isModule = false; 
					isScn = false;
					isPrac = false;
					isScnPrac = false;
					mMcqPracContent = new CourseContent();
				}
				
				else if(localName.equalsIgnoreCase("game")) {
					isCourse = false;
					isModule = false; 
					isScn = false;
					isPrac = false;
					isScnPrac = false;
					mGameContent = new CourseContent();
				}
				
				break;
				
			// Types 6 and 8 share one element set. Each start tag creates the node for its level,
			// and leaf tags whose text is read empty tempVal first.
			case 6 :
			case 8 :
				if(localName.equalsIgnoreCase("conversation")) {
					try {
						// The conversation is created before idealTime is parsed. If the attribute
						// is missing or not numeric, the error is logged and the conversation is
						// still kept, with no ideal time set here.
						mConversation = new Conversation();
						mConversation.setIdealTime(Integer.parseInt(attributes.getValue("idealTime")));
					} catch (Exception e) {
						logError("Inside SCN_PRACTICE_XML : Exception : "+e);
					}
				}
				else if(localName.equalsIgnoreCase("unit")) {
					mConversationUnit = new ConversationUnit();
				}
				else if(localName.equalsIgnoreCase("question")) {
					// Marks that the text, play and tag elements that follow belong to the
					// question, until an answer starts.
					isQuestion = true;
					mRenderQues = new RenderUnitData();
				}
				else if(localName.equalsIgnoreCase("answer")) {
					isQuestion = false;
					mRenderAns = new RenderUnitData();
				}
				else if(localName.equalsIgnoreCase("text")) {
					mRenderText = new RenderText();
				}
				else if(localName.equalsIgnoreCase("segment")) {
					mTSegment = new TextSegment();
				}
				else if(localName.equalsIgnoreCase("simple")) {
					// simple, vocabId, value, play and tag only empty the buffer; the matching end
					// tag stores it on the current node.
					tempVal = "";
				}
				else if(localName.equalsIgnoreCase("click")) {
					mRenderClick = new RenderClick();
				}
				else if(localName.equalsIgnoreCase("vocabId")) {
					tempVal = "";
				}
				else if(localName.equalsIgnoreCase("value")) {
					tempVal = "";
				}
				else if(localName.equalsIgnoreCase("play")) {
					tempVal = "";
				}
				else if(localName.equalsIgnoreCase("tag")) {
					tempVal = "";
				}
				break;
			case 10 :
				// Logs at every element start of this type.
				logDebug("Inside startElement() : VOCAB_PRACTICE_XML");
				if(localName.equalsIgnoreCase("vocabulary")) {
					mVocabulary = new Vocabulary();
				}
				else if(localName.equalsIgnoreCase("unit")) {
					// A missing vocabId or word attribute leaves that field null, since getValue
					// returns null for an absent attribute.
					mVocabUnit = new VocabUnit();
					mVocabUnit.setVocabId(attributes.getValue("vocabId"));
					mVocabUnit.setWord(attributes.getValue("word"));
				}
				break;
				
			case 12 :
				logDebug("Inside startElement() : VOCAB_WORD_XML");
				if(localName.equalsIgnoreCase("word")) {
					mVocabWord = new VocabWord();
				}
				else if(localName.equalsIgnoreCase("unit")) {
					try {
						mVocabWordUnit = new VocabWordUnit();
						mVocabWordUnit.setVocabId(attributes.getValue("vocabId"));
						// A missing edgeID attribute gives 0, and edgeID="12" gives 12. A
						// non-numeric value throws, the error is logged, and the setters after it
						// do not run, so that unit keeps only its vocabId.
						if(attributes.getValue("edgeID") == null) 
							mVocabWordUnit.setEdgeID(0);
						else
							mVocabWordUnit.setEdgeID(Integer.parseInt(attributes.getValue("edgeID")));
							
						mVocabWordUnit.setWord(attributes.getValue("word"));
						mVocabWordUnit.setMeaning(attributes.getValue("meaning"));
						mVocabWordUnit.setWordType(attributes.getValue("type"));
						mVocabWordUnit.setPronunciation(attributes.getValue("pronunciation"));
						mVocabWordUnit.setPartOfSpeech(attributes.getValue("partOfSpeech"));
						mVocabWordUnit.setEtymologies(attributes.getValue("etymologies"));
						mVocabWordUnit.setUsage(attributes.getValue("usage"));
						mVocabWordUnit.setVocabAudioPath(attributes.getValue("vocabAudioPath"));
					} catch (Exception e) {
						logError("Inside VOCAB_WORD_XML : Exception : "+e);						
					}
				}
				
				break;
				
			default :	logError("Inside startElement() : xmlType not match." );
		}
	}
	
	/**
	 * SAX may deliver one text node across several calls. Each branch therefore appends the chunk
	 * to its shared buffer and stores the whole text so far on the holder, so the final call
	 * leaves the full text.
	 */
	public void characters(char ch[], int start, int length) throws SAXException {
		/*
		 * set the course meta data  to mCContent if isCourse is true.
		 */
		if(xmlType == 1) {
			if(isCourse) {
				if(mCContent == null) {
					logError("Inside characters() : mCContent is null");
				}
				else {
					if(isName) {
						name += new String(ch, start, length);
						mCContent.setName(name);
					}
					else if(isEdgeID) {
						edgeID += new String(ch, start, length);
						mCContent.setEdgeID(edgeID);
					}
					else if(isData) {
						data += new String(ch, start, length);
						mCContent.setData(data);
					}
					else if(isDesc) {
						desc += new String(ch, start, length);
						mCContent.setDescription(desc);
					}
					else if(isCVersion) {
						// The version is reparsed from the whole buffer at each chunk. Text 12
						// delivered as 1 and then 2 stores 1, then 12. Text that does not parse,
						// surrounding whitespace included, logs an error and stores 0.
						int cVer = 0;
						try {
							cVersion += new String(ch, start, length);
							cVer = Integer.parseInt(cVersion);
						} catch (Exception e) {
							logError("Inside characters() : cVersion is null");
						}
						mCContent.setCourseVersion(cVer);
					}
				}
			}
			else if(isModule) {
				// Module text keeps name, edgeID, data and package code. Description text is not
				// routed here, so mModuleContent never gets a description from this method.
				if(mModuleContent == null) {
					logError("Inside characters() : mModuleContent is null");
				}
				else {
					if(isName) {
						name += new String(ch, start, length);
						mModuleContent.setName(name);
					}
					else if(isEdgeID) {
						edgeID += new String(ch, start, length);
						mModuleContent.setEdgeID(edgeID);
					}
					else if(isData) {
						data += new String(ch, start, length);
						mModuleContent.setData(data);
					}
					else if(isPackageCode) {
						packageCode += new String(ch, start, length);
						mModuleContent.setPackageCode(packageCode);
					}
				}
			}
			else if(isScn) {
				// Scenario is the only section whose zip url and zip size text is kept.
				if(mScnContent == null) {
					logError("Inside characters() : mScnContent is null");
				}
				else {
					if(isName) {
						name += new String(ch, start, length);
						mScnContent.setName(name);
					}
					else if(isEdgeID) {
						edgeID += new String(ch, start, length);
						mScnContent.setEdgeID(edgeID);
					}
					else if(isData) {
						data += new String(ch, start, length);
						mScnContent.setData(data);
					}
					else if(isZipUrl) {
						zipUrl += new String(ch, start, length);
						mScnContent.setZipurl(zipUrl);
					}
					else if(isZipSize) {
						zipSize += new String(ch, start, length);
						mScnContent.setZipsize(zipSize);
					}
					else if(isDesc) {
						desc += new String(ch, start, length);
						mScnContent.setDescription(desc);
					}
				}
			}
			else if(isPrac) {
				if(mPracContent == null) {
					logError("Inside characters() : mPracContent is null");
				}
				else {
					// Practice keeps only its edgeID; other text inside it is dropped here.
					if(isEdgeID) {
						edgeID += new String(ch, start, length);
						mPracContent.setEdgeID(edgeID);
					}
				}
			}
			else if(isScnPrac) {
				if(mScnPracContent == null) {
					logError("Inside characters() : mScnPracContent is null");
				}
				else {
					if(isName) {
						name += new String(ch, start, length);
						mScnPracContent.setName(name);
					}
					else if(isEdgeID) {
						edgeID += new String(ch, start, length);
						mScnPracContent.setEdgeID(edgeID);
					}
					else if(isData) {
						data += new String(ch, start, length);
						mScnPracContent.setData(data);
					}
				}
			}
			
			else {
				// With no section flag set, text only fills the shared buffers. Zip and version
				// text is dropped on this path.
				if(isName) {
					name += new String(ch, start, length);
				}
				else if(isEdgeID) {
					edgeID += new String(ch, start, length);
				}
				else if(isData) {
					data += new String(ch, start, length);
				}
				else if(isDesc) {
					desc += new String(ch, start, length);
				}
				else if(isPackageCode) {
					packageCode += new String(ch, start, length);
				}
			}
			
		}
		else {
			/*
			 *for others XML   
			 */
			tempVal += new String(ch, start, length);
		}
	}
	
    public void endElement(String uri, String localName, String qName) throws SAXException {

    	switch(xmlType)
		{
			case 1 :
		
				if(localName.equalsIgnoreCase("course")) {
					// The course becomes a CourseBean only when its holder has an edgeID. The
					// holder is kept so that later sections can read the course edgeID.
					isCourse = false;
					if(mCContent != null && mCContent.getEdgeID() != null) {
						CourseBean mCBean = new CourseBean();
						mCBean.setcEdgeID(mCContent.getEdgeID());
						mCBean.setName(mCContent.getName());
						mCBean.setData(mCContent.getData());
						mCBean.setDesc(mCContent.getDescription());
						mCBean.setCurrentVersion(mCContent.getCourseVersion());
						mCBean.setWriteTime(writeTime);
						mCourseList.add(mCBean);
					}
				}
				
				// Clearing each field flag at its end tag keeps text between elements out of the
				// buffers.
				if(localName.equalsIgnoreCase("name")) 
					isName = false;
				if(localName.equalsIgnoreCase("edgeID")) 
					isEdgeID = false;
				if(localName.equalsIgnoreCase("data")) 
					isData = false;
				if(localName.equalsIgnoreCase("zipurl")) 
					isZipUrl = false;
				if(localName.equalsIgnoreCase("zipsize")) 
					isZipSize = false;
				if(localName.equalsIgnoreCase("package")) 
					isPackageCode = false;
				if(localName.equalsIgnoreCase("description")) 
					isDesc = false;
				if(localName.equalsIgnoreCase("course_version")) {
					isCVersion = false;
				}
				else if(localName.equalsIgnoreCase("catlog")) {
					isCatLog = false;
				}
				/*************** Assessment ************************/
				else if(localName.equalsIgnoreCase("assessment")) {
					// The entry takes the course edgeID plus the last values of the shared
					// buffers. The assessment's own edgeID, name, data and package tags must
					// therefore start after any other tags with the same names.
					if(mCContent != null && mCContent.getEdgeID() != null) {
						CatLogContentBean mCatLogBean = new CatLogContentBean();
						mCatLogBean.setCatEdgeID(mCContent.getEdgeID());
						mCatLogBean.setCatContEdgeID(edgeID);
						mCatLogBean.setCatType(3);
						mCatLogBean.setName(name);
						mCatLogBean.setData(data);
						mCatLogBean.setPackageCode(packageCode);
						mCatLogBean.setLock(false);
						
						// The first assessment this handler emits is unlocked and flips
						// preAssesment; every later one is locked.
						if(preAssesment) {
							mCatLogBean.setLock(false);
							preAssesment = false;
						}
						else {
							mCatLogBean.setLock(true);
						}
						
						mCatLogBean.setWriteTime(writeTime);
						mCatLogList.add(mCatLogBean);
					}
				}
				/*************** Module *****************************/
				else if(localName.equalsIgnoreCase("module")) {
					isModule = false;
					// A module entry needs both the course edgeID and the module edgeID. Only the
					// first module emitted is unlocked.
					if(mCContent != null && mCContent.getEdgeID() != null && mModuleContent != null && mModuleContent.getEdgeID() != null) {
						CatLogContentBean mCatLogBean = new CatLogContentBean();
						mCatLogBean.setCatEdgeID(mCContent.getEdgeID());
						mCatLogBean.setCatContEdgeID(mModuleContent.getEdgeID());
						mCatLogBean.setCatType(4);
						mCatLogBean.setName(mModuleContent.getName());
						mCatLogBean.setData(mModuleContent.getData());
						if(firstModule) {
							mCatLogBean.setLock(false);
							firstModule = false;
						}
						else {
							mCatLogBean.setLock(true);
						}
						mCatLogBean.setPackageCode(mModuleContent.getPackageCode());
						mCatLogBean.setDesc(mModuleContent.getDescription());
						mCatLogBean.setWriteTime(writeTime);
						mCatLogList.add(mCatLogBean);
					}
				}
				/**************** Scenario******************************/
				else if(localName.equalsIgnoreCase("scenario")) {
					isScn = false;
					// The scenario is linked to the edgeID of the last module holder.
					if(mModuleContent != null && mModuleContent.getEdgeID() != null && 
							mScnContent != null && mScnContent.getEdgeID() != null) {
						ScenarioBean mScnBean = new ScenarioBean();
						mScnBean.setScnEdgeID(mScnContent.getEdgeID());
						mScnBean.setCatContEdgeID(mModuleContent.getEdgeID());
						mScnBean.setName(mScnContent.getName());
						mScnBean.setData(mScnContent.getData());
						mScnBean.setZipurl(mScnContent.getZipurl());
						mScnBean.setZipsize(mScnContent.getZipsize());
						mScnBean.setDesc(mScnContent.getDescription());
						mScnBean.setWriteTime(writeTime);
						mScnList.add(mScnBean);
					}
					
					// Concept, activity and practice holders are read at the scenario's end, so
					// those elements must close before their scenario does. Each holder with an
					// edgeID adds one ExerciseBean. The practice entry gets a fixed name and no
					// data.
					if(mScnContent != null && mScnContent.getEdgeID() != null && 
							mConceptContent != null && mConceptContent.getEdgeID() != null) {
						ExerciseBean mExBean = new ExerciseBean();
						mExBean.setExEdgeID(mConceptContent.getEdgeID());
						mExBean.setScnEdgeID(mScnContent.getEdgeID());
						mExBean.setCatType(6);
						mExBean.setName(mConceptContent.getName());
						mExBean.setData(mConceptContent.getData());
						mExBean.setDesc(mConceptContent.getDescription());
						mExBean.setWriteTime(writeTime);
						mExList.add(mExBean);
					}
					
					if(mScnContent != null && mScnContent.getEdgeID() != null && 
							mActivityContent != null && mActivityContent.getEdgeID() != null) {
						ExerciseBean mExBean = new ExerciseBean();
						mExBean.setExEdgeID(mActivityContent.getEdgeID());
						mExBean.setScnEdgeID(mScnContent.getEdgeID());
						mExBean.setCatType(7);
						mExBean.setName(mActivityContent.getName());
						mExBean.setData(mActivityContent.getData());
						mExBean.setWriteTime(writeTime);
						mExList.add(mExBean);
					}
					
					if(mScnContent != null && mScnContent.getEdgeID() != null && 
							mPracContent != null && mPracContent.getEdgeID() != null) {
						ExerciseBean mExBean = new ExerciseBean();
						mExBean.setExEdgeID(mPracContent.getEdgeID());
						mExBean.setScnEdgeID(mScnContent.getEdgeID());
						mExBean.setName("Practice");
						mExBean.setCatType(8);
						mExBean.setWriteTime(writeTime);
						mExList.add(mExBean);
					}
				}
				/************************ Concept ********************/
				else if(localName.equalsIgnoreCase("concept")) {
					// Copies the shared buffers into the concept holder, which a concept start tag
					// must already have created. Activity, watch, enact and review below do the
					// same with fewer fields.
					mConceptContent.setEdgeID(edgeID);
					mConceptContent.setName(name);
					mConceptContent.setData(data);
					mConceptContent.setDescription(desc);
					mConceptContent.setCatType(6);
				}
				/************************ Activity ********************/
				else if(localName.equalsIgnoreCase("activity")) {
					mActivityContent.setEdgeID(edgeID);
					mActivityContent.setName(name);
					mActivityContent.setCatType(7);
				}
				/************************ Practice *********************/
				else if(localName.equalsIgnoreCase("practice")) {
					isPrac = false;
					
				}
				/************************ Scenario Practice *********************/
				else if(localName.equalsIgnoreCase("scenario_practice")) {
					isScnPrac = false;
					// The practice holder's edgeID goes into the scenario field, and the
					// scenario_practice edgeID goes into the practice field. The watch, enact and
					// review holders are read without checks, so those elements must have started
					// before this end tag, and must have closed for their edgeIDs to be set.
					if(mPracContent != null && mPracContent.getEdgeID() != null && 
							mScnPracContent != null && mScnPracContent.getEdgeID() != null) {
						PracticeBean mPBean = new PracticeBean();
						mPBean.setScnEdgeID(mPracContent.getEdgeID());
						mPBean.setPracEdgeID(mScnPracContent.getEdgeID());
						mPBean.setWatchEdgeID(mWatchContent.getEdgeID());
						mPBean.setEnactEdgeID(mEnactContent.getEdgeID());
						mPBean.setReviewEdgeID(mReviewContent.getEdgeID());
						mPBean.setCatType(8);
						mPBean.setName(mScnPracContent.getName());
						mPBean.setData(mScnPracContent.getData());
						mPBean.setWriteTime(writeTime);
						mPracList.add(mPBean);
					}
					
				}
				/************************ Watch *********************/
				else if(localName.equalsIgnoreCase("watch")) {
					mWatchContent.setEdgeID(edgeID);
					mWatchContent.setName(name);
					mWatchContent.setCatType(18);
					
				}
				/************************ Enact *********************/
				else if(localName.equalsIgnoreCase("enact")) {
					mEnactContent.setEdgeID(edgeID);
					mEnactContent.setName(name);
					mEnactContent.setCatType(19);
					
				}
				/************************ Review *********************/
				else if(localName.equalsIgnoreCase("review")) {
					mReviewContent.setEdgeID(edgeID);
					mReviewContent.setName(name);
					mReviewContent.setCatType(20);
					
				}
				/************************ Vocabulary Practice *********************/
				else if(localName.equalsIgnoreCase("vocab_practice")) {
					// The holder is filled from the shared buffers first, so the check below sees
					// this element's edgeID. The entry is emitted at once and linked to the
					// enclosing practice's edgeID.
					mVocabPracContent.setEdgeID(edgeID);
					mVocabPracContent.setName(name);
					mVocabPracContent.setData(data);
					mVocabPracContent.setCatType(10);
					if(mPracContent != null && mPracContent.getEdgeID() != null && 
							mVocabPracContent != null && mVocabPracContent.getEdgeID() != null) {
						PracticeBean mVPBean = new PracticeBean();
						mVPBean.setScnEdgeID(mPracContent.getEdgeID());
						mVPBean.setPracEdgeID(mVocabPracContent.getEdgeID());
						mVPBean.setCatType(10);
						mVPBean.setName(mVocabPracContent.getName());
						mVPBean.setData(mVocabPracContent.getData());
						mVPBean.setWriteTime(writeTime);
						mPracList.add(mVPBean);
					}
				}
				/************************ MCQ-Practice *********************/
				else if(localName.equalsIgnoreCase("mcq_practice")) {
					// Works like vocab_practice, and also carries the description buffer.
					mMcqPracContent.setEdgeID(edgeID);
					mMcqPracContent.setName(name);
					mMcqPracContent.setData(data);
					mMcqPracContent.setDescription(desc);
					mMcqPracContent.setCatType(21);
				
					if(mPracContent != null && mPracContent.getEdgeID() != null && 
							mMcqPracContent != null && mMcqPracContent.getEdgeID() != null) {
						PracticeBean mVPBean = new PracticeBean();
						mVPBean.setScnEdgeID(mPracContent.getEdgeID());
						mVPBean.setPracEdgeID(mMcqPracContent.getEdgeID());
						mVPBean.setCatType(21);
						mVPBean.setName(mMcqPracContent.getName());
						mVPBean.setData(mMcqPracContent.getData());
						mVPBean.setDesc(mMcqPracContent.getDescription());
						mVPBean.setWriteTime(writeTime);
						mPracList.add(mVPBean);
					}
					
				}
				
				/************************ Game *********************/
				else if(localName.equalsIgnoreCase("game")) {
					// Uses the shared name and edgeID buffers together with the edgeID of the last
					// module holder.
					if(mModuleContent != null && mModuleContent.getEdgeID() != null) {
						GameBean mGBean = new GameBean();
						mGBean.setGameEdgeID(edgeID);
						mGBean.setName(name);
						mGBean.setCatContEdgeID(mModuleContent.getEdgeID());
						mGBean.setWriteTime(writeTime);
						mGameList.add(mGBean);
					}
				}
				
				break;
				
			case 6 :
			case 8 :
				
				if(localName.equalsIgnoreCase("conversation")) {
					// The finished conversation is added only if the shared list exists; otherwise
					// it is logged and dropped.
					if(AppConstant.mConversationList == null) 
						logError("Inside SCN_PRACTICE_XML endElement() : AppConstant.mConversationList is null." );
					else
						AppConstant.mConversationList.add(mConversation);
				}
				else if(localName.equalsIgnoreCase("unit")) {
					// Each end tag attaches the current node to its parent's list, using the
					// parent created by an earlier start tag.
					mConversation.getmConvUnitList().add(mConversationUnit);
				}
				else if(localName.equalsIgnoreCase("question")) {
					mConversationUnit.getmQuestion().add(mRenderQues);
				}
				else if(localName.equalsIgnoreCase("answer")) {
					mConversationUnit.getmAnswer().add(mRenderAns);
				}
				else if(localName.equalsIgnoreCase("text")) {
					// isQuestion decides whether the finished text goes to the question or the
					// answer render data.
					if(isQuestion)
						mRenderQues.setmRenderText(mRenderText);
					else
						mRenderAns.setmRenderText(mRenderText);
				}
				else if(localName.equalsIgnoreCase("segment")) {
					mRenderText.getmSegList().add(mTSegment);
				}
				else if(localName.equalsIgnoreCase("simple")) {
					// tempVal holds only text since the simple start tag, because that start tag
					// emptied it.
					mTSegment.setSimpleStr(tempVal);
				}
				else if(localName.equalsIgnoreCase("click")) {
					mTSegment.setmRClick(mRenderClick);
				}
				else if(localName.equalsIgnoreCase("vocabId")) {
					mRenderClick.setVocabId(tempVal);
				}
				else if(localName.equalsIgnoreCase("value")) {
					mRenderClick.setValue(tempVal);
				}
				else if(localName.equalsIgnoreCase("play")) {
					if(isQuestion)
						mRenderQues.setVideo(tempVal);
					else
						mRenderAns.setVideo(tempVal);						
				}
				else if(localName.equalsIgnoreCase("tag")) {
					if(isQuestion)
						mRenderQues.setTag(tempVal);
					else
						mRenderAns.setTag(tempVal);						
				}
				
				
				break;
			case 10 :
				logDebug("Inside endElement() : VOCAB_PRACTICE_XML ");
				if(localName.equalsIgnoreCase("vocabulary")) {
					// The finished vocabulary is added only if the shared list exists; otherwise
					// it is logged and dropped.
					if(AppConstant.mVocabularyList == null) 
						logError("Inside endElement() : AppConstant.mVocabularyList is null." );
					else
						AppConstant.mVocabularyList.add(mVocabulary);
				}
				else if(localName.equalsIgnoreCase("unit")) {
					mVocabulary.getmVocabUnitList().add(mVocabUnit);
				}
				
				break;
				
			case 12 :
				logDebug("Inside endElement() : VOCAB_WORD_XML ");
				if(localName.equalsIgnoreCase("word")) {
					if(AppConstant.mVocabWordList == null) 
						logError("Inside endElement() : AppConstant.mVocabWordList is null." );
					else
						AppConstant.mVocabWordList.add(mVocabWord);
				}
				else if(localName.equalsIgnoreCase("unit")) {
					// A word takes its unit through a setter, not a list.
					mVocabWord.setmVWUnit(mVocabWordUnit);
				}
				
				break;
				
			default :	logError("Inside endElement() : xmlType not match." );
	}
  }
}
