package com.renreren.sdk.v2.common.result

/**
 * Result of a linking request, carrying the linking token and the external uid.
 */
class RenreRenLinkingResult @JvmOverloads constructor(
    val linkingToken: String?,
    errCode: Int,
    errMsg: String?,
    private val externalUid: String? = null
) :
    RenreRenSdkCommonResult(errCode, errMsg) {

    val renreRenExternalUid: String?
        get() = externalUid

    override fun equals(other: Any?): Boolean {
        if (other !is RenreRenLinkingResult) {
            return false
        }

        // Only the code, token and description are compared. Two results that differ only in
        // external uid count as equal.
        return errorCode == other.errorCode && linkingToken == other.linkingToken && errorDescription == other.errorDescription
    }
}
