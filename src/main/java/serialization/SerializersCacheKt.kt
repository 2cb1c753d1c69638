/*
 * Looks up serializers for a KClass through four providers built by o_2, split by nullability and
 * by whether type arguments are given. Plain lookups try m0_2.s, then q_2 when e2_2.n accepts the
 * class. Generic lookups go through m0_2.f with serializers from m0_2.u. Nullable variants wrap
 * any serializer found with a_2.v, and a null result stays null.
 */
package serialization

import serialization.m0_2
import serialization.q_2
import app.serialization.a_2
import ho.d2_2
import ho.e2_2
import ho.o_2
import ho.x2_2
import io.h_2
import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass
import kotlin.reflect.KType

internal val nonNullSerializerProvider: x2_2<out Any> =
    o_2.a { findNonNullSerializer(it) }

private val nullableSerializerProvider: x2_2<Any?> =
    o_2.a { findNullableSerializer(it) }

private val nonNullGenericProvider: d2_2<out Any> =
    o_2.b { clazz, types -> createNonNullGenericSerializer(clazz, types) }

private val nullableGenericProvider: d2_2<Any?> =
    o_2.b { clazz, types -> createNullableGenericSerializer(clazz, types) }

/**
 * The !! throws NullPointerException if m0_2.u returns null. The lambda reads types[0], so it
 * needs at least one type argument whenever it is called.
 */
private fun createNonNullGenericSerializer(
    clazz: KClass<*>,
    types: List<KType>
): KSerializer<*>? = m0_2.f(

    clazz,

    m0_2.u(
        h_2.a(),
        types,
        true
    )!!
) { types[0].classifier }

// Same lookup as above, wrapped by a_2.v for nullable use
private fun createNullableGenericSerializer(
    clazz: KClass<*>,
    types: List<KType>
): KSerializer<*>? = m0_2.f(

    clazz,

    m0_2.u(
        h_2.a(),
        types,
        true
    )!!
) { types[0].classifier }?.let { a_2.v(it) }

private fun findNonNullSerializer(it: KClass<*>): KSerializer<*>? {
    return m0_2.s(it) ?: if (e2_2.n(it)) q_2(it) else null
}

private fun findNullableSerializer(it: KClass<*>): KSerializer<*>? {
    return (m0_2.s(it) ?: if (e2_2.n(it)) q_2(it) else null)?.let { a_2.v(it) }
}

@Suppress("UNCHECKED_CAST")
internal fun findSerializerOrNull(
    clazz: KClass<Any>,
    nullable: Boolean
): KSerializer<Any?>? = if (nullable) {
    nullableSerializerProvider.a(clazz)
} else {
    // The unchecked cast only changes the static type for callers; the returned object is the
    // same.
    nonNullSerializerProvider.a(clazz) as KSerializer<Any?>?
}

internal fun findGenericSerializer(
    clazz: KClass<Any>,
    types: List<KType>,
    nullable: Boolean
): Result<KSerializer<*>?> = if (nullable) {
    nullableGenericProvider.a(clazz, types)
} else {
    nonNullGenericProvider.a(clazz, types)
}

/**
 * Same check as the last step of findNonNullSerializer, without the m0_2.s lookup.
 */
internal fun KClass<*>.fallbackSerializerOrNull(): q_2<out Any>? =
    if (e2_2.n(this)) q_2(this) else null
