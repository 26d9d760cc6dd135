/*
 * Hilt application class that stores itself on creation, so get() can return it anywhere.
 */
package renrorio.screenprotector

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App : Hilt_App(){

    override fun onCreate() {
        super.onCreate()
        app = this
    }

    companion object {
        private lateinit var app: App

        @JvmStatic
        fun get(): App = app
    }
}
