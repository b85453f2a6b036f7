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
fun delayTest(shell: String, delayData: Ref.FloatRef): Float {
    var process: Process? = null
    var content: String? = null
    try {
        process = Runtime.getRuntime().exec(shell)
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
                var avgSpeed = strs[1];
                if (avgSpeed.contains(".")) {
                    // One decimal is kept by truncation, not rounding: "12.38" becomes "12.3".
                    avgSpeed = avgSpeed.substring(0, avgSpeed.indexOf(".") + 2)
                }
                delayData.element = java.lang.Float.parseFloat(avgSpeed)
            }
        } catch (e: Exception) {
            // unparsable output keeps the previous value
        }
    }
    return delayData.element
}

/** One ping's delay in ms, or -1f with no reply; delayTest blocks, so it runs on the IO dispatcher. */
suspend fun pingDelay(shell: String): Float =
    withContext(Dispatchers.IO) { delayTest(shell, Ref.FloatRef().apply { element = -1f }) }
