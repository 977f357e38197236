/*
 * Builds a JSON invoice from one bill, its buyer remark, its detail lines and the seller's
 * profile, and wraps it with a SHA-256 hash and a Base64 copy of the same text. checkValid is the
 * pre-flight check: it returns the first missing-field message, or null when the required fields
 * are present. generateInvoiceDocumentJson calls generateInvoiceJson. That in turn builds the
 * header and both parties, then the lines, the tax total and the legal totals. The last three must
 * run in that order. The line pass fills eInvoiceSingleTaxList and totalNetAmount, the tax pass
 * reads that list and sets totalTaxAmount, and the legal totals read both sums. The calculation
 * helpers at the end derive each line's price, discount, tax rate and tax code, with different
 * paths for untaxed, tax-exclusive and tax-inclusive lines.
 */
package com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.database.EInvoiceProfile.EInvoiceProfileEntity;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.Tax.TaxEntity;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.Hash;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;

/**
 * Holds the source records for one invoice plus the running totals of the last build, so one
 * instance should not build two invoices at the same time from different threads.
 */
public class EInvoiceInvoiceDocument {
    /**
     * Supplies the bill number used for the invoice ID, billing reference and codeNumber, and the
     * rounding amount added to the payable total.
     */
    public BillEntity billEntity;
    /**
     * Buyer data for AccountingCustomerParty; checkBuyerValid and generateBuyerJson read it
     * without a null check, so it must be set.
     */
    public BillRemarkEntity billRemark;
    /**
     * The detail lines, in the order they are written to InvoiceLine; the constructor keeps this
     * same list object rather than a copy.
     */
    ArrayList<BillDetailEntity> invoiceLineItem;
    /**
     * Written as listVersionID on InvoiceTypeCode; "1.0" unless setInvoiceVersion replaces it.
     */
    private String eInvoiceVersion;
    /**
     * Supplier data for AccountingSupplierParty and the fields that checkSupplierValid requires.
     */
    public EInvoiceProfileEntity eInvoiceProfile;
    /**
     * One entry per distinct tax code, rebuilt by generateInvoiceLineItemJson and read by
     * generateTaxTotalJson; null until the first line pass.
     */
    ArrayList<EInvoiceSingleTax> eInvoiceSingleTaxList;
    /**
     * Sum of each line's tax-exclusive amount, reset to zero and rebuilt on every line pass.
     */
    BigDecimal totalNetAmount;
    /**
     * Sum of the grouped tax amounts, set by generateTaxTotalJson and read by
     * generateLegalMonetaryTotalJson.
     */
    BigDecimal totalTaxAmount;
    /**
     * Static, so changing it affects the InvoiceTypeCode of every instance built afterwards, not
     * just one document.
     */
    public static String EInvoiceTypeCode = "01";
    /**
     * Lookup table for getTaxCode; a line's tax string is matched against each entity's code. When
     * the list is null, taxed lines fall back to "01".
     */
    ArrayList<TaxEntity> taxEntityArrayList;
    /**
     * Optional local issue timestamp; when null or empty, generateInvoiceJson uses the device
     * clock instead.
     */
    private String submissionIssueDateTimeLocal;

    /**
     * The value goes through the same EInvoiceValue date and time conversions as the fallback
     * string, which has the pattern yyyy/MM/dd HH:mm:ss, so it should use that same pattern.
     */
    public void setSubmissionIssueDateTimeLocal(String submissionIssueDateTimeLocal) {
        this.submissionIssueDateTimeLocal = submissionIssueDateTimeLocal;
    }

    /**
     * Stores the given references as they are; later changes to the passed lists or entities show
     * up in the next build.
     */
    public EInvoiceInvoiceDocument(EInvoiceProfileEntity eInvoiceProfile, BillEntity billEntity, BillRemarkEntity billRemark, ArrayList<BillDetailEntity> invoiceLineItem, ArrayList<TaxEntity> taxEntityArrayList) {
        this.billEntity = billEntity;
        this.billRemark = billRemark;
        this.invoiceLineItem = invoiceLineItem;
        this.eInvoiceProfile = eInvoiceProfile;
        this.taxEntityArrayList = taxEntityArrayList;
        eInvoiceVersion = "1.0";
    }


    /**
     * Must be called before generateInvoiceJson to take effect, because the version is read only
     * while the header is built.
     */
    public void setInvoiceVersion(String invoiceVersion) {
        eInvoiceVersion = invoiceVersion;
    }

