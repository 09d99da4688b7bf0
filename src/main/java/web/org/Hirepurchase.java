/*
 * Runs one form for posting a hire-purchase vehicle ad. Spinners are filled on demand from SOAP
 * lookups, a captured video and a list of picked images are uploaded, and the validated form is
 * sent as one insert request. Touching a spinner starts SpinnerProcess, whose onPostExecute parses
 * the JSON reply into parallel ID and label arrays and opens a choice dialog that writes the
 * chosen ID into a field such as hirebrandid. The image button flattens the whole form into a
 * 29-entry string list, hands it to Multipleimg and finishes this screen; when the screen is
 * started with the "Dummy" extra, onCreate rebuilds the form from that list and
 * LoadingImageProcess uploads every image path. The upload replies end up in hireimagedetail and
 * hirevideodetail, which the save button passes to InsertLoading with the chosen IDs.
 */
package web.org;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * All form state lives in instance fields shared by the listeners set up in onCreate and by the
 * three AsyncTask inner classes. Each task's onPreExecute and onPostExecute run on the UI thread,
 * so that is where the spinners, option arrays and ID fields are written, while each
 * doInBackground reads activity fields to build its request and keeps its own result locally or in
 * the task.
 */
public class Hirepurchase extends Activity{
	
	/**
	 * Request code given to startActivityForResult for video capture; onActivityResult acts only
	 * on a result carrying this code together with RESULT_OK.
	 */
	private static final int ACTION_TAKE_VIDEO = 1;
	
	/**
	 * Key spelled with a leading and a trailing space, matching the literal
	 * InsertLoading.onPostExecute uses to read the ad code out of the reply body.
	 */
	static final String ADCODE = " AdCode ";
	
	/* SOAP */
	
	private static String NAMESPACE;
	/**
	 * Endpoint for the lookups and the image and video uploads, copied from URLActivity in
	 * onCreate before any listener exists, so no task can start while it is unset.
	 */
	private static String COMMON_URL;
	/**
	 * Endpoint used only by InsertLoading for the final ad insert; every other request in this
	 * class goes to COMMON_URL.
	 */
	private static String AUTOURL;


	/**
	 * Each METHOD_NAME and SOAP_ACTION pair below names one service operation: the method name
	 * builds the SoapObject under NAMESPACE and the action travels with the call, so the two in a
	 * pair must change together.
	 */
	private static String HIRE_INSERT_METHOD_NAME = "Hire_PurchaseInsertAd";
	private static String HIRE_INSERT_SOAP_ACTION = "http://www.classifieds.example/Hire_PurchaseInsertAd";
	
	/**
	 * Package lookup; each returned row carries a price, an allowed monthly range and image and
	 * video add-on prices, which SpinnerProcess splits into parallel arrays.
	 */
	private static String PACK_METHOD_NAME = "GetPackageDetails";
	private static String PACK_SOAP_ACTION = "http://www.classifieds.example/GetPackageDetails";
	
	/**
	 * Brand lookup, sent with module and category only; its reply also resets the model spinner.
	 */
	private static String BRAND_METHOD_NAME = "GetBrands";
	private static String BRAND_SOAP_ACTION = "http://www.classifieds.example/GetBrands";
	
	/**
	 * Model lookup, filtered by BrandID, so it only returns data after the brand dialog has set
	 * hirebrandid.
	 */
	private static String MODEL_METHOD_NAME = "GetModels";
	private static String MODEL_SOAP_ACTION = "http://www.classifieds.example/GetModels";
	
	/**
	 * Fee class lookup, sent with module and category.
	 */
	private static String FEECLASS_SOAP_ACTION = "http://www.classifieds.example/GetFeeClass";
	private static String FEECLASS_METHOD_NAME = "GetFeeClass";
	
	/**
	 * Fuel type lookup, sent with module and category.
	 */
	private static String FUELTYPE_SOAP_ACTION ="http://www.classifieds.example/GetFuelType";
	private static String FUELTYPE_METHOD_NAME = "GetFuelType";
	
	/**
	 * Gearbox lookup, sent with module and category; its reply is parsed into local lists rather
	 * than the shared scratch lists.
	 */
	private static String GEARBOX_SOAP_ACTION = "http://www.classifieds.example/GetGearBox";
	private static String GEARBOX_METHOD_NAME = "GetGearBox";
	
	/**
	 * Colour lookup; unlike the others its request carries no properties at all.
	 */
	private static String COLORS_SOAP_ACTION = "http://www.classifieds.example/GetVehicleColors";
	private static String COLORS_METHOD_NAME = "GetVehicleColors";
	
	/**
	 * Called once per image by LoadingImageProcess with a Base64 JPEG; each reply is collected and
	 * joined into ImageDetails.
	 */
	private static String IMAGE_SOAP_ACTION = "http://www.classifieds.example/AddImage";
	private static String IMAGE_METHOD_NAME = "AddImage";
	
	/**
	 * Called by BufferingVideo with the whole captured video as Base64 text; the reply becomes
	 * VideoDetails.
	 */
	private static String HIRE_VIDEO_SOAP_ACTION = "http://www.classifieds.example/AddVideo";
	private static String HIRE_VIDEO_METHOD_NAME = "AddVideo";
	
	/** Connection Detector Class */
	ConnectionDetector cd;

	
	/** boolean for internet connection */
	Boolean isInternetPresent = false;
	
	/**
	 * Set when a package row is picked from the package dialog; while true the package spinner
	 * shows a toast instead of fetching the list again. Reset clears it and the Dummy restore
	 * reads it back from the "boolean" extra.
	 */
	boolean checkpack;
	
	/**
	 * File paths of images to attach, received as the "bac" extra. The first path becomes the
	 * preview, every path is uploaded, and the list is passed on as "imagelist"; back, reset and a
	 * successful post empty it.
	 */
	ArrayList<String> bac = new ArrayList<String>();	
	/**
	 * Last parsed " Body " array; each SpinnerProcess reply overwrites it, so it only means
	 * something inside the onPostExecute branch that set it.
	 */
	JSONArray carinformation ;
	/**
	 * Collects each video detail returned by BufferingVideo; entries are only ever appended.
	 */
	ArrayList<String> vd = new ArrayList<String>();
	
	/**
	 * Raw bytes of the captured video. Non-null means a video is attached, which decides the
	 * thumbnail on restore and triggers the confirmation when the video add-on is set back to the
	 * placeholder.
	 */
	byte[] datas;
	
	/**
	 * Snapshot of the form built by the image button, in the fixed 29-slot order that the Dummy
	 * branch of onCreate reads back as dum[0] to dum[28].
	 */
	ArrayList<String> testsend = new ArrayList<String>();
	/**
	 * stimg and stvid carry the add-on labels (harr, hvideo) through the image picker screen;
	 * stimgprice and stvidprice carry the matching prices at the same indexes.
	 */
	ArrayList<String> stimg = new ArrayList<String>();
	ArrayList<String> stvid = new ArrayList<String>();
	ArrayList<String> stimgprice = new ArrayList<String>();
	ArrayList<String> stvidprice = new ArrayList<String>();
	
	/**
	 * Single placeholder row shown before a lookup has run; every check in this class treats the
	 * label "-SELECT-" as nothing chosen.
	 */
	String[] selectOption = {"-SELECT-"};
	
	/**
	 * Scratch lists reused by SpinnerProcess.onPostExecute. stringArrayList and stringArrayList1
	 * hold IDs and labels for package, brand, model, fee class, fuel type and main colour in turn,
	 * so each of those branches clears them before refilling; the higher-numbered lists are used
	 * only by the package branch.
	 */
	ArrayList<String> stringArrayListE =new ArrayList<String>();
	ArrayList<String> stringArrayList =new ArrayList<String>();
	ArrayList<String> stringArrayList1=new ArrayList<String>();
	ArrayList<String> stringArrayList2=new ArrayList<String>();
	ArrayList<String> stringArrayList3=new ArrayList<String>();
	ArrayList<String> stringArrayList4=new ArrayList<String>();
	ArrayList<String> stringArrayList5=new ArrayList<String>();
	ArrayList<String> stringArrayList6=new ArrayList<String>();
	ArrayList<String> stringArrayList7=new ArrayList<String>();
	ArrayList<String> stringArrayList8=new ArrayList<String>();
	ArrayList<String> stringArrayList9=new ArrayList<String>();
	ArrayList<String> stringArrayList10=new ArrayList<String>();
	ArrayList<String> stringArrayList11=new ArrayList<String>();
	/**
	 * Package price labels aligned with hDisplayText: slot 0 is "0" for the placeholder and slot n
	 * is "currency price" of the n-th listed package, read by the package dialog.
	 */
	final ArrayList<String> stringArrayList12=new ArrayList<String>();
	ArrayList<String> stringArrayList13=new ArrayList<String>();
	ArrayList<String> stringArrayList14=new ArrayList<String>();
	ArrayList<String> stringArrayList15=new ArrayList<String>();
	ArrayList<String> stringArrayList16=new ArrayList<String>();
	
	/**
	 * Posting context taken from the launching intent; it is sent with most requests and passed
	 * back to PostCarList on back navigation.
	 */
	String DomainName,ModuleName,categoryname;
	
	/**
	 * Per-row temporaries overwritten on each pass of the package loop; only the list copies made
	 * from them are used afterwards.
	 */
	String hid,hdisp_txt,hcurr_type,hprce,hvalue_from,hvalue_to,hadd_on_image,himg_currtype,himage_price,hadd_on_video,hvideo_currtype,hvideoprice;
    /**
     * Parallel arrays for the package dialog; index 0 of each is the placeholder row ("-SELECT-",
     * "0", "0", "0"), so one dialog item index reads the same package from all four.
     */
    String[] hDisplayText,hPackageID,hval_from,hval_to;
    
    String[] hprc,pckprice;
	
    /**
     * Add-on option arrays: harr and hvideo are the dialog labels and himageprice and hvideo_price
     * the prices at the same index. After a package lookup index 0 holds "-SELECT-" with price
     * "0".
     */
    String[] harr,hvideo,hvideo_type,himg_type,himageprice,hvideo_price;
    
    String[] himg_price,hcurrencytype;
    
    String hv_price;
    
    /**
     * Brand chosen in the brand dialog; hirebrandid feeds both the model lookup and the insert.
     */
    String hbrandname,hirebrandid;
    /**
     * ID and label arrays filled together from one reply with "0" and "-SELECT-" at index 0, so a
     * dialog item index picks matching entries; the model, fee class, fuel type, gearbox and
     * colour arrays below follow the same layout.
     */
    String[] hBrand_ID,hBrand_Name;
    
    // Intent
    String loginid;
    /* Model Initialize */
    
    String hmodelname,hiremodelid;
    String[] hModel_ID,hModel_Name;
	
    /* FeeClass Initialize */
    
    String hfeeclassname,hirefeeclassid;
    String[] hFeeClass_ID,hFeeClass_Name;
    
    /* FueType Initialize */
    
    String hfueltypename,hirefueltypeid;  
    String[] hFuelType_ID,hFuelType_Name;
    
    /* Gearbox Initialize */
    
    String hgearboxname,hiregearboxid;
    String[] hGearbox_ID,hGearbox_Name;
    
    /* Main Color Initialize */
    
    String hmaincolorname,hiremaincolorid;
    String[] hmainColor_ID,hmainColor_Name;
	
	/**
	 * Allowed monthly amount range of the chosen package; the save checks parse both as doubles
	 * and accept values equal to either bound.
	 */
	String hvaluefrom,hvalueto;
    
    // Add Image and video
    String haddimagename;
    String[] hadd_img;
    String haddvideoname;
    String[] hadd_video;
    
    // Add image amount
    String hireimageprice;
    
    // Add video amount
    String hirevideoprice;
    
    /* Hire Purchase Variable */
    String hiretitle,hiremonthly,hiredeposit,hireyear,hiremileage,hireseats;
    
    // Package
    String hirepackageid;

    //Image video views and buttons
    
	ImageView himageview,hvideoview;
	
	/**
	 * Buttons that start image selection and video capture.
	 */
	Button imagebtn,videobtn;
	
	/**
	 * All nine spinners are driven by touch listeners and dialogs rather than by their own
	 * drop-downs.
	 */
	Spinner hpack,haddimgpackspin,haddvidpackspin,hbrand,hmodel,hfeeclass,hfueltype,hgearbox,hmaincolor;
	
	/**
	 * hpackprice is display-only; the others are free text checked by the save button.
	 */
	EditText hpackprice,htitle,hmonth,hdeposit,hyear,hmileage,hseats;
	
	Button save,reset;
	
	/**
	 * Comma-joined image replies from LoadingImageProcess and the video reply from BufferingVideo;
	 * the save button turns either one into an empty string if it is unset.
	 */
	String hireimagedetail,hirevideodetail;
	
	/**
	 * Thumbnail of the last accepted video capture, shown in hvideoview.
	 */
	Bitmap bm;
	
	/**
	 * Bitmap taken from hvideoview when the image button is pressed and passed on as "image_send".
	 */
	Bitmap bit ;
	
	/**
	 * Builds the screen in three phases: find the views and give every spinner the placeholder,
	 * restore or initialise the form depending on the intent, then attach the listeners that drive
	 * lookups, uploads, saving and reset.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hire);
		
		URLActivity url = new URLActivity();
		NAMESPACE = url.getNameSpace();
		COMMON_URL = url.getcommon();
		AUTOURL = url.getauto();
		
		/*** Shared Preferences ***/
		
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(Hirepurchase.this);
		// One editor serves both intent branches; each branch commits its own user-name write.
		SharedPreferences.Editor editor = preferences.edit();
		
