/*
 * showCallback always clears any earlier state view first, so at most one state view sits above
 * the page.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A load service is a frame whose first child is the page; a state view covers the page until
 * showSuccess removes it.
 */
public class LoadSirHelper {

    public static void showCallback(FrameLayout loadService, Class<? extends View> state) {
        showSuccess(loadService);
        try {
            // The state class needs a public constructor that takes only a Context, as ErrorState
            // and LoadingState have.
            loadService.addView(state.getConstructor(Context.class).newInstance(loadService.getContext()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        // INVISIBLE hides the page but keeps its layout size.
        loadService.getChildAt(0).setVisibility(View.INVISIBLE);
    }

    public static void showSuccess(FrameLayout loadService) {
        // Removes every child after the page; with only the page present the count is 0 and
        // nothing is removed, while a page plus ErrorState gives a count of 2 and one view is
        // removed.
        loadService.removeViews(1, loadService.getChildCount() - 1);
        loadService.getChildAt(0).setVisibility(View.VISIBLE);
    }
}
