/*
 * Runs an advanced search form for holiday wish-to-buy listings: price, bedroom and keyword fields
 * plus three spinners (property type, advertiser, furnishing) whose choices are fetched from a
 * SOAP service on demand. Touching a spinner starts CommercialWishtobuySpinnerProcess, which calls
 * the matching web method off the UI thread, parses the JSON reply into parallel id and name
 * arrays, refills the spinner and shows a pick-list dialog that stores the chosen id. The search
 * button checks the price range, replaces empty inputs with defaults and opens HouseListPage with
 * every criterion as intent extras.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * The chosen ids (typeid, advertiseid, furnishid) are shared between the dialog listeners that set
 * them and CallWishMethod that sends them.
 */
public class HolidayWishToBuyAdv extends Activity {
	/**
	 * Trimmed user inputs, read on each search click and overwritten with defaults in
	 * CallWishMethod before being sent.
	 */
	String wish_type, wish_advertise, wish_minprice, wish_maxprice, wish_noofbed, wish_furnish, wish_keyword;
	/**
	 * ModuleName, categoryname and Domaincode come from the launching intent and are forwarded
	 * both to the web service and to HouseListPage.
	 */
	String typeid, advertiseid, furnishid,ModuleName,categoryname,vv,Domaincode;
	EditText minprice, maxprice, noofbed, keyword;
	Spinner types, adver, furnish;
	Button resetbtn, searchbtn;
	String typename, advertisename, furnishname;
	/**
	 * Single-placeholder list used before any fetch and after reset; CallWishMethod treats a
	 * spinner showing this text as "nothing chosen".
	 */
	String[] st = { "-SELECT-" };
	/**
	 * Parallel arrays, rebuilt on each fetch: index i of an Idlist is the id for the name at index
	 * i of the matching Namelist, and index 0 is always the placeholder.
	 */
	String[] typeNamelist, typeIdlist;
	String[] adverNamelist, adverIdlist;
	String[] furnishNamelist, furnishIdlist;
	Boolean isInternetPresent = false;
	ConnectionDetector cd;
	/**
	 * Static, so they are reassigned from URLActivity on every onCreate and read later by the
	 * background task.
	 */
	private static String NAMESPACE;
	private static String URL ;

