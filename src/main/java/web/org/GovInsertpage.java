/*
 * Fetches the sub-categories of one category and lists them so that tapping the first or second
 * row starts a posting flow. onCreate reads the module, category and domain code from the
 * launching Intent and sets the title. When a connection is reported, it starts ListingProcess
 * with the module name. ListingProcess sends a GetSubCategoryCount SOAP request off the main
 * thread, then on the main thread parses the reply into parallel id, name, display and count
 * arrays and binds them to the list. The click listener reads propertyname by row position, so it
 * depends on an earlier successful load having filled that array.
 */
package web.org;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.graphics.Typeface;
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

public class GovInsertpage extends Activity {

	static final String BODY = "Private_models";

	// flag for Internet connection status
	Boolean isInternetPresent = false;

	// Connection detector class
	ConnectionDetector connectionDetector;

	/**
	 * Appended to the category name to build the page title.
	 */
	String suffix = "Post";

	/**
	 * Set from the reply's " Body " entry on each parsed reply, and null when that entry is
	 * absent.
	 */
	JSONArray Private_models = null;

	private String[] propertyids;

	ListView listView;

	/**
	 * Parallel arrays rebuilt together from the four lists. Index i in each describes the same
	 * row, which is also list position i.
	 */
	private String[] propertyname;
	private String[] propertydisplay;
	private String[] propertycount;

	/**
	 * Buffers filled row by row while parsing and then copied into the arrays. They are cleared
	 * just before each refill, so rows from earlier loads don't pile up.
	 */
	ArrayList<String> idList = new ArrayList<String>();
	ArrayList<String> nameList = new ArrayList<String>();
	ArrayList<String> displayList = new ArrayList<String>();
	ArrayList<String> countList = new ArrayList<String>();

	/**
	 * Numeric value of the reply's " Result" field. The code treats 0 as "no rows".
	 */
	int resultCode;

	
	String Text;

	String ModuleName,categoryname,Domaincode;


	// Name Space
	private static String NAMESPACE;
	// Base Url
	private static String URL;

	// Soap Action
	private static String SOAP_ACTION1 = "http://www.classifieds.example/GetSubCategoryCount";

