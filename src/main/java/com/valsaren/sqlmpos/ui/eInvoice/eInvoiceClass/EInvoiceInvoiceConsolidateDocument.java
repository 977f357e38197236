/*
 * Builds the JSON submission for a consolidated e-invoice. The invoice body takes the seller from
 * the profile, uses a fixed general-public buyer, writes one line per consolidated detail and adds
 * zero-tax totals; it is then wrapped with its hash and a Base64 copy. generateInvoiceDocumentJson
 * drives generateInvoiceJson, which calls the party, line, tax and total builders in a fixed
 * order. The line builder fills the shared tax list that the tax-total builder reads later. Below
 * the root's namespace keys, elements are one-element arrays holding an object whose "_" key
 * carries the value and whose other keys carry attributes such as schemeID or currencyID.
 */
package com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass;

import android.os.Build;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valsaren.sqlmpos.database.ConsolidateEInvoice.ConsolidateEInvoiceEntity;
import com.valsaren.sqlmpos.database.EInvoiceProfile.EInvoiceProfileEntity;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.Hash;

import java.math.BigDecimal;
import java.util.ArrayList;

public class EInvoiceInvoiceConsolidateDocument {
    public EInvoiceProfileEntity eInvoiceProfile;
    /**
     * Supplies the invoice number, used as both the ID and codeNumber. It also supplies the
     * submission timestamp that sets issue date and time, and the total amount reused in the tax
     * list and the monetary totals.
     */
    ConsolidateEInvoiceEntity consolidateEInvoice;
    /**
     * Held by reference, not copied, so changes the caller makes to the list before generation
     * show up in the output; each element becomes one InvoiceLine.
     */
    ArrayList<EInvoiceConsolidateDetail> invoiceLineItem;
    /**
     * Null until generateInvoiceLineItemJson runs. generateTaxTotalJson iterates it, so the line
     * builder must be called first or the tax-total step throws a NullPointerException.
     */
    ArrayList<EInvoiceSingleTax> eInvoiceSingleTaxList;
    /**
     * Set to "1.0" by the constructor and written as the listVersionID attribute of
     * InvoiceTypeCode.
     */
    private String eInvoiceVersion;
    /**
     * Static and public, so changing it alters the type code for every instance generated
     * afterwards, not just one document.
     */
    public static String EInvoiceTypeCode = "01";
    public EInvoiceInvoiceConsolidateDocument(EInvoiceProfileEntity eInvoiceProfile, ConsolidateEInvoiceEntity consolidateEInvoice, ArrayList<EInvoiceConsolidateDetail> InvoiceLineItemArray) {
        this.eInvoiceProfile = eInvoiceProfile;
        this.consolidateEInvoice = consolidateEInvoice;
        invoiceLineItem = InvoiceLineItemArray;
        eInvoiceVersion = "1.0";
    }

    /**
     * Must be called before generating; the version is read only when generateInvoiceJson builds
     * the InvoiceTypeCode element.
     */
    public void setInvoiceVersion(String eInvoiceVersion) {
        this.eInvoiceVersion = eInvoiceVersion;
    }

