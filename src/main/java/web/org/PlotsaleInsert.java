/*
 * Collects a commercial plot-for-sale ad (title, municipality registration number and price) and
 * posts it through SOAP calls. Touching the package spinner starts a PlotSpinnerProcess in
 * "Package" mode. That task fetches the user's packages, fills parallel lists and shows a picker
 * dialog. Picking a package stores its id and allowed price range and locks the choice through
 * checkpack. The save button checks the fields against that range and starts a second
 * PlotSpinnerProcess in "Insert" mode, whose reply gives the ad code before the screen returns to
 * commercialInsertpage. Both tasks read and write the activity's fields, so a package must be
 * picked before saving.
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
 * Helps users to insert Plot for Sale Advertisement 
 *
 */
public class PlotsaleInsert extends Activity {

	
	/**
	 * Filled from URLActivity in onCreate and read later by the background task when it builds and
	 * sends each request.
	 */
	private static String NAMESPACE,URL_Common,URL_Commercial;
	// Package
	private static String SOAP_Package = "http://www.adportal.example/GetPackageDetails";
	/**
	 * Used with NAMESPACE to build the package request, paired with the SOAP action above.
	 */
	private static String METHOD_Package  = "GetPackageDetails";
				
	// Plot for sale insert
	private static String SOAP_PlotForSaleInsert = "http://www.adportal.example/PlotForSaleInsertAd";
	/**
	 * Used with NAMESPACE to build the insert request, paired with the SOAP action above.
	 */
	private static String METHOD_PlotForSaleInsert = "PlotForSaleInsertAd";
				
	
	/**
	 * complot_packprice is not typed by the user; the package picker fills it with the chosen
	 * package's currency and price.
	 */
	EditText complot_title,complot_municipality,complot_packprice,complot_price;
	Spinner com_pack;
	Button plots_save,plots_reset;
	ConnectionDetector cd;
	/**
	 * Refreshed from ConnectionDetector just before each network call, so no call starts without a
	 * fresh check.
	 */
	Boolean isInternetPresent = false;
	/**
	 * username is read only when the "fromIntent" extra is present; otherwise it stays null and is
	 * sent as the LoginID as it is.
	 */
	String username,ModuleName,categoryname,Domaincode,Text;
	/**
	 * Set by the package dialog: the chosen package id and the ValueFrom/ValueTo bounds that the
	 * save check parses as doubles.
	 */
	String wishpackid, complotvaluefrom, plotvalueto;
	TextView txt;
	/**
	 * Trimmed copies of the form fields, taken only after every check passes, and passed to the
	 * insert task.
	 */
	String plot_keyword,plot_mun,plot_pricevalue;
	
	// Spinner Paramters
	String[] sel_spinner = {"-SELECT-"};			
	/**
	 * These lists are indexed by dialog position; index 0 is the "-SELECT-" placeholder, with id
	 * "0" and range 0 to 0, while the CurrencyType and Price lists get no placeholder.
	 */
	ArrayList < String > stringArrayList = new ArrayList < String > (); 	//PackageId
	ArrayList < String > stringArrayList1 = new ArrayList < String > (); 	//PackageName
	ArrayList < String > stringArrayList2 = new ArrayList < String > (); 	//CurrencyType
	ArrayList < String > stringArrayList3 = new ArrayList < String > (); 	//Price
	ArrayList < String > stringArrayList4 = new ArrayList < String > (); 	//ValueFrom
	ArrayList < String > stringArrayList5 = new ArrayList < String > (); 	//ValueTo
	/**
	 * A "0" placeholder followed by one "currency price" label per package, so it lines up with
	 * the name list; for two packages the names are [-SELECT-, A, B] and this list is [0, USD 10,
	 * USD 20].
	 */
	final ArrayList < String > stringArrayList12 = new ArrayList < String > (); 	//Currency and price
	/**
	 * Array snapshots of the lists, read by position in the picker's click handler.
	 */
	String[] packIdlist,packNamelist,packCurlist,packPricelist,packFromlist,packTolist;
	/**
	 * Becomes true once a real package is chosen; until reset it stops the list from being fetched
	 * again.
	 */
	boolean checkpack = false;
	
