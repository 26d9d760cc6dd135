/*
 * Hilt module in the singleton component that builds the app's managers and the overlay view from
 * the application context. Most providers are scoped, so one instance serves the whole app.
 * ReviewHelper and OpenAdManager are not scoped, so each injection point gets a new one.
 */
package renrorio.screenprotector.modules

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import renrorio.screenprotector.repos.AdsManager
import renrorio.screenprotector.repos.OpenAdManager
import renrorio.screenprotector.repos.PurchasesManager
import renrorio.screenprotector.repos.ReviewHelper
import renrorio.screenprotector.repos.UserPrefsManager
import renrorio.screenprotector.services.FilterView
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    @Provides
    @Singleton
    fun providesUserPrefsManager(@ApplicationContext context: Context) = UserPrefsManager(context)

    @Provides
    @Singleton
    fun providesPurchasesManager(@ApplicationContext context: Context) = PurchasesManager(context)

    @Provides
    fun providesReviewHelper(@ApplicationContext context: Context) = ReviewHelper(context)

    /**
     * Scoped, so every injection shares one FilterView, and its fields track the one window it has
     * added.
     */
    @Provides
    @Singleton
    fun providesFilterView(@ApplicationContext context: Context) = FilterView(context)

    /**
     * Not scoped, but the OpenAdManager passed to the scoped AdsManager is created once and then
     * kept for the app's life.
     */
    @Provides
    fun providesOpenAdManager(@ApplicationContext context: Context) = OpenAdManager(context)

    @Provides
    @Singleton
    fun providesAdsManager(@ApplicationContext context: Context, openAdManager: OpenAdManager) =
        AdsManager(context, openAdManager)
}
