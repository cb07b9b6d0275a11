/*
 * Fills two callback roles, each casting target to a different type, so an instance works only in
 * the role that matches what it was built with.
 */
package app.media

import com.google.android.exoplayer2.m_2
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.mediacodec.d_2
import com.google.android.gms.tasks.OnSuccessListener
import kotlin.jvm.functions.Function1

class DecoderFilter(private val target: Any) : MediaCodecUtil.e_2, OnSuccessListener<Any?> {
    /**
     * Returns 1 only when other's b matches the format's l or MediaCodecUtil.b(format), and
     * c(format, false) also holds; otherwise 0.
     */
    override fun a(other: Any): Int {
        val format = target as m_2
        val decoderInfo = other as d_2
        return if (
            (decoderInfo.b == format.l || decoderInfo.b == MediaCodecUtil.b(format)) &&
            decoderInfo.c(format, false)
        ) 1 else 0
    }

    /**
     * Passes the task result on to target.
     */
    override fun onSuccess(any: Any?) {
        (target as Function1<Any?, Unit>).invoke(any)
    }

}
