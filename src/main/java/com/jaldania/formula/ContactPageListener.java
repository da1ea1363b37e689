/*
 * Keeps the three ActContact header buttons in step with the pager. On each page selection, all
 * three get the normal background, then the button for the new page gets the active one: 0 for
 * consultation, 1 for contact, 2 for class.
 */
package com.jaldania.formula;

import android.support.v4.view.ViewPager;

class ContactPageListener implements ViewPager.OnPageChangeListener {

    final ActContact contact;

    ContactPageListener(ActContact act) {
        contact = act;
    }

    @Override
    public void onPageSelected(int i) {
        // Resetting all three first means an index outside 0 to 2 leaves no button active.
        contact.consButton.setBackgroundResource(R.drawable.bg_button_on_click);
        contact.contactButton.setBackgroundResource(R.drawable.bg_button_on_click);
        contact.classButton.setBackgroundResource(R.drawable.bg_button_on_click);
        switch (i) {
            case 0:
                contact.consButton.setBackgroundResource(R.drawable.bg_button_active);
                break;
            case 1:
                contact.contactButton.setBackgroundResource(R.drawable.bg_button_active);
                break;
            case 2:
                contact.classButton.setBackgroundResource(R.drawable.bg_button_active);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