    /**
     * Sets up the form, resolves the endpoints, reads the caller's extras and wires the reset,
     * spinner-touch and save handlers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// Must run before setContentView, because requestWindowFeature throws once content has
    	// been set.
    	requestWindowFeature(Window.FEATURE_NO_TITLE); //will hide the title
    	setContentView(R.layout.plotsale_insert);
    	cd = new ConnectionDetector(getApplicationContext()); //Check Internet Connection
    	
    	URLActivity url = new URLActivity();
    	 NAMESPACE = url.getNameSpace();
    	 URL_Common = url.getcommon();
    	 URL_Commercial = url.getcommercial();
    	 
    	 //Getting value from previous class
    	 
    	 if(getIntent().hasExtra("fromIntent")) {
    		    // Module, category, domain and user come from the launching screen and feed both
    		    // SOAP requests and the back navigation.
    		    ModuleName = getIntent().getStringExtra("modulename");
    		    categoryname = getIntent().getStringExtra("categoryname");
				Domaincode = getIntent().getStringExtra("Domain_Code");
				username = getIntent().getStringExtra("username");
				txt=(TextView) findViewById(R.id.complottext);
				Text = "COMMERCIAL PLOT FOR SALE POST PAGE";
				txt.setText(Text);
				txt.setTypeface(null,Typeface.BOLD);
				// COMPLEX_UNIT_PX sets raw pixels, so the header size is not scaled by screen
				// density.
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);
    	 }
    	 
    	 //Initialising the userelements
    	 
    	 com_pack = (Spinner) findViewById(R.id.complotpackage);
    	 complot_packprice = (EditText) findViewById(R.id.complotpackprice);
    	 complot_title = (EditText) findViewById(R.id.complotkeyword);
    	 complot_municipality = (EditText) findViewById(R.id.complotmunicipality);
    	 complot_price = (EditText) findViewById(R.id.complotprice);
    	 plots_save = (Button) findViewById(R.id.complotsave);
    	 plots_reset = (Button) findViewById(R.id.complotreset);
    	 
    	 // The spinner starts with only the placeholder, so save refuses until the picker has
    	 // loaded and set a package.
    	 ArrayAdapter<String> spin = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sel_spinner);
		 com_pack.setAdapter(spin);
		 
		 // Reset clears the inputs, unlocks checkpack and restores the placeholder adapter; the
		 // old package id and bounds stay in their fields, but the placeholder check on save
		 // blocks their use.
		 plots_reset.setOnClickListener(new View.OnClickListener() {
		        
				public void onClick(View v) {

					complot_packprice.setText("");
		            complot_title.setText("");
		            complot_municipality.setText("");
		            complot_price.setText("");
		            checkpack= false;
		            ArrayAdapter<String> spin1 = new ArrayAdapter<String>(PlotsaleInsert.this, android.R.layout.simple_spinner_item, sel_spinner);
		   		    com_pack.setAdapter(spin1);
		   		    complot_packprice.requestFocus();
		        }
		    });
		 
		 // Acts only on ACTION_UP and returns true for every event, so the spinner's own dropdown
		 // never opens and the AlertDialog is the only way to choose.
		 com_pack.setOnTouchListener(new View.OnTouchListener() {
		        
				public boolean onTouch(View arg0, MotionEvent arg1) {
					if(arg1.getAction() ==MotionEvent.ACTION_UP) {
						// While the choice is locked, a touch shows a toast instead of fetching
						// the list again.
						if(checkpack == false) {
							isInternetPresent = cd.isConnectingToInternet();
			        		if (isInternetPresent) {
								// The first array element picks the branch in doInBackground.
								String[] checksp = {"Package"};
				        		new PlotSpinnerProcess().execute(checksp);
			        		}else {
			                	Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
			                }
						}else {
							Toast.makeText(getApplicationContext(), "You cannot deselect the package, once selected", Toast.LENGTH_LONG).show();
						}
					}
					return true;
				}
			});
		 
		 // Checks run in order: connection, package, empty title, empty municipality, empty price,
		 // then the price range, and the first failure stops the rest.
		 plots_save.setOnClickListener(new View.OnClickListener() {
				 public void onClick(View v) {
					 isInternetPresent = cd.isConnectingToInternet();
		        		if (isInternetPresent) {
		        			 // Testing for the placeholder first makes sure the dialog has set
		        			 // complotvaluefrom and plotvalueto before they are parsed below.
		        			 if(com_pack.getSelectedItem().toString().trim().equals("-SELECT-")){
		                		 Toast.makeText(getApplicationContext(), "Select the package", Toast.LENGTH_LONG).show();
		                	 }else {
		                		 if (complot_title.getText().toString().trim().equals("")){
		                				Toast.makeText(getApplicationContext(), "Title cannot be empty", Toast.LENGTH_LONG).show();
		                				complot_title.requestFocus();
		                		 }else if (complot_municipality.getText().toString().trim().equals("")){
											Toast.makeText(getApplicationContext(), "Municipality Reg. No cannot be empty", Toast.LENGTH_LONG).show();
											complot_municipality.requestFocus();
		                		 }else if (complot_price.getText().toString().trim().equals("")){
												Toast.makeText(getApplicationContext(), "Price From cannot be empty", Toast.LENGTH_LONG).show();
												complot_price.requestFocus();
		                		 }else if (Double.parseDouble(complot_price.getText().toString().trim()) < Double.parseDouble(complotvaluefrom.toString().trim())){
												Toast.makeText(getApplicationContext(), "Price From should be greater than "+complotvaluefrom, Toast.LENGTH_LONG).show();
												complot_price.requestFocus();
		                		 }else if (Double.parseDouble(complot_price.getText().toString().trim()) > Double.parseDouble(plotvalueto.toString().trim())){
												Toast.makeText(getApplicationContext(), "Price From should be less than "+plotvalueto, Toast.LENGTH_LONG).show();
												complot_price.requestFocus();
		                		 }else {
		                			 System.out.println("Success");
		                			 plot_keyword = complot_title.getText().toString().trim();
		                			 plot_mun = complot_municipality.getText().toString().trim();
		                        	 plot_pricevalue = complot_price.getText().toString().trim();
		                			 // The order here must match the arg0 indexes 1 to 4 that the
		                			 // Insert branch of doInBackground reads.
		                			 String[] checksp = {"Insert",wishpackid,plot_keyword,plot_mun,plot_pricevalue};
									 new PlotSpinnerProcess().execute(checksp); 
		                		 }
		                	}
		        		}else {
		                	Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
		                }
		        }
			});
		 
     }
    
    /**
     * The back key opens commercialInsertpage with CLEAR_TOP, passing category "Commercial", the
     * module and the domain, then finishes this screen; returning true consumes the key, and other
     * keys go to the superclass.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean status = false;
		  if (keyCode == KeyEvent.KEYCODE_BACK) {
			  
			  Intent in = new Intent(PlotsaleInsert.this, commercialInsertpage.class);	
			  in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			  in.putExtra("categoryname","Commercial");
			  in.putExtra("modulename", ModuleName);
			  in.putExtra("Domain_Code", Domaincode);
			  startActivity(in);
			  finish();
			  System.out.println("Cleared");
			  status = true;
			  
		    } else {
		      return super.onKeyDown(keyCode, event);
		    }
	
		  return status;
	  }
    
    /**
     * Performs the same navigation as the back-key branch of onKeyDown.
     */
    @Override
  	public void onBackPressed() {
  	  	  System.out.println("Back Pressed");
		  Intent in = new Intent(PlotsaleInsert.this, commercialInsertpage.class);	
		  in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		  in.putExtra("categoryname","Commercial");
		  in.putExtra("modulename", ModuleName);
		  in.putExtra("Domain_Code", Domaincode);
		  startActivity(in);
		  finish();
		   
	}
    
