/*
 * Builds and posts a holiday plot-for-sale ad from a form with a package, optional extra images
 * and video, a title, a municipality registration number and a price. Touching the package spinner
 * fetches packages in SpinnerProcess, and picking one fills the parallel option arrays that the
 * image and video spinners read. The image button packs the whole form into intent lists for
 * Multipleimg and finishes. A later launch with the "Dummy" extra rebuilds the form from those
 * lists and uploads the listed image files in LoadingImageProcess, joining the returned ids into
 * imgdd. A captured video goes through onActivityResult and BufferingVideo into VideoDetail, and
 * Save sends all of it through InsertLoading.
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

public class HolidayPlotSaleInsert extends Activity {
	/**
	 * Filled from URLActivity on each onCreate; every task reads these statics, so they hold
	 * values only once onCreate has run.
	 */
	private static String NAMESPACE;
	private static String URL;
	private static String HOLIDAYURL;
	/**
	 * Same padded key, spaces included, as the one InsertLoading.onPostExecute reads from the ad
	 * reply body.
	 */
	static final String ADCODE = " AdCode ";

	//PlotForSaleInsertAd API
	private static String PlotForSaleSOAP = "http://www.classifieds.example/PlotForSaleInsertAd";
	/**
	 * Method name paired with the action above; InsertLoading sends this call to HOLIDAYURL, while
	 * the package, image and video calls go to URL.
	 */
	private static String PlotForSaleMETHOD = "PlotForSaleInsertAd";
	/**
	 * Built by SpinnerProcess. PackageID, DisplayText, val_from and val_to share positions, with
	 * index 0 as the placeholder. arr and img_price form a separate pair for the image options,
	 * and video and video_price a pair for the video options; each pair also has its placeholder
	 * at 0.
	 */
	String[] DisplayText, PackageID, currencytype, prc, img_type,
			video_type, img_price,video_price, arr, video, add_img, add_video,
			val_from, val_to;
	/**
	 * Result code from the package reply; only a nonzero value lets the package list be built.
	 */
	int res;
	Bitmap bit;
	Bitmap bm;
	String modulename, category, username, page, domaincode;
	ImageView videoview;
	EditText Title, MunicipalityNo, Price,packageprice;
	Spinner Package, ImgAmt, videoAmt;
	Button save,reset;
	String pack;
	String packageID;
	String addimg;
	/**
	 * imageprice holds the img_price entry at the chosen image option's index, and Save sets it to
	 * "0" when no option is chosen; it is sent as Additional_Image_Amount.
	 */
	String imageprice,imageprice1;
	String ImagePrice;
	String addvd;
	String videoprice;
	String videoId;
	/**
	 * videoid1 holds the video_price entry at the chosen video option's index, and Save sets it to
	 * "0" when none is chosen; it is sent as Additional_Video_Amount.
	 */
	String videoid1, Holititle, muni, price, Text;
	/**
	 * ValueFrom and ValueTo of the chosen package, carried through the Multipleimg round trip at
	 * snapshot positions 11 and 12.
	 */
	String carvaluefrom;
	String carvalueto;
	TextView txt;
	JSONArray Privateinformation;
	String add_on_image,Img_price;
	String img,img_currtype,capture,Videogallery,v_price,Videocapture,curr_type,disp_txt;
	String prce;
	String value_from,value_to;
	String add_on_video,video_currtype;
    /**
     * Raw bytes of the captured video; null means no video, which decides the placeholder
     * thumbnail and whether deselecting the video option asks for confirmation.
     */
    byte[] datas;
    String gallery;
    /**
     * Reply from the AddVideo call, sent as VideoDetails; empty when no video was uploaded.
     */
    String VideoDetail="";
    /**
     * Set once a package is picked from the dialog. While true, touching the package spinner only
     * shows a toast, and only Reset clears it.
     */
    boolean checkpack;
	String id;
	ImageButton button,button1;
	/**
	 * Request code that onActivityResult matches to recognise the camera's result.
	 */
	private static final int ACTION_TAKE_VIDEO = 1;
	/**
	 * File paths of images chosen on Multipleimg. The first is shown as the preview, all of them
	 * are uploaded, and more than one locks the image option spinner.
	 */
	ArrayList<String> bac = new ArrayList<String>();
	ImageView imageThumbnail, imageView;
	ProgressDialog progressDialog;
	String[] selectOption = new String[] { "-SELECT-" };
	/**
	 * Fourteen-entry form snapshot carried to Multipleimg and back; the positions are fixed and
	 * listed where the image button builds it.
	 */
	ArrayList<String> testsend = new ArrayList<String>();
	ArrayList<String> stimg = new ArrayList<String>();
	ArrayList<String> stvid = new ArrayList<String>();
	ArrayList<String> stimgprice = new ArrayList<String>();
	ArrayList<String> stvidprice = new ArrayList<String>();
	ArrayList<String> imgdetails1 = new ArrayList<String>();
	String ImageBuffer;
	/**
	 * Comma-separated image ids from LoadingImageProcess, sent as ImageDetails.
	 */
	String imgdd = "";
	private static String SOAP_ACTION1 = "http://www.classifieds.example/GetPackageDetails";
	private static String METHOD_NAME1 = "GetPackageDetails";
	//Upload Image
	private static String SOAP_ACTION2 = "http://www.classifieds.example/AddImage";
	private static String METHOD_NAME2 = "AddImage";
	private static String SOAP_ACTION3 = "http://www.classifieds.example/AddVideo";
	private static String METHOD_NAME3 = "AddVideo";	
	String ImageID;
	String videobitmap;
	ConnectionDetector cd;
	Boolean isInternetPresent = false;
	/**
	 * SpinnerProcess fills the numbered lists in this order: ids, display texts, currencies,
	 * prices, value-from, value-to, add-on image flags, image currencies, image prices, add-on
	 * video flags, video currencies, video prices, package price labels, image option labels,
	 * image option prices, video option labels and video option prices.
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
	 * Package price labels kept aligned with DisplayText, so the package dialog can read one by
	 * the clicked index.
	 */
	final ArrayList<String> stringArrayList12 = new ArrayList<String>();
	ArrayList<String> stringArrayList13 = new ArrayList<String>();
	ArrayList<String> stringArrayList14 = new ArrayList<String>();
	ArrayList<String> stringArrayList15 = new ArrayList<String>();
	ArrayList<String> stringArrayList16 = new ArrayList<String>();

	/**
	 * Wires the form. A fresh launch starts with empty option arrays, and a launch with "Dummy"
	 * restores the state that the image button saved before opening Multipleimg.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.holiplotsaleinsertxml);
		URLActivity url = new URLActivity();
		NAMESPACE = url.getNameSpace();
		URL = url.getcommon();
		HOLIDAYURL = url.getHoliday();

		cd = new ConnectionDetector(getApplicationContext());
		// The username is saved to default preferences under "username" on both entry paths.
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = preferences.edit();
		// First-entry path: takes the user, module, category and domain code from the launching
		// intent and sets the page heading.
		if (getIntent().hasExtra("fromIntent")) {

			Bundle b = getIntent().getExtras();
			username = b.getString("username");
			editor.putString("username", username);
			editor.commit();
			System.out.println("username "+username);

			modulename = getIntent().getStringExtra("modulename");
			System.out.println("modulename=="+ modulename);
			category = getIntent().getStringExtra("categoryname");
			System.out.println("categoryname=="+ category);

			txt = (TextView) findViewById(R.id.holiplotsaletext);
			Text = "HOLIDAY PLOT FOR SALE POST PAGE";
			txt.setText(Text);
			txt.setTypeface(null, Typeface.BOLD);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);
			domaincode= getIntent().getStringExtra("Domain_Code");
			System.out.println("domainname=="+domaincode);
		}

		Package = (Spinner) findViewById(R.id.holiplotsalepackage);
		ImgAmt = (Spinner) findViewById(R.id.holiplotsaleaddimage);
		videoAmt = (Spinner) findViewById(R.id.holiplotsaleaddvideo);
		save = (Button) findViewById(R.id.holiplotsalepost);			
		reset = (Button) findViewById(R.id.holiplotsalereset);

		// Editbox
		Title = (EditText) findViewById(R.id.holiplotsaletitle);
		packageprice = (EditText) findViewById(R.id.holiplotsalepackageprice);
		MunicipalityNo = (EditText) findViewById(R.id.holiplotsalemuni);
		Price = (EditText) findViewById(R.id.holiplotsaleprice);

		//imageView
		imageView=(ImageView)findViewById(R.id.holiplotsaleimageView);		
		videoview=(ImageView)findViewById(R.id.holiplotsalevideoView);

		//Upload button
		button=(ImageButton)findViewById(R.id.holiplotsaleimageButton);
		button1=(ImageButton)findViewById(R.id.holiplotsaleVideoButton);

		// Disable Editbox
		packageprice.setEnabled(false);
		checkpack=false;
		// One single-entry adapter is shared by all three spinners, so each reports "-SELECT-"
		// until a package list loads; the drop-down style set after the assignments still applies
		// because the adapter object is the same.
		String[] st=new String[] { "-SELECT-" };
		//packagespinner
		ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item,
				st);
		Package.setAdapter(spin_adapter1);

		//ImageAmountSpinner
		ImgAmt.setAdapter(spin_adapter1);
		//VideoAmountSpinner
		videoAmt.setAdapter(spin_adapter1);

		spin_adapter1
		.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// Return path from Multipleimg: every field, option array and thumbnail is rebuilt from
		// the extras written by the image button handler.
		if (getIntent().hasExtra("Dummy")) {
			// Clears the stored image option text, which the image button handler writes again
			// before it leaves.
			editor.putString("Additional_Image_Amount","");
			editor.commit();
			testsend.clear();
			stimg.clear();
			stvid.clear();
			stvidprice.clear();
			stimgprice.clear();
			category = getIntent().getStringExtra("category");
			System.out.println("categoryname=="+ category);
			modulename = getIntent().getStringExtra("modulename");
			System.out.println("modulename=="+ modulename);
			domaincode = getIntent().getStringExtra("DomainName");
			System.out.println("DomainName=="+ domaincode);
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
			// dum follows the snapshot order: 0 package text, 1 packageID, 2 package price text, 3
			// image option, 4 imageprice, 5 video option, 6 videoid1, 7 title, 8 municipality
			// number, 9 price, 10 VideoDetail, 11 and 12 value range, 13 username.
			String dum[] = testsend.toArray(new String[testsend.size()]);

			arr = stimg.toArray(new String[stimg.size()]);
			video = stvid.toArray(new String[stvid.size()]);
			img_price = stimgprice.toArray(new String[stimgprice.size()]);
			video_price = stvidprice.toArray(new String[stvidprice.size()]);

			// No package had been picked, so both option spinners get the placeholder-only adapter
			// and dum[3] and dum[5] select entry 0; otherwise the restored option arrays are
			// shown.
			if (testsend.get(0).equals("-SELECT-")) {
				ArrayAdapter<String> spin_adapter = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item,
						selectOption);
				ImgAmt.setAdapter(spin_adapter);
				spin_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int spinnerPosition = spin_adapter.getPosition(dum[3]);
				ImgAmt.setSelection(spinnerPosition);
				imageprice = dum[4];

				ArrayAdapter<String> spin_adapter11 = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item,
						selectOption);
				videoAmt.setAdapter(spin_adapter11);
				spin_adapter11
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int spinnerPosition1 = spin_adapter11.getPosition(dum[5]);
				videoAmt.setSelection(spinnerPosition1);
				videoid1 = dum[6];

			} else {
				ArrayAdapter<String> spin_adapter = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item, arr);
				ImgAmt.setAdapter(spin_adapter);
				spin_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int spinnerPosition = spin_adapter.getPosition(dum[3]);
				ImgAmt.setSelection(spinnerPosition);
				imageprice = dum[4];

				ArrayAdapter<String> spin_adapter11 = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item, video);
				videoAmt.setAdapter(spin_adapter11);
				spin_adapter11
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				int spinnerPosition1 = spin_adapter11.getPosition(dum[5]);
				videoAmt.setSelection(spinnerPosition1);
				videoid1 = dum[6];
			}
			// The arrays above already hold copies, and clearing the lists stops a second press of
			// the image button from appending a second snapshot after the first.
			testsend.clear();
			stimg.clear();
			stvid.clear();
			stvidprice.clear();
			stimgprice.clear();

			System.out.println("Counts= " + dum.length);
			for (int i = 0; i < dum.length; i++) {
				System.out.println("Dummy = " + dum[i]);
			}

			// The package spinner shows only the saved package text; a new list comes only through
			// SpinnerProcess, which checkpack blocks once a package was picked.
			String stval = dum[0];
			System.out.println("st =" + stval);
			Vector<String> values = new Vector<String>();
			values.addElement(stval);

			ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(
					this,
					android.R.layout.simple_spinner_item, values);
			Package.setAdapter(adapter1);			
			packageID = dum[1];
			packageprice.setText(dum[2]);
			Title.setText(dum[7]);
			MunicipalityNo.setText(dum[8]);
			Price.setText(dum[9]);
			VideoDetail = dum[10];
			carvaluefrom = dum[11];
			carvalueto = dum[12];
			username = dum[13];
			editor.putString("username", username);
			editor.commit();
			checkpack=getIntent().getExtras().getBoolean("boolean");			
			Text=getIntent().getStringExtra("Title");
			System.out.println("Title=="+Text);
			txt = (TextView) findViewById(R.id.holiplotsaletext);
			txt.setText(Text);
			txt.setTypeface(null, Typeface.BOLD);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);
			Bundle extras = getIntent().getExtras();
			datas = extras.getByteArray("bytesarray");
			System.out.println("bytes.."+datas);

			// A null byte array means no video was captured, so the placeholder icon is shown
			// instead of the bitmap passed under "image_send".
			if (datas==null) {
				videoview.setImageResource(R.drawable.video_view);
			}else {				
				Bitmap bitmap =getIntent().getParcelableExtra("image_send");
				System.out.println("Bitmap=="+ bitmap);
				videoview.setImageBitmap(bitmap);
			}
			// With image paths present, the first file is decoded at once as the preview, and then
			// every path is uploaded in the background.
			if ((bac == null || bac.isEmpty())) { 
				System.out.println("Empty values");
				imageView.setImageResource(R.drawable.add_image);
			} else { 
				Bitmap bm = null;
				// Purgeable and input-shareable decoding lets the system reclaim the pixel memory,
				// and decoding reuses a fixed 32 KB scratch buffer.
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
				try {
					if (fs != null) {
						try {
							bm = BitmapFactory.decodeFileDescriptor(fs.getFD(), null, bfOptions); 
						} catch (IOException e) { 
							e.printStackTrace(); 
						}

					} 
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
				// Its onPostExecute replaces imgdd, so a save made before the uploads finish sends
				// the earlier imgdd value.
				new LoadingImageProcess().execute(bac);

			}
		} else { 
			// Fresh form: empty defaults so Save can send strings, and empty option arrays until
			// SpinnerProcess fills them.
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

		// Returning true consumes every touch, so the spinner's own drop-down never opens; on
		// finger-up the package list is fetched and shown as a dialog instead.
		Package.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (arg1.getAction() == MotionEvent.ACTION_UP) {
					if(!checkpack)
					{
						isInternetPresent = cd.isConnectingToInternet();
						if (isInternetPresent) {
							String checksp[] = { "Package"};
							// The "Package" argument is only kept in SpinnerProcess.checks; the
							// request does not depend on it.
							new SpinnerProcess().execute(checksp);

						} else {
							Toast
							.makeText(
									getApplicationContext(),
									"Sorry, we couldn't connect to server, please check your internet connection",
									Toast.LENGTH_LONG).show();
						}
					}else{
						Toast.makeText(getApplicationContext(),"You cannot deselect the package, once selected",Toast.LENGTH_LONG).show();
					}
				}
				return true;
			}});
		// Also consumes touches. More than one chosen image path locks the choice; otherwise a
		// package must be selected before the option dialog opens.
		ImgAmt.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {

				if (arg1.getAction() == MotionEvent.ACTION_UP) {
					if (bac.size()>1 ) {
						Toast.makeText(getApplicationContext(),"Cannot remove images which are uploaded or added", Toast.LENGTH_SHORT).show();

					}else if (!Package.getSelectedItem().toString().trim().equals("-SELECT-")) {
						System.out.println("welcome to second spinner...");
						System.out.println("packID==" + packageID);
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								HolidayPlotSaleInsert.this);
						alertDialogBuilder.setTitle("Select an option");
						alertDialogBuilder.setItems(arr,
								new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,int item) {
								
								// The clicked index selects the same entry in the spinner and the
								// matching price in img_price, because arr and img_price were
								// built in step.
								ImgAmt.setSelection(item);
								img = arr[item];
								imageprice=img_price[item];
								System.out.println("imageID==" + img);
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

		// Opens the video option dialog from the video array once a package is chosen, and
		// consumes the touch like the other spinners.
		videoAmt.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (arg1.getAction() == MotionEvent.ACTION_UP) {
					if (!Package.getSelectedItem().toString().trim().equals("-SELECT-")) {	
						System.out.println("welcome to Third spinner...");
						System.out.println("packageID==" + packageID);
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								HolidayPlotSaleInsert.this);
						alertDialogBuilder.setTitle("Select an option");
						alertDialogBuilder.setItems(video,
								new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int item) {

								videoAmt.setSelection(item);
								videoId = video[item];	
								// Entry 0 is the placeholder; if a video was already captured, the
								// user must confirm losing it. Yes drops the bytes and shows the
								// placeholder icon, and No moves the spinner back to option 1.
								if (videoId.equals("-SELECT-")) {
									if (datas !=null) {
										DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog,
													int which) {
												switch (which) {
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
										AlertDialog.Builder builder = new AlertDialog.Builder(HolidayPlotSaleInsert.this);
										builder.setTitle(" Alert!");
										builder.setMessage("If u deselect the Video Ad on  You will lose the Video!").setPositiveButton("Yes", dialogClickListener).setNegativeButton("No", dialogClickListener).show();
									}
								}
								videoid1 = v_price;
								// The video price at the clicked index is kept; for the
								// placeholder at index 0 it is "0".
								videoid1 = video_price[item];
								System.out.println("VideoID==" + videoId);
							}

						});
						AlertDialog alert = alertDialogBuilder.create();
						alert.show();

					}else{						
						Toast.makeText(getApplicationContext(),"Select the Package", Toast.LENGTH_SHORT).show();
					}
				}
				return true;
			}
		});

		// Saves the full form and the option arrays into intent lists, hands them to Multipleimg
		// for picking images, and closes this screen; the form comes back through the "Dummy" path
		// in onCreate.
		button.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) 
			{
				// This order is the snapshot layout that onCreate reads back by position, so a
				// change here must be mirrored in the dum indexes there.
				String itemsATV[] = { Package.getSelectedItem().toString().trim(),packageID,packageprice.getText().toString(),ImgAmt.getSelectedItem().toString(),imageprice,videoAmt.getSelectedItem().toString(),videoid1,Title.getText().toString(),MunicipalityNo.getText().toString(),Price.getText().toString(),VideoDetail,carvaluefrom,carvalueto,username};

				SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(HolidayPlotSaleInsert.this);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("Additional_Image_Amount",ImgAmt.getSelectedItem().toString().trim());
				editor.commit();

				for (int i = 0; i < itemsATV.length; i++) {
					testsend.add(itemsATV[i]);
				}
				for (int j = 0; j < arr.length; j++) {
					stimg.add(arr[j]);
				}
				for (int k = 0; k < video.length; k++) {
					stvid.add(video[k]);
				}
				for (int l = 0; l < img_price.length; l++) {
					stimgprice.add(img_price[l]);
				}
				for (int m = 0; m < video_price.length; m++) {
					stvidprice.add(video_price[m]);
				}
				// Takes whatever bitmap the video view shows, a thumbnail or the placeholder, so
				// it can be shown again on return.
				BitmapDrawable drawable = (BitmapDrawable)videoview.getDrawable();
				bit = drawable.getBitmap();
				System.out.println("videobitmap==" + bit);

				System.out.println("Count value = " + testsend.size());
				Intent in = new Intent(HolidayPlotSaleInsert.this,Multipleimg.class);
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
				// Finishing drops this instance, so nothing survives the round trip except the
				// extras set above.
				finish();

			}
		});

		// Video capture is offered only once a video option other than the placeholder is
		// selected.
		button1.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) {
				if (!videoAmt.getSelectedItem().toString().trim().equals("-SELECT-")) {

					final CharSequence[] items = {"Capture video"};
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HolidayPlotSaleInsert.this);
					alertDialogBuilder.setTitle("Select an option");	
					alertDialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item) {
							Toast.makeText(getApplicationContext(), items[item], Toast.LENGTH_SHORT).show();
								// The reference comparison matches because the item and the
								// literal are the same interned constant from the array above.
								if (items[item] == "Capture video") {
								System.out.println("captured video");	
								Intent videoIntent = new Intent(android.provider.MediaStore.ACTION_VIDEO_CAPTURE);
								// Asks the camera for at most 10 seconds at low quality (quality
								// 0); onActivityResult checks the length again.
								videoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT,10);
								videoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
								startActivityForResult(videoIntent,ACTION_TAKE_VIDEO);
							}
						}
					});
					AlertDialog alert = alertDialogBuilder.create();
					alert.show();
				}else{
					Toast.makeText(getApplicationContext(),"Select the Package to upload the video", Toast.LENGTH_SHORT).show();
				}
			}
		});

		// Checks the package, title, municipality number and price in that order, stopping at the
		// first that is missing with a toast and focus on it.
		save.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				Calendar calendar = Calendar.getInstance();
				calendar.get(Calendar.YEAR);

				Holititle = Title.getText().toString().trim();
				System.out.println("title="+Holititle);
				muni = MunicipalityNo.getText().toString().trim();
				System.out.println("MunicipalityNo="+muni);
				price = Price.getText().toString().trim();
				System.out.println("Price="+price);
				pack = Package.getSelectedItem().toString().trim();
				System.out.println("Package="+pack);
				addimg = ImgAmt.getSelectedItem().toString();
				// No extra image option means a zero image amount is sent; the video block below
				// does the same for videoid1.
				if (addimg.equals("-SELECT-")) {

					imageprice="0";
				}
				System.out.println("b2=" + addimg);
				addvd = videoAmt.getSelectedItem().toString();
				if (addvd.equals("-SELECT-")) {

					videoid1="0";
				}
							
				if (pack.equals("-SELECT-")) {
					Toast.makeText(HolidayPlotSaleInsert.this,
							"Select the Package", Toast.LENGTH_LONG).show();
				} else if (Holititle.equals("")) {
					Toast.makeText(HolidayPlotSaleInsert.this,
							"Enter Title Field", Toast.LENGTH_LONG).show();
					Title.requestFocus();
				} else if (muni.equals("")) {
					Toast.makeText(HolidayPlotSaleInsert.this,
							"Enter the Municipality RegNo.", Toast.LENGTH_LONG).show();
					MunicipalityNo.requestFocus();
				} else if (price.equals("")) {
					Toast.makeText(HolidayPlotSaleInsert.this,
							"Enter the Price Field", Toast.LENGTH_LONG).show();
					Price.requestFocus();
				} else {

					if (imgdd.trim().length() == 0 || imgdd == null) {
						imgdd = "";
					}

					if (VideoDetail.trim().length() == 0 || VideoDetail == null) {
						VideoDetail = "";
					}

					System.out.println("Package Id =" + packageID);
					System.out.println("Image Price = " + imageprice);
					System.out.println("Video Price= " + videoid1);
					System.out.println("Title= " + Holititle);
					System.out.println("MunicipalityNo = " + muni);
					System.out.println("Price = " + price);
					System.out.println("hireimagedetail = " + imgdd);
					System.out.println("hirevideodetail ="+ VideoDetail);

					// The order here fixes pass[0] to pass[7] in InsertLoading.doInBackground:
					// package id, image amount, video amount, title, municipality number, price,
					// image ids, video details.
					String[] HouseRentInsert = { packageID,imageprice,videoid1,Holititle,muni,price,imgdd,VideoDetail};
					new InsertLoading().execute(HouseRentInsert);

				}
			}

		});
		// Puts the form back to its fresh state and sets the three spinners to a new
		// placeholder-only adapter; the option arrays keep their old contents until the next
		// package fetch.
		reset.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				packageprice.setText("");
				packageprice.setEnabled(false);
				Title.setText("");
				MunicipalityNo.setText("");
				Price.setText("");
				checkpack=false;
				String[] st=new String[] { "-SELECT-" };
				ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(
						HolidayPlotSaleInsert.this, android.R.layout.simple_spinner_item,
						st);
				Package.setAdapter(spin_adapter2);
				ImgAmt.setAdapter(spin_adapter2);
				videoAmt.setAdapter(spin_adapter2);
				imageView.setImageResource(R.drawable.add_image);
				videoview.setImageResource(R.drawable.video_view);
				// Reset drops the captured video and image paths along with the fields, and the
				// uploaded imgdd and VideoDetail with them.
				if (datas != null || bac != null) {
					datas=null;
					bac.clear();
					imgdd = ""; VideoDetail = "";
					System.gc();
				}
				packageprice.requestFocus();
			}
		});

	}

	//Video upload code

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Handles the camera result: reads the clip's duration from the media store, rejects clips
		// of 11000 ms or more, and otherwise shows a thumbnail, loads the file bytes and uploads
		// them Base64-encoded.
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == ACTION_TAKE_VIDEO && resultCode == RESULT_OK) {
			System.out.println("capturing video");
			String[] proj = { MediaStore.Video.Media.DURATION};
			Cursor cursor = MediaStore.Video.query(this.getContentResolver(), data.getData(), proj);

			System.out.println(">>>>>>>>>>"+ cursor.getCount());
			cursor.moveToFirst();
			String duration = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
			cursor.close();
			System.out.println("Duration === > " + duration );
			// Duration is in milliseconds. A clip of 10500 ms passes and one of 11000 ms is
			// rejected, which leaves some slack over the 10-second camera limit.
			if (Integer.parseInt(duration) >= 11000)
			{
				Toast.makeText(getApplicationContext(),"Sorry,You can upload only 10 sec Video", Toast.LENGTH_LONG).show();
			}else{
				Uri selectedImage = data.getData(); 
				String filePath = getRealPathFromURI(selectedImage); String dataPath = filePath;

				bm = ThumbnailUtils.createVideoThumbnail(dataPath,MediaStore.Images.Thumbnails.MINI_KIND);
				videoview.setImageBitmap(bm);
				System.out.println("videobitmap==" + bm);
				// Cleared before the read, so a read that fails returns with no video bytes even
				// though the new thumbnail is already shown.
				datas = null;
				InputStream is;
				try {
					is = new FileInputStream(dataPath);
					try {
						datas = readBytes(is);
					} finally {
						is.close();
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					return;
				} catch (IOException e) {
					e.printStackTrace();
					return;
				}
				// The whole file is held in memory twice, as raw bytes and as Base64 text; Base64
				// grows it by about a third, so 3 MB of video becomes about 4 MB of text.
				String encodedImage = Base64.encodeToString(datas, Base64.DEFAULT);
				isInternetPresent = cd.isConnectingToInternet();
				if (isInternetPresent) {

					String Hire_details[] = {encodedImage };
					new BufferingVideo().execute(Hire_details);

				} else {
					Toast
					.makeText(
							getApplicationContext(),
							"Sorry, we couldn't connect to server, please check your internet connection",
							Toast.LENGTH_LONG).show();
				}
			}

		}
	}

	/**
	 * Copies the stream to a byte array in 1 KB chunks until read returns -1; a 2500-byte file
	 * reads as 1024, 1024 and 452. The stream is left open for the caller to close.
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
	 * Sends a Base64 video to the AddVideo service in the background and stores the reply in
	 * VideoDetail.
	 */
	public class BufferingVideo extends AsyncTask<String, Void, String> {
		ProgressDialog dialog;
		String resultValue;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			dialog = new ProgressDialog(HolidayPlotSaleInsert.this);
			dialog.setMessage("Please wait...");
			dialog.show();

		}

		/**
		 * "Timout" is the marker doInBackground returns on any exception, so the spelling must
		 * match. Any other result, including "No Value", becomes VideoDetail.
		 */
		public void onPostExecute(String result) {

			dialog.dismiss();

			if (result.equals("Timout")) {

				Toast.makeText(getApplicationContext(), "Sorry, check your internet connection",Toast.LENGTH_LONG).show();
			} else {

				System.out.println("Final Result = " + result);
				VideoDetail = result;
			}

		}

		/**
		 * Builds an AddVideo request with the encoded buffer, a fixed video name and the module
		 * name. dotNet makes ksoap2 serialize the request in the style .NET services expect, and
		 * the first property of the reply body is returned.
		 */
		protected String doInBackground(String... params) {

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

				HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
				androidHttpTransport.call(SOAP_ACTION3, envelope);
				SoapObject result = (SoapObject) envelope.bodyIn;

				System.err.println("Result Object= " + result);

				if (result != null) {
					System.out.println("Result = "
							+ result.getProperty(0).toString());
					resultValue = result.getProperty(0).toString();

				} else {
					Toast.makeText(getApplicationContext(), "No Response",
							Toast.LENGTH_LONG).show();
					resultValue = "No Value";
				}

			} catch (Exception E)

			{
				E.printStackTrace();
				resultValue = "Timout";
			}

			return resultValue;
		}
	}

	/**
	 * Resolves a content URI to a file path by reading the DATA column of the first row that
	 * managedQuery returns; the path is then read directly with file I/O.
	 */
	public String getRealPathFromURI(Uri contentUri) {

		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(contentUri, proj, null, null, null);
		int column_index = cursor
		.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	//Back Button

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{ 
		// The back key goes to HolidayInsertpage with CLEAR_TOP and the module and domain extras,
		// then closes this screen; onBackPressed below builds the same intent.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{		      
			Intent in = new Intent(HolidayPlotSaleInsert.this, HolidayInsertpage.class);		            
			in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			in.putExtra("categoryname", "Holiday");
			in.putExtra("modulename", modulename);
			in.putExtra("Domain_Code", domaincode);
			startActivity(in);
			finish();
			System.out.println("Cleared");
			return true;
		}
		else
		{
			return super.onKeyDown(keyCode, event);
		}                   
	}
	@Override
	public void onBackPressed(){
		System.out.println("Back Pressed");
		Intent in = new Intent(HolidayPlotSaleInsert.this, HolidayInsertpage.class);		            
		in.putExtra("categoryname", "Holiday");
		in.putExtra("modulename",modulename);
		in.putExtra("Domain_Code", domaincode);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(in);
		finish();
	}

	/**
	 * Fetches the package list for the user, module, category and domain, builds every option
	 * array from it, and opens the package choice dialog.
	 */
	public class SpinnerProcess extends AsyncTask<String, Void, String> {
		String checks;
		ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			dialog = new ProgressDialog(HolidayPlotSaleInsert.this);
			dialog.setMessage("Please wait...");
			dialog.show();
		}

		/**
		 * Any exception while building or sending the request turns into the "Timeout" marker that
		 * onPostExecute checks.
		 */
		protected String doInBackground(String... arg0) {
			try {
				checks = arg0[0];
				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
				request.addProperty("LoginID", username);
				request.addProperty("ModuleName", modulename);
				request.addProperty("CategoryName",category);
				request.addProperty("DomainCode",domaincode);

				System.out.println("modulename-"+ modulename);
				System.out.println("categoryname-"+ category);
				System.out.println("LoginID-" + username);
				System.out.println("DomainCode-" + domaincode);

				Connection con = new Connection();
				return con.checkprogress(request, SOAP_ACTION1, URL);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return "Timeout";

		}

		/**
		 * The reply is JSON whose " Header " value is itself a JSON string holding " Body " (the
		 * package array) and " Result" (a count as text); the keys include those spaces exactly.
		 */
		public void onPostExecute(String result) {
			dialog.dismiss();
			try {
				if(result.equals("Timeout"))
				{
					Toast.makeText(HolidayPlotSaleInsert.this,"Server not found",Toast.LENGTH_LONG).show();		
				}
				else if(result!=null) 
				{

					JSONObject jobj;
					try {
						jobj = new JSONObject(result);
						String str = jobj.getString(" Header ");
						JSONObject jobj1 = new JSONObject(str);
						Privateinformation = jobj1.optJSONArray(" Body ");
						String str1 = jobj1.getString(" Result");

						res = Integer.parseInt(str1);

						if(res!=0){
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
							System.out.println("car_models-----"+ Privateinformation);
							// Index 0 of the id, display, value-from and value-to lists is the
							// placeholder ("0", "-SELECT-", "", "0"). The currency and price lists
							// get no placeholder, so they sit one position behind.
							stringArrayList1.add("-SELECT-");
							stringArrayList.add("0");
							stringArrayList4.add("");
							stringArrayList5.add("0");

							for (int i = 0; i < Privateinformation.length(); i++) {

								JSONObject c = Privateinformation.getJSONObject(i);		

								id=c.getString("PackageID");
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

							// This drops the fourth package, at index 4 since index 0 is the
							// placeholder, from the display list and the lists read by the same
							// position. With fewer than four packages nothing is dropped.
							if (stringArrayList1.size() > 4) {
								stringArrayList1.remove(4);
								stringArrayList.remove(4);
								stringArrayList4.remove(4);
								stringArrayList5.remove(4);
								// Because the currency and price lists have no placeholder, the
								// fourth package sits at index 3 in them.
								stringArrayList2.remove(3);
								stringArrayList3.remove(3);
							}
							// The leading "0" puts each label at its DisplayText index. For
							// packages A (EUR, 100) and B (EUR, 200), DisplayText is [-SELECT-, A,
							// B] and this list is ["0", "EUR 100", "EUR 200"].
							stringArrayList12.add("0");
							for (int i = 0; i < stringArrayList2.size(); i++) {

								String st = stringArrayList2.get(i) + " "
								+ stringArrayList3.get(i);
								stringArrayList12.add(st);

							}

							stringArrayList13.add("-SELECT-");
							stringArrayList14.add("0");
							// A package whose image currency and price are both blank adds no
							// image option. ("USD", "5") adds the label "Upload upto 4 images -
							// USD 5" and the price "5", so arr and img_price stay in step but not
							// in step with the package positions.
							String st3 = "Upload upto 4 images -";
							for (int j = 0; j < stringArrayList7.size(); j++) {

								String st1 = stringArrayList7.get(j);
								String st2 = stringArrayList8.get(j);
								String dum = st1.trim()	+ " "+ st2.trim();
								String dum1 = dum.trim();
								if (dum1.length() > 0) {
									stringArrayList14.add(st2);
									stringArrayList13.add(st3 + " " + st1 + " " + st2);
								}
							}

							stringArrayList16.add("0");					
							stringArrayList15.add("-SELECT-");
							// Built like the image options, but with no space after the dash:
							// ("USD", "3") gives "Upload a video -USD 3" and the price "3".
							String st4 = "Upload a video -";

							for (int k = 0; k < stringArrayList10.size(); k++) {
								String st1 = stringArrayList10.get(k);
								String st2 = stringArrayList11.get(k);
								String dum2 = st1.trim() + " " + st2.trim();
								String dum3 = dum2.trim();
								if (dum3.length() > 0) {
									stringArrayList16.add(st2);		

									stringArrayList15.add(st4 + st1 + " " + st2);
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
							arr = stringArrayList13.toArray(new String[stringArrayList13.size()]);
							img_price = stringArrayList14.toArray(new String[stringArrayList14.size()]);
							video = stringArrayList15.toArray(new String[stringArrayList15.size()]);
							video_price = stringArrayList16.toArray(new String[stringArrayList16.size()]);

							ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(HolidayPlotSaleInsert.this, android.R.layout.simple_spinner_item, DisplayText);
							Package.setAdapter(spin_adapter1);
							spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

							 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HolidayPlotSaleInsert.this);
								alertDialogBuilder.setTitle("Select an option");

								// Picking a package fills its price label, id and value range by
								// the same index, turns on the option spinners, and sets their
								// adapters to the new image and video arrays.
								alertDialogBuilder.setItems(DisplayText,
										new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialog,
											int item) {
										Package.setSelection(item);
										packageprice.setText(stringArrayList12.get(item));
										packageID = PackageID[item];
										carvaluefrom = val_from[item];
										carvalueto = val_to[item];

										System.out.println("ed1++"+ packageprice);
										System.out.println("packID==" + packageID);

										if (packageID == "0") 
										{
											ImgAmt.setEnabled(false);
											videoAmt.setEnabled(false);
										} else
										{
											ImgAmt.setEnabled(true);
											videoAmt.setEnabled(true);
											// From here on, touching the package spinner shows a
											// toast instead of fetching; only Reset clears the
											// lock.
											checkpack=true;
										}
										ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(
												HolidayPlotSaleInsert.this,
												android.R.layout.simple_spinner_item, arr);
										ImgAmt.setAdapter(spin_adapter2);
										spin_adapter2
										.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

										ArrayAdapter<String> spin_adapter3 = new ArrayAdapter<String>(
												HolidayPlotSaleInsert.this,
												android.R.layout.simple_spinner_item, video);
										videoAmt.setAdapter(spin_adapter3);
										spin_adapter3
										.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);										
									}
								});
								AlertDialog alert = alertDialogBuilder.create();
								alert.show();


							}
							else{
								Toast.makeText(HolidayPlotSaleInsert.this,"Values not found",Toast.LENGTH_LONG).show();
							}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				else{
					Toast.makeText(HolidayPlotSaleInsert.this,"Values not found",Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				System.out.println(e.toString());
			}

		}
	}

	/**
	 * Uploads each image path to AddImage in order and returns the ids it got back; the activity's
	 * progressDialog field is shown while it runs.
	 */
	public class LoadingImageProcess extends AsyncTask<ArrayList<String>, Void, ArrayList<String>> {
		@Override
		protected void onPreExecute() {

			progressDialog = new ProgressDialog(HolidayPlotSaleInsert.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}

		/**
		 * The catch inside the loop limits a failure to one image, so the returned list keeps the
		 * order of the paths that worked, without the ones that failed.
		 */
		@Override
		protected ArrayList<String> doInBackground(ArrayList<String>... imglist) {
			ArrayList<String> st = new ArrayList<String>();
			ArrayList<String> detaillist = new ArrayList<String>();
			try {

				detaillist = imglist[0];

				for (int x = 0; x < detaillist.size(); x++) {

					System.out.println("sample val = " + detaillist.get(x));

				}

				for (int i = 0; i < detaillist.size(); i++) {
					try {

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
						if (fs != null) {
							try {
								thumbnail =BitmapFactory.decodeFileDescriptor(fs.getFD(), null, bfOptions); 
							} catch (IOException e) { 
								e.printStackTrace(); 
							}

						} 
					} finally { 
						if (fs != null) { 
							try { 
								fs.close(); 
							} catch (IOException e) { 
								e.printStackTrace();
							} 
						}
					}

					// Each image is stretched to exactly 200×200 whatever its shape, so a 400×300
					// photo loses its proportions, and is then stored as JPEG at quality 100.
					int width = 200, height =200;
					// A file that fails to open or decode leaves thumbnail null. That throws here,
					// and the catch inside the loop skips only that image, so the remaining ids
					// are still returned.
					thumbnail = Bitmap.createScaledBitmap(thumbnail, width, height,true);
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, baos);
					byte[] b = baos.toByteArray();
					String capture = Base64.encodeToString(b, Base64.DEFAULT);

					String ImageBuffer = capture;

					SoapObject request3 = new SoapObject(NAMESPACE, METHOD_NAME2);
					request3.addProperty("ImageBuffer", ImageBuffer.toString());
					request3.addProperty("ImageName", "test");
					request3.addProperty("ModuleName", modulename);

					System.out.println("imagebuff=="+ ImageBuffer);
					System.out.println("modulename++"+ modulename);
					System.out.println("modulenahjhjujme++"	+ SOAP_ACTION2);

					SoapSerializationEnvelope envelope3 = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope3.setOutputSoapObject(request3);
					envelope3.dotNet = true;

					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					androidHttpTransport.call(SOAP_ACTION2, envelope3);

					SoapObject result3 = (SoapObject) envelope3.bodyIn;

					// A reply without a body adds nothing, which also counts toward the warning
					// about missing uploads in onPostExecute.
					if (result3 != null) {					
						String value = result3.getProperty(0).toString();
						System.out.println("value = " + value);
						st.add(value);
					}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}


			} catch (Exception e) {
				e.printStackTrace();
			}

			return st;
		}

		@Override
		protected void onPostExecute(ArrayList<String> result) {
			// Compares the ids received with the paths sent, then joins the ids without brackets
			// or spaces.
			progressDialog.dismiss();
			if (result.size() < bac.size()) {
				Toast.makeText(getApplicationContext(), "Some images could not be uploaded", Toast.LENGTH_LONG).show();
			}

			System.out.println("Resutl = " + result);
			// Arrays.toString gives "[12, 15]", removing the brackets gives "12, 15", and
			// collapsing ", " gives "12,15". An empty result gives "". Every bracket character is
			// removed, including any inside an id.
			imgdd = Arrays.toString(result.toArray());
			imgdd = imgdd.replace("[", "");
			imgdd = imgdd.replace("]", "");
			System.out.println("imgdd  before" + imgdd);
			imgdd = imgdd.replaceAll(", ", ",");
			System.out.println("imgdd after" + imgdd);
		}
	}
	/**
	 * Sends the finished ad and, when the reply carries an ad code, reports it and returns to
	 * HolidayInsertpage.
	 */
	public class InsertLoading extends AsyncTask<String, Void, String>{

		String checks;
		ProgressDialog dialog;

		protected void onPreExecute() {

			super.onPreExecute();
			dialog = new ProgressDialog(HolidayPlotSaleInsert.this);
			dialog.setMessage("Please wait...");
			dialog.show();
		}

		@Override
		protected String doInBackground(String... pass) {
			String val;
			try {
				//PlotForSaleInsertAd Starts

				SoapObject request6 = new SoapObject(NAMESPACE, PlotForSaleMETHOD);
				// DomainCode and LoginID come from the activity's fields; the rest follow the
				// order of the array built in Save.
				request6.addProperty("DomainCode",domaincode);
				request6.addProperty("LoginID",username);
				request6.addProperty("PackageID",pass[0]);
				request6.addProperty("Additional_Image_Amount",pass[1]);
				request6.addProperty("Additional_Video_Amount",pass[2]);
				request6.addProperty("Title",pass[3]);
				request6.addProperty("MunicipalityRegNo",pass[4]);
				request6.addProperty("Price",pass[5]);
				request6.addProperty("ImageDetails",pass[6]);
				request6.addProperty("VideoDetails",pass[7]);

				Connection con = new Connection();
				val = con.checkprogress(request6, PlotForSaleSOAP, HOLIDAYURL);
			}
			catch (Exception e) {
				System.out.println(e);
				// Request failures become "Timeout", which onPostExecute reports, leaving the user
				// on the form.
				val="Timeout";
			}
			return val;
		}

		/**
		 * The reply's " Header " holds a JSON string whose " Body " is again a JSON string,
		 * holding " AdCode ". If parsing fails, only the stack trace is printed and the user stays
		 * on the form.
		 */
		public void onPostExecute(String result)
		{

			if(result!=null && !result.equals("Timeout"))
			{
				System.out.println("Result= "+result);
				try {
					JSONObject jobj = null, jobj1;
					String str, str1,str2;
					jobj = new JSONObject(result);
					str = jobj.getString(" Header ");
					jobj1 = new JSONObject(str);
					str1 = jobj1.getString(" Body ");
					System.out.println("Private_details-----" + str1);
					JSONObject c = new JSONObject(str1);
					System.out.println("Private_details-----" + c);
					str2 = c.getString(" AdCode ");
					System.out.println("Final adcode==" + str2);
					// After a successful post, the video bytes and image paths are dropped before
					// leaving, and CLEAR_TOP returns to the existing HolidayInsertpage.
					if (datas != null || bac != null) {
						datas=null;
						bac.clear();
						System.gc();
					}
					Toast.makeText(getApplicationContext(), "Ad Posted Successfully..Your AdCode is :"+str2, Toast.LENGTH_LONG).show();
					Intent intent = new Intent();
					intent.setClass(HolidayPlotSaleInsert.this, HolidayInsertpage.class);
					intent.putExtra("categoryname", "Holiday");
					intent.putExtra("modulename", modulename);
					intent.putExtra("Domain_Code", domaincode);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				} catch (JSONException e) {
					e.printStackTrace();
				}						
			} else {
				Toast.makeText(getApplicationContext(), "Sorry, the ad could not be posted. Please check your internet connection", Toast.LENGTH_LONG).show();
			}
			// Dismissed after either branch, so the dialog closes whether or not the post worked.
			dialog.dismiss();
		}
	}

}
