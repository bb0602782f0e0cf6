// Stand-in for the host IDE's fleet.util.logging, on java.util.logging.
package fleet.util.logging

import java.util.logging.Level
import java.util.logging.Logger

class KLogger(private val logger: Logger) {
  fun debug(throwable: Throwable? = null, message: () -> String) = logger.log(Level.FINE, throwable, message)
}

object KLoggers {
  fun logger(name: String) = KLogger(Logger.getLogger(name))
}

fun loggerNameFromSource(source: () -> Unit): String = source.javaClass.name.substringBefore('$')
