/*
 * Fetches, from a SOAP service, the categories of the module named by the launching intent's
 * "modulename" extra, and shows each category as a list row with its display text and ad count.
 * onCreate reads the domain code from preferences and checks connectivity. When online, it runs
 * ListingProcess with the module name, and the task's onPostExecute parses the JSON reply, fills
 * four parallel arrays and sets the list adapter. The row click listener then reads autoname at
 * the clicked position, so that index must follow the row order built from the reply. Position 0
 * opens MarketNormalSearch directly, positions 1 and 2 ask first through a dialog, and later
 * positions match no branch.
 */
package web.org;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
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

/**
* <p><code>MarketSearch</code> lists the market categories of a module
* together with their ad counts.</p>
* <p> Selecting the first category opens the normal search. For the
*      other categories a dialog offers advanced or normal search and
*      opens the matching activity for the selected category.</p>
*/
public class MarketSearch extends Activity
{
	String categoryname;
    /**
     * These four parallel arrays are filled by ListingProcess from the ID, NAME, DISPLAY_TEXT and
     * COUNT fields of each reply entry, and index i in each of them describes list row i.
     */
    private String[] autoids;
    private String[] autoname;
    ListView listView;
    private String[] autotext;
    private String[] autocount;
 
	/**
	 * Set in onCreate from URLActivity before the task is started, then read on the background
	 * thread by doInBackground to address the SOAP request.
	 */
	private static String NAMESPACE;
	private static String URL;
	private static String SOAP_ACTION1="http://www.marketapp.example/GetCategoryCount";
	private static String METHOD_NAME1="GetCategoryCount";
	static final String BODY = "Private_models";
 /**
  * Holds the " Body " array of the last parsed reply; optJSONArray leaves it null when that key is
  * absent.
  */
 JSONArray Private_models = null;
 String ModuleName,Text;
 Boolean isInternetPresent = false;
 // Connection detector class
 ConnectionDetector cds;
 String Domaincode;
 /**
  * Parsed from the reply's " Result" value; a non-zero value is what lets the reply entries be
  * listed.
  */
 int res;
 String tt = "Search";
 
 public void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     this.requestWindowFeature(Window.FEATURE_NO_TITLE);

     setContentView(R.layout.singleitem);
     
     Intent intent = getIntent();
     ModuleName = intent.getStringExtra("modulename");
     System.out.println("modulename=="+ModuleName);
     TextView titletxt = new TextView(this);
     TextView txt = (TextView)findViewById(R.id.ringtone);
     
 	// With ModuleName "Cars" the header reads "CARS SEARCH"; a missing extra makes the
 	// concatenation produce "NULL SEARCH" rather than failing.
 	Text=ModuleName + " " +tt;
 	txt.setText(Text.toUpperCase());
 	// Style 1 is Typeface.BOLD, and on the next line unit 0 is TypedValue.COMPLEX_UNIT_PX, so the
 	// header text is 20 pixels tall.
 	txt.setTypeface(null, 1);
     txt.setTextSize(0, 20);
     
     cds = new ConnectionDetector(getApplicationContext());

	URLActivity url=new URLActivity();
	NAMESPACE=url.getNameSpace();
	URL=url.getcommon();
 SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
 String dom=settings.getString("Domain_Code","");
 // An empty or unset Domain_Code preference falls back to "lk"; the chosen code is sent with the
 // request and also passed on to the advanced search.
 if ((!dom.equals("")) && (dom != null))
 {
	 Domaincode = dom;
 }
 else
 {
	 Domaincode="lk";
 }
 listView = (ListView) findViewById(R.id.autolist);
// For internet checking
 String[] code1 = { ModuleName };
 
 // Offline, only a toast is shown and no adapter is ever set, so the list stays empty and has no
 // rows to click.
 isInternetPresent = cds.isConnectingToInternet();
 if(isInternetPresent){
 // The module name is the task's single argument; doInBackground reads it back as arg0[0].
 new ListingProcess().execute(code1);
 
 }
 else{
	 Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
 } 
 // arg2 is the clicked row position, and it indexes autoname because rows were added in reply
 // order; rows exist only after the adapter is set, by which time autoname is already filled.
 listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	 

