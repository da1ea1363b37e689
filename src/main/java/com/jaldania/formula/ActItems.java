/*
 * Lists the menu entries whose parent matches the parent extra, read from the menu database into
 * Options objects. The database is prepared and opened, and every row is copied. The cursor and
 * database are then closed before any adapter is built, so the adapters work only on the in-memory
 * list. The first entry chooses between a one-column rating list and a multi-column grid.
 */
package com.jaldania.formula;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;

import com.jaldania.formula.db.MenuDbHelper;
import com.jaldania.formula.adapter.ItemGridAdapter;
import com.jaldania.formula.adapter.RatingAdapter;
import com.jaldania.formula.model.Options;
import com.jaldania.formula.ui.BaseActivity;
import com.jaldania.formula.ui.TextViewFont;

import java.util.ArrayList;

public class ActItems extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_items);

        Toolbar toolbar = findViewById(R.id.toolbar_items);
        TextViewFont txtToolbarTitle = toolbar.findViewById(R.id.txt_toolbar);
        txtToolbarTitle.setText(getIntent().getStringExtra("parent_name"));

        MenuDbHelper db = new MenuDbHelper(ActItems.this);

        try {
            db.prepareDatabase();
            db.openDatabase();
        } catch (Exception e) {
            db.close();
        }

        // Without the extra, the parent falls back to 0.
        int parent = getIntent().getIntExtra("parent", 0);
        ArrayList<Options> options = new ArrayList<>();

        Cursor cursor = db.queryMenus(parent);

        // Columns are read by position, so the query must return them in this order: id, parent,
        // title, text, rate, read, visible, note.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            Options opt = new Options();

            opt.id = cursor.getInt(0);
            opt.parent = cursor.getInt(1);
            opt.title = cursor.getString(2);
            opt.text = cursor.getString(3);
            opt.rate = cursor.getInt(4);
            // Integer flags become booleans: any non-zero value counts as true, so 1 and 2 both
            // mean read.
            opt.read = cursor.getInt(5) != 0;
            opt.visible = cursor.getInt(6) != 0;
            opt.note = cursor.getString(7);

            options.add(opt);

            cursor.moveToNext();

        }
        cursor.close();
        db.close();

        // An empty result leaves the grid without an adapter, so the screen shows only the
        // toolbar.
        if (options.size() > 0) {

            GridView gridView = findViewById(R.id.list_items);

            // The first row's parent decides the layout for the whole list: a positive parent gives a
            // one-column rating list, otherwise a grid with the resource column count.
            if (options.get(0).parent > 0) {

                gridView.setNumColumns(1);
                final RatingAdapter listAdapter = new RatingAdapter(ActItems.this, options);
                gridView.setAdapter(listAdapter);

            } else {
                gridView.setNumColumns(getResources().getInteger(R.integer.columns));
                final ItemGridAdapter listAdapter = new ItemGridAdapter(ActItems.this, options);
                gridView.setAdapter(listAdapter);
            }

        }

    }

}
