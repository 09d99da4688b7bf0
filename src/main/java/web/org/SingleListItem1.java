/*
 * Loads the category list for one module and lets the user start a search from a chosen row.
 * onCreate reads the module name from the launching intent, sets the SOAP namespace and URL from
 * URLActivity, picks a domain code from preferences and, if a connection is present, runs
 * ListingProcess. That task sends a GetCategoryCount request on a background thread. On the UI
 * thread it then parses the JSON reply into four parallel arrays and binds them to the list. The
 * click listener reads those same arrays by list position, so taps only work on rows the task has
 * filled.
 */
package web.org;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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

public class SingleListItem1 extends Activity {

	static final String BODY = "Private_models";

	/**
	 * Action and method name of the one SOAP operation this screen calls; doInBackground sends
	 * both with every request.
	 */
	private static String SOAP_ACTION1 = "http://www.marketplace.example/GetCategoryCount";

	private static String METHOD_NAME1 = "GetCategoryCount";

	/**
	 * Static, and assigned in onCreate before ListingProcess is started; doInBackground reads
	 * them, so that order must be kept.
	 */
	private static String NAMESPACE;
	private static String URL;

	/**
	 * Parallel arrays: index i of each holds the id, name, display text and count of list row i.
	 * onPostExecute replaces them after each successful load, and the click listener reads
	 * autoname by row position.
	 */
	private String[] autoids;
	private String[] autoname;
	private String[] autotext;
	private String[] autocount;
	String categoryname;

	int res;

	ListView listView;
	String Text;

	String Domaincode;
	
	JSONArray Private_models = null;

	ConnectionDetector cds;

