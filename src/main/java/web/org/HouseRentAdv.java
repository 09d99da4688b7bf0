/*
 * Screen for an advanced property search. The launching intent supplies the category, module, page
 * and domain code, and the user types a rent range, a keyword and a bedroom count. Three dropdowns
 * (advertiser, furnished, property type) are filled on demand: a tap starts SpinnerProcess, which
 * makes a SOAP call off the UI thread. Its JSON reply rebuilds that spinner and opens a pick
 * dialog that stores the chosen ID in a field. Search checks the rent range, then enteringmethod
 * fills in defaults and passes everything to HouseListPage.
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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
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
 * Form state lives in fields shared by the touch and click listeners, the background task and
 * enteringmethod, so values set in one place are read in another.
 */
public class HouseRentAdv extends Activity{
/**
 * Raw text of each input and each spinner's shown item, captured on every search click and
 * defaulted in enteringmethod.
 */
String minrent;
String maxrent;
/**
 * Numeric " Result" code parsed from the latest dropdown reply; zero means no values.
 */
int res;
String Text;
String key;
String bed;
String adv;
String fur;
String Ptype;
String page;
String modulename;
String vv;
String category;
String domaincode;
/**
 * Server IDs chosen in the pick dialogs; set to "" by enteringmethod when the matching spinner
 * still shows -SELECT-.
 */
String advertiserID;
String furnishedID;
String typeID;
/**
 * Parallel lists of IDs and names, reused by all three dropdown fetches; index 0 always holds the
 * "0" / "-SELECT-" placeholder after a successful parse.
 */
ArrayList<String> stringArrayList = new ArrayList<String>();
ArrayList<String> stringArrayList1 = new ArrayList<String>();
/**
 * Body array of the most recent dropdown reply.
 */
JSONArray Privateinformation;
ArrayList<String> stringArrayListE = new ArrayList<String>();
/**
 * Refreshed on every spinner tap, before any fetch is started.
 */
Boolean isInternetPresent = false;

/**
 * Page extra parsed to an int.
 */
int pageno;
EditText min_rent,max_rent,keyword,nobedroom;
Spinner PropertyType,Advertiser,Furnished;
ConnectionDetector cd;
Button search,reset;
private String[] cty;
private String[] img,prce;
private String[] create;
private String[] ttl;
 /**
  * Parallel name and ID arrays per dropdown: Name/ID for advertiser, Name1/ID1 for furnished,
  * Name2/ID2 for property type; a dialog index picks the same position in both.
  */
 String [] Name2;
 String [] ID2;
 String [] Name1;
 String [] ID1;
 String [] Name;
 String [] ID;
 /**
  * SOAP action and method name pairs, one per dropdown service.
  */
 private static String SOAP_ACTION1= "http://www.service.example/GetAdvertiser";
 private static String METHOD_NAME1 = "GetAdvertiser";
 private static String SOAP_ACTION2= "http://www.service.example/GetFurnished";
 private static String METHOD_NAME2 = "GetFurnished";
 private static String SOAP_ACTION3= "http://www.service.example/GetPropertyType";
 private static String METHOD_NAME3 = "GetPropertyType";
/**
 * Assigned in onCreate from URLActivity and read by SpinnerProcess, so a fetch can only work after
 * onCreate has run.
 */
private static String NAMESPACE ;
private static String URL=null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Window features must be requested before setContentView, or Android throws.
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.houserentxml);
	URLActivity url=new URLActivity();
	NAMESPACE=url.getNameSpace();
	URL=url.getcommon();
	// Category, module name, page and domain code are set only when the intent carries the
	// Advancedsearch extra; otherwise they stay null.
	if (getIntent().hasExtra("Advancedsearch")) {
	category = getIntent().getStringExtra("categoryname");
	System.out.println("category_Name=="+category);
	modulename= getIntent().getStringExtra("modulename");
	System.out.println("module_name="+modulename);
	 page = getIntent().getStringExtra("Page");
	System.out.println("page_no="+page);
	// Page must hold a decimal integer string, or parseInt throws NumberFormatException.
	pageno=Integer.parseInt(page);
	TextView txt=new TextView(this);
	 txt = (TextView) findViewById(R.id.propertytext);
	     // The heading is replaced only for these two categories; any other category keeps the
	     // layout's own text.
	     if (category.equals("Private/HouseRent")) {
	      vv="PRIVATE HOUSE FOR RENT ADVANCE SEARCH";
	    	 txt.setText(vv);
	    	 txt.setTypeface(null, Typeface.BOLD);
	    	 // Size is given in raw pixels, so it is not scaled for screen density.
	    	 txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);
	    	} else if(category.equals("Private/WishToBuy")){
	    		 vv="PRIVATE WISH TO BUY ADVANCE SEARCH";
	    		 txt.setText(vv);
	    		 txt.setTypeface(null, Typeface.BOLD);
	    	     txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);
	    	}
	     domaincode = getIntent().getStringExtra("Domain_Code");
	}
	cd =new ConnectionDetector(getApplicationContext());
	PropertyType=(Spinner)findViewById(R.id.propertytype);
	Advertiser=(Spinner)findViewById(R.id.propertyadvertiser);
	Furnished=(Spinner)findViewById(R.id.propertyfurnished);
	search=(Button)findViewById(R.id.propertysearch);
	reset=(Button)findViewById(R.id.propertyreset);
	min_rent=(EditText)findViewById(R.id.Propertyminrent);
	max_rent=(EditText)findViewById(R.id.propertymaxrent);
	keyword=(EditText)findViewById(R.id.propertykeyword);
	nobedroom=(EditText)findViewById(R.id.propertybedrooms);
	
	// Every spinner starts with a single -SELECT- entry, so getSelectedItem on search returns a
	// value even before any fetch; one adapter is shared by all three.
	String[] st={"-SELECT-"};
	ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,st);
	Advertiser.setAdapter(spin_adapter1);
	Furnished.setAdapter(spin_adapter1);
	PropertyType.setAdapter(spin_adapter1);
	// The listener acts only on finger lift but returns true for every event, which consumes the
	// touch so the spinner's own dropdown does not open; the pick dialog takes its place.
	Advertiser.setOnTouchListener(new OnTouchListener() {
		
			@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_UP) {  
		    	isInternetPresent = cd.isConnectingToInternet();
		    	if(isInternetPresent){
		    		String[] checksp = { "Advertiser" };
		    	    // Each tap starts a fresh task; the single string tells doInBackground which
		    	    // service to call and onPostExecute which spinner to fill.
		    	    new SpinnerProcess().execute(checksp);
		    	} else {
		    		Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection",Toast.LENGTH_LONG).show();
		    	}
		    	}
		    	return true;
		}
	});
	
	Furnished.setOnTouchListener(new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_UP) {  
		    	isInternetPresent = cd.isConnectingToInternet();
		    	if(isInternetPresent){
		    		String[] checksp = { "Furnished" };
		    	    new SpinnerProcess().execute(checksp);
		    	} else {
		    		Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection",Toast.LENGTH_LONG).show();
		    	}
		    	}
		    	return true;
		}
	});
	
	PropertyType.setOnTouchListener(new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_UP) {  
		    	isInternetPresent = cd.isConnectingToInternet();
		    	if(isInternetPresent){
		    		String[] checksp = { "PropertyType" };
		    	    new SpinnerProcess().execute(checksp);
		    	} else {
		    		Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection",Toast.LENGTH_LONG).show();
		    	}
		    	}
		    	return true;
		}
	});
	search.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
			// All inputs are copied into fields because enteringmethod reads them from there
			// rather than from parameters.
			minrent = min_rent.getText().toString();
			System.out.println("minrent="+minrent);
			maxrent = max_rent.getText().toString();
			System.out.println("maxrent="+maxrent);
			key = keyword.getText().toString();
			System.out.println("keyword="+key);
			adv = Advertiser.getSelectedItem().toString();
			System.out.println("advertiser="+adv);
			fur = Furnished.getSelectedItem().toString();
			System.out.println("furnished="+fur);
			Ptype = PropertyType.getSelectedItem().toString();
			System.out.println("PropertyType="+Ptype);
			bed=nobedroom.getText().toString();
			System.out.println("bedrooms="+bed);
			
			// Rents are compared only when both are filled, parsed as doubles, and max must be
			// strictly greater: min 500 with max 500 shows the toast and moves focus to max, while
			// min 500 with max 800 searches.
			if (!(minrent.equals(""))) {
				
				if (!(maxrent.equals(""))) {
					double i = Double.valueOf(minrent);
					System.out.println(i);
					double j = Double.valueOf(maxrent);
					if (j > i) {
						// activate intent for property
						enteringmethod(pageno);

					} else {
						Toast.makeText(HouseRentAdv.this,
								"Max Rent should be greater than Min Rent",
								Toast.LENGTH_LONG).show();
						max_rent.requestFocus();
					}

				} else {
					// activate intent without checking max rent
					enteringmethod(pageno);

				}

			} else {
				// With min rent empty, both branches search at once, so a lone max rent is never
				// checked.
				if (!(maxrent.equals(""))) {
					// activate intent without min rent
					enteringmethod(pageno);

				}

				else {
					// activate intent
					enteringmethod(pageno);

				}

			}
				}
				});
	
	reset.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Reset clears the text and restores -SELECT- adapters. Chosen IDs keep their values,
			// but because the spinners show -SELECT- again, enteringmethod blanks them on the next
			// search.
			min_rent.setText("");
			max_rent.setText("");
			keyword.setText("");
			nobedroom.setText("");
			
			String[] st={"-SELECT-"};
			ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(HouseRentAdv.this,android.R.layout.simple_spinner_item,st);
			Advertiser.setAdapter(spin_adapter1);
			Furnished.setAdapter(spin_adapter1);
			PropertyType.setAdapter(spin_adapter1);
			min_rent.requestFocus();
			
			
			
		}
	});
}
/**
 * Fills defaults for empty inputs: rents and bedrooms become "0" and the keyword stays empty. For
 * example, min "" with max "2000" and bedrooms "" sends Min_Rent "0", Max_Rent "2000" and
 * NumberofBedrooms "0".
 */
