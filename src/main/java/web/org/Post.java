/*
 * Builds and submits a car ad from one form screen: each lookup field is filled from a SOAP
 * service, and images and a captured video are uploaded before the final insert call. Each lookup
 * spinner's touch listener starts a SpinnerProcess task, which fetches a JSON list, rebuilds the
 * spinner and shows a picker dialog whose choice stores an id in a field. LoadingImageProcess and
 * BufferingVideo upload media and leave the server's replies in imgdd and VideoDetail, which the
 * save handler later sends with the chosen ids through InsertLoading. The package must be picked
 * before the image and video add-ons, since it supplies the price range and the add-on lists, and
 * the brand must be picked before the model. The image button hands the whole form to another
 * screen as positional string lists, and onCreate rebuilds the form from the same positions when
 * an intent carrying the "Dummy" extra delivers them.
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
import android.graphics.Bitmap.CompressFormat;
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
 * All form state lives in instance fields that the listeners and the inner AsyncTask classes read
 * and write directly. The doInBackground methods read fields such as username, ModuleName and
 * brandId on a worker thread, while onPostExecute and the dialog listeners write them on the main
 * thread. A field's value when a task starts is therefore what gets sent.
 */
public class Post extends Activity{
	public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = 0x00000006;
	/**
	 * JSON key read from the insert response body. The spaces on both sides are part of the key
	 * and must match the server's key exactly, because JSONObject.getString does no trimming.
	 */
	final static String ADCODE = " AdCode ";
	/**
	 * Raw bytes of the captured video file, and a non-null value is how the form tells that a
	 * video is attached. It chooses the thumbnail on restore, triggers the confirmation when the
	 * video add-on is deselected, and is sent under "bytesarray" when the image screen is opened.
	 * Reset, back and a successful post set it to null.
	 */
	byte[] datas;
	Bitmap bm;
	/**
	 * Request code for the video capture intent; onActivityResult ignores results that carry any
	 * other code.
	 */
	private static final int ACTION_TAKE_VIDEO = 1;
	EditText ed1,ed2,ed3,ed4,ed5,ed6;
	/**
	 * Filled from URLActivity at the start of onCreate, before any listener can start a task. URL
	 * serves the lookups and the image and video uploads; AUTOURL is used only by the final ad
	 * insert.
	 */
	private static String NAMESPACE;
	private static String URL, AUTOURL;

	/**
	 * Action and method name of the final insert call; only InsertLoading uses them.
	 */
	private static String carSOAP = "http://www.adsportal.example/CarInsertAd";
	private static String carMETHOD = "CarInsertAd";
	String username,ImagePrice;
	String ModuleName,categoryname,DomainName;
	String imageprice, videoid1;
	ImageView imageThumbnail;
	String packId, ImageID, brandId,FeeClassId,FeeClassname,conditionid,conditionname;
	String listString, Brand_Name[], Brand_ID[], Model_ID[], Model_Name[];
	String brandname, modelname, gearboxid,gearname,ColorID,Colorname;
	Spinner pack, ImgAmt, videoAmt,brand, model,fuel,gearbox,condition,feeclass,color;

	
	String s1, s2, s3, s4, s5, s6, spin1, spin2, spin3, spin4, spin5,spin6,spin7, spin8, spin9, spin10;
	Button save;
	Button reset;
	String img, videoId;
	String v_price;
	int res;
	String DisplayText[], currencytype[], prc[];
	String id, disp_txt, curr_type, prce, value_from, value_to, add_on_image, img_currtype, Img_price, add_on_video,
			video_currtype, videoprice;
	String carvaluefrom,carvalueto;
	String ImageBuffer, Videocapture, Videogallery, addVideoamt, addimgamt, capture, encodedImage, gallery,
			imageprice1, value, value1;

	/**
	 * File paths of the images attached to the ad, received under "bac" and passed on under
	 * "imagelist". The first path gives the preview, LoadingImageProcess uploads every path, and
	 * more than one entry locks the image add-on spinner.
	 */
	ArrayList<String> bac = new ArrayList<String>();
	String[] val_from, val_to;
	String[] add_img, img_type, img_price,Aimageprice, add_video,
			video_type, video_price;

	String[] PackageID,FuelId, Fuel_Name,Condition_ID,Condition_Name,Gearbox_ID,Gearbox_Name,feeclass_ID, feeclass_Name,color_Id,color_Name;
	ArrayList<String> vd = new ArrayList<String>();

	/**
	 * Buffers that carry the form to the image screen. The image button appends to them and sends
	 * them as extras, and the restore branch clears them after copying so that the next trip
	 * doesn't append to stale entries.
	 */
	ArrayList<String> testsend = new ArrayList<String>();
	ArrayList<String> stimg = new ArrayList<String>();
	ArrayList<String> stvid = new ArrayList<String>();
	ArrayList<String> stimgprice = new ArrayList<String>();
	ArrayList<String> stvidprice = new ArrayList<String>();
	String fuelname,fueId, imgId, arr[], video[];
	/**
	 * One-entry list used for both add-on spinners when a restored form had no package chosen.
	 */
	String selectOption[] = { "-SELECT-" };
	String modelid,VideoDetail = "";
	String imgdd = "";
	ImageView videoview, imageView;
	ProgressDialog progressDialog;
	ImageButton button, button1;
	Bitmap bit;
	/**
	 * Becomes true once a package other than the placeholder is picked. After that the package
	 * spinner refuses to reload, so the chosen package and its add-ons can't change. It travels
	 * under the "boolean" extra, and reset puts it back to false.
	 */
	Boolean checkpack,isInternetPresent = false;
	ConnectionDetector cd;

	/**
	 * Scratch lists reused by every lookup result. The package branch uses the whole set, while
	 * the other lookups use only stringArrayList for ids and stringArrayList1 for names, so each
	 * branch clears what it fills before adding.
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
	 * Price text for each package row, as "currency price". The package dialog reads it with the
	 * same index as DisplayText, so the chosen row's price lands in ed1.
	 */
	final ArrayList<String> stringArrayList12 = new ArrayList<String>();
	ArrayList<String> stringArrayList13 = new ArrayList<String>();
	ArrayList<String> stringArrayList14 = new ArrayList<String>();
	ArrayList<String> stringArrayList15 = new ArrayList<String>();
	ArrayList<String> stringArrayList16 = new ArrayList<String>();

	/**
	 * Each SOAP action here pairs with the METHOD_NAME constant of the same number below;
	 * SpinnerProcess and the upload tasks pass both for one call.
	 */
	private static String SOAP_ACTION2 = "http://www.adsportal.example/GetPackageDetails";
	private static String SOAP_ACTION3 = "http://www.adsportal.example/AddImage";
	private static String SOAP_ACTION4 = "http://www.adsportal.example/AddVideo";
	private static String SOAP_ACTION5 = "http://www.adsportal.example/GetFuelType";
	private static String SOAP_ACTION6 = "http://www.adsportal.example/GetCondition";
	private static String SOAP_ACTION7 = "http://www.adsportal.example/GetBrands";
	private static String SOAP_ACTION8 = "http://www.adsportal.example/GetFeeClass";
	private static String SOAP_ACTION9 = "http://www.adsportal.example/GetGearBox";
	private static String SOAP_ACTION10 = "http://www.adsportal.example/GetModels";
	private static String SOAP_ACTION11 = "http://www.adsportal.example/GetVehicleColors";

	
	private static String METHOD_NAME2 = "GetPackageDetails";
	private static String METHOD_NAME3 = "AddImage";
	private static String METHOD_NAME4 = "AddVideo";
	private static String METHOD_NAME5 = "GetFuelType";
	private static String METHOD_NAME6 = "GetCondition";
	private static String METHOD_NAME11 = "GetVehicleColors";
	private static String METHOD_NAME10 = "GetModels";
	private static String METHOD_NAME9 = "GetGearBox"; 
	private static String METHOD_NAME8 = "GetFeeClass";
	private static String METHOD_NAME7 = "GetBrands";
	
