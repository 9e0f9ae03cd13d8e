// Stand-in for the AndEx alert-dialog library: the listener a dialog button hands its input text to.
package d.a.a;

public interface d_2 {
    void a(String inputText);
}
