// Stand-in for the host IDE's fleet.common.settings.
package fleet.common.settings

import fleet.schema.common.Schema
import fleet.util.EnumSet
import kotlinx.serialization.KSerializer

enum class SettingsLocation { HOST }

class SettingsKey<T>(
  val name: String,
  val default: Lazy<T>,
  val serializer: KSerializer<T>,
  flag: Boolean,
  scopes: EnumSet<SettingsLocation>,
  locations: EnumSet<SettingsLocation>,
  schema: Lazy<Schema<T>>,
)
