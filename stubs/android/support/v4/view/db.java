// Stand-in: the support library's ViewPager.OnPageChangeListener under the shrunk name the app was built against; it hands on to android.support.v4.view.ViewPager.OnPageChangeListener.
package android.support.v4.view;

public interface db extends ViewPager.OnPageChangeListener {

    void a(int position);

    void a(int position, float offset, int offsetPixels);

    void b(int state);

    @Override
    default void onPageSelected(int position) {
        a(position);
    }

    @Override
    default void onPageScrolled(int position, float offset, int offsetPixels) {
        a(position, offset, offsetPixels);
    }

    @Override
    default void onPageScrollStateChanged(int state) {
        b(state);
    }
}
