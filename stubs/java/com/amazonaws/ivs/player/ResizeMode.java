// Stands in for the Amazon IVS resize modes.
package com.amazonaws.ivs.player;

public enum ResizeMode { FILL }
