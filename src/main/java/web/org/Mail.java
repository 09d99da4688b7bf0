/*
 * Lets the user email the advertiser of an ad and then returns to that ad's tab page. onCreate
 * reads the recipient address, ad title, ad code, category and domain code from the launching
 * intent, prefills the subject and message, and wires the send button. A tap checks the sender
 * address and connectivity, then starts LoginProcess, which sends sender, subject, recipient and
 * message as a SOAP call through Connection. Its onPostExecute parses the JSON reply. When the
 * result code is nonzero it opens the tab activity chosen by category, finishes this screen and
 * shows the mail status.
 */
package web.org;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class Mail extends Activity {
	EditText To,  Subject, Message;
	String tomail,  subj;
	Button Send;
	
	/**
	 * Static, so each onCreate sets them from URLActivity and every instance shares them;
	 * LoginProcess reads both when it builds and sends the request.
	 */
	private static String URL;
	private static String NAMESPACE ;
	/**
	 * SOAP_ACTION and METHOD_NAME name the same operation: the action is passed to
	 * Connection.checkprogress, and the method names the request object.
	 */
	private static String SOAP_ACTION = "http://www.adportal.example/ContactAdvertiserEmail";
	private static String METHOD_NAME = "ContactAdvertiserEmail";
	/**
	 * Holds the reply's Body array after a send; each element is read for its MailStatus.
	 */
	JSONArray mailinfo;
	ConnectionDetector cd;
	Boolean isInternetPresent = false;
	/**
	 * status keeps the MailStatus of the last Body element read; the other strings come from the
	 * intent and are passed on to the tab page opened after a send.
	 */
	String status,Adcode,title,category,Domain;
	String contactemail;
	TextView txt;

	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.mailpagexml);
	        // The recipient comes only from the intent; the To field holds the user's own address,
	        // which the request sends as SenderMail.
	        contactemail = getIntent().getStringExtra("CONTACT_EMAIL");
	        System.out.println("CONTACT_EMAIL=="+contactemail);
	        To = (EditText) findViewById(R.id.tomail);
	        Subject = (EditText) findViewById(R.id.subjectmail);
	        Message = (EditText) findViewById(R.id.messagemail);
	        Send = (Button) findViewById(R.id.sendmail);
	        
	        cd = new ConnectionDetector(getApplicationContext());
	        
	        title = getIntent().getStringExtra("TITLE");
			System.out.println("title="+title);
			
			Adcode = getIntent().getStringExtra("Code");
			System.out.println("Adcode="+Adcode);
			
			category = getIntent().getStringExtra("Category_Name");
			
			Domain = getIntent().getStringExtra("Domain_Code");
			
			// NAMESPACE and URL must be set here before any send, because LoginProcess builds its
			// SoapObject from the first and posts to the second.
			URLActivity url = new URLActivity();
			NAMESPACE = url.getNameSpace();
			URL = url.getcommon();
			
			// The subject defaults to the ad title and the message to the ad code; string
			// concatenation turns a missing Code extra into the text null.
			Subject.setText(title);
			subj = Subject.getText().toString().trim();
			
			Message.setText("Adportal View Code:" + Adcode);
			
	        Send.setOnClickListener(new View.OnClickListener() {

	            @Override
	            public void onClick(View arg0) {
	            	String s1 = To.getText().toString().trim();
	            	if(s1.equals("")){
						Toast.makeText(Mail.this, "Please enter your Email ID!",Toast.LENGTH_LONG).show();
					}else if(!s1.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")){
						Toast.makeText(Mail.this, "Invalid From Mail ID!", Toast.LENGTH_LONG).show();
					}
					else
					{
						String[] st = new String[] {s1};
						// Connectivity is checked on each tap; when offline no task starts and
						// only the toast shows.
						isInternetPresent = cd.isConnectingToInternet();
						if (isInternetPresent) 
						{
							new LoginProcess().execute(st);
						} 
						else
						{
							Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
						}
					}
	            	
	            }
	        });
	        
	 }

	 /**
	  * Runs the send off the UI thread: onPreExecute shows a progress dialog, doInBackground makes
	  * the blocking SOAP call, and onPostExecute handles the reply back on the UI thread.
	  */
	 public class LoginProcess extends AsyncTask<String, Void, String> 
		{
		  
		    ProgressDialog dialog;
			protected void onPreExecute() {
				super.onPreExecute();

				dialog = new ProgressDialog(Mail.this);
				dialog.setMessage("Please Wait...");
				dialog.show();
			}

			@Override
			protected String doInBackground(String... params) {
				String val = "";
				try {
					// Field text is read when the task runs, so edits made to the prefilled
					// subject or message are what gets sent; the message is sent untrimmed.
					SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
					request.addProperty("SenderMail",To.getText().toString().trim());
					request.addProperty("MailSubject",Subject.getText().toString().trim());
					request.addProperty("RecipientEmail",contactemail);
					request.addProperty("MailMessage",Message.getText().toString());
			
					Connection con = new Connection();
					 val = con.checkprogress(request, SOAP_ACTION, URL);
				} catch (Exception e) {
					e.printStackTrace();
					// Any failure becomes the exception's text. That text is not JSON, so parsing
					// in onPostExecute throws and ends in its catch, which shows an error toast.
					val = e.toString();
				}

				return val;
			}

			public void onPostExecute(String result) {
				// Dismissed first so the dialog closes on every path below, including the catch.
				dialog.dismiss();
				try {
					// The literal reply Timeout gets its own toast; a null result throws at this
					// equals call and ends in the catch toast.
					if (!result.equals("Timeout")) 
					{
						// The reply nests JSON in a string: the outer Header value is itself JSON
						// text, parsed again to reach Body and Result. The keys keep their
						// surrounding spaces and must match the reply exactly; a missing key
						// throws and ends in the catch toast.
						final JSONObject json = new JSONObject(result);
						String str = json.getString(" Header ");
						final JSONObject jobj1 = new JSONObject(str);
						 // optJSONArray yields null when Body is absent or not an array; the
						 // loop's length call then throws, and the catch toast shows instead of
						 // the status.
						 mailinfo = jobj1.optJSONArray("Body ");
						String str1 = jobj1.getString(" Result");
						// Result must be integer text, else parseInt throws into the catch; zero
						// shows No Data Found, and any other value reads the statuses and
						// navigates.
						int res = Integer.parseInt(str1);
						System.out.println("Result=="+res);
						if(res != 0){
							System.out.println("json value=="+mailinfo);
							 for (int i = 0; i < mailinfo.length(); i++)
								{
									JSONObject c = mailinfo.getJSONObject(i);
									status = c.getString("MailStatus");
									Log.i("MailStatus", "value:"+status);
								}
							 	
							 	// go back to the ad's tab page that matches its category
							 	if(category.equals("Car")){
									// Each branch below maps a category to one tab activity and
									// passes the Tab4 extra. A category matching no branch opens
									// nothing and leaves this screen up; a null category throws at
									// the first equals and ends in the catch toast.
									Intent in = new Intent(Mail.this,Tabpage.class);
									in.putExtra("TITLE",title);
									in.putExtra("AD_CODE",Adcode);
									in.putExtra("category",category);
									in.putExtra("Domain_Code",Domain);
									in.putExtra("Tab4","Tab4");
									// With CLEAR_TOP, if the target activity is already in this
									// task, the activities above it are closed so the user lands
									// back on it; finish then removes this screen.
									in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(in);
									finish();
									
								}
								else if(category.equals("Construction")){
									Intent in = new Intent(Mail.this,Tabpage3.class);
									in.putExtra("TITLE",title);
									in.putExtra("AD_CODE",Adcode);
									in.putExtra("category",category);
									in.putExtra("Domain_Code",Domain);
									in.putExtra("Tab4","Tab4");
									in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(in);
									finish();
									
								}
								else if(category.equals("Trucks")){
									Intent in = new Intent(Mail.this,Tabpage1.class);
									in.putExtra("TITLE",title);
									in.putExtra("AD_CODE",Adcode);
									in.putExtra("category",category);
									in.putExtra("Domain_Code",Domain);
									in.putExtra("Tab4","Tab4");
									in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(in);
									finish();
									
								}
								else if(category.equals("Hire_Purchase")){
									Intent in = new Intent(Mail.this,Tabpage2.class);
									in.putExtra("TITLE",title);
									in.putExtra("AD_CODE",Adcode);
									in.putExtra("category",category);
									in.putExtra("Domain_Code",Domain);
									in.putExtra("Tab4","Tab4");
									in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(in);
									finish();
								}
							 	else if(category.equals("ATV")||category.equals("MC")||category.equals("Scooter")||category.equals("Snowmobile")){
							 		// This branch and both property-page branches pass the
							 		// category under Category_Name, while the other targets
							 		// receive it under category.
							 		Intent in = new Intent(Mail.this,MTabpage.class);
									in.putExtra("TITLE",title);
									in.putExtra("AD_CODE",Adcode);
									in.putExtra("Category_Name",category);
									in.putExtra("Domain_Code",Domain);
									in.putExtra("Tab4","Tab4");
									in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(in);
									finish();
							 	}
							 	else if(category.equals("Private/HouseDesired")||category.equals("Private/WishToBuy")||category.equals("Commercial/PlotForSale")||category.equals("Commercial/WishToBuy")||category.equals("Holiday/WishToBuy")){
							 		Intent in = new Intent(Mail.this,PTabPage1.class);
									in.putExtra("TITLE",title);
									in.putExtra("AD_CODE",Adcode);
									in.putExtra("Category_Name",category);
									in.putExtra("Domain_Code",Domain);
									in.putExtra("Tab4","Tab4");
									in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(in);
									finish();
							 	}
							 	else if(category.equals("Private/HouseRent")||category.equals("Private/HouseSale")||category.equals("Private/PlotForSale")||category.equals("Private/WishToRent")||category.equals("Government/ForRent")||category.equals("Government/ForSale")){
							 		Intent in = new Intent(Mail.this,PTabPage2.class);
									in.putExtra("TITLE",title);
									in.putExtra("AD_CODE",Adcode);
									in.putExtra("Category_Name",category);
									in.putExtra("Domain_Code",Domain);
									in.putExtra("Tab4","Tab4");
									in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(in);
									finish();
							 	}
							 	else if(category.equals("Commercial/ForRent")||category.equals("Commercial/ForSale")||category.equals("Commercial/WishToRent")||category.equals("NewHouses")||category.equals("Holiday/HomeRent")||category.equals("Holiday/HomeSale")||category.equals("Holiday/LandSale")||category.equals("Holiday/WishToRent")){
							 		// Also opens PTabPage2, so these categories share that page
							 		// with the previous branch's.
							 		Intent in = new Intent(Mail.this,PTabPage2.class);
									in.putExtra("TITLE",title);
									in.putExtra("AD_CODE",Adcode);
									in.putExtra("Category_Name",category);
									in.putExtra("Domain_Code",Domain);
									in.putExtra("Tab4","Tab4");
									in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(in);
									finish();
							 	}
							 	else if(category.equals("Given_Away") || category.equals("Wanted")){
							 		// Given_Away and Wanted open MarketTab1, while Sale opens
							 		// MarketTab.
							 		Intent in = new Intent(Mail.this,MarketTab1.class);
									in.putExtra("TITLE",title);
									in.putExtra("AD_CODE",Adcode);
									in.putExtra("category",category);
									in.putExtra("Domain_Code",Domain);
									in.putExtra("Tab4","Tab4");
									in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(in);
									finish();
							 	}
							 	else if(category.equals("Sale")){
							 		Intent in = new Intent(Mail.this,MarketTab.class);
									in.putExtra("TITLE",title);
									in.putExtra("AD_CODE",Adcode);
									in.putExtra("category",category);
									in.putExtra("Domain_Code",Domain);
									in.putExtra("Tab4","Tab4");
									in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(in);
									finish();
							 	}
							 // Runs after whichever branch was taken, even after finish, and shows
							 // the MailStatus of the last Body element.
							 Toast.makeText(Mail.this, status,Toast.LENGTH_LONG).show();
						}
						else{
							// A result of zero opens no page, so this screen stays open for
							// another try.
							Toast.makeText(Mail.this, "No Data Found", Toast.LENGTH_LONG).show();
						}
					} 
					else 
					{
						Toast.makeText(Mail.this, "Server not found, Check your internet connection",
								Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(Mail.this, "Sorry, something went wrong, please try again", Toast.LENGTH_LONG).show();
				}

			}

		
		}
	 
	 
}
