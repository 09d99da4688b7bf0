/*
 * An Android screen that collects advanced search filters for wish-to-rent listings and hands them
 * to HouseListPage. onCreate reads the category, module, page and domain from the launching
 * intent. It wires three spinners whose options are fetched from a SOAP service by SpinnerProcess
 * when a spinner is touched. The search button checks the rent range and then calls
 * enteringmethod, which fills in blank fields and starts the list screen. The chosen option IDs
 * are shared state: the dialog handlers in onPostExecute write them, and enteringmethod reads
 * them.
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

public class WishToRentAdv extends  Activity{
	/**
	 * Set in onCreate from URLActivity and read by every SOAP request, so they must be assigned
	 * before any SpinnerProcess runs.
	 */
	private static String NAMESPACE;
	private static String URL;
	/**
	 * Each SOAP_ACTION/METHOD_NAME pair drives one lookup, and SpinnerProcess picks the pair from
	 * its string key.
	 */
	private static String SOAP_ACTION1 = "http://www.service.example/GetAdvertiser";
	private static String METHOD_NAME1 = "GetAdvertiser";
	private static String SOAP_ACTION2 = "http://www.service.example/GetFurnished";
	private static String METHOD_NAME2 = "GetFurnished";
	private static String SOAP_ACTION3 = "http://www.service.example/GetPropertyType";
	private static String METHOD_NAME3 = "GetPropertyType";
	
	
	ConnectionDetector cd;
	Button search,reset;
	Spinner Advertiser,Furnished,PropertyType;
	EditText min_rent,max_rent,keyword,resident;	
	/**
	 * Written only when the user picks an entry in a lookup dialog; enteringmethod blanks each one
	 * whose spinner still shows -SELECT-.
	 */
	String advertiserID,furnishedID,typeID;
	
	/**
	 * stringArrayList (IDs) and stringArrayList1 (names) stay index-aligned with a placeholder at
	 * index 0. All three lookups reuse them, clearing them on each successful fetch.
	 * stringArrayListE gets one "SELECT" per row.
	 */
	ArrayList<String> stringArrayListE = new ArrayList<String>();	
	ArrayList<String> stringArrayList = new ArrayList<String>();	
	ArrayList<String> stringArrayList1 = new ArrayList<String>();
	
	/**
	 * ID/Name serve the advertiser, ID1/Name1 the furnished and ID2/Name2 the property type
	 * lookup; the entry at index i of an ID array belongs to the name at index i.
	 */
	String[] ID,ID1,ID2;	
	String[] Name,Name1,Name2;	
	
	private String[] img, cty, prce, ttl, create;
	String category,adv,fur,Ptype,resi,minrent,maxrent,key,modulename,page,domaincode;
	/**
	 * Holds the row array of the most recent lookup response.
	 */
	JSONArray Privateinformation;
	int res,pageno;
	String vv;
	
	Boolean isInternetPresent = false;
	
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wishtorentxml);
		
		URLActivity url = new URLActivity();
		 NAMESPACE = url.getNameSpace();
		 URL = url.getcommon();
		
		TextView txt = new TextView(this);
		txt = (TextView) findViewById(R.id.wishtext);
		// Extras are read only when "Advancedsearch" is present; otherwise category, modulename,
		// page and domaincode stay null.
		if (getIntent().hasExtra("Advancedsearch")){
			category = getIntent().getStringExtra("categoryname");
			System.out.println("category_Name==" + category);
			
			modulename = getIntent().getStringExtra("modulename");
			System.out.println("module_name=" + modulename);
			
			page = getIntent().getStringExtra("Page");
			System.out.println("page_no=" + page);			
			// A page extra that is not an integer string throws NumberFormatException from
			// onCreate.
			pageno = Integer.parseInt(page);
			
			// The heading is set only for these two categories; any other category keeps the
			// layout's own text.
			if (category.equals("Private/WishToRent")) {
				vv = "PRIVATE WISH TO RENT ADVANCE SEARCH";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the heading is 18 pixels high.
				txt.setTextSize(0, 18);
			} else if (category.equals("Holiday/WishToRent")) {
				vv = "HOLIDAY WISH TO RENT ADVANCE SEARCH";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(0, 18);
			}
			
			domaincode = getIntent().getStringExtra("Domain_Code");
		}
		
		cd = new ConnectionDetector(getApplicationContext());
		
		PropertyType = (Spinner) findViewById(R.id.wishtype);
		Advertiser = (Spinner) findViewById(R.id.wishadvertiser);		
		Furnished = (Spinner) findViewById(R.id.wishfurnished);
		
		search = (Button) findViewById(R.id.wishsearch);
		reset = (Button) findViewById(R.id.wishreset);
		
		min_rent = (EditText) findViewById(R.id.wishminrent);
		max_rent = (EditText) findViewById(R.id.wishmaxrent);
		keyword = (EditText) findViewById(R.id.wishkeyword);
		resident = (EditText) findViewById(R.id.wishresidents);		
		
		// One placeholder adapter is shared by all three spinners so each shows -SELECT- until its
		// options are fetched.
		String st[] = { "-SELECT-" };
		final ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
				WishToRentAdv.this, android.R.layout.simple_spinner_item, st);
		Advertiser.setAdapter(spin_adapter1);
		Furnished.setAdapter(spin_adapter1);
		PropertyType.setAdapter(spin_adapter1);	
		
		// Spinner options are loaded from the server when a spinner is touched
		Advertiser.setOnTouchListener(new View.OnTouchListener() {			
			@Override
			public boolean onTouch(View v, MotionEvent event) {				
				// Only the finger-up event starts a fetch. Returning true consumes the touch, so
				// the spinner's own dropdown never opens and the choice is made through the
				// AlertDialog built in onPostExecute.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent) {
						// The single key tells SpinnerProcess which lookup to run and which
						// spinner to fill.
						String list[] = { "Advertiser" };
						new SpinnerProcess().execute(list);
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
		Furnished.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Same touch flow as Advertiser, fetching the furnished options.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent) {
						String list[] = { "Furnished" };
						new SpinnerProcess().execute(list);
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
		PropertyType.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Same touch flow, fetching the property-type options.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent) {
						String list[] = { "PropertyType" };
						new SpinnerProcess().execute(list);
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
		
		search.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {					
					// Copies every field into the activity's fields, which enteringmethod reads
					// after validation.
					minrent = min_rent.getText().toString();
					System.out.println("minrent=" + minrent);
					
					maxrent = max_rent.getText().toString();
					System.out.println("maxrent=" + maxrent);
					
					key = keyword.getText().toString();
					System.out.println("keyword=" + key);
					
					adv = Advertiser.getSelectedItem().toString();
					System.out.println("advertiser=" + adv);
					
					fur = Furnished.getSelectedItem().toString();
					System.out.println("furnished=" + fur);
					
					Ptype = PropertyType.getSelectedItem().toString();
					System.out.println("PropertyType=" + Ptype);
					
					resi = resident.getText().toString();
					System.out.println("resident=" + resi);
					
					// Rents are compared only when both are filled. For example, min 500 and max
					// 1200 passes because 1200 > 500, but min 1200 and max 1200 is rejected
					// because equal values fail j > i. A blank min or max skips the check.
					if (! minrent.equals("")){
						if(! maxrent.equals("")){
							int i, j;
							try {
								i = Integer.valueOf(minrent);
								j = Integer.valueOf(maxrent);
							} catch (NumberFormatException e) {
								Toast.makeText(WishToRentAdv.this, "Please enter valid whole numbers for rent", Toast.LENGTH_LONG).show();
								return;
							}
							System.out.println(i);
							if (j > i) {
								enteringmethod(pageno);
							} else {
								Toast.makeText(WishToRentAdv.this,	"Max Rent should be greater than Min Rent",Toast.LENGTH_LONG).show();
								max_rent.requestFocus();
							}
						}else{
							enteringmethod(pageno);
						}	
					}else{
						// Both branches run the search; with no min rent, max rent needs no check.
						if(! maxrent.equals("")){
							enteringmethod(pageno);
						}else{
							enteringmethod(pageno);
						}	
					}
			}
		});
		
		reset.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				// Reset does not clear the stored IDs; enteringmethod blanks them later because
				// the spinners show -SELECT- again.
				min_rent.setText("");
				max_rent.setText("");
				keyword.setText("");
				resident.setText("");
				
				String st[] = { "-SELECT-" };
				final ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(WishToRentAdv.this, android.R.layout.simple_spinner_item, st);
				Advertiser.setAdapter(spin_adapter1);
				Furnished.setAdapter(spin_adapter1);
				PropertyType.setAdapter(spin_adapter1);								
			}
		});
	}
	
	/**
	 * Turns blank rent and resident fields into "0" and keeps a blank keyword blank. For example,
	 * min "" and max "900" are sent as Min_Rent "0" and Max_Rent "900". A spinner left on -SELECT-
	 * sends an empty ID.
	 */
	private void enteringmethod(int pageno) {
		System.out.println("entering into method....");	
		
		if (minrent.equals("")){
			minrent="0";
		}
		System.out.println("minrent:" + minrent);
		
		if (maxrent.equals("")){
			maxrent="0";
		}
		System.out.println("maxrent:" + maxrent);
		
		if (key.equals("")){
			key="";
		}
		System.out.println("keyword:" + key);
		
		if (resi.equals("")){
			resi="0";
		}
		System.out.println("Residents:" + resi);
		
		// When the spinner shows a picked name, advertiserID keeps the value set by the dialog.
		if (adv.equals("-SELECT-")){
			advertiserID="";
		}
		System.out.println("Advertiser:" + advertiserID);
		
		if (fur.equals("-SELECT-")){
			furnishedID="";
		}
		System.out.println("furnished:" + furnishedID);
	
		if (Ptype.equals("-SELECT-")){
			typeID="";
		}
		System.out.println("PropertyType:" + typeID);
		
		Intent intent = new Intent(WishToRentAdv.this,HouseListPage.class);		
		// The category is sent under both "Private/WishToRent" and "categoryname".
		intent.putExtra("Private/WishToRent", category);
		intent.putExtra("Min_Rent", minrent);
		intent.putExtra("Max_Rent", maxrent);
		intent.putExtra("Keyword", key);
		intent.putExtra("NumberofResidents", resi);
		intent.putExtra("Advertiser", advertiserID);
		intent.putExtra("Furnished", furnishedID);
		intent.putExtra("Type", typeID);
		intent.putExtra("categoryname", category);
		intent.putExtra("modulename", modulename);
		// The original page string is forwarded, not the parsed pageno.
		intent.putExtra("page", page);
		intent.putExtra("Domain_Code", domaincode);
		startActivity(intent);
	}
	
	
	/**
	 * Runs one lookup per execution. checks records the key so that onPostExecute knows which
	 * spinner, ID array and dialog to fill.
	 */
	public class SpinnerProcess extends AsyncTask<String, Void, String> {
		String checks;
		ProgressDialog dialog;
		
		@Override
	    protected void onPreExecute() 
	    {
	        super.onPreExecute();
	        // The progress dialog is shown on the UI thread before the network call and dismissed
	        // first thing in onPostExecute.
	        dialog = new ProgressDialog(WishToRentAdv.this);
	        dialog.setMessage("Please wait...");
	        dialog.show();
	    }
		@Override
		protected String doInBackground(String... params) {
			// val stays null if the key matches none of the three lookups.
			String val = null;
			try {
				checks=params[0];
				if(checks.equals("Advertiser")){
					SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);

					request.addProperty("ModuleName", modulename.toString().trim());
					request.addProperty("CategoryName", category.toString().trim());					
				
					Connection con = new Connection();
					// The returned string is handled by onPostExecute as either "Timeout" or a
					// JSON document.
					val = con.checkprogress(request, SOAP_ACTION1, URL);
				}else if(checks.equals("Furnished")){
					SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME2);

					request.addProperty("ModuleName", modulename.toString().trim());
					request.addProperty("CategoryName", category.toString().trim());					
				
					Connection con = new Connection();
					val = con.checkprogress(request, SOAP_ACTION2, URL);
				}else if(checks.equals("PropertyType")){
					SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME3);

					request.addProperty("ModuleName", modulename.toString().trim());
					request.addProperty("CategoryName", category.toString().trim());					
				
					Connection con = new Connection();
					val = con.checkprogress(request, SOAP_ACTION3, URL);
				}				
			} catch (Exception e) {
				e.printStackTrace();
				val = e.toString();
			}
			return val;
		}

		@Override
		public void onPostExecute(final String result) {
			dialog.dismiss();
			try {
				// "Timeout" is checked before the key, so a timed-out fetch only shows a toast and
				// leaves the spinner unchanged.
				if (result.equals("Timeout")) {
					Toast.makeText(WishToRentAdv.this, "Server not found",
							Toast.LENGTH_LONG).show();
				}else if(checks.equals("Advertiser")){
					try {
						if (result != null){
							JSONObject jObject1 = new JSONObject(result);
							// The keys " Header ", " Body " and " Result" include spaces and must
							// match exactly. The Header value is itself a JSON string, so it is
							// parsed a second time.
							String string = jObject1.getString(" Header ");
							JSONObject jobj1 = new JSONObject(string);
							Privateinformation = jobj1.optJSONArray(" Body ");
							String str = jobj1.getString(" Result");
							// A Result of 0 shows a toast and leaves the lists and spinner as they
							// were.
							res = Integer.parseInt(str);
							if (res == 0) {
								Toast.makeText(WishToRentAdv.this,"Values not found",Toast.LENGTH_LONG).show();
							} else {
								stringArrayListE.clear();																					    
								stringArrayList.clear();
								stringArrayList1.clear();
								// The placeholder at index 0 keeps dialog positions, spinner
								// positions and ID positions equal. For example, rows (ID 4
								// "Agent") and (ID 7 "Owner") give ID ["0","4","7"] and Name
								// ["-SELECT-","Agent","Owner"], and picking item 2 selects "Owner"
								// and sets advertiserID to "7".
								stringArrayList.add("0");
								stringArrayList1.add("-SELECT-");
								System.out.println("result="+str);
								System.out.println("housewanted_models-----" + Privateinformation);
								for (int i = 0; i < Privateinformation.length(); i++) {
									JSONObject c = Privateinformation.getJSONObject(i);
									String unique = c.getString("ID");
									String unique_name = c.getString("NAME");				
									stringArrayListE.add("SELECT");									
									stringArrayList.add(unique);
									stringArrayList1.add(unique_name);
	
									// The arrays and adapter are rebuilt on every row, so after
									// the loop they hold the full list.
									ID = stringArrayList.toArray(new String[stringArrayList.size()]);
									Name = stringArrayList1.toArray(new String[stringArrayList1.size()]);									
									ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
											WishToRentAdv.this,
											android.R.layout.simple_spinner_item,	Name);
									Advertiser.setAdapter(spin_adapter1);
									spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
								}
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
										WishToRentAdv.this);
								alertDialogBuilder.setTitle("Select an option");
								// The dialog offers the same Name array as the spinner. Picking an
								// item moves the spinner to that position and stores the matching
								// ID; picking item 0 stores "0", which enteringmethod then blanks
								// because the spinner shows -SELECT-.
								alertDialogBuilder.setItems(Name,new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialogInterface,int item) {
												Advertiser.setSelection(item);	
												advertiserID = ID[item];
												System.out.println(advertiserID);
											}
										});
								AlertDialog alert = alertDialogBuilder.create();
								alert.show();																																																																
							}
						} else {
								Toast.makeText(WishToRentAdv.this,"wrong values",Toast.LENGTH_LONG).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else if(checks.equals("Furnished")){
					// Same parsing as the advertiser branch, filling ID1/Name1, the Furnished
					// spinner and furnishedID.
					try {
						if (result != null){
							JSONObject jObject1 = new JSONObject(result);
							String string = jObject1.getString(" Header ");
							JSONObject jobj1 = new JSONObject(string);
							Privateinformation = jobj1.optJSONArray(" Body ");
							String str = jobj1.getString(" Result");
							res = Integer.parseInt(str);
							if (res == 0) {
								Toast.makeText(WishToRentAdv.this,"Values not found",Toast.LENGTH_LONG).show();
							} else {
								stringArrayListE.clear();																					    
								stringArrayList.clear();
								stringArrayList1.clear();
								stringArrayList.add("0");
								stringArrayList1.add("-SELECT-");
								System.out.println("result="+str);
								System.out.println("Motor_models-----" + Privateinformation);
								for (int i = 0; i < Privateinformation.length(); i++) {
									JSONObject c = Privateinformation.getJSONObject(i);
									String unique = c.getString("ID");
									String unique_name = c.getString("NAME");				
									stringArrayListE.add("SELECT");									
									stringArrayList.add(unique);
									stringArrayList1.add(unique_name);
	
									// Rebuilt per row like ID and Name; the final pass holds every
									// furnished option.
									ID1 = stringArrayList.toArray(new String[stringArrayList.size()]);
									Name1 = stringArrayList1.toArray(new String[stringArrayList1.size()]);									
									ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
											WishToRentAdv.this,
											android.R.layout.simple_spinner_item,Name1);
									Furnished.setAdapter(spin_adapter1);
									spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
								}
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
										WishToRentAdv.this);
								alertDialogBuilder.setTitle("Select an Option");
								alertDialogBuilder.setItems(Name1,new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialogInterface,int item) {
												Furnished.setSelection(item);	
												// ID1 index item matches the spinner position just
												// selected.
												furnishedID = ID1[item];
												System.out.println(furnishedID);
											}
										});
								AlertDialog alert = alertDialogBuilder.create();
								alert.show();																																																																
							}
						} else {
								Toast.makeText(WishToRentAdv.this,"wrong values",Toast.LENGTH_LONG).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}					
				}else if(checks.equals("PropertyType")){					
					// Same parsing again, filling ID2/Name2, the PropertyType spinner and typeID.
					try {
						if (result != null){
							JSONObject jObject1 = new JSONObject(result);
							String string = jObject1.getString(" Header ");
							JSONObject jobj1 = new JSONObject(string);
							Privateinformation = jobj1.optJSONArray(" Body ");
							String str = jobj1.getString(" Result");
							res = Integer.parseInt(str);
							if (res == 0) {
								Toast.makeText(WishToRentAdv.this,"Values not found",Toast.LENGTH_LONG).show();
							} else {
								stringArrayListE.clear();																					    
								stringArrayList.clear();
								stringArrayList1.clear();
								stringArrayList.add("0");
								stringArrayList1.add("-SELECT-");
								System.out.println("result="+str);
								System.out.println("Motor_models-----" + Privateinformation);
								for (int i = 0; i < Privateinformation.length(); i++) {
									JSONObject c = Privateinformation.getJSONObject(i);
									String unique = c.getString("ID");
									String unique_name = c.getString("NAME");				
									stringArrayListE.add("SELECT");									
									stringArrayList.add(unique);
									stringArrayList1.add(unique_name);
	
									ID2 = stringArrayList.toArray(new String[stringArrayList.size()]);
									Name2 = stringArrayList1.toArray(new String[stringArrayList1.size()]);									
									ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
											WishToRentAdv.this,
											android.R.layout.simple_spinner_item, Name2);
									PropertyType.setAdapter(spin_adapter1);
									spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
								}
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
										WishToRentAdv.this);
								alertDialogBuilder.setTitle("Select an Option");
								alertDialogBuilder.setItems(Name2,new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialogInterface,int item) {
												PropertyType.setSelection(item);	
												// ID2 index item matches the spinner position just
												// selected.
												typeID = ID2[item];
												System.out.println(typeID);
											}
										});
								AlertDialog alert = alertDialogBuilder.create();
								alert.show();																																																																
							}
						} else {
								Toast.makeText(WishToRentAdv.this,"wrong values",Toast.LENGTH_LONG).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}					
				}
					
			} catch (Exception e) {				
				// Catches anything thrown outside the per-key blocks and only prints it, so the
				// screen stays open.
				System.out.println(e.toString());
			}
		}
	}
}
