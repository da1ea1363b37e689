/*
 * Each public method names a form and lists its fields. send encodes the non-null fields into one
 * body, then starts a new thread running a Request that holds the full URL and the
 * connection-failure text. Request posts the body, reads the reply and picks the callback by
 * status code. Requests share no state, so several may run at once.
 */
package com.jaldania.formula.g;

import android.content.Context;

import com.jaldania.formula.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends the contact forms to the web service at the web_service_url setting, form-encoded and off
 * the UI thread. An accepted form calls onSuccess with the answer; a refusal or a failed
 * connection calls onResponse with the message to show.
 */
public class WebServiceClient {

	private final Context context;

	public WebServiceClient(Context context) {
		this.context = context;
	}

	public void contact(ResponseListener listener, String name, String email, String subject, String message) {
		send(listener, "contact", "name", name, "email", email, "subject", subject, "message", message);
	}

	public void sendConsRequest(ResponseListener listener, String name, String email, String phone, String grade,
			String field, String gender, String genderTc, String location, String request) {
		sendRequest("consultation", listener, name, email, phone, grade, field, gender, genderTc, location, request);
	}

	public void sendClassRequest(ResponseListener listener, String name, String email, String phone, String grade,
			String field, String gender, String genderTc, String location, String request) {
		sendRequest("class", listener, name, email, phone, grade, field, gender, genderTc, location, request);
	}

	/**
	 * The consultation and class request forms share their fields.
	 */
	private void sendRequest(String form, ResponseListener listener, String name, String email, String phone,
			String grade, String field, String gender, String genderTc, String location, String request) {
		send(listener, form, "name", name, "email", email, "phone", phone, "grade", grade, "field", field,
				"gender", gender, "gender_tc", genderTc, "location", location, "request", request);
	}

	/**
	 * Pairs are name, value in turn; a null value is left out.
	 */
	private void send(ResponseListener listener, String form, String... pairs) {
		StringBuilder body = new StringBuilder();
		try {
			for (int i = 0; i < pairs.length; i += 2) {
				// Only null drops a field; an empty string is still sent, for example as location=
				// with nothing after it.
				if (pairs[i + 1] == null)
					continue;
				// The separator is added only once the body holds a field, so a skipped first pair
				// leaves no leading '&'; the pairs name, "a b", email, null give name=a+b.
				if (body.length() > 0)
					body.append('&');
				body.append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
			}
		} catch (IOException e) {
			// URLEncoder reports an unknown charset with an IOException subtype; UTF-8 is always
			// supported, so this is not expected to run.
			throw new IllegalStateException(e);
		}
		// The form name is appended directly after the base URL, and both strings are read here,
		// on the calling thread.
		new Thread(new Request(listener, context.getString(R.string.web_service_url) + form, body.toString(),
				context.getString(R.string.error_connection))).start();
	}

	static class Request implements Runnable {
		final ResponseListener listener;
		final String url;
		final String body;
		final String failure;

		Request(ResponseListener listener, String url, String body, String failure) {
			this.listener = listener;
			this.url = url;
			this.body = body;
			this.failure = failure;
		}

		@Override
		public void run() {
			String answer;
			int code;
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				// Connecting and reading may each wait up to 10 seconds before an IOException ends
				// in the failure text.
				connection.setConnectTimeout(10000);
				connection.setReadTimeout(10000);
				// Enabling output makes the connection send the body as a POST.
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = connection.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
				code = connection.getResponseCode();
				// From 400 up the body is on the error stream, which may be null; the loop then
				// reads nothing and answer is empty.
				InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int length;
				while (in != null && (length = in.read(buffer)) > 0)
					bytes.write(buffer, 0, length);
				connection.disconnect();
				answer = bytes.toString("UTF-8");
			} catch (IOException e) {
				listener.onResponse(failure);
				return;
			}
			// Only 200 counts as accepted: a 201 or a 400 passes its body text to onResponse.
			if (code == HttpURLConnection.HTTP_OK)
				listener.onSuccess(answer);
			else
				listener.onResponse(answer);
		}
	}
}
