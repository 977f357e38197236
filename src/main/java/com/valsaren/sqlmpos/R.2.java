package com.valsaren.sqlmpos;

public final class R {

    public static final class ResourceIds {

        public static int ChangeCashierPopUp_cancelButton = 2131296294;

        public static int ChangeCashierPopUp_changeButton = 2131296295;

        public static int ChangePriceTagPopUp_PriceTagSpinner = 2131296296;

        public static int ChangePriceTagPopUp_SpinnerTitle = 2131296297;

        public static int ChangePriceTagPopUp_applyPriceTagCheckBox = 2131296298;

        public static int ChangePriceTagPopUp_cancelButton = 2131296299;

        public static int ChangePriceTagPopUp_changeButton = 2131296300;

        public static int Clean = 2131296301;

        public static int CloseCounterPopUp_cancelButton = 2131296302;

        public static int CloseCounterPopUp_cashier = 2131296303;

        public static int CloseCounterPopUp_cashierBtn = 2131296304;

        public static int CloseCounterPopUp_cashierTextView = 2131296305;

        public static int CloseCounterPopUp_closeButton = 2131296306;

        public static int CloseCounterPopUp_forceCloseButton = 2131296307;

        public static int CounterDatePickFromButton = 2131296308;

        public static int CounterDatePickToButton = 2131296309;

        public static int CounterDatePickerButtonBox = 2131296310;

        public static int CounterListBox = 2131296311;

        public static int CounterQueryBox = 2131296312;

        public static int CounterSearchBox = 2131296313;

        public static int CustomizeReport_ChartRadio = 2131296314;

        public static int CustomizeReport_ChartThemeLayout = 2131296315;

        public static int CustomizeReport_ChartThemeRadio = 2131296316;

        public static int CustomizeReport_ChartTitle = 2131296317;

        public static int CustomizeReport_Chart_AnyChart = 2131296318;

        public static int CustomizeReport_Chart_Bar = 2131296319;

        public static int CustomizeReport_Chart_HorizontalBar = 2131296320;

        public static int CustomizeReport_Chart_Line = 2131296321;

        public static int CustomizeReport_Chart_List = 2131296322;

        public static int CustomizeReport_Chart_MPChart = 2131296323;

        public static int CustomizeReport_Chart_Pie = 2131296324;

        public static int CustomizeReport_DateTimeTitle = 2131296325;

        public static int CustomizeReport_DimensionsRadio = 2131296326;

        public static int CustomizeReport_DimensionsRadio_Item = 2131296327;

        public static int CustomizeReport_DimensionsRadio_Promoter = 2131296328;

        public static int CustomizeReport_DimensionsRadio_Time = 2131296329;

        public static int CustomizeReport_DimensionsTitle = 2131296330;

        public static int CustomizeReport_DimensionsYRadio = 2131296331;

        public static int CustomizeReport_DimensionsYRadio_Profit = 2131296332;

        public static int CustomizeReport_DimensionsYRadio_Quantity = 2131296333;

        public static int CustomizeReport_DimensionsYRadio_Sales = 2131296334;

        public static int CustomizeReport_FilterLayout = 2131296335;

        public static int CustomizeReport_FilterRadioGroup = 2131296336;

        public static int CustomizeReport_FilterRadio_All = 2131296337;

        public static int CustomizeReport_FilterRadio_TopK = 2131296338;

        public static int CustomizeReport_Filter_KEditText = 2131296339;

        public static int CustomizeReport_Filter_KTextField = 2131296340;

        public static int CustomizeReport_GranularityOfTimeLayout = 2131296341;

        public static int CustomizeReport_GranularityOfTimeRadio = 2131296342;

        public static int CustomizeReport_GranularityOfTimeRadio_Daily = 2131296343;

        public static int CustomizeReport_GranularityOfTimeRadio_Hourly = 2131296344;

        public static int CustomizeReport_GranularityOfTimeRadio_Monthly = 2131296345;

        public static int CustomizeReport_GranularityOfTimeTitle = 2131296346;

