// Stand-in for Google's mobile ads SDK (an ad service, no network here): a full-screen content
// callback; e is "shown", b "dismissed", c "failed to show".
package d2;

public abstract class m_2 {
    public void b() {
    }

    public void c(a_2 error) {
    }

    public void e() {
    }
}
