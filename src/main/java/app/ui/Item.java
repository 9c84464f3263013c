/*
 * Holds one row of data_items as plain public fields that ItemStoreImpl reads and writes by
 * reflection, so every public field here needs a column of the same name.
 */
package app.ui;

/**
 * A row of data_items. Goals have entryType 0; a deposit of the log has entryType 1 and points at
 * its goal through goalId. The field names are the column names.
 */
public final class Item {
    public int id;
    public String name;
    public String goalAmount;
    public int hideValues;
    public int localeIndex;
    public int count0, count1, count2, count3, count4, count5, count6, count7;
    public int count8, count9, count10, count11, count12, count13, count14, count15;
    /** The day as yyyyMMdd. */
    public int date;
    public int goalId;
    public int amountCents;
    public int totalCents;
    public int entryType;
}
