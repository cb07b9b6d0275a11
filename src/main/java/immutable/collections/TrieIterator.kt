/*
 * Walks a trie list by keeping one buffer per level in path. It refreshes only the lower levels
 * whose child changes as the index moves. reachedEnd marks the position after the last element.
 */
package immutable.collections

import app.ui2.ProviderAdapter

/**
 * List iterator over the leaves of a trie of 32-element buffers; [path] holds
 * the buffers from the root down to the leaf of the current index.
 */
internal class TrieIterator<E> : PersistentIteratorBase<E> {
  constructor(
    path: Array<Any?>,
    index: Int,
    size: Int,
    depth: Int
  ) : super(
    index = index,
    upperBound = size
  ) {
    this.depth = depth
    this.path = arrayOfNulls<Any?>(size = depth)
    this.path[0] = path
    // At index == size the path is built for size - 1, so previous can read the last element
    // directly.
    fillPath(index = index - if (index == size) 1 else 0, 1)
  }

  private var depth: Int
  private var reachedEnd: Boolean =
    index == upperBound
  private var path: Array<Any?>

  private fun currentElement(): E {
    val bufferIndex = index and 0x1f

    @Suppress("UNCHECKED_CAST")
    return path[depth - 1].let { it as Array<Any?> }[bufferIndex] as E
  }

  // Each trie level consumes 5 bits of the index
  private fun fillPath(
    index: Int,
    offset: Int
  ) {
    var shift = (depth - offset) * 5
    for (level in offset until depth) {
      path[level] = path[level - 1].let {
        @Suppress("UNCHECKED_CAST")
        it as Array<Any?>
      }[ProviderAdapter.shiftAndMask(index, shift)]
      shift -= 5
    }
  }

  private fun updatePath(indexMask: Int) {
    var diffShift = 0
    // Counts how many low index digits equal indexMask after the step, which is 0 after next and
    // 31 after previous. For example, going from 31 to 32 refills just the leaf.
    while (ProviderAdapter.shiftAndMask(index, diffShift) == indexMask) diffShift += 5
    if (diffShift > 0) {
      val level = depth - 1 - (diffShift / 5)
      fillPath(index, level + 1)
    }
  }

  override fun next(): E {
    if (!hasNext()) throw NoSuchElementException()
    val element = currentElement()
    index++
    if (index == upperBound) {
      reachedEnd = true
    } else {
      updatePath(indexMask = 0)
    }
    return element
  }

  override fun previous(): E {
    if (!hasPrevious()) throw NoSuchElementException()
    index--
    return if (reachedEnd) {
      reachedEnd = false
      currentElement()
    } else {
      updatePath(indexMask = 31)
      currentElement()
    }
  }
}