	/**
	 * Rows from the " Body " array of the latest lookup response. Each response overwrites it
	 * before its rows are copied into the scratch lists.
	 */
	JSONArray carinformation;
	ArrayList<String> imgdetails1 = new ArrayList<String>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.carpostxml);

		// Endpoints are read here so the static fields are set before any listener below can start
		// a request.
		URLActivity url = new URLActivity();
		NAMESPACE = url.getNameSpace();
		URL = url.getcommon();
		AUTOURL = url.getauto();
		cd = new ConnectionDetector(getApplicationContext());
		checkpack=false;
		
		// The editor persists the login name in default shared preferences and, in the restore
		// branch, clears "Additional_Image_Amount".
		SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = sharedpreferences.edit();

		/** Getting the data from intent **/
		if (getIntent().hasExtra("fromIntent")) {
			// Entry through an intent carrying "fromIntent": the login name, module, category and
			// domain come from extras. The domain arrives under "domaincode" here but under
			// "DomainName" in the restore branch below.
			Bundle b = getIntent().getExtras();
			username = b.getString("username");
			editor.putString("username", username);
			editor.commit();
			System.out.println("username " + username);

			ModuleName = getIntent().getStringExtra("modulename");
			System.out.println("modulename==" + ModuleName);

			categoryname = getIntent().getStringExtra("category");
			System.out.println("categoryname==" + categoryname);
			
			DomainName = getIntent().getStringExtra("domaincode");
			System.out.println("domainname==" + DomainName);

		}

		imageView = (ImageView) findViewById(R.id.imageView1car);
		brand = (Spinner) findViewById(R.id.branid);
		model = (Spinner) findViewById(R.id.modid);
		ImgAmt = (Spinner) findViewById(R.id.addimage11);
		videoAmt = (Spinner) findViewById(R.id.Vimage);
		feeclass = (Spinner) findViewById(R.id.feeid);
		color = (Spinner) findViewById(R.id.colid);
		
		pack = (Spinner) findViewById(R.id.packg);
		gearbox = (Spinner) findViewById(R.id.gearid);
		fuel = (Spinner) findViewById(R.id.fueid);
		condition = (Spinner) findViewById(R.id.condiid);
		save = (Button) findViewById(R.id.button1);
		reset = (Button) findViewById(R.id.carreset);
		ed1 = (EditText) findViewById(R.id.pckgprice);
		ed2 = (EditText) findViewById(R.id.ttl);
		ed3 = (EditText) findViewById(R.id.sales);
		ed4 = (EditText) findViewById(R.id.milid);
		ed5 =(EditText) findViewById(R.id.yrid);
		ed6 =(EditText) findViewById(R.id.seatid);
		
		videoview = (ImageView) findViewById(R.id.videoViewpost);
		button = (ImageButton) findViewById(R.id.imageButton1car);
		button1 = (ImageButton) findViewById(R.id.imageButton2car);
		brand.setEnabled(true);
		ed1.setEnabled(false);
		
		// Every spinner starts on the same one-entry adapter, so getSelectedItem returns
		// "-SELECT-" rather than null until a lookup replaces it. The checks on save and in the
		// listeners compare against that text.
		String No_sp[] = new String[] {"-SELECT-"};
		ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, No_sp);
		pack.setAdapter(spin_adapter1);
		ImgAmt.setAdapter(spin_adapter1);
		videoAmt.setAdapter(spin_adapter1);
		fuel.setAdapter(spin_adapter1);
		brand.setAdapter(spin_adapter1);
		model.setAdapter(spin_adapter1);
		gearbox.setAdapter(spin_adapter1);
		condition.setAdapter(spin_adapter1);
		feeclass.setAdapter(spin_adapter1);
		color.setAdapter(spin_adapter1);


		// The dropdown layout is set after the adapter is attached. It still applies because all
		// ten spinners share this one adapter object.
		spin_adapter1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		/** Getting the value from previous intent for the Common Fields **/

		if (getIntent().hasExtra("Dummy")) {
			
			// Restore branch: the form comes back as positional string lists plus bitmap and byte
			// extras. The stored image add-on amount is cleared first, and the member lists are
			// emptied before the extras replace them.
			editor.putString("Additional_Image_Amount", "");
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
			// These reads replace the member lists with the lists inside the extras. The code
			// below expects "Testsend" to hold at least 30 entries, in the order the image button
			// writes them.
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
			// Positions in dum: 0 package text, 1 package id, 2 price text, 3 and 4 image add-on
			// text and price, 5 and 6 video add-on text and price, 7 title, 8 sales price. Name
			// and id pairs follow for fuel 9 and 10, brand 11 and 12, model 13 and 14, gearbox 15
			// and 16, condition 17 and 18, and fee class 19 and 20. Then come 21 mileage, 22 year,
			// 23 and 24 colour, 25 seats, 26 video detail, 27 and 28 the price range, and 29 the
			// login name.
			String dum[] = testsend.toArray(new String[testsend.size()]);
			arr = stimg.toArray(new String[stimg.size()]);
			video = stvid.toArray(new String[stvid.size()]);
			img_price = stimgprice.toArray(new String[stimgprice.size()]);
			video_price = stvidprice.toArray(new String[stvidprice.size()]);
			
			// When the saved package text is the placeholder, both add-on spinners get only
			// "-SELECT-"; otherwise they get the restored add-on lists. In either case getPosition
			// looks up the saved add-on text, and the saved prices are copied back into imageprice
			// and videoid1.
			if (testsend.get(0).equals("-SELECT-")) {
				ArrayAdapter<String> spin_adapter = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item, selectOption);
				ImgAmt.setAdapter(spin_adapter);
				spin_adapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int spinnerPosition1 = spin_adapter
						.getPosition(dum[3]);
				ImgAmt.setSelection(spinnerPosition1);
				imageprice = dum[4];

				ArrayAdapter<String> spin_adapter11 = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item, selectOption);
				videoAmt.setAdapter(spin_adapter11);
				spin_adapter11
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int spinnerPosition2 = spin_adapter11
						.getPosition(dum[5]);
				videoAmt.setSelection(spinnerPosition2);
				videoid1= dum[6];
			} else {
				ArrayAdapter<String> spin_adapter = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item, arr);
				ImgAmt.setAdapter(spin_adapter);
				spin_adapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int spinnerPosition1 = spin_adapter
						.getPosition(dum[3]);
				ImgAmt.setSelection(spinnerPosition1);
				imageprice = dum[4];

				ArrayAdapter<String> spin_adapter11 = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item, video);
				videoAmt.setAdapter(spin_adapter11);
				spin_adapter11
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int spinnerPosition2 = spin_adapter11
						.getPosition(dum[5]);
				videoAmt.setSelection(spinnerPosition2);
				videoid1 = dum[6];
			}
			
			// After this clearing, arr, video and the two price arrays copied above are the only
			// holders of the add-on choices.
			testsend.clear();
			stimg.clear();
			stvid.clear();
			stvidprice.clear();
			stimgprice.clear();
			
			System.out.println("Counts= " + dum.length);

			for (int i = 0; i < dum.length; i++) {
				System.out.println("Dummy = " + dum[i]);
			}
			String st;

			st = dum[0];
			System.out.println("st =" + st);
			// Each lookup spinner is restored as a one-item adapter that shows only the saved
			// name, while the matching id goes straight into its field. Save can then send the ids
			// without any lookup being reloaded.
			Vector<String> vec = new Vector<String>();
			vec.addElement(st);
			ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, vec);
			pack.setAdapter(adapter1);
			packId = dum[1];

			ed1.setText(dum[2]);
			
			/** Getting the value from previous intent for the Car Fields **/
			ed2.setText(dum[7]);
			ed3.setText(dum[8]);
			
			Vector<String> vec0 = new Vector<String>();
			vec0.addElement(dum[9]);
			ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, vec0);
			fuel.setAdapter(adapter3);
			fueId = dum[10];
			
			Vector<String> vec3 = new Vector<String>();
			vec3.addElement(dum[11]);
			ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, vec3);
			brand.setAdapter(adapter4);
			brandId = dum[12];
			
			Vector<String> vec4 = new Vector<String>();
			vec4.addElement(dum[13]);
			ArrayAdapter<String> adapter5 = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, vec4);
			model.setAdapter(adapter5);
			modelid = dum[14];
			
			Vector<String> vec5 = new Vector<String>();
			vec5.addElement(dum[15]);
			ArrayAdapter<String> adapter6 = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, vec5);
			gearbox.setAdapter(adapter6);
			gearboxid = dum[16];
		
			Vector<String> vec6 = new Vector<String>();
			vec6.addElement(dum[17]);
			ArrayAdapter<String> adapter7 = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, vec6);
			condition.setAdapter(adapter7);
			conditionid = dum[18];
		
			Vector<String> vec7 = new Vector<String>();
			vec7.addElement(dum[19]);
			ArrayAdapter<String> adapter8= new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, vec7);
			feeclass.setAdapter(adapter8);
			FeeClassId= dum[20];
		
			ed4.setText(dum[21]);
			ed5.setText(dum[22]);
			
			Vector<String> vec8 = new Vector<String>();
			vec8.addElement(dum[23]);
			ArrayAdapter<String> adapter9= new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, vec8);
			color.setAdapter(adapter9);
			ColorID= dum[24];
			
			ed6.setText(dum[25]);
			
			VideoDetail= dum[26];
			
			carvaluefrom= dum[27];
			carvalueto= dum[28];
			
			username= dum[29];
			editor.putString("username", username);
			editor.commit();
			
			
			// Restoring checkpack keeps the package locked if it was chosen before the trip to the
			// image screen.
			checkpack = getIntent().getExtras().getBoolean("boolean");
			Bundle extras = getIntent().getExtras();
			datas = extras.getByteArray("bytesarray");
			System.out.println("bytes.." + datas);
			// No bytes means no video, so the placeholder is shown; otherwise the thumbnail bitmap
			// passed under "image_send" is displayed.
			if (datas == null) {
				videoview.setImageResource(R.drawable.video_view);
			} else {
				Bitmap bitmap = (Bitmap) this.getIntent().getParcelableExtra(
						"image_send");
				System.out.println("Bitmap==" + bitmap);
				videoview.setImageBitmap(bitmap);
			}

			// When image paths are present, the first file is decoded straight into the preview.
			// LoadingImageProcess then uploads every path and leaves the joined reply values in
			// imgdd for save.
			if (bac == null || bac.isEmpty()) {
				System.out.println("Empty values");
				imageView.setImageResource(R.drawable.add_image);
			} else {
				Bitmap bm = null;
				// Same decode options as in LoadingImageProcess; inTempStorage gives the decoder a
				// scratch buffer of 32 * 1024 = 32768 bytes.
				BitmapFactory.Options bfOptions = new BitmapFactory.Options();
				bfOptions.inDither = false;
				bfOptions.inPurgeable = true;
				bfOptions.inInputShareable = true;
				bfOptions.inTempStorage = new byte[32 * 1024];

				// If the file can't be opened, fs stays null, decoding is skipped and bm stays
				// null, so the preview gets no bitmap. The close in finally runs only for a stream
				// that was opened.
				File file = new File(bac.get(0));
				FileInputStream fs = null;
				try {
					fs = new FileInputStream(file);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}

				try {
					if (fs != null)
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
				imageView.setImageBitmap(bm);
				
				LoadingImageProcess imgprocess = new LoadingImageProcess();
				imgprocess.execute(bac);
			}
		}

		else {
			// Fresh form: ids and ranges start as empty strings and the add-on arrays as empty
			// arrays. The add-on dialogs therefore have no items until a package lookup fills
			// them.
			packId = "";
			imageprice = "";
			videoid1 = "";
			brandId = "";
			conditionid = "";
			VideoDetail ="";
			carvaluefrom= "";
			carvalueto = "";
			arr = new String[0];  
			video = new String[0];
			img_price = new String[0];
			video_price = new String[0];
		}

		// Every touch listener below returns true, so the touch never reaches the spinner's own
		// handler and its dropdown doesn't open. The value changes only through the dialog shown
		// by the matching SpinnerProcess result. Acting only on ACTION_UP means one tap starts one
		// request.
		pack.setOnTouchListener(new Spinner.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// While checkpack is true, the package list isn't fetched again and a toast
					// says the package is fixed.
					if(checkpack == false){
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent) {
						String checksp[]= new String[] {"package"} ;
						new SpinnerProcess().execute(checksp);
					} else {
						Toast.makeText(getApplicationContext(),
								"Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
					}
					}else{
						Toast.makeText(getApplicationContext(),
								"You cannot deselect the package, once selected", Toast.LENGTH_LONG).show();
					}
				}
				return true;
			}
		});

		ImgAmt.setOnTouchListener(new Spinner.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_UP) {
					// With more than one image path in bac, the add-on can't be changed; with zero
					// or one path it can, once a package is chosen.
					if(bac.size()>1){
						Toast	.makeText(
								getApplicationContext(),
								"Cannot remove images which are uploaded or added", Toast.LENGTH_SHORT)
								.show(); 
					}else{
					if (pack.getSelectedItem().toString().trim()
							.equals("-SELECT-")) {
						Toast.makeText(getApplicationContext(),
								"Select the Package", Toast.LENGTH_SHORT)
								.show();
					} else {
						System.out.println("welcome to second spinner...");
						System.out.println("packID==" + packId);
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								Post.this);
						alertDialogBuilder.setTitle("Select an option");

						// arr and img_price are parallel arrays that both start with the
						// placeholder row ("-SELECT-" and "0"), so the tapped index picks matching
						// text and price. For example, tapping index 1 sets img to arr[1] and
						// imageprice to img_price[1].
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
					}
					}
				}
				return true;
			}
		});

		videoAmt.setOnTouchListener(new Spinner.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_UP) {

					if (pack.getSelectedItem().toString().trim()
							.equals("-SELECT-")) {
						Toast.makeText(getApplicationContext(),
								"Select the Package", Toast.LENGTH_SHORT)
								.show();
					} else {
						System.out.println("welcome to Third spinner...");
						System.out.println("packageID==" + packId);
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								Post.this);
						alertDialogBuilder.setTitle("Select an option");

						// video and video_price are parallel in the same way, with "-SELECT-" and
						// "0" at index 0.
						alertDialogBuilder.setItems(video,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int item) {

										videoAmt.setSelection(item);
										videoId = video[item];
										// Choosing the placeholder while video bytes are held asks
										// before dropping them. Yes clears datas and shows the
										// placeholder thumbnail; No re-selects index 1 and takes
										// its price, which needs at least one real video row.
										if (videoId.equals("-SELECT-")) {
											if (datas != null) {
												DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
													@Override
													public void onClick(
															DialogInterface dialog,
															int which) {
														switch (which) {
														case DialogInterface.BUTTON_POSITIVE:
															datas = null;
															System.gc();
															videoview
																	.setImageResource(R.drawable.video_view);
															break;

														case DialogInterface.BUTTON_NEGATIVE:
															dialog.cancel();
															videoAmt.setSelection(1);
															videoid1 = video_price[1];

															break;
														}
													}
												};
												AlertDialog.Builder builder = new AlertDialog.Builder(
														Post.this);
												builder.setTitle(" Alert!");
												builder.setMessage(
														"If u deselect the Video Ad ons  You will lose the Video!")
														.setPositiveButton(
																"Yes",
																dialogClickListener)
														.setNegativeButton(
																"No",
																dialogClickListener)
														.show();
											}
										}
										videoid1= v_price;
										// This runs as soon as the confirmation dialog is shown,
										// without waiting for an answer. For the placeholder,
										// videoid1 is therefore "0" until the No button replaces
										// it with video_price[1].
										videoid1 = video_price[item];
										System.out.println("VideoID==" + videoId);
									}

								});
						AlertDialog alert = alertDialogBuilder.create();
						alert.show();
					}
				}
				return true;
			}
		});
		
		// Fuel, brand, gearbox, condition, fee class and colour each fetch a fresh list on every
		// tap when a connection is present. The matching result branch in SpinnerProcess rebuilds
		// the spinner and opens the picker.
		fuel.setOnTouchListener(new Spinner.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent) {
						String checksp[]= new String[] {"fuel"} ;
						new SpinnerProcess().execute(checksp);
					} else {
						Toast.makeText(getApplicationContext(),
								"Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
					}
				}
				return true;
			}
		});

		brand.setOnTouchListener(new Spinner.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent) {
						String checksp[]= new String[] {"brand"} ;
						new SpinnerProcess().execute(checksp);
					} else {
						Toast.makeText(getApplicationContext(),
								"Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
					}
				}
				return true;
			}
		});
		
		// The model list depends on the brand, so the request is made only once the brand spinner
		// shows a name other than "-SELECT-". SpinnerProcess then sends brandId with the request.
		model.setOnTouchListener(new Spinner.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (brand.getSelectedItem().toString().trim()
							.equals("-SELECT-")) {
						Toast.makeText(getApplicationContext(),
								"Please select the brand!", Toast.LENGTH_LONG)
								.show();
					} else {
						isInternetPresent = cd.isConnectingToInternet();
						if (isInternetPresent) {
							String checksp[]= new String[] {"model"} ;
							new SpinnerProcess().execute(checksp);
						} else {
							Toast.makeText(getApplicationContext(),
										"Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
							}
						}
					}
				return true;
			}
		});
		
		gearbox.setOnTouchListener(new Spinner.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent) {
						String checksp[]= new String[] {"gearbox"} ;
						new SpinnerProcess().execute(checksp);
					} else {
						Toast.makeText(getApplicationContext(),
								"Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
					}
				}
				return true;
			}
		});
		
		condition.setOnTouchListener(new Spinner.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent) {
						String checksp[]= new String[] {"condition"} ;
						new SpinnerProcess().execute(checksp);
					} else {
						Toast.makeText(getApplicationContext(),
								"Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
					}
				}
				return true;
			}
		});
		
		feeclass.setOnTouchListener(new Spinner.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent) {
						String checksp[]= new String[] {"feeclass"} ;
						new SpinnerProcess().execute(checksp);
					} else {
						Toast.makeText(getApplicationContext(),
								"Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
					}
				}
				return true;
			}
		});
		
		color.setOnTouchListener(new Spinner.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent) {
						String checksp[]= new String[] {"color"} ;
						new SpinnerProcess().execute(checksp);
					} else {
						Toast.makeText(getApplicationContext(),
								"Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
					}
				}
				return true;
			}
		});


		button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Thirty values in a fixed order, which the restore branch reads back by position
				// from the "Testsend" extra. Adding, removing or moving an entry means changing
				// the dum indexes there as well.
				String insertATV[] = new String[] { pack.getSelectedItem().toString().trim(), packId,
						ed1.getText().toString().trim(),ImgAmt
						.getSelectedItem().toString(),imageprice, videoAmt
						.getSelectedItem().toString(), videoid1, ed2.getText()
						.toString().trim(), ed3.getText().toString(), 
						fuel.getSelectedItem().toString(),fueId,
						brand.getSelectedItem().toString(), brandId,
						model.getSelectedItem().toString(), modelid,
						gearbox.getSelectedItem().toString(),gearboxid,
						condition.getSelectedItem().toString(),conditionid,feeclass.getSelectedItem().toString(),FeeClassId,
						ed4.getText().toString().trim(),ed5.getText().toString().trim(),
						color.getSelectedItem().toString(),ColorID,ed6.getText().toString().trim(), VideoDetail,carvaluefrom,carvalueto,username };
				
				SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(Post.this);
				SharedPreferences.Editor editor = sharedpreferences.edit();
				
				// The chosen image add-on text is stored under "Additional_Image_Amount" in
				// default preferences before this screen is left.
				editor.putString("Additional_Image_Amount",ImgAmt.getSelectedItem().toString().trim());
				editor.commit();
				
				for(int i=0;i<insertATV.length;i++){
					testsend.add(insertATV[i]);
				}
				// The add-on arrays and their prices go along as separate lists, so the restore
				// branch can rebuild the add-on spinners without a new package lookup.
				for(int j=0;j<arr.length;j++){
					stimg.add(arr[j]);
				}

				for(int k=0;k<video.length;k++){
					stvid.add(video[k]);
				}
				for(int k=0;k<img_price.length;k++){
					stimgprice.add(img_price[k]);
				}
				for(int k=0;k<video_price.length;k++){
					stvidprice.add(video_price[k]);
				}
				
				// The cast expects the video view's drawable to be a BitmapDrawable, either the
				// placeholder resource or a captured thumbnail. Its bitmap is sent under
				// "image_send".
				BitmapDrawable drawable = (BitmapDrawable) videoview.getDrawable();
				bit = drawable.getBitmap();
				System.out.println("videobitmap=="+bit);
				
				System.out.println("Count value = " + testsend.size());
				
				Intent in = new Intent(Post.this, Multipleimg.class);
				in.putExtra(categoryname, categoryname);
				in.putExtra("Motorcycle", ModuleName);
				System.out.println("module name in atvinsert cls=="+ModuleName);
				in.putExtra("DomainName", DomainName);
				// Both the thumbnail bitmap and the raw video bytes travel as extras, so a
				// captured video comes back with the form without being captured again.
				in.putExtra("image_send",bit);
				in.putExtra("boolean", checkpack);
				System.out.println("Bitmap:"+bit);
				in.putExtra("bytesarray",datas);
				in.putStringArrayListExtra("Testsend", testsend);
				in.putStringArrayListExtra("image", stimg);
				in.putStringArrayListExtra("video",stvid);
				in.putStringArrayListExtra("imageprice", stimgprice);
				in.putStringArrayListExtra("videoprice", stvidprice);
				in.putStringArrayListExtra("imagelist", bac);
				// This screen finishes after starting the image screen, so its state survives only
				// through the extras put above.
				startActivity(in);
				finish();	
				
			}
	    });
		
		// Video capture is offered only after a video add-on other than the placeholder is chosen.
		button1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!videoAmt.getSelectedItem().toString().trim().equals("-SELECT-")) {
					final CharSequence[] items = { "Capture video" };

					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							Post.this);
					alertDialogBuilder.setTitle("Select an option");
					alertDialogBuilder.setItems(items,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int item) {
									Toast.makeText(getApplicationContext(),
											items[item], Toast.LENGTH_SHORT)
											.show();
									/** Capture video functionality **/
									if (items[item] == "Capture video") {
										System.out.println("captured video");
										// The capture asks for a clip of at most 10 seconds at
										// quality 0, the low setting of
										// MediaStore.EXTRA_VIDEO_QUALITY. The result arrives in
										// onActivityResult under ACTION_TAKE_VIDEO.
										Intent videoIntent = new Intent(
												MediaStore.ACTION_VIDEO_CAPTURE);
										videoIntent
												.putExtra(
														MediaStore.EXTRA_DURATION_LIMIT,
														10);
										videoIntent.putExtra(
												MediaStore.EXTRA_VIDEO_QUALITY, 0);
										startActivityForResult(videoIntent,
												ACTION_TAKE_VIDEO);

									}
								}
							});
					AlertDialog alert = alertDialogBuilder.create();
					alert.show();
				} else
					Toast.makeText(getApplicationContext(),
							"Select the Package to upload the video",
							Toast.LENGTH_SHORT).show();
			}
		});

		
		save.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {

				//Getting the Current Year
				Calendar calendar = Calendar.getInstance();
		        // Current year from the device clock, used as the upper bound for the year field.
		        int cur_year = calendar.get(Calendar.YEAR);
				
		        s2 = ed2.getText().toString().trim();
				System.out.println("s2=" + s2);
				
				s3 = ed3.getText().toString().trim();
				System.out.println("s3=" + s3);
				
				s4 = ed4.getText().toString().trim();
				System.out.println("s4=" + s4);
				
				s5 = ed5.getText().toString().trim();
				System.out.println("s5=" + s5);
				
				s6= ed6.getText().toString().trim();
				System.out.println("s6=" + s6);
				
				spin1 = pack.getSelectedItem().toString();
				System.out.println("b1=" + spin1);
				
				spin2 = ImgAmt.getSelectedItem().toString();
				// An unchosen add-on is sent with price "0", overriding any price an earlier pick
				// left.
				if(spin2.equals("-SELECT-")){
					imageprice="0";
				}
				System.out.println("b2=" + spin2);
				
				spin3 = videoAmt.getSelectedItem().toString();
				if(spin3.equals("-SELECT-")){
					videoid1="0";
				}
				System.out.println("b3=" + spin3);
				
				spin4 = fuel.getSelectedItem().toString();
				System.out.println("b4=" + spin4);
				
				spin5= brand.getSelectedItem().toString();
				System.out.println("b5=" + spin5);
				
				spin6= model.getSelectedItem().toString();
				System.out.println("b6=" + spin6);
				
				spin7= gearbox.getSelectedItem().toString();
				System.out.println("b7=" + spin7);

				spin8= condition.getSelectedItem().toString();
				System.out.println("b8=" + spin8);

				spin9= feeclass.getSelectedItem().toString();
				System.out.println("b9=" + spin9);

				spin10= color.getSelectedItem().toString();
				System.out.println("b10=" + spin10);

				// Check for the validation...
				if (spin1.equals("-SELECT-")) {
					// Validation runs as one if-else chain in form order. The first failing check
					// shows a toast, and only when every check passes is the insert task started.
					Toast.makeText(Post.this, "Select the Package",
							Toast.LENGTH_LONG).show();
					pack.requestFocus();

				} else if (s2.equals("")) {
					Toast.makeText(Post.this, "Enter Title", Toast.LENGTH_LONG)
							.show();
					ed2.requestFocus();
				} 
				
				else if (s3.equals("")) {
					Toast.makeText(Post.this, "Enter SalesPrice",
							Toast.LENGTH_LONG).show();
					ed3.requestFocus();
				} 
				
				else if (Double.parseDouble(s3) < Double.parseDouble(carvaluefrom)) {
					// The sales price must lie within the chosen package's ValueFrom and ValueTo,
					// both ends included. For example, with a range of 1000 to 50000, "500" fails
					// this check, "60000" fails the next one, and "1000" or "50000" pass.
					Toast.makeText(Post.this, "SalesPrice should be greater than "+carvaluefrom,
							Toast.LENGTH_LONG).show();
					ed3.requestFocus();
				}
				
				else if (Double.parseDouble(carvalueto) < Double.parseDouble((s3))) {
					Toast.makeText(Post.this, "SalesPrice should be less than "+carvalueto,
							Toast.LENGTH_LONG).show();
					ed3.requestFocus();
				}
				
				else if (spin4.equals("-SELECT-")) {
						Toast.makeText(Post.this, "Select Fuel Field",
								Toast.LENGTH_LONG).show();
				} 
				
				else if (spin5.equals("-SELECT-")) {
					Toast.makeText(Post.this, "Select Brand Field",
							Toast.LENGTH_LONG).show();
			    }
				
				else if (spin6.equals("-SELECT-")) {
					Toast.makeText(Post.this, "Select Model Field",
							Toast.LENGTH_LONG).show();
			    }
				else if (spin7.equals("-SELECT-")) {
					Toast.makeText(Post.this, "Select Gearbox Field",
							Toast.LENGTH_LONG).show();
			    }
				
				
				else if (spin8.equals("-SELECT-")) {
					Toast.makeText(Post.this, "Select Condition Field",
							Toast.LENGTH_LONG).show();
			    }
				
				else if (spin9.equals("-SELECT-")) {
					Toast.makeText(Post.this, "Select Feeclass Field",
							Toast.LENGTH_LONG).show();
			    }
				
				else if (s4.equals("")) {
					Toast.makeText(Post.this, "Enter Mileage Field",
							Toast.LENGTH_LONG).show();
					ed4.requestFocus();
				} 
				
				else if (s4.equals("0")) {
					// Only the exact text "0" is caught here; "00", for example, passes on to the
					// later checks.
					Toast.makeText(Post.this, "Mileage Field should be greater than 0 !",
							Toast.LENGTH_LONG).show();
					s4= s4.replaceFirst("^0*", "");
					System.out.println("Mileage+++++"+s4);
					ed4.requestFocus();
				} 
				
				else if (s5.equals("")) {
					Toast.makeText(Post.this, "Enter Year Field",
							Toast.LENGTH_LONG).show();
					ed5.requestFocus();
				} 
				
				else if (Integer.parseInt(s5) <1950) {
					// The year must lie between 1950 and the current year, both included. For
					// example, 1949 fails here, and next year fails the check after.
					Toast.makeText(Post.this, "Year must be greater than 1950",
							Toast.LENGTH_LONG).show();
					ed5.requestFocus();
				}
				
				else if (Integer.parseInt(s5) > cur_year) {
					Toast.makeText(Post.this, "Year must be less than current year",
							Toast.LENGTH_LONG).show();
					ed5.requestFocus();
				}
				
				else if (spin10.equals("-SELECT-")) {
					Toast.makeText(Post.this, "Select Color Field",
							Toast.LENGTH_LONG).show();
			    }
				
				else if (s6.equals("")) {
					Toast.makeText(Post.this, "Enter Seat Field",
							Toast.LENGTH_LONG).show();
					ed6.requestFocus();
				} 
				else if (s6.equals("0")) {
					Toast.makeText(Post.this, "Seat Field should be greater than 0 !",
							Toast.LENGTH_LONG).show();
					ed6.requestFocus();
				} 
				
				
				else {
				// An image or video detail made only of spaces is replaced by the empty string
				// before sending.
				if(imgdd.trim().length()==0 || imgdd==null){
					imgdd="";
				}
				
				if(VideoDetail.trim().length()==0 || VideoDetail==null){
					VideoDetail="";
				}
				
					System.out.println("Package Id"+packId);
					System.out.println("Image Price = " + imageprice);
					System.out.println("Video Price= " + videoid1);
					System.out.println("Title= " + s2);
					System.out.println("price = " + s3);
					System.out.println("Fuel = " + fueId);
					System.out.println("Brand = " + brandId);
					System.out.println("Model = " + modelid);
					System.out.println("Gearbox = " + gearboxid);
					System.out.println("condition= "+ conditionid);
					System.out.println("feeclass = "+ FeeClassId);
					System.out.println("Mileage= "+s4);
					System.out.println("Year= "+s5);
					System.out.println("Color = " + ColorID);
				
					System.out.println("hireimagedetail = " + imgdd);
					System.out.println("hirevideodetail =" + VideoDetail);
					
					    // These 17 values are read by position in InsertLoading.doInBackground
					    // as pass[0] to pass[16]. The order here must match the property order
					    // there: package, image amount, video amount, title, price, fuel, brand,
					    // model, gearbox, condition, fee class, mileage, year, color, seats, image
					    // details, video details.
					    String insertATV[] = new String[] { packId, imageprice, videoid1, s2,
				        s3,  fueId, brandId, modelid, gearboxid,conditionid, FeeClassId, s4, s5,ColorID,s6,imgdd,VideoDetail };

                      // Parsing the response and leaving the screen both happen in
                      // InsertLoading.onPostExecute; nothing here waits for the task.
                      new InsertLoading().execute(insertATV);
				}
				}

		});

		reset.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {

				{
					// ed1 stays disabled because its text comes only from the chosen package's
					// price.
					ed1.setText("");
					ed1.setEnabled(false);
					ed2.setText("");
					ed3.setText("");
					ed4.setText("");
					ed5.setText("");
					ed6.setText("");
					
					// One shared placeholder adapter puts every spinner back to "-SELECT-", so the
					// checks on save again require fresh picks.
					String sp2[]= new String [] {"-SELECT-"};
					ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(Post.this, android.R.layout.simple_spinner_item,sp2);
					brand.setAdapter(spin_adapter2);
					model.setAdapter(spin_adapter2);
					ImgAmt.setAdapter(spin_adapter2);
					videoAmt.setAdapter(spin_adapter2);
					feeclass.setAdapter(spin_adapter2);
					color.setAdapter(spin_adapter2);
					pack.setAdapter(spin_adapter2);
					gearbox.setAdapter(spin_adapter2);
					fuel.setAdapter(spin_adapter2);
					condition.setAdapter(spin_adapter2);

					imageView.setImageResource(R.drawable.add_image);
					videoview.setImageResource(R.drawable.video_view);

					// Dropping the video bytes, the image paths and both upload results means the
					// next save sends empty image and video details unless new uploads run.
					if (datas != null || bac != null) {
						datas = null;
						bac.clear();
						imgdd = ""; VideoDetail = "";
						System.gc();
					}

					ed1.requestFocus();
					// Unlocks the package spinner so a package can be fetched and chosen again.
					checkpack=false;
				}
			}

		});
	
		

	}

	/**
	 * One task class serves every lookup. The first argument names the lookup, doInBackground
	 * sends the matching SOAP request and returns the raw reply, and onPostExecute parses it,
	 * rebuilds the spinner and opens a picker dialog. Each tap creates a new task, since an
	 * AsyncTask instance runs only once.
	 */
	public class SpinnerProcess extends AsyncTask<String, Void, String> {

		ProgressDialog dialog;
		/**
		 * Set in doInBackground and read in onPostExecute to choose the parsing branch for this
		 * task's reply.
		 */
		String checks;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// The progress dialog is created on the main thread before the request and dismissed
			// first in onPostExecute.
			dialog = new ProgressDialog(Post.this);
			dialog.setMessage("Please wait...");
			dialog.show();

		}

		@Override
		protected String doInBackground(String... args) {

			// val stays null when the argument names no known lookup; any exception during the
			// request turns it into "Timeout".
			String val = null;

			try {
				checks = args[0];
				if (checks.equals("package")) {

					// The package lookup is the only one that sends the login ID. Its rows also
					// carry the price range and the image and video add-ons.
					SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME2);
					request.addProperty("LoginID", username);
					request.addProperty("ModuleName", ModuleName);
					request.addProperty("CategoryName", categoryname);
					request.addProperty("DomainCode", DomainName);
					System.out.println("modulename-" + ModuleName);
					System.out.println("categoryname-" + categoryname);
					System.out.println("LoginID-" + username);
					System.out.println("DomainCode-" + DomainName);

					Connection con = new Connection();
					val = con.checkprogress(request, SOAP_ACTION2, URL);

				} else if (checks.equals("fuel")) {
					SoapObject request3 = new SoapObject(NAMESPACE, METHOD_NAME5);
					request3.addProperty("ModuleName", ModuleName.toString());
					request3.addProperty("CategoryName", categoryname.toString());

					Connection con = new Connection();
					val = con.checkprogress(request3, SOAP_ACTION5, URL);

				} 
				else if (checks.equals("brand")) {
					SoapObject request4 = new SoapObject(NAMESPACE, METHOD_NAME7);
					request4.addProperty("ModuleName", ModuleName.toString());
					request4.addProperty("CategoryName", categoryname.toString());

					Connection con = new Connection();
					val = con.checkprogress(request4, SOAP_ACTION7, URL);

				} 
				else if(checks.equals("model")){
					SoapObject request5 = new SoapObject(NAMESPACE, METHOD_NAME10);
					request5.addProperty("ModuleName", ModuleName.toString());
					request5.addProperty("CategoryName", categoryname.toString());
					// brandId is the value stored by the brand picker.
					request5.addProperty("BrandID", brandId);
					request5.addProperty("DomainCode", DomainName);
					
					Connection con = new Connection();
					val = con.checkprogress(request5, SOAP_ACTION10, URL);
				}
				else if (checks.equals("gearbox")) {
					SoapObject request6 = new SoapObject(NAMESPACE, METHOD_NAME9);
					request6.addProperty("ModuleName", ModuleName.toString().trim());
					request6.addProperty("CategoryName", categoryname.toString().trim());

					Connection con = new Connection();
					val = con.checkprogress(request6, SOAP_ACTION9, URL);

				} else if (checks.equals("condition")) {
					SoapObject requestcondi = new SoapObject(NAMESPACE, METHOD_NAME6);
					requestcondi.addProperty("ModuleName", ModuleName.toString().trim());
					requestcondi.addProperty("CategoryName", categoryname.toString().trim());

					Connection con = new Connection();
					val = con.checkprogress(requestcondi, SOAP_ACTION6, URL);

				}
				else if(checks.equals("feeclass"))
				{
					SoapObject request7 = new SoapObject(NAMESPACE, METHOD_NAME8);
					request7.addProperty("ModuleName", ModuleName.toString());
					request7.addProperty("CategoryName", categoryname.toString());

					Connection con = new Connection();
					val = con.checkprogress(request7, SOAP_ACTION8, URL);

				}
				else if(checks.equals("color"))
				{
					SoapObject request8 = new SoapObject(NAMESPACE, METHOD_NAME11);
					request8.addProperty("ModuleName", ModuleName.toString().trim());
					request8.addProperty("CategoryName", categoryname.toString().trim());

					Connection con = new Connection();
					val = con.checkprogress(request8, SOAP_ACTION11, URL);

				}	
			} catch (Exception e) {
				e.printStackTrace();
				val = "Timeout";

			}

			return val;

		}

		@Override
		public void onPostExecute(String response) {
			// Close progressbar
			dialog.dismiss();
			try {
				// Every lookup reply has the same shape: a JSON object whose " Header " value is a
				// string holding another JSON object. That inner object has the rows in the " Body
				// " array and a number under " Result" that is parsed as an int. The keys keep
				// their spaces exactly as written, and a " Result" of 0 leads to a not-found
				// toast.
				if (!response.equals("Timeout")) {
					if (checks.equals("package")) {
						try {
							if (response != null) {

								JSONObject jobj = new JSONObject(response);
								String str = jobj.getString(" Header ");
								JSONObject jobj1 = new JSONObject(str);
								carinformation = jobj1.optJSONArray(" Body ");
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
									System.out.println("car_models-----" + carinformation);

									// The placeholder row goes only into the id, display text,
									// ValueFrom and ValueTo lists (as "0", "-SELECT-", "" and
									// "0"), so the currency and price lists stay one position
									// behind. That is why those two lose index 3 below while the
									// others lose index 4.
									stringArrayList1.add("-SELECT-");
									stringArrayList.add("0");
									stringArrayList4.add("");
									stringArrayList5.add("0");

									for (int i = 0; i < carinformation.length(); i++) {
										JSONObject c = carinformation
												.getJSONObject(i);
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
									// This drops the fourth package, at index 4 since index 0
									// is the placeholder, from the display list and the lists
									// read by the same position. With fewer than four packages
									// nothing is dropped.
									if (stringArrayList1.size() > 4) {
										stringArrayList1.remove(4);
										stringArrayList.remove(4);
										stringArrayList4.remove(4);
										stringArrayList5.remove(4);
										stringArrayList2.remove(3);
										stringArrayList3.remove(3);
									}
									// stringArrayList12 gets its own "0" first, which lines the
									// price text up with DisplayText. For example, packages A to E
									// give DisplayText [-SELECT-, A, B, C, E] after the drop and
									// stringArrayList12 ["0", A, B, C, E price text], so index 4
									// picks E in both.
									stringArrayList12.add("0");
									for (int i = 0; i < stringArrayList2.size(); i++) {

										String st1 = stringArrayList2.get(i)
												+ " "
												+ stringArrayList3.get(i);
										stringArrayList12.add(st1);

									}

									stringArrayList13.add("-SELECT-");
									stringArrayList14.add("0");
									String st3 = "Upload upto 4 images -";

									for (int i = 0; i < stringArrayList7.size(); i++) {
										String st1 = stringArrayList7.get(i);
										String st2 = stringArrayList8.get(i);

										// A row is added only when its image currency or price is
										// non-blank, and the label and price lists grow together
										// so they stay parallel. For example, currency "EUR" and
										// price "5" give the label "Upload upto 4 images - EUR 5"
										// and the price "5".
										if ((st1.trim() + " " + st2.trim()).trim().length() > 0) {
											stringArrayList14.add(st2);
											stringArrayList13.add(st3 + " " + st1 + " " + st2);
										}
									}

									stringArrayList16.add("0");
									stringArrayList15.add("-SELECT-");
									// Video rows use the same filter, but the label has no space
									// after the dash: "EUR" and "5" give "Upload a video -EUR 5".
									String st4 = "Upload a video -";
									for (int i = 0; i < stringArrayList10.size(); i++) {
										String st1 = stringArrayList10.get(i);
										String st2 = stringArrayList11.get(i);
										String st5 = st1.trim() + " " + st2.trim();
										st5 = st5.trim();

										if (st5.length() > 0) {
											stringArrayList16.add(st2);
											stringArrayList15.add(st4 + st1 + " "
													+ st2);
										}
									}

									stringArrayList13
											.removeAll(Collections.singleton(null));
									stringArrayList14
											.removeAll(Collections.singleton(null));

									// The lists are copied into arrays because the dialog listener
									// and the add-on touch listeners index them after this method
									// returns, while the next lookup clears the scratch lists.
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

									// The package spinner gets the full list so the dialog index
									// can be passed straight to setSelection.
									ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
											Post.this,
											android.R.layout.simple_spinner_item,
											DisplayText);
									pack.setAdapter(spin_adapter1);		
									spin_adapter1
											.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
											Post.this);
									alertDialogBuilder.setTitle("Select an option");
									alertDialogBuilder.setItems(DisplayText,
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int item) {
													pack.setSelection(item);
													// The dialog index fits every parallel array here
													// because each one carries the placeholder at index
													// 0. Picking a package sets its price text, its id
													// and the sales price range that save checks.
													ed1.setText(stringArrayList12.get(item));
													packId = PackageID[item];
													carvaluefrom = val_from[item];
													carvalueto = val_to[item];
													System.out.println("ed1++"
																+ ed1);
													
													System.out.println("packID=="
															+ packId);
													
													if(packId=="0"){
														ImgAmt.setEnabled(false);
														videoAmt.setEnabled(false);
													}else{
														ImgAmt.setEnabled(true);
														videoAmt.setEnabled(true);
														checkpack=true;
													}
											
												// Picking a package swaps the add-on spinners over
												// to the add-on lists built from this response.
												ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(
														Post.this,
														android.R.layout.simple_spinner_item,
														arr);
												ImgAmt.setAdapter(spin_adapter2);
												spin_adapter2
														.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
												
												ArrayAdapter<String> spin_adapter3 = new ArrayAdapter<String>(
														Post.this,
														android.R.layout.simple_spinner_item,
														video);
												videoAmt.setAdapter(spin_adapter3);
												spin_adapter3
														.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
												}
											});
									AlertDialog alert = alertDialogBuilder.create();
									alert.show();
								} else {
									Toast.makeText(Post.this, "Values not found",
											Toast.LENGTH_LONG).show();
								}
							} else {
								Toast.makeText(Post.this, "Values not found",
										Toast.LENGTH_LONG).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					} 
					else if (checks.equals("fuel")) {
						if(response !=null){
							System.out.println("value=="+response);
							JSONObject jobj = new JSONObject(response);
							String str = jobj.getString(" Header ");
							JSONObject jobj1 = new JSONObject(str);
							carinformation = jobj1.optJSONArray(" Body ");
							String str1 = jobj1.getString(" Result");
							res = Integer.parseInt(str1);
										
							if (res != 0) {
								stringArrayListE.clear();
								stringArrayList.clear();
								stringArrayList1.clear();
								
								System.out.println("result=" + str1);
								System.out.println("car_models-----" + carinformation);
								
								stringArrayList1.add("-SELECT-");
								stringArrayList.add("0");
								
								
								
								// The id and name arrays and the spinner adapter are rebuilt on
								// every pass. After the last pass they hold the placeholder plus
								// every row, which the picker dialog then shows.
								for (int i = 0; i < carinformation.length(); i++) {
									JSONObject c = carinformation
											.getJSONObject(i);
									String FueId = c.getString("ID");
									String Fue_name = c.getString("NAME");
									
									System.out.println("no of iterations=" + i);

									stringArrayListE.add("SELECT");
									stringArrayList.add(FueId);
									stringArrayList1.add(Fue_name);
									
									FuelId = stringArrayList.toArray(new String[stringArrayList.size()]);
									Fuel_Name = stringArrayList1.toArray(new String[stringArrayList1.size()]);

									ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
											Post.this,
											android.R.layout.simple_spinner_item,
											Fuel_Name);
									fuel.setAdapter(spin_adapter1);
									spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									
								}
								
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
										Post.this);
								alertDialogBuilder.setTitle("Select an option");
								// Index item of Fuel_Name and of FuelId refers to the same row
								// because both lists start with the placeholder.
								alertDialogBuilder.setItems(Fuel_Name,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int item) {
												fuel.setSelection(item);						
												// fueId is the value the save handler sends as the
												// fuel.
												fueId = FuelId[item];
												fuelname= Fuel_Name[item];
												
												System.out.println("fuelID==" + fueId);
											}
										});
								AlertDialog alert = alertDialogBuilder
										.create();
								alert.show();

							} else {
								Toast.makeText(Post.this,
										"Values not found",
										Toast.LENGTH_LONG).show();
							}
						}
						
						else{
							Toast.makeText(Post.this,
									"Values not found", Toast.LENGTH_LONG).show();
						}

					} 
					else if (checks.equals("brand")) {
						try{
							if(response !=null){
								System.out.println("value=="+response);
								JSONObject jobj = new JSONObject(response);
								String str = jobj.getString(" Header ");
								JSONObject jobj1 = new JSONObject(str);
								carinformation = jobj1.optJSONArray(" Body ");
								String str1 = jobj1.getString(" Result");
								res = Integer.parseInt(str1);
											
								if (res != 0) {
									stringArrayListE.clear();
									stringArrayList.clear();
									stringArrayList1.clear();
									
									System.out.println("result=" + str1);
									System.out.println("car_models-----" + carinformation);
									
									stringArrayList1.add("-SELECT-");
									stringArrayList.add("0");
									
									for (int i = 0; i < carinformation.length(); i++) {
										JSONObject c = carinformation.getJSONObject(i);
										
										String Bran_Id = c.getString("ID");
										String Bran_name = c.getString("NAME");
									

										System.out.println("no of iterations="+ i);

										stringArrayListE.add("SELECT");
										stringArrayList.add(Bran_Id);
										stringArrayList1.add(Bran_name);
									

										Brand_ID = stringArrayList.toArray(new String[stringArrayList.size()]);
										Brand_Name = stringArrayList1.toArray(new String[stringArrayList1.size()]);
										

										ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
												Post.this, android.R.layout.simple_spinner_item,
												Brand_Name);
										brand.setAdapter(spin_adapter1);
										spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
										
										// A new brand list resets the model spinner to the
										// placeholder, so a model list from an earlier brand can't
										// stay selected.
										String[] st= new String[] {"-SELECT-"};
										ArrayAdapter<String> spin_adapter5 = new ArrayAdapter<String>(
												Post.this, android.R.layout.simple_spinner_item,
												st);
										model.setAdapter(spin_adapter5);
										
									}
									
									AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
											Post.this);
									alertDialogBuilder.setTitle("Select an option");
									alertDialogBuilder.setItems(Brand_Name,
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int item) {
													brand.setSelection(item);														
													// The stored brandId is sent by the next model
													// lookup.
													brandId = Brand_ID[item];
													brandname = Brand_Name[item];
												
													System.out.println("brand==" + brandId);


												}
											});
									AlertDialog alert = alertDialogBuilder
											.create();
									alert.show();

								} else {
									Toast.makeText(Post.this,
											"Values not found",
											Toast.LENGTH_LONG).show();
								}
							}
							
							
							
							else{
								Toast.makeText(Post.this,
										"Values not found", Toast.LENGTH_LONG).show();
							}
							

						} catch (Exception e) {
							e.printStackTrace();
						}

					} 
					else if(checks.equals("model")){
							if(response !=null){
								System.out.println("value=="+response);
								JSONObject jobj = new JSONObject(response);
								String str = jobj.getString(" Header ");
								JSONObject jobj1 = new JSONObject(str);
								carinformation = jobj1.optJSONArray(" Body ");
								String str1 = jobj1.getString(" Result");
								res = Integer.parseInt(str1);
										
								if (res != 0) {
									stringArrayList.clear();
									stringArrayList1.clear();
									
									System.out.println("result=" + str1);
									System.out.println("car_models-----" + carinformation);
									
									stringArrayList1.add("-SELECT-");
									stringArrayList.add("0");
									
									for (int i = 0; i < carinformation.length(); i++) {
										JSONObject c = carinformation
												.getJSONObject(i);
										String model_id = c.getString("ID");
										String model_name = c
												.getString("NAME");
										
										System.out.println("no of iterations="
												+ i);

										stringArrayList.add(model_id);
										stringArrayList1.add(model_name);
									
										Model_ID = stringArrayList.toArray(new String[stringArrayList.size()]);
										Model_Name = stringArrayList1.toArray(new String[stringArrayList1.size()]);

										ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(
												Post.this,
												android.R.layout.simple_spinner_item,
												Model_Name);
										model.setAdapter(spin_adapter2);
									}
								
									AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
											Post.this);
									alertDialogBuilder.setTitle("Select an option");
									// The picker stores both id and name, but only modelid is sent
									// by save and by the image button's form list.
									alertDialogBuilder.setItems(Model_Name, new DialogInterface.OnClickListener() {
									   @Override
										 public void onClick(DialogInterface dialog, int item) {
											
											model.setSelection(item);	
											
											modelid = Model_ID[item];
											modelname = Model_Name[item];
											
											System.out.println(modelid);
										  }
									     });
									
									AlertDialog alert = alertDialogBuilder.create();
									alert.show();
								}

								else {
									// For the model lookup, a " Result" of 0 is reported as an
									// invalid brand rather than as missing values.
									Toast.makeText(Post.this,
											"Invalid Brand",
											Toast.LENGTH_LONG).show();
								}
							} 
							
							else {
								Toast.makeText(Post.this,
										"Values not found", Toast.LENGTH_LONG).show();
							}
							
						} 
					 else if(checks.equals("gearbox")){
						if(response !=null){
							System.out.println("value=="+response);
							JSONObject jobj = new JSONObject(response);
							String str = jobj.getString(" Header ");
							JSONObject jobj1 = new JSONObject(str);
							carinformation = jobj1.optJSONArray(" Body ");
							String str1 = jobj1.getString(" Result");
							res = Integer.parseInt(str1);
										
							if (res != 0) {
								stringArrayList.clear();
								stringArrayList1.clear();
								
								System.out.println("result=" + str1);
								System.out.println("car_models-----" + carinformation);
								
								stringArrayList1.add("-SELECT-");
								stringArrayList.add("0");
								
								
								
								// Gearbox, condition, fee class and colour follow the fuel
								// branch's shape, each keeping its own id and name arrays for its
								// picker.
								for (int i = 0; i < carinformation.length(); i++) {
									JSONObject c = carinformation
											.getJSONObject(i);
									String gear_Id = c.getString("ID");
									String gear_name = c.getString("NAME");
									
									System.out.println("no of iterations=" + i);

									stringArrayList.add(gear_Id);
									stringArrayList1.add(gear_name);
									
									Gearbox_ID = stringArrayList.toArray(new String[stringArrayList.size()]);
									Gearbox_Name = stringArrayList1.toArray(new String[stringArrayList1.size()]);

									ArrayAdapter<String> spin_adapter7 = new ArrayAdapter<String>(
											Post.this,
											android.R.layout.simple_spinner_item,Gearbox_Name);
									gearbox.setAdapter(spin_adapter7);
									spin_adapter7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									
								}
								
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
										Post.this);
								alertDialogBuilder.setTitle("Select an option");
								alertDialogBuilder.setItems(Gearbox_Name,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int item) {
												gearbox.setSelection(item);						
												gearboxid = Gearbox_ID[item];
												gearname= Gearbox_Name[item];
												
												System.out.println(gearboxid);
											}
										});
								AlertDialog alert = alertDialogBuilder
										.create();
								alert.show();

							} else {
								Toast.makeText(Post.this,
										"Values not found",
										Toast.LENGTH_LONG).show();
							}
						}
						
						else{
							Toast.makeText(Post.this,
									"Values not found", Toast.LENGTH_LONG).show();
						}

					}
                      else if(checks.equals("condition")){
                        if(response !=null){
							System.out.println("value=="+response);
							JSONObject jobj = new JSONObject(response);
							String str = jobj.getString(" Header ");
							JSONObject jobj1 = new JSONObject(str);
							carinformation = jobj1.optJSONArray(" Body ");
							String str1 = jobj1.getString(" Result");
							res = Integer.parseInt(str1);
										
							if (res != 0) {
								stringArrayList.clear();
								stringArrayList1.clear();
								
								System.out.println("result=" + str1);
								System.out.println("car_models-----" + carinformation);
								
								stringArrayList1.add("-SELECT-");
								stringArrayList.add("0");
								
								
								
								for (int i = 0; i < carinformation.length(); i++) {
									JSONObject c = carinformation
											.getJSONObject(i);
									String condi_Id = c.getString("ID");
									String condi_name = c.getString("NAME");
									
									System.out.println("no of iterations=" + i);

									stringArrayList.add(condi_Id);
									stringArrayList1.add(condi_name);
									
									Condition_ID = stringArrayList.toArray(new String[stringArrayList.size()]);
									Condition_Name = stringArrayList1.toArray(new String[stringArrayList1.size()]);

									ArrayAdapter<String> spin_adapter7 = new ArrayAdapter<String>(
											Post.this,
											android.R.layout.simple_spinner_item,Condition_Name);
									condition.setAdapter(spin_adapter7);
									spin_adapter7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									
								}
								
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
										Post.this);
								alertDialogBuilder.setTitle("Select an option");
								alertDialogBuilder.setItems(Condition_Name,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int item) {
												condition.setSelection(item);	
												conditionid = Condition_ID[item];
												conditionname= Condition_Name[item];
												
												System.out.println(conditionid);
											}
										});
								AlertDialog alert = alertDialogBuilder
										.create();
								alert.show();

							} else {
								Toast.makeText(Post.this,
										"Values not found",
										Toast.LENGTH_LONG).show();
							}
						}
						
						else{
							Toast.makeText(Post.this,
									"Values not found", Toast.LENGTH_LONG).show();
						}

                     	  	}					
                    else if(checks.equals("feeclass")){
						if(response !=null){
							System.out.println("value=="+response);
							JSONObject jobj = new JSONObject(response);
							String str = jobj.getString(" Header ");
							JSONObject jobj1 = new JSONObject(str);
							carinformation = jobj1.optJSONArray(" Body ");
							String str1 = jobj1.getString(" Result");
							res = Integer.parseInt(str1);
										
							if (res != 0) {
								stringArrayList.clear();
								stringArrayList1.clear();
								
								System.out.println("result=" + str1);
								System.out.println("car_models-----" + carinformation);
								
								stringArrayList1.add("-SELECT-");
								stringArrayList.add("0");
								
								
								
								for (int i = 0; i < carinformation.length(); i++) {
									JSONObject c = carinformation
											.getJSONObject(i);
									String unique = c.getString("ID");
									String unique_name = c	.getString("NAME");
									
									System.out.println("no of iterations=" + i);

									stringArrayList.add(unique);
									stringArrayList1.add(unique_name);
									
									feeclass_ID = stringArrayList.toArray(new String[stringArrayList.size()]);
									feeclass_Name = stringArrayList1.toArray(new String[stringArrayList1.size()]);

									ArrayAdapter<String> spin_adapter4 = new ArrayAdapter<String>(
											Post.this,
											android.R.layout.simple_spinner_item,feeclass_Name);
									feeclass.setAdapter(spin_adapter4);
									spin_adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									
								}
								
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
										Post.this);
								alertDialogBuilder.setTitle("Select an option");
								alertDialogBuilder.setItems(feeclass_Name,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int item) {
												feeclass.setSelection(item);		
												FeeClassId = feeclass_ID[item];
												FeeClassname= feeclass_Name[item];
												
												System.out.println(FeeClassId);
											}
										});
								AlertDialog alert = alertDialogBuilder
										.create();
								alert.show();

							} else {
								Toast.makeText(Post.this,
										"Values not found",
										Toast.LENGTH_LONG).show();
							}
						}
						
						else{
							Toast.makeText(Post.this,
									"wrong values", Toast.LENGTH_LONG).show();
						}

					}
                    else if(checks.equals("color")){
						if(response !=null){
							System.out.println("value=="+response);
							JSONObject jobj = new JSONObject(response);
							String str = jobj.getString(" Header ");
							JSONObject jobj1 = new JSONObject(str);
							carinformation = jobj1.optJSONArray(" Body ");
							String str1 = jobj1.getString(" Result");
							res = Integer.parseInt(str1);
										
							if (res != 0) {
								stringArrayList.clear();
								stringArrayList1.clear();
								
								System.out.println("result=" + str1);
								System.out.println("car_models-----" + carinformation);
								
								stringArrayList1.add("-SELECT-");
								stringArrayList.add("0");
								
								
								
								for (int i = 0; i < carinformation.length(); i++) {
									JSONObject c = carinformation
											.getJSONObject(i);
									String unique = c.getString("ID");
									String unique_name = c	.getString("NAME");
									
									System.out.println("no of iterations=" + i);

									stringArrayList.add(unique);
									stringArrayList1.add(unique_name);
									
									color_Id = stringArrayList.toArray(new String[stringArrayList.size()]);
									color_Name = stringArrayList1.toArray(new String[stringArrayList1.size()]);

									ArrayAdapter<String> spin_adapter5 = new ArrayAdapter<String>(
											Post.this,
											android.R.layout.simple_spinner_item,color_Name);
								color.setAdapter(spin_adapter5);
							spin_adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									
								}
								
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
										Post.this);
								alertDialogBuilder.setTitle("Select an option");
								alertDialogBuilder.setItems(color_Name,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int item) {
												color.setSelection(item);	
												ColorID = color_Id[item];
												Colorname= color_Name[item];
												
												System.out.println(ColorID);
											}
										});
								AlertDialog alert = alertDialogBuilder
										.create();
								alert.show();

							} else {
								Toast.makeText(Post.this,
										"Values not found",
										Toast.LENGTH_LONG).show();
							}
						}
						
						else{
							Toast.makeText(Post.this,
									"wrong values", Toast.LENGTH_LONG).show();
						}

					}
                    	
				} else {
					// Reached when doInBackground caught an exception and returned "Timeout".
					Toast.makeText(
							Post.this,
							"Server not found, Check your internet connection",
							Toast.LENGTH_LONG).show();
				}
			} catch (Exception ex) {
				// Errors while parsing or building the dialog are only printed, and no picker is
				// shown.
				System.out.println(ex.toString());

			}

		
		}

	}

	/**
	 * Uploads every image path in bac with one AddImage call per file and returns the server's
	 * reply value for each upload that produced a body. onPostExecute joins those values into
	 * imgdd, which save sends as the image details.
	 */
	public class LoadingImageProcess extends
			AsyncTask<ArrayList<String>, Void, ArrayList<String>> {
		/**
		 * Set when a file decodes to no bitmap; onPostExecute reads it to choose the warning.
		 */
		boolean skipped;

		@Override
		protected void onPreExecute() {
			// Stored in the activity field rather than a task field so onDestroy can cancel it if
			// the screen closes during the upload.
			progressDialog = new ProgressDialog(Post.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}

		@Override
		protected ArrayList<String> doInBackground(
				ArrayList<String>... imglist) {
			// Target width and height in pixels for every uploaded image.
			int w = 200;
			int h = 200;
			ArrayList<String> st = new ArrayList<String>();
			ArrayList<String> detaillist = new ArrayList<String>();
			try {
				// Only the first list passed to execute is used.
				detaillist = imglist[0];

				for (int i = 0; i < detaillist.size(); i++) {
					System.out.println("sample val = " + detaillist.get(i));
				}

				for (int i = 0; i < detaillist.size(); i++) {
					Bitmap thumbnail = null;

					BitmapFactory.Options bfOptions = new BitmapFactory.Options();
					bfOptions.inDither = false;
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
						if (fs != null)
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

					// Every image is forced to 200 x 200 whatever its aspect ratio, then sent as
					// JPEG at quality 100 in Base64. A file that could not be decoded is skipped
					// and reported once the uploads finish.
					if (thumbnail == null) {
						skipped = true;
						continue;
					}
					thumbnail = Bitmap.createScaledBitmap(thumbnail, w, h, true);

					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					thumbnail.compress(CompressFormat.JPEG, 100, baos);

					byte[] b = baos.toByteArray();
					String capture = Base64.encodeToString(b, Base64.DEFAULT);

					String ImageBuffer = capture;

					// The file name sent is always "test", and the module name comes from the
					// field set in onCreate.
					SoapObject request3 = new SoapObject(NAMESPACE, METHOD_NAME3);
					request3.addProperty("ImageBuffer", ImageBuffer.toString());
					request3.addProperty("ImageName", "test");
					request3.addProperty("ModuleName", ModuleName);

					SoapSerializationEnvelope envelope3 = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope3.setOutputSoapObject(request3);
					// dotNet switches ksoap2 to the encoding style that .NET web services expect.
					// The call blocks this worker thread until a reply or a failure.
					envelope3.dotNet = true;
					HttpTransportSE androidHttpTransport = new HttpTransportSE(
							URL);
					androidHttpTransport.call(SOAP_ACTION3, envelope3);
					SoapObject result3 = (SoapObject) envelope3.bodyIn;

					// A null body adds nothing, so the result list can end up shorter than bac.
					if (result3 != null) {
						String value = result3.getProperty(0).toString();
						System.out.println("value = " + value);
						st.add(value);
					}
				}

			} catch (Exception e) {
				// An exception ends the loop, so later images aren't uploaded and only the replies
				// gathered so far are returned.
				e.printStackTrace();
			}
			return st;
		}

		@Override
		protected void onPostExecute(ArrayList<String> result) {
			progressDialog.dismiss();
			System.out.println("Resutl = " + result);
			// A decode failure takes precedence over the count check. Otherwise, fewer replies
			// than paths means some uploads returned nothing or failed.
			if (skipped) {
				Toast.makeText(Post.this, "Some images could not be read and were not uploaded",
						Toast.LENGTH_LONG).show();
			} else if (result.size() < bac.size()) {
				Toast.makeText(Post.this, "Some images could not be uploaded", Toast.LENGTH_LONG).show();
			}

			// Joining example: replies "a1" and "b2" become "[a1, b2]" from Arrays.toString, then
			// "a1, b2" without brackets, then "a1,b2".
			imgdd = Arrays.toString(result.toArray());
			imgdd = imgdd.replace("[", "");
			imgdd = imgdd.replace("]", "");
			System.out.println("imgdd  before" + imgdd);
			imgdd = imgdd.replaceAll(", ", ",");
			System.out.println("imgdd after" + imgdd);

		}
	}

	/**
	 * Sends the finished ad in one call. When the reply carries an ad code, it shows the code and
	 * returns to PostCarList.
	 */
	public class InsertLoading extends
	AsyncTask<String, Void, String> {

		String checks;
		ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			dialog = new ProgressDialog(Post.this);
			dialog.setMessage("Please wait...");
			dialog.show();

		}

@Override
protected String doInBackground(String... pass) {
String val;
try {

// Domain and login come from fields; the other 17 properties come from pass by position, as the
// save handler built them.
SoapObject request6 = new SoapObject(NAMESPACE, carMETHOD);
request6.addProperty("DomainCode",DomainName);
request6.addProperty("LoginID", username);
request6.addProperty("PackageID", pass[0]);
request6.addProperty("Additional_Image_Amount", pass[1]);
request6.addProperty("Additional_Video_Amount",pass[2]);
request6.addProperty("Title",pass[3]);
request6.addProperty("SalesPrice", pass[4]);
request6.addProperty("Fuel", pass[5]);
request6.addProperty("Brand", pass[6]);
request6.addProperty("Model", pass[7]);
request6.addProperty("Gearbox",pass[8]);
request6.addProperty("Condition",pass[9]);
request6.addProperty("FeeClass",pass[10]);
request6.addProperty("Mileage",pass[11]);
request6.addProperty("Year", pass[12]);
request6.addProperty("Color",pass[13]);
request6.addProperty("Seats",pass[14]);
request6.addProperty("ImageDetails",pass[15]);
request6.addProperty("VideoDetails",pass[16]);

Connection con = new Connection();
// The insert goes to AUTOURL, not to the URL used by the lookups and uploads; any exception
// becomes the "Timeout" reply.
val = con.checkprogress(request6, carSOAP , AUTOURL);


} catch (Exception e) {
System.out.println(e);
val = "Timeout";

}

return val;


}

@Override
public void onPostExecute(String response) {

// A null or "Timeout" reply only closes the progress dialog, with no message, and the form stays
// as it is.
if (response != null) {
if (!response.equals("Timeout")) {
try {
 String ads="";
JSONObject car_list = new JSONObject(response);
String str = car_list.getString(" Header ");
JSONObject jobj = new JSONObject(str);
String details = jobj.getString(" Body ");
System.out.println("car_details-----" + details);
// Unlike in the lookups, " Body " here is a string holding a JSON object, from which the ad code
// is read.
JSONObject c = new JSONObject(details);
System.out.println("car_details-----" + c);
// getString throws when the key is absent, which lands in the JSONException catch with no toast.
ads = c.getString(ADCODE);

System.out.println("Final adcode=="+ads);
Toast.makeText(getApplicationContext(), "Ad Posted Successfully..Your AdCode is :" +ads, Toast.LENGTH_LONG).show();

// Delete the images if exists
if (datas != null || bac != null) {
datas = null;
bac.clear();
System.gc();
}

Intent intent = new Intent();
intent.setClass(Post.this, PostCarList.class);
intent.putExtra("modulename", ModuleName);
// FLAG_ACTIVITY_CLEAR_TOP lets an existing PostCarList instance in the task be reused by closing
// the activities above it.
intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
startActivity(intent);
finish();

} catch (JSONException e) {
// A malformed reply is printed and the screen stays open; the dismiss below still runs.
e.printStackTrace();
}
}
}
// Runs on every path, including after finish() has been called on success.
dialog.dismiss();
}


	}
	

