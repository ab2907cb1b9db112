/*
 * Wraps a Ktor byte channel as a blocking InputStream that reads from the channel's buffer,
 * blocking the thread when it runs dry; closing the stream cancels the channel.
 */
package app.stream

import Eg.A0_2
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.InternalAPI
import io.ktor.utils.io.availableForRead
import io.ktor.utils.io.cancel
import java.io.InputStream
import kotlinx.coroutines.runBlocking

@OptIn(InternalAPI::class)
fun ByteReadChannel.toInputStream(context: A0_2? = null): InputStream {
    return object : InputStream() {
        // Blocks the calling thread until the channel has content or is closed
        private fun fill() {
            runBlocking {
                awaitContent()
            }
        }

        override fun close() {
            cancel()
        }

        override fun read(): Int {
            if (isClosedForRead) return -1
            if (readBuffer.exhausted()) fill()
            // Checked again because the channel may close while waiting.
            if (isClosedForRead) return -1

            // Masking keeps bytes in 0..255, so byte -1 reads as 255 rather than end of stream.
            return readBuffer.readByte().toInt() and 0xFF
        }

        override fun read(buffer: ByteArray, off: Int, len: Int): Int {
            if (isClosedForRead) return -1
            if (readBuffer.exhausted()) fill()

            val readCount = minOf(availableForRead, len)
            // The third argument is an end index, so off 4 with 10 bytes fills indices 4 to 13.
            val rr = readBuffer.readAtMostTo(buffer, off, readCount + off)
            return if (rr < 0) {
                if (isClosedForRead) return -1 else 0
            } else {
                rr
            }
        }
    }
}
