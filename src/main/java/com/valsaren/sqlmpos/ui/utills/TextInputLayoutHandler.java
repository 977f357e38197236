/*
 * Checks the text of Android input fields before it is used. Each check reads the field's current
 * text, tests it (non-empty, not negative, inside a min..max range, or equal to one entry of a
 * dropdown list), and returns true or false. When a check flags the field, it posts the error text
 * and a shake animation to the UI thread and passes its message to updateFirstErrorMsg. The static
 * firstErrorMsg holds the first non-empty message until clearFirstErrorMsg resets it, and every
 * caller in the process shares it. The intended order is to clear, run several checks, then read
 * getFirstErrorMsg for one message covering the whole pass. Depending on the method, empty text
 * either fails or is replaced with a default value and passes.
 */
package com.valsaren.sqlmpos.ui.utills;

import android.app.Activity;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * All members are static, so no instance is needed and all state lives in the single firstErrorMsg
 * field.
 */
public class TextInputLayoutHandler {

    /**
     * Tag for the Log.e calls in the outer catch blocks; the logged message text is the same fixed
     * prefix in every numeric and string check.
     */
    private static String TAG = "TextInputLayoutHandler";
    /**
     * A null value means no failure has been recorded since the last clearFirstErrorMsg; it is
     * written by every failing check and is not synchronized.
     */
    private static String firstErrorMsg = null;

    public static String getFirstErrorMsg() {
        return firstErrorMsg;
    }

    /**
     * Keeps the first real message of a pass: after calls with "Price required" then "Qty
     * required" it still holds "Price required", but if the stored value is "" the next message
     * replaces it. Passing null while the field is null leaves it null.
     */
    public static void updateFirstErrorMsg(String ErrorMsg) {
        if(TextInputLayoutHandler.firstErrorMsg == null)
            TextInputLayoutHandler.firstErrorMsg = ErrorMsg;
        else {
            if(TextInputLayoutHandler.firstErrorMsg.isEmpty())
                TextInputLayoutHandler.firstErrorMsg = ErrorMsg;
        }
    }

    /**
     * Must be called before a new validation pass, otherwise a message left over from an earlier
     * pass blocks every newer one.
     */
    public static void clearFirstErrorMsg () {
        TextInputLayoutHandler.firstErrorMsg = null;
    }

