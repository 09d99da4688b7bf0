/*
 * Shows the subcategories of one category as a tappable list and routes each tap to a screen for
 * that entry. onCreate reads the module name, category name and domain code from the launching
 * intent, sets the SOAP endpoint and namespace, and starts ListingProcess only if a connection is
 * present. The task calls GetSubCategoryCount off the UI thread, then parses the JSON reply into
 * parallel arrays and binds them to the list. The click listener reads those same arrays by row
 * position and picks Global24Activity or an insert screen, depending on whether a username is
 * stored in the default preferences.
 */
package web.org;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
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

public class PrivateInsertListPage extends Activity{
	ListView listView;
	/**
	 * Both statics are assigned in onCreate before the task starts, and doInBackground reads them,
	 * so that order must be kept.
	 */
	private static String URL;
	private static String NAMESPACE;
	static final String BODY = "Private_models";

	// define Json format name
	JSONArray Private_models = null;

	// flag for Internet connection status
	Boolean isInternetPresent = false;

	// Connection detector class
	ConnectionDetector cds;

	// SOAP Action for get sub category Count list
	private static String SOAP_ACTION1 = "http://www.classifieds.example/GetSubCategoryCount";
	private static String METHOD_NAME1 = "GetSubCategoryCount";
	/**
	 * The four arrays are rebuilt together from one reply, so index i in each belongs to server
	 * row i, which is also list position i.
	 */
	private String[] propertyids;
	private String[] propertyname;
	private String[] propertydisplay;
	private String[] propertycount;
	String categoryname;
	String ModuleName;
	String Domaincode;
	/**
	 * Holds the parsed " Result" value; zero means the reply has no rows to show.
	 */
	int res;

	/**
	 * Appended to the category name to form the header, e.g. "Property" gives "PROPERTY POST"; a
	 * missing extra gives "NULL POST" through string concatenation.
	 */
	String tt = "Post";
	String  Text;

	// create ArrayLists
	ArrayList<String> stringArrayList = new ArrayList<String>();
	ArrayList<String> stringArrayList1 = new ArrayList<String>();
	ArrayList<String> stringArrayList2 = new ArrayList<String>();
	ArrayList<String> stringArrayList3 = new ArrayList<String>();

