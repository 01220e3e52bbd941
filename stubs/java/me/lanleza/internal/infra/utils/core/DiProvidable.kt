// Stands in for the indoor-map (lanleza) SDK's marker for injectable services (not served).
package me.lanleza.internal.infra.utils.core

interface DiProvidable
