package com.cydeto.privacywifiprotection.ad

import androidx.annotation.Keep

/**
 * Kept whole because its field names are matched by name when parsed.
 */
@Keep
data class AdListBean(
    val open_pwifip: List<AdBean>,
    val home_pwifip: List<AdBean>,
    val homepop_pwifip: List<AdBean>,
    val his_pwifip: List<AdBean>,
    val result_pwifip: List<AdBean>,
    val inter_pwifip: List<AdBean>,
    val pwp_main_n: List<AdBean>,
    val pwp_result_v_n: List<AdBean>,
    val pwp_back_i: List<AdBean>,
    val pwp_connection_i: List<AdBean>,
    val pwpro_ma_cc: Int,
    val pwpro_ma_ss: Int,
      )
