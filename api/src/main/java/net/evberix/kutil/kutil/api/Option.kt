/*
 * Describes a named option with an optional short name and a string default.
 */
package net.evberix.kutil.kutil.api

interface Option {
    fun getName(): String
    fun getOptName(): String
    fun getShortName(): String?
    fun getDescription(): String
    fun getDefaultValue(): String
}
