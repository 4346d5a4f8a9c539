package chat;

public class ChatMessage {

	public long id;
	public String sender;
	public String receiver;
	public String dateTime;
	public String message;
	public int status;
}
