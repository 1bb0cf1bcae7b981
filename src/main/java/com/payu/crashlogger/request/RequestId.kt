/*
 * Wraps a UUID as a request identifier and generates a random one when none is given. Equality and
 * hashing use only the UUID, and the string form drops the hyphens, so 36 characters become 32 hex
 * digits.
 */
package com.payu.crashlogger.request

import java.util.UUID

class RequestId @JvmOverloads constructor(uuid: UUID? = null) {
    val uuid: UUID

    init {
        this.uuid = uuid ?: UUID.randomUUID()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val requestId = other as RequestId?
        return this.uuid.compareTo(requestId!!.uuid) == 0
    }

    override fun hashCode(): Int {
        return this.uuid.hashCode()
    }

    override fun toString(): String {
        return this.uuid.toString().replace("-", "")
    }
}
