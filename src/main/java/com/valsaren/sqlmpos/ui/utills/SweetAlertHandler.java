/*
 * Drives a single Sweetalert dialog held in one public field, so a screen can show progress,
 * switch the same dialog to an error, success or warning state, and then attach button handlers.
 * Each show or change method reuses the dialog while it is showing, changing its title, text and
 * alert type in place. When the dialog is missing or not showing, the method builds a new one
 * instead. The listener and cancelable setters act only on an existing dialog, so one of the show
 * or change methods must run first. Every public method catches any exception and reports it as a
 * short toast made of the general error string, a colon and the exception text.
 */
package com.valsaren.sqlmpos.ui.utills;

import android.content.Context;
import android.graphics.Color;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valsaren.sqlmpos.R;

import taimoor.sultani.sweetalert2.Sweetalert;

public class SweetAlertHandler {
    /**
     * The one dialog that every method reads and replaces. It stays set after dismissDialog, so
     * later calls reach the not-showing branch and build a fresh instance.
     */
    public Sweetalert loadingDialog;

    /**
     * Lets long messages scroll inside the content view instead of growing the dialog. Only the
     * error path calls it, after show() or changeAlertType.
     */
    private void makeContentScrollable() {
        if (loadingDialog != null) {
            try {
                // Try to find the content_text view
                android.content.res.Resources res = loadingDialog.getContext().getResources();
                // getIdentifier returns 0 when no resource of that name and type exists, which is
                // what the next check tests for.
                int contentId = res.getIdentifier("content_text", "id", loadingDialog.getContext().getPackageName());
                
                // If not found in our package, try the library's package
                if (contentId == 0) {
                    // Falls back to the library's own package, where the dialog layout's resources
                    // can be declared.
                    contentId = res.getIdentifier("content_text", "id", "taimoor.sultani.sweetalert2");
                }
                
                // If the id is still 0, or the view is absent or not a TextView, nothing changes
                // and the dialog keeps the library's layout.
                if (contentId != 0) {
                    View contentView = loadingDialog.findViewById(contentId);
                    if (contentView instanceof TextView) {
                        TextView textView = (TextView) contentView;
                        // Caps the visible height at 8 lines. The movement method set next makes
                        // the remaining text reachable by scrolling.
                        textView.setMaxLines(8); // Allow more lines
                        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
                    }
                }
            } catch (Exception ex) {
                // If anything fails, it's okay - just use default behavior
            }
        }
    }

