/*
 * Reads a buffered reader line by line, running each blocking readLine in the given context and
 * the block in the caller's context, stopping at end of stream.
 */
@file:JvmName("IoFuncKt")

package net.evberix.kutil.kutil.api.io

import java.io.BufferedReader
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import net.evberix.kutil.kutil.api.concurrent.Coroutines

suspend inline fun BufferedReader.forEachLineSuspend(
    context: CoroutineContext = Coroutines.defaultIoContext,
    block: (String)->Unit
) {
    while (true) {
        val line = withContext(context) {readLine()}?:break
        block(line)
    }
}
