/*
 * Resolves option values in order: an explicit add, then the environment variable named by
 * getName, then the default.
 */
package net.evberix.kutil.kutil.api

class OptionStore {
    private val options = mutableMapOf<Option, String>()

    fun add(option: Option, value: String) {
        options[option] = value
    }

    operator fun get(option: Option): String =
        options[option] ?: KutilPlatform.getEnv(option.getName()) ?: option.getDefaultValue()
}
