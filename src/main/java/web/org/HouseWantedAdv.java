/*
 * Advanced search form for house-wanted adverts: the user enters minimum and maximum rent and a
 * keyword, and picks an advertiser and a furnished option. The values are then sent as extras to
 * HouseListPage. The two spinners do not open their own lists. A tap starts a SpinnerProcess that
 * calls a SOAP method, parses the JSON reply into parallel ID and name arrays, refills the spinner
 * and shows a dialog whose choice sets advertiserID or furnishedID. Category, module name, page
 * and domain code come from the launching intent; they are sent in each SOAP request and forwarded
 * with the search.
 */
package web.org;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class HouseWantedAdv extends Activity {
	/**
	 * Numeric Result field of the last parsed reply; zero is treated as no values found.
	 */
	int res;
	Spinner Advertiser,Furnished;
	String adv,fur;
	String advertiserID,furnishedID;
	String maxrent,minrent,key;
	EditText min_rent,max_rent,keyword;
	Button reset,search;
	/**
	 * Advertiser IDs and labels, index-aligned: entry 0 is the "0"/"-SELECT-" placeholder, and
	 * entry i+1 comes from Body element i.
	 */
	String []ID;
	String []Name;
	/**
	 * Same layout as ID and Name, but for the furnished spinner.
	 */
	String []ID1;
	String []Name1;
	String tt="ADVANCE SEARCH";
	private static String NAMESPACE ;
	private static String URL ;

	private static String SOAP_ACTION1 = "http://www.classifieds-portal.example/GetAdvertiser";
	private static String METHOD_NAME1 = "GetAdvertiser";
	private static String SOAP_ACTION2 = "http://www.classifieds-portal.example/GetFurnished";
	private static String METHOD_NAME2 = "GetFurnished";
	ConnectionDetector cd;
	String category,modulename,domaincode,page;
	Boolean isInternetPresent = false;
	int pageno;
	ArrayList<String> stringArrayListE = new ArrayList<String>();
	JSONArray Privateinformation;
	/**
	 * Scratch lists shared by both fetches and cleared at the start of each successful parse.
	 * ID/Name and ID1/Name1 are array copies taken from them, so a later fetch does not alter the
	 * earlier arrays.
	 */
	ArrayList<String> stringArrayList = new ArrayList<String>();
	ArrayList<String> stringArrayList1 = new ArrayList<String>(); 
	String Text; 
	private String[] create;
	private String[] ttl;
	private String[] cty;
	private String[] img;
	private String[] prce;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.housewantedxml);
		// NAMESPACE and URL are static and set only here, so they must be assigned before any
		// SpinnerProcess runs.
		URLActivity url=new URLActivity();
		NAMESPACE=url.getNameSpace();
		URL=url.getcommon();
		
		// The fields below are filled only when the launching intent carries Advancedsearch.
		// Otherwise category, modulename, page and domaincode stay null and pageno stays 0. Page
		// must be an integer string such as "1", or parseInt throws.
		if (getIntent().hasExtra("Advancedsearch")) {
			category = getIntent().getStringExtra("categoryname");
		System.out.println("category_Name=="+category);
		modulename = getIntent().getStringExtra("modulename");
		System.out.println("module_name="+modulename);
	    page = getIntent().getStringExtra("Page");
	    System.out.println("page_no="+page);
		pageno=Integer.parseInt(page);
		domaincode=getIntent().getStringExtra("Domain_Code");

		}

		cd=new ConnectionDetector(getApplicationContext());
		
		Advertiser=(Spinner)findViewById(R.id.advertiser);
		Furnished =(Spinner)findViewById(R.id.furnished);
		search = (Button) findViewById(R.id.housesearch);
		reset  = (Button) findViewById(R.id.housereset);

		min_rent = (EditText)findViewById(R.id.minrent);
		max_rent = (EditText)findViewById(R.id.maxrent);
		keyword = (EditText)findViewById(R.id.keyword);
		// Both spinners start with one shared single-item adapter holding -SELECT-, which
		// enteringmethod treats as no choice.
		String [] s={"-SELECT-"};
		
		ArrayAdapter<String> spin_adapter1=new ArrayAdapter<String>(HouseWantedAdv.this, android.R.layout.simple_spinner_item, s);
		Advertiser.setAdapter(spin_adapter1);
		Furnished.setAdapter(spin_adapter1);
		spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Returning true consumes the touch, so the spinner's own dropdown never opens. On
		// finger-up the options are fetched from the server and offered in an AlertDialog instead.
		// Each tap starts a new fetch.
		Advertiser.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_UP) {
					
					isInternetPresent = cd.isConnectingToInternet();

					if (isInternetPresent) {
						String []checksp={"Advertiser"};
						new SpinnerProcess().execute(checksp);

					} else {

						Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();

					}
					
				}
				return true;
			}
		});
		
		// Same flow as the advertiser spinner, but fetching the furnished options.
		Furnished.setOnTouchListener(new View.OnTouchListener() {


			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_UP) {
					
					isInternetPresent = cd.isConnectingToInternet();

					if (isInternetPresent) {
						String []checksp={"Furnished"};
						new SpinnerProcess().execute(checksp);

					} else {

						Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();

					}
					
				}
				return true;
			}
		});
		 
		
		
		search.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				minrent = min_rent.getText().toString();
				System.out.println("minrent="+minrent);
				maxrent =max_rent.getText().toString();
				System.out.println("maxrent="+maxrent);
				key = keyword.getText().toString();
				System.out.println("keyword="+key);
				
			    adv = Advertiser.getSelectedItem().toString();
				System.out.println("advertiser="+adv);
				
				fur=Furnished.getSelectedItem().toString();
				System.out.println("furnished="+fur);

				// Rents are compared only when both are filled, and max must be strictly greater.
				// For example, min 500 with max 500 shows the toast and stays on the form. Every
				// other combination, including both blank, goes straight to enteringmethod.
				if(!(minrent.equals(""))){

					if (!(maxrent.equals(""))) {
						double i = Double.valueOf(minrent);
						System.out.println(i);
						double j = Double.valueOf(maxrent);
						if (j > i) {
							enteringmethod(pageno);
						} else {
							Toast.makeText(HouseWantedAdv.this,
									"Max Rent should be greater than Min Rent",
									Toast.LENGTH_LONG).show();
							max_rent.requestFocus();
						}

					}
					else{
						enteringmethod(pageno);

					}
				}
				
				else if (!(maxrent.equals(""))) {
					enteringmethod(pageno);
				}
				

				else{
					enteringmethod(pageno);

				}
			}
		});
		
		// Reset swaps in fresh -SELECT- adapters but leaves advertiserID and furnishedID as they
		// were. enteringmethod blanks them anyway, because the selected item is then -SELECT-.
		reset.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				min_rent.setText("");
				max_rent.setText("");
				keyword.setText("");
				String[] s={"-SELECT-"};
				ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(HouseWantedAdv.this, android.R.layout.simple_spinner_item, s);
				Advertiser.setAdapter(spin_adapter2);
				Furnished.setAdapter(spin_adapter2);
				min_rent.requestFocus();
			}
		});

	}
	/**
	 * Normalises the form and launches HouseListPage. Blank rents become "0", and a spinner still
	 * on -SELECT- sends an empty ID. When a spinner shows a real choice, the ID set by its dialog
	 * is sent as it is. The category goes under two keys, Private/HouseDesired and categoryname.
	 */
	private void enteringmethod(int pageno) {
		System.out.println("entering into method....");
		if(minrent.equals("")){
			minrent="0";
		}
		System.out.println("minrent:"+minrent);
		if(maxrent.equals("")){
			maxrent="0";
		}
		System.out.println("maxrent:"+maxrent);
		if(key.equals("")){
			key="";
		}
		System.out.println("keyword:"+key);
		if(adv.equals("-SELECT-")){
			advertiserID ="";
		}
		System.out.println("Advertiser:"+advertiserID);
		if(fur.equals("-SELECT-")){
			furnishedID ="";
		}
		System.out.println("furnished:"+furnishedID);
		
		Intent intent = new Intent(HouseWantedAdv.this, HouseListPage.class);
		intent.putExtra("Private/HouseDesired", category);
		intent.putExtra("Min_Rent",minrent);
		intent.putExtra("Max_Rent",maxrent);
		intent.putExtra("Keyword",key);
		intent.putExtra("Advertiser",advertiserID);
		intent.putExtra("Furnished",furnishedID);
		intent.putExtra("categoryname", category);
		intent.putExtra("modulename", modulename);
		intent.putExtra("page",page );
		intent.putExtra("Domain_Code",domaincode);
		
		HouseWantedAdv.this.startActivity(intent);
	}

	/**
	 * Fetches one spinner's options off the UI thread. The caller passes "Advertiser" or
	 * "Furnished" as the only parameter, and doInBackground stores it in checks so onPostExecute
	 * knows which spinner to fill. A ProgressDialog covers the screen from onPreExecute until
	 * onPostExecute dismisses it.
	 */
	public class SpinnerProcess extends AsyncTask<String, Void, String> {
		ProgressDialog dialog = null;
		String checks;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(HouseWantedAdv.this);
			dialog.setMessage("Please wait...");
			dialog.show();

		}
		@Override
		protected String doInBackground(String... params) {
			String val = null;
			try {
				checks = params[0];

				// Both branches send ModuleName and CategoryName, trimmed, and differ only in the
				// SOAP method and action. Any other tag leaves val null.
				if (checks.equals("Advertiser")) {
					
					SoapObject request = new SoapObject(NAMESPACE,
							METHOD_NAME1);
					request.addProperty("ModuleName",modulename.toString().trim());
					request.addProperty("CategoryName",category.toString().trim());
					
					Connection con = new Connection();
					val = con.checkprogress(request, SOAP_ACTION1, URL);
					
				}
				else if(checks.equals("Furnished")) {
					
					SoapObject request = new SoapObject(NAMESPACE,
							METHOD_NAME2);
					request.addProperty("ModuleName",modulename.toString().trim());
					request.addProperty("CategoryName",category.toString().trim());
					
					Connection con = new Connection();
					val = con.checkprogress(request, SOAP_ACTION2, URL);
					
				}

				
			} catch (Exception e) {
				// On failure the exception text becomes the result. It then fails JSON parsing in
				// onPostExecute, and the user sees Server not found.
				e.printStackTrace();
				val = e.toString();
			}
			return val;

		}
		@Override
		public void onPostExecute(String result) {
			dialog.dismiss();
			try {

				// A result of exactly Timeout is reported before any parsing is tried.
				if (result.equals("Timeout")) {

					Toast.makeText(HouseWantedAdv.this, "Server not found",
							Toast.LENGTH_LONG).show();

				}
				
				else if (checks.equals("Advertiser")) {
					try {
						if (result != null) {
							// The reply is JSON whose Header value is itself a JSON string. Keys
							// are matched literally, spaces included, so " Header ", " Body " and
							// " Result" must keep those spaces.
							JSONObject jObject = new JSONObject(result);
							String str = jObject.getString(" Header ");
							JSONObject jobj1 = new JSONObject(str);
							Privateinformation = jobj1.optJSONArray(" Body ");
							String str1 = jobj1.getString(" Result");
							res = Integer.parseInt(str1);
							// A Result of 0 means there is nothing to list, and the spinner keeps
							// its previous adapter.
							if (res != 0) {

								stringArrayListE.clear();
								stringArrayList.clear();
								stringArrayList1.clear();
								
								stringArrayList.add("0");
								stringArrayList1.add("-SELECT-");

								System.out.println("result=" + str1);
								System.out.println("housewanted_models-----"
										+ Privateinformation);
								// For example, a Body of [{ID:"3",NAME:"Agent"}] gives ID
								// {"0","3"} and Name {"-SELECT-","Agent"}. The arrays and adapter
								// are rebuilt on each pass, so after the loop the spinner holds
								// the full list.
								for (int i = 0; i < Privateinformation
										.length(); i++) {
									JSONObject c = Privateinformation
											.getJSONObject(i);
									// Storing JSON item in a Variable
									String unique = c.getString("ID");
									String unique_name = c.getString("NAME");

									System.out.println("no of iterations=" + i);

									stringArrayListE.add("SELECT");
									stringArrayList.add(unique);
									stringArrayList1.add(unique_name);
									ID = stringArrayList.toArray(new String[stringArrayList.size()]);
									Name = stringArrayList1.toArray(new String[stringArrayList1.size()]);
									System.out.println(ID[i]);
									System.out.println(Name[i]);

									ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
											HouseWantedAdv.this, android.R.layout.simple_spinner_item, Name);
									Advertiser.setAdapter(spin_adapter1);
									System.out.println(ID);
									spin_adapter1
											.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

								}

								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
										HouseWantedAdv.this);
								alertDialogBuilder.setTitle("Select Brand");

								// The dialog lists Name including the placeholder, so item indexes
								// match both the spinner positions and ID. Picking -SELECT- sets
								// advertiserID to "0", but enteringmethod then sends an empty ID.
								alertDialogBuilder.setItems(Name,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int item) {
												Advertiser.setSelection(item);
												advertiserID = ID[item];

												System.out
														.println(advertiserID);

											}

										});

								AlertDialog alert = alertDialogBuilder.create();

								alert.show();

							} else {

								Toast.makeText(HouseWantedAdv.this,
										"Values not found",
										Toast.LENGTH_LONG).show();
							}
						} else {

							Toast.makeText(HouseWantedAdv.this, "wrong values",
									Toast.LENGTH_LONG).show();

						}
					} catch (Exception e) {
						// Any parse error lands here, including error text returned by
						// doInBackground.
						e.printStackTrace();
						Toast.makeText(HouseWantedAdv.this, "Server not found",
								Toast.LENGTH_LONG).show();
					}
				}
           
				else if (checks.equals("Furnished")) {
						try {
							if (result != null) {
								JSONObject jObject1 = new JSONObject(result);
								String str = jObject1.getString(" Header ");
								JSONObject jobj1 = new JSONObject(str);
								Privateinformation = jobj1.optJSONArray(" Body ");
								String str1 = jobj1.getString(" Result");
								res = Integer.parseInt(str1);
								if (res != 0) {

									stringArrayListE.clear();
									stringArrayList.clear();
									stringArrayList1.clear();
									
									stringArrayList.add("0");
									stringArrayList1.add("-SELECT-");
									System.out.println("result=" + str1);
									System.out.println("Motor_models-----"
											+ Privateinformation);
									for (int i = 0; i < Privateinformation
											.length(); i++) {
										JSONObject c = Privateinformation
												.getJSONObject(i);
										// Storing JSON item in a Variable
										String unique = c.getString("ID");
										String unique_name = c.getString("NAME");

										System.out.println("no of iterations="
												+ i);

										stringArrayListE.add("SELECT");

										stringArrayList.add(unique);
										stringArrayList1.add(unique_name);
										ID1 = stringArrayList
												.toArray(new String[stringArrayList
														.size()]);
										Name1 = stringArrayList1
												.toArray(new String[stringArrayList1
														.size()]);

										System.out.println(ID1[i]);
										System.out.println(Name1[i]);
										ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
												HouseWantedAdv.this, android.R.layout.simple_spinner_item, Name1);
										Furnished.setAdapter(spin_adapter1);
										System.out.println(ID1);
										spin_adapter1
												.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

									}

									AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
											HouseWantedAdv.this);
									alertDialogBuilder
											.setTitle("Select an Option");

									// Dialog positions map into ID1 the same way; for example,
									// choosing position 2 sets furnishedID to ID1[2].
									alertDialogBuilder.setItems(Name1,
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int item) {
													Furnished.setSelection(item);
													furnishedID = ID1[item];

													System.out.println(furnishedID);
												}
											});

									AlertDialog alert = alertDialogBuilder
											.create();

									alert.show();

								} else {
									Toast.makeText(HouseWantedAdv.this,
											"Values not found",
											Toast.LENGTH_LONG).show();
								}

							} else {

								Toast.makeText(HouseWantedAdv.this,
										"wrong values", Toast.LENGTH_LONG)
										.show();
							}
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(HouseWantedAdv.this, "Server not found",
									Toast.LENGTH_LONG).show();
						}

					}
			} catch (Exception exc) {
				// This outer catch only logs, so an error here leaves the spinner unchanged and
				// shows the user nothing.
				System.out.println(exc.toString());
			}
		}
	}
}
