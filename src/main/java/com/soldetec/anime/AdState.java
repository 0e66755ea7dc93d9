package com.soldetec.anime;

/**
 * Whether the server turned ads on; the hello reply sets it.
 */
class AdState {
    boolean enabled;
}
