/*
 * Holds public static string identifiers for app variants, split into an IP group and a VERNICULAR
 * group, which other code reads by field name.
 */
package com.selrivia.practiceapp.utility;

public class FacebookID {
	/**
	 * None of these fields is final, so any code can reassign one at run time and later readers
	 * see the new string.
	 */
	public static String IP_ENG_TESTER_FB_ID="YOUR_IP_ENG_TESTER_FB_APP_ID";
	public static String IP_ENG_FB_ID="YOUR_IP_ENG_FB_APP_ID";
	public static String IP_HINDI_FB_ID="YOUR_IP_HINDI_FB_APP_ID";
    public static String IP_KANNADA_FB_ID="YOUR_IP_KANNADA_FB_APP_ID";
	public static String IP_CHINESE_FB_ID="YOUR_IP_CHINESE_FB_APP_ID";
	public static String IP_TAMIL_FB_ID="YOUR_IP_TAMIL_FB_APP_ID";
	public static String IP_TELUGU_FB_ID="YOUR_IP_TELUGU_FB_APP_ID";
    public static String IP_MACMILLIAN_FB_ID="YOUR_IP_MACMILLIAN_FB_APP_ID";


    /**
     * As in the IP group, the TESTER entry comes before the others.
     */
    public static String VERNICULAR_HINDI_TESTER_FB_ID="YOUR_VERNICULAR_HINDI_TESTER_FB_APP_ID";
    public static String VERNICULAR_HINDI_FB_ID="YOUR_VERNICULAR_HINDI_FB_APP_ID";
	public static String VERNICULAR_BANGLA_FB_ID="YOUR_VERNICULAR_BANGLA_FB_APP_ID";
    public static String VERNICULAR_MALAYALLAM_FB_ID="YOUR_VERNICULAR_MALAYALLAM_FB_APP_ID";



}
