package app.vpn

import com.cydeto.privacywifiprotection.bean.SerPwpBean

/** The fastest server first: ascending by the measured delay. */
class PingComparator : Comparator<SerPwpBean> {
    /**
     * compareTo rather than subtraction, so Int.MAX_VALUE delays sort last without overflow.
     */
    override fun compare(a: SerPwpBean, b: SerPwpBean) = a.delay.compareTo(b.delay)
}
