/*
 * Builds and submits a government for-rent ad. The user picks a package fetched over SOAP, may
 * pick add-on image and video tiers, records a short video and hands image picking to another
 * activity, then posts everything in one SOAP call. BufferingVideo and LoadingImageProcess upload
 * media and keep the returned identifiers in VideoDetail and imgdd, which the save button sends
 * later. SpinnerProcess fills parallel package lists that share one index, and InsertLoading posts
 * the ad. The form survives the trip to the image picker as a 15-element string list in the
 * intent, which onCreate's "Dummy" branch reads back in the same order the image button writes it.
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
 * Most state lives in instance fields shared by the listeners and inner AsyncTasks, so a value set
 * by one task (imgdd, VideoDetail, packageID) is what the save button later reads.
 */
public class GovForRentInsert extends Activity{
	
	// Global Declaring Variables	
	Spinner Package,ImgAmt,videoAmt;
	/**
	 * Holds the same space-padded key that InsertLoading reads from the response body.
	 */
	static final String ADCODE=" AdCode ";
	EditText Price, TotalAreaFrom, TotalAreaTo, Title, packageprice;
	Button save, reset;
	ImageView imageView, videoview;
	String packageID, id;
	ConnectionDetector cd;
	ImageButton button, button1;
	/**
	 * imgdd collects the comma-joined ids of uploaded images and VideoDetail the id of the
	 * uploaded video; imageprice and videoid1 hold the add-on amounts sent with the ad.
	 */
	String username, Text, pack, modulename, category, domaincode, imgdd = "",VideoDetail="", img, ImageID, v_price, prce, videoId,imageprice, carvaluefrom, carvalueto;
	TextView txt;
	/**
	 * Raw bytes of the recorded video; non-null means a video is attached, which drives the
	 * thumbnail restore and the deselect warning.
	 */
	byte[] datas;
	Bitmap bit, bm;
	/**
	 * Absolute file paths of the chosen images, passed back from the image picker; only bac.get(0)
	 * is shown as the preview.
	 */
	ArrayList<String> bac = new ArrayList<String>();
	/**
	 * These lists carry the form and the current option arrays to the image picker and back; they
	 * are refilled on each image-button press.
	 */
	ArrayList<String> testsend=new ArrayList<String>();
	ArrayList<String> stimg=new ArrayList<String>();
	ArrayList<String> stvid=new ArrayList<String>();
	ArrayList<String> stimgprice=new ArrayList<String>();
	ArrayList<String> stvidprice=new ArrayList<String>();
	String[] selectOption = new String[] { "-SELECT-" };
	String govtitle, ttlareafrom, ttlareato, govprice, capture, gallery, Videocapture, Videogallery;
	JSONArray Privateinformation;
	/**
	 * Arrays built from the package response; entries at the same index describe the same package
	 * or add-on option.
	 */
	String[] PackageID,DisplayText,currencytype,prc,val_from,val_to,add_img,img_type,add_video,video_type,img_price,video_price,arr,video;
	String add_on_image,img_currtype,Img_price,add_on_video,video_currtype,videoprice,videoid1;
	String addimg,addvd;
	/**
	 * True once a package has been chosen, after which the package spinner refuses further changes
	 * until reset.
	 */
	boolean checkpack;
	
	//soap variable declaration
	private static String URL;
	private static String NAMESPACE;
	private static String PRIVATEURL;
	/**
	 * Each SOAP action string pairs with the method name below it: package details, image upload,
	 * video upload and the final ad insert.
	 */
	private static String GovForRentSOAP = "http://www.adsportal.example/ForRentInsertAd";
	private static String GovForRentMETHOD = "ForRentInsertAd";
	private static String SOAP_ACTION1 = "http://www.adsportal.example/GetPackageDetails";
	private static String METHOD_NAME1 = "GetPackageDetails";
	private static String SOAP_ACTION2 = "http://www.adsportal.example/AddImage";
	private static String METHOD_NAME2 = "AddImage";
	private static String SOAP_ACTION3 = "http://www.adsportal.example/AddVideo";
	private static String METHOD_NAME3 = "AddVideo";
       
