/*
 * Shows one vehicle ad's details as a list of label/value rows. onCreate reads the ad code and
 * domain code from the intent, and the service URL and namespace from URLActivity. It then starts
 * TruckDetailsProcess if a connection is present, or shows a toast if not. The task sends a
 * GetAdDetails_of_Adcode SOAP request off the UI thread. It parses the JSON reply in onPostExecute
 * on the UI thread, then fills the ListView. onDestroy closes the task's progress dialog before
 * the activity goes away.
 */
package web.org;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class TruckDetails extends Activity {
	ConnectionDetector cd;
	Boolean isInternetPresent = false;
	String code;
	String category;;
	/**
	 * Set from URLActivity in onCreate before the task starts, so doInBackground can read them.
	 */
	private static String URL;
	private static String NAMESPACE; 
	private static String SOAP_ACTION1 ="http://www.classifieds.example/GetAdDetails_of_Adcode";
	private static String METHOD_NAME1="GetAdDetails_of_Adcode";
	ListView list;
	JSONArray Truck_details = null;
	String[] title_text;
	String[] title_value;
	/**
	 * headertext collects the values and headervalue the labels. Both are appended in the same
	 * order, so index i of each forms one row.
	 */
	ArrayList<String> headertext = new ArrayList<String>();
	ArrayList<String> headervalue = new ArrayList<String>();
	String domaincode;
	lazycontactadapter adapter;
	TruckDetailsProcess task;
	/**
	 * Field names looked up in the JSON " Body " object.
	 */
	static final String TITLE = "Title",
			VECHICLEGROUP = "VehicleGroup", BRAND = "Brand",
			YEAR = "Year", MILEAGE = "Mileage", CONDITION = "Condition",
			CREATED_ON = "Created_On", CITY = "City", BODY="Truck_details"; 
	
	/**
	 * Map keys under which each row stores its label (KEY_TITLE) and its value (KEY_ARTIST) for
	 * lazycontactadapter.
	 */
	static final String KEY_TITLE = "title", KEY_ARTIST = "artist";
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.truckdetails);
		URLActivity url = new URLActivity();
    	URL= url.getauto();
    	NAMESPACE=url.getNameSpace();
		list = (ListView) findViewById(R.id.trucklistxml);
		code=getIntent().getStringExtra("code");
		System.out.println("Adcode="+code);
		category=getIntent().getStringExtra("Category_Name");
		System.out.println("category="+category);
		domaincode=getIntent().getStringExtra("Domain_Code");
		System.out.println("domain="+domaincode);
		cd = new ConnectionDetector(getApplicationContext());
		isInternetPresent = cd.isConnectingToInternet();
		if(isInternetPresent)
		{
		// execute takes varargs, so the ad code reaches doInBackground as params[0].
		String[] code1={code};
		task = new TruckDetailsProcess();
		task.execute(code1);
		}
		else
		{
			Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection",Toast.LENGTH_LONG).show();	
		}
	}
	
	@Override
	protected void onDestroy() {
		// Dismissing before super.onDestroy avoids leaving the progress dialog attached to a
		// window that is being torn down.
		if (task != null && task.dialog != null && task.dialog.isShowing()) {
			task.dialog.dismiss();
		}
		super.onDestroy();
	}

