/*
 * Activity for posting a "house wanted" ad through SOAP calls. onCreate reads the login and
 * context extras, wires the form, and seeds the date picker with today. Touching a spinner starts
 * a SpinnerProcess that fetches package or furnished rows and shows a picker dialog. That dialog
 * stores packageID or furnishedID in fields, and the save handler later validates the form and
 * passes those fields to InsertLoading. A successful post, the back key and a back press each
 * return to PrivateInsertListPage with the same extras.
 */
package web.org;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class HouseWantedInsert extends Activity{
	
	EditText Title,Max_rent,packageprice;
	   Button save,reset;
	   Button HousingFrom;
	   Spinner Package,Furnished;
	   /**
	    * Id given to showDialog and matched in onCreateDialog to build the date picker.
	    */
	   static final int DATE_DIALOG_ID_FROM = 0;
	   int res;
/**
 * Picker date parts, with the month zero-based as in Calendar; seeded with today in onCreate and
 * overwritten by mDateSetListener.
 */
private int mYear;
private int mMonth;
private int mDay;
/**
 * JSON key for the ad code in the insert response; the spaces are part of the key and must match
 * exactly.
 */
static final String ADCODE=" AdCode "; 
   /**
    * " Body " array of the latest spinner response; both lookup branches overwrite it.
    */
   JSONArray Privateinformation ;
   String pack,housetitle,prce,furnishedID;	
   	Boolean isInternetPresent = false;
	ConnectionDetector cd;
	String modulename,category,page,username,fur,disp_txt,curr_type,domaincode,id,maxrent,housefrom,packageID,value_from,value_to;
	/**
	 * Set in onCreate from URLActivity; URL serves both spinner lookups and PRIVATEURL serves the
	 * ad insert.
	 */
	private static String NAMESPACE,URL,PRIVATEURL;
    private static String HouseWantedSOAP="http://www.classifieds.example/HouseWantedInsertAd";
    private static String HouseWantedMETHOD="HouseWantedInsertAd"; 
    /* Getting Package Details */
    private static String SOAP_ACTION1 ="http://www.classifieds.example/GetPackageDetails";
	private static String METHOD_NAME1 = "GetPackageDetails";
	/* Getting Furnished Details*/
	private static String SOAP_ACTION2 ="http://www.classifieds.example/GetFurnished";
	private static String METHOD_NAME2 = "GetFurnished";
 	ArrayList<String> stringArrayListE = new ArrayList<String>();
	/**
	 * Parallel lists filled by the package lookup, with index 0 a placeholder row. The furnished
	 * lookup clears and reuses stringArrayList and stringArrayList1 for its own IDs and names.
	 */
	ArrayList<String> stringArrayList = new ArrayList<String>();
	ArrayList<String> stringArrayList1 = new ArrayList<String>();
    ArrayList<String> stringArrayList2 = new ArrayList<String>();
  	ArrayList<String> stringArrayList3 = new ArrayList<String>();
    ArrayList<String> stringArrayList4 = new ArrayList<String>();
	ArrayList<String> stringArrayList5 = new ArrayList<String>();
    /**
     * Price text per DisplayText index: "0" at index 0, then "currency price" for each package row
     * in server order.
     */
    final ArrayList<String> stringArrayList12 = new ArrayList<String>();
	String[] ID ,Name,ID1,Name1,DisplayText,PackageID,currencytype,prc,val_from,val_to,img_price,img_type,add_img,video_price,video_type,add_video;
	String vv="PRIVATE HOUSEWANTED",add_on_video,add_on_image,img_currtype,Img_price,videoprice,Text,video_currtype;
    /**
     * Set true by the package picker dialog; while true, touching the package spinner shows a
     * toast instead of fetching again, and reset clears it.
     */
    boolean checkpack=false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hwantedads);
		// URLs are read before anything else, since every later SOAP call uses these statics.
		URLActivity url=new URLActivity();
		 NAMESPACE=url.getNameSpace();
		 URL=url.getcommon(); 
		 PRIVATEURL=url.getProperty();	
		 cd = new ConnectionDetector(getApplicationContext());
		
		 SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		 SharedPreferences.Editor editor = pref.edit();
		 
		 // Extras are read only when "fromIntent" is present; otherwise username, modulename,
		 // category and domaincode stay null and go into the SOAP requests as null.
		 if(getIntent().hasExtra("fromIntent"))
		 {
			 username = getIntent().getExtras().getString("username");
			 // Saves the login to default SharedPreferences under "username" so it persists beyond
			 // this screen.
			 editor.putString("username", username); 
			 editor.commit();
			 System.out.println("username "+ username);
			 modulename = getIntent().getStringExtra("modulename");
			 System.out.println("modulename=="+ modulename);
			 category = getIntent().getStringExtra("categoryname");
			 System.out.println("categoryname==" + category);
			TextView txt=new TextView(this);
			txt=(TextView)findViewById(R.id.hwantedtext);
			// The assignment also overwrites vv with the new heading text.
			txt.setText(vv="PRIVATE HOUSE WANTED POST PAGE");
			txt.setTypeface(null,  Typeface.BOLD);
			// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is 18 pixels.
			txt.setTextSize(0,18);
			 
			 domaincode= getIntent().getStringExtra("Domain_Code");
			 System.out.println("domainname==" + domaincode);
		 }
		
		Package = (Spinner)findViewById(R.id.hwantedpackage);
		Furnished = (Spinner)findViewById(R.id.hwantedfurnished);
			
		save = (Button)findViewById(R.id.hwantedpost);
		reset = (Button)findViewById(R.id.hwantedreset);
		   
 /*------------------------connecting views------------------------*/
		
		Title = (EditText)findViewById(R.id.hwantedtitle);
		Max_rent=(EditText)findViewById(R.id.hwantedmaxrent);
		packageprice = (EditText)findViewById(R.id.hwantedpackageprice);
		HousingFrom = (Button)findViewById(R.id.hwantedhousingfrom);
		// The price box is read-only; only the package picker writes to it.
		packageprice.setEnabled(false);
	/*-------------------Initial Spinner values --------------------*/
		
		String[] st = {"-SELECT-"};
		ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(HouseWantedInsert.this,
				android.R.layout.simple_spinner_item, st);
		Package.setAdapter(spin_adapter1);
		Furnished.setAdapter(spin_adapter1);
		spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	
		/*-------------------Initial Spinner values Ends --------------------*/
		
		
		/*-----------Spinners Click Event-------------------*/
		
		Package.setOnTouchListener(new View.OnTouchListener() {
	        @Override
	        public boolean onTouch(View arg0, MotionEvent arg1) {
				// Acts only on ACTION_UP and returns true, consuming the touch so the spinner's
				// own dropdown does not open; the choice comes from the dialog built in
				// SpinnerProcess.
				if(arg1.getAction()==MotionEvent.ACTION_UP)
				{
					if(checkpack)
					{
						Toast.makeText(getApplicationContext(), "You cannot deselect the package, once selected", Toast.LENGTH_LONG).show();
						
					}
					else
					{
						isInternetPresent = cd.isConnectingToInternet();
						if(isInternetPresent)
						{
							// The single argument tells SpinnerProcess which lookup to run and
							// which result branch to take.
							String[] checksp = {"Package"};
							new SpinnerProcess().execute(checksp);
						}
						else
						{
							Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
						}
					}
				}
				return true;	
			}

	    });
		Furnished.setOnTouchListener(new View.OnTouchListener() {
	        @Override
	        public boolean onTouch(View arg0, MotionEvent arg1) {
				// Unlike the package spinner, this one has no lock, so every tap fetches the list
				// again.
				if(arg1.getAction()==MotionEvent.ACTION_UP)
				{
					isInternetPresent = cd.isConnectingToInternet();
					if(isInternetPresent)
					{  
						String[] checksp = {"Furnished"};
						new SpinnerProcess().execute(checksp);
					}
					else
					{
						Toast.makeText(getApplicationContext(),"Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
					}
				}
				return true;	
			}

	    });  
		HousingFrom.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// updateDisplayFrom writes the current mYear/mMonth/mDay onto the button at once,
				// so the button shows a date even if the picker is cancelled.
				showDialog(DATE_DIALOG_ID_FROM);
					updateDisplayFrom();
			}
		});
		/*------ to get the current date ----------*/
        final Calendar c = Calendar.getInstance();
        // Today is the picker's starting date until the user picks another.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        
      
		save.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
				//validations
				    SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy");
				    Calendar c = Calendar.getInstance();
				    String formattedDate = df.format(c.getTime());
				    System.out.println("Current Date=="+formattedDate);
				    Date date1 = null;
				    Date date3 = null;
				  try {
					 date1 = df.parse(HousingFrom.getText().toString());
					 // Formatting today and parsing it back drops the time of day, so date3 is
					 // today at midnight and a picked date of today does not count as before it.
					 date3 = df.parse(formattedDate.toString());
				 }
				  catch (ParseException e) {
					e.printStackTrace();
				}
					// Trimming also strips the trailing space updateDisplayFrom appends, so
					// housefrom is sent without it.
					housetitle = Title.getText().toString().trim();
					 System.out.println("housetitle="+housetitle);
					 maxrent= Max_rent.getText().toString().trim();
					 System.out.println("Max_rent="+maxrent);
					 housefrom = HousingFrom.getText().toString().trim();
					 System.out.println("HousingFrom="+housefrom);
					 pack = Package.getSelectedItem().toString();
					 System.out.println("Package="+pack);
					 fur = Furnished.getSelectedItem().toString();
					 System.out.println("furnished="+fur);
				
				
				// Checks run in this order, and only the first failing one shows its toast for
				// each tap.
				if(pack.equals("-SELECT-"))
				{
					Toast.makeText(HouseWantedInsert.this, "Select the Package", Toast.LENGTH_LONG).show();
				}
			    else if(housetitle.equals(""))
				{
					Toast.makeText(HouseWantedInsert.this, "Enter Title", Toast.LENGTH_LONG).show();
					Title.requestFocus();
				}
				else if(maxrent.equals("")){
					Toast.makeText(HouseWantedInsert.this, "Enter Maximum Rent", Toast.LENGTH_LONG).show();
					Max_rent.requestFocus();
					
				}
				else if(fur.equals("-SELECT-")){
					Toast.makeText(HouseWantedInsert.this, "Select Furnished Field", Toast.LENGTH_LONG).show();
				}
				else if(housefrom.equals("Pick Date")){
					Toast.makeText(HouseWantedInsert.this, "Select Housing From Field", Toast.LENGTH_LONG).show();
					HousingFrom.requestFocus();
				}
				else if (date1.before(date3)) 
				{ 
					Toast.makeText(HouseWantedInsert.this, "Housing From Field should be either Current date or Future date! ", Toast.LENGTH_LONG).show() ;
					HousingFrom.requestFocus();
			    }
				 else
				 {
					 // packageID and furnishedID are not read from the spinners here; only the
					 // picker dialogs in SpinnerProcess set them.
					 System.out.println("Package Id"+packageID);
					 System.out.println("Title= "+housetitle);
					 System.out.println("Max_Rent = "+maxrent);
					 System.out.println("HousingFrom="+housefrom);
					 System.out.println("Furnished="+furnishedID);
					 
			      		
					 // The argument order is fixed, and InsertLoading reads it by index: 0
					 // package, 1 title, 2 rent, 3 housing-from, 4 furnished.
					 String[] insertATV = {packageID,housetitle,maxrent,housefrom,furnishedID};
					 new InsertLoading().execute(insertATV);
				}
				}
		});
		
		
		//on reset click
		
		reset.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Restores the form to its starting state and clears checkpack, so the package
				// list can be fetched and chosen again.
				packageprice.setText("");
				packageprice.setEnabled(false);
				Title.setText("");
				Max_rent.setText("");
			    HousingFrom.setText("Pick Date");
			    checkpack=false;
			    
			   
				//to set spinner
				
				String[] st = {"-SELECT-"};
				// A fresh placeholder adapter replaces any fetched lists on both spinners.
				ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(HouseWantedInsert.this,
						android.R.layout.simple_spinner_item, st);
				Package.setAdapter(spin_adapter1);
				Furnished.setAdapter(spin_adapter1);
				
				
					packageprice.requestFocus();
				
				
			}
		});
	
		
	}	
	
	//on date click
	private DatePickerDialog.OnDateSetListener mDateSetListener =
    	new DatePickerDialog.OnDateSetListener() {
    // Stores the chosen date and rewrites the button text from it.
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    	mYear = year;
        mMonth = monthOfYear;
        mDay = dayOfMonth;
        updateDisplayFrom();
       
    }
};
/**
 * Builds month+1, day and year without zero-padding, followed by a space; the save handler parses
 * this text back with MM-dd-yyyy.
 */