    /**
     * Checks null first so isEmpty is never called on null; a string of spaces counts as non-empty
     * and passes.
     */
    public boolean isNullOrEmpty(String s) {
        if (s == null) {
            return true;
        }
        if (s.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Supplier checks run first, so when both parties are incomplete only the supplier message
     * comes back; null means every checked field is filled.
     */
    public String checkValid(Context context) {
        String text = checkSupplierValid(context);
        if (text == null) {
            return checkBuyerValid(context);
        } else {
            return text;
        }
    }

    /**
     * Checks name, TIN, idNo and bizActDesc in that order and stops at the first gap. For example,
     * with both name and TIN empty, only the name message is returned.
     */
    public String checkSupplierValid(Context context) {
        if (isNullOrEmpty(eInvoiceProfile.name)) {
            return context.getString(R.string.string_eInvoiceHandlerHintEmptySupplierName);
        }
        if (isNullOrEmpty(eInvoiceProfile.TIN)) {
            return context.getString(R.string.string_eInvoiceHandlerHintEmptySupplierTIN);
        }
        if (isNullOrEmpty(eInvoiceProfile.idNo)) {
            return context.getString(R.string.string_eInvoiceHandlerHintEmptySupplierIdentificationNo);
        }
        if (isNullOrEmpty(eInvoiceProfile.bizActDesc)) {
            return context.getString(R.string.string_eInvoiceHandlerHintEmptySupplierBusinessActivityDescription);
        }

        return null;
    }

    /**
     * Only the buyer company name is required here; the other buyer fields either get placeholders
     * in generateBuyerJson or are written as they are.
     */
    public String checkBuyerValid(Context context) {
        if (isNullOrEmpty(billRemark.companyName)) {
            return context.getString(R.string.string_eInvoiceHandlerHintEmptyBuyerName);
        }
        return null;
    }

    /**
     * Builds the invoice once and takes both the hash and the Base64 payload from that one string.
     * A second generateInvoiceJson call could carry a different issue time, so the hash would then
     * no longer match the document.
     */
    public JsonObject generateInvoiceDocumentJson() {
        JsonObject documentJson = new JsonObject();
        documentJson.addProperty("format", "JSON");
        JsonObject invoiceJson = generateInvoiceJson();
        // The hash is over the exact string that is encoded below. Any change to invoiceJson after
        // this line would make the two disagree.
        documentJson.addProperty("documentHash", Hash.getSHA256StrJava(invoiceJson.toString()));
        documentJson.addProperty("codeNumber", billEntity.billNo);
        String jsonBase64String;

        // java.util.Base64 exists only from API 26, so older devices use the Android encoder with
        // equivalent output.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // getBytes() uses the platform default charset, which on Android is UTF-8, so
            // non-ASCII names and descriptions are encoded as UTF-8.
            jsonBase64String = Base64.getEncoder().encodeToString(invoiceJson.toString().getBytes());

        } else {
            // android.util.Base64.NO_WRAP adds no line breaks or trailing newline, matching
            // java.util.Base64.getEncoder(), so both branches give the same string for the same
            // bytes.
            jsonBase64String = android.util.Base64.encodeToString(invoiceJson.toString().getBytes(), android.util.Base64.NO_WRAP);
        }
        // The outer object carries format, documentHash, codeNumber and document, while the
        // invoice itself travels only in Base64 form.
        documentJson.addProperty("document", jsonBase64String);
        return documentJson;
    }

    /**
     * Produces the UBL-style tree. Each element is an object whose text sits under "_" and whose
     * attributes are sibling keys, and each is wrapped in a one-element array. The root keys _D,
     * _A and _B carry the invoice and component namespace URIs.
     */
    public JsonObject generateInvoiceJson() {
        JsonObject rootJsonObject = new JsonObject();
        rootJsonObject.addProperty("_D", "urn:oasis:names:specification:ubl:schema:xsd:Invoice-2");
        rootJsonObject.addProperty("_A", "urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2");
        rootJsonObject.addProperty("_B", "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2");
        JsonObject invoiceJsonObject = new JsonObject();
        EInvoiceJson.newObject(invoiceJsonObject, "ID").addProperty("_", billEntity.billNo);

        // The issue time is chosen once here and reused for both IssueDate and IssueTime, so the
        // two cannot straddle a second or a midnight boundary.
        String datetime = null;
        if (submissionIssueDateTimeLocal != null && !submissionIssueDateTimeLocal.isEmpty()) {
            datetime = submissionIssueDateTimeLocal;
        } else {
            // Fallback path: the current device time in the default time zone, moved back five
            // seconds. For example, a clock reading of 12:00:03 gives 11:59:58.
            long currentTimeMillis = System.currentTimeMillis();
            Date date = new Date(currentTimeMillis);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.SECOND, -5);
            datetime = sdf.format(calendar.getTime());
        }

        // Both parts come from the same string through EInvoiceValue helpers, which turn the local
        // timestamp into the date and time fields.
        EInvoiceJson.newObject(invoiceJsonObject, "IssueDate").addProperty("_", EInvoiceValue.getGMTDate(datetime));
        EInvoiceJson.newObject(invoiceJsonObject, "IssueTime").addProperty("_", EInvoiceValue.getGMTTime(datetime));
        JsonObject invoiceTypeCodeJsonObject = EInvoiceJson.newObject(invoiceJsonObject, "InvoiceTypeCode");
        invoiceTypeCodeJsonObject.addProperty("_", EInvoiceTypeCode);
        invoiceTypeCodeJsonObject.addProperty("listVersionID", eInvoiceVersion);
        // Currency is fixed; the same code is written as currencyID on every amount in the file.
        EInvoiceJson.newObject(invoiceJsonObject, "DocumentCurrencyCode").addProperty("_", "MYR");


        // Builds BillingReference, then AdditionalDocumentReference, then ID holding the bill
        // number. Each level is a single-element array, matching the "_" wrapping used elsewhere.
        JsonObject referencejsonObject = new JsonObject();
        JsonObject additionalDocumentReferenceJsonObject = new JsonObject();
        JsonObject IDArrayObject = new JsonObject();
        IDArrayObject.addProperty("_", billEntity.billNo);
        JsonArray IDArray = new JsonArray();
        IDArray.add(IDArrayObject);
        additionalDocumentReferenceJsonObject.add("ID", IDArray);
        JsonArray additionalDocumentReferenceJsonArray = new JsonArray();
        additionalDocumentReferenceJsonArray.add(additionalDocumentReferenceJsonObject);
        referencejsonObject.add("AdditionalDocumentReference", additionalDocumentReferenceJsonArray);
        JsonArray referencejsonObjectArray = new JsonArray();
        referencejsonObjectArray.add(referencejsonObject);
        invoiceJsonObject.add("BillingReference", referencejsonObjectArray);


        // Supplier and buyer blocks only read entity fields and do not touch the shared totals, so
        // their position among the other steps does not matter.
        EInvoiceJson.addObject(invoiceJsonObject, "AccountingSupplierParty", generateSupplierJson());
        EInvoiceJson.addObject(invoiceJsonObject, "AccountingCustomerParty", generateBuyerJson());


        // Must come before TaxTotal and LegalMonetaryTotal: this call fills eInvoiceSingleTaxList
        // and totalNetAmount, which those two then read.
        invoiceJsonObject.add("InvoiceLine", generateInvoiceLineItemJson());
        EInvoiceJson.addObject(invoiceJsonObject, "TaxTotal", generateTaxTotalJson());
        EInvoiceJson.addObject(invoiceJsonObject, "LegalMonetaryTotal", generateLegalMonetaryTotalJson());
        JsonArray rootJsonArray = new JsonArray();
        rootJsonArray.add(invoiceJsonObject);
        rootJsonObject.add("Invoice", rootJsonArray);

        // Logcat truncates long messages, so the JSON is logged in 4000-character slices. For
        // example, 9,500 characters log as 0–4000, 4000–8000 and 8000–9500; Math.min keeps the
        // last slice inside the string.
        String content = rootJsonObject.toString();
        for (int i = 0; i < content.length(); i += 4000) {
            Log.d("EInvoice", content.substring(i, Math.min(content.length(), i + 4000)));
        }
        return rootJsonObject;
    }

