/*
 * Carries one list entry of any of several kinds, with the kind held in ItemType, along with its
 * text, definition, example, etymology and synonyms, plus two display states. IdiomItemAdapter
 * reads the texts to fill a row. It changes the two states as the user interacts: isFavorite after
 * a successful database write, and isExpand on each row tap.
 */
package mng.com.idiomandphrasal.entity;

public class MyItem {
    private int ItemID;
    private String ItemContent;
    private String ItemDefine;
    private String ItemExample;
    private String ItemEtymology;
    private String ItemSynonyms;
    /**
     * Favorite state is stored as an int rather than a boolean. IdiomItemAdapter treats 1 as
     * favorite and 0 as not, and a tap on the rate button does nothing for any other value.
     */
    private int isFavorite;
    /**
     * Selects which DBHandler setter saveToFavorite calls; any value other than 0 to 3 makes the
     * write report failure.
     */
    private int ItemType;
    private int CategoryID;
    /**
     * Display-only flag for whether the row's details are shown; IdiomItemAdapter resets it to
     * false on every bind.
     */
    private boolean isExpand;

    public String getItemContent() {
        return ItemContent;
    }

    public String getItemDefine() {
        return ItemDefine;
    }

    public String getItemEtymology() {
        return ItemEtymology;
    }

    public String getItemExample() {
        return ItemExample;
    }

    public int getItemID() {
        return ItemID;
    }

    public String getItemSynonyms() {
        return ItemSynonyms;
    }

    public int getItemType() {
        return ItemType;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public int isFavorite() {
        return isFavorite;
    }

    public void setCategoryID(int categoryID) {
        CategoryID = categoryID;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setItemContent(String itemContent) {
        ItemContent = itemContent;
    }

    public void setItemDefine(String itemDefine) {
        ItemDefine = itemDefine;
    }

    public void setItemEtymology(String itemEtymology) {
        ItemEtymology = itemEtymology;
    }

    public void setItemExample(String itemExample) {
        ItemExample = itemExample;
    }

    public void setItemID(int itemID) {
        ItemID = itemID;
    }

    public void setItemSynonyms(String itemSynonyms) {
        ItemSynonyms = itemSynonyms;
    }

    public void setItemType(int itemType) {
        ItemType = itemType;
    }
}
