// The host's part: prints the toolchains of a host settings file (JSON).
package fleet.maven.example

import fleet.api.Os
import fleet.common.settings.SettingsKey
import fleet.common.topology.Filesystem
import fleet.common.topology.Host
import fleet.maven.common.mavenHomeSettingsKey
import fleet.maven.common.mavenToolchainKind
import fleet.maven.common.mavenUserSettingsKey
import fleet.maven.common.mavenUserSettingsToolchainKind
import fleet.maven.common.toToolchainDescription
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * Decodes the entry named by the key with the key's own serializer, and falls back to the key's
 * lazy default when that name is absent, so reading mavenUserSettingsKey from {} gives an empty
 * list.
 */
fun <T> JsonObject.read(key: SettingsKey<T>): T =
  get(key.name)?.let { Json.decodeFromJsonElement(key.serializer, it) } ?: key.default.value

fun main(args: Array<String>) = runBlocking {
  val settings = Json.parseToJsonElement(File(args[0]).readText()).jsonObject
  // A backslash path separator makes this a Windows host and anything else a Linux one; the Os
  // decides which launcher file names are tried.
  val host = Host(Filesystem(if (File.separatorChar == '\\') Os.Windows else Os.Linux))
  for (home in settings.read(mavenHomeSettingsKey)) {
    // Each entry prints its kind, itself and its description, or none when resolution gives null.
    println("${mavenToolchainKind.name}: $home -> ${home.toToolchainDescription(host) ?: "none"}")
  }
  for (file in settings.read(mavenUserSettingsKey)) {
    println("${mavenUserSettingsToolchainKind.name}: $file -> ${file.toToolchainDescription(host) ?: "none"}")
  }
}
