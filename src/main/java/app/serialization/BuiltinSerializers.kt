/*
 * Thin public wrappers that hand out serializers from kotlinx.serialization's builtins package, so
 * callers get primitives, primitive arrays, typed arrays, collections, pairs, triples, Duration
 * and Uuid through plain function names or companion extensions. Every function builds or returns
 * a library serializer at once and keeps no state of its own. The experimental opt-in annotations
 * are repeated on each wrapper whose builtin needs them, so callers must opt in just as they would
 * with the library call.
 */
package app.serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.*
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
 * The reified T supplies the KClass that the non-inline overload below needs, so callers can write
 * arraySerializer<Foo, Foo?>(fooSerializer) without passing a class. T is the element class and E
 * may be its nullable form.
 */
@ExperimentalSerializationApi
public inline fun <reified T : Any, E : T?> arraySerializer(elementSerializer: KSerializer<E>): KSerializer<Array<E>> =
    arraySerializer(T::class, elementSerializer)

/**
 * The KClass lets the library create a typed Array<E> when decoding. A class and element
 * serializer that don't match only fail at runtime, not at compile time.
 */
@ExperimentalSerializationApi
public fun <T : Any, E: T?> arraySerializer(
    kClass: KClass<T>, elementSerializer: KSerializer<E>
): KSerializer<Array<E>> = ArraySerializer(kClass, elementSerializer)


/**
 * Each primitive-array wrapper below calls its library constructor, so every call returns a new
 * serializer instance.
 */
public fun booleanArraySerializer(): KSerializer<BooleanArray> = BooleanArraySerializer()

public fun byteArraySerializer(): KSerializer<ByteArray> = ByteArraySerializer()

/**
 * Unsigned arrays need both the serialization and the unsigned-types opt-in, and the annotations
 * here pass that requirement on to callers.
 */
@ExperimentalSerializationApi
@ExperimentalUnsignedTypes
public fun uByteArraySerializer(): KSerializer<UByteArray> = UByteArraySerializer()

public fun charArraySerializer(): KSerializer<CharArray> = CharArraySerializer()

public fun doubleArraySerializer(): KSerializer<DoubleArray> = DoubleArraySerializer()

public fun floatArraySerializer(): KSerializer<FloatArray> = FloatArraySerializer()

public fun intArraySerializer(): KSerializer<IntArray> = IntArraySerializer()

@ExperimentalSerializationApi
@ExperimentalUnsignedTypes
public fun uIntArraySerializer(): KSerializer<UIntArray> = UIntArraySerializer()

@ExperimentalSerializationApi
@ExperimentalUnsignedTypes
public fun uLongArraySerializer(): KSerializer<ULongArray> = ULongArraySerializer()

@ExperimentalSerializationApi
@ExperimentalUnsignedTypes
public fun uShortArraySerializer(): KSerializer<UShortArray> = UShortArraySerializer()

public fun longArraySerializer(): KSerializer<LongArray> = LongArraySerializer()

public fun shortArraySerializer(): KSerializer<ShortArray> = ShortArraySerializer()


/**
 * The Nothing serializer has no value it can encode or decode. It is meant for type positions that
 * never carry data.
 */
@ExperimentalSerializationApi
public fun nothingSerializer(): KSerializer<Nothing> = NothingSerializer()

/**
 * Unlike the companion extensions below, this extends the Unit object itself, so it is called as
 * Unit.unitSerializer().
 */
public fun Unit.unitSerializer(): KSerializer<Unit> = Unit.serializer()

public fun Boolean.Companion.booleanSerializer(): KSerializer<Boolean> =
    Boolean.serializer()

public fun Byte.Companion.byteSerializer(): KSerializer<Byte> =
    Byte.serializer()

public fun UByte.Companion.uByteSerializer(): KSerializer<UByte> = UByte.serializer()

public fun Short.Companion.shortSerializer(): KSerializer<Short> =
    Short.serializer()

public fun UShort.Companion.uShortSerializer(): KSerializer<UShort> = UShort.serializer()

public fun Int.Companion.intSerializer(): KSerializer<Int> = Int.serializer()

public fun UInt.Companion.uIntSerializer(): KSerializer<UInt> = UInt.serializer()

public fun Long.Companion.longSerializer(): KSerializer<Long> =
    Long.serializer()

public fun ULong.Companion.uLongSerializer(): KSerializer<ULong> = ULong.serializer()

public fun Float.Companion.floatSerializer(): KSerializer<Float> =
    Float.serializer()

public fun Double.Companion.doubleSerializer(): KSerializer<Double> =
    Double.serializer()

public fun Char.Companion.charSerializer(): KSerializer<Char> =
    Char.serializer()

public fun String.Companion.stringSerializer(): KSerializer<String> =
    String.serializer()

public fun Duration.Companion.durationSerializer(): KSerializer<Duration> =
    Duration.serializer()

@ExperimentalUuidApi
public fun Uuid.Companion.uuidSerializer(): KSerializer<Uuid> =
    Uuid.serializer()

/**
 * Returns this same instance, with an unchecked cast, when descriptor.isNullable is true. Otherwise each
 * call builds a new NullableSerializer wrapper.
 */
public fun <T: Any> KSerializer<T>.nullable(): KSerializer<T?> =
    if (descriptor.isNullable) this as KSerializer<T?> else this.nullable


/**
 * Each collection wrapper below takes serializers for its elements and returns a new library
 * serializer built from them.
 */
public fun <T> listSerializer(elementSerializer: KSerializer<T>): KSerializer<List<T>> =
    ListSerializer(elementSerializer)


public fun <T> setSerializer(elementSerializer: KSerializer<T>): KSerializer<Set<T>> =
    SetSerializer(elementSerializer)


/**
 * This encodes a single Map.Entry, while mapSerializer below handles a whole Map with the same key
 * and value serializers.
 */
public fun <K, V> mapEntrySerializer(
    keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>
): KSerializer<Map.Entry<K, V>> =
    MapEntrySerializer(keySerializer, valueSerializer)


public fun <K, V> mapSerializer(
    keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>
): KSerializer<Map<K, V>> =
    MapSerializer(keySerializer, valueSerializer)


/**
 * The parameter names say key and value, but they serialize Pair.first and Pair.second.
 */
public fun <K, V> pairSerializer(
    keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>
): KSerializer<Pair<K, V>> =
    PairSerializer(keySerializer, valueSerializer)


public fun <A, B, C> tripleSerializer(
    aSerializer: KSerializer<A>, bSerializer: KSerializer<B>, cSerializer: KSerializer<C>
): KSerializer<Triple<A, B, C>> =
    TripleSerializer(aSerializer, bSerializer, cSerializer)
