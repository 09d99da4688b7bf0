/*
 * Shows an ad's images in a cover-flow view. onCreate picks a service URL from the Category_Name
 * extra and, if a connection is present, starts SaveProcess with the ad code. SaveProcess sends a
 * GetAdImageDetails SOAP request in the background and parses the JSON reply. It then downloads
 * each listed image into bitmapArray and records the paths in st. On the UI thread it builds a
 * Coverflow whose ImageAdapter reads st for the item count and bitmapArray for the pictures.
 */
package web.org;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class CoverflowExample extends Activity {


	/**
	 * Static, so the value chosen in onCreate outlives the activity: a category that matches no
	 * branch keeps the URL set by an earlier instance, or null if none ran.
	 */
	private static String URL;
	private static  String SOAP_ACTION1 = "http://www.classifieds.example/GetAdImageDetails";

	private static String NAMESPACE;
	private static String METHOD_NAME1 = "GetAdImageDetails";
	/**
	 * st is only assigned after a successful parse in doInBackground; ImageAdapter.getCount reads
	 * its length.
	 */
	JSONArray image = null;
	String[] st;
	ConnectionDetector cd;

	String code, Domain;
	URLActivity url;
	Boolean isInternetPresent = false;
	String category;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		url=new URLActivity();
		NAMESPACE =url.getNameSpace();
		cd = new ConnectionDetector(getApplicationContext());
		code=getIntent().getStringExtra("code");
		System.out.println("code="+code);
		Domain=getIntent().getStringExtra("Domain_Code");
		System.out.println("domaincode="+Domain);
		category=getIntent().getStringExtra("Category_Name");
		System.out.println("Category_name2="+category);
		// A missing Category_Name extra leaves category null and this call throws. The first six
		// groups compare trimmed text; the Holiday and market groups compare the raw extra, so
		// surrounding spaces stop those from matching.
		if(category.toString().trim().equals("ATV")||category.toString().trim().equals("MC")||category.toString().trim().equals("Scooter")||category.toString().trim().equals("Snowmobile"))
		{
			URL=url.getUrls();		
		}else if(category.toString().trim().equals("Car")||category.toString().trim().equals("Construction")||category.toString().trim().equals("Trucks")||category.toString().trim().equals("Hire_Purchase"))
		{
			URL=url.getauto();
		}else if(category.toString().trim().equals("Private/HouseRent")||category.toString().trim().equals("Private/HouseSale")||category.toString().trim().equals("Private/PlotForSale")||category.toString().trim().equals("Private/WishToRent"))
		{
			URL=url.getProperty();
		}else if(category.toString().trim().equals("Commercial/ForRent")||category.toString().trim().equals("Commercial/ForSale")||category.toString().trim().equals("Commercial/PlotForSale")||category.toString().trim().equals("Commercial/WishToBuy")||category.toString().trim().equals("Commercial/WishToRent"))
		{
			URL=url.getcommercial();
		}else if(category.toString().trim().equals("Government/ForRent")||category.toString().trim().equals("Government/ForSale"))
		{
			URL=url.getGovernment();
		}else if(category.toString().trim().equals("NewHouses"))
		{
			URL=url.getNewhouses();
		}else if(category.equals("Holiday/HomeRent")||category.equals("Holiday/HomeSale")||category.equals("Holiday/LandSale")||category.equals("Holiday/WishToBuy")||category.equals("Holiday/WishToRent"))
		{
			URL=url.getHoliday();
		}else if(category.equals("Given_Away")||category.equals("Sale")||category.equals("Wanted"))
		{
			URL=url.getMarket();
		}
		// The ad code becomes params[0] of doInBackground; without a connection no request is made
		// and only a toast is shown.
		isInternetPresent = cd.isConnectingToInternet();
		if (isInternetPresent) {		
			String[] urls ={code};

			new SaveProcess().execute(urls);				
		}else
		{
			Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
		}
	}

	public class SaveProcess extends AsyncTask<String, Void, Bitmap> {
		ProgressDialog dialog;
		/**
		 * Both lists get one entry per reply record in the same loop pass, so index i in each
		 * refers to the same image; an entry in bitmapArray is null when that image's download or
		 * decode failed.
		 */
		ArrayList<String> stringArrayList = new ArrayList<String>();
		ArrayList<Bitmap> bitmapArray = new ArrayList<Bitmap>();
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(CoverflowExample.this);
			dialog.setMessage("Please wait...");		
			dialog.show();		
		}
		@Override
		protected Bitmap doInBackground(String... params) {

			Bitmap bmp =null;
			try 
			{

				// The request carries the ad id from params[0] and the domain code read from the
				// launching intent.
				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
				request.addProperty("Classified_ID", params[0]);
				request.addProperty("DomainCode",Domain); 	

				Connection con = new Connection();
				String ds = con.checkprogress(request, SOAP_ACTION1, URL);

				// The reply is parsed twice: the " Header " value is itself JSON text holding "
				// Body " and " Result". Keys are matched exactly, including the surrounding
				// spaces.
				JSONObject json = new JSONObject(ds);
				String str=json.getString(" Header ");
				JSONObject jobj1=new JSONObject(str);
				image = jobj1.optJSONArray(" Body ");
				String res=jobj1.getString(" Result");	

				// A Result of 0 skips the image loop, so bmp stays null. A non-numeric Result
				// throws NumberFormatException into the catch below with the same outcome.
				if(Integer.parseInt(res)==0)
				{	
					Toast.makeText(getApplicationContext(), "No data found", Toast.LENGTH_LONG).show();

				}else			
				{						
					System.out.println("Result = "+res);
					System.out.println("imageinfo-----"+image);		
					// Each image is fetched one after another on the worker thread and bmp is
					// overwritten each pass. The return value is therefore the last image only:
					// with three images where the third fails, null is returned even though two
					// loaded.
					for (int i = 0; i < image.length();i++) { 
						JSONObject construction_details = image.getJSONObject(i);
						System.out.println("construction_details-----"+construction_details);	

						// Storing each json item in variable
						String img_path = construction_details.getString("Image_Path");
						stringArrayList.add(img_path);
						System.out.println("imgpath = "+img_path);
						BitmapFactory.Options bmOptions;
						bmOptions = new BitmapFactory.Options();
						// A sample size of 1 decodes at full resolution.
						bmOptions.inSampleSize = 1;
						bmp = LoadImage(img_path, bmOptions);
						bitmapArray.add(bmp);
					}
					st=stringArrayList.toArray(new String[stringArrayList.size()]);
				}
			}catch(Exception e)
			{	
				// Any exception ends the loop; the lists keep entries added before it. st is then
				// left unset, and bmp holds the last image decoded before the failure, or null if
				// none was.
				e.printStackTrace();
				e.toString();

			}
			return bmp;	
		}

		/**
		 * Returns null when the server sends no image, decoding fails or an IOException occurs.
		 */
		private Bitmap LoadImage(String URL, BitmapFactory.Options options)
		{      
			Bitmap bitmap = null;
			InputStream in = null;      
			try {
				in = OpenHttpConnection(URL); 
				bitmap = BitmapFactory.decodeStream(in, null, options);
				if (in != null) in.close();
			} catch (IOException e1) {
			}
			return bitmap;              
		}
		/**
		 * Returns null when the response code is not 200 or the connect fails. A malformed URL or
		 * a failing openConnection throws IOException instead, which LoadImage catches, so in
		 * every case LoadImage returns a null bitmap.
		 */
		private InputStream OpenHttpConnection(String strURL) throws IOException{
			InputStream inputStream = null;
			URL url = new URL(strURL);
			URLConnection conn = url.openConnection();

			try{
				HttpURLConnection httpConn = (HttpURLConnection)conn;
				httpConn.setRequestMethod("GET");
				httpConn.connect();

				if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					inputStream = httpConn.getInputStream();
				}
			}
			catch (Exception ex)
			{
			}
			return inputStream;
		}

		/**
		 * Runs on the UI thread. The dialog is dismissed first so it closes on every path; a
		 * non-null result replaces the whole content view with the cover flow.
		 */
		public void onPostExecute(Bitmap result) {
			dialog.dismiss();
			if(result==null || !result.equals("Timeout"))
			{
				try
				{    
					if(result!=null)
					{		
						Coverflow coverFlow;
						coverFlow = new Coverflow(CoverflowExample.this);
						ImageAdapter coverImageAdapter = new ImageAdapter(CoverflowExample.this);

						coverFlow.setAdapter(coverImageAdapter);
						// Negative spacing makes neighbouring covers overlap by 25 pixels; the
						// first image starts selected, and transitions take 1000 ms.
						coverFlow.setSpacing(-25);
						coverFlow.setSelection(0, true);
						coverFlow.setAnimationDuration(1000);

						setContentView(coverFlow);

					}else
					{
						Toast.makeText(CoverflowExample.this, "no values", Toast.LENGTH_LONG).show();	
					}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}else
			{
				Toast.makeText(CoverflowExample.this, "Sorry, We couldn't connect to Server. Check your internet connection", Toast.LENGTH_LONG).show();
			}
		}

		/**
		 * Returns null for any failure, including a malformed URL or a failed read.
		 */
		private Drawable LoadImageFromURL(String url)
		{
			Drawable drawable = null;
			try {

				URL aURL = new URL(url);

				drawable = Drawable.createFromStream(aURL.openStream(), "src");

				System.out.println("drawable= "+ drawable);

			}
			catch (Exception e) {
				System.out.println(e);
			}
			return drawable;
		}

		public class ImageAdapter extends BaseAdapter {
			int mGalleryItemBackground;
			private Context mContext;

			public ImageAdapter(Context c) {
				mContext = c;

			}

			public int getCount() {
				// Safe to read here because the adapter is only created when doInBackground
				// returned a non-null bitmap, which happens only on the branch that assigns st.
				return st.length;
			}

			public View getView(int position, View convertView, ViewGroup parent) {

				ImageView mImages = new ImageView(mContext);
				ImageView picture;
				if (convertView == null) {
					picture = new ImageView(mContext);
					// A new view takes the bitmap at the same index as its path in st. Each view
					// is 300×300 with 12 px padding, and the image is scaled to fit inside without
					// cropping.
					picture.setImageBitmap(bitmapArray.get(position));
					picture.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					picture.setPadding(12, 12, 12, 12);
					picture.setLayoutParams(new Gallery.LayoutParams(
							300, 300));

				}else
				{
					picture = (ImageView)convertView;
				}

				((BitmapDrawable)picture.getDrawable()).setAntiAlias(true);
				return picture;
			}

			public float getScale(boolean focused, int offset) {

				// Halves per step away from centre: offset 0 gives 1.0, ±1 gives 0.5, ±2 gives
				// 0.25.
				return Math.max(0, 1.0f / (float) Math.pow(2, Math.abs(offset)));
			}
			public Object getItem(int position) {
				return position;
			}
			public long getItemId(int position) {
				return position;
			} 

		}
		public float getScale(boolean focused, int offset) {
			return Math.max(0, 1.0f / (float) Math.pow(2, Math.abs(offset)));
		}
	}
}
