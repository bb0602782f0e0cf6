// Stand-in for the host IDE's fleet.api.exec: runs a real process on this machine.
package fleet.api.exec

import fleet.api.EnvironmentOpts
import java.io.File
import kotlinx.coroutines.future.await

object ExecApi

class ProcessOptions(private val builder: ProcessBuilder) {
  fun setEnvironment(opts: EnvironmentOpts) {
    if (opts is EnvironmentOpts.Merge) builder.environment().putAll(opts.variables)
  }
}

class ProcessOutput(private val stdout: String, private val stderr: String) {
  fun stdoutString() = stdout
  fun stderrString() = stderr
}

/** Output goes to files, so a full pipe cannot block; cancelling kills the process. */
suspend fun ExecApi.processOutput(command: String, args: Array<String>, configure: ProcessOptions.() -> Unit): ProcessOutput {
  val (stdout, stderr) = List(2) { File.createTempFile("exec", null).apply { deleteOnExit() } }
  val builder = ProcessBuilder(command, *args).redirectOutput(stdout).redirectError(stderr)
  ProcessOptions(builder).configure()
  val process = builder.start()
  try {
    process.onExit().await()
  } finally {
    process.destroyForcibly()
  }
  return ProcessOutput(stdout.readText(), stderr.readText()).also { stdout.delete(); stderr.delete() }
}
