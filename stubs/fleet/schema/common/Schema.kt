// Stand-in for the host IDE's fleet.schema.common.
package fleet.schema.common

import kotlin.reflect.KType

class Schema<T>

fun <T> schemaForType(type: KType, default: T): Schema<T> = Schema()
