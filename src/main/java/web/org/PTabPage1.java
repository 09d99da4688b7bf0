/*
 * Builds a two-tab detail screen for one ad: an INFORMATION tab whose activity is chosen from the
 * category name, and a CONTACT DETAILS tab. AD_CODE, TITLE, Category_Name and Domain_Code are read
 * from the launching intent and forwarded to the tab activities under the keys "code",
 * "Category_Name" and "Domain_Code", with TITLE also going to the contact tab. A "Tab4" extra
 * makes the contact tab open first.
 */
package web.org;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

public class PTabPage1 extends TabActivity {

	String code;
	String title,categoryname,Domain;
	TextView t1;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tab1);
		
		//This intent contains the adcode for sending the information
		code = getIntent().getStringExtra("AD_CODE");
		System.out.println("Adcode1="+code);
		title = getIntent().getStringExtra("TITLE");
		System.out.println("TITLE="+title);
		t1 = new TextView(this);
		t1=(TextView)findViewById(R.id.titletab);
		// The TITLE extra must be present, since toUpperCase is called on it directly.
		t1.setText(title.toUpperCase());
		t1.setTypeface(null, Typeface.BOLD) ;
		
		//This intent contains the categoryname for checking purpose
		categoryname = getIntent().getStringExtra("Category_Name");
		System.out.println("Category_name1="+categoryname);
		// This intent catches the Domain Code
		Domain = getIntent().getStringExtra("Domain_Code");
		System.out.println("domaincode="+Domain); 
		//creating  tab host
		TabHost tabHost = getTabHost();
		
		// spec1 gets content only when Category_Name matches one of the branches below, so the
		// category must be one of those five values before the tab is added.
		TabSpec spec1 = tabHost.newTabSpec("Tab 1");
		spec1.setIndicator("INFORMATION", getResources().getDrawable(R.drawable.t1_selected));

		// Create new Intent based on the category name.
		if(categoryname.equals("Private/HouseDesired")) {
			
			Intent in1 = new Intent(this, Houseinfopage.class);
			in1.putExtra("code",code);
			in1.putExtra("Category_Name",categoryname);
			in1.putExtra("Domain_Code",Domain);
			//Verify the adcode through this intent
			System.out.println(code);
			System.out.println(categoryname);
			spec1.setContent(in1);
			
		}else { 
			if(categoryname.equals("Private/WishToBuy")) {
				
				Intent in1 = new Intent(this, Houseinfopage6.class);
				in1.putExtra("code",code);
				in1.putExtra("Category_Name",categoryname);
				in1.putExtra("Domain_Code",Domain);
				//Verify the adcode through this intent
				System.out.println(code);
				System.out.println(categoryname);
				spec1.setContent(in1);

			}else { 
				// These three categories share the same information layout, Houseinfopage5.
				if(categoryname.equals("Commercial/PlotForSale")||categoryname.equals("Commercial/WishToBuy")|| categoryname.equals("Holiday/WishToBuy")) {
					
					Intent in1 = new Intent(this, Houseinfopage5.class);
					in1.putExtra("code",code);			
					in1.putExtra("Category_Name",categoryname);
					in1.putExtra("Domain_Code",Domain);
					//Verify the adcode through this intent
					System.out.println(code);
					System.out.println(categoryname);
					spec1.setContent(in1);

				}
			}
		}
		
		TabSpec spec4 = tabHost.newTabSpec("Tab 4");
		spec4.setIndicator("CONTACT DETAILS", getResources().getDrawable(R.drawable.t4_selected));
		// Contact tab gets the title as well, in addition to the code, category and domain.
		Intent in4 = new Intent(this, contactdetailshire.class);
		in4.putExtra("code",code);	
		in4.putExtra("TITLE",title);
		in4.putExtra("Category_Name",categoryname);
		in4.putExtra("Domain_Code",Domain);
		spec4.setContent(in4);
		
		// Adding all TabSpec to the TabHost
		tabHost.addTab(spec1); 
		
		tabHost.addTab(spec4);
		
		if (getIntent().hasExtra("Tab4")) {
		    // Index 1 is the contact tab, because only two tabs are added, with INFORMATION first.
		    tabHost.setCurrentTab(1);       
		}

	}
}
