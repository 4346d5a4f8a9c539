package com.video.withstrangers.chat_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.mirabel.videocalling.chatwithstrangers.R;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import chat.ChatApiClient;
import chatserver.ChatServer;

@RunWith(RobolectricTestRunner.class)
public class OnlineListTest {

	ChatServer server;
	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	@Before
	public void startServer() throws Exception {
		server = new ChatServer(0);
		prefs.edit().putString("ip_address", "localhost:" + server.start()).commit();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void listsOthersOnlineAndTapOpensTheChat() {
		List<NameValuePair> alice = Arrays.<NameValuePair>asList(new BasicNameValuePair("userid", "f1"),
				new BasicNameValuePair("username", "Alice"), new BasicNameValuePair("gender", "female"),
				new BasicNameValuePair("country", "France"));
		ChatApiClient.makeHttpRequest("http://" + prefs.getString("ip_address", "") + "/chatappapi/online_users.php", "POST", alice);
		prefs.edit().putString("myname", "Bob").commit();

		OnlineListActivity online = Robolectric.buildActivity(OnlineListActivity.class).setup().get();
		ListView list = online.getListView();
		shadowOf(list).populateItems();
		assertEquals(1, list.getChildCount());
		assertTrue(((TextView) list.getChildAt(0)).getText().toString().contains("Alice"));

		shadowOf(list).performItemClick(0);
		Intent open = shadowOf(online).getNextStartedActivity();
		assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());
		String me = prefs.getString("userid", "");
		assertTrue(server.onlineUsers.containsKey(me));
		assertEquals("[Alice, Bob, " + me + ", f1, female, France]", Arrays.asList(open.getStringExtra("username"),
				open.getStringExtra("myname"), open.getStringExtra("userid"), open.getStringExtra("friendid"),
				open.getStringExtra("gender"), open.getStringExtra("country")).toString());

		MessageActivity chat = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
		assertEquals("Alice", chat.getTitle().toString());
		((ViewGroup) chat.findViewById(R.id.username).getParent()).getChildAt(0).performClick();
		assertEquals(OnlineListActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
		assertTrue(chat.isFinishing());

		chat = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
		chat.onBackPressed();
		assertEquals(OnlineListActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
		assertTrue(chat.isFinishing());
	}

	@Test
	public void savedProfileIsWhatTheNextOnlinePostCarries() {
		Intent edit = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class).putExtra("myname", "Bob");
		SettingActivity profile = Robolectric.buildActivity(SettingActivity.class, edit).setup().get();
		EditText name = profile.findViewById(R.id.setting_name);
		assertEquals("Bob", name.getText().toString());
		name.setText("Robert");
		((RadioGroup) profile.findViewById(R.id.setting_gender)).check(R.id.gender_male);
		Spinner country = profile.findViewById(R.id.setting_country);
		country.setSelection(Arrays.asList(profile.getResources().getStringArray(R.array.countries)).indexOf("Germany"));
		ViewGroup form = (ViewGroup) name.getParent();
		form.getChildAt(form.getChildCount() - 1).performClick();
		assertTrue(profile.isFinishing());

		Robolectric.buildActivity(OnlineListActivity.class).setup();
		Map<String, String> posted = server.onlineUsers.get(prefs.getString("userid", ""));
		assertEquals("Robert", posted.get("username"));
		assertEquals("male", posted.get("gender"));
		assertEquals("Germany", posted.get("country"));
	}
}
