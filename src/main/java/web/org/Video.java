/*
 * Fetches the video details for one classified ad from a SOAP service and plays the returned
 * video, or shows a toast when there is none. onCreate picks the service URL from the
 * "Category_Name" intent extra, reads the domain and ad codes, then starts VideoProcess.
 * VideoProcess shows a progress dialog, sends GetAdVideoDetails on a background thread, and on the
 * UI thread unwraps the JSON reply and hands its Video_Path to the VideoView. NAMESPACE and URL
 * are static fields filled in onCreate and read in doInBackground, so they must be set before
 * execute is called.
 */
package web.org;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class Video extends Activity{

	private String path;
	private VideoView mVideoView;
	URLActivity url;
	private static String NAMESPACE;
	/**
	 * Static, so when a category matches no branch in onCreate it keeps the value left by an
	 * earlier Video instance in the same process, or stays null if there was none.
	 */
	private static String URL;
	
	private static String SOAP_ACTION1 = "http://www.classifieds.example/GetAdVideoDetails";
	private static String METHOD_NAME1 = "GetAdVideoDetails";
	
	
	static final String VIDEO_PATH="Video_Path";
	static final String VIDEO_FILENAME="Video_FileName";
	static final String VIDEO_CAPTION="Video_Caption";
	String code,Domain;
	int  State;
	MediaController controller;
	JSONArray car_video= null;
	String extStorageDirectory;
	String category;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_file);
		mVideoView= (VideoView) findViewById(R.id.video);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		controller= new MediaController(this);
		
		url= new URLActivity();
		NAMESPACE=url.getNameSpace();
		// getStringExtra returns null when the extra is absent, and the branches below call
		// methods on category, so callers must supply Category_Name.
		category=getIntent().getStringExtra("Category_Name");
		System.out.println("Category_name2="+category);
		// pick the service URL matching the ad's category
		if(category.toString().trim().equals("ATV")||category.toString().trim().equalsIgnoreCase("MC")||category.toString().trim().equalsIgnoreCase("Scooter")||category.toString().trim().equalsIgnoreCase("Snowmobile")){
		URL=url.getUrls();
	}else if(category.toString().trim().equals("Car")||category.toString().trim().equals("Construction")||category.toString().trim().equals("Trucks")||category.toString().trim().equals("Hire_Purchase")){
		URL=url.getauto();
	}else if(category.toString().trim().equals("Private/HouseRent")||category.toString().trim().equals("Private/HouseSale")||category.toString().trim().equals("Private/PlotForSale")||category.toString().trim().equals("Private/WishToRent")){
		System.out.println("this is Property URL...");
		URL=url.getProperty();
	}
	else if(category.toString().trim().equals("Commercial/ForRent")||category.toString().trim().equals("Commercial/ForSale")||category.toString().trim().equals("Commercial/PlotForSale")||category.toString().trim().equals("Commercial/WishToBuy")||category.toString().trim().equals("Commercial/WishToRent")){
		System.out.println("this is Property URL...");
		URL=url.getcommercial();
	}
	else if(category.toString().trim().equals("Government/ForRent")||category.toString().trim().equals("Government/ForSale")){
		URL=url.getGovernment();
	}
	else if(category.toString().trim().equals("NewHouses")){
		URL=url.getNewhouses();
	}
	else if(category.equals("Holiday/HomeRent")||category.equals("Holiday/HomeSale")||category.equals("Holiday/LandSale")||category.equals("Holiday/WishToBuy")||category.equals("Holiday/WishToRent")){
		URL=url.getHoliday();
	}
	else if(category.equals("Given_Away")||category.equals("Sale")||category.equals("Wanted")){
		URL=url.getMarket();
	}
		Domain = getIntent().getStringExtra("Domain_Code");
        System.out.println("domaincode=" + Domain);		
		code=getIntent().getStringExtra("code");
		System.out.println("Adcode="+code);
		// AsyncTask takes varargs, so the single ad code travels as params[0].
		String codes[]={code};
		VideoProcess VDO= new VideoProcess();
		VDO.execute(codes);
		
	}
	public class  VideoProcess extends AsyncTask<String, Void, String>{
	    ProgressDialog dialog;
		String code;
		@Override
	protected void onPreExecute() {
			dialog=new ProgressDialog(Video.this);
			dialog.setMessage("Please wait...");
			dialog.setIndeterminate(true);
			dialog.show();
		}

	

		@Override
		protected String doInBackground(String... params) {
			// This shadows the outer code field; both hold the same ad code.
			code=params[0];
			 SoapObject request = new SoapObject(
					 NAMESPACE, METHOD_NAME1);
			 request.addProperty("Classified_ID", code);
	            // Domain is read from the enclosing Activity on the background thread, after
	            // onCreate has set it.
	            request.addProperty("DomainCode", Domain);
	            Connection con=new Connection();
	            String val=con.checkprogress(request, SOAP_ACTION1, URL);
			return val;
		}
		protected void onPostExecute(String result) {
			dialog.dismiss();
			// The literal "Timeout" is checked first and means no connection; null means no data;
			// any other string is parsed as JSON.
			if(!"Timeout".equals(result)){
			if(result!=null){
			
			try {
				JSONObject jsonResponse = new JSONObject(result);
						// The keys include surrounding spaces, and each level's value is itself a
						// JSON string, e.g. {" Header ":"{\" Body
						// \":\"{\\\"Video_Path\\\":...}\"}"}, hence three separate parses.
						String Header=jsonResponse.getString(" Header ");
						JSONObject jsonDetails =new JSONObject(Header);
						String details=jsonDetails.getString(" Body ");
						System.out.println("car_details-----" + details);
						
						JSONObject c = new JSONObject(details);
						System.out.println("car_details-----"+c);
						// getString throws if any of the three keys is absent. Execution then
						// lands in the catch, which shows a toast instead of playing.
						String vpath=c.getString(VIDEO_PATH);
						System.out.println("video_path="+vpath);
						c.getString(VIDEO_FILENAME);
						c.getString(VIDEO_CAPTION);
						path=vpath;
						
						// An empty Video_Path counts as "no video" rather than an error.
						if(path==null||path.length()==0){
							Toast.makeText(Video.this,"No Videos...", Toast.LENGTH_LONG).show();
						}else{
						System.out.println("MediaPlayer starts...........");
						mVideoView.setMediaController(controller);
						mVideoView.setVideoURI(Uri.parse(path));
						mVideoView.start();
						mVideoView.requestFocus();
						}
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(Video.this,"No Videos...", Toast.LENGTH_LONG).show();
				}
			}else
			{
				// Reached when the request returns null rather than a timeout or a JSON string.
				Toast.makeText(Video.this,"no values", Toast.LENGTH_LONG).show();
			}
		}else
        {
        	
        	Toast.makeText(Video.this,"Sorry, We couldn't connect to Server. Check your internet connection", Toast.LENGTH_LONG).show();
        }
			
		}
		}
	}
