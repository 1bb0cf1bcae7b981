/*
 * Holds the texts for a two-step bottom sheet loader and its warning.
 */
package com.payu.ui.model.models

data class MultiStepBottomSheetLoaderData(
    var step1Description: String,
    var step2Description: String,
    var warningDescription: String
)
