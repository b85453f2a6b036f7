/*
 * Describes one server endpoint by its credentials, address, port and location, plus a delay that
 * can change after construction; Serializable lets instances be written as a byte stream.
 */
package com.cydeto.privacywifiprotection.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SerPwpBean(
    val pwp_pwd: String = "",//密码
    val pwp_enc: String = "",//加密方式
    val pwp_ip: String = "",//IP
    val pwp_city: String = "",//城市
    val pwp_crn: String = "",//国家
    val pwp_por: Int = 0//端口
) : Serializable {

    /**
     * Starts at Int.MAX_VALUE, so an unmeasured server ranks after any measured one; being outside
     * the constructor, equals, hashCode and copy ignore it.
     */
    var delay = Int.MAX_VALUE//延时

    fun getSerName():String{
        // Country "X" with city "Y" gives "X-Y"; an empty city gives just "X".
        return if (pwp_city.isEmpty()) pwp_crn else "$pwp_crn-$pwp_city"
    }
}
