package com.valsaren.sqlmpos.ui.help;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.databinding.FragmentReleaseNotesBinding;
import com.valsaren.sqlmpos.ui.utills.AppUpdateManager;

import java.util.Locale;

/**
 * Shows the release-notes page in a WebView. Downloads are never started: update links open the
 * app's own update check, and other file links are dropped.
 */
public class ReleaseNotesFragment extends Fragment {

    private FragmentReleaseNotesBinding binding;

    public static ReleaseNotesFragment newInstance() {
        return new ReleaseNotesFragment();
    }

    /**
     * ใช้ร่วมกับระบบเช็คอัปเดตของแอป (AppUpdateManager.checkForUpdateManual)
     *
     * เป้าหมาย:
     * - เมื่อผู้ใช้แตะลิงก์ดาวน์โหลดแอป (ลงท้ายด้วย .apk หรือเป็น endpoint ดาวน์โหลด)
     *   เราจะไม่ดาวน์โหลดไฟล์ในเว็บวิว แต่จะสั่งให้แอปเปิดระบบเช็คอัปเดตแทน
     *
     * เงื่อนไข:
     * - รับเฉพาะ scheme http/https
     * - host ต้องลงท้ายด้วยโดเมนของระบบอัปเดต
     * - ตัดสินใจจาก Path
     */
    private static boolean shouldOpenInAppUpdaterInstead(Uri uri) {
        if (uri == null) return false;

        String scheme = uri.getScheme();
        if (scheme == null) return false;
        // Only http and https links can count as update links.
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) return false;

        String host = uri.getHost();
        if (host == null) return false;

        // Locale.US keeps lower-casing independent of the device language, so a locale's own
        // casing rules cannot change the comparison.
        host = host.toLowerCase(Locale.US);

        // ยืนยัน host ของระบบอัปเดต (ตรวจเฉพาะส่วนท้ายของ host)
        boolean isTrustedUpdateHost = host.endsWith("vendor.example");
        // Only the end of the host is compared, so any subdomain under the update domain also
        // matches.
        if (!isTrustedUpdateHost) return false;

        String path = uri.getPath();
        if (path == null) return false;

        // The path is lower-cased so that ".APK" and "/DownloadMpos" match as well.
        String p = path.toLowerCase(Locale.US);

        // ให้เข้าเงื่อนไข "เปิดตัวเช็คอัปเดต" เมื่อ
        // 1) เป็น endpoint: /downloadmpos
        if (p.equals("/downloadmpos") || p.endsWith("/downloadmpos")) return true;

        // 2) เป็นลิงก์ดาวน์โหลด APK ตรง
        if (p.endsWith(".apk")) return true;

        // 3) endpoint ดาวน์โหลด
        if (p.contains("/api/mpos/download")) return true;

