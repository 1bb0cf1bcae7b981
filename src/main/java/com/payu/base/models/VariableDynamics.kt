/*
 * Holds two strings, and as a data class its equality and hashing cover both.
 */
package com.payu.base.models

data class VariableDynamics(val combinationKey : String, val ibiboCode : String)
