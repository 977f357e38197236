// Stand-in for the ESC/POS printer library (not served by the registry): thrown when the text
// cannot be encoded with the printer's charset.
package com.dantsu.escposprinter.exceptions;

public class EscPosEncodingException extends Exception {
    public EscPosEncodingException(String errorMessage) {
        super(errorMessage);
    }
}
