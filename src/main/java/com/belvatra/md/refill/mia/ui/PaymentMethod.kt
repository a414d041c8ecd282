package com.belvatra.md.refill.mia.ui

import androidx.annotation.DrawableRes

/**
 * Элемент списка способов оплаты.
 *
 * @property iconResStart Ресурс слева от названия (иконка логотипа).
 * @property iconResEnd   Ресурс справа в поле оплаты.
 */
data class PaymentMethod(
    val id: String,
    val title: String,
    @DrawableRes val iconResStart: Int? = null,
    @DrawableRes val iconResEnd: Int? = null,
)
