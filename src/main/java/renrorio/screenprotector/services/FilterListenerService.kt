/*
 * Keeps the screen filter overlay and the do-not-disturb state in step with the user's stored
 * preferences while this notification listener is connected. On connect it collects the preference
 * flow on the main thread, and for each emitted value it first sets the interruption filter and
 * then shows, updates or removes the filter view. If the filter is activated but permissions are
 * missing, it writes back a copy with activation turned off. Disconnect stops collection, and
 * destroy removes the view and cancels the whole scope.
 */
package renrorio.screenprotector.services

import dagger.hilt.android.AndroidEntryPoint
import renrorio.screenprotector.ext.getAllPermissionsGranted
import renrorio.screenprotector.models.UserPrefs
import renrorio.screenprotector.repos.UserPrefsManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class FilterListenerService : Hilt_FilterListenerService() {

    @Inject
    lateinit var filterView: FilterView

    @Inject
    lateinit var userPrefsManager: UserPrefsManager

    /**
     * A SupervisorJob keeps one failed child from cancelling the scope, so a later connect can
     * still launch.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    private var collector: Job? = null

    override fun onListenerConnected() {
        super.onListenerConnected()

        // Both updates run in order for each emission, so the silent mode sees the same
        // isActivated value that updateFilter may then switch off.
        collector = scope.launch {
            userPrefsManager.userPrefs.collect { userPrefs: UserPrefs ->
                updateSilentMode(userPrefs)
                updateFilter(userPrefs)
            }
        }
    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        // The next connect starts a new collector.
        collector?.cancel()
    }

    private fun updateSilentMode(userPrefs: UserPrefs) {
        val interruption = currentInterruptionFilter
        Timber.d("Current interruption filter $interruption")
        // Do-not-disturb is enabled only when both flags are true. For example, silentModeOn true
        // with isActivated false restores ALL.
        if ((!userPrefs.silentModeOn) or (!userPrefs.isActivated)) {
            // 인터럽션 필터 원상태로 복구
            if (interruption != INTERRUPTION_FILTER_ALL) {
                requestInterruptionFilter(INTERRUPTION_FILTER_ALL)
            }
        } else {
            if (interruption != INTERRUPTION_FILTER_NONE) {
                requestInterruptionFilter(INTERRUPTION_FILTER_NONE)
            }
        }
    }

    private suspend fun updateFilter(userPrefs: UserPrefs) {
        val sleepMode = userPrefs.isActivated

        // Instead of showing the view, this commits a deactivated copy of the preferences. The
        // view is neither added nor removed on this path.
        if (sleepMode && !getAllPermissionsGranted(this)) {
            // 수면 모드가 켜져 있지만 권한 부여를 모두 받지 못한 경우 수면 모드 중지
            userPrefsManager.commit(
                userPrefs.copy(
                    isActivated = false,
                )
            )
        } else {
            if (sleepMode) {
                // The params are applied after add, on every emission while active.
                filterView.add()
                filterView.changeParams(userPrefs)
            } else {
                filterView.remove()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        filterView.remove()

        // Cancelling the scope also cancels any running collector.
        scope.cancel()
    }
}
