package com.dornerel.pharmacy.di

import com.dornerel.biometric.interfaces.IEncryptedPreferencesProvider
import com.dornerel.biometric.interfaces.IRefreshTokenRepository
import com.dornerel.hpconnecteddevicesandroid.deviceutils.ValidicManager
import com.dornerel.pharmacy.repository.ICurrentTimeProvider
import com.dornerel.pharmacy.repository.IGroceryTokenRepository
import com.dornerel.pharmacy.repository.IVaccinesRepository
import com.dornerel.pharmacy.repository.VaccinesRepository
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.viewmodel.PharmacyActivityViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.ModuleDeclaration

/**
 * What the pharmacy module provides through Koin: the pharmacy screen's view model and what it
 * is built from (dispatchers, the vaccine content, the grocery and refresh tokens, the connected
 * devices' manager), each made by its definition in this package.
 */
val pharmacyModuleDeclaration: ModuleDeclaration = {
    single { DispatcherProvider() }
    single<ICurrentTimeProvider>(definition = CurrentTimeProviderDefinition)
    single<IEncryptedPreferencesProvider>(definition = EncryptedPreferencesProviderDefinition)
    single<IRefreshTokenRepository>(definition = RefreshTokenRepositoryDefinition)
    single<IGroceryTokenRepository>(definition = GroceryTokenRepositoryDefinition)
    single<IVaccinesRepository> { VaccinesRepository() }
    single<ValidicManager>(definition = ValidicManagerDefinition)
    viewModel<PharmacyActivityViewModel>(definition = PharmacyActivityViewModelDefinition)
}
