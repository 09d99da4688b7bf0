/*
 * Runs the form for posting a commercial for-rent or for-sale ad, and picks the insert SOAP action
 * and request layout from the category. Touching the package spinner fetches packages through
 * ForrentProgressProcess in "package" mode, which fills parallel label, id, bound and price arrays
 * that the package, image and video dialogs then index by position. A captured video is
 * Base64-encoded and uploaded in "video" mode, which stores the reply in forviddetails, and image
 * paths returned from Multipleimg are uploaded by LoadingCommercialImageProcess, which stores a
 * comma-joined reply list in forimgdetails. Save validates the fields and sends "Insert" with both
 * detail strings. Going to Multipleimg finishes this activity, and the form comes back only
 * through the extras that onCreate reads on its "Dummy" path.
 */
package web.org;

import android.annotation.SuppressLint;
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
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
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
import java.util.Collections;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Keeps all form state in fields shared by the listeners, both AsyncTasks and onActivityResult.
 * The background methods read username, ModuleName, categoryname, Domaincode and the detail
 * strings while the UI thread may still change them.
 */
public class Forrent_Insert extends Activity {
	
	/**
	 * categoryname decides which insert action is used and which property order the Insert request
	 * gets. It comes from the "categoryname" extra on the category-page path, but from "category"
	 * on the return path.
	 */
	String categoryname,ModuleName,Domaincode,username;
	/**
	 * Static, so every instance shares the values; onCreate sets them before any task can read
	 * them.
	 */
	private static String NAMESPACE,URL_Commercial,URL_Common;
	private static String SOAP_Package="http://www.adpost.example/GetPackageDetails";
	private static String METHOD_Package="GetPackageDetails";
	/**
	 * Set in onCreate from categoryname; it stays unset when the category is neither
	 * "Commercial/ForRent" nor "Commercial/ForSale".
	 */
	private static String SOAP_ForRentInsert;
	private static String METHOD_ForRentInsert;
	private static String SOAP_Image="http://www.adpost.example/AddImage";
	private static String METHOD_Image="AddImage";
	private static String SOAP_Video="http://www.adpost.example/AddVideo";
	private static String METHOD_Video="AddVideo";
	ConnectionDetector cd;
	/**
	 * Refreshed just before each network step; when it is false, a connection toast is shown
	 * instead of starting a task.
	 */
	Boolean isInternetPresent = false;
	/**
	 * Heading text, sent to Multipleimg as "Title" and read back from that extra on the return
	 * path.
	 */
	String Text;
	
	EditText forrent_packprice,forrent_title,forrent_totalfrom,forrent_totalto,forrent_price;
	Button forrent_addimage,forrent_addvideo,forrent_save,forrent_reset;
	/**
	 * Price bounds of the chosen package, kept as strings and parsed as doubles only at save time.
	 */
	String forvaluefrom,forvalueto;
	/**
	 * Server PackageID of the chosen package; index 0 of forpackIdlist is the "0" placeholder.
	 */
	String forpackid;
	Spinner forrent_pack;
	/**
	 * Add-on prices sent as Additional_Image_Amount and Additional_Video_Amount; save forces each
	 * to "0" while its spinner shows "-SELECT-".
	 */
	String forimgprice,forvidprice;
	Spinner forrent_addimgpack,forrent_addvidpack;
	/**
	 * Single placeholder entry, so every "-SELECT-" check sees it until the packages are loaded.
	 */
	String sel_spinner[]={"-SELECT-"}; 
	ImageView imgview;
	TextView txt;
	/**
	 * forimgdetails is the comma-joined image upload reply and forviddetails the video upload
	 * reply; both go into the Insert request as they stand at that moment.
	 */
	String forimgdetails,forviddetails;
	/**
	 * File paths of chosen images, read from the "bac" extra; the first one is shown as a preview
	 * and all of them are uploaded.
	 */
	ArrayList<String> bac=new ArrayList<String>();
	/**
	 * Snapshot of the form in insertHire order, handed to Multipleimg and read back by index in
	 * onCreate.
	 */
	ArrayList<String> testsend=new ArrayList<String>();
	/**
	 * These four lists carry the add-on label and price arrays across the round trip to
	 * Multipleimg.
	 */
	ArrayList<String> stimg=new ArrayList<String>();
	ArrayList<String> stvid=new ArrayList<String>();
	ArrayList<String> stimgprice=new ArrayList<String>();
	ArrayList<String> stvidprice=new ArrayList<String>();
	
	/**
	 * Parallel arrays built from the package reply. Position i in forpackNamelist matches
	 * forpackIdlist, forValuefromlist, forValuetolist and stringArrayList12, with the placeholder
	 * at 0. The image label and price arrays match each other, and so do the video ones.
	 */
	String[] forvidlist,forimglist,forpackNamelist,forpackIdlist,forValuefromlist,forValuetolist,forimgpricelist,forvidpricelist;;
	/**
	 * Raw bytes of the captured video; a non-null value marks a video as attached, which changes
	 * the preview, the deselect prompt and what reset clears.
	 */
	byte[] datas;
	Bitmap bm,bit;
	/**
	 * Request code that onActivityResult matches to recognise the camera result.
	 */
	private static final int ACTION_TAKE_VIDEO = 1;
	
	ArrayList<String> stringArrayListE= new ArrayList<String>();
	/**
	 * Column buffers for the package reply: 0 ids, 1 names, 4 and 5 value bounds, 2 and 3 currency
	 * and price, 12 package price text, 13 and 14 image labels and prices, 15 and 16 video labels
	 * and prices. The columns that back a spinner get a placeholder first.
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
	 * Becomes true once a package is picked in the dialog; it stops the spinner from fetching
	 * again, is carried over as the "boolean" extra, and is cleared by reset.
	 */
	boolean checkpack=false;
	ImageView vidview;
	
	 /**
	  * Handles two entry paths: "fromIntent" from the category page sets the heading, and "Dummy"
	  * from Multipleimg restores a saved form. The final else branch reads categoryname, which
	  * only the "fromIntent" branch sets.
	  */
	 public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 setContentView(R.layout.forrent_insert);
		 
		 cd = new ConnectionDetector(getApplicationContext());
		 
		 // The endpoint fields are filled here, before any listener can start a task that uses
		 // them.
		 URLActivity url=new URLActivity();
			NAMESPACE=url.getNameSpace();
			URL_Common=url.getcommon();
			URL_Commercial=url.getcommercial();
			
			SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = myPrefs.edit();
			// The category page supplies the module, category, domain code and login under these
			// four keys.
			if(getIntent().hasExtra("fromIntent"))
			{
				
				ModuleName=getIntent().getStringExtra("modulename");
				categoryname = getIntent().getStringExtra("categoryname");
				Domaincode=getIntent().getStringExtra("Domain_Code");
				username=getIntent().getStringExtra("username");
				
				txt=(TextView) findViewById(R.id.textcom);
				if(categoryname.equals("Commercial/ForRent"))
				{
				Text="COMMERCIAL FOR RENT POST PAGE";
				txt.setText(Text);
				// Style value 1 is Typeface.BOLD, so the heading is drawn bold at 18 pixels.
				txt.setTypeface(null, 1);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX,18);
				}
				else if(categoryname.equals("Commercial/ForSale"))
				{
				Text="COMMERCIAL FOR SALE POST PAGE";
				txt.setText(Text);
				txt.setTypeface(null, 1);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX,18);
				}
			}
		 forrent_packprice=(EditText) findViewById(R.id.forrentpackprice);
		 forrent_title=(EditText) findViewById(R.id.forrenttitle);
		 forrent_totalfrom=(EditText) findViewById(R.id.forrenttotalfrom);
		 forrent_totalto=(EditText) findViewById(R.id.forrenttotalto);
		 forrent_price=(EditText) findViewById(R.id.forrentprice);
		 forrent_pack=(Spinner) findViewById(R.id.forrentpackage);
		 forrent_addimgpack=(Spinner) findViewById(R.id.forrentimgpack);
		 forrent_addvidpack=(Spinner) findViewById(R.id.forrentvidpack);
		 imgview = (ImageView) findViewById(R.id.forrentimgview);
		 vidview = (ImageView) findViewById(R.id.forrentvidview);
		 forrent_addimage=(Button) findViewById(R.id.forrentaddimgbtn);
		 forrent_addvideo=(Button) findViewById(R.id.forrentaddvidbtn);
		 forrent_save=(Button) findViewById(R.id.forrentsavebtn);
		 forrent_reset=(Button) findViewById(R.id.forrentresetbtn);
		 
		 // One placeholder adapter is shared by the three spinners, so each "-SELECT-" check holds
		 // until packages load.
		 ArrayAdapter<String> spin = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, sel_spinner);
			forrent_pack.setAdapter(spin);
			forrent_addimgpack.setAdapter(spin);
			forrent_addvidpack.setAdapter(spin);
			
			// Return path from Multipleimg; the keys here differ from the first path ("category"
			// and "DomainName").
			if(getIntent().hasExtra("Dummy")){
				
				// Cleared here; the add-image handler writes the selected image add-on label back
				// under the same key.
				editor.putString("Additional_Image_Amount", "");
				 editor.commit();
				
			testsend.clear();
			stimg.clear();
			stvid.clear();
			stvidprice.clear();
			stimgprice.clear();
			 
			categoryname = getIntent().getStringExtra("category");
			System.out.println("categoryname=="+categoryname);
			
			ModuleName=getIntent().getStringExtra("modulename");
			System.out.println("modulename=="+ModuleName);
			
			Domaincode=getIntent().getStringExtra("DomainName");
			System.out.println("DomainName=="+Domaincode);
			
			if(categoryname.equals("Commercial/ForRent"))
			 {
				  SOAP_ForRentInsert="http://www.adpost.example/ForRentInsertAd";
				  METHOD_ForRentInsert="ForRentInsertAd";
			 }
			 else if(categoryname.equals("Commercial/ForSale"))
			 {
				SOAP_ForRentInsert="http://www.adpost.example/ForSaleInsertAd";
				METHOD_ForRentInsert="ForSaleInsertAd";
			 }
			 System.out.println("soap value = "+SOAP_ForRentInsert);
			 System.out.println("method value = "+METHOD_ForRentInsert);
			
			
			// The five lists are read from the extras under the keys that the add-image handler
			// used when it sent them.
			Bundle b = getIntent().getExtras();
			bac = b.getStringArrayList("bac");
			testsend=b.getStringArrayList("Testsend");
		    stimg=b.getStringArrayList("image");
		    stvid=b.getStringArrayList("video");
		    stimgprice=b.getStringArrayList("imageprice");
		    stvidprice=b.getStringArrayList("videoprice");
			
			 forimglist=new String[0];
			 forvidlist=new String[0];
			 forimgpricelist=new String[0];
			 forvidpricelist=new String[0];
		    
			 System.out.println("Count value = "+testsend.size());
			// dum follows insertHire: 0 package name, 1 id, 2 package price text, 3 image label, 4
			// image price, 5 video label, 6 video price, 7 title, 8 area from, 9 area to, 10
			// price, 11 video details, 12 and 13 value bounds, 14 login.
			String[] dum = testsend.toArray(new String[testsend.size()]);
			
			forimglist=stimg.toArray(new String[stimg.size()]);
			forvidlist=stvid.toArray(new String[stvid.size()]);
			forimgpricelist=stimgprice.toArray(new String[stimgprice.size()]);
			forvidpricelist=stvidprice.toArray(new String[stvidprice.size()]);
			
			// Element 0 is the package name. When it is "-SELECT-", no package had been picked, so
			// the add-on spinners get only the placeholder; otherwise they get the restored label
			// lists.
			if(testsend.get(0).equals("-SELECT-"))
			{
			ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, sel_spinner);
			forrent_addimgpack.setAdapter(spin_adapter2);
			spin_adapter2 .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// getPosition finds the saved label in the adapter; for example, "-SELECT-" in the
			// placeholder adapter gives 0.
			int spinnerPosition1 = spin_adapter2.getPosition(dum[3]);
			forrent_addimgpack.setSelection(spinnerPosition1);
			forimgprice=dum[4];
			
			ArrayAdapter<String> spin_adapter3 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, sel_spinner);
			forrent_addvidpack.setAdapter(spin_adapter3);
			spin_adapter3 .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			int spinnerPosition2 = spin_adapter3.getPosition(dum[5]);
			forrent_addvidpack.setSelection(spinnerPosition2);
			forvidprice=dum[6];
			}
			else
			{
			ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, forimglist);
			forrent_addimgpack.setAdapter(spin_adapter2);
			spin_adapter2 .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			int spinnerPosition1 = spin_adapter2.getPosition(dum[3]);
			forrent_addimgpack.setSelection(spinnerPosition1);
			forimgprice=dum[4];
			
			ArrayAdapter<String> spin_adapter3 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, forvidlist);
			forrent_addvidpack.setAdapter(spin_adapter3);
			spin_adapter3 .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			int spinnerPosition2 = spin_adapter3.getPosition(dum[5]);
			forrent_addvidpack.setSelection(spinnerPosition2);
			forvidprice=dum[6];
			}
			
			// The arrays made by toArray above hold their own contents, so clearing these lists
			// leaves the spinners filled, and a later add-image press refills the lists from
			// empty.
			testsend.clear();
			stimg.clear();
			stvid.clear();
			stvidprice.clear();
			stimgprice.clear();
		   
			
			System.out.println("Counts= "+dum.length);
			for(int i = 0; i < dum.length; i++){
				System.out.println("Dummy = "+dum[i]);
				}
			
			// The package spinner gets only the restored name so the save check passes; the full
			// list comes back only through a new fetch, which checkpack blocks.
			String st = dum[0];
			System.out.println("st ="+st);
			Vector<String> values = new Vector<String>();
			values.addElement(st);
			ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, values);
			forrent_pack.setAdapter(adapter1);
			
			forpackid=dum[1];
			forrent_packprice.setText(dum[2]);
			forrent_title.setText(dum[7]);
			forrent_totalfrom.setText(dum[8]);
			forrent_totalto.setText(dum[9]);
			forrent_price.setText(dum[10]);
			forviddetails=dum[11];
			forvaluefrom=dum[12];
			forvalueto=dum[13];
			username=dum[14];
			
			// The restored login is also written to preferences under "username".
			editor.putString("username", username);
    		editor.commit();
			
			// Restores the package lock, so the restored package cannot be replaced by a new
			// fetch.
			checkpack=getIntent().getExtras().getBoolean("boolean");
			Text=getIntent().getStringExtra("Title");
			System.out.println("Title=="+Text);
			txt=(TextView) findViewById(R.id.textcom);
			txt.setText(Text);
			txt.setTypeface(null, 1);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX,18);
			
			Bundle extras = getIntent().getExtras();
			// A non-null array means a video was captured before the round trip; its thumbnail
			// comes back as "image_send".
			datas = extras.getByteArray("bytesarray");
			System.out.println("bytes.."+datas);
			if(datas==null)
          	{
          	vidview.setImageResource(R.drawable.video_view);
          	}
          	else
          	{
			Bitmap bitmap = getIntent().getParcelableExtra("image_send");
			System.out.println("Bitmap=="+bitmap);
    		vidview.setImageBitmap(bitmap);
          	}
			// When image paths came back, the first one is decoded for the preview and the whole
			// list is uploaded again; forimgdetails is set only when that task finishes.
			if(bac!=null && bac.isEmpty()==false)
			{
				Bitmap bm=null;
				BitmapFactory.Options bfOptions = new BitmapFactory.Options();
				bfOptions.inDither = false;                     //Disable Dithering mode
				bfOptions.inPurgeable = true;                   //Tell to gc that whether it needs free memory, the Bitmap can be cleared
				bfOptions.inInputShareable = true;              //Which kind of reference will be used to recover the Bitmap data after being clear, when it will be used in the future
				bfOptions.inTempStorage = new byte[32 * 1024];  
				File file=new File(bac.get(0));
				
				 // If the file cannot be opened, fs stays null, so bm stays null and no decode is
				 // tried.
				 FileInputStream fs=null;
				 try {
				 fs = new FileInputStream(file);
				 } catch (FileNotFoundException e1) {
				 e1.printStackTrace();
				 } 
				try{
				 if(fs!=null) bm=BitmapFactory.decodeFileDescriptor(fs.getFD(), null, bfOptions);
				 }catch (IOException e1) {
				 e1.printStackTrace();
				 }finally{ 
				 if(fs!=null) {
				 try {
				 fs.close();
				 } catch (IOException e) {
				 e.printStackTrace();
				 }
				 } 
				 }

				imgview.setImageBitmap(bm);
				new LoadingCommercialImageProcess().execute(bac);
			}
			else
			{
				System.out.println("Empty values");
				imgview.setImageResource(R.drawable.add_image);
			}
	        
			
			 
			 }
		 else
		 {
			 // New form: the add-on arrays start empty, so the add-on dialogs list nothing and the
			 // add-image copy loops add nothing until packages load.
			 forimglist=new String[0];
			 forvidlist=new String[0];
			 forimgpricelist=new String[0];
			 forvidpricelist=new String[0];
			 if(categoryname.equals("Commercial/ForRent"))
			 {
				  SOAP_ForRentInsert="http://www.adpost.example/ForRentInsertAd";
				  METHOD_ForRentInsert="ForRentInsertAd";
			 }
			 else if(categoryname.equals("Commercial/ForSale"))
			 {
				SOAP_ForRentInsert="http://www.adpost.example/ForSaleInsertAd";
				METHOD_ForRentInsert="ForSaleInsertAd";
			 }
			 
			 System.out.println("soap value = "+SOAP_ForRentInsert);
			 System.out.println("method value = "+METHOD_ForRentInsert);
		 }
		 
		 
		
		 
		
		 // Puts the placeholders back, unlocks the package, empties the text fields and previews,
		 // and drops the video bytes, image paths and image and video details, so a later save
		 // sends no media from before.
		 forrent_reset.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					ArrayAdapter<String> spin = new ArrayAdapter<String>(Forrent_Insert.this,android.R.layout.simple_spinner_item, sel_spinner);
					forrent_pack.setAdapter(spin);
					forrent_addimgpack.setAdapter(spin);
					forrent_addvidpack.setAdapter(spin);
					// Unlocks the package spinner, so the next touch fetches packages again.
					checkpack=false;
					
					forrent_packprice.setText("");
					forrent_title.setText("");
					forrent_totalfrom.setText("");
					forrent_totalto.setText("");
					forrent_price.setText("");
					
					imgview.setImageResource(R.drawable.add_image);
					
					vidview.setImageResource(R.drawable.video_view);
						
					forrent_packprice.requestFocus();
					
					if(datas!=null||bac!=null)
					{
						datas=null;
						bac.clear();
						forimgdetails = null; forviddetails = null;
						System.gc();
					}
						
				}
			 });
	       
	       // Checks the connection first, then runs the checks in order; only the first failing
	       // check is reported, and it moves focus to its field.
	       forrent_save.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					
					isInternetPresent = cd.isConnectingToInternet();
					  if (isInternetPresent) {
				        	
					if(forrent_pack.getSelectedItem().toString().trim().equals("-SELECT-"))
					{
						Toast.makeText(getApplicationContext(), "Select the Package", Toast.LENGTH_LONG).show();
					}
					else if(forrent_title.getText().toString().trim().equals(""))
					{
						Toast.makeText(getApplicationContext(), "Title cannot be empty", Toast.LENGTH_LONG).show();
						forrent_title.requestFocus();
					}
					else if(forrent_totalfrom.getText().toString().trim().equals(""))
					{
						Toast.makeText(getApplicationContext(), "Total Area From cannot be empty", Toast.LENGTH_LONG).show();
						forrent_totalfrom.requestFocus();
					}
					else if(forrent_totalto.getText().toString().trim().equals(""))
					{
						Toast.makeText(getApplicationContext(), "Total Area To cannot be empty", Toast.LENGTH_LONG).show();
						forrent_totalto.requestFocus();
					}
					else if(Double.parseDouble(forrent_totalfrom.getText().toString().trim())>Double.parseDouble(forrent_totalto.getText().toString().trim()))
					{
						Toast.makeText(getApplicationContext(), "Total Area To should be greater than Total Area From", Toast.LENGTH_LONG).show();
						forrent_totalto.requestFocus();
					}
					else if(forrent_price.getText().toString().trim().equals(""))
					{
						Toast.makeText(getApplicationContext(), "Price cannot be empty", Toast.LENGTH_LONG).show();
						forrent_price.requestFocus();
					}
					else if(Double.parseDouble(forrent_price.getText().toString().trim())<Double.parseDouble(forvaluefrom.toString().trim()))
					{
						Toast.makeText(getApplicationContext(), "Price should be greater than "+forvaluefrom, Toast.LENGTH_LONG).show();
						forrent_price.requestFocus();
					}
					else if(Double.parseDouble(forrent_price.getText().toString().trim())>Double.parseDouble(forvalueto.toString().trim()))
					{
						Toast.makeText(getApplicationContext(), "Price should be less than "+forvalueto, Toast.LENGTH_LONG).show();
						forrent_price.requestFocus();
					}
					else
					{
						System.out.println("Success");
						// Resets any add-on price left from an earlier pick when its spinner shows
						// the placeholder.
						if(forrent_addimgpack.getSelectedItem().toString().trim().equals("-SELECT-"))
						{
							forimgprice="0";
						}
						if(forrent_addvidpack.getSelectedItem().toString().trim().equals("-SELECT-"))
						{
							forvidprice="0";
						}
						
						String key=forrent_title.getText().toString().trim();
						String t_from=forrent_totalfrom.getText().toString().trim();
						String t_to=forrent_totalto.getText().toString().trim();
						String pr=forrent_price.getText().toString().trim();
						
						// doInBackground reads these by position: 0 mode, 1 package id, 2 image
						// amount, 3 video amount, 4 title, 5 and 6 area, 7 price.
						String[] checksp = {"Insert",forpackid, forimgprice, forvidprice, key, t_from, t_to, pr};
						new ForrentProgressProcess().execute(checksp);
					}
					
					 }
					  else{

				        	Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection",
				       				 Toast.LENGTH_LONG).show();
				        }
				}
			});
	       
	       // Returns true, which consumes the touch, so the spinner's own dropdown never opens; a
	       // package can only be chosen through the dialog shown after the "package" reply. Only
	       // ACTION_UP acts.
	       forrent_pack.setOnTouchListener(new OnTouchListener() {
				
				@SuppressLint("ClickableViewAccessibility")
				public boolean onTouch(View arg0, MotionEvent arg1) {
					 if ( arg1.getAction() == MotionEvent.ACTION_UP ) {
						 if(checkpack==false)
						 {
							 isInternetPresent = cd.isConnectingToInternet();
							  if (isInternetPresent) {
							 
							  String[] checksp = {"package"};
							  new ForrentProgressProcess().execute(checksp);
					 
							  }
							  
							  else{

					        	Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection",
					       				 Toast.LENGTH_LONG).show();
					        	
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
	  
			
					
				       
					
			// Also consumes the touch and acts on ACTION_UP. Once more than one image path is
			// held, the add-on cannot be changed; otherwise a package must be chosen before the
			// image add-on dialog opens.
			forrent_addimgpack.setOnTouchListener(new OnTouchListener() {
				
				@SuppressLint("ClickableViewAccessibility")
				public boolean onTouch(View arg0, MotionEvent arg1) {
					 if ( arg1.getAction() == MotionEvent.ACTION_UP ) {
						  
							 
							
							// With a single path the dialog still opens; two or more block it.
							if(bac.size()>1)
			 		         {
			 		        	 Toast.makeText(getApplicationContext(), "Cannot remove images which are uploaded or added", Toast.LENGTH_SHORT).show();
			 		         }
			 		         else
			 		         {
								
			 		        	 if(forrent_pack.getSelectedItem().toString().trim().equals("-SELECT-"))
			     		         {
			     		        	Toast.makeText(getApplicationContext(), "Select the Package", Toast.LENGTH_SHORT).show();
			     		         } 
			     		         else
			     		         {
								
			     		  System.out.println("welcome to second spinner...");
				               System.out.println("packID=="+forpackid);
				                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				        		Forrent_Insert.this);
				        		// set title
				        		alertDialogBuilder.setTitle("Select an option");
				        		// The item index is used for both the label and the price, which
				        		// works because forimglist and forimgpricelist were built in step
				        		// with "-SELECT-" and "0" at index 0.
				        		alertDialogBuilder.setItems(forimglist, new DialogInterface.OnClickListener() {
				        	           public void onClick(DialogInterface dialog, int item) {
				        	        	   forrent_addimgpack.setSelection(item);
				        	        	   forimgprice=forimgpricelist[item];
				        	        	   System.out.println("imageID=="+forimgprice);
				        	        	   
				        	           }
				        	    });

							// create alert dialog
							AlertDialog alert = alertDialogBuilder.create();

							// show it
							alert.show();
			}
			 		         }
			}
			return true;
		}
	});
	
	 // Same pattern as the image add-on, except that choosing "-SELECT-" while video bytes are
	 // held asks for confirmation.
	 forrent_addvidpack.setOnTouchListener(new OnTouchListener() {
			
			public boolean onTouch(View arg0, MotionEvent arg1) {
				 if ( arg1.getAction() == MotionEvent.ACTION_UP ) {
					 
	              
	                  System.out.println("packID=="+forpackid);
	                  if(forrent_pack.getSelectedItem().toString().trim().equals("-SELECT-"))
		         {
		        	Toast.makeText(getApplicationContext(), "Select the Package", Toast.LENGTH_SHORT).show();
		         } 
		         else
		         {
			
	                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
	        		Forrent_Insert.this);
	        		// set title
	        		alertDialogBuilder.setTitle("Select an option");
	        		alertDialogBuilder.setItems(forvidlist, new DialogInterface.OnClickListener() {
	        	           public void onClick(DialogInterface dialog, int item) {
	        	        	   forrent_addvidpack.setSelection(item);
	        	        	   // Only prompts when a captured video is held; with no bytes the
	        	        	   // placeholder is simply selected.
	        	        	   if(forvidlist[item].equals("-SELECT-")&&datas!=null)
	     			          {
	     			         DialogInterface.OnClickListener dialogClickListener1 = new DialogInterface.OnClickListener() {
		     	    			    @Override
		     	    			    public void onClick(DialogInterface dialog, int which) {
		     	    			        switch (which){
		     	    			        
		     	    			         
		     	    			        case DialogInterface.BUTTON_NEGATIVE:
		     	    			            //No button clicked
		     	    			        	dialog.cancel();
		     	    			        	// No puts back index 1, the first real video add-on,
		     	    			        	// which needs forvidpricelist to have at least two
		     	    			        	// entries.
		     	    			        	forrent_addvidpack.setSelection(1);
		     	    			        	forvidprice=forvidpricelist[1];
		     	    			            break;
		     	    			        case DialogInterface.BUTTON_POSITIVE:
		     	    			            //Yes button clicked
		     	    			        	datas=null;
		     	    				        System.gc();
		     	    				        vidview.setImageResource(R.drawable.video_view);
		     	    			            break;
		     	    			        }
		     	    			    }
		     	    			};

		     	    			AlertDialog.Builder builder = new AlertDialog.Builder(Forrent_Insert.this);
		     	    			 builder.setTitle(" Alert!");
		     	    			 builder.setMessage("If u deselect the Video Ad ons  You will lose the Video!").setPositiveButton("Yes", dialogClickListener1)
		     	    			    .setNegativeButton("No", dialogClickListener1).show();
	     			          }
	        	        	   
	        	        	   // This line runs right after the confirmation dialog is shown,
	        	        	   // without waiting for its answer; choosing No later sets the price
	        	        	   // again for item 1.
	        	        	   forvidprice=forvidpricelist[item];
	        	        	   System.out.println("hirevideoprice=="+forvidprice);
	        	        	   
	        	           }
	        	    });

			// create alert dialog
			AlertDialog alert = alertDialogBuilder.create();

			// show it
			alert.show();
				 
			}
			}
			
			return true;
		}
	});
	       
	
	 		// A video add-on must be selected before capture. The only option launches the camera
	 		// with a 10-second limit and quality 0, which is the low-quality setting.
	 		forrent_addvideo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				
				if(forrent_addvidpack.getSelectedItem().toString().trim().equals("-SELECT-"))
		         {
		        	Toast.makeText(getApplicationContext(), "Select the Package to upload the video", Toast.LENGTH_SHORT).show();
		         } 
		         else
		         {
				final CharSequence[] items = {"capture video"}; 
				 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
		        		Forrent_Insert.this);
		        		// set title
		        		alertDialogBuilder.setTitle("Select an option");
		        		alertDialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
		 
		        	           public void onClick(DialogInterface dialog, int item) {
		      	               Toast.makeText(getApplicationContext(), items[item], Toast.LENGTH_SHORT).show();
		      	               if(items[item]=="capture video")
		   			          {
		      	            	   System.out.println("captured video");
		      	            	    Intent myIntent=new Intent("android.media.action.VIDEO_CAPTURE");
		      	                    myIntent.putExtra("android.intent.extra.durationLimit", 10);
		      	                    myIntent.putExtra("android.intent.extra.videoQuality", 0);
		      	                    // The result comes back in onActivityResult under
		      	                    // ACTION_TAKE_VIDEO.
		      	                    startActivityForResult(myIntent, ACTION_TAKE_VIDEO);
		   			          }
		      	              
		        	           }
		        	    
						});

						
			
					// create alert dialog
					AlertDialog alert = alertDialogBuilder.create();

					// show it
					alert.show();
				}
			 				
			}
		});
		
		// Saves the whole form into extras, then starts Multipleimg and finishes, because the form
		// survives only through what is put into the Intent here.
		forrent_addimage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				
						
							// This order must match the dum indexes read on the "Dummy" path in
							// onCreate.
							String[] insertHire = { forrent_pack.getSelectedItem().toString().trim(), forpackid, forrent_packprice.getText().toString(), 
									forrent_addimgpack.getSelectedItem().toString(), forimgprice, forrent_addvidpack.getSelectedItem().toString(),
									forvidprice, forrent_title.getText().toString(), forrent_totalfrom.getText().toString(),
									forrent_totalto.getText().toString(), forrent_price.getText().toString(), forviddetails, forvaluefrom, forvalueto, username };
							
							SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(Forrent_Insert.this);
					   		SharedPreferences.Editor editor = myPrefs.edit();
							// Stores the image add-on label, which the "Dummy" path clears again
							// on return.
							editor.putString("Additional_Image_Amount", forrent_addimgpack.getSelectedItem().toString().trim());
							editor.commit();
							 for(int i = 0; i<insertHire.length; i++){
								 testsend.add(insertHire[i]);
							 }
							 for(int j = 0; j<forimglist.length; j++){
								 stimg.add(forimglist[j]);
							 }
							 for(int k = 0; k<forvidlist.length; k++){
								 stvid.add(forvidlist[k]);
							 }
							 for(int k = 0; k<forimgpricelist.length; k++){
								 stimgprice.add(forimgpricelist[k]);
							 }
							 for(int k = 0; k<forvidpricelist.length; k++){
								 stvidprice.add(forvidpricelist[k]);
							 }
						System.out.println("Count value = "+testsend.size());
			
			
							// Sends the current video preview, placeholder or thumbnail, as
							// "image_send" so the "Dummy" path can show it again.
							BitmapDrawable drawable=(BitmapDrawable)vidview.getDrawable();
							bit=drawable.getBitmap();
							System.out.println("videobitmap=="+bit);	
						
							Intent in=new Intent(Forrent_Insert.this,Multipleimg.class);
						
						in.putExtra(categoryname, categoryname);
						System.out.println("category name in hireinsert cls=="+categoryname);
						in.putExtra("Motorcycle", ModuleName);
						System.out.println("module name in hireinsert cls=="+ModuleName);
						in.putExtra("DomainName", Domaincode);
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
			      		in.putStringArrayListExtra("imagelist",bac);
			      		startActivity(in);
			      		// Finishing means the return trip makes a new instance, which rebuilds
			      		// everything from these extras.
			      		finish();

					
	   		
				
			}
			
		});
	 
	
	
}

	/**
	 * Runs one of three network modes chosen by pass[0]: "package", "Insert" or "video". The mode
	 * is kept in checks so onPostExecute can handle the reply, and a progress dialog covers the
	 * call.
	 */
	public class ForrentProgressProcess extends AsyncTask<String, Void, String> {
		String checks;
		ProgressDialog dialog;

		protected void onPreExecute() {
			super.onPreExecute();
			
			dialog = new ProgressDialog(Forrent_Insert.this);
			dialog.setMessage("Please wait...");
			dialog.show();
		}


	      
		
		protected String doInBackground(String... pass) {
			try {
				String val = null;
				
				// Saved in a field because onPostExecute only receives the result string.
				checks = pass[0];
				
				// Sends the login, module, category and domain code; whatever string comes back is
				// handed to onPostExecute unchanged.
				if (checks.equals("package")) {
					SoapObject request = new SoapObject(
							NAMESPACE, METHOD_Package);
					
					request.addProperty("LoginID", username);
					request.addProperty("ModuleName",ModuleName);
					request.addProperty("CategoryName",categoryname);
					request.addProperty("DomainCode", Domaincode);
					
					Connection con=new Connection();
					val = con.checkprogress(request, SOAP_Package, URL_Common);
					
					
				} else if(checks.equals("Insert")){
					
					SoapObject request = new SoapObject(
							NAMESPACE, METHOD_ForRentInsert);
					
					// Both layouts send the same properties, and only ForSale puts Price before
					// the area fields. With any other category the request goes out with no
					// properties.
					if(categoryname.equals("Commercial/ForRent"))
		  	        {
						System.out.println("ForRent");
						request.addProperty("DomainCode", Domaincode);
						request.addProperty("LoginID", username);
						request.addProperty("PackageID",pass[1]);
						request.addProperty("Additional_Image_Amount", pass[2]);
						request.addProperty("Additional_Video_Amount", pass[3]);
						request.addProperty("Title", pass[4]);
						request.addProperty("TotalAreaFrom", pass[5]);
						request.addProperty("TotalAreaTo", pass[6]);
						request.addProperty("Price", pass[7]);
						// The detail strings are read at send time; they are null if no media was
						// added or an upload has not yet finished.
						request.addProperty("ImageDetails",forimgdetails);
						request.addProperty("VideoDetails", forviddetails);
		  	        }
					else if(categoryname.equals("Commercial/ForSale"))
		  	        {
						System.out.println("ForSale");	
						request.addProperty("DomainCode", Domaincode);
						request.addProperty("LoginID", username);
						request.addProperty("PackageID",pass[1]);
						request.addProperty("Additional_Image_Amount", pass[2]);
						request.addProperty("Additional_Video_Amount", pass[3]);
						request.addProperty("Title", pass[4]);
						request.addProperty("Price", pass[7]);
						request.addProperty("TotalAreaFrom", pass[5]);
						request.addProperty("TotalAreaTo", pass[6]);
						request.addProperty("ImageDetails",forimgdetails);
						request.addProperty("VideoDetails", forviddetails);
		  	        }
					
					Connection con=new Connection();
					val = con.checkprogress(request, SOAP_ForRentInsert, URL_Commercial);
				}
				else if(checks.equals("video")){
					SoapObject request = new SoapObject(
							NAMESPACE, METHOD_Video);

					request.addProperty("VideoBuffer", pass[1]);
					request.addProperty("VideoName", "Commercial");
					request.addProperty("ModuleName", ModuleName);
					System.out.println(ModuleName);
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
					envelope.setOutputSoapObject(request);
					envelope.dotNet = true;// True for dotnet environment or
											// false for java web service
											// or other

					try {
						HttpTransportSE androidHttpTransport = new HttpTransportSE(URL_Common);
						androidHttpTransport.call(SOAP_Video, envelope);
						SoapObject result = (SoapObject) envelope.bodyIn;
						if (result != null) {
							System.out.println("Result = " + result.getProperty(0).toString());
							val = result.getProperty(0).toString();
						} else {
							System.err.println("No Response");
							val = "No Value";
						}
					} catch (Exception e) {
						e.printStackTrace();
						val = "Timeout";
					}
				}

				// Stays null when pass[0] matches none of the three modes.
				return val;
			} catch (Exception e) {
				System.out.println(e);
				return "Timeout";
			}
			
			}

			
			/**
			 * "Timeout" is handled before the mode is checked. A null result makes the first
			 * equals call throw, which the outer catch turns into the generic toast.
			 */
			public void onPostExecute(String result) {
				try{
				
				if (result.equals("Timeout")){
					Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection",
	       				 Toast.LENGTH_LONG).show();
				} 
				else if(checks.equals("package")){
					if (result != null) {
					  
						// The reply nests JSON in a string: the top object's " Header " holds text
						// that parses to an object with " Result" and a " Body " array. The spaces
						// inside the keys are part of the names.
						JSONObject jobj = new JSONObject(result);  
						String str=jobj.getString(" Header ");  
					   JSONObject jobj1 = new JSONObject(str);
					   JSONArray carinformation=jobj1.optJSONArray(" Body ");
					   String str1 = jobj1.getString(" Result");
			      
			      // A Result of 0 leaves the lists and spinners untouched and shows no dialog.
			      int res = Integer.parseInt(str1);
				  if (res != 0){
					  // The lists are cleared first, so a second fetch does not add to the first
					  // one.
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
			  		  // Index-0 placeholders keep the columns lined up with spinner positions; for
			  		  // example, two packages A and B give names [-SELECT-, A, B] and ids ["0",
			  		  // idA, idB].
			  		  stringArrayList1.add("-SELECT-");
			  		  stringArrayList.add("0");
			  		  stringArrayList4.add("0");
			  		  stringArrayList5.add("0");
			  		  
			  		 for(int i=0;i<carinformation.length();i++){
			            	
			            	JSONObject c=carinformation.getJSONObject(i);
			            	stringArrayList.add(c.getString("PackageID"));
			            	stringArrayList1.add(c.getString("DisplayText"));
			            	stringArrayList2.add(c.getString("CurrencyType"));
			            	stringArrayList3.add(c.getString("Price"));
			            	stringArrayList4.add(c.getString("ValueFrom"));
			            	stringArrayList5.add(c.getString("ValueTo"));
			            	stringArrayList6.add(c.getString("Image_CurrencyType"));
			            	stringArrayList7.add(c.getString("Image_CurrencyType"));
			            	stringArrayList8.add(c.getString("Images_Price"));
			            	stringArrayList9.add(c.getString("Add_on_Video"));
			            	stringArrayList10.add(c.getString("Video_CurrencyType"));
			            	stringArrayList11.add(c.getString("Video_Price"));
			            	
			            }
			  		 
			  		    // Package price text gets "0" first and then "currency price" per package,
			  		    // for example "USD 25", at the same positions as the names.
			  		    stringArrayList12.add("0");
						  		 
						  		 for(int i=0;i<stringArrayList2.size();i++)
						  		 {
						  			 String st1=stringArrayList2.get(i);
						  			 String st2=stringArrayList3.get(i);
						  			 String price1=st1+" "+st2;
						  			stringArrayList12.add(price1);
						  		 }
						  		 
						  		//image
						  		 stringArrayList13.add("-SELECT-");
						  		stringArrayList14.add("0");
						  		 
						  		// Each image add-on label is this prefix plus currency and price,
						  		// for example "Upload upto 4 images -USD 10".
						  		String st3="Upload upto 4 images -";
						  		 for(int i=0;i<stringArrayList6.size();i++)
							  		 {
							  			 String st1=stringArrayList6.get(i);
							  			 String st2=stringArrayList8.get(i);
							  			 
							  			 String cc = st1.trim()+" "+st2.trim();
							  			 // cc always contains the joining space, so after trimming
							  			 // it is empty only when both currency and price are
							  			 // blank; those rows are skipped, so add-on indexes can
							  			 // differ from package indexes.
							  			 if(cc.trim().length()>0)
							  			 {
							  			stringArrayList14.add(st2);
							  			stringArrayList13.add(st3+st1+" "+st2);
							  			 }
							  		 }
						  		 
						  		//video
						  		 stringArrayList16.add("0");
						  		 stringArrayList15.add("-SELECT-");
						  		 // Video labels are built the same way with this prefix, and rows
						  		 // with blank currency and price are skipped as well.
						  		 String st4="Upload a video -";
						  		 for(int i=0;i<stringArrayList10.size();i++)
							  		 {
							  			 String st1=stringArrayList10.get(i);
							  			 String st2=stringArrayList11.get(i);
							  			 String cc = st1.trim()+" "+st2.trim();
							  			 if(cc.trim().length()>0)
							  			 {
							  			stringArrayList16.add(st2);
							  			stringArrayList15.add(st4+st1+" "+st2);
							  			 }
							  		 }
						  		 
						  		 
						  		 
						  		 
						  		 stringArrayList13.removeAll(Collections.singleton(null));
						  		 stringArrayList14.removeAll(Collections.singleton(null));
						  		
		  		String[] values4=stringArrayList1.toArray(new String[stringArrayList1.size()]);
		  		forpackNamelist=values4;
		  		
		  		String[] values5=stringArrayList.toArray(new String[stringArrayList.size()]);
		  		forpackIdlist=values5;
		  		
		  		String[] values6=stringArrayList4.toArray(new String[stringArrayList4.size()]);
		  		forValuefromlist=values6;
		  		
		  		String[] values7=stringArrayList5.toArray(new String[stringArrayList5.size()]);
		  		forValuetolist=values7;
		  		
		  		String[] values8=stringArrayList13.toArray(new String[stringArrayList13.size()]);
		  		forimglist=values8;
		  		
		  		String[] values9=stringArrayList14.toArray(new String[stringArrayList14.size()]);
		  		forimgpricelist=values9;
		  		
		  		String[] values10=stringArrayList15.toArray(new String[stringArrayList15.size()]);
		  		forvidlist=values10;
		  		
		  		String[] values11=stringArrayList16.toArray(new String[stringArrayList16.size()]);
		  		forvidpricelist=values11;
		  		
							// The package spinner gets the full name list, and the choice itself
							// is made through the dialog below.
							ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(Forrent_Insert.this,android.R.layout.simple_spinner_item, forpackNamelist);
							forrent_pack.setAdapter(spin_adapter1);
							spin_adapter1 .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					
					
							
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					        		Forrent_Insert.this);
					        		// set title
					        		alertDialogBuilder.setTitle("Select an option");
					        		// The picked index drives the parallel arrays: package price
					        		// text, id, the two bounds and the lock.
					        		alertDialogBuilder.setItems(forpackNamelist, new DialogInterface.OnClickListener() {
					        	           public void onClick(DialogInterface dialog, int item) {
					        			  					        			  
					        	               forrent_pack.setSelection(item);	
					        	        	   forrent_packprice.setText(stringArrayList12.get(item));
					        	        	   forpackid=forpackIdlist[item];
					        	        	   System.out.println("package id +"+forpackid);
					        	        	   if(forpackid!="0")
					        	        	   {
					        	        	   checkpack=true;
					        	        	   }
					        	        	   forvaluefrom=forValuefromlist[item];
					        	        	   forvalueto=forValuetolist[item];
					        	        	   System.out.println("to = "+forvalueto);
					        	        	   System.out.println("from = "+forvaluefrom);
					        	        	   
					        	        	   // The add-on spinners are reloaded with the label
					        	        	   // lists, which replaces any earlier add-on
					        	        	   // selection.
					        	        	   ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(Forrent_Insert.this,android.R.layout.simple_spinner_item, forimglist);
					        						forrent_addimgpack.setAdapter(spin_adapter2);
					        						spin_adapter2 .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					        	        	   
					        						ArrayAdapter<String> spin_adapter3 = new ArrayAdapter<String>(Forrent_Insert.this,android.R.layout.simple_spinner_item, forvidlist);
					        						forrent_addvidpack.setAdapter(spin_adapter3);
					        						spin_adapter3 .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					        	        	   
					        	        
					        	           }
					        	    });

							// create alert dialog
							AlertDialog alert = alertDialogBuilder.create();

							// show it
							alert.show();
							
				  }
					}
					}
				
				else if(checks.equals("Insert")){

					try {
					
						// Same nested header layout as the package response. The " AdCode " inside
						// the body is shown to the user, and the form is left for the category
						// page with the activities above it cleared. A parse failure is reported,
						// and the activity stays open.
						JSONObject jobj = new JSONObject(result);  
						String str=jobj.getString(" Header ");  
						JSONObject jobj1 = new JSONObject(str); 
				      
					   String details = jobj1.getString(" Body ");
					   
				    	
						System.out.println("car_details-----" + details);
						JSONObject c=new JSONObject(details);
						System.out.println("car_details-----" + c);
				    		String ads=c.getString(" AdCode ");
				    		System.out.println("Final adcode=="+ads);
				    		Toast.makeText(getApplicationContext(),"Ad Posted Successfully..Your AdCode is :"+ads, Toast.LENGTH_LONG).show();
				    	  
				    		Intent intent=new Intent();
				      		intent.setClass(Forrent_Insert.this, commercialInsertpage.class);
				      		intent.putExtra("categoryname", "Commercial");
				      		intent.putExtra("modulename", ModuleName);
				      		intent.putExtra("Domain_Code", Domaincode);
				      		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				      		startActivity(intent);
				      		finish();
				      		
				      		
							
				    	   
								}
				    	
				    	
				    	catch (Exception e)
						{
							System.out.println(e.toString());
							Toast.makeText(getApplicationContext(), "Sorry, the ad could not be posted, please try again", Toast.LENGTH_LONG).show();
							
						}
					
						dialog.dismiss();
				
				}
				
				else if(checks.equals("video")){
					
				       System.out.println("Final Result = "+result);
				       forviddetails=result;
				}

			} 
			
				catch (Exception e){
					e.printStackTrace();
					Toast.makeText(getApplicationContext(), "Sorry, something went wrong. Please try again.", Toast.LENGTH_LONG).show();
				}

			dialog.dismiss();



		}
		}
	
	/**
	 * Handles the camera result: it reads the clip's duration, rejects long clips, then builds a
	 * thumbnail, reads the file bytes and starts the "video" upload.
	 */
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
         super.onActivityResult(requestCode, resultCode, data);
         if(requestCode == ACTION_TAKE_VIDEO) {
            if(resultCode == RESULT_OK) {
            	System.out.println("capturing video");
            	
                // The duration column is in milliseconds and is read as a string, then parsed.
                Cursor c = MediaStore.Video.query(getContentResolver(), data.getData(), new String[] {MediaStore.Video.VideoColumns.DURATION});
                System.out.println(">>>>>>>>>>"+c.getCount());
                
    			c.moveToFirst();
    			String stDuration = c.getString(c.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
    			c.close();

    			System.out.println("Duration === > " + stDuration);
                // Values from 12000 upward are rejected; for example, 9800 passes and 12000 fails.
                if(Integer.parseInt(stDuration)>=12000)
                {
                                        Toast.makeText(getApplicationContext(), "Sorry,You can upload only 10 sec Video", Toast.LENGTH_LONG).show();
                }
                else
                {

                            Uri selectedImage = data.getData();
                    String videoPath=getRealPathFromURI(selectedImage);

                    // MINI_KIND asks for the smaller of the standard video thumbnails.
                    bm=ThumbnailUtils.createVideoThumbnail(videoPath,MediaStore.Video.Thumbnails.MINI_KIND);
                     vidview.setImageBitmap(bm);
					
                // Reset before reading so a failed read leaves null, which the check below
                // catches.
                datas=null;
                String dataPath=videoPath;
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
                if(datas==null)
                {
                	vidview.setImageResource(R.drawable.video_view);
                	Toast.makeText(getApplicationContext(), "Sorry, the video could not be read", Toast.LENGTH_LONG).show();
                	return;
                }
                
				// Base64.DEFAULT wraps the encoded text with line breaks; it is sent as
				// VideoBuffer.
				String encodedImage = Base64.encodeToString(datas, Base64.DEFAULT);
				
				isInternetPresent = cd.isConnectingToInternet();
				  if (isInternetPresent) {
			        	
				String[] checksvid = {"video", encodedImage};
				new ForrentProgressProcess().execute(checksvid);
                 
				  }
				
				else{

		        	Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection",
		       				 Toast.LENGTH_LONG).show();
		        }
					
                }
            }
		}
    }

