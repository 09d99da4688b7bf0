/*
 * Shows the subcategories of one category, each with a listing count, and opens a search screen
 * for the row the user taps. onCreate reads the module, category and domain code from the
 * launching intent and sets the heading. It then loads the SOAP namespace and endpoint into static
 * fields and, if a connection is reported, starts ListingProcess. ListingProcess calls
 * GetSubCategoryCount off the UI thread, parses the JSON reply into four parallel arrays and fills
 * the list. The click listener reads propertyname by row position, so a tap only resolves after
 * that fill; the position also picks which advanced-search screen opens.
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
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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

/**
 * Activity whose list rows come from the server reply; the four property arrays stay index-aligned
 * with the adapter rows built in onPostExecute.
 */
public class PrivateSubListPage extends Activity {

	 /**
	  * Holds the " Body " array of the most recent reply and is replaced on every parse.
	  */
	 JSONArray Private_models = null;
	 /**
	  * Numeric " Result" of the last reply; zero means no rows are built and "No Data Found" is
	  * shown instead.
	  */
	 int res;
	 Boolean isInternetPresent = false;
		/**
		 * Filled together from the same JSON entries, so index i in each of the four arrays refers
		 * to the same subcategory and to list row i.
		 */
		private String[] propertyids;
		private String[] propertyname;
		private String[] propertydisplay;
		private String[] propertycount;
		String ModuleName;
		String categoryname;
	 String Domaincode;
		 ListView listView;	
			/**
			 * Both are set in onCreate from URLActivity before the task starts; doInBackground
			 * reads them, so that order must hold.
			 */
			private static String URL = null;
			private static String NAMESPACE = null; 
	    	/**
	    	 * SOAP action and method name used for the single count request this screen makes.
	    	 */
	    	private static String SOAP_ACTION1 = "http://www.listings.example/GetSubCategoryCount";
			private static String METHOD_NAME1 = "GetSubCategoryCount";
			
		    static final String BODY = "Private_models";
		    
		    ConnectionDetector cds;
		    /**
		     * Suffix appended to the category name to form the heading.
		     */
		    String tt="Search";
		    		    String Text;
		    		   
		    @Override
			public void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				setContentView(R.layout.singleitem2);
				listView = (ListView) findViewById(R.id.autolistproperty);
				
				// Any of these three extras may be absent and come back null; they are passed on
				// unchanged to the SOAP request and to the next screen.
				ModuleName=getIntent().getStringExtra("modulename");
				System.out.println("modulename=="+ModuleName);
				
				categoryname=getIntent().getStringExtra("categoryname");
				System.out.println("categoryname=="+categoryname);
				
				Domaincode=getIntent().getStringExtra("Domain_Code");
				System.out.println("Domaincode=="+Domaincode);
				
				TextView tv=new TextView(this);
				TextView txt=(TextView)findViewById(R.id.pttext);
				// For example, category "Cars" gives "Cars Search", which is shown as "CARS
				// SEARCH". A missing category becomes "null Search", because string concatenation
				// turns null into "null".
				Text = categoryname+" "+tt;
				txt.setText(Text.toUpperCase());
				 txt.setTypeface(null, Typeface.BOLD);
			     // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the heading is 20 raw pixels whatever
			     // the screen density.
			     txt.setTextSize(0, 20);
				
				 cds=new ConnectionDetector(getApplicationContext());
				 
        		 URLActivity url=new URLActivity();
        		 // These must be set before the task runs, since the background thread builds its
        		 // request from these static values.
        		 NAMESPACE = url.getNameSpace();
        		 URL = url.getcommon();
				
				 
				    // The module name is the task's only parameter; the domain code and category
				    // are read from fields instead.
				    final String[] code1={ModuleName};
				    
				    // Without a connection no request is made and the list stays empty, so there
				    // is no row to tap and the listener never fires.
				    isInternetPresent = cds.isConnectingToInternet();
					 
					// check for Internet status
					
