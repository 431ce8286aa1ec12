package models;

/**
 * One row of the quote table. favorite is the status column (0 or 1); likes is counted on screen
 * only and doubles as the quote's background index.
 */
public class Quote {
    public int id;
    public String text;
    public int favorite;
    public int likes;
}
