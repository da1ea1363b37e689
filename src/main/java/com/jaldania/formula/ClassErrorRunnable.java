/*
 * Runs on the UI thread after a failed class request: it dismisses the loading dialog, then shows
 * the message via DialogHelper.showError, and ignores any exception, such as one from a detached
 * fragment.
 */
package com.jaldania.formula;

import com.jaldania.formula.d.DialogHelper;

class ClassErrorRunnable implements Runnable {
    final ClassContactFragment fragment;
    final String message;

    ClassErrorRunnable(ClassContactFragment classContactFragment, String response) {
        fragment = classContactFragment;
        message = response;
    }

    @Override
    public void run() {
        try {
            fragment.loadingDialog.dismiss();
            DialogHelper.showError(fragment, fragment.getActivity(), message);
        } catch (Exception e) {
        }
    }
}
