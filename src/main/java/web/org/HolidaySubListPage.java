/*
 * Shows the subcategories of one category, each with an item count fetched from a SOAP service,
 * and opens a search screen for the row the user taps. onCreate reads the module, category and
 * domain code from the launching intent, sets the header text and, if a connection is reported,
 * starts ListingProcess. ListingProcess sends the request off the UI thread, then parses the JSON
 * reply into four parallel arrays and binds their labels to the list. The click listener later
 * reads propertyname from those arrays, so a tap only resolves once a reply has filled them. Rows
 * 0 to 4 show a two-choice dialog: "Advanced Search" opens a screen chosen by row and "Search"
 * always opens HouseListPage.
 */
package web.org;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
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

public class HolidaySubListPage extends Activity {

	static final String BODY = "Private_models";
	/**
	 * SOAP action and method name of the subcategory-count call made in
	 * ListingProcess.doInBackground.
	 */
	private static String SOAP_ACTION1 = "http://www.global24.com/GetSubCategoryCount";
	private static String METHOD_NAME1 = "GetSubCategoryCount";
	/**
	 * Static and filled from URLActivity in onCreate, so these must be set before ListingProcess
	 * is executed, since doInBackground reads them to build and send the request.
	 */
	private static  String NAMESPACE;
	private static String URL;
	/**
	 * Parallel arrays built in the same loop: index i of each holds the ID, NAME, DISPLAY_TEXT and
	 * COUNT of the same reply entry and the same list row. They stay null until a reply with a
	 * non-zero Result is parsed.
	 */
	private String[] propertyids;
	private String[] propertyname;
	private String[] propertydisplay;
	private String[] propertycount;
	
