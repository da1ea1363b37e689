// Stand-in: the support library's NotificationCompat.Builder under the shrunk name the app was built against; it hands on to android.support.v4.app.NotificationCompat.Builder.
package android.support.v4.a;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

public class bn {

    private final NotificationCompat.Builder builder;

    public bn(Context context) {
        builder = new NotificationCompat.Builder(context);
    }

    public bn a(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    public bn b(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public bn a(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    public bn a(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    public bn a(Bitmap icon) {
        builder.setLargeIcon(icon);
        return this;
    }

    public bn a(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    public Notification a() {
        return builder.getNotification();
    }
}