//Work for Truck details
	public class TruckDetailsProcess extends	AsyncTask<String, Void, String> {
		ProgressDialog dialog;
		String code;

		protected void onPreExecute() {
			dialog = new ProgressDialog(TruckDetails.this);
			dialog.setMessage("Please wait...");
			dialog.setIndeterminate(true);
			dialog.show();
		}

		protected String doInBackground(String... params) {
			code = params[0];
			String LoginID = "";
			SoapObject request = new SoapObject(NAMESPACE,METHOD_NAME1);
			// The request carries the domain code, the ad code and an empty LoginID.
			request.addProperty("DomainCode", domaincode);
			request.addProperty("Adcode",code);
			request.addProperty("LoginID",LoginID);
			Connection con = new Connection();
			String val=con.checkprogress(request, SOAP_ACTION1, URL);
			return val;
		}

		protected void onPostExecute(String result) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}

			// A null reply skips parsing and shows "no values" instead.
			if (result != null) {
				try {
					JSONObject jobj = new JSONObject(result);
					// The keys include the surrounding spaces and must match exactly. Header's
					// value is itself a JSON string, parsed again to reach " Body ", which is
					// parsed a third time.
					String str = jobj.getString(" Header ");
					JSONObject jobj1 = new JSONObject(str);
					String details = jobj1.getString(" Body ");
					System.out.println("truck_details-----"+details);
				
					JSONObject c=new JSONObject(details);
					System.out.println("car_details-----"+c);
					
				
						
						// Each getString throws JSONException if its key is absent. This jumps to
						// the catch and shows the error toast, so no rows are built unless all
						// eight reads succeed.
						String title = c.getString(TITLE);
						
							System.out.println("title=" + title);
							String vgroup = c.getString(VECHICLEGROUP);
							String brand = c.getString(BRAND);
							String year = c.getString(YEAR);
							String mileage = c.getString(MILEAGE);
							String condition = c.getString(CONDITION);
							String createdon=c.getString(CREATED_ON);
							String city=c.getString(CITY);
							// Two labels differ from their JSON keys: "Vehicle Group" and "Created
							// On".
							headervalue.add(TITLE);
							headervalue.add("Vehicle Group");
							headervalue.add(BRAND);
							headervalue.add(YEAR);
							headervalue.add(MILEAGE);
							headervalue.add(CONDITION);
							headervalue.add("Created On");
							headervalue.add(CITY);
							
							// An empty value is shown as "-". For example, Mileage "" gives the
							// row "Mileage" / "-".
							if(!(title.equals("")))
							{
								headertext.add(title);
							}
							else
							{
								headertext.add("-");
							}
							if(!(vgroup.equals("")))
							{
								headertext.add(vgroup);
							}
							else
							{
								headertext.add("-");
							}
							if(!(brand.equals("")))
							{
								headertext.add(brand);
							}
							else
							{
								headertext.add("-");
							}
							if(!(year.equals("")))
							{
								headertext.add(year);
							}
							else
							{
								headertext.add("-");
							}
							if(!(mileage.equals("")))
							{
								headertext.add(mileage);
							}
							else
							{
								headertext.add("-");
							}
							if(!(condition.equals("")))
							{
								headertext.add(condition);
							}
							else
							{
								headertext.add("-");
							}
							if(!(createdon.equals("")))
							{
								headertext.add(createdon);
							}
							else
							{
								headertext.add("-");
							}
							if(!(city.equals("")))
							{
								headertext.add(city);
							}
							else
							{
								headertext.add("-");
							}
							title_text = headervalue.toArray(new String[headervalue.size()]);
														
							title_value = headertext.toArray(new String[headertext.size()]);
						// Hashmap for ListView
						ArrayList<HashMap<String, String>> songsList = new ArrayList<HashMap<String, String>>();

						// Both arrays hold eight entries, so title_value[i] is always the value
						// for title_text[i].
						for (int i = 0; i < title_text.length; i++) {
							// creating new HashMap
							HashMap<String, String> map = new HashMap<String, String>();

							// adding each child node to HashMap key => value
							map.put(KEY_TITLE, title_text[i]);
							map.put(KEY_ARTIST, title_value[i]);
							// adding HashList to ArrayList
							songsList.add(map);
						}
						// Getting adapter by passing xml data ArrayList
						adapter = new lazycontactadapter(TruckDetails.this, songsList);

						// The list shows nothing until this point, which runs only after a
						// successful parse.
						list.setAdapter(adapter);
						
					} catch (JSONException e) {
						e.printStackTrace();
						Toast.makeText(TruckDetails.this, "Sorry, the details could not be loaded", Toast.LENGTH_LONG).show();
					}
				
			} 
			else 
			{
				Toast.makeText(TruckDetails.this, "no values", Toast.LENGTH_LONG).show();
			}

		}
	}
}
