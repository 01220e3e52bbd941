// Stands in for the indoor-map (lanleza) SDK's building model (not served).
package me.lanleza.ipssdk.common.utils.models

class Building
