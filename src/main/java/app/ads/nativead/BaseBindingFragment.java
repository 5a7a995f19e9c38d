/*
 * Base fragment that holds a data binding and offers EventBus registration on demand. Subclasses
 * fill binding and supply loadAd and refreshAd. registerEventBus checks isRegistered first, so
 * repeated calls don't register twice. onDestroyView unbinds, so binding must be set by then.
 */
package app.ads.nativead;

import org.greenrobot.eventbus.EventBus;

import app.common.lib.core.mvp.contract.PageContract;

import androidx.fragment.app.Fragment;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBindingFragment<V extends ViewDataBinding> extends Fragment implements PageContract {
    public V binding;

    public void registerEventBus(){
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    public void unregisterEventBus(){
        EventBus.getDefault().unregister(this);
    }

    public V getBinding() {
        return this.binding;
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public abstract void refreshAd();

    public abstract void loadAd();

    public void onDestroyView(){
        super.onDestroyView();
        this.binding.unbind();
    }


}
