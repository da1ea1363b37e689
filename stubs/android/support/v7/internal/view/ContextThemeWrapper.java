// Stand-in: appcompat's ContextThemeWrapper, which is served only as an AAR; it hands on to the framework's android.view.ContextThemeWrapper.
package android.support.v7.internal.view;

import android.content.Context;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {

    public ContextThemeWrapper(Context base, int themeResId) {
        super(base, themeResId);
    }
}
