package web.org;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The SEARCH tab of Firstpage: lists the four modules. A tap opens that module's search screen
 * with the module name in the "modulename" extra. Needs no extras of its own.
 */
public class Automobile extends Activity {

	/** Module names, shown as the rows and sent as "modulename"; index for index with SCREENS. */
	static final String[] MODULES = { "Automobile", "Motorcycle", "Property", "Market" };
	static final Class<?>[] SCREENS = { SingleListItem.class, SingleListItem1.class,
			PropertyListpage.class, MarketSearch.class };

	ListView list;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.automobile);
		list = (ListView) findViewById(R.id.autolists);
		list.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, MODULES));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent in = new Intent(Automobile.this, screens()[position]);
				in.putExtra("modulename", MODULES[position]);
				startActivity(in);
			}
		});
	}

	/** The screens the rows open, index for index with MODULES. */
	Class<?>[] screens() {
		return SCREENS;
	}
}
