/*
 * Walks the book screens through Robolectric the way a user taps: home opens the book, grid tiles
 * open sections and rows open pages. Robolectric records each started intent instead of showing
 * it, so follow builds the next activity from that record. Stored state, meaning read marks and
 * ratings, is checked by rebuilding a list screen from its own intent and reading its adapter
 * again.
 */
package com.jaldania.formula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jaldania.formula.adapter.ItemGridAdapter;
import com.jaldania.formula.adapter.RatingAdapter;
import com.jaldania.formula.model.Options;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class BookTest {

    /**
     * Takes the oldest recorded start, so several clicks are followed in order, and throws
     * NullPointerException when nothing was started. Building from the same intent keeps extras
     * such as parent, and idling the main looper runs the work the new screen posted.
     */
    @SuppressWarnings("unchecked")
    static Activity follow(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        Activity next = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return next;
    }

    static Activity book() throws Exception {
        Activity home = Robolectric.buildActivity(ActMain.class).setup().get();
        home.findViewById(R.id.btn_main_book1).performClick();
        return follow(home);
    }

    static GridView grid(Activity items) {
        return (GridView) items.findViewById(R.id.list_items);
    }

    static Options item(Activity items, int position) {
        // Reads the model row the adapter holds, so checks see stored values and not only what the
        // views show.
        return (Options) grid(items).getAdapter().getItem(position);
    }

    static Activity open(Activity items, int position) throws Exception {
        // getChildAt indexes only laid-out children, so position matches the adapter position only
        // while the list is scrolled to the top.
        grid(items).getChildAt(position).performClick();
        return follow(items);
    }

    static Activity reopen(Activity items) {
        // A fresh activity built from the same intent reloads its rows, so a value seen here was
        // stored, not just kept in memory.
        Activity again = Robolectric.buildActivity(ActItems.class, items.getIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return again;
    }

    @Test
    public void bookShowsTopLevelSectionsAsGridWithPictures() throws Exception {
        Activity book = book();
        GridView grid = grid(book);
        // The top level uses the picture grid, with two columns, three sections and a toolbar
        // titled from main_title2.
        assertTrue(grid.getAdapter() instanceof ItemGridAdapter);
        assertEquals(2, grid.getNumColumns());
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(book.getString(R.string.main_title2), ((TextView) book.findViewById(R.id.txt_toolbar)).getText());
        View first = grid.getChildAt(0);
        assertEquals("جبر", ((TextView) first.findViewById(R.id.txt_item_text)).getText());
        // The first tile holds a decoded bitmap, while the third tile falls back to the
        // img_default resource.
        assertTrue(((ImageView) first.findViewById(R.id.iv_item_image)).getDrawable() instanceof BitmapDrawable);
        ImageView noNote = (ImageView) grid.getChildAt(2).findViewById(R.id.iv_item_image);
        assertEquals(R.drawable.img_default, shadowOf(noNote.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void sectionShowsItsPagesAsRatingList() throws Exception {
        Activity section = open(book(), 0);
        GridView list = grid(section);
        // Inside a section the rating list uses one column; rows of the section at grid position 0
        // carry parent 1, so parent does not equal the grid position.
        assertTrue(list.getAdapter() instanceof RatingAdapter);
        assertEquals(1, list.getNumColumns());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("جبر", ((TextView) section.findViewById(R.id.txt_toolbar)).getText());
        assertEquals("algebra_1", item(section, 0).title);
        assertEquals(1, item(section, 0).parent);
    }

    @Test
    public void readMarkInGridIsStoredBothWays() throws Exception {
        Activity book = book();
        ImageView check = (ImageView) grid(book).getChildAt(1).findViewById(R.id.iv_item_check);
        // In the grid the mark shows ic_read; clicking it again after a reopen must store false,
        // so the mark toggles and is saved both ways.
        check.performClick();
        assertEquals(R.drawable.ic_read, shadowOf(check.getDrawable()).getCreatedFromResId());
        Activity again = reopen(book);
        assertTrue(item(again, 1).read);
        grid(again).getChildAt(1).findViewById(R.id.iv_item_check).performClick();
        assertEquals(false, item(reopen(book), 1).read);
    }

    @Test
    public void readMarkAndRatingInListAreStored() throws Exception {
        Activity section = open(book(), 1);
        View row = grid(section).getChildAt(1);
        ImageView check = (ImageView) row.findViewById(R.id.iv_item_check);
        check.performClick();
        // The list shows ic_checked rather than the grid's ic_read.
        assertEquals(R.drawable.ic_checked, shadowOf(check.getDrawable()).getCreatedFromResId());
        ((RatingBar) row.findViewById(R.id.ratingBar_item_rate)).setRating(4);
        // Rebinding the row as a recycled view for position 0 must not lose item 1's rating of 4,
        // as the stored rate and the redrawn bar then show.
        grid(section).getAdapter().getView(0, row, grid(section));
        Activity again = reopen(section);
        assertTrue(item(again, 1).read);
        assertEquals(4, item(again, 1).rate);
        assertEquals(4f, ((RatingBar) grid(again).getChildAt(1).findViewById(R.id.ratingBar_item_rate)).getRating(), 0f);
        grid(again).getChildAt(1).findViewById(R.id.iv_item_check).performClick();
        assertEquals(false, item(reopen(section), 1).read);
    }

    @Test
    public void rowWithoutTitleOpensSubMenuAndRowWithTitleOpensPage() throws Exception {
        Activity section = open(book(), 2);
        // Row 1 of the third section opens another rating list with parent 9 in its intent, while
        // row 0 opens a content page; open follows the recorded starts in click order.
        Activity subMenu = open(section, 1);
        assertEquals(9, subMenu.getIntent().getIntExtra("parent", 0));
        assertTrue(grid(subMenu).getAdapter() instanceof RatingAdapter);
        assertEquals("trig_2", item(subMenu, 0).title);
        assertTrue(open(section, 0) instanceof ActContent);
    }

    @Test
    public void pageLoadsItsAssetAndZoomButtonsCallThePage() throws Exception {
        Activity page = open(open(book(), 0), 0);
        android.webkit.WebView web = (android.webkit.WebView) page.findViewById(R.id.webView);
        // The page loads the file in the section's asset folder named after the row title plus
        // .htm, and the toolbar shows the row's text rather than its title.
        assertEquals("file:///android_asset/book1_formula/algebra_1.htm", shadowOf(web).getLastLoadedUrl());
        assertEquals("اتحادها", ((TextView) page.findViewById(R.id.txt_toolbar)).getText());
        View zoomIn = page.findViewById(R.id.btn_toolbar_zoom_in);
        assertTrue(zoomIn.isShown() && page.findViewById(R.id.btn_toolbar_zoom_out).isShown());
        zoomIn.performClick();
        // Zoom works through javascript: URLs, so the asset itself must define both functions,
        // which is checked below.
        assertEquals("javascript:increaseSize()", shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.btn_toolbar_zoom_out).performClick();
        assertEquals("javascript:decreaseSize()", shadowOf(web).getLastLoadedUrl());
        try (InputStream in = page.getAssets().open("book1_formula/algebra_1.htm")) {
            // The \A delimiter matches only at the start of input, so next returns the whole file.
            String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(html.contains("function increaseSize()") && html.contains("function decreaseSize()"));
        }
    }

    @Test
    public void toolbarHomeButtonReturnsHome() throws Exception {
        Activity book = book();
        book.findViewById(R.id.btn_toolbar_home).performClick();
        Intent intent = shadowOf(book).getNextStartedActivity();
        assertEquals(ActMain.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
