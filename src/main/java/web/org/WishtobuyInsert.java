/*
 * Runs a form that posts a "wish to buy" ad. The package, location and type spinners fill
 * themselves on touch through SOAP lookups that run in WishtoBuySpinnerProcess, and each lookup
 * shows its options in a pick dialog. The choices the user makes are kept in fields: the ids, plus
 * the package's price bounds. The save handler checks these fields and then hands them to
 * WishtoBuyInsertProcess, which posts the ad and reads back the returned ad code. A package must
 * be chosen before save can pass, because the price check reads the bounds that the package dialog
 * stores. After a successful post, and on back, control goes to commercialInsertpage or
 * HolidayInsertpage depending on categoryname.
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
import android.view.KeyEvent;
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

public class WishtobuyInsert extends Activity {
	String Text;
	TextView txt;
	String username,categoryname;
	String ModuleName,Domaincode;
	/**
	 * Static, so every instance shares them. URL_Common serves the three lookups, while
	 * URL_Commercial serves only the insert and is chosen in onCreate from the category.
	 */
	private static String URL_Common,URL_Commercial;
	private static String NAMESPACE;

	Button w_reset,w_save;
	EditText com_packprice,com_title,com_pricefrom;
	Spinner com_pack,com_location,com_type;
	/**
	 * Arrays rebuilt by each lookup. In the name, id, from and to arrays, index 0 is the
	 * placeholder entry, so name i always pairs with id i. packCurlist and packPricelist have no
	 * placeholder, so their entry i belongs to name i+1.
	 */
	String[] locIdlist,typeIdlist,locNamelist,typeNamelist,packIdlist,packCurlist,packPricelist,packNamelist,packFromlist,packTolist;
	/**
	 * Filled by the dialog click handlers and by the save handler, then read when the insert
	 * request is built.
	 */
	String wishkeyword,wishpricefrom,wishlocid,wishtypeid,wishpackid,wishvaluefrom,wishvalueto;
	Boolean isInternetPresent = false;
	ConnectionDetector cd;
	/**
	 * The one-entry list every spinner shows before its data loads; the save checks compare the
	 * selected item with this same text.
	 */
	String sel_spinner[] = {"-SELECT-"};
	
	/**
	 * Scratch lists that the lookups reuse. For packages they hold ids, names, currencies, prices,
	 * ValueFrom and ValueTo in order; location and type reuse only the first two. Each load clears
	 * the lists first, so one lookup's entries never mix into another's.
	 */
	ArrayList<String> stringArrayList = new ArrayList<String>();
	ArrayList<String> stringArrayList1 = new ArrayList<String>();
	ArrayList<String> stringArrayList2 = new ArrayList<String>();
	ArrayList<String> stringArrayList3 = new ArrayList<String>();
	ArrayList<String> stringArrayList4 = new ArrayList<String>();
	ArrayList<String> stringArrayList5 = new ArrayList<String>();

	/**
	 * Price labels shown in com_packprice, index-aligned with packNamelist. Index 0 is "0", and
	 * index k is the currency and price of the k-th package, joined by a space.
	 */
	final ArrayList<String> stringArrayList12 = new ArrayList<String>();
	
	/**
	 * Becomes true once a real package is picked, and from then on a tap on the package spinner
	 * only shows a toast. Only reset sets it back to false.
	 */
	boolean checkpack=false;

	//Methods for Package Values using WebServices
	
	private static String SOAP_Package = "http://www.adportal.example/GetPackageDetails";
	private static String METHOD_Package = "GetPackageDetails";
	
	//Methods for Location Values using WebServices
	
	private static String SOAP_Location = "http://www.adportal.example/GetLocation";
	private static String METHOD_Location = "GetLocation";
	
	//Methods for Type Values using WebServices
	
	private static String SOAP_Type = "http://www.adportal.example/GetPropertyType";
	private static String METHOD_Type = "GetPropertyType";
	
	//Methods for Insert Values using WebServices

	private static String SOAP_WishToBuyInsert = "http://www.adportal.example/WishToBuyInsertAd";
	private static String METHOD_WishToBuyInsert = "WishToBuyInsertAd";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.wishinsert);
		
		cd = new ConnectionDetector(getApplicationContext());

		// URLActivity supplies the SOAP namespace and the common endpoint used by every lookup
		// request.
		URLActivity url = new URLActivity();	        
		NAMESPACE = url.getNameSpace();
		URL_Common = url.getcommon();

		txt=(TextView)findViewById(R.id.comwishtext);
		
		// Extras are read only when "fromIntent" is present; otherwise the module, category,
		// domain and user fields stay null.
		if(getIntent().hasExtra("fromIntent")){

			ModuleName = getIntent().getStringExtra("modulename");
			categoryname = getIntent().getStringExtra("categoryname");

			// The category decides both the heading text and which endpoint the insert request
			// goes to.
			if(categoryname.equals("Commercial/WishToBuy")){
				URL_Commercial = url.getcommercial();
				Text="COMMERCIAL WISH TO BUY POST PAGE";
				txt.setText(Text);
				txt.setTypeface(null, Typeface.BOLD);
				// The size unit is raw pixels, so the heading does not scale with screen density
				// or font settings.
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);
			}
			else if(categoryname.equals("Holiday/WishToBuy")){
				URL_Commercial = url.getHoliday();
				Text="HOLIDAY WISH TO BUY POST PAGE";
				txt.setText(Text);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);
			}

			Domaincode = getIntent().getStringExtra("Domain_Code");
			username = getIntent().getStringExtra("username");
		}

		com_pack = (Spinner)findViewById(R.id.comwishpackage);
		com_location = (Spinner)findViewById(R.id.comwishlocation);
		com_type = (Spinner)findViewById(R.id.comwishtype);
		com_packprice = (EditText)findViewById(R.id.comwishpackprice);
		com_title = (EditText)findViewById(R.id.comwishkeyword);
		com_pricefrom = (EditText)findViewById(R.id.comwishpricefrom);
		w_save = (Button)findViewById(R.id.comwishsave);
		w_reset = (Button)findViewById(R.id.comwishreset);

		// All three spinners share one placeholder adapter until their own lookup replaces it.
		ArrayAdapter<String> spin = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, sel_spinner);
		com_pack.setAdapter(spin);
		com_location.setAdapter(spin);
		com_type.setAdapter(spin);

		// Acts only on ACTION_UP and consumes every touch event. The internet check runs again on
		// each tap.
		w_save.setOnTouchListener(new   View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_UP) {
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent) {
						// Checks run in order, and the first that fails shows its toast and stops.
						// The order is: package, title, location, type, empty price, then the
						// price bounds.
						if(com_pack.getSelectedItem().toString().trim().equals("-SELECT-")){
							Toast.makeText(getApplicationContext(), "Select the package",Toast.LENGTH_LONG).show();
						}
						else if(com_title.getText().toString().trim().equals("")){
							Toast.makeText(getApplicationContext(), "Title cannot be empty",Toast.LENGTH_LONG).show();
							com_title.requestFocus();
						}
						else if(com_location.getSelectedItem().toString().trim().equals("-SELECT-")){
							Toast.makeText(getApplicationContext(), "Select the Loction",Toast.LENGTH_LONG).show();
						}
						else if(com_type.getSelectedItem().toString().trim().equals("-SELECT-")){
							Toast.makeText(getApplicationContext(), "Select the Type",Toast.LENGTH_LONG).show();
						}
						else if(com_pricefrom.getText().toString().trim().equals("")){
							Toast.makeText(getApplicationContext(), "Price From cannot be empty",Toast.LENGTH_LONG).show();
							com_pricefrom.requestFocus();
						}
						else if(Double.parseDouble(com_pricefrom.getText().toString().trim())<Double.parseDouble(wishvaluefrom.toString().trim())){
							Toast.makeText(getApplicationContext(), "Price From should be greater than "+wishvaluefrom,Toast.LENGTH_LONG).show();
							com_pricefrom.requestFocus();
						}
						else if(Double.parseDouble(com_pricefrom.getText().toString().trim())>Double.parseDouble(wishvalueto.toString().trim())){
							Toast.makeText(getApplicationContext(), "Price From should be less than "+wishvalueto,Toast.LENGTH_LONG).show();
							com_pricefrom.requestFocus();
						}
						else{
							System.out.println("Success");	
							wishkeyword = com_title.getText().toString().trim();
							wishpricefrom = com_pricefrom.getText().toString().trim();			
							// The order of this array is what doInBackground relies on: pass[0]
							// package id, pass[1] title, pass[2] location id, pass[3] type id,
							// pass[4] price.
							String checksp[] = {wishpackid,wishkeyword,wishlocid,wishtypeid,wishpricefrom};
							new WishtoBuyInsertProcess().execute(checksp);
						}
					}
					else {
						Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection",Toast.LENGTH_LONG).show();
					}
				}

				return true;
			}
		});

		// Clears the text fields, unlocks the package spinner and puts the placeholder adapter
		// back on all three spinners.
		w_reset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				com_packprice.setText("");
				com_title.setText("");
				com_pricefrom.setText("");
				checkpack=false;
				ArrayAdapter<String> spin = new ArrayAdapter<String>(WishtobuyInsert.this,android.R.layout.simple_spinner_item, sel_spinner);
				com_pack.setAdapter(spin);
				com_location.setAdapter(spin);
				com_type.setAdapter(spin);
				com_packprice.requestFocus();
			}
		});

		// Refetches the package list on every tap until a package is locked in. Because the touch
		// is consumed, the choices appear in the lookup's AlertDialog rather than in the spinner's
		// own list.
		com_pack.setOnTouchListener(new   View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_UP) {
					if(checkpack == false){
						isInternetPresent = cd.isConnectingToInternet();
						if (isInternetPresent) {
							String checksp[] = {"Package"};
							new WishtoBuySpinnerProcess().execute(checksp);
						}
						else{
							Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection",Toast.LENGTH_LONG).show();
						}
					}
					else{
						Toast.makeText(getApplicationContext(), "You cannot deselect the package, once selected",Toast.LENGTH_LONG).show();
					}
				}
				return true;
			}
		});

		// Unlike the package spinner, location has no lock, so every tap fetches the list again
		// and allows a new choice.
		com_location.setOnTouchListener(new   View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_UP) {
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent) {
						String checksp[] = {"Location"};
						new WishtoBuySpinnerProcess().execute(checksp);
					}
					else{
						Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection",Toast.LENGTH_LONG).show();
					}
				}
				return true;
			}
		});

		// Same pattern as location, but for the property type list.
		com_type.setOnTouchListener(new   View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_UP) {
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent) {
						String checksp[] = {"Type"};
						new WishtoBuySpinnerProcess().execute(checksp);
					}
					else{
						Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection",Toast.LENGTH_LONG).show();
					}
				}
				return true;
			}
		});
	}

	/**
	 * Handles the back key here: it opens the parent insert page for the current category, passing
	 * module and domain, and then finishes. The key counts as handled even when the category
	 * matches neither branch, and in that case nothing else happens.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK){

			if(categoryname.equals("Commercial/WishToBuy")){
				Intent intent = new Intent();
				intent.setClass(WishtobuyInsert.this, commercialInsertpage.class);
				intent.putExtra("categoryname", "Commercial");
				intent.putExtra("modulename",ModuleName);
				intent.putExtra("Domain_Code",Domaincode);
				// With CLEAR_TOP, if the parent page is already in the task, the activities above
				// it are cleared instead of stacking a new copy.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				WishtobuyInsert.this.startActivity(intent);
				finish();
			}
			else if(categoryname.equals("Holiday/WishToBuy")){
				Intent in = new Intent(WishtobuyInsert.this,HolidayInsertpage.class);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				in.putExtra("categoryname", "Holiday");
				in.putExtra("modulename", ModuleName);
				in.putExtra("Domain_Code",Domaincode);
				startActivity(in);
				finish();
			}
			System.out.println("Cleared");
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public void onBackPressed() {
		System.out.println("Back Pressed");
		if (categoryname.equals("Commercial/WishToBuy")) {
			Intent intent = new Intent();
			intent.setClass(WishtobuyInsert.this, commercialInsertpage.class);
			intent.putExtra("categoryname", "Commercial");
			intent.putExtra("modulename", ModuleName);
			intent.putExtra("Domain_Code",Domaincode);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			WishtobuyInsert.this.startActivity(intent);
			finish();
		} else if (categoryname.equals("Holiday/WishToBuy")) {
			Intent in = new Intent(WishtobuyInsert.this,HolidayInsertpage.class);
			in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			in.putExtra("categoryname", "Holiday");
			in.putExtra("modulename", ModuleName);
			in.putExtra("Domain_Code",Domaincode);
			startActivity(in);
			finish();
		}
	}

	/**
	 * Shows a progress dialog, sends the insert request off the UI thread, then parses the reply
	 * and navigates on the UI thread.
	 */
	public class WishtoBuyInsertProcess extends AsyncTask<String, Void, String> {
		ProgressDialog dialog;
		String checks;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(WishtobuyInsert.this);
			dialog.setMessage("Please wait...");
			dialog.show();
		}
		
		@Override
		protected String doInBackground(String... pass) {
			String val = null;
			try {
				// Besides the five values from the form, the request carries the domain code and
				// the login from the intent.
				SoapObject request = new SoapObject(NAMESPACE, METHOD_WishToBuyInsert);			
				request.addProperty("DomainCode",Domaincode);
				request.addProperty("LoginID",username);
				request.addProperty("PackageID",pass[0]);
				request.addProperty("Title",pass[1]);
				request.addProperty("Location",pass[2]);
				request.addProperty("Type",pass[3]);
				request.addProperty("PriceFrom",pass[4]);
				Connection con = new Connection();
				// Sent to the category-specific endpoint. The string that comes back is compared
				// with "Timeout" in onPostExecute.
				val = con.checkprogress(request, SOAP_WishToBuyInsert,URL_Commercial);
			}
			catch (Exception e) {
				e.printStackTrace();
				// On an exception, the exception text becomes the result. onPostExecute then fails
				// to parse it as JSON, so only the dialog is dismissed.
				val = e.toString();
			}			
			return val;
		}
		
		@Override
		public void onPostExecute(String result) {
			// A successful reply is a JSON object whose " Header " value is itself JSON text.
			// Inside it, " Body " is JSON text that holds " AdCode ". These keys contain spaces
			// and must match exactly.
			if(result.equals("Timeout")){
				Toast.makeText(WishtobuyInsert.this, "Server not found, Please check your internet connection", Toast.LENGTH_LONG).show();
			}
			else{
				try {
					JSONObject json = null;
					json = new JSONObject(result);
					String str = json.getString(" Header ");
	        	    JSONObject json1 = new JSONObject(str);
	        	    String details = json1.getString(" Body ");
	        	    System.out.println("car_details-----"+details);

	        	    JSONObject c=new JSONObject(details);
	        	    System.out.println("car_details-----"+c);

	        	    String ads =c.getString(" AdCode ");
	        	    System.out.println("Final adcode=="+ads);
	        	    
	        	    // The user sees the new ad code before the page closes and the parent page
	        	    // opens.
	        	    Toast.makeText(getApplicationContext(), "Ad Posted Successfully..Your AdCode is :"+ads,Toast.LENGTH_LONG).show();
	        	    
					if(categoryname.equals("Commercial/WishToBuy")){
						Intent intent = new Intent();
						intent.setClass(WishtobuyInsert.this, commercialInsertpage.class);
						intent.putExtra("categoryname", "Commercial");
						intent.putExtra("modulename",ModuleName);
						intent.putExtra("Domain_Code",Domaincode);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						WishtobuyInsert.this.startActivity(intent);
						finish();
					}
					else if(categoryname.equals("Holiday/WishToBuy")){
						Intent in = new Intent(WishtobuyInsert.this,HolidayInsertpage.class);
						in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						in.putExtra("categoryname", "Holiday");
						in.putExtra("modulename", ModuleName);
						in.putExtra("Domain_Code",Domaincode);
						startActivity(in);
						finish();
					}
				} catch (Exception e) {
					System.out.println(e.toString());
				}
			}
			dialog.dismiss();
		}
	}

	/**
	 * A single lookup task. Its one parameter, "Package", "Location" or "Type", picks the request.
	 * That parameter is kept in checks so that onPostExecute, which runs after doInBackground,
	 * knows how to read the reply.
	 */
	public class WishtoBuySpinnerProcess extends AsyncTask<String, Void, String> {
		ProgressDialog dialog;
		String checks;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(WishtobuyInsert.this);
			dialog.setMessage("Please wait...");
			dialog.show();
		}
		
		@Override
		protected String doInBackground(String... params) {
			String val = null;
			try {
				checks = params[0];
				// The package lookup also sends the login and the domain code, while the location
				// and type lookups send only the module and the category. All three use the common
				// endpoint.
				if (checks.equals("Package")) {
					SoapObject request = new SoapObject(NAMESPACE, METHOD_Package);
					request.addProperty("LoginID",username);
					request.addProperty("ModuleName", ModuleName);
					request.addProperty("CategoryName", categoryname);
					request.addProperty("DomainCode",Domaincode);
					Connection con = new Connection();
					val = con.checkprogress(request, SOAP_Package,URL_Common);
				}
				else if (checks.equals("Location")) {
					SoapObject request = new SoapObject(NAMESPACE, METHOD_Location);
					request.addProperty("ModuleName", ModuleName);
					request.addProperty("CategoryName", categoryname);
					Connection con = new Connection();
					val = con.checkprogress(request, SOAP_Location,URL_Common);
				}
				else if (checks.equals("Type")) {
					SoapObject request = new SoapObject(NAMESPACE, METHOD_Type);
					request.addProperty("ModuleName", ModuleName);
					request.addProperty("CategoryName", categoryname);
					Connection con = new Connection();
					val = con.checkprogress(request, SOAP_Type,URL_Common);
				}
			}
			catch (Exception e) {
				e.printStackTrace();
				val = e.toString();
			}			
			return val;
		}
		
		@Override
		public void onPostExecute(String result) {
			try{
				// The outer try also catches failures that the per-branch catches do not cover,
				// such as a null result.
				if(result.equals("Timeout")){
					Toast.makeText(WishtobuyInsert.this, "Server not found, Please check your internet connection", Toast.LENGTH_LONG).show();
				}
				else{
					if(checks.equals("Package")){
						if(result!=null){
							try{
								JSONObject jobj = new JSONObject(result);
								String str = jobj.getString(" Header ");
								JSONObject jobj1=new JSONObject(str);
								// " Body " is read as an array with optJSONArray. " Result", which
								// has a leading space only, is parsed as an int, and zero means
								// there is no data to show.
								JSONArray Privateinformation = jobj1.optJSONArray(" Body ");
								String str1 = jobj1.getString(" Result");
								int res=Integer.parseInt(str1);
								if(res!=0){
									stringArrayList.clear();		 
									stringArrayList1.clear();	
									stringArrayList2.clear();		 
									stringArrayList3.clear();	
									stringArrayList4.clear();		 
									stringArrayList5.clear();	
									stringArrayList12.clear();	
									System.out.println("result="+ str1);
									System.out.println("private_models-----"+ Privateinformation);

									// Index 0 of each list gets its placeholder: "-SELECT-" as the
									// name and "0" as the id, ValueFrom and ValueTo. This shifts
									// every real package to index i+1.
									stringArrayList1.add("-SELECT-");
									stringArrayList.add("0");            
									stringArrayList4.add("0");
									stringArrayList5.add("0");
									for (int i = 0; i < Privateinformation.length(); i++) {
										JSONObject c = Privateinformation.getJSONObject(i);
										stringArrayList.add(c.getString("PackageID"));            
										stringArrayList1.add(c.getString("DisplayText"));	
										stringArrayList2.add(c.getString("CurrencyType"));		
										stringArrayList3.add(c.getString("Price"));			
										stringArrayList4.add(c.getString("ValueFrom"));			
										stringArrayList5.add(c.getString("ValueTo"));			
									}

									stringArrayList12.add("0");

									// Loops over the currency list, which has no placeholder. For
									// example, two packages give labels ["0", "cur1 price1", "cur2
									// price2"], which line up with the three names.
									for(int i=0;i<stringArrayList2.size();i++){
										String st1=stringArrayList2.get(i)+" "+stringArrayList3.get(i);
										stringArrayList12.add(st1);
									}	

									packIdlist = stringArrayList.toArray(new String[stringArrayList.size()]);
									packNamelist = stringArrayList1.toArray(new String[stringArrayList1.size()]);
									packCurlist = stringArrayList2.toArray(new String[stringArrayList2.size()]);
									packPricelist = stringArrayList3.toArray(new String[stringArrayList3.size()]);
									packFromlist = stringArrayList4.toArray(new String[stringArrayList4.size()]);
									packTolist = stringArrayList5.toArray(new String[stringArrayList5.size()]);
									ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(WishtobuyInsert.this,android.R.layout.simple_spinner_item, packNamelist);
									com_pack.setAdapter(spin_adapter1);
									spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(WishtobuyInsert.this);
									alertDialogBuilder.setTitle("Select an option");
									// The dialog lists packNamelist, placeholder included, so item
									// is an index into all the parallel arrays. For example,
									// picking item 2 stores the second package's id, ValueFrom,
									// ValueTo and price label.
									alertDialogBuilder.setItems(packNamelist,new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog,int item) {
											com_pack.setSelection(item);
											com_packprice.setText(stringArrayList12.get(item));
											wishpackid = packIdlist[item];
											wishvaluefrom = packFromlist[item];
											wishvalueto = packTolist[item];
											// Picking the placeholder keeps id "0", so the spinner
											// stays unlocked. Any real package locks it.
											if(wishpackid!="0")
												checkpack=true;
											System.out.println("packid = "+wishpackid);
										}
									});
									AlertDialog alertDialog = alertDialogBuilder.create();
									alertDialog.show();
								}
								else{
									// Shown when " Result" is zero, and the spinner keeps whatever
									// adapter it had before.
									Toast.makeText(WishtobuyInsert.this, "Values not found",Toast.LENGTH_LONG).show();
								}
							}
							catch(Exception e){
								e.printStackTrace();
							}
						}
					}
					else if(checks.equals("Location")){
						if(result!=null){
							try{
								JSONObject jobj = new JSONObject(result);
								String str = jobj.getString(" Header ");
								JSONObject jobj1=new JSONObject(str);
								JSONArray constructioninfo = jobj1.optJSONArray(" Body ");
								String str1 = jobj1.getString(" Result");
								int res=Integer.parseInt(str1);
								if(res!=0){
									// Only the id and name lists are reused here; they are cleared
									// and then seeded with the "0" / "-SELECT-" placeholder pair.
									stringArrayList.clear();		 
									stringArrayList1.clear();	
									stringArrayList.add("0");            
									stringArrayList1.add("-SELECT-");
									System.out.println("result="+ str1);
									System.out.println("construction_models-----"+ constructioninfo);
									for (int i = 0; i < constructioninfo.length(); i++) {
										JSONObject c = constructioninfo.getJSONObject(i);
										String unique=c.getString("ID");            
										String unique_name=c.getString("NAME");
										System.out.println("no of iterations="+i);
										stringArrayList.add(unique);            
										stringArrayList1.add(unique_name);	
										// The arrays and adapter are rebuilt on every pass of the
										// loop. After the last pass they hold the placeholder plus
										// every location in reply order.
										locIdlist = stringArrayList.toArray(new String[stringArrayList.size()]);
										locNamelist = stringArrayList1.toArray(new String[stringArrayList1.size()]);
										ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(WishtobuyInsert.this,android.R.layout.simple_spinner_item, locNamelist);
										com_location.setAdapter(spin_adapter1);
										spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									}
									AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(WishtobuyInsert.this);
									alertDialogBuilder.setTitle("Select an option");
									// Picking item 0, the placeholder, sets wishlocid to "0", but
									// the save check still rejects the form because the spinner
									// shows "-SELECT-".
									alertDialogBuilder.setItems(locNamelist,new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog,int item) {
											com_location.setSelection(item);
											wishlocid = locIdlist[item];
											System.out.println(wishlocid);
										}
									});
									AlertDialog alertDialog = alertDialogBuilder.create();
									alertDialog.show();
								}
								else{
									Toast.makeText(WishtobuyInsert.this, "No data found",Toast.LENGTH_LONG).show();
								}
							}
							catch(Exception e){
								e.printStackTrace();
							}
						}
					}
					else if(checks.equals("Type")){
						if(result!=null){
							try{
								JSONObject jobj = new JSONObject(result);
								String str = jobj.getString(" Header ");
								JSONObject jobj1=new JSONObject(str);
								JSONArray constructioninfo = jobj1.optJSONArray(" Body ");
								String str1 = jobj1.getString(" Result");
								int res=Integer.parseInt(str1);
								if(res!=0){
									// Same steps as the location branch, except that the ids and
									// names go to the type arrays and the type spinner.
									stringArrayList.clear();		 
									stringArrayList1.clear();	
									stringArrayList.add("0");            
									stringArrayList1.add("-SELECT-");
									System.out.println("result="+ str1);
									System.out.println("construction_models-----"+ constructioninfo);
									for (int i = 0; i < constructioninfo.length(); i++) {
										JSONObject c = constructioninfo.getJSONObject(i);
										String unique=c.getString("ID");            
										String unique_name=c.getString("NAME");
										System.out.println("no of iterations="+i);
										stringArrayList.add(unique);            
										stringArrayList1.add(unique_name);	
										typeIdlist = stringArrayList.toArray(new String[stringArrayList.size()]);
										typeNamelist = stringArrayList1.toArray(new String[stringArrayList1.size()]);
										ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(WishtobuyInsert.this,android.R.layout.simple_spinner_item, typeNamelist);
										com_type.setAdapter(spin_adapter1);
										System.out.println(typeIdlist);
										spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									}
									AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(WishtobuyInsert.this);
									alertDialogBuilder.setTitle("Select an option");
									// The chosen index maps straight into typeIdlist, and index 0
									// gives "0".
									alertDialogBuilder.setItems(typeNamelist,new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog,int item) {
											com_type.setSelection(item);
											wishtypeid = typeIdlist[item];
											System.out.println(wishtypeid);
										}
									});
									AlertDialog alertDialog = alertDialogBuilder.create();
									alertDialog.show();
								}
								else{
									Toast.makeText(WishtobuyInsert.this, "No data found",Toast.LENGTH_LONG).show();
								}
							}
							catch(Exception e){
								e.printStackTrace();
							}
						}
					}
				}
			}
			catch(Exception e){
				System.out.println(e.toString());
			}
			// Runs after every branch, including a timeout or a caught error, so the progress
			// dialog never stays open.
			dialog.dismiss();
		}
	}
}
