// Stands in for the indoor-map (lanleza) SDK's REST failure (not served).
package me.lanleza.ipssdk.base.rest

class RestException : Exception()
