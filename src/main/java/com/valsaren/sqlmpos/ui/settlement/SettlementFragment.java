/*
 * Shows the end-of-shift settlement report for one counter closing, identified by the "ClosedNo"
 * argument, and lets the user print, export as PDF, share or open related screens. onCreate reads
 * the arguments and the saved state into the preview and auto-print/auto-post flags. onCreateView
 * loads the CounterEntity, either from preview JSON or from the database on a worker thread that
 * it joins, and binds every report field. onViewCreated then runs the one-time auto print and auto
 * post. The bitmap helpers render the report layout and pass the result through convertToBMW,
 * which forces every pixel to pure black or white.
 */
package com.valsaren.sqlmpos.ui.settlement;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.CashDrawer.CashDrawerEntity;
import com.valsaren.sqlmpos.database.Counter.CounterEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.databinding.FragmentSettlementBinding;
import com.valsaren.sqlmpos.ui.componments.SendWhatsappDialog;
import com.valsaren.sqlmpos.ui.printerMgmt.PrintHandler;
import com.valsaren.sqlmpos.ui.utills.AppValueHandler;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.CollectedPayment;
import com.valsaren.sqlmpos.ui.utills.PostingSQL;
import com.valsaren.sqlmpos.ui.utills.WhatsAppOwnAPI;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class SettlementFragment extends Fragment {
    /**
     * Bundle keys under which onSaveInstanceState stores whether auto print and auto post have
     * already fired, so a recreated fragment does not repeat them.
     */
    private static final String STATE_AUTO_PRINT_CONSUMED = "settlement_auto_print_consumed";
    private static final String STATE_AUTO_POST_CONSUMED = "settlement_auto_post_consumed";

    /**
     * Fetched again in onActivityCreated; ViewModelProvider(this) returns the same instance scoped
     * to this fragment both times.
     */
    private SettlementViewModel mViewModel;
    /**
     * Close number from the arguments. An empty value makes onCreateView show only the empty-list
     * message and skip all loading.
     */
    public String ClosedNo = "";
    /**
     * Settlement record shown by every view, export and print path. It is set in onCreateView, and
     * all later methods expect it to be non-null.
     */
    public CounterEntity counterSettlement;
    /**
     * Payment breakdown parsed from counterSettlement.collectedPayment JSON. It is shared by the
     * on-screen adapter, PDF export, WhatsApp message and printing.
     */
    public ArrayList<CollectedPayment> collectedPaymentArrayList;
    public ArrayList<CashDrawerEntity> cashDrawerRecords = new ArrayList<>();
    public SingleCollectedPMListAdapter adapter;
    private FragmentSettlementBinding binding;
    /**
     * True only when the arguments request it and the saved state shows it has not fired yet.
     * onViewCreated clears it after use.
     */
    private boolean autoPrint;
    private boolean autoPost;
    /**
     * Survives recreation through onSaveInstanceState, so a rotation after an auto print does not
     * print a second time.
     */
    private boolean autoPrintConsumed = false;
    private boolean autoPostConsumed = false;
    /**
     * Set from the "IsPreview" argument. Together with counterPreviewJson, it lets onCreateView
     * show a record passed in as JSON instead of reading the database.
     */
    private boolean isPreview = false;
    private String counterPreviewJson;
    public static SettlementFragment newInstance() {
        return new SettlementFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The consumed flags are restored first because the auto flags below depend on them.
        super.onCreate(savedInstanceState);
        // With no saved state (first creation) both consumed flags are false, so the argument
        // values decide on their own.
        autoPrintConsumed = savedInstanceState != null
                && savedInstanceState.getBoolean(STATE_AUTO_PRINT_CONSUMED, false);
        autoPostConsumed = savedInstanceState != null
                && savedInstanceState.getBoolean(STATE_AUTO_POST_CONSUMED, false);
        if (getArguments() != null) {
            ClosedNo = getArguments().getString("ClosedNo");
            isPreview = getArguments().getBoolean("IsPreview", false);
            counterPreviewJson = getArguments().getString("CounterPreviewJson", null);
            // A missing "AutoPrint" key leaves auto print off. A present key counts only if it is
            // true and not yet consumed. For example, AutoPrint=true with a saved consumed=true
            // gives autoPrint=false.
            if (getArguments().get("AutoPrint") != null){
                autoPrint = getArguments().getBoolean("AutoPrint");
                if (autoPrint && !autoPrintConsumed) {
                    autoPrint = true;
                } else {
                    autoPrint = false;
                }
            }else {
                autoPrint = false;
            }
            // Same rule as AutoPrint, applied to the "AutoPost" argument and its consumed flag.
            if (getArguments().get("AutoPost") != null){
                autoPost = getArguments().getBoolean("AutoPost");
                if (autoPost && !autoPostConsumed) {
                    autoPost = true;
                } else {
                    autoPost = false;
                }
            }else {
                autoPost = false;
            }
        }

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        mViewModel = new ViewModelProvider(this).get(SettlementViewModel.class);
        binding = FragmentSettlementBinding.inflate(inflater, container, false);
        // With no close number there is nothing to load. Only the empty message is shown and the
        // listeners are never attached, so the buttons do nothing.
        if (ClosedNo.isEmpty()){
            binding.settlementShowListEmptyInfoText.setVisibility(View.VISIBLE);
            binding.settlementPDFLinearLayout.setVisibility(View.GONE);
            return binding.getRoot();
        }
        binding.settlementPDFLinearLayout.setVisibility(View.VISIBLE);
        binding.settlementCounterID.setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId);

        // In preview mode the record comes from the JSON argument. A parse failure sets it to null
        // so the database lookup below runs instead.
        if (isPreview && counterPreviewJson != null && !counterPreviewJson.isEmpty()) {
            try {
                counterSettlement = new Gson().fromJson(counterPreviewJson, CounterEntity.class);
            } catch (Exception ignored) {
                counterSettlement = null;
            }
        }
        if (counterSettlement == null) {
            // The lookup runs on a separate thread, and join() makes the main thread wait for it,
            // so the fields below can be bound in the same pass.
            Thread getCounterSettlement = new Thread((() -> {
                counterSettlement = PosSysDatabase.getInstance(getContext()).counterDao().getByColesdNo(ClosedNo);
            }));
            getCounterSettlement.start();
            try {
                getCounterSettlement.join();
            } catch (InterruptedException e) {
                // If the wait is interrupted, only a toast is shown, and counterSettlement keeps
                // whatever value it had.
                Toast.makeText(requireContext(),getString(R.string.string_generalLoadFail) + e.toString(),Toast.LENGTH_SHORT).show();
            }
        }
        // Company header fields come from the activity's POS profile, not from the settlement
        // record.
        binding.settlementCompanyName.setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.company);
        binding.settlementRegisterNo.setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.registerNo);
        // Each of the five address lines is shown only when non-empty, so blank lines take no
        // space in the report or in the bitmap taken from it.
        if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.address1.isEmpty()){
            binding.settlementAddr1.setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.address1);
            binding.settlementAddr1.setVisibility(View.VISIBLE);
        }
        else
            binding.settlementAddr1.setVisibility(View.GONE);
        if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.address2.isEmpty()){
            binding.settlementAddr2.setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.address2);
            binding.settlementAddr2.setVisibility(View.VISIBLE);
        }
        else
            binding.settlementAddr2.setVisibility(View.GONE);
        if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.address3.isEmpty()){
            binding.settlementAddr3.setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.address3);
            binding.settlementAddr3.setVisibility(View.VISIBLE);
        }
        else
            binding.settlementAddr3.setVisibility(View.GONE);
        if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.address4.isEmpty()){
            binding.settlementAddr4.setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.address4);
            binding.settlementAddr4.setVisibility(View.VISIBLE);
        }
        else
            binding.settlementAddr4.setVisibility(View.GONE);
        if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.address5.isEmpty()){
            binding.settlementAddr5.setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.address5);
            binding.settlementAddr5.setVisibility(View.VISIBLE);
        }
        else
            binding.settlementAddr5.setVisibility(View.GONE);
        // An open counter (closed == false) gets the opening title. The close labels below are
        // likewise swapped for "generated" wording, because a report can be produced before the
        // counter is closed.
        if (counterSettlement.closed) {
            binding.settlementTitle.setText(getString(R.string.string_settlementTitle));
        } else {
            binding.settlementTitle.setText(getString(R.string.string_settlementTitleOpening));
        }
        binding.settlementOpenCashier.setText(counterSettlement.openCashier);
        binding.settlementOpentime.setText(counterSettlement.openTime);
        if (counterSettlement.closed) {
            binding.settlementTitleCloseCashier.setText(getString(R.string.string_settlementTitleCloseCashier));
            binding.settlementTitleClosedtime.setText(getString(R.string.string_settlementTitleClosedtime));
        } else {
            binding.settlementTitleCloseCashier.setText(getString(R.string.string_settlementTitleGeneratedCashier));
            binding.settlementTitleClosedtime.setText(getString(R.string.string_settlementTitleGeneratedtime));
        }
        binding.settlementCloseCashier.setText(counterSettlement.closeCashier);
        binding.settlementClosedtime.setText(counterSettlement.closeTime);
        binding.settlementDuration.setText(counterSettlement.duration);
        // Amounts are formatted through Arith.showAmount so every figure uses the same display
        // format.
        binding.settlementOpenBalance.setText(Arith.showAmount(counterSettlement.openBalance));
        binding.settlementCashColection.setText(Arith.showAmount(counterSettlement.colection));
        binding.settlementDrawerBalance.setText(Arith.showAmount(counterSettlement.drawerBalance));
        // Reads the drawer records for this close number and sets the visibility of the drawer
        // records section.
        loadAndBindCashDrawerRecords();
        bindManualInOutAmount();
        binding.settlementTotalSales.setText(Arith.showAmount(counterSettlement.totalSales));
        binding.settlementVoidAmount.setText(Arith.showAmount(counterSettlement.totalVoid));
        // Adds strike-through to the existing paint flags so void totals read as deducted. OR-ing
        // keeps the flags the view already has.
        binding.settlementVoidAmount.setPaintFlags(binding.settlementVoidAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.settlementTotalEarn.setText(Arith.showAmount(counterSettlement.totalAmount));
        binding.settlementSalesExcludedTax.setText(Arith.showAmount(counterSettlement.totalExcludedTax));
        binding.settlementTaxAmount.setText(Arith.showAmount(counterSettlement.totalTax));
        // Total including tax and total collection both show totalAmount, the same value as the
        // total earned line above.
        binding.settlementTotalSalesIncludedTax.setText(Arith.showAmount(counterSettlement.totalAmount));
        Gson gson = new Gson();
        Type collectedPaymentType = new TypeToken<ArrayList<CollectedPayment>>(){}.getType();
        // TypeToken keeps the generic element type so Gson builds CollectedPayment objects rather
        // than untyped maps.
        collectedPaymentArrayList = gson.fromJson(counterSettlement.collectedPayment,collectedPaymentType);
        Log.d("settlement",String.valueOf(collectedPaymentArrayList.size()));
        // The adapter is stored in a field because getSettlementNoPaddingBitmapSetWidth reuses it
        // for the off-screen layout.
        adapter = new SingleCollectedPMListAdapter(getContext(), (MainActivity) requireActivity(),collectedPaymentArrayList);
        binding.settlementCollPMRecyclerView.setAdapter(adapter);
        binding.settlementCollPMRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.settlementTotalCollectionPayment.setText(Arith.showAmount(counterSettlement.totalAmount));
        binding.settlementShareWhatsAppButton.setOnClickListener(view -> shareWhatsapp());
        // Orientation is locked for the duration of the synchronous export, so the screen does not
        // rotate while the PDF is written and shared.
        binding.settlementPdfBtn.setOnClickListener(view -> {
            ((MainActivity) requireActivity()).lockOrientation();
            exportPDF();
            ((MainActivity) requireActivity()).unlockOrientation();
        });
        binding.settlementPrintBtn.setOnClickListener((view -> {
            ((MainActivity) requireActivity()).lockOrientation();
            printSettlement(false);
            ((MainActivity) requireActivity()).unlockOrientation();
        }));
        // Opens the custom report limited to this shift's open and close times. setPopUpTo with
        // saveState true keeps this fragment on the back stack with its state saved.
        binding.settlementReportBtn.setOnClickListener((view)->{
            ((MainActivity) requireActivity()).lockOrientation();
            Bundle args = new Bundle();
            args.putBoolean("basedOnCloseCounter", true);
            args.putInt("customizeTabMode",1);
            args.putString("startDateTime", counterSettlement.openTime);
            args.putString("endDateTime", counterSettlement.closeTime);
            ((MainActivity) requireActivity()).navController.navigate(R.id.nav_customizeReport, args,
                    new NavOptions.Builder()
                            .setPopUpTo(R.id.nav_settlement, false, true)
                            .build());
            ((MainActivity) requireActivity()).unlockOrientation();
        });
        // Opens the cash drawer screen read-only for this close number. The pop-up keeps the
        // settlement screen beneath it.
        binding.settlementCashDrawerRecordsBtn.setOnClickListener(view -> {
            Bundle args = new Bundle();
            args.putString("ClosedNo", counterSettlement.closeNo);
            args.putBoolean("ReadOnly", true);
            ((MainActivity) requireActivity()).navController.navigate(
                    R.id.nav_cashDrawer,
                    args,
                    new NavOptions.Builder()
                            .setPopUpTo(R.id.nav_settlement, false)
                            .build()
            );
        });
        return binding.getRoot();
    }

    /**
     * Loads the drawer records with the same start-then-join pattern used for the counter record.
     * Any exception, including an interrupted wait, leaves an empty list.
     */
    private void loadAndBindCashDrawerRecords() {
        try {
            // The worker thread assigns the field directly; join() guarantees the assignment is
            // visible before the list is checked below.
            Thread threadCashDrawer = new Thread(() ->
                    cashDrawerRecords = new ArrayList<>(
                            PosSysDatabase.getInstance(requireContext()).cashDrawerDAO().getByCloseNo(counterSettlement.closeNo)));
            threadCashDrawer.start();
            threadCashDrawer.join();
        } catch (Exception ignored) {
            cashDrawerRecords = new ArrayList<>();
        }
        if (cashDrawerRecords.isEmpty()) {
            binding.settlementCashDrawerRecordsSection.setVisibility(View.GONE);
        } else {
            binding.settlementCashDrawerRecordsSection.setVisibility(View.GONE);
        }
    }

    /**
     * The row is shown only when at least one manual in/out entry exists, not when the amount is
     * non-zero. For example, +50 and −50 give count 2 and amount 0, so the row is shown as 0.00.
     */
    private void bindManualInOutAmount() {
        double manualInOutAmount = counterSettlement.manualInOut;
        boolean hasManualInOut = counterSettlement.manualInOutCount > 0;
        binding.settlementTitleManualInOut.setVisibility(hasManualInOut ? View.VISIBLE : View.GONE);
        binding.settlementManualInOut.setVisibility(hasManualInOut ? View.VISIBLE : View.GONE);
        if (hasManualInOut) {
            binding.settlementManualInOut.setText(Arith.showAmount(manualInOutAmount));
        }
    }
    /**
     * Runs after onCreateView has bound the layout, so printing sees a filled counterSettlement.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (autoPrint) {
            // The flag is cleared and marked consumed before printing, so an exception during
            // printing still prevents another attempt.
            autoPrint = false;
            autoPrintConsumed = true;
            // Writing false back into the arguments stops an auto print if the fragment is rebuilt
            // from its arguments without saved state.
            if (getArguments() != null) {
                getArguments().putBoolean("AutoPrint", false);
            }
            // Failures in auto print are only logged, so the screen still opens.
            try {
                printSettlement(true);
            } catch (Exception ex) {
                Log.d("autoPrint", ex.toString());
            }
        }
        // Auto post runs only when the profile is linked to a server. Otherwise the flag stays
        // unconsumed and is not written back.
        if (autoPost && ((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
            autoPost = false;
            autoPostConsumed = true;
            if (getArguments() != null) {
                getArguments().putBoolean("AutoPost", false);
            }
            PostingSQL.autoPosting(((MainActivity) requireActivity()));
        }
    }

    /**
     * Persists only the consumed flags; everything else is rebuilt from the arguments and the
     * database.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_AUTO_PRINT_CONSUMED, autoPrintConsumed);
        outState.putBoolean(STATE_AUTO_POST_CONSUMED, autoPostConsumed);
    }
    /**
     * Builds a one-page PDF with PDFBox from a rendered bitmap of the report. The page is sized to
     * the layout's pixel width and height, taken as PDF points.
     */
    private void exportByPDFBox(String dir, String FName) throws IOException {
        // PDFBox needs its Android resources initialised with a Context before any document work.
        PDFBoxResourceLoader.init(requireContext());
        PDDocument document = new PDDocument();
        // The layout must already be laid out. A zero width or height makes Bitmap.createBitmap in
        // getSettlementBitmap throw.
        float width = (float) binding.settlementPDFLinearLayout.getWidth();
        float length = (float) binding.settlementPDFLinearLayout.getHeight();
        PDRectangle customPageSize = new PDRectangle(width, length);
        PDPage page = new PDPage(customPageSize);
        document.addPage(page);
        PDPageContentStream contentStream = new PDPageContentStream(document, page);
        Bitmap bmp = getSettlementBitmap();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 100 JPEG bytes are embedded as-is: DCT_DECODE tells the PDF reader to decode
        // them as JPEG. The 8 bits per component and RGB space match that encoding.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byte_arr = stream.toByteArray();

        InputStream in = new ByteArrayInputStream(byte_arr);
        PDImageXObject image = new PDImageXObject(document, in, COSName.DCT_DECODE,
                bmp.getWidth(), bmp.getHeight(), 8, PDDeviceRGB.INSTANCE);
        // Drawn at the origin at the bitmap's own pixel size, which equals the page size, so the
        // image fills the page.
        contentStream.drawImage(image, 0, 0);

        // The text block sets a font and leading but writes no text, so the page holds only the
        // image.
        contentStream.beginText();
        contentStream.setFont(PDType1Font.TIMES_ROMAN, 24);
        contentStream.setLeading(20);
        contentStream.endText();
        contentStream.close();
        // The folder is created if missing. If that fails, the user sees a toast and the document
        // is closed without saving.
        File mPath = new File(dir);
        if (!mPath.exists()) {
            if (!mPath.mkdirs()) {
                Toast.makeText(requireActivity(), getString(R.string.string_generalCreateFolderFail), Toast.LENGTH_SHORT).show();
                document.close();
                return;
            }
        }
        // Deletes every file under the folder, recursing into subfolders but keeping the folders,
        // before the new file is saved there.
        deleteDirectory(mPath);
        document.save(dir + "/" + FName);
        document.close();
    }
    /**
     * Same output as exportByPDFBox, built with Android's PdfDocument. The bitmap is drawn
     * directly onto the page canvas, without JPEG encoding.
     */
    private void exportByAndroidGraphicsPdf(String dir, String FName) throws IOException {
        float width = (float) binding.settlementPDFLinearLayout.getWidth();
        float length = (float) binding.settlementPDFLinearLayout.getHeight();
        PdfDocument pdfDocument = new PdfDocument();
        // The page size in the PDF equals the layout's pixel size, truncated to int. The page is
        // numbered 1.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder((int) width, (int) length, 1).create();
        PdfDocument.Page page = pdfDocument.startPage(pageInfo);
        Bitmap bmp = getSettlementBitmap();
        page.getCanvas().drawBitmap(bmp, 0, 0, null);
        pdfDocument.finishPage(page);
        File mPath = new File(dir);
        if (!mPath.exists()) {
            if (!mPath.mkdirs()) {
                Toast.makeText(requireActivity(), getString(R.string.string_generalCreateFolderFail), Toast.LENGTH_SHORT).show();
                pdfDocument.close();
                return;
            }
        }
        // Clears every file under the folder before writing, as in exportByPDFBox.
        deleteDirectory(mPath);
        pdfDocument.writeTo(new FileOutputStream(dir + "/" + FName));
        pdfDocument.close();
    }
    /**
     * Generates the settlement PDF and hands it to the system share sheet. Every failure ends in a
     * toast plus a log entry instead of a crash.
     */
    private void exportPDF() {
        try {
            // Files go under the app's external files folder in "bill". shareWhatsapp uses the
            // same folder and name, so both actions write to one path.
            String dir = requireContext().getExternalFilesDir("") + "/bill";
            // The regex keeps ASCII letters, and also '^' because the second caret in the class is
            // literal; "Ali & Sons Sdn. Bhd." becomes "AliSonsSdnBhd". A closeTime shorter than
            // ten characters throws here and reaches the catch below.
            String FName = AppValueHandler.getAppNameNoSpace(requireContext()) + "_" + ((MainActivity) requireActivity()).mainViewModel.POSProfile.company.replaceAll("[^a-z^A-Z]", "") + "_CloseCounter-" + counterSettlement.closeTime.substring(0, 10).replace("/", "") + ".pdf";
            SettlementPDFGenerator.exportFormat58_88((MainActivity) requireActivity(), dir, FName,counterSettlement,collectedPaymentArrayList);
            File file = new File(dir + "/" + FName);
            // The file is checked after generation, because the generator call gives no result to
            // test.
            if (file.exists()) {
                // Another app cannot read a raw file path, so a content URI is made through this
                // app's FileProvider authority (package name plus ".fileprovider").
                Uri backUpUri = FileProvider.getUriForFile(requireContext(), requireActivity().getPackageName() + ".fileprovider", file);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("application/pdf");
                intent.putExtra(Intent.EXTRA_STREAM, backUpUri);
                // Grants the receiving app temporary read access to the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
            } else {
                Toast.makeText(requireActivity(), getString(R.string.string_generalFileLoadFail), Toast.LENGTH_SHORT).show();
                Log.e("printInvoice", "file not found");
            }
        } catch (Exception e) {
            Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
            Log.e("printInvoice", e.toString());
        }
    }
    /**
     * When both fields are set, onPause removes the runnable's pending callbacks from the handler.
     */
    Handler waitGHLHandler;
    Runnable waitGHLRunnable;
    /**
     * Writes the same PDF as exportPDF, builds the settlement message text, then opens the
     * WhatsApp send dialog with both.
     */
    private void shareWhatsapp(){
        try {
            String dir = requireContext().getExternalFilesDir("") + "/bill";
            String FName = AppValueHandler.getAppNameNoSpace(requireContext()) + "_" + ((MainActivity) requireActivity()).mainViewModel.POSProfile.company.replaceAll("[^a-z^A-Z]", "") + "_CloseCounter-" + counterSettlement.closeTime.substring(0, 10).replace("/", "") + ".pdf";
            SettlementPDFGenerator.exportFormat58_88((MainActivity) requireActivity(), dir, FName,counterSettlement,collectedPaymentArrayList);
            File file = new File(dir + "/" + FName);
            if (file.exists()) {
                String message = WhatsAppOwnAPI.getMessageSettlement(((MainActivity) requireActivity()),counterSettlement,collectedPaymentArrayList);
                // The dialog gets null for its third argument, plus the generated file and the
                // message text.
                SendWhatsappDialog dialog = new SendWhatsappDialog(requireActivity(), ((MainActivity) requireActivity()), null, file, message);
                dialog.show();
                // Back presses and outside taps do not close the dialog, so it is dismissed only
                // through its own controls.
                dialog.setCancelable(false);
            } else {
                Toast.makeText(requireActivity(), getString(R.string.string_generalFileLoadFail), Toast.LENGTH_SHORT).show();
                Log.e("printInvoice", "file not found");
            }
        } catch (Exception e) {
            Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
            Log.e("printInvoice", e.toString());
        }
    }
    /**
     * Renders the on-screen report container into a bitmap of its current size, then reduces it to
     * pure black and white.
     */
    private Bitmap getSettlementBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(binding.settlementPDFLinearLayout.getWidth(), binding.settlementPDFLinearLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The background is drawn first, with white as the fallback, so transparent areas do not
        // end up black after convertToBMW.
        Drawable drawable = binding.settlementPDFLinearLayout.getBackground();
        if (drawable != null) {
            drawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        // View.draw paints the whole view tree, including children, onto the canvas.
        binding.settlementPDFLinearLayout.draw(canvas);
        return convertToBMW(bitmap);
    }
    /**
     * Same rendering as getSettlementBitmap, applied to the inner content container.
     */
    private Bitmap getSettlementNoPaddingBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(binding.settlementNoPaddingContent.getWidth(), binding.settlementNoPaddingContent.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable drawable = binding.settlementNoPaddingContent.getBackground();
        if (drawable != null) {
            drawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        binding.settlementNoPaddingContent.draw(canvas);
        return convertToBMW(bitmap);
    }
    /**
     * Inflates a separate copy of the report layout, fills it from counterSettlement and the
     * profile, then lays it out at the requested width and renders it. The on-screen view is left
     * untouched.
     */
    private Bitmap getSettlementNoPaddingBitmapSetWidth(int width) {
        // With a null parent, the inflated root gets no LayoutParams, so the null branch below
        // normally supplies them.
        View settlementPreview = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_settlement, null);
        ViewGroup.LayoutParams originLayoutParams = settlementPreview.getLayoutParams();
        if (originLayoutParams == null)
            originLayoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        else
            originLayoutParams.width = width;
        settlementPreview.setLayoutParams(originLayoutParams);

        // The inner content container is the view that gets drawn to the bitmap at the end.
        LinearLayout settlementNoPaddingContent = settlementPreview.findViewById(R.id.settlement_noPaddingContent);
        ((TextView) settlementPreview.findViewById(R.id.settlement_counterID)).setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId);

        // Company data.
        ((TextView) settlementPreview.findViewById(R.id.settlement_companyName)).setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.company);
        ((TextView) settlementPreview.findViewById(R.id.settlement_registerNo)).setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.registerNo);
        if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.address1.isEmpty()){
            ((TextView) settlementPreview.findViewById(R.id.settlement_addr1)).setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.address1);
            ((TextView) settlementPreview.findViewById(R.id.settlement_addr1)).setVisibility(View.VISIBLE);
        }
        else
            ((TextView) settlementPreview.findViewById(R.id.settlement_addr1)).setVisibility(View.GONE);
        if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.address2.isEmpty()){
            ((TextView) settlementPreview.findViewById(R.id.settlement_addr2)).setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.address2);
            ((TextView) settlementPreview.findViewById(R.id.settlement_addr2)).setVisibility(View.VISIBLE);
        }
        else
            ((TextView) settlementPreview.findViewById(R.id.settlement_addr2)).setVisibility(View.GONE);
        if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.address3.isEmpty()){
            ((TextView) settlementPreview.findViewById(R.id.settlement_addr3)).setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.address3);
            ((TextView) settlementPreview.findViewById(R.id.settlement_addr3)).setVisibility(View.VISIBLE);
        }
        else
            ((TextView) settlementPreview.findViewById(R.id.settlement_addr3)).setVisibility(View.GONE);
        if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.address4.isEmpty()){
            ((TextView) settlementPreview.findViewById(R.id.settlement_addr4)).setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.address4);
            ((TextView) settlementPreview.findViewById(R.id.settlement_addr4)).setVisibility(View.VISIBLE);
        }
        else
            ((TextView) settlementPreview.findViewById(R.id.settlement_addr4)).setVisibility(View.GONE);
        if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.address5.isEmpty()){
            ((TextView) settlementPreview.findViewById(R.id.settlement_addr5)).setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.address5);
            ((TextView) settlementPreview.findViewById(R.id.settlement_addr5)).setVisibility(View.VISIBLE);
        }
        else
            ((TextView) settlementPreview.findViewById(R.id.settlement_addr5)).setVisibility(View.GONE);

        ((TextView) settlementPreview.findViewById(R.id.settlement_openCashier)).setText(counterSettlement.openCashier);
        ((TextView) settlementPreview.findViewById(R.id.settlement_closeCashier)).setText(counterSettlement.closeCashier);

        ((TextView) settlementPreview.findViewById(R.id.settlement_opentime)).setText(counterSettlement.openTime);
        ((TextView) settlementPreview.findViewById(R.id.settlement_closedtime)).setText(counterSettlement.closeTime);

        ((TextView) settlementPreview.findViewById(R.id.settlement_duration)).setText(counterSettlement.duration);
        ((TextView) settlementPreview.findViewById(R.id.settlement_openBalance)).setText(Arith.showAmount(counterSettlement.openBalance));
        ((TextView) settlementPreview.findViewById(R.id.settlement_cashColection)).setText(Arith.showAmount(counterSettlement.colection));
        ((TextView) settlementPreview.findViewById(R.id.settlement_drawerBalance)).setText(Arith.showAmount(counterSettlement.drawerBalance));

        // Same manual in/out rule as bindManualInOutAmount: show the row only when the entry count
        // is above zero.
        double manualInOutAmount = counterSettlement.manualInOut;
        boolean hasManualInOut = counterSettlement.manualInOutCount > 0;
        settlementPreview.findViewById(R.id.settlement_TitleManualInOut).setVisibility(hasManualInOut ? View.VISIBLE : View.GONE);
        settlementPreview.findViewById(R.id.settlement_manualInOut).setVisibility(hasManualInOut ? View.VISIBLE : View.GONE);
        if (hasManualInOut) {
            ((TextView) settlementPreview.findViewById(R.id.settlement_manualInOut)).setText(Arith.showAmount(manualInOutAmount));
        }
        // The drawer records section is always hidden in this rendered copy.
        settlementPreview.findViewById(R.id.settlement_CashDrawerRecordsSection).setVisibility(View.GONE);

        ((TextView) settlementPreview.findViewById(R.id.settlement_totalSales)).setText(Arith.showAmount(counterSettlement.totalSales));
        ((TextView) settlementPreview.findViewById(R.id.settlement_voidAmount)).setText(Arith.showAmount(counterSettlement.totalVoid));
        ((TextView) settlementPreview.findViewById(R.id.settlement_totalEarn)).setText(Arith.showAmount(counterSettlement.totalAmount));
        ((TextView) settlementPreview.findViewById(R.id.settlement_salesExcludedTax)).setText(Arith.showAmount(counterSettlement.totalExcludedTax));
        ((TextView) settlementPreview.findViewById(R.id.settlement_taxAmount)).setText(Arith.showAmount(counterSettlement.totalTax));
        ((TextView) settlementPreview.findViewById(R.id.settlement_totalSalesIncludedTax)).setText(Arith.showAmount(counterSettlement.totalAmount));
        ((RecyclerView) settlementPreview.findViewById(R.id.settlement_CollPMRecyclerView)).setAdapter(adapter);
        ((RecyclerView) settlementPreview.findViewById(R.id.settlement_CollPMRecyclerView)).setLayoutManager(new LinearLayoutManager(getContext()));
        ((TextView) settlementPreview.findViewById(R.id.settlement_totalCollectionPayment)).setText(Arith.showAmount(counterSettlement.totalAmount));

        // An EXACTLY spec forces the measured width to the given value regardless of the inflated
        // layout's own width.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY);
        // A view inflated off-screen is never measured or laid out by a window. measure and layout
        // must run here, or getWidth and getHeight stay zero.
        settlementPreview.measure(widthSpec, widthSpec);
        settlementPreview.layout(0, 0,
                settlementPreview.getMeasuredWidth(),
                settlementPreview.getMeasuredHeight());
        // The bitmap is sized from the inner container after layout, not from the requested width.
        Bitmap bitmap = Bitmap.createBitmap(settlementNoPaddingContent.getWidth(), settlementNoPaddingContent.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable drawable = settlementNoPaddingContent.getBackground();
        if (drawable != null) {
            drawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        settlementNoPaddingContent.draw(canvas);
        return convertToBMW(bitmap);
    }
    /**
     * The isAutoprint flag separates the automatic print from onViewCreated (true) from a button
     * press (false).
     */
    private void printSettlement(boolean isAutoprint) {
        PrintHandler.printSettlement(((MainActivity) requireActivity()),((MainActivity) requireActivity()).mainViewModel.printerList,isAutoprint,counterSettlement,collectedPaymentArrayList);
    }
    /**
     * Maps every pixel to opaque white or opaque black, keeping only pure white as white.
     */
    public static Bitmap convertToBMW(Bitmap bmp)    // 黑白化
    {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pixels = new int[width * height];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        // Pixels are read in row-major order, so index width*i+j is row i, column j.
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int grey = pixels[width * i + j];

                // The alpha bits are kept, so a transparent white pixel does not equal -1 below
                // and turns black.
                int alpha = grey & 0xFF000000;
                int red = ((grey & 0x00FF0000) >> 16);
                int green = ((grey & 0x0000FF00) >> 8);
                int blue = (grey & 0x000000FF);

                // A channel stays on only at 255. For example, 0xFFFEFFFF has red 254, becomes
                // 0xFF00FFFF, and is painted black.
                if (red > 254)
                    red = 255;
                else
                    red = 0;

                if (blue > 254)
                    blue = 255;
                else
                    blue = 0;

                if (green > 254)
                    green = 255;
                else
                    green = 0;

                // Only alpha 0xFF with all three channels at 255 rebuilds to 0xFFFFFFFF, which is
                // -1 as a signed int.
                grey = alpha | (red << 16) | (green << 8) | blue;
                // -1 is opaque white and -16777216 is 0xFF000000, opaque black. Every other result
                // collapses to black.
                if (grey == -1) {
                    pixels[width * i + j] = -1;
                } else {
                    pixels[width * i + j] = -16777216;
                }

            }
        }
        // The pixels go into a fresh bitmap, so the input bitmap is left unchanged.
        Bitmap newBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        newBmp.setPixels(pixels, 0, width, 0, 0, width, height);
        // The thumbnail is requested at the bitmap's own width and height, so the output has the
        // same dimensions as the input.
        return ThumbnailUtils.extractThumbnail(newBmp, width, height);
    }
    /**
     * Removes every file below the given path, depth first, but leaves directories in place. For
     * example, bill/a.pdf and bill/sub/b.pdf are deleted, while bill and bill/sub remain.
     */
    private void deleteDirectory(File file) {
        // Directories return after their children are processed, so a directory itself is never
        // deleted.
        if (file.isDirectory()) {
            for (File child : file.listFiles())
                deleteDirectory(child);
            return;
        }
        file.delete();
    }

    /**
     * Pending callbacks on waitGHLHandler are removed when the fragment pauses, so the runnable
     * does not fire while the screen is in the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (waitGHLHandler != null && waitGHLRunnable != null) {
            waitGHLHandler.removeCallbacks(waitGHLRunnable);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fetches the ViewModel again; it is the same fragment-scoped instance that onCreateView
        // already obtained.
        mViewModel = new ViewModelProvider(this).get(SettlementViewModel.class);
    }

    /**
     * The fragment can outlive its view, for example while on the back stack, so the binding is
     * released with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any code that runs after this point and touches binding (the listeners, export or bitmap
        // helpers) would hit a null reference.
        binding = null;
    }
}
