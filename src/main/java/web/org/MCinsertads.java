/*
 * Runs the form for posting a motorcycle ad: six spinners (package, add-on images, add-on video,
 * brand, type, condition) get their options from SOAP lookups in SpinnerProcess, each shown as an
 * AlertDialog whose choice stores an ID in a field. The image button packs the whole form into a
 * 21-entry string list, hands it to Multipleimg and finishes; when that screen starts this one
 * again with the "Dummy" extra, onCreate rebuilds the form from the list and LoadingImageProcess
 * uploads the chosen image files. A captured video is read, Base64-encoded and uploaded by
 * BufferingVideo, and Save validates the fields before InsertLoading sends the ad and returns to
 * PostMotorlist. The add-on spinners offer nothing until a package is picked, because harr and
 * hvideo are filled by the package lookup. Image and video detail strings are only sent if their
 * uploads have finished before Save.
 */
package web.org;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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
import android.util.TypedValue;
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
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class MCinsertads extends Activity {

	/**
	 * Request code passed to startActivityForResult for the camera; onActivityResult only acts
	 * when it sees this code with RESULT_OK.
	 */
	private static final int ACTION_TAKE_VIDEO = 1;
	/**
	 * JSON key read from the insert response body; the surrounding spaces are part of the key and
	 * must match the server's text exactly.
	 */
	static final String ADCODE = " AdCode ";
	String  Aadd_on_video,Aimage_price;
	/**
	 * ADisplayText, APackageID, Aval_from and Aval_to are parallel per-package arrays with a
	 * placeholder at index 0, so a dialog item index picks the matching ID and price bounds;
	 * Aimageprice runs parallel to harr the same way.
	 */
	String[] Aprc,Aimageprice,Aval_from,Aval_to,APackageID,ADisplayText,Acurrencytype;
	
	
	
	/**
	 * Each SOAP_ACTION/METHOD_NAME pair names one service call built under NAMESPACE; lookups and
	 * uploads go to URL, and only the ad insert goes to MOTORURL.
	 */
	private static String SOAP_ACTION1 = "http://services.example/GetPackageDetails";
	/**
	 * Static and filled in onCreate from URLActivity, so every AsyncTask here depends on onCreate
	 * having run first.
	 */
	private static String NAMESPACE, URL,MOTORURL;
	private static String METHOD_NAME1 = "GetPackageDetails";
	
	
	private static String SOAP_ACTION2 = "http://services.example/GetBrands";
	private static String METHOD_NAME2 = "GetBrands";
	
	private static String SOAP_ACTION4 = "http://services.example/GetCondition";
	private static String METHOD_NAME4 = "GetCondition";
	
	private static String SOAP_ACTION5 = "http://services.example/AddImage";
	private static String METHOD_NAME5 = "AddImage";
	
	private static String SOAP_ACTION6 = "http://services.example/AddVideo";
	private static String METHOD_NAME6 = "AddVideo";
	

	private static String SOAP_ACTION7 = "http://services.example/MCInsertAd";
	private static String METHOD_NAME7 = "MCInsertAd";
	
	private static String SOAP_ACTION8 = "http://services.example/GetMotorcycleType";
	private static String METHOD_NAME8 = "GetMotorcycleType";
	
	/**
	 * Sent as DomainCode in the package lookup and the insert, and passed back to PostMotorlist as
	 * "domaincode".
	 */
	String DomainName;
	/**
	 * Holds the " Body " array of whichever lookup parsed last; every branch of
	 * SpinnerProcess.onPostExecute overwrites it.
	 */
	JSONArray Motorinformation;
	/**
	 * Raw bytes of the captured video. Non-null means a video is attached: the video add-on dialog
	 * checks it before letting the user deselect, and it travels to Multipleimg and back as
	 * "bytesarray".
	 */
	byte[] datas;
	/**
	 * IDs and detail strings chosen through the dialogs; Save copies them, with the text fields,
	 * into the InsertLoading request.
	 */
	String ATVpackageid,ATVvideodetail,Avalueto,Avaluefrom,Avideo_currtype;
	String ATVbrandid,ATVconditionid,ATVimagedetail,ATVimageprice,ATVtypeid,ATVvideoprice,ATVmethod,ATVsoap;
	/**
	 * Lower and upper price bounds of the chosen package, kept as strings and parsed as doubles
	 * only when Save checks the price.
	 */
	String atvvaluefrom,atvvalueto;
	String Avideoprice; 
	/**
	 * bm is the thumbnail of the captured video; bit is whatever bitmap the video preview shows
	 * when the image button forwards it.
	 */
	Bitmap bit,bm;
	Boolean isInternetPresent = false;
	/**
	 * Becomes true once a package is picked in the package dialog or restored from extras; while
	 * true, touching the package spinner only shows a toast. Reset sets it back to false.
	 */
	boolean checkpack;
	EditText title,year,price,packprice,ATVmodel;
	
	Spinner ATVpack,ATVaddimg,ATVaddvideo,ATVbrand,ATVcondition,ATVtype,ATVpackprice;
	ImageView ATVimageview,ATVvideoview;
	String model,loginid;
	Button save,reset,imagebtn,videobtn;
	String ATVtitle,ATVprice,ATVyear;
	String atvid,atvdisp_txt,atvcurr_type,atvprce,atvvalue_from,atvvalue_to,atvadd_on_image,atvimg_currtype,atvvideoprice;
	String atvimage_price,atvadd_on_video,atvvideo_currtype,atvbrandname,atvtypename,atvconditionname;
	/**
	 * File paths of images chosen on the Multipleimg screen. LoadingImageProcess uploads them, and
	 * more than one entry locks the image add-on spinner.
	 */
	ArrayList<String> bac=new ArrayList<String>();
	ArrayList<String> vd=new ArrayList<String>();
	/**
	 * Form snapshot passed to and from Multipleimg as "Testsend"; its 21 entries follow the order
	 * of the array built in the image button handler.
	 */
	ArrayList<String> testsend=new ArrayList<String>();
	/**
	 * stimg, stvid, stimgprice and stvidprice carry harr, hvideo, Aimageprice and hvideo_price
	 * through the Multipleimg round trip, so the add-on options survive without a new package
	 * lookup.
	 */
	ArrayList<String> stimg=new ArrayList<String>();
	ArrayList<String> stvid=new ArrayList<String>();
	ArrayList<String> stimgprice=new ArrayList<String>();
	ArrayList<String> stvidprice=new ArrayList<String>();
	String atvaddimagename,atvaddvideoname;
	ConnectionDetector cd;
	/**
	 * Placeholder list for an unloaded spinner; every validation compares the selected item with
	 * this "-SELECT-" text.
	 */
	String[] selectOption = { "-SELECT-" };
	
	
	ArrayList<String> stringArrayListE = new ArrayList<String>();
	/**
	 * ID and name arrays for brand, type and condition, each with "0" and "-SELECT-" at index 0 so
	 * that a dialog item index maps straight to its ID.
	 */
	String[] BrandID,Brand_Name,modelID,Model_Name,TypeID,Type_Name,conditionID,condition_Name,harr,hvideo;
	/**
	 * hvideo_price runs parallel to hvideo, so the chosen video option's index gives its price.
	 */
	String[] himg_price, hvideo_price;
	// Array Binding to spinner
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
	 * Category, header text and module name, taken from the starting intent and sent back to
	 * PostMotorlist on exit.
	 */
	String categoryname,Text,ModuleName;
	TextView txt;
	

	/**
	 * Reads the endpoints, binds the views, then either restores a form returned from Multipleimg
	 * ("Dummy") or starts an empty one, and finally attaches all the touch and click handlers.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mcinsertpage);
		
		// The endpoints must be read before any AsyncTask can start, because every request is
		// built from NAMESPACE, URL or MOTORURL.
		URLActivity url = new URLActivity();
		NAMESPACE= url.getNameSpace();
		URL = url.getcommon();
		MOTORURL = url.getUrls();
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		Editor editor = preferences.edit();
		
		// Opened from the list screen: the login ID is saved to default SharedPreferences under
		// "username" and the header is built from the category.
		if(getIntent().hasExtra("fromIntent"))
		{
			Bundle b = getIntent().getExtras();
			loginid = b.getString("username");
			System.out.println("username "+loginid);
			
			editor.putString("username",loginid);
			editor.commit();
			
			ModuleName = getIntent().getStringExtra("modulename");
			System.out.println("modulename==" + ModuleName);
			categoryname = getIntent().getStringExtra("category");
			System.out.println("categoryname==" + categoryname);
			DomainName = getIntent().getStringExtra("domaincode");
			System.out.println("domainname==" + DomainName);
			
			// The header reads the category followed by " post page", upper-cased and bold, at 20
			// px.
			TextView txt = new TextView(this);
			txt = (TextView) findViewById(R.id.textmc);
			Text = categoryname + " " + "post page";
			txt.setText(Text.toUpperCase());
			txt.setTypeface(null, Typeface.BOLD);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
		
		}
		// Used before each lookup and upload to check the network; when it reports no connection,
		// a toast is shown instead of starting a task.
		cd = new ConnectionDetector(getApplicationContext());
		
		ATVpack = (Spinner) findViewById(R.id.Apackid);
		ATVbrand = (Spinner) findViewById(R.id.Abrand);
		ATVmodel = (EditText) findViewById(R.id.Amodel);
		ATVcondition = (Spinner) findViewById(R.id.Acondition);
		ATVaddimg = (Spinner) findViewById(R.id.Aaddimage);
		ATVaddvideo = (Spinner) findViewById(R.id.Aaddvideo);
		ATVtype = (Spinner) findViewById(R.id.Atype);
		title = (EditText) findViewById(R.id.Atitle);
		year = (EditText) findViewById(R.id.Ayear);
		price = (EditText) findViewById(R.id.Aprice);
		packprice = (EditText) findViewById(R.id.Apackprice);
		ATVimageview = (ImageView) findViewById(R.id.Aimageview);
		ATVvideoview = (ImageView) findViewById(R.id.Avideoview);
		save = (Button) findViewById(R.id.Asavebtn);
		reset = (Button) findViewById(R.id.Aresetbtn);
		imagebtn = (Button) findViewById(R.id.Aaddimgbtn);
		videobtn = (Button) findViewById(R.id.Aaddvideobtn);
		// The package price field is for display only; it is filled from the chosen package's
		// price label.
		packprice.setEnabled(false);
		checkpack = false;

		// One placeholder adapter is shared by all six spinners, so getSelectedItem returns
		// "-SELECT-" before any lookup and the validations can compare against it.
		ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, selectOption);
		ATVpack.setAdapter(spin_adapter1);
		spin_adapter1.setDropDownViewResource(
				android.R.layout.simple_spinner_dropdown_item);
		
		ATVaddimg.setAdapter(spin_adapter1);
		spin_adapter1.setDropDownViewResource(
				android.R.layout.simple_spinner_dropdown_item);
		ATVaddvideo.setAdapter(spin_adapter1);
		spin_adapter1.setDropDownViewResource(
				android.R.layout.simple_spinner_dropdown_item);
		
		ATVbrand.setAdapter(spin_adapter1);
		spin_adapter1.setDropDownViewResource(
				android.R.layout.simple_spinner_dropdown_item);
		
		ATVcondition.setAdapter(spin_adapter1);
		spin_adapter1.setDropDownViewResource(
				android.R.layout.simple_spinner_dropdown_item);
		ATVtype.setAdapter(spin_adapter1);
		spin_adapter1.setDropDownViewResource(
				android.R.layout.simple_spinner_dropdown_item);
		
		//Spinner Dummy values....
		if (getIntent().hasExtra("Dummy")) 
		{
			// Clears the saved image add-on label that the image button stored before leaving.
			editor.putString("Additional_Image_Amount","");
			editor.commit();
			testsend.clear();
			stimg.clear();
			stvid.clear();
			stvidprice.clear();
			stimgprice.clear();
			categoryname = getIntent().getStringExtra("category");
			System.out.println("categoryname==" + categoryname);
			ModuleName = getIntent().getStringExtra("modulename");
			System.out.println("modulename==" + ModuleName);
			
			DomainName = getIntent().getStringExtra("DomainName");
			System.out.println("DomainName==" + DomainName);
			Bundle b = getIntent().getExtras();
			bac = b.getStringArrayList("bac");
			testsend = b.getStringArrayList("Testsend");
			stimg = b.getStringArrayList("image");
			stvid = b.getStringArrayList("video");
			stimgprice = b.getStringArrayList("imageprice");
			stvidprice = b.getStringArrayList("videoprice");
			
			// Empty defaults, overwritten just below from the returned lists, so the dialogs never
			// see null arrays.
			harr=new String[0];
			hvideo=new String[0];
			Aimageprice=new String[0];
			hvideo_price=new String[0];

			
			
			System.out.println("Count value = " + testsend.size());
			// Index map of dum: 0 package label, 1 package ID, 2 package price text, 3 image
			// add-on label, 4 image price, 5 video add-on label, 6 video price, 7 title, 8 year, 9
			// price, 10 brand label, 11 brand ID, 12 model, 13 type label, 14 type ID, 15
			// condition label, 16 condition ID, 17 video detail, 18 value from, 19 value to, 20
			// login ID.
			String[] dum = testsend.toArray(new String[testsend.size()]);
			harr = stimg.toArray(new String[stimg.size()]);
			hvideo = stvid.toArray(new String[stvid.size()]);
			Aimageprice = stimgprice.toArray(new String[stimgprice.size()]);
			hvideo_price = stvidprice.toArray(new String[stvidprice.size()]);
			
			// When no package was chosen, the add-on spinners stay on the placeholder only.
			// Otherwise they are rebuilt from the restored harr and hvideo labels, and the saved
			// label is selected again by its position.
			if (testsend.get(0).equals("-SELECT-")) {
				
				
				ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item,
						selectOption);
				ATVaddimg.setAdapter(spin_adapter2);
				spin_adapter2.setDropDownViewResource(
						android.R.layout.simple_spinner_dropdown_item);

				int spinnerPosition1 = spin_adapter2.getPosition(dum[3]);
				ATVaddimg.setSelection(spinnerPosition1);
				ATVimageprice = dum[4];
				
				
				
				ArrayAdapter<String> spin_adapter3 = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item,
						selectOption);
				ATVaddvideo.setAdapter(spin_adapter3);
				spin_adapter3.setDropDownViewResource(
						android.R.layout.simple_spinner_dropdown_item);

				int spinnerPosition2 = spin_adapter3.getPosition(dum[5]);
				ATVaddvideo.setSelection(spinnerPosition2);
				ATVvideoprice = dum[6];
				
				
			} else {
				// Reselects the add-on by its label text, so a label saved as dum[3] is found at
				// the same position it had in harr before leaving.
				ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item, harr);
				ATVaddimg.setAdapter(spin_adapter2);
				spin_adapter2.setDropDownViewResource(
						android.R.layout.simple_spinner_dropdown_item);

				int spinnerPosition1 = spin_adapter2.getPosition(dum[3]);
				ATVaddimg.setSelection(spinnerPosition1);
				ATVimageprice = dum[4];
			
				
				
				ArrayAdapter<String> spin_adapter3 = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item, hvideo);
				ATVaddvideo.setAdapter(spin_adapter3);
				spin_adapter3.setDropDownViewResource(
						android.R.layout.simple_spinner_dropdown_item);

				int spinnerPosition2 = spin_adapter3.getPosition(dum[5]);
				ATVaddvideo.setSelection(spinnerPosition2);
				ATVvideoprice = dum[6];
				
				}
			
			// The lists are emptied after being copied into arrays. The image button appends to
			// them, so without this a second round trip would send 42 entries and shift every
			// index.
			testsend.clear();
			stimg.clear();
			stvid.clear();
			stvidprice.clear();
			stimgprice.clear();
			System.out.println("Counts= " + dum.length);
			for (int i = 0; i < dum.length; i++) {
				System.out.println("Dummy = " + dum[i]);
			}
			String st = dum[0];
			System.out.println("st =" + st);

			// Each restored spinner gets a one-item adapter showing the saved label, with its ID
			// kept in the parallel field, so no lookup is needed until the user taps it again.
			Vector<String> values = new Vector<String>();
			values.addElement(st);

			ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, values);
			ATVpack.setAdapter(adapter1);
			ATVpackageid = dum[1];
			packprice.setText(dum[2]);
			title.setText(dum[7]);
			year.setText(dum[8]);
			price.setText(dum[9]);
			 
			
			

			Vector<String> values3 = new Vector<String>();
			values3.addElement(dum[10]);

			ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, values3);
			ATVbrand.setAdapter(adapter4);
			ATVbrandid = dum[11];
			
			ATVmodel.setText(dum[12]);

			
			Vector<String> values4 = new Vector<String>();
			values4.addElement(dum[13]);

			ArrayAdapter<String> adapter5 = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, values4);
			ATVtype.setAdapter(adapter5);
			ATVtypeid = dum[14];
			
			
			
			Vector<String> values5 = new Vector<String>();
			values5.addElement(dum[15]);

			ArrayAdapter<String> adapter6 = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, values5);
			ATVcondition.setAdapter(adapter6);
			ATVconditionid = dum[16];
			
			ATVvideodetail = dum[17];
			atvvaluefrom = dum[18];
			atvvalueto = dum[19];
			// The login ID comes back inside the snapshot at index 20 and is saved to preferences
			// again.
			loginid=dum[20];
			
			editor.putString("username" , loginid);
			editor.commit();

			// Restores the package lock, so a package picked before the round trip cannot be
			// changed.
			checkpack = getIntent().getExtras().getBoolean("boolean");
			Text = getIntent().getStringExtra("Title");
			System.out.println("Title==" + Text);
			txt = (TextView) findViewById(R.id.textmc);
			txt.setText(Text.toUpperCase());
			txt.setTypeface(null, Typeface.BOLD);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);

			// A non-null byte array means a video was captured before leaving; its thumbnail comes
			// back as the "image_send" bitmap.
			Bundle extras = getIntent().getExtras();
			datas = extras.getByteArray("bytesarray");
			System.out.println("bytes.." + datas);
			if (datas == null) {
				ATVvideoview.setImageResource(R.drawable.video_view);
			} else {

				Bitmap bitmap = getIntent().getParcelableExtra("image_send");
				System.out.println("Bitmap==" + bitmap);

				ATVvideoview.setImageBitmap(bitmap);
			}

			// If paths were returned, the first file is decoded for the preview and the whole list
			// is handed to LoadingImageProcess for upload; otherwise the add-image placeholder is
			// shown.
			if(bac!=null&&bac.isEmpty()==false)
			{
				Bitmap bm = null;
				// Decoding options matching those in LoadingImageProcess, with a 32 KB temporary
				// buffer for decoding.
				BitmapFactory.Options bfOptions = new BitmapFactory.Options();
				bfOptions.inDither = false; // Disable Dithering mode
				bfOptions.inPurgeable = true; // Tell to gc that whether it
												// needs free
				// memory, the Bitmap can be cleared
				bfOptions.inInputShareable = true; // Which kind of reference
													// will be used to recover
													// the Bitmap data after
													// being clear, when it will
													// be used in the future
				bfOptions.inTempStorage = new byte[32 * 1024];

				// Only the first path is decoded here, just for the preview image.
				File file = new File(bac.get(0));
				FileInputStream fs = null;
				try {
					fs = new FileInputStream(file);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}

				// Decodes only if the stream opened; the finally block closes it whether or not
				// decoding throws.
				if (fs != null)
					try {
						bm = BitmapFactory.decodeFileDescriptor(fs.getFD(),
								null, bfOptions);
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						if (fs != null) {
							try {
								fs.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
				
				ATVimageview.setImageBitmap(bm);
				LoadingImageProcess Lip = new LoadingImageProcess();
				Lip.execute(bac);
			}
			else
			{
				System.out.println("Empty values");
				ATVimageview.setImageResource(R.drawable.add_image);

			}

			

		} else {
			// Fresh form: IDs, prices and bounds start as empty strings and the option arrays
			// start empty, so the add-on dialogs list nothing until a package lookup fills them.
			ATVpackageid="";
			ATVimageprice="";
			 ATVvideoprice="";
			 ATVbrandid="";
			ATVtypeid="";
			ATVconditionid="";
			ATVvideodetail="";
			atvvaluefrom="";
			atvvalueto="";
			harr = new String[0];
			hvideo = new String[0];
			Aimageprice = new String[0];
			hvideo_price = new String[0];

		}

		
		
		
		// Spinner item selection Listener
		ATVpack.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_UP){
					
					// The package list is fetched only while no package is locked in; after that,
					// touching the spinner just shows a toast.
					if(checkpack==false)
					{
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent) {
						String[] checksp = { "package" };
						SpinnerProcess hsp = new SpinnerProcess();
						hsp.execute(checksp);
					}
					else{
						Toast.makeText(
								getApplicationContext(),
								"Sorry, we couldn't connect to server, please check your internet connection",
								Toast.LENGTH_LONG).show();
					}
					
					}
					else{
						Toast.makeText(
								getApplicationContext(),
								"You cannot deselect the package, once selected",
								Toast.LENGTH_LONG).show();
					}
					
				}
				
				
				return true;
			}
		});
		
		
		
		// Touching the image add-on spinner opens a dialog over harr. Picking item n copies
		// harr[n] and Aimageprice[n], so an option label and its price always come from the same
		// index.
		ATVaddimg.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				
				
				if(event.getAction() == MotionEvent.ACTION_UP){
					// With more than one image path already chosen, the add-on cannot be changed.
					if (bac.size() > 1) {
						Toast.makeText(getApplicationContext(),
								"Cannot remove images which are uploaded or added",
								Toast.LENGTH_SHORT).show();
					}
					
					
					else if (ATVpack.getSelectedItem().toString().trim().equals("-SELECT-")) {

						Toast.makeText(getApplicationContext(),
								"Select the Package", Toast.LENGTH_SHORT).show();

					} else {
						System.out.println("welcome to second spinner...");

						System.out.println("packID==" + ATVpackageid);
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								MCinsertads.this);
						alertDialogBuilder.setTitle("Select an option");
						
						alertDialogBuilder.setItems(harr,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int item) {
										ATVaddimg.setSelection(item);
										atvaddimagename = harr[item];
										ATVimageprice = Aimageprice[item];
										System.out.println("imageID==" + ATVimageprice);
									}
								});
						AlertDialog alert = alertDialogBuilder.create();
						alert.show();
					}
					
					
				}
				
				return true;
			}
		});
		
		
		
		// Touching the video add-on spinner opens a dialog over hvideo, with prices taken from
		// hvideo_price at the same index.
		ATVaddvideo.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				
				
				
				if (event.getAction() == MotionEvent.ACTION_UP ) 	{
					System.out.println("packID==" + ATVpackageid);
					if (ATVpack.getSelectedItem().toString().trim()
							.equals("-SELECT-")) {

						Toast.makeText(getApplicationContext(),
								"Select the Package", Toast.LENGTH_SHORT).show();

					} else {

						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								MCinsertads.this);
						alertDialogBuilder.setTitle("Select an option");
						
						
						alertDialogBuilder.setItems(hvideo, new DialogInterface.OnClickListener() {
									
									public void onClick(DialogInterface dialog, int item) {
										ATVaddvideo.setSelection(item);
										atvaddvideoname = hvideo[item];
										
										// Choosing the placeholder while a video is attached asks
										// for confirmation. Yes drops the bytes and resets the
										// preview; No moves back to option 1 and its price.
										if(atvaddvideoname.equals("-SELECT-")&&datas!=null)
										{
											DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
											    @Override
											    public void onClick(DialogInterface dialog, int which) {
											        switch (which){
											        case DialogInterface.BUTTON_POSITIVE:
											           datas=null;System.gc();
											        	ATVvideoview.setImageResource(R.drawable.video_view);
											            break;

											        case DialogInterface.BUTTON_NEGATIVE:
											           dialog.cancel();
											           ATVaddvideo.setSelection(1);
											           atvaddvideoname = hvideo[1];
											           ATVvideoprice = hvideo_price[1];
											            break;
											        }
											    }
											};

											AlertDialog.Builder builder = new AlertDialog.Builder(MCinsertads.this);
											builder.setTitle(" Alert!");
											builder.setMessage("If u deselect the Video Ad ons  You will lose the Video!").setPositiveButton("Yes", dialogClickListener)
											    .setNegativeButton("No", dialogClickListener).show();
										}
										// Runs as soon as the item is tapped, before the
										// confirmation above is answered, so a later No overwrites
										// this with hvideo_price[1].
										ATVvideoprice = hvideo_price[item];
										System.out.println("ATVvideoprice==" + ATVvideoprice);

										System.out.println("imageID==" + hvideo_price.length);
									}
								});
						AlertDialog alert = alertDialogBuilder.create();
						alert.show();

					}
				
								
			}
				
				return true;
			}
		});
		
		
		
		// Brand, condition and type fetch their lists afresh on every tap, passing the lookup kind
		// as the single task argument.
		ATVbrand.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP ) 	
				{
					
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent) {
						String[] checksp = { "brand" };
						SpinnerProcess hsp = new SpinnerProcess();
						hsp.execute(checksp);
					}
					else{
						Toast.makeText(
								getApplicationContext(),
								"Sorry, we couldn't connect to server, please check your internet connection",
								Toast.LENGTH_LONG).show();
					}
				}
				
				return true;
			}
		});
		
		
		ATVcondition.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP)
				{
					
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent) {
						String[] checksp = { "condition" };
						SpinnerProcess hsp = new SpinnerProcess();
						hsp.execute(checksp);
					}
					else{
						Toast.makeText(
								getApplicationContext(),
								"Sorry, we couldn't connect to server, please check your internet connection",
								Toast.LENGTH_LONG).show();
					}
					
				}
				
				return true;
			}
		});
		
		
		ATVtype.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP)
				{
					
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent) {
						String[] checksp = { "type" };
						SpinnerProcess hsp = new SpinnerProcess();
						hsp.execute(checksp);
					}
					else{
						Toast.makeText(
								getApplicationContext(),
								"Sorry, we couldn't connect to server, please check your internet connection",
								Toast.LENGTH_LONG).show();
					}
					
				}
				
				return true;
			}
		});
		
		
		
		// Capturing a video is allowed only after a video add-on is chosen. The camera intent is
		// started with a duration-limit extra of 10 and a quality extra of 0, and the result
		// arrives in onActivityResult.
		videobtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
					if(ATVaddvideo.getSelectedItem().toString().trim().equals("-SELECT-"))
					{
						Toast.makeText(getApplicationContext(),
								"Select the Package to upload the video", Toast.LENGTH_SHORT).show();

					}
					else
					{
			final CharSequence[] items = { "capture video" };

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					MCinsertads.this);
			alertDialogBuilder.setTitle("Select an option");
			alertDialogBuilder.setItems(items,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item) {
							Toast.makeText(getApplicationContext(), items[item],
									Toast.LENGTH_SHORT).show();
							if (items[item] == "capture video") {
								System.out.println("captured video");
								// create new Intent
								Intent intent = new Intent(
										MediaStore.ACTION_VIDEO_CAPTURE);
								intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT,
										10);
								intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY,
										0);

								startActivityForResult(intent,
										ACTION_TAKE_VIDEO);

							}

						}
					});
			AlertDialog alert = alertDialogBuilder.create();
			alert.show();
		}

			}
		});

		// Saves the form and leaves for Multipleimg; this activity finishes, so the form survives
		// only through the extras read back in the "Dummy" branch of onCreate.
		imagebtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The order here defines the dum indices read back in onCreate; adding or moving
				// an entry means changing both places.
				String[] insertATV = {
						ATVpack.getSelectedItem().toString().trim(),
						ATVpackageid,
						packprice.getText().toString(),
						ATVaddimg.getSelectedItem().toString(),
						ATVimageprice,
						ATVaddvideo.getSelectedItem().toString(),
						ATVvideoprice,
						title.getText().toString(),
						year.getText().toString(),
						price.getText().toString(),
						ATVbrand.getSelectedItem().toString(),
						ATVbrandid,
						ATVmodel.getText().toString(),
						ATVtype.getSelectedItem().toString(),
						ATVtypeid,
						ATVcondition.getSelectedItem().toString(),
						ATVconditionid,
						ATVvideodetail,
						atvvaluefrom,
						atvvalueto,
						loginid
						
						  };
				
				SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MCinsertads.this);
				Editor editor = preferences.edit();
				// Stores the chosen image add-on label in default SharedPreferences under
				// "Additional_Image_Amount".
				editor.putString("Additional_Image_Amount",ATVaddimg.getSelectedItem().toString().trim());
				editor.commit();
				
				for (int i = 0; i < insertATV.length; i++) {

					testsend.add(insertATV[i]);

				}
				// Copies the current option arrays into lists so they can travel as string-list
				// extras.
				for (int j = 0; j < harr.length; j++) {
					stimg.add(harr[j]);
				}
				for (int k = 0; k < hvideo.length; k++) {

					stvid.add(hvideo[k]);

				}
				for (int k = 0; k < Aimageprice.length; k++) {

					stimgprice.add(Aimageprice[k]);

				}
				for (int k = 0; k < hvideo_price.length; k++) {

					stvidprice.add(hvideo_price[k]);

				}
				
				System.out.println("Count value = " + testsend.size());
				// Whatever the video preview shows, the placeholder or a captured thumbnail, is
				// forwarded as "image_send".
				BitmapDrawable drawable = (BitmapDrawable) ATVvideoview
						.getDrawable();
				bit = drawable.getBitmap();
				System.out.println("videobitmap==" + bit);
				Intent in = new Intent(MCinsertads.this, Multipleimg.class);
				in.putExtra(categoryname, categoryname);
				in.putExtra("Motorcycle", ModuleName);
				System.out.println("module name in atvinsert cls==" + ModuleName);
				in.putExtra("DomainName", DomainName);
				in.putExtra("image_send", bit);
				System.out.println("Bitmap:" + bit);
				in.putExtra("boolean", checkpack);
				in.putExtra("bytesarray", datas);
				in.putExtra("Title", Text);
				in.putStringArrayListExtra("Testsend", testsend);
				in.putStringArrayListExtra("image", stimg);
				in.putStringArrayListExtra("video", stvid);
				in.putStringArrayListExtra("imageprice", stimgprice);
				in.putStringArrayListExtra("videoprice", stvidprice);
				in.putStringArrayListExtra("imagelist", bac);
				startActivity(in);
				MCinsertads.this.finish();

			}
		});
		
		
		
			// Checks the form in a fixed order and stops at the first failure with a toast, moving
			// focus to the field where there is one; the ad is sent only when every check passes.
			save.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				
				Calendar calendar = Calendar.getInstance();
				int cur_year = calendar.get(Calendar.YEAR);
				System.out.println("value_from==" + atvvaluefrom.toString().trim());
				System.out.println("value_to==" + atvvalueto.toString().trim());
				if (ATVpack.getSelectedItem().toString().trim()
						.equals("-SELECT-")) {

					Toast.makeText(getApplicationContext(),
							"Select the Package", Toast.LENGTH_SHORT).show();

				}
				else if (title.getText().toString().trim()
						.equals("")) {
					Toast.makeText(getApplicationContext(),
							"Title cannot be empty", Toast.LENGTH_SHORT)
							.show();
					title.requestFocus();

				} else if (ATVbrand.getSelectedItem().toString().trim()
						.equals("-SELECT-")) {

					Toast.makeText(getApplicationContext(),
							"Select the Brand", Toast.LENGTH_SHORT).show();

				} else if (ATVmodel.getText().toString().trim()
						.equals("")) {
					Toast.makeText(getApplicationContext(),
							"Model cannot be empty", Toast.LENGTH_SHORT).show();
					ATVmodel.requestFocus();

				} else if (ATVtype.getSelectedItem().toString().trim()
						.equals("-SELECT-")) {

					Toast.makeText(getApplicationContext(),
							"Select the Type", Toast.LENGTH_SHORT).show();

				} else if (ATVcondition.getSelectedItem().toString().trim()
						.equals("-SELECT-")) {

					Toast.makeText(getApplicationContext(),
							"Select the Condition", Toast.LENGTH_SHORT).show();

				} else if (year.getText().toString().trim().equals("")) {
					Toast.makeText(getApplicationContext(),
							"Year cannot be empty", Toast.LENGTH_SHORT).show();
					year.requestFocus();

				}
				else if (Integer.parseInt(year.getText().toString().trim()) < 1950) {
					Toast.makeText(getApplicationContext(),
							"Year must be greater than 1950", Toast.LENGTH_SHORT)
							.show();
					year.requestFocus();

				}

				else if (cur_year < Integer.parseInt(year.getText().toString().trim())) {
					Toast.makeText(getApplicationContext(),
							"Year must be less than Current year",
							Toast.LENGTH_SHORT).show();
					year.requestFocus();

				} else if (price.getText().toString().trim()
						.equals("")) {
					Toast.makeText(getApplicationContext(),
							"price cannot be empty", Toast.LENGTH_SHORT)
							.show();
					price.requestFocus();

				}
				else if (Double.parseDouble(atvvaluefrom.toString().trim()) > Double.parseDouble(price.getText().toString().trim())) {
					
				}
				else if (Double.parseDouble(atvvalueto.toString().trim()) < Double.parseDouble(price.getText().toString().trim())) {
					
					Toast.makeText(getApplicationContext(),
							"Price should be less than "+atvvalueto, Toast.LENGTH_SHORT)
							.show();
					price.requestFocus();
					
				}

				else {
					// A placeholder add-on is sent as price "0" instead of its label.
					if (ATVaddimg.getSelectedItem().toString().trim()
							.equals("-SELECT-")) {
						ATVimageprice = "0";
					}
					if (ATVaddvideo.getSelectedItem().toString().trim()
							.equals("-SELECT-")) {
						ATVvideoprice = "0";
					}
					// Null or blank detail strings become "", so the request never carries a null
					// property.
					if (ATVimagedetail != null
							&& ATVimagedetail.trim().length() != 0) {
						System.out.println("hireimagedetail= "
								+ ATVimagedetail);
					} else {
						ATVimagedetail = "";
					}

					if (ATVvideodetail != null
							&& ATVvideodetail.trim().length() != 0) {
						System.out.println("hirevideodetail= "
								+ ATVvideodetail);

					} else {
						ATVvideodetail = "";
					}

					// Text fields are trimmed here; the snapshot sent to Multipleimg keeps them
					// untrimmed.
					ATVtitle = title.getText().toString().trim();
					ATVprice = price.getText().toString().trim();
					ATVyear = year.getText().toString().trim();
					model = ATVmodel.getText().toString().trim();
					System.out.println("Package Id" + ATVpackageid);
					System.out.println("Image Price = " + ATVimageprice);
					System.out.println("Video Price= " + ATVvideoprice);
					System.out.println("Title= " + ATVtitle);
					System.out.println("price = " + ATVprice);
					System.out.println("Brand = " + ATVbrandid);
					System.out.println("Model = " + model);
					System.out.println("Type = " + ATVtypeid);
					System.out.println("Year= " + ATVyear);
					System.out.println("condition= " + ATVconditionid);
					System.out.println("hireimagedetail = " + ATVimagedetail);
					System.out.println("hirevideodetail =" + ATVvideodetail);

					// The order must match the pass[0]..pass[11] reads in InsertLoading. For
					// example, index 5 is sent as "Brand" and index 8 as "Year".
					String[] insertATV = { ATVpackageid,
							ATVimageprice, 
							ATVvideoprice,
							ATVtitle, 
							ATVprice,
							ATVbrandid, 
							model,
							ATVtypeid,
							ATVyear, 
							ATVconditionid,
							ATVimagedetail,
							ATVvideodetail};
					InsertLoading FIL = new InsertLoading();
					FIL.execute(insertATV);

				}
				
			}
		});
		
		
		// Clears the text fields, sets every spinner back to the placeholder, unlocks the package
		// and drops the video bytes, image paths and detail strings, so a later save sends no
		// media.
		reset.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				packprice.setText(""); 
				packprice.setEnabled(false); 
				price.setText(""); 
				title.setText(""); 
				year.setText(""); 
				ATVmodel.setText(""); 
				
				checkpack = false;
				String[] st1 = { "-SELECT-" };
				ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(
						MCinsertads.this, android.R.layout.simple_spinner_item,
						st1);
				ATVpack.setAdapter(spin_adapter2);
				
				ATVaddimg.setAdapter(spin_adapter2);
				ATVaddvideo.setAdapter(spin_adapter2);
				ATVbrand.setAdapter(spin_adapter2);
				ATVtype.setAdapter(spin_adapter2);
				ATVcondition.setAdapter(spin_adapter2);
				
				ATVimageview.setImageResource(R.drawable.add_image);
				ATVvideoview.setImageResource(R.drawable.video_view);

				// bac.clear() empties the same list that LoadingImageProcess.onPostExecute
				// compares its result count against.
				if (datas != null || bac != null) {
					datas = null;
					bac.clear();
					ATVimagedetail = ""; ATVvideodetail = "";
					System.gc();
				}
				packprice.requestFocus();
				

			}

		});
		
	}
		
/**
 * Only a successful camera result is handled. The clip's duration is read from MediaStore, and a
 * value of 12000 or more is refused with a toast.
 */
@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if(requestCode== ACTION_TAKE_VIDEO && resultCode== RESULT_OK)
		{
			
			System.out.println("capturing video");
			
			// Queries just the DURATION column for the returned content URI; the first row holds
			// the value as a string.
			Cursor cursor = MediaStore.Video.query(getContentResolver(), data.getData(), 
					new String[] { MediaStore.Video.VideoColumns.DURATION }
			);
			System.out.println(">>>>>>>>>>"+cursor.getCount());
			cursor.moveToFirst();

			String duration =cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
			cursor.close();
			System.out.println("Duration === > "+duration);
			
			if(Integer.parseInt(duration)>=12000)
			{
				Toast.makeText(getApplicationContext(),"Sorry,You can upload only 10 sec Video", Toast.LENGTH_LONG).show();
			}
			else
			{

			// Get the Video from the Intent
			Uri selectedImage =  data.getData(); 
			// Resolves the content URI to a file path, which the thumbnail maker and the
			// FileInputStream both need.
			String    dataPath=getRealPathFromURI(selectedImage);
			
			bm = ThumbnailUtils.createVideoThumbnail(dataPath, MediaStore.Images.Thumbnails.MINI_KIND);
			ATVvideoview.setImageBitmap(bm);
			
			// Reset before reading, so a failed read leaves datas null and the check below shows
			// an error instead of uploading stale bytes.
			datas = null;
			
			try {
				InputStream is = new FileInputStream(dataPath);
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
				ATVvideoview.setImageResource(R.drawable.video_view);
				Toast.makeText(getApplicationContext(), "Sorry, the video could not be read", Toast.LENGTH_LONG).show();
				return;
			}
			
			// Base64.DEFAULT inserts line breaks into the text; the server receives this string as
			// VideoBuffer.
			String imagedata = Base64.encodeToString(datas, Base64.DEFAULT);
			
				
				isInternetPresent = cd.isConnectingToInternet();
				if (isInternetPresent) {
					String[] load = { imagedata };
					BufferingVideo bvh = new BufferingVideo();
					bvh.execute(load);
				}
				else{
					Toast.makeText(
							getApplicationContext(),
							"Sorry, we couldn't connect to server, please check your internet connection",
							Toast.LENGTH_LONG).show();
				}
			
			}
		 
		}
		
	}
	
	/**
	 * Reads the stream to its end in 1 KB chunks; a 2500-byte file is read as 1024 + 1024 + 452
	 * bytes. The caller closes the stream.
	 */
	public byte[] readBytes(InputStream inputStream) 
			  throws IOException {
			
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
	 * Returns the DATA column, the file path, of the first row for the URI; managedQuery ties the
	 * cursor to this activity's lifecycle.
	 */
	public String getRealPathFromURI(Uri contentUri)
	{
		String[] proj = { MediaStore.Video.Media.DATA };
	    @SuppressWarnings("deprecation")
		Cursor cursor = managedQuery( contentUri, proj, null, null,null);
	    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
	    cursor.moveToFirst();
	    return cursor.getString(column_index);
	}
	
	
	
	
	/**
	 * The back key clears the attached media and returns to PostMotorlist with CLEAR_TOP and the
	 * category, module and domain extras. Returning true marks the key as handled.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			boolean resetResult = true;
			if (datas != null || bac != null) {
				datas = null;
				bac.clear();
				System.gc();
			}

			Intent in = new Intent(MCinsertads.this, PostMotorlist.class);
			in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			in.putExtra("category", categoryname);
			in.putExtra("modulename", ModuleName);
			in.putExtra("domaincode", DomainName);
			startActivity(in);
			MCinsertads.this.finish();
			System.out.println("Cleared"); 
			return resetResult;
		}

		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Performs the same cleanup and navigation as the back key handler in onKeyDown.
	 */
	@Override

	public void onBackPressed() {
		System.out.println("Back Pressed");
		
		if (datas != null || bac != null) {
			datas = null;
			bac.clear();
			System.gc();
		}

		Intent in = new Intent(MCinsertads.this, PostMotorlist.class);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		in.putExtra("category", categoryname);
		in.putExtra("modulename", ModuleName);
		in.putExtra("domaincode", DomainName);
		startActivity(in);
		MCinsertads.this.finish();

		
	}
	
	
	// Loads the package, brand, condition and type spinner values
	public class SpinnerProcess extends AsyncTask<String, Void, String> {

		/**
		 * Shown in onPreExecute and dismissed at the end of onPostExecute, after the catch, so it
		 * closes on every path that reaches that line.
		 */
		ProgressDialog dialog;
		/**
		 * The lookup kind ("package", "brand", "condition" or "type"), kept so onPostExecute can
		 * choose the matching parser.
		 */
		String checks;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(MCinsertads.this);
			dialog.setMessage("Please wait...");
			dialog.show();

		}

		/**
		 * The package request also carries LoginID and DomainCode; the other three send only
		 * ModuleName and CategoryName. Any exception becomes "Timeout", and an unknown kind
		 * returns null.
		 */
		@Override
		protected String doInBackground(String... params) {

			String val =null;
			try {
				
				checks = params[0];
				
				if (checks.equals("package")) {

					SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
					request.addProperty("LoginID", loginid);
					request.addProperty("ModuleName", ModuleName);
					request.addProperty("CategoryName", categoryname);
					request.addProperty("DomainCode", DomainName);

					Connection con = new Connection();
					val = con.checkprogress(request, SOAP_ACTION1, URL);

				}
				else if(checks.equals("brand")){
					SoapObject request2 = new SoapObject(NAMESPACE,METHOD_NAME2);
					request2.addProperty("ModuleName", ModuleName);
					request2.addProperty("CategoryName", categoryname);
					Connection con = new Connection();
					val = con.checkprogress(request2, SOAP_ACTION2, URL);
				}
				
				else if(checks.equals("condition")){
					SoapObject request5 = new SoapObject(NAMESPACE,METHOD_NAME4);
					request5.addProperty("ModuleName", ModuleName);
					request5.addProperty("CategoryName", categoryname);
					Connection con = new Connection();
					val = con.checkprogress(request5, SOAP_ACTION4, URL);
				}
				else if(checks.equals("type")){
					SoapObject request5 = new SoapObject(NAMESPACE,METHOD_NAME8);
					request5.addProperty("ModuleName", ModuleName);
					request5.addProperty("CategoryName", categoryname);
					Connection con = new Connection();
					val = con.checkprogress(request5, SOAP_ACTION8, URL);
				}
				
			} catch (Exception e) {
				System.out.println(e);
				val = "Timeout";
			}

			return val;
		}

		/**
		 * A null result makes the first equals call throw, and the outer catch then shows "Values
		 * not found". "Timeout" shows the connection toast.
		 */
		@Override
		public void onPostExecute(String result) {
			try {
				if(!result.equals("Timeout")){
					if (checks.equals("package")) {
						System.out.println("spinner1 loadssss..");
						if (result != null) {
							JSONObject jobj = new JSONObject(result);
							// Response shape: an outer object whose " Header " value is a JSON
							// string holding " Result" (parsed as an int, where 0 means no data)
							// and the " Body " array of rows.
							String str = jobj.getString(" Header ");
							JSONObject jobj1 = new JSONObject(str);
							Motorinformation = jobj1.optJSONArray(" Body ");
							String str1 = jobj1.getString(" Result");
							int res = Integer.parseInt(str1);

							if (res != 0) {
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
								
										System.out.println("result=" + str1);
								System.out.println("car_models-----" + Motorinformation);
								

								// Index 0 placeholders in the ID, label and bound lists put server
								// row i at index i+1, the same index the dialog reports; lists 2
								// and 3 get no placeholder and start at row 0.
								stringArrayList1.add("-SELECT-");
								stringArrayList.add("0");

								stringArrayList4.add("0");
								stringArrayList5.add("0");
								
								

								for (int i = 0; i < Motorinformation.length(); i++) {
									JSONObject c = Motorinformation.getJSONObject(i);
									
									atvid = c.getString("PackageID");
									atvdisp_txt = c.getString("DisplayText");
									atvcurr_type = c.getString("CurrencyType");
									atvprce = c.getString("Price");
									atvvalue_from = c.getString("ValueFrom");
									atvvalue_to = c.getString("ValueTo");
									atvadd_on_image = c.getString("Add_on_image");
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
								
								// Drops one package when there are more than four. With rows A, B,
								// C and D, list 1 is [-SELECT-, A, B, C, D] and loses index 4 (D),
								// while list 2 is [cA, cB, cC, cD] and loses index 3 (cD), so both
								// offsets drop the same row.
								if (stringArrayList1.size() > 4) {
									stringArrayList1.remove(4);
									stringArrayList.remove(4);
									stringArrayList4.remove(4);
									stringArrayList5.remove(4);
									stringArrayList2.remove(3);
									stringArrayList3.remove(3);
								}
								
								
								// Price labels are aligned with list 1: "0" for the placeholder,
								// then currency and price joined by a space, shown in the package
								// price field when that item is picked.
								stringArrayList12.add("0");
								for (int i = 0; i < stringArrayList2.size(); i++) {
									String st1 = stringArrayList2.get(i) + " " + stringArrayList3.get(i);
									
									stringArrayList12.add(st1);
								}
								
								// Image options are collected across every package row; a row adds
								// a label and price only when its currency or price is non-blank,
								// so these indices do not follow package indices.
								stringArrayList13.add("-SELECT-");
								stringArrayList14.add("0");
								String st3 = "Upload upto 4 images -";

								for (int i = 0; i < stringArrayList7.size();i++) {
									String st1 = stringArrayList7.get(i);
									String st2 = stringArrayList8.get(i);
									String dum = st1.trim() + " " + st2.trim();
									
									if (dum.trim().length() > 0) {
										
										stringArrayList14.add(st2);
										stringArrayList13.add(st3 + st1 + " " + st2);
									}

								}

								// Video options are built the same way from the video currency and
								// price lists, with "0" as the placeholder price.
								stringArrayList16.add("0");
								stringArrayList15.add("-SELECT-");
								String st4 = "Upload a video -";
								for (int i = 0; i < stringArrayList10.size();i++) {
									String st1 = stringArrayList10.get(i);
									String st2 = stringArrayList11.get(i);
									String dum = st1.trim() + " " + st2.trim();
									if (dum.trim().length() > 0) {
										stringArrayList16.add(st2);
										stringArrayList15.add(st4 + st1 + " " + st2);
									}

								}
								
								stringArrayList13.removeAll(Collections
										.singleton(null));
								stringArrayList14.removeAll(Collections
										.singleton(null));
								
								

								// These arrays feed the dialogs and are what the image button
								// copies into the round-trip lists.
								ADisplayText = stringArrayList1
										.toArray(new String[stringArrayList1.size()]);
								APackageID = stringArrayList
										.toArray(new String[stringArrayList.size()]);
								
								Aval_from = stringArrayList4
										.toArray(new String[stringArrayList4.size()]);
								 Aval_to = stringArrayList5
										.toArray(new String[stringArrayList5.size()]);
								harr = stringArrayList13
										.toArray(new String[stringArrayList13.size()]);
								Aimageprice = stringArrayList14
										.toArray(new String[stringArrayList14.size()]);
								hvideo = stringArrayList15
										.toArray(new String[stringArrayList15.size()]);
								hvideo_price = stringArrayList16
										.toArray(new String[stringArrayList16.size()]);

								

								ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
										MCinsertads.this,
										android.R.layout.simple_spinner_item,
										ADisplayText);
								ATVpack.setAdapter(spin_adapter1);
								spin_adapter1
										.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
										MCinsertads.this);
								alertDialogBuilder.setTitle("Select an option");
								// Picking item n sets the package price label, package ID and
								// value bounds from index n of their arrays, then rebinds both
								// add-on spinners to the new option labels.
								alertDialogBuilder.setItems(ADisplayText,
										new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int item) {
												ATVpack.setSelection(item);
												
												packprice.setText(stringArrayList12.get(item));
												ATVpackageid = APackageID[item];
												atvvaluefrom = Aval_from[item].toString().trim();
												 atvvalueto = Aval_to[item].toString().trim();
												System.out.println("packageid==" + ATVpackageid);
												System.out.println("value_from==" + atvvaluefrom);
												System.out.println("value_to==" + atvvalueto);
												
												if (ATVpackageid != "0")
												{
													checkpack=true;
												}
												
												
												ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(MCinsertads.this, android.R.layout.simple_spinner_item, harr);
												ATVaddimg.setAdapter(spin_adapter2);
												spin_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
												
												ArrayAdapter<String> spin_adapter3 = new ArrayAdapter<String>(MCinsertads.this, android.R.layout.simple_spinner_item, hvideo);
												ATVaddvideo.setAdapter(spin_adapter3);
												spin_adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
												
											}
										});
								AlertDialog alert = alertDialogBuilder.create();
								alert.show();
							} else {
								Toast.makeText(MCinsertads.this,
										"Values not found", Toast.LENGTH_LONG)
										.show();
							}
					
						}

					}
					
					else if (checks.equals("brand")) {
						// Rebuilds BrandID and Brand_Name with the placeholder at 0. The adapter
						// is replaced on each row, and the last one holds every brand.
						try {
							if (result != null) {
								System.out.println("value==" + result);
								JSONObject jobj = new JSONObject(result);
								String str = jobj.getString(" Header ");
								JSONObject jobj1 = new JSONObject(str);
								Motorinformation = jobj1.optJSONArray(" Body ");
								
								String str1 = jobj1.getString(" Result");
								int res = Integer.parseInt(str1);

								if (res != 0) {
									stringArrayListE.clear();
									stringArrayList.clear();
									stringArrayList1.clear();
									
									System.out.println("result=" + str1);
									System.out.println("ATV_models-----"
											+ Motorinformation);
									stringArrayList1.add("-SELECT-");
									stringArrayList.add("0");
									

									for (int i = 0; i < Motorinformation.length(); i++) {
										JSONObject c = Motorinformation
												.getJSONObject(i);
										String Bran_Id = c.getString("ID");
										String Bran_name = c.getString("NAME");
										System.out.println("no of iterations="
												+ i);
										stringArrayListE.add("SELECT");
										
										stringArrayList.add(Bran_Id);
										stringArrayList1.add(Bran_name);
										
										BrandID = stringArrayList
												.toArray(new String[stringArrayList
														.size()]);
										Brand_Name = stringArrayList1
												.toArray(new String[stringArrayList1
														.size()]);
										ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
												MCinsertads.this,
												android.R.layout.simple_spinner_item,
												Brand_Name);
										ATVbrand.setAdapter(spin_adapter1);
										spin_adapter1
												.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
										
									}
									AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
											MCinsertads.this);
									alertDialogBuilder.setTitle("Select an option");
									alertDialogBuilder.setItems(Brand_Name,
											new DialogInterface.OnClickListener() {
												// The chosen index gives both the ID sent with the
												// ad and the brand name.
												public void onClick(DialogInterface dialog, int item) {
													ATVbrand.setSelection(item);
													ATVbrandid = BrandID[item];
													atvbrandname = Brand_Name[item];
													System.out.println("brand==" + ATVbrandid);
													
												}
												});
									AlertDialog alert = alertDialogBuilder.create();
										alert.show();
										
								} else {
									Toast.makeText(MCinsertads.this,
											"Data not found", Toast.LENGTH_SHORT)
											.show();
								}
							} else {
								Toast.makeText(MCinsertads.this,
										"Values not found", Toast.LENGTH_SHORT)
										.show();
							}
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(MCinsertads.this,
									"Values not found", Toast.LENGTH_SHORT)
									.show();
						}
					}

					
					
					else if (checks.equals("type")) {
						// Same steps as brand, filling TypeID and Type_Name and setting ATVtypeid
						// from the chosen index.
						try {
							if (result != null) {
								System.out.println("value==" + result);

								JSONObject jobj = new JSONObject(result);
								String str = jobj.getString(" Header ");
								JSONObject jobj1 = new JSONObject(str);
								Motorinformation = jobj1.optJSONArray(" Body ");
								
								String str1 = jobj1.getString(" Result");
								int res = Integer.parseInt(str1);

								if (res != 0) {
									stringArrayListE.clear();
									stringArrayList.clear();
									stringArrayList1.clear();
									
									
									System.out.println("result=" + str1);
									System.out.println("ATV_models-----"
											+ Motorinformation);
									stringArrayList1.add("-SELECT-");
									stringArrayList.add("0");
									

									for (int i = 0; i < Motorinformation.length(); i++) {
										JSONObject c = Motorinformation
												.getJSONObject(i);
										String Bran_Id = c.getString("ID");
										String Bran_name = c.getString("NAME");
										System.out.println("no of iterations="
												+ i);
										stringArrayListE.add("SELECT");
										
										stringArrayList.add(Bran_Id);
										stringArrayList1.add(Bran_name);
										
										TypeID = stringArrayList
												.toArray(new String[stringArrayList
														.size()]);
										Type_Name = stringArrayList1
												.toArray(new String[stringArrayList1
														.size()]);
										ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
												MCinsertads.this,
												android.R.layout.simple_spinner_item,
												Type_Name);
										ATVtype.setAdapter(spin_adapter1);
										spin_adapter1
												.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
										
									}
									AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
											MCinsertads.this);
									alertDialogBuilder.setTitle("Select an option");
									alertDialogBuilder.setItems(Type_Name,
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int item) {
													ATVtype.setSelection(item);
													ATVtypeid = TypeID[item];
													atvtypename = Type_Name[item];
													
													System.out.println("Type==" + ATVtypeid);
													
												}
												});
									AlertDialog alert = alertDialogBuilder.create();
										alert.show();
										
								} else {
									Toast.makeText(MCinsertads.this,
											"Data not found", Toast.LENGTH_SHORT)
											.show();
								}
							} else {
								Toast.makeText(MCinsertads.this,
										"Values not found", Toast.LENGTH_SHORT)
										.show();
							}
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(MCinsertads.this,
									"Values not found", Toast.LENGTH_SHORT)
									.show();
						}
					}

					else if (checks.equals("condition")) {

						// Same steps again, filling conditionID and condition_Name and setting
						// ATVconditionid from the chosen index.
						if (result != null) {
							System.out.println("value==" + result);

							JSONObject jobj = new JSONObject(result);
							String str = jobj.getString(" Header ");
							JSONObject jobj1 = new JSONObject(str);
							Motorinformation = jobj1.optJSONArray(" Body ");
							String str1 = jobj1.getString(" Result");
							int res = Integer.parseInt(str1);

							if (res != 0) {
								stringArrayList.clear();
								stringArrayList1.clear();

								System.out.println("result=" + str1);
								System.out.println("car_models-----"
										+ Motorinformation);
								stringArrayList1.add("-SELECT-");
								stringArrayList.add("0");

								for (int i = 0; i < Motorinformation
										.length(); i++) {
									JSONObject c = Motorinformation
											.getJSONObject(i);
									String unique = c.getString("ID");
									String unique_name = c.getString("NAME");
									stringArrayList.add(unique);
									stringArrayList1.add(unique_name);
									conditionID = stringArrayList
											.toArray(new String[stringArrayList
													.size()]);
									condition_Name = stringArrayList1
											.toArray(new String[stringArrayList1
													.size()]);
									ArrayAdapter<String> spin_adapter5 = new ArrayAdapter<String>(
											MCinsertads.this,
											android.R.layout.simple_spinner_item,
											condition_Name);
									ATVcondition.setAdapter(spin_adapter5);
									spin_adapter5
											.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
								}
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
										MCinsertads.this);
								alertDialogBuilder
										.setTitle("Select an option");
								alertDialogBuilder
										.setItems(
												condition_Name,
												new DialogInterface.OnClickListener() {
													public void onClick(
															DialogInterface dialog,
															int item) {
														ATVcondition
																.setSelection(item);
														ATVconditionid = conditionID[item];
														atvconditionname = condition_Name[item];
														System.out
																.println(ATVconditionid);
													}
												});
								AlertDialog alert = alertDialogBuilder.create();
								alert.show();
							} else {
								Toast.makeText(MCinsertads.this,
										"Data not found", Toast.LENGTH_SHORT)
										.show();
							}
						} else {
							Toast.makeText(MCinsertads.this, "wrong values",
									Toast.LENGTH_SHORT).show();
						}
					}
				}
				else{
					Toast.makeText(
							getApplicationContext(),
							"Sorry, we couldn't connect to server, please check your internet connection",
							Toast.LENGTH_LONG).show();
				}
				
			
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(MCinsertads.this,
						"Values not found", Toast.LENGTH_SHORT)
						.show();
			}
			dialog.dismiss();
		}
	}
	
	
	
