/*
 * Holds an error code and message behind open loader methods, so subclasses can change what
 * errorCode, errorDescription and isSuccess report. A code of 0 means success.
 */
package com.renreren.sdk.v2.common.result

/**
 * RenreRen SDK result base class.
 */
abstract class RenreRenSdkCommonResult(
    private val errCode: Int,
    private val errMsg: String?
) {

    val errorCode: Int
        get() = loadErrorCode()

    /**
     * Short error information.
     */
    val errorDescription: String?
        get() = loadErrorMessage()

    fun isSuccess(): Boolean {
        return loadErrorCode() == 0
    }

    protected open fun loadErrorCode(): Int = errCode
    protected open fun loadErrorMessage(): String? = errMsg

}
