/*
 * Shows one conversation between the local user and a chosen peer. onCreate reads the peer's name,
 * ids, gender and country from the launching Intent, picks the avatar and flag for the header,
 * opens a ChatStore and loads that pair's saved messages into a MessageAdapter for the list. A
 * send goes through sendMessage, which posts the encrypted text to add_message.php on the host
 * read from the "ip_address" preference, then calls addMessage, which stores the typed text
 * locally, appends it to the shared list and clears the input. The store is opened in onCreate and
 * closed in onDestroy, so every store call must fall between those two. Both the back button and
 * the system back key open OnlineListActivity and finish this screen.
 */
package com.video.withstrangers.chat_module;

import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.mirabel.videocalling.chatwithstrangers.R;

import developer.semojis.Helper.EmojiconEditText;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.video.withstrangers.Ads.AdLoader;

import keyboard.KeyboardWatcher;

import chat.ChatApiClient;
import chat.ChatMessage;
import chat.ChatStore;
import chat.MessageCipher;

import adapter.MessageAdapter;

/**
 * Extends ListActivity, so the message list is the ListView that setListAdapter and getListView
 * reach. ListActivity needs the layout set in onCreate to contain a ListView with the id
 * android:id/list.
 */
public class MessageActivity extends ListActivity {

	/**
	 * Input box for the outgoing message. sendMessage and addMessage each read its current text
	 * separately, and only addMessage clears it, after the store insert has read it.
	 */
	private EmojiconEditText messageInput;
	
	public TextView usernameView;
	/**
	 * Handed to KeyboardWatcher together with messagesLayout and messageInput in onCreate. This
	 * class uses it nowhere else.
	 */
	AppCompatImageView emojiButton;
	LinearLayout messagesLayout;
    /**
     * Header images. profileImage is set from gender in onCreate, and countryFlag is set by
     * showCountryFlag.
     */
    ImageView profileImage,countryFlag;
	
	/**
	 * Local message store. onCreate opens it before getMessages, addMessage uses it for
	 * insertMessage, and onDestroy closes it. It has one owner, this instance, and no other method
	 * here touches it.
	 */
	ChatStore chatStore;
	/**
	 * Static, so the field is shared by every instance of this activity and by any class that
	 * reads it. Each onCreate replaces it with the list for the current pair, and addMessage
	 * appends to whatever list it holds at that moment.
	 */
	public static ArrayList<ChatMessage> messages;
	/**
	 * Static like messages and replaced in every onCreate. The adapter is built on the list object
	 * that messages refers to at that time.
	 */
	public static MessageAdapter messageAdapter;

	/**
	 * friendName, myName, userId, friendId, gender and country come from Intent extras in
	 * onCreate, and serverIp comes from preferences. gender and country can be rewritten by the
	 * empty-string fallbacks below.
	 */
	public  String friendName,myName,userId,friendId,serverIp,country,gender;

	/**
	 * Default shared preferences, read once in onCreate for the server address.
	 */
	private SharedPreferences prefs;
	static Random rand = new Random();

	ArrayList<String> msg_listarray = new ArrayList<String>();
	ArrayList<Integer> msg_status_list = new ArrayList<Integer>();
	ArrayList<String> send_datetime_list = new ArrayList<String>();
	ArrayList<String> recvd_datetime_list = new ArrayList<String>();
	ArrayList<String> Username_list = new ArrayList<String>();


	public ArrayList<NameValuePair> params = new ArrayList<NameValuePair>(2);
	
	

