package app.base.viewmodel;

import androidx.databinding.BaseObservable;

/**
 * Base of the presenters: the bindings watch it and rebind when it notifies a property change.
 */
public class ObservableModel extends BaseObservable {
}