	// Method Name
	private static String METHOD_NAME1 = "GetSubCategoryCount";


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.singleitem2);
		// Getting ListView
		listView = (ListView)findViewById(R.id.autolistproperty);

	

		// A missing extra leaves the field null, and that null then appears in the title and the
		// request.
		ModuleName = getIntent().getStringExtra("modulename");
		System.out.println("modulename=="+ModuleName);
		
		categoryname = getIntent().getStringExtra("categoryname");
		System.out.println("categoryname=="+categoryname);

		Domaincode = getIntent().getStringExtra("Domain_Code");
		System.out.println("Domaincode=="+Domaincode);

		TextView header=null;
		header=new TextView(GovInsertpage.this);
		TextView title=(TextView)findViewById(R.id.pttext);
		// For categoryname "Land" this gives "Land Post", shown as "LAND POST". A missing category
		// gives "NULL POST".
		Text = categoryname+" "+suffix;
		title.setText(Text.toUpperCase());
		title.setTypeface(null, Typeface.BOLD);
		// The size 20 is in raw pixels, so it is not scaled for screen density.
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX,20);

		// creating connection detector class instance
		connectionDetector = new ConnectionDetector(getApplicationContext());

		// Web method
		URLActivity url = new URLActivity();
		// These are static fields shared by every instance. They must be assigned here, before the
		// task starts, because doInBackground reads them on the worker thread.
		NAMESPACE = url.getNameSpace();
		URL = url.getcommon();


		// The module name is the task's only parameter. Domain code and category are read from the
		// activity's fields instead.
		String[] code1 = new String[]{ModuleName};

		// Without a connection no request is made, the list stays empty and only a message
		// appears.
		isInternetPresent = connectionDetector.isConnectingToInternet();

		// check for Internet status
		if (isInternetPresent) {
			// Internet Connection is Present
			// Calling async task to load the subcategories
			new ListingProcess().execute(code1);
		}else {
			// Internet connection is not present 
			// Ask user to connect to Internet
			Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();

		}

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(GovInsertpage.this);

				// An empty default means no username has been saved.
				String user = sharedpreferences.getString("username", "");

				System.out.println("user = "+user);

				// Only positions 0 and 1 do anything. With a saved username, row 0 opens
				// GovForRentInsert and row 1 opens GovForSaleInsert. Without one, both rows open
				// Global24Activity.
				if(arg2 == 0)
				{
					if(!user.equals("") && user != null)
					{
						Intent intent = new Intent(GovInsertpage.this,GovForRentInsert.class);
						// The clicked position indexes propertyname, which matches the order in
						// which rows were added in onPostExecute.
						intent.putExtra("categoryname", propertyname[arg2]);
						intent.putExtra("modulename", ModuleName);
						intent.putExtra("Domain_Code", Domaincode);
						intent.putExtra("username", user);

						intent.putExtra("fromIntent", "fromIntent");

						startActivity(intent);
					}
					else
					{
						Intent i = new Intent(getApplicationContext(),Global24Activity.class);

						// This branch passes the row name as both key and value, and uses the keys
						// "category" and "domaincode" rather than "categoryname" and
						// "Domain_Code".
						i.putExtra(propertyname[arg2], propertyname[arg2]);
						i.putExtra("category", propertyname[arg2]);
						i.putExtra("modulename", ModuleName);
						i.putExtra("domaincode", Domaincode);  

						startActivity(i);
					}
				}
				else if(arg2 == 1)
				{
					if(!user.equals("") && user != null)
					{
						Intent intent = new Intent(GovInsertpage.this,GovForSaleInsert.class);
						intent.putExtra("categoryname", propertyname[arg2]);
						intent.putExtra("modulename", ModuleName);
						intent.putExtra("Domain_Code", Domaincode);
						intent.putExtra("username", user);

						intent.putExtra("fromIntent", "fromIntent");

						startActivity(intent);
					}
					else
					{
						Intent i = new Intent(getApplicationContext(),Global24Activity.class);

						i.putExtra(propertyname[arg2], propertyname[arg2]);
						i.putExtra("category", propertyname[arg2]);
						i.putExtra("modulename", ModuleName);
						i.putExtra("domaincode", Domaincode);  

						startActivity(i);
					}
				}

			}
		});

	}

	/** AsyncTask --- list **/
	public class ListingProcess extends AsyncTask<String, String, String> { 

		/**
		 * Shown in onPreExecute and dismissed first thing in onPostExecute, whatever the result.
		 */
		ProgressDialog progressDialog;
		String module;

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(GovInsertpage.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}

		@Override
		protected String doInBackground(String... arg0) {

			module = arg0[0];
			System.out.println("modulename=="+module);
			    
			    
			    System.out.println("domaincode=="+URL+"    "+NAMESPACE);    
			    // The request carries three properties: the domain code and category from the
			    // activity, plus the module passed to execute.
			    SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
				request.addProperty("DomainCode", Domaincode);
				System.out.println("domaincode=="+Domaincode);   
				request.addProperty("ModuleName", module);
			    request.addProperty("CategoryName", categoryname);  


			Connection con = new Connection();
			// The returned string goes to onPostExecute, where "Timeout" and null are handled
			// separately from a normal reply.
			String val = con.checkprogress(request, SOAP_ACTION1, URL);

			return val;
		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();

			// This is checked before the null test, so a "Timeout" string is reported as a
			// connection failure rather than parsed.
			if("Timeout".equals(result))
			{
				Toast.makeText(GovInsertpage.this, "Sorry, We couldn't connect to Server. Check your internet connection", Toast.LENGTH_LONG).show();
			}
			else{

				if(result != null)
				{

					System.out.println("value=="+result);   

					try {

						// The reply is nested JSON. The " Header " entry holds a string that is
						// parsed again, and each key includes its surrounding spaces exactly as
						// written.
						JSONObject json = new JSONObject(result);

						String value = json.getString(" Header ");

						JSONObject json2 = new JSONObject(value);

						// optJSONArray yields null when " Body " is missing. With a non-zero
						// Result, the loop below then throws, and the catch handles it.
						Private_models = json2.optJSONArray(" Body ");

						String Result = json2.getString(" Result");

						// A non-numeric Result throws here. The catch below logs it and shows a
						// message, and the list keeps its previous rows.
						resultCode=Integer.parseInt(Result);

						System.out.println("result="+Result);

						System.out.println("property_models-----"+Private_models);

						// A Result of 0 only shows a message. The lists, arrays and adapter keep
						// whatever an earlier load left.
						if(resultCode == 0)
						{
							Toast.makeText(GovInsertpage.this, "No Data Found", Toast.LENGTH_LONG).show();
						}
						else
						{


							// The buffers are cleared only on this branch, right before they are
							// refilled.
							idList.clear();
							nameList.clear();
							countList.clear();
							displayList.clear();

							for(int i=0; i<Private_models.length(); i++)
							{
								JSONObject root = Private_models.getJSONObject(i);

								String id = root.getString("ID"); 
								String name = root.getString("NAME");
								String displaytext = root.getString("DISPLAY_TEXT");
								String count = root.getString("COUNT");

								idList.add(id);
								nameList.add(name);
								countList.add(count);
								displayList.add(displaytext);

							}

							// These copies run only after every row parsed. A failure inside the
							// loop therefore leaves the arrays, and what clicks read, unchanged.
							propertyids = idList.toArray(new String[idList.size()]);   
							propertyname = nameList.toArray(new String[nameList.size()]); 
							propertydisplay = displayList.toArray(new String[displayList.size()]);
							propertycount = countList.toArray(new String[countList.size()]);

							List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();

							for (int i = 0; i < propertyids.length; i++) {
								System.out.println("Hello = "+propertydisplay[i]);
								HashMap<String, String> hm = new HashMap<String, String>();
								// For DISPLAY_TEXT "Flats" and COUNT "12", the row text is "Flats
								// (12)".
								hm.put("txt", propertydisplay[i] + " " + "(" + propertycount[i] + ")");
								aList.add(hm);
							}

							// Keys used in Hashmap
							String[] from = {"txt"};

							// Ids of views in list_item
							int[] to = {R.id.labelll};

							// Instantiating an adapter to store each items
							// R.layout.list_item defines the layout of each item
							SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), aList, R.layout.list_item, from, to);

							// Setting the adapter to the listView
							listView.setAdapter(adapter);  
						}
					}
					catch(Exception e)
					{
						// Any parse or missing-key failure is printed and a message is shown.
						e.printStackTrace();
						Toast.makeText(GovInsertpage.this, "Sorry, we couldn't load the list. Please try again later", Toast.LENGTH_LONG).show();
					}    

				}
				else
				{
					Toast.makeText(GovInsertpage.this, "wrong values", Toast.LENGTH_LONG).show();
				}
			}
		}
	}

}
