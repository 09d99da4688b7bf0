/*
 * Submits a new truck ad to a SOAP service, following the same flow as InsertCarAds. onCreate
 * copies the ad fields from the launching intent and, if the device is online, starts SaveProcess.
 * That task builds a TrucksInsertAd request with these fields plus the intent's "username". A
 * reply that is neither null nor "Timeout" returns the user to Firstpage; any other reply shows
 * "wrong values".
 */
package web.org;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import org.ksoap2.serialization.SoapObject;

public class InsertTruckAds extends Activity
{
	String imgID;
	String brandID;
	ConnectionDetector cd;
	Boolean isInternetPresent = false;
	 String packID;
	 String videoID;
	 String titleID;
	 String salesID;
	 String conditionID;
	 String mileageID;
	 String yearID;
	 String vechicleID;
	 String imgdetailsID; 
	 String videodetailsID;
	 /**
	  * Resolved once at class initialisation through URLActivity.getauto() and shared by all
	  * instances.
	  */
	 private static String URL=new URLActivity().getauto();
	private static String SOAP_ACTION1 = "http://tempuri.org/TrucksInsertAd";
	private static String METHOD_NAME1 = "TrucksInsertAd";
	private static String NAMESPACE = "http://tempuri.org/";
	
	 @Override
	 public void onCreate(Bundle savedInstanceState)
	 {
		 super.onCreate(savedInstanceState);
		 cd = new ConnectionDetector(getApplicationContext());
		 packID=getIntent().getStringExtra("PackageID");
		 System.out.println("PackageID=="+packID);
		 imgID=getIntent().getStringExtra("Additional_Image_Amount");
		 System.out.println("Additional_Image_Amount=="+imgID);
		 videoID=getIntent().getStringExtra("Additional_Video_Amount");
		 System.out.println("Additional_Video_Amount=="+videoID);
		 titleID=getIntent().getStringExtra("Title");
		 System.out.println("Title=="+titleID);
		 // The vehicle group comes from the "VehicleGroup" extra and is sent under the same key.
		 // Unlike the car request, no fixed RoadTax, WheelDrive or BodyType values are added.
		 vechicleID=getIntent().getStringExtra("VehicleGroup");
		 System.out.println("VehicleGroup=="+vechicleID);
		 brandID=getIntent().getStringExtra("Brand");
		 System.out.println("Brand=="+brandID);
		 yearID=getIntent().getStringExtra("Year");
		 System.out.println("Year=="+yearID);
		 mileageID=getIntent().getStringExtra("Mileage");
		 System.out.println("Mileage=="+mileageID);
		 salesID=getIntent().getStringExtra("SalesPrice");
		 System.out.println("SalesPrice=="+salesID);
		 conditionID=getIntent().getStringExtra("Condition");
		 System.out.println("Condition=="+conditionID);
		 imgdetailsID=getIntent().getStringExtra("ImageDetails");
		 System.out.println("ImageDetails=="+imgdetailsID);
		 videodetailsID=getIntent().getStringExtra("VideoDetails");
		 System.out.println("VideoDetails=="+videodetailsID);
		 isInternetPresent = cd.isConnectingToInternet();
		   if(isInternetPresent)
		      {
			  // The string argument is ignored by doInBackground.
			  new SaveProcess().execute("valeus");
		  }
    	else
    	{
    		Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
		 }
	}
	public class SaveProcess extends AsyncTask<String, Void, String> 
	{
		ProgressDialog dialog;
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			dialog = new ProgressDialog(InsertTruckAds.this);
	    	dialog.setMessage("Please wait...");
	    	dialog.show();
		}
		@Override
		
		protected String doInBackground(String... arg0) 
		{
			String val;
       try{
				
				    	SoapObject request6 = new SoapObject(NAMESPACE,METHOD_NAME1);
				    	// Read from the activity's intent on the worker thread. If the extra is
				    	// absent, LoginID is null and is sent as such.
				    	String LoginID=getIntent().getStringExtra("username");
				    	request6.addProperty("DomainCode", "lk");
				    	request6.addProperty("LoginID", LoginID);
				    	request6.addProperty("PackageID", packID);
				    	request6.addProperty("Additional_Image_Amount", imgID);
				    	request6.addProperty("Additional_Video_Amount", videoID);
				    	request6.addProperty("Title", titleID);
				    	request6.addProperty("SalesPrice", salesID);
				    	request6.addProperty("Brand", brandID);
				    	request6.addProperty("Condition",conditionID);
				    	request6.addProperty("VehicleGroup",vechicleID) ;
				    	request6.addProperty("Mileage", mileageID);
				    	request6.addProperty("Year",yearID);
				    	request6.addProperty("ImageDetails",imgdetailsID);
				    	request6.addProperty("VideoDetails",videodetailsID);
				    	
				    Connection con = new Connection();
			        val = con.checkprogress(request6,SOAP_ACTION1,URL);
			      }
       catch (Exception e) 
       {
			
			e.printStackTrace();
			// Any exception, including one from checkprogress, is turned into null so
			// onPostExecute reports failure.
			val=null;
			
		}
       return val; 	
	}
	   public void onPostExecute(String result) {
		   dialog.dismiss();
		     try {
		    	 // Only null and the exact string "Timeout" count as failure; any other reply is
		    	 // treated as a successful insert.
		    	 if(result!=null && !result.equals("Timeout")){
				    	 System.out.println("value=="+result);
				    	 Toast.makeText(InsertTruckAds.this, "values inserted", Toast.LENGTH_LONG).show();
     			    	 Intent i = new Intent();
						      i.setClass(InsertTruckAds.this, Firstpage.class);
						      // CLEAR_TOP removes any activities stacked above an existing
						      // Firstpage, and finish closes this one as well.
						      i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						      startActivity(i);
						      InsertTruckAds.this.finish();
     			    	
				    	 
		    	 }
		    	 else{
		    		 Toast.makeText(InsertTruckAds.this, "wrong values", Toast.LENGTH_LONG).show();
		    		
		    	 }
		     }
		     catch(Exception e)
					{
						System.out.println(e.toString());
					}
	   }
	}	
}
