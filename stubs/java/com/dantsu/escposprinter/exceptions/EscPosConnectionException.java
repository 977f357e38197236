// Stand-in for the ESC/POS printer library (not served by the registry): thrown when a printer
// connection cannot be opened or written to.
package com.dantsu.escposprinter.exceptions;

public class EscPosConnectionException extends Exception {
    public EscPosConnectionException(String errorMessage) {
        super(errorMessage);
    }
}
