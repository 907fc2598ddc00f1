// Replacement for Fast Android Networking: request priority (accepted; OkHttp runs requests in order).
package com.androidnetworking.common;

public enum Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
