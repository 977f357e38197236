package com.valsaren.sqlmpos;

public final class R {

    public static final class string {
        public static int string_settingTitleCalculatorDefaultItem = 2131953633;
        public static int string_settingTitleCalculatorMode = 2131953634;
        public static int string_settingTitleCalculatorModeOnlyPrice = 2131953635;
        public static int string_settingTitleCalculatorModeOnlyQuantity = 2131953636;
        public static int string_settingTitleCalculatorModePriceAndQuantity = 2131953637;
        public static int string_settingTitleCalculatorModeQuantityAndPrice = 2131953638;
        public static int string_settingTitleCalculatorPickMode = 2131953639;
        public static int string_settingTitleCalculatorScale = 2131953640;
        public static int string_settingTitleCashAutoKeyboard = 2131953641;
        public static int string_settingTitleCashRoundingMode = 2131953642;
        public static int string_settingTitleCashSales = 2131953643;
        public static int string_settingTitleCategoryGridCategoryTitle = 2131953644;
        public static int string_settingTitleCategoryGridCellWidth = 2131953645;
        public static int string_settingTitleCategoryGridDiscard = 2131953646;
        public static int string_settingTitleCategoryGridDisplay = 2131953647;
        public static int string_settingTitleCategoryGridEdit = 2131953648;
        public static int string_settingTitleCategoryGridMaxLines = 2131953649;
        public static int string_settingTitleCategoryGridPreview = 2131953650;
        public static int string_settingTitleCategoryGridProductCode = 2131953651;
        public static int string_settingTitleCategoryGridProductDesc = 2131953652;
        public static int string_settingTitleCategoryGridReset = 2131953653;
        public static int string_settingTitleCategoryGridResetConfirm = 2131953654;
        public static int string_settingTitleCategoryGridSaveBeforeExitContent = 2131953655;
        public static int string_settingTitleCategoryGridSaveBeforeExitTitle = 2131953656;
        public static int string_settingTitleCategoryGridSize = 2131953657;
        public static int string_settingTitleCategoryGridTabCategory = 2131953658;
        public static int string_settingTitleCategoryGridTabCategoryItem = 2131953659;
        public static int string_settingTitleCategoryGridTruncate = 2131953660;
        public static int string_settingTitleCompanyName = 2131953661;
        public static int string_settingTitleCounterId = 2131953662;
        public static int string_settingTitleCounterInfo = 2131953663;
        public static int string_settingTitleCurrency = 2131953664;
        public static int string_settingTitleCurrencySymbol = 2131953665;
        public static int string_settingTitleDefaultCompanyName = 2131953666;
        public static int string_settingTitleDefaultCustomer = 2131953667;
        public static int string_settingTitleDefaultCustomerCode = 2131953668;
        public static int string_settingTitleDefaultPickWay = 2131953669;
        public static int string_settingTitleDefaultPickWay0 = 2131953670;
        public static int string_settingTitleDefaultPickWay1 = 2131953671;
        public static int string_settingTitleDefaultPickWay2 = 2131953672;
        public static int string_settingTitleDefaultPickWay3 = 2131953673;
        public static int string_settingTitleDualScreen = 2131953674;
        public static int string_settingTitleEnableKioskMode = 2131953675;
        public static int string_settingTitleFooter1 = 2131953676;
        public static int string_settingTitleFooter2 = 2131953677;
        public static int string_settingTitleLanguage = 2131953678;
        public static int string_settingTitleLastBillNo = 2131953679;
        public static int string_settingTitleLastConsolidateNo = 2131953680;
        public static int string_settingTitleLastOnHoldNo = 2131953681;
        public static int string_settingTitleLicense = 2131953682;
        public static int string_settingTitleLicenseExpiredDate = 2131953683;
        public static int string_settingTitleLicenseLinkServer = 2131953684;
        public static int string_settingTitleLocation = 2131953685;
        public static int string_settingTitleManage = 2131953686;
        public static int string_settingTitleModernMode = 2131953687;
        public static int string_settingTitleMoneyInput = 2131953688;
        public static int string_settingTitlePickMode = 2131953689;
        public static int string_settingTitlePickMode0 = 2131953690;
        public static int string_settingTitlePickMode1 = 2131953691;
        public static int string_settingTitlePickMode2 = 2131953692;
        public static int string_settingTitlePrintCustomizeWidth = 2131953693;
        public static int string_settingTitlePrintRef = 2131953694;
        public static int string_settingTitlePrintTestBtn = 2131953695;
        public static int string_settingTitlePrintType = 2131953696;
        public static int string_settingTitlePrintType0 = 2131953697;
        public static int string_settingTitlePrintType1 = 2131953698;
        public static int string_settingTitlePrintType2 = 2131953699;
        public static int string_settingTitlePrintWidthPixel = 2131953700;
        public static int string_settingTitlePrinter = 2131953701;
        public static int string_settingTitlePrinterCharsetEncodingId = 2131953702;
        public static int string_settingTitlePrinterCharsetEncodingName = 2131953703;
        public static int string_settingTitlePrinterDpi = 2131953704;
        public static int string_settingTitlePrinterNbrCharactersPerLine = 2131953705;
        public static int string_settingTitlePrinterType = 2131953706;
        public static int string_settingTitlePrinterWidthMM = 2131953707;
        public static int string_settingTitleProductId = 2131953708;
        public static int string_settingTitleProject = 2131953709;
        public static int string_settingTitleRegisterNo = 2131953710;
        public static int string_settingTitleRenameCurrencySymbol = 2131953711;
        public static int string_settingTitleScreen = 2131953712;
        public static int string_settingTitleServer = 2131953713;
        public static int string_settingTitleServerUrl = 2131953714;
        public static int string_settingTitleShowRef = 2131953715;
        public static int string_settingTitleSyncInfoBtn = 2131953716;
        public static int string_settingTitleSystemLanguage = 2131953717;
        public static int string_settingTitleTax = 2131953718;
        public static int string_settingTitleTimeout = 2131953719;
        public static int string_settingTitleUser = 2131953720;
        public static int string_settingTitleVoid = 2131953721;
        public static int string_settingTitleVoidLinkRefund = 2131953722;
        public static int string_settingTitleVoidLinkRefundLink = 2131953723;
        public static int string_settingTitleVoidLinkRefundNotLink = 2131953724;
        public static int string_settingTitleWhatsApp = 2131953725;
        public static int string_settingTitleWhatsAppDefaultPhone = 2131953726;
        public static int string_settingTitleWhatsAppOwnApi = 2131953727;
        public static int string_settlementCashDrawerRecordsBtn = 2131953728;
        public static int string_settlementExportPDFBtn = 2131953729;
        public static int string_settlementGenerateReportBtn = 2131953730;
        public static int string_settlementPrintBtn = 2131953731;
        public static int string_settlementSendWhatsAppBtn = 2131953732;
        public static int string_settlementTitle = 2131953733;
        public static int string_settlementTitleCashCollection = 2131953734;
        public static int string_settlementTitleCashDrawer = 2131953735;
        public static int string_settlementTitleCloseCashier = 2131953736;
        public static int string_settlementTitleClosedtime = 2131953737;
        public static int string_settlementTitleCollectedPayment = 2131953738;
        public static int string_settlementTitleCollectedPaymentEachAmount = 2131953739;
        public static int string_settlementTitleCounterID = 2131953740;
        public static int string_settlementTitleDrawerBalance = 2131953741;
        public static int string_settlementTitleDuration = 2131953742;
        public static int string_settlementTitleGeneratedCashier = 2131953743;
        public static int string_settlementTitleGeneratedtime = 2131953744;
        public static int string_settlementTitleOpenBalance = 2131953745;
        public static int string_settlementTitleOpenCashier = 2131953746;
        public static int string_settlementTitleOpening = 2131953747;
        public static int string_settlementTitleOpentime = 2131953748;
        public static int string_settlementTitlePaymentType = 2131953749;
        public static int string_settlementTitlePrintOn = 2131953750;
        public static int string_settlementTitleSalesExcludedTax = 2131953751;
        public static int string_settlementTitleSalesSummary = 2131953752;
        public static int string_settlementTitleTaxAmount = 2131953753;
        public static int string_settlementTitleTaxSummary = 2131953754;
        public static int string_settlementTitleTotalCAE = 2131953755;
        public static int string_settlementTitleTotalEarn = 2131953756;
        public static int string_settlementTitleTotalSales = 2131953757;
        public static int string_settlementTitleTotalSalesIncludedTax = 2131953758;
        public static int string_settlementTitleVoidAmount = 2131953759;
        public static int string_singleCounterClosed = 2131953760;
        public static int string_singleCounterOpening = 2131953761;
        public static int string_singleEInvoiceTitleConsolidateEInvoice = 2131953762;
        public static int string_singleEInvoiceTitleDraft = 2131953763;
        public static int string_singleEInvoiceTitleEInvoice = 2131953764;
        public static int string_singleUserTitleCashier = 2131953765;
        public static int string_singleUserTitlePromoter = 2131953766;
        public static int string_stockBalanceClearAndSettlementBtn = 2131953767;
        public static int string_stockBalanceMaintainStockBtn = 2131953768;
        public static int string_stockBalanceTitleBalance = 2131953769;
        public static int string_syncCheckBillSettlementBtn = 2131953770;
        public static int string_syncDeleteAllProductImagesBtn = 2131953771;
        public static int string_syncDeleteAllProductImagesConfirmation = 2131953772;
        public static int string_syncDeleteAllProductImagesContent = 2131953773;
        public static int string_syncDeleteAllProductImagesDeleteFailContent = 2131953774;
        public static int string_syncDeleteAllProductImagesDeleteFailTitle = 2131953775;
        public static int string_syncDeleteAllProductImagesDeletedContent = 2131953776;
        public static int string_syncDeleteAllProductImagesDeletedTitle = 2131953777;
        public static int string_syncDeleteAllProductImagesDeletingContent = 2131953778;
        public static int string_syncDeleteAllProductImagesDeletingTitle = 2131953779;
        public static int string_syncRepostBillSettlementBtn = 2131953780;
        public static int string_syncRepostConfirmationBtn = 2131953781;
        public static int string_syncRepostConfirmationContent = 2131953782;
        public static int string_syncRepostConfirmationTitle = 2131953783;
        public static int string_syncRepostConfirmationWarning = 2131953784;
        public static int string_syncTestLinkBtn = 2131953785;
        public static int string_syncTestLinkFailToConnectSQL = 2131953786;
        public static int string_syncTestLinkSuccess = 2131953787;
        public static int string_syncTitleBill = 2131953788;
        public static int string_syncTitleBillNeedPost = 2131953789;
        public static int string_syncTitleBillSettlementAdvanced = 2131953790;
        public static int string_syncTitleBillSettlementNeedToPost = 2131953791;
        public static int string_syncTitleCategory = 2131953792;
        public static int string_syncTitleCategoryNeedPost = 2131953793;
        public static int string_syncTitleCategoryProduct = 2131953794;
        public static int string_syncTitleCategoryProductNeedPost = 2131953795;
        public static int string_syncTitleDeleteAllProductImages = 2131953796;
        public static int string_syncTitleLastUpdateBarcodeTime = 2131953797;
        public static int string_syncTitleLastUpdateCategoryProductTime = 2131953798;
        public static int string_syncTitleLastUpdateCategoryTime = 2131953799;
        public static int string_syncTitleLastUpdateCustomerTime = 2131953800;
        public static int string_syncTitleLastUpdatePaymentsTime = 2131953801;
        public static int string_syncTitleLastUpdatePriceTagTime = 2131953802;
        public static int string_syncTitleLastUpdateProductImagesTime = 2131953803;
        public static int string_syncTitleLastUpdateProductTime = 2131953804;
        public static int string_syncTitleLastUpdatePromotionsTime = 2131953805;
        public static int string_syncTitleLastUpdateStockGroupTime = 2131953806;
        public static int string_syncTitleLastUpdateTaxTime = 2131953807;
        public static int string_syncTitleLastUpdateTemplateTime = 2131953808;
        public static int string_syncTitleLastUpdateTime = 2131953809;
        public static int string_syncTitleLastUpdateUserTime = 2131953810;
        public static int string_syncTitleProductImages = 2131953811;
        public static int string_syncTitleSettlement = 2131953812;
        public static int string_syncTitleSettlementNeedPost = 2131953813;
        public static int string_syncTitleTestLink = 2131953814;
        public static int string_syncUpdateAllBtn = 2131953815;
        public static int string_taxAddTaxBtn = 2131953816;
        public static int string_taxDescription = 2131953817;
        public static int string_taxNoTax = 2131953818;
        public static int string_taxOptional = 2131953819;
        public static int string_taxTaxAccount = 2131953820;
        public static int string_taxTaxCode = 2131953821;
        public static int string_taxTaxInclusive = 2131953822;
        public static int string_taxTaxList = 2131953823;
        public static int string_taxTaxRate = 2131953824;
        public static int string_taxTaxRateType = 2131953825;
        public static int string_taxTaxReturnAccount = 2131953826;
        public static int string_taxTaxType = 2131953827;
        public static int string_templateNoTemplate = 2131953828;
        public static int string_templateRefPrice = 2131953829;
        public static int string_templateSearchHint = 2131953830;
        public static int string_titleWindowAllValid = 2131953831;
        public static int string_titleWindowCheckEInvoiceValid = 2131953832;
        public static int string_titleWindowCheckEInvoiceValidProgressing = 2131953833;
        public static int string_titleWindowRename = 2131953834;
        public static int string_titleWindowTINIsMatch = 2131953835;
        public static int string_titleWindowTransactionProgressing = 2131953836;
        public static int string_titleWindowValidatingTIN = 2131953837;
        public static int string_titleWindowValidatingTINProgressing = 2131953838;
        public static int string_toastAmountZero = 2131953839;
        public static int string_toastAuthorizationFail = 2131953840;
        public static int string_toastCreditTermNoDetail = 2131953841;
        public static int string_toastInvalidPaymentDevice = 2131953842;
        public static int string_toastPaymentFail = 2131953843;
        public static int string_toastPostFail = 2131953844;
        public static int string_toastPosted = 2131953845;
        public static int string_toastPrinted = 2131953846;
        public static int string_toastWrongPassword = 2131953847;
        public static int string_toastWrongPasswordTooManyTimes = 2131953848;
        public static int string_update_apk_mismatch_content = 2131953849;
        public static int string_update_apk_mismatch_title = 2131953850;
        public static int string_update_btn_delete_apk = 2131953851;
        public static int string_update_btn_download_apk = 2131953852;
        public static int string_update_btn_go_settings = 2131953853;
        public static int string_update_btn_later = 2131953854;
        public static int string_update_btn_open_store = 2131953855;
        public static int string_update_btn_play_update = 2131953856;
        public static int string_update_btn_update = 2131953857;
        public static int string_update_check_now = 2131953858;
        public static int string_update_checking = 2131953859;
        public static int string_update_contact_vendor = 2131953860;
        public static int string_update_download_failed = 2131953861;
        public static int string_update_download_failed_reason = 2131953862;
        public static int string_update_downloading = 2131953863;
        public static int string_update_downloading_progress = 2131953864;
        public static int string_update_install_permission_content = 2131953865;
        public static int string_update_install_permission_title = 2131953866;
        public static int string_update_latest = 2131953867;
        public static int string_update_message = 2131953868;
        public static int string_update_no_download_url = 2131953869;
        public static int string_update_open_store = 2131953870;
        public static int string_update_play_preferred_message = 2131953871;
        public static int string_update_title = 2131953872;
        public static int string_userEmptyDiscountPercent = 2131953873;
        public static int string_userErrorLengthLongID = 2131953874;
        public static int string_userErrorNoUser = 2131953875;
        public static int string_userErrorPassword = 2131953876;
        public static int string_userExistUserName = 2131953877;
        public static int string_userMgmtAddUser = 2131953878;
        public static int string_userMgmtCanCloseCounter = 2131953879;
        public static int string_userMgmtCanDiscMinPrice = 2131953880;
        public static int string_userMgmtCanSetting = 2131953881;
        public static int string_userMgmtCanVoid = 2131953882;
        public static int string_userMgmtChangePassword = 2131953883;
        public static int string_userMgmtIsCashier = 2131953884;
        public static int string_userMgmtIsPromoter = 2131953885;
        public static int string_userMgmtMaxDiscPerc = 2131953886;
        public static int string_userMgmtNoUser = 2131953887;
        public static int string_userMgmtPassword = 2131953888;
        public static int string_userMgmtSetCost = 2131953889;
        public static int string_userMgmtSetPrice = 2131953890;
        public static int string_userMgmtSetProduct = 2131953891;
        public static int string_userMgmtUserList = 2131953892;
        public static int string_userMgmtUserName = 2131953893;
        public static int string_userMgmtUserTitle = 2131953894;
        public static int string_userMgmtViewCost = 2131953895;
        public static int string_void_no_link_warning_bmmb = 2131953896;
        public static int string_void_no_link_warning_bmmb_duitnow = 2131953897;
        public static int string_void_no_link_warning_gobiz = 2131953898;
        public static int string_void_no_link_warning_m1mydebit = 2131953899;
        public static int string_void_no_link_warning_m1pay = 2131953900;
        public static int string_whatsappDealerContact = 2131953901;
        public static int string_whatsappManageApiUrl = 2131953902;
        public static int string_whatsappManageApplyJson = 2131953903;
        public static int string_whatsappManageConfig = 2131953904;
        public static int string_whatsappManageJsonEmpty = 2131953905;
        public static int string_whatsappManageJsonInvalid = 2131953906;
        public static int string_whatsappManageLinkJson = 2131953907;
        public static int string_whatsappManageOpenLink = 2131953908;
        public static int string_whatsappManageOpenLinkFail = 2131953909;
        public static int string_whatsappManageOpenLinkMissing = 2131953910;
        public static int string_whatsappManageOpening = 2131953911;
        public static int string_whatsappManageScanQr = 2131953912;
        public static int string_whatsappManageStatus = 2131953913;
        public static int string_whatsappManageStatusLoading = 2131953914;
        public static int string_whatsappManageTenantId = 2131953915;
        public static int string_whatsappManageTestSend = 2131953916;
        public static int string_whatsappManageTitle = 2131953917;
        public static int string_whatsappManageToken = 2131953918;
        public static int string_whatsappNotConnected = 2131953919;
        public static int string_whatsappOwnApiConfigMissing = 2131953920;

