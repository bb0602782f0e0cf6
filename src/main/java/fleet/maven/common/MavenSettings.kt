/*
 * Serializable records of a Maven home and a user settings file, as decoded from settings JSON.
 */
package fleet.maven.common

import kotlinx.serialization.Serializable

@Serializable
data class MavenHome(val path: String)

@Serializable
data class UserSettings(val path: String, val name: String? = null)
