package com.valsaren.sqlmpos.ui.bill.billCalculator.calculator;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

/**
 * Reads calculator keys and results aloud through the system text-to-speech engine, in the
 * device language.
 */
public class TTS {

    private TextToSpeech textToSpeech;
    /**
     * Set once the engine has started and supports the language; nothing is spoken before.
     */
    private boolean ready = false;

    /**
     * Starts the engine. The engine starts asynchronously, so the return value is only whether it
     * is usable already; the listener is told the final outcome.
     */
    public boolean ttsCreate(Context context, TTSInitializationListener listener) {
        ready = false;
        textToSpeech = new TextToSpeech(context.getApplicationContext(), status -> {
            boolean successful = false;
            if (status == TextToSpeech.SUCCESS && textToSpeech != null) {
                int result = textToSpeech.setLanguage(Locale.getDefault());
                successful = result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED;
            }
            ready = successful;
            Log.d("TTS", "initialized: " + successful);
            if (listener != null) {
                listener.onTTSInitialized(successful);
            }
        });
        return ready;
    }

    public void ttsSpeak(String text) {
        if (!ready || textToSpeech == null || text == null) {
            return;
        }
        // A new key or result cuts off whatever is still being read.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "calculator");
    }

    public void ttsDestroy() {
        ready = false;
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
    }
}
