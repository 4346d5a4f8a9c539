package com.video.withstrangers.chat_module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.EditTextPreference;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mirabel.videocalling.chatwithstrangers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import chat.ChatStore;

@RunWith(RobolectricTestRunner.class)
public class OpenChatTest {

	static MessageActivity open(String user, String friend, String name, String gender, String country) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)
				.putExtra("username", name).putExtra("myname", "Me").putExtra("userid", user)
				.putExtra("friendid", friend).putExtra("gender", gender).putExtra("country", country);
		return Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
	}

	static int shown(MessageActivity chat, int id) {
		return shadowOf(((ImageView) chat.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void opensWithNamePictureAndFlag() {
		Object[][] cases = { { "female", "France", R.drawable.girl, R.drawable.flag_fr },
				{ "male", "United Arab Emirates", R.drawable.boy, R.drawable.flag_ae },
				{ "male", "New Zealand", R.drawable.boy, R.drawable.flag_nz },
				{ "female", "", R.drawable.girl, R.drawable.flag_in } };
		for (Object[] c : cases) {
			MessageActivity chat = open("u1", "f1", "Alice", (String) c[0], (String) c[1]);
			assertEquals("Alice", chat.getTitle().toString());
			assertEquals("Alice", ((TextView) chat.findViewById(R.id.username)).getText().toString());
			assertEquals(c[2], shown(chat, R.id.profile_dp));
			assertEquals(c[1] + "", c[3], shown(chat, R.id.country_img));
		}
	}

	@Test
	public void listsTheConversationWithThatFriendOnly() {
		ChatStore store = new ChatStore(RuntimeEnvironment.getApplication());
		store.open();
		store.insertMessage("u1", "f1", "2026-01-01 10:00:00", "hi f1", 0);
		store.insertMessage("f1", "u1", "2026-01-01 10:01:00", "hi u1", 0);
		store.insertMessage("u1", "f2", "2026-01-01 10:02:00", "hi f2", 0);

		ListView list = open("u1", "f1", "Alice", "female", "France").getListView();
		shadowOf(list).populateItems();
		assertEquals(2, list.getChildCount());
		assertEquals("hi f1", ((TextView) list.getChildAt(0).findViewById(R.id.message_text)).getText().toString());
		assertEquals("hi u1", ((TextView) list.getChildAt(1).findViewById(R.id.message_text)).getText().toString());
	}

	@Test
	public void menuOpensSettingsAndProfile() {
		MessageActivity chat = open("u1", "f1", "Alice", "female", "France");
		shadowOf(chat).clickMenuItem(R.id.action_settings);
		assertEquals(AppPreference.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
		shadowOf(chat).clickMenuItem(R.id.profile_settings);
		Intent profile = shadowOf(chat).getNextStartedActivity();
		assertEquals(SettingActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals("Me", profile.getStringExtra("myname"));
		assertEquals("u1", profile.getStringExtra("userid"));
	}

	@Test
	public void serverAddressSettingReachesTheChat() {
		assertEquals("localhost:8080", open("u1", "f1", "Alice", "female", "France").serverIp);

		AppPreference settings = Robolectric.buildActivity(AppPreference.class).setup().get();
		EditTextPreference address = (EditTextPreference) settings.findPreference("ip_address");
		assertEquals("localhost:8080", address.getText());
		address.setText("localhost:9090");
		assertEquals("localhost:9090", open("u1", "f1", "Alice", "female", "France").serverIp);
	}
}
