package web.org;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of market ads: title ("TITLE"), city ("CITY") and the thumbnail from the URL under
 * "IMAGE_PATH" (empty for many Given away and Wanted ads: the placeholder shows). Market ads carry
 * no price, so the price line of the row is hidden.
 */
public class MarketAdapter extends LazyAdapter {

	public MarketAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
		super(a, d);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		row.findViewById(R.id.price).setVisibility(View.GONE);
		return row;
	}
}