					if (isInternetPresent) {
						 new ListingProcess().execute(code1);  
						}else{
							
							Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
						}
				 
				 
				 
				
				 
				// Rows 0 to 5 each offer the same two choices, and "Search" always opens
				// HouseListPage. Only the advanced-search target differs: row 0 goes to
				// HouseWantedAdv, rows 1 and 4 to HouseRentAdv, row 2 to HouseSaleAdv, row 3 to
				// PlotForSaleAdv and row 5 to WishToRentAdv. A tap on any later row does nothing.
				listView.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, final View view,
							final int position, long id) {

						// Routing depends on the row order the server returns, not on the row's ID
						// or name, so a reply in a different order sends a row to a different
						// screen.
						if(position == 0 ){
							
					final CharSequence[] items = {"Advanced Search","Search"};

							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PrivateSubListPage.this);
							// set title
							alertDialogBuilder.setTitle("Search options");
							// set dialog message
							alertDialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int item) {
								
									// The reference comparison matches because both operands are
									// the same compile-time string literal, which Java interns.
									if (items[item] == "Advanced Search") {
								    	  Intent i = new Intent(getApplicationContext(),HouseWantedAdv.class);
								        // position is captured as final from the outer click. It
								        // indexes propertyname, which lines up with the row
								        // because the adapter was built from the same array order.
								        i.putExtra("categoryname", propertyname[position]);
								        i.putExtra("modulename", ModuleName);
										i.putExtra("Domain_Code", Domaincode);
										// Every branch opens the next screen at page "1"; the
										// Advancedsearch or Normalsearch extra tells that screen
										// which mode it is in.
										i.putExtra("Page", "1");
										i.putExtra("Advancedsearch", "Advancedsearch");
										startActivity(i);
										
								    } else {
								        Intent intent = new Intent(PrivateSubListPage.this, HouseListPage.class);
								        intent.putExtra("categoryname", propertyname[position]);
										intent.putExtra("modulename", ModuleName);
										intent.putExtra("Domain_Code", Domaincode);
										intent.putExtra("Normalsearch", "Normalsearch");
										intent.putExtra("Page", "1");
										startActivity(intent);
										
								    }
									
								}
							});

							// create alert dialog
							AlertDialog alert = alertDialogBuilder.create();
							// show it
							alert.show();
						}
						
						else if(position == 1 ){
							
				final CharSequence[] items = {"Advanced Search","Search"};

							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PrivateSubListPage.this);
							// set title
							alertDialogBuilder.setTitle("Search options");
							// set dialog message
							alertDialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int item) {
								
									if (items[item] == "Advanced Search") {
								    	  // Same target as row 4; the two rows differ only in the
								    	  // category name they pass.
								    	  Intent i = new Intent(getApplicationContext(),HouseRentAdv.class);
								        i.putExtra("categoryname", propertyname[position]);
								        i.putExtra("modulename", ModuleName);
										i.putExtra("Domain_Code", Domaincode);
										i.putExtra("Page", "1");
										i.putExtra("Advancedsearch", "Advancedsearch");
										startActivity(i);
										
								    } else {
								        Intent intent = new Intent(PrivateSubListPage.this, HouseListPage.class);
								        intent.putExtra("categoryname", propertyname[position]);
										intent.putExtra("modulename", ModuleName);
										intent.putExtra("Domain_Code", Domaincode);
										intent.putExtra("Normalsearch", "Normalsearch");
										intent.putExtra("Page", "1");
										startActivity(intent);
										
								    }
									
								}
							});
							
							// create alert dialog
							AlertDialog alert = alertDialogBuilder.create();
							// show it
							alert.show();
						}
						else if(position == 2 ){
							
				final CharSequence[] items = {"Advanced Search","Search"};

							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PrivateSubListPage.this);
							// set title
							alertDialogBuilder.setTitle("Search options");
							// set dialog message
							alertDialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int item) {
								
									if (items[item] == "Advanced Search") {
								    	  // Row 2 goes to the sale screen; the normal search below
								    	  // is identical to every other row's.
								    	  Intent i = new Intent(getApplicationContext(),HouseSaleAdv.class);
								        i.putExtra("categoryname", propertyname[position]);
								        i.putExtra("modulename", ModuleName);
										i.putExtra("Domain_Code", Domaincode);
										i.putExtra("Page", "1");
										i.putExtra("Advancedsearch", "Advancedsearch");
										startActivity(i);
										
								    } else {
								        Intent intent = new Intent(PrivateSubListPage.this, HouseListPage.class);
								        intent.putExtra("categoryname", propertyname[position]);
										intent.putExtra("modulename", ModuleName);
										intent.putExtra("Domain_Code", Domaincode);
										intent.putExtra("Normalsearch", "Normalsearch");
										intent.putExtra("Page", "1");
										startActivity(intent);
										
								    }
									
								}
							});
							
							// create alert dialog
							AlertDialog alert = alertDialogBuilder.create();
							// show it
							alert.show();
						}
						
						else if(position == 3 ){
							
				final CharSequence[] items = {"Advanced Search","Search"};

							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PrivateSubListPage.this);
							// set title
							alertDialogBuilder.setTitle("Search options");
							// set dialog message
							alertDialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int item) {
								
									if (items[item] == "Advanced Search") {
								    	  // Row 3 is the only row that goes to PlotForSaleAdv.
								    	  Intent i = new Intent(getApplicationContext(),PlotForSaleAdv.class);
								        i.putExtra("categoryname", propertyname[position]);
								        i.putExtra("modulename", ModuleName);
										i.putExtra("Domain_Code", Domaincode);
										i.putExtra("Page", "1");
										i.putExtra("Advancedsearch", "Advancedsearch");
										startActivity(i);
										
								    } else {
								        Intent intent = new Intent(PrivateSubListPage.this, HouseListPage.class);
								        intent.putExtra("categoryname", propertyname[position]);
										intent.putExtra("modulename", ModuleName);
										intent.putExtra("Domain_Code", Domaincode);
										intent.putExtra("Normalsearch", "Normalsearch");
										intent.putExtra("Page", "1");
										startActivity(intent);
										
								    }
									
								}
							});
							
							// create alert dialog
							AlertDialog alert = alertDialogBuilder.create();
							// show it
							alert.show();
						}
						
						else if(position == 4 ){
							
				final CharSequence[] items = {"Advanced Search","Search"};

							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PrivateSubListPage.this);
							// set title
							alertDialogBuilder.setTitle("Search options");
							// set dialog message
							alertDialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int item) {
								
									if (items[item] == "Advanced Search") {
								    	  // Same advanced screen as row 1.
								    	  Intent i = new Intent(getApplicationContext(),HouseRentAdv.class);
								        i.putExtra("categoryname", propertyname[position]);
								        i.putExtra("modulename", ModuleName);
										i.putExtra("Domain_Code", Domaincode);
										i.putExtra("Page", "1");
										i.putExtra("Advancedsearch", "Advancedsearch");
										startActivity(i);
										
								    } else {
								        Intent intent = new Intent(PrivateSubListPage.this, HouseListPage.class);
								        intent.putExtra("categoryname", propertyname[position]);
										intent.putExtra("modulename", ModuleName);
										intent.putExtra("Domain_Code", Domaincode);
										intent.putExtra("Normalsearch", "Normalsearch");
										intent.putExtra("Page", "1");
										startActivity(intent);
										
								    }
									
								}
							});
							
							// create alert dialog
							AlertDialog alert = alertDialogBuilder.create();
							// show it
							alert.show();
						}
						
						else if(position == 5 ){
							
				final CharSequence[] items = {"Advanced Search","Search"};

							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PrivateSubListPage.this);
							// set title
							alertDialogBuilder.setTitle("Search options");
							// set dialog message
							alertDialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int item) {
								
									if (items[item] == "Advanced Search") {
								    	  // Row 5 is the last position handled; the list may show
								    	  // more rows, but those do nothing on tap.
								    	  Intent i = new Intent(getApplicationContext(),WishToRentAdv.class);
								        i.putExtra("categoryname", propertyname[position]);
								        i.putExtra("modulename", ModuleName);
										i.putExtra("Domain_Code", Domaincode);
										i.putExtra("Page", "1");
										i.putExtra("Advancedsearch", "Advancedsearch");
										startActivity(i);
										
								    } else {
								        Intent intent = new Intent(PrivateSubListPage.this, HouseListPage.class);
								        intent.putExtra("categoryname", propertyname[position]);
										intent.putExtra("modulename", ModuleName);
										intent.putExtra("Domain_Code", Domaincode);
										intent.putExtra("Normalsearch", "Normalsearch");
										intent.putExtra("Page", "1");
										startActivity(intent);
										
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
		    
	   	 /**
	   	  * Runs the count request off the UI thread. onPreExecute shows a spinner, doInBackground
	   	  * returns the raw reply string, and onPostExecute runs on the UI thread to dismiss the
	   	  * spinner and then parse the reply or report a problem.
	   	  */
	   	 public class ListingProcess extends AsyncTask<String, String, String> {
			 
	     	 ProgressDialog progressDialog;
	     	 String module;

			// Before starting background thread Show Progress Dialog
			@Override
			protected void onPreExecute() {
				
			
				// Dismissed first thing in onPostExecute, so it stays up for the whole request
				// whatever the outcome.
				progressDialog  = new ProgressDialog(PrivateSubListPage.this);
				progressDialog.setMessage("Please wait...");
				progressDialog.setIndeterminate(true);
				progressDialog.show();
			}

			@Override
			protected String doInBackground(String... params) {

				// params[0] is the module name passed from onCreate; no other parameter is read.
				module=params[0];
				
				System.out.println("modulename=="+module);
				System.out.println("domaincode=="+URL+"    "+NAMESPACE);

				// Building Parameters
				
				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);	
				// These property names go into the GetSubCategoryCount request; the domain code
				// and category come from the activity fields set in onCreate.
				request.addProperty("DomainCode", Domaincode);
				System.out.println("domaincode=="+Domaincode);
				
				request.addProperty("ModuleName", module);
				request.addProperty("CategoryName", categoryname);
				
				Connection con=new Connection();
				// The reply string is handed unchanged to onPostExecute, which treats the literal
				// "Timeout" as a connection failure.
				String val=con.checkprogress(request, SOAP_ACTION1, URL);

				
				return val;
				

			}

			@Override
			protected void onPostExecute(String response) {
				// dismiss the dialog
				progressDialog.dismiss();
				
				// A "Timeout" reply shows a connection message and leaves the list as it was.
				if(response.equals("Timeout")){
					
					
					Toast.makeText(PrivateSubListPage.this, "Sorry, We couldn't connect to Server. Check your internet connection", Toast.LENGTH_LONG).show();
				}else{

					// The four lists are filled in step inside the loop and then copied into the
					// fields as arrays.
					ArrayList<String> ids = new ArrayList<String>();
					ArrayList<String> typename = new ArrayList<String>();
					ArrayList<String> dipplay = new ArrayList<String>();
					ArrayList<String> count = new ArrayList<String>();
	    		      
	    		if (response != null){
	    			
	    			System.out.println("value=="+response);
	    			
	    			try{
	    				
		    				    

		    				 // The expected shape is an outer object whose " Header " value is a
		    				 // JSON string holding " Body " (an array of entries) and " Result".
		    				 // The spaces are part of the key names and must match exactly.
		    				 JSONObject jobj = new JSONObject(response);
		    				 String value = jobj.getString(" Header ");
		    				 // Header is parsed a second time because its value was read with
		    				 // getString, that is, as text.
		    				 JSONObject jobj1 = new JSONObject(value);
		    				 // optJSONArray returns null when " Body " is absent. The loop below
		    				 // then throws, and the catch handles it.
		    				 Private_models=jobj1.optJSONArray(" Body ");
		    				 String result = jobj1.getString(" Result");
		    				 // A non-numeric Result throws here. The catch below handles it, so
		    				 // the list is not refreshed and a message is shown.
		    				 res=Integer.parseInt(result);
		    				 
		    				 System.out.println("result="+result);
		    				    
		    				   // Getting Array of property_models
		    				    System.out.println("property_models-----"+Private_models);
		    				    
		    				    
		    				    // Any non-zero Result goes on to read rows; zero shows "No Data
		    				    // Found" and leaves the list untouched.
		    				    if(res != 0){
		    				    // looping through all entries
		    				    for(int i = 0; i < Private_models.length(); i++){
		    				        // Each entry needs ID, NAME, DISPLAY_TEXT and COUNT. getString
		    				        // throws on a missing key, which jumps to the catch before any
		    				        // field array is replaced.
		    				        JSONObject c = Private_models.getJSONObject(i);
		    				         
		    				        // Storing each json item in variable
		    				        
		    				        String Id = c.getString("ID");
		    				        String name = c.getString("NAME");
		    				        String displaytext = c.getString("DISPLAY_TEXT");
		    				        String cnt = c.getString("COUNT");
		    				      
		    				        ids.add(Id);
		    				        typename.add(name);
		    				        
		    				        count.add(cnt);
		    				        
		    				        dipplay.add(displaytext);
		    				        
		    				    }
		    				    
		    				    // The fields are only reassigned after every entry has parsed, so
		    				    // a failure midway keeps the previous arrays, and the click
		    				    // handler still matches the list on screen.
		    				    propertyids  = ids.toArray(new String[ids.size()]);
			    				propertyname = typename.toArray(new String[typename.size()]);
			    				propertydisplay = dipplay.toArray(new String[dipplay.size()]);
			    				propertycount = count.toArray(new String[count.size()]);		    				


			    		    // Holds one map per row with the single key "txt", which the adapter
			    		    // below binds to the labelll view.
			    		    List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();

			    		  
			    		    // Row text joins the display text and the count; for example,
			    		    // DISPLAY_TEXT "Flats" with COUNT "12" gives "Flats (12)".
			    		    for(int i=0;i<propertyids.length;i++){
			    		    	
			    		    	System.out.println("Hello = "+propertydisplay[i]);
				    		    HashMap<String, String> hm = new HashMap<String, String>();
				    		    hm.put("txt",propertydisplay[i]+" "+"("+propertycount[i]+")");
				    		    aList.add(hm);
			    		    }

			    		    // Keys used in Hashmap
			    		    String[] from = { "txt" };

			    		    // Ids of views in list_item
			    		    int[] to = { R.id.labelll };

			    		    // Instantiating an adapter to store each items
			    		    // R.layout.list_item defines the layout of each item
			    		    SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), aList, R.layout.list_item, from, to);

			    		    // Setting the adapter to the listView
			    		   listView.setAdapter(adapter);
			    	
			    					    				}else{
							    					    	
			    					    	// Reached when the JSON is valid but Result is zero.
			    					    	Toast.makeText(PrivateSubListPage.this, "No Data Found", Toast.LENGTH_LONG).show();
						    	   }
	    			
	    			}catch (Exception e) {
						// Any parse failure lands here and prints the stack trace. The user
						// sees a message, and the list keeps its previous contents.
						e.printStackTrace();
						Toast.makeText(PrivateSubListPage.this, "Sorry, we couldn't read the server's reply", Toast.LENGTH_LONG).show();
					}
				}else{
					

					// Reached only when the reply is null.
					Toast.makeText(PrivateSubListPage.this, "wrong values", Toast.LENGTH_LONG).show();
				}
				}
	    	} 
	 
	 }
}
