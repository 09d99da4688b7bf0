/*
 * An Android screen for an advanced search over commercial wish-to-buy or wish-to-rent listings.
 * It collects rent bounds, bedroom count and keyword from text fields, and type, advertiser and
 * furnishing choices from three spinners. Touching a spinner starts a background SOAP lookup whose
 * JSON reply fills that spinner and opens a pick-list dialog that records the chosen id. The
 * search button checks the rent bounds and then starts HouseListPage with every criterion passed
 * as intent extras.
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
 * Form state lives in instance fields because the click listeners, touch listeners and the inner
 * AsyncTask all read and write the same values.
 */
public class ComWishtobuy extends Activity {
	/**
	 * Static, so every instance shares them; onCreate fills them from URLActivity, and the
	 * background lookups need them before they can send a request.
	 */
	private static String NAMESPACE=null; 
	private static String URL=null;
	
	/**
	 * Each lookup pairs a SOAP action string with a method name; the Type, Advertiser and Furnish
	 * branches of the task each use one pair.
	 */
	private static String SOAP_Type ="http://www.listings.example/GetPropertyType";
	private static String METHOD_Type= "GetPropertyType";
	
	private static String SOAP_Advertiser ="http://www.listings.example/GetAdvertiser";
	private static String METHOD_Advertiser= "GetAdvertiser";

	private static String SOAP_furnish ="http://www.listings.example/GetFurnished";
	private static String METHOD_furnish= "GetFurnished";
			
	String ModuleName;
	    String Domaincode;

	String typename,advertisename,furnishname;
	
	EditText minrent,maxrent,noofbed,keyword;
	Button searchbtn,resetbtn;
	
	/**
	 * The wish_* values are trimmed copies of the text fields taken on search. The typeid,
	 * advertiseid and furnishid values are set only by a dialog pick, or set to "" in
	 * CallWishMethod.
	 */
	String wish_minrent,wish_maxrent,wish_noofbed,wish_keyword,typeid,advertiseid,furnishid;
	Spinner types,adver,furnish;
	
	/**
	 * A single placeholder entry that the spinners show until a lookup runs. CallWishMethod
	 * compares the selected item against this same text to decide that nothing was chosen.
	 */
	String[] st = {
		    "-SELECT-"
		    };
	String  categoryname,wish_type,wish_advertise,wish_furnish;
	/**
	 * For each spinner, the id array and the name array are parallel. Index i in the names matches
	 * index i in the ids, and index 0 holds the placeholder with id "0".
	 */
	String[] typeIdlist,adverIdlist,furnishIdlist;
	String[] typeNamelist,adverNamelist,furnishNamelist;
	
	Boolean isInternetPresent = false;
	ConnectionDetector cd;
	