    /**
     * Builds the supplier Party from eInvoiceProfile. It holds the industry code, four
     * identifications, a postal address, the legal name and contact details. Empty optional fields
     * get fixed placeholders so that every element stays present.
     */
    public JsonObject generateSupplierJson() {
        JsonObject rootJsonObject = new JsonObject();

        JsonArray rootJsonArray = new JsonArray();
        JsonObject partyJsonObject = new JsonObject();

        // The MSIC code is the element text and bizActDesc is its name attribute; bizActDesc is
        // one of the fields checkSupplierValid requires.
        JsonObject industryClassificationCodeJsonObject = EInvoiceJson.newObject(partyJsonObject, "IndustryClassificationCode");
        industryClassificationCodeJsonObject.addProperty("_", eInvoiceProfile.MSIC);
        industryClassificationCodeJsonObject.addProperty("name", eInvoiceProfile.bizActDesc);
        JsonArray partyJsonArray = new JsonArray();

        JsonObject tinIDJsonObject = new JsonObject();
        tinIDJsonObject.addProperty("_", eInvoiceProfile.TIN);
        tinIDJsonObject.addProperty("schemeID", "TIN");
        JsonObject tinIdentificationJsonObject = EInvoiceJson.buildParent("ID", tinIDJsonObject);

        // idType 2, 3 and 4 pick NRIC, PASSPORT and ARMY. 1 and any other value, such as 0 or 5,
        // keep the BRN default, because the first branch is empty.
        String schemeID = "BRN";
        if (eInvoiceProfile.idType == 1) {

        } else if (eInvoiceProfile.idType == 2) {
            schemeID = "NRIC";

        } else if (eInvoiceProfile.idType == 3) {
            schemeID = "PASSPORT";

        } else if (eInvoiceProfile.idType == 4) {
            schemeID = "ARMY";
        }

        JsonObject idNoIDJsonObject = new JsonObject();
        idNoIDJsonObject.addProperty("_", eInvoiceProfile.idNo);
        idNoIDJsonObject.addProperty("schemeID", schemeID);
        JsonObject idNoIdentificationJsonObject = EInvoiceJson.buildParent("ID", idNoIDJsonObject);

        JsonObject sstIDJsonObject = new JsonObject();
        // SST and tourism tax registration numbers become "NA" when null or empty, so both ID
        // entries are always written.
        sstIDJsonObject.addProperty("_", eInvoiceProfile.SSTRN == null || eInvoiceProfile.SSTRN.isEmpty() ? "NA" : eInvoiceProfile.SSTRN);
        sstIDJsonObject.addProperty("schemeID", "SST");
        JsonObject sstIdentificationJsonObject = EInvoiceJson.buildParent("ID", sstIDJsonObject);

        JsonObject ttxIDJsonObject = new JsonObject();
        ttxIDJsonObject.addProperty("_", eInvoiceProfile.tourismTaxRN == null || eInvoiceProfile.tourismTaxRN.isEmpty() ? "NA" : eInvoiceProfile.tourismTaxRN);
        ttxIDJsonObject.addProperty("schemeID", "TTX");
        JsonObject ttxIdentificationJsonObject = EInvoiceJson.buildParent("ID", ttxIDJsonObject);
        // The identification order in the array is SST, TTX, TIN, then the ID number, which
        // differs from the order they were built in.
        partyJsonArray.add(sstIdentificationJsonObject);
        partyJsonArray.add(ttxIdentificationJsonObject);
        partyJsonArray.add(tinIdentificationJsonObject);
        partyJsonArray.add(idNoIdentificationJsonObject);

        partyJsonObject.add("PartyIdentification", partyJsonArray);
        JsonArray postalAddressJsonArray = new JsonArray();
        // City is always present, with "NA" when missing, whereas PostalZone below is left out
        // entirely when the postcode is empty.
        String cityName = eInvoiceProfile.city == null || eInvoiceProfile.city.isEmpty() ? "NA" : eInvoiceProfile.city;
        JsonObject cityNameJsonObject = new JsonObject();
        cityNameJsonObject.addProperty("_", cityName);
        JsonObject postalAddressJsonObject = EInvoiceJson.buildParent("CityName", cityNameJsonObject);

        if (eInvoiceProfile.postcode == null || eInvoiceProfile.postcode.isEmpty()) {

        } else {
            JsonObject postalZoneJsonObject = new JsonObject();
            postalZoneJsonObject.addProperty("_", eInvoiceProfile.postcode);
            JsonArray postalZoneJsonArray = new JsonArray();
            postalZoneJsonArray.add(postalZoneJsonObject);
            postalAddressJsonObject.add("PostalZone", postalZoneJsonArray);
        }

        // An empty state gives the fixed code "17". Otherwise the state text is turned into a code
        // by StateCodeFinder, so the profile stores a state name rather than a code.
        String state = eInvoiceProfile.state == null || eInvoiceProfile.state.isEmpty() ? "17" : StateCodeFinder.findCodeByState(eInvoiceProfile.state);
        JsonObject countrySubentityCodeJsonObject = new JsonObject();
        countrySubentityCodeJsonObject.addProperty("_", state);
        JsonArray countrySubentityCodeJsonArray = new JsonArray();
        countrySubentityCodeJsonArray.add(countrySubentityCodeJsonObject);
        postalAddressJsonObject.add("CountrySubentityCode", countrySubentityCodeJsonArray);

        JsonArray addressLineJsonArray = new JsonArray();
        // The first address line is always written, with "NA" when missing. A real address1 that
        // happens to be exactly "NA" is also treated as missing, so no further lines follow it.
        String address1 = eInvoiceProfile.address1 == null || eInvoiceProfile.address1.isEmpty() ? "NA" : eInvoiceProfile.address1;
        JsonObject addressLine1JsonObject = new JsonObject();
        JsonObject line1JsonObject = EInvoiceJson.newObject(addressLine1JsonObject, "Line");
        line1JsonObject.addProperty("_", address1);
        addressLineJsonArray.add(addressLine1JsonObject);

        if (!address1.equals("NA")) {
            String address2 = eInvoiceProfile.address2 == null || eInvoiceProfile.address2.isEmpty() ? "" : eInvoiceProfile.address2;
            if (!address2.isEmpty()) {
                JsonObject addressLine2JsonObject = new JsonObject();
                JsonObject line2JsonObject = EInvoiceJson.newObject(addressLine2JsonObject, "Line");
                line2JsonObject.addProperty("_", address2);
                addressLineJsonArray.add(addressLine2JsonObject);

                String address3 = eInvoiceProfile.address3 == null || eInvoiceProfile.address3.isEmpty() ? "" : eInvoiceProfile.address3;
                if (!address3.isEmpty()) {
                    JsonObject addressLine3JsonObject = new JsonObject();
                    JsonObject line3JsonObject = EInvoiceJson.newObject(addressLine3JsonObject, "Line");
                    line3JsonObject.addProperty("_", address3);
                    addressLineJsonArray.add(addressLine3JsonObject);
                }

            }

        }


        postalAddressJsonObject.add("AddressLine", addressLineJsonArray);

        JsonArray identificationCodeJsonArray = new JsonArray();
        JsonObject identificationCodeJsonObject = new JsonObject();
        // Country defaults to MYS and is tagged as an ISO 3166-1 code; a filled-in profile value
        // is passed through unchanged, so it must already be a three-letter code.
        String country = eInvoiceProfile.country == null || eInvoiceProfile.country.isEmpty() ? "MYS" : eInvoiceProfile.country;
        identificationCodeJsonObject.addProperty("_", country);
        identificationCodeJsonObject.addProperty("listID", "ISO3166-1");
        identificationCodeJsonObject.addProperty("listAgencyID", "6");
        JsonObject countryJsonObject = new JsonObject();
        identificationCodeJsonArray.add(identificationCodeJsonObject);
        countryJsonObject.add("IdentificationCode", identificationCodeJsonArray);

        JsonArray countryJsonArray = new JsonArray();
        countryJsonArray.add(countryJsonObject);
        postalAddressJsonObject.add("Country", countryJsonArray);

        postalAddressJsonArray.add(postalAddressJsonObject);
        partyJsonObject.add("PostalAddress", postalAddressJsonArray);

        // An empty name becomes an empty string here, but checkValid rejects that case before any
        // submission that checks validity first.
        String registrationName = eInvoiceProfile.name == null || eInvoiceProfile.name.isEmpty() ? "" : eInvoiceProfile.name;
        JsonObject partyLegalEntityJsonObject = new JsonObject();
        EInvoiceJson.newObject(partyLegalEntityJsonObject, "RegistrationName").addProperty("_", registrationName);
        JsonArray partyLegalEntityJsonArray = new JsonArray();
        partyLegalEntityJsonArray.add(partyLegalEntityJsonObject);
        partyJsonObject.add("PartyLegalEntity", partyLegalEntityJsonArray);

        // Missing phone and email get fixed placeholder values so the Contact element always
        // carries both Telephone and ElectronicMail.
        String contactNo = eInvoiceProfile.contactNo == null || eInvoiceProfile.contactNo.isEmpty() ? "00000000" : eInvoiceProfile.contactNo;
        JsonObject contactJsonObject = new JsonObject();
        EInvoiceJson.newObject(contactJsonObject, "Telephone").addProperty("_", contactNo);

        String email = eInvoiceProfile.email == null || eInvoiceProfile.email.isEmpty() ? "NA@hasil.gov.my" : eInvoiceProfile.email;
        JsonObject electronicMailJsonObject = new JsonObject();
        electronicMailJsonObject.addProperty("_", email);
        JsonArray electronicMailJsonArray = new JsonArray();
        electronicMailJsonArray.add(electronicMailJsonObject);
        contactJsonObject.add("ElectronicMail", electronicMailJsonArray);
        JsonArray contactJsonArray = new JsonArray();
        contactJsonArray.add(contactJsonObject);
        partyJsonObject.add("Contact", contactJsonArray);
        rootJsonArray.add(partyJsonObject);
        rootJsonObject.add("Party", rootJsonArray);
        return rootJsonObject;
    }


