package com.video.withstrangers.chat_module;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mirabel.videocalling.chatwithstrangers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class KeyboardWatcherTest {

	static long logged(String msg) {
		return ShadowLog.getLogsForTag("Keyboard").stream().filter(l -> l.msg.equals(msg)).count();
	}

	@Test
	public void emojiGoesInAtTheCursorAndKeyboardIsReported() {
		MessageActivity chat = OpenChatTest.open("u1", "f1", "Alice", "female", "France");
		LinearLayout root = chat.findViewById(R.id.activity_messages);
		EditText input = chat.findViewById(R.id.messaging_text);
		View emojiButton = chat.findViewById(R.id.emoji_btn);
		input.setText("ab");
		input.setSelection(1);

		emojiButton.performClick();
		ViewGroup panel = (ViewGroup) root.getChildAt(root.indexOfChild((View) input.getParent()) - 1);
		panel.getChildAt(0).performClick();
		String emoji = chat.getResources().getStringArray(R.array.emojis)[0];
		assertEquals("a" + emoji + "b", input.getText().toString());
		emojiButton.performClick();
		assertEquals(View.GONE, panel.getVisibility());

		int width = root.getWidth(), height = root.getHeight();
		root.layout(0, 0, width, root.getRootView().getHeight() / 2);
		root.getViewTreeObserver().dispatchOnGlobalLayout();
		root.getViewTreeObserver().dispatchOnGlobalLayout();
		assertEquals(1, logged("open"));
		assertEquals(0, logged("close"));
		root.layout(0, 0, width, height);
		root.getViewTreeObserver().dispatchOnGlobalLayout();
		root.getViewTreeObserver().dispatchOnGlobalLayout();
		assertEquals(1, logged("open"));
		assertEquals(1, logged("close"));
	}
}