		/** Intent **/
		
		if(getIntent().hasExtra("fromIntent"))
		{
			// A "fromIntent" launch supplies the user and posting context; the user name is also
			// kept in default preferences.
			Bundle b = getIntent().getExtras();
			loginid = b.getString("username");
			System.out.println("username " +loginid);
			editor.putString("username", loginid);
			editor.commit();
			
			ModuleName =getIntent().getStringExtra("modulename");
			System.out.println("modulename==" + ModuleName);
			
			categoryname=getIntent().getStringExtra("category");
			System.out.println("categoryname=="+categoryname);
			
			DomainName=getIntent().getStringExtra("domaincode");
			System.out.println("domainname=="+DomainName);
		}
		
		// Start unlocked; the Dummy branch below may restore a locked state from the intent.
		checkpack=false;
		
		// Aligning the views
		
		cd = new ConnectionDetector(getApplicationContext());
		
		hpack = (Spinner) findViewById(R.id.hpackid);
		
		haddimgpackspin = (Spinner) findViewById(R.id.haddimage);
		
		haddvidpackspin = (Spinner) findViewById(R.id.haddvideo);
		
		hbrand = (Spinner) findViewById(R.id.hbrand);
		
		hmodel = (Spinner) findViewById(R.id.hmodel);
		
		hfeeclass = (Spinner) findViewById(R.id.hfeeclass);
		
		hfueltype = (Spinner) findViewById(R.id.hfueltype);
		
		hgearbox = (Spinner) findViewById(R.id.hgearbox);
		
		hmaincolor = (Spinner) findViewById(R.id.hmaincolor);
		
		hpackprice = (EditText) findViewById(R.id.hpackprice);
		
		htitle = (EditText) findViewById(R.id.htitle);
		
		hmonth = (EditText) findViewById(R.id.hmonthly);
		
		hdeposit = (EditText) findViewById(R.id.hdeposit);
		
		hyear = (EditText) findViewById(R.id.hyear);
		
		hmileage = (EditText) findViewById(R.id.hmileage);
		
		hseats = (EditText) findViewById(R.id.hseats);
		
		save = (Button) findViewById(R.id.savebtn);
		
		reset = (Button) findViewById(R.id.resetbtn);
		
		imagebtn = (Button) findViewById(R.id.addimg);
		
		videobtn = (Button) findViewById(R.id.addvideo);
		
		himageview = (ImageView) findViewById(R.id.hireimageview);
		
		hvideoview = (ImageView) findViewById(R.id.hirevideoview);	
		
		// The package price is only ever filled from the package dialog or the restore, so the
		// user cannot type into it.
		hpackprice.setEnabled(false);

