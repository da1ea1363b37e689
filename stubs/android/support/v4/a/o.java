// Stand-in: the support library's DialogFragment under the shrunk name the app was built against; it hands on to android.support.v4.app.DialogFragment.
package android.support.v4.a;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class o extends DialogFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return c(savedInstanceState);
    }

    public Dialog c(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    public final Dialog a() {
        return getDialog();
    }

    public final FragmentActivity h() {
        return getActivity();
    }

    public final void a(Intent intent) {
        startActivity(intent);
    }

    public final void a(z manager, String tag) {
        show(manager.manager, tag);
    }
}
