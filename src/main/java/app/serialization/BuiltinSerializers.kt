package app.serialization

import serialization.g
import serialization.j_2
import ho.a3_2
import ho.b2_2
import ho.b3_2
import ho.c3_2
import ho.d0_2
import ho.e0_2
import ho.e1_2
import ho.f
import ho.f0_2
import ho.g1_2
import ho.h_2
import ho.i_2
import ho.j1_2
import ho.j3_2
import ho.k1_2
import ho.k_2
import ho.l_2
import ho.m1_2
import ho.m3_2
import ho.n0_2
import ho.n3_2
import ho.o0_2
import ho.p3_2
import ho.q3_2
import ho.q_2
import ho.r_2
import ho.s3_2
import ho.t3_2
import ho.u2_2
import ho.v1_2
import ho.v3_2
import ho.w1_2
import ho.w3_2
import ho.x0_2
import ho.x3_2
import ho.y0_2
import ho.y3_2
import kotlin.ExperimentalUnsignedTypes
import kotlin.Pair
import kotlin.Triple
import kotlin.UByte
import kotlin.UByteArray
import kotlin.UInt
import kotlin.UIntArray
import kotlin.ULong
import kotlin.ULongArray
import kotlin.UShort
import kotlin.UShortArray
import kotlin.time.Duration
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlin.reflect.KClass

/**
 * T::class is captured because creating an Array at runtime needs the element class, which generic
 * erasure hides.
 */
@g
public inline fun <reified T : Any, E : T?> arraySerializer(elementSerializer: j_2<E>): j_2<Array<E>> =
    arraySerializer(T::class, elementSerializer)

@g
public fun <T : Any, E: T?> arraySerializer(
    kClass: KClass<T>, elementSerializer: j_2<E>
): j_2<Array<E>> = u2_2(kClass, elementSerializer)


public fun booleanArraySerializer(): j_2<BooleanArray> = h_2.c

public fun byteArraySerializer(): j_2<ByteArray> = k_2.c

/**
 * The unsigned array serializers require opt-in to ExperimentalUnsignedTypes at each call site.
 */
@g
@ExperimentalUnsignedTypes
public fun uByteArraySerializer(): j_2<UByteArray> = m3_2.c

public fun charArraySerializer(): j_2<CharArray> = q_2.c

public fun doubleArraySerializer(): j_2<DoubleArray> = d0_2.c

public fun floatArraySerializer(): j_2<FloatArray> = n0_2.c

public fun intArraySerializer(): j_2<IntArray> = x0_2.c

@g
@ExperimentalUnsignedTypes
public fun uIntArraySerializer(): j_2<UIntArray> = p3_2.c

@g
@ExperimentalUnsignedTypes
public fun uLongArraySerializer(): j_2<ULongArray> = s3_2.c

@g
@ExperimentalUnsignedTypes
public fun uShortArraySerializer(): j_2<UShortArray> = v3_2.c

public fun longArraySerializer(): j_2<LongArray> = j1_2.c

public fun shortArraySerializer(): j_2<ShortArray> = a3_2.c


/**
 * Nothing has no instances, so serialize can never receive a value.
 */
@g
public fun nothingSerializer(): j_2<Nothing> = v1_2.a

/**
 * This extends the Unit object itself rather than a companion, so it is called as
 * Unit.unitSerializer().
 */
public fun Unit.unitSerializer(): j_2<Unit> = x3_2.b

public fun Boolean.Companion.booleanSerializer(): j_2<Boolean> =
    i_2.a

public fun Byte.Companion.byteSerializer(): j_2<Byte> =
    l_2.a

public fun UByte.Companion.uByteSerializer(): j_2<UByte> = n3_2.a

public fun Short.Companion.shortSerializer(): j_2<Short> =
    b3_2.a

public fun UShort.Companion.uShortSerializer(): j_2<UShort> = w3_2.a

public fun Int.Companion.intSerializer(): j_2<Int> = y0_2.a

public fun UInt.Companion.uIntSerializer(): j_2<UInt> = q3_2.a

public fun Long.Companion.longSerializer(): j_2<Long> =
    k1_2.a

public fun ULong.Companion.uLongSerializer(): j_2<ULong> = t3_2.a

public fun Float.Companion.floatSerializer(): j_2<Float> =
    o0_2.a

public fun Double.Companion.doubleSerializer(): j_2<Double> =
    e0_2.a

public fun Char.Companion.charSerializer(): j_2<Char> =
    r_2.a

public fun String.Companion.stringSerializer(): j_2<String> =
    c3_2.a

public fun Duration.Companion.durationSerializer(): j_2<Duration> =
    f0_2.a

/**
 * Callers must opt in to ExperimentalUuidApi.
 */
@ExperimentalUuidApi
public fun Uuid.Companion.uuidSerializer(): j_2<Uuid> =
    y3_2.a

/**
 * Returns this same instance, with an unchecked cast, when descriptor.b() is true. Otherwise each
 * call builds a new w1_2 wrapper.
 */
public fun <T: Any> j_2<T>.nullable(): j_2<T?> =
    if (descriptor.b()) this as j_2<T?> else w1_2(this)


public fun <T> listSerializer(elementSerializer: j_2<T>): j_2<List<T>> =
    f(elementSerializer)


public fun <T> setSerializer(elementSerializer: j_2<T>): j_2<Set<T>> =
    g1_2(elementSerializer)


/**
 * The key serializer handles Entry.key and the value serializer handles Entry.value.
 */
public fun <K, V> mapEntrySerializer(
    keySerializer: j_2<K>, valueSerializer: j_2<V>
): j_2<Map.Entry<K, V>> =
    m1_2(keySerializer, valueSerializer)


public fun <K, V> mapSerializer(
    keySerializer: j_2<K>, valueSerializer: j_2<V>
): j_2<Map<K, V>> =
    e1_2(keySerializer, valueSerializer)


/**
 * Despite the parameter names, keySerializer handles Pair.first and valueSerializer handles
 * Pair.second.
 */
public fun <K, V> pairSerializer(
    keySerializer: j_2<K>, valueSerializer: j_2<V>
): j_2<Pair<K, V>> =
    b2_2(keySerializer, valueSerializer)


/**
 * Serializers apply in order: a to first, b to second, c to third.
 */
public fun <A, B, C> tripleSerializer(
    aSerializer: j_2<A>, bSerializer: j_2<B>, cSerializer: j_2<C>
): j_2<Triple<A, B, C>> =
    j3_2(aSerializer, bSerializer, cSerializer)
