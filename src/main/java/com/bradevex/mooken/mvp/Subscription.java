/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package com.bradevex.mooken.mvp;

public interface Subscription {
}
