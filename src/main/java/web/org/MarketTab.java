/*
 * Shows one advert in four tabs (information, gallery, video and contact details), each hosting
 * its own activity. onCreate reads AD_CODE, TITLE, category and Domain_Code from the launching
 * intent. It forwards them to each tab under the keys code, Category_Name and Domain_Code, and
 * only the contact tab also receives TITLE.
 */
package web.org;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

public class MarketTab extends TabActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tab1);
        
        String code1=getIntent().getStringExtra("AD_CODE");
        System.out.println("Adcode1="+code1);
        String code2=getIntent().getStringExtra("TITLE");
        TextView titletxt = new TextView(this);
        TextView txt = (TextView)findViewById(R.id.titletab);
        // A missing TITLE extra makes toUpperCase throw, so the launching intent must supply it.
        txt.setText(code2.toUpperCase());
        txt.setTypeface(null, 1);
        String category_name=getIntent().getStringExtra("category");
        //Adding Domain_Code
        String Domain=getIntent().getStringExtra("Domain_Code");
        TabHost tabHost = getTabHost();

        TabSpec videospec = tabHost.newTabSpec("Tab 1");        
        videospec.setIndicator("INFORMATION",getResources().getDrawable(R.drawable.t1_selected));
        Intent videointent = new Intent(this,MarketInfoPage.class);
        videointent.putExtra("code", code1);
        System.out.println(code1);
        videointent.putExtra("Category_Name",category_name);
      videointent.putExtra("Domain_Code",Domain);
        videospec.setContent(videointent);
      
   
        TabSpec imagespec = tabHost.newTabSpec("Tab 2");

        imagespec.setIndicator("GALLERY",getResources().getDrawable(R.drawable.t2_selected));
        Intent imageIntent = new Intent(this,CoverflowExample.class);
        imageIntent.putExtra("code", code1);
        System.out.println(code1);
        imageIntent.putExtra("Category_Name",category_name);
       System.out.println(category_name);
       imageIntent.putExtra("Domain_Code",Domain);
        
    
        
        imagespec.setContent(imageIntent);
        
        TabSpec spec3 = tabHost.newTabSpec("Tab 3");
      spec3.setIndicator("VIDEO",getResources().getDrawable(R.drawable.t3_selected));
        Intent intent3 = new Intent(this,Video.class);
       intent3.putExtra("code", code1);
        intent3.putExtra("Category_Name",category_name);
        intent3.putExtra("Domain_Code",Domain);
        spec3.setContent(intent3);
        
        

        TabSpec spec4 = tabHost.newTabSpec("Tab 4");
        spec4.setIndicator("CONTACT DETAILS",getResources().getDrawable(R.drawable.t4_selected));
        Intent intent4 = new Intent(this,contactdetailshire.class);
       intent4.putExtra("code", code1);
       intent4.putExtra("TITLE", code2);
       intent4.putExtra("Category_Name", category_name);
       intent4.putExtra("Domain_Code",Domain);
        spec4.setContent(intent4);
        
        

         // Tabs are indexed in the order they are added: INFORMATION 0, GALLERY 1, VIDEO 2,
         // CONTACT DETAILS 3.
         tabHost.addTab(videospec);
         tabHost.addTab(imagespec);
        
         tabHost.addTab(spec3);
         tabHost.addTab(spec4);

         // The mere presence of a Tab4 extra, whatever its value, opens the screen on index 3, the
         // contact tab; otherwise the first tab shows.
         if (getIntent().hasExtra("Tab4")) {
             tabHost.setCurrentTab(3);
         }
    }
}
