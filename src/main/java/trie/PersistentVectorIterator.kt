/*
 * Walks a persistent vector's trie in both directions. The path array holds the chain of nodes
 * from the root at path[0] down to the leaf array for the current index at path[depth - 1]. Each
 * level picks its child by five bits of the index, and the leaf slot is the low five bits.
 */
package trie

/**
 * Итератор по элементам префиксного дерева.
 *
 * @param root массив рута
 * @param index текущий индекс итератора
 * @param size количество элементов в итерируемом массиве
 * @param depth глубина дерева элементов
 */
internal class PersistentVectorIterator(root: Array<Any?>, index: Int, size: Int, private var depth: Int) :
    TrieIteratorBase(index, size) {
    private var path: Array<Any?> = arrayOfNulls<Any?>(depth)
    /**
     * When index equals size, the path is built for index - 1, so the last leaf stays loaded and
     * previous() can read it without realigning.
     */
    private var atEnd = index == size

    init {
        path[0] = root
        populatePath(index - if (atEnd) 1 else 0, 1)
    }

    /**
     * Example: index 37 reads slot 37 and 31 = 5 of the current leaf.
     */
    private fun currentElement(): Any? = (path[depth - 1] as Array<Any?>)[index and 0x1f]

    private fun populatePath(index: Int, fromLevel: Int) {
        // With depth 3 and fromLevel 1, levels 1 and 2 use shifts 10 and 5.
        var shift = ((depth - fromLevel) * 5)

        (fromLevel..<depth).forEach {
            path[it] = (path[it - 1] as Array<Any?>)[indexOffset(index, offset = shift)]

            shift -= 5
        }
    }

    // Перестраивает путь начиная с уровня, на котором индекс перешёл границу узла.
    private fun alignPath(segment: Int) {
        // Counts the low five-bit groups of index that equal segment (0 after a carry, 31 after a
        // borrow), and rebuilds that many levels on the leaf side. Example: depth 2, index 31 to
        // 32: only the lowest group is 0, so bitOffset is 5 and level 1 is repopulated.
        var bitOffset = 0

        while (indexOffset(index, offset = bitOffset) == segment)
            bitOffset += 5

        if (bitOffset > 0) {
            val t = depth - 1 - (bitOffset / 5)

            populatePath(index = index, fromLevel = t + 1)
        }
    }

    fun reset(root: Array<Any?>, index: Int, size: Int, depth: Int) {
        this.index = index
        this.size = size

        this.depth = depth

        // The path array is reused and only grown.
        if (path.size < depth) path = arrayOfNulls<Any?>(size = depth)
        path[0] = root

        atEnd = index == size

        populatePath(index - if (atEnd) 1 else 0, 1)
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()

        val currentElement = currentElement()

        index += 1

        // Skipping alignPath here leaves the path on the last leaf, which matches the atEnd state
        // that init and reset set up.
        if (index == size) {
            // достигнут конец
            atEnd = true
            return currentElement
        }

        alignPath(segment = 0)

        return currentElement
    }

    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()

        index -= 1

        return when {
            atEnd -> {
                atEnd = false
                currentElement()
            }

            else -> {
                alignPath(segment = 31)
                currentElement()
            }
        }
    }
}
