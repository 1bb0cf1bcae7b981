/*
 * Builds and runs HTTP requests. setUp stores the ObjectFactory, and get and post refuse to run on
 * the main thread before delegating to buildRequest. buildRequest adds device, app and fixed SDK
 * headers to the caller's map. It then writes the URL, method, cache flags, headers and body into
 * the factory's InitConfig and creates an SdkConfig, whose execute returns the ApiResponse. setUp
 * must run before get or post because sdk is lateinit.
 */
package app.network

import android.os.Build
import android.os.Looper
import app.core.InitConfig
import app.core.ObjectFactory
import app.log.Logger
import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy
import sdk.tracking.DeviceInfoStrategy
import sdk.tracking.PackageChecker

class ApiManager : ObjectFactoryInitializationStrategy, HttpClient {
    /**
     * This is assigned only in setUp; calling get or post before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sdk: ObjectFactory


    override fun setUp(
        sdk: ObjectFactory,
        config: InitConfig
    ) {
        this.sdk = sdk
        val checker: PackageChecker = sdk.get(PackageChecker::class.java)
    }

    fun get(
        url: String,
        body: String?,
        headers: MutableMap<String, String?>,
        useCache: Boolean,
    ): ApiResponse {
        val thread = Thread.currentThread()
        // The current thread is compared by identity with the main looper's thread, so a call from
        // the UI thread throws before any request is built.
        if (thread === Looper.getMainLooper().thread) {
            throw Exception("don't make network call on main thread")
        }
        // false selects GET, and a non-null body is still passed through unchanged.
        val sdkConfig: SdkConfig = buildRequest(url, false, useCache, headers, body, sdk)
        Logger.debug("APIManager", "making GET req: $url")
        return sdkConfig.execute()
    }

    fun post(
        url: String,
        body: String,
        headers: MutableMap<String, String?>,
        useCache: Boolean,
    ): ApiResponse {
        val thread = Thread.currentThread()
        if (thread === Looper.getMainLooper().thread) {
            throw Exception("don't make network call on main thread")
        }
        // true selects POST, and otherwise the request goes through the same path as get.
        val sdkConfig: SdkConfig = buildRequest(url, true, useCache, headers, body, sdk)
        Logger.debug("APIManager", "making POST req: $url")
        return sdkConfig.execute()
    }

    override fun keepsInstance(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun buildRequest(
            url: String,
            isPost: Boolean,
            useCache: Boolean,
            headers: MutableMap<String, String?>,
            body: String?,
            sdk: ObjectFactory,

            ): SdkConfig {
            //injecting headers here
            if (sdk != null) {
                val deviceInfoStrategy: DeviceInfoStrategy =
                    sdk.get(DeviceInfoStrategy::class.java)
                if (deviceInfoStrategy != null) {
                    // This stays "unknown" when the context is missing or the package lookup
                    // fails.
                    var appVersionName = "unknown"
                    try {
                        // A missing context is filled from ObjectFactory.appContext and kept on
                        // the strategy for later calls.
                        if (deviceInfoStrategy.context == null) deviceInfoStrategy.context = ObjectFactory.appContext
                        appVersionName = deviceInfoStrategy.context!!
                            .getPackageManager().getPackageInfo(deviceInfoStrategy.context!!.packageName, 0)
                            .versionName
                    } catch (ignored: Exception) {
                    }
                    headers["X-APP-VERSION"] = appVersionName
                    headers["X-OS-VERSION"] = DeviceInfoStrategy.getAndroidSdkVersion()
                    headers["X-DEVICE-MODEL"] = Build.MODEL
                    headers["X-DEVICE-MANUFACTURER"] = DeviceInfoStrategy.getDeviceManufacturer()
                    // This stays null on failure, so X-MERCHANT-APP-ID is then stored as a null
                    // entry, which the map's String? values allow.
                    var packageName: String? = null
                    try {
                        if (deviceInfoStrategy.context == null) deviceInfoStrategy.context = ObjectFactory.appContext
                        // The lookup uses the context's own package name, so on success this
                        // equals context.packageName.
                        packageName = deviceInfoStrategy.context!!
                            .getPackageManager().getPackageInfo(deviceInfoStrategy.context!!.packageName, 0)
                            .packageName
                    } catch (_: Exception) {
                    }
                    headers["X-MERCHANT-APP-ID"] = packageName
                    headers["X-SOURCE-PLATFORM-VERSION"] = DeviceInfoStrategy.getAndroidSdkVersion()
                    headers["X-SDK-SESSION-ID"] = ObjectFactory.sessionId

                }

            }
            // These fixed headers are written last, so they overwrite any caller value under the
            // same key, and the caller's map itself is modified.
            headers["Content-Type"] = "application/json"
            headers["X-CHANNEL-ID"] = "phonepe_android_sdk"
            headers["X-SOURCE-VERSION"] = "5.0.1"
            headers["X-SOURCE"] = "sdk"
            headers["X-SOURCE-PLATFORM"] = "android"

            // Request parameters reach SdkConfig only through this InitConfig under the keys url,
            // isPost, useCache, defaultCache, headers and body, and defaultCache is always false
            // here.
            val sdkConfig: InitConfig = sdk.get(InitConfig::class.java)
            sdkConfig.put("url", url)
            sdkConfig.put("isPost", isPost)
            sdkConfig.put("useCache", useCache)
            sdkConfig.put("defaultCache", false)
            sdkConfig.put("headers", headers)
            sdkConfig.put("body", body)
            return sdk.create(SdkConfig::class.java, sdkConfig)
        }
    }
}
