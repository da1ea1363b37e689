/*
 * Runs on the UI thread after a successful consultation request: it dismisses the loading dialog,
 * then shows the message-sent dialog; exceptions, such as getString on a detached fragment, are
 * caught and ignored.
 */
package com.jaldania.formula;

import com.jaldania.formula.d.DialogHelper;

class ConsultSuccessRunnable implements Runnable {
    final ConsultationFragment fragment;

    ConsultSuccessRunnable(ConsultationFragment consultationFragment) {
        fragment = consultationFragment;
    }

    @Override
    public void run() {
        try {
            fragment.loadingDialog.dismiss();
            DialogHelper.showMessage(fragment.getActivity(), fragment.getString(R.string.contact), fragment.getString(R.string.contact_message_sent));
        } catch (Exception e) {
        }
    }
}
