/*
 * Builds a popup for editing printer settings: DPI, paper width in millimetres, characters per
 * line, charset encoding name and id, and a custom width. The constructor inflates the layout and
 * fills each field from the last values passed in. It wires the caller's cancel and save listeners
 * and adds two preset buttons that overwrite three of the fields. From construction until
 * dismissal it dims the host activity's window. Callers read the edited values through the public
 * fields.
 */
package com.valsaren.sqlmpos.ui.setting.generalSetting;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

import java.util.Objects;

public class SetPrinterPopUpWindow extends PopupWindow {

    private Context mContext;

    private View view;

    public Button btn_cancel;
    public Button btn_save;
    public Button btn_58mm;
    public Button btn_80mm;

    public TextInputLayout charsetEncodingNameTextField;
    public TextInputLayout charsetEncodingIdTextField;
    public TextInputLayout customizeWidthTextField;

    /**
     * Public so code outside this class can read the edited text; nothing in this class reads
     * these fields back.
     */
    public EditText printerDPI;
    public EditText printerWidthMM;
    public EditText printerNbrCharactersPerLine;

    public SetPrinterPopUpWindow(Activity context, int lastPrinterDPI,
                                 float lastPrinterWidthMM,
                                 int lastPrinterNbrCharactersPerLine,
                                 String lastCharsetEncodingName,
                                 int lastCharsetEncodingId,
                                 int lastCustomizeWidth,
                                 View.OnClickListener cancelOnClick,
                                 View.OnClickListener saveOnClick){

        this.mContext = context;

        // Inflating with a null parent drops the layout root's own layout params, so the popup's
        // size comes only from the setWidth and setHeight calls further down.
        view = LayoutInflater.from(context).inflate(R.layout.popupwin_set_printer, null);

        printerDPI = view.findViewById(R.id.SetPrinterPopUpWin_printerDPI);
        printerWidthMM = view.findViewById(R.id.SetPrinterPopUpWin_printerWidthMM);
        printerNbrCharactersPerLine = view.findViewById(R.id.SetPrinterPopUpWin_printerNbrCharactersPerLine);
        charsetEncodingNameTextField =view.findViewById(R.id.SetPrinterPopUpWin_PrinterCharsetEncodingNameTextField);
        charsetEncodingIdTextField =view.findViewById(R.id.SetPrinterPopUpWin_PrinterCharsetEncodingIdTextField);
        customizeWidthTextField =view.findViewById(R.id.SetPrinterPopUpWin_PrintCustomizeWidthTextField);

        btn_cancel = view.findViewById(R.id.SetPrintWidthPixelPopUpWin_cancelBtn);
        btn_save = view.findViewById(R.id.SetPrintWidthPixelPopUpWin_saveBtn);

        btn_58mm = view.findViewById(R.id.SetPrinterPopUpWin_UseDefault58mmBtn);
        btn_80mm = view.findViewById(R.id.SetPrinterPopUpWin_UseDefault80mmBtn);

        printerDPI.setText(String.valueOf(lastPrinterDPI));
        // String.valueOf on a float always keeps a decimal part, so a last width of 48 shows as
        // "48.0".
        printerWidthMM.setText(String.valueOf(lastPrinterWidthMM));
        printerNbrCharactersPerLine.setText(String.valueOf(lastPrinterNbrCharactersPerLine));

        // requireNonNull throws NullPointerException here if one of these TextInputLayouts has no
        // child edit text, and the constructor then fails.
        Objects.requireNonNull(charsetEncodingNameTextField.getEditText()).setText(lastCharsetEncodingName);
        Objects.requireNonNull(charsetEncodingIdTextField.getEditText()).setText(String.valueOf(lastCharsetEncodingId));
        Objects.requireNonNull(customizeWidthTextField.getEditText()).setText(String.valueOf(lastCustomizeWidth));

        // These only attach the caller's listeners. Nothing in this class dismisses the popup on
        // cancel or save, so closing it is left to the passed listeners or an outside touch.
        btn_cancel.setOnClickListener(cancelOnClick);
        btn_save.setOnClickListener(saveOnClick);

        // Both presets set 203 DPI. The 58mm preset sets a 48 mm width and 32 characters per line,
        // and the 80mm preset sets 71 mm and 48. Charset name, charset id and custom width are
        // left untouched.
        btn_58mm.setOnClickListener(view -> {
            printerDPI.setText("203");
            printerWidthMM.setText("48");
            printerNbrCharactersPerLine.setText("32");
        });

        btn_80mm.setOnClickListener(view -> {
            printerDPI.setText("203");
            printerWidthMM.setText("71");
            printerNbrCharactersPerLine.setText("48");
        });

        //set pop up windows property
        this.setOutsideTouchable(true);
        //set the view
        this.setContentView(view);
        //get display size
        Window window = context.getWindow();
        Display localDisplay = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();

        // Width in pixels of the default display. For example, 1080 gives a popup width of
        // (int)(1080 × 0.9) = 972.
        int width = localDisplay.getWidth();
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT); //height of pop up windows
        this.setWidth((int)(width * 0.9D)); //set width of pop up windows to 0.9 of whole window width
        //pop up windows set up end

        // Set background transparent
        final WindowManager.LayoutParams params = context.getWindow().getAttributes();
        // The alpha and FLAG_DIM_BEHIND apply to the whole host activity window. They take effect
        // here in the constructor, before the popup is shown.
        params.alpha = 0.5f;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(params);

        // Runs on every dismissal, including an outside touch. It puts the activity window back to
        // alpha 1 and clears the dim flag set above.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Make non transparent again
                final WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha = 1f;
                context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                context.getWindow().setAttributes(params);

            }
        });


        // The show/hide animation is a style resource taken from the powermenu library.
        setAnimationStyle(com.skydoves.powermenu.R.style.ShowUpAnimation_Center);

        // Closes the popup window when touch outside.
        this.setFocusable(true);



    }
}
