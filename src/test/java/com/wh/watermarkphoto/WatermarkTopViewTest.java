/*
 * Tests the draggable overlay on the start screen: binding a mark list to its rows, dragging by
 * touch, detaching, and three layout strategies (fixed, bounded and fling) driven directly with
 * known sizes. The container size lives in static fields that are set by reflection to 200 by 200
 * before each launch. With an 80 by 40 overlay at top 50, the clamp limits become 120 to the right
 * and -50 upward.
 */
package com.wh.watermarkphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.Scroller;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WatermarkTopViewTest {

    private WatermarkPhotoActivity activity;
    private WatermarkTopView overlay;

    @Before
    public void launch() throws Exception {
        // The container size is static: a detach in an earlier test zeroes it for every view.
        setContainerSize(200);
        activity = Robolectric.buildActivity(WatermarkPhotoActivity.class).setup().get();
        overlay = activity.findViewById(R.id.watermark_top_view);
    }

    private static void setContainerSize(int size) throws Exception {
        for (String name : new String[]{"containerWidth", "containerHeight"}) {
            Field field = WatermarkTopView.class.getDeclaredField(name);
            field.setAccessible(true);
            // The target is null because the fields are static, and the same value sets both width
            // and height.
            field.setInt(null, size);
        }
    }

    /** Pins the overlay to 80 x 40 at top 50, so the clamping numbers are known. */
    private void placeOverlay() {
        overlay.measure(View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        // Both calls are needed: measure fixes the size and layout fixes the bounds, so without
        // either the 80 width or the top of 50 that the clamps use would be missing.
        overlay.layout(0, 50, 80, 90);
    }

    private MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    private String rowText(int id) {
        return ((TextView) overlay.findViewById(id)).getText().toString();
    }

    private int rowVisibility(int id) {
        return overlay.findViewById(id).getVisibility();
    }

    @Test
    public void setMarkListShowsValuesAndTogglesRows() {
        List<MarkModel> marks = new ArrayList<>();
        marks.add(new MarkModel(WatermarkPhotoActivity.WaterMarkContentListType.MarkTitleName, "Title", "Site log", false));
        marks.add(new MarkModel(WatermarkPhotoActivity.WaterMarkContentListType.MarkContent, "Content", "Pour slab", true));
        marks.add(new MarkModel(WatermarkPhotoActivity.WaterMarkContentListType.MarkArea, "Area", "North", false));
        marks.add(new MarkModel(WatermarkPhotoActivity.WaterMarkContentListType.MarkTime, "Time", "10:00", false));
        marks.add(new MarkModel(WatermarkPhotoActivity.WaterMarkContentListType.MarkWeather, "Weather", "Sun", true));
        marks.add(new MarkModel(WatermarkPhotoActivity.WaterMarkContentListType.MarkLocation, "Location", "Dock 4", true));
        // Each row's text is set whatever its switch says; only visibility follows disiable, so
        // hidden rows such as area still hold their values.
        overlay.setMarkList(marks);

        assertEquals("Site log", rowText(R.id.mark_title_txt));
        assertEquals(View.VISIBLE, rowVisibility(R.id.mark_title));
        assertEquals("Pour slab", rowText(R.id.mark_content_txt));
        assertEquals(View.VISIBLE, rowVisibility(R.id.mark_content));
        assertEquals("North", rowText(R.id.mark_area_txt));
        assertEquals(View.GONE, rowVisibility(R.id.mark_area));
        assertEquals(View.GONE, rowVisibility(R.id.mark_time));
        assertEquals("Sun", rowText(R.id.mark_weather_txt));
        assertEquals(View.VISIBLE, rowVisibility(R.id.mark_weather));
        assertEquals("Dock 4", rowText(R.id.mark_location_txt));
        assertEquals(View.VISIBLE, rowVisibility(R.id.mark_location));
        // getMarkList returns a list equal to the one passed in.
        assertEquals(marks, overlay.getMarkList());
    }

    @Test
    public void dragMovesByTheFingerStepAndKeepsThePositionAsMargins() throws InterruptedException {
        int left = overlay.getLeft();
        int top = overlay.getTop();
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        // Moving from 10,10 to 30,25 shifts the overlay by the same 20 right and 15 down.
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 25));
        assertEquals(left + 20, overlay.getLeft());
        assertEquals(top + 15, overlay.getTop());

        // A release after 100 ms (of the wall clock the view reads) is a drag, not a click.
        Thread.sleep(150);
        // On release the new position is written into the layout margins, and no settings screen
        // starts.
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 30, 25));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) overlay.getLayoutParams();
        assertEquals(left + 20, params.leftMargin);
        assertEquals(top + 15, params.topMargin);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // After pending main-thread work runs, the position holds because it now lives in the
        // margins.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(left + 20, overlay.getLeft());
        assertEquals(top + 15, overlay.getTop());
    }

    @Test
    public void detachHidesTheOverlayAndZeroesTheContainer() throws Exception {
        ((ViewGroup) overlay.getParent()).removeView(overlay);

        // Detach hides the view and zeroes the shared width, read back here by reflection.
        assertEquals(View.GONE, overlay.getVisibility());
        Field width = WatermarkTopView.class.getDeclaredField("containerWidth");
        width.setAccessible(true);
        assertEquals(0, width.getInt(null));
    }

    @Test
    public void fixLayoutResetsAndClampsToTheContainer() {
        placeOverlay();
        // Scroll and translation are set first so defaultLayout can be seen clearing them.
        overlay.setScrollX(7);
        overlay.setTranslationX(30);
        WatermarkTopView.FixLayoutView layoutView = new WatermarkTopView.FixLayoutView();

        layoutView.defaultLayout(overlay);
        assertEquals(0, overlay.getScrollX());
        assertEquals(0f, overlay.getTranslationX(), 0f);
        // defaultLayout also sets bottom-left gravity on the frame layout params.
        assertEquals(Gravity.BOTTOM | Gravity.LEFT, ((FrameLayout.LayoutParams) overlay.getLayoutParams()).gravity);

        // An offset inside the bounds becomes the translation unchanged.
        layoutView.initEventBound(overlay, 40, -20);
        layoutView.layoutView(overlay);
        assertEquals(40f, overlay.getTranslationX(), 0f);
        assertEquals(-20f, overlay.getTranslationY(), 0f);

        // Past the right edge: 200 - 80; past the top: back to y 0, at -getTop().
        layoutView.initEventBound(overlay, 150, -100);
        layoutView.layoutView(overlay);
        assertEquals(120f, overlay.getTranslationX(), 0f);
        assertEquals(-50f, overlay.getTranslationY(), 0f);

        // Far to the left, the clamp stops at 0, the container's left edge.
        layoutView.initEventBound(overlay, -500, 0);
        layoutView.layoutView(overlay);
        assertEquals(0f, overlay.getTranslationX(), 0f);
    }

    @Test
    public void boundLayoutScrollsTheOverflowAndScrollsBackOnRelease() {
        placeOverlay();
        Scroller scroller = new Scroller(activity);
        WatermarkTopView.BoundLayoutView layoutView = new WatermarkTopView.BoundLayoutView(scroller);
        layoutView.defaultLayout(overlay);

        // The bounded layout clamps to 120 like the fixed one, but shows the 30-pixel overflow
        // (150 - 120) as a scroll of -30.
        layoutView.initEventBound(overlay, 150, 0);
        layoutView.layoutView(overlay);
        assertEquals(120f, overlay.getTranslationX(), 0f);
        assertEquals(-30, overlay.getScrollX());

        // On release it starts a scroll from -30 back to 0; a null tracker is accepted here.
        layoutView.afterEventUp(overlay, null);
        assertFalse(scroller.isFinished());
        assertEquals(-30, scroller.getStartX());
        assertEquals(0, scroller.getFinalX());
        assertEquals(0, scroller.getFinalY());
    }

    @Test
    public void flingMovesWithTheReleaseVelocityAndBouncesOffTheEdge() {
        placeOverlay();
        // FlingLayoutView is an inner class, so it is created through the overlay instance.
        WatermarkTopView.FlingLayoutView layoutView = overlay.new FlingLayoutView(overlay, new Scroller(activity));
        layoutView.defaultLayout(overlay);
        VelocityTracker tracker = VelocityTracker.obtain();
        // Five samples 25 ms apart, moving 3.5 px each: 14 px in 0.1 s.
        for (int i = 0; i <= 4; i++) {
            // 140 px/s to the right.
            tracker.addMovement(MotionEvent.obtain(0, i * 25, MotionEvent.ACTION_MOVE, i * 3.5f, 0, 0));
        }

        layoutView.afterEventUp(overlay, tracker);
        Animation animation = overlay.getAnimation();
        int velocity = (int) tracker.getXVelocity(0);
        // The tracker's estimate gets some slack around 140.
        assertTrue("velocity " + velocity, velocity > 120 && velocity <= 160);

        Transformation transformation = new Transformation();
        // The first call starts the animation, so 1000 becomes its time zero and 2000 its end one
        // second later.
        animation.getTransformation(1000, transformation);
        // Half the time in: the decelerating curve is at 0.75 of the distance.
        animation.getTransformation(1500, transformation);
        // The full travel equals the velocity in pixels: at 140, the midpoint is 105.
        float half = velocity * 0.75f;
        assertEquals(half, overlay.getTranslationX(), 0.01f);
        // The last quarter would pass the right edge (200 - 80), so it is taken to the left.
        animation.getTransformation(2000, transformation);
        // At 140: after reaching 105, the remaining 35 is applied leftward, so the overlay ends at
        // 70.
        assertEquals(half - (velocity - half), overlay.getTranslationX(), 0.01f);
    }
}
