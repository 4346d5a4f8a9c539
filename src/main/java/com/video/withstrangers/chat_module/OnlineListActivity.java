package com.video.withstrangers.chat_module;

import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mirabel.videocalling.chatwithstrangers.R;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import chat.ChatApiClient;

public class OnlineListActivity extends ListActivity {

	public String serverIp, myName, userId;
	ArrayList<JSONObject> users = new ArrayList<JSONObject>();
	ArrayList<String> rows = new ArrayList<String>();
	ArrayAdapter<String> usersAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		usersAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows);
		setListAdapter(usersAdapter);
	}

	@Override
	public void onResume() {
		super.onResume();

		PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		serverIp = prefs.getString("ip_address", "");
		userId = prefs.getString("userid", "");
		if (userId.equals("")) {
			userId = UUID.randomUUID().toString();
			prefs.edit().putString("userid", userId).apply();
		}
		myName = prefs.getString("myname", "");

		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("userid", userId));
		postParams.add(new BasicNameValuePair("username", myName));
		postParams.add(new BasicNameValuePair("gender", prefs.getString("gender", "")));
		postParams.add(new BasicNameValuePair("country", prefs.getString("country", "")));
		JSONObject reply = ChatApiClient.makeHttpRequest("http://" + serverIp + "/chatappapi/online_users.php", "POST", postParams);

		users.clear();
		rows.clear();
		JSONArray online = reply == null ? null : reply.optJSONArray("users");
		for (int i = 0; online != null && i < online.length(); i++) {
			JSONObject user = online.optJSONObject(i);
			users.add(user);
			rows.add(user.optString("username") + " - " + user.optString("country"));
		}
		usersAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		JSONObject user = users.get(position);
		Intent chat = new Intent(this, MessageActivity.class);
		chat.putExtra("username", user.optString("username"));
		chat.putExtra("myname", myName);
		chat.putExtra("userid", userId);
		chat.putExtra("friendid", user.optString("userid"));
		chat.putExtra("gender", user.optString("gender"));
		chat.putExtra("country", user.optString("country"));
		startActivity(chat);
	}
}
