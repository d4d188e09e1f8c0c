/*
 * Declares no members, so instances carry no data.
 */
package com.bradevex.mooken.network.response.entities;

public class GuessGameHandicapList {
}
