/*
 * Lets the Android ViewModel machinery build a StoreLocatorViewModel around the repository given
 * at construction, because the default factory can only call a no-argument constructor.
 */
package com.dornerel.client.android.store_locator;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class StoreLocatorViewModelFactory extends ViewModelProvider.NewInstanceFactory  {

    private StoreLocatorRepositoryOld storeLocatorRepository;

    public StoreLocatorViewModelFactory(StoreLocatorRepositoryOld storeLocatorRepository) {
        this.storeLocatorRepository = storeLocatorRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Whatever modelClass asks for, a new StoreLocatorViewModel is returned through an
        // unchecked cast.
        return (T) new StoreLocatorViewModel(storeLocatorRepository);
    }
}
