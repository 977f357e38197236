package com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass;

import android.content.Context;

import com.valsaren.sqlmpos.database.EInvoiceProfile.EInvoiceProfileEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;

import java.util.Objects;

/**
 * Converts the state and country stored on e-invoice profile rows to their
 * codes via {@link StateCodeFinder} and {@link CountryCodeFinder}.
 *
 * <p>In-memory mutation is always applied; {@link #normalizeAndPersist} runs Room
 * off the main thread.
 */
public class EInvoiceProfileCodeNormalizer {

    /**
     * Replaces {@code profile.state} and {@code profile.country} with the
     * codes returned by the lookup helpers.
     *
     * @return true when at least one field was rewritten, so the caller can
     *         decide whether persisting is worthwhile.
     */
    public static boolean normalize(Context ctx, EInvoiceProfileEntity profile) {
        if (profile == null) return false;
        String newState   = StateCodeFinder.findCodeByState(profile.state);
        String newCountry = CountryCodeFinder.findCodeByCountry(ctx, profile.country);

        boolean changed = !Objects.equals(profile.state, newState)
                       || !Objects.equals(profile.country, newCountry);
        profile.state   = newState;
        profile.country = newCountry;
        return changed;
    }

    /**
     * Shorthand that also updates Room when something changed. Swallows
     * exceptions from the DB write.
     */
    public static void normalizeAndPersist(Context ctx, EInvoiceProfileEntity profile) {
        if (!normalize(ctx, profile)) return;
        new Thread(() -> {
            try {
                PosSysDatabase.getInstance(ctx).eInvoiceProfileDAO().update(profile);
            } catch (Exception ignored) {
                // Swallow — normalisation still applied in-memory.
            }
        }).start();
    }
}