    /**
     * Builds the buyer Party from billRemark. It mirrors generateSupplierJson but has no industry
     * code and no tourism tax ID, and TIN and idNo are written as they are, without placeholders.
     */
    public JsonObject generateBuyerJson() {
        JsonObject rootJsonObject = new JsonObject();
        JsonArray rootJsonArray = new JsonArray();
        JsonObject partyJsonObject = new JsonObject();

        JsonArray partyJsonArray = new JsonArray();

        JsonObject tinIDJsonObject = new JsonObject();
        tinIDJsonObject.addProperty("_", billRemark.TIN);
        tinIDJsonObject.addProperty("schemeID", "TIN");
        JsonObject tinIdentificationJsonObject = EInvoiceJson.buildParent("ID", tinIDJsonObject);

        // Same id-type mapping as the supplier. An idType of 1 or any value outside 2–4 gives BRN.
        String schemeID = "BRN";
        if (billRemark.idType == 1) {

        } else if (billRemark.idType == 2) {
            schemeID = "NRIC";
        } else if (billRemark.idType == 3) {
            schemeID = "PASSPORT";

        } else if (billRemark.idType == 4) {
            schemeID = "ARMY";
        }

        JsonObject idNoIDJsonObject = new JsonObject();
        idNoIDJsonObject.addProperty("_", billRemark.idNo);
        idNoIDJsonObject.addProperty("schemeID", schemeID);
        JsonObject idNoIdentificationJsonObject = EInvoiceJson.buildParent("ID", idNoIDJsonObject);

        JsonObject sstIDJsonObject = new JsonObject();
        sstIDJsonObject.addProperty("_", billRemark.SSTRN == null || billRemark.SSTRN.isEmpty() ? "NA" : billRemark.SSTRN);
        sstIDJsonObject.addProperty("schemeID", "SST");
        JsonObject sstIdentificationJsonObject = EInvoiceJson.buildParent("ID", sstIDJsonObject);
        // Buyer identifications are ordered SST, TIN, ID number; there is no TTX entry for the
        // buyer.
        partyJsonArray.add(sstIdentificationJsonObject);
        partyJsonArray.add(tinIdentificationJsonObject);
        partyJsonArray.add(idNoIdentificationJsonObject);
        partyJsonObject.add("PartyIdentification", partyJsonArray);
        JsonArray postalAddressJsonArray = new JsonArray();
        String cityName = billRemark.city == null || billRemark.city.isEmpty() ? "NA" : billRemark.city;
        JsonObject cityNameJsonObject = new JsonObject();
        cityNameJsonObject.addProperty("_", cityName);
        JsonObject postalAddressJsonObject = EInvoiceJson.buildParent("CityName", cityNameJsonObject);

        // As for the supplier, PostalZone is present only when a postcode exists.
        if (billRemark.postcode == null || billRemark.postcode.isEmpty()) {

        } else {
            JsonObject postalZoneJsonObject = new JsonObject();
            postalZoneJsonObject.addProperty("_", billRemark.postcode);
            JsonArray postalZoneJsonArray = new JsonArray();
            postalZoneJsonArray.add(postalZoneJsonObject);
            postalAddressJsonObject.add("PostalZone", postalZoneJsonArray);
        }

        // Same state handling as the supplier: "17" when empty, otherwise a StateCodeFinder lookup
        // by name.
        String state = billRemark.state == null || billRemark.state.isEmpty() ? "17" : StateCodeFinder.findCodeByState(billRemark.state);
        JsonObject countrySubentityCodeJsonObject = new JsonObject();
        countrySubentityCodeJsonObject.addProperty("_", state);
        JsonArray countrySubentityCodeJsonArray = new JsonArray();
        countrySubentityCodeJsonArray.add(countrySubentityCodeJsonObject);
        postalAddressJsonObject.add("CountrySubentityCode", countrySubentityCodeJsonArray);

        JsonArray addressLineJsonArray = new JsonArray();
        String address1 = billRemark.address1 == null || billRemark.address1.isEmpty() ? "NA" : billRemark.address1;


        JsonObject addressLine1JsonObject = new JsonObject();
        JsonObject line1JsonObject = EInvoiceJson.newObject(addressLine1JsonObject, "Line");
        line1JsonObject.addProperty("_", address1);
        addressLineJsonArray.add(addressLine1JsonObject);

        if (!address1.equals("NA")) {


            String address2 = billRemark.address2 == null || billRemark.address2.isEmpty() ? "" : billRemark.address2;
            if (!address2.isEmpty()) {
                JsonObject addressLine2JsonObject = new JsonObject();
                JsonObject line2JsonObject = EInvoiceJson.newObject(addressLine2JsonObject, "Line");
                line2JsonObject.addProperty("_", address2);
                addressLineJsonArray.add(addressLine2JsonObject);

                String address3 = billRemark.address3 == null || billRemark.address3.isEmpty() ? "" : billRemark.address3;
                if (!address3.isEmpty()) {
                    JsonObject addressLine3JsonObject = new JsonObject();
                    JsonObject line3JsonObject = EInvoiceJson.newObject(addressLine3JsonObject, "Line");
                    line3JsonObject.addProperty("_", address3);
                    addressLineJsonArray.add(addressLine3JsonObject);
                }

            }
        }


        postalAddressJsonObject.add("AddressLine", addressLineJsonArray);

        JsonArray identificationCodeJsonArray = new JsonArray();
        JsonObject identificationCodeJsonObject = new JsonObject();
        String country = billRemark.country == null || billRemark.country.isEmpty() ? "MYS" : billRemark.country;
        identificationCodeJsonObject.addProperty("_", country);
        identificationCodeJsonObject.addProperty("listID", "ISO3166-1");
        identificationCodeJsonObject.addProperty("listAgencyID", "6");
        JsonObject countryJsonObject = new JsonObject();
        identificationCodeJsonArray.add(identificationCodeJsonObject);
        countryJsonObject.add("IdentificationCode", identificationCodeJsonArray);

        JsonArray countryJsonArray = new JsonArray();
        countryJsonArray.add(countryJsonObject);
        postalAddressJsonObject.add("Country", countryJsonArray);

        postalAddressJsonArray.add(postalAddressJsonObject);
        partyJsonObject.add("PostalAddress", postalAddressJsonArray);

        // companyName is the one buyer field checkBuyerValid requires, so after validation this
        // branch always has a real name.
        String registrationName = billRemark.companyName == null || billRemark.companyName.isEmpty() ? "" : billRemark.companyName;
        JsonObject partyLegalEntityJsonObject = new JsonObject();
        EInvoiceJson.newObject(partyLegalEntityJsonObject, "RegistrationName").addProperty("_", registrationName);
        JsonArray partyLegalEntityJsonArray = new JsonArray();
        partyLegalEntityJsonArray.add(partyLegalEntityJsonObject);
        partyJsonObject.add("PartyLegalEntity", partyLegalEntityJsonArray);

        // The buyer phone comes from billRemark.phone, not contactNo, and gets the same "00000000"
        // placeholder when empty.
        String phone = billRemark.phone == null || billRemark.phone.isEmpty() ? "00000000" : billRemark.phone;
        JsonObject contactJsonObject = new JsonObject();
        EInvoiceJson.newObject(contactJsonObject, "Telephone").addProperty("_", phone);

        String email = billRemark.email == null || billRemark.email.isEmpty() ? "NA@hasil.gov.my" : billRemark.email;
        JsonObject electronicMailJsonObject = new JsonObject();
        electronicMailJsonObject.addProperty("_", email);
        JsonArray electronicMailJsonArray = new JsonArray();
        electronicMailJsonArray.add(electronicMailJsonObject);
        contactJsonObject.add("ElectronicMail", electronicMailJsonArray);
        JsonArray contactJsonArray = new JsonArray();
        contactJsonArray.add(contactJsonObject);
        partyJsonObject.add("Contact", contactJsonArray);

        rootJsonArray.add(partyJsonObject);
        rootJsonObject.add("Party", rootJsonArray);
        return rootJsonObject;
    }