    /**
     * Fails only on empty text; any other text, including spaces alone, passes. If the layout has
     * no edit text, the outer catch logs and returns false without marking the field.
     */
    public static boolean checkStringValid (final Activity activity, final TextInputLayout textInputLayout, final String errorMsg) {
        try {
                // Clearing first means a field that now passes shows no stale error. This call
                // runs on the calling thread, while the error for a failure is set later through
                // runOnUiThread.
                textInputLayout.setError(null);
                // The two requireNonNull calls turn a missing edit text or null text into a
                // NullPointerException, which the outer catch handles.
                String number = Objects.requireNonNull(Objects.requireNonNull(textInputLayout.getEditText()).getText()).toString();
                try {
                    if(number.isEmpty()) {
                        // runOnUiThread runs the block at once on the UI thread but only posts it
                        // from other threads, so the method can return before the error and shake
                        // appear.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                textInputLayout.setError(errorMsg);
                                Animation animShake = AnimationUtils.loadAnimation(activity, R.anim.shake);
                                textInputLayout.startAnimation(animShake);
                            }
                        });
                        // Recorded on the calling thread, so getFirstErrorMsg already sees the
                        // message when this method returns, even if the UI update is still
                        // pending.
                        updateFirstErrorMsg(errorMsg);
                        return false;
                    } else {
                        return true;
                    }
                } catch (Exception e) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            textInputLayout.setError(errorMsg);
                            Animation animShake = AnimationUtils.loadAnimation(activity, R.anim.shake);
                            textInputLayout.startAnimation(animShake);
                        }
                    });
                    updateFirstErrorMsg(errorMsg);
                    return false;
                }
        } catch (Exception e) {
            Log.e(TAG, "checkIntNumberValid: " , e);
            updateFirstErrorMsg(errorMsg);
            return false;
        }
    }

    /**
     * Never fails for emptiness: empty text is replaced with defaultValue and the method passes.
     * Only an exception makes it return false.
     */
    public static boolean checkStringValid (final Activity activity, final TextInputLayout textInputLayout, final String errorMsg, final String defaultValue) {
        try {
            textInputLayout.setError(null);
            String number = Objects.requireNonNull(Objects.requireNonNull(textInputLayout.getEditText()).getText()).toString();
            try {
                if(number.isEmpty()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The default text is written inside the posted block, so when called
                            // off the UI thread the field may still be empty right after the
                            // method returns true.
                            Objects.requireNonNull(textInputLayout.getEditText()).setText(defaultValue);
                        }
                    });
                }
                // Reached both for non-empty text and after the default has been scheduled.
                return true;
            } catch (Exception e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        textInputLayout.setError(errorMsg);
                        Animation animShake = AnimationUtils.loadAnimation(activity, R.anim.shake);
                        textInputLayout.startAnimation(animShake);
                    }
                });
                updateFirstErrorMsg(errorMsg);
                return false;
            }
        } catch (Exception e) {
            Log.e(TAG, "checkIntNumberValid: " , e);
            updateFirstErrorMsg(errorMsg);
            return false;
        }
    }

    /**
     * Accepts zero and positive whole numbers; empty text gets defaultValue and passes, and
     * defaultValue itself is not checked. For example, "-3" parses to -3 and fails, "0" passes,
     * while "2.5", "abc" and "99999999999" (beyond int range) throw NumberFormatException and fail
     * with the same error.
     */
    public static boolean checkPositiveIntNumberValid(final Activity activity, final TextInputLayout textInputLayout, final String errorMsg, final String defaultValue) {
        try {
            textInputLayout.setError(null);
            String number = Objects.requireNonNull(Objects.requireNonNull(textInputLayout.getEditText()).getText()).toString();
            try {
                if(number.isEmpty()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Objects.requireNonNull(textInputLayout.getEditText()).setText(defaultValue);
                        }
                    });
                    return true;
                } else {
                    // Integer.parseInt accepts a leading '+' or '-' but does not trim, so " 5"
                    // throws and is treated as invalid.
                    if(Integer.parseInt(number) < 0) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                textInputLayout.setError(errorMsg);
                                Animation animShake = AnimationUtils.loadAnimation(activity, R.anim.shake);
                                textInputLayout.startAnimation(animShake);
                            }
                        });
                        updateFirstErrorMsg(errorMsg);
                        return false;
                    } else {
                        return true;
                    }
                }
            } catch (NumberFormatException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        textInputLayout.setError(errorMsg);
                        Animation animShake = AnimationUtils.loadAnimation(activity, R.anim.shake);
                        textInputLayout.startAnimation(animShake);
                    }
                });
                updateFirstErrorMsg(errorMsg);
                return false;
            }
        } catch (Exception e) {
            Log.e(TAG, "checkIntNumberValid: " , e);
            updateFirstErrorMsg(errorMsg);
            return false;
        }
    }

    /**
     * Same rules as the TextInputLayout version, but the error and shake are applied to the edit
     * text itself instead of the surrounding layout.
     */
    public static boolean checkPositiveIntNumberValid(final Activity activity, final TextInputEditText textInputLayout, final String errorMsg, final String defaultValue) {
        try {
            textInputLayout.setError(null);
            String number = Objects.requireNonNull(textInputLayout.getText()).toString();
            try {
                if(number.isEmpty()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Objects.requireNonNull(textInputLayout).setText(defaultValue);
                        }
                    });
                    return true;
                } else {
                    if(Integer.parseInt(number) < 0) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                textInputLayout.setError(errorMsg);
                                Animation animShake = AnimationUtils.loadAnimation(activity, R.anim.shake);
                                textInputLayout.startAnimation(animShake);
                            }
                        });
                        updateFirstErrorMsg(errorMsg);
                        return false;
                    } else {
                        return true;
                    }
                }
            } catch (NumberFormatException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        textInputLayout.setError(errorMsg);
                        Animation animShake = AnimationUtils.loadAnimation(activity, R.anim.shake);
                        textInputLayout.startAnimation(animShake);
                    }
                });
                updateFirstErrorMsg(errorMsg);
                return false;
            }
        } catch (Exception e) {
            Log.e(TAG, "checkIntNumberValid: " , e);
            updateFirstErrorMsg(errorMsg);
            return false;
        }
    }

    /**
     * Plain EditText variant with identical rules. Because TextInputEditText extends EditText,
     * Java picks the more specific TextInputEditText overload when the argument's static type is
     * TextInputEditText.
     */
    public static boolean checkPositiveIntNumberValid(final Activity activity, final EditText textInputLayout, final String errorMsg, final String defaultValue) {
        try {
            textInputLayout.setError(null);
            String number = Objects.requireNonNull(textInputLayout.getText()).toString();
            try {
                if(number.isEmpty()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Objects.requireNonNull(textInputLayout).setText(defaultValue);
                        }
                    });
                    return true;
                } else {
                    if(Integer.parseInt(number) < 0) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                textInputLayout.setError(errorMsg);
                                Animation animShake = AnimationUtils.loadAnimation(activity, R.anim.shake);
                                textInputLayout.startAnimation(animShake);
                            }
                        });
                        updateFirstErrorMsg(errorMsg);
                        return false;
                    } else {
                        return true;
                    }
                }
            } catch (NumberFormatException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        textInputLayout.setError(errorMsg);
                        Animation animShake = AnimationUtils.loadAnimation(activity, R.anim.shake);
                        textInputLayout.startAnimation(animShake);
                    }
                });
                updateFirstErrorMsg(errorMsg);
                return false;
            }
        } catch (Exception e) {
            Log.e(TAG, "checkIntNumberValid: " , e);
            updateFirstErrorMsg(errorMsg);
            return false;
        }
    }

    /**
     * Both bounds are inclusive. With min 1 and max 10: "10" passes, "11" and "0" fail, and empty
     * text takes defaultValue and passes. If min is greater than max, every number that parses
     * fails.
     */
    public static boolean checkIntNumberValidWithMinMax(final Activity activity, final TextInputLayout textInputLayout, final String errorMsg, final String defaultValue, int min, int max) {
        try {
            textInputLayout.setError(null);
            String number = Objects.requireNonNull(Objects.requireNonNull(textInputLayout.getEditText()).getText()).toString();
            try {
                if(number.isEmpty()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Objects.requireNonNull(textInputLayout.getEditText()).setText(defaultValue);
                        }
                    });
                    return true;
                } else {
                    // Parsed once so both bound tests use the same value; values outside the int
                    // range throw here and go to the NumberFormatException branch.
                    int intNumber = Integer.parseInt(number);
                    if(intNumber > max || intNumber < min) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                textInputLayout.setError(errorMsg);
                                Animation animShake = AnimationUtils.loadAnimation(activity, R.anim.shake);
                                textInputLayout.startAnimation(animShake);
                            }
                        });
                        updateFirstErrorMsg(errorMsg);
                        return false;
                    } else {
                        return true;
                    }
                }
            } catch (NumberFormatException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        textInputLayout.setError(errorMsg);
                        Animation animShake = AnimationUtils.loadAnimation(activity, R.anim.shake);
                        textInputLayout.startAnimation(animShake);
                    }
                });
                updateFirstErrorMsg(errorMsg);
                return false;
            }
        } catch (Exception e) {
            Log.e(TAG, "checkIntNumberValid: " , e);
            updateFirstErrorMsg(errorMsg);
            return false;
        }
    }

    /**
     * Float version of the non-negative check on a plain EditText. Float.parseFloat ignores
     * surrounding whitespace, so " 2.5 " passes, "-0.5" fails, and "1,5" throws
     * NumberFormatException and fails.
     */
    public static boolean checkPositiveFloatNumberValid(final Activity activity, final EditText textInputLayout, final String errorMsg, final String defaultValue) {
        try {
            textInputLayout.setError(null);
            String number = Objects.requireNonNull(Objects.requireNonNull(textInputLayout).getText()).toString();
            try {
                if(number.isEmpty()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Objects.requireNonNull(textInputLayout).setText(defaultValue);
                        }
                    });
                    return true;
                } else {
                    // Zero passes because only values strictly below 0 are rejected.
                    if(Float.parseFloat(number) < 0) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                textInputLayout.setError(errorMsg);
                                Animation animShake = AnimationUtils.loadAnimation(activity, R.anim.shake);
                                textInputLayout.startAnimation(animShake);
                            }
                        });
                        updateFirstErrorMsg(errorMsg);
                        return false;
                    } else {
                        return true;
                    }
                }
            } catch (NumberFormatException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        textInputLayout.setError(errorMsg);
                        Animation animShake = AnimationUtils.loadAnimation(activity, R.anim.shake);
                        textInputLayout.startAnimation(animShake);
                    }
                });
                updateFirstErrorMsg(errorMsg);
                return false;
            }
        } catch (Exception e) {
            Log.e(TAG, "checkIntNumberValid: " , e);
            updateFirstErrorMsg(errorMsg);
            return false;
        }
    }

    /**
     * Inclusive float range check on a layout. With min 0 and max 100: "100.0" passes and "100.5"
     * fails. A missing edit text throws a NullPointerException before the inner try, so it is only
     * logged.
     */
    public static boolean checkFloatNumberValidWithMinMax(final Activity activity, final TextInputLayout textInputLayout, final String errorMsg, final String defaultValue, float min, float max) {
        try {
            textInputLayout.setError(null);
            String number = Objects.requireNonNull(Objects.requireNonNull(textInputLayout).getEditText().getText()).toString();
            try {
                if(number.isEmpty()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Objects.requireNonNull(textInputLayout).getEditText().setText(defaultValue);
                        }
                    });
                    return true;
                } else {
                    // Parsed once and compared against both bounds; float precision applies, so
                    // values very close to a bound are compared after rounding to float.
                    float floatNumber = Float.parseFloat(number);
                    if(floatNumber > max || floatNumber < min) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                textInputLayout.setError(errorMsg);
                                Animation animShake = AnimationUtils.loadAnimation(activity, R.anim.shake);
                                textInputLayout.startAnimation(animShake);
                            }
                        });
                        updateFirstErrorMsg(errorMsg);
                        return false;
                    } else {
                        return true;
                    }
                }
            } catch (NumberFormatException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        textInputLayout.setError(errorMsg);
                        Animation animShake = AnimationUtils.loadAnimation(activity, R.anim.shake);
                        textInputLayout.startAnimation(animShake);
                    }
                });
                updateFirstErrorMsg(errorMsg);
                return false;
            }
        } catch (Exception e) {
            Log.e(TAG, "checkIntNumberValid: " , e);
            updateFirstErrorMsg(errorMsg);
            return false;
        }
    }

    /**
     * Double range check, inclusive at both ends. The text is converted by Arith.getAmount. Only a
     * NumberFormatException from that call marks the field; other exceptions from it reach the
     * outer catch and are only logged.
     */
    public static boolean checkDoubleNumberValidWithMinMax(final Activity activity, final TextInputLayout textInputLayout, final String errorMsg, final String defaultValue, double min, double max) {
        try {
            textInputLayout.setError(null);
            String number = Objects.requireNonNull(Objects.requireNonNull(textInputLayout.getEditText()).getText()).toString();
            try {
                if(number.isEmpty()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Objects.requireNonNull(textInputLayout.getEditText()).setText(defaultValue);
                        }
                    });
                    return true;
                } else {
                    // The local is a double despite its name, so bounds are compared at double
                    // precision.
                    double floatNumber = Arith.getAmount(number);
                    if(floatNumber > max || floatNumber < min) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                textInputLayout.setError(errorMsg);
                                Animation animShake = AnimationUtils.loadAnimation(activity, R.anim.shake);
                                textInputLayout.startAnimation(animShake);
                            }
                        });
                        updateFirstErrorMsg(errorMsg);
                        return false;
                    } else {
                        return true;
                    }
                }
            } catch (NumberFormatException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        textInputLayout.setError(errorMsg);
                        Animation animShake = AnimationUtils.loadAnimation(activity, R.anim.shake);
                        textInputLayout.startAnimation(animShake);
                    }
                });
                updateFirstErrorMsg(errorMsg);
                return false;
            }
        } catch (Exception e) {
            Log.e(TAG, "checkIntNumberValid: " , e);
            updateFirstErrorMsg(errorMsg);
            return false;
        }
    }

    /**
     * Passes when the text equals a list entry exactly; String.equals is case-sensitive, so "cash"
     * does not match "Cash". Otherwise the text is reset to defaultValue and the method still
     * passes. An empty list therefore always resets to the default. The false argument to setText
     * stops the AutoCompleteTextView from filtering, so the reset does not open the suggestion
     * list. Unlike the numeric checks, this write runs directly on the calling thread.
     */
    public static boolean checkDropDownValidWithDefault(final Activity activity, final TextInputLayout textInputLayout, ArrayList<String> DropDownList, String defaultValue) {
        try {
            textInputLayout.setError(null);
            // The cast throws ClassCastException if the layout's edit text is not an
            // AutoCompleteTextView; that is caught below and recorded as the exception text
            // instead of a caller-supplied message.
            String selectedText = Objects.requireNonNull(((AutoCompleteTextView) textInputLayout.getEditText())).getText().toString();
            try {
                for (String s: DropDownList) {
                    if(s.equals(selectedText)) {
                        return true;
                    }
                }
                ((AutoCompleteTextView) textInputLayout.getEditText()).setText(defaultValue, false);
                return true;
            } catch (Exception e) {
                Log.e(TAG, "checkDropDownValidWithDefault: " , e);
                // No caller message exists in this method, so the recorded first error is the
                // exception's description.
                updateFirstErrorMsg(e.toString());
                return false;
            }
        } catch (Exception e) {
            Log.e(TAG, "checkDropDownValidWithDefault: " , e);
            updateFirstErrorMsg(e.toString());
            return false;
        }
    }

    /**
     * Same exact, case-sensitive match as checkDropDownValidWithDefault, but a text that matches
     * no entry fails and marks the field. With an empty list it always fails.
     */
    public static boolean checkDropDownValid(final Activity activity, final TextInputLayout textInputLayout, ArrayList<String> DropDownList, String errorMsg) {
        try {
            textInputLayout.setError(null);
            String selectedText = Objects.requireNonNull(((AutoCompleteTextView) textInputLayout.getEditText())).getText().toString();
            try {
                // A null entry in the list throws NullPointerException at s.equals, and a null
                // list throws at the loop; both land in the inner catch, which records the
                // exception text rather than errorMsg.
                for (String s: DropDownList) {
                    if(s.equals(selectedText)) {
                        return true;
                    }
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        textInputLayout.setError(errorMsg);
                        Animation animShake = AnimationUtils.loadAnimation(activity, R.anim.shake);
                        textInputLayout.startAnimation(animShake);
                    }
                });
                // Only the no-match path records errorMsg; the catch blocks record the exception
                // description instead.
                updateFirstErrorMsg(errorMsg);
                return false;
            } catch (Exception e) {
                Log.e(TAG, "checkDropDownValid: " , e);
                updateFirstErrorMsg(e.toString());
                return false;
            }
        } catch (Exception e) {
            Log.e(TAG, "checkDropDownValid: " , e);
            updateFirstErrorMsg(e.toString());
            return false;
        }
    }

}
