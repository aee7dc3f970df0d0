package com.wh.watermarkphoto;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, the host that stands in for the phone, and prints what the
 * start screen shows: each visible watermark row's text. Its name keeps it out of `mvn test`;
 * run it with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        WatermarkPhotoActivity activity = Robolectric.buildActivity(WatermarkPhotoActivity.class).setup().get();
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.watermark_top_view)).getChildAt(0);
        System.out.println(activity.getTitle());
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            if (row.getVisibility() == View.VISIBLE) {
                System.out.println("  " + ((TextView) row.getChildAt(0)).getText());
            }
        }
    }
}
