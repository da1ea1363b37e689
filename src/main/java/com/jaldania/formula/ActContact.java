/*
 * Hosts three contact pages in a view pager, with three header buttons that jump between them. The
 * adapter supplies the pages, and ContactPageListener repaints the buttons whenever the page
 * changes. toCons, toContact and toClass map to pages 0, 1 and 2.
 */
package com.jaldania.formula;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;

import com.jaldania.formula.ui.BaseActivity;
import com.jaldania.formula.ui.ButtonFont;

public class ActContact extends BaseActivity {

    /**
     * With three pages, an offscreen limit of 3 keeps every page alive on either side of the
     * current one, so swiping never rebuilds a page.
     */
    static int pagerLimit = 3;
    ConsultationFragment consFragment;
    ContactFragment contactFragment;
    ClassContactFragment classFragment;
    private ViewPager viewPager;
    private FragmentPagerAdapter pagerAdapter;
    ButtonFont consButton;
    ButtonFont contactButton;
    ButtonFont classButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.act_contact);

        viewPager = findViewById(R.id.pager_contact);

        consButton = findViewById(R.id.btn_contact_cons);
        contactButton = findViewById(R.id.btn_contact_contact);
        classButton = findViewById(R.id.btn_contact_class);

        pagerAdapter = new ContactPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(pagerLimit);
        viewPager.setOnPageChangeListener(new ContactPageListener(this));
        // Opens on page 1, the one the contact button maps to, so each of the other two pages is
        // one swipe away.
        viewPager.setCurrentItem(1);

    }

    public void toClass(View view) {
        // The check skips re-selecting the page that is already shown.
        if (viewPager.getCurrentItem() != 2) viewPager.setCurrentItem(2);
    }

    public void toCons(View view) {
        if (viewPager.getCurrentItem() != 0) viewPager.setCurrentItem(0);
    }

    public void toContact(View view) {
        if (viewPager.getCurrentItem() != 1) viewPager.setCurrentItem(1);
    }

}
