/*
 * Builds and posts a classified ad. The form has seven selection spinners (package, image add-on,
 * video add-on, vehicle group, brand, CE mark and condition) and text fields for title, year and
 * sales price, and most spinners are filled from SOAP services. Touching a spinner fetches its
 * choices with SpinnerProcess and shows them in a dialog, and each pick stores an id or price in
 * shared fields such as packId, imageprice, videoid1, vehicleId, brandId and conditionid. The
 * image button packs the form into a 22-value list and starts Multipleimg; when the activity is
 * opened again with a Dummy extra, onCreate restores the form from that list and LoadingProcess
 * uploads the image files into imgdd, while a captured video goes through onActivityResult and
 * BufferingVideo into convideodetail. The save button validates the form and InsertProcess sends
 * the ad, so a package must be picked first and the media uploads must finish before their details
 * can be included.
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class Insert extends Activity {


	/**
	 * ed1 shows the chosen package's price text and stays disabled, so only a package pick fills
	 * it; ed2 is the title, ed5 the year and ed6 the sales price, all read by the save button and
	 * by the image button's snapshot.
	 */
	EditText ed1,ed2,ed3,ed4,ed5,ed6;
	/**
	 * Each spinner starts with a single "-SELECT-" entry and gets its real choices from an
	 * AlertDialog; the spinners' own dropdowns don't open on touch, because every touch listener
	 * set in onCreate returns true.
	 */
	Spinner pack,ImgAmt,videoAmt,vehicle,brand,cemark,condition;
	ImageButton button,button1;
	String categoryname,ModuleName,DomainName,username;
	/**
	 * Request code passed with the camera intent and matched in onActivityResult to pick out the
	 * video capture reply.
	 */
	private static final int ACTION_TAKE_VIDEO = 1;
	/**
	 * The spaces around the key are part of it: server replies use spaced keys, and InsertProcess
	 * reads the ad code with the same spaced literal.
	 */
	static final String ADCODE = " AdCode ";
	Bitmap bm,bit;
	ImageView videoview,imageView;
	TextView selection;
	/**
	 * Raw bytes of the captured video file; null means no video. The bytes travel to Multipleimg
	 * as "bytesarray", come back the same way, and are dropped on reset, on back and after a
	 * posted ad.
	 */
	byte[] datas;
	/**
	 * Working state shared by the listeners and tasks. packId, imageprice, videoid1, vehicleId,
	 * brandId and conditionid hold the picked ids and prices sent on save, with videoid1 carrying
	 * the video add-on price; cvaluefrom and cvaluto are the picked package's sales price bounds;
	 * cemark1 is "1" or "0" from the CE pick; s2, s5, s6 and spin1 to spin7 are the values read at
	 * save time.
	 */
	String capture,gallery,imageprice,value1,value,disp_txt,curr_type,prce,value_from,value_to,Img_price,videoprice,videoid1,vehiclename,brandname,add_on_video,Videocapture,Videogallery,add_on_image,img_currtype,video_currtype,addimgamt,addVideoamt,videoId,packId,vehicleId,brandId,ceId,conditionid,cemark1,conditionname,imgId,s2,s5,s6,spin1,spin2,cvaluefrom,cvaluto,spin3,spin4,spin5,spin6,spin7,ImageBuffer,encodedImage,result,img,v_price,ImageID,ImagePrice;
	/**
	 * Reply text of the video upload, sent as VideoDetails; it starts as an empty string so a
	 * request without a video never carries null.
	 */
	String convideodetail = "";
	/**
	 * Parallel arrays filled by the package lookup. PackageID, DisplayText, val_from and val_to
	 * share positions with the package dialog, arr shares positions with img_price, and video with
	 * video_price, so one dialog index picks the matching entry from each pair.
	 */
	String[] DisplayText,PackageID,val_from,val_to,img_price,video_price,Vehicle_ID,Vehicle_Name,Brand_ID,Brand_Name,img_type,Condition_ID,Condition_Name,convaluefrom,convalueto,video_type,currencytype,pckprice,arr,add_img,add_video,video,prc,cid;
	String[] CE_Name = new String[] {"YES","NO"};
	String sel = "-SELECT-";
	ArrayList<String> imgdetails1=new ArrayList<String>();
	ArrayList<String> vd=new ArrayList<String>();
	ArrayList<String> imgdetailslist=new ArrayList<String>();
	/**
	 * File paths of the chosen images, received as the "bac" extra. The first path is previewed,
	 * every path is uploaded by LoadingProcess, and the list is passed back out as "imagelist".
	 */
	ArrayList<String> bac=new ArrayList<String>();
	/**
	 * Carriers for the trip to Multipleimg: contestsend holds the 22-value form snapshot, and the
	 * other four hold arr, video, img_price and video_price so the add-on dialogs can be rebuilt
	 * on return.
	 */
	ArrayList<String> contestsend=new ArrayList<String>();
	ArrayList<String> contestimg=new ArrayList<String>();
	ArrayList<String> contestimgprice=new ArrayList<String>();
	ArrayList<String> contestvideo=new ArrayList<String>();
	ArrayList<String> contestvidprice=new ArrayList<String>();
	ArrayList<String> selectlist=new ArrayList<String>();
	/**
	 * Set once a real package is picked; while it is true the package spinner refuses new picks.
	 * It crosses to Multipleimg and back as the "boolean" extra.
	 */
	Boolean checkpack;
	/**
	 * imgdd is the comma-joined list of image upload replies from LoadingProcess, sent as
	 * ImageDetails; it starts empty, so a save without images sends an empty string.
	 */
	String listString,imgdd="";
	 int m;
    Button save;
	 Button constreset;
	 String imageprice1;
	 /**
	  * Service namespace and endpoints, filled in onCreate before any task runs. URL serves the
	  * lookups and media uploads and AUTOURL only the final ad insert; being static, they are
	  * shared by every instance of the activity.
	  */
	 private static String NAMESPACE;
	 private static String URL;
	 private static String AUTOURL;

	 /**
	  * SOAP action and method name of the ad insert used by InsertProcess.
	  */
	 private static String constSOAP="http://www.classifieds.example/ConstructionInsertAd";
	 private static String constMETHOD="ConstructionInsertAd";

	 /**
	  * Each SOAP_ACTIONn pairs with the METHOD_NAMEn of the same digit: 8 vehicle groups, 2
	  * packages, 3 image upload, 4 video upload, 6 conditions, 7 brands.
	  */
	 private static String SOAP_ACTION8="http://www.classifieds.example/GetVehcileGroup";
	 private static String SOAP_ACTION2="http://www.classifieds.example/GetPackageDetails";

	 private static String SOAP_ACTION3="http://www.classifieds.example/AddImage";
	 private static String SOAP_ACTION4="http://www.classifieds.example/AddVideo";
	 private static String SOAP_ACTION6="http://www.classifieds.example/GetCondition";
	 private static String SOAP_ACTION7="http://www.classifieds.example/GetBrands";


	 private static String METHOD_NAME8="GetVehcileGroup";
	 private static String METHOD_NAME2="GetPackageDetails";
	 private static String METHOD_NAME3="AddImage";	
	 private static String METHOD_NAME4="AddVideo";	
	 private static String METHOD_NAME6="GetCondition";	
	 private static String METHOD_NAME7="GetBrands";

	 public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = 6; 
	 /**
	  * Binds the form, then either restores it from a return trip (Dummy extra) or blanks the
	  * shared ids and arrays, and finally installs every listener. The listeners read those ids
	  * and arrays directly, which is why the fresh-form branch sets them to empty values instead
	  * of leaving them null.
	  */
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 // Window features must be requested before setContentView; Android throws if this order
		 // is reversed.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 setContentView(R.layout.insertxml);

		 //Fetch values from common url activity ......	
		 URLActivity url =new URLActivity();
		 // The endpoints are read here, before any listener can start a task that uses them.
		 NAMESPACE=url.getNameSpace();
		 URL=url.getcommon();
		 AUTOURL=url.getauto();
		 // Checked before every lookup and video upload, so an offline device gets a toast instead
		 // of a failed call.
		 cd = new ConnectionDetector(getApplicationContext());
		
		 // The username is kept in default shared preferences under "username"; both the
		 // first-entry path and the restore path write it.
		 SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Insert.this);
	       SharedPreferences.Editor editor = preferences.edit();
		 // First entry from the ad list. The username comes from the bundle, and the module,
		 // category and domain come from the "modulename", "category" and "domaincode" extras.
		 if (getIntent().hasExtra("fromIntent")){

			 Bundle b = getIntent().getExtras();    
				username = b.getString("username");
				editor.putString("username", username);
				editor.commit();
				System.out.println("username "+username);

			 ModuleName=getIntent().getStringExtra("modulename");
			 System.out.println("modulename=="+ModuleName);
			 categoryname=getIntent().getStringExtra("category");
			 System.out.println("categoryname=="+categoryname);
			 DomainName=getIntent().getStringExtra("domaincode");
			 System.out.println("domainname=="+DomainName);
		 }
		 imageView=(ImageView)findViewById(R.id.conimageView1);
		 brand=(Spinner)findViewById(R.id.conbrand);
		 ImgAmt=(Spinner)findViewById(R.id.conaddimage);
		 videoAmt=(Spinner)findViewById(R.id.conaddvideo);
		 vehicle=(Spinner)findViewById(R.id.convehi);
		 cemark=(Spinner)findViewById(R.id.concemark);
		 pack=(Spinner)findViewById(R.id.conpackid);
		 condition=(Spinner)findViewById(R.id.concond);
		 save=(Button)findViewById(R.id.conbtnsave);
		 constreset=(Button)findViewById(R.id.constreset);
		 ed1=(EditText)findViewById(R.id.conpackprice);
		 ed2=(EditText)findViewById(R.id.contitle);
		 ed5=(EditText)findViewById(R.id.conyear);
		 ed6=(EditText)findViewById(R.id.consaleprice);
		 button=(ImageButton)findViewById(R.id.conimageButton1);
		 button1=(ImageButton)findViewById(R.id.conimageButton2);
		 videoview=(ImageView)findViewById(R.id.convideoView1);

		 // The package price is only set from the package dialog, so the field is read-only from
		 // the start.
		 ed1.setEnabled(false);
		 checkpack=false;

		 // One-item placeholder adapters give every spinner a selected item from the start. This
		 // gives getSelectedItem() a value for the image button snapshot and for the "-SELECT-"
		 // checks on save.
		 String[] pid={"-SELECT-"};
		 ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, pid);
		 pack.setAdapter(spin_adapter1);
		 spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 String[] aimage={"-SELECT-"};
		 ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, aimage);
		 ImgAmt.setAdapter(spin_adapter2);
		 spin_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 String[] avideo={"-SELECT-"};
		 ArrayAdapter<String> spin_adapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, avideo);
		 videoAmt.setAdapter(spin_adapter3);
		 spin_adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 String[] bran={"-SELECT-"}; 
		 ArrayAdapter<String> spin_adapter4 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,bran);
		 brand.setAdapter(spin_adapter4);
		 spin_adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 String[] condi={"-SELECT-"};
		 ArrayAdapter<String> spin_adapter5 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,condi);
		 condition.setAdapter(spin_adapter5);
		 spin_adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 String[] vehic={"-SELECT-"};
		 ArrayAdapter<String> spin_adapter6 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,vehic);
		 vehicle.setAdapter(spin_adapter6);
		 spin_adapter6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 String[] cemarks={"-SELECT-"};
		 ArrayAdapter<String> spin_adapter7 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,cemarks);
		 cemark.setAdapter(spin_adapter7);
		 spin_adapter7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 
		 // Return path from Multipleimg. The image add-on preference is cleared and the whole form
		 // is rebuilt from the carried lists; on this path the domain is read from the
		 // "DomainName" key.
		 if (getIntent().hasExtra("Dummy"))
		 {
		       editor.putString("Additional_Image_Amount", "");
		       editor.commit();
			contestsend.clear();
			contestimg.clear();
			contestimgprice.clear();
			contestvideo.clear();
			contestvidprice.clear();

			categoryname=getIntent().getStringExtra("category");
			System.out.println("categoryname=="+categoryname);
			ModuleName=getIntent().getStringExtra("modulename");
			System.out.println("modulename=="+ModuleName);
			DomainName=getIntent().getStringExtra("DomainName");
			System.out.println("DomainName=="+DomainName);


			Bundle b = getIntent().getExtras();
			// Image file paths chosen on the other screen; an absent extra leaves bac null, a case
			// the preview step checks for.
			bac = b.getStringArrayList("bac");


			contestsend=b.getStringArrayList("Testsend");
			contestimg=b.getStringArrayList("image");
			contestvideo=b.getStringArrayList("video");
			contestimgprice=b.getStringArrayList("imageprice");
			contestvidprice=b.getStringArrayList("videoprice");
			// The add-on arrays are rebuilt from the carried lists, so the image and video dialogs
			// offer the same choices and prices as before the trip.
			arr=new String[]{};
			video=new String[]{};
			img_price=new String[]{};
			video_price=new String[]{};
			System.out.println("Count value = "+contestsend.size());
			// dum follows the order the image button writes: 0 package text, 1 packId, 2 package
			// price, 3 image add-on text, 4 imageprice, 5 video add-on text, 6 videoid1, 7 title,
			// 8 vehicle text, 9 vehicleId, 10 brand text, 11 brandId, 12 CE text, 13 ceId, 14
			// year, 15 sales price, 16 condition text, 17 conditionid, 18 video details, 19
			// cvaluefrom, 20 cvaluto, 21 username. Adding a field needs the same index on both
			// sides.
			String[] dum=contestsend.toArray(new String[contestsend.size()]);
			arr=contestimg.toArray(new String[contestimg.size()]);
			video=contestvideo.toArray(new String[contestvideo.size()]);
			img_price=contestimgprice.toArray(new String[contestimgprice.size()]);
			video_price=contestvidprice.toArray(new String[contestvidprice.size()]);

			// With no package picked, the add-on spinners get the one-item placeholder arrays, so
			// getPosition finds "-SELECT-" at 0. Otherwise they get the restored label arrays and
			// the saved label is selected; for example, dum[3] "Upload upto 4 images -EUR 5" is
			// found at position 1.
			if(contestsend.get(0).equals("-SELECT-"))
			{
				ArrayAdapter<String> addimageadapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, aimage);
				ImgAmt.setAdapter(addimageadapter);
				addimageadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int addimgspinposition = addimageadapter.getPosition(dum[3]);
				ImgAmt.setSelection(addimgspinposition);
				imageprice=dum[4];
				ArrayAdapter<String> addvidadapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, avideo);
				videoAmt.setAdapter(addvidadapter);
				addvidadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int addvidspinPosition = addvidadapter.getPosition(dum[5]);
				videoAmt.setSelection(addvidspinPosition);
				videoid1=dum[6];
			}
			else
			{
				ArrayAdapter<String> addimageadapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arr);
				ImgAmt.setAdapter(addimageadapter);
				addimageadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int addimgspinposition = addimageadapter.getPosition(dum[3]);
				ImgAmt.setSelection(addimgspinposition);
				imageprice=dum[4];	
				ArrayAdapter<String> addvidadapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, video);
				videoAmt.setAdapter(addvidadapter);
				addvidadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int addvidspinPosition = addvidadapter.getPosition(dum[5]);
				videoAmt.setSelection(addvidspinPosition);
				videoid1=dum[6];
			}
			// The lists are emptied after copying because the image button appends to them.
			// Without this, a second trip would carry 44 form values, and the dum indices would
			// still read the old first half.
			contestsend.clear();
			contestimg.clear();
			contestimgprice.clear();
			contestvideo.clear();
			contestvidprice.clear();
			System.out.println("Counts= "+dum.length);
			for (int i = 0; i < dum.length; i++) 
			{
				System.out.println("Dummy = "+dum[i]);
			}
			// Each restored choice is shown through a one-item adapter holding only the saved
			// text, so the form displays prior picks without a lookup. The matching ids come back
			// from the odd positions of dum.
			String cst=dum[0];
			System.out.println("st ="+cst);
			Vector<String> valuespack = new Vector<String>();
			valuespack.addElement(cst);
			ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, valuespack);
			pack.setAdapter(adapter1);
			packId=dum[1];

			ed1.setText(dum[2]);
			ed2.setText(dum[7]);
			ed5.setText(dum[14]);
			ed6.setText(dum[15]);
			convideodetail=dum[18];
			cvaluefrom=dum[19];
			cvaluto=dum[20];
			username=dum[21];
			Vector<String> valuesvehi = new Vector<String>();
			valuesvehi.addElement(dum[8]);
			ArrayAdapter<String> adaptervehi = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, valuesvehi);
			vehicle.setAdapter(adaptervehi);
			vehicleId=dum[9];
			Vector<String> valuesbrand = new Vector<String>();
			valuesbrand.addElement(dum[10]);
			ArrayAdapter<String> adapterbrand = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, valuesbrand);
			brand.setAdapter(adapterbrand);
			brandId=dum[11];
			Vector<String> valuesce = new Vector<String>();
			valuesce.addElement(dum[12]);
			ArrayAdapter<String> adapterce = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, valuesce);
			cemark.setAdapter(adapterce);
			ceId=dum[13];
			Vector<String> valuescond = new Vector<String>();
			valuescond.addElement(dum[16]);
			ArrayAdapter<String> adaptercond = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, valuescond);
			condition.setAdapter(adaptercond);
			conditionid=dum[17];
			editor.putString("username", username);
		       editor.commit();
			 // Restoring checkpack keeps a package picked before the trip locked.
			 checkpack = getIntent().getExtras().getBoolean("boolean");
			Bundle extras = getIntent().getExtras();
			// Null bytes mean no video was captured, so the placeholder is shown; otherwise the
			// thumbnail carried as "image_send" is displayed again.
			datas = extras.getByteArray("bytesarray");
			System.out.println("bytes.."+datas);
			if (datas == null) {
				videoview.setImageResource(R.drawable.video_view);
			}
			else
			{	
				Bitmap bitmap = getIntent().getParcelableExtra("image_send");
				System.out.println("Bitmap=="+bitmap);
				videoview.setImageBitmap(bitmap);	
			}

			// Without image paths the add-image placeholder is shown; otherwise the first path
			// becomes the preview and all paths are uploaded.
			if (bac == null || bac.isEmpty()) 
			{
				System.out.println("Empty values");
				imageView.setImageResource(R.drawable.add_image);

			}
			else
			{
				Bitmap bm=null;
				// The first file is decoded through its descriptor. If it cannot be opened, fs and
				// bm stay null and setImageBitmap(null) leaves the view empty; the stream is
				// closed in finally whenever it was opened.
				BitmapFactory.Options bfOptions=new BitmapFactory.Options();
				bfOptions.inDither=false;
				bfOptions.inPurgeable=true;
				bfOptions.inInputShareable=true;
				bfOptions.inTempStorage=new byte[32 * 1024]; 					 
				File file=new File(bac.get(0));
				FileInputStream fs=null;
				try {
					fs = new FileInputStream(file);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				try {
					if(fs!=null)bm=BitmapFactory.decodeFileDescriptor(fs.getFD(), null, bfOptions);
				} catch (IOException e) {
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
				imageView.setImageBitmap(bm);	
				// The upload starts after the preview is set. imgdd is filled only when the task
				// finishes, so a save before then sends the earlier imgdd.
				new Insert.LoadingProcess().execute(bac);
			}
		 }
		 else
		 {
			 // Fresh form: ids, prices and add-on arrays start as empty values, so the image
			 // button snapshot and the add-on dialogs don't read null.
			 packId="";
			 imageprice="";
			 videoid1="";
			 vehicleId="";
			 brandId="";
			 ceId="";
			 conditionid="";
			 convideodetail="";
			 cvaluefrom="";
			 cvaluto="";
			 arr = new String[]{};
			 video = new String[]{};
			 img_price = new String[]{};
			 video_price = new String[]{};
		 }

		 // Each touch listener acts only on ACTION_UP and returns true for every event, which
		 // keeps the spinner's own dropdown from opening; the choices come from a dialog instead.
		 // Once checkpack is true the package cannot be changed.
		 pack.setOnTouchListener(new OnTouchListener(){
			 public boolean onTouch(View arg0, MotionEvent arg1){
				 if (arg1.getAction() == MotionEvent.ACTION_UP) {

					 if(checkpack==false)
					 {		
						 isInternetPresent = cd.isConnectingToInternet();
						 if(isInternetPresent){
							 String[] checksp={"package"};
							 // The single argument names the lookup SpinnerProcess runs, and it
							 // decides how onPostExecute reads the reply.
							 new Insert.SpinnerProcess().execute(checksp);
						 }else{
							 Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
						 }	
					 }
					 else
					 {
						 Toast.makeText(getApplicationContext(), "You cannot deselect the package, once selected", Toast.LENGTH_LONG).show();
					 }
				 }
				 return true;

			 }});
		 // With more than one image path, the image add-on cannot be changed and a toast says so.
		 // Otherwise, once a package is picked, the dialog lists arr, and the chosen index also
		 // takes its price from img_price.
		 ImgAmt.setOnTouchListener(new OnTouchListener(){
			 public boolean onTouch(View arg0, MotionEvent arg1){

				 if(bac.size()>1)
				 {
					 Toast.makeText(getApplicationContext(), "Cannot remove images which are uploaded or added", Toast.LENGTH_SHORT).show();
				 }
				 else
				 {
					 if (arg1.getAction() == MotionEvent.ACTION_UP) 
					 {
						 if(!pack.getSelectedItem().toString().trim().equals("-SELECT-"))
						 {
							 System.out.println("welcome to second spinner...");
							 System.out.println("packID=="+packId);
							 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Insert.this);
							 alertDialogBuilder.setTitle("Select an option");
							 alertDialogBuilder.setItems(arr, new DialogInterface.OnClickListener() {
								 public void onClick(DialogInterface dialog, int item) {
									 ImgAmt.setSelection
									 (item);
									 // arr and img_price share positions. With arr {"-SELECT-",
									 // "Upload upto 4 images -EUR 5"} and img_price {"0", "5"},
									 // item 1 sets imageprice to "5".
									 img=arr[item];
									 imageprice=img_price[item];
									 System.out.println("imgprice=="+imageprice);
									 System.out.println("imageID=="+img);
								 }
							 });
							 AlertDialog alert = alertDialogBuilder.create();
							 alert.show();

						 }
						 else
							 Toast.makeText(getApplicationContext(), "Select the Package", Toast.LENGTH_SHORT).show();
					 }
				 }
				 return true;

			 }});


		 // The video add-on follows the same rule as images: a package must be picked first, and
		 // the dialog lists video with its prices at the same positions in video_price.
		 videoAmt.setOnTouchListener(new OnTouchListener(){
			 public boolean onTouch(View arg0, MotionEvent arg1){
				 if (arg1.getAction() == MotionEvent.ACTION_UP) {

					 if(!pack.getSelectedItem().toString().trim().equals("-SELECT-"))
					 {
						 System.out.println("welcome to Third spinner...");
						 System.out.println("packageID=="+packId);
						 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Insert.this);
						 alertDialogBuilder.setTitle("Select an option");
						 alertDialogBuilder.setItems(video, new DialogInterface.OnClickListener() {
							 public void onClick(DialogInterface dialog, int item) {
								 videoAmt.setSelection
								 (item);
								 videoId=video[item];
								 // Going back to the placeholder while a video is captured asks
								 // first. Yes drops the bytes and the preview; No puts the
								 // selection back on item 1 and restores its label and price.
								 if(videoId.equals("-SELECT-") && datas != null)
								 {

									 DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
										 @Override
										 public void onClick(DialogInterface dialog, int which) {
											 switch (which){
											 case DialogInterface.BUTTON_POSITIVE:
												 datas =null;   
												 System.gc();
												 videoview.setImageResource(R.drawable.video_view);	
												 break;

											 case DialogInterface.BUTTON_NEGATIVE:
												 //No button clicked
												 dialog.cancel();
												 videoAmt.setSelection(1);
												 videoId=video[1];
												 videoid1=video_price[1];
												 break;
											 }
										 }
									 };

									 AlertDialog.Builder builder = new AlertDialog.Builder(Insert.this);
									 builder.setTitle(" Alert!");
									 builder.setMessage("If u deselect the Video Ad ons  You will lose the Video!").setPositiveButton("Yes", dialogClickListener)
									 .setNegativeButton("No", dialogClickListener).show();

								 }
								 videoid1=v_price;
								 // This runs right after the confirmation dialog is shown, without
								 // waiting for an answer, so videoid1 already holds the
								 // placeholder price when the user decides; No then overwrites it
								 // with video_price[1].
								 videoid1=video_price[item];

								 System.out.println("VideoID=="+videoid1);
							 }
						 });
						 AlertDialog alert = alertDialogBuilder.create();
						 alert.show();

					 }
					 else
						 Toast.makeText(getApplicationContext(), "Select the Package", Toast.LENGTH_SHORT).show();
				 }
				 return true;

			 }});

		 // Vehicle, brand and condition fetch a fresh list on every tap while online, so their
		 // choices come from the latest reply.
		 vehicle.setOnTouchListener(new OnTouchListener(){
			 public boolean onTouch(View arg0, MotionEvent arg1){
				 if (arg1.getAction() == MotionEvent.ACTION_UP) {
					 isInternetPresent = cd.isConnectingToInternet();
					 if(isInternetPresent){
						 String[] checksp={"vehicle"};
						 new Insert.SpinnerProcess().execute(checksp);
					 }
					 else{
						 Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
					 }

				 }
				 return true;

			 }});


		 brand.setOnTouchListener(new OnTouchListener(){
			 public boolean onTouch(View arg0, MotionEvent arg1){
				 if (arg1.getAction() == MotionEvent.ACTION_UP) {
                       
					 isInternetPresent = cd.isConnectingToInternet();
					 if(isInternetPresent){
						 String[] checksp={"brand"};
						 new Insert.SpinnerProcess().execute(checksp);
					 }
					 else{
						 Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
					 }
				 }
				 return true;

			 }});

		 // CE mark is chosen locally from YES and NO. The adapter is swapped on pick so the
		 // spinner holds both values and the dialog index selects the same one; save turns YES
		 // into "1" and NO into "0".
		 cemark.setOnTouchListener(new OnTouchListener(){
			 public boolean onTouch(View arg0, MotionEvent arg1){
				 if (arg1.getAction() == MotionEvent.ACTION_UP) {


					 final String[] cemark1={"YES","NO"};
					 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Insert.this);
					 alertDialogBuilder.setTitle("Select an option");
					 alertDialogBuilder.setItems(cemark1, new DialogInterface.OnClickListener() {
						 public void onClick(DialogInterface dialog, int item) {

							 ArrayAdapter<String> spin_adapter9 = new ArrayAdapter<String>(Insert.this, android.R.layout.simple_spinner_item, cemark1);
							 cemark.setAdapter(spin_adapter9);
							 spin_adapter9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							 cemark.setSelection(item);

						 }
					 });
					 AlertDialog alert = alertDialogBuilder.create();
					 alert.show();

				 }
				 return true;

			 }});

		 condition.setOnTouchListener(new OnTouchListener(){
			 public boolean onTouch(View v, MotionEvent event){
				 if (event.getAction() == MotionEvent.ACTION_UP){
					 isInternetPresent = cd.isConnectingToInternet();
					 if(isInternetPresent){
						 String[] checksp={"condition"};
						 new Insert.SpinnerProcess().execute(checksp);
					 }
					 else{
						 Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
					 }
				 }
				 return true;
			 }
		 });



		 // The image button packs the form into the 22-value snapshot, together with the add-on
		 // arrays, the media bytes and the image paths. It then starts Multipleimg and finishes
		 // this activity, so all state must travel in the intent.
		 button.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 String[] insertcon={pack.getSelectedItem().toString().trim(),packId,ed1.getText().toString(),ImgAmt.getSelectedItem().toString().trim(),imageprice,videoAmt.getSelectedItem().toString().trim(),videoid1,ed2.getText().toString(),vehicle.getSelectedItem().toString().trim(),vehicleId,brand.getSelectedItem().toString().trim(),brandId,cemark.getSelectedItem().toString().trim(),ceId,ed5.getText().toString(),ed6.getText().toString(),condition.getSelectedItem().toString().trim(),conditionid,convideodetail,cvaluefrom,cvaluto,username};
				 // The chosen image add-on text is kept in preferences under
				 // "Additional_Image_Amount"; the restore path blanks it.
				 SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Insert.this);
				    SharedPreferences.Editor editor = preferences.edit();
			       
			       editor.putString("Additional_Image_Amount", ImgAmt.getSelectedItem().toString().trim());
			       editor.commit();
				 // The carrier lists are appended to, which is why the restore path empties them
				 // after reading.
				 for(int i = 0; i < insertcon.length; i++){
					 contestsend.add(insertcon[i]);
				 }
				 for(int j = 0; j < arr.length; j++){
					 contestimg.add(arr[j]);
				 }
				 for(int k = 0; k < video.length; k++){
					 contestvideo.add(video[k]);
				 }
				 for(int k = 0; k < img_price.length; k++){
					 contestimgprice.add(img_price[k]);
				 }
				 for(int k = 0; k < video_price.length; k++){
					 contestvidprice.add(video_price[k]);
				 }
				 System.out.println("Count value = "+contestsend.size());
				 // The video preview's current drawable, either the thumbnail or the placeholder,
				 // is passed along as "image_send" so the restore path can show it again.
				 BitmapDrawable drawable = (BitmapDrawable) videoview.getDrawable();
				 bit = drawable.getBitmap();
				 System.out.println("videobitmap=="+bit);
				 Intent in = new Intent(Insert.this, Multipleimg.class);						
				 // The category is put under a key equal to its own value, and the module under
				 // "Motorcycle".
				 in.putExtra(categoryname,categoryname);
				 System.out.println("category name in atvinsert cls=="+categoryname);
				 in.putExtra("Motorcycle",ModuleName);
				 System.out.println("module name in atvinsert cls=="+ModuleName);
				 in.putExtra("DomainName", DomainName);
				 in.putExtra("image_send",bit);
				 System.out.println("Bitmap:"+bit);
				 in.putExtra("boolean", checkpack);
				 in.putExtra("bytesarray", datas);
				 in.putStringArrayListExtra("Testsend", contestsend);
				 in.putStringArrayListExtra("image", contestimg);
				 in.putStringArrayListExtra("video", contestvideo);
				 in.putStringArrayListExtra("imageprice", contestimgprice);
				 in.putStringArrayListExtra("videoprice", contestvidprice);
				 in.putStringArrayListExtra("imagelist", bac);
				 startActivity(in);		
				 finish();
			 }});

		 // Video capture needs a video add-on other than the placeholder. The camera intent asks
		 // for a 10 second limit and quality 0, the low-quality setting of
		 // MediaStore.EXTRA_VIDEO_QUALITY.
		 button1.setOnClickListener(new View.OnClickListener() {


			 public void onClick(View v) {
				 if(!videoAmt.getSelectedItem().toString().trim().equals("-SELECT-")){
					 final CharSequence[] items = {"capture video"};
					 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Insert.this);
					 alertDialogBuilder.setTitle("Select an option");
					 alertDialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
						 public void onClick(DialogInterface dialog, int item) {
							 Toast.makeText(getApplicationContext(), items[item], Toast.LENGTH_SHORT).show();
							 if(items[item] == "capture video")
							 {
								 System.out.println("captured video");
								 Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
								 videoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
								 videoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
								 startActivityForResult(videoIntent, ACTION_TAKE_VIDEO);
							 }

						 }
					 });
					 AlertDialog alert = alertDialogBuilder.create();
					 alert.show();
				 }
				 else
					 Toast.makeText(getApplicationContext(), "Select the Package to upload the video", Toast.LENGTH_SHORT).show();
			 }
		 });

		 // Validation stops at the first failure, in this order: package, title, vehicle group,
		 // brand, CE mark, year present, year from 1950 to the current year, condition, then the
		 // sales price bounds of the picked package. An empty sales price skips the bounds check
		 // and is sent as 0.
		 save.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View arg0) {
				 Calendar calendar = Calendar.getInstance();
				 int cur_year = calendar.get(Calendar.YEAR);

				 s2=ed2.getText().toString();
				 System.out.println("s2="+s2);

				 s5=ed5.getText().toString().trim();
				 System.out.println("s5="+s5);

				 s6=ed6.getText().toString().trim();
				 System.out.println("s6="+s6);

				 spin1=pack.getSelectedItem().toString();
				 System.out.println("b1="+spin1);

				 spin2=ImgAmt.getSelectedItem().toString();
				 // Without an image add-on the price sent is "0", whatever an earlier pick left in
				 // imageprice; the video price is handled the same way.
				 if(spin2.equals("-SELECT-"))
				 {
					 imageprice="0";
				 }

				 System.out.println("b2="+spin2);	

				 spin3=videoAmt.getSelectedItem().toString();
				 if(spin3.equals("-SELECT-"))
				 {
					 videoid1="0";
				 }
				 System.out.println("b3="+spin3);

				 spin6=vehicle.getSelectedItem().toString();
				 System.out.println("b6="+spin6);

				 spin4=brand.getSelectedItem().toString();

				 System.out.println("b4="+spin4);

				 spin7=cemark.getSelectedItem().toString();
				 // The CE text becomes "1" for YES and "0" for NO. The placeholder leaves cemark1
				 // unchanged, but validation then stops at the CE check.
				 if(spin7.equals("NO"))
				 {
					 cemark1="0";
				 }
				 else if(spin7.equals("YES"))
				 {
					 cemark1="1";
				 }

				 System.out.println("b7="+spin7);

				 spin5=condition.getSelectedItem().toString();
				 System.out.println("b5="+spin5);

				 if(spin1.equals("-SELECT-")){
					 Toast.makeText(Insert.this,"Select the Package", Toast.LENGTH_LONG).show();
				 }

				 else if(s2.equals("")){
					 Toast.makeText(Insert.this,"Enter Title", Toast.LENGTH_LONG).show();
					 ed2.requestFocus();
				 }
				 else if(spin6.equals("-SELECT-")){
					 Toast.makeText(Insert.this,"Select Vehicle Group", Toast.LENGTH_LONG).show();
				 }
				 else if(spin4.equals("-SELECT-")){
					 Toast.makeText(Insert.this,"Select Brand field", Toast.LENGTH_LONG).show();
				 }
				 else if(spin7.equals("-SELECT-")){
					 Toast.makeText(Insert.this,"Select Is_CE_Mark", Toast.LENGTH_LONG).show();
				 }
				 else if(s5.equals("")){
					 Toast.makeText(Insert.this,"Enter Year field", Toast.LENGTH_LONG).show();
					 ed5.requestFocus();
				 } 
				 else if(Integer.valueOf(s5) < 1950)
				 {
					 // Both limits are inclusive: 1950 itself and the current year pass, since
					 // only values below or above them fail.
					 Toast.makeText(Insert.this,"Year must be greater than 1950", Toast.LENGTH_LONG).show();
					 ed5.requestFocus();
				 }
				 else if(Integer.valueOf(s5) > cur_year)
				 {
					 Toast.makeText(Insert.this,"Year must be less than current year", Toast.LENGTH_LONG).show();
					 ed5.requestFocus();
				 }
				 else if(spin5.equals("-SELECT-")){
					 Toast.makeText(Insert.this,"Select Condition field", Toast.LENGTH_LONG).show();
				 }
				 else if(s6.equals("")){
					 method1();
				 }
				 else if(Double.parseDouble(cvaluefrom) > (Double.parseDouble(s6)))
				 {
					 // The sales price must fall inside the picked package's range. With
					 // cvaluefrom "1000" and cvaluto "50000", "800" fails here, "60000" fails the
					 // next check, and "20000" is saved.
					 Toast.makeText(Insert.this,"Sales Price should be greater than "+cvaluefrom, Toast.LENGTH_LONG).show();
					 ed6.requestFocus();
				 }
				 else if(Integer.parseInt(cvaluto) < (Integer.parseInt(s6)))
				 {
					 Toast.makeText(Insert.this,"Sales Price should be less than "+cvaluto, Toast.LENGTH_LONG).show();
					 ed6.requestFocus();
				 }
				 else{
					 method1();
				 }

			 }
			 // Fills in empty values, then passes the 12 ad values to InsertProcess in the exact
			 // order its doInBackground reads arg0[0] to arg0[11].
			 private void method1() {

				 // an empty sales price is sent as 0
				 if (s6 == null || s6.trim().length() == 0) {
					 s6="0";
				 }
				 if (imgdd == null || imgdd.trim().length() == 0) {
					 imgdd = "";
				 }
				 if (convideodetail == null || convideodetail.trim().length() == 0) {
					 convideodetail = "";
				 }

				 System.out.println("Package Id"+packId);
				 System.out.println("Image Price = "+imageprice);
				 System.out.println("Video Price= "+videoid1);
				 System.out.println("Title= "+s2);
				 System.out.println("vichicle = "+vehicleId);
				 System.out.println("Brand = "+brandId);
				 System.out.println("cemarked="+cemark1);
				 System.out.println("Year= "+s5);
				 System.out.println("SalesPrice= "+s6);
				 System.out.println("condition= "+conditionid);
				 System.out.println("hireimagedetail = "+imgdd);
				 System.out.println("hirevideodetail ="+convideodetail);

				 // Order: packId, image price, video price, title, vehicle, brand, CE flag, year,
				 // sales price, condition, image details, video details.
				 String[] pass={packId,imageprice,videoid1,s2,vehicleId,brandId,cemark1,s5,s6,conditionid,imgdd,convideodetail};

				 new Insert.InsertProcess().execute(pass);
			 }
		 });
		 // Reset empties the text fields, unlocks the package and puts one shared placeholder
		 // adapter on all seven spinners. It then drops the video bytes, the image paths and both
		 // upload details, so a later save carries no media.
		 constreset.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View arg0) {
				 ed1.setText("");
				 ed1.setEnabled(false);
				 ed2.setText("");
				 ed5.setText("");
				 ed6.setText("");
				 checkpack = false;
				 String[] st1 = {"-SELECT-"}; 
				 ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(Insert.this, android.R.layout.simple_spinner_item,st1);
				 brand.setAdapter(spin_adapter2);
				 vehicle.setAdapter(spin_adapter2);
				 ImgAmt.setAdapter(spin_adapter2);
				 videoAmt.setAdapter(spin_adapter2);
				 pack.setAdapter(spin_adapter2);
				 condition.setAdapter(spin_adapter2);
				 cemark.setAdapter(spin_adapter2);
				 imageView.setImageResource(R.drawable.add_image); 
				 videoview.setImageResource(R.drawable.video_view); 
				 if(datas != null || bac != null)
				{
					datas = null;
					bac.clear();
					imgdd = ""; convideodetail = "";
					System.gc();
					System.out.println("hi everyone i have cme here to free ur memory...........");
				}
				 ed1.requestFocus();
			 }});
	 }

	 /**
	  * Handles only a successful capture. The clip's length in milliseconds is read from the media
	  * store, and clips of 12000 ms or more are refused, which leaves a margin over the 10 second
	  * limit asked of the camera; for example, 10400 passes and 12000 does not.
	  */
	 public void onActivityResult(int requestCode, int resultCode, Intent data) 
	 {
		 super.onActivityResult(requestCode, resultCode, data);

		 if (requestCode == ACTION_TAKE_VIDEO && resultCode == RESULT_OK) 
		 {

			 System.out.println("capturing video");
			   

			 Cursor cursor = MediaStore.Video.query(getContentResolver(), data.getData(), new String[]{MediaStore.Video.VideoColumns.DURATION});
			 System.out.println(">>>>>>>>>>"+cursor.getCount());
			 
			 String duration;

			 // Only the first row is read, since the query is for the single captured Uri.
			 cursor.moveToFirst();

			 duration = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));    
			 cursor.close();

			 System.out.println("Duration === > " + duration);

			 int dur = Integer.parseInt( duration );

			 if( dur >= 12000 )
			 {
				 Toast.makeText(getApplicationContext(), "Sorry,You can upload only 10 sec Video", Toast.LENGTH_LONG).show();
			 }
			 else
			 {
				
				 // The file path behind the Uri is used twice: for a MINI_KIND thumbnail shown as
				 // the preview, and for reading the whole file into datas.
				 Uri selectedImage = data.getData();

				 String videoPath = getRealPathFromURI(selectedImage);		 

				 bm = ThumbnailUtils.createVideoThumbnail( videoPath,MediaStore.Images.Thumbnails.MINI_KIND);	

				 videoview.setImageBitmap(bm);

				 // datas is cleared before the read, so a failed open or read leaves it null and
				 // the check that follows restores the placeholder.
				 datas=null;

				 String dataPath = videoPath;

				 try
				 {

					 InputStream is= new FileInputStream(dataPath);

					 try {
						 datas=readBytes(is); 
					 } finally {
						 is.close();
					 }


				 } catch (FileNotFoundException e)
				 {

					 e.printStackTrace();
				 } catch (IOException e) {

					 e.printStackTrace();
				 }
				 if(datas == null)
				 {
					 videoview.setImageResource(R.drawable.video_view);
					 Toast.makeText(getApplicationContext(), "Sorry, the video could not be read", Toast.LENGTH_LONG).show();
					 return;
				 }
				 // Base64.DEFAULT wraps its output with line breaks, and the upload sends this
				 // text unchanged.
				 encodedImage=Base64.encodeToString(datas, Base64.DEFAULT);             
				 System.out.println("The bytes array:"+encodedImage);


				 // When the upload succeeds it sets convideodetail; offline, only a toast is shown
				 // and the bytes stay in datas.
				 isInternetPresent = cd.isConnectingToInternet();
				 if(isInternetPresent){					 
					 new Insert.BufferingVideo().execute(encodedImage);
				 }else{
					 Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
				 }
			 }
		 }                                 
	 }
	 /**
	  * Reads the stream to its end in 1024-byte chunks, writing only the len bytes each read
	  * returned, and returns them as one array; an empty stream gives a zero-length array. The
	  * caller closes the stream.
	  */
	 public byte[] readBytes(InputStream inputStream) throws IOException {
		 // this dynamically extends to take the bytes you read
		 ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

		 // this is storage overwritten on each iteration with bytes
		 int bufferSize = 1024;
		 byte[] buffer = new byte[bufferSize];

		 // we need to know how may bytes were read to write them to the byteBuffer
		 int len = 0;
		 while ((len = inputStream.read(buffer)) != -1) {
			 byteBuffer.write(buffer, 0, len);
		 }

		 // and then we can return your byte array.
		 return byteBuffer.toByteArray();
	 }
	 /**
	  * Resolves a content Uri to a file path through the DATA column, which the media tables
	  * share, so it also works for the video Uri. managedQuery ties the cursor to the activity's
	  * lifecycle, and the path from the first row is returned.
	  */
	 public String getRealPathFromURI(Uri contentUri)
	 {
		 String[] proj = {MediaStore.Images.Media.DATA };
		 Cursor cursor = managedQuery(contentUri, proj, null, null, null);
		 int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		 cursor.moveToFirst();
		 return cursor.getString(column_index);
	 }

	 /**
	  * Uploads each image path in turn on a background thread and collects the server's replies in
	  * the same order; onPostExecute joins them into imgdd for the save.
	  */
	 public class LoadingProcess extends AsyncTask<ArrayList<String>, Void, ArrayList<String>> {
		 ProgressDialog progressDialog;
		 @Override
		 protected void onPreExecute() 
		 {
			 progressDialog = new ProgressDialog(Insert.this);
			 progressDialog.setMessage("Please wait...");
			 progressDialog.setIndeterminate(true);
			 progressDialog.show();
		 }

		 @Override
		 protected  ArrayList<String> doInBackground(ArrayList<String> ... imglist) 
		 {
			 ArrayList<String> st = new ArrayList<String>();
			 
			 ArrayList<String> detaillist = new ArrayList<String>();
			 try
			 {

				 detaillist = imglist[0];

				 String sampleval = null;

				 for(int j = 0; j < detaillist.size(); j++)
				 {
					 sampleval = detaillist.get(j);
					 System.out.println("sample val = "+sampleval);
				 }


				 // One exception anywhere in the loop, such as a failed SOAP call, ends the whole
				 // loop through the outer catch. Later images are then not sent, and st holds only
				 // the replies gathered so far.
				 for(int i = 0;i<detaillist.size();i++)
				 {

					 sampleval = detaillist.get(i);					

					 Bitmap thumbnail = null;
					 int w = 200;
					 int h = 200;

					
					 BitmapFactory.Options bfOptions=new BitmapFactory.Options();
					 bfOptions.inDither=false;
					 bfOptions.inPurgeable=true;
					 bfOptions.inInputShareable=true;
					 bfOptions.inTempStorage=new byte[32 * 1024]; 
					 
					 File file=new File(sampleval);
					 FileInputStream fs=null;
					 try {
					 fs = new FileInputStream(file);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
					
				 try {
					if(fs!=null) thumbnail=BitmapFactory.decodeFileDescriptor(fs.getFD(), null, bfOptions);
				} catch (IOException e) {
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
					
					// Scales to exactly 200x200 whatever the aspect ratio, then encodes as JPEG at
					// quality 100. A path that fails to decode leaves thumbnail null, and that
					// image is skipped.
					if (thumbnail == null) continue;
					thumbnail = Bitmap.createScaledBitmap(thumbnail, w, h, true);
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, baos);
					byte[] b = baos.toByteArray();
					String capture = Base64.encodeToString(b, Base64.DEFAULT);

					 String ImageBuffer=capture.toString();

					 // The name uses the path's index, so a skipped file leaves a gap: with three
					 // paths and the second unreadable, the names sent are construction0 and
					 // construction2.
					 String ImageName="construction"+i;

					 SoapObject request3 = new SoapObject(NAMESPACE, METHOD_NAME3);
					 request3.addProperty("ImageBuffer", ImageBuffer.toString());
					 request3.addProperty("ImageName", ImageName.toString());
					 request3.addProperty("ModuleName", ModuleName.toString());

					 SoapSerializationEnvelope envelope3 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
					 envelope3.setOutputSoapObject(request3);
					 // dotNet set to true selects ksoap2's encoding for .NET services, the same
					 // setting the video upload uses.
					 envelope3.dotNet=true;			
					 String value;
					 System.out.println("image loadssss..");
					 HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					 androidHttpTransport.call(SOAP_ACTION3, envelope3);
					 SoapObject result3 = (SoapObject) envelope3.bodyIn;

					 // A null body adds nothing, so the reply count can fall below the path count.
					 if (result3 != null) {
						 value = result3.getProperty(0).toString();
						 System.out.println("value = "+value);

						 st.add(value);
					 }
				 }
			 } catch (Exception e) {
				 e.printStackTrace();
			 }
			 return st;
		 }
		 protected void onPostExecute(ArrayList<String> result) 
		 {
			 progressDialog.dismiss();
			 // Fewer replies than paths means some images were skipped or failed; the replies that
			 // did arrive are still kept.
			 if (result.size() < bac.size()) {
			 	Toast.makeText(getApplicationContext(), "Some images could not be uploaded", Toast.LENGTH_LONG).show();
			 }
			 System.out.println("Resutl = "+result);
			 // Arrays.toString gives "[a1, b2]"; removing the brackets and the space after each
			 // comma leaves "a1,b2", the form sent as ImageDetails.
			 imgdd=Arrays.toString(result.toArray());
			imgdd=imgdd.replace("[", "");
			imgdd=imgdd.replace("]", "");
			imgdd=imgdd.replaceAll(", ",",");

			 System.out.println("imgdd "+imgdd);



		 }
	 }
	 
	 /**
	  * The back key drops the media, reopens PostCarList with FLAG_ACTIVITY_CLEAR_TOP and the
	  * category, module and domain extras, and finishes. It consumes the key; every other key goes
	  * to the default handling.
	  */
	 @Override 
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
	     boolean flag;
	     if(keyCode == KeyEvent.KEYCODE_BACK){
	          if(datas != null || bac != null)
	         {
	             datas = null;
					bac.clear();
					System.gc();
		        System.out.println("hi everyone i have cme here to free ur memory...........");
	         }
	             Intent in = new Intent(Insert.this, PostCarList.class);
	                in.setFlags(in.FLAG_ACTIVITY_CLEAR_TOP);
	                in.putExtra("category",categoryname);
	                in.putExtra("modulename",ModuleName);
	                in.putExtra("domaincode",DomainName);
	                startActivity(in);
	                finish();
	                System.out.println("Cleared");
	                flag=true;
	    }
	    else{
	                flag = super.onKeyDown(keyCode, event);
	    }
	    return flag;

	 }
	 
	 /**
	  * Same clean-up and navigation as the back key, for callers that reach onBackPressed.
	  */
	 @Override
		    public void onBackPressed(){
			 System.out.println("Back Pressed");
			         if(datas != null || bac != null)
						{
							datas = null;
							bac.clear();
							System.gc();
							System.out.println("hi everyone i have cme here to free ur memory...........");
						}
			         Intent in = new Intent(Insert.this, PostCarList.class);
			                in.setFlags(in.FLAG_ACTIVITY_CLEAR_TOP);
			                in.putExtra("category",categoryname);
			                in.putExtra("modulename",ModuleName);
			                in.putExtra("domaincode",DomainName);
			                startActivity(in);
			                finish();
		    }
	 /**
	  * cd is created in onCreate; isInternetPresent holds the most recent check made before a
	  * lookup or upload.
	  */
	 ConnectionDetector cd;
	 Boolean isInternetPresent = false;

	 ArrayList<String> stringArrayListE = new ArrayList<String>();
	 JSONArray consinfo ;

	 /**
	  * Scratch lists reused by every lookup in SpinnerProcess, so each reply overwrites the last.
	  * For packages: 0 ids, 1 display text, 2 currency, 3 price, 4 and 5 the sales price bounds, 6
	  * to 8 the image add-on fields, 9 to 11 the video add-on fields, 12 the package price text,
	  * 13 and 14 image labels and prices, 15 and 16 video labels and prices. Vehicle, brand and
	  * condition use only 0 for ids and 1 for names.
	  */
	 ArrayList<String> stringArrayList = new ArrayList<String>();
	 ArrayList<String> stringArrayList1 = new ArrayList<String>();
	 ArrayList<String> stringArrayList2 = new ArrayList<String>();
	 ArrayList<String> stringArrayList3 = new ArrayList<String>();
	 ArrayList<String> stringArrayList4 = new ArrayList<String>();
	 ArrayList<String> stringArrayList5 = new ArrayList<String>();
	 ArrayList<String> stringArrayList6 = new ArrayList<String>();
	 ArrayList<String> stringArrayList7 = new ArrayList<String>();
	 ArrayList<String> stringArrayList8= new ArrayList<String>();
	 ArrayList<String> stringArrayList9 = new ArrayList<String>();
	 ArrayList<String> stringArrayList10 = new ArrayList<String>();
	 ArrayList<String> stringArrayList11 = new ArrayList<String>();
	 final ArrayList<String> stringArrayList12 = new ArrayList<String>();
	 ArrayList<String> stringArrayList13 = new ArrayList<String>();
	 ArrayList<String> stringArrayList14 = new ArrayList<String>();
	 ArrayList<String> stringArrayList15 = new ArrayList<String>();
	 ArrayList<String> stringArrayList16 = new ArrayList<String>();

	 /**
	  * res holds the Result value of the most recent reply, and id the last package id read.
	  */
	 int res;
	 String id;
	 
	 /**
	  * Runs one lookup named by its argument ("package", "vehicle", "brand" or "condition")
	  * through Connection, then parses the reply on the UI thread and offers the choices in a
	  * dialog. An exception in the call becomes the result text, which fails the JSON parse and
	  * shows "Values not found".
	  */
	 public class SpinnerProcess extends AsyncTask<String, Void, String> 
	 {

		 ProgressDialog dialog ;
		 /**
		  * Set in doInBackground and read in onPostExecute; AsyncTask makes that write visible on
		  * the UI thread.
		  */
		 String checks;
		 protected void onPreExecute() {
			 super.onPreExecute();
			 dialog = new ProgressDialog(Insert.this);
			 dialog.setMessage("Please wait...");
			 dialog.show();

		 }


		 protected String doInBackground(String... arg0) {

			 String val=null;

			 try{
			 
				 checks=arg0[0];
				 if (checks.equals("package"))
				 {

					 SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME2);
					 // The package lookup sends an empty LoginID together with the module, the
					 // trimmed category and the domain.
					 request.addProperty("LoginID", "");
					 request.addProperty("ModuleName", ModuleName);
					 request.addProperty("CategoryName",categoryname.trim());
					 request.addProperty("DomainCode",DomainName);

					 Connection con =new Connection();
					 val=con.checkprogress(request, SOAP_ACTION2, URL);
				 }
				 else if(checks.equals("vehicle"))
				 {

					 SoapObject request1 = new SoapObject(NAMESPACE, METHOD_NAME8);	

					 request1.addProperty("ModuleName", ModuleName.toString().trim());
					 request1.addProperty("CategoryName",categoryname.toString().trim());
					 Connection con =new Connection();
					 val=con.checkprogress(request1, SOAP_ACTION8, URL);

				 }
				 else if(checks.equals("brand"))
				 {

					 SoapObject request2 = new SoapObject(NAMESPACE, METHOD_NAME7);	

					 request2.addProperty("ModuleName", ModuleName.toString().trim());
					 request2.addProperty("CategoryName",categoryname.toString().trim());
					 Connection con =new Connection();
					 val=con.checkprogress(request2, SOAP_ACTION7, URL);

				 }
				 
				 else if(checks.equals("condition"))
				 {

					 SoapObject request5 = new SoapObject(NAMESPACE, METHOD_NAME6);	

					 request5.addProperty("ModuleName", ModuleName.toString().trim());
					 request5.addProperty("CategoryName",categoryname.toString().trim());
					 Connection con =new Connection();
					 val=con.checkprogress(request5, SOAP_ACTION6, URL);

				 }				
				 
				 

			 }
			 catch (Exception exAutoserviceList) {
				 exAutoserviceList.printStackTrace();
				 val = exAutoserviceList.toString();
			 }
			 return val;

		 }
		 public void onPostExecute(String result) {
			 dialog.dismiss();
			 try {
				 // A reply of exactly "Timeout" shows "Server not found". A null result throws
				 // here and ends in the outer catch, which shows "Values not found".
				 if(!result.equals("Timeout")){
					 if(checks.equals("package"))
					 {

						 if (result != null) {
							 try {
                      
								 // Replies nest: the " Header " value is itself JSON text holding
								 // the " Body " array and the " Result" count, and a zero Result
								 // shows "Values not found".
								 JSONObject jobj = new JSONObject(result);
								 String str =jobj.getString(" Header ");
								 JSONObject jobj1 = new JSONObject(str);
								 consinfo = jobj1.optJSONArray(" Body ");
								 String str1 = jobj1.getString(" Result");
								 res = Integer.parseInt(str1);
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

									 System.out.println("construction_models-----"+consinfo);
									 // Index 0 of the ids, display text and bounds lists is a
									 // placeholder, so one dialog index points at the same package
									 // in all four. The currency and price lists get no
									 // placeholder and so run one position behind, which is why
									 // they drop index 3 where the others drop 4.
									 stringArrayList1.add("-SELECT-");
									 stringArrayList.add("0");
									 stringArrayList4.add("");
									 stringArrayList5.add("0");
									 for(int i = 0;i<consinfo.length();i++){
										 JSONObject c= consinfo.getJSONObject(i);

										 id = c.getString("PackageID");
										 disp_txt=c.getString("DisplayText");
										 curr_type=c.getString("CurrencyType");
										 prce=c.getString("Price");
										 value_from=c.getString("ValueFrom");
										 value_to=c.getString("ValueTo");

										 add_on_image=c.getString("Add_on_image");
										 img_currtype=c.getString("Image_CurrencyType");
										 Img_price=c.getString("Images_Price");

										 add_on_video=c.getString("Add_on_Video");
										 video_currtype=c.getString("Video_CurrencyType");
										 videoprice=c.getString("Video_Price");

										 System.out.println("id="+id);
										 System.out.println("no of iterations="+i);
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
									 // This drops the fourth package, at index 4 since index 0 is
									 // the placeholder, from the display list and the lists read
									 // by the same position. With fewer than four packages
									 // nothing is dropped.
									 if (stringArrayList1.size() > 4)
									 {
										 stringArrayList1.remove(4);
										 stringArrayList.remove(4);
										 stringArrayList4.remove(4);
										 stringArrayList5.remove(4);
										 stringArrayList2.remove(3);
										 stringArrayList3.remove(3);
									 }
									 // The leading "0" realigns the price text with the dialog.
									 // For packages A, B and C priced 10, 20 and 30 in EUR, this
									 // list becomes "0", "EUR 10", "EUR 20", "EUR 30", so picking
									 // B at index 2 shows "EUR 20".
									 stringArrayList12.add("0");
									 for (int i = 0; i < stringArrayList2.size(); i++) {
										 String f = stringArrayList2.get(i) + " " + stringArrayList3.get(i);
										 stringArrayList12.add(f);
									 }
									 stringArrayList13.add("-SELECT-");
									 stringArrayList14.add("0");
									 // Add-on labels are built from every package row, not only
									 // the picked one, and rows whose currency and price are both
									 // blank are left out. Labels and prices are appended
									 // together, so they keep the same positions.
									 String st = "Upload upto 4 images -";
									 for(int i=0;i<stringArrayList7.size();i++)
									 {
										 String currType = stringArrayList7.get(i);
										 String price = stringArrayList8.get(i);
										 if((currType.trim()+" "+price.trim()).trim().length() > 0)
										 {
											 stringArrayList14.add(price);
											 stringArrayList13.add(st+currType+" "+price);
										 }

									 }
									 stringArrayList16.add("0");
									 stringArrayList15.add("-SELECT-");
									 String st1 = "Upload a video -";
									 for(int i=0;i<stringArrayList10.size();i++)
									 {

										 String currType = stringArrayList10.get(i);
										 String price = stringArrayList11.get(i);
										 if((currType.trim()+" "+price.trim()).trim().length() > 0)
										 {
											 stringArrayList16.add(price);
											 stringArrayList15.add(st1+currType+" "+price);
										 }
									 }

									 stringArrayList13.removeAll(Collections.singleton(null));
									 stringArrayList14.removeAll(Collections.singleton(null));
									 PackageID = stringArrayList.toArray(new String[stringArrayList.size()]);
									 DisplayText = stringArrayList1.toArray(new String[stringArrayList1.size()]);
									 val_from=stringArrayList4.toArray(new String[stringArrayList4.size()]);
									 val_to=stringArrayList5.toArray(new String[stringArrayList5.size()]);	    

									 arr=stringArrayList13.toArray(new String[stringArrayList13.size()]);
									 video=stringArrayList15.toArray(new String[stringArrayList15.size()]);

									 img_type=stringArrayList7.toArray(new String[stringArrayList7.size()]);
									 img_price=stringArrayList14.toArray(new String[stringArrayList14.size()]);

									 video_type=stringArrayList10.toArray(new String[stringArrayList10.size()]);
									 video_price=stringArrayList16.toArray(new String[stringArrayList16.size()]);

									 ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(Insert.this, android.R.layout.simple_spinner_item, DisplayText);
									 pack.setAdapter(spin_adapter1);
									 spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Insert.this);
									 alertDialogBuilder.setTitle("Select an option");
									 alertDialogBuilder.setItems(DisplayText, new DialogInterface.OnClickListener() {
										 public void onClick(DialogInterface dialog, int item) {

											 // Picking a package fills the price field, packId and
											 // the sales price bounds used on save.
											 pack.setSelection (item);
											 ed1.setText(stringArrayList12.get(item));
											 packId=PackageID[item];
											 cvaluefrom=val_from[item];
											 cvaluto=val_to[item];
											 System.out.println("cvaluefrom++"+cvaluefrom);
											 System.out.println("cvaluto++"+cvaluto);
											 System.out.println("packID=="+packId);

											 // The placeholder row carries the "0" literal added
											 // for it, so picking that row disables both add-on
											 // spinners and leaves the package unlocked; any real
											 // row enables them and sets checkpack.
											 if(packId=="0")
											 {
												 ImgAmt.setEnabled(false);
												 videoAmt.setEnabled(false);
											 }
											 else
											 {
												 ImgAmt.setEnabled(true);
												 videoAmt.setEnabled(true);
												 checkpack=true;
											 }

											 // Fresh adapters reset both add-on spinners to their
											 // placeholder after every package pick. imageprice
											 // and videoid1 keep their earlier values until a new
											 // add-on pick, or until save sets them to "0".
											 ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(Insert.this, android.R.layout.simple_spinner_item, arr);
											 ImgAmt.setAdapter(spin_adapter2);

											 spin_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
											 ArrayAdapter<String> spin_adapter3 = new ArrayAdapter<String>(Insert.this, android.R.layout.simple_spinner_item, video);
											 videoAmt.setAdapter(spin_adapter3);
											 spin_adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);



										 }
									 });
									 AlertDialog alert = alertDialogBuilder.create();
									 alert.show();

								 }

								 else
								 {

									 Toast.makeText(Insert.this, "Values not found", Toast.LENGTH_LONG).show();
								 }


							 } catch (Exception e) {
								 e.printStackTrace();
								 Toast.makeText(Insert.this, "Values not found", Toast.LENGTH_LONG).show();
							 }

						 }
						 else{
							 try {
								 Toast.makeText(Insert.this, "Values not found", Toast.LENGTH_LONG).show();

							 } catch (Exception e) {
								 e.printStackTrace();
							 }
						 }
					 }

					 else if(checks.equals("vehicle"))
					 {

						 try {
							 if (result != null) {

								 System.out.println("value=="+result);
								 JSONObject jobj = new JSONObject(result);
								 String str = jobj.getString(" Header ");
								 JSONObject jobj1 = new JSONObject(str);
								 consinfo = jobj1.optJSONArray(" Body ");
								 String str1 = jobj1.getString(" Result");
								 res = Integer.parseInt(str1);
								 if(res !=0)
								 {
									 stringArrayListE.clear();
									 stringArrayList.clear();
									 stringArrayList1.clear();

									 System.out.println("result="+str1);
									 System.out.println("construction_models-----"+consinfo);
									 stringArrayList1.add("-SELECT-");
									 stringArrayList.add("0");
									 // The arrays and the adapter are rebuilt on every row, so
									 // only the final pass matters, and the dialog lists the
									 // placeholder plus every vehicle group.
									 for(int i = 0;i<consinfo.length();i++){
										 JSONObject c= consinfo.getJSONObject(i);

										 String vehicle_Id = c.getString("ID");
										 String vehicle_name=c.getString("NAME"); 

										 System.out.println("no of iterations="+i);
										 stringArrayListE.add("SELECT");
										 stringArrayList.add(vehicle_Id);
										 stringArrayList1.add(vehicle_name);

										 Vehicle_ID = stringArrayList.toArray(new String[stringArrayList.size()]);
										 Vehicle_Name = stringArrayList1.toArray(new String[stringArrayList1.size()]);

										 System.out.println(Vehicle_ID[i]);

										 System.out.println(Vehicle_Name[i]);

										 ArrayAdapter<String> spin_adapter6 = new ArrayAdapter<String>(Insert.this, android.R.layout.simple_spinner_item, Vehicle_Name);
										 vehicle.setAdapter(spin_adapter6);
										 spin_adapter6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

									 }

									 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Insert.this);
									 alertDialogBuilder.setTitle("Select an option");
									 alertDialogBuilder.setItems(Vehicle_Name, new DialogInterface.OnClickListener() {
										 public void onClick(DialogInterface dialog, int item) {

											 vehicle.setSelection (item);
											 // Vehicle_ID and Vehicle_Name share positions, with
											 // index 0 holding the placeholder id "0".
											 vehicleId=Vehicle_ID[item];
											 vehiclename=Vehicle_Name[item];
											 brand.setEnabled(true);
											 System.out.println("Vehicle=="+vehicleId);

										 }
									 });
									 AlertDialog alert = alertDialogBuilder.create();
									 alert.show();

								 }

								 else
								 {

									 Toast.makeText(Insert.this, "Values not found", Toast.LENGTH_LONG).show();
								 }


							 } else {
								 Toast.makeText(Insert.this, "Values not found", Toast.LENGTH_LONG).show();
							 }
						 } catch (Exception e) {
							 e.printStackTrace();
							 Toast.makeText(Insert.this, "Values not found", Toast.LENGTH_LONG).show();
						 }

					 }

					 else if(checks.equals("brand"))
					 {

						 try {
							 if (result != null) {

								 System.out.println("value=="+result);
								 JSONObject jobj = new JSONObject(result);
								 String str = jobj.getString(" Header ");
								 JSONObject jobj1 = new JSONObject(str);
								 consinfo = jobj1.optJSONArray(" Body ");
								 String str1 = jobj1.getString(" Result");
								 res = Integer.parseInt(str1);
								 if(res !=0)
								 {
									 stringArrayListE.clear();
									 stringArrayList.clear();
									 stringArrayList1.clear();

									 System.out.println("result="+str1);
									 System.out.println("construction_models-----"+consinfo);
									 stringArrayList1.add("-SELECT-");
									 stringArrayList.add("0");
									 for(int i = 0;i<consinfo.length();i++){
										 JSONObject c= consinfo.getJSONObject(i);

										 String Bran_Id = c.getString("ID");
										 String Bran_name=c.getString("NAME"); 

										 System.out.println("no of iterations="+i);
										 stringArrayListE.add("SELECT");
										 stringArrayList.add(Bran_Id);
										 stringArrayList1.add(Bran_name);

										 Brand_ID = stringArrayList.toArray(new String[stringArrayList.size()]);
										 Brand_Name = stringArrayList1.toArray(new String[stringArrayList1.size()]);

										 System.out.println(Brand_ID[i]);

										 System.out.println(Brand_Name[i]);

										 ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(Insert.this, android.R.layout.simple_spinner_item, Brand_Name);
										 brand.setAdapter(spin_adapter1);
										 spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
										 // Each brand reply also resets the condition spinner to
										 // its placeholder, so a condition must be picked again
										 // after the brand list is fetched.
										 String[] st = {"-SELECT-"}; 
										 ArrayAdapter<String> spin_adapter5 = new ArrayAdapter<String>(Insert.this, android.R.layout.simple_spinner_item,st);
										 condition.setAdapter(spin_adapter5);

									 }

									 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Insert.this);
									 alertDialogBuilder.setTitle("Select an option");
									 alertDialogBuilder.setItems(Brand_Name, new DialogInterface.OnClickListener() {
										 public void onClick(DialogInterface dialog, int item) {

											 brand.setSelection (item);
											 brandId=Brand_ID[item];
											 brandname=Brand_Name[item];
											 condition.setEnabled(true);
											 System.out.println("brand=="+brandId);

										 }
									 });
									 AlertDialog alert = alertDialogBuilder.create();
									 alert.show();

								 }

								 else
								 {

									 Toast.makeText(Insert.this, "Values not found", Toast.LENGTH_LONG).show();
								 }


							 } else {
								 Toast.makeText(Insert.this, "Values not found", Toast.LENGTH_LONG).show();
							 }
						 } catch (Exception e) {
							 e.printStackTrace();
							 Toast.makeText(Insert.this, "Values not found", Toast.LENGTH_LONG).show();
						 }

					 }

					 else if(checks.equals("condition"))
					 {

						 // Unlike the other branches, condition parsing has no inner try, so a bad
						 // reply reaches the outer catch, which shows the same "Values not found"
						 // toast.
						 if (result != null) {

							 System.out.println("value=="+result);
							 JSONObject jobj = new JSONObject(result);
							 String str = jobj.getString(" Header ");
							 JSONObject jobj1 = new JSONObject(str);
							 consinfo = jobj1.optJSONArray(" Body ");
							 String str1 = jobj1.getString(" Result");
							 res = Integer.parseInt(str1);
							 if(res !=0)
							 {
								 stringArrayList.clear();
								 stringArrayList1.clear();

								 System.out.println("result="+str1);
								 System.out.println("construction_models-----"+consinfo);
								 stringArrayList1.add("-SELECT-");
								 stringArrayList.add("0");
								 for(int i = 0;i<consinfo.length();i++){
									 JSONObject c= consinfo.getJSONObject(i);

									 String condi_Id = c.getString("ID");
									 String condi_name=c.getString("NAME"); 

									 System.out.println("no of iterations="+i);
									 stringArrayList.add(condi_Id);
									 stringArrayList1.add(condi_name);

									 Condition_ID = stringArrayList.toArray(new String[stringArrayList.size()]);
									 Condition_Name = stringArrayList1.toArray(new String[stringArrayList1.size()]);

									 System.out.println(Condition_ID[i]);

									 System.out.println(Condition_Name[i]);

									 ArrayAdapter<String> spin_adapter7 = new ArrayAdapter<String>(Insert.this, android.R.layout.simple_spinner_item, Condition_Name);
									 condition.setAdapter(spin_adapter7);
									 spin_adapter7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);



								 }

								 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Insert.this);
								 alertDialogBuilder.setTitle("Select an option");
								 alertDialogBuilder.setItems(Condition_Name, new DialogInterface.OnClickListener() {
									 public void onClick(DialogInterface dialog, int item) {

										 condition.setSelection (item);
										 conditionid=Condition_ID[item];
										 conditionname=Condition_Name[item];

										 System.out.println(conditionid);

									 }
								 });
								 AlertDialog alert = alertDialogBuilder.create();
								 alert.show();

							 }

							 else
							 {

								 Toast.makeText(Insert.this, "Values not found", Toast.LENGTH_LONG).show();
							 }


						 } else {
							 Toast.makeText(Insert.this, "Values not found", Toast.LENGTH_LONG).show();
						 }

					 }

				 }
				 else
				 {

					 // A result of exactly "Timeout" is reported as a server problem rather than
					 // as missing values.
					 Toast.makeText(Insert.this, "Server not found", Toast.LENGTH_LONG).show();
				 }


			 } catch (Exception e) {
				 System.out.println(e.toString());
				 Toast.makeText(Insert.this, "Values not found", Toast.LENGTH_LONG).show();
			 }
		 }
	 }
	 /**
	  * Sends the ad. On a reply with an AdCode, it frees the media and returns to PostCarList. Any
	  * other reply shows an error message.
	  */
	 public class InsertProcess extends AsyncTask<String, Void, String> 
	 {
		 ProgressDialog dialog;
		 protected void onPreExecute() 
		 {
			 super.onPreExecute();
			 dialog = new ProgressDialog(Insert.this);
			 dialog.setMessage("Please wait...");
			 dialog.show();
		 }

		 String pass;
		 /**
		  * DomainCode and LoginID come from the activity fields, and the twelve arguments follow
		  * method1's order; the insert goes to AUTOURL rather than URL.
		  */
		 protected String doInBackground(String... arg0) {
			 String val = null;
			 try {
				 SoapObject request6 = new SoapObject(NAMESPACE, constMETHOD);

				 for(int y=0;y<arg0.length;y++){
					 System.out.println("values of "+y+" = "+arg0[y]);
				 }

				 request6.addProperty("DomainCode",DomainName);
				 request6.addProperty("LoginID",username);
				 request6.addProperty("PackageID",arg0[0]);
				 request6.addProperty("Additional_Image_Amount",arg0[1]);
				 request6.addProperty("Additional_Video_Amount",arg0[2]);
				 request6.addProperty("Title",arg0[3]);
				 request6.addProperty("VehicleGroup",arg0[4]);
				 request6.addProperty("Brand",arg0[5]);
				 request6.addProperty("Is_CE_Marked",arg0[6]);
				 request6.addProperty("Year",arg0[7]);
				 request6.addProperty("SalesPrice",arg0[8]);
				 request6.addProperty("Condition",arg0[9]);
				 request6.addProperty("ImageDetails",arg0[10]);
				 request6.addProperty("VideoDetails",arg0[11]);

				 Connection con1 =new Connection();
				 val=con1.checkprogress(request6, constSOAP, AUTOURL);


			 }
			 catch (Exception exAutoserviceList) {
				 exAutoserviceList.printStackTrace();
				 val = exAutoserviceList.toString();
			 }
			 return val;
		 }
		 public void onPostExecute(String result) 
		 {
			 dialog.dismiss();
			 try {

				 if (result != null) {
					 System.out.println("Result= "+result);
					 try {
		        			// The reply nests twice: " Header " holds JSON text whose " Body " is
		        			// itself JSON text holding the " AdCode ". A missing key throws
		        			// JSONException and shows the retry toast.
		        			String str1 = new JSONObject(result).getString(" Header ");   				 		
			                String details =  new JSONObject(str1).getString(" Body ");  
			            	System.out.println("car_details-----"+details);
			            	
			            	JSONObject c = new JSONObject(details);
			            	System.out.println("car_details-----"+c);
			                 
			                 
						 String ads= c.getString(" AdCode ");
						 System.out.println("Final adcode=="+ads);
						 
						 // The media are released only after an ad code is read, so a failed post
						 // keeps the video bytes and image paths for another try.
						 if(datas != null || bac != null)
						{

								datas = null;
								bac.clear();
								System.gc();
								System.out.println("hi everyone i have cme here to free ur memory...........");
							}

						
						 
						 Toast.makeText(getApplicationContext(), "Ad Posted Successfully..Your AdCode is :"+ads, Toast.LENGTH_LONG).show();


						   // Only the module name is passed back to PostCarList here, whereas the
						   // back paths also pass the category and domain.
						   Intent intent = new Intent();					   
						      intent.setClass(Insert.this, PostCarList.class);
						      intent.putExtra("modulename",ModuleName);
						      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						      startActivity(intent);
						      finish();
						   
			        	 } catch (JSONException e) 
			        	 {
			        		 e.printStackTrace();
			        		 Toast.makeText(getApplicationContext(), "Sorry, the ad could not be posted, please try again", Toast.LENGTH_LONG).show();
			        	 }						        	                                    
					 }else{
						 
						 Toast.makeText(Insert.this, "wrong values", Toast.LENGTH_LONG).show();
					 }
				
			 } catch (Exception e) {
				 System.out.println(e.toString());
			 }
		 }
	 }
   /**
    * Uploads the Base64 video text and returns the server's first property, or "No Value", or
    * "Timeout" when the call fails.
    */
   public class BufferingVideo extends AsyncTask<String, Void, String> 
	 {
		 ProgressDialog dialog;
		 String resultValue;
		 

		 protected void onPreExecute() 
		 {
			 super.onPreExecute();
			 dialog = new ProgressDialog(Insert.this);
			 dialog.setMessage("Please wait...");
			 dialog.show();
		 }

		 protected String doInBackground(String... params) 
		 {
			 // params[0] is the Base64 video text from onActivityResult.
			 String st = params[0];
			 System.out.println("st==== "+st);
			 SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME4);	
				 System.err.println("Request  = "+request);				
				 request.addProperty("VideoBuffer", st);
				 // The video name and module sent are fixed strings, not the ModuleName field.
				 request.addProperty("VideoName", "VideoConstruction");
				 request.addProperty("ModuleName", "Automobile");

				 // SOAP 1.1, the same version the image upload uses.
				 SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				 System.err.println("Envelope = "+envelope);
				 envelope.setOutputSoapObject(request);
				 envelope.dotNet = true;
				 try
				 {
					 HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					 androidHttpTransport.call(SOAP_ACTION4, envelope);
					 // A null body gives "No Value", and any exception, timeouts included, gives
					 // "Timeout", which onPostExecute treats as a failed call.
					 SoapObject result = (SoapObject) envelope.bodyIn;
					 System.err.println("Result Object= "+result);
					 if (result != null) 
					 {
						 System.out.println("Result = "+result.getProperty(0).toString());
						 resultValue = result.getProperty(0).toString();
					 }
				else
				{
					 System.err.println("No Response");
					 resultValue = "No Value";
				 }
				}
				catch (Exception exAutoEdit) {
					exAutoEdit.printStackTrace();
					resultValue = "Timeout";
				}
			return resultValue;
		}

		public void onPostExecute(String result) {
			dialog.dismiss();
			System.out.println("Final Result = " + result);
			// A failed call keeps no video details. Any other result, "No Value" included,
			// becomes convideodetail and is sent as VideoDetails on save.
			if (result.equals("Timeout")) {
				Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
				return;
			}
			convideodetail = result;
			
			// Each result that is not "Timeout" is also appended to vd, so repeated captures
			// accumulate there while convideodetail keeps only the latest.
			vd.add(convideodetail);

			
		}
	}
	 
}
