/*
 * Runs the form for posting a market sale ad. Package, category and subcategory choices are loaded
 * from SOAP services on demand, the user picks add-on image and video options, and the save button
 * posts the ad. Touching a spinner never opens its own dropdown: the touch handlers start
 * SpinnerProcess or show dialogs, and the dialog picks fill shared fields such as packageID,
 * catID, subcatID, imageprice and videoid1. The image button packs the whole form into a string
 * list and starts Multipleimg; a start carrying a "Dummy" extra rebuilds the form from that list,
 * and LoadingImageProcess then uploads the images and joins the returned ids into imgdd. A
 * captured video is read, Base64-encoded and uploaded by BufferingVideo into VideoDetail, and
 * SaleInsertLoading sends all of these values together.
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
 * Form state lives in instance fields. The touch handlers, dialog callbacks and the onPostExecute
 * methods of the inner AsyncTask classes write these fields, and the doInBackground methods read
 * username, modulename, category and domaincode directly.
 */
public class SaleInsertPage extends Activity {

	String username, Text, category, modulename, domaincode;
	String ImageBuffer;
	TextView txt;
	Button save, reset;
	/**
	 * packageID, catID and subcatID are set only by dialog picks or by the restore branch, and
	 * they are the values the sale request sends, not the spinner texts.
	 */
	String cat, subcat, packageID, id, catID, subcatID;
	String addimg, addvd;
	/**
	 * Holds the " Body " array of the latest SpinnerProcess response and is overwritten by each
	 * package, category or subcategory result.
	 */
	JSONArray Marketinformation;
	int res;
	ConnectionDetector cd;
	Boolean isInternetPresent = false;
	/**
	 * Scratch lists that SpinnerProcess.onPostExecute clears and refills. For packages,
	 * stringArrayList and stringArrayList1 hold ids and display texts behind a leading "0" /
	 * "-SELECT-" entry, 2 and 3 hold currency and price with no leading entry, 4 and 5 hold the
	 * value range, 6 to 11 hold the add-on image and video fields, and 12 to 16 are built from
	 * those. Category and subcategory results reuse stringArrayList and stringArrayList1 for ids
	 * and names.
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
	/**
	 * Holds one package price label per DisplayText index, with "0" at the placeholder position;
	 * the package dialog reads it by the picked index.
	 */
	final ArrayList<String> stringArrayList12 = new ArrayList<String>();
	ArrayList<String> stringArrayList13 = new ArrayList<String>();
	ArrayList<String> stringArrayList14 = new ArrayList<String>();
	ArrayList<String> stringArrayList15 = new ArrayList<String>();
	ArrayList<String> stringArrayList16 = new ArrayList<String>();
	String Img_price, curr_type, prce, value_from, value_to, add_on_image, img_currtype, add_on_video, video_currtype,
			videoprice, imageprice, imageprice1;
	/**
	 * PackageID, DisplayText, val_from and val_to are index-aligned with the package dialog's
	 * items. arr with img_price, and video with video_price, are aligned pairs for the two option
	 * dialogs, and each list starts with "-SELECT-" and "0", so a pick reads the text and the
	 * price at the same index.
	 */
	String[] PackageID, DisplayText, currencytype, prc, val_from, val_to, add_img,
			img_type, add_video, video_type, img_price, video_price, arr, video, ID, Name, ID1, Name1;
	ArrayList<String> stringArrayListE = new ArrayList<String>();
	String disp_txt, pack;
	Spinner Package, CategorySpinner, SubCategory, videoAmt, ImgAmt;
	/**
	 * Static, so each instance shares them; onCreate sets them and every SOAP call in this class
	 * reads them.
	 */
	private static String URL, NAMESPACE, MARKETURL;
	String carvaluefrom, carvalueto;
	String title;
	EditText Title;
	String price;
	EditText Price;
	String img, videoId;
	EditText packageprice;
	ImageView imageView, videoview;
	ProgressDialog progressDialog;
	/**
	 * Image file paths received in the extras. The first one is shown as the preview and all of
	 * them are uploaded, a size above one locks the image option, and reset or a posted ad clears
	 * it.
	 */
	ArrayList<String> bac = new ArrayList<String>();
	String[] st = { "-SELECT-" };
	/**
	 * Raw bytes of the captured video, or null when there is none; the video option dialog, reset
	 * and the posted-ad path test or clear it.
	 */
	byte[] datas;

	private static String METHOD_NAME4 = "AddImage";
	private static String SOAP_ACTION4 = "http://market.example/AddImage";

	private static String METHOD_NAME5 = "AddVideo";
	private static String SOAP_ACTION5 = "http://market.example/AddVideo";

	String videoid1, v_price;

	String[] selectOption = { "-SELECT-" };

	ArrayList<String> testsend = new ArrayList<String>();
	ArrayList<String> stimg = new ArrayList<String>();
	ArrayList<String> stvid = new ArrayList<String>();
	ArrayList<String> stimgprice = new ArrayList<String>();
	ArrayList<String> stvidprice = new ArrayList<String>();

	private static String SaleSOAP = "http://market.example/SaleInsertAd";
	private static String SaleMETHOD = "SaleInsertAd";
	ArrayList<String> imgdetails1 = new ArrayList<String>();
	/**
	 * Comma-joined ids returned by the image uploads; it stays "" until LoadingImageProcess
	 * finishes.
	 */
	String imgdd = "";
	private static String SOAP_ACTION1 = "http://market.example/GetPackageDetails";
	private static String METHOD_NAME1 = "GetPackageDetails";
	private static String SOAP_ACTION2 = "http://market.example/GetMarketCategory";
	private static String METHOD_NAME2 = "GetMarketCategory";
	private static String SOAP_ACTION3 = "http://market.example/GetMarketSubCategory";
	/**
	 * Request code that onActivityResult checks to recognise the video capture result.
	 */
	private static final int ACTION_TAKE_VIDEO = 1;
	/**
	 * JSON key of the ad code in the post response; it is matched exactly, including its spaces.
	 */
	static final String ADCODE = " AdCode ";
	private static String METHOD_NAME3 = "GetMarketSubCategory";
	String Videocapture, Videogallery, capture;
	/**
	 * String returned by the video upload, or "" when no video has been uploaded; the save request
	 * sends it as VideoDetails.
	 */
	String VideoDetail = "";
	ImageButton button, button1;
	Bitmap bm, bit;
	/**
	 * True once a package has been picked from the dialog. It blocks a second package fetch, reset
	 * sets it back to false, and it travels through the image screen under the key "boolean".
	 */
	boolean checkpack;
	ImageView imageThumbnail;
	String ImageID, ImagePrice, gallery, page, videobitmap;