/**
 * Only the image-upload dialog is held in a field, so it is the only one cancelled here.
 */
@Override
public void onDestroy() {
super.onDestroy();

if (progressDialog != null && progressDialog.isShowing()) {
progressDialog.cancel();
}
}


@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
super.onActivityResult(requestCode, resultCode, data);
if (requestCode == ACTION_TAKE_VIDEO) {
if (resultCode == Activity.RESULT_OK) {
System.out.println("capturing video");
System.gc();
final String[] projection = { MediaStore.Video.Media.DURATION };
// The cursor is expected to hold a row for the returned video; DURATION is in milliseconds.
Cursor cursor = MediaStore.Video.query(getContentResolver(), data.getData(), projection);
System.out.println(">>>>>>>>>>" + cursor.getCount());
cursor.moveToFirst();
String duration = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
cursor.close();
System.out.println("Duration === > " + duration);

// Clips of 12000 ms or longer are refused. For example, a 10500 ms capture passes, and a 12000 ms
// one shows the toast.
if (Integer.parseInt(duration) >= 12000) {
Toast.makeText(getApplicationContext(), "Sorry,You can upload only 10 sec Video",Toast.LENGTH_LONG).show();
} else {
Uri selectedImage = data.getData();
String videoPath = getRealPathFromURI(selectedImage);
// The MINI_KIND thumbnail of the file is shown in place of the video.
bm = ThumbnailUtils.createVideoThumbnail(videoPath,MediaStore.Video.Thumbnails.MINI_KIND);
videoview.setImageBitmap(bm);
// Any earlier video is dropped before the new file is read, so a failed read leaves datas null
// and nothing is encoded.
datas = null;

final String dataPath = videoPath;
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
Toast.makeText(getApplicationContext(), "Sorry, the video could not be read", Toast.LENGTH_LONG).show();
return;
}
// The whole clip is held in memory both as bytes and as Base64 text and uploaded in one request by
// BufferingVideo, whose reply becomes VideoDetail.
encodedImage = Base64.encodeToString(datas, Base64.DEFAULT);
System.out.println("The bytes array:" + encodedImage);
// The upload starts only when a connection is present. Otherwise the bytes and thumbnail stay, but
// VideoDetail isn't set.
isInternetPresent = cd.isConnectingToInternet();
if (isInternetPresent) {
new BufferingVideo().execute(encodedImage);
} else {
Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
}
}
}
}
}

