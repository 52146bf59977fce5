/*
 * Drives the sticker picker through its tab buttons and grid cells and checks the shared selection
 * state. The static Constants fields are reset before each test so that no selection leaks between
 * tests, and onCreate then refills the list. Fragment commits, grid layout and image loads all
 * finish later, so each helper waits with Await before it reads the screen. The tests cover the
 * tab layout, the range of stickers per tab, tap toggling and its colours, persistence across tab
 * switches, and the limit of ten selections.
 */
package com.nordevo.akahndbharatphotoframe.Sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordevo.akahndbharatphotoframe.R;
import com.nordevo.akahndbharatphotoframe.SelectedImageActivity1;
import com.nordevo.akahndbharatphotoframe.view.Constants;
import com.ogaclejapan.smarttablayout.utils.v13.FragmentPagerItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickerPickerTest {

    private SelectedImageActivity1 activity;
    private int selected;
    private int plain;

    @Before
    public void open() {
        Constants.stickerArrayList.clear();
        Constants.stickerValue = 0;
        activity = Robolectric.buildActivity(SelectedImageActivity1.class).setup().get();
        selected = activity.getColor(R.color.Sticker_Selected_Color);
        plain = activity.getColor(R.color.Sticker_BG_Color);
    }

    private ViewGroup tabs() {
        return activity.findViewById(R.id.tabs);
    }

    /** Waits until the shown fragment is the tab at this position and its grid is laid out. */
    private Fragment_Sticker shown(int position) {
        // Checking the position in the fragment's arguments keeps the wait from accepting the
        // previous tab's fragment while the replacement is still pending.
        Await.until(() -> {
            Fragment_Sticker shown = (Fragment_Sticker) activity.getFragmentManager().findFragmentById(R.id.sticker_pager);
            return shown != null && FragmentPagerItem.getPosition(shown.getArguments()) == position
                    && shown.gridView.getAdapter() != null && shown.gridView.getChildCount() > 0;
        });
        return (Fragment_Sticker) activity.getFragmentManager().findFragmentById(R.id.sticker_pager);
    }

    private Fragment_Sticker choose(int position) {
        tabs().getChildAt(position).performClick();
        return shown(position);
    }

    private String count() {
        return ((TextView) activity.findViewById(R.id.sticker_count)).getText().toString();
    }

    /** Taps a cell, then lets the grid draw its cells again. */
    private void tap(Fragment_Sticker tab, int position) {
        // The position is passed as both the cell position and the item id.
        tab.gridView.performItemClick(tab.gridView.getChildAt(position), position, position);
        // Waiting for the relayout lets the cell backgrounds show the new selection before they
        // are read.
        Await.until(() -> !tab.gridView.isLayoutRequested());
    }

    private int cellColor(Fragment_Sticker tab, int position) {
        return ((ColorDrawable) tab.gridView.getChildAt(position).findViewById(R.id.sticker_img).getBackground()).getColor();
    }

    /**
     * Both ends are inclusive; for example, names(1, 3) gives s1, s2, s3.
     */
    private static List<String> names(int from, int to) {
        List<String> names = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            names.add("s" + i);
        }
        return names;
    }

    @Test
    public void opensWithElevenTabsTheFirstGridAndTheCount() {
        assertEquals(11, tabs().getChildCount());
        Fragment_Sticker first = shown(0);
        // 40 = 431 - 392 + 1, the stickers s392 to s431.
        assertEquals(40, first.gridView.getAdapter().getCount());
        assertEquals(names(392, 431), first.stringArrayList);
        assertEquals("0", count());
    }

    @Test
    public void eachTabListsItsOwnRangeAndTheTabsCoverEverySticker() {
        List<String> all = new ArrayList<>();
        for (int position = 1; position <= 10; position++) {
            Fragment_Sticker tab = choose(position);
            assertEquals(tab.stringArrayList.size(), tab.gridView.getAdapter().getCount());
            all.addAll(tab.stringArrayList);
        }
        // Visiting tabs 1 to 10 in order must produce s1 to s391 with no gap or repeat.
        assertEquals(names(1, 80), all.subList(0, 80));
        assertEquals(names(1, 391), all);
    }

    @Test
    public void tapTogglesTheStickerAndTheSelectionOutlivesATabSwitch() {
        Fragment_Sticker first = shown(0);
        assertEquals(plain, cellColor(first, 2));
        tap(first, 2);
        // The third cell of tab 0 is s394, which is at index 393.
        assertTrue(Constants.stickerArrayList.get(393).isSelected());
        assertEquals(1, Constants.stickerValue);
        assertEquals("1", count());
        assertEquals(selected, cellColor(first, 2));

        tap(first, 2);
        assertFalse(Constants.stickerArrayList.get(393).isSelected());
        assertEquals("0", count());
        assertEquals(plain, cellColor(first, 2));

        tap(first, 2);
        // The return to tab 0 builds a new fragment, which must still colour the cell from the
        // shared list.
        choose(1);
        assertEquals(selected, cellColor(choose(0), 2));
        assertEquals("1", count());
    }

    @Test
    public void theEleventhStickerIsRefusedButADeselectStillWorks() {
        Fragment_Sticker first = shown(0);
        // Ten taps reach the limit without any toast.
        for (int position = 0; position < 10; position++) {
            tap(first, position);
        }
        assertNull(ShadowToast.getLatestToast());
        // The eleventh cell is s402, at index 401; it must stay unselected, and the count must
        // stay at 10.
        tap(first, 10);
        assertEquals("Can't select more than 10 sticker.", ShadowToast.getTextOfLatestToast());
        assertFalse(Constants.stickerArrayList.get(401).isSelected());
        assertEquals(10, Constants.stickerValue);
        assertEquals("10", count());

        // At the limit, a deselect must still lower the count and clear the cell colour.
        tap(first, 0);
        assertEquals(9, Constants.stickerValue);
        assertEquals("9", count());
        assertEquals(plain, cellColor(first, 0));
    }
}