     @Override
     public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
             long arg3) {
         if (arg2 == 0) {
                 Intent intent = new Intent(getApplicationContext(),
                         MarketNormalSearch.class);
                 intent.putExtra("category", autoname[arg2]);
                 intent.putExtra("modulename", ModuleName);
                 startActivity(intent);
         }
         else if (arg2 == 1) {
         // Item 0 of this array is Advanced Search and item 1 is Search, and which is the tapped
         // item's index: 0 opens Market_saleAdv with the domain code, while 1 opens
         // MarketNormalSearch without it.
         CharSequence colors[] = new CharSequence[] {
                     "Advanced Search", "Search" };
             AlertDialog.Builder builder = new AlertDialog.Builder(
                     MarketSearch.this);
             builder.setTitle("Search options");
             builder.setItems(colors, new DialogInterface.OnClickListener() {
                 @Override
                 public void onClick(DialogInterface dialog, int which) {
                     if (colors[which] == "Advanced Search") {
                         Intent intent = new Intent(
                                 getApplicationContext(),
                                 Market_saleAdv.class);
                         intent.putExtra("category", autoname[arg2]);
                         intent.putExtra("modulename", ModuleName);
                         intent.putExtra("Domain_Code", Domaincode);
                         startActivity(intent);
                     } else {
                         Intent intent = new Intent(
                                 getApplicationContext(),
                                 MarketNormalSearch.class);
                         intent.putExtra("category", autoname[arg2]);
                         intent.putExtra("modulename", ModuleName);
                         startActivity(intent);
                     }
                 }
             });
             AlertDialog alert = builder.create();
             alert.show();
         } 
         else if (arg2 == 2) {
             // This is the same dialog as for position 1; the captured arg2 makes autoname[2] the
             // category sent on.
             CharSequence colors[] = new CharSequence[] {
                         "Advanced Search", "Search" };
                 AlertDialog.Builder builder = new AlertDialog.Builder(
                         MarketSearch.this);
                 builder.setTitle("Search options");
                 builder.setItems(colors, new DialogInterface.OnClickListener() {
                     @Override
                     public void onClick(DialogInterface dialog, int which) {
                         if (colors[which] == "Advanced Search") {
                             Intent intent = new Intent(
                                     getApplicationContext(),
                                     Market_saleAdv.class);
                             intent.putExtra("category", autoname[arg2]);
                             intent.putExtra("modulename", ModuleName);
                             intent.putExtra("Domain_Code", Domaincode);
                             startActivity(intent);
                         } else {
                             Intent intent = new Intent(
                                     getApplicationContext(),
                                     MarketNormalSearch.class);
                             intent.putExtra("category", autoname[arg2]);
                             intent.putExtra("modulename", ModuleName);
                             startActivity(intent);
                         }
                     }
                 });  
                 AlertDialog alert = builder.create();
                 alert.show();
             }
     }
 });
}
  
/**
 * Runs the category request off the UI thread: onPreExecute shows an indeterminate progress
 * dialog, doInBackground calls the service and returns its raw reply, and onPostExecute builds the
 * list back on the UI thread.
 */
public class ListingProcess extends AsyncTask<String, String, String> {
 String module;
 ProgressDialog progressDialog;
 protected void onPreExecute()
 {
  progressDialog= new ProgressDialog(MarketSearch.this);
  progressDialog.setMessage("Please wait...");
     progressDialog.setIndeterminate(true);
     progressDialog.show();
 }

 @Override
 protected String doInBackground(String... arg0) {
  module=arg0[0];
  System.out.println("modulename=="+module);
  System.out.println("domaincode=="+URL+"    "+NAMESPACE);
  // The request carries DomainCode and ModuleName properties; Connection.checkprogress sends it to
  // URL under SOAP_ACTION1, and its string result goes unchanged to onPostExecute.
  SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
  request.addProperty("DomainCode", Domaincode);
  System.out.println("domaincode=="+Domaincode);
  
  request.addProperty("ModuleName", module);
  Connection con = new Connection();
  String val= con.checkprogress(request,SOAP_ACTION1,URL);
  return val;

 }

