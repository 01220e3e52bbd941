// Stands in for the Embrace SDK's marker annotation on classes its build plugin rewrites (not served).
package io.embrace.android.embracesdk.internal.config.instrumented

annotation class Swazzled
