/*
 * Holds three integer settings, each with a default used when no value is supplied.
 */
package com.cydeto.privacywifiprotection.bean

import androidx.annotation.Keep

@Keep
data class PlanConPWP(
    val pwp_planb_start: Int = 1,
    val pwp_planb_ratio: Int = 50,
    val pwp_a_ref: Int = 3
)
