/*
 * Holds typed references to every view of the counter settings layout, so callers look each view
 * up by id only once. The inflate methods build the view tree from
 * R.layout.fragment_setting_counter, attach it to a parent only when asked, and pass the root to
 * bind. bind finds each required child by id in a fixed order. It then either builds the object
 * through the private constructor or throws, naming the first id it could not find. All fields are
 * final and are set only in the constructor, so a binding always points at one view tree.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Each public field is a view from the layout, found in bind under a matching id; the root itself
 * is exposed through getRoot as the ViewBinding interface requires.
 */
public final class FragmentSettingCounterBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the passed view to FrameLayout, so the layout's top
     * element must be a FrameLayout or bind throws ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each view field below is filled from the id of the same spelling with a setting_ prefix, for
     * example setting_activateLicenseBtn; the few ids whose spelling differs are pointed out in
     * bind.
     */
    @NonNull
    public final Button settingActivateLicenseBtn;

    @NonNull
    public final TextView settingActivateServerUrl;

    @NonNull
    public final LinearLayout settingActivateServerUrlLinearLayout;

    @NonNull
    public final TextView settingAddress1;

    @NonNull
    public final TextView settingAddress2;

    @NonNull
    public final TextView settingAddress3;

    @NonNull
    public final TextView settingAddress4;

    @NonNull
    public final TextView settingAddress5;

    @NonNull
    public final Button settingApiTimeoutBtn;

    @NonNull
    public final Button settingChangeAddressLineBtn;

    @NonNull
    public final ImageView settingCompanyLogo;

    @NonNull
    public final TextView settingCompanyname;

    @NonNull
    public final TextView settingCounterId;

    @NonNull
    public final TextView settingDefaultCompanyName;

    @NonNull
    public final TextView settingDefaultCustomerCode;

    @NonNull
    public final Button settingFileTimeoutBtn;

    @NonNull
    public final TextView settingFooter1;

    @NonNull
    public final TextView settingFooter2;

    /**
     * Loading indicator view from the com.wang.avi library; it is found and cast like the platform
     * widgets, so the layout must declare this exact class under its id.
     */
    @NonNull
    public final AVLoadingIndicatorView settingGetInfoFromServerAvi;

    @NonNull
    public final Button settingGetInfoFromServerBtn;

    @NonNull
    public final TextView settingLicenseExpiredDate;

    @NonNull
    public final TextView settingLicenseLinkServer;

    @NonNull
    public final TextView settingLocation;

    @NonNull
    public final Button settingModifyServerUrlBtn;

    @NonNull
    public final TextView settingProductId;

    @NonNull
    public final TextView settingProject;

    @NonNull
    public final TextView settingRegisterNo;

    @NonNull
    public final Button settingResetTimeoutBtn;

    @NonNull
    public final Button settingResetUserBtn;

    @NonNull
    public final TextView settingServerUrl;

    /**
     * Filled from R.id.setting_ServerUrlCardView with a capital S, unlike
     * setting_serverUrlLinearLayout below it; renaming either id needs care with case.
     */
    @NonNull
    public final CardView settingServerUrlCardView;

    @NonNull
    public final LinearLayout settingServerUrlLinearLayout;

    @NonNull
    public final Button settingTestServerConnectionBtn;

    /**
     * The settingTitle fields come from ids spelled setting_Title..., with a capital T after the
     * prefix, while the value fields use a lower-case first letter.
     */
    @NonNull
    public final TextView settingTitleActivateServerUrl;

    @NonNull
    public final TextView settingTitleAddress1;

    @NonNull
    public final TextView settingTitleAddress2;

    @NonNull
    public final TextView settingTitleAddress3;

    @NonNull
    public final TextView settingTitleAddress4;

    @NonNull
    public final TextView settingTitleAddress5;

    @NonNull
    public final TextView settingTitleCompanyname;

    @NonNull
    public final TextView settingTitleCounterId;

    @NonNull
    public final TextView settingTitleDefaultCompanyName;

    @NonNull
    public final TextView settingTitleDefaultCustomerCode;

    @NonNull
    public final TextView settingTitleFooter1;

    @NonNull
    public final TextView settingTitleFooter2;

    @NonNull
    public final TextView settingTitleLicenseExpiredDate;

    @NonNull
    public final TextView settingTitleLicenseLinkServer;

    @NonNull
    public final TextView settingTitleLocation;

    @NonNull
    public final TextView settingTitleProductId;

    @NonNull
    public final TextView settingTitleProject;

    @NonNull
    public final TextView settingTitleRegisterNo;

    @NonNull
    public final TextView settingTitleServerUrl;

    /**
     * Filled from R.id.setting_UserCardView, again with a capital first letter after the prefix.
     */
    @NonNull
    public final CardView settingUserCardView;

    /**
     * Private, so the only way in is bind, which has checked every argument for null first. Almost
     * all parameters share the TextView type, so swapping two arguments here or in the call in
     * bind still compiles but wires a field to the wrong view; the parameter order and the call's
     * argument order must stay in step.
     */
    private FragmentSettingCounterBinding(@NonNull FrameLayout rootView,
            @NonNull Button settingActivateLicenseBtn, @NonNull TextView settingActivateServerUrl,
            @NonNull LinearLayout settingActivateServerUrlLinearLayout,
            @NonNull TextView settingAddress1, @NonNull TextView settingAddress2,
            @NonNull TextView settingAddress3, @NonNull TextView settingAddress4,
            @NonNull TextView settingAddress5, @NonNull Button settingApiTimeoutBtn,
            @NonNull Button settingChangeAddressLineBtn, @NonNull ImageView settingCompanyLogo,
            @NonNull TextView settingCompanyname, @NonNull TextView settingCounterId,
            @NonNull TextView settingDefaultCompanyName,
            @NonNull TextView settingDefaultCustomerCode, @NonNull Button settingFileTimeoutBtn,
            @NonNull TextView settingFooter1, @NonNull TextView settingFooter2,
            @NonNull AVLoadingIndicatorView settingGetInfoFromServerAvi,
            @NonNull Button settingGetInfoFromServerBtn,
            @NonNull TextView settingLicenseExpiredDate, @NonNull TextView settingLicenseLinkServer,
            @NonNull TextView settingLocation, @NonNull Button settingModifyServerUrlBtn,
            @NonNull TextView settingProductId, @NonNull TextView settingProject,
            @NonNull TextView settingRegisterNo, @NonNull Button settingResetTimeoutBtn,
            @NonNull Button settingResetUserBtn, @NonNull TextView settingServerUrl,
            @NonNull CardView settingServerUrlCardView,
            @NonNull LinearLayout settingServerUrlLinearLayout,
            @NonNull Button settingTestServerConnectionBtn,
            @NonNull TextView settingTitleActivateServerUrl,
            @NonNull TextView settingTitleAddress1, @NonNull TextView settingTitleAddress2,
            @NonNull TextView settingTitleAddress3, @NonNull TextView settingTitleAddress4,
            @NonNull TextView settingTitleAddress5, @NonNull TextView settingTitleCompanyname,
            @NonNull TextView settingTitleCounterId,
            @NonNull TextView settingTitleDefaultCompanyName,
            @NonNull TextView settingTitleDefaultCustomerCode, @NonNull TextView settingTitleFooter1,
            @NonNull TextView settingTitleFooter2,
            @NonNull TextView settingTitleLicenseExpiredDate,
            @NonNull TextView settingTitleLicenseLinkServer, @NonNull TextView settingTitleLocation,
            @NonNull TextView settingTitleProductId, @NonNull TextView settingTitleProject,
            @NonNull TextView settingTitleRegisterNo, @NonNull TextView settingTitleServerUrl,
            @NonNull CardView settingUserCardView) {
        // Plain field assignment with no checks or copies; the @NonNull promise rests on bind
        // having rejected any null lookup before this call.
        this.rootView = rootView;
        this.settingActivateLicenseBtn = settingActivateLicenseBtn;
        this.settingActivateServerUrl = settingActivateServerUrl;
        this.settingActivateServerUrlLinearLayout = settingActivateServerUrlLinearLayout;
        this.settingAddress1 = settingAddress1;
        this.settingAddress2 = settingAddress2;
        this.settingAddress3 = settingAddress3;
        this.settingAddress4 = settingAddress4;
        this.settingAddress5 = settingAddress5;
        this.settingApiTimeoutBtn = settingApiTimeoutBtn;
        this.settingChangeAddressLineBtn = settingChangeAddressLineBtn;
        this.settingCompanyLogo = settingCompanyLogo;
        this.settingCompanyname = settingCompanyname;
        this.settingCounterId = settingCounterId;
        this.settingDefaultCompanyName = settingDefaultCompanyName;
        this.settingDefaultCustomerCode = settingDefaultCustomerCode;
        this.settingFileTimeoutBtn = settingFileTimeoutBtn;
        this.settingFooter1 = settingFooter1;
        this.settingFooter2 = settingFooter2;
        this.settingGetInfoFromServerAvi = settingGetInfoFromServerAvi;
        this.settingGetInfoFromServerBtn = settingGetInfoFromServerBtn;
        this.settingLicenseExpiredDate = settingLicenseExpiredDate;
        this.settingLicenseLinkServer = settingLicenseLinkServer;
        this.settingLocation = settingLocation;
        this.settingModifyServerUrlBtn = settingModifyServerUrlBtn;
        this.settingProductId = settingProductId;
        this.settingProject = settingProject;
        this.settingRegisterNo = settingRegisterNo;
        this.settingResetTimeoutBtn = settingResetTimeoutBtn;
        this.settingResetUserBtn = settingResetUserBtn;
        this.settingServerUrl = settingServerUrl;
        this.settingServerUrlCardView = settingServerUrlCardView;
        this.settingServerUrlLinearLayout = settingServerUrlLinearLayout;
        this.settingTestServerConnectionBtn = settingTestServerConnectionBtn;
        this.settingTitleActivateServerUrl = settingTitleActivateServerUrl;
        this.settingTitleAddress1 = settingTitleAddress1;
        this.settingTitleAddress2 = settingTitleAddress2;
        this.settingTitleAddress3 = settingTitleAddress3;
        this.settingTitleAddress4 = settingTitleAddress4;
        this.settingTitleAddress5 = settingTitleAddress5;
        this.settingTitleCompanyname = settingTitleCompanyname;
        this.settingTitleCounterId = settingTitleCounterId;
        this.settingTitleDefaultCompanyName = settingTitleDefaultCompanyName;
        this.settingTitleDefaultCustomerCode = settingTitleDefaultCustomerCode;
        this.settingTitleFooter1 = settingTitleFooter1;
        this.settingTitleFooter2 = settingTitleFooter2;
        this.settingTitleLicenseExpiredDate = settingTitleLicenseExpiredDate;
        this.settingTitleLicenseLinkServer = settingTitleLicenseLinkServer;
        this.settingTitleLocation = settingTitleLocation;
        this.settingTitleProductId = settingTitleProductId;
        this.settingTitleProject = settingTitleProject;
        this.settingTitleRegisterNo = settingTitleRegisterNo;
        this.settingTitleServerUrl = settingTitleServerUrl;
        this.settingUserCardView = settingUserCardView;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot from View to FrameLayout, so callers can use
     * FrameLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same view that bind received, so a fragment can return it from onCreateView
        // and the fields stay tied to that tree.
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no parent to build
     * LayoutParams from and take effect only once the view is added to a container.
     */
    @NonNull
    public static FragmentSettingCounterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument form with a null parent and attachToParent false, so the
        // addView branch there is never taken on this path.
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater build LayoutParams for the root; when attachToParent is
     * true, parent must be non-null or the addView call throws NullPointerException.
     */
    @NonNull
    public static FragmentSettingCounterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachToRoot, because with true LayoutInflater returns the
        // parent rather than the layout's root. bind would then search the parent and cast it to
        // FrameLayout. Attaching is done by hand below instead.
        View root = inflater.inflate(R.layout.fragment_setting_counter, parent, false);
        if (attachToParent) {
            // Adds the root as the parent's last child, using the LayoutParams built from the
            // parent during inflation.
            parent.addView(root);
        }
        // The view lookups and the root cast all happen in bind, so a layout missing any required
        // id fails here even after the root was added to the parent above.
        return bind(root);
    }

    /**
     * Works on any view tree that already exists, for example one inflated elsewhere, and is also
     * the last step of both inflate methods. It performs 53 lookups and returns a binding only
     * when every one succeeds.
     */
    @NonNull
    public static FragmentSettingCounterBinding bind(@NonNull View rootView) {
        // Stops at the first view that is missing; id then holds that view's ID.
        int id;
        // Labeled block used as a forward jump: any break leaves the block and skips the return,
        // so control falls to the throw below with id still naming the view that failed.
        missingId: {
            id = R.id.setting_activateLicenseBtn;
            // findChildViewById is generic, so the result is cast to the declared variable type
            // here. If a view carries this id but is of another class, this line throws
            // ClassCastException rather than taking the missing-id path.
            Button settingActivateLicenseBtn = ViewBindings.findChildViewById(rootView, id);
            if (settingActivateLicenseBtn == null) {
                break missingId;
            }

            // Lookups run in the same order as the constructor parameters; the order changes
            // nothing when all views exist and only decides which id is reported when several are
            // missing.
            id = R.id.setting_activateServerUrl;
            TextView settingActivateServerUrl = ViewBindings.findChildViewById(rootView, id);
            if (settingActivateServerUrl == null) {
                break missingId;
            }

            id = R.id.setting_activateServerUrlLinearLayout;
            LinearLayout settingActivateServerUrlLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingActivateServerUrlLinearLayout == null) {
                break missingId;
            }

            // All five address lines are required. If the layout keeps setting_address1 and
            // setting_address2 but drops setting_address3, id holds R.id.setting_address3 when the
            // null check breaks, and the message names that id.
            id = R.id.setting_address1;
            TextView settingAddress1 = ViewBindings.findChildViewById(rootView, id);
            if (settingAddress1 == null) {
                break missingId;
            }

            id = R.id.setting_address2;
            TextView settingAddress2 = ViewBindings.findChildViewById(rootView, id);
            if (settingAddress2 == null) {
                break missingId;
            }

            id = R.id.setting_address3;
            TextView settingAddress3 = ViewBindings.findChildViewById(rootView, id);
            if (settingAddress3 == null) {
                break missingId;
            }

            id = R.id.setting_address4;
            TextView settingAddress4 = ViewBindings.findChildViewById(rootView, id);
            if (settingAddress4 == null) {
                break missingId;
            }

            id = R.id.setting_address5;
            TextView settingAddress5 = ViewBindings.findChildViewById(rootView, id);
            if (settingAddress5 == null) {
                break missingId;
            }

            id = R.id.setting_apiTimeoutBtn;
            Button settingApiTimeoutBtn = ViewBindings.findChildViewById(rootView, id);
            if (settingApiTimeoutBtn == null) {
                break missingId;
            }

            id = R.id.setting_changeAddressLineBtn;
            Button settingChangeAddressLineBtn = ViewBindings.findChildViewById(rootView, id);
            if (settingChangeAddressLineBtn == null) {
                break missingId;
            }

            // An ImageView variable, so a view under this id must be an ImageView or a subclass of
            // it.
            id = R.id.setting_companyLogo;
            ImageView settingCompanyLogo = ViewBindings.findChildViewById(rootView, id);
            if (settingCompanyLogo == null) {
                break missingId;
            }

            id = R.id.setting_companyname;
            TextView settingCompanyname = ViewBindings.findChildViewById(rootView, id);
            if (settingCompanyname == null) {
                break missingId;
            }

            id = R.id.setting_counterId;
            TextView settingCounterId = ViewBindings.findChildViewById(rootView, id);
            if (settingCounterId == null) {
                break missingId;
            }

            id = R.id.setting_defaultCompanyName;
            TextView settingDefaultCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (settingDefaultCompanyName == null) {
                break missingId;
            }

            id = R.id.setting_defaultCustomerCode;
            TextView settingDefaultCustomerCode = ViewBindings.findChildViewById(rootView, id);
            if (settingDefaultCustomerCode == null) {
                break missingId;
            }

            id = R.id.setting_fileTimeoutBtn;
            Button settingFileTimeoutBtn = ViewBindings.findChildViewById(rootView, id);
            if (settingFileTimeoutBtn == null) {
                break missingId;
            }

            id = R.id.setting_footer1;
            TextView settingFooter1 = ViewBindings.findChildViewById(rootView, id);
            if (settingFooter1 == null) {
                break missingId;
            }

            id = R.id.setting_footer2;
            TextView settingFooter2 = ViewBindings.findChildViewById(rootView, id);
            if (settingFooter2 == null) {
                break missingId;
            }

            // Looked up under setting_getInfoFromServer_avi, which has an underscore before avi
            // that the field name settingGetInfoFromServerAvi drops.
            id = R.id.setting_getInfoFromServer_avi;
            AVLoadingIndicatorView settingGetInfoFromServerAvi = ViewBindings.findChildViewById(rootView, id);
            if (settingGetInfoFromServerAvi == null) {
                break missingId;
            }

            id = R.id.setting_getInfoFromServerBtn;
            Button settingGetInfoFromServerBtn = ViewBindings.findChildViewById(rootView, id);
            if (settingGetInfoFromServerBtn == null) {
                break missingId;
            }

            id = R.id.setting_licenseExpiredDate;
            TextView settingLicenseExpiredDate = ViewBindings.findChildViewById(rootView, id);
            if (settingLicenseExpiredDate == null) {
                break missingId;
            }

            id = R.id.setting_licenseLinkServer;
            TextView settingLicenseLinkServer = ViewBindings.findChildViewById(rootView, id);
            if (settingLicenseLinkServer == null) {
                break missingId;
            }

            id = R.id.setting_location;
            TextView settingLocation = ViewBindings.findChildViewById(rootView, id);
            if (settingLocation == null) {
                break missingId;
            }

            id = R.id.setting_modifyServerUrlBtn;
            Button settingModifyServerUrlBtn = ViewBindings.findChildViewById(rootView, id);
            if (settingModifyServerUrlBtn == null) {
                break missingId;
            }

            id = R.id.setting_productId;
            TextView settingProductId = ViewBindings.findChildViewById(rootView, id);
            if (settingProductId == null) {
                break missingId;
            }

            id = R.id.setting_project;
            TextView settingProject = ViewBindings.findChildViewById(rootView, id);
            if (settingProject == null) {
                break missingId;
            }

            id = R.id.setting_registerNo;
            TextView settingRegisterNo = ViewBindings.findChildViewById(rootView, id);
            if (settingRegisterNo == null) {
                break missingId;
            }

            id = R.id.setting_resetTimeoutBtn;
            Button settingResetTimeoutBtn = ViewBindings.findChildViewById(rootView, id);
            if (settingResetTimeoutBtn == null) {
                break missingId;
            }

            id = R.id.setting_resetUserBtn;
            Button settingResetUserBtn = ViewBindings.findChildViewById(rootView, id);
            if (settingResetUserBtn == null) {
                break missingId;
            }

            id = R.id.setting_serverUrl;
            TextView settingServerUrl = ViewBindings.findChildViewById(rootView, id);
            if (settingServerUrl == null) {
                break missingId;
            }

            // Capital S in the id; a layout that spells it setting_serverUrlCardView would not
            // match and bind would fail here.
            id = R.id.setting_ServerUrlCardView;
            CardView settingServerUrlCardView = ViewBindings.findChildViewById(rootView, id);
            if (settingServerUrlCardView == null) {
                break missingId;
            }

            id = R.id.setting_serverUrlLinearLayout;
            LinearLayout settingServerUrlLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingServerUrlLinearLayout == null) {
                break missingId;
            }

            id = R.id.setting_testServerConnectionBtn;
            Button settingTestServerConnectionBtn = ViewBindings.findChildViewById(rootView, id);
            if (settingTestServerConnectionBtn == null) {
                break missingId;
            }

            // First of the title lookups; each uses the capitalized setting_Title... id noted at
            // the field declarations.
            id = R.id.setting_TitleActivateServerUrl;
            TextView settingTitleActivateServerUrl = ViewBindings.findChildViewById(rootView, id);
            if (settingTitleActivateServerUrl == null) {
                break missingId;
            }

            id = R.id.setting_TitleAddress1;
            TextView settingTitleAddress1 = ViewBindings.findChildViewById(rootView, id);
            if (settingTitleAddress1 == null) {
                break missingId;
            }

            id = R.id.setting_TitleAddress2;
            TextView settingTitleAddress2 = ViewBindings.findChildViewById(rootView, id);
            if (settingTitleAddress2 == null) {
                break missingId;
            }

            id = R.id.setting_TitleAddress3;
            TextView settingTitleAddress3 = ViewBindings.findChildViewById(rootView, id);
            if (settingTitleAddress3 == null) {
                break missingId;
            }

            id = R.id.setting_TitleAddress4;
            TextView settingTitleAddress4 = ViewBindings.findChildViewById(rootView, id);
            if (settingTitleAddress4 == null) {
                break missingId;
            }

            id = R.id.setting_TitleAddress5;
            TextView settingTitleAddress5 = ViewBindings.findChildViewById(rootView, id);
            if (settingTitleAddress5 == null) {
                break missingId;
            }

            id = R.id.setting_TitleCompanyname;
            TextView settingTitleCompanyname = ViewBindings.findChildViewById(rootView, id);
            if (settingTitleCompanyname == null) {
                break missingId;
            }

            id = R.id.setting_TitleCounterId;
            TextView settingTitleCounterId = ViewBindings.findChildViewById(rootView, id);
            if (settingTitleCounterId == null) {
                break missingId;
            }

            id = R.id.setting_TitleDefaultCompanyName;
            TextView settingTitleDefaultCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (settingTitleDefaultCompanyName == null) {
                break missingId;
            }

            id = R.id.setting_TitleDefaultCustomerCode;
            TextView settingTitleDefaultCustomerCode = ViewBindings.findChildViewById(rootView, id);
            if (settingTitleDefaultCustomerCode == null) {
                break missingId;
            }

            id = R.id.setting_TitleFooter1;
            TextView settingTitleFooter1 = ViewBindings.findChildViewById(rootView, id);
            if (settingTitleFooter1 == null) {
                break missingId;
            }

            id = R.id.setting_TitleFooter2;
            TextView settingTitleFooter2 = ViewBindings.findChildViewById(rootView, id);
            if (settingTitleFooter2 == null) {
                break missingId;
            }

            id = R.id.setting_TitleLicenseExpiredDate;
            TextView settingTitleLicenseExpiredDate = ViewBindings.findChildViewById(rootView, id);
            if (settingTitleLicenseExpiredDate == null) {
                break missingId;
            }

            id = R.id.setting_TitleLicenseLinkServer;
            TextView settingTitleLicenseLinkServer = ViewBindings.findChildViewById(rootView, id);
            if (settingTitleLicenseLinkServer == null) {
                break missingId;
            }

            id = R.id.setting_TitleLocation;
            TextView settingTitleLocation = ViewBindings.findChildViewById(rootView, id);
            if (settingTitleLocation == null) {
                break missingId;
            }

            id = R.id.setting_TitleProductId;
            TextView settingTitleProductId = ViewBindings.findChildViewById(rootView, id);
            if (settingTitleProductId == null) {
                break missingId;
            }

            id = R.id.setting_TitleProject;
            TextView settingTitleProject = ViewBindings.findChildViewById(rootView, id);
            if (settingTitleProject == null) {
                break missingId;
            }

            id = R.id.setting_TitleRegisterNo;
            TextView settingTitleRegisterNo = ViewBindings.findChildViewById(rootView, id);
            if (settingTitleRegisterNo == null) {
                break missingId;
            }

            id = R.id.setting_TitleServerUrl;
            TextView settingTitleServerUrl = ViewBindings.findChildViewById(rootView, id);
            if (settingTitleServerUrl == null) {
                break missingId;
            }

            // Last required lookup; passing this check means all 53 views were found and non-null.
            id = R.id.setting_UserCardView;
            CardView settingUserCardView = ViewBindings.findChildViewById(rootView, id);
            if (settingUserCardView == null) {
                break missingId;
            }

            // The FrameLayout cast comes after all lookups, so a missing child is reported as a
            // missing id before a wrong root type can raise ClassCastException.
            return new FragmentSettingCounterBinding((FrameLayout) rootView,
                    settingActivateLicenseBtn, settingActivateServerUrl,
                    settingActivateServerUrlLinearLayout, settingAddress1, settingAddress2,
                    settingAddress3, settingAddress4, settingAddress5, settingApiTimeoutBtn,
                    settingChangeAddressLineBtn, settingCompanyLogo, settingCompanyname,
                    settingCounterId, settingDefaultCompanyName, settingDefaultCustomerCode,
                    settingFileTimeoutBtn, settingFooter1, settingFooter2,
                    settingGetInfoFromServerAvi, settingGetInfoFromServerBtn,
                    settingLicenseExpiredDate, settingLicenseLinkServer, settingLocation,
                    settingModifyServerUrlBtn, settingProductId, settingProject, settingRegisterNo,
                    settingResetTimeoutBtn, settingResetUserBtn, settingServerUrl,
                    settingServerUrlCardView, settingServerUrlLinearLayout,
                    settingTestServerConnectionBtn, settingTitleActivateServerUrl,
                    settingTitleAddress1, settingTitleAddress2, settingTitleAddress3,
                    settingTitleAddress4, settingTitleAddress5, settingTitleCompanyname,
                    settingTitleCounterId, settingTitleDefaultCompanyName,
                    settingTitleDefaultCustomerCode, settingTitleFooter1, settingTitleFooter2,
                    settingTitleLicenseExpiredDate, settingTitleLicenseLinkServer,
                    settingTitleLocation, settingTitleProductId, settingTitleProject,
                    settingTitleRegisterNo, settingTitleServerUrl, settingUserCardView);
        }
        // Reached only through a break, so id is the first id that failed. getResourceName gives
        // the full package:type/entry form, such as a name ending in id/setting_address3, which is
        // clearer in a crash log than the bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails at bind time instead of returning a binding with a null field, so every @NonNull
        // field can be used without checks once bind returns.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
