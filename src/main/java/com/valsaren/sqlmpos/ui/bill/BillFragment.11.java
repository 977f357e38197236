package com.valsaren.sqlmpos.ui.bill;
import android.graphics.Color;
import android.util.Log;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.Payments.PaymentsEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Stock.StockTransEntity;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.Hash;
import com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler;

import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import taimoor.sultani.sweetalert2.Sweetalert;

/**
 * Holds the totals, bill number and item list of the bill being paid. handlerScanIPAY88 reads
 * these fields, so they must be filled before a scan is handled.
 */
public class BillFragment extends Fragment {

    public String promoter;
    public String priceTag;
    public String billNo = "-";
    public String fromTo;
    public String companyTo;
    public double totalAmount;
    public double totalQuantity;
    public int totalItemCount;
    ArrayList<StockTransEntity> stockTransArrayList;
    public BillRemarkEntity billRemark;
    public Sweetalert loadingDialog;
    public ArrayList<BillDetailEntity> singleBillingItemList;
    private PaymentsEntity paymentUsed;

    /**
     * Copied onto every bill that the iPay88 handler saves.
     */
    int IRBM_SubmissionType = 18;

    /**
     * Sends the scanned barcode to the iPay88 gateway as a SOAP request and checks the signature
     * on the reply. It saves the bill when the status is "1" or the gateway reports the reference
     * as already paid. Every other outcome dismisses the progress dialog and shows a toast, and no
     * bill is saved.
     */
    private void handlerScanIPAY88(String content) {

        loadingDialog = new Sweetalert(requireActivity(), 5); // progress dialog
        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loadingDialog.setTitleText(getString(R.string.string_titleWindowTransactionProgressing));
        // Not cancelable, so the dialog stays up until one of the callback branches dismisses it
        // or the save is handed off.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        Log.d("ScanActivity", "Scanned" + content);

        try {
            String MerchantCode = paymentUsed.merchantID;
            String MerchantKey = paymentUsed.merchantKey;
            String ProdDesc = "CASH SALES " + billNo;

            long currentTimeMillis = System.currentTimeMillis();
            Date currentDate = new Date(currentTimeMillis);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
            String formattedDate = dateFormat.format(currentDate);

            // RefNo is "1", then the bill number, then the date with slashes. The same bill paid
            // again on the same day always produces the same RefNo.
            String RefNo = "1" + billNo + formattedDate;
            String TerminalID = ((MainActivity)requireActivity()).mainViewModel.POSProfile.counterId;
            String Currency = "MYR"; // Hard code
            String UserName = "Customer"; // Unable to get
            String UserEmail = "customer@abc.com.my"; // Unable to get
            String UserContact = "0123456789"; // Unable to get
            String Remark = "";

            // Signature: SHA256 of [MerchantKey, MerchantCode, RefNo, Amount without decimal point, Currency, BarcodeNo, TerminalID]
            String signatureString = MerchantKey + MerchantCode + RefNo + Arith.showAmountWithNoComma(totalAmount).replace(".", "") + Currency + content + TerminalID;
            // The field order and values must match what the gateway expects, or the request
            // signature will not verify. The amount uses the same total with its dot removed, so a
            // total shown as 12.50 is signed as 1250. The scanned barcode is part of the hash, so
            // the signature is tied to this scan.
            String Signature = Hash.getSHA256StrJava(signatureString) ;

            // Each xml_ placeholder below is swapped for its raw value with String.replace. Values
            // are not XML-escaped, so a value containing & or < changes the document structure.
            String xmlRequest = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:mob=\"https://www.mobile88.com\" xmlns:mhp=\"http://schemas.datacontract.org/2004/07/MHPHGatewayService.Model\">\n" +
                    "   <soapenv:Header/>\n" +
                    "   <soapenv:Body>\n" +
                    "      <mob:EntryPageFunctionality>\n" +
                    "         <!--Optional:-->\n" +
                    "         <mob:requestModelObj>\n" +
                    "            <mhp:Amount>xml_Amount</mhp:Amount>\n" +
                    "            <mhp:BackendURL></mhp:BackendURL>\n" +
                    "            <mhp:BarcodeNo>xml_BarcodeNo</mhp:BarcodeNo>\n" +
                    "            <mhp:Currency>xml_Currency</mhp:Currency>\n" +
                    "            <mhp:MerchantCode>xml_MerchantCode</mhp:MerchantCode>\n" +
                    "            <mhp:PaymentId>xml_PaymentId</mhp:PaymentId>\n" +
                    "            <mhp:ProdDesc>xml_ProdDesc</mhp:ProdDesc>\n" +
                    "            <mhp:RefNo>xml_RefNo</mhp:RefNo>\n" +
                    "\n" +
                    "            <mhp:Remark>xml_Remark</mhp:Remark>\n" +
                    "            <mhp:Signature>xml_Signature</mhp:Signature>\n" +
                    "            <mhp:SignatureType>SHA256</mhp:SignatureType>\n" +
                    "            <mhp:TerminalID>xml_TerminalID</mhp:TerminalID>\n" +
                    "            <mhp:UserContact>xml_UserContact</mhp:UserContact>\n" +
                    "            <mhp:UserEmail>xml_UserEmail</mhp:UserEmail>\n" +
                    "\n" +
                    "            <mhp:UserName>xml_UserName</mhp:UserName>\n" +
                    "            <mhp:lang>UTF-8</mhp:lang>\n" +
                    "         </mob:requestModelObj>\n" +
                    "      </mob:EntryPageFunctionality>\n" +
                    "   </soapenv:Body>\n" +
                    "</soapenv:Envelope>";

            // The body carries the formatted amount from showAmount. The signature uses the
            // showAmountWithNoComma form with the dot removed, so the two representations differ
            // on purpose.
            xmlRequest = xmlRequest.replace("xml_Amount" , Arith.showAmount(totalAmount));
            xmlRequest = xmlRequest.replace("xml_BarcodeNo" , content);
            xmlRequest = xmlRequest.replace("xml_Currency" , Currency);
            xmlRequest = xmlRequest.replace("xml_MerchantCode" , MerchantCode);
            // The request always sends PaymentId 0. The gateway's own PaymentId from the reply is
            // what goes into the response signature.
            xmlRequest = xmlRequest.replace("xml_PaymentId" , "0");
            xmlRequest = xmlRequest.replace("xml_ProdDesc" , ProdDesc);
            xmlRequest = xmlRequest.replace("xml_RefNo" ,RefNo);
            xmlRequest = xmlRequest.replace("xml_Remark" , Remark);
            xmlRequest = xmlRequest.replace("xml_Signature" , Signature);
            xmlRequest = xmlRequest.replace("xml_TerminalID" , TerminalID);
            xmlRequest = xmlRequest.replace("xml_UserContact" , UserContact);
            xmlRequest = xmlRequest.replace("xml_UserEmail" , UserEmail);
            xmlRequest = xmlRequest.replace("xml_UserName" , UserName);

            Log.d("xmlRequest" , xmlRequest);

            MediaType MEDIA_TYPE = MediaType.parse("text/xml; charset=utf-8");
            RequestBody body = RequestBody.create(MEDIA_TYPE, xmlRequest);

            OkHttpClient httpClient = new OkHttpClient();

            Request request = new Request.Builder()
                    .post(body)
                    .url("https://payment.ipay88.com.my/ePayment/WebService/MHGatewayService/GatewayService.svc")
                    .addHeader("Content-Type", "text/xml; charset=utf-8")
                    .addHeader("SOAPAction","https://www.mobile88.com/IGatewayService/EntryPageFunctionality")
                    .build();
            // Runs asynchronously. Both callbacks run on an OkHttp background thread, so all
            // dialog and toast work is posted back with runOnUiThread.
            httpClient.newCall(request).enqueue(new Callback() {
                // Network-level failures only. HTTP error codes arrive through onResponse instead.
                public void onFailure(Call call, IOException e) {
                    // Handle failure.
                    Log.d("IPAY88" , e.toString());

                    requireActivity().runOnUiThread(new Runnable()
                    {
                        public void run()
                        {
                            try
                            {
                                loadingDialog.dismissWithAnimation();
                                // The view can be gone by the time the reply arrives. The toast is
                                // then skipped, but the dialog is still dismissed first.
                                if (getView() != null) {
                                    Toast.makeText(requireContext(), getString(R.string.string_toastPaymentFail) + e.toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                            catch (Exception ex){
                                Log.d("runOnUiThread", ex.toString());
                            }
                        }
                    });

                }

                public void onResponse(Call call, Response response) throws IOException {

                    // Any non-2xx reply goes to the generic payment-failed toast at the bottom,
                    // without parsing.
                    if (response.isSuccessful()){

                        try{

                            // string() reads and closes the body, so it can only be called once.
                            // The raw text is kept in res and stored with the saved bill.
                            String res = response.body().string();

                            Log.d("IPAY88 res" , res);

                            int _paymentId = 0;
                            // Status defaults to "0", so a reply with no Status tag is never
                            // treated as paid. Signature defaults to empty, and a SHA-256 string
                            // is never empty, so a reply with no Signature tag always fails the
                            // check below.
                            String a_status = "0", a_signature = "", a_amount = "", a_currency = "", a_merchantCode = "", a_paymentId = "", a_refNo = "", a_transactionID = "", a_dccStatus = "", a_errorDesc = "";

                            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                            // Namespace awareness makes getName return the local name without its
                            // prefix. That lets the tags match whatever prefix the reply uses.
                            factory.setNamespaceAware(true);
                            XmlPullParser nxpp = factory.newPullParser();
                            nxpp.setInput(new StringReader(res));
                            int eventType = nxpp.getEventType();
                            while (eventType != XmlPullParser.END_DOCUMENT) {

                                if (eventType == XmlPullParser.START_TAG) {
                                    // Tags match on local name alone, at any depth. If a name
                                    // appears more than once, the last value read wins.
                                    String tagName = nxpp.getName();
                                    if ("Status".equals(tagName)) {
                                        a_status = nxpp.nextText();
                                        Log.d("XMLParser", "Status: " + a_status);
                                    }
                                    else if ("Amount".equals(tagName)){
                                        a_amount = nxpp.nextText();
                                        Log.d("XMLParser", "Amount: " + a_amount);
                                    }
                                    else if ("Currency".equals(tagName)){
                                        a_currency = nxpp.nextText();
                                        Log.d("XMLParser", "Currency: " + a_currency);
                                    }
                                    else if ("MerchantCode".equals(tagName)){
                                        a_merchantCode = nxpp.nextText();
                                        Log.d("XMLParser", "MerchantCode: " + a_merchantCode);
                                    }
                                    else if ("PaymentId".equals(tagName)){
                                        a_paymentId = nxpp.nextText();
                                        // A missing or non-numeric PaymentId throws
                                        // NumberFormatException. The outer catch turns that into a
                                        // payment-failed toast, and nothing is saved.
                                        _paymentId = Integer.parseInt(a_paymentId);
                                        Log.d("XMLParser", "PaymentId: " + a_paymentId);
                                    }
                                    else if ("RefNo".equals(tagName)){
                                        a_refNo = nxpp.nextText();
                                        Log.d("XMLParser", "RefNo: " + a_refNo);
                                    }
                                    else if ("Signature".equals(tagName)){
                                        a_signature = nxpp.nextText();
                                        Log.d("XMLParser", "Signature: " + a_signature);
                                    }
                                    else if ("TransId".equals(tagName)){
                                        a_transactionID = nxpp.nextText();
                                        Log.d("XMLParser", "TransId: " + a_transactionID);
                                    }
                                    else if ("DCCStatus".equals(tagName)){
                                        a_dccStatus = nxpp.nextText();
                                        Log.d("XMLParser", "DCCStatus: " + a_dccStatus);
                                    }
                                    else if ("ErrDesc".equals(tagName)){
                                        a_errorDesc = nxpp.nextText();
                                        Log.d("XMLParser", "ErrDesc: " + a_errorDesc);
                                    }
                                    else if ("Requery".equals(tagName)){
                                        String a_requery = nxpp.nextText();
                                        Log.d("XMLParser", "Requery: " + a_requery);
                                    }

                                }
                                eventType = nxpp.next();
                            }

                            // Verify the response signature before accepting the result
                            String _othSignature = Hash.getSHA256StrJava(MerchantKey + MerchantCode + _paymentId + RefNo + Arith.showAmountWithNoComma(totalAmount).replace(".", "") + Currency + a_status);

                            // The expected signature is built from MerchantKey, MerchantCode, the
                            // returned PaymentId, then the local RefNo, amount digits and
                            // currency, and finally the returned status. Local values are used
                            // rather than the echoed Amount and RefNo, so a reply for another
                            // amount or reference fails here. If no PaymentId tag came back, the
                            // hash uses 0.
                            if (!_othSignature.equals(a_signature))
                            {
                                requireActivity().runOnUiThread(new Runnable() {
                                    public void run() {

                                        try {
                                            loadingDialog.dismissWithAnimation();
                                            if (getView() != null) {
                                                Toast.makeText(requireContext(), getString(R.string.string_toastAuthorizationFail), Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception ex) {
                                            Log.d("runOnUiThread", ex.toString());
                                        }
                                    }
                                });

                                return; //Terminate
                            }

                            // Only status "1" counts as paid.
                            if (a_status.equals("1")){

                                String accountCode = paymentUsed.accountCode;
                                String accountName = paymentUsed.accountName;
                                String paymentName = paymentUsed.paymentName;

                                long currentTimeMillis = System.currentTimeMillis();
                                Date currentDate = new Date(currentTimeMillis);
                                // payDatetime.substring(0, 10) below relies on this pattern. It
                                // yields exactly the yyyy/MM/dd part for the stock date.
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                String payDatetime = dateFormat.format(currentDate);

                                // Rebuilt on each response, so only the items of this bill are
                                // posted.
                                stockTransArrayList = new ArrayList<>();
                                double totalGSTAmount = 0;
                                for (BillDetailEntity billDetailEntity : singleBillingItemList)
                                {
                                    totalGSTAmount = Arith.add(totalGSTAmount , billDetailEntity.taxAmt);

                                    // Stock rows are built only when the profile is not linked to
                                    // a server.
                                    if(!((MainActivity)requireActivity()).mainViewModel.POSProfile.linkServer)
                                    {
                                        try
                                        {
                                            // The lookup runs on its own thread, and join waits
                                            // for it before the next item starts. Items are
                                            // therefore handled one at a time, and
                                            // stockTransArrayList is never written from two
                                            // threads at once. Rows keep the order of
                                            // singleBillingItemList.
                                            Thread thread = new Thread(new Runnable()
                                            {
                                                @Override
                                                public void run()
                                                {
                                                    try
                                                    {
                                                        boolean _stockControl = PosSysDatabase.getInstance(getContext()).productDao().getStockControlByCode(billDetailEntity.product);
                                                        if(_stockControl)
                                                        {
                                                            // The quantity is negated so the sale reduces stock.
                                                            StockTransEntity stockTrans = new StockTransEntity(billDetailEntity.product , payDatetime.substring(0, 10) , 1, billNo , -billDetailEntity.quantity , 0 , billDetailEntity.getExcludingTaxUnitPrice() , companyTo);
                                                            stockTransArrayList.add(stockTrans);
                                                        }
                                                    }
                                                    catch (Exception e)
                                                    {
                                                        // A lookup failure is logged and only that item's
                                                        // stock row is skipped. The bill is still saved.
                                                        Log.e("stockControl", "run: ", e);
                                                    }
                                                }
                                            });

                                            thread.start();
                                            thread.join();
                                        }
                                        catch (Exception e)
                                        {
                                            Log.e("stockControl", "run: ", e);
                                        }
                                    }
                                }

                                BillEntity newbill = null;
                                // The raw gateway reply res is stored on the bill alongside the
                                // totals.
                                newbill = new BillEntity(((MainActivity)requireActivity()).mainViewModel.POSProfile.closedNo, billNo, ((MainActivity)requireActivity()).mainViewModel.POSProfile.project, ((MainActivity)requireActivity()).mainViewModel.POSProfile.location, fromTo, companyTo, payDatetime, promoter, priceTag, totalItemCount, totalQuantity, 0, totalAmount, totalGSTAmount, paymentName,"IPAY88", accountCode, accountName, ((MainActivity)requireActivity()).getCashier(), totalAmount, 0, res);

                                // The merchant code, the gateway TransId, the sent RefNo and the
                                // returned PaymentId are kept for later matching with the gateway.
                                newbill.mid = MerchantCode;
                                newbill.tid = a_transactionID;
                                newbill.transRefNo = RefNo;
                                newbill.paymentId = _paymentId;

                                newbill.IRBM_SubmissionType = IRBM_SubmissionType;

                                billRemark.billNo = billNo;

                                // The success path hands the dialog and navigation to
                                // saveClosedBillAndNavigate. No dismiss happens in this branch.
                                saveClosedBillAndNavigate(newbill ,stockTransArrayList , true , "IPay88");
                            }
                            else if(a_errorDesc.equals("Duplicate reference number(Already paid)"))
                            {
                                // The gateway says this RefNo was already paid, for example after
                                // an earlier reply was lost. The bill is saved the same way as a
                                // success, under the "IPay88Duplicate" tag. The match on the
                                // message is exact, so any other wording falls through to the
                                // error toast.
                                String accountCode = paymentUsed.accountCode;
                                String accountName = paymentUsed.accountName;
                                String paymentName = paymentUsed.paymentName;

                                long currentTimeMillis = System.currentTimeMillis();
                                Date currentDate = new Date(currentTimeMillis);
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                String payDatetime = dateFormat.format(currentDate);

                                stockTransArrayList = new ArrayList<>();
                                double totalGSTAmount = 0;
                                for (BillDetailEntity billDetailEntity : singleBillingItemList)
                                {
                                    totalGSTAmount = Arith.add(totalGSTAmount , billDetailEntity.taxAmt);

                                    if(!((MainActivity)requireActivity()).mainViewModel.POSProfile.linkServer)
                                    {
                                        try
                                        {
                                            Thread thread = new Thread(new Runnable()
                                            {
                                                @Override
                                                public void run()
                                                {
                                                    try
                                                    {
                                                        boolean _stockControl = PosSysDatabase.getInstance(getContext()).productDao().getStockControlByCode(billDetailEntity.product);
                                                        if(_stockControl)
                                                        {
                                                            StockTransEntity stockTrans = new StockTransEntity(billDetailEntity.product , payDatetime.substring(0, 10) , 1, billNo , -billDetailEntity.quantity , 0 , billDetailEntity.getExcludingTaxUnitPrice() , companyTo);
                                                            stockTransArrayList.add(stockTrans);
                                                        }
                                                    }
                                                    catch (Exception e)
                                                    {
                                                        Log.e("stockControl", "run: ", e);
                                                    }
                                                }
                                            });

                                            thread.start();
                                            thread.join();
                                        }
                                        catch (Exception e)
                                        {
                                            Log.e("stockControl", "run: ", e);
                                        }
                                    }
                                }

                                BillEntity newbill = null;
                                newbill = new BillEntity(((MainActivity)requireActivity()).mainViewModel.POSProfile.closedNo, billNo ,((MainActivity)requireActivity()).mainViewModel.POSProfile.project, ((MainActivity)requireActivity()).mainViewModel.POSProfile.location, fromTo, companyTo, payDatetime, promoter, priceTag, totalItemCount, totalQuantity, 0, totalAmount, totalGSTAmount, paymentName, "IPAY88", accountCode, accountName, ((MainActivity)requireActivity()).getCashier(), totalAmount, 0, res);

                                newbill.mid = MerchantCode;
                                newbill.tid = a_transactionID;
                                newbill.transRefNo = RefNo;
                                newbill.paymentId = _paymentId;

                                newbill.IRBM_SubmissionType = IRBM_SubmissionType;

                                billRemark.billNo = billNo;

                                saveClosedBillAndNavigate(newbill ,stockTransArrayList , true , "IPay88Duplicate");
                            }
                            else {
                                // Copied to a final local so the Runnable can capture it. An empty
                                // ErrDesc gives an empty toast.
                                String errorDesc = a_errorDesc;
                                requireActivity().runOnUiThread(new Runnable() {
                                    public void run() {

                                        try {
                                            loadingDialog.dismissWithAnimation();
                                            if (getView() != null) {
                                                Toast.makeText(requireContext(), errorDesc, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception ex) {
                                            Log.d("runOnUiThread", ex.toString());
                                        }
                                    }
                                });
                            }
                        }
                        catch (Exception e){
                            // Catches parse errors, a bad PaymentId, and failures while building
                            // or saving the bill. The exception text is shown with the failure
                            // message.
                            Log.d("IPAY88 res" , e.toString());

                            requireActivity().runOnUiThread(new Runnable()
                            {
                                public void run()
                                {
                                    try
                                    {
                                        loadingDialog.dismissWithAnimation();
                                        if (getView() != null) {
                                            Toast.makeText(requireContext(), getString(R.string.string_toastPaymentFail) + " : " + e.toString(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    catch (Exception ex){
                                        Log.d("runOnUiThread", ex.toString());
                                    }
                                }
                            });
                        }

                    }
                    else{

                        requireActivity().runOnUiThread(new Runnable()
                        {
                            public void run()
                            {
                                try
                                {
                                    loadingDialog.dismissWithAnimation();
                                    if (getView() != null) {
                                        Toast.makeText(requireContext(), getString(R.string.string_toastPaymentFail), Toast.LENGTH_SHORT).show();
                                    }
                                }
                                catch (Exception ex){
                                    Log.d("runOnUiThread", ex.toString());
                                }
                            }
                        });

                    }
                }
            });
        }
        catch (Exception e1)
        {
            // Catches failures while building or sending the request, before any callback runs.
            Toast.makeText(requireActivity(), "Error:" + e1.toString(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Appends "label: value" plus a newline to displayText and fills editText when the field is
     * present, not JSON null and not empty. For example, label "Code" with value "A12" appends
     * "Code: A12\n". An absent, null or empty field changes neither the text nor the field. A null
     * editText still gets the text appended.
     */
    private void handleField(JsonObject json, String fieldName, String fieldLabel, TextInputEditText editText, StringBuilder displayText) {
        if (json.has(fieldName)) {
            JsonElement element = json.get(fieldName);
            if (element.isJsonNull()) {
                // Field exists but is null, skip updating display text for this field
                return;
            }
            String fieldValue = element.getAsString();
            if (!fieldValue.isEmpty()) {
                displayText.append(fieldLabel).append(": ").append(fieldValue).append("\n");
                if (editText != null) {
                    editText.setText(fieldValue);
                }
            }
        }
    }

    /**
     * Callback that receives the MainActivity once a bill save succeeds.
     */
    private interface BillSaveSuccessAction {
        void onSuccess(MainActivity mainActivity);
    }

}