private void enteringmethod(int pageno) {
	System.out.println("entering into method....");
	if (minrent.equals("")) {
		minrent = "0";
	}

	System.out.println("minrent:" + minrent);

	if (maxrent.equals("")) {
		maxrent = "0";

	}

	System.out.println("maxrent:" + maxrent);

	if (key.equals("")) {
		key = "";

	}

	System.out.println("keyword:" + key);
	
	if (bed.equals("")) {
		bed = "0";

	}

	System.out.println("BedRooms:" + bed);
	
	// If the spinner still shows the placeholder, the ID is blanked so an earlier dialog pick is
	// not sent; otherwise the ID from the last dialog pick goes out.
	if (adv.equals("-SELECT-")) {
		advertiserID = "";

	}

	System.out.println("Advertiser:" + advertiserID);
	
	if (fur.equals("-SELECT-")) {
		furnishedID = "";

	}

	System.out.println("furnished:" + furnishedID);
	
	if (Ptype.equals("-SELECT-")) {
		typeID = "";

	}

	System.out.println("PropertyType:" + typeID);
	

	// Category goes out under two keys, and page as the original string; the receiving screen
	// reads these exact key names.
	Intent intent= new Intent(HouseRentAdv.this,HouseListPage.class);
	intent.putExtra("Private/HouseRent", category);
	intent.putExtra("Min_Rent", minrent);
	intent.putExtra("Max_Rent", maxrent);
	intent.putExtra("Keyword", key);
	intent.putExtra("NumberofBedrooms", bed);
	intent.putExtra("Advertiser", advertiserID);
	intent.putExtra("Furnished", furnishedID);
	intent.putExtra("Type", typeID);
	intent.putExtra("categoryname", category);
	intent.putExtra("modulename", modulename);
	intent.putExtra("page", page);
	intent.putExtra("Domain_Code", domaincode);
	startActivity(intent);

}
	/**
	 * Background fetch for one dropdown. The kind name travels in checks from doInBackground to
	 * onPostExecute, which parses the reply on the UI thread.
	 */
	public class SpinnerProcess extends AsyncTask<String, Void, String>{
		ProgressDialog dialog;
		String checks;
		@Override
	    protected void onPreExecute() {
		    super.onPreExecute();
		    // Built with the activity as context and dismissed at the start of onPostExecute.
		    dialog = new ProgressDialog(HouseRentAdv.this);
		    dialog.setMessage("Please wait...");
		    dialog.show();
		}
		@Override
		protected String doInBackground(String... params) {
			String val = null;
			try {
		        // Only the first parameter is read.
		        checks=params[0];
		        if (checks.equals("Advertiser")) {
				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
				// Every dropdown request carries the same ModuleName and CategoryName taken from
				// the intent extras, trimmed.
				request.addProperty("ModuleName", modulename.toString().trim());
				request.addProperty("CategoryName", category.toString().trim());
				Connection con = new Connection();
				val = con.checkprogress(request, SOAP_ACTION1, URL);
		        } else if (checks.equals("Furnished")) {
					SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME2);
					request.addProperty("ModuleName", modulename.toString().trim());
					request.addProperty("CategoryName", category.toString().trim());
					Connection con = new Connection();
					val = con.checkprogress(request, SOAP_ACTION2, URL);
					
		        } else if (checks.equals("PropertyType")) {
					SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME3);
					request.addProperty("ModuleName", modulename.toString().trim());
					request.addProperty("CategoryName", category.toString().trim());
					Connection con = new Connection();
					val = con.checkprogress(request, SOAP_ACTION3, URL);
					
		        }
			} catch (Exception e) {
		    	 e.printStackTrace();
		    val=e.toString();
		     }
			return val;
	}
		
		
		@Override
		public void onPostExecute(String result) {
			// Dismissed before parsing, so the progress dialog closes whatever the outcome.
			dialog.dismiss();
			try {
				// A "Timeout" string from the connection is reported as "Server not found". A null
				// result makes equals throw, which the outer catch prints.
				if (result.equals("Timeout")) {
					Toast.makeText(HouseRentAdv.this,
						"Server not found", Toast.LENGTH_LONG).show();
				} else {
					if (checks.equals("Advertiser")) {
						try {
							if (result != null) {
								// The reply is a JSON object whose " Header " key (spaces
								// included) holds a string that is itself JSON. Inside it, " Body
								// " is an array of ID/NAME objects and " Result" is a numeric
								// string. A missing key throws JSONException into the catch below.
								JSONObject json = new JSONObject(result);
								 String str= json.getString(" Header ");
								 JSONObject jobj1 = new JSONObject(str);
								 Privateinformation = jobj1
										 .optJSONArray(" Body ");
								String str1 = jobj1.getString(" Result");
								// A Result of zero shows "Values not found"; any other number
								// fills the list.
								res=Integer.parseInt(str1);
							if(res!=0){
									// The lists are cleared and seeded so that dialog index 0 is
									// -SELECT- with ID "0". For example, a body holding one row
									// with ID "7" and NAME "Agent" yields ID {"0","7"} and Name
									// {"-SELECT-","Agent"}.
									stringArrayListE.clear();
									stringArrayList.clear();
									stringArrayList1.clear();
									stringArrayList.add("0");
									stringArrayList1.add("-SELECT-");
									
									System.out.println("result="+str1);
									System.out.println("housewanted_models-----"
											+ Privateinformation);
									 // Arrays and adapter are rebuilt on every row, so after the
									 // loop they hold all rows.
									 for (int i=0;i < Privateinformation.length(); i++) {
											JSONObject c = Privateinformation
													.getJSONObject(i);
											String unique = c.getString("ID");
											String unique_name = c.getString("NAME");
											stringArrayListE.add("SELECT");
											stringArrayList.add(unique);
											stringArrayList1.add(unique_name);
											ID = stringArrayList.toArray(new String[stringArrayList
													.size()]);
											Name = stringArrayList1.toArray(new String[stringArrayList1
													.size()]);
											// showing in dropdown
											ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
													HouseRentAdv.this,
													android.R.layout.simple_spinner_item,
													Name);

											Advertiser
													.setAdapter(spin_adapter1);
											spin_adapter1
													.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									}
									// The dialog lists the same names as the spinner, so the
									// tapped index is both the spinner position and the ID index.
									AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
											HouseRentAdv.this);
									alertDialogBuilder.setTitle("Select Brand");
									alertDialogBuilder.setItems(Name,
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int item) {
													// Choosing the first item stores ID "0", but
													// enteringmethod then sees -SELECT- and sends ""
													// instead.
													Advertiser
															.setSelection(item);
													advertiserID = ID[item];
													
													System.out
															.println(advertiserID);
												}
											});

									AlertDialog alert = alertDialogBuilder
											.create();

									alert.show();
										}else{
											Toast.makeText(HouseRentAdv.this,"Values not found",Toast.LENGTH_LONG).show();
										}
									

							} else {
								Toast.makeText(HouseRentAdv.this,
										"wrong values",
										Toast.LENGTH_LONG).show();
							}
										

						} catch (Exception e) {
							e.printStackTrace();
						}

					} else if (checks.equals("Furnished")) {
						try {
							if (result != null) {
								JSONObject json = new JSONObject(result);
								 String str= json.getString(" Header ");
								 JSONObject jobj1 = new JSONObject(str);
								 Privateinformation = jobj1
										 .optJSONArray(" Body ");
								String str1 = jobj1.getString(" Result");
								res=Integer.parseInt(str1);
							if(res!=0){
									stringArrayListE.clear();
									stringArrayList.clear();
									stringArrayList1.clear();
									stringArrayList.add("0");
									stringArrayList1.add("-SELECT-");
									
									System.out.println("result="+str1);
									System.out.println("Motor_models-----"
											+ Privateinformation);
									 for (int i=0;i < Privateinformation.length(); i++) {
											JSONObject c = Privateinformation
													.getJSONObject(i);
											String unique = c.getString("ID");
											String unique_name = c.getString("NAME");
											stringArrayListE.add("SELECT");
											stringArrayList.add(unique);
											stringArrayList1.add(unique_name);
											ID1 = stringArrayList.toArray(new String[stringArrayList
													.size()]);
											Name1 = stringArrayList1.toArray(new String[stringArrayList1
													.size()]);
											// showing in dropdown
											ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
													HouseRentAdv.this,
													android.R.layout.simple_spinner_item,
													Name1);

											Furnished
													.setAdapter(spin_adapter1);
											spin_adapter1
													.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									}
									AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
											HouseRentAdv.this);
									alertDialogBuilder.setTitle("Select an Option");
									alertDialogBuilder.setItems(Name1,
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int item) {
													Furnished
															.setSelection(item);
													// The furnished ID is set only here, from the tapped
													// dialog row.
													furnishedID = ID1[item];
													
													System.out
															.println(furnishedID);
												}
											});

									AlertDialog alert = alertDialogBuilder
											.create();

									alert.show();
										}else{
											Toast.makeText(HouseRentAdv.this,"Values not found",Toast.LENGTH_LONG).show();
										}
									

							} else {
								Toast.makeText(HouseRentAdv.this,
										"wrong values",
										Toast.LENGTH_LONG).show();
							}
										

						} catch (Exception e) {
							e.printStackTrace();
						}

					}
					else if (checks.equals("PropertyType")) {
						try {
							if (result != null) {
								JSONObject json = new JSONObject(result);
								 String str= json.getString(" Header ");
								 JSONObject jobj1 = new JSONObject(str);
								 Privateinformation = jobj1
										 .optJSONArray(" Body ");
								String str1 = jobj1.getString(" Result");
								res=Integer.parseInt(str1);
							if(res!=0){
									stringArrayListE.clear();
									stringArrayList.clear();
									stringArrayList1.clear();
									stringArrayList.add("0");
									stringArrayList1.add("-SELECT-");
									
									System.out.println("result="+str1);
									System.out.println("Motor_models-----"
											+ Privateinformation);
									 for (int i=0;i < Privateinformation.length(); i++) {
											JSONObject c = Privateinformation
													.getJSONObject(i);
											String unique = c.getString("ID");
											String unique_name = c.getString("NAME");
											stringArrayListE.add("SELECT");
											stringArrayList.add(unique);
											stringArrayList1.add(unique_name);
											ID2 = stringArrayList.toArray(new String[stringArrayList
													.size()]);
											Name2= stringArrayList1.toArray(new String[stringArrayList1
													.size()]);
											// showing in dropdown
											ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
													HouseRentAdv.this,
													android.R.layout.simple_spinner_item,
													Name2);

											PropertyType
													.setAdapter(spin_adapter1);
											spin_adapter1
													.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									}
									AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
											HouseRentAdv.this);
									alertDialogBuilder.setTitle("Select an Option");
									alertDialogBuilder.setItems(Name2,
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int item) {
													PropertyType
															.setSelection(item);
													// The property type ID is set only here, from the
													// tapped dialog row.
													typeID = ID2[item];
													
													System.out
															.println(typeID);
												}
											});

									AlertDialog alert = alertDialogBuilder
											.create();

									alert.show();
										}else{
											Toast.makeText(HouseRentAdv.this,"Values not found",Toast.LENGTH_LONG).show();
										}
									

							} else {
								Toast.makeText(HouseRentAdv.this,
										"wrong values",
										Toast.LENGTH_LONG).show();
							}
										

						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}
		} catch (Exception e) {
			System.out.println(e.toString());
		}
		}

		
	}
	
}
