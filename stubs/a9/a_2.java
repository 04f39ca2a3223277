// Stand-in for the maker's video editor, which no registry serves: holds the one editor.
package a9;

import e9.b_2;

public class a_2 {
    public static final b_2 a = new b_2();
}
