/*
 * Contact form page that checks its four fields, sends them through WebServiceClient and reports
 * the outcome. A send tap or a retry runs sendContact. sendContact shows the progress dialog only
 * when validation passes. Both service callbacks post runnables to the UI thread that close the
 * dialog and show a message. The fragment is also the ErrorListener for the failure dialog, so its
 * retry resends the form.
 */
package com.jaldania.formula;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.jaldania.formula.d.ErrorListener;
import com.jaldania.formula.g.ResponseListener;
import com.jaldania.formula.g.WebServiceClient;
import com.jaldania.formula.ui.ConnectingDialog;
import com.jaldania.formula.ui.EditTextFont;

public class ContactFragment extends Fragment implements ErrorListener, ResponseListener {

	private EditTextFont nameInput;
	private EditTextFont emailInput;
	private EditTextFont subjectInput;
	private EditTextFont messageInput;
	/**
	 * Package-visible so the result runnables can dismiss it; it is created in onCreateView, so it
	 * exists only once the view is built.
	 */
	ConnectingDialog progressDialog;

	public static ContactFragment newInstance() {
		return new ContactFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.frag_contact, container, false);
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		progressDialog = new ConnectingDialog(getActivity());

		nameInput = rootView.findViewById(R.id.edt_contact_name);
		emailInput = rootView.findViewById(R.id.edt_contact_email);
		subjectInput = rootView.findViewById(R.id.edt_contact_subject);
		messageInput = rootView.findViewById(R.id.edt_contact_message);

		rootView.findViewById(R.id.btn_contact_send).setOnClickListener(new ContactSendListener(this));

		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Validation runs again before resending, so any edits made since the failure are sent.
	 */
	@Override
	public void onRetry() {
		sendContact();
	}

	/**
	 * Cancelling the error dialog leaves the form as it is.
	 */
	@Override
	public void onCancelled() {}

	/**
	 * An answer that comes after the form has left its screen is dropped.
	 */
	@Override
	public void onSuccess(Object object) {
		Activity activity = getActivity();
		if (activity != null)
			activity.runOnUiThread(new ContactSentRunnable(this));
	}

	/**
	 * Receives the reply text that ContactErrorRunnable shows as an error; a reply arriving after
	 * the activity is gone is dropped.
	 */
	@Override
	public void onResponse(String response) {
		Activity activity = getActivity();
		if (activity != null)
			activity.runOnUiThread(new ContactErrorRunnable(this, response));
	}

	/**
	 * Trims name, subject and message in place, then checks name, subject, message and email in
	 * that order, stopping at the first bad field, which gets focus and an error. An empty name
	 * matches the pattern, so the length check is what rejects it. For example, a two-letter name
	 * with a bad email marks only the name.
	 */
	private boolean validateForm() {

		boolean valid = false;

		nameInput.setText(nameInput.getText().toString().trim());
		subjectInput.setText(subjectInput.getText().toString().trim());
		messageInput.setText(messageInput.getText().toString().trim());

		// the name must be written in Persian letters
		if (!nameInput.getText().toString().matches("[ \\u0600-\\u06FF\\uFB8A\\u067E\\u0686\\u06AF]*") || nameInput.getText().toString().length() < 3) {
			nameInput.requestFocus();
			nameInput.setErrorC(getString(R.string.enter_valid_name));
		} else if (subjectInput.getText().toString().length() < 3) {
			subjectInput.requestFocus();
			subjectInput.setErrorC(getString(R.string.enter_valid_text));
		} else if (messageInput.getText().toString().length() < 3) {
			messageInput.requestFocus();
			messageInput.setErrorC(getString(R.string.enter_valid_text));
		} else if (!Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().toString()).matches()) {
			emailInput.requestFocus();
			emailInput.setErrorC(getString(R.string.enter_valid_email));
		} else
			valid = true;

		return valid;
	}

	public void sendContact () {
		if (validateForm()) {
			// The dialog is shown before the request so the result runnables always have one to
			// dismiss.
			progressDialog.show();
			new WebServiceClient(getActivity()).contact(this,
					nameInput.getText().toString(),
					emailInput.getText().toString(),
					subjectInput.getText().toString(),
					messageInput.getText().toString()
			);
		}
	}
}
