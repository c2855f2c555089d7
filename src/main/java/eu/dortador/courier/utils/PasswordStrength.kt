package eu.dortador.courier.utils

object PasswordStrength {

    private const val REQUIRED_LENGTH = 6
    private const val REQUIRE_SPECIAL_CHARACTERS = true
    private const val REQUIRE_DIGITS = true
    private const val REQUIRE_LOWER_CASE = true
    private const val REQUIRE_UPPER_CASE = true
    const val WEAK = 0
    const val MEDIUM = 1
    private const val STRONG = 2

    /**
     * Returns an integer (`WEAK`, `MEDIUM`, or `STRONG`).
     *
     * @param password The password.
     * @return An integer (`WEAK`, `MEDIUM`, or `STRONG`).
     */
    fun calculateStrength(password: String): Int {

        var score = WEAK

        if (REQUIRE_SPECIAL_CHARACTERS || REQUIRE_DIGITS || REQUIRE_UPPER_CASE || REQUIRE_LOWER_CASE) {

            var foundSpecialCharacter = false
            var foundDigit = false
            var foundLowerCase = false
            var foundUpperCase = false

            for (c in password) {
                // Each character sets at most one flag, checked in order: special, then digit,
                // then case. Any other letter that is not upper case counts as lower case; a
                // further digit or symbol sets no case flag.
                if (!foundSpecialCharacter && !Character.isLetterOrDigit(c)) foundSpecialCharacter = true else if (!foundDigit && Character.isDigit(
                        c
                    )
                ) foundDigit = true else if (!foundLowerCase || !foundUpperCase) {
                    if (Character.isUpperCase(c)) foundUpperCase = true else if (Character.isLetter(c)) foundLowerCase = true
                }
            }

            // Passwords shorter than six characters score WEAK whatever they contain; "Ab1!xy"
            // scores STRONG, "abcdef" MEDIUM.
            if (password.length >= REQUIRED_LENGTH) score =
                if (!(REQUIRE_SPECIAL_CHARACTERS && !foundSpecialCharacter || REQUIRE_DIGITS && !foundDigit || REQUIRE_LOWER_CASE && !foundLowerCase || REQUIRE_UPPER_CASE && !foundUpperCase)) {
                    STRONG
                } else {
                    MEDIUM
                }
        } else if (password.isNotEmpty()) score = MEDIUM

        return score
    }

}
