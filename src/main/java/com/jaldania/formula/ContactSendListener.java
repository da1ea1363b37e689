/*
 * Forwards taps on the send button to ContactFragment.sendContact, which validates before sending.
 */
package com.jaldania.formula;

import android.view.View;

class ContactSendListener implements View.OnClickListener {

    final ContactFragment fragment;

    ContactSendListener(ContactFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View view) {
        fragment.sendContact();
    }

}