        private string() {
        }
    }

    public static final class style {
        public static int BillingItemImagesRoundedCorners = 2132017443;
        public static int PopupAnimation = 2132017499;
        public static int ProductListImagesRoundedCorners = 2132017531;
        public static int RoundedAppLogoView = 2132017532;
        public static int SplashTheme = 2132017617;
        public static int TextAppearance_Sqlmpos_NavigationItem = 2132017740;
        public static int TextAppearance_Sqlmpos_NavigationSection = 2132017741;
        public static int Theme_PosSystem = 2132017857;
        public static int Theme_PosSystem_AppBarOverlay = 2132017858;
        public static int Theme_PosSystem_NoActionBar = 2132017859;
        public static int Theme_PosSystem_PopupOverlay = 2132017860;
        public static int Widget_App_Bill_Button_OutlinedButton_Icon = 2132017975;
        public static int Widget_App_Bill_Button_OutlinedButton_IconOnly = 2132017976;
        public static int Widget_App_Button_NormalButton_IconOnly = 2132017977;
        public static int Widget_App_Button_OutlinedButton_IconOnly = 2132017978;
        public static int border_edit_text = 2132018365;
        public static int date_dialog_style = 2132018367;
        public static int dialog_anim = 2132018368;
        public static int dialog_clickableText = 2132018370;
        public static int dialog_pay_theme = 2132018371;
        public static int dialog_popupwindow = 2132018372;
        public static int dialog_textView = 2132018373;
        public static int dialog_titleText = 2132018374;
        public static int dialog_transparent_background = 2132018375;
        public static int pay_button_style = 2132018376;
        public static int popup_outlined_button_less_padding_style = 2132018377;
        public static int popup_outlined_button_style = 2132018378;
        public static int round_button_style = 2132018379;
        public static int round_outlined_button_style = 2132018380;

