/*
 * Lets a user fill in a house-for-rent ad, choose a package, a property type and paid image or
 * video add-ons, attach media, and post the ad through SOAP calls. Taps on the spinners never open
 * them; they start SpinnerProcess, whose JSON reply becomes parallel arrays and an AlertDialog,
 * and the chosen index then sets packageID, typeID, imageprice or videoid1. A captured video is
 * read into datas and uploaded by BufferingVideo, whose reply becomes VideoDetail. Image paths in
 * bac, which arrive in the Dummy extras of the starting intent, are uploaded by
 * LoadingImageProcess into the comma-joined imgdd. Before Multipleimg is opened, the form is
 * packed into the Testsend list and rebuilt by position in onCreate, so both sides must keep the
 * same order. The Post button checks the fields in a fixed order and hands twelve values to
 * InsertLoading, which sends them and returns to PrivateInsertListPage with the ad code.
 */
package web.org;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * One activity instance holds the whole form, so the field values below are the state that the
 * listeners, the dialogs and the four AsyncTask inner classes read and write.
 */
public class HouseRentInsertAds extends Activity{
	/**
	 * Set from URLActivity in onCreate and read by every AsyncTask here. Being static, they are
	 * shared by all instances of this activity and are set again whenever one is created.
	 */
	private static String NAMESPACE,URL,PRIVATEURL;
	/**
	 * The insert call is sent with this action to PRIVATEURL. The package, type, image and video
	 * calls use their own actions against URL.
	 */
	private static String HouseWantedSOAP = "http://www.adportal.example/HouseRentInsertAd";//private
	private static String HouseWantedMETHOD = "HouseRentInsertAd";//private
	private static String SOAP_ACTION1 = "http://www.adportal.example/GetPackageDetails";//common
	private static String METHOD_NAME1 = "GetPackageDetails";//common
	private static String SOAP_ACTION2 = "http://www.adportal.example/GetPropertyType";
	private static String METHOD_NAME2 = "GetPropertyType";
	private static String SOAP_ACTION3 = "http://www.adportal.example/AddImage"; //common
	private static String METHOD_NAME3 = "AddImage";						// common
	private static String SOAP_ACTION4 = "http://www.adportal.example/AddVideo"; //common
	private static String METHOD_NAME4 = "AddVideo";// common 