		// Adding the select to the spinner
		
		ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, selectOption);
		// One adapter instance backs all nine spinners; sharing works because its single row never
		// changes and each lookup later installs its own adapter on its spinner.
		hpack.setAdapter(spin_adapter1);		
		spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		haddimgpackspin.setAdapter(spin_adapter1);
		spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		haddvidpackspin.setAdapter(spin_adapter1);
		spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		hbrand.setAdapter(spin_adapter1);
		spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		hfeeclass.setAdapter(spin_adapter1);
		spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		hfueltype.setAdapter(spin_adapter1);
		spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		hgearbox.setAdapter(spin_adapter1);
		spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		hmaincolor.setAdapter(spin_adapter1);
		spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		hmodel.setAdapter(spin_adapter1);
		spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		// Restoring the saved form values
		
		if(getIntent().hasExtra("Dummy"))
		{
			// "Dummy" marks a start that carries a saved form. The stored image amount is blanked
			// here; the image button writes it again before leaving.
			editor.putString("Additional_Image_Amount","");
			editor.commit();
			
			testsend.clear();
			stimg.clear();
			stvid.clear();
			stvidprice.clear();
			stimgprice.clear();
			
			categoryname = getIntent().getStringExtra("category");
			System.out.println("categoryname=="+categoryname);
			
			ModuleName = getIntent().getStringExtra("modulename");
			System.out.println("modulename=="+ModuleName);
			
			DomainName=getIntent().getStringExtra("DomainName");
			System.out.println("DomainName=="+DomainName);
			
			// The lists from the extras replace the fields, including bac, the image paths
			// uploaded at the end of this branch.
			Bundle b = getIntent().getExtras();
			bac = b.getStringArrayList("bac");
			testsend=b.getStringArrayList("Testsend");
			stimg=b.getStringArrayList("image");
			stvid=b.getStringArrayList("video");
			stimgprice=b.getStringArrayList("imageprice");
			stvidprice=b.getStringArrayList("videoprice");
			
			
			// Arrays are reset to empty and then filled from the restored lists just below.
			harr=new String[0];
			hvideo=new String[0];
			himageprice = new String[0];
			hvideo_price = new String[0];
			
			System.out.println("Count value = " + testsend.size());
			
			
			// The snapshot and the add-on arrays are copied out before the lists are cleared at
			// the end of this branch; clearing first would leave dum and the arrays empty.
			String[] dum = testsend.toArray(new String[testsend.size()]);
			
			harr=stimg.toArray(new String[stimg.size()]);
			
			
			hvideo=stvid.toArray(new String[stvid.size()]);
			
			himageprice = stimgprice.toArray(new String[stimgprice.size()]);
			
			hvideo_price = stvidprice.toArray(new String[stvidprice.size()]);
			
			
			// Slot 0 holds the package label; "-SELECT-" there means no package had been chosen,
			// so the add-on spinners get only the placeholder, otherwise they get the restored
			// option lists.
			if(testsend.get(0).equals("-SELECT-"))
			{	
			
				ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, selectOption);
				haddimgpackspin.setAdapter(spin_adapter2);		
				spin_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				// getPosition looks up the saved add-on label dum[3] in the new adapter and
				// selects it; dum[4] brings back that option's price.
				int spinnerPosition1 = spin_adapter2.getPosition(dum[3]);
				haddimgpackspin.setSelection(spinnerPosition1);
				
				hireimageprice=dum[4];
				
				ArrayAdapter<String> spin_adapter3 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, selectOption);
				haddvidpackspin.setAdapter(spin_adapter3);		
				spin_adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int spinnerPosition2 = spin_adapter3.getPosition(dum[5]);
				haddvidpackspin.setSelection(spinnerPosition2);
				
				hirevideoprice=dum[6];
			}
			
			else
			{
				// With a package chosen the restored labels are offered again. If dum[3] equals
				// harr[2], position 2 is selected, and dum[4] restores the price picked with it.
				ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, harr);
				haddimgpackspin.setAdapter(spin_adapter2);		
				spin_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int spinnerPosition1 = spin_adapter2.getPosition(dum[3]);
				haddimgpackspin.setSelection(spinnerPosition1);
				
				hireimageprice=dum[4];
				
				// Same restore for the video add-on: dum[5] is the saved label and dum[6] its
				// price.
				ArrayAdapter<String> spin_adapter3 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, hvideo);
				haddvidpackspin.setAdapter(spin_adapter3);		
				spin_adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int spinnerPosition2 = spin_adapter3.getPosition(dum[5]);
				haddvidpackspin.setSelection(spinnerPosition2);
				
				hirevideoprice=dum[6];
			}
			
			
			// Emptying the lists here lets the image button refill the same list objects without
			// stacking a second snapshot on the first.
			testsend.clear();
			stimg.clear();
			stvid.clear();
			stvidprice.clear();
			stimgprice.clear();
			
			
			System.out.println("Counts= " + dum.length);
			
			// Logs every restored slot, 0 to 28.
			for(int i = 0; i< dum.length ; i++)
			{
				System.out.println("Dummy = " + dum[i]);
			}
													
			// 0 - package
			
			String st = dum[0];
			System.out.println("st =" + st);
			// Each spinner gets a one-row adapter holding the saved label, and the ID stored
			// beside it is put back into its field, so a save without reopening the dialog still
			// sends the earlier ID.
			Vector<String> values = new Vector<String>();
			
			values.addElement(st);
			
			ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(
			this, android.R.layout.simple_spinner_item, values);
			hpack.setAdapter(adapter1);
		
			hirepackageid = dum[1];
			
			
			// Package price text is restored verbatim, for example "USD 25" as built by the
			// package dialog.
			hpackprice.setText(dum[2]);
			
			
			// 3 - addimage
			// 4 - hireimageprice
		
			// 5 - addvideo
			// 6 - hirevideoprice
			
			htitle.setText(dum[7]);
			
			hmonth.setText(dum[8]);
			
			hdeposit.setText(dum[9]);
			
			// Brand label and ID from slots 10 and 11; the model, fee class, fuel type, gearbox
			// and colour restores below follow the same label-then-ID pattern.
			Vector<String> values3 = new Vector<String>();
			
			values3.addElement(dum[10]);
			
			ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(
			this, android.R.layout.simple_spinner_item, values3);
			hbrand.setAdapter(adapter4);
		
			hirebrandid = dum[11];
			
			Vector<String> values4 = new Vector<String>();
			
			values4.addElement(dum[12]);
			
			ArrayAdapter<String> adapter5 = new ArrayAdapter<String>(
			this, android.R.layout.simple_spinner_item, values4);
			hmodel.setAdapter(adapter5);
			
			hiremodelid = dum[13];
			
			hyear.setText(dum[14]);
			
			Vector<String> values5 = new Vector<String>();
			
			values5.addElement(dum[15]);
			
			ArrayAdapter<String> adapter6 = new ArrayAdapter<String>(
			this, android.R.layout.simple_spinner_item, values5);
			hfeeclass.setAdapter(adapter6);
		
			hirefeeclassid = dum[16];
			
			hmileage.setText(dum[17]);
			
			Vector<String> values6 = new Vector<String>();
			
			values6.addElement(dum[18]);
			
			ArrayAdapter<String> adapter7 = new ArrayAdapter<String>(
			this, android.R.layout.simple_spinner_item, values6);
			hfueltype.setAdapter(adapter7);
		
			hirefueltypeid = dum[19];
			
			Vector<String> values7 = new Vector<String>();
			
			values7.addElement(dum[20]);
			
			ArrayAdapter<String> adapter8 = new ArrayAdapter<String>(
			this, android.R.layout.simple_spinner_item, values7);
			hgearbox.setAdapter(adapter8);
		
			hiregearboxid = dum[21];
			
			Vector<String> values8 = new Vector<String>();
			
			values8.addElement(dum[22]);
			
			ArrayAdapter<String> adapter9 = new ArrayAdapter<String>(
			this, android.R.layout.simple_spinner_item, values8);
			hmaincolor.setAdapter(adapter9);
		
			hiremaincolorid = dum[23];
			
			hseats.setText(dum[24]);
			
			// Slots 25 to 28 restore the video detail, the monthly range and the user name; the
			// image detail is not in the snapshot and is rebuilt by LoadingImageProcess below.
			hirevideodetail= dum[25];
			
			hvaluefrom=dum[26];
			
			hvalueto=dum[27];
			
			loginid=dum[28];
			
			// The restored user name is written back to preferences, as the fromIntent branch
			// does.
			editor.putString("username", loginid);
			editor.commit();
			
			// Restores the package lock; if true, touching the package spinner only shows the
			// "cannot deselect" toast.
			checkpack=getIntent().getExtras().getBoolean("boolean");
			
			Bundle extras = getIntent().getExtras();
			
			// A null byte array means no video was attached, so the placeholder thumbnail is shown
			// instead of the "image_send" bitmap.
			datas = extras.getByteArray("bytesarray");
			System.out.println("bytes.."+ datas);
			
			if(datas == null)
			{
				hvideoview.setImageResource(R.drawable.video_view);
			}
			
			else
			{
				Bitmap bitmap = getIntent().getParcelableExtra("image_send");
				System.out.println("Bitmap=="+bitmap);
				hvideoview.setImageBitmap(bitmap);
			}
			
			// No image list or an empty one: show the add-image placeholder and start no upload.
			if(bac == null || bac.isEmpty()) // checks array is empty(or) not
			{
				
				System.out.println("Empty values");
				himageview.setImageResource(R.drawable.add_image);
				
			}
			
			else
			{
				
				 // Decodes only the first path for the preview; a missing file or a failed decode
				 // leaves bm null, and setImageBitmap(null) then shows no image.
				 Bitmap bm = null;
				 
				 // Load properly cropped and scaled image
				 
				 BitmapFactory.Options bfOptions = new BitmapFactory.Options();
				    
				 bfOptions.inDither = false; // Disable Dithering mode
				 
				 bfOptions.inPurgeable = true; // Tell to gc that whether it needs free memory, the Bitmap can be cleared
				 
				 bfOptions.inInputShareable = true; // Which kind of reference will be used to recover the Bitmap data after being clear, when it will be used in the future
				    
				 // 32 KB scratch buffer for decoding, the same size LoadingImageProcess uses.
				 bfOptions.inTempStorage = new byte[32 * 1024];     
		                 
				 File file = new File(bac.get(0));
				 FileInputStream fs = null;
				 try {
				  fs = new FileInputStream(file);
				 } catch (FileNotFoundException e1) {
				  e1.printStackTrace();
				 }
				     
				 
				 try {
				  if(fs!=null) bm = BitmapFactory.decodeFileDescriptor(fs.getFD(), null, bfOptions);
				   
				 } catch (IOException e1) {
				  e1.printStackTrace();
				 } finally{ 
				  if(fs!=null) {
				   try {
				    fs.close();
				   } catch (IOException e1) {
				    e1.printStackTrace();
				   }
				  }
				 }
				    
				 
				 
				 himageview.setImageBitmap(bm);
					
				 // Every path in bac is uploaded on each restore, and hireimagedetail is rebuilt
				 // from the replies.
				 new LoadingImageProcess().execute(bac);
			}
		}
		
		else
		{
			// Fresh start: IDs, prices and details begin as empty strings so the snapshot built by
			// the image button holds strings rather than null in those slots.
			hirepackageid="";
			hireimageprice="";
			hirevideoprice="";
			hirebrandid="";
			hiremodelid="";
			hirefeeclassid="";
			hirefueltypeid="";
			hiregearboxid="";
			hiremaincolorid="";
			hirevideodetail="";
			hvaluefrom="";
			hvalueto="";
			
			// Empty add-on arrays make the image button's copy loops run zero times until a
			// package lookup fills them.
			harr=new String[0];
			hvideo=new String[0];
			himageprice = new String[0];
			hvideo_price = new String[0];
		}
		
		// Every spinner listener returns true, consuming the touch so the spinner's own drop-down
		// never opens; the dialog opened by the lookup task is the only way to choose. Work is
		// done on ACTION_UP only.
		hpack.setOnTouchListener(new OnTouchListener() {
		
		    public boolean onTouch(View arg0, MotionEvent arg1) 
            {
                if(arg1.getAction() == MotionEvent.ACTION_UP) 
                {
                	// Once a package has been picked, checkpack is true and the list is not
                	// fetched again until reset.
                	if(!checkpack) // if(checkpack == false)
                	{
                       isInternetPresent = cd.isConnectingToInternet();
                       
                       if (isInternetPresent) 
                       {
                			// The tag tells SpinnerProcess which request to send and which branch
                			// of onPostExecute parses the reply.
                			String[] checksp = { "package" };
                			
                			new SpinnerProcess().execute(checksp);
                       }
                      
                       else 
                       {
                    	   // Internet connection is not present
                    	   // Ask user to connect to Internet
                    	   Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection",Toast.LENGTH_LONG).show();
                       }
                	}
                	
                	
                	else
                	{
                		Toast.makeText(getApplicationContext(),"You cannot deselect the package, once selected",Toast.LENGTH_LONG).show();
                		
                	}
                }
                
				return true;
	
            }
        });

		
		// Image add-on choice needs a chosen package and is refused once more than one image path
		// is attached.
		haddimgpackspin.setOnTouchListener(new OnTouchListener() {
			
		    public boolean onTouch(View arg0, MotionEvent arg1) 
            {
                if(arg1.getAction() == MotionEvent.ACTION_UP) 
                {
                	// More than one attached image path blocks changing the image add-on.
                	if(bac.size()>1)
                	{
                		Toast.makeText(getApplicationContext(),"Cannot remove images which are uploaded or added",Toast.LENGTH_SHORT).show();
                	}
                	
                	else if(!hpack.getSelectedItem().toString().trim().equals("-SELECT-"))
                	{
                    	/** Performing alert operation to know, what the user want to do */
					
                    	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Hirepurchase.this);	 
                        alertDialogBuilder.setTitle("Select an option");
                        // The dialog item index selects the label and the price at the same index:
                        // item 1 gives harr[1] and himageprice[1].
                        alertDialogBuilder.setItems(harr, new DialogInterface.OnClickListener(){
        				public void onClick(DialogInterface dialog, int item) {
        				
        					// Keeps the spinner's shown row in step with the dialog choice; the
        					// spinner's adapter holds the same harr labels.
        					haddimgpackspin.setSelection(item);
        					haddimagename = harr[item];
        					
        					hireimageprice = himageprice[item];
        					System.out.println("imageID=="+hireimageprice);
        					
        				}
					});
                        
					// show alert
						
					    AlertDialog alert = alertDialogBuilder.create();
						alert.show();
                	
                	}
                	else
                	{
                		Toast.makeText(getApplicationContext(),"Select the Package",Toast.LENGTH_SHORT).show();
                	}
                	
                }
   
				return true;
            }
        });

		
		
		haddvidpackspin.setOnTouchListener(new OnTouchListener() {
			                      
		    public boolean onTouch(View arg0, MotionEvent arg1) 
            {
                if(arg1.getAction() == MotionEvent.ACTION_UP) 
                {
                	// Video add-on choice also requires a chosen package; the options come from
                	// hvideo.
                	if(!hpack.getSelectedItem().toString().trim().equals("-SELECT-"))
                	{
                		
                    	/** Performing alert operation to know, what the user want to do */
					
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Hirepurchase.this);	 
                        alertDialogBuilder.setTitle("Select an option");
                        alertDialogBuilder.setItems(hvideo, new DialogInterface.OnClickListener(){
        				public void onClick(DialogInterface dialog, int item) {
        					
        					haddvidpackspin.setSelection(item);
        							
        					haddvideoname = hvideo[item];
     						
        					// Choosing the placeholder while a video is attached asks for
        					// confirmation. The dialog does not block, so hirevideoprice is set to
        					// hvideo_price[0] straight away and a No answer overrides it with
        					// option 1.
        					if(haddvideoname.equals("-SELECT-"))
        					{
        						if(datas!=null)
        						{		
        						
        						DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
    						    @Override
    						    public void onClick(DialogInterface dialog, int which) {
    						        switch (which){
    						        case DialogInterface.BUTTON_POSITIVE:
    						        		// Yes drops the video bytes and restores the
    						        		// placeholder thumbnail; hirevideodetail keeps its
    						        		// value.
    						        		datas =null;
    						        		System.gc();
    						        	hvideoview.setImageResource(R.drawable.video_view);
    						            break;

    						        case DialogInterface.BUTTON_NEGATIVE:
    						            //No button clicked
    						        	dialog.cancel();
    						        	
    						        	// No puts the selection back on the first real option,
    						        	// index 1, with its label and price.
    						        	haddvidpackspin.setSelection(1);
    						        	haddvideoname = hvideo[1];
    						        	hirevideoprice = hvideo_price[1];
    						            break;
    						        }
    						    }
    						};

    						AlertDialog.Builder builder = new AlertDialog.Builder(Hirepurchase.this);
    						builder.setTitle(" Alert!");
    						builder.setMessage("If u deselect the Video Ad ons  You will lose the Video!").setPositiveButton("Yes", dialogClickListener)
    						    .setNegativeButton("No", dialogClickListener).show();
    						
        					}
        					
        					}
							// Runs for every choice, including the placeholder before the
							// confirmation is answered.
							hirevideoprice = hvideo_price[item];
							System.out.println("hirevideoprice=="+hirevideoprice);
							System.out.println("imageID=="+hvideo_price.length);
							
        				}
					});
                        
					// show alert
						
					    AlertDialog alert = alertDialogBuilder.create();
						alert.show();
                	
                	}
                	
                	else
                	{
                		Toast.makeText(getApplicationContext(),"Select the Package",Toast.LENGTH_SHORT).show();
                	}
                	
                }
   
				return true;
            }
        });
		
		
		// Brand has no prerequisite; a brand reply also resets the model spinner to the
		// placeholder in SpinnerProcess.
		hbrand.setOnTouchListener(new OnTouchListener() {
			
		    public boolean onTouch(View arg0, MotionEvent arg1) 
            {
                if(arg1.getAction() == MotionEvent.ACTION_UP) 
                {
                	isInternetPresent = cd.isConnectingToInternet();
                       
                       if (isInternetPresent) 
                       {
                			String[] checksp = { "brand" };
                			
                			new SpinnerProcess().execute(checksp);
                       }
                      
                       else 
                       {
                    	   // Internet connection is not present
                    	   // Ask user to connect to Internet
                    	   Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection",Toast.LENGTH_LONG).show();
                       }
                }
                
				return true;
	
            }
        });
		
		hmodel.setOnTouchListener(new OnTouchListener() {
			
		    public boolean onTouch(View arg0, MotionEvent arg1) 
            {
                if(arg1.getAction() == MotionEvent.ACTION_UP) 
                {
                	// Models depend on the brand ID, so the brand spinner must show a real brand
                	// before models are fetched.
                	if(hbrand.getSelectedItem().toString().equals("-SELECT-"))
                	{
                		Toast.makeText(getApplicationContext(),"Select the Brand!",Toast.LENGTH_LONG).show();
                	}
                	
                	
                	else
                	{
                	
	                	isInternetPresent = cd.isConnectingToInternet();
		                       
                           if (isInternetPresent) 
	                       {
	                			String[] checksp = { "model" };
	                			
	                			new SpinnerProcess().execute(checksp);
	                       }
	                      
	                       else 
	                       {
	                    	   // Internet connection is not present
	                    	   // Ask user to connect to Internet
	                    	   Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection",Toast.LENGTH_LONG).show();
	                       }
                	}
                }
                
				return true;
	
            }
        });
		
		
		// Fee class, fuel type, gearbox and main colour listeners below follow the same pattern:
		// check the connection, then start the lookup with their own tag.
		hfeeclass.setOnTouchListener(new OnTouchListener() {
			
		    public boolean onTouch(View arg0, MotionEvent arg1) 
            {
                if(arg1.getAction() == MotionEvent.ACTION_UP) 
                {
                	isInternetPresent = cd.isConnectingToInternet();
                       
                       if (isInternetPresent) 
                       {
                			String[] checksp = { "feeclass" };
                			
                			new SpinnerProcess().execute(checksp);
                       }
                      
                       else 
                       {
                    	   // Internet connection is not present
                    	   // Ask user to connect to Internet
                    	   Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection",Toast.LENGTH_LONG).show();
                       }
                	
                }
                
				return true;
	
            }
        });
		
		
		
		hfueltype.setOnTouchListener(new OnTouchListener() {
			
		    public boolean onTouch(View arg0, MotionEvent arg1) 
            {
                if(arg1.getAction() == MotionEvent.ACTION_UP) 
                {
                	 isInternetPresent = cd.isConnectingToInternet();
                       
                       if (isInternetPresent) 
                       {
                			String[] checksp = { "fueltype" };
                			
                			new SpinnerProcess().execute(checksp);
                       }
                      
                       else 
                       {
                    	   // Internet connection is not present
                    	   // Ask user to connect to Internet
                    	   Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection",Toast.LENGTH_LONG).show();
                       }
                }
                
				return true;
	
            }
        });
		
		
		hgearbox.setOnTouchListener(new OnTouchListener() {
			
		    public boolean onTouch(View arg0, MotionEvent arg1) 
            {
                if(arg1.getAction() == MotionEvent.ACTION_UP) 
                {
                	isInternetPresent = cd.isConnectingToInternet();
                       
                       if (isInternetPresent) 
                       {
                			String[] checksp = { "gearbox" };
                			
                			new SpinnerProcess().execute(checksp);
                       }
                      
                       else 
                       {
                    	   // Internet connection is not present
                    	   // Ask user to connect to Internet
                    	   Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection",Toast.LENGTH_LONG).show();
                       }
                }
                
				return true;
	
            }
        });
		
		
		hmaincolor.setOnTouchListener(new OnTouchListener() {
			
		    public boolean onTouch(View arg0, MotionEvent arg1) 
            {
                if(arg1.getAction() == MotionEvent.ACTION_UP) 
                {
                	isInternetPresent = cd.isConnectingToInternet();
                       
                       if (isInternetPresent) 
                       {
                			String[] checksp = { "maincolor" };
                			
                			new SpinnerProcess().execute(checksp);
                       }
                      
                       else 
                       {
                    	   // Internet connection is not present
                    	   // Ask user to connect to Internet
                    	   Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection",Toast.LENGTH_LONG).show();
                       }
                }
   
				return true;
            }
        });
		
		
		// Video capture is offered only once a video add-on other than the placeholder is
		// selected.
		videobtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0)
			{   	
                 
				if(!haddvidpackspin.getSelectedItem().toString().trim().equals("-SELECT-"))
				{
					// The dialog has a single entry, so item is always 0.
					final CharSequence[] items ={"capture video"};
                	
					/** Performing alert operation to know, what the user want to do */
				
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Hirepurchase.this);	 
					alertDialogBuilder.setTitle("Select an option");
					alertDialogBuilder.setItems(items, new DialogInterface.OnClickListener(){
						public void onClick(DialogInterface dialog, int item) {
							
							 Toast.makeText(getApplicationContext(),items[item],Toast.LENGTH_SHORT).show();
							
							 if(items[item] == "capture video")
							 {
								 Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
								 // Asks the camera app for at most 10 seconds of video; 0 for
								 // EXTRA_VIDEO_QUALITY requests low quality.
								 videoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
								 videoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY,0);
								 // The result arrives in onActivityResult with this request code.
								 startActivityForResult(videoIntent,ACTION_TAKE_VIDEO);	
							 }
						}
					});
					
					// show alert
					
					AlertDialog alert = alertDialogBuilder.create();
					alert.show();        	
					
				}
				
				else
				{
					Toast.makeText(getApplicationContext(),"Select the Package to upload the video",Toast.LENGTH_SHORT).show();
				}
				
			}	
		});
		
		
		imagebtn.setOnClickListener(new View.OnClickListener() {
	    	
			public void onClick(View arg0) {
				
				// Flattens the current form into 29 strings. The index of each entry is what the
				// Dummy branch of onCreate reads, dum[0] being the package label and dum[28] the
				// login ID, so any added or reordered entry must be mirrored there.
				String[] insertHire = {hpack.getSelectedItem().toString().trim(),
										hirepackageid,
										hpackprice.getText().toString(),
										haddimgpackspin.getSelectedItem().toString(),
										hireimageprice,
										haddvidpackspin.getSelectedItem().toString(),
										hirevideoprice,
										htitle.getText().toString(),
										hmonth.getText().toString(),
										hdeposit.getText().toString(),
										hbrand.getSelectedItem().toString(),
										hirebrandid,
										hmodel.getSelectedItem().toString(),
										hiremodelid,
										hyear.getText().toString(),
										hfeeclass.getSelectedItem().toString(),
										hirefeeclassid,
										hmileage.getText().toString(),
										hfueltype.getSelectedItem().toString(),
										hirefueltypeid,
										hgearbox.getSelectedItem().toString(),
										hiregearboxid,
										hmaincolor.getSelectedItem().toString(),
										hiremaincolorid,
										hseats.getText().toString(),
										hirevideodetail,
										hvaluefrom,
										hvalueto,
										loginid
										
				};
				
				SharedPreferences preferences = PreferenceManager
						.getDefaultSharedPreferences(Hirepurchase.this);
				SharedPreferences.Editor editor = preferences.edit();
				
				// Saves the selected image add-on label; the Dummy branch of onCreate blanks it
				// again.
				editor.putString("Additional_Image_Amount", haddimgpackspin.getSelectedItem()
			.toString().trim());
				
				editor.commit();
				
				
				 // The snapshot and option lists are appended to the field lists, which are empty
				 // here on a fresh screen or after the restore cleared them.
				 for(int i = 0 ;i < insertHire.length; i++)
				 {
					 testsend.add(insertHire[i]);
				 }
				 
				 for(int j=0; j<harr.length; j++)
				 {
					 stimg.add(harr[j]);
				 }
				 
				 
				 for(int k = 0; k <hvideo.length; k++)
				 {
					 stvid.add(hvideo[k]);
				 }
				 
				 for(int k = 0; k <himageprice.length; k++)
				 {
					 stimgprice.add(himageprice[k]);
				 }
				 
				 
				 for(int k = 0; k <hvideo_price.length; k++)
				 {
					 stvidprice.add(hvideo_price[k]);
				 }
				 
				 System.out.println("Count value = " + testsend.size());
				 
				 // The current thumbnail, or the placeholder drawable, is sent on as a bitmap; the
				 // cast requires hvideoview to hold a BitmapDrawable.
				 BitmapDrawable drawable =(BitmapDrawable) hvideoview.getDrawable();
                 bit =drawable.getBitmap();
                 System.out.println("videobitmap=="+bit);
                 
                 
                 Intent in = new Intent(Hirepurchase.this,Multipleimg.class);
                 in.putExtra(categoryname,categoryname);
                 in.putExtra("Motorcycle", ModuleName);
                 in.putExtra("DomainName", DomainName);
                 in.putExtra("image_send", bit);
                 System.out.println("Bitmap:"+  bit);
                 // The package lock and the video bytes travel with the snapshot so both can be
                 // restored.
                 in.putExtra("boolean", checkpack);
                 in.putExtra("bytesarray",datas);
                 in.putStringArrayListExtra("Testsend", testsend);
       			 in.putStringArrayListExtra("image",stimg);
       			 in.putStringArrayListExtra("video",stvid);
       			 in.putStringArrayListExtra("imageprice",stimgprice);
       			 in.putStringArrayListExtra("videoprice",stvidprice);
       			 in.putStringArrayListExtra("imagelist", bac);
				 
		      	 startActivity(in);
       			 // This screen finishes; the form survives only through the extras set above.
       			 finish();		
			
			}

		});

		
		save.setOnClickListener(new View.OnClickListener() {
		
		    // Current calendar year, read afresh on each click, is the upper bound for the year
		    // field.
		    int cur_year;
             public void onClick(View arg0) {
             	
            	Calendar calendar = Calendar.getInstance();
            	// The checks below run in a fixed order and stop at the first failure, showing one
            	// toast and, for text fields, focusing the field; only when all pass is the
            	// request built.
            	cur_year = calendar.get(Calendar.YEAR);
			 	 
			 	// spinner error
			 	  
			 	 if (hpack.getSelectedItem().toString().trim().equals("-SELECT-")) {
	    							Toast.makeText(getApplicationContext(),
	    							"Select the Package", Toast.LENGTH_SHORT).show();
	    					}
			 	 
			 	 // title error
			 	 
			 	 else if (htitle.getText().toString().trim().equals("")) {
		    							Toast.makeText(getApplicationContext(),
		    							"Title cannot be empty", Toast.LENGTH_SHORT).show();
		    							htitle.requestFocus();
			 	 }
			 	 
			 	 
			 	 // monthly amount error
			 	 
			 	 else if (hmonth.getText().toString().trim().equals("")) {
        							Toast.makeText(getApplicationContext(),
        							"Monthly Amount cannot be empty", Toast.LENGTH_SHORT).show();
		    							hmonth.requestFocus();
			 	 }
			 	 
			 	 else if (Double.parseDouble(hvaluefrom) > Double.parseDouble(hmonth.getText().toString().trim())) {
						 	
						 	// Monthly amount must lie within the package range, bounds included.
						 	// With hvaluefrom "100" and hvalueto "500", "50" fails here, "600"
						 	// fails at the next check, and "100" or "500" pass.
						 	Toast.makeText(getApplicationContext(),
						 	"Monthly Amount should be greater than " + hvaluefrom, Toast.LENGTH_SHORT).show();
						 	hmonth.requestFocus();
			 	 }
			 	 
			 	 else if (Double.parseDouble(hvalueto) < Double.parseDouble(hmonth.getText().toString().trim())) {
					
					Toast.makeText(getApplicationContext(),
					"Monthly Amount should be less than " + hvalueto, Toast.LENGTH_SHORT).show();
					hmonth.requestFocus();
			 	 }
			 	 
			 	 // dep error
			 	  
			 	 else if (hdeposit.getText().toString().trim().equals("")) {
	    							Toast.makeText(getApplicationContext(),
	    							"Deposits cannot be empty", Toast.LENGTH_SHORT).show();
	    							hdeposit.requestFocus();
			 	 }
             
			 	// spinner error
			 	 
			 	  
			 	 else if (hbrand.getSelectedItem().toString().trim().equals("-SELECT-")) {
	    							Toast.makeText(getApplicationContext(),
	    							"Select the Brand", Toast.LENGTH_SHORT).show();
	    					}
			 	 
			 	// spinner error
				 
				  
				 else if (hmodel.getSelectedItem().toString().trim().equals("-SELECT-")) {
		    							Toast.makeText(getApplicationContext(),
		    							"Select the Model", Toast.LENGTH_SHORT).show();
		    					}
				 
				 // year error
				 
				 else if (hyear.getText().toString().trim().equals("")) {
	    							Toast.makeText(getApplicationContext(),
	    							"Year cannot be empty", Toast.LENGTH_SHORT).show();
	    							hyear.requestFocus();
				 	 }
				 
				 else if (Integer.parseInt(hyear.getText().toString().trim()) < 1950 ) {
	            							// Year must lie from 1950 to the current year
	            							// inclusive: 1949 fails here and any year after
	            							// cur_year fails at the next check.
	            							Toast.makeText(getApplicationContext(),
	            							"Year must be greater than 1950", Toast.LENGTH_SHORT).show();
			    							hyear.requestFocus();
				 }
                 else if (cur_year < Integer.parseInt(hyear.getText().toString().trim())) {
   							
  							Toast.makeText(getApplicationContext(),
  							"Year must be less than Current year", Toast.LENGTH_SHORT).show();
  							hyear.requestFocus();
				 }
				 
				 else if (hfeeclass.getSelectedItem().toString().trim().equals("-SELECT-")) {
	    							Toast.makeText(getApplicationContext(),
	    							"Select the FeeClass", Toast.LENGTH_SHORT).show();
	    					}
				 
				 // Mileage error
				 
				 else if (hmileage.getText().toString().trim().equals("")) {
	    							Toast.makeText(getApplicationContext(),
	    							"Mileage cannot be empty", Toast.LENGTH_SHORT).show();
	    							hmileage.requestFocus();
			 	 }
				 
				 else if (hmileage.getText().toString().trim().equals("0")) {
		    							// Only the exact text "0" is rejected here, since the
		    							// check compares strings; the same holds for seats below.
		    							Toast.makeText(getApplicationContext(),
		    							"Mileage sholud be greater than 0 !", Toast.LENGTH_SHORT).show();
		    							hmileage.requestFocus();
				 }
			 	 
				 else if (hfueltype.getSelectedItem().toString().trim().equals("-SELECT-")) {
	    							Toast.makeText(getApplicationContext(),
	    							"Select the Fuel Type", Toast.LENGTH_SHORT).show();
	    					}
				 
				 else if (hgearbox.getSelectedItem().toString().trim().equals("-SELECT-")) {
	    							Toast.makeText(getApplicationContext(),
	    							"Select the Gearbox", Toast.LENGTH_SHORT).show();
	    					}
				 
				 else if (hmaincolor.getSelectedItem().toString().trim().equals("-SELECT-")) {
	    							Toast.makeText(getApplicationContext(),
	    							"Select the Main Color", Toast.LENGTH_SHORT).show();
	    					}
				 
				 // Seats error
				 
				 else if (hseats.getText().toString().trim().equals("")) {
	    							Toast.makeText(getApplicationContext(),
	    							"Seats cannot be empty", Toast.LENGTH_SHORT).show();
	    							hseats.requestFocus();
			 	 }
				 
				 else if (hseats.getText().toString().trim().equals("0")) {
	    							Toast.makeText(getApplicationContext(),
	    							"Seats sholud be greater than 0 !", Toast.LENGTH_SHORT).show();
	    							hseats.requestFocus();
			 	 }
				 
				 else {
               
					 // An unselected add-on is sent with price "0"; otherwise the price set by the
					 // add-on dialog or the restore is kept.
					 if (haddimgpackspin.getSelectedItem().toString()
								.trim().equals("-SELECT-")) 
					 {
							
							hireimageprice = "0";
							
					 }
					 
					 if (haddvidpackspin.getSelectedItem().toString()
						.trim().equals("-SELECT-")) 
			        { 
				
			        	hirevideoprice = "0";
				
			        }	
					 
					 // Details still missing at this point are sent as empty strings.
					 if(hireimagedetail==null || hireimagedetail.trim().length()==0)
	           		 {
			           		
			           		hireimagedetail = "";
			           }
	           		else
	           		{
	           			System.out.println("hireimagedetail= "+hireimagedetail);
	           		}
	           		
	           		
	           		if(hirevideodetail==null || hirevideodetail.trim().length()==0)
	           		{
		           		
		           		hirevideodetail = "";
		           	}
	           		else
	           		{
	           			System.out.println("hirevideodetail= "+hirevideodetail);
	           		}
	           		
					 // Text fields are trimmed before sending; the IDs come from the lookup
					 // dialogs or the restore.
					 hiretitle = htitle.getText().toString().trim();	
					 
					 hiremonthly = hmonth.getText().toString().trim();	
					 
					 hiredeposit = hdeposit.getText().toString().trim();	
					 
					 hireyear = hyear.getText().toString().trim();	
					 
					 hiremileage = hmileage.getText().toString().trim();	
					 
					 hireseats = hseats.getText().toString().trim();	
					 
					 System.out.println("Package Id" + hirepackageid);
				     System.out.println("Image Price = "+hireimageprice);	
				     System.out.println("Video Price= "+hirevideoprice);
					 System.out.println("Title= "+hiretitle);
					 System.out.println("Montly = "+hiremonthly);
					 System.out.println("Deposit = "+hiredeposit);
					 System.out.println("Brand = "+hirebrandid);
					 System.out.println("Model = "+hiremodelid);
					 System.out.println("Year= "+hireyear);
					 System.out.println("FeeClass = "+hirefeeclassid);
					 System.out.println("Mileage= "+hiremileage);
					 System.out.println("Fueltype= "+hirefueltypeid);
					 System.out.println("Gearbox= "+hiregearboxid);
					 System.out.println("Maincolor= "+hiremaincolorid);
					 System.out.println("Seats= "+hireseats);
				     System.out.println("hireimagedetail = "+hireimagedetail);
					 System.out.println("hirevideodetail ="+hirevideodetail);
					 
					 
					 // The order must match pass[0] to pass[16] in
					 // InsertLoading.doInBackground. DomainCode and LoginID are added there
					 // from fields, not from this array.
					 String[] insertHire = {
								hirepackageid,
								hireimageprice,
								hirevideoprice,
								hiretitle,
								hiremonthly,
								hiredeposit,
								hirebrandid,
								hiremodelid,
								hireyear,
								hirefeeclassid,
								hiremileage,
								hirefueltypeid,
								hiregearboxid,
								hiremaincolorid,
								hireseats,
								hireimagedetail,
								hirevideodetail
						};
					 
					 
					 // The insert runs in the background; result handling and navigation happen in
					 // InsertLoading.onPostExecute.
					 new InsertLoading().execute(insertHire);
					 
				}
		 					}
		 
		 		});
		
		reset.setOnClickListener(new View.OnClickListener() {
		
			public void onClick(View arg0) {
				
				hpackprice.setText("");
				hpackprice.setEnabled(false);
				
				
				htitle.setText("");
				hmonth.setText("");
				hdeposit.setText("");
				hyear.setText("");
				hmileage.setText("");
				hseats.setText("");
				// Unlocks the package so its list can be fetched again.
				checkpack = false;
				
				// All nine spinners return to the single placeholder; the stored IDs, prices and
				// add-on arrays keep their values until a new choice replaces them.
				String[] st1 = {"-SELECT-"};
				
				ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(Hirepurchase.this,android.R.layout.simple_spinner_item, st1);
				
				hpack.setAdapter(spin_adapter2);
				
				haddimgpackspin.setAdapter(spin_adapter2);
				
				haddvidpackspin.setAdapter(spin_adapter2);
				
				hbrand.setAdapter(spin_adapter2);
				
				hmodel.setAdapter(spin_adapter2);
				
				hfeeclass.setAdapter(spin_adapter2);
				
				hfueltype.setAdapter(spin_adapter2);

				hgearbox.setAdapter(spin_adapter2);
				
				hmaincolor.setAdapter(spin_adapter2);
				
				himageview.setImageResource(R.drawable.add_image);
				hvideoview.setImageResource(R.drawable.video_view);
				
				// Drops the attached video and image list and empties both detail strings.
				if(datas!=null || bac!=null)
				{
					datas =null;
					bac.clear();
					hireimagedetail = ""; hirevideodetail = "";
					System.gc();
				}
				
				
				hpackprice.requestFocus();
				
			}
		
		});

	
	}



