package v9;

/** A row of a choice list: its label a, and b when it is the chosen one. */
public class d_2 {
    public String a;
    public boolean b;

    public d_2(String a, boolean b) {
        this.a = a;
        this.b = b;
    }
}
