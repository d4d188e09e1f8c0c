package com.bradevex.mooken.network.response.entities;

import java.io.Serializable;

/**
 * One news banner as the banner list request returns it. No screen reads its fields.
 */
public class FMNewsBannerItem implements Serializable {
}
