/*
 * Declares an empty entity class with no fields or behaviour of its own.
 */
package com.bradevex.mooken.network.response.entities;

public class CustomMission {
}
