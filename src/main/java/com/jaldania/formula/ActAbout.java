/*
 * Shows the about screen and makes the links inside its text tappable by giving that text view the
 * link movement method, so taps on link spans open them.
 */
package com.jaldania.formula;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;

import com.jaldania.formula.ui.BaseActivity;
import com.jaldania.formula.ui.TextViewFont;

public class ActAbout extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_about);
        TextViewFont txtAbout = findViewById(R.id.txt_about);
        txtAbout.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
