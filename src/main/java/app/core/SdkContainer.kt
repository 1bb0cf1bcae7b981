/*
 * Holds the process-wide ObjectFactory in instance and offers helpers around it. These cover
 * config sync, a signer-hash check of an installed package, flow id cleanup, UPI app discovery,
 * environment lookup, starting bridge communication and storing analytics events. getInstance
 * throws PhonePeInitException until instance is set. syncConfig and trackEvent wrap their
 * getInstance calls in catch blocks for Exception and only log. The UPI helpers query activities
 * for a UPI pay URI through PackageUtils, and startCommunication reports a null factory or a
 * started request through trackEvent before binding.
 */
package app.core

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.util.Base64
import app.bridge.methods.BridgeMethod
import app.config.SdkConfigApi
import app.log.Logger
import com.valdano.intent.sdk.api.PhonePeInitException
import com.valdano.intent.sdk.api.UPIApplicationInfo
import com.valdano.intent.sdk.api.models.PhonePeEnvironment
import com.valdano.intent.sdk.api.models.SDKType
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sdk.tracking.ErrorType
import sdk.tracking.PackageChecker
import sdk.tracking.PackageUtils
import sdk.tracking.UpiUris

object SdkContainer {
    private val type: SDKType = SDKType.NATIVE

    @JvmField
    var instance: ObjectFactory? = null

