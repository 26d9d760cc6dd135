package renrorio.screenprotector

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/**
 * Hilt generates the application-level component here, which other injection points depend on.
 */
@HiltAndroidApp
class App : Application(){

    override fun onCreate() {
        super.onCreate()

    }
}
