/*
 * After a successful send, closes the progress dialog and shows a sent confirmation on the UI
 * thread; any exception is swallowed.
 */
package com.jaldania.formula;

import com.jaldania.formula.d.DialogHelper;

class ContactSentRunnable implements Runnable {

    final ContactFragment fragment;

    ContactSentRunnable(ContactFragment f) {
        fragment = f;
    }

    @Override
    public void run() {
        try {
            fragment.progressDialog.dismiss();
            DialogHelper.showMessage(fragment.getActivity(), fragment.getString(R.string.contact), fragment.getString(R.string.contact_message_sent));
        } catch (Exception e){}
    }

}
