package com.valsaren.sqlmpos;

// Generated resource ids for views on the payment, posting, printer, product and promotion screens.
public final class R {

    public static final class ResourceIds {
        public static int paymentDetailMgmt_paymentNameEditText = 2131298222;
        public static int paymentDetailMgmt_paymentNameTextField = 2131298223;
        public static int paymentDetailMgmt_paymentTypeTextField = 2131298224;
        public static int paymentDetailMgmt_saveBtn = 2131298225;

        public static int paymentList_paymentLayout = 2131298226;
        public static int paymentList_paymentName = 2131298227;
        public static int paymentList_paymentType = 2131298228;

        public static int paymentMgmt_LinearLayout = 2131298229;
        public static int paymentMgmt_addPaymentBtn = 2131298230;
        public static int paymentMgmt_emptyText = 2131298231;
        public static int paymentMgmt_paymentTitle = 2131298232;
        public static int paymentMgmt_recyclerView = 2131298233;

        public static int payment_cancel_button = 2131298234;
        public static int payment_icon = 2131298235;
        public static int payment_methods_recycler = 2131298236;
        public static int payment_name = 2131298237;
        public static int payment_total_amount = 2131298238;

        public static int percentage = 2131298241;

        public static int popup_background = 2131298245;
        public static int popup_content_card = 2131298246;
        public static int postingFilter_applyButton = 2131298249;
        public static int postingFilter_cancelButton = 2131298250;
        public static int postingFilter_localPending = 2131298251;
        public static int postingFilter_posted = 2131298252;
        public static int postingFilter_serverPending = 2131298253;

        public static int posting_actionsTab = 2131298254;
        public static int posting_checkBillSettlementBtn = 2131298255;
        public static int posting_dateFromButton = 2131298256;

        public static int posting_dateToButton = 2131298257;
        public static int posting_emptyText = 2131298258;
        public static int posting_filterButton = 2131298259;

        public static int posting_footerBar = 2131298260;
        public static int posting_footerText = 2131298261;
        public static int posting_loadMoreProgress = 2131298262;
        public static int posting_loadingLayout = 2131298263;
        public static int posting_progressBar = 2131298264;
        public static int posting_recyclerView = 2131298265;

        public static int posting_refreshButton = 2131298266;
        public static int posting_repostBillSettlementBtn = 2131298267;
        public static int posting_repostDateFromButton = 2131298268;
        public static int posting_repostDateToButton = 2131298269;

        public static int posting_searchClearButton = 2131298270;
        public static int posting_searchInput = 2131298271;
        public static int posting_statusTab = 2131298272;
        public static int posting_summaryLocalColumn = 2131298273;
        public static int posting_summaryLocalPending = 2131298274;
        public static int posting_summaryPosted = 2131298275;
        public static int posting_summaryPostedLabel = 2131298276;
        public static int posting_summaryServerColumn = 2131298277;
        public static int posting_summaryServerPending = 2131298278;
        public static int posting_summaryWarning = 2131298279;
        public static int posting_tabLayout = 2131298280;
        public static int posting_testServerConnections = 2131298281;

        public static int posting_viewFlipper = 2131298282;
        public static int previewView = 2131298288;
        public static int price = 2131298290;
        public static int priceBox = 2131298291;

        public static int priceTagMgmt_LinearLayout = 2131298292;
        public static int priceTagMgmt_addPriceTagBtn = 2131298293;
        public static int priceTagMgmt_emptyText = 2131298294;
        public static int priceTagMgmt_priceTagTitle = 2131298295;
        public static int priceTagMgmt_recyclerView = 2131298296;

        public static int priceTag_code = 2131298297;
        public static int priceTag_linearLayout = 2131298298;

        public static int price_borderFlashCard = 2131298299;
        public static int printerContainer_tabLayout = 2131298300;

        public static int printerContainer_viewPager = 2131298301;

