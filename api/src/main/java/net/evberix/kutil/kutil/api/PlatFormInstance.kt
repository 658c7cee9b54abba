/*
 * Carries a process-exit callback that receives an integer exit status.
 */
package net.evberix.kutil.kutil.api

data class PlatFormInstance(val exitProcess: (Int) -> Unit)
