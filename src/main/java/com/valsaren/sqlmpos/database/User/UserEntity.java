/*
 * Plain data holder for one user record: a row id, name, login id and password, ten boolean flags
 * and one double limit, all as public mutable fields.
 */
package com.valsaren.sqlmpos.database.User;

public class UserEntity {

    public long rowid;

    public String name;

    public String loginId;

    public String password;

    public boolean isCashier;

    public boolean isPromoter;

    public boolean canDiscMinPrice;

    public double canMaxDiscPercent;

    public boolean canvoid;

    public boolean canCloseCounter;

    public boolean canSetting;

    public boolean setProduct;

    public boolean setCost;

    public boolean viewCost;

    public boolean setPrice;

    /**
     * Sets every field except rowid, which stays 0 until assigned. The parameter order puts
     * canMaxDiscPercent before canDiscMinPrice, the reverse of the field order, so positional
     * callers must follow this signature.
     */
    public UserEntity(String name, String loginId, String password, boolean isCashier, boolean isPromoter, double canMaxDiscPercent, boolean canDiscMinPrice, boolean canvoid, boolean canCloseCounter, boolean canSetting, boolean setProduct, boolean setCost, boolean viewCost, boolean setPrice) {
        this.name = name;
        this.loginId = loginId;
        this.password = password;
        this.isCashier = isCashier;
        this.isPromoter = isPromoter;
        this.canDiscMinPrice = canDiscMinPrice;
        this.canMaxDiscPercent = canMaxDiscPercent;
        this.canvoid = canvoid;
        this.canCloseCounter = canCloseCounter;
        this.canSetting = canSetting;
        this.setProduct = setProduct;
        this.setCost = setCost;
        this.viewCost = viewCost;
        this.setPrice = setPrice;
    }
}
