// Stand-in for the AndEx alert-dialog library: the dialog's animation.
package d.a.a;

public enum e_2 { UP, DOWN }
