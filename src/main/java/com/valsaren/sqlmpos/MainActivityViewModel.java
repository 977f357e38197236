/*
 * Holds the main screen's session state in a ViewModel so it outlives configuration changes. This
 * state is the activation and expiry flags, the last tab, the profile, the cashier, the company
 * logo and the cached payment, cashier and printer lists. logout returns every field to its
 * declared initial value.
 */
package com.valsaren.sqlmpos;

import android.graphics.Bitmap;

import androidx.lifecycle.ViewModel;

import com.valsaren.sqlmpos.database.Information.InformationEntity;
import com.valsaren.sqlmpos.database.Payments.PaymentsEntity;
import com.valsaren.sqlmpos.database.User.UserEntity;
import com.valsaren.sqlmpos.ui.counter.CounterValue;
import com.valsaren.sqlmpos.ui.printerMgmt.GeneralPrinter;

import java.util.ArrayList;

public class  MainActivityViewModel extends ViewModel {
    public boolean activated = false;
    /**
     * Both expiry flags start true, so a fresh model reads as expired until something clears them.
     */
    public boolean expired = true;
    public boolean hardExpired = true;
    public int lastTab = CounterValue.DefaultTab;
    public InformationEntity POSProfile;
    public UserEntity userCashier;
    public Bitmap companyLogo;
    /**
     * The lists stay null until filled, so readers must check for null.
     */
    public ArrayList<PaymentsEntity> paymentsList;
    public ArrayList<UserEntity> cashierList;
    public ArrayList<GeneralPrinter> printerList;

    public void logout(){
        this.activated = false;
        this.expired = true;
        this.hardExpired = true;
        this.lastTab = CounterValue.DefaultTab;
        this.POSProfile = null;
        this.userCashier = null;
        this.companyLogo = null;
        this.paymentsList = null;
        this.cashierList = null;
        this.printerList = null;
    }

    public void login(){

    }

    public void reload(){

    }
}