        public static int CustomizeReport_StatusTitle = 2131296347;

        public static int CustomizeReport_chartSection = 2131296348;

        public static int CustomizeReport_datePickerButtonBox = 2131296349;

        public static int CustomizeReport_dateRangeSection = 2131296350;

        public static int CustomizeReport_endDateBtn = 2131296351;

        public static int CustomizeReport_endDateTime = 2131296352;

        public static int CustomizeReport_generateBtn = 2131296353;

        public static int CustomizeReport_kindCashSales = 2131296354;

        public static int CustomizeReport_kindChart = 2131296355;

        public static int CustomizeReport_reportKindRadio = 2131296356;

        public static int CustomizeReport_showDateTimBox = 2131296357;

        public static int CustomizeReport_startDateBtn = 2131296358;

        public static int CustomizeReport_startDateTime = 2131296359;

        public static int CustomizeReport_textView = 2131296360;

        public static int DateButton = 2131296361;

        public static int HomeBox = 2131296363;

        public static int InvoiceItemEditor_DiscFixValue = 2131296364;

        public static int InvoiceItemEditor_DiscFixValueField = 2131296365;

        public static int InvoiceItemEditor_DiscPercent = 2131296366;

        public static int InvoiceItemEditor_DiscPercentField = 2131296367;

        public static int InvoiceItemEditor_DiscRadio = 2131296368;

        public static int InvoiceItemEditor_DiscRadio_fixValue = 2131296369;

        public static int InvoiceItemEditor_DiscRadio_noDisc = 2131296370;

        public static int InvoiceItemEditor_DiscRadio_percent = 2131296371;

        public static int InvoiceItemEditor_TitleOrgPrice = 2131296372;

        public static int InvoiceItemEditor_UOM = 2131296373;

        public static int InvoiceItemEditor_cancelButton = 2131296374;

        public static int InvoiceItemEditor_checkStock = 2131296375;

        public static int InvoiceItemEditor_classificationSpinner = 2131296376;

        public static int InvoiceItemEditor_descriptionEditText = 2131296377;

        public static int InvoiceItemEditor_descriptionTextField = 2131296378;

        public static int InvoiceItemEditor_minPrice = 2131296379;

        public static int InvoiceItemEditor_newPrice = 2131296380;

        public static int InvoiceItemEditor_newPriceTextField = 2131296381;

        public static int InvoiceItemEditor_okButton = 2131296382;

        public static int InvoiceItemEditor_orgPrice = 2131296383;

        public static int InvoiceItemEditor_percent = 2131296384;

        public static int InvoiceItemEditor_product = 2131296385;

        public static int InvoiceItemEditor_quantity = 2131296386;

        public static int InvoiceItemEditor_quantityTextField = 2131296387;

        public static int InvoiceItemEditor_remarkEditText = 2131296388;

        public static int InvoiceItemEditor_remarkTextField = 2131296389;

        public static int InvoiceItemEditor_removeButton = 2131296390;

        public static int MinusText = 2131296392;

        public static int OnHoldnameEditor_OnHoldName = 2131296394;

        public static int OnHoldnameEditor_OnHoldNameTextField = 2131296395;

        public static int OnHoldnameEditor_cancelButton = 2131296396;

        public static int OnHoldnameEditor_clearAllButton = 2131296397;

        public static int OnHoldnameEditor_saveButton = 2131296398;

        public static int OpenCounterPopUp_CheckBoxSpace = 2131296399;

        public static int OpenCounterPopUp_autoKeyboardCheckBox = 2131296400;

        public static int OpenCounterPopUp_cancelButton = 2131296401;

        public static int OpenCounterPopUp_cashier = 2131296402;

        public static int OpenCounterPopUp_cashierBtn = 2131296403;

        public static int OpenCounterPopUp_cashierTextView = 2131296404;

        public static int OpenCounterPopUp_openBalanceEditTextField = 2131296405;

        public static int OpenCounterPopUp_openBalanceTextField = 2131296406;

