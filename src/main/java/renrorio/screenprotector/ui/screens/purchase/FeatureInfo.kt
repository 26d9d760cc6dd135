/*
 * Draws one row of a feature list: a check-circle icon and then the given text, centered
 * vertically in a padded row, with a preview that shows a sample row.
 */
package renrorio.screenprotector.ui.screens.purchase

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun FeatureInfo(text: String) {
    Row(modifier = Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
        // The icon has no content description, so accessibility services skip it and read only the
        // text.
        Icon(imageVector = Icons.Filled.CheckCircle, contentDescription = null)
        Text(text = text, modifier = Modifier.padding(horizontal = 8.dp))
    }
}

@Preview
@Composable
fun FeatureInfoPreview() {
    FeatureInfo(text = "Remove ads")
}
