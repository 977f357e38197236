/*
 * Builds the passcode panel from LayoutPayBinding and fills its grid with a twelve-key keypad. Key
 * taps change the PwdView's Editable directly through pressKey. The PwdView's TextWatcher then
 * passes the whole entry to Layoutlistener.fillContent after every change, whether it came from a
 * key or from code. The close icon and the three text buttons each call their own listener method.
 * Every callback is skipped while no listener is set. setText decides which of the optional
 * message and buttons take space in the layout.
 */
package com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.databinding.LayoutPayBinding;

/**
 * The passcode panel of PasscodeDialog (layout_pay): title, optional message, the PwdView boxes,
 * up to three optional text buttons and a number keypad. Every change of the entered digits is
 * reported through fillContent with the whole entry, so callers act once it is 6 digits long.
 */
public class PayLayout extends LinearLayout {
    /** The keypad in grid order: 1 to 9, an empty cell, 0 and delete. */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", KeyAdapter.DELETE};

    private final LayoutPayBinding binding;
    /** The digits entered so far; callers clear it with setText(""). */
    public PwdView etPassword;
    public ImageView ivClose;
    private Layoutlistener mListener;

    public PayLayout(Context context) {
        this(context, null);
    }

    public PayLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Inflating with attachToRoot true adds the layout's views as children of this vertical
        // LinearLayout.
        binding = LayoutPayBinding.inflate(LayoutInflater.from(context), this, true);
        etPassword = binding.etContent;
        ivClose = binding.ivClose;

        // Three columns turn the twelve KEYS into four rows of three. The clicked position indexes
        // KEYS directly, so the KEYS order and the adapter positions must stay in step.
        binding.gvBtn.setNumColumns(3);
        binding.gvBtn.setAdapter(new KeyAdapter());
        binding.gvBtn.setOnItemClickListener((parent, view, position, id) -> pressKey(KEYS[position]));

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including a clear with setText(""), so the listener also
                // receives the empty string. It always gets the full entry, never just the changed
                // digit.
                if (mListener != null) mListener.fillContent(s.toString());
            }
        });
        ivClose.setOnClickListener(v -> {
            if (mListener != null) mListener.closeBtn();
        });
        binding.tvLeft.setOnClickListener(v -> {
            if (mListener != null) mListener.leftBtn();
        });
        binding.tvCenter.setOnClickListener(v -> {
            if (mListener != null) mListener.centerBtn();
        });
        binding.tvRight.setOnClickListener(v -> {
            if (mListener != null) mListener.rightBtn();
        });
    }

    /** A digit is added while fewer than 6 are entered; delete removes the last one. */
    private void pressKey(String key) {
        Editable text = etPassword.getText();
        // The blank cell's key is empty and does nothing; isEnabled also keeps that cell from
        // being clicked.
        if (text == null || key.isEmpty()) return;
        if (KeyAdapter.DELETE.equals(key)) {
            // Delete on an empty entry is ignored, so it never reaches a negative index.
            if (text.length() > 0) text.delete(text.length() - 1, text.length());
        } else if (text.length() < PwdView.PASSWORD_LENGTH) {
            // Digits past PASSWORD_LENGTH are dropped here; the PwdView's own LengthFilter also
            // caps the text.
            text.append(key);
        }
    }

    /**
     * Replaces any earlier listener; passing null silences every callback.
     */
    public void setmListener(Layoutlistener listener) {
        mListener = listener;
    }

    /** An empty or null message, or a null button text, hides that view. */
    public void setText(String title, String textContent, String left, String center, String right) {
        binding.tvTitle.setText(title);
        // Only the message treats an empty string as absent. A button given "" still shows, empty
        // and clickable.
        showOrHide(binding.tvContent, TextUtils.isEmpty(textContent) ? null : textContent);
        showOrHide(binding.tvLeft, left);
        showOrHide(binding.tvCenter, center);
        showOrHide(binding.tvRight, right);
    }

    /**
     * Visibility depends only on null. GONE removes the view from layout, so the remaining buttons
     * close the gap.
     */
    private static void showOrHide(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    public interface Layoutlistener {
        void closeBtn();

        void fillContent(String text);

        void leftBtn();

        void centerBtn();

        void rightBtn();
    }

    /**
     * Supplies one grid cell per KEYS entry. Two view types make sure a recycled ImageView is
     * reused only for delete, and a recycled TextView only for the other cells.
     */
    private class KeyAdapter extends BaseAdapter {
        static final String DELETE = "DEL";

        @Override
        public int getCount() {
            return KEYS.length;
        }

        @Override
        public Object getItem(int position) {
            return KEYS[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            // Disables the blank cell, so it neither highlights nor produces an item click.
            return !KEYS[position].isEmpty();
        }

        @Override
        public int getViewTypeCount() {
            // Digits and the blank cell share type 0 and delete is type 1, so each convertView
            // comes back as the right widget.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return DELETE.equals(KEYS[position]) ? 1 : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            // Converts 56 dp to pixels for the current screen, for example 112 px at density 2.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                    context.getResources().getDisplayMetrics());
            String key = KEYS[position];
            if (DELETE.equals(key)) {
                ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                view.setImageResource(R.drawable.ic_paykeyborddelete);
                view.setBackgroundResource(R.drawable.selector_passcode_delete);
                // The icon has no text, so the key name serves as its content description.
                view.setContentDescription(key);
                return view;
            }
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            view.setText(key);
            // Both branches set the background because a recycled TextView may still carry a digit
            // key's selector.
            if (key.isEmpty()) {
                view.setBackground(null);
            } else {
                view.setBackgroundResource(R.drawable.selector_passcode_key);
            }
            return view;
        }
    }
}
