/*
 * Runs a screen where a user posts a "wish to buy" ad by choosing a package, location and type
 * from lists fetched from the server, and entering a title and a price range. Releasing a touch on
 * any of the three spinners starts a SpinnerProcess task. That task calls a SOAP lookup, unwraps
 * the nested Header and Body JSON reply, fills the spinner and opens a pick dialog; the dialog
 * stores the chosen ID in packageID, locationID or typeID. The save button checks the fields in a
 * fixed order and, when all pass, passes a six-item array to InsertLoading. InsertLoading sends
 * that array with the stored username and domain code, and on success returns to
 * PrivateInsertListPage. The parallel string lists and arrays are activity fields reused by every
 * lookup path, so each path clears and refills the lists it uses before reading them.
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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class WishToBuyInsertAds extends Activity {

	/**
	 * These are assigned in onCreate from URLActivity, not at class load; the three lookups post
	 * to URL while the insert posts to PRIVATEURL.
	 */
	private static String NAMESPACE ;
	private static String URL ;
	private static String PRIVATEURL ;
	TextView txt;
	Button save,reset;
	/**
	 * Set to true from the package pick dialog; while true, touching the Package spinner only
	 * shows a toast and does not reload the list, until Reset sets it back to false.
	 */
	boolean checkpack = false;
	EditText Title,Price_From,Price_To,packageprice;
	/**
	 * SOAP action and method name used only by InsertLoading for the insert call.
	 */
	private static String WishToSOAP= "http://www.adsportal.example/WishToBuyInsertAd";
	private static String WishToMETHOD= "WishToBuyInsertAd";
	
	/**
	 * One method name and SOAP action pair per lookup: 1 for packages, 2 for locations, 3 for
	 * types; SpinnerProcess picks the pair from its string argument.
	 */
	private static String METHOD_NAME1 = "GetPackageDetails";
	private static String SOAP_ACTION1 = "http://www.adsportal.example/GetPackageDetails";
	private static String METHOD_NAME2 = "GetLocation ";
	private static String SOAP_ACTION2 = "http://www.adsportal.example/GetLocation";
	private static String METHOD_NAME3 = "GetPropertyType";
	private static String SOAP_ACTION3= "http://www.adsportal.example/GetPropertyType";
	
	/**
	 * The key keeps its surrounding spaces because JSONObject lookups need an exact match; the
	 * reply keys " Header ", " Body " and " Result" are read the same way.
	 */
	static final String ADCODE = " AdCode ";

	Boolean isInternetPresent = false;
	ConnectionDetector cd;
	
	String category;
	String username,domaincode,modulename, housetitle,packageID,pricefrom,priceto,locationID,typeID;
	
	/**
	 * Holds the Body array of whichever lookup reply was parsed most recently; each lookup
	 * overwrites it.
	 */
	JSONArray Privateinformation = null;
	String Text,pack,loc,Ptype;
	int res;
	String id, disp_txt, curr_type,prce,value_from,value_to;
	String add_on_image, add_on_video, Img_price, img_currtype, video_currtype, videoprice, carvaluefrom, carvalueto;
	/**
	 * In the package path, stringArrayList holds IDs, 1 display text, 2 currency, 3 price, 4
	 * value-from and 5 value-to; the location and type paths reuse only stringArrayList and
	 * stringArrayList1, for ID and name. Lists 2 and 3 get no placeholder entry, so after a
	 * package load they are one shorter than lists 0, 1, 4 and 5.
	 */
	ArrayList<String> stringArrayListE = new ArrayList<String>();
	ArrayList<String> stringArrayList = new ArrayList<String>();
	ArrayList<String> stringArrayList1 = new ArrayList<String>();
	ArrayList<String> stringArrayList2 = new ArrayList<String>();
	ArrayList<String> stringArrayList3 = new ArrayList<String>();
	ArrayList<String> stringArrayList4 = new ArrayList<String>();
	ArrayList<String> stringArrayList5 = new ArrayList<String>();
	ProgressDialog progressDialog;
	
	/**
	 * Price labels indexed like DisplayText: index 0 is "0", then "currency price" for each
	 * package. For example, packages priced USD 10 and USD 20 give ["0", "USD 10", "USD 20"]
	 * beside ["-SELECT-", firstName, secondName].
	 */
	final ArrayList<String> stringArrayList12 = new ArrayList<String>();	
	
	/**
	 * Array snapshots of the lists; the dialog listeners index these, so a pick maps to the values
	 * shown when that dialog was built.
	 */
	String[] ID,Name,PackageID,DisplayText,currencytype,prc,val_from,val_to,ID1,Name1,add_video,add_img,img_price,video_price,img_type,video_type;
	
	Spinner Location,Type,Package;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(1);
		setContentView(R.layout.wishtorentinsertxml);
		
		URLActivity urlactivity = new URLActivity();
		NAMESPACE = urlactivity.getNameSpace();
		URL = urlactivity.getcommon();
		PRIVATEURL = urlactivity.getProperty();
		
		cd = new ConnectionDetector(getApplicationContext());
		
		SharedPreferences getPrefs = PreferenceManager.getDefaultSharedPreferences(this);
	    SharedPreferences.Editor edit = getPrefs.edit();
		
		// Only when the intent carries "fromIntent" are username, modulename, category and domain
		// code read and the heading set; otherwise those fields stay null and the SOAP requests
		// and back-navigation extras carry null.
		if (getIntent().hasExtra("fromIntent")) 
		{
			username = getIntent().getExtras().getString("username");
		     // The username is also written under "username" in the default shared preferences,
		     // with commit, so it is saved before onCreate goes on.
		     edit.putString("username", username);
		     edit.commit();
			 System.out.println("username " + username);
		     modulename=getIntent().getStringExtra("modulename");
		     System.out.println("modulename=="+modulename);
		     category=getIntent().getStringExtra("categoryname");
			 System.out.println("categoryname=="+category);
		
			 TextView txt = new TextView(this);
				txt = (TextView)findViewById(R.id.wishtobuytext);
				Text ="PRIVATE WISH TO BUY POST PAGE";
				txt.setText(Text);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);
				
				domaincode = getIntent().getStringExtra("Domain_Code");
				System.out.println("domainname=="+domaincode);
		}
		
		
		
		Package = (Spinner) findViewById(R.id.wishtobuypackage);
		Location = (Spinner) findViewById(R.id.wishtobuylocation);
		Type = (Spinner) findViewById(R.id.wishtobuytype);
		save = (Button) findViewById(R.id.wishtobuypost);
		reset = (Button) findViewById(R.id.wishtobuyreset);
		Title = (EditText) findViewById(R.id.wishtobuytitle);
		Price_From = (EditText) findViewById(R.id.wishtobuypf);
		packageprice = (EditText) findViewById(R.id.wishtobuypackageprice);
		Price_To = (EditText) findViewById(R.id.wishtobuypt);
		// Display-only; its text comes only from the package pick dialog, and Reset clears it.
		packageprice.setEnabled(false);
		// Every spinner starts with a one-item "-SELECT-" adapter; the save checks compare the
		// selected text with "-SELECT-" to tell that nothing was chosen.
		String spinnerItems[] = { "-SELECT-" };
		ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, spinnerItems);
		Package.setAdapter(spin_adapter1);
		Type.setAdapter(spin_adapter1);
		Location.setAdapter(spin_adapter1);
		spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		
		// Uses a touch listener rather than a click: on ACTION_UP it starts the fetch, and
		// returning true consumes every touch, so choosing happens through the AlertDialog the
		// task opens.
		Package.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if(!checkpack)
					{
					// Connectivity is checked before each fetch; with no connection only a toast
					// is shown and the spinner keeps its current adapter.
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent) 
					{
						String[] checksp = new String[1];
						checksp[0] = "Package";
						
						new SpinnerProcess().execute(checksp);
					} else {
						Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
					}
					}
					else
					{
						Toast.makeText(getApplicationContext(), "You cannot deselect the package, once selected", Toast.LENGTH_LONG).show();
					}
				}
				return true;
			}
		});
		
		// Unlike Package, Location has no lock flag, so every release fetches the list again and
		// reopens the dialog.
		Location.setOnTouchListener(new View.OnTouchListener() 
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{

				if (event.getAction() == MotionEvent.ACTION_UP) {
					
					isInternetPresent = cd.isConnectingToInternet();
					
					if (isInternetPresent) 
					{
							String[] checksp = new String[1];
							checksp[0] = "Location";
							new SpinnerProcess().execute(checksp);
					} 
					else
					{
						Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
					}
				}
				return true;
			}
		});
		
		Type.setOnTouchListener(new View.OnTouchListener() 
		{
			
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				if (event.getAction() == MotionEvent.ACTION_UP) 
				{

					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent) 
					{
						    String[] checksp = new String[1];
							checksp[0] = "Type";
							new SpinnerProcess().execute(checksp);
					} 
					else 
					{
						Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
					}
				}
				return true;
			}
		});
		

		// Validation runs in order: package, title, location, type, price-from, price-to, then the
		// range. The first failure shows its toast, may move focus, and ends the click with
		// nothing sent.
		save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				housetitle = Title.getText().toString().trim();
				System.out.println("housetitle="+housetitle);
				
				pricefrom= Price_From.getText().toString().trim();
				System.out.println("Price_From="+pricefrom);
				
				priceto = Price_To.getText().toString().trim();
				System.out.println("Price_To="+priceto);
			
				// With only the placeholder adapter loaded, getSelectedItem returns "-SELECT-",
				// which the checks below catch.
				pack = Package.getSelectedItem().toString();
				System.out.println("Package="+pack);
				
				loc = Location.getSelectedItem().toString();
				System.out.println("Location="+loc);
				
				Ptype = Type.getSelectedItem().toString();
				System.out.println("Type="+Ptype);

				 if (pack.equals("-SELECT-")) 
				 {
				 Toast.makeText(WishToBuyInsertAds.this, "Select the Package",Toast.LENGTH_LONG).show(); 
				 }
				 else if (housetitle.equals("")) 
				 { 
				 Toast.makeText(WishToBuyInsertAds.this, "Enter Title",Toast.LENGTH_LONG).show(); Title.requestFocus();
				 } 
				 else if (loc.equals("-SELECT-"))
				 { Toast.makeText(WishToBuyInsertAds.this,"Enter Location Field",Toast.LENGTH_LONG).show(); Location.requestFocus();
				 }
				 else if (Ptype.equals("-SELECT-")) 
				 {
				 Toast.makeText(WishToBuyInsertAds.this, "Select Type Field",Toast.LENGTH_LONG).show(); 
				 }
				 else if (pricefrom.equals("")) 
				 {
					 Toast.makeText(WishToBuyInsertAds.this, "Enter Price From", Toast.LENGTH_LONG).show();
					 Price_From.requestFocus();
				 }
				 else if (priceto.equals("")) 
				 {
				 Toast.makeText(WishToBuyInsertAds.this, "Enter Price To",Toast.LENGTH_LONG).show(); 
				 Price_To.requestFocus();
				 }
				 else if(Double.parseDouble(priceto) < Double.parseDouble(pricefrom))
				 {
					 Toast.makeText(WishToBuyInsertAds.this, " Price To should be greater than price From",Toast.LENGTH_LONG).show(); 
					 Price_To.requestFocus();
				 }
				 else 
				 { 
					 System.out.println("Package Id"+packageID);
					 System.out.println("Title= "+housetitle);
					 System.out.println("pricefrom = "+pricefrom);
					 System.out.println("priceto="+priceto);
					 System.out.println("Location="+locationID);
					 System.out.println("Type="+typeID);
				
				 
				 // Array order is packageID, title, price from, price to, location, type;
				 // InsertLoading reads these by index, so both sides must change together.
				 String[] insertATV = new String[6]; 
				 insertATV [0] = packageID; 
				 insertATV [1] = housetitle;
				 insertATV [2] = pricefrom; 
				 insertATV [3] = priceto;
				 insertATV [4] = locationID; 
				 insertATV [5] = typeID;
				 
				 new InsertLoading().execute(insertATV);
				 }

			}

			
		});
		
		
		// Reset clears the text fields, unlocks the package choice and puts back the placeholder
		// adapters. packageID, locationID and typeID keep their old values, but because the
		// spinners read "-SELECT-" again, save stays blocked until new picks are made through the
		// dialogs, which overwrite those IDs.
		reset.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) 
			{
				packageprice.setText("");
				packageprice.setEnabled(false);
				Title.setText("");
				Price_From.setText("");	
				Price_To.setText("");
				checkpack = false;
				
				String spinnerItems[] = { "-SELECT-" };
				ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
						WishToBuyInsertAds.this, android.R.layout.simple_spinner_item, spinnerItems);
				Package.setAdapter(spin_adapter1);
				Type.setAdapter(spin_adapter1);
				Location.setAdapter(spin_adapter1);
				
				packageprice.requestFocus();
				
			}
		});	
	
	}
	
	/**
	 * Back navigation goes to PrivateInsertListPage with CLEAR_TOP and the same three extras,
	 * whether it arrives through onKeyDown or onBackPressed, and this screen finishes.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		   if (keyCode == KeyEvent.KEYCODE_BACK)
		   {
			   Intent in = new Intent(WishToBuyInsertAds.this,PrivateInsertListPage.class);
			    in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			    in.putExtra("categoryname", "Private");
				in.putExtra("modulename", modulename);
				in.putExtra("Domain_Code", domaincode);
			    startActivity(in);
			    finish();
			    System.out.println("Cleared");
		      return true;
		 
		    } else {
		      return super.onKeyDown(keyCode, event);
		    }
		 
		  }
	
	@Override
	public void onBackPressed() {
		System.out.println("Back Pressed");
		Intent in = new Intent(WishToBuyInsertAds.this,PrivateInsertListPage.class);
	    in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    in.putExtra("categoryname", "Private");
		in.putExtra("modulename", modulename);
		in.putExtra("Domain_Code", domaincode);
	    startActivity(in);
	    finish();
	}
	
	/**
	 * Shows a progress dialog, sends the insert request on a background thread, then parses the
	 * reply on the UI thread; params must follow the order built in the save handler.
	 */
	public class InsertLoading extends AsyncTask <String,Void,String>
    {
    	String checks;
    	ProgressDialog dialog;
    	
    	@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			dialog = new ProgressDialog(WishToBuyInsertAds.this);
			dialog.setMessage("Please wait...");
			dialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
			String response;
			
			try
			{

				SoapObject request = new SoapObject(NAMESPACE, WishToMETHOD);
				request.addProperty("DomainCode", domaincode);
				request.addProperty("LoginID", username);
				request.addProperty("PackageID", params[0]);
				request.addProperty("Title", params[1]);
				request.addProperty("Location", params[4]);
				request.addProperty("Type", params[5]);
				request.addProperty("PriceFrom", params[2]);
				request.addProperty("PriceTo", params[3]);
				
				Connection con= new Connection();
				
				// The value returned by Connection.checkprogress is cast to String; that String is
				// the raw JSON text parsed in onPostExecute.
				response = (String) con.checkprogress(request,WishToSOAP,PRIVATEURL);
				
			}
			catch(Exception ex)
			{
				System.out.println(ex);
				response="Timeout";
			}
			return response;
		}
		
		@Override
		public void onPostExecute(String response) {
			// The reply is unwrapped in three layers: the top object's " Header " value is a JSON
			// string, its " Body " value is another JSON string, and that holds the " AdCode ". A
			// missing key throws JSONException, which shows the failure toast and leaves the user
			// on this screen.
			if (response != null && !response.equals("Timeout")) 
			 {
				System.out.println("Result= "+response);
				 
					try
					{
						JSONObject c = new JSONObject(response);
						String header=c.getString(" Header ");
						
						JSONObject c1 = new JSONObject(header);
						String body=c1.getString(" Body ");
						System.out.println("car_details-----"+body);
						
						JSONObject c2 = new JSONObject(body);
						System.out.println("car_details-----"+c2);
						
						
						String ads= c2.getString(ADCODE);
						System.out.println("Final adcode=="+ads);
						
						
						// Only after the ad code has been read does the screen show it and go back
						// to the list page with CLEAR_TOP, finishing this activity.
						Toast.makeText(WishToBuyInsertAds.this.getApplicationContext(), "Ad Posted Successfully..Your AdCode is :"+ads, Toast.LENGTH_LONG).show();
						
						Intent intent=new Intent();
						intent.setClass(WishToBuyInsertAds.this, PrivateInsertListPage.class);
						
						intent.putExtra("categoryname", "Private");
						
						intent.putExtra("modulename",modulename);
						
						intent.putExtra("Domain_Code",domaincode);
						
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						
						startActivity(intent);
						finish();
					}
					catch (JSONException e) 
					{
						e.printStackTrace();
						Toast.makeText(WishToBuyInsertAds.this, "Ad could not be posted, please try again", Toast.LENGTH_LONG).show();
					}
				
			}
			else
			{
				Toast.makeText(WishToBuyInsertAds.this, "Server not found", Toast.LENGTH_LONG).show();
			}
			
			// Reached on every path, because JSONException is caught above, so the progress dialog
			// is closed after both success and failure.
			dialog.dismiss();
		}
		
	}
	
	
	/**
	 * args[0] picks one of the lookups, "Package", "Location" or "Type". It is kept in checks
	 * because onPostExecute needs it to choose the parser.
	 */
	public class SpinnerProcess extends AsyncTask<String, Void, String> 
	{
		String checks;
		ProgressDialog dialog;
		
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(WishToBuyInsertAds.this);
			dialog.setMessage("Please wait...");
			dialog.show();
		}
		
		@Override
		protected String doInBackground(String... args) {
			
			// Stays null if checks matches none of the three names.
			String response = null;

			try {
				checks = args[0];
				
				if(checks.equals("Package"))
				{
				
				SoapObject request = new SoapObject(NAMESPACE,METHOD_NAME1);
				request.addProperty("LoginID", username);
				request.addProperty("ModuleName", modulename);
				request.addProperty("CategoryName", category);
				request.addProperty("DomainCode", domaincode);
				
				System.out.println("modulename-"+modulename);
				System.out.println("categoryname-"+category);
				System.out.println("LoginID-"+username);
				System.out.println("DomainCode-"+domaincode);
				
				Connection con = new Connection();
				response = (String) con.checkprogress(request,SOAP_ACTION1,URL);
				}
				else if(checks.equals("Location"))
				{
				SoapObject request = new SoapObject(NAMESPACE,METHOD_NAME2);
				// Location and Type send only module and category names, while Package also sends
				// login ID and domain code.
				request.addProperty("ModuleName", modulename.toString().trim());
				request.addProperty("CategoryName", category.toString().trim());
							
				Connection con = new Connection();
				
				response = (String) con.checkprogress(request,SOAP_ACTION2,URL);
				}
				else if(checks.equals("Type"))
				{
					SoapObject request = new SoapObject(NAMESPACE,METHOD_NAME3);
					request.addProperty("ModuleName", modulename.toString().trim());
					request.addProperty("CategoryName", category.toString().trim());
								
					Connection con = new Connection();
					response = (String) con.checkprogress(request,SOAP_ACTION3,URL);
					
				}
				
			}

			catch (Exception e) {
				e.printStackTrace();
				
				response = "Timeout";
			}

			return response;
		}

		@Override
		public void onPostExecute(String response) {
			// The dialog is closed first, so it goes away whatever the parsing below does.
			dialog.dismiss();
			
			try
			{
				// A null response fails at this equals call and goes to the outer catch, which
				// only prints; a "Timeout" response shows "Server not found".
				if (!response.equals("Timeout")) 
				{
					if(checks.equals("Package"))
					{
						try 
						{

						    if (response != null) 
						    {
						        JSONObject json = new JSONObject(response);
						        String headers = json.getString(" Header ");
						        JSONObject json1 = new JSONObject(headers);
						        Privateinformation = json1.optJSONArray(" Body ");
						        
						        // " Result" must parse as an int; zero shows "Values not found",
						        // and a non-numeric value throws into the inner catch, which only
						        // prints the stack trace.
						        String results = json1.getString(" Result");
								res=Integer.parseInt(results);
								
								if(res!=0)
								{
									stringArrayList.clear();
									stringArrayList1.clear();
									stringArrayList2.clear();
									stringArrayList3.clear();
									stringArrayList4.clear();
									stringArrayList5.clear();
						        
								System.out.println("result=" + results);
					
								System.out.println("private_models-----"+ Privateinformation);
								
								// index 0 is the "-SELECT-" placeholder entry
								stringArrayList1.add("-SELECT-");
								stringArrayList.add("0");
								stringArrayList4.add("");
								stringArrayList5.add("0");
								
								// Each Body element must have all six keys. A missing key throws
								// here, after the lists were cleared, so the spinner keeps its old
								// adapter and no dialog opens.
								for (int i = 0; i < Privateinformation.length(); i++) 
								{
				
									JSONObject c = Privateinformation.getJSONObject(i);
									id = c.getString("PackageID");	
									disp_txt = c.getString("DisplayText");	
									curr_type = c.getString("CurrencyType");	
									prce = c.getString("Price");
									value_from = c.getString("ValueFrom");	
									value_to = c.getString("ValueTo");
									System.out.println("id=" + id);
									
				
									System.out.println("no of iterations=" + i);
								
									stringArrayList.add(id);
									stringArrayList1.add(disp_txt);
									stringArrayList2.add(curr_type);
									stringArrayList3.add(prce);
									stringArrayList4.add(value_from);
									stringArrayList5.add(value_to);
								}
								
								stringArrayList12.clear();
								stringArrayList12.add("0");
								// This loops over the currency list, which has no placeholder, so
								// with the leading "0" the result has the same length as
								// DisplayText. For example, two packages give 3 labels beside 3
								// display texts.
								for(int i = 0; i < stringArrayList2.size(); i++)
								{
									String pc= stringArrayList2.get(i)+" "+stringArrayList3.get(i);
									stringArrayList12.add(pc);
								}
								
								PackageID = stringArrayList.toArray(new String[stringArrayList
										.size()]);
								DisplayText = stringArrayList1
										.toArray(new String[stringArrayList1.size()]);
								currencytype = stringArrayList2
										.toArray(new String[stringArrayList2.size()]);
								prc = stringArrayList3
										.toArray(new String[stringArrayList3.size()]);

								val_from = stringArrayList4.toArray(new String[stringArrayList4
										.size()]);
								val_to = stringArrayList5.toArray(new String[stringArrayList5
										.size()]);
								
								
									// The spinner and the dialog are built from the same
									// DisplayText array, so a dialog index lines up with
									// PackageID, stringArrayList12 and the spinner position.
									ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
											WishToBuyInsertAds.this,
											android.R.layout.simple_spinner_item, DisplayText);
									
									Package.setAdapter(spin_adapter1);
									
									spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									
									AlertDialog.Builder adb = new AlertDialog.Builder(WishToBuyInsertAds.this);
									  adb.setTitle("Select an option");
									 adb.setItems(DisplayText, new DialogInterface.OnClickListener() {
									      @Override
									      public void onClick(DialogInterface dialog, int item) {
									    	  // A pick sets the spinner position, shows the
									    	  // matching price label and stores the ID that
									    	  // InsertLoading sends as params[0].
									    	  Package.setSelection(item);
									    	  packageprice.setText(stringArrayList12.get(item));
									    	  
									    	  packageID = PackageID[item];
											  // Once checkpack is set here, further touches on the
											  // Package spinner only show the "cannot deselect"
											  // toast until Reset.
											  if(packageID != "0")
											  {
											  checkpack = true;
											  }
									    	  System.out.println("ed1++"+ packageprice);
									    	  System.out.println("packID=="+ packageID);
									    	}
									  });
									 AlertDialog alert = adb.create();
									  alert.show();
						
							}
							else
							{
								Toast.makeText(WishToBuyInsertAds.this, "Values not found", Toast.LENGTH_LONG).show();
							}
						    }
						    else
						    {
						    	Toast.makeText(WishToBuyInsertAds.this, "Values not found",Toast.LENGTH_LONG).show();
						    }
						} 
						catch (Exception e) 
						{
							e.printStackTrace();
						}
					}
				
				
					else if(checks.equals("Location"))
					{
					
					try 
					{
						if (response != null) 
						{
						        JSONObject json = new JSONObject(response);
						        String headers = json.getString(" Header ");
						        JSONObject json1 = new JSONObject(headers);
						    	Privateinformation = json1.optJSONArray(" Body ");
						    	
						        String results = json1.getString(" Result");
								res=Integer.parseInt(results);
						    	
						        if(res!=0)
								{
						        	stringArrayListE.clear();
						        	stringArrayList.clear();
						        	stringArrayList1.clear();
									
								stringArrayList.add("0");
								stringArrayList1.add("-SELECT-");
						    	
						    	System.out.println("result=" + results);
			
							System.out.println("Motor_models-----"+ Privateinformation);
							// ID1 and Name1 are rebuilt and a new adapter is set on each pass, so
							// after the loop they hold every row. For example, 3 rows give arrays
							// of length 4, with the placeholder at index 0.
							for (int i = 0; i < Privateinformation.length(); i++) {
			
								JSONObject c = Privateinformation.getJSONObject(i);
			
								String unique= c.getString("ID");	
								String unique_name = c.getString("NAME");
								
			
								System.out.println("no of iterations=" + i);
									
								stringArrayListE.add("SELECT");
								stringArrayList.add(unique);
								stringArrayList1.add(unique_name);
								
								ID1 = stringArrayList.toArray(new String[stringArrayList
										.size()]);
								Name1 = stringArrayList1
										.toArray(new String[stringArrayList1.size()]);
								
			
								System.out.println(ID1[i]);
								System.out.println(Name1[i]);
			
								ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
										WishToBuyInsertAds.this,
										android.R.layout.simple_spinner_item, Name1);
								
								Location.setAdapter(spin_adapter1);
								
								System.out.println(ID1);
								
								spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
								
				
										
							}
							
							// The dialog lists Name1, so the picked index reads the matching entry
							// of ID1.
							AlertDialog.Builder adb = new AlertDialog.Builder(WishToBuyInsertAds.this);
							  adb.setTitle("Select an Option");
							  adb.setItems(Name1, new DialogInterface.OnClickListener() {
							      @Override
							      public void onClick(DialogInterface dialog, int item) {
							    	  Location.setSelection(item);
							    	  // Picking the placeholder stores "0", but the spinner then
							    	  // shows "-SELECT-", so save still rejects the form.
							    	  locationID = ID1[item];
							    	  
							    	  System.out.println(locationID);
							      }
							  });
							  AlertDialog alert = adb.create();
							  alert.show();
						
							}
							else
							{
								Toast.makeText(WishToBuyInsertAds.this, "Values not found", Toast.LENGTH_LONG).show();
							}
						    }
						    else
						    {
						    	Toast.makeText(WishToBuyInsertAds.this, "wrong values",Toast.LENGTH_LONG).show();
						    }
						}
						catch (Exception e) 
						{
							e.printStackTrace();
						}
					}
					else if(checks.equals("Type"))
					{
					
					// Follows the Location parser but writes ID and Name, sets the Type spinner
					// and stores the pick in typeID.
					try 
					{
						if (response != null) 
						{
						        JSONObject json = new JSONObject(response);
						        String headers = json.getString(" Header ");
						        JSONObject json1 = new JSONObject(headers);
						    	Privateinformation = json1.optJSONArray(" Body ");
						    	
						        String results = json1.getString(" Result");
								res=Integer.parseInt(results);
						    	
						        if(res!=0)
								{
						        	stringArrayListE.clear();
						        	stringArrayList.clear();
						        	stringArrayList1.clear();
									
								stringArrayList.add("0");
								stringArrayList1.add("-SELECT-");
						    	
						    	System.out.println("result=" + results);
			
							System.out.println("Motor_models-----"+ Privateinformation);
							for (int i = 0; i < Privateinformation.length(); i++) {
			
								JSONObject c = Privateinformation.getJSONObject(i);
			
								String unique= c.getString("ID");	
								String unique_name = c.getString("NAME");
								
			
								System.out.println("no of iterations=" + i);
									
								stringArrayListE.add("SELECT");
								stringArrayList.add(unique);
								stringArrayList1.add(unique_name);
								
								ID = stringArrayList.toArray(new String[stringArrayList
										.size()]);
								 Name= stringArrayList1
										.toArray(new String[stringArrayList1.size()]);
								
			
								System.out.println(ID[i]);
								System.out.println(Name[i]);
			
								ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
										WishToBuyInsertAds.this,
										android.R.layout.simple_spinner_item, Name);
								
								Type.setAdapter(spin_adapter1);
								
								 System.out.println(ID);
								
								spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
								
				
										
							}
							
							AlertDialog.Builder adb = new AlertDialog.Builder(WishToBuyInsertAds.this);
							  adb.setTitle("Select an Option");
							  adb.setItems(Name, new DialogInterface.OnClickListener() {
							      @Override
							      public void onClick(DialogInterface dialog, int item) {
							    	  Type.setSelection(item);
							    	  // typeID is sent as params[5] on save; index 0 gives "0",
							    	  // with the spinner back on "-SELECT-".
							    	  typeID = ID[item];
							    	  
							    	  System.out.println(typeID);
							      }
							  });
							  AlertDialog alert = adb.create();
							  alert.show();
						
							}
							else
							{
								Toast.makeText(WishToBuyInsertAds.this, "Values not found", Toast.LENGTH_LONG).show();
							}
						    }
						    else
						    {
						    	Toast.makeText(WishToBuyInsertAds.this, "wrong values",Toast.LENGTH_LONG).show();
						    }
						}
						catch (Exception e) 
						{
							e.printStackTrace();
						}
					
					}
			
				}
				else
					Toast.makeText(WishToBuyInsertAds.this, "Server not found", Toast.LENGTH_LONG).show();
			}
			catch (Exception er) {
				// Catches anything the branches above throw, including a null response, and only
				// prints it, so the user sees no message.
				System.out.println(er.toString());
				
			}
			

		}
	}	
	
}
