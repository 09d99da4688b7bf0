/*
 * Collects a new-house ad and posts it through SOAP calls: a package, optional paid image and
 * video add-ons, a title, a municipality number, a floor and a price. Tapping the package spinner
 * runs SpinnerProcess, which fetches package details, builds parallel label and price arrays for
 * packages, image offers and video offers, and shows a picker; the image and video spinners then
 * choose from those arrays through dialogs. The image button packs the form state into string
 * lists and starts Multipleimg. When onCreate is started with a "Dummy" extra, it rebuilds the
 * form from such lists and runs LoadingImageProcess on the listed image files. A captured video is
 * uploaded by BufferingVideo; both uploads leave their server replies in imgdd and VideoDetail,
 * which the save button sends with the form through InsertLoading.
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
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class NewHouseInsertPage extends Activity{
	
	/**
	 * Request code passed to startActivityForResult for video capture and matched again in
	 * onActivityResult.
	 */
	private static final int ACTION_TAKE_VIDEO = 1;
	/**
	 * NAMESPACE and URL are static and are reassigned on every onCreate; URL is the endpoint for
	 * GetPackageDetails, AddImage and AddVideo.
	 */
	private static String NAMESPACE;
	private static String URL ;
	/**
	 * SOAP action and method name of the final ad insert, which goes to PRIVATEURL rather than
	 * URL.
	 */
	private static String NewHousesSOAP="http://www.adservice.example/NewHousesInsertAd";
	private static String NewHousesMETHOD="NewHousesInsertAd";
	EditText Title,packageprice,MuniNo,Floor,Price;
	ImageButton button,button1;
	Button save,reset;
	ImageView imageView,videoview;
	Bitmap bm,bit;
	/**
	 * imageprice holds the price of the chosen image add-on, read from img_price at the same index
	 * as the chosen arr label; save forces it to "0" when no add-on is picked.
	 */
	String pack,addimg,addvd,packageID,title,muni,flr,price,imageprice;
	String category,modulename;
	Spinner Package,ImgAmt,videoAmt;
	String img,videoId,gallery,capture,Videogallery,Videocapture;
	TextView txt;
	String Text,domaincode;

	private static String SOAP_ACTION1="http://www.adservice.example/GetPackageDetails";
	private static String METHOD_NAME1="GetPackageDetails";  
	
	/**
	 * PRIVATEURL is used only by InsertLoading; the AddImage and AddVideo actions go to URL.
	 */
	private static String PRIVATEURL,SOAP_ACTION2="http://www.adservice.example/AddImage",SOAP_ACTION3="http://www.adservice.example/AddVideo";
    private static String METHOD_NAME2="AddImage",METHOD_NAME3="AddVideo";
   String img_currtype,add_on_image,add_on_video,video_currtype,videoprice;
	
	JSONArray Privateinformation;
	/**
	 * arr/img_price and video/video_price are parallel label and price arrays: the label shown at
	 * index i costs the price at index i, and index 0 is always the "-SELECT-"/"0" header row.
	 */
	String[]  currencytype,prc, add_img, add_video, video_type,video,val_from,val_to, img_type, video_price,PackageID,DisplayText,arr;
	/**
	 * carvaluefrom and carvalueto are copied from val_from/val_to of the chosen package and travel
	 * only through testsend; InsertLoading does not send them.
	 */
	String id,disp_txt, curr_type, prce, value_from,value_to, v_price, carvaluefrom,carvalueto;
	int res;
	/**
	 * bac holds image file paths from the "bac" extra; its size decides whether the image add-on
	 * spinner may still change.
	 */
	ArrayList<String>  bac=new ArrayList<String>();
	/**
	 * datas holds the raw bytes of the captured video; a non-null value means a video exists, is
	 * forwarded to Multipleimg and triggers the confirmation before the add-on is deselected.
	 */
	byte[] datas;
	/**
	 * videoid1 holds the price of the chosen video add-on (from video_price), and VideoDetail
	 * holds the AddVideo reply that is sent as VideoDetails.
	 */
	String videoid1,VideoDetail="";
	/**
	 * testsend carries the 15 form values in a fixed order to Multipleimg and back; the four lists
	 * after it carry the offer arrays so the spinners can be rebuilt on return.
	 */
	ArrayList<String> testsend = new ArrayList<String>();
	ArrayList<String> stimg = new ArrayList<String>();
	ArrayList<String> stvid = new ArrayList<String>();
	ArrayList<String> stimgprice = new ArrayList<String>();
	ArrayList<String> stvidprice = new ArrayList<String>();
	ArrayList<String> imgdetails1=new ArrayList<String>();
	ProgressDialog progressDialog;
	String username;
	String Img_price;
	String[]  img_price;
	/**
	 * Becomes true once a package other than the header row is chosen; while true, touching the
	 * package spinner shows a warning instead of fetching again.
	 */
	boolean checkpack;
	 String ImagePrice,ImageBuffer,ImageID;
	 String[] selectOption = {"-SELECT-"};
	 
	/**
	 * Comma-joined AddImage replies built by LoadingImageProcess; sent as ImageDetails.
	 */
	String imgdd="";
	
	 ConnectionDetector cd;
	 Boolean isInternetPresent = false;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{ 
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
    	setContentView(R.layout.newhouseinsertxml);
    	// Reads the namespace and both endpoints into the static fields before any task can use
    	// them.
    	URLActivity url = new URLActivity();
    	NAMESPACE=url.getNameSpace();
    	URL=url.getcommon();
    	PRIVATEURL=url.getNewhouses();
    	 cd = new ConnectionDetector(getApplicationContext());
    	// Default preferences carry "username" and "Additional_Image_Amount" outside the intent
    	// extras.
    	SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = pref.edit();
		
		// Fresh entry from the list screen: the user, module, category and domain come from
		// extras, and the header text is set here.
		if (getIntent().hasExtra("fromIntent")) {
		
			Bundle b = getIntent().getExtras();
			
			username=b.getString("username");
			editor.putString("username", username);
			editor.commit ();
			System.out.println("username "+username);  
			
			modulename=getIntent().getStringExtra("modulename");
			System.out.println("modulename=="+modulename);
			
			category=getIntent().getStringExtra("categoryname");
			System.out.println("categoryname=="+category);

			 txt=(TextView)findViewById(R.id.newhousetext);
			 Text="NEW HOUSES POST PAGE";
			  txt.setText(Text);
			  txt.setTypeface(null, Typeface.BOLD);
			  txt.setTextSize(TypedValue.COMPLEX_UNIT_PX ,(float) 18.0);
		
 	    domaincode=getIntent().getStringExtra("Domain_Code");
		System.out.println("domainname=="+domaincode);
		}
		
		
		Package=(Spinner)findViewById(R.id.newhousepackage);
		ImgAmt=(Spinner)findViewById(R.id.newhouseaddimage);
    	videoAmt=(Spinner)findViewById(R.id.newhouseaddvideo);
		save=(Button)findViewById(R.id.newhouseinsertpost);
		reset=(Button)findViewById(R.id.newhouseinsertreset);
		Title=(EditText)findViewById(R.id.newhousetitle);
	    packageprice=(EditText)findViewById(R.id.newhousepackageprice);
		MuniNo=(EditText)findViewById(R.id.newhousemunino);
		Floor=(EditText)findViewById(R.id.newhousefloor);
		Price=(EditText)findViewById(R.id.newhouseprice);
		imageView=(ImageView)findViewById(R.id.newhouseimageView);
		videoview=(ImageView)findViewById(R.id.newhousevideoView);
	    button=(ImageButton)findViewById(R.id.newhouseimageButton);
		button1=(ImageButton)findViewById(R.id.newhouseVideoButton);
		
		// The package price field is display only; it is filled from stringArrayList12 when a
		// package is picked.
		packageprice.setEnabled(false);
		checkpack=false;
		String[] st;
		// One single-entry "-SELECT-" adapter serves all three spinners until SpinnerProcess
		// supplies real data.
		st=new String[]{"-SELECT-"};
		ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,st);
	      Package.setAdapter(spin_adapter1);
	      ImgAmt.setAdapter(spin_adapter1);
	      videoAmt.setAdapter(spin_adapter1);
	      spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	     // Restore path: the extras come from the image button's handoff, so every field is
	     // rebuilt from the saved lists instead of being fetched again.
	     if(getIntent().hasExtra("Dummy"))
	     {
	    	
	    	// Clears the stored image amount; the image button writes it again on the next
	    	// handoff.
	    	editor.putString ("Additional_Image_Amount", "");
	    	editor.commit ();
	    	  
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
			 // These lists replace the ones cleared just above, so the field lists now refer to
			 // the lists from the extras.
			 bac = b.getStringArrayList("bac");
		
			 testsend = b.getStringArrayList("Testsend");
			 stimg = b.getStringArrayList("image");
			 stvid = b.getStringArrayList("video");
			 stimgprice = b.getStringArrayList("imageprice");
			 stvidprice = b.getStringArrayList("videoprice");
			
			 String[] dum;
		     arr = new String[0]; 
		     video= new String[0]; 
		     img_price = new String[0]; 
		     video_price= new String[0]; 
		  
			 System.out.println("Count value = "+testsend.size());

		
			  // dum follows the insertATV order of the image button: 0 package label, 1 package
			  // id, 2 package price text, 3 image add-on label, 4 image price, 5 video add-on
			  // label, 6 video price, 7 title, 8 municipality number, 9 floor, 10 price, 11
			  // VideoDetail, 12 and 13 value range, 14 username.
			  dum = testsend.toArray(new String[testsend.size()]);
		
		     arr = stimg.toArray(new String[stimg.size()]); 
		     video= stvid.toArray(new String[stvid.size()]); 
		     img_price = stimgprice.toArray(new String[stimgprice.size()]); 
		     video_price= stvidprice.toArray(new String[stvidprice.size()]); 
		     
              // A "-SELECT-" package label means no package had been fetched and chosen, so both
              // add-on spinners get only the single "-SELECT-" option rather than the offer
              // arrays.
              if(testsend.get(0).equals("-SELECT-")){
            	  ArrayAdapter<String> spin_adapter5 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,selectOption);
  					ImgAmt.setAdapter(spin_adapter5);
  					spin_adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                	
                	  // getPosition returns the index of dum[3] within the adapter's items, or -1
                	  // when that label is not among them.
                	  int spinnerPosition1 = spin_adapter5.getPosition(dum[3]);
                	
                	  ImgAmt.setSelection(spinnerPosition1);
                	
                	  imageprice=dum[4];
                	
                	  ArrayAdapter<String> spin_adapter55 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,selectOption);
  					 videoAmt.setAdapter(spin_adapter55);
  					 spin_adapter55.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                	
                	  int spinnerPosition2 = spin_adapter55.getPosition(dum[5]);
                	
                	  videoAmt.setSelection(spinnerPosition2);
                	
                	  videoid1=dum[6];
              }
              else{
            	  ArrayAdapter<String> spin_adapter5 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,arr);
  					ImgAmt.setAdapter(spin_adapter5);
  					spin_adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                	
                	  // With a package chosen, the spinners get the restored offer arrays again
                	  // and reselect the saved labels, so arr and img_price indexes line up as
                	  // before the handoff.
                	  int spinnerPosition1 = spin_adapter5.getPosition(dum[3]);
                	
                	  ImgAmt.setSelection(spinnerPosition1);
                	
                	  imageprice=dum[4];
                	
                	  ArrayAdapter<String> spin_adapter55 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,video);
  					 videoAmt.setAdapter(spin_adapter55);
  					 spin_adapter55.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                	
                	  int spinnerPosition2 = spin_adapter55.getPosition(dum[5]);
                	
                	  videoAmt.setSelection(spinnerPosition2);
                	
                	  videoid1=dum[6];
              }
            
	  
		     
				// The arrays already hold copies, so the lists are emptied; the image button
				// appends to them, and without this a second handoff would carry the old values
				// twice.
				testsend.clear();
				stimg.clear();
				stvid.clear();
				stvidprice.clear();
				stimgprice.clear();
				
				System.out.println("Counts= "+dum.length);	

				for(int i = 0; i<dum.length;i++)
				{
					System.out.println("Dummy = "+dum[i]);
					
				}
				
				// The package spinner gets only the restored label, so its selected item is no
				// longer "-SELECT-" and the add-on spinner listeners accept touches.
				String stval = dum[0];
				System.out.println("st ="+stval);
               Vector<String> values = new Vector<String>();
               values.addElement(stval);
		      ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,values);
			      Package.setAdapter(adapter1);
			     packageID=dum[1];
			     packageprice.setText(dum[2]);
			     Title.setText(dum[7]);
				   MuniNo.setText(dum[8]);
				   Floor.setText(dum[9]);
				   Price.setText(dum[10]);
				   VideoDetail=dum[11];
				   carvaluefrom=dum[12];
				   carvalueto=dum[13];
				   username=dum[14];
				   editor.putString("username", username);
		    	    editor.commit ();
		    	   // checkpack comes back from the "boolean" extra, so a locked package stays
		    	   // locked after the round trip.
		    	   checkpack=getIntent().getExtras().getBoolean("boolean");
		    	   Text=getIntent().getStringExtra("Title");
		    	   System.out.println("Title=="+Text);
		    	   txt=(TextView)findViewById(R.id.newhousetext);
		    
				   txt.setText(Text);
				  txt.setTypeface(null, Typeface.BOLD);
				 txt.setTextSize(TypedValue.COMPLEX_UNIT_PX ,(float) 18.0);
				      Bundle extras = getIntent().getExtras();
                      datas=extras.getByteArray("bytesarray");
                     System.out.println("bytes.."+datas);
				      
				     
				      // No video bytes means the placeholder is shown; otherwise the thumbnail
				      // forwarded as "image_send" is redisplayed.
				      if(datas==null)
				      {
				    	  videoview.setImageResource(R.drawable.video_view);
				      }
				      else{
				      Bitmap bitmap=getIntent().getParcelableExtra("image_send");
				      System.out.println("Bitmap=="+bitmap);
				      videoview.setImageBitmap(bitmap);
				      }
				   // Only the first path is decoded here for the preview; LoadingImageProcess then
				   // uploads every path in bac, the first one included.
				   if(! bac.isEmpty() && bac!= null)
					{
					  
						Bitmap bm=null;
					BitmapFactory.Options bfOptions=new BitmapFactory.Options();
					bfOptions.inDither=false;                     //Disable Dithering mode
					bfOptions.inPurgeable=true;                   //Tell to gc that whether it needs free memory, the Bitmap can be cleared
					bfOptions.inInputShareable=true; 
					// A 32 KB scratch buffer for the decoder, set on each decode.
					bfOptions.inTempStorage=new byte[32 * 1024]; 
					File file=new File(bac.get(0));
					FileInputStream fs=null;
					try
					{
						fs = new FileInputStream(file);
					} catch (java.io.FileNotFoundException e1)
					{
					e1.printStackTrace();
					}
					if(fs!=null) 
					{
						try
						{
							// If the file could not be opened, fs stays null, bm stays null and
							// the image view is cleared by the setImageBitmap(null) below.
							bm=BitmapFactory.decodeFileDescriptor(fs.getFD(), null, bfOptions);
						} catch (IOException e1)
						{
							e1.printStackTrace();
						} 					
						finally
						{ 
							if(fs!=null) 
							{
								try
								{
									fs.close();
								} catch (IOException e)
								{
									e.printStackTrace();
								}
							}
						}
					} 
					imageView.setImageBitmap(bm);
						new LoadingImageProcess().execute(bac); 					  
					}
					else
					{
						System.out.println("Empty values"); 
						imageView.setImageResource(R.drawable.add_image);
					} 
				  }
	      else{
	    	// Fresh path defaults: the strings start empty and the offer arrays start with length
	    	// zero, so the add-on dialogs list nothing until a package fetch fills them.
	    	packageID="";
	    	imageprice="";
	    	videoid1="";
	    	VideoDetail="";
	    	carvaluefrom="";
	    	carvalueto="";
		  
		     arr = new String[0]; 
		         video= new String[0]; 
		         img_price = new String[0]; 
		         video_price= new String[0]; 
		    
	      } 
	    
	      // Each listener acts only on ACTION_UP and returns true for every event, so the
	      // spinner's own dropdown never opens; choices are made through the dialogs these
	      // listeners show.
	      Package.setOnTouchListener(new View.OnTouchListener() {
		
		        @Override 
	             public boolean onTouch(View arg0, MotionEvent arg1) {
	        	if(arg1.getAction()==MotionEvent.ACTION_UP){
	        		// A package is fetched only before one has been locked in, and only when
	        		// ConnectionDetector reports a connection.
	        		if(checkpack==false)
	        		   {   isInternetPresent = cd.isConnectingToInternet();							
								// check for Internet status
								if (isInternetPresent) {
									String[] checksp={"Package"};
									  new SpinnerProcess().execute(checksp);
										} else {
										// Internet connection is not present
							Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();

							}	 
						   }
	        	   else
				   {
					  
					Toast.makeText(getApplicationContext(),"You cannot deselect the package, once selected",Toast.LENGTH_LONG).show();
	        }
	        		
	    }
	        	   return true;	
	    }
		});
	    
         ImgAmt.setOnTouchListener(new View.OnTouchListener() {
		
		        @Override 
	             public boolean onTouch(View arg0, MotionEvent arg1) {
	        	if(arg1.getAction()==MotionEvent.ACTION_UP){
	      
					// With more than one image path already in bac, the image add-on cannot be
					// changed.
					if(bac.size() > 1)
					{
						Toast.makeText(getApplicationContext(), "Cannot remove images which are uploaded or added", Toast.LENGTH_SHORT).show();
					}
					else
					{
						// The add-on dialogs need a chosen package, because arr and video stay
						// empty or header-only until SpinnerProcess has run.
						if (!Package.getSelectedItem().toString().trim().equals("-SELECT-")){
			        		System.out.println("welcome to second spinner...");
			          	  System.out.println("packID=="+packageID);
			        		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(NewHouseInsertPage.this);
				        	  alertDialogBuilder.setTitle("Select an option");
		                        alertDialogBuilder.setItems(arr, new DialogInterface.OnClickListener() {
				        	        public void onClick(DialogInterface dialog, int item) {
			                       
			                            	 ImgAmt.setSelection(item);                    
			        		                  img = arr[item];
			        		                  // The dialog index is also the spinner index, and it
			        		                  // picks the matching price; for example item 0, the
			        		                  // "-SELECT-" header, gives imageprice "0".
			        		                  imageprice=img_price[item];
			        		                 
			        		                  System.out.println("imageID=="+img);
			        		                
			        	       }
			        	    });              
			                        AlertDialog alert = alertDialogBuilder.create();
			                        alert.show(); 
		           }else{
			        		Toast.makeText(getApplicationContext(), "Select the Package",Toast.LENGTH_SHORT).show();
		                  }
			  
		 }
	        }
	        	   return true;	
	    }
		});
         
         
         videoAmt.setOnTouchListener(new View.OnTouchListener() {
    		
             @Override 
             public boolean onTouch(View arg0, MotionEvent arg1) {
        	   if(arg1.getAction()==MotionEvent.ACTION_UP){
    	          if (!Package.getSelectedItem().toString().trim().equals("-SELECT-")){
    		         System.out.println("welcome to Third spinner...");
    		         System.out.println("packageID=="+packageID);
    	        	   AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(NewHouseInsertPage.this);
    		          alertDialogBuilder.setTitle("Select an option");
                      alertDialogBuilder.setItems(video, new DialogInterface.OnClickListener() {
    		              public void onClick(DialogInterface dialog, int item) {
		              
                      		  videoAmt.setSelection(item);
		                  
                      		videoId=video[item];
                      	// Choosing the "-SELECT-" row while video bytes exist asks before the
                      	// video is dropped.
                      	if(videoId.equals("-SELECT-")){
                      		if(datas!=null){
                      			
                      		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            		                 public void onClick(DialogInterface dialog, int which) {
            		                  switch (which){
            		                  case DialogInterface.BUTTON_POSITIVE:
            		                	  // "Yes" drops the video bytes and restores the
            		                	  // placeholder; VideoDetail keeps any earlier AddVideo
            		                	  // reply.
            		                	  datas=null;
            		                	  System.gc();
            		                      videoview.setImageResource(R.drawable.video_view);
            		                	 
            		                      break;

            		                  case DialogInterface.BUTTON_NEGATIVE:
            		                	dialog.cancel();
              		                	// "No" puts the spinner back on the first paid video row
              		                	// and restores its label and price.
              		                	videoAmt.setSelection(1);
              		                	videoId=video[1];
              		                	videoid1=video_price[1];
            		                  
            		                	  break;
            		                  }
            		                 }
            		              };

            AlertDialog.Builder builder = new AlertDialog.Builder(NewHouseInsertPage.this); 
            builder.setTitle(" Alert!");
            builder.setMessage("If u deselect the Video Ad on  You will lose the Video!").setPositiveButton("Yes", dialogClickListener)
            .setNegativeButton("No", dialogClickListener).show();
                      		}
                      	}
                		  
                  		  videoid1=v_price;
                		  // Dialogs do not block, so this runs before the confirmation is
                		  // answered: videoid1 becomes video_price[item], "0" for the header,
                		  // until "No" later sets it to video_price[1].
                		  videoid1=video_price[item];
                		 
                 
                		  System.out.println("VideoID=="+videoId);
    		              }
    		          });
    	                         
    		                 AlertDialog alert = alertDialogBuilder.create();
    		                 alert.show();
    	  }else{
    		  Toast.makeText(getApplicationContext(), "Select the Package",Toast.LENGTH_SHORT).show();
    	  }
             }
      	   return true;	
      }
     });
 
   
         button.setOnClickListener(new View.OnClickListener() {
 	 
 	@Override
 	public void onClick(View v) { 
 		// The order of this array defines the dum indexes that the restore path in onCreate reads;
 		// adding or moving an entry shifts every index there.
 		String[] insertATV = 
 				{	Package.getSelectedItem().toString().trim(),
 					packageID,
 					packageprice.getText().toString(),
 					ImgAmt.getSelectedItem().toString(),
 					imageprice,
 					videoAmt.getSelectedItem().toString(),
                    videoid1,
                    Title.getText().toString(),
                    MuniNo.getText().toString(),
 					Floor.getText().toString(),
                    Price.getText().toString(),
                    VideoDetail,
                    carvaluefrom,
                    carvalueto,
                    username
 				};
 		
 		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(NewHouseInsertPage.this);
	    SharedPreferences.Editor editor = pref.edit();
	    // Stores the chosen image add-on label under "Additional_Image_Amount" in preferences.
	    editor.putString ("Additional_Image_Amount", ImgAmt.getSelectedItem().toString().trim());
   	    editor.commit ();
 		// Appends the form values and the four offer arrays to the lists that travel in the
 		// intent.
 		for (int i = 0; i < insertATV.length; i++) {
 			testsend.add(insertATV[i]);
 		 }
 		  for (int j = 0; j < arr.length; j++) {
 			
 			  stimg.add(arr[j]);
 		 }

 		  for (int k1 = 0; k1 < video.length; k1++) {
 			  stvid.add(video[k1]);
 	 }
 		  for (int l = 0; l < img_price.length; l++) {
 			stimgprice.add(img_price[l]);
 	 }

      for (int m = 0; m < video_price.length; m++) {				
    	   stvidprice.add(video_price[m]);
   }
       
    		// The current video thumbnail bitmap is forwarded as "image_send" so that the restore
    		// path can show it again.
    		BitmapDrawable drawable = (BitmapDrawable) videoview.getDrawable();
    	    bit = drawable.getBitmap();
    	    
    	    System.out.println("videobitmap=="+bit);
 		System.out.println("Count value = "+testsend.size());
	

	 // Hands off to Multipleimg and finishes this screen, so all state must travel in the extras;
	 // anything not put here is lost.
	 Intent in=new Intent(NewHouseInsertPage.this, Multipleimg.class);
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
	 in.putStringArrayListExtra("imageprice",stimgprice);
	 in.putStringArrayListExtra("videoprice", stvidprice);
	 in.putStringArrayListExtra("imagelist", bac);
     
	 startActivity(in);
	 NewHouseInsertPage.this.finish();
	 				
		
 	}
 });
   button1.setOnClickListener(new View.OnClickListener()
     {
			@Override
			public void onClick(View v)
			{
				
				// Video capture is offered only after a video add-on has been chosen.
				if (!videoAmt.getSelectedItem().toString().trim().equals("-SELECT-"))
				{
					final CharSequence[] items = {"Capture video"};
	                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(NewHouseInsertPage.this);
	               
	                // set title
	                alertDialogBuilder.setTitle("Select an option");
	               
	                // set dialog message
	                alertDialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int item) {
	                Toast.makeText(getApplicationContext(), items[item], Toast.LENGTH_SHORT).show();
	               
	                // Both sides are the same string literal, which Java interns, so this
	                // reference comparison matches the dialog's only item.
	                if(items[item]=="Capture video")
	                {
	                System.out.println("captured video");
	                
	                Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
	                // Asks the camera for at most 10 seconds at low quality (0), which keeps the
	                // bytes read later small.
	                videoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT,10);
	                videoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0); 
	                startActivityForResult(videoIntent,ACTION_TAKE_VIDEO);
	                }
	               
	           }
	           });
	               
	           // create alert dialog
	           AlertDialog alertDialog = alertDialogBuilder.create();
	          
	           // show it
	           alertDialog.show();
				}else{
					 Toast.makeText(getApplicationContext(),"Select the Package to upload the video",Toast.LENGTH_SHORT).show();
					
				
		}//end of else
				 
			}
		 });
		
		 
	
		
		save.setOnClickListener(new View.OnClickListener(){

       public void onClick(View arg0) {

    	   title = Title.getText().toString().trim();
    	   System.out.println("title="+title);
     

    	   muni = MuniNo.getText().toString().trim();
    	   System.out.println("MuniNo="+muni);
    	   
    	    // Counts leading zeros only for the log line; for example "007" gives RemovedStr "00"
    	    // and a log of "7", while muni itself keeps "007" and is sent that way.
    	    String RemovedStr = "";
    	    for (int i = 0; i <= muni.length() - 1; i++) {
    	      if (muni.charAt(i) == '0')
    	        RemovedStr = RemovedStr + "0";
    	      else
    	        break;
    	    }
    	    System.out.println("original string = " + muni);
    	    System.out.println("after removing 0's =" + muni.replaceFirst(RemovedStr , ""));
    	   

          flr = Floor.getText().toString().trim();
          System.out.println("Floor="+flr);
          
          // The same leading-zero count for the floor, also used only in the log.
          String RemovedStr1 = "";
  	    for (int i = 0; i <= flr.length() - 1; i++) {
  	      if (flr.charAt(i) == '0')
  	        RemovedStr1 = RemovedStr1 + "0";
  	      else
  	        break;
  	    }
  	    System.out.println("original string = " + flr);
  	    System.out.println("after removing 0's =" + flr.replaceFirst(RemovedStr1 , ""));
  	   

          price = Price.getText().toString().trim();
          System.out.println("Price="+price);

          pack = Package.getSelectedItem().toString().trim();
          System.out.println("Package="+pack);

          // With no add-on chosen, the price sent for it is "0".
          addimg = ImgAmt.getSelectedItem().toString();
          if(addimg.equals("-SELECT-")){
        	  imageprice="0";
          }
          System.out.println("b2="+addimg);

          addvd = videoAmt.getSelectedItem().toString();
          if(addvd.equals("-SELECT-")){
        	 videoid1="0";
          }
          
          // The checks run in order and the first failure shows its message and focuses its field;
          // only when all pass is the insert started.
          if(pack.equals("-SELECT-"))
  		{
  			Toast.makeText(NewHouseInsertPage.this, "Select the Package",Toast.LENGTH_LONG).show();
  		} 
  		else if(title.equals(""))
  		{
  			Toast.makeText(NewHouseInsertPage.this, "Enter Title Field",Toast.LENGTH_LONG).show();
  			Title.requestFocus();
  		}
  		else if(muni.equals(""))
  		{
  			Toast.makeText(NewHouseInsertPage.this, "Enter Municipality Field",Toast.LENGTH_LONG).show();
  			MuniNo.requestFocus();
  		}
  		else if(muni.equals("0"))
  		{
  			Toast.makeText(NewHouseInsertPage.this, "Municipality Reg.No should be greater than 0 !",Toast.LENGTH_LONG).show();
  			MuniNo.requestFocus();
  		}
  		
  		else if(flr.equals(""))
  		{
  			Toast.makeText(NewHouseInsertPage.this, "Enter Floor Field",Toast.LENGTH_LONG).show();
  			Floor.requestFocus();
  		}
  		else if(flr.equals("0"))
  		{
  			Toast.makeText(NewHouseInsertPage.this, "Floor should be greater than 0 !",Toast.LENGTH_LONG).show();
  			Floor.requestFocus();
  		}
  		else if(price.equals(""))
  		{
  			Toast.makeText(NewHouseInsertPage.this, "Enter Price Field",Toast.LENGTH_LONG).show();
  			Price.requestFocus();
  		}
  		
  		else{
  			// Blank or whitespace-only detail strings are sent as empty strings.
  			if(imgdd.trim().length()==0||imgdd==null){
           	 
           	 imgdd="";
            }

  		  if (VideoDetail.trim().length()==0||VideoDetail==null){
               VideoDetail="";
              }

          System.out.println("Package Id ="+packageID);
          System.out.println("Image Price = "+imageprice);
          System.out.println("Video Price= "+videoid1);
          System.out.println("Title= "+title);
          System.out.println("MunicipalityRegNo = "+muni);
          System.out.println("Floor = "+flr);
          System.out.println("Price="+price);
          System.out.println("hireimagedetail = "+imgdd);
          System.out.println("hirevideodetail ="+VideoDetail);
	
  			
  // InsertLoading reads these by position: 0 package id, 1 image amount, 2 video amount, 3
  // title, 4 price, 5 municipality number, 6 floor, 7 image details, 8 video details. Price comes
  // before the municipality number here, unlike the form order.
  String[] insertATV = {
       		packageID,
       		imageprice,
       		videoid1,
       		title,
       		price,
       		muni,
       		flr,
       		imgdd,
       		VideoDetail
        };

  				// InsertLoading runs the SOAP insert off the UI thread and handles the reply in
  				// its onPostExecute.
  				new InsertLoading().execute(insertATV);

            }  
            }
  
});
				
				reset.setOnClickListener(new View.OnClickListener() {
		    		  @Override
		    		  public void onClick(View arg0) {
		    		   
		    		  // Reset returns every field and all three spinners to the unfetched state
		    		  // and unlocks the package choice.
		    		  packageprice.setText("");
				      packageprice.setEnabled(false);
				      Title.setText("");
					   MuniNo.setText("");
					   Floor.setText("");
					   Price.setText("");
					   checkpack=false;
					   String[] st;
					      st=new String[]{"-SELECT-"};
					      ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(NewHouseInsertPage.this, android.R.layout.simple_spinner_item,st);
						      Package.setAdapter(spin_adapter1);
						      ImgAmt.setAdapter(spin_adapter1);
						      videoAmt.setAdapter(spin_adapter1);
           imageView.setImageResource(R.drawable.add_image);
           videoview.setImageResource(R.drawable.video_view);
           // Drops the video bytes, the image paths and both upload replies so nothing stale is
           // posted after a reset.
           if(datas!=null||bac!=null){
       		datas=null;
       		bac.clear();
       		imgdd = ""; VideoDetail = "";
      		System.gc();
      		System.out.println("hi everyone i have cme here to free ur memory...........");
       	}
           packageprice.requestFocus();
      	
   	      }
   	     });             
 
	}
	
	
