/*
 * Runs an advanced search form for house-sale listings. It reads the category, module, page and
 * domain code from the launching intent, takes rent, bedroom and keyword input, and loads three
 * choice lists (advertiser, ownership, property type) from a SOAP service when the user touches a
 * spinner. Each touch starts a SpinnerProcess task, which parses the reply into parallel ID and
 * name arrays and shows them in a pick dialog; the chosen ID is kept in a field. The search button
 * checks the rent range and calls enteringmethod, which fills in defaults and passes every
 * criterion to HouseListPage in an intent.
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

public class HouseSaleAdv extends Activity{

	/**
	 * NAMESPACE and URL are static but are set in every onCreate from URLActivity, so they hold
	 * the values read by the most recently created instance; SpinnerProcess reads them on its
	 * background thread.
	 */
	private static String NAMESPACE ;
	private static String URL ;
	/**
	 * Each action and method-name pair names one lookup service. SpinnerProcess picks the pair
	 * from the string passed to execute.
	 */
	private static String SOAP_ACTION1 = "http://www.classifieds.example/GetAdvertiser";
	private static String METHOD_NAME1 = "GetAdvertiser";
	private static String SOAP_ACTION2 = "http://www.classifieds.example/GetOwnership";
	private static String METHOD_NAME2 = "GetOwnership";
	private static String SOAP_ACTION3 = "http://www.classifieds.example/GetPropertyType";
	private static String METHOD_NAME3 = "GetPropertyType";
	/**
	 * These are set only when the intent carries "Advancedsearch". Otherwise they stay null, the
	 * toString calls in doInBackground throw, and the load ends in the "Unable to load values"
	 * toast.
	 */
	String modulename ;
	String category ;
	String page;
	/**
	 * pageno is parsed from the "Page" extra. res holds the last " Result" count parsed from a
	 * lookup reply.
	 */
	int pageno,res;
	Button search,reset;
	EditText nobedroom,min_rent,max_rent,keyword;
	Spinner Advertiser,Ownership,PropertyType;
	/**
	 * advertiserID, ownerID and typeID are set by the pick dialogs. enteringmethod clears them to
	 * "" when the matching spinner still shows the placeholder.
	 */
	String vv,key,advertiserID,bed,minrent,maxrent,adv,owner,ownerID,Ptype,typeID,domaincode;
	ArrayList<String> stringArrayListE = new ArrayList<String>();
	String Text;
	/**
	 * ID/Name, ID1/Name1 and ID2/Name2 are parallel arrays for the advertiser, ownership and
	 * property type lists. Index 0 is the "0"/"-SELECT-" placeholder, so a dialog item index maps
	 * straight to its ID.
	 */
	String[] ID,ID1,ID2,Name,Name1,Name2;
	JSONArray Privateinformation;
	/**
	 * These are scratch lists shared by all three lookups. Each successful load clears and refills
	 * them before copying them into its own arrays.
	 */
	ArrayList<String> stringArrayList =new ArrayList<String>();
	ArrayList<String> stringArrayList1 =new ArrayList<String>();
	ConnectionDetector cd;
	/**
	 * This is refreshed from ConnectionDetector on every spinner touch, before any request is
	 * sent.
	 */
	Boolean isInternetPresent = false;
	
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, because Android rejects window
		// feature requests once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.housesalexml);
		
		URLActivity url = new URLActivity();
		NAMESPACE= url.getNameSpace();
		URL = url.getcommon();
		
		if(getIntent().hasExtra("Advancedsearch"))
		{
			category = getIntent().getStringExtra("categoryname");
			System.out.println("category_Name=="+category);
			modulename = getIntent().getStringExtra("modulename");
			System.out.println("module_name="+modulename);
			page=getIntent().getStringExtra("Page");
			System.out.println("page_no="+page);
			// Integer.parseInt throws NumberFormatException if the "Page" extra is not a number.
			pageno=Integer.parseInt(page);
			
			TextView txt = new TextView(this);  
	        txt=(TextView)findViewById(R.id.housesaletext);	
	        vv ="PRIVATE HOUSE FOR SALE ADVANCE SEARCH";	   
	        txt.setText(vv);
	        txt.setTypeface(null, Typeface.BOLD);
	        // The size is in raw pixels, so it does not scale with screen density.
	        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);	
	        domaincode=getIntent().getStringExtra("Domain_Code");
		}
		
		cd=new ConnectionDetector(getApplicationContext());
		
		
		PropertyType=(Spinner)findViewById(R.id.housesaletype);
		Advertiser=(Spinner)findViewById(R.id.housesaleadvertiser);
		Ownership=(Spinner)findViewById(R.id.housesaleowner);
		
		search=(Button)findViewById(R.id.housesalesearch);
		reset=(Button)findViewById(R.id.housesalereset);
		
		min_rent=(EditText)findViewById(R.id.housesaleminrent);
		max_rent=(EditText)findViewById(R.id.housesalemaxrent);
		keyword=(EditText)findViewById(R.id.housesalekeyword);
		nobedroom=(EditText)findViewById(R.id.housesalebedrooms);
		//spinner
		String[] st ={"-SELECT-"};
		ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,st);
		Advertiser.setAdapter(spin_adapter1);
		Ownership.setAdapter(spin_adapter1);
		PropertyType.setAdapter(spin_adapter1);
		
		// Returning true consumes every touch, so the spinner never opens its own dropdown. The
		// dialog shown by SpinnerProcess is the only way to choose a value, and each finger
		// release sends a new server request.
		Advertiser.setOnTouchListener( new OnTouchListener()
		{
			public boolean onTouch(View arg0, MotionEvent arg1) 
			{
				if (arg1.getAction() == MotionEvent.ACTION_UP)
				{
					isInternetPresent = cd.isConnectingToInternet();

					if (isInternetPresent) 
					{
						// This string chooses which service SpinnerProcess calls and which branch
						// of onPostExecute handles the reply.
						String[] checksp ={"Advertiser"};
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
		
		// Same pattern as the advertiser spinner, but it requests the ownership list.
		Ownership.setOnTouchListener( new OnTouchListener()
		{
			public boolean onTouch(View arg0, MotionEvent arg1) 
			{
				if (arg1.getAction() == MotionEvent.ACTION_UP)
				{
					isInternetPresent = cd.isConnectingToInternet();

					if (isInternetPresent) 
					{
						String[] checksp ={"Ownership"};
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
		
		// Same pattern again, but it requests the property type list.
		PropertyType.setOnTouchListener( new OnTouchListener()
		{
			public boolean onTouch(View arg0, MotionEvent arg1) 
			{
				if (arg1.getAction() == MotionEvent.ACTION_UP)
				{
					isInternetPresent = cd.isConnectingToInternet();

					if (isInternetPresent) 
					{
						String[] checksp ={"PropertyType"};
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
		
		//buttonclick
		search.setOnClickListener( new OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				
				// The values are stored in instance fields because enteringmethod reads them from
				// there, not from parameters.
				minrent=min_rent.getText().toString();
				System.out.println("minrent="+minrent);
				maxrent=max_rent.getText().toString();
				System.out.println("maxrent="+maxrent);
				key=keyword.getText().toString();
				System.out.println("keyword="+key);
				adv=Advertiser.getSelectedItem().toString();
				System.out.println("advertiser="+adv);
				owner=Ownership.getSelectedItem().toString();
				System.out.println("Ownership="+owner);
				Ptype=PropertyType.getSelectedItem().toString();
				System.out.println("PropertyType="+Ptype);
				bed=nobedroom.getText().toString();
				System.out.println("bedrooms="+bed);
				
				// The rent range is checked only when both bounds are given. With min 500 and max
				// 1000 the search goes ahead. With 1000 and 1000, or max below min, a toast asks
				// for a larger max and focus moves to the max field. Any other combination goes
				// straight to the search.
				if(!minrent.equals(""))
				{
					if(!maxrent.equals(""))
					{
						int i,j;
						// If either bound is not a whole number, for example "5k", a toast is
						// shown and the search stops.
						try
						{
							i=Integer.valueOf(minrent);
							j=Integer.valueOf(maxrent);
						}
						catch(NumberFormatException e)
						{
							Toast.makeText(HouseSaleAdv.this, "Please enter a valid rent", Toast.LENGTH_LONG).show();
							return;
						}
						System.out.println(i);
						
						if(j > i)
						{
							enteringmethod(pageno);
						}
						else
						{
							Toast.makeText(HouseSaleAdv.this, "Max Rent should be greater than Min Rent", Toast.LENGTH_LONG).show();
							max_rent.requestFocus();
						}
					}
					else
					{
						enteringmethod(pageno);
					}
				}
				else if(!maxrent.equals(""))
				{
					enteringmethod(pageno);
				}
				else
				{
					enteringmethod(pageno);
				}
			}
		});
		
		reset.setOnClickListener( new OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				// Clears the text inputs. The spinners are reset just below.
				min_rent.setText("");
				max_rent.setText("");
				keyword.setText("");
				nobedroom.setText("");
				
				// New placeholder adapters drop any loaded list, so the next search sees
				// "-SELECT-" and clears the stored IDs.
				String[] st={"-SELECT-"};
				ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(HouseSaleAdv.this,android.R.layout.simple_spinner_item,st);
				Advertiser.setAdapter(spin_adapter1);
				Ownership.setAdapter(spin_adapter1);
				PropertyType.setAdapter(spin_adapter1);
				min_rent.requestFocus();
			}
		});
		
	}
	
	/**
	 * Fills defaults into the captured criteria and starts HouseListPage. Empty rent and bedroom
	 * fields become "0": for example, min "" and max "2000" are sent as Min_Rent "0" and Max_Rent
	 * "2000". The page string from the intent is forwarded as it was received.
	 */
	private void enteringmethod(int pageno)
	{						
		System.out.println("entering into method....");
		
		if(minrent.equals(""))
		{
			minrent="0";
		}
		System.out.println("minrent:"+minrent);
		
		if(maxrent.equals(""))
		{
			maxrent="0";
		}
		System.out.println("maxrent:"+maxrent);
		
		// The keyword is sent exactly as typed, including when it is empty.
		if(key.equals(""))
		{
			key="";
		}
		System.out.println("keyword:"+key);
		
		
		if(bed.equals(""))
		{
			bed="0";
		}
		System.out.println("BedRooms:"+bed);
		
		// If a spinner still shows the placeholder, its ID is cleared to "". Otherwise the ID
		// stored by the last pick dialog is sent unchanged.
		if(adv.equals("-SELECT-"))
		{
			advertiserID="";
		}
		System.out.println("Advertiser:"+advertiserID);
		
		if(owner.equals("-SELECT-"))
		{
			ownerID="";
		}
		System.out.println("ownerID:"+ownerID);
		
		if(Ptype.equals("-SELECT-"))
		{
			typeID="";
		}
		System.out.println("PropertyType:"+typeID);
		
		// The category is sent under two keys, "Private/HouseSale" and "categoryname". All extras
		// are strings.
		Intent in = new Intent(HouseSaleAdv.this,HouseListPage.class);
		in.putExtra("Private/HouseSale", category);
		in.putExtra("Min_Rent", minrent);
		in.putExtra("Max_Rent", maxrent);
		in.putExtra("Keyword", key);
		in.putExtra("NumberofBedrooms",bed);
		in.putExtra("Advertiser", advertiserID);
		in.putExtra("Ownership",ownerID);
		in.putExtra("Type", typeID);
		in.putExtra("categoryname", category);
		in.putExtra("modulename", modulename);
		in.putExtra("page", page);
		in.putExtra("Domain_Code", domaincode);
		startActivity(in);
		
	}
	
	/**
	 * Fetches one lookup list off the UI thread, then on the UI thread loads it into the matching
	 * spinner and opens a pick dialog. The string passed to execute is kept in checks so
	 * onPostExecute can route the reply. A progress dialog stays up for the whole request.
	 */
	public class  SpinnerProcess extends AsyncTask<String, Void, String>
	{
		ProgressDialog dialog; 
		String checks;
	  	protected void onPreExecute() 
		{
	    	super.onPreExecute();
	    	dialog = new ProgressDialog(HouseSaleAdv.this); 
	    	dialog.setMessage("Please wait...");
	    	dialog.show();
	    }
	  	
	  	protected String doInBackground(final String... params) 
	    {			
	  		String val = null;
	  		try
			{
	  			// checks must be set before any request is built, because onPostExecute branches
	  			// on it. A value that matches no branch leaves val null.
	  			checks= params[0];
	  			if(checks.equals("Advertiser"))
	  			{
	  				// Each request carries the trimmed module and category names from the intent.
	  				// Connection.checkprogress makes the call and its returned text becomes the
	  				// task result.
	  				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
	  				request.addProperty("ModuleName", modulename.toString().trim());
  			    	 request.addProperty("CategoryName",category.toString().trim());
	  				Connection con = new Connection();
	  				val = con.checkprogress(request,SOAP_ACTION1, URL);
	  			}
	  			else if(checks.equals("Ownership"))
	  			{
	  				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME2);
	  				request.addProperty("ModuleName", modulename.toString().trim());
  			    	 request.addProperty("CategoryName",category.toString().trim());
	  				Connection con = new Connection();
	  				val = con.checkprogress(request,SOAP_ACTION2, URL);
	  			}
	  			else if(checks.equals("PropertyType"))
	  			{
	  				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME3);
	  				request.addProperty("ModuleName", modulename.toString().trim());
  			    	 request.addProperty("CategoryName",category.toString().trim());
	  				Connection con = new Connection();
	  				val = con.checkprogress(request,SOAP_ACTION3, URL);
	  			}
	  		}
	  		catch (Exception e) 
	  		{
	  			// Any failure becomes the exception text as the result, which then fails JSON
	  			// parsing and is reported to the user in onPostExecute.
	  			e.printStackTrace();
	  			val=e.toString();
			}
		  	return val;
	  	}
	  	
	  	/**
	  	 * A "Timeout" reply shows a server-not-found toast. Any other reply is handled by the
	  	 * branch named in checks.
	  	 */
	  	public void onPostExecute(String result) 
	    {
	  		// The dialog is dismissed first so it closes on every path, including parse failures.
	  		dialog.dismiss();
	  		try
	  		{
	  			if(result.equals("Timeout"))
	  			{
	  				Toast.makeText(HouseSaleAdv.this,"Server not found", Toast.LENGTH_LONG).show();
				}
	  			else
	  			{
	  				if(checks.equals("Advertiser"))
		  			{
		  				System.out.println("spinner1 loadssss..");
		  				try
	   					{
	   						if(result != null)
	   						{
	   							// The reply is an object whose " Header " value is itself a JSON
	   							// string. That string is parsed a second time to reach the " Body
	   							// " array and the " Result" count. The key names include their
	   							// spaces and must match exactly.
	   							String str = new JSONObject(result).getString(" Header ");
		   						  JSONObject jobj1 = new JSONObject(str);
		   						  Privateinformation = jobj1.optJSONArray(" Body ");
		   						  
		   						  String str1 =jobj1.getString(" Result");
		   						  res =Integer.parseInt(str1);
		   						  
		   						  // A " Result" of 0 means no values were found. A non-numeric "
		   						  // Result" throws and ends in the "Unable to load values" toast.
		   						  if(res !=0)
		   						  {
		   							// The lists are cleared and seeded with the "0"/"-SELECT-"
		   							// placeholder, so index 0 always means no choice.
		   							stringArrayListE.clear();
		   							stringArrayList1.clear();	  								 
		   							stringArrayList.clear();
		   							stringArrayList.add("0");
		   							stringArrayList1.add("-SELECT-");
			   						  
			   						  System.out.println("result="+str1);
			   						  System.out.println("housewanted_models-----"+Privateinformation);
			   						  
			   						 // Example: a body of [{"ID":"7","NAME":"Agent"}] gives ID
			   						 // ["0","7"] and Name ["-SELECT-","Agent"]. The arrays and
			   						 // adapter are rebuilt on each pass, so the last pass leaves
			   						 // the full list in place. A row missing ID or NAME throws and
			   						 // stops the load.
			   						 for (int i = 0; i < Privateinformation.length(); i++) 
			   						 {
										JSONObject c = Privateinformation.getJSONObject(i);
										String unique= c.getString("ID");
										String unique_name= c.getString("NAME");
										stringArrayListE.add("SELECT");
										stringArrayList.add(unique);
										stringArrayList1.add(unique_name);
										 
										ID=stringArrayList.toArray(new String[stringArrayList.size()]);
										Name=stringArrayList1.toArray(new String[stringArrayList1.size()]);
										
										ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(HouseSaleAdv.this, android.R.layout.simple_spinner_item,Name);
										Advertiser.setAdapter(spin_adapter1);
										spin_adapter1.setDropDownViewResource (android.R.layout.simple_spinner_dropdown_item);
									 }
			   						 // The dialog lists the same Name array, so the tapped index
			   						 // selects both the spinner row and the matching ID. Choosing
			   						 // "-SELECT-" stores "0", which enteringmethod later replaces
			   						 // with "" because the spinner shows the placeholder.
			   						 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HouseSaleAdv.this);
									  alertDialogBuilder.setTitle("Select an Option");
									  alertDialogBuilder.setItems(Name,new DialogInterface.OnClickListener() 
									  {
								        public void onClick(DialogInterface dialog,int item) 
								        {
								        	Advertiser.setSelection(item);
								        	advertiserID=ID[item];
								        	System.out.println(advertiserID);
								        }
									  });
									  AlertDialog alert = alertDialogBuilder.create();
									  alert.show();
		   						  }
		   						  else
			   						{
			   							Toast.makeText(HouseSaleAdv.this,"Values not found", Toast.LENGTH_LONG).show();
			   						}
	   						}
	   						else
	   						{
	   							Toast.makeText(HouseSaleAdv.this,"wrong values", Toast.LENGTH_LONG).show();
	   						}
	   					} 
	   					catch (Exception e) 
	   					{		   						
	   							e.printStackTrace();			   						
	   						Toast.makeText(HouseSaleAdv.this,"Unable to load values, please try again", Toast.LENGTH_LONG).show();
	   					}
	  			}
		  			else if(checks.equals("Ownership"))
		  			{
		  				try
	   					{
	   						if(result != null)
	   						{
	   							String str = new JSONObject(result).getString(" Header ");
		   						  JSONObject jobj1 = new JSONObject(str);
		   						  Privateinformation = jobj1.optJSONArray(" Body ");
		   						  
		   						  String str1 =jobj1.getString(" Result");
		   						  res =Integer.parseInt(str1);
		   						  
		   						  if(res !=0)
		   						  {
		   							stringArrayListE.clear();
		   							stringArrayList1.clear();	  								 
		   							stringArrayList.clear();
		   							stringArrayList.add("0");
		   							stringArrayList1.add("-SELECT-");
			   						  
			   						  System.out.println("result="+str1);
			   						  System.out.println("Motor_models-----"+Privateinformation);
			   						  
			   						 for (int i = 0; i < Privateinformation.length(); i++) 
			   						 {
										JSONObject c = Privateinformation.getJSONObject(i);
										String unique= c.getString("ID");
										String unique_name= c.getString("NAME");
										stringArrayListE.add("SELECT");
										stringArrayList.add(unique);
										stringArrayList1.add(unique_name);
										 
										ID1=stringArrayList.toArray(new String[stringArrayList.size()]);
										Name1=stringArrayList1.toArray(new String[stringArrayList1.size()]);
										
										ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(HouseSaleAdv.this, android.R.layout.simple_spinner_item,Name1);
										Ownership.setAdapter(spin_adapter1);
										spin_adapter1.setDropDownViewResource (android.R.layout.simple_spinner_dropdown_item);
									 }
			   						 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HouseSaleAdv.this);
									  alertDialogBuilder.setTitle("Select an Option");
									  alertDialogBuilder.setItems(Name1,new DialogInterface.OnClickListener() 
									  {
								        public void onClick(DialogInterface dialog,int item) 
								        {
								        	Ownership.setSelection(item);
								        	ownerID=ID1[item];
								        	System.out.println(ownerID);
								        }
									  });
									  AlertDialog alert = alertDialogBuilder.create();
									  alert.show();
		   						  }
		   						  else
			   						{
			   							Toast.makeText(HouseSaleAdv.this,"Values not found", Toast.LENGTH_LONG).show();
			   						}
	   						}
	   						else
	   						{
	   							Toast.makeText(HouseSaleAdv.this,"wrong values", Toast.LENGTH_LONG).show();
	   						}
	   					} 
	   					catch (Exception e) 
	   					{		   						
	   							e.printStackTrace();			   						
	   						Toast.makeText(HouseSaleAdv.this,"Unable to load values, please try again", Toast.LENGTH_LONG).show();
	   					}
		  			}
		  			
		  			else if(checks.equals("PropertyType"))
		  			{
		  				try
	   					{
	   						if(result != null)
	   						{
	   							String str = new JSONObject(result).getString(" Header ");
		   						  JSONObject jobj1 = new JSONObject(str);
		   						  Privateinformation = jobj1.optJSONArray(" Body ");
		   						  
		   						  String str1 =jobj1.getString(" Result");
		   						  res =Integer.parseInt(str1);
		   						  
		   						  if(res !=0)
		   						  {
		   							stringArrayListE.clear();
		   							stringArrayList1.clear();	  								 
		   							stringArrayList.clear();
		   							stringArrayList.add("0");
		   							stringArrayList1.add("-SELECT-");
			   						  
			   						  System.out.println("result="+str1);
			   						  System.out.println("Motor_models-----"+Privateinformation);
			   						  
			   						 for (int i = 0; i < Privateinformation.length(); i++) 
			   						 {
										JSONObject c = Privateinformation.getJSONObject(i);
										String unique= c.getString("ID");
										String unique_name= c.getString("NAME");
										stringArrayListE.add("SELECT");
										stringArrayList.add(unique);
										stringArrayList1.add(unique_name);
										 
										ID2=stringArrayList.toArray(new String[stringArrayList.size()]);
										Name2=stringArrayList1.toArray(new String[stringArrayList1.size()]);
										
										ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(HouseSaleAdv.this, android.R.layout.simple_spinner_item,Name2);
										PropertyType.setAdapter(spin_adapter1);
										spin_adapter1.setDropDownViewResource (android.R.layout.simple_spinner_dropdown_item);
									 }
			   						 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HouseSaleAdv.this);
									  alertDialogBuilder.setTitle("Select an Option");
									  alertDialogBuilder.setItems(Name2,new DialogInterface.OnClickListener() 
									  {
								        public void onClick(DialogInterface dialog,int item) 
								        {
								        	PropertyType.setSelection(item);
								        	typeID=ID2[item];
								        	System.out.println(typeID);
								        }
									  });
									  AlertDialog alert = alertDialogBuilder.create();
									  alert.show();
		   						  }
		   						  else
			   						{
			   							Toast.makeText(HouseSaleAdv.this,"Values not found", Toast.LENGTH_LONG).show();
			   						}
	   						}
	   						else
	   						{
	   							Toast.makeText(HouseSaleAdv.this,"wrong values", Toast.LENGTH_LONG).show();
	   						}
	   					} 
	   					catch (Exception e) 
	   					{		   						
	   							e.printStackTrace();			   						
	   						Toast.makeText(HouseSaleAdv.this,"Unable to load values, please try again", Toast.LENGTH_LONG).show();
	   					}
		  			}
		  			
	  			}	  			
			} 
	  		catch (Exception e) 
	  		{
				System.out.println(e.toString());
			}  		
	    }
	}
}
