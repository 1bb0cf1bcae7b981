/*
 * Groups card BIN info, the selected offer and fee combinations, all optional.
 */
package com.payu.base.models

data class BinBaseDetails (
    var cardBinInfo : CardBinInfo? = null,
    var selectedOfferInfo : SelectedOfferInfo? = null,
    var feeCombinations: FeeCombinations? = null
        )
