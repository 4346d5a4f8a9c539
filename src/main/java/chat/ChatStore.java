package chat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class ChatStore extends SQLiteOpenHelper {

	private SQLiteDatabase db;

	public ChatStore(Context context) {
		super(context, "chat.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE messages (id INTEGER PRIMARY KEY AUTOINCREMENT, sender TEXT, receiver TEXT, "
				+ "date_time TEXT, message TEXT, status INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void open() {
		db = getWritableDatabase();
	}

	/** The messages between the two users, both directions, oldest first. */
	public ArrayList<ChatMessage> getMessages(String userId, String friendId) {
		ArrayList<ChatMessage> list = new ArrayList<ChatMessage>();
		Cursor c = db.query("messages", null, "(sender = ? AND receiver = ?) OR (sender = ? AND receiver = ?)",
				new String[] { userId, friendId, friendId, userId }, null, null, "id");
		while (c.moveToNext()) {
			ChatMessage m = new ChatMessage();
			m.id = c.getLong(0);
			m.sender = c.getString(1);
			m.receiver = c.getString(2);
			m.dateTime = c.getString(3);
			m.message = c.getString(4);
			m.status = c.getInt(5);
			list.add(m);
		}
		c.close();
		return list;
	}

	public ChatMessage insertMessage(String sender, String receiver, String dateTime, String message, int status) {
		ContentValues values = new ContentValues();
		values.put("sender", sender);
		values.put("receiver", receiver);
		values.put("date_time", dateTime);
		values.put("message", message);
		values.put("status", status);
		ChatMessage m = new ChatMessage();
		m.id = db.insert("messages", null, values);
		m.sender = sender;
		m.receiver = receiver;
		m.dateTime = dateTime;
		m.message = message;
		m.status = status;
		return m;
	}
}