        public static int printerDetail_AddressBoldSwitch = 2131298302;
        public static int printerDetail_AddressDropDownBoldSwitch = 2131298303;
        public static int printerDetail_AddressFontSizeDropDownEditText = 2131298304;
        public static int printerDetail_AddressFontSizeDropDownTextField = 2131298305;
        public static int printerDetail_AddressFontSizeEditTextField = 2131298306;
        public static int printerDetail_AddressFontSizeTextField = 2131298307;
        public static int printerDetail_AmountBoldSwitch = 2131298308;
        public static int printerDetail_AmountDropDownBoldSwitch = 2131298309;
        public static int printerDetail_AmountFontSizeDropDownEditText = 2131298310;
        public static int printerDetail_AmountFontSizeDropDownTextField = 2131298311;
        public static int printerDetail_AmountFontSizeEditTextField = 2131298312;
        public static int printerDetail_AmountFontSizeTextField = 2131298313;
        public static int printerDetail_BottomPaddingLinesEditTextField = 2131298314;
        public static int printerDetail_BottomPaddingLinesTextField = 2131298315;
        public static int printerDetail_BrowsePrinterBtn = 2131298316;
        public static int printerDetail_BrowsePrinterLayout = 2131298317;
        public static int printerDetail_BrowseUsbPrinterBtn = 2131298318;
        public static int printerDetail_BtSection = 2131298319;
        public static int printerDetail_CodeIDEditTextField = 2131298320;
        public static int printerDetail_CodeIDTextField = 2131298321;
        public static int printerDetail_CompanyNameBoldSwitch = 2131298322;
        public static int printerDetail_CompanyNameDropDownBoldSwitch = 2131298323;
        public static int printerDetail_CompanyNameFontSizeDropDownEditText = 2131298324;
        public static int printerDetail_CompanyNameFontSizeDropDownTextField = 2131298325;
        public static int printerDetail_CompanyNameFontSizeEditTextField = 2131298326;
        public static int printerDetail_CompanyNameFontSizeTextField = 2131298327;
        public static int printerDetail_ConnectionTypeEditText = 2131298328;
        public static int printerDetail_ConnectionTypeTextField = 2131298329;

