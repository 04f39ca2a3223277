package t9;

import java.util.List;

import v9.d_2;

public class a_2 {

    /** Adds a row with this label, selected or not, to the list. */
    public static void a(String text, boolean selected, List<d_2> list) {
        list.add(new d_2(text, selected));
    }
}
