/*
 * Runs the form for posting a wish-to-rent ad: the user picks a package with optional image and
 * video add-ons, a property type and a location, enters a title and a maximum rent, and the form
 * is sent to the server over SOAP. The spinners never open their own dropdowns. Touch listeners
 * either start SpinnerProcess, which fetches options and fills the parallel arrays that later
 * dialogs index into, or show a dialog over arrays that an earlier fetch already filled. Adding
 * images hands the whole form to Multipleimg as a fixed-order string list; a later start of this
 * activity with a "Dummy" extra rebuilds the form from that list and uploads the image paths
 * through LoadingImageProcess, collecting the returned IDs in imgdd. A captured video is read,
 * Base64-encoded and uploaded by BufferingVideo, whose reply becomes VideoDetail, and Save
 * validates the fields before InsertLoading posts the ad and returns to the category's list page.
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
import java.util.Collections;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * The fields below are shared by the listeners and the inner tasks. The tasks read them in
 * doInBackground and touch views only in onPreExecute and onPostExecute.
 */
public class WishToRentInsertAds extends Activity {

	/**
	 * Holds the " Body " array of whichever SpinnerProcess reply was parsed last. The package,
	 * type and location branches each overwrite it before reading it.
	 */
	JSONArray Privateinformation;
	String modulename;
	/**
	 * video holds the labels offered by the video add-on dialog, and video_type holds the video
	 * currency column of the package reply. Both are rebuilt on each package fetch.
	 */
	String username,category,domaincode,video_currtype,add_on_video,video[],videoId,v_price,video_type[];
	private static String NAMESPACE;
	String video_price[];
	/**
	 * SOAP action used by InsertLoading for the final post. WishRentMETHOD is passed as the method
	 * name exactly as written.
	 */
	private static String WishRentSOAP = "http://www.classifieds.example/WishToRentInsertAd";
	private static String WishRentMETHOD = "WishToRentInsertAd ";
	/**
	 * Endpoint for the final post, chosen in onCreate from the category when the "fromIntent"
	 * extra is present. Because it is static, it keeps the value set by an earlier instance when a
	 * later one is started with only "Dummy".
	 */
	private static String PRIVATEURL;
	
	/**
	 * Each action and method pair below names one server call: 1 for package details, 2 for the
	 * image upload, 3 for the video upload, 4 for locations and 5 for property types.
	 */
	private static String SOAP_ACTION1 ="http://www.classifieds.example/GetPackageDetails";
	private static String METHOD_NAME1 ="GetPackageDetails";
	

	private static String SOAP_ACTION2 ="http://www.classifieds.example/AddImage";
	private static String METHOD_NAME2 ="AddImage";
	
	
	private static String SOAP_ACTION3 ="http://www.classifieds.example/AddVideo";
	private static String METHOD_NAME3 ="AddVideo";
	
	private static String SOAP_ACTION4 ="http://www.classifieds.example/GetLocation";
	private static String METHOD_NAME4 ="GetLocation ";
	
	private static String SOAP_ACTION5 ="http://www.classifieds.example/GetPropertyType";
	private static String METHOD_NAME5 ="GetPropertyType";
	
	/**
	 * Per-row scratch values for the package reply. They are overwritten on every loop iteration
	 * and copied into the matching stringArrayList.
	 */
	String id,disp_txt,curr_type,prce,value_from,value_to,add_on_image,img_currtype,Img_price,videoprice;
	/**
	 * Arrays copied from the scratch lists after each fetch. Dialogs index into them with the
	 * tapped item position, so each must keep the same row order as the labels shown.
	 */
	String PackageID[],DisplayText[],ID[],Name[];
	String currencytype[],prc[],val_from[],val_to[],add_img[],img_type[],add_video[];
	String ID1[],Name1[];
	/**
	 * Values picked in the dialogs and sent on save. packageID, typeID and locationID are server
	 * IDs; imageprice and videoid1 are the add-on prices taken from img_price and video_price at
	 * the chosen index.
	 */
	String videoid1,packageID,imageprice,locationID;
	/**
	 * Request code for the camera intent. onActivityResult handles only results that carry it.
	 */
	private static final int ACTION_TAKE_VIDEO = 1;
	String loc;
	public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = 6;
	/**
	 * Parsed " Result" of the last reply. Any non-zero value lets the branch build its lists; zero
	 * shows "Values not found".
	 */
	int res;
	String videobitmap;
	String Text;
	private static String URL;
	Bitmap bit;
	ConnectionDetector cd;
	/**
	 * Bytes of the captured video, or null when none is held. Whether it is null decides if a
	 * returned form shows the thumbnail and if deselecting the video add-on asks for confirmation.
	 */
	byte[] datas;
	/**
	 * Activity-level dialog used only by LoadingImageProcess, which is why onPause can reach it.
	 */
	ProgressDialog progressDialog;
	ImageView videoview, imageView;
	/**
	 * Reply of the video upload, sent as VideoDetails. It stays empty until an upload finishes and
	 * is cleared by reset.
	 */
	String VideoDetail = "";
	String maxrent,housetitle,Ptype,Videogallery,Videocapture ;
	String carvaluefrom,carvalueto;
    EditText Title,Max_rent,packageprice;
    TextView txt;
	String capture, gallery;
	Spinner Package,Type,Location,ImgAmt,videoAmt;
	Button save,reset;
	ImageButton button,button1;
	/**
	 * Becomes true once a real package is chosen; after that the Package spinner only shows a
	 * toast. Reset sets it back to false, and a returning form restores it from the "boolean"
	 * extra.
	 */
	boolean checkpack;
	String typeID;
	Bitmap bm;
	String [] arr;
	String img;
	String addimg, addvd,pack,encodedImage;
	/**
	 * File paths of the images chosen in Multipleimg, received as "bac" and passed on as
	 * "imagelist". With more than one path, the image add-on can no longer be changed.
	 */
	ArrayList<String> bac = new ArrayList<String>();
	/**
	 * Snapshot of the form in the fixed 17-entry order built by the image button. onCreate reads
	 * it back by index as dum[0] to dum[16].
	 */
	ArrayList<String> testsend = new ArrayList<String>();
	/**
	 * stimg, stvid, stimgprice and stvidprice carry arr, video, img_price and video_price across
	 * the trip to Multipleimg, so the add-on dialogs work without refetching the packages.
	 */
	ArrayList<String> stimg = new ArrayList<String>();
	ArrayList<String> stvid = new ArrayList<String>();
	ArrayList<String> stimgprice = new ArrayList<String>();
	ArrayList<String> stvidprice = new ArrayList<String>();
	ArrayList<String> imgdetails1 = new ArrayList<String>();
	/**
	 * Single placeholder entry used for the add-on spinners when the returned form had no package.
	 */
	String[] selectOption= {"-SELECT-"};
	/**
	 * Comma-separated image IDs returned by the image uploads, sent as ImageDetails. It is empty
	 * until LoadingImageProcess finishes.
	 */
	String imgdd ="";
	String[] img_price;
	String ImageBuffer;
	ImageView imageThumbnail;
	String ImagePrice,ImageID;
	String imageprice1;
	Boolean isInternetPresent = false;
	/**
	 * Scratch lists shared by SpinnerProcess. For packages, lists 0 to 11 each hold one column
	 * (IDs, display text, currency, price, value from, value to, image add-on, image currency,
	 * image price, video add-on, video currency, video price), and lists 12 to 16 hold derived
	 * labels and prices. The type and location branches reuse only E, 0 and 1.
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
	final ArrayList<String> stringArrayList12 = new ArrayList<String>();
	ArrayList<String> stringArrayList13 = new ArrayList<String>();
	ArrayList<String> stringArrayList14 = new ArrayList<String>();
	ArrayList<String> stringArrayList15 = new ArrayList<String>();
	ArrayList<String> stringArrayList16 = new ArrayList<String>();
	/**
	 * JSON key of the ad code in the insert reply. Like " Header " and " Body ", the server's keys
	 * carry surrounding spaces and must match exactly.
	 */
	static final String ADCODE = " AdCode ";