        public static int printerDetail_Description = 2131298330;
        public static int printerDetail_ESCPrinterParametersLayout = 2131298331;
        public static int printerDetail_FontSizeDropDownLayout = 2131298332;
        public static int printerDetail_FontSizeEditTextLayout = 2131298333;
        public static int printerDetail_FooterBoldSwitch = 2131298334;
        public static int printerDetail_FooterDropDownBoldSwitch = 2131298335;
        public static int printerDetail_FooterFontSizeDropDownEditText = 2131298336;
        public static int printerDetail_FooterFontSizeDropDownTextField = 2131298337;
        public static int printerDetail_FooterFontSizeEditTextField = 2131298338;
        public static int printerDetail_FooterFontSizeTextField = 2131298339;
        public static int printerDetail_HasCashDrawerLayout = 2131298340;
        public static int printerDetail_HasCashDrawerSwitch = 2131298341;
        public static int printerDetail_HeaderBoldSwitch = 2131298342;
        public static int printerDetail_HeaderDropDownBoldSwitch = 2131298343;
        public static int printerDetail_HeaderFontSizeDropDownEditText = 2131298344;
        public static int printerDetail_HeaderFontSizeDropDownTextField = 2131298345;
        public static int printerDetail_HeaderFontSizeEditTextField = 2131298346;
        public static int printerDetail_HeaderFontSizeTextField = 2131298347;
        public static int printerDetail_InvoiceFormatTypeEditText = 2131298348;
        public static int printerDetail_InvoiceFormatTypeTextField = 2131298349;
        public static int printerDetail_InvoiceItemFormatTypeEditText = 2131298350;
        public static int printerDetail_InvoiceItemFormatTypeTextField = 2131298351;
        public static int printerDetail_InvoiceItemLineBreakSwitch = 2131298352;
        public static int printerDetail_InvoiceQRTINTitleEditTextField = 2131298353;
        public static int printerDetail_InvoiceQRTINTitleTextField = 2131298354;
        public static int printerDetail_InvoiceQRValidatedTitleEditTextField = 2131298355;
        public static int printerDetail_InvoiceQRValidatedTitleTextField = 2131298356;
        public static int printerDetail_InvoiceTitleEditTextField = 2131298357;
        public static int printerDetail_InvoiceTitleTextField = 2131298358;
        public static int printerDetail_ItemBoldSwitch = 2131298359;
        public static int printerDetail_ItemDropDownBoldSwitch = 2131298360;
        public static int printerDetail_ItemFontSizeDropDownEditText = 2131298361;
        public static int printerDetail_ItemFontSizeDropDownTextField = 2131298362;
        public static int printerDetail_ItemFontSizeEditTextField = 2131298363;
        public static int printerDetail_ItemFontSizeTextField = 2131298364;
        public static int printerDetail_LogoSizeEditTextField = 2131298365;
        public static int printerDetail_LogoSizeTextField = 2131298366;
        public static int printerDetail_PrintAutoPrintInvoiceSwitch = 2131298367;
        public static int printerDetail_PrintAutoPrintSettlementSwitch = 2131298368;
        public static int printerDetail_PrintCustomizeWidthEditTextField = 2131298369;
        public static int printerDetail_PrintCustomizeWidthTextField = 2131298370;
        public static int printerDetail_PrintInvoiceSwitch = 2131298371;
        public static int printerDetail_PrintItemRemarkSwitch = 2131298372;
        public static int printerDetail_PrintReference1Switch = 2131298373;
        public static int printerDetail_PrintReportSwitch = 2131298374;
        public static int printerDetail_PrintSettlementSwitch = 2131298375;
        public static int printerDetail_PrintTypeText = 2131298376;
        public static int printerDetail_PrinterCharsetEncodingIdEditTextField = 2131298377;
        public static int printerDetail_PrinterCharsetEncodingIdTextField = 2131298378;
        public static int printerDetail_PrinterCharsetEncodingNameEditTextField = 2131298379;
        public static int printerDetail_PrinterCharsetEncodingNameTextField = 2131298380;
        public static int printerDetail_PrinterDPI = 2131298381;
        public static int printerDetail_PrinterNameEditText = 2131298382;
        public static int printerDetail_PrinterNameTextField = 2131298383;
        public static int printerDetail_PrinterNbrCharactersPerLine = 2131298384;
        public static int printerDetail_PrinterWidthMM = 2131298385;
        public static int printerDetail_QRSizeEditTextField = 2131298386;
        public static int printerDetail_QRSizeTextField = 2131298387;
        public static int printerDetail_QtyPriceSpaceSwitch = 2131298388;
        public static int printerDetail_TcpHostEditTextField = 2131298389;
        public static int printerDetail_TcpHostTextField = 2131298390;
        public static int printerDetail_TcpPortEditTextField = 2131298391;
        public static int printerDetail_TcpPortTextField = 2131298392;
        public static int printerDetail_TcpSection = 2131298393;
        public static int printerDetail_TestKickDrawerBtn = 2131298394;
        public static int printerDetail_TestPrintInvoiceBtn = 2131298395;
        public static int printerDetail_TestPrintListReportBtn = 2131298396;
        public static int printerDetail_TestPrintSettlementBtn = 2131298397;
        public static int printerDetail_TitleBoldSwitch = 2131298398;
        public static int printerDetail_TitleBrowsePrinter = 2131298399;
        public static int printerDetail_TitleDropDownBoldSwitch = 2131298400;
        public static int printerDetail_TitleFontSizeDropDownEditText = 2131298401;
        public static int printerDetail_TitleFontSizeDropDownTextField = 2131298402;
        public static int printerDetail_TitleFontSizeEditTextField = 2131298403;
        public static int printerDetail_TitleFontSizeTextField = 2131298404;
        public static int printerDetail_TitleHasCashDrawer = 2131298405;
        public static int printerDetail_TitleInvoiceItemLineBreak = 2131298406;
        public static int printerDetail_TitlePrintAutoPrintInvoice = 2131298407;
        public static int printerDetail_TitlePrintAutoPrintSettlement = 2131298408;
        public static int printerDetail_TitlePrintInvoice = 2131298409;
        public static int printerDetail_TitlePrintItemRemark = 2131298410;
        public static int printerDetail_TitlePrintReference1 = 2131298411;
        public static int printerDetail_TitlePrintReport = 2131298412;
        public static int printerDetail_TitlePrintSettlement = 2131298413;
        public static int printerDetail_TitlePrinterDPI = 2131298414;
        public static int printerDetail_TitlePrinterNbrCharactersPerLine = 2131298415;
        public static int printerDetail_TitlePrinterWidthMM = 2131298416;
        public static int printerDetail_TitleQtyPriceSpace = 2131298417;
        public static int printerDetail_TitleUseDefault = 2131298418;
        public static int printerDetail_UsbSection = 2131298419;
        public static int printerDetail_UsbSelectedLabel = 2131298420;
        public static int printerDetail_UseDefault58mmBtn = 2131298421;
        public static int printerDetail_UseDefault80mmBtn = 2131298422;
        public static int printerDetail_UseDefaultBtn = 2131298423;
        public static int printerDetail_cancelBtn = 2131298424;
        public static int printerDetail_createBtn = 2131298425;
        public static int printerDetail_deleteBtn = 2131298426;
        public static int printerDetail_saveBtn = 2131298427;