@Override
public void onActivityResult(int requestcode,int resultcode,Intent returnedIntent) 
{ 
super.onActivityResult(requestcode,resultcode,returnedIntent);
	// Only a successful capture with this request code is handled; a cancelled capture leaves
	// everything unchanged.
	if (requestcode == ACTION_TAKE_VIDEO && resultcode == RESULT_OK)
	    {	
		   System.out.println("capturing video");	
	
				// Reads the clip's duration column from the media store using the returned content
				// URI.
				Cursor cusror = MediaStore.Video.query(this.getContentResolver(), (Uri) (returnedIntent.getData()), new String[]{MediaStore.Video.VideoColumns.DURATION});
		     System.out.println(">>>>>>>>>>"+cusror.getCount());
				cusror.moveToFirst();
				String duration =  cusror.getString(cusror.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
				cusror.close();
				System.out.println("Duration === > "+duration);
				// The duration is in milliseconds; for example "9500" is accepted and "12500" is
				// rejected with the 10-second message.
				if(Integer.parseInt(duration)<12000){
				Uri selectedImage = returnedIntent.getData();
                 // Resolves the content URI to a file path so that the thumbnail can be made and
                 // the file read.
                 String ptt=getRealPathFromURI(selectedImage);
			 bm = ThumbnailUtils.createVideoThumbnail(ptt,MediaStore.Images.Thumbnails.MINI_KIND);

			 videoview.setImageBitmap(bm);
			 System.out.println("videobitmap=="+bm);					
			 // datas is cleared before reading, so a failed read leaves it null and leads to the
			 // early return below.
			 datas=null;
			
				        	 try {
	
	              String dataPath = ptt;
	
	              InputStream is = new FileInputStream(dataPath);
	
	              try {
	              datas  = readBytes(is);
	              } finally {
	              is.close();
	              }
	
			 
	
	              } catch (java.io.FileNotFoundException e) {
	
			              e.printStackTrace();
	
	       } catch (IOException e) {
	
			              e.printStackTrace();
	
	       }
	       if(datas==null){
	              videoview.setImageResource(R.drawable.video_view);
	              Toast.makeText(getApplicationContext(), "Sorry, the video could not be read", Toast.LENGTH_LONG).show();
	              return;
	       }
	          
				  
	                // The whole file is Base64-encoded in memory and passed to BufferingVideo as a
	                // single string.
	                String ValuStr = Base64.encodeToString(datas, Base64.DEFAULT);


                    isInternetPresent = cd.isConnectingToInternet();
	
				// check for Internet status
	
				if (isInternetPresent) {
		
	
	             new BufferingVideo().execute(ValuStr);}else {
					
				 Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();

				
				}
	
	       }else{
	    			 Toast.makeText(getApplicationContext(), "Sorry,You can upload only 10 sec Video",Toast.LENGTH_LONG).show();

	
	    		 }
	
	
	
	   }

 

}
/**
 * Copies a stream into a byte array in 1024-byte chunks; it does not close the stream, so the
 * caller closes it.
 */
public byte[] readBytes(InputStream inputStream) throws IOException
{
	ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
  int bufferSize = 1024;
  byte[] buffer = new byte[bufferSize];

  int len = 0;
  // read returns -1 at end of stream, and only the len bytes actually read are written, so a short
  // final chunk is copied correctly.
  while ((len = inputStream.read(buffer)) != -1) {
	byteBuffer.write(buffer, 0, len);
  }
  return byteBuffer.toByteArray();
}

/**
 * Looks up the DATA column for the URI through managedQuery and returns the first row's file path.
 */
public String getRealPathFromURI(Uri contentUri) {
	String[] proj = { MediaStore.Images.Media.DATA };
	Cursor cursor = managedQuery(contentUri, proj, null, null, null);
	int column_index = cursor
			.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
	cursor.moveToFirst();
	return cursor.getString(column_index);
}



/**
 * The back key leaves for PostPropertylist with CLEAR_TOP and the "NewHouses" category, and
 * consumes the event.
 */
public boolean onKeyDown(int keyCode, KeyEvent event) 
{
  if (keyCode == KeyEvent.KEYCODE_BACK) 
  {
	  Intent in=new Intent(this,PostPropertylist.class);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		in.putExtra("categoryname","NewHouses");
		in.putExtra("modulename",modulename);
		in.putExtra("Domain_Code",domaincode);
	   	startActivity(in);
		finish();
	    System.out.println("Cleared");
    return  true;
  }
  else
	  return super.onKeyDown(keyCode, event);
}

	   
	/**
	 * Builds the same intent as the back-key branch of onKeyDown.
	 */
	public void onBackPressed() {
	  System.out.println("Back Pressed");
	  Intent in=new Intent(this,PostPropertylist.class);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		in.putExtra("categoryname","NewHouses");
		in.putExtra("modulename",modulename);
		in.putExtra("Domain_Code",domaincode);
	   	startActivity(in);
		finish();
	}

/**
 * Uploads the Base64 video through AddVideo and stores the reply in VideoDetail; a dialog covers
 * the call.
 */
public class BufferingVideo extends AsyncTask<String, Void, String>
  {
	String resultValue;
 ProgressDialog dialog;
protected void onPreExecute() 
  {
     super.onPreExecute();             
    dialog = new ProgressDialog(NewHouseInsertPage.this);
    dialog.setMessage("Please wait...");
    dialog.show();
  }
	
 @Override
public void onPostExecute(String result)
     {
       dialog.dismiss();

                 // "Timout" must match the spelling doInBackground returns on failure. "No Value"
                 // is reported; any other result is stored as VideoDetail and later sent as
                 // VideoDetails.
                 if(result.equals("Timout")){
                	 Toast.makeText(getApplicationContext(), "Sorry, check your internet connection",Toast.LENGTH_LONG).show();
                 }
                 else if(result.equals("No Value")){
                	 Toast.makeText(getApplicationContext(), "No Response",Toast.LENGTH_LONG).show();
                 }
				 else{
					System.out.println("Final Result = "+result);

			 VideoDetail=result;
	           }
      }

@SuppressWarnings("static-access")
@Override	
protected String doInBackground(String... params)
     {
    	 // params[0] is the Base64 text made in onActivityResult.
    	 String st=params[0];
    	 
    	 SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME3);

    		System.err.println("Request  = "+request);

    		request.addProperty("VideoBuffer", st );	

    		// The video name is the fixed text "VideoCar"; only the buffer and module name change
    		// between calls.
    		request.addProperty("VideoName", "VideoCar");	

    		request.addProperty("ModuleName", modulename);

    		System.err.println("add parameters= "+request);

    		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

    		System.err.println("Envelope = "+envelope);
    		
    			
    		envelope.setOutputSoapObject(request);

    		// dotNet makes ksoap2 use the .NET style of encoding for the request.
    		envelope.dotNet = true;

    		try
    		{
    			
    			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

    		             androidHttpTransport.call(SOAP_ACTION3,envelope);

    			// bodyIn is cast to SoapObject, and its first property is taken as the reply text.
    			SoapObject result=(SoapObject)envelope.bodyIn;
    			
    			System.err.println("Result Object= "+result);
    			
    			if(result != null)
    			{
    				System.out.println("Result = "+result.getProperty(0).toString());
    				
                   resultValue=result.getProperty(0).toString();
                }
    			else
    			{
                   resultValue="No Value";
    			}

    		}catch(Exception e){
    			
    			e.printStackTrace();
                // Any failure, including a bad cast of the reply, becomes "Timout", which
                // onPostExecute checks for.
                resultValue="Timout";
    			
    		}
    		   return resultValue;	
     }

}


   /**
    * Fetches the packages for the user, module, category and domain, builds every offer array, and
    * shows the package picker.
    */
   public  class SpinnerProcess extends AsyncTask<String, Void, String>
		 {ProgressDialog dialog;
         String checks;
		      	 protected void onPreExecute() 
		    	  {
		    	     super.onPreExecute();             
		    	    dialog = new ProgressDialog(NewHouseInsertPage.this);
		    	    dialog.setMessage("Please wait...");
		    	    dialog.show();
		    	  } 
		      	
	 @Override
	  protected String doInBackground(String... params)
	   { String val;
	   try
	   {  checks=params[0];
		    SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
		         
			  	request.addProperty("LoginID",username);
			  	request.addProperty("ModuleName", modulename);
			  	request.addProperty("CategoryName", category);
			  	request.addProperty("DomainCode", domaincode);
			  	
			  	System.out.println("modulename-"+modulename);
			  	System.out.println("categoryname-"+category);
			  	System.out.println("LoginID-"+username);
			  	System.out.println("DomainCode-"+domaincode);
			  	
			  	Connection con=new Connection();
				// Connection.checkprogress returns the reply as a string; any exception becomes
				// "Timeout" for onPostExecute.
				val=con.checkprogress(request, SOAP_ACTION1, URL);
				
	       } catch (Exception e) { 
	    	   val="Timeout";
	    	  e.printStackTrace();
	    	  
	       }
	     
	    	   return val;	
	   	}
	    @Override
	    public void onPostExecute(String result)
		   { 
			   dialog.dismiss();
			   try
		  	   {
		  		    if (result.equals("Timeout"))
                    { 
                              Toast.makeText(NewHouseInsertPage.this, "Server not found", Toast.LENGTH_LONG).show();
                    }
		  		    else if (result != null)
		  		          {
		  		    	try
		  		    	{
		  			          // The reply is JSON whose " Header " value is itself a JSON string
		  			          // holding a " Body " array and a " Result " count; the keys include
		  			          // the spaces exactly as written.
		  			          JSONObject jobj= new JSONObject(result);	
					          String str=jobj.getString(" Header ");			
				              JSONObject jobj1= new JSONObject(str);	              
				              Privateinformation = jobj1.optJSONArray(" Body ");
				  
				              String str1=jobj1.getString(" Result");
				              res=Integer.parseInt(str1);	
		  			 
				              // A zero result means the server found no packages, and the user
				              // sees "Values not found".
				              if(res!=0)
				              {
		    				     // All lists are emptied first so that a second fetch does not
		    				     // append to the first one's rows.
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
					          // Header rows go first: "-SELECT-" label, id "0", range "" to "0";
					          // the currency and price lists get no header, so their index i
					          // matches index i+1 here.
					          stringArrayList1.add("-SELECT-");
					           stringArrayList.add("0");
					           stringArrayList4.add("");
								stringArrayList5.add("0");
					          for(int i=0;i<Privateinformation.length();i++)
					            {
					        	  JSONObject c=Privateinformation.getJSONObject(i);
					        	  id = c.getString("PackageID");
					        	  disp_txt = c.getString("DisplayText");
					        	  curr_type = c.getString("CurrencyType");
					        	  prce = c.getString("Price");
					        	  value_from = c.getString("ValueFrom");
					        	  value_to = c.getString("ValueTo");
					        	  add_on_image= c.getString("Add_on_image");
					        	  img_currtype=c.getString("Image_CurrencyType");
					        	  Img_price=c.getString("Images_Price");
					        	  add_on_video= c.getString("Add_on_Video");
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
					           
					         
						      
						          // With more than three packages, the fourth package is dropped:
						          // index 4 in the header-offset lists and index 3 in the currency
						          // and price lists. For example, 5 packages give 6 labels, and
						          // label 4 goes.
						          if(stringArrayList1.size()>4)
						          {
							          stringArrayList1.remove(4);
							          stringArrayList.remove(4);
							          stringArrayList4.remove(4);
							          stringArrayList5.remove(4);
							          stringArrayList2.remove(3);
							          stringArrayList3.remove(3);
						          }
						      
						          // stringArrayList12 gets its own "0" header and then "currency
						          // price" per package, so its indexes match DisplayText; for
						          // example "USD" and "50" give "USD 50".
						          stringArrayList12.add("0");
						          String str2;
						          for(int j=0;j<stringArrayList2.size();j++)
						          {
						            str2=stringArrayList2.get(j)+" "+stringArrayList3.get(j);
						            stringArrayList12.add(str2);
						            
						          }
						      
						          String str3;
					           stringArrayList13.add("-SELECT-");
					           stringArrayList14.add("0");
					            // One image offer per package whose image currency and price are
					            // not both blank; for example "USD" and "5" give the label "Upload
					            // upto 4 images - USD 5" with price "5".
					            str3 = "Upload upto 4 images -";
						      for(int k=0;k<stringArrayList7.size();k++)
						      {
						    	  String currency =stringArrayList7.get(k);
						    	  String service_price =stringArrayList8.get(k);
						    	  String dum = currency.trim()+" "+service_price.trim();
						    	  if(dum.trim().length()>0)
						    	  {
						    		  stringArrayList14.add(service_price);
						    		  stringArrayList13.add(str3+" "+currency+" "+service_price);
						    	  }
						        	  
						     }
						      
						         // The same build for video offers; here no space follows the
						         // dash, for example "Upload a video -USD 5".
						         stringArrayList16.add("0");
						         stringArrayList15.add("-SELECT-");
			 				   String str23;
			 				 str23 = "Upload a video -";
			 				 
		 					for(int k=0;k<stringArrayList10.size();k++)
			 				    {
		 						  String currency =stringArrayList10.get(k);
						    	  String service_price =stringArrayList11.get(k);
						    	  String dum = currency.trim()+" "+service_price.trim();
						    	  if(dum.trim().length()>0)
						    	  {
						    		  stringArrayList16.add(service_price);
						    		  stringArrayList15.add(str23+currency+" "+service_price);
						    	  }
		                     }  
		 				
		 		 stringArrayList13.removeAll(Collections.singleton(null));
		 		 stringArrayList14.removeAll(Collections.singleton(null));
		 				
		 				// The lists become the arrays that the dialogs and spinners index;
		 				// arr/img_price and video/video_price keep their pairwise alignment.
		 				PackageID = stringArrayList.toArray(new String[stringArrayList.size()]);  
		                 DisplayText = stringArrayList1.toArray(new String[stringArrayList1.size()]);  	         
		                 currencytype = stringArrayList2.toArray(new String[stringArrayList2.size()]);  
		                 prc= stringArrayList3.toArray(new String[stringArrayList3.size()]);  
		                 val_from = stringArrayList4.toArray(new String[stringArrayList4.size()]);  
		                 val_to= stringArrayList5.toArray(new String[stringArrayList5.size()]);  
		                 add_img= stringArrayList6.toArray(new String[stringArrayList6.size()]);  
		                 img_type = stringArrayList7.toArray(new String[stringArrayList7.size()]);   
		                 add_video = stringArrayList9.toArray(new String[stringArrayList9.size()]);  
		                 video_type= stringArrayList10.toArray(new String[stringArrayList10.size()]);     
		                 arr = stringArrayList13.toArray(new String[stringArrayList13.size()]); 
		                 img_price = stringArrayList14.toArray(new String[stringArrayList14.size()]); 
		                 video=  stringArrayList15.toArray(new String[stringArrayList15.size()]); 
		                 video_price= stringArrayList16.toArray(new String[stringArrayList16.size()]); 
		                
		                  ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(NewHouseInsertPage.this, android.R.layout.simple_spinner_item,DisplayText);
						      Package.setAdapter(spin_adapter1);
						      spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		                
						      AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(NewHouseInsertPage.this);
		                      alertDialogBuilder.setTitle("Select an option");
		              
		                      alertDialogBuilder.setItems(DisplayText, new DialogInterface.OnClickListener() {
		              
		                              public void onClick(DialogInterface dialog, int item) {
		              
		                            	  // The dialog index is used directly on DisplayText,
		                            	  // stringArrayList12, PackageID, val_from and val_to, all
		                            	  // of which have the header at index 0.
		                            	  Package.setSelection(item);
		                            	  
		                                  packageprice.setText(stringArrayList12.get(item));
		                            	  
		                                  packageID=PackageID[item];
		                                  
		                                  carvaluefrom=val_from[item];
		                                  
		                                  carvalueto=val_to[item];
		                            	  System.out.println("ed1++"+packageprice);
		             		              
		             		              System.out.println("packID=="+packageID);
		             		              
		             		              // PackageID[0] is the same "0" literal added in the
		             		              // header row, so picking the header disables the
		             		              // add-ons; any other row enables them and locks the
		             		              // package with checkpack.
		             		              if(packageID=="0"){
		             		        		  
		             		        		ImgAmt.setEnabled(false);
		             		        		  videoAmt.setEnabled(false);
		             		        	  }
		             		        	  else{
		             		        		ImgAmt.setEnabled(true);
		             		        		  videoAmt.setEnabled(true);
		             		        		  checkpack=true;
		             		        	  }
		             		          
		             		          ArrayAdapter<String> spin_adapter1;
		             		         // The add-on spinners get the full offer arrays, not only the
		             		         // offers of the chosen package.
		             		         spin_adapter1 = new ArrayAdapter<String>(NewHouseInsertPage.this, android.R.layout.simple_spinner_item,arr);
		             				      ImgAmt.setAdapter(spin_adapter1);
		             				      spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		             				     
		             				  ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(NewHouseInsertPage.this, android.R.layout.simple_spinner_item,video);
		             				      videoAmt.setAdapter(spin_adapter2);
		             				      spin_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		                              }
		                       });
		                      
		                         AlertDialog alert = alertDialogBuilder.create();
		                         alert.show();
		                         
					          }
					          else
					           {         
					             Toast.makeText(NewHouseInsertPage.this, "Values not found", Toast.LENGTH_LONG).show();
					          }
		  		    	}
		  		    	catch(Exception e)
		  		    	{
		  		    		e.printStackTrace();
		  		    		Toast.makeText(NewHouseInsertPage.this, "Values not found", Toast.LENGTH_LONG).show();
		  		    	}
				}	
				else
				{
						Toast.makeText(NewHouseInsertPage.this, "Values not found", Toast.LENGTH_LONG).show();
				}
	  	   }
	  		
	      catch(Exception e)
		  {
			System.out.println(e.toString());  
	  	  }
		}
	 
}
	 /**
	  * Working lists refilled by each SpinnerProcess run; stringArrayList and 1, 4 and 5 carry a
	  * header row, and 2, 3 and 6 to 11 do not.
	  */
	 ArrayList<String> stringArrayListE=new ArrayList<String>();
	 ArrayList<String> stringArrayList  = new ArrayList<String>();   
     ArrayList<String> stringArrayList1  = new ArrayList<String>();
	 ArrayList<String> stringArrayList2  = new ArrayList<String>();
	 ArrayList<String> stringArrayList3  = new ArrayList<String>();
	 ArrayList<String> stringArrayList4  = new ArrayList<String>();
	 ArrayList<String> stringArrayList5  = new ArrayList<String>();
	 ArrayList<String> stringArrayList6  = new ArrayList<String>();
	 ArrayList<String> stringArrayList7  = new ArrayList<String>();
	 ArrayList<String> stringArrayList8  = new ArrayList<String>();
	 ArrayList<String> stringArrayList9  = new ArrayList<String>();
	 ArrayList<String> stringArrayList10  = new ArrayList<String>();
	 ArrayList<String> stringArrayList11  = new ArrayList<String>();
	 final  ArrayList<String> stringArrayList12  = new ArrayList<String>();
	 ArrayList<String> stringArrayList13  = new ArrayList<String>();
	 ArrayList<String> stringArrayList14  = new ArrayList<String>();
	 ArrayList<String> stringArrayList15  = new ArrayList<String>();
	 ArrayList<String> stringArrayList16  = new ArrayList<String>();
	 
  /**
   * Uploads every image path through AddImage and joins the replies into imgdd; a progress dialog
   * covers the work.
   */
  public class LoadingImageProcess extends AsyncTask<ArrayList<String>, Void, ArrayList<String>>
  { 
		@Override
		protected void onPreExecute() {
          progressDialog= new ProgressDialog(NewHouseInsertPage.this);
  		progressDialog.setMessage("Please wait...");
          progressDialog.setIndeterminate(true);
          progressDialog.show();
			}
	 
	@Override
	protected ArrayList<String> doInBackground(ArrayList<String>... imglist)
		 {
		 ArrayList<String> st=new ArrayList<String>();
		  String ImageBuffer;
	     ArrayList<String> detaillist=new ArrayList<String>();
		try
			{
				detaillist=imglist[0];
				for(int i=0;i<detaillist.size();i++)
				{
					
					System.out.println("sample val = "+detaillist.get(i));
					
					}
				
				for(int i=0;i< detaillist.size();i++)					{                    
        		
                   Bitmap bitmap = null; 
	 		 	   // Every image is scaled to 200 by 200 pixels; createScaledBitmap takes width
	 		 	   // then height, and here both are 200.
	 		 	   int h=200;
					int w=200;
					BitmapFactory.Options bfOptions=new BitmapFactory.Options();
					bfOptions.inDither=false;                    
					bfOptions.inPurgeable=true;                  
					bfOptions.inInputShareable=true; 
					bfOptions.inTempStorage=new byte[32 * 1024];
					
					File file=new File(detaillist.get(i));
					FileInputStream fs=null;
					try
					{
						fs = new FileInputStream(file);
					} catch (FileNotFoundException e1)
					{
						e1.printStackTrace();
					}
					if(fs!=null) 
					{
						try
						{
							bitmap=BitmapFactory.decodeFileDescriptor(fs.getFD(), null, bfOptions);
						} catch (IOException e1)
						{
							e1.printStackTrace();
						} 					
						finally
						{ 
							if(fs!=null) 
							{
								try
								{
									fs.close();
								} catch (IOException e)
								{
									e.printStackTrace();
								}
							}
						}
					} 
					
                    // If a file cannot be opened or decoded, bitmap is null and that image is
                    // skipped.
                    if(bitmap==null) continue;
                    bitmap=Bitmap.createScaledBitmap(bitmap, h, w, true);
                    
    			    ByteArrayOutputStream baos=new ByteArrayOutputStream();  
    			      
    				// JPEG at quality 100, then Base64, is the payload sent as ImageBuffer.
    				bitmap.compress(Bitmap.CompressFormat.JPEG,100, baos);
    	  
    				byte [] b=baos.toByteArray();
    				
    				String capture = Base64.encodeToString(b, Base64.DEFAULT);
    			    ImageBuffer=capture;
    		 
                SoapObject request3 = new SoapObject(NAMESPACE, METHOD_NAME2);
                
     			request3.addProperty("ImageBuffer", ImageBuffer.toString()); 
     			
    			// Every image is sent with the fixed name "test".
    			request3.addProperty("ImageName", "test");
    			    			
    			request3.addProperty("ModuleName", modulename);
    			
    			System.out.println("imagebuff=="+ImageBuffer);
    	 		System.out.println("modulename++"+modulename);
    	 		System.out.println("modulenahjhjujme++"+SOAP_ACTION2);
    	 		
    	 		SoapSerializationEnvelope envelope3 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
     			
     			envelope3.setOutputSoapObject(request3);
          
     			envelope3.dotNet = true;

    			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

 			    // Each image is a separate blocking call on the background thread, made in list
 			    // order.
 			    androidHttpTransport.call(SOAP_ACTION2,envelope3);

     			SoapObject result3=(SoapObject)envelope3.bodyIn;
     			if(result3!=null)
    			{ 
      		      
     				String value = result3.getProperty(0).toString();
     	    		 
     	    		 System.out.println("value = "+value);
     		     
     				// Only non-null replies are kept; an exception ends the loop, so images after
     				// it are not sent and only the replies so far are returned.
     				st.add(value);
                
 	     			  
    			}
                                                              
		     }
			                                          
          } catch (Exception e)
       {
           e.printStackTrace();
       } 

	return st;
  		}

    @Override
    protected void onPostExecute(ArrayList<String> result)
            {
        progressDialog.dismiss();
        // Fewer replies than paths means some images were skipped or not sent; the replies that
        // came back are still kept.
        if (result.size() < bac.size()) {
            Toast.makeText(getApplicationContext(), "Some images could not be uploaded", Toast.LENGTH_LONG).show();
        }
                
      System.out.println("Resutl = "+result);
      // Joins the replies without brackets or spaces; for example replies a and b give "[a, b]",
      // then "a, b", then "a,b".
      imgdd=Arrays.toString(result.toArray());
       imgdd=imgdd.replace("[","");
       imgdd=imgdd.replace("]","");
      System.out.println("imgdd  before"+imgdd);
       imgdd=imgdd.replaceAll(", ",",");
      System.out.println("imgdd after"+imgdd);
      
       
            }
	}
  
/**
 * Sends the validated form with the image and video replies and, on a parsed AdCode, returns to
 * PostPropertylist.
 */
public class InsertLoading extends AsyncTask<String,Void,String>
  {
	 ProgressDialog dialog;
      String checks;
  @Override
  protected void onPreExecute()
     {
  super.onPreExecute();
    dialog = new ProgressDialog(NewHouseInsertPage.this);
   dialog.setMessage("Please wait...");
   dialog.show();
     }
     
@Override	
protected String doInBackground(String... pass)
  {
	 String val;
	   try
	   {
		   
	   SoapObject request6 = new SoapObject(NAMESPACE, NewHousesMETHOD);
	   
	   // Domain code and login come from fields filled in onCreate, not from the pass array.
	   request6.addProperty("DomainCode",domaincode);
	   request6.addProperty("LoginID",username);
	   request6.addProperty("PackageID",pass[0]);
	   request6.addProperty("Additional_Image_Amount",pass[1]);
	   request6.addProperty("Additional_Video_Amount", pass[2]);
	   request6.addProperty("Title",pass[3]);
	   request6.addProperty("MunicipalityRegNo", pass[5]);
	   request6.addProperty("Floor",pass[6]);
	   request6.addProperty("Price", pass[4]);
	   request6.addProperty("ImageDetails",pass[7]); 
	   request6.addProperty("VideoDetails", pass[8]);
	   
	   
       Connection con=new Connection();
	    // The insert goes to PRIVATEURL with the NewHousesInsertAd action; any exception is
	    // reported as "Timeout".
	    val=con.checkprogress(request6, NewHousesSOAP, PRIVATEURL);
  } catch (Exception e) {
    val = "Timeout";
  System.out.println(e);
      }
return val;
    }
	
   @Override
    public void onPostExecute(String result)
    {
      // On null or "Timeout" a message is shown. The dialog is dismissed on every path, including a
      // JSON failure, which leaves the user on the form.
      if(result!=null&&(!result.equals("Timeout")))
      {
   	   System.out.println("Result= "+result);

   	   JSONObject jObject;
   	   try 
   	   {
   		   jObject = new JSONObject(result);  		   
   		   // The same nested form as the package reply: " Header " holds a JSON string whose "
   		   // Body " is another JSON string carrying " AdCode ".
   		   String str=jObject.getString(" Header ");
   		   JSONObject obj=new JSONObject(str);
   		   
   		   String details=obj.getString(" Body ");
   		   System.out.println("Private_details-----"+details);
   		   JSONObject c=new JSONObject(details);
   		   System.out.println("Private_details-----"+c);
   		   
   		   String ads= c.getString(" AdCode ");
   		   System.out.println("Final adcode==" + ads);
   		   
   		   // After a successful post, the video bytes and image paths are dropped before leaving
   		   // the screen.
   		   if(datas!=null||bac!=null){
              		datas=null;
              		bac.clear();
             		System.gc();
             		System.out.println("hi everyone i have cme here to free ur memory...........");
              	}

   		  Toast.makeText(getApplicationContext(), "Ad Posted Successfully..Your AdCode is :"+ ads, Toast.LENGTH_LONG).show();
   		  // Returns to PostPropertylist with CLEAR_TOP and finishes, passing "Government" as the
   		  // category name.
   		  Intent intent = new Intent();
                intent.setClass(NewHouseInsertPage.this, PostPropertylist.class);
                intent.putExtra("categoryname", "Government"); 
                intent.putExtra("modulename",modulename);
                intent.putExtra("Domain_Code",domaincode);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
               
                startActivity(intent);
               	finish();
   	   } 
   	   catch (JSONException e)
   	   {
   		e.printStackTrace();
   		Toast.makeText(getApplicationContext(), "Sorry, the ad could not be posted, please try again", Toast.LENGTH_LONG).show();
   	   }
    }
      else
      {
    	  Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
      }
     dialog.dismiss();   
    }	
}


}
