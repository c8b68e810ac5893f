/*
 * Shows a dialog asking the user to rate the app on the Play Store, with an animated star row as
 * decoration. RatePopUp builds the dialog through CbGenericDialog and passes the activity to
 * PlayStoreUtil.rate both from the proceed action and from a tap on the dialog body. RatingBar
 * holds the shown rating as remembered string state, which a launched effect steps toward five
 * stars. Each change recomposes the row of full, half and empty icons.
 */
package com.cb.cbtools.presentation.common

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.StarHalf
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cb.cbtools.util.PlayStoreUtil
import kotlinx.coroutines.delay
import kotlin.math.ceil

@Composable
fun RatePopUp(
    activity : Activity,
    dismiss : () -> Unit,
    startColor: Color = MaterialTheme.colorScheme.primary
) {
    CbGenericDialog(
        onProceed = { PlayStoreUtil.rate(activity); dismiss() },
        dismissDialog = dismiss,
        headerString = "Please rate us on play store",
        content = {
            Column(
                modifier = Modifier.clickable { PlayStoreUtil.rate(activity) },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {

                Text(
                    text = "If might not take more than 5 seconds but it means a lot to us.",
                    style = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 18.sp),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )

                // Starts at two and a half stars so the animation climbs from there.
                RatingBar(
                    rating = "2.5",
                    tint = startColor
                )

            }
        },
        proceedString = "Proceed"
    )
}

@Composable
fun RatingBar(
    modifier: Modifier = Modifier,
    rating: String = "0.0",
    stars: Int = 5,
    tint: Color = Color.Blue ) {

    // With no key, remember reads rating only on first composition, so later values passed in are
    // ignored while this stays in composition.
    val rate = remember {
        mutableStateOf(rating)
    }

    // Animates the shown rating up to five stars in half-star steps.
    LaunchedEffect(rate){
        delay(100);
        rate.value = "3.0"

        delay(100);
        rate.value = "3.5"

        delay(100);
        rate.value = "4.0"

        delay(100);
        rate.value = "4.5"

        delay(100);
        rate.value = "5.0"
    }

    val shownRating = rate.value.toDouble();

    val filledStars = kotlin.math.floor(shownRating).toInt()
    // For 2.5 with five stars, floor gives 2 full stars, and ceil gives 3, leaving 2 empty. The
    // fraction adds one half star, for a total of five.
    val unfilledStars =(stars - ceil(shownRating)).toInt()
    // For 3.0 this is false, giving 3 full and 2 empty stars.
    val halfStar = !(shownRating%1 == 0.0)

    val iconModifier = Modifier.size(50.dp)

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        repeat(filledStars) {
            Icon(imageVector = Icons.Outlined.Star, contentDescription = null, modifier = iconModifier, tint = tint)
        }
        if (halfStar) {
            Icon(imageVector = Icons.AutoMirrored.Outlined.StarHalf, contentDescription = null, modifier = iconModifier, tint = tint)
        }
        repeat(unfilledStars) {
            Icon(imageVector = Icons.Outlined.StarOutline, contentDescription = null, modifier = iconModifier, tint = tint)
        }
    }
}
