// Stand-in for the ESC/POS printer library (not served by the registry): a Java charset name
// paired with the printer's code page number (selected with ESC t).
package com.dantsu.escposprinter;

import com.dantsu.escposprinter.exceptions.EscPosEncodingException;

import java.io.UnsupportedEncodingException;

public class EscPosCharsetEncoding {
    private final String charsetName;
    private final byte charsetCommand;

    public EscPosCharsetEncoding(String charsetName, int escPosCharsetId) {
        this.charsetName = charsetName;
        this.charsetCommand = (byte) escPosCharsetId;
    }

    public byte[] getCommand() {
        return new byte[]{0x1B, 0x74, this.charsetCommand};
    }

    public byte[] encode(String text) throws EscPosEncodingException {
        try {
            return text.getBytes(this.charsetName);
        } catch (UnsupportedEncodingException | RuntimeException e) {
            throw new EscPosEncodingException("Unsupported charset: " + this.charsetName);
        }
    }
}
