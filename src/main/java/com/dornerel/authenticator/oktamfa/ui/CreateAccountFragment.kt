package com.dornerel.authenticator.oktamfa.ui

import com.dornerel.authenticator.util.OktaMfaBaseFragment

/** The create-account step of the landing flow; back leaves the whole flow. */
class CreateAccountFragment : OktaMfaBaseFragment()
