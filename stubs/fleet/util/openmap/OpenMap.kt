// Stand-in for the host IDE's fleet.util.openmap.
package fleet.util.openmap

data class Key<V>(val name: String)

data class SerializableOpenMap<D>(val entries: Map<Key<*>, Any?> = emptyMap()) {
  fun <V> assoc(key: Key<V>, value: V) = SerializableOpenMap<D>(entries + (key to value))
}
