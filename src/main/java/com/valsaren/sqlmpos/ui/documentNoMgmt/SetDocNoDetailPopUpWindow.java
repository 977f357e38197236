/*
 * Builds a centered popup for editing one document number record: a title chosen by document type,
 * an editable next number with plus and minus steppers, and, except in mode 0, a date button that
 * opens a Material date picker. The caller supplies the entity, the date mode, whether the record
 * is new, and the cancel, save and delete listeners. The popup only fills and edits its own views,
 * so the caller reads the edited values back through the public fields. While it is shown, the
 * host activity window is dimmed, and the dismiss listener undoes that dimming.
 */
package com.valsaren.sqlmpos.ui.documentNoMgmt;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.DocNoDetail.DocNoDetailEntity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SetDocNoDetailPopUpWindow extends PopupWindow {
    public View view;
    public TextView Title;
    public TextInputEditText nextDocNoEditText;
    public TextInputLayout nextDocNoTextField;

    public Button btn_cancel;
    public Button btn_save;
    public Button btn_delete;
    public ImageButton btn_add;
    public ImageButton btn_minus;
    public Button btn_date;
    public TextView dateTitleText;
    public Context mContext;
    public DocNoDetailEntity docNoDetailEntity;
    public boolean isNew;

    /**
     * Date granularity: 0 means no date, 1 year, 2 month, 3 day. This picks the pattern yyyy,
     * yyyy/MM or yyyy/MM/dd, and any other value falls back to yyyy/MM.
     */
    public int mode;

    /**
     * All wiring happens here, so the popup is ready for showAtLocation once built. The context
     * must also be a FragmentActivity, because the date button casts it to reach the fragment
     * manager.
     */
    public SetDocNoDetailPopUpWindow(final Activity context, DocNoDetailEntity inputDocNoDetailEntity, int mode, boolean isNewFlag, View.OnClickListener cancelOnClickListener, View.OnClickListener saveOnClickListener, View.OnClickListener deleteOnClickListener) {
        docNoDetailEntity = inputDocNoDetailEntity;
        isNew = isNewFlag;
        this.mode = mode;
        mContext = context;
        // Inflated with a null parent because the popup window, not a view tree, becomes the host
        // through setContentView below.
        view = LayoutInflater.from(mContext).inflate(R.layout.popupwin_set_doc_no_detail, null);
        Title = view.findViewById(R.id.setDocNoDetailPopUpWin_Title);
        nextDocNoEditText = view.findViewById(R.id.setDocNoDetailPopUpWin_nextBillNoEditTextField);
        nextDocNoTextField = view.findViewById(R.id.setDocNoDetailPopUpWin_nextBillNoTextField);
        btn_cancel = view.findViewById(R.id.setDocNoDetailPopUpWin_cancelBtn);
        btn_save = view.findViewById(R.id.setDocNoDetailPopUpWin_saveBtn);
        btn_delete = view.findViewById(R.id.setDocNoDetailPopUpWin_deleteBtn);
        btn_add = view.findViewById(R.id.setDocNoDetailPopUpWin_addButton);
        btn_minus = view.findViewById(R.id.setDocNoDetailPopUpWin_minusButton);

        btn_date = view.findViewById(R.id.setDocNoDetailPopUpWin_DateBtn);
        dateTitleText = view.findViewById(R.id.setDocNoDetailPopUpWin_DateTextTitle);

        //set title based on doc type
        if (docNoDetailEntity.docType.equals("CS")) {
            Title.setText(mContext.getString(R.string.string_settingSetLastDocNoPopUpWin_Title0));
        } else if (docNoDetailEntity.docType.equals("OH")) {
            Title.setText(mContext.getString(R.string.string_settingSetLastDocNoPopUpWin_Title1));
        } else {
            Title.setText(mContext.getString(R.string.string_settingSetLastDocNoPopUpWin_Title2));
        }
        nextDocNoEditText.setText(inputDocNoDetailEntity.nextNo);
        if (isNew) {
            btn_save.setText(mContext.getString(R.string.string_generalCreate));
            btn_delete.setVisibility(View.GONE);
        } else {
            btn_save.setText(mContext.getString(R.string.string_generalSave));
            btn_delete.setVisibility(View.VISIBLE);
        }
        //date invisible if it is all mode
        if (mode == 0) {
            btn_date.setVisibility(View.GONE);
            // The title uses INVISIBLE so it keeps its space in the layout, while the button uses
            // GONE and collapses.
            dateTitleText.setVisibility(View.INVISIBLE);
        } else {
            btn_date.setVisibility(View.VISIBLE);
            dateTitleText.setVisibility(View.VISIBLE);
        }
        btn_date.setText(inputDocNoDetailEntity.date);
        btn_date.setOnClickListener(view -> {
            // Mode 0 has no date, so a click only shows "-" and no picker opens.
            if (mode == 0) {
                btn_date.setText("-");
                return;
            }
            // The button label holds the current value; parsing it with the mode's pattern makes
            // the picker open on that date.
            String dateStr = btn_date.getText().toString();
            // These formatters are rebuilt on every click and are also used by the positive-button
            // callback, so the chosen day is printed with the same pattern that was parsed.
            SimpleDateFormat simpleDateFormat0 = new SimpleDateFormat("yyyy", Locale.US);
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy/MM", Locale.US);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
            simpleDateFormat0.setTimeZone(TimeZone.getDefault());
            simpleDateFormat1.setTimeZone(TimeZone.getDefault());
            simpleDateFormat2.setTimeZone(TimeZone.getDefault());
            Date date;
            long dateInLong = 0;
            try {
                switch (mode) {
                    case 1:
                        date = simpleDateFormat0.parse(dateStr);
                        dateInLong = date.getTime();
                        break;
                    case 2:
                        date = simpleDateFormat1.parse(dateStr);
                        dateInLong = date.getTime();
                        break;
                    case 3:
                        date = simpleDateFormat2.parse(dateStr);
                        dateInLong = date.getTime();
                        break;
                    default:
                        date = simpleDateFormat1.parse(dateStr);
                        dateInLong = date.getTime();
                }
            } catch (Exception runTimeException) {
                // Text that does not match the pattern, such as an empty label, makes the picker
                // open on the current time instead.
                dateInLong = System.currentTimeMillis();
            }
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(dateInLong);
            // The parsed value is local midnight, but MaterialDatePicker treats a selection as a
            // UTC day, so adding the zone offset moves it to UTC midnight of the same calendar
            // day. In a UTC+8 zone, local midnight is 16:00 UTC on the previous day, and adding 8
            // hours lands on midnight UTC of the intended day.
            c.add(Calendar.MILLISECOND, TimeZone.getDefault().getOffset(c.getTimeInMillis()));
            long initialSelection = c.getTimeInMillis();

            MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
            builder.setTitleText("Pls Pick Date");
            builder.setSelection(initialSelection);

            // Build the date picker dialog.

            MaterialDatePicker<Long> datePicker = builder.build();

            // Listen to the positive button in the date picker being clicked.
            datePicker.addOnPositiveButtonClickListener(selection -> {
                Calendar calendar = Calendar.getInstance();
                // The selection is UTC midnight of the picked day. Subtracting the offset turns it
                // back into local midnight, so the default-zone formatters print that same day;
                // this reverses the shift applied before the picker opened.
                calendar.setTimeInMillis(selection - TimeZone.getDefault().getOffset(selection));
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                String newDate = "";
                // Only the mode's fields survive. In mode 2, any day picked in a month yields
                // yyyy/MM, so the next click reopens the picker on the first of that month.
                switch (mode) {
                    case 1:
                        newDate = simpleDateFormat0.format(calendar.getTime());
                        break;
                    case 2:
                        newDate = simpleDateFormat1.format(calendar.getTime());
                        break;
                    case 3:
                        newDate = simpleDateFormat2.format(calendar.getTime());
                        break;
                    default:
                        newDate = simpleDateFormat1.format(calendar.getTime());
                }
                // The picked date stays only on the button until Save writes it into the entity,
                // as the next number stays only in nextDocNoEditText. The adapter passes its own
                // list row, so a cancelled or refused edit must not change it.
                String finalNewDate = newDate;
                // Posts the label update to the UI thread; any exception from setText is ignored.
                context.runOnUiThread(
                        () -> {
                            try {
                                btn_date.setText(finalNewDate);
                            } catch (Exception ignore) {
                            }
                        }
                );
            });

            // The cast fails unless the host is a FragmentActivity; the tag names the dialog
            // within the fragment manager.
            datePicker.show(((FragmentActivity) context).getSupportFragmentManager(), "DATE_PICKER");

        });


        // The caller's listeners receive the clicked button as their view. Nothing in this class
        // writes the entity or dismisses the popup on these clicks.
        btn_cancel.setOnClickListener(cancelOnClickListener);
        btn_save.setOnClickListener(saveOnClickListener);
        btn_delete.setOnClickListener(deleteOnClickListener);

        // Empty, non-numeric, negative or out-of-int-range text becomes 1; otherwise the value
        // goes up by one, so 0 becomes 1 and 41 becomes 42.
        btn_add.setOnClickListener(view -> {
            String currentText="";
            if(nextDocNoEditText.getText()!=null){
                currentText = nextDocNoEditText.getText().toString().trim();
            }
            int currentInt = 1;
            try {
                int parsedInt = Integer.parseInt(currentText);
                if(parsedInt>=0) {
                    currentInt = parsedInt + 1;
                }
            } catch (Exception ignore) {
            }
            nextDocNoEditText.setText(String.valueOf(currentInt));
        });

        // Never goes below 1: 5 becomes 4, while 1, 0, negative numbers and non-numbers all become
        // 1.
        btn_minus.setOnClickListener(view -> {
            String currentText="";
            if(nextDocNoEditText.getText()!=null){
                currentText = nextDocNoEditText.getText().toString().trim();
            }
            int currentInt = 1;
            try {
                int parsedInt = Integer.parseInt(currentText);
                if(parsedInt>1) {
                    currentInt = parsedInt - 1;
                }
            } catch (Exception ignore) {
            }
            nextDocNoEditText.setText(String.valueOf(currentInt));
        });

        // make popupView touchable outside
        this.setOutsideTouchable(true);

        // set Layout
        this.setContentView(view);

        Window window = context.getWindow();
        Display display = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams wlpBG = window.getAttributes();

        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Width is capped at 600dp converted to pixels, and narrower displays get 90% of their
        // width. At density 3 the cap is 1800px, so a 1080px display gives 972px and a 2400px
        // display gives 1800px.
        int maxWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 600, mContext.getResources().getDisplayMetrics());
        this.setWidth(
                display.getWidth() > maxWidth ? maxWidth :
                        (int) (display.getWidth() * 0.9)
        );



        // Set dark background when call popupView
        WindowManager.LayoutParams wlp = context.getWindow().getAttributes();
        // Lowering the whole activity window's alpha and setting FLAG_DIM_BEHIND darkens the
        // screen behind the popup until onDismiss restores both.
        wlp.alpha = 0.5f;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(wlp);

        // reset background when popupView is dismissed
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes both window changes however the popup closes, including an outside touch,
                // so the activity does not stay dim.
                WindowManager.LayoutParams wlp = context.getWindow().getAttributes();
                wlp.alpha = 1.0f;
                context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                context.getWindow().setAttributes(wlp);
            }
        });

        this.setAnimationStyle(com.skydoves.powermenu.R.style.ShowUpAnimation_Center);

        // set focusable here
        this.setFocusable(true);
    }

}