/**
 * Resolves a content URI to a file path through the DATA column; managedQuery leaves the cursor to
 * the activity's lifecycle, so it is not closed here.
 */
private String getRealPathFromURI(Uri selectedImage) {
	String[] proj = { MediaStore.Images.Media.DATA };
    @SuppressWarnings("deprecation")
	Cursor cursor = managedQuery(selectedImage, proj, null, null, null);
    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
    cursor.moveToFirst();
    return cursor.getString(column_index);
}

/**
 * Copies the stream in 1024-byte reads until read returns -1; for example, 2500 bytes take reads
 * of 1024, 1024 and 452. The caller closes the stream.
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
 * Uploads each image path in turn: decode, scale, JPEG at quality 100, Base64, then one AddImage
 * call each. The first reply property of each non-null body is collected in order.
 */
public class LoadingCommercialImageProcess extends AsyncTask<ArrayList<String>, Void, ArrayList<String>> {

		 ProgressDialog progressDialog;
         protected void onPreExecute()
         {
        	 progressDialog = new ProgressDialog(Forrent_Insert.this);
        	 progressDialog.setMessage("Please wait...");
        	     progressDialog.setIndeterminate(true);
        	     progressDialog.show();
         }

     @Override
     protected ArrayList<String> doInBackground(ArrayList<String>... imglist) 
     {
    	 ArrayList<String> st = new ArrayList<String>();
    	 ArrayList<String> detaillist = new ArrayList<String>();
         try
         {
        	     detaillist=imglist[0];
   				for(int n=0;n<detaillist.size();n++)
				{
					System.out.println("sample val = "+detaillist.get(n));
				}
			
				for(int i=0;i<detaillist.size();i++)
				{
				
				
					Bitmap thumbnail = null;
					// Height and width are equal, so the order in which they are passed to
					// createScaledBitmap makes no difference.
					int h = 200;
					int w = 200;
					
					BitmapFactory.Options bfOptions = new BitmapFactory.Options();
					bfOptions.inDither = false;                     //Disable Dithering mode
					bfOptions.inPurgeable = true;                   //Tell to gc that whether it needs free memory, the Bitmap can be cleared
					bfOptions.inInputShareable = true;              //Which kind of reference will be used to recover the Bitmap data after being clear, when it will be used in the future
					bfOptions.inTempStorage = new byte[32 * 1024];  
					File file=new File(detaillist.get(i));
					
					 FileInputStream fs=null;
					 try {
					 fs = new FileInputStream(file);
					 } catch (FileNotFoundException e) {

					 e.printStackTrace();
					 } 
					try{
					 if(fs!=null) thumbnail=BitmapFactory.decodeFileDescriptor(fs.getFD(), null, bfOptions);
					 
					 }catch (IOException e) {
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
					 
					// Files that cannot be opened or decoded are skipped, which makes the result
					// shorter than bac.
					if(thumbnail==null) continue;
					thumbnail=Bitmap.createScaledBitmap(thumbnail, h, w,true); 
					
					
					   ByteArrayOutputStream baos = new ByteArrayOutputStream();  
			      		 thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, baos);  
			      		 
			      		byte[] b = baos.toByteArray();
			      		 String capture=  Base64.encodeToString(b, 0);
			      		 String ImageBuffer = capture ;
			   			 // The name suffix is the list index, skipped files included; for example,
			   			 // if only paths 0 and 2 decode, the suffixes are 0 and 2.
			   			 String ImageName="Comemercial"+i;
			   			 
			   			 
			              SoapObject request3=new SoapObject(NAMESPACE, METHOD_Image);
			              request3.addProperty("ImageBuffer",ImageBuffer.toString());
			              request3.addProperty("ImageName",ImageName.toString());
			              request3.addProperty("ModuleName",ModuleName.toString());
			              
			              SoapSerializationEnvelope envelope3 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			                 envelope3.setOutputSoapObject(request3);
			                 envelope3.dotNet=true;//True for dotnet environment or false for java web service or other
			                 HttpTransportSE androidHttpTransport=new HttpTransportSE(URL_Common);
			                 androidHttpTransport.call(SOAP_Image, envelope3);
			                 SoapObject result3 = (SoapObject)envelope3.bodyIn;
			                 
			              
			                 if(result3!= null)
				             {
				                 String value=result3.getProperty(0).toString();
				                 System.out.println("value = "+value);
				                 st.add(value);
				             }
				}

         } catch (Exception e)
         {
        	 e.printStackTrace();
         }
         return st;  

     }

