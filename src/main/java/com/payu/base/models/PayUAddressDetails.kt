/*
 * Carries an optional postal address as an immutable data class, with every field nullable and
 * defaulting to null. Callers can use the constructor directly, or chain the nested Builder's
 * setters and call build, and any field never set stays null.
 */
package com.payu.base.models

data class PayUAddressDetails(
    val lastName: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val country: String? = null,
    val zipcode: String? = null,
) {

    override fun toString(): String {
        return "PayUAddressDetails(" +
                "lastName=$lastName, " +
                "address1=$address1, " +
                "address2=$address2, " +
                "city=$city, " +
                "state=$state, " +
                "country=$country, " +
                "zipcode=$zipcode" +
                ")"
    }

    /**
     * Each setter returns this same Builder through apply, so calls chain. The Builder stays
     * mutable and reusable, and each build call takes a fresh snapshot of the current values.
     */
    class Builder {
        private var lastName: String? = null
        private var address1: String? = null
        private var address2: String? = null
        private var city: String? = null
        private var state: String? = null
        private var country: String? = null
        private var zipcode: String? = null

        /**
         * Fields are passed by position, so this order must match the constructor's: lastName,
         * address1, address2, city, state, country, zipcode.
         */
        fun build() = PayUAddressDetails(
            lastName, address1, address2, city, state, country, zipcode
        )

        fun setAddress1(address1: String) = apply { this.address1 = address1 }
        fun setAddress2(address2: String) = apply { this.address2 = address2 }
        fun setCity(city: String) = apply { this.city = city }
        fun setCountry(country: String) = apply { this.country = country }
        fun setLastName(lastName: String) = apply { this.lastName = lastName }
        fun setState(state: String) = apply { this.state = state }
        fun setZipcode(zipcode: String) = apply { this.zipcode = zipcode }
    }
}
