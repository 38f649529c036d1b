// Stand-in for OkHttp's HTTP/2 setting (library internal); no behaviour beyond what its callers need.
package frames;

public enum Setting {
    HEADER_TABLE_SIZE(1), ENABLE_PUSH(2), MAX_CONCURRENT_STREAMS(4), INITIAL_WINDOW_SIZE(7);
    public final int id;
    Setting(int id) { this.id = id; }
}
