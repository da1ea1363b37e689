/*
 * Checks the app's push handling under Robolectric. push() broadcasts a JSON payload on the Parse
 * receive action, then drains the main looper so the receiver has posted its notification and
 * stored its row before any assertion runs. The tests check three things: what each payload type
 * posts and what its tap opens, that malformed payloads post nothing, and how ActNotifications and
 * ActMain show the messages. homeWith writes rows straight through NotificationDbHelper and only
 * then builds ActMain, so the home screen reads them when it is created.
 */
package com.jaldania.formula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldania.formula.db.NotificationDbHelper;
import com.jaldania.formula.ui.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Robolectric gives each test a fresh application, so notifications and database rows never
     * carry over between tests, and the exact counts asserted below depend on that.
     */
    final Application app = RuntimeEnvironment.getApplication();

    void push(String data) {
        app.sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").putExtra("com.parse.Data", data));
        // Broadcasts are delivered on the main looper, so without this idle the receiver would not
        // yet have run and posted() would be empty.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String payload(int id, String type, String title) {
        return "{\"id\":" + id + ",\"type\":\"" + type + "\",\"title\":\"" + title
                + "\",\"text\":\"متن " + title + "\",\"url\":\"http://news.example/" + id + "\"}";
    }

    List<Notification> posted() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    Notification posted(int id) {
        // Looks up by the id passed to notify, so these lookups only work because the receiver
        // uses the payload's id as the notification id.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    static Intent opens(Notification notification) {
        // The intent saved inside the PendingIntent, which is what tapping the notification would
        // launch.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void eachTypePostsItsNotification() {
        push(payload(5, "url", "خبر"));
        push(payload(6, "notif", "پیام"));
        push(payload(7, "app", "برنامه"));
        // All three types post, but only the notif payload (id 6) is stored, hence 3 notifications
        // against 1 row.
        assertEquals(3, posted().size());
        assertEquals("خبر", shadowOf(posted(5)).getContentTitle());
        assertEquals("متن خبر", shadowOf(posted(5)).getContentText());
        assertEquals(Intent.ACTION_VIEW, opens(posted(5)).getAction());
        assertEquals("http://news.example/5", opens(posted(5)).getDataString());
        assertEquals(ActNotifications.class.getName(), opens(posted(6)).getComponent().getClassName());
        assertEquals(6, opens(posted(6)).getIntExtra("id", -1));
        assertEquals(ActMain.class.getName(), opens(posted(7)).getComponent().getClassName());
        assertEquals(1, new NotificationDbHelper(app).queryNotifications().getCount());
    }

    @Test
    public void afterAGoodPushPayloadNotJsonWithoutTypeOrOfOtherTypePostsNothing() {
        push(payload(15, "notif", "پیام"));
        // The HTML body, the payload with no type and the unknown "poll" type must all be dropped
        // quietly. An exception in the receiver would surface through idle() and fail the test.
        push("<html>not json</html>");
        push("{\"id\":3,\"title\":\"بی‌نوع\"}");
        push(payload(4, "poll", "دیگر"));
        // Only the first, valid push counts, both as a notification and as a row.
        assertEquals(1, posted().size());
        assertEquals(1, new NotificationDbHelper(app).queryNotifications().getCount());
    }

    /**
     * Each row's title is a fixed word followed by the id, and its url ends in the id. setup()
     * takes ActMain through create, start and resume, so it sees the rows already written.
     */
    static Activity homeWith(int... ids) {
        for (int id : ids)
            new NotificationDbHelper(RuntimeEnvironment.getApplication()).addNotification(id, "پیام " + id, "http://news.example/" + id);
        return Robolectric.buildActivity(ActMain.class).setup().get();
    }

    @Test
    public void listOpensFromHomeIconAndMessageOpensItsPage() throws Exception {
        Activity home = homeWith(11, 12);
        home.findViewById(R.id.pushs).performClick();
        Activity list = BookTest.follow(home);
        GridView grid = (GridView) list.findViewById(R.id.list_items);
        assertEquals(2, grid.getAdapter().getCount());
        // The second cell shows the second row added, so the list keeps insertion order here.
        assertEquals("پیام 12", ((TextView) grid.getChildAt(1).findViewById(R.id.txt_item_text)).getText());
        grid.getChildAt(1).performClick();
        Activity page = BookTest.follow(list);
        assertEquals("پیام 12", ((TextView) page.findViewById(R.id.txt_toolbar)).getText());
        WebView web = (WebView) page.findViewById(R.id.webView);
        assertEquals("http://news.example/12", shadowOf(web).getLastLoadedUrl());
        ProgressBar bar = (ProgressBar) page.findViewById(R.id.progressBar);
        assertTrue(bar.isShown());
        // The bar starts at 1 before the page reports any progress.
        assertEquals(1, bar.getProgress());
        // Progress is fed through the chrome client the page registered on its WebView, just as
        // the WebView would report it.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 60);
        assertEquals(60, bar.getProgress());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // Reaching 100 hides the bar altogether.
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void notifNotificationLandsOnItsMessagePage() throws Exception {
        // A row that already exists, so the list holds two messages and must pick 22 by the
        // intent's id.
        homeWith(21);
        push(payload(22, "notif", "تازه"));
        Intent fromNotification = opens(posted(22));
        // Launched with the notification's own intent, the list forwards straight to the page for
        // id 22.
        Activity list = Robolectric.buildActivity(ActNotifications.class, fromNotification).setup().get();
        Activity page = BookTest.follow(list);
        assertEquals("تازه", ((TextView) page.findViewById(R.id.txt_toolbar)).getText());
        assertEquals("http://news.example/22", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void listWithUnknownOrNoIdStaysOnTheList() {
        homeWith(31);
        // Id 99 matches no stored row, and the next intent carries no id at all. In both cases
        // nothing may be started.
        Activity list = Robolectric.buildActivity(ActNotifications.class, new Intent().putExtra("id", 99)).setup().get();
        assertNull(shadowOf(list).getNextStartedActivity());
        list = Robolectric.buildActivity(ActNotifications.class, new Intent().putExtra("other", 1)).setup().get();
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    static int icon(Activity home) {
        // Compares by the resource the drawable was inflated from, so tests can assert against
        // mipmap ids.
        return shadowOf(((ImageView) home.findViewById(R.id.pushs)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void badgeShowsUnreadUntilListIsOpened() {
        org.robolectric.android.controller.ActivityController<ActMain> controller =
                Robolectric.buildActivity(ActMain.class).setup();
        ActMain home = controller.get();
        // With no rows stored, the icon is not shown at all.
        assertEquals(View.GONE, home.findViewById(R.id.pushs).getVisibility());
        ActMain withThree = (ActMain) homeWith(41, 42, 43);
        assertEquals(R.mipmap.ic_notif_orange, icon(withThree));
        assertEquals("3", withThree.pushBadge.getText().toString());
        assertTrue(withThree.pushBadge.isShown());
        // Opening the list marks every message read.
        Robolectric.buildActivity(ActNotifications.class).setup();
        // The first home only refreshes on resume, then shows the white icon with no badge while
        // keeping the icon visible.
        controller.pause().resume();
        assertEquals(R.mipmap.ic_notif_white, icon(home));
        assertEquals(View.GONE, home.pushBadge.getVisibility());
        assertTrue(home.findViewById(R.id.pushs).isShown());
        ActMain withOneMore = (ActMain) homeWith(44);
        // The badge counts only unread rows: 1 here, not 4.
        assertEquals("1", withOneMore.pushBadge.getText().toString());
    }
}
