/*
 * Runs the form for posting a private house-for-sale ad. Five spinners (package, image add-on,
 * video add-on, property type, ownership) are filled on tap by SOAP lookups in SpinnerProcess and
 * picked through alert dialogs, while text fields hold the title, year, rooms and floor space.
 * Image file paths arriving in the "bac" extra are uploaded one by one by LoadingImageProcess and
 * joined into imgdd, and a captured video is uploaded by BufferingVideo, which keeps its reply in
 * VideoDetail. The form is carried to and from Multipleimg as a fixed-position string list, so
 * onCreate rebuilds it by index. Saving checks the fields in a fixed order and hands a 12-item
 * array to InsertLoading, which posts the ad and returns to PrivateInsertListPage on success.
 */
package web.org;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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

/**
 * Most state lives in fields because the touch listeners, the dialog callbacks and the inner
 * AsyncTask classes all read and write the same values. For example, SpinnerProcess sets packageID
 * and arr, and the save listener reads them later.
 */
public class HouseSaleInsertAds extends Activity
{
	Spinner Package,Type,Ownership;
	ImageButton button,button1;
	/**
	 * ImgAmt and videoAmt show the add-on image and video options. Their labels come from arr and
	 * video, and the price of the chosen row is copied from img_price or video_price at the same
	 * index.
	 */
	Spinner ImgAmt,videoAmt;
	TextView txt;
	EditText Title,Primary_room,packageprice,Bed_room,FloorSpace,Year;
	Button save,reset;
	/**
	 * videoid1 carries the price of the chosen video option, set from video_price, and packageID
	 * carries the ID of the chosen package. Both are sent as fields of the ad and carried through
	 * testsend.
	 */
	String add_on_image,add_on_video,pack,addimg,addvd,housetitle,proom,bdroom,hyear,floor,Ptype,owner,videoid1,packageID;
	String id,disp_txt,curr_type,prce,value_from,value_to,img_currtype,Img_price,video_currtype,videoprice,imageprice,imageprice1;
	String img,page,v_price;
	/**
	 * Privateinformation holds the " Body " array of the latest lookup reply and is shared by the
	 * package, type and ownership branches of SpinnerProcess.
	 */
	JSONArray Privateinformation;
	/**
	 * arr, video, img_price and video_price form parallel pairs: arr[i] is the label shown for
	 * image option i and img_price[i] is its price, and the same holds for video[i] and
	 * video_price[i]. After a package lookup, index 0 of each is the placeholder, with price "0".
	 */
	String arr[],add_img[],add_video[],video[],img_price[],video_price[];
	String img_type[],video_type[];
	String val_from[],val_to[];
	/**
	 * bm holds the video thumbnail made in onActivityResult, and bit holds the bitmap taken from
	 * videoview just before leaving for Multipleimg.
	 */
	Bitmap bm,bit;
	ProgressDialog progressDialog;
	ImageView imageView,videoview;
	ConnectionDetector cd;
	ImageView imageThumbnail;
	private static final int ACTION_TAKE_VIDEO = 1;
	static final String ADCODE = " AdCode ";
	/**
	 * datas holds the raw bytes of the captured video, or null when there is none. It is passed on
	 * under "bytesarray" and read back in onCreate, and whether it is null decides if deselecting
	 * the video option asks for confirmation.
	 */
	byte[] datas;
	int res;
	/**
	 * These arrays are built by SpinnerProcess, each with a placeholder at index 0, so the row
	 * picked in a dialog indexes straight into them. ID and Name hold the type lookup, ID1 and
	 * Name1 the ownership lookup, and PackageID and DisplayText the package lookup.
	 */
	String ID[],ID1[],Name[],Name1[],DisplayText[],PackageID[],currencytype[],prc[],domaincode;
	/**
	 * carvaluefrom and carvalueto take the ValueFrom and ValueTo of the chosen package. typeID and
	 * ownerID take the ID of the chosen type row and ownership row.
	 */
	String carvaluefrom,carvalueto,Text,videoId,typeID,ownerID,category;
	/**
	 * These endpoint values are filled from URLActivity in onCreate. They are static, so every
	 * instance and every inner task uses whatever the latest onCreate stored.
	 */
	private static String NAMESPACE,PRIVATEURL;
    private static String URL;
    public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    /**
     * SOAP action and method-name pairs. Each lookup or upload uses one pair: GetPackageDetails,
     * GetPropertyType and GetOwnership for the spinners, AddImage for each picture, AddVideo for
     * the video and HouseSaleInsertAd for the post itself.
     */
    private static String HouseSaleSOAP = "http://www.classifieds.example/HouseSaleInsertAd";
    private static String HouseSaleMETHOD = "HouseSaleInsertAd";
	private static String SOAP_ACTION1 = "http://www.classifieds.example/GetPackageDetails";
    private static String METHOD_NAME1 = "GetPackageDetails";
    private static String SOAP_ACTION2 = "http://www.classifieds.example/GetPropertyType";
    private static String METHOD_NAME2 = "GetPropertyType";
    private static String SOAP_ACTION3 = "http://www.classifieds.example/AddImage";
    private static String METHOD_NAME3 = "AddImage";
    private static String SOAP_ACTION4 = "http://www.classifieds.example/AddVideo";
    private static String METHOD_NAME4 = "AddVideo";
    private static String SOAP_ACTION5 = "http://www.classifieds.example/GetOwnership";
    private static String METHOD_NAME5 = "GetOwnership";
    /**
     * VideoDetail holds the reply of the AddVideo call and is sent as the VideoDetails field of
     * the ad. It stays empty until a video upload succeeds.
     */
    String VideoDetail = "",Videogallery,Videocapture,capture,gallery;
	/**
	 * bac holds the file paths of the images picked for the ad. Its size limits changes to the
	 * image option, and whether it is empty decides if onCreate starts uploads.
	 */
	ArrayList<String> bac = new ArrayList<String>(); 
	/**
	 * testsend, stimg, stvid, stimgprice and stvidprice are staging lists. They are filled just
	 * before Multipleimg is started and passed as extras, and onCreate reads them back from the
	 * same keys.
	 */
	ArrayList<String> testsend = new ArrayList<String>();
	ArrayList<String> stimg = new ArrayList<String>();
	ArrayList<String> stvid = new ArrayList<String>();
	ArrayList<String> stimgprice = new ArrayList<String>();
	ArrayList<String> stvidprice = new ArrayList<String>();
	/**
	 * imgdd holds the comma-joined IDs returned by the AddImage calls, such as "12,15", and is
	 * sent as ImageDetails.
	 */
	String username,videobitmap,modulename,ImageBuffer,ImagePrice,imgdd="",ImageID;
	ArrayList<String> imgdetails1 = new ArrayList<String>();
	/**
	 * This single placeholder serves as the option list for the add-on spinners when the form is
	 * restored without a chosen package.
	 */
	String[] bb = { "-SELECT-" };
	Boolean isInternetPresent = false;
		/**
		 * Scratch lists for parsing lookup replies. For packages, stringArrayList to
		 * stringArrayList11 are parallel per-package columns: ID, display text, currency, price,
		 * value range, and the image and video add-on fields. stringArrayList12 to 16 hold the
		 * derived price texts and the image and video option lists, and the type and ownership
		 * branches reuse stringArrayList and stringArrayList1.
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
		 * checkpack becomes true once a package other than the placeholder row is picked, and
		 * while it is true, taps on the package spinner are refused. It travels through the
		 * "boolean" extra, so the lock survives the trip to Multipleimg.
		 */
		boolean checkpack; 
		
		
		
