/*
 * Shows a username and password form, checks the login against a SOAP service, and on success
 * opens the ad entry screen for the category the caller asked for. onCreate reads the caller's
 * intent extras, stores the chosen category key in dummy, and wires up the login and reset
 * buttons. The login button checks both fields and the connection through ConnectionDetector, then
 * runs LoginProcess, which calls IsValidLogin on a worker thread through Connection. Its
 * onPostExecute parses the JSON reply. When the status is Valid, it branches on dummy to start the
 * next activity, passing the username, module name and domain code as extras. Some branches also
 * save the username to the default shared preferences.
 */
package web.org;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * The activity's state lives in fields: the two input fields, the category key in dummy, and the
 * intent values passed on to the next screen. LoginProcess reads these fields from its callbacks,
 * so onCreate must set them before the login button can start the task.
 */
public class Global24Activity extends Activity
{
	
	/**
	 * ed1 holds the username and ed2 the password. Both are read again in onPostExecute: ed1 to
	 * pass the username on, and ed2 to be cleared when a login is rejected.
	 */
	EditText ed1,ed2;
	/**
	 * NAMESPACE and URL are static, so every instance shares them. Each onCreate overwrites them
	 * from URLActivity before any LoginProcess reads them in doInBackground.
	 */
	private static String NAMESPACE;
	private static String URL;
	/**
	 * ModuleName comes from the modulename extra and is passed on unchanged, under the same key,
	 * to whichever screen opens after login.
	 */
	String user,ModuleName;
	/**
	 * DomainCode is the value sent in the login request. It is fixed here and is separate from
	 * domaincode, which comes from the intent and is only passed on to the next screen.
	 */
	String DomainCode="lk";
	/**
	 * dummy is compared by exact string equality in onPostExecute, so both branch chains must
	 * spell each key the same way, including case and the slash in keys such as Private/HouseRent.
	 */
	String categoryname,dummy,domaincode;
	/**
	 * The SOAP action header and method name for the login call. The method name also names the
	 * request element built in doInBackground.
	 */
	private static String SOAP_ACTION1 = "http://www.classifieds.example/IsValidLogin";
	private static String METHOD_NAME1 = "IsValidLogin";
	
	
	/**
	 * cd is checked for connectivity on every login press, so a connection lost after the screen
	 * opened is still caught before a request starts. isInternetPresent keeps only the result of
	 * the latest check.
	 */
	ConnectionDetector cd;
	Boolean isInternetPresent = false;
	
	
	  @Override 
	   public void onCreate(Bundle savedInstanceState) 
		 {
	        // requestWindowFeature has to come before setContentView, because Android rejects
	        // window feature requests once content has been added.
	        super.onCreate(savedInstanceState);
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        setContentView(R.layout.activitymain);
	        
	        // URLActivity is created here only to read the namespace and the service address,
	        // which are copied into the static fields above.
	        URLActivity ur = new URLActivity();
	        NAMESPACE = ur.getNameSpace();
	        URL = ur.getcommon();

	        // getStringExtra returns null when the caller did not set a key. A null ModuleName or
	        // domaincode is passed on as null to the next screen.
	        ModuleName=getIntent().getStringExtra("modulename");
	        System.out.println("modulename=="+ModuleName);
	
	        // categoryname first takes the value of the ATV extra. Every branch below except ATV
	        // overwrites it.
	        categoryname = getIntent().getStringExtra("ATV");
	    	System.out.println("categoryname=="+categoryname);
	        
	    	domaincode=getIntent().getStringExtra("domaincode");
	        System.out.println("domaincode=="+domaincode);
	    	
	    	// The application context is used so the detector does not hold on to this activity.
	    	cd = new ConnectionDetector(getApplicationContext());
	        
	        // These ids come from the activitymain layout, so the lookups only work after
	        // setContentView above.
	        ed1=(EditText)findViewById(R.id.user);
	        ed2=(EditText)findViewById(R.id.pwd);
	        Button b=(Button)findViewById(R.id.btns);
	        Button reset=(Button)findViewById(R.id.btnsreset);
	        
	      
	        // Only the first extra found in this chain decides dummy, so a caller that sets two of
	        // these keys gets the earlier one. If none is present, dummy stays null. After a valid
	        // login, dummy.equals then throws, the catch in onPostExecute prints it and shows a
	        // toast, and no screen opens.
	        if(getIntent().hasExtra("Car"))
	        {
	        	dummy="Car";
	        	// For Car, Construction, Trucks, Hire_Purchase, MC, Scooter and Snowmobile,
	        	// categoryname is read from the extra named after the category itself.
	        	categoryname = getIntent().getStringExtra("Car");
		    	System.out.println("categoryname=="+categoryname);
	        }
	        else if (getIntent().hasExtra("Construction"))
	        {
	        	dummy="Construction";
	        	categoryname = getIntent().getStringExtra("Construction");
		    	System.out.println("categoryname=="+categoryname);
	        }
	        else if (getIntent().hasExtra("Trucks"))
	        {
	        	dummy="Trucks";
	        	categoryname = getIntent().getStringExtra("Trucks");
		    	System.out.println("categoryname=="+categoryname);
	        }
	        else if (getIntent().hasExtra("Hire_Purchase"))
	        {
	        	dummy="Hire_Purchase";
	        	categoryname = getIntent().getStringExtra("Hire_Purchase");
		    	System.out.println("categoryname=="+categoryname);
	        }
	        else if (getIntent().hasExtra("ATV"))
	        {
	        	// ATV keeps the categoryname read from the ATV extra near the top, so this branch
	        	// only needs to set dummy.
	        	dummy="ATV";
	        
	        }
	        else if (getIntent().hasExtra("MC"))
	        {
	        	dummy="MC";
	        	categoryname = getIntent().getStringExtra("MC");
		    	System.out.println("categoryname=="+categoryname);
	        }
	        else if (getIntent().hasExtra("Scooter"))
	        {
	        	dummy="Scooter";
	        	categoryname = getIntent().getStringExtra("Scooter");
		    	System.out.println("categoryname=="+categoryname);
	        }
	        else if (getIntent().hasExtra("Snowmobile"))
	        {
	        	dummy="Snowmobile";
	        	categoryname = getIntent().getStringExtra("Snowmobile");
		    	System.out.println("categoryname=="+categoryname);
	        }
	        else if (getIntent().hasExtra("Private/HouseDesired"))
	        {
	        	dummy="Private/HouseDesired";
	        	// From here on, each branch tests only whether the marker key is present and never
	        	// reads that key's value. The category text is read from a separate category
	        	// extra.
	        	categoryname = getIntent().getStringExtra("category");
		    	System.out.println("categoryname=="+categoryname);
	        }
	        else if (getIntent().hasExtra("Private/HouseRent"))
	        {
	        	// Example: an intent with Private/HouseRent set and category set to X gives dummy
	        	// = Private/HouseRent and categoryname = X. After a valid login, onPostExecute
	        	// opens HouseRentInsertAds with categoryname set to Private/HouseRent, the key,
	        	// not X.
	        	dummy="Private/HouseRent";
	        	categoryname = getIntent().getStringExtra("category");
		    	System.out.println("categoryname=="+categoryname);
	        }
	        else if (getIntent().hasExtra("Private/HouseSale"))
	        {
	        	dummy="Private/HouseSale";
	        	categoryname = getIntent().getStringExtra("category");
		    	System.out.println("categoryname=="+categoryname);
	        }
	        else if (getIntent().hasExtra("Private/PlotForSale"))
	        {
	        	dummy="Private/PlotForSale";
	        	categoryname = getIntent().getStringExtra("category");
		    	System.out.println("categoryname=="+categoryname);
	        }
	        
	        else if (getIntent().hasExtra("Private/WishToRent"))
	        {
	        	dummy="Private/WishToRent";
	        	categoryname = getIntent().getStringExtra("category");
		    	System.out.println("categoryname=="+categoryname);
	        }
	        
	        else if (getIntent().hasExtra("Private/WishToBuy"))
	        {
	        	dummy="Private/WishToBuy";
	        	categoryname = getIntent().getStringExtra("category");
		    	System.out.println("categoryname=="+categoryname);
	        }
	        
	        
	        else if (getIntent().hasExtra("Commercial/WishToBuy"))
	        {
	        	dummy="Commercial/WishToBuy";
	        	categoryname = getIntent().getStringExtra("category");
		    	System.out.println("categoryname=="+categoryname);
	        }
	        
	        
	        //coomercial
	        else if (getIntent().hasExtra("Commercial/PlotForSale"))
	        {
	        	// The Commercial, Government, NewHouses, Holiday, Given_Away, Sale and Wanted
	        	// branches follow the same pattern: marker key for dummy, category extra for
	        	// categoryname.
	        	dummy="Commercial/PlotForSale";
	        	categoryname = getIntent().getStringExtra("category");
		    	System.out.println("categoryname=="+categoryname);
	        }
	        
	        
	        else if (getIntent().hasExtra("Commercial/ForRent"))
	        {
	        	dummy="Commercial/ForRent";
	        	categoryname = getIntent().getStringExtra("category");
		    	System.out.println("categoryname=="+categoryname);
	        }
	        
	        
	        else if (getIntent().hasExtra("Commercial/ForSale"))
	        {
	        	dummy="Commercial/ForSale";
	        	categoryname = getIntent().getStringExtra("category");
		    	System.out.println("categoryname=="+categoryname);
	        }
	        
	        else if (getIntent().hasExtra("Commercial/WishToRent"))
	        {
	        	dummy="Commercial/WishToRent";
	        	categoryname = getIntent().getStringExtra("category");
		    	System.out.println("categoryname=="+categoryname);
	        }
	        
	        //goverment
	        else if (getIntent().hasExtra("Government/ForRent"))
	        {
	        	dummy="Government/ForRent";
	        	categoryname = getIntent().getStringExtra("category");
		    	System.out.println("categoryname=="+categoryname);
	        }
	        
	        else if (getIntent().hasExtra("Government/ForSale"))
	        {
	        	dummy="Government/ForSale";
	        	categoryname = getIntent().getStringExtra("category");
		    	System.out.println("categoryname=="+categoryname);
	        }
	        
	        
	        //NewHouses
	        
	        else if (getIntent().hasExtra("NewHouses"))
	        {
	        	dummy="NewHouses";
	        	categoryname = getIntent().getStringExtra("category");
		    	System.out.println("categoryname=="+categoryname);
	        }
	        
	        //Holiday
	        else if (getIntent().hasExtra("Holiday/HomeRent"))
	        {
	        	dummy="Holiday/HomeRent";
	        	categoryname = getIntent().getStringExtra("category");
		    	System.out.println("categoryname=="+categoryname);
	        }
	        
	        else if (getIntent().hasExtra("Holiday/HomeSale"))
	        {
	        	dummy="Holiday/HomeSale";
	        	categoryname = getIntent().getStringExtra("category");
		    	System.out.println("categoryname=="+categoryname);
	        }

	        else if (getIntent().hasExtra("Holiday/LandSale"))
	        {
	        	dummy="Holiday/LandSale";
	        	categoryname = getIntent().getStringExtra("category");
		    	System.out.println("categoryname=="+categoryname);
	        }
	        
	        else if (getIntent().hasExtra("Holiday/WishToRent"))
	        {
	        	dummy="Holiday/WishToRent";
	        	categoryname = getIntent().getStringExtra("category");
		    	System.out.println("categoryname=="+categoryname);
	        }
	        
	        else if (getIntent().hasExtra("Holiday/WishToBuy"))
	        {
	        	dummy="Holiday/WishToBuy";
	        	categoryname = getIntent().getStringExtra("category");
		    	System.out.println("categoryname=="+categoryname);
	        }
	        
	        else if (getIntent().hasExtra("Given_Away"))
	        {
	        	dummy="Given_Away";
	        	categoryname = getIntent().getStringExtra("category");
	    		System.out.println("categoryname=="+categoryname);
	        }
	        
	        else if (getIntent().hasExtra("Sale"))
	        {
	        	dummy="Sale";
	        	categoryname = getIntent().getStringExtra("category");
	    		System.out.println("categoryname=="+categoryname);
	        }
	        
	        else if (getIntent().hasExtra("Wanted"))
	        {
	        	dummy="Wanted";
	        	categoryname = getIntent().getStringExtra("category");
	    		System.out.println("categoryname=="+categoryname);
	        }
	        
	        	       
	        // The login handler trims both fields before checking them, so input made only of
	        // spaces counts as empty and shows a toast without sending a request. The username is
	        // checked first, so when both are empty only the username message appears.
	        b.setOnClickListener(new View.OnClickListener()
	        {
	            public void onClick(View v)
	            {
	                String user1= ed1.getText().toString().trim();
	                String pass= ed2.getText().toString().trim();
	                if(user1.equals(""))
	                {
	                	Toast.makeText(Global24Activity.this, "Username Cannot be empty", Toast.LENGTH_LONG).show();
	                }
	                else if(pass.equals(""))
	                {
	                	Toast.makeText(Global24Activity.this, "Password Cannot be empty", Toast.LENGTH_LONG).show();
	                }
	                else
	                {
	                	 // The order matters: doInBackground reads the username as params[0] for
	                	 // LoginID and the password as params[1].
	                	 String arr[]={user1,pass};
	                	 // Connectivity is checked only after both fields pass, and each
	                	 // successful press starts a new LoginProcess.
	                	 isInternetPresent = cd.isConnectingToInternet();
	                     if (isInternetPresent) 
	                     {
	                		new LoginProcess().execute(arr);
	                     }
	                     else
	                     {
	                         Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection",
	                                 Toast.LENGTH_LONG).show();
	                     }
	                }
	            }
	        });
	        
	        
	        // Reset clears both fields and moves the cursor back to the username, without touching
	        // dummy or any intent value.
	        reset.setOnClickListener(new View.OnClickListener()
		       {
		            public void onClick(View v)
		            {
		            	ed1.setText("");
		            	ed2.setText("");
		            	ed1.requestFocus();
		            }
		        });
	        
	        
	        
	        
	    }  
		 /**
		  * LoginProcess is a non-static inner AsyncTask, so it reads the activity's fields and
		  * calls startActivity and Toast through the outer instance. onPreExecute and
		  * onPostExecute run on the UI thread. Only doInBackground runs on a worker thread, which
		  * is why the network call happens there.
		  */
		 public class LoginProcess extends AsyncTask<String, Void, String> 
		 {
			 /**
			  * The dialog is created in onPreExecute and dismissed first thing in onPostExecute,
			  * so it closes whether the login is valid, rejected or fails.
			  */
			 ProgressDialog dialog;
			 protected void onPreExecute() 
			 {
				 super.onPreExecute();
				 dialog = new ProgressDialog(Global24Activity.this);
				 dialog.setMessage("Authenticating...");
				 dialog.show();
			 }


		@Override
		protected String doInBackground(String... params) 
		{
			String val = null;
			try 
			{
				// The request carries three properties in the order LoginID, Password, DomainCode.
				// The server gets the trimmed username and password from the button handler, plus
				// the fixed DomainCode field rather than the domaincode from the intent.
				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);

				request.addProperty("LoginID", params[0]);
				request.addProperty("Password", params[1]);
				request.addProperty("DomainCode", DomainCode);

				Connection con = new Connection();
				// The string returned by checkprogress is passed unchanged to onPostExecute, which
				// parses it as a JSON object.
				val = con.checkprogress(request, SOAP_ACTION1, URL);

			} 
			catch (Exception e)
			{
				e.printStackTrace();
				// On failure the exception text becomes the result. It is not JSON, so
				// onPostExecute fails to parse it, prints the error and shows the user a toast.
				val = e.toString();
			}
			return val;
		} 
			@Override
			public void onPostExecute(String result) 
			{
				dialog.dismiss();
				// result1 starts empty so the log line and comparison below always have a string
				// to work with.
				String result1 = "";
				try 
				{
					JSONObject json_data = new JSONObject(result);
					// getString throws if the response has no "Status" key. That case lands in the
					// catch below, where it is printed and a toast is shown.
					result1 =  json_data.getString("Status");
					
					Log.i("Status", "value:" + result1);

					// Only the exact, case-sensitive status Valid counts as success. Any other
					// value, such as Invalid or valid, goes to the else branch that rejects the
					// login.
					if( result1.equals("Valid"))
					{
						
						
						// An editor is obtained on every valid login, but only the five Commercial
						// branches, the two Holiday wish branches, Given_Away, Sale and Wanted
						// write the username and commit. Every other branch leaves the stored
						// preferences unchanged.
						SharedPreferences preferences = PreferenceManager
								.getDefaultSharedPreferences(Global24Activity.this);
						SharedPreferences.Editor editor = preferences.edit();
						// The first eight branches, the vehicle categories, pass the key under
						// category and the domain under domaincode. Every later branch uses
						// categoryname and Domain_Code instead, so each target screen must read
						// the keys its own branch sets.
						if(dummy.equals("Car"))
						{
							Intent in = new Intent(getApplicationContext(),Post.class);
							// The username is read from ed1 when the reply arrives, not taken from
							// the value sent in the request, and it is trimmed the same way.
							in.putExtra("username",ed1.getText().toString().trim());
							in.putExtra("fromIntent", "fromIntent");
							in.putExtra("category", dummy);
							in.putExtra("modulename",ModuleName);
							in.putExtra("domaincode",domaincode);
							// This activity is not finished after startActivity, so pressing back
							// on the next screen returns to this login form.
							startActivity(in);
						}
						else if (dummy.equals("Construction"))
						{
							Intent in = new Intent(getApplicationContext(),Insert.class);
							in.putExtra("username",ed1.getText().toString().trim());
							in.putExtra("fromIntent", "fromIntent");
							in.putExtra("category", dummy);
							in.putExtra("modulename",ModuleName);
							in.putExtra("domaincode",domaincode);
							startActivity(in);
						}
						else if (dummy.equals("Trucks"))
						{
							Intent in = new Intent(getApplicationContext(),TrucksPostAds.class);
							in.putExtra("username",ed1.getText().toString().trim());
							in.putExtra("fromIntent", "fromIntent");
							in.putExtra("category", dummy);
							in.putExtra("modulename",ModuleName);
							in.putExtra("domaincode",domaincode);
							startActivity(in);
						}
						else if (dummy.equals("Hire_Purchase"))
						{
							Intent in = new Intent(getApplicationContext(),Hirepurchase.class);
							in.putExtra("username",ed1.getText().toString().trim());
							in.putExtra("fromIntent", "fromIntent");
							in.putExtra("category", dummy);
							in.putExtra("modulename",ModuleName);
							in.putExtra("domaincode",domaincode);
							startActivity(in);
						}
						else if (dummy.equals("ATV"))
						{
							Intent in = new Intent(getApplicationContext(),ATVinsertads.class);
							in.putExtra("username",ed1.getText().toString().trim());
							in.putExtra("fromIntent", "fromIntent");
							in.putExtra("category", dummy);
							in.putExtra("modulename",ModuleName);
							in.putExtra("domaincode",domaincode);
							startActivity(in);
						}
						else if (dummy.equals("MC"))
						{
							Intent in = new Intent(getApplicationContext(),MCinsertads.class);
							in.putExtra("username",ed1.getText().toString().trim());
							in.putExtra("fromIntent", "fromIntent");
							in.putExtra("category", dummy);
							in.putExtra("modulename",ModuleName);
							in.putExtra("domaincode",domaincode);
							startActivity(in);
						}
						else if (dummy.equals("Scooter"))
						{
							// Scooter and Snowmobile open ATVinsertads, as ATV does. The category
							// extra tells that screen which of the three was chosen.
							Intent in = new Intent(getApplicationContext(),ATVinsertads.class);
							in.putExtra("username",ed1.getText().toString().trim());
							in.putExtra("fromIntent", "fromIntent");
							in.putExtra("category", dummy);
							in.putExtra("modulename",ModuleName);
							in.putExtra("domaincode",domaincode);
							startActivity(in);
						}
						else if (dummy.equals("Snowmobile"))
						{
							Intent in = new Intent(getApplicationContext(),ATVinsertads.class);
							in.putExtra("username",ed1.getText().toString().trim());
							in.putExtra("fromIntent", "fromIntent");
							in.putExtra("category", dummy);
							in.putExtra("modulename",ModuleName);
							in.putExtra("domaincode",domaincode);
							startActivity(in);
						}

						else if (dummy.equals("Private/HouseDesired"))
						{
							// The Private group opens a separate screen for each key and does not
							// save the username to preferences.
							Intent in = new Intent(getApplicationContext(),HouseWantedInsert.class);
							in.putExtra("username",ed1.getText().toString().trim());
							in.putExtra("fromIntent", "fromIntent");
							in.putExtra("categoryname", dummy);
							in.putExtra("modulename",ModuleName);
							in.putExtra("Domain_Code",domaincode);
							startActivity(in);
						}
						else if (dummy.equals("Private/HouseRent"))
						{
							Intent in = new Intent(getApplicationContext(),HouseRentInsertAds.class);
							in.putExtra("username",ed1.getText().toString().trim());
							in.putExtra("fromIntent", "fromIntent");
							in.putExtra("categoryname", dummy);
							in.putExtra("modulename",ModuleName);
							in.putExtra("Domain_Code",domaincode);
							startActivity(in);
						}
						else if (dummy.equals("Private/HouseSale"))
						{
							Intent in = new Intent(getApplicationContext(),HouseSaleInsertAds.class);
							in.putExtra("username",ed1.getText().toString().trim());
							in.putExtra("fromIntent", "fromIntent");
							in.putExtra("categoryname", dummy);
							in.putExtra("modulename",ModuleName);
							in.putExtra("Domain_Code",domaincode);
							startActivity(in);
						}
						else if (dummy.equals("Private/PlotForSale"))
						{
							Intent in = new Intent(getApplicationContext(),PlotForSaleInsertAds.class);
							in.putExtra("username",ed1.getText().toString().trim());
							in.putExtra("fromIntent", "fromIntent");
							in.putExtra("categoryname", dummy);
							in.putExtra("modulename",ModuleName);
							in.putExtra("Domain_Code",domaincode);
							startActivity(in);
						}
						
						else if (dummy.equals("Private/WishToRent"))
						{
							// WishToRentInsertAds also opens for Commercial/WishToRent and
							// Holiday/WishToRent, but only those two branches first save the
							// username to preferences.
							Intent in = new Intent(getApplicationContext(),WishToRentInsertAds.class);
							in.putExtra("username",ed1.getText().toString().trim());
							in.putExtra("fromIntent", "fromIntent");
							in.putExtra("categoryname", dummy);
							in.putExtra("modulename",ModuleName);
							in.putExtra("Domain_Code",domaincode);
							startActivity(in);
						}
						
						else if (dummy.equals("Private/WishToBuy"))
						{
							Intent in = new Intent(getApplicationContext(),WishToBuyInsertAds.class);
							in.putExtra("username",ed1.getText().toString().trim());
							in.putExtra("fromIntent", "fromIntent");
							in.putExtra("categoryname", dummy);
							in.putExtra("modulename",ModuleName);
							in.putExtra("Domain_Code",domaincode);
							startActivity(in);
						}
						
						
						else if (dummy.equals("Commercial/WishToBuy")||dummy.equals("Holiday/WishToBuy"))
						{
							// This one branch handles both Commercial/WishToBuy and
							// Holiday/WishToBuy, so the Holiday group below has no separate
							// WishToBuy branch. commit writes synchronously, so the username is
							// stored before the next screen starts and that screen can read it
							// from the default preferences.
							editor.putString("username",ed1.getText().toString().trim());
							editor.commit();
							Intent in = new Intent(getApplicationContext(),WishtobuyInsert.class);
							in.putExtra("username",ed1.getText().toString().trim());
							in.putExtra("fromIntent", "fromIntent");
							in.putExtra("categoryname", dummy);
							in.putExtra("modulename",ModuleName);
							in.putExtra("Domain_Code",domaincode);
							startActivity(in);
						}
						
						
						
						else if (dummy.equals("Commercial/PlotForSale"))
						{

							editor.putString("username",ed1.getText().toString().trim());
							editor.commit();
						
							Intent in = new Intent(getApplicationContext(),PlotsaleInsert.class);
							in.putExtra("username",ed1.getText().toString().trim());
							in.putExtra("fromIntent", "fromIntent");
							in.putExtra("categoryname", dummy);
							in.putExtra("modulename",ModuleName);
							in.putExtra("Domain_Code",domaincode);
							startActivity(in);
						}
						
						
						else if (dummy.equals("Commercial/ForRent"))
						{
							
							editor.putString("username",ed1.getText().toString().trim());
							editor.commit();
							

							Intent in = new Intent(getApplicationContext(),Forrent_Insert.class);
							in.putExtra("username",ed1.getText().toString().trim());
							in.putExtra("fromIntent", "fromIntent");
							in.putExtra("categoryname", dummy);
							in.putExtra("modulename",ModuleName);
							in.putExtra("Domain_Code",domaincode);
							startActivity(in);
						}
						
						
						else if (dummy.equals("Commercial/ForSale"))
						{
							
							
							editor.putString("username",ed1.getText().toString().trim());
							editor.commit();
							
							
							
							// Commercial/ForSale opens the same Forrent_Insert screen as
							// Commercial/ForRent. Only the categoryname extra tells the two apart.
							Intent in = new Intent(getApplicationContext(),Forrent_Insert.class);
							in.putExtra("username",ed1.getText().toString().trim());
							in.putExtra("fromIntent", "fromIntent");
							in.putExtra("categoryname", dummy);
							in.putExtra("modulename",ModuleName);
							in.putExtra("Domain_Code",domaincode);
							startActivity(in);
						}
						
						
						
						else if (dummy.equals("Commercial/WishToRent"))
						{
							
							
							editor.putString("username",ed1.getText().toString().trim());
							editor.commit();
							
							
							Intent in = new Intent(getApplicationContext(),WishToRentInsertAds.class);
							
							in.putExtra("username",ed1.getText().toString().trim());
							in.putExtra("fromIntent", "fromIntent");
							in.putExtra("categoryname", dummy);
							in.putExtra("modulename",ModuleName);
							in.putExtra("Domain_Code",domaincode);
							startActivity(in);
							
						}
						
						
						
						//Goverment
						
						else if (dummy.equals("Government/ForRent"))
						{
							// The Government branches, like NewHouses and the first three Holiday
							// branches, pass the username only as an extra and do not save it to
							// preferences.
							Intent in = new Intent(getApplicationContext(),GovForRentInsert.class);
							in.putExtra("username",ed1.getText().toString().trim());
							in.putExtra("fromIntent", "fromIntent");
							in.putExtra("categoryname", dummy);
							in.putExtra("modulename",ModuleName);
							in.putExtra("Domain_Code",domaincode);
							startActivity(in);
						}
						
						
						else if (dummy.equals("Government/ForSale"))
						{
							Intent in = new Intent(getApplicationContext(),GovForSaleInsert.class);
							in.putExtra("username",ed1.getText().toString().trim());
							in.putExtra("fromIntent", "fromIntent");
							in.putExtra("categoryname", dummy);
							in.putExtra("modulename",ModuleName);
							in.putExtra("Domain_Code",domaincode);
							startActivity(in);
						}
						
						
						
						
						//NewHouses
						
						else if (dummy.equals("NewHouses"))
						{
							Intent in = new Intent(getApplicationContext(),NewHouseInsertPage.class);
							in.putExtra("username",ed1.getText().toString().trim());
							in.putExtra("fromIntent", "fromIntent");
							in.putExtra("categoryname", dummy);
							in.putExtra("modulename",ModuleName);
							in.putExtra("Domain_Code",domaincode);
							startActivity(in);
						}
						
						
						//Holiday
						else if (dummy.equals("Holiday/HomeRent"))
						{
							Intent in = new Intent(getApplicationContext(),HolidayHouseRentInsert.class);
							in.putExtra("username",ed1.getText().toString().trim());
							in.putExtra("fromIntent", "fromIntent");
							in.putExtra("categoryname", dummy);
							in.putExtra("modulename",ModuleName);
							in.putExtra("Domain_Code",domaincode);
							startActivity(in);
						}
						
						else if (dummy.equals("Holiday/HomeSale"))
						{
							Intent in = new Intent(getApplicationContext(),HolidayHouseSaleInsert.class);
							in.putExtra("username",ed1.getText().toString().trim());
							in.putExtra("fromIntent", "fromIntent");
							in.putExtra("categoryname", dummy);
							in.putExtra("modulename",ModuleName);
							in.putExtra("Domain_Code",domaincode);
							startActivity(in);
						}
						
						
						else if (dummy.equals("Holiday/LandSale"))
						{
							Intent in = new Intent(getApplicationContext(),HolidayPlotSaleInsert.class);
							in.putExtra("username",ed1.getText().toString().trim());
							in.putExtra("fromIntent", "fromIntent");
							in.putExtra("categoryname", dummy);
							in.putExtra("modulename",ModuleName);
							in.putExtra("Domain_Code",domaincode);
							startActivity(in);
						}
						
						else if (dummy.equals("Holiday/WishToRent"))
						{
							
							// Holiday/WishToRent saves the username before opening the shared
							// WishToRentInsertAds screen, the same as Commercial/WishToRent.
							editor.putString("username",ed1.getText().toString().trim());
							editor.commit();
							
							
							
							Intent in = new Intent(getApplicationContext(),WishToRentInsertAds.class);
							in.putExtra("username",ed1.getText().toString().trim());
							in.putExtra("fromIntent", "fromIntent");
							in.putExtra("categoryname", dummy);
							in.putExtra("modulename",ModuleName);
							in.putExtra("Domain_Code",domaincode);
							startActivity(in);
						}
						
						
						else if (dummy.equals("Given_Away"))
						{
							
							editor.putString("username",ed1.getText().toString().trim());
							editor.commit();
							
							
							// Given_Away, Sale and Wanted each save the username and then open
							// their own screen with the same set of extras.
							Intent in = new Intent(getApplicationContext(),GivenAwayInsertPage.class);
							
							in.putExtra("username",ed1.getText().toString().trim());
							in.putExtra("fromIntent", "fromIntent");
							in.putExtra("categoryname", dummy);
							in.putExtra("modulename",ModuleName);
							in.putExtra("Domain_Code",domaincode);
							startActivity(in);
						}
						
						
						else if (dummy.equals("Sale"))
						{
							
							editor.putString("username",ed1.getText().toString().trim());
							editor.commit();
							
							
							Intent in = new Intent(getApplicationContext(),SaleInsertPage.class);
							
							in.putExtra("username",ed1.getText().toString().trim());
							in.putExtra("fromIntent", "fromIntent");
							in.putExtra("categoryname", dummy);
							in.putExtra("modulename",ModuleName);
							in.putExtra("Domain_Code",domaincode);
							startActivity(in);
						}
						
						
						else if (dummy.equals("Wanted"))
						{
							
							editor.putString("username",ed1.getText().toString().trim());
							editor.commit();
							
							
							
							Intent in = new Intent(getApplicationContext(),WantedInsertAd.class);
							
							in.putExtra("username",ed1.getText().toString().trim());
							in.putExtra("fromIntent", "fromIntent");
							in.putExtra("categoryname", dummy);
							in.putExtra("modulename",ModuleName);
							in.putExtra("Domain_Code",domaincode);
							
							startActivity(in);
						}
						
					}
					else
					{
						// A rejected login clears only the password and puts the cursor there, so
						// the username stays filled in for another try.
						ed2.setText("");
						ed2.requestFocus();
						Toast.makeText(Global24Activity.this, "Invalid login, try again...", Toast.LENGTH_LONG).show();
					}
				} 
				catch(Exception e)
				{
					// This catch also covers an exception thrown while starting the next activity,
					// so a failed launch shows the same generic toast as a bad reply and the login
					// form stays open.
					System.out.println(e.toString());
					Toast.makeText(Global24Activity.this, "Sorry, something went wrong, please try again", Toast.LENGTH_LONG).show();
				}
			} 
			}
		
	
}
