// Stand-in for the AndEx alert-dialog library: the cancel button's click listener.
package d.a.a;

import android.app.Dialog;
import android.widget.EditText;

public class b_2 extends a_2 {
    public b_2(c_2 builder, EditText input, Dialog dialog) {
        super(builder, input, dialog);
    }

    @Override
    d_2 listener() {
        return builder.u;
    }
}
