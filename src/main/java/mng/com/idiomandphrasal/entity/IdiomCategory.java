/*
 * Holds one idiom category row: an int ID, a display name and an icon color string.
 * GrammarMenuFragment lists these, shows the first letter of the name as the icon text and parses
 * the color for the icon background.
 */
package mng.com.idiomandphrasal.entity;

public class IdiomCategory {
    private int CategoryID;
    private String CategoryName;
    private String IconColor;

    public int getCategoryID() {
        return CategoryID;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public String getIconColor() {
        return IconColor;
    }

    public void setCategoryID(int categoryID) {
        CategoryID = categoryID;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public void setIconColor(String iconColor) {
        IconColor = iconColor;
    }
}
