/*
 * Shows the sub-categories of one category and lets the user pick a search mode for one of them.
 * onCreate reads the module name, category name and domain code from the launching intent, sets
 * the screen title, and, if a connection is present, starts ListingProcess. ListingProcess sends a
 * GetSubCategoryCount SOAP request through Connection on a worker thread. It parses the JSON reply
 * into four parallel arrays kept as fields and fills the list with the display texts. The row
 * click handler reads propertyname, so a click can only work once the task has filled those
 * arrays.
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

public class CommercialSubListPage extends Activity {
	/**
	 * Set from the " Body " array of the latest parsed reply; optJSONArray leaves it null when
	 * that key is absent or is not an array.
	 */
	JSONArray Private_models = null;
	Boolean isInternetPresent = false;
	static final String BODY = "Private_models";
	/**
	 * propertyids, propertyname, propertycount and propertydisplay are parallel arrays: entry i of
	 * each describes the sub-category at list position i. They stay null until onPostExecute
	 * parses a reply whose result is nonzero.
	 */
	private String propertyids[];
	private String propertyname[];
	private String propertycount[];
	private String[] propertydisplay;
	String tt = "Search";
	String Text;
	ListView listView;
	ConnectionDetector cds;
	/**
	 * Static, so every instance shares them; onCreate sets both from URLActivity before starting
	 * the task, and doInBackground reads them.
	 */
	static private String URL, NAMESPACE;
	/**
	 * The action and the method name go out together and must name the same server operation.
	 */
	private static String SOAP_ACTION1 = "http://services.example/GetSubCategoryCount";
	private static String METHOD_NAME1 = "GetSubCategoryCount";
	String ModuleName, categoryname, Domaincode;
	/**
	 * Parsed from the reply's " Result" value; zero takes the "No Data Found" branch.
	 */
	int res;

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
		final TextView result = (TextView) findViewById(R.id.pttext);
		// The title is the category name plus " Search", upper-cased, e.g. "Office" becomes
		// "OFFICE SEARCH".
		Text = categoryname + " " + tt;
		result.setText(Text.toUpperCase());
		result.setTypeface(null, Typeface.BOLD);
		// COMPLEX_UNIT_PX sets the size in raw pixels, so it does not scale with screen density.
		result.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

		cds = new ConnectionDetector(getApplicationContext());
		URLActivity url = new URLActivity();
		CommercialSubListPage.NAMESPACE = url.getNameSpace();
		CommercialSubListPage.URL = url.getcommon();
		// A single-element array passed as the task's varargs; doInBackground takes index 0 as the
		// module name.
		String code1[] = { ModuleName };

		// Check for internet connection
		isInternetPresent = cds.isConnectingToInternet();
		// With no connection no request is sent, the list stays empty and no row can be clicked.
		if (isInternetPresent) {
			new ListingProcess().execute(code1);
		} else {
			Toast.makeText(getApplicationContext(),
					"Sorry, we couldn't connect to server, please check your internet connection",
					Toast.LENGTH_LONG).show();
		}

		// The clicked position arg2 indexes straight into propertyname, whose order matches the
		// adapter rows. Rows 0 and 1 offer ComForRent for advanced search, row 2 Plotforsale, and
		// rows 3 and 4 ComWishtobuy. Plain search opens HouseListPage for every row, and positions
		// above 4 do nothing.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long id) {

				if (arg2 == 0) {
					// The array order fixes the dialog indices passed to onClick: 0 is advanced
					// search, 1 is plain search.
					final CharSequence[] items = { "Advanced Search", "Search" };

					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							CommercialSubListPage.this);

					// set title
					alertDialogBuilder.setTitle("Search options");

					alertDialogBuilder.setItems(items,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int item) {
									if (items[item] == "Advanced Search") {
										Intent i = new Intent(
												getApplicationContext(),
												ComForRent.class);
										i.putExtra("categoryname",
												propertyname[arg2]);
										i.putExtra("modulename", ModuleName);
										i.putExtra("Domain_Code", Domaincode);
										// The "Advancedsearch" extra marks the mode for the
										// started screen, alongside the row's name, the module
										// name and the domain code.
										i.putExtra("Advancedsearch",
												"Advancedsearch");
										startActivity(i);

									} else if (items[item] == "Search") {
										Intent intent = new Intent(
												CommercialSubListPage.this,
												HouseListPage.class);
										intent.putExtra("categoryname",
												propertyname[arg2]);
										intent.putExtra("modulename",
												ModuleName);
										intent.putExtra("Domain_Code",
												Domaincode);
										intent.putExtra("Normalsearch",
												"Normalsearch");
										// Plain search passes the page extra as the string "1",
										// not as an int.
										intent.putExtra("Page", "1");
										startActivity(intent);
									}

								}

							});

					// create alert dialog
					AlertDialog alert = alertDialogBuilder.create();

					// show alert
					alert.show();
				} else if (arg2 == 1) {
					// Same dialog as row 0, with the same targets.
					final CharSequence[] items = { "Advanced Search", "Search" };

					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							CommercialSubListPage.this);

					// set title
					alertDialogBuilder.setTitle("Search options");

					alertDialogBuilder.setItems(items,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int item) {
									if (items[item] == "Advanced Search") {
										Intent i = new Intent(
												getApplicationContext(),
												ComForRent.class);
										i.putExtra("categoryname",
												propertyname[arg2]);
										i.putExtra("modulename", ModuleName);
										i.putExtra("Domain_Code", Domaincode);
										i.putExtra("Advancedsearch",
												"Advancedsearch");
										startActivity(i);

									} else if (items[item] == "Search") {
										Intent intent = new Intent(
												CommercialSubListPage.this,
												HouseListPage.class);
										intent.putExtra("categoryname",
												propertyname[arg2]);
										intent.putExtra("modulename",
												ModuleName);
										intent.putExtra("Domain_Code",
												Domaincode);
										intent.putExtra("Normalsearch",
												"Normalsearch");
										intent.putExtra("Page", "1");
										startActivity(intent);
									}

								}

							});

					// create alert dialog
					AlertDialog alert = alertDialogBuilder.create();

					// show alert
					alert.show();

				} else if (arg2 == 2) {
					// Only the advanced-search target differs here: Plotforsale instead of
					// ComForRent.
					final CharSequence[] items = { "Advanced Search", "Search" };

					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							CommercialSubListPage.this);

					// set title
					alertDialogBuilder.setTitle("Search options");

					alertDialogBuilder.setItems(items,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int item) {
									if (items[item] == "Advanced Search") {
										Intent i = new Intent(
												getApplicationContext(),
												Plotforsale.class);
										i.putExtra("categoryname",
												propertyname[arg2]);
										i.putExtra("modulename", ModuleName);
										i.putExtra("Domain_Code", Domaincode);
										i.putExtra("Advancedsearch",
												"Advancedsearch");
										startActivity(i);

									} else if (items[item] == "Search") {
										Intent intent = new Intent(
												CommercialSubListPage.this,
												HouseListPage.class);
										intent.putExtra("categoryname",
												propertyname[arg2]);
										intent.putExtra("modulename",
												ModuleName);
										intent.putExtra("Domain_Code",
												Domaincode);
										intent.putExtra("Normalsearch",
												"Normalsearch");
										intent.putExtra("Page", "1");
										startActivity(intent);
									}

								}

							});

					// create alert dialog
					AlertDialog alert = alertDialogBuilder.create();

					// show alert
					alert.show();

				} else if (arg2 == 3) {
					// Rows 3 and 4 send advanced search to ComWishtobuy.
					final CharSequence[] items = { "Advanced Search", "Search" };

					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							CommercialSubListPage.this);

					// set title
					alertDialogBuilder.setTitle("Search options");

					alertDialogBuilder.setItems(items,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int item) {
									if (items[item] == "Advanced Search") {
										Intent i = new Intent(
												getApplicationContext(),
												ComWishtobuy.class);
										i.putExtra("categoryname",
												propertyname[arg2]);
										i.putExtra("modulename", ModuleName);
										i.putExtra("Domain_Code", Domaincode);
										i.putExtra("Advancedsearch",
												"Advancedsearch");
										startActivity(i);
									} else if (items[item] == "Search") {
										Intent intent = new Intent(
												CommercialSubListPage.this,
												HouseListPage.class);
										intent.putExtra("categoryname",
												propertyname[arg2]);
										intent.putExtra("modulename",
												ModuleName);
										intent.putExtra("Domain_Code",
												Domaincode);
										intent.putExtra("Normalsearch",
												"Normalsearch");
										intent.putExtra("Page", "1");
										startActivity(intent);
									}

								}

							});

					// create alert dialog
					AlertDialog alert = alertDialogBuilder.create();

					// show alert
					alert.show();

				} else if (arg2 == 4) {
					final CharSequence[] items = { "Advanced Search", "Search" };

					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							CommercialSubListPage.this);

					// set title
					alertDialogBuilder.setTitle("Search options");

					alertDialogBuilder.setItems(items,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int item) {
									if (items[item] == "Advanced Search") {
										Intent i = new Intent(
												getApplicationContext(),
												ComWishtobuy.class);
										i.putExtra("categoryname",
												propertyname[arg2]);
										i.putExtra("modulename", ModuleName);
										i.putExtra("Domain_Code", Domaincode);
										i.putExtra("Advancedsearch",
												"Advancedsearch");
										startActivity(i);
									} else if (items[item] == "Search") {
										Intent intent = new Intent(
												CommercialSubListPage.this,
												HouseListPage.class);
										intent.putExtra("categoryname",
												propertyname[arg2]);
										intent.putExtra("modulename",
												ModuleName);
										intent.putExtra("Domain_Code",
												Domaincode);
										intent.putExtra("Normalsearch",
												"Normalsearch");
										intent.putExtra("Page", "1");
										startActivity(intent);
									}
								}
							});

					// create alert dialog
					AlertDialog alert = alertDialogBuilder.create();

					// show alert
					alert.show();
				}
			}
		});
	}

	/**
	 * An inner, non-static class, so it reads the activity's Domaincode and categoryname and
	 * writes its list fields directly. onPreExecute and onPostExecute run on the UI thread around
	 * doInBackground.
	 */
	public class ListingProcess extends AsyncTask<String, String, String> {

		ProgressDialog progressDialog;
		String module;

		@Override
		protected void onPreExecute() {

			progressDialog = new ProgressDialog(CommercialSubListPage.this);
			progressDialog.setMessage("Please wait...");
			// Indeterminate because the task never reports progress; the dialog only marks that a
			// request is running.
			progressDialog.setIndeterminate(true);
			progressDialog.show();

		};

		/**
		 * Returns the raw string from Connection: either the first property of the SOAP response
		 * or the "Timeout" sentinel.
		 */
		protected String doInBackground(String... arg0) {

			module = arg0[0];
			System.out.println("modulename==" + module);
			System.out.println("domaincode==" + URL + "    " + NAMESPACE);

			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
			// The property names DomainCode, ModuleName and CategoryName are the service parameter
			// names and must match them exactly.
			request.addProperty("DomainCode", Domaincode);
			System.out.println("domaincode==" + Domaincode);
			request.addProperty("ModuleName", module);
			request.addProperty("CategoryName", categoryname);

			Connection con = new Connection();
			// A blocking network call, made here on the worker thread rather than the UI thread.
			String val = con.checkprogress(request, SOAP_ACTION1, URL);
			return val;
		}

		@Override
		protected void onPostExecute(String result) {

			// Dismissed first so the dialog closes whatever the outcome below.
			progressDialog.dismiss();
			// Connection returns "Timeout" for any exception during the call, not only for
			// timeouts.
			if (result.equals("Timeout")) {
				Toast.makeText(
						CommercialSubListPage.this,
						"Sorry, We couldn't connect to Server. Check your internet connection",
						Toast.LENGTH_LONG).show();
			} else {

				// These locals have the same names as the fields; the fields are reached through
				// CommercialSubListPage.this once the loop is done.
				ArrayList<String> propertyids = new ArrayList<String>();
				ArrayList<String> propertyname = new ArrayList<String>();
				ArrayList<String> propertydisplay = new ArrayList<String>();
				ArrayList<String> propertycount = new ArrayList<String>();

				if (result != null) {
					System.out.println("value==" + result);

					try {
						// The reply is nested: the outer object's " Header " value is itself a
						// JSON string, which is parsed a second time. The keys are matched with
						// the surrounding spaces exactly as written.
						String header = new JSONObject(result).getString(" Header ");
						JSONObject jobj1 = new JSONObject(header);

						Private_models = jobj1.optJSONArray(" Body ");
						String resultText = jobj1.getString(" Result");
						// A non-numeric result makes parseInt throw, which ends in the catch
						// below.
						res = Integer.parseInt(resultText);
						System.out.println("result=" + resultText);
						System.out.println("property_models-----"
								+ Private_models);
						if (res != 0) {

							// A null Private_models makes length() throw here, which also lands in
							// the catch.
							for (int i = 0; i < Private_models.length(); i++) {

								// Storing each json item in variable
								JSONObject c = Private_models.getJSONObject(i);

								// Every row object must carry ID, NAME, DISPLAY_TEXT and COUNT. If
								// getString fails on any row, the whole list is dropped before the
								// fields are touched.
								String id = c.getString("ID");
								String name = c.getString("NAME");
								String display = c.getString("DISPLAY_TEXT");
								String count1 = c.getString("COUNT");

								propertyids.add(id);
								propertyname.add(name);
								propertycount.add(count1);
								propertydisplay.add(display);

							}

							// Each row adds exactly one entry to each list, so the four arrays
							// come out the same length. Assigning them here is what lets the click
							// handler read propertyname.
							CommercialSubListPage.this.propertyids = propertyids
									.toArray(new String[propertyids.size()]);
							CommercialSubListPage.this.propertyname = propertyname
									.toArray(new String[propertyname.size()]);
							CommercialSubListPage.this.propertydisplay = propertydisplay
									.toArray(new String[propertydisplay.size()]);
							CommercialSubListPage.this.propertycount = propertycount
									.toArray(new String[propertycount.size()]);

							List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();

							// Only the display text reaches the screen; the count is only logged.
							// For example, display "Shops" with count "12" logs "Hello = Shops
							// (12)" and the row shows "Shops".
							for (int i = 0; i < CommercialSubListPage.this.propertyids.length; i++) {

								System.out
										.println("Hello = "
												+ CommercialSubListPage.this.propertydisplay[i]
												+ " ("
												+ CommercialSubListPage.this.propertycount[i]
												+ ")");
								HashMap<String, String> hm = new HashMap<String, String>();
								hm.put("txt",
										CommercialSubListPage.this.propertydisplay[i]);
								aList.add(hm);

							}

							// Keys used in Hashmap
							String[] from = { "txt" };

							// Ids of views in list_item
							int[] to = { R.id.labelll };

							// Instantiating an adapter to store each items
							// R.layout.list_item defines the layout of
							// each item
							SimpleAdapter adapter = new SimpleAdapter(
									getBaseContext(), aList,
									R.layout.list_item, from, to);

							// Attach the adapter to the list
							listView.setAdapter(adapter);

						} else {
							Toast.makeText(CommercialSubListPage.this,
									"No Data Found", Toast.LENGTH_LONG).show();
						}

					} catch (Exception e) {
						// Any parse failure leaves the list as it was and shows a toast.
						e.printStackTrace();
						Toast.makeText(CommercialSubListPage.this, "wrong values",
								Toast.LENGTH_LONG).show();
					}

				} else {
					Toast.makeText(CommercialSubListPage.this, "wrong values",
							Toast.LENGTH_LONG).show();
				}
			}

		}

	}

}
