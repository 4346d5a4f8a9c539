package com.video.withstrangers.chat_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mirabel.videocalling.chatwithstrangers.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Map;

import chat.ChatMessage;
import chat.ChatStore;
import chatserver.ChatServer;

@RunWith(RobolectricTestRunner.class)
public class SendMessageTest {

	ChatServer server;

	@Before
	public void startServer() throws Exception {
		server = new ChatServer(0);
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("ip_address", "localhost:" + server.start()).commit();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	static EditText type(MessageActivity chat, String text) {
		EditText input = chat.findViewById(R.id.messaging_text);
		input.setText(text);
		ViewGroup row = (ViewGroup) input.getParent();
		row.getChildAt(row.getChildCount() - 1).performClick();
		return input;
	}

	static ArrayList<String> stored() {
		ChatStore store = new ChatStore(RuntimeEnvironment.getApplication());
		store.open();
		ArrayList<String> texts = new ArrayList<String>();
		for (ChatMessage m : store.getMessages("u1", "f1"))
			texts.add(m.message);
		store.close();
		return texts;
	}

	@Test
	public void sendPostsEncryptedStoresAndShows() {
		MessageActivity chat = OpenChatTest.open("u1", "f1", "Alice", "female", "France");
		type(chat, "hello there");
		assertEquals("", type(chat, "second").getText().toString());

		assertEquals(2, server.messages.size());
		for (int i = 0; i < 2; i++) {
			Map<String, String> post = server.messages.get(i);
			assertEquals("u1", post.get("sender"));
			assertEquals("f1", post.get("receiver"));
			assertEquals("0", post.get("status"));
			assertTrue(post.get("date_time").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
			assertTrue(post.get("message").length() > 0);
			assertTrue(!post.get("message").contains(i == 0 ? "hello" : "second"));
		}
		assertNotEquals(server.messages.get(0).get("message"), server.messages.get(1).get("message"));
		assertEquals(2, chat.getListAdapter().getCount());
		assertEquals("second", MessageActivity.messages.get(1).message);
		assertEquals(2, stored().size());
		assertEquals("hello there", stored().get(0));
	}

	@Test
	public void blankSendsNothingAndServerDownStillStores() {
		MessageActivity chat = OpenChatTest.open("u1", "f1", "Alice", "female", "France");
		type(chat, "   ");
		assertEquals(0, server.messages.size());
		assertEquals(0, stored().size());

		server.stop();
		type(chat, "offline");
		assertEquals("[offline]", stored().toString());
		assertEquals(1, chat.getListAdapter().getCount());
	}
}
