/*
 * Shows a list of categories with counts for the module named in the launching intent, and opens a
 * per-row activity when a row is tapped. onCreate reads the module name, and reads a domain code
 * from default shared preferences. If a connection is reported, it starts ListingProcess, which
 * sends a GetCategoryCount SOAP request off the main thread. Its onPostExecute parses the JSON
 * reply into the autoids, autoname, autotext and autocount arrays and binds them to the list. The
 * click listener indexes autoname by position, so taps rely on a load having completed.
 */
package web.org;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class PostCarList extends Activity {
	/**
	 * Holds the " Body " array of the latest parsed reply; it is assigned in onPostExecute and
	 * otherwise only printed.
	 */
	JSONArray Private_models = null;
	static final String BODY = "Private_models";
	private static String METHOD_NAME1="GetCategoryCount";  
    /**
     * The SOAP action is the fixed base string followed by METHOD_NAME1, so renaming the method
     * also changes the action sent.
     */
    private static String SOAP_ACTION1 = "http://www.classifieds.example/"+METHOD_NAME1; 
    /**
     * URL and NAMESPACE are static, so every instance shares them; each onCreate reassigns them
     * from URLActivity before the task reads them on its background thread.
     */
    private static String URL;
    private static String NAMESPACE; 
    int res;
    ListView listView;
    ConnectionDetector cds;
	Boolean isInternetPresent=false;
	String tt="Post";
	String ModuleName,Text,Domaincode;
	/**
	 * These are parallel arrays: index i holds the ID, NAME, DISPLAY_TEXT and COUNT of the i-th
	 * reply element, and list position i maps to index i. They stay null until a load succeeds.
	 */
	private String[] autoids;
	private String[] autoname;
	private String[] autotext;
	private String[] autocount;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.singleitem);
		ModuleName=getIntent().getStringExtra("modulename");
		System.out.println("modulename=="+ModuleName);
		TextView headertext= new TextView(this);
		headertext=(TextView)findViewById(R.id.ringtone);
		// The header joins the module name and "Post", then upper-cases it, so "Vehicles" shows as
		// "VEHICLES POST" and a missing extra shows "NULL POST".
		Text=ModuleName+" "+tt;
		headertext.setText(Text.toUpperCase());
		headertext.setTypeface(null,Typeface.BOLD);
		// The size is given in raw pixels, so it is not scaled by screen density or the user's
		// font setting.
		headertext.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20); 
		cds=new ConnectionDetector(getApplicationContext());
		URLActivity url=new URLActivity();
		NAMESPACE=url.getNameSpace();
		URL=url.getcommon();
		SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(this);
		pre.edit();
		// The "Domain_Code" preference selects the domain; an absent or empty value falls back to
		// the fixed code below.
		String dom = pre.getString("Domain_Code","");
		if(!dom.equals("") && dom != null)
		{
			Domaincode = dom;
		}
		else
		{
			Domaincode = "lk"; // default domain code
		}
		listView=(ListView)findViewById(R.id.autolist);
		String code1=ModuleName;
		// The module name is the task's single parameter, and doInBackground reads it as
		// params[0].
		String[] varCode={code1};
		// The request starts only when ConnectionDetector reports a connection; otherwise only a
		// toast appears and the list stays without an adapter.
		isInternetPresent=cds.isConnectingToInternet();
                	if(isInternetPresent)
                	{
		new ListingProcess().execute(varCode);
                	}else{
                		Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
                	}
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) 
            {
				// "username" is re-read on every tap, so a login done while this screen is open
				// takes effect on the next tap.
				SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(PostCarList.this);
				pre.edit();
            	String user = pre.getString("username","");
            	System.out.println("user = "+user);
            	// Branches test positions 0, 2, 4 and 3. A tap on position 1, or beyond 4, matches
            	// none and starts nothing.
            	if(position==0)//private
            	{
            		if(!user.equals("") && user != null)
            		{
            		// With a stored username, position 0 opens Post with the row's NAME as
            		// "category", plus the user, module and domain code.
            		Intent i= new Intent(getApplicationContext(),Post.class);
    				i.putExtra("username", user);
    				i.putExtra("fromIntent", "fromIntent");
    				i.putExtra("category", autoname[position]);
                	i.putExtra("modulename", ModuleName);
    				i.putExtra("domaincode", Domaincode);
                	startActivity(i);
            		}
                	else
                	{
                		Intent in= new Intent(getApplicationContext(),Global24Activity.class);
                		// On the guest path, the extra's key and value are both the row's NAME
                		// rather than a fixed key.
                		in.putExtra(autoname[position], autoname[position]);
                		in.putExtra("modulename", ModuleName);
        				in.putExtra("domaincode", Domaincode);
                		startActivity(in);
                	}
            	 	
            	}else if(position==2)//construction
            	{
            		// Position 2 follows the same pattern: Insert for a known user,
            		// Global24Activity otherwise.
            		if(!user.equals("") && user != null)
            		{
            			Intent i= new Intent(getApplicationContext(),Insert.class);
            			i.putExtra("username", user);
    	                i.putExtra("fromIntent", "fromIntent");
    	                i.putExtra("category", autoname[position]);
                		i.putExtra("modulename", ModuleName);
        				i.putExtra("domaincode", Domaincode);
        				startActivity(i);
            		}
                	else
                	{
                		Intent in= new Intent(getApplicationContext(),Global24Activity.class);
                		// The guest path here uses the fixed key "Construction", unlike positions
                		// 0 and 3, which key the extra by the row's NAME.
                		in.putExtra("Construction", autoname[position]);
                		in.putExtra("modulename", ModuleName);
        				in.putExtra("domaincode", Domaincode);
                		startActivity(in);
                	}
            	}
            	else if(position==4)//trucks
            	{
            		if(!user.equals("") && user != null)
            		{
            			Intent i= new Intent(getApplicationContext(),TrucksPostAds.class);
        				i.putExtra("username", user);
        				i.putExtra("fromIntent", "fromIntent");
        			    i.putExtra("category", autoname[position]);
        		       	i.putExtra("modulename", ModuleName);
        				i.putExtra("domaincode", Domaincode);
        	
        				startActivity(i);
            		}
                	else
                	{
                		Intent in= new Intent(getApplicationContext(),Global24Activity.class);
                		// The trucks guest path uses the fixed key "Trucks" for the row's NAME.
                		in.putExtra("Trucks", autoname[position]);
                		in.putExtra("modulename", ModuleName);
        				in.putExtra("domaincode", Domaincode);
                		startActivity(in);
                	}
            	}
            	else if(position==3)//hire
            	{
            		if(!user.equals("") && user != null)
            		{
            	// Position 3 opens Hirepurchase with the same extras as the other known-user
            	// branches.
            	Intent i= new Intent(getApplicationContext(),Hirepurchase.class);
				i.putExtra("username", user);
				i.putExtra("fromIntent", "fromIntent");
				i.putExtra("category", autoname[position]);
                i.putExtra("modulename", ModuleName);
				i.putExtra("domaincode", Domaincode);
            	startActivity(i);
            		}
                	else
                	{
                		Intent in= new Intent(getApplicationContext(),Global24Activity.class);
                		in.putExtra(autoname[position], autoname[position]);
                		in.putExtra("modulename", ModuleName);
        				in.putExtra("domaincode", Domaincode);
                		startActivity(in);
                	}
            	}            
            }
		});

	} 
	/**
	 * onPreExecute shows a progress dialog on the UI thread, doInBackground performs the blocking
	 * SOAP call, and onPostExecute, back on the UI thread, dismisses the dialog and fills the
	 * list.
	 */
	public class ListingProcess extends AsyncTask<String,String,String>
	{
		String module;
		ProgressDialog progressDialog;
		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(PostCarList.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}
		@Override
		protected String doInBackground(String... params) {
			 module=params[0];
			 System.out.println("modulename=="+module);
 			System.out.println("domaincode=="+URL+"    "+NAMESPACE);
			SoapObject request=new SoapObject(NAMESPACE,METHOD_NAME1);
			// The domain code is read from the outer activity's field, which onCreate sets before
			// starting the task.
			request.addProperty("DomainCode", Domaincode);
			System.out.println("domaincode=="+Domaincode);
			request.addProperty("ModuleName", module);
			Connection con=new Connection();
			String val;
			// The reply string from Connection.checkprogress is passed unchanged to onPostExecute,
			// which treats the value "Timeout" as a failed connection.
			val=con.checkprogress(request,SOAP_ACTION1, URL);
			return val;
		}
		protected void onPostExecute(String result)
		{
			// The dialog is dismissed first, so it closes on every path below, including errors.
			progressDialog.dismiss();
			if(result.equals("Timeout"))
			{
				Toast.makeText(PostCarList.this, "Sorry, We couldn't connect to Server. Check your internet connection" , Toast.LENGTH_LONG).show();
			}
			else
			{
				// Icons are matched to rows by index: row 0 gets image_selector, row 2
				// construction_selector and row 4 truck_selector.
				int[] flags={R.drawable.image_selector,R.drawable.hire_selector,R.drawable.construction_selector,R.drawable.hire_selector,R.drawable.truck_selector};


				// New lists are created for each reply, so a reload never appends to a previous
				// result.
				ArrayList<String> stringArrayList=new ArrayList<String>();
			    ArrayList<String> stringArrayList1=new ArrayList<String>();
			    ArrayList<String> stringArrayList2=new ArrayList<String>();
			    ArrayList<String> stringArrayList3=new ArrayList<String>();

			    if(result!=null){
					System.out.println("value=="+result);
					try {
						JSONObject json = new JSONObject(result);
						// The " Header " value is itself a JSON string and is parsed a second
						// time. Keys must match exactly, including the spaces shown.
						String s=json.getString(" Header ");
						 JSONObject jobj1 = new JSONObject(s);
						 // optJSONArray returns null when " Body " is absent or not an array,
						 // instead of throwing.
						 Private_models = jobj1.optJSONArray(" Body "); 
						   String status = jobj1.getString(" Result");
						    // A non-numeric " Result" makes parseInt throw, which lands in the
						    // catch below. A value of 0 shows the "No Data Found" toast.
						    res=Integer.parseInt(status); 
						   System.out.println("result="+status);
							System.out.println("property_models-----"+Private_models);
						   if(res!=0)
							{
								// looping through all categories
								for(int i = 0; i < Private_models.length(); i++)
								{
										// getString throws if any of ID, NAME, DISPLAY_TEXT or
										// COUNT is missing, which abandons the whole load and
										// leaves the arrays as they were.
										JSONObject c = Private_models.getJSONObject(i);
										String Id = c.getString("ID");
										String Name = c.getString("NAME");
										String display = c.getString("DISPLAY_TEXT");
										String count = c.getString("COUNT");
										
										stringArrayList.add(Id);
										stringArrayList1.add(Name);
										stringArrayList2.add(display);
										stringArrayList3.add(count);	
										
								 }
								  // The arrays are replaced only after the loop finishes, so the
								  // click listener never sees a partly filled set.
								  autoids = stringArrayList.toArray(new String[stringArrayList.size()]);
					        	  autoname = stringArrayList1.toArray(new String[stringArrayList1.size()]);
					        	  autotext = stringArrayList2.toArray(new String[stringArrayList2.size()]);
					        	  autocount=stringArrayList3.toArray(new String[stringArrayList3.size()]);
					        	// Creating rows for the list
					        	  List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
					        	 
					 	        for (int i = 0; i < autoids.length; i++) {
					 	        	System.out.println("Hello = "+autoname[i]);
					 	            HashMap<String, String> hm = new HashMap<String, String>();
					 	            // The row text is DISPLAY_TEXT plus the count in parentheses,
					 	            // e.g. "Cars" and "12" give "Cars (12)".
					 	            hm.put("txt", autotext[i]+" "+"("+autocount[i].toString()+")");
					 	            // SimpleAdapter treats a numeric string bound to an ImageView
					 	            // as a drawable resource ID, so the ID is stored as text.
					 	            hm.put("flag",Integer.toString(flags[i]) );
					 	           
					 	            aList.add(hm);
					 	        }
					 	        // Keys used in Hashmap
					 	        String[] from = { "flag","txt" };
					 	 
					 	        // Ids of views in the item layout
					 	        int[] to = { R.id.flag,R.id.txt};
					 	 
					 	        // Instantiating an adapter to store each items
					 	        // R.layout.item_details_view defines the layout of each item
					 	        SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), aList, R.layout.item_details_view, from, to);
					 	 
					 	        // Setting the adapter to the listView
					 	        listView.setAdapter(adapter);
				
							}
						else{
							Toast.makeText(PostCarList.this,"No Data Found", Toast.LENGTH_LONG).show();
						}
}
						catch (Exception e) {
							// A parse or missing-key error is printed and a toast is shown; the
							// list keeps whatever adapter it had.
							e.printStackTrace();
							Toast.makeText(PostCarList.this,"Sorry, we couldn't load the categories", Toast.LENGTH_LONG).show();
						}
			    }
					else
					{
						// This toast appears when the reply string is null.
						Toast.makeText(PostCarList.this,"wrong values", Toast.LENGTH_LONG).show();
					}
			}
		}
	}
}
