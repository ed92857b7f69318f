/*
 * Runs the sign-up screen. It fills a layout with localized labels, checks the form fields in a
 * fixed order and sends a register request to AppEngine, or it takes a Facebook path that either
 * prepares course data or signs in with the Facebook SDK and sends an rlblreg request. Engine
 * replies come back through handleMessage, which sets IS_REG and eventType and may show an alert.
 * When the user closes that alert, handleCustomAlert reads both fields to decide whether to move
 * on through the state machine. onCreate must set the layout and find the widgets before it
 * attaches listeners, text and watchers.
 */
package com.selrivia.practiceapp.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.selrivia.mcq_malayalam.ui.R;
import com.selrivia.practiceapp.adurobeans.Audro;
import com.selrivia.practiceapp.adurobeans.AudroResp;
import com.selrivia.practiceapp.adurobeans.Registration;
import com.selrivia.practiceapp.adurobeans.RegistrationReq;
import com.selrivia.practiceapp.adurobeans.RlblReg;
import com.selrivia.practiceapp.adurobeans.RlblRegReq;
import com.selrivia.practiceapp.appconstant.AppConfig;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.appconstant.TermsAndCondText;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.appengine.EventType;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.database.DeviceTableType;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.multilang.EnglishProperties;
import com.selrivia.practiceapp.multilang.Propertykey;
import com.selrivia.practiceapp.statemachine.StateMachine;
import com.selrivia.practiceapp.utility.ZipUitilty;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields such as mContext, mResources, mAppEngine, mStateMachine and mElogger, and helpers such as
 * logDebug, showToastMsg, progDialogShow and createCustomAlert, are not declared here, so they are
 * inherited.
 */
public class RegistrationActiviy extends BaseUI{

	//Logging
	private String TAG = "RegistrationActiviy";
	
	/**
	 * Root layout of the screen. onCreate passes it to setAppTypeBg, which only works after
	 * getWidgetId has filled this field.
	 */
	private RelativeLayout parent_rl = null;
	
	/**Terms and condition Layout */
	private LinearLayout terms_cond_ll = null;
	
	/**Parent Registration Layout */ 
	private LinearLayout parent_reg_ll = null;
	
	/**Widgets */
	private TextView reg_name_tv = null;
	/**
	 * Clicking this text leaves the screen through the same state machine call as the back key.
	 */
	private TextView already_sign_tv = null;
	private TextView fill_info_tv = null;
	private TextView fb_tv = null;
	private TextView agree_tv = null;
	/**
	 * Filled with TermsAndCondText.TERM_COND_TEXT each time agree_tv is clicked, and not before.
	 */
	private TextView tems_cond_tv = null;
	
	/**
	 * registration reads all five fields. Each field has a cross button that enableCrossButton
	 * shows only while the field holds text.
	 */
	private EditText fname_et = null;
	private EditText lname_et = null;
	private EditText emailID_et = null;
	private EditText pass_et = null;
	private EditText mobNo_et = null;
	/**
	 * The register request is sent only while this box is checked. The agree and decline buttons
	 * on the terms panel set and clear it.
	 */
	private CheckBox iagree_cb = null;
	
	/**
	 * A click runs registration(), which validates the form before anything is sent.
	 */
	private Button reg_btn = null;
	/**
	 * Each cross button clears its own field and then hides itself.
	 */
	private Button fname_cross_btn = null;
	private Button lname_cross_btn = null;
	private Button email_cross_btn = null;
	private Button pass_cross_btn = null;
	private Button mno_cross_btn = null;
	/**
	 * The decline and agree buttons both bring the form back and hide the terms panel. Only the
	 * state they leave the checkbox in differs.
	 */
	private Button deciline_btn = null;
	private Button agree_btn = null;
	
	/**
	 * Stays -1 until handleMessage gets COURSE_PARSE_REQ or FILE_DOWNLOAD_REQ. Those two values stop
	 * handleCustomAlert from leaving the screen when an alert is closed.
	 */
	private int eventType = -1;
	
	/**Facebook button Layout */
	private LinearLayout fb_ll = null;

	private final String FILENAME = "AndroidSSO_data";
	/**
	 * Created in onCreate from AppConfig.FB_APP_ID. fbLogin restores a saved token into it, and
	 * onActivityResult passes the login result back to it.
	 */
	private Facebook facebook = null;
	/**
	 * Wraps the facebook field so that getFbProfile can request the profile without blocking the
	 * caller.
	 */
	private AsyncFacebookRunner mAsyncRunner = null;
	/**
	 * Set in fbLogin before authorize is called. The authorize onComplete callback writes the
	 * token through it, so that callback relies on fbLogin having run first.
	 */
	private SharedPreferences mPrefs = null;
	
