/*
 * Checks whether the auth token key is stored in preferences. It maps the boolean from contains to
 * a Completable that either completes or fails with NeedLoginException. Only the key's presence is
 * tested, not the stored value.
 */
package com.fenlazo.domain.usecase.auth

import com.fenlazo.config.keys.PreferenceKeys
import com.fenlazo.core.usecase.base.CompletableUseCase
import com.fenlazo.storage.local.preferences.Preferences
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class CheckAuthTokenUseCase(private val preferences: Preferences) : CompletableUseCase<Unit>() {

    override fun buildUseCase(param: Unit): Completable {
        return preferences
                .contains(PreferenceKeys.authTokenKey())
                .flatMapCompletable(LoginRequiredMapper.INSTANCE)
    }

    class NeedLoginException : java.lang.Exception()

    // Completes when the auth token is stored, otherwise fails with NeedLoginException
    internal class LoginRequiredMapper : Function<Boolean, CompletableSource> {

        override fun apply(it: Boolean): CompletableSource {
            return if (it) Completable.complete() else Completable.error(NeedLoginException())
        }

        companion object {

            /**
             * The mapper holds no state, so one shared instance serves every call.
             */
            val INSTANCE = LoginRequiredMapper()
        }
    }

}
