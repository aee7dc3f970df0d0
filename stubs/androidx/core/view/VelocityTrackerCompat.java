/*
 * Stand-in for androidx.core.view.VelocityTrackerCompat, which no registry here serves: it hands
 * on to the tracker's own per-pointer velocities.
 */
package androidx.core.view;

import android.view.VelocityTracker;

public final class VelocityTrackerCompat {

    private VelocityTrackerCompat() {
    }

    public static float getXVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getXVelocity(pointerId);
    }

    public static float getYVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getYVelocity(pointerId);
    }
}
