/*
 * Starts every activity declared in the manifest and checks that each one puts a single visible
 * root view into its content area. The list comes from the package manager, so a new screen is
 * covered automatically, though it also changes the expected count.
 */
package com.jaldania.formula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.jaldania.formula.model.Record;
import com.jaldania.formula.store.RecordHolder;
import com.jaldania.formula.store.ValueHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

    @Test
    @SuppressWarnings("unchecked")
    public void everyActivityOfTheManifestOpensWithItsLayout() throws Exception {
        // Filled first so that screens reading these holders on creation find values.
        ValueHolder.getInstance().setValue("book1_formula");
        Record record = new Record();
        record.title = "پیام";
        record.url = "http://news.example/1";
        RecordHolder.getInstance().setRecord(record);
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        assertEquals(8, activities.length);
        for (ActivityInfo info : activities) {
            Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(info.name)).setup().get();
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            // The activity name is the failure message, so a failure names the screen.
            assertTrue(info.name, content.getChildCount() == 1 && content.getChildAt(0).isShown());
        }
    }
}
