package mng.com.idiomandphrasal.entity;

/**
 * Entity for TopicGrammar model
 */
public class TopicGrammar {
    /**
     * One grammar page. Name becomes the tab title and Content is the HTML shown in the page's
     * WebView.
     */
    private int ID;
    private String Name;
    private String Content;

    public String getContent() {
        return Content;
    }

    /**
     * @return the name
     */
    public String getName() {
        return Name;
    }

    public void setContent(String content) {
        Content = content;
    }

    /**
     * @param iD the iD to set
     */
    public void setID(int iD) {
        ID = iD;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        Name = name;
    }
}
