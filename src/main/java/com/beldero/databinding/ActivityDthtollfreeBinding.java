/*
 * Keeps typed references to the views of the activity_dthtollfree layout, so callers can reach
 * each one without looking it up again. inflate builds the view tree from that layout, can add it
 * to a parent, and passes the root to bind. bind finds each required child by ID. It stops and
 * throws at the first one it cannot find; otherwise it hands all the views to the constructor.
 * Every field is final and set once, and getRoot returns the layout's root CoordinatorLayout.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

/**
 * Implementing ViewBinding lets generic code fetch the root through getRoot. An instance made
 * through bind has no null field, because bind throws rather than return with any view missing.
 */
public final class ActivityDthtollfreeBinding implements ViewBinding {
    /**
     * The view bind received, cast to CoordinatorLayout; every other field is a view found inside
     * it.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * Each view field below is filled in bind from the ID written beside its lookup, such as
     * airtelView from R.id.airtel_view and airteldthOne from R.id.airteldth_one. Changing an ID in
     * the layout means changing that lookup, not this declaration.
     */
    @NonNull
    public final LinearLayout airtelView;

    @NonNull
    public final TextView airteldthOne;

    @NonNull
    public final TextView airteldthTwo;

    @NonNull
    public final TextView airteldthtext;

    @NonNull
    public final TextView bigtvOne;

    @NonNull
    public final TextView bigtvTwo;

    @NonNull
    public final LinearLayout bigtvView;

    @NonNull
    public final AppCompatImageView bottomBg;

    @NonNull
    public final TextView dishtvOne;

    @NonNull
    public final TextView dishtvTwo;

    @NonNull
    public final LinearLayout dishtvView;

    @NonNull
    public final LinearLayout first;

    @NonNull
    public final TextView none1;

    @NonNull
    public final TextView none2;

    @NonNull
    public final TextView none3;

    @NonNull
    public final TextView none4;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final LinearLayout second2;

    @NonNull
    public final LinearLayout sunView;

    @NonNull
    public final TextView sundirectOne;

    @NonNull
    public final TextView sundirectTwo;

    @NonNull
    public final CardView tata;

    @NonNull
    public final LinearLayout tataView;

    @NonNull
    public final TextView tataskyOne;

    @NonNull
    public final TextView tataskyTwo;

    @NonNull
    public final LinearLayout third3;

    @NonNull
    public final TextView videoconOne;

    @NonNull
    public final TextView videoconTwo;

    @NonNull
    public final LinearLayout videoconView;

    @NonNull
    public final TextView videocontext;

