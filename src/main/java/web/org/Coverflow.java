package web.org;

import android.content.Context;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * A horizontal carousel of an ad's pictures: the centred picture at full size, the others shrinking
 * with their distance from the centre (down to 70% one picture-width away or more).
 */
public class Coverflow extends Gallery {

	public Coverflow(Context context) {
		super(context);
		setStaticTransformationsEnabled(true);
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		super.getChildStaticTransformation(child, t);
		int width = child.getWidth();
		if (width == 0) {
			return true;
		}
		int centre = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
		int childCentre = child.getLeft() + width / 2;
		float distance = Math.min(1f, Math.abs(childCentre - centre) / (float) width);
		float scale = 1f - 0.3f * distance;
		t.setTransformationType(t.getTransformationType() | Transformation.TYPE_MATRIX);
		t.getMatrix().setScale(scale, scale, width / 2f, child.getHeight() / 2f);
		return true;
	}
}
