/*
 * Helpers that attach named JSON elements as one-element arrays holding an object, the element
 * shape used throughout the invoice builders.
 */
package com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class EInvoiceJson {
    /**
     * Returns the new empty child for the caller to fill; buildParent instead wraps an existing
     * child in a new parent.
     */
    public static JsonObject newObject(JsonObject jsonObject, String name){
        JsonArray Array = new JsonArray();
        JsonObject SubJsonObject = new JsonObject();
        Array.add(SubJsonObject);
        jsonObject.add(name,Array);
        return SubJsonObject;
    }

    public static JsonObject buildParent(String name, JsonObject jsonObjectSub){
        JsonObject SubJsonObject = new JsonObject();
        JsonArray Array = new JsonArray();
        Array.add(jsonObjectSub);
        SubJsonObject.add(name,Array);
        return SubJsonObject;
    }

    public static JsonObject addObject(JsonObject jsonObjectParent,String name,JsonObject jsonObject){
        JsonArray Array = new JsonArray();
        Array.add(jsonObject);
        jsonObjectParent.add(name,Array);
        return jsonObjectParent;
    }
}
