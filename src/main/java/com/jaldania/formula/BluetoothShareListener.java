/*
 * Click handler that forwards every tap on its view to the owning ShareAppFragment's shareApp;
 * ShareAppFragment attaches it to the bluetooth image.
 */
package com.jaldania.formula;

import android.view.View;

class BluetoothShareListener implements View.OnClickListener {
    final ShareAppFragment fragment;

    BluetoothShareListener(ShareAppFragment shareAppFragment) {
        fragment = shareAppFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.shareApp();
    }
}
