package com.renreren.sdk.v2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import com.renreren.sdk.v2.activity.RenreRenInstallationActivity
import com.renreren.sdk.v2.activity.MerchantGatewayActivity
import com.renreren.sdk.v2.activity.PaymentActivity
import com.renreren.sdk.v2.common.data.Order
import com.renreren.sdk.v2.common.result.RenreRenLinkingResult
import com.renreren.sdk.v2.common.result.RenreRenPaymentResult
import com.renreren.sdk.v2.message.InitMessage
import com.renreren.sdk.v2.message.PaymentMessage
import com.renreren.sdk.v2.util.SdkLogger
import com.renreren.sdk.v2.util.SdkSettings
import com.renreren.sdk.v2.util.findActivity

private const val RENREREN_APP_ID = "com.beeasy.toppay"

/*
 * Result codes used below:
 * 0 - success, 1 - result not OK / default error, 2 - RenreRen app not installed,
 * 3 - RenreRen app version too low, 5 - payment request not from RenreRen,
 * 6 - RenreRen signature invalid, 8 - not an RenreRen request.
 * Installation reasons: 4097 - app not installed, 4098 - app version too low.
 */
object RenreRenSdk {

    /**
     * Retrieve the Version Code of renreren app, with provision that the app signature is correct
     * @return target renreren app's Version Code, or 65535 if signature is not correct
     * @throws NameNotFoundException in case the renreren app does not exist
     */
    @SuppressLint("PackageManagerGetSignatures", "WrongConstant")
    @Throws(PackageManager.NameNotFoundException::class)
    private fun getVerifiedVersionCode(manager: PackageManager): Int {
        val packageInfo = manager.getPackageInfo(RENREREN_APP_ID, 0)
        val versionCode = packageInfo.versionCode

        val packageSignature = manager.getPackageInfo(RENREREN_APP_ID,
                PackageManager.GET_SIGNATURES)

        var validate = false
        for (signature in packageSignature.signatures) {
            val ret = signature.hashCode()
            // hash of the expected RenreRen signing certificate
            if (ret == 971237025) {
                validate = true
                break
            }
        }

        return if(validate) versionCode else 0xFFFF
    }

    private fun findLinkingGateway(manager: PackageManager,
                                   minVersionCode: Int): Pair<String?, Int> {
        val intent = Intent().apply {
            action = "renreren.app.gateway.ACTION.LINKING"
        }
        val resolveInfoList = manager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY)

