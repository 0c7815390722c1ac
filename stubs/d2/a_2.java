// Stand-in for Google's mobile ads SDK (an ad service, no network here): an ad error, with a() for
// its code and c() for its message.
package d2;

public class a_2 {
    private final int code;
    private final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String c() {
        return message;
    }
}