	/**
	 * Each SOAP action string is paired with the method name below it; doInBackground picks a pair
	 * by the spinner key it receives.
	 */
	private static String SOAP_Type = "http://www.listings.example/GetPropertyType";
	private static String METHOD_Type = "GetPropertyType";
	private static String SOAP_Advertiser = "http://www.listings.example/GetAdvertiser";
	private static String METHOD_Advertiser = "GetAdvertiser";
	private static String SOAP_furnish = "http://www.listings.example/GetFurnished";
	private static String METHOD_furnish = "GetFurnished";
	/**
	 * Wires the views and listeners; nothing is fetched here, since each spinner loads its options
	 * only when touched.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.holidaywishtobuyxml);

		// The detector is checked on every spinner tap, so connectivity is tested per request
		// rather than once at start.
		cd = new ConnectionDetector(getApplicationContext());
		URLActivity url = new URLActivity();
		NAMESPACE = url.getNameSpace();
		URL = url.getcommon();
		ModuleName = getIntent().getStringExtra("modulename");
		categoryname = getIntent().getStringExtra("categoryname");
		TextView txt = new TextView(this);
		txt = (TextView) findViewById(R.id.holidaytext);
		// Only the "Holiday/WishToBuy" category sets the bold heading; other categories leave the
		// layout's own text.
		if (categoryname.equals("Holiday/WishToBuy")) {
			vv = "HOLIDAY WISH TO BUY ADVANCE SEARCH";
			txt.setText(vv);
			txt.setTypeface(null, Typeface.BOLD);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);
		}
		Domaincode = getIntent().getStringExtra("Domain_Code");
		types = (Spinner) findViewById(R.id.holidaytype);
		adver = (Spinner) findViewById(R.id.holidayadvertiser);
		minprice = (EditText) findViewById(R.id.holidayminrent);
		maxprice = (EditText) findViewById(R.id.holidaymaxrent);
		noofbed = (EditText) findViewById(R.id.holidaynoofbed);
		furnish = (Spinner) findViewById(R.id.holidayfurniture);
		keyword = (EditText) findViewById(R.id.holidaykeyword);
		resetbtn = (Button) findViewById(R.id.holidayresetbtn);
		searchbtn = (Button) findViewById(R.id.holidaysearchbtn);

		// One adapter instance is shared by all three spinners, so each starts with just
		// "-SELECT-".
		ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, st);
		types.setAdapter(spin_adapter1);
		adver.setAdapter(spin_adapter1);
		furnish.setAdapter(spin_adapter1);
		// Reset clears the text fields and reinstalls the placeholder adapters; ids chosen earlier
		// stay in their fields, but CallWishMethod blanks them because each spinner then shows
		// "-SELECT-".
		resetbtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				minprice.setText("");
				maxprice.setText("");
				noofbed.setText("");
				keyword.setText("");
				ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
						HolidayWishToBuyAdv.this,
						android.R.layout.simple_spinner_item, st);
				types.setAdapter(spin_adapter1);
				adver.setAdapter(spin_adapter1);
				furnish.setAdapter(spin_adapter1);

				minprice.requestFocus();
			}
		});

		// Every branch below ends in CallWishMethod except a minimum above the maximum, so either
		// price may be left empty.
		searchbtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				wish_minprice = minprice.getText().toString().trim();
				wish_maxprice = maxprice.getText().toString().trim();
				wish_noofbed = noofbed.getText().toString().trim();
				wish_keyword = keyword.getText().toString().trim();
				// The range check runs only when both prices are filled; with one side empty, e.g.
				// min 200 and no max, the search goes ahead.
				if (!wish_minprice.equals("")) {
					if (!wish_maxprice.equals("")) {
						// The check below rejects a minimum above the maximum, e.g. 500 and 300;
						// equal values such as 300 and 300 pass.
						double min = java.lang.Double.parseDouble(wish_minprice);
						double max = java.lang.Double.parseDouble(wish_maxprice);
						if (min > max) {
							Toast.makeText(
									getApplicationContext(),
									"Max Rent should be greater than Min Rent",
									Toast.LENGTH_LONG).show();
							maxprice.requestFocus();
						} else {
							CallWishMethod();
						}

					} else {
						CallWishMethod();
					}
				} else if (!wish_maxprice.equals("")) {
					CallWishMethod();

				} else {
					CallWishMethod();
				}
			}

			// Empty fields fall back to defaults before the list page is opened
			private void CallWishMethod() {
				// A spinner still on the placeholder sends an empty id; otherwise the id set by
				// the selection dialog is kept.
				if (types.getSelectedItem().toString().trim()
						.equals("-SELECT-")) {
					typeid = "";
				}
				if (adver.getSelectedItem().toString().trim()
						.equals("-SELECT-")) {
					advertiseid = "";
				}
				if (furnish.getSelectedItem().toString().trim()
						.equals("-SELECT-")) {
					furnishid = "";
				}
				// Empty price and bedroom fields become "0", e.g. min "", max "800" sends Min_Rent
				// "0" and Max_Rent "800".
				if (minprice.getText().toString().trim().equals("")) {
					wish_minprice = "0";
				}
				if (maxprice.getText().toString().trim().equals("")) {
					wish_maxprice = "0";
				}
				if (noofbed.getText().toString().trim().equals("")) {
					wish_noofbed = "0";
				}
				if (keyword.getText().toString().trim().equals("")) {
					wish_keyword = "";
				}
				// Every criterion goes to HouseListPage as a string extra; the key names here are
				// what that page must read.
				Intent kk = new Intent(HolidayWishToBuyAdv.this,
						HouseListPage.class);

				kk.putExtra("categoryname", categoryname);
				kk.putExtra("Type", typeid);
				kk.putExtra("Advertiser", advertiseid);
				kk.putExtra("Min_Rent", wish_minprice);
				kk.putExtra("Max_Rent", wish_maxprice);
				kk.putExtra("NoOfBed", wish_noofbed);
				kk.putExtra("Furnish", furnishid);
				kk.putExtra("Keyword", wish_keyword);
				// categoryname is sent twice, once under "categoryname" and again under the
				// "Holiday/WishToBuy" key.
				kk.putExtra("Holiday/WishToBuy", categoryname);
				kk.putExtra("modulename", ModuleName);
				// The list page is always opened at page "1".
				kk.putExtra("page", "1");
				kk.putExtra("Domain_Code", Domaincode);
				System.out.println("Domaincode= " + Domaincode);
				startActivity(kk);

			}
		});
		// Only ACTION_UP triggers a fetch, so a tap (down then up) starts one request rather than
		// two.
		types.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_UP) {
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent) {
						String[] checksp = { "Type" };
						new CommercialWishtobuySpinnerProcess().execute(checksp);
					} else {
						Toast.makeText(
								getApplicationContext(),
								"Sorry, we couldn't connect to server, please check your internet connection",
								Toast.LENGTH_LONG).show();
					}
				}
				// Returning true consumes the touch, so the spinner's own dropdown never opens;
				// choices are made through the dialog shown after the fetch.
				return true;

			}
		});
		adver.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_UP) {
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent) {
						String[] checksp = { "Advertiser" };
						new CommercialWishtobuySpinnerProcess().execute(checksp);
					} else {
						Toast.makeText(
								getApplicationContext(),
								"Sorry, we couldn't connect to server, please check your internet connection",
								Toast.LENGTH_LONG).show();
					}
				}
				return true;

			}
		});
		furnish.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_UP) {
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent) {
						String[] checksp = { "Furnish" };
						new CommercialWishtobuySpinnerProcess().execute(checksp);
					} else {
						Toast.makeText(
								getApplicationContext(),
								"Sorry, we couldn't connect to server, please check your internet connection",
								Toast.LENGTH_LONG).show();
					}
				}
				return true;

			}
		});
	}
	ArrayList<String> stringArrayList = new ArrayList<String>();
	ArrayList<String> stringArrayList1 = new ArrayList<String>();

	/**
	 * One task instance serves one spinner: the key passed to execute picks both the web method
	 * called and the branch of onPostExecute that handles the reply.
	 */
	public class CommercialWishtobuySpinnerProcess extends
			AsyncTask<String, Void, String> {
		/**
		 * Shown before the request and dismissed at the end of onPostExecute, whatever branch ran.
		 */
		ProgressDialog dialog;
		/**
		 * Set in doInBackground and read in onPostExecute; AsyncTask orders these calls, so the
		 * value is ready when the reply is parsed.
		 */
		String checks;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(HolidayWishToBuyAdv.this);
			dialog.setMessage("Please wait...");
			dialog.show();
		}