	public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = 6;
	private static final int ACTION_TAKE_VIDEO = 1;      	// Video Capture
	/**
	 * Same text, spaces included, as the key InsertLoading reads for the ad code. The reply keys
	 * in this class carry leading or trailing spaces and match only when spelled exactly.
	 */
	static final String ADCODE = " AdCode ";
	/**
	 * Of these, packageID, typeID, imageprice and videoid1 hold the ids and add-on prices chosen
	 * in the dialogs and later posted. carvaluefrom and carvalueto hold the chosen package's
	 * ValueFrom and ValueTo.
	 */
	String pack,imageprice,v_price,videoprice,videoid1,housetitle,proom,Ptype,bdroom,rent,periodf,periodt,img,addimg,prce,id,typeID,
	addvd,domaincode,value_from,value_to,gallery,capture,ImageBuffer,ImageID,ImagePrice,imageprice1,modulename,add_on_image,add_on_video,
	disp_txt,Img_price,img_currtype,video_currtype,Text,category,packageID,videoId,username;	
	Spinner Package,ImgAmt,Type,videoAmt;
	EditText Title,Primary_room,Bed_room,Rental,packageprice;
	Button Period_from,Period_to,save,reset;
	ImageView imageView,imageThumbnail,videoview;
	ImageButton button,button1;
	TextView txt;
	JSONArray Privateinformation;
	Bitmap bm,bit;
	ProgressDialog progressDialog;
	ConnectionDetector cd;
	boolean checkpack;
	String carvaluefrom,carvalueto,Videocapture,Videogallery;
	/**
	 * Parallel arrays rebuilt by SpinnerProcess. A dialog's item index is used directly in
	 * PackageID, val_from and val_to, in img_price for arr, in video_price for video, and in ID
	 * for Name, so each pair must keep the same length and order.
	 */
	String[] PackageID,DisplayText,arr,video,val_from,val_to,add_img,add_video,img_type,video_type,prc,img_price,video_price,currencytype,ID,Name; 
	/**
	 * Raw bytes of the captured video. When they are non-null, a video is attached, and the video
	 * add-on dialog asks before letting the add-on be dropped.
	 */
	byte[] datas;
	/**
	 * Reply of the AddVideo call, or the value carried back at position 15 of Testsend. Posted as
	 * VideoDetails.
	 */
	String VideoDetail ="";
	String curr_type,videobitmap;
	/**
	 * Comma-joined ids returned by the AddImage calls, built in LoadingImageProcess and posted as
	 * ImageDetails. It stays empty when no image has been uploaded.
	 */
	String imgdd = "";
	/**
	 * Image file paths from the Dummy extras: the first is shown as a preview and all of them are
	 * uploaded. testsend and the st lists below carry form state and add-on options to
	 * Multipleimg, and are emptied after being read back.
	 */
	ArrayList<String> bac = new ArrayList<String>();
	ArrayList<String> vd = new ArrayList<String>();
	ArrayList<String> testsend = new ArrayList<String>();
	ArrayList<String> stimg = new ArrayList<String>();
	ArrayList<String> stvid = new ArrayList<String>();
	ArrayList<String> stimgprice = new ArrayList<String>();
	ArrayList<String> stvidprice = new ArrayList<String>();
	ArrayList<String> imgdetails1 = new ArrayList<String>();
	/**
	 * Single placeholder list used for both add-on spinners when the form comes back with no
	 * package chosen.
	 */
	String[] selectOption = {"-SELECT-"};
	int res;
	Boolean isInternetPresent = false;
	/**
	 * Scratch lists reused by SpinnerProcess. A Package reply fills stringArrayList through
	 * stringArrayList16, and a Type reply reuses stringArrayList and stringArrayList1, so a Type
	 * fetch overwrites what a Package fetch left in those two.
	 */
	ArrayList<String> stringArrayListE = new ArrayList<String>();
	ArrayList<String> stringArrayList = new ArrayList<String>();
	ArrayList<String> stringArrayList1 = new ArrayList<String>();
	ArrayList<String> stringArrayList2 = new ArrayList<String>();
	ArrayList<String> stringArrayList3 = new ArrayList<String>();
	ArrayList<String> stringArrayList4 = new ArrayList<String>();
	ArrayList<String> stringArrayList5 = new ArrayList<String>();
	ArrayList<String> stringArrayList6 = new ArrayList<String>();
	ArrayList<String> stringArrayList7 = new ArrayList<String>();
	ArrayList<String> stringArrayList8 = new ArrayList<String>();
	ArrayList<String> stringArrayList9 = new ArrayList<String>();
	ArrayList<String> stringArrayList10 = new ArrayList<String>();
	ArrayList<String> stringArrayList11 = new ArrayList<String>();
	/**
	 * Price labels shown in the package price box, index-aligned with DisplayText. Entry 0 is "0"
	 * for the placeholder, and the package dialog's click handler reads it by the same index.
	 */
	final ArrayList<String> stringArrayList12 = new ArrayList<String>();
	ArrayList<String> stringArrayList13 = new ArrayList<String>();
	ArrayList<String> stringArrayList14 = new ArrayList<String>();
	ArrayList<String> stringArrayList15 = new ArrayList<String>();
	ArrayList<String> stringArrayList16 = new ArrayList<String>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws when the
		// feature is requested.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.houserentinsertxml);
		URLActivity url = new URLActivity();
		NAMESPACE = url.getNameSpace();
		URL = url.getcommon();
		PRIVATEURL = url.getProperty();
		cd = new ConnectionDetector(getApplicationContext());
		// Both entry paths below write the current username to the default preferences under the
		// key username.
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = preferences.edit();
		// Fresh entry path: username, module, category and domain come from the extras, and the
		// page heading is set here.
		if(getIntent().hasExtra("fromIntent"))
		{	Bundle b = getIntent().getExtras();
			username = b.getString("username");
			editor.putString("username", username);editor.commit();
			System.out.println("username "+username);
			modulename = getIntent().getStringExtra("modulename");
			System.out.println("modulename=="+modulename);
			category = getIntent().getStringExtra("categoryname");
			System.out.println("categoryname=="+category);
			txt = (TextView) findViewById(R.id.hwantedtext);
				
			Text= "PRIVATE HOUSE FOR RENT POST PAGE";																							
			txt.setText(Text.toUpperCase());
			txt.setTypeface(null,Typeface.BOLD);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);
			domaincode = getIntent().getStringExtra("Domain_Code");
			System.out.println("domainname=="+domaincode);
		} 
	
		Package = (Spinner)findViewById(R.id.houserentpackage);
		ImgAmt = (Spinner) findViewById(R.id.houserentaddimage);
		videoAmt = (Spinner)findViewById(R.id.houserentaddvideo);
		Type = (Spinner)findViewById(R.id.houserenttype);
		save = (Button) findViewById(R.id.houserentpost);
		reset = (Button)findViewById(R.id.houserentreset);
		Title = (EditText)findViewById(R.id.houserenttitle);
		Primary_room = (EditText)findViewById(R.id.houserentprimaryroom);
		packageprice = (EditText)findViewById(R.id.houserentpackageprice);
		Bed_room = (EditText) findViewById(R.id.houserentbedroom);
		Rental = (EditText)findViewById(R.id.houserentrental);
		Period_from = (Button)findViewById(R.id.houserentpf);
		Period_to = (Button)findViewById(R.id.houserentpt);
		imageView = (ImageView) findViewById(R.id.houserentimageView);
		videoview = (ImageView) findViewById(R.id.houserentvideoView);
		button = (ImageButton) findViewById(R.id.houserentimageButton);
		button1 = (ImageButton) findViewById(R.id.houserentVideoButton);
		// The package price box only displays text; it is filled from stringArrayList12 when a
		// package is chosen.
		packageprice.setEnabled(false);
		// While false, a tap on Package fetches packages. The package dialog's choice handler sets
		// it to true, after which the Package touch handler only shows a toast.
		checkpack = false;
		// All four spinners start with one shared single-item adapter, so getSelectedItem returns
		// "-SELECT-" rather than null before any fetch. The validation and touch handlers compare
		// against that text.
		String[] st={"-SELECT-"};
		ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,st);
		Package.setAdapter(spin_adapter1);
		Type.setAdapter(spin_adapter1);
		ImgAmt.setAdapter(spin_adapter1);
		videoAmt.setAdapter(spin_adapter1);
		spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Return path: the form is rebuilt from the Testsend list and the add-on option lists in
		// the extras, and the stored image add-on preference is blanked first.
		if (getIntent().hasExtra("Dummy")) {
			editor.putString("Additional_Image_Amount", "");
			editor.commit();
			testsend.clear();
			stimg.clear();
			stvid.clear();
			stvidprice.clear();
			stimgprice.clear();
		
			category = getIntent().getStringExtra("category");
			System.out.println("categoryname=="+category);
			modulename = getIntent().getStringExtra("modulename");
			System.out.println("modulename=="+modulename);
			domaincode = getIntent().getStringExtra("DomainName");
			System.out.println("DomainName=="+domaincode);
			Bundle b = getIntent().getExtras();
	     	// These assignments replace the field lists with the ones from the extras. The arrays
	     	// are then refilled from them so the add-on dialogs have their options without a new
	     	// package fetch.
	     	bac = b.getStringArrayList("bac");
	     	testsend = b.getStringArrayList("Testsend");
	     	stimg = b.getStringArrayList("image");
	     	stvid = b.getStringArrayList("video");
	     	stimgprice = b.getStringArrayList("imageprice");
	     	stvidprice = b.getStringArrayList("videoprice");
	     	arr = new String[]{};
	     	video = new String[]{};
	     	img_price = new String[]{};
	     	video_price = new String[]{};
	     	System.out.println("Count value = "+testsend.size());
	     	// Positions follow the insertATV array built by the image button: 0 package text, 1
	     	// packageID, 2 package price, 3 image add-on text, 4 imageprice, 5 video add-on text,
	     	// 6 videoid1, 7 title, 8 type text, 9 typeID, 10 to 12 rooms, bedrooms and rent, 13
	     	// and 14 the period dates, 15 VideoDetail, 16 and 17 the package value range, 18
	     	// username.
	     	String[] dum = testsend.toArray(new String[testsend.size()]);
	     	arr = stimg.toArray(new String[stimg.size()]);
	     	video = stvid.toArray(new String[stvid.size()]);
	     	img_price = stimgprice.toArray(new String[stimgprice.size()]);
	     	video_price = stvidprice.toArray(new String[stvidprice.size()]);
	     	// A placeholder package text means no package had been chosen, so both add-on spinners
	     	// get only "-SELECT-" and getPosition finds it at 0. Otherwise the restored arr and
	     	// video lists are used, so the saved add-on texts can be found again.
	     	if(testsend.get(0).equals("-SELECT-")) {
                System.out.println("im back!!!!!!");
                ArrayAdapter<String> spin_adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,selectOption);
                ImgAmt.setAdapter(spin_adapter);
                spin_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // The selection is found by the saved text, but the price is taken straight from
                // dum[4] rather than looked up again in img_price.
                int spinnerPosition1 = spin_adapter.getPosition(dum[3]);
                ImgAmt.setSelection(spinnerPosition1);
                imageprice = dum[4];
                ArrayAdapter<String> spin_adapter11 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,selectOption);
                videoAmt.setAdapter(spin_adapter11);
                spin_adapter11.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                int spinnerPosition2 = spin_adapter11.getPosition(dum[5]);
                videoAmt.setSelection(spinnerPosition2);
                videoid1= dum[6];
               }
	     	else {
                    ArrayAdapter<String> spin_adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,arr);
                    ImgAmt.setAdapter(spin_adapter);
                    spin_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    int spinnerPosition1 = spin_adapter.getPosition(dum[3]);
                    ImgAmt.setSelection(spinnerPosition1);
                    imageprice = dum[4];
                    ArrayAdapter<String> spin_adapter11 = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,video);
                    videoAmt.setAdapter(spin_adapter11);
                    spin_adapter11.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    int spinnerPosition2 = spin_adapter11.getPosition(dum[5]);
                    videoAmt.setSelection(spinnerPosition2);
                    videoid1= dum[6];
                   }
                // The image button appends to these same lists without clearing them. Left filled,
                // the next Testsend would keep the old values at positions 0 to 18 with the new
                // ones after them, so the next restore would read stale data.
                testsend.clear();
                stimg.clear();
                stvid.clear();
                stvidprice.clear();
                stimgprice.clear();
                System.out.println("Counts= "+dum.length);
	     	for(int i=0;i<dum.length;i++)
	     	{
	     		System.out.println("Dummy = "+dum[i]);
	     	} 
	     	
         	// Package and Type get a one-item adapter holding the saved text, so the shown choice
         	// survives without a network call. The ids behind them come back from dum[1] and
         	// dum[9].
         	String st1 = dum[0];
	     	System.out.println("st =" + st1);
		    
	     	Vector<String> values =new Vector<String>();
		    	values.addElement(st1);
	    			
		    	ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, values);
	    
		    	Package
		    .setAdapter(adapter1);
	     	packageID = dum[1];
	     	packageprice.setText(dum[2]);
	     	Title.setText(dum[7]);
		    	
	     	Vector<String> values0 =new Vector<String>();
		    	values0.addElement(dum[8]);
		    	ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, values0);
		    	Type
		    .setAdapter(adapter3);
		    	typeID = dum[9];
		    	Primary_room.setText(dum[10]);
		    	Bed_room.setText(dum[11]);
		    	Rental.setText(dum[12]);
		    	Period_from.setText(dum[13]);
		    	Period_to.setText(dum[14]);
		    	VideoDetail = dum[15];
		    	carvaluefrom = dum[16];
		    	carvalueto = dum[17];
		    	username = dum[18];
		    	editor.putString("username", username);editor.commit();
		    	// Restoring checkpack keeps a package that was chosen before leaving locked
		    	// against a new fetch.
		    	checkpack = getIntent().getExtras().getBoolean("boolean");
		    	Text = getIntent().getStringExtra("Title");
				System.out.println("Title=="+Text);
				txt = (TextView) findViewById(R.id.hwantedtext);
				txt.setText(Text.toUpperCase());
				txt.setTypeface(null,Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);
		    	Bundle extras = getIntent().getExtras();
		    	// A bytesarray extra means a video was attached. Its preview then comes from
		    	// image_send, the key the image button uses for the video thumbnail; otherwise the
		    	// placeholder drawable is shown.
		    	datas = extras.getByteArray("bytesarray");
		    	System.out.println("bytes.."+datas);
		    	if(datas==null)
		    	{
		    			videoview.setImageResource(R.drawable.video_view);

		    	}
		    	else
		    	{
	
		    		Bitmap bitmap = getIntent().getParcelableExtra("image_send");
		    		System.out.println("Bitmap=="+bitmap);
		    		videoview.setImageBitmap(bitmap); 
		    	}
		    	 // Only the first path is decoded here, on the UI thread, for the preview.
		    	 // LoadingImageProcess then uploads every path in bac in the background and fills
		    	 // imgdd.
		    	 if (!bac.isEmpty() && bac!= null) 
					{
						Bitmap bm = null;
						BitmapFactory.Options bfOptions=new BitmapFactory.Options();
						bfOptions.inDither=false;                     //Disable Dithering mode
						bfOptions.inPurgeable=true;                   //Tell to gc that whether it needs free memory, the Bitmap can be cleared
						bfOptions.inInputShareable=true;              //Which kind of reference will be used to recover the Bitmap data after being clear, when it will be used in the future
						bfOptions.inTempStorage=new byte[32 * 1024];

						File file=new File(bac.get(0));
						FileInputStream fs=null;
						try {
						    fs = new FileInputStream(file);
						} catch (FileNotFoundException e) {
						    e.printStackTrace();
						}

						if(fs!=null)
						{
						    try {
						        bm = BitmapFactory.decodeFileDescriptor(fs.getFD(), null, bfOptions);
						    }
						    catch (IOException e) {
						        e.printStackTrace();
						    } finally{ 
						        if(fs!=null) {
						            try {
						                fs.close();
						            } catch (IOException e) {
						                e.printStackTrace();
						            }
						        }
						    }
						}
						
						// If the file cannot be opened or decoded, bm stays null and the preview
						// is left without an image, while the upload below still runs for all
						// paths.
						imageView.setImageBitmap(bm);
						 new LoadingImageProcess().execute(bac);
					}
		    	 else
		    	 {
		    		 System.out.println("Empty values");
		    		 imageView.setImageResource(R.drawable.add_image);

		    	 }
			}
			else {
				// Fresh-entry defaults. The arrays must be non-null because the image button loops
				// over their lengths, and empty arrays leave the add-on dialogs with nothing to
				// list until a package is fetched.
				packageID = "";
		    	imageprice = ""; videoid1 = "";
		    	VideoDetail = "";
		    	carvaluefrom = "";
		    	carvalueto = "";
		    	arr = new String[]{};
		     	video = new String[]{};
		     	img_price = new String[]{};
		     	video_price = new String[]{};
				
			}
		
		
		// Every touch handed to these listeners returns true, so taps never reach the spinner's
		// own handling and its dropdown does not open. Choices come only from the AlertDialogs,
		// and the work runs on ACTION_UP.
		Package.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if(!checkpack)
					{
						isInternetPresent = cd.isConnectingToInternet();
    					if (isInternetPresent) {
    						String[] checksp = {"Package"};
							new SpinnerProcess().execute(checksp);
					 	  } else {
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
	

		ImgAmt.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// With more than one path in bac, the image add-on cannot be changed. With one
					// or none, the dialog opens once a package other than the placeholder is
					// shown.
					if(bac.size()>1)
					{
						Toast.makeText(getApplicationContext(),"Cannot remove images which are uploaded or added",Toast.LENGTH_SHORT).show();
					}
					else
					{
						if(!Package.getSelectedItem().toString().trim().equals("-SELECT-")){ // required field not be empty
							System.out.println("welcome to second spinner...");
							System.out.println("packID=="+packageID);
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HouseRentInsertAds.this);
							alertDialogBuilder.setTitle("Select an option");
							// arr and img_price are index-aligned, so the tapped index picks both
							// the label and its price. Index 0 is "-SELECT-" with price "0".
							alertDialogBuilder.setItems(arr, new DialogInterface.OnClickListener() {  // add here the item click listener
									public void onClick(DialogInterface dialog, int item) {
									ImgAmt.setSelection(item); // item = is spinner position, For getting position save it on one variable.
									img = arr[item];
									imageprice = img_price[item];
									System.out.println("imageID=="+img);
								}});
							AlertDialog alert = alertDialogBuilder.create();
							alert.show();
			 
					}
					else
					{
						Toast.makeText(getApplicationContext(),"Select the Package",Toast.LENGTH_SHORT).show();
					}
				}
				}
				return true;
			}
		});
		
		videoAmt.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View arg0, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Same gate as the image add-on: the dialog lists video and takes the price at
					// the same index from video_price.
					if(!Package.getSelectedItem().toString().trim().equals("-SELECT-")){ // required field not be empty
						System.out.println("welcome to Third spinner...");
						System.out.println("packageID=="+packageID);
						AlertDialog.Builder
						alertDialogBuilder = new AlertDialog.Builder(HouseRentInsertAds.this);
			 			// set title
						alertDialogBuilder.setTitle("Select an option");
			 			// add a list
						alertDialogBuilder.setItems(video, new DialogInterface.OnClickListener() {  // add here the item click listener
								public void onClick(DialogInterface dialog, int item) {
									videoAmt.setSelection(item); // item = is spinner position, For getting position save it on one variable.
									videoId = video[item];
									// Choosing the placeholder while video bytes are held asks for
									// confirmation. That dialog is answered after this handler
									// returns, so videoid1 below is already set from the chosen
									// index before Yes or No runs.
									if(videoId.equals("-SELECT-") && datas!=null )
										{
											DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog,int which) {
												         // Yes drops the video bytes and restores the
												         // placeholder preview. No re-selects index 1, the
												         // first real video option, and overwrites videoId
												         // and videoid1 with that entry.
												         switch (which){
												         case DialogInterface.BUTTON_POSITIVE:
												        	datas = null;
															System.gc();
												        	videoview.setImageResource(R.drawable.video_view);
												            break;
	
												        case DialogInterface.BUTTON_NEGATIVE:
												        	dialog.cancel();
												        	videoAmt.setSelection(1);
												        	videoId = video[1];
												        	videoid1 = video_price[1];
												            break;
												        }
											}
											
											};
											 AlertDialog.Builder builder = new AlertDialog.Builder(HouseRentInsertAds.this);
											 builder.setTitle(" Alert!");
											 builder.setMessage("If u deselect the Video Ad on  You will lose the Video!")
									        .setPositiveButton("Yes", dialogClickListener)
									        .setNegativeButton("No", dialogClickListener).show();
										}
									videoid1 = v_price; 
									videoid1 = video_price[item];
									System.out.println("VideoID=="+videoId);
							}});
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
		
		 // Unlike Package, the type list is fetched again on every tap while online, so the type
		 // can be changed any number of times.
		 Type.setOnTouchListener(new OnTouchListener() {
				public boolean onTouch(View arg0, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						
							 isInternetPresent = cd.isConnectingToInternet();
								if (isInternetPresent) {
									String[] checksp = {"Type"};
									new SpinnerProcess().execute(checksp);
							  } else {
								   Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection",Toast.LENGTH_LONG).show();
			                    }
					
					}
					return true;
				}
			});
		
		// showDialog opens the picker, and updateDisplayFrom then writes the stored date at once.
		// The button therefore shows mYear, mMonth and mDay (today on first use) even if the
		// picker is cancelled, and a picked date rewrites it through mDateSetListener.
		Period_from.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID_FROM);
				updateDisplayFrom();
			}
		});
		 // The From and To date fields start at today. They are set after the listeners are
		 // registered, which works because they are first read when a button is clicked.
		 final Calendar c = Calendar.getInstance();
		 mYear = c.get(Calendar.YEAR);
		 mMonth = c.get(Calendar.MONTH);
		 mDay = c.get(Calendar.DAY_OF_MONTH);

	
		
		Period_to.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID_To);
				updateDisplayTO();
			}
		});
		Calendar c1 = Calendar.getInstance();
		 tYear = c1.get(Calendar.YEAR);
		 tMonth = c1.get(Calendar.MONTH);
		 tDay = c1.get(Calendar.DAY_OF_MONTH);
		
		 // Packs the whole form into Testsend and the add-on options into their own lists, then
		 // opens Multipleimg and finishes. Coming back goes through onCreate again, where the
		 // Dummy branch restores everything by position.
		 button.setOnClickListener(new OnClickListener() {  
			   
				public void onClick(View v) {
					String[] insertATV =
					{
			       		 Package.getSelectedItem().toString().trim(),packageID,packageprice.getText().toString(),
	        			 ImgAmt.getSelectedItem().toString(),imageprice,videoAmt.getSelectedItem().toString(),videoid1,Title.getText().toString(),
	        			 Type.getSelectedItem().toString(),typeID,Primary_room.getText().toString(),Bed_room.getText().toString(),
	        			 Rental.getText().toString(),Period_from.getText().toString(),Period_to.getText().toString(),VideoDetail,
	        			 carvaluefrom,carvalueto,username
	        	    };
						
					SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(HouseRentInsertAds.this);
	   				SharedPreferences.Editor editor = preferences.edit();
	   				// The selected image add-on text is also stored in the default preferences
	   				// under Additional_Image_Amount. The Dummy branch blanks it on return.
	   				editor.putString("Additional_Image_Amount",ImgAmt.getSelectedItem().toString().trim());
	   				editor.commit();
	   				// These lists are appended to, relying on onCreate having emptied them after
	   				// the last restore.
	   				for(int i=0; i<insertATV.length; i++)
		   	    			{
		   	    			testsend.add(insertATV[i]);
		   	    			}
	   				for(int j=0; j<arr.length; j++)
	       			{
	       				stimg.add(arr[j]);
	       			}
	       		    	
	       			for(int j=0; j<video.length; j++)
	       			{
	       				stvid.add(video[j]);
	       			}
	       			for(int k=0; k<img_price.length; k++)
	       			{
	       				stimgprice.add(img_price[k]);
	       			}
	       			for(int k=0; k<video_price.length; k++)
	       			{
	       				stvidprice.add(video_price[k]);
	       			}
		       		// The current video preview is read back from videoview and sent as
		       		// image_send, the key the Dummy branch reads when bytesarray is present.
		       		BitmapDrawable drawable= (BitmapDrawable) videoview.getDrawable();
		   	  		bit = drawable.getBitmap();
		   	  		System.out.println("videobitmap=="+bit);  
	       			System.out.println("Count value = "+testsend.size());
	       			Intent in = new Intent(HouseRentInsertAds.this,Multipleimg.class);
	       			in.putExtra(category,category);
	       			in.putExtra("Motorcycle", modulename);
	       			System.out.println("module name in house rent insert cls=="+modulename);
	       			in.putExtra("DomainName",domaincode);
					in.putExtra("image_send", bit);
					in.putExtra("bytesarray", datas);
					in.putExtra("boolean", checkpack);
					in.putExtra("Title", Text);
					in.putStringArrayListExtra("Testsend", testsend);
					in.putStringArrayListExtra("image", stimg);
					in.putStringArrayListExtra("video", stvid);
					in.putStringArrayListExtra("imageprice", stimgprice);
					in.putStringArrayListExtra("videoprice", stvidprice);
					in.putStringArrayListExtra("imagelist",bac);
					startActivity(in);
	       			// finish removes this screen, so returning to it always creates a new instance
	       			// and runs the restore in onCreate.
	       			finish();
				
				
				}
		});
		 
		 button1.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v) {
					// Capture is offered only when a video add-on other than the placeholder is
					// selected.
					if(!videoAmt.getSelectedItem().toString().trim().equals("-SELECT-"))
					{
						final CharSequence[] items = { "Capture video" };
						 
						AlertDialog.Builder
								alertDialogBuilder = new AlertDialog.Builder(HouseRentInsertAds.this);
			 			// set title
						alertDialogBuilder.setTitle("Select an option");
			 			// add a list
			 			alertDialogBuilder.setItems(items, new DialogInterface.OnClickListener() {  // add here the item click listener
								public void onClick(DialogInterface dialog, int item) {
									Toast.makeText(getApplicationContext(),items[item], Toast.LENGTH_SHORT).show();
										
									if(items[item] == "Capture video") {
									System.out.println("captured video");
									// The camera app is asked for at most 10 seconds at quality 0,
									// the low setting of EXTRA_VIDEO_QUALITY. The result returns
									// to onActivityResult under ACTION_TAKE_VIDEO.
									Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
									videoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
									videoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
								    startActivityForResult(videoIntent, ACTION_TAKE_VIDEO);
									}
									}});
			AlertDialog alert = alertDialogBuilder.create();
			alert.show();
			}
					else
					{
						Toast.makeText(getApplicationContext(),"Select the Package to upload the video",Toast.LENGTH_SHORT).show();	
					}
				}
			});
		
		save.setOnClickListener(new OnClickListener()
		{

			public void onClick(View view) 
			{
				// Today is formatted and parsed back with the same pattern, so date3 is today at
				// midnight. A Period From of today is then not before date3 and passes. The picker
				// writes a month value of 2 as "3-" with no padding and a trailing space, and
				// SimpleDateFormat still parses that form.
				SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy");
				Calendar c = Calendar.getInstance();
			    String formattedDate = df.format(c.getTime());  
			    System.out.println("Current Date=="+formattedDate);
			    // While a button still reads "Pick Date", parsing throws at date1 and leaves all
			    // three dates null. The "Pick Date" checks below stop the chain before any date is
			    // compared.
			    Date date1=null,date2 = null,date3=null;
				 try {
					 
				    	date1 = df.parse(Period_from.getText().toString());
						date2 = df.parse(Period_to.getText().toString());
						date3 = df.parse(formattedDate.toString());
						

				    	} 
			        catch (ParseException e)
			        {
				    	e.printStackTrace();
			        }
				housetitle = Title.getText().toString().trim();
				System.out.println("housetitle="+housetitle);
				
				proom = Primary_room.getText().toString().trim();
				System.out.println("Primary_room="+proom);
				
				bdroom = Bed_room.getText().toString().trim();
				System.out.println("Bed_room="+bdroom);
				
				rent =  Rental.getText().toString().trim();
				System.out.println("Rental="+rent);
				
				periodf = Period_from.getText().toString().trim();
				System.out.println("Period_from="+periodf);
				
				periodt  = Period_to.getText().toString().trim();
				System.out.println("Period_to="+periodt);
				
				pack = Package.getSelectedItem().toString().trim();
				System.out.println("Package="+pack);
				
				// No image add-on posts price "0"; likewise, no video add-on posts videoid1 as
				// "0".
				addimg =ImgAmt.getSelectedItem().toString();
				if(addimg.equals("-SELECT-"))
				{
					imageprice = "0";
				}
				System.out.println("b2="+addimg);
				
				addvd = videoAmt.getSelectedItem().toString();
				if(addvd.equals("-SELECT-"))
				{
					videoid1 = "0";
				}
				
				Ptype = Type.getSelectedItem().toString().trim();
				System.out.println("Type="+Ptype);

				
				// The checks run in this order and stop at the first failure with one toast,
				// moving focus where a field exists. Only when every check passes is the post
				// started.
				if(pack.equals("-SELECT-"))
				{
					Toast.makeText(HouseRentInsertAds.this, "Select the Package",Toast.LENGTH_LONG).show();
				}
				
				else if(housetitle.equals(""))
				{
					Toast.makeText(HouseRentInsertAds.this, "Enter Title",Toast.LENGTH_LONG).show();
					Title.requestFocus();
				}
				
				else if(Ptype.equals("-SELECT-"))
				{
					Toast.makeText(HouseRentInsertAds.this, "Select Type Field",Toast.LENGTH_LONG).show();
					
				}
				else if(proom.equals(""))
				{
					Toast.makeText(HouseRentInsertAds.this, "Enter Primary Room",Toast.LENGTH_LONG).show();
					Primary_room.requestFocus();	
				}
			
				 else if(bdroom.equals(""))
				{
					Toast.makeText(HouseRentInsertAds.this, "Enter No.of Bedroom",Toast.LENGTH_LONG).show();
					Bed_room.requestFocus();
				}else if(bdroom.equals("0"))
				{
					Toast.makeText(HouseRentInsertAds.this, "No.of Bedroom should be greater than 0 !",Toast.LENGTH_LONG).show();
					Bed_room.requestFocus();
				}else if(rent.equals(""))
				{
					Toast.makeText(HouseRentInsertAds.this, "Enter Rental Field",Toast.LENGTH_LONG).show();
					Rental.requestFocus();
				}
				else if(periodf.equals("Pick Date"))
				{
					Toast.makeText(HouseRentInsertAds.this, "Select Period From",Toast.LENGTH_LONG).show();
					Period_from.requestFocus();
				}
				else if(periodt.equals("Pick Date"))
				{
					Toast.makeText(HouseRentInsertAds.this, "Select Period To",Toast.LENGTH_LONG).show();
					Period_to.requestFocus();
				}
				else if (date1.before(date3)) // date1 < date3 , error
			    { 
					Toast.makeText(HouseRentInsertAds.this,"Period From Field should be either Future Date or current date ",Toast.LENGTH_LONG).show();
					Period_from.requestFocus();
			    }
				
				
				else if (date1.after(date2)) 
				{
					Toast.makeText(HouseRentInsertAds.this, "Period To Date must be Greater than Period From Date", Toast.LENGTH_LONG).show();
					Period_from.requestFocus();

				}
				else
				{
					
					if(imgdd.trim().length()==0 || imgdd == null)
					{
						imgdd="";
					}
					if(VideoDetail.trim().length()==0 || VideoDetail == null)
					{
						VideoDetail="";
					}
					System.out.println("Package Id ="+packageID);
					System.out.println("Image Price = "+imageprice);
					System.out.println("Video Price= "+videoid1);
					System.out.println("Title= "+housetitle);
					System.out.println("Type = "+typeID);
					System.out.println("Primary_room="+proom);
					System.out.println("Bed_room="+bdroom);
					System.out.println("Rental="+rent);
					System.out.println("Period_from="+periodf);
					System.out.println("Period_to="+periodt);
					System.out.println("hireimagedetail = "+imgdd);
					System.out.println("hirevideodetail ="+VideoDetail);
					// These twelve values are in the order InsertLoading reads pass[0] to
					// pass[11].
					String[] insertATV = {packageID,imageprice,videoid1,housetitle,typeID,proom,bdroom,rent,
						periodf,periodt,imgdd,VideoDetail};
						new InsertLoading().execute(insertATV);
							
				}
			}
			
		});
		// Returns the form to its first state: fields emptied, date buttons back to "Pick Date",
		// all four spinners given one shared placeholder adapter, and both previews reset.
		reset.setOnClickListener(new OnClickListener() {
			
			public void onClick(View view) {
				packageprice.setText("");
				packageprice.setEnabled(false);
				Title.setText("");
				Primary_room.setText("");
	    		Bed_room.setText("");
	    		Rental.setText("");
	    		Period_from.setText("Pick Date");
	    		Period_to.setText("Pick Date");
	    		// Clearing checkpack lets a tap on Package fetch packages again.
	    		checkpack =false;
	    		String[] st={"-SELECT-"};
	    		ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(HouseRentInsertAds.this,android.R.layout.simple_spinner_item,st);
	    		Package.setAdapter(spin_adapter2);
	    		Type.setAdapter(spin_adapter2);
	    		ImgAmt.setAdapter(spin_adapter2);
	    		videoAmt.setAdapter(spin_adapter2);
	    		imageView.setImageResource(R.drawable.add_image);
	    		videoview.setImageResource(R.drawable.video_view);
	    		// Drops the captured bytes, the image path list and both upload replies, so a
	    		// later post sends no media from before the reset.
	    		if(datas!=null || bac!=null) {
		    		datas = null;
					bac.clear();
					imgdd = ""; VideoDetail = "";
					System.gc();
				}
	    		packageprice.requestFocus();
				
			}
		});
		
	}

	/**
	 * Date last picked for Period From, as the picker reports it: the month is 0-based. The t
	 * fields below hold the same for Period To.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	 private int tYear;
	 private int tMonth;
	 private int tDay;
	 
	
	 /**
	  * Dialog ids passed to showDialog and matched in onCreateDialog.
	  */
	 static final int DATE_DIALOG_ID_FROM = 0;
	 static final int DATE_DIALOG_ID_To = 1;
	
	
	   /**
	    * Writes month plus one, day and year separated by dashes, with a trailing space. For
	    * example, mMonth 0 and mDay 7 give "1-7-" followed by the year and a space.
	    */
	   private void updateDisplayFrom() 
	 {
	    	Period_from.setText(
		            new StringBuilder()
		             
		                    .append(mMonth + 1).append("-")
		                    .append(mDay).append("-")
		                    .append(mYear).append(" "));
	    }
	
	    private void updateDisplayTO() 
	 {
	    	Period_to.setText(
		            new StringBuilder()
		             
		                    .append(tMonth + 1).append("-")
		                    .append(tDay).append("-")
		                    .append(tYear).append(" "));
	    }
	   
	/**
	 * Android creates a managed dialog on the first showDialog call for an id and reuses it
	 * afterwards, so the initial date comes from the fields as they stand at that first call. An
	 * unknown id yields null.
	 */
	@Override
	      protected Dialog onCreateDialog(int id) 
	      {
	         switch (id) 
	         {
	        	 
	         case DATE_DIALOG_ID_FROM:
	           return new DatePickerDialog(this,
	            		   mDateSetListener,
		                    mYear, mMonth, mDay);
	            
	         case DATE_DIALOG_ID_To:
		           return new DatePickerDialog(this,
		            		   tDateSetListener,
			                    tYear, tMonth, tDay);
		            
	         }
	        return null;
	      }
	      /**
	       * Stores the picked From date and rewrites the button. The save handler later parses
	       * that text.
	       */
	      private DatePickerDialog.OnDateSetListener mDateSetListener =
				 new DatePickerDialog.OnDateSetListener()
			     		{
			    	 	 public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) 
			    		{
			    	 		mYear = year;
			    	 		mMonth = monthOfYear;
			    	 		mDay = dayOfMonth;
			                updateDisplayFrom();	
			    		}
			     		};
			     		
			     		private DatePickerDialog.OnDateSetListener tDateSetListener =
								 new DatePickerDialog.OnDateSetListener()
							     		{
							    	 	 public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) 
							    		{
							    	 		tYear = year;
							    	 		tMonth = monthOfYear;
							    	 		tDay = dayOfMonth;
							                updateDisplayTO();	
							    		}
							     		};

	/**
	 * Handles the return from the video camera. Only ACTION_TAKE_VIDEO with RESULT_OK is
	 * processed, and a cancelled capture changes nothing.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	     if (requestCode == ACTION_TAKE_VIDEO && resultCode == RESULT_OK) {
				System.out.println("capturing video");
				// DURATION is reported in milliseconds and read as text from the first row of the
				// query.
				Cursor cursor = MediaStore.Video.query(getContentResolver(), data.getData(), new String[]{MediaStore.Video.VideoColumns.DURATION});
		        System.out.println(">>>>>>>>>>"+cursor.getCount());
				cursor.moveToFirst();
		
			String duration = cursor.getString(cursor.getColumnIndex( MediaStore.Video.VideoColumns.DURATION));
			cursor.close();
			   System.out.println("Duration === > "+duration);
			   
			   // The limit is 12000 milliseconds, above the 10 seconds asked of the camera. For
			   // example, a reported 10500 passes, while 12000 is refused and nothing is attached.
			   if(Integer.parseInt(duration) >=12000)
				 {
					    Toast.makeText(getApplicationContext(), "Sorry,You can upload only 10 sec Video", Toast.LENGTH_LONG).show(); 
				 }
				 else
				 {
						Uri selectedImage = data.getData();
						String videoPath = getRealPathFromURI(selectedImage);
						// The thumbnail is shown before the bytes are read. datas is cleared first
						// so that a failed read leaves it null and reaches the placeholder branch
						// below.
						bm =    ThumbnailUtils.
			                    createVideoThumbnail(videoPath,
			                            MediaStore.Video.Thumbnails.MINI_KIND);
						videoview.setImageBitmap(bm);
						System.out.println("videobitmap=="+bm);
				   		datas = null;
				   		String dataPath = videoPath;
				   		try {
				   		InputStream is = new FileInputStream(dataPath);
						try {
						datas = readBytes(is);
						} finally {
						is.close();
						}
						} 
				   		catch (FileNotFoundException e) 
					   	{
			   				e.printStackTrace();
					   	}
					   		catch (IOException e) 
					   	{
							e.printStackTrace();
					   	}
				   		if(datas == null)
				   		{
				   			videoview.setImageResource(R.drawable.video_view);
				   			Toast.makeText(getApplicationContext(), "Sorry, the video could not be read", Toast.LENGTH_LONG).show();
				   			return;
				   		}
				   	    // Flag 0 is Base64.DEFAULT. The encoded text is uploaded only while the
				   	    // connection check reports a connection; otherwise datas stays set but
				   	    // VideoDetail is not filled.
				   	    String encodedImage = Base64.encodeToString(datas,0);
						 isInternetPresent = cd.isConnectingToInternet();
	      				if (isInternetPresent) {
	        			new BufferingVideo().execute(encodedImage);
	        		    } else {
	        					Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection",Toast.LENGTH_LONG).show();
	        			   }
	        	}
				
	     }
	}
	
	 /**
	  * Copies the stream in 1024-byte chunks until read returns -1 and returns all bytes in one
	  * array. The stream is left open for the caller, which closes it in its finally block.
	  */
	 public byte[] readBytes(InputStream inputStream) throws IOException {
		   
		    ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
		    int bufferSize = 1024;
		    byte[] buffer = new byte[bufferSize];
		  
		 // we need to know how may bytes were read to write them to the byteBuffer
		    int len = 0;
		    while ((len = inputStream.read(buffer)) != -1) {
		        byteBuffer.write(buffer, 0, len);
		    }
		    return byteBuffer.toByteArray();
		    }

	    /**
	     * Resolves a content Uri to the file path in its DATA column, taken from the first row.
	     * managedQuery leaves the cursor's lifecycle to the activity.
	     */
	    public String getRealPathFromURI(Uri contentUri)
	    {
	    	    String[] proj = { MediaStore.Video.Media.DATA };
	    	    Cursor cursor = managedQuery(contentUri, proj, null, null, null);
	    	    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
	    	    cursor.moveToFirst();
	    	    return cursor.getString(column_index);
	    }
	    /**
	     * Uploads one Base64 video string through the AddVideo call while a progress dialog is
	     * shown. The reply is kept in VideoDetail for the later post.
	     */
	    public class BufferingVideo extends AsyncTask<String, Void, String> {

    		ProgressDialog dialog;
    		String resultValue;
    		 
    		@Override
    		protected void onPreExecute() {
    			super.onPreExecute();
    			dialog = new ProgressDialog(HouseRentInsertAds.this);
    			dialog.setMessage("Please wait...");
    			dialog.show();
    		}
    		
    		public  void onPostExecute(String result) {
    		dialog.dismiss();
    		// "Timout" must match the sentinel spelled the same way in doInBackground. "No Value"
    		// is reported; any other reply becomes VideoDetail and is later sent as VideoDetails.
    		if(result.equals("Timout"))
            {
                Toast.makeText(getApplicationContext(), "Sorry, check your internet connection", Toast.LENGTH_LONG).show();

            }
            else if(result.equals("No Value"))
            {
                Toast.makeText(getApplicationContext(), "No Response",Toast.LENGTH_LONG).show();
            }
            else
            {
                    System.out.println("Final Result = "+result);
                	VideoDetail = result;
                		
            }

    		}

    			
    		 /**
    		  * The whole encoded video is sent in a single request with the fixed name VideoCar
    		  * and the current module name.
    		  */
    		 protected String doInBackground(String... params)
    		{
    			String st = params[0];
    			System.out.println("st==== "+ st);
    			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME4);
    			System.err.println("Request  = "+request);
    			request.addProperty("VideoBuffer", st);
    			request.addProperty("VideoName", "VideoCar");
    			request.addProperty("ModuleName",modulename);
    			System.err.println("add parameters= "+request);
    			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    			System.err.println("Envelope = "+envelope);
    			envelope.setOutputSoapObject(request);
    			envelope.dotNet = true;
    			try
    			{
    			// Any exception from the call, including a missing connection, turns into the
    			// "Timout" sentinel. A null body turns into "No Value".
    			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
    			androidHttpTransport.call(SOAP_ACTION4, envelope);
    			SoapObject result = (SoapObject)envelope.bodyIn;
    			System.err.println("Result Object= "+result);
    			if (result != null)
    			{
    				System.out.println("Result = "+result.getProperty(0).toString());
    				resultValue = result.getProperty(0).toString();
    			}
    			else
    			{
    					resultValue = "No Value";
    			}
    			}
    			catch (Exception e)
    			{
    				e.printStackTrace();
    				resultValue = "Timout";
    			}
    			
    			return resultValue;
    		}
    	}
	
		
		 
		/**
		 * Back is handled here and also in onBackPressed. Both open PrivateInsertListPage with
		 * category Private and the current module and domain, clear the activities above it, and
		 * finish this one.
		 */
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			
			if (keyCode == event.KEYCODE_BACK) {
				Intent in = new Intent(HouseRentInsertAds.this,PrivateInsertListPage.class);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				in.putExtra("categoryname", "Private");
				in.putExtra("modulename", modulename);
				in.putExtra("Domain_Code", domaincode);
				startActivity(in);
				finish();
				System.out.println("Cleared");
				return true;

			} 
			return super.onKeyDown(keyCode, event);

		}
		
		@Override
		  public void onBackPressed() {
			System.out.println("Back Pressed");
			Intent in = new Intent(HouseRentInsertAds.this,PrivateInsertListPage.class);
			in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			in.putExtra("categoryname", "Private");
			in.putExtra("modulename", modulename);
			in.putExtra("Domain_Code", domaincode);
			startActivity(in);
			finish();
		   }
		
		/**
		 * Sends the validated form to the insert call and, on a reply that parses, shows the ad
		 * code and returns to the list page.
		 */
		public class InsertLoading extends AsyncTask<String, Void, String>
		
		 {
			ProgressDialog dialog;
			String checks;
			 @Override
		        protected void onPreExecute() {
		            super.onPreExecute();
		            dialog = new ProgressDialog(HouseRentInsertAds.this);
		            dialog.setMessage("Please wait...");
		            dialog.show();
		        }

		        /**
		         * domaincode and username come from the fields, and the other twelve values come
		         * from pass in the order the save handler builds. Any exception becomes "Timeout".
		         */
		        protected String doInBackground(String... pass) {
		            String val;
		            try {
		                SoapObject request6 = new SoapObject(
		                		NAMESPACE, HouseWantedMETHOD);
		              
		                request6.addProperty("DomainCode",domaincode);
		                request6.addProperty("LoginID",username);
		                request6.addProperty("PackageID", pass[0]);
		                request6.addProperty("Additional_Image_Amount",pass[1]);
		                request6.addProperty("Additional_Video_Amount",pass[2]);
		            	request6.addProperty("Title",pass[3]);
		            	request6.addProperty("Type",pass[4]);
		            	request6.addProperty("PrimaryRoom",pass[5]);
		            	request6.addProperty("NumberofBedrooms",pass[6]);
		            	request6.addProperty("Rental",pass[7]);
		            	request6.addProperty("PeriodFrom",pass[8]);
		            	request6.addProperty("PeriodTo",pass[9]);
		            	request6.addProperty("ImageDetails",pass[10]);
		            	request6.addProperty("VideoDetails",pass[11]);
		                Connection con = new Connection();
		                val = con.checkprogress(request6,
		                		HouseWantedSOAP, PRIVATEURL);

		            } catch (Exception e) {
		                System.out.println(e);
		                val = "Timeout";
		            }
		            return val;
		        }

		        public void onPostExecute(String result) {

		            // Anything but null or "Timeout" is parsed. A failure or JSON error leaves the
		            // user on this page with a message, and the dialog is dismissed either way.
		            if ((result != null) && (! result.equals("Timeout")))
		            {
		                System.out.println("Result= " + result);

		     	       try {

				     	   // The reply is nested: the outer object holds " Header " as JSON text,
				     	   // which holds " Body " as JSON text, which holds " AdCode ". Each level
				     	   // is parsed from a string.
				     	   JSONObject jobj = new JSONObject(result);
					          String str = jobj.getString(" Header ");
					          JSONObject jobj1 = new JSONObject(str);
					          String details = jobj1.getString(" Body ");
							  System.out.println("Private_details-----" + details);
	
							  JSONObject c = new JSONObject(details);
							  System.out.println("Private_details-----" + c);
							  
							  String ads= c.getString(" AdCode ");
							  System.out.println("Final adcode==" + ads);
									
							  // After a successful post, the attached video bytes and image paths
							  // are released before leaving the screen.
							  if(datas!=null || bac!=null) {
		    		    		datas = null;
		    					bac.clear();
		    					System.gc();
		    				}
									
							  Toast.makeText(getApplicationContext(), "Ad Posted Successfully..Your AdCode is :"+ads, Toast.LENGTH_LONG).show();

							  Intent intent = new Intent();
							  intent.setClass(HouseRentInsertAds.this,PrivateInsertListPage.class);
							  intent.putExtra("categoryname", "Private");
							  intent.putExtra("modulename", modulename);
							  intent.putExtra("Domain_Code", domaincode);
							  intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							  startActivity(intent);
							  finish();
		     	       }
		     	  catch (JSONException e) {
		    				e.printStackTrace();
		    				Toast.makeText(getApplicationContext(), "Sorry, the ad could not be posted, please try again", Toast.LENGTH_LONG).show();
		    			}
		            }
		            else
		            {
		                Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection",Toast.LENGTH_LONG).show();
		            }
		            dialog.dismiss();
		        }
		    }

		
		
		 /**
		  * Fetches either the package list or the property type list, chosen by its single
		  * argument, and turns the JSON reply into spinner adapters and a choice dialog.
		  */
		 public class SpinnerProcess extends AsyncTask<String, Void, String>
		 {
			ProgressDialog dialog;
			String checks;

			 @Override
			protected void onPreExecute() {
				super.onPreExecute();
				dialog = new ProgressDialog(HouseRentInsertAds.this);
	            dialog.setMessage("Please wait...");
	            dialog.show();
			}
			 protected String doInBackground(String... params) {
		            String val = null;
		            try
		       	    	{
		          	 	// Kept in a field because onPostExecute needs it to choose how to read the
		          	 	// reply. An argument other than Package or Type leaves val null.
		          	 	checks = params[0];
		       	    		if(checks.equals("Package"))
		       	    		{
		       	    		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
		       	    		request.addProperty("LoginID", username);
							request.addProperty("ModuleName", modulename);
							request.addProperty("CategoryName", category);
							request.addProperty("DomainCode",domaincode);
							System.out.println("modulename-"+modulename);
							System.out.println("categoryname-"+category);
							System.out.println("LoginID-"+username);
							System.out.println("DomainCode-"+domaincode);
							Connection con = new Connection();
			                // Packages depend on user, module, category and domain. Types, below,
			                // depend only on module and category.
			                val = con.checkprogress(request,SOAP_ACTION1, URL);
		       	    		}
		       	    		else if(checks.equals("Type"))
		       	    		{
		       	    			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME2);
		       	    			request.addProperty("ModuleName", modulename.toString().trim());
		       	    			request.addProperty("CategoryName",category.toString().trim());
		       	    			Connection con = new Connection();
		       	    			val = con.checkprogress(request, SOAP_ACTION2, URL);
		       	    		}
		       	    	}
		       	    	   catch(Exception e)
			       	       	{
			       	    	e.printStackTrace();
		       	    		val = "Timeout";
			       	       	}
		       	    	   return val;
			             }

		     	    public void    onPostExecute(String result) 
		     	    {
		     	    	dialog.dismiss();
                 try
	       	       	   {
		     	    		// Any exception thrown while handling the reply, including a null
		     	    		// result, is caught at the outer level and only printed.
		     	    		if(! result.equals("Timeout"))
		     	    		{
		     	    			if(checks.equals("Package"))
		     	    			{
		     	    				try
		     	    				{
		     	    				if(result != null) 
		     	    				{
		     	    					
		     	    		        JSONObject jobj=new JSONObject(result);
		     	    		        String str=jobj.getString(" Header ");
		     	    		        JSONObject jobj1=new JSONObject(str);
		     	    		        // " Body " is read as an array of package rows, and " Result",
		     	    		        // with one leading space, as an integer. A Result of 0 shows
		     	    		        // "Values not found".
		     	    		        Privateinformation = jobj1.optJSONArray(" Body ");
		     	    		        String str1 = jobj1.getString(" Result");
		     	    		        res = Integer.parseInt(str1);
		     	    				
		     	    		        if(res != 0)
		     	    		        {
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
		     	    		    		      System.out.println(new StringBuilder("result=").append(str1).toString());
		     	    		    		      System.out.println("car_models-----" + Privateinformation);
		     	    		    		      // Placeholders are seeded only in the id, label,
		     	    		    		      // ValueFrom and ValueTo lists. The currency and
		     	    		    		      // price lists start empty, so they run one entry
		     	    		    		      // shorter than the label list.
		     	    		    		      stringArrayList1.add("-SELECT-");
		     	    		    		      stringArrayList.add("0");
		     	    		    		    
		     	    		    		      stringArrayList4.add("");
		     	    		    		      stringArrayList5.add("0");
		     	    		    		
		     	    		    for (int i = 0; i < Privateinformation.length(); i++) 
		     	    		{
		     	    	
     	    		    
	    		    JSONObject c = Privateinformation.getJSONObject(i);
	    		    id = c.getString("PackageID");
	    		    disp_txt = c.getString("DisplayText");
	    		    curr_type = c.getString("CurrencyType");
	    		    prce = c.getString("Price");
	    		    value_from = c.getString("ValueFrom");
	    		    value_to = c.getString("ValueTo");
	    		    add_on_image = c.getString("Add_on_image");
	    		    img_currtype = c.getString("Image_CurrencyType");
	    		    Img_price = c.getString("Images_Price");
	    		    add_on_video = c.getString("Add_on_Video");
	    		    video_currtype = c.getString("Video_CurrencyType");
	    		    videoprice = c.getString("Video_Price");
	    		    System.out.println("id="+id);
	    		    
	    		    System.out.println(new StringBuilder("no of iterations=").append(i).toString());
	    		    stringArrayList.add(id);
	    		    stringArrayList1.add(disp_txt);
	    		    stringArrayList2.add(curr_type);
	    		    stringArrayList3.add(prce);
	    		    stringArrayList4.add(value_from);
	    		    stringArrayList5.add(value_to);
	    		    stringArrayList6.add(add_on_image);
	    		    stringArrayList7.add(img_currtype);
	    		    stringArrayList8.add(Img_price);
	    		    stringArrayList9.add(add_on_video);
	    		    stringArrayList10.add(video_currtype);
	    		    stringArrayList11.add(videoprice);
	    		    
	    		}
		     	    		    // Because of that offset, index 4 in the seeded lists and index 3
		     	    		    // in currency and price are the same row: the fourth package from
		     	    		    // the server. For rows r0 to r4, labels [-SELECT-, r0, r1, r2, r3,
		     	    		    // r4] lose r3, and so does [r0, r1, r2, r3, r4]. The image and
		     	    		    // video lists are not trimmed.
		     	    		    if(stringArrayList1.size() > 4)
		     	    		    {
			     	    		    stringArrayList1.remove(4);
			     	    		    stringArrayList.remove(4);
			     	    		    stringArrayList4.remove(4);
			     	    		    stringArrayList5.remove(4);
			     	    		    stringArrayList2.remove(3);
			     	    		    stringArrayList3.remove(3);
		     	    		    }
		     	    		    // Price labels are built as currency plus space plus price behind
		     	    		    // a leading "0", which brings them back into step with
		     	    		    // DisplayText. Index k then labels package k minus one.
		     	    		    stringArrayList12.add("0");
		     	    		    for (int i = 0; i < stringArrayList2.size(); i++)
		     	    		    		{
		     	    		        String st1 = stringArrayList2.get(i)+" "+ stringArrayList3.get(i);
		     	    		        	stringArrayList12.add(st1);
		     	    		        		
		     	    		        		}
		     	    		    
		     	    		    stringArrayList13.add("-SELECT-");
		     	    		    stringArrayList14.add("0");
		     	    		    String st3 ="Upload upto 4 images -";
		     	    		    
		     	    		    // Every package row is scanned, and a row whose image currency and
		     	    		    // price are both empty gives " ", which trims to nothing and is
		     	    		    // skipped. arr therefore lists image add-on offers, not packages,
		     	    		    // behind the "-SELECT-" entry with price "0".
		     	    		    for (int i = 0; i < stringArrayList7.size(); i++)
	     	    		    		{
	     	    		        String st1 = stringArrayList7.get(i);
		     	    		        String st2 = stringArrayList8.get(i);
		     	    		     	    		       
		     	    		         String dum = st1.trim()+" "+st2.trim();
	     	    		        if(dum.trim().length()>0)
	     	    		        	{
	     	    		        	stringArrayList14.add(st2);
	     	    		        	
	     	    		        	stringArrayList13.add(st3+" "+st1+" "+st2);
	     	    		        	
	     	    		        		}
	     	    		        		}
		     	    		    
		     	    		   stringArrayList16.add("0");
		     	    		    stringArrayList15.add("-SELECT-");
		     	    		    String st4 ="Upload a video -";
		     	    		    // Video add-on offers are built the same way into video and
		     	    		    // video_price, again skipping rows whose video currency and price
		     	    		    // are both blank.
		     	    		    for (int i = 0; i < stringArrayList10.size(); i++)
	     	    		    		{
	     	    		        String st1 = stringArrayList10.get(i);
		     	    		        String st2 = stringArrayList11.get(i);
		     	    		        	String dum = st1.trim()+" "+st2.trim();
	     	    		        if(dum.trim().length()>0)
	     	    		        	{
	     	    		        	stringArrayList16.add(st2);
	     	    		        	stringArrayList15.add(st4+st1+" "+st2);
	     	    		        	
	     	    		        		}
	     	    		        		}
		     	    		    
	    		   		// Removes any null entries from the image label and price lists before
	    		   		// they become the arrays the dialogs index.
	    		   		stringArrayList13.removeAll(Collections.singleton(null));
	    		   		stringArrayList14.removeAll(Collections.singleton(null));
		     	    		    PackageID = stringArrayList.toArray(new String[stringArrayList.size()]);
		     	    		    DisplayText = stringArrayList1.toArray(new String[stringArrayList1.size()]);
		     	    		    currencytype = stringArrayList2.toArray(new String[stringArrayList2.size()]);
		     	    		    prc = stringArrayList3.toArray(new String[stringArrayList3.size()]);
		     	    		    val_from = stringArrayList4.toArray(new String[stringArrayList4.size()]);
		     	    		    val_to = stringArrayList5.toArray(new String[stringArrayList5.size()]);
		     	    		    add_img = stringArrayList6.toArray(new String[stringArrayList6.size()]);
		     	    		    img_type = stringArrayList7.toArray(new String[stringArrayList7.size()]);
		     	    		    add_video = stringArrayList9.toArray(new String[stringArrayList9.size()]);
		     	    		    video_type = stringArrayList10.toArray(new String[stringArrayList10.size()]);
		     	    		    arr = stringArrayList13.toArray(new String[stringArrayList13.size()]);
		     	    		    img_price = stringArrayList14.toArray(new String[stringArrayList14.size()]);
		     	    		    video = stringArrayList15.toArray(new String[stringArrayList15.size()]);
		     	    		    video_price = stringArrayList16.toArray(new String[stringArrayList16.size()]);
			     	    		    ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
			    		    		    		HouseRentInsertAds.this,
			    		    		    		android.R.layout.simple_spinner_item,DisplayText);
			     	    		    Package
			     	    		    .setAdapter(spin_adapter1);
			     	    		    spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		     	    			// The package spinner now lists every display text, and this
		     	    			// dialog is the only way to pick one, since the touch handler
		     	    			// consumes taps.
		     	    			final AlertDialog.Builder
		 	    				alertDialogBuilder = new AlertDialog.Builder(HouseRentInsertAds.this);
		 	    				// set title
		 	    				 alertDialogBuilder.setTitle("Select an option");
		 	    				// add a list
		 	    				 alertDialogBuilder.setItems(DisplayText, new DialogInterface.OnClickListener() {  // add here the item click listener
		 	    						// The tapped index selects the spinner entry and reads the
		 	    						// price label, package id and value range from lists of
		 	    						// the same order. Choosing a package also locks further
		 	    						// fetches through checkpack.
		 	    						public void onClick(DialogInterface dialog, int item) {
		 	    							Package.setSelection(item); // item = is spinner position, For getting position save it on one variable.
		 	    							packageprice.setText(stringArrayList12.get(item));
		 	    							packageID = PackageID[item];
		 	    							carvaluefrom = val_from[item];
		 	    							carvalueto = val_to[item];
		 	    							System.out.println("ed1++"+packageprice);
		 	    							System.out.println("packID=="+packageID);
		 	    							if(packageID =="0")
		 	    							{
		 	    								ImgAmt.setEnabled(false);
		 	    								videoAmt.setEnabled(false);
		 	    							}
		 	    							else
		 	    							{
		 	    							    ImgAmt.setEnabled(true);
		 	    								videoAmt.setEnabled(true);
		 	    								checkpack = true;
		 	    							}
		 	    							// The add-on spinners receive the freshly built arr
		 	    							// and video lists only after a package is chosen.
		 	    							// Until then they keep the placeholder adapter.
		 	    							ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(
		 	    		     		    		HouseRentInsertAds.this,
		 	    		     		    		android.R.layout.simple_spinner_item,arr);
		 	    		     	    		    ImgAmt.setAdapter(spin_adapter2);
		 	    		     	    		    spin_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 	    		     	    		   ArrayAdapter<String> spin_adapter3 = new ArrayAdapter<String>(
		 	    		        	    		    		HouseRentInsertAds.this,
		 	    		        	    		    		android.R.layout.simple_spinner_item,video);
		 	    		        	    		    videoAmt.setAdapter(spin_adapter3);
		 	    		        	    		    spin_adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 									}});
		 	     			AlertDialog alert = alertDialogBuilder.create();
		 	     			alert.show();
		     	    		        }
		     	    		           else
	   										{
	   											Toast.makeText(HouseRentInsertAds.this, "Values not found", Toast.LENGTH_LONG).show();
	   								
	   										}
	   									}
	   									else 
	   									{
	   										Toast.makeText(HouseRentInsertAds.this, "Values not found", Toast.LENGTH_LONG).show();
	   							
	   									}
	   							
	   									}catch(Exception e)
	   									{
	   										e.printStackTrace();
	   										Toast.makeText(HouseRentInsertAds.this, "Values not found", Toast.LENGTH_LONG).show();
	   									}
	   								
	   			
		     	    					}
		     	    			   else if(checks.equals("Type"))
		     	    			   {   
		     	    				   try
		     	    				   {
			   				if(result != null)
			   				{
				   				JSONObject jobj = new JSONObject(result);
				   				String str = jobj.getString(" Header ");
				   				JSONObject jobj1 = new JSONObject(str);
				   				Privateinformation = jobj1.optJSONArray(" Body ");
				   				String str1 = jobj1.getString(" Result");
				   				res = Integer.parseInt(str1);
				   				
				   				if(res != 0)
					       		{
			 
				   				
					       			 	// The type reply reuses stringArrayList and
					       			 	// stringArrayList1 for ids and names, seeded with "0" and
					       			 	// "-SELECT-" so index 0 is the placeholder in both.
					       			 	stringArrayListE.clear();
					       			 	stringArrayList.clear();
					       			 	stringArrayList1.clear();
					       			 	stringArrayList.add("0");
					       			 	stringArrayList1.add("-SELECT-");
					       			 	System.out.println(new StringBuilder("result=").append(str1).toString());
					       			 	System.out.println("Motor_models-----" + Privateinformation);
					      
					       			 	 for (int i = 0; i < Privateinformation.length(); i++) 
										 {
									      
									      JSONObject c = Privateinformation.getJSONObject(i);
									      String unique = c.getString("ID");
									      String unique_name = c.getString("NAME");

									      System.out.println(new StringBuilder("no of iterations=").append(i).toString());
									      stringArrayListE.add("SELECT");
									      stringArrayList.add(unique);
									      stringArrayList1.add(unique_name);
									      // ID, Name and the Type adapter are rebuilt on every
									      // pass, so after the loop they hold every row plus the
									      // placeholder. With an empty Body they keep their
									      // earlier values.
									      ID = stringArrayList.toArray(new String[stringArrayList.size()]);
									      Name = stringArrayList1.toArray(new String[stringArrayList1.size()]);
									      System.out.println(ID[i]);
									      System.out.println(Name[i]);
									      ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
								    		    		HouseRentInsertAds.this,
								    		    		android.R.layout.simple_spinner_item,Name);
								    		    Type.setAdapter(spin_adapter1);

								    		    System.out.println(ID);
									    		spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									    		
										 }
					    				final AlertDialog.Builder
					    				alertDialogBuilder1 = new AlertDialog.Builder(HouseRentInsertAds.this);
					    					// set title
							    	alertDialogBuilder1.setTitle("Select an Option");
							    	// The tapped index picks both the shown name and typeID, which
							    	// is what the post sends as Type.
							    	alertDialogBuilder1.setItems(Name, new DialogInterface.OnClickListener() {
							    		public void onClick(DialogInterface dialog, int item) {
									      	Type.setSelection(item); // item = is spinner position, For getting position save it on one variable.
									      	typeID = ID[item];
									      	System.out.println(typeID);
									      
						    			
						    }});
						    AlertDialog alert1 = alertDialogBuilder1.create();
						    alert1.show();
		   				}
			   			else 
			   			{
			   				Toast.makeText(HouseRentInsertAds.this, "Values not found", Toast.LENGTH_LONG).show();
			   				
			   			}
						}
						else 
						{
							Toast.makeText(HouseRentInsertAds.this, "wrong values", Toast.LENGTH_LONG).show();
				
						}
		     	    				   }
		     	    				   catch(Exception e)
		     	    				   {
		     	    					   e.printStackTrace();
		     	    					   Toast.makeText(HouseRentInsertAds.this, "Values not found", Toast.LENGTH_LONG).show();
		     	    				   }
		     	    			   }
		     	    		}
			   	    		else
				   	    	{
				   	    			Toast.makeText(HouseRentInsertAds.this, "Server not found", Toast.LENGTH_LONG).show();
				   	    	}
		    }
	   	    catch (Exception e) 
	   	    {
					System.out.println(e.toString());
			}

		}

			 
		}
		 
     /**
      * Uploads every image path passed in, one AddImage call per file, and collects the returned
      * values that end up joined in imgdd.
      */
     public class LoadingImageProcess extends AsyncTask<ArrayList<String>, Void,ArrayList<String>> {
        	
        	protected void onPreExecute() {
        		progressDialog = new ProgressDialog(HouseRentInsertAds.this);
                progressDialog.setMessage("Please wait...");
                progressDialog.setIndeterminate(true); 
                progressDialog.show();
    		}
        	/**
        	 * Decoding, scaling and every SOAP call run inside one try. An exception stops the
        	 * loop, and the values collected so far are still returned.
        	 */
        	protected ArrayList<String> doInBackground(ArrayList<String>... imglist) {
        		
        		ArrayList<String> st = new ArrayList<String>();
        		ArrayList<String> detaillist = new ArrayList<String>();
				try {
					detaillist = imglist[0];
					for(int i =0; i < detaillist.size();i++)
        			{
						System.out.println("sample val = "+detaillist.get(i));	
        			}

        		for(int i =0; i < detaillist.size();i++)
        	    		   
        			{	
        				Bitmap thumbnail = null;
        				int h = 200;
        				int w = 200;
        				

        				BitmapFactory.Options bfOptions=new BitmapFactory.Options();
        				bfOptions.inDither=false;                     //Disable Dithering mode
        				bfOptions.inPurgeable=true;                   //Tell to gc that whether it needs free memory, the Bitmap can be cleared
        				bfOptions.inInputShareable=true;              //Which kind of reference will be used to recover the Bitmap data after being clear, when it will be used in the future
        				bfOptions.inTempStorage=new byte[32 * 1024]; 
        				File file=new File( detaillist.get(i));
        				FileInputStream fs=null;
        				try {
        				    fs = new FileInputStream(file);
        				} catch (FileNotFoundException e) {
        				    e.printStackTrace();
        				}

        				if(fs!=null)
        				{
        				    try {
        				        thumbnail = BitmapFactory.decodeFileDescriptor(fs.getFD(), null, bfOptions);
        				    } catch (IOException e) {
        				        e.printStackTrace();
        				    } finally { 
        				        if(fs!=null) {
        				            try {
        				                fs.close();
        				            } catch (IOException e) {
        				                e.printStackTrace();
        				            }
        				        }
        				    }
        				}
        				// A file that cannot be opened or decoded is skipped without a call, so
        				// the result list can be shorter than bac.
        				if (thumbnail == null) continue;
        				// Each image is scaled to 200 by 200 pixels and sent as a JPEG at quality
        				// 100, Base64-encoded with the default flags.
        				thumbnail = Bitmap.createScaledBitmap(thumbnail, h, w, true);
        				
        				ByteArrayOutputStream baos = new ByteArrayOutputStream();
        				thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        				byte[] b = baos.toByteArray();
        				String capture = Base64.encodeToString(b, 0);
        			
        			 String ImageBuffer = capture; 
        			 SoapObject request3 = new SoapObject(NAMESPACE, METHOD_NAME3);
		   				request3.addProperty("ImageBuffer", ImageBuffer.toString());
		   				request3.addProperty("ImageName","test");
						request3.addProperty("ModuleName", modulename);
						System.out.println(new StringBuilder("imagebuff==").append(ImageBuffer).toString());
	    				System.out.println("modulename++"+modulename);
	    				System.out.println("modulenahjhjujme++"+SOAP_ACTION3);
						SoapSerializationEnvelope envelope3 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
						envelope3.setOutputSoapObject(request3);
						envelope3.dotNet = true;
						HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
						// Every image is sent under the fixed name test with the current module
						// name. A null body adds nothing for that image.
						androidHttpTransport.call(SOAP_ACTION3,envelope3);
						SoapObject result3 = (SoapObject)envelope3.bodyIn;
			   		
						if (result3 != null)
		   		{
		   			String value = result3.getProperty(0).toString();
							System.out.println(new StringBuilder("value = ").append(value).toString());

		   			st.add(value);
		   		}
        			}
        		
        			}
        				catch(Exception e)
        				{
        					e.printStackTrace();
        				}
				return st;
        		}	
         		protected void onPostExecute(ArrayList<String> result) 
         	{
        			progressDialog.dismiss();
        			// A shorter result than bac, from skipped files or a stopped loop, gets a
        			// warning. The values that did arrive are still kept.
        			if (result.size() < bac.size()) {
        				Toast.makeText(getApplicationContext(), "Some images could not be uploaded", Toast.LENGTH_LONG).show();
        			}
        			System.out.println("Resutl = "+result);
        			
        			// Arrays.toString yields bracketed, comma-space text that is then reduced to
        			// bare commas. For example, replies 11 and 12 give "[11, 12]", then "11, 12",
        			// then "11,12", and an empty list gives "".
        			imgdd = (Arrays.toString (result.toArray()));
    				imgdd =imgdd.replace("[", "");
    				imgdd =imgdd.replace("]", "");
    				System.out.println("imgdd  before"+imgdd);
    				imgdd =imgdd.replaceAll(", ", ",");
    				System.out.println("imgdd after"+imgdd);
                   
        			
    		}
    	}
		
}
