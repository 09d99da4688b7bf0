/*
 * Shows a list of categories with counts for the module named in the launching intent, and opens a
 * per-row activity on a tap. onCreate reads the module name and the stored domain code, then
 * starts ListingProcess if a connection is reported. The task sends a GetCategoryCount SOAP
 * request in the background, parses the JSON reply into the field lists and the autoname and
 * related arrays, and binds them to the list. Taps on positions 0 to 2 open an insert screen for a
 * known user, or Global24Activity otherwise, reading autoname, so they rely on a completed load.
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

public class PostMarketList extends Activity {
	/**
	 * Holds the " Body " array of the most recent reply; it is set in onPostExecute and otherwise
	 * only printed.
	 */
	JSONArray Market_details = null;
	static final String BODY = "Market_details";
    
	private static String METHOD_NAME1="GetCategoryCount";  
    /**
     * The action string is the fixed base followed by METHOD_NAME1, so the two must change
     * together.
     */
    private static String SOAP_ACTION1 = "http://www.classifieds.example/"+METHOD_NAME1; 
    
	/**
	 * These are static and shared by all instances; onCreate refreshes them from URLActivity
	 * before the background call reads them.
	 */
	private static String URL;
    private static String NAMESPACE; 
    int res;
    ListView listView;
    ConnectionDetector cds;
	Boolean isInternetPresent=false;
	String tt="Post";
	String ModuleName,categoryname,Text,Domaincode;
	/**
	 * These are parallel arrays built from the reply: index i is the i-th element's ID, NAME,
	 * DISPLAY_TEXT and COUNT, matching list position i. They are null until a load succeeds.
	 */
	private String[] autoids;
	private String[] autoname;
	private String[] autotext;
	private String[] autocount;
	/**
	 * The lists are fields, so they outlive a single load. onPostExecute clears stringArrayList,
	 * stringArrayList1 and stringArrayList2 before refilling them.
	 */
	ArrayList<String> stringArrayList=new ArrayList<String>();
    ArrayList<String> stringArrayList1=new ArrayList<String>();
    ArrayList<String> stringArrayList2=new ArrayList<String>();
    ArrayList<String> stringArrayList3=new ArrayList<String>();
    	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.singleitem2);
		ModuleName=getIntent().getStringExtra("modulename");
		System.out.println("modulename=="+ModuleName);
		TextView headertext= new TextView(this);
		headertext=(TextView)findViewById(R.id.pttext);
		// The module name plus "Post" is upper-cased for the header, e.g. "Market" becomes "MARKET
		// POST".
		Text=ModuleName+" "+tt;
		headertext.setText(Text.toUpperCase());
		headertext.setTypeface(null,Typeface.BOLD);
		headertext.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
		cds=new ConnectionDetector(getApplicationContext());
		URLActivity url=new URLActivity();
		NAMESPACE=url.getNameSpace();
		URL=url.getcommon();
		SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(this);
		// An absent or empty "Domain_Code" preference falls back to the fixed code below.
		String dom = pre.getString("Domain_Code","");
		if(!dom.equals("") && dom != null)
		{
			Domaincode = dom;
		}
		else
		{
			Domaincode = "lk"; // default domain code
		}
		listView=(ListView)findViewById(R.id.autolistproperty);
		String code1=ModuleName;
		String[] varCode={code1};
		// Without a reported connection only a toast is shown, and the list keeps no adapter.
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
        		SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(PostMarketList.this);
            	// Reading "username" on each tap picks up a login made while this screen stayed
            	// open.
            	String user = pre.getString("username","");
            	System.out.println("user = "+user);

            	// Only positions 0, 1 and 2 are handled; a tap on any other row starts nothing.
            	if(position==0)
            	{
            		if(!user.equals("") && user != null)
            		{
            			Intent i1 = new Intent(PostMarketList.this,GivenAwayInsertPage.class);
            			// The insert screens receive the category as "categoryname" and the domain
            			// as "Domain_Code", while the guest path below uses "category" and
            			// "domaincode".
            			i1.putExtra("categoryname", autoname[position]);
            			i1.putExtra("modulename", ModuleName);
            			i1.putExtra("Domain_Code", Domaincode);
            			i1.putExtra("username", user);
    	                i1.putExtra("fromIntent", "fromIntent");
            			startActivity(i1);
            		}
                	else
                	{
                		Intent i= new Intent(getApplicationContext(),Global24Activity.class);
                		// The guest intent carries the row's NAME twice: once under its own text
                		// as key, and once under "category".
                		i.putExtra(autoname[position], autoname[position]);
                	    i.putExtra("category", autoname[position]);
                	    i.putExtra("modulename", ModuleName);
                    	i.putExtra("domaincode", Domaincode);
                		startActivity(i);
                	}
            	}
            	else if(position==1)
            	{
            		if(!user.equals("") && user != null)
            		{
            			
            			 // Position 1 opens SaleInsertPage with the same extras as position 0.
            			 Intent i1 = new Intent(PostMarketList.this,SaleInsertPage.class);
            			 i1.putExtra("categoryname", autoname[position]);
            			 i1.putExtra("modulename", ModuleName);
            			 i1.putExtra("Domain_Code", Domaincode);
            			 i1.putExtra("username", user);
     	                 i1.putExtra("fromIntent", "fromIntent");
            			 startActivity(i1);
            		}
                	else
                	{
                		Intent i= new Intent(getApplicationContext(),Global24Activity.class);
                		i.putExtra(autoname[position], autoname[position]);
                	    i.putExtra("category", autoname[position]);
                	    i.putExtra("modulename", ModuleName);
                    	i.putExtra("domaincode", Domaincode);
                		startActivity(i);
                	}
            	}
            	else if(position==2)
            	{
            		if(!user.equals("") && user != null)
            		{
            		 // Position 2 opens WantedInsertAd with the same extras as the other insert
            		 // branches.
            		 Intent i= new Intent(getApplicationContext(),WantedInsertAd.class);
            		 i.putExtra("categoryname", autoname[position]);
        			 i.putExtra("modulename", ModuleName);
        			 i.putExtra("Domain_Code", Domaincode);
        			 i.putExtra("username", user);
 	                 i.putExtra("fromIntent", "fromIntent");
        			 startActivity(i);
            		}
                	else
                	{
                		Intent i= new Intent(getApplicationContext(),Global24Activity.class);
                		i.putExtra(autoname[position], autoname[position]);
                	    i.putExtra("category", autoname[position]);
                	    i.putExtra("modulename", ModuleName);
                    	i.putExtra("domaincode", Domaincode);
                		startActivity(i);
                	}
            	}
            }
		});

	} 
	/**
	 * onPreExecute shows an indeterminate dialog on the UI thread, doInBackground performs the
	 * blocking SOAP call, and onPostExecute, on the UI thread, closes the dialog and binds rows.
	 */
	public class ListingProcess extends AsyncTask<String,String,String>
	{
		String module;
	ProgressDialog progressDialog;
	@Override
		protected void onPreExecute() {
	    	
			progressDialog = new ProgressDialog(PostMarketList.this);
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
			// The domain code is the outer activity's field, set in onCreate before the task
			// starts.
			request.addProperty("DomainCode", Domaincode);
			System.out.println("domaincode=="+Domaincode);
			request.addProperty("ModuleName", module);
			Connection con=new Connection();
			String val;
			// checkprogress returns the reply string, which onPostExecute compares against
			// "Timeout" to detect a failed connection.
			val=con.checkprogress(request,SOAP_ACTION1, URL);
			return val;
		}
		protected void onPostExecute(String result)
		{
			// The dialog closes before any branch runs, so no path below leaves it showing.
			progressDialog.dismiss();
			if(result.equals("Timeout"))
			{
				Toast.makeText(PostMarketList.this, "Sorry, We couldn't connect to Server. Check your internet connection" , Toast.LENGTH_LONG).show();
			}
			else
			{
				// Row i takes its icon from flags[i], which holds five entries; later rows reuse the last.
				int[] flags={R.drawable.propertyselector,R.drawable.commercialselector,R.drawable.truck_selector,R.drawable.hire_selector,R.drawable.hire_selector};

			    
			    if(result!=null){
					System.out.println("value=="+result);
					
					try {
						JSONObject json = new JSONObject(result);
						// The " Header " value is a JSON string that is parsed again as an object.
						// Keys must match exactly, spaces included.
						String s=json.getString(" Header ");
						 JSONObject jobj1 = new JSONObject(s);
						 // If " Body " is missing or not an array, optJSONArray yields null rather
						 // than throwing.
						 Market_details = jobj1.optJSONArray(" Body "); 
						   String status = jobj1.getString(" Result");
						    // A " Result" that is not an integer throws into the catch below. A
						    // value of 0 gives the "No Data Found" toast.
						    res=Integer.parseInt(status); 
						   System.out.println("result="+status);
							System.out.println("Market_Details-----"+Market_details);
				
						   if(res!=0)
							{
								// looping through all categories
							   stringArrayList.clear();
							    stringArrayList1.clear();
							    stringArrayList2.clear();
								for(int i = 0; i < Market_details.length(); i++)
								{
										// A missing ID, NAME, DISPLAY_TEXT or COUNT makes
										// getString throw, which ends the load in the catch and
										// leaves the arrays unchanged.
										JSONObject c = Market_details.getJSONObject(i);
										String Id = c.getString("ID");
										String Name = c.getString("NAME");
										String display = c.getString("DISPLAY_TEXT");
										String count = c.getString("COUNT");
										stringArrayList.add(Id);
										stringArrayList1.add(Name);
										stringArrayList2.add(display);
										stringArrayList3.add(count);
										
								 }
								  // The arrays are rebuilt only once the loop completes, so taps
								  // never see a half-filled set.
								  autoids = stringArrayList.toArray(new String[stringArrayList.size()]);
					        	  autoname = stringArrayList1.toArray(new String[stringArrayList1.size()]);
					        	  autotext = stringArrayList2.toArray(new String[stringArrayList2.size()]);
					        	  autocount=stringArrayList3.toArray(new String[stringArrayList3.size()]);
					        	// Creating rows for the list
					        	  List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
					        	 
					 	        for (int i = 0; i < autoids.length; i++) {
					 	        	System.out.println("Hello = "+autoname[i]);
					 	            HashMap<String, String> hm = new HashMap<String, String>();
					 	            // Each row reads DISPLAY_TEXT followed by the count in
					 	            // parentheses, e.g. "Sale" and "7" give "Sale (7)".
					 	            hm.put("txt", autotext[i]+" "+"("+autocount[i].toString()+")");
					 	            // The drawable ID is stored as text, because SimpleAdapter
					 	            // parses a numeric string bound to an ImageView as a resource
					 	            // ID.
					 	            hm.put("flag",Integer.toString(flags[Math.min(i, flags.length-1)]) );
					 	            aList.add(hm);
					 	        }
					 	        // Keys used in Hashmap
					 	        String[] from = { "flag","txt","cur" };
					 	 
					 	        // Ids of views in the item layout
					 	        int[] to = { R.id.flag,R.id.txt};
					 	 
					 	        // Instantiating an adapter to store each items
					 	        // R.layout.item_details_view defines the layout of each item
					 	        SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), aList, R.layout.item_details_view, from, to);
					 	 
					 	        // Setting the adapter to the listView
					 	        listView.setAdapter(adapter);
						}
						else{
							Toast.makeText(PostMarketList.this,"No Data Found", Toast.LENGTH_LONG).show();
						}
}
						catch (Exception e) {
							// Errors are printed and a toast is shown; the list keeps its
							// current adapter.
							e.printStackTrace();
							Toast.makeText(PostMarketList.this,"Sorry, we couldn't read the server's reply", Toast.LENGTH_LONG).show();
						}
			    }
					else
					{
						// This toast appears when the reply string is null.
						Toast.makeText(PostMarketList.this,"wrong values", Toast.LENGTH_LONG).show();
					}
			}
		}
	}
}
