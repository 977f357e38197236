/*
 * Recursive-descent evaluator: calculate strips spaces, resets the cursor and calls
 * parseExpression, which descends through parseTerm, parseFactor, parseUnary and parsePrimary in
 * falling precedence, each advancing pos past what it reads. Brackets recurse back into
 * parseExpression. Operand carries whether a value came from a trailing %, so the + and - loop can
 * turn it into a share of the running total. Because text and pos are instance fields, one
 * instance must not evaluate two expressions at once.
 */
package com.valsaren.sqlmpos.ui.bill.billCalculator.calculator;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Evaluates the keypad expression: numbers, + - × ÷ (also * /), ^, % and brackets, with the usual
 * precedence; ^ binds right to left. Decimal arithmetic, so 0.1+0.2 gives 0.3.
 */
public class Calculator {

    /**
     * Results with more integer digits than this are reported as too big.
     */
    public static final int MAX_INTEGER_DIGITS = 15;
    /**
     * Every intermediate step keeps 34 significant digits, so 1÷3 is exact to 34 digits before
     * calculate rounds it to the requested scale.
     */
    private static final MathContext MC = MathContext.DECIMAL128;
    private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);

    /**
     * When true, "a+b%" and "a-b%" add or take b percent of a; otherwise b% is always b/100.
     */
    private final boolean percentOfPrevious;
    /**
     * Cursor shared by all parse methods: pos is the index of the next unread character of text.
     */
    private String text;
    private int pos;

    public Calculator(boolean percentOfPrevious) {
        this.percentOfPrevious = percentOfPrevious;
    }

    /**
     * @return the value rounded half up to scale decimals, trailing zeros dropped.
     * @throws IllegalArgumentException when the expression is malformed.
     * @throws ArithmeticException on division by zero or an undefined power.
     */
    public BigDecimal calculate(String expression, int scale) {
        text = expression.replace(" ", "");
        pos = 0;
        if (text.isEmpty()) {
            throw new IllegalArgumentException("empty expression");
        }
        BigDecimal result = parseExpression();
        // parseExpression stops at anything it cannot continue with, so "2)" leaves pos at 1 and
        // fails here with "unexpected ')' at 1".
        if (pos < text.length()) {
            throw new IllegalArgumentException("unexpected '" + text.charAt(pos) + "' at " + pos);
        }
        // A negative scale counts as 0. With scale 4, 2÷3 becomes 0.6667, and 2.5000 becomes 2.5.
        result = result.setScale(Math.max(scale, 0), RoundingMode.HALF_UP).stripTrailingZeros();
        // stripTrailingZeros leaves 0.000 as 0E-3 on some versions.
        return result.signum() == 0 ? BigDecimal.ZERO : result;
    }

    public static boolean isTooBig(BigDecimal value) {
        // The bound is 10^15: 999999999999999 passes, 1000000000000000 and its negative are too
        // big.
        return value.abs().compareTo(BigDecimal.TEN.pow(MAX_INTEGER_DIGITS)) >= 0;
    }

    private BigDecimal parseExpression() {
        Operand left = parseTerm();
        BigDecimal value = left.value;
        while (pos < text.length() && (peek() == '+' || peek() == '-')) {
            char op = text.charAt(pos++);
            Operand right = parseTerm();
            BigDecimal r = right.value;
            // With the flag on, 200+10% gives r = 200 × 0.1 = 20 and a result of 220; with it off
            // the result is 200.1.
            if (percentOfPrevious && right.percent) {
                r = value.multiply(r, MC);
            }
            value = op == '+' ? value.add(r, MC) : value.subtract(r, MC);
        }
        return value;
    }

    private Operand parseTerm() {
        Operand first = parseFactor();
        BigDecimal value = first.value;
        boolean single = true;
        while (pos < text.length() && "×÷*/".indexOf(peek()) >= 0) {
            char op = text.charAt(pos++);
            BigDecimal r = parseFactor().value;
            single = false;
            if (op == '×' || op == '*') {
                value = value.multiply(r, MC);
            } else {
                if (r.signum() == 0) {
                    throw new ArithmeticException("division by zero");
                }
                value = value.divide(r, MC);
            }
        }
        // A percent survives only as a lone factor: in 200+10%×2 the term is 0.2 without the flag,
        // giving 200.2.
        return new Operand(value, single && first.percent);
    }

    private Operand parseFactor() {
        Operand base = parseUnary();
        if (pos < text.length() && peek() == '^') {
            pos++;
            // Recursing on the right makes ^ right-associative (2^3^2 = 2^9 = 512), and going
            // through parseUnary allows 2^-1 = 0.5.
            BigDecimal exponent = parseFactor().value;
            return new Operand(power(base.value, exponent), false);
        }
        return base;
    }

    private Operand parseUnary() {
        if (pos < text.length() && (peek() == '-' || peek() == '+')) {
            char sign = text.charAt(pos++);
            // The sign applies after ^, so -2^2 is -4; the percent flag is kept, so 50+-10% gives
            // 50 + 50 × -0.1 = 45.
            Operand operand = parseFactor();
            return sign == '-' ? new Operand(operand.value.negate(), operand.percent) : operand;
        }
        BigDecimal value = parsePrimary();
        boolean percent = false;
        // Each further % divides again: 5%% is 0.0005.
        while (pos < text.length() && peek() == '%') {
            pos++;
            value = value.divide(HUNDRED, MC);
            percent = true;
        }
        return new Operand(value, percent);
    }

    private BigDecimal parsePrimary() {
        if (pos >= text.length()) {
            throw new IllegalArgumentException("missing operand");
        }
        if (peek() == '(') {
            pos++;
            BigDecimal value = parseExpression();
            if (pos >= text.length() || peek() != ')') {
                throw new IllegalArgumentException("missing ')'");
            }
            pos++;
            // A bracket yields a plain value, so 200+(10%) is 200.1 even with percentOfPrevious
            // on.
            return value;
        }
        int start = pos;
        while (pos < text.length() && (Character.isDigit(peek()) || peek() == '.')) {
            pos++;
        }
        if (start == pos) {
            // Reached when an operand is expected but an operator stands there, as in "2+×3",
            // which fails at index 2.
            throw new IllegalArgumentException("unexpected '" + peek() + "' at " + pos);
        }
        // BigDecimal rejects "1.2.3" and a lone ".", which then count as format errors.
        return new BigDecimal(text.substring(start, pos));
    }

    private static BigDecimal power(BigDecimal base, BigDecimal exponent) {
        try {
            // Throws for a fractional exponent or one outside int range; both land in the catch.
            int n = exponent.intValueExact();
            if (n >= 0) {
                return base.pow(n, MC);
            }
            if (base.signum() == 0) {
                throw new ArithmeticException("division by zero");
            }
            // 2^-2 = 1 ÷ 2^2 = 0.25.
            return BigDecimal.ONE.divide(base.pow(-n, MC), MC);
        } catch (ArithmeticException notInteger) {
            // The catch also receives the zero-base and pow range exceptions; an integral exponent
            // means one of those, so only fractional exponents reach the double path.
            if (exponent.stripTrailingZeros().scale() <= 0) {
                throw notInteger;
            }
            double d = Math.pow(base.doubleValue(), exponent.doubleValue());
            // A negative base with a fractional exponent gives NaN, so (-8)^0.5 is reported as
            // undefined.
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                throw new ArithmeticException("undefined power");
            }
            return new BigDecimal(d, MC);
        }
    }

    private char peek() {
        // No bounds check here; every caller tests pos against the length first.
        return text.charAt(pos);
    }

    private static class Operand {
        final BigDecimal value;
        /**
         * True when the operand is a single number followed by %.
         */
        final boolean percent;

        Operand(BigDecimal value, boolean percent) {
            this.value = value;
            this.percent = percent;
        }
    }
}