    /**
     * Builds every InvoiceLine and, in the same pass, groups tax by code and adds up net amounts.
     * Both accumulators are reset first, so calling this twice does not double the totals. Groups
     * keep the order in which each code first appears.
     */
    public JsonArray generateInvoiceLineItemJson() {
        JsonArray invoiceLineArray = new JsonArray();
        eInvoiceSingleTaxList = new ArrayList<>();
        totalNetAmount = BigDecimal.ZERO;
        // Example: A ("01", net 10.00, tax 0.60), B ("06", net 5.00, tax 0.00) and C ("01", net
        // 20.00, tax 1.20). Groups end as "01" 30.00/1.80 and "06" 5.00/0.00, and totalNetAmount
        // is 35.00.
        for (BillDetailEntity billDetailEntity : invoiceLineItem) {
            invoiceLineArray.add(generateSingleInvoiceLineItemJson(billDetailEntity));
            totalNetAmount = totalNetAmount.add(getEInvoiceExcludingTaxAmount(billDetailEntity));
            boolean isFound = false;
            for (EInvoiceSingleTax eInvoiceSingleTax : eInvoiceSingleTaxList) {
                // Matching is on the computed tax code, not the line's raw tax string, so two
                // different local taxes with the same type code land in one group.
                if (eInvoiceSingleTax.taxCode.equals(getTaxCode(billDetailEntity))) {
                    isFound = true;
                    eInvoiceSingleTax.taxableAmount = eInvoiceSingleTax.taxableAmount.add(getEInvoiceExcludingTaxAmount(billDetailEntity));
                    eInvoiceSingleTax.taxAmount = eInvoiceSingleTax.taxAmount.add(getEInvoiceTaxAmount(billDetailEntity));
                    // Codes are unique in the list, so the search can stop at the first match.
                    break;
                }

            }
            // A code seen for the first time starts a new group seeded with this line's amounts.
            if (!isFound) {
                eInvoiceSingleTaxList.add(new EInvoiceSingleTax(getTaxCode(billDetailEntity), getEInvoiceExcludingTaxAmount(billDetailEntity), getEInvoiceTaxAmount(billDetailEntity)));
            }
        }
        return invoiceLineArray;
    }

    /**
     * Builds one InvoiceLine: ID, Item (classification and description), InvoicedQuantity, Price,
     * an optional AllowanceCharge, LineExtensionAmount, a TaxTotal covering just this line, and
     * ItemPriceExtension.
     */
    public JsonObject generateSingleInvoiceLineItemJson(BillDetailEntity billDetailEntity) {
        JsonObject invoiceLineJsonObject = new JsonObject();
        JsonObject invoiceLineJsonObject_ID = new JsonObject();
        // The line ID is the detail's seq value as text, so IDs are only as unique as the stored
        // seq values.
        invoiceLineJsonObject_ID.addProperty("_", String.valueOf(billDetailEntity.seq));
        JsonArray invoiceLineJsonArray_ID = new JsonArray();
        invoiceLineJsonArray_ID.add(invoiceLineJsonObject_ID);
        invoiceLineJsonObject.add("ID", invoiceLineJsonArray_ID);

        //Item
        JsonObject invoiceLineJsonObject_Item = new JsonObject();


        //Commodity Classification
        JsonObject invoiceLineJsonObject_Item_CommodityClassification = new JsonObject();
        JsonObject invoiceLineJsonObject_Item_CommodityClassification_ItemClassificationCode = new JsonObject();
        // An empty classification falls back to the fixed class code "022".
        invoiceLineJsonObject_Item_CommodityClassification_ItemClassificationCode.addProperty("_", isNullOrEmpty(billDetailEntity.IRBM_Classification) ? "022" : billDetailEntity.IRBM_Classification);
        invoiceLineJsonObject_Item_CommodityClassification_ItemClassificationCode.addProperty("listID", "CLASS");
        JsonArray JsonArrayInvoiceLineJsonObject_Item_CommodityClassification = new JsonArray();
        JsonArrayInvoiceLineJsonObject_Item_CommodityClassification.add(invoiceLineJsonObject_Item_CommodityClassification_ItemClassificationCode);
        invoiceLineJsonObject_Item_CommodityClassification.add("ItemClassificationCode", JsonArrayInvoiceLineJsonObject_Item_CommodityClassification);
        JsonArray commodityClassificationJsonArray = new JsonArray();
        commodityClassificationJsonArray.add(invoiceLineJsonObject_Item_CommodityClassification);
        invoiceLineJsonObject_Item.add("CommodityClassification", commodityClassificationJsonArray);


        //Item Description
        JsonObject descJsonObject = new JsonObject();
        // An empty description becomes "NA" so that Description is never empty.
        descJsonObject.addProperty("_", isNullOrEmpty(billDetailEntity.description) ? "NA" : billDetailEntity.description);
        JsonArray descJsonArray = new JsonArray();
        descJsonArray.add(descJsonObject);
        invoiceLineJsonObject_Item.add("Description", descJsonArray);


        JsonArray invoiceLineJsonArray_Item = new JsonArray();
        invoiceLineJsonArray_Item.add(invoiceLineJsonObject_Item);
        invoiceLineJsonObject.add("Item", invoiceLineJsonArray_Item);


        JsonObject invoiceLineJsonObject_InvoicedQuantity = new JsonObject();
        // Quantity uses the quantity rounding in Arith, not the two-place amount rounding used for
        // prices.
        invoiceLineJsonObject_InvoicedQuantity.addProperty("_", Arith.getBigDecimalQtyRound(billDetailEntity.quantity));
        JsonArray invoiceLineJsonArray_InvoicedQuantity = new JsonArray();
        invoiceLineJsonArray_InvoicedQuantity.add(invoiceLineJsonObject_InvoicedQuantity);
        invoiceLineJsonObject.add("InvoicedQuantity", invoiceLineJsonArray_InvoicedQuantity);

        //Price
        JsonObject priceJsonObject = new JsonObject();
        JsonObject priceJsonObject_PriceAmount = new JsonObject();
        // Price is the per-unit amount from getEInvoicePrice. For tax-inclusive discounted lines,
        // this is the price from before the discount.
        priceJsonObject_PriceAmount.addProperty("_", getEInvoicePrice(billDetailEntity));
        priceJsonObject_PriceAmount.addProperty("currencyID", "MYR");
        JsonArray priceJsonObject_PriceAmountArray = new JsonArray();
        priceJsonObject_PriceAmountArray.add(priceJsonObject_PriceAmount);
        priceJsonObject.add("PriceAmount", priceJsonObject_PriceAmountArray);
        JsonArray priceJsonArray = new JsonArray();
        priceJsonArray.add(priceJsonObject);
        invoiceLineJsonObject.add("Price", priceJsonArray);

        // If anything in the discount block throws, the error is logged and the line is emitted
        // without AllowanceCharge. The block is attached only at its end, so it is never added
        // half-built.
        try {

            // The discount block appears only for a non-zero rate; getEInvoiceDiscRate returns
            // zero for no discount and on any calculation error.
            if (getEInvoiceDiscRate(billDetailEntity).compareTo(BigDecimal.ZERO) != 0) {
                JsonObject discountJsonObject = new JsonObject();

                JsonObject discountJsonObject_ChargeIndicator = new JsonObject();
                // ChargeIndicator false marks the entry as an allowance, a reduction, rather than
                // a surcharge.
                discountJsonObject_ChargeIndicator.addProperty("_", false);
                JsonArray discountJsonObject_ChargeIndicatorArray = new JsonArray();
                discountJsonObject_ChargeIndicatorArray.add(discountJsonObject_ChargeIndicator);
                discountJsonObject.add("ChargeIndicator", discountJsonObject_ChargeIndicatorArray);

                JsonObject discountJsonObject_AllowanceChargeReason = new JsonObject();
                discountJsonObject_AllowanceChargeReason.addProperty("_", "Discount");
                JsonArray discountJsonObject_AllowanceChargeReasonArray = new JsonArray();
                discountJsonObject_AllowanceChargeReasonArray.add(discountJsonObject_AllowanceChargeReason);
                discountJsonObject.add("AllowanceChargeReason", discountJsonObject_AllowanceChargeReasonArray);

                JsonObject discountJsonObject_Amount = new JsonObject();
                discountJsonObject_Amount.addProperty("_", getEInvoiceDiscValue(billDetailEntity));
                discountJsonObject_Amount.addProperty("currencyID", "MYR");
                JsonArray discountJsonObject_AmountArray = new JsonArray();
                discountJsonObject_AmountArray.add(discountJsonObject_Amount);

                discountJsonObject.add("Amount", discountJsonObject_AmountArray);
                JsonObject discountJsonObject_MultiplierFactorNumeric = new JsonObject();
                // MultiplierFactorNumeric is the discount as a fraction, e.g. 0.10 for a 10%
                // discount, while Amount above is the money value.
                discountJsonObject_MultiplierFactorNumeric.addProperty("_", getEInvoiceDiscRate(billDetailEntity));
                JsonArray discountJsonObject_MultiplierFactorNumericArray = new JsonArray();
                discountJsonObject_MultiplierFactorNumericArray.add(discountJsonObject_MultiplierFactorNumeric);
                discountJsonObject.add("MultiplierFactorNumeric", discountJsonObject_MultiplierFactorNumericArray);
                JsonArray discountJsonArray = new JsonArray();
                discountJsonArray.add(discountJsonObject);
                invoiceLineJsonObject.add("AllowanceCharge", discountJsonArray);

            }
        } catch (Exception e) {
            Log.e("EInvoice", "generateSingleInvoiceLineItemJson: ", e);
        }

        JsonObject excludingTaxAmountJsonObject = new JsonObject();
        // Uses the same rounded subTotal that feeds totalNetAmount and the tax group's taxable
        // amount, so line and invoice totals agree.
        excludingTaxAmountJsonObject.addProperty("_", getEInvoiceExcludingTaxAmount(billDetailEntity));
        excludingTaxAmountJsonObject.addProperty("currencyID", "MYR");
        JsonArray excludingTaxAmountJsonArray = new JsonArray();
        excludingTaxAmountJsonArray.add(excludingTaxAmountJsonObject);
        invoiceLineJsonObject.add("LineExtensionAmount", excludingTaxAmountJsonArray);


        JsonObject eInvoiceTaxJsonObject = new JsonObject();

        JsonObject eInvoiceTaxJsonObject_TaxAmount = new JsonObject();
        eInvoiceTaxJsonObject_TaxAmount.addProperty("_", getEInvoiceTaxAmount(billDetailEntity));
        eInvoiceTaxJsonObject_TaxAmount.addProperty("currencyID", "MYR");
        JsonArray eInvoiceTaxJsonObject_TaxAmountArray = new JsonArray();
        eInvoiceTaxJsonObject_TaxAmountArray.add(eInvoiceTaxJsonObject_TaxAmount);

        eInvoiceTaxJsonObject.add("TaxAmount", eInvoiceTaxJsonObject_TaxAmountArray);

        // The per-line subtotal goes through the same builder as the invoice-level groups, using a
        // throwaway EInvoiceSingleTax holding only this line. Its Percent is therefore this line's
        // tax divided by its net amount.
        JsonObject eInvoiceTaxJsonObject_Tax_SubTotal = generateSingleTaxSubTotalJson(new EInvoiceSingleTax(getTaxCode(billDetailEntity), getEInvoiceExcludingTaxAmount(billDetailEntity), getEInvoiceTaxAmount(billDetailEntity)));
        JsonArray eInvoiceTaxJsonObject_Tax_SubTotalArray = new JsonArray();
        eInvoiceTaxJsonObject_Tax_SubTotalArray.add(eInvoiceTaxJsonObject_Tax_SubTotal);

        eInvoiceTaxJsonObject.add("TaxSubtotal", eInvoiceTaxJsonObject_Tax_SubTotalArray);

        JsonArray eInvoiceTaxJsonArray = new JsonArray();
        eInvoiceTaxJsonArray.add(eInvoiceTaxJsonObject);

        invoiceLineJsonObject.add("TaxTotal", eInvoiceTaxJsonArray);


        JsonObject eInvoiceItemPriceExtensionJsonObject = new JsonObject();
        JsonObject eInvoiceItemPriceExtensionJsonObject_Amount = new JsonObject();
        // ItemPriceExtension carries the gross line amount from getEInvoiceSubtotal. For
        // discounted lines this is larger than LineExtensionAmount.
        eInvoiceItemPriceExtensionJsonObject_Amount.addProperty("_", getEInvoiceSubtotal(billDetailEntity));
        eInvoiceItemPriceExtensionJsonObject_Amount.addProperty("currencyID", "MYR");
        JsonArray eInvoiceItemPriceExtensionJsonObject_AmountArray = new JsonArray();
        eInvoiceItemPriceExtensionJsonObject_AmountArray.add(eInvoiceItemPriceExtensionJsonObject_Amount);
        eInvoiceItemPriceExtensionJsonObject.add("Amount", eInvoiceItemPriceExtensionJsonObject_AmountArray);
        JsonArray eInvoiceItemPriceExtensionArray = new JsonArray();
        eInvoiceItemPriceExtensionArray.add(eInvoiceItemPriceExtensionJsonObject);
        invoiceLineJsonObject.add("ItemPriceExtension", eInvoiceItemPriceExtensionArray);
        return invoiceLineJsonObject;
    }

