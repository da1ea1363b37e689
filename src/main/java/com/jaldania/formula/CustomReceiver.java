/*
 * Turns push broadcasts from the Parse library into system notifications. The JSON payload gives
 * id, type, title, text and, for url and notif types, a url. A url push opens that address, a
 * notif push stores the message and opens ActNotifications with its id, and an app push opens the
 * home screen. Any other type shows nothing. The id is also the notification id, so a later push
 * with the same id replaces the earlier one.
 */
package com.jaldania.formula;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.parse.ParsePushBroadcastReceiver;
import com.jaldania.formula.db.NotificationDbHelper;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomReceiver extends ParsePushBroadcastReceiver {

    /**
     * Reset at the start of every broadcast, so a failed parse never reuses the previous payload.
     */
    JSONObject payload = null;

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.i("TAG","Push Received");

        String title = "";
        String text = "";
        String type = "";
        String url = "";
        // These defaults are what a missing or broken payload leaves behind: the empty type
        // reaches the default branch, and no notification is posted.
        int id = 1;

        payload = null;
        try {
            String data = intent.getExtras().getString("com.parse.Data");
            payload = new JSONObject(data);
        } catch (Exception e) {e.printStackTrace();}

        // A null payload throws NullPointerException on the first read, caught below, so every
        // field keeps its default.
        try {
            id = payload.getInt("id");
            type = payload.getString("type");
            title = payload.getString("title");
            text = payload.getString("text");

            if (type.equals("url") || type.equals("notif")) {
                url = payload.getString("url");
            }
        } catch (JSONException | NullPointerException e) {e.printStackTrace();}

        Intent resultIntent;

        switch (type) {
            case "url" :
                resultIntent = new Intent(Intent.ACTION_VIEW);
                resultIntent.setData(Uri.parse(url));
                break;
            case "notif" :
                try {
                    NotificationDbHelper db = new NotificationDbHelper(context);
                    // Saved before notifying so the list already holds the entry when it is
                    // tapped; a failed save is only logged, and the notification is still posted.
                    db.addNotification(id, title, url);
                    db.close();
                } catch (Exception e) {e.printStackTrace();}

                resultIntent = new Intent(context, ActNotifications.class);
                resultIntent.putExtra("id", id);
                break;
            case "app" :
                resultIntent = new Intent(context, ActMain.class);
                break;
            default :
                return;
        }

        Random r = new Random();

        // A random request code gives each push its own pending intent, so FLAG_CANCEL_CURRENT
        // does not cancel an earlier notification's intent that carries a different id.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, r.nextInt(), resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

        NotificationCompat.Builder mBuilder;

        mBuilder = new NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(resultPendingIntent)
                .setAutoCancel(true)
                .setLargeIcon(largeIcon)
                .setSmallIcon(R.mipmap.ic_launcher);

        final Notification notification = mBuilder.getNotification();
        // Sound, vibration and lights are added to the built notification's defaults rather than
        // through the builder.
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.defaults |= Notification.DEFAULT_LIGHTS;

        NotificationManager mNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        mNotificationManager.notify(id, notification);

    }

}
