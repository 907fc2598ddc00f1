// Replacement for Fast Android Networking: a failed request (connection, HTTP status or parse error).
package com.androidnetworking.error;

public class ANError extends Exception {
    public ANError(String message, Throwable cause) {
        super(message, cause);
    }
}
