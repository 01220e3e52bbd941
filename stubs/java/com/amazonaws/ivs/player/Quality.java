// Stands in for the Amazon IVS stream quality.
package com.amazonaws.ivs.player;

public class Quality {}
