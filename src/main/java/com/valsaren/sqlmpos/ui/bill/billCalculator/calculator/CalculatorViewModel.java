package com.valsaren.sqlmpos.ui.bill.billCalculator.calculator;

import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valsaren.sqlmpos.R;

import java.math.BigDecimal;

/**
 * Holds the calculator's input expression and its result line, which BillCalculatorFragment
 * observes, and applies the keypad keys to them.
 */
public class CalculatorViewModel extends ViewModel {

    private final MutableLiveData<String> inputText = new MutableLiveData<>("");
    private final MutableLiveData<String> outputText = new MutableLiveData<>("");

    private static final String OPERATORS = "+-×÷^";

    public LiveData<String> getInputTextState() {
        return inputText;
    }

    public LiveData<String> getOutputTextState() {
        return outputText;
    }

    /**
     * Evaluates input with the "scale" preference (decimals, default 4). Pressed by the user, the
     * result replaces the input and an error message is shown; as a live preview (fromUser
     * false) the result only goes to the output line and a malformed expression clears it. A
     * given tts reads the user's result aloud.
     */
    public void handleEqualButton(String input, Calculator calculator, SharedPreferences sp, TTS tts,
                                  boolean fromUser, String bigNumMessage, String formatErrorMessage) {
        int scale = sp.getInt("scale", 4);
        BigDecimal result;
        try {
            result = calculator.calculate(input, scale);
        } catch (RuntimeException e) {
            outputText.setValue(fromUser ? formatErrorMessage : "");
            return;
        }
        if (Calculator.isTooBig(result)) {
            outputText.setValue(bigNumMessage);
            return;
        }
        String resultText = result.toPlainString();
        if (fromUser) {
            inputText.setValue(resultText);
            outputText.setValue("");
            if (tts != null) {
                tts.ttsSpeak(resultText);
            }
        } else {
            outputText.setValue(resultText);
        }
    }

    public void handleCleanButton() {
        inputText.setValue("");
        outputText.setValue("");
    }

    public void handleDeleteButton(String input) {
        if (input.isEmpty()) {
            return;
        }
        String rest = input.substring(0, input.length() - 1);
        inputText.setValue(rest);
        if (rest.isEmpty()) {
            outputText.setValue("");
        }
    }

    /**
     * A digit, dot, operator or percent key of the keypad.
     */
    public void handleOtherButtons(View v, String input, boolean voiceEnabled, TTS tts, boolean fromUser) {
        String key = keyText(v.getId());
        if (key != null) {
            handleOtherButtons(key, input, voiceEnabled, tts, fromUser);
        }
    }

    /**
     * Appends key to input. Right after a user "=" (fromUser) a number key starts a new entry
     * while an operator goes on from the result. An operator replaces a trailing operator, only
     * "-" may open an empty input or follow "(", a number holds one dot, and % follows a digit or
     * ")".
     */
    public void handleOtherButtons(String key, String input, boolean voiceEnabled, TTS tts, boolean fromUser) {
        if (voiceEnabled && tts != null) {
            tts.ttsSpeak(key);
        }
        char first = key.charAt(0);
        boolean numberKey = Character.isDigit(first) || first == '.';
        if (fromUser && numberKey) {
            input = "";
        }
        char last = input.isEmpty() ? 0 : input.charAt(input.length() - 1);
        String newInput;
        if (OPERATORS.indexOf(first) >= 0) {
            if (input.isEmpty() || last == '(') {
                if (first != '-') {
                    return;
                }
                newInput = input + key;
            } else if (OPERATORS.indexOf(last) >= 0) {
                String trimmed = input.substring(0, input.length() - 1);
                if (trimmed.isEmpty() && first != '-') {
                    return;
                }
                newInput = trimmed + key;
            } else {
                newInput = input + key;
            }
        } else if (first == '%') {
            if (!(Character.isDigit(last) || last == ')')) {
                return;
            }
            newInput = input + key;
        } else if (first == '.') {
            if (currentNumber(input).contains(".") || last == ')' || last == '%') {
                return;
            }
            newInput = Character.isDigit(last) ? input + "." : input + "0.";
        } else {
            // A number key after ")" or "%" would join two values, so it is refused.
            if (last == ')' || last == '%') {
                return;
            }
            newInput = input + key;
        }
        inputText.setValue(newInput);
    }

    /**
     * The digits and dot at the end of input, the number being typed.
     */
    private static String currentNumber(String input) {
        int i = input.length();
        while (i > 0 && (Character.isDigit(input.charAt(i - 1)) || input.charAt(i - 1) == '.')) {
            i--;
        }
        return input.substring(i);
    }

    private static String keyText(int id) {
        if (id == R.id.zero) return "0";
        if (id == R.id.zerozero) return "00";
        if (id == R.id.one) return "1";
        if (id == R.id.two) return "2";
        if (id == R.id.three) return "3";
        if (id == R.id.four) return "4";
        if (id == R.id.five) return "5";
        if (id == R.id.six) return "6";
        if (id == R.id.seven) return "7";
        if (id == R.id.eight) return "8";
        if (id == R.id.nine) return "9";
        if (id == R.id.dot) return ".";
        if (id == R.id.add) return "+";
        if (id == R.id.sub) return "-";
        if (id == R.id.mul) return "×";
        if (id == R.id.div) return "÷";
        if (id == R.id.percentage) return "%";
        return null;
    }
}
