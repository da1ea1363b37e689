/*
 * Lists stored push notifications and opens the one named by an id extra. Rows are read from the
 * notification database into Record objects shown in a one-column grid. A failure shows an error
 * dialog whose retry reloads the list and whose cancel leaves the screen. On every create, the
 * current row count is saved as notifs_read, which ActMain subtracts to get its badge number.
 */
package com.jaldania.formula;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;

import com.jaldania.formula.db.NotificationDbHelper;
import com.jaldania.formula.adapter.NotificationAdapter;
import com.jaldania.formula.model.Record;
import com.jaldania.formula.d.DialogHelper;
import com.jaldania.formula.d.ErrorListener;
import com.jaldania.formula.store.RecordHolder;
import com.jaldania.formula.ui.BaseActivity;
import com.jaldania.formula.ui.TextViewFont;

import java.util.ArrayList;

public class ActNotifications extends BaseActivity implements ErrorListener {
    /**
     * Filled by loadNotifications and then searched by onCreate for the id extra.
     */
    ArrayList<Record> notifications;
    private void loadNotifications () {

        try {

            NotificationDbHelper db = new NotificationDbHelper(ActNotifications.this);
            notifications = new ArrayList<>();

            Cursor cursor = db.queryNotifications();

            // Columns are read by position: id, title, url.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                Record rec = new Record();

                rec.id = cursor.getInt(0);
                rec.title = cursor.getString(1);
                rec.url = cursor.getString(2);

                notifications.add(rec);

                cursor.moveToNext();

            }
            cursor.close();
            db.close();

            NotificationAdapter adapter = new NotificationAdapter(this, notifications);

            ((GridView) findViewById(R.id.list_items)).setNumColumns(1);
            ((GridView) findViewById(R.id.list_items)).setAdapter(adapter);

        } catch (Exception e) {
            // This activity is both the context and the ErrorListener, so the dialog's retry and
            // cancel come back to onRetry and onCancelled.
            DialogHelper.showError(this, this, "c");
        }
    }

    @Override
    public void onRetry() {
        loadNotifications();
    }

    @Override
    public void onCancelled() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_items);

        Toolbar toolbar = findViewById(R.id.toolbar_items);
        TextViewFont txtToolbarTitle = toolbar.findViewById(R.id.txt_toolbar);
        txtToolbarTitle.setText(getString(R.string.messages));

        loadNotifications();

        if (getIntent().getExtras() != null) {
            // Only ids above 0 are looked up; -1 means the extra is absent. CustomReceiver
            // supplies the id for notif pushes.
            if (getIntent().getIntExtra("id", -1) > 0) {
                for (int i = 0; i < notifications.size(); i++)
                    if (notifications.get(i).id == getIntent().getIntExtra("id", -1)) {
                        // The record goes through the holder because ActContentURL reads it from
                        // there; the first match wins.
                        RecordHolder.getInstance().setRecord(notifications.get(i));
                        navigateTo(ActContentURL.class);
                        break;
                    }
            }
        }

        NotificationDbHelper db = new NotificationDbHelper(this);
        Cursor all = db.queryNotifications();
        // Saved even when a record was opened, so the home badge clears either way; commit writes
        // synchronously.
        getSharedPreferences(getPackageName(), MODE_PRIVATE).edit().putInt("notifs_read", all.getCount()).commit();
        all.close();
        db.close();

    }

}
