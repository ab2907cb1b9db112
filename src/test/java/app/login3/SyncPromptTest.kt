/*
 * Starts a full Koin graph from the app's modules, plus a module that supplies the context, a
 * StoreFactory and a Json instance. It then builds the sync row from a LoginComponent into a
 * FragmentActivity's layout. The row is expected to be a LinearLayout holding three TextViews: the
 * message, the action and the close button. The test polls the row's visibility because it changes
 * after background work, clicks the action to count login requests, and clicks close to hide the
 * row. Koin is stopped after each test so a later test can start its own graph.
 */
package app.login3

import activityholder.ActivityHolderModule
import android.app.Application
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.base.BaseModule
import app.billing.BillingModule
import app.di.core.CoreModules
import app.di.core.PlatformModule
import app.di.data.DataModules
import app.di.data.StorageModule
import app.di.modules.AppModule
import app.di.modules.CommonModule
import app.dialog5.ActionRowFactory
import app.features.FeaturesModule
import app.host.ParentViewContext
import app.http.NetworkModule
import app.usecase.UseCaseModule
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.fenlazo.R
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The favourites' sync row: with no account yet it invites to log in, its button opens the login, close puts it off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncPromptTest {
    /**
     * This is a getter, so each read returns the current Robolectric application.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun withoutAnAccountTheRowAsksToLogIn() {
        // The first module supplies the Application, also bound as Context, and a
        // DefaultStoreFactory, which the other modules can resolve from the same graph.
        startKoin {
            modules(
                module {
                    single<Application> { context as Application } bind Context::class
                    single<StoreFactory> { DefaultStoreFactory() }
                },
                BaseModule.module, CommonModule.module, BillingModule.getModule(), ActivityHolderModule.getModule(),
                PlatformModule.module, StorageModule.module,
                module { single { Json { prettyPrint = false; explicitNulls = true; encodeDefaults = true } } },
                AppModule.getModule(), CoreModules.getModule(), UseCaseModule.module, DataModules.module,
                NetworkModule.getModule(), FeaturesModule.getModule(),
            )
        }
        // setup() takes the activity through create, start and resume, so it can hold content
        // views.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        val lifecycle = LifecycleRegistry().apply { resume() }
        // Counts the calls of the login callback passed to LoginComponent.
        var logins = 0
        val component = LoginComponent(DefaultComponentContext(lifecycle)) { logins++ }
        // The factory returns a View; the cast lets the test reach the row's children by index.
        val row = ActionRowFactory.buildActionRow(ParentViewContext(parent, lifecycle), component) as LinearLayout
        parent.addView(row)

        // Polls up to 100 times, sleeping 20 ms each time, about two seconds in all. It runs
        // main-looper tasks on each pass, and the sleep gives background work time to post its
        // result.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (row.visibility == View.VISIBLE) return@repeat
            Thread.sleep(20)
        }
        assertEquals(View.VISIBLE, row.visibility)
        // Child 0 must show the login_state_message string, and child 1 the login_state_action
        // string.
        assertEquals(context.getString(R.string.login_state_message), (row.getChildAt(0) as TextView).text.toString())
        val action = row.getChildAt(1) as TextView
        assertEquals(context.getString(R.string.login_state_action), action.text.toString())
        // Clicking the action calls the login callback exactly once.
        action.performClick()
        assertEquals(1, logins)

        // Closing puts the prompt off (the notify counter), so the row hides.
        (row.getChildAt(2) as TextView).performClick()
        // The same polling as above, now waiting for GONE after child 2 was clicked.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (row.visibility == View.GONE) return@repeat
            Thread.sleep(20)
        }
        assertEquals(View.GONE, row.visibility)
    }
}