        private style() {
        }
    }

    public static final class styleable {
        public static int SwipeLayout_autoMovingSensitivity = 0;
        public static int SwipeLayout_colorBackground = 1;
        public static int SwipeLayout_colorCancel = 2;
        public static int SwipeLayout_colorComplete = 3;
        public static int SwipeLayout_colorDiscount = 4;
        public static int SwipeLayout_colorDiscountBackground = 5;
        public static int SwipeLayout_colorPrimaryLight = 6;
        public static int SwipeLayout_colorSecondaryLight = 7;
        public static int SwipeLayout_colorSecondaryLight2 = 8;
        public static int SwipeLayout_colorTertiary = 9;
        public static int SwipeLayout_colorTextTertiary = 10;
        public static int SwipeLayout_drag_edge = 11;
        public static int SwipeLayout_draggedItem = 12;
        public static int SwipeLayout_horizontalSwipeOffset = 13;
        public static int SwipeLayout_inputBackgroundColor = 14;
        public static int SwipeLayout_isContinuousSwipe = 15;
        public static int SwipeLayout_isEnabledSwipe = 16;
        public static int SwipeLayout_isFreeDragAfterOpen = 17;
        public static int SwipeLayout_isFreeHorizontalDrag = 18;
        public static int SwipeLayout_isTogether = 19;
        public static int SwipeLayout_leftDragViewPadding = 20;
        public static int SwipeLayout_leftItem = 21;
        public static int SwipeLayout_rightDragViewPadding = 22;
        public static int SwipeLayout_rightItem = 23;
        public static int SwipeLayout_show_mode = 24;
        public static int SwipeLayout_swipeDirection = 25;
        public static int SwipeLayout_verticalSwipeOffset = 26;
        public static int[] SwipeLayout = new int[]{
                2130968654,
                2130968841,
                2130968845,
                2130968846,
                2130968852,
                2130968853,
                2130968887,
                2130968895,
                2130968896,
                2130968909,
                2130968913,
                2130969040,
                2130969041,
                2130969255,
                2130969288,
                2130969290,
                2130969291,
                2130969293,
                2130969294,
                2130969300,
                2130969428,
                2130969429,
                2130969753,
                2130969754,
                2130969811,
                2130969897,
                2130970119
        };

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;
        public static int filepaths = 2132148227;
        public static int locales_config = 2132148228;
        public static int network_security_config = 2132148229;

        private xml() {
        }
    }

}
