/*
 * Turns exceptions, HTTP error replies and server status values into short user-facing text. Known
 * exception types map to fixed phrases. These come from string resources when a Context is given
 * and from built-in English otherwise. Any other message goes through sanitizeErrorMessage, which
 * masks URLs, host names and IP addresses first. The two exception mappers that take a Context
 * delegate to their Context-free overloads when the Context is null.
 */
package com.valsaren.sqlmpos.ui.utills;

import android.content.Context;

import com.valsaren.sqlmpos.R;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorMessage {
    /**
     * Public entry with a generic English fallback; the two-argument form is package-private, so
     * code outside this package cannot pick the fallback.
     */
    public static String sanitizeErrorMessage(String message) {
        return sanitizeErrorMessage(message, "Unknown error");
    }

    // Masks URLs, host names and IP addresses in the message; returns the fallback when nothing is left
    static String sanitizeErrorMessage(String message, String fallback) {
        // Checked before any regex runs, because replaceAll on a null message would throw.
        if (message == null || message.isEmpty()) {
            return fallback;
        }

        // The full-URL pattern runs first, so a whole URL collapses into one placeholder instead
        // of only its host being masked. The second catches bare dotted names whose last label has
        // two or more letters, so "file.txt missing" becomes "request url missing". The third
        // catches all-digit dotted quads, which the second skips because its tail must be letters.
        String filtered = message
                .replaceAll("https?://[^\\s,)]+", "request url")
                .replaceAll("[a-zA-Z0-9._-]+\\.[a-zA-Z]{2,}(:\\d+)?(/[^\\s,)]*)?", "request url")
                .replaceAll("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}(:\\d+)?", "request url");

        // Whitespace-only input also ends here, since every replacement inserts text and so never
        // empties a message that had content.
        if (filtered.trim().isEmpty()) {
            return fallback;
        }
        return filtered.trim();
    }

    public static String getIOExceptionErrorMessage(IOException e){
        if(e instanceof SocketTimeoutException){
            return "Network request timed out, please check your network connection";
        } else if(e instanceof UnknownHostException){
            return "Unable to resolve hostname, please check your network settings";
        } else if(e instanceof ConnectException){
            return "Unable to connect to the server, please try again later";
        }
        // SSLException has no case here, so it falls through to its sanitized message; the Context
        // overload gives it a resource string.
        return sanitizeErrorMessage(e.getMessage(), "An unknown IO error occurred");
    }

    public static String getExceptionErrorMessage(Exception e){
        // IOException is tested first and handed to its own mapper; a NumberFormatException, being
        // an IllegalArgumentException, gets the invalid-argument text.
        if (e instanceof IOException){
            return getIOExceptionErrorMessage((IOException) e);
        } else if (e instanceof NullPointerException){
            return "An unexpected error occurred, please try again later";
        } else if (e instanceof IllegalArgumentException){
            return "Invalid argument provided, please check your input";
        } else if (e instanceof JSONException){
            return "There was an error parsing the JSON data";
        }
        return sanitizeErrorMessage(e.getMessage(), "An unknown error occurred");
    }

    public static String getIOExceptionErrorMessage(Context context, IOException e){
        if (context == null){
            return getIOExceptionErrorMessage(e);
        }
        if(e instanceof SocketTimeoutException){
            return context.getString(R.string.string_hintErrorMessageNetworkRequestTimeOut);
        } else if(e instanceof UnknownHostException){
            return context.getString(R.string.string_hintErrorMessageUnableResolveHostname);
        } else if(e instanceof ConnectException){
            return context.getString(R.string.string_hintErrorMessageUnableConnectServer);
        } else if(e instanceof SSLException){
            return context.getString(R.string.string_hintErrorMessageSslError);
        }
        return sanitizeErrorMessage(e.getMessage(), context.getString(R.string.string_hintErrorMessageUnknownError));
    }

    public static String getHttpResponseErrorMessage(Context context, int httpCode, String errorBody){
        // A JSON body's message field wins over its error field: {"error":"Bad","message":"Missing
        // id"} with code 400 gives "HTTP 400: Missing id". Bodies that are not a JSON object, or
        // that carry neither field, fall through to the code-based text.
        if (errorBody != null && !errorBody.isEmpty()){
            try {
                JSONObject json = new JSONObject(errorBody);
                String error = json.optString("error", "");
                String message = json.optString("message", "");
                String serverMsg = !message.isEmpty() ? message : error;
                if (!serverMsg.isEmpty()){
                    // Passing the text itself as fallback means whitespace-only server text comes
                    // back unchanged rather than replaced by a generic phrase.
                    return "HTTP " + httpCode + ": " + sanitizeErrorMessage(serverMsg, serverMsg);
                }
            } catch (Exception ignored){}
        }
        // Without a Context only the bare code is returned, even for codes the branches below
        // would name.
        if (context == null){
            return "HTTP " + httpCode;
        }
        // Order matters: 500 and above is tested before the generic 400 band, and 404 is the only
        // case without the code appended. Codes under 400, such as 302, yield "HTTP 302".
        if (httpCode == 401 || httpCode == 403){
            return context.getString(R.string.string_hintErrorMessageHttpUnauthorized) + " (" + httpCode + ")";
        }else if (httpCode == 404) {
            return context.getString(R.string.string_hintErrorMessageHttpNotFound);
        }else if (httpCode >= 500) {
            return context.getString(R.string.string_hintErrorMessageHttpServerError) + " (" + httpCode + ")";
        } else if (httpCode >= 400) {
            return context.getString(R.string.string_hintErrorMessageHttpClientError) + " (" + httpCode + ")";
        }
        return "HTTP " + httpCode;
    }

    public static String getServerStatusErrorMessage(Context context, String status, String statusText){
        // Without a Context, status "E1" with an empty statusText gives "Server returned E1"; a
        // null status reads "error".
        String filteredStatus = (statusText != null && !statusText.isEmpty()) ? sanitizeErrorMessage(statusText, statusText) : "";
        String template = context != null ?
                context.getString(R.string.string_hintErrorMessageServerReturn) :
                "Server returned";
        if (filteredStatus.isEmpty()){
            return template + " " + (status != null ? status : "error");
        }
        return template + " " + (status != null ? status : "error") + ": " + filteredStatus;
    }

    public static String getExceptionErrorMessage(Context context, Exception e){
        if(context == null) {
            return getExceptionErrorMessage(e);
        }
        if (e instanceof IOException){
            return getIOExceptionErrorMessage(context, (IOException) e);
        } else if (e instanceof NullPointerException){
            return context.getString(R.string.string_hintErrorMessageUnexpectedError);
        } else if (e instanceof IllegalArgumentException){
            return context.getString(R.string.string_hintErrorMessageInvalidArgument);
        } else if (e instanceof JSONException){
            return context.getString(R.string.string_hintErrorMessageJsonError);
        }
        return sanitizeErrorMessage(e.getMessage(), context.getString(R.string.string_hintErrorMessageUnknownError));
    }
}
