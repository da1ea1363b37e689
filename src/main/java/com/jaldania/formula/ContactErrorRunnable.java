/*
 * After a failed contact request, closes the progress dialog and shows the reply in an error
 * dialog whose retry returns to the fragment; exceptions are swallowed.
 */
package com.jaldania.formula;

import com.jaldania.formula.d.DialogHelper;

class ContactErrorRunnable implements Runnable {

    final ContactFragment fragment;
    final String message;

    ContactErrorRunnable(ContactFragment f, String response) {
        fragment = f;
        message = response;
    }

    @Override
    public void run() {
        try {
            fragment.progressDialog.dismiss();
            DialogHelper.showError(fragment, fragment.getActivity(), message);
        } catch (Exception e){}
    }

}
