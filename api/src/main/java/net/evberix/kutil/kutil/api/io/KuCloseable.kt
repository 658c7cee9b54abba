/*
 * Restates AutoCloseable.close without a throws clause, so Java callers need not handle Exception.
 */
package net.evberix.kutil.kutil.api.io

interface KuCloseable : AutoCloseable {
    override fun close()
}