        public static int OpenCounterPopUp_openButton = 2131296407;

        public static int OpenCounterPopUp_syncAllCheckBox = 2131296408;

        public static int OpenCounterPopUp_syncInfoCheckBox = 2131296409;

        public static int PayButton = 2131296410;

        public static int ReportMakerView_showTag = 2131296411;

        public static int ReportMakerView_total = 2131296412;

        public static int SearchButton = 2131296418;

        public static int SetPrintWidthPixelPopUpWin_cancelBtn = 2131296419;

        public static int SetPrintWidthPixelPopUpWin_description = 2131296420;

        public static int SetPrintWidthPixelPopUpWin_saveBtn = 2131296421;

        public static int SetPrinterPopUpWin_PrintCustomizeWidthEditTextField = 2131296422;

        public static int SetPrinterPopUpWin_PrintCustomizeWidthTextField = 2131296423;

        public static int SetPrinterPopUpWin_PrinterCharsetEncodingIdEditTextField = 2131296424;

        public static int SetPrinterPopUpWin_PrinterCharsetEncodingIdTextField = 2131296425;

        public static int SetPrinterPopUpWin_PrinterCharsetEncodingNameEditTextField = 2131296426;

        public static int SetPrinterPopUpWin_PrinterCharsetEncodingNameTextField = 2131296427;

        public static int SetPrinterPopUpWin_TitlePrinterDPI = 2131296428;

        public static int SetPrinterPopUpWin_TitlePrinterNbrCharactersPerLine = 2131296429;

        public static int SetPrinterPopUpWin_TitlePrinterWidthMM = 2131296430;

        public static int SetPrinterPopUpWin_TitleUseDefault = 2131296431;

        public static int SetPrinterPopUpWin_UseDefault58mmBtn = 2131296432;

        public static int SetPrinterPopUpWin_UseDefault80mmBtn = 2131296433;

        public static int SetPrinterPopUpWin_printerDPI = 2131296434;

        public static int SetPrinterPopUpWin_printerNbrCharactersPerLine = 2131296435;

        public static int SetPrinterPopUpWin_printerWidthMM = 2131296436;

        public static int ShowListEmptyInfoText = 2131296437;

        public static int SingleBillRecyclerView = 2131296438;

        public static int SingleBillingItemRecyclerView = 2131296439;

        public static int SingleInvoiceItemRecyclerView = 2131296440;

        public static int SingleTaxTableRecyclerView = 2131296441;

        public static int StockGroupDetail_cancelButton = 2131296442;

        public static int StockGroupDetail_costingMethodTextField = 2131296443;

        public static int StockGroupDetail_deleteStockGroupBtn = 2131296444;

        public static int StockGroupDetail_descriptionTextField = 2131296445;

        public static int StockGroupDetail_saveButton = 2131296446;

        public static int StockGroupDetail_stockGroup = 2131296447;

        public static int about_checkUpdateBtn = 2131296450;

        public static int about_contentPanel = 2131296451;

        public static int about_device_flavor = 2131296452;

        public static int about_infoPanel = 2131296453;

        public static int about_linkPanel = 2131296454;

        public static int about_versionName = 2131296455;

        public static int action_change_camera = 2131296501;

        public static int action_choose_table = 2131296502;

        public static int action_export_image = 2131296506;

        public static int action_nav_bill_to_nav_cashpay = 2131296513;

        public static int action_nav_bill_to_nav_categoryGrid = 2131296514;

        public static int action_nav_bill_to_nav_productlist = 2131296515;

        public static int action_nav_cashpay_to_nav_invoice = 2131296516;

        public static int action_nav_categoryGridMgmt_to_nav_productMgmt = 2131296517;

        public static int action_nav_categoryGrid_to_nav_productGrid = 2131296518;

        public static int action_nav_counter_to_nav_bill = 2131296519;

        public static int action_nav_counter_to_nav_categoryGridMgmt = 2131296520;

        public static int action_nav_invoice_to_nav_counter = 2131296521;

