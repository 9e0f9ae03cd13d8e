// Stand-in for the AndEx alert-dialog library: the builder that showAlertDialog fills and reads.
package d.a.a;

import android.content.Context;

import java.io.File;

public class c_2 {
    public int a;
    public Context b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public File h;
    public int i;
    public int j;
    public boolean k;
    public boolean l;
    public String m;
    public g_2 n;
    public int o;
    public int p;
    public int q;
    public int r;
    public boolean s;
    public d_2 t;
    public d_2 u;
    public e_2 v;
    public f_2 w;

    public c_2(Context context) {
        this.b = context;
    }
}
