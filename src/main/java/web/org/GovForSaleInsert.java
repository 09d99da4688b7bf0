/*
 * Runs the form for posting a government for-sale ad. The user picks a package fetched from a SOAP
 * service, picks optional image and video add-ons, fills in title, price and an area range,
 * attaches pictures and a short video, then submits. SpinnerProcess loads the packages and builds
 * parallel arrays of labels, IDs and prices, which the spinner dialogs index by position. The
 * image button packs the whole form into string lists and hands them to Multipleimg; this screen
 * reads the same layout back when it starts with the Dummy extra. LoadingImageProcess and
 * BufferingVideo leave the server's replies in imgdd and VideoDetail, and the save button sends
 * everything through InsertLoading.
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

public class GovForSaleInsert extends Activity {
	EditText Title, TotalAreaFrom, TotalAreaTo, Price, packageprice;
	ImageView imageView, videoview;
	ImageButton button, button1;
	/**
	 * Form state that the listeners and background tasks share. imageprice and videoid1 hold the
	 * chosen add-on prices, sent as the image and video amounts, and packageID holds the chosen
	 * package. carvaluefrom and carvalueto hold that package's ValueFrom and ValueTo.
	 */
	String img, videoId, username, category, modulename,domaincode, capture,
			prce, pack,packageID,govtitle,imageprice,imageprice1,ImagePrice,v_price,videoid1,
			govprice, ttlareafrom, ttlareato, id, disp_txt, curr_type,
			value_from, value_to,add_on_image, img_currtype,
			Img_price, add_on_video, video_currtype, videoprice,videobitmap,
			carvaluefrom,carvalueto,gallery,Videogallery,Videocapture,addimg,addvd;
	Button save, reset;
	Spinner Package, ImgAmt, videoAmt;
	/**
	 * Bytes of the captured video; a non-null value means a video is attached, and the video
	 * dialog and the reset button both check this.
	 */
	byte[] datas;
	Bitmap bit,bm;
	TextView txt;
	String VideoDetail = "";
	/**
	 * File paths of the images chosen on the image screen; index 0 is the one previewed on this
	 * form.
	 */
	ArrayList<String> bac = new ArrayList<String>();
	/**
	 * Fifteen-slot snapshot of the form, written by the image button and read back by position in
	 * the Dummy branch of onCreate.
	 */
	ArrayList<String> testsend = new ArrayList<String>();
	ArrayList<String> stimg = new ArrayList<String>();
	ArrayList<String> stvid = new ArrayList<String>();
	ArrayList<String> stimgprice = new ArrayList<String>();
	ArrayList<String> stvidprice = new ArrayList<String>();
	/**
	 * arr and img_price are parallel, as are video and video_price: a dialog row index picks the
	 * label from the first and the amount from the second.
	 */
	String[] arr, add_img, img_type, video, add_video, video_type, video_price,
			img_price, PackageID, DisplayText, currencytype, prc;
	/**
	 * Request code for the camera intent; onActivityResult tests for the same value as the literal
	 * 1.
	 */
	private static final int ACTION_TAKE_VIDEO = 1;
	ArrayList<String> imgdetails1 = new ArrayList<String>();
	/**
	 * Single placeholder row, used when the restored snapshot shows that no package was chosen.
	 */
	String[] selectOption = { "-SELECT-" };
	String imgdd = "";
	String page;
	ProgressDialog progressDialog;
	JSONArray Privateinformation;
	ImageView imageThumbnail;
	String ImageID,ImageBuffer,Text;
	Boolean isInternetPresent = false;
	ConnectionDetector cd;
	/**
	 * Set to true once a package with an ID other than "0" is chosen, after which the package
	 * spinner refuses to reopen; reset sets it back to false.
	 */
	boolean checkpack; 
	/**
	 * Static and set in onCreate. URL serves the package list and the media uploads, and
	 * PRIVATEURL receives the final ad insert.
	 */
	private static String URL,PRIVATEURL;
	private static String NAMESPACE;
	private static String METHOD_NAME3 ="AddVideo";
	private static String SOAP_ACTION3 ="http://www.global24.com/AddVideo";
	private static String METHOD_NAME2 = "AddImage";
	private static String SOAP_ACTION2 = "http://www.global24.com/AddImage";
	private static String METHOD_NAME1 = "GetPackageDetails";
	private static String SOAP_ACTION1="http://www.global24.com/GetPackageDetails";
	private static String GovForRentMETHOD = "ForSaleInsertAd";
	private static String GovForRentSOAP= "http://www.global24.com/ForSaleInsertAd";
	/**
	 * The response's JSON keys carry surrounding spaces, so this key must keep its spaces to
	 * match.
	 */
	static final String ADCODE =" AdCode ";
	/**
	 * Parallel lists filled from the package response. 0 holds IDs, 1 display text, 2 currency, 3
	 * price, 4 and 5 ValueFrom and ValueTo, 6 to 8 image add-on fields, and 9 to 11 video add-on
	 * fields. 12 to 16 hold the derived labels and amounts.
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
	ArrayList<String> stringArrayList8= new ArrayList<String>();
	ArrayList<String> stringArrayList9 = new ArrayList<String>();
	ArrayList<String> stringArrayList10 = new ArrayList<String>();
	ArrayList<String> stringArrayList11 = new ArrayList<String>();
	final ArrayList<String> stringArrayList12 = new ArrayList<String>();
	ArrayList<String> stringArrayList13 = new ArrayList<String>();
	ArrayList<String> stringArrayList14= new ArrayList<String>();
	ArrayList<String> stringArrayList15 = new ArrayList<String>();
	ArrayList<String> stringArrayList16 = new ArrayList<String>();
	String[] val_from,val_to;
	/**
	 * Numeric " Result" value from the package response; zero means no packages.
	 */
	int res;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.govforsaleinsertxml);

		// Namespace and both endpoints come from URLActivity and are stored in statics that every
		// task reads.
		URLActivity url = new URLActivity();
		this.NAMESPACE = url.getNameSpace();
		this.URL = url.getcommon();
		this.PRIVATEURL = url.getGovernment();
		cd = new ConnectionDetector(getApplicationContext());
		// The editor keeps username under "username" for other screens; "Additional_Image_Amount"
		// is cleared on return from the image screen and rewritten by the image button.
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = preferences.edit();

		// Values passed in by the launching screen
		if (getIntent().hasExtra("fromIntent")) {
			// First entry into the form: the caller supplies username, module, category and domain
			// code, and the heading is fixed text.
			Bundle b = getIntent().getExtras();
			username = b.getString("username");
			editor.putString("username", username);
			editor.commit();
			System.out.println("username " + username);

			modulename = getIntent().getStringExtra("modulename");
			System.out.println("modulename==" + modulename);

			category = getIntent().getStringExtra("categoryname");
			System.out.println("categoryname==" + category);
			
			txt = (TextView) findViewById(R.id.govforsaletext);
			Text = "GOVERNMENT FOR SALE POST PAGE";
			txt.setText(Text);		
			txt.setTypeface(null, Typeface.BOLD);
			txt.setTextSize(0, 18);

			domaincode = getIntent().getStringExtra("Domain_Code");
			System.out.println("domainname==" + domaincode);

		}
		
		Package = (Spinner) findViewById(R.id.govforsalepackage);
		ImgAmt = (Spinner) findViewById(R.id.govforsaleaddimage);
		videoAmt = (Spinner) findViewById(R.id.govforsaleaddvideo);
		save = (Button) findViewById(R.id.govforsalepost);
		reset = (Button) findViewById(R.id.govforsalereset);
		Title = (EditText) findViewById(R.id.govforsaletitle);
		packageprice = (EditText) findViewById(R.id.govforsalepackageprice);
		TotalAreaFrom = (EditText) findViewById(R.id.govforsaleareafrom);
		TotalAreaTo = (EditText) findViewById(R.id.govforsaleareatoto);
		Price = (EditText) findViewById(R.id.govforsaleprice);
		imageView = (ImageView) findViewById(R.id.govforsaleimageView);
		videoview = (ImageView) findViewById(R.id.govforsalevideoView);
		button = (ImageButton) findViewById(R.id.govforsaleimageButton);
		button1 = (ImageButton) findViewById(R.id.govforsaleVideoButton);
		// Package price is display only; it is filled from stringArrayList12 when a package is
		// picked.
		packageprice.setEnabled(false);
		checkpack =false; 
		
		// One "-SELECT-" adapter is shared by all three spinners, so getSelectedItem is never null
		// and each listener can compare against "-SELECT-".
		String[] st = { "-SELECT-" };
		ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, st);
		Package.setAdapter(spin_adapter1);
		ImgAmt.setAdapter(spin_adapter1);
		videoAmt.setAdapter(spin_adapter1);
		spin_adapter1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// Return from the image screen. Every form value is rebuilt from the Testsend snapshot and
		// the option lists saved with it, so no second package request is needed.
		if (getIntent().hasExtra("Dummy") == true) {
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
			// The extras replace the field lists; they are turned into arrays below and then
			// cleared, so a later image-button click appends to empty lists rather than
			// duplicating entries.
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
			// dum follows the image button's layout. 0 is the package label and 1 the package ID,
			// 2 the package price text, 3 and 4 the image row and its price, 5 and 6 the video row
			// and its price. 7 is the title, 8 the price, 9 and 10 the area range, 11 the video
			// details, 12 and 13 the value range, and 14 the username.
			String[] dum = testsend.toArray(new String[testsend.size()]);
			arr = stimg.toArray(new String[stimg.size()]);
			video = stvid.toArray(new String[stvid.size()]);
			img_price = stimgprice.toArray(new String[stimgprice.size()]);
			video_price = stvidprice.toArray(new String[stvidprice.size()]);
			// If no package was chosen before leaving, the add-on spinners get only the
			// placeholder; otherwise they get the saved option labels, and the saved row text is
			// reselected by its position.
			if (testsend.get(0).equals("-SELECT-")) {
				ArrayAdapter<String> spin_adapter = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item, selectOption);
				ImgAmt.setAdapter(spin_adapter);
				spin_adapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int spinnerPosition1 = spin_adapter.getPosition(dum[3]);
				ImgAmt.setSelection(spinnerPosition1);
				imageprice = dum[4];

				ArrayAdapter<String> spin_adapter11 = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item, selectOption);
				videoAmt.setAdapter(spin_adapter11);
				spin_adapter11
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int spinnerPosition2 = spin_adapter11.getPosition(dum[5]);
				videoAmt.setSelection(spinnerPosition2);
				videoid1 = dum[6];

			} else {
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

			// The arrays built above already hold the values, so clearing the lists leaves the
			// restored option arrays intact.
			testsend.clear();
			stimg.clear();
			stvid.clear();
			stvidprice.clear();
			stimgprice.clear();

			System.out.println("Counts= " + dum.length);
			for (int i = 0; i < dum.length; i++) {
				System.out.println("Dummy = " + dum[i]);
			}
			String stval = dum[0];
			System.out.println("st =" + stval);
			Vector<String> values = new Vector<String>();
			// The package spinner is restored with only the saved label, so no other package can
			// be shown without a new request.
			values.addElement(stval);

			ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, values);
			Package.setAdapter(adapter1);
			packageID = dum[1];
			packageprice.setText(dum[2]);
			Title.setText(dum[7]);
			TotalAreaFrom.setText(dum[9]);
			TotalAreaTo.setText(dum[10]);
			Price.setText(dum[8]);
			VideoDetail = dum[11];
			carvaluefrom =dum[12];
			carvalueto =dum[13];
			username = dum[14];
			editor.putString("username", username);
			editor.commit();
			// The package lock and the heading text travel with the snapshot so that the restored
			// form behaves the same as before.
			checkpack=getIntent().getExtras().getBoolean("boolean");
			Text  = getIntent().getStringExtra("Title");
			System.out.println("Title=="+Text);
			txt = (TextView) findViewById(R.id.govforsaletext);
			txt.setText(Text);	
			txt.setTypeface(null, Typeface.BOLD);
			txt.setTextSize(0, 18);


			Bundle extras = getIntent().getExtras();
			// The video bytes and their thumbnail travel as separate extras; without bytes the
			// placeholder image is shown.
			datas = extras.getByteArray("bytesarray");
			System.out.println("bytes.." + datas);
			if (datas == null) {
				videoview.setImageResource(R.drawable.video_view);
			} else {

				Bitmap bitmap = getIntent().getParcelableExtra("image_send");
				System.out.println("Bitmap==" + bitmap);
				videoview.setImageBitmap(bitmap);

			}

			// When image paths came back, the first one is decoded for the preview, and all of
			// them are uploaded again to rebuild imgdd.
			if (bac.isEmpty() == false && bac != null) {

				// **bac.get(0) is the path of the image captured.
				Bitmap bm = null;
				// Same decode options as in LoadingImageProcess: no dithering, purgeable pixels
				// and a 32 KB temporary buffer.
				BitmapFactory.Options bfOptions = new BitmapFactory.Options();
				bfOptions.inDither = false; 
				bfOptions.inPurgeable = true;
				bfOptions.inInputShareable = true;
				bfOptions.inTempStorage = new byte[32 * 1024];
				// set name value (path of image)
				File file = new File(bac.get(0));
				FileInputStream fs = null;
				try {
					fs = new FileInputStream(file);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				if (fs != null) {
					try {
						bm = BitmapFactory
								.decodeFileDescriptor(fs.getFD(), null,
										bfOptions);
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
				// bm stays null if the file could not be opened or decoded, which leaves the
				// ImageView empty.
				imageView.setImageBitmap(bm);
				new LoadingImageProcess().execute(bac);

			} else {
				System.out.println("Empty values");
				imageView.setImageResource(R.drawable.add_image);
			}
		} else {
			// Fresh form: empty option arrays make the add-on dialogs show no rows until a package
			// list has been loaded.
			packageID = "";
			imageprice = "";
			videoid1 = "";
			VideoDetail = "";
			carvaluefrom="";
			carvalueto="";
			arr = new String[0];
			video = new String[0];
			img_price = new String[0];
			video_price = new String[0];

		} 
		
		// The package list is fetched on every tap until a package is locked in; tapping does not
		// open the spinner's own dropdown.
		Package.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                // Acts on finger-up only, so one tap starts one request.
                if (arg1.getAction() == MotionEvent.ACTION_UP)  {
               
                	if(checkpack==false){
                		

                        isInternetPresent = cd.isConnectingToInternet();
                        // check for Internet status
                        if (isInternetPresent) {
                            // Internet Connection is Present
                            // make HTTP requests
                        	//------------------For Spinner1---------------------
                            String[] checksp={"Package"};
                        	// SpinnerProcess stores the argument in checks but builds its request
                        	// from the fields alone.
                        	new SpinnerProcess().execute(checksp);
                           
                            
                        } else {
                            // Internet connection is not present
                            // Ask user to connect to Internet
                            Toast.makeText(
                                    getApplicationContext(),
                                    "Sorry, we couldn't connect to server, please check your internet connection",
                                    Toast.LENGTH_LONG).show();
                        }
                	}
                	else {
                		Toast.makeText(
                                getApplicationContext(),
                                "You cannot deselect the package, once selected",
                                Toast.LENGTH_LONG).show();
                	}
                    
                }
                // Returning true consumes the touch, so the dropdown never opens and selection
                // happens only through the dialogs.
                return true;
            }
        });
				

		ImgAmt.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (arg1.getAction() == MotionEvent.ACTION_UP) {
					// Once more than one image path is held, the image add-on is fixed.
					if (bac.size() > 1) {
						Toast.makeText(
								getApplicationContext(),
								"Cannot remove images which are uploaded or added",
								Toast.LENGTH_SHORT).show();
					} else if (!Package.getSelectedItem().toString().trim()
							.equals("-SELECT-")) {
						System.out.println("welcome to second spinner...");
						System.out.println("packID==" + packageID);

						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								GovForSaleInsert.this);
						alertDialogBuilder.setTitle("Select an option");
						// Rows come from arr; the same index is read from img_price, so both
						// arrays must stay the same length and order.
						alertDialogBuilder.setItems(arr,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int item) {
										ImgAmt.setSelection(item);
										img = arr[item];
										// Row 0 is "-SELECT-", whose price is "0"; the save button
										// also forces "0" whenever the spinner shows "-SELECT-".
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
				return true;
			}
		});// closing for touch listener

		videoAmt.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (arg1.getAction() == MotionEvent.ACTION_UP) {
					if (!Package.getSelectedItem().toString().trim()
							.equals("-SELECT-")) {
						System.out.println("welcome to Third spinner...");
						System.out.println("packageID==" + packageID);

						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								GovForSaleInsert.this);
						alertDialogBuilder.setTitle("Select an option");
						// Rows come from video, and the chosen index reads video_price in
						// parallel.
						alertDialogBuilder.setItems(video,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int item) {
										videoAmt.setSelection(item);
										videoId = video[item];
										// Going back to "-SELECT-" while a video is attached asks
										// before the video is discarded.
										if (videoId.equals("-SELECT-") && datas != null) {
											// --------------------setNegativeButton Message-----------------------------------
											DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													switch (which) {
													// "Yes" drops the video bytes and restores the
													// placeholder, so nothing is uploaded as video
													// content on save.
													case DialogInterface.BUTTON_POSITIVE:
														// Yes button clicked
														// clear the data
														datas = null;
														System.gc();
														videoview.setImageResource(R.drawable.video_view) ;
														break;
		
													case DialogInterface.BUTTON_NEGATIVE:
														// No button clicked
														dialog.cancel();
														// "No" puts back row 1, the first video option, and
														// its amount, which assumes at least one video
														// option exists.
														videoAmt.setSelection(1);
														videoid1 = video_price[1];
														break;
													}
												}
											};
											AlertDialog.Builder builder = new AlertDialog.Builder(GovForSaleInsert.this);
											builder.setTitle(" Alert!");
											builder.setMessage("If u deselect the Video Ad on  You will lose the Video!")
													.setPositiveButton("Yes", dialogClickListener)
													.setNegativeButton("No",dialogClickListener).show();
										}
										videoid1 = v_price;
										// Runs as soon as the row is picked, before the confirm
										// dialog is answered. Picking row 0 sets "0" here, and a
										// later "No" overwrites it with video_price[1].
										videoid1 = video_price[item];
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
		});// closing for touch listener

		button.setOnClickListener(new View.OnClickListener() {
			Intent in;

			@Override
			public void onClick(View v) {
				// The fifteen form values in the order the Dummy branch reads them back; the order
				// of this array and of those dum indices must change together.
				String[] insertATV = { Package.getSelectedItem().toString().trim(),packageID,packageprice.getText().toString(),
						ImgAmt.getSelectedItem().toString(),imageprice,videoAmt.getSelectedItem().toString(),
						videoid1, Title.getText().toString(),Price.getText().toString(),TotalAreaFrom.getText().toString(),
						TotalAreaTo.getText().toString(),VideoDetail,carvaluefrom,carvalueto,username};
				SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(GovForSaleInsert.this);
				SharedPreferences.Editor editor = preferences.edit();
				// The chosen image option text is saved to preferences under
				// "Additional_Image_Amount".
				editor.putString("Additional_Image_Amount",ImgAmt.getSelectedItem().toString().trim());
				editor.commit();

				// The snapshot and option lists are appended into the field lists, which the Dummy
				// branch cleared, so each list holds only this click's values.
				for (int i = 0; i < insertATV.length; i++) {
					testsend.add(insertATV[i]);
				}

				for (int j = 0; j < arr.length; j++) {
					stimg.add(arr[j]);
				}
				for (int k = 0; k < video.length; k++) {
					stvid.add(video[k]);
				}
				for (int k = 0; k < img_price.length; k++) {
					stimgprice.add(img_price[k]);
				}
				for (int k = 0; k < video_price.length; k++) {
					stvidprice.add(video_price[k]);
				}
				// The current video thumbnail is sent so the restored form can show it again.
				BitmapDrawable drawable = (BitmapDrawable) videoview.getDrawable();
				bit = drawable.getBitmap();
				System.out.println("videobitmap==" + bit);
				System.out.println("Count value = " + testsend.size());
				in = new Intent(GovForSaleInsert.this, Multipleimg.class);
				in.putExtra(category, category);
				in.putExtra("Motorcycle", modulename);
				System.out.println("module name in house rent insert cls=="+ modulename);
				in.putExtra("DomainName",domaincode);
				in.putExtra("image_send", bit);
				in.putExtra("bytesarray", datas);
				in.putExtra("boolean",checkpack);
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

				// Capture is offered only after a video add-on is chosen.
				if (!videoAmt.getSelectedItem().toString().trim()
						.equals("-SELECT-")) {

					final CharSequence[] items = { "Capture video" };

					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							GovForSaleInsert.this);
					alertDialogBuilder.setTitle("Select an option");
					alertDialogBuilder.setItems(items,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int item) {
									Toast.makeText(getApplicationContext(),
											items[item], Toast.LENGTH_SHORT)
											.show();
									// The dialog has a single row, so this branch runs for every
									// pick.
									if (items[item] == "Capture video") {
										System.out.println("captured video");
										Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
										// Recording is capped at 10 seconds at quality 0, the
										// low-quality setting, to keep the upload small.
										videoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT,10);
										videoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY,0);
										startActivityForResult(videoIntent,ACTION_TAKE_VIDEO);
									} 

								}
							});
					AlertDialog alert = alertDialogBuilder.create();
					alert.show();
				} else {
					Toast.makeText(getApplicationContext(),
							"Select the Package to upload the video",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// All fields are read and trimmed first, so the checks below see what will be
				// sent.
				govtitle = Title.getText().toString().trim();
				System.out.println("govtitle=" + govtitle);
				ttlareafrom = TotalAreaFrom.getText().toString().trim();
				System.out.println("ttlareafrom=" + ttlareafrom);
				ttlareato = TotalAreaTo.getText().toString().trim();
				System.out.println("ttlareato=" + ttlareato);
				govprice = Price.getText().toString().trim();
				System.out.println("govprice=" + govprice);
				pack = Package.getSelectedItem().toString().trim();
				System.out.println("Package=" + pack);
				// An add-on left on "-SELECT-" is sent as amount "0" whatever the price field held
				// before.
				addimg = ImgAmt.getSelectedItem().toString();
				if (addimg.equals("-SELECT-")) {
					imageprice = "0";
				}
				System.out.println("b2=" + addimg);
				addvd = videoAmt.getSelectedItem().toString();
				if (addvd.equals("-SELECT-")) {
					videoid1 = "0";
				}
				// Checks run in order and stop at the first failure, focusing that field: package,
				// title, price, area from, area to, then the range.
				if (pack.equals("-SELECT-")) {
					Toast.makeText(GovForSaleInsert.this, "Select the Package",
							Toast.LENGTH_LONG).show();
				}else if (govtitle.equals("")) {
					Toast.makeText(GovForSaleInsert.this,
							"Enter Title Field", Toast.LENGTH_LONG).show();
					Title.requestFocus();
				}else if (govprice.equals("")) {
					Toast.makeText(GovForSaleInsert.this,
							"Enter Price Field", Toast.LENGTH_LONG).show();
					Price.requestFocus();
				} else if (ttlareafrom.equals("")) {
					Toast.makeText(GovForSaleInsert.this,
							"Enter TotalAreaFrom Field", Toast.LENGTH_LONG).show();
					TotalAreaFrom.requestFocus();
				} else if (ttlareato.equals("")) {
					Toast.makeText(GovForSaleInsert.this,
							"Enter TotalAreaTo Field", Toast.LENGTH_LONG).show();
					TotalAreaTo.requestFocus();
				}else if (Integer.parseInt(ttlareafrom) > Integer.parseInt(ttlareato)){
					Toast.makeText(
							getApplicationContext(),
							"Total Area To should be greater than Total Area From",
							Toast.LENGTH_LONG).show();
					TotalAreaTo.requestFocus();
				} else {
					// Empty strings are sent when no image or video upload has finished yet.
					if (imgdd.trim().length() == 0 || imgdd == null) {
						imgdd = "";
					}
		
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
					System.out.println("hirevideodetail =" + VideoDetail);
					// The order here must match the pass[0] to pass[8] mapping in
					// InsertLoading.doInBackground: package ID, image amount, video amount,
					// title, price, area from, area to, image details, video details.
					String[] insertATV = {packageID,imageprice,videoid1,govtitle,
							govprice,ttlareafrom,ttlareato,imgdd,VideoDetail};
					// InsertLoading posts the ad and, on success, leaves this screen.
					new InsertLoading().execute(insertATV);
					
				}
			}
		});// closing for save button

		reset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Reset returns the form to its first-entry state: empty fields, placeholder
				// spinners and images, and the package lock cleared.
				packageprice.setText("");
				packageprice.setEnabled(false);
				Title.setText("");
				TotalAreaFrom.setText("");
				TotalAreaTo.setText("");
				Price.setText("");
				
				checkpack=false;
				String[] st = { "-SELECT-" };
				ArrayAdapter<String> spin_adapter = new ArrayAdapter<String>(
						GovForSaleInsert.this,android.R.layout.simple_spinner_item, st);
				Package.setAdapter(spin_adapter);
				ImgAmt.setAdapter(spin_adapter);
				videoAmt.setAdapter(spin_adapter);
				imageView.setImageResource(R.drawable.add_image);
				videoview.setImageResource(R.drawable.video_view);

				// Also drops the captured video, the image paths and both upload results so they
				// are not sent with the next ad.
				if (datas != null || bac != null) {
					datas = null;
					bac.clear();
					imgdd = ""; VideoDetail = "";

					System.gc();
				}	
				packageprice.requestFocus();
			}
		});// closing for clear button

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful capture started by the video button is handled; a cancelled capture
		// leaves the form unchanged.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			System.out.println("capturing video");
			String videoPath = null;
			String duration = "0";
			// The duration is read from the media store in milliseconds; the first row is the
			// captured clip.
			Cursor cursor = MediaStore.Video.query(getContentResolver(),data.getData(), new String[] { MediaStore.Video.VideoColumns.DURATION });
			System.out.println(">>>>>>>>>>" + cursor.getCount());
			cursor.moveToFirst();
			duration = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
			cursor.close();
			System.out.println("Duration === > " + duration);
			int milliseconds = Integer.parseInt(duration);
			// A clip of 12000 ms or more is refused with a toast and nothing is stored; for
			// example 9500 ms passes and 12000 ms does not.
			if (milliseconds >= 12000) {

				Toast.makeText(getApplicationContext(),
						"Sorry,You can upload only 10 sec Video",
						Toast.LENGTH_LONG).show();
			} else {
				// The content URI is turned into a file path so that the thumbnail can be made and
				// the bytes read from disk.
				Uri selectedImage = data.getData();
				videoPath = getRealPathFromURI(selectedImage);
				bm = ThumbnailUtils.createVideoThumbnail(videoPath,MediaStore.Video.Thumbnails.MINI_KIND);
				videoview.setImageBitmap(bm);
				System.out.println("videobitmap==" + bm);
				// Cleared first so that a failed read below leaves it null and takes the early
				// return.
				datas = null; // used for storing video in byte array
				try {
					String dataPath = videoPath;
					InputStream is = new FileInputStream(
							dataPath);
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
					Toast.makeText(getApplicationContext(), "Sorry, the video could not be read", Toast.LENGTH_LONG).show();
					return;
				}
				String encodedImage = null;
				byte[] bytes = datas;
				int flags = 0;
				// Flags 0 is Base64 default mode; the text is what the AddVideo request carries as
				// VideoBuffer.
				encodedImage = Base64.encodeToString(bytes, flags);
				// The upload runs only when a connection is present; otherwise the bytes stay in
				// datas but VideoDetail is not set.
				isInternetPresent = cd.isConnectingToInternet();
				// check for Internet status
				if (isInternetPresent) {
					// Internet Connection is Present
					// make HTTP requests
					new BufferingVideo().execute(encodedImage);
				} else {
					// Internet connection is not present
					// Ask user to connect to Internet
					Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection",
							Toast.LENGTH_LONG).show();
				}
			}

		}

	}

	public byte[] readBytes(InputStream inputStream) throws IOException {
		// Copies the stream in 1024-byte chunks until read returns -1 and returns all bytes. The
		// stream is not closed here; the caller closes it in a finally block.
		ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
		int bufferSize = 1024;
		byte[] buffer = new byte[bufferSize];
		int len = 0;
		while ((len = inputStream.read(buffer)) != -1) {
			byteBuffer.write(buffer, 0, len);
		}
		return byteBuffer.toByteArray();
	}

	// ****If u want to take the path of the video
	public String getRealPathFromURI(Uri contentUri) {
		// Reads the data column of the first row, which holds the file path of the content URI.
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(contentUri, proj, null, null, null);
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to GovInsertpage with CLEAR_TOP, carrying the category, module and domain code
		// that screen expects, and finishes this form.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent in = new Intent(GovForSaleInsert.this,GovInsertpage.class);
			in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			in.putExtra("categoryname", "Government");
			in.putExtra("modulename", modulename);
			in.putExtra("Domain_Code", domaincode);
			startActivity(in);
			finish();
			System.out.println("Cleared");
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	// --------------------Back Button Onclick---------------------------
	@Override
	public void onBackPressed() {
		// Same navigation as the back key in onKeyDown, with the same extras.
		System.out.println("Back Pressed");
		Intent in = new Intent(GovForSaleInsert.this, GovInsertpage.class);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		in.putExtra("categoryname", "Government");
		in.putExtra("modulename", modulename);
		in.putExtra("Domain_Code", domaincode);
		startActivity(in);
		finish();
	}

/**
 * Uploads the Base64 video with AddVideo off the UI thread and stores the server's reply in
 * VideoDetail for the save button.
 */
public class BufferingVideo extends AsyncTask<String, Void, String> {
		
		ProgressDialog dialog ;
		String resultValue ;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(GovForSaleInsert.this);
			 dialog.setMessage("Please wait...");
			 dialog.show();
		}
		
		@Override
		public void onPostExecute(String result) {
		
			dialog.dismiss();
			// "Timout" is the marker doInBackground returns on any exception; every other reply,
			// including "No Value", becomes VideoDetail.
			if(result.equals("Timout")){
				Toast.makeText(getApplicationContext(),"Sorry, check your internet connection", Toast.LENGTH_LONG).show();
			}else {
				System.out.println("Final Result = " + result);
				VideoDetail =result ;
			
			}
		
		}
		@Override
		protected String doInBackground(String... params) {
			String Videobuffer= params[0]; 
			
			
			SoapObject request = new SoapObject(NAMESPACE,METHOD_NAME3);
	        System.err.println("Request  = "+request);
	         
	        // VideoName is always "VideoCar"; ModuleName comes from the launching screen.
	        request.addProperty("VideoBuffer",Videobuffer);
	        request.addProperty("VideoName","VideoCar");
	        request.addProperty("ModuleName",modulename);
	    
	   
	        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	        envelope.setOutputSoapObject(request);
	        // dotNet mode makes ksoap2 write the envelope in the form that .NET services expect.
	        envelope.dotNet = true;
	        
	        try {
	            // Create an HTTP request to the URL
	            HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
	    
	            // Invoke the web service
	            androidHttpTransport.call(SOAP_ACTION3, envelope);
	             
	           // The first property of the response body is taken as the whole result.
	           SoapObject result = (SoapObject)envelope.bodyIn;
	            System.err.println("Result Object= "+result);
	            if (result != null) {
	            	System.out.println("Result = "+ result.getProperty(0).toString());
	                resultValue=result.getProperty(0).toString();
	            }
	            else{
		            	Toast.makeText(getApplicationContext(), "No Response", Toast.LENGTH_LONG).show();  
		            	resultValue="No Value";
		            }
	        } catch (Exception e) {
	            e.printStackTrace();
	            // Any failure, network or parsing, is reported as "Timout", the string
	            // onPostExecute checks for.
	            resultValue= "Timout";
	        }
	        // Return resultValue
	        return resultValue;
	    }
	}
	/**
	 * Sends the ad with ForSaleInsertAd to PRIVATEURL, then shows the returned ad code and goes
	 * back to GovInsertpage.
	 */
	public class InsertLoading extends AsyncTask<String, Void, String> {
		String checks;
		ProgressDialog dialog;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(GovForSaleInsert.this);
			dialog.setMessage("Please wait...");
			dialog.show();
		}
		@Override
		protected String doInBackground(String... pass) {
			String val;
			try {
					// pass follows the save button's array. 0 is the package ID, 1 and 2 the image
					// and video amounts, 3 the title, 4 the price, 5 and 6 the area range, and 7
					// and 8 the image and video details.
					SoapObject request6 = new SoapObject(NAMESPACE,GovForRentMETHOD);
				request6.addProperty("DomainCode", domaincode);
				request6.addProperty("LoginID", username);
				request6.addProperty("PackageID", pass[0]);
				request6.addProperty("Additional_Image_Amount", pass[1]);
				request6.addProperty("Additional_Video_Amount", pass[2]);
				request6.addProperty("Title", pass[3]);
				request6.addProperty("Price", pass[4]);
				request6.addProperty("TotalAreaFrom",pass[5]);
				request6.addProperty("TotalAreaTo", pass[6]);
				request6.addProperty("ImageDetails",pass[7]);
				request6.addProperty("VideoDetails", pass[8]);

				Connection con = new Connection();
				// Connection.checkprogress sends the request to PRIVATEURL and returns a string
				// that onPostExecute parses as JSON.
				val = con.checkprogress(request6, GovForRentSOAP,PRIVATEURL);

			} catch (Exception e) {
				System.out.println(e);
				// Exceptions become "Timeout", which onPostExecute treats like a null result.
				val = "Timeout";

			}
			return val;
		}

		@Override
		public void onPostExecute(String result) {

			// A reply reaches parsing only when it is neither null nor "Timeout"; both of those
			// cases show the connection toast.
			if (result != null && !result.equals("Timeout")) {
				System.out.println("Result= " + result);

				try {
					// Header and Body each hold nested JSON as strings, so each level is parsed
					// again; the keys keep their surrounding spaces.
					String str = new JSONObject(result).getString(" Header ");
					String details = new JSONObject(str).getString(" Body ");
					System.out.println("Private_details-----" + details);
					JSONObject c = new JSONObject(details);
					System.out.println("Private_details-----" + c);
					String ads = c.getString(ADCODE);
					System.out.println("Final adcode==" + ads);
					// On success the video bytes and image paths are released before the screen is
					// left.
					if (datas != null || bac != null) {
						datas = null;
						bac.clear();
						System.gc();
					}
					Toast.makeText(getApplicationContext(),"Ad Posted Successfully..Your AdCode is :" + ads, Toast.LENGTH_LONG).show();
					Intent intent = new Intent();
					intent.setClass(GovForSaleInsert.this, GovInsertpage.class);
					intent.putExtra("categoryname", "Government");
					intent.putExtra("modulename", modulename);
					intent.putExtra("Domain_Code", domaincode);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(getApplicationContext(), "Sorry, the ad could not be confirmed", Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(getApplicationContext(), "Sorry, check your internet connection", Toast.LENGTH_LONG).show();
			}
			// The dialog is dismissed on every path, including after finish.
			dialog.dismiss();

		}

	}
	
	/**
	 * Uploads each image path with AddImage and collects the server's replies into imgdd as a
	 * comma-separated list.
	 */
	public class LoadingImageProcess extends
			AsyncTask<ArrayList<String>, Void, ArrayList<String>> {

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(GovForSaleInsert.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}

		@Override
		protected ArrayList<String> doInBackground(ArrayList<String>... imglist) {
			ArrayList<String> st = new ArrayList<String>();
			ArrayList<String> detaillist = new ArrayList<String>();
			try {
				detaillist = imglist[0];

				for (int i = 0; i < detaillist.size(); i++) {
					System.out.println("sample val = " + detaillist.get(i));
				}

				for (int i = 0; i < detaillist.size(); i++) {
					// Every image is scaled to 200 by 200 before upload, whatever its original
					// size.
					int h = 200;
					int w = 200;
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
					if (fs != null) {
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
					}
					// A file that fails to decode leaves thumbnail null. The exception raised here
					// is caught for that image only, and the loop goes on with later images.
					// Each image is forced to 200x200 whatever its aspect ratio.
					try {
					thumbnail = Bitmap.createScaledBitmap(thumbnail, h, w, true);
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					// JPEG at quality 100, then Base64 in default mode, which adds line breaks,
					// for the ImageBuffer property.
					thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, baos);

					byte[] b = baos.toByteArray();
					String capture = Base64.encodeToString(b, Base64.DEFAULT);
					String ImageBuffer = capture;
					// SOAP Action

					SoapObject request3 = new SoapObject(NAMESPACE, METHOD_NAME2);
					// Each image goes in its own request, with ImageName always "test".
					request3.addProperty("ImageBuffer",
							ImageBuffer.toString());
					request3.addProperty("ImageName", "test");
					request3.addProperty("ModuleName", modulename);
					System.out.println("imagebuff==" + ImageBuffer);
					System.out.println("modulename++" + modulename);
					System.out.println("modulenahjhjujme++" + SOAP_ACTION2);

					SoapSerializationEnvelope envelope3 = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope3.setOutputSoapObject(request3);
					envelope3.dotNet = true;

					// Make an HTTP request to the url
					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

					androidHttpTransport.call(SOAP_ACTION2, envelope3);
					SoapObject result3 = (SoapObject) envelope3.bodyIn;

					// Only images that get a response body add an entry, so st can be shorter than
					// the path list.
					if (result3 != null) {
						String value = result3.getProperty(0).toString();
						System.out.println("value = " + value);
						st.add(value);
					}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}// closing for loop of images

			} catch (Exception e) {
				e.printStackTrace();
			}

			return st;
		}

		@Override
		protected void onPostExecute(ArrayList<String> result) {

			progressDialog.dismiss();
			// A shorter result list means at least one image failed; whatever did succeed is kept.
			if (result.size() < bac.size()) {
				Toast.makeText(getApplicationContext(), "Some images could not be uploaded", Toast.LENGTH_LONG).show();
			}
			System.out.println("Resutl = " + result);
			// Example: replies a and b give "[a, b]", then "a, b", then "a,b"; no replies give "".
			// Any brackets inside a reply are removed too.
			imgdd = Arrays.toString(result.toArray());
			// ArrayList to string format
			imgdd = imgdd.replace("[", "");
			imgdd = imgdd.replace("]", "");
			System.out.println("imgdd  before" + imgdd);
			imgdd = imgdd.replaceAll(", ", ",");
			System.out.println("imgdd after" + imgdd);

		}
	}
	
	/**
	 * Fetches the packages for this user, module, category and domain, fills the parallel lists,
	 * then opens a dialog in which picking a package sets its price, ID and value range and loads
	 * the add-on spinners.
	 */
	public class SpinnerProcess extends AsyncTask<String, Void, String> {
		String checks;
		ProgressDialog dialog;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(
					GovForSaleInsert.this);
			dialog.setMessage("Please wait...");
			dialog.show();

		}

		@Override
		protected String doInBackground(String... arg0) {
			String val;
			try {
				checks = arg0[0];
			
				SoapObject request = new SoapObject(
						NAMESPACE, METHOD_NAME1);
				request.addProperty("LoginID", username);
				request.addProperty("ModuleName", modulename);
				request.addProperty("CategoryName", category);
				request.addProperty("DomainCode", domaincode);

				Connection con = new Connection();
				// Package details use the common URL and SOAP_ACTION1, not the endpoint used for
				// posting.
				val = con.checkprogress(request, SOAP_ACTION1, URL);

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
				// "Timeout" means the request failed and shows "Server not found"; any parse error
				// below is only logged.
				if (!result.equals("Timeout")) {

					if (result != null) {
						try {
							JSONObject jobj = new JSONObject(result);
							String str = jobj.getString(" Header ");
							JSONObject jobj1 = new JSONObject(str);
							
							// Body is read as an array of package objects; the " Result" key has a
							// leading space only.
							Privateinformation = jobj1.optJSONArray(" Body ");
							String str1 = jobj1.getString(" Result");
							
								res = Integer.parseInt(str1);
				
									
							
							// A non-zero result rebuilds every list from scratch, so repeated taps
							// never stack old packages.
							if ( res!= 0) {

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
								System.out.println("car_models-----"+ Privateinformation);

								// Index 0 of the ID, display and value lists is a header row
								// ("-SELECT-", "0", "", "0"), so dialog row i matches list index
								// i.
								stringArrayList1.add("-SELECT-");
								stringArrayList.add("0");
								stringArrayList4.add("");
								stringArrayList5.add("0");
						
								// One entry per package is appended to each of lists 0 to 11 in
								// response order.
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
									Img_price = c.getString("Images_Price");;
									add_on_video = c.getString("Add_on_Video");
									video_currtype = c.getString("Video_CurrencyType");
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
								// This drops the fourth package, at index 4 since index 0 is the
								// header, from the display list and the lists read by the same
								// position. With fewer than four packages nothing is dropped.
								if (stringArrayList1.size() > 4) {
									stringArrayList1.remove(4);
									stringArrayList.remove(4);
									stringArrayList4.remove(4);
									stringArrayList5.remove(4);
									// Lists 2 and 3 have no header row, so index 3 is the same
									// package as index 4 in the lists above; with five packages, 1
									// becomes SELECT,p1,p2,p3,p5 and 2 becomes c1,c2,c3,c5.
									stringArrayList2.remove(3);
									stringArrayList3.remove(3);
								}

								// Package price labels get a leading "0" so they line up with the
								// header row; currency C and price 50 give "C 50" at that
								// package's dialog row.
								stringArrayList12.add("0");
								for(int i=0;i<stringArrayList2.size();i++){
									String st1 = stringArrayList2.get(i) +" "+ stringArrayList3.get(i);
									stringArrayList12.add(st1);
								}

								stringArrayList13.add("-SELECT-");
								stringArrayList14.add("0");
								String st3 = "Upload upto 4 images -";
								// A package adds an image option only if its image currency or
								// price is non-blank; both empty give " ", which trims to nothing.
								// Currency C and price 20 give the label "Upload upto 4 images - C
								// 20" and amount "20".
								for(int j=0;j<stringArrayList7.size();j++){
									String st1 = stringArrayList7.get(j);
									String st2 = stringArrayList8.get(j);
									String dum = st1.trim()+ " " + st2.trim();
									if(dum.trim().length()>0){
										stringArrayList14.add(st2);
										stringArrayList13.add(st3+ " " + st1 +" "+ st2);
									}
								}
								// Same rule for video, but the label has no space after the dash:
								// currency C and price 30 give "Upload a video -C 30".
								stringArrayList16.add("0");
								stringArrayList15.add("-SELECT-");
								String st4 ="Upload a video -";
								for(int i=0;i<stringArrayList10.size();i++){
									String st1 = stringArrayList10.get(i);
									String st2 = stringArrayList11.get(i);
									String dum = st1.trim()+ " " + st2.trim();
									if(dum.trim().length()>0){
										stringArrayList16.add(st2);
										stringArrayList15.add(st4 + st1+ " " + st2);
									}
								}

								stringArrayList13.removeAll(Collections.singleton(null));
								stringArrayList14.removeAll(Collections.singleton(null));
								
								// The lists are turned into arrays for the adapters and dialogs;
								// row 0 of arr, img_price, video and video_price is the "-SELECT-"
								// or "0" header.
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
																
								// The spinner shows every package label so that setSelection in
								// the dialog can point at the chosen row.
								ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
										GovForSaleInsert.this,android.R.layout.simple_spinner_item,DisplayText);
								Package.setAdapter(spin_adapter1);
								spin_adapter1
								.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
								
								

								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
										GovForSaleInsert.this);
								alertDialogBuilder.setTitle("Select an option");
								alertDialogBuilder.setItems(DisplayText,new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int item) {
										// Dialog row item indexes the display list,
										// stringArrayList12, PackageID, val_from and val_to
										// together.
										Package.setSelection(item);
										packageprice.setText(stringArrayList12.get(item));
										packageID = PackageID[item];
										carvaluefrom=val_from[item];
										carvalueto = val_to[item];
										System.out.println("ed1++"+ packageprice);
										System.out.println("packID==" + packageID);
										if(packageID=="0"){
											ImgAmt.setEnabled(false);
											videoAmt.setEnabled(false);		
										} else {
											ImgAmt.setEnabled(true);
											videoAmt.setEnabled(true);	
											// Any real package locks the package spinner until
											// reset.
											checkpack =true;
										}

										// The add-on spinners are filled only after a package is
										// picked, and they show the options from this response.
										ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
												GovForSaleInsert.this,
												android.R.layout.simple_spinner_item, arr);
										ImgAmt.setAdapter(spin_adapter1);
										spin_adapter1
												.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

										ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(
												GovForSaleInsert.this,
												android.R.layout.simple_spinner_item, video);
										videoAmt.setAdapter(spin_adapter2);
										spin_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

									}
								});
								AlertDialog alert = alertDialogBuilder.create();
								alert.show();
							}
								else{
									// A zero result means no packages for this combination.
									Toast.makeText(GovForSaleInsert.this,"Values not found", Toast.LENGTH_LONG).show();  

								}
						} catch (Exception e) {
							e.printStackTrace();
						}
							
						
					} else{
						Toast.makeText(GovForSaleInsert.this, "Values not found", Toast.LENGTH_LONG).show();
					}
					
				} else {
				
					Toast.makeText(GovForSaleInsert.this, "Server not found",Toast.LENGTH_LONG).show();

				}
			} catch (Exception e) {
				System.out.println(e.toString());
			}

		}

	}
}