	/**
	 * Builds the form, handling two extras independently. "fromIntent" marks a first arrival,
	 * where the lists come from later server fetches; "Dummy" marks a return, where the form is
	 * rebuilt from a snapshot. Without "Dummy", the carried values get empty defaults, and all
	 * listeners are attached in every case.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wishrentinsertxml);

		// The namespace and common endpoint come from URLActivity. URL serves the option fetches
		// and both uploads, while the final post goes to PRIVATEURL.
		URLActivity  url = new URLActivity();
		NAMESPACE=url.getNameSpace();
		URL=url.getcommon();
		cd = new ConnectionDetector(getApplicationContext());
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		final SharedPreferences.Editor editor = prefs.edit();
		txt=(TextView)findViewById(R.id.wishrenttext);
		
		// First arrival from a list page: username is saved to the default preferences, and the
		// category picks both the endpoint and the heading. The "categoryname" extra must be
		// present here because equals is called on it.
		if (getIntent().hasExtra("fromIntent")) {
			Bundle b = getIntent().getExtras();

			username = b.getString("username");
			editor.putString("username", username);
			editor.commit();
			System.out.println("username "+ username);
			modulename = getIntent().getStringExtra("modulename");
			System.out.println("modulename==" + modulename);

			category = getIntent().getStringExtra("categoryname");
			System.out.println("categoryname==" + category);
			// A category outside these three leaves PRIVATEURL and the heading unchanged.
			if(category.equals("Private/WishToRent")){
				PRIVATEURL = url.getProperty();
				Text = "PRIVATE WISH TO RENT POST PAGE";
				txt.setText(Text);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18.0f);
			}else if(category.equals("Commercial/WishToRent")){
				PRIVATEURL = url.getcommercial();
				Text = "COMMERCIAL WISH TO RENT POST PAGE";
				txt.setText(Text);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18.0f);
			}else if(category.equals("Holiday/WishToRent")){
				PRIVATEURL = url.getHoliday();
				Text = "HOLIDAY WISH TO RENT POST PAGE";
				txt.setText(Text);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18.0f);
			}
		
			domaincode = getIntent().getStringExtra("Domain_Code");
			System.out.println("domainname==" + domaincode);

		}
		
		Package = (Spinner) findViewById(R.id.wishrentpackage);
		ImgAmt = (Spinner) findViewById(R.id.wishrentaddimage);
		videoAmt = (Spinner) findViewById(R.id.wishrentaddvideo);
		Type = (Spinner) findViewById(R.id.wishrenttype);
		Location = (Spinner) findViewById(R.id.wishrentlocation);
		save = (Button) findViewById(R.id.wishrentpost);
		reset = (Button) findViewById(R.id.wishrentreset);
		Title=(EditText) findViewById(R.id.wishrenttitle);
		Max_rent=(EditText) findViewById(R.id.wishrentmax);
		packageprice = (EditText)findViewById(R.id.wishrentpackageprice);
		imageView  = (ImageView)findViewById(R.id.wishrentimageView);
		videoview  = (ImageView)findViewById(R.id.wishrentvideoView);
		button=(ImageButton)findViewById(R.id.wishrentimageButton);
		button1=(ImageButton)findViewById(R.id.wishrentVideoButton);
		
		// The package price field is display-only; it is filled from the package dialog or from
		// the snapshot.
		packageprice.setEnabled(false);
		checkpack = false;
		
		// One placeholder adapter is shared by all five spinners, so every list shows "-SELECT-"
		// until a fetch or the snapshot replaces it.
		String []st = {"-SELECT-"};
		
		ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(WishToRentInsertAds.this, android.R.layout.simple_spinner_item, st);
		Package.setAdapter(spin_adapter1);
		Type.setAdapter(spin_adapter1);
		Location.setAdapter(spin_adapter1);
		ImgAmt.setAdapter(spin_adapter1);
		videoAmt.setAdapter(spin_adapter1);
		spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		// Return path: the form is rebuilt from the extras written by the image button.
		// "Testsend", "image", "video", "imageprice" and "videoprice" must be present, because
		// their sizes are read directly.
		if(getIntent().hasExtra("Dummy")){
			
		
			// Empties the image add-on label that the image button stored, before the form is
			// rebuilt.
			editor.putString("Additional_Image_Amount", "");
			editor.commit();
			
			// These clear the lists held so far; the extras then replace them below.
			testsend.clear();
			stimg.clear();
			stvid.clear();
			stvidprice.clear();
			stimgprice.clear();
			

			category = getIntent().getStringExtra("category");
			System.out.println("categoryname==" + category);
			modulename = getIntent().getStringExtra("modulename");
			System.out.println("modulename==" + modulename);
			domaincode = getIntent().getStringExtra("DomainName");
			System.out.println("DomainName==" + domaincode);
			 
			Bundle b = getIntent().getExtras();
			bac = b.getStringArrayList("bac");
			
			testsend = b.getStringArrayList("Testsend");
			
			stimg = b.getStringArrayList("image");
			

			stvid = b.getStringArrayList("video");

			stimgprice = b.getStringArrayList("imageprice");

			stvidprice = b.getStringArrayList("videoprice");

			arr = new String[0];
			video = new String[0];
			img_price = new String[0];
			video_price = new String[0];
			
		
			System.out.println("Count value = "+testsend.size());
			// dum follows the order of insertATV in the image button: 0 package label, 1 package
			// ID, 2 package price, 3 image add-on label, 4 image price, 5 video add-on label, 6
			// video price, 7 title, 8 location label, 9 location ID, 10 type label, 11 type ID, 12
			// max rent, 13 video detail, 14 and 15 value range, 16 username.
			String[] dum = testsend.toArray(new String[testsend.size()]);
						
			arr = stimg.toArray(new String[stimg.size()]);
			video = stvid.toArray(new String[stvid.size()]);
			img_price = stimgprice.toArray(new String[stimgprice.size()]);
			video_price = stvidprice.toArray(new String[stvidprice.size()]);
		
			
			// If no package had been chosen, both add-on spinners get only the placeholder.
			// Otherwise they are refilled with the carried labels, and the saved label is
			// reselected by its position in that list.
			if(testsend.get(0).equals("-SELECT-")){
				System.out.println("im back!!!!!!");
				ArrayAdapter<String> spin_adapter = new ArrayAdapter<String>(WishToRentInsertAds.this, android.R.layout.simple_spinner_item, selectOption);
				ImgAmt.setAdapter(spin_adapter);
				spin_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int spinnerPosition1 = spin_adapter.getPosition(dum[3]);
				ImgAmt.setSelection(spinnerPosition1);
				imageprice= dum[4];
				
				ArrayAdapter<String> spin_adapter11 = new ArrayAdapter<String>(WishToRentInsertAds.this, android.R.layout.simple_spinner_item, selectOption);
				videoAmt.setAdapter(spin_adapter11);
				spin_adapter11.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int spinnerPosition2 = spin_adapter11.getPosition(dum[5]);
				videoAmt.setSelection(spinnerPosition2);
				videoid1=dum[6];
			}else{
				ArrayAdapter<String> spin_adapter = new ArrayAdapter<String>(WishToRentInsertAds.this, android.R.layout.simple_spinner_item, arr);
				ImgAmt.setAdapter(spin_adapter);
				spin_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int spinnerPosition1 = spin_adapter.getPosition(dum[3]);
				ImgAmt.setSelection(spinnerPosition1);
				imageprice= dum[4];
				
				ArrayAdapter<String> spin_adapter11 = new ArrayAdapter<String>(WishToRentInsertAds.this, android.R.layout.simple_spinner_item, video);
				videoAmt.setAdapter(spin_adapter11);
				spin_adapter11.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int spinnerPosition2 = spin_adapter11.getPosition(dum[5]);
				videoAmt.setSelection(spinnerPosition2);
				videoid1=dum[6];
			}
					
			
		
			// The image button appends to these lists with add(), so clearing them keeps the next
			// snapshot at indices 0 to 16. Without this, the old 17 values would stay in front,
			// and a later return would read them instead of the new ones.
			testsend.clear();
			stimg.clear();
			stvid.clear();
			stvidprice.clear();
			stimgprice.clear();
			
			System.out.println("Counts= " +dum.length);
			for(int i=0;i<dum.length;i++){
				System.out.println("Dummy = "+dum[i]);
			}
			
			// The package, type and location spinners are each reduced to a single entry holding
			// the saved label, with their IDs restored beside them, so the labels pass the save
			// checks without a refetch.
			String stval = dum[0];			
			System.out.println("st ="+stval);
			Vector<String> values = new Vector<String>();
			values.addElement(stval);
			ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(WishToRentInsertAds.this,android.R.layout.simple_spinner_item,values);
			Package.setAdapter(adapter1);
			packageID=dum[1];
			packageprice.setText(dum[2]);
		
			Title.setText(dum[7]);
			
			Vector<String> values0 = new Vector<String>();
			values0.addElement(dum[10]);
			ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(WishToRentInsertAds.this,android.R.layout.simple_spinner_item,values0);
			Type.setAdapter(adapter3);
			typeID=dum[11];
			
			Vector<String> values1 = new Vector<String>();
			values1.addElement(dum[8]);
			ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(WishToRentInsertAds.this,android.R.layout.simple_spinner_item,values1);
			Location.setAdapter(adapter2);
			locationID=dum[9];
			
			Max_rent.setText(dum[12]);
						
			VideoDetail=dum[13];
			carvaluefrom=dum[14];
			carvalueto=dum[15];
			username=dum[16];
			editor.putString("username", username);
			editor.commit();
			
			// Restoring this flag keeps a chosen package locked after the round trip.
			checkpack = getIntent().getExtras().getBoolean("boolean");
			
			// On this path the heading comes from the "Title" extra, not from the category.
			Text = getIntent().getStringExtra("Title");
			System.out.println("Title=="+Text);
			txt.setText(Text);
			
			txt.setTypeface(null, Typeface.BOLD);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18.0f);
            
			Bundle extras = getIntent().getExtras();
			// A non-null byte array means a video was captured before leaving, so the thumbnail
			// passed as "image_send" is shown; otherwise the video placeholder is shown.
			datas = extras.getByteArray("bytesarray");
			System.out.println("bytes.."+datas);
			if(datas==null)
			{
				videoview.setImageResource(R.drawable.video_view);
			}else
			{
				Bitmap	bitmap=(Bitmap) getIntent().getParcelableExtra("image_send");
				System.out.println("Bitmap=="+bitmap);
				videoview.setImageBitmap(bitmap);
			}
			
			
			
			// The first path is decoded as the preview, and every path is then uploaded in the
			// background. If the file cannot be opened or decoded, bmt stays null and the image
			// view is cleared.
			if(bac == null || bac.isEmpty())
			{
				System.out.println("Empty values");
				imageView.setImageResource(R.drawable.add_image);
				
			}else
			{
				Bitmap bmt = null;
				 BitmapFactory.Options bfOptions=new BitmapFactory.Options();
                 bfOptions.inDither=false;
                 bfOptions.inPurgeable=true;
                 bfOptions.inInputShareable=true;
                 // Gives the decoder a 32 KB scratch buffer.
                 bfOptions.inTempStorage=new byte[32*1024];
                 File file=new File(bac.get(0));
                 FileInputStream fs=null;
                 try {
                         fs = new FileInputStream(file);
                 } catch (FileNotFoundException e1) {
                         
                         e1.printStackTrace();
                 }
                         if(fs!=null)
                         {
                                 try {
                     bmt=BitmapFactory.decodeFileDescriptor(fs.getFD(), null, bfOptions);
                 } catch (IOException e1) {
                          
                         e1.printStackTrace();
                 } finally{
                         // The stream is closed in finally whether decoding succeeded or threw.
                         if(fs!=null) {
                             try {
                                     fs.close();
                             } catch (IOException e) {
                                     
                                     e.printStackTrace();
                             }
                     }
                 }
             }
				 imageView.setImageBitmap(bmt);
				 // The upload runs even when only the preview failed. The returned IDs land in
				 // imgdd when the task ends.
				 new LoadingImageProcess().execute(bac);
				
			}
			
			
		}
		else
		{
			// Fresh form: the carried values start as empty strings and the add-on arrays as empty
			// arrays, so the snapshot and the save never read null for them.
			packageID="";
			imageprice="";
			videoid1="";
			VideoDetail="";
			carvaluefrom="";
			carvalueto="";
			
			arr = new String[0];
			video = new String[0];
			img_price = new String[0];
			video_price = new String[0];
		}
		
		// Returning true consumes every touch, so the spinner's own dropdown never opens. On
		// finger lift, SpinnerProcess fetches the package list and shows it as a dialog; once
		// checkpack is true, the package cannot be changed.
		Package.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) 
			{
				if (event.getAction() == MotionEvent.ACTION_UP) 
				{		
					if(checkpack==false)
					{
						isInternetPresent = cd.isConnectingToInternet();

		                // check for Internet status
		                if (isInternetPresent) {
		                	
		                	String [] checksp ={"Package"};
							new SpinnerProcess().execute(checksp);
		                } else {

		                    // Internet connection is not present
		                    // Ask user to connect to Internet
		                Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection"
								,Toast.LENGTH_LONG).show();
			                    
		                }
					}
					else
					{
						Toast.makeText(getApplicationContext(),"You cannot deselect the package, once selected", Toast.LENGTH_LONG).show();
					}
					
				}
				return true;
			}
		});


		// The image add-on dialog lists arr, which is filled by the package fetch or the snapshot.
		// More than one image path in bac locks the choice, and a package must be selected first.
		ImgAmt.setOnTouchListener(new View.OnTouchListener() 
		{
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) 
			{
				if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if(bac.size()>1)
					{
						Toast.makeText(getApplicationContext(), "Cannot remove images which are uploaded or added", Toast.LENGTH_SHORT).show();
					}
					else
					{

					if (!Package.getSelectedItem().toString().trim().equals("-SELECT-")) {
						System.out.println("welcome to second spinner...");
						System.out.println("packID=="+packageID);
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(WishToRentInsertAds.this);
					alertDialogBuilder.setTitle("Select an option");
					alertDialogBuilder.setItems(arr,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int item) {
									// arr and img_price are built together, with the placeholder
									// at index 0 paired with price "0", so the same index gives
									// both the label and its price.
									ImgAmt.setSelection(item);
									img = arr[item];
									imageprice = img_price[item];
									System.out.println("imageID==" + img);
								}
							});
					
					AlertDialog alert =alertDialogBuilder.create();
					alert.show();
					} else {
						Toast.makeText(getApplicationContext(),
								"Select the Package", Toast.LENGTH_SHORT).show();
					}
					}
				}
				return true;
			}
		});
		

		// The video add-on dialog lists video, with video_price as the parallel price array.
		videoAmt.setOnTouchListener(new View.OnTouchListener()
		 {
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) 
			{
				if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (!Package.getSelectedItem().toString().trim().equals("-SELECT-")) {
						System.out.println("welcome to Third spinner...");
						System.out.println("packageID=="+packageID);
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(WishToRentInsertAds.this);
					alertDialogBuilder.setTitle("Select an option");
					alertDialogBuilder.setItems(video,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int item) {
									videoAmt.setSelection(item);
									videoId = video[item];
									// Choosing the placeholder while a video is held asks before
									// dropping it. Yes clears datas and restores the placeholder
									// image; No moves the spinner to index 1, the first real video
									// option.
									if(videoId.equals("-SELECT-"))
									{	
										 if (datas!=null) 
											 {
										DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() 
												{
											@Override
											public void onClick(DialogInterface dialog, int which)
											{
												switch (which)
													{
													case DialogInterface.BUTTON_POSITIVE:
														datas=null;
														System.gc();
														videoview.setImageResource(R.drawable.video_view);
														break;
													case DialogInterface.BUTTON_NEGATIVE:
														dialog.cancel();
														videoAmt.setSelection(1);
														break;
													}
											}
												};
										AlertDialog.Builder builder = new AlertDialog.Builder(WishToRentInsertAds.this);
										builder.setTitle(" Alert!");
										builder.setMessage("If u deselect the Video Ad ons " + " You will lose the Video!").setPositiveButton("Yes", dialogClickListener)
												.setNegativeButton("No", dialogClickListener).show();
											 }
									}
									// The price is taken at the chosen index without waiting for
									// the confirmation above; for the placeholder it is "0".
									videoid1 = v_price;
									videoid1= video_price[item];
									System.out.println("VideoID==" + videoId);
								}
							});
					
					AlertDialog alert =alertDialogBuilder.create();
					alert.show();
					} else {
						Toast.makeText(getApplicationContext(),
								"Select the Package", Toast.LENGTH_SHORT).show();
					}		
				}
				return true;
			}
		});
		
		
		// Each finger lift refetches the property types from the server before the dialog is
		// shown, so the list is not cached between taps.
		Type.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) 
			{
					if (event.getAction() == MotionEvent.ACTION_UP) 
					{	
						isInternetPresent = cd.isConnectingToInternet();

		                // check for Internet status
		                if (isInternetPresent) {
								String [] checksp ={"Type"};	
								new SpinnerProcess().execute(checksp);								
		                } else {

		                    // Internet connection is not present
		                    // Ask user to connect to Internet
		                Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection"
								,Toast.LENGTH_LONG).show();						
		                }
					}
					return true;
			}
		});
		
		// Works the same way as Type but fetches locations; the choice sets locationID.
		Location.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) 
			{
					if (event.getAction() == MotionEvent.ACTION_UP)
					{	
						isInternetPresent = cd.isConnectingToInternet();

		                // check for Internet status
		                if (isInternetPresent) {
								String [] checksp ={"Location"};	
								new SpinnerProcess().execute(checksp);								
		                } else {

		                    // Internet connection is not present
		                    // Ask user to connect to Internet
		                Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection"
								,Toast.LENGTH_LONG).show();						
		                }
					}
					return true;
			}
		});

		// Add-image button: it snapshots the form, passes the snapshot and the add-on arrays to
		// Multipleimg, and finishes this activity, so all state comes back only through those
		// extras.
		button.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("InlinedApi") public void onClick(View v) 
			{
			
					// The entry order here is the index layout that onCreate reads back as dum;
					// changing it means changing both places.
					String [] insertATV = {
							
														Package.getSelectedItem().toString().trim(),
														packageID,
														packageprice.getText().toString(),
														ImgAmt.getSelectedItem().toString(),
														imageprice,
														videoAmt.getSelectedItem().toString(),
														videoid1,
														Title.getText().toString(),
														Location.getSelectedItem().toString(),
														locationID,
														Type.getSelectedItem().toString(),
														typeID,
														Max_rent.getText().toString(),
														VideoDetail,
														carvaluefrom,
														carvalueto,
														username,
														
										};
							SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(WishToRentInsertAds.this);
							SharedPreferences.Editor editor = prefs.edit();
							// Stores the current image add-on label under the preference key that
							// the "Dummy" path empties.
							editor.putString("Additional_Image_Amount", ImgAmt.getSelectedItem().toString().trim());
							editor.commit();
						
							// The values are appended to testsend and the four add-on lists, which
							// the "Dummy" path empties after reading them.
							for (int i = 0; i < insertATV.length; i++) {
								testsend.add(insertATV[i]);
							}
							
							for(int j=0;j<arr.length;j++){
								stimg.add(arr[j]);
							}
							
							for(int k=0;k<video.length;k++){
								stvid.add(video[k]);
							}
							
							for(int l=0;l<img_price.length;l++){
								stimgprice.add(img_price[l]);
							}
							
							for(int m=0;m<video_price.length;m++){
								stvidprice.add(video_price[m]);
							}
							
							// The video view's current picture, either the thumbnail or the
							// placeholder, is passed as "image_send"; on return it is shown only
							// when "bytesarray" is non-null. The cast requires the view to hold a
							// BitmapDrawable.
							BitmapDrawable drawable = (BitmapDrawable) videoview.getDrawable();
							bit = drawable.getBitmap();
							System.out.println("videobitmap=="+bit);
							
							
							System.out.println("Count value = "+ testsend.size());
							Intent in = new Intent(WishToRentInsertAds.this, Multipleimg.class);
							in.putExtra(category, category);
							in.putExtra("Motorcycle",modulename);
							System.out.println("module name in house rent insert cls=="+modulename);
							in.putExtra("DomainName",domaincode);
							in.putExtra("image_send",bit);
							System.out.println("Bitmap:"+bit);
							in.putExtra("boolean", checkpack);
							in.putExtra("bytesarray", datas);
							in.putExtra("Title",Text);
							in.putStringArrayListExtra("Testsend",testsend);
							in.putStringArrayListExtra("image",stimg);
							in.putStringArrayListExtra("video",stvid);
							in.putStringArrayListExtra("imageprice",stimgprice);
							in.putStringArrayListExtra("videoprice",stvidprice);
							// The image paths go out under "imagelist", while the return path
							// reads them from "bac".
							in.putStringArrayListExtra("imagelist",bac);
							
							// finish ends this instance, so nothing but the extras survives.
							startActivity(in);
								finish();
					
			}
	});
	
		// Video button: capture is offered only when a video add-on other than the placeholder is
		// selected.
		button1.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("InlinedApi") public void onClick(View v) 
			{
				if (!videoAmt.getSelectedItem().toString().trim().equals("-SELECT-")) {
				final CharSequence[] items = { "Capture video"};
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(WishToRentInsertAds.this);
				alertDialogBuilder.setTitle("Select an option");
				alertDialogBuilder.setItems(items,
						new DialogInterface.OnClickListener() 
				{
					@Override
					public void onClick(DialogInterface dialog,
							int item) {
						Toast.makeText(getApplicationContext(),
								items[item], Toast.LENGTH_SHORT).show();
						if (items[item] == "Capture video") 
						{
							System.out.println("captured video");
							Intent videoIntent = new Intent(
									MediaStore.ACTION_VIDEO_CAPTURE);
							// Limits the clip to 10 seconds and asks for low quality (0).
							// onActivityResult rejects clips of 12 seconds or more.
							videoIntent
									.putExtra(
											MediaStore.EXTRA_DURATION_LIMIT,
											10);
							videoIntent.putExtra(
									MediaStore.EXTRA_VIDEO_QUALITY,
									0);
							startActivityForResult(
									videoIntent,
									ACTION_TAKE_VIDEO);
						}				
			}
				});
				AlertDialog alert= alertDialogBuilder.create();
				alert.show();
				} else {
					Toast.makeText(getApplicationContext(),
							"Select the Package to upload the video", Toast.LENGTH_SHORT).show();
				}
			}
		});
				// Save checks the fields in a fixed order: package, title, type, location, max
				// rent. It stops at the first missing one, showing a toast and moving focus to
				// that field.
				save.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) 
									{
													
										housetitle = Title.getText().toString().trim();
										System.out.println("housetitle="+housetitle);

										maxrent = Max_rent.getText().toString().trim();
										System.out.println("Max_rent="+maxrent);
										
										pack=Package.getSelectedItem().toString().trim();
										System.out.println("Package="+pack);
										
										addimg=ImgAmt.getSelectedItem().toString();
										// With no image add-on, an amount of "0" is sent; the
										// video add-on below works the same way.
										if(addimg.equals("-SELECT-"))
										{
											imageprice="0";
										}
										System.out.println("b2="+addimg);
										
										addvd=videoAmt.getSelectedItem().toString();
										if(addvd.equals("-SELECT-"))
										{
											videoid1="0";
										}
										
										Ptype=Type.getSelectedItem().toString().trim();
										System.out.println("Type="+Ptype);
										
										loc=Location.getSelectedItem().toString().trim();
										System.out.println("Location="+loc);
										if(pack.equals("-SELECT-"))
										{
											Toast.makeText(WishToRentInsertAds.this, "Select the Package", Toast.LENGTH_LONG).show();
										}else if(housetitle.equals("")){
											Toast.makeText(WishToRentInsertAds.this, "Enter Title", Toast.LENGTH_LONG).show();
											Title.requestFocus();
										}else if(Ptype.equals("-SELECT-")){
											Toast.makeText(WishToRentInsertAds.this, "Select Type Field", Toast.LENGTH_LONG).show();
											Type.requestFocus();
										}else if(loc.equals("-SELECT-")){
											Toast.makeText(WishToRentInsertAds.this, "Select Location Field", Toast.LENGTH_LONG).show();
											Location.requestFocus();
										}else if(maxrent.equals(""))
										{
											Toast.makeText(WishToRentInsertAds.this, "Enter maximum rent", Toast.LENGTH_LONG).show();
											Max_rent.requestFocus();
										}else{
												// Blank image IDs and a blank video detail are sent
												// as empty strings.
												if(imgdd.trim().length()==0||imgdd==null)
												{
													imgdd="";
												}if(VideoDetail.trim().length()==0||VideoDetail==null)
												{
													VideoDetail="";
												}
														System.out.println("Package Id ="+packageID);
														System.out.println("Image Price = "+imageprice);
														System.out.println("Video Price= "+videoid1);
														System.out.println("Title= "+housetitle);
														System.out.println("Type = "+typeID);
														System.out.println("Location = "+locationID);
														System.out.println("Max_Rent="+maxrent);
														System.out.println("hireimagedetail = "+imgdd);
														System.out.println("hirevideodetail ="+VideoDetail);
														
														// InsertLoading reads this array by index: 0
														// package, 1 image amount, 2 video amount, 3 title,
														// 4 type, 5 location, 6 max rent, 7 image ids, 8
														// video detail.
														String insertATV3[] = {
																				  packageID,
																				  imageprice,
																				  videoid1,
																				  housetitle,
																				  typeID,
																				  locationID,
																				  maxrent,
																				  imgdd,
																				  VideoDetail,	}; 
											
												// Runs with the nine values in the order that
												// InsertLoading reads them.
												new InsertLoading().execute(insertATV3);
												}	 
										}			   
							});
							
				
				// Reset empties the text fields, puts every spinner back to the placeholder and
				// unlocks the package. Held media, image paths and upload results are dropped so
				// they are not posted.
				reset.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						
						packageprice.setText("");
					    packageprice.setEnabled(false);
					    Title.setText("");
						Max_rent.setText("");
						checkpack = false;
						
						String []st = {"-SELECT-"};
		    			ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(WishToRentInsertAds.this, android.R.layout.simple_spinner_item, st);
		    			Package.setAdapter(spin_adapter2);
		    			Type.setAdapter(spin_adapter2);
		    			Location.setAdapter(spin_adapter2);
		    			ImgAmt.setAdapter(spin_adapter2);
		    			videoAmt.setAdapter(spin_adapter2);
		    			
		    			imageView.setImageResource(R.drawable.add_image); 
		    			videoview.setImageResource(R.drawable.video_view);
		    			
		    			if(datas!=null||bac!=null)
		    			{
		    				datas=null;
		    				bac.clear();
		    				imgdd = ""; VideoDetail = "";
		    				System.gc();
		    			}
		    			
		    			packageprice.requestFocus();
		    			
					}
				});
		
}
 
	/**
	 * params[0] ("Package", "Type" or "Location") picks the server call, and checks keeps it so
	 * that onPostExecute parses the reply with the matching branch. Each run shows its own
	 * progress dialog.
	 */
	public class SpinnerProcess extends AsyncTask<String, Void, String> {
		String checks;
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(WishToRentInsertAds.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.show();
		}

