/*
 * BottomSheetBehavior whose touch and nested-scroll handling can be switched off with setLocked.
 * While locked, each overridden callback returns false or skips the superclass, so the sheet
 * cannot be dragged. The sheet also ignores scrolling inside its content, which then scrolls on
 * its own. The flag is read on each event, so it takes effect from the next event. State changes
 * made in code pass through untouched.
 */
package com.zalvivan.hd2022.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class LockableBottomSheetBehavior <V extends View> extends BottomSheetBehavior<V> {

    private boolean locked = false;

    public LockableBottomSheetBehavior() {
    }

    /**
     * This constructor lets the behavior be declared from layout XML attributes.
     */
    public LockableBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes) {
        // Returning false declines the nested scroll, so the later nested-scroll callbacks of that
        // gesture are not sent to this behavior.
        if (!locked) return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
        return false;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {
        // Skipping the superclass means no settle step runs for a nested scroll that ends while
        // locked.
        if (!locked) super.onStopNestedScroll(coordinatorLayout, child, target);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // False leaves the touch unconsumed, so the sheet does not drag.
        if (!locked) return super.onTouchEvent(parent, child, event);
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (!locked) return super.onInterceptTouchEvent(parent, child, event);
        return false;
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        if (!locked) return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
        return false;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed) {
        // Without the superclass call, consumed stays unchanged and the scrolling child keeps the
        // whole scroll distance.
        if (!locked) super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
    }

    /**
     * Sets whether touch and nested scroll handling of the bottom sheet is blocked
     *
     * @param lock true to block touch and nested scroll handling
     */
    public void setLocked(boolean lock) {
        // Unlocking does not replay skipped events; it only affects events that arrive after it.
        locked = lock;
    }
}
