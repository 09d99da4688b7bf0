/*
 * Runs the screen for posting a "wanted" market ad. Taps on three spinners start background SOAP
 * lookups for package, category and subcategory, and each result is shown in a pick-list dialog.
 * The dialog click handlers store the chosen IDs in the fields packageIDs, categoryIDs and
 * subCategoryIDs. The Post button then validates the spinners and text fields and sends those IDs
 * with the title and price in a fourth request. The category must be picked before the subcategory
 * because the subcategory lookup sends categoryIDs. A successful post, like the back key, returns
 * to PostMarketList with the module name and domain code.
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
 * The activity is its own click listener for the Reset and Post buttons and its own touch listener
 * for the three spinners, so spinner taps are routed into onTouch instead of opening a drop-down
 * directly.
 */
public class WantedInsertAd extends Activity implements View.OnClickListener, View.OnTouchListener
{
	Spinner packageIdSpinner, categorySpinner, subCategorySpinner;
	EditText packagePrice, title, prices;
	Button reset, post;
	/**
	 * username, modulename, category and domaincode are filled from intent extras in onCreate.
	 * categoryIDs, subCategoryIDs and packageIDs are set only by the selection dialogs and stay
	 * null until a choice is made.
	 */
	String username, page, modulename, categoryIDs, subCategoryIDs, category, domaincode;
	String packageIDs, Text;
	/**
	 * These three endpoint fields are static and are assigned in every onCreate. URL serves the
	 * three lookups and MARKETURL serves the post.
	 */
	private static String URL;
	private static String NAMESPACE;
	private static String MARKETURL;
	/**
	 * Each SOAP action below is paired with the method name of the same service call, and every
	 * request uses one matching pair.
	 */
	private static String SOAP_ACTION_PACKAGE_DETAILS = "http://www.soapservice.example/GetPackageDetails";
	private static String SOAP_ACTION_CATEGORY = "http://www.soapservice.example/GetMarketCategory";
	private static String SOAP_ACTION_SUB_CATEGORY = "http://www.soapservice.example/GetMarketSubCategory";
	private static String SOAP_ACTION_WANTED_INSERT = "http://www.soapservice.example/WantedInsertAd";
	
	private static String METHOD_NAME_WANTED_INSERT = "WantedInsertAd";
	private static String METHOD_NAME_PACKAGE_DETAILS = "GetPackageDetails";
	private static String METHOD_NAME_CATEGORY = "GetMarketCategory";
	private static String METHOD_NAME_SUB_CATEGORY = "GetMarketSubCategory";
	
	/**
	 * Scratch fields that are overwritten for each element while the package list is parsed, so
	 * after parsing they hold the last package's values.
	 */
	String package_ID, displayText, currencyType, price, valueFrom, valueTo;
	JSONArray jArray;
	
	/**
	 * Holds the Result code of the latest parsed response, shared by every task. Any nonzero value
	 * is treated as success.
	 */
	int res;
	
	
	ArrayList<String> stringArrayListE = new ArrayList<String>();
	/**
	 * These parallel lists must stay index-aligned with the dialog items. arrayListPkgID and
	 * arrayListdisplayTxt are also reused for the category and subcategory lists.
	 */
	ArrayList<String> arrayListPkgID = new ArrayList<String>();
	ArrayList<String> arrayListdisplayTxt = new ArrayList<String>();
	ArrayList<String> arrayListCurrency = new ArrayList<String>();
	ArrayList<String> arrayListPrice = new ArrayList<String>();
	ArrayList<String> arrayListValueFrom = new ArrayList<String>();
	ArrayList<String> arrayListValueTo = new ArrayList<String>();
	/**
	 * Holds the "currency price" strings, each aligned with its package dialog item through a
	 * leading "0" entry.
	 */
	final ArrayList<String> stringArrayList12 = new ArrayList<String>();
	
	
	String[] sPackageID, sDisplayText, sCurrencyType, sPrice, sValueFrom, sValueTo;
	String[] categoryID, categoryName, subCategoryID, subCategoryName;
	/**
	 * A single placeholder entry. The Post and subcategory checks compare the selected spinner
	 * item with this exact text.
	 */
	String[] selectOption = {"-SELECT-"};
	
	/**
	 * Locks the package choice: once it is true, further taps on the package spinner only show a
	 * toast. Reset sets it back to false.
	 */
	boolean checkPackage = false;
	ConnectionDetector cd;
	Boolean isInternetPresent = false;
	
