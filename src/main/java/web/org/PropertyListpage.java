/*
 * Shows a screen whose header reads the incoming module name plus "SEARCH" and whose list holds
 * one row per category returned by the GetCategoryCount SOAP call, each labelled with its name and
 * count. onCreate reads the module name from the starting intent, the domain code from default
 * shared preferences and the service namespace and address from URLActivity. It then starts
 * ListingProcess only when ConnectionDetector reports a connection. ListingProcess shows a
 * progress dialog, sends the call off the UI thread, then parses the reply into the propertyids,
 * propertyname and propertycount arrays and binds them to the list. Row taps read propertyname, so
 * they depend on a load having filled it, and the tapped position decides which screen opens.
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

public class PropertyListpage extends Activity {
	/**
	 * Static, so every instance shares these; onCreate sets both from URLActivity before the task
	 * that reads them is started.
	 */
	private static String NAMESPACE;
	private static String URL;
	/**
	 * Action and method name of the one SOAP call this screen makes; the request carries
	 * DomainCode and ModuleName as its properties.
	 */
	private static String SOAP_ACTION1 = "http://www.global24.com/GetCategoryCount";
	private static String METHOD_NAME1 = "GetCategoryCount";
	String categoryname,Domaincode,ModuleName,Text;
	ListView listView;
	
	/**
	 * Parallel arrays filled in onPostExecute from the reply rows: index i of each holds the ID,
	 * NAME and COUNT of list row i.
	 */
	private String[] propertyids;
	private String[] propertyname;
	private String[] propertycount;

	/**
	 * Holds the reply's Body array after the last parse; it is null when the header had no array
	 * under that key.
	 */
	JSONArray Private_models = null;
	// JSON Node names
	static final String BODY = "Private_models";
	/**
	 * Numeric Result from the reply header; 0 shows "No Data Found" and leaves the list as it was.
	 */
	int res;
	ConnectionDetector cds;
	Boolean isInternetPresent = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, since Android rejects window feature requests once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.singleitem2);
		Intent i = getIntent();
		ModuleName = i.getStringExtra("modulename");
		System.out.println("modulename==" + ModuleName);
		TextView txt=new TextView(PropertyListpage.this);
        txt=(TextView)findViewById(R.id.pttext);
        // tt is an instance field initialised before onCreate runs, so a module name of Property
        // gives "Property Search", shown as "PROPERTY SEARCH".
        Text=ModuleName+" "+tt;
        txt.setText(Text.toUpperCase());
        txt.setTypeface(null,Typeface.BOLD);
        // The size is in raw pixels, so it does not scale with screen density.
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
        cds = new ConnectionDetector(getApplicationContext());
		URLActivity url=new URLActivity();
		NAMESPACE=url.getNameSpace();
		URL=url.getcommon();
		
		 SharedPreferences settings =PreferenceManager.getDefaultSharedPreferences(this);
		 String dom = settings.getString("Domain_Code", "");
		 // A stored domain code that is empty, or absent so the default "" comes back, falls back
		 // to "lk"; any other value is used as is and later sent as DomainCode.
		 if(dom.equals("") || dom==null){
			    	Domaincode="lk";
			   }else{
				   Domaincode=dom;
			   }
		 
		 
		listView = (ListView) findViewById(R.id.autolistproperty);
		// The module name is the task's only argument and is read back as str[0].
		String[] code1 = { ModuleName};
		isInternetPresent = cds.isConnectingToInternet();
		// Without a connection only a toast is shown: no task runs and the list stays empty,
		// though the click listener below is still attached.
		if (isInternetPresent) {
			new ListingProcess().execute(code1);
		} else {

			Toast.makeText(
					getApplicationContext(),
					"Sorry, we couldn't connect to server, please check your internet connection",
					Toast.LENGTH_LONG).show();
		}
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions 0 to 3 open a sub-list screen and 4 offers a choice of search screens;
				// any higher position does nothing. Each passes the tapped row's NAME, the module
				// name and the domain code, so which screen opens follows the row order the server
				// returns.
				if (position == 0) {
			    Intent i = new Intent(PropertyListpage.this,PrivateSubListPage.class);
			 i.putExtra("categoryname", propertyname[position]);
			 i.putExtra("modulename", ModuleName);
			 i.putExtra("Domain_Code", Domaincode);
			 startActivity(i);
			}else if (position == 1) {
			    Intent i = new Intent(PropertyListpage.this,CommercialSubListPage.class);
			 i.putExtra("categoryname", propertyname[position]);
			 i.putExtra("modulename", ModuleName);
			 i.putExtra("Domain_Code", Domaincode);
			 startActivity(i);
			}else if (position == 2) {
			Intent i = new Intent(PropertyListpage.this,HolidaySubListPage.class);
			 i.putExtra("categoryname", propertyname[position]);
			 i.putExtra("modulename", ModuleName);
			 i.putExtra("Domain_Code", Domaincode);
	         startActivity(i); 
			}else if (position == 3) {
			Intent i = new Intent(PropertyListpage.this,GovernmentSubListPage.class);
			 i.putExtra("categoryname", propertyname[position]);
			 i.putExtra("modulename", ModuleName);
			 i.putExtra("Domain_Code", Domaincode);
	         startActivity(i);
			}
			else if (position == 4) {
			final CharSequence[] items = {"Advanced Search","Search"};
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					PropertyListpage.this);
			// set title
			alertDialogBuilder.setTitle("Search options");
			// set dialog message
			alertDialogBuilder
					.setItems(items, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item) {
							// This is a reference comparison; it matches because items holds this
							// same literal and Java interns identical literals, so index 0 takes
							// this branch and index 1 the other.
							if (items[item] == "Advanced Search") {
							Intent i = new Intent(getApplicationContext(),NewHouseAdv.class);
							i.putExtra("categoryname", propertyname[position]);
							i.putExtra("modulename", ModuleName);
							i.putExtra("Domain_Code", Domaincode);
							// Both search screens start on page "1", with an extra naming which
							// kind of search was chosen.
							i.putExtra("Page", "1");
							i.putExtra("Advancedsearch", "Advancedsearch");
							startActivity(i);
							} else {
							Intent i1 = new Intent(PropertyListpage.this,HouseListPage.class);
							i1.putExtra("Normalsearch", "Normalsearch");
							i1.putExtra("Page", "1");
							i1.putExtra("categoryname",propertyname[position]);
							i1.putExtra("modulename", ModuleName);
							i1.putExtra("Domain_Code", Domaincode);
							startActivity(i1);
							}
						}
					});
			
			// create alert dialog
			AlertDialog alert = alertDialogBuilder.create();
			// show it
			alert.show();

			
		}

			}

		});
	}
	String tt="Search";
	/**
	 * Runs the GetCategoryCount call for one module: onPreExecute and onPostExecute run on the UI
	 * thread and doInBackground on a worker thread, so the list is only touched once the reply is
	 * back.
	 */
	public class ListingProcess extends AsyncTask<String, String, String> {

		ProgressDialog progressDialog;
		String module;
		
		@Override
		protected void onPreExecute() {

			progressDialog = new ProgressDialog(PropertyListpage.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}

		protected String doInBackground(String... str) {
			// Domaincode, URL and NAMESPACE are read from the activity here, off the UI thread;
			// onCreate set them before calling execute.
			module = str[0];
			System.out.println("modulename==" + module);
			System.out.println("domaincode==" + URL+"    "+NAMESPACE);
			
			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
			request.addProperty("DomainCode",Domaincode);
			System.out.println("domaincode==" + Domaincode);
			request.addProperty("ModuleName", module);
			
			Connection con=new Connection();
			// Whatever string Connection.checkprogress returns is handed unchanged to
			// onPostExecute.
			String val=con.checkprogress(request, SOAP_ACTION1, URL);
			return val;
		}

		protected void onPostExecute(String result) {
			// Dismissed first so the dialog closes on every outcome, including a timeout.
			progressDialog.dismiss();
			// The literal "Timeout" is treated as a failed connection and nothing is parsed.
			if(result.equals("Timeout")){
				Toast.makeText(PropertyListpage.this,"Sorry, We couldn't connect to Server. Check your internet connection", Toast.LENGTH_LONG).show();
			}else{
		// Row i takes icons[i], so the icons follow the server's row order.
		int icons[] = new int[] {R.drawable.propertyselector,R.drawable.commercialselector,R.drawable.holidayselector,R.drawable.govselector,R.drawable.newhouseselector
				};
		
		 ArrayList<String> list11 = new ArrayList<String>();
         ArrayList<String> list21 = new ArrayList<String>();
         ArrayList<String> list31 = new ArrayList<String>();
		JSONObject jsonRootObject;
		if (result != null) {
			System.out.println("value==" + result);
			try {

				jsonRootObject = new JSONObject(result);
				// The keys carry spaces exactly as written and must match the server's. Header
				// holds a JSON string, which is parsed a second time into jso to reach Body and
				// Result.
				String jrr = jsonRootObject.getString(" Header ");
				JSONObject jso = new JSONObject(jrr);
				Private_models = jso.optJSONArray(" Body ");
				String res1 = jso.getString(" Result");
				// A non-numeric Result throws; the catch below only prints the trace, so the list
				// keeps whatever it showed before.
				res = Integer.parseInt(res1);
				System.out.println("result="+res1);
				System.out.println("property_models-----"+Private_models);
				if (res == 0) {
					Toast.makeText(PropertyListpage.this, "No Data Found", Toast.LENGTH_LONG).show();
				}else{
				// If Body was absent, Private_models is null and this throws into the same catch.
				// A row missing ID, NAME or COUNT also throws, dropping the whole list rather than
				// just that row.
				for (int i = 0; i < Private_models.length(); i++) {
				        JSONObject c = Private_models.getJSONObject(i);
				        
						String ide = c.getString("ID");
						String names = c.getString("NAME");			
						String count = c.getString("COUNT");
						list11.add(ide);	
						list21.add(names);	
						list31.add(count);
				    }
				   	 propertyids = list11.toArray(new String[list11.size()]);
				   	 propertyname = list21.toArray(new String[list21.size()]);
				   	 propertycount= list31.toArray(new String[list31.size()]);
		              
				   	  List<HashMap<String,String>> aList = new ArrayList<HashMap<String,String>>();
					  
			    	  for(int i=0; i<propertyids.length; i++){
			    	 
			    	       System.out.println("Hello = "+propertyname[i]);
			    	  
			           	  HashMap<String, String> hm = new HashMap<String,String>();
			           	  // For NAME "Private" and COUNT "12" the row reads "Private (12)".
			           	  hm.put("txt",propertyname[i]+" "+"("+propertycount[i]+")" );
			           	  // The drawable id is stored as a decimal string, which SimpleAdapter
			           	  // parses back into a resource id for an ImageView. Rows from the sixth
			           	  // on get no flag entry.
			           	  if (i < icons.length) hm.put("flag", Integer.toString(icons[i]) );
			           	  aList.add(hm);
			        
			    	  }
			    	  // SimpleAdapter binds from[k] to to[k] for each id in to, so only flag and
			    	  // txt are shown; no row map holds "cur".
			    	  String[] from = {"flag","txt" , "cur"};
			    	  // A new adapter is built on each successful load and replaces any earlier
			    	  // one, so the list shows only the latest rows.
			    	  int[] to = {R.id.flag,R.id.txt };

			    	// Instantiating an adapter to store each items
			    	// R.layout.item_details_view defines the layout of each item
			    	  SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), aList, R.layout.item_details_view, from, to);

		           	  // Setting the adapter to the listView
		           	  listView.setAdapter(adapter);
				 		}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		} else {
			Toast.makeText(PropertyListpage.this, "wrong values",
					Toast.LENGTH_LONG).show();
		}
		}
		}
	}
}
