/*
 * Kind of SDK integration; NATIVE is the only value defined.
 */
package com.valdano.intent.sdk.api.models

enum class SDKType {
    NATIVE
}
