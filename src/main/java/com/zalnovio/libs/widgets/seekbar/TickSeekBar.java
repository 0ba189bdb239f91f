/*
 * Maps a float progress between 0 and 100 to a thumb position on a horizontal track that is inset
 * by the thumb radius. Touches turn x into progress through setProgressInternal, which stores the
 * value and redraws. It reports a SeekParams only when the value actually changes. While dragging,
 * the progress follows the finger freely, and only release or cancel snaps it to the ticks.
 * setProgress and setTickCount snap right away and report with fromUser false.
 */
package com.zalnovio.libs.widgets.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal seek bar from 0 to 100 with optional tick marks. With ticks the thumb snaps to the
 * nearest one when released. Changes are reported to the OnSeekChangeListener with a SeekParams.
 */
public class TickSeekBar extends View {

    private static final float MIN = 0;
    private static final float MAX = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This is in pixels (8 dp). It sets the thumb size, the track inset, the tick size and the
     * measured height.
     */
    private final float thumbRadius;
    private float progress = MIN;
    private int tickCount;
    private int tickMarkType = TickMarkType.OVAL;
    private OnSeekChangeListener onSeekChangeListener;

    public TickSeekBar(Context context) {
        this(context, null);
    }

    public TickSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TickSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 8 * density;
        trackPaint.setStrokeWidth(2 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStrokeWidth(2 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFFFF4081);
        thumbPaint.setColor(0xFFFF4081);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener onSeekChangeListener) {
        this.onSeekChangeListener = onSeekChangeListener;
    }

    /**
     * Number of tick marks including both ends; below 2 there are none and the bar is continuous.
     */
    public void setTickCount(int tickCount) {
        // The current progress is re-snapped to the new grid. For example, progress 40 with 5
        // ticks moves to 50 and notifies the listener.
        this.tickCount = tickCount < 2 ? 0 : tickCount;
        setProgressInternal(snap(progress), false);
    }

    /**
     * One of the TickMarkType constants.
     */
    public void setTickMarkType(int tickMarkType) {
        this.tickMarkType = tickMarkType;
        invalidate();
    }

    public int getProgress() {
        // The value is rounded for callers. The float field keeps unsnapped drag positions.
        return Math.round(progress);
    }

    public void setProgress(float progress) {
        setProgressInternal(snap(progress), false);
    }

    private float snap(float value) {
        value = Math.max(MIN, Math.min(MAX, value));
        if (tickCount == 0) {
            return value;
        }
        // With 5 ticks the step is 25. A value of 37 gives round(1.48) = 1 step, which is 25.
        float step = (MAX - MIN) / (tickCount - 1);
        return MIN + Math.round((value - MIN) / step) * step;
    }

    private void setProgressInternal(float value, boolean fromUser) {
        // An equal value only redraws, so the listener never receives the same value twice in a
        // row.
        if (value == progress) {
            invalidate();
            return;
        }
        progress = value;
        invalidate();
        if (onSeekChangeListener != null) {
            SeekParams params = new SeekParams(this);
            params.progress = getProgress();
            params.progressFloat = progress;
            // This is measured in pixels from the track start, not from the view's left edge.
            params.thumbPosition = Math.round(trackLength() * (progress - MIN) / (MAX - MIN));
            params.fromUser = fromUser;
            // During a drag between ticks this is the nearest tick's value, not the raw progress.
            params.tickText = String.valueOf(Math.round(snap(progress)));
            onSeekChangeListener.onSeeking(params);
        }
    }

    private float trackStart() {
        // The inset keeps the thumb inside the padding when progress is 0 or 100.
        return getPaddingLeft() + thumbRadius;
    }

    private float trackLength() {
        return Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is the thumb diameter plus the vertical padding. The width comes only
        // from the spec.
        int height = Math.round(2 * thumbRadius + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float start = trackStart();
        float end = start + trackLength();
        float thumbX = start + trackLength() * (progress - MIN) / (MAX - MIN);
        canvas.drawLine(start, cy, end, cy, trackPaint);
        canvas.drawLine(start, cy, thumbX, cy, progressPaint);
        if (tickCount > 0 && tickMarkType != TickMarkType.NONE) {
            float half = thumbRadius / 3;
            for (int i = 0; i < tickCount; i++) {
                // Ticks are spread evenly over the track. With a 200 px track and 5 ticks they
                // fall 50 px apart.
                float x = start + trackLength() * i / (tickCount - 1);
                // Ticks at or to the left of the thumb take the progress colour.
                Paint paint = x <= thumbX ? progressPaint : trackPaint;
                if (tickMarkType == TickMarkType.OVAL) {
                    canvas.drawCircle(x, cy, half, paint);
                } else if (tickMarkType == TickMarkType.SQUARE) {
                    canvas.drawRect(x - half, cy - half, x + half, cy + half, paint);
                } else {
                    // Any other type draws a vertical line four thirds of the thumb radius long.
                    canvas.drawLine(x, cy - 2 * half, x, cy + 2 * half, paint);
                }
            }
        }
        canvas.drawCircle(thumbX, cy, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a zero-length track the division below would be by zero, so touches are refused
        // until there is room.
        if (!isEnabled() || trackLength() == 0) {
            return false;
        }
        // With no left padding, a 16 px thumb radius and a 232 px width, the track runs 200 px
        // from x 16. A touch at x 116 then gives 50.
        float value = MIN + (event.getX() - trackStart()) / trackLength() * (MAX - MIN);
        value = Math.max(MIN, Math.min(MAX, value));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // This stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (onSeekChangeListener != null) {
                    onSeekChangeListener.onStartTrackingTouch(this);
                }
                setProgressInternal(value, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgressInternal(value, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel snaps to the nearest tick, and the result is reported with
                // fromUser true.
                setProgressInternal(snap(value), true);
                if (onSeekChangeListener != null) {
                    onSeekChangeListener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