	/**
	 * Builds the form in three steps: read the start extras, reset every spinner to a placeholder,
	 * and then either restore the saved form from a "Dummy" start or set the tracked values to
	 * empty defaults before attaching all listeners.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, which is why it comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.saleinsertxml);
		// The service namespace and the two endpoints come from URLActivity getters; MARKETURL is
		// used only by the sale post.
		URLActivity url = new URLActivity();
		NAMESPACE = url.getNameSpace();
		URL = url.getcommon();
	    MARKETURL = url.getMarket();
		cd = new ConnectionDetector(getApplicationContext());

		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = preferences.edit();

		// On a start carrying "fromIntent", the username is copied into the default preferences
		// and the module, category and domain come from the extras; the title text is set here
		// too.
		if (getIntent().hasExtra("fromIntent")) {
			Bundle b = getIntent().getExtras();
			username = b.getString("username");
			editor.putString("username", username);
			editor.commit();
			System.out.println("username "+username);
			modulename = getIntent().getStringExtra("modulename");
			System.out.println("modulename=="+modulename);
			category = getIntent().getStringExtra("categoryname");
			System.out.println("categoryname=="+category);
			txt = (TextView) findViewById(R.id.marketsaletext);
			Text = "MARKET SALE POST PAGE";
			txt.setText(Text);
			txt.setTypeface(null, Typeface.BOLD);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);
			domaincode = getIntent().getStringExtra("Domain_Code");
			System.out.println("domainname=="+domaincode);
		}

		Package = (Spinner) findViewById(R.id.marketsalepackage);
		CategorySpinner = (Spinner) findViewById(R.id.marketsalecategory);
		SubCategory = (Spinner) findViewById(R.id.marketsalesubcategory);
		ImgAmt = (Spinner) findViewById(R.id.marketsaleaddimage);
		videoAmt = (Spinner) findViewById(R.id.marketsaleaddvideo);
		save = (Button) findViewById(R.id.marketsalepost);
		reset = (Button) findViewById(R.id.marketsalereset);
		Title = (EditText) findViewById(R.id.marketsaletitle);
		packageprice = (EditText) findViewById(R.id.marketsalepackageprice);
		Price = (EditText) findViewById(R.id.marketsaleprice);
		imageView = (ImageView) findViewById(R.id.marketsaleimageView);
		videoview = (ImageView) findViewById(R.id.marketsalevideoView);
		button = (ImageButton) findViewById(R.id.marketsaleimageButton);
		button1 = (ImageButton) findViewById(R.id.marketsaleVideoButton);
		
		// The package price field is display only; the package dialog fills it.
		packageprice.setEnabled(false);
		checkpack=false;

		// One adapter holding only "-SELECT-" is shared by all five spinners. The validation and
		// the touch handlers test for that exact text to mean "nothing chosen".
		ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, st);
		Package.setAdapter(spin_adapter1);
		ImgAmt.setAdapter(spin_adapter1);
		videoAmt.setAdapter(spin_adapter1);
		CategorySpinner.setAdapter(spin_adapter1);
		SubCategory.setAdapter(spin_adapter1);

		// The adapter is shared, so this dropdown layout applies to all five spinners at once.
		spin_adapter1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	
		// Restores the form state handed back from the image picker screen
		 if (getIntent().hasExtra("Dummy")) {
			// Clears the stored image amount; the image button writes it again before leaving for
			// the image screen.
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
	
			// These lists come back in the layout that the image button handler gave them, so
			// their keys and order have to match that handler.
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
			
			System.out.println("Count value = " + testsend.size());
	
			// dum follows the insertATV order: 0 package text, 1 packageID, 2 package price, 3
			// image option text, 4 imageprice, 5 video option text, 6 videoid1, 7 title, 8 price,
			// 9 category text, 10 catID, 11 subcategory text, 12 subcatID, 13 VideoDetail, 14 and
			// 15 the value range, 16 username. A list shorter than 17 entries throws at the index
			// reads below.
			String dum[] = testsend.toArray(new String[testsend.size()]);
			arr = stimg.toArray(new String[stimg.size()]);
			video = stvid.toArray(new String[stvid.size()]);
	
			img_price = stimgprice.toArray(new String[stimgprice.size()]);
			video_price = stvidprice
					.toArray(new String[stvidprice.size()]);
			
			
			// With no package saved, the option spinners get only the placeholder. Otherwise they
			// get the restored option lists so the saved option texts can be found; getPosition
			// gives -1 when a text is not in the adapter.
			if(testsend.get(0).equals("-SELECT-")){
				android.widget.ArrayAdapter<String> spin_adapter = new android.widget.ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item,selectOption);
				ImgAmt.setAdapter(spin_adapter);
				spin_adapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
				int spinnerPosition1 = spin_adapter.getPosition(dum[3]);
				ImgAmt.setSelection(spinnerPosition1);
				imageprice = dum[4];
				
				
				android.widget.ArrayAdapter<String> spin_adapter11 = new android.widget.ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item,selectOption);
				videoAmt.setAdapter(spin_adapter11);
				spin_adapter11
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
				int spinnerPosition2 = spin_adapter11.getPosition(dum[5]);
				videoAmt.setSelection(spinnerPosition2);			
				videoid1 = dum[6];
			}
			else {
				android.widget.ArrayAdapter<String> spin_adapter = new android.widget.ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item,arr);
				ImgAmt.setAdapter(spin_adapter);
				spin_adapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
				int spinnerPosition1 = spin_adapter.getPosition(dum[3]);
				ImgAmt.setSelection(spinnerPosition1);
				imageprice = dum[4];
				
				android.widget.ArrayAdapter<String> spin_adapter11 = new android.widget.ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item,video);
				videoAmt.setAdapter(spin_adapter11);
				spin_adapter11
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
				int spinnerPosition2 = spin_adapter11.getPosition(dum[5]);
				videoAmt.setSelection(spinnerPosition2);			
				videoid1 = dum[6];
			}			
	
			// Cleared because the image button appends to these lists; starting from empty keeps
			// the next trip's values at positions 0 to 16.
			testsend.clear();
			stimg.clear();
			stvid.clear();
			stvidprice.clear();
			stimgprice.clear();
	
			System.out.println("Counts= " + dum.length);
			for (int i = 0; i < dum.length; i++) {
				System.out.println("Dummy = " + dum[i]);
			}
	
			// Package, category and subcategory get one-item adapters with only the saved text,
			// while the saved ids in packageID, catID and subcatID carry the real values; touching
			// the category or subcategory spinner fetches its full list again.
			String stval = dum[0];
			System.out.println("st =" + stval);
			Vector<String> values = new Vector<String>();
			values.addElement(stval);
	
			ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, values);
			Package.setAdapter(adapter1);
			packageID = dum[1];
			packageprice.setText(dum[2]);
	
			Title.setText(dum[7]);
			Price.setText(dum[8]);
	
			Vector<String> values0 = new Vector<String>();
			values0.addElement(dum[9]);
			ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, values0);
			CategorySpinner.setAdapter(adapter2);
			catID = dum[10];
	
			Vector<String> values1 = new Vector<String>();
			values1.addElement(dum[11]);
			ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, values1);
			SubCategory.setAdapter(adapter3);
			subcatID = dum[12];
			VideoDetail = dum[13];
			carvaluefrom = dum[14];
			carvalueto = dum[15];
			username = dum[16];
			
			editor.putString("username", username);
			editor.commit();
			// Restored so that a package chosen before the trip cannot be fetched and changed
			// again.
			checkpack =getIntent().getExtras().getBoolean("boolean");			
			Text = getIntent().getStringExtra("Title");
			System.out.println("Title=="+Text);
			txt = (TextView) findViewById(R.id.marketsaletext);
			txt.setText(Text);
			txt.setTypeface(null, Typeface.BOLD);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);
			
			Bundle extras = getIntent().getExtras();
			// A non-null byte array means a video was captured before the trip, and its thumbnail
			// arrives as the "image_send" bitmap; without it the placeholder drawable is shown.
			datas = extras.getByteArray("bytesarray");
			System.out.println("bytes.." + datas);
			if (datas == null) {
				videoview.setImageResource(R.drawable.video_view);
			} else {
				
				Bitmap bitmap = (Bitmap) getIntent().getParcelableExtra("image_send");
				System.out.println("Bitmap=="+bitmap);
				videoview.setImageBitmap(bitmap);
			}
	
			// With no image paths the add-image placeholder is shown. Otherwise the first path is
			// decoded for the preview and the whole list is uploaded again.
			if( bac == null || bac.isEmpty() )
			{		
				System.out.println("Empty values");				
				imageView.setImageResource(R.drawable.add_image);
			}
			else
			{
				Bitmap bm = null;		
				// inTempStorage gives the decoder a 32 KB scratch buffer (32 * 1024 bytes).
				BitmapFactory.Options bfOptions=new BitmapFactory.Options();
		        bfOptions.inDither=false;                     //Disable Dithering mode
		        bfOptions.inPurgeable=true;
		        bfOptions.inInputShareable=true;
		        bfOptions.inTempStorage=new byte[32 * 1024]; 
		      
		       
		        String filePath = bac.get(0);	
		        File file=new File(filePath);
		        FileInputStream fs=null;
		        // A missing file leaves fs null, so decoding is skipped and bm stays null.
		        try {
		            fs = new FileInputStream(file);
		        } catch (FileNotFoundException e) {
		            
		            e.printStackTrace();
		        }
		       
		        try {
		            if(fs!=null) 
		            	bm=BitmapFactory.decodeFileDescriptor(fs.getFD(), null, bfOptions);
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
					
			imageView.setImageBitmap(bm);
			// Upload runs in the background; imgdd is only filled when it finishes, so a save
			// pressed earlier sends the previous imgdd.
			new LoadingImageProcess().execute(bac);
			}
			
		} else {
			// On a fresh start these values begin as empty strings and the option arrays as empty
			// arrays, so the option dialogs list nothing until a package is loaded.
			packageID = "";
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


		// Returns true for every event, which consumes the touch so the spinner's own dropdown
		// never opens; work happens only on ACTION_UP.
		Package.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View arg0, MotionEvent arg1) {

				if (arg1.getAction() == MotionEvent.ACTION_UP) {					
					// Once checkpack is true, touching the package spinner shows a message instead
					// of fetching again.
					if(checkpack==false){
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent) {
						String[] checksp = { "Package" };
						new SpinnerProcess().execute(checksp);
					} else {
						Toast.makeText(
								getApplicationContext(),
								"Sorry, we couldn't connect to server, please check your internet connection",
								Toast.LENGTH_LONG).show();
					}
				}
				else{
					Toast.makeText(getApplicationContext(), "You cannot deselect the package, once selected", Toast.LENGTH_LONG).show();
				}
				}
				return true;
			}
		});

		// Lets the user choose an image add-on from a dialog built on arr; it is locked once more
		// than one image path is held.
		ImgAmt.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View arg0, MotionEvent arg1) {

				if (arg1.getAction() == MotionEvent.ACTION_UP) {
	
					if (bac.size() > 1) {
						Toast.makeText(getApplicationContext(),"Cannot remove images which are uploaded or added",Toast.LENGTH_SHORT).show();

					}
					else{
					// A package has to be chosen first, because arr and img_price are filled from
					// the package response.
					if (!Package.getSelectedItem().toString().trim().equals("-SELECT-")) {
						
						System.out.println("welcome to second spinner...");
						System.out.println("packID==" + packageID);

						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								SaleInsertPage.this);

						// set title
						alertDialogBuilder.setTitle("Select an option");

						// set dialog message
						alertDialogBuilder
								.setItems(
										arr,
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int item) {
												// The same index is read from arr and img_price;
												// picking item 0 gives "-SELECT-" with price "0".
												ImgAmt.setSelection(item);
												img=arr[item];										
												imageprice=img_price[item];
												
												System.out.println("imageID==" + img);
											}
										});

						// create alert dialog
						AlertDialog alert = alertDialogBuilder.create();

						// show it
						alert.show();
					} else {
						Toast.makeText(getApplicationContext(),"Select the Package", Toast.LENGTH_SHORT).show();
					}
				}
			}
		
				return true;
			}
		});

		// Lets the user choose a video add-on from a dialog built on video; videoid1 receives the
		// matching video_price entry.
		videoAmt.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View arg0, MotionEvent arg1) {

				if (arg1.getAction() == MotionEvent.ACTION_UP) {
					
					if (!Package.getSelectedItem().toString().trim().equals("-SELECT-")) {

						System.out.println("welcome to Third spinner...");
						System.out.println("packageID==" + packageID);

						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								SaleInsertPage.this);

						// set title
						alertDialogBuilder.setTitle("Select an option");

						// set dialog message
						alertDialogBuilder
								.setItems(
										video,
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int item) {
												
												videoAmt.setSelection(item);
												videoId = video[item];
												// Choosing the placeholder while captured bytes
												// exist asks for confirmation before the video is
												// dropped.
												if(videoId.equals("-SELECT-")){
													if (datas != null){
														DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
														    @Override
														    public void onClick(DialogInterface dialog, int which) {
														        switch (which){
														        // Yes drops the captured bytes and shows the
														        // placeholder drawable; VideoDetail keeps its value.
														        case DialogInterface.BUTTON_POSITIVE:
														            //Yes button clicked
														        	datas = null;													        	
																System.gc();												
																videoview.setImageResource(R.drawable.video_view);	
														            break;

														        // No selects option 1, the first real video option,
														        // and its price, which relies on the list holding at
														        // least two entries.
														        case DialogInterface.BUTTON_NEGATIVE:
														            //No button clicked
														        	dialog.cancel();		
														        	videoAmt.setSelection(1);
														        	videoId = video[1];
														        	videoid1 = video_price[1];
														        }
														    }
														};

														AlertDialog.Builder builder = new AlertDialog.Builder(SaleInsertPage.this);
														builder.setTitle(" Alert!");
														builder.setMessage("If u deselect the Video Ad on  You will lose the Video!").setPositiveButton("Yes", dialogClickListener)
														    .setNegativeButton("No", dialogClickListener).show();
														
														
																						
													}
												}
												// The confirmation dialog does not block, so these
												// lines run straight away and set videoid1 to
												// video_price[item] before the user answers; the No
												// button then overwrites it with video_price[1].
												videoid1 = v_price;
												videoid1 = video_price[item];
												System.out.println("VideoID==" + videoId);			
												
											}
										});

						// create alert dialog
						AlertDialog alert = alertDialogBuilder.create();

						// show it
						alert.show();
					} else {
						Toast.makeText(getApplicationContext(),
								"Select the Package", Toast.LENGTH_SHORT).show();
					}
				}
				return true;
			}
		});

		// The category list is fetched again on each touch and needs a connection.
		CategorySpinner.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View arg0, MotionEvent arg1) {

				if (arg1.getAction() == MotionEvent.ACTION_UP) {

					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent) {
						String[] checksp = { "Category" };
						new SpinnerProcess().execute(checksp);
					} else {
						Toast.makeText(
								getApplicationContext(),
								"Sorry, we couldn't connect to server, please check your internet connection",
								Toast.LENGTH_LONG).show();
					}
				}
				return true;
			}
		});

		SubCategory.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View arg0, MotionEvent arg1) {

				if (arg1.getAction() == MotionEvent.ACTION_UP) {

					// The subcategory request sends catID, so a category has to be chosen first.
					if (CategorySpinner.getSelectedItem().toString().trim()
							.equals("-SELECT-")) {
						Toast.makeText(getApplicationContext(),
								"Select the Category!", Toast.LENGTH_LONG)
								.show();
					} else {
						isInternetPresent = cd.isConnectingToInternet();
						if (isInternetPresent) {
							String[] checksp = { "SubCategory" };
							new SpinnerProcess().execute(checksp);
						} else {
							Toast.makeText(
									getApplicationContext(),
									"Sorry, we couldn't connect to server, please check your internet connection",
									Toast.LENGTH_LONG).show();
						}
					}
				}
				return true;
			}
		});

		button.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				

				// This array's order is the contract with the restore branch's dum indices; adding
				// or moving an entry means changing those indices too.
				String insertATV[] = { 
					Package.getSelectedItem().toString().trim(), packageID,	packageprice.getText().toString(),
					ImgAmt.getSelectedItem().toString(), imageprice, videoAmt.getSelectedItem().toString(),	videoid1, 
					Title.getText().toString(),	Price.getText().toString(),	CategorySpinner.getSelectedItem().toString().trim(), 
					catID, SubCategory.getSelectedItem().toString().trim(), subcatID, VideoDetail,carvaluefrom,carvalueto,username };
				
				SharedPreferences preferences=PreferenceManager.getDefaultSharedPreferences(SaleInsertPage.this);
				SharedPreferences.Editor editor=preferences.edit();
				// The chosen image option text is stored under "Additional_Image_Amount" in the
				// default preferences.
				editor.putString("Additional_Image_Amount", ImgAmt.getSelectedItem().toString().trim());
				editor.commit();

				for (int i = 0; i < insertATV.length; i++) {
					testsend.add(insertATV[i]);
				}

				for (int j = 0; j < arr.length; j++) {
					stimg.add(arr[j]);
				}

				for (int j = 0; j < video.length; j++) {
					stvid.add(video[j]);
				}

				for (int j = 0; j < img_price.length; j++) {
					stimgprice.add(img_price[j]);
				}
				for (int j = 0; j < video_price.length; j++) {
					stvidprice.add(video_price[j]);
				}

				// The video preview's bitmap, either a capture thumbnail or the placeholder
				// drawable, goes along as "image_send" so it can be restored.
				BitmapDrawable drawable = (BitmapDrawable) videoview.getDrawable();
				bit = drawable.getBitmap();
				System.out.println("videobitmap=="+bit);
				
				System.out.println("Count value = " + testsend.size());				

				Intent in = new Intent(SaleInsertPage.this, Multipleimg.class);

				in.putExtra(category, category);// category value
				in.putExtra("Motorcycle", modulename);// modulename
				System.out.println("module name in house rent insert cls=="+modulename);

				in.putExtra("DomainName", domaincode);// domaincode
				in.putExtra("image_send",bit );	
				in.putExtra("bytesarray", datas);
				in.putExtra("boolean", checkpack);
				in.putExtra("Title",Text);

				in.putStringArrayListExtra("Testsend", testsend);
				in.putStringArrayListExtra("image", stimg);
				in.putStringArrayListExtra("video", stvid);
				in.putStringArrayListExtra("imageprice", stimgprice);
				in.putStringArrayListExtra("videoprice", stvidprice);

				in.putStringArrayListExtra("imagelist", bac);
				startActivity(in);
				// This instance ends here, so the form survives only in the extras put on the
				// intent.
				finish();
			}
		});

		button1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Capture is offered only after a video option other than the placeholder has been
				// chosen.
				if (!videoAmt.getSelectedItem().toString().trim().equals("-SELECT-")) {

					final CharSequence[] items = { "Capture video"};
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							SaleInsertPage.this);

					// set title
					alertDialogBuilder.setTitle("Select an option");
					// set dialog message
					alertDialogBuilder
							.setItems(
									items,
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int item) {

											Toast.makeText(getApplicationContext(), items[item], Toast.LENGTH_SHORT).show();
											
											// capture video
											if (items[item] == "Capture video") {
												System.out.println("captured video");
												// The camera is asked for at most 10 seconds at
												// quality 0 (low quality), and the result comes back
												// to onActivityResult under ACTION_TAKE_VIDEO.
												Intent videoIntent = new Intent(android.provider.MediaStore.ACTION_VIDEO_CAPTURE);
												videoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT,10);
												videoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
												startActivityForResult(videoIntent, ACTION_TAKE_VIDEO);
											}
										}
									});

					// create alert dialog
					AlertDialog alert = alertDialogBuilder.create();

					// show it
					alert.show();
				} else {
					Toast.makeText(getApplicationContext(), "Select the Package to upload the video", Toast.LENGTH_SHORT).show();
				}

			}
		});

		save.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// The fields are read and trimmed first. The image and video option texts are not
				// trimmed before the placeholder test.
				title = Title.getText().toString().trim();
				System.out.println("title=" + title);
				price = Price.getText().toString().trim();
				System.out.println("Price=" + price);
				pack = Package.getSelectedItem().toString().trim();
				System.out.println("Package=" + pack);
				cat = CategorySpinner.getSelectedItem().toString().trim();
				System.out.println("CategorySpinner=" + cat);
				subcat = SubCategory.getSelectedItem().toString().trim();
				System.out.println("SubCategory=" + subcat);
				// The placeholder means no add-on, so the price is forced to "0". This happens
				// before validation, so the "0" stays even if validation then fails.
				addimg = ImgAmt.getSelectedItem().toString();
				if(addimg.equals("-SELECT-")){
					imageprice="0";
					}
				System.out.println("b2=" + addimg);
				addvd = videoAmt.getSelectedItem().toString();
				if(addvd.equals("-SELECT-")){
					videoid1="0";
					}

				// The checks run in order (package, title, category, subcategory, price), and the
				// first one that fails shows a message and stops.
				if (pack.equals("-SELECT-")) {

					Toast.makeText(SaleInsertPage.this, "Select the Package",
							Toast.LENGTH_LONG).show();

				}

				else if (title.equals("")) {
					Toast.makeText(SaleInsertPage.this, "Enter Title Field",
							Toast.LENGTH_LONG).show();
					Title.requestFocus();

				} else if (cat.equals("-SELECT-")) {
					Toast.makeText(SaleInsertPage.this,
							"Select the Category!", Toast.LENGTH_LONG).show();

				} else if (subcat.equals("-SELECT-")) {
					Toast.makeText(SaleInsertPage.this,
							"Select the SubCategory!", Toast.LENGTH_LONG)
							.show();
				} else if (price.equals("")) {

					Toast.makeText(SaleInsertPage.this, "Enter Price Field",
							Toast.LENGTH_LONG).show();
					Price.requestFocus();

				}

				else {
					// Sends an empty string when no image ids or no video reference have been
					// gathered.
					if (imgdd.trim().length() == 0 || imgdd == null) {
					  imgdd = "";
					}

					if (VideoDetail.trim().length() == 0 || VideoDetail == null) {
					   VideoDetail = "";
					}
					System.out.println("Package Id =" + packageID);
					System.out.println("Image Price = " + imageprice);
					System.out.println("Video Price= " + videoid1);
					System.out.println("Title= " + title);
					System.out.println("CategoryID==" + catID);
					System.out.println("SubCategoryID==" + subcatID);
					System.out.println("Price=" + price);
					System.out.println("hireimagedetail = " + imgdd);
					System.out.println("hirevideodetail =" + VideoDetail);
				

					// This order is the order SaleInsertLoading reads as pass[0] to pass[8].
					String insertSale[] = { packageID, imageprice, videoid1, title,	catID, subcatID, price,	imgdd, VideoDetail };
					new SaleInsertLoading().execute(insertSale);

				}

			}

		});

		// Clears the form to its fresh state: empty text fields, placeholder spinners, placeholder
		// previews, no captured bytes, no image paths and no upload results; checkpack returns to
		// false so a package can be fetched again.
		reset.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				packageprice.setText("");
				packageprice.setEnabled(false);
				Title.setText("");
				Price.setText("");	
				checkpack =false;

				// One new placeholder adapter is shared by all five spinners, as in onCreate.
				String st1[] = { "-SELECT-" };

				ArrayAdapter<String> spin_adapter = new ArrayAdapter<String>(
						SaleInsertPage.this,
						android.R.layout.simple_spinner_item, st1);

				Package.setAdapter(spin_adapter);
				ImgAmt.setAdapter(spin_adapter);
				videoAmt.setAdapter(spin_adapter);
				CategorySpinner.setAdapter(spin_adapter);
				SubCategory.setAdapter(spin_adapter);

				
					
						imageView.setImageResource(R.drawable.add_image);
						videoview.setImageResource(R.drawable.video_view);
						
						// Drops the captured bytes, the image path list and both upload results.
						if (datas != null || bac != null ) {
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
	 * Handles only the video capture result. The clip is checked for length, its thumbnail is
	 * shown, its bytes are read and Base64-encoded, and the text is uploaded by BufferingVideo.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == ACTION_TAKE_VIDEO ) {
			
			if (resultCode == RESULT_OK ) {					
				
				
				System.out.println("capturing video");
				// Reads the DURATION column (milliseconds) of the returned content URI; the cursor
				// is closed before the value is parsed.
				Cursor cursor = MediaStore.Video.query(getContentResolver(),
						data.getData(), new String[] { MediaStore.Video.VideoColumns.DURATION });

				System.out.println(">>>>>>>>>>" + cursor.getCount());
				cursor.moveToFirst();
				String duration = cursor
						.getString(cursor
								.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
				cursor.close();
				
				System.out.println("Duration === > " + duration);
				
				// Clips of 12000 ms or more are refused, so "11500" is accepted and "12000" is
				// not; a null or non-numeric duration makes parseInt throw.
				if((Integer.parseInt(duration)>=12000))
				{					
					 Toast.makeText(getApplicationContext(),
								"Sorry,You can upload only 10 sec Video",
								Toast.LENGTH_LONG).show();
				}
				else{
					Uri selectedImage = data.getData();
					
					// The content URI is turned into a file path so that ThumbnailUtils can make a
					// MINI_KIND thumbnail and the file can be opened directly.
					String videoPath = getRealPathFromURI(selectedImage);
					bm = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
					videoview.setImageBitmap(bm);

					System.out.println("videobitmap=="+bm);
					// datas is cleared first, so a failed read leaves it null, which the check
					// below reports.
					datas = null;
					String dataPath = videoPath;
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
						videoview.setImageResource(R.drawable.video_view);
						Toast.makeText(getApplicationContext(),
								"Sorry, the video could not be read",
								Toast.LENGTH_LONG).show();
						return;
					}

					// The whole clip is encoded in memory, so a 3 MB file becomes about 4 MB of
					// Base64 text.
					String encodedImage = Base64.encodeToString(datas,
							Base64.DEFAULT);
					// The upload starts only when a connection is present; otherwise the bytes and
					// thumbnail stay but VideoDetail is not updated.
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent) {
						new BufferingVideo().execute(encodedImage);
					} else {
						// Internet connection is not present
						Toast.makeText(
								getApplicationContext(),
								"Sorry, we couldn't connect to server, please check your internet connection",
								Toast.LENGTH_LONG).show();
					}
				}

			}
		}
	}

	/**
	 * Copies the stream into a growing buffer 1024 bytes at a time until read returns -1; a
	 * 2500-byte stream is read as 1024, 1024 and 452 bytes. The stream is not closed here, so the
	 * caller closes it.
	 */
	public byte[] readBytes(InputStream inputStream) throws IOException {
		// this dynamically extends to take the bytes you read
		ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

		// this is storage overwritten on each iteration with bytes
		int bufferSize = 1024;
		byte[] buffer = new byte[bufferSize];

		// we need to know how may bytes were read to write them to the
		// byteBuffer
		int len = 0;
		while ((len = inputStream.read(buffer)) != -1) {
			byteBuffer.write(buffer, 0, len);
		}

		// and then we can return your byte array.
		return byteBuffer.toByteArray();
	}

