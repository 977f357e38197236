/*
 * Drives a point-of-sale calculator screen that enters a price and/or a quantity for one product
 * line and then hands that line to a bill. onCreate loads a default or first active product and
 * publishes it as a BillDetailEntity in BillCalculatorViewModel, taken from MainActivity's
 * provider. The view observers show that item and write each valid numeric input back into it as a
 * price or a quantity. StepCount, read through CalculatorValue with the profile's
 * calculatorPickMode, decides which field is being entered and what the equal key does next; at
 * the payment step the item goes to BillViewModel. A flashing card border marks the active field,
 * and below Android O text sizes are fitted by hand.
 */
package com.valsaren.sqlmpos.ui.bill.billCalculator;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavOptions;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.databinding.FragmentBillCalculatorBinding;
import com.valsaren.sqlmpos.ui.bill.BillViewModel;
import com.valsaren.sqlmpos.ui.bill.billCalculator.calculator.Calculator;
import com.valsaren.sqlmpos.ui.bill.billCalculator.calculator.CalculatorUtils;
import com.valsaren.sqlmpos.ui.bill.billCalculator.calculator.CalculatorValue;
import com.valsaren.sqlmpos.ui.bill.billCalculator.calculator.CalculatorViewModel;
import com.valsaren.sqlmpos.ui.bill.billCalculator.calculator.TTS;
import com.valsaren.sqlmpos.ui.bill.billCalculator.calculator.TTSInitializationListener;
import com.valsaren.sqlmpos.ui.bill.billCalculator.calculator.TouchAnimation;
import com.valsaren.sqlmpos.ui.bill.billCalculator.calculator.Utils;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BillCalculatorFragment extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener, TTSInitializationListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so code that can run after the view is
     * gone must check it for null first.
     */
    FragmentBillCalculatorBinding binding;
    /**
     * Written by the loader thread in onCreate and read on the main thread only after that thread
     * has been joined.
     */
    ProductEntity product;
    /**
     * Product code of the item last shown; the detail observer compares it with each new item to
     * tell a switch to another product, which resets the input and StepCount, from a plain price
     * or quantity update.
     */
    String lastItemCode = null;
    /**
     * Recomputed by the input observer on every input change: true when the input is numeric and
     * passes the validator for the current step, or when no detail exists. onClick reads it to
     * make the equal key advance a step instead of evaluating.
     */
    private boolean directGoNextStep = false;
    /**
     * Read from the fragment arguments; when false, a finished item starts a new bill through
     * MainActivity instead of returning to the previous screen.
     */
    private boolean FromBillPage = true;
    /**
     * Keys that get the click listener, touch animation and haptic setting; below Android O the
     * same list is also resized to the button heights.
     */
    private static final int[] BUTTON_IDS = {R.id.div, R.id.mul, R.id.sub, R.id.add, R.id.seven, R.id.eight, R.id.nine, R.id.four, R.id.five, R.id.six, R.id.zerozero, R.id.delete, R.id.percentage, R.id.three, R.id.two, R.id.one, R.id.dot, R.id.zero, R.id.equal, R.id.Clean};
    /**
     * View tag key under which each card keeps its running border animator, so stopBorderFlashing
     * can find and cancel it later.
     */
    private static final int BORDER_ANIM_TAG_KEY = R.id.border_anim_key;
    /**
     * The "calculator" preferences file; this class reads the click_vibration, click_voice and
     * scale keys from it and hears changes through onSharedPreferenceChanged.
     */
    SharedPreferences calculatorSp;
    private TextView inputView;
    private TextView outputView;
    /**
     * First set from the result of ttsCreate, then replaced by the onTTSInitialized callback; it
     * decides whether the speaker button is shown.
     */
    private boolean ttsAvailable;
    private TTS tts;
    /**
     * Captured before any error colouring is applied, so the output can return to its normal
     * colours after an error string is cleared.
     */
    private ColorStateList defaultTextColors;
    /**
     * True only when the user pressed equal on a non-empty input; every automatic re-evaluation in
     * this class passes false.
     */
    private boolean fromUser;
    private CalculatorViewModel viewModel;
    private boolean switched = false;
    private BillCalculatorViewModel mViewModel;
    private BillCalculatorViewModel billCalculatorViewModel;
    /**
     * Index into the step sequence of the current pick mode; 0 is the first step. It is
     * incremented when the equal key advances, and reset to 0 when another product is shown or
     * when an item is added on a big screen.
     */
    private int StepCount = 0;
    public static BillCalculatorFragment newInstance() {
        return new BillCalculatorFragment();
    }
    private int maxTextViewWidth = 0;
    private int maxTextViewHeight = 0;
    /**
     * Runs before any view exists: it sets up both view models, locks the orientation and drawer
     * (released in onDestroy), and resolves the starting product.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This view model belongs to this fragment and holds the input and output text; the bill
        // calculator one comes from MainActivity's provider rather than this fragment's.
        viewModel = new ViewModelProvider(this).get(CalculatorViewModel.class);
        billCalculatorViewModel = ((MainActivity) requireActivity()).getViewModelProvider().get(BillCalculatorViewModel.class);
        ((MainActivity) requireActivity()).lockOrientation();
        ((MainActivity) requireActivity()).lockDrawer();
        // Without arguments, or without the key, the screen behaves as if it was opened from the
        // bill page.
        if (getArguments() != null) {
            FromBillPage = getArguments().getBoolean("FromBillPage", true);
        }
        calculatorSp = requireActivity().getSharedPreferences("calculator", Context.MODE_PRIVATE);
        // The database queries run on a separate thread, but join() below waits for it, so the
        // rest of onCreate already sees the chosen product.
        Thread LoadProduct = new Thread(new Runnable() {
            @Override
            public void run( ) {
                String defaultItemCode = "";
                // The configured default item code is preferred; an empty code, an unknown code or
                // an inactive product falls through to the first active product.
                defaultItemCode = PosSysDatabase.getInstance(getContext()).informationDAO().getCalcDefaultItemCode();
                    if(defaultItemCode != null && !defaultItemCode.isEmpty()){
                        List<ProductEntity> productEntityList = PosSysDatabase.getInstance(getContext()).productDao().getActiveProductByCode(defaultItemCode);
                        if(productEntityList != null && !productEntityList.isEmpty()){
                            product = productEntityList.get(0);
                        }
                    }

                    if(product == null){
                        //撈出第一個可以賣的
                        List<ProductEntity> productEntityList = PosSysDatabase.getInstance(getContext()).productDao().getAllActive();
                        if(productEntityList != null && !productEntityList.isEmpty()){
                            product = productEntityList.get(0);
                        }
                    }
            }
        });
        LoadProduct.start();
        try {
            LoadProduct.join();
        } catch (InterruptedException e) {
            // An interrupt while waiting is rethrown unchecked, so the fragment fails to create
            // rather than continuing without a product.
            throw new RuntimeException(e);
        }
        // With no sellable product the view model holds null, which the detail observer shows as
        // dashes.
        if(product == null){
            lastItemCode = null;
            billCalculatorViewModel.setBillDetail(null);
            return;
        }else{
            // Setting lastItemCode before publishing means the first emission of this same product
            // is not treated as a switch, so it does not clear the input.
            lastItemCode = product.product;
            billCalculatorViewModel.setBillDetail(new BillDetailEntity(product) );
        }

    }

    /**
     * Inflates the layout, makes the item area open the product list, and starts the border flash
     * for step 0.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentBillCalculatorBinding.inflate(inflater, container, false);
        binding.itemLayout.setOnClickListener( (v) -> {
            // popUpTo targets this calculator but is not inclusive and saves state, so the
            // calculator stays on the back stack beneath the product list.
            NavOptions navOptions = new NavOptions.Builder()
                    .setPopUpTo(R.id.nav_billCalculator, false, true)
                    .build();
            Bundle bundle = new Bundle();
            bundle.putBoolean("FromBillCalculator", true);
            ((MainActivity) requireActivity()).navController.navigate(R.id.nav_productlist, bundle, navOptions);
             });
        // Step 0 picks the card that flashes first; any step other than price or quantity falls
        // back to the price card.
        int step = CalculatorValue.getCalculatorModesNowStep(requireContext(), ((MainActivity) requireActivity()).mainViewModel.POSProfile.calculatorPickMode, StepCount);
        if(step == CalculatorValue.PriceStep){
            startBorderFlashing(binding.priceBorderFlashCard);
        }else if(step == CalculatorValue.QuantityStep){
            startBorderFlashing(binding.quantityBorderFlashCard);
        }else{
            startBorderFlashing(binding.priceBorderFlashCard);
        }
        return binding.getRoot();
    }

    /**
     * Wires the preference listener, speech, output colouring, keys, the fragment result for
     * inserted values, the item and text observers and, below Android O, the manual text sizing.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroy, so preference changes are heard for the
        // whole fragment lifetime.
        calculatorSp.registerOnSharedPreferenceChangeListener(this);

        // onViewCreated can run again for the same fragment instance when its view is recreated,
        // so any earlier engine is released first.
        if (tts != null) {
            tts.ttsDestroy();
        }
        tts = new TTS();
        ttsAvailable = tts.ttsCreate(requireActivity(), this);
        inputView = (TextView) view.findViewById(R.id.edit);
        outputView = (TextView) view.findViewById(R.id.view);
        defaultTextColors = outputView.getTextColors();
        // Turns the output red when it equals one of the two error strings; any other text
        // restores the colours saved above.
        outputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                if ((s.toString().equals(getString(R.string.calculator_formatError))) || (s.toString().equals(getString(R.string.calculator_bigNum)))) {
                    // Context.getColor exists from API 23; ContextCompat covers older devices.
                    if (android.os.Build.VERSION.SDK_INT >= 23) {
                        outputView.setTextColor(requireActivity().getColor(R.color.color_cancelled));
                    } else {
                        int red = ContextCompat.getColor(requireContext(), R.color.color_cancelled);
                        outputView.setTextColor(red);
                    }
                } else {
                    outputView.setTextColor(defaultTextColors);
                }
            }
        });
        // Each key gets the shared click handler, the touch animation and the haptic preference,
        // which defaults to on; ids missing from the layout are skipped.
        for (final int id : BUTTON_IDS) {// 漣漪
            final View button = view.findViewById(id);
            if (button != null) {
                button.setHapticFeedbackEnabled(calculatorSp.getBoolean("click_vibration", true));
                button.setOnClickListener(this);
                button.setOnTouchListener(new TouchAnimation(button));
            }
        }
        // TTS may not have finished starting yet; onTTSInitialized calls updateSpeaker again once
        // it has.
        updateSpeaker();

        // A "select" string arrives as an operand to add to the current expression. A value
        // containing '-' is wrapped in parentheses, and it is joined with '+' unless the input
        // already ends in an operator or '('. Example: input "12" with select "-5" becomes
        // "12+(-5)", while "12×" with "3" becomes "12×3".
        getParentFragmentManager().setFragmentResultListener("requestKey", getViewLifecycleOwner(), (key, bundle) -> {
            if (bundle.getString("select") != null) {
                String select = bundle.getString("select");
                if (select != null && select.contains("-")) {
                    select = "(" + select + ")";
                }
                String input = inputView.getText().toString();
                if (input.isEmpty()) {
                    inputView.setText(select);
                } else {
                    char lastChar = input.charAt(input.length() - 1);
                    if (lastChar == '+' || lastChar == '-' || lastChar == '('
                            || lastChar == '×' || lastChar == '÷' || lastChar == '^') {
                        inputView.setText(input + select);
                    } else {
                        inputView.setText(input + "+" + select);
                    }

                    // Only a non-empty previous input is re-evaluated here, to refresh the output
                    // preview; inserting into an empty field just sets the text.
                    Calculator Calculator = new Calculator(false);
                    fromUser = false;
                    viewModel.handleEqualButton(inputView.getText().toString(), Calculator, calculatorSp, null, fromUser, getString(R.string.calculator_bigNum), getString(R.string.calculator_formatError));
                }
                CalculatorUtils.highlightSpecialSymbols(inputView);
            }
        });

        // Shows the current item. A change of product code clears the input, returns to step 0 and
        // moves the flash to the card for that step.
        billCalculatorViewModel.getBillDetail().observe(getViewLifecycleOwner(), item -> {
            if (item != null) {
                binding.productlistProductname.setText(item.product);
                binding.productlistDescription.setText(item.description);
                binding.productlistUOM.setText(item.UOM);
                binding.quantity.setText(Arith.showQuantity(item.quantity));
                binding.currency.setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.currencySymbol);
                binding.price.setText(Arith.showAmount(item.price));
                // A repeat of the same product code, such as after a price write-back, only
                // refreshes the shown values and keeps the input and step.
                if (lastItemCode == null || !lastItemCode.equals(item.product)) {
                    viewModel.handleCleanButton();
                    StepCount = 0;
                    int step = CalculatorValue.getCalculatorModesNowStep(requireContext(), ((MainActivity) requireActivity()).mainViewModel.POSProfile.calculatorPickMode, StepCount);
                    if(step == CalculatorValue.PriceStep){
                        startBorderFlashing(binding.priceBorderFlashCard);
                        stopBorderFlashing(binding.quantityBorderFlashCard);
                    }else if(step == CalculatorValue.QuantityStep){
                        startBorderFlashing(binding.quantityBorderFlashCard);
                        stopBorderFlashing(binding.priceBorderFlashCard);
                    }else{
                        startBorderFlashing(binding.priceBorderFlashCard);
                        stopBorderFlashing(binding.quantityBorderFlashCard);
                    }
                }
                lastItemCode = item.product;

            } else {
                // With no item every field shows "-", and lastItemCode is cleared so that the next
                // item counts as a new product.
                binding.productlistProductname.setText("-");
                binding.productlistDescription.setText("-");
                binding.productlistUOM.setText("-");

                binding.quantity.setText("-");
                binding.currency.setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.currencySymbol);
                binding.price.setText("-");

                lastItemCode = null;
            }
        });
        // Copies each input text from CalculatorViewModel into the view, validates it for the
        // current step and writes it into the item. Example: at the price step, input "25" passes
        // checkItemPriceValidWithNoDisc (which returns null), so directGoNextStep becomes true,
        // the price becomes the amount 25, and the equal key turns into the next-step button.
        viewModel.getInputTextState().observe(getViewLifecycleOwner(), text -> {
            inputView.setText(text);
            String input = inputView.getText().toString();
            boolean judgeInput = Utils.isNumeric(input);
            Log.d("calculator", "input: " + input);
            int nextStep = CalculatorValue.getCalculatorModesNextStep(requireContext(), ((MainActivity) requireActivity()).mainViewModel.POSProfile.calculatorPickMode, StepCount);
            int nowStep = CalculatorValue.getCalculatorModesNowStep(requireContext(), ((MainActivity) requireActivity()).mainViewModel.POSProfile.calculatorPickMode, StepCount) ;
            BillDetailEntity detail = billCalculatorViewModel.getBillDetail().getValue();
            if(judgeInput) {
                // The validators return null on success and a message otherwise. A step other than
                // price or quantity is checked as a price, and with no item the flag is simply
                // true.
                directGoNextStep = detail != null ?    (nowStep == CalculatorValue.PriceStep ? BillDetailValidHandler.checkItemPriceValidWithNoDisc(requireContext(), ((MainActivity) requireActivity()), inputView.getText().toString()) == null  :
                                                        nowStep == CalculatorValue.QuantityStep ?  BillDetailValidHandler.checkItemQuantityValidWithNoDisc(requireContext(), ((MainActivity) requireActivity()), inputView.getText().toString()) == null :
                                                                        BillDetailValidHandler.checkItemPriceValidWithNoDisc(requireContext(), ((MainActivity) requireActivity()), inputView.getText().toString()) == null  ) : null == null;
                // Republishing the item triggers the detail observer; because the product code is
                // unchanged, it only refreshes the displayed price or quantity.
                if (detail != null) {
                    if(nowStep == CalculatorValue.PriceStep){
                        detail.changePrice( Arith.getAmount(inputView.getText().toString()));
                    }else if(nowStep == CalculatorValue.QuantityStep){
                        detail.setBillItem(Arith.getAmount(inputView.getText().toString()));
                    }else{
                        detail.changePrice( Arith.getAmount(inputView.getText().toString()));
                    }
                    billCalculatorViewModel.setBillDetail(detail);
                }

            }  else {
                // Input that Utils.isNumeric rejects, such as an unfinished expression, keeps the
                // equal key as a plain "=".
                directGoNextStep = false;
            }
            changeEqualButtonToNextStep(directGoNextStep , nextStep);
        });
        // Observe the outputText LiveData from the ViewModel
        viewModel.getOutputTextState().observe(getViewLifecycleOwner(), text -> {
            outputView.setText(text);
        });
        // 監測ID defind ID 自動調整，並且同時調整到所有按鈕
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Ensure the view layout is complete before setting up the auto-size behavior
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Remove listener to prevent it from being called multiple times
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // Set up auto-size for all buttons
                    setupAllButtonsAutoSize(view);
                }
            });
        }
        // The dimension resources come back in pixels and are divided by scaledDensity to get sp,
        // because adjustCalculatorTextSize sets sizes in sp.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // 取得定義的 min 和 max（轉換成 sp）
            float maxTextSizeSp = getResources().getDimension(R.dimen.bill_calculator_edit_text_max_size)
                    / getResources().getDisplayMetrics().scaledDensity;
            float minTextSizeSp = getResources().getDimension(R.dimen.bill_calculator_edit_text_min_size)
                    / getResources().getDisplayMetrics().scaledDensity;
            // 初始設定
            binding.edit.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The first fit runs once, after layout gives the field a size; the available
                    // area is the view size minus its padding.
                    binding.edit.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    int maxWidth = binding.edit.getWidth()
                            - binding.edit.getPaddingLeft()
                            - binding.edit.getPaddingRight();
                    int maxHeight = binding.edit.getHeight()
                            - binding.edit.getPaddingTop()
                            - binding.edit.getPaddingBottom();

                    adjustCalculatorTextSize(binding.edit, maxTextSizeSp, minTextSizeSp, maxWidth, maxHeight);
                    // 監聽文字變化
                    binding.edit.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            int maxWidth = binding.edit.getWidth()
                                    - binding.edit.getPaddingLeft()
                                    - binding.edit.getPaddingRight();
                            int maxHeight = binding.edit.getHeight()
                                    - binding.edit.getPaddingTop()
                                    - binding.edit.getPaddingBottom();

                            adjustCalculatorTextSize(binding.edit, maxTextSizeSp, minTextSizeSp, maxWidth, maxHeight);
                        }
                        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                        @Override public void afterTextChanged(Editable s) {}
                    });
                }
            });
        }

    }

    /**
     * A click_vibration change reapplies the haptic setting to every key; a scale change
     * re-evaluates the current expression so the output reflects the new setting.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("click_vibration".equals(key)) {
            // Preferences can change while no view exists; in that case there are no keys to
            // update.
            if (getView() == null) return;
            for (final int id : BUTTON_IDS) {
                final View button = requireView().findViewById(id);
                if (button != null) {
                    button.setHapticFeedbackEnabled(calculatorSp.getBoolean("click_vibration", true));
                }
            }
        } else if ("scale".equals(key)) {
            String equation = inputView.getText().toString();
            if (!equation.isEmpty()) {
                Calculator Calculator = new Calculator(false);
                fromUser = false;
                viewModel.handleEqualButton(equation, Calculator, calculatorSp, null, false, getString(R.string.calculator_bigNum), getString(R.string.calculator_formatError));
            }
        }
    }

    /**
     * The speech engine is rebuilt with the current activity after a configuration change, then
     * the speaker button is refreshed.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        tts.ttsDestroy();
        ttsAvailable = tts.ttsCreate(requireActivity(), this);
        updateSpeaker();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceSate) {
        super.onActivityCreated(savedInstanceSate);
    }

    /**
     * Both animators repeat forever and hold their cards, so they are cancelled before the binding
     * is released.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopBorderFlashing(binding.priceBorderFlashCard);
        stopBorderFlashing(binding.quantityBorderFlashCard);
        binding = null;
    }
    /**
     * Releases speech, stops listening to preferences, and unlocks the drawer and orientation that
     * onCreate locked.
     */
    @Override
    public void onDestroy(){
        super.onDestroy();
        tts.ttsDestroy();
        calculatorSp.unregisterOnSharedPreferenceChangeListener(this);
        ((MainActivity) requireActivity()).unlockDrawer();
        ((MainActivity) requireActivity()).unlockOrientation();


    }

    /**
     * Handles every key. With directGoNextStep set, equal advances a step or completes the item;
     * otherwise equal evaluates the input, or re-enters the stored value if the input is empty.
     * Clean, delete and all other keys go to the view model. After any key other than equal, a
     * non-empty input is evaluated again for a live preview, and any exception clears the output.
     */
    public void onClick(@NonNull View v) {
        boolean voiceEnabled = calculatorSp.getBoolean("click_voice", false);
        String input = inputView.getText().toString();
        Log.d("calculator", input);
        Calculator Calculator = new Calculator(false);
        try {

            // Both steps come from StepCount as it was before this click, so an advance made below
            // does not change which branch runs now.
            int nextStep = CalculatorValue.getCalculatorModesNextStep(requireContext(), ((MainActivity) requireActivity()).mainViewModel.POSProfile.calculatorPickMode, StepCount);
            int nowStep = CalculatorValue.getCalculatorModesNowStep(requireContext(), ((MainActivity) requireActivity()).mainViewModel.POSProfile.calculatorPickMode, StepCount) ;
            // Only a warning: a negative price does not stop the payment or next-step branch that
            // follows.
            if (v.getId() == R.id.equal && nowStep == CalculatorValue.PriceStep && directGoNextStep) {
                BillDetailEntity detail = billCalculatorViewModel.getBillDetail().getValue();
                if(detail != null) {
                    if (detail.price < 0.0) {
                        ToastUtils.toastShort(requireActivity(), getString(R.string.string_hintAmountLessMinPrice));
                    }
                }
            }
            if (v.getId() == R.id.equal && directGoNextStep) {
                // The payment step checks the whole item and passes it, as a one-item list, to
                // BillViewModel; an invalid item shows the validator's message and stays on
                // screen.
                if (nextStep == CalculatorValue.PaymentStep) {
                    //Go payment
                    Log.d("calculator", "go payment");
                    BillViewModel billViewModel = ((MainActivity)requireActivity()).getViewModelProvider( ).get(BillViewModel.class);
                    ArrayList<BillDetailEntity> temp_item = new ArrayList<BillDetailEntity>();
                    BillDetailEntity detail = billCalculatorViewModel.getBillDetail().getValue();
                    if ((detail) != null) {
                        String checkError = BillDetailValidHandler.checkItemAmountValidWithNoDisc(requireContext(), ((MainActivity) requireActivity()), detail);
                        if (checkError == null) {
                            temp_item.add(detail);
                            billViewModel.setBillItemProductPicked(temp_item);

                            // There are three exits once the item is picked: not from the bill
                            // page starts a new bill, a small screen goes back, and a big screen
                            // stays here and resets to step 0 for the next item.
                            if(!FromBillPage){
                                ((MainActivity) requireActivity()).newBillFromCalculatorMode();
                                return;
                            }
                            if(!((MainActivity) requireActivity()).bigScreen) {
                                ((MainActivity) requireActivity()).navController.popBackStack();
                                return;
                            }else{
                                viewModel.handleCleanButton();
                                StepCount = 0;
                                int step = CalculatorValue.getCalculatorModesNowStep(requireContext(), ((MainActivity) requireActivity()).mainViewModel.POSProfile.calculatorPickMode, StepCount);
                                if(step == CalculatorValue.PriceStep){
                                    startBorderFlashing(binding.priceBorderFlashCard);
                                    stopBorderFlashing(binding.quantityBorderFlashCard);
                                }else if(step == CalculatorValue.QuantityStep){
                                    startBorderFlashing(binding.quantityBorderFlashCard);
                                    stopBorderFlashing(binding.priceBorderFlashCard);
                                }else{
                                    startBorderFlashing(binding.priceBorderFlashCard);
                                    stopBorderFlashing(binding.quantityBorderFlashCard);
                                }
                            }
                        } else {
                            ToastUtils.toastShort(requireActivity(), checkError);
                        }
                    } else {
                        ToastUtils.toastShort(requireActivity(), getString(R.string.string_hintNoItemFound));
                    }

                } else if (nextStep == CalculatorValue.QuantityStep) {
                    //Go select quantity
                    BillDetailEntity detail = billCalculatorViewModel.getBillDetail().getValue();
                    if (detail != null) {
                        viewModel.handleCleanButton();
                        StepCount++;
                        stopBorderFlashing(binding.priceBorderFlashCard);
                        startBorderFlashing(binding.quantityBorderFlashCard);
                    } else {
                        ToastUtils.toastShort(requireActivity(), getString(R.string.string_hintNoItemFound));
                    }
                } else if (nextStep == CalculatorValue.PriceStep) {
                    //Go select price
                    BillDetailEntity detail = billCalculatorViewModel.getBillDetail().getValue();
                    if (detail != null) {
                        viewModel.handleCleanButton();
                        StepCount++;
                        startBorderFlashing(binding.priceBorderFlashCard);
                        Log.d("stopBorderFlashing", "quantityBorderFlashCard");
                        stopBorderFlashing(binding.quantityBorderFlashCard);
                    } else {
                        ToastUtils.toastShort(requireActivity(), getString(R.string.string_hintNoItemFound));
                    }
                }
            } else if (v.getId() == R.id.equal && !input.isEmpty()) {
                if (voiceEnabled) {
                    tts.ttsSpeak(getString(R.string.calculator_equal));
                }
                fromUser = true;
                viewModel.handleEqualButton(input, Calculator, calculatorSp, null, fromUser, getString(R.string.calculator_bigNum), getString(R.string.calculator_formatError));
            } else if (v.getId() == R.id.equal && input.isEmpty()) {
                // Pressing equal on an empty field feeds the stored value of the current step, the
                // price without commas or the quantity, back in as input with voice off, so the
                // input observer can validate it.
                BillDetailEntity detail = billCalculatorViewModel.getBillDetail().getValue();
                Log.d("calculator1", input);
                if(detail != null){
                    String output = nowStep == CalculatorValue.PriceStep ?  Arith.showAmountWithNoComma(detail.price) :
                            nowStep == CalculatorValue.QuantityStep ? Arith.showQuantity(detail.quantity) :
                                            Arith.showAmountWithNoComma(detail.price) ;
                    viewModel.handleOtherButtons(output, input, false, tts, fromUser);
                }else{
                    ToastUtils.toastShort(requireActivity(), getString(R.string.string_hintNoItemFound));
                }
            } else if (v.getId() == R.id.Clean) {
                if (voiceEnabled) {
                    tts.ttsSpeak(getString(R.string.calculator_resetInput));
                }
                viewModel.handleCleanButton();
            } else if (v.getId() == R.id.delete) {
                viewModel.handleDeleteButton(input);
            } else {
                viewModel.handleOtherButtons(v, input, voiceEnabled, tts, fromUser);
            }

            // The input is read again after the key is handled, so the symbol highlight and
            // preview use the new text.
            input = inputView.getText().toString();
            CalculatorUtils.highlightSpecialSymbols(inputView);
            // Equal was already evaluated above, so only other keys trigger the automatic preview
            // with fromUser false.
            if (v.getId() != R.id.equal && !input.isEmpty()) {
                Calculator = new Calculator(false);
                fromUser = false;
                viewModel.handleEqualButton(input, Calculator, calculatorSp, null, fromUser, getString(R.string.calculator_bigNum), getString(R.string.calculator_formatError));
            }
        } catch (Exception e) {
            outputView.setText("");
        }
    }

    /**
     * Restyles the equal key. When advancing is allowed it shows an icon for the next step (price
     * tag on orange, quantity on purple, otherwise cashier on black) with the text cleared;
     * otherwise it restores "=". The icon is sized after the next layout to 43% of the button
     * width, for example 200 px wide gives an 86 px icon.
     */
    private void changeEqualButtonToNextStep(boolean directGoNextStep, int nextStep) {
        try {
            // The input observer can still fire while the view is being torn down; without a
            // binding there is no button to restyle.
            if (binding == null) return;

            if (directGoNextStep) {

                if (nextStep == CalculatorValue.PriceStep) {
                    // 製作顯示模樣
                    MaterialButton equalButton = binding.equal;
                    equalButton.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.price_tag_ico_24dp)); // 設置圖示
                    equalButton.setText(""); // 清空文字
                    equalButton.setIconTint(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))); // 設置圖示顏色
                    equalButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.blb_orange))); // 背景顏色
                    equalButton.setIconGravity(MaterialButton.ICON_GRAVITY_TEXT_START);
                    equalButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            equalButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int iconSizePx = (int) (equalButton.getWidth() * 0.43f); // 43% 的按鈕寬度
                            equalButton.setIconSize(iconSizePx);
                        }
                    });
                } else if (nextStep == CalculatorValue.QuantityStep) {
                    // 製作顯示模樣
                    MaterialButton equalButton = binding.equal;
                    equalButton.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.quantity_ico_24dp)); // 設置圖示
                    equalButton.setText(""); // 清空文字
                    equalButton.setIconTint(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))); // 設置圖示顏色
                    equalButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.blb_purple))); // 背景顏色
                    equalButton.setIconGravity(MaterialButton.ICON_GRAVITY_TEXT_START);
                    equalButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            equalButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int iconSizePx = (int) (equalButton.getWidth() * 0.43f); // 43% 的按鈕寬度
                            equalButton.setIconSize(iconSizePx);
                        }
                    });
                } else {
                    // 製作顯示模樣
                    MaterialButton equalButton = binding.equal;
                    equalButton.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.cashier_ico_32dp)); // 設置圖示
                    equalButton.setText(""); // 清空文字
                    equalButton.setIconTint(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))); // 設置圖示顏色
                    equalButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.blb_black))); // 背景顏色
                    equalButton.setIconGravity(MaterialButton.ICON_GRAVITY_TEXT_START);
                    equalButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            equalButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int iconSizePx = (int) (equalButton.getWidth() * 0.43f); // 43% 的按鈕寬度
                            equalButton.setIconSize(iconSizePx);
                        }
                    });
                }
            } else {

                // 恢復原始樣子
                MaterialButton equalButton = binding.equal;
                // The icon is removed and "=" restored, so the key goes back to evaluating when
                // pressed.
                equalButton.setIcon(null);
                equalButton.setText("=");
                equalButton.setIconTint(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.calculator_equal_btn)));
                equalButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.calculator_equal_btn_background)));
            }
        } catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Speech starts asynchronously, so the callback result replaces the value returned by
     * ttsCreate.
     */
    @Override
    public void onTTSInitialized(boolean successful) {
        ttsAvailable = successful;
        updateSpeaker();
    }

    /**
     * Hides the speaker when speech is unavailable (INVISIBLE keeps its space in the layout).
     * Otherwise it reads the input, "= ", and the output, but only when both are non-empty.
     * Failures, such as requireView with no view, are only logged.
     */
    private void updateSpeaker() {
        try{
            ImageButton speakerButton = (ImageButton) requireView().findViewById(R.id.speak);
            if (!ttsAvailable) {
                speakerButton.setVisibility(View.INVISIBLE);
            } else {
                speakerButton.setVisibility(View.VISIBLE);
                speakerButton.bringToFront();
                speakerButton.setOnClickListener( view1 -> {
                    if (!inputView.getText().toString().isEmpty() && !outputView.getText().toString().isEmpty()) {
                        String speak = inputView.getText().toString() + "= " + outputView.getText().toString();
                        tts.ttsSpeak(speak);
                    }
                } );
            }
        } catch(Exception e){
            Log.e("updateSpeaker", e.toString());
        }
    }

    /**
     * Cancels any existing flash on the card, then animates the stroke colour from 0 (fully
     * transparent) to green and back every 500 ms, forever, at a 4 px stroke width. The animator
     * is kept in the card's tag so that it can be stopped.
     */
    private void startBorderFlashing(MaterialCardView card) {
        // 停止任何已存在的動畫
        stopBorderFlashing(card);

        int endColor = ContextCompat.getColor(requireContext(), R.color.blb_green);
        int timerBorderStrokeSize = 4;
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), 0, endColor);
        animator.setDuration(500); // 一次閃爍的時間（毫秒）
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            card.setStrokeColor(((Integer) animation.getAnimatedValue()) );
            card.setStrokeWidth(timerBorderStrokeSize);
        });
        animator.start();

        // 保存動畫引用
        card.setTag(BORDER_ANIM_TAG_KEY, animator);
    }

    /**
     * Cancels the animator stored on the card, clears the tag and sets the stroke width to 0 so
     * the border disappears; a card that has no animator is left unchanged.
     */
    private void stopBorderFlashing(MaterialCardView card) {
        try {
            // 取得正在動畫中的 ValueAnimator
            Object tag = card.getTag(BORDER_ANIM_TAG_KEY);
            if (tag instanceof ValueAnimator) {
                ValueAnimator animator = (ValueAnimator) tag;
                animator.cancel();
                card.setTag(BORDER_ANIM_TAG_KEY, null);

                card.setStrokeWidth(0);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    // 處理所有按鈕的自動調整
    private void setupAllButtonsAutoSize(View rootView) {
        // 需要自動調整文字大小的按鈕
        final int[] BUTTON_IDS_AUTO_SIZE = BUTTON_IDS;
        // Only keys that are MaterialButtons are resized; any other view, or an id missing from
        // the layout, is skipped.
        for (int buttonId : BUTTON_IDS_AUTO_SIZE) {
            View view = rootView.findViewById(buttonId);
            if (view instanceof MaterialButton) {
                MaterialButton button = (MaterialButton) view;
                if(view != null) {
                    setupButtonAutoSize(button);
                }
            }
        }
    }

    /**
     * Sets the text to 40% of the button height, converted to sp. Example: a 100 px button with
     * scaledDensity 2 gets 40 px, which is 20 sp. A button that has not been laid out (height 0)
     * is left unchanged.
     */
    private void setupButtonAutoSize(MaterialButton button) {
        // 獲取按鈕高度（在佈局完成後調用）
        int buttonHeight = button.getHeight();
        if (buttonHeight == 0) return;

        // 字體大小為按鈕高度的 40%，這裡可以調整適中比例以同時兼顧高度與寬度
        float heightBasedTextSizeSp = (buttonHeight * 0.4f) / button.getResources().getDisplayMetrics().scaledDensity;

        // 設置字體大小
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, heightBasedTextSizeSp);
    }

    /**
     * Empty text keeps its previous size. Otherwise the text is tried at the maximum size on one
     * line; if that fits, the field is forced to one line, and if not, shrinkToFit searches for a
     * smaller size.
     */
    private void adjustCalculatorTextSize(TextView tv, float maxTextSizeSp, float minTextSizeSp, int maxWidth, int maxHeight) {
        if (tv.getText().toString().isEmpty()) {
            return;
        }
        String text = tv.getText().toString();

        // 初始設定：多行，最大字體
        tv.setMaxLines(Integer.MAX_VALUE);
        tv.setMinLines(1);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, maxTextSizeSp);

        // 確認「最大字體＋多行」時是否能塞得下
        boolean fits = measureTextFits(tv, text, maxWidth, maxHeight, maxTextSizeSp);
        if (fits) {
            // 能塞下 → 強制單行
            tv.setMaxLines(1);
        } else {
            // 塞不下 → 找更小字體
            shrinkToFit(tv, maxTextSizeSp, minTextSizeSp, maxWidth, maxHeight);
        }
    }

    /**
     * Fits when the single-line width is at most maxWidth and the line height from ascent to
     * descent is at most maxHeight (ascent is negative, so the difference is positive). It
     * measures with a copy of the paint so the view's own paint is not resized.
     */
    private boolean measureTextFits(TextView tv, String text, int maxWidth, int maxHeight, float textSizeSp) {
        TextPaint paint = new TextPaint(tv.getPaint());
        paint.setTextSize(textSizeSp * tv.getResources().getDisplayMetrics().scaledDensity);

        // 計算單行文字的寬度
        float textWidth = paint.measureText(text);
        if (textWidth > maxWidth) {
            return false;
        }
        // 計算行高
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        return textHeight <= maxHeight;
    }

    /**
     * 二分法尋找不超出maxWidth、maxHeight下，「最適合」的文字大小，並自動在換行情況下切換為多行
     */
    private void shrinkToFit(TextView tv, float maxTextSizeSp, float minTextSizeSp, int maxWidth, int maxHeight) {
        // The search keeps the largest size between the minimum and maximum whose text, wrapped at
        // maxWidth, is no taller than maxHeight, moving in 0.5 sp steps. If no size fits, the
        // minimum is used. Example: with a range of 10 to 30, mid 20 fits, so low becomes 20.5;
        // mid 25.25 is too tall, so high becomes 24.75; this goes on until low passes high.
        String text = tv.getText().toString();
        TextPaint paint = new TextPaint(tv.getPaint());
        float scaleDensity = tv.getResources().getDisplayMetrics().scaledDensity;

        float low = minTextSizeSp;
        float high = maxTextSizeSp;
        float bestFit = low;

        // The extra 0.5 on each bound makes the search end within a few rounds instead of
        // narrowing the range without limit.
        while (low <= high) {
            float mid = (low + high) / 2;
            paint.setTextSize(mid * scaleDensity);
            StaticLayout layout = new StaticLayout(text, paint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
            if (layout.getHeight() <= maxHeight) {
                bestFit = mid;
                low = mid + 0.5f;
            } else {
                high = mid - 0.5f;
            }
        }
        // 設定並檢查是否需要多行
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, bestFit);
        // Lines are left unlimited while the new size is laid out; the posted check runs after
        // layout and returns to a single line when the text did not wrap.
        tv.setMaxLines(Integer.MAX_VALUE);

        // 自動檢測是否有換行
        tv.post(() -> {
            if (tv.getLineCount() <= 1) tv.setMaxLines(1);
        });
    }

}
