/*
 * Shows a search screen for a module: its header reads the module name plus "SEARCH", and its list
 * holds one row per category from the GetCategoryCount SOAP call, labelled with the row's
 * DISPLAY_TEXT and COUNT. onCreate reads the module name from the starting intent, the domain code
 * from default shared preferences and the service address from URLActivity. It then runs
 * ListingProcess only when ConnectionDetector reports a connection. ListingProcess fills four
 * parallel arrays from the reply and binds them to the list. A tap reads autoname at the tapped
 * position and, by that position, opens a screen directly or first asks which search to use.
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

public class SingleListItem extends Activity {

	/**
	 * Static and shared by every instance; onCreate sets them before ListingProcess reads them on
	 * its worker thread.
	 */
	private static String NAMESPACE;
	private static String URL;
	/**
	 * The request sent under this action carries DomainCode and ModuleName as its properties.
	 */
	private static String SOAP_ACTION1 = "http://www.global24.com/GetCategoryCount";
	private static String METHOD_NAME1 = "GetCategoryCount";
	static final String BODY = "Private_models";
	
	String Domaincode,ModuleName,Text;
	ListView listView;
	
	/**
	 * Parallel arrays from the reply: index i holds row i's ID, NAME, DISPLAY_TEXT and COUNT.
	 * DISPLAY_TEXT is what the row shows, while NAME is what a tap passes on as the category.
	 */
	private String[] autoids;
	private String[] autoname;
	private String[] autocount;
	private String[] autotext;
	String categoryname;

	/**
	 * Holds the reply's Body array after the last parse; it is null when the header had no array
	 * under that key.
	 */
	JSONArray Private_models = null;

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
		setContentView(R.layout.singleitem);
		Intent i = getIntent();
		ModuleName = i.getStringExtra("modulename");
		System.out.println("modulename==" + ModuleName);
		TextView txt=new TextView(SingleListItem.this);
        txt=(TextView)findViewById(R.id.ringtone);
        // tt is initialised with the instance, before onCreate runs, so a module name of Autos
        // gives the header "AUTOS SEARCH".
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
		 settings.edit();
		 
		 String dom = settings.getString("Domain_Code", "");
		 // A stored domain code that is empty, or absent so the default "" comes back, falls back
		 // to "lk"; any other value is sent as DomainCode unchanged.
		 if(dom.equals("") || dom==null){
			    	Domaincode="lk";
			   }else{
				   Domaincode=dom;
			   }
		 
		 
		listView = (ListView) findViewById(R.id.autolist);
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
				// Row position picks the target: 0, 2 and 4 open a dialog choosing advanced or
				// plain search, 3 opens Hireinfo at once, and 1 or any position past 4 does
				// nothing. Only the row's NAME and the module name are passed on, under "category"
				// and "modulename".
				if (position == 0) {
				    final CharSequence[] items = {"Advanced Search","Search"};
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							SingleListItem.this);
					// set title
					alertDialogBuilder.setTitle("Search options");
					// set dialog message
					alertDialogBuilder
							.setItems(items, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int item) {
									// This is a reference comparison; it matches because items
									// holds this same literal and Java interns identical literals,
									// so index 0 takes this branch and index 1 the other.
									if (items[item] == "Advanced Search") {
									Intent i = new Intent(getApplicationContext(),Sample.class);
									i.putExtra("category", autoname[position]);
									i.putExtra("modulename", ModuleName);
									startActivity(i);
									} else {
									Intent i = new Intent(getApplicationContext(),Carinfo.class);
									i.putExtra("category", autoname[position]);
									i.putExtra("modulename", ModuleName);
									startActivity(i);
									}
								}
							});
					// create alert dialog
					AlertDialog alert = alertDialogBuilder.create();
					// show it
					alert.show();

				} else if (position == 2) {
				final CharSequence[] items = {"Advanced Search","Search"};
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SingleListItem.this);
				// set title
				alertDialogBuilder.setTitle("Search options");
				// set dialog message
				alertDialogBuilder
						.setItems(items, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int item) {
								if (items[item] == "Advanced Search") {
								Intent i = new Intent(getApplicationContext(),Consadv.class);
								i.putExtra("category", autoname[position]);
								i.putExtra("modulename", ModuleName);
								startActivity(i);
								} else {
								Intent i1 = new Intent(getApplicationContext(),Constructioninfo.class);
								i1.putExtra("category", autoname[position]);
								i1.putExtra("modulename", ModuleName);
								startActivity(i1);
								}
							}
						});
				// create alert dialog
				AlertDialog alert = alertDialogBuilder.create();
				// show it
				alert.show(); 

				}else if (position == 3) {
					// This row skips the dialog; Hireinfo receives the same two extras the search
					// screens get.
					Intent i = new Intent(getApplicationContext(),Hireinfo.class);
					i.putExtra("category", autoname[position]);
					i.putExtra("modulename", ModuleName);
					startActivity(i);
					}
				else if (position == 4) {
				final CharSequence[] items = {"Advanced Search","Search"};
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						SingleListItem.this);
				// set title
				alertDialogBuilder.setTitle("Search options");
				// set dialog message
				alertDialogBuilder
						.setItems(items, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int item) {
								if (items[item] == "Advanced Search") {
								Intent i = new Intent(getApplicationContext(),TrucksAdvancesearch.class);
								i.putExtra("category", autoname[position]);
								i.putExtra("modulename", ModuleName);
								startActivity(i);
								} else {
								Intent i1 = new Intent(getApplicationContext(),TrucksSearch.class);
								i1.putExtra("category", autoname[position]);
								i1.putExtra("modulename", ModuleName);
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

			progressDialog = new ProgressDialog(SingleListItem.this);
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
				Toast.makeText(SingleListItem.this,"Sorry, We couldn't connect to Server. Check your internet connection", Toast.LENGTH_LONG).show();
			}else{
		// Row i takes icons[i], or the last icon for rows past the end, so the icons follow the
		// server's row order. Rows 1 and 3 share the hire icon.
		int icons[] = new int[] {R.drawable.image_selector,R.drawable.hire_selector,R.drawable.construction_selector,R.drawable.hire_selector,R.drawable.truck_selector
				};
		
		 ArrayList<String> list11 = new ArrayList<String>();
         ArrayList<String> list21 = new ArrayList<String>();
         ArrayList<String> list31 = new ArrayList<String>();
         ArrayList<String> list41 = new ArrayList<String>();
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
				// A non-numeric Result throws. The catch below logs it and shows a message, and the
				// list keeps its previous content.
				res = Integer.parseInt(res1);
				System.out.println("result="+res1);
				System.out.println("property_models-----"+Private_models);
				if (res == 0) {
					Toast.makeText(SingleListItem.this, "No Data Found", Toast.LENGTH_LONG).show();
				}else{
				// If Body was absent, Private_models is null and this throws into the catch below.
				// A row missing ID, NAME, DISPLAY_TEXT or COUNT also throws, dropping the whole
				// list rather than just that row.
				for (int i = 0; i < Private_models.length(); i++) {
				        JSONObject c = Private_models.getJSONObject(i);
				        
						String ide = c.getString("ID");
						String names = c.getString("NAME");
						String texts = c.getString("DISPLAY_TEXT");
						String count = c.getString("COUNT");
						list11.add(ide);	
						list21.add(names);
						list31.add(texts);	
						list41.add(count);
				    }
				   	 // The four arrays are rebuilt together, so index i stays the same row across
				   	 // them and matches list position i.
				   	 autoids = list11.toArray(new String[list11.size()]);
				   	 autoname = list21.toArray(new String[list21.size()]);
				   	 autotext = list31.toArray(new String[list31.size()]);
				   	 autocount= list41.toArray(new String[list41.size()]);
		              
				   	  List<HashMap<String,String>> aList = new ArrayList<HashMap<String,String>>();
					  
			    	  for(int i=0; i<autoids.length; i++){
			    	 
			    	       System.out.println("Hello = "+autoname[i]);
			    	  
			           	  HashMap<String, String> hm = new HashMap<String,String>();
			           	  // For DISPLAY_TEXT "Cars" and COUNT "40" the row reads "Cars (40)".
			           	  hm.put("txt",autotext[i]+" "+"("+autocount[i]+")" );
			           	  // With seven rows, rows 5 and 6 both get icons[4]. The id is stored as a
			           	  // decimal string, which SimpleAdapter parses back into a resource id for
			           	  // an ImageView.
			           	  hm.put("flag", Integer.toString(icons[Math.min(i, icons.length - 1)]) );
			           	  aList.add(hm);
			        
			    	  }
			    	  String[] from = {"flag","txt"};
			    	  // SimpleAdapter binds from[k] to to[k], and a new adapter replaces any
			    	  // earlier one on each successful load, so the list shows only the latest
			    	  // rows.
			    	  int[] to = {R.id.flag,R.id.txt };

			    	// Instantiating an adapter to store each items
			    	// R.layout.item_details_view defines the layout of each item
			    	  SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), aList, R.layout.item_details_view, from, to);

		           	  // Setting the adapter to the listView
		           	  listView.setAdapter(adapter);
				 		}
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(SingleListItem.this, "Sorry, the list could not be loaded. Please try again",
						Toast.LENGTH_LONG).show();
			}
			
		} else {
			Toast.makeText(SingleListItem.this, "wrong values",
					Toast.LENGTH_LONG).show();
		}
		}
		}
	}
}
