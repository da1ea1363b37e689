/*
 * Builds a grid of link entries from a string array read as key/content pairs, and makes the home
 * button go back.
 */
package com.jaldania.formula;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.jaldania.formula.adapter.LinkAdapter;
import com.jaldania.formula.model.Info;
import com.jaldania.formula.ui.BaseActivity;

import java.util.ArrayList;

public class ActOthers extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_others);

        // the array holds key/content pairs one after another
        String[] arrItems = getResources().getStringArray(R.array.others);
        ArrayList<Info> others = new ArrayList<>();

        // Steps by two, so six strings yield three Info entries; the array must have an even
        // length.
        for (int i = 0; i < arrItems.length; i += 2) {

            Info anInfo = new Info();
            anInfo.key = arrItems[i];
            anInfo.content = arrItems[i + 1];
            others.add(anInfo);

        }

        LinkAdapter adapter = new LinkAdapter(this, others);

        ((GridView) findViewById(R.id.grid_others)).setAdapter(adapter);

    }

    /**
     * Overrides the base home action to return to the previous screen.
     */
    @Override
    public void toHome(View view) {
        onBackPressed();
    }


}
