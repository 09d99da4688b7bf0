/*
 * Runs the form for posting a vehicle ad in the "ATV", "Scooter" or "Snowmobile" category.
 * Touching the package, brand or condition spinner starts SpinnerProcess, which fetches the
 * options over SOAP, parses the JSON reply and shows a picker dialog. Choosing a package also
 * fills the image and video add-on lists and sets the allowed price range. A captured video is
 * uploaded by BufferingVideo, and image paths handed back in "bac" are uploaded by
 * LoadingImageProcess; each stores the server's reply as a detail string. The image button packs
 * the whole form into a 19-entry string list for Multipleimg, and the "Dummy" branch of onCreate
 * unpacks it by index. Save checks the fields and then InsertLoading sends the category's insert
 * call.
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
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ATVinsertads extends Activity
{
	/**
	 * Set in onCreate from URLActivity. NAMESPACE goes on every request; URL serves the lookups
	 * and both uploads, and MOTORURL serves only the insert call.
	 */
	private static String NAMESPACE=null;
	private static String MOTORURL=null;
	private static String URL = null;
	/**
	 * The spaces around the key are part of the name; JSONObject matches keys exactly, just like "
	 * Header " and " Body " in the parsers below.
	 */
	static final String ADCODE = " AdCode ";
	/**
	 * Request code for the camera intent; onActivityResult acts only on this code with RESULT_OK.
	 */
	private static final int ACTION_TAKE_VIDEO = 1;
	String Acurrencytype[],Aimageprice[],Aprc[],Aval_from[],Aval_to[],Avalueto,Avaluefrom,Aimage_price,Avideoprice,Avideo_currtype,Aadd_on_video,categoryname,ModuleName,DomainName;
	String Text,atvbrandname,atvmodelname,atvconditionname,atvaddimagename,atvaddvideoname,ATVmethod,ATVsoap,model,ATVpackageid,ATVimageprice,ATVvideoprice,ATVbrandid,ATVconditionid,ATVmodelid,ATVtitle,ATVprice,ATVyear,ATVimagedetail,ATVvideodetail;
	String atvid,atvdisp_txt,atvcurr_type,atvprce,atvvalue_from,atvvalue_to,atvadd_on_image,atvimg_currtype,atvimage_price,atvadd_on_video,atvvideo_currtype,atvvideoprice;
	/**
	 * Lower and upper price bounds of the chosen package, kept as text and parsed to double by the
	 * save check; they are set when a package is picked or restored from entries 16 and 17 of the
	 * packed form.
	 */
	String atvvaluefrom,atvvalueto;
	String APackageID[],ADisplayText[];
	/**
	 * Comes from the "username" extra or from entry 18 of the packed form, is written to default
	 * preferences, and is sent with the package lookup and the insert.
	 */
	String loginid;
	Boolean isInternetPresent = false;
	Button save,reset,imagebtn,videobtn;
	/**
	 * bm holds the thumbnail of the captured video; bit holds the video view's bitmap when the
	 * form is handed to Multipleimg.
	 */
	Bitmap bm,bit;
	ConnectionDetector cd;
	/**
	 * Becomes true once a package is picked from the dialog. While true, touching the package
	 * spinner only shows a toast; reset sets it false again, and it travels to Multipleimg as
	 * "boolean".
	 */
	boolean checkpack;
	JSONArray Motorinformation;
	TextView txt;
	/**
	 * Raw bytes of the captured video. null means there is no video, which restore, reset and the
	 * add-on dialog all test.
	 */
	byte[] datas;
	/**
	 * File paths of the chosen images. The first is shown as the preview and every path is
	 * uploaded by LoadingImageProcess; more than one entry locks the image add-on choice.
	 */
	ArrayList<String> bac = new ArrayList<String>();
	ArrayList<String> vd = new ArrayList<String>();
	Spinner ATVpack,ATVbrand,ATVcondition,ATVaddimg,ATVaddvideo,ATVpackprice;
	EditText title,year,price,ATVmodel,packprice;
	ImageView ATVimageview,ATVvideoview;
	/**
	 * These five lists are filled from the form by the image button and sent to Multipleimg, then
	 * refilled from the incoming extras in the "Dummy" branch.
	 */
	ArrayList<String> testsend = new ArrayList<String>();
	ArrayList<String> stimg = new ArrayList<String>();
	ArrayList<String> stvid = new ArrayList<String>();
	ArrayList<String> stimgprice = new ArrayList<String>();
	ArrayList<String> stvidprice = new ArrayList<String>();
	/**
	 * Each SOAP action is paired with its method name. Actions 7 to 9 are the three category
	 * inserts, chosen in the save handler.
	 */
	private static String SOAP_ACTION1 ="http://www.adsportal.example/GetPackageDetails",METHOD_NAME1 = "GetPackageDetails";
	private static String SOAP_ACTION2 ="http://www.adsportal.example/GetBrands", METHOD_NAME2 = "GetBrands";
	private static String SOAP_ACTION4 ="http://www.adsportal.example/GetCondition", METHOD_NAME4 = "GetCondition";
	private static String SOAP_ACTION5 ="http://www.adsportal.example/AddImage",METHOD_NAME5 = "AddImage";
	private static String SOAP_ACTION6 ="http://www.adsportal.example/AddVideo",METHOD_NAME6 = "AddVideo";
	private static String SOAP_ACTION7 ="http://www.adsportal.example/ATVInsertAd", METHOD_NAME7 = "ATVInsertAd";
	private static String SOAP_ACTION8 ="http://www.adsportal.example/ScooterInsertAd", METHOD_NAME8 = "ScooterInsertAd";
	private static String SOAP_ACTION9 ="http://www.adsportal.example/SnowMobileInsertAd",METHOD_NAME9= "SnowMobileInsertAd";
	/**
	 * The one placeholder entry. Every check in this form treats the label "-SELECT-" as "nothing
	 * chosen".
	 */
	String[] selectOption={"-SELECT-"};
	/**
	 * harr and Aimageprice run in parallel: label and price of each image add-on. hvideo and
	 * hvideo_price do the same for video. After a package lookup, index 0 of each holds the
	 * placeholder label or "0".
	 */
	String[] conditionID,Model_Name,modelID,BrandID,Brand_Name,condition_Name,harr,himg_price,hvideo,hvideo_price;
	String defaultprice = "0";
	ArrayList<String> stringArrayListE = new ArrayList<String>();
	/**
	 * Scratch lists shared by every SpinnerProcess run. For packages: 0 ids, 1 labels, 2 and 3
	 * currency and price, 4 and 5 price range, 6 to 11 add-on fields, 12 package price text, 13
	 * and 14 image add-ons, 15 and 16 video add-ons. Brand and condition lookups reuse lists 0 and
	 * 1, so they overwrite the package ids and labels; the arrays copied from them keep their
	 * values.
	 */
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
	final ArrayList<String> stringArrayList12 = new ArrayList<String>();
	ArrayList<String> stringArrayList13 = new ArrayList<String>();
	ArrayList<String> stringArrayList14 = new ArrayList<String>();
	ArrayList<String> stringArrayList15 = new ArrayList<String>();
	ArrayList<String> stringArrayList16 = new ArrayList<String>();

	/**
	 * Reads the endpoints, binds the views and decides between a fresh form and a form restored
	 * from extras. It then wires the spinners, buttons and reset, in that order.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Must run before setContentView; Android rejects window features requested after the
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.atvinsertpage);

		// Used here only to read the three endpoint strings into the static fields.
		URLActivity url = new URLActivity();
		NAMESPACE = url.getNameSpace();
		URL = url.getcommon();
		MOTORURL = url.getUrls();

		SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = preferences.edit();

		// Entry from the list page. It carries the user, module, category and domain code, and the
		// heading is built from the category name.
		if(getIntent().hasExtra("fromIntent"))
		{
			Bundle b= getIntent().getExtras();
			loginid = b.getString("username");
			System.out.println("username "+loginid);
			// Stores the user in default preferences so the value outlives this activity.
			editor.putString("username", loginid);
			editor.commit();
			ModuleName = getIntent().getStringExtra("modulename");
			System.out.println("modulename"+"=="+ModuleName);
			categoryname = getIntent().getStringExtra("category");
			System.out.println("categoryname"+"=="+categoryname);
			DomainName = getIntent().getStringExtra("domaincode");
			System.out.println("domainname"+"=="+DomainName);
			TextView txt = (TextView)findViewById(R.id.mmtext);
			Text = categoryname+" "+"post page";
			txt.setText(Text.toUpperCase());
			txt.setTypeface(null, Typeface.BOLD);
			// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the heading is 20 pixels high, not 20 sp.
			txt.setTextSize(0, 20);
		}	

		cd= new ConnectionDetector(getApplicationContext());
		ATVpack = (Spinner)findViewById(R.id.Apackid);
		ATVbrand = (Spinner)findViewById(R.id.Abrand);
		ATVmodel = (EditText)findViewById(R.id.Amodel);
		ATVcondition = (Spinner)findViewById(R.id.Acondition);
		ATVaddimg = (Spinner)findViewById(R.id.Aaddimage);
		ATVaddvideo =(Spinner)findViewById(R.id.Aaddvideo);
		title = (EditText)findViewById(R.id.Atitle);
		year = (EditText)findViewById(R.id.Ayear);
		price = (EditText)findViewById(R.id.Aprice);
		packprice = (EditText)findViewById(R.id.Apackprice);
		ATVimageview = (ImageView)findViewById(R.id.Aimageview);
		ATVvideoview = (ImageView)findViewById(R.id.Avideoview);
		save = (Button)findViewById(R.id.Asavebtn);
		reset = (Button)findViewById(R.id.Aresetbtn);
		imagebtn = (Button)findViewById(R.id.Aaddimgbtn);
		videobtn = (Button)findViewById(R.id.Aaddvideobtn);

		packprice.setEnabled(false);
		checkpack = false;
		// A single adapter over the placeholder backs all five spinners, so each shows only
		// "-SELECT-" until a lookup or restore gives it an adapter of its own.
		ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,selectOption);
		ATVpack.setAdapter(spin_adapter1);
		spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		ATVaddimg.setAdapter(spin_adapter1);
		spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		ATVaddvideo.setAdapter(spin_adapter1);
		spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		ATVbrand.setAdapter(spin_adapter1);
		spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		ATVcondition.setAdapter(spin_adapter1);
		spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// Restores a packed form. The extras use the keys the image button writes, except the
		// image paths, which are read from "bac". The image amount saved in preferences is cleared
		// first.
		if(getIntent().hasExtra("Dummy"))
		{
			editor.putString("Additional_Image_Amount", "");
			editor.commit();
			testsend.clear();
			stimg.clear();
			stvid.clear();
			stvidprice.clear();
			stimgprice.clear();
			categoryname = getIntent().getStringExtra("category");
			System.out.println("categoryname"+"=="+categoryname);
			ModuleName = getIntent().getStringExtra("modulename");
			System.out.println("modulename"+"=="+ModuleName);
			DomainName = getIntent().getStringExtra("DomainName");
			System.out.println("DomainName"+"=="+DomainName);
			Bundle b= getIntent().getExtras();
			// These calls replace the field lists with the lists from the bundle, so the clears
			// above only empty the old instances.
			bac = b.getStringArrayList("bac");
			testsend = b.getStringArrayList("Testsend");
			stimg = b.getStringArrayList("image");
			stvid = b.getStringArrayList("video");
			stimgprice = b.getStringArrayList("imageprice");
			stvidprice = b.getStringArrayList("videoprice");
			// Copies the restored add-on labels and prices into the arrays that the add-on dialogs
			// index.
			harr = new String[0];
			hvideo = new String[0];
			Aimageprice = new String[0];
			hvideo_price = new String[0];
			harr = stimg.toArray(new String[stimg.size()]);
			hvideo = stvid.toArray(new String[stvid.size()]);
			Aimageprice = stimgprice.toArray(new String[stimgprice.size()]);
			hvideo_price = stvidprice.toArray(new String[stvidprice.size()]);
			System.out.println("Count value = "+testsend.size());
			// Packed form layout, the same order the image button writes: 0 package label, 1
			// package id, 2 package price text, 3 image add-on label, 4 image price, 5 video
			// add-on label, 6 video price, 7 title, 8 year, 9 price, 10 brand label, 11 brand id,
			// 12 model, 13 condition label, 14 condition id, 15 video detail, 16 value from, 17
			// value to, 18 login id.
			String[] dum = testsend.toArray(new String[testsend.size()]);
			// With no package chosen, the add-on spinners keep only the placeholder. Otherwise
			// they get the restored labels and select the saved ones.
			if(testsend.get(0).equals("-SELECT-"))
			{
				System.out.println("im back!!!!!!");
				ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,selectOption);
				ATVaddimg.setAdapter(spin_adapter2);
				spin_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				// getPosition gives the index of the saved label, e.g. 1 when dum[3] equals
				// harr[1].
				int spinnerPosition1 = spin_adapter2.getPosition(dum[3]);
				ATVaddimg.setSelection(spinnerPosition1);
				ATVimageprice = dum[4];

				ArrayAdapter<String> spin_adapter3 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,selectOption);
				ATVaddvideo.setAdapter(spin_adapter3);
				spin_adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int spinnerPosition2 = spin_adapter3.getPosition(dum[5]);
				ATVaddvideo.setSelection(spinnerPosition2);
				ATVvideoprice = dum[6];
			}
			else{
				ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,harr);
				ATVaddimg.setAdapter(spin_adapter2);
				spin_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int spinnerPosition1 = spin_adapter2.getPosition(dum[3]);
				ATVaddimg.setSelection(spinnerPosition1);
				ATVimageprice = dum[4];

				ArrayAdapter<String> spin_adapter3 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,hvideo);
				ATVaddvideo.setAdapter(spin_adapter3);
				spin_adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int spinnerPosition2 = spin_adapter3.getPosition(dum[5]);
				ATVaddvideo.setSelection(spinnerPosition2);
				ATVvideoprice = dum[6];
			}
			// dum and the four arrays are copies, so emptying the lists loses nothing. It does
			// mean the next press of the image button appends to empty lists instead of doubling
			// the entries.
			testsend.clear();
			stimg.clear();
			stvid.clear();
			stvidprice.clear();
			stimgprice.clear();


			System.out.println("Counts= "+dum.length);
			for(int i = 0; i < dum.length ; i++)
			{
				System.out.println("Dummy = "+dum[i]);
			}
			// The package, brand and condition spinners each get a one-entry adapter holding only
			// the saved label. getSelectedItem then returns that label at save time without
			// another lookup.
			String st = dum[0];
			System.out.println("st ="+st);
			Vector<String> values = new Vector<String>();
			values.addElement(st);
			ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,values);
			ATVpack.setAdapter(adapter1);
			// The ids are restored into the fields the insert reads, since the one-entry spinners
			// carry only labels.
			ATVpackageid = dum[1];
			packprice.setText(dum[2]);
			title.setText(dum[7]);
			year.setText(dum[8]);
			price.setText(dum[9]);
			Vector<String> values3 = new Vector<String>();
			values3.addElement(dum[10]);
			ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,values3);
			ATVbrand.setAdapter(adapter4);
			ATVbrandid = dum[11];

			ATVmodel.setText(dum[12]);
			Vector<String> values5 = new Vector<String>();
			values5.addElement(dum[13]);
			ArrayAdapter<String> adapter6 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,values5);
			ATVcondition.setAdapter(adapter6);
			ATVconditionid =dum[14];
			ATVvideodetail =dum[15];
			atvvaluefrom = dum[16];
			atvvalueto = dum[17];

			loginid = dum[18];
			editor.putString("username", loginid);
			editor.commit();

			// Restored so the package dialog stays locked after the round trip.
			checkpack = getIntent().getExtras().getBoolean("boolean");
			Text = getIntent().getStringExtra("Title");
			System.out.println("Title"+"=="+Text);
			txt = (TextView)findViewById(R.id.mmtext);
			txt.setText(Text.toUpperCase());
			txt.setTypeface(null, Typeface.BOLD);
			txt.setTextSize(0, 18);
			Bundle extras = getIntent().getExtras();
			// A non-null byte array means a video was captured. Its thumbnail then comes back as
			// the "image_send" bitmap; otherwise the placeholder is shown.
			datas = extras.getByteArray("bytesarray");
			System.out.println("bytes.."+datas);
			if (datas == null)
			{
				ATVvideoview.setImageResource(R.drawable.video_view);
			}
			else
			{	
				Bitmap bitmap = getIntent().getParcelableExtra("image_send");
				System.out.println("Bitmap=="+bitmap);
				ATVvideoview.setImageBitmap(bitmap);
			}

			// The first path is decoded here on the main thread as the preview, and then every
			// path is uploaded in the background.
			if(!bac.isEmpty() && bac != null)
			{
				Bitmap bm = null;
				// Decodes straight from the file descriptor with a 32 KB scratch buffer. A missing
				// file or a failed decode leaves bm null.
				BitmapFactory.Options bfOptions=new BitmapFactory.Options();
				bfOptions.inDither=false;                     
				bfOptions.inPurgeable=true;                  
				bfOptions.inInputShareable=true;
				bfOptions.inTempStorage=new byte[32 * 1024]; 
				File file=new File(bac.get(0));
				FileInputStream fs=null;
				try 
				{
					fs = new FileInputStream(file);
				} 
				catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				try
				{
					if(fs!=null)bm = BitmapFactory.decodeFileDescriptor(fs.getFD(), null, bfOptions);			
				} 
				catch (IOException e) 
				{
					e.printStackTrace();
				}
				finally
				{ 
					if(fs!=null) {
						try {
							fs.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				ATVimageview.setImageBitmap(bm);
				// Every restore uploads the whole list again; the task's result replaces
				// ATVimagedetail.
				new LoadingImageProcess().execute(bac);
			}
			else
			{
				System.out.println("Empty values");
				ATVimageview.setImageResource(R.drawable.add_image);
			}
		}
		else
		{
			// Fresh form: ids and details start as empty strings, and the add-on arrays are empty,
			// so the add-on dialogs list nothing until a package is loaded.
			ATVpackageid ="";ATVimageprice ="";ATVvideoprice ="";ATVbrandid="";ATVconditionid =""; ATVvideodetail = "";atvvaluefrom = ""; atvvalueto = "";
			harr = new String[0];hvideo = new String[0];Aimageprice = new String[0];hvideo_price = new String[0];
		}

		// Returning true consumes the touch, so the spinner's own dropdown never opens; the dialog
		// built in SpinnerProcess is the only way to choose. The other three spinner listeners
		// work the same way.
		ATVpack.setOnTouchListener(new View.OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				// Acting only on ACTION_UP starts one lookup per tap, not one per touch event.
				if(event.getAction() == android.view.MotionEvent.ACTION_UP)
				{
					// Once checkpack is true, the package can't be changed without reset.
					if(!checkpack)
					{
						isInternetPresent = cd.isConnectingToInternet();
						if (isInternetPresent)
						{
							String checksp[] = {"package"};
							new SpinnerProcess().execute(checksp);
						}
						else
						{
							Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
						}
					}
					else
					{
						Toast.makeText(getApplicationContext(), "You cannot deselect the package, once selected", Toast.LENGTH_LONG).show();
					}
				}
				return true;
			}
		});

		ATVaddimg.setOnTouchListener(new View.OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				if(event.getAction() == android.view.MotionEvent.ACTION_UP)
				{
					// With more than one image path present, the image add-on is locked.
					if(bac.size()>1)
					{
						Toast.makeText(getApplicationContext(), "Cannot remove images which are uploaded or added", Toast.LENGTH_SHORT).show();
					}
					else
					{
						if(!ATVpack.getSelectedItem().toString().trim().equals("-SELECT-"))
						{
							System.out.println("welcome to second spinner...");
							System.out.println("packID=="+ATVpackageid);

							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ATVinsertads.this);
							alertDialogBuilder.setTitle("Select an option");
							// The dialog lists harr. A tap selects the same index in the spinner
							// and takes the price from the parallel array, e.g. item 2 gives
							// harr[2] and Aimageprice[2].
							alertDialogBuilder.setItems(harr,new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int item) 
								{
									ATVaddimg.setSelection(item);
									atvaddimagename = harr[item];
									ATVimageprice = Aimageprice[item];
									System.out.println("imageID=="+ATVimageprice);
									System.out.println("atvaddimagename=="+atvaddimagename);
								}
							});		
							AlertDialog alert = alertDialogBuilder.create();
							alert.show();
						}
						else
						{
							Toast.makeText(getApplicationContext(), "Select the Package", Toast.LENGTH_SHORT).show();
						}
					}
				}
				return true;
			}
		});

		// Same gate as the image add-on, without the image-count lock. The choice decides whether
		// the video button may capture.
		ATVaddvideo.setOnTouchListener(new View.OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				if(event.getAction() == android.view.MotionEvent.ACTION_UP)
				{
					System.out.println("packID=="+ATVpackageid);
					if(!ATVpack.getSelectedItem().toString().trim().equals("-SELECT-"))
					{
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ATVinsertads.this);
						alertDialogBuilder.setTitle("Select an option");
						alertDialogBuilder.setItems(hvideo,new DialogInterface.OnClickListener() 
						{
							public void onClick(DialogInterface dialog, int item) 
							{
								ATVaddvideo.setSelection(item);
								atvaddvideoname = hvideo[item];
								// Choosing the placeholder while a video is held asks before the
								// video is dropped.
								if(atvaddvideoname.equals("-SELECT-"))
								{
									if(datas != null)
									{
										DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() 
										{
											@Override
											public void onClick(DialogInterface dialog, int which)
											{
												switch (which)
												{
												case DialogInterface.BUTTON_POSITIVE:
													// Yes drops the captured video bytes and its
													// uploaded detail, and restores the placeholder
													// image.
													datas = null;
													ATVvideodetail = "";
													System.gc();
													ATVvideoview.setImageResource(R.drawable.video_view);
													break;

												// "No" keeps the video by moving back to index 1,
												// the first real video add-on, and its price.
												case DialogInterface.BUTTON_NEGATIVE:
													dialog.cancel();
													ATVaddvideo.setSelection(1);
													atvaddvideoname = hvideo[1];
													ATVvideoprice = hvideo_price[1];
													break;
												}
											}
										};
										AlertDialog.Builder builder = new AlertDialog.Builder(ATVinsertads.this);
										builder.setTitle(" Alert!");
										builder.setMessage("If u deselect the Video Ad ons  You will lose the Video!").setPositiveButton("Yes", dialogClickListener).setNegativeButton("No", dialogClickListener).show();
									}

								}
								// This runs as soon as an entry is picked, without waiting for the
								// confirmation dialog above; answering No there later sets the
								// price again for position 1.
								ATVvideoprice = hvideo_price[item];
								System.out.println("ATVvideoprice=="+ATVvideoprice);
								System.out.println("imageID=="+hvideo_price.length);
							}
						});
						AlertDialog alert = alertDialogBuilder.create();
						alert.show();	
					}
					else
					{
						Toast.makeText(getApplicationContext(), "Select the Package", Toast.LENGTH_SHORT).show();
					}
				}
				return true;
			}
		});


		// The brand list is fetched again on every tap, so each tap replaces BrandID and
		// Brand_Name.
		ATVbrand.setOnTouchListener(new View.OnTouchListener() 
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				if(event.getAction() == android.view.MotionEvent.ACTION_UP)
				{
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent)
					{
						String checksp[] = {"brand"};
						new SpinnerProcess().execute(checksp);	

					}
					else
					{
						Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
					}
				}
				return true;	
			}
		});

		ATVcondition.setOnTouchListener(new View.OnTouchListener() 
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				if(event.getAction() == android.view.MotionEvent.ACTION_UP)
				{
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent)
					{
						String checksp[] = {"condition"};
						new SpinnerProcess().execute(checksp);	
					}
					else
					{
						Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
					}
				}
				return true;		
			}
		});

		// Capture is offered only when a video add-on other than the placeholder is selected.
		videobtn.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				if (!ATVaddvideo.getSelectedItem().toString().trim().equals("-SELECT-"))
				{
					final CharSequence[] items = { "capture video" };		
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ATVinsertads.this);
					alertDialogBuilder.setTitle("Select an option");
					alertDialogBuilder.setItems(items,new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int item)
						{
							Toast.makeText(getApplicationContext(),items[item], Toast.LENGTH_SHORT).show();

							if (items[item] == "capture video")
							{
								System.out.println("captured video");
								Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
								// EXTRA_DURATION_LIMIT asks the camera for at most 10 seconds, and
								// quality 0 requests low quality. onActivityResult still checks
								// the real length.
								videoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
								videoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY,0);
								startActivityForResult(videoIntent, ACTION_TAKE_VIDEO);
							}
						}
					});		
					AlertDialog alert = alertDialogBuilder.create();
					alert.show();
				}
				else
				{
					Toast.makeText(getApplicationContext(),"Select the Package to upload the video", Toast.LENGTH_SHORT).show();
				}
			}
		});

		// Packs the form for Multipleimg, stores the chosen image amount, and leaves this activity
		// for that screen.
		imagebtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v)
			{
				// The order here must match the indexes read back in the "Dummy" branch; a change
				// on one side needs the same change on the other.
				String insertATV[] = {ATVpack.getSelectedItem().toString().trim(), ATVpackageid,packprice.getText().toString(),ATVaddimg.getSelectedItem().toString(),ATVimageprice,ATVaddvideo.getSelectedItem().toString(),ATVvideoprice, title.getText().toString(),year.getText().toString(),price.getText().toString(),ATVbrand.getSelectedItem().toString(),ATVbrandid,ATVmodel.getText().toString(),ATVcondition.getSelectedItem().toString(),ATVconditionid,ATVvideodetail,atvvaluefrom,atvvalueto,loginid};	
				SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(ATVinsertads.this);
				SharedPreferences.Editor editor = preferences.edit();
				// Saves the image add-on label under "Additional_Image_Amount" in default
				// preferences, where the "Dummy" branch clears it.
				editor.putString("Additional_Image_Amount", ATVaddimg.getSelectedItem().toString().trim());
				editor.commit();
				for(int i=0;i<insertATV.length;i++)
				{
					testsend.add(insertATV[i]);
				}

				// The add-on arrays are appended after the form, so the next screen receives the
				// current labels and prices.
				for(int j=0;j<harr.length;j++)
				{
					stimg.add(harr[j]);
				}

				for(int k=0;k<hvideo.length;k++)
				{
					stvid.add(hvideo[k]);
				}
				for(int k=0;k<Aimageprice.length;k++)
				{
					stimgprice.add(Aimageprice[k]);
				}
				for(int k=0;k<hvideo_price.length;k++)
				{
					stvidprice.add(hvideo_price[k]);
				}

				System.out.println("Count value = "+testsend.size());
				// The video view's image, placeholder or thumbnail, is sent as "image_send" so the
				// restore can show it again when bytes are present.
				BitmapDrawable drawable = (BitmapDrawable) ATVvideoview.getDrawable();	
				bit = drawable.getBitmap();
				System.out.println("videobitmap=="+bit);
				// All three branches build the same intent. A category other than these three
				// names fills the lists but opens nothing.
				if(categoryname.equals("ATV"))
				{
					Intent in=new Intent(ATVinsertads.this,Multipleimg.class);
					// The extra's name is the category string itself, holding the same value.
					in.putExtra(categoryname,categoryname);
					// The module name travels under the key "Motorcycle".
					in.putExtra("Motorcycle",ModuleName);
					System.out.println("module name in atvinsert cls=="+ModuleName);
					in.putExtra("DomainName",DomainName);
					in.putExtra("image_send",bit);
					System.out.println("Bitmap:"+bit);
					in.putExtra("boolean",checkpack);
					in.putExtra("bytesarray", datas);
					in.putExtra("Title",Text);
					in.putStringArrayListExtra("Testsend",testsend);
					in.putStringArrayListExtra("image",stimg);
					in.putStringArrayListExtra("video",stvid);
					in.putStringArrayListExtra("imageprice",stimgprice);
					in.putStringArrayListExtra("videoprice",stvidprice);
					in.putStringArrayListExtra("imagelist",bac);
					startActivity(in);
					// finish() closes this form; its state lives on only in the extras just
					// written.
					finish();
				}
				else if(categoryname.equals("Scooter"))
				{
					Intent in=new Intent(ATVinsertads.this,Multipleimg.class);
					in.putExtra(categoryname,categoryname);
					in.putExtra("Motorcycle",ModuleName);
					System.out.println("module name cls=="+ModuleName);
					in.putExtra("DomainName",DomainName);
					in.putExtra("image_send",bit);
					System.out.println("Bitmap:"+bit);
					in.putExtra("boolean",checkpack);
					in.putExtra("bytesarray", datas);
					in.putExtra("Title",Text);
					in.putStringArrayListExtra("Testsend",testsend);
					in.putStringArrayListExtra("image",stimg);
					in.putStringArrayListExtra("video",stvid);
					in.putStringArrayListExtra("imageprice",stimgprice);
					in.putStringArrayListExtra("videoprice",stvidprice);
					in.putStringArrayListExtra("imagelist",bac);
					startActivity(in);
					finish();
				}
				else if(categoryname.equals("Snowmobile"))
				{
					Intent in=new Intent(ATVinsertads.this,Multipleimg.class);
					in.putExtra(categoryname,categoryname);
					in.putExtra("Motorcycle",ModuleName);
					System.out.println("module name cls=="+ModuleName);
					in.putExtra("DomainName",DomainName);
					in.putExtra("image_send",bit);
					System.out.println("Bitmap:"+bit);
					in.putExtra("boolean",checkpack);
					in.putExtra("bytesarray", datas);
					in.putExtra("Title",Text);
					in.putStringArrayListExtra("Testsend",testsend);
					in.putStringArrayListExtra("image",stimg);
					in.putStringArrayListExtra("video",stvid);
					in.putStringArrayListExtra("imageprice",stimgprice);
					in.putStringArrayListExtra("videoprice",stvidprice);
					in.putStringArrayListExtra("imagelist",bac);
					startActivity(in);
					finish();
				}

			}
		});

		// The checks run in order and the first one that fails shows its message and ends the
		// save. Only a form that passes them all reaches the insert.
		save.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				// The current year is read at each save and serves as the upper limit for the year
				// field.
				Calendar calendar = Calendar.getInstance();
				int cur_year = calendar.get(Calendar.YEAR);
				System.out.println("value_from=="+atvvaluefrom.toString().trim());
				System.out.println("value_to=="+atvvalueto.toString().trim());
				if (ATVpack.getSelectedItem().toString().trim().equals("-SELECT-"))
				{
					Toast.makeText(getApplicationContext(), "Select the Package", Toast.LENGTH_SHORT).show();
				}
				else if (title.getText().toString().trim().equals(""))
				{
					Toast.makeText(getApplicationContext(),"Title cannot be empty", Toast.LENGTH_SHORT).show();
					title.requestFocus();
				}
				else if (ATVbrand.getSelectedItem().toString().trim().equals("-SELECT-"))
				{
					Toast.makeText(getApplicationContext(), "Select the Brand", Toast.LENGTH_SHORT).show();
				}
				else if (ATVmodel.getText().toString().trim().equals(""))
				{
					Toast.makeText(getApplicationContext(),"Model cannot be empty", Toast.LENGTH_SHORT).show();
					ATVmodel.requestFocus();
				}
				else if (ATVcondition.getSelectedItem().toString().trim().equals("-SELECT-"))
				{
					Toast.makeText(getApplicationContext(), "Select the Condition", Toast.LENGTH_SHORT).show();
				}
				else if (year.getText().toString().trim().equals(""))
				{
					Toast.makeText(getApplicationContext(),"Year cannot be empty", Toast.LENGTH_SHORT).show();
					year.requestFocus();
				}
				else if (Integer.parseInt(year.getText().toString().trim())<1950)
				{
					// Years below 1950 stop here, while 1950 itself passes. The next check rejects
					// any year later than the calendar's current year.
					Toast.makeText(getApplicationContext(),"Year must be greater than 1950", Toast.LENGTH_SHORT).show();
					year.requestFocus();
				}

				else if (cur_year<Integer.parseInt(year.getText().toString().trim()))
				{
					Toast.makeText(getApplicationContext(),"Year must be less than Current year", Toast.LENGTH_SHORT).show();
					year.requestFocus();
				}
				else if (price.getText().toString().trim().equals(""))
				{
					Toast.makeText(getApplicationContext(),"Price cannot be empty", Toast.LENGTH_SHORT).show();
					price.requestFocus();
				}
				else if (Double.parseDouble(atvvaluefrom.toString().trim())>Double.parseDouble(price.getText().toString().trim()))
				{
				}
				else if(Double.parseDouble(atvvalueto.toString().trim())<Double.parseDouble(price.getText().toString().trim()))
				{
					// Reached when the price is above the package's upper bound. With atvvalueto
					// "5000" and price "6000", 5000 < 6000, so this message shows.
					Toast.makeText(getApplicationContext(),"Price should be less than "+atvvalueto, Toast.LENGTH_SHORT).show();
					price.requestFocus();
				}

				else
				{
					// An add-on left at the placeholder is sent as price "0", whatever was stored
					// before.
					if (ATVaddimg.getSelectedItem().toString().trim().equals("-SELECT-")) 
					{
						ATVimageprice = "0";
					}
					if (ATVaddvideo.getSelectedItem().toString().trim().equals("-SELECT-")) 
					{
						ATVvideoprice ="0";
					}
					// Missing or blank upload details are sent as empty strings, not null.
					if (ATVimagedetail == null || ATVimagedetail.trim().length() == 0)
					{
						ATVimagedetail = "";
					}
					else
					{
						System.out.println("hireimagedetail= "+ATVimagedetail);
					}
					if (ATVvideodetail == null || ATVvideodetail.trim().length() == 0)
					{
						ATVvideodetail = "";
					}
					else
					{
						System.out.println("hirevideodetail= "+ATVvideodetail);
					}
					// The request uses the trimmed field text, not the values saved earlier for
					// the round trip.
					ATVtitle = title.getText().toString().trim();
					ATVprice = price.getText().toString().trim();
					ATVyear  = year.getText().toString().trim();
					model = ATVmodel.getText().toString().trim();

					System.out.println("Package Id"+ATVpackageid);
					System.out.println("Image Price = "+ATVimageprice);
					System.out.println("Video Price= "+ATVvideoprice);						
					System.out.println("Title= "+ATVtitle);
					System.out.println("price = "+ATVprice);
					System.out.println("Brand = "+ATVbrandid);
					System.out.println("Model = "+model);
					System.out.println("Year= "+ATVyear);
					System.out.println("condition= "+ATVconditionid);
					System.out.println("hireimagedetail = "+ATVimagedetail);
					System.out.println("hirevideodetail ="+ATVvideodetail);


					if(categoryname.equals("ATV"))
					{
						// ATVsoap and ATVmethod are fields that InsertLoading reads in the
						// background, so they must be set before execute is called.
						ATVsoap = SOAP_ACTION7;
						ATVmethod = METHOD_NAME7;
						// InsertLoading reads this array by index: 0 package id, 1 image
						// amount, 2 video amount, 3 title, 4 price, 5 brand id, 6 model, 7 year, 8
						// condition id, 9 image details, 10 video details.
						String insertATV[] = {ATVpackageid,ATVimageprice,ATVvideoprice, ATVtitle,ATVprice,ATVbrandid,model,ATVyear,ATVconditionid,ATVimagedetail,ATVvideodetail};							
						new InsertLoading().execute(insertATV);
					}
					else if(categoryname.equals("Scooter"))
					{
						// Here the array is built before the action and method fields are set;
						// both are in place before execute, which is all the task needs.
						String insertATV[] = {ATVpackageid,ATVimageprice,ATVvideoprice, ATVtitle,ATVprice,ATVbrandid,model,ATVyear,ATVconditionid,ATVimagedetail,ATVvideodetail};						
						ATVsoap = SOAP_ACTION8;
						ATVmethod = METHOD_NAME8;
						new InsertLoading().execute(insertATV);
					}
					else if(categoryname.equals("Snowmobile"))
					{
						String insertATV[] = {ATVpackageid,ATVimageprice,ATVvideoprice, ATVtitle,ATVprice,ATVbrandid,model,ATVyear,ATVconditionid,ATVimagedetail,ATVvideodetail};							
						ATVsoap = SOAP_ACTION9;
						ATVmethod = METHOD_NAME9;
						new InsertLoading().execute(insertATV);
					}
				}	
			}
		});


		// Empties the text fields and points all five spinners at one placeholder adapter. It
		// unlocks the package choice and restores both placeholder images.
		reset.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				packprice.setText("");
				packprice.setEnabled(false);
				price.setText("");
				title.setText("");
				year.setText("");
				ATVmodel.setText("");
				checkpack = false;
				String[] st = {"-SELECT-"};
				ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(ATVinsertads.this,android.R.layout.simple_spinner_item,st);
				ATVpack.setAdapter(spin_adapter2);
				ATVaddimg.setAdapter(spin_adapter2);
				ATVaddvideo.setAdapter(spin_adapter2);
				ATVbrand.setAdapter(spin_adapter2);
				ATVcondition.setAdapter(spin_adapter2);
				ATVimageview.setImageResource(R.drawable.add_image);
				ATVvideoview.setImageResource(R.drawable.video_view);
				// Drops the video bytes, the image paths and both upload details so a new post
				// starts without media.
				if(datas != null || bac != null)
				{
					datas = null;
					bac.clear();
					ATVimagedetail = ""; ATVvideodetail = "";
					System.gc();
					System.out.println("hi everyone i have cme here to free ur memory...........");
				}
				packprice.requestFocus();
			}
		}); 
	}

	/**
	 * Only a successful capture is handled. Its length is read from the media store before
	 * anything is uploaded.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode,Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == ACTION_TAKE_VIDEO && resultCode == RESULT_OK)
		{
			System.out.println("capturing video");
			// The DURATION column is read as a string and parsed as milliseconds.
			String[] proj = {MediaStore.Video.Media.DURATION};
			Cursor cursor = MediaStore.Video.query(getContentResolver(), data.getData(), proj);
			System.out.println(">>>>>>>>>>" + cursor.getCount());		
			cursor.moveToFirst();
			String duration = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
			cursor.close();
			System.out.println("Duration === > " + duration);
			int dur = Integer.parseInt(duration);



			// 12000 ms leaves a margin above the 10-second limit: a clip of 10500 ms is accepted,
			// and one of 12000 ms or more is refused with only a toast.
			if (dur>=12000)
			{
				Toast.makeText(getApplicationContext(),"Sorry,You can upload only 10 sec Video", Toast.LENGTH_LONG).show();
			}
			else
			{
				Uri selectedImage = data.getData();
				// The file path is needed for both the thumbnail and the byte read; the content
				// Uri alone serves neither.
				String videoPath = getRealPathFromURI(selectedImage);		
				bm = ThumbnailUtils.createVideoThumbnail(videoPath,MediaStore.Images.Thumbnails.MINI_KIND);
				ATVvideoview.setImageBitmap(bm);
				// datas is cleared first, so a failed read leaves it null and the branch below
				// shows the placeholder.
				datas = null;
				String dataPath = videoPath;	
				InputStream is = null;
				try
				{
					is = new FileInputStream(dataPath);
					datas = readBytes(is);
				} 
				catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				finally
				{
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				if (datas == null)
				{
					ATVvideoview.setImageResource(R.drawable.video_view);
					Toast.makeText(getApplicationContext(), "Sorry, the video could not be read", Toast.LENGTH_LONG).show();
					return;
				}
				// Base64.DEFAULT wraps the output with line breaks; the whole video is held in
				// memory twice, as bytes and as text.
				String encodedImage = Base64.encodeToString(datas,Base64.DEFAULT);
				// Connectivity is checked only after encoding; without a connection the bytes stay
				// in datas but no video detail is set.
				isInternetPresent = cd.isConnectingToInternet();
				if (isInternetPresent)
				{
					new BufferingVideo().execute(encodedImage);
				}
				else
				{
					Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	/**
	 * Copies the stream into memory in 1 KB reads until read returns -1. An empty stream gives an
	 * empty array, and the caller must close the stream.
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

	public String getRealPathFromURI(Uri contentUri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		// managedQuery ties the cursor to this activity's lifecycle. The path comes from the DATA
		// column of the first row.
		Cursor cursor = managedQuery(contentUri, proj, null, null, null);
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	/**
	 * Handles the back key itself and returns true; for other keys it defers to the default
	 * handling. The cleanup and navigation match onBackPressed.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if(datas != null || bac != null)
			{
				datas = null;
				bac.clear();
				System.gc();
			}

			Intent in=new Intent(ATVinsertads.this,PostMotorlist.class);
			// FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing PostMotorlist
			// instead of stacking another one.
			in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			in.putExtra("category",categoryname);
			in.putExtra("modulename", ModuleName);
			in.putExtra("domaincode", DomainName);
			startActivity(in);
			finish();
			System.out.println("Cleared");
			return true;
		}
		else
		{
			return super.onKeyDown(keyCode, event);
		}

	}


	/**
	 * Frees the media buffers and returns to PostMotorlist with the category, module and domain
	 * code.
	 */
	@Override
	public void onBackPressed() 
	{
		System.out.println("Back Pressed");
		if(datas != null || bac != null)
		{
			datas = null;
			bac.clear();
			System.gc();
		}

		Intent in=new Intent(ATVinsertads.this,PostMotorlist.class);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		in.putExtra("category",categoryname);
		in.putExtra("modulename", ModuleName);
		in.putExtra("domaincode", DomainName);
		startActivity(in);
		finish();
	}


	/**
	 * Sends the Base64 video to AddVideo with the fixed name "VideoCar" and the module name. Any
	 * reply other than "Timeout" becomes ATVvideodetail, which the insert sends as VideoDetails.
	 */
	public class BufferingVideo extends AsyncTask<String, Void, String>
	{	
		ProgressDialog dialog;
		/**
		 * Holds the first property of the reply, "No Value" for an empty body, or "Timeout" after
		 * any exception.
		 */
		String resultValue;

		protected void onPreExecute()
		{
			super.onPreExecute();
			dialog = new ProgressDialog(ATVinsertads.this);
			dialog.setMessage("Please wait...");
			dialog.show();
		}

		protected String doInBackground(String... params)
		{
			String st = params[0];
			System.out.println("st==== " + st);
			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME6);
			System.err.println("Request  = " + request);
			request.addProperty("VideoBuffer", st);
			request.addProperty("VideoName", "VideoCar");
			request.addProperty("ModuleName", ModuleName);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapSerializationEnvelope.VER11);
			envelope.setOutputSoapObject(request);
			// Turns on ksoap2's .NET compatibility mode in the envelope it sends to the service.
			envelope.dotNet = true;
			try
			{
				HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
				androidHttpTransport.call(SOAP_ACTION6, envelope);
				// A fault is only logged here. The cast a few lines below then fails, so a fault
				// reply ends up in the catch and returns "Timeout".
				if (envelope.bodyIn instanceof SoapFault)
				{
					String str = ((SoapFault) envelope.bodyIn).faultstring;
					Log.i("", str);
				} else {

					SoapObject resultsRequestSOAP = (SoapObject) envelope.bodyIn;
					Log.d("WS", String.valueOf(resultsRequestSOAP));
				}

				SoapObject result = (SoapObject) envelope.bodyIn;
				if (result != null)
				{
					System.out.println("Result = " + result.getProperty(0).toString());
					resultValue = result.getProperty(0).toString();
				}
				else
				{
					Toast.makeText(getApplicationContext(), "No Response",Toast.LENGTH_LONG).show();
					resultValue = "No Value";
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				resultValue = "Timeout";
			}

			return resultValue;
		}

		@Override
		public void onPostExecute(String result)
		{
			dialog.dismiss();
			// Any failure of the call shows up here as "Timeout". The dialog is dismissed before
			// the check, so it closes on every outcome.
			if(result.equals("Timeout"))
			{
				Toast.makeText(getApplicationContext(), "Sorry, check your internet connection", Toast.LENGTH_LONG).show();
			}
			else
			{
				System.out.println("Final Result = " + result);
				ATVvideodetail = result;
			}
		}
	}

	/**
	 * Posts the ad with the method and action chosen by the save handler. It reads the ad code
	 * from the nested JSON reply and, on success, returns to PostMotorlist.
	 */
	public class InsertLoading extends AsyncTask<String, Void, String>
	{
		ProgressDialog dialog;
		String checks;

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			dialog = new ProgressDialog(ATVinsertads.this);
			dialog.setMessage("Please wait...");
			dialog.show();
		}

		@Override
		protected String doInBackground(String... pass)
		{
			String val;

			try
			{
				// Relies on ATVmethod and ATVsoap having been set before execute; the domain code
				// and login come from fields, not from the array.
				SoapObject request6 = new SoapObject(NAMESPACE, ATVmethod);
				request6.addProperty("DomainCode",DomainName);
				request6.addProperty("LoginID",loginid);
				request6.addProperty("PackageID",pass[0]);
				request6.addProperty("Additional_Image_Amount",pass[1]);
				request6.addProperty("Additional_Video_Amount",pass[2]);
				request6.addProperty("Title",pass[3]);
				request6.addProperty("Brand",pass[5]);
				request6.addProperty("Model",pass[6]);
				request6.addProperty("Condition",pass[8]);
				request6.addProperty("Year",pass[7]);
				request6.addProperty("Price",pass[4]);
				request6.addProperty("ImageDetails",pass[9]);
				request6.addProperty("VideoDetails",pass[10]);

				// The insert goes to MOTORURL, the only call that uses that endpoint. Any
				// exception while building or sending becomes "Timeout".
				Connection con = new Connection();
				val = con.checkprogress(request6, ATVsoap, MOTORURL);
			}
			catch (Exception e) 
			{
				System.out.println(e);
				val = "Timeout";
			}
			return val;
		}

		/**
		 * Success means three nested JSON levels: the " Header " value is itself JSON text, and
		 * its " Body " value is JSON text again, holding the ad code.
		 */
		public void onPostExecute(String result)
		{
			// A null result shows no message; the dialog is still dismissed at the end.
			if(result != null)
			{
				if(!result.equals("Timeout"))
				{
					System.out.println("Result= "+result);

					try
					{
						JSONObject jobj = new JSONObject(result);
						String str = jobj.getString(" Header ");
						JSONObject jobj1 = new JSONObject(str);
						String details = jobj1.getString(" Body ");
						System.out.println("car_details-----"+details);
						JSONObject c = new JSONObject(details);
						System.out.println("car_details-----"+c);
						String ads = c.getString(ADCODE);
						System.out.println("Final adcode=="+ads);
						// The media buffers are freed only after the ad code has been read, so a
						// parse failure keeps them for another try.
						if (datas!=null || bac!=null)
						{
							datas = null;
							bac.clear();
							System.gc();
						}
						Toast.makeText(getApplicationContext(), "Ad Posted Successfully..Your AdCode is :"+ads, Toast.LENGTH_LONG).show();
						Intent i = new Intent();
						// Only the module name is passed back to the list page.
						i.setClass(ATVinsertads.this, PostMotorlist.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						i.putExtra("modulename", ModuleName);
						startActivity(i);
						finish();
					}
					catch (JSONException e)
					{
						e.printStackTrace();
						Toast.makeText(getApplicationContext(), "Sorry, the ad could not be posted, please try again", Toast.LENGTH_LONG).show();
					}
				}
				else
				{
					Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
				}
			}
			dialog.dismiss();
		}
	}

	/**
	 * Runs one lookup named by its single parameter: "package", "brand" or "condition". The name
	 * is kept in checks so onPostExecute knows how to parse the reply.
	 */
	public class SpinnerProcess extends AsyncTask<String, Void, String>
	{
		ProgressDialog dialog;
		String checks;

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			dialog = new ProgressDialog(ATVinsertads.this);
			dialog.setMessage("Please wait...");
			dialog.show();
		}

		@Override
		protected String doInBackground(String... params) 
		{
			String val = null;
			try
			{ 
				// Packages need the login and domain code as well as the module and category;
				// brands and conditions send only the module and category.
				checks  = params[0];
				if(checks.equals("package"))
				{
					SoapObject request = new SoapObject(NAMESPACE,METHOD_NAME1);
					request.addProperty("LoginID",loginid);
					request.addProperty("ModuleName",ModuleName);
					request.addProperty("CategoryName",categoryname);
					request.addProperty("DomainCode",DomainName);
					Connection con = new Connection();
					val = con.checkprogress(request, SOAP_ACTION1, URL);
				}
				else if(checks.equals("brand"))
				{
					SoapObject request2 = new SoapObject(NAMESPACE, METHOD_NAME2);
					request2.addProperty("ModuleName",ModuleName);
					request2.addProperty("CategoryName",categoryname);
					Connection con = new Connection();
					val = con.checkprogress(request2, SOAP_ACTION2, URL); 
				}
				else if(checks.equals("condition"))
				{
					SoapObject request5 = new SoapObject(NAMESPACE, METHOD_NAME4);
					request5.addProperty("ModuleName",ModuleName);
					request5.addProperty("CategoryName",categoryname);
					Connection con = new Connection();
					val = con.checkprogress(request5, SOAP_ACTION4, URL); 
				}
			}
			catch (Exception e) 
			{
				System.out.println(e);
				val = "Timeout";
			}
			return val;	
		}

		public void onPostExecute(String result)
		{
			try
			{
				// Every kind of reply is JSON whose " Header " text holds a " Body " array and a "
				// Result" count, with one leading space in that key; a count of 0 means no data.
				if(!result.equals("Timeout"))
				{
					if(checks.equals("package"))
					{	
						if (result != null)
						{
							JSONObject jobj = new JSONObject(result);
							String str = jobj.getString(" Header ");
							JSONObject jobj1 = new JSONObject(str);
							Motorinformation = jobj1.optJSONArray(" Body ");
							String str1 = jobj1.getString(" Result");
							int	res = Integer.parseInt(str1);
							if(res !=0)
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
								System.out.println("result="+str1);
								System.out.println("atv_models-----"+Motorinformation);
								// Index 0 of the id, label and range lists is a placeholder, so a
								// dialog index picks matching entries in each; the currency and
								// price lists get no placeholder.
								stringArrayList1.add("-SELECT-");
								stringArrayList.add("0");
								stringArrayList4.add("0");
								stringArrayList5.add("0");
								for (int i = 0; i < Motorinformation.length(); i++)  
								{
									JSONObject c = Motorinformation.getJSONObject(i);
									atvid = c.getString("PackageID"); 
									atvdisp_txt = c.getString("DisplayText");
									atvcurr_type = c.getString("CurrencyType");
									atvprce = c.getString("Price");
									atvvalue_from = c.getString("ValueFrom");
									atvvalue_to = c.getString("ValueTo");
									atvadd_on_image= c.getString("Add_on_image");
									atvimg_currtype = c.getString("Image_CurrencyType");
									atvimage_price = c.getString("Images_Price");
									atvadd_on_video = c.getString("Add_on_Video");
									atvvideo_currtype = c.getString("Video_CurrencyType");
									atvvideoprice = c.getString("Video_Price");
									stringArrayList.add(atvid);
									stringArrayList1.add(atvdisp_txt);
									stringArrayList2.add(atvcurr_type);
									stringArrayList3.add(atvprce);
									stringArrayList4.add(atvvalue_from);
									stringArrayList5.add(atvvalue_to);
									stringArrayList6.add(atvadd_on_image);
									stringArrayList7.add(atvimg_currtype);
									stringArrayList8.add(atvimage_price);
									stringArrayList9.add(atvadd_on_video);
									stringArrayList10.add(atvvideo_currtype);
									stringArrayList11.add(atvvideoprice);
								}
								// Drops the fourth package returned. With four or more packages,
								// index 4 in the placeholder lists and index 3 in the currency and
								// price lists both point to it; with three or fewer, nothing is
								// removed.
								if (stringArrayList1.size() > 4)
								{
									stringArrayList1.remove(4);
									stringArrayList.remove(4);
									stringArrayList4.remove(4);
									stringArrayList5.remove(4);
									stringArrayList2.remove(3);
									stringArrayList3.remove(3);
								}
								// The leading "0" gives list 12 the same offset as the label list,
								// so item i of the dialog shows the price text at index i.
								stringArrayList12.add("0");
								for (int i = 0; i < stringArrayList2.size(); i++)
								{
									String st1 = stringArrayList2.get(i);
									st1 = st1+" "+stringArrayList3.get(i);
									stringArrayList12.add(st1);
								}

								// Image add-ons come from lists 7 and 8, which keep every returned
								// row, including any row removed above.
								stringArrayList13.add("-SELECT-");
								stringArrayList14.add("0");
								String st3 = "Upload upto 4 images -";
								for (int i = 0; i < stringArrayList7.size(); i++)
								{
									String st1 = stringArrayList7.get(i);
									String st2 = stringArrayList8.get(i);
									String dum = st1.trim()+" "+st2.trim();
									// A row is skipped only when both currency and price are
									// blank, e.g. "" and "" give " ", which trims to empty.
									// Otherwise the label becomes the prefix, currency, a space
									// and the price.
									if (dum.trim().length() > 0)
									{
										stringArrayList14.add(st2);
										stringArrayList13.add(st3+st1+" "+st2);
									}
								}

								stringArrayList16.add("0");
								stringArrayList15.add("-SELECT-");
								String st4 = "Upload a video -";
								for (int i = 0; i < stringArrayList10.size(); i++)
								{
									String st1 = stringArrayList10.get(i);
									String st2 = stringArrayList11.get(i);
									String dum = st1.trim()+" "+st2.trim();
									if (dum.trim().length() > 0)
									{
										stringArrayList16.add(st2);
										stringArrayList15.add(st4+st1+" "+st2);
									}
								}

								stringArrayList13.removeAll(Collections.singleton(null));
								stringArrayList14.removeAll(Collections.singleton(null));

								// The parallel arrays are copied here because the dialog below
								// indexes them after the scratch lists may have been reused.
								ADisplayText = stringArrayList1.toArray(new String[stringArrayList1.size()]);
								APackageID = stringArrayList.toArray(new String[stringArrayList.size()]);
								Aval_from = stringArrayList4.toArray(new String[stringArrayList4.size()]);
								Aval_to = stringArrayList5.toArray(new String[stringArrayList5.size()]);
								harr = stringArrayList13.toArray(new String[stringArrayList13.size()]);
								Aimageprice = stringArrayList14.toArray(new String[stringArrayList14.size()]);
								hvideo = stringArrayList15.toArray(new String[stringArrayList15.size()]);
								hvideo_price = stringArrayList16.toArray(new String[stringArrayList16.size()]);


								ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(ATVinsertads.this,android.R.layout.simple_spinner_item,ADisplayText);
								ATVpack.setAdapter(spin_adapter1);
								spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ATVinsertads.this);
								alertDialogBuilder.setTitle("Select an option");
								alertDialogBuilder.setItems(ADisplayText,new DialogInterface.OnClickListener()
								{
									public void onClick(DialogInterface dialog, int item) 
									{
										ATVpack.setSelection(item);
										// Picking a package sets its price text, id and range
										// bounds, and points both add-on spinners at the newly
										// built lists.
										packprice.setText(stringArrayList12.get(item));
										ATVpackageid = APackageID[item];
										atvvaluefrom = Aval_from[item].toString().trim();
										atvvalueto = Aval_to[item].toString().trim();
										System.out.println("packageid=="+ATVpackageid);
										System.out.println("value_from=="+atvvaluefrom);
										System.out.println("value_to=="+atvvalueto);
										if (ATVpackageid != "0")
										{
											checkpack = true;
										}
										ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(ATVinsertads.this,android.R.layout.simple_spinner_item,harr);
										ATVaddimg.setAdapter(spin_adapter2);
										spin_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


										ArrayAdapter<String> spin_adapter3 = new ArrayAdapter<String>(ATVinsertads.this,android.R.layout.simple_spinner_item,hvideo);
										ATVaddvideo.setAdapter(spin_adapter3);
										spin_adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									}
								});		
								AlertDialog alert = alertDialogBuilder.create();
								alert.show();
							}
							else
							{
								Toast.makeText(ATVinsertads.this,"Values not found",Toast.LENGTH_LONG).show();
							}
						}	
					}
					else if(checks.equals("brand"))
					{
						// Errors in brand parsing are caught inside this branch, so the dialog is
						// still dismissed afterwards.
						try
						{
							if (result != null)
							{
								System.out.println("value=="+result);
								JSONObject jobj = new JSONObject(result);
								String str = jobj.getString(" Header ");
								JSONObject jobj1 = new JSONObject(str);
								Motorinformation = jobj1.optJSONArray(" Body ");
								String str1 = jobj1.getString(" Result");
								int	res = Integer.parseInt(str1);
								if(res !=0)
								{
									stringArrayListE.clear();
									stringArrayList.clear();
									stringArrayList1.clear();
									System.out.println("result="+str1);
									stringArrayList1.add("-SELECT-");
									stringArrayList.add("0");
									// The arrays and the adapter are rebuilt for every row, and
									// only the state after the last row counts. An empty body
									// leaves the arrays from the previous lookup.
									for (int i = 0; i < Motorinformation.length(); i++) 
									{
										JSONObject c = Motorinformation.getJSONObject(i);
										String Bran_Id = c.getString("ID"); 
										String Bran_name = c.getString("NAME");
										stringArrayListE.add("SELECT");
										stringArrayList.add(Bran_Id);
										stringArrayList1.add(Bran_name);

										BrandID = stringArrayList.toArray(new String[stringArrayList.size()]);
										Brand_Name = stringArrayList1.toArray(new String[stringArrayList1.size()]);
										ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(ATVinsertads.this,android.R.layout.simple_spinner_item,Brand_Name);
										ATVbrand.setAdapter(spin_adapter1);
										spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									}	

									// Picking a brand stores the id from the same index as the
									// shown name.
									AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ATVinsertads.this);
									alertDialogBuilder.setTitle("Select an option");
									alertDialogBuilder.setItems(Brand_Name,new DialogInterface.OnClickListener()
									{
										public void onClick(DialogInterface dialog, int item) 
										{
											ATVbrand.setSelection(item);
											ATVbrandid = BrandID[item];
											atvbrandname = Brand_Name[item];
											System.out.println("brand=="+ATVbrandid);
										}
									});		
									AlertDialog alert = alertDialogBuilder.create();
									alert.show();
								}
								else
								{
									Toast.makeText(ATVinsertads.this,"Data not found",Toast.LENGTH_SHORT).show();
								}
							}
							else
							{
								Toast.makeText(ATVinsertads.this,"Values not found",Toast.LENGTH_SHORT).show();
							}
						}
						catch(Exception e) { e.printStackTrace(); }
					}
					else if(checks.equals("condition"))
					{	
						// Works like the brand branch but stores a condition id and name.
						if (result != null)
						{
							System.out.println("value=="+result);
							JSONObject jobj = new JSONObject(result);
							String str = jobj.getString(" Header ");
							JSONObject jobj1 = new JSONObject(str);
							Motorinformation = jobj1.optJSONArray(" Body ");
							String str1 = jobj1.getString(" Result");
							int	res = Integer.parseInt(str1);
							if(res !=0)
							{
								stringArrayList.clear();
								stringArrayList1.clear();
								System.out.println("result="+str1);
								System.out.println("car_models-----"+Motorinformation);
								stringArrayList1.add("-SELECT-");
								stringArrayList.add("0");
								for (int i = 0; i < Motorinformation.length(); i++) 
								{
									JSONObject c = Motorinformation.getJSONObject(i);
									String unique = c.getString("ID"); 
									String unique_name = c.getString("NAME");
									stringArrayList.add(unique);
									stringArrayList1.add(unique_name);
									conditionID = stringArrayList.toArray(new String[stringArrayList.size()]);
									condition_Name = stringArrayList1.toArray(new String[stringArrayList1.size()]);
									ArrayAdapter<String> spin_adapter5 = new ArrayAdapter<String>(ATVinsertads.this,android.R.layout.simple_spinner_item,condition_Name);
									ATVcondition.setAdapter(spin_adapter5);
									spin_adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
								}

								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ATVinsertads.this);
								alertDialogBuilder.setTitle("Select an option");
								alertDialogBuilder.setItems(condition_Name,new DialogInterface.OnClickListener()
								{
									public void onClick(DialogInterface dialog, int item) 
									{
										ATVcondition.setSelection(item);
										ATVconditionid = conditionID[item]; 
										atvconditionname = condition_Name[item];
										System.out.println(ATVconditionid);
									}
								});		
								AlertDialog alert = alertDialogBuilder.create();
								alert.show();
							}
							else
							{
								Toast.makeText(ATVinsertads.this,"Data not found",Toast.LENGTH_SHORT).show();
							}
						}
						else
						{
							Toast.makeText(ATVinsertads.this,"wrong values",Toast.LENGTH_SHORT).show();
						}
					}
				}
				else
				{
					Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
				}
			}
			catch(Exception e) { e.printStackTrace(); }
			dialog.dismiss();
		}
	}

	/**
	 * Uploads every image path in the given list in turn and collects the server's reply string
	 * for each image.
	 */
	public class LoadingImageProcess extends AsyncTask<ArrayList<String>, Void, ArrayList<String>>
	{
		ProgressDialog progressDialog;

		protected void onPreExecute()
		{
			progressDialog = new ProgressDialog(ATVinsertads.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}

		protected ArrayList<String> doInBackground(ArrayList<String>... imglist)
		{
			ArrayList<String> st = new ArrayList<String>();
			ArrayList<String> detaillist = new ArrayList<String>();
			try
			{
				// Only the first parameter list is read.
				detaillist = imglist[0];
				for(int val = 0; val < detaillist.size(); val++)
				{
					System.out.println("sample val = "+detaillist.get(val));
				}
				// One try surrounds the whole loop, so a failed image, such as an undecodable file
				// whose null bitmap fails the scaling, stops all later uploads. The replies
				// collected so far are still returned.
				for(int i=0;i<detaillist.size();i++)
				{
					Bitmap thumbnail = null;
					int h = 200; 
					int w = 200; 
					BitmapFactory.Options bfOptions=new BitmapFactory.Options();
					bfOptions.inDither=false;                     
					bfOptions.inPurgeable=true;                  
					bfOptions.inInputShareable=true;              
					bfOptions.inTempStorage=new byte[32 * 1024]; 
					File file=new File(detaillist.get(i));
					FileInputStream fs=null;
					try {
						fs = new FileInputStream(file);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
					try 
					{
						if(fs!=null)thumbnail=BitmapFactory.decodeFileDescriptor(fs.getFD(), null, bfOptions);			
					} 
					catch (IOException e) {
						e.printStackTrace();
					}
					finally{ 
						if(fs!=null) {
							try {
								fs.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
					// Each image is forced to 200 by 200 pixels whatever its aspect ratio, then
					// sent as JPEG at quality 100.
					thumbnail = Bitmap.createScaledBitmap(thumbnail,h,w,true);

					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					thumbnail.compress(Bitmap.CompressFormat.JPEG, 100 , baos);
					byte[] b = baos.toByteArray();
					String capture = Base64.encodeToString(b, Base64.DEFAULT);
					String ImageBuffer = capture;
					SoapObject request3 = new SoapObject(NAMESPACE, METHOD_NAME5);
					request3.addProperty("ImageBuffer",ImageBuffer.toString());
					// Every image is sent under the name "test" along with the module name.
					request3.addProperty("ImageName","test");
					request3.addProperty("ModuleName",ModuleName);
					SoapSerializationEnvelope envelope3 = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
					envelope3.setOutputSoapObject(request3);
					envelope3.dotNet = true;

					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					androidHttpTransport.call(SOAP_ACTION5, envelope3);
					if (envelope3.bodyIn instanceof SoapFault)
					{
						String str = ((SoapFault) envelope3.bodyIn).faultstring;
						Log.i("", str);
					}
					else
					{
						SoapObject resultsRequestSOAP = (SoapObject) envelope3.bodyIn;
						Log.d("WS", String.valueOf(resultsRequestSOAP));
					}

					// Only a non-null reply body adds an entry, so the result can be shorter than
					// the path list.
					SoapObject result3 = (SoapObject)envelope3.bodyIn;
					if(result3!=null)
					{
						String value = result3.getProperty(0).toString();
						System.out.println("value = "+value);
						st.add(value);
					}
				}
			}
			catch(Exception e) { e.printStackTrace(); }
			return st;
		}

		protected void onPostExecute(ArrayList<String> result) 
		{
			progressDialog.dismiss();
			// Fewer replies than paths means at least one image gave no reply; the replies that
			// came back are kept anyway.
			if (result.size() < bac.size()) {
				Toast.makeText(getApplicationContext(), "Some images could not be uploaded", Toast.LENGTH_LONG).show();
			}
			System.out.println("Resutl = "+result);
			// Turns the list into a comma-joined string: ["a1", "b2"] prints as "[a1, b2]", the
			// bracket removal gives "a1, b2", and the last step gives "a1,b2".
			ATVimagedetail = Arrays.toString(result.toArray());
			ATVimagedetail = ATVimagedetail.replace("[","");
			ATVimagedetail = ATVimagedetail.replace("]","");
			System.out.println("imgdd  before"+ATVimagedetail);
			ATVimagedetail = ATVimagedetail.replaceAll(", ", ",");
			System.out.println("imgdd after"+ATVimagedetail);
		}
	}

}
