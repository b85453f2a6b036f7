// Stand-in for shadowsocks' direct-boot traffic sync (not served): the stand-in service keeps no traffic totals in
// profiles, so there is nothing to flush.
package boot

object DirectBootSync {
    fun flush() {}
}