/**
 * Uploads each image path in order. The file is decoded, scaled to 200 by 200 without keeping its
 * aspect ratio, compressed to JPEG at quality 100, Base64-encoded and sent to AddImage with the
 * name "test" and the module name. The first property of each reply is collected.
 */
public class LoadingImageProcess extends AsyncTask<ArrayList<String>, Void, ArrayList<String>>

  	{
		/**
		 * Indeterminate progress dialog, shown before the uploads start and dismissed in
		 * onPostExecute.
		 */
		ProgressDialog progressDialog;
	@Override
    protected void onPreExecute() {
	 progressDialog = new ProgressDialog(MCinsertads.this);
	 progressDialog.setMessage("Please wait...");
	 progressDialog.setIndeterminate(true);
	 progressDialog.show();
    }
 	@Override
	protected ArrayList<String> doInBackground(ArrayList<String>... imglist) {
		ArrayList<String> st=new ArrayList<String>();

		try {
			ArrayList< String> detaillist=imglist[0];
			for (int i = 0; i < detaillist.size(); i++)

			{
				System.out.println("sample val = " + detaillist.get(i));

			}

			for (int i = 0; i < detaillist.size(); i++) {

				Bitmap thumbnail = null;
				int w = 200;
				int h = 200;
				BitmapFactory.Options bfOptions = new BitmapFactory.Options();
				bfOptions.inDither = false; // Disable Dithering mode
				bfOptions.inPurgeable = true; // Tell to gc that whether it needs
												// free memory, the Bitmap can
												// be cleared
				bfOptions.inInputShareable = true; // Which kind of reference
													// will be used to recover
													// the Bitmap data after
													// being clear, when it will
													// be used in the future
				bfOptions.inTempStorage = new byte[32 * 1024];

				File file = new File(detaillist.get(i));
				FileInputStream fs = null;
				try {
					fs = new FileInputStream(file);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}

				if (fs != null)
					try {
						thumbnail = BitmapFactory.decodeFileDescriptor(
								fs.getFD(), null, bfOptions);
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						if (fs != null) {
							try {
								fs.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}

				// Files that cannot be opened or decoded are skipped, so the result can be shorter
				// than the input list.
				if (thumbnail == null) continue;
				thumbnail = Bitmap.createScaledBitmap(thumbnail, w, h, true);
				

				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				byte[] b = baos.toByteArray();
				String imagedata = Base64.encodeToString(b, Base64.DEFAULT);

				String ImageBuffer = imagedata;

				String Imagename = "ATV" + i;
				SoapObject request3 = new SoapObject(NAMESPACE, METHOD_NAME5);
				request3.addProperty("ImageBuffer", ImageBuffer.toString());
				request3.addProperty("ImageName", "test");
				request3.addProperty("ModuleName", ModuleName);
				
				
				System.out.println("imagebuff==" + ImageBuffer);
				System.out.println("modulename++" + ModuleName);
				System.out.println("modulenahjhjujme++" + SOAP_ACTION5);

				// The envelope is built per image with dotNet set, matching how this class builds
				// the other direct SOAP calls.
				SoapSerializationEnvelope envelope3 = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope3.setOutputSoapObject(request3);
				envelope3.dotNet = true;
				HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
				androidHttpTransport.call(SOAP_ACTION5, envelope3);
				if (envelope3.bodyIn instanceof SoapFault) {
					String str = ((SoapFault) envelope3.bodyIn).faultstring;
					Log.i("", str);
				} else {
					SoapObject result1 = (SoapObject) envelope3.bodyIn;
					Log.d("WS", String.valueOf(result1));
				}

				// When the body is a SoapFault this cast throws, and the outer catch ends the
				// loop, returning the names gathered so far.
				SoapObject result3 = (SoapObject) envelope3.bodyIn;
				if (result3 != null) {
					 String value = result3.getProperty(0).toString();
					 System.out.println("value = " + value);
					 st.add(value);

				}

			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return st;
}
 	/**
 	 * A result shorter than bac means some files were skipped or the loop stopped early. The names
 	 * become ATVimagedetail, which Save sends as ImageDetails.
 	 */
 	@Override
 	protected void onPostExecute(ArrayList<String> result) {
		
	progressDialog.dismiss();
	if (result.size() < bac.size()) {
		Toast.makeText(getApplicationContext(), "Some images could not be uploaded", Toast.LENGTH_LONG).show();
	}
	System.out.println("Resutl = "+result);
	
			// Joins the uploaded image names into a comma separated list
			ATVimagedetail = Arrays.toString(result.toArray());
			// With names a.jpg and b.jpg, "[a.jpg, b.jpg]" becomes "a.jpg, b.jpg" here and
			// "a.jpg,b.jpg" after the replaceAll below.
			ATVimagedetail = ATVimagedetail.replace("[", "");
			ATVimagedetail = ATVimagedetail.replace("]", "");
			
			
			
			System.out.println("imgdd  before" + ATVimagedetail);
			ATVimagedetail = ATVimagedetail.replaceAll(", ", ",");

			System.out.println("imgdd after" + ATVimagedetail);
	
 	}
}

	
	
// Posts the ad to the server
	
		public class InsertLoading extends AsyncTask<String, Void, String> {
			/**
			 * Progress dialog shown in onPreExecute and dismissed at the end of onPostExecute.
			 */
			ProgressDialog dialog;
			String checks;

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				dialog = new ProgressDialog(MCinsertads.this);
				dialog.setMessage("Please wait...");
				dialog.show();

			}

			/**
			 * DomainCode and LoginID come from fields; the twelve values come from Save in fixed
			 * order. Any exception becomes "Timeout".
			 */
			@Override
			protected String doInBackground(String... pass) {
				String val = null;
				try {

					SoapObject request6 = new SoapObject(NAMESPACE,
							METHOD_NAME7);
					
					request6.addProperty("DomainCode", DomainName);
					request6.addProperty("LoginID", loginid);
					request6.addProperty("PackageID", pass[0]);
					request6.addProperty("Additional_Image_Amount", pass[1]);
					request6.addProperty("Additional_Video_Amount", pass[2]);
					request6.addProperty("Title", pass[3]);
					request6.addProperty("Price", pass[4]);
					request6.addProperty("Brand", pass[5]);
					request6.addProperty("Model", pass[6]);
					request6.addProperty("Type", pass[7]);
					request6.addProperty("Year", pass[8]);
					request6.addProperty("Condition", pass[9]);
					request6.addProperty("ImageDetails", pass[10]);
					request6.addProperty("VideoDetails", pass[11]);

					Connection con = new Connection();
					val = con.checkprogress(request6, SOAP_ACTION7, MOTORURL);
				} catch (Exception e) {
					System.out.println(e);
					val = "Timeout";
				}
				

				return val;
			}

			/**
			 * On success, the " Body " value is itself a JSON string that holds the ad code. Media
			 * state is cleared, the code is shown, and the activity returns to PostMotorlist
			 * passing only the module name.
			 */
			@Override
			public void onPostExecute(String result) {
				try {
					// A null result skips every toast; only the dialog is dismissed.
					if (result != null) {
						if(!result.equals("Timeout")){
							System.out.println("Result= " + result);
							JSONObject jobj = new JSONObject(result);
							// get value by name
							String str = jobj.getString(" Header ");
							String details = new JSONObject(str).getString(" Body ");
							System.out.println("car_details-----" + details);
							JSONObject c = new JSONObject(details);

							System.out.println("car_details-----" + c);
							String ads = c.getString(ADCODE);

							System.out.println("Final adcode==" + ads);
						
							
							if (datas != null || bac != null)
							{
								datas = null;
								bac.clear();
								System.gc();
								}
							
							
							Toast.makeText(
									getApplicationContext(),
									"Ad Posted Successfully..Your AdCode is :" + ads,
									Toast.LENGTH_LONG).show();
										
							Intent intent = new Intent();
							
							intent.setClass(MCinsertads.this, PostMotorlist.class);
							intent.putExtra("modulename", ModuleName);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							

							startActivity(intent);
							MCinsertads.this.finish();

						}
						else{
							Toast.makeText(
									getApplicationContext(),
									"Sorry, we couldn't connect to server, please check your internet connection",
									Toast.LENGTH_LONG).show();
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(
							getApplicationContext(),
							"Sorry, the ad could not be posted, please try again",
							Toast.LENGTH_LONG).show();
				}
				dialog.dismiss();
			}
		}


// Uploads the captured video to the server

		public class BufferingVideo extends
		AsyncTask<String, Void, String> {
			ProgressDialog dialog;

			/**
			 * Set by doInBackground: the first property of the reply, "No Value" when the body is
			 * null, or "Timeout" on any exception.
			 */
			String resultValue;
			

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				dialog = new ProgressDialog(MCinsertads.this);
				dialog.setMessage("Please wait...");
				dialog.show();
			}

			@Override
			public void onPostExecute(String result) {
				dialog.dismiss();
				System.out.println("Final Result = " + result);
				
				
				// A failed call keeps no video detail. Anything else becomes ATVvideodetail and is
				// sent as VideoDetails, "No Value" included.
				if (result.equals("Timeout")) {
					Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
					return;
				}
				ATVvideodetail=result;

			}

			/**
			 * Sends the Base64 video as VideoBuffer with the fixed name "VideoMC" and the module
			 * name to AddVideo on URL.
			 */
			@Override
			protected String doInBackground(String... params) {

				String st = params[0];
				System.out.println("st==== " + st);

				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME6);
				System.err.println("Request  = " + request);
				request.addProperty("VideoBuffer", st);
				request.addProperty("VideoName", "VideoMC");
				request.addProperty("ModuleName", ModuleName);

				// Built with dotNet set, like the image upload, but with the envelope version
				// given as a literal number.
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						110);
				envelope.setOutputSoapObject(request);
				envelope.dotNet = true;
				try {
					HttpTransportSE androidHttpTransport = new HttpTransportSE(
							URL);
					androidHttpTransport.call(SOAP_ACTION6, envelope);

					// The first property of the reply becomes the video detail sent later with the
					// ad.
					SoapObject result = (SoapObject) envelope.bodyIn;

					if (result != null) {
						System.out.println("Result = "
								+ result.getProperty(0).toString());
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

		}
	
	}