        public static int printerList_addNewPrinter = 2131298428;
        public static int printerList_btnLinearLayout = 2131298429;
        public static int printerList_recyclerview = 2131298430;

        public static int productBarcodeMgmt_addBarcodeBtn = 2131298431;
        public static int productBarcodeMgmt_barcodeQueryResultTitle = 2131298432;
        public static int productBarcodeMgmt_emptyText = 2131298433;
        public static int productBarcodeMgmt_product = 2131298434;
        public static int productBarcodeMgmt_recycleview = 2131298435;

        public static int productDetailMgmtContainer_tabLayout = 2131298436;

        public static int productDetailMgmtContainer_viewPager = 2131298437;
        public static int productDetailMgmt_UOMRateEditTextField = 2131298438;
        public static int productDetailMgmt_UOMRateTextField = 2131298439;
        public static int productDetailMgmt_UOMTextField = 2131298440;
        public static int productDetailMgmt_activeBtn = 2131298441;
        public static int productDetailMgmt_activeIcon = 2131298442;
        public static int productDetailMgmt_addUOMProduct = 2131298443;

        public static int productDetailMgmt_applyBtn = 2131298444;
        public static int productDetailMgmt_costEditTextField = 2131298445;
        public static int productDetailMgmt_costTextField = 2131298446;
        public static int productDetailMgmt_deleteProductBtn = 2131298447;
        public static int productDetailMgmt_deleteUOMBtn = 2131298448;
        public static int productDetailMgmt_descriptionTextField = 2131298449;
        public static int productDetailMgmt_eInvoiceClassification = 2131298450;
        public static int productDetailMgmt_eInvoiceClassificationEditText = 2131298451;
        public static int productDetailMgmt_image = 2131298452;
        public static int productDetailMgmt_inactiveBtn = 2131298453;
        public static int productDetailMgmt_inactiveIcon = 2131298454;
        public static int productDetailMgmt_isBaseUOMSwitch = 2131298455;
        public static int productDetailMgmt_minPriceEditTextField = 2131298456;
        public static int productDetailMgmt_minPriceTextField = 2131298457;
        public static int productDetailMgmt_priceEditTextField = 2131298458;
        public static int productDetailMgmt_priceTextField = 2131298459;
        public static int productDetailMgmt_product = 2131298460;
        public static int productDetailMgmt_removeImageBtn = 2131298461;
        public static int productDetailMgmt_stockControlSwitch = 2131298462;
        public static int productDetailMgmt_stockControlSwitchLinearLayout = 2131298463;
        public static int productDetailMgmt_stockGroupTextField = 2131298464;
        public static int productDetailMgmt_tariffTextField = 2131298465;
        public static int productDetailMgmt_taxSwitch = 2131298466;
        public static int productDetailMgmt_taxTextField = 2131298467;

