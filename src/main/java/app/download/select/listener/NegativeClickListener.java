/*
 * Cancel-button handler for the delete dialog; it keeps nothing from its owner and does nothing on
 * click.
 */
package app.download.select.listener;

import android.content.DialogInterface;
import android.view.View;

public class NegativeClickListener implements DialogInterface.OnClickListener {

    public NegativeClickListener(Object owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