	/**
	 * Count parsed from the package response's Result field; zero means no packages and shows
	 * "Values not found".
	 */
	int res;
                                          
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//set activity view
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.govforrentinsertxml);
		
		//urlpage
		URLActivity url=new URLActivity();
		NAMESPACE = url.getNameSpace();
		URL = url.getcommon();
		PRIVATEURL = url.getGovernment();
		
		cd = new ConnectionDetector(getApplicationContext());
		
		//share preferences
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor edit = sp.edit();
		
		// First entry from the category page: the caller supplies username, module, category and
		// domain code.
		if (getIntent().hasExtra("fromIntent")) {
			//intent extras
			Bundle b = getIntent().getExtras();
			username = b.getString("username");
			edit.putString("username", username);
			edit.commit();
			System.out.println("username " + username);
			modulename = getIntent().getStringExtra("modulename");
			System.out.println("modulename==" + modulename);
			category = getIntent().getStringExtra("categoryname");
			System.out.println("categoryname==" + category);
			txt = (TextView) findViewById(R.id.govforrenttext);
			Text = "GOVERNMENT FOR RENT POST PAGE";
			txt.setText(Text);
			txt.setTypeface(null, Typeface.BOLD);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);
			domaincode = getIntent().getStringExtra("Domain_Code");
			System.out.println("domainname==" + domaincode);
		}

		//view id intialization
		Package = (Spinner) findViewById(R.id.govforrentpackage);
		ImgAmt = (Spinner) findViewById(R.id.govforrentaddimage);
		videoAmt = (Spinner) findViewById(R.id.govforrentaddvideo);
		save = (Button) findViewById(R.id.govforrentpost);
		reset = (Button) findViewById(R.id.govforrentreset);
		Title = (EditText) findViewById(R.id.govforrenttitle);
		packageprice = (EditText) findViewById(R.id.govforrentpackageprice);
		TotalAreaFrom = (EditText) findViewById(R.id.govforrentareafrom);
		TotalAreaTo = (EditText) findViewById(R.id.govforrentareatoto);
		Price = (EditText) findViewById(R.id.govforrentprice);
		imageView = (ImageView) findViewById(R.id.govforrentimageView);
		videoview = (ImageView)findViewById(R.id.govforrentvideoView);
		button = (ImageButton) findViewById(R.id.govforrentimageButton);
		button1 = (ImageButton) findViewById(R.id.govforrentVideoButton);
	
		//disable package price box
		packageprice.setEnabled(false);
		checkpack=false;
		String[] st={"-SELECT-"};
		// One placeholder adapter is shared by all three spinners until packages are loaded, so
		// each shows only "-SELECT-".
		ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, st);
		Package.setAdapter(spin_adapter1);
		ImgAmt.setAdapter(spin_adapter1);
		videoAmt.setAdapter(spin_adapter1);
		spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	
		//check for dummy extras
		if(getIntent().hasExtra("Dummy")){
			Editor edt=sp.edit();
			edt.putString("Additional_Image_Amount", "");
			edt.commit();
			
			//clear arraylists
			testsend.clear();
			stimg.clear();
			stvid.clear();
			stvidprice.clear();
			stimgprice.clear();
			//arraylist extras retrieve
			category=getIntent().getStringExtra("category");
			System.out.println("categoryname==" + category);
		modulename = getIntent().getStringExtra("modulename");
		System.out.println("modulename==" +modulename);
		domaincode= getIntent().getStringExtra("DomainName");
		System.out.println("DomainName==" + domaincode);
		Bundle b = getIntent().getExtras();                          
		// bac receives the image paths the picker returned; all five lists must be present, or the
		// toArray calls below fail.
		bac = b.getStringArrayList("bac");
		testsend =b.getStringArrayList("Testsend");
		stimg=b.getStringArrayList("image");
		stvid=b.getStringArrayList("video");
		stimgprice=b.getStringArrayList("imageprice");
		stvidprice=b.getStringArrayList("videoprice");
		arr=new String[0];
		video=new String[0];
		img_price=new String[0];
		video_price=new String[0];
		
		System.out.println("Count value = " +testsend.size());
		
		// dum holds the form in the order the image button wrote it: 0 package label, 1 packageID,
		// 2 package price, 3 image tier, 4 imageprice, 5 video tier, 6 videoid1, 7 title, 8 area
		// from, 9 area to, 10 price, 11 VideoDetail, 12 carvaluefrom, 13 carvalueto, 14 username.
		String[] dum=testsend.toArray(new String[testsend.size()]);
		arr=stimg.toArray(new String[stimg.size()]);
		video=stvid.toArray(new String[stvid.size()]);
		img_price=stimgprice.toArray(new String[stimgprice.size()]);
		video_price=stvidprice.toArray(new String[stvidprice.size()]);
		
		
		// If no package had been chosen, the add-on spinners get only the placeholder; otherwise
		// they get the full option lists that were carried over, and the saved tier is reselected
		// by its label.
		if(testsend.get(0).equals("-SELECT-")){
			//imageview spinner adapter
			ArrayAdapter<String> spin_adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, selectOption);
			ImgAmt.setAdapter(spin_adapter);
			spin_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			int spinnerPosition1 = spin_adapter.getPosition(dum[3]);
			ImgAmt.setSelection(spinnerPosition1);
			imageprice = dum[4];
			
			//videoview spinner adapter
					ArrayAdapter<String> spin_adapter11 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, selectOption);
					videoAmt.setAdapter(spin_adapter11);
					spin_adapter11.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					int spinnerPosition2 = spin_adapter11.getPosition(dum[5]);
					videoAmt.setSelection(spinnerPosition2);
					videoid1 = dum[6];
		}
        else{
        	//imageview spinner adapter
        	ArrayAdapter<String> spin_adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, arr);
			ImgAmt.setAdapter(spin_adapter);
			spin_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			int spinnerPosition1 = spin_adapter.getPosition(dum[3]);
			ImgAmt.setSelection(spinnerPosition1);
			imageprice = dum[4];
			
			//videoview spinner adapter
			ArrayAdapter<String> spin_adapter11 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, video);
			videoAmt.setAdapter(spin_adapter11);
			spin_adapter11.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			int spinnerPosition2 = spin_adapter11.getPosition(dum[5]);
			videoAmt.setSelection(spinnerPosition2);
			videoid1 = dum[6];
			
        }
			//clear arraylist values
			testsend.clear();
			stimg.clear();
			stvid.clear();
			stvidprice.clear();
			stimgprice.clear();
		
		System.out.println("Counts= "+dum.length);
		for(int i=0;i<dum.length;i++){
			System.out.println("Dummy = "+dum[i]);
		}
		String stval = dum[0];
		System.out.println("st =" + stval);

		// The package spinner shows only the restored label; a different package can be chosen
		// only if checkpack came back false.
		Vector<String> values = new Vector<String>();
		values.addElement(stval);
		
			//packagespinner adapter
		ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, values);
		Package.setAdapter(adapter1);
			
			packageID=dum[1];
			packageprice.setText(dum[2]);			
			Title.setText(dum[7]);
			TotalAreaFrom.setText(dum[8]);
			TotalAreaTo.setText(dum[9]);
			Price.setText(dum[10]);
			VideoDetail=dum[11];
			carvaluefrom=dum[12];
			carvalueto=dum[13];
			username=dum[14];
			edt.putString("username", username);
			edt.commit();
			
			//restore package state and page title
			checkpack=getIntent().getExtras().getBoolean("boolean");
			Text = getIntent().getStringExtra("Title");
			System.out.println("Title==" +Text);
			txt = (TextView) findViewById(R.id.govforrenttext);
			txt.setText(Text);
			txt.setTypeface(null, Typeface.BOLD);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);
			
			Bundle ed=getIntent().getExtras();
			// A non-null byte array means a video was attached, so the thumbnail bitmap sent
			// alongside it is shown instead of the placeholder.
			datas=ed.getByteArray("bytesarray");
			System.out.println("bytes.." +datas);
			if(datas==null){
				videoview.setImageResource(R.drawable.video_view); 
			}else{
				Bitmap bit = getIntent().getParcelableExtra("image_send");
			    System.out.println("Bitmap==" +bit);
					 videoview.setImageBitmap(bit); 
			}
			// When images came back, the first file is decoded for the preview and then every path
			// is uploaded again by LoadingImageProcess, which rebuilds imgdd.
			if(bac!=null && !bac.isEmpty()){
				Bitmap bm=null;
				BitmapFactory.Options bfOptions=new BitmapFactory.Options();
			     bfOptions.inDither=false;                     //Disable Dithering mode
			     bfOptions.inPurgeable=true;                   //Tell to gc that whether it needs free memory, the image can be garbage collected
			     bfOptions.inInputShareable=true;              //Which kind of reference will be used to recover the Bitmap data after being clear, when it will be used in the future
			     bfOptions.inTempStorage=new byte[32 * 1024];
			     
			       File file=new File(bac.get(0));
			      FileInputStream fs=null;
			      try {
					fs = new FileInputStream(file);
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}
			  try {
			      if(fs!=null)bm=BitmapFactory.decodeFileDescriptor(fs.getFD(), null, bfOptions);
			      } catch (IOException e) {
			            e.printStackTrace();
			            }finally{ 
			              if(fs!=null) {
			         try {
			               fs.close();
			                  } catch (IOException e) {
			                        e.printStackTrace();
			                  	}
			               }
			        }
		
					 imageView.setImageBitmap(bm);
					
					 // The upload runs in the background; imgdd stays at its old value until
					 // onPostExecute finishes, so saving earlier sends the older ids.
					 new LoadingImageProcess().execute(bac);
		     }else{
		    	 System.out.println("Empty values");
			     imageView.setImageResource(R.drawable.add_image);		
			    		 }
		} else {
			// On a first entry, these defaults keep the image button from putting nulls into the
			// list it carries to the picker.
			packageID = "";
			imageprice= "";
			videoid1 = "";
			VideoDetail = "";
			carvaluefrom = "";
			carvalueto = "";
			arr=new String[0];
			video=new String[0];
			img_price=new String[0];
			video_price=new String[0];
		}
		
		//on touch listener of Package field
		Package.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP){
					if(!checkpack){
					isInternetPresent = cd.isConnectingToInternet();
		            if (isInternetPresent) {
		            	String[] checksp = { "Package" };
		    			new SpinnerProcess().execute(checksp);
		    		}else {
		    			Toast.makeText(
		    					getApplicationContext(),
		    					"Sorry, we couldn't connect to server, please check your internet connection",
		    					Toast.LENGTH_LONG).show();
		    	}
				}else{
					Toast.makeText(getApplicationContext(), "You cannot deselect the package, once selected", Toast.LENGTH_LONG).show();
				}
				}
				return true;						
			}
		});
		
		//on touch listener of ImgAmt field
		ImgAmt.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP){
					if(bac.size()>1){
						Toast.makeText(getApplicationContext(), "Cannot remove images which are uploaded or added", Toast.LENGTH_SHORT).show();
					}else{
				if(!Package.getSelectedItem().toString().trim().equals("-SELECT-")){
				System.out.println("welcome to second spinner...");
				System.out.println("packID==" +packageID);		
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(GovForRentInsert.this);
				// set title
				alertDialogBuilder.setTitle("Select an option");
				// set dialog message
				alertDialogBuilder.setItems(arr, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						// Do something with the selection
						ImgAmt.setSelection(item);
						// arr and img_price are parallel, so the chosen label's price is taken
						// from the same index.
						img = arr[item];
                imageprice=img_price[item];
						System.out.println("imageID==" +img);
					}
				});
				AlertDialog alert = alertDialogBuilder.create();
				alert.show();
			}else{
				Toast.makeText(getApplicationContext(), "Select the Package", Toast.LENGTH_SHORT).show();
			}
					}
			}		
				return true;
			}
		});
		
		//on touch listener of videoamt field
		videoAmt.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP)
				{
				if(!Package.getSelectedItem().toString().trim().equals("-SELECT-")){
				System.out.println("welcome to Third spinner...");
				System.out.println("packageID==" +packageID);		
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(GovForRentInsert.this);
				// set title
				alertDialogBuilder.setTitle("Select an option");
				// set dialog message
				alertDialogBuilder.setItems(video, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						// Do something with the selection
						videoAmt.setSelection(item);
						
						// Choosing the placeholder while a video is attached asks for
						// confirmation: "Yes" drops the video bytes and thumbnail, "No" puts back
						// option 1 and its price.
						videoId = video[item];
						if (videoId.equals("-SELECT-")) {
							if (datas != null) {
								DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										switch (which) {
										case DialogInterface.BUTTON_POSITIVE:
											datas = null;
											videoview.setImageResource(R.drawable.video_view);
											System.gc();
											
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
								AlertDialog.Builder builder = new AlertDialog.Builder(
										GovForRentInsert.this);
								builder.setTitle(" Alert!");
								builder.setMessage(
										"If u deselect the Video Ad on  You will lose the Video!")
										.setPositiveButton("Yes",
												dialogClickListener)
										.setNegativeButton("No",
												dialogClickListener).show();
							}
						}
						// show() returns at once, so these assignments run before the user answers
						// the confirmation; a later "No" then overrides videoid1 with
						// video_price[1].
						videoid1 = v_price;
						videoid1 = video_price[item];
						System.out.println("VideoID==" +videoId);
					}
				});
				AlertDialog alert = alertDialogBuilder.create();
				alert.show();
				}else{
					Toast.makeText(getApplicationContext(), "Select the Package", Toast.LENGTH_SHORT).show();
				}
				
			}
				return true;
		}
		});	
		//on click listener of button
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The order of this array must match the dum indexes read back in onCreate.
				String[] insertATV = { Package.getSelectedItem().toString().trim(), packageID,
						packageprice.getText().toString(),
						ImgAmt.getSelectedItem().toString(),imageprice,
						videoAmt.getSelectedItem().toString(),videoid1,
						Title.getText().toString(),
						TotalAreaFrom.getText().toString(),
						TotalAreaTo.getText().toString(),
						Price.getText().toString(),VideoDetail,carvaluefrom, carvalueto, username };
				SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(GovForRentInsert.this);
				final Editor editor = pref.edit();
				// Stores the chosen image tier label under this key; the "Dummy" branch blanks it
				// on return.
				editor.putString("Additional_Image_Amount", ImgAmt.getSelectedItem().toString().trim());
			    editor.commit();
				//insert values into arraylist
			    for(int i=0;i<insertATV.length;i++){
					testsend.add(insertATV[i]);
				}
				for(int j=0;j<arr.length;j++){
					stimg.add(arr[j]);
				}
				for(int k=0;k<video.length;k++){
					stvid.add(video[k]);
				}
				for(int n=0;n<img_price.length;n++){
					stimgprice.add(img_price[n]);
				}
				for(int m=0;m<video_price.length;m++){
					stvidprice.add(video_price[m]);
				}
				// The current video thumbnail is sent as a bitmap extra so it can be shown again
				// on return without decoding the video.
				BitmapDrawable drawable;
				drawable=(BitmapDrawable) videoview.getDrawable();
				bit=drawable.getBitmap();
				System.out.println("videobitmap=="+bit);
				Intent in=new Intent(GovForRentInsert.this,Multipleimg.class);
				in.putExtra(category, category);
				in.putExtra("Motorcycle", modulename);
				System.out.println("module name in house rent insert cls=="+modulename);
			    in.putExtra("DomainName", domaincode);
			    in.putExtra("image_send", bit);
			    in.putExtra("bytesarray", datas);
			    in.putExtra("boolean", checkpack);
			    in.putExtra("Title", Text);
				in.putStringArrayListExtra("Testsend", testsend);
				in.putStringArrayListExtra("image", stimg);
				in.putStringArrayListExtra("video", stvid);
				in.putStringArrayListExtra("imageprice", stimgprice);
				in.putStringArrayListExtra("videoprice", stvidprice);
				in.putStringArrayListExtra("imagelist", bac);
				startActivity(in);
				finish();
			}
		});

		// on click listener of button1
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!videoAmt.getSelectedItem().toString().trim().equals("-SELECT-")){
				final CharSequence[] items = { "Capture video"};
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(GovForRentInsert.this);
				// set title
				alertDialogBuilder.setTitle("Select an option");
				// set dialog message
				alertDialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						// Do something with the selection
						Toast.makeText(getApplicationContext(), items[item], Toast.LENGTH_SHORT).show();
						if (items[item] == "Capture video") {
							System.out.println("captured video");
							Intent i = new Intent("android.media.action.VIDEO_CAPTURE");
			                // Asks the camera app for at most 10 seconds at low quality (0); the
			                // result comes back to onActivityResult under ACTION_TAKE_VIDEO.
			                i.putExtra(android.provider.MediaStore.EXTRA_DURATION_LIMIT, 10);
			                i.putExtra(android.provider.MediaStore.EXTRA_VIDEO_QUALITY, 0);
			                startActivityForResult(i, ACTION_TAKE_VIDEO);
						} 
					}
				});
				AlertDialog alert = alertDialogBuilder.create();
				alert.show();
				}else{
					Toast.makeText(getApplicationContext(), "Select the Package to upload the video", Toast.LENGTH_SHORT).show();
				}
			}
		});
		// Save reads every field, then checks them in order; the first failing check shows a
		// toast, focuses the field and stops.
		save.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				
				govtitle = Title.getText().toString().trim();
				System.out.println("govtitle="+govtitle);			
				ttlareafrom = TotalAreaFrom.getText().toString().trim();
				System.out.println("ttlareafrom="+ttlareafrom);	
				ttlareato = TotalAreaTo.getText().toString().trim();
				System.out.println("ttlareato="+ttlareato);	
				govprice= Price.getText().toString().trim();
				System.out.println("govprice="+govprice);		
				pack=Package.getSelectedItem().toString().trim();
				System.out.println("Package="+pack);
	    		// With no add-on tier chosen, the amount is sent as "0" rather than the last
	    		// selected price.
	    		addimg=ImgAmt.getSelectedItem().toString();
				if(addimg.equals("-SELECT-")){
					imageprice="0";
				}
				
				System.out.println("b2="+addimg);
				
				addvd=videoAmt.getSelectedItem().toString();
				if(addvd.equals("-SELECT-")){
					videoid1="0";
				}
				
				//conditions for checking the Edittext fields
				if (pack.equals("-SELECT-")) {
					Toast.makeText(GovForRentInsert.this, "Select the Package",
							Toast.LENGTH_LONG).show();
			}else if (govtitle.equals("")) {
					Toast.makeText(GovForRentInsert.this,"Enter Title Field", Toast.LENGTH_LONG)
							.show();
					Title.requestFocus();
				} else if (ttlareafrom.equals("")) {
					Toast.makeText(GovForRentInsert.this,"Enter TotalAreaFrom Field", Toast.LENGTH_LONG)
							.show();					
					TotalAreaFrom.requestFocus();
				} else if (ttlareato.equals("")) {
					Toast.makeText(GovForRentInsert.this,"Enter TotalAreaTo Field", Toast.LENGTH_LONG)
							.show();					
					TotalAreaTo.requestFocus();
				}else if(Integer.parseInt(ttlareafrom)>Integer.parseInt(ttlareato)){
					Toast.makeText(getApplicationContext(), "Total Area To should be greater than Total Area From", Toast.LENGTH_LONG).show();
					TotalAreaTo.requestFocus();
				} else if (govprice.equals("")) {
					Toast.makeText(GovForRentInsert.this, "Enter Price Field",
							Toast.LENGTH_LONG).show();
					Price.requestFocus();
				} else {
					
					
				    //default empty image details
					if (imgdd.trim().length() == 0 || imgdd == null) {
						imgdd = "";
					}
					
					//default empty video details
					if (VideoDetail.trim().length() == 0 || VideoDetail == null) {
						VideoDetail = "";
					}
					
					System.out.println("Package Id =" + packageID);
					System.out.println("Image Price = " + imageprice);
					System.out.println("Video Price= " + videoid1);
					
					System.out.println("Title= " + govtitle);
					System.out.println("TotalAreaFrom = " + ttlareafrom);					
					System.out.println("TotalAreaTo = " + ttlareato);					
					System.out.println("Price=" + govprice);					
					System.out.println("hireimagedetail = " + imgdd);
					System.out.println("hirevideodetail ="+ VideoDetail);
					// Order must match pass[0] to pass[8] in InsertLoading.
					String[] insertATV = {packageID,imageprice,
							videoid1,govtitle,ttlareafrom, ttlareato, govprice, imgdd, VideoDetail };					
					new InsertLoading().execute(insertATV);
				}
			}
		});
		// Reset clears the fields, unlocks the package, puts the shared placeholder adapter back
		// on all three spinners and drops any video bytes, image paths and uploaded ids.
		reset.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				packageprice.setText("");
				packageprice.setEnabled(false);
				Title.setText("");
				TotalAreaFrom.setText("");					
				TotalAreaTo.setText("");			
				Price.setText("");
				checkpack=false;
				
				//imageview default
				String[] st1={"-SELECT-"};
				ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(GovForRentInsert.this,android.R.layout.simple_spinner_item, st1);
				Package.setAdapter(spin_adapter2);
				ImgAmt.setAdapter(spin_adapter2);
				videoAmt.setAdapter(spin_adapter2);
				imageView.setImageResource(R.drawable.add_image);
				videoview.setImageResource(R.drawable.video_view);
				
				if(datas!=null || bac!=null){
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
		 * Handles the camera result: checks the duration, shows a thumbnail, reads the whole file
		 * and uploads it as Base64.
		 */
		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {        
		    super.onActivityResult(requestCode, resultCode, data);       
		    if (requestCode == ACTION_TAKE_VIDEO) {
		        if (resultCode == RESULT_OK) {
		        	System.out.println("capturing video");
		        	// The DURATION column is in milliseconds; the first row of the query is read.
		        	Cursor cursor = MediaStore.Video.query(getContentResolver(), data.getData(), new String[] { MediaStore.Video.VideoColumns.DURATION });
		              System.out.println(">>>>>>>>>>"  + cursor.getCount());
		              cursor.moveToFirst();
		              String duration =  cursor.getString(cursor.getColumnIndex( MediaStore.Video.VideoColumns.DURATION ));
		              cursor.close();
		              System.out.println("Duration === > " +duration);
		              int dur = Integer.parseInt( duration );
		              // Anything of 12000 ms or more is refused, e.g. 12500 ms is rejected and
		              // 9800 ms is accepted.
		              if (dur >=12000) {
		    			Toast.makeText(getApplicationContext(),"Sorry,You can upload only 10 sec Video",Toast.LENGTH_LONG).show();
		    		}else{
		        	Uri selectedImage = data.getData();
		            // The content Uri is turned into a file path because both the thumbnail call
		            // and FileInputStream need a path.
		            String dataPath = getRealPathFromURI(selectedImage);
		            // Get the Video Thumbnail
			    bm = ThumbnailUtils.createVideoThumbnail(dataPath, MediaStore.Video.Thumbnails.MINI_KIND);
			    videoview.setImageBitmap(bm);
			    System.out.println("videobitmap=="+bm);
			    // datas is cleared first so that a failed read below leaves null, which the check
			    // after it uses to restore the placeholder.
			    datas = null;
		        
	        	 try {
	        		  InputStream is = new FileInputStream(dataPath);
		              try {
		              datas = readBytes(is);
		              } finally {
		              is.close();
		              }
	        		 } catch (FileNotFoundException e) 
	        	  	     { e.printStackTrace(); } 
	        		
	        		 catch (IOException e) { e.printStackTrace(); }
	        		 if (datas == null) {
	        		 videoview.setImageResource(R.drawable.video_view);
	        		 Toast.makeText(getApplicationContext(),"Sorry, the video could not be read",Toast.LENGTH_LONG).show();
	        		 return;
	        		 }
	        		 // The upload runs only when a connection is present; otherwise the bytes stay
	        		 // in datas but no VideoDetail is set.
	        		 String encodedImage = Base64.encodeToString(datas, Base64.DEFAULT);
					 isInternetPresent = cd.isConnectingToInternet();
		             if (isInternetPresent) {
			                  new BufferingVideo().execute(encodedImage);
		                  } else {
		                Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection",Toast.LENGTH_LONG).show();
	            }	        	
		  }	        
		      }       
		  }}
		/**
		 * Reads the stream in 1024-byte chunks until read returns -1, so the whole file is held in
		 * memory; the caller closes the stream.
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
		 * Reads the DATA column from the first row, which holds the file path; managedQuery ties
		 * the cursor to the activity's lifecycle.
		 */
		public String getRealPathFromURI(Uri contentUri) {
			String[] proj = { MediaStore.Video.Media.DATA };
			Cursor cursor = managedQuery(contentUri, proj, null, null, null);
			int column_index = cursor
			.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
			cursor.moveToFirst();
			return cursor.getString(column_index);
			}
		
		
			
			/**
			 * Back leaves the form for the government category page with CLEAR_TOP, passing back
			 * the module and domain code so that page can load again.
			 */
			@Override
			public boolean onKeyDown(int keyCode, KeyEvent event) {
				boolean result;
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					Intent in = new Intent(GovForRentInsert.this, GovInsertpage.class);
					in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					in.putExtra("categoryname", "Government");
					in.putExtra("modulename", modulename);
					in.putExtra("Domain_Code", domaincode);
					startActivity(in);
					finish();
					System.out.println("Cleared");
					result = true;
				} else {
					result = super.onKeyDown(keyCode, event);
				}
				return result;
			}

			/**
			 * Same navigation as the back key in onKeyDown, for callers that invoke onBackPressed
			 * directly.
			 */
			@Override
			public void onBackPressed() {
				System.out.println("Back Pressed");

				Intent in = new Intent(GovForRentInsert.this, GovInsertpage.class);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				in.putExtra("categoryname", "Government");
				in.putExtra("modulename", modulename);
				in.putExtra("Domain_Code", domaincode);
				startActivity(in);
				finish();
			}
			
			//Imageprocess
			
		public class LoadingImageProcess extends AsyncTask<ArrayList<String>, Void, ArrayList<String>> {
			@Override
		protected void onPreExecute() {
				// Uses the shared progressDialog field rather than a task-local dialog.
				progressDialog = new ProgressDialog(GovForRentInsert.this);
		progressDialog.setMessage("Please wait...");
		progressDialog.setIndeterminate(true);
		progressDialog.show();
		}
					
			@Override
		protected ArrayList<String> doInBackground(ArrayList<String>... params) {
			ArrayList<String> st = new ArrayList<String>();
			ArrayList<String> detaillist=new  ArrayList<String>();
			try {
				detaillist = params[0];

                    for(int i1=0;i1<detaillist.size();i1++){
                    	System.out.println("sample val = " + detaillist.get(i1));
                    }

                    for(int i=0;i<detaillist.size();i++){
				    Bitmap  thumbnail = null;
				    int height, width;
				
				// Every image is scaled to 200x200 regardless of its aspect ratio, then
				// JPEG-encoded at quality 100 and Base64-encoded.
				height = 200;
				width = 200;
				BitmapFactory.Options bfOptions=new BitmapFactory.Options();
			      bfOptions.inDither=false;                     //Disable Dithering mode
			      bfOptions.inPurgeable=true;                   //Tell to gc that whether it needs free memory, the image can be garbage collected
			      bfOptions.inInputShareable=true;              //Which kind of reference will be used to recover the Bitmap data after being clear, when it will be used in the future
			      bfOptions.inTempStorage=new byte[32 * 1024]; 
			      FileInputStream fs=null;
			        
			        File file=new File(detaillist.get(i));
			      
			    try {
			    	fs = new FileInputStream(file);
			      } catch (FileNotFoundException e1) {
			         e1.printStackTrace();
			         }
			     try {
			        if(fs!=null)
			        thumbnail=BitmapFactory.decodeFileDescriptor(fs.getFD(), null, bfOptions);  
			         } catch (IOException e) {
				              e.printStackTrace();
			          }finally{ 
			            if(fs!=null) {
				              try {
				             fs.close();
				    } catch (IOException e) {
				              e.printStackTrace();
				      }
			            }
				}
				 // A file that cannot be opened or decoded is skipped, so the result can be
				 // shorter than the path list.
				 if (thumbnail == null) continue;
				 thumbnail = Bitmap.createScaledBitmap(thumbnail, height, width, true);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			byte[] b = baos.toByteArray();
			String capture = Base64.encodeToString(b, Base64.DEFAULT);
			String ImageBuffer = capture;
			SoapObject request3 = new SoapObject(NAMESPACE, METHOD_NAME2);
			request3.addProperty("ImageBuffer", ImageBuffer.toString());
			request3.addProperty("ImageName", "test");
			request3.addProperty("ModuleName", modulename);
			System.out.println("imagebuff==" + ImageBuffer);
			System.out.println("modulename++" +modulename);
			System.out.println("modulenahjhjujme++" + SOAP_ACTION2);
			SoapSerializationEnvelope envelope3 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope3.setOutputSoapObject(request3);
			// dotNet makes ksoap2 encode the request in the form .NET web services expect.
			envelope3.dotNet = true;
			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
			androidHttpTransport.call(SOAP_ACTION2, envelope3);
			// Property 0 of the response body is taken as the image id; a null body adds nothing.
			SoapObject result3 = (SoapObject) envelope3.bodyIn;
			if (result3 != null) {
				String value = result3.getProperty(0).toString();
				System.out.println("value = " +value);
				st.add(value);
			}
			}
                   }catch(Exception ex){
	ex.printStackTrace();
}
			return st;
			}

			@Override
	protected void onPostExecute(final ArrayList<String> result) {
				progressDialog.dismiss();
				// A shortfall against bac's size means some images were skipped or the loop
				// stopped early.
				if (result.size() < bac.size()) {
					Toast.makeText(getApplicationContext(), "Some images could not be uploaded", Toast.LENGTH_LONG).show();
				}
				System.out.println("Resutl = " + result);
				// Joins the ids into one comma list, e.g. [12, 15] becomes "[12, 15]", then "12,
				// 15", then "12,15".
				imgdd = Arrays.toString(result.toArray());
				imgdd = imgdd.replace("[", "");
				imgdd = imgdd.replace("]", "");
				System.out.println("imgdd  before" + imgdd);
				imgdd = imgdd.replaceAll(", ", ",");
				System.out.println("imgdd after" + imgdd);
			}

			}
			
			//Videobuffering process
			public class BufferingVideo extends AsyncTask<String, Void, String> {
				ProgressDialog dialog;
				String resultValue;

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					dialog = new ProgressDialog(GovForRentInsert.this);
					dialog.setMessage("Please wait...");
					dialog.show();
				}

				@Override
				protected String doInBackground(String... params) {
					// params[0] is the whole video as Base64 text, sent in a single request.
					String st = params[0];

					SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME3);
					System.err.println("Request  = " + request);
					request.addProperty("VideoBuffer", st);
					request.addProperty("VideoName", "VideoCar");
					request.addProperty("ModuleName", modulename);
					System.err.println("add parameters= "
							+ request);
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					System.err.println("Envelope = " + envelope);
					envelope.setOutputSoapObject(request);
					envelope.dotNet = true;

					try {
						HttpTransportSE androidHttpTransport = new HttpTransportSE(
								URL);
						androidHttpTransport.call(SOAP_ACTION3, envelope);
						SoapObject result = (SoapObject) envelope.bodyIn;
						System.err.println("Result Object= " + result);
						// "No Value" and "Timout" are sentinel strings that onPostExecute matches
						// exactly, so they must stay spelled the same in both places.
						if (result != null) {
							System.out.println("Result = "
									+ result.getProperty(0).toString());
							resultValue = result.getProperty(0).toString();
						} else {
							resultValue = "No Value";
						}
					} catch (Exception e) {
						e.printStackTrace();
						resultValue = "Timout";

					}
					return resultValue;
				}

				@Override
				public void onPostExecute(String result) {
					dialog.dismiss();

					if (result.equals("Timout")) {
						Toast.makeText(getApplicationContext(),"Sorry, check your internet connection",Toast.LENGTH_LONG).show();
					} else if (result.equals("No Value")) {
						Toast.makeText(getApplicationContext(),"No Response",Toast.LENGTH_LONG).show();
					} else {
						System.out.println("Final Result = " + result);
						// Only a real server value replaces VideoDetail; on failure, any id from
						// an earlier upload is kept.
						VideoDetail = result;
					}

				}
			}
			
			//Spinnerprocess
		public class SpinnerProcess extends AsyncTask<String, Void, String>{
		String checks;
		ProgressDialog dialog;

		@Override
			protected void onPreExecute() {
				super.onPreExecute();
				dialog = new ProgressDialog(GovForRentInsert.this);
				dialog.setMessage("Please wait...");
				dialog.show();
				
			}
		
			@Override
			protected String doInBackground(String... arg0) {		
			try{
				checks=arg0[0];
			String result = "";
			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
			request.addProperty("LoginID", username);
			request.addProperty("ModuleName", modulename);
			request.addProperty("CategoryName", category);
			request.addProperty("DomainCode", domaincode);

			System.out.println("modulename-" + modulename);
		    System.out.println("categoryname-" + category);
			System.out.println("LoginID-" + username);
			System.out.println("DomainCode-" + domaincode);
			
			// Connection.checkprogress returns the raw response text; any exception becomes
			// "Timeout", which onPostExecute reports as "Server not found".
			Connection con = new Connection();
			result = con.checkprogress(request, SOAP_ACTION1, URL);
			return result;
		         }catch (Exception e) {
		        	e.printStackTrace();
			    	return "Timeout";
		          } 
				
		
			}
			
			
			public void onPostExecute(final String result) {
				dialog.dismiss();
                        try{
				if (!result.equals("Timeout")) {
					if (result != null) {
						try {
							// The response is nested: " Header " holds a JSON string that is
							// parsed again, with " Body " as the package array and " Result" as
							// the count; the space-padded keys must match exactly.
							JSONObject jobj = new JSONObject(result);
							String str = jobj.getString(" Header ");
							JSONObject jobj1 = new JSONObject(str);
							Privateinformation = jobj1.optJSONArray(" Body ");
							String str1 = jobj1.getString(" Result");
							res = Integer.parseInt(str1);
							if (res != 0) {
								// Each fetch rebuilds every list from empty, so tapping the
								// package field again does not duplicate entries.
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
								System.out.println("car_models-----"
										+ Privateinformation);
								// Index 0 of the ID, label and value lists is a placeholder, so
								// server package i sits at index i+1; the currency and price lists
								// get no placeholder and stay at index i.
								stringArrayList1.add("-SELECT-");
								stringArrayList.add("0");
								stringArrayList4.add("");
								stringArrayList5.add("0");
								for (int i = 0; i < Privateinformation.length(); i++) {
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
								// Drops the fourth server package: index 4 in the placeholder
								// lists and index 3 in the currency and price lists, which refer
								// to the same package. With 5 packages, the labels go from 6
								// entries to 5.
								if (stringArrayList1.size() > 4) {
									stringArrayList1.remove(4);
									stringArrayList.remove(4);
									stringArrayList4.remove(4);
									stringArrayList5.remove(4);
									stringArrayList2.remove(3);
									stringArrayList3.remove(3);
								}
								// The leading "0" realigns the price labels with DisplayText, e.g.
								// currency C and price 500 for the first package give "C 500" at
								// index 1.
								stringArrayList12.add("0");
								for (int i = 0; i < stringArrayList2.size(); i++) {	
									String st1=stringArrayList2.get(i)+" "+stringArrayList3.get(i);
									stringArrayList12.add(st1);
								}
								
								//Image Insertion code
								
									stringArrayList13.add("-SELECT-");
								    stringArrayList14.add("0");
					                String st3="Upload upto 4 images -";
								    for(int l=0;l<stringArrayList7.size();l++){
									   String st2=stringArrayList7.get(l);
								       String st11=stringArrayList8.get(l);
									   String st44=st2.trim()+" "+st11.trim();
									   if(st44.trim().length()>0){
									   stringArrayList14.add(st11);
									   stringArrayList13.add(st3+" "+st2+" "+st11);
									    }
							      }
									
									//Video Insertion code
									 stringArrayList16.add("0");
									stringArrayList15.add("-SELECT-");
								    String st5="Upload a video -";
									for(int m=0;m<stringArrayList10.size();m++){
										String st2=stringArrayList10.get(m);
										String st11=stringArrayList11.get(m);
										String s2=st2.trim()+" "+st11.trim();
										if(s2.trim().length()>0){
											stringArrayList16.add(st11);
											stringArrayList15.add(st5+st2+" "+st11);
										}
									}
									
									// Removes any null entries from the image label and price
									// lists.
									stringArrayList13.removeAll(Collections.singleton(null));
							        stringArrayList14.removeAll(Collections.singleton(null));
							        
														

								// The arrays replace what was restored in onCreate, so later
								// dialogs and the image button use the freshly fetched options.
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
								//select package
								ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(GovForRentInsert.this,android.R.layout.simple_spinner_item, DisplayText);
								Package.setAdapter(spin_adapter1);
								spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

								// The package chooser is a dialog over DisplayText; its index
								// picks the matching entry from every parallel array.
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(GovForRentInsert.this);
								// set title
								alertDialogBuilder.setTitle("Select an option");
								// set dialog message
								alertDialogBuilder.setItems(DisplayText,new DialogInterface.OnClickListener() {
					  @Override
										public void onClick(DialogInterface dialog,int item) {
						                 // Do something with the selection
						                 Package.setSelection(item);
						                 // stringArrayList12 shares DisplayText's indexing because
						                 // of its leading "0".
						                 packageprice.setText(stringArrayList12.get(item));
						                 packageID = PackageID[item];
						                 carvaluefrom=val_from[item];
						                 carvalueto=val_to[item];
						                
						                 System.out.println("ed1++"+packageprice);
						                 System.out.println("packID==" +packageID);
							
						                 // Picking a real package enables the add-on spinners and
						                 // sets checkpack, which stops the package field from
						                 // reopening the chooser.
						                 if(packageID == "0"){
						                	 ImgAmt.setEnabled(false);
						                	 videoAmt.setEnabled(false);
						                 }else{
						                	 ImgAmt.setEnabled(true);
						                	 videoAmt.setEnabled(true);
						                	 checkpack=true;
						                 }		
					              //Image spinner
								ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(GovForRentInsert.this, android.R.layout.simple_spinner_item, arr);
								ImgAmt.setAdapter(spin_adapter2);
								spin_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);	
								
								//video spinner
								ArrayAdapter<String> spin_adapter3 = new ArrayAdapter<String>(GovForRentInsert.this, android.R.layout.simple_spinner_item, video);
								videoAmt.setAdapter(spin_adapter3);
								spin_adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
											
					                 }
						});
								AlertDialog alert = alertDialogBuilder.create();
								alert.show();
							} else {
								Toast.makeText(GovForRentInsert.this,"Values not found", Toast.LENGTH_LONG).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(GovForRentInsert.this,"Values not found", Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(GovForRentInsert.this, "Values not found",
								Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(GovForRentInsert.this, "Server not found",
							Toast.LENGTH_LONG).show();
				}
										
			}catch(Exception ex){
				System.out.println(ex.toString());
			}

		}
			
			
		}
		Boolean isInternetPresent = false;
		ArrayList<String> stringArrayListE = new ArrayList<String>();
		/**
		 * Parallel package lists: 0 ids, 1 labels, 2 currency, 3 price, 4 value from, 5 value to,
		 * 6 to 11 the image and video add-on fields, 12 price labels, 13 and 14 image options and
		 * prices, 15 and 16 video options and prices.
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
		ArrayList<String> imgdetails1 = new ArrayList<String>();

	/**
	 * Request code that ties the video capture intent to its branch in onActivityResult.
	 */
	private static final int ACTION_TAKE_VIDEO = 0x01;
	String imageprice1;
	String value_from;
	String value_to;
	String disp_txt;
	String curr_type;
	ProgressDialog progressDialog;
	
	//Post ad insert asynctask
	public class InsertLoading extends AsyncTask<String, Void, String> { // inner
		// class
		ProgressDialog dialog;
		String checks;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(GovForRentInsert.this);
			dialog.setMessage("Please wait...");
			dialog.show();
		}

		@Override
		protected String doInBackground(String... pass) {
			String val;
			try {

				SoapObject request6 = new SoapObject(NAMESPACE, GovForRentMETHOD);
				request6.addProperty("DomainCode", domaincode);
				request6.addProperty("LoginID", username);
				request6.addProperty("PackageID", pass[0]);
				request6.addProperty("Additional_Image_Amount", pass[1]);

				request6.addProperty("Additional_Video_Amount", pass[2]);
				request6.addProperty("Title", pass[3]);
				request6.addProperty("TotalAreaFrom", pass[4]);
				request6.addProperty("TotalAreaTo", pass[5]);
				request6.addProperty("Price", pass[6]);
				request6.addProperty("ImageDetails", pass[7]);
				request6.addProperty("VideoDetails", pass[8]);

				// Unlike the other requests, this one goes to PRIVATEURL; any exception becomes
				// "Timeout", which onPostExecute reports as a connection failure.
				Connection con = new Connection();
				val = con.checkprogress(request6, GovForRentSOAP, PRIVATEURL);
			} catch (Exception e) {
				System.out.println(e);
				val = "Timeout";
			}
			return val;
		}

		@Override
		public void onPostExecute(String result) {
			if (result != null && !result.equals("Timeout")) {
				System.out.println("Result= " + result);
				try{
					JSONObject jobj = new JSONObject(result);
             		String str = jobj.getString(" Header ");
             		JSONObject jobj1 = new JSONObject(str);
             		String details = jobj1.getString(" Body ");
             		System.out.println("Private_details-----" + details);
        		
                     // " Body " is a JSON string that is parsed again to reach the AdCode; a
                     // missing key lands in the JSONException branch and the form stays open for a
                     // retry.
                     JSONObject c= new JSONObject(details);
                     System.out.println("Private_details-----" + c);
                     String ads = c.getString(" AdCode ");
                     System.out.println("Final adcode==" + ads);

					// After a successful post, the video bytes and image paths are dropped so they
					// cannot be sent with a later ad.
					if (datas != null || bac != null) {
						datas = null;
						bac.clear();
						System.gc();
					}
					
					Toast.makeText(getApplicationContext(),
							"Ad Posted Successfully..Your AdCode is :" + ads,
							Toast.LENGTH_LONG).show();
					// CLEAR_TOP returns to the existing category page instead of stacking a new
					// copy of it.
					Intent intent = new Intent();
					intent.setClass(GovForRentInsert.this,
							GovInsertpage.class);
					intent.putExtra("categoryname", "Government");
					intent.putExtra("modulename", modulename);
					intent.putExtra("Domain_Code", domaincode);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
					
				}catch(JSONException e){
					e.printStackTrace();
					Toast.makeText(getApplicationContext(), "Sorry, the ad could not be posted, please try again", Toast.LENGTH_LONG).show();
				}
				
			} else {
				Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
			}
			// The dialog is dismissed on every path, including after finish() on success.
			dialog.dismiss();
		}
	}
	
}
