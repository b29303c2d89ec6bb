/*
 * A centered TextView reading 加载失败; LoadSirHelper looks up its single-Context constructor by
 * reflection.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The view that LoadSirHelper shows in place of a page that failed to load.
 */
public class ErrorState extends TextView {

    public ErrorState(Context context) {
        super(context);
        setText("加载失败");
        setGravity(Gravity.CENTER);
    }
}
