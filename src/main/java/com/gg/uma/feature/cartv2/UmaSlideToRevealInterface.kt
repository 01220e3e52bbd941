package com.gg.uma.feature.cartv2

/**
 * Marks a screen whose list rows can be slid sideways to reveal their actions (remove, save for
 * later).
 */
interface UmaSlideToRevealInterface
