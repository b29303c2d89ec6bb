/*
 * Plain ProgressBar whose Context constructor suits LoadSirHelper's reflective creation.
 */
package unnamed;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * The view that LoadSirHelper shows in place of a page while it loads.
 */
public class LoadingState extends ProgressBar {

    public LoadingState(Context context) {
        super(context);
    }
}
