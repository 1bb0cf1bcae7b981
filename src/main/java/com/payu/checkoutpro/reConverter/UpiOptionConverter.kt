package com.payu.checkoutpro.reConverter

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import com.payu.base.models.PaymentType
import com.payu.base.models.UPIOption
import com.payu.checkoutpro.utils.OtherParamsUtils
import com.payu.checkoutpro.utils.PaymentStore
import com.payu.india.Model.QuickPay.QuickPaySavedOption

object UpiOptionConverter {

    fun toUpiOptions(context: Context, option: QuickPaySavedOption): ArrayList<UPIOption> {
        val upiOption = UPIOption()
        val upiOptions = ArrayList<UPIOption>()
        val upiL1Option =
            PaymentStore.getOptionsByType()[PaymentType.UPI]?.get(option.ibiboCode) as? UPIOption

        // With no stored UPI option for this ibibo code the empty list is returned; the stored
        // option is only checked for presence and none of its fields are copied.
        if (upiL1Option != null) {
            option.pgTitle?.split("-")?.let {
                if (it.isNotEmpty() && it.size > 1) {
                    // Needs at least two dash-separated parts; "GooglePay-x" gives bankName
                    // "GPay", and with one part bankName keeps its default.
                    upiOption.bankName = if (it[0] == "GooglePay") "GPay" else it[0]
                }
            }

            // The two extra keys are added only when the built otherParams is a HashMap; otherwise
            // they are skipped.
            upiOption.otherParams = OtherParamsUtils.buildOtherParams(
                "upi",
                option.ibiboCode
            )
            (upiOption.otherParams as? HashMap<String, Any?>)?.put("isL1Option", true)
            (upiOption.otherParams as? HashMap<String, Any?>)?.put(
                "upiAppName",
                (if (upiOption.bankName == "GooglePay") "google_pay" else if (upiOption.bankName == "GPay") "GooglePay" else upiOption.bankName)
            )
            upiOption.bankDown = !option.isPgUP
            upiOption.vpa = option.pgDetails
            // Uses the same mapping as upiAppName, so a "GPay" bank name gives the bank code
            // "GooglePay" and other names pass through unchanged.
            upiOption.bankCode =
                if (upiOption.bankName == "GooglePay") "google_pay" else if (upiOption.bankName == "GPay") "GooglePay" else upiOption.bankName
            upiOption.phoneNumber = option.phoneNumber


            if (option.ibiboCode == "INTENT") {
                upiOption.paymentType = PaymentType.UPI_INTENT
                PaymentOptionChargeHelper.applyChargesByType(upiOption, PaymentType.UPI_INTENT)
                // Only added when a matching UPI app is installed on the device
                (context.applicationContext?.getInstalledThirdPartyUPIApps())
                    ?.find {
                        // Both names are uppercased, so the match ignores case but the whole label
                        // must equal the bank name.
                        it.bankName.uppercase() == upiOption.bankName.uppercase()
                    }?.let {
                        if (it.packageName != null) {
                            upiOption.packageName = it.packageName
                            // Only a "GPay" bank name changes here, becoming "GooglePay"; any
                            // other name is kept.
                            upiOption.bankName =
                                if (upiOption.bankName == "GPay") if (upiOption.bankName == "GooglePay") "google_pay" else if (upiOption.bankName == "GPay") "GooglePay" else upiOption.bankName
                                else upiOption.bankName
                            upiOptions.add(upiOption)
                        }
                    }
            } else {
                // Collect entries are added whether or not any UPI app is installed.
                upiOption.paymentType = PaymentType.UPI
                PaymentOptionChargeHelper.applyChargesByType(upiOption, PaymentType.UPI)
                upiOptions.add(upiOption)
            }
        }
        return upiOptions
    }

    // Lists installed apps that can handle a "upi://pay" intent, as UPI options with name and package
    private fun Context.getInstalledThirdPartyUPIApps(): ArrayList<UPIOption>? {
        // Returns null only when there is no application context; an empty list means no app
        // resolved the intent.
        return applicationContext?.let {
            ArrayList<UPIOption>().apply {
                val airPayIntent = Intent()
                airPayIntent.data = Uri.parse("upi://pay?")

                val resolveInfo: List<ResolveInfo> =
                    applicationContext.packageManager.queryIntentActivities(
                        airPayIntent, PackageManager.MATCH_DEFAULT_ONLY
                    )
                for (info in resolveInfo) {
                    try {
                        val packageInfo = applicationContext.packageManager.getPackageInfo(
                            info.activityInfo.packageName,
                            0
                        )
                        val icon = applicationContext.packageManager.getApplicationIcon(
                            packageInfo.applicationInfo
                        )
                        val app = UPIOption()
                        val label = applicationContext.packageManager.getApplicationLabel(
                            packageInfo.applicationInfo
                        )
                        val appName = label as String
                        app.bankName = appName
                        app.packageName = packageInfo.packageName
                        add(app)
                    } catch (exception: PackageManager.NameNotFoundException) {
                        exception.printStackTrace()
                    }
                }
            }
        }
    }
}
