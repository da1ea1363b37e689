// Stand-in: the support library's FragmentManager under the shrunk name the app was built against; it holds the real android.support.v4.app.FragmentManager.
package android.support.v4.a;

import android.support.v4.app.FragmentManager;

public class z {

    public final FragmentManager manager;

    public z(FragmentManager manager) {
        this.manager = manager;
    }
}
