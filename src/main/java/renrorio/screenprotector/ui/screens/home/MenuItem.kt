/*
 * Draws one menu row, with a bold title above a smaller description, and the whole full-width row
 * responds to both tap and long press. Both callbacks are optional. If one is null, that gesture
 * does nothing, though the row still accepts clicks.
 */
package renrorio.screenprotector.ui.screens.home

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import renrorio.screenprotector.ui.theme.ScreenProtectorTheme

@Composable
fun MenuItem(
    title: String,
    description: String,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
) {
    // Padding comes after combinedClickable in the modifier chain, so the 18 dp border lies inside
    // the touch area rather than outside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(
                onClick = { onClick?.invoke() },
                onLongClick = { onLongClick?.invoke() }
            )
            .padding(18.dp),
    ) {
        Text(
            text = title,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(bottom = 3.dp)
        )

        // No fontWeight is given here, so the description uses the default Text weight, which sets
        // it apart from the SemiBold title.
        Text(
            text = description,
            fontSize = 12.sp,
        )
    }
}

/**
 * Preview only. Because no callbacks are passed, the row is shown with both of its gestures inert.
 */
@Preview
@Composable
fun MenuItemPreview() {
    ScreenProtectorTheme {
        // The long description shows how the second Text wraps over several lines within the
        // padded full width.
        MenuItem(
            title = "Title",
            description = "A longer description which explains what it does a short description which explains what it does a short description which explains what it does",
        )
    }
}