		@Override
	    public void onCreate(Bundle savedInstanceState)
	    {
	    	
	        super.onCreate(savedInstanceState);
	        // The title bar must be turned off before setContentView, because Android rejects
	        // window features requested after the content is set.
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        setContentView(R.layout.housesaleinsert);
	        // The endpoints come from URLActivity: URL serves the lookups and uploads, and
	        // PRIVATEURL serves the final ad insert.
	        URLActivity url=new URLActivity();
	        NAMESPACE=url.getNameSpace();
			URL=url.getcommon();
			PRIVATEURL=url.getProperty();
			cd=new ConnectionDetector(getApplicationContext());
			// The same editor stores the username in both entry paths, so the value is kept in the
			// default preferences whichever way the screen was opened.
			SharedPreferences preferences=PreferenceManager.getDefaultSharedPreferences(HouseSaleInsertAds.this);
			 final SharedPreferences.Editor editor = preferences.edit();
	     // On entry with "fromIntent", the username, module, category and domain code arrive as
	     // extras, and the heading text is set. The "Dummy" path below reads the same values from
	     // different keys: "category", "modulename" and "DomainName".
	     if(getIntent().hasExtra("fromIntent"))
	    	 {
	        Bundle b=getIntent().getExtras();
	        username=b.getString("username");
	        editor.putString("username", username);
			editor.commit();
			 System.out.println("username "+username);
			 modulename=getIntent().getStringExtra("modulename");
	    	 System.out.println("modulename=="+modulename);
	    	 category=getIntent().getStringExtra("categoryname");
	    	 System.out.println("categoryname=="+category);
	    	 txt = (TextView)findViewById(R.id.hsaletext);
	    	 Text="PRIVATE HOUSE FOR SALE POST PAGE";
	    	 txt.setText(Text);
	    	 txt.setTypeface(null, Typeface.BOLD);
	    	 // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the heading is 18 raw pixels rather than
	    	 // 18 scaled pixels.
	    	 txt.setTextSize(0,18);
	    	 domaincode=getIntent().getStringExtra("Domain_Code");
	    	 System.out.println("domainname=="+domaincode);
	    	 }
	        Package=(Spinner)findViewById(R.id.housesalepackage);
	        ImgAmt=(Spinner)findViewById(R.id.housesaleaddimage);
	        videoAmt=(Spinner)findViewById(R.id.housesaleaddvideo);
	        Type=(Spinner)findViewById(R.id.housesaletype);
	        Ownership=(Spinner)findViewById(R.id.housesaleowner);
	        save = (Button)findViewById(R.id.housesalepost);
	        reset = (Button)findViewById(R.id.housesalereset);
	        Title=(EditText)findViewById(R.id.housesaletitle);
	        Primary_room=(EditText)findViewById(R.id.housesaleprimaryroom);
	        packageprice=(EditText)findViewById(R.id.housesalepackageprice);
	        Bed_room=(EditText)findViewById(R.id.housesalebedroom);
	        FloorSpace=(EditText)findViewById(R.id.housesalefloor);
	        Year=(EditText)findViewById(R.id.housesaleyear);
	        imageView = (ImageView) findViewById(R.id.housesaleimageView);
	        videoview = (ImageView) findViewById(R.id.housesalevideoView);
	        button = (ImageButton) findViewById(R.id.housesaleimageButton);
	        button1 = (ImageButton) findViewById(R.id.housesaleVideoButton);
	        // The package price is display only; it is filled from the chosen package in the
	        // package dialog.
	        packageprice.setEnabled(false);
	        checkpack=false;
	        // One placeholder adapter is shared by all five spinners, so until a lookup replaces
	        // it, each spinner shows and returns "-SELECT-". Calling setDropDownViewResource after
	        // setAdapter still takes effect because every spinner holds this same adapter object.
	        String st[] = new String[1];
			st[0] = "-SELECT-";
			ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, st);
			Package.setAdapter(spin_adapter1);
			Type.setAdapter(spin_adapter1);
			Ownership.setAdapter(spin_adapter1);
			ImgAmt.setAdapter(spin_adapter1);
			videoAmt.setAdapter(spin_adapter1);
			spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// Entry with a "Dummy" extra restores a form that was sent out by the image button.
			// The extras use the keys written there, and dum holds the 20 form fields in the
			// positions of the insertATV array built in that listener.
			if(getIntent().hasExtra("Dummy")==true){
				        	// The stored image amount is blanked first; the image button writes it
				        	// again each time it leaves this screen.
				        	editor.putString("Additional_Image_Amount", "");
				            editor.commit();
				            testsend.clear();
				     	    stimg.clear();
				     	    stvid.clear();
				     	    stvidprice.clear();
				     	    stimgprice.clear();
				        	category=getIntent().getStringExtra("category");
					    	System.out.println("categoryname=="+category);
					    	modulename=getIntent().getStringExtra("modulename");
					    	System.out.println("modulename=="+modulename);
					    	domaincode=getIntent().getStringExtra("DomainName");
					    	System.out.println("DomainName=="+domaincode);
			        		Bundle b=getIntent().getExtras();
				        	// These assignments replace the field lists with the lists from the
				        	// extras, so the clear calls above act on the lists held before.
				        	bac= b.getStringArrayList("bac");
				        	testsend= b.getStringArrayList("Testsend");
							stimg = b.getStringArrayList("image");
							stvid = b.getStringArrayList("video");
							stimgprice = b.getStringArrayList("imageprice");
							stvidprice = b.getStringArrayList("videoprice");
							arr=new String[]{};
							video=new String[]{};
							img_price=new String[]{};
							video_price=new String[]{};
				        	System.out.println("Count value = "+testsend.size());
							// dum positions: 0 package text, 1 package ID, 2 package price, 3
							// image option text, 4 image price, 5 video option text, 6 video
							// price, 7 title, 8 type text, 9 type ID, 10 ownership text, 11
							// ownership ID, 12 year, 13 bedrooms, 14 floor space, 15 primary room,
							// 16 video detail, 17 and 18 value range, 19 username.
							String[] dum = testsend.toArray(new String[testsend.size()]); 
							arr = stimg.toArray(new String[stimg.size()]); 
							video = stvid.toArray(new String[stvid.size()]); 
							 img_price = stimgprice.toArray(new String[stimgprice.size()]); 
							 video_price = stvidprice.toArray(new String[stvidprice.size()]); 
								// With no package chosen, the add-on spinners get only the
								// placeholder, and getPosition returns 0 when dum[3] or dum[5] is
								// "-SELECT-". Otherwise the option lists from the extras are
								// restored, and the earlier choices are found by their text.
								if((testsend.get(0).equals("-SELECT-"))){
										System.out.println("im back!!!!!!");
										 ArrayAdapter<String> spin_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, bb);
										 ImgAmt.setAdapter(spin_adapter);
											spin_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
											int spinnerPosition1 = spin_adapter.getPosition(dum[3]);
							        		ImgAmt.setSelection(spinnerPosition1);
							        		imageprice = dum[4];
							        		ArrayAdapter<String> spin_adapter11 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, bb);
											videoAmt.setAdapter(spin_adapter11);
											spin_adapter11.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
											int spinnerPosition2 = spin_adapter11.getPosition(dum[5]);
											videoAmt.setSelection(spinnerPosition2);
							        		videoid1 = dum[6];
								}
								else{
											 ArrayAdapter<String> spin_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arr);
											 ImgAmt.setAdapter(spin_adapter);
												spin_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
												int spinnerPosition1 = spin_adapter.getPosition(dum[3]);
								        		ImgAmt.setSelection(spinnerPosition1);
								        		imageprice = dum[4];
								        		ArrayAdapter<String> spin_adapter11 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, video);
												videoAmt.setAdapter(spin_adapter11);
												spin_adapter11.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
												int spinnerPosition2 = spin_adapter11.getPosition(dum[5]);
												videoAmt.setSelection(spinnerPosition2);
								        		videoid1 = dum[6];
								}
				        	// These lists are cleared once copied into arrays because the image
				        	// button appends to them. Without this, a second trip would carry the
				        	// old entries ahead of the new ones, and onCreate would read the wrong
				        	// positions.
				        	testsend.clear();
				     	    stimg.clear();
				     	    stvid.clear();
				     	    stvidprice.clear();
				     	    stimgprice.clear();
				            System.out.println("Counts= "+dum.length);
				            for(int i = 0;i<dum.length;i++)
				            {
				                System.out.println("Dummy = "+dum[i]);
				            }
				            // Package, type and ownership are restored as one-item adapters that
				            // show only the earlier choice, while their IDs go back into
				            // packageID, typeID and ownerID. A tap on Type or Ownership fetches
				            // the full list again.
				            String stval = dum[0];
				            System.out.println("st ="+stval);
				            Vector<String> values = new Vector<String>();
							values.addElement(stval);
							ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, values);
							Package.setAdapter(adapter1);
							packageID = dum[1];
							packageprice.setText(dum[2]);
						    Title.setText(dum[7]);
						    Vector<String> values0 = new Vector<String>();
						    values0.addElement(dum[8]);
					        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, values0);
					        Type.setAdapter(adapter3);
					        typeID = dum[9];
					        Vector<String> values1 = new Vector<String>();
						    values1.addElement(dum[10]);
						    ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, values1);
					        Ownership.setAdapter(adapter2);
					        ownerID = dum[11];
				        	Year.setText(dum[12]);
							Bed_room.setText(dum[13]);
							FloorSpace.setText(dum[14]);
							Primary_room.setText(dum[15]);
							VideoDetail = dum[16];
							carvaluefrom = dum[17];
							carvalueto  = dum[18];
							username = dum[19];
							editor.putString("username", username);
							editor.commit();
		        		
				        	// Restoring checkpack keeps the package lock that was in force before
				        	// leaving.
				        	checkpack = getIntent().getExtras().getBoolean("boolean");
				     	    Text =  getIntent().getStringExtra("Title");
						    System.out.println("Title=="+Text);
						    txt = (TextView)findViewById(R.id.hsaletext);
						    txt.setText(Text);
						    txt.setTypeface(null, Typeface.BOLD);
						    txt.setTextSize(0, 18);
							final Bundle extras = getIntent().getExtras();
							// A non-null byte array means a video was captured before leaving, so
							// its thumbnail from "image_send" is shown. Otherwise the default
							// video picture is shown.
							datas = extras.getByteArray("bytesarray");
							System.out.println("bytes.."+datas);
							 //Video Captured from camera
							if(datas == null){
								videoview.setImageResource(R.drawable.video_view);
						    }
						    else{
						    	Bitmap bitmap = (Bitmap) getIntent().getParcelableExtra("image_send");
							    System.out.println("Bitmap=="+bitmap);
						    	videoview.setImageBitmap(bitmap);
						      }
						    // When image paths are present, the first one is decoded for the
						    // preview, and all of them are uploaded by LoadingImageProcess, whose
						    // result fills imgdd.
						    if(bac == null || bac.isEmpty()){
						    	System.out.println("Empty values");
						    	imageView.setImageResource(R.drawable.add_image);
						    }
							else{
								Bitmap bm = null;
								BitmapFactory.Options bfOptions=new BitmapFactory.Options();
					            bfOptions.inDither=false;                     //Disable Dithering mode
					            bfOptions.inPurgeable=true;                   //Tell to gc that whether it needs free memory, the Bitmap can be cleared
					            bfOptions.inInputShareable=true;              //Which kind of reference will be used to recover the Bitmap data after being clear, when it will be used in the future
					            // The decoder uses this 32 * 1024 = 32768-byte array as scratch
					            // space instead of allocating its own.
					            bfOptions.inTempStorage=new byte[32 * 1024];
					            // Only bac.get(0) is decoded here. A missing file leaves fs null,
					            // so bm stays null and setImageBitmap(null) leaves the preview
					            // empty.
					            File file = new File(bac.get(0));
					            FileInputStream fs=null;
					            try {
					                fs = new FileInputStream(file);
					            } catch (FileNotFoundException e) {
					               e.printStackTrace();
					            }
					            if(fs!=null)
					            {
					                    try
										{
											bm=BitmapFactory.decodeFileDescriptor(fs.getFD(), null, bfOptions);
										} catch (IOException e)
										{
											e.printStackTrace();
										}
										finally{ 
					                        if(fs!=null) {
					                            try {
													fs.close();
												} catch (IOException e)
												{
													e.printStackTrace();
												}
					                        }
					                    }
					            }
								imageView.setImageBitmap(bm);
								LoadingImageProcess l =  new  LoadingImageProcess();
		    					l.execute(bac);
							}
			}
			else{
				packageID = "";
				imageprice= "";
				videoid1 = "";
				VideoDetail = "";
				carvaluefrom=  "";
				carvalueto = "";
				arr = new String[]{};
				video = new String[]{};
				img_price = new String[]{};
				video_price = new String[]{};
			}
			// Each spinner listener below returns true from onTouch, consuming the event so the
			// spinner's own drop-down never opens; the choices appear in alert dialogs instead.
			// The action runs only on ACTION_UP, so it fires once per tap.
			Package.setOnTouchListener(new OnTouchListener() 
	  		  {
	  		    @Override
	  		    public boolean onTouch(View arg0, MotionEvent arg1) 
	  		    {
	  		     if(arg1.getAction() == MotionEvent.ACTION_UP)
	  		     {
	  		    	 // The package list is fetched again on each tap until checkpack locks the
	  		    	 // choice.
	  		    	 if(checkpack == false)
	  		    	 {
	  		    		isInternetPresent = cd.isConnectingToInternet();
	  		    	    if(isInternetPresent == true)
	  		    	    {
	  		    		    String checksp[] = {"Package"};
	  		    		    SpinnerProcess sp =  new  SpinnerProcess();
	  		    		    sp.execute(checksp); 
	  		    	    }
	  		    	    else
	  		    	    {
	  		    		   Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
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
			   
			ImgAmt.setOnTouchListener(new OnTouchListener() 
			 {
			   @Override
			    public boolean onTouch(View arg0, MotionEvent arg1)
			   {
			    if(arg1.getAction() == MotionEvent.ACTION_UP)
			    {
			    	// More than one image path means images were already added, so the option that
			    	// pays for them cannot be changed here.
			    	if(bac.size()>1){
			    		Toast.makeText(getApplicationContext(), "Cannot remove images which are uploaded or added", Toast.LENGTH_SHORT).show();
			    	}
			    	else{
			    		// The options in arr exist only after a package lookup, so a package must
			    		// be chosen first.
			    		if(!(Package.getSelectedItem().toString().trim().equals("-SELECT-")))
			    		{
			    			System.out.println("welcome to second spinner...");
			    			System.out.println("packID=="+packageID);
			    			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HouseSaleInsertAds.this);
			    			alertDialogBuilder.setTitle("Select an option");
			    			alertDialogBuilder.setItems(arr,new DialogInterface.OnClickListener()
			    			{
			    				public void onClick(DialogInterface dialog, int item)
			    				{
			    					// The dialog row index matches the index in arr and img_price.
			    					// For example, with arr = {"-SELECT-", "Upload upto 4 images -
			    					// X 5"} and img_price = {"0", "5"}, row 1 sets imageprice to
			    					// "5".
			    					ImgAmt.setSelection(item);
			    					img = arr[item];
			    					imageprice = img_price[item];
							    	System.out.println("imageID=="+img);
			    				}
			    			});
			    			AlertDialog alert = alertDialogBuilder.create();
			    			alert.show();
			    		}
			    		else
			    		{
			    			Toast.makeText(getApplicationContext(), "Select the Package", Toast.LENGTH_SHORT).show();
			    			
			    		}
			    	}
			    	
			    }
			    return true;
			   }
			  });
			videoAmt.setOnTouchListener(new OnTouchListener() 
			 {
			   @Override
			   public boolean onTouch(View arg0, MotionEvent arg1)
			   {
				    if(arg1.getAction() == MotionEvent.ACTION_UP)
				    {
				    	if(!(Package.getSelectedItem().toString().trim().equals("-SELECT-")))
			    		{
			    			System.out.println("welcome to Third spinner...");
			    			System.out.println("packageID=="+packageID);
			    			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HouseSaleInsertAds.this);
			    			alertDialogBuilder.setTitle("Select an option");
			    			alertDialogBuilder.setItems(video,new DialogInterface.OnClickListener()
			    			{
			    				public void onClick(DialogInterface dialog, int item)
			    				{
			    					videoAmt.setSelection(item);
							    	videoId=video[item];
							    	// Going back to "-SELECT-" while a video is held asks first:
							    	// Yes drops the bytes and the thumbnail, and No puts the
							    	// spinner back on row 1.
							    	if((videoId.equals("-SELECT-")) && (datas != null))
							    	{
							    		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
							    			@Override
							    		    public void onClick(DialogInterface dialog, int which){
							    		        switch (which){
							    		        
							    		        	case DialogInterface.BUTTON_POSITIVE:
							    		        			datas = null;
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
					    		    			AlertDialog.Builder builder =  new AlertDialog.Builder(HouseSaleInsertAds.this);
					    		    			builder.setTitle(" Alert!");
					    		    			builder.setMessage("If u deselect the Video Ad on  You will lose the Video!").setPositiveButton("Yes", dialogClickListener)
					    		    			.setNegativeButton("No", dialogClickListener).show();
							    	}
							    	videoid1=v_price;
							    	// videoid1 takes the price at the same row index, so it
							    	// becomes "0" when the placeholder row is picked.
							    	videoid1 = video_price[item];
					    			System.out.println("VideoID=="+videoId);
			    				}
			    			});
			    			AlertDialog alert = alertDialogBuilder.create();
			    			alert.show();
			    		}
			    		else
			    		{
			    			Toast.makeText(getApplicationContext(), "Select the Package", Toast.LENGTH_SHORT).show();
			    			
			    		}
				    }
				    return true;
				   }
			  });
			// Type and ownership have no lock: every tap made while connected fetches and shows
			// the list again.
			Type.setOnTouchListener(new OnTouchListener() 
			 {
			   @Override
			   public boolean onTouch(View arg0, MotionEvent arg1)
			   {
			    if(arg1.getAction() == MotionEvent.ACTION_UP)
			    {
			    	isInternetPresent = cd.isConnectingToInternet();
		    	    if(isInternetPresent == true)
		    	    {
		    	    	String checksp[] = {"Type"};
		    		    SpinnerProcess sp =  new  SpinnerProcess();
		    		    sp.execute(checksp);
		    	    }
		    	    else
		    	    {
		    		   Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
		    	    }
			    }
			    return true;
			   }
			  });
			Ownership.setOnTouchListener(new OnTouchListener()
			{
			   @Override
			   public boolean onTouch(View arg0, MotionEvent arg1)
			   {
			    if(arg1.getAction() == MotionEvent.ACTION_UP)
			    {
			    	isInternetPresent = cd.isConnectingToInternet();
		    	    if(isInternetPresent == true)
		    	    {
		    	    	String checksp[] = {"Ownership"};
		    		    SpinnerProcess sp =  new  SpinnerProcess();
		    		    sp.execute(checksp);
		    	    }
		    	    else
		    	    {
		    		   Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
		    	    }
			    }
			    return true;
			   }
			  });
			button.setOnClickListener(new OnClickListener() 
			{
				
				@Override
				public void onClick(View v) {
					
					// The 20 values are stored by position, and onCreate reads them back from dum
					// by the same positions, so the order here and the order there must match.
					final String[] insertATV = new String[] {(Package.getSelectedItem().toString()).trim(),packageID,(packageprice.getText().toString()),(ImgAmt.getSelectedItem().toString()),imageprice,(videoAmt.getSelectedItem().toString()),videoid1,(Title.getText().toString()),(Type.getSelectedItem().toString()),typeID,(Ownership.getSelectedItem().toString()),ownerID,(Year.getText().toString()),(Bed_room.getText().toString()),(FloorSpace.getText().toString()),Primary_room.getText().toString(),VideoDetail,carvaluefrom,carvalueto,username};
					// Additional_Image_Amount stores the chosen image option text in the default
					// preferences, which any screen of the app can read.
					SharedPreferences preferences=PreferenceManager.getDefaultSharedPreferences(HouseSaleInsertAds.this);
					final SharedPreferences.Editor editor = preferences.edit();
					editor.putString("Additional_Image_Amount", (ImgAmt.getSelectedItem().toString()).trim());
	            	editor.commit();
					for (int i = 0; i <insertATV.length; i++) 
					{
						testsend.add(insertATV[i]);
					}
					for (int j = 0; j <arr.length; j++) 
					{
					    stimg.add(arr[j]);
					}
					for (int j = 0; j <video.length; j++) 
					{
					    stvid.add(video[j]);
					}
						for (int j = 0; j <img_price.length; j++) 
					{
					    stimgprice.add(img_price[j]);
					}
					for (int j = 0; j <video_price.length; j++) 
					{
					    stvidprice.add(video_price[j]);
					}
					// The current videoview picture, placeholder or thumbnail, is passed along
					// under "image_send" and shown again when the form is restored.
					BitmapDrawable drawable = (BitmapDrawable) videoview.getDrawable();
					bit = drawable.getBitmap(); 
					System.out.println("videobitmap=="+bit);
					System.out.println("Count value = "+testsend.size());
					// The module name goes out under "Motorcycle" and the category under a key
					// equal to its own value. The form travels in "Testsend" and the image paths
					// in "imagelist". finish() ends this screen, so the form survives only through
					// these extras.
					Intent in = new Intent(HouseSaleInsertAds.this, Multipleimg.class);	
					in.putExtra(category,category);
				    in.putExtra("Motorcycle",modulename);
				    System.out.println("module name in house rent insert cls=="+modulename);
				    in.putExtra("DomainName",domaincode);
				    in.putExtra("image_send",bit);
					in.putExtra("bytesarray", datas);
					in.putExtra("boolean",checkpack);
					in.putExtra("Title",Text);
					in.putStringArrayListExtra("Testsend",testsend);
					in.putStringArrayListExtra("image", stimg);
					in.putStringArrayListExtra("video", stvid);
					in.putStringArrayListExtra("imageprice", stimgprice);
					in.putStringArrayListExtra("videoprice", stvidprice);
					in.putStringArrayListExtra("imagelist", bac);
					startActivity(in);
					finish();
						 
				}
			});
			button1.setOnClickListener(new OnClickListener() 
			{
				
				@Override
				public void onClick(View v)
				{
					// Capture is offered only once a video option other than the placeholder is
					// chosen.
					if(!(videoAmt.getSelectedItem().toString().trim().equals("-SELECT-")))
					{
					final CharSequence[] items = {"Capture video"};
    			    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HouseSaleInsertAds.this);
    			    alertDialogBuilder.setTitle("Select an option");
    			    alertDialogBuilder.setItems(items,new DialogInterface.OnClickListener() 
    			    {
    			    	public void onClick(DialogInterface dialog, int item)
    			    	{
    			    		Toast.makeText(getApplicationContext(), items[item], Toast.LENGTH_SHORT).show();
    			    		if(items[item]=="Capture video")
    			    		{
    			    			System.out.println("captured video");
    			    			// EXTRA_DURATION_LIMIT is in seconds, and an EXTRA_VIDEO_QUALITY
    			    			// of 0 asks for low quality. This keeps the file small before it
    			    			// is read fully into memory and Base64-encoded.
    			    			Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    			    			videoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
    			    			videoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
    			    			startActivityForResult(videoIntent, ACTION_TAKE_VIDEO);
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
			 save.setOnClickListener(new OnClickListener() 
		      {
				// cur_year is read again from the device clock on each click.
				int cur_year;
				@Override
				public void onClick(View arg0)
				{
					Calendar calendar = Calendar.getInstance();
					cur_year = calendar.get(Calendar.YEAR);
					housetitle=Title.getText().toString().trim();
				 	System.out.println("housetitle="+housetitle);
				 	proom=Primary_room.getText().toString().trim();
					System.out.println("Primary_room="+proom);
				 	bdroom=Bed_room.getText().toString().trim();
					System.out.println("Bed_room="+bdroom);
					hyear=Year.getText().toString().trim();
					System.out.println("Year="+hyear);
					floor=FloorSpace.getText().toString().trim();
					System.out.println("FloorSpace="+floor);
					pack=(Package.getSelectedItem().toString()).trim();
			     	System.out.println("Package="+pack);
			        // When no add-on is chosen, its price field is sent as "0".
			        addimg=ImgAmt.getSelectedItem().toString();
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
			        Ptype=(Type.getSelectedItem().toString()).trim();
			     	System.out.println("Type="+Ptype);
			     	owner=(Ownership.getSelectedItem().toString()).trim();
			     	System.out.println("Ownership="+owner);
			     	
			     	// The checks run in this order and stop at the first failure, which shows a
			     	// toast and moves focus. The order is package, title, type, ownership, year
			     	// (present, at least 1950, not after the current year), bedrooms (present, not
			     	// "0"), floor space, primary room. For example, year 1949 fails and 1950
			     	// passes.
			     	if(pack.equals("-SELECT-"))
			        {
			     		Toast.makeText(HouseSaleInsertAds.this, "Select the Package", Toast.LENGTH_LONG).show();
			        }
			     	else if(housetitle.equals(""))
			     	{
			     		Toast.makeText(HouseSaleInsertAds.this, "Enter Title", Toast.LENGTH_LONG).show();
			     		Title.requestFocus();
			     	}
			     	else if(Ptype.equals("-SELECT-"))
			     	{
			     		Toast.makeText(HouseSaleInsertAds.this, "Select Type Field", Toast.LENGTH_LONG).show();
			     		Type.requestFocus();
			     	}
			     	else if(owner.equals("-SELECT-"))
			     	{
			     		Toast.makeText(HouseSaleInsertAds.this, "Select Ownership Field", Toast.LENGTH_LONG).show();
			     		Ownership.requestFocus();
			     	}
			     	else if(Year.getText().toString().trim().equals("")){
			     		Toast.makeText(getApplicationContext(), "Year cannot be empty", Toast.LENGTH_SHORT).show();
			     		Year.requestFocus();
			    	} 
					else if(Integer.parseInt(Year.getText().toString().trim())<1950)
					{
				  		Toast.makeText(getApplicationContext(), "Year must be greater than 1950", Toast.LENGTH_SHORT).show();
				  		Year.requestFocus();
			     	}
					else if(cur_year<Integer.parseInt(Year.getText().toString().trim()))
					{
						   Toast.makeText(getApplicationContext(), "Year must be less than Current year", Toast.LENGTH_SHORT).show();
						   Year.requestFocus();
					 }
			      	else if(bdroom.equals(""))
			      	{
			      		Toast.makeText(HouseSaleInsertAds.this, "Enter No.of BedRoom", Toast.LENGTH_LONG).show();
			      		Bed_room.requestFocus();
			      	}
					else if(bdroom.equals("0"))
			     	{
					 	Toast.makeText(HouseSaleInsertAds.this, "No.of Bedroom should be greater than 0 !", Toast.LENGTH_LONG).show();
					 	Bed_room.requestFocus();
				 	}
					else if(floor.equals(""))
			     	{
					 	Toast.makeText(HouseSaleInsertAds.this, "Enter the Floor Space", Toast.LENGTH_LONG).show();
					 	FloorSpace.requestFocus();
				 	}
					else if(proom.equals(""))
			     	{
						Toast.makeText(HouseSaleInsertAds.this, "Enter Primary Room", Toast.LENGTH_LONG).show();
						Primary_room.requestFocus();
				 	}
				 	else
				    {
				    	
				    	// Whitespace-only detail strings are reduced to empty strings before
				    	// sending.
				    	if(imgdd.trim().length() == 0 || imgdd == null )
			         	{
			         		imgdd = "";
			         	}
				    	if(VideoDetail.trim().length() == 0 || VideoDetail == null)
				    	{
				    		VideoDetail="";
				    	}
				    	System.out.println("Package Id ="+packageID);
						System.out.println("Image Price = "+imageprice);
						System.out.println("Video Price= "+videoid1);
				    	System.out.println("Title= "+housetitle);
				    	System.out.println("Type = "+typeID);
				    	System.out.println("OwnerShip = "+ownerID);
				 	 	System.out.println("Primary_room="+proom);
						System.out.println("Bed_room="+bdroom);
				     	System.out.println("Year="+hyear);
						System.out.println("FloorSpace="+floor);
						System.out.println("hireimagedetail = "+imgdd);
						System.out.println("hirevideodetail ="+VideoDetail);
				     	// These positions are what InsertLoading reads by index: 7 primary
				     	// room, 8 bedrooms, 9 floor space, 10 image IDs, 11 video detail. Keep
				     	// both sides in step.
				     	final String[] insertATV =new String[]{packageID,imageprice,videoid1,housetitle,typeID,ownerID,hyear,proom,bdroom,floor,imgdd,VideoDetail};
						// The post runs on a background task, and its reply is handled in
						// InsertLoading.onPostExecute.
						InsertLoading sp =  new InsertLoading();
					    sp.execute(insertATV);
				    }
				} 
	     });
		// Reset clears the text fields, puts one shared placeholder adapter back on all spinners
		// and unlocks the package. It also drops the held media: datas, the image paths in bac,
		// imgdd and VideoDetail.
		reset.setOnClickListener(new OnClickListener() 
	      {
			@Override
			public void onClick(View arg0) {
				packageprice.setText("");
				packageprice.setEnabled(false);
				Title.setText("");
				Primary_room.setText("");
				Bed_room.setText("");
				Year.setText("");
				FloorSpace.setText("");
				checkpack = false;
				String st1[] = new String[1];
				st1[0] = "-SELECT-";
				ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(HouseSaleInsertAds.this, android.R.layout.simple_spinner_item, st1);
				Package.setAdapter(spin_adapter2);
				Type.setAdapter(spin_adapter2);
				Ownership.setAdapter(spin_adapter2);
				ImgAmt.setAdapter(spin_adapter2);
				videoAmt.setAdapter(spin_adapter2);
				imageView.setImageResource(R.drawable.add_image);;
		  	    videoview.setImageResource(R.drawable.video_view);
				if(datas != null || bac != null)
				{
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
	  * Handles the camera result; other request codes and cancelled captures are passed only to
	  * super.
	  */
	 public void onActivityResult(int requestCode, int resultCode, Intent intent)
	 {
		 super.onActivityResult(requestCode, resultCode, intent);
		 if (requestCode == ACTION_TAKE_VIDEO && resultCode == RESULT_OK)
		 {
			 System.out.println( "capturing video" );
		        // video picked
			 Cursor cursor = MediaStore.Video.query(this.getContentResolver(), intent.getData(), new String[] { MediaStore.Video.VideoColumns.DURATION });
			 System.out.println(">>>>>>>>>>" + cursor.getCount());
			 cursor.moveToFirst();
			 String duration = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
			 cursor.close();
	         System.out.println("Duration === > "+ duration);
	         // The capture was limited to 10 seconds, and anything of 12000 ms or more is refused.
	         // For example, 10400 ms passes and 12000 ms does not.
	         if(Integer.parseInt(duration) >= 12000){
	        	 Toast.makeText(getApplicationContext(), "Sorry,You can upload only 10 sec Video", Toast.LENGTH_LONG).show();
	         }else{
			 Uri selectedImage = intent.getData();
             String videoPath = getRealPathFromURI(selectedImage); 
             // MINI_KIND gives a small thumbnail, built from the file path that getRealPathFromURI
             // finds.
             bm = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
			 videoview.setImageBitmap(bm);
			 System.out.println("videobitmap=="+bm);
			final String dataPath = videoPath ;
			// datas is cleared first so that a failed read leaves it null, which ends the method
			// below before any upload.
			datas = null;
			try 
			{
			    InputStream is;
			    is = new FileInputStream(dataPath);
			    try
			    {
			        datas = readBytes(is);
			    }
			    finally
			    {
			        is.close();
			    }
			} catch (FileNotFoundException e) 
			{ 
			    e.printStackTrace();
			} catch (IOException e)
			{
			    e.printStackTrace();
			}
			if(datas == null)
			{
			    Toast.makeText(getApplicationContext(), "Sorry, the video could not be read", Toast.LENGTH_LONG).show();
			    return;
			}
			// The whole file is Base64-encoded in memory and sent as one SOAP string by
			// BufferingVideo.
			String encodedImage = Base64.encodeToString(datas, Base64.DEFAULT);
			isInternetPresent = cd.isConnectingToInternet();
    	    if(isInternetPresent == true)
    	    {
    	    	BufferingVideo l = new BufferingVideo();
	    	    l.execute(encodedImage);
    	    }
    	    else
    	    {
    		   Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
    	    }
	    	}
			}
	 }
	 /**
	  * Reads the stream in 1024-byte chunks until read returns -1 and collects everything in
	  * memory. For example, a 2500-byte file takes reads of 1024, 1024 and 452 bytes. The caller
	  * closes the stream.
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
	     * Looks up the DATA column, which holds the file path, for the content URI through
	     * managedQuery and reads it from the first row.
	     */
	    public String getRealPathFromURI(Uri contentUri) {
		        String[] proj = { MediaStore.Images.Media.DATA };
		        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
		        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		        cursor.moveToFirst();
		        return cursor.getString(column_index);
	    	}
	    /**
	     * Uploads the Base64 video string with the AddVideo call. doInBackground returns the first
	     * property of the reply or one of two marker strings: "Timout" for any exception and "No
	     * Value" for an empty body. onPostExecute compares those exact spellings, so both sides
	     * must stay in step.
	     */
	    public class BufferingVideo extends AsyncTask<String, Void,String>
	    {
	    	 ProgressDialog dialog;
	    	 String resultValue;
	    	 @Override
	 		protected void onPreExecute() 
	    	{
	 			super.onPreExecute();
	 			dialog = new ProgressDialog(HouseSaleInsertAds.this);
	 			dialog.setMessage("Please wait...");
	 			dialog.show();
	 		}
	    	 @Override
	    	 public void onPostExecute(String result) 
	    	 {
	    	  dialog.dismiss();
	    	  if(result.equals("Timout")){
	    		  Toast.makeText(getApplicationContext(), "Sorry, check your internet connection", Toast.LENGTH_LONG).show();
	    	  }
	    	  else if(result.equals("No Value"))
	    	  {
	    		  Toast.makeText(getApplicationContext(),"No Response",Toast.LENGTH_LONG).show();
	    	  }
	    	  else
	    	  {
	    		  System.out.println("Final Result = "+result);
	    		  // Any other reply is kept as VideoDetail and later sent with the ad.
	    		  VideoDetail = result; 
	    	  }
	    	  
	    	 }
	    	 @Override
	    	 protected String doInBackground(String ... params) 
	    	 {
	    		String st = params[0]; 
	    		System.out.println("st==== "+st);
	    		SoapObject request = new SoapObject(NAMESPACE,METHOD_NAME4);
	    		 System.err.println("Request  = "+ request);
	    		 request.addProperty("VideoBuffer", st);
	    		 // The video name is fixed; the module name comes from the launching intent.
	    		 request.addProperty("VideoName","VideoCar");
	    		 request.addProperty("ModuleName", modulename);
				 System.err.println("add parameters= "+request);
		    	 SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		    	 System.err.println("Envelope = "+ envelope);
		    	 envelope.setOutputSoapObject(request);
		    	 // The dotNet flag makes ksoap2 encode the request in the form that .NET web
		    	 // services expect.
		    	 envelope.dotNet = true; 
		    	 try 
		    	 {
		    		 HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		    		 // This call goes through HttpTransportSE to URL directly, not through
		    		 // Connection.
		    		 androidHttpTransport.call(SOAP_ACTION4, envelope);
		    		 SoapObject result = (SoapObject) envelope.bodyIn;
		    		 System.err.println("Result Object= " + result);
		    		 if(result!=null)
		    		 {
		    			System.out.println("Result = " + result.getProperty(0).toString());
		    			resultValue = result.getProperty(0).toString();   
		    		 }
		    		 else
		    		 {
		    		 	resultValue = "No Value";
		    		 }
		    		 }catch (Exception e) 
		    	 {
		    		 e.printStackTrace();
		    		 resultValue = "Timout";
		    	 }
	    		 return resultValue;
	    	 }
	    }
	    /**
	     * Sends the HouseSaleInsertAd request to PRIVATEURL, combining the domain code and
	     * username from fields with the 12 values in pass. Whatever string
	     * Connection.checkprogress returns goes to onPostExecute. Any exception becomes "Timeout",
	     * which onPostExecute treats as a connection failure.
	     */
	    public class InsertLoading extends AsyncTask<String, Void,String>
    	{
    	 ProgressDialog dialog;
    	 String checks;
    	 @Override
 		protected void onPreExecute() {
 			super.onPreExecute();
 			dialog = new ProgressDialog(HouseSaleInsertAds.this);
 			dialog.setMessage("Please wait...");
 			dialog.show();
 		}
    	@Override
    	 protected String doInBackground(String ... pass)
    	 {
			String val="";
			try
					{
				 	SoapObject request6 = new SoapObject(NAMESPACE,HouseSaleMETHOD);
				 	request6.addProperty("DomainCode",domaincode);
				 	request6.addProperty("LoginID",username);
				 	request6.addProperty("PackageID",pass[0]);
				 	request6.addProperty("Additional_Image_Amount",pass[1]);
					request6.addProperty("Additional_Video_Amount",pass[2]);
					request6.addProperty("Title",pass[3]);
					request6.addProperty("Type",pass[4]);
					request6.addProperty("Ownership",pass[5]);
					request6.addProperty("Year",pass[6]);
					request6.addProperty("NumberofBedrooms",pass[8]);
					request6.addProperty("FloorSpace",pass[9]);
					request6.addProperty("PrimaryRoom",pass[7]);
					request6.addProperty("ImageDetails",pass[10]);
					request6.addProperty("VideoDetails",pass[11]);
					Connection con =new Connection();
					 val = con.checkprogress(request6, HouseSaleSOAP, PRIVATEURL);
    		}catch(Exception e)
	    	{
    			System.out.println(e);
    			val = "Timeout";
    		}
    		return val;
	    }
	@Override
	public void onPostExecute(String result) 
	 {
	 	// The reply is read as nested JSON strings: the " Header " value is itself JSON, its "
	 	// Body " value is JSON again, and " AdCode " is taken from that, with the spaces in the
	 	// keys exactly as written. A missing key or bad JSON ends in the JSONException branch, and
	 	// the screen stays open.
	 	if(result!=null && (!result.equals("Timeout")))
		 { 
		 System.out.println("Result= "+result);
		 try {
		 	 JSONObject jObj = new JSONObject(result);
		 	String unique = jObj.getString(" Header ");
		 	JSONObject jObj1 = new JSONObject(unique);
		 	String details = jObj1.getString(" Body ");
			 System.out.println("Private_details-----"+details);
			 JSONObject c = new JSONObject(details);
			 System.out.println("Private_details-----"+c);
			 String ads = c.getString(" AdCode ");
			  System.out.println("Final adcode=="+ads);
			  
			  // After a successful post, the held video bytes and image paths are dropped before
			  // leaving.
			  if(datas != null || bac != null)
			  {
			  	datas = null;
				bac.clear();
				System.gc();
			  }
				 Toast.makeText(getApplicationContext(),"Ad Posted Successfully..Your AdCode is :"+ads, Toast.LENGTH_LONG).show();
				 Intent intent = new Intent();
				 intent.setClass(HouseSaleInsertAds.this,PrivateInsertListPage.class);
				 intent.putExtra("categoryname", "Private");
				 intent.putExtra("modulename", modulename);
				 intent.putExtra("Domain_Code", domaincode);
				 // FLAG_ACTIVITY_CLEAR_TOP removes any screens above an existing
				 // PrivateInsertListPage in the task, and finish() closes this one.
				 intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
		    	 startActivity(intent);
				 finish();
		  } catch (JSONException e)
			{
	 		e.printStackTrace();
	 		Toast.makeText(getApplicationContext(), "Sorry, the ad post could not be confirmed", Toast.LENGTH_LONG).show();
			}
			}
			else
			{
				Toast.makeText(getApplicationContext(), "Sorry, check your internet connection", Toast.LENGTH_LONG).show();
			}
			// The dialog is dismissed on every path, after the success path has already called
			// finish().
			dialog.dismiss();
		}
	}
	/**
	 * Both back handlers go to PrivateInsertListPage with the same extras instead of simply
	 * popping the stack, so any unsaved form state here is discarded.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
	    if (keyCode == KeyEvent.KEYCODE_BACK) 
	    {
		    	Intent in = new Intent(HouseSaleInsertAds.this,PrivateInsertListPage.class);	
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				in.putExtra("categoryname", "Private");
				in.putExtra("modulename", modulename);
				in.putExtra("Domain_Code", domaincode);
		    	startActivity(in);
				finish();
				System.out.println("Cleared");
	    return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onBackPressed() 
	{
		System.out.println("Back Pressed");
	    	Intent in = new Intent(HouseSaleInsertAds.this,PrivateInsertListPage.class);	
			in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			in.putExtra("categoryname", "Private");
			in.putExtra("modulename", modulename);
			in.putExtra("Domain_Code", domaincode);
	    	startActivity(in);
			finish();
			 
	}
	 /**
	  * Uploads each image path in the list: it decodes the file, scales it to 200 by 200,
	  * JPEG-encodes it at quality 100, Base64-encodes it and sends it with AddImage. The first
	  * property of each reply is collected in order, and onPostExecute joins the results into
	  * imgdd.
	  */
	 public class LoadingImageProcess extends AsyncTask<ArrayList<String>, Void, ArrayList<String>>
	   {
		    protected void onPreExecute() 
			{
				// Uses the activity's progressDialog field, so onPostExecute dismisses that same
				// field.
				progressDialog = new ProgressDialog(HouseSaleInsertAds.this);
				progressDialog.setMessage("Please wait...");
				progressDialog.setIndeterminate(true);
				progressDialog.show();
			}
			protected ArrayList<String> doInBackground(ArrayList<String>... imglist) 
			{
				ArrayList<String> st = new ArrayList<String>();
				ArrayList<Bitmap> al = new ArrayList<Bitmap>();
				 
				// One try block covers the whole loop, so an exception on any image stops the
				// rest, while the IDs gathered before it are still returned.
				try{
					ArrayList<String> detaillist = imglist[0];
					for(int i=0;i<detaillist.size();i++)
					{
						System.out.println("sample val = "+detaillist.get(i));
					}
					for(int i=0;i<detaillist.size();i++)
					{
						Bitmap bm = null;
						int h=200;// height in pixels
						int w=200; // width in pixels
						BitmapFactory.Options bfOptions=new BitmapFactory.Options();
						bfOptions.inDither=false;                     //Disable Dithering mode
						bfOptions.inPurgeable=true;                   //Tell to gc that whether it needs free memory, the Bitmap can be cleared
						bfOptions.inInputShareable=true;              //Which kind of reference will be used to recover the Bitmap data after being clear, when it will be used in the future
						bfOptions.inTempStorage=new byte[32 * 1024];
						File file = new File(detaillist.get(i));
						FileInputStream fs=null;
						try {
						    fs = new FileInputStream(file);
						} catch (FileNotFoundException e) {
						    e.printStackTrace();
						}
						if(fs!=null)
						{
						        try
								{
									bm=BitmapFactory.decodeFileDescriptor(fs.getFD(), null, bfOptions);
								} catch (IOException e)
								{
								
									e.printStackTrace();
								}
								finally{ 
								        if(fs!=null) {
								            try {
												fs.close();
											} catch (IOException e)
											{
												e.printStackTrace();
											}
								        }
								}
						}
						// A file that cannot be opened or decoded is skipped, which leaves fewer
						// IDs than paths.
						if(bm == null)
						{
							continue;
						}
						// Width and height are both 200, so their order in createScaledBitmap
						// makes no difference; the aspect ratio is not kept.
						bm = Bitmap.createScaledBitmap(bm, h,  w, true);
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					bm.compress(Bitmap.CompressFormat.JPEG, 100, baos); //bm is the bitmap object   
					byte[] b = baos.toByteArray(); 
					String capture = Base64.encodeToString(b, Base64.DEFAULT);
					String ImageBuffer=capture;
					SoapObject request3 = new SoapObject(NAMESPACE,METHOD_NAME3);
					request3.addProperty("ImageBuffer",ImageBuffer.toString());
					request3.addProperty("ImageName","test");
					request3.addProperty("ModuleName", modulename);
					System.out.println("imagebuff=="+ImageBuffer);
					System.out.println("modulename++"+modulename);
					System.out.println("modulenahjhjujme++"+SOAP_ACTION3);
					SoapSerializationEnvelope envelope3 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
					envelope3.setOutputSoapObject(request3);
					envelope3.dotNet = true; 
					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					// Each image is a separate blocking SOAP call on the background thread, so the
					// progress dialog stays up until every image has been tried.
					androidHttpTransport.call(SOAP_ACTION3, envelope3);
					SoapObject result3 = (SoapObject)envelope3.bodyIn;
					if(result3!=null)
						{
						String value=result3.getProperty(0).toString();
						System.out.println("value = "+value);
						st.add(value);
					}
					
					} 
				 }
				catch(Exception e)
				{
					e.printStackTrace();
				}
			    return st;
			}
			protected void onPostExecute(ArrayList<String> result) 
			{
				progressDialog.dismiss();
				// Fewer IDs than paths means some files were skipped or some calls failed or
				// returned nothing.
				if (result.size() < bac.size()) {
					Toast.makeText(getApplicationContext(), "Some images could not be uploaded", Toast.LENGTH_LONG).show();
				}
				System.out.println("Resutl = "+result);
				// Joins the IDs with commas. Arrays.toString gives "[12, 15]", dropping the
				// brackets gives "12, 15", and removing the space after each comma gives "12,15".
				// Any bracket inside an ID is removed as well.
				imgdd = Arrays.toString(result.toArray());
				imgdd = imgdd.replace("[", "");
				imgdd = imgdd.replace("]", "");
				System.out.println("imgdd  before"+imgdd);
				imgdd = imgdd.replaceAll(", ", ",");
				System.out.println("imgdd after"+imgdd);
			}
	   }
	    /**
	     * Fetches one lookup list, chosen by the single string argument ("Package", "Type" or
	     * "Ownership"), and shows it as a dialog. checks is set in doInBackground and read in
	     * onPostExecute; AsyncTask runs these in that order, so both choose the same branch. Any
	     * exception in the call becomes "Timeout".
	     */
	    public class SpinnerProcess extends AsyncTask<String, Void,String>
    	{
    	 ProgressDialog dialog;
    	 String checks;
    	 @Override
 		protected void onPreExecute() {
 			super.onPreExecute();
 			dialog = new ProgressDialog(HouseSaleInsertAds.this);
 			dialog.setMessage("Please wait...");
 			dialog.show();
 		}
    	@Override
    	 protected String doInBackground(String ... arg0)
	    	 {
    		// val stays null only if checks matches none of the three names.
    		String val = null;
    		try
    		{ 
    			checks=arg0[0];
    			  if(checks.equals("Package"))
    			  { 
    				 SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
    				 // The package lookup is scoped by user, module, category and domain; the type
    				 // and ownership lookups are scoped by module and category only.
    				 request.addProperty("LoginID", username);
    				 request.addProperty("ModuleName", modulename);
    				 request.addProperty("CategoryName",category);
    				 request.addProperty("DomainCode",domaincode);
    				 System.out.println("modulename-"+modulename);
    				 System.out.println("categoryname-"+category);
    				 System.out.println("LoginID-"+username);
    				 System.out.println("DomainCode-"+domaincode);
    				 Connection con =new Connection();
    				 val = con.checkprogress(request, SOAP_ACTION1, URL);
    			  }
    			  else if(checks.equals("Type"))
    			  {
    				  SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME2);
    				  request.addProperty("ModuleName",modulename.toString().trim());
   			          request.addProperty("CategoryName",category.toString().trim());
   			          Connection con=new Connection();
   			          val = con.checkprogress(request, SOAP_ACTION2, URL);
    			  }
    			  else if(checks.equals("Ownership"))
    			  {
    				  SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME5);
    				  request.addProperty("ModuleName", modulename.toString().trim());
   			          request.addProperty("CategoryName",category.toString().trim());
   			          Connection con=new Connection();
   			          val = con.checkprogress(request, SOAP_ACTION5, URL);
    			  }
  		}
    		catch(Exception e)
    		{
    			e.printStackTrace();
    			val = "Timeout";
    		}
    		return val;
	    }
    	@Override
    	public void onPostExecute(String reply) 
    	{
	 			dialog.dismiss();
	 			try
	 			{
	 				// In every branch, the reply is an object whose " Header " value is JSON text
	 				// holding " Result", a number, and " Body ", an array. A Result of 0 gives the
	 				// "Values not found" toast.
	 				if(!reply.equals("Timeout"))
	    			 {
	 				if(checks.equals("Package"))
	    			  { 
	 					try
	 					{
	    				if (reply != null)
	    				{
	 					   JSONObject jObj = new JSONObject(reply);
	 					   String unique = jObj.getString(" Header ");
	 					   JSONObject jObj1 = new JSONObject(unique);
	 					   Privateinformation = jObj1.optJSONArray(" Body ");
	 					   String result = jObj1.getString(" Result");
		    			   res = Integer.parseInt(result);
		    			   if(res != 0)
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
	 	 					   System.out.println("result="+result);
	 	 					   System.out.println("car_models-----"+Privateinformation);
	 	 					   // Index 0 of the ID, display and value-range columns is a
	 	 					   // placeholder ("0", "-SELECT-", "", "0"), so dialog row k maps to
	 	 					   // index k. The currency, price and add-on columns get no
	 	 					   // placeholder, so package k sits at index k-1 there.
	 	 					   stringArrayList1.add("-SELECT-");
	 	 					   stringArrayList.add("0");
	 	 					   stringArrayList4.add("");
	 	 				       stringArrayList5.add("0");
	 	 					   for(int i=0;i<Privateinformation.length();i++)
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
	 	 				        // With more than three packages, the fourth package is dropped
	 	 				        // from the display, ID and value columns (index 4, after the
	 	 				        // placeholder) and from currency and price (index 3, no
	 	 				        // placeholder). The add-on columns keep it. For example, packages
	 	 				        // A, B, C and D become "-SELECT-", A, B, C.
	 	 				        if(stringArrayList1.size()>4)
	 	 				        {
		 	 				        stringArrayList1.remove(4);
		 	 				        stringArrayList.remove(4);
		 	 				        stringArrayList4.remove(4);
		 	 				        stringArrayList5.remove(4);
		 	 				        stringArrayList2.remove(3);
		 	 				        stringArrayList3.remove(3);
	 	 				        }
	 	 				        // stringArrayList12 gets "0" for the placeholder row and then
	 	 				        // "currency price" for each package, so dialog row k finds its
	 	 				        // price text at index k. For example, currency X and price 10 give
	 	 				        // "X 10".
	 	 				        stringArrayList12.add("0");
		 	 					for(int i=0;i<stringArrayList2.size();i++)
		 						  {
		 									  String st = stringArrayList2.get(i)+" "+stringArrayList3.get(i);
		 									  stringArrayList12.add(st);
		 						
		 					}
		 	 				     	
		 	 			       	// The image options are a placeholder with price "0", then one
		 	 			       	// entry for each package whose image currency or price is not
		 	 			       	// blank, labelled with the prefix, currency and price. The list is
		 	 			       	// built from every package, not only the chosen one.
		 	 			       	stringArrayList13.add("-SELECT-");
		 	 					stringArrayList14.add("0");
		 	 					String st3 = "Upload upto 4 images -";
		 	 						  
		 	 							  for(int i=0;i<stringArrayList7.size();i++)
		 	 							  {
		 	 								  String st1 = stringArrayList7.get(i);
		 									  String st2 = stringArrayList8.get(i);
		 									  String dum = st1.trim()+" "+st2.trim();
		 									  if(dum.trim().length()>0)
		 				 					  {
		 										  stringArrayList14.add(st2);
		 										  stringArrayList13.add(st3+" "+st1+" "+st2);
		 									  }
		 									  
		 							
		 	 							  }
		 	 					
		 	 					stringArrayList16.add("0");
		 	 					stringArrayList15.add("-SELECT-");
		 	 					// The video options are built the same way from the video currency
		 	 					// and price columns, with no space between the prefix and the
		 	 					// currency.
		 	 					String st4 = "Upload a video -";
		 	 					  for(int i=0;i<stringArrayList10.size();i++)
				 					  {
				 									 String st1 = stringArrayList10.get(i);
				 									  String st2 = stringArrayList11.get(i);
				 									  String dum = st1.trim()+" "+st2.trim();
				 									  if(dum.trim().length()>0)
								 					  {
				 									  stringArrayList16.add(st2);
				 									   stringArrayList15.add(st4+st1+" "+st2);
				 									  }
				 									  
				 								 
				 					  }
		 	 					  stringArrayList13.removeAll(Collections.singleton(null));
		 	 					  stringArrayList14.removeAll(Collections.singleton(null));
	 	 					  
	 	 					 // toArray copies each list, so when the type or ownership branch
	 	 					 // later clears the shared lists, these arrays stay intact.
	 	 					 PackageID= stringArrayList.toArray(new String[stringArrayList.size()]);
		 						
		 	 					DisplayText= stringArrayList1.toArray(new String[stringArrayList1.size()]);
		 	 					currencytype= stringArrayList2.toArray(new String[stringArrayList2.size()]);
		 	 					prc= stringArrayList3.toArray(new String[stringArrayList3.size()]);
		 	 					
		 	 					val_from= stringArrayList4.toArray(new String[stringArrayList4.size()]);
		 	 					val_to= stringArrayList5.toArray(new String[stringArrayList5.size()]);
		 	 					add_img = stringArrayList6.toArray(new String[stringArrayList6.size()]);
		 	 					img_type =  stringArrayList7.toArray(new String[stringArrayList7.size()]);
		 	 				    
		 	 				    
		 	 					add_video = stringArrayList9.toArray(new String[stringArrayList9.size()]);
		 	 					video_type =  stringArrayList10.toArray(new String[stringArrayList10.size()]);
		 	 					
		 	 					arr = stringArrayList13.toArray(new String[stringArrayList13.size()]);
		 	 					img_price = stringArrayList14.toArray(new String[stringArrayList14.size()]);
		 	 					video = stringArrayList15.toArray(new String[stringArrayList15.size()]);
		 	 					video_price = stringArrayList16.toArray(new String[stringArrayList16.size()]);
		 	 					 // The package spinner now shows all the display texts, and the
		 	 					 // same texts form the dialog rows, so a dialog row index is also
		 	 					 // a spinner position.
		 	 					 ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(HouseSaleInsertAds.this, android.R.layout.simple_spinner_item, DisplayText);
		 	 					 Package.setAdapter(spin_adapter1);
			 	 				 spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 	 					 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HouseSaleInsertAds.this);
	 	 					   	 alertDialogBuilder.setTitle("Select an option");
		 	 					 alertDialogBuilder.setItems(DisplayText,new DialogInterface.OnClickListener()
		 	 					 {
		 	 						public void onClick(DialogInterface dialog,int item)
		 	 						{
		 	 							// Picking a row sets the price text, packageID and value
		 	 							// range from the same index. The placeholder row turns the
		 	 							// add-on spinners off, and any other row turns them on and
		 	 							// sets checkpack. The add-on spinners then get the option
		 	 							// lists built above, which replaces their earlier choice.
		 	 							Package.setSelection(item);
		 	 							packageprice.setText(stringArrayList12.get(item));
		 	 						    packageID=PackageID[item];
		 	 						   carvaluefrom=val_from[item];
	 								   carvalueto=val_to[item];
	 								   System.out.println("ed1++"+packageprice);
	 								   System.out.println("packID=="+packageID);
	 								  if(packageID == "0")
	 								  {

	 								  	ImgAmt.setEnabled(false);

	 								  	videoAmt.setEnabled(false);
	 								 
	 								  }
	 								 else
	 								 {

	 								  	ImgAmt.setEnabled(true);
	 								 
	 								  	videoAmt.setEnabled(true);
	 								 checkpack= true;
	 								 }
	 								 
	 								 ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(HouseSaleInsertAds.this, android.R.layout.simple_spinner_item, arr);
		 	 	 					 ImgAmt.setAdapter(spin_adapter2);
		 	 	 					 spin_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 	 	 					 
		 	 	 					ArrayAdapter<String> spin_adapter3 = new ArrayAdapter<String>(HouseSaleInsertAds.this, android.R.layout.simple_spinner_item, video);
		 	 	 					 videoAmt.setAdapter(spin_adapter3);
		 	 	 					 spin_adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 	 						}
		 	 					 });
		 	 					   alertDialogBuilder.create().show();
	 	          
	 	 		   }
	 					   else
	    				   {
	 						   Toast.makeText(HouseSaleInsertAds.this, "Values not found",Toast.LENGTH_LONG).show();
	 						  
	 					   }
	    				}else
	    				{
	 				   Toast.makeText(HouseSaleInsertAds.this, "Values not found",Toast.LENGTH_LONG).show();
	    				}
	 					}catch(Exception e){
	 						e.printStackTrace();
	 					}
	    			  }
	    			  else if(checks.equals("Type"))
	    			  {
	    			try
				    {
					if(reply!=null)
				 	{
				       JSONObject jObj = new JSONObject(reply);
				       String unique = jObj.getString(" Header ");
				       JSONObject jObj1 = new JSONObject(unique);
					   Privateinformation = jObj1.optJSONArray(" Body ");
					   String result = jObj1.getString(" Result");
	    			   res = Integer.parseInt(result);
	    			   if(res != 0)
				       {
				       // For the type list, the shared columns are cleared and given the "0" and
				       // "-SELECT-" placeholder, followed by one ID and name per body row, so
				       // dialog row k maps to ID[k].
				       stringArrayListE.clear();
				       stringArrayList.clear();
				 	   stringArrayList1.clear();
					 //for ID zero
					   stringArrayList.add("0");
					   stringArrayList1.add("-SELECT-");
					   System.out.println("result="+result);
					   System.out.println("Motor_models-----"+Privateinformation);
					   for(int i=0;i<Privateinformation.length();i++)
						   {
								   JSONObject c = Privateinformation.getJSONObject(i);
								   String unique_ID = c.getString("ID");
								   String unique_name = c.getString("NAME");
								   System.out.println("no of iterations="+i);
								   stringArrayListE.add("SELECT");
								   stringArrayList.add(unique_ID);
								   stringArrayList1.add(unique_name);
								   // The arrays and the adapter are rebuilt for every row, so
								   // after the loop they hold all rows. Printing ID[i] shows the
								   // previous row's entry because of the placeholder offset.
								   ID= stringArrayList.toArray(new String[stringArrayList.size()]);
								   Name= stringArrayList1.toArray(new String[stringArrayList1.size()]);
								   System.out.println(ID[i]);
								   System.out.println(Name[i]);
								   ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(HouseSaleInsertAds.this, android.R.layout.simple_spinner_item, Name);
								   Type.setAdapter(spin_adapter1);
								   System.out.println(ID);
			 	 				   spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						    }
					    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HouseSaleInsertAds.this);
	 					    alertDialogBuilder.setTitle("Select an Option");
						    alertDialogBuilder.setItems(Name,new DialogInterface.OnClickListener()
						    {
					   public void onClick(DialogInterface dialog,int item)
					   {
							   Type.setSelection(item);
							   typeID=ID[item];
						       System.out.println(typeID);
					   }
					  });
					  alertDialogBuilder.create().show();
				 }
	    			   else
    		  		   {
    			  	     Toast.makeText(HouseSaleInsertAds.this, "Values not found",Toast.LENGTH_LONG).show();
    		  		   }
				}
			else
			{
				Toast.makeText(HouseSaleInsertAds.this, "wrong values", Toast.LENGTH_LONG).show();  
			}
	    }
	  catch (Exception e)
	   {
		  e.printStackTrace();
		  }
	    			  }
	    			  else if(checks.equals("Ownership"))
					  {
					try
				    {
					if(reply!=null)
				 	{
				       // Ownership is parsed the same way into ID1 and Name1, and ownerID takes
				       // ID1 at the picked row.
				       JSONObject jObj = new JSONObject(reply);
				       String unique = jObj.getString(" Header ");
				       JSONObject jObj1 = new JSONObject(unique);
					   Privateinformation = jObj1.optJSONArray(" Body ");
					   String result = jObj1.getString(" Result");
	    			   res = Integer.parseInt(result);
	    			   if(res != 0)
				       {
				       stringArrayListE.clear();
				       stringArrayList.clear();
				       stringArrayList1.clear();
					 //for ID zero
					   stringArrayList.add("0");
					   stringArrayList1.add("-SELECT-");
					   System.out.println("result="+result);
					   System.out.println("Motor_models-----"+Privateinformation);
					   for(int i=0;i<Privateinformation.length();i++)
						   {
								   JSONObject c = Privateinformation.getJSONObject(i);
								   String unique_ID = c.getString("ID");
								   String unique_name = c.getString("NAME");
								   System.out.println("no of iterations="+i);
								   stringArrayListE.add("SELECT");
								   stringArrayList.add(unique_ID);
								   stringArrayList1.add(unique_name);
								   ID1= stringArrayList.toArray(new String[stringArrayList.size()]);
								   Name1= stringArrayList1.toArray(new String[stringArrayList1.size()]);
								   System.out.println(ID1[i]);
								   System.out.println(Name1[i]);
								   ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(HouseSaleInsertAds.this, android.R.layout.simple_spinner_item, Name1);
								   Ownership.setAdapter(spin_adapter1);
								   System.out.println(ID1);
			 	 				   spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						    }
					    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HouseSaleInsertAds.this);
	 					    alertDialogBuilder.setTitle("Select an Option");
						    alertDialogBuilder.setItems(Name1,new DialogInterface.OnClickListener()
						    {
					   public void onClick(DialogInterface dialog,int item)
					   {
							   Ownership.setSelection(item);
							   	ownerID=ID1[item];
						       System.out.println(ownerID);
					   }
					  });
					  alertDialogBuilder.create().show();
				 }
	    			   else
    		  		   {
    			  	     Toast.makeText(HouseSaleInsertAds.this, "Values not found",Toast.LENGTH_LONG).show();
    		  		   }
				}
			else
			{
				Toast.makeText(HouseSaleInsertAds.this, "wrong values", Toast.LENGTH_LONG).show();  
			}
	    }
	  catch (Exception e)
	   {
		  e.printStackTrace();
		  }
					  }
	   }
			    else
	    		    {
					// A "Timeout" reply means the SOAP call in doInBackground threw.
					Toast.makeText(HouseSaleInsertAds.this, "Server not found", Toast.LENGTH_LONG).show();
					}
	 			} catch(Exception e) 
	 			{System.out.println(e.toString());
				 }
	 		}
	 	}

}
