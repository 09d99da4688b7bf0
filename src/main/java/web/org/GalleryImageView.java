package web.org;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One picture of Gallery2's strip: the photo (the placeholder when it is null), its caption
 * (setType) and its number (setPhotoId) below it.
 */
public class GalleryImageView extends LinearLayout {

	private ImageView photo;
	private TextView type;
	private TextView number;

	public GalleryImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.gallery_image_view, this, true);
		photo = (ImageView) findViewById(R.id.iv_gallery_photo);
		type = (TextView) findViewById(R.id.iv_type);
		number = (TextView) findViewById(R.id.iv_number);
	}

	public void setPhotoSrc(Bitmap bitmap) {
		if (bitmap == null) {
			photo.setImageResource(R.drawable.image_unavailable);
		} else {
			photo.setImageBitmap(bitmap);
		}
	}

	public void setType(String text) {
		type.setText(text);
	}

	public void setPhotoId(String id) {
		number.setText(id);
	}
}