        public static int productGridMgmt_addCategory = 2131298468;
        public static int productGridMgmt_recycleview = 2131298469;
        public static int productGridMgmt_syncToServerBtn = 2131298470;
        public static int productGrid_Image = 2131298471;

        public static int productGrid_backButton = 2131298472;
        public static int productGrid_cardView = 2131298473;
        public static int productGrid_cartCardView = 2131298474;
        public static int productGrid_cartTextView = 2131298475;
        public static int productGrid_countCardView = 2131298476;
        public static int productGrid_countTextView = 2131298477;
        public static int productGrid_description = 2131298478;
        public static int productGrid_linearLayout = 2131298479;
        public static int productGrid_product = 2131298480;

        public static int productGrid_recycleview = 2131298481;
        public static int productGrid_textCard = 2131298482;

        public static int productListMgmt_addNewProduct = 2131298483;
        public static int productListMgmt_btnLinearLayout = 2131298484;
        public static int productListMgmt_fragment = 2131298485;
        public static int productListMgmt_scanBarcodeBtn = 2131298486;

        public static int productMgmt_tabLayout = 2131298487;
        public static int productMgmt_viewPager = 2131298488;

        public static int productPromotionsMgmt_addPromotionBtn = 2131298489;
        public static int productPromotionsMgmt_emptyText = 2131298490;
        public static int productPromotionsMgmt_product = 2131298491;
        public static int productPromotionsMgmt_promotionsQueryResultTitle = 2131298492;
        public static int productPromotionsMgmt_recycleview = 2131298493;

        public static int productStockBalance_clearAndSettlementButton = 2131298494;
        public static int productStockBalance_emptyText = 2131298495;
        public static int productStockBalance_listLayout = 2131298496;
        public static int productStockBalance_maintainStockBtn = 2131298497;
        public static int productStockBalance_product = 2131298498;
        public static int productStockBalance_recyclerView = 2131298499;
        public static int productStockBalance_refreshAvi = 2131298500;
        public static int productStockBalance_refreshBtn = 2131298501;
        public static int productStockBalance_scrollView = 2131298502;
        public static int productStockBalance_stockBalance = 2131298503;
        public static int productStockBalance_summaryPanel = 2131298504;
        public static int productStockBalance_totalAvailable = 2131298505;
        public static int productStockBalance_totalQty = 2131298506;

        public static int product_add_quantity_button = 2131298507;
        public static int product_cartCardView = 2131298508;
        public static int product_cartTextView = 2131298509;
        public static int product_currencySymbol = 2131298510;
        public static int product_description = 2131298511;
        public static int product_frameLayout = 2131298512;
        public static int product_image = 2131298513;
        public static int product_info_container = 2131298514;
        public static int product_minus_button = 2131298515;
        public static int product_name = 2131298516;
        public static int product_price = 2131298517;
        public static int product_quantity = 2131298518;
        public static int product_quantity_container = 2131298519;
        public static int product_recycleview = 2131298520;
        public static int product_uom = 2131298521;
        public static int product_uom_card = 2131298522;

        public static int productlist_OUM = 2131298523;
        public static int productlist_UOM = 2131298524;
        public static int productlist_countCardView = 2131298525;
        public static int productlist_countTextView = 2131298526;
        public static int productlist_currencySymbolPrice = 2131298527;
        public static int productlist_description = 2131298528;
        public static int productlist_image = 2131298529;
        public static int productlist_linearLayout = 2131298530;
        public static int productlist_price = 2131298531;
        public static int productlist_productname = 2131298532;

