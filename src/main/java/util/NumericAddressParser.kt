package util

import java.lang.reflect.Method
import java.net.InetAddress

/**
 * The platform's hidden InetAddress.parseNumericAddress(String), looked up on first use (it exists
 * on Android only).
 */
val numericAddressParser: Method by lazy {
    // Throws NoSuchMethodException on first use wherever the method is absent.
    InetAddress::class.java.getDeclaredMethod("parseNumericAddress", String::class.java).apply { isAccessible = true }
}
