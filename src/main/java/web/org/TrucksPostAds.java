/*
 * Runs a truck-ad form screen: the user picks options from lists loaded over SOAP, attaches images
 * and one short captured video, and submits the ad. onCreate wires the views and, when the intent
 * carries "Dummy", rebuilds the form from a 21-element string list and the image paths sent back
 * in. Touching a spinner starts SpinnerProcess, which parses a JSON reply into parallel id and
 * label arrays and shows a choice dialog. Image paths are uploaded by LoadingImageProcess into
 * imgdd, and the video by BufferingVideo into VideoDetail. Save validates the fields, then method1
 * hands a 12-value array to InsertLoading. Every async task writes its results into fields of the
 * activity, and later steps read them.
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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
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

/**
 * Form state lives in plain fields shared by the listeners, dialogs and async tasks. Each spinner
 * shows only display text. The matching server ids (packId, TvechicleId, TbrandId, conditionid)
 * are set separately when a dialog item is chosen, so the spinner text and the id must be changed
 * together.
 */
public class TrucksPostAds extends Activity {
	/**
	 * imageprice and videoid1 hold the prices of the chosen add-ons, taken from img_price and
	 * video_price at the dialog index, not ids. truckvalfrom and truckvalto are the chosen
	 * package's ValueFrom and ValueTo, which bound the monthly amount on save.
	 */
	String packId, imageprice, videoid1, TvechicleId, TbrandId, conditionid,
			truckvalfrom, truckvalto;
	String s1, videoId, id, categoryname, s2, s3, s4, s5, s6, fueId, ImageID,
			Videocapture, Videogallery, prce, disp_txt, curr_type, ImagePrice;
	String value_from, value_to, imageprice1, username, modelid,
			gearboxid, brandId, FeeClassId, gallery, listString, imgId;
	/**
	 * arr and video are the add-on labels shown in the image and video dialogs. After a package
	 * list loads, index 0 is "-SELECT-", and img_price and video_price hold the matching price at
	 * the same index.
	 */
	String add_on_image, Img_price, img_currtype, ImageBuffer, arr[], video[];
	String add_on_video, videoprice, video_currtype, v_price, fuelname,
			gearname, brandname, modelname, conditionname, capture, FeeClassname;
	String value, value1, addimgamt, addVideoamt;
	/**
	 * Arrays built from server lists. Within each list type the id array and the name array share
	 * indices, so the item index from a dialog picks both.
	 */
	String[] PackageID, DisplayText, currencytype, prc, val_from, val_to,
			img_price, add_img, img_type, add_video, video_type, FuelId,
			Gearbox_ID, Gearbox_Name, Brand_ID, Brand_Name, Model_ID,
			Model_Name, video_price, Condition_ID, Condition_Name, Fuel_Name,color_Id, color_Name,
			feeclass_ID, feeclass_Name, TruckvechicleId, TruckvechicleName,TruckbrandId,TruckbrandName,
			pckprice;
	/**
	 * Becomes true once a real package is picked, or is restored from the intent. While true,
	 * touching the package spinner shows a toast instead of reloading the list.
	 */
	Boolean checkpack;
	int res;
	/**
	 * The last " Body " array parsed. Every list type reuses it, so it holds only the most recent
	 * reply.
	 */
	JSONArray Truckinformation;
	EditText ed1, ed2, ed3, ed4, ed5;
	Button save, reset;
	Spinner pack, ImgAmt, videoAmt, condition, VehicleGroup, brand;
	/**
	 * Raw bytes of the captured video, or null when there is none. Its nullness decides whether a
	 * thumbnail or the placeholder is shown, and whether deselecting the video add-on asks for
	 * confirmation.
	 */
	byte[] datas;
	ImageView videoview, imageView;
	String[] selectOption = { "-SELECT-" };
	/**
	 * Comma-joined upload results from LoadingImageProcess, sent as ImageDetails. It starts as ""
	 * so the equals checks in method1 have a value to test.
	 */
	String img, imgdd = "";
	ImageButton button, button1;
	Bitmap bm, bit;
	String ColorID, Colorname;
	ConnectionDetector cd;
	Boolean isInternetPresent = false;
	/**
	 * Scratch lists for building arrays. stringArrayList and stringArrayList1 are cleared and
	 * refilled by every list type, so they hold only the last reply; the arrays copied out of them
	 * keep earlier results.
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
	 * Package price labels: "0" at index 0, then "currency price" for each package. The package
	 * dialog reads it by item index to fill ed1.
	 */
	final ArrayList<String> stringArrayList12 = new ArrayList<String>();
	ArrayList<String> stringArrayList13 = new ArrayList<String>();
	ArrayList<String> stringArrayList14 = new ArrayList<String>();
	ArrayList<String> stringArrayList15 = new ArrayList<String>();
	ArrayList<String> stringArrayList16 = new ArrayList<String>();
	String ModuleName, DomainName;
	ArrayList<String> imgdetails1 = new ArrayList<String>();
	/**
	 * Server result of the video upload, sent as VideoDetails. It stays "" until an upload
	 * succeeds.
	 */
	String VideoDetail = "", spin1, spin2, spin3, spin4,
			spin5, spin6, spin7, spin8, spin9, spin10;
	/**
	 * Image file paths received under the "bac" extra. The first one is previewed and all are
	 * uploaded. More than one entry locks the image add-on choice.
	 */
	ArrayList<String> bac = new ArrayList<String>();
	ArrayList<String> vd = new ArrayList<String>();
	public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = 6;
	/**
	 * Set in onCreate from URLActivity. They must be assigned before any async task runs, because
	 * every SOAP call reads them.
	 */
	private static String NAMESPACE;
	private static String URL;
	private static String AUTOURL;
	/**
	 * Action and method pairs. Each SOAP_ACTIONn goes with METHOD_NAMEn, and the ad insert uses
	 * the AutoSOAP and AutoMETHOD pair against AUTOURL.
	 */
	private static String AutoSOAP = "http://www.adlisting.example/TrucksInsertAd";
	private static String AutoMETHOD = "TrucksInsertAd";
	private static String SOAP_ACTION2 = "http://www.adlisting.example/GetPackageDetails";
	private static String SOAP_ACTION3 = "http://www.adlisting.example/AddImage";
	/**
	 * Request code for video capture. It equals VCAP_REQ in the capture dialog, and
	 * onActivityResult acts only on this code.
	 */
	private static final int ACTION_TAKE_VIDEO = 1;
	private static String SOAP_ACTION4 = "http://www.adlisting.example/AddVideo";
	private static String SOAP_ACTION5 = "http://www.adlisting.example/GetVehcileGroup";
	private static String SOAP_ACTION6 = "http://www.adlisting.example/GetCondition";
	private static String SOAP_ACTION7 = "http://www.adlisting.example/GetBrands";
	private static String METHOD_NAME2 = "GetPackageDetails";
	private static String METHOD_NAME3 = "AddImage"; 
	private static String METHOD_NAME4 = "AddVideo";
	private static String METHOD_NAME5 = "GetVehcileGroup";
	private static String METHOD_NAME6 = "GetCondition";
	private static String METHOD_NAME7 = "GetBrands";
	/**
	 * Lists that carry form state and the add-on arrays out through the image button's intent, and
	 * back in through the "Dummy" extras.
	 */
	ArrayList<String> testsend = new ArrayList<String>();
	ArrayList<String> stimg = new ArrayList<String>();
	ArrayList<String> stvid = new ArrayList<String>();
	ArrayList<String> stimgprice = new ArrayList<String>();
	ArrayList<String> stvidprice = new ArrayList<String>();
	/**
	 * The Body object's key for the ad code includes the leading and trailing spaces, so the
	 * constant must keep them to match.
	 */
	static final String ADCODE = " AdCode ";

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView. Android rejects window features requested after content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.truckxml);
		cd = new ConnectionDetector(getApplicationContext());
		// Endpoints come from URLActivity and are stored in the static fields used by every
		// request.
		URLActivity url = new URLActivity();
		NAMESPACE = url.getNameSpace();
		URL = url.getcommon();
		AUTOURL = url.getauto();
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(this);
		final SharedPreferences.Editor editor = sp.edit();
		checkpack = false;
		// getting intent data
		if (getIntent().hasExtra("fromIntent")) {

			Bundle b = getIntent().getExtras();
			username = b.getString("username");
			System.out.println("username " + username);
			// Storing Loginid in shared preferences
			editor.putString("username", username);
			editor.commit();

			// getting module name and domain name
			ModuleName = getIntent().getStringExtra("modulename");
			System.out.println("modulename==" + ModuleName);
			categoryname = getIntent().getStringExtra("category");
			System.out.println("categoryname==" + categoryname);
			DomainName = getIntent().getStringExtra("domaincode");
			System.out.println("domainname==" + DomainName);
		}

		// spinners
		pack = (Spinner) findViewById(R.id.packgtruck);
		brand = (Spinner) findViewById(R.id.brandtruck);
		VehicleGroup = (Spinner) findViewById(R.id.vgroup);
		ImgAmt = (Spinner) findViewById(R.id.addimage11truck);
		videoAmt = (Spinner) findViewById(R.id.Vimagetruck);
		condition = (Spinner) findViewById(R.id.truckcondition);
		// button
		save = (Button) findViewById(R.id.truckbutton1);
		reset = (Button) findViewById(R.id.truckreset);
		// Editext
		ed1 = (EditText) findViewById(R.id.pckgpricetruck);
		ed2 = (EditText) findViewById(R.id.trucktitle);
		ed3 = (EditText) findViewById(R.id.yearid);
		ed4 = (EditText) findViewById(R.id.truckmilid);
		ed5 = (EditText) findViewById(R.id.editText1);
		// imagebutton
		button = (ImageButton) findViewById(R.id.truckimageButton1);
		button1 = (ImageButton) findViewById(R.id.truckimageButton2);
		// imageview
		imageView = (ImageView) findViewById(R.id.timageView1);
		videoview = (ImageView) findViewById(R.id.timageView2);
		// The package price field is display only. It is filled by the package dialog from
		// stringArrayList12.
		ed1.setEnabled(false);
		checkpack = false;
		// default options in the spinners on creation
		String[] st = { "-SELECT-" };
		ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, st);
		pack.setAdapter(spin_adapter1);
		spin_adapter1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		String[] st1 = { "-SELECT-" };
		ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, st1);
		ImgAmt.setAdapter(spin_adapter2);

		spin_adapter2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		String[] st11 = { "-SELECT-" };
		ArrayAdapter<String> spin_adapter3 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, st11);
		videoAmt.setAdapter(spin_adapter3);

		spin_adapter3
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		String[] st3 = { "-SELECT-" };
		ArrayAdapter<String> spin_adapter4 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, st3);
		brand.setAdapter(spin_adapter4);
		spin_adapter4
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		String[] st4 = { "-SELECT-" };
		ArrayAdapter<String> spin_adapter5 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, st4);
		VehicleGroup.setAdapter(spin_adapter5);
		spin_adapter5
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		String[] st6 = { "-SELECT-" };
		ArrayAdapter<String> spin_adapter7 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, st6);
		condition.setAdapter(spin_adapter7);
		spin_adapter7
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		// restoring the form values passed in with the intent
		if (getIntent().hasExtra("Dummy")) {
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

			arr = new String[0];
			video = new String[0];
			img_price = new String[0];
			video_price = new String[0];
			
			System.out.println("Count value = " + testsend.size());	
				
			// dum follows the order of testsend2 in the image button: 0 package label, 1 packId, 2
			// price text, 3 image label, 4 image price, 5 video label, 6 video price, 7 title, 8
			// group label, 9 group id, 10 brand label, 11 brand id, 12 year, 13 mileage, 14
			// monthly amount, 15 condition label, 16 condition id, 17 VideoDetail, 18 value from,
			// 19 value to, 20 username.
			String[] dum = testsend.toArray(new String[testsend.size()]);
			arr = stimg.toArray(new String[stimg.size()]);
			video = stvid.toArray(new String[stvid.size()]);
			img_price = stimgprice.toArray(new String[stimgprice.size()]);
			video_price = stvidprice.toArray(new String[stvidprice.size()]);
			
			// With no package chosen, the add-on spinners get only the placeholder. Otherwise they
			// are rebuilt from the restored arr and video arrays, so the saved labels in dum[3]
			// and dum[5] can be found by getPosition and selected.
			if(testsend.get(0).equals("-SELECT-"))
			{
				
				ArrayAdapter<String> spin_adapter = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item, st1);
				ImgAmt.setAdapter(spin_adapter);
				spin_adapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int spinnerPosition1 = spin_adapter.getPosition(dum[3]);
				ImgAmt.setSelection(spinnerPosition1);
				imageprice = dum[4];
				
				
				ArrayAdapter<String> spin_adapter11 = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item, st11);
				videoAmt.setAdapter(spin_adapter11);
				spin_adapter11
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int spinnerPosition2 = spin_adapter11.getPosition(dum[5]);
				videoAmt.setSelection(spinnerPosition2);
				videoid1 = dum[6];
					
			}
			
			else{
				
				ArrayAdapter<String> spin_adapter = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item, arr);
				ImgAmt.setAdapter(spin_adapter);
				spin_adapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int spinnerPosition1 = spin_adapter.getPosition(dum[3]);
				ImgAmt.setSelection(spinnerPosition1);
				imageprice = dum[4];
				
				
				ArrayAdapter<String> spin_adapter11 = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item, video);
				videoAmt.setAdapter(spin_adapter11);
				spin_adapter11
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int spinnerPosition2 = spin_adapter11.getPosition(dum[5]);
				videoAmt.setSelection(spinnerPosition2);
				videoid1 = dum[6];
					
			}
		
			// The lists are emptied after copying. The image button appends to them, so a second
			// trip out starts with exactly 21 form values.
			testsend.clear();
			stimg.clear();
			stvid.clear();
			stvidprice.clear();
			stimgprice.clear();

			System.out.println("Counts= " + dum.length);

			for (int i = 0; i < dum.length; i++) {
				System.out.println("Dummy = " + dum[i]);
				
			}
			
			String stimp = dum[0];
			System.out.println("st =" + stimp);

			// package
			Vector<String> values = new Vector<String>();
			values.addElement(stimp);
			ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, values);
			pack.setAdapter(adapter1);
			packId = dum[1];
			ed1.setText(dum[2]);
			ed2.setText(dum[7]);
			//vehiclegroup
				Vector<String> values0 = new Vector<String>();
				values0.addElement(dum[8]);
				ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this,
						android.R.layout.simple_spinner_item, values0);
				VehicleGroup.setAdapter(adapter3);
				TvechicleId=dum[9];
			//brand
					Vector<String> values3 = new Vector<String>();
					values3.addElement(dum[10]);
					ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(this,
							android.R.layout.simple_spinner_item, values3);
					brand.setAdapter(adapter4);
					TbrandId=dum[11];
					
					ed3.setText(dum[12]);
					ed4.setText(dum[13]);
					ed5.setText(dum[14]);
				
				//condition
					Vector<String> values5 = new Vector<String>();
					values5.addElement(dum[15]);
					ArrayAdapter<String> adapter6 = new ArrayAdapter<String>(this,
							android.R.layout.simple_spinner_item, values5);
					condition.setAdapter(adapter6);
					conditionid=dum[16];
					VideoDetail=dum[17];
					truckvalfrom=dum[18];
					truckvalto=dum[19];
					//setting login user id to editor
				    username =dum[20];
					editor.putString("username", username);
					editor.commit();
					// Restoring checkpack keeps the package locked after returning with it already
					// chosen.
					checkpack=getIntent().getExtras().getBoolean("boolean");
					
					//video thumbnail
					
					Bundle extras = getIntent().getExtras();
					// Only whether the bytes exist matters here. When they exist, the thumbnail
					// bitmap sent as "image_send" is shown instead of the placeholder.
					datas = extras.getByteArray("bytesarray");	
					System.out.println("bytes.." + datas);
					
					  if(datas==null){
							  
						  videoview.setImageResource(R.drawable.video_view);  
							  
						  }else{
					
					  Bitmap bitmap = getIntent().getParcelableExtra("image_send");  
					  System.out.println("Bitmap=="+bitmap);
					  videoview.setImageBitmap(bitmap);
					  
					  }
					
					  if(!bac.isEmpty() && bac != null)
					  {
						  
						 Bitmap bm = null;

							// Decode options for the preview, with a 32 * 1024 = 32768-byte
							// temporary buffer for the decoder.
							BitmapFactory.Options bfOptions = new BitmapFactory.Options();

							bfOptions.inDither = false;
							bfOptions.inPurgeable = true;
							bfOptions.inInputShareable = true;
							bfOptions.inTempStorage = new byte[32 * 1024];
							
									File file = new File(bac.get(0));
									FileInputStream fs = null;
									try {

										fs = new FileInputStream(file);
									} catch (FileNotFoundException e) {
										e.printStackTrace();
									}

									// If the file cannot be opened, bm stays null and the preview
									// is cleared by setImageBitmap(null).
									if (fs != null) {
										try {
											bm = BitmapFactory.decodeFileDescriptor(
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
									}
									
									imageView.setImageBitmap(bm);
									// Uploads every received path, not just the previewed one. The
									// result lands in imgdd.
									new LoadingImageProcess()
									.execute(bac);
							} 
					  else
					  {
						  
						  System.out.println("Empty values");
						  imageView.setImageResource(R.drawable.add_image); 
					  }
			
		}
			
	else{
		
		// Fresh form: ids and prices start empty, and the add-on arrays are empty, so the add-on
		// dialogs list nothing until a package list is loaded.
		packId="";
		imageprice="";
		videoid1="";
		TvechicleId="";
		TbrandId="";
		conditionid="";
		VideoDetail="";
		truckvalfrom="";
		truckvalto="";
		arr=new String[0];
		video=new String[0];
		img_price=new String[0];
		video_price=new String[0];
		
		}

		// Acts only on ACTION_UP. Returning true consumes every touch, so the spinner's own
		// dropdown never opens and all choices go through the dialogs built in SpinnerProcess.
		pack.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (arg1.getAction() == MotionEvent.ACTION_UP) {
					if (checkpack == false) {
						isInternetPresent = cd.isConnectingToInternet();

						if (isInternetPresent) {
							// Internet Connection is Present
							// make HTTP requests
							String[] checksp = { "package" };
							new SpinnerProcess().execute(checksp);
						} else {
							Toast.makeText(
									getApplicationContext(),
									"Sorry, we couldn't connect to server, please check your internet connection",
									Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(getApplicationContext(),
								"You cannot deselect the package, once selected",
								Toast.LENGTH_LONG).show();

					}
				}
				return true;
			}

		});

		// image add-on spinner
		ImgAmt.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

				if (arg1.getAction() == MotionEvent.ACTION_UP) {
					
					// With more than one image path held, the image add-on cannot be changed.
					if(bac.size()>1)
					{
						
						Toast.makeText(getApplicationContext(), "Cannot remove images which are uploaded or added", Toast.LENGTH_SHORT).show();
						
					}
					
					else
					{
					
					if (!(pack.getSelectedItem().toString().trim()
							.equals("-SELECT-"))) {

						System.out.println("welcome to second spinner...");
						System.out.println("packID==" + packId);
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								TrucksPostAds.this);

						alertDialogBuilder.setTitle("Select an option");

						// Labels and prices share indices, so item selects the label in arr and
						// its price in img_price together.
						alertDialogBuilder.setItems(arr,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int item) {
										ImgAmt.setSelection(item);
										img = arr[item];

										imageprice = img_price[item];

										System.out.println("imageID==" + img);

									}
								});

						AlertDialog alert = alertDialogBuilder.create();

						alert.show();

					} else {

						Toast.makeText(getApplicationContext(),
								"Select the Package", Toast.LENGTH_SHORT)
								.show();

					}
				}
				}
				return true;
			}
		});

		// video spinner
		videoAmt.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (arg1.getAction() == MotionEvent.ACTION_UP) {

					if (!(pack.getSelectedItem().toString().trim()
							.equals("-SELECT-"))) {

						System.out.println("welcome to Third spinner...");
						System.out.println("packageID==" + packId);
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								TrucksPostAds.this);

						alertDialogBuilder.setTitle("Select an option");

						alertDialogBuilder.setItems(video,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialogInterface, int i) {
										videoAmt.setSelection(i);
										videoId = video[i];
										// Handles the confirm dialog below. Yes drops the video
										// bytes and shows the placeholder. No puts the selection
										// back to index 1 and takes that label and price.
										DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
								             @Override
								             public
								             void onClick(DialogInterface dialog, int which) {
								                 switch (which){
								                 case DialogInterface.BUTTON_POSITIVE:
								                     //yes button clicked, drop the captured video
								                	 datas=null;
								 					System.gc();
								 					videoview.setImageResource(R.drawable.video_view);
								                     
								                     break;
								 
								                 case DialogInterface.BUTTON_NEGATIVE:
								                     //no button clicked, just close the dialog box  
								                	 dialog.cancel();
								                	 videoAmt.setSelection(1);
								                	 videoId = video[1];
								                	 videoid1 = video_price[1];
								                    
								                     break;
								                 }
								             }

								         };
										// Confirmation is asked only when the placeholder is
										// chosen while video bytes are held. The dialog does not
										// block, so the price assignment after it runs at once,
										// and No later overwrites it with index 1.
										if (videoId.equals("-SELECT-") && datas != null)
										{
											
											AlertDialog.Builder builder = new AlertDialog.Builder(TrucksPostAds.this);
								         builder.setTitle(" Alert!");
								         builder.setMessage("If u deselect the Video Ad ons " + " You will lose the Video!").setPositiveButton("Yes", dialogClickListener)
								             .setNegativeButton("No", dialogClickListener).show();
											
										}
										videoid1 = v_price;
										// The price at the same index as the chosen label in
										// video.
										videoid1 = video_price[i];

										System.out.println("VideoID==" + videoId);

									}
								});

						AlertDialog alert = alertDialogBuilder.create();

						alert.show();

					} else {

						Toast.makeText(getApplicationContext(),
								"Select the Package", Toast.LENGTH_SHORT)
								.show();
					}

				}
				return true;
			}
		});

		brand.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

				if (arg1.getAction() == MotionEvent.ACTION_UP) {
					isInternetPresent = cd.isConnectingToInternet();

					if (isInternetPresent) {
						// Internet Connection is Present
						// make HTTP requests
						
						String[] checksp = { "brand" };
						// The key string selects the request in SpinnerProcess and the parser in
						// its onPostExecute. The list is fetched again on every touch.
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

		condition.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {

					isInternetPresent = cd.isConnectingToInternet();

					if (isInternetPresent) {
						// Internet Connection is Present
						// make HTTP requests

						String[] checksp = { "condition" };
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

		VehicleGroup.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {

					isInternetPresent = cd.isConnectingToInternet();

					if (isInternetPresent) {
						// Internet Connection is Present
						// make HTTP requests

						String[] checksp = { "vechiclegroup" };
						// The key is spelled "vechiclegroup" and must match the same text in
						// SpinnerProcess on both sides.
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
		button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Snapshot of the whole form in the fixed 21-slot order that onCreate reads back
				// as dum. Adding or moving a field means changing both places.
				String testsend2[] = { pack.getSelectedItem().toString().trim(),
						packId, ed1.getText().toString(),
						ImgAmt.getSelectedItem().toString(),imageprice,
						videoAmt.getSelectedItem().toString(), videoid1,
						ed2.getText().toString(),
						VehicleGroup.getSelectedItem().toString(),TvechicleId,
						brand.getSelectedItem().toString(), TbrandId,
						ed3.getText().toString(), ed4.getText().toString(),
						ed5.getText().toString(),
						condition.getSelectedItem().toString(), conditionid,
						VideoDetail,truckvalfrom , truckvalto, username};
				SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(TrucksPostAds.this);
				SharedPreferences.Editor editor = sp.edit();
				// Stores the chosen image add-on label under "Additional_Image_Amount" for
				// whatever reads the preferences next.
				editor.putString("Additional_Image_Amount",ImgAmt.getSelectedItem().toString().trim());
				editor.commit();
		
				for (int i = 0; i < testsend2.length; i++) {
					testsend.add(testsend2[i]);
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
				
				System.out.println("Count value = " + testsend.size());	
				
		  		 // The bitmap behind the video view, either the placeholder or the captured
		  		 // thumbnail, is sent as "image_send" so the view can be restored.
		  		 BitmapDrawable drawable = (BitmapDrawable) videoview.getDrawable(); 
		  	     bit = drawable.getBitmap();
		  	     System.out.println("videobitmap=="+bit);
		  	   
		  	   Intent in = new Intent(TrucksPostAds.this, Multipleimg.class);
				in.putExtra(categoryname, categoryname);
				System.out.println("category name in atvinsert cls==" + categoryname);
				// The module name travels under the key "Motorcycle" and the domain under
				// "DomainName".
				in.putExtra("Motorcycle", ModuleName);
				System.out.println("module name in atvinsert cls==" + ModuleName);
				in.putExtra("DomainName", DomainName);
				in.putExtra("image_send",bit);
				System.out.println("Bitmap:"+bit);
			    in.putExtra("boolean",checkpack);
			    in.putExtra("bytesarray", datas); 
				in.putStringArrayListExtra("Testsend", testsend);
				in.putStringArrayListExtra("image", stimg);
				in.putStringArrayListExtra("video", stvid);
				in.putStringArrayListExtra("imageprice", stimgprice);
				in.putStringArrayListExtra("videoprice", stvidprice);
				in.putStringArrayListExtra("imagelist", bac);
				
				startActivity(in);
				// Ends this instance, so after this point the form exists only in the extras put
				// on the intent.
				finish();
			
			}
		});
		
		button1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
					// Video capture is offered only after a video add-on other than the
					// placeholder is chosen.
					if (!(videoAmt.getSelectedItem().toString().trim()
							.equals("-SELECT-"))) {
						final CharSequence[] items = { "capture video" };
					// Making Dialog Box
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							TrucksPostAds.this);

					alertDialogBuilder.setTitle("Select an option");

					// set list items
					alertDialogBuilder.setItems(items,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int item) {
									Toast.makeText(getApplicationContext(),
											items[item], Toast.LENGTH_SHORT)
											.show();

									// items holds this same literal, so the reference comparison
									// matches the one entry.
									if (items[item] == "capture video") {
										System.out.println("captured video");
										Intent intent = new Intent(
												MediaStore.ACTION_VIDEO_CAPTURE);
										int VCAP_REQ = 1;

										// Asks the camera app for a 10-second limit and, with
										// quality 0, low quality.
										intent.putExtra(
												MediaStore.EXTRA_DURATION_LIMIT,
												10);
										intent.putExtra(
												MediaStore.EXTRA_VIDEO_QUALITY,
												0);
										// VCAP_REQ is 1, the same as ACTION_TAKE_VIDEO, so the
										// result is handled in onActivityResult.
										startActivityForResult(intent, VCAP_REQ);

									}

								}

							});

					// create alert dialog
					AlertDialog alert = alertDialogBuilder.create();

					// show the alert dialog
					alert.show();

				} else {
					Toast.makeText(
							getApplicationContext(),
							"Select the Package to upload the video",
							Toast.LENGTH_SHORT).show();

				}
				
			}
		});
		save.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				final Calendar c = Calendar.getInstance();
				int cur_year = c.get(Calendar.YEAR);

				// Selected Value into String
				s2 = ed2.getText().toString().trim();
				System.out.println("s2=" + s2);
				s3 = ed3.getText().toString().trim();
				System.out.println("s3=" + s3);
				s4 = ed4.getText().toString().trim();
				System.out.println("s4=" + s4);
				s5 = ed5.getText().toString().trim();
				System.out.println("s5=" + s5);

				spin1 = pack.getSelectedItem().toString();
				System.out.println("b1=" + spin1);
				spin2 = ImgAmt.getSelectedItem().toString();
				// A placeholder add-on sends price "0" instead of whatever an earlier choice left
				// in the field.
				if (spin2.equals("-SELECT-"))
					imageprice = "0";
				System.out.println("b2=" + spin2);
				spin3 = videoAmt.getSelectedItem().toString();
				if (spin3.equals("-SELECT-"))
					videoid1 = "0";
				System.out.println("b3=" + spin3);
				spin4 = VehicleGroup.getSelectedItem().toString();
				System.out.println("b4=" + spin4);
				spin5 = brand.getSelectedItem().toString();
				System.out.println("b5=" + spin5);
				spin6 = condition.getSelectedItem().toString();
				System.out.println("b6=" + spin6);

				// checking package
				if (spin1.equals("-SELECT-")) {
					Toast.makeText(TrucksPostAds.this, "Select the Package",
							Toast.LENGTH_LONG).show();
				}
				// checking title
				else if (s2.equals("")) {
					Toast.makeText(TrucksPostAds.this, "Enter Title",
							Toast.LENGTH_LONG).show();
					ed2.requestFocus();
				} else if (spin4.equals("-SELECT-")) {
					Toast.makeText(TrucksPostAds.this,
							"Select Vechicle Group", Toast.LENGTH_LONG)
							.show();
				}
				// checking brand
				else if (spin5.equals("-SELECT-")) {
					Toast.makeText(TrucksPostAds.this, "Select Brand field",
							Toast.LENGTH_LONG).show();
				}

				// checking year

				else if (s3.equals("")) {
					Toast.makeText(TrucksPostAds.this, "Enter Year field",
							Toast.LENGTH_LONG).show();
					ed3.requestFocus();
				} else if (Integer.parseInt(s3) < 1950) {
					Toast.makeText(TrucksPostAds.this,
							"Year must be greater than 1950",
							Toast.LENGTH_LONG).show();
					ed3.requestFocus();
				} else if (Integer.parseInt(s3) > cur_year) {
					Toast.makeText(TrucksPostAds.this,
							"Year must be less than or equal to current year",
							Toast.LENGTH_LONG).show();
					ed3.requestFocus();
				} else if (s4.equals("")) {
					Toast.makeText(TrucksPostAds.this, "Enter Mileage field",
							Toast.LENGTH_LONG).show();
					ed4.requestFocus();
				} else if (s4.equals("0")) {
					Toast.makeText(TrucksPostAds.this,
							"Mileage field should be greater than 0 !",
							Toast.LENGTH_LONG).show();
					ed4.requestFocus();
				}

				// checking condition

				else if (spin6.equals("-SELECT-")) {
					Toast.makeText(TrucksPostAds.this, "Select Condition field",
							Toast.LENGTH_LONG).show();
				}
				else if (s5.equals(""))
				{
					method1();
				}
				else if(Integer.valueOf(truckvalfrom) > Integer.valueOf(s5)){
					Toast.makeText(getApplicationContext(), "Monthly Amount should be greater than "+ truckvalfrom,Toast.LENGTH_SHORT).show();
					ed5.requestFocus();	
				}
				else if(Integer.valueOf(truckvalto) < Integer.valueOf(s5)){
					Toast.makeText(getApplicationContext(), "Monthly Amount should be less than "+ truckvalto,Toast.LENGTH_SHORT).show();
					ed5.requestFocus();
				}
				else{
					method1();
				}

			}

		});

		// Clearing EditText

		reset.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ed1.setText("");
				ed1.setEnabled(false);
				ed2.setText("");
				ed3.setText("");
				ed4.setText("");
				ed5.setText("");

				// removing selected options of spinners
				checkpack=false;
				// One shared placeholder adapter empties all six spinners. Clearing checkpack lets
				// a package be picked again.
				String[] st1 = { "-SELECT-" };
				ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(
						TrucksPostAds.this, android.R.layout.simple_spinner_item, st1);
				brand.setAdapter(spin_adapter2);
				VehicleGroup.setAdapter(spin_adapter2);
				ImgAmt.setAdapter(spin_adapter2);
				videoAmt.setAdapter(spin_adapter2);
				pack.setAdapter(spin_adapter2);
				condition.setAdapter(spin_adapter2);
			
				imageView.setImageResource(R.drawable.add_image);
				videoview.setImageResource(R.drawable.video_view);
				
				// Drops the video bytes, the image paths and both upload results, so nothing from
				// before the reset is sent with the next ad.
				if(datas != null || bac != null)
				{
					datas = null;
				
					bac.clear();
					imgdd = ""; VideoDetail = "";
					System.gc();
					System.out.println("hi everyone i have cme here to free ur memory...........");
					
				}

				ed1.requestFocus();

			}

		});

	}

	// collects the form values and posts the ad in an async task
	private void method1() {

		// The server gets "0" for an empty monthly amount.
		if (s5.equals("")) s5 = "0";
	    imgdd = (imgdd.equals("") || imgdd == null) ? "" : imgdd;
	    VideoDetail = (VideoDetail.equals("") || VideoDetail== null) ? "" : VideoDetail;

		System.out.println("Package Id"+packId);
		System.out.println("Image Price = "+imageprice);
		System.out.println("Video Price= "+videoid1);
		System.out.println("Title= "+s2);
		System.out.println("vichicle = " + TvechicleId);
		System.out.println("Brand = "+ TbrandId );
			System.out.println("Year= "+ s3);
			System.out.println("Mileage= "+s4);
		System.out.println("SalesPrice= "+s5);
		System.out.println("condition= "+conditionid);
		System.out.println("hireimagedetail = " + imgdd);
		System.out.println("hirevideodetail =" + VideoDetail);
		
		// The order must match the pass indices in InsertLoading: pass[0] packId, [1] image price,
		// [2] video price, [3] title, [4] group id, [5] brand id, [6] year, [7] mileage, [8]
		// amount, [9] condition id, [10] imgdd, [11] VideoDetail.
		String[] insertATV = { packId, imageprice, videoid1, s2, TvechicleId, TbrandId,
			s3, s4, s5, conditionid, imgdd, VideoDetail};

			// initialize async task
			new InsertLoading().execute(insertATV);

}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful capture started with request code 1 is processed. A cancelled capture
		// leaves the current video untouched.
		if (requestCode == ACTION_TAKE_VIDEO && resultCode == RESULT_OK) {
			// Now Create Thumbnail from the captured Video
			System.out.println("capturing video");
			
			  Cursor cursor2 = MediaStore.Video.query(getContentResolver(),
			  data.getData(), new String[] {
			  MediaStore.Video.VideoColumns.DURATION});
			  System.out.println(">>>>>>>>>>" + cursor2.getCount());
			  
			  cursor2.moveToFirst(); String duration = cursor2.getString(
			  cursor2 .getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
			  cursor2.close();
			  System.out.println("Duration === > " + duration);
			  // Duration is read in milliseconds. Anything from 12000 (12 s) up is refused, which
			  // leaves 2 s of slack over the 10-second capture limit: 10400 passes and 12000
			  // fails.
			  if(Integer.parseInt(duration)>=12000){
			  Toast.makeText(getApplicationContext(),
			  "Sorry,You can upload only 10 sec Video", Toast.LENGTH_LONG).show();
			  }else{

			Uri selectedImage = data.getData();
			String videoPath = getRealPathFromURI(selectedImage);

			// Thumbnail for the preview, made from the file path resolved from the returned URI.
			bm = ThumbnailUtils.createVideoThumbnail(videoPath,
					MediaStore.Video.Thumbnails.MINI_KIND);
			videoview.setImageBitmap(bm);
			// Cleared first so that a failed read leaves null, which the check below turns into
			// the placeholder and a toast.
			datas = null;

			InputStream is = null;

				try {
					String dataPath = videoPath;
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
					Toast.makeText(getApplicationContext(),
							"Sorry, the video could not be read",
							Toast.LENGTH_LONG).show();
					return;
				}

			// converting video into Base64
			String encodedImage = Base64.encodeToString(datas, Base64.DEFAULT);

			isInternetPresent = cd.isConnectingToInternet();

			// Without a connection the bytes are kept but VideoDetail is not set, so the ad would
			// go without video details.
			if (isInternetPresent) {
				// Internet Connection is Present
				// make HTTP requests

				String[] tomtom = { encodedImage };
				new BufferingVideo().execute(tomtom);
			} else {
				Toast.makeText(
						getApplicationContext(),
						"Sorry, we couldn't connect to server, please check your internet connection",
						Toast.LENGTH_LONG).show();
			}		
			
		}
	}
	}

	// Video to BYte ARray
	public byte[] readBytes(InputStream inputStream) throws IOException {
		// this dynamically extends to take the bytes you read
		ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

		// this is storage overwritten on each iteration with bytes
		int bufferSize = 1024;
		// A 1024-byte chunk buffer. Only len bytes are written each pass, so a 2500-byte file is
		// copied as 1024, 1024 and 452 bytes.
		byte[] buffer = new byte[bufferSize];

		// we need to know how may bytes were read to write them to the
		// byteBuffer
		int len = 0;
		// read returns -1 at end of stream. The caller owns the stream and closes it.
		while ((len = inputStream.read(buffer)) != -1) {
			byteBuffer.write(buffer, 0, len);
		}

		// and then we can return your byte array.
		return byteBuffer.toByteArray();
	}

	// resolves the file path of a content uri
	public String getRealPathFromURI(Uri contentUri) {
		String[] proj = { MediaStore.Video.Media.DATA };
		// managedQuery leaves the cursor's lifecycle to the activity. The path comes from the DATA
		// column of the first row.
		Cursor cursor = managedQuery(contentUri, proj, null, null, null);
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isKeyActioned;
		// Back key: drops the media held in memory, returns to PostCarList with the category,
		// module and domain, and reports the key as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
		
			if(datas != null || bac != null)
			{
				datas = null;
			
				bac.clear();
				System.gc();
				System.out.println("hi everyone i have cme here to free ur memory...........");
				
			}
			
			Intent in = new Intent(TrucksPostAds.this,PostCarList.class);
			// CLEAR_TOP closes the activities above an existing PostCarList in the task instead of
			// stacking a new one on top.
			in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			in.putExtra("category", categoryname);
			in.putExtra("modulename", ModuleName);
			in.putExtra("domaincode", DomainName);
			startActivity(in);
			finish();

			System.out.println("Cleared");
			isKeyActioned = true;
		} else {
			isKeyActioned = super.onKeyDown(keyCode, event);
		}
		return isKeyActioned;
	}

	@Override
	public void onBackPressed() {
		System.out.println("Back Pressed");
		
		// Same cleanup and navigation as the back-key path in onKeyDown.
		if(datas != null || bac != null)
		{
			datas = null;
		
			bac.clear();
			System.gc();
			System.out.println("hi everyone i have cme here to free ur memory...........");
			
		}

		Intent in = new Intent(TrucksPostAds.this,PostCarList.class);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		in.putExtra("category", categoryname);
		in.putExtra("modulename", ModuleName);
		in.putExtra("domaincode", DomainName);
		startActivity(in);
		finish();
		
	}
	
	/**
	 * Uploads each image path with one AddImage call and collects the returned strings in order.
	 */
	public class LoadingImageProcess extends
	AsyncTask<ArrayList<String>, Void, ArrayList<String>> {
ProgressDialog progressDialog;

@Override
protected void onPreExecute() {
	progressDialog = new ProgressDialog(TrucksPostAds.this);
	progressDialog.setMessage("Please wait...");
	progressDialog.setIndeterminate(true);
	progressDialog.show();
}

@Override
protected ArrayList<String> doInBackground(ArrayList<String>... imglist) {
	ArrayList<String> st = new ArrayList<String>();
	ArrayList<String> img_Price = new ArrayList<String>();
	String capture;
	try {

		ArrayList<String> detaillist = imglist[0];
		// Files that cannot be read give a null thumbnail and are skipped. An exception from a
		// call leaves the loop, so st holds only the uploads finished before it.
		for (int i = 0; i < detaillist.size(); i++) {
			System.out.println("sample val = " + detaillist.get(i));
		}

		for (int i = 0; i < detaillist.size(); i++) {
			Bitmap thumbnail = null;
			int h = 200;
			int w = 200;
					
					BitmapFactory.Options bfOptions = new BitmapFactory.Options();

					bfOptions.inDither = false;
					bfOptions.inPurgeable = true;
					bfOptions.inInputShareable = true;
					bfOptions.inTempStorage = new byte[32 * 1024];

					File file = new File(
							detaillist.get(i));
					FileInputStream fs = null;
					try {

						fs = new FileInputStream(file);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}

					if (fs != null) {
						try {
							thumbnail = BitmapFactory
									.decodeFileDescriptor(fs.getFD(),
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
					}

					if (thumbnail == null) continue;
					// Both sizes are 200, so every image is stretched to a 200 by 200 square
					// whatever its shape, then saved as JPEG at quality 100.
					thumbnail = Bitmap.createScaledBitmap(thumbnail,
							h, w, true);

					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					thumbnail.compress(Bitmap.CompressFormat.JPEG,
							100, baos);
					byte[] b = baos.toByteArray();

					// Base64 encoding type Image Data
					capture = Base64.encodeToString(b, Base64.DEFAULT);
					String ImageBuffer = capture;
					SoapObject request3;
					request3 = new SoapObject(NAMESPACE, METHOD_NAME3);
					request3.addProperty("ImageBuffer",
							ImageBuffer.toString());
					request3.addProperty("ImageName", "test");
					request3.addProperty("ModuleName", ModuleName);
					System.out.println("imagebuff==" + ImageBuffer);
					System.out.println("modulename++" + ModuleName);
					System.out.println("modulenahjhjujme++" + SOAP_ACTION3);
					SoapSerializationEnvelope envelope3 = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope3.setOutputSoapObject(request3);
					// ksoap2's dotNet flag makes the request use the encoding .NET services
					// expect.
					envelope3.dotNet = true;
					HttpTransportSE androidHttpTransport = new HttpTransportSE(
							URL);

					androidHttpTransport.call(SOAP_ACTION3, envelope3);

					// Get the SOAP response
					SoapObject result3 = (SoapObject) envelope3.bodyIn;
					// Property 0 of the response body is the server's value for this image. An
					// empty body adds nothing to st.
					if (result3 != null) {
						String value = result3.getProperty(0).toString();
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
	// Fewer results than paths means some images were skipped or a call failed.
	if (result.size() < bac.size()) {
		Toast.makeText(getApplicationContext(), "Some images could not be uploaded", Toast.LENGTH_LONG).show();
	}
	System.out.println("Resutl = " + result);
	// Arrays.toString gives "[a, b]". Removing the brackets and the spaces after commas yields
	// "a,b", so results 11 and 12 become "11,12".
	imgdd = Arrays.toString(result.toArray());
	imgdd = imgdd.replace("[", "");
    imgdd = imgdd.replace("]", "");
    System.out.println("imgdd  before"+imgdd);
    imgdd = imgdd.replaceAll(", ", ",");
    System.out.println("imgdd after"+imgdd);
}

}

	/**
	 * Uploads the Base64 video with one AddVideo call and stores the server's reply in
	 * VideoDetail.
	 */
	public class BufferingVideo extends AsyncTask<String, Void, String> {
		ProgressDialog dialog;
		String resultValue;

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			dialog = new ProgressDialog(TrucksPostAds.this);
			dialog.setMessage("Please wait...");
			dialog.show();

		}

		@Override
		public void onPostExecute(String result) {

			dialog.dismiss();
			System.out.println("Final Result = " + result);
			// On "Timeout" the old VideoDetail is kept. Any other result, "No Value" included,
			// replaces it.
			if (result.equals("Timeout")) {
				Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
				return;
			}
			VideoDetail = result;

		}

		@Override
		protected String doInBackground(String... params) {
			String st = params[0];

			try {

				System.out.println("st==== " + st);

				SoapObject request4;
				request4 = new SoapObject(NAMESPACE, METHOD_NAME4);
				System.err.println("Request  = " + request4);
				
				request4.addProperty("VideoBuffer", st);
				request4.addProperty("VideoName", "VideoTrucks");
				// The module name is sent as the fixed text "Automobile", not as ModuleName.
				request4.addProperty("ModuleName", "Automobile");
				System.err.println("add parameters= "
						+ request4);
				SoapSerializationEnvelope envelope4 = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				System.err.println("Envelope = " + envelope4);
				envelope4.setOutputSoapObject(request4);
				envelope4.dotNet = true;
				HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
				androidHttpTransport.call(SOAP_ACTION4, envelope4);
				SoapObject result = (SoapObject) envelope4.bodyIn;
				System.err.println("Result Object= " + result);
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
				// Any failure in the call is reported as "Timeout", which onPostExecute turns into
				// the connection toast.
				resultValue = "Timeout";
			}
			return resultValue;
		}

	}
	
	/**
	 * Fetches one list (package, brand, condition or vehicle group) chosen by the key passed to
	 * execute, then fills the matching spinner and shows a choice dialog.
	 */
	public class SpinnerProcess extends AsyncTask<String, Void, String> {
		ProgressDialog dialog;
		String checks;

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			dialog = new ProgressDialog(TrucksPostAds.this);
			dialog.setMessage("Please wait...");
			dialog.show();

		}

		@Override
		protected String doInBackground(String... arg0) {
			String val = null;
			try {

				// checks is kept in a field because onPostExecute dispatches on it too.
				checks = arg0[0];
				if (checks.equals("package")) {
					SoapObject request2 = new SoapObject(NAMESPACE, METHOD_NAME2);
					// The package request sends an empty LoginID, plus module, category and
					// domain. The other lists send only module and category.
					request2.addProperty("LoginID", "");
					request2.addProperty("ModuleName", ModuleName);
					request2.addProperty("CategoryName", categoryname);
					request2.addProperty("DomainCode", DomainName);
					Connection con = new Connection();
					val = con.checkprogress(request2, SOAP_ACTION2, URL);

				} else {
					if (checks.equals("brand")) {
						
						SoapObject request3;
						request3 = new SoapObject(NAMESPACE, METHOD_NAME7);
						request3.addProperty("ModuleName", ModuleName.toString());
						request3.addProperty("CategoryName", categoryname.toString());

						Connection con = new Connection();
						val = con.checkprogress(request3, SOAP_ACTION7, URL);
					}

					else if (checks.equals("condition")) {
						SoapObject request3;
						request3 = new SoapObject(NAMESPACE, METHOD_NAME6);
						request3.addProperty("ModuleName", ModuleName);
						request3.addProperty("CategoryName", categoryname.toString().trim());

						Connection con = new Connection();
						val = con.checkprogress(request3, SOAP_ACTION6, URL);
						
					}
					else if (checks.equals("vechiclegroup")) {
						
						SoapObject request3;
						request3 = new SoapObject(NAMESPACE, METHOD_NAME5);
						request3.addProperty("ModuleName", ModuleName);
						request3.addProperty("CategoryName", categoryname);

						Connection con = new Connection();
						val = con.checkprogress(request3, SOAP_ACTION5, URL);
					}
					
					}
				}
				
			 catch (Exception e) {
				e.printStackTrace();
				// The exception text is returned instead of "Timeout". It then fails JSON parsing
				// in onPostExecute and shows "Values not found".
				val = e.toString();
			}

			return val;
		}

		@Override
		public void onPostExecute(String result) {
			dialog.dismiss();
			try {

				// A null result throws here and is caught by the outer catch, which shows "Values
				// not found".
				if (!result.equals("Timeout")) {
					if (checks.equals("package")) {
						if (result != null) {
							try {
								JSONObject jobj = new JSONObject(result);
								// The reply is a JSON object whose " Header " value is itself a
								// JSON string. The parsed header holds the " Body " array and a "
								// Result" count, and the keys must keep their spaces.
								String str = jobj.getString(" Header ");
								JSONObject jobj1 = new JSONObject(str);
								Truckinformation = jobj1.optJSONArray(" Body ");
								String str1 = jobj1.getString(" Result");
								res = Integer.parseInt(str1);

								// A Result of 0 means no rows, and the spinner keeps what it had.
								if (res == 0) {
									Toast.makeText(TrucksPostAds.this,"Values not found",
											Toast.LENGTH_LONG).show();
								} else {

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
											+ Truckinformation);
									int i;
									// Placeholder entries take index 0 in the id, label, from and
									// to lists, so dialog item n maps to package n - 1. The
									// currency and price lists get no placeholder.
									stringArrayList1.add("-SELECT-");
									stringArrayList.add("0");
									stringArrayList4.add("");
									stringArrayList5.add("0");
									for (i = 0; i < Truckinformation.length(); i++) {
										JSONObject c = Truckinformation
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
										System.out.println("no of iterations="
												+ i);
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
									// With more than four entries (placeholder plus four or more
									// packages), the fourth package is dropped. That is index 4 in
									// the lists with a placeholder and index 3 in those without.
									// With 5 packages the dialog shows 1 placeholder plus 4
									// packages.
									if (stringArrayList1.size() > 4) {
										stringArrayList1.remove(4);
										stringArrayList.remove(4);
										stringArrayList4.remove(4);
										stringArrayList5.remove(4);
										stringArrayList2.remove(3);
										stringArrayList3.remove(3);
									}
									// Index 0 gets "0" so that price labels line up with the
									// placeholder-led DisplayText.
									stringArrayList12.add("0");
									for (i = 0; i < stringArrayList2.size(); i++) {

										String st = stringArrayList2.get(i)
												+ " " + stringArrayList3.get(i);
										stringArrayList12.add(st);
									}

									stringArrayList13.add("-SELECT-");
									stringArrayList14.add("0");
									// One image add-on is offered per package whose currency or
									// price is not blank, labelled like "Upload upto 4 images -USD
									// 10", with the price kept at the same index in
									// stringArrayList14. The add-ons come from all returned
									// packages, not only the chosen one.
									String st3 = "Upload upto 4 images -";
									for (i = 0; i < stringArrayList7.size(); i++) {
										String st1 = stringArrayList7.get(i);
										String st2 = stringArrayList8.get(i);
										String dum = st1.trim() + " "
												+ st2.trim();
										if (dum.trim().length() > 0) {
											stringArrayList14.add(st2);
											stringArrayList13.add(st3
													+ st1 + " " + st2);
										}
									}
									stringArrayList16.add("0");
									stringArrayList15.add("-SELECT-");
									// Video add-on labels and prices are built the same way from
									// the video currency and price fields.
									String st4 = "Upload a video -";
									for (i = 0; i < stringArrayList10.size(); i++) {
										String st1 = stringArrayList10.get(i);
										String st2 = stringArrayList11.get(i);
										String dum = st1.trim() + " "
												+ st2.trim();
										if (dum.trim().length() > 0) {
											stringArrayList16.add(st2);
											stringArrayList15.add(st4
													+ st1 + " " + st2);
										}
									}

									stringArrayList13
											.removeAll(Collections.singleton(null));
									stringArrayList14
											.removeAll(Collections.singleton(null));

									PackageID = stringArrayList
											.toArray(new String[stringArrayList
													.size()]);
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

									ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
											TrucksPostAds.this,
											android.R.layout.simple_spinner_item,
											DisplayText);

									pack.setAdapter(spin_adapter1);

									spin_adapter1
											.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
											TrucksPostAds.this);

									alertDialogBuilder
											.setTitle("Select an option");

									alertDialogBuilder.setItems(DisplayText,
											new DialogInterface.OnClickListener() {

												@Override
												public void onClick(
														DialogInterface dialog,
														int item) {

													pack.setSelection(item);
													ed1.setText(stringArrayList12
															.get(item));
													// Id and bounds are read at the dialog index, which
													// lines up because of the placeholders at index 0.
													packId = PackageID[item];
													truckvalfrom=val_from[item];
													truckvalto=val_to[item];
													System.out.println("ed1++"
															+ ed1);
													System.out.println("packID=="
															+ packId);
													// The placeholder's id is the same "0" literal added
													// above, so this reference comparison matches only
													// the placeholder. Any real package enables the
													// add-ons and locks the package choice.
													if (packId == "0") {
														ImgAmt.setEnabled(false);
														videoAmt.setEnabled(false);
													} else {
														ImgAmt.setEnabled(true);
														videoAmt.setEnabled(true);
														checkpack=true;
													}
													// Add-on spinners are rebuilt from the new arrays,
													// so any earlier add-on selection is reset to index
													// 0.
													ArrayAdapter<String> spin_adapter = new ArrayAdapter<String>(
															TrucksPostAds.this,
															android.R.layout.simple_spinner_item,
															arr);
													ImgAmt
															.setAdapter(spin_adapter);
													spin_adapter
															.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
													ArrayAdapter<String> spin_adapter11 = new ArrayAdapter<String>(
															TrucksPostAds.this,
															android.R.layout.simple_spinner_item,
															video);
													videoAmt
															.setAdapter(spin_adapter11);
													spin_adapter11
															.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

												}
											});

									AlertDialog alert = alertDialogBuilder.create();
									alert.show();
								
								}
							} catch (Exception e) {
								e.printStackTrace();
								Toast.makeText(TrucksPostAds.this, "Values not found",
										Toast.LENGTH_LONG).show();
							}
						} else {
							try {
								Toast.makeText(TrucksPostAds.this, "Values not found",
										Toast.LENGTH_LONG).show();

							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} else if (checks.equals("vechiclegroup")) {
						try {
							if (result != null) {
								JSONObject jobj = new JSONObject(
										result);
								String str = jobj
										.getString(" Header ");
								JSONObject jobj1 = new JSONObject(
										str);
								Truckinformation = jobj1
										.optJSONArray(" Body ");
								String str1 = jobj1
										.getString(" Result");
								res = Integer.parseInt(str1);

								if (res == 0) {
									Toast.makeText(TrucksPostAds.this,
											"Values not found",
											Toast.LENGTH_LONG)
											.show();
								} else {

									stringArrayList.clear();
									stringArrayList1.clear();
									
										System.out
												.println("result="
														+ str1);
										System.out
												.println("truck_models-----"
														+ Truckinformation);
										// Index 0 is the placeholder with id "0", so dialog item n
										// picks TruckvechicleId[n].
										stringArrayList.add("0");
										stringArrayList1
												.add("-SELECT-");
										for (int i = 0; i < Truckinformation
												.length(); i++) {
											JSONObject c = Truckinformation
													.getJSONObject(i);
											String unique = c
													.getString("ID");
											String unique_name = c
													.getString("NAME");
											System.out
													.println("no of iterations="
															+ i);
											stringArrayList
													.add(unique);
											stringArrayList1
													.add(unique_name);
											TruckvechicleId = stringArrayList
													.toArray(new String[stringArrayList
															.size()]);
											TruckvechicleName = stringArrayList1
													.toArray(new String[stringArrayList1
															.size()]);
											System.out
													.println(TruckvechicleId[i]);
											System.out
													.println(TruckvechicleName[i]);
											// The adapter is rebuilt on every pass. The one left
											// after the loop holds the full list.
											ArrayAdapter<String> spin_adapterb = new ArrayAdapter<String>(
													TrucksPostAds.this,
													android.R.layout.simple_spinner_item,
													TruckvechicleName);
											VehicleGroup
													.setAdapter(spin_adapterb);

											System.out
													.println(TruckvechicleId);

										}

										AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
												TrucksPostAds.this);

										alertDialogBuilder
												.setTitle("Select an option");

										alertDialogBuilder
												.setItems(
														TruckvechicleName,
														new DialogInterface.OnClickListener() {

															@Override
															public void onClick(
																	DialogInterface dialog,
																	int item) {

																VehicleGroup
																		.setSelection(item);

																// Choosing the placeholder sets the group id to "0",
																// but the spinner text stays "-SELECT-", so save
																// still rejects it.
																TvechicleId = TruckvechicleId[item];
																System.out
																		.println("truckvechicleId=="
																				+ TvechicleId);

															}
														});

										AlertDialog alert = alertDialogBuilder
												.create();
										alert.show();
									
								}

							} else {
								Toast.makeText(TrucksPostAds.this,
										"wrong values",
										Toast.LENGTH_LONG).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(TrucksPostAds.this,
									"Values not found",
									Toast.LENGTH_LONG).show();
						}

					} else if (checks.equals("brand")) {
						try {
							if (result != null) {
								JSONObject jobj = new JSONObject(
										result);
								String str = jobj.getString(" Header ");
								JSONObject jobj1 = new JSONObject(str);
								Truckinformation = jobj1
										.optJSONArray(" Body ");
								String str1 = jobj1.getString(" Result");

								res = Integer.parseInt(str1);

								if (res == 0) {
									Toast.makeText(TrucksPostAds.this,
											"Values not found",
											Toast.LENGTH_LONG).show();
								} else {

									stringArrayListE.clear();
									stringArrayList.clear();
									stringArrayList1.clear();
							
										System.out
												.println("result="
														+ str1);
										System.out
												.println("Truck_models-----"
														+ Truckinformation);

										// Same layout as the vehicle group list: placeholder at
										// index 0, and ids and names at matching indices.
										stringArrayList.add("0");
										stringArrayList1
												.add("-SELECT-");
										for (int i = 0; i < Truckinformation
												.length(); i++) {
											JSONObject c = Truckinformation
													.getJSONObject(i);
											String unique = c
													.getString("ID");
											String unique_name = c
													.getString("NAME");
											System.out
													.println("no of iterations="
															+ i);
											stringArrayListE
											.add("SELECT");
											stringArrayList.add(unique);
											stringArrayList1
													.add(unique_name);
											TruckbrandId = stringArrayList
													.toArray(new String[stringArrayList
															.size()]);
											TruckbrandName = stringArrayList1
													.toArray(new String[stringArrayList1
															.size()]);
									
											System.out
													.println(TruckbrandId[i]);
											System.out
													.println(TruckbrandName[i]);
											ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
													TrucksPostAds.this,
													android.R.layout.simple_spinner_item,
													TruckbrandName);
											brand.setAdapter(spin_adapter1);

											System.out
													.println(TruckbrandId);
											spin_adapter1
													.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

										}

										AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
												TrucksPostAds.this);

										alertDialogBuilder
												.setTitle("Select an option");

										alertDialogBuilder
												.setItems(
														TruckbrandName,
														new DialogInterface.OnClickListener() {

															@Override
															public void onClick(
																	DialogInterface dialog,
																	int item) {

																brand
																.setSelection(item);

																// The brand id is taken at the dialog index and sent
																// as Brand by method1.
																TbrandId = TruckbrandId[item];
																System.out
																		.println("TbrandId=="
																				+ TbrandId);

															}
														});

										AlertDialog alert = alertDialogBuilder
												.create();
										alert.show();

								}

							} else {
								Toast.makeText(TrucksPostAds.this,
										"wrong values",
										Toast.LENGTH_LONG)
										.show();
							}
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(TrucksPostAds.this,
									"Values not found",
									Toast.LENGTH_LONG).show();
						}
					}

					else if (checks.equals("condition")) {
						// This branch has no inner try. Parse errors go to the outer catch, which
						// shows the same "Values not found" toast.
						if (result != null) {
							System.out
									.println("value==" + result);
							JSONObject jobj = new JSONObject(
									result);
							String str = jobj.getString(" Header ");
							JSONObject jobj1 = new JSONObject(str);
							Truckinformation = jobj1
									.optJSONArray(" Body ");
							String str1 = jobj1.getString(" Result");
							res = Integer.parseInt(str1);

							if (res == 0) {
								Toast.makeText(TrucksPostAds.this,
										"Values not found",
										Toast.LENGTH_LONG).show();
							} else {

								stringArrayList.clear();
								stringArrayList1.clear();
								
									System.out
											.println("result="
													+ str1);
									System.out
											.println("car_models-----"
													+ Truckinformation);
									stringArrayList1
											.add("-SELECT-");
									stringArrayList.add("0");
									for (int i = 0; i < Truckinformation
											.length(); i++) {
										JSONObject c = Truckinformation
												.getJSONObject(i);
										String condi_Id = c
												.getString("ID");
										String condi_name = c
												.getString("NAME");
										System.out
												.println("no of iterations="
														+ i);
										stringArrayList
												.add(condi_Id);
										stringArrayList1
												.add(condi_name);
										Condition_ID = stringArrayList
												.toArray(new String[stringArrayList
														.size()]);
										Condition_Name = stringArrayList1
												.toArray(new String[stringArrayList1
														.size()]);
										
										 System.out
												.println(Condition_ID[i]);
										System.out
												.println(Condition_Name[i]);
										ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
												TrucksPostAds.this,
												android.R.layout.simple_spinner_item,
												Condition_Name);

										condition
												.setAdapter(spin_adapter1);

										spin_adapter1
												.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									}

									AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
											TrucksPostAds.this);

									alertDialogBuilder
											.setTitle("Select an option");

									alertDialogBuilder
											.setItems(
													Condition_Name,
													new DialogInterface.OnClickListener() {

														@Override
														public void onClick(
																DialogInterface dialog,
																int item) {

															condition
																	.setSelection(item);
															// The condition id and name are both taken at the
															// dialog index.
															conditionid = Condition_ID[item];

															conditionname = Condition_Name[item];
															System.out
																	.println(conditionid);

														}
													});

									AlertDialog alert = alertDialogBuilder
											.create();
									alert.show();

							}

						} else {
							Toast.makeText(TrucksPostAds.this,
									"Values not found",
									Toast.LENGTH_LONG).show();
						}
					}

				} else {

					// Only the exact text "Timeout" reaches here. Other failure strings end in the
					// parse errors handled above.
					Toast.makeText(TrucksPostAds.this, "Server not found",
							Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				System.out.println(e.toString());
				Toast.makeText(TrucksPostAds.this, "Values not found",
						Toast.LENGTH_LONG).show();
			}
		}

	}

	/**
	 * Sends the ad with one TrucksInsertAd call to AUTOURL. On success it shows the returned ad
	 * code and goes back to PostCarList.
	 */
	public class InsertLoading extends AsyncTask<String, Void, String> {
		ProgressDialog dialog;
		String checks;

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			dialog = new ProgressDialog(TrucksPostAds.this);
			dialog.setMessage("Please wait...");
			dialog.show();

		}

		@Override
		protected String doInBackground(String... pass) {

			String val = null;
			try {

				SoapObject request6 = new SoapObject(NAMESPACE, AutoMETHOD);

				// Domain and login come from fields. The other twelve values come from method1's
				// array by fixed index.
				request6.addProperty("DomainCode", DomainName);
				request6.addProperty("LoginID", username);
				request6.addProperty("PackageID", pass[0]);
				request6.addProperty("Additional_Image_Amount", pass[1]);
				request6.addProperty("Additional_Video_Amount", pass[2]);
				request6.addProperty("Title", pass[3]);
				request6.addProperty("VehicleGroup", pass[4]);
				request6.addProperty("Brand", pass[5]);
				request6.addProperty("Year", pass[6]);
				request6.addProperty("Mileage", pass[7]);
				request6.addProperty("SalesPrice", pass[8]);
				request6.addProperty("Condition", pass[9]);
				request6.addProperty("ImageDetails", pass[10]);
				request6.addProperty("VideoDetails", pass[11]);

				Connection con = new Connection();
				val = con.checkprogress(request6, AutoSOAP, AUTOURL);

			}

			catch (Exception e) {
				System.out.println(e);
				// Any failure of the call is reported as "Timeout".
				val = "Timeout";
			}
			return val;
		}

		@Override
		public void onPostExecute(String result) {

			if ((!(result == null)) && (!(result.equals("Timeout")))) {

				System.out.println("Result= " + result);
				try {
					JSONObject jobj = new JSONObject(result);
					String str = jobj.getString(" Header ");
					JSONObject jobj1 = new JSONObject(str);
					// Body here is a JSON string holding an object, not an array as in the list
					// replies. The ad code is read from it with the spaced ADCODE key.
					String details = jobj1.getString(" Body ");
					System.out.println("car_details-----" + details);
					JSONObject c = new JSONObject(details);
					System.out.println("car_details-----" + c);

					String ads = c.getString(ADCODE);
					System.out.println("Final adcode==" + ads);
					
						// On success the held video bytes and image paths are dropped before
						// leaving the screen.
						if(datas != null || bac != null)
						{
							datas = null;
					
							bac.clear();
							System.gc();
							System.out.println("hi everyone i have cme here to free ur memory...........");
							
						}
					
						Toast.makeText(getApplicationContext(),
								"Ad Posted Successfully..Your AdCode is :"+ads,
								Toast.LENGTH_LONG).show();

						Intent intent = new Intent();

						intent.setClass(TrucksPostAds.this, PostCarList.class);
						intent.putExtra("modulename", ModuleName);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						
						TrucksPostAds.this.startActivity(intent);
						TrucksPostAds.this.finish();

				} catch (JSONException e) {

					e.printStackTrace();
					// A reply that is not in the expected JSON shape keeps the user on the form
					// with its data intact.
					Toast.makeText(getApplicationContext(),
							"Sorry, the ad could not be posted, please try again",
							Toast.LENGTH_LONG).show();
				}
			
			} else {
				Toast.makeText(
						getApplicationContext(),
						"Sorry, we couldn't connect to server, please check your internet connection",
						Toast.LENGTH_LONG).show();
			}
			// The progress dialog is dismissed after every outcome, success included.
			dialog.dismiss();
		}

	}

}