     /**
      * Warns when fewer replies than paths came back, then joins the replies: Arrays.toString
      * gives "[a, b]", the brackets are removed to give "a, b", and the separators become "a,b".
      * An empty list gives "".
      */
     protected void onPostExecute(ArrayList<String> result) {
    	 
    	 progressDialog.dismiss();
    	 if (result.size() < bac.size()) {
    	 	Toast.makeText(getApplicationContext(), "Some images could not be uploaded", Toast.LENGTH_LONG).show();
    	 }
    	 
         System.out.println("Resutl = "+result);
    	 
         forimgdetails=Arrays.toString(result.toArray());
         // Every bracket is removed, including any inside a reply value.
         forimgdetails=forimgdetails.replace("[", "");
         forimgdetails=forimgdetails.replace("]", "");
         System.out.println("imgdd  before"+forimgdetails);
         
         forimgdetails=forimgdetails.replaceAll(", ", ",");
         System.out.println("imgdd after"+forimgdetails);

     }
 }

/**
 * Back leads to the category page with CLEAR_TOP and the same three extras that a successful
 * insert uses; returning true consumes the key.
 */
public boolean onKeyDown(int keyCode, KeyEvent event) {
	
	if (keyCode == KeyEvent.KEYCODE_BACK) {
		
		Intent in = new Intent(Forrent_Insert.this, commercialInsertpage.class);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		in.putExtra("categoryname", "Commercial");
		in.putExtra("modulename", ModuleName);
		in.putExtra("Domain_Code", Domaincode);
		startActivity(in);
		finish();
		System.out.println("Cleared");
		return true;
	} else {
		return super.onKeyDown(keyCode, event);
	}
}
/**
 * Same navigation as onKeyDown, for back presses that reach this method instead of the key
 * handler.
 */
public void onBackPressed() {
	System.out.println("Back Pressed");
	Intent in = new Intent(Forrent_Insert.this, commercialInsertpage.class);
	in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	in.putExtra("categoryname", "Commercial");
	in.putExtra("modulename", ModuleName);
	in.putExtra("Domain_Code", Domaincode);
	startActivity(in);
	finish();

}
  
}