    internal suspend fun syncConfig() {
        try {
            Logger.logWithException("PpeInternal", "syncing config", null)
            // Any failure here, including an unset instance, lands in the catch and is only
            // logged, so callers never see a sync error.
            val sdk = getInstance()
            Logger.logWithException("APIHelperV2", "starting sync sdk config api call", null)
            SdkConfigApi.syncSdkConfig(
                sdk
            )
        } catch (e: Exception) {
            Logger.logWithException("PpeInternal", "failure in sync config api", e)
        }
    }
    /**
     * Returns true only when the SHA-1 of the first signer of the package from
     * PackageUtils.getPhonePePackageName, Base64 encoded without line wraps (flag 2), equals one of
     * the listed hashes; any exception, such as a missing package, gives false.
     */
    fun isSignatureTrusted(sdk: ObjectFactory): Boolean {
        try {
            val packageName: String = PackageUtils.getPhonePePackageName(sdk)
            // Android P and later read the first signer from signingInfo, while older versions
            // read the signatures array.
            val signature = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ObjectFactory.appContext!!.packageManager.getPackageInfo(packageName, 134217728).signingInfo.apkContentsSigners[0]
            } else {
                ObjectFactory.appContext!!.packageManager.getPackageInfo(packageName, 64).signatures[0]
            }
            val md = MessageDigest.getInstance("SHA-1")
            md.update(signature.toByteArray())
            val signatureHash: String = Base64.encodeToString(md.digest(), 2)
            sdk.get(PackageChecker::class.java)
            if (signatureHash == "0aYrwn6Wrr67g9zdoDq/ImCVAys=" || signatureHash == "TlC27Rq6uUWXaL/A2RDdGlMWuX8=" || signatureHash == "su9lJtCZUUoHLz+lpRyGVNv/paA=" || signatureHash == "tnXmXKRRgFpqurI+dt7L6nrkogw=") {
                return true
            }
            return false
        } catch (e: Exception) {
        }
        return false
    }
    fun setFlowId(sdk: ObjectFactory, flowId: String) {
        // Every non-alphanumeric character is stripped and then the first 64 characters are kept,
        // so "ab-12_cd" becomes "ab12cd". An id made only of symbols becomes an empty string and
        // is still stored.
        val validFlowId = flowId.replace("[^A-Za-z0-9]".toRegex(), "").take(64)

        sdk.put("flowId", validFlowId)
    }

    @JvmStatic
    fun getInstance(): ObjectFactory {
        return instance ?: throw PhonePeInitException()
    }
    fun getUpiApps(sdk: ObjectFactory): ArrayList<UPIApplicationInfo> {
        val upiIntent = Intent()
        // No package is set, so every app handling this URI is returned, unlike hasUpiApp, which
        // narrows the query to one package.
        upiIntent.data = UpiUris.payUri
        val upiIntentCandidates: List<ResolveInfo>? = PackageUtils.queryIntentActivities(sdk, upiIntent)
        val candidates = ArrayList<UPIApplicationInfo>()
         // A missing context or a null query result gives an empty list rather than null.
         if (ObjectFactory.appContext != null && upiIntentCandidates != null) {
             val packageManager = ObjectFactory.appContext!!.packageManager
             for (upiIntentResolveInfo in upiIntentCandidates) {
                 val activityInfo: ActivityInfo = upiIntentResolveInfo.activityInfo
                 val packageName: String = activityInfo.packageName
                 val appName = packageManager.getApplicationLabel(activityInfo.applicationInfo)
                     .toString()
                 // The flag comes from PackageUtils.isPackageTrusted for each package. The list
                 // keeps the query order, and an app exposing two matching activities appears
                 // twice.
                 val trusted: Boolean = PackageUtils.isPackageTrusted(sdk, packageName)
                 val upiInfo = UPIApplicationInfo(packageName, appName, trusted)
                 candidates.add(upiInfo)
             }
         }
        return candidates
    }
    fun hasUpiApp(sdk: ObjectFactory, packageName: String): Boolean {
        val upiIntent = Intent()
        upiIntent.data = Uri.parse("upi://pay")
        upiIntent.setPackage(packageName)
        val upiAppCandidate = PackageUtils.queryIntentActivities(sdk, upiIntent)
        return upiAppCandidate != null && !upiAppCandidate.isEmpty()
    }


    fun getEnvironment(sdk: ObjectFactory): PhonePeEnvironment {
        // A missing merchantSdkEnv entry falls back to RELEASE, and a stored value of another type
        // fails the cast.
        var phonePeEnvironment = ObjectFactory.get("merchantSdkEnv") as PhonePeEnvironment?
        if (phonePeEnvironment == null) phonePeEnvironment = PhonePeEnvironment.RELEASE
        return phonePeEnvironment
    }
    fun isTestEnvironment(sdk: ObjectFactory): Boolean {
        val environment = getEnvironment(sdk)
        // Only STAGE_SIMULATOR and SANDBOX count as test environments; RELEASE and every other
        // value give false.
        return when (environment) {
            PhonePeEnvironment.STAGE_SIMULATOR -> true
            PhonePeEnvironment.SANDBOX -> true
            else -> false
        }
    }

    fun startCommunication(
        sdk: ObjectFactory?,
        method: BridgeMethod,
        callback: (String?) -> Unit
    ) {
        // A null factory is reported as an SDK_EXCEPTION event of type NULL_OBJECT_FACTORY, and
        // the callback receives null at once on the caller's thread.
        if (sdk == null) {
            val errorMessage: String = ErrorType.NULL_OBJECT_FACTORY.name
            trackEvent(
                "SDK_EXCEPTION",
                mapOf<String, Any?>(
                    "sdkExceptionType" to errorMessage
                ),
            )
            callback(null)
        } else {
            trackEvent(
                "APP_COMM_STARTED",
                mapOf<String, Any?>(
                    "request" to method.methodName
                ),
            )
            // The bind runs in a new CoroutineScope on the IO dispatcher, so startCommunication
            // returns before bindService finishes and nothing keeps a handle to cancel the job.
            CoroutineScope(Dispatchers.IO).launch {
                sdk.bindService(method, callback)
            }
        }
    }

    // Failures while sending analytics are only logged, never propagated.
    fun trackEvent(eventName: String, data: Map<String, Any?>?) {
        try {
            // Events are created through EventBatcher and, in this method, only stored with
            // saveEventLocally.
            val analyticsManager = getInstance().get(EventBatcher::class.java)
            val event = analyticsManager.createEvent(eventName)
            // A null map records the bare event, and null values inside the map are passed to put
            // unchanged.
            if (data != null) {
                for ((key, value) in data) {
                    event.put(key, value)
                }
            }
            analyticsManager.saveEventLocally(event)
        } catch (e: Exception) {
            Logger.warn("EventDebug", "error in send event")
        }
    }
}