    /**
     * Precondition: generateInvoiceLineItemJson must have run, otherwise eInvoiceSingleTaxList is
     * null and the loop throws NullPointerException. totalTaxAmount is reset here, so reruns start
     * from zero.
     */
    public JsonObject generateTaxTotalJson() {
        JsonObject jsonObject = new JsonObject();
        JsonArray taxJsonArray = new JsonArray();
        totalTaxAmount = BigDecimal.ZERO;
        // Example: the groups "01" (tax 1.80) and "06" (tax 0.00) give totalTaxAmount 1.80 and two
        // TaxSubtotal entries, in the same order as the groups.
        for (EInvoiceSingleTax eInvoiceSingleTax : eInvoiceSingleTaxList) {
            totalTaxAmount = totalTaxAmount.add(eInvoiceSingleTax.taxAmount);
            taxJsonArray.add(generateSingleTaxSubTotalJson(eInvoiceSingleTax));
        }

        JsonObject totalTaxJsonObject = new JsonObject();
        totalTaxJsonObject.addProperty("_", totalTaxAmount);
        totalTaxJsonObject.addProperty("currencyID", "MYR");
        JsonArray totalTaxJsonArray = new JsonArray();
        totalTaxJsonArray.add(totalTaxJsonObject);
        jsonObject.add("TaxAmount", totalTaxJsonArray);

        jsonObject.add("TaxSubtotal", taxJsonArray);
        return jsonObject;
    }


