/*
 * The identical func methods of both callbacks merge into one abstract method, so a lambda still
 * fits.
 */
package com.bradevex.mooken.network.response.entities.minedom;

public interface SRFFunction extends LoadMoreFunction, RefreshFunction {

}
