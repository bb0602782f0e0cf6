// Stand-in for the host IDE's fleet.common.topology: this machine as the one host.
package fleet.common.topology

import fleet.api.FileAddress
import fleet.api.FsApi
import fleet.api.FsPath
import fleet.api.Os
import fleet.api.exec.ExecApi
import java.nio.file.Path

class Filesystem(val os: Os) {
  val hostId = "local"
  val fs = FsApi
}

class Host(val fs: Filesystem) {
  val exec = ExecApi
}

fun Filesystem.parseToFileAddress(path: String): Result<FileAddress> =
  runCatching { FileAddress(hostId, FsPath(Path.of(path).also { require(it.isAbsolute) { path } })) }