 @Override
 protected void onPostExecute(String result) {
  //Dismiss the progress dialog
  progressDialog.dismiss();
  // The dialog is dismissed before any branch is taken, so it closes on timeout, on a null reply
  // and on a parse failure alike.
  if ("Timeout".equals(result)) {
      Toast.makeText(MarketSearch.this,
              "Sorry, We couldn't connect to Server. Check your internet connection",Toast.LENGTH_LONG).show();
  }
  else
  {

      // Icons are assigned to rows by position, in the order of these drawables; rows past the
      // third reuse the last icon.
      int flags[] = new int[] { R.drawable.image_selector,R.drawable.construction_selector,R.drawable.truck_selector };
      
      ArrayList<String> autoids1 = new ArrayList<String>();
      ArrayList<String> autoname1 = new ArrayList<String>();
           ArrayList<String> autotext1 = new ArrayList<String>();
           ArrayList<String> autocount1 = new ArrayList<String>();
        
           if (result != null) {
               System.out.println("value=="+result);
               try {
            	   // The reply is JSON whose " Header " value is itself a JSON string; inside it,
            	   // " Body " holds the entries and " Result" a number. The keys include their
            	   // spaces, so they must match the server text exactly.
            	   JSONObject jobj = new JSONObject(result);
                   String str=jobj.getString(" Header ");
                   JSONObject jobj1 = new JSONObject(str);
                   Private_models = jobj1.optJSONArray(" Body ");
                   String str1=jobj1.getString(" Result");
                   // A non-numeric Result throws here and is caught below, which shows a message
                   // instead of a list.
                   // Zero means the module has no categories.
                   res=Integer.parseInt(str1);
                   
                   System.out.println("result="+str1);

                   
                   System.out.println("property_models-----"+Private_models);
                   if(res!=0){
                   // If " Body " is missing while Result is non-zero, Private_models is null, so
                   // this loop throws and the catch below shows "wrong values".
                   for (int i = 0; i < Private_models.length(); i++) 
                   {
                         JSONObject c = Private_models.getJSONObject(i);

                      // getString throws when an entry lacks any of these four keys, which
                      // abandons the whole list rather than skipping that one entry.
                      String id= c.getString("ID");
                   String name = c.getString("NAME");
                      String display= c.getString("DISPLAY_TEXT");
                      String count= c.getString("COUNT");

                      autoids1.add(id);
                autoname1.add(name);
                autotext1.add(display);
                autocount1.add(count);

                   }
                   
                           // The lists are converted to arrays and stored in fields so that the
                           // click listener can later read a category name by row position.
                           autoids = autoids1.toArray(new String[autoids1
                                   .size()]);
                           autoname = autoname1.toArray(new String[autoname1
                                   .size()]);
                           autotext = autotext1.toArray(new String[autotext1
                                   .size()]);
                           autocount = autocount1.toArray(new String[autocount1
                                   .size()]);
                           List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
                        
                           for (int i = 0; i < autoids.length; i++) {
                               System.out.println("Hello = " + autoname[i]);
                               HashMap<String, String> hm = new HashMap<String, String>();
                               // An entry with DISPLAY_TEXT "Cars" and COUNT "12" becomes the row
                               // text "Cars (12)".
                               hm.put("txt", autotext[i] + " " + "(" + autocount[i] + ")");
                               // For i = 5, min(5, 2) gives index 2. The resource id is stored as
                               // a decimal string, which SimpleAdapter parses back to set the
                               // ImageView's image.
                               hm.put("flag",
                                       Integer.toString(flags[Math.min(i, flags.length - 1)]));
                               aList.add(hm);
                        
                           }
                        
                           // from and to pair up by position: "flag" binds to R.id.flag and "txt"
                           // to R.id.txt in item_details_view.
                           String[] from = { "flag","txt" };
                           int[] to = {R.id.flag,R.id.txt};
                           SimpleAdapter adapter = new SimpleAdapter(
                                   getBaseContext(), aList,
                                   R.layout.item_details_view, from, to);

                           listView.setAdapter(adapter);
                   }
                   else{
                      Toast.makeText(MarketSearch.this, "No Data Found", Toast.LENGTH_LONG).show();
                   }
                   
               } catch (Exception e) {
                   e.printStackTrace();
                   Toast.makeText(MarketSearch.this, "wrong values", Toast.LENGTH_LONG).show();
               }
               
           }
           else{
               // A null reply, as opposed to "Timeout", shows the same message as a parse failure.
               Toast.makeText(MarketSearch.this, "wrong values", Toast.LENGTH_LONG).show();
           }
          
      }
       
 }
}
}