        return false;
    }

    /**
     * บล็อกไฟล์/เอกสารทั่วไปจากเว็บวิว
     * (ยกเว้น URL ที่เข้าเงื่อนไข shouldOpenInAppUpdaterInstead)
     */
    private static boolean isObviousFileDownloadPath(Uri uri) {
        if (uri == null) return false;

        // ยกเว้นลิงก์ของระบบอัปเดตก่อน
        if (shouldOpenInAppUpdaterInstead(uri)) return false;

        String path = uri.getPath();
        if (path == null) return false;

        String p = path.toLowerCase(Locale.US);
        // ".apk" links on the update host never reach this list because they return earlier. Here
        // ".apk" only blocks APK links from other hosts.
        return p.endsWith(".pdf")
                || p.endsWith(".zip")
                || p.endsWith(".rar")
                || p.endsWith(".7z")
                || p.endsWith(".tar")
                || p.endsWith(".gz")
                || p.endsWith(".tgz")
                || p.endsWith(".doc")
                || p.endsWith(".docx")
                || p.endsWith(".dot")
                || p.endsWith(".xls")
                || p.endsWith(".xlsx")
                || p.endsWith(".xlsm")
                || p.endsWith(".ppt")
                || p.endsWith(".pptx")
                || p.endsWith(".csv")
                || p.endsWith(".apk")
                || p.endsWith(".ipa")
                || p.endsWith(".dmg")
                || p.endsWith(".exe")
                || p.endsWith(".bin")
                || p.endsWith(".iso")
                || p.endsWith(".mp3")
                || p.endsWith(".mp4")
                || p.endsWith(".mov")
                || p.endsWith(".avi")
                || p.endsWith(".mkv");
    }

    private static Uri safeParseUrl(String url) {
        // Null, empty or whitespace-only input gives null, and a parse exception also gives null.
        // Callers must handle a null Uri.
        if (url == null || url.trim().isEmpty()) return null;
        try {
            return Uri.parse(url);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * เปิดระบบเช็คอัปเดตของแอป ถ้า Activity ยังใช้งานได้
     * - getActivity() อาจเป็น null ถ้า Fragment ไม่ได้ attach
     */
    private void runCheckUpdateLikeAbout() {
        Activity activity = getActivity();
        // Skipped when the fragment is detached or the activity is closing, because the update
        // check needs a live activity.
        if (activity == null || activity.isFinishing()) return;

        // ใช้ระบบอัปเดตเดิมของแอป
        try {
            AppUpdateManager.checkForUpdateManual(activity);
        } catch (Exception e) {
            // Any failure from the update check is shown as a toast so it does not escape from a
            // WebView callback.
            Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * ปิด/ทำลายหน้าต่าง auxiliary WebView ที่เปิดจาก window.open / target=_blank
     * - ต้อง destroy บน main thread
     */
    private void destroyAuxWebView(WebView v) {
        if (v == null) return;

        // Posted to the main thread. The view is removed from its parent before it is
        // destroyed.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                if (v.getParent() instanceof ViewGroup) {
                    ((ViewGroup) v.getParent()).removeView(v);
                }
                v.destroy();
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * DownloadListener ที่ไม่ดาวน์โหลดไฟล์ใด ๆ
     * - ถ้าเป็น MIME APK หรือลิงก์ของระบบอัปเดต จะเปิดตัวเช็คอัปเดตแทนการดาวน์โหลด
     */
    private DownloadListener createBlockedDownloadListener() {
        // This listener never downloads anything. Only an APK MIME type or an update link triggers
        // the update check, and every other download is silently ignored.
        return (url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Uri uri = safeParseUrl(url);

            // เปิดตัวเช็คอัปเดต (แต่ไม่ดาวน์โหลดจริง) เฉพาะ APK หรือลิงก์ของระบบอัปเดต
            boolean isApkMime = "application/vnd.android.package-archive".equalsIgnoreCase(mimetype);
            // The MIME check still works when the URL cannot be parsed.
            if (isApkMime || (uri != null && shouldOpenInAppUpdaterInstead(uri))) {
                runCheckUpdateLikeAbout();
            }

            // จาก dowload อื่นๆ >> จะไม่ดาวน์โหลด ไม่ทำอะไร
        };
    }

    /**
     * เซ็ต WebSettings ให้เหมาะกับเว็บ: JavaScript + DOM Storage + Multiple Windows
     */
    private void applyStandardWebSettings(WebSettings ws) {
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        // Multiple-window support must be on, or onCreateWindow is not called for target=_blank or
        // window.open.
        ws.setSupportMultipleWindows(true);
    }

    /**
     * ตัดสินใจว่า URL ไหน "อนุญาตให้เปิดในเว็บวิว" และ URL ไหน "บล็อก/เปิดระบบอัปเดต/ลบหน้าชั่วคราว"
     *
     * @param view WebView ที่กำลังนำทาง
     * @param uri URL ที่จะโหลด
     * @param isAux ถ้าเป็น true จะปิดหน้าต่าง auxiliary เมื่อจัดการเสร็จ
     * @return true = ฝ่ายเรา "จัดการเอง/บล็อก" แล้ว (อย่าให้ WebView โหลดต่อ)
     *         false = ปล่อยให้ WebView โหลดต่อภายใน
     */
    private boolean handleUrlNavigation(WebView view, Uri uri, boolean isAux) {
        // A Uri that could not be parsed is left for the WebView to load.
        if (uri == null) return false;

        // 1) URL ที่เข้าเงื่อนไข "เปิดตัวเช็คอัปเดต"
        if (shouldOpenInAppUpdaterInstead(uri)) {
            runCheckUpdateLikeAbout();
            if (isAux) destroyAuxWebView(view);
            return true; // จัดการเอง/บล็อกไม่ให้เว็บวิวพยายามดาวน์โหลด
        }

        // 2) URL ที่ดูเหมือนไฟล์/เอกสาร → บล็อก (เช่น pdf, zip ฯลฯ)
        if (isObviousFileDownloadPath(uri)) {
            // ไม่เปิดแท็บใหม่ และไม่ยอมให้ WebView ดาวน์โหลด
            if (isAux) destroyAuxWebView(view);
            return true;
        }

        // 3) URL เว็บปกติอื่น ๆ → อนุญาตให้ WebView จัดการต่อ
        if (isAux) {
            // ถ้าเป็น auxiliary ให้โหลดเข้า main แล้วปิด aux
            if (binding != null) binding.releaseNotesWebView.loadUrl(uri.toString());
            // The aux window only forwards the page: the main view loads the URL and the aux view
            // is closed.
            destroyAuxWebView(view);
            // Returning true stops the aux view from also loading the URL.
            return true;
        }

        // ให้ WebView หลักโหลดเอง
        return false;
    }

    /**
     * WebViewClient สำหรับทั้งหลัก/เสริม
     */
    private WebViewClient createNavigationClient(boolean isAux) {
        return new WebViewClient() {
            // API 24+
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleUrlNavigation(view, request.getUrl(), isAux);
            }

            // API < 24
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // On API 24+ the request overload already handles the URL, so this overload
                // returns false to avoid handling it twice.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    return handleUrlNavigation(view, safeParseUrl(url), isAux);
                }
                return false;
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReleaseNotesBinding.inflate(inflater, container, false);

        // 1) Settings มาตรฐาน
        applyStandardWebSettings(binding.releaseNotesWebView.getSettings());

        // 2) DownloadListener — ป้องกันดาวน์โหลดไฟล์ทุกชนิด "ยกเว้น" การเปิดตัวเช็คอัปเดต (กรณี APK)
        binding.releaseNotesWebView.setDownloadListener(createBlockedDownloadListener());

        // 3) WebViewClient หลัก
        binding.releaseNotesWebView.setWebViewClient(createNavigationClient(false));

        // 4) WebChromeClient: โปรเกรสบาร์ + onCreateWindow (เปิด aux)
        binding.releaseNotesWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                try {
                    // binding is null after onDestroyView, and progress callbacks can still arrive
                    // then.
                    if (binding == null) return;
                    binding.releaseNotesProgressBar.setProgress(newProgress);
                    // The page is shown only at 100. Any later load below 100 shows the loading
                    // layout again over the page.
                    if (newProgress == 100) {
                        binding.releaseNotesWebView.setVisibility(View.VISIBLE);
                        binding.releaseNotesLoadingLayout.setVisibility(View.GONE);
                    } else {
                        binding.releaseNotesLoadingLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ex) {
                    Log.e("helpWebView", "onProgressChanged: ", ex);
                }
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // สร้าง aux WebView สำหรับ target=_blank/window.open
                WebView auxWebView = new WebView(view.getContext());

                // ตั้งค่า settings เช่น main
                applyStandardWebSettings(auxWebView.getSettings());

                // บล็อกการดาวน์โหลดใน aux เช่นเดียวกับ main
                auxWebView.setDownloadListener(createBlockedDownloadListener());

                // ให้ aux ใช้ navigation client เวอร์ชัน "เสริม" (URL เว็บปกติจะถูกโหลดเข้า main และปิด aux)
                auxWebView.setWebViewClient(createNavigationClient(true));

                // ส่ง aux WebView กลับผ่าน transport
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(auxWebView);
                resultMsg.sendToTarget();
                // Returning true after sending the transport tells the WebView that the new window
                // was supplied.
                return true;
            }
        });

        // 5) ตั้งค่า UI เริ่มต้น
        binding.releaseNotesWebView.setVisibility(View.GONE);
        // The WebView stays hidden until progress reaches 100.
        binding.releaseNotesWebView.loadUrl(requireContext().getString(R.string.string_helpReleaseNoteUrl));

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the view hierarchy is not held after the view is destroyed.
        binding = null;
    }
}
