// Stand-in for the host IDE's fleet.toolchain.protocol.
package fleet.toolchain.protocol

import fleet.api.FileAddress
import fleet.util.openmap.SerializableOpenMap

class ToolchainKind(val name: String)

data class ToolchainDescription(
  val address: FileAddress,
  val name: String,
  val properties: SerializableOpenMap<ToolchainPropertiesDomain> = emptyProperties,
) {
  interface ToolchainPropertiesDomain

  companion object {
    val emptyProperties = SerializableOpenMap<ToolchainPropertiesDomain>()
  }
}
