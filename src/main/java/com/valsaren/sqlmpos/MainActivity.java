/*
 * Runs the point-of-sale shell: it builds the toolbar, navigation drawer and NavController, checks
 * cashier permissions on drawer entries, blocks drawer switches while a bill or kiosk cart screen
 * is held, and sends Up, hardware keys and scanner keystrokes to the current fragment. At startup
 * loadInfo reads the stored InformationEntity into the shared MainActivityViewModel, or launches
 * LoginActivity when no row exists. updateLicenseState then checks the stored mposkey and expiry
 * date, and doAutoActivate refreshes the profile from the activation server in the background.
 * Many helpers start a database thread and join it, so the caller waits until the view model is
 * filled. Kiosk mode, orientation locking and drawer locking each keep a flag or counter that
 * their enable and disable calls must keep balanced.
 */
package com.valsaren.sqlmpos;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.github.jinatonic.confetti.CommonConfetti;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.valsaren.sqlmpos.asyncPrint.BluetoothPrinter;
import com.valsaren.sqlmpos.database.EInvoiceProfile.EInvoiceProfileEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.Information.InformationEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Printer.PrinterEntity;
import com.valsaren.sqlmpos.database.User.UserEntity;
import com.valsaren.sqlmpos.databinding.ActivityMainBinding;
import com.valsaren.sqlmpos.hardware.POSDevice;
import com.valsaren.sqlmpos.ui.bill.BillFragment;
import com.valsaren.sqlmpos.ui.bill.OnHoldNameEditorPopUpWindow;
import com.valsaren.sqlmpos.ui.categoryGrid.CategoryGridFragment;
import com.valsaren.sqlmpos.ui.categoryGrid.productGrid.ProductGridFragment;
import com.valsaren.sqlmpos.ui.componments.MainPresentation;
import com.valsaren.sqlmpos.ui.componments.ScannerPrewarmHelper;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;
import com.valsaren.sqlmpos.ui.counter.CounterValue;
import com.valsaren.sqlmpos.ui.customerList.CustomerListFragment;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceSubmissionResult.EInvoiceSubmissionResultFragment;
import com.valsaren.sqlmpos.ui.kiosk.KioskCart.KioskCartFragment;
import com.valsaren.sqlmpos.ui.kiosk.KioskInvoice.KioskInvoiceFragment;
import com.valsaren.sqlmpos.ui.kiosk.KioskPayment.KioskCashInputFragment;
import com.valsaren.sqlmpos.ui.kiosk.KioskPick.KioskPickFragment;
import com.valsaren.sqlmpos.ui.kiosk.KioskPick.KioskPickViewModel;
import com.valsaren.sqlmpos.ui.payment.bmmb.BmmbAppResult;
import com.valsaren.sqlmpos.ui.payment.bmmb.BmmbAppResultParser;
import com.valsaren.sqlmpos.ui.payment.bmmb.BmmbResultCallback;
import com.valsaren.sqlmpos.ui.printerMgmt.GeneralPrinter;
import com.valsaren.sqlmpos.ui.productList.ProductListFragment;
import com.valsaren.sqlmpos.ui.productMgmt.categoryGridMgmt.CategoryGridMgmtFragment;
import com.valsaren.sqlmpos.ui.productMgmt.categoryProductGridMgmt.CategoryProductGridMgmtFragment;
import com.valsaren.sqlmpos.ui.productMgmt.productListMgmt.ProductListMgmtFragment;
import com.valsaren.sqlmpos.ui.settlement.SettlementFragment;
import com.valsaren.sqlmpos.ui.template.TemplateListFragment;
import com.valsaren.sqlmpos.ui.utills.AppUpdateManager;
import com.valsaren.sqlmpos.ui.utills.AuthBackupManager;
import com.valsaren.sqlmpos.ui.utills.BitmapUtils;
import com.valsaren.sqlmpos.ui.utills.DateConvert;
import com.valsaren.sqlmpos.ui.utills.DocNoHandler;
import com.valsaren.sqlmpos.ui.utills.DownloadTable;
import com.valsaren.sqlmpos.ui.utills.ErrorMessage;
import com.valsaren.sqlmpos.ui.utills.Hash;
import com.valsaren.sqlmpos.ui.utills.JsonParser;
import com.valsaren.sqlmpos.ui.utills.LanguageUtil;
import com.valsaren.sqlmpos.ui.utills.LicenseCache;
import com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler;
import com.valsaren.sqlmpos.ui.utills.PostingSQL;
import com.valsaren.sqlmpos.ui.utills.WhatsAppConfigHandler;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.secure.keygen.SecureKeyGenerator;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import taimoor.sultani.sweetalert2.Sweetalert;

/**
 * Implements ColorPickerDialogListener so a colour chosen in a picker opened by a category
 * management screen comes back through onColorSelected and is handed to that screen.
 */
public class MainActivity extends AppCompatActivity implements ColorPickerDialogListener {
    /**
     * Master switch for the Kiosk feature; currently off.
     */
    public static final boolean KIOSK_FEATURE_ENABLED = false;
    /**
     * Drawer header views, looked up once in onCreate; loadInfo, the login result and
     * applyAutoActivateResponse later write the company name, the "CounterID : " line and the logo
     * into them.
     */
    public TextView mainTextView;
    public ImageView mainImageView;
    public TextView mainTitleTextView;
    public static String defaultDomain = "url";
    /**
     * Shared with the fragments through getViewModelProvider; it holds POSProfile (the
     * InformationEntity row), userCashier, the payment and printer lists, the logo bitmap and the
     * expired and hardExpired flags. Several of its fields are assigned from background threads
     * started in this class.
     */
    public MainActivityViewModel mainViewModel;
    private static final String STARTUP_TAG = "Startup";
    /**
     * Milliseconds between the root view's first pre-draw and the scanner camera warm-up started
     * by scheduleScannerPrewarmAfterFirstDraw.
     */
    private static final long SCANNER_PREWARM_DELAY_AFTER_FIRST_DRAW_MS = 800L;
    public NavController navController;
    public ActivityMainBinding binding;
    /**
     * Only one passcode dialog is kept at a time; changeCashier and exitKioskMode dismiss the
     * previous dialog before creating a new one in this field.
     */
    public PasscodeDialog passcodeDialog;
    PowerMenu powerMenuCashier;
    /**
     * Login id and stored password of the cashier picked in the change-cashier menu; the passcode
     * listener compares the entered six characters against this password, then sets both on the
     * profile when the check passes.
     */
    private String cashierDoingName;
    private String cashierDoingPasscode;
    /**
     * Callback for the one BMMB payment that is in flight; the result lambda registered in
     * onCreate reads it, clears it and then calls it, so a second launch before a result replaces
     * the first callback.
     */
    private BmmbResultCallback pendingBmmbCallback;
    private ActivityResultLauncher<Intent> bmmbPaymentLauncher;
    /**
     * Set in onCreate from the screen_size string resource: the value "default" means false, any
     * other value means true.
     */
    public Boolean bigScreen = false;
    /**
     * Read from the "setting" preferences key dual_screen, default false; loadInfo shows
     * MainPresentation on a second display only when this is true.
     */
    public boolean dualScreen = false;
    public SharedPreferences settingSP;
    private BroadcastReceiver br_loadInfoDone;
    private BroadcastReceiver br_changeCashier;
    private BroadcastReceiver br_kioskMenuUpdate;
    private TextView kioskTimeoutCountdownTextView; // Kiosk timeout countdown in action bar
    private View kioskLoadingOverlay; // Black overlay for loading screen during auto-resume
    /**
     * Bill numbers being posted right now by postBillInBackground; the synchronized set lets add()
     * act as a one-step claim from any thread, and the posting thread removes the number when it
     * finishes.
     */
    private final Set<String> backgroundPostingBillNos = Collections.synchronizedSet(new HashSet<>());
    /**
     * Set to true only inside proceedWithAutoResume just before navigating, and reset there when
     * that navigation throws; onResume and the loadInfoDone receiver call
     * checkAndAutoResumeKioskMode again while it is still false.
     */
    private boolean hasAutoResumed = false; // 标记是否已经尝试过自动恢复，防止多次调用
    /**
     * Filled from startTiming, which returns 0, so every startup log call in this class receives 0
     * as its start time.
     */
    private long startupAtMs = 0L;
    /**
     * Presentation shown on a second display when dualScreen is set and two displays exist;
     * onDestroy dismisses it and clears the field.
     */
    private MainPresentation mainPresentation;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // startTiming and logStartupCheckpoint both return 0 and log nothing, so every checkpoint
        // value passed along onCreate is 0 and the calls only mark the order of steps.
        long startupStart = startTiming();
        startupAtMs = startupStart;
        // Called before super.onCreate so the day theme is already chosen when AppCompat sets up
        // this activity and inflates its layout.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        long checkpoint = logStartupCheckpoint("super.onCreate", startupStart);
        // Runs before setContentView below, so any locale it applies is in place by the time the
        // layout and its strings are inflated.
        LanguageUtil.setAppLocale(this);
        checkpoint = logStartupCheckpoint("set locale", checkpoint);

        checkpoint = logStartupCheckpoint("device init block", checkpoint);

        // Comparing the resource value lets a resource qualifier choose the layout class:
        // "default" means a small screen and any other value sets bigScreen.
        if (getResources().getString(R.string.screen_size).equals("default")) {
            bigScreen = false;
                Log.d("screen Size", "small");
        } else {
            bigScreen = true;
                Log.d("screen Size", "big");
        }
        // dispatchKeyEvent appends scanner characters to this buffer; clearing it here starts each
        // created activity with no partial scan.
        scannerInput.setLength(0);
        checkpoint = logStartupCheckpoint("screen config", checkpoint);

        // The provider is created once per activity and cached, so this call and every fragment
        // that asks through getViewModelProvider get the same MainActivityViewModel instance.
        ViewModelProvider provider = getViewModelProvider();
        mainViewModel = provider.get(MainActivityViewModel.class);
        checkpoint = logStartupCheckpoint("viewModel ready", checkpoint);

        // Runs before the layout exists; for a recreated activity it reloads the profile and lists
        // from the database and blocks until the thread ends, and for a fresh start it returns at
        // once.
        restoreData(savedInstanceState);
        checkpoint = logStartupCheckpoint("restoreData", checkpoint);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Attached to the new root view before it is first drawn, so the pre-draw listener sees
        // the first frame of the inflated layout.
        scheduleScannerPrewarmAfterFirstDraw();
        checkpoint = logStartupCheckpoint("inflate + setContentView", checkpoint);

