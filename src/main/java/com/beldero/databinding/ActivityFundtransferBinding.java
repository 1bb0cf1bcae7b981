/*
 * Gives typed access to the views of the activity_fundtransfer layout: a RecyclerView list, app
 * bar, toolbar, two date inputs, a search bar and a SwipeRefreshLayout. It follows the same path
 * as the other binding: inflate builds the tree and passes its root to bind, which looks up each
 * child by ID and throws on the first one missing. Unlike the other fields, coordinator is not
 * looked up. It is the root itself, so rootView and coordinator refer to the same object.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;
import com.beldero.font.MaterialDesignIconsTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Every field is final and set once in the constructor. An instance made through bind holds all
 * nineteen views, none of them null.
 */
public final class ActivityFundtransferBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView activityListview;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final LinearLayout but;

    /**
     * Same object as rootView: bind fills it by casting the root, not by searching for an ID.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final LinearLayout dateIcon1;

    @NonNull
    public final LinearLayout dateIcon2;

    @NonNull
    public final LinearLayout dateSection;

    @NonNull
    public final RelativeLayout header2;

    @NonNull
    public final Button iconAtoz;

    @NonNull
    public final Button iconSearch;

    @NonNull
    public final EditText inputDate1;

    @NonNull
    public final EditText inputDate2;

    @NonNull
    public final LinearLayout searchBar;

    @NonNull
    public final ImageView searchBtn;

    @NonNull
    public final EditText searchField;

    @NonNull
    public final MaterialDesignIconsTextView searchX;

    @NonNull
    public final SwipeRefreshLayout swirefersh;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Stores the arguments unchecked. rootView and coordinator share a type, and nothing here
     * requires them to be the same object; only bind makes them so. Argument order must match the
     * call in bind.
     */
    public ActivityFundtransferBinding(@NonNull CoordinatorLayout rootView,
            @NonNull RecyclerView activityListview, @NonNull AppBarLayout appBar,
            @NonNull LinearLayout but, @NonNull CoordinatorLayout coordinator,
            @NonNull LinearLayout dateIcon1, @NonNull LinearLayout dateIcon2,
            @NonNull LinearLayout dateSection, @NonNull RelativeLayout header2,
            @NonNull Button iconAtoz, @NonNull Button iconSearch,
            @NonNull EditText inputDate1, @NonNull EditText inputDate2,
            @NonNull LinearLayout searchBar, @NonNull ImageView searchBtn,
            @NonNull EditText searchField, @NonNull MaterialDesignIconsTextView searchX,
            @NonNull SwipeRefreshLayout swirefersh, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.activityListview = activityListview;
        this.appBar = appBar;
        this.but = but;
        this.coordinator = coordinator;
        this.dateIcon1 = dateIcon1;
        this.dateIcon2 = dateIcon2;
        this.dateSection = dateSection;
        this.header2 = header2;
        this.iconAtoz = iconAtoz;
        this.iconSearch = iconSearch;
        this.inputDate1 = inputDate1;
        this.inputDate2 = inputDate2;
        this.searchBar = searchBar;
        this.searchBtn = searchBtn;
        this.searchField = searchField;
        this.searchX = searchX;
        this.swirefersh = swirefersh;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root as a CoordinatorLayout so callers need no cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attach, so the caller is left to place the returned root.
     */
    @NonNull
    public static ActivityFundtransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFundtransferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate's return value as the layout's own root, which bind needs.
        // Passing parent still lets the inflater give the root layout params suited to that
        // container.
        View root = inflater.inflate(R.layout.activity_fundtransfer, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFundtransferBinding bind(@NonNull View rootView) {
        // Keeps the ID being looked up, so after a break it names the missing view for the message
        // below.
        int id;
        // Only a break leaves this block without returning, so the code after it runs only for a
        // missing view.
        missingId: {
            id = R.id.activity_listview;
            // findChildViewById skips rootView itself and searches below it. A view with this ID
            // but another class throws ClassCastException on assignment.
            RecyclerView activityListview = ViewBindings.findChildViewById(rootView, id);
            if (activityListview == null) {
                break missingId;
            }

            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.but;
            LinearLayout but = ViewBindings.findChildViewById(rootView, id);
            if (but == null) {
                break missingId;
            }

            // The root cannot be found through findChildViewById, because that call skips the
            // root, so it is cast directly. This cast runs before the lookups that follow it, so a
            // root that is not a CoordinatorLayout throws ClassCastException here.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.date_icon1;
            LinearLayout dateIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (dateIcon1 == null) {
                break missingId;
            }

            id = R.id.date_icon2;
            LinearLayout dateIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (dateIcon2 == null) {
                break missingId;
            }

            id = R.id.date_section;
            LinearLayout dateSection = ViewBindings.findChildViewById(rootView, id);
            if (dateSection == null) {
                break missingId;
            }

            id = R.id.header2;
            RelativeLayout header2 = ViewBindings.findChildViewById(rootView, id);
            if (header2 == null) {
                break missingId;
            }

            id = R.id.icon_atoz;
            Button iconAtoz = ViewBindings.findChildViewById(rootView, id);
            if (iconAtoz == null) {
                break missingId;
            }

            id = R.id.icon_search;
            Button iconSearch = ViewBindings.findChildViewById(rootView, id);
            if (iconSearch == null) {
                break missingId;
            }

            id = R.id.inputDate1;
            EditText inputDate1 = ViewBindings.findChildViewById(rootView, id);
            if (inputDate1 == null) {
                break missingId;
            }

            id = R.id.inputDate2;
            EditText inputDate2 = ViewBindings.findChildViewById(rootView, id);
            if (inputDate2 == null) {
                break missingId;
            }

            id = R.id.search_bar;
            LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.search_btn;
            ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
            if (searchBtn == null) {
                break missingId;
            }

            id = R.id.search_field;
            EditText searchField = ViewBindings.findChildViewById(rootView, id);
            if (searchField == null) {
                break missingId;
            }

            id = R.id.search_x;
            // Found views must be MaterialDesignIconsTextView or a subclass of it, or the
            // assignment throws ClassCastException.
            MaterialDesignIconsTextView searchX = ViewBindings.findChildViewById(rootView, id);
            if (searchX == null) {
                break missingId;
            }

            id = R.id.swirefersh;
            SwipeRefreshLayout swirefersh = ViewBindings.findChildViewById(rootView, id);
            if (swirefersh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Casts the same root again; this value and coordinator are one object.
            return new ActivityFundtransferBinding((CoordinatorLayout) rootView, activityListview,
                    appBar, but, coordinator, dateIcon1, dateIcon2, dateSection, header2, iconAtoz,
                    iconSearch, inputDate1, inputDate2, searchBar, searchBtn, searchField, searchX,
                    swirefersh, toolbar);
        }
        // Example: every lookup succeeds except toolbar, so id is R.id.toolbar at the break, and
        // the thrown message ends in id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