    /**
     * Writes one TaxSubtotal: taxable amount, tax amount, and a category whose ID is the tax code.
     * The tax scheme is fixed to "OTH" under UN/ECE 5153.
     */
    public JsonObject generateSingleTaxSubTotalJson(EInvoiceSingleTax eInvoiceSingleTax) {
        JsonObject jsonObject = new JsonObject();

        //Taxable Amount
        JsonObject jsonObjectTaxableAmount = new JsonObject();
        jsonObjectTaxableAmount.addProperty("_", eInvoiceSingleTax.taxableAmount);
        jsonObjectTaxableAmount.addProperty("currencyID", "MYR");
        JsonArray jsonArrayTaxableAmount = new JsonArray();
        jsonArrayTaxableAmount.add(jsonObjectTaxableAmount);
        jsonObject.add("TaxableAmount", jsonArrayTaxableAmount);

        //Tax Amount
        JsonObject jsonObjectTaxAmount = new JsonObject();
        jsonObjectTaxAmount.addProperty("_", eInvoiceSingleTax.taxAmount);
        jsonObjectTaxAmount.addProperty("currencyID", "MYR");
        JsonArray jsonArrayTaxAmount = new JsonArray();
        jsonArrayTaxAmount.add(jsonObjectTaxAmount);
        jsonObject.add("TaxAmount", jsonArrayTaxAmount);

        //Tax Category
        JsonObject jsonObjectCategory = new JsonObject();

        //Tax Category ID
        JsonObject jsonObjectCategoryId = new JsonObject();
        String requestedTaxCode = eInvoiceSingleTax.taxCode;
        jsonObjectCategoryId.addProperty("_", requestedTaxCode);
        JsonArray jsonArrayCategoryId = new JsonArray();
        jsonArrayCategoryId.add(jsonObjectCategoryId);
        jsonObjectCategory.add("ID", jsonArrayCategoryId);

        // Code "06" is also what getTaxCode returns for untaxed lines, and it gets no Percent
        // element. Every other code gets a rate derived from the amounts.
        if (!requestedTaxCode.equals("06")) {
            JsonObject jsonObjectPercentage = new JsonObject();
            // The rate is a fraction rounded to two places, e.g. tax 1.80 over taxable 30.00 gives
            // 0.06.
            jsonObjectPercentage.addProperty("_", getEInvoiceTaxRate(eInvoiceSingleTax));
            JsonArray jsonArrayPercentage = new JsonArray();
            jsonArrayPercentage.add(jsonObjectPercentage);
            jsonObjectCategory.add("Percent", jsonArrayPercentage);
        }
        //TaxScheme
        JsonObject jsonObjectTaxScheme = new JsonObject();
        JsonObject jsonObjectTaxScheme_ID = new JsonObject();
        jsonObjectTaxScheme_ID.addProperty("_", "OTH");
        jsonObjectTaxScheme_ID.addProperty("schemeID", "UN/ECE 5153");
        jsonObjectTaxScheme_ID.addProperty("schemeAgencyID", "6");
        JsonArray jsonArrayTaxScheme_ID = new JsonArray();
        jsonArrayTaxScheme_ID.add(jsonObjectTaxScheme_ID);
        jsonObjectTaxScheme.add("ID", jsonArrayTaxScheme_ID);
        JsonArray jsonArrayTaxScheme = new JsonArray();
        jsonArrayTaxScheme.add(jsonObjectTaxScheme);

        jsonObjectCategory.add("TaxScheme", jsonArrayTaxScheme);

        JsonArray jsonArrayCategory = new JsonArray();
        jsonArrayCategory.add(jsonObjectCategory);
        jsonObject.add("TaxCategory", jsonArrayCategory);
        return jsonObject;
    }

    /**
     * Precondition: run after generateInvoiceLineItemJson and generateTaxTotalJson, because it
     * reads totalNetAmount and totalTaxAmount and would throw NullPointerException if either were
     * still null.
     */
    public JsonObject generateLegalMonetaryTotalJson() {
        JsonObject jsonObject = new JsonObject();
        JsonObject taxExclusiveAmountJsonObject = new JsonObject();
        taxExclusiveAmountJsonObject.addProperty("_", totalNetAmount);
        taxExclusiveAmountJsonObject.addProperty("currencyID", "MYR");
        JsonArray taxExclusiveAmountJsonArray = new JsonArray();
        taxExclusiveAmountJsonArray.add(taxExclusiveAmountJsonObject);
        jsonObject.add("TaxExclusiveAmount", taxExclusiveAmountJsonArray);

        JsonObject taxInclusiveAmountJsonObject = new JsonObject();
        // The tax-inclusive total is the net total plus tax, e.g. 35.00 + 1.80 = 36.80.
        taxInclusiveAmountJsonObject.addProperty("_", totalNetAmount.add(totalTaxAmount));
        taxInclusiveAmountJsonObject.addProperty("currencyID", "MYR");
        JsonArray taxInclusiveAmountJsonArray = new JsonArray();
        taxInclusiveAmountJsonArray.add(taxInclusiveAmountJsonObject);
        jsonObject.add("TaxInclusiveAmount", taxInclusiveAmountJsonArray);

        // The bill's rounding value is converted once and used both in the payable sum and, when
        // it is non-zero, as its own element.
        BigDecimal roundingAmount = Arith.getBigDecimal(billEntity.rounding);

        JsonObject payableAmountJsonObject = new JsonObject();
        // The payable amount adds the rounding to the tax-inclusive total, e.g. 36.80 with a
        // rounding of 0.02 gives 36.82.
        payableAmountJsonObject.addProperty("_", totalNetAmount.add(totalTaxAmount).add(roundingAmount));
        payableAmountJsonObject.addProperty("currencyID", "MYR");
        JsonArray payableAmountJsonArray = new JsonArray();
        payableAmountJsonArray.add(payableAmountJsonObject);
        jsonObject.add("PayableAmount", payableAmountJsonArray);

        // PayableRoundingAmount is written only when the rounding is non-zero, so a bill without
        // rounding has PayableAmount equal to TaxInclusiveAmount.
        if (roundingAmount.compareTo(BigDecimal.ZERO) != 0) {
            JsonObject payableRoundingAmountJsonObject = new JsonObject();
            payableRoundingAmountJsonObject.addProperty("_", roundingAmount);
            payableRoundingAmountJsonObject.addProperty("currencyID", "MYR");
            JsonArray payableRoundingAmountJsonArray = new JsonArray();
            payableRoundingAmountJsonArray.add(payableRoundingAmountJsonObject);
            jsonObject.add("PayableRoundingAmount", payableRoundingAmountJsonArray);
        }
        return jsonObject;
    }



