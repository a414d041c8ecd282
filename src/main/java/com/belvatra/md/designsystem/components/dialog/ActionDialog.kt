/*
 * Sealed set of dialog requests, so a when over them can be exhaustive; Close carries no data.
 */
package com.belvatra.md.designsystem.components.dialog

sealed class ActionDialog {

	data class RefillAndAddCreditCard(
		val amount: String?
	) : ActionDialog()

	data class DeleteCreditCard(
		val idCard: String
	) : ActionDialog()

	data class MakePrimaryCreditCard(
		val idCard: String,
		val numberCard: String
	) : ActionDialog()

	object Close : ActionDialog()
}