    /**
     * Shows a progress dialog of alert type 5 with the given title. bar_color must be a string
     * Color.parseColor accepts; a bad value throws, the catch turns it into a toast, and no new
     * dialog appears.
     */
    public void showProgressDialog(Context context, String text, String bar_color) {
        try {
            // Used only when the caller passes null; any non-null value, even an empty one,
            // replaces it.
            String color = "#FDD6AB";//default color
            if (bar_color != null)
                color = bar_color;

            if (loadingDialog != null) {
                // A dialog that exists but is no longer showing is replaced rather than reused.
                // The old reference is dropped without another dismiss call.
                if (!loadingDialog.isShowing()) {
                    loadingDialog = new Sweetalert(context, 5);
                    loadingDialog.getProgressHelper().setBarColor(Color.parseColor(color));
                    loadingDialog.setTitleText(text);
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();
                } else {
                    // In-place switch of a visible dialog. setCancelable is not called here, so
                    // the dialog keeps whatever cancelable state it had before. For example, an
                    // error dialog left cancelable by setCancelable(true) stays cancelable as a
                    // progress dialog.
                    loadingDialog.setTitleText(text);
                    loadingDialog.getProgressHelper().setBarColor(Color.parseColor(color));
                    loadingDialog.changeAlertType(5);
                }
            } else {
                //Set the dialog
                loadingDialog = new Sweetalert(context, 5);
                // setCancelable(false) on a fresh progress dialog keeps back presses and outside
                // touches from closing it; dismissDialog is the way to close it.
                loadingDialog.getProgressHelper().setBarColor(Color.parseColor(color));
                loadingDialog.setTitleText(text);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
            }

        } catch (Exception ex) {
            Toast.makeText(context, context.getResources().getString(R.string.string_generalError) + ":" + ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    public void dismissDialog(Context context) {
        try {
            if (loadingDialog != null) {
                // Only the dialog's dismissal is requested; the field is not cleared.
                loadingDialog.dismissWithAnimation();
            }
        } catch (Exception ex) {
            Toast.makeText(context, context.getResources().getString(R.string.string_generalError) + ":" + ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows an alert of type 1 with a title, a message and a single OK button taken from
     * R.string.string_generalOK.
     */
    public void changeToErrorType(Context context, String title, String message) {
        try {
            if (loadingDialog != null) {
                if (!loadingDialog.isShowing()) {
                    loadingDialog = new Sweetalert(context, 1);
                    // Passing null as the confirm listener removes any listener an earlier
                    // setConfirmClickListener call attached.
                    loadingDialog.setTitleText(title)
                            .setContentText(message)
                            .setConfirmText(context.getResources().getString(R.string.string_generalOK))
                            .showConfirmButton(true)
                            .setConfirmClickListener(null);
                    loadingDialog.show();
                    makeContentScrollable();
                } else {
                    // The texts and buttons are set before changeAlertType(1) switches the visible
                    // dialog's type.
                    loadingDialog.setTitleText(title)
                            .setContentText(message)
                            .setConfirmText(context.getResources().getString(R.string.string_generalOK))
                            .showConfirmButton(true)
                            .setConfirmClickListener(null)
                            .changeAlertType(1);
                    // Runs on every path of this method, unlike the success and warning methods,
                    // so only this alert type gets the 8-line scrolling message.
                    makeContentScrollable();
                }
            } else {
                loadingDialog = new Sweetalert(context, 1);
                loadingDialog.setTitleText(title)
                        .setContentText(message)
                        .setConfirmText(context.getResources().getString(R.string.string_generalOK))
                        .showConfirmButton(true)
                        .setConfirmClickListener(null);
                loadingDialog.show();
                makeContentScrollable();
            }
        } catch (Exception ex) {
            Toast.makeText(context, context.getResources().getString(R.string.string_generalError) + ":" + ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Restyles and rewires the confirm button of the current dialog. title becomes the button's
     * text, not the dialog title. confirmButtonColor is passed straight to the library. context is
     * used only for the error toast.
     */
    public void setConfirmClickListener(Context context, String title,String confirmButtonColor, Sweetalert.OnSweetClickListener listener) {
        try {
            if (loadingDialog != null) {
                loadingDialog.setConfirmButtonBackgroundColor(confirmButtonColor)
                        .setConfirmText(title)
                        .showConfirmButton(true)
                        .setConfirmClickListener(listener);
            }
        } catch (Exception ex) {
            Toast.makeText(context, context.getResources().getString(R.string.string_generalError) + ":" + ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as the overload above but leaves the confirm button's background color unchanged.
     */
    public void setConfirmClickListener(Context context, String title,Sweetalert.OnSweetClickListener listener) {
        try {
            if (loadingDialog != null) {
                loadingDialog
                        .setConfirmText(title)
                        .showConfirmButton(true)
                        .setConfirmClickListener(listener);
            }
        } catch (Exception ex) {
            Toast.makeText(context, context.getResources().getString(R.string.string_generalError) + ":" + ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Makes the cancel button visible with the given text, color and listener. It is a no-op when
     * no dialog has been created yet.
     */
    public void setCancelClickListener(Context context, String title,String cancelButtonColor, Sweetalert.OnSweetClickListener listener) {
        try {
            if (loadingDialog != null) {
                loadingDialog.setCancelButtonBackgroundColor(cancelButtonColor)
                        .setCancelText(title)
                        .showCancelButton(true)
                        .setCancelClickListener(listener);
            }
        } catch (Exception ex) {
            Toast.makeText(context, context.getResources().getString(R.string.string_generalError) + ":" + ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Cancel-button variant without a color change.
     */
    public void setCancelClickListener(Context context, String title, Sweetalert.OnSweetClickListener listener) {
        try {
            if (loadingDialog != null) {
                loadingDialog
                        .setCancelText(title)
                        .showCancelButton(true)
                        .setCancelClickListener(listener);
            }
        } catch (Exception ex) {
            Toast.makeText(context, context.getResources().getString(R.string.string_generalError) + ":" + ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * state is a boxed Boolean, so passing null makes the unboxing throw a NullPointerException.
     * The catch then shows a toast and leaves the dialog unchanged.
     */
    public void setCancelable(Context context, Boolean state) {
        try {
            if (loadingDialog != null) {
                loadingDialog.setCancelable(state);
            }
        } catch (Exception ex) {
            Toast.makeText(context, context.getResources().getString(R.string.string_generalError) + ":" + ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows an alert of type 2 with the same OK-button setup as the error path, but without making
     * the content scrollable.
     */
    public void changeToSuccessType(Context context, String title, String message) {
        try {
            if (loadingDialog != null) {
                if (!loadingDialog.isShowing()) {
                    // The fresh instance is built with type 2 and still calls changeAlertType(2)
                    // at the end of the chain, on both creation paths.
                    loadingDialog = new Sweetalert(context, 2);
                    loadingDialog.setTitleText(title)
                            .setContentText(message)
                            .setConfirmText(context.getResources().getString(R.string.string_generalOK))
                            .showConfirmButton(true)
                            .setConfirmClickListener(null)
                            .changeAlertType(2);
                    loadingDialog.show();

                } else {
                    // Reusing a showing dialog, for example the progress dialog, keeps its
                    // cancelable state and just changes its content and type.
                    loadingDialog.setTitleText(title)
                            .setContentText(message)
                            .setConfirmText(context.getResources().getString(R.string.string_generalOK))
                            .showConfirmButton(true)
                            .setConfirmClickListener(null)
                            .changeAlertType(2);
                }
            } else {
                loadingDialog = new Sweetalert(context, 2);
                loadingDialog.setTitleText(title)
                        .setContentText(message)
                        .setConfirmText(context.getResources().getString(R.string.string_generalOK))
                        .showConfirmButton(true)
                        .setConfirmClickListener(null)
                        .changeAlertType(2);
                loadingDialog.show();
            }
        } catch (Exception ex) {
            Toast.makeText(context, context.getResources().getString(R.string.string_generalError) + ":" + ex.toString(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Shows an alert of type 3. Unlike the success path, new instances here get their type only
     * from the constructor.
     */
    public void changeToWarningType(Context context, String title, String message) {
        try {
            if (loadingDialog != null) {
                if (!loadingDialog.isShowing()) {
                    loadingDialog = new Sweetalert(context, 3);
                    loadingDialog.setTitleText(title)
                            .setContentText(message)
                            .setConfirmText(context.getResources().getString(R.string.string_generalOK))
                            .showConfirmButton(true)
                            .setConfirmClickListener(null);
                    loadingDialog.show();
                } else {
                    // Only the in-place branch calls changeAlertType(3), because a reused dialog
                    // may still have another type, such as progress type 5.
                    loadingDialog.setTitleText(title)
                            .setContentText(message)
                            .setConfirmText(context.getResources().getString(R.string.string_generalOK))
                            .showConfirmButton(true)
                            .setConfirmClickListener(null)
                            .changeAlertType(3);
                }
            } else {
                loadingDialog = new Sweetalert(context, 3);
                loadingDialog.setTitleText(title)
                        .setContentText(message)
                        .setConfirmText(context.getResources().getString(R.string.string_generalOK))
                        .showConfirmButton(true)
                        .setConfirmClickListener(null);
                loadingDialog.show();
            }
        } catch (Exception ex) {
            // As in every method, a failure anywhere in the chain, including resource lookup, ends
            // here. Whatever dialog state was reached before the failure stays as it is.
            Toast.makeText(context, context.getResources().getString(R.string.string_generalError) + ":" + ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }

}
