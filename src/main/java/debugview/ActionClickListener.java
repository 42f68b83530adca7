/*
 * Click listener that passes each click on to the held handler's performAction, whichever view was
 * clicked.
 */
package debugview;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {
    public final ActionHandler target;

    public ActionClickListener(ActionHandler target) {this.target = target;}

    @Override
    public void onClick(View v) {
        target.performAction();
    }
}
