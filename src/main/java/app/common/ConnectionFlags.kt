package app.common

import app.setup2.CountryGate

/** Whether a connect must end on the policy dialog instead: the region check, read again at each connect. */
object ConnectionFlags {
    var finishAfterConnect = false

    fun reset() {
        // Copies the current region check. Call it before each connect so a changed region counts.
        finishAfterConnect = CountryGate.inAllowedCountry
    }
}
