/*
 * Shows a full-size box with the centered text "Card List" at 20sp as a placeholder for the card
 * management screen.
 */
package com.belvatra.md.refill.managingCreditCard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

@Composable
fun ManagementCreditCardsScreen(navController: NavHostController) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text = "Card List", modifier = Modifier.align(alignment = Alignment.Center), textAlign = TextAlign.Center, fontSize = 20.sp)
    }
}
