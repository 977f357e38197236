package com.valsaren.sqlmpos.ui.bill.billCalculator.calculator;

/**
 * Told once the text-to-speech engine has finished starting, with whether it can speak.
 */
public interface TTSInitializationListener {
    void onTTSInitialized(boolean successful);
}
