/*
 * Holds a fixed set of string fields that are read-only from outside and filled once, in init, by
 * copying a Builder. The Builder takes seven values in its constructor and five more through
 * chained setters, and those five default to empty strings. Because the constructor is public, a
 * Builder can also be passed in directly without calling build.
 */
package com.payu.base.models

class PayUWealthProducts(builder: Builder) {

    /**
     * The private setters let only this class write the fields, and init replaces these empty
     * initial values.
     */
    var mfInvestmentType: String = ""
        private set
    var mfAmcCode: String = ""
        private set
    var amount: String = ""
        private set
    var scheme: String = ""
        private set
    var mfPartner: String = ""
        private set
    var folio: String = ""
        private set
    var receipt: String = ""
        private set
    var mfUserID: String = ""
        private set
    var type: String = ""
        private set
    var plan: String = ""
        private set
    var mfMemberID: String = ""
        private set
    var option: String = ""
        private set


    class Builder(
        var type: String,
        var amount: String,
        var receipt: String,
        var mfMemberID: String,
        var mfUserID: String,
        var mfPartner: String,
        var mfInvestmentType: String
    ) {
        /**
         * Optional fields start empty, so any that no setter touches reach the built object as "".
         */
        var mfAmcCode: String = ""

        var scheme: String = ""

        var folio: String = ""

        var plan: String = ""

        var option: String = ""



        /**
         * Each setter uses apply to return this same Builder so calls chain, e.g.
         * Builder(...).scheme(s).plan(p).build().
         */
        fun mfAmcCode(mfAmcCode: String) = apply { this.mfAmcCode = mfAmcCode }
        fun scheme(scheme: String) = apply { this.scheme = scheme }
        fun folio(folio: String) = apply { this.folio = folio }
        fun plan(plan: String) = apply { this.plan = plan }
        fun option(option: String) = apply { this.option = option }


        /**
         * Changing the Builder after build does not affect objects already built, because init
         * copied each value into the object's own properties.
         */
        fun build() = PayUWealthProducts(this)


    }

    /**
     * The properties are assigned here, after their initializers run, so each ends with the
     * Builder's value.
     */
    init {
        mfInvestmentType = builder.mfInvestmentType
        mfAmcCode = builder.mfAmcCode
        amount = builder.amount
        scheme = builder.scheme
        mfPartner = builder.mfPartner
        folio = builder.folio
        receipt = builder.receipt
        mfUserID = builder.mfUserID
        type = builder.type
        plan = builder.plan
        mfMemberID = builder.mfMemberID
        option = builder.option
    }

}