	//Registration Success
	private boolean IS_REG = false;
	
	
	/**
	 * Steps run in a fixed order. setContentView must come before any findViewById, and
	 * getWidgetId must come before setListner, setRegText and enableCrossButton, since those read
	 * the widget fields and would hit null otherwise. Both layouts must define the same ids.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		if (isTablet(mContext)) {
			setContentView(R.layout.tablet_reg_acitivity);
		} else {
			setContentView(R.layout.phone_reg_activity);
		}
		
		
		//Instance of logger
		mElogger = LLogger.getInstance();
		mElogger.setTag(TAG);
		
		logDebug("Inside onCreate()");
		
		// The SDK objects are built here so that they exist before any click can reach fbLogin or
		// getFbProfile.
		facebook = new Facebook(AppConfig.FB_APP_ID);
		mAsyncRunner = new AsyncFacebookRunner(facebook);
		//Instance of AppEngine
		mAppEngine = AppEngine.getInstance();
		
		//Instance of state machine
		mStateMachine = StateMachine.getInstance();
		
		//Get Widget Id
		getWidgetId();
		
		//Set Listner
		setListner();
		
		//Set text
		setRegText();
		
		//Enable Cross Button
		enableCrossButton();
		
		//Set App Type Bg After Widget Id get, other wise not set image.
		setAppTypeBg(parent_rl);
		
		
		logDebug("Exit onCreate()");
	}
	
	/**
	 * Function:		getWidgetId
	 * Parameters:		None
	 * Description:
	 * 
	 * Find the widgets of the layout by id.
	 */
	private void getWidgetId(){
		
		logDebug("Inside getWidgetId()");
		
		//Text View
		reg_name_tv = (TextView)findViewById(R.id.reg_name_tv);
		already_sign_tv = (TextView)findViewById(R.id.already_sign_tv);
		fill_info_tv = (TextView)findViewById(R.id.fill_info_tv);
		fb_tv = (TextView)findViewById(R.id.fb_tv);
		agree_tv = (TextView)findViewById(R.id.agree_tv);
		
		//Edit Text
		fname_et = (EditText)findViewById(R.id.fname_et);
		lname_et = (EditText)findViewById(R.id.lname_et);
		emailID_et = (EditText)findViewById(R.id.emailID_et);
		pass_et = (EditText)findViewById(R.id.pass_et);
		mobNo_et = (EditText)findViewById(R.id.mobNo_et);
		
		//Checkbox
		iagree_cb = (CheckBox)findViewById(R.id.iagree_cb);
		
		//Button
		reg_btn = (Button)findViewById(R.id.reg_btn);
		
		//Linear Layout
		fb_ll= (LinearLayout)findViewById(R.id.fb_ll);
		
		
		//Relative Layout
		parent_rl = (RelativeLayout)findViewById(R.id.parent_rl);
		
		//Term and Condition Layout
		terms_cond_ll = (LinearLayout)findViewById(R.id.terms_cond_ll);
		
		//Linear Layout
		parent_reg_ll = (LinearLayout)findViewById(R.id.parent_reg_ll);
		
		//TextView
		tems_cond_tv = (TextView)findViewById(R.id.tems_cond_tv);
		
		//Cross
		fname_cross_btn = (Button)findViewById(R.id.fname_cross_btn); 
		// The watchers in enableCrossButton and the cross cases in mClickListener use these
		// buttons, so they must be looked up before either runs.
		lname_cross_btn = (Button)findViewById(R.id.lname_cross_btn); 
		email_cross_btn = (Button)findViewById(R.id.email_cross_btn); 
		pass_cross_btn = (Button)findViewById(R.id.pass_cross_btn); 
		mno_cross_btn = (Button)findViewById(R.id.mno_cross_btn); 
		
		//Button
		deciline_btn = (Button)findViewById(R.id.deciline_btn); 
		agree_btn = (Button)findViewById(R.id.agree_btn); 

		
		logDebug("Exit getWidgetId()");
	}
	
