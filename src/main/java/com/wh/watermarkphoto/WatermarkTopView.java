/*
 * Draggable watermark overlay that inflates a fixed layout of title, content, area, time, weather
 * and location rows, fills them from a list of MarkModel entries, and lets the user move it by
 * touch. onTouchEvent moves the view with layout() while the finger moves, reports a quick tap to
 * the stored click listener, and on release stores the position as FrameLayout margins. Nested
 * ILayoutView strategies place a view by translation inside a container: FixLayoutView clamps to
 * it, BoundLayoutView adds an elastic scroll overshoot, and FlingLayoutView continues with a
 * decelerating bounce. The container size lives in static fields shared by every instance;
 * detaching any instance sets it to zero, after which onDraw skips drawing.
 */
package com.wh.watermarkphoto;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.core.view.VelocityTrackerCompat;

import com.nineoldandroids.view.ViewHelper;

import java.util.List;

public class WatermarkTopView extends RelativeLayout {

    /**
     * Container bounds used by every clamp and boundary check below; static, so one value is
     * shared by all instances and by the static nested strategy classes.
     */
    private static int containerWidth = 200;
    private static int containerHeight = 200;

    /**
     * Kept here rather than in View's own listener slot, so the only invocation shown is the
     * quick-tap check in onTouchEvent.
     */
    public OnClickListener onClickListener;

    /**
     * 触发滑动事件的最短距离
     */
    private int scaledTouchSlop;
    /**
     * Pointer id passed to the velocity lookup in FlingLayoutView.afterEventUp.
     */
    private int mActivePointerId;
    private VelocityTracker mVelocityTracker;
    /**
     * 最小速度
     */
    private int mMinimumVelocity;
    /**
     * 最大速度
     */
    private int mMaximumVelocity;

    /**
     * Placement strategy picked once in initView from layoutMode; FLING unless layoutMode is
     * changed before construction.
     */
    private ILayoutView mILayoutView = null;

    /**
     * Shared with the Bound and Fling strategies, which use it to animate the scroll overshoot
     * back to zero.
     */
    private Scroller mScroller;

    private List<MarkModel> markList;

    public LinearLayout titleLayout;
    private TextView titleTxt;
    private LinearLayout contentLayout;
    private TextView contentTxt;
    private LinearLayout areaLayout;
    private TextView areaTxt;
    private LinearLayout timeLayout;
    private TextView timeTxt;
    private LinearLayout weatherLayout;
    private TextView weatherTxt;
    private LinearLayout locationLayout;
    private TextView locationTxt;

    public static final int LAYOUT_IMPL_FIXED = 0;
    /**
     * 超出边界可以滚动
     */
    public static final int LAYOUT_IMPL_SCROLL = 1;
    /**
     * 超出边界可以滚动，下ACTION_UP之后根据手势滑动
     * 还可以再继续滑动一段距离。
     */
    public static final int LAYOUT_IMPL_FLING = 2;


    /**
     * Only read in initView, so changing it later does not swap the strategy.
     */
    private int layoutMode = LAYOUT_IMPL_FLING;


