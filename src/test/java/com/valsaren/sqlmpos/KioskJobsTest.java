/*
 * Robolectric tests for kiosk mode. One sale runs from setup through pick, cart, cash payment and
 * invoice to leaving kiosk mode. Other tests cover a payment kept alive by ongoing cash, a start
 * refused while the counter is closed, the category grid, and a keyboard-style barcode scanner.
 * CoinAcceptor acts as both the USB serial driver and its only port: the app's Modbus frames
 * change its registers and queue replies for read to return. plugInCoinAcceptor registers it with
 * the UsbManager shadow and the serial prober, and returns it so tests can insert money and watch
 * its target and reset count. Its methods are synchronized because the app talks to it off the
 * test thread.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;
import com.valsaren.sqlmpos.database.Category.CategoryEntity;
import com.valsaren.sqlmpos.database.CategoryProduct.CategoryProductEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;

/**
 * Kiosk (jobs 20.1-20.3). The kiosk switch stays off as shipped, so the test reaches the
 * kiosk screens through the navigation graph, then runs a sale through them with a coin acceptor
 * on the usb-serial stand-in, and leaves kiosk mode through the exit menu.
 */
@RunWith(RobolectricTestRunner.class)
public class KioskJobsTest extends SettingsAreaJobsBase {
    /**
     * This vendor and product pair is used for the UsbDevice, the prober entry and the expected
     * profile value.
     */
    private static final int VID = 1027;
    private static final int PID = 24577;

    /** A coin/note acceptor answering Modbus RTU: target 100, balance 101, status 102, notes 1100, coins 1200, reset coil 10. */
    static final class CoinAcceptor implements UsbSerialDriver, UsbSerialPort {
        final UsbDevice device;
        /**
         * Encoded replies not yet read. write appends to it, read drains it from the front, and
         * purgeHwBuffers empties it.
         */
        final ByteArrayOutputStream pending = new ByteArrayOutputStream();
        /**
         * Register values in cents: a 24.70 total arrives as target 2470. resets counts accepted
         * reset-coil writes.
         */
        int target, balance, status, notes, coins, resets;

        CoinAcceptor(UsbDevice device) {
            this.device = device;
        }

        /** Notes go in; once the target is covered the machine returns the change and reports done. */
        synchronized void insertNotes(int cents) {
            // Example: with target 2470, inserting 5000 gives balance 2470 - 5000 = -2530 and
            // status 2. Inserting 1000 against 3000 only raises notes, and status stays 1.
            notes += cents;
            if (notes + coins >= target) {
                balance = target - notes - coins;
                status = 2;
            }
        }

