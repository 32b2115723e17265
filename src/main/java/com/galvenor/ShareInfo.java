/*
 * Immutable holder for the four text values of one share action, taken in the order title,
 * message, subject, url.
 */
package com.galvenor;

public class ShareInfo {
    public final String title;
    public final String message;
    public final String subject;
    public final String url;

    public ShareInfo(String title, String message, String subject, String url) {
        this.title = title;
        this.message = message;
        this.subject = subject;
        this.url = url;
    }
}
