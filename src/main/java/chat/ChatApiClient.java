package chat;

import android.util.Log;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChatApiClient {

	// Android forbids the network on the main thread: the request runs here and is waited for.
	private static final ExecutorService network = Executors.newSingleThreadExecutor();

	/** Sends the params form-encoded in the request body; null when the request fails. */
	public static JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
		try {
			return network.submit(() -> request(url, method, params)).get();
		} catch (Exception e) {
			Log.e("ChatApiClient", method + " " + url + " failed", e);
			return null;
		}
	}

	private static JSONObject request(String url, String method, List<NameValuePair> params) throws Exception {
		StringBuilder form = new StringBuilder();
		for (NameValuePair p : params) {
			if (form.length() > 0)
				form.append('&');
			form.append(URLEncoder.encode(p.getName(), "UTF-8")).append('=')
					.append(URLEncoder.encode(p.getValue(), "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod(method);
		conn.setConnectTimeout(5000);
		conn.setReadTimeout(10000);
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		try (OutputStream out = conn.getOutputStream()) {
			out.write(form.toString().getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = conn.getInputStream()) {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0; )
				body.write(buf, 0, n);
			return new JSONObject(body.toString("UTF-8"));
		} finally {
			conn.disconnect();
		}
	}
}