		protected String doInBackground(String... params) {
				// val stays null when the parameter matches none of the three names. Any exception
				// becomes the string "Timeout", which onPostExecute reports as server not found.
				String val = null;
				try {
					checks = params[0];
					if(checks.equals("Package")){
						// The package call identifies the user, module, category and domain; the
						// type and location calls send only the module and category.
						SoapObject request = new SoapObject(NAMESPACE,METHOD_NAME1);
						request.addProperty("LoginID", username);
						request.addProperty("ModuleName", modulename);
						request.addProperty("CategoryName", category);
						request.addProperty("DomainCode", domaincode);
						System.out.println("modulename-"+modulename);
						System.out.println("categoryname-"+category);
						System.out.println("LoginID-"+username);
						System.out.println("DomainCode-"+domaincode);
						Connection con = new Connection();
						val = con.checkprogress(request, SOAP_ACTION1,URL);
						
					}else if(checks.equals("Type")){
						SoapObject request = new SoapObject(NAMESPACE,METHOD_NAME5);
						request.addProperty("ModuleName", modulename.toString().trim());
						request.addProperty("CategoryName", category.toString().trim());
						Connection con = new Connection();
						val = con.checkprogress(request, SOAP_ACTION5,URL);
						
					}else if(checks.equals("Location")){
						SoapObject request = new SoapObject(NAMESPACE,METHOD_NAME4);
						request.addProperty("ModuleName", modulename.toString().trim());
						request.addProperty("CategoryName", category.toString().trim());
						Connection con = new Connection();
						val = con.checkprogress(request, SOAP_ACTION4,URL);
						
					}
				} catch (Exception e) 
				{
					e.printStackTrace();
					val = "Timeout";
				}
			
			return val;
		}

