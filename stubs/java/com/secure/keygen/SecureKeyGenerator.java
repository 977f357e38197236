// Stand-in for the maker's master-key checker (com.secure.keygen), which is not served. The real
// key is the maker's secret, so this stand-in accepts no key at all: verify always refuses.
package com.secure.keygen;

public class SecureKeyGenerator {
    private SecureKeyGenerator() {
    }

    public static boolean verify(String key) {
        return false;
    }
}
