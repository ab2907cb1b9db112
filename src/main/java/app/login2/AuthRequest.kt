/*
 * Declares the sign-in contract. signIn takes the chosen provider and gives back a Result holding
 * one of two account shapes. Each shape carries the token, the display name and an optional photo
 * for the server. signOutAll reports its outcome through a Result in the same way.
 */
package app.login2

/**
 * What a sign-in is asked with, and the sign-in services (Google, Facebook) that answer with the
 * account to authorize on the server.
 */
interface AuthRequest {
    /** The account provider the user signs in with. */
    enum class Credentials { GOOGLE, FACEBOOK, APPLE }

    /** The signed-in account of a provider, with the token the server authorizes. */
    sealed interface Intent2 {
        /**
         * These shared fields let a caller send any account to the server without checking its
         * shape. Only LoginClicked has email, and only FacebookAccount has id.
         */
        val token: String
        val name: String
        val photo: String?

        data class LoginClicked(
            override val token: String,
            override val name: String,
            val email: String,
            override val photo: String?,
        ) : Intent2

        data class FacebookAccount(
            override val token: String,
            val id: String,
            override val name: String,
            override val photo: String?,
        ) : Intent2
    }

    /** Signs in with the provider and gives its account. */
    suspend fun signIn(state: Credentials): Result<Intent2>

    /** Signs out of every provider. */
    suspend fun signOutAll(): Result<Unit>
}
