/*
 * Robolectric tests for small UI and arithmetic pieces: Arith's decimal operations, its amount and
 * quantity formatting and its cash rounding, MoneyEditText's money entry, the PayLayout passcode
 * keypad and a swipe row from the held-bill layout. Each test that needs a context builds its own
 * AppCompatActivity, so the tests share no state. The keypad and swipe tests drive the views with
 * made-up item clicks and touch events rather than through any screen flow.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.valsaren.sqlmpos.databinding.SingleBillOnholdBinding;
import com.valsaren.sqlmpos.ui.componments.MoneyEditText;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PayLayout;
import com.valsaren.sqlmpos.ui.utills.Arith;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {

    @Test
    public void arithmeticIsExactAndAmountsAndQuantitiesShowInTheAppsFormats() {
        // In plain double arithmetic 0.1 + 0.2 gives 0.30000000000000004, so a zero delta here
        // passes only if Arith works in decimal rather than binary floating point.
        assertEquals(0.3, Arith.add(0.1, 0.2), 0);
        assertEquals(1.1, Arith.sub(3.3, 2.2), 0);
        assertEquals(3.3, Arith.mul(1.1, 3), 0);
        assertEquals(0.33, Arith.div(1, 3, 2), 0);
        // 2.675 cannot be held exactly as a double, so expecting 2.68 requires round to treat the
        // value as its decimal text and round the half up.
        assertEquals(2.68, Arith.round(2.675, 2), 0);
        // Amounts print with two decimals; showAmount adds thousands separators and keeps the
        // sign, and showAmountWithNoComma leaves the separators out.
        assertEquals("1,234.50", Arith.showAmount(1234.5));
        assertEquals("-0.50", Arith.showAmount(-0.5));
        assertEquals("1234.50", Arith.showAmountWithNoComma(1234.5));
        // Quantities drop a zero fraction (2.0 shows as 2) and are otherwise printed without
        // grouping or padding (1234.5 stays 1234.5).
        assertEquals("2", Arith.showQuantity(2.0));
        assertEquals("1234.5", Arith.showQuantity(1234.5));
    }

    @Test
    public void cashRoundingFollowsTheModeAndMirrorsRefunds() {
        // The mode picks the rule: 0 leaves the value as it is; 1 goes to the nearest 0.05 (10.02
        // to 10.00, 10.03 to 10.05); 2 goes up to the next 0.05 (10.01 to 10.05); 3 goes down
        // (10.04 to 10.00).
        assertEquals(10.02, Arith.roundCASH(10.02, 0), 0);
        assertEquals(10.00, Arith.roundCASH(10.02, 1), 0);
        assertEquals(10.05, Arith.roundCASH(10.03, 1), 0);
        // A negative total rounds on its size and keeps its sign, so -10.02 becomes -10.00, the
        // mirror of 10.02, not -10.05.
        assertEquals(-10.00, Arith.roundCASH(-10.02, 1), 0);
        assertEquals(10.05, Arith.roundCASH(10.01, 2), 0);
        assertEquals(10.00, Arith.roundCASH(10.04, 3), 0);
        // getRounding returns the rounded value minus the original: 10.00 - 10.02 = -0.02, and
        // 10.05 - 10.03 = 0.02.
        assertEquals(-0.02, Arith.getRounding(10.02, 1), 0);
        assertEquals(0.02, Arith.getRounding(10.03, 1), 0);
    }

    @Test
    public void moneyEntryShiftsDigitsInFromTheRightAndDeleteShiftsBack() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MoneyEditText money = new MoneyEditText(activity);
        money.setMode(false);
        // Starting from 0.00, each appended digit enters at the cent end and pushes the others
        // left: 0.01, 0.12, 1.23, then 12.34.
        money.safeSetText("0.00");
        for (char digit : "1234".toCharArray()) {
            money.getText().append(digit);
        }
        assertEquals("12.34", money.getText().toString());
        // Deleting the last character shifts every digit one place right, so 12.34 becomes 1.23
        // rather than 12.3.
        money.getText().delete(money.length() - 1, money.length());
        assertEquals("1.23", money.getText().toString());
    }

    @Test
    public void passcodeKeypadTakesSixDigitsAndDeletesTheLast() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is set before PayLayout is built, so the views it inflates resolve against
        // this theme.
        activity.setTheme(R.style.Theme_PosSystem_NoActionBar);
        PayLayout pay = new PayLayout(activity);
        List<String> seen = new ArrayList<>();
        // fillContent records each text the keypad reports; the other buttons are not used in this
        // test.
        pay.setmListener(new PayLayout.Layoutlistener() {
            public void closeBtn() { }
            public void fillContent(String text) { seen.add(text); }
            public void leftBtn() { }
            public void centerBtn() { }
            public void rightBtn() { }
        });
        android.widget.GridView keys = pay.findViewById(R.id.gv_btn);
        int[] positions = {0, 1, 2, 3, 4, 5, 6, 10}; // 1..7 then 0: the seventh and eighth are refused
        for (int p : positions) {
            // performItemClick with a null view calls the grid's item-click listener by position,
            // with no layout pass needed.
            keys.performItemClick(null, p, p);
        }
        assertEquals("123456", pay.etPassword.getText().toString());
        keys.performItemClick(null, 11, 11); // delete
        assertEquals("12345", pay.etPassword.getText().toString());
        // The last reported text matches the field, so fillContent fires on a delete as well as on
        // digit entry.
        assertEquals("12345", seen.get(seen.size() - 1));
    }

    @Test
    public void swipingARowLeftUncoversItsActionAndCloseCoversIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.Theme_PosSystem_NoActionBar);
        FrameLayout host = new FrameLayout(activity);
        activity.setContentView(host);
        SingleBillOnholdBinding row = SingleBillOnholdBinding.inflate(LayoutInflater.from(activity), host, true);
        // The row is measured and laid out by hand at 1000 px wide, because no real layout pass
        // runs; without this, getLeft and getWidth would read zero.
        host.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        host.layout(0, 0, 1000, host.getMeasuredHeight());
        View front = row.dragItem;
        int start = front.getLeft();
        int width = row.rightView.getWidth();

        long t = SystemClock.uptimeMillis();
        float y = front.getHeight() / 2f;
        // The gesture goes down at x=900, moves 60 px left every 16 ms for ten steps to x=300,
        // then lifts at 300: a 600 px drag to the left.
        row.swipeLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 900, y, 0));
        for (int i = 1; i <= 10; i++) {
            row.swipeLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 900 - i * 60, y, 0));
        }
        row.swipeLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 300, y, 0));
        // Once the finger lifts, the row still has to settle, so computeScroll is pumped with the
        // looper 60 times to let it reach its end position.
        for (int i = 0; i < 60; i++) {
            row.swipeLayout.computeScroll();
            ShadowLooper.idleMainLooper();
        }
        // Fully open means the front view has moved left by exactly the width of the action view
        // behind it.
        assertEquals(start - width, front.getLeft());

        // close(false) puts the front view back at once; the check follows with no scroll pumping.
        row.swipeLayout.close(false);
        assertEquals(start, front.getLeft());
    }
}
