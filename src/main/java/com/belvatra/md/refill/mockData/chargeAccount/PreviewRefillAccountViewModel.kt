/*
 * Builds a RefillAccountViewModel on the mock preferences and mock card repository, so previews
 * can create one without real data sources.
 */
package com.belvatra.md.refill.mockData.chargeAccount

import com.belvatra.md.refill.chargeAccount.RefillAccountViewModel
import com.belvatra.md.refill.mockData.refill.MockManageCardsRepository
import com.belvatra.md.refill.mockData.refill.MockUserPreferences

class PreviewRefillAccountViewModel : RefillAccountViewModel(MockUserPreferences(), MockManageCardsRepository())
