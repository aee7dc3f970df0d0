/*
 * Runs the whole round trip between the two screens. It checks the start screen's default
 * watermark, taps the overlay to get the settings intent, and edits the content row in a settings
 * screen built from that intent. It then feeds that screen's result back to the start screen.
 * Robolectric does not deliver results between activities by itself, so receiveResult hands over
 * the result code and intent by hand.
 */
package com.wh.watermarkphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WatermarkPhotoActivityTest {

    @Test
    public void tapOpensTheSettingsAndDoneBringsTheEditsBack() {
        WatermarkPhotoActivity activity = Robolectric.buildActivity(WatermarkPhotoActivity.class).setup().get();
        View overlay = activity.findViewById(R.id.watermark_top_view);
        assertEquals("Watermark", ((TextView) activity.findViewById(R.id.mark_title_txt)).getText().toString());
        // The time default depends on the clock, so only its shape (four-digit year, month, day,
        // hour and minute) is checked.
        assertTrue(((TextView) activity.findViewById(R.id.mark_time_txt)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mark_time).getVisibility());
        // Content starts hidden; after the round trip it must be shown.
        assertEquals(View.GONE, activity.findViewById(R.id.mark_content).getVisibility());

        // A quick down and up at one point is taken as a click, which starts the settings screen
        // for a result.
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WaterMarkSettingActivity.class.getName(), started.intent.getComponent().getClassName());
        List<MarkModel> marks = (List<MarkModel>) started.intent.getSerializableExtra("markList");
        // All six rows are sent, hidden ones included.
        assertEquals(6, marks.size());

        WaterMarkSettingActivity settings = Robolectric.buildActivity(WaterMarkSettingActivity.class, started.intent).setup().get();
        // Child 1 is the content row, because rows follow the start screen's order.
        View contentRow = ((ViewGroup) settings.findViewById(R.id.setting_recycler_view)).getChildAt(1);
        contentRow.performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_edit_text)).setText("Pour slab");
        // Confirming in the dialog sets the content value and switches the row on before done
        // sends the list back.
        ShadowDialog.getLatestDialog().findViewById(R.id.complete_bt).performClick();
        settings.findViewById(R.id.complete_button).performClick();

        Intent result = shadowOf(settings).getResultIntent();
        // The settings screen's result code, 3 after done, is what makes onActivityResult apply
        // the returned list.
        shadowOf(activity).receiveResult(started.intent, shadowOf(settings).getResultCode(), result);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mark_content).getVisibility());
        assertEquals("Pour slab", ((TextView) activity.findViewById(R.id.mark_content_txt)).getText().toString());
    }
}