	String ModuleName;
	String tt = "Search";
	Boolean isInternetPresent = false;

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.singleitem1);

		ModuleName = getIntent().getStringExtra("modulename");

		System.out.println("modulename==" + ModuleName);

		TextView txt = new TextView(this);

		txt = (TextView) findViewById(R.id.motortext);

		// The heading is the module name plus "Search", upper-cased: a module "Motor" shows "MOTOR
		// SEARCH".
		Text = ModuleName + " " + tt;
		
		txt.setText(Text.toUpperCase());

		txt.setTypeface(null, Typeface.BOLD);

		txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

		cds = new ConnectionDetector(getApplicationContext());
		
		URLActivity url = new URLActivity();  

		   NAMESPACE = url.getNameSpace();
		   URL = url.getcommon();
		
		SharedPreferences prefs = PreferenceManager
		.getDefaultSharedPreferences(this);

		
		// An empty Domain_Code preference falls back to the domain code "lk"; any other stored
		// value is sent as is.
		String dom = prefs.getString("Domain_Code", "");
		
		if(dom.equals("") || dom == null)
			{
			Domaincode = "lk";
			}
		else
			{
			Domaincode = dom ;
			}
		
		
		listView = (ListView) findViewById(R.id.autolistmotor);

		// The module name becomes the task's only parameter, read back in doInBackground as
		// arg0[0].
		String[] code1 = { ModuleName };

		isInternetPresent = cds.isConnectingToInternet();

		// Without a connection no request is sent; the user gets a toast and the list stays empty.
		if (isInternetPresent) {

			new ListingProcess().execute(code1);

			} 
		else {
			Toast.makeText(
					getApplicationContext(),
					"Sorry, we couldn't connect to server, please check your internet connection",
					Toast.LENGTH_LONG).show();

		}

		
		// Registered whatever the connection state; a row can only be tapped once onPostExecute
		// has set an adapter, so autoname is filled by then.
		listView.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				final CharSequence[] items = { "Advanced Search", "Search" };

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						SingleListItem1.this);
				// set title
				alertDialogBuilder.setTitle("Search options");

				alertDialogBuilder.setItems(items,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int item) {

								// The label picked in the dialog chooses the route: Advanced
								// Search goes by the tapped row's name, while Search always opens
								// ATVsearch.
								if (items[item] == "Advanced Search") {

									// ATV and Snowmobile share ATVAdvsearch, and MC and Scooter
									// both open MCAdvsearch; for any other name, Advanced Search
									// starts nothing.
									if (autoname[arg2].equals("ATV")
											|| autoname[arg2]
													.equals("Snowmobile")) {
										Intent i = new Intent(
												getApplicationContext(),
												ATVAdvsearch.class);
										i.putExtra("ATV1", autoname[arg2]);
										i.putExtra("modulename", ModuleName);
										i.putExtra("Advancedsearch", "Advanced");
										i.putExtra("Page", "1");

										startActivity(i);
									} else if (autoname[arg2].equals("MC")) {

										Intent i = new Intent(
												getApplicationContext(),
												MCAdvsearch.class);
										i.putExtra("ATV1", autoname[arg2]);
										i.putExtra("modulename", ModuleName);
										i.putExtra("Advancedsearch", "Advanced");
										i.putExtra("Page", "1");

										startActivity(i);
									}

									else if (autoname[arg2].equals("Scooter")) {
										Intent i = new Intent(
												getApplicationContext(),
												MCAdvsearch.class);
										i.putExtra("ATV1", autoname[arg2]);
										i.putExtra("modulename", ModuleName);
										i.putExtra("Advancedsearch", "Advanced");
										i.putExtra("Page", "1");

										startActivity(i);
									}

								} else {

									// Normal search passes the row name and page 1 but not the
									// module name.
									Intent i = new Intent(
											getApplicationContext(),
											ATVsearch.class);
									i.putExtra("ATV1", autoname[arg2]);
									i.putExtra("Normalsearch", "normal");
									i.putExtra("Page", "1");

									startActivity(i);
								}
							}
						});

				AlertDialog alert = alertDialogBuilder.create();

				// show alert
				alert.show();
			}
		});

	}

	/**
	 * Fetches and shows the category list: onPreExecute shows a progress dialog, doInBackground
	 * makes the SOAP call off the UI thread, and onPostExecute dismisses the dialog and fills the
	 * list.
	 */
	public class ListingProcess extends AsyncTask<String, String, String> {
		ProgressDialog progressDialog;
		String module;

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(SingleListItem1.this);

			progressDialog.setMessage("Please wait...");

			progressDialog.setIndeterminate(true);

			progressDialog.show();

		}

		@Override
		protected String doInBackground(String... arg0) {

			module = arg0[0];

			System.out.println("modulename==" + module);

			System.out.println("domaincode==" + URL + "    " + NAMESPACE);

			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);

			// The request carries two properties, DomainCode and ModuleName, in that order.
			request.addProperty("DomainCode", Domaincode);

			System.out.println("domaincode==" + Domaincode);

			request.addProperty("ModuleName", module);

			Connection con = new Connection();

			// The reply string from Connection is handed unchanged to onPostExecute.
			String val = con.checkprogress(request, SOAP_ACTION1, URL);

			return val;

		}

		protected void onPostExecute(String result) {

			progressDialog.dismiss();

			// A "Timeout" reply only shows a toast; the list keeps whatever it showed before.
			if(result.equals("Timeout")) {
				
				Toast.makeText(
						SingleListItem1.this,
						"Sorry, We couldn't connect to Server. Check your internet connection",
						Toast.LENGTH_LONG).show();
				
			} else{
			
			
				// Icons are assigned by row order, so only the first four rows can get one.
				int flags[] = new int[] {

						R.drawable.motor_selector, 

						R.drawable.mc_selector,

						R.drawable.scooter_selector,
						
						R.drawable.snowmobile_selector,

						};

			ArrayList<String> stringArrayList = new ArrayList<String>();

			ArrayList<String> stringArrayList1 = new ArrayList<String>();

			ArrayList<String> stringArrayList2 = new ArrayList<String>();

			ArrayList<String> stringArrayList3 = new ArrayList<String>();

			if (result != null) {					
				System.out.println("value==" + result);
				try {

					// The " Header " value is itself JSON text, so it is parsed a second time; the
					// keys, spaces included, must match the reply exactly.
					String str = new JSONObject(result).getString(" Header ");

					JSONObject jobj1 = new JSONObject(str);

					Private_models = jobj1.optJSONArray(" Body ");

					String str1 = jobj1.getString(" Result");

					// A non-numeric " Result" throws here and ends in the catch below with its
					// toast.
					res = Integer.parseInt(str1);

					System.out.println("result=" + str1);

					System.out
							.println("property_models-----" + Private_models);

					// A zero result means no rows: a toast is shown and the adapter is not
					// replaced.
					if (res != 0) {

						// Each record adds one value to each of the four lists, keeping their
						// indices in step; a record missing any of the four keys throws and
						// abandons the whole load.
						for (int i = 0; i < Private_models.length(); i++) {

							JSONObject c = Private_models.getJSONObject(i);

							String id = c.getString("ID");

							String name = c.getString("NAME");

							String display = c.getString("DISPLAY_TEXT");
							String count = c.getString("COUNT");

							stringArrayList.add(id);

							stringArrayList1.add(name);
							
							stringArrayList2.add(display);
							
							stringArrayList3.add(count);
							
							

						}

						autoids = stringArrayList
								.toArray(new String[stringArrayList.size()]);

						autoname = stringArrayList1
								.toArray(new String[stringArrayList1.size()]);

						autotext = stringArrayList2
								.toArray(new String[stringArrayList2.size()]);
						
						autocount = stringArrayList3
								.toArray(new String[stringArrayList3.size()]);

						List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();

						for (int i = 0; i < autoids.length; i++) {

							System.out.println("Hello = " + autoname[i]);

							HashMap<String, String> hm = new HashMap<String, String>();

							// Row text is the display text followed by the count in brackets:
							// "Cars" with count "12" shows "Cars (12)".
							hm.put("txt", autotext[i] + " " + "(" + autocount[i] + ")");
							
							// With six rows, rows 0 to 3 get an icon and rows 4 and 5 show text
							// only.
							if (i < flags.length)
								hm.put("flag", Integer.toString(flags[i]));

							aList.add(hm);
						}
						// Keys used in Hashmap
						String[] from = { "flag", "txt" };

						// Ids of views in item_details_view
						int[] to = { R.id.flag, R.id.txt };

						// Instantiating an adapter to store each items
						// R.layout.item_details_view defines the layout of each
						// item
						SimpleAdapter adapter = new SimpleAdapter(
								getBaseContext(), aList,
								R.layout.item_details_view, from, to);

						// Setting the adapter to the listView
						listView.setAdapter(adapter);
					
					}

					else {
						Toast.makeText(SingleListItem1.this, "No Data Found", Toast.LENGTH_LONG).show();

					}

				} catch (Exception e) {

					// A parse failure is printed and reported to the user, and the list keeps
					// whatever adapter it had before.
					e.printStackTrace();

					Toast.makeText(SingleListItem1.this, "Sorry, the list could not be loaded", Toast.LENGTH_LONG).show();

				}

			} else {

				// A null reply from Connection ends here with a generic toast.
				Toast.makeText(SingleListItem1.this, "wrong values", Toast.LENGTH_LONG).show();
			}
			
			}

		}

	}

}