    /**
     * The first argument picks the mode and is kept in checks so that onPostExecute can read the
     * reply the right way; the progress dialog opened in onPreExecute is dismissed at the end of
     * onPostExecute.
     */
    public class PlotSpinnerProcess  extends AsyncTask<String, Void, String> {
		ProgressDialog dialog;
		String checks;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
	    	dialog = new ProgressDialog(PlotsaleInsert.this);
            dialog.setMessage("Please wait...");
            dialog.show();
	    }
		
		@Override
		protected String doInBackground(String... arg0) {
			// Stays null if the mode is neither branch; any exception turns into its toString
			// text, which onPostExecute then tries to read.
			String val = null;
			try
			{
				checks = arg0[0];
				if (checks.equals("Package")) {
					// The package request sends the login, module, category and domain to the
					// common endpoint.
					SoapObject request = new SoapObject(NAMESPACE, METHOD_Package);
		        	request.addProperty("LoginID", username);
		        	request.addProperty("ModuleName", ModuleName);
		        	request.addProperty("CategoryName", categoryname);
		        	request.addProperty("DomainCode", Domaincode); 
		       	 	Connection con = new Connection();
					val = con.checkprogress(request, SOAP_Package, URL_Common);
				}else if (checks.equals("Insert")) {
					// The insert request goes to the commercial endpoint, with its values taken
					// from arg0 positions 1 to 4.
					SoapObject request = new SoapObject(NAMESPACE, METHOD_PlotForSaleInsert);
		        	request.addProperty("DomainCode", Domaincode); 
		        	request.addProperty("LoginID", username); 
		        	request.addProperty("PackageID", arg0[1]); 
		        	request.addProperty("Title", arg0[2]); 
		        	request.addProperty("MunicipalityRegNo", arg0[3]); 
		        	request.addProperty("Price", arg0[4]); 
		       	 	Connection con = new Connection();
					val = con.checkprogress(request, SOAP_PlotForSaleInsert, URL_Commercial);
				}
				
			} catch(Exception e) { 
				e.printStackTrace(); 
				val = e.toString();
			}
			return val;
		}
		
