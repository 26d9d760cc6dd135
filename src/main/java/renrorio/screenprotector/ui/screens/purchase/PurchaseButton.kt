/*
 * Draws a rounded purchase button whose row shows a cart icon, the label, and a chevron pushed to
 * the far end. The background uses the theme's button color and the content uses the surface
 * color. The click callback is optional, and a null callback still gives a clickable button that
 * does nothing.
 */
package renrorio.screenprotector.ui.screens.purchase

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import renrorio.screenprotector.ui.theme.button

@Composable
fun PurchaseButton(modifier: Modifier = Modifier, label: String, onClick: (() -> Unit)? = null) {
    val shape = RoundedCornerShape(23.dp)
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = MaterialTheme.colors.button,
        contentColor = MaterialTheme.colors.surface
    )

    // The wrapper is remembered with onClick as its key, so it is rebuilt only when a different
    // callback is passed in; when onClick is null, the call is skipped.
    val onClickAction: () -> Unit = remember(onClick) { { onClick?.invoke(); } }

    Button(
        onClick = onClickAction,
        modifier = modifier,
        shape = shape, colors = colors
    ) {
        Row(modifier = Modifier.padding(6.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(imageVector = Icons.Filled.ShoppingCart, contentDescription = null)
            Text(text = label, modifier = Modifier.padding(horizontal = 8.dp), fontWeight = FontWeight.SemiBold)
            // Weight 1f takes all the leftover width, so the chevron moves to the end only when
            // the button is wider than its content, as with fillMaxWidth in the preview.
            Spacer(modifier = Modifier.weight(1f))
            Icon(imageVector = Icons.Filled.ChevronRight, contentDescription = null)
        }
    }
}

@Preview
@Composable
fun PurchaseButtonPreview() {
    PurchaseButton(modifier = Modifier.fillMaxWidth(), label = "Buy")
}
