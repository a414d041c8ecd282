/*
 * Draws the lazy list entry at an index as a StationItem; an entry that is not a StationModel
 * throws ClassCastException.
 */
package com.belvatra.md.liststation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.belvatra.md.liststation.model.StationModel

class StationListScreenStationListScreenLambdaInlinedItemsDefaultClosure1x0x1x0x4(
  private val items: List<Any?>,
  private val onStationClick: (StationModel) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
  @Composable
  override fun invoke(
    scope: LazyItemScope,
    index: Int,
  ) {
    val item = items[index] as StationModel
    // The click lambda is remembered per callback and item, so recomposition with the same pair
    // reuses it.
    StationItem(
      station = item,
      onClick = remember(onStationClick, item) { { onStationClick(item) } },
    )
  }
}