	/**
	 * Shared scratch lists for ids and names. Each lookup clears and refills them, so they only
	 * hold the most recent reply; the per-spinner arrays above keep their own copies.
	 */
	ArrayList<String> stringArrayList=new ArrayList<String>();
	ArrayList<String> stringArrayList1=new ArrayList<String>();
String vv;	
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.com_wishtobuy);
		cd = new ConnectionDetector(getApplicationContext());
		URLActivity urls = new URLActivity();
	    // Runs before any listener is attached, so the endpoint is set before the first spinner
	    // touch.
	    NAMESPACE = urls.getNameSpace();
        URL = urls.getcommon();
        ModuleName=getIntent().getStringExtra("modulename");
		categoryname=getIntent().getStringExtra("categoryname");
		TextView txt= new TextView(this);
		 txt = (TextView) findViewById(R.id.comwishtobuytext);
		// The categoryname extra must be present, because equals is called on it. Any value other
		// than the two known categories leaves the header text unchanged.
		if(categoryname.equals("Commercial/WishToBuy")){
				vv="COMMERCIAL WISH TO BUY ADVANCE SEARCH";
			txt.setText(vv);
			txt.setTypeface(null, Typeface.BOLD);	
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) 18.0);	
		} else if(categoryname.equals("Commercial/WishToRent")){
			    vv="COMMERCIAL WISH TO RENT ADVANCE SEARCH";
			txt.setText(vv);
			txt.setTypeface(null, Typeface.BOLD);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) 18.0);	
	    }
	    Domaincode=getIntent().getStringExtra("Domain_Code");
		types=(Spinner)findViewById(R.id.wishbuytype);
		adver=(Spinner)findViewById(R.id.wishbuyadvertiser);
		minrent=(EditText)findViewById(R.id.wishbuyminrent);
		maxrent=(EditText)findViewById(R.id.wishbuymaxrent);
		noofbed=(EditText)findViewById(R.id.wishbuynoofbed);
		furnish=(Spinner)findViewById(R.id.wishbuyfurniture);
		keyword=(EditText)findViewById(R.id.wishbuykeyword);
		resetbtn=(Button)findViewById(R.id.wishbuyresetbtn);
		searchbtn=(Button)findViewById(R.id.wishbuysearchbtn);
		
		
		// One adapter over the placeholder array serves all three spinners, so each shows only
		// "-SELECT-" until its own lookup replaces the adapter.
		ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(this,
		 android.R.layout.simple_spinner_item, st);
		types.setAdapter(spin_adapter1);
		adver.setAdapter(spin_adapter1);
		furnish.setAdapter(spin_adapter1);
		
		 resetbtn.setOnClickListener(new View.OnClickListener() 
		 {
		@Override
		 public void onClick(View v) {
		
			// Reset empties the four text fields, then goes back to the placeholder adapters.
			minrent.setText("");
			maxrent.setText("");
			noofbed.setText("");
			keyword.setText("");
							
		// Swapping in the placeholder adapter drops any loaded names. The stored ids are not
		// touched here; CallWishMethod later clears them because the spinners again show
		// "-SELECT-".
		ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(ComWishtobuy.this,
		android.R.layout.simple_spinner_item, st);
		types.setAdapter(spin_adapter1);
		adver.setAdapter(spin_adapter1);
		furnish.setAdapter(spin_adapter1);
		minrent.requestFocus();
									
									
												}
		 });
		 searchbtn.setOnClickListener(new View.OnClickListener() 
		 {
		@Override
		 public void onClick(View v) {
					// Trimmed, so a field with only spaces counts as empty in the checks below and
					// in CallWishMethod.
					wish_minrent = minrent.getText().toString().trim();
					wish_maxrent = maxrent.getText().toString().trim();
					wish_noofbed = noofbed.getText().toString().trim();
					wish_keyword = keyword.getText().toString().trim();
					// The rent bounds are only validated when both are filled. When either is
					// empty, the search goes straight to CallWishMethod.
					if(!wish_minrent.equals("")){
						if(!wish_maxrent.equals("")){
							int min_price, max_price;
							try {
								// A non-numeric bound, for example "abc", shows a toast, moves
								// focus to the min field and stops the search.
								min_price =Integer.parseInt(wish_minrent);
								max_price =Integer.parseInt(wish_maxrent);
							} catch (NumberFormatException e) {
								Toast.makeText(getApplicationContext(), "Please enter valid rent values", Toast.LENGTH_LONG).show();
								minrent.requestFocus();
								return;
							}
			// Example: min "500" and max "200" show a toast and focus the max field, with no
			// navigation. Min "200" and max "500" go on to the search.
			if (min_price > max_price) 
			{
				
				Toast.makeText(getApplicationContext(), "Max Rent should be greater than Min Rent", Toast.LENGTH_LONG).show();	
				maxrent.requestFocus();
			}	else {
			CallWishMethod();
																		
								}
					} else {
							CallWishMethod();
													}
					}
													else 
							if(!wish_maxrent.equals("")){
								 CallWishMethod();
												} else 
										{
							CallWishMethod();
												}
														}
		// Declared inside the anonymous click listener, so only the search button's handler can
		// call it. It turns unset criteria into defaults and then starts the list page.
		private void CallWishMethod() {
	// The check uses the visible selection, not the stored id. If "-SELECT-" (index 0) was picked
	// from a loaded list, typeid first becomes "0" and is then replaced here with "".
	if(types.getSelectedItem().toString().trim().equals("-SELECT-"))
	{
	   typeid=""; 
	}
	if(adver.getSelectedItem().toString().trim().equals("-SELECT-"))
	{
	   advertiseid=""; 
	}
	if(furnish.getSelectedItem().toString().trim().equals("-SELECT-"))
	{
	   furnishid=""; 
	}
	// Empty numeric fields are sent as "0" and an empty keyword as "". Example: min "500" with an
	// empty max sends Min_Rent "500" and Max_Rent "0".
	if(minrent.getText().toString().trim().equals(""))
	{
	   wish_minrent="0"; 
	}
	if(maxrent.getText().toString().trim().equals(""))
	{
	   wish_maxrent="0"; 
	}
	if(noofbed.getText().toString().trim().equals(""))
	{
	   wish_noofbed="0"; 
	}
	if(keyword.getText().toString().trim().equals(""))
	{
	   wish_keyword=""; 
	}
					Intent intent = new Intent
							(ComWishtobuy.this,HouseListPage.class);
				intent.putExtra("categoryname",categoryname);
				intent.putExtra("Type",typeid);
				intent.putExtra("Advertiser",advertiseid);
				intent.putExtra("Min_Rent",wish_minrent);
				intent.putExtra("Max_Rent",wish_maxrent);
				intent.putExtra("NoOfBed",wish_noofbed);
				intent.putExtra("Furnish",furnishid);
				intent.putExtra("Keyword",wish_keyword);									
				// The extra key is the literal "Commercial/WishToBuy" in both branches. Only its
				// value, "WishToRent" or "WishToBuy", tells the list page which category applies.
				if(categoryname.equals("Commercial/WishToRent")){
						    intent.putExtra("Commercial/WishToBuy","WishToRent");
				}
					else {
						  intent.putExtra("Commercial/WishToBuy","WishToBuy");
				}
				intent.putExtra("modulename", ModuleName);
				// The list page is always opened at its first page.
				intent.putExtra("page", "1");
				intent.putExtra("Domain_Code",Domaincode);
				System.out.println("Domaincode= "+Domaincode);
				startActivity(intent);							
								}
								});
				/*************************************************************
			 TYPE SPINNER CALLED
			 *************************************************************/		
			types.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View arg0, MotionEvent arg1) {
		// The fetch starts only on ACTION_UP, so one tap sends one lookup and the press and move
		// events start nothing.
		if (arg1.getAction() == MotionEvent.ACTION_UP) {
			// Connectivity is checked on every tap, and the result is stored in the shared field.
			// When there is no connection, a toast is shown and no task starts.
			isInternetPresent = cd.isConnectingToInternet();
			if (isInternetPresent) {
						String[] checksp={"Type"};
						new CommercialWishtobuySpinnerProcess().execute(checksp);
			} else {
							Toast.makeText(getApplicationContext(), 
							"Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();	
									}
					}
					// Returning true consumes the touch, so the spinner's own dropdown does not
					// open. The AlertDialog built after the lookup acts as the picker instead.
					return true;
							}
						});
		
				/**************************************************************
				 ADVERTISE SPINNER CALLED
				 *************************************************************/
				adver.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View arg0, MotionEvent arg1) {
				if (arg1.getAction() == MotionEvent.ACTION_UP) {
						isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent) {
										String[] checksp={"Advertiser"};
										new CommercialWishtobuySpinnerProcess().execute(checksp);
											} 
								else {
								Toast.makeText(getApplicationContext(), 
								"Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
																			}
										}
									return true;
										}
									});