	/**
	 * Images.Media.DATA is the shared MediaColumns data column, so the same lookup works for the
	 * video URI. managedQuery ties the cursor to this activity, and a URI with no row makes
	 * getString throw after moveToFirst fails.
	 */
	public String getRealPathFromURI(Uri contentUri) {
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

	//BACK BUTTON===============================
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key opens PostMarketList with FLAG_ACTIVITY_CLEAR_TOP and the module and domain
		// extras, then finishes this form; it returns true so the key is consumed.
		boolean check;
		if (keyCode == KeyEvent.KEYCODE_BACK) {		
			Intent in = new Intent(SaleInsertPage.this,PostMarketList.class);
			in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			in.putExtra("modulename", modulename);
			in.putExtra("Domain_Code", domaincode);
			startActivity(in);
			finish();
			System.out.println("Cleared");
			check = true;
		} else {
			check = super.onKeyDown(keyCode, event);
		}
		return check;
	}

			/**
			 * Uses the same target, flag and extras as the back-key path.
			 */
			public void onBackPressed() {
				System.out.println("Back Pressed");
				Intent in = new Intent(SaleInsertPage.this,PostMarketList.class);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				in.putExtra("modulename", modulename);
				in.putExtra("Domain_Code", domaincode);
				startActivity(in);
				finish();
			}