	ListView listView;
	ConnectionDetector cds;
	/**
	 * The reply's " Body " array, kept from the last parsed response.
	 */
	JSONArray Private_models  = null;
	Boolean isInternetPresent = false;
	/**
	 * Numeric " Result" from the reply header; 0 means no rows.
	 */
	int res;
	String categoryname;
	String Domaincode;
	String ModuleName;
	String Text;
	/**
	 * Appended to the category name for the header.
	 */
	String tt = "Search";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView adds content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.singleitem2);
		listView = (ListView)findViewById(R.id.autolistproperty);
		
		// The three extras read here are forwarded unchanged to whichever search screen a tap
		// opens.
		ModuleName = getIntent().getStringExtra("modulename");
		System.out.println("modulename=="+ModuleName);
		
		categoryname = getIntent().getStringExtra("categoryname");
		System.out.println("categoryname=="+categoryname);
		
		Domaincode = getIntent().getStringExtra("Domain_Code");
		System.out.println("Domaincode=="+Domaincode);
		
		new TextView(this);
		TextView txt = (TextView) findViewById(R.id.pttext);
		// For a category "villas" the header reads "VILLAS SEARCH" after upper-casing below.
		Text = categoryname+" "+tt;
		txt.setText(Text.toUpperCase());
		txt.setTypeface(null, Typeface.BOLD);
		txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
		
		cds = new ConnectionDetector(getApplicationContext());
		URLActivity url = new URLActivity();
		NAMESPACE = url.getNameSpace();
		URL = url.getcommon();
		// Wrapped in an array because execute passes varargs; doInBackground reads it back as
		// params[0].
		String[] code1 ={ModuleName};
		isInternetPresent = cds.isConnectingToInternet();
		// Without a connection no request is made, the list stays empty and the property arrays
		// stay null.
		if(isInternetPresent)
		{
		new ListingProcess().execute(code1);
		}
		else
		{
		Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();	
		}
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, final int position, long arg3) {
		// The row position doubles as the index into propertyname, which holds because the adapter
		// rows are built in the same order as the arrays. Positions above 4 match no branch and do
		// nothing.
		if(position==0)
		{
			
			// Dialog index 0 is "Advanced Search" and index 1 is "Search", which takes the else
			// branch.
			final CharSequence[] items = {"Advanced Search", "Search"};
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HolidaySubListPage.this);
			alertDialogBuilder.setTitle("Search options");
			alertDialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int item) {
				
					if(items[item]=="Advanced Search")
					{
						Intent i = new Intent(getApplicationContext(), HolidayHouseRentAdv.class);
						// The tapped row's NAME value, not its display text, is sent as the
						// category name.
						i.putExtra("categoryname", propertyname[position]);
						i.putExtra("modulename", ModuleName);
						i.putExtra("Domain_Code", Domaincode);
						// Every search screen opened here starts at page "1", with a marker extra
						// telling advanced from plain search.
						i.putExtra("Page", "1");
						i.putExtra("Advancedsearch", "Advancedsearch");
						startActivity(i);
					}
					else
					{
						
						// Plain search always goes to HouseListPage, whatever the row.
						Intent intent = new Intent(HolidaySubListPage.this, HouseListPage.class);
						intent.putExtra("categoryname", propertyname[position]);
						intent.putExtra("modulename", ModuleName);
						intent.putExtra("Domain_Code", Domaincode);
						intent.putExtra("Normalsearch", "Normalsearch");
						intent.putExtra("Page", "1");
						startActivity(intent);
					}
				
			
				}
			});
			AlertDialog alert = alertDialogBuilder.create();
			alert.show();
			
			
		}
		else if(position==1)
		{
			
			// Same dialog as row 0, and the advanced choice again opens HolidayHouseRentAdv.
			final CharSequence[] items = {"Advanced Search", "Search"};
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HolidaySubListPage.this);
			alertDialogBuilder.setTitle("Search options");
			alertDialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int item) {
				
					if(items[item]=="Advanced Search")
					{
						Intent i = new Intent(getApplicationContext(), HolidayHouseRentAdv.class);
						i.putExtra("categoryname", propertyname[position]);
						i.putExtra("modulename", ModuleName);
						i.putExtra("Domain_Code", Domaincode);
						i.putExtra("Page", "1");
						i.putExtra("Advancedsearch", "Advancedsearch");
						startActivity(i);
					}
					else
					{
						
						Intent intent = new Intent(HolidaySubListPage.this, HouseListPage.class);
						intent.putExtra("categoryname", propertyname[position]);
						intent.putExtra("modulename", ModuleName);
						intent.putExtra("Domain_Code", Domaincode);
						intent.putExtra("Normalsearch", "Normalsearch");
						intent.putExtra("Page", "1");
						startActivity(intent);
					}
				
			
				}
			});
			AlertDialog alert = alertDialogBuilder.create();
			alert.show();
			
		
			
		}
		else if(position==2)
		{
			
			final CharSequence[] items = {"Advanced Search", "Search"};
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HolidaySubListPage.this);
			alertDialogBuilder.setTitle("Search options");
			alertDialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int item) {
				
					if(items[item]=="Advanced Search")
					{
						// For row 2 the advanced choice opens Plotforsale instead.
						Intent i = new Intent(getApplicationContext(), Plotforsale.class);
						i.putExtra("categoryname", propertyname[position]);
						i.putExtra("modulename", ModuleName);
						i.putExtra("Domain_Code", Domaincode);
						i.putExtra("Page", "1");
						i.putExtra("Advancedsearch", "Advancedsearch");
						startActivity(i);
					}
					else
					{
						
						Intent intent = new Intent(HolidaySubListPage.this, HouseListPage.class);
						intent.putExtra("categoryname", propertyname[position]);
						intent.putExtra("modulename", ModuleName);
						intent.putExtra("Domain_Code", Domaincode);
						intent.putExtra("Normalsearch", "Normalsearch");
						intent.putExtra("Page", "1");
						startActivity(intent);
					}
				
			
				}
			});
			AlertDialog alert = alertDialogBuilder.create();
			alert.show();
			

			
		}
		else if(position==3)
		{
			
			final CharSequence[] items = {"Advanced Search", "Search"};
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HolidaySubListPage.this);
			alertDialogBuilder.setTitle("Search options");
			alertDialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int item) {
				
					if(items[item]=="Advanced Search")
					{
						// For row 3 the advanced choice opens HolidayWishToBuyAdv.
						Intent i = new Intent(getApplicationContext(), HolidayWishToBuyAdv.class);
						i.putExtra("categoryname", propertyname[position]);
						i.putExtra("modulename", ModuleName);
						i.putExtra("Domain_Code", Domaincode);
						i.putExtra("Page", "1");
						i.putExtra("Advancedsearch", "Advancedsearch");
						startActivity(i);
					}
					else
					{
						
						Intent intent = new Intent(HolidaySubListPage.this, HouseListPage.class);
						intent.putExtra("categoryname", propertyname[position]);
						intent.putExtra("modulename", ModuleName);
						intent.putExtra("Domain_Code", Domaincode);
						intent.putExtra("Normalsearch", "Normalsearch");
						intent.putExtra("Page", "1");
						startActivity(intent);
					}
				
			
				}
			});
			AlertDialog alert = alertDialogBuilder.create();
			alert.show();
			

			
		}
		else if(position==4)
		{
			
			final CharSequence[] items = {"Advanced Search", "Search"};
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HolidaySubListPage.this);
			alertDialogBuilder.setTitle("Search options");
			alertDialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int item) {
				
					if(items[item]=="Advanced Search")
					{
						// For row 4 the advanced choice opens WishToRentAdv.
						Intent i = new Intent(getApplicationContext(), WishToRentAdv.class);
						i.putExtra("categoryname", propertyname[position]);
						i.putExtra("modulename", ModuleName);
						i.putExtra("Domain_Code", Domaincode);
						i.putExtra("Page", "1");
						i.putExtra("Advancedsearch", "Advancedsearch");
						startActivity(i);
					}
					else
					{
						
						Intent intent = new Intent(HolidaySubListPage.this, HouseListPage.class);
						intent.putExtra("categoryname", propertyname[position]);
						intent.putExtra("modulename", ModuleName);
						intent.putExtra("Domain_Code", Domaincode);
						intent.putExtra("Normalsearch", "Normalsearch");
						intent.putExtra("Page", "1");
						startActivity(intent);
					}
				
			
				}
			});
			AlertDialog alert = alertDialogBuilder.create();
			alert.show();
			
			
		}
		
				
			}
				});
	}
	
	/**
	 * Runs the subcategory-count call in the background and fills the list on the UI thread. The
	 * progress dialog opened in onPreExecute is dismissed first thing in onPostExecute, whatever
	 * the outcome.
	 */
	public class ListingProcess extends AsyncTask<String, String, String>{

		 ProgressDialog progressDialog;
		 String module;
		@Override
		protected void onPreExecute() {
		progressDialog = new ProgressDialog(HolidaySubListPage.this);
		progressDialog.setMessage("Please wait...");
		progressDialog.setIndeterminate(true);
		progressDialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
			
			module = params[0];
			System.out.println("modulename=="+module);
			System.out.println("domaincode=="+URL+"    "+NAMESPACE);
			// The request carries DomainCode, ModuleName and CategoryName; the domain code and
			// category come from the activity fields set in onCreate.
			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
			request.addProperty("DomainCode", Domaincode);
			System.out.println("domaincode=="+Domaincode);
			request.addProperty("ModuleName", module);
			request.addProperty("CategoryName",  categoryname);
			Connection con = new Connection();
			// The returned string goes to onPostExecute, which treats "Timeout" and null as
			// failures and anything else as JSON.
			String val = con.checkprogress(request,SOAP_ACTION1,URL);

			return val;
		}
		
		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();
			// "Timeout" is checked before parsing, so it gets a connection message rather than the
			// generic "wrong values".
			if ("Timeout".equals(result)) {
				Toast.makeText(
						HolidaySubListPage.this,
						"Sorry, We couldn't connect to Server. Check your internet connection",
						Toast.LENGTH_LONG).show();
			} else {
				// Collect ids, names, display texts and counts in reply order, later turned into
				// the parallel arrays.
				ArrayList<String> stringArrayList = new ArrayList<String>();
				ArrayList<String> stringArrayList1 = new ArrayList<String>();
				ArrayList<String> stringArrayList2 = new ArrayList<String>();
				ArrayList<String> stringArrayList3 = new ArrayList<String>();
				if (result != null) {
					System.out.println("value==" + result);
					try {

						// The keys include their surrounding spaces exactly as written (" Header
						// ", " Body ", " Result"). The header value is itself a JSON string, so it
						// is parsed a second time.
						JSONObject jsonobj = new JSONObject(result);
						String hearder_value = jsonobj.getString(" Header ");

						JSONObject jobj1 = new JSONObject(hearder_value);
						// optJSONArray yields null instead of throwing when " Body " is missing or
						// is not an array.
						Private_models = jobj1.optJSONArray(" Body ");

						String str1 = jobj1.getString(" Result");
						// A non-numeric Result throws NumberFormatException, which the catch below
						// turns into the "wrong values" toast.
						res = Integer.parseInt(str1);

						System.out.println("result=" + str1);
						System.out.println("property_models-----"
								+ Private_models);
						// With Result 0 only a toast is shown; the adapter and arrays keep
						// whatever they held before.
						if (res == 0) {
							Toast.makeText(HolidaySubListPage.this,
									"No Data Found", Toast.LENGTH_LONG).show();
						}

						else if (res != 0) {
							for (int i = 0; i < Private_models.length(); i++) {
								// Each entry must have ID, NAME, DISPLAY_TEXT and COUNT, because
								// getString throws on a missing key and that aborts the whole
								// list.
								JSONObject c = Private_models.getJSONObject(i);
								String id = c.getString("ID");
								String name = c.getString("NAME");
								String display = c.getString("DISPLAY_TEXT");
								String count = c.getString("COUNT");

								stringArrayList.add(id);
								stringArrayList1.add(name);
								stringArrayList3.add(count);
								stringArrayList2.add(display);
							}

							// Arrays are replaced only after every entry has been read, so a parse
							// failure midway leaves the previous arrays in place.
							propertyids = stringArrayList
									.toArray(new String[stringArrayList.size()]);
							propertyname = stringArrayList1
									.toArray(new String[stringArrayList1
											.size()]);
							propertydisplay = stringArrayList2
									.toArray(new String[stringArrayList2
											.size()]);
							propertycount = stringArrayList3
									.toArray(new String[stringArrayList3.size()]);

							List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();

							for (int i = 0; i < propertyids.length; i++) {
								System.out.println("Hello = " + propertydisplay[i]);
								HashMap<String, String> hm = new HashMap<String, String>();

							// An entry with DISPLAY_TEXT "Apartments" and COUNT "12" becomes the
							// row label "Apartments (12)".
							hm.put("txt", propertydisplay[i]+" "+ "("+ propertycount[i] +")");

								aList.add(hm);
							}

							// Keys used in Hashmap
							String[] from = { "txt" };
							// The single "txt" key is bound to the labelll TextView inside each
							// list_item row.
							int[] to = { R.id.labelll };
							SimpleAdapter adapter = new SimpleAdapter(
									getBaseContext(), aList,
									R.layout.list_item, from, to);
							listView.setAdapter(adapter);

						}

					} catch (Exception e) {
						// Parse failures are printed and reported to the user.
						e.printStackTrace();
						// Any JSON or number error while parsing ends here with a stack trace and
						// a toast, and the list is left as it was.
						Toast.makeText(HolidaySubListPage.this, "wrong values",
								Toast.LENGTH_LONG).show();
					}
				} else
					Toast.makeText(HolidaySubListPage.this, "wrong values",
							Toast.LENGTH_LONG).show();
			}
		}

		
	}

}
