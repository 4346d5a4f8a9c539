package adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirabel.videocalling.chatwithstrangers.R;

import java.util.ArrayList;

import chat.ChatMessage;

public class MessageAdapter extends ArrayAdapter<ChatMessage> {

	private final String userId;

	public MessageAdapter(Context context, ArrayList<ChatMessage> messages, String userId) {
		super(context, R.layout.message_row, messages);
		this.userId = userId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(R.layout.message_row, parent, false);
		ChatMessage m = getItem(position);
		boolean own = userId != null && userId.equals(m.sender);
		TextView text = row.findViewById(R.id.message_text);
		text.setText(m.message);
		text.setBackgroundColor(getContext().getResources().getColor(own ? R.color.own_message : R.color.friend_message));
		((TextView) row.findViewById(R.id.message_time)).setText(m.dateTime);
		((LinearLayout) row).setGravity(own ? Gravity.END : Gravity.START);
		return row;
	}
}
