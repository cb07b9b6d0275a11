package app.lambdas

import A.A_2
import A.o_2

/**
 * Only vectorValue and easing are properties, so equals compares just those. toString adds a fixed
 * arcMode of 0.
 */
data class VectorizedKeyframeSpecElementInfo<V : o_2> (
    val vectorValue: V,
    val easing: A_2
) {
    // The arc mode is always 0 and takes part in the hash only as a constant.
    override fun hashCode(): Int {
        val i = vectorValue.hashCode() * 31
        val i1 = (easing.hashCode() + i) * 31
        return 0.hashCode() + i1
    }

    override fun toString(): String =
        "VectorizedKeyframeSpecElementInfo(vectorValue=" + vectorValue + ", easing=" + easing + ", arcMode=ArcMode(value=0))"
}
