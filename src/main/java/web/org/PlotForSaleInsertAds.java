/*
 * Runs the form for posting a plot-for-sale ad. The user picks a package, image and video add-ons
 * and a location from lists fetched over SOAP, then fills in title, municipality number and price,
 * and the ad is submitted through a SOAP insert call. SpinnerProcess turns the JSON replies into
 * parallel arrays, and the touch listeners and choice dialogs read those arrays by the same
 * position. A captured video and any picked images are uploaded first by BufferingVideo and
 * LoadingImageProcess. Their results, VideoDetail and imgdd, are sent inside the final
 * InsertLoading request, and any that are not yet filled go out as empty strings. When the user
 * goes to Multipleimg, the form travels out as a positional string list, and onCreate's Dummy
 * branch restores it on return.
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
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class PlotForSaleInsertAds extends Activity {
	/**
	 * Parallel arrays rebuilt by SpinnerProcess from the package reply, so index i of each belongs
	 * to the same server row. PackageID and DisplayText start with a placeholder at index 0, while
	 * currencytype and prc do not.
	 */
	String[] PackageID;
	String[] DisplayText;
	String[] currencytype;
	String[] prc;
	String[] add_img;
	String[] img_type;
	String[] add_video;
	String[] video_type;
	/**
	 * Location ids and names rebuilt from the location reply, index-aligned, with "0" and
	 * "-SELECT-" at index 0. The location dialog looks up ID at the position chosen from Name.
	 */
	String[] ID;
	String[] Name;
	/**
	 * Prices aligned with arr and video, so a position picked in an add-on dialog selects the
	 * matching price.
	 */
	String[] img_price;
	String[] video_price;

	/**
	 * Set from URLActivity in onCreate before any listener can start a task. Package, location and
	 * upload calls go to URL, while the ad insert goes to PRIVATEURL.
	 */
	private static String NAMESPACE;
	private static String URL;
	/**
	 * SOAP action and method name pairs, all built under NAMESPACE. The PlotSale pair is used by
	 * InsertLoading, and the numbered pairs serve package lookup, image upload, video upload and
	 * location lookup.
	 */
	private static String PlotSaleSOAP = "http://www.classifieds.example/PlotSaleInsertAd";
	private static String PlotSaleMETHOD = "PlotSaleInsertAd ";
	private static String SOAP_ACTION1= "http://www.classifieds.example/GetPackageDetails";
	private static String METHOD_NAME1="GetPackageDetails";
	private static String SOAP_ACTION2="http://www.classifieds.example/AddImage";
	private static String METHOD_NAME2="AddImage";
	private static String SOAP_ACTION3= "http://www.classifieds.example/AddVideo";
	private static String METHOD_NAME3="AddVideo";
	private static String SOAP_ACTION4="http://www.classifieds.example/GetLocation";
	private static String METHOD_NAME4="GetLocation ";
	private static String PRIVATEURL;
	
	/**
	 * Last parsed " Result" value of a SpinnerProcess reply; zero means no rows, and a "Values not
	 * found" message is shown instead of a dialog.
	 */
	int res;
	Button save, reset;
	Spinner Package, ImgAmt, videoAmt, Location;
	EditText Title, Price, Municipality,packageprice;
	ImageButton button,button1;
	ImageView imageView,videoview,imageThumbnail;
	
	JSONArray Privateinformation;
	String username, category, Text, value_from,value_to,modulename,domaincode;
	
	TextView txt;
	String carvaluefrom, carvalueto,gallery;
	String ImagePrice,ImageID,ImageBuffer;
	/**
	 * Set in the package dialog and restored from the "boolean" extra. While true, touching the
	 * package spinner shows a message instead of fetching packages again. Reset sets it back to
	 * false.
	 */
	boolean checkpack;
	ConnectionDetector cd;
	String Videogallery;
	String Videocapture;
	ProgressDialog progressDialog ;
	/**
	 * Paths of image files to preview and upload. The first path is shown in imageView, every path
	 * is sent by LoadingImageProcess, and more than one path locks the image add-on spinner.
	 */
	ArrayList<String> bac = new ArrayList<String>();
	String page,disp_txt,prce,add_on_image,img_currtype,Img_price,add_on_video,
	video_currtype,videoprice,id,img;
	/**
	 * Carries sixteen form values by position to Multipleimg; the insertATV array in the image
	 * button handler gives the index layout that the Dummy branch reads back.
	 */
	ArrayList<String> testsend = new ArrayList<String>();
	/**
	 * List copies of arr, video, img_price and video_price, passed as extras so the add-on
	 * spinners and their prices can be rebuilt on return.
	 */
	ArrayList<String> stimg = new ArrayList<String>();
	ArrayList<String> stvid = new ArrayList<String>();
	 
	ArrayList<String> stimgprice = new ArrayList<String>();
	ArrayList<String> stvidprice = new ArrayList<String>();
	String videobitmap;
	/**
	 * Raw bytes of the captured video. Non-null means a video is attached, which triggers the
	 * deselect warning and is passed on as "bytesarray".
	 */
	byte[] datas;
	ArrayList<String> imgdetails1 = new ArrayList<String>();
	/**
	 * Comma-joined AddImage results from LoadingImageProcess, sent as ImageDetails; it stays empty
	 * until that upload finishes.
	 */
	String imgdd = "";
	/**
	 * VideoDetail holds the AddVideo reply and is sent as VideoDetails in the insert.
	 */
	String loc, pprice, housetitle, VideoDetail = "";
	Bitmap bit,bm;
	String locationID;
	/**
	 * imageprice and videoid1 hold the chosen add-on prices rather than ids. The save handler
	 * forces them to "0" when the matching spinner still shows -SELECT-.
	 */
	String packageID, imageprice, imageprice1, pack,videoId,videoid1,capture;
	String addimg, addvd;
	Boolean isInternetPresent = false;
	/**
	 * Single placeholder list, used when the add-on spinners are restored without a chosen
	 * package.
	 */
	String[] selectOption = new String[] { "-SELECT-" };
	String[] arr,video;
	
	String muni;
	/**
	 * Scratch lists for SpinnerProcess. Lists 0 to 11 mirror the package reply columns in this
	 * order: id, display text, currency, price, value from, value to, image add-on, image
	 * currency, image price, video add-on, video currency, video price. List 12 holds package
	 * price labels, 13 and 14 hold image option labels and prices, and 15 and 16 hold video option
	 * labels and prices. stringArrayList and stringArrayList1 are reused for location ids and
	 * names.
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
	 
	String v_price,curr_type;
	String[]val_from, val_to;
	/**
	 * JSON key of the ad code in the insert reply, with its spaces, as the server spells its keys.
	 */
	static final String ADCODE = " AdCode ";
	/**
	 * Request code for the video capture intent. The capture dialog passes the literal 1, so the
	 * two values must stay equal.
	 */
	private static final int ACTION_TAKE_VIDEO = 1;
	public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = 6;   
	  
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/** Removing title bar..**/
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.plotsaleinsertxml);

		// Endpoints are read on every create, so the static fields are set before any listener
		// starts a network task.
		URLActivity  url = new URLActivity();
		NAMESPACE = url.getNameSpace();
		URL = url.getcommon();
		PRIVATEURL= url.getProperty();
		
		cd = new ConnectionDetector(getApplicationContext());

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this) ;
		SharedPreferences.Editor editor = preferences.edit() ;
		
		// Fresh entry from the list page. The username is stored in preferences, and the module,
		// category and domain code are taken from the extras.
		if(getIntent().hasExtra("fromIntent")) {
			Bundle b = getIntent().getExtras();
			username = b.getString("username");
			editor.putString("username",  username);
			editor.commit();
			System.out.println("username " + username);
			
			modulename = getIntent().getStringExtra("modulename");
			System.out.println("modulename==" + modulename);
			
			category = getIntent().getStringExtra("categoryname");
			System.out.println("categoryname==" + category);
			
			txt=(TextView)findViewById(R.id.psaletext);
			Text="PRIVATE PLOT FOR SALE POST PAGE";
			txt.setText(Text);
			txt.setTypeface(null, Typeface.BOLD);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);
			
			domaincode = getIntent().getStringExtra("Domain_Code");
			System.out.println("domainname==" + domaincode);
			
		}
		Package = (Spinner) findViewById(R.id.plotsalepackage);
		ImgAmt = (Spinner) findViewById(R.id.plotsaleaddimage);
		videoAmt = (Spinner) findViewById(R.id.plotsaleaddvideo);
		save = (Button) findViewById(R.id.plotsalepost);
		reset = (Button) findViewById(R.id.plotsalereset);
		Title = (EditText) findViewById(R.id.plotsaletitle);
		Location = (Spinner) findViewById(R.id.plotsalelocation);
		packageprice = (EditText) findViewById(R.id.plotsalepackageprice);
		Municipality = (EditText) findViewById(R.id.plotsalemunino);
		Price = (EditText) findViewById(R.id.plotsaleprice);
		imageView=(ImageView)findViewById(R.id.plotsaleimageView);
		videoview=(ImageView)findViewById(R.id.plotsalevideoView);
		button=(ImageButton)findViewById(R.id.plotsaleimageButton);
		button1=(ImageButton)findViewById(R.id.plotsaleVideoButton);
		
		// The package price is display-only; the package dialog fills it in.
		packageprice.setEnabled(false);
		checkpack = false;
		
		// All four spinners start on one shared -SELECT- adapter, so every "-SELECT-" check fails
		// the user's choice until a server list has been loaded.
		String[] st = null;
		st=new String[]{"-SELECT-"}; 
		ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(this, 
				android.R.layout.simple_spinner_item, st);
		Package.setAdapter(spin_adapter1);
		ImgAmt.setAdapter(spin_adapter1);
		videoAmt.setAdapter(spin_adapter1);
		Location.setAdapter(spin_adapter1);
		
		spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		
		// Return path from Multipleimg. Every form value is restored from the lists the image
		// button put into its Intent, and the stored image amount is cleared first.
		if (getIntent().hasExtra("Dummy")) {
			 
			editor.putString("Additional_Image_Amount", "");
			editor.commit();
	 			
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
						
			System.out.println("Count value = " + testsend.size());
			// dum holds the sixteen positional values; reading dum[15] below needs a full list of
			// that length.
			String[] dum = new String[testsend.size()];
						
			dum = testsend.toArray(dum);			
			arr = stimg.toArray(new String[stimg.size()]);			
			video = stvid.toArray(new String[stvid.size()]);
			img_price= stimgprice.toArray(new String[stimgprice.size()]);
			video_price= stvidprice.toArray(new String[stvidprice.size()]);
			
			// If the saved package text is -SELECT-, no add-on options were loaded, so both add-on
			// spinners get the lone placeholder. Otherwise they get the restored option arrays. In
			// both cases the saved labels dum[3] and dum[5] are reselected by their text; for
			// example, "-SELECT-" finds position 0.
			if(testsend.get(0).equals("-SELECT-")) {
				System.out.println("im back!!!!!!");
				ArrayAdapter<String> spin_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, selectOption);
				ImgAmt.setAdapter(spin_adapter);
				spin_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int spinnerPosition1 = spin_adapter.getPosition(dum[3]);
				ImgAmt.setSelection(spinnerPosition1);
				imageprice = dum[4]; // Image Price
				
				ArrayAdapter<String> spin_adapter11 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, selectOption);
				videoAmt.setAdapter(spin_adapter11);
				spin_adapter11.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int spinnerPosition2 = spin_adapter11.getPosition(dum[5]);
				videoAmt.setSelection(spinnerPosition2);
				videoid1 = dum[6]; // Video Price
			}else {
				ArrayAdapter<String> spin_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arr);
				ImgAmt.setAdapter(spin_adapter);
				spin_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int spinnerPosition1 = spin_adapter.getPosition(dum[3]);
				ImgAmt.setSelection(spinnerPosition1);
				imageprice = dum[4]; // Image Price
				
				ArrayAdapter<String> spin_adapter11 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, video);
				videoAmt.setAdapter(spin_adapter11);
				spin_adapter11.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int spinnerPosition2 = spin_adapter11.getPosition(dum[5]);
				videoAmt.setSelection(spinnerPosition2);
				videoid1 = dum[6]; // Video Price	
			}
			
			
			// The lists are cleared only after their contents were copied into arrays, so the
			// image button can refill them without doubling entries.
			testsend.clear();
			stimg.clear();
			stvid.clear();
			stvidprice.clear();
			stimgprice.clear();
			
			System.out.println("Counts= " + dum.length);
			for (int i = 0; i < dum.length; i++) {
				System.out.println("Dummy = " + dum[i]);}			
			// The package spinner shows only the saved package name, not the full list. packageID
			// and the package price come back from positions 1 and 2.
			String st1 = dum[0];
			System.out.println("st =" +st1);
			Vector<String> values = new Vector<String>();
			values.addElement(st1);

			ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, values);
			Package.setAdapter(adapter1);
			packageID = dum[1]; // Package ID
			packageprice.setText(dum[2]);
            			
			Title.setText(dum[7]);
			
			// Location is likewise restored as a single entry, with its id from position 9.
			Vector<String> values0 = new Vector<String>();
			values0.addElement(dum[8]);
			ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, values0);
			Location.setAdapter(adapter3);
			locationID = dum[9];
			Municipality.setText(dum[10]);
			Price.setText(dum[11]);
			
			VideoDetail = dum[12]; // Video Details
			carvaluefrom = dum[13]; // Car Value From
			carvalueto = dum[14]; // Car Value To
			// The username from the list overrides any earlier value and is written back to
			// preferences.
			username = dum[15]; // Username
			editor.putString("username", username);
			editor.commit();
			
			// Restoring checkpack keeps a package that was chosen before from being replaced.
			checkpack = getIntent().getExtras().getBoolean("boolean");
			
			Text= getIntent().getStringExtra("Title");
			System.out.println("Title==" +Text);
			
			txt=(TextView)findViewById(R.id.psaletext);
			txt.setText(Text);
			txt.setTypeface(null, Typeface.BOLD);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);
			
			Bundle extras = getIntent().getExtras();
			
			// A non-null "bytesarray" means a video was captured earlier; its thumbnail comes back
			// as the "image_send" bitmap.
			datas = extras.getByteArray("bytesarray");
			System.out.println("bytes.." +datas);
			
			if(datas == null) {
				videoview.setImageResource(R.drawable.video_view);
			}
			else {
				Bitmap bitmap1 = getIntent().getParcelableExtra("image_send");
				System.out.println("Bitmap==" + bitmap1);
				videoview.setImageBitmap(bitmap1);
			}			
						
			// Only the first path is decoded for the preview; if opening or decoding fails, bm
			// stays null and the view shows nothing. All paths are then uploaded again in the
			// background, so imgdd is rebuilt each time the screen comes back.
			if (bac != null && !bac.isEmpty()) {
				Bitmap bm = null;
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
	            
				new LoadingImageProcess().execute(bac);
			}
			else {
				System.out.println("Empty values");
				imageView.setImageResource(R.drawable.add_image);				
			}
		}
		else {
			// Without a Dummy extra, the hidden values start empty and the option arrays have no
			// entries, so the add-on dialogs list nothing until a package is loaded.
			packageID = ""; // Package ID
			imageprice = "";	// Image Price
			videoid1 = ""; // Video Price
			VideoDetail = ""; // Video Details
			carvaluefrom = ""; // Car Value From
			carvalueto = ""; // Car Value To
			arr = new String[0];
			video = new String[0];
			img_price = new String[0];
			video_price = new String[0];				
		}
		// Returning true consumes every touch, so the spinner never opens its own dropdown.
		// Choices are made only through the dialog built after the server reply.
		Package.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (arg1.getAction() == MotionEvent.ACTION_UP) {
					if (checkpack == false) {	
						isInternetPresent = cd.isConnectingToInternet();
						if(isInternetPresent){
																
							String checks[] = { "Package" };
							SpinnerProcess dynamicgird = new SpinnerProcess();
							dynamicgird.execute(checks);								
						}
						else {
							Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your " +
									"internet connection", Toast.LENGTH_LONG).show(); }
					}
					else {
						Toast.makeText(getApplicationContext(), "You cannot deselect the package, once selected",
										Toast.LENGTH_LONG).show();
					}
				}
				return true;
			}
		});
		// More than one picked image locks the image add-on choice. Otherwise the dialog lists arr
		// and stores the price at the same index from img_price, so both arrays must keep the same
		// length.
		ImgAmt.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (arg1.getAction() == MotionEvent.ACTION_UP) {
					if(bac.size() > 1) {
						Toast.makeText(getApplicationContext(), "Cannot remove images which are uploaded or added", 
								Toast.LENGTH_SHORT).show();
					}
					
					else if (!Package.getSelectedItem().toString().trim().equals("-SELECT-")) {
						System.out.println("welcome to second spinner...");
						System.out.println("packID==" + packageID);

						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PlotForSaleInsertAds.this);
						alertDialogBuilder.setTitle("Select an option");
						
						alertDialogBuilder.setItems(arr, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int item) {
								ImgAmt.setSelection(item);
								img = arr[item];
								imageprice =img_price[item];
								
								System.out.println("imageID==" + img);
							}
						});
						AlertDialog alert = alertDialogBuilder.create();
						alert.show();
					} else {
						Toast.makeText(getApplicationContext(), "Select the Package", Toast.LENGTH_SHORT).show();
					}
				}
				return true;
			}
		});

		// The chosen label and its price come from the same index of video and video_price.
		videoAmt.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (arg1.getAction() == MotionEvent.ACTION_UP) {
					if (!Package.getSelectedItem().toString().trim().equals("-SELECT-")) {
						
						System.out.println("welcome to Third spinner...");
						System.out.println("packageID==" + packageID);

						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								PlotForSaleInsertAds.this);
						alertDialogBuilder.setTitle("Select an option");

						alertDialogBuilder.setItems(video,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int item) {
										videoAmt.setSelection(item);
										videoId =video[item];
												 
										// Picking -SELECT- while a video is held asks for
										// confirmation. Yes drops the bytes and restores the
										// placeholder image; No moves the spinner back to position
										// 1, the first video option.
										if(videoId.equals("-SELECT-")) {
											if(datas != null) {
														 
												DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
													@Override
													public void onClick(DialogInterface dialog, int which) {
														switch (which){
														case DialogInterface.BUTTON_POSITIVE:
															datas = null;
															System.gc();
															videoview.setImageResource(R.drawable.video_view);
															break;

														case DialogInterface.BUTTON_NEGATIVE:
															//No button clicked
															dialog.cancel();
															videoAmt.setSelection(1);
															break;
														}
													}
												};

												AlertDialog.Builder builder = new AlertDialog.Builder(PlotForSaleInsertAds.this);
												builder.setTitle(" Alert!");
												builder.setMessage("If u deselect the Video Ad ons  You will lose the Video!")
														.setPositiveButton("Yes", dialogClickListener)
														.setNegativeButton("No", dialogClickListener).show();
											} 
										}
										// The v_price value is overwritten at once by the price at
										// the chosen index.
										videoid1 = v_price; 
												
										videoid1 = video_price[item]; // Video Price
										System.out.println("VideoID==" + videoId);											
									}
								});
						AlertDialog alert = alertDialogBuilder.create();
						alert.show();
					} else {
						Toast.makeText(getApplicationContext(),"Select the Package", Toast.LENGTH_SHORT).show();
					}
				}
				return true;
			}
		});

		// Locations are fetched again on every tap; the reply rebuilds ID and Name and opens the
		// choice dialog.
		Location.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (arg1.getAction() == MotionEvent.ACTION_UP) {

					isInternetPresent = cd.isConnectingToInternet();
					if(isInternetPresent) {
						String checks[] = { "Location" };
						SpinnerProcess dynamicgird = new SpinnerProcess();
						dynamicgird.execute(checks);
					}
					else {
						Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your " +
								"internet connection", Toast.LENGTH_LONG).show(); }
				}
				
				return true;
			}
		});
		
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {				
				
				// Positions 0 to 15 are: package name, package id, package price, image label,
				// image price, video label, video price, title, location name, location id,
				// municipality, price, video details, value from, value to and username. The Dummy
				// branch of onCreate reads dum by these same indexes.
				String[] insertATV = new String[] { Package.getSelectedItem().toString().trim(), packageID,
						packageprice.getText().toString(), ImgAmt.getSelectedItem().toString(), imageprice,
						videoAmt.getSelectedItem().toString(), videoid1,
						Title.getText().toString(),	Location.getSelectedItem().toString(), locationID,
						Municipality.getText().toString(),	Price.getText().toString(),
						 VideoDetail, carvaluefrom, carvalueto, username
						};
				
				
				final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(PlotForSaleInsertAds.this) ;
				final SharedPreferences.Editor editor = preferences.edit() ;
				
				// The image add-on label is kept in preferences under the name the insert request
				// also uses for its image field.
				editor.putString("Additional_Image_Amount", ImgAmt.getSelectedItem().toString().trim());
				editor.commit();
	 			
				for (int i = 0; i < insertATV.length; i++) {
					testsend.add(insertATV[i]);
				}
				
				// The option arrays travel as lists so the add-on spinners and their prices can be
				// rebuilt on return.
				for (int j = 0; j < arr.length; j++) {
					stimg.add(arr[j]);
				}
				for (int k = 0; k < video.length; k++) {
					stvid.add(video[k]);
				}
				
				for (int k = 0; k < img_price.length; k++) {
					stimgprice.add(img_price[k]); }
				for (int k = 0; k < video_price.length; k++) {
					stvidprice.add(video_price[k]); }
				
				// The video view's drawable is cast to a bitmap drawable, and its bitmap goes
				// along as "image_send" so the thumbnail can be shown again.
				BitmapDrawable drawable = (BitmapDrawable) videoview.getDrawable();
				bit = drawable.getBitmap();
				System.out.println("videobitmap==" + bit);
				
				System.out.println("Count value = " + testsend.size());
				
				// This activity finishes after starting Multipleimg, so all form state must travel
				// in the extras.
				Intent in = new Intent(PlotForSaleInsertAds.this, Multipleimg.class);
				in.putExtra(category, category);
				in.putExtra("Motorcycle", modulename);
				System.out.println("module name in house rent insert cls==" + modulename);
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
		
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Capture is offered only after a video add-on has been chosen.
				if(!videoAmt.getSelectedItem().toString().trim().equals("-SELECT-")) {
					final CharSequence[] items = { "Capture video" };
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PlotForSaleInsertAds.this);
					// set title for alert dialog
					alertDialogBuilder.setTitle("Select an option");
				
					alertDialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int item) {
							Toast.makeText(getApplicationContext(), items[item],
									Toast.LENGTH_SHORT).show();
							if (items[item] == "Capture video") {
								System.out.println("captured video");
								// EXTRA_DURATION_LIMIT is in seconds, and an EXTRA_VIDEO_QUALITY
								// of 0 asks for low quality. The result arrives in
								// onActivityResult with request code 1.
								Intent videoIntent = new Intent(android.provider.MediaStore.ACTION_VIDEO_CAPTURE);
								videoIntent.putExtra(android.provider.MediaStore.EXTRA_DURATION_LIMIT, 10);
								videoIntent.putExtra(android.provider.MediaStore.EXTRA_VIDEO_QUALITY, 0);
		    				
								startActivityForResult(videoIntent, 1);
							}
						}
					});
					AlertDialog alert = alertDialogBuilder.create();
					alert.show();
				}
				else {
					Toast.makeText(getApplicationContext(), "Select the Package to upload the video", Toast.LENGTH_SHORT).show();
				}
			}
		});
		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
				housetitle = Title.getText().toString().trim();
				System.out.println("housetitle=" + housetitle);

				muni = Municipality.getText().toString().trim();
				System.out.println("Municipality=" + muni);

				pprice = Price.getText().toString().trim();
				System.out.println("Price=" + pprice);

				pack = Package.getSelectedItem().toString().trim();
				System.out.println("Package=" + pack);
				
				// An add-on left on -SELECT- is sent with a price of "0" instead of any price
				// chosen earlier.
				addimg = ImgAmt.getSelectedItem().toString();
				if(addimg.equals("-SELECT-")) {
					imageprice = "0";
				}	
				
				System.out.println("b2=" + addimg);

				addvd = videoAmt.getSelectedItem().toString();
				if(addvd.equals("-SELECT-")) {
					videoid1 = "0";
				}
	
				
				loc = Location.getSelectedItem().toString().trim();
				System.out.println("Location=" + loc);

				// Checks run in order and stop at the first gap, so each tap shows at most one
				// message: package, then title, location, municipality and price.
				if (pack.equals("-SELECT-")) {
					Toast.makeText(PlotForSaleInsertAds.this, "Select the Package", Toast.LENGTH_LONG).show();

				}else if (housetitle.equals("")) {
					Toast.makeText(PlotForSaleInsertAds.this, "Enter Title", Toast.LENGTH_LONG).show();
					Title.requestFocus();

				}  
				else if (loc.equals("-SELECT-")) {
					Toast.makeText(getApplicationContext(), "Select Location Field", Toast.LENGTH_SHORT).show();
					Location.requestFocus();
				}
				else if (muni.equals("")) {
					Toast.makeText(PlotForSaleInsertAds.this,"Enter Municipality no.", Toast.LENGTH_LONG).show();
					Municipality.requestFocus();
				}
				else if (pprice.equals("")) {
					Toast.makeText(PlotForSaleInsertAds.this, "Enter Price Field", Toast.LENGTH_LONG).show();
					Price.requestFocus();
				}
				
				else {
					// Blank upload results are normalised to empty strings before they are sent.
					if (imgdd.trim().length() == 0 || imgdd == null) {
						imgdd = "";
					}if (VideoDetail.trim().length() == 0 || VideoDetail == null) {
						VideoDetail = "";
					}
						
					System.out.println("Package Id =" +packageID);
					System.out.println("Image Price = " +imageprice);
					System.out.println("Video Price= " +videoid1);
					System.out.println("Title= " + housetitle);
					System.out.println("Location=" + locationID);
					System.out.println("Municipality=" + muni);
					System.out.println("Price=" + pprice);
					System.out.println("hireimagedetail = " + imgdd);
					System.out.println("hirevideodetail =" +VideoDetail);
					
					
					// InsertLoading.doInBackground reads these by position as pass[0] to
					// pass[8], so this order and the request properties there must change
					// together.
					String[] insertATV = new String[] {
							packageID, imageprice, videoid1,	housetitle,
							locationID, muni, pprice, imgdd, VideoDetail};
					
					// The insert runs even if an upload task has not yet returned; in that case
					// the empty detail strings are sent.
					InsertLoading dynamicgird = new InsertLoading();
					dynamicgird.execute(insertATV);

				}
			}
		});
		// Clears the text fields and spinners, and drops the captured video bytes and picked image
		// paths together with their upload results. packageID, locationID and the add-on prices
		// keep their values until new choices are made.
		reset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				packageprice.setText("");
				packageprice.setEnabled(false);
				Title.setText("");				
				Municipality.setText("");
				Price.setText("");
				checkpack = false;

				// One placeholder adapter is shared by all four spinners, as at start-up.
				String[] st1 = null;
				st1 = new String[] { "-SELECT-" };

				ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(
						PlotForSaleInsertAds.this,
						android.R.layout.simple_spinner_item, st1);
				Package.setAdapter(spin_adapter2);
				ImgAmt.setAdapter(spin_adapter2);
				videoAmt.setAdapter(spin_adapter2);
				Location.setAdapter(spin_adapter2);
				
				imageView.setImageResource(R.drawable.add_image);
				videoview.setImageResource(R.drawable.video_view);
				
				if(datas != null || bac != null) {
					datas =null;
					bac.clear();
					imgdd = ""; VideoDetail = "";
					System.gc();
				}
				packageprice.requestFocus();
			}
		});
	}
	
	/**
	 * Fetches either packages or locations, chosen by the single argument. onPostExecute then
	 * fills the parallel lists and opens a choice dialog. The argument is kept in checks so that
	 * onPostExecute knows which reply it is parsing.
	 */
	public class SpinnerProcess extends AsyncTask<String, Void, String> {
		ProgressDialog dialog;
		String checks;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(PlotForSaleInsertAds.this);
			dialog.setMessage("Please wait...");
			dialog.show();
		}

		@Override
		protected String doInBackground(String... arg0) {
			// val stays null when the argument is neither "Package" nor "Location".
			String val = null;
			try {
				checks = arg0[0];
				if (checks.equals("Package")) {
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
				else if (checks.equals("Location")) // Location
				{
					SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME4);
					
					request.addProperty("ModuleName", modulename);
					request.addProperty("CategoryName", category);
				
					Connection con = new Connection();
					val = con.checkprogress(request, SOAP_ACTION4, URL);
				}
			} catch (Exception e) {
				e.printStackTrace();
				val = "Timeout";
			} 
			return val;
		}

		@Override
		public void onPostExecute(String result) {
			dialog.dismiss();

			try {
				if (!result.equals("Timeout")) {

					if (checks.equals("Package")) {
						try {
							if (result != null) {
								// The reply nests JSON: " Header " holds a JSON string, whose "
								// Result" count and " Body " row array are read. The keys include
								// their spaces.
								JSONObject jobj = new JSONObject(result);
								String str = jobj.getString(" Header ");

								JSONObject jobj1 = new JSONObject(str);
								Privateinformation = jobj1.optJSONArray(" Body ");
								String str1 = jobj1.getString(" Result");
								res = Integer.parseInt(str1);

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
									System.out.println("car_models-----" + Privateinformation);

									{
										// Placeholder entries are added to the id, display text
										// and value range lists, so index 0 lines up with
										// -SELECT-. The currency and price lists get none.
										stringArrayList1.add("-SELECT-");
										stringArrayList.add("0");
										stringArrayList4.add("");	
										stringArrayList5.add("0");
									}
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
								
									// With four or more packages, the fifth display row is dropped
									// together with its id and range, and so is the fourth entry
									// of currency and price, which lack the placeholder. For rows
									// [-SELECT-, A, B, C, D], this removes D from each list. Lists
									// 6 to 11, which feed the add-on options, are not trimmed.
									if (stringArrayList1.size() > 4) {
										stringArrayList1.remove(4);
										stringArrayList.remove(4);
										stringArrayList4.remove(4);
										stringArrayList5.remove(4);
										stringArrayList2.remove(3);
										stringArrayList3.remove(3);
									}
									

									// Package Price
									stringArrayList12.add("0");
									for (int i = 0; i < stringArrayList2.size(); i++) {
										String st1 = stringArrayList2.get(i) + " " + stringArrayList3.get(i);
										stringArrayList12.add(st1);
									}									
									
									// Images Details - upto how much images do they want
									stringArrayList13.add("-SELECT-");
									stringArrayList14.add("0");
									String st3= "Upload upto 4 images -";
									for (int i = 0; i < stringArrayList7.size(); i++) {
										String st1 = stringArrayList7.get(i);
										String st2 = stringArrayList8.get(i);
									
										if ((st1.trim() + " " + st2.trim()).trim().length() > 0) {
											stringArrayList14.add(st2);
											stringArrayList13.add(st3 + " " + st1 + " " + st2);
										}
									}
								
									//Video Details - want a video upload
									stringArrayList16.add("0");
									stringArrayList15.add("-SELECT-");
									String st4= "Upload a video -";
									for (int i = 0; i < stringArrayList10.size(); i++) {
										String st1 = stringArrayList10.get(i);
										String st2 = stringArrayList11.get(i);
										String dum = (st1.trim() + " " + st2.trim());

										if (dum.trim().length() > 0) {
											stringArrayList16.add(st2);
											stringArrayList15.add(st4 + st1 + " " + st2);
										}
									}
		
									// Drops any null entries from the image option label and price
									// lists.
									stringArrayList13.removeAll(Collections.singleton(null)); 
									stringArrayList14.removeAll(Collections.singleton(null));

									// The lists are copied into arrays here so the dialogs and
									// later touches read a fixed snapshot, while the lists are
									// free to be cleared on the next fetch.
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
									img_price= stringArrayList14.toArray(new String[stringArrayList14.size()]);
									video = stringArrayList15.toArray(new String[stringArrayList15.size()]);
									video_price= stringArrayList16.toArray(new String[stringArrayList16.size()]);

									ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(PlotForSaleInsertAds.this, 
											android.R.layout.simple_spinner_item, DisplayText);
									Package.setAdapter(spin_adapter1);

									spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									
									AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PlotForSaleInsertAds.this);
									// set title for alert dialog
									alertDialogBuilder.setTitle("Select an option");

									// Choosing row i copies the price label, id and value range at
									// i, and reloads both add-on spinners from arr and video. An
									// id other than "0" enables the add-on spinners and sets
									// checkpack, which blocks reloading the packages.
									alertDialogBuilder.setItems(DisplayText, new DialogInterface.OnClickListener() {
							    	
										@Override
										public void onClick(DialogInterface dialog, int item) 
										{
											Package.setSelection(item);
											packageprice.setText(stringArrayList12.get(item));
											packageID = PackageID[item];												
											carvaluefrom = val_from[item];
											carvalueto = val_to[item];	
													
											System.out.println("ed1++"+packageprice);	
											System.out.println("packID==" + packageID);
												
											if(packageID == "0") {
												ImgAmt.setEnabled(false);
												videoAmt.setEnabled(false);
											}
											else {
												ImgAmt.setEnabled(true);
												videoAmt.setEnabled(true);
												checkpack = true;}
													
											ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(
													PlotForSaleInsertAds.this, android.R.layout.simple_spinner_item, arr);
													
											ImgAmt.setAdapter(spin_adapter2);
											spin_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
													
											ArrayAdapter<String> spin_adapter3 = new ArrayAdapter<String>(
													PlotForSaleInsertAds.this, android.R.layout.simple_spinner_item, video);
											videoAmt.setAdapter(spin_adapter3);
											spin_adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
										}
									});
										
									AlertDialog alert = alertDialogBuilder.create();
									alert.show();
								}
								else {
									Toast.makeText(PlotForSaleInsertAds.this, "Values not found", Toast.LENGTH_LONG).show();
								}
							}

							else {
								try {
									Toast.makeText(PlotForSaleInsertAds.this, "Values not found", Toast.LENGTH_LONG).show();
								}
								catch (Exception e) {
									e.printStackTrace();
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (checks.equals("Location")) {

						try
						{					
							if (result != null) {
								JSONObject jobj = new JSONObject(result);
								String str = jobj.getString(" Header ");

								JSONObject jobj1 = new JSONObject(str);
								Privateinformation = jobj1.optJSONArray(" Body ");
								String str1 = jobj1.getString(" Result");
								res = Integer.parseInt(str1);

								if (res != 0)
								{
									// Location rows reuse the first two scratch lists, with "0"
									// and "-SELECT-" as the placeholder at index 0.
									stringArrayListE.clear();
									stringArrayList.clear();
									stringArrayList1.clear();
									{
										stringArrayList.add("0");
										stringArrayList1.add("-SELECT-");	
									}
									System.out.println("result=" + str1);
									System.out.println("Motor_models-----"+ Privateinformation);
								
									// ID and Name are rebuilt and the adapter is reset on every
									// row, so only the state after the last row counts. With no
									// rows, both arrays keep their earlier values.
									for (int i = 0; i < Privateinformation.length(); i++) {
										JSONObject c = Privateinformation.getJSONObject(i);
									
										String unique = c.getString("ID");
									
										String unique_name = c.getString("NAME");
										System.out.println("no of iterations=" + i);
										stringArrayListE.add("SELECT");
										stringArrayList.add(unique);
										stringArrayList1.add(unique_name);
									
										ID = stringArrayList.toArray(new String[stringArrayList.size()]);
										Name = stringArrayList1.toArray(new String[stringArrayList1.size()]);						
									
										System.out.println((ID[i]));
										System.out.println((Name[i]));
										
										ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(PlotForSaleInsertAds.this,
												android.R.layout.simple_spinner_item, Name);				
										Location.setAdapter(spin_adapter1);	
											
										System.out.println(ID);
										spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									}
									AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PlotForSaleInsertAds.this);
									// set title for alert dialog
									alertDialogBuilder.setTitle("Select an Option");
									
									// The dialog position maps straight to ID, because ID and Name
									// are built side by side.
									alertDialogBuilder.setItems(Name, new DialogInterface.OnClickListener() {
								    	
										@Override
										public void onClick(DialogInterface dialog, int item) {
											Location.setSelection(item);
											locationID = ID[item];
											System.out.println(locationID);
										}
									});
									AlertDialog alert = alertDialogBuilder.create();
									alert.show();
								}																	
								else {
									Toast.makeText(PlotForSaleInsertAds.this, "Values not found", Toast.LENGTH_LONG)
											.show();
								}
							}
							else {
								Toast.makeText(PlotForSaleInsertAds.this, "wrong values", Toast.LENGTH_LONG).show();
							}
						}
						catch(Exception e){
							e.printStackTrace();
						}
					}
				} else {
					// Reached when doInBackground turned an exception into "Timeout".
					Toast.makeText(PlotForSaleInsertAds.this, "Server not found", Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				System.out.println(e.toString());
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	
		// Only a successful capture started with request code 1 is handled; a cancelled capture
		// leaves the form unchanged.
		if (requestCode == ACTION_TAKE_VIDEO && resultCode == RESULT_OK) {
			System.out.println("capturing video");
			
			// The duration column is read from the media store, in milliseconds.
			Cursor cr = MediaStore.Video.query(getContentResolver(),
					data.getData(), new String[] {MediaStore.Video.VideoColumns.DURATION });	 
			System.out.println(">>>>>>>>>>" + cr.getCount());
			
			cr.moveToFirst();
			String duration = cr.getString(cr.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
			cr.close();

			System.out.println("Duration === > " + duration); 

			// Clips of 12000 ms or more are rejected, which leaves some room over the 10-second
			// capture limit: 11500 passes and 12000 fails.
			if (Integer.parseInt(duration) >= 12000) {
				
				Toast.makeText(getApplicationContext(), "Sorry,You can upload only 10 sec Video", 
						Toast.LENGTH_LONG).show();

			} else {
				Uri selectedImage = data.getData();
				
				// The file path from the media store gives a mini thumbnail for the video view.
				String pVideoPath = getRealPathFromURI(selectedImage);
				bm = ThumbnailUtils.createVideoThumbnail(pVideoPath, MediaStore.Images.Thumbnails.MINI_KIND);				
				videoview.setImageBitmap(bm);
				System.out.println("videobitmap==" + bm);
									
				String dataPath = pVideoPath;
				// datas is cleared before reading, so a failed read leaves it null, and the
				// placeholder image comes back below.
				datas = null;
				
				InputStream is = null;
				try {
					is = new FileInputStream(dataPath);
					datas = readBytes(is);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				
				if (datas == null) {
					videoview.setImageResource(R.drawable.video_view);
					return;
				}
				
				// Flag 0 is Base64.DEFAULT, which wraps lines; the text becomes the VideoBuffer of
				// the AddVideo call.
				String encodedImage = Base64.encodeToString(datas, 0);
				
				isInternetPresent = cd.isConnectingToInternet();
				if(isInternetPresent) {
					BufferingVideo dy1 = new BufferingVideo();
					dy1.execute(encodedImage);
				}
				
				else {
					Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your " +
							"internet connection", Toast.LENGTH_LONG).show(); }
				
			}
		}
	}
	
	
	/**
	 * Copies the stream into memory in 1024-byte chunks until read returns -1, so the whole video
	 * is held at once.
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
	 * Resolves a content URI to a file path by reading the DATA column of the first row from a
	 * managed query.
	 */
	public String getRealPathFromURI(Uri contentUri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(contentUri, proj, null, null, null);
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}
	/**
	 * Uploads the Base64 video through AddVideo and stores the reply in VideoDetail.
	 */
	public class BufferingVideo extends AsyncTask<String, Void, String> {

		ProgressDialog dialog;
		String resultValue;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(PlotForSaleInsertAds.this);
			dialog.setMessage("Please wait...");
			dialog.show();
		}

		@Override
		public void onPostExecute(String result) {
			dialog.dismiss();

			// "Timout" is spelt the same way as in doInBackground's catch, so the two must change
			// together.
			if (result.equals("Timout")) {
				Toast.makeText(getApplicationContext(),"Sorry, check your internet connection", Toast.LENGTH_LONG)
						.show();
			} else {
				System.out.println("Final Result = " + result);
				// Any other reply, including "No Value", becomes VideoDetail and is sent with the
				// ad.
				VideoDetail = result;
				
			}
		}

		@Override
		protected String doInBackground(String... params) {
			String st = params[0];
			System.out.println("st==== " + st);
			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME3);
			System.err.println("Request  = " +request);
			
			request.addProperty("VideoBuffer", st);
			request.addProperty("VideoName", "VideoCar");
			request.addProperty("ModuleName", modulename);

			System.err.println("add parameters= " + request);
			
			// VER11 is SOAP 1.1, and dotNet selects .NET-style encoding of the
			// request.
			SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
			  
			System.err.println("Envelope = " + envelope);
			
			envelope.setOutputSoapObject(request);
			
			// dotNet is set after the request is attached but before the call, which is when it
			// takes effect.
			envelope.dotNet=true;
			try {		
				HttpTransportSE androidHttpTransport= new HttpTransportSE(URL);
			  
				androidHttpTransport.call(SOAP_ACTION3, envelope);
			
				// bodyIn is cast to SoapObject, and property 0 carries the upload reply.
				SoapObject result=(SoapObject)envelope.bodyIn;
				System.err.println("Result Object= "+result);
			
				if (result != null) {
					System.out.println("Result = " + result.getProperty(0).toString());        
					resultValue =  result.getProperty(0).toString(); 
				           
				} else {
					System.err.println("No Response");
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
	 * Sends the ad to the insert service and, once an ad code comes back, returns to the private
	 * ads list.
	 */
	public class InsertLoading extends AsyncTask<String, Void, String> {
		ProgressDialog dialog;
		String checks;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(PlotForSaleInsertAds.this);
			dialog.setMessage("Please wait...");
			dialog.show();
		}

		@Override
		protected String doInBackground(String... pass) {
			String val;
			try {
				SoapObject request6 = new SoapObject(NAMESPACE,
						PlotSaleMETHOD);
				// DomainCode and LoginID come from the activity fields; the other properties come
				// from the positional array built in the save handler.
				request6.addProperty("DomainCode",domaincode);
				request6.addProperty("LoginID",
						username); 
					
				request6.addProperty("PackageID",
						pass[0]);
				request6.addProperty("Additional_Image_Amount",
						pass[1]);
					
				request6.addProperty("Additional_Video_Amount",
						pass[2]);
				request6.addProperty("Title", pass[3]);
				request6.addProperty("Location", pass[4]);
				request6.addProperty("MunicipalityRegNo", pass[5]);
					
				request6.addProperty("Price", pass[6]);
				request6.addProperty("ImageDetails", pass[7]);
				request6.addProperty("VideoDetails", pass[8]);
					
				Connection con = new Connection();
				val = con.checkprogress(request6, PlotSaleSOAP,
						PRIVATEURL);
					
			} catch (Exception e) {
				System.out.println(e);
				val = "Timeout";
			}
			return val;
		}
		@Override
		public void onPostExecute(String result) {
			// On "Timeout", a null reply or JSON that lacks the expected keys, only the dialog
			// closes, and the form stays open for another try.
			if ((result != null) && (!result.equals("Timeout"))) {
				System.out.println("Result= " + result);
				try {
					// " Body " is itself a JSON string here, so it is parsed a second time to
					// reach the ad code.
					JSONObject json_data = new JSONObject(result);
					String Header = json_data.getString(" Header ");
					String details=new JSONObject(Header).getString(" Body ");
					System.out.println("Private_details-----"+details);
					JSONObject c = new JSONObject(details);
					System.out.println("Private_details-----"+c);
					
					String ads = c.getString(ADCODE);
					
					System.out.println("Final adcode==" + ads);
					
					// Dropping the video bytes and image paths after success keeps them from being
					// posted again.
					if(datas != null || bac != null) {
						datas =null;
						bac.clear();
						System.gc();
					}
					
					Toast.makeText(getApplicationContext(), "Ad Posted Successfully..Your AdCode is :" + ads, 
							Toast.LENGTH_LONG).show();
					 
					// CLEAR_TOP returns to an existing list page if one is on the back stack, and
					// this screen finishes.
					Intent intent = new Intent();
					intent.setClass(PlotForSaleInsertAds.this,PrivateInsertListPage.class);
					intent.putExtra("categoryname", "Private");
					intent.putExtra("modulename", modulename);
					intent.putExtra("Domain_Code", domaincode);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP );
					startActivity(intent);
					finish();
	    			
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			dialog.dismiss();
		}
	}
     
	/**
	 * Uploads every image path through AddImage and collects the replies, which onPostExecute
	 * joins into imgdd.
	 */
	public class LoadingImageProcess extends AsyncTask<ArrayList<String>, Void, ArrayList<String>> {
		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(PlotForSaleInsertAds.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}
		@Override
		protected ArrayList<String> doInBackground(ArrayList<String>... imglist) {
			ArrayList<String> st = new  ArrayList<String>();
			ArrayList<String> detaillist = new  ArrayList<String>();
						
			try{
				detaillist = imglist[0];
				for(int i =0; i < detaillist.size(); i++) {
					System.out.println("sample val = " + detaillist.get(i));
				}
											
				for(int j =0; j < detaillist.size(); j++) {
					Bitmap bm = null; 
					
					BitmapFactory.Options bfOptions=new BitmapFactory.Options();
					bfOptions.inDither=false;  
					bfOptions.inPurgeable=true;     
					bfOptions.inInputShareable=true;   
					bfOptions.inTempStorage=new byte[32 * 1024]; 			        
					File file=new File(detaillist.get(j));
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
					} finally{ 
						if(fs!=null) {
							try {
								fs.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
					// Each decoded image is forced to 200 by 200 pixels without keeping its aspect
					// ratio, then compressed as JPEG at quality 100 and Base64-encoded.
					int height = 200; int width = 200;
					// Unreadable files are skipped, so fewer replies than paths can come back.
					if (bm == null) {
						continue;
					}
					bm = Bitmap.createScaledBitmap(bm, height, width, true);
					
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
					byte[] b = baos.toByteArray();
					String capture = Base64.encodeToString(b, 0);
					
					String ImageBuffer = capture; 
					
					SoapObject request3 = new SoapObject(NAMESPACE,
							METHOD_NAME2);
					
					request3.addProperty("ImageBuffer", ImageBuffer.toString());
					request3.addProperty("ImageName", "test");
					request3.addProperty("ModuleName", modulename);
					
					System.out.println("imagebuff==" + ImageBuffer);
					System.out.println("modulename++" + modulename);
					System.out.println("modulenahjhjujme++" + SOAP_ACTION2);
				
					SoapSerializationEnvelope envelope3=new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
					envelope3.setOutputSoapObject(request3);
					envelope3.dotNet=true;
					
					HttpTransportSE androidHttpTransport= new HttpTransportSE(URL);
					// An exception from any call ends the whole loop; replies already collected
					// stay in st and are returned.
					androidHttpTransport.call(SOAP_ACTION2, envelope3);
					
					SoapObject result3=(SoapObject)envelope3.bodyIn;
				    		 
					// An empty body adds nothing, which also makes the result shorter than the
					// path list.
					if (result3 != null) {
						String value=result3.getProperty(0).toString();
						System.out.println("value = " + value);
						st.add(value);
					}
				}
			}catch (Exception ex) {
				ex.printStackTrace();
			}                                      
			return st;
		}			
		@Override
		protected void onPostExecute(ArrayList<String> result) {
			progressDialog.dismiss();
			// Fewer replies than paths means some images were skipped or failed, and the user is
			// warned.
			if (result.size() < bac.size()) {
				Toast.makeText(getApplicationContext(), "Some images could not be uploaded", Toast.LENGTH_LONG).show();
			}
	
			System.out.println("Resutl = " +result);
			// Joins the replies: [a, b] becomes "a,b" once the brackets and the space after each
			// comma are removed.
			imgdd = Arrays.toString(result.toArray());
	
			imgdd = imgdd.replace("[","");
			imgdd = imgdd.replace("]","");
			System.out.println("imgdd  before" + imgdd);
	
			imgdd = imgdd.replaceAll(", ", ",");

			System.out.println("imgdd after" + imgdd);
		}
	}

	/**
	 * The back key leads to the private ads list with the same extras used after a successful
	 * post, instead of simply closing.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean res1;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent in = new Intent(PlotForSaleInsertAds.this, PrivateInsertListPage.class);
			in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP );
			in.putExtra("categoryname", "Private");
			in.putExtra("modulename", modulename);
			in.putExtra("Domain_Code", domaincode);
			startActivity(in);
			finish();  
			System.out.println("Cleared");  
			res1 = true;
		} else {
			res1 = super.onKeyDown(keyCode, event);}
		 
		return res1;
	}
	
	/**
	 * Same navigation as the back key, for back presses that reach this method.
	 */
	@Override
	public void onBackPressed() {
		System.out.println("Back Pressed");  
		Intent in = new Intent(PlotForSaleInsertAds.this, PrivateInsertListPage.class);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP );
		in.putExtra("categoryname", "Private");
		in.putExtra("modulename", modulename);
		in.putExtra("Domain_Code", domaincode);
		startActivity(in);
		finish();  
	}
}