@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	// Only a successful video capture is handled; other request codes and cancelled captures do
	// nothing here.
	if (requestCode == ACTION_TAKE_VIDEO && resultCode == RESULT_OK) {
		System.out.println("capturing video");

		// Reads the clip's DURATION column, in milliseconds, from the media store for the returned
		// URI.
		String[] proj = { MediaStore.Video.Media.DURATION };

		Cursor mediaCursor = MediaStore.Video.query(getContentResolver(), data.getData(), proj);

		System.out.println(">>>>>>>>>>" + mediaCursor.getCount());
		
		mediaCursor.moveToFirst();

		String dur = mediaCursor.getString(mediaCursor.getColumnIndex(MediaStore.Video.Media.DURATION));
		mediaCursor.close();
		System.out.println("Duration === > " + dur);

		// Clips of 12000 ms or more are refused, a two-second margin over the ten-second limit
		// given to the camera; an 11500 ms clip is accepted.
		if (Integer.parseInt(dur) >= 12000) {
			Toast.makeText(getApplicationContext(),"Sorry,You can upload only 10 sec Video",Toast.LENGTH_LONG).show();
		}
			else { 
				
				 Uri selectedImage = data.getData();
			     // The URI is resolved to a file path so the thumbnail and the byte read can both
			     // use it.
			     String filePath = getRealPathFromURI(selectedImage);
				 bm = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Video.Thumbnails.MINI_KIND);
				 hvideoview.setImageBitmap(bm);
				
					String dataPath1 = filePath;

					// datas is reset first, so a failed read leaves it null and the check below
					// shows the placeholder instead of keeping an earlier video.
					datas = null;
					try {
						InputStream is = new FileInputStream(dataPath1);

						try {
							datas = readBytes(is);
						} finally {
							is.close();
						}
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (datas == null) {
						hvideoview.setImageResource(R.drawable.video_view);
						Toast.makeText(getApplicationContext(),"Sorry, the video could not be read",Toast.LENGTH_LONG).show();
						return;
					}
					// The whole file is Base64-encoded in memory; with DEFAULT flags the text
					// carries a line break every 76 characters.
					final String encodedImage = Base64.encodeToString(datas, Base64.DEFAULT);
					
					// Without a connection the bytes and thumbnail stay set but nothing is
					// uploaded, so hirevideodetail keeps its earlier value.
					isInternetPresent = cd.isConnectingToInternet();
	                       
                    if (isInternetPresent) 
                    {
                			
                			String[] checksp = { encodedImage };
                			
                			new BufferingVideo().execute(checksp);
                			
                    }
	                      
                     else 
                     {
                    	   // Internet connection is not present
                    	   // Ask user to connect to Internet
                    	   Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection",Toast.LENGTH_LONG).show();
                     }
				
                   }
        }

	}

    /**
     * Copies the stream into memory in 1 KB chunks until read returns -1 and returns every byte
     * read; the caller closes the stream. A 2500-byte file takes reads of 1024, 1024 and 452
     * bytes.
     */
    public byte[] readBytes(InputStream inputStream) throws IOException {
	ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
	int bufferSize = 1024;
	byte[] buffer = new byte[bufferSize];

	int len = 0;
	while ((len = inputStream.read(buffer)) != -1) {
		byteBuffer.write(buffer, 0, len);
	}
	return byteBuffer.toByteArray();
}

	/**
	 * Looks up the file-path column for a content URI; Images.Media.DATA and Video.Media.DATA name
	 * the same shared column, so the captured video's URI resolves here. managedQuery ties the
	 * cursor to this activity.
	 */
	public String getRealPathFromURI(Uri contentUri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(contentUri, proj, null, null, null);
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}
	
	/*** 
	 * BACK PRESS *
	 ***/ 
	
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	
	boolean checkBol = false;

	// Back drops the attached media and returns to PostCarList with the posting context; CLEAR_TOP
	// closes the screens above an existing PostCarList in the task.
	if (keyCode == KeyEvent.KEYCODE_BACK) {
		
		   if(datas!=null || bac!=null)
		   {
				datas =null;
				bac.clear();
				System.gc();
		    } 

					Intent in = new Intent(Hirepurchase.this, PostCarList.class);
					in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					in.putExtra("category", categoryname);
					in.putExtra("modulename", ModuleName);
					in.putExtra("domaincode", DomainName);
					startActivity(in);
					finish();
					System.out.println("Cleared");
		
		// Returning true marks the back key as handled.
		checkBol = true;

	} else {
		// Other keys keep their default handling.
		checkBol = super.onKeyDown(keyCode, event);
	}

	return checkBol;

}

