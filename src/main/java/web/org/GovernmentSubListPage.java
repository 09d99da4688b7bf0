/*
 * Fetches the sub-categories of one category and lists them so that tapping the first or second
 * row offers a choice of search screen. onCreate reads the module, category and domain code from
 * the launching Intent and sets the title. When a connection is reported, it starts ListingProcess
 * with the module name. ListingProcess sends a GetSubCategoryCount SOAP request in the background
 * and then fills the parallel name, display and count arrays that the list and the click handler
 * share. A tap on either of the first two rows opens a dialog whose choice starts GovForRentAdv or
 * HouseListPage with that row's name.
 */
package web.org;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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

public class GovernmentSubListPage extends Activity {

	static final String BODY = "Private_models";

	// flag for Internet connection status
	Boolean isInternetPresent = false;

	// Connection detector class
	ConnectionDetector connectionDetector;

	/**
	 * Appended to the category name for the title. For example, "Land" is shown as "LAND SEARCH".
	 */
	String suffix = "Search";

	/**
	 * Buffers for the reply rows. Here they are cleared for every reply except "Timeout",
	 * including a null reply or a Result of 0.
	 */
	ArrayList<String> idList = new ArrayList<String>();
	ArrayList<String> nameList = new ArrayList<String>();
	ArrayList<String> displayList = new ArrayList<String>();
	ArrayList<String> countList = new ArrayList<String>();

	/**
	 * Set from the reply's " Body " entry, and null when that entry is absent.
	 */
	JSONArray Private_models = null;

	private String[] propertyids;

	ListView listView;

	/**
	 * Parallel arrays rebuilt from the buffers. Index i in each matches list position i, which is
	 * how clicks find a row's name.
	 */
	private String[] propertyname;
	private String[] propertydisplay;
	private String[] propertycount;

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
		listView = (ListView) findViewById(R.id.autolistproperty);

		// A missing extra leaves the field null, and that null flows into the title and the
		// request.
		ModuleName = getIntent().getStringExtra("modulename");
		System.out.println("modulename=="+ModuleName);

		categoryname = getIntent().getStringExtra("categoryname");
		System.out.println("categoryname=="+categoryname);

		Domaincode = getIntent().getStringExtra("Domain_Code");
		System.out.println("Domaincode=="+Domaincode);