	/**
	 * Function:		enableCrossButton
	 * Parameters:		None
	 * Description:	
	 * 
	 * Display cross button when EditText have some data.
	 */
	private void enableCrossButton(){
		
		//First Name
		fname_et.addTextChangedListener(new TextWatcher() {
			
			// Runs on every edit. The cross button is hidden at length 0 and shown otherwise.
			// Typing "A" gives length 1 and shows it; deleting that "A" gives 0 and hides it
			// again.
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
				// String.valueOf turns the CharSequence into a String so its length can be read.
				int len = String.valueOf(s).length();
				
				//EditText is empty
				if(len<=0){
					fname_cross_btn.setVisibility(View.GONE);
				}else{
					fname_cross_btn.setVisibility(View.VISIBLE);
				}
				
			}
			
			// Left empty because TextWatcher requires all three methods and only onTextChanged
			// does work.
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
				
			}
		});
		
		//Last Name
		lname_et.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
				// Same length rule as the first-name watcher, applied to the last-name cross.
				int len = String.valueOf(s).length();
				
				//EditText is empty
				if(len<=0){
					lname_cross_btn.setVisibility(View.GONE);
				}else{
					lname_cross_btn.setVisibility(View.VISIBLE);
				}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
				
			}
		});
		
		//Email ID
		emailID_et.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
				// Same length rule, for the email cross.
				int len = String.valueOf(s).length();
				
				//EditText is empty
				if(len<=0){
					email_cross_btn.setVisibility(View.GONE);
				}else{
					email_cross_btn.setVisibility(View.VISIBLE);
				}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
				
			}
		});
		
		
		//Password
		pass_et.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
				// Same length rule, for the password cross.
				int len = String.valueOf(s).length();
				
				//EditText is empty
				if(len<=0){
					pass_cross_btn.setVisibility(View.GONE);
				}else{
					pass_cross_btn.setVisibility(View.VISIBLE);
				}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
				
			}
		});
		
		
		//Mobile No
		mobNo_et.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
				// Same length rule, for the mobile number cross.
				int len = String.valueOf(s).length();
				
				//EditText is empty
				if(len<=0){
					mno_cross_btn.setVisibility(View.GONE);
				}else{
					mno_cross_btn.setVisibility(View.VISIBLE);
				}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
				
			}
		});
	}
	
	
	/**
	 * Function:		setRegText
	 * Parameters:		None
	 * Description:	
	 * 
	 * Set text according to app type.
	 */

	private void setRegText(){
		
		// Compares enum names ignoring case. VernacularApp gets Grey, and InterviewPrep and every
		// other type get fd_text_color.
		if(AppConfig.mApplicationType.name().equalsIgnoreCase(AppConfig.ApplicationType.InterviewPrep.name())){
			
			already_sign_tv.setTextColor(mResources.getColor(R.color.fd_text_color));
			
		}else if(AppConfig.mApplicationType.name().equalsIgnoreCase(AppConfig.ApplicationType.VernacularApp.name())){
			
			already_sign_tv.setTextColor(mResources.getColor(R.color.Grey));
			
		}else{
			already_sign_tv.setTextColor(mResources.getColor(R.color.fd_text_color));
		}
		
		
		//Registration
		if((AppConfig.mProperties!=null)&&(AppConfig.mProperties.getProperty("REGISTARTION")!=null)&&(AppConfig.mProperties.getProperty("REGISTARTION").length()>0)){
			// Reached only when mProperties exists and REGISTARTION maps to a non-empty string.
			// Every block in this method uses the same three checks, so a missing map, a missing
			// key or an empty value each fall back to the English literal.
			reg_name_tv.setText(AppConfig.mProperties.getProperty("REGISTARTION"));
		}else{
			reg_name_tv.setText("Registration");
		}
		
		//Already Sign up
		if((AppConfig.mProperties!=null)&&(AppConfig.mProperties.getProperty("REG_SIGN_UP")!=null)&&(AppConfig.mProperties.getProperty("REG_SIGN_UP").length()>0)){
			// The property value is placed inside <u> with " ? " added, and Html.fromHtml renders
			// the result underlined. A value of "Signed Up" shows as an underlined "Signed Up ? ".
			// Any markup in the value is read as HTML.
			already_sign_tv.setText(Html.fromHtml("<u>"+AppConfig.mProperties.getProperty("REG_SIGN_UP")+" ? </u>"));
		}else{
			already_sign_tv.setText(Html.fromHtml("<u>Already Signed Up ? </u>"));
		}
		
		//Please Fill the information
		if((AppConfig.mProperties!=null)&&(AppConfig.mProperties.getProperty("REG_MSG")!=null)&&(AppConfig.mProperties.getProperty("REG_MSG").length()>0)){
			fill_info_tv.setText(AppConfig.mProperties.getProperty("REG_MSG"));
		}else{
			fill_info_tv.setText("Please fill the information to continue");
		}
		
		//First Name
		if((AppConfig.mProperties!=null)&&(AppConfig.mProperties.getProperty("REG_FNAME")!=null)&&(AppConfig.mProperties.getProperty("REG_FNAME").length()>0)){
			fname_et.setHint(AppConfig.mProperties.getProperty("REG_FNAME"));
		}else{
			fname_et.setHint("First Name");
		}
		
		//Last Name
		if((AppConfig.mProperties!=null)&&(AppConfig.mProperties.getProperty("REG_LNAME")!=null)&&(AppConfig.mProperties.getProperty("REG_LNAME").length()>0)){
			lname_et.setHint(AppConfig.mProperties.getProperty("REG_LNAME"));
		}else{
			lname_et.setHint("Last Name");
		}
		
		//Email ID
		if((AppConfig.mProperties!=null)&&(AppConfig.mProperties.getProperty("REG_EMAILID")!=null)&&(AppConfig.mProperties.getProperty("REG_EMAILID").length()>0)){
			emailID_et.setHint(AppConfig.mProperties.getProperty("REG_EMAILID"));
		}else{
			emailID_et.setHint("Email ID");
		}
		
		//Password
		if((AppConfig.mProperties!=null)&&(AppConfig.mProperties.getProperty("REG_PASS")!=null)&&(AppConfig.mProperties.getProperty("REG_PASS").length()>0)){
			pass_et.setHint(AppConfig.mProperties.getProperty("REG_PASS"));
		}else{
			pass_et.setHint("Password");
		}
		
		//Mobile No
		if((AppConfig.mProperties!=null)&&(AppConfig.mProperties.getProperty("REG_MNO")!=null)&&(AppConfig.mProperties.getProperty("REG_MNO").length()>0)){
			mobNo_et.setHint(AppConfig.mProperties.getProperty("REG_MNO"));
		}else{
			mobNo_et.setHint("Mobile No");
		}
		
		//Agree Text
		if((AppConfig.mProperties!=null)&&(AppConfig.mProperties.getProperty("REG_AGREE")!=null)&&(AppConfig.mProperties.getProperty("REG_AGREE").length()>0)){
			// Built like the sign-up link. This underlined text is what opens the terms panel when
			// clicked.
			agree_tv.setText(Html.fromHtml("<u>"+AppConfig.mProperties.getProperty("REG_AGREE")+" ? </u>"));
		}else{
			agree_tv.setText(Html.fromHtml("<u>I agree to the term of services ? </u>"));
		}
		
		//Sign up
		if((AppConfig.mProperties!=null)&&(AppConfig.mProperties.getProperty(Propertykey.LP_SIGNUP)!=null)&&(AppConfig.mProperties.getProperty(Propertykey.LP_SIGNUP).length()>0)){
			// Unlike most blocks here, the key and the fallback come from Propertykey and
			// EnglishProperties constants, not string literals.
			reg_btn.setText(AppConfig.mProperties.getProperty(Propertykey.LP_SIGNUP));
		}else{
			reg_btn.setText(EnglishProperties.LP_SIGNUP);
		}
		
		//FB Text
		if((AppConfig.mProperties!=null)&&(AppConfig.mProperties.getProperty("LP_FACEBOOK")!=null)&&(AppConfig.mProperties.getProperty("LP_FACEBOOK").length()>0)){
			fb_tv.setText(AppConfig.mProperties.getProperty("LP_FACEBOOK"));
		}else{
			fb_tv.setText("Login with Facebook");
		}
		
		
	}
	
	/**
	 * super is not called, so the platform's default finish does not run. Back goes through the
	 * state machine instead, with the same arguments used by already_sign_tv and by a successful
	 * registration alert.
	 */
	@Override
	public void onBackPressed() {
		mStateMachine.nextState(this,0,true,25);
	}
	
	
	/**
	 * Function:		registration
	 * Parameters:		None
	 * Description:	
	 * 
	 * Get the widget text and validate.
	 */
	private void registration(){
		

		// getText().toString() returns a non-null string, so the length checks decide each case.
		// Checks run in this order: first name, last name, email present, email valid, password
		// present, password length 6 to 15, mobile present, mobile at least 9 characters, checkbox
		// ticked. Only the first failure shows a toast. A valid form with a 5-character password
		// stops at the 6-character message, and the mobile number is never checked.
		String fname = fname_et.getText().toString();
		String lname = lname_et.getText().toString();
		String emailID= emailID_et.getText().toString();
		String pass = pass_et.getText().toString();
		String mno = mobNo_et.getText().toString();
		
		//First Name
		if((fname!=null)&&(fname.length()>0)){
			
			
			//Last Name
			if((lname!=null)&&(lname.length()>0)){
				
				//Email Id
				if((emailID!=null)&&(emailID.length()>0)){
					
					
					
				//Email not Valid
					if(isEmailValid(emailID)==false){
						
						// Reached when the email is not empty but isEmailValid rejects it. An
						// empty email is reported in the outer else branch further down.
						if((AppConfig.mProperties!=null)&&(AppConfig.mProperties.getProperty(Propertykey.REG_EMAILID_EMSG)!=null)&&(AppConfig.mProperties.getProperty(Propertykey.REG_EMAILID_EMSG).length()>0)){
							
							showToastMsg(AppConfig.mProperties.getProperty(Propertykey.REG_EMAILID_EMSG));
							
						}else{
							
							showToastMsg(EnglishProperties.REG_EMAILID_EMSG);
						}
					}   // Email vaild
					else if((pass!=null)&&(pass.length()>0)){
						
						//Length should be at least 6
						if(pass.length()<6){
							
							// Lengths 1 to 5 land here, since an empty password is caught by the
							// enclosing check.
							if((AppConfig.mProperties!=null)&&(AppConfig.mProperties.getProperty(Propertykey.REG_PASS_EMSG_6)!=null)&&(AppConfig.mProperties.getProperty(Propertykey.REG_PASS_EMSG_6).length()>0)){
								
								showToastMsg(AppConfig.mProperties.getProperty(Propertykey.REG_PASS_EMSG_6));
							
							}else{
								
								showToastMsg(EnglishProperties.REG_PASS_EMSG_6);
							}
							
						}  //Length should be at most 15
						else if(pass.length()>15){
							
							// Lengths 16 and up land here. Both limits are inclusive, so 6 and 15
							// characters pass.
							if((AppConfig.mProperties!=null)&&(AppConfig.mProperties.getProperty(Propertykey.REG_PASS_EMSG_15)!=null)&&(AppConfig.mProperties.getProperty(Propertykey.REG_PASS_EMSG_15).length()>0)){
								
								showToastMsg(AppConfig.mProperties.getProperty(Propertykey.REG_PASS_EMSG_15));
							
							}else{
								
								showToastMsg(EnglishProperties.REG_PASS_EMSG_15);
							}
							
						}//Mobile No
						else if((mno!=null)&&(mno.length()>0)){
						
							// Only the length is checked, and there is no upper bound. Any string
							// of 9 or more characters passes.
							if(mno.length()<9){
								
								if((AppConfig.mProperties!=null)&&(AppConfig.mProperties.getProperty(Propertykey.REG_MNO_EMSG)!=null)&&(AppConfig.mProperties.getProperty(Propertykey.REG_MNO_EMSG).length()>0)){
									
									showToastMsg(AppConfig.mProperties.getProperty(Propertykey.REG_MNO_EMSG));
								
								}else{
									
									showToastMsg(EnglishProperties.REG_MNO_EMSG);
								}
								
							}else{
								
								//	If not check the checkBox
								if(iagree_cb.isChecked()==false){
									
									// The fields are all valid at this point, but nothing is sent
									// until the checkbox is ticked, either directly or through the
									// terms panel's agree button.
									if((AppConfig.mProperties!=null)&&(AppConfig.mProperties.getProperty(Propertykey.REG_AGREE_EMSG)!=null)&&(AppConfig.mProperties.getProperty(Propertykey.REG_AGREE_EMSG).length()>0)){
										
										showToastMsg(AppConfig.mProperties.getProperty(Propertykey.REG_AGREE_EMSG));
									
									}else{
										
										showToastMsg(EnglishProperties.REG_AGREE_EMSG);
									}
									
								}//Check Box is checked
								else{
									
									//Make ref for Req
									RegistrationReq mRegReq = new RegistrationReq();
									
									//Make Ref
									Registration mReg = new Registration();
									
									// Set Values
									mReg.setFirst_name(fname);
									mReg.setLast_name(lname);
									mReg.setEmail_id(emailID);
									mReg.setPassword(pass);
									mReg.setMobile(mno);
									
									
									//Set Body
									mRegReq.setDecree(Audro.AudroDecree.register.name());
									mRegReq.setParam(mReg);
									
									
									//Progress Dialog
									if((AppConfig.mProperties!=null)&&(AppConfig.mProperties.getProperty(Propertykey.PLEASE_WAIT)!=null)&&(AppConfig.mProperties.getProperty(Propertykey.PLEASE_WAIT).length()>0)){
										
										// handleMessage REGISTRATION dismisses this dialog once a
										// registration reply is accepted.
										progDialogShow(AppConfig.mProperties.getProperty(Propertykey.PLEASE_WAIT));
									}else{
										
										// English wait text, used when PLEASE_WAIT has no
										// localized value.
										progDialogShow(EnglishProperties.PLEASE_WAIT);
									}
									
									//Create Event
									mAppEngine.addEvFrRegistration(mRegReq);
									
								}
								
							}	
							
						}else{
							
							// The else branches from here outward undo the nesting. Each one
							// reports the empty field whose check opened that level: mobile first,
							// then password, email, last name and first name.
							if((AppConfig.mProperties!=null)&&(AppConfig.mProperties.getProperty(Propertykey.REG_MNO_EMPTY)!=null)&&(AppConfig.mProperties.getProperty(Propertykey.REG_MNO_EMPTY).length()>0)){
								
								showToastMsg(AppConfig.mProperties.getProperty(Propertykey.REG_MNO_EMPTY));
							
							}else{
								
								showToastMsg(EnglishProperties.REG_MNO_EMPTY);
							}
						}
						
					}else{
						
						if((AppConfig.mProperties!=null)&&(AppConfig.mProperties.getProperty(Propertykey.REG_PASS_EMPTY)!=null)&&(AppConfig.mProperties.getProperty(Propertykey.REG_PASS_EMPTY).length()>0)){
							
							showToastMsg(AppConfig.mProperties.getProperty(Propertykey.REG_PASS_EMPTY));
						
						}else{
							
							showToastMsg(EnglishProperties.REG_PASS_EMPTY);
						}
					}
				}else{
					
					if((AppConfig.mProperties!=null)&&(AppConfig.mProperties.getProperty(Propertykey.REG_EMAILID_EMPTY)!=null)&&(AppConfig.mProperties.getProperty(Propertykey.REG_EMAILID_EMPTY).length()>0)){
						
						showToastMsg(AppConfig.mProperties.getProperty(Propertykey.REG_EMAILID_EMPTY));
					
					}else{
						
						showToastMsg(EnglishProperties.REG_EMAILID_EMPTY);
					}
				}
			}else{
				
				if((AppConfig.mProperties!=null)&&(AppConfig.mProperties.getProperty(Propertykey.REG_LNAME_EMPTY)!=null)&&(AppConfig.mProperties.getProperty(Propertykey.REG_LNAME_EMPTY).length()>0)){
					
					showToastMsg(AppConfig.mProperties.getProperty(Propertykey.REG_LNAME_EMPTY));
				
				}else{
					
					showToastMsg(EnglishProperties.REG_LNAME_EMPTY);
				}
			}
		}else{
			
			if((AppConfig.mProperties!=null)&&(AppConfig.mProperties.getProperty(Propertykey.REG_FNAME_EMPTY)!=null)&&(AppConfig.mProperties.getProperty(Propertykey.REG_FNAME_EMPTY).length()>0)){
				
				showToastMsg(AppConfig.mProperties.getProperty(Propertykey.REG_FNAME_EMPTY));
			
			}else{
				
				showToastMsg(EnglishProperties.REG_FNAME_EMPTY);
			}
			
		}	
	}
	
	/**
	 * One listener shared by every view that setListner registers, chosen by view id. A view
	 * without a case here does nothing.
	 */
	View.OnClickListener mClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			switch(v.getId()){
			
				case R.id.reg_btn:
				{
					//Registration
					registration();
				}
				break;
				
				// Same state machine call as onBackPressed, so the text link and the back key lead
				// to the same place.
				case R.id.already_sign_tv:
				{
					//Move to next state
					mStateMachine.nextState(RegistrationActiviy.this,0,true,25);
				}
				break;
				

				// Starts the Facebook path, which may skip the login dialog if local data already
				// exists.
				case R.id.fb_ll:
				{
					//check credential of Facebook
					checkCredentialFromFB();
				}
				break;
				
				case R.id.fname_cross_btn:
				{
					// Setting empty text also makes the field's watcher hide the cross, since the
					// new length is 0.
					fname_et.setText("");
					fname_cross_btn.setVisibility(View.GONE);
				}
				break;
				
				case R.id.lname_cross_btn:
				{
					lname_et.setText("");
					lname_cross_btn.setVisibility(View.GONE);
				}
				break; 
				
				case R.id.email_cross_btn:
				{
					emailID_et.setText("");
					email_cross_btn.setVisibility(View.GONE);
				}
				break; 
				
				case R.id.pass_cross_btn:
				{
					pass_et.setText("");
					pass_cross_btn.setVisibility(View.GONE);
				}
				break; 
				
				case R.id.mno_cross_btn:
				{
					mobNo_et.setText("");
					mno_cross_btn.setVisibility(View.GONE);
				}
				break;
				
				// Swaps the form for the terms panel, so only one of the two layouts is visible at
				// a time.
				case R.id.agree_tv:
				{
					//update Visibility
					parent_reg_ll.setVisibility(View.GONE);
					terms_cond_ll.setVisibility(View.VISIBLE);
					
					//Set text of Agree
					tems_cond_tv.setText(TermsAndCondText.TERM_COND_TEXT);
				}
				break;
				
				// Agreeing ticks the checkbox and returns to the form, which satisfies the last
				// check in registration().
				case R.id.agree_btn:
				{
					//check the value of Check box.
					iagree_cb.setChecked(true);
					
					//update Visibility
					parent_reg_ll.setVisibility(View.VISIBLE);
					terms_cond_ll.setVisibility(View.GONE);
				}
				break;
				
				// Declining clears the checkbox, so a later sign-up attempt stops at the agree
				// message.
				case R.id.deciline_btn:
				{
					//uncheck the value of Check box.
					iagree_cb.setChecked(false);
					
					//update Visibility
					parent_reg_ll.setVisibility(View.VISIBLE);
					terms_cond_ll.setVisibility(View.GONE);
				}
				break;
				
			}
		}
	};
	
	
	
	/**
	 * Function:		setListner
	 * Parameters:		None
	 * Description:	
	 * 
	 * Set the click listener on the buttons and text views of the screen.
	 */
	private void setListner(){
		
		// Must run after getWidgetId. The checkbox gets no listener here; it changes only on a
		// direct tap or through the agree and decline buttons.
		logDebug("Inside setListner()");
		
		//Already User
		already_sign_tv.setOnClickListener(mClickListener);
		
		//Registration
		reg_btn.setOnClickListener(mClickListener);
		
		//Facebook
		fb_ll.setOnClickListener(mClickListener);
		
		//First Name
		fname_cross_btn.setOnClickListener(mClickListener);
		
		//Last Name
		lname_cross_btn.setOnClickListener(mClickListener);
		
		//Email id
		email_cross_btn.setOnClickListener(mClickListener);
		
		//Password
		pass_cross_btn.setOnClickListener(mClickListener);
		
		//Mobile NO.
		mno_cross_btn.setOnClickListener(mClickListener);
		
		//Deciline
		deciline_btn.setOnClickListener(mClickListener);
		
		//Agree
		agree_btn.setOnClickListener(mClickListener);
		
		//Agree To
		agree_tv.setOnClickListener(mClickListener);
		
		logDebug("Exit setListner()");
	}
	
	
	/**
	 * Reacts to engine events by msg.what. IS_REG records whether the last request of LOGIN_REQ,
	 * LOGIN_RESP, REGISTRATION or RLBL_REG_REQ succeeded, and handleCustomAlert uses it to decide
	 * whether to navigate.
	 */
	@Override
	public void handleMessage(Message msg) {
		
		super.handleMessage(msg);
		
		//Audro Resp
		AudroResp mAResp = null;
		
		//Course Zip Path
		final String courseZipPath = AppConstant.APP_ROOT_DIR + File.separator + "course.zip";
		
		// Chooses work by event type. Any what value without a case is ignored after the super
		// call.
		switch(msg.what){
		
		case EventType.LOGIN_REQ:
		
			logDebug("Inside handleMessage() : LOGIN_REQ");
			
			// The boolean from checkResponse decides IS_REG. The dialog is dismissed only on
			// success in this branch.
			boolean isReq = checkResponse(EventType.LOGIN_REQ,EventType.LOGIN_REQ,msg.arg1);
			
			if(isReq == false){
				
				logError("Inside handleMessage() : LOGIN_REQ");
				IS_REG = false;
				
			}else{
				IS_REG = true;
				progDialogDismiss();
			}
			break;
		
		case EventType.LOGIN_RESP:
			
			// Handled the same way as LOGIN_REQ, but for the response event.
			boolean isRes = checkResponse(EventType.LOGIN_RESP,EventType.LOGIN_RESP,msg.arg1);
			
			if(isRes == false){
				
				logError("Inside handleMessage() :LOGIN_RESP failed. ");
				IS_REG = false;
				
			}else{
				IS_REG = true;
				progDialogDismiss();
			}
			break;
			
		// Course parse result. The dialog is dismissed and the zip deleted whatever the outcome.
		// Only arg1 == RESP_SUCCESS counts as success; any other value clears the tables before
		// the try-again alert.
		case EventType.COURSE_PARSE_REQ:
			
			logDebug("Inside handleMessage() : COURSE_PARSE_REQ");
			
			progDialogDismiss();
			
			eventType = EventType.COURSE_PARSE_REQ;
			//Delete Zip
			deleteCourseZip();
			
			if(msg.arg1!=AppEngine.RESP_SUCCESS){
				
				logError("Inside handleMessage() : error in course parsing.");
				deleteTables();
				createCustomAlert(AppConfig.APPNAME,getTryAgainMsg());
			}
			
			break;
			
		// Course download result. On success the zip is extracted into APP_ROOT_DIR. If list 4
		// already has rows, the zip is removed, sync starts and the next activity opens. Otherwise
		// parsing starts with flag 1 and the progress dialog stays up until COURSE_PARSE_REQ or
		// SYNC_COMP dismisses it.
		case EventType.FILE_DOWNLOAD_REQ: 
			{
				//Make ref for zip Utility
				ZipUitilty mZUitilty = new ZipUitilty();
				
				//Event Type
				eventType = EventType.FILE_DOWNLOAD_REQ;
				
				// Unlike the other checks, the second argument here is COURSE_REQ and not the
				// event itself.
				boolean isResp = checkResponse(EventType.FILE_DOWNLOAD_REQ,EventType.COURSE_REQ,msg.arg1);
				
				if(isResp == false){
					logError("Inside handleMessage() : File not download. ");
					deleteCourseZip();
				}else{
					
					//Extract zip
					boolean isExtract = mZUitilty.getZipExtract(AppConstant.APP_ROOT_DIR,courseZipPath);
					
					//FALSE
					if(isExtract == false){
						
						logError("Inside handleMessage() : FILE_DOWNLOAD_REQ : Course.zip not extract");
						// eventType is already FILE_DOWNLOAD_REQ here, so closing this try-again
						// alert does not navigate.
						progDialogDismiss();
						createCustomAlert(AppConfig.APPNAME,getTryAgainMsg());
						
					}//TRUE(Course.zip Extracted)
					else{
						//Create Info List.
						String whereClause = null;
						// Same list 4 test that checkCredentialFromFB makes when the course
						// directory exists.
						ArrayList<BaseBean> mCList = mAppEngine.getInfoList(4,whereClause);
						
						//Check
						if((mCList!=null)&&(mCList.size()>0)){
							
							//Remove Zip from folder
							deleteCourseZip();
							
							//Start sync
							mAppEngine.addEvFrSyncStart();//EV_SYNC_START
							
							// The dialog is dismissed before the next activity opens. The sync
							// runs on through the engine.
							progDialogDismiss();
							
							startAppTypeActivity();
							
						}//Routine will go to else when data is not in table first Time
						else{
							//Flag
							int isSyncStart = 1;
							
							//Course Zip Parsing start
							mAppEngine.addEvFrCoursePrasing(isSyncStart);
						}
					}
				}
			}
			break;
			
		// Ends a parse-then-sync run: the zip is removed, the dialog is closed and the next
		// activity opens.
		case EventType.SYNC_COMP:
			logDebug("Inside handleMessage() : SYNC_COMP");
			
			//Delete Zip
			deleteCourseZip();
			
			//Progress Dialog Dismiss
			progDialogDismiss();
			
			
			startAppTypeActivity();
			break;
			
		case EventType.REGISTRATION:
			logDebug("Inside handleMessage() : REGISTRATION");
			
			// A failed check leaves the wait dialog shown by registration() on screen.
			boolean isRResp = checkResponse(EventType.REGISTRATION,EventType.REGISTRATION,msg.arg1);
			
			if(isRResp == false){
				
				logError("Inside handleMessage() : REGISTRATION");
				IS_REG = false;
				
			}else{
				
				// msg.obj must be an AudroResp on success. Any other type throws
				// ClassCastException at this cast.
				mAResp = (AudroResp) msg.obj;
				
				//Check
				if((mAResp!=null)&&(mAResp.getRetVal()!=null)){
					// IS_REG is true and eventType is still -1 when this alert is closed, unless a
					// download or parse event came first, so handleCustomAlert moves on through
					// the state machine.
					progDialogDismiss();
					IS_REG = true;
					createCustomAlert("Practice Demo", mAResp.getRetVal().getMsg());
					
				}else{
					// The dialog is closed but IS_REG is not assigned, so it keeps whatever value
					// it had before.
					logError("Inside handleMessage() : REGISTRATION : mAResp is null.");
					progDialogDismiss();
				}
			}
			
			break;
		case EventType.RLBL_REG_REQ:
			
			logDebug("Inside handleMessage() : RLBL_REG_REQ");
			
			// Result of the Facebook request sent from getFbProfile. No alert is created in this
			// branch.
			boolean isRReq = checkResponse(EventType.RLBL_REG_REQ,EventType.RLBL_REG_REQ,msg.arg1);
			
			if(isRReq == false){
				
				logError("Inside handleMessage() : RLBL_REG_REQ");
				IS_REG = false;
				
			}else{
				IS_REG = true;
				progDialogDismiss();
			}
			break;
		}
	}
	
	/**
	 * Runs with the alert the user answered and dismisses it first. It moves on through the state
	 * machine only when the last event was neither COURSE_PARSE_REQ nor FILE_DOWNLOAD_REQ and IS_REG
	 * is true. eventType is only ever set to one of those two in this class and never reset, so
	 * once either event arrives, later alerts in this activity no longer navigate.
	 */
	@Override
	protected void handleCustomAlert(AlertDialog dialog) {
		
		// A null dialog is allowed. The navigation check below still runs.
		if(dialog!=null){
			dialog.dismiss();
		}
		
		//Not after File Download or Course Parsing
		if((eventType!=EventType.FILE_DOWNLOAD_REQ)&&(eventType!=EventType.COURSE_PARSE_REQ)){
			
			if(IS_REG){
				
				// Same arguments as onBackPressed and the already_sign_tv click.
				mStateMachine.nextState(this,0,true,25);
				
			}
		}
	}
	
	
	/**  
	 * Function:		checkCredentialFromFB
	 * Parameters:	None
	 * Description:
	 * 
	 * Login from Facebook Credential  
	 */
	private void checkCredentialFromFB(){
		logDebug("Inside checkCredentialFromFB()");
		
		// When info list 0 has rows, the Facebook login is skipped and only course data is
		// prepared. When it is null or empty, fbLogin runs instead.
		ArrayList<BaseBean> mUIList = mAppEngine.getInfoList(0, null);
		
		if((mUIList!=null)&&(mUIList.size()>0)){
			
			//check course directory
			//Create File
			File mFile = new File(AppConstant.PRAC_APP_COURSE_DIR_PATH);
			
			//If file is not exists then downloading from server.
			if(mFile.exists()==false){
				//Progress Dialog
				progDialogShow(getPleaseWaitMsg());
				
				// Built the same way as courseZipPath in handleMessage, so the handler extracts
				// the very file this download writes.
				String zipPath = AppConstant.APP_ROOT_DIR + File.separator + "course.zip";
				
				//Request File Download
				mAppEngine.downloadFileReq(zipPath, 0);
				
			}//Course exists
			else{
				String whereClause = null;
				//Create Info List.
				ArrayList<BaseBean> mCList = mAppEngine.getInfoList(4,whereClause);
				
				//Check
				if((mCList!=null)&&(mCList.size()>0)){
					
					// Course data is already parsed, so the sync starts and the next activity
					// opens at once, with no wait dialog.
					mAppEngine.addEvFrSyncStart();//EV_SYNC_START
					
					//Start Activity
					startAppTypeActivity();
					
				}//If course table is for first time. 
				else{
					
					//Flag
					int isSyncStart = 1;
					
					//First Start 
					progDialogShow(getPleaseWaitMsg());
					
					//Course Zip Parsing start
					mAppEngine.addEvFrCoursePrasing(isSyncStart);
								
				}
			}
			
		}else{
			
			// Nothing is stored locally, so a Facebook sign-in is needed.
			fbLogin();
		}
		
		logDebug("Exit checkCredentialFromFB()");
	}
	
	
	 public void fbLogin(){
			
			logDebug("Inside fbLogin()");
			
			 // getPreferences gives this activity's own private preferences file, so the token is
			 // shared only with later runs of this screen.
			 mPrefs = getPreferences(MODE_PRIVATE);
			String access_token = mPrefs.getString("access_token", null);
			// 0 is the default when nothing is stored, and the check below uses it to mean no
			// expiry was saved.
			long expires = mPrefs.getLong("access_expires", 0);
			logDebug("Inside fbLogin() expires : "+expires);
			
			// The token and the expiry are restored separately, each only if it was stored.
			if(access_token != null) {
				
				facebook.setAccessToken(access_token);
				logDebug("Inside fbLogin() FB Sessions : "+facebook.isSessionValid());
				
			}
			if(expires != 0) {
				
				logDebug("Inside fbLogin() setAccessExpires : "+expires);
				facebook.setAccessExpires(expires);
			}

			// Checked after the restore. A saved session that is still valid skips the login
			// dialog and goes straight to the profile request.
			if(!facebook.isSessionValid()) {
				
				
				String[] permissions = {"email", "publish_stream"};
				
		        // The login result comes back through onActivityResult, which hands it to
		        // authorizeCallback, and that then calls one of these listener methods.
		        facebook.authorize(this, permissions, new Facebook.DialogListener() {

		            @Override
		            public void onCancel() {
		            	
		            	logError("Inside fbLogin() : onCancel()");
		            	// Closing this alert follows handleCustomAlert's IS_REG and eventType
		            	// rules.
		            	createCustomAlert(AppConfig.APPNAME,getTryAgainMsg());
		            	
		            }

		            @Override
		            public void onComplete(Bundle values) {
		            	
		            	logError("Inside fbLogin() : onComplete()");
		            	
		    			// Saves the new token and expiry so the next fbLogin can reuse the
		    			// session. commit writes them synchronously before the profile request
		    			// starts.
		    			SharedPreferences.Editor editor = mPrefs.edit();
		    			editor.putString("access_token",facebook.getAccessToken());
		    			editor.putLong("access_expires",facebook.getAccessExpires());
		    			editor.commit();
		    			getFbProfile();
		            }

		            @Override
		            public void onError(DialogError error) {
		            	logError("Inside fbLogin() : onError() DialogError : "+error);
		            	createCustomAlert(AppConfig.APPNAME,getTryAgainMsg());
		            }

		            @Override
		            public void onFacebookError(FacebookError fberror) {
		            	logError("Inside fbLogin() : onComplete() FacebookError : "+fberror);
		            	createCustomAlert(AppConfig.APPNAME,getTryAgainMsg());
		            }
		        });
			}//If Session is Valid
			else {
				
				getFbProfile();
			}
			
			logDebug("Exit fbLogin()");
		}
	
	
	   @Override
	   public void onActivityResult(int requestCode, int resultCode, Intent data) {  
		   super.onActivityResult(requestCode, resultCode, data);
	        // Passes the login activity result to the SDK. Without this call the authorize
	        // listener in fbLogin would not be called.
	        facebook.authorizeCallback(requestCode, resultCode, data);
	    }
	   
	   
	 
		public void getFbProfile(){
			
			logDebug("Inside getFbProfile()");
			
			// Asks for the "me" path on a background thread, so these callbacks do not run on the
			// UI thread.
			mAsyncRunner.request("me", new AsyncFacebookRunner.RequestListener() {

				@Override
				public void onComplete(String response, Object state) {
					
					logDebug("Inside getFbProfile() : Profile : "+response);
					
					try {
						
						// A response that is not valid JSON throws here, and the catch at the end
						// only logs it, so no request is sent.
						JSONObject profile = new JSONObject(response);
						logDebug("Inside getFbProfile() : Profile json : "+profile);// email, first_name, last_name
						
						String id = null;
						String first_name = null;
						String last_name = null;
						String email = null;
						
						
						//Make ref of Request
						final RlblRegReq mRReq = new RlblRegReq();
						RlblReg mRlblReg = new RlblReg();
						
						
						// Each field is read in its own try. A missing field stays null and the
						// next field is still read, so a profile without "email" still sends a
						// request with a null email.
						try {
							id = profile.getString("id");
						} catch (Exception e) {
							logError("Inside getFbProfile() : id not found");
						}
						
						//SET id
						mRlblReg.setUnique_id(id);
						
						try {
							first_name = profile.getString("first_name");
						} catch (Exception e) {
							logError("Inside getFbProfile() : first_name not found");
						}
						
						//SET first_name
						mRlblReg.setFirst_name(first_name);
						
						try {
							last_name = profile.getString("last_name");
						} catch (Exception e) {
							logError("Inside getFbProfile() : last_name not found");
						}
						
						//SET Last_name
						mRlblReg.setLast_name(last_name);
						
						try {
							email = profile.getString("email");
						} catch (Exception e) {
							logError("Inside getFbProfile() : email not found");
						}
						
						//SET Email
						mRlblReg.setEmail_id(email);
						
						
						//Set App name
						mRlblReg.setAppname("IPApp");
						//Set Value in Body
						mRReq.setParam(mRlblReg);
						
						//Set Decree
						mRReq.setDecree(Audro.AudroDecree.rlblreg.toString());
						
						// The dialog and the new event must be handled on the UI thread, because
						// this callback runs on the runner's thread.
						runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								//ProgDialog
								progDialogShow(getPleaseWaitMsg());
								
								//Create event
								mAppEngine.addEvFrRlblRegReq(mRReq);
								
							}
						});
						
						
					} catch (JSONException e) {
						logError("Inside getFbProfile() JSONException : "+e);
					}
				}

				@Override
				public void onIOException(IOException e, Object state) {
					// Network and SDK errors are only logged. No dialog or alert is shown, so the
					// screen stays as it was.
					logError("Inside getFbProfile() : onIOException() : "+e);
					
				}

				@Override
				public void onFileNotFoundException(FileNotFoundException e,
						Object state) {
					logError("Inside getFbProfile() : onFileNotFoundException() : "+e);
				}

				@Override
				public void onMalformedURLException(MalformedURLException e,
						Object state) {
					logError("Inside getFbProfile() : onMalformedURLException() : "+e);
					
				}

				@Override
				public void onFacebookError(FacebookError e, Object state) {
					logError("Inside getFbProfile() : onFacebookError() : "+e);
					
				}
			});
			logDebug("Exit getFbProfile()");
		}
		

		/**
		 * Function:		deleteTables
		 * Parameters:		None
		 * Description:
		 * 
		 * Delete all tables
		 */
		 private void deleteTables(){
			 logDebug("Inside deleteTables()");
			 
			 // Called only from handleMessage COURSE_PARSE_REQ when the parse result is not
			 // RESP_SUCCESS, before the try-again alert is shown.
			 mAppEngine.deleteRow(DeviceTableType.UserInfoTable, null, null);
			 // Each of the 19 calls passes a table type with both other arguments null. They run
			 // in order, so an exception in one leaves the later tables untouched.
			 mAppEngine.deleteRow(DeviceTableType.HonorTable, null, null);
			 mAppEngine.deleteRow(DeviceTableType.CourseTable_UPdate, null, null);
			 mAppEngine.deleteRow(DeviceTableType.AssesmentTable, null, null);
			 mAppEngine.deleteRow(DeviceTableType.CatLogContentTable, null, null);
			 mAppEngine.deleteRow(DeviceTableType.ScenarioTable_UPdate, null, null);
			 mAppEngine.deleteRow(DeviceTableType.ExerciseTable, null, null);
			 mAppEngine.deleteRow(DeviceTableType.ActiviyTable, null, null);
			 mAppEngine.deleteRow(DeviceTableType.PracticeTable, null, null);
			 mAppEngine.deleteRow(DeviceTableType.ConversationTable, null, null);
			 mAppEngine.deleteRow(DeviceTableType.QuestionTable, null, null);
			 mAppEngine.deleteRow(DeviceTableType.AnswerTable, null, null);
			 mAppEngine.deleteRow(DeviceTableType.TextSegmentTable, null, null);
			 mAppEngine.deleteRow(DeviceTableType.GameTable, null, null);
			 mAppEngine.deleteRow(DeviceTableType.PullIrTable, null, null);
			 mAppEngine.deleteRow(DeviceTableType.VocabWordTable, null, null);
			 mAppEngine.deleteRow(DeviceTableType.VocabularyTable, null, null);
			 mAppEngine.deleteRow(DeviceTableType.TrackingTable, null, null);
			 mAppEngine.deleteRow(DeviceTableType.TrackSyncTime, null, null);
			 
			 logDebug("Exit deleteTables()");
		 }
}
