package v9;

/**
 * A conversion record, kept with Gson: a path, b name, c format ("mp4"), d progress, e isOk, and two
 * more values of the record list (VideoFormatActivity gives true and 0).
 */
public class f_2 {
    public String a;
    public String b;
    public String c;
    public int d;
    public boolean e;
    public boolean f;
    public int g;

    /**
     * Gson keys records by field name, so renaming a field loses that value in records already
     * saved. Per the tests, a is ".../myTemp/clip.mkv", b is "clip2.mkv" and c is "mkv".
     */
    public f_2(String a, String b, String c, int d, boolean e, boolean f, int g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
