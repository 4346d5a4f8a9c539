/*
 * Stand-in for AndroidX AppCompat's AppCompatImageView (served only as an AAR whose
 * resources would have to be merged): a plain ImageView with the constructor that
 * layout inflation calls.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AppCompatImageView extends ImageView {

	public AppCompatImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
