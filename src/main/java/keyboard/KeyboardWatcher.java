package keyboard;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.mirabel.videocalling.chatwithstrangers.R;

import developer.semojis.Helper.EmojiconEditText;

public class KeyboardWatcher {

	public interface KeyboardListener {
		void onKeyboardClosed();

		void onKeyboardOpened();
	}

	private final Activity activity;
	private final LinearLayout root;
	private final EmojiconEditText input;
	private final AppCompatImageView emojiButton;
	private KeyboardListener listener;
	private LinearLayout emojiPanel;
	private boolean keyboardOpen;

	public KeyboardWatcher(Activity activity, LinearLayout root, EmojiconEditText input, AppCompatImageView emojiButton) {
		this.activity = activity;
		this.root = root;
		this.input = input;
		this.emojiButton = emojiButton;
	}

	public void setKeyboardListener(KeyboardListener listener) {
		this.listener = listener;
	}

	public void setup() {
		emojiButton.setOnClickListener(v -> toggleEmojiPanel());
		root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
			// With adjustResize the root shrinks by the keyboard's height.
			int windowHeight = root.getRootView().getHeight();
			boolean open = windowHeight - root.getHeight() > windowHeight / 4;
			if (open != keyboardOpen) {
				keyboardOpen = open;
				if (listener != null) {
					if (open)
						listener.onKeyboardOpened();
					else
						listener.onKeyboardClosed();
				}
			}
		});
	}

	/** Shows the emoji panel just over the input row, or hides it when shown. */
	private void toggleEmojiPanel() {
		if (emojiPanel == null) {
			emojiPanel = new LinearLayout(activity);
			for (String emoji : activity.getResources().getStringArray(R.array.emojis)) {
				TextView item = new TextView(activity);
				item.setText(emoji);
				item.setTextSize(24);
				item.setPadding(12, 8, 12, 8);
				item.setOnClickListener(v -> insert(emoji));
				emojiPanel.addView(item);
			}
			root.addView(emojiPanel, root.indexOfChild((View) input.getParent()));
		} else {
			emojiPanel.setVisibility(emojiPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		}
	}

	private void insert(String emoji) {
		int start = Math.max(input.getSelectionStart(), 0);
		int end = Math.max(input.getSelectionEnd(), 0);
		input.getText().replace(Math.min(start, end), Math.max(start, end), emoji);
	}
}
