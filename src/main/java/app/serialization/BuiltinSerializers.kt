package app.serialization

import kotlinx.serialization.ExperimentalSerializationApi as g
import kotlinx.serialization.KSerializer as j_2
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
 * T::class is captured because creating an Array at runtime needs the element class, which generic
 * erasure hides.
 */
@g
public inline fun <reified T : Any, E : T?> arraySerializer(elementSerializer: j_2<E>): j_2<Array<E>> =
    arraySerializer(T::class, elementSerializer)

@g
public fun <T : Any, E: T?> arraySerializer(
    kClass: KClass<T>, elementSerializer: j_2<E>
): j_2<Array<E>> = ArraySerializer(kClass, elementSerializer)


public fun booleanArraySerializer(): j_2<BooleanArray> = BooleanArraySerializer()

public fun byteArraySerializer(): j_2<ByteArray> = ByteArraySerializer()

/**
 * The unsigned array serializers require opt-in to ExperimentalUnsignedTypes at each call site.
 */
@g
@ExperimentalUnsignedTypes
public fun uByteArraySerializer(): j_2<UByteArray> = UByteArraySerializer()

public fun charArraySerializer(): j_2<CharArray> = CharArraySerializer()

public fun doubleArraySerializer(): j_2<DoubleArray> = DoubleArraySerializer()

public fun floatArraySerializer(): j_2<FloatArray> = FloatArraySerializer()

public fun intArraySerializer(): j_2<IntArray> = IntArraySerializer()

@g
@ExperimentalUnsignedTypes
public fun uIntArraySerializer(): j_2<UIntArray> = UIntArraySerializer()

@g
@ExperimentalUnsignedTypes
public fun uLongArraySerializer(): j_2<ULongArray> = ULongArraySerializer()

@g
@ExperimentalUnsignedTypes
public fun uShortArraySerializer(): j_2<UShortArray> = UShortArraySerializer()

public fun longArraySerializer(): j_2<LongArray> = LongArraySerializer()

public fun shortArraySerializer(): j_2<ShortArray> = ShortArraySerializer()


/**
 * Nothing has no instances, so serialize can never receive a value.
 */
@g
public fun nothingSerializer(): j_2<Nothing> = NothingSerializer()

/**
 * This extends the Unit object itself rather than a companion, so it is called as
 * Unit.unitSerializer().
 */
public fun Unit.unitSerializer(): j_2<Unit> = Unit.serializer()

public fun Boolean.Companion.booleanSerializer(): j_2<Boolean> =
    Boolean.serializer()

public fun Byte.Companion.byteSerializer(): j_2<Byte> =
    Byte.serializer()

public fun UByte.Companion.uByteSerializer(): j_2<UByte> = UByte.serializer()

public fun Short.Companion.shortSerializer(): j_2<Short> =
    Short.serializer()

public fun UShort.Companion.uShortSerializer(): j_2<UShort> = UShort.serializer()

public fun Int.Companion.intSerializer(): j_2<Int> = Int.serializer()

public fun UInt.Companion.uIntSerializer(): j_2<UInt> = UInt.serializer()

public fun Long.Companion.longSerializer(): j_2<Long> =
    Long.serializer()

public fun ULong.Companion.uLongSerializer(): j_2<ULong> = ULong.serializer()

public fun Float.Companion.floatSerializer(): j_2<Float> =
    Float.serializer()

public fun Double.Companion.doubleSerializer(): j_2<Double> =
    Double.serializer()

public fun Char.Companion.charSerializer(): j_2<Char> =
    Char.serializer()

public fun String.Companion.stringSerializer(): j_2<String> =
    String.serializer()

public fun Duration.Companion.durationSerializer(): j_2<Duration> =
    Duration.serializer()

/**
 * Callers must opt in to ExperimentalUuidApi.
 */
@ExperimentalUuidApi
public fun Uuid.Companion.uuidSerializer(): j_2<Uuid> =
    Uuid.serializer()

/**
 * Returns this same instance, with an unchecked cast, when descriptor.b() is true. Otherwise each
 * call builds a new w1_2 wrapper.
 */
public fun <T: Any> j_2<T>.nullable(): j_2<T?> =
    if (descriptor.isNullable) this as j_2<T?> else this.nullable


public fun <T> listSerializer(elementSerializer: j_2<T>): j_2<List<T>> =
    ListSerializer(elementSerializer)


public fun <T> setSerializer(elementSerializer: j_2<T>): j_2<Set<T>> =
    SetSerializer(elementSerializer)


/**
 * The key serializer handles Entry.key and the value serializer handles Entry.value.
 */
public fun <K, V> mapEntrySerializer(
    keySerializer: j_2<K>, valueSerializer: j_2<V>
): j_2<Map.Entry<K, V>> =
    MapEntrySerializer(keySerializer, valueSerializer)


public fun <K, V> mapSerializer(
    keySerializer: j_2<K>, valueSerializer: j_2<V>
): j_2<Map<K, V>> =
    MapSerializer(keySerializer, valueSerializer)


/**
 * Despite the parameter names, keySerializer handles Pair.first and valueSerializer handles
 * Pair.second.
 */
public fun <K, V> pairSerializer(
    keySerializer: j_2<K>, valueSerializer: j_2<V>
): j_2<Pair<K, V>> =
    PairSerializer(keySerializer, valueSerializer)


/**
 * Serializers apply in order: a to first, b to second, c to third.
 */
public fun <A, B, C> tripleSerializer(
    aSerializer: j_2<A>, bSerializer: j_2<B>, cSerializer: j_2<C>
): j_2<Triple<A, B, C>> =
    TripleSerializer(aSerializer, bSerializer, cSerializer)
