// Stand-in for the colour picker under the name the code uses (see harmony/HarmonyColorPicker.kt).
package com.landeto.android.colorpicker

import com.godaddy.android.colorpicker.HsvColor
import com.godaddy.android.colorpicker.toColorInt as godaddyColorInt

fun HsvColor.toColorInt(): Int = godaddyColorInt()
