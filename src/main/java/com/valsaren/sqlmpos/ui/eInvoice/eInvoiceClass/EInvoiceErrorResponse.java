/*
 * Wraps a Gson error object and reads its code, its message and its nested innerError array,
 * wrapping each inner item again so it can be read the same way.
 */
package com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valsaren.sqlmpos.ui.utills.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;

public class EInvoiceErrorResponse {
    public JsonObject jsonErrorResponse;

    public EInvoiceErrorResponse(JsonObject jsonObject) {
        this.jsonErrorResponse = jsonObject;
    }

    public String getErrorCode() {
        return JsonParser.parseJsonString(this.jsonErrorResponse, "errorCode");
    }

    public String getErrorMessage() {
        return JsonParser.parseJsonString(this.jsonErrorResponse, "error");
    }

    /**
     * Returns null when innerError is absent or empty; only the first element is wrapped, and it
     * must be a JSON object.
     */
    public EInvoiceErrorResponse getFirstInnerError() {
        JsonObject jsonObject;
        if (this.jsonErrorResponse.has("innerError")) {
            JsonArray jsonArray = this.jsonErrorResponse.getAsJsonArray("innerError");
            if (!jsonArray.isEmpty()) {
                jsonObject = jsonArray.get(0).getAsJsonObject();
                return new EInvoiceErrorResponse(jsonObject);
            }
        }
        return null;
    }

    /**
     * Never returns null, and an absent innerError gives an empty list; getAsJsonArray throws if
     * the field isn't an array, and each element must be an object.
     */
    public ArrayList<EInvoiceErrorResponse> getInnerError() {
        ArrayList<EInvoiceErrorResponse> arrayList = new ArrayList<>();
        if (this.jsonErrorResponse.has("innerError")) {
            Iterator it = this.jsonErrorResponse.getAsJsonArray("innerError").iterator();
            while (it.hasNext()) {
                arrayList.add(new EInvoiceErrorResponse(((JsonElement) it.next()).getAsJsonObject()));
            }
        }
        return arrayList;
    }
}
