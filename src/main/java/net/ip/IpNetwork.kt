package net.ip

import android.os.Build
import android.system.Os
import android.system.OsConstants

import java.net.InetAddress
import java.util.Objects

import util.numericAddressParser

/**
 * Bit length is the address byte count times 8, so an IPv4 network allows prefixes 0..32 and an
 * IPv6 network allows 0..128.
 */
class IpNetwork(val address: InetAddress, val prefixSize: Int) : Comparable<IpNetwork> {
    val maxPrefixLength: Int
        get() = address.address.size shl 3

    init {
        require(prefixSize in 0..maxPrefixLength) { "prefixSize $prefixSize not in 0..$maxPrefixLength" }
    }

    /**
     * If the lengths of two addresses are not equal, then the longer is greater.
     * Otherwise the address bytes are compared as unsigned values.
     * If two addresses are equal, then the one with the bigger prefix size is greater.
     * If two addresses and prefix sizes are equal, then the compared result is equal.
     */
    override fun compareTo(other: IpNetwork): Int {
        val addressBytes = address.address
        val otherBytes = other.address.address
        var value = addressBytes.size.compareTo(otherBytes.size)
        if (value != 0) return value
        for (i in addressBytes.indices) {
            // Bytes are signed, so masking with 0xFF is needed. Without it, 0xC0 (-64) would sort
            // before 0x0A.
            value = (0xFF and addressBytes[i].toInt()).compareTo(0xFF and otherBytes[i].toInt())
            if (value != 0) return value
        }
        return prefixSize.compareTo(other.prefixSize)
    }

    override fun equals(other: Any?) =
        (other is IpNetwork) && (this.address == other.address) && (this.prefixSize == other.prefixSize)

    override fun hashCode() = Objects.hash(this.address, this.prefixSize)

    override fun toString() =
        if (prefixSize == maxPrefixLength)
            address.hostAddress
        else
            "${address.hostAddress}/$prefixSize"

    companion object {
        /**
         * Returns null if the address or the prefix size can't be parsed.
         * Throws IllegalStateException if length is not negative and differs from the address length.
         */
        fun parse(value: String, length: Int = -1): IpNetwork? {
            val sections = value.split('/', limit = 2)
            val host = sections[0]
            // IPv4 is tried first, then IPv6. If neither parses, the result is null.
            val address = Os.inet_pton(OsConstants.AF_INET, host)
                ?: Os.inet_pton(OsConstants.AF_INET6, host)?.let {
                    // Below API 29 the text is parsed again through the reflective parser
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) it else numericAddressParser.invoke(null, host) as InetAddress
                }
                ?: return null
            // A length mismatch throws, unlike unparsable text, which returns null.
            check(length < 0 || address.address.size == length)
            return if (sections.size == 2) {
                val maxLength = address.address.size shl 3
                // A non-numeric or out-of-range prefix returns null instead of reaching the
                // constructor's require.
                sections[1].toIntOrNull()
                    ?.let { parsedLength ->
                        if ((parsedLength >= 0) && (parsedLength <= maxLength))
                            IpNetwork(address, parsedLength)
                        else
                            null
                    }
            } else {
                // Without "/n", the network covers the single host at full prefix length.
                IpNetwork(address, address.address.size shl 3)
            }
        }
    }
}