    /**
     * Wraps the invoice with format, hash, codeNumber and the Base64 of the same serialized text,
     * so the hash and the encoded document describe identical JSON. Each call rebuilds the
     * invoice, which re-runs the logging and replaces the tax list.
     */
    public JsonObject generateInvoiceDocumentJson(){
        JsonObject documentJsonObject = new JsonObject();
        documentJsonObject.addProperty("format","JSON");
        JsonObject invoiceJsonObject = generateInvoiceJson();
        String sha256hex = Hash.getSHA256StrJava(invoiceJsonObject.toString());
        documentJsonObject.addProperty("documentHash", sha256hex);
        documentJsonObject.addProperty("codeNumber",this.consolidateEInvoice.IRBM_InternalID);
        String base64EncodedString = "";
        // java.util.Base64 exists only from API 26 (O). Older devices use android.util.Base64 with
        // NO_WRAP, which suppresses line breaks, so both branches give the same single-line
        // standard Base64.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            base64EncodedString = java.util.Base64.getEncoder().encodeToString(invoiceJsonObject.toString().getBytes());
        }else{
            base64EncodedString = android.util.Base64.encodeToString(invoiceJsonObject.toString().getBytes(), android.util.Base64.NO_WRAP);
        }
        documentJsonObject.addProperty("document",base64EncodedString);
        return documentJsonObject;
    }

    /**
     * The builder calls must stay in this order: generateInvoiceLineItemJson creates the tax list
     * that generateTaxTotalJson reads. The finished body goes into a one-element "Invoice" array
     * next to the three namespace entries.
     */
    public JsonObject generateInvoiceJson(){
        JsonObject invoiceJsonObject = new JsonObject();
        // The _D, _A and _B keys carry the UBL Invoice, aggregate-component and basic-component
        // namespace URNs at the document root.
        invoiceJsonObject.addProperty("_D","urn:oasis:names:specification:ubl:schema:xsd:Invoice-2");
        invoiceJsonObject.addProperty("_A","urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2");
        invoiceJsonObject.addProperty("_B","urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2");

        // Separate from invoiceJsonObject despite the near-identical name: this object is the
        // Invoice element itself, while the other is the root.
        JsonObject InvoiceJsonObject = new JsonObject();
        EInvoiceJson.newObject(InvoiceJsonObject,"ID").addProperty("_",this.consolidateEInvoice.IRBM_InternalID);
        // Date and time both come from the same submission timestamp through EInvoiceValue, so
        // they are derived from one stored instant.
        EInvoiceJson.newObject(InvoiceJsonObject,"IssueDate").addProperty("_", EInvoiceValue.getGMTDate(this.consolidateEInvoice.IRBM_submissionDateTime));
        EInvoiceJson.newObject(InvoiceJsonObject,"IssueTime").addProperty("_",EInvoiceValue.getGMTTime(this.consolidateEInvoice.IRBM_submissionDateTime));
        JsonObject InvoiceTypeCodeObject = EInvoiceJson.newObject(InvoiceJsonObject,"InvoiceTypeCode");
        InvoiceTypeCodeObject.addProperty("_",EInvoiceTypeCode);
        InvoiceTypeCodeObject.addProperty("listVersionID",eInvoiceVersion);
        // Currency is fixed to MYR, matching the currencyID "MYR" used on every amount in this
        // class.
        EInvoiceJson.newObject(InvoiceJsonObject,"DocumentCurrencyCode").addProperty("_","MYR");
        EInvoiceJson.addObject(InvoiceJsonObject,"AccountingSupplierParty",generateSupplierJson());
        EInvoiceJson.addObject(InvoiceJsonObject,"AccountingCustomerParty",generateBuyerJson());
        // Added directly, not through addObject, because the builder already returns an array with
        // one object per detail; this call also fills the tax list.
        InvoiceJsonObject.add("InvoiceLine",generateInvoiceLineItemJson());
        EInvoiceJson.addObject(InvoiceJsonObject,"TaxTotal",generateTaxTotalJson());
        EInvoiceJson.addObject(InvoiceJsonObject,"LegalMonetaryTotal",generateLegalMonetaryTotalJson());

        JsonArray InvoiceArray = new JsonArray();
        InvoiceArray.add(InvoiceJsonObject);
        invoiceJsonObject.add("Invoice",InvoiceArray);

        // Log in chunks, as logcat truncates long lines
        String part = invoiceJsonObject.toString();
        int chunkSize = 4000;
        // Example: a 9,500-character string logs as characters 0–3999, 4000–7999 and 8000–9499;
        // Math.min keeps the last substring's end within the length.
        for (int i = 0; i < part.length(); i += chunkSize) {
            Log.d("EInvoice", part.substring(i, Math.min(part.length(), i + chunkSize)));
        }

        return invoiceJsonObject;
    }

    /**
     * Builds the seller party from the profile and substitutes placeholders where fields are null
     * or empty. SST, tourism tax, city and the first address line become "NA", the phone becomes
     * "00000000" and the name becomes empty; state falls back to code "17" and country to "MYS".
     * Postal zone and email are left out when empty instead of being defaulted.
     */
    public JsonObject generateSupplierJson(){
        JsonObject accountingSupplierPartyJsonObject = new JsonObject();
        JsonArray PartyArray = new JsonArray();
        JsonObject PartyJsonObject = new JsonObject();
        JsonObject IndustryClassificationCodeJsonObject = EInvoiceJson.newObject(PartyJsonObject,"IndustryClassificationCode");
        IndustryClassificationCodeJsonObject.addProperty("_",this.eInvoiceProfile.MSIC);
        IndustryClassificationCodeJsonObject.addProperty("name",this.eInvoiceProfile.bizActDesc);

        JsonArray PartyIdentificationArray = new JsonArray();

        JsonObject IDJsonObject = new JsonObject();
        IDJsonObject.addProperty("_",this.eInvoiceProfile.TIN);
        IDJsonObject.addProperty("schemeID","TIN");
        JsonObject TIN_ID = EInvoiceJson.buildParent("ID",IDJsonObject);

        // idType 1 and any value other than 2, 3 or 4 fall through to BRN; for example idType 5
        // still yields schemeID BRN.
        String scheme = "BRN";
        if(this.eInvoiceProfile.idType!= 1) {
            if (this.eInvoiceProfile.idType == 2) {
                scheme = "NRIC";
            } else if (this.eInvoiceProfile.idType == 3) {
                scheme = "PASSPORT";
            } else if (this.eInvoiceProfile.idType == 4) {
                scheme = "ARMY";
            }
        }
        IDJsonObject = new JsonObject();
        IDJsonObject.addProperty("_",this.eInvoiceProfile.idNo);
        IDJsonObject.addProperty("schemeID",scheme);
        JsonObject Brn_ID = EInvoiceJson.buildParent("ID",IDJsonObject);

        IDJsonObject = new JsonObject();
        IDJsonObject.addProperty("_",eInvoiceProfile.SSTRN == null||eInvoiceProfile.SSTRN.isEmpty()?"NA":eInvoiceProfile.SSTRN);
        IDJsonObject.addProperty("schemeID","SST");
        JsonObject SSTRN_ID = EInvoiceJson.buildParent("ID",IDJsonObject);
        // PartyIdentification order is SST, TTX, TIN, then the idType-based ID, whatever order the
        // objects were created in.
        PartyIdentificationArray.add(SSTRN_ID);

        IDJsonObject = new JsonObject();
        IDJsonObject.addProperty("_",eInvoiceProfile.tourismTaxRN == null || eInvoiceProfile.tourismTaxRN.isEmpty()?"NA":eInvoiceProfile.tourismTaxRN);
        IDJsonObject.addProperty("schemeID","TTX");
        JsonObject TTX_ID = EInvoiceJson.buildParent("ID",IDJsonObject);
        PartyIdentificationArray.add(TTX_ID);

        PartyIdentificationArray.add(TIN_ID);
        PartyIdentificationArray.add(Brn_ID);

        PartyJsonObject.add("PartyIdentification",PartyIdentificationArray);

        JsonArray PostalAddressArray = new JsonArray();
        JsonObject PostalAddressJsonObject;
        JsonObject CityNameJsonObject = new JsonObject();

        String city = eInvoiceProfile.city == null||eInvoiceProfile.city.isEmpty()?"NA":eInvoiceProfile.city;
        JsonObject CityNameSubJsonObject = new JsonObject();
        CityNameSubJsonObject.addProperty("_", city);
        PostalAddressJsonObject = EInvoiceJson.buildParent("CityName",CityNameSubJsonObject);

        // PostalZone is added only for a non-empty postcode; the other branch attaches nothing, so
        // the element is simply absent.
        if(!(eInvoiceProfile.postcode == null||eInvoiceProfile.postcode.isEmpty())){
            JsonObject PostalZoneJsonObject = new JsonObject();
            PostalZoneJsonObject.addProperty("_", eInvoiceProfile.postcode);
            JsonArray PostalZoneArray = new JsonArray();
            PostalZoneArray.add(PostalZoneJsonObject);
            PostalAddressJsonObject.add("PostalZone", PostalZoneArray);
        }else{
            JsonObject PostalZoneJsonObject = new JsonObject();
            JsonArray PostalZoneArray = new JsonArray();
        }
        // A non-empty state name goes through StateCodeFinder.findCodeByState; a null or empty
        // state uses code "17" with no lookup.
        String state = eInvoiceProfile.state == null||eInvoiceProfile.state.isEmpty()?"17":StateCodeFinder.findCodeByState(eInvoiceProfile.state);
        JsonObject CountrySubentityCodeSubJsonObject = new JsonObject();
        CountrySubentityCodeSubJsonObject.addProperty("_", state);
        JsonArray CountrySubentityCodeArray = new JsonArray();
        CountrySubentityCodeArray.add(CountrySubentityCodeSubJsonObject);
        PostalAddressJsonObject.add("CountrySubentityCode", CountrySubentityCodeArray);

        JsonObject AddressLineJsonObject = new JsonObject();

        JsonArray AddressLineArray = new JsonArray();
        String Line =  eInvoiceProfile.address1 == null||eInvoiceProfile.address1.isEmpty()?"NA":eInvoiceProfile.address1;
        JsonObject Line1JsonObject = new JsonObject();
        EInvoiceJson.newObject(Line1JsonObject,"Line").addProperty("_", Line);
        AddressLineArray.add(Line1JsonObject);
        // Address lines are chained: the second is written only if the first is real, and the
        // third only if the second is non-empty. Example: address1 "A", empty address2 and
        // address3 "C" emit only "A"; a missing address1 emits just "NA".
        if(!Line.equals("NA")) {
            String Line2 = eInvoiceProfile.address2 == null || eInvoiceProfile.address2.isEmpty() ? "" : eInvoiceProfile.address2;
            if (!Line2.isEmpty()) {
                JsonObject Line2JsonObject = new JsonObject();
                EInvoiceJson.newObject(Line2JsonObject, "Line").addProperty("_", Line2);
                AddressLineArray.add(Line2JsonObject);
                String Line3 = eInvoiceProfile.address3 == null || eInvoiceProfile.address3.isEmpty() ? "" : eInvoiceProfile.address3;
                if (!Line3.isEmpty()) {
                    JsonObject Line3JsonObject = new JsonObject();
                    EInvoiceJson.newObject(Line3JsonObject, "Line").addProperty("_", Line3);
                    AddressLineArray.add(Line3JsonObject);
                }
            }
        }
        PostalAddressJsonObject.add("AddressLine", AddressLineArray);


        JsonArray CountryIdentificationCodeArray = new JsonArray();
        JsonObject CountryIdentificationCodeJsonObject = new JsonObject();
        String country = this.eInvoiceProfile.country == null||this.eInvoiceProfile.country.isEmpty()?"MYS":this.eInvoiceProfile.country;
        CountryIdentificationCodeJsonObject.addProperty("_", country);
        // Tags the country as an ISO 3166-1 code from list agency 6; the "MYS" default is the
        // three-letter form.
        CountryIdentificationCodeJsonObject.addProperty("listID", "ISO3166-1");
        CountryIdentificationCodeJsonObject.addProperty("listAgencyID", "6");

        // The variable is reused for the Country wrapper. The subentity-code object is already in
        // its array, so reassigning the variable leaves that element unchanged.
        CountrySubentityCodeSubJsonObject = new JsonObject();
        CountryIdentificationCodeArray.add(CountryIdentificationCodeJsonObject);
        CountrySubentityCodeSubJsonObject.add("IdentificationCode", CountryIdentificationCodeArray);

        JsonArray CountryArray = new JsonArray();
        CountryArray.add(CountrySubentityCodeSubJsonObject);
        PostalAddressJsonObject.add("Country", CountryArray);

        PostalAddressArray.add(PostalAddressJsonObject);
        PartyJsonObject.add("PostalAddress", PostalAddressArray);

        String name = eInvoiceProfile.name == null||eInvoiceProfile.name.isEmpty()?"":eInvoiceProfile.name;
        JsonObject RegistrationNameJsonObject = new JsonObject();
        EInvoiceJson.newObject(RegistrationNameJsonObject,"RegistrationName").addProperty("_", name);
        JsonArray PartyLegalEntityArray = new JsonArray();
        PartyLegalEntityArray.add(RegistrationNameJsonObject);
        PartyJsonObject.add("PartyLegalEntity", PartyLegalEntityArray);

        String contactNo = eInvoiceProfile.contactNo == null||eInvoiceProfile.contactNo.isEmpty()?"00000000":eInvoiceProfile.contactNo;
        JsonObject TelephoneJsonObject = new JsonObject();
        // Telephone and, when present, ElectronicMail share the one object in the single Contact
        // entry, so the email is a sibling key of Telephone rather than a separate contact.
        EInvoiceJson.newObject(TelephoneJsonObject,"Telephone").addProperty("_", contactNo);

        JsonObject ElectronicMailJsonObject;
        JsonArray ElectronicMailArray;
        if(!(eInvoiceProfile.email == null||eInvoiceProfile.email.isEmpty())){
            ElectronicMailJsonObject = new JsonObject();
            ElectronicMailJsonObject.addProperty("_", eInvoiceProfile.email);
            ElectronicMailArray = new JsonArray();
            ElectronicMailArray.add(ElectronicMailJsonObject);
            TelephoneJsonObject.add("ElectronicMail", ElectronicMailArray);
        }

        JsonArray ContactArray = new JsonArray();
        ContactArray.add(TelephoneJsonObject);
        PartyJsonObject.add("Contact", ContactArray);
        PartyArray.add(PartyJsonObject);
        accountingSupplierPartyJsonObject.add("Party",PartyArray);
        return accountingSupplierPartyJsonObject;
    }



    /**
     * Builds a fixed general-public buyer: a constant TIN, "NA" for BRN, SST, city, address and
     * phone, and the name "General Public". Unlike the seller, it writes no TTX ID, postal zone or
     * email. State and country come from the seller's profile, with the same "17" and "MYS"
     * fallbacks.
     */
    public JsonObject generateBuyerJson(){
        JsonObject accountingCustomerPartyJsonObject = new JsonObject();
        JsonArray PartyArray = new JsonArray();
        JsonObject PartyJsonObject = new JsonObject();

        JsonArray PartyIdentificationArray = new JsonArray();

        JsonObject IDJsonObject = new JsonObject();
        String tin = "EI00000000010";
        IDJsonObject.addProperty("_",tin);
        IDJsonObject.addProperty("schemeID","TIN");
        JsonObject TIN_ID = EInvoiceJson.buildParent("ID",IDJsonObject);

        String val = "NA";
        String scheme = "BRN";
        IDJsonObject = new JsonObject();
        IDJsonObject.addProperty("_",val);
        IDJsonObject.addProperty("schemeID",scheme);
        JsonObject Brn_ID = EInvoiceJson.buildParent("ID",IDJsonObject);

        scheme = "SST";
        IDJsonObject = new JsonObject();
        IDJsonObject.addProperty("_",val);
        IDJsonObject.addProperty("schemeID",scheme);
        JsonObject SSTRN_ID = EInvoiceJson.buildParent("ID",IDJsonObject);
        PartyIdentificationArray.add(SSTRN_ID);

        // The buyer's identification order is SST, TIN, then BRN.
        PartyIdentificationArray.add(TIN_ID);
        PartyIdentificationArray.add(Brn_ID);

        PartyJsonObject.add("PartyIdentification",PartyIdentificationArray);

        JsonArray PostalAddressArray = new JsonArray();
        JsonObject PostalAddressJsonObject;
        JsonObject CityNameJsonObject = new JsonObject();

        JsonObject CityNameSubJsonObject = new JsonObject();
        CityNameSubJsonObject.addProperty("_", "NA");
        PostalAddressJsonObject = EInvoiceJson.buildParent("CityName",CityNameSubJsonObject);

        String state = eInvoiceProfile.state == null||eInvoiceProfile.state.isEmpty()?"17":StateCodeFinder.findCodeByState(eInvoiceProfile.state);
        JsonObject CountrySubentityCodeSubJsonObject = new JsonObject();
        CountrySubentityCodeSubJsonObject.addProperty("_", state);
        JsonArray CountrySubentityCodeArray = new JsonArray();
        CountrySubentityCodeArray.add(CountrySubentityCodeSubJsonObject);
        PostalAddressJsonObject.add("CountrySubentityCode", CountrySubentityCodeArray);

        JsonObject AddressLineJsonObject = new JsonObject();

        JsonArray AddressLineArray = new JsonArray();
        String Line = "NA";
        JsonObject Line1JsonObject = new JsonObject();
        EInvoiceJson.newObject(Line1JsonObject,"Line").addProperty("_", Line);
        AddressLineArray.add(Line1JsonObject);
        PostalAddressJsonObject.add("AddressLine", AddressLineArray);


        JsonArray CountryIdentificationCodeArray = new JsonArray();
        JsonObject CountryIdentificationCodeJsonObject = new JsonObject();
        String country = this.eInvoiceProfile.country == null||this.eInvoiceProfile.country.isEmpty()?"MYS":this.eInvoiceProfile.country;
        CountryIdentificationCodeJsonObject.addProperty("_", country);
        CountryIdentificationCodeJsonObject.addProperty("listID", "ISO3166-1");
        CountryIdentificationCodeJsonObject.addProperty("listAgencyID", "6");

        CountrySubentityCodeSubJsonObject = new JsonObject();
        CountryIdentificationCodeArray.add(CountryIdentificationCodeJsonObject);
        CountrySubentityCodeSubJsonObject.add("IdentificationCode", CountryIdentificationCodeArray);

        JsonArray CountryArray = new JsonArray();
        CountryArray.add(CountrySubentityCodeSubJsonObject);
        PostalAddressJsonObject.add("Country", CountryArray);

        PostalAddressArray.add(PostalAddressJsonObject);
        PartyJsonObject.add("PostalAddress", PostalAddressArray);

        String name = "General Public";
        JsonObject RegistrationNameJsonObject = new JsonObject();
        EInvoiceJson.newObject(RegistrationNameJsonObject,"RegistrationName").addProperty("_", name);
        JsonArray PartyLegalEntityArray = new JsonArray();
        PartyLegalEntityArray.add(RegistrationNameJsonObject);
        PartyJsonObject.add("PartyLegalEntity", PartyLegalEntityArray);

        String contactNo = "NA";
        JsonObject TelephoneJsonObject = new JsonObject();
        EInvoiceJson.newObject(TelephoneJsonObject,"Telephone").addProperty("_", contactNo);

        JsonArray ContactArray = new JsonArray();
        ContactArray.add(TelephoneJsonObject);
        PartyJsonObject.add("Contact", ContactArray);
        PartyArray.add(PartyJsonObject);
        accountingCustomerPartyJsonObject.add("Party",PartyArray);
        return accountingCustomerPartyJsonObject;
    }

    /**
     * Numbers lines from 1 in list order, so three details get IDs "1", "2" and "3", and an empty
     * list gives an empty array. It then replaces the tax list with one code "06" entry with zero
     * tax. That entry's taxable amount is the rounded document amount, not the sum of the line
     * amounts, and replacing the list means repeated calls do not pile up entries.
     */
    public JsonArray generateInvoiceLineItemJson(){
        JsonArray invoiceLineItemJsonArray = new JsonArray();
        int counter = 0;
        for(EInvoiceConsolidateDetail consolidateDetail : this.invoiceLineItem){
            counter++;
            invoiceLineItemJsonArray.add(generateSingleInvoiceLineItemJson(counter,consolidateDetail));
        }

        eInvoiceSingleTaxList = new ArrayList<>();
        eInvoiceSingleTaxList.add(new EInvoiceSingleTax("06", Arith.getBigDecimalAmountRound(this.consolidateEInvoice.amount), BigDecimal.ZERO));
        return invoiceLineItemJsonArray;
    }


    /**
     * Builds one line with quantity 1, so the detail amount serves as price, line extension and
     * item price extension alike. The amount is used unrounded here, while the document-level
     * totals use the rounded consolidated amount. Classification code "004" and a zero tax amount
     * are the same on every line.
     */
    public JsonObject generateSingleInvoiceLineItemJson(int ID, EInvoiceConsolidateDetail consolidateDetail){
        JsonObject singleInvoiceLineItemJsonObject = new JsonObject();

        JsonArray IDSubArray = new JsonArray();
        JsonObject IDJsonObject = new JsonObject();
        IDJsonObject.addProperty("_",String.valueOf(ID));
        IDSubArray.add(IDJsonObject);
        singleInvoiceLineItemJsonObject.add("ID",IDSubArray);

        JsonObject ItemJsonObject = new JsonObject();

        JsonObject CommodityClassificationJsonObject = new JsonObject();
        JsonArray CommodityClassificationArray = new JsonArray();
        JsonObject ItemClassificationCodeJsonObject = new JsonObject();
        ItemClassificationCodeJsonObject.addProperty("_", "004");
        ItemClassificationCodeJsonObject.addProperty("listID", "CLASS");
        JsonArray ItemClassificationCodeArray = new JsonArray();
        ItemClassificationCodeArray.add(ItemClassificationCodeJsonObject);
        CommodityClassificationJsonObject.add("ItemClassificationCode", ItemClassificationCodeArray);
        CommodityClassificationArray.add(CommodityClassificationJsonObject);
        ItemJsonObject.add("CommodityClassification", CommodityClassificationArray);

        JsonArray DescriptionArray = new JsonArray();
        JsonObject DescriptionJsonObject = new JsonObject();
        DescriptionJsonObject.addProperty("_", consolidateDetail.getDetailDescription());
        DescriptionArray.add(DescriptionJsonObject);
        ItemJsonObject.add("Description", DescriptionArray);

        JsonArray ItemArray = new JsonArray();
        ItemArray.add(ItemJsonObject);
        singleInvoiceLineItemJsonObject.add("Item",ItemArray);

        JsonArray InvoicedQuantityArray = new JsonArray();
        JsonObject InvoicedQuantityJsonObject = new JsonObject();
        InvoicedQuantityJsonObject.addProperty("_",1);
        InvoicedQuantityArray.add(InvoicedQuantityJsonObject);
        singleInvoiceLineItemJsonObject.add("InvoicedQuantity",InvoicedQuantityArray);

        JsonObject PriceJsonObject = new JsonObject();
        JsonObject PriceAmountJsonObject = new JsonObject();
        PriceAmountJsonObject.addProperty("_",consolidateDetail.amount);
        PriceAmountJsonObject.addProperty("currencyID","MYR");
        JsonArray PriceAmountArray = new JsonArray();
        PriceAmountArray.add(PriceAmountJsonObject);
        PriceJsonObject.add("PriceAmount",PriceAmountArray);
        JsonArray PriceArray = new JsonArray();
        PriceArray.add(PriceJsonObject);
        singleInvoiceLineItemJsonObject.add("Price",PriceArray);

        JsonArray LineExtensionAmountArray = new JsonArray();
        JsonObject LineExtensionAmountJsonObject = new JsonObject();
        LineExtensionAmountJsonObject.addProperty("_",consolidateDetail.amount);
        LineExtensionAmountJsonObject.addProperty("currencyID","MYR");
        LineExtensionAmountArray.add(LineExtensionAmountJsonObject);
        singleInvoiceLineItemJsonObject.add("LineExtensionAmount",LineExtensionAmountArray);

        JsonObject TaxTotalJsonObject = new JsonObject();
        JsonObject TaxAmountJsonObject = new JsonObject();
        TaxAmountJsonObject.addProperty("_",0);
        TaxAmountJsonObject.addProperty("currencyID","MYR");
        JsonArray TaxAmountArray = new JsonArray();
        TaxAmountArray.add(TaxAmountJsonObject);
        TaxTotalJsonObject.add("TaxAmount",TaxAmountArray);

        // Each line carries its own code "06" subtotal, with taxable amount equal to the line
        // amount and zero tax, built by the same helper as the document-level subtotals.
        JsonObject TaxSubtotalJsonObject = generateSingleTaxSubTotalJson(new EInvoiceSingleTax("06",consolidateDetail.amount,BigDecimal.ZERO));
        JsonArray TaxSubtotalArray = new JsonArray();
        TaxSubtotalArray.add(TaxSubtotalJsonObject);
        TaxTotalJsonObject.add("TaxSubtotal",TaxSubtotalArray);

        JsonArray TaxTotalArray = new JsonArray();
        TaxTotalArray.add(TaxTotalJsonObject);
        singleInvoiceLineItemJsonObject.add("TaxTotal",TaxTotalArray);

        JsonObject ItemPriceExtensionJsonObject = new JsonObject();
        JsonObject AmountJsonObject = new JsonObject();
        AmountJsonObject.addProperty("_",consolidateDetail.amount);
        AmountJsonObject.addProperty("currencyID","MYR");
        JsonArray AmountArray = new JsonArray();
        AmountArray.add(AmountJsonObject);
        ItemPriceExtensionJsonObject.add("Amount",AmountArray);

        JsonArray ItemPriceExtensionArray = new JsonArray();
        ItemPriceExtensionArray.add(ItemPriceExtensionJsonObject);
        singleInvoiceLineItemJsonObject.add("ItemPriceExtension",ItemPriceExtensionArray);
        return singleInvoiceLineItemJsonObject;
    }

    /**
     * Reads the tax list filled by generateInvoiceLineItemJson. The overall TaxAmount is fixed at
     * zero rather than summed from the subtotals, which agrees with the single zero-tax entry the
     * line builder adds.
     */
    public JsonObject generateTaxTotalJson(){
        JsonObject taxTotalJsonObject = new JsonObject();

        JsonArray TaxSubTotalArray = new JsonArray();
        for(EInvoiceSingleTax eInvoiceSingleTax:this.eInvoiceSingleTaxList){
            TaxSubTotalArray.add(generateSingleTaxSubTotalJson(eInvoiceSingleTax));
        }

        JsonObject TaxAmountJsonObject = new JsonObject();
        TaxAmountJsonObject.addProperty("_",BigDecimal.ZERO);
        TaxAmountJsonObject.addProperty("currencyID","MYR");
        JsonArray TaxAmountArray = new JsonArray();
        TaxAmountArray.add(TaxAmountJsonObject);
        taxTotalJsonObject.add("TaxAmount",TaxAmountArray);
        taxTotalJsonObject.add("TaxSubtotal",TaxSubTotalArray);
        return taxTotalJsonObject;
    }

    /**
     * Turns one tax entry into a TaxSubtotal whose taxable amount, tax amount and category ID come
     * from the entry. The tax scheme is the constant "OTH" under list UN/ECE 5153, agency 6,
     * whatever the tax code.
     */
    public JsonObject generateSingleTaxSubTotalJson(EInvoiceSingleTax eInvoiceSingleTax){
        JsonObject TaxSubTotalJsonObject = new JsonObject();
        JsonObject TaxableAmountJsonObject = new JsonObject();
        TaxableAmountJsonObject.addProperty("_",eInvoiceSingleTax.taxableAmount);
        TaxableAmountJsonObject.addProperty("currencyID","MYR");
        JsonArray TaxableAmountArray = new JsonArray();
        TaxableAmountArray.add(TaxableAmountJsonObject);
        TaxSubTotalJsonObject.add("TaxableAmount",TaxableAmountArray);

        JsonObject TaxAmountJsonObject = new JsonObject();
        TaxAmountJsonObject.addProperty("_",eInvoiceSingleTax.taxAmount);
        TaxAmountJsonObject.addProperty("currencyID","MYR");
        JsonArray TaxAmountArray = new JsonArray();
        TaxAmountArray.add(TaxAmountJsonObject);
        TaxSubTotalJsonObject.add("TaxAmount",TaxAmountArray);


        JsonObject TaxCategoryJsonObject = new JsonObject();
        JsonObject IDJsonObject = new JsonObject();
        IDJsonObject.addProperty("_",eInvoiceSingleTax.taxCode);
        JsonArray IDArray = new JsonArray();
        IDArray.add(IDJsonObject);
        TaxCategoryJsonObject.add("ID",IDArray);

        JsonObject TaxSchemeJsonObject = new JsonObject();
        JsonObject TaxSchemeIDJsonObject = new JsonObject();
        TaxSchemeIDJsonObject.addProperty("_","OTH");
        TaxSchemeIDJsonObject.addProperty("schemeID","UN/ECE 5153");
        TaxSchemeIDJsonObject.addProperty("schemeAgencyID", "6");
        JsonArray TaxSchemeIDArray = new JsonArray();
        TaxSchemeIDArray.add(TaxSchemeIDJsonObject);
        TaxSchemeJsonObject.add("ID",TaxSchemeIDArray);

        JsonArray TaxSchemeArray = new JsonArray();
        TaxSchemeArray.add(TaxSchemeJsonObject);
        TaxCategoryJsonObject.add("TaxScheme",TaxSchemeArray);

        JsonArray TaxCategoryArray = new JsonArray();
        TaxCategoryArray.add(TaxCategoryJsonObject);
        TaxSubTotalJsonObject.add("TaxCategory",TaxCategoryArray);
        return TaxSubTotalJsonObject;
    }

    /**
     * All three totals use the same rounded consolidated amount, because no tax is added:
     * tax-exclusive, tax-inclusive and payable all show the one value from
     * Arith.getBigDecimalAmountRound.
     */
    public JsonObject generateLegalMonetaryTotalJson(){
        JsonObject legalMonetaryTotalJsonObject = new JsonObject();

        JsonObject TaxExclusiveAmountJsonObject = new JsonObject();
        TaxExclusiveAmountJsonObject.addProperty("_", Arith.getBigDecimalAmountRound(this.consolidateEInvoice.amount));
        TaxExclusiveAmountJsonObject.addProperty("currencyID", "MYR");

        JsonArray TaxExclusiveAmountArray = new JsonArray();
        TaxExclusiveAmountArray.add(TaxExclusiveAmountJsonObject);
        legalMonetaryTotalJsonObject.add("TaxExclusiveAmount",TaxExclusiveAmountArray);

        JsonObject TaxInclusiveAmountJsonObject = new JsonObject();
        TaxInclusiveAmountJsonObject.addProperty("_", Arith.getBigDecimalAmountRound(this.consolidateEInvoice.amount));
        TaxInclusiveAmountJsonObject.addProperty("currencyID", "MYR");
        JsonArray TaxInclusiveAmountArray = new JsonArray();
        TaxInclusiveAmountArray.add(TaxInclusiveAmountJsonObject);
        legalMonetaryTotalJsonObject.add("TaxInclusiveAmount",TaxInclusiveAmountArray);

        JsonObject PayableAmountJsonObject = new JsonObject();
        PayableAmountJsonObject.addProperty("_", Arith.getBigDecimalAmountRound(this.consolidateEInvoice.amount));
        PayableAmountJsonObject.addProperty("currencyID", "MYR");
        JsonArray PayableAmountArray = new JsonArray();
        PayableAmountArray.add(PayableAmountJsonObject);
        legalMonetaryTotalJsonObject.add("PayableAmount",PayableAmountArray);
        return legalMonetaryTotalJsonObject;
    }
}
