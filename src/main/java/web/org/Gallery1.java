/*
 * Displays an ad's images in a Cover gallery, doing all network work on the main thread. onCreate
 * sends a GetAdImageDetails SOAP request with the ad code from the intent and a hard-coded domain
 * code. It unwraps the JSON reply and collects each record's path, file name, caption and sequence
 * number into lists. The lists are then turned into arrays, and ImageAdapter, built after them,
 * sizes itself from image_path. Each getView call downloads and decodes one path.
 */
package web.org;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class Gallery1 extends Activity {

	static final String IMAGE_PATH="Image_Path";
	static final String IMAGE_FILENAME="Image_FileName";
	static final String IMAGE_CAPTION="Image_Caption";
	static final String SEQUENCENO="SequenceNo";

	/**
	 * Resolved once, when the class is first loaded, from the auto service address.
	 */
	private static String URL = new URLActivity().getauto();
	private static  String SOAP_ACTION1 = "http://tempuri.org/GetAdImageDetails";
	private static String NAMESPACE = "http://tempuri.org/";
	private static String METHOD_NAME1 = "GetAdImageDetails";
	int i;
	private String image_path[];
	private String image_fl[];
	private String img_cap[];
	private String seqno[];
	
	
	JSONArray image = null;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Permits every thread operation, which lets the blocking SOAP call below and the
		// downloads in getView run on the main thread.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		Cover coverFlow;
		coverFlow = new Cover(this);
		coverFlow.setSpacing(-25);
		coverFlow.setSelection(4, true);
		coverFlow.setAnimationDuration(1000);

		setContentView(coverFlow);
		
		String adcode=getIntent().getStringExtra("code");
		System.out.println("Adcode="+adcode);
		String domcode="lk";	
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
        request.addProperty("Classified_ID", adcode);
        request.addProperty("DomainCode",domcode); 
        // The SOAP 1.1 envelope has dotNet set, so the request is encoded the way a .NET service
        // expects.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    	envelope.setOutputSoapObject(request);
    	envelope.dotNet = true;
    	System.out.println("Enveep = "+envelope);
		ArrayList<String> stringArrayList = new ArrayList<String>();
		ArrayList<String> stringArrayList1 = new ArrayList<String>();
		ArrayList<String> stringArrayList2 = new ArrayList<String>();
		ArrayList<String> stringArrayList3 = new ArrayList<String>();
		ArrayList<String> stringArrayList4 = new ArrayList<String>();
	
	

		try {
			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
			androidHttpTransport.call(SOAP_ACTION1, envelope);
			System.out.println("androidHttpTransport = "+androidHttpTransport);
			
			SoapObject result =(SoapObject)envelope.bodyIn;
			if(result!=null)
			{
				System.out.println("value=="+result.getProperty(0).toString());
				
				// The first property of the response body is JSON text whose " Header " value is
				// itself JSON, so it is parsed a second time to reach " Body ".
				String val=result.getProperty(0).toString();
				
				JSONObject json = new JSONObject(val);
				String str=json.getString(" Header ");
				JSONObject jobj1=new JSONObject(str);
				
				
				image = jobj1.optJSONArray(" Body ");
				System.out.println("imageinfo-----"+image);		
				// A record missing any of the four keys throws from getString, ending the loop;
				// records already added stay in the lists. An absent " Body " leaves image null,
				// and the length call throws into the catch below.
				for (int i = 0; i < image.length();i++) { 
					JSONObject c = image.getJSONObject(i);
					System.out.println("car_details-----"+c);	
					String img_path = c.getString(IMAGE_PATH);
					String img_filename = c.getString(IMAGE_FILENAME);
					String img_caption = c.getString(IMAGE_CAPTION);
					String seq=c.getString(SEQUENCENO);

					stringArrayList.add(img_path);
					stringArrayList1.add(img_filename);
					stringArrayList2.add(img_caption);
					stringArrayList3.add(seq);
					
					System.out.println("arrayvalue = "+stringArrayList);
				}
			}else
			{
				Toast.makeText(Gallery1.this, "no values", Toast.LENGTH_LONG).show();	
			}
			

		} catch (Exception e) {
			e.printStackTrace();
		}



		// These run even after an exception, so a failed call yields zero-length arrays and an
		// adapter with no items instead of a crash.
		image_path=stringArrayList.toArray(new String[stringArrayList.size()]);
		image_fl=stringArrayList2.toArray(new String[stringArrayList2.size()]);
		img_cap=stringArrayList3.toArray(new String[stringArrayList3.size()]);
		seqno=stringArrayList4.toArray(new String[stringArrayList4.size()]);
		// The adapter reads the image paths, so it is built once they are known.
		ImageAdapter coverImageAdapter = new ImageAdapter(this);
		coverFlow.setAdapter(coverImageAdapter);
		
		for(i=0;i<image_path.length;i++)
		{
			System.out.println("Hello = "+image_path[i]);
		}	

	}

	public class ImageAdapter extends BaseAdapter {
		int mGalleryItemBackground;
		private Context mContext;

		private FileInputStream fis;
		private ImageView[] mImages;

		public ImageAdapter(Context c) {
			mContext = c;
			// Sized from image_path, so the arrays above must be assigned before this constructor
			// runs.
			mImages = new ImageView[image_path.length];
		}

		public boolean createReflectedImages() {
			final int reflectionGap = 4;
			int index = 0;
			Bitmap originalImage = null;
			int width = originalImage.getWidth();
			int height = originalImage.getHeight();

			Matrix matrix = new Matrix();
			matrix.preScale(1, -1);

			Bitmap reflectionImage = Bitmap.createBitmap(originalImage, 0,
					height / 2, width, height / 2, matrix, false);

			Bitmap bitmapWithReflection = Bitmap.createBitmap(width,
					(height + height / 2), Bitmap.Config.ARGB_8888);

			Canvas canvas = new Canvas(bitmapWithReflection);
			canvas.drawBitmap(originalImage, 0, 0, null);

			Paint deafaultPaint = new Paint();
			canvas.drawRect(0, height, width, height + reflectionGap,
					deafaultPaint);

			canvas.drawBitmap(reflectionImage, 0, height + reflectionGap, null);

			Paint paint = new Paint();
			LinearGradient shader = new LinearGradient(0,
					originalImage.getHeight(), 0,
					bitmapWithReflection.getHeight() + reflectionGap,
					0x70ffffff, 0x00ffffff, Shader.TileMode.CLAMP);
			paint.setShader(shader);
			// Set the Transfer mode to be porter duff and destination in
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
			// Draw a rectangle using the paint with our linear gradient
			canvas.drawRect(0, height, width,
					bitmapWithReflection.getHeight() + reflectionGap, paint);

			ImageView imageView = new ImageView(mContext);
			imageView.setImageBitmap(bitmapWithReflection);
			imageView.setLayoutParams(new Gallery.LayoutParams(120, 180));
			imageView.setScaleType(ImageView.ScaleType.MATRIX);

			mImages[index++] = imageView;

			return true;
		}

		public int getCount() {
			// Item count equals the number of image paths collected in onCreate; zero when the
			// call failed.
			return image_path.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		protected Drawable LoadImageFromWebOperations(String url)
		{  
			Drawable drawable = null;
			try{

				// Any failure here ends the whole process with System.exit(0) instead of returning
				// null.
				InputStream is = (InputStream) new URL(url).getContent();
				drawable = Drawable.createFromStream(is, "src name");
			}
			catch (Exception e) {
				System.exit(0);
			}
			return drawable;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Each call builds a fresh 130×130 view and ignores convertView.
			ImageView imageView = new ImageView(mContext);
			imageView.setImageResource(image_path.length);
			imageView.setLayoutParams(new Gallery.LayoutParams(130, 130));
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			try
			{
				// The image is downloaded again on every getView call. On an exception, the
				// image set above stays in place.
				URL url = new URL(image_path[position]);
				System.out.println("Hello = "+image_path[position]);
				System.out.println("url= "+url);
				URLConnection urlConnection = url.openConnection();
				InputStream in = urlConnection.getInputStream();
				try {
					Bitmap bitmap = BitmapFactory.decodeStream(in);
					imageView.setImageBitmap(bitmap);
				} finally {
					in.close();
				}
				
			} catch (Exception e) {
				
				e.printStackTrace();
			}

			
			// The instanceof check also covers the case where no drawable is set, since instanceof
			// is false for null.
			Drawable drawable = imageView.getDrawable();
			if (drawable instanceof BitmapDrawable) {
				((BitmapDrawable) drawable).setAntiAlias(true);
			}
			return imageView;
		}

		public float getScale(boolean focused, int offset) {

			// The result halves for each step away from centre: offset 0 gives 1.0, ±1 gives 0.5,
			// ±3 gives 0.125.
			return Math.max(0, 1.0f / (float) Math.pow(2, Math.abs(offset)));
		}

	}

}
