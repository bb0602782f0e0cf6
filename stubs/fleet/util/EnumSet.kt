// Stand-in for the host IDE's fleet.util.EnumSet.
package fleet.util

class EnumSet<E : Enum<E>>(values: Set<E>) {
  companion object {
    inline fun <reified E : Enum<E>> allOf() = EnumSet(enumValues<E>().toSet())
    fun <E : Enum<E>> of(vararg values: E) = EnumSet(values.toSet())
  }
}
