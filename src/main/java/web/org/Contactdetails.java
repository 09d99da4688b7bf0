/*
 * Shows the contact details of one ad. onCreate binds nine text views and starts a task with the
 * ad code from the "code" extra. In the background the task sends that code with the domain "lk"
 * to the contact-details SOAP method. Back on the UI thread, it parses the nested JSON reply and
 * fills each view from one key of the body object.
 */
package web.org;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class Contactdetails extends Activity{
	

	/**
	 * Views in the order they are filled: name, email, phone, mobile, address, city, zipcode, the
	 * County value, then country name.
	 */
	TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8,tv9;
	/**
	 * The namespace is fixed here, unlike Constructioninfo, which takes it from URLActivity.
	 */
	private static String URL = new URLActivity().getauto();
	private static String SOAP_ACTION1 = "http://tempuri.org/GetAdContactDetails";
	private static String NAMESPACE = "http://tempuri.org/";
	private static String METHOD_NAME1 = "GetAdContactDetails";

	/**
	 * Keys of the body object. Each must be present, because getString throws on a missing key and
	 * then no view is filled.
	 */
	static final String CONTACT_NAME = "Contact_Name";
	static final String CONTACT_EMAIL = "Contact_Email";
	static final String CONTACT_PHONE = "Contact_Phone";
	static final String CONTACT_MOBILE = "Contact_Mobile";
	static final String ADDRESS = "Address";
	static final String CITY = "City";
	static final String ZIPCODE = "Zipcode";
	static final String COUNTRY = "County";
	static final String COUNTRY_NAME = "CountryName";
	
	@Override
	    public void onCreate(Bundle savedInstanceState)
	    {
	     super.onCreate(savedInstanceState);
	     setContentView(R.layout.contactdt);
	     tv1=(TextView)findViewById(R.id.ct_name);
	     tv2=(TextView)findViewById(R.id.ct_email);
	     tv3=(TextView)findViewById(R.id.ct_phone);
	     tv4=(TextView)findViewById(R.id.ct_mobile);
	     tv5=(TextView)findViewById(R.id.adr);
	     tv6=(TextView)findViewById(R.id.cty);
	     tv7=(TextView)findViewById(R.id.zip);
	     tv8=(TextView)findViewById(R.id.count);
	     tv9=(TextView)findViewById(R.id.cty_name);
	     
     // The ad code from the "code" extra becomes the task's only parameter.
     String code = getIntent().getStringExtra("code");
         System.out.println("Adcode=" + code);
         String[] code1 = {code};
	 new ContactDetailsProcess().execute(code1); 
	 	    
	    
	    }
	    public  class ContactDetailsProcess extends AsyncTask<String,Void,String>
	    {
	     ProgressDialog dialog;
	     protected void onPreExecute()    
	     {
	      dialog = new ProgressDialog(Contactdetails.this);
	      dialog.setMessage("Please wait...");
	      dialog.setIndeterminate(true);
	      dialog.show();

	     }
	     String code;
       protected String doInBackground(String... params) 
       {

           code = params[0];
           // The domain is always "lk" here, unlike Constructioninfo, which reads it from
           // preferences.
           String DomainCode = "lk";
           System.out.println("adcode comdkl..." + code);
           SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
           request.addProperty("Classified_ID", code);
           request.addProperty("DomainCode", DomainCode);
           System.out.println("domain code++" + DomainCode);
           Connection con = new Connection();

           // The raw reply is returned as is; every check happens in onPostExecute.
           String val = con.checkprogress(request, SOAP_ACTION1, URL);

       return val;
       }
       protected void onPostExecute(String result)
       {
        dialog.dismiss();

        // A null reply, or any string that is not the expected JSON, ends in the "no values" toast
        // and leaves the views unfilled.
        if (result != null) 
        {               
          try
           {
           JSONObject jobj = new JSONObject(result);
           // Both the " Header " value and its " Body " value are JSON text, each parsed again.
           // Unlike the list screen, Body here is a single object rather than an array.
           String str = jobj.getString(" Header ");
           JSONObject jobj1 = new JSONObject(str);
           String details = jobj1.getString(" Body ");
           System.out.println("contactinfo-----" + details);
           JSONObject c = new JSONObject(details);
           System.out.println("car_details-----" + c);
           
           String ct_name = c.getString(CONTACT_NAME);
           String ct_email = c.getString(CONTACT_EMAIL);
           String ct_phone = c.getString(CONTACT_PHONE);
           String ct_mobile = c.getString(CONTACT_MOBILE);           
           String address = c.getString(ADDRESS);
           String city = c.getString(CITY);
           String zipcode = c.getString(ZIPCODE);
           String country = c.getString(COUNTRY);
           String country_name = c.getString(COUNTRY_NAME);
           
           tv1.setText(ct_name);
           tv2.setText(ct_email);
           tv3.setText(ct_phone);
           tv4.setText(ct_mobile);
           tv5.setText(address);
           tv6.setText(city);
           tv7.setText(zipcode);
           tv8.setText(country);
           tv9.setText(country_name);
           }
         catch (JSONException e) 
         {
          Toast.makeText(Contactdetails.this, "no values", Toast.LENGTH_LONG).show();
          e.printStackTrace();
         }
        } else 
        {
         Toast.makeText(Contactdetails.this, "no values", Toast.LENGTH_LONG).show();
        }

       }
	    }
	   	    
	}
