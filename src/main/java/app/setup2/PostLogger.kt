/*
 * Builds a JSON record of device, app and locale details and posts it to a logging endpoint with
 * OkHttp. reportLog wraps buildDeviceInfo's output under "cavern", adds app fields and the
 * caller's keys, then hands the record to postJson with a retry count of 3. PostLogCallback
 * re-sends on transport failure with one retry fewer and runs the callback only on HTTP 200, which
 * for reportLog sets the post-install flag. Any path that finds the stored Android ID empty fills
 * it from Settings.Secure first, swapping in a random UUID for one fixed value. sessionId, channel
 * and referrer are mutable shared fields read when a record is built or sent.
 */
package app.setup2

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import android.webkit.WebSettings
import app.util.getPackageInfo
import com.cydeto.privacywifiprotection.common.AppPWP
import java.io.IOException
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

object PostLogger {

    /**
     * Returns a new object on each call; "monk" gets a fresh random UUID and "brink" the current
     * time, so two calls differ in those fields.
     */
    fun buildDeviceInfo(): JSONObject {
        with(JSONObject()) {
            put("alcohol", Build.MANUFACTURER)
            put("sincere", "com.privacy.wifi.protection.connect")
            put("handline", getPackageInfo(AppPWP.mApp).versionName)
            // rawOffset is in milliseconds and excludes daylight saving; integer division
            // truncates toward zero, so UTC+5:30 (19800000 ms) gives 5 and UTC-3:30 gives -3.
            put("lisbon", TimeZone.getDefault().rawOffset / 3600000)
            put("cauchy", sessionId)
            // The ID is stored before the MD5 step so that "infant" hashes the same value that
            // "eldest" reports below.
            if (PrefsStore.getAndroidId().isEmpty()) {
                var androidId = Settings.Secure.getString(
                    AppPWP.mApp.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                PrefsStore.androidIdStore.setValue(PrefsStore.PROPERTIES[8], androidId)
                // this ANDROID_ID value is shared by many devices, so a random id is used instead
                if ("9774d56d682e549c" == PrefsStore.getAndroidId()) {
                    PrefsStore.androidIdStore.setValue(PrefsStore.PROPERTIES[8], UUID.randomUUID().toString())
                }
            }

            // Hashes the stored ID's bytes in the platform default charset and turns the 16-byte
            // digest into 32 lowercase hex characters.
            MessageDigest.getInstance("MD5").digest(PrefsStore.getAndroidId().toByteArray())
                .let { data ->
                    with(StringBuilder(data.size * 2)) {
                        for (b in data) {
                            // A negative byte is sign-extended, so -100 gives "ffffff9c" and the
                            // last two characters "9c" are kept; bytes 0 to 15 give one character
                            // and get a leading zero, e.g. 10 gives "a" and then "0a".
                            var toHexString = Integer.toHexString(b.toInt())
                            if (b < 16) {
                                toHexString = "0$toHexString"
                            }
                            append(toHexString.substring(toHexString.length - 2))
                        }
                        this
                    }.let {
                        put("infant", it.toString())
                    }
                }
            put("swastika", "typeset")
            put("brink", System.currentTimeMillis())
            put("extrema", Build.MODEL)
            put("reed", Build.VERSION.RELEASE)
            put("monk", UUID.randomUUID().toString())
            put("withheld", Locale.getDefault().language + "_" + Locale.getDefault().country)
            if (PrefsStore.getAndroidId().isEmpty()) {
                val androidId = Settings.Secure.getString(
                    AppPWP.mApp.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                PrefsStore.androidIdStore.setValue(PrefsStore.PROPERTIES[8], androidId)
                if ("9774d56d682e549c" == PrefsStore.getAndroidId()) {
                    PrefsStore.androidIdStore.setValue(PrefsStore.PROPERTIES[8], UUID.randomUUID().toString())
                }
            }
            put("eldest", PrefsStore.getAndroidId())
            put("ticklish", Locale.getDefault().country)
            // CPU_ABI2 is used only when CPU_ABI is null.
            put("mann", Build.CPU_ABI ?: Build.CPU_ABI2)
            val telephonyManager: TelephonyManager =
                AppPWP.mApp.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            put("jesse", telephonyManager.networkOperator)
            put("verna", Build.BRAND)
            put("derrick", referrer)
            return this
        }
    }

    /**
     * Enqueues the request and returns at once; the outcome arrives on OkHttp's callback thread.
     * repeat counts the re-sends still allowed after this attempt.
     */
    fun postJson(jsonObject: JSONObject, callback: () -> Unit, repeat: Int) {
        val builder = Request.Builder()
        val androidId = PrefsStore.getAndroidId()
        if (androidId.isEmpty()) {
            val newId = Settings.Secure.getString(
                AppPWP.mApp.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            PrefsStore.androidIdStore.setValue(PrefsStore.PROPERTIES[8], newId)
            if ("9774d56d682e549c" == PrefsStore.getAndroidId()) {
                val uniqueId = UUID.randomUUID().toString()
                PrefsStore.androidIdStore.setValue(PrefsStore.PROPERTIES[8], uniqueId)
            }
        }
        val storedId = PrefsStore.getAndroidId()
        // The header values are URL-encoded, since a header takes ASCII only.
        builder.addHeader("eldest", URLEncoder.encode(storedId, "UTF-8"))
        val release = Build.VERSION.RELEASE
        builder.addHeader("reed", URLEncoder.encode(release, "UTF-8"))
        val model = Build.MODEL
        builder.addHeader("extrema", URLEncoder.encode(model, "UTF-8"))
        // The base URL can be overridden with the system property "app.log.url"; release and
        // referrer go into the query as they are, without URL-encoding.
        val url =
            "${System.getProperty("app.log.url", "https://colonel.example/sonata/franz/redbud")}?&lisbon=${TimeZone.getDefault().rawOffset / 3600000}&reed=$release&derrick=$referrer"
        builder.url(url)
        var body = jsonObject.toString()
        builder.method("POST", body.toRequestBody("application/json".toMediaType()))
        OkHttpClient().newCall(builder.build()).enqueue(
            PostLogCallback(
                repeat,
                jsonObject,
                callback
            )
        )
    }


    /**
     * Read when a record is built or posted, so values set before reportLog take effect in that
     * record.
     */
    var sessionId = "";
    var channel = "frequent";
    var referrer = "";
    fun reportLog(jsonObject: JSONObject) {
        val json = JSONObject()
        json.put("cavern", buildDeviceInfo())
        json.put("atchison", "build/" + Build.ID)
        json.put("ventral", "stator")
        json.put("chamois", WebSettings.getDefaultUserAgent(AppPWP.mApp))
        json.put("minus", channel)
        json.put("jon", getPackageInfo(AppPWP.mApp).firstInstallTime)
        json.put("charles", getPackageInfo(AppPWP.mApp).lastUpdateTime)

        // Caller keys are copied after the base fields, so a caller key such as "minus" replaces
        // the base value.
        val keys = jsonObject.keys();
        while (keys.hasNext()) {
            val key = keys.next();
            json.put(key, jsonObject.get(key));
        }
        postJson(json, ResetFlagAction, 3);
    }

    /**
     * Passed as the success callback, so the flag is set only after the server has answered with
     * HTTP 200.
     */
    object ResetFlagAction : () -> Unit {
        override fun invoke() {
            // 上报完后
            PrefsStore.postInstallFlag.setValue(PrefsStore.PROPERTIES[11], true)
        }

    }


    class PostLogCallback(
        private val repeat: Int,
        private val jsonObject: JSONObject,
        private val callback: () -> Unit
    ) :
        Callback {
        override fun onResponse(call: Call, response: Response) {
            val logMessage = "postLog--> onResponse-->$response"
            Log.i("SelnoLio", logMessage)
            // string() reads the whole body, which can be consumed only once.
            val body = "postLog--> onResponse-->" + response.body?.string()
            Log.i("SelnoLio", body)
            // Any code other than 200, including other 2xx codes such as 204, ends here with
            // neither callback nor retry; only onFailure re-sends.
            if (!response.isSuccessful || response.code != 200) {
                return
            }
            callback.invoke()
        }

        /**
         * Starting from 3, failures re-send with 2, 1 and 0; a failure at 0 only logs, so a record
         * is sent at most four times.
         */
        override fun onFailure(call: Call, e: IOException) {
            // retry with one attempt less until the count runs out
            if (repeat > 0) {
                postJson(jsonObject, callback, repeat - 1)
            }
            val logMessage = "jsonObject" + jsonObject + " --postLog--->" + e
            Log.e("SelnoLio", logMessage)
        }
    }
}
