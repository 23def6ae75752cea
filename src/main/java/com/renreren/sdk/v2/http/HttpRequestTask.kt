/*
 * Sends one form-encoded POST off the main thread and hands the outcome to a callback. A Builder
 * collects the URL, parameters, callback and request id. doInBackground encodes the parameters,
 * posts them and reads the reply into a pair whose first value is 0 or 1. onPostExecute then
 * passes that pair, with the request id and URL, to the callback. A missing URL, parameter map or
 * callback becomes a failure pair before any network work starts.
 */
package com.renreren.sdk.v2.http

import android.os.AsyncTask
import androidx.collection.ArrayMap
import androidx.core.util.Pair
import com.renreren.sdk.v2.common.data.RequestId
import com.renreren.sdk.v2.util.SdkLogger
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

// Result pair: first is 0 on success, 1 on failure; second is the response body or an error text
class HttpRequestTask private constructor(private val url:String?, private val params:ArrayMap<String,String>?, private val callback:ResultCallback?, private val requestId:RequestId) : AsyncTask<Void, Void, Pair<Int, String?>>() {

    /**
     * Receives each task's outcome on the main thread from onPostExecute. The request id and URL
     * come with it, so one listener can tell several requests apart.
     */
    interface ResultCallback {
        companion object

        fun onResult(requestId: RequestId, status: Int, url: String, response: String?)
    }

    class Builder {
        private var url:String? = null
        private var params:ArrayMap<String,String>? = null
        private var callback:ResultCallback? = null
        /**
         * If setRequestId is never called, the task uses this freshly constructed id.
         */
        private var requestId: RequestId = RequestId()

        fun setParams(body: ArrayMap<String, String>): Builder {
            this.params = body
            return this
        }

        fun setCallback(callback: ResultCallback): Builder {
            this.callback = callback
            return this
        }

        fun setRequestId(requestId: RequestId): Builder {
            this.requestId = requestId
            return this
        }

        fun setUrl(url: String): Builder {
            this.url = url
            return this
        }

        /**
         * Performs no validation; missing values are caught later in doInBackground, which then
         * returns "wrong params".
         */
        fun build(): HttpRequestTask {
            return HttpRequestTask(url, params, callback, requestId)
        }
    }

    /**
     * Joins the pairs as "k=v&" in map order and drops the trailing "&", so {a=1, b="x&y"} gives
     * "a=1&b=x%26y": values are URL-encoded as UTF-8. With empty params, deleteCharAt(-1) throws,
     * and the catch below reports a failure.
     */
    private fun buildBody() : String? {
        params?.let {
            val buffer = StringBuffer()
            for((k,v) in it) {
                buffer.append(k + "="+ URLEncoder.encode(v, "UTF-8") +"&")
            }

            buffer.deleteCharAt(buffer.lastIndex)
            return buffer.toString()
        }
        return null
    }

    override fun doInBackground(vararg p0: Void?): Pair<Int, String?> {
        // This check lets the network code below treat all three values as non-null.
        if (url == null || params == null || callback == null) {
            SdkLogger.log("SdkHttpClient.doInBackground(): wrong params: $url, $params, $callback")
            return Pair(1, "wrong params")
        }

        try {
            val urlParams = buildBody()

            SdkLogger.log("SdkHttpClient.doInBackground(): $urlParams")

            // buildBody returns null only when params is null, and that case is already rejected
            // above, so this else branch repeats that failure.
            if(urlParams != null) {
                val conn = URL(url).openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                conn.setRequestProperty("charset", "utf-8")
                // Kotlin's toByteArray encodes as UTF-8, so this length counts the same bytes that
                // are written below.
                conn.setRequestProperty("Content-Length", "${urlParams.toByteArray().size}")
                conn.doOutput = true
                conn.doInput = true
                conn.useCaches = false
                conn.allowUserInteraction = false

                // The connect and read timeouts are each 30 seconds.
                conn.connectTimeout = 30 * 1000
                conn.readTimeout = 30 * 1000

                // Getting the output stream already opens the connection, so the later connect()
                // call adds nothing.
                val wr = DataOutputStream(conn.outputStream)
                wr.write(urlParams.toByteArray())
                wr.flush()
                wr.close()

                conn.connect()

                val status = conn.responseCode
                // Any status other than 200, including other 2xx codes, is a failure with no body
                // text.
                if (status != HttpURLConnection.HTTP_OK) {
                    return Pair(1, null)
                }

                val reader = BufferedReader(InputStreamReader(conn.inputStream))
                val body = StringBuilder()
                var line = reader.readLine()

                // Each line gets a new \n, so the body always ends in a newline and any \r\n line
                // endings come back as \n.
                while (line != null) {
                    body.append("$line\n")
                    line = reader.readLine()
                }
                reader.close()

                return Pair(0, body.toString())
            }
            else {
                return Pair(1, "wrong params")
            }
        } catch (e: Exception) {
            SdkLogger.log("SdkHttpClient.doInBackground(): exception: ${e.message}")
            return Pair(1, "")
        }
    }

    override fun onPostExecute(result: Pair<Int, String?>?) {
        SdkLogger.log("SdkHttpClient.onPostExecute()")
        super.onPostExecute(result)
        if (callback != null) {
            // A null result is reported like an exception: status 1 with empty text.
            if (result != null) {
                callback.onResult(requestId, result.first!!, url!!, result.second)
            }
            else {
                callback.onResult(requestId, 1, url!!, "")
            }
        }
    }

}
