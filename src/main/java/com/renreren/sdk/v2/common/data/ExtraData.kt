package com.renreren.sdk.v2.common.data

/**
 * Extra data sent to the RenreRen app: the SDK version.
 */
internal class ExtraData(val value: Int)
