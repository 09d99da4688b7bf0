/*
 * Builds a reduced form of MarketTab with only the INFORMATION and CONTACT DETAILS tabs. It
 * forwards AD_CODE as code, category as Category_Name and Domain_Code unchanged, and passes TITLE
 * to the contact tab as well.
 */
package web.org;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

public class MarketTab1 extends TabActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tab1);
        
        String value=getIntent().getStringExtra("AD_CODE");
        System.out.println("Adcode1="+value);
        String value2=getIntent().getStringExtra("TITLE");
        TextView titletxt = new TextView(this);
        TextView txt = (TextView)findViewById(R.id.titletab);
        // TITLE is required here too, since a null value throws on toUpperCase.
        txt.setText(value2.toUpperCase());
        txt.setTypeface(null, 1);
        String category_name=getIntent().getStringExtra("category");
        //Adding Domain_Code
        String Domain=getIntent().getStringExtra("Domain_Code");

        TabHost tabHost = getTabHost();

        TabSpec spec1 = tabHost.newTabSpec("Tab 1");        
        spec1.setIndicator("INFORMATION",getResources().getDrawable(R.drawable.t1_selected));
        Intent intent1 = new Intent(this,MarketInfoPage.class);
        intent1.putExtra("code", value);
        intent1.putExtra("Category_Name",category_name);
        intent1.putExtra("Domain_Code",Domain);
        System.out.println(value);
        System.out.println(category_name);
        spec1.setContent(intent1);

        TabSpec spec4 = tabHost.newTabSpec("Tab 4");
        spec4.setIndicator("CONTACT DETAILS",getResources().getDrawable(R.drawable.t4_selected));
        Intent intent4 = new Intent(this,contactdetailshire.class);
       intent4.putExtra("code", value);
       intent4.putExtra("TITLE", value2);
       intent4.putExtra("Category_Name", category_name);
       intent4.putExtra("Domain_Code",Domain);
        spec4.setContent(intent4);

         tabHost.addTab(spec1);
         tabHost.addTab(spec4);
         // With only two tabs the contact tab sits at index 1, so a Tab4 extra selects 1 here
         // rather than the 3 used in MarketTab.
         if (getIntent().hasExtra("Tab4")) {
             tabHost.setCurrentTab(1);
         }
    }

}
