/*
 * Four environment choices: a release one, a sandbox, and two stage ones.
 */
package com.valdano.intent.sdk.api.models

enum class PhonePeEnvironment {
    RELEASE, SANDBOX, STAGE, STAGE_SIMULATOR
}
