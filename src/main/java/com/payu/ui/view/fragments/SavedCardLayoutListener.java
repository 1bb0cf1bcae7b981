/*
 * Runs on each global layout pass of the saved cards screen to choose the height the view model
 * should use for the saved cards list, and then tells the fragment that layout is measured. A
 * stored height from ViewUtils is preferred. That stored height is one value when only saved cards
 * are shown and another when the add card entry is also present. Otherwise the measured height of
 * savedCardsLayout is used.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.view.ViewTreeObserver;

import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.viewmodel.SavedCardsViewModel;

public final class SavedCardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final AllSavedCardsFragment fragment;

    public SavedCardLayoutListener(AllSavedCardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        // While the fragment has no context, everything is skipped, including onLayoutMeasured.
        if (fragment.getContext() != null) {
            AllSavedCardsFragment allSavedCardsFragment = fragment;
            // Stores this listener on the fragment, so the fragment holds a reference to it.
            allSavedCardsFragment.globalLayoutListener = this;
            SavedCardsViewModel viewModel;
            if (allSavedCardsFragment.isSavedCardsOnly) {
                if (ViewUtils.INSTANCE.getSavedCardHeight() > 0) {
                    SavedCardsViewModel savedHeightViewModel = fragment.viewModel;
                    if (savedHeightViewModel != null) {
                        savedHeightViewModel.setSavedCardsHeight(ViewUtils.INSTANCE.getSavedCardHeight());
                    }
                } else {
                    viewModel = allSavedCardsFragment.viewModel;
                    if (viewModel != null) {
                        View layout = allSavedCardsFragment.savedCardsLayout;
                        // Throws when the layout is missing, as the measured height is required here
                        viewModel.setSavedCardsHeight((layout != null ? Integer.valueOf(layout.getMeasuredHeight()) : null).intValue());
                    }
                }
            } else if (ViewUtils.INSTANCE.getSavedCardHeightWithAddCard() > 0) {
                SavedCardsViewModel addCardViewModel = fragment.viewModel;
                if (addCardViewModel != null) {
                    addCardViewModel.setSavedCardsHeight(ViewUtils.INSTANCE.getSavedCardHeightWithAddCard());
                }
            } else {
                // The measured height is cached on the fragment only while the cached value is
                // still 0. Later passes therefore reuse the first nonzero measurement, and a
                // measurement of 0 is retried on the next pass.
                if (allSavedCardsFragment.savedCardsHeight == 0) {
                    View layout = allSavedCardsFragment.savedCardsLayout;
                    allSavedCardsFragment.savedCardsHeight = layout != null ? Integer.valueOf(layout.getMeasuredHeight()) : null;
                }
                SavedCardsViewModel measuredViewModel = allSavedCardsFragment.viewModel;
                if (measuredViewModel != null) {
                    measuredViewModel.setSavedCardsHeight(allSavedCardsFragment.savedCardsHeight);
                }
            }
            // Reached in every branch once the context exists, after any available height has been
            // pushed to the view model.
            fragment.onLayoutMeasured();
        }
    }
}
