/*
 * Serializable pair of a title and a url, with no behavior.
 */
package com.bradevex.mooken.network.response.entities;

import java.io.Serializable;

public class SpecialRecommendItem implements Serializable {
    public String title;
    public String url;
}
