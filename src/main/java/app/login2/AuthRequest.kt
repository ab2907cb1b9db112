package app.login2

/** What a sign-in is asked with. */
interface AuthRequest {
    /** The account provider the user signs in with. */
    enum class Credentials { GOOGLE, FACEBOOK, APPLE }
}
