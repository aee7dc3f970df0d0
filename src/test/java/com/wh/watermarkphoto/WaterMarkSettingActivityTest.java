/*
 * Robolectric tests of the settings screen, opened the way the app opens it: each test builds the
 * start screen, taps its overlay, and launches the settings screen with the intent that tap
 * produced. They check the rows and switches, the edit dialog, and each type's input history,
 * which is kept in the HistoryData preferences as a JSON string array. They also check the results
 * of the done and back buttons. The assertSame check shows the screen edits the very models held
 * in markList.
 */
package com.wh.watermarkphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WaterMarkSettingActivityTest {

    /**
     * Row positions in the settings list, matching the order in which the start screen adds its
     * rows.
     */
    private static final int TITLE = 0;
    private static final int CONTENT = 1;
    private static final int AREA = 2;
    private static final int TIME = 3;

    private SharedPreferences history;
    private List<MarkModel> markList;
    private WaterMarkSettingActivity activity;

    @Before
    public void setUp() {
        // Same preferences file name and mode as the screen's history, so tests can seed it before
        // opening and read what it saved.
        history = RuntimeEnvironment.getApplication().getSharedPreferences("HistoryData", Context.MODE_PRIVATE);
    }

    /** Opens the settings screen as the app does: a quick tap on the overlay of the start screen. */
    private void openSettings() {
        WatermarkPhotoActivity start = Robolectric.buildActivity(WatermarkPhotoActivity.class).setup().get();
        View overlay = start.findViewById(R.id.watermark_top_view);
        // A down and an up at the same point with no delay count as a tap, so the overlay starts
        // the settings screen rather than ending a drag.
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        // The started intent carries the list the settings screen edits; keeping it lets tests
        // inspect the models directly.
        Intent intent = shadowOf(start).getNextStartedActivity();
        markList = (List<MarkModel>) intent.getSerializableExtra("markList");
        activity = Robolectric.buildActivity(WaterMarkSettingActivity.class, intent).setup().get();
    }

    private View row(int position) {
        // getChildAt acts as a position because each item has its own child view, in list order.
        return ((ViewGroup) activity.findViewById(R.id.setting_recycler_view)).getChildAt(position);
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private Dialog dialog() {
        // Returns the most recent dialog shown, or null before any has opened, which the time-row
        // check relies on.
        return ShadowDialog.getLatestDialog();
    }

    private ViewGroup historyRows() {
        return dialog().findViewById(R.id.history_recycler_view);
    }

    private void typeAndConfirm(String input) {
        ((TextView) dialog().findViewById(R.id.content_edit_text)).setText(input);
        // complete_bt is the dialog's confirm button, distinct from complete_button on the screen
        // itself.
        dialog().findViewById(R.id.complete_bt).performClick();
    }

    @Test
    public void listsEveryMarkWithTitleValueAndSwitch() {
        openSettings();

        // Six rows, one per type: the title row starts switched on and the content row starts off.
        assertEquals(6, ((ViewGroup) activity.findViewById(R.id.setting_recycler_view)).getChildCount());
        assertEquals("Title", text(row(TITLE), R.id.setting_title));
        assertEquals("Watermark", text(row(TITLE), R.id.setting_value));
        assertTrue(((Switch) row(TITLE).findViewById(R.id.setting_switch)).isChecked());
        assertEquals("Content", text(row(CONTENT), R.id.setting_title));
        assertFalse(((Switch) row(CONTENT).findViewById(R.id.setting_switch)).isChecked());
    }

    @Test
    public void switchSetsDisiableOfThatCode() {
        openSettings();

        // A click toggles the switch, so its listener fires with the new state.
        row(CONTENT).findViewById(R.id.setting_switch).performClick();
        // The flip is written into the shared model: content turns on, its neighbour at position 2
        // stays off, and time, on by default, turns off.
        assertTrue(markList.get(CONTENT).disiable);
        assertFalse(markList.get(2).disiable);
        row(TIME).findViewById(R.id.setting_switch).performClick();
        assertFalse(markList.get(TIME).disiable);
    }

    @Test
    public void tappingAnEditableRowOpensTheDialogWithItsMarkAndHistory() {
        // History is stored per type under the enum constant's name, as a JSON array in entry
        // order, so child 1 is the second entry.
        history.edit().putString("MarkContent", "[\"Pour slab\",\"Lay bricks\"]").commit();
        openSettings();

        // The time row opens no dialog, so none exists yet.
        row(TIME).performClick();
        assertNull(dialog());

        row(TITLE).performClick();
        assertTrue(dialog().isShowing());
        // For the title row the dialog hides its separate title input and puts the current value
        // in the content input.
        assertEquals(View.GONE, dialog().findViewById(R.id.title_input_layout).getVisibility());
        assertEquals("Watermark", text(dialog().getWindow().getDecorView(), R.id.content_edit_text));

        row(CONTENT).performClick();
        // Other rows show the title input, filled with the row's title, and list that type's
        // stored history.
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.title_input_layout).getVisibility());
        assertEquals("Content", text(dialog().getWindow().getDecorView(), R.id.title_edit_text));
        assertEquals(2, historyRows().getChildCount());
        assertEquals("Lay bricks", text(historyRows().getChildAt(1), R.id.history_text));
    }

    @Test
    public void confirmSetsTheValueAndStoresTheHistory() {
        openSettings();

        row(CONTENT).performClick();
        typeAndConfirm("Pour slab");

        // Confirming a non-empty value closes the dialog, stores the value, switches the row on,
        // refreshes the row, and saves a one-entry history.
        assertFalse(dialog().isShowing());
        assertEquals("Pour slab", markList.get(CONTENT).value);
        assertTrue(markList.get(CONTENT).disiable);
        assertEquals("Pour slab", text(row(CONTENT), R.id.setting_value));
        assertTrue(((Switch) row(CONTENT).findViewById(R.id.setting_switch)).isChecked());
        assertEquals("[\"Pour slab\"]", history.getString("MarkContent", null));
    }

    @Test
    public void confirmKeepsNoDuplicateAndIgnoresEmptyInput() {
        openSettings();

        row(CONTENT).performClick();
        typeAndConfirm("Pour slab");
        row(CONTENT).performClick();
        assertEquals(1, historyRows().getChildCount());
        // Confirming a value already in history does not add it a second time.
        typeAndConfirm("Pour slab");
        assertEquals("[\"Pour slab\"]", history.getString("MarkContent", null));

        row(CONTENT).performClick();
        // Empty input changes neither the value nor the history.
        typeAndConfirm("");
        assertEquals("Pour slab", markList.get(CONTENT).value);
        assertEquals("[\"Pour slab\"]", history.getString("MarkContent", null));

        // Each code keeps its own history.
        row(AREA).performClick();
        // Pending main-looper tasks run first so any posted list update is done before the rows
        // are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, historyRows().getChildCount());
    }

    @Test
    public void historyEntryFillsTheInputAndDeleteStoresAtOnce() {
        history.edit().putString("MarkArea", "[\"North\",\"South\"]").commit();
        openSettings();

        row(AREA).performClick();
        // Tapping a history row copies its text into the content input without confirming it.
        historyRows().getChildAt(1).performClick();
        assertEquals("South", text(dialog().getWindow().getDecorView(), R.id.content_edit_text));

        // Deleting saves the shorter history at once, with no confirm, and the list redraws with
        // one row.
        historyRows().getChildAt(0).findViewById(R.id.history_delete).performClick();
        assertEquals("[\"South\"]", history.getString("MarkArea", null));
        assertEquals(1, historyRows().getChildCount());
        assertEquals("South", text(historyRows().getChildAt(0), R.id.history_text));
    }

    @Test
    public void cancelHidesTheDialogAndKeepsTheHistoryToItsCode() {
        history.edit().putString("MarkContent", "[\"Pour slab\"]").commit();
        openSettings();

        row(CONTENT).performClick();
        // cancle_bt is the dialog's cancel button; cancelling leaves the value empty.
        dialog().findViewById(R.id.cancle_bt).performClick();
        assertFalse(dialog().isShowing());
        assertEquals("", markList.get(CONTENT).value);

        // After a cancel, the dialog shows the area type's own empty history rather than the
        // content history opened before, and a confirm saves under MarkArea.
        row(AREA).performClick();
        assertEquals(0, historyRows().getChildCount());
        typeAndConfirm("North");
        assertEquals("[\"North\"]", history.getString("MarkArea", null));
    }

    @Test
    public void doneReturnsTheEditedListAndBackReturnsNone() {
        openSettings();
        row(CONTENT).performClick();
        typeAndConfirm("Pour slab");

        // Done finishes with result code 3 and the same list object the screen was given, now
        // holding the edit.
        activity.findViewById(R.id.complete_button).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(3, shadowOf(activity).getResultCode());
        List<MarkModel> result = (List<MarkModel>) shadowOf(activity).getResultIntent().getSerializableExtra("markList");
        assertSame(markList, result);
        assertEquals("Pour slab", result.get(CONTENT).value);

        // Reopening replaces activity with a fresh screen. Its back button finishes with no result
        // intent, which leaves RESULT_CANCELED.
        openSettings();
        activity.findViewById(R.id.navigationbar_leftImage).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }
}
