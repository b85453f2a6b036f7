package com.cydeto.privacywifiprotection.ad

import androidx.annotation.Keep

/**
 * Kept so shrinking does not rename the fields that match the parsed keys.
 */
@Keep
data class AdBean(
    val pwpro_idd: String,
    val pwpro_soo: String,
    val pwpro_tyy: String,
    val pwpro_waa: Int,
)
