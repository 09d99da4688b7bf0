/*
 * Shows a horizontal strip of pictures for one listing. onCreate passes the "code" intent extra to
 * ImageloadingProcess, which sends a SOAP GetAdImageDetails request with that code and a fixed
 * domain code on a background thread. The JSON reply is then parsed on the main thread: each entry
 * of the Body array found inside the Header value supplies an image path and a caption. Each path
 * is downloaded through getBitmapFromURL and added as a GalleryImageView to the scroll view's
 * container. A progress dialog shown before the request is dismissed after parsing, whether
 * parsing succeeded or failed.
 */
package web.org;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class Gallery2  extends Activity {
	
	/**
	 * Computed once when the class is first loaded and shared by every Gallery2 instance.
	 */
	private static String URL = new URLActivity().getauto();
	private static String SOAP_ACTION1 = "http://tempuri.org/GetAdImageDetails";
	private static String NAMESPACE = "http://tempuri.org/";
	private static String METHOD_NAME1 = "GetAdImageDetails";

	/**
	 * Keys read from each object of the Body array; a missing key makes getString throw, which
	 * drops the whole reply.
	 */
	static final String IMAGE_PATH = "Image_Path";
	static final String IMAGE_FILENAME = "Image_FileName";
	static final String IMAGE_CAPTION = "Image_Caption";
	static final String SEQUENCENO = "SequenceNo";

	private String[] img_cap;

	private String[] seqno;
	private String[] image_fl;
	private String[] image_path;
	/**
	 * Holds the parsed Body array; it stays null until onPostExecute sets it.
	 */
	JSONArray image=null;
	
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The pictures are fetched in onPostExecute, on the main thread.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		
		
		setContentView(R.layout.gallery_view);
		
		
		String code=getIntent().getStringExtra("code");

		String[] res={code};
		  new ImageloadingProcess().execute(res);
		 
	}


	@SuppressWarnings("deprecation")
	public class ImageloadingProcess extends
			AsyncTask<String, Void, String> {

		ProgressDialog dialog;

		/**
		 * These initializers run when the task is constructed in onCreate, after setContentView,
		 * so the views are looked up in the gallery_view layout.
		 */
		HorizontalScrollView galleryHSV = (HorizontalScrollView) findViewById(R.id.gallery_previewScrollView);
		LinearLayout ivContainer = (LinearLayout) galleryHSV.findViewById(R.id.gallery_previewContainer);

		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(Gallery2.this);
			dialog.setMessage("Please wait...");
			dialog.show();
		}

		@Override
		protected String doInBackground(String... params) {

			String val="";
			try {
				String DomainCode = "lk";

				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
				request.addProperty("Classified_ID", params[0]);
				request.addProperty("DomainCode", DomainCode);

				val = new Connection().checkprogress(request, SOAP_ACTION1, URL);

			} catch (Exception e) {
				e.printStackTrace();
				// On any failure the exception text becomes the result; it does not start with
				// "{", so the JSONObject parse in onPostExecute throws and the "no values" toast
				// appears.
				val = e.toString();
			}
			return val;

		}

		@Override
		public void onPostExecute(String result1) {

			try {
				// The result is null only if checkprogress returned null.
				if (result1 != null) {

					ArrayList<String> arrayvalue = new ArrayList<String>();
					
					ArrayList<String> arrayvalue1 = new ArrayList<String>();
					ArrayList<String> arrayvalue2 = new ArrayList<String>();
					ArrayList<String> arrayvalue3 = new ArrayList<String>();
					ArrayList<String> arrayvalue4= new ArrayList<String>();
					
					JSONObject jobj = new JSONObject(result1);

                    // The Header value is read as text and parsed a second time, so the reply may
                    // carry it as a nested object or as a JSON-encoded string.
                    String imageinfo = jobj.getString(" Header ");

					JSONObject jobj1 = new JSONObject(imageinfo);
					// optJSONArray gives null when Body is absent or not an array; image.length()
					// then throws, and the catch below leaves the strip empty and shows a message.
					image = jobj1.optJSONArray(" Body ");

					System.out.println("imageinfo-----" + image);
					
					
					// The lists are filled in step, so index i in each list refers to the same
					// Body entry; views are only created after this loop ends.
					for (int i = 0; i < image.length(); i++) {
						JSONObject c = image.getJSONObject(i);
						System.out.println("car_details-----" + c);
					 
						String img_path = c.getString(IMAGE_PATH);
						String img_filename = c.getString(IMAGE_FILENAME);
						String img_caption= c.getString(IMAGE_CAPTION);
						String seq= c.getString(SEQUENCENO);
						
						arrayvalue.add(img_path);
						arrayvalue1.add(img_filename);
						arrayvalue2.add(img_caption);
						arrayvalue3.add(seq);
						
						System.out.println("arrayvalue = " +arrayvalue);

					}
				

					image_path = arrayvalue.toArray(new String[arrayvalue.size()]);

					image_fl = arrayvalue2.toArray(new String[arrayvalue2.size()]);
					
					img_cap = arrayvalue2.toArray(new String[arrayvalue2.size()]);
					
					seqno = arrayvalue4.toArray(new String[arrayvalue4.size()]);
				    

					// A failed download yields a null bitmap that is still passed to setPhotoSrc,
					// and every view gets the same photo id "1".
					for (int i = 0; i < image_path.length; i++) {
						GalleryImageView giv = new GalleryImageView(Gallery2.this, null);
						giv.setPhotoSrc(getBitmapFromURL(image_path[i]));
						giv.setType(img_cap[i]);
						giv.setPhotoId("1");
			
						ivContainer.addView(giv);

					}

				} else

				{
					Toast.makeText(Gallery2.this, "no values",
							Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				System.out.println(e.toString());
				Toast.makeText(Gallery2.this, "no values",
						Toast.LENGTH_LONG).show();
			}
			// Reached after both the success path and the caught failure, so the dialog never
			// stays open.
			dialog.dismiss();

		}

	}

	/**
	 * Opens an HTTP connection to src and decodes the response body into a bitmap. IOException,
	 * which includes a malformed URL, is printed and null is returned. BitmapFactory also returns
	 * null when the bytes are not an image.
	 */
	Bitmap getBitmapFromURL(String src) {
		Bitmap bitmap = null;
		try {

			URL url = new URL(src);
			Log.i("BNI", src);
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			connection.setDoInput(true);

			connection.connect();
			InputStream input = connection.getInputStream();

			bitmap = BitmapFactory.decodeStream(input);

		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

}
