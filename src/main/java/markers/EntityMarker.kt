package markers

/** Marks a class as a data entity read from or written to JSON. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class EntityMarker