	/**
	 * Steps run in a fixed order. The layout must be set before any findViewById, the views must
	 * be bound before the avatar and flag steps write to them, and the store must be open before
	 * getMessages runs.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

		setContentView(R.layout.message_activity);

		// Each lookup returns null if its id is missing from message_activity. A later call on
		// that view would then throw.
		messageInput = findViewById(R.id.messaging_text);
		usernameView = findViewById(R.id.username);
		emojiButton = findViewById(R.id.emoji_btn);
		messagesLayout = findViewById(R.id.activity_messages);
		profileImage = findViewById(R.id.profile_dp);
		countryFlag = findViewById(R.id.country_img);

		// The ad loader gets this activity as its context and starts loading before any Intent
		// data is read.
		AdLoader loader = new AdLoader(MessageActivity.this);
		loader.load();

		
		// getStringExtra returns null for any key the sender did not put. Only gender has a catch
		// around its use below.
		Intent connIntent = getIntent();
		
		// Get extra data included in the Intent
		

		friendName = connIntent.getStringExtra("username");
		// This class uses myName only to forward it to SettingActivity from the options menu.
		myName = connIntent.getStringExtra("myname");
		// userId is the local user's id. It becomes the "sender" of posted messages, is half of
		// the store lookup key, and is passed to the adapter.
		userId = connIntent.getStringExtra("userid");
		// friendId is the peer's id. It is the "receiver" of posted messages and the other half of
		// the store key.
		friendId = connIntent.getStringExtra("friendid");
		gender = connIntent.getStringExtra("gender");
		country = connIntent.getStringExtra("country");

		// The peer's name is used both as the window title and in the header text view.
		setTitle(friendName);

		usernameView.setText(friendName);
		// The catch handles a missing "gender" extra. gender.equals throws before any image is
		// chosen, the trace is printed, and profileImage keeps whatever image the layout gives it.
		try
		{
			// On an empty string, the only effect is that the field becomes "female". This branch
			// picks no drawable.
			if(gender.equals("")) {
				gender = "female";
			}
			else
				{
				// Only the exact lowercase string female picks the girl drawable. Any other
				// non-empty value, for example Female or male, falls to the else branch and picks
				// boy.
				if (gender != null && gender.equals("female")) {
					profileImage.setImageDrawable(profileImage.getContext().getResources().getDrawable(R.drawable.girl));
				}
				else
					{
					profileImage.setImageDrawable(profileImage.getContext().getResources().getDrawable(R.drawable.boy));
				}
			}
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();
		}

		// This call is outside the try above. If the "country" extra is missing, the
		// NullPointerException from showCountryFlag is not caught here and propagates out of
		// onCreate.
		showCountryFlag();

		// With readAgain false, the defaults in R.xml.preferences are written only if they have
		// never been applied before. Values the user has already changed in AppPreference are
		// kept.
		PreferenceManager.setDefaultValues(this, R.xml.preferences, false);

		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		// serverIp is read only here. A change made in AppPreference while this activity is alive
		// takes effect in sendMessage only after the activity is created again. An absent key
		// gives an empty string, which leaves the URL with no host.
		serverIp = prefs.getString("ip_address", "");

		// The store and the adapter are both created on the base context rather than on the
		// activity itself.
		chatStore = new ChatStore(getBaseContext());

		// Must run before getMessages and any insertMessage. It is paired with close in onDestroy.
		chatStore.open();

		// Loads the stored messages exchanged between userId and friendId. The returned list
		// object is what the adapter receives and what addMessage later appends to.
		messages = chatStore.getMessages(userId, friendId);
		
		// Receives the list and userId. Because addMessage adds to this same list object, a later
		// notifyDataSetChanged is enough to redraw after a new message.
		messageAdapter = new MessageAdapter(getBaseContext(), messages,userId);
        setListAdapter(messageAdapter);
		// Requests a redraw right after the adapter is attached. At this point the list holds
		// exactly what the store returned.
		messageAdapter.notifyDataSetChanged();

		// The watcher gets the root layout, the input box and the emoji button. setup must run
		// before the listener is attached, as it does here.
		KeyboardWatcher keyboardWatcher = new KeyboardWatcher(MessageActivity.this, messagesLayout, messageInput, emojiButton);
		keyboardWatcher.setup();
		keyboardWatcher. setKeyboardListener(new KeyboardWatcher.KeyboardListener() {
			@Override
			public void onKeyboardClosed() {
				// Both callbacks only write a log line at error level under the tag "Keyboard".
				// Nothing else in this class reacts to the keyboard opening or closing.
				Log.e("Keyboard","close");
			}

			@Override
			public void onKeyboardOpened() {
				Log.e("Keyboard","open");
			}
		});
	}

	/**
	 * Sets countryFlag by comparing country, as a full English name, against each branch in turn
	 * with exact, case-sensitive equals, and stops at the first match. country must be non-null,
	 * or the first comparison throws. Example: "United Kingdom" fails every earlier test and lands
	 * on flag_gb. "united kingdom" matches no branch, so the flag is not changed. The method
	 * returns nothing and changes no field except country, which changes only in the empty case.
	 */
	public void showCountryFlag()
	{
		if(country.equals(""))
		{
			// No country given: fall back to India
			country = "India";
			// An empty name is the only input that rewrites country. It shows the same drawable as
			// the explicit India branch further down, so an empty name and India display
			// identically.
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_in));
		}
		else if (country.equals("Andorra"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ad));
		} else if (country.equals("United Arab Emirates"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ae));
		} else if (country.equals("Afghanistan"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_af));
		} else if (country.equals("Antigua and Barbuda"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ag));
		} else if (country.equals("Anguilla"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ai));
		} else if (country.equals("Albania"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_al));
		} else if (country.equals("Armenia"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_am));
		} else if (country.equals("Angola"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ao));
		} else if (country.equals("Antarctica"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_aq));
		} else if (country.equals("Argentina"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ar));
		} else if (country.equals("AmericanSamoa"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_as));
		} else if (country.equals("Austria"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_at));
		} else if (country.equals("Australia"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_au));
		} else if (country.equals("Aruba"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_aw));
		} else if (country.equals("\u00c5land Islands"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ax));
		}  else if (country.equals("Azerbaijan"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_az));
		} else if (country.equals("Bosnia and Herzegovina"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ba));
		} else if (country.equals("Barbados"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_bb));
		} else if (country.equals("Bangladesh"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_bd));
		} else if (country.equals("Belgium"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_be));
		} else if (country.equals("Burkina Faso"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_bf));
		} else if (country.equals("Bulgaria"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_bg));
		} else if (country.equals("Bahrain"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_bh));
		} else if (country.equals("Burundi"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_bi));
		} else if (country.equals("Benin"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_bj));
		} else if (country.equals("Saint Barth\u00e9lemy"))
		{
			// The escaped character is e with an acute accent. As with every branch, a spelling
			// without the accent finds no match.
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_bl));
		} else if (country.equals("Bermuda"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_bm));
		} else if (country.equals("Brunei Darussalam"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_bn));
		} else if (country.equals("Bolivia, Plurinational State of"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_bo));
		} else if (country.equals("Bonaire"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_bq));
		} else if (country.equals("Brazil"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_br));
		} else if (country.equals("Bahamas"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_bs));
		} else if (country.equals("Bhutan"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_bt));
		} else if (country.equals("Bouvet Island"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_bv));
		} else if (country.equals("Botswana"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_bw));
		} else if (country.equals("Belarus"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_by));
		} else if (country.equals("Belize"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_bz));
		} else if (country.equals("Canada"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ca));
		} else if (country.equals("Cocos (Keeling) Islands"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_cc));
		} else if (country.equals("Congo, The Democratic Republic of the"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_cd));
		} else if (country.equals("Central African Republic"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_cf));
		} else if (country.equals("Congo"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_cg));
		} else if (country.equals("Switzerland"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ch));
		} else if (country.equals("Ivory Coast"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ci));
		} else if (country.equals("Cook Islands"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ck));
		} else if (country.equals("Chile"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_cl));
		} else if (country.equals("Cameroon"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_cm));
		} else if (country.equals("China"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_cn));
		} else if (country.equals("Colombia"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_co));
		} else if (country.equals("Costa Rica"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_cr));
		} else if (country.equals("Cuba"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_cu));
		} else if (country.equals("Cape Verde"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_cv));
		} else if (country.equals("Curacao"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_cw));
		} else if (country.equals("Christmas Island"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_cx));
		} else if (country.equals("Cyprus"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_cy));
		} else if (country.equals("Czech Republic"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_cz));
		} else if (country.equals("Germany"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_de));
		} else if (country.equals("Djibouti"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_dj));
		} else if (country.equals("Denmark"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_dk));
		} else if (country.equals("Dominica"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_dm));
		} else if (country.equals("Dominican Republic"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_do));
		} else if (country.equals("Algeria"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_dz));
		} else if (country.equals("Ecuador"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ec));
		} else if (country.equals("Estonia"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ee));
		} else if (country.equals("Egypt"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_eg));
		} else if (country.equals("Western Sahara"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_eh));
		} else if (country.equals("Eritrea"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_er));
		} else if (country.equals("Spain"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_es));
		} else if (country.equals("Ethiopia"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_et));
		} else if (country.equals("Finland"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_fi));
		} else if (country.equals("Fiji"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_fj));
		} else if (country.equals("Falkland Islands (Malvinas)"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_fk));
		} else if (country.equals("Micronesia, Federated States of"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_fm));
		} else if (country.equals("Faroe Islands"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_fo));
		} else if (country.equals("France"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_fr));
		} else if (country.equals("Gabon"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ga));
		} else if (country.equals("United Kingdom"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_gb));
		} else if (country.equals("Grenada"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_gd));
		} else if (country.equals("Georgia"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ge));
		} else if (country.equals("French Guiana"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_gf));
		} else if (country.equals("Guernsey"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_gg));
		} else if (country.equals("Ghana"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_gh));
		} else if (country.equals("Gibraltar"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_gi));
		} else if (country.equals("Greenland"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_gl));
		} else if (country.equals("Gambia"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_gm));
		} else if (country.equals("Guinea"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_gn));
		} else if (country.equals("Guadeloupe"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_gp));
		} else if (country.equals("Equatorial Guinea"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_gq));
		} else if (country.equals("Greece"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_gr));
		} else if (country.equals("South Georgia and the South Sandwich Islands"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_gs));
		} else if (country.equals("Guatemala"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_gt));
		} else if (country.equals("Guam"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_gu));
		} else if (country.equals("Guinea-Bissau"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_gw));
		} else if (country.equals("Guyana"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_gy));
		} else if (country.equals("Hong Kong"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_hk));
		} else if (country.equals("Heard Island and McDonald Islands"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_hm));
		} else if (country.equals("Honduras"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_hn));
		} else if (country.equals("Croatia"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_hr));
		} else if (country.equals("Haiti"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ht));
		} else if (country.equals("Hungary"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_hu));
		} else if (country.equals("Indonesia"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_id));
		} else if (country.equals("Ireland"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ie));
		} else if (country.equals("Israel"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_il));
		} else if (country.equals("Isle of Man"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_im));
		}  else if (country.equals("India"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_in));
		} else if (country.equals("British Indian Ocean Territory"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_io));
		} else if (country.equals("Iraq"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_iq));
		} else if (country.equals("Iran, Islamic Republic of"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ir));
		} else if (country.equals("Iceland"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_is));
		} else if (country.equals("Italy"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_it));
		} else if (country.equals("Jersey"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_je));
		} else if (country.equals("Jamaica"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_jm));
		} else if (country.equals("Jordan"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_jo));
		} else if (country.equals("Japan"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_jp));
		} else if (country.equals("Kenya"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ke));
		} else if (country.equals("Kyrgyzstan"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_kg));
		} else if (country.equals("Cambodia"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_kh));
		} else if (country.equals("Kiribati"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ki));
		} else if (country.equals("Comoros"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_km));
		} else if (country.equals("Saint Kitts and Nevis"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_kn));
		} else if (country.equals("North Korea"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_kp));
		} else if (country.equals("South Korea"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_kr));
		} else if (country.equals("Kuwait"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_kw));
		} else if (country.equals("Cayman Islands"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ky));
		} else if (country.equals("Kazakhstan"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_kz));
		} else if (country.equals("Lao People's Democratic Republic"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_la));
		} else if (country.equals("Lebanon"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_lb));
		} else if (country.equals("Saint Lucia"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_lc));
		} else if (country.equals("Liechtenstein"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_li));
		} else if (country.equals("Sri Lanka"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_lk));
		} else if (country.equals("Liberia"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_lr));
		} else if (country.equals("Lesotho"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ls));
		} else if (country.equals("Lithuania"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_lt));
		} else if (country.equals("Luxembourg"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_lu));
		} else if (country.equals("Latvia"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_lv));
		} else if (country.equals("Libyan Arab Jamahiriya"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ly));
		} else if (country.equals("Morocco"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ma));
		} else if (country.equals("Monaco"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_mc));
		} else if (country.equals("Moldova, Republic of"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_md));
		} else if (country.equals("Montenegro"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_me));
		} else if (country.equals("Saint Martin"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_mf));
		} else if (country.equals("Madagascar"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_mg));
		} else if (country.equals("Marshall Islands"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_mh));
		} else if (country.equals("Macedonia, The Former Yugoslav Republic of"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_mk));
		} else if (country.equals("Mali"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ml));
		} else if (country.equals("Myanmar"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_mm));
		} else if (country.equals("Mongolia"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_mn));
		} else if (country.equals("Macao"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_mo));
		} else if (country.equals("Northern Mariana Islands"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_mp));
		} else if (country.equals("Martinique"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_mq));
		} else if (country.equals("Mauritania"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_mr));
		} else if (country.equals("Montserrat"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ms));
		} else if (country.equals("Malta"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_mt));
		} else if (country.equals("Mauritius"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_mu));
		} else if (country.equals("Maldives"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_mv));
		} else if (country.equals("Malawi"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_mw));
		} else if (country.equals("Mexico"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_mx));
		} else if (country.equals("Malaysia"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_my));
		} else if (country.equals("Mozambique"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_mz));
		} else if (country.equals("Namibia"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_na));
		} else if (country.equals("New Caledonia"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_nc));
		} else if (country.equals("Niger"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ne));
		} else if (country.equals("Norfolk Island"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_nf));
		} else if (country.equals("Nigeria"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ng));
		} else if (country.equals("Nicaragua"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ni));
		} else if (country.equals("Netherlands"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_nl));
		} else if (country.equals("Norway"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_no));
		} else if (country.equals("Nepal"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_np));
		} else if (country.equals("Nauru"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_nr));
		} else if (country.equals("Niue"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_nu));
		} else if (country.equals("New Zealand"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_nz));
		} else if (country.equals("Oman"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_om));
		} else if (country.equals("Panama"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_pa));
		} else if (country.equals("Peru"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_pe));
		} else if (country.equals("French Polynesia"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_pf));
		} else if (country.equals("Papua New Guinea"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_pg));
		} else if (country.equals("Philippines"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ph));
		} else if (country.equals("Pakistan"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_pk));
		} else if (country.equals("Poland"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_pl));
		} else if (country.equals("Saint Pierre and Miquelon"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_pm));
		} else if (country.equals("Pitcairn"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_pn));
		} else if (country.equals("Puerto Rico"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_pr));
		} else if (country.equals("Palestinian Territory, Occupied"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ps));
		} else if (country.equals("Portugal"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_pt));
		} else if (country.equals("Palau"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_pw));
		} else if (country.equals("Paraguay"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_py));
		} else if (country.equals("Qatar"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_qa));
		} else if (country.equals("R\u00e9union"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_re));
		} else if (country.equals("Romania"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ro));
		} else if (country.equals("Serbia"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_rs));
		} else if (country.equals("Russia"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ru));
		} else if (country.equals("Rwanda"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_rw));
		} else if (country.equals("Saudi Arabia"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_sa));
		} else if (country.equals("Solomon Islands"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_sb));
		} else if (country.equals("Seychelles"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_sc));
		} else if (country.equals("Sudan"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_sd));
		} else if (country.equals("Sweden"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_se));
		} else if (country.equals("Singapore"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_sg));
		} else if (country.equals("Saint Helena, Ascension and Tristan Da Cunha"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_sh));
		} else if (country.equals("Slovenia"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_si));
		} else if (country.equals("Svalbard and Jan Mayen"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_sj));
		} else if (country.equals("Slovakia"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_sk));
		} else if (country.equals("Sierra Leone"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_sl));
		} else if (country.equals("San Marino"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_sm));
		} else if (country.equals("Senegal"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_sn));
		} else if (country.equals("Somalia"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_so));
		} else if (country.equals("Suriname"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_sr));
		} else if (country.equals("South Sudan"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ss));
		} else if (country.equals("Sao Tome and Principe"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_st));
		} else if (country.equals("El Salvador"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_sv));
		} else if (country.equals("Sint Maarten"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_sx));
		} else if (country.equals("Syrian Arab Republic"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_sy));
		} else if (country.equals("Swaziland"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_sz));
		} else if (country.equals("Turks and Caicos Islands"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_tc));
		} else if (country.equals("Chad"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_td));
		} else if (country.equals("French Southern Territories"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_tf));
		} else if (country.equals("Togo"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_tg));
		} else if (country.equals("Thailand"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_th));
		} else if (country.equals("Tajikistan"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_tj));
		} else if (country.equals("Tokelau"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_tk));
		} else if (country.equals("East Timor"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_tl));
		} else if (country.equals("Turkmenistan"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_tm));
		} else if (country.equals("Tunisia"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_tn));
		} else if (country.equals("Tonga"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_to));
		} else if (country.equals("Turkey"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_tr));
		} else if (country.equals("Trinidad and Tobago"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_tt));
		} else if (country.equals("Tuvalu"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_tv));
		} else if (country.equals("Taiwan"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_tw));
		} else if (country.equals("Tanzania, United Republic of"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_tz));
		} else if (country.equals("Ukraine"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ua));
		} else if (country.equals("Uganda"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ug));
		} else if (country.equals("U.S. Minor Outlying Islands"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_um));
		} else if (country.equals("United States"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_us));
		} else if (country.equals("Uruguay"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_uy));
		} else if (country.equals("Uzbekistan"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_uz));
		} else if (country.equals("Holy See (Vatican City State)"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_va));
		} else if (country.equals("Saint Vincent and the Grenadines"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_vc));
		} else if (country.equals("Venezuela, Bolivarian Republic of"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ve));
		} else if (country.equals("Virgin Islands, British"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_vg));
		} else if (country.equals("Virgin Islands, U.S."))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_vi));
		} else if (country.equals("Viet Nam"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_vn));
		} else if (country.equals("Vanuatu"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_vu));
		} else if (country.equals("Wallis and Futuna"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_wf));
		} else if (country.equals("Samoa"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ws));
		} else if (country.equals("Kosovo"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_xk));
		} else if (country.equals("Yemen"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_ye));
		} else if (country.equals("Mayotte"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_yt));
		} else if (country.equals("South Africa"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_za));
		} else if (country.equals("Zambia"))
		{
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_zm));
		} else if (country.equals("Zimbabwe"))
		{
			// This is the last branch. A name that matched nothing above falls out of the chain
			// with no else, so countryFlag keeps its previous image and country keeps its value.
			countryFlag.setImageDrawable(countryFlag.getContext().getResources().getDrawable(R.drawable.flag_zw));
		}
	}
	/**
	 * Has the signature of a layout onClick handler. It starts a new OnlineListActivity and
	 * finishes this one, so going back from the list does not return to this chat.
	 */
	public void  back_nav(View view)
	{
		Intent chat_list = new Intent(getApplicationContext(),OnlineListActivity.class);
		startActivity(chat_list);
		finish();
	}

	@Override
	public void onBackPressed() {
		// Overrides the default without calling super. Instead of only finishing, it always starts
		// a fresh OnlineListActivity first, the same behaviour as back_nav.
		Intent chat_list = new Intent(getApplicationContext(),OnlineListActivity.class);
		startActivity(chat_list);
		finish();
	}

	/**
	 * Inflates R.menu.setting. Returning true makes the menu show.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.setting, menu);
		return true;
	}

	/**
	 * Builds an Intent for the two known items and starts it. Any other id is passed to the
	 * superclass, which returns its own answer.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		Intent intent = null;

		switch (item.getItemId()) {

		case R.id.action_settings:
			// AppPreference is started with no extras. The "ip_address" value that sendMessage
			// uses is edited there, but this activity re-reads it only in onCreate.
			intent = new Intent(this, AppPreference.class);
			break;
		case  R.id.profile_settings:
			// SettingActivity receives the local user's name and id under the same keys this
			// activity read them from.
			intent = new Intent(this, SettingActivity.class);
			intent.putExtra("myname",myName);
			intent.putExtra("userid",userId);
			break;

		default:
			// Unhandled ids return here directly, so the code below runs only for the two cases
			// above.
			return super.onOptionsItemSelected(item);

		}
		// Both handled cases assign an Intent before the break, so this check always passes when
		// it is reached.
		if (intent != null)
			this.startActivity(intent);

		// Returning true marks the item as handled, which stops further dispatch.
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// Closes the store opened in onCreate before super tears the activity down. No store call,
		// including addMessage, may run after this point.
		chatStore.close();
		super.onDestroy();
	}

	/**
	 * Has the signature of a layout onClick handler. It encrypts the trimmed input, posts it to
	 * the server with sender, receiver, time and status, then calls addMessage to store and show
	 * the message locally. Nothing is sent or stored when the encrypted string is empty.
	 */
	public void sendMessage(View view) {

		// Trimming applies only to the text that gets encrypted and sent. addMessage later reads
		// the input box again, untrimmed, so the local copy can keep leading or trailing spaces
		// that the sent copy lacks.
		String message = messageInput.getText().toString().trim();
		// From here on, message holds MessageCipher's output, and that is what the server receives
		// in the "message" parameter.
		message = MessageCipher.encrypt(message);

		byte []buffEncode = new byte[0];
		try {
			buffEncode = messageInput.getText().toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		String body = Base64.encodeToString(buffEncode,Base64.DEFAULT);

		// A 24-hour clock, zero-padded, in the device's default time zone. For example, 9:05:07 pm
		// formats its time part as 21:05:07. This value goes only to the server, and addMessage
		// takes its own timestamp.
		String datetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		
		// The length test runs on the encrypted string, not on the raw input.
		if(message.length() > 0) {

			// The 2 is only an initial capacity. The list grows to hold the five parameters added
			// below.
			List<NameValuePair> postParams = new ArrayList<NameValuePair>(2);
			postParams.add(new BasicNameValuePair("sender",userId));
			postParams.add(new BasicNameValuePair("receiver",friendId));
			postParams.add(new BasicNameValuePair("date_time",datetime));
			postParams.add(new BasicNameValuePair("message",message));
			// Status 0 matches the status addMessage gives the local copy, so both records start
			// in the same state.
			postParams.add(new BasicNameValuePair("status","0"));

			// The URL is built on each send from the serverIp read in onCreate. The return value
			// of makeHttpRequest is not used, so addMessage runs whenever this call returns
			// without throwing.
			ChatApiClient.makeHttpRequest("http://" + serverIp +"/chatappapi/add_message.php", "POST", postParams);

			// This must run before the input is cleared, because addMessage reads the text from
			// the input box itself rather than taking it as a parameter.
			addMessage();
		}
	}

	/**
	 * Stores the current input text as a new message from userId to friendId, appends the stored
	 * record to messages, scrolls to it, refreshes the list and clears the box. It relies on
	 * chatStore being open and on messages being the list the adapter was built on.
	 */
	void addMessage() {
		// This timestamp is taken separately from the one sendMessage posted. If the two calls
		// straddle a second boundary, the local and server times differ by a second.
		String datetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		// Stores the untrimmed plain text, not the encrypted form that was sent, with status 0.
		// The ChatMessage returned by the store is the object added to the list.
		ChatMessage m = chatStore.insertMessage(userId, friendId, datetime, messageInput.getText().toString(), 0);
		// Appends to the static list, which is the same list object the adapter received in the
		// latest onCreate.
		messages.add(m);

		// Selecting index size minus one scrolls to the new message. The index is never negative
		// here because an element was just added.
		getListView().setSelection(messages.size() - 1);
		messageAdapter.notifyDataSetChanged();

		// Cleared last because insertMessage above reads this same text. Clearing it earlier would
		// store an empty message.
		messageInput.setText("");

	}

}
