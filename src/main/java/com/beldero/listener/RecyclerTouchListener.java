package com.beldero.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item click and long-click for a RecyclerView, found from the touch position, so the adapters do
 * not need their own listeners.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    /**
     * Events reach it only through onInterceptTouchEvent, because onTouchEvent is never called
     * while interception is refused.
     */
    public GestureDetector gestureDetector;
    public ClickListener clickListener;

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            /**
             * A completed tap is reported through onInterceptTouchEvent, so only say yes here.
             */
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector report the up event of a tap as handled, and
                // that result triggers onClick.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The row under the press point is used. Its adapter position can be
                // RecyclerView.NO_POSITION (-1) while rows change, so listeners must allow for it.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && clickListener != null) {
                    clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    /**
     * Never intercepts, so buttons inside a row keep getting their own touches; a tap on a row is
     * reported to onClick with the row's adapter position.
     */
    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // Events that start over no row, or arrive while there is no listener, are not passed to
        // the detector.
        if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
            clickListener.onClick(child, rv.getChildAdapterPosition(child));
        }
        return false;
    }

    /**
     * Left empty because interception is always refused.
     */
    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }
}
