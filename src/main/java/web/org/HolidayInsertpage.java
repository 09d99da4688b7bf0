/*
 * Shows the sub-categories a user can post an ad under, for the module, category and domain code
 * passed in the launching intent, and routes each pick to a matching insert screen. onCreate sets
 * a heading, reads the service address and namespace from URLActivity, and starts ListingProcess
 * only when ConnectionDetector reports a connection. ListingProcess sends a GetSubCategoryCount
 * SOAP request through Connection.checkprogress, parses the JSON reply into four parallel arrays
 * and fills the list with display texts. A tap on rows 0 to 4 opens an insert screen if a username
 * is stored in default shared preferences, otherwise Global24Activity.
 */
package web.org;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class HolidayInsertpage extends Activity {
	
	/**
	 * Read from the launching intent in onCreate and sent both in the SOAP request and in every
	 * intent the click handler starts.
	 */
	String ModuleName, Domaincode, categoryname, Text;
	ListView listView;
	/**
	 * Numeric " Result" value from the last reply; zero means no sub-categories were returned.
	 */
	int res;
	String tt = "Post";
	 static final String BODY = "Private_models";
	 /**
	  * The " Body " array of the last reply; it stays null if the key is absent.
	  */
	 JSONArray Private_models = null;
	 Boolean isInternetPresent = false;
	 ConnectionDetector connectionDetector;

		/**
		 * Parallel arrays rebuilt on each successful reply, so index i in all four describes the
		 * same row; the click handler looks up propertyname by list position.
		 */
		private String[] propertyids;
		private String[] propertyname;
		private String[] propertydisplay;
		private String[] propertycount;

	 /**
	  * Set in onCreate before the task is started, and read by doInBackground on the worker
	  * thread.
	  */
	 private static String URL;
		private static String NAMESPACE;
		private static String SOAP_ACTION1 = "http://www.classifieds.example/GetSubCategoryCount";

		private static String METHOD_NAME1 = "GetSubCategoryCount";
		
		/**
		 * Scratch lists for ID, NAME, DISPLAY_TEXT and COUNT respectively, cleared before each
		 * fill and then copied into the arrays above.
		 */
		ArrayList<String> stringArrayList = new ArrayList<String>();
		ArrayList<String> stringArrayList1 = new ArrayList<String>();
		ArrayList<String> stringArrayList2 = new ArrayList<String>();
		ArrayList<String> stringArrayList3 = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.singleitem2); 
		
		listView=(ListView)findViewById(R.id.autolistproperty);
		
		ModuleName=getIntent().getStringExtra("modulename");
		System.out.println("modulename=="+ModuleName);
		categoryname=getIntent().getStringExtra("categoryname");
		System.out.println("categoryname=="+categoryname);
		Domaincode=getIntent().getStringExtra("Domain_Code");
		System.out.println("Domaincode=="+Domaincode);
		
		new TextView(this);
		TextView txt1 = (TextView) findViewById(R.id.pttext);
		// For categoryname "Holiday" the heading reads "HOLIDAY POST"; a missing extra gives "NULL
		// POST" through string concatenation.
		Text = categoryname + " " + tt;
		txt1.setText(Text.toUpperCase());
		txt1.setTypeface(null, Typeface.BOLD);
		// Size is in raw pixels, so it does not scale with screen density or font settings.
		txt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
		 
		connectionDetector = new ConnectionDetector(getApplicationContext());

			URLActivity url=new URLActivity();
			NAMESPACE=url.getNameSpace();
			
			URL=url.getcommon();

		
		// execute takes varargs; doInBackground reads the module name back as params[0].
		String[] code1 = new String[] { ModuleName };
		
		// Without a connection only the toast is shown, the list never gets an adapter and so has
		// no rows to tap.
		isInternetPresent = connectionDetector.isConnectingToInternet();

		// check for Internet status
		if (isInternetPresent) {

			new ListingProcess().execute(code1);
		} else {

			Toast t = Toast
					.makeText(
							getApplicationContext(),
							"Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG);
			t.show();
		}

		
		listView.setOnItemClickListener(new OnItemClickListener() {
		
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,long id) {
			
				     
				SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(HolidayInsertpage.this);
		   
				   // An absent username yields "", which sends every tap down the Global24Activity
				   // branch.
				   String user = sp.getString("username", "");
			       System.out.println("user = " + user);
					
					// Rows map to screens purely by position, so the server must return
					// sub-categories in a fixed order; positions above 4 do nothing.
					if (position == 0) {
						// The equals call runs first, so the null test after it never decides the
						// outcome.
						if (!user.equals("") && user != null) {
				
						Intent intent = new Intent(HolidayInsertpage.this,
								HolidayHouseRentInsert.class);
					
						intent.putExtra("categoryname", propertyname[position]);
						intent.putExtra("modulename",ModuleName);
						intent.putExtra("Domain_Code", Domaincode);
						intent.putExtra("username", user);
						intent.putExtra("fromIntent", "fromIntent");
						startActivity(intent);
						}else{
							
							Intent i = new Intent(getApplicationContext(),
									Global24Activity.class);
							// The extra is keyed by the category name itself; this branch uses
							// "domaincode" and "category", whereas the insert branches use
							// "Domain_Code" and "categoryname".
							i.putExtra(propertyname[position], propertyname[position]);
							i.putExtra("category", propertyname[position]);
							i.putExtra("modulename", ModuleName);
							i.putExtra("domaincode", Domaincode);
							startActivity(i);
							
						}
						
					} else if (position == 1) {
						if (!user.equals("") && user != null) {
							
						Intent intent = new Intent(HolidayInsertpage.this,
								HolidayHouseSaleInsert.class);
						
						intent.putExtra("categoryname", propertyname[position]);
						intent.putExtra("modulename",ModuleName);
						intent.putExtra("Domain_Code", Domaincode);
						intent.putExtra("username", user);
						intent.putExtra("fromIntent", "fromIntent");
						startActivity(intent);
						}else{
							
							Intent i = new Intent(getApplicationContext(),
									Global24Activity.class);
							i.putExtra(propertyname[position], propertyname[position]);
							i.putExtra("category", propertyname[position]);
							i.putExtra("modulename", ModuleName);
							i.putExtra("domaincode", Domaincode);
							startActivity(i);
							
						}
						
					} else if (position == 2) {
						if (!user.equals("") && user != null) {
							
						Intent i = new Intent(getApplicationContext(),
								HolidayPlotSaleInsert.class);
						i.putExtra("categoryname", propertyname[position]);
						i.putExtra("modulename",ModuleName);
						i.putExtra("Domain_Code", Domaincode);
						i.putExtra("username", user);
						i.putExtra("fromIntent", "fromIntent");
						startActivity(i);
						}else{
							
							Intent i = new Intent(getApplicationContext(),
									Global24Activity.class);
							i.putExtra(propertyname[position], propertyname[position]);
							i.putExtra("category", propertyname[position]);
							i.putExtra("modulename", ModuleName);
							i.putExtra("domaincode", Domaincode);
							startActivity(i);
							
						}
						
					} 
					else if (position == 3) {
						if (!user.equals("") && user != null) {
						Intent i = new Intent(getApplicationContext(),
								WishtobuyInsert.class);
						i.putExtra("categoryname", propertyname[position]);
						i.putExtra("modulename",ModuleName);
						i.putExtra("Domain_Code", Domaincode);
						i.putExtra("username", user);
						i.putExtra("fromIntent", "fromIntent");
						startActivity(i);
						}
						else{
							
							Intent intent = new Intent(HolidayInsertpage.this,
									Global24Activity.class);
							intent.putExtra(propertyname[position], propertyname[position]);
							intent.putExtra("category", propertyname[position]);
							intent.putExtra("modulename", ModuleName);
							intent.putExtra("domaincode", Domaincode);
							startActivity(intent);
							
						}
						
					} 
					else if (position == 4) {
						if (!user.equals("") && user != null) {
							
						Intent i = new Intent(getApplicationContext(),
								WishToRentInsertAds.class);
						i.putExtra("categoryname", propertyname[position]);
						i.putExtra("modulename",ModuleName);
						i.putExtra("Domain_Code", Domaincode);
						i.putExtra("username", user);
						i.putExtra("fromIntent", "fromIntent");
						startActivity(i);
						}else{
							
							Intent intent = new Intent(HolidayInsertpage.this,
									Global24Activity.class);
							intent.putExtra(propertyname[position], propertyname[position]);
							intent.putExtra("category", propertyname[position]);
							intent.putExtra("modulename", ModuleName);
							intent.putExtra("domaincode", Domaincode);
							startActivity(intent);
							
						}
						
					} 
						
					
				
								
			}
		});

	}

	
	/**
	 * Fetches sub-category data off the UI thread and binds it to listView in onPostExecute.
	 */
	public class ListingProcess extends AsyncTask<String, String, String> {

		 ProgressDialog progressDialog;
		String module;

		@Override
		protected void onPreExecute() {
			// Shown on the UI thread before the request starts; onPostExecute dismisses it first,
			// whatever the result.
			progressDialog = new ProgressDialog(HolidayInsertpage.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setIndeterminate(true);

			progressDialog.show();
		}

		@Override
		protected String doInBackground(String... params) {

			module = params[0];
			System.out.println("modulename==" + module);
			System.out.println("domaincode==" + URL + "    "  + NAMESPACE);
			// The request carries three properties: DomainCode, ModuleName and CategoryName.
			SoapObject MyRequest = new SoapObject(NAMESPACE, METHOD_NAME1);

			MyRequest.addProperty("DomainCode", Domaincode);
			System.out.println("domaincode==" + Domaincode);
			MyRequest.addProperty("ModuleName",module);
			MyRequest.addProperty("CategoryName",categoryname);

			Connection con = new Connection();
			// Blocking network call on the worker thread; its string is handed unchanged to
			// onPostExecute.
			String val = con.checkprogress(MyRequest, SOAP_ACTION1, URL);
			return val;
		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();

			// "Timeout" is tested before the null check; a null result falls through to the "wrong
			// values" toast.
			if ("Timeout".equals(result)) {
				Toast.makeText(HolidayInsertpage.this,
						"Sorry, We couldn't connect to Server. Check your internet connection",
						Toast.LENGTH_LONG).show();
			} 
			else if (result!= null) {

					
					System.out.println("value==" + result);
					try {
						JSONObject mresult1 = new JSONObject(result);
						// The keys " Header ", " Body " and " Result" include their spaces and
						// must match the server's JSON exactly, or getString throws and the catch
						// below reports it.
						String head = mresult1.getString(" Header ");

						// The Header value is itself a JSON string, so it is parsed a second time.
						JSONObject jobj1 = new JSONObject(head);

						Private_models = jobj1.optJSONArray(" Body ");

						String s = jobj1.getString(" Result");
						// A non-numeric Result throws NumberFormatException, which is handled by
						// the catch below.
						res = Integer.parseInt(s);
						System.out.println("result=" + s);
						System.out.println("property_models-----" + Private_models);

						// When res is 0 the adapter is left untouched, so rows from an earlier
						// load would stay visible.
						if (res != 0) {
				
							// Clearing first keeps a repeated run from appending to the previous
							// entries.
							stringArrayList.clear();
							stringArrayList1.clear();
							stringArrayList3.clear();
							stringArrayList2.clear();
							// If " Body " was missing, Private_models is null here and length()
							// throws, which ends in the catch toast.
							for (int i = 0; i < Private_models.length(); i++) {
								JSONObject c = Private_models.getJSONObject(i);

								// getString throws on any missing key, so one incomplete entry
								// aborts the whole list.
								String id = c.getString("ID");
								String name = c.getString("NAME");
								String display = c.getString("DISPLAY_TEXT");
								String count = c.getString("COUNT");
								
							
								stringArrayList.add(id);
								stringArrayList1.add(name);
								stringArrayList3.add(count);
								stringArrayList2.add(display);
								
							}

							// All four arrays end up with the same length because each loop pass
							// adds to every list once.
							propertyids = stringArrayList
									.toArray(new String[stringArrayList.size()]);
							propertyname  = stringArrayList1
									.toArray(new String[stringArrayList1.size()]);
							propertydisplay  = stringArrayList2
									.toArray(new String[stringArrayList2.size()]);
							propertycount  = stringArrayList3
									.toArray(new String[stringArrayList3.size()]);
							
							List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
						for (int i = 0; i < propertyids.length; i++) {
						// COUNT is only logged; for display "Villas" and count "3" this prints
						// "Hello = Villas (3)", but the row shows just "Villas".
						System.out.println("Hello = "+propertydisplay[i]+" ("+propertycount[i]+")");
						HashMap<String, String> hm = new HashMap<String, String>();
						
						hm.put("txt", propertydisplay[i]);
						aList.add(hm);
								}

						// Binds the "txt" value of each map to the R.id.labelll view in list_item.
						String[] from = { "txt" };
						int[] to = { R.id.labelll };

						// Instantiating an adapter to store each items
						// R.layout.list_item defines the layout of each
						// item
						SimpleAdapter adapter = new SimpleAdapter(getBaseContext(),
								aList, R.layout.list_item, from, to);

						// Setting the adapter to the listView
						listView.setAdapter(adapter);

						} else {

							// Shown when the reply parses but reports zero results.
							Toast.makeText(HolidayInsertpage.this,"No Data Found",
									Toast.LENGTH_LONG).show();

						}

					} catch (Exception e) {
						// Covers JSON parse errors, missing keys, a bad Result number and a
						// missing Body array alike.
						e.printStackTrace();
						Toast.makeText(HolidayInsertpage.this,
								"Sorry, we couldn't read the server's reply. Please try again",
								Toast.LENGTH_LONG).show();
					}
				
				
			}

			else {

				Toast.makeText(HolidayInsertpage.this, "wrong values",
						Toast.LENGTH_LONG).show();

			}
		}
	}

}
