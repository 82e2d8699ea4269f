/*
 * Draws up to three page titles of the attached ViewPager and keeps currentPage in step with it.
 * setViewPager registers this view as the pager's page-change listener, and onPageSelected and
 * setCurrentItem update currentPage and redraw. Every pager event is passed on to the single
 * listener set through setOnPageChangeListener. setCurrentItem uses the pager directly, so
 * setViewPager must come first; drawing and touches do nothing until a pager with an adapter is
 * attached.
 */
package com.utils.dekr.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.utils.dekr.utils.PageIndicator;

/**
 * Shows the title of the pager's current page, with the previous one on the left and the next
 * one on the right; a tap on either side moves to that page.
 */
public class TitlePageIndicator extends View implements PageIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;

    public TitlePageIndicator(Context context) {
        this(context, null);
    }

    public TitlePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 16sp in pixels; scaledDensity follows the user's font-size setting.
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        // With centre alignment, the x given to drawText is the middle of each title.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void setViewPager(ViewPager view) {
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        // Reading the pager's current page makes the indicator start in step with it, without
        // waiting for a selection event.
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        // setViewPager must run first, because setCurrentItem calls the pager.
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
        // currentPage is also set here and not only in onPageSelected, so the indicator redraws
        // with the new page at once.
        currentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    private int pageCount() {
        // Returns 0 when there is no pager or no adapter, which turns drawing and taps into
        // no-ops.
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is two line spacings, adjusted by resolveSize to the parent's limits; the
        // width takes the whole size offered.
        int height = (int) (paint.getFontSpacing() * 2);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This centres the text vertically, since ascent is negative. For a height of 100, an
        // ascent of -15 and a descent of 4: (100 + 15 - 4) / 2 = 55.5.
        float y = (getHeight() - paint.ascent() - paint.descent()) / 2;
        for (int offset = -1; offset <= 1; offset++) {
            int page = currentPage + offset;
            // Pages out of range are skipped, so the first page has no title on its left and the
            // last page none on its right.
            if (page >= 0 && page < pageCount()) {
                CharSequence title = viewPager.getAdapter().getPageTitle(page);
                paint.setTypeface(offset == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                paint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
                // x = width * (1 + offset * 0.8) / 2. For a width of 1000, the offsets -1, 0 and 1
                // give 100, 500 and 900.
                canvas.drawText(title == null ? "" : title.toString(), getWidth() * (1 + offset * 0.8f) / 2, y, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && pageCount() > 0) {
            // A tap in the left third moves back one page and a tap in the right third moves
            // forward one; the middle third does nothing. For a width of 900, x < 300 goes back
            // and x > 600 goes forward.
            if (event.getX() < getWidth() / 3f && currentPage > 0) {
                setCurrentItem(currentPage - 1);
            } else if (event.getX() > getWidth() * 2 / 3f && currentPage < pageCount() - 1) {
                setCurrentItem(currentPage + 1);
            }
        }
        // Every event is consumed, including ACTION_DOWN, so the view goes on to receive the
        // ACTION_UP this method acts on.
        return true;
    }
}
