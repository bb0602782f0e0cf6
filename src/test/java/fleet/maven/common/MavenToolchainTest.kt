/*
 * Tests reading Maven settings from JSON, then turning Maven homes, launcher executables and user
 * settings files into toolchain descriptions on a Linux Host, with a Windows Host for the choice
 * of launcher. Each Maven home is a fresh temp directory whose bin launcher is a shell script
 * printing what mvn would print, so resolution runs a real process and parses its output. Expected
 * addresses go through the same filesystem parser as the code under test, so results compare as
 * equal FileAddress values.
 */
package fleet.maven.common

import fleet.api.Os
import fleet.common.topology.Filesystem
import fleet.common.topology.Host
import fleet.common.topology.parseToFileAddress
import fleet.maven.example.read
import fleet.maven.protocol.mavenHomePathKey
import fleet.toolchain.protocol.ToolchainDescription
import java.io.File
import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

class MavenToolchainTest {
  private val host = Host(Filesystem(Os.Linux))

  /**
   * Makes a temp directory holding bin/<name>, an executable sh script that runs the given lines,
   * and returns that directory.
   */
  private fun home(script: String, name: String = "mvn") = Files.createTempDirectory("maven").toFile().also {
    File(it, "bin").mkdir()
    File(it, "bin/$name").apply { writeText("#!/bin/sh\n$script") }.setExecutable(true)
  }

  /**
   * A relative path makes parsing fail, and getOrThrow then fails the test at once.
   */
  private fun address(path: String) = host.fs.parseToFileAddress(path).getOrThrow()

  private suspend fun toolchain(home: File, on: Host = host) = MavenHome(home.path).toToolchainDescription(on)

  @Test
  fun settingsReadThroughTheKeys() {
    val settings = Json.parseToJsonElement("""{"maven.home": [{"path": "/m"}], "maven.user.settings": [{"path": "/s"}]}""")
    assertEquals(listOf(MavenHome("/m")), settings.jsonObject.read(mavenHomeSettingsKey))
    assertEquals(listOf(UserSettings("/s")), settings.jsonObject.read(mavenUserSettingsKey))
    assertEquals(emptyList(), Json.parseToJsonElement("{}").jsonObject.read(mavenUserSettingsKey))
  }

  @Test
  fun mavenHomeBecomesMavenToolchain() = runBlocking {
    // The version and home come from the script's output, so the expected home is /opt/maven
    // rather than the temp directory.
    val home = home("echo 'Apache Maven 3.9.9 (8e8579a9)'\necho 'Maven home: /opt/maven'")
    val properties = ToolchainDescription.emptyProperties.withMavenVersion("3.9.9").withMavenHome(address("/opt/maven"))
    assertEquals(ToolchainDescription(address("$home/bin/mvn"), "Maven", properties), toolchain(home))
  }

  @Test
  fun executableBecomesNamedToolchainHomedAtItsGrandparent() = runBlocking {
    val home = home("echo 'Apache Maven 3.8.1'")
    // For $home/bin/mvn, the home becomes the launcher's grandparent, $home.
    val toolchain = host.resolveMavenToolchain(address("$home/bin/mvn"), "Custom")!!
    assertEquals("Custom", toolchain.name)
    assertEquals(address("$home"), toolchain.properties.entries[mavenHomePathKey])
  }

  @Test
  fun userSettingsFileBecomesToolchainNamedByNameElsePath() = runBlocking {
    val file = File.createTempFile("settings", ".xml")
    // A given name is used as is, with no name the path becomes the name, and a deleted file gives
    // null.
    assertEquals(ToolchainDescription(address("$file"), "S"), UserSettings("$file", "S").toToolchainDescription(host))
    assertEquals("$file", UserSettings("$file").toToolchainDescription(host)?.name)
    file.delete()
    assertNull(UserSettings("$file", "S").toToolchainDescription(host))
  }

  @Test
  fun windowsTakesMvnCmdBeforeMvnBat() = runBlocking {
    // With both mvn.cmd and mvn.bat present, the Windows host picks mvn.cmd, and it falls back to
    // mvn.bat once mvn.cmd is deleted.
    val home = home("echo 'Apache Maven 3.9.9'", "mvn.bat")
    val cmd = File("$home/bin/mvn.bat").copyTo(File("$home/bin/mvn.cmd")).apply { setExecutable(true) }
    val windows = Host(Filesystem(Os.Windows))
    assertEquals(address("$cmd"), toolchain(home, windows)?.address)
    cmd.delete()
    assertEquals(address("$home/bin/mvn.bat"), toolchain(home, windows)?.address)
  }

  @Test
  fun homeWithoutLauncherOrCleanVersionGivesNone() = runBlocking {
    // A home with no launcher and a relative home both give null.
    assertNull(toolchain(Files.createTempDirectory("maven").toFile()))
    assertNull(toolchain(File("relative/maven")))
    val version = "echo 'Apache Maven 3.9.9'"
    // Output on stderr, output with no version line, and a launcher that sleeps 20 seconds before
    // printing must each give null.
    for (script in listOf("$version\necho oops >&2", "echo 'Maven home: /m'", "sleep 20\n$version")) {
      assertNull(toolchain(home(script)))
    }
  }
}
