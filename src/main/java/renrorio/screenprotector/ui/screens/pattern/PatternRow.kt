/*
 * Draws one row on the pattern screen: a small circular thumbnail, a text label and an optional
 * lock icon, with the whole row clickable. The caller passes resource ids for the image and the
 * text. A drawable id of 0 draws an empty black circle in place of the image. The preview shows
 * one sample row with the lock.
 */
package renrorio.screenprotector.ui.screens.pattern

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import renrorio.screenprotector.R

@Composable
fun PatternRow(
    drawableRes: Int,
    labelRes: Int,
    locked: Boolean,
    onClick: (() -> Unit)? = null,
) {
    // Built once and reused by both branches, so the image and the placeholder get the same 26dp
    // black circle. The state is never written, so it works as a constant.
    val thumbnailModifier by remember {
        mutableStateOf(
            Modifier
                .size(26.dp)
                .clip(CircleShape)
                .background(Color.Black)
        )
    }

    // The row is always clickable. When onClick is null, the click does nothing but still shows
    // ripple feedback. remember is keyed on onClick, so the wrapper lambda is rebuilt only when
    // the caller passes a different callback.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = remember(onClick) { { onClick?.invoke() } })
            .padding(20.dp)
    ) {
        // An id of 0 marks a row with no thumbnail. The Box keeps the same 26dp circle there, so
        // labels stay lined up across rows with and without images.
        if (drawableRes != 0) {
            Image(
                painter = painterResource(id = drawableRes),
                contentDescription = null,
                modifier = thumbnailModifier,
                contentScale = ContentScale.Crop,
            )
        } else {
            Box(modifier = thumbnailModifier)
        }
        Text(
            text = stringResource(id = labelRes),
            modifier = Modifier.padding(horizontal = 14.dp),
        )

        // The lock follows the label and has no content description. Its meaning is carried only
        // visually.
        if (locked) {
            Icon(imageVector = Icons.Default.Lock, contentDescription = null, Modifier.size(16.dp))
        }
    }
}

/**
 * Uses a real drawable and label with locked = true, so both the image branch and the lock icon
 * appear.
 */
@Preview
@Composable
fun PatternRowPreview() {
    PatternRow(R.drawable.thumbnail_leaves, R.string.pattern_leaves, true)
}