/**
 * Copies the stream into memory until read returns -1 and returns every byte read; the caller owns
 * and closes the stream.
 */
public byte[] readBytes(InputStream inputStream) throws IOException {
ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
// The read buffer has this fixed size and is allocated once per call.
int bufferSize = 10171188;
byte[] buffer = new byte[bufferSize];
int len = 0;
while ((len = inputStream.read(buffer)) != -1) {
byteBuffer.write(buffer, 0, len);
}
return byteBuffer.toByteArray();

}

/**
 * Maps a content URI to a file path by reading the DATA column of its first row;
 * getColumnIndexOrThrow throws if that column is absent.
 */
public String getRealPathFromURI(Uri contentUri) {
String[] proj = { MediaStore.Video.Media.DATA };
Cursor cursor = managedQuery(contentUri, proj, null, null, null);
int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
cursor.moveToFirst();
return cursor.getString(column_index); 
}

/**
 * Uploads the Base64 video in one AddVideo call. The reply value becomes VideoDetail, which save
 * sends as the video details.
 */
public class BufferingVideo extends AsyncTask<String, Void, String> {
ProgressDialog progressDialog;
String resultValue;

@Override
protected void onPreExecute() {
super.onPreExecute();
progressDialog = new ProgressDialog(Post.this);
progressDialog.setMessage("Please wait...");
progressDialog.show();
}

@Override
public void onPostExecute(String response) {
progressDialog.dismiss();
// "Timout" is the sentinel set in doInBackground below; the two spellings must stay identical, or
// failures will be stored as video details.
if (!response.equals("Timout")) {
System.out.println("Final Result=== " + response);
VideoDetail= response;
} else {
Toast.makeText(getApplicationContext(),"Sorry, check your internet connection", Toast.LENGTH_LONG).show();
}

}

@Override
protected String doInBackground(String... params) {
// params[0] is the whole Base64 clip built in onActivityResult.
String st = params[0];
SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME4);
System.err.println("Request  = " + request);
request.addProperty("VideoBuffer", st);
request.addProperty("VideoName", "VideoCar");
// The video name and module name are fixed strings here, while the image upload sends the
// ModuleName field.
request.addProperty("ModuleName", "Automobile");
// SOAP 1.1, the same version the image upload uses.
SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
envelope.setOutputSoapObject(request);
envelope.dotNet = true;
try {
HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
androidHttpTransport.call(SOAP_ACTION4, envelope);
SoapObject result = (SoapObject) envelope.bodyIn;
System.err.println("Result Object= " + result);
// A null body gives "No Value", which doesn't match the sentinel and so is stored in VideoDetail
// like any reply.
if (result != null) {
System.out.println("Result = " + result.getProperty(0).toString());
resultValue = result.getProperty(0).toString();
} else
resultValue = "No Value";

} catch (Exception e) {
e.printStackTrace();
resultValue = "Timout";
}

return resultValue;
}
}

/**
 * The back key is handled here: the video bytes and image paths are dropped, and PostCarList is
 * opened with the category, module and domain under the same keys the "fromIntent" branch of
 * onCreate reads. Any other key goes to the default handling.
 */
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
boolean handled;
switch (keyCode) {
case KeyEvent.KEYCODE_BACK:
if (datas != null || bac != null) {
datas = null;
bac.clear();
System.gc();
}
Intent in = new Intent(Post.this, PostCarList.class);
in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
in.putExtra("category", categoryname);
in.putExtra("modulename", ModuleName);
in.putExtra("domaincode", DomainName);
startActivity(in);
finish();
handled = true;
break;
default:
handled = super.onKeyDown(keyCode, event);
break;
}
return handled;
}

/**
 * Same navigation as the back key in onKeyDown, for back events delivered through onBackPressed.
 */
@Override
public void onBackPressed() {
if (datas != null || bac != null) {
datas = null;
bac.clear();
System.gc();
}
Intent in = new Intent(Post.this, PostCarList.class);
in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
in.putExtra("category", categoryname);
in.putExtra("modulename", ModuleName);
in.putExtra("domaincode", DomainName);
startActivity(in);
finish();
}	

}