@Override
public void onBackPressed() {
	
	// Same cleanup and navigation as the back-key branch of onKeyDown.
	System.out.println("Back Pressed");
	
	if(datas!=null || bac!=null)
	{
		datas =null;
		bac.clear();
		System.gc();
	}
	
		Intent in = new Intent(Hirepurchase.this, PostCarList.class);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		in.putExtra("category", categoryname);
		in.putExtra("modulename", ModuleName);
		in.putExtra("domaincode", DomainName);
		startActivity(in);
		finish();

}	

/** Video Buffer */

	public class BufferingVideo extends AsyncTask<String, Void, String> {

		/**
		 * Uploads one Base64 video string through AddVideo and keeps the service's reply as the
		 * video detail that save later sends. resultValue is the service's first property, "No
		 * Value" when the body is null, or "Timeout" on failure, which keeps no video detail.
		 */
		String resultValue;
		/** Progress Dialog */
		ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			
			// Dialog shown for the whole upload and dismissed first thing in onPostExecute.
			dialog = new ProgressDialog(Hirepurchase.this);
			dialog.setMessage("Please wait...");
			dialog.show();

		}

		@Override
		protected String doInBackground(String... params) {

			String st = params[0];
			System.out.println("st==== "+st);

			
			
			SoapObject request = new SoapObject(NAMESPACE, HIRE_VIDEO_METHOD_NAME);
			System.err.println("Request  = "+request);
			
			// Sends the Base64 text with a fixed video name and the module name; the reply's first
			// property is what the ad later references.
			request.addProperty("VideoBuffer",st);
			request.addProperty("VideoName","VideoCar");
			request.addProperty("ModuleName", ModuleName);
			
			

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);

			envelope.setOutputSoapObject(request);
			// dotNet makes ksoap2 encode the request the way .NET web services expect.
			envelope.dotNet = true;
			
			try {
				
				HttpTransportSE androidHttpTransport = new HttpTransportSE(COMMON_URL);

				androidHttpTransport.call(HIRE_VIDEO_SOAP_ACTION, envelope);
				
				// bodyIn holds the parsed response body; a body of another type fails the cast and
				// lands in the catch as "Timeout".
				SoapObject result = (SoapObject) envelope.bodyIn;
				
				if (result != null) {
					
				System.out.println("Result = "+result.getProperty(0).toString());
				resultValue = result.getProperty(0).toString();
				
				} else {
					System.err.println("No Response");
					resultValue = "No Value";
				}
				
			} catch (Exception e) {

				e.printStackTrace();
				resultValue = "Timeout";

			}

			return resultValue;
		}

		@Override
		public void onPostExecute(String result) {
			dialog.dismiss();
			
			System.out.println("Final Result = "+result);
			// Only "Timeout" is filtered here; "No Value" is stored as the video detail like any
			// other reply.
			if (result.equals("Timeout")) {
				Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
				return;
			}
			// Each reply replaces hirevideodetail, so the last completed upload is the one saved
			// with the ad.
			hirevideodetail = result;
			
			vd.add(hirevideodetail);
			
		}

	}
	
	/*** Image Buffer  ***/
	
