/*
 * Shows an advanced search form for holiday houses, taking the category, module name, page and
 * domain code from the launching intent and passing the chosen filters on to HouseListPage.
 * Tapping either spinner starts a SpinnerProcess task. Off the UI thread it asks for the
 * advertiser or property type list using the intent's module and category names, then
 * onPostExecute fills the spinner and opens a pick list whose choice sets advertiserID or typeID.
 * The search button checks that each filled price pair and size pair is in order, and
 * enteringmethod swaps blank entries for defaults before starting the list screen.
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
 * Holds the form state in instance fields that are shared by the click handlers, enteringmethod
 * and the inner SpinnerProcess task, so each of them reads the latest values.
 */
public class HolidayHouseRentAdv   extends Activity{
	
	Spinner PropertyType,Advertiser;
	EditText min_price,max_price,min_size,max_size,keyword,Berths;
	/**
	 * The text entries are copied into these strings on each search press; advertiserID and typeID
	 * are set only by the pick-list dialogs or cleared in enteringmethod.
	 */
	String minprice,maxprice,minsize,maxsize,key,adv,Ptype,berth,category,modulename,domaincode,advertiserID,typeID,page;
	String vv;
	Button search, reset;
	/**
	 * These are static but set in every onCreate from URLActivity. SpinnerProcess reads them
	 * on its background thread.
	 */
	private static String NAMESPACE;
	private static String URL; 
    private static String SOAP_ACTION1 = "http://www.portal.example/GetAdvertiser";
	private static String METHOD_NAME1 = "GetAdvertiser";
	private static String SOAP_ACTION3 = "http://www.portal.example/GetPropertyType";
	private static String METHOD_NAME3 = "GetPropertyType";
	JSONArray Privateinformation;
	/**
	 * res holds the numeric Result of the latest list response, and pageno is parsed from the
	 * "Page" extra.
	 */
	int res,pageno;
	/**
	 * ID/Name back the advertiser pick list and ID2/Name2 the property type pick list, so each
	 * dialog keeps its own index-to-ID mapping even though both share the lists below.
	 */
	String[] ID,Name,ID2,Name2;
	Boolean isInternetPresent = false;
	ConnectionDetector cd;
	/**
	 * The three lists are reused by both responses and cleared at the start of each one;
	 * stringArrayList collects IDs and stringArrayList1 the matching display names, at the same
	 * index.
	 */
	ArrayList<String> stringArrayListE = new ArrayList<String>();
	ArrayList<String> stringArrayList = new ArrayList<String>();
	ArrayList<String> stringArrayList1 = new ArrayList<String>();
	String Text;

