package com.belvatra.md.liststation

// Default item type lookup for a lazy list: no type for any item
public object StationListScreenStationListScreenLambdaInlinedItemsDefaultClosure1x0x1x0x1 : (Any?) -> Nothing? {
  /**
   * Null for every item puts all items under one shared content type.
   */
  override fun invoke(item: Any?): Nothing? = null
}
