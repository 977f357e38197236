/*
 * Builds and decodes Modbus RTU frames for the coin acceptor. Request builders lay out the unit
 * id, the function code and two big-endian 16-bit fields, then append a CRC-16 low byte first. For
 * replies, parseResponse checks the length and CRC and splits the frame. The extract helpers then
 * require a normal 0x03 reply whose byte count matches the register quantity before turning the
 * payload into a 16-bit or 32-bit value. No I/O happens here: callers send the frames and pass the
 * raw reply bytes back in.
 */
package com.valsaren.sqlmpos.ui.kiosk.KioskPayment;

import java.io.IOException;

/**
 * Minimal Modbus RTU helper for single-register reads/writes + coil writes.
 */
public final class CoinAcceptorModbus {
    private CoinAcceptorModbus() {}

    /**
     * Standard CRC-16/Modbus: start at 0xFFFF, XOR each byte into the low bits, then shift right
     * eight times, XORing in the reflected polynomial 0xA001 whenever a 1 bit falls out. Only the
     * first len bytes are covered, which lets validateCrc leave out the trailing CRC.
     */
    public static int crc16Modbus(byte[] buf, int len) {
        int crc = 0xFFFF;
        for (int pos = 0; pos < len; pos++) {
            crc ^= (buf[pos] & 0xFF);
            for (int i = 0; i < 8; i++) {
                if ((crc & 0x0001) != 0) {
                    crc = (crc >>> 1) ^ 0xA001;
                } else {
                    crc = (crc >>> 1);
                }
            }
        }
        return crc & 0xFFFF;
    }

    /**
     * Modbus RTU sends the CRC low byte first, so a CRC of 0x1234 is appended as 0x34 then 0x12.
     */
    private static byte[] appendCrc(byte[] data) {
        int crc = crc16Modbus(data, data.length);
        byte[] out = new byte[data.length + 2];
        System.arraycopy(data, 0, out, 0, data.length);
        out[out.length - 2] = (byte) (crc & 0xFF);
        out[out.length - 1] = (byte) ((crc >> 8) & 0xFF);
        return out;
    }

    /**
     * data holds everything between the function code and the CRC; for a read reply it starts with
     * the byte count, and for an exception reply it holds the exception code.
     */
    public static final class Response {
        public final int unitId;
        public final int functionCode;
        public final byte[] data;
        Response(int unitId, int functionCode, byte[] data) {
            this.unitId = unitId;
            this.functionCode = functionCode;
            this.data = data;
        }
    }

    // Function code 0x03
    public static byte[] buildReadHoldingRegister(int unitId, int startAddr, int quantity) {
        return appendCrc(buildPdu(unitId, 0x03, startAddr, quantity));
    }

    // Function code 0x06
    public static byte[] buildWriteSingleRegister(int unitId, int addr, int value) {
        return appendCrc(buildPdu(unitId, 0x06, addr, value));
    }

    // Function code 0x01
    public static byte[] buildReadCoil(int unitId, int addr, int quantity) {
        return appendCrc(buildPdu(unitId, 0x01, addr, quantity));
    }

    /** Unit id, function code, then two big-endian 16-bit words (address and quantity or value). */
    private static byte[] buildPdu(int unitId, int functionCode, int addr, int word) {
        // Example: unit 1, function 0x03, address 101, quantity 1 gives bytes 01 03 00 65 00 01,
        // and appendCrc makes that an 8-byte frame.
        return new byte[] {
                (byte) unitId,
                (byte) functionCode,
                (byte) ((addr >> 8) & 0xFF),
                (byte) (addr & 0xFF),
                (byte) ((word >> 8) & 0xFF),
                (byte) (word & 0xFF)
        };
    }

    // Function code 0x05
    public static byte[] buildWriteSingleCoil(int unitId, int addr, boolean on) {
        // Modbus encodes coil ON as 0xFF00 and OFF as 0x0000 in the value field.
        int value = on ? 0xFF00 : 0x0000;
        byte[] pdu = new byte[] {
                (byte) unitId,
                0x05,
                (byte) ((addr >> 8) & 0xFF),
                (byte) (addr & 0xFF),
                (byte) ((value >> 8) & 0xFF),
                (byte) (value & 0xFF)
        };
        return appendCrc(pdu);
    }

