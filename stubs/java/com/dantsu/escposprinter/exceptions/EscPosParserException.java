// Stand-in for the ESC/POS printer library (not served by the registry): thrown when the tagged
// receipt text holds a tag that cannot be turned into printer commands.
package com.dantsu.escposprinter.exceptions;

public class EscPosParserException extends Exception {
    public EscPosParserException(String errorMessage) {
        super(errorMessage);
    }
}
