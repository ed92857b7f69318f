/*
 * Turns a chosen language and application type into process-wide settings kept in public static
 * fields: course code, download URLs, package id, share link, Facebook app id and display name.
 * Building an AppConfig is the only step that fills these per-build values, so code that reads
 * them earlier sees the field initialisers, such as an empty COURSE_CODE and a null AUDRO_ZIP_URL.
 * The constructor first stores the flags. A nested switch on language and then application type
 * then picks one branch, which may load a language properties file from assets to find the display
 * name. A later construction overwrites what an earlier one set.
 */
package com.selrivia.practiceapp.appconstant;

import android.content.Context;

import com.selrivia.practiceapp.multilang.AssetsPropertyReader;
import com.selrivia.practiceapp.multilang.EnglishProperties;
import com.selrivia.practiceapp.multilang.Propertykey;
import com.selrivia.practiceapp.utility.FacebookID;

import java.util.Properties;

/**
 * APP Config class for language, course code, application type and url's.
 */
public class AppConfig {

    /**
     * The constructor does not assign BETA_VERSION, so it keeps this initial value unless other
     * code changes it.
     */
    public static boolean BETA_VERSION = true;
    /**
     * ENC_DEC_ON, DOWNLOAD_VOCAB_ZIP and APP_TESTER start with these defaults and are replaced by
     * the matching constructor arguments on every construction, whatever the language.
     */
    public static boolean ENC_DEC_ON = true;
    public static boolean DOWNLOAD_VOCAB_ZIP = false;
    public static boolean APP_TESTER = false;
    /**
     * Base address for course downloads; each configured branch appends its COURSE_CODE directly
     * and relies on the trailing slash here to separate the two parts.
     */
    public static final String AUDRO_URL = "http://dev.coursehost.example/live/";

    public static final String AUDRO_AWAV_URL = "http://dev.coursehost.example/audio/";

    /**
     * This and the 2G variant stay null until a branch that sets a course code runs; pairs that
     * reach only a break, such as Oriya, or Bangla with InterviewPrep, leave them null on a first
     * construction.
     */
    public static String AUDRO_ZIP_URL = null;

    public static String AUDRO_ZIP_URL_2G = null;

    /**
     * The constructor does not change the scenario zip URLs, so they keep the base address they
     * are initialised with.
     */
    public static String AUDRO_SCN_ZIP_URL = "http://dev.coursehost.example/live/";

    public static String AUDRO_SCN_ZIP_URL_2G = "http://dev.coursehost.example/live/";
    /**
     * Reader for asset property files, created anew on each construction from the supplied Context
     * and used by the non-English branches to load their language file.
     */
    public static AssetsPropertyReader mAPRead = null;
    /**
     * Holds the properties loaded by the last branch that read a language file; English branches
     * load none, so it keeps its earlier value, null at first.
     */
    public static Properties mProperties = null;
    /**
     * Asset-relative paths of the per-language property files, each passed to the reader's
     * getProperties in the matching language branch.
     */
    private static final String MALAYALAM_FPATH = "Language/Malayalam/mallayalam.properties";
    private static final String TELGU_FPATH = "Language/Telugu/Telugu.properties";
    private static final String TAMIL_FPATH = "Language/Tamil/Tamil.properties";
    private static final String CHINESE_FPATH = "Language/Chinese/Chinese.properties";
    private static final String KANADA_FPATH = "Language/kannada/kannada.properties";
    private static final String BANGLA_FPATH = "Language/Bangla/Bangla.properties";
    private static final String HINDI_FPATH = "Language/Hindi/Hindi.properties";
    private final String ENG_FPATH = "Language/English/Eng.properties";
    public static String ROOT_DIR = "PracticeApp";
    public static String UIPACKAGE = "com.selrivia.practiceapp.ui";
    /**
     * Starts as the English name so that a display name exists before any construction; each
     * configured branch then replaces it.
     */
    public static String APPNAME = EnglishProperties.APPNAME;
    public static String COURSE_XML = "course.xml";
    public static String CORSE_XML = "/course.xml";
    public static String SHARE_APP_URL = "";
    public static String PACKAGEID = "";
    public static String FB_APP_ID = "";
    /**
     * Empty until the constructor picks a branch; it is the suffix joined onto AUDRO_URL for both
     * zip URLs.
     */
    public static String COURSE_CODE = "";
    // uploading service
    public static final String SERVICE_API = "";

    // upload script
    public static final String UPLOAD_API = "upload.php";

    // key under which the file data is posted
    public static final String UPLOAD_KEY_FILE_DATA = "file_data";

