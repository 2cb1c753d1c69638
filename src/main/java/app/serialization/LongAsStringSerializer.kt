package app.serialization

import serialization.j_2
import fo.e
import fo.f
import fo.m_2
import go.h_2

public object LongAsStringSerializer  : j_2<Long>{
    override val descriptor: f = m_2.c(
        "kotlinx.serialization.LongAsStringSerializer", e.i_2.a
    )

    override fun deserialize(decoder: go.f): Long {
        // toLong throws NumberFormatException on non-digits, blanks or values outside the Long
        // range. No trimming is done.
        return decoder.decodeString().toLong()
    }

    public fun encodeLongAsString(encoder: h_2, value: Long) {
        // Written as decimal text, for example 123 becomes "123".
        encoder.encodeString(value.toString())
    }

    override fun serialize(encoder: h_2, value: Long) {
        encodeLongAsString(encoder, value)
    }
}