        // Registered here because result launchers must be registered before the activity reaches
        // STARTED. The result code and data are parsed into a BmmbAppResult, the pending callback
        // is taken and cleared before it is called, and a result with no pending callback is
        // dropped.
        bmmbPaymentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            BmmbAppResult bmmbResult = BmmbAppResultParser.parse(result.getResultCode(), result.getData());
            BmmbResultCallback callback = pendingBmmbCallback;
            pendingBmmbCallback = null;
            if (callback != null) {
                callback.onBmmbResult(bmmbResult);
            }
        });

        // Must be assigned before loadInfo below, which sends loadInfoDone through it from its
        // database thread, and before both receivers are registered.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);

        // 初始化Kiosk设置（不清除，保持保存的状态）
        getSharedPreferences("kiosk_settings", MODE_PRIVATE);
        
        // The toolbar from the app bar include becomes the support action bar that NavigationUI
        // drives with titles and the drawer or Up icon.
        setSupportActionBar(binding.appBarMain.toolbar);

        AppUpdateManager.checkForUpdateOnce(this);

        DrawerLayout drawer = binding.drawerLayout;
        NavigationView navigationView = binding.navView;
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_counter,
                R.id.nav_kiosk_home,
                R.id.nav_counterList,
                R.id.nav_cashDrawer,
                R.id.nav_productMgmt,
                R.id.nav_synchronize,
                R.id.nav_accountingPosting,
                R.id.nav_report,
                R.id.nav_customerMgmt,
                R.id.nav_taxMgmt,
                R.id.nav_eInvoiceContainer,
                R.id.nav_paymentMgmt,
                R.id.nav_printerContainer,
                R.id.nav_docNoMgmt,
                R.id.nav_userManagement,
                R.id.nav_databaseMgmt,
                R.id.nav_setting,
                R.id.nav_help,
                R.id.nav_contact_us,
                R.id.nav_about)
                .setOpenableLayout(drawer)
                .build();
        // The IDs in mAppBarConfiguration are top-level: they show the drawer icon, and any other
        // destination shows an Up arrow that ends in onSupportNavigateUp.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);

        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        // Runs on every destination change: it keeps the drawer's checked item in step and turns
        // kiosk mode on only for the pick, cart, payment and invoice kiosk screens, turning it off
        // for any other destination including nav_kiosk_home. Both kiosk calls return at once when
        // the mode is already in the wanted state.
        navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(@NonNull NavController navController, @NonNull NavDestination navDestination, @Nullable Bundle bundle) {
                int navid = navDestination.getId();
                navigationView.setCheckedItem(navDestination.getId());
                // Kiosk模式管理：当进入Kiosk模式页面时启用，离开时禁用
                if (navid == R.id.nav_kiosk_pick || navid == R.id.nav_kiosk_cart || navid == R.id.nav_kiosk_payment || navid == R.id.nav_kiosk_invoice) {
                    enableKioskMode();
                } else {
                    disableKioskMode();
                }
            }
        });
        // 检查并自动恢复Kiosk模式
        checkAndAutoResumeKioskMode();

        Context context = this;

        // Returning false leaves the drawer open and the item unselected. Permission checks run
        // first, then open billing or kiosk shopping screens block the switch, and only then does
        // NavigationUI navigate.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                if (item.getItemId() == R.id.nav_productMgmt) {
                    // userCashier is filled by a background thread started in loadInfo,
                    // refreshCashier or the login result; its setProduct flag gates the product
                    // management entry.
                    if (!mainViewModel.userCashier.setProduct) {
                        Toast.makeText(context, getString(R.string.string_permissionDeny), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                } else if (item.getItemId() == R.id.nav_counterList) {
                    // The counter list and the report entries are both gated by the same
                    // canCloseCounter flag.
                    if (!mainViewModel.userCashier.canCloseCounter) {
                        Toast.makeText(context, getString(R.string.string_permissionDeny), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                } else if (item.getItemId() == R.id.nav_report) {
                    if (!mainViewModel.userCashier.canCloseCounter) {
                        Toast.makeText(context, getString(R.string.string_permissionDeny), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                } else if (item.getItemId() == R.id.nav_paymentMgmt) {
                    // Payment and tax management open only for the login id ADMIN, matched
                    // case-sensitively with equals.
                    if (!mainViewModel.userCashier.loginId.equals("ADMIN")) {
                        Toast.makeText(context, getString(R.string.string_permissionDeny), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                } else if (item.getItemId() == R.id.nav_taxMgmt) {
                    if (!mainViewModel.userCashier.loginId.equals("ADMIN")) {
                        Toast.makeText(context, getString(R.string.string_permissionDeny), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
                // Looks at every fragment held by the NavHostFragment's child manager; the first
                // BillFragment, KioskPickFragment or KioskCartFragment found shows a short toast
                // and cancels the drawer selection.
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                for (Fragment frag : fragments) {
                    if (frag != null) {
                        Log.d("CurrentFragment", frag.getClass().getSimpleName());
                        if (frag instanceof NavHostFragment) {
                            List<Fragment> childFragments = frag.getChildFragmentManager().getFragments();
                            for (Fragment childFrag : childFragments) {
                                if (childFrag instanceof BillFragment) {
                                    Toast.makeText(context, "Billing...", Toast.LENGTH_SHORT).show();
                                    return false;
                                }
                                if (childFrag instanceof KioskPickFragment) {
                                    Toast.makeText(context, "Kiosk Shopping...", Toast.LENGTH_SHORT).show();
                                    return false;
                                }
                                if (childFrag instanceof KioskCartFragment) {
                                    Toast.makeText(context, "Kiosk Cart...", Toast.LENGTH_SHORT).show();
                                    return false;
                                }
                            }
                        }
                    }
                }

                // 未购物时：侧边栏选其他项须能从 Kiosk 首页离开。返回 Counter 后，NavigationUI 以「当前为 Counter」处理目标，
                // 会误判为同目的地而不跳转，导致始终停在 nav_kiosk_home。此处先回到 Counter，再执行 handleDeepLink。
                NavDestination currentDest = navController.getCurrentDestination();
                // Only applies when leaving kiosk home for a different item; with inclusive set to
                // false nav_counter stays on top, so the navigation below starts from the counter.
                if (currentDest != null && currentDest.getId() == R.id.nav_kiosk_home
                        && item.getItemId() != R.id.nav_kiosk_home) {
                    navController.popBackStack(R.id.nav_counter, false);
                }

                // Returns false when the item has no matching destination in the graph, and in
                // that case the drawer stays open.
                boolean handled = NavigationUI.onNavDestinationSelected(item, navController, false); // no saved back stacks

                // The drawer closes only after a successful navigation, so a rejected or unmatched
                // item leaves it open.
                if (handled) {
                    ViewParent parent = navigationView.getParent();
                    if (parent instanceof DrawerLayout) {
                        ((DrawerLayout) parent).closeDrawer(navigationView);
                    }
                }
                return handled;
            }
        });

        // Each lookup uses header view 0, the single header assumed by this layout.
        mainTitleTextView = navigationView.getHeaderView(0).findViewById(R.id.main_TitleView);
        mainTextView = navigationView.getHeaderView(0).findViewById(R.id.main_textView);
        mainImageView = navigationView.getHeaderView(0).findViewById(R.id.main_imageView);
        TextView versionView = navigationView.getHeaderView(0).findViewById(R.id.main_versionNoText);
        versionView.setText("v 2.7.1");

        // 初始化 Kiosk 菜单可见性（默认隐藏）
        updateKioskMenuVisibility();

        // Same "setting" preferences file that holds the dual_screen switch read on the next line.
        settingSP = getSharedPreferences("setting", MODE_PRIVATE);
        dualScreen = settingSP.getBoolean("dual_screen", false);

        // 让 NavigationView 不吃掉系统栏区域
        ViewCompat.setOnApplyWindowInsetsListener(navigationView, (v, insets) -> {
            // Pads the drawer by the top and bottom system bar insets so its header and last items
            // are not drawn under the status and navigation bars; returning the insets unconsumed
            // lets other views receive them too.
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(0, systemBars.top, 0, systemBars.bottom);
            return insets;
        });

        // Called after the header views are found because loadInfo writes the company name,
        // counter id and logo into them; it blocks until its database thread has joined.
        loadInfo(savedInstanceState);
        checkpoint = logStartupCheckpoint("loadInfo", checkpoint);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("loadInfoDoneLOCALBROADCAST");
        // Registered below, after loadInfo has returned, so it receives later loadInfoDone
        // broadcasts such as the one sent after a successful login in the activation result.
        br_loadInfoDone = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 当 loadInfo 完成时，再次尝试自动恢复（如果之前没有成功）
                if (!hasAutoResumed) {
                    Log.d("AutoResume", "loadInfoDone received, checking auto resume again...");
                    checkAndAutoResumeKioskMode();
                }
            }
        };
        localBroadcastManager.registerReceiver(br_loadInfoDone, intentFilter);
        
        // 注册广播接收器来更新 Kiosk 菜单可见性
        IntentFilter kioskMenuFilter = new IntentFilter();
        kioskMenuFilter.addAction("updateKioskMenuVisibilityLOCALBROADCAST");
        // Any update broadcast first clears the in-memory enableKioskMode flag, so the refresh
        // that follows hides the kiosk drawer item whenever a profile is loaded.
        br_kioskMenuUpdate = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 更新内存中的值
                if (mainViewModel.POSProfile != null) {
                    mainViewModel.POSProfile.enableKioskMode = false;
                }
                updateKioskMenuVisibility();
            }
        };
        localBroadcastManager.registerReceiver(br_kioskMenuUpdate, kioskMenuFilter);
        logStartupCheckpoint("onCreate end", checkpoint);
    }

    /**
     * Delays camera warm-up until the root view is about to draw for the first time, then waits
     * SCANNER_PREWARM_DELAY_AFTER_FIRST_DRAW_MS more. The handled flag ignores a second pre-draw
     * that arrives before the removal takes effect, and returning true lets every draw go ahead.
     */
    private void scheduleScannerPrewarmAfterFirstDraw() {
        if (binding == null || binding.getRoot() == null) {
            return;
        }
        View root = binding.getRoot();
        root.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            private boolean handled = false;

            @Override
            public boolean onPreDraw() {
                if (handled) {
                    return true;
                }
                handled = true;
                // Removing a listener from an observer that is no longer alive throws
                // IllegalStateException, so the check comes first.
                if (root.getViewTreeObserver().isAlive()) {
                    root.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                logStartupStep("first pre-draw", startupAtMs);
                root.postDelayed(() -> {
                    // The activity may be finishing or destroyed when the delayed runnable fires;
                    // the warm-up is skipped then.
                    if (!isFinishing() && !isDestroyed()) {
                        logStartupStep("scanner prewarm delayed start", startupAtMs);
                        ScannerPrewarmHelper.prewarmCameraProvider(MainActivity.this, "MainActivity first-draw delay");
                    }
                }, SCANNER_PREWARM_DELAY_AFTER_FIRST_DRAW_MS);
                return true;
            }
        });
    }

    /**
     * Only the first entry of grantResults is checked; when it is granted for any of the four
     * Bluetooth request codes, BluetoothPrinter.checkBluetoothPermissions runs again with its
     * onBluetoothPermissionsGranted callback. Denied or empty results do nothing here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == BluetoothPrinter.PERMISSION_BLUETOOTH || requestCode == BluetoothPrinter.PERMISSION_BLUETOOTH_ADMIN || requestCode == BluetoothPrinter.PERMISSION_BLUETOOTH_CONNECT || requestCode == BluetoothPrinter.PERMISSION_BLUETOOTH_SCAN) {
                BluetoothPrinter.checkBluetoothPermissions(BluetoothPrinter.onBluetoothPermissionsGranted, this);
            }
        }
    }

    /**
     * Dialog id 0 is sent to whichever category management fragment is primary in the nav host;
     * other dialog ids and other fragments ignore the colour.
     */
    @Override
    public void onColorSelected(int dialogId, @ColorInt int color) {
        Log.d("color", "onColorSelected() called with: dialogId = [" + dialogId + "], color = [" + color + "]");
        if (dialogId == 0) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main).getChildFragmentManager().getPrimaryNavigationFragment();
            if (fragment instanceof CategoryGridMgmtFragment) {
                ((CategoryGridMgmtFragment) fragment).changeAndSaveColor(color);
            } else if (fragment instanceof CategoryProductGridMgmtFragment) {
                ((CategoryProductGridMgmtFragment) fragment).changeAndSaveColor(color);
            }
        }
    }

    @Override
    public void onDialogDismissed(int dialogId) {
        Log.d("color", "onDialogDismissed() called with: dialogId = [" + dialogId + "]");
    }

    /**
     * Handles the Up arrow according to the primary fragment, plus the overflow actions. Returning
     * true consumes the click; returning super's result leaves Up to the default handling, which
     * reaches onSupportNavigateUp.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            // Every popup and menu the bill screen may have open is dismissed before the decision
            // below, so none stays on screen over the hold editor or after leaving.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main).getChildFragmentManager().getPrimaryNavigationFragment();
            if (fragment instanceof BillFragment) {
                if (((BillFragment) fragment).adapter != null) {
                    if (((BillFragment) fragment).adapter.PopWin != null) {
                        ((BillFragment) fragment).adapter.PopWin.dismiss();
                    }
                    if (((BillFragment) fragment).adapter.powerMenuChangeUOM != null) {
                        ((BillFragment) fragment).adapter.powerMenuChangeUOM.dismiss();
                    }
                }
                if (((BillFragment) fragment).powerMenuPromoter != null) {
                    ((BillFragment) fragment).powerMenuPromoter.dismiss();
                }
                if (((BillFragment) fragment).powerMenuUOM != null) {
                    ((BillFragment) fragment).powerMenuUOM.dismiss();
                }
                if (((BillFragment) fragment).powerPayMenu != null) {
                    ((BillFragment) fragment).powerPayMenu.dismiss();
                }
                if (((BillFragment) fragment).PopWin != null) {
                    ((BillFragment) fragment).PopWin.dismiss();
                }
                if (((BillFragment) fragment).billRemarkPopWin != null) {
                    ((BillFragment) fragment).billRemarkPopWin.dismiss();
                }
                if (((BillFragment) fragment).powerMenuPriceTag != null) {
                    ((BillFragment) fragment).powerMenuPriceTag.dismiss();
                }
                if (((BillFragment) fragment).priceTagApplyDialog != null) {
                    ((BillFragment) fragment).priceTagApplyDialog.dismiss();
                }
                BillFragment billFragment = (BillFragment) fragment;
                // A bill with items, or one already on hold, is not left by Up: the on-hold name
                // editor opens instead. Only an empty, non-held bill falls through to normal Up.
                if (billFragment.singleBillingItemList.size() != 0 || billFragment.Onhold) {
                    // A held bill reuses its existing hold number and name in the editor.
                    if (billFragment.Onhold) {
                        billFragment.PopWin = new OnHoldNameEditorPopUpWindow(this,
                                billFragment.Onhold, billFragment.onHoldBill.onHoldNo, billFragment.onHoldBill.name,
                                billFragment.onHodCancelOnClickListener,
                                billFragment.onHoldDeleteOnHoldBillOnClickListener,
                                billFragment.onHodClearAllOnClickListener,
                                billFragment.onHoldSaveOnClickListener);
                        billFragment.PopWin.showAtLocation(fragment.getView(), Gravity.CENTER, 0, 0);
                    } else {
                        // A new hold number is read on a worker thread that is joined at once, so
                        // the main thread waits for it; the one-element array carries the value
                        // out of the Runnable.
                        Thread threadGetOnHoldNo = null;
                        String[] onHoldNo = {null};
                        threadGetOnHoldNo = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                onHoldNo[0] = DocNoHandler.getOnHoldNo(MainActivity.this);
                            }
                        });
                        threadGetOnHoldNo.start();
                        try {
                            threadGetOnHoldNo.join();
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                        // A null hold number means none could be produced from the document number
                        // settings: the user is asked to set the format and the bill screen is
                        // popped without holding.
                        if (onHoldNo[0] != null) {
                            billFragment.PopWin = new OnHoldNameEditorPopUpWindow(this,
                                    billFragment.Onhold, onHoldNo[0], onHoldNo[0],
                                    billFragment.onHodCancelOnClickListener,
                                    billFragment.onHoldDeleteOnHoldBillOnClickListener,
                                    billFragment.onHodClearAllOnClickListener,
                                    billFragment.onHoldSaveOnClickListener);
                            billFragment.PopWin.showAtLocation(fragment.getView(), Gravity.CENTER, 0, 0);
                        } else {
                            Toast.makeText(this, "On Hold No Format Error, Pls set in Doc No Mgmt", Toast.LENGTH_SHORT).show();
                            navController.popBackStack();
                        }
                    }
                } else {
                    // 购物车为空，也没有未处理的挂账单时，让 Android 处理默认返回导航
                    return super.onOptionsItemSelected(item);
                }
                return true;
            } else if (fragment instanceof KioskPickFragment) {
                // Kiosk Pick: 如果显示商品，返回类别；如果显示类别，让系统处理返回
                KioskPickFragment kioskPickFragment = (KioskPickFragment) fragment;
                // While products are shown Up goes back to the category list inside the same
                // screen; while categories are shown it leaves the screen.
                if (kioskPickFragment.isShowingProducts()) {
                    // 正在显示商品，返回类别显示
                    kioskPickFragment.showCategories();
                    return true;
                }
                // 正在显示类别，让系统处理返回
                return super.onOptionsItemSelected(item);
            } else if (fragment instanceof KioskCartFragment) {
                // Only the unit-of-measure menu of the cart adapter is closed before the default
                // Up runs.
                KioskCartFragment kioskCartFragment = (KioskCartFragment) fragment;
                // 关闭任何打开的 PopupWindow
                if (kioskCartFragment.adapter != null && kioskCartFragment.adapter.powerMenuChangeUOM != null) {
                    kioskCartFragment.adapter.powerMenuChangeUOM.dismiss();
                }
                // 让系统处理返回
                return super.onOptionsItemSelected(item);
            } else if (fragment instanceof KioskInvoiceFragment) {
                // Kiosk Invoice: 处理上箭头图标，交由页面返回
                KioskInvoiceFragment kioskInvoiceFragment = (KioskInvoiceFragment) fragment;
                // The invoice screen does its own way back to the pick screen, so Up is consumed
                // here.
                kioskInvoiceFragment.navigateBackToPick();
                return true;
            } else if (fragment instanceof EInvoiceSubmissionResultFragment) {
                // EInvoice Submission Result: 交由页面确认退出
                ((EInvoiceSubmissionResultFragment) fragment).exitConfirm();
                return true;
            }
        } else if (item.getItemId() == R.id.mainAction_exitKiosk) {
            // 退出 Kiosk 模式
            exitKioskMode();
            // Consumed here; exitKioskMode asks for the passcode before anything changes.
            return true;
        } else if (item.getItemId() == R.id.mainAction_syncInfo) {
            // Checks run in order: an activated profile must exist, then the cashier needs
            // canSetting. Any exception is caught so the orientation locked by doAutoActivate is
            // released and the user sees the fetch-failed toast.
            try {
                // "同步数据"菜单：检查是否已激活
                if (mainViewModel == null || mainViewModel.POSProfile == null) {
                    Toast.makeText(this, getString(R.string.string_generalNotActivated), Toast.LENGTH_SHORT).show();
                    return true;
                }
                // 检查是否有设置权限
                if (mainViewModel.userCashier == null || !mainViewModel.userCashier.canSetting) {
                    Toast.makeText(this, getString(R.string.string_missingPermissionSetting), Toast.LENGTH_SHORT).show();
                    return true;
                }
                // 已激活且有权限，执行同步
                autoActivateFromServer();
            } catch (Exception e) {
                Log.e("autoActivate", "menu syncInfo crash prevented", e);
                Toast.makeText(this, getString(R.string.string_settingCounterGetInfoFail), Toast.LENGTH_SHORT).show();
                unlockOrientation();
            }
            return true;
        } else if (item.getItemId() == R.id.mainAction_syncAll) {
            // "同步账户"菜单：同步表格资料
            if (mainViewModel.POSProfile.linkServer) {
                // The twelve table downloads start in three batches of four, at 0, 2 and 4 seconds
                // on the main looper; the batches are spaced only by time, and nothing here waits
                // for a batch to finish.
                updateUsers();
                updatePayments();
                updateProduct();
                updateTax();
                // A Handler built without a Looper uses the calling thread's looper, which is the
                // main thread here, so the delayed batches also start from the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateBarcode();
                        updateStockGroup();
                        updatePromotions();
                        updatePriceTag();
                    }
                }, 2000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateCustomers();
                        updateCategory();
                        updateCategoryProduct();
                        updateTemplate();
                    }
                }, 4000);
            } else {
                Toast.makeText(this, "No link server", Toast.LENGTH_SHORT).show();
            }
        } else if (item.getItemId() == R.id.mainAction_changeCashier) {
            // Opens the cashier picker; the switch itself happens later in the passcode listener.
            changeCashier();
        }
        // The sync-all and change-cashier branches do not return early, so they also end here with
        // super's result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Letters and digits from key-down events collect here until Enter, which sends the whole
     * string to the current screen's handlerScan and empties the buffer.
     */
    public StringBuilder scannerInput = new StringBuilder();
    /**
     * In kiosk mode Back, Home and app-switch key codes are consumed by returning true, so their
     * default handling does not run here. Both volume keys then start the camera scan on the bill
     * and kiosk pick screens.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Kiosk 模式：忽略硬件返回、Home 和最近任务键
        if (isKioskMode) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_APP_SWITCH) {
                return true;
            }
        }

        // On the bill or kiosk pick screen each volume key starts a camera scan and is consumed;
        // on other screens both keys fall through to super and keep their normal behaviour.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main).getChildFragmentManager().getPrimaryNavigationFragment();
            if (fragment instanceof BillFragment) {
                ((BillFragment) fragment).scanBarcode(((BillFragment) fragment).getView());
                return true;
            } else if (fragment instanceof KioskPickFragment) {
                KioskPickFragment kioskPickFragment = (KioskPickFragment) fragment;
                if (kioskPickFragment.getView() != null) {
                    kioskPickFragment.scanBarcode(kioskPickFragment.getView());
                }
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // 音量上键按下时触发 Scanner
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main).getChildFragmentManager().getPrimaryNavigationFragment();
            if (fragment instanceof BillFragment) {
                ((BillFragment) fragment).scanBarcode(((BillFragment) fragment).getView());
                return true;
            } else if (fragment instanceof KioskPickFragment) {
                KioskPickFragment kioskPickFragment = (KioskPickFragment) fragment;
                if (kioskPickFragment.getView() != null) {
                    kioskPickFragment.scanBarcode(kioskPickFragment.getView());
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Unregisters the two receivers registered in onCreate, releases the POSDevice print engine
     * and dismisses the second-display presentation.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消注册广播接收器，避免内存泄漏
        if (br_loadInfoDone != null) {
            localBroadcastManager.unregisterReceiver(br_loadInfoDone);
        }
        if (br_kioskMenuUpdate != null) {
            localBroadcastManager.unregisterReceiver(br_kioskMenuUpdate);
        }
        // 释放打印引擎
        POSDevice.destroy();
        if (mainPresentation != null) {
            mainPresentation.dismiss();
            mainPresentation = null;
        }
    }

    /**
     * In kiosk mode Back is swallowed entirely; otherwise the default handling, which includes the
     * navigation back stack, runs.
     */
    @Override
    public void onBackPressed() {
        // Kiosk 模式：禁用返回键
        if (isKioskMode) {
            // 禁用所有返回行为，什么都不做
            return;
        }
        super.onBackPressed();
    }

    /**
     * Each resume retries the kiosk auto-resume check while hasAutoResumed is still false,
     * refreshes the kiosk drawer item and lets AppUpdateManager react to the resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 当 Activity 恢复时，尝试自动恢复 Kiosk 模式
        // 但如果已经尝试过，则不再尝试
        if (!hasAutoResumed) {
            Log.d("AutoResume", "onResume: checking auto resume again...");
            checkAndAutoResumeKioskMode();
        }
        
        // 更新 Kiosk 菜单可见性
        updateKioskMenuVisibility();
        AppUpdateManager.onResume(this);
    }

    /**
     * Re-applies the same full-screen flags enableKioskMode sets whenever the window regains focus
     * in kiosk mode, for example after a dialog closes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && isKioskMode) {
            // 当窗口重新获得焦点时，重新设置全屏标志
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Runs again after every invalidateOptionsMenu call, such as those in enableKioskMode,
     * disableKioskMode and after auto-activation. Kiosk mode inflates the kiosk menu and rebuilds
     * the countdown view; otherwise the main menu is used.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kiosk 模式下使用 Kiosk 菜单，普通模式下使用主菜单
        if (isKioskMode) {
            getMenuInflater().inflate(R.menu.kiosk_menu, menu);
            // 在 Kiosk 模式下初始化倒计时显示
            setupKioskTimeoutCountdown();
            return true;
        } else {
            getMenuInflater().inflate(R.menu.main, menu);
            final MenuItem miSyncAll = menu.findItem(R.id.mainAction_syncAll);
            final MenuItem miSyncInfo = menu.findItem(R.id.mainAction_syncInfo);
            // 根据 linkServer 和 activation 状态控制菜单可见性
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The database reads run on a new thread and the two menu items are captured
                    // as finals, then updated on the UI thread. Sync info needs an activation row
                    // (getInfo returns non-null, with any exception counting as not activated);
                    // sync all needs linkServer.
                    boolean linkServer = PosSysDatabase.getInstance(getApplicationContext()).informationDAO().getLinkServer();
                    InformationEntity info;
                    boolean isActivated = false;
                    try {
                        info = PosSysDatabase.getInstance(getApplicationContext()).informationDAO().getInfo();
                        isActivated = (info != null);
                    } catch (Exception e) {
                        isActivated = false;
                    }
                    final boolean finalLinkServer = linkServer;
                    final boolean finalIsActivated = isActivated;
                    MainActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 同步数据：已激活时显示
                            // 同步账户：需要 linkServer
                            if (miSyncInfo != null) {
                                miSyncInfo.setVisible(finalIsActivated);
                            }
                            if (finalLinkServer) {
                                if (miSyncAll != null) {
                                    miSyncAll.setVisible(true);
                                }
                            } else {
                                if (miSyncAll != null) {
                                    miSyncAll.setVisible(false);
                                }
                            }
                        }
                    });
                }
            }).start();
            return true;
        }
    }

    /**
     * 更新同步资料菜单显示状态
     */
    private void updateSyncDataMenuVisibility() {
        // Shows the accounting and sync drawer section and its two entries only when the profile
        // links to a server. It returns without change when the drawer or profile is not ready,
        // and swallows any exception.
        try {
            NavigationView navigationView = findViewById(R.id.nav_view);
            if (navigationView == null || mainViewModel == null || mainViewModel.POSProfile == null) {
                return;
            }
            boolean linkServer = mainViewModel.POSProfile.linkServer;
            Menu menu = navigationView.getMenu();
            MenuItem sectionItem = menu.findItem(R.id.nav_section_accountingSync_item);
            if (sectionItem != null) {
                sectionItem.setVisible(linkServer);
            }
            MenuItem synchronizeItem = menu.findItem(R.id.nav_synchronize);
            if (synchronizeItem != null) {
                synchronizeItem.setVisible(linkServer);
            }
            MenuItem accountingItem = menu.findItem(R.id.nav_accountingPosting);
            if (accountingItem != null) {
                accountingItem.setVisible(linkServer);
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 自动激活：从服务器获取密钥并验证
     */
    public void autoActivateFromServer() {
        autoActivateFromServer(null);
    }

    /**
     * The public entry points differ only in the AutoActivateContext they pass: menu sync and
     * refresh are interactive, while the silent startup probe neither locks orientation nor shows
     * messages.
     */
    public void autoActivateFromServer(Runnable onComplete) {
        doAutoActivate(AutoActivateContext.MENU_SYNC, onComplete);
    }

    public void autoActivateRefresh() {
        doAutoActivate(AutoActivateContext.REFRESH, null);
    }

    public void autoActivateFromServerSilent(Runnable onComplete) {
        doAutoActivate(AutoActivateContext.SILENT_STARTUP, onComplete);
    }

    /**
     * 自动激活入口上下文：
     * - MENU_SYNC      用户手动点同步按钮   -   锁定方向、弹对话框 / toast
     * - REFRESH        从 license 对话框的刷新按钮重新验证   -   锁定方向、toast 提示
     * - SILENT_STARTUP 启动时的后台续期探测   -   不锁定方向，不弹对话框
     */
    private enum AutoActivateContext { MENU_SYNC, REFRESH, SILENT_STARTUP }

    /**
     * Builds a signed POST to activateLicenseServerURL plus /mpos_auto_activate and enqueues it.
     * Interactive contexts lock orientation first, and each failure path unlocks on the UI thread,
     * while a success unlocks in applyAutoActivateResponse. onComplete runs once after the request
     * ends, through onFailure or the finally of onResponse, and in the outer catch, but not on the
     * two early returns for a missing profile or missing fields.
     */
    private void doAutoActivate(final AutoActivateContext context, final Runnable onComplete) {
        final boolean silent = (context == AutoActivateContext.SILENT_STARTUP);
        
        // Lock orientation during interactive auto-activation; unlockOrientation()
        // is reference-counted to support nesting.
        if (!silent) {
            lockOrientation();
        }
        
        // Show a hint only for interactive sync; background renewal stays quiet.
        if (!silent) {
            try { Toast.makeText(this, getString(R.string.action_syncInfo), Toast.LENGTH_SHORT).show(); } catch (Exception e) { /* ignore */ }
        }
        
        // Wrap the entire body in try-catch so any NPE/parse failure during the OkHttp
        // setup does not silently freeze the UI (orientation locked + nothing happened).
        try {
            // 验证必要参数是否存在
            if (mainViewModel == null || mainViewModel.POSProfile == null) {
                if (!silent) {
                    Toast.makeText(this, getString(R.string.string_generalNotActivated), Toast.LENGTH_SHORT).show();
                    unlockOrientation();
                }
                return;
            }

            // Sent as the versionCode header exactly as written here.
            final String versionCode = String.valueOf(49);
            final String productId = mainViewModel.POSProfile.productId;
            final String counterId = mainViewModel.POSProfile.counterId;
            final String tokenOriginal = mainViewModel.POSProfile.token;
            final String activateLicenseServerURL = mainViewModel.POSProfile.activateLicenseServerURL;

            if (productId == null || counterId == null || tokenOriginal == null || activateLicenseServerURL == null || activateLicenseServerURL.trim().isEmpty()) {
                if (!silent) {
                    Toast.makeText(this, getString(R.string.string_settingCounterGetInfoFail), Toast.LENGTH_SHORT).show();
                    unlockOrientation();
                }
                return;
            }

            // 生成时间戳和签名
            final long timestamp = System.currentTimeMillis();
            // The signature is Hash.getSHA256StrJava over productId, counterId, the stored token,
            // the millisecond timestamp and the fixed suffix, joined with no separator; for
            // example "P1", "C2", "T" and 1000 give "P1C2T1000mpos_auto_activate". The token is
            // only inside the hash, while the same timestamp value travels in its own header.
            String token = productId + counterId + tokenOriginal + timestamp + "mpos_auto_activate";
            final String signature = Hash.getSHA256StrJava(token);
            String urlBaseTmp = activateLicenseServerURL.trim();
            // Only one trailing slash is removed, so "base/" becomes "base" and the request goes
            // to "base/mpos_auto_activate"; "base//" keeps one slash.
            if (urlBaseTmp.endsWith("/")) {
                urlBaseTmp = urlBaseTmp.substring(0, urlBaseTmp.length() - 1);
            }
            final String urlBase = urlBaseTmp;
            // Clamped to at least 1, so a stored 0 or negative version is sent as "1".
            final String mposkeyVersionForUpdate = String.valueOf(Math.max(1, mainViewModel.POSProfile.mposkeyVersion));
            
            // LOGO 增量同步：读取本设备缓存的 logo checksum，
            // Header 仅当非空时才加入，避免发送 "null" 字符串。
            final String logoChecksum = LicenseCache.getSafeLogoChecksum(this);

            // POST 请求，body 为空
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), "{}");

            // A new OkHttpClient is created for each call; the callbacks below run on OkHttp's
            // background threads, which is why every UI step goes through runOnUiThread.
            OkHttpClient client = new OkHttpClient();
            Request.Builder requestBuilder = new Request.Builder()
                    .post(body)
                    .addHeader("versionCode", versionCode)
                    .addHeader("signature", signature)
                    .addHeader("counterid", counterId)
                    .addHeader("productid", productId)
                    .addHeader("timestamp", String.valueOf(timestamp))
                    .addHeader("mposkeyVersion", mposkeyVersionForUpdate)
                    .url(urlBase + "/mpos_auto_activate");
            if (logoChecksum != null) {
                requestBuilder.addHeader("logoChecksum", logoChecksum);
            }
            Request request = requestBuilder.build();

            // A transport failure shows the mapped IO error and unlocks only when interactive,
            // then runs onComplete in every context.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("autoActivate", "GetInfo Fail", e);
                    if (!silent) {
                        String msg = ErrorMessage.getIOExceptionErrorMessage(MainActivity.this, e);
                        MainActivity.this.runOnUiThread(() -> {
                            try { Toast.makeText(MainActivity.this, msg, Toast.LENGTH_LONG).show(); } catch (Exception ignore) {}
                            unlockOrientation();
                        });
                    }
                    if (onComplete != null) {
                        try { onComplete.run(); } catch (Exception ignore) {}
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // 整个 body 包进 try/catch；finally 中关闭 response 并执行调用方的 onComplete，
                    // 保证无论异常、提前 return 还是正常结束都会回调。
                    try {
                        int statusCode = response.code();
                        String responseData;
                        try {
                            // The body can be read only once; a null body is treated as an empty
                            // string, and a read error ends the call after the interactive toast
                            // and unlock.
                            responseData = response.body() != null ? response.body().string() : "";
                        } catch (Exception readEx) {
                            Log.e("autoActivate", "read body failed", readEx);
                            if (!silent) {
                                String msg = ErrorMessage.getExceptionErrorMessage(MainActivity.this, readEx);
                                MainActivity.this.runOnUiThread(() -> {
                                    try { Toast.makeText(MainActivity.this, msg, Toast.LENGTH_LONG).show(); } catch (Exception ignore) {}
                                    unlockOrientation();
                                });
                            }
                            return;
                        }

                        // HTTP 400：从 body 取 message 或 error，弹出提示对话框。
                        if (statusCode == 400) {
                            if (!silent) {
                                String detail = null;
                                try {
                                    JSONObject err = new JSONObject(responseData);
                                    detail = err.optString("message", null);
                                    if (detail == null || detail.isEmpty()) detail = err.optString("error", null);
                                } catch (Exception ignore) {}
                                if (detail == null) detail = getString(R.string.string_settingCounterGetInfoFail);
                                final String msg = detail;
                                MainActivity.this.runOnUiThread(() -> {
                                    try {
                                        showLicenseWarningDialog(getString(R.string.string_settingCounterGetInfoFail), msg, false);
                                    } catch (Exception ignore) {}
                                    unlockOrientation();
                                });
                            }
                            return;
                        }

                        // Any other non-2xx status gets a long toast built from the status and
                        // body, with no dialog.
                        if (!response.isSuccessful()) {
                            // 其他 HTTP 状态 — toast，不弹模态
                            Log.d("autoActivate", "HTTP " + statusCode + " body=" + responseData);
                            if (!silent) {
                                String msg = ErrorMessage.getHttpResponseErrorMessage(MainActivity.this, statusCode, responseData);
                                MainActivity.this.runOnUiThread(() -> {
                                    try { Toast.makeText(MainActivity.this, msg, Toast.LENGTH_LONG).show(); } catch (Exception ignore) {}
                                    unlockOrientation();
                                });
                            }
                            return;
                        }

                        JSONObject infoJSOB;
                        try {
                            infoJSOB = new JSONObject(responseData);
                        } catch (JSONException je) {
                            Log.e("autoActivate", "JSON parse error", je);
                            if (!silent) {
                                String msg = ErrorMessage.getExceptionErrorMessage(MainActivity.this, je);
                                MainActivity.this.runOnUiThread(() -> {
                                    try { Toast.makeText(MainActivity.this, msg, Toast.LENGTH_LONG).show(); } catch (Exception ignore) {}
                                    unlockOrientation();
                                });
                            }
                            return;
                        }

                        // The reply counts only when "status" is exactly "OK"; any other value,
                        // including a missing one, becomes a toast from
                        // ErrorMessage.getServerStatusErrorMessage.
                        if (!"OK".equals(JsonParser.parseJsonString(infoJSOB, "status"))) {
                            // 服务端返回错误 — 显示 toast
                            String serverStatus = JsonParser.parseJsonString(infoJSOB, "status");
                            String error = JsonParser.parseJsonString(infoJSOB, "error");
                            String msg = ErrorMessage.getServerStatusErrorMessage(MainActivity.this, serverStatus, error);
                            if (!silent) {
                                MainActivity.this.runOnUiThread(() -> {
                                    try { Toast.makeText(MainActivity.this, msg, Toast.LENGTH_LONG).show(); } catch (Exception ignore) {}
                                    unlockOrientation();
                                });
                            }
                            return;
                        }

                        // 成功 — 更新 POSProfile 并持久化
                        if (mainViewModel == null || mainViewModel.POSProfile == null) {
                            if (!silent) {
                                MainActivity.this.runOnUiThread(() -> unlockOrientation());
                            }
                            return;
                        }
                        // applyAutoActivateResponse does the success unlock itself; if it throws,
                        // the catch below unlocks instead, and the counter in unlockOrientation
                        // cannot go below 0.
                        applyAutoActivateResponse(infoJSOB, context);
                    } catch (Exception fatal) {
                        Log.e("autoActivate", "onResponse crashed prevented", fatal);
                        if (!silent) {
                            String msg = ErrorMessage.getExceptionErrorMessage(MainActivity.this, fatal);
                            MainActivity.this.runOnUiThread(() -> {
                                try { Toast.makeText(MainActivity.this, msg, Toast.LENGTH_LONG).show(); } catch (Exception ignore) {}
                                unlockOrientation();
                            });
                        }
                    } finally {
                        try { response.close(); } catch (Exception ignore) {}
                        if (onComplete != null) {
                            try { onComplete.run(); } catch (Exception ignore) {}
                        }
                    }
                }
            });
        } catch (Exception outer) {
            // 在 call.enqueue 之前的同步阶段抛错（构造 URL、SHA 等）。
           // 立刻解锁方向。
           Log.e("autoActivate", "doAutoActivate crashed prevented", outer);
           if (!silent) {
               String msg = ErrorMessage.getExceptionErrorMessage(MainActivity.this, outer);
               Toast.makeText(MainActivity.this, msg, Toast.LENGTH_LONG).show();
               unlockOrientation();
           }
           if (onComplete != null) {
               try { onComplete.run(); } catch (Exception ignore) {}
           }
        }
    }
    /**
     * 把服务器返回应用到 POSProfile、UI 并持久化。
     * 在 onResponse 线程中调用；所有 UI 触碰都会回到主线程。
     */
    private void applyAutoActivateResponse(final JSONObject infoJSOB, final AutoActivateContext context) {
        // Runs on the OkHttp callback thread. It updates POSProfile in memory, refreshes the
        // drawer header on the UI thread, writes the row on a new thread, re-checks the license
        // and ends with the toast, broadcast and unlock posted to the UI thread.
        boolean silent = (context == AutoActivateContext.SILENT_STARTUP);
        // The url is forced to end in "/", so "base" becomes "base/"; an empty url leaves the
        // stored serverURL unchanged further down.
        String url = infoJSOB.optString("url", "");
        if (!url.isEmpty() && !url.endsWith("/")) url = url + "/";

        // 记录旧 expireDate，用于判断 renewal 是否刚发生
        String oldExpireDate = mainViewModel.POSProfile.expireDate;

        // 从服务器更新 POSProfile（Information 表）
        mainViewModel.POSProfile.company = JsonParser.parseJsonString(infoJSOB, "name");
        // DateConvert turns the server's expiredate into the local string form, which
        // updateLicenseState later parses as yyyy/MM/dd; the previous value was saved in
        // oldExpireDate for the renewal check at the end.
        mainViewModel.POSProfile.expireDate = new DateConvert()
                .ServerStringConvertToDateString(infoJSOB.optString("expiredate", ""));
        mainViewModel.POSProfile.registerNo = JsonParser.parseJsonString(infoJSOB, "registerno");
        mainViewModel.POSProfile.address1 = JsonParser.parseJsonString(infoJSOB, "address1");
        mainViewModel.POSProfile.address2 = JsonParser.parseJsonString(infoJSOB, "address2");
        mainViewModel.POSProfile.address3 = JsonParser.parseJsonString(infoJSOB, "address3");
        mainViewModel.POSProfile.address4 = JsonParser.parseJsonString(infoJSOB, "address4");
        mainViewModel.POSProfile.address5 = JsonParser.parseJsonString(infoJSOB, "address5");
        mainViewModel.POSProfile.footer1 = JsonParser.parseJsonString(infoJSOB, "footer1");
        mainViewModel.POSProfile.footer2 = JsonParser.parseJsonString(infoJSOB, "footer2");
        mainViewModel.POSProfile.project = JsonParser.parseJsonString(infoJSOB, "project");
        mainViewModel.POSProfile.location = JsonParser.parseJsonString(infoJSOB, "location");
        if (!url.isEmpty()) {
            mainViewModel.POSProfile.serverURL = url;
        }
        // fromTo and companyTo are only overwritten when linkserver is true; otherwise their
        // earlier values are kept.
        mainViewModel.POSProfile.linkServer = JsonParser.parseJsonBoolean(infoJSOB, "linkserver");
        if (mainViewModel.POSProfile.linkServer) {
            mainViewModel.POSProfile.fromTo = JsonParser.parseJsonString(infoJSOB, "fromto");
            mainViewModel.POSProfile.companyTo = JsonParser.parseJsonString(infoJSOB, "company");
        }
        mainViewModel.POSProfile.voidLinkRefund = JsonParser.parseJsonBoolean(infoJSOB, "voidlinkrefund");

        // A missing mposkeyVersion defaults to 1, and any value below 1 is stored as 1, matching
        // the floor used when the header is sent.
        int newMposkeyVersion = infoJSOB.optInt("mposkeyVersion", 1);
        mainViewModel.POSProfile.mposkeyVersion = Math.max(1, newMposkeyVersion);

        // LOGO 增量同步：
        //   - logo base64 非空：新 logo，覆盖本地
        //   - logo 为空且 logoChecksum 非空：logo 未变，保留本地
        //   - 两者都为空：服务器没有 logo，清除本地缓存
        String logoBase64 = infoJSOB.optString("logo", "");
        String serverLogoChecksum = infoJSOB.optString("logoChecksum", "");
        // Any exception while decoding or saving a new logo is only logged; the later steps still
        // run with whatever hasLogo and logo values were set before the exception.
        if (!logoBase64.isEmpty()) {
            try {
                byte[] logoBytes = Base64.decode(logoBase64, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(logoBytes, 0, logoBytes.length);
                new BitmapUtils().saveBitmap("companyLogo.jpg", bitmap, this);
                mainViewModel.companyLogo = new BitmapUtils().getBitmap("companyLogo.jpg", this);
                mainViewModel.POSProfile.hasLogo = true;
                // 持久化新 logo 的 checksum，供后续请求增量同步用
                if (!serverLogoChecksum.isEmpty()) {
                    LicenseCache.setLogoChecksum(this, serverLogoChecksum);
                }
            } catch (Exception e) {
                Log.e("autoActivate", "logo decode/save failed", e);
            }
        } else if (!serverLogoChecksum.isEmpty()) {
            // 服务端有 logo，但未传 logo 字段，
            // 意味着本地缓存仍有效 — 无需下载。
            LicenseCache.setLogoChecksum(this, serverLogoChecksum);
            if (mainViewModel.companyLogo == null) {
                mainViewModel.companyLogo = new BitmapUtils().getBitmap("companyLogo.jpg", this);
            }
            mainViewModel.POSProfile.hasLogo = (mainViewModel.companyLogo != null);
        } else {
            // 服务端无 logo（logo + logoChecksum 都为空）— 清除本地缓存
            LicenseCache.clearLogoChecksum(this);
            LicenseCache.deleteLocalLogo(this);
            mainViewModel.companyLogo = null;
            mainViewModel.POSProfile.hasLogo = false;
        }

        // WhatsApp 配置：响应中有任一字段时覆盖
        try {
            // The WhatsAppConfigHandler values are copied only when readIfAnyKeyPresent returns a
            // config, so a reply without those keys keeps the current ones.
            WhatsAppConfigHandler.WsConfig wsConfig = WhatsAppConfigHandler.readIfAnyKeyPresent(infoJSOB);
            if (wsConfig != null) {
                mainViewModel.POSProfile.whatsAppApiUrl = wsConfig.apiUrl;
                mainViewModel.POSProfile.whatsAppTenantId = wsConfig.tenantId;
                mainViewModel.POSProfile.whatsAppToken = wsConfig.token;
            }
        } catch (Exception ignore) {}

        // 更新 UI（必须在主线程）
        runOnUiThread(() -> {
            // When no logo bitmap is available the bundled app logo is shown and hasLogo is
            // cleared in memory as well.
            try {
                if (mainTitleTextView != null) mainTitleTextView.setText(mainViewModel.POSProfile.company);
                if (mainTextView != null) mainTextView.setText("CounterID : " + mainViewModel.POSProfile.counterId);
                if (mainImageView != null) {
                    if (mainViewModel.POSProfile.hasLogo && mainViewModel.companyLogo != null) {
                        mainImageView.setImageBitmap(mainViewModel.companyLogo);
                    } else {
                        mainImageView.setImageResource(R.drawable.app_logo);
                        mainViewModel.POSProfile.hasLogo = false;
                    }
                }
            } catch (Exception e) {
                Log.e("autoActivate", "update header ui failed", e);
            }
        });

        // 持久化到 DB
        new Thread(() -> {
            // Copies the updated fields onto the stored row and writes it back; nothing is written
            // when no row exists. Fields not listed here, such as the cashier, counter state and
            // bill numbers, keep their stored values, and the auth backup is saved from the row's
            // own identity fields.
            try {
                InformationEntity infoEntity = PosSysDatabase.getInstance(getApplicationContext()).informationDAO().getInfo();
                if (infoEntity == null) return;
                infoEntity.company = mainViewModel.POSProfile.company;
                infoEntity.expireDate = mainViewModel.POSProfile.expireDate;
                infoEntity.registerNo = mainViewModel.POSProfile.registerNo;
                infoEntity.address1 = mainViewModel.POSProfile.address1;
                infoEntity.address2 = mainViewModel.POSProfile.address2;
                infoEntity.address3 = mainViewModel.POSProfile.address3;
                infoEntity.address4 = mainViewModel.POSProfile.address4;
                infoEntity.address5 = mainViewModel.POSProfile.address5;
                infoEntity.footer1 = mainViewModel.POSProfile.footer1;
                infoEntity.footer2 = mainViewModel.POSProfile.footer2;
                infoEntity.project = mainViewModel.POSProfile.project;
                infoEntity.location = mainViewModel.POSProfile.location;
                infoEntity.fromTo = mainViewModel.POSProfile.fromTo;
                infoEntity.companyTo = mainViewModel.POSProfile.companyTo;
                infoEntity.serverURL = mainViewModel.POSProfile.serverURL;
                infoEntity.linkServer = mainViewModel.POSProfile.linkServer;
                infoEntity.IRBM_QR_Application = mainViewModel.POSProfile.IRBM_QR_Application;
                infoEntity.hasLogo = mainViewModel.POSProfile.hasLogo;
                infoEntity.voidLinkRefund = mainViewModel.POSProfile.voidLinkRefund;
                infoEntity.mposkeyVersion = mainViewModel.POSProfile.mposkeyVersion;
                try {
                    WhatsAppConfigHandler.WsConfig wsConfig = WhatsAppConfigHandler.readIfAnyKeyPresent(infoJSOB);
                    if (wsConfig != null) {
                        infoEntity.whatsAppApiUrl = wsConfig.apiUrl;
                        infoEntity.whatsAppTenantId = wsConfig.tenantId;
                        infoEntity.whatsAppToken = wsConfig.token;
                    }
                } catch (Exception ignore) {}
                try {
                    infoEntity.licenseKey = JsonParser.parseJsonString(infoJSOB, "mposkey");
                } catch (Exception ignore) {}
                // The row is updated first; the WhatsAppConfigHandler persistence below is skipped
                // if this write or the backup throws, since the catch returns.
                PosSysDatabase.getInstance(getApplicationContext()).informationDAO().update(infoEntity);
                AuthBackupManager.save(getApplicationContext(), infoEntity.productId, infoEntity.counterId,
                        infoEntity.token, infoEntity.activateLicenseServerURL, infoEntity.company);
            } catch (Exception e) {
                Log.e("autoActivate", "persist info failed", e);
                return;
            }
            try {
                WhatsAppConfigHandler.persistOverwriteIfAnyKeyPresent(getApplicationContext(), infoJSOB);
            } catch (Exception ignore) {}
        }).start();

        // License 状态重新评估
        String newMposkey = JsonParser.parseJsonString(infoJSOB, "mposkey");
        // A missing or blank mposkey leaves the license state as it was, and only a menu sync
        // reports it. Otherwise the key is checked against the freshly updated fields, since
        // updateLicenseState hashes expireDate, productId, counterId, company and linkServer.
        if (newMposkey == null || newMposkey.trim().isEmpty()) {
            if (context == AutoActivateContext.MENU_SYNC) {
                runOnUiThread(() -> {
                    try {
                        Toast.makeText(MainActivity.this,
                                getString(R.string.string_settingCounterGetInfoLicenseKeyNotFound),
                                Toast.LENGTH_LONG).show();
                    } catch (Exception ignore) {}
                });
            }
        } else {
            mainViewModel.POSProfile.licenseKey = newMposkey;
            try {
                // updateLicenseState runs on this callback thread; showLicenseDialogForState posts
                // its dialog to the UI thread, and only a menu sync shows it here.
                LicenseState ls = updateLicenseState(newMposkey);
                // 只在用户主动同步时重新弹对话框
                if (context == AutoActivateContext.MENU_SYNC) {
                    showLicenseDialogForState(ls);
                }
            } catch (Exception e) {
                Log.e("autoActivate", "updateLicenseState failed", e);
            }
        }

        // 完成：toast + UI 刷新 + 广播
        // 根据服务器首发更新到期日决定提示文案
        String renewalSource = infoJSOB.optString("renewalSource", "");
        // A renewal toast needs renewalSource "consumed_new" and a non-empty expiry that differs
        // from the one held before this reply; an unchanged expiry falls back to the context's
        // normal toast.
        final String newExpireForToast = mainViewModel.POSProfile.expireDate;
        final boolean isRenewedFirstUse = "consumed_new".equals(renewalSource)
                && newExpireForToast != null && !newExpireForToast.isEmpty()
                && !newExpireForToast.equals(oldExpireDate);

        // The renewal toast takes priority over the context toast, and silent startup shows no
        // other toast. The licenseProfileUpdated broadcast is sent for every context, and unlock
        // is the last interactive step.
        runOnUiThread(() -> {
            updateSyncDataMenuVisibility();
            try { invalidateOptionsMenu(); } catch (Exception e) { }
            try {
                if (isRenewedFirstUse) {
                    // 首次启用：服务端确认本次请求首发启用成功，提示新到期日
                    Toast.makeText(MainActivity.this,
                            getString(R.string.string_hintLicenseRenewedToast) + newExpireForToast,
                            Toast.LENGTH_LONG).show();
                } else if (context == AutoActivateContext.MENU_SYNC) {
                    Toast.makeText(MainActivity.this,
                            getString(R.string.string_settingCounterGetInfoSuccessfully),
                            Toast.LENGTH_LONG).show();
                } else if (context == AutoActivateContext.REFRESH) {
                    // license 未续期
                    Toast.makeText(MainActivity.this,
                            getString(R.string.string_licenseNotRenewedToast),
                            Toast.LENGTH_LONG).show();
                }
            } catch (Exception ignore) {}
            try {
                localBroadcastManager.sendBroadcast(new Intent("licenseProfileUpdatedLOCALBROADCAST"));
            } catch (Exception ignore) { /* ignore if not initialized */ }
            if (!silent) {
                unlockOrientation();
            }
            // NOTE: caller's onComplete is invoked in onResponse's finally block,
            // not here, so it fires on all paths including error/return.
        });
    }

    /**
     * Loads all cashiers on a worker thread while the PowerMenu is built, then joins before
     * filling it, so the main thread waits for the query. Choosing a different cashier opens a
     * six-character passcode dialog; on success the profile's cashier and passcode change, are
     * written on a new thread, userCashier is reloaded and changeCashierLOCALBROADCAST is sent.
     */
    public void changeCashier() {
        // get user/cashier list
        final Thread[] threadChangeCashier = {null};
        threadChangeCashier[0] = new Thread(new Runnable() {
            @Override
            public void run() {
                mainViewModel.cashierList = new ArrayList<>(PosSysDatabase.getInstance(getApplicationContext()).userDAO().getAllCashier());
            }
        });
        threadChangeCashier[0].start();
        // reset PasscodeDialog if not null
        if (passcodeDialog != null) {
            passcodeDialog.dismiss();
        }
        if (powerMenuCashier != null) {
            powerMenuCashier.dismiss();
        }

        // anchor center fragment
        View view = getWindow().getDecorView().getRootView();

        // Width is 90% of the window width, capped at 540 dp: a 1080 px window at density 3 gives
        // min(1620, 972) = 972 px, while a 2000 px window at density 2 gives min(1080, 1800) =
        // 1080 px. A window not yet measured uses the display width.
        int popupWidthPx = view.getWidth() > 0 ? view.getWidth() : getResources().getDisplayMetrics().widthPixels;
        int popupWidthPxCapByLayout =
                (int) (getResources().getDisplayMetrics().density * 540f);
        popupWidthPx = Math.min(popupWidthPxCapByLayout, (int) (popupWidthPx * 0.9));

        powerMenuCashier = new PowerMenu.Builder(this)
                .setAnimation(MenuAnimation.SHOW_UP_CENTER)
                .setMenuRadius(20f)
                .setMenuShadow(10f)
                .setTextColor(ContextCompat.getColor(this, R.color.black))
                .setTextGravity(Gravity.CENTER)
                .setTextTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD))
                .setSelectedTextColor(Color.WHITE)
                .setSize(popupWidthPx, 0)
                .setDivider(new ColorDrawable(Color.GRAY))
                .setDividerHeight(5)
                .setTextSize(20)
                .setMenuColor(Color.WHITE)
                .setSelectedMenuColor(ContextCompat.getColor(this, R.color.blb_green))
                .build();

        try {
            threadChangeCashier[0].join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        // The current cashier's login id is added as the selected item, so the list opens with it
        // highlighted.
        for (UserEntity user: mainViewModel.cashierList) {
            if (mainViewModel.POSProfile.cashier.equals(user.loginId)) {
                powerMenuCashier.addItem(new PowerMenuItem(user.loginId, true));
            } else {
                powerMenuCashier.addItem(new PowerMenuItem(user.loginId, false));
            }
        }
        MainActivity mainActivity = this;
        OnMenuItemClickListener onMenuItemClickListener = new OnMenuItemClickListener<PowerMenuItem>() {
            @Override
            public void onItemClick(int position, PowerMenuItem item) {
                // The clicked row is marked selected before the menu closes, even when the
                // passcode check later fails.
                powerMenuCashier.setSelectedPosition(position); // change selected item
                powerMenuCashier.dismiss();
                cashierDoingName = item.title.toString();
                if (!cashierDoingName.equals(mainViewModel.POSProfile.cashier)) {
                    for (UserEntity userEntity: mainViewModel.cashierList) {
                        if (cashierDoingName.equals(userEntity.loginId)) {
                            cashierDoingPasscode = userEntity.password;
                            break;
                        }
                    }
                    if (passcodeDialog != null) passcodeDialog.dismiss();
                    passcodeDialog = new PasscodeDialog(mainActivity);
                    passcodeDialog.setText(MainActivity.this.getString(R.string.string_homeChangeCashierPopUpWinTitle), getString(R.string.string_homeChangeCashierPopUpWinTitleSwitchTo) +
                            cashierDoingName +"\n"+ getString(R.string.string_generalPlsEnterPassword), null, null, null).setListener(new PasscodeDialog.DialogListener() {
                        @Override
                        public void centerBtn() {

                        }

                        @Override
                        public void leftBtn() {

                        }

                        @Override
                        public void rightBtn() {

                        }

                        @Override
                        public void fillContent(String content) {
                            // Called with the current entry; nothing is checked until it is six
                            // characters long. The stored password is compared as plain text
                            // first, and otherwise SecureKeyGenerator.verify decides, with any
                            // exception it throws counting as no match.
                            if (content.length() == 6) {
                                boolean isDecrypted = false;

                                if (cashierDoingPasscode.equals(content)) {
                                    isDecrypted = true; // 先檢查明碼
                                } else {
                                    try {
                                        isDecrypted = SecureKeyGenerator.verify(content);
                                    } catch (Exception e) {

                                    }
                                }

                                // The in-memory switch happens before the database write finishes,
                                // so refreshCashier and the broadcast already see the new cashier
                                // name.
                                if (isDecrypted) {
                                    passcodeDialog.dismiss();
                                    mainViewModel.POSProfile.cashier = cashierDoingName;
                                    mainViewModel.POSProfile.passcode = cashierDoingPasscode;
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            PosSysDatabase.getInstance(getApplicationContext()).informationDAO().setCashier(mainViewModel.POSProfile.cashier, mainViewModel.POSProfile.passcode);
                                        }
                                    }).start();

                                    refreshCashier();
                                    localBroadcastManager.sendBroadcast(new Intent("changeCashierLOCALBROADCAST"));
                                    Toast.makeText(mainActivity, getString(R.string.string_homeChangeCashierToastCashierNow) + cashierDoingName, Toast.LENGTH_SHORT).show();
                                } else {
                                    // A wrong entry shakes and clears the field so the next six
                                    // characters are checked again.
                                    Toast.makeText(mainActivity, getString(R.string.string_toastWrongPassword), Toast.LENGTH_SHORT).show();
                                    Animation shake = AnimationUtils.loadAnimation(mainActivity, R.anim.shake);
                                    passcodeDialog.mLayout.etPassword.startAnimation(shake);
                                    passcodeDialog.mLayout.etPassword.setText("");
                                }
                            }
                        }
                    });
                    passcodeDialog.show();
                } else {
                    Toast.makeText(getApplicationContext(), mainViewModel.POSProfile.cashier+" "+getString(R.string.string_homeChangeCashierToastIsAlreadyCashierNow), Toast.LENGTH_SHORT).show();
                }
            }
        };
        // set listener
        powerMenuCashier.setOnMenuItemClickListener(onMenuItemClickListener);

        // Shown centred on the decor root view, the same view whose width sized the menu.
        powerMenuCashier.showAtCenter(view);
    }

    private AppBarConfiguration mAppBarConfiguration;

    /**
     * On the kiosk cash input screen Up asks that fragment to confirm cancellation instead of
     * navigating. Elsewhere NavigationUI.navigateUp goes up, or opens the drawer at a top-level
     * destination, and super is the last fallback.
     */
    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);

        // 如果在 Kiosk Cash Input 页面，返回键应该显示取消确认对话框
        NavDestination currentDestination = navController.getCurrentDestination();
        // Searched among the nav host's children because the primary navigation fragment is not
        // used on this path.
        if (currentDestination != null && currentDestination.getId() == R.id.nav_kiosk_cash_input) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
            if (fragment instanceof NavHostFragment) {
                List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
                for (Fragment childFragment : childFragments) {
                    if (childFragment instanceof KioskCashInputFragment) {
                        ((KioskCashInputFragment) childFragment).requestCancel();
                        return true;
                    }
                }
            }
        }

        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    /**
     * Writes the cashier, passcode, counter-opening flag, closed number and last bill and on-hold
     * numbers from the in-memory profile onto the stored row, on a worker thread that the caller
     * waits for.
     */
    public void saveInfo() {
        final Thread[] threadSaveInfo = {null};
        threadSaveInfo[0] = new Thread(new Runnable() {
            @Override
            public void run() {
                InformationEntity infoEntity = PosSysDatabase.getInstance(getApplicationContext()).informationDAO().getInfo();
                infoEntity.cashier = mainViewModel.POSProfile.cashier;
                infoEntity.passcode = mainViewModel.POSProfile.passcode;
                infoEntity.counterOpening = mainViewModel.POSProfile.counterOpening;
                infoEntity.closedNo = mainViewModel.POSProfile.closedNo;
                infoEntity.lastBillNo = mainViewModel.POSProfile.lastBillNo;
                infoEntity.lastOnHoldNo = mainViewModel.POSProfile.lastOnHoldNo;

                PosSysDatabase.getInstance(getApplicationContext()).informationDAO().update(infoEntity);
            }
        });
        threadSaveInfo[0].start();
        try {
            threadSaveInfo[0].join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Performs the same six-field write as saveInfo on the calling thread, without starting or
     * joining a new thread.
     */
    public void saveInfoNoThread() {
        InformationEntity infoEntity = PosSysDatabase.getInstance(getApplicationContext()).informationDAO().getInfo();
        infoEntity.cashier = mainViewModel.POSProfile.cashier;
        infoEntity.passcode = mainViewModel.POSProfile.passcode;
        infoEntity.counterOpening = mainViewModel.POSProfile.counterOpening;
        infoEntity.closedNo = mainViewModel.POSProfile.closedNo;
        infoEntity.lastBillNo = mainViewModel.POSProfile.lastBillNo;
        infoEntity.lastOnHoldNo = mainViewModel.POSProfile.lastOnHoldNo;

        PosSysDatabase.getInstance(getApplicationContext()).informationDAO().update(infoEntity);
    }

    /**
     * When the launcher is not registered yet, the callback at once gets a failed BmmbAppResult
     * and nothing is launched. Otherwise the callback replaces any pending one and the result
     * arrives through the launcher registered in onCreate.
     */
    public void launchBmmbPayment(Intent intent, BmmbResultCallback callback) {
        if (bmmbPaymentLauncher == null) {
            if (callback != null) {
                callback.onBmmbResult(new BmmbAppResult(false, "BMMB launcher not ready", "", ""));
            }
            return;
        }
        pendingBmmbCallback = callback;
        bmmbPaymentLauncher.launch(intent);
    }

    /**
     * Drops the pending callback; a result that still arrives is parsed and then discarded because
     * no callback is set.
     */
    public void cancelPendingBmmbPayment() {
        pendingBmmbCallback = null;
    }

    /**
     * Assigned in onCreate before loadInfo and the receivers use it.
     */
    public LocalBroadcastManager localBroadcastManager;
    /**
     * Login launcher registered in loadInfo only when no activation row exists; reused for each
     * retry and cleared after a successful login.
     */
    ActivityResultLauncher<Intent> intentActivityResultLauncher ;
    /**
     * On a fresh start it marks the app expired and not activated, reads the stored row on a
     * joined worker thread and, with a row, sets the profile, logo, license state and silent
     * server refresh. With no row, LoginActivity opens and reopens until it returns RESULT_OK with
     * an Information JSON. A recreated activity only refreshes the header, because restoreData
     * already loaded the profile; a second display is set up at the end in both cases.
     */
    public void loadInfo(Bundle savedInstanceState) {
        final Thread[] threadADetermine = {null};
        long loadStartMs = startTiming();
        logStartupStep("loadInfo begin", loadStartMs);
        if (savedInstanceState == null) {
            // Defaults stay pessimistic until the row is read and the license is checked.
            mainViewModel.expired = true;
            mainViewModel.hardExpired = true;
            mainViewModel.activated = false;
            threadADetermine[0] = new Thread(new Runnable() {
                @Override
                public void run() {
                    long dbStartMs = startTiming();
                    InformationEntity info = PosSysDatabase.getInstance(getApplicationContext()).informationDAO().getInfo();
                    logStartupStep("loadInfo informationDAO.getInfo", dbStartMs);
                    if (info != null) {
                        mainViewModel.activated = true;
                        mainViewModel.POSProfile = info;
                        AuthBackupManager.save(getApplicationContext(), info.productId,
                                info.counterId, info.token, info.activateLicenseServerURL,
                                info.company);
                        mainViewModel.companyLogo = new BitmapUtils().getBitmap("companyLogo.jpg", getBaseContext());
                        if (mainViewModel.companyLogo != null) {
                            mainImageView.setImageBitmap(mainViewModel.companyLogo);
                        } else {
                            mainViewModel.POSProfile.hasLogo = false;
                        }
                        MainActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mainTitleTextView.setText(mainViewModel.POSProfile.company);
                                mainTextView.setText("CounterID : "+mainViewModel.POSProfile.counterId);
                            }
                        });
                        // The stored key is checked before the network refresh; only INVALID opens
                        // a dialog at once, while the other warning states wait for the refresh
                        // result.
                        LicenseState startupLicenseState = updateLicenseState(info.licenseKey);
                        if (startupLicenseState == LicenseState.INVALID) {
                            showLicenseDialogForState(startupLicenseState);
                        }
                        // 后台静默同步服务器数据；若启动时处于即将到期/宽限期/阻断状态，
                        // 同步完成后按最新状态弹窗。
                        try {
                            // needsForcedDialog keeps the startup state; once the silent refresh
                            // ends, lastLicenseState is shown unless it became NORMAL. Example:
                            // startup GRACE and a renewed reply gives NORMAL and no dialog, while
                            // startup GRACE and a failed request keeps GRACE and shows the grace
                            // dialog.
                            boolean needsForcedDialog = (startupLicenseState == LicenseState.EXPIRING
                                    || startupLicenseState == LicenseState.GRACE
                                    || startupLicenseState == LicenseState.HARD_BLOCKED);
                            autoActivateFromServerSilent(() -> {
                                MainActivity.this.runOnUiThread(() -> {
                                    if (needsForcedDialog) {
                                        LicenseState latestState = MainActivity.this.lastLicenseState;
                                        if (latestState != LicenseState.NORMAL) {
                                            showLicenseDialogForState(latestState);
                                        }
                                    }
                                });
                            });
                        } catch (Exception e) {
                            // If starting the refresh throws, the startup state is shown directly;
                            // INVALID is skipped because its dialog was already shown above.
                            Log.e("autoActivate", "startup silent auto-activate crashed prevented", e);
                            // 同步发起失败时，按启动时的状态提示收银员
                            if (startupLicenseState != LicenseState.NORMAL
                                    && startupLicenseState != LicenseState.INVALID) {
                                showLicenseDialogForState(startupLicenseState);
                            }
                        }
                        localBroadcastManager.sendBroadcast(new Intent("loadInfoDoneLOCALBROADCAST"));
                        
                        // 主动更新同步资料菜单可见性（如果 POSProfile 已设置）
                        if (mainViewModel.POSProfile != null) {
                            MainActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        updateSyncDataMenuVisibility();
                                        updateKioskMenuVisibility();
                                    } catch (Exception e) {
                                        Log.e("LoadInfo", "run: ", e);
                                    }
                                }
                            });
                        }
                    } else {
                        mainViewModel.activated = false;
                    }
                    logStartupStep("loadInfo db thread done", dbStartMs);
                }
            });
            threadADetermine[0].start();
            try {
                threadADetermine[0].join();
                logStartupStep("loadInfo db thread joined", loadStartMs);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // The login launcher is registered here because loadInfo is called from onCreate,
            // before the activity is started, which registerForActivityResult requires.
            if (!mainViewModel.activated){
                MainActivity ac = this;
                intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                        new ActivityResultCallback<ActivityResult>() {
                            @Override
                            public void onActivityResult(ActivityResult o) {
                                Log.d("No Activate","onActivityResult");
                                // The profile comes back as JSON in the "Information" extra and is
                                // parsed with Gson; the cashier, payment and printer lists then
                                // load on three separate threads that are not joined.
                                if (o.getData() != null && o.getResultCode() == Activity.RESULT_OK) {
                                    mainViewModel.activated = true;
                                    String info_json_string = o.getData().getStringExtra("Information");
                                    Gson gson = new Gson();
                                    mainViewModel.POSProfile = gson.fromJson(info_json_string, InformationEntity.class);

                                    // get user/cashier list
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mainViewModel.userCashier = PosSysDatabase.getInstance(getApplicationContext()).userDAO().findUserByLoginId(mainViewModel.POSProfile.cashier);
                                        }
                                    }).start();
                                    // get payment list
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mainViewModel.paymentsList = new ArrayList<>(PosSysDatabase.getInstance(getApplicationContext()).paymentsDAO().getAll());
                                        }
                                    }).start();
                                    // get printer list
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ArrayList<PrinterEntity> printerEntityArrayList = new ArrayList<>(PosSysDatabase.getInstance(getApplicationContext()).printerDAO().getAll());
                                            mainViewModel.printerList = new ArrayList<>();
                                            for (PrinterEntity entity: printerEntityArrayList) {
                                                mainViewModel.printerList.add(new GeneralPrinter(entity));
                                            }
                                        }
                                    }).start();
                                    if (mainViewModel.POSProfile.hasLogo) {
                                        mainViewModel.companyLogo = new BitmapUtils().getBitmap("companyLogo.jpg", getBaseContext());
                                        if (mainViewModel.companyLogo != null) {
                                            mainImageView.setImageBitmap(mainViewModel.companyLogo);
                                        } else {
                                            mainViewModel.POSProfile.hasLogo = false;
                                        }
                                    }
                                    
                                    // 在设置 POSProfile 后，立即更新同步资料菜单可见性
                                    if (mainViewModel.POSProfile != null) {
                                        MainActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    updateSyncDataMenuVisibility();
                                                    updateKioskMenuVisibility();
                                                } catch (Exception e) {
                                                    Log.e("LoadInfo", "run: ", e);
                                                }
                                            }
                                        });
                                    }
                                    CommonConfetti.rainingConfetti((ViewGroup) findViewById(android.R.id.content), new int[]{ContextCompat.getColor(getApplicationContext(), R.color.blb_green),
                                                    ContextCompat.getColor(getApplicationContext(), R.color.blb_green_bright),
                                                    ContextCompat.getColor(getApplicationContext(), R.color.blb_purple),
                                                    ContextCompat.getColor(getApplicationContext(), R.color.blb_orange)})
                                            .oneShot();
                                    // With a linked server all twelve table downloads start at
                                    // once here, unlike the time-spaced batches of the sync-all
                                    // menu.
                                    if (mainViewModel.POSProfile.linkServer) {
                                        updateUsers();
                                        updatePayments();
                                        updateProduct();
                                        updateTax();
                                        updateBarcode();
                                        updateStockGroup();
                                        updatePromotions();
                                        updatePriceTag();
                                        updateCustomers();
                                        updateCategory();
                                        updateCategoryProduct();
                                        updateTemplate();
                                    }
                                    MainActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mainTitleTextView.setText(mainViewModel.POSProfile.company);
                                            mainTextView.setText("CounterID : "+mainViewModel.POSProfile.counterId);
                                        }
                                    });
                                    // checkLicense shows any non-normal state at once, unlike the
                                    // startup path, which waits for the silent refresh.
                                    checkLicense(mainViewModel.POSProfile.licenseKey);
                                    localBroadcastManager.sendBroadcast(new Intent("loadInfoDoneLOCALBROADCAST"));
                                    intentActivityResultLauncher = null;
                                } else {
                                  // A cancelled login or a result without data relaunches login
                                  // with the same launcher, so the login screen reappears until it
                                  // returns RESULT_OK with data.
                                  Toast.makeText(getApplicationContext(), "Retry Login" , Toast.LENGTH_SHORT).show();
                                  Intent loginIntent = new Intent(ac, LoginActivity.class);
                                  intentActivityResultLauncher.launch(loginIntent);
                              }
                            }
                        }
                );
                Intent intent = new Intent(this, LoginActivity.class);
                intentActivityResultLauncher.launch(intent);
            } else {
                // get user/cashier list
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The cashier and payment list threads are not joined, so these fields
                        // fill in after loadInfo returns.
                        mainViewModel.userCashier = PosSysDatabase.getInstance(getApplicationContext()).userDAO().findUserByLoginId(mainViewModel.POSProfile.cashier);
                    }
                }).start();
                // get payment list
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mainViewModel.paymentsList = new ArrayList<>(PosSysDatabase.getInstance(getApplicationContext()).paymentsDAO().getAll());
                    }
                }).start();
                // get printer list
                final Thread[] threadGetPrinterList = {null};
                threadGetPrinterList[0] = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<PrinterEntity> printerEntityArrayList = new ArrayList<>(PosSysDatabase.getInstance(getApplicationContext()).printerDAO().getAll());
                        mainViewModel.printerList = new ArrayList<>();
                        for (PrinterEntity entity: printerEntityArrayList) {
                            mainViewModel.printerList.add(new GeneralPrinter(entity));
                        }
                    }
                });
                // The printer list is built only when the view model has none yet; an existing
                // list and its printer objects are kept.
                if (mainViewModel.printerList == null) {
                    threadGetPrinterList[0].start();
                }
            }
            // A fresh start resets the remembered tab to the counter tab.
            mainViewModel.lastTab = CounterValue.CounterTab;
        } else {
            // Recreated activity: restoreData already loaded POSProfile, so only the logo and
            // header texts are refreshed here.
            mainViewModel.companyLogo = new BitmapUtils().getBitmap("companyLogo.jpg", getBaseContext());
            if (mainViewModel.companyLogo != null) {
                mainImageView.setImageBitmap(mainViewModel.companyLogo);
            } else {
                mainViewModel.POSProfile.hasLogo = false;
            }
            MainActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mainTitleTextView.setText(mainViewModel.POSProfile.company);
                    mainTextView.setText("CounterID : "+mainViewModel.POSProfile.counterId);
                }
            });
        }
        // Only the second display in the list is used and any further displays are ignored; the
        // logo is copied to the presentation only when hasLogo is true.
        if (dualScreen) {
            final DisplayManager displayManager = (DisplayManager) this.getSystemService(Context.DISPLAY_SERVICE);
            final Display[] displays = displayManager.getDisplays(); // 返回索引0的第一个display就是原有手机主屏，第二个就是你外接的屏幕，以此类推.
            MainPresentation presentation = null;
            if (displays.length >= 2) {
                Display newDisplay = displays[1];
                presentation = new MainPresentation(this, newDisplay);
                presentation.show();
                mainPresentation = presentation;
                if (mainViewModel.POSProfile.hasLogo) {
                    presentation.imageView.setImageBitmap(mainViewModel.companyLogo);
                }
                Log.d("Main Presentation", "show dual screen");
            } else {
                Log.d("Main Presentation", "just one screen");
            }
        }
        logStartupStep("loadInfo end", loadStartMs);
    }
    // update form database
    public void updateProduct() {
        // Each update method delegates one table download to DownloadTable with this activity as
        // context.
        DownloadTable.updateProduct(this);
    }
    public void updateUsers() {
        DownloadTable.updateUsers(this);
    }
    public void updatePayments() {
        DownloadTable.updatePayments(this);
    }
    public void updateTax() {
        DownloadTable.updateTax(this);
    }
    public void updatePromotions() {
        DownloadTable.updatePromotions(this);
    }
    public void updatePriceTag() {
        DownloadTable.updatePriceTag(this);
    }
    public void updateStockGroup() {
        DownloadTable.updateStockGroup(this);
    }
    public void updateBarcode() {
        DownloadTable.updateBarcode(this);
    }
    public void updateCustomers() {
        DownloadTable.updateCustomers(this);
    }
    // product grid tab
    public void updateCategory() {
        DownloadTable.updateCategory(this);
    }
    public void updateCategoryProduct() {
        DownloadTable.updateCategoryProduct(this);
    }
    public void updateTemplate() {
        DownloadTable.updateTemplate(this);
    }

    private ViewModelProvider viewModelProvider;
    // 下載產品圖片
    public void downloadProductImages() {
        DownloadTable.downloadProductImages(this);
    }

    /**
     * Collects scanner keystrokes on the bill and kiosk pick screens: on key down, letters and
     * digits are appended and still passed on, and Enter sends the buffer to handlerScan, clears
     * it and is consumed. Keys 1, 2, 3 then Enter give handlerScan("123"); other characters such
     * as '-' are neither buffered nor consumed.
     */
    @Override
    public boolean dispatchKeyEvent(@NonNull KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main).getChildFragmentManager().getPrimaryNavigationFragment();
            if (fragment instanceof BillFragment) {
                // billingFragmentContainer is non-null only in the layout with an embedded list;
                // if that list's search field holds focus, keys pass straight through unbuffered
                // so typing there is not taken as a scan.
                if (((BillFragment) fragment).binding.billingFragmentContainer != null) {
                    Log.d("dispatchKeyEvent", "big screen");
                    Fragment currentFrag = fragment.getChildFragmentManager().findFragmentById(R.id.billing_fragmentContainer);
                    if (currentFrag != null) {
                        Log.d("dispatchKeyEvent", "currentFrag 是 " + currentFrag.getClass().getName());
                    }
                    if (currentFrag instanceof ProductListFragment ) {
                        Log.d("dispatchKeyEvent", "ProductListFragment");
                        if (((ProductListFragment) currentFrag).binding.searchProduct.findFocus() != null) {
                            Log.d("dispatchKeyEvent", "searchProduct.isFocused()");
                            return super.dispatchKeyEvent(event);
                        }
                    }
                }
                // getUnicodeChar returns 0 for keys with no character, and char 0 is not a letter
                // or digit, so such keys are not buffered.
                char pressedKey = (char) event.getUnicodeChar();
                if (Character.isLetterOrDigit(pressedKey)) {
                    scannerInput.append(pressedKey);
                    return super.dispatchKeyEvent(event);
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                    // Enter with an empty buffer still calls handlerScan with "".
                    String data = scannerInput.toString();

                    scannerInput.setLength(0);

                    ((BillFragment) fragment).handlerScan(data);

                    return true;
                }
            } else if (fragment instanceof KioskPickFragment) {
                // Kiosk Pick 页面也需要处理扫描枪的键盘事件
                char pressedKey = (char) event.getUnicodeChar();
                // Same buffering as the bill screen, without the search-field exception.
                if (Character.isLetterOrDigit(pressedKey)) {
                    scannerInput.append(pressedKey);
                    return super.dispatchKeyEvent(event);
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    String data = scannerInput.toString();
                    scannerInput.setLength(0);
                    ((KioskPickFragment) fragment).handlerScan(data);
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 根据 mposkey 与 expireDate 计算 license 状态。
     * 不弹窗，只更新 expired / hardExpired 以及 lastLicenseState / lastLicenseDialog* 字段。
     */
    public LicenseState updateLicenseState(String mposkeyEncrypted) {
        // Rebuilds the expected key from the profile, compares it with the stored one, then places
        // today against the expiry date. It sets expired and hardExpired plus the last state,
        // title and content and returns the state without showing anything; with no profile it
        // returns INVALID and changes nothing.
        if (mainViewModel == null || mainViewModel.POSProfile == null) {
            return LicenseState.INVALID;
        }
        String linkserver = "";
        // The linkServer part is "1" or "0" followed by 31 zeros, 32 characters in all.
        if (mainViewModel.POSProfile.linkServer) linkserver += "1"; else linkserver += "0";
        for (int i = 0; i < 31; i++) linkserver += "0";
        // The expected key is the SHA-256 of a fixed prefix followed by expireDate, productId,
        // counterId, company and the 32-character linkServer part, joined with "-". Changing any
        // of those fields changes the hash, and a null field enters the string as "null".
        String mposkey = Hash.getSHA256StrJava(
                "LICENSE_SALT_PLACEHOLDER-"+
                        mainViewModel.POSProfile.expireDate+"-"+
                        mainViewModel.POSProfile.productId+"-"+
                        mainViewModel.POSProfile.counterId+"-"+
                        mainViewModel.POSProfile.company+"-"+
                        linkserver
        );
        // A mismatch sets both flags and the INVALID state before any date is looked at.
        if (!mposkey.equals(mposkeyEncrypted)){
            mainViewModel.expired = true;
            mainViewModel.hardExpired = true;
            lastLicenseState = LicenseState.INVALID;
            lastLicenseDialogTitle = getString(R.string.string_hintLicenseInvalidTitle);
            lastLicenseDialogContent = getString(R.string.string_hintLicenseInvalidContent);
            return lastLicenseState;
        }

        // 规范化为午夜
        java.util.Calendar todayCal = java.util.Calendar.getInstance();
        // Today and the expiry are both cut to midnight, so whole-day comparisons ignore the time
        // of day.
        todayCal.set(java.util.Calendar.HOUR_OF_DAY, 0);
        todayCal.set(java.util.Calendar.MINUTE, 0);
        todayCal.set(java.util.Calendar.SECOND, 0);
        todayCal.set(java.util.Calendar.MILLISECOND, 0);

        java.util.Calendar expireCal;
        try {
            // The expiry must parse as yyyy/MM/dd in the device time zone; a value that fails to
            // parse blocks the same way as an expiry past its grace month.
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
            format.setTimeZone(java.util.TimeZone.getDefault());
            Date expireDate = format.parse(mainViewModel.POSProfile.expireDate);
            if (expireDate == null) throw new ParseException("null", 0);
            expireCal = java.util.Calendar.getInstance();
            expireCal.setTime(expireDate);
            expireCal.set(java.util.Calendar.HOUR_OF_DAY, 0);
            expireCal.set(java.util.Calendar.MINUTE, 0);
            expireCal.set(java.util.Calendar.SECOND, 0);
            expireCal.set(java.util.Calendar.MILLISECOND, 0);
        } catch (ParseException e) {
            Log.d("checkLicense", "expireDate parse failed: " + e);
            mainViewModel.expired = true;
            mainViewModel.hardExpired = true;
            lastLicenseState = LicenseState.HARD_BLOCKED;
            lastLicenseDialogTitle = getString(R.string.string_hintLicenseExpiredTitle);
            lastLicenseDialogContent = getString(R.string.string_hintLicenseBlockedContent);
            return lastLicenseState;
        }

        // Two windows are derived from the expiry E: warnings start at E minus LICENSE_WARN_DAYS
        // (30) days, and grace ends one calendar month after E.
        java.util.Calendar graceWindowEnd = (java.util.Calendar) expireCal.clone();
        graceWindowEnd.add(java.util.Calendar.MONTH, 1);
        java.util.Calendar expiringWindowStart = (java.util.Calendar) expireCal.clone();
        expiringWindowStart.add(java.util.Calendar.DATE, -LICENSE_WARN_DAYS);

        // Before E-30 the state is NORMAL; from E-30 to E inclusive it is EXPIRING, with daysLeft
        // 30 on E-30 and 0 on E itself; after E and before the grace end it is GRACE; from the
        // grace end on it is HARD_BLOCKED.
        if (todayCal.before(expiringWindowStart)) {
            mainViewModel.expired = false;
            mainViewModel.hardExpired = false;
            lastLicenseState = LicenseState.NORMAL;
            lastLicenseDialogTitle = "";
            lastLicenseDialogContent = "";
        } else if (!todayCal.after(expireCal)) {
            mainViewModel.expired = false;
            mainViewModel.hardExpired = false;
            long daysLeft = Math.max(0, (expireCal.getTimeInMillis() - todayCal.getTimeInMillis()) / (1000L * 60 * 60 * 24));
            lastLicenseState = LicenseState.EXPIRING;
            lastLicenseDialogTitle = getString(R.string.string_hintLicenseExpiringTitle);
            lastLicenseDialogContent = getString(R.string.string_hintLicenseExpiringContent1)
                    + daysLeft + getString(R.string.string_hintLicenseExpiringContent2);
        } else if (todayCal.before(graceWindowEnd)) {
            mainViewModel.expired = true;
            mainViewModel.hardExpired = false;
            // Grace days left are never shown below 1; on the last grace day the difference is 1.
            long daysLeft = Math.max(1, (graceWindowEnd.getTimeInMillis() - todayCal.getTimeInMillis()) / (1000L * 60 * 60 * 24));
            lastLicenseState = LicenseState.GRACE;
            lastLicenseDialogTitle = getString(R.string.string_hintLicenseExpiredTitle);
            lastLicenseDialogContent = getString(R.string.string_hintLicenseGraceContent1)
                    + daysLeft + getString(R.string.string_hintLicenseGraceContent2);
        } else {
            // Past the grace month both flags are set, the same outcome as an unparseable expiry.
            mainViewModel.expired = true;
            mainViewModel.hardExpired = true;
            lastLicenseState = LicenseState.HARD_BLOCKED;
            lastLicenseDialogTitle = getString(R.string.string_hintLicenseExpiredTitle);
            lastLicenseDialogContent = getString(R.string.string_hintLicenseBlockedContent);
        }
        return lastLicenseState;
    }

    /** 在 UI 线程弹 dialog（若 state 需要提示）。 */
    public void showLicenseDialogForState(final LicenseState state) {
        // Uses the title and content left by the most recent updateLicenseState, so it must follow
        // that call. INVALID gets only an OK button; every other non-normal state also gets a
        // Refresh button.
        if (state == LicenseState.NORMAL) return;
        final boolean longForHardBlocked = (state != LicenseState.INVALID);
        final String title = lastLicenseDialogTitle;
        final String content = lastLicenseDialogContent;
        runOnUiThread(() -> showLicenseWarningDialog(title, content, longForHardBlocked));
    }

    /**
     * 计算 license 状态并按需弹窗。
     */
    public void checkLicense(String mposkeyEncrypted) {
        // Recomputes the state from the given key and shows the matching dialog when the state is
        // not NORMAL.
        LicenseState st = updateLicenseState(mposkeyEncrypted);
        showLicenseDialogForState(st);
    }

    /**
     * The confirm colour is the theme's colorPrimaryLight, falling back to blb_green, written as
     * "#RRGGBB" with the alpha masked off, so 0xFF4CAF50 becomes "#4CAF50". With canRefresh the
     * confirm button reads Refresh and re-runs auto-activation in the REFRESH context, and a grey
     * cancel button reads OK.
     */
    private void showLicenseWarningDialog(String title, String content, boolean canRefresh) {
        Sweetalert sAlert = new Sweetalert(this, 3)
                .setTitleText(title)
                .setContentText(content);
        int[] attrs = {R.attr.colorPrimaryLight};
        TypedValue typedValue = new TypedValue();
        String hexColor;
        if (getTheme().resolveAttribute(attrs[0], typedValue, true)) {
            hexColor = String.format("#%06X", (0xFFFFFF & typedValue.data));
        } else {
            hexColor = String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(this, R.color.blb_green)));
        }
        if (canRefresh) {
            sAlert.setConfirmText(getString(R.string.string_generalRefresh));
            sAlert.setConfirmClickListener(sweetalert -> {
                sweetalert.dismissWithAnimation();
                autoActivateRefresh();
            });
            sAlert.setCancelText(getString(R.string.string_generalOK));
            sAlert.setCancelClickListener(sweetalert -> sweetalert.dismissWithAnimation());
            sAlert.showCancelButton(true);
            sAlert.setCancelButtonBackgroundColor("#AAAAAA");
        } else {
            sAlert.setConfirmText(getString(R.string.string_generalOK));
            sAlert.setConfirmClickListener(sweetalert -> sweetalert.dismissWithAnimation());
        }
        sAlert.setConfirmButtonBackgroundColor(hexColor);
        sAlert.showConfirmButton(true);
        sAlert.show();
    }

    /** 弹出已过期锁定对话框。 */
    public void showHardBlockDialog() {
        // Posted to the UI thread, so it can be called from any thread; the dialog uses the fixed
        // expired texts and offers Refresh.
        runOnUiThread(() -> {
            showLicenseWarningDialog(
                    getString(R.string.string_hintLicenseExpiredTitle),
                    getString(R.string.string_hintLicenseBlockedContent),
                    true);
        });
    }
    /**
     * Saves the selected Bluetooth printer address, "" when none is selected, the printer name and
     * both license flags; restoreData reads back the flags and the printer name.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        if (BluetoothPrinter.selectedDevice == null) {
            outState.putString("selectedDeviceAddress", "");
        } else {
            outState.putString("selectedDeviceAddress", BluetoothPrinter.selectedDevice.getDevice().getAddress());
        }
        outState.putBoolean("expired", mainViewModel.expired);
        outState.putBoolean("hardExpired", mainViewModel.hardExpired);
        outState.putString("selectedPrinterDeviceName", BluetoothPrinter.selectedPrinterDeviceName);
    }

    /**
     * Only for a recreated activity: reloads the profile, cashier, payments and, if missing,
     * printers on a worker thread while the license flags and printer name come back from the
     * bundle on the main thread, then waits for the thread.
     */
    private void restoreData(Bundle savedInstanceState) {
        final Thread[] restoreThread = {null};
        long restoreStartMs = startTiming();
        logStartupStep("restoreData begin", restoreStartMs);
        if (savedInstanceState == null) { // savedInstanceState is null when the app is first launched
            logStartupStep("restoreData skipped", restoreStartMs);
            return;
        }

        restoreThread[0] = new Thread(new Runnable() {
            @Override
            public void run() {
                long dbStartMs = startTiming();
                InformationEntity info = PosSysDatabase.getInstance(getApplicationContext()).informationDAO().getInfo();
                logStartupStep("restoreData informationDAO.getInfo", dbStartMs);
                if (info != null) {
                    mainViewModel.activated = true;
                    mainViewModel.POSProfile = info;
                } else {
                    mainViewModel.activated = false;
                }

                // get user/cashier list
                mainViewModel.userCashier = PosSysDatabase.getInstance(getApplicationContext()).userDAO().findUserByLoginId(mainViewModel.POSProfile.cashier);
                // get payment list
                mainViewModel.paymentsList = new ArrayList<>(PosSysDatabase.getInstance(getApplicationContext()).paymentsDAO().getAll());
                // get printer list
                if (mainViewModel.printerList == null) {
                    ArrayList<PrinterEntity> printerEntityArrayList = new ArrayList<>(PosSysDatabase.getInstance(getApplicationContext()).printerDAO().getAll());
                    mainViewModel.printerList = new ArrayList<>();
                    for (PrinterEntity entity: printerEntityArrayList) {
                        mainViewModel.printerList.add(new GeneralPrinter(entity));
                    }
                }
            }
        });
        restoreThread[0].start();
        mainViewModel.expired = savedInstanceState.getBoolean("expired");
        // A missing hardExpired key counts as blocked, while a missing expired key counts as not
        // expired.
        mainViewModel.hardExpired = savedInstanceState.getBoolean("hardExpired", true);
        BluetoothPrinter.selectedPrinterDeviceName = savedInstanceState.getString("selectedPrinterDeviceName");

        try {
            restoreThread[0].join();
            logStartupStep("restoreData thread joined", restoreStartMs);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        Log.d("lastBillNo", mainViewModel.POSProfile.lastBillNo);
    }

    /**
     * After recreation these screens are popped off on restore: once for most of them and twice
     * for ProductGridFragment.
     */
    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Fragment primaryFragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main).getChildFragmentManager().getPrimaryNavigationFragment();

        if (primaryFragment instanceof ProductListFragment) {
            navController.popBackStack();
        } else if (primaryFragment instanceof CategoryGridFragment) {
            navController.popBackStack();
        } else if (primaryFragment instanceof ProductGridFragment) {
            popBackTwice();
        } else if (primaryFragment instanceof TemplateListFragment) {
            navController.popBackStack();
        } else if (primaryFragment instanceof CustomerListFragment) {
            navController.popBackStack();
        } else if (primaryFragment instanceof ProductListMgmtFragment) {
            navController.popBackStack();
        } else if (primaryFragment instanceof SettlementFragment) {
            navController.popBackStack();
        }
    }




    /**
     * Two single pops in a row; each pops whatever destination is on top at that moment.
     */
    public void popBackTwice() {
        navController.popBackStack();
        navController.popBackStack();
    }


    /**
     * Leaves the screen on top with one pop, then opens the result screen; the NavOptions pop the
     * stack down to nav_eInvoiceSubmissionPreview, keeping it, when that entry is still present.
     */
    public void eInvoiceSubmissionPreviewToSubmissionResult() {
        // back to bill/counter
        navController.popBackStack();
        // direct to EInvoice Submission Result
        Bundle bundle = new Bundle();
        navController.navigate(R.id.nav_eInvoiceSubmissionResult, bundle, new NavOptions.Builder().setPopUpTo(R.id.nav_eInvoiceSubmissionPreview, false).build());
    }

    /**
     * Pops the invoice, then opens an empty bill ("new Bill", OnHold false) with the stack popped
     * to nav_counter, so the new bill sits directly on the counter.
     */
    public void newBillFromInvoice() {
        // back to counter
        navController.popBackStack();
        // direct to bill
        Bundle bundle = new Bundle();
        bundle.putString("BillView", "new Bill");
        bundle.putBoolean("OnHold", false);
        navController.navigate(R.id.nav_bill, bundle, new NavOptions.Builder().setPopUpTo(R.id.nav_counter, false).build());
    }

    /**
     * Same pop-then-open sequence as newBillFromInvoice, starting from the calculator screen.
     */
    public void newBillFromCalculatorMode() {
        // back to counter but delete current fragment in back stack
        navController.popBackStack();
        // direct to bill
        Bundle bundle = new Bundle();
        bundle.putString("BillView", "new Bill");
        bundle.putBoolean("OnHold", false);
        navController.navigate(R.id.nav_bill, bundle, new NavOptions.Builder().setPopUpTo(R.id.nav_counter, false).build());
    }

    public void cashDealToInvoice(String billNo) {
        cashDealToInvoice(billNo, false, 0d, 0d, 0d);
    }

    public void cashDealToInvoice(String billNo, double cashSummaryAmount, double cashSummaryReceived, double cashSummaryChange) {
        cashDealToInvoice(billNo, true, cashSummaryAmount, cashSummaryReceived, cashSummaryChange);
    }

    /**
     * Pops two screens, then opens the invoice with AutoPrint set; the cash summary extras are
     * added only by the cash-payment overload, and the stack is popped to nav_counter first.
     */
    private void cashDealToInvoice(String billNo, boolean fromCashPaymentSuccess, double cashSummaryAmount, double cashSummaryReceived, double cashSummaryChange) {
        // back to counter
        navController.popBackStack();
        navController.popBackStack();
        // direct to invoice
        Bundle bundle = new Bundle();
        bundle.putString("billNo", billNo);
        bundle.putBoolean("AutoPrint", true);
        if (fromCashPaymentSuccess) {
            bundle.putBoolean("FromCashPaymentSuccess", true);
            bundle.putDouble("CashSummaryAmount", cashSummaryAmount);
            bundle.putDouble("CashSummaryReceived", cashSummaryReceived);
            bundle.putDouble("CashSummaryChange", cashSummaryChange);
        }
        navController.navigate(R.id.nav_invoice, bundle, new NavOptions.Builder().setPopUpTo(R.id.nav_counter, false).build());
    }

    /** Reference count for orientation lock to handle nested callers. */
    private int savedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR;
    /**
     * Counts nested lockOrientation calls; savedOrientation above holds the orientation to restore
     * and is also written by enableKioskMode outside this mutex.
     */
    private int orientationLockCount = 0;
    private final Object orientationLockMutex = new Object();

    /**
     * Only the first caller records the current requested orientation and locks; nested callers
     * only increment. Two syncs at once give a count of 2, so the first unlock keeps the lock and
     * the second restores.
     */
    public void lockOrientation() {
        synchronized (orientationLockMutex) {
            if (orientationLockCount == 0) {
                try {
                    savedOrientation = getRequestedOrientation();
                } catch (Exception e) {
                    savedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
                }
                try {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
                } catch (Exception ignore) {}
            }
            orientationLockCount++;
        }
    }

    /**
     * Extra unlocks are clamped at 0 and restore again. A saved LOCKED or UNSPECIFIED value is
     * replaced by FULL_USER, so the screen is not left locked by the restore.
     */
    public void unlockOrientation() {
        synchronized (orientationLockMutex) {
            if (orientationLockCount > 0) orientationLockCount--;
            if (orientationLockCount == 0) {
                int target = savedOrientation;
                if (target == ActivityInfo.SCREEN_ORIENTATION_LOCKED || target == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                    target = ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
                }
                try {
                    setRequestedOrientation(target);
                } catch (Exception ignore) {}
            }
        }
    }

    /**
     * Creates the provider on first use and returns the cached one afterwards, so onCreate and the
     * fragments share one MainActivityViewModel.
     */
    public ViewModelProvider getViewModelProvider() {
        if (viewModelProvider == null) {
            viewModelProvider = new ViewModelProvider(this);
            return viewModelProvider;
        } else {
            return viewModelProvider;
        }
    }

    /**
     * Reads the e-invoice profile on a worker thread and joins it, so the caller blocks; it
     * returns whatever the DAO returns.
     */
    public EInvoiceProfileEntity getEInvoiceProfile() {
        final Thread[] getEInvoiceProfileThread = {null};
        final EInvoiceProfileEntity[] entity = new EInvoiceProfileEntity[1];
        getEInvoiceProfileThread[0] = new Thread(new Runnable() {
            @Override
            public void run() {
                entity[0] = PosSysDatabase.getInstance(getApplicationContext()).eInvoiceProfileDAO().getInfo();
            }
        });
        getEInvoiceProfileThread[0].start();
        try {
            getEInvoiceProfileThread[0].join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        return entity[0];
    }

    public String getCounterId() {
        return mainViewModel.POSProfile.counterId;
    }

    public String getCashier() {
        return mainViewModel.POSProfile.cashier;
    }

    /**
     * Not joined: userCashier is replaced once the lookup finishes, and until then readers see the
     * previous user.
     */
    public void refreshCashier() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mainViewModel.userCashier = PosSysDatabase.getInstance(getApplicationContext()).userDAO().findUserByLoginId(mainViewModel.POSProfile.cashier);
            }
        }).start();
    }

    /**
     * Not joined: paymentsList is replaced with a fresh copy when the query finishes.
     */
    public void refreshPayments() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mainViewModel.paymentsList = new ArrayList<>(PosSysDatabase.getInstance(getApplicationContext()).paymentsDAO().getAll());
            }
        }).start();
    }

    /**
     * Disconnects every current printer first, then assigns a new list and fills it from the
     * database rows, one GeneralPrinter per row.
     */
    public void refreshPrinters() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mainViewModel.printerList != null) {
                    // 先断开连接防止内存泄漏
                    for (GeneralPrinter gp: mainViewModel.printerList) {
                        gp.disconnectDevice();
                    }
                }
                // get printer list
                ArrayList<PrinterEntity> printerEntityArrayList = new ArrayList<>(PosSysDatabase.getInstance(getApplicationContext()).printerDAO().getAll());
                mainViewModel.printerList = new ArrayList<>();
                for (PrinterEntity entity: printerEntityArrayList) {
                    mainViewModel.printerList.add(new GeneralPrinter(entity));
                }
            }
        }).start();
    }
    /**
     * Counts nested lockDrawer calls: the drawer is locked closed on 0 to 1, unlocked only on 1 to
     * 0, and extra unlocks are clamped at 0.
     */
    private int drawerLock = 0;
    public void lockDrawer() {
        try {
            if (drawerLock == 0){
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
            drawerLock++;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void unlockDrawer() {
        try {
            if (drawerLock == 1){
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
            drawerLock--;
            if (drawerLock <= 0) {
                drawerLock = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Kiosk模式相关方法
    /** 当前是否处于 Kiosk 模式。 */
    private boolean isKioskMode = false;
    
    /**
     * isKioskMode flips at once, so key handling and the menu choice change right away, while the
     * UI work is posted: orientation lock, full-screen immersive flags, a listener that re-hides
     * the bars whenever FULLSCREEN is cleared, and a rebuild into the kiosk menu.
     */
    public void enableKioskMode() {
        if (isKioskMode) {
            return;
        }
        isKioskMode = true;
        
        // 在UI线程执行Kiosk模式设置
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 锁定屏幕方向
                savedOrientation = getRequestedOrientation();
                // Locks directly, without the reference count used by lockOrientation.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

                // 隐藏系统UI（状态栏和导航栏）
                View decorView = getWindow().getDecorView();
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                decorView.setSystemUiVisibility(uiOptions);

                // 监听系统UI可见性变化，确保UI隐藏
                decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        // The system clears FULLSCREEN when the bars are revealed; the same flags
                        // are set again whenever that bit is found cleared.
                        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                            decorView.setSystemUiVisibility(uiOptions);
                        }
                    }
                });
                
                // 重新加载菜单以显示 Kiosk 菜单
                invalidateOptionsMenu();
            }
        });
    }


    /**
     * Posts the restore to the UI thread: hides the countdown, restores the saved orientation,
     * shows the system bars, removes the visibility listener and rebuilds the main menu.
     */
    public void disableKioskMode() {
        if (!isKioskMode) {
            return;
        }
        isKioskMode = false;
        
        // 在UI线程执行Kiosk模式恢复
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 隐藏Kiosk 倒计时显示
                hideKioskTimeoutCountdown();
                
                // 恢复屏幕方向
                if (savedOrientation != ActivityInfo.SCREEN_ORIENTATION_LOCKED && savedOrientation >= 0) {
                    // A saved LOCKED value or a negative one such as UNSPECIFIED (-1) is replaced
                    // by FULL_SENSOR.
                    setRequestedOrientation(savedOrientation);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                }

                // 显示系统UI
                View decorView = getWindow().getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                decorView.setOnSystemUiVisibilityChangeListener(null);
                
                // 重新加载菜单以恢复主菜单
                invalidateOptionsMenu();
            }
        });
    }

    /**
     * 退出 Kiosk 模式，需要输入cashier passcode
     * 不会清空数据，直接返回到首页(counter)
     * 如果 auto_counter_enabled = true 且 counterOpening = true，则标记 shouldShowCloseCounterAfterExit
     */
    public void exitKioskMode() {
        // 获取当前cashier的passcode
        String cashierPasscode = mainViewModel.POSProfile.passcode;
        
        // 检查是否需要在退出时显示关账弹窗
        boolean autoCounterEnabled = getAutoCounterSetting();
        
        // 创建 PasscodeDialog
        if (passcodeDialog != null) {
            passcodeDialog.dismiss();
        }
        
        // Uses the same six-character check as changeCashier against the current cashier's
        // passcode. On success both branches exit kiosk mode; shouldShowCloseCounterAfterExit
        // records whether auto-counter was enabled while the counter was open.
        passcodeDialog = new PasscodeDialog(this);
        final String finalCashierPasscode = cashierPasscode;
        MainActivity mainActivity = this;
        passcodeDialog.setText(
                getString(R.string.action_exitKiosk),
                getString(R.string.string_generalPlsEnterPassword),
                null, null, null
        ).setListener(new PasscodeDialog.DialogListener() {
            @Override
            public void centerBtn() {

            }

            @Override
            public void leftBtn() {

            }

            @Override
            public void rightBtn() {

            }

            @Override
            public void fillContent(String content) {
                // Nothing is checked until six characters are entered; the plain-text comparison
                // comes before SecureKeyGenerator.verify.
                if (content.length() == 6) {
                    boolean isDecrypted = false;

                    if (finalCashierPasscode.equals(content)) {
                        isDecrypted = true; // 先檢查明碼
                    } else {
                        try {
                            isDecrypted = SecureKeyGenerator.verify(content);
                        } catch (Exception e) {

                        }
                    }

                    if (isDecrypted) {
                        passcodeDialog.dismiss();
                        if (autoCounterEnabled && mainViewModel.POSProfile.counterOpening) {
                            // 记录需要在退出后显示关账弹窗
                            shouldShowCloseCounterAfterExit = true;
                            showCloseCounterPopup();
                        } else {
                            // 直接退出Kiosk模式
                            shouldShowCloseCounterAfterExit = false;
                            performExitKioskMode();
                        }
                    } else {
                        Toast.makeText(mainActivity, getString(R.string.string_toastWrongPassword), Toast.LENGTH_SHORT).show();
                        Animation shake = AnimationUtils.loadAnimation(mainActivity, R.anim.shake);
                        passcodeDialog.mLayout.etPassword.startAnimation(shake);
                        passcodeDialog.mLayout.etPassword.setText("");
                    }
                }
            }
        });
        passcodeDialog.show();
    }

    /**
     * Set by exitKioskMode when auto-counter is enabled and the counter is open, and cleared on a
     * plain exit.
     */
    public boolean shouldShowCloseCounterAfterExit = false;
    
    /**
     * 执行退出Kiosk模式的实际操作
     */
    private void performExitKioskMode() {
        // 清除Kiosk模式状态
        saveKioskModeState(false);
        
        // 隐藏倒计时
        hideKioskTimeoutCountdown();
        
        // 退出Kiosk模式（只禁用UI，不清空数据）
        disableKioskMode();
        
        // 清空购物车，避免进入普通模式后状态不一致
        KioskPickViewModel viewModel = new ViewModelProvider(this).get(KioskPickViewModel.class);
        // Clears the picked products on the activity-scoped KioskPickViewModel after kiosk mode is
        // turned off.
        viewModel.clearProductPicked();
        
        // 返回到counter页面
        if (navController != null) {
            // Pops to nav_counter, then opens nav_kiosk_home 100 ms later; the destination
            // listener keeps kiosk mode off there, because nav_kiosk_home is not one of the four
            // kiosk flow screens.
            navController.popBackStack(R.id.nav_counter, false);
            // 延迟一下再navigate，确保菜单已更新
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    navController.navigate(R.id.nav_kiosk_home);
                }
            }, 100);
        }
    }
    
    /**
     * 关账弹窗入口：目前直接执行退出操作
     */
    private void showCloseCounterPopup() {
        // Calls performExitKioskMode directly, the same step as the plain exit.
        performExitKioskMode();
    }
    
    /**
     * 获取Auto Counter设置
     * @return true如果启用，false如果禁用
     */
    private boolean getAutoCounterSetting() {
        // Reads auto_counter_enabled from the kiosk_settings preferences, default false.
        android.content.SharedPreferences kioskSharedPreferences = getSharedPreferences("kiosk_settings", MODE_PRIVATE);
        return kioskSharedPreferences.getBoolean("auto_counter_enabled", false);
    }

    /**
     * Makes a new hidden TextView at the end of the action bar each time the kiosk menu is built;
     * updateKioskTimeoutCountdown fills it, and it returns early when there is no action bar.
     */
    private void setupKioskTimeoutCountdown() {
        if (getSupportActionBar() == null) {
            return;
        }
        
        kioskTimeoutCountdownTextView = new TextView(this);
        kioskTimeoutCountdownTextView.setTextSize(16);
        kioskTimeoutCountdownTextView.setTextColor(getResources().getColor(android.R.color.white));
        kioskTimeoutCountdownTextView.setVisibility(View.GONE);
        androidx.appcompat.app.ActionBar.LayoutParams textViewParams = new androidx.appcompat.app.ActionBar.LayoutParams(
                androidx.appcompat.app.ActionBar.LayoutParams.WRAP_CONTENT,
                androidx.appcompat.app.ActionBar.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.END | android.view.Gravity.CENTER_VERTICAL
        );
        textViewParams.setMarginEnd(16);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(kioskTimeoutCountdownTextView, textViewParams);
    }

    public void updateKioskTimeoutCountdown(long secondsRemaining) {
        if (kioskTimeoutCountdownTextView == null) {
            return;
        }
        
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Positive seconds show as (mm:ss), so 125 becomes "(02:05)"; 0 or less hides the
                // view. The null check before posting skips updates until the view exists.
                if (secondsRemaining > 0) {
                    long minutes = secondsRemaining / 60;
                    long seconds = secondsRemaining % 60;
                    String countdownText = String.format("(%02d:%02d)", minutes, seconds);
                    kioskTimeoutCountdownTextView.setText(countdownText);
                    kioskTimeoutCountdownTextView.setVisibility(View.VISIBLE);
                } else {
                    kioskTimeoutCountdownTextView.setVisibility(View.GONE);
                }
            }
        });
    }

    public void hideKioskTimeoutCountdown() {
        if (kioskTimeoutCountdownTextView != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    kioskTimeoutCountdownTextView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 保存Kiosk模式状态
     */
    public void saveKioskModeState(boolean isActive) {
        // apply() writes the preference in the background without waiting.
        SharedPreferences prefs = getSharedPreferences("kiosk_settings", MODE_PRIVATE);
        prefs.edit().putBoolean("kiosk_mode_active", isActive).apply();
    }

    /**
     * 更新 Kiosk 菜单可见性
     * InformationEntity 上的 Kiosk 标记只使用一次；功能关闭时菜单始终隐藏
     */
    private void updateKioskMenuVisibility() {
        // The stored enableKioskMode flag is used once: when set, it is cleared in memory and in
        // the database, and the item shows only if KIOSK_FEATURE_ENABLED. Any later call finds the
        // flag cleared and hides the item; with no profile the item is left as it was.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    com.google.android.material.navigation.NavigationView navigationView = findViewById(R.id.nav_view);
                    if (navigationView == null) {
                        // Drawer 可能还没初始化，会在 loadInfo 完成后由广播触发更新
                        return;
                    }
                    
                    android.view.MenuItem kioskMenuItem = navigationView.getMenu().findItem(R.id.nav_kiosk_home);
                    
                    if (kioskMenuItem != null && mainViewModel.POSProfile != null) {
                        boolean shouldShowKiosk = false;
                        // 检查 InformationEntity 上的 Kiosk 标记
                        if (mainViewModel.POSProfile.enableKioskMode) {
                            // With KIOSK_FEATURE_ENABLED false, the item stays hidden even when
                            // the stored flag was set.
                            shouldShowKiosk = KIOSK_FEATURE_ENABLED;
                            // 使用后立即重置（一次性使用）
                            mainViewModel.POSProfile.enableKioskMode = false;
                            // 更新数据库
                            new Thread(() -> {
                                PosSysDatabase.getInstance(getApplicationContext()).informationDAO().setEnableKioskMode(false);
                            }).start();
                        }
                        kioskMenuItem.setVisible(shouldShowKiosk);
                    }
                } catch (Exception e) {
                    Log.e("KioskMenuUpdate", "updateKioskMenuVisibility: ", e);
                }
            }
        });
    }
    
    /**
     * 检查并自动恢复Kiosk模式
     * Kiosk 自动恢复目前关闭，只隐藏遮罩
     */
    private void checkAndAutoResumeKioskMode() {
        // Only hides the loading overlay; it does not call proceedWithAutoResume.
        hideKioskLoadingOverlay();
    }
    
    /**
     * 继续执行自动恢复操作（在counter状态检查之后）
     */
    final void proceedWithAutoResume(boolean autoCounterEnabled, boolean counterOpening, SharedPreferences prefs) {
        // 如果已经尝试过恢复，不再重复尝试
        // 防止多次调用导致多次跳转
        if (hasAutoResumed) {
            // Returns at once once a resume has been attempted.
            Log.d("AutoResume", "Already attempted auto resume, skipping");
            return;
        }
        
        // 如果Auto Counter未启用，且counter未打开，不执行自动恢复
        if (!autoCounterEnabled && !counterOpening) {
            // Needs either auto-counter enabled or the counter already open.
            Log.d("AutoResume", "Auto counter disabled and counter not open, cannot auto resume");
            return;
        }
        
        // After a 1 s delay, reads the mode and per-screen timeouts from the preferences, marks
        // kiosk mode active, pops to nav_counter, opens nav_kiosk_home and 100 ms later
        // nav_kiosk_pick with those values as arguments.
        Log.d("AutoResume", "Counter check passed: autoCounterEnabled=" + autoCounterEnabled + ", counterOpening=" + counterOpening);
        Log.d("AutoResume", "All checks passed, preparing to navigate to kiosk mode...");
        
        // 延迟一下再导航，确保所有组件（包括导航图）都已初始化
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (navController == null) {
                    Log.e("AutoResume", "navController is null, cannot navigate");
                    return;
                }
                
                // 读取保存的Kiosk 模式设置
                String saveMode = prefs.getString("kiosk_mode", "Split View Mode");
                // The default "Split View Mode" sets isSplitMode; any unknown mode string leaves
                // both mode flags false.
                boolean isSplitMode = "Split View Mode".equals(saveMode);
                boolean isProductListMode = "Product List Mode".equals(saveMode);
                
                Log.d("AutoResume", "Saved mode: " + saveMode + ", isSplitMode=" + isSplitMode + ", isProductListMode=" + isProductListMode);
                
                // 读取各页面的timeout设置
                boolean pickTimeoutEnabled = prefs.getBoolean("pick_timeout_enabled", true);
                boolean cartTimeoutEnabled = prefs.getBoolean("cart_timeout_enabled", true);
                boolean paymentTimeoutEnabled = prefs.getBoolean("payment_timeout_enabled", true);
                boolean invoiceTimeoutEnabled = prefs.getBoolean("invoice_timeout_enabled", true);
                
                String pickTimeoutValue = prefs.getString("pick_timeout_value", "180");
                String cartTimeoutValue = prefs.getString("cart_timeout_value", "180");
                String paymentTimeoutValue = prefs.getString("payment_timeout_value", "180");
                String invoiceTimeoutValue = prefs.getString("invoice_timeout_value", "180");
                
                // A disabled timeout is passed as -1 and an unparseable value as 180 seconds, so
                // "60" gives 60 and "abc" gives 180.
                int pickTimeout = pickTimeoutEnabled ? parseTimeoutValue(pickTimeoutValue) : -1;
                int cartTimeout = cartTimeoutEnabled ? parseTimeoutValue(cartTimeoutValue) : -1;
                int paymentTimeout = paymentTimeoutEnabled ? parseTimeoutValue(paymentTimeoutValue) : -1;
                int invoiceTimeout = invoiceTimeoutEnabled ? parseTimeoutValue(invoiceTimeoutValue) : -1;
                
                // 准备导航参数
                Bundle arguments = new Bundle();
                arguments.putBoolean("isSplitMode", isSplitMode);
                arguments.putBoolean("isProductListMode", isProductListMode);
                arguments.putInt("pickTimeoutSeconds", pickTimeout);
                arguments.putInt("cartTimeoutSeconds", cartTimeout);
                arguments.putInt("paymentTimeoutSeconds", paymentTimeout);
                arguments.putInt("invoiceTimeoutSeconds", invoiceTimeout);
                
                // 标记为Kiosk 模式
                saveKioskModeState(true);
                
                // 执行导航到 Kiosk Pick 页面
                Log.d("AutoResume", "Navigating to nav_kiosk_pick...");
                try {
                    // 标记为已尝试恢复，防止多次调用
                    hasAutoResumed = true;
                    
                    // 首先导航到首页（弹出到counter），然后再从首页导航到pick页面
                    // 这样可以确保返回栈是正确的：counter -> home -> pick
                    navController.popBackStack(R.id.nav_counter, false);
                    // The back stack becomes counter, kiosk home, kiosk pick;
                    // popUpTo(nav_kiosk_home, false) keeps home under the pick screen.
                    navController.navigate(R.id.nav_kiosk_home);
                    
                    // 延迟一下再导航到pick页面，确保 home 页面已加载
                    new android.os.Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            navController.navigate(R.id.nav_kiosk_pick, arguments, 
                                new androidx.navigation.NavOptions.Builder()
                                    .setPopUpTo(R.id.nav_kiosk_home, false)
                                    .build());
                            Log.d("AutoResume", "Navigation to kiosk_pick successful");
                            // 导航完成后隐藏遮罩
                            hideKioskLoadingOverlay();
                        }
                    }, 100);
                    
                    Log.d("AutoResume", "Navigation successful");
                } catch (Exception e) {
                    // This catch covers only the pop and the home navigation; the delayed pick
                    // navigation runs later outside it.
                    Log.e("AutoResume", "Navigation failed: " + e.toString(), e);
                    // 如果导航失败，重置标记允许下次重试
                    hasAutoResumed = false;
                    // 导航失败时也要隐藏遮罩
                    hideKioskLoadingOverlay();
                }
            }
        }, 1000); // 延迟1秒，确保导航图已初始化
    }
    
    /**
     * 显示黑色全屏遮罩，防止用户在自动恢复时操作 Counter Fragment
     */
    private void showKioskLoadingOverlay() {
        // Creates the overlay once and adds it over the content root at full size, then makes it
        // visible; later calls only show it again.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (kioskLoadingOverlay == null) {
                    // 创建黑色全屏 View
                    kioskLoadingOverlay = new View(MainActivity.this);
                    kioskLoadingOverlay.setBackgroundColor(0xFF000000); // 纯黑色
                    // Being clickable lets the overlay take every touch, so nothing under it
                    // reacts while it is visible.
                    kioskLoadingOverlay.setClickable(true); // 拦截所有触摸事件
                    kioskLoadingOverlay.setFocusable(true);
                    
                    // 添加到根布局（覆盖整个屏幕）
                    ViewGroup rootView = findViewById(android.R.id.content);
                    if (rootView != null) {
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        );
                        rootView.addView(kioskLoadingOverlay, params);
                    }
                }
                
                // 显示遮罩
                if (kioskLoadingOverlay != null) {
                    kioskLoadingOverlay.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    
    /**
     * 隐藏黑色全屏遮罩
     */
    private void hideKioskLoadingOverlay() {
        // Hides the overlay without removing it, so showKioskLoadingOverlay can reuse the same
        // view.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (kioskLoadingOverlay != null) {
                    kioskLoadingOverlay.setVisibility(View.GONE);
                }
            }
        });
    }
    
    /**
     * 解析timeout值为秒数
     * timeoutValue 是字符串形式的秒数（例如 "180"），直接返回解析后的值
     * 如果解析失败，返回默认值 180（3分钟）
     * @return 秒数
     */
    private int parseTimeoutValue(String timeoutValue) {
        // No range check is made, so "-5" returns -5; only text that is not an integer falls back
        // to 180.
        try {
            return Integer.parseInt(timeoutValue);
        } catch (NumberFormatException e) {
            return 180; // 默认 3 分钟
        }
    }

    /**
     * Skips when no server is linked or the bill number is blank. The set's add claims the number,
     * so a second call for the same bill while the first thread runs returns at once.
     */
    public void postBillInBackground(String billNo) {
        if (!mainViewModel.POSProfile.linkServer || billNo == null || billNo.trim().isEmpty()) return;
        if (!backgroundPostingBillNos.add(billNo)) {
            Log.w("MainActivity", "Background posting already running for bill: " + billNo);
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    BillEntity bill = PosSysDatabase.getInstance(getApplicationContext()).IOHDDao().findWithBillNo(billNo);
                    // Posts only a bill that exists and is not yet marked posted; the finally
                    // releases the claim so a later call can retry.
                    if (bill != null && !bill.posted) {
                        PostingSQL.postBillBackend(MainActivity.this, bill);
                    }
                } catch (Exception e) {
                    Log.e("MainActivity", "Error posting bill in background: " + e.toString(), e);
                } finally {
                    backgroundPostingBillNos.remove(billNo);
                }
            }
        }).start();
    }

    // Startup timing logging is disabled: these return 0 and log nothing.
    private long logStartupCheckpoint(String label, long previousCheckpointMs) {
        return 0L;
    }

    private void logStartupStep(String label, long stepStartMs) {
    }

    private long startTiming() {
        return 0L;
    }

    /**
     * license 状态：
     * NORMAL: 距到期超过 LICENSE_WARN_DAYS 天，不弹窗。
     * EXPIRING: 距到期 0..LICENSE_WARN_DAYS 天，提示剩余天数。
     * GRACE: 已过期，但仍在一个月宽限期内。
     * HARD_BLOCKED: 超过宽限期，或到期日无法解析。
     * INVALID: mposkey 校验失败。
     */
    private static final int LICENSE_WARN_DAYS = 30;

    /**
     * Compared with == by the callers; the declaration order is not used for ordering.
     */
    public enum LicenseState { NORMAL, EXPIRING, GRACE, HARD_BLOCKED, INVALID }

    /** 最近一次计算出的 license 状态及对应弹窗文字。 */
    private volatile LicenseState lastLicenseState = LicenseState.HARD_BLOCKED;
    /**
     * The title and content are written together with lastLicenseState, which starts as
     * HARD_BLOCKED until updateLicenseState first runs; they are volatile because worker, network
     * and UI threads read and write them.
     */
    private volatile String lastLicenseDialogContent = "";
    private volatile String lastLicenseDialogTitle = "";
}