    //Calculation
    public BigDecimal getEInvoicePrice(BillDetailEntity billDetailEntity) {
        // Untaxed and tax-exclusive lines use the stored unit price. Tax-inclusive lines rebuild a
        // pre-discount unit price from subTotal. For example, subTotal 90, quantity 2 and discount
        // "10%" give 90 ÷ 0.9 = 100, then ÷ 2 = 50.00. A fixed discount of 10 gives (90 + 10) ÷ 2
        // = 50.00. Any exception, such as a null string or an unparsable rate, yields 0.
        try {
            if (billDetailEntity.tax.isEmpty()) {
                return Arith.getBigDecimalAmountRound(billDetailEntity.price);
            } else {
                if (billDetailEntity.taxInclusive) {
                    if (billDetailEntity.discount.isEmpty()) {
                        return Arith.getBigDecimalAmountRound(Arith.div(billDetailEntity.subTotal, billDetailEntity.quantity));
                    } else {
                        if (billDetailEntity.discount.contains("%")) {
                            String tmp = billDetailEntity.discount.replace("%", "");
                            double rate = Double.parseDouble(tmp);
                            return Arith.getBigDecimalAmountRound(Arith.div(Arith.div(billDetailEntity.subTotal, Arith.sub(1.0, Arith.div(rate, 100.0))), billDetailEntity.quantity));
                        } else {
                            return Arith.getBigDecimalAmountRound(Arith.div(Arith.add(billDetailEntity.subTotal, billDetailEntity.discValue), billDetailEntity.quantity));
                        }
                    }
                } else {
                    return Arith.getBigDecimalAmountRound(billDetailEntity.price);
                }
            }
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * The gross line amount. Untaxed and tax-exclusive lines use quantity × price. A tax-inclusive
     * line without discount uses subTotal. A tax-inclusive line with a discount uses quantity ×
     * getEInvoicePrice, rounded to two places HALF_UP, e.g. 2 × 50.00 = 100.00. On an exception
     * the result falls back to quantity × price rather than zero.
     */
    public BigDecimal getEInvoiceSubtotal(BillDetailEntity billDetailEntity) {
        try {
            if (billDetailEntity.tax.isEmpty()) {
                return Arith.getBigDecimalAmountRound(Arith.mul(billDetailEntity.quantity, billDetailEntity.price));
            } else {
                if (billDetailEntity.taxInclusive) {
                    if (billDetailEntity.discount.isEmpty()) {
                        return Arith.getBigDecimalAmountRound(billDetailEntity.subTotal);
                    } else {
                        return new BigDecimal(String.valueOf(billDetailEntity.quantity)).multiply(getEInvoicePrice(billDetailEntity)).setScale(2, RoundingMode.HALF_UP);
                    }

                } else {
                    return Arith.getBigDecimalAmountRound(Arith.mul(billDetailEntity.quantity, billDetailEntity.price));
                }
            }
        } catch (Exception e) {
            return Arith.getBigDecimalAmountRound(Arith.mul(billDetailEntity.quantity, billDetailEntity.price));
        }
    }

    /**
     * Turns the line's taxRate text into a fraction rounded to two places: "6%" or "6" gives 0.06,
     * and "6.5%" rounds HALF_UP to 0.07. If the text cannot be parsed, the rate is taxAmt ÷
     * subTotal with amount rounding. An empty tax or any outer error gives 0.
     */
    public BigDecimal getEInvoiceTaxRate(BillDetailEntity billDetailEntity) {
        try {
            if (billDetailEntity.tax.isEmpty()) {
                return BigDecimal.ZERO;
            } else {
                try {
                    String tmp = billDetailEntity.taxRate;
                    tmp = tmp.replace("%", "");
                    BigDecimal rate = new BigDecimal(tmp);
                    BigDecimal hundred = new BigDecimal("100");
                    return rate.divide(hundred, 2, RoundingMode.HALF_UP);
                } catch (Exception e) {
                    return Arith.getBigDecimalAmountRound(Arith.div(billDetailEntity.taxAmt, billDetailEntity.subTotal));
                }
            }
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * The group rate is taxAmount ÷ taxableAmount to two places, e.g. 1.80 ÷ 30.00 = 0.06. It is
     * zero when either amount is zero, which also keeps the division from ever dividing by zero.
     */
    public BigDecimal getEInvoiceTaxRate(EInvoiceSingleTax eInvoiceSingleTax) {
        try {
            if (eInvoiceSingleTax.taxableAmount.compareTo(BigDecimal.ZERO) == 0 || eInvoiceSingleTax.taxAmount.compareTo(BigDecimal.ZERO) == 0) {
                return BigDecimal.ZERO;
            } else {
                return eInvoiceSingleTax.taxAmount.divide(eInvoiceSingleTax.taxableAmount, 2, RoundingMode.HALF_UP);
            }
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * The net amount is the stored subTotal with amount rounding. LineExtensionAmount,
     * totalNetAmount and each group's taxable amount all come from this one value.
     */
    public BigDecimal getEInvoiceExcludingTaxAmount(BillDetailEntity billDetailEntity) {


        return Arith.getBigDecimalAmountRound(billDetailEntity.subTotal);
    }

    /**
     * The tax string is dereferenced without a guard or catch here, so it must be non-null for
     * every line in the list.
     */
    public BigDecimal getEInvoiceTaxAmount(BillDetailEntity billDetailEntity) {

        if (billDetailEntity.tax.isEmpty()) {
            return BigDecimal.ZERO;
        }
        // Tax is the net amount times the rounded rate, set to two places HALF_UP, e.g. 10.00 ×
        // 0.06 = 0.60.
        BigDecimal taxAmount = getEInvoiceExcludingTaxAmount(billDetailEntity).multiply(getEInvoiceTaxRate(billDetailEntity)).setScale(2, RoundingMode.HALF_UP);

        return taxAmount;
    }

    /**
     * Untaxed and tax-exclusive lines give discValue ÷ (quantity × price), unrounded, e.g. 10 ÷ (2
     * × 50) = 0.1. Tax-inclusive lines take a percentage discount directly ("10%" gives 0.10), or
     * divide a fixed discount by getEInvoiceSubtotal to two places. Any error returns 0, which
     * also drops the AllowanceCharge block.
     */
    public BigDecimal getEInvoiceDiscRate(BillDetailEntity billDetailEntity) {
        try {
            if (billDetailEntity.tax.isEmpty()) {
                if (billDetailEntity.discount.isEmpty()) {
                    return BigDecimal.ZERO;
                }
                return BigDecimal.valueOf(Arith.div(billDetailEntity.discValue, Arith.mul(billDetailEntity.quantity, billDetailEntity.price)));
            } else {
                if (billDetailEntity.taxInclusive) {
                    if (billDetailEntity.discount.isEmpty()) {
                        return BigDecimal.ZERO;
                    } else {
                        if (billDetailEntity.discount.contains("%")) {
                            String tmp = billDetailEntity.discount.replace("%", "");
                            BigDecimal rate = new BigDecimal(tmp);
                            BigDecimal hundred = new BigDecimal("100");
                            return rate.divide(hundred, 2, RoundingMode.HALF_UP);
                        } else {
                            // If the gross subtotal is zero, the division throws
                            // ArithmeticException, which the outer catch turns into 0.
                            return new BigDecimal(String.valueOf(billDetailEntity.discValue)).divide(getEInvoiceSubtotal(billDetailEntity), 2, RoundingMode.HALF_UP);
                        }
                    }

                } else {

                    if (billDetailEntity.discount.isEmpty()) {
                        return BigDecimal.ZERO;
                    }
                    return BigDecimal.valueOf(Arith.div(billDetailEntity.discValue, Arith.mul(billDetailEntity.quantity, billDetailEntity.price)));

                }
            }
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Returns the discount as money. Untaxed and tax-exclusive lines, and tax-inclusive lines with
     * a fixed discount, use discValue as stored. A tax-inclusive percentage is applied to
     * getEInvoiceSubtotal. An empty discount or any error returns 0.
     */
    public BigDecimal getEInvoiceDiscValue(BillDetailEntity billDetailEntity) {
        try {
            if (billDetailEntity.tax.isEmpty()) {
                if (billDetailEntity.discount.isEmpty()) {
                    return BigDecimal.ZERO;
                }
                return BigDecimal.valueOf(billDetailEntity.discValue);
            } else {
                if (billDetailEntity.taxInclusive) {
                    if (billDetailEntity.discount.isEmpty()) {
                        return BigDecimal.ZERO;
                    } else {
                        if (billDetailEntity.discount.contains("%")) {
                            String tmp = billDetailEntity.discount.replace("%", "");
                            BigDecimal rate = new BigDecimal(tmp);
                            BigDecimal hundred = new BigDecimal("100");
                            // The rate keeps ten places before it is multiplied, so only the final
                            // amount is rounded. For example, "12.5%" of 100.00 gives 12.50,
                            // whereas rounding the rate to two places first would give 13.00.
                            return rate.divide(hundred, 10, RoundingMode.HALF_UP).multiply(getEInvoiceSubtotal(billDetailEntity)).setScale(2, RoundingMode.HALF_UP);
                        } else {
                            return BigDecimal.valueOf(billDetailEntity.discValue);
                        }
                    }

                } else {
                    if (billDetailEntity.discount.isEmpty()) {
                        return BigDecimal.ZERO;
                    }
                    return BigDecimal.valueOf(billDetailEntity.discValue);
                }
            }
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Returns "06" for a line without tax. Otherwise it returns the type code of the first
     * TaxEntity whose code equals the line's tax string, and "01" when no entity matches or the
     * list is null.
     */
    public String getTaxCode(BillDetailEntity billDetailEntity) {
        if (isNullOrEmpty(billDetailEntity.tax)) {
            return "06";
        }
        if (taxEntityArrayList != null) {
            for (int i = 0; i < taxEntityArrayList.size(); i++) {
                TaxEntity taxEntity = taxEntityArrayList.get(i);
                if (billDetailEntity.tax.equals(taxEntity.code)) {
                    // TAX_TYPE_INT_LIST and TAX_TYPE_CODE_LIST are used as parallel lists: the
                    // position of the entity's taxType in the first list selects the code at the
                    // same position in the second.
                    return EInvoiceValue.TAX_TYPE_CODE_LIST.get(EInvoiceValue.TAX_TYPE_INT_LIST.indexOf(taxEntity.taxType));
                }
            }
        }


        return "01";
    }
}
