/*
 * Abstract splash-screen binding with no fields and no bind method. Its subclass supplies the four
 * views in the parameter order icon, container, subtitle, title.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Stores none of the four views it receives; only the root and field count reach the superclass.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding  {

    public ActivitySplashBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView icon
        , android.widget.LinearLayout container
        , android.widget.TextView subtitle
        , android.widget.TextView title
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
