/*
 * Wraps a full-width, single-line OutlinedTextField that opens a number keyboard and passes edits
 * up only while they fit the length limit; the caller holds the text in currentValue.
 */
package com.belvatra.md.designsystem.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.TextUnit

/** A numeric input of at most [maxLength] characters with a [hint]. */
@Composable
fun CustomInputField(
    modifier: Modifier = Modifier,
    currentValue: String,
    hint: String,
    textSize: TextUnit,
    maxLength: Int,
    onValueChanged: (String) -> Unit
) {
    OutlinedTextField(
        value = currentValue,
        onValueChange = { if (it.length <= maxLength) onValueChanged(it) },
        modifier = modifier.fillMaxWidth(),
        textStyle = TextStyle(fontSize = textSize),
        placeholder = { Text(text = hint, fontSize = textSize) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
    )
}