		TextView header=null;
		header=new TextView(GovernmentSubListPage.this);
		TextView title=(TextView)findViewById(R.id.pttext);
		Text = categoryname+" "+suffix;
		title.setText(Text.toUpperCase());
		title.setTypeface(null, Typeface.BOLD);
		// The size 20 is in raw pixels, not density-scaled units.
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX,20);
		
		
		// creating connection detector class instance
		connectionDetector = new ConnectionDetector(getApplicationContext());

		// Web method
		URLActivity url = new URLActivity();
		// These are static fields shared by all instances. They must be set before the task
		// starts, because doInBackground reads them.
		NAMESPACE = url.getNameSpace();
		URL = url.getcommon();

		// The module name is the only task parameter. The other request values come from the
		// fields above.
		String[] code1 = new String[]{ModuleName};

		// Without a connection nothing is requested, and the list stays empty apart from the
		// message.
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
			// arg2 is final so the dialog listener built below can still read the row position
			// when an option is chosen later.
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					final int arg2, long arg3) {
				// Rows 0 and 1 build identical dialogs and open the same two targets; only the
				// category name taken from propertyname differs. Other rows do nothing.
				if(arg2 == 0)
				{
					final CharSequence[] items = { "Advanced Search", "Search"};

					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(GovernmentSubListPage.this);
					// set title
					alertDialogBuilder.setTitle("Search options");

					alertDialogBuilder.setItems(items,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item)
						{
							// Choosing the first entry takes this branch, and the second entry
							// takes the else branch.
							if(items[item] == "Advanced Search")
							{
								Intent i = new Intent(getApplicationContext(),GovForRentAdv.class);

								// Indexed by the clicked row, so this reads the array filled by
								// the last successful load.
								i.putExtra("categoryname", propertyname[arg2]);
								i.putExtra("modulename", ModuleName);
								i.putExtra("Domain_Code", Domaincode); 
								// Both targets receive Page "1" and a marker extra that names the
								// kind of search.
								i.putExtra("Page", "1");
								
								i.putExtra("Advancedsearch", "Advancedsearch");

								startActivity(i);
							}
							else
							{
								Intent intent = new Intent(GovernmentSubListPage.this,HouseListPage.class);
								intent.putExtra("categoryname", propertyname[arg2]);
								intent.putExtra("modulename", ModuleName);
								intent.putExtra("Domain_Code", Domaincode); 
								
								intent.putExtra("Normalsearch", "Normalsearch");
								
								intent.putExtra("Page", "1");

								startActivity(intent);
							}

						}
					});


					// The dialog stays up until the user picks an entry or dismisses it.
					// Dismissing it opens nothing.
					AlertDialog alert = alertDialogBuilder.create();
					alert.show();

				}
				else if(arg2 == 1)
				{
					final CharSequence[] items = { "Advanced Search", "Search"};

					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(GovernmentSubListPage.this);
					// set title
					alertDialogBuilder.setTitle("Search options");

					alertDialogBuilder.setItems(items,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item)
						{
							if(items[item] == "Advanced Search")
							{
								Intent i = new Intent(getApplicationContext(),GovForRentAdv.class);

								i.putExtra("categoryname", propertyname[arg2]);
								i.putExtra("modulename", ModuleName);
								i.putExtra("Domain_Code", Domaincode);
								i.putExtra("Page", "1");
								
								i.putExtra("Advancedsearch", "Advancedsearch");

								startActivity(i);
							}
							else
							{
								Intent intent = new Intent(GovernmentSubListPage.this,HouseListPage.class);
								intent.putExtra("categoryname", propertyname[arg2]);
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

	/** AsyncTask --- list **/
	public class ListingProcess extends AsyncTask<String, String, String> { 

		/**
		 * Shown before the request and dismissed at the start of onPostExecute on every path.
		 */
		ProgressDialog progressDialog;
		String module;

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(GovernmentSubListPage.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}

		@Override
		protected String doInBackground(String... arg0) {

			module = arg0[0];
			System.out.println("modulename=="+module);

			System.out.println("domaincode=="+URL+"    "+NAMESPACE);    
			// Carries the domain code, the module passed to execute and the category from the
			// activity.
			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
			request.addProperty("DomainCode", Domaincode);
			System.out.println("domaincode=="+Domaincode);   
			request.addProperty("ModuleName", module);
			request.addProperty("CategoryName", categoryname);  


			Connection con = new Connection();
			// checkprogress returns the raw reply, "Timeout", or null. onPostExecute handles each
			// case.
			String val = con.checkprogress(request, SOAP_ACTION1, URL);

			return val;
		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();

			// Tested before null, so a timeout is reported as a connection problem and never
			// parsed.
			if("Timeout".equals(result))
			{
				Toast.makeText(GovernmentSubListPage.this, "Sorry, We couldn't connect to Server. Check your internet connection", Toast.LENGTH_LONG).show();
			}
			else{
				// The buffers are emptied before parsing. When the reply is null, has a Result of
				// 0, or fails to parse, the arrays and adapter still keep the previous rows.
				idList.clear();
				nameList.clear();
				countList.clear();
				displayList.clear();

			

				if(result != null)
				{

					System.out.println("value=="+result);   

					try {

						// The " Header " value is itself a JSON string and is parsed a second
						// time. The keys keep their leading and trailing spaces.
						JSONObject json = new JSONObject(result);

						String value = json.getString(" Header ");

						JSONObject json2 = new JSONObject(value);

						// When " Body " is missing this is null, and a non-zero Result then makes
						// the loop throw into the catch below.
						Private_models = json2.optJSONArray(" Body ");

						String Result = json2.getString(" Result");

						// A non-numeric Result throws here. The catch logs it, shows a message and
						// leaves the old rows on screen.
						resultCode=Integer.parseInt(Result);

						System.out.println("result="+Result);

						System.out.println("property_models-----"+Private_models);

						// A Result of 0 shows "No Data Found" and leaves the arrays and the list
						// as they were.
						if(resultCode == 0)
						{
							Toast.makeText(GovernmentSubListPage.this, "No Data Found", Toast.LENGTH_LONG).show();

						}
						else
						{

							// If a row lacks a key, getString throws partway through the loop. The
							// buffers then hold partial rows, but the arrays below are not
							// replaced.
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

							// These copies run only after every row parsed, so clicks always see a
							// complete set of rows.
							propertyids = idList.toArray(new String[idList.size()]);   
							propertyname = nameList.toArray(new String[nameList.size()]); 
							propertydisplay = displayList.toArray(new String[displayList.size()]);
							propertycount = countList.toArray(new String[countList.size()]);

							List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();

							for (int i = 0; i < propertyids.length; i++) {
								System.out.println("Hello = "+propertydisplay[i] + " " + "(" + propertycount[i] + ")" );
								HashMap<String, String> hm = new HashMap<String, String>();
								// For DISPLAY_TEXT "Villas" and COUNT "3", the row reads "Villas
								// (3)".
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
						// A failed parse is printed and a message is shown.
						e.printStackTrace();
						// A parse failure shows the same "wrong values" text as a null reply.
						Toast.makeText(GovernmentSubListPage.this, "wrong values", Toast.LENGTH_LONG).show();
					}    

				}
				else
				{
					Toast.makeText(GovernmentSubListPage.this, "wrong values", Toast.LENGTH_LONG).show();
				}
			}
		}
	}

}
