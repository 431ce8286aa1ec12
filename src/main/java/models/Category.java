package models;

/**
 * One row of the category table: its id and its name (column tag_name).
 */
public class Category {
    public int id;
    public String name;
}
