package com.bradevex.mooken.base.mvp;

/**
 * Marker of a model (data source) in the MVP contracts.
 */
public interface BaseModel {
}