        public static int action_nav_kiosk_cart_to_nav_kiosk_payment = 2131296522;

        public static int action_nav_kiosk_cash_input_to_nav_kiosk_payment = 2131296523;

        public static int action_nav_kiosk_home_to_nav_kiosk_pick = 2131296524;

        public static int action_nav_kiosk_invoice_to_nav_kiosk_home = 2131296525;

        public static int action_nav_kiosk_payment_to_nav_kiosk_invoice = 2131296526;

        public static int action_nav_kiosk_pick_to_nav_kiosk_cart = 2131296527;

        public static int action_print_bill = 2131296528;

        public static int action_print_report = 2131296529;

        public static int activateLicense_Title = 2131296532;

        public static int activateLicense_TitleLicenseKey = 2131296533;

        public static int activateLicense_activateAvi = 2131296534;

        public static int activateLicense_activateButton = 2131296535;

        public static int activateLicense_cancelButton = 2131296536;

        public static int activateLicense_licenseKey = 2131296537;

        public static int add = 2131296539;

        public static int addBarcodePopUpWin_Title = 2131296540;

        public static int addBarcodePopUpWin_UOMBtn = 2131296541;

        public static int addBarcodePopUpWin_UOMTextField = 2131296542;

        public static int addBarcodePopUpWin_addBtn = 2131296543;

        public static int addBarcodePopUpWin_barcodeEditTextField = 2131296544;

        public static int addBarcodePopUpWin_barcodeTextField = 2131296545;

        public static int addBarcodePopUpWin_cancelBtn = 2131296546;

        public static int addBarcodePopUpWin_scanBarcode = 2131296547;

        public static int addNewBill = 2131296548;

        public static int addNewBillCalculatorModeBtn = 2131296549;

        public static int addProductByBarcode = 2131296550;

        public static int addProductByCalculator = 2131296551;

        public static int addProductByGrid = 2131296552;

        public static int addProductByTemplate = 2131296553;

        public static int addProductSelf = 2131296554;

        public static int app_bar_main = 2131296568;

        public static int barcodeList_UOM = 2131296576;

        public static int barcodeList_barcode = 2131296577;

        public static int barcodeList_barcodeItem = 2131296578;

        public static int barcodeList_productname = 2131296579;

        public static int billNoMgmt_BtnLayout = 2131296585;

        public static int billNoMgmt_DocNoFormatEditTextField = 2131296586;

        public static int billNoMgmt_DocNoFormatTextField = 2131296587;

        public static int billNoMgmt_NextBillNoEditTextField = 2131296588;

        public static int billNoMgmt_NextBillNoTextField = 2131296589;

        public static int billNoMgmt_addDetailBtn = 2131296590;

        public static int billNoMgmt_cancelBtn = 2131296591;

        public static int billNoMgmt_editDetailBtnLinearLayout = 2131296592;

        public static int billNoMgmt_emptyText = 2131296593;

        public static int billNoMgmt_modeTextField = 2131296594;

        public static int billNoMgmt_recyclerview = 2131296595;

        public static int billNoMgmt_saveBtn = 2131296596;

        public static int billPostAction_actionPanel = 2131296597;

        public static int billPostAction_actionSpinner = 2131296598;

        public static int billPostAction_actionText = 2131296599;

        public static int billPostAction_amount = 2131296600;

        public static int billPostAction_badge = 2131296601;

        public static int billPostAction_billNo = 2131296602;

        public static int billPostAction_bodyText = 2131296603;

        public static int billPostAction_dateTime = 2131296604;

        public static int billPostAction_lifecycleSpinner = 2131296605;

        public static int billPostAction_lifecycleText = 2131296606;

        public static int billPostAction_lifecycleTimestamp = 2131296607;

        public static int billPostAction_lifecycleWarning = 2131296608;

        public static int billPostAction_refreshButton = 2131296609;

        public static int billPresentation_SingleInvoiceItemRecyclerView = 2131296610;

        public static int billPresentation_TitleAmount = 2131296611;

