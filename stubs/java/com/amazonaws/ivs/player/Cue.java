// Stands in for the Amazon IVS timed-metadata cue.
package com.amazonaws.ivs.player;

public class Cue {}
