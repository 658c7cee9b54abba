/*
 * Runs a block on a closeable receiver and closes it in finally, so it is closed even when the
 * block throws. The suspend variant calls suspendClose if the receiver is a SuspendCloseable, and
 * close otherwise.
 */
@file:JvmName("KutilKt")

package net.evberix.kutil.kutil.api

import net.evberix.kutil.kutil.api.io.KuCloseable
import net.evberix.kutil.kutil.api.io.SuspendCloseable

inline fun <T : KuCloseable, R> T.tryCatch(block: (T) -> R): R {
    try {
        return block(this)
    } finally {
        close()
    }
}

suspend inline fun <T : KuCloseable, R> T.tryCatchSuspend(block: (T) -> R): R {
    try {
        return block(this)
    } finally {
        if (this is SuspendCloseable) {
            suspendClose()
        } else {
            close()
        }
    }
}
