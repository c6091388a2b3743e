/*
 * A ScrollView that passes each scroll-position change, with the new and previous left/top
 * offsets, to one optional listener. It also ignores focus requests from ListView children, so the
 * view does not jump to them.
 */
package com.talreto.socialscienceclass8.util.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

/**
 * ScrollView which fires off scroll offsets.
 * <p>
 * <p>Informs a listener about the current scroll position (and
 * the previous one)</p>
 *
 */
public class TrackingScrollView extends ScrollView {

    public TrackingScrollView(final Context context, final AttributeSet attrs) {
        // Chains to the three-argument constructor with a default style of 0.
        this(context, attrs, 0);
    }

    public TrackingScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Holds at most one listener; setting another replaces it, and null turns callbacks off.
     */
    private OnScrollChangedListener mOnScrollChangedListener;

    public void setOnScrollChangedListener(final OnScrollChangedListener onScrollChangedListener) {
        this.mOnScrollChangedListener = onScrollChangedListener;
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The null check lets the view scroll normally when no listener is registered.
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(final TrackingScrollView who, final int l, final int t, final int oldl,
                             final int oldt);
    }

    @Override
    public void requestChildFocus(final View child, final View focused) {
        // Don't jump to a ListView that gains focus
        if (focused instanceof ListView) {
            // Returning without calling super means ScrollView never scrolls to bring the focused
            // ListView into view.
            return;
        }
        // Any other child keeps ScrollView's default focus handling.
        super.requestChildFocus(child, focused);
    }

}