    /**
     * Stores the arguments without checking them. Many parameters share the TextView type, so
     * swapping two of them in the call from bind would still compile but would bind the wrong
     * views. Keep the call's argument order in step with this list.
     */
    public ActivityDthtollfreeBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout airtelView, @NonNull TextView airteldthOne,
            @NonNull TextView airteldthTwo, @NonNull TextView airteldthtext,
            @NonNull TextView bigtvOne, @NonNull TextView bigtvTwo,
            @NonNull LinearLayout bigtvView, @NonNull AppCompatImageView bottomBg,
            @NonNull TextView dishtvOne, @NonNull TextView dishtvTwo,
            @NonNull LinearLayout dishtvView, @NonNull LinearLayout first,
            @NonNull TextView none1, @NonNull TextView none2, @NonNull TextView none3,
            @NonNull TextView none4, @NonNull ScrollView scroll,
            @NonNull LinearLayout second2, @NonNull LinearLayout sunView,
            @NonNull TextView sundirectOne, @NonNull TextView sundirectTwo,
            @NonNull CardView tata, @NonNull LinearLayout tataView,
            @NonNull TextView tataskyOne, @NonNull TextView tataskyTwo,
            @NonNull LinearLayout third3, @NonNull TextView videoconOne,
            @NonNull TextView videoconTwo, @NonNull LinearLayout videoconView,
            @NonNull TextView videocontext) {
        this.rootView = rootView;
        this.airtelView = airtelView;
        this.airteldthOne = airteldthOne;
        this.airteldthTwo = airteldthTwo;
        this.airteldthtext = airteldthtext;
        this.bigtvOne = bigtvOne;
        this.bigtvTwo = bigtvTwo;
        this.bigtvView = bigtvView;
        this.bottomBg = bottomBg;
        this.dishtvOne = dishtvOne;
        this.dishtvTwo = dishtvTwo;
        this.dishtvView = dishtvView;
        this.first = first;
        this.none1 = none1;
        this.none2 = none2;
        this.none3 = none3;
        this.none4 = none4;
        this.scroll = scroll;
        this.second2 = second2;
        this.sunView = sunView;
        this.sundirectOne = sundirectOne;
        this.sundirectTwo = sundirectTwo;
        this.tata = tata;
        this.tataView = tataView;
        this.tataskyOne = tataskyOne;
        this.tataskyTwo = tataskyTwo;
        this.third3 = third3;
        this.videoconOne = videoconOne;
        this.videoconTwo = videoconTwo;
        this.videoconView = videoconView;
        this.videocontext = videocontext;
    }

    /**
     * Narrows ViewBinding's View return type to CoordinatorLayout, so callers get the root without
     * a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the root gets no layout params from a container and
     * is not added anywhere; the caller must place it.
     */
    @NonNull
    public static ActivityDthtollfreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDthtollfreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. With true, LayoutInflater.inflate
        // returns the parent instead of the layout's own root, and bind needs that root. Passing
        // parent still lets the inflater build layout params for the root.
        View root = inflater.inflate(R.layout.activity_dthtollfree, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if the inflated layout lacks any required ID, so a mismatched layout fails
        // here instead of returning a partial binding.
        return bind(root);
    }

    /**
     * Looks up every required view under rootView in the order written, and builds the binding
     * only if all are found.
     */
    @NonNull
    public static ActivityDthtollfreeBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. After a break it still names the view that was
        // missing, which is what the error message reports.
        int id;
        // The normal path returns from inside this labeled block. Code after the block runs only
        // when a break jumps out because a lookup came back null.
        missingId: {
            id = R.id.airtel_view;
            // ViewBindings.findChildViewById searches rootView's children and their descendants
            // but not rootView itself. Its generic result is cast to the declared type on
            // assignment, so a view with this ID but a different class throws ClassCastException
            // instead of breaking out.
            LinearLayout airtelView = ViewBindings.findChildViewById(rootView, id);
            if (airtelView == null) {
                break missingId;
            }

            // Because lookups run in this fixed order, when several views are missing only the
            // first one in this sequence is reported.
            id = R.id.airteldth_one;
            TextView airteldthOne = ViewBindings.findChildViewById(rootView, id);
            if (airteldthOne == null) {
                break missingId;
            }

            id = R.id.airteldth_two;
            TextView airteldthTwo = ViewBindings.findChildViewById(rootView, id);
            if (airteldthTwo == null) {
                break missingId;
            }

            id = R.id.airteldthtext;
            TextView airteldthtext = ViewBindings.findChildViewById(rootView, id);
            if (airteldthtext == null) {
                break missingId;
            }

            id = R.id.bigtv_one;
            TextView bigtvOne = ViewBindings.findChildViewById(rootView, id);
            if (bigtvOne == null) {
                break missingId;
            }

            id = R.id.bigtv_two;
            TextView bigtvTwo = ViewBindings.findChildViewById(rootView, id);
            if (bigtvTwo == null) {
                break missingId;
            }

            id = R.id.bigtv_view;
            LinearLayout bigtvView = ViewBindings.findChildViewById(rootView, id);
            if (bigtvView == null) {
                break missingId;
            }

            id = R.id.bottom_bg;
            AppCompatImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
            if (bottomBg == null) {
                break missingId;
            }

            id = R.id.dishtv_one;
            TextView dishtvOne = ViewBindings.findChildViewById(rootView, id);
            if (dishtvOne == null) {
                break missingId;
            }

            id = R.id.dishtv_two;
            TextView dishtvTwo = ViewBindings.findChildViewById(rootView, id);
            if (dishtvTwo == null) {
                break missingId;
            }

            id = R.id.dishtv_view;
            LinearLayout dishtvView = ViewBindings.findChildViewById(rootView, id);
            if (dishtvView == null) {
                break missingId;
            }

            id = R.id.first;
            LinearLayout first = ViewBindings.findChildViewById(rootView, id);
            if (first == null) {
                break missingId;
            }

            id = R.id.none1;
            TextView none1 = ViewBindings.findChildViewById(rootView, id);
            if (none1 == null) {
                break missingId;
            }

            id = R.id.none2;
            TextView none2 = ViewBindings.findChildViewById(rootView, id);
            if (none2 == null) {
                break missingId;
            }

            id = R.id.none3;
            TextView none3 = ViewBindings.findChildViewById(rootView, id);
            if (none3 == null) {
                break missingId;
            }

            id = R.id.none4;
            TextView none4 = ViewBindings.findChildViewById(rootView, id);
            if (none4 == null) {
                break missingId;
            }

            id = R.id.scroll;
            ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.second2;
            LinearLayout second2 = ViewBindings.findChildViewById(rootView, id);
            if (second2 == null) {
                break missingId;
            }

            id = R.id.sun_view;
            LinearLayout sunView = ViewBindings.findChildViewById(rootView, id);
            if (sunView == null) {
                break missingId;
            }

            id = R.id.sundirect_one;
            TextView sundirectOne = ViewBindings.findChildViewById(rootView, id);
            if (sundirectOne == null) {
                break missingId;
            }

            id = R.id.sundirect_two;
            TextView sundirectTwo = ViewBindings.findChildViewById(rootView, id);
            if (sundirectTwo == null) {
                break missingId;
            }

            id = R.id.tata;
            CardView tata = ViewBindings.findChildViewById(rootView, id);
            if (tata == null) {
                break missingId;
            }

            id = R.id.tata_view;
            LinearLayout tataView = ViewBindings.findChildViewById(rootView, id);
            if (tataView == null) {
                break missingId;
            }

            id = R.id.tatasky_one;
            TextView tataskyOne = ViewBindings.findChildViewById(rootView, id);
            if (tataskyOne == null) {
                break missingId;
            }

            id = R.id.tatasky_two;
            TextView tataskyTwo = ViewBindings.findChildViewById(rootView, id);
            if (tataskyTwo == null) {
                break missingId;
            }

            id = R.id.third3;
            LinearLayout third3 = ViewBindings.findChildViewById(rootView, id);
            if (third3 == null) {
                break missingId;
            }

            id = R.id.videocon_one;
            TextView videoconOne = ViewBindings.findChildViewById(rootView, id);
            if (videoconOne == null) {
                break missingId;
            }

            id = R.id.videocon_two;
            TextView videoconTwo = ViewBindings.findChildViewById(rootView, id);
            if (videoconTwo == null) {
                break missingId;
            }

            id = R.id.videocon_view;
            LinearLayout videoconView = ViewBindings.findChildViewById(rootView, id);
            if (videoconView == null) {
                break missingId;
            }

            id = R.id.videocontext;
            TextView videocontext = ViewBindings.findChildViewById(rootView, id);
            if (videocontext == null) {
                break missingId;
            }

            // The cast of rootView runs only after every child lookup has succeeded. A root that
            // is not a CoordinatorLayout therefore throws ClassCastException here, not the
            // missing-view error.
            return new ActivityDthtollfreeBinding((CoordinatorLayout) rootView, airtelView,
                    airteldthOne, airteldthTwo, airteldthtext, bigtvOne, bigtvTwo, bigtvView,
                    bottomBg, dishtvOne, dishtvTwo, dishtvView, first, none1, none2, none3, none4,
                    scroll, second2, sunView, sundirectOne, sundirectTwo, tata, tataView,
                    tataskyOne, tataskyTwo, third3, videoconOne, videoconTwo, videoconView,
                    videocontext);
        }
        // getResourceName turns the numeric ID into a full name of the form package:type/entry.
        // Example: airtel_view is found but airteldth_one is not, so the block breaks with id set
        // to R.id.airteldth_one, and the message ends in id/airteldth_one.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing view as a NullPointerException whose message carries the resource
        // name found above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
