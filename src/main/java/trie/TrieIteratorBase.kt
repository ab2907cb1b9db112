/*
 * Provides the index bookkeeping for trie iterators, bounding index to 0..size. indexOffset takes
 * 5-bit digits: for index 100 at offset 5, (100 shr 5) and 31 = 3.
 */
package trie

/** The list iterator [PersistentVectorIterator] walks by: a position [index] in [size] elements. */
internal abstract class TrieIteratorBase(var index: Int, var size: Int) : ListIterator<Any?> {
    override fun hasNext(): Boolean = index < size

    override fun hasPrevious(): Boolean = index > 0

    override fun nextIndex(): Int = index

    override fun previousIndex(): Int = index - 1
}

/** The 5-bit digit of [index] at bit [offset]: the child slot of a 32-slot node. */
internal fun indexOffset(index: Int, offset: Int): Int = (index shr offset) and 0x1f