private void updateDisplayFrom() {
	 HousingFrom.setText(new StringBuilder()
     // Month is 0 based so add 1
	 .append(mMonth + 1).append("-")
	 .append(mDay).append("-")
     .append(mYear).append(" "));
 
	
}

@Override
protected Dialog onCreateDialog(int id) {
    // Only DATE_DIALOG_ID_FROM yields a dialog; any other id returns null. A managed dialog is
    // created once and then reused, so its start date comes from the fields at first creation.
    switch (id) {
    case DATE_DIALOG_ID_FROM:
        return new DatePickerDialog(this,
                    mDateSetListener,
                    mYear, mMonth, mDay);
        
    }
    return null;
}
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	

// The back key and onBackPressed below run the same navigation: clear back to the list page,
// passing the "Private" category and the current module and domain code.
if (keyCode == KeyEvent.KEYCODE_BACK) {
	Intent in=new Intent(HouseWantedInsert.this,PrivateInsertListPage.class);
	in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	in.putExtra("categoryname", "Private");
	in.putExtra("modulename", modulename);
	in.putExtra("Domain_Code", domaincode);
	startActivity(in);
    finish();
    return true;
}
return super.onKeyDown(keyCode, event);
}
public void onBackPressed() {
	Intent in=new Intent(HouseWantedInsert.this,PrivateInsertListPage.class);
	in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	in.putExtra("categoryname", "Private");
	in.putExtra("modulename", modulename);
	in.putExtra("Domain_Code", domaincode);
	startActivity(in);
    finish();
   
}

	/**
	 * One instance per spinner touch. checks carries the requested lookup from doInBackground to
	 * onPostExecute, so the result branch matches the request.
	 */
	public class SpinnerProcess extends AsyncTask<String, Void, String>{
		
		
		ProgressDialog dialog;
		 String checks;
			
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				dialog = new ProgressDialog(HouseWantedInsert.this);
				dialog.setMessage("Please wait...");
				dialog.show();
			}
			
			@Override
			protected String doInBackground(String... arg0) {
				// val stays null if the argument names neither lookup.
				String val = null;
				try {
					 checks = arg0[0];
					if(checks.equals("Package"))
					{
						 SoapObject request = new SoapObject(NAMESPACE,METHOD_NAME1);
						 // The package lookup sends login, module, category and domain code. The
						 // furnished lookup below sends only the trimmed module and category.
						 request.addProperty("LoginID",username);
						 request.addProperty("ModuleName",modulename);
						 request.addProperty("CategoryName",category);
						 request.addProperty("DomainCode",domaincode);	
						 System.out.println("modulename-"+modulename);
						 System.out.println("categoryname-"+category);
						 System.out.println("LoginID-"+username);
						 System.out.println("DomainCode-"+domaincode);
						 Connection con = new Connection();
						 val = con.checkprogress(request, SOAP_ACTION1, URL);
						}
					
					else if(checks.equals("Furnished"))
					{
						 SoapObject request = new SoapObject(NAMESPACE,METHOD_NAME2);
						 request.addProperty("ModuleName",modulename.toString().trim());
						 request.addProperty("CategoryName",category.toString().trim());
						 Connection con = new Connection();
						 val = con.checkprogress(request, SOAP_ACTION2, URL);
						}
					

				} catch (Exception e) {
					e.printStackTrace();
					// Any exception becomes "Timeout", and onPostExecute reports that as "Server
					// not found". This includes a null module or category reaching toString in the
					// furnished branch.
					val = "Timeout";
				}
				return val;
			}
		
           
			public void onPostExecute(String result)
	         {
				// The progress dialog is dismissed first, so it closes whatever the result is. A
				// null result makes result.equals throw, and the outer catch only prints it.
				dialog.dismiss();
				try {
				if(!result.equals("Timeout"))
				{
					if(checks.equals("Package"))
					{
						try{

			if(result!=null) {
				// The response is a JSON object whose " Header " value is itself a JSON string
				// holding " Result" and " Body "; the spaces in these keys are exact. A non-zero
				// Result means rows follow.
				String str = new JSONObject(result).getString(" Header ");
				JSONObject jobj1 = new JSONObject(str);
				Privateinformation = jobj1.optJSONArray(" Body ");
				String str1 = jobj1.getString(" Result");
				res = Integer.parseInt(str1);
				if(res != 0)
				{
					stringArrayList.clear();
		    		stringArrayList1.clear();
		    		stringArrayList2.clear();
		    		stringArrayList3.clear();
		    		stringArrayList4.clear();
		    		stringArrayList5.clear();
		    		stringArrayList12.clear();
		    		System.out.println("result="+str1); 
		    		System.out.println("private_models-----"+Privateinformation);
			    
		    		// Index 0 gets placeholder values, so each list lines up with DisplayText:
		    		// with two packages A and B, DisplayText is {"-SELECT-", A, B} and PackageID
		    		// is {"0", idA, idB}.
		    		stringArrayList1.add("-SELECT-");
		    		stringArrayList.add("0");
		    		stringArrayList4.add("");
		    		stringArrayList5.add("0");
		            for (int i = 0; i < Privateinformation.length(); i++) {
			                JSONObject c = Privateinformation.getJSONObject(i);
			                        id  = c.getString("PackageID");
			                        disp_txt  = c.getString("DisplayText");
			                        curr_type = c.getString("CurrencyType");
			                        prce = c.getString("Price");
			                        value_from =  c.getString("ValueFrom");
			                        value_to   = c.getString("ValueTo");
			                        
			                        System.out.println("id="+id);
			                      
			                        System.out.println("no of iterations="+ i );
			                     
				                        stringArrayList.add(id);
				                        stringArrayList1.add(disp_txt);
				                        stringArrayList2.add(curr_type);
				                        stringArrayList3.add(prce);
				                        stringArrayList4.add(value_from);
				                        stringArrayList5.add(value_to);
		            }
		       // stringArrayList2 has no placeholder row, so the leading "0" shifts each price
		       // text to the index of its package: stringArrayList12[1] is row 0's currency and
		       // price.
		       stringArrayList12.add("0");
			    for(int h=0; h<stringArrayList2.size(); h++)
			    {
			    	 String st6 = stringArrayList2.get(h) + " " + stringArrayList3.get(h);
			         stringArrayList12.add(st6);
			    }
		            // toArray copies the lists, so these arrays keep the package data even after
		            // the furnished lookup clears and refills stringArrayList and
		            // stringArrayList1.
		            PackageID = stringArrayList.toArray(new String[stringArrayList.size()]);
		            DisplayText = stringArrayList1.toArray(new String[stringArrayList1.size()]);
		            currencytype=stringArrayList2.toArray(new String[stringArrayList2.size()]);
		            prc= stringArrayList3.toArray(new String[stringArrayList3.size()]);
		            val_from=stringArrayList4.toArray(new String[stringArrayList4.size()]);
		            val_to=stringArrayList5.toArray(new String[stringArrayList5.size()]);
			    
		            ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(HouseWantedInsert.this,
		                    android.R.layout.simple_spinner_item, DisplayText);
		                
		                Package.setAdapter(spin_adapter1);
		                
		                spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HouseWantedInsert.this);
		     		
		     		// set title
		     		alertDialogBuilder.setTitle("Select an option");
		     		// The dialog shows the same DisplayText, so the tapped index selects the
		     		// matching entry in PackageID and stringArrayList12; index 0 gives price "0"
		     		// and packageID "0".
		     		alertDialogBuilder.setItems(DisplayText, new DialogInterface.OnClickListener() {
		     			@Override
		     			public void onClick(DialogInterface dialog, int item) {
		     				
		     				// setSelection keeps the spinner's shown text in step with the dialog
		     				// choice, because the spinner's own dropdown is suppressed.
		     				Package.setSelection(item);
		     				packageprice.setText(stringArrayList12.get(item));
		     				packageID=PackageID[item];
		     				if(packageID!="0")
		     				{
		     					checkpack =true;
		     				}
		     				System.out.println("ed1++" +packageprice);
		     				System.out.println("packID=="+packageID);
		     			   }
		     		});
		     		  
		     		// create alert dialog
		     		 AlertDialog alert = alertDialogBuilder.create();
		     		// show it
		     		 alert.show();
		    
		} else {
			// no products found
			Toast.makeText(HouseWantedInsert.this,"Values not found", Toast.LENGTH_LONG).show();
		
		}
			}else {
			// no data found

			Toast.makeText(HouseWantedInsert.this,"Values not found", Toast.LENGTH_LONG).show();
		}
		        }
		        catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(HouseWantedInsert.this,"Values not found", Toast.LENGTH_LONG).show();
		        }
					}
					else if(checks.equals("Furnished"))
					{
						try{
			
			if(result!=null) {
				String str = new JSONObject(result).getString(" Header ");
				JSONObject jobj1 = new JSONObject(str);
				Privateinformation = jobj1.optJSONArray(" Body ");
				String str1 = jobj1.getString(" Result");
				res = Integer.parseInt(str1);
				if(res != 0)
				{
				// Index 0 of each list is again a placeholder, so the IDs and names line up with
				// the dialog's item indexes.
				stringArrayListE.clear();
	    		stringArrayList.clear();
	    		stringArrayList1.clear();
	    		stringArrayList.add("0");
	    		stringArrayList1.add("-SELECT-");
	    		System.out.println("result="+str1); 
	    		System.out.println("Motor_models-----"+Privateinformation);
	    	
	            for (int i = 0; i < Privateinformation.length(); i++) {
                JSONObject c = Privateinformation.getJSONObject(i);
                        String unique =  c.getString("ID");
                        String unique_name  =  c.getString("NAME");
                       
                        System.out.println("no of iterations="+ i );
                       
                        stringArrayListE.add("SELECT");
                        stringArrayList.add(unique);
                        stringArrayList1.add(unique_name);
                        // The arrays and the adapter are rebuilt on every pass. After the loop
                        // they hold the placeholder plus every row.
                        ID1 = stringArrayList.toArray(new String[stringArrayList.size()]);
                        Name1= stringArrayList1.toArray(new String[stringArrayList1.size()]);

                        System.out.println(ID1[i]);
                        System.out.println(Name1[i]);
                         
                         
                         ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(HouseWantedInsert.this,
                                 android.R.layout.simple_spinner_item, Name1);
                             Furnished.setAdapter(spin_adapter1);
                         
                         System.out.println(ID1);
                         spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                     
                                             
                
	        } //for loop

	            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HouseWantedInsert.this);
	 		
	 		// set title
	 		alertDialogBuilder.setTitle("Select an Option");
	     
	 			    		
	 		
	     		            // Name1 and ID1 share indexes, so the tapped item picks its ID; item 0
	     		            // gives furnishedID "0", which the save handler catches through the
	     		            // spinner's "-SELECT-" text.
	     		            alertDialogBuilder
	     		   		.setItems(Name1, new DialogInterface.OnClickListener() {
	     					@Override
	     					public void onClick(DialogInterface dialog, int item) {

	     				   Furnished.setSelection(item);
	     						furnishedID = ID1[item];
	     						System.out.println(furnishedID);
	     					}
	     				});
	      	
	     		    	  
	     		       // create alert dialog
	     		    	 AlertDialog alert = alertDialogBuilder.create();
	     		    	
	     		    	
	     		       // show it
	     		    	 alert.show();
		    
		} else {
			// no products found
			Toast.makeText(HouseWantedInsert.this,"Values not found", Toast.LENGTH_LONG).show();
		
		}
			}else {
			// no data found
			Toast.makeText(HouseWantedInsert.this,"wrong values", Toast.LENGTH_LONG).show();
			
		}
                } 
                catch (Exception e) {
                	e.printStackTrace();
                }

					}
				}
				    else {
					// Reached when doInBackground returned "Timeout".
					Toast.makeText(HouseWantedInsert.this, "Server not found",
							Toast.LENGTH_LONG).show();
				}
					

				} catch (Exception e) {
					System.out.println(e.toString());
				}

		}
			
			
		}//spinner process
	
	
