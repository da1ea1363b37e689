/*
 * Pager adapter for ActContact that creates the page fragments and stores each new one in the
 * matching ActContact field so the activity can reach it.
 */
package com.jaldania.formula;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ContactPagerAdapter extends FragmentPagerAdapter {
    final ActContact activity;

    public ContactPagerAdapter(ActContact actContact, FragmentManager fm) {
        super(fm);
        activity = actContact;
    }

    @Override
    public Fragment getItem(int index) {
        // Index 0 is the consultation form, 2 the class form, and any other index, such as 1, the
        // contact page.
        switch (index) {
            case 0:
                activity.consFragment = ConsultationFragment.newInstance();
                return activity.consFragment;
            case 2:
                activity.classFragment = ClassContactFragment.newInstance();
                return activity.classFragment;
            default:
                activity.contactFragment = ContactFragment.newInstance();
                return activity.contactFragment;
        }
    }

    @Override
    public int getCount() {
        // With a pagerLimit of 3, pages 0 to 2 cover the three fragments; any larger index also
        // gets a ContactFragment.
        return ActContact.pagerLimit;
    }
}
