// Stands in for the Amazon IVS player error.
package com.amazonaws.ivs.player;

public class PlayerException extends Exception {}
