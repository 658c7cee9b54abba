/*
 * Provides process-wide writers for standard output and error, backed by channels that background
 * coroutines drain to the console.
 */
package net.evberix.kutil.kutil.api.io

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import net.evberix.kutil.kutil.api.concurrent.Coroutines

object DefaultIo {
  val out: WriterIo<String>
  val error: WriterIo<String>

  init {
    // These are rendezvous channels, so writeLine suspends until the printing coroutine takes the
    // line.
    val infoChannel = Channel<String>()
    val errorChannel = Channel<String>()
    out = ChannelWriterIo(infoChannel)
    error = ChannelWriterIo(errorChannel)
    // background consumers print everything written to the channels
    CoroutineScope(Coroutines.defaultIoContext).launch {
      for (log in infoChannel) {
        println(log)
      }
    }
    // A separate consumer keeps error output from waiting behind standard output.
    CoroutineScope(Coroutines.defaultIoContext).launch {
      for (log in errorChannel) {
        System.err.println(log)
      }
    }
  }
}
