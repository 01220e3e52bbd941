package com.gg.uma.base.repository

/**
 * Base of the repositories that wrap the app's network handlers in suspending calls.
 */
abstract class BaseRepository
