package com.valsaren.sqlmpos.ui.kiosk.KioskPayment;

/**
 * Centralized coin acceptor (Modbus RTU over USB) register map and timing config.
 *
 * NOTE: Register addresses must match the device's Modbus map.
 */
public final class CoinAcceptorConfig {
    private CoinAcceptorConfig() {}

    // Timing
    public static final long POLL_INTERVAL_MS = 200L;
    public static final int READ_TIMEOUT_MS = 1000;
    public static final int CONNECT_TIMEOUT_MS = 2000;

    // Defaults
    public static final int DEFAULT_BAUD = 9600;
    public static final int DEFAULT_UNIT_ID = 1;

    // Modbus map
    public static final int WRITE_TARGET_AMOUNT_ADDR = 100; // holding register (write)
    public static final int READ_BALANCE_ADDR = 101;        // holding register (read)
    public static final int READ_STATUS_ADDR = 102;         // holding register (read)
    public static final int RESET_COIL_ADDR = 10;           // coil (write)

    // Inserted amount registers
    public static final int READ_INSERTED_NOTES_ADDR = 1100; // holding register (read)
    public static final int READ_INSERTED_COINS_ADDR = 1200; // holding register (read)
    public static final int READ_AMOUNT_QTY = 1;

    // Helpers
    public static final int AMOUNT_DIVISOR = 100; // 100 for cents -> major units
}
