package com.belvatra.md.liststation

// Maps a lazy list index to the key of the item at that index
public class StationListScreenStationListScreenLambdaInlinedItemsDefaultClosure1x0x1x0x2 constructor(
  private val key: (Any?) -> Any?,
  private val items: List<Any?>,
) : (Int) -> Any? {
  /**
   * The index must lie within items, and keys must be unique across the list.
   */
  override fun invoke(index: Int): Any? = key(items[index])
}
