/*
 * Builds the pipe-separated strings that are hashed for payment and API requests, chosen by a hash
 * name, and returns each one in a map with "hashString" and "hashName" entries. The four
 * payment-source names also get a "postSalt" entry. buildHashMap picks the layout. The
 * payment-source names join merchant, transaction and udf fields. The other known API names use a
 * short key|name|variable| form. The standing-instruction and wealth-tech names go through
 * buildProductHashMap. It appends the brace-wrapped SI block from buildSiParams and, when wealth
 * products exist, the beneficiary block and a wealth segment. addPostSalt reads only the charge
 * fields and stores them beside the hash string, never inside it.
 */
package com.payu.checkoutpro.factory

import com.payu.base.models.NBOptions
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PayUSIParams
import com.payu.base.models.PaymentOption
import com.payu.paymentparamhelper.PaymentParams
import com.payu.paymentparamhelper.PayuUtils

/**
 * Holds the inputs for one set of hash strings. payUPaymentParams supplies nearly every field.
 * paymentParams only feeds the wealth segment, and paymentOption only feeds the beneficiary block.
 */
class PayUHashBuilder(
    val payUPaymentParams: PayUPaymentParams,
    val paymentParams: PaymentParams?,
    val paymentOption: PaymentOption?
) {

    var cachedHash: String? = null

    /**
     * For hashes that need neither PaymentParams nor a PaymentOption. With both null, the wealth
     * segment gets empty token, offer and SKU fields, and the beneficiary block shrinks to a lone
     * "|".
     */
    constructor(payUPaymentParams: PayUPaymentParams) :
            this(payUPaymentParams, null, null)

    companion object {
        // Extracts udf1..udf5 from the additional params
        fun extractUdfs(additionalParams: HashMap<String, Any?>): List<String?> {
            // Each entry is null when its key is absent or its value is not a String. The list
            // always has five elements, so callers can destructure it into five variables in udf
            // order.
            return listOf(
                additionalParams["udf1"] as? String,
                additionalParams["udf2"] as? String,
                additionalParams["udf3"] as? String,
                additionalParams["udf4"] as? String,
                additionalParams["udf5"] as? String
            )
        }
    }

    /**
     * Returns an empty map when a case lacks the input it needs, so an empty map means no hash.
     * The five named cases return from inside the when. Every other name falls into the simple
     * branch, which also yields an empty map for a name it does not list.
     */
    fun buildHashMap(hashName: String): HashMap<String, String> {
        return when (hashName) {

            // FIXED CASES
            "wealth_tech_payment_source" -> {
                // Without additionalParams the whole hash is skipped, even though only the udf and
                // enach_amount lookups read it.
                val additionalParams = payUPaymentParams.additionalParams ?: return HashMap()
                val payUSIParams = payUPaymentParams.payUSIParams
                val (udf1, udf2, udf3, udf4, udf5) = extractUdfs(additionalParams)

                val enachAmount = additionalParams["enach_amount"] as? String
                // A non-empty enach_amount replaces the payment amount unless the SI params mark a
                // pre-auth transaction. For example, amount "1.00" and enach_amount "500" give
                // "500", but with isPreAuthTxn true the hash uses "1.00". A null payUSIParams
                // counts as not pre-auth.
                val amount = if (enachAmount.isNullOrEmpty() || payUSIParams?.isPreAuthTxn == true) {
                    payUPaymentParams.amount
                } else {
                    enachAmount
                }

                // The udfs are packed back into a list because buildProductHashMap destructures
                // them in the same order.
                buildProductHashMap(hashName, listOf(udf1, udf2, udf3, udf4, udf5), amount, payUSIParams)
            }

            "tpv_payment_source" -> {
                val additionalParams = payUPaymentParams.additionalParams
                    ?: return HashMap()

                val udf1 = additionalParams["udf1"] as? String
                val udf2 = additionalParams["udf2"] as? String
                val udf3 = additionalParams["udf3"] as? String
                val udf4 = additionalParams["udf4"] as? String
                val udf5 = additionalParams["udf5"] as? String

                // Laid out as key|txnid|amount|productinfo|firstname|email|udf1..udf5. Six pipes
                // follow: they leave five empty fields after udf5 and open the next field. Then
                // comes the beneficiary block, which ends with its own "|". A null udf is
                // concatenated as the text "null".
                val hashString = payUPaymentParams.key +
                        "|" + payUPaymentParams.transactionId +
                        "|" + payUPaymentParams.amount +
                        "|" + payUPaymentParams.productInfo +
                        "|" + payUPaymentParams.firstName +
                        "|" + payUPaymentParams.email +
                        "|" + udf1 +
                        "|" + udf2 +
                        "|" + udf3 +
                        "|" + udf4 +
                        "|" + udf5 +
                        "||||||" +
                        buildBeneficiaryString()


                // The charge fields go into the separate postSalt entry and never into hashString
                // itself.
                HashMap<String, String>().apply {
                    this["hashString"] = hashString
                    this["hashName"] = hashName
                    addPostSalt(this)
                }
            }

            "si_payment_source" -> {
                // Built the same way as the wealth-tech case above, including the enach_amount
                // rule. The two differ only in the hashName written into the result.
                val additionalParams = payUPaymentParams.additionalParams ?: return HashMap()
                val payUSIParams = payUPaymentParams.payUSIParams
                val (udf1, udf2, udf3, udf4, udf5) = extractUdfs(additionalParams)

                val enachAmount = additionalParams["enach_amount"] as? String
                val amount = if (enachAmount.isNullOrEmpty() || payUSIParams?.isPreAuthTxn == true) {
                    payUPaymentParams.amount
                } else {
                    enachAmount
                }

                buildProductHashMap(hashName, listOf(udf1, udf2, udf3, udf4, udf5), amount, payUSIParams)
            }

            "payment_source" -> {
                val additionalParams = payUPaymentParams.additionalParams ?: return HashMap()

                val udf1 = additionalParams["udf1"] as? String
                val udf2 = additionalParams["udf2"] as? String
                val udf3 = additionalParams["udf3"] as? String
                val udf4 = additionalParams["udf4"] as? String
                val udf5 = additionalParams["udf5"] as? String

                // Same layout as the TPV string but with no beneficiary block. The string
                // therefore ends with the empty field opened by the sixth pipe.
                val hashString = payUPaymentParams.key +
                        "|" + payUPaymentParams.transactionId +
                        "|" + payUPaymentParams.amount +
                        "|" + payUPaymentParams.productInfo +
                        "|" + payUPaymentParams.firstName +
                        "|" + payUPaymentParams.email +
                        "|" + udf1 +
                        "|" + udf2 +
                        "|" + udf3 +
                        "|" + udf4 +
                        "|" + udf5 +
                        "||||||"

                HashMap<String, String>().apply {
                    this["hashString"] = hashString
                    this["hashName"] = hashName
                    addPostSalt(this)
                }
            }

            "lookup_api_hash" -> {
                val additionalParams = payUPaymentParams.additionalParams
                if (additionalParams.isNullOrEmpty()) {
                    return HashMap()
                }
                // The stored post data is used verbatim as the hash string. The hard cast requires
                // lookup_post_data to be present with a String value. No postSalt entry is added
                // for this name.
                val hashString = additionalParams["lookup_post_data"] as String
                HashMap<String, String>().apply {
                    this["hashString"] = hashString
                    this["hashName"] = hashName
                }
            }

            // SIMPLE CASES
            else -> {
                val hashMap = HashMap<String, String>()
                // Stays null for names the inner when does not list, or when a case finds no
                // input. In either case the returned map is empty.
                var requiredVariable: String? = null

                when (hashName) {
                    "get_eligible_payment_options" -> {
                        val hashValues = payUPaymentParams.additionalParams
                        if (!hashValues.isNullOrEmpty()) {
                            // This hard cast, and those in the later additionalParams cases,
                            // require the key to exist with a String value whenever
                            // additionalParams is non-empty.
                            requiredVariable = hashValues["get_eligible_payment_options"] as String
                        }
                    }

                    "delete_payment_instrument",
                    "payment_related_details_for_mobile_sdk" -> {
                        // Falls back to "default" when no user credential is set, so these two
                        // names always produce a hash.
                        requiredVariable = payUPaymentParams.userCredential
                        if (requiredVariable.isNullOrEmpty()) {
                            requiredVariable = "default"
                        }
                    }

                    "get_checkout_details" -> {
                        val hashValues = payUPaymentParams.additionalParams
                        if (!hashValues.isNullOrEmpty()) {
                            val checkEligibilityVar =
                                hashValues["check_eligibility_var1"] as? String
                            val getCheckedDetails =
                                hashValues["get_checkout_details_var1"] as? String

                            // check_eligibility_var1 wins over get_checkout_details_var1. If both
                            // are null or empty, no hash is produced.
                            if (!checkEligibilityVar.isNullOrEmpty()) {
                                requiredVariable = checkEligibilityVar
                            } else if (!getCheckedDetails.isNullOrEmpty()) {
                                requiredVariable = getCheckedDetails
                            }
                        }
                    }

                    "check_balance" -> {
                        val additionalParams = payUPaymentParams.additionalParams
                        if (!additionalParams.isNullOrEmpty()) {
                            requiredVariable = additionalParams["check_balance_var1"] as String
                        }
                    }

                    "validateVPA" -> {
                        val additionalParams = payUPaymentParams.additionalParams
                        if (!additionalParams.isNullOrEmpty()) {
                            requiredVariable = additionalParams["validateVPA"] as String
                        }
                    }

                    "check_offer_details" -> {
                        val additionalParams = payUPaymentParams.additionalParams
                        if (!additionalParams.isNullOrEmpty()) {
                            requiredVariable = additionalParams["offerKeys"] as String
                        }
                    }

                    "vas_for_mobile_sdk",
                    "eligibleBinsForEMI" -> {
                        // These two names always hash with the fixed variable "default", so they
                        // need no input at all.
                        requiredVariable = "default"
                    }

                    "check_isDomestic" -> {
                        val additionalParams = payUPaymentParams.additionalParams
                        if (!additionalParams.isNullOrEmpty()) {
                            requiredVariable = additionalParams["card_bin"] as String
                        }
                    }

                    "getBinInfo" -> {
                        val additionalParams = payUPaymentParams.additionalParams
                        if (!additionalParams.isNullOrEmpty()) {
                            requiredVariable = additionalParams["var1"] as String
                        }
                    }

                    "getEmiAmountAccordingToInterest" -> {
                        // Amount, transaction id and the fixed values are taken without an
                        // emptiness check. An empty amount or transaction id still yields a hash,
                        // with an empty variable field.
                        requiredVariable = payUPaymentParams.amount
                    }

                    "get_sdk_configuration" -> {
                        requiredVariable = "GET"
                    }

                    "verify_payment" -> {
                        requiredVariable = payUPaymentParams.transactionId
                    }
                }

                if (requiredVariable != null) {
                    // For example, key "K", name "verify_payment" and transaction id "T1" give
                    // "K|verify_payment|T1|". No postSalt entry is added in the simple branch.
                    hashMap["hashString"] =
                        payUPaymentParams.key +
                                "|" + hashName +
                                "|" + requiredVariable +
                                "|"
                    hashMap["hashName"] = hashName
                }

                hashMap
            }
        }
    }

    /**
     * Appends each non-blank charge field with a leading "|" in a fixed order: additional charges,
     * split payment details, then percentage additional charges. For example, "10", blank and "2"
     * give "|10|2". With none set, postSalt is the empty string. Any existing postSalt entry is
     * overwritten.
     */
    fun addPostSalt(hashMap: HashMap<String, String>) {
        var postDataWithSalt: String = ""

        val additionalCharges = payUPaymentParams.additionalCharges?.takeIf { it.isNotBlank() }
        if (additionalCharges != null) {
            postDataWithSalt += "|" + additionalCharges
        }

        val splitPaymentDetails = payUPaymentParams.splitPaymentDetails?.takeIf { it.isNotBlank() }
        if (splitPaymentDetails != null) {
            postDataWithSalt += "|" + splitPaymentDetails
        }

        val percentageAdditionalCharges = payUPaymentParams.percentageAdditionalCharges?.takeIf { it.isNotBlank() }
        if (percentageAdditionalCharges != null) {
            postDataWithSalt += "|" + percentageAdditionalCharges
        }

        hashMap["postSalt"] = postDataWithSalt
    }


    /**
     * Returns "|" when there are no SI params. Otherwise it returns a brace-wrapped block of
     * key-value entries followed by "|", plus "1|" for a free trial that is not pre-auth. Pre-auth
     * transactions carry only the start and end dates. Other transactions add billing amount,
     * currency, cycle and interval, then remarks when non-empty.
     */
    fun buildSiParams(payUSIParams: PayUSIParams?) : String {
        return payUSIParams?.let {

            val siParamsStringBuilder = StringBuilder()


            siParamsStringBuilder.append("{")
            siParamsStringBuilder.append(
                PayuUtils.appendKeyValueToStingBuilder(
                    "paymentStartDate",
                    it.paymentStartDate
                )
            )
            siParamsStringBuilder.append(
                PayuUtils.appendKeyValueToStingBuilder(
                    "paymentEndDate",
                    it.paymentEndDate
                )
            )

            // Pre-auth closes the block right after the two dates. Both branches drop one trailing
            // character just before the closing brace, so any new entry must be appended before
            // that deletion.
            if(it.isPreAuthTxn) {
                siParamsStringBuilder.deleteCharAt(siParamsStringBuilder.length - 1) // Removing the last comma
                siParamsStringBuilder.append("}")
            }else{
                siParamsStringBuilder.append(PayuUtils.appendKeyValueToStingBuilder("billingAmount", it.billingAmount))
                siParamsStringBuilder.append(
                    PayuUtils.appendKeyValueToStingBuilder(
                        "billingCurrency", it.billingCurrency
                    )
                )
                siParamsStringBuilder.append(
                    PayuUtils.appendKeyValueToStingBuilder(
                        "billingCycle", it.billingCycle
                    )
                )
                siParamsStringBuilder.append(
                    PayuUtils.appendKeyValueToStingBuilder(
                        "billingInterval", it.billingInterval
                    )
                )

                if (!it.remarks.isNullOrEmpty()) {
                    siParamsStringBuilder.append(
                        PayuUtils.appendKeyValueToStingBuilder(
                            "remarks", it.remarks
                        )
                    )
                }

                // Only a Boolean true under isUPISI counts. A string value or a missing key leaves
                // the UPI limit, rule and date out of the block.
                val isUPISI = payUPaymentParams.additionalParams?.get("isUPISI") as? Boolean == true

                if(isUPISI){

                    // billingLimit and billingRule are tested through their name, so a null value
                    // or an empty name is skipped.
                    if(!it.billingLimit?.name.isNullOrEmpty() ){
                        siParamsStringBuilder.append(
                            PayuUtils.appendKeyValueToStingBuilder(
                                "billingLimit", it.billingLimit
                            )
                        )
                    }

                    if(!it.billingRule?.name.isNullOrEmpty() ){
                        siParamsStringBuilder.append(
                            PayuUtils.appendKeyValueToStingBuilder(
                                "billingRule", it.billingRule
                            )
                        )
                    }

                    if(!it.billingDate.isNullOrEmpty() ){
                        siParamsStringBuilder.append(
                            PayuUtils.appendKeyValueToStingBuilder(
                                "billingDate", it.billingDate
                            )
                        )
                    }
                }
                siParamsStringBuilder.deleteCharAt(siParamsStringBuilder.length - 1) // Removing the last comma
                siParamsStringBuilder.append("}")
            }
            // For example, a non-free-trial block gives "{...}|" and a free trial gives
            // "{...}|1|". A free trial that is also pre-auth drops the "1|".
            siParamsStringBuilder.toString() + "|" + (if (it.isFreeTrial && !it.isPreAuthTxn) "1" + "|" else "")
        } ?: "|"
    }

    // PRODUCT HASH BUILDER
    fun buildProductHashMap(
        hashNameKey: String,
        udfs: List<String?>,
        amount: String,
        params: PayUSIParams?
    ): HashMap<String, String> {
        // Two layouts share the key-to-udf5 prefix and the six pipes. With wealth products, the
        // beneficiary block, the SI block and the wealth segment follow. Without them, only the SI
        // block follows. The caller chooses the amount, so it may differ from the payment amount.
        val hashMap = HashMap<String, String>()
        val (udf1, udf2, udf3, udf4, udf5) = udfs

        val hashString: String = if (!payUPaymentParams.payUWealthProducts.isNullOrEmpty()) {

            // Builds the product array by hand. Each product becomes an object with its keys in a
            // fixed order, and plan, folio, option and scheme are left out when blank. Objects are
            // comma-joined by index, so the last one has no trailing comma.
            val wealthProductBuilder = StringBuilder("[")
            payUPaymentParams.payUWealthProducts?.let {
                for (index in it.indices) {
                    val product = it[index]
                    wealthProductBuilder.append("{")
                        .append("\"type\":\"")
                        .append(product.type)
                        .append("\",")
                    if (product.plan.isNotBlank()) {
                        wealthProductBuilder.append("\"plan\":\"")
                            .append(product.plan)
                            .append("\",")
                    }
                    if (product.folio.isNotBlank()) {
                        wealthProductBuilder.append("\"folio\":\"")
                            .append(product.folio)
                            .append("\",")
                    }
                    wealthProductBuilder.append("\"amount\":\"")
                        .append(product.amount)
                        .append("\",")
                    if (product.option.isNotBlank()) {
                        wealthProductBuilder.append("\"option\":\"")
                            .append(product.option)
                            .append("\",")
                    }
                    if (product.scheme.isNotBlank()) {
                        wealthProductBuilder.append("\"scheme\":\"")
                            .append(product.scheme)
                            .append("\",")
                    }
                    wealthProductBuilder.append("\"receipt\":\"")
                        .append(product.receipt)
                        .append("\",")
                    wealthProductBuilder.append("\"mf_member_id\":\"")
                        .append(product.mfMemberID)
                        .append("\",")
                    wealthProductBuilder.append("\"mf_user_id\":\"")
                        .append(product.mfUserID)
                        .append("\",")
                    wealthProductBuilder.append("\"mf_partner\":\"")
                        .append(product.mfPartner)
                        .append("\",")
                    wealthProductBuilder.append("\"mf_investment_type\":\"")
                        .append(product.mfInvestmentType)
                        .append("\",")
                    // mf_amc_code is gated on folio, not on itself, and is the last field written
                    // without a trailing comma. With a blank folio the comma after
                    // mf_investment_type is removed before the object is closed.
                    if (product.folio.isNotBlank()) {
                        wealthProductBuilder.append("\"mf_amc_code\":\"")
                            .append(product.mfAmcCode)
                            .append("\"")
                    } else {
                        wealthProductBuilder.deleteCharAt(wealthProductBuilder.length - 1)
                    }
                    wealthProductBuilder.append("}")
                    if (index != it.size - 1) {
                        wealthProductBuilder.append(",")
                    }
                }
            }
            wealthProductBuilder.append("]")
            val postData = wealthProductBuilder.toString()

            // Wealth hash string
            val responseStr = if (postData.isNotBlank()) {
                // Wealth segment layout is userToken|offerKey||skuCartDetails|products|. Blank or
                // missing PaymentParams values become empty fields, and the doubled pipe leaves
                // one field that is always empty.
                buildString {
                    append(paymentParams?.userToken?.takeIf { it.isNotBlank() } ?: "")
                    append("|")
                    append(paymentParams?.offerKey?.takeIf { it.isNotBlank() } ?: "")
                    append("|")
                    append("|")
                    append(paymentParams?.skuCartDetails?.takeIf { it.isNotBlank() } ?: "")
                    append("|")
                    append(postData)
                    append("|")
                }
            } else {
                "|"
            }
            // Full order is key|txnid|amount|productinfo|firstname|email|udf1..udf5, then six
            // pipes, the beneficiary block, the SI block and the wealth segment. Each of the three
            // trailing blocks ends with its own "|".
            payUPaymentParams.key + "|" +
                    payUPaymentParams.transactionId + "|" +
                    amount + "|" +
                    payUPaymentParams.productInfo + "|" +
                    payUPaymentParams.firstName + "|" +
                    payUPaymentParams.email + "|" +
                    udf1 + "|" +
                    udf2 + "|" +
                    udf3 + "|" +
                    udf4 + "|" +
                    udf5 +
                    "||||||" +
                    buildBeneficiaryString() +
                    buildSiParams(params) + responseStr
        } else {
            // Without wealth products there is no beneficiary block. The SI block, or a lone "|"
            // when params is null, comes straight after the six pipes.
            payUPaymentParams.key + "|" +
                    payUPaymentParams.transactionId + "|" +
                    amount + "|" +
                    payUPaymentParams.productInfo + "|" +
                    payUPaymentParams.firstName + "|" +
                    payUPaymentParams.email + "|" +
                    udf1 + "|" +
                    udf2 + "|" +
                    udf3 + "|" +
                    udf4 + "|" +
                    udf5 +
                    "||||||" +
                    buildSiParams(params)
        }

        hashMap["hashString"] = hashString
        hashMap["hashName"] = hashNameKey
        // postSalt is added last from the charge fields, just as for the TPV and plain payment
        // hashes.
        addPostSalt(hashMap)
        return hashMap
    }

    // BENEFICIARY STRING BUILDER
    fun buildBeneficiaryString(): StringBuilder {
        // A direct accountNumber and ifscCode on the payment option take priority over NBOptions
        // beneficiary details. The result always ends with "|" and is just "|" when neither source
        // is set.
        val postBuilder = StringBuilder()
        val nbOptions = paymentOption as? NBOptions
        val beneficiaryAccountDetail = nbOptions?.beneficiaryDetails

        // Both direct fields must be non-blank. For example, account "123" with IFSC "X1" gives
        // {"beneficiaryAccountNumber":"123","ifscCode":"X1"}| and the NB details are then ignored.
        if (!paymentOption?.accountNumber.isNullOrBlank() &&
            !paymentOption?.ifscCode.isNullOrBlank()
        ) {
            postBuilder.append("{")
                .append("\"beneficiaryAccountNumber\":\"")
                .append(paymentOption?.accountNumber)
                .append("\",")
                .append("\"ifscCode\":\"")
                .append(paymentOption?.ifscCode)
                .append("\"")
                .append("}")

            return postBuilder.append("|")
        }

        // Reached only when a direct field is blank or missing. A null detail field is appended as
        // the text "null", and verificationMode is written by its name.
        if (nbOptions?.beneficiaryDetails != null) {
            postBuilder.append("{")
                .append("\"beneficiaryName\":\"")
                .append(beneficiaryAccountDetail?.beneficiaryName)
                .append("\",")
                .append("\"beneficiaryAccountNumber\":\"")
                .append(beneficiaryAccountDetail?.beneficiaryAccountNumber)
                .append("\",")
                .append("\"ifscCode\":\"")
                .append(beneficiaryAccountDetail?.beneficiaryIfsc)
                .append("\",")
                .append("\"beneficiaryAccountType\":\"")
                .append(beneficiaryAccountDetail?.beneficiaryAccountType)
                .append("\",")
                .append("\"verificationMode\":\"")
                .append(beneficiaryAccountDetail?.verificationMode?.name)
                .append("\"")
                .append("}")
        }

        return postBuilder.append("|")
    }
}
