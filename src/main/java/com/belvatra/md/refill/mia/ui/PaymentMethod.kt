package com.belvatra.md.refill.mia.ui

/**
 * Элемент списка способов оплаты.
 *
 * @property iconResStart Ресурс слева от названия (иконка логотипа).
 * @property iconResEnd   Ресурс справа в поле оплаты.
 */
data class PaymentMethod(
    val id: String,
    val title: String,
    val iconResStart: Int? = null,
    val iconResEnd: Int? = null,
)
