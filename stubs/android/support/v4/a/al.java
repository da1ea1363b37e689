// Stand-in: the support library's FragmentPagerAdapter under the shrunk name the app was built against; it hands on to android.support.v4.app.FragmentPagerAdapter.
package android.support.v4.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class al extends FragmentPagerAdapter {

    public al(z manager) {
        super(manager.manager);
    }

    public abstract p a(int position);

    public abstract int b();

    @Override
    public final Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public final int getCount() {
        return b();
    }
}
