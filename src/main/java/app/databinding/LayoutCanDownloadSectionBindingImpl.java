/*
 * Binds one CanDownloadModel into the download item row. setModel and invalidateAll set bits in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings later takes and clears
 * those bits, reads the name, check state and cover from the model, and writes them into the
 * views. Since onFieldChange always returns false, nothing inside the model is watched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import video.downloader.free.videodownloader.R;

import com.bumptech.glide.Glide;

import video.downloader.free.videodownloader.ui.download.model.CanDownloadModel;

/**
 * Binds a CanDownloadModel. The cover image, a checked or unchecked icon and the name all come
 * from it.
 */
public class LayoutCanDownloadSectionBindingImpl extends LayoutCanDownloadSectionBinding {

    /**
     * Maps name_text to slot 4, which the constructor passes as titleText.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.name_text, 4);
    }

    public LayoutCanDownloadSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 5 must stay above index 4, the highest slot cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewIds));
    }
    private LayoutCanDownloadSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // The views passed as thumbnail, icon, container and sizeText have their tags cleared;
        // titleText, slot 4, keeps its tag.
        this.thumbnail.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.sizeText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flags to 0x2 before the first pass, so the views are filled even if setModel is
        // never called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced; both bits lead to the
                // same full rebind, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(CanDownloadModel Model) {
        // The field is written outside the lock; only the flag update is synchronized, so the next
        // pass reads whichever model was set last.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // requestRebind only schedules the pass; setting the model alone does not touch the views.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setModel made while the views are written
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelName = null;
        // Read once into a local, so one pass takes the name, check state and cover from the same
        // model even if setModel runs meanwhile.
        CanDownloadModel model = this.model;
        boolean modelCheck = false;
        String modelCover = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, modelCheck stays false, so the unchecked icon is shown. Glide
                // then gets a null cover with the placeholder set.
                if (model != null) {
                    modelName = model.getName();
                    modelCheck = model.isCheck();
                    modelCover = model.getCover();
                }
        }
        // Same mask as above: 0x1 comes from setModel and 0x2 from invalidateAll, so after only
        // setModel the flags are 0x1, 0x1 & 0x3 is non-zero, and the whole block runs.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageView coverView = this.thumbnail;
            // The cover request runs on every rebind, even when only the check state changed,
            // because both bits force the whole block.
            Glide.with(coverView.getContext()).load(modelCover).placeholder(R.drawable.ic_cover_placeholder).centerCrop().into(coverView);
            // Toggling isCheck on the same model shows only after setModel or invalidateAll,
            // because the model is not observed.
            if (modelCheck) {
                this.icon.setImageResource(R.drawable.ic_item_checked);
            } else {
                this.icon.setImageResource(R.drawable.ic_item_unchecked);
            }
            // The model's name is written to sizeText; titleText is never written by this class.
            TextViewBindingAdapter.setText(this.sizeText, modelName);
        }
    }
    // bit 0 (0x1L): model changed, bit 1 (0x2L): rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
