package flc.ast.bean;

/** A row of a choice list: its label name, and selected when it is the chosen one. */
public class FormatBean {
    public String name;
    /**
     * The fields are public and mutable, and the adapter reads them at each bind.
     */
    public boolean selected;

    public FormatBean(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }
}