    /**
     * The received CRC is rebuilt low byte first, matching appendCrc, and compared with a CRC
     * computed over every byte except the last two.
     */
    public static boolean validateCrc(byte[] resp) {
        if (resp.length < 4) return false;
        int received = (resp[resp.length - 2] & 0xFF) | ((resp[resp.length - 1] & 0xFF) << 8);
        int computed = crc16Modbus(resp, resp.length - 2);
        return received == computed;
    }

    /**
     * Five bytes is the smallest valid reply (an exception frame: unit, function, code, two CRC
     * bytes). The data copy drops the two header bytes and the two CRC bytes.
     */
    public static Response parseResponse(byte[] resp) throws IOException {
        if (resp.length < 5) throw new IOException("Response too short.");
        if (!validateCrc(resp)) throw new IOException("CRC check failed on response.");
        int unitId = resp[0] & 0xFF;
        int fn = resp[1] & 0xFF;
        int dataLen = resp.length - 4;
        byte[] data = new byte[dataLen];
        System.arraycopy(resp, 2, data, 0, dataLen);
        return new Response(unitId, fn, data);
    }

    public static long extractAmountFromResponse(byte[] resp) throws IOException {
        return extractRegisterValueFromResponse(resp, CoinAcceptorConfig.READ_AMOUNT_QTY, false);
    }

    /**
     * Signed 16-bit integer read (single holding register).
     */
    public static long extractSignedAmountFromResponse(byte[] resp) throws IOException {
        return extractRegisterValueFromResponse(resp, CoinAcceptorConfig.READ_AMOUNT_QTY, true);
    }

    public static int extractSingleRegisterFromResponse(byte[] resp) throws IOException {
        return (int) extractRegisterValueFromResponse(resp, 1, false);
    }

    /**
     * Extracts a register value from a 0x03 read response.
     * - quantity=1 => 16-bit (unsigned or signed)
     * - otherwise => first two registers parsed as 32-bit CDAB (low word first)
     */
    private static long extractRegisterValueFromResponse(byte[] resp, int quantity, boolean signed16) throws IOException {
        Response parsed = parseResponse(resp);
        // A set high bit (for example 0x83 for a failed 0x03 read) marks a device exception, whose
        // code is the first data byte, or -1 if there is none.
        if ((parsed.functionCode & 0x80) != 0) {
            throw new IOException("Modbus exception: " + (parsed.data.length > 0 ? (parsed.data[0] & 0xFF) : -1));
        }
        if (parsed.functionCode != 0x03 || parsed.data.length < 1) {
            throw new IOException("Unexpected function code: 0x" + Integer.toHexString(parsed.functionCode));
        }
        int byteCount = parsed.data[0] & 0xFF;
        int expected = quantity * 2;
        // For one register the device must report a byte count of 2 and send at least those two
        // bytes after it; any other count is rejected, not read partially.
        if (byteCount != expected || parsed.data.length < 1 + expected) {
            throw new IOException("Unexpected payload length: " + byteCount);
        }
        if (quantity == 1) {
            int value = ((parsed.data[1] & 0xFF) << 8) | (parsed.data[2] & 0xFF);
            if (signed16) {
                // Casting to short sign-extends, so 0xFFF6 becomes -10 here, while the unsigned
                // path returns 65526.
                return (short) value; // sign-extend 16-bit
            }
            return value;
        }
        // CDAB: word0 = regHi:regLo, word1 = regHi2:regLo2
        int reg0 = ((parsed.data[1] & 0xFF) << 8) | (parsed.data[2] & 0xFF);
        int reg1 = ((parsed.data[3] & 0xFF) << 8) | (parsed.data[4] & 0xFF);
        return parseCdab32(reg0, reg1);
    }

    // 32-bit value from two registers in CDAB order (low word first).
    public static long parseCdab32(int reg0, int reg1) {
        // Example: reg0 0x1234 and reg1 0x5678 give 0x56781234. The result is a long built from
        // masked bytes, so it is never negative.
        long b1 = (long) (reg0 & 0xFF);        // LSB
        long b2 = (long) ((reg0 >> 8) & 0xFF); // LSBM
        long b3 = (long) (reg1 & 0xFF);        // MSBL
        long b4 = (long) ((reg1 >> 8) & 0xFF); // MSB
        return b1 | (b2 << 8) | (b3 << 16) | (b4 << 24);
    }
}
