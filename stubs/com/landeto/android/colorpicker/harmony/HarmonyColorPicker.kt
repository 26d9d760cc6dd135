// Stand-in for the colour picker under the name the code uses (com.landeto.android.colorpicker),
// which no registry serves: it hands on to com.godaddy.android.colorpicker, whose API is the same.
package com.landeto.android.colorpicker.harmony

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.godaddy.android.colorpicker.HsvColor

typealias ColorHarmonyMode = com.godaddy.android.colorpicker.harmony.ColorHarmonyMode

@Composable
fun HarmonyColorPicker(
    modifier: Modifier = Modifier,
    harmonyMode: ColorHarmonyMode,
    initialColor: Color = Color.White,
    onColorChanged: (HsvColor) -> Unit,
) = com.godaddy.android.colorpicker.harmony.HarmonyColorPicker(modifier, harmonyMode, initialColor, onColorChanged)
