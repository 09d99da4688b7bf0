/*
 * Builds an advanced-search form for market listings (keyword, advertiser, category, subcategory)
 * and passes the chosen filters to MarketNormalSearch. Touching a spinner starts a SpinnerProcess
 * task, which calls one of three SOAP methods off the UI thread. Back on the UI thread, the task
 * parses the JSON reply into parallel ID and name arrays, fills the spinner, and opens a chooser
 * dialog. Picking from that dialog stores the matching ID in advertiserID, catID or subcatID, and
 * the search button later reads those fields. Subcategories can only be loaded after a category
 * has been chosen, because that request sends catID.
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

public class Market_saleAdv extends Activity
{
	/**
	 * Body array of the most recent reply; each load that parses overwrites it.
	 */
	JSONArray Marketinformation;
	/**
	 * res holds the result code read from the reply header; zero makes the load show "Values not
	 * found" instead of filling a spinner.
	 */
	int res,pageno;
	static final String TITLE = "TITLE";
	static final String PRICE = "PRICE";
	static final String AD_CODE = "AD_CODE";
	static final String CREATED_ON = "CREATED_ON";
	static final String CITY = "CITY";
	static final String IMAGE_PATH="IMAGE_PATH";
	static final String BODY="Market_details";
	/**
	 * key, adv, cat and subcat hold the spinner and keyword text read at search time.
	 * advertiserID, catID and subcatID hold IDs picked in the dialogs, and advertiserID stays null
	 * until a pick or a search sets it.
	 */
	String key,adv,cat,subcat,catID,subcatID,advertiserID,modulename,domaincode,Text,vv;
	/**
	 * Static, set in onCreate from URLActivity and read by SpinnerProcess for every request.
	 */
	private static String NAMESPACE;
	private static String URL;
		/**
		 * Each suffix pairs a SOAP action with its method name: 1 for categories, 2 for
		 * subcategories, 3 for advertisers.
		 */
		private static String SOAP_ACTION2 = "http://soap.classifieds.example/GetMarketSubCategory";
		private static String METHOD_NAME2 = "GetMarketSubCategory";
		private static String SOAP_ACTION3 = "http://soap.classifieds.example/GetAdvertiser";
		private static String METHOD_NAME3 = "GetAdvertiser";
		private static String SOAP_ACTION1 = "http://soap.classifieds.example/GetMarketCategory";
		private static String METHOD_NAME1 = "GetMarketCategory";
		Spinner Category,Advertiser,SubCategory;
		EditText keyword;
		Button search,reset;
		/**
		 * ID/Name, ID1/Name1 and ID2/Name2 are parallel arrays for advertiser, category and
		 * subcategory. Entry i of an ID array is the ID behind entry i of its Name array, and
		 * entry 0 is always "0" paired with "-SELECT-".
		 */
		String category,ID[],ID1[],Name[],ID2[],Name2[],Name1[];
		Boolean isInternetPresent = false;
		ConnectionDetector cd;
		/**
		 * Stays 1 and is sent with every search.
		 */
		int page=1;
		/**
		 * All three loads share these lists and clear them before refilling. stringArrayListE
		 * gains one "SELECT" entry per row.
		 */
		ArrayList<String> stringArrayListE = new ArrayList<String>();
		ArrayList<String> stringArrayList = new ArrayList<String>();
	    ArrayList<String> stringArrayList1 = new ArrayList<String>();
	/**
	 * Reads the category, module name and domain code from the launching Intent, sets the heading,
	 * and attaches the spinner and button listeners.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.marketsaleadvxml);
		URLActivity u=new URLActivity();
		NAMESPACE=u.getNameSpace();
		URL=u.getcommon();
		category = getIntent().getStringExtra("category");
		System.out.println("category_Name=="+category);
		modulename=getIntent().getStringExtra("modulename");
		System.out.println("module_name="+modulename);
		TextView txt=new TextView(this);
		txt=(TextView)findViewById(R.id.markettextadv);
		// Only "Sale" and "Wanted" change the heading text; any other category leaves the layout's
		// own text.
		if(category.equals("Sale")){
			vv="MARKET SALE ADVANCE SEARCH";
			txt.setText(vv);
			txt.setTypeface(null,Typeface.BOLD);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);
		}
		else if(category.equals("Wanted")){
			vv="MARKET WANTED ADVANCE SEARCH";
			txt.setText(vv);
			txt.setTypeface(null,Typeface.BOLD);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);
		}
		domaincode=getIntent().getStringExtra("Domain_Code");
		System.out.println("DomainCode=="+domaincode);
		cd = new ConnectionDetector(getApplicationContext());
		Category=(Spinner)findViewById(R.id.marketcategory);
		Advertiser=(Spinner)findViewById(R.id.marketadvertiser);
		SubCategory=(Spinner)findViewById(R.id.marketsubcategory);
		search=(Button)findViewById(R.id.marketsearch);
		reset=(Button)findViewById(R.id.marketreset);
		keyword=(EditText)findViewById(R.id.marketkeyword);
		// All three spinners start with a single "-SELECT-" entry; the search and subcategory
		// checks compare against this exact literal.
		String []st={"-SELECT-"};
    	ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, st);
    	Advertiser.setAdapter(spin_adapter1);
    	Category.setAdapter(spin_adapter1);
    	SubCategory.setAdapter(spin_adapter1);
    	// Returning true consumes every touch, so the spinner's own dropdown never opens. On
    	// finger-up, the advertiser list is fetched instead and chosen through the dialog built in
    	// onPostExecute.
    	Advertiser.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				if (event.getAction() == android.view.MotionEvent.ACTION_UP)
				{
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent) 
					{
						String []checksp={"Advertiser"};
						new SpinnerProcess().execute(checksp);
					} 
					else
					{
		    			Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection",Toast.LENGTH_LONG).show();
					}
				}
				return true;
			}
		});
		// Same pattern as the advertiser spinner, but loads categories.
		Category.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				 if (event.getAction() == android.view.MotionEvent.ACTION_UP) 
				{
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent)
					{
						String []checksp={"Category"};
						new SpinnerProcess().execute(checksp);
					} 
					else
					{
		    			Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection",Toast.LENGTH_LONG).show();
					}
				}
				return true;
			}
		});
		SubCategory.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				 if (event.getAction() == android.view.MotionEvent.ACTION_UP) 
				{
					 // Subcategories need a chosen category, because the request sends catID,
					 // which only the category dialog sets.
					 if(Category.getSelectedItem().toString().trim().equals("-SELECT-"))
					 {
						 Toast.makeText(getApplicationContext(), "Select the Category!", Toast.LENGTH_LONG).show();
					 }
					 else
					 {
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent) 
					{
						String []checksp={"SubCategory"};
						new SpinnerProcess().execute(checksp);
					}
					else
					{
		    			Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection",Toast.LENGTH_LONG).show();
					}
					
					 }
				}
				return true;
			}
		});
		search.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View arg0) 
			{
				key=keyword.getText().toString();
				System.out.println("keyword="+key);
				adv=Advertiser.getSelectedItem().toString();
				System.out.println("advertiser="+adv);
				cat=Category.getSelectedItem().toString();
				System.out.println("Category="+cat);
				subcat=SubCategory.getSelectedItem().toString();
				System.out.println("SubCategory="+subcat);	
				// A placeholder advertiser is sent as "". Otherwise the ID stored by the dialog is
				// sent, so a user who picked the entry at index 2 sends ID[2].
				if(adv.equals("-SELECT-"))
				{
					advertiserID="";
				}
				System.out.println("advertiserID:"+advertiserID);
				// A placeholder category or subcategory is sent as "0", the same ID that index 0
				// of each list carries.
				if(cat.equals("-SELECT-"))
				{
				    catID="0";

				}
				System.out.println("catID:"+catID);
				if(subcat.equals("-SELECT-"))
				{
					subcatID="0";
					System.out.println("subcatID:"+subcatID);
				}
				// The "Sale" extra is always the literal "Sale", even on the Wanted screen; the
				// screen type travels separately as categoryname.
				Intent search=new Intent(Market_saleAdv.this,MarketNormalSearch.class);			
				search.putExtra("Sale", "Sale");
				search.putExtra("Keyword", key);
				search.putExtra("Advertiser", advertiserID);
				search.putExtra("CategoryID", catID);
				search.putExtra("SubCategory", subcatID);                                               
				search.putExtra("categoryname", category);
				search.putExtra("modulename",modulename);
				search.putExtra("page", page);
				search.putExtra("Domain_Code", domaincode);
				startActivity(search);	
			}
		});
		reset.setOnClickListener(new View.OnClickListener()   
		{
			
			@Override
			public void onClick(View v) 
			{
				// The stored IDs are not cleared here. Because every spinner shows "-SELECT-"
				// again, the next search replaces them with "" or "0".
				keyword.setText("");
				String[] st={"-SELECT-"};
				ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(Market_saleAdv.this,android.R.layout.simple_spinner_item,st);
				Advertiser.setAdapter(spin_adapter1);
				Category.setAdapter(spin_adapter1);
				SubCategory.setAdapter(spin_adapter1);
				keyword.requestFocus();
			}
		});
		
		}


		/**
		 * One instance serves one load. The key passed to execute ("Advertiser", "Category" or
		 * "SubCategory") picks the SOAP call and is kept in checks so onPostExecute knows which
		 * spinner to fill.
		 */
		public class SpinnerProcess extends AsyncTask<String, Void, String> 
		{
			String checks;
			ProgressDialog dialog;
			/**
			 * Runs on the UI thread before the request; onPostExecute dismisses this dialog before
			 * anything else.
			 */
			protected void onPreExecute() 
			{
				super.onPreExecute(); 
				dialog = new ProgressDialog(Market_saleAdv.this);
				dialog.setMessage("Please wait...");
				dialog.show();
			}
			/**
			 * Every request sends ModuleName and CategoryName, and the subcategory request adds
			 * AltCategoryID from catID and DomainCode. A key not matching any branch returns null.
			 * Any exception's text becomes the result, which then fails JSON parsing in
			 * onPostExecute.
			 */
			protected String doInBackground(String... params) 
			{
				String val= null;
				try
				{
					checks=params[0];
					if(checks.equals("Advertiser"))
					{
						SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME3);
						request.addProperty("ModuleName",modulename.toString().trim());
						request.addProperty("CategoryName",category.toString().trim());
						Connection con=new Connection();
						val=con.checkprogress(request,SOAP_ACTION3,URL);
					}
					else if(checks.equals("Category"))
					{
						SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
						request.addProperty("ModuleName",modulename.toString().trim());
						request.addProperty("CategoryName",category.toString().trim());
						Connection con=new Connection();
						val=con.checkprogress(request,SOAP_ACTION1,URL);
					}
					else if(checks.equals("SubCategory"))
					{
						SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME2);
						request.addProperty("ModuleName",modulename.toString().trim());
						request.addProperty("CategoryName",category.toString().trim());
						request.addProperty("AltCategoryID",catID.toString().trim());
						request.addProperty("DomainCode",domaincode.toString().trim());
						Connection con=new Connection();
						val=con.checkprogress(request,SOAP_ACTION2,URL);
					}
				}catch (Exception e) 
				{
					e.printStackTrace();
					val=e.toString();
				}
				return val;
			}
			public void onPostExecute(String result)
			{
				dialog.dismiss();
				try
				{
					// The literal "Timeout" returned by Connection is checked first. A null result
					// makes this equals call throw, which lands in the outer catch and is only
					// printed.
					if(result.equals("Timeout"))
					{
						Toast.makeText(Market_saleAdv.this, "Server not found", Toast.LENGTH_LONG).show();
					}
					else if(checks.equals("Advertiser"))
					{
						System.out.println("spinner1 loadssss..");
						try 
						{
							if (result!= null)
							{
								// Expected shape: the top object's " Header " key, spaces
								// included, holds a JSON string that is parsed a second time.
								// Inside it, " Body " is an array of objects with ID and NAME, and
								// " Result" is a numeric string. If " Body " is missing,
								// optJSONArray gives null and the loop's length call throws into
								// the catch.
								JSONObject jobj= new JSONObject(result);
								String str=jobj.getString(" Header ");
								JSONObject jobj1= new JSONObject(str);
								Marketinformation  = jobj1.optJSONArray(" Body ");
								String str1=jobj1.getString(" Result");
								res=Integer.parseInt(str1);
								if(res!=0)
								{
									stringArrayListE.clear();
									stringArrayList1.clear();
									stringArrayList.clear();
									// Seeds index 0 with the placeholder so the dialog index and
									// the array index line up.
									stringArrayList.add("0");
	    							stringArrayList1.add("-SELECT-");
									System.out.println("result="+str1);
									System.out.println("marketdetails---"+Marketinformation);
									// The arrays and adapter are rebuilt on every row, so the
									// spinner holds the full list once the last row is added. For
									// example, a body of [{"ID":"7","NAME":"Cars"}] yields ID
									// {"0","7"} and Name {"-SELECT-","Cars"}.
									for (int i = 0; i < Marketinformation.length(); i++) 
									{
										JSONObject c = Marketinformation.getJSONObject(i);

										final String unique = c.getString("ID");
										final String unique_name = c.getString("NAME");
										stringArrayListE.add("SELECT");
										stringArrayList.add(unique);
										stringArrayList1.add(unique_name);
										ID=stringArrayList.toArray(new String[stringArrayList.size()]);
										Name=stringArrayList1.toArray(new String[stringArrayList1.size()]);
										ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(Market_saleAdv.this,android.R.layout.simple_spinner_item, Name);
		    							Advertiser.setAdapter(spin_adapter1);
		    							spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									}
									AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Market_saleAdv.this);
									alertDialogBuilder.setTitle("Select an Option");
									// The dialog lists the same Name array as the spinner, so the
									// tapped position both selects the spinner row and indexes ID.
									// Tapping "-SELECT-" stores "0".
									alertDialogBuilder.setItems(Name,new DialogInterface.OnClickListener()
									{
										public void onClick(DialogInterface dialog, int item)
										{
											Advertiser.setSelection(item);
											advertiserID = ID[item].toString();
											System.out.println(advertiserID);

										}
									});
									AlertDialog alert = alertDialogBuilder.create();
									alert.show();
								}
								else
								{
									Toast.makeText(Market_saleAdv.this, "Values not found", Toast.LENGTH_LONG).show();
								}
							}
							else
							{
								Toast.makeText(Market_saleAdv.this, "wrong values", Toast.LENGTH_LONG).show();
							}
						} 
						catch (Exception e) 
						{
							e.printStackTrace();
							// Parse errors on the advertiser load show a toast. The category and
							// subcategory branches only print the stack trace.
							Toast.makeText(Market_saleAdv.this, "wrong values", Toast.LENGTH_LONG).show();
						}
					}
			else if(checks.equals("Category"))
			{
				try 
				{
					if (result!= null)
					{
						JSONObject jobj= new JSONObject(result);
						String str=jobj.getString(" Header ");
						JSONObject jobj1= new JSONObject(str);
						Marketinformation  = jobj1.optJSONArray(" Body ");
						String str1=jobj1.getString(" Result");
						res=Integer.parseInt(str1);
						if(res!=0)
						{
							stringArrayListE.clear();
							stringArrayList1.clear();
							stringArrayList.clear();
							stringArrayList.add("0");
    							stringArrayList1.add("-SELECT-");
							System.out.println("result="+str1);
							System.out.println("market_details-----"+Marketinformation);
							for (int i = 0; i < Marketinformation.length(); i++) 
							{
								JSONObject c = Marketinformation.getJSONObject(i);

								final String unique = c.getString("ID");
								final String unique_name = c.getString("NAME"); 
								stringArrayListE.add("SELECT");
								stringArrayList.add(unique);
								stringArrayList1.add(unique_name);
								ID1=stringArrayList.toArray(new String[stringArrayList.size()]);
								Name1=stringArrayList1.toArray(new String[stringArrayList1.size()]);
								ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(Market_saleAdv.this,android.R.layout.simple_spinner_item, Name1);
		    					Category.setAdapter(spin_adapter1);
		    					spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							}
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Market_saleAdv.this);
							alertDialogBuilder.setTitle("Select an Option");
							// Loading categories resets the subcategory spinner to its
							// placeholder, and so does each pick. This keeps subcategories from
							// another category off the screen, and the search then sends subcatID
							// as "0".
							SubCategory.setAdapter(new ArrayAdapter<String>(Market_saleAdv.this,android.R.layout.simple_spinner_item,new String[]{"-SELECT-"}));
							alertDialogBuilder.setItems(Name1,new DialogInterface.OnClickListener()
							{
							public void onClick(DialogInterface dialog, int item) 
							{
								Category.setSelection(item);
								// Later subcategory requests send this ID as AltCategoryID.
								catID = ID1[item].toString();
								System.out.println(catID);
								SubCategory.setAdapter(new ArrayAdapter<String>(Market_saleAdv.this,android.R.layout.simple_spinner_item,new String[]{"-SELECT-"}));

							}
							});
							AlertDialog alert = alertDialogBuilder.create();
							alert.show();
						}
						else
						{
							Toast.makeText(Market_saleAdv.this, "Values not found", Toast.LENGTH_LONG).show();
						}
					}
					else
					{
						Toast.makeText(Market_saleAdv.this, "wrong values", Toast.LENGTH_LONG).show();
					}
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			}
			
			else if(checks.equals("SubCategory"))
			{
				try 
				{
					if (result!= null)
					{
						JSONObject jobj= new JSONObject(result);
						String str=jobj.getString(" Header ");
						JSONObject jobj1= new JSONObject(str);
						Marketinformation  = jobj1.optJSONArray(" Body ");
						String str1=jobj1.getString(" Result");
						res=Integer.parseInt(str1);
						if(res!=0)
						{
							stringArrayListE.clear();
							stringArrayList1.clear();
							stringArrayList.clear();
							stringArrayList.add("0");
    							stringArrayList1.add("-SELECT-");
							System.out.println("result="+str1);
							System.out.println("Market_details-----"+Marketinformation);
							for (int i = 0; i < Marketinformation.length(); i++) 
							{
								JSONObject c = Marketinformation.getJSONObject(i);

								final String unique = c.getString("ID");
								final String unique_name = c.getString("NAME"); 
								stringArrayListE.add("SELECT");
								stringArrayList.add(unique);
								stringArrayList1.add(unique_name);
								ID2=stringArrayList.toArray(new String[stringArrayList.size()]);
								Name2=stringArrayList1.toArray(new String[stringArrayList1.size()]);
								ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(Market_saleAdv.this,android.R.layout.simple_spinner_item, Name2);
		    					SubCategory.setAdapter(spin_adapter1);
		    					spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							}
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Market_saleAdv.this);
							alertDialogBuilder.setTitle("Select an Option");
							// Picking here stores the subcategory ID that the search sends as
							// SubCategory.
							alertDialogBuilder.setItems(Name2,new DialogInterface.OnClickListener()
							{
							public void onClick(DialogInterface dialog, int item) 
							{
								SubCategory.setSelection(item);
								subcatID = ID2[item].toString();
								System.out.println(subcatID);

							}
							});
							AlertDialog alert = alertDialogBuilder.create();
							alert.show();
						}
						else
						{
							Toast.makeText(Market_saleAdv.this, "Values not found", Toast.LENGTH_LONG).show();
						}
					}
					else
					{
						Toast.makeText(Market_saleAdv.this, "wrong values", Toast.LENGTH_LONG).show();
					}
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			}
		}
		catch(Exception e)
		{
			System.out.println(e.toString());
		}
		}
	 }
 }