		@Override
		protected String doInBackground(String... param) {
			// Stays null if the key matches none of the three branches.
			String val = null;
			try {
				checks = param[0];
				if (checks.equals("Type")) {
					SoapObject request = new SoapObject(NAMESPACE, METHOD_Type);
					request.addProperty("ModuleName", ModuleName);
					request.addProperty("CategoryName", categoryname);
					Connection con = new Connection();
					// All three requests carry the same two properties, ModuleName and
					// CategoryName; only the action and method differ.
					val = con.checkprogress(request, SOAP_Type, URL);
				} else if (checks.equals("Advertiser")) {
					SoapObject request = new SoapObject(NAMESPACE, METHOD_Advertiser);
					request.addProperty("ModuleName", ModuleName);
					request.addProperty("CategoryName", categoryname);
					Connection con = new Connection();
					val = con.checkprogress(request, SOAP_Advertiser, URL);
				} else if (checks.equals("Furnish")) {
					SoapObject request = new SoapObject(NAMESPACE, METHOD_furnish);
					request.addProperty("ModuleName", ModuleName);
					request.addProperty("CategoryName", categoryname);
					Connection con = new Connection();
					val = con.checkprogress(request, SOAP_furnish, URL);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// The exception text is returned as the result, so onPostExecute still runs and
				// its JSON parse fails inside the branch's catch, leaving the spinner unchanged.
				val = e.toString();
			}
			return val;
		}

		@Override
		public void onPostExecute(String result) {
			try {
				// A reply equal to "Timeout" gets its own message and skips parsing.
				if (result.equals("Timeout")) {
					Toast.makeText(
							HolidayWishToBuyAdv.this,
							"Server not found, Please check your internet connection",
							Toast.LENGTH_LONG).show();
				} else if (checks.equals("Type")) {
					try {
						if (result != null) {
							// The reply is read as JSON with the keys exactly as written, spaces
							// included: " Header " holds a nested JSON string whose " Result"
							// count and " Body " array are read next.
							JSONObject jobj = new JSONObject(result);
							String header = jobj.getString(" Header ");
							JSONObject jobj1 = new JSONObject(header);
							JSONArray constructioninfo = jobj1
									.optJSONArray(" Body ");
							String result1 = jobj1.getString(" Result");
							int res = java.lang.Integer.parseInt(result1);
							// A zero result means no rows and shows "No data found"; any other
							// number is taken as rows present.
							if (!(res == 0)) {
								stringArrayList.clear();
								stringArrayList1.clear();
								// The placeholder pair goes first so dialog positions map straight
								// onto the id array; e.g. with server rows A (id 7) and B (id 9),
								// ids become ["0","7","9"] and names ["-SELECT-","A","B"].
								stringArrayList.add("0");
								stringArrayList1.add("-SELECT-");
								System.out.println("result=" + result1);
								System.out.println("construction_models-----"
										+ constructioninfo);
								for (int i = 0; i < constructioninfo.length(); i++) {
									JSONObject c = constructioninfo
											.getJSONObject(i);
									String unique = c.getString("ID");
									String unique_name = c.getString("NAME");
									System.out.println("no of iterations" + "="
											+ i);
									stringArrayList.add(unique);
									stringArrayList1.add(unique_name);
									// The lists are copied into new arrays, so later fills of the
									// shared lists for another spinner do not change this
									// spinner's arrays.
									typeIdlist = stringArrayList
											.toArray(new String[stringArrayList
													.size()]);
									typeNamelist = stringArrayList1
											.toArray(new String[stringArrayList1
													.size()]);

									ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
											HolidayWishToBuyAdv.this,
											android.R.layout.simple_spinner_item,
											typeNamelist);
									types.setAdapter(spin_adapter1);
									System.out.println(typeIdlist);
									spin_adapter1
											.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
								}
								// The dialog lists the same names as the spinner, so the tapped
								// position selects the matching spinner row.
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
										HolidayWishToBuyAdv.this);
								alertDialogBuilder.setTitle("Select a Type");
								alertDialogBuilder.setItems(typeNamelist,
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int item) {
												types.setSelection(item);
												// Tapping B in the example gives item 2 and typeid
												// "9"; tapping the placeholder gives "0", which
												// CallWishMethod then replaces with "" because the
												// spinner shows "-SELECT-".
												typeid = typeIdlist[item];
												System.out.println(typeid);
											}
										});
								AlertDialog alert = alertDialogBuilder.create();
								alert.show();
							} else {
								Toast.makeText(getApplicationContext(),
										"No data found", Toast.LENGTH_LONG)
										.show();
							}
						} else {
							Toast.makeText(HolidayWishToBuyAdv.this,
									"wrong values", Toast.LENGTH_LONG).show();

						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (checks.equals("Advertiser")) {
					// Same parsing as the type branch, except the null check wraps the try; the
					// results fill the advertiser arrays, spinner and id.
					if (result != null) {
						try {
							JSONObject jobj = new JSONObject(result);
							String header = jobj.getString(" Header ");
							JSONObject jobj1 = new JSONObject(header);
							JSONArray constructioninfo = jobj1
									.optJSONArray(" Body ");
							String result1 = jobj1.getString(" Result");
							int res = java.lang.Integer.parseInt(result1);
							// The shared lists are cleared first, so rows fetched for another
							// spinner never leak into this one.
							if (!(res == 0)) {
								stringArrayList.clear();
								stringArrayList1.clear();
								stringArrayList.add("0");
								stringArrayList1.add("-SELECT-");
								System.out.println("result=" + result1);
								System.out.println("construction_models-----"
										+ constructioninfo);
								for (int i = 0; i < constructioninfo.length(); i++) {
									JSONObject c = constructioninfo
											.getJSONObject(i);
									String unique = c.getString("ID");
									String unique_name = c.getString("NAME");
									System.out.println("no of iterations" + "="
											+ i);
									stringArrayList.add(unique);
									stringArrayList1.add(unique_name);
									adverIdlist = stringArrayList
											.toArray(new String[stringArrayList
													.size()]);
									adverNamelist = stringArrayList1
											.toArray(new String[stringArrayList1
													.size()]);

									ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
											HolidayWishToBuyAdv.this,
											android.R.layout.simple_spinner_item,
											adverNamelist);
									adver.setAdapter(spin_adapter1);
									System.out.println(adverIdlist);
									spin_adapter1
											.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
								}
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
										HolidayWishToBuyAdv.this);
								alertDialogBuilder.setTitle("Select an option");
								alertDialogBuilder.setItems(adverNamelist,
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int item) {
												adver.setSelection(item);
												// Picking a row records the server id at that
												// position, e.g. item 1 gives the first id returned
												// by GetAdvertiser.
												advertiseid = adverIdlist[item];
												System.out.println(advertiseid);
											}
										});
								AlertDialog alert = alertDialogBuilder.create();
								alert.show();
							} else {
								Toast.makeText(getApplicationContext(),
										"No data found", Toast.LENGTH_LONG)
										.show();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else if (checks.equals("Furnish")) {
					if (result != null) {
						try {
							JSONObject jobj = new JSONObject(result);
							String header = jobj.getString(" Header ");
							JSONObject jobj1 = new JSONObject(header);
							JSONArray constructioninfo = jobj1
									.optJSONArray(" Body ");
							String result1 = jobj1.getString(" Result");
							int res = java.lang.Integer.parseInt(result1);
							if (!(res == 0)) {
								// The furnishing branch mirrors the advertiser branch, filling
								// furnishIdlist, furnishNamelist and the furnish spinner.
								stringArrayList.clear();
								stringArrayList1.clear();
								stringArrayList.add("0");
								stringArrayList1.add("-SELECT-");
								System.out.println("result=" + result1);
								System.out.println("construction_models-----"
										+ constructioninfo);
								for (int i = 0; i < constructioninfo.length(); i++) {
									JSONObject c = constructioninfo
											.getJSONObject(i);
									String unique = c.getString("ID");
									String unique_name = c.getString("NAME");
									System.out.println("no of iterations" + "="
											+ i);
									stringArrayList.add(unique);
									stringArrayList1.add(unique_name);
									furnishIdlist = stringArrayList
											.toArray(new String[stringArrayList
													.size()]);
									furnishNamelist = stringArrayList1
											.toArray(new String[stringArrayList1
													.size()]);

									ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
											HolidayWishToBuyAdv.this,
											android.R.layout.simple_spinner_item,
											furnishNamelist);
									furnish.setAdapter(spin_adapter1);
									System.out.println(furnishIdlist);
									spin_adapter1
											.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
								}
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
										HolidayWishToBuyAdv.this);
								alertDialogBuilder.setTitle("Select an option");
								alertDialogBuilder.setItems(furnishNamelist,
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int item) {
												furnish.setSelection(item);
												// The stored furnishing id is later sent as the
												// "Furnish" extra.
												furnishid = furnishIdlist[item];
												System.out.println(furnishid);
											}
										});
								AlertDialog alert = alertDialogBuilder.create();
								alert.show();
							} else {
								Toast.makeText(getApplicationContext(),
										"No data found", Toast.LENGTH_LONG)
										.show();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			} catch (Exception e) {
				// Any failure outside the inner catches, such as in the checks above, is only
				// printed, and control still reaches the dismiss below.
				System.out.println(e.toString());
			}

			// Kept in its own try after all parsing so the progress dialog is closed even when
			// handling failed; IllegalArgumentException from dismiss is caught here.
			try {
				dialog.dismiss();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
	}

}
