// Stand-in for the AndEx alert-dialog library: the input field's type.
package d.a.a;

public enum g_2 { TEXT_SINGLE_LINE, TEXT_MULTI_LINE, NUMBER, PASSWORD }
