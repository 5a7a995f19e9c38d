package app.ads.nativead;

import O0000OOo.O000000o.O000000o.O00000o_2;

import app.common.lib.core.mvp.contract.PageContract;

import O000000o.O00000Oo.O000000o.O000O00o;

import androidx.databinding.ViewDataBinding;

/**
 * Fragment base that holds a data binding and manages event bus registration.
 */
public abstract class BaseBindingFragment<V extends ViewDataBinding> extends O000O00o implements PageContract {
    public V binding;

    /**
     * Registers only when not already registered, so repeated calls are harmless.
     */
    public void registerEventBus(){
        if(!O00000o_2.oO00OooO().O000ooOO(this)){
            O00000o_2.oO00OooO().O000ooo0(this);
        }
    }

    public void unregisterEventBus(){
        O00000o_2.oO00OooO().O000ooo(this);
    }

    public V getBinding() {
        return this.binding;
    }

    /**
     * Sets mCalled directly. super.onDestroy() is not invoked here.
     */
    public void onDestroy() {
        this.mCalled = true;
    }

    public abstract void refreshAd();

    public abstract void loadAd();

    public void onDestroyView(){
        super.onDestroyView();
        this.binding.unbind();
    }


}