	/** Called when the activity is first created. */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.singleitem2);
		listView = (ListView) findViewById(R.id.autolistproperty);
		// get intent value from previous class
		ModuleName = getIntent().getStringExtra("modulename");
		System.out.println("modulename==" + ModuleName);
		categoryname = getIntent().getStringExtra("categoryname");
		System.out.println("categoryname==" + categoryname);
		Domaincode = getIntent().getStringExtra("Domain_Code");
		System.out.println("Domaincode==" + Domaincode);
		TextView txt = new TextView(this);
		txt=(TextView)findViewById(R.id.pttext);
		Text=categoryname+" "+tt ;
		txt.setText(Text.toUpperCase());
		txt.setTypeface(null, Typeface.BOLD);
		txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

		cds = new ConnectionDetector(getApplicationContext());
		// Instance of Url class
		URLActivity url = new URLActivity();
		// get namespace from Url class
		NAMESPACE = url.getNameSpace();
		// get url from Url class
		URL = url.getcommon();

		// send value array type
		String code1[] = { ModuleName };

		// With no connection only a toast is shown, no adapter is set, and the list has no rows to
		// tap.
		isInternetPresent = cds.isConnectingToInternet();

		// check for Internet status
		if (isInternetPresent) {
			// Internet Connection is Present
			new ListingProcess().execute(code1);
		} else {
			// Internet connection is not present
			// Ask user to connect to Internet
			Toast.makeText(
					getApplicationContext(),
					"Sorry, we couldn't connect to server, please check your internet connection",Toast.LENGTH_LONG).show();
		}

		// Rows exist only after onPostExecute has set the adapter, and propertyname is filled just
		// before that, so it is populated whenever a tap arrives. Positions 0 to 5 each have a
		// branch, and any later position does nothing.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// Returns an empty string when no username has been saved, which selects the
				// Global24Activity branch below.
				String user = PreferenceManager.getDefaultSharedPreferences( PrivateInsertListPage.this).getString("username", "");
				System.out.println("user = " + user);
				if (position == 0) {
					// Without a username, Global24Activity gets the row name both as an extra key
					// and as its value, plus "category", "modulename" and lowercase "domaincode".
					// The insert screens instead receive "Domain_Code".
					if (user.equals("") || user == null) {

						Intent i = new Intent(getApplicationContext(),Global24Activity.class);
						i.putExtra(propertyname[position], propertyname[position]);
						i.putExtra("category", propertyname[position]);
						i.putExtra("modulename", ModuleName);
						i.putExtra("domaincode", Domaincode);
						startActivity(i);

					} else {
						// With a username, row 0 opens HouseWantedInsert with the row name,
						// module, domain code, username and a "fromIntent" marker extra.
						Intent i = new Intent(PrivateInsertListPage.this, HouseWantedInsert.class);
						i.putExtra("categoryname", propertyname[position]);
						i.putExtra("modulename", ModuleName);
						i.putExtra("Domain_Code", Domaincode);
						i.putExtra("username", user);
						i.putExtra("fromIntent", "fromIntent");
						startActivity(i);
					}
				} else if (position == 1) {

					if (user.equals("") || user == null) {

						Intent i = new Intent(getApplicationContext(),Global24Activity.class);
						i.putExtra(propertyname[position], propertyname[position]);
						i.putExtra("category", propertyname[position]);
						i.putExtra("modulename", ModuleName);
						i.putExtra("domaincode", Domaincode);
						startActivity(i);

					} else {
						// Row 1 opens HouseRentInsertAds with the same extras as row 0.
						Intent i = new Intent(PrivateInsertListPage.this, HouseRentInsertAds.class);
						i.putExtra("categoryname", propertyname[position]);
						i.putExtra("modulename", ModuleName);
						i.putExtra("Domain_Code", Domaincode);
						i.putExtra("username", user);
						i.putExtra("fromIntent", "fromIntent");
						startActivity(i);
					}
				} else if (position == 2) {

					if (user.equals("") || user == null) {

						Intent i = new Intent(getApplicationContext(),Global24Activity.class);
						i.putExtra(propertyname[position], propertyname[position]);
						i.putExtra("category", propertyname[position]);
						i.putExtra("modulename", ModuleName);
						i.putExtra("domaincode", Domaincode);
						startActivity(i);

					} else {
						// Row 2 opens HouseSaleInsertAds.
						Intent i = new Intent(getApplicationContext(),HouseSaleInsertAds.class);
						i.putExtra("categoryname", propertyname[position]);
						i.putExtra("modulename", ModuleName);
						i.putExtra("Domain_Code", Domaincode);
						i.putExtra("username", user);
						i.putExtra("fromIntent", "fromIntent");
						startActivity(i);
					}
				} else if (position == 3) {

					if (user.equals("") || user == null) {

						Intent i = new Intent(PrivateInsertListPage.this,Global24Activity.class);
						i.putExtra(propertyname[position], propertyname[position]);
						i.putExtra("category", propertyname[position]);
						i.putExtra("modulename", ModuleName);
						i.putExtra("domaincode", Domaincode);
						startActivity(i);

					} else {
						// Row 3 opens PlotForSaleInsertAds.
						Intent i = new Intent(getApplicationContext(),PlotForSaleInsertAds.class);
						i.putExtra("categoryname", propertyname[position]);
						i.putExtra("modulename", ModuleName);
						i.putExtra("Domain_Code", Domaincode);
						i.putExtra("username", user);
						i.putExtra("fromIntent", "fromIntent");
						startActivity(i);
					}
				} else if (position== 4) {

					if (user.equals("") || user == null) {

						Intent i = new Intent(PrivateInsertListPage.this,Global24Activity.class);
						i.putExtra(propertyname[position], propertyname[position]);
						i.putExtra("category", propertyname[position]);
						i.putExtra("modulename", ModuleName);
						i.putExtra("domaincode", Domaincode);
						startActivity(i);

					} else {
						// Row 4 opens WishToBuyInsertAds.
						Intent i = new Intent(getApplicationContext(),WishToBuyInsertAds.class);
						i.putExtra("categoryname", propertyname[position]);
						i.putExtra("modulename", ModuleName);
						i.putExtra("Domain_Code", Domaincode);
						i.putExtra("username", user);
						i.putExtra("fromIntent", "fromIntent");
						startActivity(i);
					}
				}else if (position== 5) {

					if (user.equals("") || user == null) {

						Intent i = new Intent(PrivateInsertListPage.this,Global24Activity.class);
						i.putExtra(propertyname[position], propertyname[position]);
						i.putExtra("category", propertyname[position]);
						i.putExtra("modulename", ModuleName);
						i.putExtra("domaincode", Domaincode);
						startActivity(i);

					} else {
						// Row 5 opens WishToRentInsertAds.
						Intent i = new Intent(getApplicationContext(),WishToRentInsertAds.class);
						i.putExtra("categoryname", propertyname[position]);
						i.putExtra("modulename", ModuleName);
						i.putExtra("Domain_Code", Domaincode);
						i.putExtra("username", user);
						i.putExtra("fromIntent", "fromIntent");
						startActivity(i);
					}
				} 
			}
		});
	}

	/**
	 * Shows a progress dialog, makes the SOAP call in the background, and then parses the reply
	 * and fills the list back on the UI thread.
	 */
	public class ListingProcess extends AsyncTask<String, String, String> {
		ProgressDialog progressDialog;
		String module;

		@Override
		protected void onPreExecute() {
			// Shown before the network call starts; onPostExecute dismisses it first on every
			// outcome.
			progressDialog = new ProgressDialog(PrivateInsertListPage.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
			module = params[0];
			System.out.println("modulename==" + module);
			System.out.println("domaincode==" + URL + "    " + NAMESPACE);
			// create new soap object for submit values
			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
			// Domaincode and categoryname come from the activity fields set in onCreate, and only
			// the module name arrives through params.
			request.addProperty("DomainCode", Domaincode);
			System.out.println("domaincode==" + Domaincode);
			request.addProperty("ModuleName", module);
			request.addProperty("CategoryName", categoryname);
			Connection con = new Connection();
			// The returned string is either the raw JSON reply, the literal "Timeout", or null,
			// and onPostExecute handles each case.
			String val = con.checkprogress(request, SOAP_ACTION1, URL);
			return val;
		}

		protected void onPostExecute(String file_url) {

			progressDialog.dismiss();
			// Tested before the null check; calling equals on the literal also works when file_url
			// is null.
			if ("Timeout".equals(file_url)) {
				Toast.makeText(PrivateInsertListPage.this,"Sorry, We couldn't connect to Server. Check your internet connection", Toast.LENGTH_LONG).show();
			} else if (file_url != null) {

				System.out.println("value==" + file_url);
				try {
					// fill data to JsonObject
					JSONObject jobj = new JSONObject(file_url);
					// Keys include spaces (" Header ", " Body ", " Result") and must match the
					// reply exactly. The header value is JSON text and is parsed a second time.
					String str = jobj.getString(" Header ");

					JSONObject jobj1 = new JSONObject(str);

					// get body as JSON array
					Private_models = jobj1.optJSONArray(" Body ");
					String str1 = jobj1.getString(" Result");
					// A non-numeric result throws NumberFormatException, which the catch turns
					// into the read-error toast.
					res = Integer.parseInt(str1);
					System.out.println("result=" + str1);
					System.out.println("property_models-----"+ Private_models);
					if (res != 0) {

						// clear array list
						stringArrayList.clear();
						stringArrayList1.clear();
						stringArrayList3.clear();
						stringArrayList2.clear();

						// status value != 0 parse JSON array
						for (int i = 0; i < Private_models.length(); i++) {
							
							// A row missing any of ID, NAME, DISPLAY_TEXT or COUNT throws and
							// aborts the parse. The lists are then cleared, but the arrays and
							// adapter keep the previous load, so taps still match what is shown.
							JSONObject c = Private_models.getJSONObject(i);
							String id = c.getString("ID");
							String name = c.getString("NAME");
							String display = c.getString("DISPLAY_TEXT");
							String count = c.getString("COUNT");
							
							// add values to array list
							stringArrayList.add(id);
							stringArrayList1.add(name);
							stringArrayList3.add(count);
							stringArrayList2.add(display);
						}
							// convert array list into array
							propertyids = stringArrayList.toArray(new String[stringArrayList.size()]);
							propertyname = stringArrayList1.toArray(new String[stringArrayList1.size()]);
							propertydisplay = stringArrayList2.toArray(new String[stringArrayList2.size()]);
							propertycount = stringArrayList3.toArray(new String[stringArrayList3.size()]);
			
							// creating list of rows
						    List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
						    for(int i=0;i<propertyids.length;i++){
						    	 System.out.println("Hello = "+propertydisplay[i]);
						    	HashMap<String, String> hm = new HashMap<String, String>();
								// Display text and count make the row label, e.g. "House Wanted"
								// with "12" gives "House Wanted (12)".
								hm.put("txt",  propertydisplay[i]+ " "+"("+propertycount[i]+")");
								aList.add(hm);
						    }
						    // Keys used in Hashmap
						    String[] from = {"txt"};

						    // Ids of views in list_item layout
						    int[] to = { R.id.labelll };

							// setting the adapter to the listView
							SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), aList, R.layout.list_item, from,to);
							listView.setAdapter(adapter);
							
					} else {
						// no data found
						Toast.makeText(PrivateInsertListPage.this,"No Data Found", Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					// Parse failures are printed and a toast is shown; any earlier adapter
					// stays in place.
					e.printStackTrace();
					Toast.makeText(PrivateInsertListPage.this, "Sorry, we couldn't read the server response", Toast.LENGTH_LONG).show();
				}
			} else {
				// wrong values
				Toast.makeText(PrivateInsertListPage.this, "wrong values",Toast.LENGTH_LONG).show();

			}

		}

	}

}
