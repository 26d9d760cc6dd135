package renrorio.screenprotector.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.provider.Settings

/**
 * The Activity behind this context, unwrapping ContextWrappers; null where there is none.
 */
fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

/**
 * The filter needs one permission: drawing over other apps.
 */
fun getAllPermissionsGranted(context: Context): Boolean = Settings.canDrawOverlays(context)
