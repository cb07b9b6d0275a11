/*
 * Immutable list held in one flat array of at most 32 elements. Every change copies the array and
 * returns a new instance, leaving the receiver untouched. Growing past 32 hands off to
 * PersistentVectorWithTail, using this array as root and a fresh 32-slot tail. Bulk additions that
 * overflow go through the builder. Removing the last element returns the shared EMPTY instance.
 */
package immutable.collections

import app.ui.compose.IndexChecks

internal class PersistentVector<E>(
  @JvmField
  val elements: Array<Any?>
) : AbstractPersistentList<E>(), ImmutableList<E> {
  override val size: Int
    get() = elements.size

  /**
   * copyOf pads the extra slot with null, and that slot is then set to the element. At size 32 the
   * element starts a new tail, giving size 33.
   */
  override fun add(element: E): PersistentList<E> {
    if (elements.size < 32) {
      return PersistentVector(elements.copyOf(size = elements.size + 1).apply {
        this[elements.size] = element
      })
    } else {
      return PersistentVectorWithTail(
        root = elements,
        tail = Array(size = 32) { if (it == 0) element else null },
        size = elements.size + 1,
        shift = 0
      )
    }
  }

  override fun add(
    index: Int,
    element: E
  ): PersistentList<E> {
    // An index equal to size means an append, which is delegated to add(element).
    IndexChecks.checkPositionIndex(index, elements.size)

    if (index == elements.size) return add(element)

    // Below 32 the copy leaves a gap at index: earlier items keep their place and later ones move
    // right by one.
    if (elements.size < 32) {
      val newLeaf = arrayOfNulls<Any?>(elements.size + 1)
      elements.copyInto(
        destination = newLeaf,
        destinationOffset = 0,
        startIndex = 0,
        endIndex = index
      )
      elements.copyInto(
        destination = newLeaf,
        destinationOffset = index + 1,
        startIndex = index,
        endIndex = elements.size
      )
      newLeaf[index] = element
      return PersistentVector(newLeaf)
    } else {
      // The copy keeps 32 slots, so items index..30 move right by one and overwrite slot 31. For
      // example, inserting at 5 moves 5..30 to 6..31.
      val newArray: Array<Any?> = elements.copyOf()
      elements.copyInto(
        destination = newArray,
        destinationOffset = index + 1,
        startIndex = index,
        endIndex = elements.size - 1
      )
      newArray[index] = element

      // The element pushed out of the full buffer starts the new tail
      val newTail: Array<Any?> = arrayOfNulls<Any?>(size = 32).apply {
        this[0] = elements[31]
      }
      return PersistentVectorWithTail<E>(
        root = newArray,
        tail = newTail,
        size = elements.size + 1,
        shift = 0
      )
    }
  }

  override fun addAll(elements: Collection<E>): PersistentList<E> {
    // If the combined count fits in 32, one copy is filled in iteration order; otherwise the
    // builder spreads items across buffers.
    return if (this.elements.size + elements.size <= 32) {
      val newElements = this.elements.copyOf(size = this.elements.size + elements.size)
      var currentIndex = this.elements.size
      elements.forEach { element ->
        newElements[currentIndex] = element
        currentIndex++
      }
      PersistentVector(newElements)
    } else {
      builder().apply {
        addAll(elements)
      }.build()
    }
  }

  override fun get(index: Int): E {
    IndexChecks.checkElementIndex(index, size)

    @Suppress("UNCHECKED_CAST")
    return elements[index] as E
  }

  override fun indexOf(element: E): Int {
    return elements.indexOf(element)
  }

  override fun lastIndexOf(element: E): Int {
    return elements.lastIndexOf(element)
  }

  @Suppress("UNCHECKED_CAST")
  override fun removeAll(predicate: (E) -> Boolean): PersistentList<E> {
    // The array is copied only on the first match, and kept items are then compacted forward. For
    // [a, b, c] removing b: the copy happens at index 1, size becomes 1, and c is written to slot
    // 1, giving [a, c].
    var newElementsSize = elements.size
    var newElements: Array<Any?> = elements
    var isElementRemoved = false
    elements.forEachIndexed { index, element ->
      if (predicate(element as E)) {
        if (!isElementRemoved) {
          newElements = elements.copyOf()
          isElementRemoved = true
          newElementsSize = index
        }
      } else {
        if (isElementRemoved) {
          newElements[newElementsSize] = element
          newElementsSize++
        }
      }
    }
    // With no match the same instance is returned; removing every item returns EMPTY.
    return if (newElementsSize == elements.size) {
      this
    } else if (newElementsSize == 0) {
      EMPTY
    } else {
      PersistentVector(newElements.copyOfRange(fromIndex = 0, toIndex = newElementsSize))
    }
  }

  override fun removeAt(index: Int): PersistentList<E> {
    IndexChecks.checkElementIndex(index, elements.size)

    return if (elements.size == 1) {
      EMPTY
    } else {
      // copyOf keeps the prefix before index, and copyInto shifts the rest left over the removed
      // slot.
      val newElements: Array<Any?> = elements.copyOf(size = elements.size - 1)
      elements.copyInto(
        destination = newElements,
        destinationOffset = index,
        startIndex = index + 1,
        endIndex = elements.size
      )
      PersistentVector(newElements)
    }
  }

  override fun set(
    index: Int,
    element: E
  ): PersistentList<E> {
    IndexChecks.checkElementIndex(index, size)

    val newElements: Array<Any?> = elements.copyOf()
    newElements[index] = element
    return PersistentVector(newElements)
  }

  override fun builder(): PersistentList.Builder<E> {
    return PersistentVectorBuilder(
      vector = this,
      modCount = null,
      elements = elements,
      offset = 0
    )
  }

  override fun listIterator(index: Int): ListIterator<E> {
    IndexChecks.checkPositionIndex(index, elements.size)
    return VectorListIterator(
      index = index,
      size = elements.size,
      root = elements
    )
  }

  companion object {
    val EMPTY = PersistentVector<Nothing>(elements = emptyArray())
  }
}