        public static int billPresentation_TitlePrice = 2131296612;

        public static int billPresentation_TitleProduct = 2131296613;

        public static int billPresentation_TitleQty = 2131296614;

        public static int billPresentation_amount = 2131296615;

        public static int billPresentation_emptyText = 2131296616;

        public static int billPresentation_imageView = 2131296617;

        public static int billPresentation_itemCount = 2131296618;

        public static int billPresentation_itemList = 2131296619;

        public static int billPresentation_promote = 2131296620;

        public static int billPresentation_quantity = 2131296621;

        public static int billPresentation_titleAmount = 2131296622;

        public static int billPresentation_titleItemCount = 2131296623;

        public static int billPresentation_titleQuantity = 2131296624;

        public static int billRemark_CityNameEditText = 2131296625;

        public static int billRemark_CityNameTextField = 2131296626;

        public static int billRemark_CountrySpinner = 2131296627;

        public static int billRemark_EInvoiceSubmissionTypeSpinner = 2131296628;

        public static int billRemark_IdentificationNoEditText = 2131296629;

        public static int billRemark_IdentificationNoTextField = 2131296630;

        public static int billRemark_IdentificationTypeSpinner = 2131296631;

        public static int billRemark_PopUpWindowLinearLayout = 2131296632;

        public static int billRemark_PostcodeEditText = 2131296633;

        public static int billRemark_PostcodeTextField = 2131296634;

        public static int billRemark_Ref1EditText = 2131296635;

        public static int billRemark_Ref1TextField = 2131296636;

        public static int billRemark_Ref2EditText = 2131296637;

        public static int billRemark_Ref2TextField = 2131296638;

        public static int billRemark_Ref3EditText = 2131296639;

        public static int billRemark_Ref3TextField = 2131296640;

        public static int billRemark_SSTRNEditText = 2131296641;

        public static int billRemark_SSTRNTextField = 2131296642;

        public static int billRemark_SpecialBuyerTINButton = 2131296643;

        public static int billRemark_StateEditText = 2131296644;

        public static int billRemark_StateTextField = 2131296645;

        public static int billRemark_TINEditText = 2131296646;

        public static int billRemark_TINTextField = 2131296647;

        public static int billRemark_Title = 2131296648;

        public static int billRemark_TitleAddress1 = 2131296649;

        public static int billRemark_TitleAddress2 = 2131296650;

        public static int billRemark_TitleAddress3 = 2131296651;

        public static int billRemark_TitleAddress4 = 2131296652;

        public static int billRemark_TitleCode = 2131296653;

        public static int billRemark_TitleCompanyName = 2131296654;

        public static int billRemark_TitleCustomerName = 2131296655;

        public static int billRemark_TitleEmail = 2131296656;

        public static int billRemark_TitleMobile = 2131296657;

        public static int billRemark_TitlePhone = 2131296658;

        public static int billRemark_TitleRef1 = 2131296659;

        public static int billRemark_TitleRef2 = 2131296660;

        public static int billRemark_TitleRef3 = 2131296661;

        public static int billRemark_address1 = 2131296662;

        public static int billRemark_address1EditText = 2131296663;

        public static int billRemark_address1TextField = 2131296664;

        public static int billRemark_address2 = 2131296665;

        public static int billRemark_address2EditText = 2131296666;

        public static int billRemark_address2TextField = 2131296667;

        public static int billRemark_address3 = 2131296668;

        public static int billRemark_address3EditText = 2131296669;

        public static int billRemark_address3TextField = 2131296670;

        public static int billRemark_address4 = 2131296671;

        public static int billRemark_address4EditText = 2131296672;

        public static int billRemark_address4TextField = 2131296673;

        public static int billRemark_attentionEditText = 2131296674;

        public static int billRemark_attentionTextField = 2131296675;

        public static int billRemark_cancelButton = 2131296676;

        public static int billRemark_checkEInvoiceValidBtn = 2131296677;

        public static int billRemark_code = 2131296678;

