package flc.ast.activity;

import java.util.List;

import flc.ast.bean.FormatBean;

public class FormatListHelper {

    /** Adds a row with this label, selected or not, to the list. */
    public static void add(String text, boolean selected, List<FormatBean> list) {
        // Rows are appended at the end, so they keep the order of the calls.
        list.add(new FormatBean(text, selected));
    }
}
