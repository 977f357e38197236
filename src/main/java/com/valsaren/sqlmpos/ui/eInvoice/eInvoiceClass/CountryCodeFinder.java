/*
 * Maps free-form country input to a three-letter code taken from a bundled JSON asset, and falls
 * back to "MYS" when nothing matches or the input is blank. findCodeByCountry tries four matches
 * in order: an exact three-letter code, a two-letter code translated through a built-in table, an
 * exact match on the letters-only upper-case name, and finally the longest name that contains or
 * is contained in the input. The asset is parsed once into a static list shared by all callers.
 * getEntries loads it lazily with double-checked locking, so the first call needs a Context that
 * can reach the application's assets.
 */
package com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CountryCodeFinder {
    private static final String TAG = "CountryCodeFinder";
    /**
     * Returned for blank input, an empty loaded list, input with no letters, and input that
     * matches no entry.
     */
    private static final String DEFAULT_CODE = "MYS";
    /**
     * Volatile, so a thread that sees a non-null list without locking also sees the fully built
     * entries; null means not loaded yet.
     */
    private static volatile List<Entry> CACHE;

    /**
     * One country from the asset; normName holds the letters-only upper-case name, computed once
     * so lookups don't re-normalize every entry.
     */
    private static class Entry {
        final String code;
        final String name;
        final String normName;
        Entry(String code, String name) {
            this.code = code;
            this.name = name;
            this.normName = normalize(name);
        }
    }

    /**
     * Filled once in the static block and used only to turn two-letter input into a three-letter
     * code, which must also exist in the loaded list to be returned.
     */
    private static final Map<String, String> ALPHA2_TO_ALPHA3 = new HashMap<>();
    static {
        String pairs[] = {
            "AD,AND","AE,ARE","AF,AFG","AG,ATG","AI,AIA","AL,ALB","AM,ARM","AO,AGO","AQ,ATA",
            "AR,ARG","AS,ASM","AT,AUT","AU,AUS","AW,ABW","AX,ALA","AZ,AZE","BA,BIH","BB,BRB",
            "BD,BGD","BE,BEL","BF,BFA","BG,BGR","BH,BHR","BI,BDI","BJ,BEN","BL,BLM","BM,BMU",
            "BN,BRN","BO,BOL","BQ,BES","BR,BRA","BS,BHS","BT,BTN","BV,BVT","BW,BWA","BY,BLR",
            "BZ,BLZ","CA,CAN","CC,CCK","CD,COD","CF,CAF","CG,COG","CH,CHE","CI,CIV","CK,COK",
            "CL,CHL","CM,CMR","CN,CHN","CO,COL","CR,CRI","CU,CUB","CV,CPV","CW,CUW","CX,CXR",
            "CY,CYP","CZ,CZE","DE,DEU","DJ,DJI","DK,DNK","DM,DMA","DO,DOM","DZ,DZA","EC,ECU",
            "EE,EST","EG,EGY","EH,ESH","ER,ERI","ES,ESP","ET,ETH","FI,FIN","FJ,FJI","FK,FLK",
            "FM,FSM","FO,FRO","FR,FRA","GA,GAB","GB,GBR","GD,GRD","GE,GEO","GF,GUF","GG,GGY",
            "GH,GHA","GI,GIB","GL,GRL","GM,GMB","GN,GIN","GP,GLP","GQ,GNQ","GR,GRC","GS,SGS",
            "GT,GTM","GU,GUM","GW,GNB","GY,GUY","HK,HKG","HM,HMD","HN,HND","HR,HRV","HT,HTI",
            "HU,HUN","ID,IDN","IE,IRL","IL,ISR","IM,IMN","IN,IND","IO,IOT","IQ,IRQ","IR,IRN",
            "IS,ISL","IT,ITA","JE,JEY","JM,JAM","JO,JOR","JP,JPN","KE,KEN","KG,KGZ","KH,KHM",
            "KI,KIR","KM,COM","KN,KNA","KP,PRK","KR,KOR","KW,KWT","KY,CYM","KZ,KAZ","LA,LAO",
            "LB,LBN","LC,LCA","LI,LIE","LK,LKA","LR,LBR","LS,LSO","LT,LTU","LU,LUX","LV,LVA",
            "LY,LBY","MA,MAR","MC,MCO","MD,MDA","ME,MNE","MF,MAF","MG,MDG","MH,MHL","MK,MKD",
            "ML,MLI","MM,MMR","MN,MNG","MO,MAC","MP,MNP","MQ,MTQ","MR,MRT","MS,MSR","MT,MLT",
            "MU,MUS","MV,MDV","MW,MWI","MX,MEX","MY,MYS","MZ,MOZ","NA,NAM","NC,NCL","NE,NER",
            "NF,NFK","NG,NGA","NI,NIC","NL,NLD","NO,NOR","NP,NPL","NR,NRU","NU,NIU","NZ,NZL",
            "OM,OMN","PA,PAN","PE,PER","PF,PYF","PG,PNG","PH,PHL","PK,PAK","PL,POL","PM,SPM",
            "PN,PCN","PR,PRI","PS,PSE","PT,PRT","PW,PLW","PY,PRY","QA,QAT","RE,REU","RO,ROU",
            "RS,SRB","RU,RUS","RW,RWA","SA,SAU","SB,SLB","SC,SYC","SD,SDN","SE,SWE","SG,SGP",
            "SH,SHN","SI,SVN","SJ,SJM","SK,SVK","SL,SLE","SM,SMR","SN,SEN","SO,SOM","SR,SUR",
            "SS,SSD","ST,STP","SV,SLV","SX,SXM","SY,SYR","SZ,SWZ","TC,TCA","TD,TCD","TF,ATF",
            "TG,TGO","TH,THA","TJ,TJK","TK,TKL","TL,TLS","TM,TKM","TN,TUN","TO,TON","TR,TUR",
            "TT,TTO","TV,TUV","TW,TWN","TZ,TZA","UA,UKR","UG,UGA","UM,UMI","US,USA","UY,URY",
            "UZ,UZB","VA,VAT","VC,VCT","VE,VEN","VG,VGB","VI,VIR","VN,VNM","VU,VUT","WF,WLF",
            "WS,WSM","YE,YEM","YT,MYT","ZA,ZAF","ZM,ZMB","ZW,ZWE"
        };
        for (String p : pairs) {
            // Keeps only the exact "XX,XXX" shape, with the comma at index 2 and length 6, so
            // substring(3) always yields three characters.
            if (p.indexOf(',') != 2 || p.length() != 6) continue;
            ALPHA2_TO_ALPHA3.put(p.substring(0, 2), p.substring(3));
        }
    }

    /**
     * Input is trimmed before every step, and codes match case-insensitively, but the returned
     * code is always the spelling held in the asset. Example: " us " trims to "US", which the
     * table maps to "USA", and the asset's entry with that code is returned.
     */
    public static String findCodeByCountry(Context context, String countryInput) {
        if (countryInput == null || countryInput.trim().isEmpty()) {
            return DEFAULT_CODE;
        }

        List<Entry> entries = getEntries(context);
        if (entries.isEmpty()) {
            return DEFAULT_CODE;
        }

        String trimmed = countryInput.trim();

        // A three-letter input that is not a known code falls through, so it can still match a
        // country name.
        if (trimmed.length() == 3) {
            String upper = trimmed.toUpperCase();
            for (Entry e : entries) {
                if (e.code.equalsIgnoreCase(upper)) {
                    return e.code;
                }
            }
        }

        if (trimmed.length() == 2) {
            String alpha3 = ALPHA2_TO_ALPHA3.get(trimmed.toUpperCase());
            if (alpha3 != null) {
                for (Entry e : entries) {
                    if (e.code.equalsIgnoreCase(alpha3)) return e.code;
                }
            }
        }

        // Strips everything but A–Z letters, so "New Zealand!" becomes "NEWZEALAND" and spaces,
        // punctuation and case don't block a match.
        String norm = normalize(trimmed);
        if (norm.isEmpty()) {
            return DEFAULT_CODE;
        }

        for (Entry e : entries) {
            if (e.normName.equals(norm)) {
                return e.code;
            }
        }

        // Substring match in either direction; the candidate with the longest normalized name
        // wins, and ties keep the earliest entry. Example: if names normalize to "GUINEA" and
        // "EQUATORIALGUINEA", input "Equatorial Guinea Republic" contains both and picks the
        // longer one.
        Entry best = null;
        for (Entry e : entries) {
            // Skipped because an empty name is contained in every input and would match anything.
            if (e.normName.isEmpty()) continue;
            if (e.normName.contains(norm) || norm.contains(e.normName)) {
                if (best == null || e.normName.length() > best.normName.length()) {
                    best = e;
                }
            }
        }
        return best != null ? best.code : DEFAULT_CODE;
    }

    /**
     * Null becomes an empty string instead of throwing; accented and other non-ASCII letters are
     * removed along with digits and spaces.
     */
    private static String normalize(String s) {
        if (s == null) return "";
        return s.replaceAll("[^A-Za-z]", "").toUpperCase();
    }

    /**
     * The fast path reads the volatile field once into a local, so the check and the return use
     * the same list.
     */
    private static List<Entry> getEntries(Context context) {
        List<Entry> local = CACHE;
        if (local != null) {
            return local;
        }
        synchronized (CountryCodeFinder.class) {
            // Re-checked under the lock because another thread may have finished loading while
            // this one waited.
            if (CACHE != null) {
                return CACHE;
            }
            List<Entry> result = new ArrayList<>();
            try {
                InputStream is = context.getApplicationContext()
                        .getAssets()
                        .open("EInvoiceCodesJson/CountryCodes.json");
                byte[] buffer = new byte[is.available()];
                is.read(buffer);
                is.close();
                String json = new String(buffer, StandardCharsets.UTF_8);
                JSONArray arr = new JSONArray(json);
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.optJSONObject(i);
                    if (obj == null) continue;
                    String code = obj.optString("Code", "");
                    String name = obj.optString("Country", "");
                    // Objects without a Code are dropped; a missing Country keeps the entry with
                    // an empty normName, so it can match only by code.
                    if (code.isEmpty()) continue;
                    result.add(new Entry(code, name));
                }
            } catch (Exception e) {
                Log.e(TAG, "load CountryCodes.json failed", e);
            }
            // Published even after a failed load, holding whatever was added before the failure
            // (possibly nothing), so loading is never retried and an empty list makes every lookup
            // return the default.
            CACHE = result;
            return result;
        }
    }
}