        public static int billRemark_companyEditText = 2131296679;

        public static int billRemark_companyName = 2131296680;

        public static int billRemark_companyTextField = 2131296681;

        public static int billRemark_customerName = 2131296682;

        public static int billRemark_email = 2131296683;

        public static int billRemark_emailEditText = 2131296684;

        public static int billRemark_emailTextField = 2131296685;

        public static int billRemark_foreignTINButton = 2131296686;

        public static int billRemark_generalPublicTINButton = 2131296687;

        public static int billRemark_mobile = 2131296688;

        public static int billRemark_mobileEditText = 2131296689;

        public static int billRemark_mobileTextField = 2131296690;

        public static int billRemark_phone = 2131296691;

        public static int billRemark_phoneEditText = 2131296692;

        public static int billRemark_phoneTextField = 2131296693;

        public static int billRemark_ref1 = 2131296694;

        public static int billRemark_ref2 = 2131296695;

        public static int billRemark_ref3 = 2131296696;

        public static int billRemark_saveButton = 2131296697;

        public static int billRemark_scanMyInvoisQRBtn = 2131296698;

        public static int billRemark_searchStateBtn = 2131296699;

        public static int billRemark_searchTINBtn = 2131296700;

        public static int billRemark_validateTINBtn = 2131296701;

        public static int bill_amount = 2131296702;

        public static int bill_condition = 2131296703;

        public static int bill_condition_deal = 2131296704;

        public static int bill_condition_refund = 2131296705;

        public static int bill_condition_voided = 2131296706;

        public static int bill_customer = 2131296707;

        public static int bill_customerCode = 2131296708;

        public static int bill_customerName = 2131296709;

        public static int bill_no = 2131296710;

        public static int bill_payment_method = 2131296711;

        public static int billing_Datetime = 2131296712;

        public static int billing_Tax = 2131296713;

        public static int billing_TaxCardview = 2131296714;

        public static int billing_UOM = 2131296715;

        public static int billing_UOMCardview = 2131296716;

        public static int billing_addButton = 2131296717;

        public static int billing_billNo = 2131296718;

        public static int billing_currencySymbolAmount = 2131296719;

        public static int billing_currencySymbolPrice = 2131296720;

        public static int billing_customer = 2131296721;

        public static int billing_customerBtn = 2131296722;

        public static int billing_describe = 2131296723;

        public static int billing_discountAmount = 2131296724;

        public static int billing_discount_box = 2131296725;

        public static int billing_fragmentContainer = 2131296726;

        public static int billing_image = 2131296727;

        public static int billing_itemList = 2131296728;

        public static int billing_minusButton = 2131296729;

        public static int billing_priceTagBtn = 2131296730;

        public static int billing_productname = 2131296731;

        public static int billing_promoterBtn = 2131296732;

        public static int billing_quantity = 2131296733;

        public static int billing_remarkBtn = 2131296734;

        public static int billing_seq = 2131296735;

        public static int billing_seqCard = 2131296736;

        public static int billing_singleAmount = 2131296737;

        public static int billing_singleTotalAmount = 2131296738;

        public static int billing_titleCustomer = 2131296739;

        public static int billing_titleDate = 2131296740;

        public static int billing_titleQuantity = 2131296741;

        public static int billing_titlebillNo = 2131296742;

        public static int border_anim_key = 2131296744;

        public static int btnClose = 2131296753;

        public static int btnSwitchCamera = 2131296755;

        public static int btnTorch = 2131296756;

        public static int btn_back_to_home = 2131296757;

        public static int btn_cancel = 2131296758;

        public static int btn_quantity_minus = 2131296760;

        public static int btn_quantity_plus = 2131296761;

        public static int btn_reset_cash_machine = 2131296762;

        public static int btn_save = 2131296763;

        public static int btn_start_kiosk = 2131296764;

        public static int cancelDocumentPopUpWin_Title = 2131296771;

        public static int cancelDocumentPopUpWin_UUID = 2131296772;
    }
}
