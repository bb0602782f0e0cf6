/*
 * Typed open-map keys for a Maven toolchain's version, home path and two Boolean flags, kept in
 * toolchain description properties.
 */
package fleet.maven.protocol

import fleet.api.FileAddress
import fleet.util.openmap.Key

val mavenVersionKey = Key<String>("maven.version")
val mavenHomePathKey = Key<FileAddress>("maven.home.path")
val mavenIsDefaultKey = Key<Boolean>("maven.isDefault")
val mavenIsWrapperKey = Key<Boolean>("maven.isWrapper")