        /**
         * CRC-16 as used by Modbus RTU. It starts at 0xFFFF, XORs each byte in and shifts eight
         * times, folding in 0xA001 whenever the low bit was set. Only the first len bytes count,
         * so a request's first 6 bytes can be checked against its last 2.
         */
        static int crc(byte[] b, int len) {
            int crc = 0xFFFF;
            for (int i = 0; i < len; i++) {
                crc ^= b[i] & 0xFF;
                for (int k = 0; k < 8; k++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
            return crc;
        }

        private void answer(byte[] frame) {
            byte[] out = new byte[frame.length + 2];
            System.arraycopy(frame, 0, out, 0, frame.length);
            int c = crc(frame, frame.length);
            // CRC is appended low byte first, the same order write expects in requests.
            out[frame.length] = (byte) c;
            out[frame.length + 1] = (byte) (c >> 8);
            pending.write(out, 0, out.length);
        }

        @Override public UsbDevice getDevice() { return device; }
        /**
         * The acceptor is its own single port, so whatever the app opens is this object.
         */
        @Override public List<UsbSerialPort> getPorts() { return Collections.singletonList(this); }
        /**
         * Opening, parameters and closing do nothing, so any connection or line setting is
         * accepted.
         */
        @Override public void open(UsbDeviceConnection connection) { }
        @Override public void setParameters(int baudRate, int dataBits, int stopBits, int parity) { }
        @Override public synchronized void purgeHwBuffers(boolean w, boolean r) { pending.reset(); }
        @Override public void close() { }

        @Override
        public synchronized void write(byte[] req, int timeoutMs) {
            if (req.length != 8 || crc(req, 6) != ((req[6] & 0xFF) | (req[7] & 0xFF) << 8)) return; // a bad frame gets no answer
            // Frame layout: slave address, function, big-endian register, big-endian value, CRC.
            // The address byte is echoed back in replies.
            int fn = req[1] & 0xFF, addr = (req[2] & 0xFF) << 8 | req[3] & 0xFF, word = (req[4] & 0xFF) << 8 | req[5] & 0xFF;
            // Function 3 answers with a byte count of 2 and the 16-bit value, ignoring the
            // requested quantity. Any address other than 101, 102, 1100 and 1200 reads as 0.
            if (fn == 0x03) {
                int value = addr == 101 ? balance : addr == 102 ? status : addr == 1100 ? notes : addr == 1200 ? coins : 0;
                answer(new byte[]{req[0], 0x03, 2, (byte) (value >> 8), (byte) value});
                return;
            }
            // Function 6 on register 100 sets the amount to collect and marks status 1.
            if (fn == 0x06 && addr == 100) {
                target = word;
                status = 1;
            } else if (fn == 0x05 && addr == 10 && word == 0xFF00) {
                notes = coins = balance = status = 0;
                resets++;
            }
            // Every valid write, including to addresses that change nothing, is answered by
            // echoing its first 6 bytes with a fresh CRC.
            answer(java.util.Arrays.copyOf(req, 6));
        }

        @Override
        public synchronized int read(byte[] dest, int timeoutMs) {
            // Returns up to dest.length bytes and keeps the rest for the next call. When nothing
            // is queued it returns 0 at once, because timeoutMs is not used.
            byte[] data = pending.toByteArray();
            int n = Math.min(dest.length, data.length);
            System.arraycopy(data, 0, dest, 0, n);
            pending.reset();
            pending.write(data, n, data.length - n);
            return n;
        }
    }

    private CoinAcceptor plugInCoinAcceptor() {
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/005", VID, PID, 0, 0, 0, "Cash Co",
                "NoteCoin", "1.0", new UsbConfiguration[0], "CA1", false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "CA1";
                    }
                });
        // Added with permission granted, so the app can open it without a permission prompt.
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        CoinAcceptor acceptor = new CoinAcceptor(device);
        // The factory hands back the same acceptor the test holds, so registers set by the app are
        // visible here.
        UsbSerialProber.getDefaultProber().addDriver(VID, PID, d -> acceptor);
        return acceptor;
    }

    /** Kiosk home reached through the graph (its drawer item stays hidden: the feature switch is off). */
    private void openKioskHome() {
        launch(false);
        assertFalse(((com.google.android.material.navigation.NavigationView) activity.findViewById(R.id.nav_view))
                .getMenu().findItem(R.id.nav_kiosk_home).isVisible());
        // Navigating by destination id works even though the drawer item is hidden.
        activity.navController.navigate(R.id.nav_kiosk_home);
        idle();
        assertEquals(R.id.nav_kiosk_home, destination());
    }

    @Test
    public void aKioskSaleRunsFromPickToInvoiceWithTheCoinAcceptor() throws Exception {
        seedProduct("COFFEE", "CUP", 12.35);
        CoinAcceptor acceptor = plugInCoinAcceptor();
        openKioskHome();

        // configure: the coin acceptor from the USB picker, product list mode, auto counter
        click(find(R.id.kiosk_home_coinAcceptorUsbDevicePicker));
        AlertDialog usb = (AlertDialog) latestDialog();
        // Picks the first entry, the only device plugged in, then confirms it.
        usb.getListView().performItemClick(usb.getListView().getAdapter().getView(0, null, usb.getListView()), 0, 0);
        click(usb.getButton(AlertDialog.BUTTON_POSITIVE));
        // The profile stores the pair as decimal vendor and product joined by a colon.
        assertEquals(VID + ":" + PID, activity.mainViewModel.POSProfile.coinAcceptorUsbVidPid);
        choose((AutoCompleteTextView) find(R.id.kiosk_home_modeAutoComplete), "Product List Mode");
        click(find(R.id.kiosk_home_autoCounterSwitch));

        // start: passcode, then the counter opens (auto counter), the acceptor is checked, pick opens
        click(find(R.id.btn_start_kiosk));
        // The first passcode starts the kiosk and the second confirms the counter popup that auto
        // counter brings up.
        enterPasscode("123456");
        click(find(R.id.OpenCounterPopUp_openButton));
        enterPasscode("123456");
        waitFor(() -> destination() == R.id.nav_kiosk_pick);
        assertTrue(activity.mainViewModel.POSProfile.counterOpening);

        // pick two cups, go to the cart
        RecyclerView products = find(R.id.kioskPick_productList);
        // One seeded product gives one row. Tapping it twice puts 2 cups in the cart.
        waitFor(() -> products.getAdapter().getItemCount() == 1);
        click(row(products, 0).findViewById(R.id.product_info_container));
        click(row(products, 0).findViewById(R.id.product_info_container));
        click(find(R.id.kioskPick_cartCardView));
        assertEquals(R.id.nav_kiosk_cart, destination());

        // pay by cash
        waitFor(() -> find(R.id.product_cartCardView).isShown());
        click(find(R.id.product_cartCardView));
        RecyclerView methods = find(R.id.payment_methods_recycler);
        // Takes the first method row that has a TextView reading CASH.
        for (int i = 0; i < methods.getAdapter().getItemCount(); i++) {
            View method = row(methods, i);
            if (containsText(method, "CASH")) {
                click(method);
                break;
            }
        }
        assertEquals(R.id.nav_kiosk_cash_input, destination());
        waitFor(() -> acceptor.target == 2470); // 2 x 12.35, set after a reset
        // At least one reset coil write came before the target was set.
        assertTrue(acceptor.resets >= 1);

        // 5000 cents covers 2470, so status turns 2, balance becomes -2530 and the app moves on to
        // the invoice.
        acceptor.insertNotes(5000);
        waitFor(() -> destination() == R.id.nav_kiosk_invoice);
        // The bill number is the label text without its prefix, used to load the saved bill.
        String billNo = ((TextView) find(R.id.invoice_billNo)).getText().toString().replace("Bill No: ", "");
        BillEntity bill = query(() -> db().IOHDDao().findWithBillNo(billNo));
        assertNotNull(billNo, bill);
        assertEquals(24.70, bill.amount, 0.001);
        assertEquals(50.00, bill.receieveAmt, 0.001); // what went into the acceptor
        assertEquals("CASH", bill.payBy);

        // leave kiosk mode: the exit menu asks for the passcode, a wrong one is refused
        Menu menu = ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertNotNull(menu.findItem(R.id.mainAction_exitKiosk));
        assertTrue(menu.performIdentifierAction(R.id.mainAction_exitKiosk, 0));
        idle();
        assertTrue(latestDialog() instanceof PasscodeDialog);
        ShadowToast.reset();
        enterPasscode("000000");
        assertEquals(str(R.string.string_toastWrongPassword), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.nav_kiosk_invoice, destination());
        ((PasscodeDialog) latestDialog()).mLayout.etPassword.setText("");
        enterPasscode("123456");
        idleFor(200);
        assertEquals(R.id.nav_kiosk_home, destination());
        assertNotNull(menu.findItem(R.id.mainAction_changeCashier)); // the normal menu is back

        // the counter the kiosk opened by itself is closed on the way out
        click(find(R.id.CloseCounterPopUp_closeButton));
        enterPasscode("123456");
        waitFor(() -> destination() == R.id.nav_settlement);
        assertFalse(activity.mainViewModel.POSProfile.counterOpening);
        // The counter's total sales equal the single bill made in this run.
        assertEquals(24.70, query(() -> db().counterDao().getLastCounter()).totalSales, 0.001);
    }

    @Test
    public void cashStillGoingInKeepsThePaymentScreenPastItsTimeout() throws Exception {
        CoinAcceptor acceptor = plugInCoinAcceptor();
        openKioskHome();
        click(find(R.id.kiosk_home_coinAcceptorUsbDevicePicker));
        AlertDialog usb = (AlertDialog) latestDialog();
        usb.getListView().performItemClick(usb.getListView().getAdapter().getView(0, null, usb.getListView()), 0, 0);
        click(usb.getButton(AlertDialog.BUTTON_POSITIVE));

        // the cart hands 30.00 to the cash screen with a 30 s payment timeout
        android.os.Bundle args = new android.os.Bundle();
        args.putDouble("totalAmount", 30.00);
        args.putInt("paymentTimeoutSeconds", 30);
        activity.navController.navigate(R.id.nav_kiosk_cash_input, args);
        idle();
        waitFor(() -> acceptor.target == 3000);
        // Taken after setup, so the final check counts only resets during the payment.
        int resets = acceptor.resets;

        // a 10.00 note every 20 s: 40 s on the screen, never 30 s without cash going in
        TextView inserted = find(R.id.kioskCashInput_inserted);
        // Each 1000 cents is short of 3000, so status stays 1 and the screen keeps waiting.
        acceptor.insertNotes(1000);
        waitFor(() -> "RM 10.00".equals(inserted.getText().toString()));
        idleFor(20000);
        acceptor.insertNotes(1000);
        waitFor(() -> "RM 20.00".equals(inserted.getText().toString()));
        idleFor(20000);
        // The USB picker is still the latest dialog, so no new dialog was shown.
        assertTrue(latestDialog() == usb); // no timeout question came up
        assertEquals(R.id.nav_kiosk_cash_input, destination());
        assertEquals(resets, acceptor.resets); // the machine was not reset mid-payment
    }

    @Test
    public void startIsRefusedWhileTheCounterIsClosedAndTheGridPickAddsFromACategory() throws Exception {
        seedProduct("TEA", "CUP", 4.50);
        // Category and product link are inserted off the main thread.
        TestSetup.inBackground(() -> {
            db().categoryDAO().insert(new CategoryEntity("DRINKS", 1, "DRINKS", "Drinks", 0, 0, false, false));
            db().categoryProductDAO().insert(new CategoryProductEntity("DRINKS", "TEA", "DRINKS", 1, 0, "TEA",
                    "TEA DESC", 0, 0, false, false));
        });
        openKioskHome();
        ShadowToast.reset();
        // The counter is closed and auto counter is off.
        click(find(R.id.btn_start_kiosk)); // counter closed, auto counter off
        assertEquals("Please open counter first", ShadowToast.getTextOfLatestToast());
        // No passcode dialog was shown for the refused start.
        assertFalse(latestDialog() instanceof PasscodeDialog && latestDialog().isShowing());

        activity.navController.navigate(R.id.nav_kiosk_pick); // category grid mode
        idle();
        RecyclerView grid = find(R.id.kioskPick_recycleview);
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        click(row(grid, 0)); // Drinks
        // The same grid now lists the category's products, one row reading TEA.
        waitFor(() -> grid.getAdapter().getItemCount() == 1 && containsText(row(grid, 0), "TEA"));
        click(row(grid, 0));
        View cart = screen().getView().findViewById(R.id.kioskPick_cartCardView);
        waitFor(() -> cart.getVisibility() == View.VISIBLE);
        click(cart);
        assertEquals(R.id.nav_kiosk_cart, destination());
    }

    @Test
    public void theHardwareScannerAddsTheScannedProductToTheCart() throws Exception {
        seedProduct("9556001", "CUP", 4.50);
        openKioskHome();
        activity.navController.navigate(R.id.nav_kiosk_pick);
        idle();
        for (char c : "9556001".toCharArray()) { // the scanner types the code as keys, then Enter
            // KEYCODE_0 to KEYCODE_9 are consecutive, so adding the digit's offset from '0' gives
            // its key.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + c - '0'));
        }
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        View cart = screen().getView().findViewById(R.id.kioskPick_cartCardView);
        waitFor(() -> cart.getVisibility() == View.VISIBLE);
        click(cart);
        RecyclerView lines = find(R.id.SingleBillingItemRecyclerView);
        waitFor(() -> lines.getAdapter().getItemCount() == 1);
        assertEquals("9556001", ((TextView) row(lines, 0).findViewById(R.id.billing_productname)).getText().toString());
        // One scan adds one line with quantity 1.
        assertEquals("1", ((TextView) row(lines, 0).findViewById(R.id.billing_quantity)).getText().toString());
    }

    private static boolean containsText(View view, String text) {
        // Whole text must match, ignoring case. A TextView holding the text inside longer text
        // does not count.
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString())) return true;
        // Children are searched depth-first and the first match ends the search.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (containsText(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