    // key used to fetch the uploaded file location on server
    public static final String UPLOAD_KEY_FILE_LOC = "file_name";

    // key for the token in the upload request
    public static final String UPLOAD_KEY_TOKEN = "token";

    /**
     * Default used before construction; the constructor overwrites it with appType on every call,
     * including pairs whose branch sets nothing else.
     */
    public static ApplicationType mApplicationType = ApplicationType.InterviewPrep;

    /**
     * Sets the application type and language configuration
     *
     * @param mContext  context requres by android
     * @param lanType   language type
     * @param appType   application type
     * @param encDecOn  true/false
     * @param appTester selects the tester Facebook app id
     * @param dVocabZip true/false
     */
    public AppConfig(Context mContext, LanguageType lanType, ApplicationType appType, boolean encDecOn, boolean appTester, boolean dVocabZip) {
        // Created before the switch because most branches need it to load their properties file;
        // English builds still create it.
        mAPRead = new AssetsPropertyReader(mContext);
        mApplicationType = appType;
        ENC_DEC_ON = encDecOn;
        APP_TESTER = appTester;
        DOWNLOAD_VOCAB_ZIP = dVocabZip;
        // The outer switch picks the language and the inner one the application type; only pairs
        // whose case assigns fields change the course settings, and any other pair ends at a break
        // and leaves them as they were. For example, English with InterviewPrep gives COURSE_CODE
        // ip_english, so both zip URLs become AUDRO_URL followed by ip_english.
        switch (lanType) {

            //region English
            case English:

                switch (appType) {

                    case InterviewPrep:
                        COURSE_CODE = "ip_english";
                        // The 2G URL is built exactly like the normal one, so the two are
                        // identical in this and every other configured branch.
                        AUDRO_ZIP_URL = AUDRO_URL + COURSE_CODE;
                        AUDRO_ZIP_URL_2G = AUDRO_URL + COURSE_CODE;
                        PACKAGEID = "com.selrivia.practiceapp.ui";
                        SHARE_APP_URL = "http://goo.gl/yyRSN5";
                        APPNAME = EnglishProperties.APPNAME;

                        // The tester flag chooses between the tester and the regular Facebook app
                        // id for this build.
                        if (appTester) {
                            FB_APP_ID = FacebookID.IP_ENG_TESTER_FB_ID;
                        } else {
                            FB_APP_ID = FacebookID.IP_ENG_FB_ID;
                        }

                        break;

                    // An English-language vernacular build reuses the Hindi vernacular course
                    // code, package id and Facebook id, and does not consult appTester, so this
                    // branch always picks the regular Hindi id.
                    case VernacularApp:
                        COURSE_CODE = "hindi_dhin";
                        AUDRO_ZIP_URL = AUDRO_URL + COURSE_CODE;
                        AUDRO_ZIP_URL_2G = AUDRO_URL + COURSE_CODE;
                        PACKAGEID = "com.selrivia.mcq_hindi.ui";
                        FB_APP_ID = FacebookID.VERNICULAR_HINDI_FB_ID;
                        SHARE_APP_URL = "http://goo.gl/Lqqe3P";
                        // The name here is a fixed literal with a trailing space, because English
                        // branches load no properties file.
                        APPNAME = "Learn English ";
                        break;

                    default:
                        break;
                }

                break;
            //endregion

            //region Hindi
            case Hindi:

                // Hindi builds load the Hindi properties file for the display name in both
                // application types.
                switch (appType) {

                    case InterviewPrep:

                        COURSE_CODE = "ip_hindi";
                        AUDRO_ZIP_URL = AUDRO_URL + COURSE_CODE;
                        AUDRO_ZIP_URL_2G = AUDRO_URL + COURSE_CODE;
                        PACKAGEID = "com.selrivia.mcq_hindi.ui";
                        SHARE_APP_URL = "http://goo.gl/yyRSN5";

                        mProperties = mAPRead.getProperties(HINDI_FPATH);
                        // Unlike the vernacular branch below, the Facebook id here does not depend
                        // on appTester.
                        FB_APP_ID = FacebookID.IP_HINDI_FB_ID;
                        // Falls back to the English name when the file could not be loaded or
                        // lacks the Propertykey.APPNAME entry, so this branch never leaves APPNAME
                        // null.
                        if (mProperties != null && mProperties.getProperty(Propertykey.APPNAME) != null) {
                            APPNAME = mProperties.getProperty(Propertykey.APPNAME);
                        } else {
                            APPNAME = EnglishProperties.APPNAME;
                        }
                        break;

                    case VernacularApp:

                        COURSE_CODE = "hindi_dhin";
                        AUDRO_ZIP_URL = AUDRO_URL + COURSE_CODE;
                        AUDRO_ZIP_URL_2G = AUDRO_URL + COURSE_CODE;
                        PACKAGEID = "com.selrivia.mcq_hindi.ui";
                        SHARE_APP_URL = "http://goo.gl/Lqqe3P";
                        mProperties = mAPRead.getProperties(HINDI_FPATH);
                        if (appTester) {
                            FB_APP_ID = FacebookID.VERNICULAR_HINDI_TESTER_FB_ID;
                        } else {
                            FB_APP_ID = FacebookID.VERNICULAR_HINDI_FB_ID;
                        }
                        // Vernacular builds read the literal key MCQ_LP_APPNAME rather than
                        // Propertykey.APPNAME, and fall back to the fixed English learning name
                        // when the key is absent.
                        if (mProperties != null && mProperties.getProperty("MCQ_LP_APPNAME") != null) {
                            APPNAME = mProperties.getProperty("MCQ_LP_APPNAME");
                        } else {
                            APPNAME = "Learn English ";
                        }
                        break;

                    default:
                        break;
                }

                break;
            //endregion

            //region Chinese
            case Chinese:

                // Chinese, Kannada, Tamil and Telugu each configure only InterviewPrep, and all in
                // the same order: course code, both URLs, package, Facebook id, share link, then
                // the display name from their own properties file with the English fallback; any
                // other type changes nothing.
                switch (appType) {

                    case InterviewPrep:
                        COURSE_CODE = "ip_chinese";
                        AUDRO_ZIP_URL = AUDRO_URL + COURSE_CODE;
                        AUDRO_ZIP_URL_2G = AUDRO_URL + COURSE_CODE;
                        PACKAGEID = "com.selrivia.ip_chinese.ui";
                        FB_APP_ID = FacebookID.IP_CHINESE_FB_ID;
                        SHARE_APP_URL = "http://goo.gl/yyRSN5";
                        mProperties = mAPRead.getProperties(CHINESE_FPATH);
                        if (mProperties != null && mProperties.getProperty(Propertykey.APPNAME) != null) {
                            APPNAME = mProperties.getProperty(Propertykey.APPNAME);
                        } else {
                            APPNAME = EnglishProperties.APPNAME;
                        }
                        break;

                    default:
                        break;
                }
                break;
            //endregion

            //region Kannada
            case Kannada:

                // Same steps as the Chinese case, loading the file at KANADA_FPATH.
                switch (appType) {

                    case InterviewPrep:
                        COURSE_CODE = "ip_kannada";
                        AUDRO_ZIP_URL = AUDRO_URL + COURSE_CODE;
                        AUDRO_ZIP_URL_2G = AUDRO_URL + COURSE_CODE;
                        PACKAGEID = "com.selrivia.ip_kannada.ui";
                        FB_APP_ID = FacebookID.IP_KANNADA_FB_ID;
                        SHARE_APP_URL = "http://goo.gl/yyRSN5";
                        mProperties = mAPRead.getProperties(KANADA_FPATH);

                        if (mProperties != null && mProperties.getProperty(Propertykey.APPNAME) != null) {
                            APPNAME = mProperties.getProperty(Propertykey.APPNAME);
                        } else {
                            APPNAME = EnglishProperties.APPNAME;
                        }
                        break;

                    default:

                        break;
                }
                break;
            //endregion

            //region Tamil
            case Tamil:

                // Same steps as the Chinese case, loading the file at TAMIL_FPATH.
                switch (appType) {

                    case InterviewPrep:
                        COURSE_CODE = "ip_tamil";
                        AUDRO_ZIP_URL = AUDRO_URL + COURSE_CODE;
                        AUDRO_ZIP_URL_2G = AUDRO_URL + COURSE_CODE;
                        PACKAGEID = "com.selrivia.ip_tamil.ui";
                        FB_APP_ID = FacebookID.IP_TAMIL_FB_ID;
                        SHARE_APP_URL = "http://goo.gl/yyRSN5";
                        mProperties = mAPRead.getProperties(TAMIL_FPATH);
                        if (mProperties != null && mProperties.getProperty(Propertykey.APPNAME) != null) {
                            APPNAME = mProperties.getProperty(Propertykey.APPNAME);
                        } else {
                            APPNAME = EnglishProperties.APPNAME;
                        }
                        break;

                    default:

                        break;
                }
                break;
            //endregion

            //region Telugu
            case Telugu:

                // Same steps as the Chinese case, loading the file at TELGU_FPATH.
                switch (appType) {

                    case InterviewPrep:
                        COURSE_CODE = "ip_telugu";
                        AUDRO_ZIP_URL = AUDRO_URL + COURSE_CODE;
                        AUDRO_ZIP_URL_2G = AUDRO_URL + COURSE_CODE;
                        PACKAGEID = "com.selrivia.ip_telugu.ui";
                        FB_APP_ID = FacebookID.IP_TELUGU_FB_ID;
                        SHARE_APP_URL = "http://goo.gl/yyRSN5";
                        mProperties = mAPRead.getProperties(TELGU_FPATH);

                        if (mProperties != null && mProperties.getProperty(Propertykey.APPNAME) != null) {
                            APPNAME = mProperties.getProperty(Propertykey.APPNAME);
                        } else {
                            APPNAME = EnglishProperties.APPNAME;
                        }
                        break;

                    default:


                        break;
                }
                break;
            //endregion

            //region Bangla
            case Bangla:

                // Bangla and Malayalam configure only VernacularApp; their InterviewPrep case
                // breaks at once, leaving course code, URLs, package id, Facebook id and name as
                // they were before the call.
                switch (appType) {

                    case VernacularApp:

                        COURSE_CODE = "bangla_dhin4";
                        AUDRO_ZIP_URL = AUDRO_URL + COURSE_CODE;
                        AUDRO_ZIP_URL_2G = AUDRO_URL + COURSE_CODE;
                        PACKAGEID = "com.selrivia.mcq_bangla.ui";
                        FB_APP_ID = FacebookID.VERNICULAR_BANGLA_FB_ID;
                        SHARE_APP_URL = "http://goo.gl/Lqqe3P";
                        mProperties = mAPRead.getProperties(BANGLA_FPATH);
                        // The name lookup uses the same MCQ_LP_APPNAME key and fixed fallback as
                        // the Hindi vernacular branch.
                        if (mProperties != null && mProperties.getProperty("MCQ_LP_APPNAME") != null) {
                            APPNAME = mProperties.getProperty("MCQ_LP_APPNAME");
                        } else {
                            APPNAME = "Learn English ";
                        }
                        break;

                    case InterviewPrep:
                        break;

                    default:
                        break;
                }
                break;
            //endregion

            //region Malayalam
            case Malayalam:

                switch (appType) {

                    case VernacularApp:

                        COURSE_CODE = "uploadmalyalam";
                        AUDRO_ZIP_URL = AUDRO_URL + COURSE_CODE;
                        AUDRO_ZIP_URL_2G = AUDRO_URL + COURSE_CODE;
                        PACKAGEID = "com.selrivia.mcq_malayalam.ui";
                        FB_APP_ID = FacebookID.VERNICULAR_MALAYALLAM_FB_ID;
                        SHARE_APP_URL = "http://goo.gl/Lqqe3P";
                        mProperties = mAPRead.getProperties(MALAYALAM_FPATH);
                        if (mProperties != null && mProperties.getProperty("MCQ_LP_APPNAME") != null) {
                            APPNAME = mProperties.getProperty("MCQ_LP_APPNAME");
                        } else {
                            APPNAME = "Learn English ";
                        }
                        break;

                    // As with Bangla, nothing is assigned here, so a first construction leaves
                    // COURSE_CODE empty and the zip URLs null.
                    case InterviewPrep:
                        break;

                    default:
                        break;
                }

                break;
            //endregion

            case Oriya:
                // Oriya has no branch of its own, so only the flags and application type assigned
                // before the switch take effect.
                break;

            // Every current LanguageType constant has its own case, so this default runs only for
            // a constant added later without one.
            default:
                break;
        }

    }

    /**
     * Enum of LanguageType to specific the type of app working.
     */
    public enum LanguageType {
        /**
         * Each constant is matched by its own case in the constructor, and Oriya's case configures
         * nothing.
         */
        English,
        Hindi,
        Chinese,
        Kannada,
        Tamil,
        Telugu,
        Bangla,
        Malayalam,
        Oriya
    }

    /**
     * Enum of ApplicationType to specific the type of app is working.
     */
    public enum ApplicationType {
        /**
         * Only InterviewPrep and VernacularApp have cases in the constructor; Cnbc, Ndtv,
         * ConsonantDemo and IElts reach the inner defaults for every language and leave the course
         * fields untouched.
         */
        InterviewPrep,
        VernacularApp,
        Cnbc,
        Ndtv,
        ConsonantDemo,
        IElts
    }

}
