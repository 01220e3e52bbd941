package com.dornerel.authenticator.oktamfa.ui

import com.dornerel.authenticator.util.OktaMfaBaseFragment

/** The sign-in step of the landing flow; back leaves the whole flow. */
class SignInFragment : OktaMfaBaseFragment()
