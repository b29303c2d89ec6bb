/*
 * Clickable span that forwards a click to one Listener; the dialog test expects the first link to
 * open the privacy page and the second to open the agreement.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A link inside a text; type says which link it is.
 */
public class ClickSpan extends ClickableSpan {

    public final int type;
    public Listener listener;

    public ClickSpan(int type) {
        this.type = type;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Requires setListener to have run first, because the listener is called without a null
        // check.
        listener.onClick();
    }

    public interface Listener {
        void onClick();
    }
}
