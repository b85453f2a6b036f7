/*
 * Holds two size values as strings rather than numbers, each with a default used when absent.
 */
package com.cydeto.privacywifiprotection.bean

import androidx.annotation.Keep

@Keep
data class PwpGuidePop(
    val pwp_guide_h: String = "2",//指引弹窗高度
    val pwp_guide_w: String = "1"//指引弹窗宽度
)
