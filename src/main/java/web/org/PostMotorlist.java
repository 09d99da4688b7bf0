/*
 * Shows one module's categories, each with a count fetched from a SOAP service, and opens the
 * posting screen for the row the user taps. onCreate reads the module name from the intent and
 * sets the heading. It also takes the domain code from default shared preferences and starts
 * ListingProcess, but only when ConnectionDetector reports a connection. ListingProcess sends
 * GetCategoryCount with DomainCode and ModuleName through Connection.checkprogress on a background
 * thread. Back on the UI thread it parses the JSON reply, fills the auto* arrays and binds a
 * SimpleAdapter. The click listener indexes autoname by row position, so it depends on the arrays
 * filled in onPostExecute, the only place this code sets an adapter.
 */
package web.org;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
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

public class PostMotorlist extends Activity {

	static final String BODY = "Private_models";
	/**
	 * Static, assigned in onCreate from URLActivity and read later by doInBackground on the worker
	 * thread, so onCreate must run before the task starts.
	 */
	private static String NAMESPACE;
	private static String URL;

	private static String SOAP_ACTION1 = "http://www.adsportal.example/GetCategoryCount";
	private static String METHOD_NAME1 = "GetCategoryCount";
	
	/**
	 * Holds the " Body " array of the latest response and is replaced on each parse.
	 */
	JSONArray Private_models = null;

	String Domaincode,ModuleName,Text;
	int res;
	ListView listView;
	/**
	 * Parallel arrays where index i describes list row i; the click listener reads autoname by
	 * position to pass the category on.
	 */
	private String[] autoids;
	private String[] autoname;
	private String[] autotext;
	private String[] autocount;
	Boolean isInternetPresent = false;
	ConnectionDetector cds;
	String tt="Post";

