/*
 * Stand-in for the emoji library's EmojiconEditText, which no registry here serves:
 * a plain EditText with the constructor that layout inflation calls.
 */
package developer.semojis.Helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EmojiconEditText extends EditText {

	public EmojiconEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
