package com.dornerel.authenticator.oktamfa.ui

import com.dornerel.authenticator.util.OktaMfaBaseFragment

/** The one-time-code step of the multi-factor flow; back returns before the sign-up screen. */
class OktaMfaOTPValidationFragment : OktaMfaBaseFragment()