	ArrayList<String> listSelect = new ArrayList<String>();
	

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, so this call
		// must stay above it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wanted_insert_ad);
		
		
		
		packageIdSpinner = (Spinner)findViewById(R.id.postWantedPackageId);		
		categorySpinner = (Spinner) findViewById(R.id.postWantedCategory);
		subCategorySpinner = (Spinner) findViewById(R.id.postWantedSubCategory);	
		packagePrice=(EditText)findViewById(R.id.postWantedPackagePrice);
		title=(EditText)findViewById(R.id.postWantedTitle);
		prices=(EditText)findViewById(R.id.postWantedPrice);		
		reset=(Button)findViewById(R.id.postWantedReset);
		post=(Button)findViewById(R.id.postWantedPost);
		
		post.setOnClickListener(this);		
		reset.setOnClickListener(this);
		
		
		// The package price field cannot be edited; it is filled only by the package selection
		// dialog.
		packagePrice.setEnabled(false);
		
		URLActivity url = new URLActivity();
		NAMESPACE = url.getNameSpace();
        URL = url.getcommon();
		MARKETURL = url.getMarket();
		
		// The username is written to the default shared preferences only when the screen is
		// started with the "fromIntent" extra.
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(WantedInsertAd.this);
		SharedPreferences.Editor editor = preferences.edit();
		
		// Without the "fromIntent" extra, username, modulename, category and domaincode stay null,
		// and every later request sends them as they are.
		if(getIntent().hasExtra("fromIntent"))
		{
			username = getIntent().getExtras().getString("username");
			editor.putString("username", username);
			editor.commit();
			
			
			System.out.println("username "+username);		
			modulename = getIntent().getStringExtra("modulename");
			System.out.println("modulename=="+modulename);
			category=getIntent().getStringExtra("categoryname");
			System.out.println("categoryname=="+category);
			
			TextView txt = (TextView) findViewById(R.id.wantedtext);
			Text = "MARKET WANTED POST PAGE";

			txt.setText(Text);
			txt.setTypeface(null, Typeface.BOLD);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18.0F);
			
