/*
 * Unchecked exception with no fields or message of its own.
 */
package com.bradevex.mooken.network.response;

public final class NoNetworkException extends RuntimeException {
}
