/*
 * Class-request form. onCreateView inflates the layout, caches the text fields and four spinners,
 * gives each spinner a listener that restyles its selected text, and wires the send button to
 * submitForm. submitForm runs validateForm, shows the loading dialog and passes the field values
 * to WebServiceClient.sendClassRequest, with this fragment as the callback. The reply arrives
 * through onSuccess or onResponse, which post ClassSuccessRunnable or ClassErrorRunnable to the UI
 * thread; those dismiss the loading dialog and show a result dialog. onRetry starts the whole
 * submit again.
 */
package com.jaldania.formula;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.widget.Spinner;

import com.jaldania.formula.d.ErrorListener;
import com.jaldania.formula.g.ResponseListener;
import com.jaldania.formula.g.WebServiceClient;
import com.jaldania.formula.ui.ConnectingDialog;
import com.jaldania.formula.ui.EditTextFont;

public class ClassContactFragment extends Fragment implements ErrorListener, ResponseListener {
    /**
     * Shared with ClassSuccessRunnable and ClassErrorRunnable, which dismiss it; it is created in
     * onCreateView, so submitForm needs the view to exist first.
     */
    ConnectingDialog loadingDialog;
    private EditTextFont nameField;
    private EditTextFont emailField;
    private EditTextFont phoneField;
    /**
     * The spinners are package-private so the selection listeners can read getSelectedView from
     * them.
     */
    Spinner fieldSpinner;
    Spinner genderSpinner;
    Spinner genderTcSpinner;
    Spinner gradeSpinner;
    private EditTextFont locationField;
    private EditTextFont requestField;

    public static ClassContactFragment newInstance() {
        return new ClassContactFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_class, container, false);
        // Keeps the soft keyboard hidden when the form opens instead of raising it for the first
        // text field.
        getActivity().getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        loadingDialog = new ConnectingDialog(getActivity());
        nameField = v.findViewById(R.id.edt_contact_name);
        emailField = v.findViewById(R.id.edt_contact_email);
        phoneField = v.findViewById(R.id.edt_contact_phone);
        gradeSpinner = v.findViewById(R.id.edt_contact_grade);
        genderSpinner = v.findViewById(R.id.edt_contact_gender);
        genderTcSpinner = v.findViewById(R.id.edt_contact_gender_tc);
        fieldSpinner = v.findViewById(R.id.edt_contact_field);
        requestField = v.findViewById(R.id.edt_contact_request);
        locationField = v.findViewById(R.id.edt_contact_location);
        // Each spinner gets its own listener that draws position 0 gray and any other position
        // black.
        gradeSpinner.setOnItemSelectedListener(new GradeSelectedListener(this));
        genderSpinner.setOnItemSelectedListener(new GenderSelectedListener(this));
        genderTcSpinner.setOnItemSelectedListener(new GenderTcSelectedListener(this));
        fieldSpinner.setOnItemSelectedListener(new FieldSelectedListener(this));
        v.findViewById(R.id.btn_contact_send).setOnClickListener(new ClassSendClickListener(this));
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Checks fields in a fixed order (name, request text, email, phone) and stops at the first
     * failure, focusing that field and setting its error, so at most one error shows. Location and
     * the spinners are not checked.
     */
    private boolean validateForm() {
        // Writes the trimmed text back into the field so the checks count no outer spaces: "  ab "
        // becomes "ab" and then fails the 3-character rule.
        nameField.setText(nameField.getText().toString().trim());
        requestField.setText(requestField.getText().toString().trim());
        // Name must be Persian letters or spaces, at least 3 characters
        if (!nameField.getText().toString().matches("[ \\u0600-\\u06FF\\uFB8A\\u067E\\u0686\\u06AF]*") || nameField.getText().toString().length() < 3) {
            nameField.requestFocus();
            nameField.setErrorC(getString(R.string.enter_valid_name));
            return false;
        } else if (requestField.getText().toString().length() < 3) {
            requestField.requestFocus();
            requestField.setErrorC(getString(R.string.enter_valid_text));
            return false;
        } else if (Patterns.EMAIL_ADDRESS.matcher(emailField.getText().toString()).matches()) {
            // Exactly 11 ASCII digits are needed: "01234567890" passes, "0123-456789" fails on the
            // dash, and "0123456789" fails on length.
            if (phoneField.getText().toString().matches("[0-9]*") && phoneField.getText().toString().length() == 11) {
                return true;
            }
            phoneField.requestFocus();
            phoneField.setErrorC(getString(R.string.enter_valid_phone));
            return false;
        } else {
            emailField.requestFocus();
            emailField.setErrorC(getString(R.string.enter_valid_email));
            return false;
        }
    }

    public void submitForm() {
        if (validateForm()) {
            loadingDialog.show();
            // Grade is always sent as its selected text, even at position 0, while field and both
            // gender spinners send null at position 0, the entry the listeners draw gray. Name and
            // request go out already trimmed by validateForm.
            new WebServiceClient(getActivity()).sendClassRequest(this, nameField.getText().toString(), emailField.getText().toString(), phoneField.getText().toString(), gradeSpinner.getSelectedItem().toString(), fieldSpinner.getSelectedItemPosition() > 0 ? fieldSpinner.getSelectedItem().toString() : null, genderSpinner.getSelectedItemPosition() > 0 ? genderSpinner.getSelectedItem().toString() : null, genderTcSpinner.getSelectedItemPosition() > 0 ? genderTcSpinner.getSelectedItem().toString() : null, locationField.getText().toString(), requestField.getText().toString());
        }
    }

    /**
     * Callbacks may arrive off the UI thread, so dialog work is posted with runOnUiThread. An
     * answer that comes after the form has left its screen is dropped.
     */
    @Override
    public void onSuccess(Object obj) {
        Activity activity = getActivity();
        if (activity != null)
            activity.runOnUiThread(new ClassSuccessRunnable(this));
    }

    @Override
    public void onResponse(String message) {
        // The message reaches ClassErrorRunnable, which shows it through DialogHelper.showError.
        Activity activity = getActivity();
        if (activity != null)
            activity.runOnUiThread(new ClassErrorRunnable(this, message));
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onRetry() {
        // Reruns the full submit, so the fields are validated again and a new request is sent with
        // their current values.
        submitForm();
    }
}