		@Override
		public void onPostExecute(String result) {
			progressDialog.dismiss();
			try {
					if(!result.equals("Timeout")){
						if(checks.equals("Package")){
							if(result != null){
									try {
										
										 // The reply is a JSON object whose " Header " value is
										 // itself JSON text. That text holds the " Body " row
										 // array and a " Result" count as text.
										 JSONObject jobj = new JSONObject(result);
										 String str = jobj.getString(" Header ");
										 JSONObject jobj1 = new JSONObject(str);
										 Privateinformation = jobj1.optJSONArray(" Body ");
										 String str1 = jobj1.getString(" Result");
							                res =Integer.parseInt(str1);
											
											if(res!=0){
												// Clearing all seventeen lists first keeps a
												// repeated fetch from appending to the previous one.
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
												System.out.println("car_models-----"+Privateinformation);
												// Lists 0, 1, 4 and 5 start with a placeholder row,
												// so dialog index 0 is "-SELECT-" with ID "0" and
												// range "" to "0". Lists 2 and 3 have no
												// placeholder, so their rows sit one index lower.
												stringArrayList1.add("-SELECT-");
												stringArrayList.add("0");
												stringArrayList4.add("");
												stringArrayList5.add("0");
												for(int i=0;i<Privateinformation.length();i++){
													JSONObject  c = Privateinformation.getJSONObject(i);
													id = c.getString("PackageID");
													disp_txt = c.getString("DisplayText");
													curr_type = c.getString("CurrencyType");
													prce=c.getString("Price");
													value_from = c.getString("ValueFrom");
													value_to = c.getString("ValueTo");
													add_on_image =c.getString("Add_on_image");
													img_currtype = c.getString("Image_CurrencyType");
													Img_price=c.getString("Images_Price");
													add_on_video = c.getString("Add_on_Video");
													video_currtype = c.getString("Video_CurrencyType");
													videoprice = c.getString("Video_Price");
													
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
													// This drops the fourth package, at index 4 since
													// index 0 is the placeholder, from the display list
													// and the lists read by the same position. With
													// fewer than four packages nothing is dropped.
													if(stringArrayList1.size()>4){
														stringArrayList1.remove(4);
														stringArrayList.remove(4);
														stringArrayList4.remove(4);
														stringArrayList5.remove(4);
														// Index 3 in the currency and price lists is that
														// same fourth package. With five packages, for
														// example, the display list has 6 entries, and
														// display entry 4 and price entry 3 both belong to
														// package four. Lists 6 to 11 are not trimmed, so
														// that package still contributes image and video
														// options.
														stringArrayList2.remove(3);
														stringArrayList3.remove(3);
													}
													
													// The price labels get a "0" placeholder so their
													// index matches the display list. A row with
													// currency "USD" and price "25" becomes "USD 25",
													// which is shown in the price field when that
													// package is tapped.
													stringArrayList12.add("0");
													for(int i=0;i<stringArrayList2.size();i++){
														String st1=stringArrayList2.get(i) + " " + stringArrayList3.get(i);
														stringArrayList12.add(st1);
													}
													
													// Image add-on options come from every package row,
													// not only the one chosen later. A row is skipped
													// only when both its currency and price are blank;
													// otherwise currency "USD" and price "5" give the
													// label "Upload upto 4 images - USD 5" and the price
													// "5" at the same index.
													stringArrayList13.add("-SELECT-");
													stringArrayList14.add("0");
													
													String st3 = "Upload upto 4 images -";
													
													for(int i1=0;i1<stringArrayList7.size();i1++){
														
														String st1=stringArrayList7.get(i1);
														String st2=stringArrayList8.get(i1);
														
														if(((st1.trim()+" "+st2.trim()).trim().length()>0)){
															stringArrayList14.add(st2);
															stringArrayList13.add((st3+" "+st1+" "+st2));
														}
													}
													
													stringArrayList16.add("0");
													stringArrayList15.add("-SELECT-");
													// Video options are built the same way, but with no
													// space after the dash: currency "USD" and price "5"
													// give "Upload a video -USD 5".
													String st4 = "Upload a video -";
													for(int i=0;i<stringArrayList10.size();i++){
														
														String st1=stringArrayList10.get(i);
														String st2=stringArrayList11.get(i);
														String dum = st1.trim() + " " + st2.trim();
														if(dum.trim().length()>0){
															stringArrayList16.add(st2);
															stringArrayList15.add((st4+st1+" "+st2));
														}
														
													}
													stringArrayList13.removeAll(Collections.singleton(null));
													stringArrayList14.removeAll(Collections.singleton(null));
													
													// Arrays replace the lists for the dialogs. arr,
													// img_price, video and video_price are what the
													// add-on dialogs and the snapshot use.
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
													
													
													// The spinner shows the package names, and the
													// dialog opens at once because the touch that
													// started the fetch was consumed.
													ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(WishToRentInsertAds.this, android.R.layout.simple_spinner_item, DisplayText);
													Package.setAdapter(spin_adapter1);
													spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
												
													AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(WishToRentInsertAds.this);
													alertDialogBuilder.setTitle("Select an option");
													alertDialogBuilder.setItems(
													DisplayText,
													new DialogInterface.OnClickListener() {
														@SuppressLint("DefaultLocale")
														@Override
														public void onClick(DialogInterface dialog,
																int item) {
														// One index serves PackageID, the price labels and
														// the value range, which all carry the placeholder
														// at 0.
														Package.setSelection(item);
														packageprice.setText(stringArrayList12.get(item));
														packageID = PackageID[item];
														
														carvaluefrom = val_from[item];
														carvalueto = val_to[item];
														
														System.out.println("ed1++" + packageprice);
														System.out.println("packID=="+packageID);	
														 // PackageID[0] is the literal "0" added above, so
														 // tapping the placeholder takes the first branch and
														 // disables the add-on spinners. Any fetched ID
														 // enables them and locks the package.
														 if(packageID=="0"){
																ImgAmt.setEnabled(false);
																videoAmt.setEnabled(false);
														 }else{
																ImgAmt.setEnabled(true);
																videoAmt.setEnabled(true);		
																checkpack =true;
														 }
														
														 // Both add-on spinners are refilled with the full
														 // option lists after every package tap, which drops
														 // any earlier add-on selection.
														 ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(WishToRentInsertAds.this, android.R.layout.simple_spinner_item, arr);
															ImgAmt.setAdapter(spin_adapter2);
															spin_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
															
															
														
														 ArrayAdapter<String> spin_adapter3 = new ArrayAdapter<String>(WishToRentInsertAds.this, android.R.layout.simple_spinner_item, video);
															videoAmt.setAdapter(spin_adapter3);
															spin_adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
														}
													   });
													AlertDialog alert11 = alertDialogBuilder.create();
													alert11.show();
												
												}else{
													Toast.makeText(WishToRentInsertAds.this, "Values not found", Toast.LENGTH_LONG).show();
												}
									}catch (Exception e) 
									{
										e.printStackTrace();
									}
							}else{
								Toast.makeText(WishToRentInsertAds.this, "Values not found", Toast.LENGTH_LONG).show();
							}
					} else if(checks.equals("Type")){
						try {
							if(result != null) {
									JSONObject jobj=new JSONObject(result);
									  String  str=jobj.getString(" Header ");
									  JSONObject jobj1=new JSONObject(str);
									  Privateinformation=jobj1.optJSONArray(" Body ");
									  String str1=jobj1.getString(" Result");
										
										res =Integer.parseInt(str1);
										
										if(res!=0){
								// Type rows: index 0 pairs ID "0" with "-SELECT-". ID, Name and
								// the spinner adapter are rebuilt on every row, so after the loop
								// they hold all rows in the same order.
								stringArrayListE.clear();
							stringArrayList.clear();
							stringArrayList1.clear();
					stringArrayList.add("0");
					stringArrayList1.add("-SELECT-");
							
							System.out.println("result="+str1);
							System.out.println("Motor_models-----"+ Privateinformation);
								
							for(int i=0;i<Privateinformation.length();i++)
							{ JSONObject c=Privateinformation.getJSONObject(i);
							
							String unique = c.getString("ID");
							String unique_name = c.getString("NAME");
							
							stringArrayListE.add("SELECT");
							stringArrayList.add(unique);
							stringArrayList1.add(unique_name);
							
							ID = stringArrayList.toArray( new String[stringArrayList.size()] );
							Name = stringArrayList1.toArray( new String[stringArrayList1.size()] );
							
							ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(WishToRentInsertAds.this, android.R.layout.simple_spinner_item, Name);
							Type.setAdapter(spin_adapter1);
							spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							
							}
							
							// The dialog position maps straight into ID, so typeID is the server
							// ID of the tapped name, or "0" for the placeholder.
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(WishToRentInsertAds.this);
							alertDialogBuilder.setTitle("Select an Option");
							alertDialogBuilder.setItems(
							Name,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int item) {
									Type.setSelection(item);
									typeID = ID[item];
									System.out.println( typeID );
								}
							});
							AlertDialog alert11 = alertDialogBuilder.create();
							alert11.show();
										}else{
											Toast.makeText(WishToRentInsertAds.this, "Values not found", Toast.LENGTH_LONG).show();
										}

									}else{
										// The type and location branches show "wrong values" for a
										// null reply, where the package branch shows "Values not
										// found".
										Toast.makeText(WishToRentInsertAds.this, "wrong values", Toast.LENGTH_LONG).show();
									}
							} catch(Exception e){
								e.printStackTrace();
							}
					} else if(checks.equals("Location")){
						try {
							if(result != null) {
									JSONObject jobj=new JSONObject(result);
									  String  str=jobj.getString(" Header ");
									  JSONObject jobj1=new JSONObject(str);
									  Privateinformation=jobj1.optJSONArray(" Body ");
									  String str1=jobj1.getString(" Result");
										
										res =Integer.parseInt(str1);
										
										if(res!=0){
								// Location rows follow the same layout as types but are kept in
								// ID1 and Name1, so a type fetch does not overwrite them.
								stringArrayListE.clear();
								stringArrayList.clear();
								stringArrayList1.clear();
					stringArrayList.add("0");
					stringArrayList1.add("-SELECT-");
							
							System.out.println("result="+str1);
							System.out.println("Motor_models-----"+ Privateinformation);
								
							for(int i=0;i<Privateinformation.length();i++)
							{ JSONObject c=Privateinformation.getJSONObject(i);
							
							String unique = c.getString("ID");
							String unique_name = c.getString("NAME");
							
							stringArrayListE.add("SELECT");
							stringArrayList.add(unique);
							stringArrayList1.add(unique_name);
							
							ID1 = stringArrayList.toArray( new String[stringArrayList.size()] );
							Name1 = stringArrayList1.toArray( new String[stringArrayList1.size()] );
							
							ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(WishToRentInsertAds.this, android.R.layout.simple_spinner_item, Name1);
							Location.setAdapter(spin_adapter1);
							spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							
							}
							
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(WishToRentInsertAds.this);
							alertDialogBuilder.setTitle("Select an Option");
							alertDialogBuilder.setItems(
							Name1,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int item) {
									Location.setSelection(item);
									// locationID becomes "0" when the placeholder is tapped; save
									// still rejects that choice because the label is "-SELECT-".
									locationID = ID1[item];
									System.out.println( locationID );
								}		
							});
							AlertDialog alert11 = alertDialogBuilder.create();
							alert11.show();
								}else{
											Toast.makeText(WishToRentInsertAds.this, "Values not found", Toast.LENGTH_LONG).show();
								}

									}else{
										Toast.makeText(WishToRentInsertAds.this, "wrong values", Toast.LENGTH_LONG).show();
									}	
							} catch(Exception e){
								e.printStackTrace();
					}	 
				}
			}else{
				// Here "Timeout" stands for any exception raised in doInBackground.
				Toast.makeText(WishToRentInsertAds.this, "Server not found", Toast.LENGTH_LONG).show();
			}	
			} catch (Exception e) 
			{
				// Any other failure while parsing or showing the reply is only printed.
				System.out.println(e.toString());
			}
		}
	}
	
	/**
	 * Uploads the images at the paths in the given list, one SOAP call each, and returns the IDs
	 * the server sends back, in upload order.
	 */
	public class LoadingImageProcess 
	extends AsyncTask<ArrayList<String>, Void,ArrayList<String>>
{
    protected void onPreExecute() {
    	progressDialog = new ProgressDialog(WishToRentInsertAds.this);
	    progressDialog.setMessage("Please wait...");
	    progressDialog.setIndeterminate(true);
	    progressDialog.show();
    }
 
    @Override
    protected ArrayList<String> doInBackground(ArrayList<String>...imglist) {
    	ArrayList<String> st = new ArrayList<String>();
    	
        ArrayList<String> st1 = new ArrayList<String>();
    	
		try {
			// Only the first list argument is used.
			ArrayList<String> detaillist=imglist[0];
			
			for(int i=0;i<detaillist.size();i++)
			{
				System.out.println("sample val = "+detaillist.get(i));
			}
			
			// The try covers the whole loop, so the first failure stops all later uploads. One
			// example is a file that cannot be decoded, which leaves bitmap null for the scaling
			// call. IDs gathered before the failure are still returned.
			for(int i=0;i<detaillist.size();i++){
				
			        Bitmap bitmap = null;
				    // Every image is forced to 200 by 200 pixels without keeping its aspect ratio.
				    int h=200;
				    int w=200;
				    
			BitmapFactory.Options bfOptions=new BitmapFactory.Options();
			bfOptions.inDither=false;
			bfOptions.inPurgeable=true;
			bfOptions.inInputShareable=true;
			bfOptions.inTempStorage=new byte[32*1024];
		  
			File file=new File(detaillist.get(i));
			FileInputStream fs=null;
			try {
			        fs = new FileInputStream(file);
			} catch (FileNotFoundException e) {
			        e.printStackTrace();
			}
			if(fs!=null)
			{
			        try {
			bitmap=BitmapFactory.decodeFileDescriptor(fs.getFD(), null, bfOptions);
			} catch (IOException e) {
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
			
			bitmap = Bitmap.createScaledBitmap(bitmap, h, w, true);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// The image is compressed as JPEG at quality 100, then encoded as Base64 with the
			// default flags, which insert line breaks.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			byte[] b = baos.toByteArray();
			String bcd = Base64.encodeToString(b, Base64.DEFAULT);
	    	
	    	String datas = bcd;
	    	
				SoapObject request3 = new SoapObject(NAMESPACE,METHOD_NAME2);
				request3.addProperty("ImageBuffer",datas.toString());
				// The image name is the fixed "test" for every upload.
				request3.addProperty("ImageName","test");
				request3.addProperty("ModuleName",modulename);
				System.out.println("modulename++" + modulename);
				System.out.println("modulenahjhjujme++" + SOAP_ACTION2);
				SoapSerializationEnvelope envelope3 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope3.setOutputSoapObject(request3);
				// dotNet makes ksoap2 encode the envelope the way .NET services expect.
				envelope3.dotNet = true;
				HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
				androidHttpTransport.call(SOAP_ACTION2, envelope3);
				SoapObject result3 = (SoapObject) envelope3.bodyIn;
				// Only the first property of the reply is kept; a missing body adds nothing.
				if (result3 != null) {
					String value = result3.getProperty(0).toString();
					System.out.println("value = "+value);
					st1.add(value);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return st1;
	}

	@Override
	protected void onPostExecute(ArrayList<String> result) {
		progressDialog.dismiss();
		// Fewer IDs than paths means at least one upload failed or returned no body.
		if (result.size() < bac.size()) {
			Toast.makeText(getApplicationContext(), "Some images could not be uploaded", Toast.LENGTH_LONG).show();
		}
		
		System.out.println("Resutl = "+result);
		
		// For example, IDs 12 and 15 give "[12, 15]", which becomes "12, 15" and then "12,15"; an
		// empty list gives "".
		imgdd = Arrays.toString(result.toArray());
		imgdd = imgdd.replace("[", "");
		imgdd = imgdd.replace("]", "");
		System.out.println("imgdd  before"+imgdd);
		imgdd=imgdd.replaceAll(", ", ",");
		System.out.println("imgdd after"+imgdd);
		
	}
}
	 
	
		/**
		 * Posts the ad to PRIVATEURL with the nine values passed in, plus the domain code and
		 * username from the activity.
		 */
		public class InsertLoading extends AsyncTask<String, Void, String> {
			String checks;
			ProgressDialog progressDialog;

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				progressDialog = new ProgressDialog(WishToRentInsertAds.this);
				progressDialog.setMessage("Please wait...");
				progressDialog.show();
			}

			/**
			 * Any exception becomes "Timeout"; a null from checkprogress is returned as it is.
			 */
			protected String doInBackground(String... pass) {
					String val;
				try {
					SoapObject request6 = new SoapObject(NAMESPACE,WishRentMETHOD);
					request6.addProperty("DomainCode", domaincode);
					request6.addProperty("LoginID", username);
					request6.addProperty("PackageID",pass[0]);
					request6.addProperty("Additional_Image_Amount",pass[1]);
					request6.addProperty("Additional_Video_Amount",pass[2]);
					request6.addProperty("Title",pass[3]);
					request6.addProperty("Location",pass[5]);
					request6.addProperty("Type",pass[4]);
					request6.addProperty("MaxRent",pass[6]);
					request6.addProperty("ImageDetails",pass[7]);
					request6.addProperty("VideoDetails",pass[8]);
					Connection con = new Connection();
					val = con.checkprogress(request6,WishRentSOAP,PRIVATEURL);
				} catch (Exception e) 
				{
					System.out.println(e);
					val = "Timeout";
				}
				
				return val;
			}

			@Override
			public void onPostExecute(String result) {
			
            	 progressDialog.dismiss();
            	// A null reply only dismisses the dialog.
            	if(result!=null){
					if(!result.equals("Timeout")){
					
				System.out.println("Result= " + result);
				
				try {
					// A successful reply's " Body " is JSON object text holding the ad code under
					// ADCODE. Any JSON mismatch shows the not-posted toast.
					JSONObject j = new JSONObject(result);
					String str= j.getString(" Header ");
					JSONObject jj = new JSONObject(str);
					String details = jj.getString(" Body ");
					System.out.println("Private_details-----"+details);
					
					JSONObject c = new JSONObject(details);
					System.out.println("Private_details-----"+c);
					String  ads=c.getString(ADCODE);
					System.out.println("Final adcode=="+ads);
					
					// Held video bytes and image paths are dropped once the ad is posted.
					if (datas!=null||bac!=null) 
					{
						datas=null;
						bac.clear();
						System.gc();
					}
					
					
					Toast.makeText(getApplicationContext(),"Ad Posted Successfully..Your AdCode is :"+ads, Toast.LENGTH_LONG).show();
					// The user is sent back to the list page of the ad's category, with the
					// activities above it cleared. A category outside the three leaves this screen
					// open.
					if(category.equals("Private/WishToRent")) 
					{
						System.out.println("private");
						Intent intent = new Intent();
						intent.setClass(WishToRentInsertAds.this,	PrivateInsertListPage.class);
						intent.putExtra("categoryname", "Private");
						intent.putExtra("modulename", modulename);
						intent.putExtra("Domain_Code", domaincode);
						// flags
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();
					} 
					else if(category.equals("Commercial/WishToRent"))
					{
						System.out.println("Commercial");
						Intent in = new Intent(WishToRentInsertAds.this,commercialInsertpage.class);
						in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						in.putExtra("categoryname", "Commercial");
						in.putExtra("modulename", modulename);
						in.putExtra("Domain_Code", domaincode);
						startActivity(in);
						finish();
					}
					else if(category.equals("Holiday/WishToRent"))
					{
						System.out.println("Holiday");
						Intent in = new Intent(WishToRentInsertAds.this,HolidayInsertpage.class);
						in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						in.putExtra("categoryname", "Holiday");
						in.putExtra("modulename", modulename);
						in.putExtra("Domain_Code", domaincode);
						startActivity(in);
						finish();
					}	
					
				} 
				
				catch (JSONException e) 
				{
					e.printStackTrace();
					Toast.makeText(getApplicationContext(),"Ad not posted, please try again", Toast.LENGTH_LONG).show();
				}
					}else{
						Toast.makeText(getApplicationContext(),"Server not found", Toast.LENGTH_LONG).show();
					}
				}
			}
		}
		 
   
    /**
     * Only the activity-level dialog, used by LoadingImageProcess, is dismissed here. The dialogs
     * held inside SpinnerProcess, InsertLoading and BufferingVideo are their own fields and
     * are not touched.
     */
    @Override
    public void onPause() {
    	super.onPause();
    	
    	if (progressDialog!=null) 
    	{
			progressDialog.dismiss();
		}	
    }
    
    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data)
	{
    	super.onActivityResult(requestCode, resultCode, data);
    	Cursor cursor;
    	// Only a successful capture with this request code is handled; a cancelled capture changes
    	// nothing.
    	if(requestCode == ACTION_TAKE_VIDEO && resultCode == RESULT_OK)
    	{
    		System.out.println("capturing video");
    		
    		 // Reads the clip length in milliseconds from the media store.
    		 cursor = MediaStore.Video.query(getContentResolver(), data.getData(), new String[] {MediaStore.Video.VideoColumns.DURATION});
    		System.out.println(">>>>>>>>>>"+cursor.getCount());
    		cursor.moveToFirst();
    		String duration = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
    		cursor.close();
    		System.out.println("Duration === > "+duration);

    		// Clips of 12000 ms or more are rejected, while 11999 ms passes, so a clip slightly
    		// over the 10-second capture limit gets through.
    		if(Integer.parseInt(duration)>=12000)
  		  	{
  		    	Toast.makeText(getApplicationContext(),"Sorry,You can upload only 10 sec Video" , Toast.LENGTH_LONG).show();
  		  	}
    		else
    		{
    			Uri selectedImage = data.getData();
    			String videoPath = getRealPathFromURI(selectedImage);
               
                // The thumbnail is shown and first written to datas as JPEG. The next block
                // replaces datas with the raw video file bytes, so the thumbnail bytes remain only
                // if reading the file fails.
                bm = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
				videoview.setImageBitmap(bm);
				
				System.out.println("videobitmap=="+bm);
				
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				datas = baos.toByteArray();
				try {
					baos.close();
					baos = null;
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				
				String dataPath = videoPath; 
				try {
				InputStream is;
				
				is = new FileInputStream(dataPath);
				 try {
				 // readBytes leaves the stream open, so it is closed in finally.
				 datas = readBytes(is);
				 } finally {
				 is.close();
				 }
				 } catch (FileNotFoundException e)
				 {
					e.printStackTrace();

				 }catch (IOException e)
				 {
					e.printStackTrace(); 
				 }
			
				try {
					// If encoding the video runs out of memory, the thumbnail is recompressed at
					// quality 50, and that image is encoded and uploaded instead.
					encodedImage = Base64.encodeToString(datas, Base64.DEFAULT);
				} catch (Exception e) {
					e.printStackTrace();
				}catch (OutOfMemoryError e) 
				{
					System.out.println("OUT OF MEMORY ERROR..");
					baos = new ByteArrayOutputStream();
					bm.compress(Bitmap.CompressFormat.JPEG, 50, baos);
					datas = baos.toByteArray();
					try {
						baos.close();
						} catch (IOException e2) 
						{
						e2.printStackTrace();
						}
					encodedImage = Base64.encodeToString(datas, Base64.DEFAULT);
					System.out.println("The bytes array:"+encodedImage.substring(0, 50));
					Log.e("EWN","Out of memory error catched");
				}

				
		    	// The upload starts only when there is a connection; its reply becomes
		    	// VideoDetail.
		    	isInternetPresent = cd.isConnectingToInternet();
		            if (isInternetPresent) {
		            	new BufferingVideo().execute(encodedImage);
		            } else {
		                Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection"
								,Toast.LENGTH_LONG).show();
	                    
		            }
    		}

    	}	
    }

	
	/**
	 * Reads the stream to its end in 1 KB chunks and returns all the bytes; the caller closes the
	 * stream.
	 */
	public byte[] readBytes(InputStream inputStream) throws IOException
	{
      //this dynamically extends to take the bytes you read
      ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
      
      //this is storage overwritten on each iteration with bytes
      int bufferSize = 1024;
      byte[] buffer = new byte[bufferSize];
      
      //we need to know how may bytes were read to write them to the byteBuffer
      int len = 0;
      while ((len = inputStream.read(buffer)) != -1) 
      {
              byteBuffer.write(buffer, 0, len);
      }
      
      //and then we can return your byte array.
      return byteBuffer.toByteArray();
	}
	
	/**
	 * Resolves a content Uri to its file path through the DATA column of the first row. The cursor
	 * comes from managedQuery, so the activity manages its lifecycle.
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
	 * Uploads one Base64 video string through AddVideo. It returns the server's first reply
	 * property, "No Value" when the body is missing, or "Timout" on any exception.
	 */
	public class BufferingVideo extends AsyncTask<String, Void, String> {
	      String resultValue;
		  ProgressDialog progressDialog;
		  protected void onPreExecute() {
			  	  super.onPreExecute();
				  progressDialog = new ProgressDialog(WishToRentInsertAds.this);
				  progressDialog.setMessage("Please wait...");
			      progressDialog.show();
		  }
    
	@Override
    protected String doInBackground(String... params) 
    {
		
		String st  = params[0];
		
			SoapObject request = new SoapObject(NAMESPACE,METHOD_NAME3);
        	System.err.println("Request  = "+request);
	    	
	    	String VideoBuffer = st; 
			System.out.println("Video Base64 String=="+VideoBuffer);
		
			request.addProperty("VideoBuffer",VideoBuffer);
		   // The video name is the fixed "VideoCar" for every upload.
		   request.addProperty("VideoName","VideoCar");
		   request.addProperty("ModuleName", modulename);
		   
		   SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		   envelope.setOutputSoapObject(request);
		   envelope.dotNet = true;
		   
		try 
        {
		   HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
           androidHttpTransport.call(SOAP_ACTION3, envelope);
           SoapObject result = (SoapObject) envelope.bodyIn;
           System.err.println("Result Object= "+result);
           if(result != null)
           {
        	   System.out.println("Result = "+result.getProperty(0).toString());
        	   resultValue = result.getProperty(0).toString();
           }
           else
           {
           	resultValue = "No Value";
           }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            resultValue = "Timout";
        }	
        return resultValue; 
    }

		    @Override
		    public void onPostExecute(String result) 
		    {
		    	if(progressDialog!=null)
		        progressDialog.dismiss();
		        // This matches the same "Timout" spelling set in doInBackground. Any other result,
		        // including "No Value", becomes VideoDetail.
		        if(result.equals("Timout"))
		        {
		        	Toast.makeText(getApplicationContext(),"Sorry, check your internet connection", Toast.LENGTH_LONG).show();
		        }
		        else
		        {
		        	System.out.println("Final Result = "+result);
					VideoDetail = result;
		        }
		    }
		    }
/**
 * The back key goes to the list page of the current category, with the activities above it
 * cleared. The key is consumed even for a category outside the three, so the screen then stays
 * open.
 */
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
boolean handled;
if (keyCode == KeyEvent.KEYCODE_BACK) {
if (category.equals("Private/WishToRent")) {
System.out.println("private");
Intent in = new Intent(this,PrivateInsertListPage.class);
in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
in.putExtra("categoryname", "Private");
in.putExtra("modulename",
modulename);
in.putExtra("Domain_Code", domaincode);
startActivity(in);
finish();
}else if (category.equals("Commercial/WishToRent")) {
System.out.println("Commercial");
Intent in = new Intent(this,commercialInsertpage.class);
in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
in.putExtra("categoryname", "Commercial");
in.putExtra("modulename",
modulename);
in.putExtra("Domain_Code", domaincode);
startActivity(in);
finish();
}else if (category.equals("Holiday/WishToRent")) {
System.out.println("Holiday");
Intent in = new Intent(this,HolidayInsertpage.class);
in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
in.putExtra("categoryname", "Holiday");
in.putExtra("modulename",
modulename);
in.putExtra("Domain_Code", domaincode);
startActivity(in);
finish();
}

System.out.println("Cleared");
handled = true;
} else {
handled = super.onKeyDown(keyCode, event);
}
return handled;
}
/**
 * Performs the same category navigation as the back key, for paths that call onBackPressed
 * directly.
 */
@Override
public void onBackPressed() {

System.out.println("Back Pressed");
if (category.equals("Private/WishToRent")) {
Intent in = new Intent(this,PrivateInsertListPage.class);
in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
in.putExtra("categoryname", "Private");
in.putExtra("modulename",
modulename);
in.putExtra("Domain_Code", domaincode);
startActivity(in);
finish();
}else if (category.equals("Commercial/WishToRent")) {
Intent in = new Intent(this,commercialInsertpage.class);
in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
in.putExtra("categoryname", "Commercial");
in.putExtra("modulename",
modulename);
in.putExtra("Domain_Code", domaincode);
startActivity(in);
finish();
}else if (category.equals("Holiday/WishToRent")) {
System.out.println("Holiday");
Intent in = new Intent(this,HolidayInsertpage.class);
in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
in.putExtra("categoryname", "Holiday");
in.putExtra("modulename",
modulename);
in.putExtra("Domain_Code", domaincode);
startActivity(in);
finish();
}
}
	}