        public static int promotionDetailMgmt_DiscFixValue = 2131298538;
        public static int promotionDetailMgmt_DiscFixValueField = 2131298539;
        public static int promotionDetailMgmt_DiscPercent = 2131298540;
        public static int promotionDetailMgmt_DiscPercentField = 2131298541;
        public static int promotionDetailMgmt_DiscRadio = 2131298542;
        public static int promotionDetailMgmt_DiscRadio_fixValue = 2131298543;
        public static int promotionDetailMgmt_DiscRadio_noDisc = 2131298544;
        public static int promotionDetailMgmt_DiscRadio_percent = 2131298545;
        public static int promotionDetailMgmt_FrameLayout = 2131298546;
        public static int promotionDetailMgmt_UOMTextField = 2131298547;
        public static int promotionDetailMgmt_basedOnRadio = 2131298548;
        public static int promotionDetailMgmt_basedOnRadio_company = 2131298549;
        public static int promotionDetailMgmt_basedOnRadio_priceTag = 2131298550;
        public static int promotionDetailMgmt_basedOnTitle = 2131298551;
        public static int promotionDetailMgmt_cancelBtn = 2131298552;
        public static int promotionDetailMgmt_changePriceSwitch = 2131298553;
        public static int promotionDetailMgmt_createBtn = 2131298554;
        public static int promotionDetailMgmt_createBtnLayout = 2131298555;
        public static int promotionDetailMgmt_customerCodeBtn = 2131298556;
        public static int promotionDetailMgmt_customerCompanyName = 2131298557;
        public static int promotionDetailMgmt_deleteBtn = 2131298558;
        public static int promotionDetailMgmt_expiredDateBtn = 2131298559;
        public static int promotionDetailMgmt_expiredDateText = 2131298560;
        public static int promotionDetailMgmt_expiredDateTitle = 2131298561;
        public static int promotionDetailMgmt_orgPrice = 2131298562;
        public static int promotionDetailMgmt_percent = 2131298563;
        public static int promotionDetailMgmt_priceTagTextField = 2131298564;
        public static int promotionDetailMgmt_product = 2131298565;
        public static int promotionDetailMgmt_quantityEditTextField = 2131298566;
        public static int promotionDetailMgmt_quantityTextField = 2131298567;
        public static int promotionDetailMgmt_saveBtn = 2131298568;
        public static int promotionDetailMgmt_saveBtnLayout = 2131298569;
        public static int promotionDetailMgmt_setExpiredDateSwitch = 2131298570;
        public static int promotionDetailMgmt_setStartDateSwitch = 2131298571;
        public static int promotionDetailMgmt_startDateBtn = 2131298572;
        public static int promotionDetailMgmt_startDateText = 2131298573;
        public static int promotionDetailMgmt_startDateTitle = 2131298574;
        public static int promotionDetailMgmt_unitPriceEditTextField = 2131298575;
        public static int promotionDetailMgmt_unitPriceTextField = 2131298576;

        public static int promotionsList_MinusText = 2131298577;
        public static int promotionsList_UOM = 2131298578;
        public static int promotionsList_changePrice = 2131298579;
        public static int promotionsList_changePriceCurrencySymbol = 2131298580;
        public static int promotionsList_company = 2131298581;
        public static int promotionsList_customerCard = 2131298582;
        public static int promotionsList_date = 2131298583;
        public static int promotionsList_discountAmount = 2131298584;
        public static int promotionsList_discount_box = 2131298585;
        public static int promotionsList_linearLayout = 2131298586;
        public static int promotionsList_priceTag = 2131298587;
        public static int promotionsList_priceTagCard = 2131298588;
        public static int promotionsList_productName = 2131298589;
        public static int promotionsList_quantity = 2131298590;

        public static int promotionsList_quantityTitle = 2131298591;
        public static int qrContainer = 2131298609;
        public static int quantity = 2131298610;
        public static int quantity_borderFlashCard = 2131298611;

        public static int quickCashSalesReportFormRoot = 2131298612;

        public static int quickCashSalesReportPanel = 2131298613;
        public static int quickCashSales_generateBtn = 2131298614;
    }
}
