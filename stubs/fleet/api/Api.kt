// Stand-in for the host IDE's fleet.api.
package fleet.api

import java.nio.file.Files
import java.nio.file.Path

enum class Os { Windows, Linux }

data class FsPath(val path: Path) {
  fun joinToString() = path.toString()
}

data class FileAddress(val hostId: String, val path: FsPath)

fun FileAddress.child(vararg names: String) = copy(path = FsPath(names.fold(path.path, Path::resolve)))

fun FileAddress.parent(): FileAddress? = path.path.parent?.let { copy(path = FsPath(it)) }

object FsApi

fun FsApi.exists(path: FsPath) = Files.exists(path.path)

sealed interface EnvironmentOpts {
  object Inherit : EnvironmentOpts
  class Merge(val variables: Map<String, String>) : EnvironmentOpts
}
