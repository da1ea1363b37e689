/*
 * Home screen that routes button taps to the other screens and shows an unread-notification badge.
 * Opening a section stores the asset folder value and the section name in shared holders before
 * starting ActItems, and later screens read them back. The badge is recomputed on create and on
 * each resume from the stored notification count minus the notifs_read preference. The comments
 * button animates in until the app store page has been opened once; the linkedToCafe flag hides it
 * after that.
 */
package com.jaldania.formula;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.internal.view.ContextThemeWrapper;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.jaldania.formula.db.NotificationDbHelper;
import com.jaldania.formula.d.DialogHelper;
import com.jaldania.formula.store.NameHolder;
import com.jaldania.formula.store.ValueHolder;
import com.jaldania.formula.ui.BaseActivity;

public class ActMain extends BaseActivity {

    ImageView pushIcon;
    com.b.a.BadgeView pushBadge;
    /**
     * Unread count is the number of stored rows minus the count saved when the notifications
     * screen was last opened. For example, 7 stored and 4 read shows 3 on the orange icon, while 4
     * of 4 read hides the badge and shows the white icon. With no rows, the icon is removed.
     */
    private void loadNotifBadge () {

        NotificationDbHelper db = new NotificationDbHelper(this);
        Cursor all = db.queryNotifications();
        // Only the row count is needed, so the cursor and the database are closed at once.
        int stored = all.getCount();
        all.close();
        db.close();

        if (stored > 0) {

            int count = stored - getSharedPreferences(getPackageName(), MODE_PRIVATE).getInt("notifs_read", 0);

            if (count > 0) {

                pushIcon.setImageResource(R.mipmap.ic_notif_orange);
                pushBadge.setText(Integer.toString(count));
                pushBadge.show();

            } else {

                pushBadge.hide();
                pushIcon.setImageResource(R.mipmap.ic_notif_white);

            }

            pushIcon.setVisibility(View.VISIBLE);

        } else {
            pushIcon.setVisibility(View.GONE);
        }

    }

    /**
     * The holders must be set before ActItems starts, since ActContent later builds its asset path
     * from the stored value.
     */
    public void openSection(String value, String section) {

        ValueHolder.getInstance().setValue(value);
        NameHolder.getInstance().setName(section);
        Intent intent = new Intent(getBaseContext(), ActItems.class);
        intent.putExtra("parent_name", section);
        startActivity(intent);

    }

    public void about(View view) {
        navigateTo(ActAbout.class);
    }

    public void book1(View view) {
        openSection("book1_formula", getString(R.string.main_title2));
    }

    public void contact(View view) {
        navigateTo(ActContact.class);
    }

    /**
     * If no activity accepts the intent, startActivity throws before the flag is saved, and a
     * toast reports that the store app is missing.
     */
    public void openCafeBazaar () {

        try {

            startActivity(new Intent(Intent.ACTION_EDIT, Uri.parse("http://cafebazaar.ir/app/" + this.getPackageName() + "/?l=fa")));
            SharedPreferences.Editor edit = getSharedPreferences(getPackageName() , MODE_PRIVATE).edit();
            edit.putBoolean("linkedToCafe", true);
            edit.apply();

            Animation anim_fadeout = AnimationUtils.loadAnimation(getBaseContext(), R.anim.anim_fade_out);
            // Fill-after keeps the button faded out for the rest of this screen's life; on later
            // launches animateCommentsButton hides it through the saved flag.
            anim_fadeout.setFillAfter(true);
            findViewById(R.id.btn_main_comments).startAnimation(anim_fadeout);

        } catch (Exception e) {
            Toast.makeText(this, R.string.cafe_not_installed, Toast.LENGTH_LONG).show();
        }

    }
    public void animateCommentsButton () {

        Animation anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.anim_fade_in);

        // Slides in from two parent widths to the right over 2000 ms with an accelerating
        // interpolator, while the fade-in runs alongside it in the set.
        Animation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 2.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        translate.setDuration(2000);
        translate.setInterpolator(new AccelerateInterpolator());

        if (getSharedPreferences(getPackageName(), MODE_PRIVATE).getBoolean("linkedToCafe", false))
            findViewById(R.id.btn_main_comments).setVisibility(View.GONE);
        else {

            AnimationSet set = new AnimationSet(getBaseContext(), null);
            set.addAnimation(anim);
            set.addAnimation(translate);
            findViewById(R.id.btn_main_comments).startAnimation(set);

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);

        animateCommentsButton();

        pushIcon = findViewById(R.id.pushs);
        pushBadge = new com.b.a.BadgeView(this, pushIcon);
        // pushIcon must be found and the badge attached to it before loadNotifBadge updates both.
        loadNotifBadge();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on resume refreshes the badge after returning from the notifications screen,
        // which rewrites notifs_read.
        loadNotifBadge();
    }

    public void others(View view) {
        navigateTo(ActOthers.class);
    }

    public void sendToFriends(View view) {
        ShareAppFragment dialog = ShareAppFragment.newInstance();
        dialog.show(getSupportFragmentManager(), "");
    }

    public void site(View view) {

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://www.app-publisher.example"));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A device with no browser gets an error dialog instead of an uncaught exception.
            DialogHelper.showMessage(this, getString(R.string.error), getString(R.string.error_no_browsers_found));
        }

    }

    public void toComments(View view) {

        // The themed dialog asks for support; the positive choice goes to MainDialogClickListener.
        new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustome))
                .setTitle(getResources().getString(R.string.support_us))
                .setMessage(getResources().getString(R.string.poll_info))
                .setPositiveButton(getResources().getString(R.string.poll_now), new MainDialogClickListener(this))
                .setNegativeButton(getResources().getString(R.string.poll_later), new NoOpDialogClickListener(this))
                .setOnCancelListener(new CancelNoOpListener(this))
                .show();

    }

    public void toNotifs(View view) {

        navigateTo(ActNotifications.class);

    }
}
