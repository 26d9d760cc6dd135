/*
 * Draws a full-width settings row showing one title, which answers both a tap and a long press.
 * Both handlers are optional. The row's padding and text style are fixed here rather than passed
 * in by callers.
 */
package renrorio.screenprotector.ui.screens.settings

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import renrorio.screenprotector.ui.theme.ScreenProtectorTheme

@Composable
fun SettingsItem(
    title: String,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null
) {
    Column(
        Modifier
            .fillMaxWidth()
            .combinedClickable(onClick = { onClick?.invoke() }, onLongClick = { onLongClick?.invoke() })
            .padding(18.dp),

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        // The 3dp bottom padding adds to the row's 18dp padding, so the gap under the title is
        // 21dp.
        Text(
            text = title,
            modifier = Modifier
                .padding(bottom = 3.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal
        )
    }
}

@Preview(showBackground = true)
@Composable
fun SettingsItemPreview() {
    ScreenProtectorTheme {
    }
}
