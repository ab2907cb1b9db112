/*
 * Registers the sign-in objects in Koin as singletons: the Play services sign-in client with the
 * default options, the helper and loader built on it, and LoginStoreFactory, which bind also makes
 * resolvable as AuthRequest.
 */
package app.login2

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import org.koin.dsl.bind
import org.koin.dsl.module

/** The sign-in services (Google, Facebook) that AuthRepositoryImpl signs in with. */
object LoginModule {
    @JvmStatic
    val module = module {
        single { GoogleSignIn.getClient(get<Context>(), GoogleSignInOptions.DEFAULT_SIGN_IN) }
        single { GoogleSignInHelper(get(), get()) }
        single { SocialAccountLoader(get()) }
        single { LoginStoreFactory(get(), get()) } bind AuthRequest::class
    }
}
