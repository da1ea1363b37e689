/*
 * A title-less dialog that offers two ways to share the app. The first sends a message and a link
 * as text through the system chooser; the second sends the installed APK file to the Bluetooth
 * app. onCreateView wires the two image buttons to TextShareListener and BluetoothShareListener,
 * which call shareText and shareApp.
 */
package com.jaldania.formula;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import java.io.File;

public class ShareAppFragment extends DialogFragment {
    ImageView bluetoothButton;
    ImageView shareButton;

    public static ShareAppFragment newInstance() {
        return new ShareAppFragment();
    }

    final void shareText() {
        String shareLink = "\u0644\u06cc\u0646\u06a9 \u062f\u0631\u06cc\u0627\u0641\u062a \u0628\u0631\u0646\u0627\u0645\u0647 \u0641\u0648\u0642 \u0627\u0644\u0639\u0627\u062f\u0647 \u06a9\u0627\u0631\u0628\u0631\u062f\u06cc \u0628\u0631\u0627\u06cc \u062f\u0627\u0646\u0634 \u0622\u0645\u0648\u0632\u0627\u0646. \u0641\u0631\u0645\u0648\u0644\u0627\u060c \u06a9\u0627\u0631\u06cc \u0627\u0632 \u06af\u0631\u0648\u0647 \u0622\u0644\u0641\u0627";
        // The plain message doubles as the subject, while the body is that message, a newline and
        // the link; the body also serves as the chooser title.
        String linkToShare = shareLink.concat("\nhttp://cafebazaar.ir/app/com.jaldania.formula/?l=fa");

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareLink);
        sendIntent.putExtra(Intent.EXTRA_TEXT, linkToShare);
        getActivity().startActivity(Intent.createChooser(sendIntent, linkToShare));
    }

    // Sends the installed APK file over Bluetooth
    final void shareApp() {
        Context context = getActivity().getApplicationContext();
        String bluetoothPackage = "com.android.bluetooth";
        // ApplicationInfo.sourceDir is the path of the app's base APK on the device.
        String fileName = context.getApplicationInfo().sourceDir;

        File shareFile = new File(fileName);
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("*/*");
        sendIntent.setPackage(bluetoothPackage);
        sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareFile));

        startActivity(Intent.createChooser(sendIntent, "Share app"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_share_application, container, false);
        // Assumes the fragment is shown as a dialog, since getDialog() returns null otherwise.
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.rounded_background_dialog);
        bluetoothButton = v.findViewById(R.id.bluetooth);
        bluetoothButton.setOnClickListener(new BluetoothShareListener(this));
        shareButton = v.findViewById(R.id.share);
        shareButton.setOnClickListener(new TextShareListener(this));
        return v;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the dialog gets its content, which DialogFragment sets
        // later, so the no-title flag goes here.
        d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return d;
    }
}