/*************************************************************
FURNISH SPINNER CALLED
*************************************************************/		
	furnish.setOnTouchListener(new View.OnTouchListener() {
		public boolean onTouch(View arg0, MotionEvent arg1) {
			if (arg1.getAction() == MotionEvent.ACTION_UP) {
				isInternetPresent = cd.isConnectingToInternet();
				if (isInternetPresent) {
						String[] checksp={"Furnish"};
						new CommercialWishtobuySpinnerProcess().execute(checksp);
				} else {
				Toast.makeText(getApplicationContext(), 
							"Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
																		}
									}
				return true;
					}
				});
	}


/**********************************************************
WEBSERVICE CALL
***********************************************************/
	public class CommercialWishtobuySpinnerProcess extends AsyncTask<String,Void,String>
	{
	/**
	 * checks is set in doInBackground and read in onPostExecute to pick which spinner to fill.
	 * dialog is the progress dialog shown before the call and dismissed at the very end.
	 */
	String checks;ProgressDialog dialog;
	@Override
	protected void onPreExecute() {
	super.onPreExecute();
	dialog = new ProgressDialog(ComWishtobuy.this);
	dialog.setMessage("Please wait...");
	dialog.show();
	}
	@Override
	protected String doInBackground(String... params) {
	String val = null;
		try{
		// The single parameter names the lookup: "Type", "Advertiser" or "Furnish". Any other
		// value sends no request and leaves val null.
		checks=params[0];
		if(checks.equals("Type")){
				// Every lookup sends the same two properties, ModuleName and CategoryName, and
				// differs only in the method and action.
				SoapObject request = new SoapObject(NAMESPACE, METHOD_Type);
				request.addProperty("ModuleName",ModuleName);
				request.addProperty("CategoryName", categoryname);
				Connection con = new Connection();
				val = con.checkprogress(request,SOAP_Type,URL);
										   }	
			else if(checks.equals("Advertiser"))
				{ 
					  SoapObject request = new SoapObject(NAMESPACE, METHOD_Advertiser);
							request.addProperty("ModuleName",ModuleName);
							request.addProperty("CategoryName", categoryname);
						Connection con = new Connection();
					val= con.checkprogress(request,SOAP_Advertiser,URL);
				}
				
			else if(checks.equals("Furnish"))
							{ 
				  SoapObject request = new SoapObject(NAMESPACE, METHOD_furnish);
						request.addProperty("ModuleName",ModuleName);
						request.addProperty("CategoryName", categoryname);
					Connection con = new Connection();
				val= con.checkprogress(request,SOAP_furnish,URL);
									}
									}
								catch(Exception e)
				{
					// The exception text is returned as the result, so onPostExecute tries to
					// parse it as JSON; the parse fails and its own catch handles it.
					e.printStackTrace();	val=e.toString();
					
				}
								return val;
				}
	@Override
	public void onPostExecute(String result){
			try{
				// A null result throws here; the outer catch at the end prints it and the dialog
				// is still dismissed. The string "Timeout" from the connection layer gives a
				// server-not-found toast instead of parsing.
				if(result.equals("Timeout")){
						Toast.makeText(ComWishtobuy.this, "Server not found, Please check your internet connection",
									Toast.LENGTH_LONG).show();
									}
						else
				{
		if(checks.equals("Type")){
			try {
								if (result != null) {
									// The reply is a JSON object whose " Header " key holds
									// another JSON document as a string. Inside it, " Body " is
									// the item array and " Result" is a numeric string. The spaces
									// are part of the key names.
									JSONObject  objJson = new JSONObject(result);
									String object = objJson.getString(" Header ");
									JSONObject  objJson1 = new JSONObject(object);
									JSONArray constructioninfo = objJson1.optJSONArray(" Body ");
									String resultText= objJson1.getString(" Result");
						 // A non-numeric Result throws, and the local catch prints it without any
						 // toast. A Result of 0 shows "No data found".
						 int res = Integer.parseInt(resultText);
						if(res!=0){
							// Rebuilding starts with the placeholder pair, so index 0 is always
							// "0" / "-SELECT-" and the server items begin at index 1.
							stringArrayList.clear();					 
							stringArrayList1.clear();					 
							stringArrayList.add("0");
							stringArrayList1.add("-SELECT-");	
							System.out.println("result="+resultText);
							System.out.println("construction_models-----"+constructioninfo);	
							// Example: a Body of [{ID:"5",NAME:"Office"},{ID:"9",NAME:"Shop"}]
							// gives ids ["0","5","9"] and names ["-SELECT-","Office","Shop"].
							for(int i=0;i<constructioninfo.length();i++)
						{
								JSONObject cassObj = constructioninfo.getJSONObject(i);
									String unique = cassObj.getString("ID");
									String unique_name = cassObj.getString("NAME");
									System.out.println("no of iterations="+i);	
									stringArrayList.add(unique);
									stringArrayList1.add(unique_name);	
									// The arrays and adapter are rebuilt on every pass of the
									// loop. After the last pass they match the complete lists,
									// which is what the dialog and spinner use.
									typeIdlist=stringArrayList.toArray(new String
											[stringArrayList.size()]);

						typeNamelist=stringArrayList1.toArray(new String
											[stringArrayList1.size()]);
								ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(ComWishtobuy.this,
									android.R.layout.simple_spinner_item, typeNamelist);
							   
							types.setAdapter(spin_adapter1);
							System.out.println(typeIdlist);
							  spin_adapter1.setDropDownViewResource
									(android.R.layout.simple_spinner_dropdown_item);
								 }
								// The dialog lists the same names array that backs the spinner, so
								// a dialog index is also a valid spinner position and id index.
								AlertDialog.Builder alertDialogBuilder = new 
									AlertDialog.Builder(ComWishtobuy.this);
							alertDialogBuilder.setTitle("Select a Type");
							alertDialogBuilder.setItems(typeNamelist,new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int item) 
											{
											// Example: picking "Shop" at index 2 moves the spinner
											// to position 2 and sets typeid to typeIdlist[2],
											// which is "9".
											types.setSelection(item);
							typeid=typeIdlist[item];
							System.out.println(typeid);
						  } });
						alertDialogBuilder.create().show();
										
									} else
							Toast.makeText(getApplicationContext(), "No data found", Toast.LENGTH_LONG).show();
										} else {
									Toast.makeText(ComWishtobuy.this,"wrong values", Toast.LENGTH_LONG).show();
												}
											
							
									} catch (Exception e) {
		e.printStackTrace();
		}
			} else 
						if(checks.equals("Advertiser")){
				try {
								if (result != null) {
									JSONObject  objJson = new JSONObject(result);
									String object = objJson.getString(" Header ");
									JSONObject  objJson1 = new JSONObject(object);
									JSONArray constructioninfo = objJson1.optJSONArray(" Body ");
									 String resultText= objJson1.getString(" Result");
						 int res = Integer.parseInt(resultText);
						  if(res!=0)
						{
										stringArrayList.clear();					 
										stringArrayList1.clear();					 
										stringArrayList.add("0");
										stringArrayList1.add("-SELECT-");	
										System.out.println("result="+resultText);
										System.out.println("construction_models-----"+constructioninfo);	
										for(int i=0;i<constructioninfo.length();i++){
										JSONObject cassObj = constructioninfo.getJSONObject(i);
							String unique = cassObj.getString("ID");
							String unique_name = cassObj.getString("NAME");
								System.out.println("no of iterations="+i);	
									stringArrayList.add(unique);
									stringArrayList1.add(unique_name);	
									
								// Copied out of the shared lists, so a later Type or Furnish
								// lookup that clears those lists does not change the advertiser
								// arrays.
								adverIdlist=stringArrayList.toArray
											(new String[stringArrayList.size()]);

								adverNamelist=stringArrayList1.toArray
											(new String[stringArrayList1.size()]);
								ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>
										(ComWishtobuy.this,
												android.R.layout.simple_spinner_item, adverNamelist);
        
						adver.setAdapter(spin_adapter1);
						System.out.println(adverIdlist);
						spin_adapter1.setDropDownViewResource
								(android.R.layout.simple_spinner_dropdown_item);
										}
								AlertDialog.Builder alertDialogBuilder = new 
										AlertDialog.Builder(ComWishtobuy.this);
								alertDialogBuilder.setTitle("Select an option");
								alertDialogBuilder.setItems(adverNamelist,new DialogInterface.OnClickListener() {
														public void onClick(DialogInterface dialog, int item) 
														{
								// The dialog index maps straight into adverIdlist, because both
								// arrays were built in the same order.
								adver.setSelection(item);
								advertiseid=adverIdlist[item];
								System.out.println(advertiseid);
								  }     });
							 alertDialogBuilder.create().show();
							 
							}
						   else
							{ Toast.makeText(getApplicationContext(), "No data found", Toast.LENGTH_LONG).show();}
							   }
									} catch (Exception e) {
										e.printStackTrace();
									     }
									} else if(checks.equals("Furnish")){
									try {
										if (result != null) {
											JSONObject objJson = new JSONObject(result);
											String object = objJson.getString(" Header ");
											JSONObject objJson1 = new JSONObject(object);
											JSONArray constructioninfo = objJson1.optJSONArray(" Body ");
											String resultText= objJson1.getString(" Result");
											int res = Integer.parseInt(resultText);
											if(res!=0)
												{
												stringArrayList.clear();					 
												stringArrayList1.clear();					 
												stringArrayList.add("0");
												stringArrayList1.add("-SELECT-");	
												System.out.println("result="+resultText);
												System.out.println("construction_models-----"+constructioninfo);	
												for(int i=0;i<constructioninfo.length();i++)
													{
													JSONObject cassObj = constructioninfo.getJSONObject(i);
													String unique = cassObj.getString("ID");
													String unique_name = cassObj.getString("NAME");
													System.out.println("no of iterations="+i);	
													stringArrayList.add(unique);
													stringArrayList1.add(unique_name);	
													furnishIdlist=stringArrayList.toArray(new String[stringArrayList.size()]);
													furnishNamelist=stringArrayList1.toArray(new String[stringArrayList1.size()]);
													ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(ComWishtobuy.this,
															 android.R.layout.simple_spinner_item, furnishNamelist);
													furnish.setAdapter(spin_adapter1);
													System.out.println(furnishIdlist);
													 spin_adapter1.setDropDownViewResource
															(android.R.layout.simple_spinner_dropdown_item);
											}
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ComWishtobuy.this);
								 alertDialogBuilder.setTitle("Select an option");
										alertDialogBuilder.setItems(furnishNamelist,new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int item){
									furnish.setSelection(item);
									// The chosen furnishing id is kept until another pick. It is
									// replaced with "" only when the spinner again shows
									// "-SELECT-" at search time.
									furnishid=furnishIdlist[item];
									System.out.println(furnishid);
												 }       });
									 alertDialogBuilder.create().show();
										 
										 }
									else
								{ Toast.makeText(getApplicationContext(), "No data found", Toast.LENGTH_LONG).show();}
								  }
						  } catch (Exception e) {	 e.printStackTrace();		}
											
									}
				}
		} catch(Exception e)
		{System.out.println(e.toString());
		}
	// Outside every try block, so the progress dialog is dismissed whether parsing worked or
	// failed.
	dialog.dismiss();
		}
}
}
