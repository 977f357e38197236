/*
 * Maps a Malaysian postcode to a state name by reading its first two digits as a number and
 * testing them against fixed ranges in a set order. One overload falls back to "Not Applicable";
 * the other returns the state passed in, so a caller can keep an existing value when the postcode
 * says nothing. Both overloads hold the same range chain, so a change to one range must be made in
 * both.
 */
package com.valsaren.sqlmpos.ui.utills;

public class PostCodeUtils {
    /**
     * Resolves the Malaysian state name for a given postal code.
     *
     * Safe to call with any string (including null, non-numeric, or shorter
     * than 2 chars).
     *
     * @param postcode A postal code, e.g. "50000" or "10100".
     * @return The state name, or "Not Applicable" if it cannot be resolved.
     */
    public static String getStateByPostcode(String postcode) {
        // Inputs shorter than two characters never reach parsing, which avoids a substring
        // exception.
        if (postcode == null || postcode.length() < 2) {
            return "Not Applicable";
        }
        String state;
        try {
            // Only the first two characters count: "50000" gives 50, "05000" gives 5, and "+5000"
            // gives 5 since parseInt accepts a leading sign. "5A000" throws and ends as "Not
            // Applicable".
            String stateCode = postcode.substring(0, 2);
            int stateCodeInt = Integer.parseInt(stateCode);

            // Order matters: 68 also lies in Selangor's 63 to 68 range below, but this test comes
            // first, so "68000" resolves to Kuala Lumpur.
            if ((stateCodeInt >= 50 && stateCodeInt <= 60) || stateCodeInt == 68) {
                state = "Wilayah Persekutuan Kuala Lumpur";
            } else if (stateCodeInt == 62) {
                state = "Wilayah Persekutuan Putrajaya";
            } else if (stateCodeInt == 87) {
                state = "Wilayah Persekutuan Labuan";
            } else if (stateCodeInt >= 20 && stateCodeInt <= 24) {
                state = "Terengganu";
            } else if (stateCodeInt >= 93 && stateCodeInt <= 98) {
                state = "Sarawak";
            } else if (stateCodeInt >= 88 && stateCodeInt <= 91) {
                state = "Sabah";
            } else if (stateCodeInt >= 5 && stateCodeInt <= 9) {
                state = "Kedah";
            } else if (stateCodeInt >= 15 && stateCodeInt <= 18) {
                state = "Kelantan";
            } else if (stateCodeInt >= 70 && stateCodeInt <= 73) {
                state = "Negeri Sembilan";
            } else if (stateCodeInt >= 10 && stateCodeInt <= 14) {
                state = "Pulau Pinang";
            } else if (stateCodeInt >= 79 && stateCodeInt <= 86) {
                state = "Johor";
            } else if (stateCodeInt >= 75 && stateCodeInt <= 78) {
                state = "Melaka";
            } else if ((stateCodeInt >= 40 && stateCodeInt <= 48)
                    || (stateCodeInt >= 63 && stateCodeInt <= 68)) {
                state = "Selangor";
            } else if (stateCodeInt >= 30 && stateCodeInt <= 36) {
                state = "Perak";
            } else if (stateCodeInt >= 25 && stateCodeInt <= 28) {
                state = "Pahang";
            } else if (stateCodeInt >= 1 && stateCodeInt <= 2) {
                state = "Perlis";
            } else {
                // Codes with no range end here: 0, 3, 4, 19, 29, 37 to 39, 49, 61, 69, 74, 92 and
                // 99, plus negatives such as "-5".
                state = "Not Applicable";
            }
        } catch (NumberFormatException ignored) {
            state = "Not Applicable";
        }

        return state;
    }
    public static String getStateByPostcode(String postcode, String state) {
        if (postcode == null || postcode.length() < 2) {
            // A missing or too-short postcode returns the caller's state untouched, which may
            // itself be null.
            return state;
        }
        try {
            String stateCode = postcode.substring(0, 2);
            int stateCodeInt = Integer.parseInt(stateCode);

            // The chain runs in the same order as the first overload, so 68 again gives Kuala
            // Lumpur. A code matching no range leaves the passed-in state as it was; for example,
            // 61 returns whatever state held.
            if ((stateCodeInt >= 50 && stateCodeInt <= 60) || stateCodeInt == 68) {
                state = "Wilayah Persekutuan Kuala Lumpur";
            } else if (stateCodeInt == 62) {
                state = "Wilayah Persekutuan Putrajaya";
            } else if (stateCodeInt == 87) {
                state = "Wilayah Persekutuan Labuan";
            } else if (stateCodeInt >= 20 && stateCodeInt <= 24) {
                state = "Terengganu";
            } else if (stateCodeInt >= 93 && stateCodeInt <= 98) {
                state = "Sarawak";
            } else if (stateCodeInt >= 88 && stateCodeInt <= 91) {
                state = "Sabah";
            } else if (stateCodeInt >= 5 && stateCodeInt <= 9) {
                state = "Kedah";
            } else if (stateCodeInt >= 15 && stateCodeInt <= 18) {
                state = "Kelantan";
            } else if (stateCodeInt >= 70 && stateCodeInt <= 73) {
                state = "Negeri Sembilan";
            } else if (stateCodeInt >= 10 && stateCodeInt <= 14) {
                state = "Pulau Pinang";
            } else if (stateCodeInt >= 79 && stateCodeInt <= 86) {
                state = "Johor";
            } else if (stateCodeInt >= 75 && stateCodeInt <= 78) {
                state = "Melaka";
            } else if ((stateCodeInt >= 40 && stateCodeInt <= 48)
                    || (stateCodeInt >= 63 && stateCodeInt <= 68)) {
                state = "Selangor";
            } else if (stateCodeInt >= 30 && stateCodeInt <= 36) {
                state = "Perak";
            } else if (stateCodeInt >= 25 && stateCodeInt <= 28) {
                state = "Pahang";
            } else if (stateCodeInt >= 1 && stateCodeInt <= 2) {
                state = "Perlis";
            }
        } catch (NumberFormatException ignored) {
            // A non-numeric prefix such as "AB" also returns the passed-in state.
            return state;
        }
        return state;
    }
}
