/*
 * Shows a row for each FilterPattern and hands a tapped pattern to the caller. Each row gets the
 * negation of pattern.canSelect for the current premium flag.
 */
package renrorio.screenprotector.ui.screens.pattern

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import renrorio.screenprotector.models.FilterPattern
import renrorio.screenprotector.ui.theme.ScreenProtectorTheme

@Composable
fun PatternList(
    userIsPremium: Boolean,
    onSelect: (FilterPattern) -> Unit,
) {
    LazyColumn {
        items(FilterPattern.values()) { pattern ->
            val canSelect by remember(userIsPremium) {
                derivedStateOf {
                    pattern.canSelect(userIsPremium)
                }
            }
            // Keying on onSelect and the pattern's ordinal keeps the same lambda across
            // recompositions, so the row is not handed a new click handler each time.
            val handleSelect = remember(onSelect, pattern.ordinal) {
                { onSelect(pattern) }
            }
            PatternRow(pattern.thumbnailId, pattern.nameId, !canSelect, onClick = handleSelect)
        }
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
fun PatternListPreview() {
    ScreenProtectorTheme {
        PatternList(false, {})
    }
}
