// Stand-in for the maker's video editor, which no registry serves: its listener.
package d9;

/** Called on the main thread: percents as the work goes, then the new file or the failure. */
public interface b_2 {
    void a(String error);

    void b(int percent);

    void onSuccess(String path);
}