    public WatermarkTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WatermarkTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public WatermarkTopView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Reads the system touch values, builds the placement strategy, then inflates the rows and
     * caches their views so setMarkList can fill them.
     */
    private void initView(Context context) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        mScroller = new Scroller(getContext());
        // Half the system touch slop, so a smaller movement counts as a drag in isInContainer.
        scaledTouchSlop = configuration.getScaledTouchSlop() / 2;
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
        // Must run after mScroller is created, because the Bound and Fling strategies keep that
        // Scroller reference.
        mILayoutView = getILayoutViewByMode(layoutMode);
        // A ViewGroup skips onDraw by default; clearing this flag lets the container check in
        // onDraw take effect.
        setWillNotDraw(false);
        // Children never take focus; the watermark itself is the single focus target.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setFocusableInTouchMode(true);
        setFocusable(true);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this view, so the lookups below search the
        // inflated rows.
        View view = inflater.inflate(R.layout.watermark_top_view, this, true);
        titleLayout = view.findViewById(R.id.mark_title);
        titleTxt = view.findViewById(R.id.mark_title_txt);
        contentLayout = view.findViewById(R.id.mark_content);
        contentTxt = view.findViewById(R.id.mark_content_txt);
        areaLayout = view.findViewById(R.id.mark_area);
        areaTxt = view.findViewById(R.id.mark_area_txt);
        timeLayout = view.findViewById(R.id.mark_time);
        timeTxt = view.findViewById(R.id.mark_time_txt);
        weatherLayout = view.findViewById(R.id.mark_weather);
        weatherTxt = view.findViewById(R.id.mark_weather_txt);
        locationLayout = view.findViewById(R.id.mark_location);
        locationTxt = view.findViewById(R.id.mark_location_txt);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Once the shared container size has been zeroed, nothing of this view's own background is
        // drawn.
        if (isNotInitContainer()) {
            return;
        }
        super.onDraw(canvas);
    }

    /**
     * Time of the last ACTION_DOWN, used on ACTION_UP to tell a tap from a drag.
     */
    long downTime;
    /**
     * Touch point of the last ACTION_DOWN in view-local coordinates.
     */
    private int lastX = 0, lastY = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        int x, y;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                x = (int) event.getX();
                y = (int) event.getY();
                lastX = x;
                lastY = y;
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // getX/getY are relative to this view, which has already moved by the earlier
                // deltas, so comparing against the unchanged down point gives only the new
                // movement. Example: down at 10, finger moves 5 right, view shifts 5, and the next
                // event at the same finger spot again reads 10.
                x = (int) event.getX();
                y = (int) event.getY();
                int dx = x - lastX;
                int dy = y - lastY;
                // layout() moves the view at once, but the parent's next layout pass can overwrite
                // it; ACTION_UP stores the position as margins for that reason.
                layout(getLeft() + dx, getTop() + dy, getRight() + dx, getBottom() + dy);
                break;
            case MotionEvent.ACTION_UP:
                // A press shorter than 100 ms counts as a click, whether or not the finger moved.
                long dtime = System.currentTimeMillis() - downTime;
                if (dtime < 100 && onClickListener != null) {
                    onClickListener.onClick(this);
                }
                // Built as FrameLayout params so the left/top margins record where the drag ended.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = getLeft();
                params.topMargin = getTop();
                params.setMargins(getLeft(), getTop(), 0, 0);
                this.setLayoutParams(params);
                break;
        }
        return true;
    }

    /**
     * True when either offset exceeds the halved slop and the shared container has a positive
     * size; e.g. with slop 4, x = 6 returns true unless the container was zeroed.
     */
    private boolean isInContainer(float x, float y) {
        // 判断是否在拖动容器
        if (Math.abs(x) > scaledTouchSlop || Math.abs(y) > scaledTouchSlop) {
            if (containerWidth > 0 && containerHeight > 0)
                return true;
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Hides the view and zeroes the shared container size before the framework finishes
        // detaching.
        destroyWaterMask();
        super.onDetachedFromWindow();
    }

    private void destroyWaterMask() {
        setVisibility(View.GONE);
        containerWidth = 0;
        containerHeight = 0;
        // Redraw request so onDraw sees the zeroed container and skips drawing.
        postInvalidate();
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * Position including translation, as a pair of floats.
     */
    private Pair<Float, Float> fetchCurXY() {
        float x = getX();
        float y = getY();
        return new Pair<Float, Float>(x, y);
    }


    /**
     * Falls back to FixLayoutView for any unknown mode.
     */
    private ILayoutView getILayoutViewByMode(int mode) {
        ILayoutView layoutView = new FixLayoutView();
        switch (mode) {
            case LAYOUT_IMPL_FIXED:
                layoutView = new FixLayoutView();
                break;
            case LAYOUT_IMPL_SCROLL:
                layoutView = new BoundLayoutView(mScroller);
                break;
            case LAYOUT_IMPL_FLING:
                layoutView = new FlingLayoutView(this, mScroller);
                break;
            default:
                break;
        }
        return layoutView;
    }

    /**
     * Fills each row from the model whose code matches it; rows without a matching model keep
     * their previous text and visibility. The title row only gets text, and for the other rows
     * disiable true shows the row and false hides it, with the text set in both cases.
     */
    public void setMarkList(List<MarkModel> markList) {
        this.markList = markList;
        for (MarkModel model : markList) {
            switch (model.code) {

                case MarkTitleName:
                    titleTxt.setText(model.value);
                    break;
                case MarkContent:
                    if (model.disiable) {
                        contentLayout.setVisibility(View.VISIBLE);
                    } else {
                        contentLayout.setVisibility(View.GONE);
                    }
                    contentTxt.setText(model.value);
                    break;
                case MarkArea:
                    if (model.disiable) {
                        areaLayout.setVisibility(View.VISIBLE);
                    } else {
                        areaLayout.setVisibility(View.GONE);
                    }
                    areaTxt.setText(model.value);
                    break;
                case MarkTime:
                    if (model.disiable) {
                        timeLayout.setVisibility(View.VISIBLE);
                    } else {
                        timeLayout.setVisibility(View.GONE);
                    }
                    timeTxt.setText(model.value);
                    break;
                case MarkWeather:
                    if (model.disiable) {
                        weatherLayout.setVisibility(View.VISIBLE);
                    } else {
                        weatherLayout.setVisibility(View.GONE);
                    }
                    weatherTxt.setText(model.value);
                    break;
                case MarkLocation:
                    if (model.disiable) {
                        locationLayout.setVisibility(View.VISIBLE);
                    } else {
                        locationLayout.setVisibility(View.GONE);
                    }
                    locationTxt.setText(model.value);
                    break;
            }
        }

    }

    /**
     * True when either shared dimension is zero, which destroyWaterMask causes.
     */
    private boolean isNotInitContainer() {
        return containerWidth == 0 || containerHeight == 0;
    }

    /**
     * Placement steps: defaultLayout resets, initEventBound records a move as a target
     * translation, layoutView applies it within the container, afterEventUp handles the release.
     * initEventBound must precede layoutView, since layoutView reads the bounds it stores.
     */
    public interface ILayoutView {
        void defaultLayout(View view);

        void initEventBound(View view, float dx, float dy);

        void layoutView(View view);

        void afterEventUp(View view, VelocityTracker velocityTracker);
    }

    public List<MarkModel> getMarkList() {
        return markList;
    }

    /**
     * Keeps the view's translation inside the container; release does nothing.
     */
    public static class FixLayoutView implements ILayoutView {

        /**
         * Target translation on each axis, clamped in place by layoutView.
         */
        protected float leftBound = 0;
        protected float topBound = 0;
        protected float dx;
        protected float dy;

        @Override
        public void defaultLayout(View view) {
            // Resets the translation to zero, clears any scroll, and pins the view to the
            // bottom-left when it sits in a FrameLayout.
            leftBound = 0;
            topBound = 0;
            view.setScrollX(0);
            view.setScrollY(0);
            if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams oldP = (FrameLayout.LayoutParams) view.getLayoutParams();
                oldP.gravity = Gravity.BOTTOM | Gravity.LEFT;
                view.setLayoutParams(oldP);
            }
            ViewHelper.setTranslationX(view, leftBound);
            ViewHelper.setTranslationY(view, topBound);
        }

        @Override
        public void initEventBound(View view, float dx, float dy) {
            // 偏移量
            this.dx = dx;
            this.dy = dy;
            // Target is the current translation plus the move; e.g. translation 40 and dx 15 give
            // 55.
            leftBound = ViewHelper.getTranslationX(view) + dx;
            topBound = ViewHelper.getTranslationY(view) + dy;
        }

        @Override
        public void layoutView(View view) {
            // 获取左边距/顶边距
            leftBound = getLeftBoundary(view, leftBound);
            topBound = getTopBoundary(view, topBound);
            ViewHelper.setTranslationX(view, leftBound);
            ViewHelper.setTranslationY(view, topBound);
        }


        /**
         * True only when the whole view fits: horizontally the translation alone is checked
         * against 0 and containerWidth, vertically the layout top plus translation is checked
         * against 0 and containerHeight.
         */
        protected boolean isInBoundary(View view, float left, float top) {
            boolean inBound = left < 0 || left + view.getMeasuredWidth() > containerWidth
                    || view.getTop() + top < 0 || top + view.getMeasuredHeight() + view.getTop() > containerHeight;
            return !inBound;
        }

        /**
         * 获取左边距
         *
         * @param view    控件
         * @param measure 变化量
         */
        protected float getLeftBoundary(View view, float measure) {
            // Clamps into [0, containerWidth - width]. Example: containerWidth 200, width 80: 150
            // becomes 120, -5 becomes 0, 60 stays.
            float realMeasure = measure;
            if (realMeasure < 0) {
                // 越左边界
                realMeasure = 0;
            } else if (view.getMeasuredWidth() + realMeasure > containerWidth) {
                // 越右边界
                realMeasure = containerWidth - view.getMeasuredWidth();
            }
            return realMeasure;
        }

        /**
         * 获取顶边距
         *
         * @param view    控件（即被触碰View）
         * @param measure 变化量
         */
        protected float getTopBoundary(View view, float measure) {
            // Upper overshoot is clamped so the view's top lands at 0; lower overshoot resets the
            // translation to 0 instead of stopping at the edge. Example: top 50, height 40,
            // containerHeight 200: -70 becomes -50, 120 becomes 0.
            float realMeasure = measure;
            if (view.getTop() + realMeasure < 0) {
                // 越上边界
                realMeasure = -view.getTop();
            } else if (view.getMeasuredHeight() + realMeasure + view.getTop() > containerHeight) {
                // 越下边界 ,触碰子View是不用移动
                realMeasure = 0;
            }
            return realMeasure;
        }

        @Override
        public void afterEventUp(View view, VelocityTracker velocityTracker) {
            // 空实现
        }

    }

    /**
     * Adds an elastic overshoot: the part of a move beyond the container becomes a scroll of the
     * view's content, and release scrolls it back.
     */
    public static class BoundLayoutView extends FixLayoutView {

        /**
         * Last unclamped target per axis; 0 means none is recorded yet since the last release.
         */
        protected float leftReal = 0;
        protected float topReal = 0;

        /**
         * Overshoot to apply as scroll in the current layoutView call.
         */
        protected float offX = 0;
        protected float offY = 0;
        protected final Scroller mScroller;

        public BoundLayoutView(Scroller mScroller) {
            super();
            this.mScroller = mScroller;
        }

        @Override
        public void layoutView(View view) {
            // Unclamped targets are saved before super clamps leftBound/topBound, so the overshoot
            // can be measured.
            float bL = leftBound;
            float bT = topBound;
            super.layoutView(view);
            // Sets offX/offY, which the scrollBy below applies with its sign reversed.
            getOffset(view, bL, bT);
            // 在边界外时，滚动相关偏移量
            view.scrollBy((int) -offX, (int) -offY);
            // 重新在边界内时（取消滚动效果）
            if (isInBoundary(view, bL, bT)) {
                // Back inside the container, any leftover scroll is cleared at once.
                view.setScrollX(0);
                view.setScrollY(0);
            }
        }

        /**
         * 获取距离中心点偏移量
         *
         * @param view
         * @param bL   左边中心偏移量
         * @param bT   上边中心偏移量
         */
        private void getOffset(View view, float bL, float bT) {
            // The first overshoot after a reset uses its full distance from the clamped edge;
            // later moves add only the change since the previous target, so the scroll builds up
            // to the total overshoot. Example: max left 120, targets 130 then 135: offX is 10 then
            // 5, 15 in all.
            if (leftReal == 0 || (bL <= leftBound && leftBound != 0)) {
                leftReal = bL;
                offX = bL - leftBound;
            } else {
                offX = bL - leftReal;
                leftReal = bL;
            }
            // Same as the horizontal case, with -view.getTop() as the clamped upper edge instead
            // of 0.
            if (topReal == 0 || (bT <= topBound && topBound != -view.getTop())) {
                topReal = bT;
                offY = bT - topBound;
            } else {
                offY = bT - topReal;
                topReal = bT;
            }
        }

        @Override
        public void afterEventUp(View view, VelocityTracker velocityTracker) {
            // 重置左边中心偏移量
            this.leftReal = 0;
            // 重置上边中心偏移量
            this.topReal = 0;
            // 弹性面板回到边界
            start2scroll(view);
        }

        /**
         * 运动至弹性最大面板，松开手回到边界原点(Scroller方案)
         *
         * @param view
         */
        private void start2scroll(View view) {
            // Records a scroll from the current offset back to zero with Scroller's default
            // duration; invalidate then requests a redraw.
            mScroller.startScroll(view.getScrollX(),
                    view.getScrollY(),
                    -view.getScrollX(),
                    -view.getScrollY());
            view.invalidate();
        }

        /**
         * 是否在容器中
         */
        protected boolean isInContainer() {
            // True when the last layoutView produced no overshoot on either axis.
            return offX == 0 && offY == 0;
        }

    }

    /**
     * Inner class, so it uses the outer view's pointer id and animation calls; after a release
     * inside the container it keeps moving the target by its release velocity, reversing at
     * container edges.
     */
    public class FlingLayoutView extends BoundLayoutView {

        private Animation mAnimation;
        /**
         * Fling duration in milliseconds.
         */
        private int time = 1000;

        private float deltaDistanceX = 0;
        private float deltaDistanceY = 0;
        private float lastDistanceX = 0;
        private float lastDistanceY = 0;
        /**
         * Direction flags: true means the delta on that axis is made negative.
         */
        private boolean isLeftCursor = true;
        private boolean isTopCursor = true;


        private WatermarkTopView targetView;

        public FlingLayoutView(WatermarkTopView targetView, Scroller mScroller) {
            super(mScroller);
            this.targetView = targetView;
        }

        @Override
        public void afterEventUp(View view,
                                 VelocityTracker velocityTracker) {
            // Runs the elastic reset first; the fling starts only if there was no overshoot.
            super.afterEventUp(view, velocityTracker);
            // 在容器内时按松手速度Fling滑动
            if (isInContainer()) {
                // Units of 1000 give pixels per second, capped at the outer view's maximum fling
                // velocity.
                velocityTracker.computeCurrentVelocity(1000, targetView.getmMaximumVelocity());
                int initialXVelocity = (int) VelocityTrackerCompat.getXVelocity(velocityTracker, mActivePointerId);
                int initialYVelocity = (int) VelocityTrackerCompat.getYVelocity(velocityTracker, mActivePointerId);
                //Fling滑动
                fling(initialXVelocity, initialYVelocity);
            }

        }

        public void fling(final int velocityX, final int velocityY) {

            // Starting direction follows the sign of the release velocity.
            isLeftCursor = velocityX < 0;
            isTopCursor = velocityY < 0;

            mAnimation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime,
                                                   Transformation t) {

                    super.applyTransformation(interpolatedTime, t);
                    Pair<Float, Float> pair = getDistanceXY2InitPos(interpolatedTime, velocityX, velocityY);
                    float dx = pair.first;
                    float dy = pair.second;

                    // 获取左边距/顶边距
                    float leftBoundary = getLeftBoundary(targetView, dx);
                    float topBoundary = getTopBoundary(targetView, dy);

                    ViewHelper.setTranslationX(targetView, leftBoundary);
                    ViewHelper.setTranslationY(targetView, topBoundary);


                }
            };
            // Decelerating interpolation makes each frame's step shrink toward the end.
            mAnimation.setInterpolator(new DecelerateInterpolator());
            stopAnim();
            mAnimation.setDuration(time);
            startAnimation(mAnimation);
        }

        private void stopAnim() {
            // Zeroed distances make the next frame take its full distance as the delta.
            this.lastDistanceX = 0;
            this.lastDistanceY = 0;
            if (mAnimation != null && !mAnimation.hasEnded()) {
                mAnimation.cancel();
                clearAnimation();
            }
        }

        private Pair<Float, Float> getDistanceXY2InitPos(float interpolatedTime, int velocityX, int velocityY) {

            // Whole distance is velocity times the duration in seconds, scaled by the interpolated
            // fraction; the integer part is evaluated first. Example: 600 px/s with time 1000 and
            // fraction 0.5 gives 300.
            float disX = velocityX * time / 1000 * interpolatedTime;
            float disY = velocityY * time / 1000 * interpolatedTime;

            // A last distance of 0 means no earlier frame, so the whole distance becomes the
            // delta.
            if (lastDistanceX != 0) {
                deltaDistanceX = disX - lastDistanceX;
                lastDistanceX = disX;
            } else {
                lastDistanceX = disX;
                deltaDistanceX = disX;
            }

            if (lastDistanceY != 0) {
                deltaDistanceY = disY - lastDistanceY;
                lastDistanceY = disY;
            } else {
                lastDistanceY = disY;
                deltaDistanceY = disY;
            }

            // Only the size of each delta is kept; its sign comes from the direction flag.
            deltaDistanceX = getDeltaDistanceByCursor(isLeftCursor, deltaDistanceX);
            deltaDistanceY = getDeltaDistanceByCursor(isTopCursor, deltaDistanceY);


            float dx = ViewHelper.getTranslationX(targetView) + deltaDistanceX;

            float dy = ViewHelper.getTranslationY(targetView) + deltaDistanceY;


            // A step that would cross the left or right edge flips the direction and is
            // recomputed. Example: translation 110, width 80, container 200, delta +15 would reach
            // 205, so it becomes -15 and gives 95.
            if (dx < 0 || dx + targetView.getMeasuredWidth() > containerWidth) {
                isLeftCursor = !isLeftCursor;
                deltaDistanceX = getDeltaDistanceByCursor(isLeftCursor, deltaDistanceX);
                dx = ViewHelper.getTranslationX(targetView) + deltaDistanceX;

            }


            // Same reversal vertically, checked with the layout top added.
            if (dy + targetView.getTop() < 0 || dy + targetView.getMeasuredHeight() + targetView.getTop() > containerHeight) {
                isTopCursor = !isTopCursor;
                deltaDistanceY = getDeltaDistanceByCursor(isTopCursor, deltaDistanceY);
                dy = ViewHelper.getTranslationY(targetView) + deltaDistanceY;
            }

            return new Pair<Float, Float>(dx, dy);
        }


        /**
         * Returns the delta's magnitude, negative when the flag is set and positive otherwise.
         */
        private float getDeltaDistanceByCursor(boolean isCursor, float deltaDistance) {

            if (isCursor) {
                return -Math.abs(deltaDistance);
            } else {
                return Math.abs(deltaDistance);
            }

        }

    }

    /**
     * Upper velocity cap read by FlingLayoutView.
     */
    public int getmMaximumVelocity() {
        return mMaximumVelocity;
    }

    public int getmMinimumVelocity() {
        return mMinimumVelocity;


    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }


    /**
     * Stores the listener without calling super, so View's own click handling never holds it.
     */
    @Override
    public void setOnClickListener(OnClickListener clickListener) {
        this.onClickListener = clickListener;
    }
}