		/**
		 * Runs on the UI thread; the whole body sits in a try block, so any failure is printed and
		 * the dialog is still dismissed at the end.
		 */
		public void onPostExecute(String result) {
			try {
				// The "Timeout" reply is checked before the mode, so both modes show the same
				// server-not-found toast.
				if (result.equals("Timeout")) {
					Toast.makeText(PlotsaleInsert.this, "Server not found, Please check your internet connection", Toast.LENGTH_LONG).show();
				}else if (checks.equals("Package")) {
						try {
	                		if (result!= null) {
	                			JSONObject jobj = new JSONObject(result);
								// The keys include their surrounding spaces and must match them
								// exactly; Header holds a JSON string that is parsed a second
								// time.
								String str=jobj.getString(" Header ");
								JSONObject jobj1 =new JSONObject(str);
								JSONArray Privateinformation = jobj1.optJSONArray(" Body ");
								String str1=jobj1.getString(" Result");
								// A non-zero Result means the package list is usable; zero, or any
								// parse failure, shows "Values not found".
								int res = Integer.parseInt(str1);
								if (res != 0) {
				               	 	 
					               	 // Clearing first stops a repeated fetch from adding
					               	 // duplicates after the old entries.
					               	 stringArrayList.clear();
									 stringArrayList1.clear();
									 stringArrayList2.clear();
									 stringArrayList3.clear();
									 stringArrayList4.clear();
									 stringArrayList5.clear();
									 stringArrayList12.clear();
									 System.out.println("result="+str1);
									 System.out.println("private_models-----"+Privateinformation);
									 // Placeholder entries keep index 0 as "-SELECT-" across the
									 // name, id and range lists.
									 stringArrayList1.add("-SELECT-"); 
				               	 	 stringArrayList.add("0"); 
				               	  	 stringArrayList4.add("0"); 
					               	 stringArrayList5.add("0");
					               	 int i;
					               	 // optJSONArray gives null when Body is missing or is not an
					               	 // array; the exception that follows is caught below and shows
					               	 // "Values not found".
					               	 for (i = 0; i < Privateinformation.length(); i++) {
										JSONObject c = Privateinformation.getJSONObject(i);
										stringArrayList.add(c.getString("PackageID"));
										stringArrayList1.add(c.getString("DisplayText"));
										stringArrayList2.add(c.getString("CurrencyType"));
										stringArrayList3.add(c.getString("Price"));
										stringArrayList4.add(c.getString("ValueFrom"));
										stringArrayList5.add(c.getString("ValueTo"));
									}
									stringArrayList12.add("0"); 
					               	for (i = 0; i < stringArrayList2.size(); i++) {
					               	        String st1=stringArrayList2.get(i)+" "+stringArrayList3.get(i);
					               	        stringArrayList12.add(st1);
					               	}
									packIdlist = stringArrayList.toArray(new String[stringArrayList.size()]);
					            	packNamelist = stringArrayList1.toArray(new String[stringArrayList1.size()]);
					            	packCurlist = stringArrayList2.toArray(new String[stringArrayList2.size()]);
					            	packPricelist = stringArrayList3.toArray(new String[stringArrayList3.size()]);
					            	packFromlist = stringArrayList4.toArray(new String[stringArrayList4.size()]);
					            	packTolist = stringArrayList5.toArray(new String[stringArrayList5.size()]);
					            	
					            	// The spinner shows the same names as the dialog, so
					            	// setSelection(item) displays the picked entry.
					            	ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(PlotsaleInsert.this, android.R.layout.simple_spinner_item, packNamelist);
								  	com_pack.setAdapter(spin_adapter1);
					            	spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				            	
				            	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PlotsaleInsert.this);
				     
				     		   // set title
				     		   alertDialogBuilder.setTitle("Select an option");
				     
				     		   // set list items into alert dialog box
				     		   alertDialogBuilder
				     		     .setItems(packNamelist,new DialogInterface.OnClickListener() {
				     		         // A single index serves every array: choosing item 2 selects
				     		         // the second package's name, its label (such as "USD 20"),
				     		         // its id and its ValueFrom/ValueTo bounds.
				     		         public void onClick(DialogInterface dialog, int item) {
				     		            com_pack.setSelection(item);
				     		            complot_packprice.setText(stringArrayList12.get(item).toString());
				     		            wishpackid = packIdlist[item];
										complotvaluefrom = packFromlist[item];
										plotvalueto = packTolist[item];
										
										// Picking the placeholder leaves checkpack false, so the
										// list can still be opened again.
										if (wishpackid != "0") {
											checkpack = true;
										}
										System.out.println("packid = "+wishpackid);
				     		         }
				     		   });

				     		   // create alert dialog box
				     		   AlertDialog alertDialog = alertDialogBuilder.create();
				     		   // show alert dialog
				     		   alertDialog.show();
				            }else {
				            	Toast.makeText(PlotsaleInsert.this, "Values not found", Toast.LENGTH_LONG).show();
				            }
	                		}else {
		                    	Toast.makeText(PlotsaleInsert.this, "Values not found", Toast.LENGTH_LONG).show();
		                    }
	                    } catch (Exception e){
		                    e.printStackTrace(); 
		                    Toast.makeText(PlotsaleInsert.this, "Values not found", Toast.LENGTH_LONG).show();
	                    }
				}else if (checks.equals("Insert")) {
					// Body is itself a JSON string, which is parsed again to reach the " AdCode "
					// key (spaces included).
					if (result.equals("Timeout")) {
						Toast.makeText(PlotsaleInsert.this, "Server not found, Please check your internet connection", Toast.LENGTH_LONG).show();
					}else {
					 try {
						JSONObject jobj = new JSONObject(result);
						String str=jobj.getString(" Header ");
						JSONObject jobj1 =new JSONObject(str);
		            	String details= jobj1.getString(" Body ");
		            	System.out.println("car_details-----"+details);
		            	JSONObject c = new JSONObject(details);
		            	System.out.println("car_details-----"+c);
		            	String ads = c.getString(" AdCode ");
		            	System.out.println("Final adcode=="+ads);
		            	Toast.makeText(getApplicationContext(), "Ad Posted Successfully..Your AdCode is :"+ads, Toast.LENGTH_LONG).show();
		            	// After a successful post, the screen returns to commercialInsertpage with
		            	// the same extras and flag as the back key.
		            	Intent intent = new Intent();
						intent.setClass(PlotsaleInsert.this, commercialInsertpage.class);
						intent.putExtra("categoryname","Commercial");
						intent.putExtra("modulename", ModuleName);
						intent.putExtra("Domain_Code", Domaincode);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
						startActivity(intent);
						finish();
						}catch (Exception e) {
							System.out.println(e.toString());
							Toast.makeText(PlotsaleInsert.this, "Ad could not be posted, please try again", Toast.LENGTH_LONG).show();
						}
					dialog.dismiss();
					}
				}
			
			}catch (Exception e) {
				System.out.println(e.toString());
			}
			// Runs on every path through this method, including after an exception caught by the
			// outer block.
			dialog.dismiss();
		}

	}
       
}