        return if (resolveInfoList != null && resolveInfoList.isNotEmpty()) {
            SdkSettings.init(
                    renrerenGateway = resolveInfoList[0].activityInfo.name)
            SdkLogger.log("RenreRenSdk.findLinkingGateway() - RESULT_SUCCESS")
            Pair(resolveInfoList[0].activityInfo.name, 0)
        } else {
            SdkLogger.log("RenreRenSdk.findLinkingGateway() - ERROR_RENREREN_APP_VERSION_TOO_LOW")
            Pair<String?, Int>(null, 3)
        }
    }

    /**
     * Checks if AP is available, if available its AP's gateway, which is not guaranteed to launch
     *
     * @return Pair of AP gateway and result code
     */
    @JvmStatic
    @SuppressLint("PackageManagerGetSignatures")
    fun findRenreRenApp(activity: Activity, isForLinking: Boolean): Pair<String?, Int> {
        val context = activity.applicationContext
        val packageManager = context.packageManager

        val minAppVersionCode = try {
            getVerifiedVersionCode(packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            SdkLogger.log("RenreRenSdk.findRenreRenApp() - ERROR_RENREREN_APP_NOT_INSTALLED")
            return Pair<String?, Int>(null, 2)
        }

        val errorCode: Int
        if (minAppVersionCode == 0xFFFF) {
            SdkLogger.log("RenreRenSdk.findRenreRenApp() - ERROR_RENREREN_SIGNATURE_INVALID")
            errorCode = 6
        } else {
            if (isForLinking) {
                return findLinkingGateway(packageManager, minAppVersionCode)
            } else {
                errorCode = 0
                SdkLogger.log("RenreRenSdk.findRenreRenApp() - RESULT_SUCCESS")
            }
        }

        return Pair<String?, Int>(null, errorCode)
    }

    /**
     * Looks up the AP linking gateway and starts it,
     * or starts the installation screen when AP is missing or too old
     */
    private fun <T : Any> startLinking(caller: T, merchantId: String, uid: String) {
        val activity = caller.findActivity()!!
        val (gateway, errorReason) = findRenreRenApp(activity, true)
        SdkSettings.init(
                renrerenGateway = gateway)

        if (gateway != null) {
            val msg = InitMessage(merchantId, uid, gateway,
                    SdkSettings.getDeviceSecret())
            MerchantGatewayActivity.startFrom(caller, msg)
        } else {
            //will be only used if launching TopPay Installation Activity
            when (errorReason) {
                2 -> {
                    RenreRenInstallationActivity.startInstallation(caller,
                            InitMessage(merchantId, uid, null,
                                    SdkSettings.getDeviceSecret(),
                                    4097))
                }
                3 -> {
                    RenreRenInstallationActivity.startInstallation(caller,
                            InitMessage(merchantId, uid, null,
                                    SdkSettings.getDeviceSecret(),
                                    4098))
                }
                else -> {
                    return
                }
            }
        }
    }

    /**
     * Returns Renreren External UID stored for the given user
     */
    @JvmStatic
    fun getRenreRenExternalUid(context: Context, userId: String): String {
        SdkSettings.init(
                context = context)
        val result = SdkSettings.getRenrerenExternalUid(userId)
        SdkLogger.log("RenreRenSdk.getRenreRenExternalUid() - $userId - $result")
        return result
    }

    /**
     * Returns the linking token stored for the given user
     */
    @JvmStatic
    fun getLinkingToken(context: Context, userId: String): String {
        SdkSettings.init(
                context = context)
        val result = SdkSettings.getLinkingToken(userId)
        SdkLogger.log("RenreRenSdk.getLinkingToken() - $userId")
        return result
    }

    /**
     * Starts the process of linking RenreRen with merchant
     *
     * Returns its result via [onActivityResult] to the caller
     * Error code is 8 if requestCode provided is not equal to integer in [SdkSettings]
     */
    @JvmStatic
    @JvmOverloads
    fun <T : Any> linkToRenreRen(invoker: T, merchantId: String, userId: String, requestCode: Int = 43981) {
        val activity = invoker.findActivity()!!
        val context = activity.applicationContext
        SdkSettings.init(
                context = context, merchantId = merchantId, merchantUserId = userId,
                requestCode = requestCode)
        startLinking(invoker, merchantId, userId)
    }

    /**
     * Starts the payment
     *
     * Returns its result via [onActivityResult] to the caller
     * Error code is 5 if requestCode provided is not equal to integer in [SdkSettings]
     *
     * @param order is the Order to be paid
     */
    @JvmStatic
    @JvmOverloads
    fun <T : Any> makePayment(invoker: T, order: Order, language: String = "en",
                              requestCode: Int = 43981) {
        val activity = invoker.findActivity()!!
        val context = activity.applicationContext
        SdkSettings.init(
                context = context,
                requestCode = requestCode)
        PaymentActivity.launch(invoker, order, language)
    }

    /**
     * Starts a payment for the given landing URL in the RenreRen app
     */
    @JvmStatic
    @JvmOverloads
    fun <T : Any> makePaymentInRenreRen(invoker: T, landingUrl: String,
                                      requestCode: Int = 43981) {
        val activity = invoker.findActivity()!!
        val context = activity.applicationContext
        SdkSettings.init(
                context = context,
                requestCode = requestCode)
        payInRenreRenDirectly(invoker, PaymentMessage(landingUrl))
    }

    /**
     * Parse the end result of [linkToRenreRen()]
     */
    @JvmStatic
    fun parseLinkingResult(requestCode: Int, resultCode: Int, data: Intent?): RenreRenLinkingResult {
        if (requestCode != SdkSettings.requestCode) {
            SdkLogger.log("parseLinkingResult(): ERROR_NOT_AN_RENREREN_REQUEST")
            return RenreRenLinkingResult(null, 8,
                    SdkSettings.getErrorMessage(8))
        } else if (resultCode != Activity.RESULT_OK) {
            SdkLogger.log("parseLinkingResult(): NOT RESULT_OK")
            return RenreRenLinkingResult(null, 1,
                    SdkSettings.getErrorMessage(1))
        }

        var token: String? = null
        var uid: String? = null
        var code = 1
        var msg: String? = null

        if (data != null) {
            code = data.getIntExtra("com.renreren.KEY.ERROR_CODE", 1)
            token = data.getStringExtra("com.renreren.KEY.TOKEN")
            msg = data.getStringExtra("com.renreren.KEY.ERROR_MSG")
            uid = data.getStringExtra("com.renreren.KEY.RENREREN_EXTERNAL_UID")
            if(code != 0 && msg==null){
                msg = SdkSettings.getErrorMessage(code)
            }
        }

        //we store the 2 string
        if (token != null)
            SdkSettings.setLinkingToken(token)
        if (uid != null)
            SdkSettings.setRenrerenExternalUid(uid)

        return RenreRenLinkingResult(token, code, msg,
                externalUid = if (token != null) uid else null)
    }

    /**
     * Parse the end result of [makePayment()] or [payInRenreRen()]
     */
    @JvmStatic
    fun parsePaymentResult(requestCode: Int, resultCode: Int, data: Intent?): RenreRenPaymentResult {
        if (requestCode != SdkSettings.requestCode) {
            SdkLogger.log("parsePaymentResult(): ERROR_NOT_AN_RENREREN_REQUEST")
            return RenreRenPaymentResult(5,
                    null, SdkSettings.getOrderStatusMessage(5))
        }
        if(data == null || !data.hasExtra("order_staus") || resultCode != Activity.RESULT_OK){
            SdkLogger.log("parsePaymentResult(): BAD INTENT")
            return RenreRenPaymentResult(5,
                    null, SdkSettings.getOrderStatusMessage(5))
        }

        var status = data.getIntExtra("order_staus", 5)
        val externalUid = data.getStringExtra("air_pay_merchant_order_id")
        val errorMsg = data.getStringExtra("error_msg")
        val finalErrorMsg: String
        if (TextUtils.isEmpty(errorMsg)) finalErrorMsg = SdkSettings.getOrderStatusMessage(status)
        else
            finalErrorMsg = errorMsg

        return RenreRenPaymentResult(status, externalUid, finalErrorMsg)
    }

    /**
     * Pays the request in AP, or starts the installation screen when AP is missing or too old
     */
    @JvmStatic
    fun <T : Any> payInRenreRen(invoker: T, request: PaymentMessage) {
        val activity = invoker.findActivity()!!
        val (_, errorCode) = findRenreRenApp(activity, true)

        if (errorCode == 0) {
            MerchantGatewayActivity.start(activity, request)
        } else {
            val message = when (errorCode) {
                2 -> PaymentMessage(landingUrl = request.landingUrl,
                        reason = 4097)
                3 -> PaymentMessage(landingUrl = request.landingUrl,
                        reason = 4098)
                else -> return
            }
            RenreRenInstallationActivity.startInstallationWithFlags(invoker, message)
        }
    }

    /**
     * Pays the request in AP from the invoker, or starts the installation screen when AP is missing or too old
     */
    @JvmStatic
    fun <T : Any> payInRenreRenDirectly(invoker: T, request: PaymentMessage) {
        val activity = invoker.findActivity()!!

        val (_, errorCode) = findRenreRenApp(activity, true)

        if (errorCode == 0) {
            MerchantGatewayActivity.startFrom(invoker, request)
        } else {
            val message = when (errorCode) {
                2 -> PaymentMessage(landingUrl = request.landingUrl,
                        reason = 4097)
                3 -> PaymentMessage(landingUrl = request.landingUrl,
                        reason = 4098)
                else -> return
            }
            RenreRenInstallationActivity.startInstallation(invoker, message)
        }
    }
}
