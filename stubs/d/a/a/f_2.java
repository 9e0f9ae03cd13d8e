// Stand-in for the AndEx alert-dialog library: the dialog's font.
package d.a.a;

public enum f_2 { COMFORTAA, FINGER_PAINT, QUICK_SAND, IRAN_SANS }
