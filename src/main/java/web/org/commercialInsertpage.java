/*
 * Shows the subcategories of a category for posting an ad, and sends a tap to the matching insert
 * screen. onCreate reads the module, category and domain code from the launching Intent and titles
 * the page with the category plus "post". When a connection is detected, it starts ListingProcess
 * with the module name. ListingProcess sends a GetSubCategoryCount SOAP request on a background
 * thread, then on the UI thread parses the JSON reply into parallel arrays and fills the list with
 * "display (count)" rows. The click listener indexes propertyname by row position, which lines up
 * because rows are built in array order; onDestroy cancels the task and closes its dialog.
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

public class commercialInsertpage extends Activity {
	/**
	 * Values read from the launching Intent in onCreate; they are sent in the SOAP request and in
	 * the extras of each screen a tap opens.
	 */
	String ModuleName, Domaincode, Text, categoryname;
	ListView listView;
	private static String SOAP_ACTION1 = "http://www.classifieds.example/GetSubCategoryCount";
	private static String METHOD_NAME1 = "GetSubCategoryCount";
	/**
	 * Static, so every instance shares the namespace and endpoint; onCreate sets them from
	 * URLActivity before starting the task that reads them.
	 */
	private static String NAMESPACE,URL;
	static final String BODY = "Private_models";
	/**
	 * Holds the Body array of the last parsed reply; it stays null until a reply is parsed.
	 */
	JSONArray Private_models = null;
	Boolean isInternetPresent = false;
	ConnectionDetector cds;
	/**
	 * Appended after the category name to form the page header; for example, category "Office"
	 * shows as "OFFICE POST" after upper-casing.
	 */
	String tt = "post";
	/**
	 * Scratch lists for the ID, NAME, DISPLAY_TEXT and COUNT of each Body entry, in that order, so
	 * the third list holds display text and the fourth the count. They are cleared before each
	 * parse and copied into the arrays below.
	 */
	ArrayList<String> stringArrayList = new ArrayList<String>();
	ArrayList<String> stringArrayList1 = new ArrayList<String>();
	ArrayList<String> stringArrayList2 = new ArrayList<String>();
	ArrayList<String> stringArrayList3 = new ArrayList<String>();
	/**
	 * Parallel arrays rebuilt on each load with a non-zero result; index i in every array and row
	 * i in the list refer to the same Body entry.
	 */
	private String[] propertyids;
	private String[] propertyname, propertydisplay,propertycount;
	/**
	 * Result code from the reply header; zero shows "No Data Found" instead of filling the list.
	 */
	int res;
	/**
	 * Kept so onDestroy can cancel the running task and close its dialog.
	 */
	private ListingProcess listingProcess;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.singleitem2);
		listView = (ListView) findViewById(R.id.autolistproperty);
		ModuleName = getIntent().getStringExtra("modulename");
		System.out.println("modulename==" + ModuleName);
		categoryname = getIntent().getStringExtra("categoryname");
		System.out.println("categoryname==" + categoryname);
		Domaincode = getIntent().getStringExtra("Domain_Code");
		System.out.println("Domaincode==" + Domaincode);

		TextView txt = new TextView(this);
		txt = (TextView) findViewById(R.id.pttext);
		Text = categoryname + " " + tt;
		txt.setText(Text.toUpperCase());
		txt.setTypeface(null, Typeface.BOLD);
		// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the header is 20 raw pixels, not scaled pixels.
		txt.setTextSize(0, 20f);

		cds = new ConnectionDetector(getApplicationContext());

		// NAMESPACE and URL must be set here, before execute below, because doInBackground reads
		// them.
		URLActivity url = new URLActivity();
		NAMESPACE = url.getNameSpace();
		URL = url.getcommon();
		
		String[] code1 = { ModuleName };
		// Connectivity is checked once; without it the list stays empty and only a toast is shown.
		isInternetPresent = cds.isConnectingToInternet();

		// Check for internet connection
		if (isInternetPresent) {
			listingProcess = new ListingProcess();
			listingProcess.execute(code1);
		} else {
			Toast.makeText(getApplicationContext(),
					"Sorry, we couldn't connect to server, please check your internet connection",
					Toast.LENGTH_LONG).show();

		}

		// The user name is read from default SharedPreferences on each tap, so a login done on
		// another screen is seen without restarting this one.
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				SharedPreferences sp = PreferenceManager
						.getDefaultSharedPreferences(commercialInsertpage.this);

				String user = sp.getString("username", "");
				System.out.println("user = " + user);

				// Positions 0 to 4 map to fixed screens: 0 and 1 open Forrent_Insert, 2 opens
				// PlotsaleInsert, 3 opens WishtobuyInsert and 4 opens WishToRentInsertAds; taps on
				// later rows do nothing. A non-empty user name opens the insert screen, and an
				// empty one opens Global24Activity instead.
				if (position == 0) {
					if (!user.equals("") && user != null) {
						Intent intent = new Intent(commercialInsertpage.this,
								Forrent_Insert.class);
						// The insert screen receives the row's NAME value, not its display text,
						// as categoryname.
						intent.putExtra("categoryname", propertyname[position]);
						intent.putExtra("modulename", ModuleName);
						intent.putExtra("Domain_Code", Domaincode);
						intent.putExtra("username", user);
						intent.putExtra("fromIntent", "fromIntent");
						startActivity(intent);
					}

					else {
						Intent i = new Intent(getApplicationContext(),
								Global24Activity.class);
						i.putExtra(propertyname[position], propertyname[position]);
						i.putExtra("category", propertyname[position]);
						i.putExtra("modulename", ModuleName);
						i.putExtra("domaincode", Domaincode);
						startActivity(i);

					}
				} else if (position == 1) {
					if (!user.equals("") && user != null) {
						Intent intent = new Intent(commercialInsertpage.this,
								Forrent_Insert.class);
						intent.putExtra("categoryname", propertyname[position]);
						intent.putExtra("modulename", ModuleName);
						intent.putExtra("Domain_Code", Domaincode);
						intent.putExtra("username", user);
						intent.putExtra("fromIntent", "fromIntent");
						startActivity(intent);
					}

					else {
						Intent i = new Intent(getApplicationContext(),
								Global24Activity.class);
						i.putExtra(propertyname[position], propertyname[position]);
						i.putExtra("category", propertyname[position]);
						i.putExtra("modulename", ModuleName);
						i.putExtra("domaincode", Domaincode);
						startActivity(i);

					}
				}

				else if (position == 2) {
					if (!user.equals("") && user != null) {
						Intent intent = new Intent(commercialInsertpage.this,
								PlotsaleInsert.class);
						intent.putExtra("categoryname", propertyname[position]);
						intent.putExtra("modulename", ModuleName);
						intent.putExtra("Domain_Code", Domaincode);
						intent.putExtra("username", user);
						intent.putExtra("fromIntent", "fromIntent");
						startActivity(intent);
					}

					else {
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
						Intent intent = new Intent(commercialInsertpage.this,
								WishtobuyInsert.class);
						intent.putExtra("categoryname", propertyname[position]);
						intent.putExtra("modulename", ModuleName);
						intent.putExtra("Domain_Code", Domaincode);
						intent.putExtra("username", user);
						intent.putExtra("fromIntent", "fromIntent");
						startActivity(intent);
					}

					else {
						Intent i = new Intent(getApplicationContext(),
								Global24Activity.class);
						i.putExtra(propertyname[position], propertyname[position]);
						i.putExtra("category", propertyname[position]);
						i.putExtra("modulename", ModuleName);
						i.putExtra("domaincode", Domaincode);
						startActivity(i);

					}
				}

				else if (position == 4) {
					if (!user.equals("") && user != null) {
						Intent intent = new Intent(commercialInsertpage.this,
								WishToRentInsertAds.class);
						intent.putExtra("categoryname", propertyname[position]);
						intent.putExtra("modulename", ModuleName);
						intent.putExtra("Domain_Code", Domaincode);
						intent.putExtra("username", user);
						intent.putExtra("fromIntent", "fromIntent");
						startActivity(intent);
					}

					else {
						Intent i = new Intent(getApplicationContext(),
								Global24Activity.class);
						i.putExtra(propertyname[position], propertyname[position]);
						i.putExtra("category", propertyname[position]);
						i.putExtra("modulename", ModuleName);
						i.putExtra("domaincode", Domaincode);
						startActivity(i);

					}
				}

			}
		});

	}

	@Override
	protected void onDestroy() {
		// Cancelling with true interrupts doInBackground if it is running; the dialog is dismissed
		// here because onPostExecute is not called for a cancelled task.
		if (listingProcess != null) {
			listingProcess.cancel(true);
			if (listingProcess.progressDialog != null
					&& listingProcess.progressDialog.isShowing()) {
				listingProcess.progressDialog.dismiss();
			}
		}
		super.onDestroy();
	}

	/**
	 * Runs the subcategory lookup off the UI thread; it takes the module name as its single
	 * parameter and yields the raw reply string from Connection.checkprogress.
	 */
	public class ListingProcess extends AsyncTask<String, String, String> {
		ProgressDialog progressDialog;
		String module;

		/**
		 * The dialog is created here on the UI thread and kept in a field so onPostExecute and
		 * onDestroy can dismiss it.
		 */
		@Override
		protected void onPreExecute() {

			// executed on UI thread before beginning of async task
			progressDialog = new ProgressDialog(commercialInsertpage.this);

			progressDialog.setMessage("Please wait...");
			progressDialog.setIndeterminate(true);
			progressDialog.show();

		}

		@Override
		protected String doInBackground(String... params) {

			// Only the first parameter is read; onCreate passes a one-element array holding
			// ModuleName.
			module = params[0];
			System.out.println("modulename==" + module);
			System.out.println("domaincode==" + URL + "    " + NAMESPACE);
			// The request carries DomainCode, ModuleName and CategoryName; domain and category
			// come from the outer activity's fields.
			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
			request.addProperty("DomainCode", Domaincode);
			System.out.println("domaincode==" + Domaincode);
			request.addProperty("ModuleName", module);
			request.addProperty("CategoryName", categoryname);

			Connection con = new Connection();
			// onPostExecute treats a "Timeout" string, null, and anything else (parsed as JSON) as
			// the possible results of this call.
			String val = con.checkprogress(request, SOAP_ACTION1, URL);
			return val;

		}

		@Override
		protected void onPostExecute(String result) {

			// The dialog is closed first, so every outcome below, including a parse failure, ends
			// with it gone.
			progressDialog.dismiss();
			// Comparing against the literal keeps a null result from throwing; null then falls
			// through both branches and leaves the list unchanged.
			if ("Timeout".equals(result)) {

				Toast.makeText(
						commercialInsertpage.this,
						"Sorry, We couldn't connect to Server. Check your internet connection",
						Toast.LENGTH_LONG).show();

			}

			else if (result != null) {
				System.out.println("value==" + result);
				try {
					// The reply is nested: the " Header " value is itself a JSON string that is
					// parsed again and holds " Body " and " Result". These keys must match
					// exactly, spaces included.
					JSONObject jObj = new JSONObject(result);

					String str = jObj.getString(" Header ");
					JSONObject jobj1 = new JSONObject(str);
					Private_models = jobj1.optJSONArray(" Body ");

					String str1 = jobj1.getString(" Result");

					// A non-numeric Result throws NumberFormatException, which the catch below
					// turns into the generic error toast.
					res = Integer.parseInt(str1);
					System.out.println("result=" + str1);

					System.out.println("property_models-----" + 	Private_models);

					// If Body is absent, optJSONArray returns null and the loop below throws,
					// which lands in the same catch.
					if (res != 0) {
						stringArrayList.clear();
						stringArrayList1.clear();
						stringArrayList3.clear();
						stringArrayList2.clear();

						// Each entry must have ID, NAME, DISPLAY_TEXT and COUNT; a missing key
						// throws JSONException and stops the whole load.
						for (int i = 0; i < Private_models.length(); i++) {

							JSONObject c = Private_models.getJSONObject(i);
							String id = c.getString("ID");
							
							String name = c.getString("NAME");
							String display = c.getString("DISPLAY_TEXT");
							String count=c.getString("COUNT");

							stringArrayList.add(id);
							stringArrayList1.add(name);
							stringArrayList3.add(count);
							stringArrayList2.add(display);

						}
						propertyids = stringArrayList
								.toArray(new String[stringArrayList.size()]);
						propertyname = stringArrayList1
								.toArray(new String[stringArrayList1.size()]);
						propertydisplay = stringArrayList2
								.toArray(new String[stringArrayList2.size()]);
						
						
						propertycount = stringArrayList3
								.toArray(new String[stringArrayList3.size()]);
				
						List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();

						for (int i = 0; i < propertyids.length; i++) {
						  System.out.println("Hello = "+ propertydisplay[i]);
							HashMap<String, String> hm = new HashMap<String, String>();
							// Row text is the display text followed by the count in brackets; for
							// example, DISPLAY_TEXT "For Rent" with COUNT "12" shows as "For Rent
							// (12)".
							hm.put("txt", propertydisplay[i]+" "+"("+propertycount[i]+")");
							aList.add(hm);

						}
						String[] from = { "txt"
								 };
						int[] to = { R.id.labelll };

						// The adapter copies each map's "txt" value into R.id.labelll of
						// R.layout.list_item, keeping rows in Body order.
						SimpleAdapter adapter = new SimpleAdapter(
								getBaseContext(), aList, R.layout.list_item,
								from, to);

						// Setting adapter for the listview
						listView.setAdapter(adapter);

					} else {
						Toast.makeText(commercialInsertpage.this,
								"No Data Found", Toast.LENGTH_LONG).show();

					}

				} catch (Exception e) {
					// Parse failures are logged, and a message is shown to the user.
					e.printStackTrace();
					Toast.makeText(commercialInsertpage.this,
							"Sorry, something went wrong. Please try again.",
							Toast.LENGTH_LONG).show();
				}

			}

		}

	}
	
	
	
}
