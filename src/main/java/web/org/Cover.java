package web.org;

import android.content.Context;

/**
 * The carousel of Gallery1: the same centre-large, sides-smaller Gallery as Coverflow.
 */
public class Cover extends Coverflow {

	public Cover(Context context) {
		super(context);
	}
}
