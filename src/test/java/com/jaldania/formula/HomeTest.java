/*
 * Checks the home screen's buttons: about, other apps, share, site and the rating prompt.
 * Robolectric records started intents, so each check reads the next recorded intent, which is null
 * when the screen only showed a dialog or toast. noApps makes starts that no installed activity
 * can handle fail, which exercises the fallback messages.
 */
package com.jaldania.formula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * JUnit makes a new test object for each method, so each test gets a fresh, fully set-up home.
     */
    final ActMain home = Robolectric.buildActivity(ActMain.class).setup().get();

    Intent click(int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the click started nothing.
        return shadowOf(home).getNextStartedActivity();
    }

    static void noApps() {
        // In this mode Robolectric throws ActivityNotFoundException for intents that no registered
        // activity resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    boolean linkedToStore() {
        // The preferences file is named after the package; the flag stays false until the prompt's
        // positive button succeeds.
        return home.getSharedPreferences(home.getPackageName(), 0).getBoolean("linkedToCafe", false);
    }

    @Test
    public void aboutTextHasLinksThatRespondToTaps() throws Exception {
        home.findViewById(R.id.btn_main_about).performClick();
        TextView about = (TextView) BookTest.follow(home).findViewById(R.id.txt_about);
        // LinkMovementMethod is what makes the spans respond to taps; the first span's target is
        // then compared.
        assertTrue(about.getMovementMethod() instanceof LinkMovementMethod);
        URLSpan[] links = ((Spanned) about.getText()).getSpans(0, about.length(), URLSpan.class);
        assertEquals("http://www.app-publisher.example", links[0].getURL());
    }

    @Test
    public void otherAppsListOpensStorePageAndHomeGoesBack() throws Exception {
        home.findViewById(R.id.btn_main_others).performClick();
        Activity others = BookTest.follow(home);
        GridView grid = (GridView) others.findViewById(R.id.grid_others);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("شیمی", ((TextView) grid.getChildAt(1).findViewById(R.id.txt_item_text)).getText());
        grid.getChildAt(1).performClick();
        Intent store = shadowOf(others).getNextStartedActivity();
        // The second app's tile opens a view intent for its store page; with no apps installed, a
        // cafe_not_installed toast appears instead.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.jaldania.chemistry", store.getDataString());
        noApps();
        grid.getChildAt(1).performClick();
        assertEquals(home.getString(R.string.cafe_not_installed), ShadowToast.getTextOfLatestToast());
        others.findViewById(R.id.btn_toolbar_home).performClick();
        // Here the toolbar home button only finishes the screen and starts nothing, unlike the
        // shared toHome path.
        assertTrue(others.isFinishing());
        assertNull(shadowOf(others).getNextStartedActivity());
    }

    @Test
    public void shareDialogSharesTextAndPackageFile() {
        click(R.id.btn_main_share);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The share dialog has no title bar; its share item wraps a text intent in a chooser, and
        // the text ends with the store link on its own line.
        assertTrue(dialog.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        dialog.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).endsWith("\nhttp://cafebazaar.ir/app/com.jaldania.formula/?l=fa"));
        dialog.findViewById(R.id.bluetooth).performClick();
        Intent file = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.android.bluetooth", file.getPackage());
        // The bluetooth item sends the installed package file, taken from sourceDir, to the
        // bluetooth package.
        assertEquals(Uri.fromFile(new File(home.getApplicationInfo().sourceDir)), file.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void siteOpensInBrowserOrShowsErrorWithoutOne() {
        assertEquals("http://www.app-publisher.example", click(R.id.btn_main_site).getDataString());
        noApps();
        // With no browser nothing is recorded, and an alert with error_no_browsers_found appears
        // instead.
        assertNull(click(R.id.btn_main_site));
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.error_no_browsers_found), shadowOf(error).getMessage().toString());
    }

    AlertDialog prompt() {
        // The comments button opens no screen, only a prompt titled support_us with the poll_info
        // text.
        assertNull(click(R.id.btn_main_comments));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.support_us), shadowOf(prompt).getTitle().toString());
        assertEquals(home.getString(R.string.poll_info), shadowOf(prompt).getMessage().toString());
        return prompt;
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs whatever the button click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ratingPromptNowOpensStoreAndHidesCommentsForGood() {
        press(prompt(), AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("http://cafebazaar.ir/app/com.jaldania.formula/?l=fa", store.getDataString());
        // A successful store start saves the flag, and a later home reads it and hides the
        // comments button.
        assertTrue(linkedToStore());
        ActMain next = Robolectric.buildActivity(ActMain.class).setup().get();
        assertEquals(View.GONE, next.findViewById(R.id.btn_main_comments).getVisibility());
    }

    @Test
    public void ratingPromptWithoutStoreShowsToastAndLaterOrCancelDoNothing() {
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_main_comments).getVisibility());
        noApps();
        press(prompt(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(home.getString(R.string.cafe_not_installed), ShadowToast.getTextOfLatestToast());
        press(prompt(), AlertDialog.BUTTON_NEGATIVE);
        // After a failed positive answer, later and cancel also start nothing, and the flag stays
        // false.
        prompt().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(linkedToStore());
    }
}
