package com.sw.advertisement.topon

import com.anythink.core.api.ATAdInfo

/** Reads the reporting fields of a shown ad: eCPM, ad network id, traffic segment id. */
object TopOnHelper {
    @JvmStatic
    fun getEcpm(info: ATAdInfo?): Double = info?.ecpm ?: 0.0

    @JvmStatic
    fun getAdn(info: ATAdInfo?): String = info?.networkFirmId?.toString() ?: ""

    @JvmStatic
    fun getSegmentName(info: ATAdInfo?): String = info?.segmentId?.toString() ?: ""
}
