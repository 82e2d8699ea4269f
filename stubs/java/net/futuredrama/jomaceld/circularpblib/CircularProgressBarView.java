/*
 * Stand-in for net.futuredrama.jomaceld.circularpblib.CircularProgressBarView (the library is not
 * served): a view that draws a background ring and, for each bar, a progress arc against a
 * maximum, with an animated fill and an optional spin of the arcs' start angle.
 */
package net.futuredrama.jomaceld.circularpblib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a ring, then one arc per bar from startAngle (-90, the top), sweeping value/maximum of
 * 360° with values capped at maximum. The stroke is a sixth of half the smaller side, and the oval
 * is inset by it: 480×480 gives radius 240, stroke 40, and 0.5 of 1 gives 180°. setNumberOfBars
 * zeroes all values and colors, so colors go after it. Spins add their angle to -90.
 */
public class CircularProgressBarView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float maximum = 1f;
    private float[] values = new float[1];
    private int[] colors = {Color.BLUE};
    private int backgroundColor = Color.LTGRAY;
    private float startAngle = -90f;

    public CircularProgressBarView(Context context) {
        this(context, null);
    }

    public CircularProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setNumberOfBars(int number) {
        values = new float[number];
        colors = new int[number];
        invalidate();
    }

    public void setBarsColors(int[] barsColors) {
        System.arraycopy(barsColors, 0, colors, 0, Math.min(barsColors.length, colors.length));
        invalidate();
    }

    public void setPbBackgroundColor(int color) {
        backgroundColor = color;
        invalidate();
    }

    /** Sets the maximum; ignored when not above zero. */
    public void setMaximum(float max) {
        if (max > 0) {
            maximum = max;
            invalidate();
        }
    }

    /** Animates each bar from its value to the given one. */
    public void setProgressWithAnimation(float... progress) {
        for (int i = 0; i < progress.length && i < values.length; i++) {
            final int bar = i;
            ValueAnimator animator = ValueAnimator.ofFloat(values[i], progress[i]);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    values[bar] = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        }
    }

    /** Turns the arcs' start angle from one angle to another, repeated as asked. */
    public void animateSpins(int repetitions, int repeatMode, int duration, int fromAngle, int toAngle) {
        ValueAnimator animator = ValueAnimator.ofFloat(fromAngle, toAngle);
        animator.setDuration(duration);
        animator.setRepeatCount(repetitions);
        if (repeatMode == ValueAnimator.RESTART || repeatMode == ValueAnimator.REVERSE) {
            animator.setRepeatMode(repeatMode);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                startAngle = -90f + (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float thickness = radius / 6;
        oval.set(getWidth() / 2f - radius + thickness, getHeight() / 2f - radius + thickness,
                getWidth() / 2f + radius - thickness, getHeight() / 2f + radius - thickness);
        paint.setStrokeWidth(thickness);
        paint.setColor(backgroundColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        for (int i = 0; i < values.length; i++) {
            paint.setColor(colors[i]);
            canvas.drawArc(oval, startAngle, 360f * Math.min(values[i], maximum) / maximum, false, paint);
        }
    }
}
