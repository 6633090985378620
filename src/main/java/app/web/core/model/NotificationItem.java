/*
 * One notification's title, message and link url, fixed at construction and read straight from the
 * public fields.
 */
package app.web.core.model;

public class NotificationItem {
    public final String title;
    public final String message;
    public final String url;

    public NotificationItem(String title, String message, String url) {
        this.title = title;
        this.message = message;
        this.url = url;
    }
}
