// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime, not served here).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding extends BaseObservable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final View mRoot;
    private final Watch[] mWatches;
    private boolean mPendingRebind;
    private final Runnable mRebind = () -> {
        mPendingRebind = false;
        executePendingBindings();
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mWatches = new Watch[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected void requestRebind() {
        if (!mPendingRebind) {
            mPendingRebind = true;
            // Always posts to the main looper's Handler, where the library waits for a
            // Choreographer frame on newer APIs and skips rebinds while its lifecycle owner is not
            // started.
            MAIN.post(mRebind);
        }
    }

    /** Watches observable as local field localFieldId; returns false when it is already watched. */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        Watch old = mWatches[localFieldId];
        if (old == null ? observable == null : old.target == observable) {
            return false;
        }
        if (old != null) {
            old.target.removeOnPropertyChangedCallback(old);
        }
        mWatches[localFieldId] = observable == null ? null : new Watch(localFieldId, observable);
        return true;
    }

    public void unbind() {
        for (int i = 0; i < mWatches.length; i++) {
            if (mWatches[i] != null) {
                mWatches[i].target.removeOnPropertyChangedCallback(mWatches[i]);
                mWatches[i] = null;
            }
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /**
     * Collects the views of a bound layout: the root tagged layout/name_0 is slot 0, a view tagged
     * binding_N slot N, any other view the slot its id has in viewsWithIds.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        // Included layouts and view stubs get no special handling here, unlike the library's
        // mapBindings, which also takes the included layouts.
        mapBindings(root, true, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapBindings(View view, boolean isRoot, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        String text = tag instanceof String ? (String) tag : "";
        int slot = -1;
        if (isRoot && text.startsWith("layout/")) {
            slot = 0;
        } else if (text.startsWith("binding_")) {
            slot = Integer.parseInt(text.substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        if (slot >= 0 && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), false, bindings, viewsWithIds);
            }
        }
    }

    private class Watch extends Observable.OnPropertyChangedCallback {
        final int localFieldId;
        final Observable target;

        Watch(int localFieldId, Observable target) {
            this.localFieldId = localFieldId;
            this.target = target;
            // Registers this callback strongly, where the library uses a weak listener, so the
            // binding stays reachable from its observables until unbind.
            target.addOnPropertyChangedCallback(this);
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (onFieldChange(localFieldId, sender, propertyId)) {
                requestRebind();
            }
        }
    }
}
