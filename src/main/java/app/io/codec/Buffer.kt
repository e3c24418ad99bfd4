/*
 * Extension functions on buffer type d: one consumes a single line of text, the other matches the
 * buffer's leading bytes against a set of options without consuming them. selectFrom walks a
 * circular chain of segments starting at the head c. It treats each segment's a, b and c as byte
 * array, start and end, and follows f to the next segment. Arriving back at the head means the
 * input is used up. The options arrive as an int-array trie in d_3.
 */
package app.io.codec

import ii.d
import ii.r_2
import ii.x_2

import java.io.EOFException

@Throws(EOFException::class)
fun d.readUtf8Line(newline: Long): String {
    // newline is the offset of the '\n'. For "ab\r\n", newline is 3, so 2 bytes are read and 2
    // skipped. For "ab\n", newline is 2, so 2 bytes are read and 1 skipped. The newline > 0 test
    // avoids looking before offset 0 when the line is empty.
    return if (newline > 0 && j(newline - 1) == '\r'.code.toByte()) {
        // Read everything until '\r\n', then skip the '\r\n'.
        val result = readUtf8(newline - 1L)
        skip(2L)
        result
    } else {
        // Read everything until '\n', then skip the '\n'.
        val result = readUtf8(newline)
        skip(1L)
        result
    }
}

/**
 * Lowercase hex digits as ASCII bytes; a nibble value 0–15 indexes its digit.
 */
internal val HEX_DIGITS = "0123456789abcdef".toByteArray()
/**
 * Returns the index of the option that the bytes at the head of this buffer match, without
 * consuming them. Returns {@code -1} if no option matched, or {@code -2} if [selectTruncated] is
 * set and the buffer ran out before a match was complete.
 */
fun d.selectFrom(options: r_2, selectTruncated: Boolean = false): Int {
    // With no head segment the buffer is empty, so nothing can match.
    val selectChunk = this.c ?: return if(!selectTruncated) -1 else -2
    var data = selectChunk.a
    var pos = selectChunk.b
    var limit = selectChunk.c

    // Each trie node starts with a scan count and an option index, which is -1 if no option ends
    // at that node. A negative count is a run of that many bytes that must all match, followed by
    // one next entry. A positive count lists that many candidate bytes, followed by the same
    // number of next entries. A next entry of 0 or more is a matched option; a negative one is the
    // negated offset of the next node.
    val trie = options.d_3
    var segment: x_2? = selectChunk
    var prefixIndex = -1
    var nextStep = 0
    while(true) {
        var result = trie[nextStep++]
        val scanByteCount = result
        val possibleChoice = trie[nextStep++]
        // Remembers the latest option that is a full prefix of the bytes matched so far. It is
        // returned if later bytes stop matching.
        if(possibleChoice !=  -1){
            prefixIndex = possibleChoice
        }
        if(segment == null) break
        if(scanByteCount < 0){
            // Example: a count of -3 with nextStep at 10 gives rangeLimit 13, so trie[10],
            // trie[11] and trie[12] must match three consecutive input bytes.
            val rangeLimit = nextStep + scanByteCount*-1
            while(true){
                val byteToScan = data[pos].toInt() and 0xff
                pos++
                if(byteToScan != trie[nextStep]){
                    return prefixIndex
                }
                nextStep += 1
                val isLastChar = nextStep == rangeLimit
                // At the end of a segment the scan moves to the next one. If that wraps back to
                // the head while the run is incomplete, the input ended mid-match.
                if(pos == limit){
                    segment = segment!!.f
                    pos = segment!!.b
                    data = segment.a
                    limit = segment.c
                    if(segment === selectChunk){
                        segment = null
                        if(!isLastChar){
                            return if(selectTruncated) -2 else prefixIndex
                        }
                    }
                }
                if(isLastChar){
                    result = trie[nextStep]
                    break
                }
            }
        }else{
            val byteToScan = data[pos].toInt() and 0xff
            pos += 1
            // Example: a count of 2 with nextStep at 5 puts the candidates at trie[5..6]. A match
            // at index i takes its next entry from trie[i + 2], which is trie[7] or trie[8].
            val scanLimit = scanByteCount + nextStep
            while(true){
                if(nextStep == scanLimit){
                    return prefixIndex
                }
                if(byteToScan == trie[nextStep]){
                    result = trie[nextStep + scanByteCount]
                    if(pos == limit){
                        segment = segment!!.f
                        pos = segment!!.b
                        data = segment.a
                        limit = segment.c
                        if(segment === selectChunk){
                            segment = null
                        }
                    }
                    break
                }
                nextStep += 1
            }
        }
        // Values of 0 or more are option indexes; otherwise -result is where the next node starts.
        if(result >= 0){
            return result
        }
        nextStep = -result
    }
    // Reached when input ran out at a node boundary.
    return if (selectTruncated) -2 else prefixIndex
}
