/*
 * Click handler for the consultation form's send button; each tap calls submitForm, which
 * validates before sending.
 */
package com.jaldania.formula;

import android.view.View;

class ConsultSendClickListener implements View.OnClickListener {
    final ConsultationFragment fragment;

    ConsultSendClickListener(ConsultationFragment consultationFragment) {
        fragment = consultationFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.submitForm();
    }
}
