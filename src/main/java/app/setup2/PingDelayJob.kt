package app.setup2

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * delayData.element is updated only when the output has a "min/avg/max/mdev" line that parses.
 * Otherwise the previous value is returned unchanged, including after an IOException.
 */
fun delayTest(command: String, delayData: Ref.FloatRef): Float {
    var process: Process? = null
    var content: String? = null
    try {
        process = Runtime.getRuntime().exec(command)
        val inputStream = process!!.inputStream
        val reader = BufferedReader(InputStreamReader(inputStream))
        val builder = StringBuilder()
        while (true) {
            val line = reader.readLine() ?: break
            builder.append(line)
            builder.append("\n")
        }
        reader.close()
        inputStream.close()
        content = builder.toString()
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        // The process is destroyed on every path, even when reading fails.
        process?.destroy()
    }
    if (content !== null) {
        try {
            var index = content!!.indexOf("min/avg/max/mdev")
            if (index != -1) {
                // skip "min/avg/max/mdev = " to reach the values
                content = content!!.substring(index + 19);
                var strs = content!!.split("/");
                // The average is the second value after "= ", between the first two "/".
                var avgDelay = strs[1];
                if (avgDelay.contains(".")) {
                    // One decimal is kept by truncation, not rounding: "12.38" becomes "12.3".
                    avgDelay = avgDelay.substring(0, avgDelay.indexOf(".") + 2)
                }
                delayData.element = java.lang.Float.parseFloat(avgDelay)
            }
        } catch (e: Exception) {
            // unparsable output keeps the previous value
        }
    }
    return delayData.element
}

/** One ping's delay in ms, or -1f with no reply; delayTest blocks, so it runs on the IO dispatcher. */
suspend fun pingDelay(command: String): Float =
    withContext(Dispatchers.IO) { delayTest(command, Ref.FloatRef().apply { element = -1f }) }
