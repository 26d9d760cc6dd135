/*
 * Shows the premium purchase screen. PurchaseScreen reads the view model's state, closes itself
 * once that state reports premium, and passes a purchase callback down to PurchaseContent.
 * PurchaseContent draws the feature list and two price buttons. Each button hands a fixed product
 * id to the callback, which finds the hosting activity and asks the model to start the purchase.
 * PurchaseContent needs only state and an optional callback, so the preview renders it without a
 * view model or navigation.
 */
package renrorio.screenprotector.ui.screens.purchase

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import renrorio.screenprotector.R
import renrorio.screenprotector.ext.getActivity
import renrorio.screenprotector.ui.compositions.LocalNavController
import renrorio.screenprotector.ui.theme.ScreenProtectorTheme

@Composable
fun PurchaseScreen(
    context: Context = LocalContext.current,
    controller: NavController = LocalNavController.current,
    model: PurchaseViewModel = hiltViewModel()
) {
    val uiState = model.uiState
    // Leave the screen once the premium purchase is active
    LaunchedEffect(uiState.isPremium) {
        if (uiState.isPremium) controller.popBackStack()
    }
    // Remembered per context and model, so the same callback instance reaches PurchaseContent
    // across recompositions; if no activity can be found from the context, the tap does nothing.
    val onPurchase = remember(context, model) {
        { sku: String ->
            context.getActivity()?.let { activity -> model.makePurchase(activity, sku) }
            // Ending with Unit fixes the lambda's type as (String) -> Unit, which onPurchase
            // requires, whatever makePurchase returns.
            Unit
        }
    }
    PurchaseContent(
        state = uiState,
        onPurchase = onPurchase,
    )
}

@Composable
fun PurchaseContent(
    state: PurchaseState,
    onPurchase: ((String) -> Unit)? = null,
) {
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = { TopAppBar(title = { Text(stringResource(R.string.app_name)) }) },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(30.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This inner column left-aligns the title and feature rows inside the centred outer
            // column.
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    modifier = Modifier.padding(vertical = 20.dp),
                    text = stringResource(R.string.title_purchase),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                )
                FeatureInfo(stringResource(R.string.purchase_feature_ads))
                FeatureInfo(stringResource(R.string.purchase_feature_premium_patterns))
                FeatureInfo(stringResource(R.string.purchase_feature_development))
            }
            // With a null onPurchase, as in the preview, the button click invokes nothing.
            val onMonthly: () -> Unit = remember(onPurchase) { { onPurchase?.invoke("premium_monthly") } }
            PurchaseButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                label = "${state.monthlyPrice} / ${stringResource(R.string.period_month)}",
                onClick = onMonthly,
            )
            // "noads" is the product id sent for the lifetime option.
            val onLifetime: () -> Unit = remember(onPurchase) { { onPurchase?.invoke("noads") } }
            PurchaseButton(
                modifier = Modifier.fillMaxWidth(),
                label = "${state.lifetimePrice} / ${stringResource(R.string.period_lifetime)}",
                onClick = onLifetime,
            )
        }
    }
}

@Composable
fun PurchaseScreenPreview() {
    ScreenProtectorTheme {
        // Default state and no callback give a static layout whose buttons have no effect.
        PurchaseContent(state = PurchaseState())
    }
}
