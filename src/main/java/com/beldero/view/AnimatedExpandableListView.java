package com.beldero.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * Expandable list whose groups can open with their rows fading in. Screens call the
 * ...WithAnimation methods from their own group-click listener.
 */
public class AnimatedExpandableListView extends ExpandableListView {
    /**
     * The fade length in milliseconds, applied to each child row.
     */
    public static final int ANIMATION_DURATION = 300;

    /**
     * This stays null unless the adapter is an AnimatedExpandableListAdapter. In that case the
     * ...WithAnimation methods just expand or collapse.
     */
    public AnimatedExpandableListAdapter adapter;

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Any ExpandableListAdapter works; only an AnimatedExpandableListAdapter gets the animation.
     */
    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof AnimatedExpandableListAdapter) {
            this.adapter = (AnimatedExpandableListAdapter) adapter;
        }
    }

    /**
     * Opens the group; its child rows drawn by the next layout fade in.
     */
    public void expandGroupWithAnimation(int groupPos) {
        if (adapter != null) {
            // This must be set before expandGroup, because the rows built for the expansion check
            // it in getChildView.
            adapter.animatedGroup = groupPos;
        }
        expandGroup(groupPos);
        // Runs after the layout that built the rows, so later scrolling does not fade them again.
        post(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    // -1 matches no group position, so getChildView stops starting fades.
                    adapter.animatedGroup = -1;
                }
            }
        });
    }

    /**
     * Closes the group at once; its rows simply go away.
     */
    public void collapseGroupWithAnimation(int groupPos) {
        collapseGroup(groupPos);
    }

    /**
     * Adapter base: subclasses give their child rows through getRealChildView and
     * getRealChildrenCount, and this class adds the fade on the group being opened.
     */
    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {
        /**
         * -1 means no group is fading. Otherwise it holds the position passed to
         * expandGroupWithAnimation.
         */
        public int animatedGroup = -1;

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // convertView is passed through so that subclasses can reuse recycled rows.
            View view = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
            // Until the reset runs, every row of that group fades each time it is drawn, including
            // recycled rows.
            if (groupPosition == animatedGroup) {
                // Each row starts fully transparent and reaches full opacity after 300 ms.
                Animation animation = new AlphaAnimation(0f, 1f);
                animation.setDuration(ANIMATION_DURATION);
                view.startAnimation(animation);
            }
            return view;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }
    }
}
