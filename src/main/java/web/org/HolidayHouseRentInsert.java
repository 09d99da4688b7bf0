/*
 * Collects and posts a holiday-house-for-rent ad. The user picks a package, type and location from
 * lists fetched over SOAP, types a title, berth count and rents, and may attach images and a short
 * captured video; the save button then sends everything in one insert call. Every spinner consumes
 * its own touches, so none opens its dropdown; each instead runs SpinnerProcess or shows an
 * AlertDialog built from the parallel arrays arr, img_price, video and video_price, which a
 * package fetch fills. Image uploads run in LoadingImageProcess, which joins the returned IDs into
 * imgdd, and a captured video runs through BufferingVideo, whose reply lands in VideoDetail. The
 * image button passes the form to Multipleimg as a 19-string list and finishes; a start carrying
 * the "Dummy" extra rebuilds the form from that list by position.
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
import android.graphics.Bitmap.CompressFormat;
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

public class HolidayHouseRentInsert extends Activity
{
	
	/**
	 * Same spaced key that InsertLoading reads from the response body.
	 */
	static final String ADCODE = " AdCode ";
	/**
	 * Static endpoints set in onCreate from URLActivity, so every instance shares them. URL serves
	 * the lookups and the media uploads, and PRIVATEURL serves only the insert call.
	 */
	private static String NAMESPACE,PRIVATEURL,URL;
	/**
	 * Each SOAP method name goes into a SoapObject, and the matching action string goes to the
	 * transport or to Connection. HouseForRentSOAP is the action for HouseForRentMETHOD.
	 */
	private static String HouseForRentSOAP = "http://www.adservice.example/HomeRentInsertAd",
			HouseForRentMETHOD = "HomeRentInsertAd",
			SOAP_ACTION1 = "http://www.adservice.example/GetPackageDetails",
			METHOD_NAME1 = "GetPackageDetails",
			SOAP_ACTION2 = "http://www.adservice.example/AddImage",
			METHOD_NAME2 = "AddImage",
			SOAP_ACTION3 = "http://www.adservice.example/AddVideo",
			METHOD_NAME3 = "AddVideo",
			SOAP_ACTION4 = "http://www.adservice.example/GetPropertyType",
			METHOD_NAME4 = "GetPropertyType",
			SOAP_ACTION5 = "http://www.adservice.example/GetLocation",
			METHOD_NAME5 = "GetLocation";
	
	EditText Title,MinRental,MaxRental,NoofBerths,packageprice;
	Spinner Package,Location,Type,ImgAmt,videoAmt;
	Button save,reset;
	ImageView imageView,videoview,imageThumbnail;
	TextView txt;
	/**
	 * Form state shared by the listeners and the tasks. packageID, imageprice, videoid1,
	 * locationID, typeID, imgdd and VideoDetail are the values that save sends. imgdd and
	 * VideoDetail start as "" so save can trim them before any upload has run.
	 */
	String locationID,typeID,packageID,carvaluefrom,carvalueto,imageprice,imageprice1,curr_type,Holititle,berths,maxrent,minrent,id,disp_txt,prce,value_from,value_to,add_on_image,img_currtype,Img_price,add_on_video,video_currtype,videoprice,pack,type,loc,addimg,addvd,VideoDetail="",
	Text,videoid1,v_price,videoId,img,gallery,modulename,videobitmap,username,Videocapture,Videogallery,imgdd="",category,capture,domaincode,ImageBuffer,ImageID,ImagePrice;
	/**
	 * Numeric " Result" from the last lookup reply; zero means the server returned no rows.
	 */
	int res;
	JSONArray Privateinformation;
	byte[] datas;

	/**
	 * Arrays built by SpinnerProcess from its scratch lists. arr and img_price are index-aligned,
	 * as are video and video_price, and each pair has the placeholder at index 0.
	 */
	String[] PackageID,DisplayText,currencytype,prc,val_from,val_to,add_img,img_type,add_video,video_type,arr,img_price,video,video_price,ID,Name,ID1,Name1;
	/**
	 * Paths of image files to upload. The Dummy branch replaces this list with the one from the
	 * intent, and the image button forwards it as "imagelist".
	 */
	ArrayList<String> bac = new ArrayList<String>();
	/**
	 * testsend, stimg, stvid, stimgprice and stvidprice are filled only when the image button is
	 * pressed and go to Multipleimg as string-list extras.
	 */
	ArrayList<String> testsend = new ArrayList<String>();
	ArrayList<String> stimg = new ArrayList<String>();
	ArrayList<String> stvid = new ArrayList<String>();
	ArrayList<String> stimgprice = new ArrayList<String>();
	ArrayList<String> stvidprice = new ArrayList<String>();
	ArrayList<String> imgdetails1 = new ArrayList<String>();
	String[] selectOption = { "-SELECT-" };
	/**
	 * Request code that onActivityResult checks to recognise the camera's video result.
	 */
	private static final int ACTION_TAKE_VIDEO = 1;
	Boolean isInternetPresent = false;
	String page;
	/**
	 * Scratch lists reused by SpinnerProcess. stringArrayList and stringArrayList1 are shared by
	 * all three lookups, so each fetch copies them into its own arrays before the next fetch can
	 * clear them.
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
	 * Price strings indexed like the package dialog items. The package dialog's click listener
	 * reads this list directly.
	 */
	final ArrayList<String> stringArrayList12 = new ArrayList<String>();
	ArrayList<String> stringArrayList13 = new ArrayList<String>();
	ArrayList<String> stringArrayList14 = new ArrayList<String>();
	ArrayList<String> stringArrayList15 = new ArrayList<String>();
	ArrayList<String> stringArrayList16 = new ArrayList<String>();
	ConnectionDetector cd;
	Bitmap bit,bm;
	/**
	 * Becomes true once a real package is picked or restored, and from then on blocks refetching
	 * the package list. Reset sets it back to false.
	 */
	boolean checkpack;
	/**
	 * Used only by LoadingImageProcess; the other tasks keep their own dialog.
	 */
	ProgressDialog progressDialog;
	ImageButton button,button1;



	/**
	 * Shows the layout, loads the endpoints, and either restores a form passed back in the intent
	 * or starts one with empty defaults. It then wires the touch and click listeners that drive
	 * all the later network calls.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.holihouserentinsertxml);
		URLActivity url = new URLActivity();
		NAMESPACE = url.getNameSpace();
		URL = url.getcommon();
		PRIVATEURL = url.getHoliday();
		cd=new ConnectionDetector(getApplicationContext());
		
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = preferences.edit();

		// First entry from the category page. The username is also kept in default preferences
		// under "username".
		if(getIntent().hasExtra("fromIntent"))
		{
			Bundle b=getIntent().getExtras();
			username = b.getString("username");
			editor.putString("username", username);
			editor.commit();
			System.out.println("username " + username);
			modulename=getIntent().getStringExtra("modulename");
			System.out.println("modulename=="+modulename);
			category=getIntent().getStringExtra("categoryname");
			System.out.println("categoryname=="+category);
			txt= (TextView) findViewById(R.id.holihouserenttext);
			Text ="HOLIDAY HOUSE FOR RENT POST PAGE";
			txt.setText(Text);
			txt.setTypeface(null, Typeface.BOLD);
			// COMPLEX_UNIT_PX treats the 18 as raw pixels, not scaled units.
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, Float.parseFloat("18"));
			domaincode = getIntent().getStringExtra("Domain_Code");

		}
		
		Package = (Spinner) findViewById(R.id.holihouserentpackage);
		ImgAmt = (Spinner) findViewById(R.id.holihouserentaddimage);
		videoAmt = (Spinner) findViewById(R.id.holihouserentaddvideo);
		Location = (Spinner) findViewById(R.id.holihouserentlocation);
		Type = (Spinner) findViewById(R.id.holihouserenttype);
		save = (Button) findViewById(R.id.holihouserentpost);
		reset = (Button) findViewById(R.id.holihouserentreset);
		Title = (EditText) findViewById(R.id.holihouserenttitle);
		packageprice = (EditText) findViewById(R.id.holihouserentpackageprice);
		NoofBerths = (EditText) findViewById(R.id.holihouserentberths);
		MaxRental= (EditText) findViewById(R.id.holihouserentmaxrent);
		MinRental = (EditText) findViewById(R.id.holihouserentminrent);
		imageView = (ImageView) findViewById(R.id.holihouserentimageView);
		videoview = (ImageView)findViewById(R.id.holihouserentvideoView);
		button=(ImageButton)findViewById(R.id.holihouserentimageButton);
		button1=(ImageButton)findViewById(R.id.holihouserentVideoButton);


		//text field cannot be editable
		packageprice.setEnabled(false); 

		checkpack = false;

		// This code is used to display the Select if there is no value available 
		String[] st = { "-SELECT-" };
		// One shared single-item adapter makes all five spinners show "-SELECT-" until a fetch or
		// a restore replaces it.
		ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,st);
		Package.setAdapter(spin_adapter1);ImgAmt.setAdapter(spin_adapter1);videoAmt.setAdapter(spin_adapter1);
		Location.setAdapter(spin_adapter1);Type.setAdapter(spin_adapter1);
		spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		// Restores a form that was passed back as a positional string list together with the
		// option arrays and the image paths.
		if (getIntent().hasExtra("Dummy")) 
		{
			// Clears the stored image-option text that the image button wrote before leaving.
			editor.putString("Additional_Image_Amount","");
			editor.commit();
			testsend.clear();stimg.clear();stvid.clear();stvidprice.clear();stimgprice.clear();
			category=getIntent().getStringExtra("category");
			System.out.println("categoryname=="+category);
			modulename=getIntent().getStringExtra("modulename");
			System.out.println("modulename=="+modulename);
			domaincode = getIntent().getStringExtra("DomainName");
			System.out.println("DomainName=="+domaincode);
			Bundle b=getIntent().getExtras();
			// These assignments swap in the intent's lists, so the clear calls above only emptied
			// the old list objects.
			bac = b.getStringArrayList("bac");
			testsend = b.getStringArrayList("Testsend");
			stimg = b.getStringArrayList("image");
			stvid = b.getStringArrayList("video");
			stimgprice = b.getStringArrayList("imageprice");
			stvidprice = b.getStringArrayList("videoprice");

			arr = new String[0]; video = new String[0]; img_price = new String[0]; video_price = new String[0];
			System.out.println("Count value = "+testsend.size());
			String[] dum = testsend.toArray(new String[testsend.size()]);
			arr = stimg.toArray(new String[stimg.size()]); video = stvid.toArray(new String[stvid.size()]);
			img_price = stimgprice.toArray(new String[stimgprice.size()]); video_price = stvidprice.toArray(new String[stvidprice.size()]);

			// Slot 0 of the list holds the package text. With no package chosen, the image and
			// video spinners get only the placeholder; otherwise they get the restored option
			// arrays.
			if(testsend.get(0).equals("-SELECT-"))
			{

				ArrayAdapter<String> spin_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,selectOption);
				ImgAmt.setAdapter(spin_adapter);spin_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				// Selects the entry whose text equals the saved choice in dum[3], and restores its
				// price from dum[4]. The video spinner does the same with dum[5] and dum[6].
				int spinnerPosition = spin_adapter.getPosition(dum[3]);ImgAmt.setSelection(spinnerPosition);imageprice = dum[4];


				ArrayAdapter<String> spin_adapter11 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,selectOption);
				videoAmt.setAdapter(spin_adapter11);spin_adapter11.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int spinnerPosition1 = spin_adapter11.getPosition(dum[5]);videoAmt.setSelection(spinnerPosition1);videoid1 = dum[6];
			}
			else
			{
				ArrayAdapter<String> spin_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,arr);
				ImgAmt.setAdapter(spin_adapter);spin_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int spinnerPosition = spin_adapter.getPosition(dum[3]);ImgAmt.setSelection(spinnerPosition);imageprice = dum[4];


				ArrayAdapter<String> spin_adapter11 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,video);
				videoAmt.setAdapter(spin_adapter11);spin_adapter11.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int spinnerPosition1 = spin_adapter11.getPosition(dum[5]);videoAmt.setSelection(spinnerPosition1);videoid1 = dum[6];
			}
			
			// Emptied after the arrays are copied, because the image button appends to these
			// lists; without this a second trip would double every entry.
			testsend.clear();stimg.clear();stvid.clear();stvidprice.clear();stimgprice.clear();

			System.out.println("Counts= "+dum.length);
			for(int i=0;i<dum.length;i++)
			{

				System.out.println("Dummy = "+dum[i]);
			}
			// Positions follow the image button's insertATV array: 0 package text, 1 packageID, 2
			// package price, 7 title, 8 and 9 location text and ID, 10 and 11 type text and ID, 12
			// to 14 berths and rents, 15 VideoDetail, 16 and 17 value range, 18 username.
			String stval = dum[0];
			System.out.println("st =" + stval);
			Vector<String> values = new Vector<String>();
			values.addElement(stval);
			//Initializing an ArrayAdapter
			ArrayAdapter<String> adapter  = new ArrayAdapter<String>(
					this,android.R.layout.simple_spinner_item,values );
			// Each restored spinner holds only its saved item until the user fetches a fresh list.
			Package.setAdapter(adapter);
			packageID = dum[1];
			packageprice.setText(dum[2]);
			Title.setText(dum[7]);
			Vector<String> values0 = new Vector<String>();
			values0.addElement(dum[10]);
			//Initializing an ArrayAdapter
			ArrayAdapter<String> adapter3  = new ArrayAdapter<String>(
					this,android.R.layout.simple_spinner_item,values0 );
			Type.setAdapter(adapter3);
			typeID = dum[11];
			Vector<String> values1 = new Vector<String>();
			values1.addElement(dum[8]);
			//Initializing an ArrayAdapter
			ArrayAdapter<String> adapter2  = new ArrayAdapter<String>(
					this,android.R.layout.simple_spinner_item,values1 );
			Location.setAdapter(adapter2);
			locationID = dum[9];
			NoofBerths.setText(dum[12]);
			MaxRental.setText(dum[13]);
			MinRental.setText(dum[14]);
			VideoDetail = dum[15];
			carvaluefrom = dum[16];
			carvalueto = dum[17];
			username = dum[18];
			// The username carried in the list replaces the stored one.
			editor.putString("username", username);
			editor.commit();
			
			// Keeps the package lock as it was when the user left.
			checkpack = getIntent().getExtras().getBoolean("boolean");
			Text =getIntent().getStringExtra("Title");
			System.out.println("Title=="+Text);
			txt= (TextView) findViewById(R.id.holihouserenttext);
			txt.setText(Text);
			txt.setTypeface(null, Typeface.BOLD);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, Float.parseFloat("18"));
			
			Bundle extras = getIntent().getExtras();
			datas=extras.getByteArray("bytesarray");
			System.out.println("bytes.."+datas);
			// datas carries the captured video's bytes, so null means no video is attached and the
			// placeholder icon is shown.
			if(datas == null)
			{
				videoview.setImageResource(R.drawable.video_view);
			}
			else
			{
				// The video thumbnail arrives as the "image_send" Parcelable that the image button
				// put in.
				Bitmap bitmap=(Bitmap) getIntent().getParcelableExtra("image_send");
				System.out.println("Bitmap=="+bitmap);
				videoview.setImageBitmap(bitmap);

			}
			// The first path is decoded only for the preview. The whole list is then uploaded
			// again, so imgdd is rebuilt from fresh IDs.
			if(!bac.isEmpty() && bac != null)
			{
				Bitmap bm = null;
				BitmapFactory.Options bfOptions=new BitmapFactory.Options();
				bfOptions.inDither = false;                     //Disable Dithering mode
				bfOptions.inPurgeable = true;                   //Tell to gc that whether it needs free memory, the Bitmap can be cleared
				bfOptions.inInputShareable = true;              //Which kind of reference will be used to recover the Bitmap data after being clear, when it will be used in the future
				// The 32 KB scratch buffer is handed to the decoder so it does not allocate its
				// own.
				bfOptions.inTempStorage = new byte[32 * 1024];
				File file=new File(bac.get(0));
				FileInputStream fs=null;
				try {
					fs = new FileInputStream(file);
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}
				try {
					if(fs!=null)
					{
						bm=BitmapFactory.decodeFileDescriptor(fs.getFD(), null,bfOptions);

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
				// bm stays null when the file cannot be opened or decoded, and the view is then
				// left without an image.
				imageView.setImageBitmap(bm);
				// The upload runs in the background, and imgdd only changes when it finishes. A
				// save pressed earlier sends the previous imgdd.
				new LoadingImageProcess().execute(bac);
			}else 
			{
				System.out.println("Empty values");
				imageView.setImageResource(R.drawable.add_image);
			}
		}
		else
		{
			// Defaults for a fresh form. They keep the image button's array and the save path free
			// of null strings, and make the option dialogs start with empty arrays.
			packageID = ""; imageprice = ""; videoid1 = ""; VideoDetail = ""; carvaluefrom = ""; carvalueto = "";
			arr = new String[0]; video = new String[0]; img_price = new String[0]; video_price = new String[0];
		}
		
		// Returning true consumes every touch, so the spinner's own popup never opens; only
		// ACTION_UP acts. The list is fetched each time until checkpack locks it.
		Package.setOnTouchListener(new OnTouchListener()
		{
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) 
			{


				if (arg1.getAction() == MotionEvent.ACTION_UP) 
				{
					if(checkpack==false)
					{
						isInternetPresent = cd.isConnectingToInternet();

						// check for Internet status
						if (isInternetPresent) 
						{
							// Internet Connection is Present
							// make HTTP requests
							String[] checksp = {"Package"};
							new SpinnerProcess().execute(checksp);
						} else 
						{
							// Internet connection is not present
							// Ask user to connect to Internet
							Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show(); 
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
		// While more than one image path is held, the image option cannot be changed. Otherwise
		// the user picks from arr, and the same index selects the price from img_price.
		ImgAmt.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (arg1.getAction() == MotionEvent.ACTION_UP) {
					if(bac.size() > 1 )
					{
						Toast.makeText(getApplicationContext(),"Cannot remove images which are uploaded or added", Toast.LENGTH_SHORT).show();
					}
					else
					{
						// The package test reads the displayed text, so a restored package counts
						// as chosen.
						if(!Package.getSelectedItem().toString().trim().equals("-SELECT-"))
						{
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HolidayHouseRentInsert.this);

							// set title
							alertDialogBuilder.setTitle("Select an option");
							alertDialogBuilder.setItems(arr, new DialogInterface.OnClickListener() 
							{
								@Override
								public void onClick(DialogInterface dialog, int item) 
								{
									// Picking item 2 sets the spinner to arr[2] and imageprice to
									// img_price[2]. Item 0 is the placeholder, whose price is "0".
									ImgAmt.setSelection(item);
									img = arr[item];
									imageprice = img_price[item];
									System.out.println("imageID=="+img);
								}
							});

							// create alert dialog
							AlertDialog alert = alertDialogBuilder.create();

							// show it
							alert.show();
						}
						else
						{
							Toast.makeText(getApplicationContext(),"Select the Package", Toast.LENGTH_SHORT).show(); 
						}
					}

				}
				return true;
			}
		});

		// Same pattern for the video option, with video and video_price as the parallel arrays.
		videoAmt.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (arg1.getAction() == MotionEvent.ACTION_UP) {

					if(!Package.getSelectedItem().toString().trim().equals("-SELECT-"))
					{
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HolidayHouseRentInsert.this);

						// set title
						alertDialogBuilder.setTitle("Select an option");
						alertDialogBuilder.setItems(video, new DialogInterface.OnClickListener() 
						{
							@Override
							public void onClick(DialogInterface dialog, int item) 
							{
								videoAmt.setSelection(item);
								videoId = video[item];
								// Picking the placeholder while video bytes are held asks for
								// confirmation. Yes drops the bytes and shows the placeholder icon
								// again.
								if(videoId.equals("-SELECT-") && datas != null)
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
												// No puts back entry 1, the first real option after
												// the placeholder, together with its price.
												videoAmt.setSelection(1);
												videoId = video[1];
												videoid1 = video_price[1];
												break;
											}
										}
									};
									AlertDialog.Builder builder = new AlertDialog.Builder(HolidayHouseRentInsert.this);
									builder.setTitle(" Alert!");
									builder.setMessage("If u deselect the Video Ad on  You will lose the Video!")
											.setPositiveButton("Yes", dialogClickListener)
											.setNegativeButton("No", dialogClickListener).show();
								}

								// The dialog above does not block, so the price for the picked
								// item is stored at once. Answering No later overwrites it with
								// video_price[1].
								videoid1 = v_price;
								videoid1 = video_price[item];
								System.out.println("VideoID=="+videoId);
							}
						});

						// create alert dialog
						AlertDialog alert = alertDialogBuilder.create();

						// show it
						alert.show();

					}
					else
					{
						Toast.makeText(getApplicationContext(),"Select the Package", Toast.LENGTH_SHORT).show();
					}

				}
				return true;
			}
		});

		// Type and Location are refetched on every tap, with no lock, as long as a connection is
		// reported.
		Type.setOnTouchListener(new OnTouchListener()
		{

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) 
			{


				if (arg1.getAction() == MotionEvent.ACTION_UP) 
				{

					isInternetPresent = cd.isConnectingToInternet();

					// check for Internet status
					if (isInternetPresent) 
					{
						// Internet Connection is Present
						// make HTTP requests
						String[] checksp = {"Type"};
						new SpinnerProcess().execute(checksp);

					} else 
					{
						// Internet connection is not present
						// Ask user to connect to Internet
						Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show(); 
					}

				}
				return true;

			}
		});
		Location.setOnTouchListener(new OnTouchListener()
		{

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) 
			{


				if (arg1.getAction() == MotionEvent.ACTION_UP) 
				{

					isInternetPresent = cd.isConnectingToInternet();

					// check for Internet status
					if (isInternetPresent) 
					{
						// Internet Connection is Present
						// make HTTP requests
						String[] checksp = {"Location"};
						new SpinnerProcess().execute(checksp);

					} else 
					{
						// Internet connection is not present
						// Ask user to connect to Internet
						Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show(); 
					}
				}
				return true;

			}
		});

		// Snapshots the form into Multipleimg's extras and closes this screen. The string list,
		// the option arrays and the image paths are what the Dummy branch reads back.
		button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				// The 19 positions here must match the dum indexes read in the Dummy branch of
				// onCreate.
				String[] insertATV = {
						Package.getSelectedItem().toString().trim(),packageID,packageprice.getText().toString(),
						ImgAmt.getSelectedItem().toString(),imageprice,videoAmt.getSelectedItem().toString(),videoid1,
						Title.getText().toString(),Location.getSelectedItem().toString(),locationID,Type.getSelectedItem().toString(),typeID,
						NoofBerths.getText().toString(),MaxRental.getText().toString(),MinRental.getText().toString(),VideoDetail,carvaluefrom,carvalueto,
						username};
				
				SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(HolidayHouseRentInsert.this);
				Editor editor = preferences.edit();
				// The trimmed image-option text is saved under Additional_Image_Amount; the Dummy
				// branch resets it to "".
				editor.putString("Additional_Image_Amount",ImgAmt.getSelectedItem().toString().trim());
				editor.commit();

				// These loops append, so the lists must be empty before this runs, as they are
				// after a fresh start or a restore.
				for (int i = 0; i < insertATV.length; i++)
				{
					testsend.add(insertATV[i]);
				}

				for(int i=0; i<arr.length; i++)
				{
					stimg.add(arr[i]);
				}

				for(int i=0; i<video.length; i++)
				{
					stvid.add(video[i]);
				}
				for(int i=0; i<img_price.length; i++)
				{
					stimgprice.add(img_price[i]);
				}
				for(int i=0; i<video_price.length; i++)
				{
					stvidprice.add(video_price[i]);
				}
				
				// The video view always shows a bitmap drawable, either the captured thumbnail or
				// the placeholder resource, and that bitmap travels as "image_send".
				BitmapDrawable drawable = (BitmapDrawable)videoview.getDrawable();
				bit = drawable.getBitmap();
				System.out.println("videobitmap=="+bit);


				System.out.println("Count value = "+testsend.size());
				Intent in = new Intent(HolidayHouseRentInsert.this,Multipleimg.class);
				in.putExtra(category, category);
				in.putExtra("Motorcycle", modulename);
				in.putExtra("DomainName", domaincode);
				in.putExtra("image_send",bit);
				// The raw video bytes travel too; the restore checks them for null to decide
				// whether a video is attached.
				in.putExtra("bytesarray",datas);
				in.putExtra("boolean",checkpack);
				in.putExtra("Title", Text);
				in.putStringArrayListExtra("Testsend", testsend);
				in.putStringArrayListExtra("image", stimg);
				in.putStringArrayListExtra("video", stvid);
				in.putStringArrayListExtra("imageprice", stimgprice);
				in.putStringArrayListExtra("videoprice", stvidprice);
				in.putStringArrayListExtra("imagelist", bac);
				startActivity(in);
				// Finishing here leaves only Multipleimg on top. Returning means starting this
				// activity again with the form in the intent.
				finish();

			}
		});

		// Capture is offered only after a video option other than the placeholder is chosen.
		button1.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				if(!videoAmt.getSelectedItem().toString().trim().equals("-SELECT-"))
				{

					final CharSequence[] items = {"Capture video"};

					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HolidayHouseRentInsert.this);

					// set title
					alertDialogBuilder.setTitle("Select an option");
					alertDialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int item) 
						{
							Toast.makeText(getApplicationContext(), items[item], Toast.LENGTH_SHORT).show();
							if(items[item] == "Capture video")
							{
								System.out.println("captured video");
								Intent videoIntent = new Intent("android.media.action.VIDEO_CAPTURE");
								// EXTRA_DURATION_LIMIT is in seconds, so the camera stops at 10;
								// quality 0 asks the camera for low quality.
								videoIntent.putExtra(android.provider.MediaStore.EXTRA_DURATION_LIMIT, 10);
								videoIntent.putExtra(android.provider.MediaStore.EXTRA_VIDEO_QUALITY,0);
								startActivityForResult(videoIntent, ACTION_TAKE_VIDEO);
							}
						}
					});

					// create alert dialog
					AlertDialog alert = alertDialogBuilder.create();

					// show it
					alert.show();
				}
				else
				{
					Toast.makeText(getApplicationContext(),"Select the Package to upload the video", Toast.LENGTH_SHORT).show();
				}
			}
		});



		// Validates the fields in a fixed order; the first failure shows a toast and stops. Only
		// when all fields pass are the collected IDs and prices sent.
		save.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				Holititle = Title.getText().toString().trim();
				System.out.println("title="+ Holititle);
				berths = NoofBerths.getText().toString().trim();
				System.out.println("NoofBerths="+berths);

				String removeString = "";

				// collect the leading 0's of the berth count
				for(int i=0; i<berths.length(); i++)
				{
					if(berths.charAt(i)=='0')
					{
						removeString = removeString + "0";
					}
					else
					{
						break;
					}
				}
				System.out.println("original string = "+berths);
				// removeString is used only for this printout; berths keeps its zeros. For "007",
				// removeString is "00" and "7" is printed, but "007" is what gets sent.
				System.out.println("after removing 0's =" +berths.replaceFirst(removeString, ""));


				maxrent = MaxRental.getText().toString().trim();
				System.out.println("MaxRental="+maxrent);
				minrent = MinRental.getText().toString().trim();
				System.out.println("MinRental="+minrent);
				type = Type.getSelectedItem().toString().trim();
				System.out.println("Type="+type);
				loc = Location.getSelectedItem().toString().trim();
				System.out.println("Location="+loc);
				pack = Package.getSelectedItem().toString().trim();
				System.out.println("Package="+pack);
				addimg = ImgAmt.getSelectedItem().toString();
				// A placeholder image or video option sends a price of "0".
				if(addimg.equals("-SELECT-"))
				{
					imageprice="0";
				}
				System.out.println("b2="+addimg);
				addvd = videoAmt.getSelectedItem().toString();
				if(addvd.equals("-SELECT-"))
				{
					videoid1="0";
				}
				if(pack.equals("-SELECT-"))
				{
					Toast.makeText(HolidayHouseRentInsert.this, "Select the Package",Toast.LENGTH_LONG).show(); 
				}
				else if(Holititle.equals(""))
				{
					Toast.makeText(HolidayHouseRentInsert.this, "Enter Title Field",Toast.LENGTH_LONG).show(); 
					Title.requestFocus();
				}
				else if(loc.equals("-SELECT-"))
				{
					Toast.makeText(HolidayHouseRentInsert.this, "Select the Location",Toast.LENGTH_LONG).show(); 
					Location.requestFocus();
				}
				else if(type.equals("-SELECT-"))
				{
					Toast.makeText(HolidayHouseRentInsert.this, "Select the Type",Toast.LENGTH_LONG).show(); 
					Type.requestFocus();
				}
				else if(berths.equals(""))
				{
					Toast.makeText(HolidayHouseRentInsert.this, "Enter the No.of Berth Field",Toast.LENGTH_LONG).show(); 
					NoofBerths.requestFocus();
				}
				else if(berths.equals("0"))
				{
					Toast.makeText(HolidayHouseRentInsert.this, "No.of Berth Field should be greater than 0 !",Toast.LENGTH_LONG).show(); 
					NoofBerths.requestFocus();
				}
				else if(maxrent.equals(""))
				{
					Toast.makeText(HolidayHouseRentInsert.this, "Enter the Max Rental Field",Toast.LENGTH_LONG).show(); 
					MaxRental.requestFocus();
				}
				else if(minrent.equals(""))
				{

					Toast.makeText(HolidayHouseRentInsert.this, "Enter the Min Rental Field",Toast.LENGTH_LONG).show(); 
					MinRental.requestFocus();
				}
				else if(Integer.parseInt(minrent) > Integer.parseInt(maxrent))
				{
					System.out.println("Maxrent++"+Integer.parseInt(maxrent));
					Toast.makeText(HolidayHouseRentInsert.this, "MaxRent Should be Greater than MinRent",Toast.LENGTH_LONG).show(); 
					MaxRental.requestFocus();
				}
				else 
				{
					// Normalises blank upload results to "" before they go in the request.
					if(imgdd.trim().length() == 0 || imgdd == null) 
					{
						imgdd = "";
					}
					if(VideoDetail.trim().length() == 0 || VideoDetail == null) 
					{
						VideoDetail = "";
					}
					
					System.out.println("Package Id ="+packageID);
					System.out.println("Image Price = "+imageprice);
					System.out.println("Video Price= "+videoid1);
					System.out.println("Title= "+Holititle);
					System.out.println("Location = "+locationID );
					System.out.println("Type = "+typeID);
					System.out.println("No.of Berths="+berths);
					System.out.println("MaxRental = "+maxrent);
					System.out.println("MinRental = "+minrent);
					System.out.println("hireimagedetail = "+imgdd);
					System.out.println("hirevideodetail ="+VideoDetail);


					// Order must match pass[0..10] in InsertLoading.doInBackground.
					String[] insertATV = { packageID,imageprice,videoid1,Holititle,locationID,typeID,berths,maxrent,minrent,imgdd,VideoDetail };
					// The post runs in the background, and the form stays in place until
					// InsertLoading's reply is handled.
					new InsertLoading().execute(insertATV);

				}
			}
		});

		// Clears the text fields, unlocks the package, and gives all five spinners one shared
		// placeholder adapter. The attached media and the uploaded image and video IDs are also
		// forgotten.
		reset.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{									
				packageprice.setText("");
				packageprice.setEnabled(false);
				Title.setText("");
				NoofBerths.setText("");
				MaxRental.setText("");
				MinRental.setText("");
				checkpack = false;
				String[] st = { "-SELECT-" };
				ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(HolidayHouseRentInsert.this, android.R.layout.simple_spinner_item,st);
				Package.setAdapter(spin_adapter2);
				ImgAmt.setAdapter(spin_adapter2);
				videoAmt.setAdapter(spin_adapter2);
				Type.setAdapter(spin_adapter2);
				Location.setAdapter(spin_adapter2);
				imageView.setImageResource(R.drawable.add_image);
				videoview.setImageResource(R.drawable.video_view);
				// True unless both are null. The video bytes, the image paths and the collected
				// IDs are then dropped together.
				if(!(datas == null && bac == null))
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
	 * Handles only a successful video-capture result: it checks the clip length, shows a
	 * thumbnail, reads the whole file into datas and uploads it as Base64.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data); 
		if(requestCode == ACTION_TAKE_VIDEO && resultCode == RESULT_OK)
		{
			System.out.println("capturing video");
			// DURATION is stored in milliseconds; only the first row is read.
			Cursor myCursor = MediaStore.Video.query(getContentResolver(),data.getData(), new String[] { android.provider.MediaStore.Video.VideoColumns.DURATION });
			System.out.println(">>>>>>>>>>"+myCursor.getCount());
			myCursor.moveToFirst();
			String duration = myCursor.getString(myCursor .getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
			myCursor.close();
			System.out.println("Duration === > " + duration);
			// The 11000 ms bound lets the camera's 10-second clips through. A clip of 10900 ms
			// passes and one of 11000 ms is rejected.
			if(Integer.parseInt(duration) >= 11000)
			{
				Toast.makeText(getApplicationContext(),"Sorry,You can upload only 10 sec Video", Toast.LENGTH_LONG).show(); 
			}
			else
			{
				Uri selectedImage = data.getData();
				// The file path is used both for the thumbnail and for reading the bytes.
				String videoPath = getRealPathFromURI(selectedImage);
				bm=ThumbnailUtils.createVideoThumbnail(videoPath,MediaStore.Images.Thumbnails.MINI_KIND);
				videoview.setImageBitmap(bm);
				System.out.println("videobitmap=="+bm);
				// Reset first so that a failed read leaves null, which the check below reports.
				datas=null;
				String data1=videoPath;
				try {
					InputStream is = new FileInputStream(data1);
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
					Toast.makeText(getApplicationContext(),"Sorry, the video could not be read", Toast.LENGTH_LONG).show();
					return;
				}
				// Base64.DEFAULT output contains line breaks; the string is sent as is.
				String encodedImage = Base64.encodeToString(datas, Base64.DEFAULT);


				// The upload starts only when a connection is reported. Otherwise the bytes stay
				// in datas but VideoDetail is not updated.
				isInternetPresent = cd.isConnectingToInternet();


				// check for Internet status
				if (isInternetPresent) 
				{
					// Internet Connection is Present
					// make HTTP requests
					new BufferingVideo().execute(encodedImage);

				} else 
				{
					// Internet connection is not present
					// Ask user to connect to Internet
					Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show(); 
				}
			}
		}
	}

	/**
	 * Copies the stream in 1 KB chunks into a growing buffer until read returns -1, so the whole
	 * file ends up in memory. Closing the stream is left to the caller.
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
	 * The back key returns to HolidayInsertpage with category "Holiday" and the current module and
	 * domain, then finishes. Other keys get default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		boolean result;
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			Intent in = new Intent(HolidayHouseRentInsert.this,HolidayInsertpage.class);
		    // CLEAR_TOP brings back an existing HolidayInsertpage instance and drops the screens
		    // above it.
		    in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			in.putExtra("categoryname", "Holiday");
			in.putExtra("modulename", modulename);
			in.putExtra("Domain_Code", domaincode);
			startActivity(in);
			finish();
			System.out.println("Cleared");
			result = true;
		}
		else
		{
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	/**
	 * Same return path and extras as the back-key branch of onKeyDown.
	 */
	@Override 
	public void onBackPressed() 
	{
		System.out.println("Back Pressed");
		Intent in = new Intent(HolidayHouseRentInsert.this,HolidayInsertpage.class);
	    in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		in.putExtra("categoryname", "Holiday");
		in.putExtra("modulename", modulename);
		in.putExtra("Domain_Code", domaincode);
		startActivity(in);
		finish();
	
	}
	
	/**
	 * Uploads one Base64 video through AddVideo on URL and stores the first property of the reply
	 * in VideoDetail. The progress dialog covers the call.
	 */
	public class  BufferingVideo extends AsyncTask<String,Void, String>
	{
		ProgressDialog dialog;
		String resultValue;

		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			dialog = new ProgressDialog(HolidayHouseRentInsert.this);
			dialog.setMessage("Please wait...");
			dialog.show();
		}

		@Override
		public void onPostExecute(String result) {
			dialog.dismiss();
			// "Timout" must match the sentinel set in doInBackground exactly. "No Value" for an
			// empty response is reported; any other value becomes VideoDetail and is sent as
			// VideoDetails.
			if(result.equals("Timout"))
			{
				Toast.makeText(getApplicationContext(),"Sorry, check your internet connection", Toast.LENGTH_LONG).show(); 
			} 
			else if(result.equals("No Value"))
			{
				Toast.makeText(getApplicationContext(),"No Response", Toast.LENGTH_LONG).show(); 
			} 
			else 
			{
				System.out.println("Final Result = "+result);
				VideoDetail = result;
			}
			
		}

		@Override
		protected String doInBackground(String... params) 
		{
			// params[0] is the Base64 text built in onActivityResult.
			String st = params[0];
			
			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME3);
			request.addProperty("VideoBuffer", st);

			// The video name is always "VideoCar"; only the module name varies.
			request.addProperty("VideoName", "VideoCar");
			request.addProperty("ModuleName", modulename);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.setOutputSoapObject(request);
			// dotNet makes ksoap2 encode the request in the style .NET services expect.
			envelope.dotNet = true;
			try {
				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						URL);

				androidHttpTransport.call(SOAP_ACTION3, envelope);
				// Any exception on this path, including a failed call or cast, ends in the catch
				// below and yields "Timout".
				SoapObject result = (SoapObject) envelope.bodyIn;

				System.err.println("Result Object= " + result);
				if (result != null) 
				{
					System.out.println("Result = "
							+ result.getProperty(0).toString());
					resultValue = result.getProperty(0).toString();
					
				}
				else
				{
					// An empty SOAP body yields "No Value", which onPostExecute reports.
					resultValue = "No Value";
				}
			} catch (Exception e) {
				e.printStackTrace();
				resultValue = "Timout";
			}
			return resultValue;
		}

	}


	/**
	 * Sends the completed ad through HouseForRentMETHOD on PRIVATEURL. The domain code and
	 * username come from the activity fields; the other 11 values come from the array built by
	 * save.
	 */
	public class InsertLoading extends AsyncTask<String, Void, String> 
	{
		ProgressDialog dialog;
		String checks;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(HolidayHouseRentInsert.this);
			dialog.setMessage("Please wait...");
			dialog.show();
		}

		@Override
		protected String doInBackground(String... pass) {
			String val;
			try {
				SoapObject request6 = new SoapObject(NAMESPACE, HouseForRentMETHOD);
				request6.addProperty("DomainCode",domaincode);
				request6.addProperty("LoginID",username);
				request6.addProperty("PackageID",pass[0]);
				request6.addProperty("Additional_Image_Amount",pass[1]);
				request6.addProperty("Additional_Video_Amount",pass[2]);
				request6.addProperty("Title",pass[3]);
				request6.addProperty("Location",pass[4]);
				request6.addProperty("Type",pass[5]);
				request6.addProperty("NumberofBerths",pass[6]);
				request6.addProperty("MaxRental",pass[7]);
				request6.addProperty("MinRental",pass[8]);
				request6.addProperty("ImageDetails",pass[9]);
				request6.addProperty("VideoDetails",pass[10]);

				// The reply string comes from Connection.checkprogress and is parsed as JSON in
				// onPostExecute.
				Connection con = new Connection();
				val = con.checkprogress(request6, HouseForRentSOAP,
						PRIVATEURL);

			} catch (Exception e) {
				System.out.println(e);
				// This task's failure marker is "Timeout"; BufferingVideo uses "Timout", and each
				// onPostExecute checks only its own spelling.
				val = "Timeout";
			}
			return val;
		}

		@Override
		public void onPostExecute(String result) {
			// "Timeout" or null shows a message before dismiss, and the form is kept.
			if (result != null && !result.equals("Timeout")) {
				System.out.println("Result= " + result);
				try
				{
					// The reply is nested: " Header " holds a JSON string, whose " Body " holds
					// another JSON string carrying " AdCode ". The keys include the spaces. A
					// missing key throws JSONException, and the form is kept.
					JSONObject jobj1 = new JSONObject(result);
					String private_information = jobj1.getString(" Header ");
					JSONObject jj = new JSONObject(private_information);
					String Private_details = jj.getString(" Body ");
					System.out.println("Private_details-----" + Private_details);
					JSONObject c = new JSONObject(Private_details);
					System.out.println("Private_details-----" + c);
					
					String ads  = c.getString(" AdCode ");
					System.out.println("Final adcode=="+ads);
					
					// After a successful post the held media is released so it cannot be sent
					// again.
					if(!(datas == null && bac == null))
					{
						datas=null;
						bac.clear();
						System.gc();
					}
					
					// The success toast shows the returned ad code before navigating away.
					Toast.makeText(getApplicationContext(), "Ad Posted Successfully..Your AdCode is :"+ads ,Toast.LENGTH_LONG).show();
					
					Intent intent = new Intent();
					intent.setClass(HolidayHouseRentInsert.this, HolidayInsertpage.class);
					intent.putExtra("categoryname", "Holiday");
					intent.putExtra("modulename", modulename);
					intent.putExtra("Domain_Code", domaincode);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				} catch (JSONException e)
				{
					e.printStackTrace();
					Toast.makeText(getApplicationContext(), "Sorry, the ad could not be posted, please try again", Toast.LENGTH_LONG).show();
				}
				
			}
			else
			{
				Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
			}
			// Dismissed last, after either the toast or the navigation.
			dialog.dismiss();
		}
	}

	/**
	 * Re-encodes each path in the list as a 200x200 JPEG at quality 100, uploads it through
	 * AddImage, and collects the returned IDs in order. onPostExecute joins them into imgdd.
	 */
	public class LoadingImageProcess extends AsyncTask<ArrayList<String>, Void, ArrayList<String>> 
	{
		@Override
		protected void onPreExecute() 
		{
			progressDialog = new ProgressDialog(HolidayHouseRentInsert.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}

		@Override
		protected ArrayList<String> doInBackground(ArrayList<String>... imglist) 
		{
			// An exception stops the loop, and the IDs gathered so far are still returned.
			ArrayList<String> ReturnValue = new ArrayList<String>();
			try
			{
				ArrayList<String> detaillist = imglist[0];
				for(int i=0;i<detaillist.size();i++)
				{
					System.out.println("sample val = "+detaillist.get(i));
				}
				for(int i=0;i<detaillist.size();i++)
				{
					Bitmap thumbnail = null;
					BitmapFactory.Options bfOptions=new BitmapFactory.Options();
					bfOptions.inDither = false;                     //Disable Dithering mode
					bfOptions.inPurgeable = true;                   //Tell to gc that whether it needs free memory, the Bitmap can be cleared
					bfOptions.inInputShareable = true;              //Which kind of reference will be used to recover the Bitmap data after being clear, when it will be used in the future
					bfOptions.inTempStorage = new byte[32 * 1024]; 
					// Paths come from bac. A missing file leaves thumbnail null, and that image
					// is skipped below.
					File file=new File(detaillist.get(i));
					FileInputStream fs=null;
					try {
						fs = new FileInputStream(file);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
					try {
						if(fs!=null)
						{
							thumbnail=BitmapFactory.decodeFileDescriptor(fs.getFD(), null,bfOptions);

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
					// Both sides are 200, so every image becomes square whatever its shape; a
					// 1600x1200 photo ends up as 200x200.
					int h = 200;
					int w = 200;
					if (thumbnail == null) continue;
					thumbnail = Bitmap.createScaledBitmap(thumbnail, h, w, true);
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					thumbnail.compress(CompressFormat.JPEG,100, baos);
					byte[] b = baos.toByteArray();
					String capture = Base64.encodeToString(b, Base64.DEFAULT);
					String ImageBuffer = capture;

					SoapObject request3 = new SoapObject(NAMESPACE, METHOD_NAME2);
					request3.addProperty("ImageBuffer", ImageBuffer.toString());
					request3.addProperty("ImageName", "test");
					request3.addProperty("ModuleName", modulename);
					System.out.println("imagebuff=="+ImageBuffer);
					System.out.println("modulename++"+modulename);
					System.out.println("modulenahjhjujme++"+SOAP_ACTION2);

					SoapSerializationEnvelope envelope3 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
					envelope3.setOutputSoapObject(request3);
					envelope3.dotNet = true;

					// Each image gets its own blocking call, one after another on this background
					// thread.
					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					androidHttpTransport.call(SOAP_ACTION2, envelope3);

					SoapObject result3 = (SoapObject) envelope3.bodyIn;
					// A null body adds no ID, so the result can be shorter than the path list.
					if (result3 != null)  
					{
						String value = result3.getProperty(0).toString();
						System.out.println("value = "+value);
						ReturnValue.add(value);
					}
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			return ReturnValue;
		}

		@Override
		protected void onPostExecute(ArrayList<String> result) 
		{
			progressDialog.dismiss();
			// A short result means some paths were skipped or failed, and the user is told.
			if (result.size() < bac.size()) {
				Toast.makeText(getApplicationContext(), "Some images could not be uploaded", Toast.LENGTH_LONG).show();
			}
			System.out.println("Resutl = "+result);
			// Turns the list into comma-separated IDs. ["12","15"] gives "[12, 15]", then "12,
			// 15", then "12,15". The bracket removal also strips any brackets inside an ID.
			imgdd = Arrays.toString(result.toArray());
			imgdd = imgdd.replace("[", "");
			imgdd = imgdd.replace("]", "");
			System.out.println("imgdd  before"+imgdd);
			imgdd = imgdd.replaceAll(", ",",");
			System.out.println("imgdd after"+imgdd);
		}
	}
	
	
	

	/**
	 * Fetches one lookup list, chosen by the key "Package", "Type" or "Location", and on the UI
	 * thread turns the reply into spinner arrays and a pick dialog. checks keeps the key so
	 * onPostExecute can branch on it.
	 */
	public class SpinnerProcess extends AsyncTask<String, Void, String> 

	{
		ProgressDialog dialog;
		String checks;

		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			dialog = new ProgressDialog(HolidayHouseRentInsert.this);
			dialog.setMessage("Please wait...");
			dialog.show();

		}

		@Override
		protected String doInBackground(String... arg0) 
		{
			// Stays null for any other key. The equals call in onPostExecute then fails, and the
			// outer catch only prints it.
			String val = null;
			try {
				checks = arg0[0];


				if (checks.equals("Package")) 
				{
					SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
					request.addProperty("LoginID", username);
					request.addProperty("ModuleName",modulename);
					request.addProperty("CategoryName", category);
					request.addProperty("DomainCode", domaincode);
					Connection con = new Connection();
					val = con.checkprogress(request, SOAP_ACTION1, URL);

				} 
				else if (checks.equals("Type")) 
				{
					SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME4);
					request.addProperty("ModuleName",modulename.toString().trim());
					request.addProperty("CategoryName",category.toString().trim());
					Connection con = new Connection();
					val = con.checkprogress(request, SOAP_ACTION4, URL);

				}

				else if (checks.equals("Location")) {
					SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME5);
					request.addProperty("ModuleName",modulename.toString().trim());
					request.addProperty("CategoryName",category.toString().trim());
					Connection con = new Connection();
					val = con.checkprogress(request, SOAP_ACTION5, URL);

				}
			}

			catch (Exception e) 
			{
				e.printStackTrace();
				val="Timeout";
			}
			return val;
		}

		@Override
		public void onPostExecute(String result) 
		{
			dialog.dismiss();

			try
			{
				// "Timeout" comes from the catch in doInBackground and shows "Server not found".
				if(!result.equals("Timeout"))
				{
					if (checks.equals("Package")) 
					{
						try {
							if (result != null) 
							{
								JSONObject jobj1 = new JSONObject(result);
								String private_information = jobj1.getString(" Header ");
								JSONObject jj = new JSONObject(private_information);
								// optJSONArray gives null when " Body " is missing or not an
								// array. The loop below then throws, and the inner catch shows
								// "Values not found".
								Privateinformation = jj.optJSONArray(" Body ");
								String result1 = jj.getString(" Result");
								res = Integer.parseInt(result1);
								if (res != 0) 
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
									System.out.println("result=" + result1);
									System.out.println("car_models-----"+ Privateinformation);
									// Index 0 of the display, ID, from and to lists is a
									// placeholder with ID "0". The currency and price lists get
									// none, which is why they are trimmed at index 3 while the
									// others are trimmed at 4.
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

										System.out.println("id=" + id);
										System.out.println("no of iterations=" + i);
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

									// Entry 0 is "0" for the placeholder; each package adds
									// "currency price". With currency "X" and price "10", index 1
									// holds "X 10", matching dialog item 1.
									stringArrayList12.add("0");
									for (int i = 0; i < stringArrayList2.size(); i++) 
									{
										String st1 = stringArrayList2.get(i) + " "
												+ stringArrayList3.get(i);
										stringArrayList12.add(st1);
									}


									// Image options are gathered from every package, not only the
									// chosen one. Currency "X" with price "5" becomes "Upload upto
									// 4 images - X 5", paired with "5" in the price list.
									stringArrayList13.add("-SELECT-");
									stringArrayList14.add("0");
									String st3 = "Upload upto 4 images -";
									for (int i = 0; i < stringArrayList7.size(); i++) 
									{
										String st1 = stringArrayList7.get(i);
										String st2 = stringArrayList8.get(i);
										String dum = st1.trim() + " " + st2.trim();
										// The joined text is blank only when both the currency and
										// the price are blank; such packages add no option, so
										// option indexes need not match package indexes.
										if(dum.trim().length() > 0) 
										{
											stringArrayList14.add(st2);
											stringArrayList13.add(st3 + " " + st1 + " " + st2);
										}
									}

									// Video labels have no space after the dash, for example
									// "Upload a video -X 3", paired with price "3".
									stringArrayList16.add("0");
									stringArrayList15.add("-SELECT-");
									String st4 = "Upload a video -";
									for (int i = 0; i < stringArrayList10.size(); i++) 
									{
										String st1 = stringArrayList10.get(i);
										String st2 = stringArrayList11.get(i);
										String dum = st1.trim() + " " + st2.trim();
										if(dum.trim().length() > 0) 
										{
											stringArrayList16.add(st2);
											stringArrayList15.add(st4 +  st1 + " " + st2);
										}
									}
									
									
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
									// These replace the arrays read by the image and video dialogs
									// and by the image button.
									arr = stringArrayList13.toArray(new String[stringArrayList13.size()]);
									img_price = stringArrayList14.toArray(new String[stringArrayList14.size()]);
									video = stringArrayList15.toArray(new String[stringArrayList15.size()]);
									video_price = stringArrayList16.toArray(new String[stringArrayList16.size()]);

									ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
											HolidayHouseRentInsert.this,
											android.R.layout.simple_spinner_item,
											DisplayText);
									Package.setAdapter(spin_adapter1);
									spin_adapter1
									.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

									AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HolidayHouseRentInsert.this);

									// set title
									alertDialogBuilder.setTitle("Select an option");
									// Dialog item indexes line up with DisplayText, PackageID,
									// val_from, val_to and stringArrayList12, including the
									// placeholder at 0.
									alertDialogBuilder.setItems(DisplayText, new DialogInterface.OnClickListener() 
									{
										@Override
										public void onClick(DialogInterface dialog, int item) 
										{
											Package.setSelection(item);
											packageprice.setText(stringArrayList12.get(item));
											packageID = PackageID[item];
											carvaluefrom = val_from[item];
											carvalueto = val_to[item];
											System.out.println("ed1++"+packageprice);
											System.out.println("packID=="+packageID);
											// PackageID[0] is the placeholder "0". Choosing it
											// disables the add-on spinners; any other package
											// enables them and sets checkpack, which locks the
											// package spinner.
											if(packageID == "0")
											{
												ImgAmt.setEnabled(false);videoAmt.setEnabled(false);
											}
											else
											{
												ImgAmt.setEnabled(true);videoAmt.setEnabled(true);checkpack = true;
											}

											// New adapters reset both add-on spinners to their
											// placeholder whenever a package is picked.
											ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>( HolidayHouseRentInsert.this,android.R.layout.simple_spinner_item, arr);
											ImgAmt.setAdapter(spin_adapter2);
											spin_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
											
											ArrayAdapter<String> spin_adapter3 = new ArrayAdapter<String>(HolidayHouseRentInsert.this,android.R.layout.simple_spinner_item, video);
											videoAmt.setAdapter(spin_adapter3);
											spin_adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
										}
									});

									// create alert dialog
									AlertDialog alert = alertDialogBuilder.create();

									// show it
									alert.show();
								}
								else
								{
									Toast.makeText(HolidayHouseRentInsert.this, "Values not found", Toast.LENGTH_LONG).show();
								}

							} 
							else 
							{
								Toast.makeText(HolidayHouseRentInsert.this, "Values not found", Toast.LENGTH_LONG).show();
							}
						} 
						catch (Exception e)
						{
							e.printStackTrace();
							Toast.makeText(HolidayHouseRentInsert.this, "Values not found", Toast.LENGTH_LONG).show();
						}
					}
					else if (checks.equals("Type"))
					{
						// Type and Location replies share the Header/Body/Result layout. Each row
						// gives an ID and a NAME after a "0"/"-SELECT-" placeholder.
						try
						{
							if (result != null) 
							{
								JSONObject jobj1 = new JSONObject(result);
								String private_information = jobj1.getString(" Header ");
								JSONObject jj = new JSONObject(private_information);
								Privateinformation = jj.optJSONArray(" Body ");
								String result1 = jj.getString(" Result");
								res = Integer.parseInt(result1);
								if (res != 0)
								{
									stringArrayListE.clear();
									stringArrayList.clear();
									stringArrayList1.clear();
									stringArrayList.add("0");
									stringArrayList1.add("-SELECT-");
									System.out.println("result=" + result1);
									System.out.println("Motor_models-----"+ Privateinformation);
									for (int i = 0; i < Privateinformation.length(); i++) 
									{
										JSONObject c = Privateinformation.getJSONObject(i);
										String unique = c.getString("ID");
										String unique_name = c.getString("NAME");

										System.out.println("no of iterations=" + i);
										stringArrayListE.add("SELECT");
										stringArrayList.add(unique);
										stringArrayList1.add(unique_name);
										// The arrays and the adapter are rebuilt on every row, so
										// the spinner ends with the full list only after the last
										// row. Two rows give ID {"0", a, b}.
										ID = stringArrayList.toArray(new String[stringArrayList.size()]);
										Name = stringArrayList1.toArray(new String[stringArrayList1.size()]);
										ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
												HolidayHouseRentInsert.this,
												android.R.layout.simple_spinner_item,
												Name);
										Type.setAdapter(spin_adapter1);
										spin_adapter1
										.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									}
									AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HolidayHouseRentInsert.this);

									// set title
									alertDialogBuilder.setTitle("Select an Option");
									alertDialogBuilder.setItems(Name, new DialogInterface.OnClickListener() 
									{
										@Override
										public void onClick(DialogInterface dialog, int item) {
											Type.setSelection(item);
											// Item 0 sets typeID to "0" and leaves the placeholder
											// text, which save rejects.
											typeID = ID[item];
											System.out.println(typeID);

										}
									});

									// create alert dialog
									AlertDialog alert = alertDialogBuilder.create();

									// show it
									alert.show();
								}
								else
								{
									Toast.makeText(HolidayHouseRentInsert.this, "Values not found", Toast.LENGTH_LONG).show();
								}
							} else {
								// A null reply shows "wrong values" here, while the package branch
								// shows "Values not found".
								Toast.makeText(HolidayHouseRentInsert.this, "wrong values", Toast.LENGTH_LONG).show();
							}

						} 
						catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(HolidayHouseRentInsert.this, "Values not found", Toast.LENGTH_LONG).show();
						}
					}
					else if (checks.equals("Location"))
					{
						try 
						{
							if (result != null) 
							{
								JSONObject jobj1 = new JSONObject(result);
								String private_information = jobj1.getString(" Header ");
								JSONObject jj = new JSONObject(private_information);
								Privateinformation = jj.optJSONArray(" Body ");
								String result1 = jj.getString(" Result");
								res = Integer.parseInt(result1);
								if (res != 0)
								{
									// Same steps as the Type branch, but into ID1 and Name1, so a
									// type fetch cannot overwrite the location IDs.
									stringArrayListE.clear();
									stringArrayList.clear();
									stringArrayList1.clear();
									stringArrayList.add("0");
									stringArrayList1.add("-SELECT-");
									System.out.println("result=" + result1);
									System.out.println("Motor_models-----"+ Privateinformation);
									for (int i = 0; i < Privateinformation.length(); i++) 
									{
										JSONObject c = Privateinformation.getJSONObject(i);
										String unique = c.getString("ID");
										String unique_name = c.getString("NAME");
										stringArrayListE.add("SELECT");
										stringArrayList.add(unique);
										stringArrayList1.add(unique_name);
										ID1 = stringArrayList.toArray(new String[stringArrayList.size()]);
										Name1 = stringArrayList1.toArray(new String[stringArrayList1.size()]);
										System.out.println(ID1[i]);
										System.out.println(Name1[i]);
										ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(HolidayHouseRentInsert.this,android.R.layout.simple_spinner_item,Name1);
										
										Location.setAdapter(spin_adapter1);
										System.out.println(ID1);
										spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									}
									AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HolidayHouseRentInsert.this);

									// set title
									alertDialogBuilder.setTitle("Select an Option");
									alertDialogBuilder.setItems(Name1, new DialogInterface.OnClickListener()
									{
										@Override
										public void onClick(DialogInterface dialog, int item) {
											Location.setSelection(item);
											// The chosen index maps to ID1, so item 0 gives "0"
											// and save rejects the placeholder text.
											locationID = ID1[item];
											System.out.println(locationID);

										}
									});

									// create alert dialog
									AlertDialog alert = alertDialogBuilder.create();

									// show it
									alert.show();
								}
								else
								{
									Toast.makeText(HolidayHouseRentInsert.this, "Values not found", Toast.LENGTH_LONG).show();
								}
							}else {
								Toast.makeText(HolidayHouseRentInsert.this, "wrong values", Toast.LENGTH_LONG).show();
							}

						}catch (Exception e) 
						{
							e.printStackTrace();
							Toast.makeText(HolidayHouseRentInsert.this, "Values not found", Toast.LENGTH_LONG).show();
						}
					}
				}
				else
				{
					Toast.makeText(HolidayHouseRentInsert.this, "Server not found", Toast.LENGTH_LONG).show();
				}
			}
			catch(Exception e)
			{
				// Errors outside the per-branch catches, such as a null result, are only printed,
				// and no message is shown.
				System.out.println(e.toString());
			}
		}
	}

}
