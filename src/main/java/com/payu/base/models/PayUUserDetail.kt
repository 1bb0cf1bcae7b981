/*
 * Holds a user's first name, phone and email, all optional, and is Parcelable through @Parcelize
 * so it can be passed in an Android Bundle or Intent.
 */
package com.payu.base.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayUUserDetail(
    val firstName: String? = null,
    val phoneNo: String? = null,
    val email: String? = null,
) : Parcelable {
    override fun toString(): String {
        return "PayUUserDetail(" +
                "firstName=$firstName, " +
                "phoneNo=$phoneNo, " +
                "email=$email" +
                ")"
    }
}
