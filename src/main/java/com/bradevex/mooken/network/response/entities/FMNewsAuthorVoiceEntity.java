/*
 * Declares an empty entity class. FMNewsAuthorVoiceListBean holds a list of these.
 */
package com.bradevex.mooken.network.response.entities;

public class FMNewsAuthorVoiceEntity {
}
