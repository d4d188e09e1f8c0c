/*
 * Callback with a single method that takes no arguments and returns nothing, so a lambda fits.
 */
package com.bradevex.mooken.network.response.entities.minedom;

@FunctionalInterface
public interface LoadMoreFunction {

	void func();
	
}
