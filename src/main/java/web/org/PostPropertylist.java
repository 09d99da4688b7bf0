/*
 * Shows one module's property categories with their counts from the GetCategoryCount SOAP call and
 * opens a category-specific insert page when a row is tapped. onCreate sets the heading and reads
 * the domain code from default shared preferences. When ConnectionDetector reports a connection,
 * it starts ListingProcess, which builds the request on a background thread. onPostExecute parses
 * the JSON on the UI thread, refills the shared id, name and count lists and binds a SimpleAdapter
 * whose rows show NAME and COUNT. The click listener reads propertyname by position, so it depends
 * on those arrays being filled before a row can be tapped.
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

public class PostPropertylist extends Activity {

	static final String BODY = "Private_models";
	/**
	 * Static, set in onCreate from URLActivity and read by doInBackground, so they must be
	 * assigned before execute.
	 */
	private static String NAMESPACE;
	private static String URL;

	
	private static String SOAP_ACTION1 = "http://www.adsportal.example/GetCategoryCount";
	private static String METHOD_NAME1 = "GetCategoryCount";
	
	JSONArray Private_models = null;

	String Domaincode,ModuleName,Text;
	int res;
	ListView listView;
	/**
	 * Parallel arrays where index i is list row i; propertyname supplies the category sent to the
	 * insert pages.
	 */
	private String[] propertyids;
	private String[] propertyname;
	
	private String[] propertycount;
	Boolean isInternetPresent = false;
	ConnectionDetector cds;
	String tt="Post";

	String categoryname;
	/**
	 * Fields rather than locals, so they outlive one response and are cleared before each refill.
	 */
	ArrayList<String> idList = new ArrayList<String>();
	ArrayList<String> nameList = new ArrayList<String>();
	ArrayList<String> countList = new ArrayList<String>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.singleitem2);
		ModuleName = getIntent().getStringExtra("modulename");
		System.out.println("modulename=="+ModuleName);
		TextView txt=new TextView(this);
		txt=(TextView)findViewById(R.id.pttext);
		Text=ModuleName+" "+tt;
		txt.setText(Text.toUpperCase());
		txt.setTypeface(null, Typeface.BOLD);
		txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
		
		 cds=new ConnectionDetector(getApplicationContext());
		
        URLActivity url = new URLActivity();
		NAMESPACE = url.getNameSpace();
		URL = url.getcommon();
		String dom = PreferenceManager.getDefaultSharedPreferences(this).getString("Domain_Code", "");
		
		// An empty stored Domain_Code becomes "lk", so the request and the extras always carry a
		// non-empty code.
		if(!dom.equals("") && dom!=null){
			Domaincode=dom;
		}
		else{
			Domaincode="lk";
		}
		
		listView=(ListView)findViewById(R.id.autolistproperty);
		String code1[]={ModuleName};
		
		// With no connection nothing is fetched, the list stays empty and the click listener
		// cannot fire.
		isInternetPresent = cds.isConnectingToInternet();
		if(isInternetPresent)
		 {
		new ListingProcess().execute(code1);
		 }
		 else{
			 Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
		 }
	
	
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
				
				// Read on each tap, so it reflects the current login; only row 4 uses it.
				String user = PreferenceManager.getDefaultSharedPreferences(PostPropertylist.this).getString("username", "");
		    	   System.out.println("user = "+user);
				
				// Rows 0 to 3 open their insert page directly, with no login check, and pass the
				// domain under the key "Domain_Code".
				if(position==0){
					Intent install = new Intent(PostPropertylist.this,PrivateInsertListPage.class);
					install.putExtra("categoryname",  propertyname[position]);
					install.putExtra("modulename",ModuleName);
					install.putExtra("Domain_Code", Domaincode);
					startActivity(install);
				}
				else if(position==1){
					Intent install = new Intent(PostPropertylist.this,commercialInsertpage.class);
					install.putExtra("categoryname",  propertyname[position]);
					install.putExtra("modulename",ModuleName);
					install.putExtra("Domain_Code", Domaincode);
				startActivity(install);
				}
				else if(position==2){
					Intent install = new Intent(PostPropertylist.this,HolidayInsertpage.class);
					install.putExtra("categoryname",  propertyname[position]);
					install.putExtra("modulename",ModuleName);
					install.putExtra("Domain_Code", Domaincode);
				startActivity(install);
				}
				
				else if(position==3){
					Intent install = new Intent(PostPropertylist.this,GovInsertpage.class);
					install.putExtra("categoryname",  propertyname[position]);
					install.putExtra("modulename",ModuleName);
					install.putExtra("Domain_Code", Domaincode);
				startActivity(install);
				}
				else if(position==4){
					// Row 4 needs a stored username to open NewHouseInsertPage; otherwise it goes
					// to Global24Activity with the lowercase "domaincode" key.
					if(!user.equals("") && user!=null){
					Intent install = new Intent(PostPropertylist.this,NewHouseInsertPage.class);
					install.putExtra("categoryname",  propertyname[position]);
					install.putExtra("modulename",ModuleName);
					install.putExtra("Domain_Code", Domaincode);
					install.putExtra("username", user);
					install.putExtra("fromIntent", "fromIntent");
					startActivity(install);
				}
					else{
						Intent i=new Intent(getApplicationContext(),Global24Activity.class);
			    			// The extra key and value are both the category name, and "category"
			    			// carries the same name.
			    			i.putExtra(propertyname[position],propertyname[position]);
		                 i.putExtra("category",propertyname[position]);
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
		// Shown before the request starts and dismissed at the top of onPostExecute whatever the
		// result.
		progressDialog = new ProgressDialog(PostPropertylist.this);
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
			// checkprogress returns the reply text; "Timeout" is handled separately and everything
			// else is parsed as JSON.
			String val=con.checkprogress(request1,SOAP_ACTION1,URL);
			return val;
	}
	@Override
	protected void onPostExecute(String result) {
		progressDialog.dismiss();
		if(result.equals("Timeout"))
		{
			Toast.makeText(PostPropertylist.this, "Sorry, We couldn't connect to Server. Check your internet connection", Toast.LENGTH_LONG).show();
		}
		else{
			// One icon per row index; rows past the fifth reuse the last icon. Rows 3 and 4 share
			// hire_selector.
			int[] flags = new int[] {
					R.drawable.propertyselector,
				     R.drawable.commercialselector,
				     R.drawable.truck_selector,
				     R.drawable.hire_selector,
				     R.drawable.hire_selector };
			
		
			if (result != null) {
				System.out.println("value=="+result);
				try {
					JSONObject jobj = new JSONObject(result);
					// " Header " is a JSON string inside the reply and is parsed again into jobj1
					// to reach " Body " and " Result".
					String header=jobj.getString(" Header ");
					JSONObject jobj1 = new JSONObject(header);
					Private_models = jobj1.optJSONArray(" Body ");						
					String result1 = jobj1.getString(" Result");
					res=Integer.parseInt(result1);
					System.out.println("result="+result1);
					System.out.println("property_models-----" + Private_models);
					if(res!=0)
					{
						// Without clearing, a second response would append to the first and repeat
						// rows in the list.
						idList.clear(); 
						nameList.clear(); 
						countList.clear(); 
						
						
					// Each element must have ID, NAME and COUNT; a missing key throws and leads to
					// the catch below.
					for (int i = 0; i < Private_models.length(); i++) {
						JSONObject c = Private_models.getJSONObject(i);
						String id = c.getString("ID");
						String name=c.getString("NAME");
						String count=c.getString("COUNT");
						
						idList.add(id); 
						nameList.add(name); 
						countList.add(count); 
						
					}
					propertyids = idList.toArray(new String[idList.size()]);
					propertyname = nameList.toArray(new String[nameList.size()]); 
					propertycount = countList.toArray(new String[countList.size()]); 
					
					List<HashMap<String,String>> aList = new ArrayList<HashMap<String,String>>();
					for(int i=0;i<propertyids.length;i++){
					System.out.println("Hello = "+propertyname[i]);
					HashMap<String, String> hm = new HashMap<String,String>();
					// For example, NAME "Commercial" with COUNT "7" gives "Commercial (7)".
					hm.put("txt", propertyname[i]+" "+"("+propertycount[i]+")");
			        // The index is capped at the last slot, so row 6 gets min(6, 4) = 4, the last
			        // hire_selector.
			        hm.put("flag", Integer.toString(flags[Math.min(i, flags.length - 1)]) ); 
			        aList.add(hm);
					}
					
					String[] from = { "flag","txt","cur"}; 
					int[] to = { R.id.flag,R.id.txt};
					 
					// Instantiating an adapter to store each items
					SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), aList, R.layout.item_details_view, from, to);
					 
					// Replaces any adapter from an earlier response, so the list shows only the
					// current rows.
					listView.setAdapter(adapter);
				}
				else{
					// A Result of 0 leaves the lists cleared only if they were never filled; the
					// previous adapter stays in place.
					Toast.makeText(PostPropertylist.this, "No Data Found", Toast.LENGTH_LONG).show();
				}

				} catch (Exception e) {
					// Errors are printed and a message is shown. The list keeps its previous
					// adapter, if any.
					e.printStackTrace();
					Toast.makeText(PostPropertylist.this, "Sorry, we couldn't load the list. Please try again", Toast.LENGTH_LONG).show();
				}
			} else {
				// A null reply reaches this branch.
				Toast.makeText(PostPropertylist.this, "wrong values", Toast.LENGTH_LONG).show();
			}
		}
	}

}

}
