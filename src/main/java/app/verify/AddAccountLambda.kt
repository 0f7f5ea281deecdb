package app.verify

/**
 * Told when the machine verification succeeded: the token the verification gave (empty when it
 * gave none) and an extra value (empty).
 */
fun interface AddAccountLambda {
    fun onVerified(token: String, extra: String)
}