	/**
	 * One task per spinner touch. The single argument ("Package", "Category" or "SubCategory")
	 * picks the request, and checks keeps it so onPostExecute can choose the matching parser.
	 */
	public class SpinnerProcess extends AsyncTask<String, Void, String> {
		ProgressDialog dialog;
		String val;
		String checks;

		/**
		 * The progress dialog is shown on the UI thread before the request and dismissed first
		 * thing in onPostExecute.
		 */
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(SaleInsertPage.this);
			dialog.setMessage("Please wait...");
			dialog.show();
		}

		/**
		 * Builds the request for the list named in arg0[0] and returns the raw response string
		 * from Connection.checkprogress.
		 */
		@SuppressWarnings("unused")
		protected String doInBackground(String... arg0) {
			try {

				checks = arg0[0];

				if (checks.equals("Package")) {

					// The package request sends login, module, category and domain.
					SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
					request.addProperty("LoginID", username);
					request.addProperty("ModuleName", modulename);
					request.addProperty("CategoryName", category);
					request.addProperty("DomainCode", domaincode);
					System.out.println("modulename-" + modulename);
					System.out.println("categoryname-" + category);
					System.out.println("LoginID-" + username);
					System.out.println("DomainCode-" + domaincode);

					Connection con = new Connection();
					val = con.checkprogress(request, SOAP_ACTION1, URL);

				}

				else if (checks.equals("Category")) {

					SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME2);
					request.addProperty("ModuleName", modulename.toString().trim());
					request.addProperty("CategoryName", category.toString().trim());
					
					Connection con = new Connection();
					val = con.checkprogress(request, SOAP_ACTION2, URL);

				}

				else if (checks.equals("SubCategory")) {

					// The subcategory request adds AltCategoryID from catID, which the touch
					// handler makes sure is chosen.
					SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME3);
					request.addProperty("ModuleName", modulename.toString().trim());
					request.addProperty("CategoryName", category.toString().trim());
					request.addProperty("AltCategoryID", catID.toString().trim());
					request.addProperty("DomainCode", domaincode.toString().trim());

					Connection con = new Connection();
					val = con.checkprogress(request, SOAP_ACTION3, URL);

				}

			} catch (Exception e) {
				e.printStackTrace();
				// Any exception turns into the "Timeout" sentinel; an argument that matches no
				// branch leaves val null.
				val="Timeout";
			}

			return val;
		}

		/**
		 * Parses the response for the list that was requested, fills the matching arrays and
		 * spinner, and shows a dialog whose pick sets the chosen id.
		 */
		@SuppressWarnings("unchecked")
		public void onPostExecute(String result) {
			dialog.dismiss();
			try {
				// "Timeout" gives "Server not found". A null result throws at this equals call and
				// lands in the outer catch, which only prints it.
				if (!result.equals("Timeout")) {

				if (checks.equals("Package")) {
					try {

						if (result!=null) {
							// The outer object's " Header " value is itself JSON text holding a "
							// Body " array and a " Result" number string; the keys are matched
							// exactly, spaces included, and a Result of 0 means no values.
							JSONObject jobj = new JSONObject(result);
							String str = jobj.getString(" Header ");
							JSONObject jobj1 = new JSONObject(str);

							Marketinformation = jobj1.optJSONArray(" Body ");
							String str1 = jobj1.getString(" Result");
							res = Integer.parseInt(str1);
							if (res != 0) {

								// All lists are cleared so a repeated touch does not append to the
								// previous response.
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
								System.out.println("Market_models-----"
										+ Marketinformation);

								// The placeholder entries put "-SELECT-" with id "0" and range ""
								// to "0" at index 0, so DisplayText[i], PackageID[i], val_from[i]
								// and val_to[i] all describe the same package. Lists 2 and 3 have
								// no placeholder, so that package sits at i - 1 in them.
								stringArrayList1.add("-SELECT-");
								stringArrayList.add("0");
								stringArrayList4.add("");
								stringArrayList5.add("0");

								for (int i = 0; i < Marketinformation.length(); i++) {

									JSONObject c = Marketinformation
											.getJSONObject(i);
									id = c.getString("PackageID");
									disp_txt = c.getString("DisplayText");
									curr_type = c.getString("CurrencyType");
									prce = c.getString("Price");

									value_from = c.getString("ValueFrom");
									value_to = c.getString("ValueTo");

									add_on_image = c.getString("Add_on_image");
									img_currtype = c
											.getString("Image_CurrencyType");
									Img_price = c.getString("Images_Price");
									add_on_video = c.getString("Add_on_Video");
									video_currtype = c
											.getString("Video_CurrencyType");
									videoprice = c.getString("Video_Price");

									System.out.println("id=" + id);
									System.out.println("no of iterations="+ i);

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
								// With more than three packages (more than four display entries,
								// counting the placeholder), the fourth package is removed from
								// these six lists: index 4 where there is a placeholder, index 3
								// where there is none. Five packages give six display entries
								// before the removal and five after.
								if (stringArrayList1.size() > 4) {
									stringArrayList1.remove(4);
									stringArrayList.remove(4);
									stringArrayList4.remove(4);
									stringArrayList5.remove(4);
									stringArrayList2.remove(3);
									stringArrayList3.remove(3);
								}

								// stringArrayList12 becomes "0" followed by "currency price" for
								// each remaining package, so currency "C" with price "50" shows "C
								// 50" in the package price field.
								stringArrayList12.add("0");

								for (int i = 0; i < stringArrayList2.size(); i++) {

									String st1 = stringArrayList2.get(i) + " "
											+ stringArrayList3.get(i);


									stringArrayList12.add(st1);
								}

								stringArrayList13.add("-SELECT-");
								stringArrayList14.add("0");

								

								// Image options are built from all entries of stringArrayList7 and
								// stringArrayList8, keeping only rows whose type or price is not
								// blank. Type "C" with price "20" gives "Upload upto 4 images - C
								// 20", with "20" added to the price list.
								String st3 = "Upload upto 4 images -";

								for (int i = 0; i < stringArrayList7.size(); i++) {

									String st1 = stringArrayList7.get(i);
									String st2 = stringArrayList8.get(i);

									String dum = st1.trim() + " " + st2.trim();
									String dum1 = dum.trim();
									

									if (dum1.length() > 0) {

										stringArrayList14.add(st2);
										stringArrayList13.add(st3 + " " + st1
												+ " " + st2);
									}

								}

								stringArrayList16.add("0");
								stringArrayList15.add("-SELECT-");

								// --------------------------VIDEO----------------------------------
								String st4 = "Upload a video -";

								// Video options follow the same rule, but with no space after the
								// dash: type "C" with price "30" gives "Upload a video -C 30",
								// with "30" added to the price list.
								for (int i = 0; i < stringArrayList10.size(); i++) {

									String st1 = stringArrayList10.get(i);
									String st2 = stringArrayList11.get(i);

									String dum = st1.trim() + " " + st2.trim();
									String dum1 = dum.trim();

									if (dum1.length() > 0) {
										stringArrayList16.add(st2);
										stringArrayList15.add(st4 + st1
												+ " " + st2);
									}
								}
								
								
								
								
								// Removes any null entries left by the image option loop.
								stringArrayList13.removeAll(Collections
										.singleton(null));
								stringArrayList14.removeAll(Collections
										.singleton(null));
								
								PackageID=stringArrayList.toArray(new String[stringArrayList.size()]);
								DisplayText = stringArrayList1
										.toArray(new String[stringArrayList1
												.size()]);
								currencytype = stringArrayList2
										.toArray(new String[stringArrayList2
												.size()]);
								prc = stringArrayList3
										.toArray(new String[stringArrayList3
												.size()]);
								val_from = stringArrayList4
										.toArray(new String[stringArrayList4
												.size()]);
								val_to = stringArrayList5
										.toArray(new String[stringArrayList5
												.size()]);
								add_img = stringArrayList6
										.toArray(new String[stringArrayList6
												.size()]);
								img_type = stringArrayList7
										.toArray(new String[stringArrayList7
												.size()]);
								
								add_video = stringArrayList9
										.toArray(new String[stringArrayList9
												.size()]);
								video_type = stringArrayList10
										.toArray(new String[stringArrayList10
												.size()]);
							
					
								arr = stringArrayList13
										.toArray(new String[stringArrayList13
												.size()]);
								img_price = stringArrayList14
										.toArray(new String[stringArrayList14
												.size()]);
								video = stringArrayList15
										.toArray(new String[stringArrayList15
												.size()]);
								video_price = stringArrayList16
										.toArray(new String[stringArrayList16
												.size()]);

								// The package spinner now holds the full display list, with the
								// placeholder at index 0.
								ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
										SaleInsertPage.this,
										android.R.layout.simple_spinner_item,
										DisplayText);
								Package.setAdapter(spin_adapter1);
								spin_adapter1
										.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
										SaleInsertPage.this);

								// set title
								alertDialogBuilder.setTitle("Select an option");

								// set dialog message
								alertDialogBuilder
										.setItems(
												DisplayText,
												new DialogInterface.OnClickListener() {
													public void onClick(
															DialogInterface dialog,
															int item) {

														// A pick sets the price label, packageID and value
														// range by the same index, switches the option
														// spinners on or off, and reloads their adapters
														// from arr and video, which resets any earlier
														// option choice to index 0.
														Package.setSelection(item);
														packageprice.setText(stringArrayList12.get(item));
														packageID = PackageID[item];
														
														carvaluefrom=val_from[item];
														carvalueto=val_to[item];

														System.out.println("ed1++"+ packageprice);
														System.out.println("packID=="+ packageID);
														if (packageID == "0") {
															ImgAmt.setEnabled(false);
															videoAmt.setEnabled(false);
															
														} else {
															ImgAmt.setEnabled(true);
															videoAmt.setEnabled(true);
															checkpack=true;
												
														}

														android.widget.ArrayAdapter<String> spin_adapter = new android.widget.ArrayAdapter<String>(
																SaleInsertPage.this,
																android.R.layout.simple_spinner_item,
																arr);
														ImgAmt.setAdapter(spin_adapter);
														spin_adapter
																.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);			
														android.widget.ArrayAdapter<String> spin_adapter11 = new android.widget.ArrayAdapter<String>(
																SaleInsertPage.this,
																android.R.layout.simple_spinner_item,
																video);
														videoAmt.setAdapter(spin_adapter11);
														spin_adapter11
																.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

													
													}
												});

								// create alert dialog
								AlertDialog alert = alertDialogBuilder
										.create();

								// show it
								alert.show();

							}

							else {
								Toast.makeText(SaleInsertPage.this,
										"Values not found", Toast.LENGTH_LONG)
										.show();

							}

						} else {
							Toast.makeText(SaleInsertPage.this,
									"Values not found", Toast.LENGTH_LONG)
									.show();
						}
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(SaleInsertPage.this,
								"Values not found", Toast.LENGTH_LONG)
								.show();
					}
				}

				else if (checks.equals("Category")) {
					try {

						if (result!=null) {
							// Same response layout as the package branch. optJSONArray returns
							// null when " Body " is missing, and the loop then throws into the
							// catch that shows "Values not found".
							JSONObject jobj = new JSONObject(result);
							String str = jobj.getString(" Header ");
							JSONObject jobj1 = new JSONObject(str);

							Marketinformation = jobj1.optJSONArray(" Body ");
							String str1 = jobj1.getString(" Result");
							res = Integer.parseInt(str1);
							if (res != 0) {
								// The id and name lists restart with "0" and "-SELECT-", so ID1[i]
								// matches Name1[i].
								stringArrayListE.clear();
								stringArrayList1.clear();
								stringArrayList.clear();

								stringArrayList.add("0");
								stringArrayList1.add("-SELECT-");
								System.out.println("result=" + str1);
								System.out.println("market_details-----"
										+ Marketinformation);

								for (int i = 0; i < Marketinformation.length(); i++) {

									JSONObject c = Marketinformation
											.getJSONObject(i);

									String unique = c.getString("ID");
									String unique_name = c.getString("NAME");

									stringArrayListE.add("SELECT");
									stringArrayList.add(unique);
									stringArrayList1.add(unique_name);
									// The arrays and the adapter are rebuilt on every pass, so
									// only the state after the last item counts. An empty body
									// skips the loop, and ID1 and Name1 keep their earlier values.
									ID1=stringArrayList.toArray(new String[stringArrayList.size()]);
									Name1=stringArrayList1.toArray(new String[stringArrayList1.size()]);
									
									ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
											SaleInsertPage.this,
											android.R.layout.simple_spinner_item,
											Name1);
									CategorySpinner.setAdapter(spin_adapter1);
									spin_adapter1
											.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									
									// The subcategory spinner goes back to the placeholder because
									// its previous list belonged to the earlier category.
									ArrayAdapter<String> spin_adapter = new ArrayAdapter<String>(
											SaleInsertPage.this,
											android.R.layout.simple_spinner_item,
											st);
									SubCategory.setAdapter(spin_adapter);
									spin_adapter1
											.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

								}

								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
										SaleInsertPage.this);

								// set title
								alertDialogBuilder.setTitle("Select an Option");

							
								alertDialogBuilder
										.setItems(
												Name1,
												new DialogInterface.OnClickListener() {
													public void onClick(
															DialogInterface dialog,
															int item) {
														
														// Picking index 0 sets catID to "0".
														CategorySpinner.setSelection(item);
														catID = ID1[item];
														System.out.println(catID);

													}
												});

								// create alert dialog
								AlertDialog alert = alertDialogBuilder.create();

								// show it
								alert.show();

							}

							else {
								Toast.makeText(SaleInsertPage.this,
										"Values not found", Toast.LENGTH_LONG)
										.show();
							}
						} else {
							Toast.makeText(SaleInsertPage.this, "wrong values",
									Toast.LENGTH_LONG).show();
						}

					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(SaleInsertPage.this,
								"Values not found", Toast.LENGTH_LONG)
								.show();
					}
				}

				else if (checks.equals("SubCategory")) {
					try {

						if (result!=null) {
							JSONObject jobj = new JSONObject(result);
							String str = jobj.getString(" Header ");
							JSONObject jobj1 = new JSONObject(str);

							Marketinformation = jobj1.optJSONArray(" Body ");
							String str1 = jobj1.getString(" Result");
							res = Integer.parseInt(str1);
							// Same parsing as the category branch, filling ID and Name for the
							// subcategory dialog.
							if (res != 0) {
								stringArrayListE.clear();
								stringArrayList1.clear();
								stringArrayList.clear();

								stringArrayList.add("0");
								stringArrayList1.add("-SELECT-");
								System.out.println("result=" + str1);
								System.out.println("Market_details-----"
										+ Marketinformation);

								for (int i = 0; i < Marketinformation.length(); i++) {

									JSONObject c = Marketinformation
											.getJSONObject(i);

									String unique = c.getString("ID");
									String unique_name = c.getString("NAME");

									stringArrayListE.add("SELECT");
									stringArrayList.add(unique);
									stringArrayList1.add(unique_name);
									
									ID=stringArrayList.toArray(new String[stringArrayList.size()]);
									Name=stringArrayList1.toArray(new String[stringArrayList1.size()]);
									
									ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
											SaleInsertPage.this,
											android.R.layout.simple_spinner_item,
											Name);
									SubCategory.setAdapter(spin_adapter1);
									spin_adapter1
											.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
								
								}

								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
										SaleInsertPage.this);

								// set title
								alertDialogBuilder.setTitle("Select an Option");

								alertDialogBuilder
										.setItems(
												Name,
												new DialogInterface.OnClickListener() {
													public void onClick(
															DialogInterface dialog,
															int item) {
														
														SubCategory.setSelection(item);
														// Picking index 0 sets subcatID to "0".
														subcatID = ID[item];
														System.out.println(subcatID);
									
													}
												});

								// create alert dialog
								AlertDialog alert = alertDialogBuilder.create();

								// show it
								alert.show();

							}

							else {
								Toast.makeText(SaleInsertPage.this,
										"Values not found", Toast.LENGTH_LONG)
										.show();
							}
						} else {
							Toast.makeText(SaleInsertPage.this, "wrong values",
									Toast.LENGTH_LONG).show();
						}

					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(SaleInsertPage.this,
								"Values not found", Toast.LENGTH_LONG)
								.show();
					}

				}
				
			} else {
					Toast.makeText(SaleInsertPage.this,"Server not found", Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				System.out.println(e.toString());
			}
		}
	}

	/**
	 * Uploads each image path in the list and returns the ids the service answers with, in path
	 * order, skipping any that fail.
	 */
	public class LoadingImageProcess extends
	AsyncTask<ArrayList<String>, Void, ArrayList<String>> {
			
			@Override
			protected void onPreExecute() {
				
				// Uses the activity's progressDialog field, which onPostExecute dismisses.
				progressDialog = new ProgressDialog(SaleInsertPage.this);
				progressDialog.setMessage("Please wait...");
				progressDialog.setIndeterminate(true);			
				progressDialog.show();			
			}
			
			@SuppressWarnings("unchecked")
			@Override
			protected ArrayList<String> doInBackground(ArrayList<String>... imglist) {
				
				ArrayList<String> st = new ArrayList<String>();
				ArrayList<String> detaillist = new ArrayList<String>();
				try {
					
					detaillist = imglist[0];
		
					for (int i = 0; i < detaillist.size(); i++) {
						
						System.out.println("sample val = " + detaillist.get(i));
						
					}
					
					// Each file is decoded, scaled, compressed to JPEG, Base64-encoded and sent in
					// its own AddImage call.
					for (int i = 0; i < detaillist.size(); i++) {
					
						Bitmap bm = null;
						int h=200;
				        int w=200;
						
						BitmapFactory.Options bfOptions = new BitmapFactory.Options();
						bfOptions.inDither = false; // Disable Dithering mode
						bfOptions.inPurgeable = true;
						bfOptions.inInputShareable = true;
						bfOptions.inTempStorage = new byte[32 * 1024];	

						File file = new File(detaillist.get(i));
						FileInputStream fs = null;
						try {
							fs = new FileInputStream(file);
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						}
						
						try {
							if (fs != null){
								bm = BitmapFactory.decodeFileDescriptor(fs.getFD(), null, bfOptions);
							}	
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
						// An unreadable file is skipped, so the returned list can be shorter than
						// the path list.
						if (bm == null) continue;
						// Every image becomes 200 by 200 pixels, whatever its aspect ratio.
						bm = Bitmap.createScaledBitmap(bm, h, w, true);		
						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						// JPEG quality 100 is the highest setting of compress.
						bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
						byte[] b = baos.toByteArray();

						String capture = Base64.encodeToString(b, Base64.DEFAULT);
						String ImageBuffer = capture;

						// Each call sends the image text with the fixed name "test" and the module
						// name; dotNet = true is the ksoap2 setting for .NET-style services.
						SoapObject request3 = new SoapObject(NAMESPACE,
								METHOD_NAME4);

						request3.addProperty("ImageBuffer",
								ImageBuffer.toString());
						request3.addProperty("ImageName", "test");
						request3.addProperty("ModuleName", modulename);
						System.out.println("imagebuff=="+ImageBuffer);
						System.out.println("modulename++"+modulename);
						System.out.println("modulenahjhjujme++"+ SOAP_ACTION4);
						SoapSerializationEnvelope envelope3 = new SoapSerializationEnvelope(
								SoapEnvelope.VER11);
						envelope3.setOutputSoapObject(request3);
						envelope3.dotNet = true;
						HttpTransportSE androidHttpTransport = new HttpTransportSE(
								URL);
						androidHttpTransport.call(SOAP_ACTION4, envelope3);

						SoapObject result3 = (SoapObject) envelope3.bodyIn;

						// Property 0 of the response body is taken as the image id. A null body
						// adds nothing, and an exception in any pass ends the loop through the
						// outer catch, returning the ids gathered so far.
						if (result3 != null) {

							String value = (result3.getProperty(0).toString());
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
				// Fewer ids than paths means at least one image was skipped or lost, and the user
				// is told.
				if (result.size() < bac.size()) {
					Toast.makeText(getApplicationContext(), "Some images could not be uploaded", Toast.LENGTH_LONG).show();
				}
				
				System.out.println("Resutl = "+result);
				// Arrays.toString gives "[a, b]"; the brackets are removed and ", " becomes ",",
				// so the ids end up as "a,b".
				imgdd = Arrays.toString(result.toArray());
				imgdd = imgdd.replace("[", "");
				imgdd = imgdd.replace("]", "");
				System.out.println("imgdd  before"+imgdd);
				imgdd=imgdd.replaceAll(", ", ",");
				
				System.out.println("imgdd after"+imgdd);
				
			}
		}

	/**
	 * Posts the ad with the nine values from the save button plus the domain and login, then moves
	 * to PostMarketList when an ad code comes back.
	 */
	public class SaleInsertLoading extends AsyncTask<String, Void, String> {

		String checks;
		ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(SaleInsertPage.this);
			dialog.setMessage("Please wait...");
			dialog.show();
		}

		@Override
		protected String doInBackground(String... pass) {

			String val;
			try {
				// pass follows the insertSale order: package id, image price, video price, title,
				// category id, subcategory id, price, image ids, video reference.
				SoapObject request6 = new SoapObject(NAMESPACE, SaleMETHOD);

				request6.addProperty("DomainCode", domaincode);
				request6.addProperty("LoginID", username);

				request6.addProperty("PackageID", pass[0]);
				request6.addProperty("Additional_Image_Amount", pass[1]);
				request6.addProperty("Additional_Video_Amount", pass[2]);
				request6.addProperty("Title", pass[3]);
				request6.addProperty("AltCategoryID", pass[4]);
				request6.addProperty("AltSubcategory", pass[5]);
				request6.addProperty("Price", pass[6]);
				request6.addProperty("ImageDetails", pass[7]);
				request6.addProperty("VideoDetails", pass[8]);
				Connection con = new Connection();
				// This request goes to MARKETURL, while the list and upload requests go to URL.
				val = con.checkprogress(request6, SaleSOAP, MARKETURL);

			} catch (Exception e) {
				
				System.out.println(e);
				// Any exception turns into the "Timeout" sentinel that onPostExecute tests.
				val="Timeout";
			}
			return val;
			
		}

		/**
		 * Leaves the form only when the response holds an ad code; a parse failure or no response
		 * keeps the form and its values.
		 */
		public void onPostExecute(String result) {

			
			// On "Timeout" or null, a message is shown, the dialog is closed and the form stays
			// open with its values.
			if (result!=null && !result.equals("Timeout")) {

				System.out.println("Result= " + result);
				try {
					// " Header " holds JSON text whose " Body " is again JSON text, and that inner
					// object carries the ad code under ADCODE.
					JSONObject jobj = new JSONObject(result);
					String str = jobj.getString(" Header ");
					JSONObject jobj1 = new JSONObject(str);
					String details = jobj1.getString(" Body ");
					System.out.println("market_details-----" + details);
					JSONObject jobj2 = new JSONObject(details);
					String ads = jobj2.getString(ADCODE);
					System.out.println("Final adcode=="+ads );					
					
					// The captured video bytes and image paths are dropped once the ad is posted.
					if (datas != null || bac != null ) {
					datas = null;
					bac.clear();
					System.gc();
				}
					Toast.makeText(getApplicationContext(),"Ad Posted Successfully..Your AdCode is :" +ads,
							Toast.LENGTH_LONG).show();
					Intent intent = new Intent();
					intent.setClass(SaleInsertPage.this, PostMarketList.class);
					intent.putExtra("modulename", modulename);
					intent.putExtra("Domain_Code", domaincode);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(getApplicationContext(), "Sorry, the ad could not be posted, please try again",
							Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection",
						Toast.LENGTH_LONG).show();
			}
			// The dialog is dismissed in every branch, including after finish().
			dialog.dismiss();
		}
	}

	/**
	 * Uploads one Base64-encoded video and returns the reference the service answers with, or a
	 * sentinel string when there is none.
	 */
	@SuppressWarnings("deprecation")
	public class BufferingVideo extends AsyncTask<String, Void, String> {

		ProgressDialog dialog;
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(SaleInsertPage.this);
			dialog.setMessage("Please wait...");
			dialog.show();
		}
		String resultValue;

		@Override
		protected String doInBackground(String... params) {

			// params[0] is the whole Base64 text built in onActivityResult.
			String st = params[0];

			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME5);
			System.err.println("Request  = " + request);
			request.addProperty("VideoBuffer", st);
			// The video is always sent with the fixed name "VideoCar" and the module name.
			request.addProperty("VideoName", "VideoCar");
			request.addProperty("ModuleName", modulename);
			System.err.println("add parameters= " + request);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			System.err.println("Envelope = " + envelope);
			envelope.setOutputSoapObject(request);
			envelope.dotNet = true;

			try {
				HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
				androidHttpTransport.call(SOAP_ACTION5, envelope);
				final SoapObject result = (SoapObject) envelope.bodyIn;
				System.err.println("Result Object= " + result);		
				if (result != null) {
					System.out.println("Result = "+ result.getProperty(0).toString());
					resultValue = result.getProperty(0).toString();
				} else {
					resultValue = "No Value";
				}
				
			} catch (Exception e) {
				e.printStackTrace();
				// The sentinel here is spelled "Timout", and onPostExecute compares against
				// exactly that text.
				resultValue="Timout";
			}

			return resultValue;

		}

		@Override
		public void onPostExecute(String result) {			

			dialog.dismiss();
			// "Timout" and "No Value" only show a message and leave VideoDetail unchanged; any
			// other string becomes VideoDetail, which the save button later sends.
			if(result.equals("Timout")){
				Toast.makeText(getApplicationContext(), "Sorry, check your internet connection", Toast.LENGTH_LONG).show();				
			}else if(result.equals("No Value")){
				Toast.makeText(getApplicationContext(), "No Response",
						Toast.LENGTH_LONG).show();
			}else{
				System.out.println("Final Result = " + result);
				// Any other result is kept as the video reference.
				VideoDetail = result;
			}	

			
		}
	}
		
}
