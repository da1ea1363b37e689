/*
 * Click handler for the class form's send button; each tap calls submitForm, which validates
 * before any request is sent.
 */
package com.jaldania.formula;

import android.view.View;

class ClassSendClickListener implements View.OnClickListener {
    final ClassContactFragment fragment;

    ClassSendClickListener(ClassContactFragment classContactFragment) {
        fragment = classContactFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submitForm();
    }
}