	String categoryname;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.singleitem1);
		ModuleName = getIntent().getStringExtra("modulename");
		System.out.println("modulename=="+ModuleName);
		TextView txt=new TextView(this);
		txt=(TextView)findViewById(R.id.motortext);
		Text=ModuleName+" "+tt;
		txt.setText(Text.toUpperCase());
		txt.setTypeface(null, Typeface.BOLD);
		// COMPLEX_UNIT_PX sets 20 raw pixels, so the heading size is not scaled by screen density.
		txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
		cds=new ConnectionDetector(getApplicationContext());
		
		URLActivity url = new URLActivity();
		NAMESPACE = url.getNameSpace();
		URL = url.getcommon();
		// An empty stored Domain_Code falls back to "lk", so the request and every forwarded
		// intent always carry a non-empty domain code.
		String dom = PreferenceManager.getDefaultSharedPreferences(this).getString("Domain_Code", "");
		
		if(!dom.equals("") && dom!=null){
			Domaincode=dom;
		}
		else{
			Domaincode="lk";
		}
		
		listView=(ListView)findViewById(R.id.autolistmotor);
		// Wrapped as a one-element array because execute takes varargs and doInBackground reads
		// params[0].
		String code1[]={ModuleName};
		
		isInternetPresent = cds.isConnectingToInternet();
		if(isInternetPresent)
		 {
		new ListingProcess().execute(code1);
		 }
		 else{
			 // Without a connection no request is made, the list gets no adapter and no row can be
			 // tapped.
			 Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
		 }
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
				// Read on every tap, so a login that happened after this screen opened is still
				// picked up.
				String user = PreferenceManager.getDefaultSharedPreferences(PostMotorlist.this).getString("username", "");
	    	   System.out.println("user = "+user);
			    // Rows 0, 2 and 3 open ATVinsertads for a logged-in user and row 1 opens
			    // MCinsertads; without a user every row opens Global24Activity. Positions past 3
			    // do nothing.
			    if(position==0){
			    	if(!user.equals("") && user!=null){
				    	Intent i=new Intent(getApplicationContext(),ATVinsertads.class);
		            	i.putExtra("username",user);
			            i.putExtra("fromIntent", "fromIntent");
		            	i.putExtra("category",autoname[position]);
		            	i.putExtra("modulename",ModuleName);
		            	 i.putExtra("domaincode",Domaincode);
		            	startActivity(i);
			    	}
			    	else{
			    		Intent i=new Intent(getApplicationContext(),Global24Activity.class);
			    		// Here the extra key is the category name itself, while rows 1 to 3 use
			    		// the fixed keys "MC", "Scooter" and "Snowmobile".
			    		i.putExtra(autoname[position],autoname[position]);
		                 i.putExtra("modulename",ModuleName);
		                 i.putExtra("domaincode",Domaincode);
		                  startActivity(i);
			    	}
	            }
	    	   else  if(position==1){
	   			if(!user.equals("") && user!=null){
	   				Intent i=new Intent(getApplicationContext(),MCinsertads.class);
	   					i.putExtra("username",user);
	   					i.putExtra("fromIntent", "fromIntent");
	   	                i.putExtra("category",autoname[position]);
	   	                i.putExtra("modulename",ModuleName);
	   	                i.putExtra("domaincode",Domaincode);
	   	                startActivity(i);
	            	}
	   			else{
	   				Intent i=new Intent(getApplicationContext(),Global24Activity.class);
	   					i.putExtra("MC",autoname[position]);
	   	                i.putExtra("modulename",ModuleName);
	   	                i.putExtra("domaincode",Domaincode);
	   	                startActivity(i);
	   			}
	           }
	    	   else  if(position==2){
	   			if(!user.equals("") && user!=null){
	   				Intent i=new Intent(getApplicationContext(),ATVinsertads.class);
		            	i.putExtra("username",user);
			            i.putExtra("fromIntent", "fromIntent");
		            	i.putExtra("category",autoname[position]);
		            	i.putExtra("modulename",ModuleName);
		            	i.putExtra("domaincode",Domaincode);
		            	startActivity(i);
	            	}
	   			else{
	   				Intent i=new Intent(getApplicationContext(),Global24Activity.class);
	    			i.putExtra("Scooter",autoname[position]);
 	                i.putExtra("modulename",ModuleName);
 	                i.putExtra("domaincode",Domaincode);
 	                startActivity(i);
	   			   }
	    	   }
	    	   else  if(position==3){
	   			if(!user.equals("") && user!=null){
	   				Intent i=new Intent(getApplicationContext(),ATVinsertads.class);
		            	i.putExtra("username",user);
			            i.putExtra("fromIntent", "fromIntent");
		            	i.putExtra("category",autoname[position]);
		            	i.putExtra("modulename",ModuleName);
		            	i.putExtra("domaincode",Domaincode);
		            	startActivity(i);
	            	}
	   			else{
	   				Intent i=new Intent(getApplicationContext(),Global24Activity.class);
	    			i.putExtra("Snowmobile",autoname[position]);
 	                 i.putExtra("modulename",ModuleName);
 	              	 i.putExtra("domaincode",Domaincode);
 	                 startActivity(i);
	   			   }
	    	   }

			}
		});
		
	}
	public class ListingProcess extends AsyncTask<String, String, String> {
		ProgressDialog progressDialog;
		String module;
		@Override
		protected void onPreExecute() {
			// Shown before the background call and dismissed first in onPostExecute, so it closes
			// on every outcome.
			progressDialog = new ProgressDialog(PostMotorlist.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}


		@Override
		protected String doInBackground(String... params) {
			module=params[0];
			System.out.println("modulename=="+module);
			System.out.println("domaincode=="+URL+"    "+NAMESPACE);
			SoapObject request1 = new SoapObject(NAMESPACE,
						  METHOD_NAME1);
				request1.addProperty("DomainCode",Domaincode);
				System.out.println("domaincode=="+Domaincode);
				request1.addProperty("ModuleName",module);
				Connection con = new Connection();
				// checkprogress returns the raw reply string; onPostExecute handles "Timeout"
				// separately and parses anything else as JSON.
				String val=con.checkprogress(request1,SOAP_ACTION1,URL);
				return val;
		}
		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();
			if(result.equals("Timeout"))
			{
				Toast.makeText(PostMotorlist.this, "Sorry, We couldn't connect to Server. Check your internet connection",
						Toast.LENGTH_LONG).show();
			}
			else{
				// The icon is picked by row index, in this order. Rows past the fourth reuse the
				// last icon.
				int[] flags = new int[] {
					     R.drawable.motor_selector,
					     R.drawable.mc_selector,
					     R.drawable.scooter_selector,
					     R.drawable.snowmobile_selector };
			    // Local lists, so each response builds the arrays from scratch with no rows left
			    // over from an earlier call.
			    ArrayList<String> idList = new ArrayList<String>();
			    ArrayList<String> nameList = new ArrayList<String>();
			    ArrayList<String> displayList = new ArrayList<String>();
			    ArrayList<String> countList = new ArrayList<String>();
			
				if (result != null) {
					System.out.println("value=="+result);
					try {
						JSONObject jobj = new JSONObject(result);
						// The keys contain spaces exactly as written, and " Header " holds a JSON
						// string that must be parsed a second time into jobj1.
						String header=jobj.getString(" Header ");
						JSONObject jobj1 = new JSONObject(header);
						// optJSONArray gives null when " Body " is missing. With a non-zero
						// result, the loop then throws, and the catch reports it.
						Private_models = jobj1.optJSONArray(" Body ");						
						String result1 = jobj1.getString(" Result");
						// A non-numeric " Result" throws NumberFormatException, which the catch
						// below reports. A value of 0 means no data.
						res=Integer.parseInt(result1);
						System.out.println("result="+result1);
						System.out.println("property_models-----" + Private_models);
						if(res!=0)
						{
						// Each element must have ID, NAME, DISPLAY_TEXT and COUNT; getString
						// throws on a missing key, the catch shows "wrong values" and no adapter
						// is set.
						for (int i = 0; i < Private_models.length(); i++) {
							JSONObject c = Private_models.getJSONObject(i);
							String id = c.getString("ID");
							String name=c.getString("NAME");
							String display=c.getString("DISPLAY_TEXT");
							String count=c.getString("COUNT");
							
							idList.add(id); 
							nameList.add(name); 
							displayList.add(display); 
							countList.add(count); 
							
						}
						autoids = idList.toArray(new String[idList.size()]);
						autoname = nameList.toArray(new String[nameList.size()]); 
						autotext = displayList.toArray(new String[displayList.size()]); 
						autocount = countList.toArray(new String[countList.size()]); 
						
						List<HashMap<String,String>> aList = new ArrayList<HashMap<String,String>>();
						for(int i=0;i<autoids.length;i++){
						System.out.println("Hello = "+autoname[i]);
						HashMap<String, String> hm = new HashMap<String,String>();
						// For example, DISPLAY_TEXT "Scooters" with COUNT "12" gives the row text
						// "Scooters (12)".
						hm.put("txt", autotext[i]+" "+"("+autocount[i]+")");
				        // The drawable id is stored as a string because SimpleAdapter binds an
				        // ImageView by parsing a string value as a resource id.
				        hm.put("flag", Integer.toString(flags[Math.min(i, flags.length - 1)]) );
				        aList.add(hm);
						}
						
						// SimpleAdapter pairs from and to by index: "flag" fills R.id.flag and
						// "txt" fills R.id.txt in each item_details_view row.
						String[] from = { "flag","txt"};
						int[] to = { R.id.flag,R.id.txt};
						 
						// Instantiating an adapter to store each items
						SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), aList, R.layout.item_details_view, from, to);
						 
						listView.setAdapter(adapter);
					}
					else{
						// A Result of 0 leaves the list without rows, so taps cannot reach the
						// auto* arrays.
						Toast.makeText(PostMotorlist.this, "No Data Found", Toast.LENGTH_LONG).show();
					}

					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(PostMotorlist.this, "wrong values", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(PostMotorlist.this, "wrong values", Toast.LENGTH_LONG).show();
				}
			}
		}

	}
}
