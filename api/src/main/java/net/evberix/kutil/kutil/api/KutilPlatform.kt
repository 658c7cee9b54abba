/*
 * Reads environment variables and JVM system properties; getEnv returns null when a variable is
 * unset.
 */
package net.evberix.kutil.kutil.api

object KutilPlatform {
    fun getEnv(name: String): String? {
        return System.getenv(name)
    }

    fun getSystemProperty(name: String): String {
        return System.getProperty(name)
    }
}
