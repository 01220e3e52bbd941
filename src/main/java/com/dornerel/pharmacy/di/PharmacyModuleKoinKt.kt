package com.dornerel.pharmacy.di

import org.koin.dsl.module

/**
 * Exposes the pharmacy Koin module, built by running pharmacyModuleDeclaration.
 */
val pharmacyModule = module(moduleDeclaration = pharmacyModuleDeclaration)
