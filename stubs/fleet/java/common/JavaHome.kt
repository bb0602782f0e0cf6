// Stand-in for the host IDE's fleet.java.common: this machine's JAVA_HOME.
package fleet.java.common

import fleet.api.FileAddress
import fleet.common.topology.Host

fun Host.findJavaHome(hostId: String, projectDirectory: FileAddress?): String? = System.getenv("JAVA_HOME")
