package com.belvatra.md.liststation

// Maps a lazy list index to the content type of the item at that index
public class StationListScreenStationListScreenLambdaInlinedItemsDefaultClosure1x0x1x0x3 constructor(
  private val contentType: (Any?) -> Any?,
  private val items: List<Any?>,
) : (Int) -> Any? {
  /**
   * The index must lie within items, or this throws IndexOutOfBoundsException.
   */
  override fun invoke(index: Int): Any? = contentType(items[index])
}