	private String[] cty,img,ttl,prce,create;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.holihouserentadvxml);
		
		URLActivity url=new URLActivity();
		NAMESPACE=url.getNameSpace();
		URL=url.getcommon();
		
		//TextView for Advancedsearch
		TextView txt = new TextView(this);
		txt = ((TextView) findViewById(R.id.holiadvtext));

		// Without the "Advancedsearch" extra, category, modulename, page and domaincode stay null
		// and pageno stays 0, and the title text is left unchanged.
		if(getIntent().hasExtra("Advancedsearch"))
		{
			category = getIntent().getStringExtra("categoryname");
		
		System.out.println("category_Name==" + category);

		//module_name
		modulename = getIntent().getStringExtra("modulename");
		System.out.println("module_name="+modulename);

		//pageno
		page = getIntent().getStringExtra("Page");
		System.out.println("page_no="+page);

		// The "Page" extra must hold an integer string, because parseInt throws on anything else.
		pageno = Integer.parseInt(page);
		//category Holiday/home rent and Holiday/home sale
		if(category.equals("Holiday/HomeRent"))
		{
			vv="HOLIDAY HOUSE FOR RENT ADVANCE SEARCH";
			txt.setText(vv);
			txt.setTypeface(null, Typeface.BOLD);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);
		}else{
			vv="HOLIDAY HOUSE FOR SALE ADVANCE SEARCH";
			txt.setText(vv);
			txt.setTypeface(null, Typeface.BOLD);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);
		}

		//domain_code
		domaincode = getIntent().getStringExtra("Domain_Code");
		}

		// The detector is checked on every spinner tap rather than once here, so a connection lost
		// after start-up is still caught.
		cd = new ConnectionDetector(getApplicationContext());

		PropertyType = (Spinner) findViewById(R.id.holitype);
		Advertiser = (Spinner) findViewById(R.id.holiadvertiser);
		search = (Button) findViewById(R.id.holisearch);
		reset = (Button) findViewById(R.id.holireset);
		min_price = (EditText) findViewById(R.id.holiminprice);
		max_price = (EditText) findViewById(R.id.holimaxprice);
		min_size = (EditText) findViewById(R.id.holiminsize);
		max_size = (EditText) findViewById(R.id.holimaxsize);
		keyword = (EditText) findViewById(R.id.holikeyword);
		Berths = (EditText) findViewById(R.id.holiberths);

		//set the default item into spinner
		String[] spinnerItems = {"-SELECT-"};

		// Spinner adapter
		ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(HolidayHouseRentAdv.this, android.R.layout.simple_spinner_item, spinnerItems);

		Advertiser.setAdapter(spin_adapter1);

		PropertyType.setAdapter(spin_adapter1);

		//Advertiser spinner
		Advertiser.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Acting only on ACTION_UP starts one request per tap, not one per touch event;
				// each tap starts a new task.
				if(event.getAction() == MotionEvent.ACTION_UP){
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent)
					{
						String[] checksp = {"Advertiser"};
						new SpinnerProcess().execute(checksp);
					}else
					{
						Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection",Toast.LENGTH_LONG).show();
					}

				}
				// Returning true consumes the touch, so the spinner's own dropdown doesn't open
				// and the pick-list dialog from SpinnerProcess takes its place.
				return true;
			}
		});

		//PropertyType spinner
		PropertyType.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_UP){
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent)
					{
						String[] checksp = {"PropertyType"};
						new SpinnerProcess().execute(checksp);
					}else
					{
						Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection",Toast.LENGTH_LONG).show();
					}

				}
				return true;
			}
		});
		
		search.setOnClickListener
		(
				new View.OnClickListener() 
				{
					// Reads every field, then walks a tree on which bounds are filled: a pair is
					// compared only when both sides are non-empty, and any other combination goes
					// straight to enteringmethod.
					public void onClick(View v) 
					{
						//Here getting the values from minprice text
						minprice =min_price.getText().toString();
						System.out.println("minprice="+minprice);
						
						//Here getting the values from maxprice text
						maxprice =max_price.getText().toString();
						System.out.println("maxprice="+maxprice);
						
						//Here getting the values from minsize text
						minsize =min_size.getText().toString();
						System.out.println("minsize="+minsize);
						
						//Here getting the values from maxsize text
						maxsize =max_size.getText().toString();
						System.out.println("maxsize="+maxsize);
						
						//Here getting the values from keyword text
						key =keyword.getText().toString();
						System.out.println("keyword="+key);
						
						//Here getting the values from Advertiser text
						adv = Advertiser.getSelectedItem().toString();
						System.out.println("advertiser="+adv);
						
						//Here getting the values from PropertyType text
						Ptype = PropertyType.getSelectedItem().toString();
						System.out.println("PropertyType="+Ptype);
						
						//Here getting the values from berths text
						berth =Berths.getText().toString();
						System.out.println("Berths="+berth);
						
						// With a minimum but no maximum price, the branch skips the price
						// comparison and goes on to check sizes.
						if(!minprice.equals(""))
						{
							if(!maxprice.equals(""))
							{
								// The entries are parsed as double, so decimal and large
								// amounts are accepted.
								double i=Double.parseDouble(minprice);
								System.out.println(i);
								double j=Double.parseDouble(maxprice);

								// The check is strict, so equal bounds are rejected; min 100 and
								// max 100 shows the toast and moves focus to the max price field.
								if(j>i)
								{

									// Sizes are compared as ints, so an entry of 50 against 40
									// fails the check below while 40 against 50 passes.
									if(!minsize.equals(""))
									{
										if(!maxsize.equals(""))
										{
											int k=Integer.parseInt(minsize);
											int l=Integer.parseInt(maxsize);
											// Searching goes ahead only when the maximum size is
											// strictly greater, so min 60 and max 60 is refused.
											if(l>k)
											{
												enteringmethod(pageno);
											}
											else
											{
												Toast.makeText(HolidayHouseRentAdv.this, "Max Size should be greater than Min Size", Toast.LENGTH_LONG).show();
												max_size.requestFocus();
											}

										}
										else
										{
											enteringmethod(pageno);
										}
									}
									else
									{
										if(!maxsize.equals(""))
										{
											enteringmethod(pageno);
										}
										else
										{
											enteringmethod(pageno);
										}
									}
								}
								else
								{
									Toast.makeText(HolidayHouseRentAdv.this, "Max Price should be greater than Min Price", Toast.LENGTH_LONG).show();
									max_price.requestFocus();
								}
							}
							else
							{
								// Max price is empty, so only the size pair is left to check, the
								// same way as above.
								if(!minsize.equals(""))
								{
									if(!maxsize.equals(""))
									{
										int k=Integer.parseInt(minsize);
										int l=Integer.parseInt(maxsize);
										if(l>k)
										{
											enteringmethod(pageno);
										}
										else
										{
											Toast.makeText(HolidayHouseRentAdv.this, "Max Size should be greater than Min Size", Toast.LENGTH_LONG).show();
											max_size.requestFocus();
										}

									}
									else
									{
										enteringmethod(pageno);
									}
								}
								else
								{
									if(!maxsize.equals(""))
									{
										enteringmethod(pageno);
									}
									else
									{
										enteringmethod(pageno);
									}
								}
							}
						}
						else
						{


							// No minimum price is given here, so a lone maximum price is sent
							// without comparison and only the sizes are checked.
							if(!maxprice.equals(""))
							{
								if(!minsize.equals(""))
								{
									if(!maxsize.equals(""))
									{
										int k=Integer.parseInt(minsize);
										int l=Integer.parseInt(maxsize);
										if(l>k)
										{
											enteringmethod(pageno);
										}
										else
										{
											Toast.makeText(HolidayHouseRentAdv.this, "Max Size should be greater than Min Size", Toast.LENGTH_LONG).show();
											max_size.requestFocus();
										}

									}
									else
									{
										enteringmethod(pageno);
									}
								}
								else
								{
									if(!maxsize.equals(""))
									{
										enteringmethod(pageno);
									}
									else
									{
										enteringmethod(pageno);
									}
								}

							}
							else
							{

								// Neither price is given; the size pair is the only check left.
								if(!minsize.equals(""))
								{
									if(!maxsize.equals(""))
									{
										int k=Integer.parseInt(minsize);
										int l=Integer.parseInt(maxsize);
										if(l>k)
										{
											enteringmethod(pageno);
										}
										else
										{
											Toast.makeText(HolidayHouseRentAdv.this, "Max Size should be greater than Min Size", Toast.LENGTH_LONG).show();
											max_size.requestFocus();
										}

									}
									else
									{
										enteringmethod(pageno);
									}
								}
								else
								{
									if(!maxsize.equals(""))
									{
										enteringmethod(pageno);
									}
									else
									{
										enteringmethod(pageno);
									}
								}
							}

						}
					}


				});

		// After reset the spinners show -SELECT- again, so the next search clears advertiserID and
		// typeID in enteringmethod even though the dialogs had set them.
		reset.setOnClickListener
		( 
				new View.OnClickListener()
				{
					public void onClick(View v)
					{
						min_price.setText("");
						max_price.setText("");
						min_size.setText("");
						max_size.setText("");
						keyword.setText("");
						Berths.setText("");
						String[] spinnerItem = {"-SELECT-"};

						// Spinner adapter
						ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(HolidayHouseRentAdv.this, android.R.layout.simple_spinner_item, spinnerItem);
						// One adapter is shared by both spinners, as in onCreate, since each shows
						// only the placeholder.
						Advertiser.setAdapter(spin_adapter2);

						PropertyType.setAdapter(spin_adapter2);
						min_price.requestFocus();
						
						
					}
				});
	}

	/**
	 * Fills in defaults for blank entries and starts HouseListPage with every filter as a string
	 * extra.
	 */
	private void enteringmethod(int pageno)
	{
		System.out.println("entering into method....");

		// Empty numeric filters become "0", e.g. a blank minimum price is sent as Min_Price "0".
		if(minprice.equals(""))
		{
			minprice="0";
		}
		System.out.println("minprice:"+minprice);

		if(maxprice.equals(""))
		{
			maxprice="0";
		}
		System.out.println("maxprice:"+maxprice);

		if(minsize.equals(""))
		{
			minsize="0";
		}
		System.out.println("minsize:"+minsize);

		if(maxsize.equals(""))
		{
			maxsize="0";
		}
		System.out.println("maxsize:"+maxsize);
		
		// The keyword stays an empty string rather than "0".
		if(key.equals(""))
		{
			key="";
		}
		System.out.println("keyword:"+key);
		
		if(berth.equals(""))
		{
			berth="0";
		}
		System.out.println("Berths:"+berth);

		// If the spinner still shows -SELECT-, the advertiser filter is sent as "". Picking the
		// -SELECT- row in the dialog first sets advertiserID to "0", but this check then overrides
		// it to "".
		if(adv.equals("-SELECT-"))
		{
			advertiserID="";
		}
		System.out.println("Advertiser:"+advertiserID);

		// Same rule for the property type: the placeholder row clears typeID to "".
		if(Ptype.equals("-SELECT-"))
		{
			typeID="";
		}
		System.out.println("PropertyType:"+typeID);

		// The category is sent under both "Holiday/HomeRent" and "categoryname", and the page is
		// passed under the lowercase key "page".
		Intent intent=new Intent(HolidayHouseRentAdv.this, HouseListPage.class);
		intent.putExtra("Holiday/HomeRent", category);
		intent.putExtra("Min_Price", minprice);
		intent.putExtra("Max_Price", maxprice);
		intent.putExtra("Min_Size", minsize);
		intent.putExtra("Max_Size", maxsize);
		intent.putExtra("Keyword", key);
		intent.putExtra("NumberofBerths", berth);
		intent.putExtra("Advertiser", advertiserID);
		intent.putExtra("Type", typeID);

		intent.putExtra("categoryname", category);
		intent.putExtra("modulename", modulename);
		intent.putExtra("page", page);
		intent.putExtra("Domain_Code", domaincode);
		startActivity(intent);
	}

	//For web service call
	public class SpinnerProcess extends AsyncTask<String, Void, String> {

		/**
		 * The progress dialog is created in onPreExecute and dismissed first thing in
		 * onPostExecute, so it closes on every path.
		 */
		ProgressDialog dialog;
		/**
		 * Records which list was requested, so onPostExecute knows which spinner and ID field the
		 * response belongs to.
		 */
		String checks;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();    
			dialog = new ProgressDialog(HolidayHouseRentAdv.this);
			dialog.setMessage("Please wait...");
			dialog.show();

		}
		@Override
		protected String doInBackground(String... params) {
			String val = null;


			try {
				// params[0] must be "Advertiser" or "PropertyType"; any other value leaves val
				// null.
				checks = params[0];
				if (checks.equals("Advertiser")) {

					// Both requests carry the same two properties, trimmed, and differ only in
					// method name and SOAP action.
					SoapObject request = new SoapObject(
							NAMESPACE, METHOD_NAME1);

					request.addProperty("ModuleName", modulename.toString().trim());
					request.addProperty("CategoryName", category.toString().trim());

					// connecting to the server
					Connection con = new Connection();
					// The returned string is either the "Timeout" marker, which onPostExecute
					// checks for, or a JSON text to parse.
					val = con.checkprogress(request, SOAP_ACTION1, URL);


				} else if (checks.equals("PropertyType")) {

					SoapObject request = new SoapObject(
							NAMESPACE, METHOD_NAME3);

					request.addProperty("ModuleName", modulename.toString().trim());
					request.addProperty("CategoryName", category.toString().trim());

					// connecting to the server
					Connection con = new Connection();
					val = con.checkprogress(request, SOAP_ACTION3, URL);

				}


			} catch (Exception e) {
				e.printStackTrace();
				// On failure null is returned as the result, and onPostExecute reports it to the
				// user.
				val = null;
			}

			return val;
		}

		@Override
		public void onPostExecute(String result){
			dialog.dismiss();
			try {
				// Comparing from the literal side means a null result falls through to the
				// branches below, which report it as "wrong values".
				if ("Timeout".equals(result)) {
					Toast.makeText(HolidayHouseRentAdv.this, "Server not found", Toast.LENGTH_LONG).show();
				}


				else if (checks.equals("Advertiser")) {
					try{
						if (result != null) {
							// Creating JSON Parser instance for returned string
							JSONObject jobj = new JSONObject(result);
							// The keys include their surrounding spaces (" Header ", " Body ", "
							// Result") and must match the response exactly. The Header value is
							// itself a JSON string that gets parsed a second time.
							String headerJson = jobj.getString(" Header ");
							JSONObject jobj1 = new JSONObject(headerJson);
							// optJSONArray returns null when Body is missing, in which case the
							// loop below throws and the inner catch only prints the trace.
							Privateinformation = jobj1.optJSONArray(" Body ");
							String resultText =jobj1.getString(" Result");
							// A Result of 0 means no values and shows a toast; any other number
							// fills the list.
							res = Integer.parseInt(resultText);
							if (res != 0) {

								// The lists are cleared before refilling so a repeat tap doesn't
								// pile up entries from earlier responses.
								stringArrayListE.clear();
                                stringArrayList.clear();
								stringArrayList1.clear();
								// Index 0 is always the placeholder pair ("0", "-SELECT-"), so
								// dialog positions line up with ID. With two rows A and B, Name
								// becomes [-SELECT-, A, B] and ID becomes ["0", idA, idB].
								stringArrayList.add("0");
								stringArrayList1.add("-SELECT-");
								ID =stringArrayList.toArray(new String[stringArrayList.size()]);
								Name=stringArrayList1.toArray(new String[stringArrayList1.size()]);

								System.out.println("result=" + resultText);
								System.out.println("housewanted_models-----"
										+ Privateinformation);
								// Each row needs both ID and NAME; a row missing either makes
								// getString throw and stops the fill at that point.
								for (int i = 0; i < Privateinformation.length(); i++) {
									JSONObject c = Privateinformation.getJSONObject(i);
									String unique = c.getString("ID");
									String unique_name = c.getString("NAME");

									stringArrayListE.add("SELECT");
                                    stringArrayList.add(unique);
                                    stringArrayList1.add(unique_name);
									// The arrays and adapter are rebuilt on every pass, and only
									// the last pass's versions remain. With an empty Body the loop
									// never runs, so Name and ID hold only the placeholder.
									ID =stringArrayList.toArray(new String[stringArrayList.size()]);
									Name=stringArrayList1.toArray(new String[stringArrayList1.size()]);
									ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(HolidayHouseRentAdv.this, android.R.layout.simple_spinner_item, Name);

									Advertiser.setAdapter(spin_adapter1);
									spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

								}
								// The dialog lists the same Name array as the spinner, so the
								// tapped index is used both for the spinner selection and for the
								// ID lookup.
								final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HolidayHouseRentAdv.this);
								// set title
								alertDialogBuilder.setTitle("Select Brand");
								// set dialog message
								alertDialogBuilder.setItems(Name, new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int item) {
                                        Advertiser.setSelection(item);

										// Choosing position 2 in the example above sets
										// advertiserID to idB; position 0 gives "0".
										advertiserID = ID[item];
                                        System.out.println(advertiserID);
									}
								});
								// create alert dialog
								AlertDialog alert = alertDialogBuilder.create();
								// show it
								alert.show();
							}
							else {
								Toast.makeText(HolidayHouseRentAdv.this, "Values not found", Toast.LENGTH_LONG).show();
							}
						} else {
							Toast.makeText(HolidayHouseRentAdv.this, "wrong values", Toast.LENGTH_LONG).show();
						}
					}catch(Exception e){
						e.printStackTrace();
					}

				}else if (checks.equals("PropertyType")) {
					// Mirrors the advertiser branch, but writes into ID2/Name2 and the
					// PropertyType spinner.
					try {
						if (result != null) {
							// Creating JSON Parser instance for returned string
							JSONObject jobj = new JSONObject(result);
							String headerJson = jobj.getString(" Header ");
							JSONObject jobj1 = new JSONObject(headerJson);
							Privateinformation = jobj1.optJSONArray(" Body ");
							String resultText = jobj1.getString(" Result");
							res = Integer.parseInt(resultText);
							if (res != 0) {

								stringArrayListE.clear();
								stringArrayList.clear();
								stringArrayList1.clear();

								// Unlike the advertiser branch, ID2 and Name2 are set only inside
								// the loop, so an empty Body leaves them from the previous
								// response, or null on first use.
								stringArrayList.add("0");
								stringArrayList1.add("-SELECT-");
								System.out.println("result=" + resultText);
								System.out.println("Motor_models-----" + Privateinformation + "");

								for (int i = 0; i < Privateinformation.length(); i++) {
									JSONObject c = Privateinformation.getJSONObject(i);
									String unique = c.getString("ID");
									String unique_name = c.getString("NAME");
									System.out.println("no of iterations=" + i);

									stringArrayListE.add("SELECT");
									stringArrayList.add(unique);
									stringArrayList1.add(unique_name);


									ID2 = stringArrayList.toArray(new String[stringArrayList.size()]);
									Name2= stringArrayList1.toArray(new String[stringArrayList1.size()]);
									ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(HolidayHouseRentAdv.this, android.R.layout.simple_spinner_item, Name2);

									PropertyType.setAdapter(spin_adapter1);
									spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
								}
								// This dialog lists Name2, so its positions line up with ID2.
								final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HolidayHouseRentAdv.this);
								// set title
								alertDialogBuilder.setTitle("Select an Option");
								// set dialog message
								alertDialogBuilder.setItems(Name2, new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int item) {
										PropertyType.setSelection(item);

										// Sets the type filter that enteringmethod sends as
										// "Type", unless the spinner still shows -SELECT-.
										typeID = ID2[item];
										System.out.println(typeID);
									}


								});

								// create alert dialog
								AlertDialog alert = alertDialogBuilder.create();
								// show it
								alert.show();

							}
							else {
								// A Result of 0 leaves the spinner and typeID as they were.
								Toast.makeText(HolidayHouseRentAdv.this, "Values not found", Toast.LENGTH_LONG).show();
							}
						} else {
							Toast.makeText(HolidayHouseRentAdv.this, "wrong values", Toast.LENGTH_LONG).show();
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}

			}catch(Exception e){
				// The outer catch only prints.
				System.out.println(e.toString());
			}
		}
	}
}
