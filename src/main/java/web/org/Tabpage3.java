/*
 * Builds a four-tab screen whose header shows the incoming title in bold upper case, with each tab
 * hosting a separate activity. It reads the title, ad code, category and domain code from the
 * launching intent. It then passes the code, category and domain code to every tab's intent, and
 * also passes the title to the contacts tab. Tabs are added in a fixed order, so the
 * contact-details tab sits at index 3. That tab opens first when the launching intent carries a
 * "Tab4" extra.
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

public class Tabpage3 extends TabActivity{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tab1);
		String title=getIntent().getStringExtra("TITLE");
		    System.out.println("title="+title);
		    TextView titletext=new TextView(this);
		    TextView txt=(TextView)findViewById(R.id.titletab);
		    // The TITLE extra is dereferenced here, so callers are expected to supply it.
		    txt.setText(title.toUpperCase());
		    txt.setTypeface(null, Typeface.BOLD);
		    // The ad code arrives as "AD_CODE" and the category as "category", but the tabs
		    // receive them as "code" and "Category_Name".
		    String code=getIntent().getStringExtra("AD_CODE");
		    System.out.println("Adcode="+code);
		    String category=getIntent().getStringExtra("category");
		    System.out.println("category="+category);
		    String Domain=getIntent().getStringExtra("Domain_Code");
		    System.out.println("domaincode="+Domain);
		      TabHost tabHost = getTabHost();
		
		// Tab1 for Information
		    TabSpec tab1 = tabHost.newTabSpec("Tab 1");
			tab1.setIndicator("INFORMATION",getResources().getDrawable(R.drawable.t1_selected));
			// The information tab runs Construction1 inside the tab, using the renamed extras
			// built below.
			Intent in1 = new Intent(this, Construction1.class);
			in1.putExtra("code", code);
			System.out.println(code);
			in1.putExtra("Category_Name", category);
			in1.putExtra("Domain_Code", Domain);
			tab1.setContent(in1);

		    
		 // Tab2 for Gallery
		 TabSpec tab2 = tabHost.newTabSpec("Tab 2");
		 tab2.setIndicator("GALLERY",getResources().getDrawable(R.drawable.t2_selected));
		 // The gallery tab receives the same three extras as the information tab.
		 Intent in2 = new Intent(this, CoverflowExample.class);
		 in2.putExtra("code", code);
		 in2.putExtra("Category_Name", category);
		 System.out.println(category);
		 in2.putExtra("Domain_Code", Domain);
		 tab2.setContent(in2);
		    
		    // Tab3 for Video 
		    TabSpec tab3 = tabHost.newTabSpec("Tab 3");
		    tab3.setIndicator("VIDEO",getResources().getDrawable(R.drawable.t3_selected));
		    Intent in3 = new Intent(this, Video.class);
		    in3.putExtra("code", code);
		    in3.putExtra("Category_Name", category);
		    in3.putExtra("Domain_Code", Domain);
		    tab3.setContent(in3);

			// Tab4 for Contact Details
		    TabSpec tab4 = tabHost.newTabSpec("Tab 4");
		    tab4.setIndicator("CONTACT DETAILS",getResources().getDrawable(R.drawable.t4_selected));
			// Only the contacts tab also gets "TITLE", which it receives unchanged.
			Intent in4 = new Intent(this, contactdetailshire.class);
		    in4.putExtra("code", code);
		    in4.putExtra("TITLE", title);
		    in4.putExtra("Category_Name", category);
			in4.putExtra("Domain_Code", Domain);
		    tab4.setContent(in4);
		    
		// Adding all TabSpec to TabHost
		    tabHost.addTab(tab1); // Adding Tab1 information
			tabHost.addTab(tab2); // Adding Tab2 gallery
			tabHost.addTab(tab3); // Adding Tab3 video
			tabHost.addTab(tab4); // Adding Tab4 contact details
			
			// Only the presence of "Tab4" is checked, not its value. Index 3 is the fourth tab
			// added, contact details; without the extra, the host shows tab 0.
			if(getIntent().hasExtra("Tab4"))
		    {
		    	tabHost.setCurrentTab(3); 
		    }
	}
	
}
