/*
 * Wraps a sequence so that it can be iterated only once; the atomic swap gives the inner sequence
 * to exactly one iterator() call, even across threads.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

public class ConsumeOnceSequence<T>(sequence: Sequence<T>) : Sequence<T> {
    private val sequenceRef: AtomicReference<Sequence<T>?> = AtomicReference(sequence)
    override public fun iterator(): Iterator<T> {
        // The first call takes the sequence and leaves null behind, so every later call throws
        // IllegalStateException.
        val sequence = sequenceRef.getAndSet(null) ?: throw IllegalStateException("This sequence can be consumed only once.")
        return sequence.iterator()
    }
}
