/*
 * Builds ResetPasswordViewModel instances for a ViewModelProvider and gives each one the
 * repository passed to this factory.
 */
package com.dornerel.client.android.reset_password;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ResetPasswordViewModelFactory  extends ViewModelProvider.NewInstanceFactory {

    private ResetPasswordRepository resetPasswordByEmailRepo;

    public ResetPasswordViewModelFactory(ResetPasswordRepository resetPasswordByEmailRepo){
        this.resetPasswordByEmailRepo = resetPasswordByEmailRepo;
    }

    /**
     * modelClass is not consulted. If any other class is requested, the unchecked cast fails with
     * ClassCastException where the caller uses the result.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ResetPasswordViewModel(resetPasswordByEmailRepo);
    }
}
