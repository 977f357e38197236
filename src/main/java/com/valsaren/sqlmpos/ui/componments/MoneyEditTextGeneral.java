/*
 * An amount field that moves any caret to the end of its text and, once setMode is called, runs in
 * one of two modes. Normal mode limits input to two decimals and attaches an empty watcher.
 * Decimal mode starts at 0.00, allows a third decimal, and attaches a watcher that shifts each
 * typed digit into the cents. safeSetText detaches the watcher that setMode stored while it
 * writes, so text set from code is not shifted; before setMode runs there is no stored watcher to
 * detach.
 */
package com.valsaren.sqlmpos.ui.componments;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MoneyEditTextGeneral extends AppCompatEditText {

    private TextWatcher curTextWatcher;

    public MoneyEditTextGeneral(Context context) {
        super(context);
    }

    public MoneyEditTextGeneral(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoneyEditTextGeneral(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A plain caret (start equals end) is moved to the end, while ranged selections are left
     * alone. The decimal watcher relies on this, because it treats the last character as the one
     * typed or removed.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (selStart == selEnd) {
            if (getText() == null) {
                setSelection(0);
                return;
            }

            this.setSelection(getText().length());
        }
    }

    private boolean checkValid(String num) {
        try {
            Double.parseDouble(num);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * Text that Double.parseDouble rejects is ignored and the field keeps its current text. Valid
     * text gets exactly two decimals, e.g. "1.5" becomes "1.50". With UNNECESSARY rounding, a
     * value such as "1.234" makes setScale throw ArithmeticException.
     */
    public void safeSetText(String textToSet) {
        if (curTextWatcher != null)
            this.removeTextChangedListener(curTextWatcher);

        if (checkValid(textToSet))
            this.setText(new BigDecimal(textToSet).setScale(2, RoundingMode.UNNECESSARY).toString());

        if (curTextWatcher != null)
            this.addTextChangedListener(curTextWatcher);
    }

    /**
     * Each call adds its watcher without removing an earlier one, and curTextWatcher keeps only
     * the latest.
     */
    public void setMode(boolean normal) {
        TextWatcher normalTextWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        // Typing a digit shifts the amount one place left into the cents; deleting shifts it one place right
        TextWatcher decimalTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Detached first so the setText calls below do not re-enter this method; it is
                // added back at the end.
                removeTextChangedListener(this);

                Log.d("MoneyEditTextGeneral s", s.toString());
                Log.d("MoneyEditTextGeneral i", String.valueOf(i));
                Log.d("MoneyEditTextGeneral i1", String.valueOf(i1));
                Log.d("MoneyEditTextGeneral i2", String.valueOf(i2));

                // One character inserted: the typed digit is the last character, and the text
                // before it is shifted left one place. For example, "1.23" then '4' gives 1.23 ×
                // 10 + 4 × 0.01 = 12.34.
                if (i1 == 0 & i2 == 1) {
                    try {

                        char single = s.charAt(s.length() - 1);
                        String before = (String) s.toString().subSequence(0, s.length() - 1);

                        BigDecimal newNum = new BigDecimal(before.toString())
                                .multiply(new BigDecimal(10))
                                .add((new BigDecimal((single - '0')))
                                        .multiply(new BigDecimal("0.01")));

                        // A result at or above 10,000,000 is dropped and the text from before the
                        // keystroke is restored.
                        if (newNum.compareTo(new BigDecimal(MoneyInputFilter.getMaxValue())) >= 0) {
                            MoneyEditTextGeneral.this.setText(before);
                        } else {
                            MoneyEditTextGeneral.this.setText(newNum.toString());
                        }
                    } catch (Exception nfe) {
                        // keep the text as it is
                    }
                } else if (i2 == 0 & i1 == 1) {
                    // One character deleted: the shortened text is scaled by 0.1 at two decimals.
                    // For example, "12.34" minus its 4 is "12.3", which becomes 1.23. Unparsable
                    // text, such as an empty string, resets to 0.00.
                    try {
                        String cur = s.toString();

                        BigDecimal newNum = new BigDecimal(cur).multiply(new BigDecimal("0.1")).setScale(2, RoundingMode.UNNECESSARY);

                        MoneyEditTextGeneral.this.setText(newNum.toString());
                    } catch (Exception nfe) {
                        MoneyEditTextGeneral.this.setText("0.00");
                    }

                } else if (s.length() == 0) {
                    // Any other change that empties the field, such as removing several characters
                    // at once, resets it to 0.00.
                    MoneyEditTextGeneral.this.setText("0.00");
                }

                addTextChangedListener(this);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };


        if (normal) {
            this.setFilters(new InputFilter[]{new MoneyInputFilter()});
            this.curTextWatcher = normalTextWatcher;
        } else {
            // A third decimal is allowed so that a digit typed after "x.yz" passes the filter and
            // reaches the watcher, which shifts it back to two decimals.
            this.setFilters(new InputFilter[]{new MoneyInputFilter(3)});
            // Written before the watcher is attached, so the starting 0.00 is not shifted.
            this.setText("0.00");
            this.curTextWatcher = decimalTextWatcher;
        }

        this.addTextChangedListener(this.curTextWatcher);
    }
}