public class LoadingImageProcess extends
			
			AsyncTask<ArrayList<String>, Void, ArrayList<String>> {
				
				
				ProgressDialog progressDialog;
			
				
				@Override
				protected void onPreExecute() {

					// Indeterminate dialog shown while all images upload one after another.
					progressDialog = new ProgressDialog(Hirepurchase.this);
					progressDialog.setMessage("Please wait...");
					progressDialog.setIndeterminate(true);
					progressDialog.show();
					
				}
				
				@Override
				protected ArrayList<String> doInBackground(
						ArrayList<String>... imglist) {
					
					ArrayList<String> st = new ArrayList<String>();
					

					try {

						// Only the first list passed to execute is processed.
						ArrayList<String> detaillist = imglist[0];

						for (int i = 0; i < detaillist.size(); i++) {

							System.out.println("sample val = "
									+ detaillist.get(i));

						}

						// Scale, encode and upload each image

						for (int i = 0; i < detaillist.size(); i++) {

						Bitmap thumbnail = null;
					
												// Each image is scaled to exactly 200 by 200 pixels
												// whatever its aspect ratio.
												int h = 200;
												int w=200;
												
												BitmapFactory.Options bfOptions = new BitmapFactory.Options();
												
												bfOptions.inDither = false; // Disable Dithering mode
												
												bfOptions.inPurgeable = true; // Tell to gc that whether it needs free memory, the Bitmap can be cleared
												
												bfOptions.inInputShareable = true; // Which kind of reference will be used to recover the Bitmap data after being clear, when it will be used in the future
												
												bfOptions.inTempStorage = new byte[32 * 1024];     
																								 
												File file = new File(detaillist.get(i));
												FileInputStream fs = null;
												 
												try {
												 fs = new FileInputStream(file);
												} catch (FileNotFoundException e) 
												{
												 e.printStackTrace();
												}
												    
												 
												try 
												{
												 if(fs!=null) 
												 {
													 
													 thumbnail = BitmapFactory.decodeFileDescriptor(fs.getFD(), null, bfOptions);
													
												 }
												   
												} catch (IOException e) 
												{
												  
													e.printStackTrace();
												} 
												finally
												{ 
												 if(fs!=null) 
												 {
												   try
												   {
												    	fs.close();
												   } 
												   catch (IOException e) 
												   {
												    
												    	e.printStackTrace();
												   }
												  }
												 }
												    
												 
												
												// An unreadable or undecodable file is skipped, so
												// the reply list can be shorter than the path list;
												// i still counts every path, so skipping the second
												// file gives names car0 and car2.
												if (thumbnail == null) continue;
												thumbnail = Bitmap.createScaledBitmap(thumbnail, h, w,true);
												
												ByteArrayOutputStream baos = new ByteArrayOutputStream();
												// JPEG at quality 100, then Base64 with DEFAULT
												// flags.
												thumbnail.compress(Bitmap.CompressFormat.JPEG,100, baos);

												byte[] b = baos.toByteArray();
												
												// To convert it to string format.
												
												String capture = Base64.encodeToString(b,Base64.DEFAULT);
											    String ImageBuffer = capture; 
												// Names follow the position in the path list: car0,
												// car1 and so on.
												String ImageName = "car" + i;

							String METHOD_NAME = IMAGE_METHOD_NAME;

							String SOAP_ACTION = IMAGE_SOAP_ACTION;

							SoapObject request3 = new SoapObject(NAMESPACE,
									METHOD_NAME);

							request3.addProperty("ImageBuffer", ImageBuffer
									.toString());
							request3
									.addProperty("ImageName", ImageName
											.toString());
							request3.addProperty("ModuleName", ModuleName.toString());

							SoapSerializationEnvelope envelope3 = new SoapSerializationEnvelope(
									SoapSerializationEnvelope.VER11);

							envelope3.setOutputSoapObject(request3);
							envelope3.dotNet = true;

							HttpTransportSE androidHttpTransport = new HttpTransportSE(COMMON_URL);

							// One blocking call per image; an exception here leaves the loop
							// through the outer catch, so the replies gathered so far are returned
							// and the remaining images are not sent.
							androidHttpTransport.call(SOAP_ACTION, envelope3);

							SoapObject result = (SoapObject) envelope3.bodyIn;

							// A null body adds no reply, which also shortens the list.
							if (result != null) {

								String value = result.getProperty(0)
										.toString();

								System.out.println("value = " + value);

								st.add(value);

							}

						}

					} catch (Exception e) {

						e.printStackTrace();
					}

					return st;
				}
				
				@Override
				protected void onPostExecute(ArrayList<String> result) {
					progressDialog.dismiss();
					// Fewer replies than paths means at least one image was skipped or failed; the
					// replies that did arrive are still used.
					if (result.size() < bac.size()) {
						Toast.makeText(getApplicationContext(), "Some images could not be uploaded", Toast.LENGTH_LONG).show();
					}
					
					System.out.println("Resutl = " + result);
					
					// Strip the list brackets and the spaces after commas
					
					hireimagedetail = Arrays.toString(result.toArray());
					
					// Arrays.toString gives "[a, b, c]"; removing the brackets and then the comma
					// spaces yields "a,b,c", and an empty list yields an empty string. Brackets or
					// ", " inside a reply are rewritten too.
					hireimagedetail = hireimagedetail.replace("[","");
					
					hireimagedetail = hireimagedetail.replace("]","");
					
					System.out.println("imgdd  before"+hireimagedetail);
					
					hireimagedetail = hireimagedetail.replaceAll(", ",",");
					
					System.out.println("imgdd after"+hireimagedetail);
					

				}

			}


	/*
	 * A full class for Add Hire Purchase
	 */

	public class InsertLoading extends AsyncTask<String, Void, String> {

		/** Progress Dialog */

		ProgressDialog dialog;

		String checks;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// Dialog shown while the insert request is in flight and dismissed after either
			// outcome in onPostExecute.
			dialog = new ProgressDialog(Hirepurchase.this);
			dialog.setMessage("Please wait...");
			dialog.show();

		}

		@Override
		protected String doInBackground(String... pass) {
			
			String val = null;

			try {
					
					// Every value goes into the request as a string, prices and year included.
					SoapObject request = new SoapObject(NAMESPACE,
							HIRE_INSERT_METHOD_NAME);

					request.addProperty("DomainCode", DomainName);
					request.addProperty("LoginID", loginid);
					request.addProperty("PackageID", pass[0]);
					request.addProperty("Additional_Image_Amount",pass[1]);
					request.addProperty("Additional_Video_Amount", pass[2]);
					request.addProperty("Title", pass[3]);	
					request.addProperty("MonthlyAmount", pass[4]);
					request.addProperty("Deposits", pass[5]);
					request.addProperty("Brand",pass[6]);
					request.addProperty("Model", pass[7]);
					request.addProperty("Year", pass[8]);
					request.addProperty("FeeClass", pass[9]);
					request.addProperty("Mileage", pass[10]);
					request.addProperty("FuelType", pass[11]);
					request.addProperty("Gearbox", pass[12]);
					request.addProperty("MainColor", pass[13]);
					request.addProperty("Seats", pass[14]);
					request.addProperty("ImageDetails", pass[15]);
					request.addProperty("VideoDetails",pass[16]);		
									
							Connection con = new Connection();
							// The string returned here is parsed as JSON in onPostExecute; any
							// exception while building or sending becomes "Timeout".
							val = con.checkprogress(request,HIRE_INSERT_SOAP_ACTION, AUTOURL);
		
			} catch (Exception e) {
				System.out.println(e);
				val = "Timeout";
			}

			return val;

		}

		@Override
		public void onPostExecute(String result) {

							// A null result or "Timeout" skips parsing entirely. The screen then
							// stays open and the user is told the ad was not posted.
							if (result != null && !result.equals("Timeout")) {
								String car_details = null;
								try {

									 // Reply shape: an object whose " Header " value is read as
									 // text and parsed again, whose " Body " is in turn parsed to
									 // reach " AdCode ". The spaces inside the keys must match
									 // exactly.
									 JSONObject jobj = new JSONObject(result);
									 car_details = jobj.getString(" Header ");
									 
									 JSONObject j = new JSONObject(car_details);
								
									 car_details = j.getString(" Body ");
									 
									 System.out.println("car_details-----" + car_details);
									 
									 JSONObject c = new JSONObject(car_details);

								System.out.println("car_details-----"
										+ c);

								 String adcode = c.getString(" AdCode ");
								
								System.out.println("Final adcode=="+adcode);
				
								// A successful post clears the attached media.
								if(datas!=null || bac!=null)
								{
									datas =null;
									bac.clear();
									System.gc();
								}
								
								Toast.makeText(getApplicationContext(),
										 "Ad Posted Successfully..Your AdCode is :"+adcode, Toast.LENGTH_LONG).show();
									
													
									// Returns to PostCarList, clearing the screens above it; only
									// the module name is passed here, while back navigation also
									// passes category and domain code.
									Intent intent = new Intent();
										intent.setClass(Hirepurchase.this,
											PostCarList.class);
									
									intent.putExtra("modulename", ModuleName);
									intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									
									startActivity(intent);
									finish();	
									
								} catch (JSONException e) {
									e.printStackTrace();
									// A reply lacking the expected keys shows a failure toast and
									// keeps the form open so the user can retry.
									Toast.makeText(getApplicationContext(),"Sorry, the ad could not be posted, please try again",Toast.LENGTH_LONG).show();
								}

							} else {
								Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection",Toast.LENGTH_LONG).show();
							}

			dialog.dismiss();

		}

	}
	
	/**
	 * Runs one lookup per execution, chosen by the tag in params[0], and turns the JSON reply into
	 * the matching spinner's adapter plus a choice dialog.
	 */
	public class SpinnerProcess extends AsyncTask<String, Void, String> {
		
		/** Progress Dialog */
				
		ProgressDialog dialog;
		
		/**
		 * Tag saved by doInBackground so onPostExecute can branch on the same strings.
		 */
		String checks;
		
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
		
					dialog = new ProgressDialog(Hirepurchase.this);
					dialog.setMessage("Please wait...");
					dialog.show();
		
				}
		
				@Override
				protected String doInBackground(String... params) {
					
					String val = null;
		
					try {
						
							// A tag matching no branch sends nothing and returns null.
							checks = params[0];
							
							/*** PACKAGE ***/
						
							if(checks.equals("package"))
							{
								SoapObject request = new SoapObject(NAMESPACE,PACK_METHOD_NAME);
								// Packages are filtered by user, module, category and domain.
								request.addProperty("LoginID", loginid);
								request.addProperty("ModuleName", ModuleName);
								request.addProperty("CategoryName", categoryname);
								request.addProperty("DomainCode", DomainName);
								
						
								Connection con = new Connection();
								val = con.checkprogress(request,PACK_SOAP_ACTION, COMMON_URL);
								
							}
							
							/*** BRAND ***/
					
							else if(checks.equals("brand"))
							{
								SoapObject request2 =new SoapObject(NAMESPACE,BRAND_METHOD_NAME);
								request2.addProperty("ModuleName", ModuleName);
								request2.addProperty("CategoryName", categoryname);
								Connection con1= new Connection();
								val = con1.checkprogress(request2,BRAND_SOAP_ACTION, COMMON_URL);
								
							}
							
							/*** MODEL ***/
						
							else if(checks.equals("model"))
							{
								System.out.println("hirebrandid = "+hirebrandid);
								SoapObject request0 =new SoapObject(NAMESPACE,MODEL_METHOD_NAME);
								request0.addProperty("ModuleName",ModuleName.toString());
								request0.addProperty("CategoryName",categoryname.toString());
								// hirebrandid is whatever the brand dialog or the restore last
								// set.
								request0.addProperty("BrandID",hirebrandid);
								request0.addProperty("DomainCode", DomainName);
								Connection con1 = new Connection();
								val = con1.checkprogress(request0,MODEL_SOAP_ACTION, COMMON_URL);
							}
					
							/*** FEECLASS ***/
							
							else if(checks.equals("feeclass"))
							{
								SoapObject request2 =new SoapObject(NAMESPACE,FEECLASS_METHOD_NAME);
								request2.addProperty("ModuleName",ModuleName);
								request2.addProperty("CategoryName",categoryname);
								Connection con = new Connection();
								val = con.checkprogress(request2,FEECLASS_SOAP_ACTION, COMMON_URL);
							}
							
							/*** FUELTYPE ***/
							
							else if(checks.equals("fueltype"))
							{
								SoapObject request1 = new SoapObject(NAMESPACE,FUELTYPE_METHOD_NAME);
								request1.addProperty("ModuleName",ModuleName);
								request1.addProperty("CategoryName",categoryname);
								Connection con2 = new Connection();
								val = con2.checkprogress(request1,FUELTYPE_SOAP_ACTION, COMMON_URL);
        						
							}
					
			                /*** GEARBOX ****/
							
							else if(checks.equals("gearbox"))
							{
								SoapObject request5 =new SoapObject(NAMESPACE,GEARBOX_METHOD_NAME);
								request5.addProperty("ModuleName",ModuleName);
								request5.addProperty("CategoryName",categoryname);
								Connection con = new Connection();
								val = con.checkprogress(request5,GEARBOX_SOAP_ACTION, COMMON_URL);
							}
							
							/**** MAIN COLOR ****/
							
							else if(checks.equals("maincolor"))
							{
								
								// The colour request is sent with no properties.
								SoapObject request3 =new SoapObject(NAMESPACE,COLORS_METHOD_NAME);
								Connection con = new Connection();
								val = con.checkprogress(request3,COLORS_SOAP_ACTION, COMMON_URL);
							}
							
			          }
						
							catch (Exception e) {
								System.out.println(e);
								// Any failure in building or sending becomes "Timeout", which
								// onPostExecute ignores apart from closing the dialog.
								val = "Timeout";
							}
		
					return val;
		
			}
		
				@Override
				public void onPostExecute(String result) {
								
									try {
									
										// Every branch shares one reply shape: " Header " holds
										// JSON text with a numeric " Result", where zero means
										// nothing found, and a " Body " array of rows. A zero
										// result in the package branch changes nothing and shows
										// no message.
										if(!(result.equals("Timeout"))) {
											
											 /**** PACKAGE ****/
											 if(checks.equals("package"))
											 {
												 System.out.println("spinner1 loadssss..");
												 if (!(result==null)) 
													
												 {
												     JSONObject jobj = new JSONObject(result);
													 
													 String str = jobj.getString(" Header ");
													  
										    		 JSONObject jobj1 = new JSONObject(str);
										    		
										    		 // optJSONArray returns null when " Body " is missing
										    		 // or not an array.
										    		 carinformation = jobj1.optJSONArray(" Body ");

										    		 
										    		 String str1 = jobj1.getString(" Result");
										    		 
										    		 int res=Integer.parseInt(str1);
										    		 
										    		 if(res!=0){
										    		 
										    		 stringArrayList.clear();
										    		 stringArrayList1.clear();									    		 
										    		 stringArrayList2.clear();									    		 
										    		 stringArrayList3.clear();									    		 
										    		 stringArrayList4.clear();									    		 
										    		 stringArrayList5.clear();									    		 
										    		 stringArrayList6.clear();									    		 
										    		 stringArrayList7.clear();									    		 
										    		 stringArrayList8.clear();									    		 
										    		 stringArrayList9.clear();									    		 
										    		 stringArrayList10.clear();									    		 
										    		 stringArrayList11.clear();									    		 
										    		 stringArrayList12.clear();									    		 
										    		 stringArrayList13.clear();									    		 
										    		 stringArrayList14.clear();									    		 
										    		 stringArrayList15.clear();									    		 
										    		 stringArrayList16.clear();									    		 
									    		 
									    		 System.out.println("result="+str1);
									    		 
									    		 System.out.println("car_models-----" + carinformation);
									    		 
									    		 // Placeholders go in first so index 0 of the label,
									    		 // ID and range lists describes the "-SELECT-" row;
									    		 // the currency and price lists get none, which is
									    		 // why stringArrayList12 adds its own "0" below.
									    		 stringArrayList1.add("-SELECT-");
									    		
									    		 stringArrayList.add("0");
									    		 
									    		 stringArrayList4.add("0");        
									    		 
									    		 stringArrayList5.add("0");  
									    		 
									    		
									    		 for (int i = 0; i < carinformation.length(); i++) {
									    			 
									    			 JSONObject c = carinformation.getJSONObject(i);

									    		 // Each package row must carry all twelve keys read
									    		 // here; getString throws JSONException for a missing
									    		 // one, ending the parse in the outer catch.
									    		 hid = c.getString("PackageID");
									    	
									    		 hdisp_txt = c.getString("DisplayText");
									    	
									    		 hcurr_type = c.getString("CurrencyType");
									    		
									    		 hprce = c.getString("Price");
									    		
									    		 hvalue_from  = c.getString("ValueFrom");							    		
									    		
									    		 hvalue_to = c.getString("ValueTo");
									    		
									    		 hadd_on_image = c.getString("Add_on_image");
									    		 
									    		 himg_currtype = c.getString("Image_CurrencyType");
									    		 
									    		 himage_price = c.getString("Images_Price");
									    		 
									    		 hadd_on_video = c.getString("Add_on_Video");  
									    		 
									    		 hvideo_currtype = c.getString("Video_CurrencyType");
									    		 
									    		 hvideoprice= c.getString("Video_Price");
									    		 
									    		 stringArrayList.add(hid);
									    		
									    		 stringArrayList1.add(hdisp_txt);
									    		
									    		 stringArrayList2.add(hcurr_type);
									    		
									    		 stringArrayList3.add(hprce);
									    		
									    		 stringArrayList4.add(hvalue_from) ;
									    		
									    		 stringArrayList5.add(hvalue_to);
									    		
									    		 stringArrayList6.add(himg_currtype);
									    		
									    		 stringArrayList7.add(himg_currtype);
									    		 
									    		 stringArrayList8.add(himage_price);
									    		
									    		 stringArrayList9.add(hadd_on_video);
									    		
									    		 stringArrayList10.add(hvideo_currtype);
									    		
									    		 stringArrayList11.add(hvideoprice);
									    		
										  }
									    		
									    		 
											 // With more than three packages the fourth is
											 // dropped: index 4 in the placeholder-led lists and
											 // index 3 in the currency and price lists name the
											 // same package. Five packages give six labels, then
											 // five. Only that one row is removed, and the add-on
											 // lists below are still built from every package.
											 if(stringArrayList1.size()>4){
												 stringArrayList1.remove(4);
												 stringArrayList.remove(4);
												 stringArrayList4.remove(4);
												 stringArrayList5.remove(4);
												 stringArrayList2.remove(3);
												 stringArrayList3.remove(3);
											 }
											 
								           	// "0" for the placeholder, then "currency price" per
								           	// kept package: "USD" and "25" give "USD 25", keeping
								           	// indexes in step with hDisplayText.
								           	stringArrayList12.add("0"); 
								           	   
				                          for(int m=0;m<stringArrayList2.size();m++) 
				                          {
				                        	 
				                          	String st1 = stringArrayList2.get(m) +" "+ (stringArrayList3.get(m));
				                        	
				                          	stringArrayList12.add(st1);
				                          	
				                           }
				                          
				                           stringArrayList13.add("-SELECT-");	
				                           
				                           stringArrayList14.add("0");
				                           
				                           // One image option per package whose currency or price
				                           // is non-blank: label "Upload upto 4 images -" plus
				                           // currency, a space and price, with the bare price at
				                           // the same index in stringArrayList14. Currency "USD"
				                           // and price "5" give "Upload upto 4 images -USD 5".
				                           String st3="Upload upto 4 images -";
				                          for(int m=0;m<stringArrayList6.size();m++) 
				                          {   
				                            	String st1 = stringArrayList6.get(m);  // currency
				                            	String st2 = stringArrayList8.get(m);  // price
				                            	     	
				                                   String st222=(new StringBuilder(String.valueOf(st1.trim()))).append(" ").append(st2.trim()).toString().trim();
				                                   
				                        	       if(st222.length()>0) 
				                        	       {
				                                        
				                        	    	   stringArrayList14.add(st2);
				                        	
				                                       stringArrayList13.add(new StringBuilder(String.valueOf(st3))
				                        			   .append(st1).append(" ").append(st2).toString());
				                        	       }
				                        	       
			                            }
				                          stringArrayList16.add("0");
				                          stringArrayList15.add("-SELECT-");	
				                          // Video options are built the same way from the video
				                          // currency and price, with "Upload a video -" as prefix
				                          // and prices in stringArrayList16.
				                          String st4="Upload a video -";
									        for(int m=0;m<stringArrayList10.size();m++) 
									            {
									        	String st1 = stringArrayList10.get(m);  // currency
		                            	        String st2 = stringArrayList11.get(m);  // price
				                            	     	
		                                        String st222=(new StringBuilder(String.valueOf(st1.trim()))).append(" ").append(st2.trim()).toString().trim();
		                                   
				                        	    if(st222.length()>0) 
				                        	    {
				                        		 
				                        		stringArrayList16.add(st2);
				                        		stringArrayList15.add(new StringBuilder(String.valueOf(st4)).append(st1).append(" ").append(st2).toString());
				                        	    }
									            }
									    	
									          // Drops any null entries from the image option lists
									          // before they become arrays.
									          stringArrayList13.removeAll(Collections.singleton(null));
									          stringArrayList14.removeAll(Collections.singleton(null));
									    		
									    		// The lists become the arrays that the dialogs and
									    		// the add-on listeners index into.
									    		hDisplayText =stringArrayList1.toArray(new String[stringArrayList1.size()]) ;	
									    		hPackageID =stringArrayList.toArray(new String[stringArrayList.size()]);
									    		
								                hval_from =stringArrayList4.toArray(new String[stringArrayList4.size()]);
								    		
								                hval_to =stringArrayList5.toArray(new String[stringArrayList5.size()]);
								    		
								                harr =stringArrayList13.toArray(new String[stringArrayList13.size()]);
								    		
								                himageprice = stringArrayList14.toArray(new String[stringArrayList14.size()]);
								    		
								                hvideo =stringArrayList15.toArray(new String[stringArrayList15.size()]);
								    		
								                hvideo_price = stringArrayList16.toArray(new String[stringArrayList16.size()]);
									    		
														      ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(Hirepurchase.this,android.R.layout.simple_spinner_item, hDisplayText);
														      hpack.setAdapter(spin_adapter1);
														      spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
														      
														      
														      /** Performing alert operation to know, what the user want to do */
  					
                                                               AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Hirepurchase.this);	 
                         						                alertDialogBuilder.setTitle("Select an option");
                         						                // The item index reads the same row from every
                         						                // parallel array: item 2 gives hDisplayText[2],
                         						                // stringArrayList12[2] as the price text,
                         						                // hPackageID[2] and the monthly range hval_from[2]
                         						                // to hval_to[2].
                         						                alertDialogBuilder.setItems(hDisplayText, new DialogInterface.OnClickListener(){
				   				      									public void onClick(DialogInterface dialog, int item) {
				   				      										
				   				      								hpack.setSelection(item);
				   				      								
				   				      								hpackprice.setText(stringArrayList12.get(item));
																			
																	   hirepackageid = hPackageID[item];
				   				      								
				   				      								hvaluefrom = hval_from[item];
				   																								
				   				      								hvalueto = hval_to[item];		
				   				      								
				   				      								// Sets the lock that stops the package list from
				   				      								// being fetched again.
				   				      								if(hirepackageid!="0")
				   				      								{
				   				      								
				   				      									checkpack=true;
				   				      									
				   				      								}

                                                         
                                                               // The add-on spinners get their option lists once a
                                                               // package is picked, so their shown rows match harr
                                                               // and hvideo, which the add-on dialogs index.
                                                               ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(Hirepurchase.this,android.R.layout.simple_spinner_item, harr);
														       haddimgpackspin.setAdapter(spin_adapter2);		
														       spin_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
														       
														       ArrayAdapter<String> spin_adapter3 = new ArrayAdapter<String>(Hirepurchase.this,android.R.layout.simple_spinner_item, hvideo);
														       haddvidpackspin.setAdapter(spin_adapter3);		
														       spin_adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
														      
				    										}
					   
				                            				});
			        				    
					                                 AlertDialog alert = alertDialogBuilder.create();
			        					             alert.show();
			        					
										   }
										 }
										 }
										 
									/**** BRAND ****/
										 
										 else if(checks.equals("brand"))
										 {
											 
											// Brand parsing has its own try, so a bad reply shows
											// "Values not found" here without reaching the outer
											// catch.
											try
											{
												if(!(result==null))
												{
													System.out.println("value=="+result);
													
													JSONObject jobj = new JSONObject(result);
													
													String str = jobj.getString(" Header ");
													  
										    		 JSONObject jobj1 = new JSONObject(str);
										    		
										    		 carinformation = jobj1.optJSONArray(" Body ");

										    		 
										    		 String str1 = jobj1.getString(" Result");
										    		 
										    		 int res=Integer.parseInt(str1);
										    		 
										    		 if(res!=0)
										    		 {
										    			 stringArrayListE.clear();
										    			 stringArrayList.clear();
										    			 stringArrayList1.clear();
										    		 
										    		 System.out.println("result="+str1);
										    		 
										    		 System.out.println("car_models-----" + carinformation);
										    
										    		 stringArrayList1.add("-SELECT-");

										             stringArrayList.add("0");
										          
										    		 // The arrays and adapter are rebuilt on every pass;
										    		 // after the last row they hold the placeholder plus
										    		 // all brands, so two rows give hBrand_Name three
										    		 // entries.
										    		 for(int i=0; i < carinformation.length();i++)
										    		 {
										    			 JSONObject c = carinformation.getJSONObject(i);

										    			 String Bran_Id = c.getString("ID");
         	 
														String Bran_name = c.getString("NAME");
														 
														 System.out.println("no of iterations="+i); 
														 
														 stringArrayListE.add("SELECT");
														 stringArrayList.add(Bran_Id);
														 stringArrayList1.add(Bran_name);
														 
														 hBrand_ID=stringArrayList.toArray(new String[stringArrayList.size()]);
														 hBrand_Name=stringArrayList1.toArray(new String[stringArrayList1.size()]);
														
												   			System.out.println(hBrand_ID[i]);
												   			
												   			System.out.println(hBrand_Name[i]);
																					   		 
															      ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(Hirepurchase.this,android.R.layout.simple_spinner_item, hBrand_Name);
															      hbrand.setAdapter(spin_adapter1);
															      spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
															      
															      // Loading brands also puts the model spinner back to
															      // the placeholder.
															      ArrayAdapter<String> spin_adapter5 = new ArrayAdapter<String>(Hirepurchase.this,android.R.layout.simple_spinner_item, selectOption);
															      hmodel.setAdapter(spin_adapter5);	
										    		 }							    		 
															      
										    		 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Hirepurchase.this);	 
						  					
		              						                alertDialogBuilder.setTitle("Select an option");
		              						                // The brand choice sets hirebrandid, which the model
		              						                // lookup sends as BrandID.
		              						                alertDialogBuilder.setItems(hBrand_Name, new DialogInterface.OnClickListener(){
					   				      									public void onClick(DialogInterface dialog, int item) {
		              						                						
					   				      								hbrand.setSelection(item);
					   				      							
					   				      								hirebrandid = hBrand_ID[item];
					   				      							
					   				      								hbrandname = hBrand_Name[item];
					   				      								
					   				      								System.out.println("brand=="+hirebrandid);
					   				      								
			        				      								}
	        				      								   });
	                               
	                                 AlertDialog pack = alertDialogBuilder.create();
			        					
	        					     pack.show();
										    	
										        }else{
										        	
										        	// A zero " Result" means no brands were found.
										        	Toast.makeText(Hirepurchase.this, "Data not found",
										        			
										        			Toast.LENGTH_SHORT).show();
										        }
											}
												else
												{
													
													Toast.makeText(Hirepurchase.this, "Values not found",
														
														Toast.LENGTH_SHORT).show();
												
												}
										        
												
											}catch(Exception r)
											{
										    r.printStackTrace();
										    Toast.makeText(Hirepurchase.this, "Values not found", Toast.LENGTH_SHORT).show();
											}
										 }
										
										
								 /**** MODEL ****/
										 	
										  else if(checks.equals("model"))
										 {
											 if(!(result==null))
											 {
												 System.out.println("value=="+result);
												 
												 JSONObject jobj = new JSONObject(result);
												 
												 String str = jobj.getString(" Header ");
												  
									    		 JSONObject jobj1 = new JSONObject(str);
									    		
									    		 carinformation = jobj1.optJSONArray(" Body ");

									    		 
									    		 String str1 = jobj1.getString(" Result");
									    		 
									    		 int res=Integer.parseInt(str1);
									    		 
									    		 if(res!=0)
									    		 {
									    		 
									    		 stringArrayList.clear();
									    		 stringArrayList1.clear();
									    		 
									    		 System.out.println("result="+str1);
									    		 
									    		 System.out.println("car_models-----" + carinformation);
									    
									    		 stringArrayList1.add("-SELECT-");

									             stringArrayList.add("0");
									          
									    		 // Same pass-by-pass rebuild as brands; the final
									    		 // hModel_ID and hModel_Name hold the placeholder
									    		 // plus every model.
									    		 for(int i=0; i < carinformation.length();i++)
									    		 {
									    			 JSONObject c = carinformation.getJSONObject(i);

									    			 String model_id = c.getString("ID");
         	 
														String model_name = c.getString("NAME");
														 
														 System.out.println("no of iterations="+i); 
														 
														 stringArrayList.add(model_id);
														 stringArrayList1.add(model_name);
														 
														 hModel_ID=stringArrayList.toArray(new String[stringArrayList.size()]);
														 hModel_Name=stringArrayList1.toArray(new String[stringArrayList1.size()]);
														
												   			System.out.println(hModel_ID[i]);
												   			
												   			System.out.println(hModel_Name[i]);
																					   		 
															      ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(Hirepurchase.this,android.R.layout.simple_spinner_item, hModel_Name);
															      hmodel.setAdapter(spin_adapter2);
															     
										    		 }							    		 
									    		
										    		 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Hirepurchase.this);	 
							  				
                                                             alertDialogBuilder.setTitle("Select an option");
                                                             // Sets hiremodelid, sent as Model in the insert.
                                                             alertDialogBuilder.setItems(hModel_Name, new DialogInterface.OnClickListener(){
		   				      									public void onClick(DialogInterface dialog, int item) {
                                                   						
		   				      								hmodel.setSelection(item);
		   				      							
		   				      								hiremodelid = hModel_ID[item];
		   				      							
		   				      	  							hmodelname= hModel_Name[item];
		   				      	  							
		   				      	  						    System.out.println(hiremodelid);
		   				      	  						    
				        				      				}
                                                             });
				                              
                                                AlertDialog pack = alertDialogBuilder.create();
				        					
		        					            pack.show();
									    	}
										  else{
									        	
									        	// A zero result for the model lookup is reported as
									        	// an invalid brand.
									        	Toast.makeText(Hirepurchase.this, "Invalid Brand",
									        			
									        			Toast.LENGTH_SHORT).show();
									        }   		 
										        }
												
												else{
													
													Toast.makeText(Hirepurchase.this, "Values not found",
														
														Toast.LENGTH_SHORT).show();
												}
											 
										 }
										 
								/**** FEECLASS ****/
										 
										else if(checks.equals("feeclass"))
										 {
											 
											 if(!(result==null))
												{
													System.out.println("value=="+result);
													
													JSONObject jobj = new JSONObject(result);
													
													String str = jobj.getString(" Header ");
													  
										    		 JSONObject jobj1 = new JSONObject(str);
										    		
										    		 carinformation = jobj1.optJSONArray(" Body ");

										    		 
										    		 String str1 = jobj1.getString(" Result");
										    		 
										    		 int res=Integer.parseInt(str1);
										    		 
										    		 if(res!=0)
										    		 {
										    		 
										    		 stringArrayList.clear();
										    		 stringArrayList1.clear();
										    		 
										    		 System.out.println("result="+str1);
										    		 
										    		 System.out.println("car_models-----" + carinformation);
										    
										    		 stringArrayList1.add("-SELECT-");

										             stringArrayList.add("0");
										          
										    		 // Fee class rows are read from " Body " into the
										    		 // shared ID and label lists, with the adapter
										    		 // rebuilt each pass.
										    		 for(int i=0; i < carinformation.length();i++)
										    		 {
										    			 JSONObject c = carinformation.getJSONObject(i);

										    			 String unique = c.getString("ID");
         	 
														String unique_name = c.getString("NAME");
														 
														 System.out.println("no of iterations="+i); 
														 
														 stringArrayList.add(unique);
														 stringArrayList1.add(unique_name);
														 
														 hFeeClass_ID=stringArrayList.toArray(new String[stringArrayList.size()]);
														 hFeeClass_Name=stringArrayList1.toArray(new String[stringArrayList1.size()]);
														
															      ArrayAdapter<String> spin_adapter4 = new ArrayAdapter<String>(Hirepurchase.this,android.R.layout.simple_spinner_item, hFeeClass_Name);
															      hfeeclass.setAdapter(spin_adapter4);
															      spin_adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
															    
										    		 }							    		 
		    		 
		                                                    /** Performing alert operation to know, what the user want to do */
							  				
                                                              AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Hirepurchase.this);	 
                                                              alertDialogBuilder.setTitle("Select an option");
                                                              // Sets hirefeeclassid, sent as FeeClass in the
                                                              // insert.
                                                              alertDialogBuilder.setItems(hFeeClass_Name, new DialogInterface.OnClickListener(){
		   				      									public void onClick(DialogInterface dialog, int item) {
                                                   						
		   				      								hfeeclass.setSelection(item);
		   				      							
		   				      								hirefeeclassid = hFeeClass_ID[item];
		   				      							
		   				      	  						    hfeeclassname = hFeeClass_Name[item];
		   				      	  						    
		   				      	  							System.out.println(hirefeeclassid);
		   				      	  							
		   				      	  							  }
                                                              });
				                              
                                               AlertDialog pack = alertDialogBuilder.create();
				        					
		        					           pack.show();
										
											 }else{
								        	
									        	Toast.makeText(Hirepurchase.this, "Data not found",
									        			
									        			Toast.LENGTH_SHORT).show();
									        }
											}else{
												Toast.makeText(Hirepurchase.this, "wrong values",
														Toast.LENGTH_LONG).show();
											}
										 }
										 
								/**** FUELTYPE ****/
										 
										else if(checks.equals("fueltype"))
										{
												 if(!(result==null))
													{
														System.out.println("value=="+result);
														JSONObject jobj = new JSONObject(result);
														
														String str = jobj.getString(" Header ");
														  
											    		 JSONObject jobj1 = new JSONObject(str);
											    		
											    		 carinformation = jobj1.optJSONArray(" Body ");

											    		 
											    		 String str1 = jobj1.getString(" Result");
											    		 
											    		 int res=Integer.parseInt(str1);
											    		 
											    		 System.out.println("result="+str1);
											    		 
											    		 if(res!=0)
											    		 {
											    			 stringArrayListE.clear();
											    			 stringArrayList.clear();
											    			 stringArrayList1.clear();
											    		 
											    		 System.out.println("car_models-----" + carinformation);
											    
											    		 	stringArrayList1.add("-SELECT-");

											             	stringArrayList.add("0");
											          
											    		 	// Fuel type rows follow the same pattern; the dialog
											    		 	// item index selects matching entries of
											    		 	// hFuelType_ID and hFuelType_Name.
											    		 	for(int i=0; i < carinformation.length();i++)
											    		 	{
											    			 JSONObject c = carinformation.getJSONObject(i);

											    			 String FueId = c.getString("ID");
                  	 
															 String Fue_name = c.getString("NAME");
																 
															 System.out.println("no of iterations="+i); 	
															 
															 stringArrayListE.add("SELECT");
															 stringArrayList.add(FueId);
															 stringArrayList1.add(Fue_name);
															 
															 hFuelType_ID=stringArrayList.toArray(new String[stringArrayList.size()]);
															 hFuelType_Name=stringArrayList1.toArray(new String[stringArrayList1.size()]);
															
													   		 System.out.println(hFuelType_ID[i]);
													   			
													   		 System.out.println(hFuelType_Name[i]);
															
																	      ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(Hirepurchase.this,android.R.layout.simple_spinner_item, hFuelType_Name);
																	      hfueltype.setAdapter(spin_adapter1);
																	      spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
																		
											    		 }
		      												       
		        											/** Performing alert operation to know, what the user want to do */	
								  				
                                                             AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Hirepurchase.this);	 
                                                             alertDialogBuilder.setTitle("Select an option");
                                                             alertDialogBuilder.setItems(hFuelType_Name, new DialogInterface.OnClickListener(){
		   				      							 public void onClick(DialogInterface dialog, int item) {
                                                   						
		   				      							hfueltype.setSelection(item);
		   				      							
		   				      							hirefueltypeid = hFuelType_ID[item];
		   				      						
		   				      						    hfueltypename = hFuelType_Name[item];
		   				      						    
		   				      						    System.out.println("fuelID=="+hirefueltypeid);
 				        				      		}
											    							 });
                               
			                             AlertDialog pack = alertDialogBuilder.create();
			        					
			        				     pack.show();

												  }else{
													  
													  Toast.makeText(Hirepurchase.this, "Data not found",
																Toast.LENGTH_LONG).show();
												  }
												}else{
													Toast.makeText(Hirepurchase.this, "Values not found",
															Toast.LENGTH_LONG).show();
												}
										}
										 
								 /*** GEARBOX ***/
										 
										else if(checks.equals("gearbox"))
										{
											
											 if(!(result==null))
												{
													System.out.println("value=="+result);
													
													JSONObject jobj = new JSONObject(result);
													
													String str = jobj.getString(" Header ");
													  
										    		 JSONObject jobj1 = new JSONObject(str);
										    		
										    		 carinformation = jobj1.optJSONArray(" Body ");

										    		 
										    		 String str1 = jobj1.getString(" Result");
										    		 
										    		 int res=Integer.parseInt(str1);
										    		 
										    		 System.out.println("result="+str1);
										    		 
										    		 if(res!=0)
										    		 {
										    		
										    		 System.out.println("car_models-----" + carinformation);
										    		 
										    		 // Gearbox uses local lists, so it leaves the shared
										    		 // scratch lists untouched.
										    		 ArrayList<String> value3 = new ArrayList<String>();
										    		 ArrayList<String> uniq_name3 = new ArrayList<String>();
										    		 
										    		 uniq_name3.add("-SELECT-");

										             value3.add("0");
										          
										    		 for(int i=0; i < carinformation.length();i++)
										    		 {
										    			 JSONObject c = carinformation.getJSONObject(i);

										    			 String gear_Id = c.getString("ID");
                 	 
														 String gear_name = c.getString("NAME");
														 
														 value3.add(gear_Id);
														 uniq_name3.add(gear_name);
														 
														 hGearbox_ID=value3.toArray(new String[value3.size()]);
														 hGearbox_Name=uniq_name3.toArray(new String[uniq_name3.size()]);
														
												   			System.out.println(hGearbox_ID[i]);
												   			
												   			System.out.println(hGearbox_Name[i]);
																					   		 
															      ArrayAdapter<String> spin_adapter7 = new ArrayAdapter<String>(Hirepurchase.this,android.R.layout.simple_spinner_item, hGearbox_Name);
															      hgearbox.setAdapter(spin_adapter7);
															      spin_adapter7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
															    
										    		 }
												   			
										    		 	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Hirepurchase.this);	 
										    		 	alertDialogBuilder.setTitle("Select an option");
										    		 	// Sets hiregearboxid, sent as Gearbox in the insert.
										    		 	alertDialogBuilder.setItems(hGearbox_Name, new DialogInterface.OnClickListener(){
		   				      							 public void onClick(DialogInterface dialog, int item) {
		   				      								 
		   				      								hgearbox.setSelection(item);
		   				      							
		   				      								hiregearboxid = hGearbox_ID[item];
		   				      						
		   				      	  							hgearboxname = hGearbox_Name[item];
		   				      						    
		   				      							    System.out.println(hiregearboxid);											
		   				      							    
				        				      							 }
										    		 	});
			        							      
			        			                AlertDialog pack = alertDialogBuilder.create();
			        					
			        					        pack.show();
			        					
										      }else{
											
											Toast.makeText(Hirepurchase.this, "Data not found",
													Toast.LENGTH_LONG).show();
										        }
											}else{
												
												Toast.makeText(Hirepurchase.this, "Data not found",
														Toast.LENGTH_LONG).show();
											}
										}
							     
										/*** MAIN COLOR ***/
										
										else if(checks.equals("maincolor"))
										{
												
												 if(!(result==null))
													{
														System.out.println("value=="+result);
														JSONObject jobj = new JSONObject(result);
														
														String str = jobj.getString(" Header ");
														  
											    		 JSONObject jobj1 = new JSONObject(str);
											    		
											    		 carinformation = jobj1.optJSONArray(" Body ");

											    		 
											    		 String str1 = jobj1.getString(" Result");
											    		 
											    		 int res = Integer.parseInt(str1);
											    		 
											    		 if(res!=0)
											    		 {
											    		 
											    		 stringArrayList.clear();
											    		 stringArrayList1.clear();
											    		 
											    		 System.out.println("result="+str1);
											    		 
											    		 System.out.println("car_models-----" + carinformation);
											    
											    		 stringArrayList1.add("-SELECT-");

											             stringArrayList.add("0");
											          
											    		// Colour rows fill hmainColor_ID and
											    		// hmainColor_Name, index 0 being the placeholder.
											    		for(int i=0; i < carinformation.length();i++)
											    		{
											    			 JSONObject c = carinformation.getJSONObject(i);

											    			 String unique = c.getString("ID");
	                  	 
															 String unique_name = c.getString("NAME");
																 
															 System.out.println("no of iterations="+i); 
															 
															 stringArrayList.add(unique);
															 stringArrayList1.add(unique_name);
															 
															 hmainColor_ID=stringArrayList.toArray(new String[stringArrayList.size()]);
															 hmainColor_Name=stringArrayList1.toArray(new String[stringArrayList1.size()]);

															      ArrayAdapter<String> spin_adapter5 = new ArrayAdapter<String>(Hirepurchase.this,android.R.layout.simple_spinner_item, hmainColor_Name);
															      hmaincolor.setAdapter(spin_adapter5);
															      spin_adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
																	}
												   		 
                                                                  AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Hirepurchase.this);	 
				        					
		              						                 alertDialogBuilder.setTitle("Select an option");
		              						                 // Sets hiremaincolorid, sent as MainColor in the
		              						                 // insert.
		              						                 alertDialogBuilder.setItems(hmainColor_Name, new DialogInterface.OnClickListener(){
			   				      									public void onClick(DialogInterface dialog, int item) {
	              						                				hmaincolor.setSelection(item);
													   				    hiremaincolorid = hmainColor_ID[item];
													   				 	hmaincolorname = hmainColor_Name[item];
													   				    System.out.println(hiremaincolorid);
		  												  }
				                            });	
	    	
	                                         AlertDialog pack = alertDialogBuilder.create();
			        					
			        			             pack.show();
											 
										      }else{
											
											  Toast.makeText(Hirepurchase.this, "Data not found",
													 Toast.LENGTH_SHORT).show();
										        }
											}else{
												
												Toast.makeText(Hirepurchase.this, "wrong values",
														Toast.LENGTH_SHORT).show();
											}
									}
										
					}
						
                            } 
			
		
			catch (Exception e) {
						// A parse error in any branch without its own try ends here with a toast,
						// and the dialog is still dismissed below.
						e.printStackTrace();
						Toast.makeText(Hirepurchase.this, "Values not found", Toast.LENGTH_SHORT).show();
					}
							
							// The progress dialog closes on every path through onPostExecute,
							// including "Timeout".
							dialog.dismiss();
			
				}

	}
	

}
