/*
 * Builds and posts a holiday-house-for-sale ad from an Android form, talking to SOAP services
 * through ksoap2 and a Connection helper. Taps on the package and type spinners run
 * SpinnerProcess, which fills parallel label and price arrays that later dialogs index into. The
 * image button packs the form into a 17-value list and hands it to Multipleimg. The "Dummy" branch
 * of onCreate reads back a list with that same layout and then uploads the chosen images through
 * LoadingImageProcess, which fills imgdd. A captured video is uploaded by BufferingVideo into
 * VideoDetail, and the post button validates the fields before InsertLoading sends them and
 * returns to HolidayInsertpage.
 */
package web.org;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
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

public class HolidayHouseSaleInsert extends Activity{
	/**
	 * packageprice is disabled and only code writes to it: the package dialog fills it with the
	 * package's "currency price" text, and the restore path fills it from the returned list.
	 */
	EditText Title,YearBuilt,NoofBedroom,Price,packageprice;
	Button save,reset;
	Spinner Package,ImgAmt,videoAmt,Type;
	/**
	 * Holds the first property of the AddVideo reply, sent as VideoDetails when posting. It stays
	 * empty until a video upload succeeds, and reset clears it.
	 */
	String VideoDetail="";
	String category,Holititle,year,bedroom,price;
	String Text,type,typeID;
	/**
	 * imgdd ends up as the comma-joined AddImage replies built in
	 * LoadingImageProcess.onPostExecute, and is sent as ImageDetails.
	 */
	String username,modulename,domaincode,imgdd="";
	JSONArray Privateinformation;
	TextView txt;
	String prce,curr_type,value_from,value_to,add_on_image,add_on_video;
	String img_currtype,Img_price,video_currtype,videoprice;
	/**
	 * arr/img_price and video/video_price are parallel pairs: the label at index i and its price
	 * share that index. After a package fetch, index 0 of each pair is "-SELECT-" with price "0".
	 */
	String[] ID,PackageID,img_type,add_video,video_type,arr,video,img_price,video_price,add_img,val_from,val_to;
	String[] currencytype,prc,DisplayText,Name;
	String id,disp_txt,carvaluefrom,carvalueto,img,capture;
	String[] selectOption={"-SELECT-"};
	Boolean isInternetPresent = false;
    ConnectionDetector cd;
    String addimg,addvd,pack,imageprice,imageprice1,v_price,videoid1;
    String videoId,packageID;
    /**
     * Raw bytes of the captured video. A non-null value means a video is attached, and the video
     * dialog, reset and a successful post all read or clear it.
     */
    byte[] datas;
    /**
     * Image file paths. The first one is previewed, all of them are uploaded by
     * LoadingImageProcess, and a size above 1 stops the image-amount spinner from changing.
     */
    ArrayList<String> bac=new ArrayList<String>();
	private static  String Holiday="Holiday";
	Bitmap bit;
	//video
	private static final int ACTION_TAKE_VIDEO = 1;
	private static String HouseForSaleSOAP= "http://www.adservice.example/HomeSaleInsertAd";
	private static String HouseForSaleMETHOD="HomeSaleInsertAd";
	/**
	 * Set in onCreate from URLActivity. URL serves the lookups and uploads, and PRIVATEURL serves
	 * the final post. They are static, so every onCreate overwrites them.
	 */
	private static String NAMESPACE,URL,PRIVATEURL;	
	Bitmap bm;
	//Image view
	ProgressDialog progressDialog;
	ImageButton button,button1;
	ImageView imageView,videoview,imageThumbnail;
	private static  String SOAP_ACTION1= "http://www.adservice.example/GetPackageDetails";
	private static  String METHOD_NAME1="GetPackageDetails";
	private static  String SOAP_ACTION2="http://www.adservice.example/AddImage";
    private static  String METHOD_NAME2="AddImage";
    private static  String SOAP_ACTION3="http://www.adservice.example/AddVideo";
    private static  String METHOD_NAME3="AddVideo";
    private static  String SOAP_ACTION4="http://www.adservice.example/GetPropertyType";
    private static  String METHOD_NAME4="GetPropertyType";
    String ImagePrice,ImageID,ImageBuffer,Videogallery,Videocapture;
    /**
     * testsend and the four lists below carry form state to Multipleimg. testsend holds the 17
     * values in the order of insertATV in the image button handler.
     */
    ArrayList<String> testsend = new ArrayList<String>();
    ArrayList<String> stimg = new ArrayList<String>();
    ArrayList<String> stvid = new ArrayList<String>();
    ArrayList<String> stimgprice = new ArrayList<String>();
    ArrayList<String> stvidprice = new ArrayList<String>();
    ArrayList<String> imgdetails1 = new ArrayList<String>();
    int res;
    ArrayList<String> stringArrayListE = new ArrayList<String>();
    /**
     * Scratch lists for SpinnerProcess. In package mode, 0 to 11 hold ID, display text, currency,
     * price, ValueFrom, ValueTo, Add_on_image, image currency, image price, Add_on_Video, video
     * currency and video price. 13 to 16 hold the image and video option labels and prices. Type
     * mode reuses 0 and 1 for type IDs and names.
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
     * Declared final because the package dialog's listener reads it. It holds "0" followed by one
     * "currency price" entry per package, index-aligned with DisplayText.
     */
    final ArrayList<String> stringArrayList12 = new ArrayList<String>();
    ArrayList<String> stringArrayList13 = new ArrayList<String>();
    ArrayList<String> stringArrayList14 = new ArrayList<String>();
    ArrayList<String> stringArrayList15 = new ArrayList<String>();
    ArrayList<String> stringArrayList16= new ArrayList<String>();
	/**
	 * Set true when a package row whose ID is not the placeholder "0" is picked. While it is true,
	 * touching Package only shows a toast. Reset sets it back to false, and the restore path reads
	 * it from the "boolean" extra.
	 */
	boolean checkpack;
	//Username and ModuleName
	@Override
	public void onCreate(Bundle savedInstanceState){
	// requestWindowFeature has to run before setContentView, or the no-title request is rejected.
	super.onCreate(savedInstanceState);requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.holihousesaleinsertxml);
	URLActivity url=new URLActivity();
	NAMESPACE=url.getNameSpace();
	URL=url.getcommon();
	PRIVATEURL=url.getHoliday();
	cd = new ConnectionDetector(getApplicationContext());
	// Default preferences keep the username and the chosen image-amount text for other screens to
	// read.
	SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(HolidayHouseSaleInsert.this);
	SharedPreferences.Editor editor = preferences.edit();
	// Entry from the listing page: the extras give username, module, category and domain code, and
	// the heading text is set here.
	if (getIntent().hasExtra("fromIntent")) { 
     Bundle b = getIntent().getExtras();
     username=b.getString("username");
     editor.putString("username", username);editor.commit();
     System.out.println("username "+username);
     modulename=getIntent().getStringExtra("modulename");
     System.out.println("modulename=="+modulename);
     category=getIntent().getStringExtra("categoryname");
	 System.out.println("categoryname=="+category);
	 txt = (TextView)findViewById(R.id.holihousesaletext);
	 Text="HOLIDAY HOUSE FOR SALE POST PAGE";
	 txt.setText(Text);
	 // The size is 18 raw pixels (COMPLEX_UNIT_PX), not scaled pixels, so it does not follow the
	 // user's font-size setting.
	 txt.setTypeface(null, Typeface.BOLD);txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);
    //Domain Code  
   	domaincode=getIntent().getStringExtra("Domain_Code");
	System.out.println("domainname=="+domaincode);
	 }
     //Spinner,Edittext
	Package=(Spinner)findViewById(R.id.holihousesalepackage);
	ImgAmt=(Spinner)findViewById(R.id.holihousesaleaddimage);
	videoAmt=(Spinner)findViewById(R.id.holihousesaleaddvideo);
    Type=(Spinner)findViewById(R.id.holihousesaletype);
    save=(Button)findViewById(R.id.holihousesalepost);
    reset=(Button)findViewById(R.id.holihousesalereset);
	Title=(EditText)findViewById(R.id.holihousesaletitle);
	packageprice=(EditText)findViewById(R.id.holihousesalepackageprice);
	YearBuilt=(EditText)findViewById(R.id.holihousesaleyear);
	NoofBedroom=(EditText)findViewById(R.id.holihousesalebed);
	Price=(EditText)findViewById(R.id.holihousesaleprice);
	imageView=(ImageView)findViewById(R.id.holihousesaleimageView);
	videoview=(ImageView)findViewById(R.id.holihousesalevideoView);
	button=(ImageButton)findViewById(R.id.holihousesaleimageButton);
	button1=(ImageButton)findViewById(R.id.holihousesaleVideoButton);
	packageprice.setEnabled(false);
    checkpack=false;
	// One placeholder adapter is shared by all four spinners until a fetch or a restore gives each
	// its own adapter.
	String[] st=new String[] { "-SELECT-" };
	ArrayAdapter<String> spin_adapter1 =new ArrayAdapter<String>(HolidayHouseSaleInsert.this,
			android.R.layout.simple_spinner_item,st);
	this.Package.setAdapter(spin_adapter1);
	this.ImgAmt.setAdapter(spin_adapter1);
	this.videoAmt.setAdapter(spin_adapter1);
	this.Type .setAdapter(spin_adapter1);
	spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	//Intent values to get the previous activity values
	if (getIntent().hasExtra("Dummy")) { 
		editor.putString("Additional_Image_Amount", "");editor.commit();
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
		Bundle b = getIntent().getExtras();
    	bac=b.getStringArrayList("bac"); 
    	testsend=b.getStringArrayList("Testsend");
    	stimg=b.getStringArrayList("image");
    	stvid=b.getStringArrayList("video");
    	stimgprice=b.getStringArrayList("imageprice");
    	stvidprice=b.getStringArrayList("videoprice");
    	arr=new String[]{};
		video=new String[]{};
		img_price=new String[]{};
		video_price=new String[]{};
    	System.out.println("Count value = "+testsend.size());
    	// dum indices: 0 package text, 1 packageID, 2 package price text, 3 image option text, 4
    	// imageprice, 5 video option text, 6 videoid1, 7 title, 8 year, 9 type text, 10 typeID, 11
    	// bedrooms, 12 price, 13 VideoDetail, 14 and 15 value range, 16 username.
    	String dum[] =testsend.toArray(new String[testsend.size()]);
    	arr=stimg.toArray(new String[stimg.size()]);
		video=stvid.toArray(new String[stvid.size()]);
		img_price=stimgprice.toArray(new String[stimgprice.size()]);
		video_price=stvidprice.toArray(new String[stvidprice.size()]);
	    // If the saved package was still the placeholder, the image and video spinners get only
	    // "-SELECT-". Otherwise they get the restored option lists. In both cases the saved choice
	    // is found again by its text, dum[3] and dum[5].
	    if(testsend.get(0).equals("-SELECT-"))
	    	
	    {
	    	ArrayAdapter<String> spin_adapter =new ArrayAdapter<String>(HolidayHouseSaleInsert.this,
	    			android.R.layout.simple_spinner_item,selectOption);
	    	ImgAmt.setAdapter(spin_adapter);
	    	spin_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    	int spinnerPosition = spin_adapter.getPosition(dum[3]);
	    	ImgAmt.setSelection(spinnerPosition);
	    	imageprice=dum[4];
	    	ArrayAdapter<String> spin_adapter11 =new ArrayAdapter<String>(HolidayHouseSaleInsert.this,
	    			android.R.layout.simple_spinner_item,selectOption);
	    	videoAmt.setAdapter(spin_adapter11);
	    	spin_adapter11.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    	int spinnerPosition1 = spin_adapter11.getPosition(dum[5]);
	    	videoAmt.setSelection(spinnerPosition1);
	    	videoid1=dum[6];	    	
	    }
	    else{
	    	ArrayAdapter<String> spin_adapter =new ArrayAdapter<String>(HolidayHouseSaleInsert.this,
	    			android.R.layout.simple_spinner_item,arr);
	    	ImgAmt.setAdapter(spin_adapter);
	    	spin_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    	int spinnerPosition = spin_adapter.getPosition(dum[3]);
	    	ImgAmt.setSelection(spinnerPosition);
	    	imageprice=dum[4];
	    	ArrayAdapter<String> spin_adapter11 =new ArrayAdapter<String>(HolidayHouseSaleInsert.this,
	    			android.R.layout.simple_spinner_item,video);
	    	videoAmt.setAdapter(spin_adapter11);
	    	spin_adapter11.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    	int spinnerPosition1 = spin_adapter11.getPosition(dum[5]);
	    	videoAmt.setSelection(spinnerPosition1);
	    	videoid1=dum[6];	    
	    }
	    // The lists are emptied because the image button appends 17 fresh values each time, and
	    // the dum[0..16] indexing on the next return relies on testsend starting from empty.
	    testsend.clear();
		stimg.clear();
        stvid.clear();
        stvidprice.clear();
        stimgprice.clear();
	    System.out.println("Counts= "+dum.length);
        for(int i=0;i<dum.length;i++)
        {
           System.out.println("Dummy = "+dum[i]);
        }
        String stval;
	    stval=dum[0];
	    System.out.println("st ="+stval);
	    // Package and Type get single-item adapters holding only the restored text. Their IDs come
	    // back separately as packageID and typeID, so a new fetch is needed to choose again.
	    Vector<String> values = new Vector<String>();
		values.addElement(stval);
		ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(HolidayHouseSaleInsert.this,
				android.R.layout.simple_spinner_item,values);
		Package.setAdapter(adapter1);
		packageID=dum[1];
		packageprice.setText(dum[2]);
		Title.setText(dum[7]);
		YearBuilt.setText(dum[8]);
		 Vector<String> values0 = new Vector<String>();
	     values0.addElement(dum[9]);
         ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(HolidayHouseSaleInsert.this,
				android.R.layout.simple_spinner_item,values0);
   		 Type.setAdapter(adapter3);
		 typeID=dum[10];
		 NoofBedroom.setText(dum[11]);
		 Price.setText(dum[12]);
		 VideoDetail=dum[13];
		 carvaluefrom=dum[14];
		 carvalueto=dum[15];
		 username=dum[16];
		 editor.putString("username", username);editor.commit();
		 // checkpack is restored so that a package chosen before leaving stays locked.
		 checkpack=getIntent().getExtras().getBoolean("boolean");
		 Text=getIntent().getStringExtra("Title");
		 System.out.println("Title=="+Text);
		 txt = (TextView)findViewById(R.id.holihousesaletext);
		 txt.setText(Text);
		 txt.setTypeface(null, Typeface.BOLD);txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);
		 //Video
		 Bundle extras = getIntent().getExtras();
         // When video bytes come back in "bytesarray", the thumbnail passed as "image_send" is
         // shown. Otherwise the default video icon is shown.
         datas=extras.getByteArray("bytesarray");
         System.out.println("bytes.."+datas);
         if(datas==null)
         {
        	videoview.setImageResource(R.drawable.video_view); 
         }
         else{
         Bitmap bitmap= getIntent().getParcelableExtra("image_send");
         System.out.println("Bitmap=="+bitmap);
         videoview.setImageBitmap(bitmap);
         }
	 	//Image
		if(bac == null || bac.isEmpty())
		{
			System.out.println("Empty values");				
        	imageView.setImageResource(R.drawable.add_image); 
		}
		else
		{
			 Bitmap bm=null;
			 // inTempStorage gives decoding a 32 * 1024 = 32768-byte scratch buffer. The purgeable
			 // flags let the platform reclaim pixel memory on the older releases that honour them.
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
			 if(fs!=null)
			 try {
			 bm = BitmapFactory.decodeFileDescriptor(fs.getFD(), null, bfOptions);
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
			 // bm stays null if the file could not be opened or decoded, and in that case the view
			 // ends up with no image rather than the add-image icon.
			 imageView.setImageBitmap(bm);
			 new LoadingImageProcess().execute(bac);
		} 
	  }
	  else{
		  packageID="";
		  imageprice="";
		  videoid1="";
		  VideoDetail="";			
	      carvaluefrom="";
		  carvalueto="";
		  arr=new String[]{};
		  video=new String[]{};
		  img_price=new String[]{};
		  video_price=new String[]{};
	  }
      // Every event is consumed (returns true), so the spinner's own dropdown never opens. Choices
      // are made only through the AlertDialog that SpinnerProcess shows after ACTION_UP.
      Package.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(final View v, final MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					 //TO check the internet connectivity
					 if(checkpack!=true)
					 {
					     isInternetPresent = cd.isConnectingToInternet();
         			     if (isInternetPresent)
          			     {
					         String[] checksp = {"Package"};
					         new SpinnerProcess().execute(checksp);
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
					break;
					 
		      }
		      return true;
		 }
		 });
      // Choosing an image amount needs a package. When picked, imageprice takes img_price at the
      // same index as the chosen arr label.
      ImgAmt.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(final View v, final MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
				    // With two or more image paths already chosen, the amount can no longer
				    // change, because the uploads depend on it.
				    if(bac.size()>1){
				     Toast.makeText(getApplicationContext(), "Cannot remove images which are uploaded or added", Toast.LENGTH_SHORT).show();
			         }
				    else
				    {
					if(!Package.getSelectedItem().toString().trim().equals("-SELECT-"))
					{
					System.out.println("welcome to second spinner...");
					System.out.println("packID=="+packageID);
			        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HolidayHouseSaleInsert.this);
			        alertDialogBuilder.setTitle("Select an option");
				    alertDialogBuilder.setItems(arr, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
					ImgAmt.setSelection(item);
					img=arr[item];
					imageprice=img_price[item];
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
					break;
				}
				return true;
			}
		});
		// Same pattern as the image spinner: the dialog lists video labels, and the chosen index
		// selects both videoId and its price.
		videoAmt.setOnTouchListener(new OnTouchListener() {
					public boolean onTouch(final View v, final MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_UP:
						if(!Package.getSelectedItem().toString().trim().equals("-SELECT-"))
						{
						System.out.println("welcome to Third spinner...");
						System.out.println("packageID=="+packageID);
					    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HolidayHouseSaleInsert.this);
					    alertDialogBuilder.setTitle("Select an option");
						alertDialogBuilder.setItems(video,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item) {
						videoAmt.setSelection(item);
					    videoId=video[item];
					    //Alert Box would appear
					    if(videoId.equals("-SELECT-") && datas!=null)
	                    {
	                    	    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
	                    	    @Override
	                    	    public void onClick(DialogInterface dialog, int which) {
	                    	    switch (which){
	                    	    case DialogInterface.BUTTON_POSITIVE:
	                    	    datas=null;
	                    	    System.gc();
	                    	    videoview.setImageResource(R.drawable.video_view); 
	                    	    break;

	                    	    // No puts back the first real option at index 1 and its price.
	                    	    // This relies on video having at least two entries, which holds
	                    	    // after a package fetch that offered a video option.
	                    	    case DialogInterface.BUTTON_NEGATIVE:
	                    	    dialog.cancel();
	                    	    videoAmt.setSelection(1);
	                    	    videoId=video[1];
	                    	    videoid1=video_price[1];

	                    	    break;
	                    	    }
	                    	    }
	                    	    };
	                    	    AlertDialog.Builder builder = new AlertDialog.Builder(HolidayHouseSaleInsert.this);
	                    	    builder.setTitle(" Alert!");
	                    	    builder.setMessage("If u deselect the Video Ad on  You will lose the Video!").setPositiveButton("Yes", dialogClickListener)
	                    	    .setNegativeButton("No", dialogClickListener).show();	
	                    	    
	                     }
					    // The confirm dialog does not block, so these lines run at once and
					    // videoid1 ends as video_price[item]. A later No then overwrites it with
					    // video_price[1].
					    videoid1=v_price;
					    videoid1=video_price[item];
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
						break;
					}
					return true;
					}
		});   
	    // Unlike Package, the type list is fetched again on every tap while online, and nothing
	    // locks it.
	    Type.setOnTouchListener(new OnTouchListener() {
		public boolean onTouch(final View v, final MotionEvent event) {
				switch (event.getAction()) 
				{
				case MotionEvent.ACTION_UP:	
				     isInternetPresent = cd.isConnectingToInternet();
      			     if (isInternetPresent)
       			     {
					 String[] checksp = {"Type"};
		             new SpinnerProcess().execute(checksp);
       			     }
	                 else
					 {
				        Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
	                 }
				    break;
				}
		        return true;
			}
	    });
	    //ImageButton
		 button.setOnClickListener(new OnClickListener(){
	     public void onClick(View v)
	    {
	      // The order here defines the dum indices read back in onCreate. Changing or inserting an
	      // entry shifts every restored field after it.
	      String[] insertATV = {Package.getSelectedItem().toString().trim(),packageID,packageprice.getText().toString(),ImgAmt.getSelectedItem().toString(),imageprice,videoAmt.getSelectedItem().toString(),videoid1,Title.getText().toString(),YearBuilt.getText().toString(),Type.getSelectedItem().toString(),typeID,NoofBedroom.getText().toString(),Price.getText().toString(),VideoDetail,carvaluefrom,carvalueto,username};
          SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(HolidayHouseSaleInsert.this);
		  SharedPreferences.Editor editor = preferences.edit();
          // The chosen image-amount text is stored before leaving so the next screen can read it
          // from preferences.
          editor.putString("Additional_Image_Amount", ImgAmt.getSelectedItem().toString().trim());editor.commit();
		   for(int i=0;i<insertATV.length;i++)
	       {
	         testsend.add(insertATV[i]);
	       }
	     for(int j=0;j<arr.length;j++)
	          stimg.add(arr[j]);
	     for(int k=0;k<video.length;k++)
		      stvid.add(video[k]);
	     for(int l=0;l<img_price.length;l++)
	    	  stimgprice.add(img_price[l]);
	     for(int m=0;m<video_price.length;m++)
	    	  stvidprice.add(video_price[m]);		
        //Video
         BitmapDrawable drawable = (BitmapDrawable)videoview.getDrawable();
		 bit = drawable.getBitmap();
		 System.out.println("videobitmap=="+bit);
		 Intent in = new Intent(HolidayHouseSaleInsert.this,Multipleimg.class);
         in.putExtra(category,category); 
         in.putExtra("Motorcycle", modulename);
         System.out.println("module name in house rent insert cls=="+modulename);
         in.putExtra("DomainName", domaincode);
		 in.putExtra("image_send",bit);
		 in.putExtra("bytesarray", datas);
		 in.putExtra("boolean", checkpack);
		 in.putExtra("Title", Text);
		 in.putStringArrayListExtra("Testsend", testsend);
		 in.putStringArrayListExtra("image", stimg);
		 in.putStringArrayListExtra("video", stvid);
		 in.putStringArrayListExtra("imageprice", stimgprice);
		 in.putStringArrayListExtra("videoprice", stvidprice);
		 in.putStringArrayListExtra("imagelist",bac);startActivity(in);
		 // finish() drops this instance. The form comes back only through the extras that
		 // Multipleimg returns.
		 finish();
		 }
		 });
	    //Video Button
		button1.setOnClickListener(new View.OnClickListener() {
	     @Override
	     public void onClick(View v) {
	     // Capturing is only offered once a video option other than the placeholder is chosen.
	     if(!videoAmt.getSelectedItem().toString().trim().equals("-SELECT-"))
		 {
		 final CharSequence[] items = {  "Capture video" };
		 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HolidayHouseSaleInsert.this);
		 alertDialogBuilder.setTitle("Select an option");
		 alertDialogBuilder.setItems(items,new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog,int item) {
		 Toast.makeText(getApplicationContext(), items[item],   Toast.LENGTH_SHORT).show();
		 if(items[item]=="Capture video"){
		 System.out.println("captured video");
		 Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
		 // EXTRA_DURATION_LIMIT is in seconds, so the recorder stops at 10 seconds. Quality 0 asks
		 // for low-quality video, which keeps the upload small.
		 videoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
		 videoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
		 startActivityForResult(videoIntent, ACTION_TAKE_VIDEO);
		   }
	    }
		 });
		 AlertDialog alert = alertDialogBuilder.create();
		 alert.show();	
		 }
		 else
		 {
 		     Toast.makeText(getApplicationContext(), "Select the Package to upload the video", Toast.LENGTH_SHORT).show();					 
		 }
    	 }
	    });
		//POST AD button
		save.setOnClickListener(new OnClickListener()
		{
		@Override
		public void onClick(View arg0) 
		{
	    // The checks run in order, and the first one that fails shows a toast and focuses its
	    // field. Only when all of them pass is InsertLoading started.
	    Calendar c = Calendar.getInstance();
	    int cur_year = c.get(Calendar.YEAR);
	    Holititle=Title.getText().toString().trim();System.out.println("title="+Holititle);
	    bedroom=NoofBedroom.getText().toString().trim();System.out.println("NoofBedroom="+bedroom);
	    String str = ""; 
	    int i;
	    // Counts the leading zeros. For "007", str becomes "00" and the printed result is "7".
	    // Only the printout uses the stripped form, and bedroom is sent as typed.
	    for (i = 0; i < bedroom.length(); i++)
	    {
	     if (bedroom.charAt(i) == '0')
	      str += "0";
	     else
	      break;
	    }
	    System.out.println("original string = " +bedroom);
	    System.out.println("after removing 0's ="+bedroom.replaceFirst(str, ""));
	    year=YearBuilt.getText().toString().trim();System.out.println("YearBuilt="+year);
	    price=Price.getText().toString().trim();System.out.println("Price="+price);
	    type=Type.getSelectedItem().toString().trim();System.out.println("Type="+type);
	    pack=Package.getSelectedItem().toString().trim();System.out.println("Package="+pack);
	    // A placeholder image or video choice forces its price to "0" before posting.
	    addimg=ImgAmt.getSelectedItem().toString();if(addimg.equals("-SELECT-")){imageprice="0";}System.out.println("b2="+addimg);
	    addvd=videoAmt.getSelectedItem().toString();if(addvd.equals("-SELECT-")){videoid1="0";}
	    if(pack.equals("-SELECT-"))
	    {
	    Toast.makeText(HolidayHouseSaleInsert.this,"Select the Package", Toast.LENGTH_LONG).show();
	    }
	    else if(Holititle.equals(""))
		{
		Toast.makeText(HolidayHouseSaleInsert.this,"Enter Title Field", Toast.LENGTH_LONG).show();
		Title.requestFocus();
		}
	    else if(year.equals(""))
		{
		Toast.makeText(HolidayHouseSaleInsert.this,"Enter Year Field", Toast.LENGTH_LONG).show();
		YearBuilt.requestFocus();
		}
	    else if(Integer.parseInt(year)<1950)
		{
		Toast.makeText(HolidayHouseSaleInsert.this,"Year must be greater than 1950", Toast.LENGTH_LONG).show();
		YearBuilt.requestFocus();
		}
	    else if(Integer.parseInt(year)>cur_year)
		{
		Toast.makeText(HolidayHouseSaleInsert.this,"Year must be less than current year", Toast.LENGTH_LONG).show();
		YearBuilt.requestFocus();
		}
	    else if(type.equals("-SELECT-"))
		{
		Toast.makeText(HolidayHouseSaleInsert.this,"Select the Type", Toast.LENGTH_LONG).show();
		Type.requestFocus();
		}
	    else if(bedroom.equals(""))
		{
		Toast.makeText(HolidayHouseSaleInsert.this,"Enter the No.of Bedroom Field", Toast.LENGTH_LONG).show();
		NoofBedroom.requestFocus();
		}
	    else if(bedroom.equals("0"))
		{
		Toast.makeText(HolidayHouseSaleInsert.this,"No.of Bedroom Field should be greater than 0 !", Toast.LENGTH_LONG).show();
		NoofBedroom.requestFocus();
		}
	    else if(price.equals(""))
		{
		Toast.makeText(HolidayHouseSaleInsert.this,"Enter the Price Field", Toast.LENGTH_LONG).show();
		Price.requestFocus();
		}
	    else
	    {
	    	if (imgdd.trim().length() == 0 || imgdd == null) {
        		imgdd = "";
    		}
	    	if (VideoDetail.trim().length() == 0 || VideoDetail == null) {
	    		VideoDetail = "";
			}
			System.out.println("Package Id ="+packageID);
			System.out.println("Image Price = "+imageprice);
			System.out.println("Video Price= "+videoid1);
			System.out.println("Title= "+Holititle);
			System.out.println("Year = "+year);
			System.out.println("Type = "+typeID);
			System.out.println("No.of Berths="+bedroom);
			System.out.println("Price = "+price);
			System.out.println("hireimagedetail = "+imgdd);
			System.out.println("hirevideodetail ="+VideoDetail);
			// Positions here must match pass[0] to pass[9] in InsertLoading.doInBackground,
			// where each one is bound to a named SOAP property.
			String[] insertATV1 = {packageID,imageprice,videoid1,Holititle,year,typeID,bedroom,price,imgdd,VideoDetail};
			new InsertLoading().execute(insertATV1);
			}
	       }
        });
		 // Reset clears the text fields and drops the spinners back to one shared placeholder
		 // adapter. It also unlocks Package by setting checkpack to false and removes any held
		 // images and video.
		 reset.setOnClickListener(new OnClickListener()
		 {
		 @Override
		 public void onClick(View v) {
	     packageprice.setText("");
		 packageprice.setEnabled(false);
		 Title.setText("");
		 YearBuilt.setText("");
		 NoofBedroom.setText("");
		 Price.setText("");
		 checkpack=false;
		 String[] st=new String[] { "-SELECT-" };
		 ArrayAdapter<String> spin_adapter2 =new ArrayAdapter<String>(HolidayHouseSaleInsert.this,
		 android.R.layout.simple_spinner_item,st);
		 Package.setAdapter(spin_adapter2);
		 ImgAmt.setAdapter(spin_adapter2);
		 videoAmt.setAdapter(spin_adapter2);
		 Type .setAdapter(spin_adapter2);
		 imageView.setImageResource(R.drawable.add_image);
		 videoview.setImageResource(R.drawable.video_view);
		 if(datas==null && bac== null)
		 {

		 }
		 else{
	     datas=null;
		 bac.clear();
		 imgdd = ""; VideoDetail = "";
		 System.gc();
		 }
		 packageprice.requestFocus();
		
		 }
		 });		
 }
	//video
  @Override
   public void onActivityResult(int requestCode, int resultCode,Intent intent) {
      super.onActivityResult(requestCode, resultCode, intent);
      // Only a successful result for the video-capture request is handled. Cancelled captures and
      // other request codes fall through with nothing changed.
      if (requestCode == ACTION_TAKE_VIDEO && resultCode == Activity.RESULT_OK) 
      {
    	  
    	  System.out.println("capturing video");
    	  ContentResolver cr = this.getContentResolver();
          // The DURATION column is in milliseconds, and the cursor's first row belongs to the
          // returned content URI.
          Cursor c = MediaStore.Video.query(cr, intent.getData(),new String[]{android.provider.MediaStore.Video.VideoColumns.DURATION});
          System.out.println(">>>>>>>>>>"+c.getCount());
          c.moveToFirst(); 
          String dur = c.getString(c.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
          c.close();
          System.out.println("Duration === > "+ dur);
          int duration=Integer.parseInt(dur);
          // This gives about one second of slack over the 10-second recorder limit: 10500 ms is
          // accepted and 11000 ms is rejected.
          if(duration>=11000){
	      Toast.makeText(getApplicationContext(), "Sorry,You can upload only 10 sec Video", Toast.LENGTH_LONG).show(); }
	      else
	      {
    	 Uri selectedImage = intent.getData();
		 String videodataPath = getRealPathFromURI(selectedImage);
		 // The MINI_KIND thumbnail is taken from the file path, so it depends on
		 // getRealPathFromURI finding the DATA column.
		 bm = ThumbnailUtils.  createVideoThumbnail(videodataPath,MediaStore.Images.Thumbnails.MINI_KIND);
		 videoview.setImageBitmap(bm);
		 System.out.println("videobitmap=="+bm);
		 //Video Conversion into bytes
    	 datas=null;
		 String dataPath = videodataPath;	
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
	     } catch (IOException e) {
		 e.printStackTrace();
		 }
		 if(datas==null){
		 videoview.setImageResource(R.drawable.video_view);
		 Toast.makeText(getApplicationContext(), "Sorry, the video could not be read", Toast.LENGTH_LONG).show();
		 return;
		 }
		 // Base64.DEFAULT breaks the output into lines every 76 characters. The string goes out as
		 // the VideoBuffer SOAP property.
		 String ImageBuffer = Base64.encodeToString(datas, Base64.DEFAULT);	
		 isInternetPresent = cd.isConnectingToInternet();
   	     if (isInternetPresent) {
   	    	 String[] check = {ImageBuffer};
   	    	 new BufferingVideo().execute(check);
   	     }
         else{
   	    	 Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
        }
	 }
      }
    }
    /**
     * Reads in 1024-byte chunks until read returns -1, then returns everything as one array held
     * in memory. A 2500-byte file takes reads of 1024, 1024 and 452 bytes.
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
     * Resolves a content URI to a file path through the MediaStore DATA column of the first row.
     * managedQuery ties the cursor to this activity's lifecycle, so it is not closed here.
     */
    public String getRealPathFromURI(Uri contentUri) {
  	    String[] proj = { MediaStore.Images.Media.DATA }; 
 	    Cursor cursor = managedQuery(contentUri, proj, null, null, null);
 	    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
 	    cursor.moveToFirst();
 	    return cursor.getString(column_index); 
    }
	//back button
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
    boolean bResult;
 	if (keyCode == KeyEvent.KEYCODE_BACK) {
 	Intent in = new Intent(HolidayHouseSaleInsert.this,HolidayInsertpage.class);
	in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);in.putExtra("categoryname", Holiday);
    in.putExtra("modulename", modulename);in.putExtra("Domain_Code", domaincode);startActivity(in);
 	finish();System.out.println("Cleared");bResult = true;} else {	bResult = super.onKeyDown(keyCode, event); }
 	return bResult;
    }
	@Override 
	public void onBackPressed() {
	System.out.println("Back Pressed");
	Intent in = new Intent(HolidayHouseSaleInsert.this,HolidayInsertpage.class);
	in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);in.putExtra("categoryname", Holiday);
    in.putExtra("modulename", modulename);in.putExtra("Domain_Code", domaincode);startActivity(in);
 	finish();
	}
	 //Video Class
	public class BufferingVideo extends AsyncTask<String, Void, String> {
	 ProgressDialog dialog;
	 String resultValue;
	 @Override
	 protected void onPreExecute() {
	 super.onPreExecute();
	 dialog = new ProgressDialog(HolidayHouseSaleInsert.this);
	 dialog.setMessage("Please wait...");
	 dialog.show();
	 }
	 @Override
	 public void onPostExecute(String result) 
	 { 
	 dialog.dismiss();
	 // "Timout" and "No Value" are the exact strings doInBackground returns, and any other string
	 // is taken as the server's video reference.
	 if (result.equals("Timout"))
	 {
	 Toast.makeText(getApplicationContext(), "Sorry, check your internet connection", Toast.LENGTH_LONG).show(); 
	 }
	 else if (result.equals("No Value"))
	 {
	 Toast.makeText(getApplicationContext(), "No Response" , Toast.LENGTH_LONG).show();
	 }
	 else
	 {
	 System.out.println("Final Result = "+result);VideoDetail=result;
	 }
	 }
	 @Override
	 protected String doInBackground(String... buffer) {
	 // VideoName is always the constant "VideoCar". ModuleName comes from the field set in
	 // onCreate.
	 SoapObject Request_Video_GET = new SoapObject(NAMESPACE, METHOD_NAME3);
	 System.err.println("Request  = "+Request_Video_GET);
	 Request_Video_GET.addProperty("VideoBuffer", buffer[0]);
	 Request_Video_GET.addProperty("VideoName", "VideoCar");
	 Request_Video_GET.addProperty("ModuleName", modulename);
	 System.err.println("add parameters= "+Request_Video_GET);
	 SoapSerializationEnvelope Send_Buffer_Video = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	 System.err.println("Envelope = "+Send_Buffer_Video);
	 Send_Buffer_Video.setOutputSoapObject(Request_Video_GET);
	 // dotNet = true makes ksoap2 encode the request in the form .NET web services expect.
	 Send_Buffer_Video.dotNet = true;
	 try
	 {
	 HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
	 androidHttpTransport.call(SOAP_ACTION3, Send_Buffer_Video);
	 // On a SOAP fault, bodyIn holds a SoapFault and the cast throws. The catch below then turns
	 // that into "Timout", the same as a network failure.
	 SoapObject soapVideo = (SoapObject)Send_Buffer_Video.bodyIn;
	 System.err.println("Result Object= "+soapVideo);
     if(soapVideo!=null)
	 {
	 System.out.println("Result = "+soapVideo.getProperty(0).toString());
	 resultValue=soapVideo.getProperty(0).toString();
	 }
	 else
	 {
	 resultValue="No Value";
	 }
	 }
	 catch(Exception e) {
	 e.printStackTrace();
	 resultValue="Timout";
	 }
	 return resultValue;
  }
 }
	 //finalpost
	 public class InsertLoading extends AsyncTask<String,Void,String>
		{
		ProgressDialog dialog;
		String checks;
		@Override
		protected void onPreExecute() 
		{
		dialog = new ProgressDialog(HolidayHouseSaleInsert.this);
		dialog.setMessage("Please wait...");
		dialog.show();
		super.onPreExecute();	
		}
		@Override
		protected String doInBackground(String... pass) 
		{
		String val=null;
		try
		{
		    //Binding the values
			SoapObject request6 = new SoapObject(NAMESPACE,HouseForSaleMETHOD);
		    request6.addProperty("DomainCode",domaincode);
			request6.addProperty("LoginID", username);
			request6.addProperty("PackageID", pass[0]);
			request6.addProperty("Additional_Image_Amount", pass[1]);
			request6.addProperty("Additional_Video_Amount", pass[2]);
			request6.addProperty("Title", pass[3]);
			request6.addProperty("YearBuilt", pass[4]);
			request6.addProperty("Type", pass[5]);
			request6.addProperty("NumberofBedrooms", pass[6]);
			request6.addProperty("Price", pass[7]);
			request6.addProperty("ImageDetails", pass[8]);
			request6.addProperty("VideoDetails", pass[9]);
            Connection con = new Connection();
			// Whatever string checkprogress returns is passed on as is, and any exception on the
			// way becomes "Timeout".
			val = con.checkprogress(request6,HouseForSaleSOAP,PRIVATEURL);
            }
            catch(Exception e){
            System.out.println(e);val="Timeout";
			}	
			return val;
		}
		@Override
	    public void onPostExecute(String result)
	    {
		// A null or "Timeout" result shows a message, and the user stays on the form. The dialog
		// is still dismissed after the branch.
		if(result==null || result.equals("Timeout")) 
		{
		Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
		}	
	     else
	     {
		 System.out.println("Result= "+result);	 
		 try {
		 // The reply is nested JSON: " Header " holds a JSON string whose " Body " holds another
		 // JSON string with " AdCode ". The keys include the spaces, so they must match exactly.
		 JSONObject  jobj= new JSONObject(result);		  	  
		 String str=jobj.getString(" Header ");   
		 JSONObject  jobj1= new JSONObject(str);
		 String details = (jobj1.getString(" Body "));
		 System.out.println("Private_details-----"+details);
		 JSONObject c = new JSONObject(details);
		 System.out.println("Private_details-----"+c);
		 String ads = (c.getString(" AdCode "));
		 System.out.println("Final adcode=="+ads);
		 if(datas==null && bac== null)
		 {
			 
		 }
		 else{
	     datas=null;
		 bac.clear();
		 System.gc();
		 }
		 // Only on success does the form leave for HolidayInsertpage with CLEAR_TOP. A JSON
		 // failure keeps the user on the form with a toast.
		 Toast.makeText(getApplicationContext(), "Ad Posted Successfully..Your AdCode is :"+ads,Toast.LENGTH_LONG).show();
		 Intent intent = new Intent();
	     intent.setClass(HolidayHouseSaleInsert.this, HolidayInsertpage.class);
	     intent.putExtra("categoryname", "Holiday");intent.putExtra("modulename", modulename);
	     intent.putExtra("Domain_Code", domaincode);
	     intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);startActivity(intent);finish();
		 }
		 catch (JSONException e) {
	     e.printStackTrace();		  
	     Toast.makeText(getApplicationContext(), "Sorry, the ad could not be posted, please try again", Toast.LENGTH_LONG).show();
		 }
	     }
	    dialog.dismiss();
	    }
	}
	  //ASync Class
	 public class SpinnerProcess extends AsyncTask<String, Void, String>
	 {
		ProgressDialog dialog;
		String checks;
		@Override
		protected void onPreExecute() {
		dialog = new ProgressDialog(HolidayHouseSaleInsert.this);
		dialog.setMessage("Please wait...");
		dialog.show();
		super.onPreExecute();	
		}
        @Override
		protected String doInBackground(String... params) {
		String val = null;
			try {
		checks = params[0];
			if (checks.equals("Package"))
			{
			    SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
				request.addProperty("LoginID",username);
				request.addProperty("ModuleName",modulename);
				request.addProperty("CategoryName",category);
				request.addProperty("DomainCode",domaincode);
				System.out.println("modulename-"+modulename);
				System.out.println("categoryname-"+category);
				System.out.println("LoginID-"+username);
				System.out.println("DomainCode-"+domaincode);
				Connection con = new Connection();
				val = con.checkprogress(request,SOAP_ACTION1,URL);
			}
			else if(checks.equals("Type"))
			{
				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME4);
				// The type lookup sends only module and category, not the login or domain code.
				request.addProperty("ModuleName",modulename.toString().trim());
				request.addProperty("CategoryName",category.toString().trim());
			    Connection con = new Connection();
				val = con.checkprogress(request,SOAP_ACTION4,URL);
			}  
		    }
			catch (Exception e) {
				e.printStackTrace();val="Timeout";
			}
			return val;
	    }
		@Override
		public void onPostExecute(String result) {
			dialog.dismiss();
			try
			{
			if (result.equals("Timeout")) 
			{
			Toast.makeText(HolidayHouseSaleInsert.this, "Server not found", Toast.LENGTH_LONG).show();  
			}
			else
			{
			if (checks.equals("Package"))
			{
			try {	
				if(result!=null){
					JSONObject  jobj= new JSONObject(result);		  	  
					String str=jobj.getString(" Header ");
					JSONObject  jobj1= new JSONObject(str);
					// optJSONArray gives null when " Body " is missing or not an array. The loop's
					// length() call then throws, and the user sees "Values not found".
					Privateinformation = jobj1.optJSONArray(" Body ");
	                String str1=jobj1.getString(" Result");
	                // " Result" must parse as an integer. 0 means nothing to show and leads to the
	                // "Values not found" toast.
	                res=Integer.parseInt(str1);
				    if(res!=0){
				    // Every list is cleared first so that repeated taps replace the options rather
				    // than append to them.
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
					// Placeholders go into lists 0, 1, 4 and 5 only, so for the same package,
					// lists 2 and 3 sit one index lower. The second package is at index 2 in
					// DisplayText but at index 1 in currency and price.
					stringArrayList1.add("-SELECT-");stringArrayList.add("0");
					stringArrayList4.add("");
					stringArrayList5.add("0");
						for(int i=0; i<Privateinformation.length();i++){
							JSONObject c = Privateinformation.getJSONObject(i);
							id =c.getString("PackageID");
							disp_txt =c.getString("DisplayText");
							curr_type =c.getString("CurrencyType");
							prce =c.getString("Price");
							value_from =c.getString("ValueFrom");
							value_to =c.getString("ValueTo");
							add_on_image =c.getString("Add_on_image");
							img_currtype =c.getString("Image_CurrencyType");
							Img_price =c.getString("Images_Price");
							add_on_video =c.getString("Add_on_Video");
							video_currtype =c.getString("Video_CurrencyType");
							videoprice =c.getString("Video_Price");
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
					  // With four or more packages, the entry at DisplayText index 4 is removed,
					  // which is the fourth package. That is why lists 2 and 3 drop index 3. With
					  // 4 packages, 5 labels shrink to 4.
					  if(stringArrayList1.size()>4){
						  stringArrayList1.remove(4);
						  stringArrayList.remove(4);
						  stringArrayList4.remove(4);
						  stringArrayList5.remove(4);
						  stringArrayList2.remove(3);
						  stringArrayList3.remove(3);
					  }
					  // Rebuilt with "0" first, so stringArrayList12.get(item) matches the dialog
					  // row: row 2 shows the second package's "currency price".
					  stringArrayList12.add("0");
					  for(int j=0;j<stringArrayList2.size();j++)
	                  {
					  String st1=stringArrayList2.get(j)+" "+stringArrayList3.get(j);
                      stringArrayList12.add(st1);
				 	  }
	                  //Image
		              stringArrayList13.add("-SELECT-");
		              stringArrayList14.add("0");
					  String st2="Upload upto 4 images -";
					  // Each package with a non-blank image currency or price adds an option. For
					  // currency "X" and price "5", the label is "Upload upto 4 images - X 5" and
					  // the price list gets "5". Blank pairs are skipped.
					  for(int k=0;k<stringArrayList7.size();k++)
		              {
		              String st3=stringArrayList7.get(k);
			          String st4=stringArrayList8.get(k);
			          String str2=st3.trim()+" "+st4.trim();
			          if(str2.trim().length()>0)
			          {
			          stringArrayList14.add(st4);
			          stringArrayList13.add(st2+" "+st3+" "+st4);
			          }
		              }	
					  //Video
					  stringArrayList16.add("0"); 
		              stringArrayList15.add("-SELECT-");
		              String st5="Upload a video -";
					  // Same as the image options, but the label has no space after the dash, for
					  // example "Upload a video -X 5".
					  for(int l=0;l<stringArrayList10.size();l++)
			          {
			          String st6=stringArrayList10.get(l);
			          String st7=stringArrayList11.get(l);
			          String str3=st6.trim()+" "+st7.trim();
			          if(str3.trim().length()>0)
			          {

					  stringArrayList16.add(st7);
				      stringArrayList15.add(st5+st6+" "+st7);
			          }
					}		
					  stringArrayList13.removeAll(Collections.singleton(null));
				      stringArrayList14.removeAll(Collections.singleton(null));
				      // Copied to arrays because the dialog listeners index these arrays after the
				      // scratch lists may have been cleared by the next fetch.
				      PackageID = stringArrayList.toArray(new String[stringArrayList.size()]);
					  DisplayText=stringArrayList1.toArray(new String[stringArrayList1.size()]);
					  currencytype=stringArrayList2.toArray(new String[stringArrayList2.size()]);
					  prc=stringArrayList3.toArray(new String[stringArrayList3.size()]);
					  val_from=stringArrayList4.toArray(new String[stringArrayList4.size()]);
					  val_to=stringArrayList5.toArray(new String[stringArrayList5.size()]);
				      add_img=stringArrayList6.toArray(new String[stringArrayList6.size()]);
					  img_type=stringArrayList7.toArray(new String[stringArrayList7.size()]);
					  add_video=stringArrayList9.toArray(new String[stringArrayList9.size()]);
					  video_type=stringArrayList10.toArray(new String[stringArrayList10.size()]);
				      arr=stringArrayList13.toArray(new String[stringArrayList13.size()]);
					  img_price=stringArrayList14.toArray(new String[stringArrayList14.size()]);
					  video=stringArrayList15.toArray(new String[stringArrayList15.size()]);
					  video_price=stringArrayList16.toArray(new String[stringArrayList16.size()]);
					  ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(HolidayHouseSaleInsert.this,
			          android.R.layout.simple_spinner_item,DisplayText);
					  Package.setAdapter(spin_adapter1);
					  spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					  AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					  HolidayHouseSaleInsert.this);
					  alertDialogBuilder.setTitle("Select an option");
				      alertDialogBuilder.setItems(DisplayText, new DialogInterface.OnClickListener() {
					  public void onClick(DialogInterface dialog, int item) {
					  // Picking a row sets the package price text, ID and value range from the
					  // same index. Row 0 gives ID "0", price "0" and empty or "0" range values.
					  Package.setSelection(item);
					  packageprice.setText(stringArrayList12.get(item));
					  packageID=PackageID[item];
					  carvaluefrom=val_from[item];
					  carvalueto=val_to[item];
					  System.out.println("ed1++"+packageprice);
					  System.out.println("packID=="+packageID);
					  if(packageID=="0"){ImgAmt.setEnabled(false);videoAmt.setEnabled(false); }
					  else { ImgAmt.setEnabled(true);videoAmt.setEnabled(true);checkpack=true;}	 
				      // Each pick gives the image and video spinners fresh adapters over the full
				      // option lists, so any earlier image or video choice goes back to the first
				      // entry.
				      ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(HolidayHouseSaleInsert.this,
				      android.R.layout.simple_spinner_item,arr);
				      ImgAmt.setAdapter(spin_adapter2);
				      spin_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				      ArrayAdapter<String> spin_adapter3 = new ArrayAdapter<String>(HolidayHouseSaleInsert.this,
				      android.R.layout.simple_spinner_item,video);
				      videoAmt.setAdapter(spin_adapter3);
				      spin_adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    	          }
			          });
				      AlertDialog alert = alertDialogBuilder.create();
			          alert.show();
				     }
				     else{
					 Toast.makeText(HolidayHouseSaleInsert.this, "Values not found", Toast.LENGTH_LONG).show();
				    }		
			     }
			     else{
				 Toast.makeText(HolidayHouseSaleInsert.this, "Values not found", Toast.LENGTH_LONG).show();
			     }
			   }  catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(HolidayHouseSaleInsert.this, "Values not found", Toast.LENGTH_LONG).show();
				}
				}
				else if (checks.equals("Type"))
				{
		         try {
		         if(result!=null){
				 JSONObject  jobj= new JSONObject(result);			
				 String str=jobj.getString(" Header ");
		 		 JSONObject  jobj1= new JSONObject(str);
			     Privateinformation = jobj1.optJSONArray(" Body ");
			     String str1=jobj1.getString(" Result");
		 		 res=Integer.parseInt(str1);
				 if(res!=0){
				 // Type mode reuses lists 0 and 1, which wipes the package IDs and labels held
				 // there. The package dialog reads its own PackageID and DisplayText arrays
				 // instead, so it is unaffected.
				 stringArrayListE.clear();
				 stringArrayList.clear();
				 stringArrayList1.clear();
				 stringArrayList.add("0");
				 stringArrayList1.add("-SELECT-");
				 System.out.println("result="+str1);
				 System.out.println("Motor_models-----"+Privateinformation); 
				 for(int i=0; i<Privateinformation.length();i++)
				 {
					JSONObject c = Privateinformation.getJSONObject(i);
				 	String unique =c.getString("ID");
				 	String unique_name =c.getString("NAME");
				 	System.out.println("no of iterations="+i);
				 	stringArrayListE.add("SELECT");
				 	stringArrayList.add(unique);
				 	stringArrayList1.add(unique_name);
				 	// The arrays and the adapter are rebuilt on each pass, and the last pass
				 	// leaves them complete. ID[0] is "0" for the "-SELECT-" row, so typeID and
				 	// Name stay index-aligned.
				 	ID = stringArrayList.toArray(new String[stringArrayList.size()]);
				 	Name=stringArrayList1.toArray(new String[stringArrayList1.size()]);
					System.out.println(ID[i]);
					System.out.println(Name[i]);
			     	ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(HolidayHouseSaleInsert.this,
				     android.R.layout.simple_spinner_item,Name);
			     	Type.setAdapter(spin_adapter1);
					System.out.println(ID);
					spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				 }
				     AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HolidayHouseSaleInsert.this);
					 alertDialogBuilder.setTitle("Select an Option");
					 alertDialogBuilder.setItems(Name, new DialogInterface.OnClickListener() {
					 @Override
					 public void onClick(DialogInterface dialog, int item) {
					 Type.setSelection(item);
					 //getting the type id.
					 typeID=ID[item];
					 System.out.println(typeID);
					 }
					 });
				     AlertDialog alert = alertDialogBuilder.create();
				     alert.show();
				     }
			     	 else{
				     Toast.makeText(HolidayHouseSaleInsert.this, "Values not found", Toast.LENGTH_LONG).show();
				 	 }	
		        	 }
			         else{
			         Toast.makeText(HolidayHouseSaleInsert.this, "wrong values", Toast.LENGTH_LONG).show();
			         }
			       } catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(HolidayHouseSaleInsert.this, "Values not found", Toast.LENGTH_LONG).show();
				  }	
		       }
		     }
			}catch(Exception e){
				System.out.println(e.toString());
			}
		 }
		}
	 //ASync Class
	 public class LoadingImageProcess extends AsyncTask<ArrayList<String>, Void, ArrayList<String>>
		{
			@Override
			protected void onPreExecute() {
			progressDialog = new ProgressDialog(HolidayHouseSaleInsert.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setIndeterminate(true);
			progressDialog.show();
			super.onPreExecute();	
			}
			@Override
			protected ArrayList<String> doInBackground(ArrayList<String>... imglist) {
				final ArrayList<String> st=new ArrayList<String>();
				ArrayList<String> dum = new ArrayList<String>();
				
				try{
					// A single try covers the whole loop, so an exception on any image stops the
					// remaining uploads and returns only the replies collected so far.
					dum = imglist[0];
					for(int i=0;i<dum.size();i++)
					{
					System.out.println("sample val = "+dum.get(i));
					}
					 for(int i=0;i<dum.size();i++)
					 {
						 int w,h; 
						 Bitmap thumbnail=null;
						 w=200;
						 h=200;
						 BitmapFactory.Options bfOptions=new BitmapFactory.Options();
						 bfOptions.inDither=false;
						 bfOptions.inPurgeable=true;
						 bfOptions.inInputShareable=true;
						 bfOptions.inTempStorage=new byte[32 * 1024];
						 File file=new File(dum.get(i));
						 FileInputStream fs=null;
						 try {
						 fs = new FileInputStream(file);
						 } catch (FileNotFoundException e) {
						 e.printStackTrace();
						 }
						 if(fs!=null)
						 try {
						 thumbnail = BitmapFactory.decodeFileDescriptor(fs.getFD(), null, bfOptions);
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
						 // Each image is forced to 200x200 without keeping its aspect ratio, then
						 // sent as JPEG at quality 100. If a file cannot be opened or decoded,
						 // thumbnail is still null here and that image is skipped.
						 if(thumbnail==null) continue;
						 thumbnail=Bitmap.createScaledBitmap(thumbnail,w,h,true);
						 ByteArrayOutputStream baos = new ByteArrayOutputStream();
						 thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, baos);
						 byte[] b = baos.toByteArray();
						 String capture = Base64.encodeToString(b, Base64.DEFAULT);	
						 String ImageBuffer =capture;
						 // ImageName is always the constant "test". Each image is a separate SOAP
						 // call to URL.
						 SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME2);
						 Request.addProperty("ImageBuffer", ImageBuffer.toString());
						 Request.addProperty("ImageName", "test");
						 Request.addProperty("ModuleName", modulename);
						 System.out.println("imagebuff=="+ImageBuffer);
						 System.out.println("modulename++"+modulename);
						 System.out.println("modulenahjhjujme++"+SOAP_ACTION2);
						 SoapSerializationEnvelope Send_Buffer = new SoapSerializationEnvelope(SoapEnvelope.VER11);
						 Send_Buffer.setOutputSoapObject(Request);
						 Send_Buffer.dotNet = true;
						 HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
						 androidHttpTransport.call(SOAP_ACTION2, Send_Buffer);
						 SoapObject soap = (SoapObject) Send_Buffer.bodyIn;
						 // An empty SOAP body adds nothing to st, so that image is left out of
						 // ImageDetails, and onPostExecute says so.
						 if(soap!=null)
						 {
						 String value=soap.getProperty(0).toString();
				         System.out.println("value = "+value);
				         st.add(value);
						 }
					}
				}catch (Exception e) {
					e.printStackTrace();
			    }	
				return st;
			}
			@Override
			protected void onPostExecute(ArrayList<String> result) {
			progressDialog.dismiss();
			// Fewer replies than paths means at least one image was skipped or failed, and only
			// that count is reported, not which ones.
			if (result.size() < bac.size()) {
				Toast.makeText(getApplicationContext(), "Some images could not be uploaded", Toast.LENGTH_LONG).show();
			}
			System.out.println("Resutl = "+result);
			// Arrays.toString gives "[a, b]". Dropping the brackets and the ", " separators turns
			// it into "a,b". No replies give an empty string.
			imgdd=Arrays.toString(result.toArray());
			imgdd=imgdd.replace("[","" );
			imgdd=imgdd.replace("]","" );
			System.out.println("imgdd  before"+imgdd);
			imgdd=imgdd.replaceAll(", ",",");
			System.out.println("imgdd after"+imgdd);	
			}
		}
	}