/**
 * Posts the ad. The argument array order is fixed by the save handler: package, title, rent,
 * housing-from, furnished.
 */
public class InsertLoading  extends AsyncTask<String, Void, String>  {
	 
	 String checks;
	 ProgressDialog dialog;
	 
		@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		dialog = new ProgressDialog(HouseWantedInsert.this);
		dialog.setMessage("Please wait...");
		dialog.show();
		
	}

	protected String doInBackground(String... pass)
	{
		String val;
		try
		{ 
			 
	 // Uses PRIVATEURL rather than the URL used by the lookups, and sends the domain code and
	 // login read in onCreate.
	 SoapObject request6 = new SoapObject(NAMESPACE,HouseWantedMETHOD);
	 request6.addProperty("DomainCode",domaincode);
	 request6.addProperty("LoginID",username);
	 request6.addProperty("PackageID",pass[0]);
	 request6.addProperty("Title",pass[1]);
	 request6.addProperty("MaxRent", pass[2]);
	 // Indices 4 and 3 are read out of array order so that Furnished is added before HousingFrom.
	 request6.addProperty("Furnished", pass[4]);
	 request6.addProperty("HousingFrom",pass[3]);
	 
	 Connection con = new Connection();
	 val = con.checkprogress(request6, HouseWantedSOAP, PRIVATEURL);
	}
	catch(Exception e)
	{
		System.out.println(e);
		val = "Timeout";
	} 
	return val;

	}
	public void onPostExecute(String result)
	{
		// A null result and "Timeout" both end in "Server not found", and the user stays on the
		// form.
		if(result!=null && !result.equals("Timeout"))
		{
			System.out.println("Result= "+result);
			JSONObject jobj1;
			try {
				jobj1 = new JSONObject(result);
				// Same nested layout as the lookups, except " Body " here is a JSON object string
				// that holds the " AdCode " key.
				String  str = jobj1.getString(" Header ");
				JSONObject jobj = new JSONObject(str);
				String  details = jobj.getString(" Body ");
				System.out.println("car_details-----" + details); 
				JSONObject c = new JSONObject(details);
				System.out.println("car_details-----" + c); 
				
				String ads = c.getString(ADCODE);
				System.out.println("Final adcode=="+ads);
				// On success the ad code is shown, and the activity returns to the list page and
				// finishes.
				Toast.makeText(getApplicationContext(), "Ad Posted Successfully..Your AdCode is :"+ads,Toast.LENGTH_LONG).show();
				//go to post page
				Intent intent = new Intent();
				intent.setClass(HouseWantedInsert.this,PrivateInsertListPage.class);
				intent.putExtra("categoryname", "Private");
				intent.putExtra("modulename", modulename);
				intent.putExtra("Domain_Code", domaincode);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();

				} catch (JSONException e) {
					e.printStackTrace();
					// A reply without the expected keys keeps the user on the form with their
					// input intact.
					Toast.makeText(getApplicationContext(), "Ad could not be posted, please try again", Toast.LENGTH_LONG).show();
						}

		}
		else
		{
			Toast.makeText(getApplicationContext(), "Server not found", Toast.LENGTH_LONG).show();
		}
		// Runs after both branches, so the progress dialog is closed even when the post fails.
		dialog.dismiss();
	}
	}

	
	}//main
