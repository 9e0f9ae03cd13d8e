// Stand-in for the AndEx alert-dialog library: the confirm button's click listener.
package d.a.a;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

public class a_2 implements View.OnClickListener {
    final c_2 builder;
    private final EditText input;
    private final Dialog dialog;

    public a_2(c_2 builder, EditText input, Dialog dialog) {
        this.builder = builder;
        this.input = input;
        this.dialog = dialog;
    }

    d_2 listener() {
        return builder.t;
    }

    @Override
    public void onClick(View view) {
        listener().a(input.getText().toString());
        dialog.dismiss();
    }
}
