// Stand-in for the host IDE's fleet.util.async: any failure of the body, a timeout included.
package fleet.util.async

inline fun <T> catching(body: () -> T): Result<T> = runCatching(body)