			domaincode = getIntent().getStringExtra("Domain_Code");
			System.out.println("domainname=="+domaincode);
		}
		cd = new ConnectionDetector(getApplicationContext());
		
		// One placeholder adapter is shared by all three spinners, so each starts on "-SELECT-",
		// which the Post validation depends on.
		ArrayAdapter<String> selectOption_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, selectOption);
		 
		packageIdSpinner.setAdapter(selectOption_adapter);
		categorySpinner.setAdapter(selectOption_adapter);
		subCategorySpinner.setAdapter(selectOption_adapter);
		selectOption_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		// Touch listeners replace the normal way of opening the spinners; see the return value of
		// onTouch.
		packageIdSpinner.setOnTouchListener(this);
		categorySpinner.setOnTouchListener(this);
		subCategorySpinner.setOnTouchListener(this);
		
		
		
	}

	@Override
	public void onClick(View v) 
	{
		switch(v.getId())
		{
			// Reset puts every spinner back on the placeholder and unlocks the package. The stored
			// ID fields keep their old values, but the spinner checks in Post block submission
			// until new picks overwrite them.
			case R.id.postWantedReset: 
			{
				packagePrice.setText("");
				packagePrice.setEnabled(false);
				title.setText("");
				prices.setText("");
				checkPackage = false;
				
				ArrayAdapter<String> selectOption_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, selectOption);
				 
				packageIdSpinner.setAdapter(selectOption_adapter);
				categorySpinner.setAdapter(selectOption_adapter);
				subCategorySpinner.setAdapter(selectOption_adapter);
				selectOption_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				
				packagePrice.requestFocus();
				break;
			}
			
			case R.id.postWantedPost:
			{
				// The checks run in this order, and the first one that fails shows its toast and
				// stops. Only when all five pass is the posting task started.
				if((packageIdSpinner.getSelectedItem().equals("-SELECT-")))
				{
					Toast.makeText(this,"Select the Package",Toast.LENGTH_LONG).show();
				}
				else if((categorySpinner.getSelectedItem().equals("-SELECT-")))
				{
					Toast.makeText(this,"Select the Categoty",Toast.LENGTH_LONG).show();
				}
				else if((subCategorySpinner.getSelectedItem().equals("-SELECT-")))
				{
					Toast.makeText(this,"Select the SubCategoty",Toast.LENGTH_LONG).show();
				}
				else if((title.getText().toString().equals("")))
				{
					Toast.makeText(this,"Enter the Title",Toast.LENGTH_LONG).show();
				}
				else if((prices.getText().toString().equals("")))
				{
					Toast.makeText(this,"Enter Price",Toast.LENGTH_LONG).show();
				}
				else
				{
					// Trimming applies only to the values sent; the emptiness checks above use the
					// untrimmed text.
					String titles = title.getText().toString().trim();
					String amount=prices.getText().toString().trim();
					
					// The argument order must match the indices read in
					// PostingProcess.doInBackground: 0 package, 1 title, 2 category, 3
					// subcategory, 4 price.
					new PostingProcess().execute(packageIDs,titles,categoryIDs,subCategoryIDs,amount);
				}
				break;
			}
			
		}
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		// onTouch is called for every motion event of a gesture. Acting only on ACTION_UP makes
		// one tap start one lookup instead of several.
		switch(v.getId())
		{
			
			case R.id.postWantedPackageId:
				if(event.getAction() == MotionEvent.ACTION_UP)
				{
					// Until a package is locked in, each tap reloads the package list from the
					// server.
					if(!checkPackage)
					{
						isInternetPresent = cd.isConnectingToInternet();
						if (isInternetPresent)
						{
							String[] checkSpinner = {"FromPackageID"};
							new SpinnerLoadingProcess().execute(checkSpinner);
						}
						else
						{
							Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
						}
					}
					else
					{
						Toast.makeText(getApplicationContext(), "You cannot deselect the package, once selected", Toast.LENGTH_LONG).show();
					}
					
				}
				break;
			
			
			
			case R.id.postWantedCategory:
				if(event.getAction() == MotionEvent.ACTION_UP)
				{
					// Touching the category spinner first puts the subcategory spinner back on the
					// placeholder, so a subcategory shown for an earlier category does not stay on
					// screen.
					ArrayAdapter<String> selectOption_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, selectOption);
					subCategorySpinner.setAdapter(selectOption_adapter);
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent)
					{
						String[] checkSpinner = {"FromCategory"};
						new SpinnerLoadingProcess().execute(checkSpinner);
					}
					else
					{
						Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
					}
				}
				break;
				
			case R.id.postWantedSubCategory:
				if(event.getAction() == MotionEvent.ACTION_UP)
				{
					// The subcategory lookup sends categoryIDs, so it is refused while the
					// category spinner still shows the placeholder.
					if (categorySpinner.getSelectedItem().equals("-SELECT-")) 
					{
						System.out.println("Please Select Category");
						Toast.makeText(this, "Please Select Category ", Toast.LENGTH_SHORT).show();
					} 
					else 
					{
						System.out.println("Selected Category");
						isInternetPresent = cd.isConnectingToInternet();
						if (isInternetPresent)
						{
							String[] checkSpinner = {"FromSubCategory"};
							new SpinnerLoadingProcess().execute(checkSpinner);
						}
						else
						{
							Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
						}
					}
				}
				break;
				
				
		}
		// Returning true consumes every touch on the three spinners, so their own drop-downs never
		// open and selection happens only through the dialogs built in SpinnerLoadingProcess.
		return true;
	}
	
	/**
	 * The back key clears the task back to PostMarketList, passing modulename and domain code, and
	 * finishes this screen. All other keys get the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		boolean flag;
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			flag = true;

			Intent in = new Intent(WantedInsertAd.this,
					PostMarketList.class);
			// FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing PostMarketList
			// instance in the task instead of stacking a new copy on top.
			in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			in.putExtra("modulename", modulename);

			in.putExtra("Domain_Code", domaincode);
			startActivity(in);
			finish();
			System.out.println("Cleared");

		} 
		else
		{
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	public void onBackPressed() {

		System.out.println("Back Pressed");
		Intent in = new Intent(WantedInsertAd.this,
				PostMarketList.class);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		in.putExtra("modulename", modulename);
		in.putExtra("Domain_Code", domaincode);
		startActivity(in);
		finish();
	}

	/**
	 * Submits the ad in the background while a blocking progress dialog is shown, then reads the
	 * response's Result code to decide whether to leave the screen.
	 */
	public class PostingProcess extends AsyncTask<String, String, String>
	{
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			progressDialog = new ProgressDialog(WantedInsertAd.this);
			progressDialog.setMessage("Please Wait...");
			// The dialog cannot be cancelled, so the user cannot dismiss it and post again while a
			// request is still in flight.
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected String doInBackground(String... params) 
		{
			String gotPackageID, gotTitle,gotCategory,gotSubCategory,gotPrice;
			
			// The result stays null if checkprogress returns null. Any exception, including a
			// short params array, is turned into the "Timeout" marker string.
			String values = null;

			try {
					gotPackageID = params[0];
					gotTitle = params[1];
					gotCategory = params[2];
					gotSubCategory = params[3];
					gotPrice = params[4];
					
					// DomainCode and LoginID come from the activity fields; the other five
					// properties come from the execute arguments in their fixed order.
					SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME_WANTED_INSERT);
					
					request.addProperty("DomainCode", domaincode); 
					request.addProperty("LoginID", username); 
					request.addProperty("PackageID", gotPackageID); 
					request.addPropertyIfValue("Title", gotTitle); 
					request.addProperty("AltCategoryID", gotCategory); 
					request.addProperty("AltSubcategory", gotSubCategory); 
					request.addProperty("Price", gotPrice); 
					
					Connection con = new Connection();
				    // Only the post goes to MARKETURL; all three lookups go to URL.
				    values = con.checkprogress(request, SOAP_ACTION_WANTED_INSERT, MARKETURL);
				}
			
			catch (Exception e) {
				e.printStackTrace();
				values = "Timeout";
			}
			return values;
		}

		@Override
		protected void onPostExecute(String result) 
		{
			// The dialog is dismissed before any parsing, so it closes on every outcome, including
			// the parse failures caught below.
			progressDialog.dismiss();
			System.out.println("JSON Result "+result);
			JSONObject jsonobject;
			try 
			{
				String obj;	
				String str,str1,str2;
				// The "Timeout" marker from doInBackground produces the "Server not found" toast.
				if (!result.equals("Timeout"))
				{
					if (result != null)
					{
						// The expected shape is a top-level object whose " Header " value is
						// itself JSON text. Inside it, " Body " and " Result " are read using
						// those exact keys, spaces included.
						jsonobject = new JSONObject(result);
						str = jsonobject.getString(" Header ");
						JSONObject j = new JSONObject(str);
						
						obj = j.getString(" Body ");
						str1 = j.getString(" Result ");
						
						// Example: a Result of "1" gives res 1, which leads to the success toast
						// and a return to PostMarketList. "0" shows "Values not found".
						// Non-numeric text makes parseInt throw into the catch below.
						res = Integer.parseInt(str1);
						
						System.out.println("Result "+str1);
						
						if (res != 0) 
						{
							// Body is parsed only on success, where it must hold an object with an
							// " AdCode " entry that is shown to the user.
							JSONObject j2 = new JSONObject(obj);
							str2 = j2.getString(" AdCode ");
							Toast.makeText(getApplicationContext(), "Ad Posted Successfully...Your AdCode is : "+str2, Toast.LENGTH_SHORT).show();
							
							Intent toMarket = new Intent(WantedInsertAd.this,PostMarketList.class);
							toMarket.putExtra("modulename", modulename);
							toMarket.putExtra("Domain_Code", domaincode);
							toMarket.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(toMarket);					
							finish();							
								
						} 
						else 
						{
							Toast.makeText(WantedInsertAd.this,"Values not found", Toast.LENGTH_LONG).show();
						}
					} else 
					{
						Toast.makeText(WantedInsertAd.this,"Values not found", Toast.LENGTH_LONG).show();
					}
				} 
				else 
				{
					Toast.makeText(WantedInsertAd.this,"Server not found",Toast.LENGTH_LONG).show();
				}
				
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				System.out.println("JSON EXCEPTION " + e);
				
			}
		}
		
		
	}

	
	/**
	 * A single task class serves all three lookups. The key passed to execute selects both the
	 * request that is built and the parser used in onPostExecute.
	 */
	public class SpinnerLoadingProcess extends AsyncTask<String,String, String>
	{
		ProgressDialog progressDialog;
		// which spinner requested the load: FromPackageID, FromCategory or FromSubCategory
		String checkSpinner;
		
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			progressDialog = new ProgressDialog(WantedInsertAd.this);
			progressDialog.setMessage("Please wait...");
			// This dialog is not made non-cancelable, unlike the one in PostingProcess.
			progressDialog.show();
		}

		@Override
		protected String doInBackground(String... params) 
		{
			String pass=null;
			SoapObject request;
			
			try
			{
				// A key matching none of the three branches leaves pass null.
				checkSpinner = params[0];
				Connection con = new Connection();
				
				if(checkSpinner.equals("FromPackageID"))
				{
					request = new SoapObject(NAMESPACE, METHOD_NAME_PACKAGE_DETAILS);
					
					request.addProperty("LoginID", username); 
					request.addProperty("ModuleName", modulename); 
					request.addProperty("CategoryName", category); 
					request.addProperty("DomainCode", domaincode);
					    					
					// The package lookup sends the login, module, category name and domain. The
					// category lookup sends only the module and category name. The subcategory
					// lookup adds the chosen categoryIDs.
					pass = con.checkprogress(request, SOAP_ACTION_PACKAGE_DETAILS, URL);				
				}
				else if(checkSpinner.equals("FromCategory"))
				{
					
					request = new SoapObject(NAMESPACE, METHOD_NAME_CATEGORY);
					
					request.addProperty("ModuleName", modulename); 
					request.addProperty("CategoryName", category); 
					    					
					pass = con.checkprogress(request, SOAP_ACTION_CATEGORY, URL);
					
				}
				else if(checkSpinner.equals("FromSubCategory"))
				{
					
					request = new SoapObject(NAMESPACE, METHOD_NAME_SUB_CATEGORY);
					
					request.addProperty("ModuleName", modulename); 
					request.addProperty("CategoryName", category); 
					request.addProperty("AltCategoryID", categoryIDs); 
					request.addProperty("DomainCode", domaincode); 
					
					pass = con.checkprogress(request, SOAP_ACTION_SUB_CATEGORY, URL);
					
				
				}
				
			}
			catch (Exception e) 
			{
				e.printStackTrace();
				pass = "Timeout";
			}
			return pass;
		}

		@Override
		protected void onPostExecute(String result)
		{
			// The dialog is closed first so it disappears whatever the parsing below does.
			progressDialog.dismiss();
			
			try {
				if (!result.equals("Timeout")) 
				{
					if(checkSpinner.equals("FromPackageID"))
					{
						if (result != null) 
						{
							try 
							{
								JSONObject jobj;
								jobj = new JSONObject(result);
								
								String str = jobj.getString(" Header ");
								JSONObject jobj1 = new JSONObject(str);
			
								// optJSONArray returns null when " Body " is missing or is not an
								// array. The loop below would then throw into the inner catch, and
								// no dialog appears.
								jArray = jobj1.optJSONArray(" Body ");
								String str1 = jobj1.getString(" Result");
								res = Integer.parseInt(str1);
								System.out.println("Result " +res);
			
								
								if (res != 0) 
								{
									// The lists are cleared so that repeated taps replace the
									// package list instead of appending duplicate rows.
									arrayListPkgID.clear();
									arrayListdisplayTxt.clear();
									arrayListCurrency.clear();
									arrayListPrice.clear();
									arrayListValueFrom.clear();
									arrayListValueTo.clear();				
									stringArrayList12.clear();
									
									System.out.println("result=" + str1);
									System.out.println("Pack Info"+jArray);
									
									// A placeholder row at index 0 with ID "0" makes a dialog
									// index equal to the spinner position and to the index into
									// sPackageID.
									arrayListdisplayTxt.add("-SELECT-");
									arrayListPkgID.add("0");
									arrayListValueFrom.add("");
									arrayListValueTo.add("0");
									for (int i = 0; i < jArray.length(); i++) {
										JSONObject c = jArray.getJSONObject(i);
										
										package_ID = c.getString("PackageID");
										displayText = c.getString("DisplayText");
										currencyType = c.getString("CurrencyType");
										price = c.getString("Price");
										valueFrom = c.getString("ValueFrom");
										valueTo = c.getString("ValueTo");
										System.out.println("id=" + package_ID);
			
										System.out.println("no of iterations=" + i);
										arrayListPkgID.add(package_ID);
										arrayListdisplayTxt.add(displayText);
										arrayListCurrency.add(currencyType);
										arrayListPrice.add(price);
										arrayListValueFrom.add(valueFrom);
										arrayListValueTo.add(valueTo);	
									}
									
									// The currency and price lists have no placeholder row, so a
									// leading "0" realigns the combined strings. Example: packages
									// A and B give display list [-SELECT-, A, B] and price list
									// ["0", "cA pA", "cB pB"], so item 2 maps to "cB pB".
									stringArrayList12.add("0");
									for (int i = 0; i < arrayListCurrency.size(); i++)
									{
										String st1 = arrayListCurrency.get(i) + " "+arrayListPrice.get(i);
										stringArrayList12.add(st1);
									}
									
									
									// toArray copies each list into a new array. Later reuse of
									// the same lists for categories does not alter these package
									// arrays, which the dialog handler still reads.
									sPackageID = arrayListPkgID.toArray(new String[arrayListPkgID.size()]);
									sDisplayText = arrayListdisplayTxt.toArray(new String[arrayListdisplayTxt.size()]);
									sCurrencyType = arrayListCurrency.toArray(new String[arrayListCurrency.size()]);
									sPrice = arrayListPrice.toArray(new String[arrayListPrice.size()]);
									sValueFrom = arrayListValueFrom.toArray(new String[arrayListValueFrom.size()]);
									sValueTo = arrayListValueTo.toArray(new String[arrayListValueTo.size()]);
									
									// The spinner gets the same entries as the dialog, so
									// setSelection(item) in the handler shows the chosen text.
									ArrayAdapter<String> spin_adapter = new ArrayAdapter<String>(WantedInsertAd.this, android.R.layout.simple_spinner_item, sDisplayText);
									packageIdSpinner.setAdapter(spin_adapter);
									spin_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									
									
									final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(WantedInsertAd.this);
									alertDialogBuilder.setTitle("Select an option");
									alertDialogBuilder.setItems(sDisplayText, new DialogInterface.OnClickListener() {

										
										public void onClick(DialogInterface dialog, int item) 
										{
											packageIdSpinner.setSelection(item);
											// Picking the placeholder row puts "0" into the price
											// field.
											packagePrice.setText(stringArrayList12.get(item));
											// packageIDs is the ID sent as the first argument of
											// the posting task.
											packageIDs = sPackageID[item];
											if(packageIDs != "0")
											{
												checkPackage = true;
											}
											System.out.println("ed1++"+packagePrice);
											
											
											System.out.println("packID==" + packageIDs);
											
											
										}
									});
									
									alertDialogBuilder.create().show();
									
									
								} 
								else 
								{
									Toast.makeText(WantedInsertAd.this,"Values not found", Toast.LENGTH_LONG).show();
								}
							} 
							catch (Exception e) 
							{
								e.printStackTrace();
							}
						}
					}
					else if(checkSpinner.equals("FromCategory"))
					{
						try 
						{
							if (result != null) 
							{
								JSONObject jobj;
								jobj = new JSONObject(result);
								
								String str = jobj.getString(" Header ");
								JSONObject jobj1 = new JSONObject(str);
							
								jArray = jobj1.optJSONArray(" Body ");
								String str1 = jobj1.getString(" Result");
								res = Integer.parseInt(str1);
								
									if (res != 0) 
									{
										// The same lists used for packages are refilled here with
										// category rows, again starting with the placeholder row
										// with ID "0".
										stringArrayListE.clear();
										arrayListPkgID.clear();
										arrayListdisplayTxt.clear();
										
										arrayListPkgID.add("0");
										arrayListdisplayTxt.add("-SELECT-");
										System.out.println("result=" + str1);
		
										for (int i = 0; i < jArray.length(); i++) 
										{
											JSONObject c = jArray.getJSONObject(i);
											
											String gotCategoryID = c.getString("ID");
											String gotCategoryNAME = c.getString("NAME");
		
											System.out.println("no of iterations=" + i);
		
											stringArrayListE.add("SELECT");
											arrayListPkgID.add(gotCategoryID);
											arrayListdisplayTxt.add(gotCategoryNAME);
											
											// The arrays and the adapter are rebuilt after every
											// row, so only the last pass leaves the full list.
											// With an empty Body array the loop never runs, and
											// categoryID and categoryName keep whatever an earlier
											// load left in them.
											categoryID = arrayListPkgID.toArray(new String[arrayListPkgID.size()]);
											categoryName = arrayListdisplayTxt.toArray(new String[arrayListdisplayTxt.size()]);
											
											System.out.println(categoryID[i]);
											System.out.println(categoryName[i]);
											
											
											
											ArrayAdapter<String> spin_adapter = new ArrayAdapter<String>(WantedInsertAd.this, android.R.layout.simple_spinner_item,categoryName);
											categorySpinner.setAdapter(spin_adapter);
											spin_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
																						
										}
										
										final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(WantedInsertAd.this);
										alertDialogBuilder.setTitle("Select an Option");
										// Dialog item positions match categoryID indices and
										// categorySpinner positions, because all three come from
										// the same lists.
										alertDialogBuilder.setItems(categoryName, new DialogInterface.OnClickListener() {
											
											public void onClick(DialogInterface dialog, int item) {
												System.out.println("Position "+ item);
												categorySpinner.setSelection(item);
												// The chosen category ID is used both by the
												// subcategory lookup and by the post.
												categoryIDs = categoryID[item];
												System.out.println(categoryIDs);
											}
										});
										
										alertDialogBuilder.create().show();
										
										
									} 
									else 
									{
										Toast.makeText( WantedInsertAd.this,"Values not found", Toast.LENGTH_LONG).show();
									}
							} 
							else 
							{
								Toast.makeText(WantedInsertAd.this,"Values not found", Toast.LENGTH_LONG).show();
							}
							
						} catch (Exception e) 
						{
							e.printStackTrace();
						}
						
					}
					
					else if(checkSpinner.equals("FromSubCategory"))
					{
						
						if (result != null) 
						{
							try 
							{
								JSONObject jobj;
								jobj = new JSONObject(result);
								
								String str = jobj.getString(" Header ");
								JSONObject jobj1 = new JSONObject(str);
								
								jArray = jobj1.optJSONArray(" Body ");
								String str1 = jobj1.getString(" Result");
								res = Integer.parseInt(str1);
								
								if (res != 0) 
								{
									// Subcategory parsing follows the same steps as the category
									// branch, reusing the same lists with a leading placeholder
									// row.
									stringArrayListE.clear();
									arrayListPkgID.clear();
									arrayListdisplayTxt.clear();
									
									arrayListPkgID.add("0");
									arrayListdisplayTxt.add("-SELECT-");
									System.out.println("result=" + str1);
	
									for (int i = 0; i < jArray.length(); i++) {
										JSONObject c = jArray.getJSONObject(i);
										
										String gotSubCategoryID = c.getString("ID");
										String gotSubCategoryNAME = c.getString("NAME");
	
										System.out.println("no of iterations=" + i);
	
										stringArrayListE.add("SELECT");
										arrayListPkgID.add(gotSubCategoryID);
										arrayListdisplayTxt.add(gotSubCategoryNAME);
										
										subCategoryID = arrayListPkgID.toArray(new String[arrayListPkgID.size()]);
										subCategoryName = arrayListdisplayTxt.toArray(new String[arrayListdisplayTxt.size()]);
										
										
										
										ArrayAdapter<String> spin_adapter = new ArrayAdapter<String>(WantedInsertAd.this, android.R.layout.simple_spinner_item,subCategoryName);
										subCategorySpinner.setAdapter(spin_adapter);
										spin_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
																	
									}
									
									// Taking the arrays again after the loop means an empty Body
									// still yields a one-item list holding just the placeholder.
									// The subcategory spinner's adapter is not replaced in that
									// case.
									subCategoryID = arrayListPkgID.toArray(new String[arrayListPkgID.size()]);
									subCategoryName = arrayListdisplayTxt.toArray(new String[arrayListdisplayTxt.size()]);
									final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(WantedInsertAd.this);
									alertDialogBuilder.setTitle("Select an Option");
									alertDialogBuilder.setItems(subCategoryName, new DialogInterface.OnClickListener() {
										
										public void onClick(DialogInterface dialog, int item) {
											subCategorySpinner.setSelection(item);
											// The chosen subcategory ID becomes the fourth
											// argument of the posting task.
											subCategoryIDs = subCategoryID[item];
											System.out.println(subCategoryIDs);								
										}
									});
									
									alertDialogBuilder.create().show();
									
								} 
								else 
								{
									Toast.makeText(WantedInsertAd.this,"Values not found", Toast.LENGTH_LONG).show();
								}
								
							} 
							catch (Exception e) 
							{
								e.printStackTrace();
							}
						}
					}
				} 
				else 
				{
					Toast.makeText(WantedInsertAd.this,"Server not found", Toast.LENGTH_LONG).show();
				}
			}
			catch(Exception e)
			{
				System.out.println(e.toString());	
			}
						
		}		
	}

	
}
